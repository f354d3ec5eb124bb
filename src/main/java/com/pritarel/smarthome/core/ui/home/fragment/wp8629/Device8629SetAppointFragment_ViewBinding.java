/*
 * Binds fourteen views of the appointment editing screen to the fragment: ten TextViews, three
 * ColorSeekView bars and one container bound as a plain View. The constructor resolves every id in
 * source immediately and fails on the first missing one. Unbind nulls all fourteen fields in the
 * order they were bound. The stored fragment reference guards unbind, so only the first call
 * succeeds and a repeat call throws IllegalStateException.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8629;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.R;

public class Device8629SetAppointFragment_ViewBinding implements Unbinder {
  private Device8629SetAppointFragment fragment;

  @UiThread
  public Device8629SetAppointFragment_ViewBinding(Device8629SetAppointFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mTvColorSetAppointDelete = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoints_delete, "field 'mTvColorSetAppointDelete'", TextView.class);
    fragment.mTVColorSetCCT = Utils.findRequiredViewAsType(source, R.id.tv_8629_set_appoint_cct, "field 'mTVColorSetCCT'", TextView.class);
    // Each ColorSeekView is followed by the TextView whose id shares its warm, white or brightness
    // part. The binder sets the bar and the text separately, so how a bar's value reaches its text
    // is up to the fragment.
    fragment.mCsvColorSetWarm = Utils.findRequiredViewAsType(source, R.id.csv_8629_set_appoint_warm, "field 'mCsvColorSetWarm'", ColorSeekView.class);
    fragment.mTvColorSetAppointWarm = Utils.findRequiredViewAsType(source, R.id.tv_8629_set_appoint_warm, "field 'mTvColorSetAppointWarm'", TextView.class);
    fragment.mCsvColorSetWhite = Utils.findRequiredViewAsType(source, R.id.csv_8629_set_appoint_white, "field 'mCsvColorSetWhite'", ColorSeekView.class);
    fragment.mTvColorSetAppointWhite = Utils.findRequiredViewAsType(source, R.id.tv_8629_set_appoint_white, "field 'mTvColorSetAppointWhite'", TextView.class);
    fragment.mCsvColorSetAppointBrightness = Utils.findRequiredViewAsType(source, R.id.csv_8629_set_appoint_brightness, "field 'mCsvColorSetAppointBrightness'", ColorSeekView.class);
    fragment.mTvColorSetAppointBrightness = Utils.findRequiredViewAsType(source, R.id.tv_8629_set_appoint_brightness, "field 'mTvColorSetAppointBrightness'", TextView.class);
    // The open-time, end-time and repeat-time views are all TextViews. A mixed-up id among them
    // would bind without any type failure and only show up as wrong behaviour on screen.
    fragment.mTvColorSetAppointOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoint_open_time, "field 'mTvColorSetAppointOpenTime'", TextView.class);
    fragment.mTvColorSetAppointEndTime = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoint_end_time, "field 'mTvColorSetAppointEndTime'", TextView.class);
    fragment.mTvColorSetAppointRepeatTime = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoint_repeat_time, "field 'mTvColorSetAppointRepeatTime'", TextView.class);
    fragment.mTvColorSetAppointSave = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoint_save, "field 'mTvColorSetAppointSave'", TextView.class);
    fragment.mTvColorSetAppointLightMode = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoint_light_mode, "field 'mTvColorSetAppointLightMode'", TextView.class);
    // This is the only lookup in these binders that uses findRequiredView, which returns a plain
    // View with no cast. Only the presence of this id is checked, so the layout may use any view
    // class here, and the field can be declared as View.
    fragment.mLlColorSetAppointLightMode = Utils.findRequiredView(source, R.id.ll_color_set_appoint_light_mode, "field 'mLlColorSetAppointLightMode'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8629SetAppointFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the binder's reference first makes a repeated unbind hit the null check above
    // instead of nulling fields twice.
    this.fragment = null;

    fragment.mTvColorSetAppointDelete = null;
    fragment.mTVColorSetCCT = null;
    fragment.mCsvColorSetWarm = null;
    fragment.mTvColorSetAppointWarm = null;
    fragment.mCsvColorSetWhite = null;
    fragment.mTvColorSetAppointWhite = null;
    fragment.mCsvColorSetAppointBrightness = null;
    fragment.mTvColorSetAppointBrightness = null;
    fragment.mTvColorSetAppointOpenTime = null;
    fragment.mTvColorSetAppointEndTime = null;
    fragment.mTvColorSetAppointRepeatTime = null;
    fragment.mTvColorSetAppointSave = null;
    fragment.mTvColorSetAppointLightMode = null;
    fragment.mLlColorSetAppointLightMode = null;
  }
}
