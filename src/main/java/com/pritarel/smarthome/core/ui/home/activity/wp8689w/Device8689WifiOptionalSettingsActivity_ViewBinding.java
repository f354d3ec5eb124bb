/*
 * Populates five text-and-checkbox pairs on the options activity by searching its view tree, and
 * undoes that in unbind(). The lookups use the tv_8686_ and cb_8686_ ids, so the activity's layout
 * must contain them. Each view is fetched and type-checked in pairs numbered 1 to 5. unbind() may
 * be called once, and it clears the stored activity before the ten fields.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8689w;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8689WifiOptionalSettingsActivity_ViewBinding implements Unbinder {
    private Device8689WifiOptionalSettingsActivity target;

    @UiThread
    public Device8689WifiOptionalSettingsActivity_ViewBinding(Device8689WifiOptionalSettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root so any view containing these ids can be searched; the one-argument
     * constructor passes the decor view.
     */
    @UiThread
    public Device8689WifiOptionalSettingsActivity_ViewBinding(Device8689WifiOptionalSettingsActivity target, View source) {
        this.target = target;

        // Each call throws IllegalStateException naming the quoted field when the id is missing or
        // the view has another type: TextView for the labels, AppCompatCheckBox for the boxes.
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
        Device8689WifiOptionalSettingsActivity target = this.target;
        // Fails on the second call, since target was nulled by the first. The local copy lets the
        // fields be cleared after this.target is reset.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references means the activity's fields no longer keep the views reachable
        // once unbinding is done.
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
