/*
 * Gives typed, final access to the views of the fragment_device_3211_settings layout. Callers get
 * an instance from one of the inflate overloads, which inflate the layout and hand the root to
 * bind, or from bind directly on an existing root. bind resolves nineteen children by id in a
 * fixed order. It either returns an instance holding all of them or throws with the name of the
 * first id it could not resolve. Several fields are typed as plain View, so the layout may use any
 * view class for those ids, while the CardView, SwitchButton and TextView fields require views of
 * those types or subclasses.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Views of fragment_device_3211_settings, rooted at a LinearLayout.
 */
public final class FragmentDevice3211SettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so bind accepts whatever class sits under ll_3211_set_pump_appoint, and
   * callers need their own cast for anything class-specific. The same holds for
   * rl3211SettingsSaveInterval and cv3211SettingsDeviceMode.
   */
  @NonNull
  public final View ll3211SetPumpAppoint;

  @NonNull
  public final SwitchButton swb3211SetPumpAppoint;

  @NonNull
  public final SwitchButton swb3211AutoCloseFan;

  @NonNull
  public final SwitchButton swb3211AutoClosePump;

  @NonNull
  public final TextView tv3211AutoStartDValue;

  @NonNull
  public final View rl3211SettingsSaveInterval;

  @NonNull
  public final TextView tv3211NameSettings;

  @NonNull
  public final TextView tv3211SetPumpAppointCount;

  @NonNull
  public final TextView tv3211SettingsSaveInterval;

  @NonNull
  public final TextView tv3211SettingsSaveDays;

  @NonNull
  public final TextView tv3211DeleteSettings;

  /**
   * Resolved from ll_settings_device_shared, an id that FragmentDevice3501SettingsBinding also
   * looks up. Each binding resolves it only within the root it was given.
   */
  @NonNull
  public final LinearLayout llSettingsDeviceShared;

  @NonNull
  public final View cv3211SettingsDeviceMode;

  @NonNull
  public final TextView tv3211SettingsDeviceTempUnit;

  /**
   * Typed CardView, unlike the plain View cv3211SettingsDeviceMode. The layout must place a
   * CardView or subclass under cv_3211_settings_save_interval, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final CardView cv3211SettingsSaveInterval;

  @NonNull
  public final TextView tv3211TempCompensateLeft;

  @NonNull
  public final TextView tv3211TempCompensate;

  @NonNull
  public final CardView cv3211SettingsDeviceTemp;

  @NonNull
  public final TextView tv3211WorkMode;

  /**
   * Private; only bind calls it, after each argument has been checked against null.
   */
  private FragmentDevice3211SettingsBinding(@NonNull LinearLayout rootView, @NonNull View ll3211SetPumpAppoint, @NonNull SwitchButton swb3211SetPumpAppoint, @NonNull SwitchButton swb3211AutoCloseFan, @NonNull SwitchButton swb3211AutoClosePump, @NonNull TextView tv3211AutoStartDValue, @NonNull View rl3211SettingsSaveInterval, @NonNull TextView tv3211NameSettings, @NonNull TextView tv3211SetPumpAppointCount, @NonNull TextView tv3211SettingsSaveInterval, @NonNull TextView tv3211SettingsSaveDays, @NonNull TextView tv3211DeleteSettings, @NonNull LinearLayout llSettingsDeviceShared, @NonNull View cv3211SettingsDeviceMode, @NonNull TextView tv3211SettingsDeviceTempUnit, @NonNull CardView cv3211SettingsSaveInterval, @NonNull TextView tv3211TempCompensateLeft, @NonNull TextView tv3211TempCompensate, @NonNull CardView cv3211SettingsDeviceTemp, @NonNull TextView tv3211WorkMode) {
    this.rootView = rootView;
    this.ll3211SetPumpAppoint = ll3211SetPumpAppoint;
    this.swb3211SetPumpAppoint = swb3211SetPumpAppoint;
    this.swb3211AutoCloseFan = swb3211AutoCloseFan;
    this.swb3211AutoClosePump = swb3211AutoClosePump;
    this.tv3211AutoStartDValue = tv3211AutoStartDValue;
    this.rl3211SettingsSaveInterval = rl3211SettingsSaveInterval;
    this.tv3211NameSettings = tv3211NameSettings;
    this.tv3211SetPumpAppointCount = tv3211SetPumpAppointCount;
    this.tv3211SettingsSaveInterval = tv3211SettingsSaveInterval;
    this.tv3211SettingsSaveDays = tv3211SettingsSaveDays;
    this.tv3211DeleteSettings = tv3211DeleteSettings;
    this.llSettingsDeviceShared = llSettingsDeviceShared;
    this.cv3211SettingsDeviceMode = cv3211SettingsDeviceMode;
    this.tv3211SettingsDeviceTempUnit = tv3211SettingsDeviceTempUnit;
    this.cv3211SettingsSaveInterval = cv3211SettingsSaveInterval;
    this.tv3211TempCompensateLeft = tv3211TempCompensateLeft;
    this.tv3211TempCompensate = tv3211TempCompensate;
    this.cv3211SettingsDeviceTemp = cv3211SettingsDeviceTemp;
    this.tv3211WorkMode = tv3211WorkMode;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers get the
   * root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent there are no layout params from a
   * container, and the returned root is not attached anywhere.
   */
  @NonNull
  public static FragmentDevice3211SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation, because the inflater is always passed
   * false. addView attaches the root afterwards and dereferences parent, so attachToParent true
   * needs a non-null parent.
   */
  @NonNull
  public static FragmentDevice3211SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_device_3211_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here after addView ran, the root remains a child of parent.
    return bind(root);
  }

  /**
   * Walks the ids in declaration order with ViewBindings.findChildViewById, which looks only below
   * rootView, and breaks out of the labeled block at the first null. The generic return is cast
   * implicitly at each assignment, so a SwitchButton id bound to another class surfaces as
   * ClassCastException, not as a missing view.
   */
  @NonNull
  public static FragmentDevice3211SettingsBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break it is the id that failed.
    int id;
    missingId: {
      id = R.id.ll_3211_set_pump_appoint;
      View ll3211SetPumpAppoint = ViewBindings.findChildViewById(rootView, id);
      if (ll3211SetPumpAppoint == null) {
        break missingId;
      }

      id = R.id.swb_3211_set_pump_appoint;
      SwitchButton swb3211SetPumpAppoint = ViewBindings.findChildViewById(rootView, id);
      if (swb3211SetPumpAppoint == null) {
        break missingId;
      }

      id = R.id.swb_3211_auto_close_fan;
      SwitchButton swb3211AutoCloseFan = ViewBindings.findChildViewById(rootView, id);
      if (swb3211AutoCloseFan == null) {
        break missingId;
      }

      id = R.id.swb_3211_auto_close_pump;
      SwitchButton swb3211AutoClosePump = ViewBindings.findChildViewById(rootView, id);
      if (swb3211AutoClosePump == null) {
        break missingId;
      }

      id = R.id.tv_3211_auto_start_d_value;
      TextView tv3211AutoStartDValue = ViewBindings.findChildViewById(rootView, id);
      if (tv3211AutoStartDValue == null) {
        break missingId;
      }

      id = R.id.rl_3211_settings_save_interval;
      View rl3211SettingsSaveInterval = ViewBindings.findChildViewById(rootView, id);
      if (rl3211SettingsSaveInterval == null) {
        break missingId;
      }

      id = R.id.tv_3211_name_settings;
      TextView tv3211NameSettings = ViewBindings.findChildViewById(rootView, id);
      if (tv3211NameSettings == null) {
        break missingId;
      }

      id = R.id.tv_3211_set_pump_appoint_count;
      TextView tv3211SetPumpAppointCount = ViewBindings.findChildViewById(rootView, id);
      if (tv3211SetPumpAppointCount == null) {
        break missingId;
      }

      id = R.id.tv_3211_settings_save_interval;
      TextView tv3211SettingsSaveInterval = ViewBindings.findChildViewById(rootView, id);
      if (tv3211SettingsSaveInterval == null) {
        break missingId;
      }

      id = R.id.tv_3211_settings_save_days;
      TextView tv3211SettingsSaveDays = ViewBindings.findChildViewById(rootView, id);
      if (tv3211SettingsSaveDays == null) {
        break missingId;
      }

      id = R.id.tv_3211_delete_settings;
      TextView tv3211DeleteSettings = ViewBindings.findChildViewById(rootView, id);
      if (tv3211DeleteSettings == null) {
        break missingId;
      }

      id = R.id.ll_settings_device_shared;
      LinearLayout llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsDeviceShared == null) {
        break missingId;
      }

      id = R.id.cv_3211_settings_device_mode;
      View cv3211SettingsDeviceMode = ViewBindings.findChildViewById(rootView, id);
      if (cv3211SettingsDeviceMode == null) {
        break missingId;
      }

      id = R.id.tv_3211_settings_device_temp_unit;
      TextView tv3211SettingsDeviceTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tv3211SettingsDeviceTempUnit == null) {
        break missingId;
      }

      id = R.id.cv_3211_settings_save_interval;
      CardView cv3211SettingsSaveInterval = ViewBindings.findChildViewById(rootView, id);
      if (cv3211SettingsSaveInterval == null) {
        break missingId;
      }

      id = R.id.tv_3211_temp_compensate_left;
      TextView tv3211TempCompensateLeft = ViewBindings.findChildViewById(rootView, id);
      if (tv3211TempCompensateLeft == null) {
        break missingId;
      }

      id = R.id.tv_3211_temp_compensate;
      TextView tv3211TempCompensate = ViewBindings.findChildViewById(rootView, id);
      if (tv3211TempCompensate == null) {
        break missingId;
      }

      id = R.id.cv_3211_settings_device_temp;
      CardView cv3211SettingsDeviceTemp = ViewBindings.findChildViewById(rootView, id);
      if (cv3211SettingsDeviceTemp == null) {
        break missingId;
      }

      id = R.id.tv_3211_work_mode;
      TextView tv3211WorkMode = ViewBindings.findChildViewById(rootView, id);
      if (tv3211WorkMode == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a LinearLayout. This is checked only once
      // all nineteen children have been found.
      return new FragmentDevice3211SettingsBinding((LinearLayout) rootView, ll3211SetPumpAppoint, swb3211SetPumpAppoint, swb3211AutoCloseFan, swb3211AutoClosePump, tv3211AutoStartDValue, rl3211SettingsSaveInterval, tv3211NameSettings, tv3211SetPumpAppointCount, tv3211SettingsSaveInterval, tv3211SettingsSaveDays, tv3211DeleteSettings, llSettingsDeviceShared, cv3211SettingsDeviceMode, tv3211SettingsDeviceTempUnit, cv3211SettingsSaveInterval, tv3211TempCompensateLeft, tv3211TempCompensate, cv3211SettingsDeviceTemp, tv3211WorkMode);
    }
    // The message carries the full resource name, package:id/entry. If swb_3211_auto_close_fan and
    // tv_3211_work_mode are both absent, only swb_3211_auto_close_fan is reported. It is third in
    // lookup order, and the block is left there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
