/*
 * Connects the 6820 realtime screen's back and connection icons, title and value labels, chart,
 * progress bar and battery icon to fields on the fragment, and disconnects them in unbind.
 * Construction needs an inflated layout holding all eight ids and should happen on the UI thread.
 * The fragment can then use the fields until unbind sets them to null. Calling unbind twice
 * throws, so each binding instance is released exactly once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6820;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.LineChartView;
import com.pritarel.smarthome.core.view.ProgressBarView;

public class Device6820RealtimeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it both to reach the fields it clears
     * and as the already-released marker.
     */
    private Device6820RealtimeFragment boundFragment;

    /**
     * Lookups run in the listed order. If an id is absent or its view has the wrong class, that
     * call throws: the fields before it are already set and the ones after it stay unassigned.
     */
    @UiThread
    public Device6820RealtimeFragment_ViewBinding(Device6820RealtimeFragment fragment, View source) {
        this.boundFragment =  fragment;
        fragment.mIv6820RealtimeBack = Utils.findRequiredViewAsType(source, R.id.iv_6820_realtime_back, "field 'mIv6820RealtimeBack'", ImageView.class);
        fragment.mTv6820RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_6820_realtime_title, "field 'mTv6820RealtimeTitle'", TextView.class);
        fragment.mIv6820RealtimeConnect = Utils.findRequiredViewAsType(source, R.id.iv_6820_realtime_connect_state, "field 'mIv6820RealtimeConnect'", ImageView.class);
        fragment.mTv6820RealtimeItemValue = Utils.findRequiredViewAsType(source, R.id.tv_6820_realtime_item_value, "field 'mTv6820RealtimeItemValue'", TextView.class);
        fragment.mTv6820RealtimeValueRef = Utils.findRequiredViewAsType(source, R.id.tv_6820_realtime_value_ref, "field 'mTv6820RealtimeValueRef'", TextView.class);
        fragment.mLcv6820Realtime = Utils.findRequiredViewAsType(source, R.id.lcv_6820_realtime, "field 'mLcv6820Realtime'", LineChartView.class);
        fragment.mPb6820RealtimeItem = Utils.findRequiredViewAsType(source, R.id.pb_6820_realtime_item, "field 'mPb6820RealtimeItem'", ProgressBarView.class);
        fragment.mIv6820RealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_6820_realtime_battery, "field 'mIv6820RealtimeBattery'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device6820RealtimeFragment fragment = this.boundFragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Reset before the fields are cleared, so the guard above rejects any later call.
            this.boundFragment = null;
            fragment.mIv6820RealtimeBack = null;
            fragment.mTv6820RealtimeTitle = null;
            fragment.mIv6820RealtimeConnect = null;
            fragment.mTv6820RealtimeItemValue = null;
            fragment.mTv6820RealtimeValueRef = null;
            fragment.mLcv6820Realtime = null;
            fragment.mPb6820RealtimeItem = null;
            fragment.mIv6820RealtimeBattery = null;
        }
    }
}
