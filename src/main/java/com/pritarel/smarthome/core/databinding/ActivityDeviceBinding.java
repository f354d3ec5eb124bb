/*
 * Wraps the inflated activity_device layout and holds direct references to its device frame, its
 * top frame and a three-tab bottom bar (realtime, record, setting), where each tab is a container,
 * an icon and a label. Callers get an instance from inflate, which inflates the layout and hands
 * the tree to bind, or call bind themselves on a tree that is already inflated. bind resolves each
 * required view once, in a fixed order, and stops at the first ID it cannot find, so every public
 * field is non-null once an instance exists.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class ActivityDeviceBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; the same object is also exposed as flTopLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDevice;

  @NonNull
  public final FrameLayout flTopLayout;

  /**
   * The realtime, record and setting tabs each contribute one icon, one RelativeLayout container
   * and one label, and each of these views is looked up by its own ID.
   */
  @NonNull
  public final ImageView ivDeviceBottomBarRealtime;

  @NonNull
  public final ImageView ivDeviceBottomBarRecord;

  @NonNull
  public final ImageView ivDeviceBottomBarSetting;

  @NonNull
  public final LinearLayout llDeviceBottomBar;

  @NonNull
  public final RelativeLayout rlDeviceBottomBarRealtime;

  @NonNull
  public final RelativeLayout rlDeviceBottomBarRecord;

  @NonNull
  public final RelativeLayout rlDeviceBottomBarSetting;

  @NonNull
  public final TextView tvDeviceBottomBarRealtime;

  @NonNull
  public final TextView tvDeviceBottomBarRecord;

  @NonNull
  public final TextView tvDeviceBottomBarSetting;

  /**
   * Private, so instances come only from bind, which passes a view it actually found for every
   * argument.
   */
  private ActivityDeviceBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flDevice,
      @NonNull FrameLayout flTopLayout, @NonNull ImageView ivDeviceBottomBarRealtime,
      @NonNull ImageView ivDeviceBottomBarRecord, @NonNull ImageView ivDeviceBottomBarSetting,
      @NonNull LinearLayout llDeviceBottomBar, @NonNull RelativeLayout rlDeviceBottomBarRealtime,
      @NonNull RelativeLayout rlDeviceBottomBarRecord,
      @NonNull RelativeLayout rlDeviceBottomBarSetting, @NonNull TextView tvDeviceBottomBarRealtime,
      @NonNull TextView tvDeviceBottomBarRecord, @NonNull TextView tvDeviceBottomBarSetting) {
    this.rootView = rootView;
    this.flDevice = flDevice;
    this.flTopLayout = flTopLayout;
    this.ivDeviceBottomBarRealtime = ivDeviceBottomBarRealtime;
    this.ivDeviceBottomBarRecord = ivDeviceBottomBarRecord;
    this.ivDeviceBottomBarSetting = ivDeviceBottomBarSetting;
    this.llDeviceBottomBar = llDeviceBottomBar;
    this.rlDeviceBottomBarRealtime = rlDeviceBottomBarRealtime;
    this.rlDeviceBottomBarRecord = rlDeviceBottomBarRecord;
    this.rlDeviceBottomBarSetting = rlDeviceBottomBarSetting;
    this.tvDeviceBottomBarRealtime = tvDeviceBottomBarRealtime;
    this.tvDeviceBottomBarRecord = tvDeviceBottomBarRecord;
    this.tvDeviceBottomBarSetting = tvDeviceBottomBarSetting;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent until it is added
   * somewhere.
   */
  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so parent only supplies layout params; attaching
    // happens in the next step, and bind sees the same tree either way.
    View root = inflater.inflate(R.layout.activity_device, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each break below skips the return and falls through to the throw after this block, with id
    // still holding the ID that failed.
    missingId: {
      id = R.id.fl_device;
      FrameLayout flDevice = ViewBindings.findChildViewById(rootView, id);
      if (flDevice == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below the root, so the root cannot be found
      // by its own ID and is cast instead; a root that is not a FrameLayout makes this throw
      // ClassCastException.
      FrameLayout flTopLayout = (FrameLayout) rootView;

      id = R.id.iv_device_bottom_bar_realtime;
      ImageView ivDeviceBottomBarRealtime = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceBottomBarRealtime == null) {
        break missingId;
      }

      id = R.id.iv_device_bottom_bar_record;
      ImageView ivDeviceBottomBarRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceBottomBarRecord == null) {
        break missingId;
      }

      id = R.id.iv_device_bottom_bar_setting;
      ImageView ivDeviceBottomBarSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceBottomBarSetting == null) {
        break missingId;
      }

      id = R.id.ll_device_bottom_bar;
      LinearLayout llDeviceBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceBottomBar == null) {
        break missingId;
      }

      id = R.id.rl_device_bottom_bar_realtime;
      RelativeLayout rlDeviceBottomBarRealtime = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceBottomBarRealtime == null) {
        break missingId;
      }

      id = R.id.rl_device_bottom_bar_record;
      RelativeLayout rlDeviceBottomBarRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceBottomBarRecord == null) {
        break missingId;
      }

      id = R.id.rl_device_bottom_bar_setting;
      RelativeLayout rlDeviceBottomBarSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceBottomBarSetting == null) {
        break missingId;
      }

      id = R.id.tv_device_bottom_bar_realtime;
      TextView tvDeviceBottomBarRealtime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceBottomBarRealtime == null) {
        break missingId;
      }

      id = R.id.tv_device_bottom_bar_record;
      TextView tvDeviceBottomBarRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceBottomBarRecord == null) {
        break missingId;
      }

      id = R.id.tv_device_bottom_bar_setting;
      TextView tvDeviceBottomBarSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceBottomBarSetting == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, so no argument here can be null.
      return new ActivityDeviceBinding((FrameLayout) rootView, flDevice, flTopLayout,
          ivDeviceBottomBarRealtime, ivDeviceBottomBarRecord, ivDeviceBottomBarSetting,
          llDeviceBottomBar, rlDeviceBottomBarRealtime, rlDeviceBottomBarRecord,
          rlDeviceBottomBarSetting, tvDeviceBottomBarRealtime, tvDeviceBottomBarRecord,
          tvDeviceBottomBarSetting);
    }
    // Example: if iv_device_bottom_bar_record is absent, the fl_device and realtime icon lookups
    // succeed, id stays at R.id.iv_device_bottom_bar_record, and the name read here ends in
    // id/iv_device_bottom_bar_record.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view therefore fails during binding, not later when a field
    // is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
