/*
 * Attaches seventeen views of a ColorSetAppointFragment's layout to the fragment's fields and
 * detaches them on unbind. The constructor covers the delete and save text views, the R, G, B and
 * brightness sliders with their labels, and the time, repeat and light mode text views. Sixteen
 * lookups are cast to their declared type. One field receives a plain View with no cast. The
 * constructor must run on the UI thread before any field is read, and unbind works only on the
 * first call.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8686.setColor;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.R;

public class ColorSetAppointFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between construction and unbind; null afterwards.
   */
  private ColorSetAppointFragment target;

  @UiThread
  public ColorSetAppointFragment_ViewBinding(ColorSetAppointFragment target, View source) {
    this.target = target;

    // The first failing lookup, for example a layout missing tv_color_set_appoint_delete, ends the
    // constructor with an IllegalStateException before any later field is assigned.
    target.mTvColorSetAppointDelete = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoints_delete, "field 'mTvColorSetAppointDelete'", TextView.class);
    target.mCsvColorSetAppointR = Utils.findRequiredViewAsType(source, R.id.csv_color_set_appoint_r, "field 'mCsvColorSetAppointR'", ColorSeekView.class);
    target.mTvColorSetAppointR = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoint_r, "field 'mTvColorSetAppointR'", TextView.class);
    target.mCsvColorSetAppointG = Utils.findRequiredViewAsType(source, R.id.csv_color_set_appoint_g, "field 'mCsvColorSetAppointG'", ColorSeekView.class);
    target.mTvColorSetAppointG = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoint_g, "field 'mTvColorSetAppointG'", TextView.class);
    target.mCsvColorSetAppointB = Utils.findRequiredViewAsType(source, R.id.csv_color_set_appoint_b, "field 'mCsvColorSetAppointB'", ColorSeekView.class);
    target.mTvColorSetAppointB = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoint_b, "field 'mTvColorSetAppointB'", TextView.class);
    // The brightness FrameLayout is looked up before its slider and label, but each lookup is
    // independent, so the order matters only for which fields are already set when one fails.
    target.mFlColorSetAppointBrightness = Utils.findRequiredViewAsType(source, R.id.fl_color_set_appoint_brightness, "field 'mFlColorSetAppointBrightness'", FrameLayout.class);
    target.mCsvColorSetAppointBrightness = Utils.findRequiredViewAsType(source, R.id.csv_color_set_appoint_brightness, "field 'mCsvColorSetAppointBrightness'", ColorSeekView.class);
    target.mTvColorSetAppointBrightness = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoint_brightness, "field 'mTvColorSetAppointBrightness'", TextView.class);
    target.mTvColorSetAppointOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoint_open_time, "field 'mTvColorSetAppointOpenTime'", TextView.class);
    target.mTvColorSetAppointEndTime = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoint_end_time, "field 'mTvColorSetAppointEndTime'", TextView.class);
    target.mTvColorSetAppointRepeatTime = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoint_repeat_time, "field 'mTvColorSetAppointRepeatTime'", TextView.class);
    target.mTvColorSetAppointSave = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoint_save, "field 'mTvColorSetAppointSave'", TextView.class);
    target.mTvColorSetAppointLightMode = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoint_light_mode, "field 'mTvColorSetAppointLightMode'", TextView.class);
    // findRequiredView returns the view without a type cast. Any view class at this id binds
    // successfully, as long as the id exists.
    target.mLlColorSetAppointLightMode = Utils.findRequiredView(source, R.id.ll_color_set_appoint_light_mode, "field 'mLlColorSetAppointLightMode'");
    // This field is filled from the id tv_8621c_channel_hint, so the layout used with this
    // fragment must contain that id as a TextView.
    target.mTvColorSetAppointLightModeName = Utils.findRequiredViewAsType(source, R.id.tv_8621c_channel_hint, "field 'mTvColorSetAppointLightModeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorSetAppointFragment target = this.target;
    // A null target means unbind already ran; the check turns a repeated call into an immediate
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seventeen fields assigned in the constructor are reset, including the uncast light mode
    // view.
    target.mTvColorSetAppointDelete = null;
    target.mCsvColorSetAppointR = null;
    target.mTvColorSetAppointR = null;
    target.mCsvColorSetAppointG = null;
    target.mTvColorSetAppointG = null;
    target.mCsvColorSetAppointB = null;
    target.mTvColorSetAppointB = null;
    target.mFlColorSetAppointBrightness = null;
    target.mCsvColorSetAppointBrightness = null;
    target.mTvColorSetAppointBrightness = null;
    target.mTvColorSetAppointOpenTime = null;
    target.mTvColorSetAppointEndTime = null;
    target.mTvColorSetAppointRepeatTime = null;
    target.mTvColorSetAppointSave = null;
    target.mTvColorSetAppointLightMode = null;
    target.mLlColorSetAppointLightMode = null;
    target.mTvColorSetAppointLightModeName = null;
  }
}
