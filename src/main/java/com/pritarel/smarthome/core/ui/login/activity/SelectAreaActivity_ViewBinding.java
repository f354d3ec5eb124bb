/*
 * Binds the single RecyclerView of a SelectAreaActivity layout to its field and clears it on
 * unbind. Construction must follow layout setup, and unbind may run only once.
 */
package com.pritarel.smarthome.core.ui.login.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class SelectAreaActivity_ViewBinding implements Unbinder {
  private SelectAreaActivity selectAreaActivity;

  @UiThread
  public SelectAreaActivity_ViewBinding(SelectAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAreaActivity_ViewBinding(SelectAreaActivity target, View source) {
    this.selectAreaActivity = target;

    // The lookup throws IllegalStateException if rv_select_area is missing or is not a
    // RecyclerView.
    target.rvSelectArea = Utils.findRequiredViewAsType(source, R.id.rv_select_area, "field 'rvSelectArea'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAreaActivity target = this.selectAreaActivity;
    // A second unbind throws here, since the first call already cleared the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.selectAreaActivity = null;

    target.rvSelectArea = null;
  }
}
