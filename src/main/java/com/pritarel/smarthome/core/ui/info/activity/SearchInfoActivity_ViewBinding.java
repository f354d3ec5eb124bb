/*
 * Binds the clearable search box, tab strip, refresh layout and auto-loading result list of
 * SearchInfoActivity, and releases all four on unbind.
 */
package com.pritarel.smarthome.core.ui.info.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.ClearEditText;
import com.pritarel.smarthome.core.view.recyclerView.AutoLoadRecyclerView;

public class SearchInfoActivity_ViewBinding implements Unbinder {
  private SearchInfoActivity target;

  /**
   * Uses the window's decor view as the root, so it requires the content view to be set first.
   */
  @UiThread
  public SearchInfoActivity_ViewBinding(SearchInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchInfoActivity_ViewBinding(SearchInfoActivity target, View source) {
    this.target = target;

    // ClearEditText and AutoLoadRecyclerView are the app's own view classes. The views with these
    // ids must be instances of them, or construction throws.
    target.cetSearchInfo = Utils.findRequiredViewAsType(source, R.id.cet_search_info, "field 'cetSearchInfo'", ClearEditText.class);
    target.tblSearchInfo = Utils.findRequiredViewAsType(source, R.id.tbl_search_info, "field 'tblSearchInfo'", TabLayout.class);
    target.srlSearchInfo = Utils.findRequiredViewAsType(source, R.id.srl_search_info, "field 'srlSearchInfo'", SmartRefreshLayout.class);
    target.rvSearchInfo = Utils.findRequiredViewAsType(source, R.id.rv_search_info, "field 'rvSearchInfo'", AutoLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchInfoActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields on an already released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cetSearchInfo = null;
    target.tblSearchInfo = null;
    target.srlSearchInfo = null;
    target.rvSearchInfo = null;
  }
}
