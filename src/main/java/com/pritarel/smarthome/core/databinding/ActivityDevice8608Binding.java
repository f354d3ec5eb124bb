/*
 * Wraps the activity_device_8608 layout: under a FrameLayout root sit a FrameLayout, a
 * LinearLayout, three RelativeLayouts, three ImageViews and three TextViews, all exposed as public
 * fields. inflate builds the tree and hands its root to bind. bind finds each descendant in
 * declaration order and throws, naming the first one absent. flTopLayout is never searched for;
 * bind reuses the root for it, so flTopLayout and getRoot return the same object.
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

/**
 * Instances come only from bind, so all twelve public fields are non-null and refer to views in
 * one tree.
 */
public final class ActivityDevice8608Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDevice;

  /**
   * Holds the same object as rootView, because bind assigns the root here rather than searching
   * for it.
   */
  @NonNull
  public final FrameLayout flTopLayout;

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
   * rootView and flTopLayout arrive as the same FrameLayout from bind. The constructor stores
   * every argument without checks and relies on bind's null tests.
   */
  private ActivityDevice8608Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout flDevice,
      @NonNull FrameLayout flTopLayout, @NonNull ImageView ivDeviceBottomBarRealtime,
      @NonNull ImageView ivDeviceBottomBarRecord, @NonNull ImageView ivDeviceBottomBarSetting,
      @NonNull LinearLayout llDeviceBottomBar, @NonNull RelativeLayout rlDeviceBottomBarRealtime,
      @NonNull RelativeLayout rlDeviceBottomBarRecord,
      @NonNull RelativeLayout rlDeviceBottomBarSetting,
      @NonNull TextView tvDeviceBottomBarRealtime, @NonNull TextView tvDeviceBottomBarRecord,
      @NonNull TextView tvDeviceBottomBarSetting) {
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

  @NonNull
  public static ActivityDevice8608Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevice8608Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is withheld from the inflater so that it returns the new root, not parent.
    // Here parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_device_8608, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevice8608Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup jumps past the return with id holding the id just tried. For example, a
    // layout lacking both the record icon and the setting label reports
    // iv_device_bottom_bar_record, the earlier of the two.
    missingId: {
      id = R.id.fl_device;
      // If the root is not a ViewGroup, findChildViewById returns null and fl_device is reported
      // before the cast for flTopLayout is reached.
      FrameLayout flDevice = ViewBindings.findChildViewById(rootView, id);
      if (flDevice == null) {
        break missingId;
      }

      // There is no lookup here because findChildViewById searches only below the root, so the
      // root itself fills this field. This cast throws ClassCastException if the root is not a
      // FrameLayout.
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

      // Reached only after all eleven lookups succeed; the root is passed twice, once as rootView
      // and once as flTopLayout.
      return new ActivityDevice8608Binding((FrameLayout) rootView, flDevice, flTopLayout,
          ivDeviceBottomBarRealtime, ivDeviceBottomBarRecord, ivDeviceBottomBarSetting,
          llDeviceBottomBar, rlDeviceBottomBarRealtime, rlDeviceBottomBarRecord,
          rlDeviceBottomBarSetting, tvDeviceBottomBarRealtime, tvDeviceBottomBarRecord,
          tvDeviceBottomBarSetting);
    }
    // getResourceName gives id, the last one tried, in its full package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
