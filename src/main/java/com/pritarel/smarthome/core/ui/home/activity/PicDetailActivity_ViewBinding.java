/*
 * Looks up the zoomable ImageViewTouch by id in the view tree and stores it on PicDetailActivity's
 * field, then clears that field on unbind. The one-argument constructor searches from the window's
 * decor view. unbind works only once per binding.
 */
package com.pritarel.smarthome.core.ui.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class PicDetailActivity_ViewBinding implements Unbinder {
  private PicDetailActivity target;

  @UiThread
  public PicDetailActivity_ViewBinding(PicDetailActivity target) {
    // The decor view is the search root, so the activity's content view must already be set, or
    // the required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicDetailActivity_ViewBinding(PicDetailActivity target, View source) {
    this.target = target;

    target.ivtPicDetail = Utils.findRequiredViewAsType(source, R.id.ivt_pic_detail, "field 'ivtPicDetail'", ImageViewTouch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicDetailActivity target = this.target;
    // A second unbind call finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivtPicDetail = null;
  }
}
