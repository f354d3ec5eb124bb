/*
 * Turns the feeder settings layout into a set of typed view references. inflate creates the tree
 * from the layout resource and always hands it to bind, and bind can also be called on a tree made
 * elsewhere. bind looks up thirteen children by id in a fixed order: three ConstraintLayouts, two
 * RadioButtons and their group, three SwitchButtons and four TextViews. Only when every lookup
 * succeeds does it build the instance, with the root cast to LinearLayout. The fields are final
 * and public, so callers read them directly for the life of the binding.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.R;

/**
 * Views of fragment_device_8683c_feeder_white, rooted at a LinearLayout.
 */
public final class FragmentDevice8683cFeederWhiteBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that was passed to bind, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cv8683cFeederInterval;

  @NonNull
  public final ConstraintLayout cv8683cFeederLackOfFeedReminder;

  @NonNull
  public final ConstraintLayout cv8683cFeederTiming;

  /**
   * The two mode buttons are held apart from rg8683cFeederTimeMode, so a caller can reach either
   * button directly without searching the group.
   */
  @NonNull
  public final RadioButton rb8683cFeederTimeMode1;

  @NonNull
  public final RadioButton rb8683cFeederTimeMode2;

  @NonNull
  public final RadioGroup rg8683cFeederTimeMode;

  /**
   * Typed as the SwitchButton from the core view package, so that class's own methods are
   * reachable without a cast.
   */
  @NonNull
  public final SwitchButton swb8683cFeederInterval;

  @NonNull
  public final SwitchButton swb8683cFeederLackOfFeedReminderSwitch;

  @NonNull
  public final SwitchButton swb8683cFeederTiming;

  @NonNull
  public final TextView tv8683cFeederIntervalDuration;

  @NonNull
  public final TextView tv8683cFeederIntervalFre;

  @NonNull
  public final TextView tv8683cFeederIntervalTime;

  @NonNull
  public final TextView tv8683cFeederTimingCount;

  private FragmentDevice8683cFeederWhiteBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout cv8683cFeederInterval, @NonNull ConstraintLayout cv8683cFeederLackOfFeedReminder, @NonNull ConstraintLayout cv8683cFeederTiming, @NonNull RadioButton rb8683cFeederTimeMode1, @NonNull RadioButton rb8683cFeederTimeMode2, @NonNull RadioGroup rg8683cFeederTimeMode, @NonNull SwitchButton swb8683cFeederInterval, @NonNull SwitchButton swb8683cFeederLackOfFeedReminderSwitch, @NonNull SwitchButton swb8683cFeederTiming, @NonNull TextView tv8683cFeederIntervalDuration, @NonNull TextView tv8683cFeederIntervalFre, @NonNull TextView tv8683cFeederIntervalTime, @NonNull TextView tv8683cFeederTimingCount) {
    this.rootView = rootView;
    this.cv8683cFeederInterval = cv8683cFeederInterval;
    this.cv8683cFeederLackOfFeedReminder = cv8683cFeederLackOfFeedReminder;
    this.cv8683cFeederTiming = cv8683cFeederTiming;
    this.rb8683cFeederTimeMode1 = rb8683cFeederTimeMode1;
    this.rb8683cFeederTimeMode2 = rb8683cFeederTimeMode2;
    this.rg8683cFeederTimeMode = rg8683cFeederTimeMode;
    this.swb8683cFeederInterval = swb8683cFeederInterval;
    this.swb8683cFeederLackOfFeedReminderSwitch = swb8683cFeederLackOfFeedReminderSwitch;
    this.swb8683cFeederTiming = swb8683cFeederTiming;
    this.tv8683cFeederIntervalDuration = tv8683cFeederIntervalDuration;
    this.tv8683cFeederIntervalFre = tv8683cFeederIntervalFre;
    this.tv8683cFeederIntervalTime = tv8683cFeederIntervalTime;
    this.tv8683cFeederTimingCount = tv8683cFeederTimingCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8683cFeederWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from one and is not added
    // anywhere; the caller must attach it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8683cFeederWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, while a non-null
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_device_8683c_feeder_white, parent, false);
    // parent is dereferenced only on this branch, so a null parent with attachToParent true fails
    // here with NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8683cFeederWhiteBinding bind(@NonNull View rootView) {
    int id;
    // Any break below skips the constructor and falls to the throw after the block, with id still
    // set to the view that was not found.
    missingId: {
      id = R.id.cv_8683c_feeder_interval;
      // findChildViewById is generic, so a child that has this id but is not a ConstraintLayout
      // fails the implicit cast here with ClassCastException instead of taking the missing-id
      // path.
      ConstraintLayout cv8683cFeederInterval = ViewBindings.findChildViewById(rootView, id);
      if (cv8683cFeederInterval == null) {
        break missingId;
      }

      id = R.id.cv_8683c_feeder_lack_of_feed_reminder;
      ConstraintLayout cv8683cFeederLackOfFeedReminder = ViewBindings.findChildViewById(rootView, id);
      if (cv8683cFeederLackOfFeedReminder == null) {
        break missingId;
      }

      id = R.id.cv_8683c_feeder_timing;
      ConstraintLayout cv8683cFeederTiming = ViewBindings.findChildViewById(rootView, id);
      if (cv8683cFeederTiming == null) {
        break missingId;
      }

      // Lookup order decides the report. If both rb_8683c_feeder_time_mode1 and
      // tv_8683c_feeder_timing_count were absent, the message would name only the radio button,
      // because it is checked first.
      id = R.id.rb_8683c_feeder_time_mode1;
      RadioButton rb8683cFeederTimeMode1 = ViewBindings.findChildViewById(rootView, id);
      if (rb8683cFeederTimeMode1 == null) {
        break missingId;
      }

      id = R.id.rb_8683c_feeder_time_mode2;
      RadioButton rb8683cFeederTimeMode2 = ViewBindings.findChildViewById(rootView, id);
      if (rb8683cFeederTimeMode2 == null) {
        break missingId;
      }

      id = R.id.rg_8683c_feeder_time_mode;
      RadioGroup rg8683cFeederTimeMode = ViewBindings.findChildViewById(rootView, id);
      if (rg8683cFeederTimeMode == null) {
        break missingId;
      }

      id = R.id.swb_8683c_feeder_interval;
      SwitchButton swb8683cFeederInterval = ViewBindings.findChildViewById(rootView, id);
      if (swb8683cFeederInterval == null) {
        break missingId;
      }

      id = R.id.swb_8683c_feeder_lack_of_feed_reminder_switch;
      SwitchButton swb8683cFeederLackOfFeedReminderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (swb8683cFeederLackOfFeedReminderSwitch == null) {
        break missingId;
      }

      id = R.id.swb_8683c_feeder_timing;
      SwitchButton swb8683cFeederTiming = ViewBindings.findChildViewById(rootView, id);
      if (swb8683cFeederTiming == null) {
        break missingId;
      }

      id = R.id.tv_8683c_feeder_interval_duration;
      TextView tv8683cFeederIntervalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tv8683cFeederIntervalDuration == null) {
        break missingId;
      }

      id = R.id.tv_8683c_feeder_interval_fre;
      TextView tv8683cFeederIntervalFre = ViewBindings.findChildViewById(rootView, id);
      if (tv8683cFeederIntervalFre == null) {
        break missingId;
      }

      id = R.id.tv_8683c_feeder_interval_time;
      TextView tv8683cFeederIntervalTime = ViewBindings.findChildViewById(rootView, id);
      if (tv8683cFeederIntervalTime == null) {
        break missingId;
      }

      id = R.id.tv_8683c_feeder_timing_count;
      TextView tv8683cFeederTimingCount = ViewBindings.findChildViewById(rootView, id);
      if (tv8683cFeederTimingCount == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups pass; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FragmentDevice8683cFeederWhiteBinding((LinearLayout) rootView, cv8683cFeederInterval, cv8683cFeederLackOfFeedReminder, cv8683cFeederTiming, rb8683cFeederTimeMode1, rb8683cFeederTimeMode2, rg8683cFeederTimeMode, swb8683cFeederInterval, swb8683cFeederLackOfFeedReminderSwitch, swb8683cFeederTiming, tv8683cFeederIntervalDuration, tv8683cFeederIntervalFre, tv8683cFeederIntervalTime, tv8683cFeederTimingCount);
    }
    // getResourceName gives the full package:type/entry form, so the message reads as the prefix
    // followed by something like package:id/cv_8683c_feeder_timing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
