/*
 * Binds the views of the settings layout into a Device6223eSettingsFragment: the back icon, the
 * name and delete texts, the save-interval text, several row containers and a SwitchButton. The
 * constructor resolves each id in the source view and assigns the fragment field directly. unbind
 * nulls all nine fields and the stored fragment, and a second unbind throws IllegalStateException.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6223e;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device6223eSettingsFragment_ViewBinding implements Unbinder {
  private Device6223eSettingsFragment target;

  /**
   * Must run on the main thread. A missing id, or a view of the wrong class, throws
   * IllegalStateException naming the quoted field.
   */
  @UiThread
  public Device6223eSettingsFragment_ViewBinding(Device6223eSettingsFragment target, View source) {
    this.target = target;

    // This field and three others (mLlSettingsDeviceShared, ll6223eSaveInterval,
    // mLl6223eLocationManager) use findRequiredView, so only their presence is checked and they
    // are held as plain View.
    target.mCv6150SettingsInfo = Utils.findRequiredView(source, R.id.cv_6223e_settings_info, "field 'mCv6150SettingsInfo'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_6223e_settings_back, "field 'ivBack'", ImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_6223e_settings_device_name, "field 'tvDeviceName'", TextView.class);
    target.tv6223eSettingDelete = Utils.findRequiredViewAsType(source, R.id.tv_6223e_settings_delete_device, "field 'tv6223eSettingDelete'", TextView.class);
    target.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
    target.tv6223eSettingsSaveInterval = Utils.findRequiredViewAsType(source, R.id.tv_6223e_settings_save_interval, "field 'tv6223eSettingsSaveInterval'", TextView.class);
    target.ll6223eSaveInterval = Utils.findRequiredView(source, R.id.ll_6223e_save_interval, "field 'll6223eSaveInterval'");
    target.mLl6223eLocationManager = Utils.findRequiredView(source, R.id.ll_6223e_location_manager, "field 'mLl6223eLocationManager'");
    // The view under this id has to be a SwitchButton or a subclass of it, or the typed lookup
    // fails.
    target.mSwb6223ePreventDismantlingAlarm = Utils.findRequiredViewAsType(source, R.id.swb_6223e_prevent_dismantling_alarm, "field 'mSwb6223ePreventDismantlingAlarm'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6223eSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above stops any repeated unbind.
    this.target = null;

    // Every field assigned in the constructor is nulled here, so none of them outlives the unbind.
    target.mCv6150SettingsInfo = null;
    target.ivBack = null;
    target.tvDeviceName = null;
    target.tv6223eSettingDelete = null;
    target.mLlSettingsDeviceShared = null;
    target.tv6223eSettingsSaveInterval = null;
    target.ll6223eSaveInterval = null;
    target.mLl6223eLocationManager = null;
    target.mSwb6223ePreventDismantlingAlarm = null;
  }
}
