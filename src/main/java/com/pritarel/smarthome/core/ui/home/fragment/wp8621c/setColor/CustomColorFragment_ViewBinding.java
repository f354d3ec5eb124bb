/*
 * Binds a CustomColorFragment to its layout: a RecyclerView, a TabLayout, a connection-state
 * ImageView, and speed and brightness ColorSeekView controls, each paired with a TextView. The
 * constructor fills the fragment's fields from source, and unbind nulls them again. The fragment
 * must not touch these fields before construction or after unbind.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621c.setColor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.R;

public class CustomColorFragment_ViewBinding implements Unbinder {

  /**
   * Null after unbind; this null is what makes a second unbind throw.
   */
  private CustomColorFragment customColorFragment;

  /**
   * A missing id, or a view of the wrong class, throws an exception naming the quoted field.
   * R.id.rv_custom_color is also bound by RgbFragment's binding, so both layouts must declare it
   * as a RecyclerView.
   */
  @UiThread
  public CustomColorFragment_ViewBinding(CustomColorFragment target, View source) {
    this.customColorFragment = target;

    target.mRvCustomColor = Utils.findRequiredViewAsType(source, R.id.rv_custom_color, "field 'mRvCustomColor'", RecyclerView.class);
    target.mTbLayout = Utils.findRequiredViewAsType(source, R.id.tb_custom_color, "field 'mTbLayout'", TabLayout.class);
    target.mIv8621cCustomConnectState = Utils.findRequiredViewAsType(source, R.id.iv_8621c_custom_color_connect_state, "field 'mIv8621cCustomConnectState'", ImageView.class);
    target.mCsv8621cCustomSpeed = Utils.findRequiredViewAsType(source, R.id.csv_8621c_c_color_speed, "field 'mCsv8621cCustomSpeed'", ColorSeekView.class);
    target.mTv8621cCustomSpeed = Utils.findRequiredViewAsType(source, R.id.tv_8621c_c_color_speed, "field 'mTv8621cCustomSpeed'", TextView.class);
    target.mCsv8621cCustomBrightness = Utils.findRequiredViewAsType(source, R.id.csv_8621c_c_color_brightness, "field 'mCsv8621cCustomBrightness'", ColorSeekView.class);
    target.mTv8621cCustomBrightness = Utils.findRequiredViewAsType(source, R.id.tv_8621c_c_color_brightness, "field 'mTv8621cCustomBrightness'", TextView.class);
  }

  /**
   * Clears the stored fragment first, then each of the seven fields set in the constructor.
   * Calling it twice throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    CustomColorFragment target = this.customColorFragment;
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.customColorFragment = null;

    target.mRvCustomColor = null;
    target.mTbLayout = null;
    target.mIv8621cCustomConnectState = null;
    target.mCsv8621cCustomSpeed = null;
    target.mTv8621cCustomSpeed = null;
    target.mCsv8621cCustomBrightness = null;
    target.mTv8621cCustomBrightness = null;
  }
}
