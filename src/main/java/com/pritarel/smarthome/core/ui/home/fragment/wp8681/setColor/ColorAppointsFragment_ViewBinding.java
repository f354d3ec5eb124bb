/*
 * Binds a colour-appointment screen's master switch, its list, its add label and its refresh
 * layout into the fragment's fields, and nulls them on unbind. The constructor needs the layout's
 * root view, and unbind must follow it and be called only once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.setColor;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class ColorAppointsFragment_ViewBinding implements Unbinder {
  private ColorAppointsFragment target;

  @UiThread
  public ColorAppointsFragment_ViewBinding(ColorAppointsFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if source has no view with the id or the view is
    // not of the given class, and the quoted text names the field in that error.
    target.mSwbColorAppointTotalSwitch = Utils.findRequiredViewAsType(source, R.id.swb_color_appoints_total_switch, "field 'mSwbColorAppointTotalSwitch'", SwitchButton.class);
    target.mRvColorAppoints = Utils.findRequiredViewAsType(source, R.id.rv_color_appoints, "field 'mRvColorAppoints'", RecyclerView.class);
    target.mTvColorAppointsAdd = Utils.findRequiredViewAsType(source, R.id.tv_color_appoint_add, "field 'mTvColorAppointsAdd'", TextView.class);
    target.mSrlColorAppoints = Utils.findRequiredViewAsType(source, R.id.srl_color_appoints, "field 'mSrlColorAppoints'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorAppointsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwbColorAppointTotalSwitch = null;
    target.mRvColorAppoints = null;
    target.mTvColorAppointsAdd = null;
    target.mSrlColorAppoints = null;
  }
}
