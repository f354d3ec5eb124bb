/*
 * Binds the twenty-one views of the realtime layout into fields of a Device3210RealtimeFragment
 * and nulls them again in unbind(). Each lookup searches the given root by id and casts the view
 * to the field's declared type. A layout edit that drops an id or changes a widget class therefore
 * throws here, when the binding is built, with the field named in the message. The fragment may
 * read these fields only after the constructor returns and before unbind(), after which each one
 * is null.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3210;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.CircleProgressBar;

public class Device3210RealtimeFragment_ViewBinding implements Unbinder {
  private Device3210RealtimeFragment target;

  @UiThread
  public Device3210RealtimeFragment_ViewBinding(Device3210RealtimeFragment target, View source) {
    // Stored before any lookup. If a later lookup throws, the fields already assigned stay set on
    // the fragment.
    this.target = target;

    // The quoted text only names the field in the exception thrown when source has no view with
    // this id or the view has another class.
    target.mIv3210RealtimeBack = Utils.findRequiredViewAsType(source, R.id.iv_3210_realtime_back, "field 'mIv3210RealtimeBack'", ImageView.class);
    target.mTv3210RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_3210_realtime_title, "field 'mTv3210RealtimeTitle'", TextView.class);
    target.mIv3210OnlineState = Utils.findRequiredViewAsType(source, R.id.iv_3210_realtime_online_state, "field 'mIv3210OnlineState'", ImageView.class);
    // The three CircleProgressBar fields are found by the ids passed here. Renaming those ids in
    // the layout means changing these three lines.
    target.mCpb3210TempLeft = Utils.findRequiredViewAsType(source, R.id.pb_3201_realtime_left, "field 'mCpb3210TempLeft'", CircleProgressBar.class);
    target.mCpb3210TempMid = Utils.findRequiredViewAsType(source, R.id.pb_3201_realtime_mid, "field 'mCpb3210TempMid'", CircleProgressBar.class);
    target.mCpb3210TempRight = Utils.findRequiredViewAsType(source, R.id.pb_3201_realtime_right, "field 'mCpb3210TempRight'", CircleProgressBar.class);
    target.mTv3210RunInfoLeft = Utils.findRequiredViewAsType(source, R.id.tv_3210_run_info_left, "field 'mTv3210RunInfoLeft'", TextView.class);
    target.mTv3210RunInfoMid = Utils.findRequiredViewAsType(source, R.id.tv_3210_run_info_mid, "field 'mTv3210RunInfoMid'", TextView.class);
    target.mTv3210RunInfoRight = Utils.findRequiredViewAsType(source, R.id.tv_3210_run_info_right, "field 'mTv3210RunInfoRight'", TextView.class);
    // The RelativeLayout, LinearLayout and ImageView are separate fields, so the fragment holds a
    // direct reference to each one.
    target.mRl3210BtStateOut = Utils.findRequiredViewAsType(source, R.id.rl_3210_bt_state, "field 'mRl3210BtStateOut'", RelativeLayout.class);
    target.mLL3210BtStateCenter = Utils.findRequiredViewAsType(source, R.id.ll_3210_bt_state_center, "field 'mLL3210BtStateCenter'", LinearLayout.class);
    target.mIv3210BtStateCenter = Utils.findRequiredViewAsType(source, R.id.iv_3210_bt_state_center, "field 'mIv3210BtStateCenter'", ImageView.class);
    target.mIv3210Mode1 = Utils.findRequiredViewAsType(source, R.id.iv_3210_home_mode_1, "field 'mIv3210Mode1'", ImageView.class);
    target.mTv3210Mode1 = Utils.findRequiredViewAsType(source, R.id.tv_3210_home_mode_1, "field 'mTv3210Mode1'", TextView.class);
    target.mIv3210Mode2 = Utils.findRequiredViewAsType(source, R.id.iv_3210_home_mode_2, "field 'mIv3210Mode2'", ImageView.class);
    target.mTv3210Mode2 = Utils.findRequiredViewAsType(source, R.id.tv_3210_home_mode_2, "field 'mTv3210Mode2'", TextView.class);
    target.mIv3210Mode3 = Utils.findRequiredViewAsType(source, R.id.iv_3210_home_mode_3, "field 'mIv3210Mode3'", ImageView.class);
    target.mTv3210Mode3 = Utils.findRequiredViewAsType(source, R.id.tv_3210_home_mode_3, "field 'mTv3210Mode3'", TextView.class);
    target.mIv3210Mode4 = Utils.findRequiredViewAsType(source, R.id.iv_3210_home_mode_4, "field 'mIv3210Mode4'", ImageView.class);
    // mIv3210Light sits between the fourth mode's ImageView and TextView. Lookup order matters
    // only for which fields are already set if one lookup fails.
    target.mIv3210Light = Utils.findRequiredViewAsType(source, R.id.iv_3210_home_light, "field 'mIv3210Light'", ImageView.class);
    target.mTv3210Mode4 = Utils.findRequiredViewAsType(source, R.id.tv_3210_home_mode_4, "field 'mTv3210Mode4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the instance field can be cleared while the fragment's fields are
    // still reachable.
    Device3210RealtimeFragment target = this.target;
    // A second unbind() finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be collected even if the fragment object lives on. The
    // fragment must not read these fields after this point.
    target.mIv3210RealtimeBack = null;
    target.mTv3210RealtimeTitle = null;
    target.mIv3210OnlineState = null;
    target.mCpb3210TempLeft = null;
    target.mCpb3210TempMid = null;
    target.mCpb3210TempRight = null;
    target.mTv3210RunInfoLeft = null;
    target.mTv3210RunInfoMid = null;
    target.mTv3210RunInfoRight = null;
    target.mRl3210BtStateOut = null;
    target.mLL3210BtStateCenter = null;
    target.mIv3210BtStateCenter = null;
    target.mIv3210Mode1 = null;
    target.mTv3210Mode1 = null;
    target.mIv3210Mode2 = null;
    target.mTv3210Mode2 = null;
    target.mIv3210Mode3 = null;
    target.mTv3210Mode3 = null;
    target.mIv3210Mode4 = null;
    target.mIv3210Light = null;
    target.mTv3210Mode4 = null;
  }
}
