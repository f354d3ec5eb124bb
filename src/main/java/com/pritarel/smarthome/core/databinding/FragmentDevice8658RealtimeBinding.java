/*
 * Holds typed references to the eight required child views of the fragment_device_8658_realtime
 * layout, including one LineChartView, together with its LinearLayout root. Callers either inflate
 * the layout through an inflate overload, which always ends in bind, or call bind on a view tree
 * they already have. bind looks up every child by id in a fixed order and builds the binding only
 * when all are found, so every public field is non-null afterwards. All fields are final and set
 * once by the private constructor.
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
import com.pritarel.smarthome.core.view.LineChartView;

/**
 * Views of fragment_device_8658_realtime, rooted at a LinearLayout.
 */
public final class FragmentDevice8658RealtimeBinding implements ViewBinding {
  /**
   * The same view bind received, already cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field comes from a successful lookup in bind, which never constructs the binding
   * with a view missing, so callers need no null checks.
   */
  @NonNull
  public final TextView tv8658RealtimeTitle;

  @NonNull
  public final TextView tv8658RealtimeTempInterval;

  @NonNull
  public final TextView tv8658RealtimeTemp;

  @NonNull
  public final ImageView iv8658RealtimeConnectedState;

  @NonNull
  public final TextView tv8658RealtimeSetTemp;

  @NonNull
  public final TextView tv8658RealtimePower;

  @NonNull
  public final ImageView iv8658RealtimeTempSwitch;

  @NonNull
  public final LineChartView lcv8658Realtime;

  /**
   * Private, so the only way to build an instance is bind, which guarantees every argument was
   * found.
   */
  private FragmentDevice8658RealtimeBinding(@NonNull LinearLayout rootView, @NonNull TextView tv8658RealtimeTitle, @NonNull TextView tv8658RealtimeTempInterval, @NonNull TextView tv8658RealtimeTemp, @NonNull ImageView iv8658RealtimeConnectedState, @NonNull TextView tv8658RealtimeSetTemp, @NonNull TextView tv8658RealtimePower, @NonNull ImageView iv8658RealtimeTempSwitch, @NonNull LineChartView lcv8658Realtime) {
    this.rootView = rootView;
    this.tv8658RealtimeTitle = tv8658RealtimeTitle;
    this.tv8658RealtimeTempInterval = tv8658RealtimeTempInterval;
    this.tv8658RealtimeTemp = tv8658RealtimeTemp;
    this.iv8658RealtimeConnectedState = iv8658RealtimeConnectedState;
    this.tv8658RealtimeSetTemp = tv8658RealtimeSetTemp;
    this.tv8658RealtimePower = tv8658RealtimePower;
    this.iv8658RealtimeTempSwitch = iv8658RealtimeTempSwitch;
    this.lcv8658Realtime = lcv8658Realtime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored field itself, not a copy; the view tree stays owned by whoever inflated
    // or supplied it.
    return rootView;
  }

  @NonNull
  public static FragmentDevice8658RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8658RealtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while leaving attachment to the step below.
    View root = inflater.inflate(R.layout.fragment_device_8658_realtime, parent, false);
    // When true, parent must be non-null because addView is called on it directly; the root keeps
    // the layout params generated during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation does not check for the required views; bind does, and throws if any is absent.
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8658RealtimeBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it holds the id of exactly the view that was
    // not found.
    int id;
    // The first null lookup breaks out of this labeled block and skips the constructor, so leaving
    // the block normally only happens when a view is missing. Lookups run in declaration order, so
    // if two views are absent the earlier one is reported.
    missingId: {
      id = R.id.tv_8658_realtime_title;
      // findChildViewById returns a generic view that is assigned straight to the declared type,
      // so a view of another class carrying this id fails with ClassCastException rather than the
      // missing-view error.
      TextView tv8658RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8658RealtimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_8658_realtime_temp_interval;
      TextView tv8658RealtimeTempInterval = ViewBindings.findChildViewById(rootView, id);
      if (tv8658RealtimeTempInterval == null) {
        break missingId;
      }

      id = R.id.tv_8658_realtime_temp;
      TextView tv8658RealtimeTemp = ViewBindings.findChildViewById(rootView, id);
      if (tv8658RealtimeTemp == null) {
        break missingId;
      }

      id = R.id.iv_8658_realtime_connected_state;
      ImageView iv8658RealtimeConnectedState = ViewBindings.findChildViewById(rootView, id);
      if (iv8658RealtimeConnectedState == null) {
        break missingId;
      }

      id = R.id.tv_8658_realtime_set_temp;
      TextView tv8658RealtimeSetTemp = ViewBindings.findChildViewById(rootView, id);
      if (tv8658RealtimeSetTemp == null) {
        break missingId;
      }

      id = R.id.tv_8658_realtime_power;
      TextView tv8658RealtimePower = ViewBindings.findChildViewById(rootView, id);
      if (tv8658RealtimePower == null) {
        break missingId;
      }

      id = R.id.iv_8658_realtime_temp_switch;
      ImageView iv8658RealtimeTempSwitch = ViewBindings.findChildViewById(rootView, id);
      if (iv8658RealtimeTempSwitch == null) {
        break missingId;
      }

      id = R.id.lcv_8658_realtime;
      LineChartView lcv8658Realtime = ViewBindings.findChildViewById(rootView, id);
      if (lcv8658Realtime == null) {
        break missingId;
      }

      // All eight found; the cast requires the layout root itself to be a LinearLayout, otherwise
      // a ClassCastException is thrown here.
      return new FragmentDevice8658RealtimeBinding((LinearLayout) rootView, tv8658RealtimeTitle, tv8658RealtimeTempInterval, tv8658RealtimeTemp, iv8658RealtimeConnectedState, tv8658RealtimeSetTemp, tv8658RealtimePower, iv8658RealtimeTempSwitch, lcv8658Realtime);
    }
    // Converts the numeric id into its full resource name, in the form package:id/entry, so the
    // message names the view; getResourceName throws Resources.NotFoundException for an id these
    // resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with NullPointerException makes a layout that lacks a required view fail at bind
    // time instead of at first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
