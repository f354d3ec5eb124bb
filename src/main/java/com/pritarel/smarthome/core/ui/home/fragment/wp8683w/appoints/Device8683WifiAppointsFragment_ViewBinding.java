/*
 * Looks up the list, title text and add text views of Device8683WifiAppointsFragment inside a
 * given root view and stores them in the fragment's fields, then clears them again on unbind. The
 * constructor runs first. unbind may run once, and a second call throws IllegalStateException.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683w.appoints;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8683WifiAppointsFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null here marks the bindings as already cleared.
   */
  private Device8683WifiAppointsFragment target;

  @UiThread
  public Device8683WifiAppointsFragment_ViewBinding(Device8683WifiAppointsFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view there is of another class,
    // and the quoted field name goes into that error.
    target.rv8622Appoints = Utils.findRequiredViewAsType(source, R.id.rv_8622_appoints, "field 'rv8622Appoints'", RecyclerView.class);
    target.tv8622AppointsAddTitle = Utils.findRequiredViewAsType(source, R.id.tv_8622_appoints_list, "field 'tv8622AppointsAddTitle'", TextView.class);
    target.tv8622AppointsAdd = Utils.findRequiredViewAsType(source, R.id.tv_8622_appoints_add, "field 'tv8622AppointsAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8683WifiAppointsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv8622Appoints = null;
    target.tv8622AppointsAddTitle = null;
    target.tv8622AppointsAdd = null;
  }
}
