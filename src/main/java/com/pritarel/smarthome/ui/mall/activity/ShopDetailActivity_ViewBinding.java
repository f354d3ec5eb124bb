/*
 * Connects ShopDetailActivity to its views. Each of the four fields is found by id in the source
 * view, and binding fails if a view is missing or of another type.
 */
package com.pritarel.smarthome.ui.mall.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  private ShopDetailActivity target;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // With no source given, the window's decor view is searched, so the content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_detail_title, "field 'mTvTitle'", TextView.class);
    target.mIvShopBack = Utils.findRequiredViewAsType(source, R.id.iv_shop__back, "field 'mIvShopBack'", ImageView.class);
    target.mRvShopDetail = Utils.findRequiredViewAsType(source, R.id.rv_shop_detail, "field 'mRvShopDetail'", RecyclerView.class);
    target.mBtnGoShopping = Utils.findRequiredViewAsType(source, R.id.btn_go_shopping, "field 'mBtnGoShopping'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailActivity target = this.target;
    // A second unbind() throws. The target reference is dropped first, then the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvShopBack = null;
    target.mRvShopDetail = null;
    target.mBtnGoShopping = null;
  }
}
