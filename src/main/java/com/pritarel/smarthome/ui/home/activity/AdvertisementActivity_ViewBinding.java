/*
 * Binds the skip TextView and the ad ImageView of AdvertisementActivity to views found by id, and
 * nulls them on unbind.
 */
package com.pritarel.smarthome.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class AdvertisementActivity_ViewBinding implements Unbinder {
  private AdvertisementActivity target;

  /**
   * Looks the views up under the window's decor view, so setContentView must already have run.
   */
  @UiThread
  public AdvertisementActivity_ViewBinding(AdvertisementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisementActivity_ViewBinding(AdvertisementActivity target, View source) {
    this.target = target;

    target.tvNoShowAd = Utils.findRequiredViewAsType(source, R.id.tv_no_show_ad, "field 'tvNoShowAd'", TextView.class);
    target.ivAdPic = Utils.findRequiredViewAsType(source, R.id.iv_ad_pic, "field 'ivAdPic'", ImageView.class);
  }

  /**
   * A second unbind throws, because the first one already set target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    AdvertisementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoShowAd = null;
    target.ivAdPic = null;
  }
}
