/*
 * Binds the views of the fragment_device_8689_feeder layout. These are a two-button time-mode
 * radio group, interval and timing cards, SwitchButton toggles and text fields for interval and
 * timing values. inflate builds the tree and hands the root to bind, which looks up every required
 * id and constructs the object only when all of them exist. A missing id is reported by name
 * through an exception, and the references are fixed once built.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.R;

/**
 * Holds the views of fragment_device_8689_feeder; bind finds them all once.
 */
public final class FragmentDevice8689FeederBinding implements ViewBinding {
  /**
   * Layout root passed to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The radio group and its two buttons are bound as separate fields, so callers can use either
   * the group or a button directly.
   */
  @NonNull
  public final RadioGroup rg8689FeederTimeMode;

  @NonNull
  public final RadioButton rb8689FeederTimeMode1;

  @NonNull
  public final RadioButton rb8689FeederTimeMode2;

  @NonNull
  public final CardView cv8689FeederInterval;

  @NonNull
  public final CardView cv8689FeederTiming;

  /**
   * Typed as this module's SwitchButton, so the layout must declare that class at this id or the
   * cast in bind fails.
   */
  @NonNull
  public final SwitchButton swb8689FeederInterval;

  @NonNull
  public final SwitchButton swb8689FeederTiming;

  @NonNull
  public final TextView tv8689FeederTimingCount;

  @NonNull
  public final TextView tv8689FeederIntervalTime;

  @NonNull
  public final TextView tv8689FeederIntervalFre;

  @NonNull
  public final TextView tv8689FeederIntervalDuration;

  /**
   * Only bind calls this, after every lookup has succeeded. Parameters of the same type, such as
   * the four TextViews, must stay in the order bind passes them.
   */
  private FragmentDevice8689FeederBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup rg8689FeederTimeMode,
      @NonNull RadioButton rb8689FeederTimeMode1,
      @NonNull RadioButton rb8689FeederTimeMode2,
      @NonNull CardView cv8689FeederInterval,
      @NonNull CardView cv8689FeederTiming,
      @NonNull SwitchButton swb8689FeederInterval,
      @NonNull SwitchButton swb8689FeederTiming,
      @NonNull TextView tv8689FeederTimingCount,
      @NonNull TextView tv8689FeederIntervalTime,
      @NonNull TextView tv8689FeederIntervalFre,
      @NonNull TextView tv8689FeederIntervalDuration) {
    this.rootView = rootView;
    this.rg8689FeederTimeMode = rg8689FeederTimeMode;
    this.rb8689FeederTimeMode1 = rb8689FeederTimeMode1;
    this.rb8689FeederTimeMode2 = rb8689FeederTimeMode2;
    this.cv8689FeederInterval = cv8689FeederInterval;
    this.cv8689FeederTiming = cv8689FeederTiming;
    this.swb8689FeederInterval = swb8689FeederInterval;
    this.swb8689FeederTiming = swb8689FeederTiming;
    this.tv8689FeederTimingCount = tv8689FeederTimingCount;
    this.tv8689FeederIntervalTime = tv8689FeederIntervalTime;
    this.tv8689FeederIntervalFre = tv8689FeederIntervalFre;
    this.tv8689FeederIntervalDuration = tv8689FeederIntervalDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same view bind received, cast to LinearLayout there.
    return rootView;
  }

  @NonNull
  public static FragmentDevice8689FeederBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so layout_ attributes on the layout root are ignored and it gets default layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8689FeederBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching takes layout params from parent and returns the
    // inflated root itself.
    View root = inflater.inflate(R.layout.fragment_device_8689_feeder, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8689FeederBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so it identifies the missing view after a break.
    int id;
    // Lookups run in field order, and the first null jumps past the constructor call to the throw.
    missingId: {
      id = R.id.rg_8689_feeder_time_mode;
      // The found view is cast to the declared type without a check, so a view of another class
      // fails with ClassCastException.
      RadioGroup rg8689FeederTimeMode = ViewBindings.findChildViewById(rootView, id);
      if (rg8689FeederTimeMode == null) {
        break missingId;
      }

      id = R.id.rb_8689_feeder_time_mode1;
      RadioButton rb8689FeederTimeMode1 = ViewBindings.findChildViewById(rootView, id);
      if (rb8689FeederTimeMode1 == null) {
        break missingId;
      }

      id = R.id.rb_8689_feeder_time_mode2;
      RadioButton rb8689FeederTimeMode2 = ViewBindings.findChildViewById(rootView, id);
      if (rb8689FeederTimeMode2 == null) {
        break missingId;
      }

      id = R.id.cv_8689_feeder_interval;
      CardView cv8689FeederInterval = ViewBindings.findChildViewById(rootView, id);
      if (cv8689FeederInterval == null) {
        break missingId;
      }

      id = R.id.cv_8689_feeder_timing;
      CardView cv8689FeederTiming = ViewBindings.findChildViewById(rootView, id);
      if (cv8689FeederTiming == null) {
        break missingId;
      }

      id = R.id.swb_8689_feeder_interval;
      SwitchButton swb8689FeederInterval = ViewBindings.findChildViewById(rootView, id);
      if (swb8689FeederInterval == null) {
        break missingId;
      }

      id = R.id.swb_8689_feeder_timing;
      SwitchButton swb8689FeederTiming = ViewBindings.findChildViewById(rootView, id);
      if (swb8689FeederTiming == null) {
        break missingId;
      }

      id = R.id.tv_8689_feeder_timing_count;
      TextView tv8689FeederTimingCount = ViewBindings.findChildViewById(rootView, id);
      if (tv8689FeederTimingCount == null) {
        break missingId;
      }

      id = R.id.tv_8689_feeder_interval_time;
      TextView tv8689FeederIntervalTime = ViewBindings.findChildViewById(rootView, id);
      if (tv8689FeederIntervalTime == null) {
        break missingId;
      }

      id = R.id.tv_8689_feeder_interval_fre;
      TextView tv8689FeederIntervalFre = ViewBindings.findChildViewById(rootView, id);
      if (tv8689FeederIntervalFre == null) {
        break missingId;
      }

      id = R.id.tv_8689_feeder_interval_duration;
      TextView tv8689FeederIntervalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tv8689FeederIntervalDuration == null) {
        break missingId;
      }

      // Reached only when all eleven views were found. The cast requires the layout root to be a
      // LinearLayout.
      return new FragmentDevice8689FeederBinding((LinearLayout) rootView, rg8689FeederTimeMode, rb8689FeederTimeMode1, rb8689FeederTimeMode2, cv8689FeederInterval, cv8689FeederTiming, swb8689FeederInterval, swb8689FeederTiming, tv8689FeederTimingCount, tv8689FeederIntervalTime, tv8689FeederIntervalFre, tv8689FeederIntervalDuration);
    }
    // Converts the failing numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing id, even if others are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
