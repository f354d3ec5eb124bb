/*
 * Binds twelve views of the realtime device screen into the fragment's fields, then loads two unit
 * strings from the app resources into fields beside them. Lookups search source, the root of the
 * inflated layout. The strings come from the Resources of that same view's Context, so they match
 * the configuration the layout was inflated with. unbind nulls only the twelve view fields and
 * leaves the two strings set, because those hold no view references. Construction comes first, and
 * unbind may run only once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8216;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8216RealtimeFragment_ViewBinding implements Unbinder {
    private Device8216RealtimeFragment target;

    @UiThread
    public Device8216RealtimeFragment_ViewBinding(Device8216RealtimeFragment target, View source) {
        // Stored so that unbind can find the fragment later; it also marks whether this binding is
        // still active.
        this.target = target;

        target.tv8216RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_8216_realtime_title, "field 'tv8216RealtimeTitle'", TextView.class);
        target.iv8216RealtimeConnectState = Utils.findRequiredViewAsType(source, R.id.iv_8216_realtime_connect_state, "field 'iv8216RealtimeConnectState'", ImageView.class);
        target.iv8216RealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_8216_realtime_battery, "field 'iv8216RealtimeBattery'", ImageView.class);
        target.iv8216PhotoFrames = Utils.findRequiredViewAsType(source, R.id.iv_8216_photo_frames, "field 'iv8216PhotoFrames'", ImageView.class);
        target.iv8216PhotoContent = Utils.findRequiredViewAsType(source, R.id.iv_8216_photo_content, "field 'iv8216PhotoContent'", ImageView.class);
        // The mask is bound as a plain View, so its class is never checked; only a missing id
        // fails.
        target.v8216PhotoMask = Utils.findRequiredView(source, R.id.v_8216_photo_mask, "field 'v8216PhotoMask'");
        target.tv8216RealtimeHumidity = Utils.findRequiredViewAsType(source, R.id.tv_8216_realtime_humidity, "field 'tv8216RealtimeHumidity'", TextView.class);
        target.tv8216RealtimeTemperature = Utils.findRequiredViewAsType(source, R.id.tv_8216_realtime_temperature, "field 'tv8216RealtimeTemperature'", TextView.class);
        // The SeekBar class is checked here, which means the brightness control in the layout must
        // be a SeekBar or a subclass of it.
        target.sb8216RealtimeBrightness = Utils.findRequiredViewAsType(source, R.id.sb_8216_realtime_brightness, "field 'sb8216RealtimeBrightness'", SeekBar.class);
        target.iv8216RealtimeLight = Utils.findRequiredViewAsType(source, R.id.iv_8216_realtime_light, "field 'iv8216RealtimeLight'", ImageView.class);
        target.tv8216RealtimeTurnOn = Utils.findRequiredViewAsType(source, R.id.tv_8216_realtime_turn_on, "field 'tv8216RealtimeTurnOn'", TextView.class);
        target.tv8216RealtimeTurnOff = Utils.findRequiredViewAsType(source, R.id.tv_8216_realtime_turn_off, "field 'tv8216RealtimeTurnOff'", TextView.class);

        // The Context of source supplies the Resources, so the binding needs no separate context
        // argument.
        Context context = source.getContext();
        Resources res = context.getResources();
        // Both strings are read once, when the binding is built; a later configuration change does
        // not update them unless a new binding is made.
        target.unitTemp = res.getString(R.string.unit_temperature);
        target.unitHum = res.getString(R.string.unit_humidity);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8216RealtimeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this field first makes a repeated unbind fail at the null check above.
        this.target = null;

        // Only view fields are nulled here; unitTemp and unitHum keep their values.
        target.tv8216RealtimeTitle = null;
        target.iv8216RealtimeConnectState = null;
        target.iv8216RealtimeBattery = null;
        target.iv8216PhotoFrames = null;
        target.iv8216PhotoContent = null;
        target.v8216PhotoMask = null;
        target.tv8216RealtimeHumidity = null;
        target.tv8216RealtimeTemperature = null;
        target.sb8216RealtimeBrightness = null;
        target.iv8216RealtimeLight = null;
        target.tv8216RealtimeTurnOn = null;
        target.tv8216RealtimeTurnOff = null;
    }
}
