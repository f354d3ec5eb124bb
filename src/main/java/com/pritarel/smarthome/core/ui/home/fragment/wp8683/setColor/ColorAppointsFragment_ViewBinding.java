/*
 * Attaches a ColorAppointsFragment to four views of its layout: a switch, a list, an add label and
 * a refresh container. The constructor finds each by id under source and assigns it to the
 * fragment. unbind clears them so the fragment keeps no reference to a destroyed view tree, and it
 * refuses to run twice.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683.setColor;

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
    // Cleared before the view fields, so this instance counts as unbound from here on; any later
    // call hits the check above.
    this.target = null;

    target.mSwbColorAppointTotalSwitch = null;
    target.mRvColorAppoints = null;
    target.mTvColorAppointsAdd = null;
    target.mSrlColorAppoints = null;
  }
}
