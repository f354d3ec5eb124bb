/*
 * Connects the realtime fragment's fields to fourteen views found under the source view: title and
 * back controls, online-state and light images, three circular progress bars with three run-info
 * texts, a state layout pair with its center image, and a line chart. The constructor fills every
 * field in one pass and unbind nulls the same fields, so the two lists must stay in step when a
 * view is added or removed. Both methods act on a single target fragment, which unbind releases
 * before clearing.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3211;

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
import com.pritarel.smarthome.core.view.LineChartView;

public class Device3211RealtimeFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and reset to null by unbind; a null value means the bindings are
     * already gone.
     */
    private Device3211RealtimeFragment target;

    @UiThread
    public Device3211RealtimeFragment_ViewBinding(Device3211RealtimeFragment target, View source) {
        this.target = target;

        // Each lookup searches the source hierarchy by id and casts the view to the named class. A
        // missing id, or a view of another class, throws IllegalStateException whose message
        // quotes the field description, so the layout must contain all fourteen ids.
        target.mIv3211RealtimeBack = Utils.findRequiredViewAsType(source, R.id.iv_3211_realtime_back, "field 'mIv3211RealtimeBack'", ImageView.class);
        target.mTv3211RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_3211_realtime_title, "field 'mTv3211RealtimeTitle'", TextView.class);
        target.mIv3211OnlineState = Utils.findRequiredViewAsType(source, R.id.iv_3211_realtime_online_state, "field 'mIv3211OnlineState'", ImageView.class);
        // The left, middle and right progress bars are located purely by id, so renaming one of
        // these ids in the layout requires changing it here too.
        target.mCpb3211TempLeft = Utils.findRequiredViewAsType(source, R.id.pb_3201_realtime_left, "field 'mCpb3211TempLeft'", CircleProgressBar.class);
        target.mCpb3211TempMid = Utils.findRequiredViewAsType(source, R.id.pb_3201_realtime_mid, "field 'mCpb3211TempMid'", CircleProgressBar.class);
        target.mCpb3211TempRight = Utils.findRequiredViewAsType(source, R.id.pb_3201_realtime_right, "field 'mCpb3211TempRight'", CircleProgressBar.class);
        target.mTv3211RunInfoLeft = Utils.findRequiredViewAsType(source, R.id.tv_3211_run_info_left, "field 'mTv3211RunInfoLeft'", TextView.class);
        target.mTv3211RunInfoMid = Utils.findRequiredViewAsType(source, R.id.tv_3211_run_info_mid, "field 'mTv3211RunInfoMid'", TextView.class);
        target.mTv3211RunInfoRight = Utils.findRequiredViewAsType(source, R.id.tv_3211_run_info_right, "field 'mTv3211RunInfoRight'", TextView.class);
        target.mRl3211BtStateOut = Utils.findRequiredViewAsType(source, R.id.rl_3211_bt_state, "field 'mRl3211BtStateOut'", RelativeLayout.class);
        target.mLL3211BtStateCenter = Utils.findRequiredViewAsType(source, R.id.ll_3211_bt_state_center, "field 'mLL3211BtStateCenter'", LinearLayout.class);
        target.mIv3211BtStateCenter = Utils.findRequiredViewAsType(source, R.id.iv_3211_bt_state_center, "field 'mIv3211BtStateCenter'", ImageView.class);
        target.mIv3211Light = Utils.findRequiredViewAsType(source, R.id.iv_3211_home_light, "field 'mIv3211Light'", ImageView.class);
        target.lcv3911Realtime = Utils.findRequiredViewAsType(source, R.id.lcv_3911_realtime, "field 'lcv3911Realtime'", LineChartView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied into a local before it is cleared, so the fields below can still be
        // nulled through the local after the binding is marked as released.
        Device3211RealtimeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIv3211RealtimeBack = null;
        target.mTv3211RealtimeTitle = null;
        target.mIv3211OnlineState = null;
        target.mCpb3211TempLeft = null;
        target.mCpb3211TempMid = null;
        target.mCpb3211TempRight = null;
        target.mTv3211RunInfoLeft = null;
        target.mTv3211RunInfoMid = null;
        target.mTv3211RunInfoRight = null;
        target.mRl3211BtStateOut = null;
        target.mLL3211BtStateCenter = null;
        target.mIv3211BtStateCenter = null;
        target.mIv3211Light = null;
        target.lcv3911Realtime = null;
    }
}
