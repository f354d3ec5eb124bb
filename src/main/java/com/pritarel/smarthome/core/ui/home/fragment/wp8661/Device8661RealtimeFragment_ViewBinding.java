/*
 * Binds ten required views of a realtime status screen into fields of its fragment and releases
 * them again on unbind. The constructor must run on the UI thread, with the inflated layout as
 * source. Every field it sets is one that unbind later nulls, so the two lists have to stay in
 * step when a view is added or removed.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8661;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8661RealtimeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and null afterwards to mark the binding as spent.
     */
    private Device8661RealtimeFragment fragment;

    @UiThread
    public Device8661RealtimeFragment_ViewBinding(Device8661RealtimeFragment fragment, View source) {
        this.fragment = fragment;
        // Lookups run in the order written, so the first missing or wrongly typed view throws and
        // leaves the fields after it unset.
        fragment.mTv8661PlusRealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_8661_realtime_title, "field 'mTv8661PlusRealtimeTitle'", TextView.class);
        fragment.mIv8661PlusConnectState = Utils.findRequiredViewAsType(source, R.id.iv_8661_realtime_connect_state, "field 'mIv8661PlusConnectState'", ImageView.class);
        fragment.mIv8661PlusRealtimeBack = Utils.findRequiredViewAsType(source, R.id.iv_8661_realtime_back, "field 'mIv8661PlusRealtimeBack'", ImageView.class);
        fragment.tv8661RealtimeTime = Utils.findRequiredViewAsType(source, R.id.tv_8661_realtime_time, "field 'tv8661RealtimeTime'", TextView.class);
        fragment.tv8661RealtimeTip = Utils.findRequiredViewAsType(source, R.id.tv_8661_realtime_tip, "field 'tv8661RealtimeTip'", TextView.class);
        fragment.iv8661RealtimeStartStop = Utils.findRequiredViewAsType(source, R.id.iv_8661_realtime_start_stop, "field 'iv8661RealtimeStartStop'", ImageView.class);
        // Stored as a LinearLayout, so the element with this id must be one or a subclass, or the
        // typed lookup fails.
        fragment.ll8661RealHighTempTip = Utils.findRequiredViewAsType(source, R.id.ll_8661_realtime_high_temp_tip, "field 'll8661RealHighTempTip'", LinearLayout.class);
        fragment.tv8661RealtimeRecord = Utils.findRequiredViewAsType(source, R.id.tv_8661_realtime_last_run_time, "field 'tv8661RealtimeRecord'", TextView.class);
        fragment.tv8661RealtimeDuration = Utils.findRequiredViewAsType(source, R.id.tv_8661_realtime_last_run_duration, "field 'tv8661RealtimeDuration'", TextView.class);
        fragment.tv8661RealtimeTotalDuration = Utils.findRequiredViewAsType(source, R.id.tv_8661_realtime_total_duration, "field 'tv8661RealtimeTotalDuration'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared before the views are released.
        Device8661RealtimeFragment target = fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        fragment = null;

        // Dropping these references keeps the old view hierarchy from staying reachable through
        // the fragment once its view is gone.
        target.mTv8661PlusRealtimeTitle = null;
        target.mIv8661PlusConnectState = null;
        target.mIv8661PlusRealtimeBack = null;
        target.tv8661RealtimeTime = null;
        target.tv8661RealtimeTip = null;
        target.iv8661RealtimeStartStop = null;
        target.ll8661RealHighTempTip = null;
        target.tv8661RealtimeRecord = null;
        target.tv8661RealtimeDuration = null;
        target.tv8661RealtimeTotalDuration = null;
    }
}
