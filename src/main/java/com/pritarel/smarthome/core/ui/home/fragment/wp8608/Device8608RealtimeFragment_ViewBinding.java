/*
 * Connects a Device8608RealtimeFragment to the fourteen views it drives, and later disconnects it.
 * The constructor must run on the UI thread with the fragment's inflated root as source. It
 * assigns each view into a package-visible fragment field, so those fields cannot be private.
 * Calling unbind drops both this object's link to the fragment and the fragment's links to the
 * views, letting the view tree be collected while the fragment object lives on.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8608;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.InstrumentView;
import com.xw.repo.BubbleSeekBar;

public class Device8608RealtimeFragment_ViewBinding implements Unbinder {
    private Device8608RealtimeFragment target;

    @UiThread
    public Device8608RealtimeFragment_ViewBinding(Device8608RealtimeFragment target, View source) {
        // The target is stored first so that unbind can later clear this same fragment's fields.
        this.target = target;

        // Lookups run in order, and any missing or mistyped view throws at once. The fields bound
        // before the failing one stay assigned, and no Unbinder is returned to clear them.
        target.mIv8608WiFiRealtimeBack = Utils.findRequiredViewAsType(source, R.id.iv_8608_wifi_realtime_back, "field 'mIv8608WiFiRealtimeBack'", ImageView.class);
        target.mTv8608WiFiRealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_8608_wifi_realtime_title, "field 'mTv8608WiFiRealtimeTitle'", TextView.class);
        target.mIv8608RealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_8608_wifi_realtime_battery, "field 'mIv8608RealtimeBattery'", ImageView.class);
        target.mIv8608WiFiOnlineStatus = Utils.findRequiredViewAsType(source, R.id.iv_8608_wifi_realtime_connect_state, "field 'mIv8608WiFiOnlineStatus'", ImageView.class);
        // The cast is to RelativeLayout, so the fragment field must be declared as RelativeLayout
        // or a supertype, and the layout view with this id must be a RelativeLayout.
        target.mWv8608WorkStatus = Utils.findRequiredViewAsType(source, R.id.wpb_8608_realtime_wave, "field 'mWv8608WorkStatus'", RelativeLayout.class);
        target.mIv8608WorkStatus = Utils.findRequiredViewAsType(source, R.id.iv_8608_realtime_switch, "field 'mIv8608WorkStatus'", ImageView.class);
        target.mTv8608WorkStatusOn = Utils.findRequiredViewAsType(source, R.id.tv_8608_realtime_state_on, "field 'mTv8608WorkStatusOn'", TextView.class);
        target.mTv8608WorkStatusOff = Utils.findRequiredViewAsType(source, R.id.tv_8608_realtime_state_off, "field 'mTv8608WorkStatusOff'", TextView.class);
        target.mTv8608LastRunRecord = Utils.findRequiredViewAsType(source, R.id.tv_8608_realtime_last_run_record, "field 'mTv8608LastRunRecord'", TextView.class);
        target.mTv8608LastRunDuration = Utils.findRequiredViewAsType(source, R.id.tv_8608_realtime_last_run_duration, "field 'mTv8608LastRunDuration'", TextView.class);
        target.nsvWave = Utils.findRequiredViewAsType(source, R.id.nsv_8608_realtime_wave, "field 'nsvWave'", NestedScrollView.class);
        // The cast checks work the same for the library's BubbleSeekBar and the app's
        // InstrumentView as for platform widgets.
        target.bsbWaterFlow = Utils.findRequiredViewAsType(source, R.id.bsb_8608_realtime_pump, "field 'bsbWaterFlow'", BubbleSeekBar.class);
        target.isvWaterFlow = Utils.findRequiredViewAsType(source, R.id.ist_8608_realtime_wave, "field 'isvWaterFlow'", InstrumentView.class);
        target.tvWaterFlow = Utils.findRequiredViewAsType(source, R.id.tv_8689_realtime_pump, "field 'tvWaterFlow'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The fragment is read into a local before this.target is nulled, so the field clearing
        // below still has the instance to act on.
        Device8608RealtimeFragment target = this.target;
        // A null target means unbind already ran, and repeat calls are rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here. A field added to one list must be
        // added to the other, or the fragment keeps a reference to a dead view.
        target.mIv8608WiFiRealtimeBack = null;
        target.mTv8608WiFiRealtimeTitle = null;
        target.mIv8608RealtimeBattery = null;
        target.mIv8608WiFiOnlineStatus = null;
        target.mWv8608WorkStatus = null;
        target.mIv8608WorkStatus = null;
        target.mTv8608WorkStatusOn = null;
        target.mTv8608WorkStatusOff = null;
        target.mTv8608LastRunRecord = null;
        target.mTv8608LastRunDuration = null;
        target.nsvWave = null;
        target.bsbWaterFlow = null;
        target.isvWaterFlow = null;
        target.tvWaterFlow = null;
    }
}
