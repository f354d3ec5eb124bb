/*
 * Looks up the 6810 realtime screen's views in an inflated layout and stores them into the
 * fragment's fields, then clears those same fields on unbind. The constructor does every lookup in
 * one pass and is meant to run on the UI thread. unbind may be called once per binding; after it,
 * the fragment's view fields are null and must not be used. The constructor sets twelve fields and
 * unbind clears the same twelve, so a field added to one list must be added to the other.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6810;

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

public class Device6810RealtimeFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment from construction until unbind; null marks a binding that has already
     * been released.
     */
    private Device6810RealtimeFragment boundFragment;

    /**
     * Every findRequiredViewAsType call here looks its id up under source and casts the view to
     * the given class. A missing id or a view of another class fails with an exception whose
     * message uses the quoted field text, so the layout must contain all twelve ids with matching
     * view types.
     */
    @UiThread
    public Device6810RealtimeFragment_ViewBinding(Device6810RealtimeFragment fragment, View source) {
        this.boundFragment = fragment;
        fragment.tv6810RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_6810_realtime_title, "field 'tv6810RealtimeTitle'", TextView.class);
        fragment.iv6810ConnectState = Utils.findRequiredViewAsType(source, R.id.iv_6810_connect_state, "field 'iv6810ConnectState'", ImageView.class);
        fragment.pb6810RealtimeItem = Utils.findRequiredViewAsType(source, R.id.pb_6810_realtime_item, "field 'pb6810RealtimeItem'", ProgressBarView.class);
        fragment.tv6810RealtimeItem = Utils.findRequiredViewAsType(source, R.id.tv_6810_realtime_item, "field 'tv6810RealtimeItem'", TextView.class);
        fragment.tv6810RealtimeItemValue = Utils.findRequiredViewAsType(source, R.id.tv_6810_realtime_item_value, "field 'tv6810RealtimeItemValue'", TextView.class);
        fragment.tv6810RealtimeItemUnit = Utils.findRequiredViewAsType(source, R.id.tv_6810_realtime_item_unit, "field 'tv6810RealtimeItemUnit'", TextView.class);
        fragment.tv6810RealtimeItemQuality = Utils.findRequiredViewAsType(source, R.id.tv_6810_realtime_item_quality, "field 'tv6810RealtimeItemQuality'", TextView.class);
        fragment.tv6810RealtimePm1 = Utils.findRequiredViewAsType(source, R.id.tv_6810_realtime_pm1, "field 'tv6810RealtimePm1'", TextView.class);
        fragment.tv6810RealtimePm10 = Utils.findRequiredViewAsType(source, R.id.tv_6810_realtime_pm10, "field 'tv6810RealtimePm10'", TextView.class);
        fragment.tv6810RealtimePm25 = Utils.findRequiredViewAsType(source, R.id.tv_6810_realtime_pm25, "field 'tv6810RealtimePm25'", TextView.class);
        fragment.tv6810RealtimeParticles = Utils.findRequiredViewAsType(source, R.id.tv_6810_realtime_particles, "field 'tv6810RealtimeParticles'", TextView.class);
        fragment.lcv6810Realtime = Utils.findRequiredViewAsType(source, R.id.lcv_6810_realtime, "field 'lcv6810Realtime'", LineChartView.class);
    }

    /**
     * Setting the fields to null drops the fragment's references to the old views, so it no longer
     * holds that view hierarchy.
     */
    @Override
    @CallSuper
    public void unbind() {
        Device6810RealtimeFragment fragment = this.boundFragment;
        // A repeated unbind lands here: the first call succeeds and nulls boundFragment, and the
        // second finds null and throws.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // This is reset before the fields are cleared, so the guard above rejects any later
            // call on this binding.
            this.boundFragment = null;
            fragment.tv6810RealtimeTitle = null;
            fragment.iv6810ConnectState = null;
            fragment.pb6810RealtimeItem = null;
            fragment.tv6810RealtimeItem = null;
            fragment.tv6810RealtimeItemValue = null;
            fragment.tv6810RealtimeItemUnit = null;
            fragment.tv6810RealtimeItemQuality = null;
            fragment.tv6810RealtimePm1 = null;
            fragment.tv6810RealtimePm10 = null;
            fragment.tv6810RealtimePm25 = null;
            fragment.tv6810RealtimeParticles = null;
            fragment.lcv6810Realtime = null;
        }
    }
}
