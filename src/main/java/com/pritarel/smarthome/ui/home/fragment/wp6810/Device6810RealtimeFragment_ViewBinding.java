/*
 * Copies the views of the realtime screen's inflated layout into the matching fields of a
 * Device6810RealtimeFragment, and later clears them again. The constructor receives the fragment
 * and the root view, and fills each field by looking up its id under that root. unbind drops those
 * references and the link to the fragment. Because of this, the fragment's view fields are usable
 * only between construction and unbind, and unbind may run only once per binding.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6810;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.LineChartView;
import com.pritarel.smarthome.view.ProgressBarView;

public class Device6810RealtimeFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment while the bindings are live; unbind sets it to null, and that null is how
     * a repeated unbind is detected.
     */
    private Device6810RealtimeFragment target;

    @UiThread
    public Device6810RealtimeFragment_ViewBinding(Device6810RealtimeFragment target, View source) {
        this.target = target;

        // Each lookup searches under source by id and casts to the given class; if a view is
        // missing or of another type, construction fails with the quoted field name in the
        // message, so layout ids and field types must change together.
        target.tv6810RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_6810_realtime_title, "field 'tv6810RealtimeTitle'", TextView.class);
        target.iv6810ConnectState = Utils.findRequiredViewAsType(source, R.id.iv_6810_connect_state, "field 'iv6810ConnectState'", ImageView.class);
        // The progress bar and the chart below are app view classes, so their ids must belong to
        // views of exactly those types in the layout.
        target.pb6810RealtimeItem = Utils.findRequiredViewAsType(source, R.id.pb_6810_realtime_item, "field 'pb6810RealtimeItem'", ProgressBarView.class);
        target.tv6810RealtimeItem = Utils.findRequiredViewAsType(source, R.id.tv_6810_realtime_item, "field 'tv6810RealtimeItem'", TextView.class);
        target.tv6810RealtimeItemValue = Utils.findRequiredViewAsType(source, R.id.tv_6810_realtime_item_value, "field 'tv6810RealtimeItemValue'", TextView.class);
        target.tv6810RealtimeItemUnit = Utils.findRequiredViewAsType(source, R.id.tv_6810_realtime_item_unit, "field 'tv6810RealtimeItemUnit'", TextView.class);
        target.tv6810RealtimeItemQuality = Utils.findRequiredViewAsType(source, R.id.tv_6810_realtime_item_quality, "field 'tv6810RealtimeItemQuality'", TextView.class);
        target.tv6810RealtimePm1 = Utils.findRequiredViewAsType(source, R.id.tv_6810_realtime_pm1, "field 'tv6810RealtimePm1'", TextView.class);
        target.tv6810RealtimePm10 = Utils.findRequiredViewAsType(source, R.id.tv_6810_realtime_pm10, "field 'tv6810RealtimePm10'", TextView.class);
        target.tv6810RealtimePm25 = Utils.findRequiredViewAsType(source, R.id.tv_6810_realtime_pm25, "field 'tv6810RealtimePm25'", TextView.class);
        target.tv6810RealtimeParticles = Utils.findRequiredViewAsType(source, R.id.tv_6810_realtime_particles, "field 'tv6810RealtimeParticles'", TextView.class);
        target.lcv6810Realtime = Utils.findRequiredViewAsType(source, R.id.lcv_6810_realtime, "field 'lcv6810Realtime'", LineChartView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device6810RealtimeFragment target = this.target;
        // A second unbind throws instead of silently doing nothing, which exposes double teardown
        // paths.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding lets go of the fragment before the field clearing below, so even a failure
        // midway leaves the binding marked as cleared.
        this.target = null;

        // Nulling every field lets the old view hierarchy be collected while the fragment instance
        // lives on; code that touches these fields after unbind will see null.
        target.tv6810RealtimeTitle = null;
        target.iv6810ConnectState = null;
        target.pb6810RealtimeItem = null;
        target.tv6810RealtimeItem = null;
        target.tv6810RealtimeItemValue = null;
        target.tv6810RealtimeItemUnit = null;
        target.tv6810RealtimeItemQuality = null;
        target.tv6810RealtimePm1 = null;
        target.tv6810RealtimePm10 = null;
        target.tv6810RealtimePm25 = null;
        target.tv6810RealtimeParticles = null;
        target.lcv6810Realtime = null;
    }
}
