/*
 * Fills eight fields of the appointment-editing fragment with required views from the layout root:
 * back and delete controls, the time and week rows with their texts, a sleep SwitchButton and the
 * save text. unbind nulls the same eight fields after clearing target, so repeated calls fail.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6851;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device6851SetAppointFragment_ViewBinding implements Unbinder {
    private Device6851SetAppointFragment target;

    @UiThread
    public Device6851SetAppointFragment_ViewBinding(Device6851SetAppointFragment target, View source) {
        this.target = target;
        target.mIv6851SetAppointBack = Utils.findRequiredViewAsType(source, R.id.iv_6851_set_appoint_back, "field 'mIv6851SetAppointBack'", ImageView.class);
        target.mTv6851SetAppointDelete = Utils.findRequiredViewAsType(source, R.id.tv_6851_set_appoint_delete, "field 'mTv6851SetAppointDelete'", TextView.class);
        // The time and week rows are bound through findRequiredView as plain View and checked only
        // for presence, while their matching texts get a TextView cast check.
        target.mRl6851SetAppointTime = Utils.findRequiredView(source, R.id.rl_6851_set_appoint_time, "field 'mRl6851SetAppointTime'");
        target.mTv6851SetAppointTime = Utils.findRequiredViewAsType(source, R.id.tv_6851_set_appoint_time, "field 'mTv6851SetAppointTime'", TextView.class);
        target.mRl6851SetAppointWeek = Utils.findRequiredView(source, R.id.rl_6851_set_appoint_week, "field 'mRl6851SetAppointWeek'");
        target.mTv6851SetAppointWeek = Utils.findRequiredViewAsType(source, R.id.tv_6851_set_appoint_week, "field 'mTv6851SetAppointWeek'", TextView.class);
        // SwitchButton is the project view class also used by the settings and alarm binders. The
        // cast here fails if the layout declares swb_6851_set_appoint_sleep as a different switch
        // type.
        target.mSwb6851SetAppointSleep = Utils.findRequiredViewAsType(source, R.id.swb_6851_set_appoint_sleep, "field 'mSwb6851SetAppointSleep'", SwitchButton.class);
        target.mTv6851SetAppointSave = Utils.findRequiredViewAsType(source, R.id.tv_6815_set_appoint_save, "field 'mTv6851SetAppointSave'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Device6851SetAppointFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mIv6851SetAppointBack = null;
        target.mTv6851SetAppointDelete = null;
        target.mRl6851SetAppointTime = null;
        target.mTv6851SetAppointTime = null;
        target.mRl6851SetAppointWeek = null;
        target.mTv6851SetAppointWeek = null;
        target.mSwb6851SetAppointSleep = null;
        target.mTv6851SetAppointSave = null;
    }
}
