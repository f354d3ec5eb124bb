/*
 * Wraps the views of the fragment_8629_set_appoint layout in one object with a typed field for
 * each, so callers can use them without their own id lookups. Callers use one of the two inflate
 * overloads, or call bind on a view they already have. Every path ends in bind, which looks up 22
 * required child views in a fixed order. It returns a new instance only when all 22 are found, and
 * otherwise throws, naming the first id it could not find. The fields are final and set only by
 * the private constructor, so one instance keeps the same views for its whole life.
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
import com.pritarel.smarthome.core.view.MyColorSeekView;

/**
 * Holds a LinearLayout root and 22 child views, each non-null once bind has returned.
 */
public final class Fragment8629SetAppointBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout's top view to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Of the three seek views, brightness and white use ColorSeekView and the warm one uses
   * MyColorSeekView, so each view's type in the layout must match for its lookup to succeed.
   */
  @NonNull
  public final ColorSeekView csv8629SetAppointBrightness;

  @NonNull
  public final MyColorSeekView csv8629SetAppointWarm;

  @NonNull
  public final ColorSeekView csv8629SetAppointWhite;

  /**
   * The three FrameLayouts are looked up by ids separate from the seek views they are named after,
   * and each one must exist on its own.
   */
  @NonNull
  public final FrameLayout fl8629Brightness;

  @NonNull
  public final FrameLayout fl8629Warm;

  @NonNull
  public final FrameLayout fl8629White;

  @NonNull
  public final ImageView ivColorSetAppointsBack;

  @NonNull
  public final LinearLayout llColorSetAppointLightMode;

  /**
   * Four RelativeLayouts for end time, light mode, open time and repeat time, each found by its
   * own id.
   */
  @NonNull
  public final RelativeLayout rlColorSetAppointEndTime;

  @NonNull
  public final RelativeLayout rlColorSetAppointLightMode;

  @NonNull
  public final RelativeLayout rlColorSetAppointOpenTime;

  @NonNull
  public final RelativeLayout rlColorSetAppointRepeatTime;

  /**
   * The four tv8629 text views sit beside the seek views. tv8629SetAppointCct has no matching seek
   * field.
   */
  @NonNull
  public final TextView tv8629SetAppointBrightness;

  @NonNull
  public final TextView tv8629SetAppointCct;

  @NonNull
  public final TextView tv8629SetAppointWarm;

  @NonNull
  public final TextView tv8629SetAppointWhite;

  @NonNull
  public final TextView tvColorSetAppointEndTime;

  @NonNull
  public final TextView tvColorSetAppointLightMode;

  @NonNull
  public final TextView tvColorSetAppointOpenTime;

  @NonNull
  public final TextView tvColorSetAppointRepeatTime;

  @NonNull
  public final TextView tvColorSetAppointSave;

  @NonNull
  public final TextView tvColorSetAppointsDelete;

  /**
   * Private, so bind is the only way in. It checks nothing and relies on bind having already
   * rejected null lookups.
   */
  private Fragment8629SetAppointBinding(@NonNull LinearLayout rootView,
      @NonNull ColorSeekView csv8629SetAppointBrightness,
      @NonNull MyColorSeekView csv8629SetAppointWarm, @NonNull ColorSeekView csv8629SetAppointWhite,
      @NonNull FrameLayout fl8629Brightness, @NonNull FrameLayout fl8629Warm,
      @NonNull FrameLayout fl8629White, @NonNull ImageView ivColorSetAppointsBack,
      @NonNull LinearLayout llColorSetAppointLightMode,
      @NonNull RelativeLayout rlColorSetAppointEndTime,
      @NonNull RelativeLayout rlColorSetAppointLightMode,
      @NonNull RelativeLayout rlColorSetAppointOpenTime,
      @NonNull RelativeLayout rlColorSetAppointRepeatTime,
      @NonNull TextView tv8629SetAppointBrightness, @NonNull TextView tv8629SetAppointCct,
      @NonNull TextView tv8629SetAppointWarm, @NonNull TextView tv8629SetAppointWhite,
      @NonNull TextView tvColorSetAppointEndTime, @NonNull TextView tvColorSetAppointLightMode,
      @NonNull TextView tvColorSetAppointOpenTime, @NonNull TextView tvColorSetAppointRepeatTime,
      @NonNull TextView tvColorSetAppointSave, @NonNull TextView tvColorSetAppointsDelete) {
    this.rootView = rootView;
    this.csv8629SetAppointBrightness = csv8629SetAppointBrightness;
    this.csv8629SetAppointWarm = csv8629SetAppointWarm;
    this.csv8629SetAppointWhite = csv8629SetAppointWhite;
    this.fl8629Brightness = fl8629Brightness;
    this.fl8629Warm = fl8629Warm;
    this.fl8629White = fl8629White;
    this.ivColorSetAppointsBack = ivColorSetAppointsBack;
    this.llColorSetAppointLightMode = llColorSetAppointLightMode;
    this.rlColorSetAppointEndTime = rlColorSetAppointEndTime;
    this.rlColorSetAppointLightMode = rlColorSetAppointLightMode;
    this.rlColorSetAppointOpenTime = rlColorSetAppointOpenTime;
    this.rlColorSetAppointRepeatTime = rlColorSetAppointRepeatTime;
    this.tv8629SetAppointBrightness = tv8629SetAppointBrightness;
    this.tv8629SetAppointCct = tv8629SetAppointCct;
    this.tv8629SetAppointWarm = tv8629SetAppointWarm;
    this.tv8629SetAppointWhite = tv8629SetAppointWhite;
    this.tvColorSetAppointEndTime = tvColorSetAppointEndTime;
    this.tvColorSetAppointLightMode = tvColorSetAppointLightMode;
    this.tvColorSetAppointOpenTime = tvColorSetAppointOpenTime;
    this.tvColorSetAppointRepeatTime = tvColorSetAppointRepeatTime;
    this.tvColorSetAppointSave = tvColorSetAppointSave;
    this.tvColorSetAppointsDelete = tvColorSetAppointsDelete;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated detached and its layout params come
   * from no parent.
   */
  @NonNull
  public static Fragment8629SetAppointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fragment8629SetAppointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below, so both attach paths go
    // through bind in the same way. The parent, when given, is still passed so the root gets
    // matching layout params.
    View root = inflater.inflate(R.layout.fragment_8629_set_appoint, parent, false);
    // Requires a non-null parent when attachToParent is true, because parent.addView would
    // otherwise throw NullPointerException. The root is added before bind runs, so a missing id
    // throws only after the view is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all 22 ids and whose top is a LinearLayout. The lookups
   * run in field order, and the first miss stops the rest.
   */
  @NonNull
  public static Fragment8629SetAppointBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and falls through to the error code below,
    // so that code runs only on a miss.
    missingId: {
      id = R.id.csv_8629_set_appoint_brightness;
      // Searches rootView's descendants for the id and gives null when nothing matches. The
      // generic result is cast at this assignment, so a view of the wrong type throws
      // ClassCastException here, not the missing-id error.
      ColorSeekView csv8629SetAppointBrightness = ViewBindings.findChildViewById(rootView, id);
      if (csv8629SetAppointBrightness == null) {
        break missingId;
      }

      // Because this field is MyColorSeekView, a plain ColorSeekView under this id fails with
      // ClassCastException at this line.
      id = R.id.csv_8629_set_appoint_warm;
      MyColorSeekView csv8629SetAppointWarm = ViewBindings.findChildViewById(rootView, id);
      if (csv8629SetAppointWarm == null) {
        break missingId;
      }

      id = R.id.csv_8629_set_appoint_white;
      ColorSeekView csv8629SetAppointWhite = ViewBindings.findChildViewById(rootView, id);
      if (csv8629SetAppointWhite == null) {
        break missingId;
      }

      id = R.id.fl_8629_brightness;
      FrameLayout fl8629Brightness = ViewBindings.findChildViewById(rootView, id);
      if (fl8629Brightness == null) {
        break missingId;
      }

      id = R.id.fl_8629_warm;
      FrameLayout fl8629Warm = ViewBindings.findChildViewById(rootView, id);
      if (fl8629Warm == null) {
        break missingId;
      }

      id = R.id.fl_8629_white;
      FrameLayout fl8629White = ViewBindings.findChildViewById(rootView, id);
      if (fl8629White == null) {
        break missingId;
      }

      id = R.id.iv_color_set_appoints_back;
      ImageView ivColorSetAppointsBack = ViewBindings.findChildViewById(rootView, id);
      if (ivColorSetAppointsBack == null) {
        break missingId;
      }

      // The light-mode LinearLayout and the light-mode RelativeLayout further down have different
      // ids, and both are required.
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

      id = R.id.tv_8629_set_appoint_brightness;
      TextView tv8629SetAppointBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tv8629SetAppointBrightness == null) {
        break missingId;
      }

      id = R.id.tv_8629_set_appoint_cct;
      TextView tv8629SetAppointCct = ViewBindings.findChildViewById(rootView, id);
      if (tv8629SetAppointCct == null) {
        break missingId;
      }

      id = R.id.tv_8629_set_appoint_warm;
      TextView tv8629SetAppointWarm = ViewBindings.findChildViewById(rootView, id);
      if (tv8629SetAppointWarm == null) {
        break missingId;
      }

      id = R.id.tv_8629_set_appoint_white;
      TextView tv8629SetAppointWhite = ViewBindings.findChildViewById(rootView, id);
      if (tv8629SetAppointWhite == null) {
        break missingId;
      }

      id = R.id.tv_color_set_appoint_end_time;
      TextView tvColorSetAppointEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvColorSetAppointEndTime == null) {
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

      id = R.id.tv_color_set_appoints_delete;
      TextView tvColorSetAppointsDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvColorSetAppointsDelete == null) {
        break missingId;
      }

      // Reached only after all 22 lookups returned non-null. The LinearLayout cast throws
      // ClassCastException if the root is some other kind of view.
      return new Fragment8629SetAppointBinding((LinearLayout) rootView, csv8629SetAppointBrightness,
          csv8629SetAppointWarm, csv8629SetAppointWhite, fl8629Brightness, fl8629Warm, fl8629White,
          ivColorSetAppointsBack, llColorSetAppointLightMode, rlColorSetAppointEndTime,
          rlColorSetAppointLightMode, rlColorSetAppointOpenTime, rlColorSetAppointRepeatTime,
          tv8629SetAppointBrightness, tv8629SetAppointCct, tv8629SetAppointWarm,
          tv8629SetAppointWhite, tvColorSetAppointEndTime, tvColorSetAppointLightMode,
          tvColorSetAppointOpenTime, tvColorSetAppointRepeatTime, tvColorSetAppointSave,
          tvColorSetAppointsDelete);
    }
    // Here id still holds the id whose lookup failed. For example, if fl_8629_warm is absent, the
    // first five lookups succeed and their results are dropped, then id is R.id.fl_8629_warm.
    // getResourceName turns it into the full package:type/entry name, and it throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id is ever reported, even when several views are missing, because the search stops
    // at the first miss.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
