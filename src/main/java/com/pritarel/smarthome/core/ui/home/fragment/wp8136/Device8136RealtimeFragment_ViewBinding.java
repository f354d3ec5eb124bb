/*
 * Binds eight views of the fragment's realtime screen into fields of the fragment, and clears them
 * on unbind. These are images for back, battery, connection state and the open-work control, and
 * text views for the title and work times. All lookups happen in the constructor, so the fields
 * are valid from then until unbind. The binder's reference to the fragment is the only state it
 * keeps, and it lets unbind succeed only once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8136;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8136RealtimeFragment_ViewBinding implements Unbinder {
    private Device8136RealtimeFragment target;

    /**
     * Must be called on the main thread with the screen's root view as source. Each typed lookup
     * throws IllegalStateException if its id is missing or the view is not the requested type.
     * Statements after a failing one never run.
     */
    @UiThread
    public Device8136RealtimeFragment_ViewBinding(Device8136RealtimeFragment target, View source) {
        this.target = target;

        target.mIv8136RealtimeBack = Utils.findRequiredViewAsType(source, R.id.iv_8136_realtime_back, "field 'mIv8136RealtimeBack'", ImageView.class);
        target.mTv8135RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_8136_realtime_title, "field 'mTv8135RealtimeTitle'", TextView.class);
        target.mIv8136RealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_8136_realtime_battery, "field 'mIv8136RealtimeBattery'", ImageView.class);
        target.mIv8136RealtimeConnectState = Utils.findRequiredViewAsType(source, R.id.iv_8136_realtime_connect_state, "field 'mIv8136RealtimeConnectState'", ImageView.class);
        target.mTv8136RealtimeWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_8136_realtime_work_time, "field 'mTv8136RealtimeWorkTime'", TextView.class);
        target.mTv8136RealtimeWorkTimeTip = Utils.findRequiredViewAsType(source, R.id.tv_8136_realtime_work_time_tip, "field 'mTv8136RealtimeWorkTimeTip'", TextView.class);
        target.mIv8136RealtimeOpenWork = Utils.findRequiredViewAsType(source, R.id.iv_8136_realtime_open_work, "field 'mIv8136RealtimeOpenWork'", ImageView.class);
        target.mTv8136RealtimeLastWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_8136_realtime_last_work_time, "field 'mTv8136RealtimeLastWorkTime'", TextView.class);
    }

    /**
     * A second call throws because the target is nulled here. Afterwards all eight fragment fields
     * are null, so the fragment must not touch them until it is bound again.
     */
    @Override
    @CallSuper
    public void unbind() {
        Device8136RealtimeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIv8136RealtimeBack = null;
        target.mTv8135RealtimeTitle = null;
        target.mIv8136RealtimeBattery = null;
        target.mIv8136RealtimeConnectState = null;
        target.mTv8136RealtimeWorkTime = null;
        target.mTv8136RealtimeWorkTimeTip = null;
        target.mIv8136RealtimeOpenWork = null;
        target.mTv8136RealtimeLastWorkTime = null;
    }
}
