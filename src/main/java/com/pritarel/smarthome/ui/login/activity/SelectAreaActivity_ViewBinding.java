/*
 * Finds the RecyclerView with id rv_select_area in the given view tree, or in the activity's decor
 * view, and stores it in the activity's rvSelectArea field. unbind nulls that field and the
 * target, and throws if it is called a second time.
 */
package com.pritarel.smarthome.ui.login.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class SelectAreaActivity_ViewBinding implements Unbinder {
  private SelectAreaActivity target;

  @UiThread
  public SelectAreaActivity_ViewBinding(SelectAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAreaActivity_ViewBinding(SelectAreaActivity target, View source) {
    this.target = target;

    // Throws when the id is missing under source or the view there is not a RecyclerView.
    target.rvSelectArea = Utils.findRequiredViewAsType(source, R.id.rv_select_area, "field 'rvSelectArea'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAreaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSelectArea = null;
  }
}
