/*
 * Looks up the seven profile views of PersonalInfoActivity by id inside a root view and assigns
 * them to its fields, then clears those fields on unbind. The one-argument constructor uses the
 * activity's window decor view as the root, and each lookup gets a field description. A binding
 * can be unbound once; a second unbind throws.
 */
package com.pritarel.smarthome.ui.personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the binding as cleared.
     */
    private PersonalInfoActivity target;

    @UiThread
    public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
        // The decor view contains the whole content layout, so every id below can be found from
        // it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target, View source) {
        this.target = target;

        target.civPersonalInfoAvatar = Utils.findRequiredViewAsType(source, R.id.civ_personal_info_avatar, "field 'civPersonalInfoAvatar'", CircleImageView.class);
        target.tvPersonalInfoNickname = Utils.findRequiredViewAsType(source, R.id.tv_personal_info_nickname, "field 'tvPersonalInfoNickname'", TextView.class);
        target.ivPersonalInfoSex = Utils.findRequiredViewAsType(source, R.id.iv_personal_info_sex, "field 'ivPersonalInfoSex'", ImageView.class);
        target.tvPersonalInfoPhone = Utils.findRequiredViewAsType(source, R.id.tv_personal_info_phone, "field 'tvPersonalInfoPhone'", TextView.class);
        target.tvPersonalInfoQq = Utils.findRequiredViewAsType(source, R.id.tv_personal_info_qq, "field 'tvPersonalInfoQq'", TextView.class);
        target.tvPersonalInfoWechat = Utils.findRequiredViewAsType(source, R.id.tv_personal_info_wechat, "field 'tvPersonalInfoWechat'", TextView.class);
        target.tvPersonalInfoSina = Utils.findRequiredViewAsType(source, R.id.tv_personal_info_sina, "field 'tvPersonalInfoSina'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated call fails the check above.
        this.target = null;

        target.civPersonalInfoAvatar = null;
        target.tvPersonalInfoNickname = null;
        target.ivPersonalInfoSex = null;
        target.tvPersonalInfoPhone = null;
        target.tvPersonalInfoQq = null;
        target.tvPersonalInfoWechat = null;
        target.tvPersonalInfoSina = null;
    }
}
