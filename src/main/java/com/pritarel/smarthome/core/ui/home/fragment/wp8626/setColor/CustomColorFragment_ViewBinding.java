/*
 * Binds seven views of the custom color screen into a CustomColorFragment: a RecyclerView, a
 * TabLayout, a connection-state icon, and speed and brightness seek bars with their value labels.
 * Construction needs an inflated view that contains all seven ids. Unbind clears the same seven
 * fields and may run only once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8626.setColor;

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
  private CustomColorFragment target;

  @UiThread
  public CustomColorFragment_ViewBinding(CustomColorFragment target, View source) {
    this.target = target;

    target.mRvCustomColor = Utils.findRequiredViewAsType(source, R.id.rv_custom_color, "field 'mRvCustomColor'", RecyclerView.class);
    target.mTbLayout = Utils.findRequiredViewAsType(source, R.id.tb_custom_color, "field 'mTbLayout'", TabLayout.class);
    // Ids and field names differ in wording, for example custom_color_connect_state against
    // mIv8621cCustomConnectState. The quoted string, not the id, is what a failed lookup reports,
    // so keep it equal to the field name.
    target.mIv8621cCustomConnectState = Utils.findRequiredViewAsType(source, R.id.iv_8621c_custom_color_connect_state, "field 'mIv8621cCustomConnectState'", ImageView.class);
    // The speed and brightness bars share the ColorSeekView type and each sits next to its own
    // TextView, found by the matching tv_ id.
    target.mCsv8621cCustomSpeed = Utils.findRequiredViewAsType(source, R.id.csv_8621c_c_color_speed, "field 'mCsv8621cCustomSpeed'", ColorSeekView.class);
    target.mTv8621cCustomSpeed = Utils.findRequiredViewAsType(source, R.id.tv_8621c_c_color_speed, "field 'mTv8621cCustomSpeed'", TextView.class);
    target.mCsv8621cCustomBrightness = Utils.findRequiredViewAsType(source, R.id.csv_8621c_c_color_brightness, "field 'mCsv8621cCustomBrightness'", ColorSeekView.class);
    target.mTv8621cCustomBrightness = Utils.findRequiredViewAsType(source, R.id.tv_8621c_c_color_brightness, "field 'mTv8621cCustomBrightness'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // If unbind has already run, target is null here and the call throws IllegalStateException.
    CustomColorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCustomColor = null;
    target.mTbLayout = null;
    target.mIv8621cCustomConnectState = null;
    target.mCsv8621cCustomSpeed = null;
    target.mTv8621cCustomSpeed = null;
    target.mCsv8621cCustomBrightness = null;
    target.mTv8621cCustomBrightness = null;
  }
}
