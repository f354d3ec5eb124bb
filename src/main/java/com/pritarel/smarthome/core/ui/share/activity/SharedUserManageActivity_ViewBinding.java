/*
 * Binds the shared-user management screen: a back icon, a title, a refresh layout, a member list
 * and two plain views, one for empty data and one for members. The lookups happen once in the
 * constructor and are undone once in unbind.
 */
package com.pritarel.smarthome.core.ui.share.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class SharedUserManageActivity_ViewBinding implements Unbinder {
  private SharedUserManageActivity target;

  @UiThread
  public SharedUserManageActivity_ViewBinding(SharedUserManageActivity target) {
    // Delegates with the decor view as root, which holds the content view once the activity has
    // set it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharedUserManageActivity_ViewBinding(SharedUserManageActivity target, View source) {
    this.target = target;

    target.mIvBackSharedUserManage = Utils.findRequiredViewAsType(source, R.id.iv_back_shared_user_manage, "field 'mIvBackSharedUserManage'", ImageView.class);
    target.mTvTitleSharedUserMange = Utils.findRequiredViewAsType(source, R.id.tv_title_shared_user_manage, "field 'mTvTitleSharedUserMange'", TextView.class);
    target.mSrlSharedUserManage = Utils.findRequiredViewAsType(source, R.id.srl_shared_user_manage, "field 'mSrlSharedUserManage'", SmartRefreshLayout.class);
    target.mRvSharedUserManage = Utils.findRequiredViewAsType(source, R.id.rv_shared_user_manage, "field 'mRvSharedUserManage'", RecyclerView.class);
    // findRequiredView skips the cast, so these two fields get a plain View; it still throws when
    // the ID is missing.
    target.mEmptyDataView = Utils.findRequiredView(source, R.id.ll_empty_shared_user_manage, "field 'mEmptyDataView'");
    target.mLlMembers = Utils.findRequiredView(source, R.id.ll_members_shared_user_manage, "field 'mLlMembers'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SharedUserManageActivity target = this.target;
    // After the first unbind target stays null, so this guard rejects any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBackSharedUserManage = null;
    target.mTvTitleSharedUserMange = null;
    target.mSrlSharedUserManage = null;
    target.mRvSharedUserManage = null;
    target.mEmptyDataView = null;
    target.mLlMembers = null;
  }
}
