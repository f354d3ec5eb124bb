/*
 * Binds the fragment_device_8659_realtime layout: eight required child views, including a
 * SemicircleProgressBarView, plus the LinearLayout root. Both inflate overloads inflate the layout
 * and hand the result to bind, which is also usable on an existing tree. bind resolves each id in
 * a fixed order and constructs the binding only when every view exists, otherwise it throws naming
 * the first missing one. Once built, the instance is immutable and every public field is non-null.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SemicircleProgressBarView;

/**
 * Views of fragment_device_8659_realtime, rooted at a LinearLayout.
 */
public final class FragmentDevice8659RealtimeBinding implements ViewBinding {
  /**
   * The view bind was given, cast to LinearLayout; getRoot returns this same reference.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null for the binding's whole life, because bind only constructs after all lookups succeed.
   */
  @NonNull
  public final TextView tv8659RealtimeTitle;

  @NonNull
  public final TextView tv8659RealtimeTempInterval;

  @NonNull
  public final ImageView iv8659RealtimeConnectedState;

  /**
   * Typed as the project's SemicircleProgressBarView, so the view with this id must be of that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final SemicircleProgressBarView spbv8659RealtimeTempRange;

  @NonNull
  public final TextView tv8659RealtimeCurTemp;

  @NonNull
  public final TextView tv8659RealtimePower;

  @NonNull
  public final TextView tv8659RealtimeSetTemp;

  @NonNull
  public final ImageView iv8659RealtimeTempSwitch;

  /**
   * Only reachable from bind, which supplies arguments it has already checked for null.
   */
  private FragmentDevice8659RealtimeBinding(@NonNull LinearLayout rootView, @NonNull TextView tv8659RealtimeTitle, @NonNull TextView tv8659RealtimeTempInterval, @NonNull ImageView iv8659RealtimeConnectedState, @NonNull SemicircleProgressBarView spbv8659RealtimeTempRange, @NonNull TextView tv8659RealtimeCurTemp, @NonNull TextView tv8659RealtimePower, @NonNull TextView tv8659RealtimeSetTemp, @NonNull ImageView iv8659RealtimeTempSwitch) {
    this.rootView = rootView;
    this.tv8659RealtimeTitle = tv8659RealtimeTitle;
    this.tv8659RealtimeTempInterval = tv8659RealtimeTempInterval;
    this.iv8659RealtimeConnectedState = iv8659RealtimeConnectedState;
    this.spbv8659RealtimeTempRange = spbv8659RealtimeTempRange;
    this.tv8659RealtimeCurTemp = tv8659RealtimeCurTemp;
    this.tv8659RealtimePower = tv8659RealtimePower;
    this.tv8659RealtimeSetTemp = tv8659RealtimeSetTemp;
    this.iv8659RealtimeTempSwitch = iv8659RealtimeTempSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8659RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the inflated root is detached and has no container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8659RealtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent, when given, only supplies layout params, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_device_8659_realtime, parent, false);
    // A true flag with a null parent fails at addView, so parent is required whenever attaching is
    // requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8659RealtimeBinding bind(@NonNull View rootView) {
    // Records the id under lookup so the error path can report which view was missing.
    int id;
    // Any missing view breaks out of this block; the code after it runs only on that failure path.
    // With several views missing, the one looked up first is named.
    missingId: {
      id = R.id.tv_8659_realtime_title;
      TextView tv8659RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8659RealtimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_8659_realtime_temp_interval;
      TextView tv8659RealtimeTempInterval = ViewBindings.findChildViewById(rootView, id);
      if (tv8659RealtimeTempInterval == null) {
        break missingId;
      }

      id = R.id.iv_8659_realtime_connected_state;
      ImageView iv8659RealtimeConnectedState = ViewBindings.findChildViewById(rootView, id);
      if (iv8659RealtimeConnectedState == null) {
        break missingId;
      }

      // findChildViewById's generic result is assigned straight to SemicircleProgressBarView, so a
      // view of another class under this id fails with ClassCastException.
      id = R.id.spbv_8659_realtime_temp_range;
      SemicircleProgressBarView spbv8659RealtimeTempRange = ViewBindings.findChildViewById(rootView, id);
      if (spbv8659RealtimeTempRange == null) {
        break missingId;
      }

      id = R.id.tv_8659_realtime_cur_temp;
      TextView tv8659RealtimeCurTemp = ViewBindings.findChildViewById(rootView, id);
      if (tv8659RealtimeCurTemp == null) {
        break missingId;
      }

      id = R.id.tv_8659_realtime_power;
      TextView tv8659RealtimePower = ViewBindings.findChildViewById(rootView, id);
      if (tv8659RealtimePower == null) {
        break missingId;
      }

      id = R.id.tv_8659_realtime_set_temp;
      TextView tv8659RealtimeSetTemp = ViewBindings.findChildViewById(rootView, id);
      if (tv8659RealtimeSetTemp == null) {
        break missingId;
      }

      id = R.id.iv_8659_realtime_temp_switch;
      ImageView iv8659RealtimeTempSwitch = ViewBindings.findChildViewById(rootView, id);
      if (iv8659RealtimeTempSwitch == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new FragmentDevice8659RealtimeBinding((LinearLayout) rootView, tv8659RealtimeTitle, tv8659RealtimeTempInterval, iv8659RealtimeConnectedState, spbv8659RealtimeTempRange, tv8659RealtimeCurTemp, tv8659RealtimePower, tv8659RealtimeSetTemp, iv8659RealtimeTempSwitch);
    }
    // The id is turned into its package:id/entry name so the exception message identifies the
    // view, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a layout without a required view fails as soon as it is
    // bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
