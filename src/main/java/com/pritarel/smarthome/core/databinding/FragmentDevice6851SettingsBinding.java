/*
 * Binds the views of the fragment_device_6851_settings layout, twenty-two children plus the root,
 * into public final fields. inflate produces the layout root and hands it to bind. Bind resolves
 * each child id in a fixed order and reuses the root itself for llDeviceSettingsRoot. Only then
 * does it call the private constructor, so every field in a built instance is non-null. The first
 * id that cannot be found ends bind with a NullPointerException carrying that id's resource name,
 * and getRoot returns the same LinearLayout that llDeviceSettingsRoot holds.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 *6851 设备设置页面
 * */
public final class FragmentDevice6851SettingsBinding implements ViewBinding {
  /**
   * Same object as llDeviceSettingsRoot: bind casts the one view it is given and passes it for
   * both parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abl6932Settings;

  @NonNull
  public final CardView cv6851SettingsDeviceName;

  @NonNull
  public final CardView cv6851SettingsInfo;

  @NonNull
  public final LinearLayout ll6851LocationManager;

  /**
   * Not looked up by id; bind stores the root view here, so this field and getRoot always return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llDeviceSettingsRoot;

  @NonNull
  public final LinearLayout llSettingsDeviceShared;

  @NonNull
  public final RelativeLayout rl6851SettingsSaveInterval;

  @NonNull
  public final RelativeLayout rl6851SettingsSetBrightness;

  @NonNull
  public final RelativeLayout rl6851SettingsSetName;

  @NonNull
  public final RelativeLayout rl6851SettingsSetSleep;

  /**
   * A SwitchButton from this app's view package; bind requires the view under
   * swb_6851_settings_open_screen to be of that type.
   */
  @NonNull
  public final SwitchButton swb6851SettingsOpenScreen;

  /**
   * An androidx.appcompat Toolbar, so the layout must declare that class rather than the platform
   * android.widget.Toolbar for the inferred cast in bind to pass.
   */
  @NonNull
  public final Toolbar tb6932Settings;

  @NonNull
  public final TextView tv6851SettingSleepTitle;

  @NonNull
  public final TextView tv6851SettingsDeleteDevice;

  @NonNull
  public final TextView tv6851SettingsSaveDays;

  @NonNull
  public final TextView tv6851SettingsSaveInterval;

  @NonNull
  public final TextView tv6851SettingsSetAlarm;

  @NonNull
  public final TextView tv6851SettingsSetBrightness;

  @NonNull
  public final TextView tv6851SettingsSetClock;

  @NonNull
  public final TextView tv6851SettingsSetName;

  @NonNull
  public final TextView tv6851SettingsSetSleep;

  @NonNull
  public final TextView tv6851SettingsTvocCalibration;

  @NonNull
  public final TextView tv6932Settings;

  /**
   * Convenience overload with no parent, so the root stays detached and no layout params are
   * generated for it from a parent.
   */
  @NonNull
  public static FragmentDevice6851SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice6851SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent, which is
    // the view bind needs; the parent is still passed so the root receives layout params generated
    // from it.
    View root = inflater.inflate(R.layout.fragment_device_6851_settings, parent, false);
    // Attaching here needs a non-null parent; true with a null parent throws NullPointerException
    // on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private FragmentDevice6851SettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abl6932Settings, @NonNull CardView cv6851SettingsDeviceName,
      @NonNull CardView cv6851SettingsInfo, @NonNull LinearLayout ll6851LocationManager,
      @NonNull LinearLayout llDeviceSettingsRoot, @NonNull LinearLayout llSettingsDeviceShared,
      @NonNull RelativeLayout rl6851SettingsSaveInterval,
      @NonNull RelativeLayout rl6851SettingsSetBrightness,
      @NonNull RelativeLayout rl6851SettingsSetName,
      @NonNull RelativeLayout rl6851SettingsSetSleep,
      @NonNull SwitchButton swb6851SettingsOpenScreen, @NonNull Toolbar tb6932Settings,
      @NonNull TextView tv6851SettingSleepTitle, @NonNull TextView tv6851SettingsDeleteDevice,
      @NonNull TextView tv6851SettingsSaveDays, @NonNull TextView tv6851SettingsSaveInterval,
      @NonNull TextView tv6851SettingsSetAlarm, @NonNull TextView tv6851SettingsSetBrightness,
      @NonNull TextView tv6851SettingsSetClock, @NonNull TextView tv6851SettingsSetName,
      @NonNull TextView tv6851SettingsSetSleep, @NonNull TextView tv6851SettingsTvocCalibration,
      @NonNull TextView tv6932Settings) {
    this.rootView = rootView;
    this.abl6932Settings = abl6932Settings;
    this.cv6851SettingsDeviceName = cv6851SettingsDeviceName;
    this.cv6851SettingsInfo = cv6851SettingsInfo;
    this.ll6851LocationManager = ll6851LocationManager;
    this.llDeviceSettingsRoot = llDeviceSettingsRoot;
    this.llSettingsDeviceShared = llSettingsDeviceShared;
    this.rl6851SettingsSaveInterval = rl6851SettingsSaveInterval;
    this.rl6851SettingsSetBrightness = rl6851SettingsSetBrightness;
    this.rl6851SettingsSetName = rl6851SettingsSetName;
    this.rl6851SettingsSetSleep = rl6851SettingsSetSleep;
    this.swb6851SettingsOpenScreen = swb6851SettingsOpenScreen;
    this.tb6932Settings = tb6932Settings;
    this.tv6851SettingSleepTitle = tv6851SettingSleepTitle;
    this.tv6851SettingsDeleteDevice = tv6851SettingsDeleteDevice;
    this.tv6851SettingsSaveDays = tv6851SettingsSaveDays;
    this.tv6851SettingsSaveInterval = tv6851SettingsSaveInterval;
    this.tv6851SettingsSetAlarm = tv6851SettingsSetAlarm;
    this.tv6851SettingsSetBrightness = tv6851SettingsSetBrightness;
    this.tv6851SettingsSetClock = tv6851SettingsSetClock;
    this.tv6851SettingsSetName = tv6851SettingsSetName;
    this.tv6851SettingsSetSleep = tv6851SettingsSetSleep;
    this.tv6851SettingsTvocCalibration = tv6851SettingsTvocCalibration;
    this.tv6932Settings = tv6932Settings;
  }

  @NonNull
  public static FragmentDevice6851SettingsBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it still holds the id of the first view that
    // was not found.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor and jumping to
    // the exception at its end.
    missingId: {
      // Lookups run in constructor-parameter order; because the first miss stops the block, only
      // one missing id is reported even if several views are absent.
      id = R.id.abl_6932_settings;
      AppBarLayout abl6932Settings = ViewBindings.findChildViewById(rootView, id);
      if (abl6932Settings == null) {
        break missingId;
      }

      id = R.id.cv_6851_settings_device_name;
      CardView cv6851SettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (cv6851SettingsDeviceName == null) {
        break missingId;
      }

      id = R.id.cv_6851_settings_info;
      CardView cv6851SettingsInfo = ViewBindings.findChildViewById(rootView, id);
      if (cv6851SettingsInfo == null) {
        break missingId;
      }

      id = R.id.ll_6851_location_manager;
      LinearLayout ll6851LocationManager = ViewBindings.findChildViewById(rootView, id);
      if (ll6851LocationManager == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, so this step cannot break out; a root that is
      // not a LinearLayout throws ClassCastException instead of the missing-view error.
      LinearLayout llDeviceSettingsRoot = (LinearLayout) rootView;

      id = R.id.ll_settings_device_shared;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // so these ids must sit below the inflated LinearLayout.
      LinearLayout llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsDeviceShared == null) {
        break missingId;
      }

      id = R.id.rl_6851_settings_save_interval;
      RelativeLayout rl6851SettingsSaveInterval = ViewBindings.findChildViewById(rootView, id);
      if (rl6851SettingsSaveInterval == null) {
        break missingId;
      }

      id = R.id.rl_6851_settings_set_brightness;
      RelativeLayout rl6851SettingsSetBrightness = ViewBindings.findChildViewById(rootView, id);
      if (rl6851SettingsSetBrightness == null) {
        break missingId;
      }

      id = R.id.rl_6851_settings_set_name;
      RelativeLayout rl6851SettingsSetName = ViewBindings.findChildViewById(rootView, id);
      if (rl6851SettingsSetName == null) {
        break missingId;
      }

      id = R.id.rl_6851_settings_set_sleep;
      RelativeLayout rl6851SettingsSetSleep = ViewBindings.findChildViewById(rootView, id);
      if (rl6851SettingsSetSleep == null) {
        break missingId;
      }

      id = R.id.swb_6851_settings_open_screen;
      // The lookup's type is inferred from this variable, so a view with this id that is not a
      // SwitchButton fails with ClassCastException rather than breaking out.
      SwitchButton swb6851SettingsOpenScreen = ViewBindings.findChildViewById(rootView, id);
      if (swb6851SettingsOpenScreen == null) {
        break missingId;
      }

      id = R.id.tb_6932_settings;
      Toolbar tb6932Settings = ViewBindings.findChildViewById(rootView, id);
      if (tb6932Settings == null) {
        break missingId;
      }

      // Eleven TextView lookups follow; for example, if only tv_6851_settings_save_days is absent,
      // the sleep title and delete device checks pass, the block breaks at that check, and the
      // eight lookups after it never run.
      id = R.id.tv_6851_setting_sleep_title;
      TextView tv6851SettingSleepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv6851SettingSleepTitle == null) {
        break missingId;
      }

      id = R.id.tv_6851_settings_delete_device;
      TextView tv6851SettingsDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (tv6851SettingsDeleteDevice == null) {
        break missingId;
      }

      id = R.id.tv_6851_settings_save_days;
      TextView tv6851SettingsSaveDays = ViewBindings.findChildViewById(rootView, id);
      if (tv6851SettingsSaveDays == null) {
        break missingId;
      }

      id = R.id.tv_6851_settings_save_interval;
      TextView tv6851SettingsSaveInterval = ViewBindings.findChildViewById(rootView, id);
      if (tv6851SettingsSaveInterval == null) {
        break missingId;
      }

      id = R.id.tv_6851_settings_set_alarm;
      TextView tv6851SettingsSetAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tv6851SettingsSetAlarm == null) {
        break missingId;
      }

      id = R.id.tv_6851_settings_set_brightness;
      TextView tv6851SettingsSetBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tv6851SettingsSetBrightness == null) {
        break missingId;
      }

      id = R.id.tv_6851_settings_set_clock;
      TextView tv6851SettingsSetClock = ViewBindings.findChildViewById(rootView, id);
      if (tv6851SettingsSetClock == null) {
        break missingId;
      }

      id = R.id.tv_6851_settings_set_name;
      TextView tv6851SettingsSetName = ViewBindings.findChildViewById(rootView, id);
      if (tv6851SettingsSetName == null) {
        break missingId;
      }

      id = R.id.tv_6851_settings_set_sleep;
      TextView tv6851SettingsSetSleep = ViewBindings.findChildViewById(rootView, id);
      if (tv6851SettingsSetSleep == null) {
        break missingId;
      }

      id = R.id.tv_6851_settings_tvoc_calibration;
      TextView tv6851SettingsTvocCalibration = ViewBindings.findChildViewById(rootView, id);
      if (tv6851SettingsTvocCalibration == null) {
        break missingId;
      }

      // Last lookup; passing it means all twenty-two ids were found, so the constructor call below
      // is reached.
      id = R.id.tv_6932_settings;
      TextView tv6932Settings = ViewBindings.findChildViewById(rootView, id);
      if (tv6932Settings == null) {
        break missingId;
      }

      // rootView is cast again for the root field; the result is the same object already stored in
      // llDeviceSettingsRoot.
      return new FragmentDevice6851SettingsBinding((LinearLayout) rootView, abl6932Settings,
          cv6851SettingsDeviceName, cv6851SettingsInfo, ll6851LocationManager,
          llDeviceSettingsRoot, llSettingsDeviceShared, rl6851SettingsSaveInterval,
          rl6851SettingsSetBrightness, rl6851SettingsSetName, rl6851SettingsSetSleep,
          swb6851SettingsOpenScreen, tb6932Settings, tv6851SettingSleepTitle,
          tv6851SettingsDeleteDevice, tv6851SettingsSaveDays, tv6851SettingsSaveInterval,
          tv6851SettingsSetAlarm, tv6851SettingsSetBrightness, tv6851SettingsSetClock,
          tv6851SettingsSetName, tv6851SettingsSetSleep, tv6851SettingsTvocCalibration,
          tv6932Settings);
    }
    // getResourceName turns the id left over from the failed step into its full package:type/entry
    // name, so the message names the exact missing view, such as tv_6851_settings_set_clock if
    // that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
