/*
 * Binds ShopListFragment's list, refresh layout, empty-state image and empty-data container to
 * views found by ID under the given root view, and unbind sets all four back to null. A second
 * unbind throws IllegalStateException because target is cleared on the first call.
 */
package com.pritarel.smarthome.ui.mall.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.R;

public class ShopListFragment_ViewBinding implements Unbinder {
    private ShopListFragment target;

    @UiThread
    public ShopListFragment_ViewBinding(ShopListFragment target, View source) {
        this.target = target;
        
        // Each lookup fails when its ID is missing or the view has a different type; the quoted
        // field name identifies the failing field in the message.
        target.mRecycleViewShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'mRecycleViewShop'", RecyclerView.class);
        target.mSrlShop = Utils.findRequiredViewAsType(source, R.id.srl_shop, "field 'mSrlShop'", SmartRefreshLayout.class);
        target.mIvNoGoods = Utils.findRequiredViewAsType(source, R.id.iv_no_goods, "field 'mIvNoGoods'", ImageView.class);
        // The empty-data container is looked up without a type check, because the field is a plain
        // View.
        target.mEmptyDataView = Utils.findRequiredView(source, R.id.ll_empty_data, "field 'mEmptyDataView'");
    }
    
    @Override
    @CallSuper
    public void unbind() {
        ShopListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.mRecycleViewShop = null;
        target.mSrlShop = null;
        target.mIvNoGoods = null;
        target.mEmptyDataView = null;
    }
}
