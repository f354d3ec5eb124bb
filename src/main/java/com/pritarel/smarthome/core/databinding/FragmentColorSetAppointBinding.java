/*
 * Binds the fragment_color_set_appoint layout, whose root is a LinearLayout, to twenty-five typed,
 * non-null view fields. The inflate overloads inflate the layout, optionally add it to a parent,
 * and hand the root to bind. bind resolves every id in a fixed sequence and stops with an
 * exception at the first one it cannot find. Callers reach the views only through the public final
 * fields, which are set once in the private constructor and never reassigned.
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

import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.R;

/**
 * There is no public constructor, so bind is the only way an instance is made, and it only builds
 * one after all twenty-five lookups succeed.
 */
public final class FragmentColorSetAppointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four ColorSeekView fields are typed to that class because bind's generic findChildViewById
   * call casts each found view to the declared local type. If the view under that id is of another
   * class, a ClassCastException is raised instead of the missing-view exception.
   */
  @NonNull
  public final ColorSeekView csvColorSetAppointB;

  @NonNull
  public final ColorSeekView csvColorSetAppointBrightness;

  @NonNull
  public final ColorSeekView csvColorSetAppointG;

  @NonNull
  public final ColorSeekView csvColorSetAppointR;

  /**
   * Holds whichever FrameLayout carries the fl_8621c_channel_r id; it is looked up like every
   * other field and must be present for bind to succeed.
   */
  @NonNull
  public final FrameLayout fl8621cChannelR;

  @NonNull
  public final FrameLayout flColorSetAppointB;

  @NonNull
  public final FrameLayout flColorSetAppointBrightness;

  @NonNull
  public final FrameLayout flColorSetAppointG;

  @NonNull
  public final ImageView ivColorSetAppointsBack;

  /**
   * llColorSetAppointLightMode is a LinearLayout, unlike the RelativeLayout rows below it.
   * Changing its XML tag to another class without regenerating this binding would make the
   * lookup's cast fail.
   */
  @NonNull
  public final LinearLayout llColorSetAppointLightMode;

  @NonNull
  public final RelativeLayout rlColorSetAppointEndTime;

  @NonNull
  public final RelativeLayout rlColorSetAppointLightMode;

  @NonNull
  public final RelativeLayout rlColorSetAppointOpenTime;

  @NonNull
  public final RelativeLayout rlColorSetAppointRepeatTime;

  /**
   * The TextView fields must each resolve to a TextView or a subclass of it; a view of another
   * class under the same id breaks the cast inside bind.
   */
  @NonNull
  public final TextView tv8621cChannelHint;

  @NonNull
  public final TextView tvColorSetAppointB;

  @NonNull
  public final TextView tvColorSetAppointBrightness;

  @NonNull
  public final TextView tvColorSetAppointEndTime;

  @NonNull
  public final TextView tvColorSetAppointG;

  @NonNull
  public final TextView tvColorSetAppointLightMode;

  @NonNull
  public final TextView tvColorSetAppointOpenTime;

  @NonNull
  public final TextView tvColorSetAppointR;

  @NonNull
  public final TextView tvColorSetAppointRepeatTime;

  /**
   * tvColorSetAppointSave and tvColorSetAppointsDelete are plain TextView references; any click
   * handling has to be attached to them by the caller.
   */
  @NonNull
  public final TextView tvColorSetAppointSave;

  @NonNull
  public final TextView tvColorSetAppointsDelete;

  private FragmentColorSetAppointBinding(@NonNull LinearLayout rootView,
      @NonNull ColorSeekView csvColorSetAppointB,
      @NonNull ColorSeekView csvColorSetAppointBrightness,
      @NonNull ColorSeekView csvColorSetAppointG, @NonNull ColorSeekView csvColorSetAppointR,
      @NonNull FrameLayout fl8621cChannelR, @NonNull FrameLayout flColorSetAppointB,
      @NonNull FrameLayout flColorSetAppointBrightness, @NonNull FrameLayout flColorSetAppointG,
      @NonNull ImageView ivColorSetAppointsBack, @NonNull LinearLayout llColorSetAppointLightMode,
      @NonNull RelativeLayout rlColorSetAppointEndTime,
      @NonNull RelativeLayout rlColorSetAppointLightMode,
      @NonNull RelativeLayout rlColorSetAppointOpenTime,
      @NonNull RelativeLayout rlColorSetAppointRepeatTime, @NonNull TextView tv8621cChannelHint,
      @NonNull TextView tvColorSetAppointB, @NonNull TextView tvColorSetAppointBrightness,
      @NonNull TextView tvColorSetAppointEndTime, @NonNull TextView tvColorSetAppointG,
      @NonNull TextView tvColorSetAppointLightMode, @NonNull TextView tvColorSetAppointOpenTime,
      @NonNull TextView tvColorSetAppointR, @NonNull TextView tvColorSetAppointRepeatTime,
      @NonNull TextView tvColorSetAppointSave, @NonNull TextView tvColorSetAppointsDelete) {
    // Stores the views found by bind exactly as passed; nothing here validates them, because bind
    // has already rejected every null.
    this.rootView = rootView;
    this.csvColorSetAppointB = csvColorSetAppointB;
    this.csvColorSetAppointBrightness = csvColorSetAppointBrightness;
    this.csvColorSetAppointG = csvColorSetAppointG;
    this.csvColorSetAppointR = csvColorSetAppointR;
    this.fl8621cChannelR = fl8621cChannelR;
    this.flColorSetAppointB = flColorSetAppointB;
    this.flColorSetAppointBrightness = flColorSetAppointBrightness;
    this.flColorSetAppointG = flColorSetAppointG;
    this.ivColorSetAppointsBack = ivColorSetAppointsBack;
    this.llColorSetAppointLightMode = llColorSetAppointLightMode;
    this.rlColorSetAppointEndTime = rlColorSetAppointEndTime;
    this.rlColorSetAppointLightMode = rlColorSetAppointLightMode;
    this.rlColorSetAppointOpenTime = rlColorSetAppointOpenTime;
    this.rlColorSetAppointRepeatTime = rlColorSetAppointRepeatTime;
    this.tv8621cChannelHint = tv8621cChannelHint;
    this.tvColorSetAppointB = tvColorSetAppointB;
    this.tvColorSetAppointBrightness = tvColorSetAppointBrightness;
    this.tvColorSetAppointEndTime = tvColorSetAppointEndTime;
    this.tvColorSetAppointG = tvColorSetAppointG;
    this.tvColorSetAppointLightMode = tvColorSetAppointLightMode;
    this.tvColorSetAppointOpenTime = tvColorSetAppointOpenTime;
    this.tvColorSetAppointR = tvColorSetAppointR;
    this.tvColorSetAppointRepeatTime = tvColorSetAppointRepeatTime;
    this.tvColorSetAppointSave = tvColorSetAppointSave;
    this.tvColorSetAppointsDelete = tvColorSetAppointsDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root given to bind, never the parent, even when inflate attached
    // the root to one.
    return rootView;
  }

  @NonNull
  public static FragmentColorSetAppointBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root is returned unattached and without
    // parent-generated LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColorSetAppointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Attachment is
    // left to addView, so the returned root is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_color_set_appoint, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColorSetAppointBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block runs the lookups in a fixed sequence; a break leaves id at the id that
    // failed, and the code after the block turns it into the exception.
    missingId: {
      id = R.id.csv_color_set_appoint_b;
      // findChildViewById searches the views below rootView and returns null when the id is
      // absent, which is the only case that breaks out here.
      ColorSeekView csvColorSetAppointB = ViewBindings.findChildViewById(rootView, id);
      if (csvColorSetAppointB == null) {
        break missingId;
      }

      id = R.id.csv_color_set_appoint_brightness;
      ColorSeekView csvColorSetAppointBrightness = ViewBindings.findChildViewById(rootView, id);
      if (csvColorSetAppointBrightness == null) {
        break missingId;
      }

      id = R.id.csv_color_set_appoint_g;
      ColorSeekView csvColorSetAppointG = ViewBindings.findChildViewById(rootView, id);
      if (csvColorSetAppointG == null) {
        break missingId;
      }

      id = R.id.csv_color_set_appoint_r;
      ColorSeekView csvColorSetAppointR = ViewBindings.findChildViewById(rootView, id);
      if (csvColorSetAppointR == null) {
        break missingId;
      }

      // Each step overwrites id before its lookup, so on a miss id always names the step that
      // failed, never an earlier one that succeeded.
      id = R.id.fl_8621c_channel_r;
      FrameLayout fl8621cChannelR = ViewBindings.findChildViewById(rootView, id);
      if (fl8621cChannelR == null) {
        break missingId;
      }

      id = R.id.fl_color_set_appoint_b;
      FrameLayout flColorSetAppointB = ViewBindings.findChildViewById(rootView, id);
      if (flColorSetAppointB == null) {
        break missingId;
      }

      id = R.id.fl_color_set_appoint_brightness;
      FrameLayout flColorSetAppointBrightness = ViewBindings.findChildViewById(rootView, id);
      if (flColorSetAppointBrightness == null) {
        break missingId;
      }

      id = R.id.fl_color_set_appoint_g;
      FrameLayout flColorSetAppointG = ViewBindings.findChildViewById(rootView, id);
      if (flColorSetAppointG == null) {
        break missingId;
      }

      id = R.id.iv_color_set_appoints_back;
      ImageView ivColorSetAppointsBack = ViewBindings.findChildViewById(rootView, id);
      if (ivColorSetAppointsBack == null) {
        break missingId;
      }

      // The lookup order decides which id is reported. If both ll_color_set_appoint_light_mode and
      // tv_color_set_appoint_save are missing, only the former appears in the message, because
      // lookups stop at it.
      id = R.id.ll_color_set_appoint_light_mode;
      LinearLayout llColorSetAppointLightMode = ViewBindings.findChildViewById(rootView, id);
      if (llColorSetAppointLightMode == null) {
        break missingId;
      }

      id = R.id.rl_color_set_appoint_end_time;
      RelativeLayout rlColorSetAppointEndTime = ViewBindings.findChildViewById(rootView, id);
      if (rlColorSetAppointEndTime == null) {
        break missingId;
      }

      id = R.id.rl_color_set_appoint_light_mode;
      RelativeLayout rlColorSetAppointLightMode = ViewBindings.findChildViewById(rootView, id);
      if (rlColorSetAppointLightMode == null) {
        break missingId;
      }

      id = R.id.rl_color_set_appoint_open_time;
      RelativeLayout rlColorSetAppointOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (rlColorSetAppointOpenTime == null) {
        break missingId;
      }

      id = R.id.rl_color_set_appoint_repeat_time;
      RelativeLayout rlColorSetAppointRepeatTime = ViewBindings.findChildViewById(rootView, id);
      if (rlColorSetAppointRepeatTime == null) {
        break missingId;
      }

      id = R.id.tv_8621c_channel_hint;
      TextView tv8621cChannelHint = ViewBindings.findChildViewById(rootView, id);
      if (tv8621cChannelHint == null) {
        break missingId;
      }

      id = R.id.tv_color_set_appoint_b;
      TextView tvColorSetAppointB = ViewBindings.findChildViewById(rootView, id);
      if (tvColorSetAppointB == null) {
        break missingId;
      }

      id = R.id.tv_color_set_appoint_brightness;
      TextView tvColorSetAppointBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tvColorSetAppointBrightness == null) {
        break missingId;
      }

      id = R.id.tv_color_set_appoint_end_time;
      TextView tvColorSetAppointEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvColorSetAppointEndTime == null) {
        break missingId;
      }

      id = R.id.tv_color_set_appoint_g;
      TextView tvColorSetAppointG = ViewBindings.findChildViewById(rootView, id);
      if (tvColorSetAppointG == null) {
        break missingId;
      }

      id = R.id.tv_color_set_appoint_light_mode;
      TextView tvColorSetAppointLightMode = ViewBindings.findChildViewById(rootView, id);
      if (tvColorSetAppointLightMode == null) {
        break missingId;
      }

      id = R.id.tv_color_set_appoint_open_time;
      TextView tvColorSetAppointOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvColorSetAppointOpenTime == null) {
        break missingId;
      }

      id = R.id.tv_color_set_appoint_r;
      TextView tvColorSetAppointR = ViewBindings.findChildViewById(rootView, id);
      if (tvColorSetAppointR == null) {
        break missingId;
      }

      id = R.id.tv_color_set_appoint_repeat_time;
      TextView tvColorSetAppointRepeatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvColorSetAppointRepeatTime == null) {
        break missingId;
      }

      id = R.id.tv_color_set_appoint_save;
      TextView tvColorSetAppointSave = ViewBindings.findChildViewById(rootView, id);
      if (tvColorSetAppointSave == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all twenty-five views were found and the
      // constructor can be called.
      id = R.id.tv_color_set_appoints_delete;
      TextView tvColorSetAppointsDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvColorSetAppointsDelete == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root class throws
      // ClassCastException here, after all child lookups have passed.
      return new FragmentColorSetAppointBinding((LinearLayout) rootView, csvColorSetAppointB,
          csvColorSetAppointBrightness, csvColorSetAppointG, csvColorSetAppointR,
          fl8621cChannelR, flColorSetAppointB, flColorSetAppointBrightness, flColorSetAppointG,
          ivColorSetAppointsBack, llColorSetAppointLightMode, rlColorSetAppointEndTime,
          rlColorSetAppointLightMode, rlColorSetAppointOpenTime, rlColorSetAppointRepeatTime,
          tv8621cChannelHint, tvColorSetAppointB, tvColorSetAppointBrightness,
          tvColorSetAppointEndTime, tvColorSetAppointG, tvColorSetAppointLightMode,
          tvColorSetAppointOpenTime, tvColorSetAppointR, tvColorSetAppointRepeatTime,
          tvColorSetAppointSave, tvColorSetAppointsDelete);
    }
    // getResourceName returns a name of the form package:type/entry, such as
    // package:id/tv_color_set_appoint_r, which is concatenated into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
