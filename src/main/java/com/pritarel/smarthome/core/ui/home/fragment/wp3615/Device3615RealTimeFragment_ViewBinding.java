/*
 * Binds the status views of a Device3615RealTimeFragment to its six fields, and clears them again.
 * The constructor finds the title, connection-state image, date, time, number and state views by
 * ID in the inflated root view. unbind sets all six fields and the stored fragment to null. After
 * unbind, the fragment's view fields are null, so code using them must run only while the binding
 * is live.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3615;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device3615RealTimeFragment_ViewBinding implements Unbinder {
    private Device3615RealTimeFragment realTimeFragment;

    /**
     * Runs on the UI thread after inflation. Each typed lookup throws with the quoted field
     * description if its ID is absent or the view is not of the stated class.
     */
    @UiThread
    public Device3615RealTimeFragment_ViewBinding(Device3615RealTimeFragment realTimeFragment, View source) {
        this.realTimeFragment = realTimeFragment;

        realTimeFragment.mTv3615RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_3615_color_title, "field 'mTv3615RealtimeTitle'", TextView.class);
        realTimeFragment.mIv3615ConnectState = Utils.findRequiredViewAsType(source, R.id.iv_3615_connect_state, "field 'mIv3615ConnectState'", ImageView.class);
        // The date, time and number lookups use IDs with an iv_ prefix but check for TextView; the
        // class argument, not the ID, sets the required type.
        realTimeFragment.mTv3615RealtimeDate = Utils.findRequiredViewAsType(source, R.id.iv_3615_data_date, "field 'mTv3615RealtimeDate'", TextView.class);
        realTimeFragment.mTv3615RealtimeTime = Utils.findRequiredViewAsType(source, R.id.iv_3615_data_time, "field 'mTv3615RealtimeTime'", TextView.class);
        realTimeFragment.mTv3615RealtimeNum = Utils.findRequiredViewAsType(source, R.id.iv_3615_data_num, "field 'mTv3615RealtimeNum'", TextView.class);
        realTimeFragment.mTv3615RealtimeState = Utils.findRequiredViewAsType(source, R.id.tv_3615_device_state, "field 'mTv3615RealtimeState'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The stored fragment is read into a local and then cleared, so a second call finds null
        // and throws.
        Device3615RealTimeFragment realTimeFragment = this.realTimeFragment;
        if (realTimeFragment == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.realTimeFragment = null;

        // Clears the same six fields assigned in the constructor.
        realTimeFragment.mTv3615RealtimeTitle = null;
        realTimeFragment.mIv3615ConnectState = null;
        realTimeFragment.mTv3615RealtimeDate = null;
        realTimeFragment.mTv3615RealtimeTime = null;
        realTimeFragment.mTv3615RealtimeNum = null;
        realTimeFragment.mTv3615RealtimeState = null;
    }
}
