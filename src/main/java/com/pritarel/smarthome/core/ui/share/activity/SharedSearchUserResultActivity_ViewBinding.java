/*
 * Attaches the search-result screen's views to fields of the activity and detaches them in unbind:
 * an avatar, a user name, a back icon, two option icons and a confirm button. The activity form of
 * the constructor searches the whole window, and the two-argument form searches any given root.
 * Both leave target set until unbind nulls it.
 */
package com.pritarel.smarthome.core.ui.share.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SharedSearchUserResultActivity_ViewBinding implements Unbinder {
  private SharedSearchUserResultActivity target;

  @UiThread
  public SharedSearchUserResultActivity_ViewBinding(SharedSearchUserResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharedSearchUserResultActivity_ViewBinding(SharedSearchUserResultActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws rather than returning null, so after construction every bound
    // field is non-null until unbind.
    target.mCivSearchSharedResult = Utils.findRequiredViewAsType(source, R.id.civ_search_shared_result, "field 'mCivSearchSharedResult'", CircleImageView.class);
    target.mTvUserNameSharedResult = Utils.findRequiredViewAsType(source, R.id.tv_user_name_shared_result, "field 'mTvUserNameSharedResult'", TextView.class);
    target.mIvBackSharedSearchResult = Utils.findRequiredViewAsType(source, R.id.iv_back_shared_search_result, "field 'mIvBackSharedSearchResult'", ImageView.class);
    target.mIvBrowseControlDevice = Utils.findRequiredViewAsType(source, R.id.iv_browse_control_device, "field 'mIvBrowseControlDevice'", ImageView.class);
    target.mIvOnlyBrowseDevice = Utils.findRequiredViewAsType(source, R.id.iv_only_browse_device, "field 'mIvOnlyBrowseDevice'", ImageView.class);
    target.mBtnSharedSearchResult = Utils.findRequiredViewAsType(source, R.id.btn_shared_search_result, "field 'mBtnSharedSearchResult'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharedSearchUserResultActivity target = this.target;
    // Calling unbind twice reaches this check with target already null and throws, since the first
    // call cleared it just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These assignments mirror the constructor field for field; a view added there needs a
    // matching line here.
    target.mCivSearchSharedResult = null;
    target.mTvUserNameSharedResult = null;
    target.mIvBackSharedSearchResult = null;
    target.mIvBrowseControlDevice = null;
    target.mIvOnlyBrowseDevice = null;
    target.mBtnSharedSearchResult = null;
  }
}
