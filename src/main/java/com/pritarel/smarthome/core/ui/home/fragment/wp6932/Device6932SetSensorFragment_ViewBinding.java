/*
 * Binds the sensor calibration screen's views into its fragment and releases them on unbind. The
 * twelve fields are a back icon, a save label, and five SeekBar controls, each paired with a
 * TextView and bound in that order. The target field holds the fragment between construction and
 * the first unbind, and unbind nulls the same twelve fields.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6932;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device6932SetSensorFragment_ViewBinding implements Unbinder {
  private Device6932SetSensorFragment target;

  @UiThread
  public Device6932SetSensorFragment_ViewBinding(Device6932SetSensorFragment target, View source) {
    this.target = target;

    // The description string repeats the field name exactly as declared and is used only in the
    // error text.
    target.mIvBack6932SetSenSor = Utils.findRequiredViewAsType(source, R.id.iv_back_6932_set_sensor, "field 'mIvBack6932SetSenSor'", ImageView.class);
    target.mTvSave6932SetSensor = Utils.findRequiredViewAsType(source, R.id.tv_save_6932_set_sensor, "field 'mTvSave6932SetSensor'", TextView.class);
    // Each SeekBar below is followed by the TextView bound on the next line, covering formal turn,
    // formal bias, temperature bias, PM2.5 bias and PM2.5 value.
    target.mSkbFormalTurn6932SetSensor = Utils.findRequiredViewAsType(source, R.id.skb_formal_turn_6932_set_sensor, "field 'mSkbFormalTurn6932SetSensor'", SeekBar.class);
    target.mTvFormalTurn6932SetSensor = Utils.findRequiredViewAsType(source, R.id.tv_formal_turn_6932_set_sensor, "field 'mTvFormalTurn6932SetSensor'", TextView.class);
    target.mSkbFormalBias6932SetSensor = Utils.findRequiredViewAsType(source, R.id.skb_formal_bias_6932_set_sensor, "field 'mSkbFormalBias6932SetSensor'", SeekBar.class);
    target.mTvFormalBias6932SetSensor = Utils.findRequiredViewAsType(source, R.id.tv_formal_bias_6932_set_sensor, "field 'mTvFormalBias6932SetSensor'", TextView.class);
    target.mSkbTempBias6932SetSensor = Utils.findRequiredViewAsType(source, R.id.skb_temp_bias_6932_set_sensor, "field 'mSkbTempBias6932SetSensor'", SeekBar.class);
    target.mTvTempBias6932SetSensor = Utils.findRequiredViewAsType(source, R.id.tv_temp_bias_6932_set_sensor, "field 'mTvTempBias6932SetSensor'", TextView.class);
    target.mSkbPm25Bias6932SetSensor = Utils.findRequiredViewAsType(source, R.id.skb_pm25_bias_6932_set_sensor, "field 'mSkbPm25Bias6932SetSensor'", SeekBar.class);
    target.mTvPm25Bias6932SetSensor = Utils.findRequiredViewAsType(source, R.id.tv_pm25_bias_6932_set_sensor, "field 'mTvPm25Bias6932SetSensor'", TextView.class);
    target.mSkbPm25Value6932SetSensor = Utils.findRequiredViewAsType(source, R.id.skb_pm25_value_6932_set_sensor, "field 'mSkbPm25Value6932SetSensor'", SeekBar.class);
    target.mTvPm25Value6932SetSensor = Utils.findRequiredViewAsType(source, R.id.tv_pm25_value_6932_set_sensor, "field 'mTvPm25Value6932SetSensor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6932SetSensorFragment target = this.target;
    // Throws on a repeated unbind, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all twelve references so that none of them outlives the fragment's view.
    target.mIvBack6932SetSenSor = null;
    target.mTvSave6932SetSensor = null;
    target.mSkbFormalTurn6932SetSensor = null;
    target.mTvFormalTurn6932SetSensor = null;
    target.mSkbFormalBias6932SetSensor = null;
    target.mTvFormalBias6932SetSensor = null;
    target.mSkbTempBias6932SetSensor = null;
    target.mTvTempBias6932SetSensor = null;
    target.mSkbPm25Bias6932SetSensor = null;
    target.mTvPm25Bias6932SetSensor = null;
    target.mSkbPm25Value6932SetSensor = null;
    target.mTvPm25Value6932SetSensor = null;
  }
}
