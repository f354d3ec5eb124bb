/*
 * Binds the views of the fragment_device_3913_settings layout to typed final fields, so callers
 * need no repeated id lookups. Callers either call an inflate overload, which inflates the layout
 * and hands the root to bind, or call bind directly on a root that is already inflated. bind
 * resolves each id below the root in a fixed order and builds an instance through the private
 * constructor only when every view is found. The first absent id ends the call with a
 * NullPointerException naming that id. The root itself fills both rootView and
 * llDeviceSettingsRoot, so those two fields hold the same LinearLayout.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.xw.repo.BubbleSeekBar;

/**
 * Instances exist only through bind, and each holds references into one inflated view tree. The
 * fields are final and nothing here clears them, so whoever keeps the binding keeps the whole tree
 * reachable.
 */
public final class FragmentDevice3913SettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abl3913Settings;

  @NonNull
  public final BubbleSeekBar bsbDeodorize;

  @NonNull
  public final CardView cv3913DeviceNameSettings;

  @NonNull
  public final CardView cvInfoSettings;

  @NonNull
  public final CardView cvIntelligentDeodorize;

  @NonNull
  public final CardView cvTiming3913Settings;

  @NonNull
  public final LinearLayout ll3913SingleTimeSettings;

  @NonNull
  public final LinearLayout ll3913TotalTiming;

  @NonNull
  public final LinearLayout llDeodorizeDuration;

  @NonNull
  public final LinearLayout llDeviceSettingsRoot;

  @NonNull
  public final LinearLayout llLocationSettings;

  @NonNull
  public final LinearLayout llSettingsDeviceShared;

  @NonNull
  public final RadioButton rb3913IntelligentSettings;

  @NonNull
  public final RadioButton rb3913TimedSettings;

  @NonNull
  public final RadioGroup rg3913WorkModeSetting;

  @NonNull
  public final RelativeLayout rl3913NameSettings;

  @NonNull
  public final SwitchButton swb3913TotalTiming;

  @NonNull
  public final Toolbar tb3913Settings;

  @NonNull
  public final TextView tv3913CalibrateSettings;

  @NonNull
  public final TextView tv3913DeleteSettings;

  @NonNull
  public final TextView tv3913NameSettings;

  @NonNull
  public final TextView tv3913Settings;

  @NonNull
  public final TextView tv3913TotalTimingCount;

  @NonNull
  public final TextView tvDeodorizeDuration;

  @NonNull
  public final TextView tvSingleDeodorizeTime;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null;
   * the constructor only stores references.
   */
  private FragmentDevice3913SettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abl3913Settings, @NonNull BubbleSeekBar bsbDeodorize,
      @NonNull CardView cv3913DeviceNameSettings, @NonNull CardView cvInfoSettings,
      @NonNull CardView cvIntelligentDeodorize, @NonNull CardView cvTiming3913Settings,
      @NonNull LinearLayout ll3913SingleTimeSettings, @NonNull LinearLayout ll3913TotalTiming,
      @NonNull LinearLayout llDeodorizeDuration, @NonNull LinearLayout llDeviceSettingsRoot,
      @NonNull LinearLayout llLocationSettings,
      @NonNull LinearLayout llSettingsDeviceShared,
      @NonNull RadioButton rb3913IntelligentSettings, @NonNull RadioButton rb3913TimedSettings,
      @NonNull RadioGroup rg3913WorkModeSetting, @NonNull RelativeLayout rl3913NameSettings,
      @NonNull SwitchButton swb3913TotalTiming, @NonNull Toolbar tb3913Settings,
      @NonNull TextView tv3913CalibrateSettings, @NonNull TextView tv3913DeleteSettings,
      @NonNull TextView tv3913NameSettings, @NonNull TextView tv3913Settings,
      @NonNull TextView tv3913TotalTimingCount, @NonNull TextView tvDeodorizeDuration,
      @NonNull TextView tvSingleDeodorizeTime) {
    this.rootView = rootView;
    this.abl3913Settings = abl3913Settings;
    this.bsbDeodorize = bsbDeodorize;
    this.cv3913DeviceNameSettings = cv3913DeviceNameSettings;
    this.cvInfoSettings = cvInfoSettings;
    this.cvIntelligentDeodorize = cvIntelligentDeodorize;
    this.cvTiming3913Settings = cvTiming3913Settings;
    this.ll3913SingleTimeSettings = ll3913SingleTimeSettings;
    this.ll3913TotalTiming = ll3913TotalTiming;
    this.llDeodorizeDuration = llDeodorizeDuration;
    this.llDeviceSettingsRoot = llDeviceSettingsRoot;
    this.llLocationSettings = llLocationSettings;
    this.llSettingsDeviceShared = llSettingsDeviceShared;
    this.rb3913IntelligentSettings = rb3913IntelligentSettings;
    this.rb3913TimedSettings = rb3913TimedSettings;
    this.rg3913WorkModeSetting = rg3913WorkModeSetting;
    this.rl3913NameSettings = rl3913NameSettings;
    this.swb3913TotalTiming = swb3913TotalTiming;
    this.tb3913Settings = tb3913Settings;
    this.tv3913CalibrateSettings = tv3913CalibrateSettings;
    this.tv3913DeleteSettings = tv3913DeleteSettings;
    this.tv3913NameSettings = tv3913NameSettings;
    this.tv3913Settings = tv3913Settings;
    this.tv3913TotalTimingCount = tv3913TotalTimingCount;
    this.tvDeodorizeDuration = tvDeodorizeDuration;
    this.tvSingleDeodorizeTime = tvSingleDeodorizeTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root type
    // without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentDevice3913SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice3913SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit
    // parent while holding off on attaching. The explicit addView below then attaches only when
    // the flag asks for it.
    View root = inflater.inflate(R.layout.fragment_device_3913_settings, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a view is missing the exception is thrown after the
      // root has already been added to parent.
      parent.addView(root);
    }
    // bind does every lookup and the error reporting for both inflate overloads.
    return bind(root);
  }

  @NonNull
  public static FragmentDevice3913SettingsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
    // The labeled block gives a single exit for failures: any break skips the constructor call and
    // falls through to the error path. The success path returns from inside the block.
    missingId: {
      id = R.id.abl_3913_settings;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // id. The result is cast to the declared type at the assignment, so a view of a different
      // class here throws ClassCastException instead of taking the null path.
      AppBarLayout abl3913Settings = ViewBindings.findChildViewById(rootView, id);
      if (abl3913Settings == null) {
        break missingId;
      }

      id = R.id.bsb_deodorize;
      BubbleSeekBar bsbDeodorize = ViewBindings.findChildViewById(rootView, id);
      if (bsbDeodorize == null) {
        break missingId;
      }

      id = R.id.cv_3913_device_name_settings;
      CardView cv3913DeviceNameSettings = ViewBindings.findChildViewById(rootView, id);
      if (cv3913DeviceNameSettings == null) {
        break missingId;
      }

      id = R.id.cv_info_settings;
      CardView cvInfoSettings = ViewBindings.findChildViewById(rootView, id);
      if (cvInfoSettings == null) {
        break missingId;
      }

      id = R.id.cv_intelligent_deodorize;
      CardView cvIntelligentDeodorize = ViewBindings.findChildViewById(rootView, id);
      if (cvIntelligentDeodorize == null) {
        break missingId;
      }

      id = R.id.cv_timing_3913_settings;
      CardView cvTiming3913Settings = ViewBindings.findChildViewById(rootView, id);
      if (cvTiming3913Settings == null) {
        break missingId;
      }

      id = R.id.ll_3913_single_time_settings;
      LinearLayout ll3913SingleTimeSettings = ViewBindings.findChildViewById(rootView, id);
      if (ll3913SingleTimeSettings == null) {
        break missingId;
      }

      id = R.id.ll_3913_total_timing;
      LinearLayout ll3913TotalTiming = ViewBindings.findChildViewById(rootView, id);
      if (ll3913TotalTiming == null) {
        break missingId;
      }

      id = R.id.ll_deodorize_duration;
      LinearLayout llDeodorizeDuration = ViewBindings.findChildViewById(rootView, id);
      if (llDeodorizeDuration == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up, because findChildViewById only
      // searches children. The cast throws ClassCastException if the root is not a LinearLayout,
      // and it does so before the remaining ids are checked.
      LinearLayout llDeviceSettingsRoot = (LinearLayout) rootView;

      id = R.id.ll_location_settings;
      LinearLayout llLocationSettings = ViewBindings.findChildViewById(rootView, id);
      if (llLocationSettings == null) {
        break missingId;
      }

      id = R.id.ll_settings_device_shared;
      LinearLayout llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsDeviceShared == null) {
        break missingId;
      }

      id = R.id.rb_3913_intelligent_settings;
      RadioButton rb3913IntelligentSettings = ViewBindings.findChildViewById(rootView, id);
      if (rb3913IntelligentSettings == null) {
        break missingId;
      }

      id = R.id.rb_3913_timed_settings;
      RadioButton rb3913TimedSettings = ViewBindings.findChildViewById(rootView, id);
      if (rb3913TimedSettings == null) {
        break missingId;
      }

      id = R.id.rg_3913_work_mode_setting;
      RadioGroup rg3913WorkModeSetting = ViewBindings.findChildViewById(rootView, id);
      if (rg3913WorkModeSetting == null) {
        break missingId;
      }

      id = R.id.rl_3913_name_settings;
      RelativeLayout rl3913NameSettings = ViewBindings.findChildViewById(rootView, id);
      if (rl3913NameSettings == null) {
        break missingId;
      }

      id = R.id.swb_3913_total_timing;
      SwitchButton swb3913TotalTiming = ViewBindings.findChildViewById(rootView, id);
      if (swb3913TotalTiming == null) {
        break missingId;
      }

      id = R.id.tb_3913_settings;
      Toolbar tb3913Settings = ViewBindings.findChildViewById(rootView, id);
      if (tb3913Settings == null) {
        break missingId;
      }

      id = R.id.tv_3913_calibrate_settings;
      TextView tv3913CalibrateSettings = ViewBindings.findChildViewById(rootView, id);
      if (tv3913CalibrateSettings == null) {
        break missingId;
      }

      id = R.id.tv_3913_delete_settings;
      TextView tv3913DeleteSettings = ViewBindings.findChildViewById(rootView, id);
      if (tv3913DeleteSettings == null) {
        break missingId;
      }

      id = R.id.tv_3913_name_settings;
      TextView tv3913NameSettings = ViewBindings.findChildViewById(rootView, id);
      if (tv3913NameSettings == null) {
        break missingId;
      }

      id = R.id.tv_3913_settings;
      TextView tv3913Settings = ViewBindings.findChildViewById(rootView, id);
      if (tv3913Settings == null) {
        break missingId;
      }

      id = R.id.tv_3913_total_timing_count;
      TextView tv3913TotalTimingCount = ViewBindings.findChildViewById(rootView, id);
      if (tv3913TotalTimingCount == null) {
        break missingId;
      }

      id = R.id.tv_deodorize_duration;
      TextView tvDeodorizeDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDeodorizeDuration == null) {
        break missingId;
      }

      id = R.id.tv_single_deodorize_time;
      TextView tvSingleDeodorizeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleDeodorizeTime == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is passed twice, once as
      // rootView and once as llDeviceSettingsRoot.
      return new FragmentDevice3913SettingsBinding((LinearLayout) rootView, abl3913Settings,
          bsbDeodorize, cv3913DeviceNameSettings, cvInfoSettings, cvIntelligentDeodorize,
          cvTiming3913Settings, ll3913SingleTimeSettings, ll3913TotalTiming, llDeodorizeDuration,
          llDeviceSettingsRoot, llLocationSettings, llSettingsDeviceShared, rb3913IntelligentSettings,
          rb3913TimedSettings, rg3913WorkModeSetting, rl3913NameSettings, swb3913TotalTiming,
          tb3913Settings, tv3913CalibrateSettings, tv3913DeleteSettings, tv3913NameSettings,
          tv3913Settings, tv3913TotalTimingCount, tvDeodorizeDuration, tvSingleDeodorizeTime);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into the full
    // package:type/entry name. For example, if the Toolbar lookup failed, the name ends in
    // id/tb_3913_settings.
    String missingId = rootView.getResources().getResourceName(id);
    // Renaming or removing any of these ids in the layout makes bind fail at once, instead of
    // leaving a null field to fail later on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
