/*
 * Finds the appointment list and its add button in a fragment's layout and stores them on the
 * fragment's fields. The same two fields are set back to null when unbind runs.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8622;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device86222AppointsFragment_ViewBinding implements Unbinder {
  private Device86222AppointsFragment target;

  @UiThread
  public Device86222AppointsFragment_ViewBinding(Device86222AppointsFragment target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if source has no view with this id or the view is not a
    // RecyclerView. The quoted field name is used in that error message.
    target.rv8622Appoints = Utils.findRequiredViewAsType(source, R.id.rv_8622_appoints, "field 'rv8622Appoints'", RecyclerView.class);
    target.tv8622AppointsAdd = Utils.findRequiredViewAsType(source, R.id.tv_8622_appoints_add, "field 'tv8622AppointsAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device86222AppointsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails the null check above.
    this.target = null;

    target.rv8622Appoints = null;
    target.tv8622AppointsAdd = null;
  }
}
