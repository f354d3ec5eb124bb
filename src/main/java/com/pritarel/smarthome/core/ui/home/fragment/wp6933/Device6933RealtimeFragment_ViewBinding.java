/*
 * Finds twenty views in the fragment's inflated layout and stores each one in a field of the
 * fragment. The same fields are set back to null on unbind. The constructor does every lookup in
 * one pass, so the fragment's view fields are usable only after it returns and until unbind runs.
 * The binder keeps the fragment in its own field, and unbind uses that field both to reach the
 * fragment and as a one-shot flag, so the expected order is construct once, then unbind once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6933;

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

public class Device6933RealtimeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Its becoming null is what marks the bindings as
     * cleared.
     */
    private Device6933RealtimeFragment target;

    /**
     * Runs on the main thread because it reads the view hierarchy. Each lookup is by resource id
     * inside source, so source must be the root of a layout that contains every one of these ids.
     * ButterKnife's required lookups throw IllegalStateException when an id is absent or the view
     * has another type, and the quoted field text names the field in that message. Because the
     * lookups run in order, a failure leaves all later fields unset.
     */
    @UiThread
    public Device6933RealtimeFragment_ViewBinding(Device6933RealtimeFragment target, View source) {
        this.target = target;

        target.tv6933RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_6933_realtime_title, "field 'tv6933RealtimeTitle'", TextView.class);
        target.iv6933RealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_6933_realtime_battery, "field 'iv6933RealtimeBattery'", ImageView.class);
        target.iv6933RealtimeConnectState = Utils.findRequiredViewAsType(source, R.id.iv_6933_realtime_connect_state, "field 'iv6933RealtimeConnectState'", ImageView.class);
        target.iv6933RealtimeBack = Utils.findRequiredViewAsType(source, R.id.iv_6933_realtime_back, "field 'iv6933RealtimeBack'", ImageView.class);
        target.tv6933RealtimeItemQuality = Utils.findRequiredViewAsType(source, R.id.tv_6933_realtime_item_quality, "field 'tv6933RealtimeItemQuality'", TextView.class);
        target.pb6933Realtime = Utils.findRequiredViewAsType(source, R.id.pb_6933_realtime_item, "field 'pb6933Realtime'", ProgressBarView.class);
        target.tv6933RealtimeItem = Utils.findRequiredViewAsType(source, R.id.tv_6933_realtime_item, "field 'tv6933RealtimeItem'", TextView.class);
        target.tv6933RealtimeItemValue = Utils.findRequiredViewAsType(source, R.id.tv_6933_realtime_item_value, "field 'tv6933RealtimeItemValue'", TextView.class);
        target.tv6933RealtimeItemUnit = Utils.findRequiredViewAsType(source, R.id.tv_6933_realtime_item_unit, "field 'tv6933RealtimeItemUnit'", TextView.class);
        target.tv6933RealtimeHcho = Utils.findRequiredViewAsType(source, R.id.tv_6933_realtime_hcho, "field 'tv6933RealtimeHcho'", TextView.class);
        target.tv6933RealtimeTvoc = Utils.findRequiredViewAsType(source, R.id.tv_6933_realtime_tvoc, "field 'tv6933RealtimeTvoc'", TextView.class);
        target.tv6933RealtimeCo2 = Utils.findRequiredViewAsType(source, R.id.tv_6933_realtime_co2, "field 'tv6933RealtimeCo2'", TextView.class);
        target.tv6933RealtimeAqi = Utils.findRequiredViewAsType(source, R.id.tv_6933_realtime_aqi, "field 'tv6933RealtimeAqi'", TextView.class);
        // These four are bound as plain View with no cast, so any view type with the id satisfies
        // them; only its presence is checked.
        target.rl6933Hcho = Utils.findRequiredView(source, R.id.rl_6933_realtime_hcho, "field 'rl6933Hcho'");
        target.rl6933Tvoc = Utils.findRequiredView(source, R.id.rl_6933_realtime_tvoc, "field 'rl6933Tvoc'");
        target.rl6933Co2 = Utils.findRequiredView(source, R.id.rl_6933_realtime_co2, "field 'rl6933Co2'");
        target.rl6933Aqi = Utils.findRequiredView(source, R.id.rl_6933_realtime_aqi, "field 'rl6933Aqi'");
        target.lcv6933Realtime = Utils.findRequiredViewAsType(source, R.id.lcv_6933_realtime, "field 'lcv6933Realtime'", LineChartView.class);
        target.tv6933AqiName = Utils.findRequiredViewAsType(source, R.id.tv_6933_realtime_aqi_name, "field 'tv6933AqiName'", TextView.class);
        target.mTv6933RealtimeAqiUnit = Utils.findRequiredViewAsType(source, R.id.tv_6933_realtime_aqi_unit, "field 'mTv6933RealtimeAqiUnit'", TextView.class);
    }

    /**
     * The target is read and nulled before the fields are cleared, so a second call finds null and
     * throws instead of repeating the work. After this, every bound field is null, and fragment
     * code that touches them must run only while bound.
     */
    @Override
    @CallSuper
    public void unbind() {
        Device6933RealtimeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv6933RealtimeTitle = null;
        target.iv6933RealtimeBattery = null;
        target.iv6933RealtimeConnectState = null;
        target.iv6933RealtimeBack = null;
        target.tv6933RealtimeItemQuality = null;
        target.pb6933Realtime = null;
        target.tv6933RealtimeItem = null;
        target.tv6933RealtimeItemValue = null;
        target.tv6933RealtimeItemUnit = null;
        target.tv6933RealtimeHcho = null;
        target.tv6933RealtimeTvoc = null;
        target.tv6933RealtimeCo2 = null;
        target.tv6933RealtimeAqi = null;
        target.rl6933Hcho = null;
        target.rl6933Tvoc = null;
        target.rl6933Co2 = null;
        target.rl6933Aqi = null;
        target.lcv6933Realtime = null;
        target.tv6933AqiName = null;
        target.mTv6933RealtimeAqiUnit = null;
    }
}
