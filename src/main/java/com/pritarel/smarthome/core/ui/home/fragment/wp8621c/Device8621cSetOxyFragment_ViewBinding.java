/*
 * Connects eleven views of an oxy settings layout to a Device8621cSetOxyFragment and releases them
 * in unbind. Besides the back button, switch icon, switch label, seek bar and delete text, it
 * binds two SwitchButton toggles. Each toggle is followed by a container and a text view, for
 * auto-feed close time and for the appointment count. The constructor type-checks and assigns each
 * view, and unbind nulls the same eleven fields once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621c;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.xw.repo.BubbleSeekBar;

public class Device8621cSetOxyFragment_ViewBinding implements Unbinder {
  private Device8621cSetOxyFragment target;

  @UiThread
  public Device8621cSetOxyFragment_ViewBinding(Device8621cSetOxyFragment target, View source) {
    this.target = target;

    target.mIv8621cSetOxyBack = Utils.findRequiredViewAsType(source, R.id.iv_8621c_set_oxy_back, "field 'mIv8621cSetOxyBack'", ImageView.class);
    target.mIv8621cSetOxySwitch = Utils.findRequiredViewAsType(source, R.id.iv_8621c_set_oxy_switch, "field 'mIv8621cSetOxySwitch'", ImageView.class);
    target.mTv8621cSetOxySwitch = Utils.findRequiredViewAsType(source, R.id.tv_8621c_set_oxy_switch, "field 'mTv8621cSetOxySwitch'", TextView.class);
    // The seek bar at this id must be a BubbleSeekBar from the com.xw.repo library, or the type
    // check throws.
    target.mBsb8621cSetOxy = Utils.findRequiredViewAsType(source, R.id.bsb_8621c_set_oxy, "field 'mBsb8621cSetOxy'", BubbleSeekBar.class);
    // SwitchButton is the project's own view class from core.view, so the layout must use it at
    // this id.
    target.mSwb8621cSetOxyAutoFeed = Utils.findRequiredViewAsType(source, R.id.swb_8621c_set_oxy_auto_feed, "field 'mSwb8621cSetOxyAutoFeed'", SwitchButton.class);
    // The two container layouts are fetched without a class check and are stored as plain View.
    target.mLl8621cSetOxyFeedCloseTime = Utils.findRequiredView(source, R.id.ll_8621c_set_oxy_feed_close_time, "field 'mLl8621cSetOxyFeedCloseTime'");
    target.mTv8621cSetOxyFeedCloseTime = Utils.findRequiredViewAsType(source, R.id.tv_8621c_set_oxy_feed_close_time, "field 'mTv8621cSetOxyFeedCloseTime'", TextView.class);
    target.mSwb8621cSetOxyAppoint = Utils.findRequiredViewAsType(source, R.id.swb_8621c_set_oxy_appoint, "field 'mSwb8621cSetOxyAppoint'", SwitchButton.class);
    target.mLl8621cSetOxyAppoint = Utils.findRequiredView(source, R.id.ll_8621c_set_oxy_appoint, "field 'mLl8621cSetOxyAppoint'");
    target.mTv8621cSetOxyAppointCount = Utils.findRequiredViewAsType(source, R.id.tv_8621c_set_oxy_appoint_count, "field 'mTv8621cSetOxyAppointCount'", TextView.class);
    target.mTv8621cSetOxyDelete = Utils.findRequiredViewAsType(source, R.id.tv_8621c_set_oxy_delete, "field 'mTv8621cSetOxyDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the reference first makes a repeated unbind throw rather than
    // clear twice.
    Device8621cSetOxyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all eleven fields bound in the constructor, so a field added there needs a matching
    // line here.
    target.mIv8621cSetOxyBack = null;
    target.mIv8621cSetOxySwitch = null;
    target.mTv8621cSetOxySwitch = null;
    target.mBsb8621cSetOxy = null;
    target.mSwb8621cSetOxyAutoFeed = null;
    target.mLl8621cSetOxyFeedCloseTime = null;
    target.mTv8621cSetOxyFeedCloseTime = null;
    target.mSwb8621cSetOxyAppoint = null;
    target.mLl8621cSetOxyAppoint = null;
    target.mTv8621cSetOxyAppointCount = null;
    target.mTv8621cSetOxyDelete = null;
  }
}
