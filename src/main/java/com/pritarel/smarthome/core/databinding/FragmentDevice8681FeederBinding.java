/*
 * Binds the fragment_device_8681_feeder layout, exposing thirteen children as typed final fields
 * beside the LinearLayout root: switches, a radio group with two buttons, two cards and several
 * text views. inflate builds the tree detached, attaches it by hand when asked, and passes the
 * root to bind. bind looks up every id in a fixed order, stops and throws at the first absent one,
 * and otherwise builds the binding in one step, so every field is non-null. The class only holds
 * references; reading or changing the radio selection, switches and texts is left to callers.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.pritarel.smarthome.core.view.SwitchButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

/**
 * Holds the views of fragment_device_8681_feeder; bind finds them all once.
 */
public final class FragmentDevice8681FeederBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming root to LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton swb8681FeederLackOfFeedReminderSwitch;

  @NonNull
  public final TextView tv8681FeederChangePeriod;

  /**
   * The group and each of its two buttons are looked up separately, so they are three independent
   * fields. bind checks only that each id exists under the root, not that the buttons sit inside
   * this group.
   */
  @NonNull
  public final RadioGroup rg8681FeederTimeMode;

  @NonNull
  public final RadioButton rb8681FeederTimeMode1;

  @NonNull
  public final RadioButton rb8681FeederTimeMode2;

  /**
   * CardView from androidx cardview; the view with this id must be that class.
   */
  @NonNull
  public final CardView cv8681FeederInterval;

  /**
   * Three fields share the SwitchButton type. Constructor arguments are positional, so their order
   * must match the fields exactly.
   */
  @NonNull
  public final SwitchButton swb8681FeederInterval;

  @NonNull
  public final TextView tv8681FeederIntervalTime;

  @NonNull
  public final TextView tv8681FeederIntervalFre;

  @NonNull
  public final TextView tv8681FeederIntervalDuration;

  @NonNull
  public final CardView cv8681FeederTiming;

  @NonNull
  public final SwitchButton swb8681FeederTiming;

  @NonNull
  public final TextView tv8681FeederTimingCount;

  /**
   * Private; reached only from bind once all thirteen views were found, with arguments in the same
   * order as the fields.
   */
  private FragmentDevice8681FeederBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton swb8681FeederLackOfFeedReminderSwitch,
      @NonNull TextView tv8681FeederChangePeriod,
      @NonNull RadioGroup rg8681FeederTimeMode,
      @NonNull RadioButton rb8681FeederTimeMode1,
      @NonNull RadioButton rb8681FeederTimeMode2,
      @NonNull CardView cv8681FeederInterval,
      @NonNull SwitchButton swb8681FeederInterval,
      @NonNull TextView tv8681FeederIntervalTime,
      @NonNull TextView tv8681FeederIntervalFre,
      @NonNull TextView tv8681FeederIntervalDuration,
      @NonNull CardView cv8681FeederTiming,
      @NonNull SwitchButton swb8681FeederTiming,
      @NonNull TextView tv8681FeederTimingCount) {
    this.rootView = rootView;
    this.swb8681FeederLackOfFeedReminderSwitch = swb8681FeederLackOfFeedReminderSwitch;
    this.tv8681FeederChangePeriod = tv8681FeederChangePeriod;
    this.rg8681FeederTimeMode = rg8681FeederTimeMode;
    this.rb8681FeederTimeMode1 = rb8681FeederTimeMode1;
    this.rb8681FeederTimeMode2 = rb8681FeederTimeMode2;
    this.cv8681FeederInterval = cv8681FeederInterval;
    this.swb8681FeederInterval = swb8681FeederInterval;
    this.tv8681FeederIntervalTime = tv8681FeederIntervalTime;
    this.tv8681FeederIntervalFre = tv8681FeederIntervalFre;
    this.tv8681FeederIntervalDuration = tv8681FeederIntervalDuration;
    this.cv8681FeederTiming = cv8681FeederTiming;
    this.swb8681FeederTiming = swb8681FeederTiming;
    this.tv8681FeederTimingCount = tv8681FeederTimingCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8681FeederBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching; the caller adds the
    // root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8681FeederBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so inflate returns the layout root rather than parent,
    // which bind needs. A true attachToParent then calls addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_8681_feeder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8681FeederBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it still identifies the view that was not
    // found.
    int id;
    // Labeled block: any break skips the return and reaches the throw after the block.
    missingId: {
      id = R.id.swb_8681_feeder_lack_of_feed_reminder_switch;
      // findChildViewById returns null when no view under rootView has the id. The typed local
      // adds a cast, so a view of the wrong class throws ClassCastException instead of taking the
      // null path.
      SwitchButton swb8681FeederLackOfFeedReminderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (swb8681FeederLackOfFeedReminderSwitch == null) {
        break missingId;
      }

      id = R.id.tv_8681_feeder_change_period;
      TextView tv8681FeederChangePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tv8681FeederChangePeriod == null) {
        break missingId;
      }

      id = R.id.rg_8681_feeder_time_mode;
      RadioGroup rg8681FeederTimeMode = ViewBindings.findChildViewById(rootView, id);
      if (rg8681FeederTimeMode == null) {
        break missingId;
      }

      // The two buttons are checked after their group; if the group were absent, these would never
      // be searched.
      id = R.id.rb_8681_feeder_time_mode1;
      RadioButton rb8681FeederTimeMode1 = ViewBindings.findChildViewById(rootView, id);
      if (rb8681FeederTimeMode1 == null) {
        break missingId;
      }

      id = R.id.rb_8681_feeder_time_mode2;
      RadioButton rb8681FeederTimeMode2 = ViewBindings.findChildViewById(rootView, id);
      if (rb8681FeederTimeMode2 == null) {
        break missingId;
      }

      id = R.id.cv_8681_feeder_interval;
      CardView cv8681FeederInterval = ViewBindings.findChildViewById(rootView, id);
      if (cv8681FeederInterval == null) {
        break missingId;
      }

      id = R.id.swb_8681_feeder_interval;
      SwitchButton swb8681FeederInterval = ViewBindings.findChildViewById(rootView, id);
      if (swb8681FeederInterval == null) {
        break missingId;
      }

      id = R.id.tv_8681_feeder_interval_time;
      TextView tv8681FeederIntervalTime = ViewBindings.findChildViewById(rootView, id);
      if (tv8681FeederIntervalTime == null) {
        break missingId;
      }

      id = R.id.tv_8681_feeder_interval_fre;
      TextView tv8681FeederIntervalFre = ViewBindings.findChildViewById(rootView, id);
      if (tv8681FeederIntervalFre == null) {
        break missingId;
      }

      id = R.id.tv_8681_feeder_interval_duration;
      TextView tv8681FeederIntervalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tv8681FeederIntervalDuration == null) {
        break missingId;
      }

      id = R.id.cv_8681_feeder_timing;
      CardView cv8681FeederTiming = ViewBindings.findChildViewById(rootView, id);
      if (cv8681FeederTiming == null) {
        break missingId;
      }

      id = R.id.swb_8681_feeder_timing;
      SwitchButton swb8681FeederTiming = ViewBindings.findChildViewById(rootView, id);
      if (swb8681FeederTiming == null) {
        break missingId;
      }

      id = R.id.tv_8681_feeder_timing_count;
      TextView tv8681FeederTimingCount = ViewBindings.findChildViewById(rootView, id);
      if (tv8681FeederTimingCount == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeeded; the cast requires rootView itself to be a
      // LinearLayout.
      return new FragmentDevice8681FeederBinding((LinearLayout) rootView, swb8681FeederLackOfFeedReminderSwitch, tv8681FeederChangePeriod, rg8681FeederTimeMode, rb8681FeederTimeMode1, rb8681FeederTimeMode2, cv8681FeederInterval, swb8681FeederInterval, tv8681FeederIntervalTime, tv8681FeederIntervalFre, tv8681FeederIntervalDuration, cv8681FeederTiming, swb8681FeederTiming, tv8681FeederTimingCount);
    }
    // Converts the failed int id into its full resource name for the message; only the first
    // missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
