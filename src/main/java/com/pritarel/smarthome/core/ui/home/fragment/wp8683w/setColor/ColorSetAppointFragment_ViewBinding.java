/*
 * Binds seventeen views of ColorSetAppointFragment: four seek view and text pairs, a frame layout,
 * the time, repeat, save, delete and light-mode texts, and one plain light-mode row. The
 * constructor looks each view up in the given root by id and stores it in the fragment field. It
 * throws at the first view that is missing or has the wrong type. unbind then takes the target
 * once, clears the stored reference and nulls all seventeen fields, so a later unbind throws
 * IllegalStateException.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683w.setColor;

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
  private ColorSetAppointFragment target;

  /**
   * Callers pass the fragment and the view its layout inflated into; source is only read during
   * the constructor and is never stored.
   */
  @UiThread
  public ColorSetAppointFragment_ViewBinding(ColorSetAppointFragment target, View source) {
    this.target = target;

    // The error text in each call names the fragment field, so a failure points to the field
    // rather than only to the numeric id.
    target.mTvColorSetAppointDelete = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoints_delete, "field 'mTvColorSetAppointDelete'", TextView.class);
    target.mCsvColorSetAppointR = Utils.findRequiredViewAsType(source, R.id.csv_color_set_appoint_r, "field 'mCsvColorSetAppointR'", ColorSeekView.class);
    target.mTvColorSetAppointR = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoint_r, "field 'mTvColorSetAppointR'", TextView.class);
    target.mCsvColorSetAppointG = Utils.findRequiredViewAsType(source, R.id.csv_color_set_appoint_g, "field 'mCsvColorSetAppointG'", ColorSeekView.class);
    target.mTvColorSetAppointG = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoint_g, "field 'mTvColorSetAppointG'", TextView.class);
    // The frame layout lookup sits between the G and B pairs. Each lookup is independent, so their
    // order only decides which failure is reported first.
    target.mFlColorSetAppointBrightness = Utils.findRequiredViewAsType(source, R.id.fl_color_set_appoint_brightness, "field 'mFlColorSetAppointBrightness'", FrameLayout.class);
    target.mCsvColorSetAppointB = Utils.findRequiredViewAsType(source, R.id.csv_color_set_appoint_b, "field 'mCsvColorSetAppointB'", ColorSeekView.class);
    target.mTvColorSetAppointB = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoint_b, "field 'mTvColorSetAppointB'", TextView.class);
    target.mCsvColorSetAppointBrightness = Utils.findRequiredViewAsType(source, R.id.csv_color_set_appoint_brightness, "field 'mCsvColorSetAppointBrightness'", ColorSeekView.class);
    target.mTvColorSetAppointBrightness = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoint_brightness, "field 'mTvColorSetAppointBrightness'", TextView.class);
    target.mTvColorSetAppointOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoint_open_time, "field 'mTvColorSetAppointOpenTime'", TextView.class);
    target.mTvColorSetAppointEndTime = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoint_end_time, "field 'mTvColorSetAppointEndTime'", TextView.class);
    target.mTvColorSetAppointRepeatTime = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoint_repeat_time, "field 'mTvColorSetAppointRepeatTime'", TextView.class);
    target.mTvColorSetAppointSave = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoint_save, "field 'mTvColorSetAppointSave'", TextView.class);
    target.mTvColorSetAppointLightMode = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoint_light_mode, "field 'mTvColorSetAppointLightMode'", TextView.class);
    // findRequiredView returns a View without a class check, so this row only has to exist.
    target.mLlColorSetAppointLightMode = Utils.findRequiredView(source, R.id.ll_color_set_appoint_light_mode, "field 'mLlColorSetAppointLightMode'");
    // Unlike its neighbours, this field is bound to the id tv_8621c_channel_hint, so the layout
    // must define a TextView with that id.
    target.mTvColorSetAppointLightModeName = Utils.findRequiredViewAsType(source, R.id.tv_8621c_channel_hint, "field 'mTvColorSetAppointLightModeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorSetAppointFragment target = this.target;
    // Reading the target before clearing it lets the nulling below still run on the fragment while
    // the field already marks the bindings as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvColorSetAppointDelete = null;
    target.mCsvColorSetAppointR = null;
    target.mTvColorSetAppointR = null;
    target.mCsvColorSetAppointG = null;
    target.mTvColorSetAppointG = null;
    target.mFlColorSetAppointBrightness = null;
    target.mCsvColorSetAppointB = null;
    target.mTvColorSetAppointB = null;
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
