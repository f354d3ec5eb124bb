/*
 * Wraps the view tree of layout fragment_device_3201_settings and exposes twenty-two child views
 * as typed final fields. The two inflate overloads load the layout and hand its root to bind. bind
 * looks each ID up in declaration order, stops at the first one that is absent, and throws a
 * NullPointerException naming it. Only when all are present does it cast the root and call the
 * private constructor, so every field of a returned instance is non-null. Several fields are typed
 * as plain View, so callers get only View methods on them without a cast.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.xw.repo.BubbleSeekBar;

/**
 * Views of fragment_device_3201_settings, rooted at a LinearLayout.
 */
public final class FragmentDevice3201SettingsBinding implements ViewBinding {
  /**
   * Held as LinearLayout because bind casts the incoming root to that type; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton swb3201SettingCo2;

  /**
   * Both BubbleSeekBar fields use the class from the imported com.xw.repo package. The generic
   * lookup in bind casts to it, so a view of another class under either ID throws
   * ClassCastException there.
   */
  @NonNull
  public final BubbleSeekBar skb3201SettingCo2High;

  @NonNull
  public final BubbleSeekBar skb3201SettingCo2Low;

  @NonNull
  public final TextView tv3201SettingCo2High;

  @NonNull
  public final TextView tv3201SettingCo2Low;

  /**
   * The two RadioButton fields are bound independently; this class does not group them or link
   * their checked states.
   */
  @NonNull
  public final RadioButton rb3201SettingAuto;

  @NonNull
  public final RadioButton rb3201SettingReverse;

  /**
   * Typed as plain View, so any view class under cv_3201_setting_auto binds successfully; callers
   * can set listeners or visibility but must cast to use anything more specific. The same holds
   * for the other View-typed fields below.
   */
  @NonNull
  public final View cv3201SettingAuto;

  @NonNull
  public final View cv3201SettingReverse;

  @NonNull
  public final TextView tv3201SettingsDeviceName;

  @NonNull
  public final SwitchButton swb3201TotalSettingTiming;

  @NonNull
  public final TextView tv3201SettingsDelete;

  /**
   * The one child typed as LinearLayout; its ID has no 3201 stem and must be spelled
   * ll_settings_device_shared in the layout for bind to find it.
   */
  @NonNull
  public final LinearLayout llSettingsDeviceShared;

  @NonNull
  public final SwitchButton swb3201DeviceIndicator;

  @NonNull
  public final TextView tv3201ReverseCount;

  @NonNull
  public final View ll3201LocationManager;

  @NonNull
  public final View cv3201SettingsInfo;

  @NonNull
  public final View rl3201SettingsName;

  @NonNull
  public final TextView tv3201Calibrate;

  @NonNull
  public final View ll3201PushSettings;

  @NonNull
  public final TextView tv3201ResetFilter;

  @NonNull
  public final View ll3201GoTiming;

  /**
   * Argument order must match the single call at the end of bind exactly; two adjacent parameters
   * of the same type, such as the two SwitchButton or BubbleSeekBar pairs, would compile if
   * swapped yet bind the wrong views.
   */
  private FragmentDevice3201SettingsBinding(@NonNull LinearLayout rootView, @NonNull SwitchButton swb3201SettingCo2, @NonNull BubbleSeekBar skb3201SettingCo2High, @NonNull BubbleSeekBar skb3201SettingCo2Low, @NonNull TextView tv3201SettingCo2High, @NonNull TextView tv3201SettingCo2Low, @NonNull RadioButton rb3201SettingAuto, @NonNull RadioButton rb3201SettingReverse, @NonNull View cv3201SettingAuto, @NonNull View cv3201SettingReverse, @NonNull TextView tv3201SettingsDeviceName, @NonNull SwitchButton swb3201TotalSettingTiming, @NonNull TextView tv3201SettingsDelete, @NonNull LinearLayout llSettingsDeviceShared, @NonNull SwitchButton swb3201DeviceIndicator, @NonNull TextView tv3201ReverseCount, @NonNull View ll3201LocationManager, @NonNull View cv3201SettingsInfo, @NonNull View rl3201SettingsName, @NonNull TextView tv3201Calibrate, @NonNull View ll3201PushSettings, @NonNull TextView tv3201ResetFilter, @NonNull View ll3201GoTiming) {
    this.rootView = rootView;
    this.swb3201SettingCo2 = swb3201SettingCo2;
    this.skb3201SettingCo2High = skb3201SettingCo2High;
    this.skb3201SettingCo2Low = skb3201SettingCo2Low;
    this.tv3201SettingCo2High = tv3201SettingCo2High;
    this.tv3201SettingCo2Low = tv3201SettingCo2Low;
    this.rb3201SettingAuto = rb3201SettingAuto;
    this.rb3201SettingReverse = rb3201SettingReverse;
    this.cv3201SettingAuto = cv3201SettingAuto;
    this.cv3201SettingReverse = cv3201SettingReverse;
    this.tv3201SettingsDeviceName = tv3201SettingsDeviceName;
    this.swb3201TotalSettingTiming = swb3201TotalSettingTiming;
    this.tv3201SettingsDelete = tv3201SettingsDelete;
    this.llSettingsDeviceShared = llSettingsDeviceShared;
    this.swb3201DeviceIndicator = swb3201DeviceIndicator;
    this.tv3201ReverseCount = tv3201ReverseCount;
    this.ll3201LocationManager = ll3201LocationManager;
    this.cv3201SettingsInfo = cv3201SettingsInfo;
    this.rl3201SettingsName = rl3201SettingsName;
    this.tv3201Calibrate = tv3201Calibrate;
    this.ll3201PushSettings = ll3201PushSettings;
    this.tv3201ResetFilter = tv3201ResetFilter;
    this.ll3201GoTiming = ll3201GoTiming;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice3201SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot itself; XML layout parameters on
    // the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice3201SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout root that bind expects rather
    // than parent. Attaching is done separately and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_device_3201_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice3201SettingsBinding bind(@NonNull View rootView) {
    int id;
    // Twenty-two lookups share one pattern: set id, look up, break on null. After a break, id is
    // the first ID found missing. For example, if tv_3201_settings_delete and tv_3201_calibrate
    // are both absent, only the former is reported because lookups stop there.
    missingId: {
      id = R.id.swb_3201_setting_co2;
      SwitchButton swb3201SettingCo2 = ViewBindings.findChildViewById(rootView, id);
      if (swb3201SettingCo2 == null) {
        break missingId;
      }

      id = R.id.skb_3201_setting_co2_high;
      BubbleSeekBar skb3201SettingCo2High = ViewBindings.findChildViewById(rootView, id);
      if (skb3201SettingCo2High == null) {
        break missingId;
      }

      id = R.id.skb_3201_setting_co2_low;
      BubbleSeekBar skb3201SettingCo2Low = ViewBindings.findChildViewById(rootView, id);
      if (skb3201SettingCo2Low == null) {
        break missingId;
      }

      id = R.id.tv_3201_setting_co2_high;
      TextView tv3201SettingCo2High = ViewBindings.findChildViewById(rootView, id);
      if (tv3201SettingCo2High == null) {
        break missingId;
      }

      id = R.id.tv_3201_setting_co2_low;
      TextView tv3201SettingCo2Low = ViewBindings.findChildViewById(rootView, id);
      if (tv3201SettingCo2Low == null) {
        break missingId;
      }

      id = R.id.rb_3201_setting_auto;
      RadioButton rb3201SettingAuto = ViewBindings.findChildViewById(rootView, id);
      if (rb3201SettingAuto == null) {
        break missingId;
      }

      id = R.id.rb_3201_setting_reverse;
      RadioButton rb3201SettingReverse = ViewBindings.findChildViewById(rootView, id);
      if (rb3201SettingReverse == null) {
        break missingId;
      }

      id = R.id.cv_3201_setting_auto;
      View cv3201SettingAuto = ViewBindings.findChildViewById(rootView, id);
      if (cv3201SettingAuto == null) {
        break missingId;
      }

      id = R.id.cv_3201_setting_reverse;
      View cv3201SettingReverse = ViewBindings.findChildViewById(rootView, id);
      if (cv3201SettingReverse == null) {
        break missingId;
      }

      id = R.id.tv_3201_settings_device_name;
      TextView tv3201SettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tv3201SettingsDeviceName == null) {
        break missingId;
      }

      id = R.id.swb_3201_total_setting_timing;
      SwitchButton swb3201TotalSettingTiming = ViewBindings.findChildViewById(rootView, id);
      if (swb3201TotalSettingTiming == null) {
        break missingId;
      }

      id = R.id.tv_3201_settings_delete;
      TextView tv3201SettingsDelete = ViewBindings.findChildViewById(rootView, id);
      if (tv3201SettingsDelete == null) {
        break missingId;
      }

      // The generic lookup infers LinearLayout from the declared type, so a different view class
      // under this ID throws ClassCastException at this assignment rather than reaching the null
      // check.
      id = R.id.ll_settings_device_shared;
      LinearLayout llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsDeviceShared == null) {
        break missingId;
      }

      id = R.id.swb_3201_device_indicator;
      SwitchButton swb3201DeviceIndicator = ViewBindings.findChildViewById(rootView, id);
      if (swb3201DeviceIndicator == null) {
        break missingId;
      }

      id = R.id.tv_3201_reverse_count;
      TextView tv3201ReverseCount = ViewBindings.findChildViewById(rootView, id);
      if (tv3201ReverseCount == null) {
        break missingId;
      }

      // Plain View targets cannot fail the implicit cast, so for these IDs the only failure is
      // absence.
      id = R.id.ll_3201_location_manager;
      View ll3201LocationManager = ViewBindings.findChildViewById(rootView, id);
      if (ll3201LocationManager == null) {
        break missingId;
      }

      id = R.id.cv_3201_settings_info;
      View cv3201SettingsInfo = ViewBindings.findChildViewById(rootView, id);
      if (cv3201SettingsInfo == null) {
        break missingId;
      }

      id = R.id.rl_3201_settings_name;
      View rl3201SettingsName = ViewBindings.findChildViewById(rootView, id);
      if (rl3201SettingsName == null) {
        break missingId;
      }

      id = R.id.tv_3201_calibrate;
      TextView tv3201Calibrate = ViewBindings.findChildViewById(rootView, id);
      if (tv3201Calibrate == null) {
        break missingId;
      }

      id = R.id.ll_3201_push_settings;
      View ll3201PushSettings = ViewBindings.findChildViewById(rootView, id);
      if (ll3201PushSettings == null) {
        break missingId;
      }

      id = R.id.tv_3201_reset_filter;
      TextView tv3201ResetFilter = ViewBindings.findChildViewById(rootView, id);
      if (tv3201ResetFilter == null) {
        break missingId;
      }

      id = R.id.ll_3201_go_timing;
      View ll3201GoTiming = ViewBindings.findChildViewById(rootView, id);
      if (ll3201GoTiming == null) {
        break missingId;
      }

      // The root cast comes last, after all children are resolved; a non-LinearLayout root throws
      // ClassCastException here rather than the missing-view exception.
      return new FragmentDevice3201SettingsBinding((LinearLayout) rootView, swb3201SettingCo2, skb3201SettingCo2High, skb3201SettingCo2Low, tv3201SettingCo2High, tv3201SettingCo2Low, rb3201SettingAuto, rb3201SettingReverse, cv3201SettingAuto, cv3201SettingReverse, tv3201SettingsDeviceName, swb3201TotalSettingTiming, tv3201SettingsDelete, llSettingsDeviceShared, swb3201DeviceIndicator, tv3201ReverseCount, ll3201LocationManager, cv3201SettingsInfo, rl3201SettingsName, tv3201Calibrate, ll3201PushSettings, tv3201ResetFilter, ll3201GoTiming);
    }
    // Runs only after a break. The resource name replaces the bare integer id so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
