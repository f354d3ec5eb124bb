/*
 * Attaches 25 required views of the realtime screen to fields of its fragment: header status
 * images, a ProgressBarView with item, value, unit and quality texts, name and value texts for
 * several readings, a LineChartView, and five row containers. unbind clears all 25 again. The
 * target field controls the lifecycle: it is set once in the constructor and nulled on the first
 * unbind, so a second unbind throws.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6851;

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

public class Device6851RealtimeFragment_ViewBinding implements Unbinder {
    private Device6851RealtimeFragment target;

    @UiThread
    public Device6851RealtimeFragment_ViewBinding(Device6851RealtimeFragment target, View source) {
        this.target = target;
        // Each findRequiredViewAsType call searches source for the id and casts the result to the
        // class given. The quoted field string serves only to build the IllegalStateException
        // message when the view is missing or of another type.
        target.mTv6851RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_6851_realtime_title, "field 'mTv6851RealtimeTitle'", TextView.class);
        target.mIv6851RealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_6851_realtime_battery, "field 'mIv6851RealtimeBattery'", ImageView.class);
        target.mIv6851RealtimeConnectState = Utils.findRequiredViewAsType(source, R.id.iv_6851_realtime_connect_state, "field 'mIv6851RealtimeConnectState'", ImageView.class);
        // ProgressBarView, like LineChartView below, is a project view class. If the layout
        // declares this id with another class, the cast check fails here at bind time, not later
        // when the fragment uses the field.
        target.mPb6851RealtimeItem = Utils.findRequiredViewAsType(source, R.id.pb_6851_realtime_item, "field 'mPb6851RealtimeItem'", ProgressBarView.class);
        target.mTv6851RealtimeItem = Utils.findRequiredViewAsType(source, R.id.tv_6851_realtime_item, "field 'mTv6851RealtimeItem'", TextView.class);
        target.mTv6851RealtimeItemValue = Utils.findRequiredViewAsType(source, R.id.tv_6851_realtime_item_value, "field 'mTv6851RealtimeItemValue'", TextView.class);
        target.mTv6851RealtimeItemUnit = Utils.findRequiredViewAsType(source, R.id.tv_6851_realtime_item_unit, "field 'mTv6851RealtimeItemUnit'", TextView.class);
        // Tvoc, ch2o, temperature and humidity are bound as name and value text pairs, and only
        // tvoc gets a separate unit text. Co2 has a value text and a row container but no name
        // text in this binder.
        target.mTv6851RealtimeTvocName = Utils.findRequiredViewAsType(source, R.id.tv_6851_realtime_tvoc_name, "field 'mTv6851RealtimeTvocName'", TextView.class);
        target.mTv6851RealtimeTvoc = Utils.findRequiredViewAsType(source, R.id.tv_6851_realtime_tvoc, "field 'mTv6851RealtimeTvoc'", TextView.class);
        target.mTvTvocUnit6851Realtime = Utils.findRequiredViewAsType(source, R.id.tv_tvoc_unit_6851_realtime, "field 'mTvTvocUnit6851Realtime'", TextView.class);
        target.mTv6851RealtimeCh2oName = Utils.findRequiredViewAsType(source, R.id.tv_6851_realtime_ch2o_name, "field 'mTv6851RealtimeCh2oName'", TextView.class);
        target.mTv6851RealtimeCh2o = Utils.findRequiredViewAsType(source, R.id.tv_6851_realtime_ch2o, "field 'mTv6851RealtimeCh2o'", TextView.class);
        target.mTv6851RealtimeTemperatureName = Utils.findRequiredViewAsType(source, R.id.tv_6851_realtime_temperature_name, "field 'mTv6851RealtimeTemperatureName'", TextView.class);
        target.mTv6851RealtimeTemperature = Utils.findRequiredViewAsType(source, R.id.tv_6851_realtime_temperature, "field 'mTv6851RealtimeTemperature'", TextView.class);
        target.mTv6851RealtimeHumidityName = Utils.findRequiredViewAsType(source, R.id.tv_6851_realtime_humidity_name, "field 'mTv6851RealtimeHumidityName'", TextView.class);
        target.mTv6851RealtimeHumidity = Utils.findRequiredViewAsType(source, R.id.tv_6851_realtime_humidity, "field 'mTv6851RealtimeHumidity'", TextView.class);
        target.mLcv6851Realtime = Utils.findRequiredViewAsType(source, R.id.lcv_6851_realtime, "field 'mLcv6851Realtime'", LineChartView.class);
        target.mTv6851RealtimeCo2 = Utils.findRequiredViewAsType(source, R.id.tv_6851_realtime_co2, "field 'mTv6851RealtimeCo2'", TextView.class);
        target.mTv6851RealtimeAlarm = Utils.findRequiredViewAsType(source, R.id.tv_6851_realtime_alarm, "field 'mTv6851RealtimeAlarm'", TextView.class);
        target.mTv6851RealtimeItemQuality = Utils.findRequiredViewAsType(source, R.id.tv_6851_realtime_item_quality, "field 'mTv6851RealtimeItemQuality'", TextView.class);
        // These five row containers use findRequiredView and are stored as plain View, so only
        // their presence is checked. They match the reading texts above by id naming alone, and
        // nothing here links a row to its text.
        target.mRl6851Tvoc = Utils.findRequiredView(source, R.id.rl_6851_realtime_tvoc, "field 'mRl6851Tvoc'");
        target.mRl6851Ch2o = Utils.findRequiredView(source, R.id.rl_6851_realtime_ch2o, "field 'mRl6851Ch2o'");
        target.mRl6851Co2 = Utils.findRequiredView(source, R.id.rl_6851_realtime_co2, "field 'mRl6851Co2'");
        target.mRl6851Temp = Utils.findRequiredView(source, R.id.rl_6851_realtime_temperature, "field 'mRl6851Temp'");
        target.mRl6851Humidity = Utils.findRequiredView(source, R.id.rl_6851_realtime_humidity, "field 'mRl6851Humidity'");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Copying target to a local lets the method clear the fragment's fields after this.target
        // is already null, so a repeated unbind sees the cleared state and throws.
        Device6851RealtimeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the 25 view fields drops the fragment's references to the bound views. Fragment
        // code that reads these fields after unbind gets null.
        target.mTv6851RealtimeTitle = null;
        target.mIv6851RealtimeBattery = null;
        target.mIv6851RealtimeConnectState = null;
        target.mPb6851RealtimeItem = null;
        target.mTv6851RealtimeItem = null;
        target.mTv6851RealtimeItemValue = null;
        target.mTv6851RealtimeItemUnit = null;
        target.mTv6851RealtimeTvocName = null;
        target.mTv6851RealtimeTvoc = null;
        target.mTvTvocUnit6851Realtime = null;
        target.mTv6851RealtimeCh2oName = null;
        target.mTv6851RealtimeCh2o = null;
        target.mTv6851RealtimeTemperatureName = null;
        target.mTv6851RealtimeTemperature = null;
        target.mTv6851RealtimeHumidityName = null;
        target.mTv6851RealtimeHumidity = null;
        target.mLcv6851Realtime = null;
        target.mTv6851RealtimeCo2 = null;
        target.mTv6851RealtimeAlarm = null;
        target.mTv6851RealtimeItemQuality = null;
        target.mRl6851Tvoc = null;
        target.mRl6851Ch2o = null;
        target.mRl6851Co2 = null;
        target.mRl6851Temp = null;
        target.mRl6851Humidity = null;
    }
}
