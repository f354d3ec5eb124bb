/*
 * Ties six views of the custom-colour layout to CustomColorFragment fields: a RecyclerView, a
 * TabLayout, and two seek-bar and label pairs for speed and brightness. The constructor fills the
 * fields from the inflated root, and unbind clears them. The stored target also serves as the
 * guard against a second unbind.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.setColor;

import android.view.View;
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

    // rv_custom_color is also the id RgbFragment binds. Each lookup searches only within source,
    // so each fragment gets the view from its own layout.
    target.mRvCustomColor = Utils.findRequiredViewAsType(source, R.id.rv_custom_color, "field 'mRvCustomColor'", RecyclerView.class);
    target.mTbLayout = Utils.findRequiredViewAsType(source, R.id.tb_custom_color, "field 'mTbLayout'", TabLayout.class);
    target.mCsv8621cCustomSpeed = Utils.findRequiredViewAsType(source, R.id.csv_8621c_c_color_speed, "field 'mCsv8621cCustomSpeed'", ColorSeekView.class);
    target.mTv8621cCustomSpeed = Utils.findRequiredViewAsType(source, R.id.tv_8621c_c_color_speed, "field 'mTv8621cCustomSpeed'", TextView.class);
    target.mCsv8621cCustomBrightness = Utils.findRequiredViewAsType(source, R.id.csv_8621c_c_color_brightness, "field 'mCsv8621cCustomBrightness'", ColorSeekView.class);
    target.mTv8621cCustomBrightness = Utils.findRequiredViewAsType(source, R.id.tv_8621c_c_color_brightness, "field 'mTv8621cCustomBrightness'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomColorFragment target = this.target;
    // Fails on a second call, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment must not touch these views until a new binding fills them again.
    target.mRvCustomColor = null;
    target.mTbLayout = null;
    target.mCsv8621cCustomSpeed = null;
    target.mTv8621cCustomSpeed = null;
    target.mCsv8621cCustomBrightness = null;
    target.mTv8621cCustomBrightness = null;
  }
}
