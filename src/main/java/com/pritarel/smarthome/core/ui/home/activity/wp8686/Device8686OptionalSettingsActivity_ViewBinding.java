/*
 * Fills an options screen's five label-and-checkbox pairs on its activity from the window's views,
 * and nulls the same ten fields in unbind(). Construction looks up each pair in order, type 1
 * through 5. A missing or wrongly typed view stops binding at that point with an exception. The
 * activity keeps the binding so it can call unbind() once, after which all ten references are
 * gone.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8686;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8686OptionalSettingsActivity_ViewBinding implements Unbinder {
    private Device8686OptionalSettingsActivity target;

    @UiThread
    public Device8686OptionalSettingsActivity_ViewBinding(Device8686OptionalSettingsActivity target) {
        // Uses the window's decor view as the search root, so setContentView must have run
        // already; calling this earlier finds none of the ids and fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Device8686OptionalSettingsActivity_ViewBinding(Device8686OptionalSettingsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field name in its message if the id is
        // absent or the view is not a TextView. Fields bound before the failure stay set, and
        // later ones stay null.
        target.tvOptionalSettingType1 = Utils.findRequiredViewAsType(source, R.id.tv_8686_optional_setting_type1, "field 'tvOptionalSettingType1'", TextView.class);
        target.cbOptionalSettingType1 = Utils.findRequiredViewAsType(source, R.id.cb_8686_optional_setting_type1, "field 'cbOptionalSettingType1'", AppCompatCheckBox.class);
        target.tvOptionalSettingType2 = Utils.findRequiredViewAsType(source, R.id.tv_8686_optional_setting_type2, "field 'tvOptionalSettingType2'", TextView.class);
        target.cbOptionalSettingType2 = Utils.findRequiredViewAsType(source, R.id.cb_8686_optional_setting_type2, "field 'cbOptionalSettingType2'", AppCompatCheckBox.class);
        target.tvOptionalSettingType3 = Utils.findRequiredViewAsType(source, R.id.tv_8686_optional_setting_type3, "field 'tvOptionalSettingType3'", TextView.class);
        target.cbOptionalSettingType3 = Utils.findRequiredViewAsType(source, R.id.cb_8686_optional_setting_type3, "field 'cbOptionalSettingType3'", AppCompatCheckBox.class);
        target.tvOptionalSettingType4 = Utils.findRequiredViewAsType(source, R.id.tv_8686_optional_setting_type4, "field 'tvOptionalSettingType4'", TextView.class);
        target.cbOptionalSettingType4 = Utils.findRequiredViewAsType(source, R.id.cb_8686_optional_setting_type4, "field 'cbOptionalSettingType4'", AppCompatCheckBox.class);
        target.tvOptionalSettingType5 = Utils.findRequiredViewAsType(source, R.id.tv_8686_optional_setting_type5, "field 'tvOptionalSettingType5'", TextView.class);
        target.cbOptionalSettingType5 = Utils.findRequiredViewAsType(source, R.id.cb_8686_optional_setting_type5, "field 'cbOptionalSettingType5'", AppCompatCheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8686OptionalSettingsActivity target = this.target;
        // Guards against a second call: target is set to null below, so a repeated unbind() fails
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOptionalSettingType1 = null;
        target.cbOptionalSettingType1 = null;
        target.tvOptionalSettingType2 = null;
        target.cbOptionalSettingType2 = null;
        target.tvOptionalSettingType3 = null;
        target.cbOptionalSettingType3 = null;
        target.tvOptionalSettingType4 = null;
        target.cbOptionalSettingType4 = null;
        target.tvOptionalSettingType5 = null;
        target.cbOptionalSettingType5 = null;
    }
}
