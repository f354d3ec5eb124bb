/*
 * Binds the four views of the search screen into SearchInfoActivity's fields and releases them on
 * unbind, which may run only once.
 */
package com.pritarel.smarthome.ui.info.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.ClearEditText;
import com.pritarel.smarthome.view.recyclerView.AutoLoadRecyclerView;

public class SearchInfoActivity_ViewBinding implements Unbinder {
  private SearchInfoActivity target;

  @UiThread
  public SearchInfoActivity_ViewBinding(SearchInfoActivity target) {
    // Uses the window decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchInfoActivity_ViewBinding(SearchInfoActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw an exception naming the field.
    target.cetSearchInfo = Utils.findRequiredViewAsType(source, R.id.cet_search_info, "field 'cetSearchInfo'", ClearEditText.class);
    target.tblSearchInfo = Utils.findRequiredViewAsType(source, R.id.tbl_search_info, "field 'tblSearchInfo'", TabLayout.class);
    target.srlSearchInfo = Utils.findRequiredViewAsType(source, R.id.srl_search_info, "field 'srlSearchInfo'", SmartRefreshLayout.class);
    target.rvSearchInfo = Utils.findRequiredViewAsType(source, R.id.rv_search_info, "field 'rvSearchInfo'", AutoLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchInfoActivity target = this.target;
    // Rejects a repeated unbind; the target is nulled first, so only the first call clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cetSearchInfo = null;
    target.tblSearchInfo = null;
    target.srlSearchInfo = null;
    target.rvSearchInfo = null;
  }
}
