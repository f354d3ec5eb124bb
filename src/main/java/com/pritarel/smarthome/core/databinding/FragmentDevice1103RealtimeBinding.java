/*
 * Inflates or binds fragment_device_1103_realtime and exposes ten of its views. They are a
 * TouchHighProgress widget from the core view package, title, reset, accumulated-high and hit-time
 * texts, and back, online, battery, accumulated-count and single-count images. inflate hands the
 * new root to bind. bind checks the ids in a fixed order and throws on the first missing one, so
 * every field of a returned instance refers to a real view. One instance serves one inflated tree
 * for its lifetime.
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
import com.pritarel.smarthome.core.view.TouchHighProgress;

/**
 * Views of fragment_device_1103_realtime, rooted at a LinearLayout.
 */
public final class FragmentDevice1103RealtimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * TouchHighProgress is a custom view from com.pritarel.smarthome.core.view; the layout element
   * must be that class or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final TouchHighProgress thp1103Realtime;

  @NonNull
  public final TextView tvTitle1103Realtime;

  /**
   * The four status images are typed ImageView, so callers can set drawables on them directly
   * without a cast.
   */
  @NonNull
  public final ImageView ivOnline1103Realtime;

  @NonNull
  public final ImageView ivBattery1103Realtime;

  @NonNull
  public final ImageView ivAccCounts1103Realtime;

  @NonNull
  public final ImageView ivSingleCount1103Realtime;

  @NonNull
  public final TextView tvReset1103Realtime;

  @NonNull
  public final TextView tvAccHigh1103Realtime;

  @NonNull
  public final TextView tvHitTime1103Realtime;

  @NonNull
  public final ImageView ivBack1103Realtime;

  /**
   * Private, so every instance comes from bind with all eleven references already checked
   * non-null; the parameter order follows bind's lookup order.
   */
  private FragmentDevice1103RealtimeBinding(@NonNull LinearLayout rootView, @NonNull TouchHighProgress thp1103Realtime, @NonNull TextView tvTitle1103Realtime, @NonNull ImageView ivOnline1103Realtime, @NonNull ImageView ivBattery1103Realtime, @NonNull ImageView ivAccCounts1103Realtime, @NonNull ImageView ivSingleCount1103Realtime, @NonNull TextView tvReset1103Realtime, @NonNull TextView tvAccHigh1103Realtime, @NonNull TextView tvHitTime1103Realtime, @NonNull ImageView ivBack1103Realtime) {
    this.rootView = rootView;
    this.thp1103Realtime = thp1103Realtime;
    this.tvTitle1103Realtime = tvTitle1103Realtime;
    this.ivOnline1103Realtime = ivOnline1103Realtime;
    this.ivBattery1103Realtime = ivBattery1103Realtime;
    this.ivAccCounts1103Realtime = ivAccCounts1103Realtime;
    this.ivSingleCount1103Realtime = ivSingleCount1103Realtime;
    this.tvReset1103Realtime = tvReset1103Realtime;
    this.tvAccHigh1103Realtime = tvAccHigh1103Realtime;
    this.tvHitTime1103Realtime = tvHitTime1103Realtime;
    this.ivBack1103Realtime = ivBack1103Realtime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice1103RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container-derived layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice1103RealtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own root, which bind expects; when
    // attachToParent is true, addView attaches it afterwards and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_device_1103_realtime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice1103RealtimeBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early on the first null lookup, leaving id at that view's id. If
    // thp_1103_realtime is absent, nothing after it is searched and the message names
    // thp_1103_realtime.
    missingId: {
      id = R.id.thp_1103_realtime;
      TouchHighProgress thp1103Realtime = ViewBindings.findChildViewById(rootView, id);
      if (thp1103Realtime == null) {
        break missingId;
      }

      id = R.id.tv_title_1103_realtime;
      TextView tvTitle1103Realtime = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1103Realtime == null) {
        break missingId;
      }

      id = R.id.iv_online_1103_realtime;
      ImageView ivOnline1103Realtime = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline1103Realtime == null) {
        break missingId;
      }

      id = R.id.iv_battery_1103_realtime;
      ImageView ivBattery1103Realtime = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery1103Realtime == null) {
        break missingId;
      }

      id = R.id.iv_acc_counts_1103_realtime;
      ImageView ivAccCounts1103Realtime = ViewBindings.findChildViewById(rootView, id);
      if (ivAccCounts1103Realtime == null) {
        break missingId;
      }

      id = R.id.iv_single_count_1103_realtime;
      ImageView ivSingleCount1103Realtime = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleCount1103Realtime == null) {
        break missingId;
      }

      id = R.id.tv_reset_1103_realtime;
      TextView tvReset1103Realtime = ViewBindings.findChildViewById(rootView, id);
      if (tvReset1103Realtime == null) {
        break missingId;
      }

      id = R.id.tv_acc_high_1103_realtime;
      TextView tvAccHigh1103Realtime = ViewBindings.findChildViewById(rootView, id);
      if (tvAccHigh1103Realtime == null) {
        break missingId;
      }

      id = R.id.tv_hit_time_1103_realtime;
      TextView tvHitTime1103Realtime = ViewBindings.findChildViewById(rootView, id);
      if (tvHitTime1103Realtime == null) {
        break missingId;
      }

      id = R.id.iv_back_1103_realtime;
      // The back image is looked up last, so it is reported as missing only when every earlier
      // view was found.
      ImageView ivBack1103Realtime = ViewBindings.findChildViewById(rootView, id);
      if (ivBack1103Realtime == null) {
        break missingId;
      }

      // The cast makes bind throw ClassCastException when the root is not a LinearLayout, whatever
      // the children are.
      return new FragmentDevice1103RealtimeBinding((LinearLayout) rootView, thp1103Realtime, tvTitle1103Realtime, ivOnline1103Realtime, ivBattery1103Realtime, ivAccCounts1103Realtime, ivSingleCount1103Realtime, tvReset1103Realtime, tvAccHigh1103Realtime, tvHitTime1103Realtime, ivBack1103Realtime);
    }
    // getResourceName gives the readable name of the failed id; if the id is unknown to rootView's
    // resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
