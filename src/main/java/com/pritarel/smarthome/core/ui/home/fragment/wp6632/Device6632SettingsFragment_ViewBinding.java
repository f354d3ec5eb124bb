/*
 * Binds the name label, the shared-device row, the delete label, and the unit and language labels
 * of the settings screen to fields of Device6632SettingsFragment, and nulls them again in unbind.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6632;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device6632SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; any later unbind throws.
   */
  private Device6632SettingsFragment target;

  @UiThread
  public Device6632SettingsFragment_ViewBinding(Device6632SettingsFragment target, View source) {
    this.target = target;

    target.tv6632SettingsName = Utils.findRequiredViewAsType(source, R.id.tv_6632_settings_name, "field 'tv6632SettingsName'", TextView.class);
    target.llSettingsDeviceShared = Utils.findRequiredViewAsType(source, R.id.ll_settings_device_shared, "field 'llSettingsDeviceShared'", LinearLayout.class);
    target.tvDelete6632Settings = Utils.findRequiredViewAsType(source, R.id.tv_delete_6632_settings, "field 'tvDelete6632Settings'", TextView.class);
    // These two ids lack the 6632 prefix of the others, so the lookup takes whatever views the
    // inflated layout defines under them. The field names only shape the error message.
    target.tv6632SettingsUnit = Utils.findRequiredViewAsType(source, R.id.tv_settings_unit, "field 'tv6632SettingsUnit'", TextView.class);
    target.tv6632SettingsLanguage = Utils.findRequiredViewAsType(source, R.id.tv_settings_sys_language, "field 'tv6632SettingsLanguage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6632SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv6632SettingsName = null;
    target.llSettingsDeviceShared = null;
    target.tvDelete6632Settings = null;
    target.tv6632SettingsUnit = null;
    target.tv6632SettingsLanguage = null;
  }
}
