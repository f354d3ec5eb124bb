/*
 * Makes the feeder page's view tree usable through typed fields. inflate creates the tree from its
 * layout resource and then always calls bind, and bind alone constructs instances. bind searches
 * under the root, in this order, for a TabLayout, a RadioGroup and two RadioButtons, two
 * CardViews, two SwitchButtons, a nested LinearLayout and four TextViews, and stops at the first
 * id it cannot find. The root must itself be a LinearLayout, which a cast checks only after all
 * lookups succeed.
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

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.R;

/**
 * Holds the views of fragment_device_8686_feeder; bind finds them all once.
 */
public final class FragmentDevice8686FeederBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * First in bind's lookup order, so its absence is reported ahead of any other missing view.
   */
  @NonNull
  public final TabLayout tb8686Record;

  @NonNull
  public final RadioGroup rg8686FeederTimeMode;

  @NonNull
  public final RadioButton rb8686FeederTimeMode1;

  @NonNull
  public final RadioButton rb8686FeederTimeMode2;

  @NonNull
  public final CardView cv8686FeederInterval;

  @NonNull
  public final CardView cv8686FeederTiming;

  @NonNull
  public final SwitchButton swb8686FeederInterval;

  @NonNull
  public final SwitchButton swb8686FeederTiming;

  /**
   * A LinearLayout inside the tree, distinct from rootView even though both share the type: the
   * root is obtained by cast and this one by id.
   */
  @NonNull
  public final LinearLayout ll8686FeederTiming;

  @NonNull
  public final TextView tv8686FeederIntervalTime;

  @NonNull
  public final TextView tv8686FeederIntervalFre;

  @NonNull
  public final TextView tv8686FeederIntervalDuration;

  @NonNull
  public final TextView tv8686FeederTimingCount;

  /**
   * Each argument comes from a successful lookup in bind, which is the only caller, so no field is
   * ever null.
   */
  private FragmentDevice8686FeederBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tb8686Record,
      @NonNull RadioGroup rg8686FeederTimeMode,
      @NonNull RadioButton rb8686FeederTimeMode1,
      @NonNull RadioButton rb8686FeederTimeMode2,
      @NonNull CardView cv8686FeederInterval,
      @NonNull CardView cv8686FeederTiming,
      @NonNull SwitchButton swb8686FeederInterval,
      @NonNull SwitchButton swb8686FeederTiming,
      @NonNull LinearLayout ll8686FeederTiming,
      @NonNull TextView tv8686FeederIntervalTime,
      @NonNull TextView tv8686FeederIntervalFre,
      @NonNull TextView tv8686FeederIntervalDuration,
      @NonNull TextView tv8686FeederTimingCount) {
    this.rootView = rootView;
    this.tb8686Record = tb8686Record;
    this.rg8686FeederTimeMode = rg8686FeederTimeMode;
    this.rb8686FeederTimeMode1 = rb8686FeederTimeMode1;
    this.rb8686FeederTimeMode2 = rb8686FeederTimeMode2;
    this.cv8686FeederInterval = cv8686FeederInterval;
    this.cv8686FeederTiming = cv8686FeederTiming;
    this.swb8686FeederInterval = swb8686FeederInterval;
    this.swb8686FeederTiming = swb8686FeederTiming;
    this.ll8686FeederTiming = ll8686FeederTiming;
    this.tv8686FeederIntervalTime = tv8686FeederIntervalTime;
    this.tv8686FeederIntervalFre = tv8686FeederIntervalFre;
    this.tv8686FeederIntervalDuration = tv8686FeederIntervalDuration;
    this.tv8686FeederTimingCount = tv8686FeederTimingCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8686FeederBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the null parent is never dereferenced
    // on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8686FeederBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's root, which bind needs; handing parent to
    // the inflater still lets it build matching layout params.
    View root = inflater.inflate(R.layout.fragment_device_8686_feeder, parent, false);
    // Attaching here needs a non-null parent. bind then runs on the already attached root, so a
    // lookup failure leaves the view inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8686FeederBinding bind(@NonNull View rootView) {
    int id;
    // The label lets every failed lookup leave the block with one break, sharing a single throw
    // that reads the current id.
    missingId: {
      id = R.id.tb_8686_record;
      // Searches the views below rootView. A match of the wrong class throws ClassCastException at
      // this assignment, not the NullPointerException below.
      TabLayout tb8686Record = ViewBindings.findChildViewById(rootView, id);
      if (tb8686Record == null) {
        break missingId;
      }

      id = R.id.rg_8686_feeder_time_mode;
      RadioGroup rg8686FeederTimeMode = ViewBindings.findChildViewById(rootView, id);
      if (rg8686FeederTimeMode == null) {
        break missingId;
      }

      id = R.id.rb_8686_feeder_time_mode1;
      RadioButton rb8686FeederTimeMode1 = ViewBindings.findChildViewById(rootView, id);
      if (rb8686FeederTimeMode1 == null) {
        break missingId;
      }

      id = R.id.rb_8686_feeder_time_mode2;
      RadioButton rb8686FeederTimeMode2 = ViewBindings.findChildViewById(rootView, id);
      if (rb8686FeederTimeMode2 == null) {
        break missingId;
      }

      id = R.id.cv_8686_feeder_interval;
      CardView cv8686FeederInterval = ViewBindings.findChildViewById(rootView, id);
      if (cv8686FeederInterval == null) {
        break missingId;
      }

      id = R.id.cv_8686_feeder_timing;
      CardView cv8686FeederTiming = ViewBindings.findChildViewById(rootView, id);
      if (cv8686FeederTiming == null) {
        break missingId;
      }

      id = R.id.swb_8686_feeder_interval;
      SwitchButton swb8686FeederInterval = ViewBindings.findChildViewById(rootView, id);
      if (swb8686FeederInterval == null) {
        break missingId;
      }

      id = R.id.swb_8686_feeder_timing;
      SwitchButton swb8686FeederTiming = ViewBindings.findChildViewById(rootView, id);
      if (swb8686FeederTiming == null) {
        break missingId;
      }

      // Ninth lookup; if it fails, the message names ll_8686_feeder_timing even when later
      // TextViews are missing too.
      id = R.id.ll_8686_feeder_timing;
      LinearLayout ll8686FeederTiming = ViewBindings.findChildViewById(rootView, id);
      if (ll8686FeederTiming == null) {
        break missingId;
      }

      id = R.id.tv_8686_feeder_interval_time;
      TextView tv8686FeederIntervalTime = ViewBindings.findChildViewById(rootView, id);
      if (tv8686FeederIntervalTime == null) {
        break missingId;
      }

      id = R.id.tv_8686_feeder_interval_fre;
      TextView tv8686FeederIntervalFre = ViewBindings.findChildViewById(rootView, id);
      if (tv8686FeederIntervalFre == null) {
        break missingId;
      }

      id = R.id.tv_8686_feeder_interval_duration;
      TextView tv8686FeederIntervalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tv8686FeederIntervalDuration == null) {
        break missingId;
      }

      id = R.id.tv_8686_feeder_timing_count;
      TextView tv8686FeederTimingCount = ViewBindings.findChildViewById(rootView, id);
      if (tv8686FeederTimingCount == null) {
        break missingId;
      }

      // Built only after all thirteen views exist; the root cast is the last check and throws
      // ClassCastException for a root that is not a LinearLayout.
      return new FragmentDevice8686FeederBinding((LinearLayout) rootView, tb8686Record, rg8686FeederTimeMode, rb8686FeederTimeMode1, rb8686FeederTimeMode2, cv8686FeederInterval, cv8686FeederTiming, swb8686FeederInterval, swb8686FeederTiming, ll8686FeederTiming, tv8686FeederIntervalTime, tv8686FeederIntervalFre, tv8686FeederIntervalDuration, tv8686FeederTimingCount);
    }
    // Turns the numeric id back into its resource name for the message; an id unknown to these
    // resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
