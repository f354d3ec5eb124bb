/*
 * Binds a ColorSetAppointFragment to seventeen views of its layout, among them seek views paired
 * with value labels, time labels and a light-mode row. The constructor resolves every id under
 * source and writes it into the fragment's fields. unbind nulls the same fields in the same order
 * and marks the binding cleared, so the fields hold views only between construction and unbind.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683.setColor;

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
   * The bound fragment; it is non-null exactly while the bindings are live.
   */
  private ColorSetAppointFragment target;

  @UiThread
  public ColorSetAppointFragment_ViewBinding(ColorSetAppointFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is missing under source or
    // the view found has another class. The lookups run in order, so a failure leaves the fields
    // assigned before it already set on the fragment.
    target.mTvColorSetAppointDelete = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoints_delete, "field 'mTvColorSetAppointDelete'", TextView.class);
    target.mCsvColorSetAppointR = Utils.findRequiredViewAsType(source, R.id.csv_color_set_appoint_r, "field 'mCsvColorSetAppointR'", ColorSeekView.class);
    target.mTvColorSetAppointR = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoint_r, "field 'mTvColorSetAppointR'", TextView.class);
    target.mCsvColorSetAppointG = Utils.findRequiredViewAsType(source, R.id.csv_color_set_appoint_g, "field 'mCsvColorSetAppointG'", ColorSeekView.class);
    target.mTvColorSetAppointG = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoint_g, "field 'mTvColorSetAppointG'", TextView.class);
    target.mCsvColorSetAppointB = Utils.findRequiredViewAsType(source, R.id.csv_color_set_appoint_b, "field 'mCsvColorSetAppointB'", ColorSeekView.class);
    target.mTvColorSetAppointB = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoint_b, "field 'mTvColorSetAppointB'", TextView.class);
    target.mFlColorSetAppointBrightness = Utils.findRequiredViewAsType(source, R.id.fl_color_set_appoint_brightness, "field 'mFlColorSetAppointBrightness'", FrameLayout.class);
    target.mCsvColorSetAppointBrightness = Utils.findRequiredViewAsType(source, R.id.csv_color_set_appoint_brightness, "field 'mCsvColorSetAppointBrightness'", ColorSeekView.class);
    target.mTvColorSetAppointBrightness = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoint_brightness, "field 'mTvColorSetAppointBrightness'", TextView.class);
    target.mTvColorSetAppointOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoint_open_time, "field 'mTvColorSetAppointOpenTime'", TextView.class);
    target.mTvColorSetAppointEndTime = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoint_end_time, "field 'mTvColorSetAppointEndTime'", TextView.class);
    target.mTvColorSetAppointRepeatTime = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoint_repeat_time, "field 'mTvColorSetAppointRepeatTime'", TextView.class);
    target.mTvColorSetAppointSave = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoint_save, "field 'mTvColorSetAppointSave'", TextView.class);
    target.mTvColorSetAppointLightMode = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoint_light_mode, "field 'mTvColorSetAppointLightMode'", TextView.class);
    target.mTvColorSetAppointLightModeName = Utils.findRequiredViewAsType(source, R.id.tv_8621c_channel_hint, "field 'mTvColorSetAppointLightModeName'", TextView.class);
    // Fetched with no type check, so any view under this id is accepted and stored as a plain
    // View.
    target.mLlColorSetAppointLightMode = Utils.findRequiredView(source, R.id.ll_color_set_appoint_light_mode, "field 'mLlColorSetAppointLightMode'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorSetAppointFragment target = this.target;
    // A second call throws instead of doing nothing, which keeps a stale binder from clearing
    // views that a newer binding may have put into the same fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared, so this instance counts as unbound from this
    // point.
    this.target = null;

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
    target.mTvColorSetAppointLightModeName = null;
    // Nulling every field lets the fragment outlive its view hierarchy without keeping those views
    // alive.
    target.mLlColorSetAppointLightMode = null;
  }
}
