/*
 * Binds the views of the user-search screen for sharing into the activity and releases them on
 * unbind: two RecyclerViews, a title, a back icon, a number input and a search button. Both
 * constructors end in the two-argument one, which does all the lookups. Unbind then reverses them
 * and marks the binding as spent.
 */
package com.pritarel.smarthome.core.ui.share.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class SharedSearchUserActivity_ViewBinding implements Unbinder {
  private SharedSearchUserActivity target;

  @UiThread
  public SharedSearchUserActivity_ViewBinding(SharedSearchUserActivity target) {
    // The decor view is the root of the whole window, so any ID in the content layout can be found
    // once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharedSearchUserActivity_ViewBinding(SharedSearchUserActivity target, View source) {
    this.target = target;

    target.mRvSharedDeviceImg = Utils.findRequiredViewAsType(source, R.id.rv_shared_search_user_device_img, "field 'mRvSharedDeviceImg'", RecyclerView.class);
    target.mRvSharedDeviceName = Utils.findRequiredViewAsType(source, R.id.rv_shared_search_user_device_name, "field 'mRvSharedDeviceName'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_shared_search_user_title, "field 'mTvTitle'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_search_user_shared_back, "field 'mIvBack'", ImageView.class);
    target.mEtSearchUserNumber = Utils.findRequiredViewAsType(source, R.id.et_search_user_number, "field 'mEtSearchUserNumber'", EditText.class);
    target.mBtnSearchUser = Utils.findRequiredViewAsType(source, R.id.btn_search_user_shared, "field 'mBtnSearchUser'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharedSearchUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above makes any later unbind call fail
    // fast.
    this.target = null;

    target.mRvSharedDeviceImg = null;
    target.mRvSharedDeviceName = null;
    target.mTvTitle = null;
    target.mIvBack = null;
    target.mEtSearchUserNumber = null;
    target.mBtnSearchUser = null;
  }
}
