/*
 * Connects HomepageFragment to its layout. The constructor finds the refresh layout, app bar,
 * collapsing toolbar, four text views and the room tab strip in the root view and stores each in
 * the fragment's matching field. unbind later sets all eight fields back to null. The constructor
 * is marked for the UI thread and must run before the fragment touches these fields.
 */
package com.pritarel.smarthome.core.ui.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class HomepageFragment_ViewBinding implements Unbinder {
  private HomepageFragment target;

  @UiThread
  public HomepageFragment_ViewBinding(HomepageFragment target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field when the id is missing from the layout or
    // the view is not of the requested class, so a layout change surfaces here rather than as a
    // later null.
    target.srlHomepage = Utils.findRequiredViewAsType(source, R.id.srl_homepage, "field 'srlHomepage'", SmartRefreshLayout.class);
    target.ablHomepage = Utils.findRequiredViewAsType(source, R.id.abl_homepage, "field 'ablHomepage'", AppBarLayout.class);
    target.ctlHomepage = Utils.findRequiredViewAsType(source, R.id.ctl_homepage, "field 'ctlHomepage'", CollapsingToolbarLayout.class);
    target.tvHomepageName = Utils.findRequiredViewAsType(source, R.id.tv_homepage_name, "field 'tvHomepageName'", TextView.class);
    target.tvHomepageTemperature = Utils.findRequiredViewAsType(source, R.id.tv_homepage_temperature, "field 'tvHomepageTemperature'", TextView.class);
    target.tvHomepageHumidity = Utils.findRequiredViewAsType(source, R.id.tv_homepage_humidity, "field 'tvHomepageHumidity'", TextView.class);
    target.tvHomepageCity = Utils.findRequiredViewAsType(source, R.id.tv_homepage_city, "field 'tvHomepageCity'", TextView.class);
    target.tblHomepageDeviceRoom = Utils.findRequiredViewAsType(source, R.id.tbl_homepage_device_room, "field 'tblHomepageDeviceRoom'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlHomepage = null;
    target.ablHomepage = null;
    target.ctlHomepage = null;
    target.tvHomepageName = null;
    target.tvHomepageTemperature = null;
    target.tvHomepageHumidity = null;
    target.tvHomepageCity = null;
    target.tblHomepageDeviceRoom = null;
  }
}
