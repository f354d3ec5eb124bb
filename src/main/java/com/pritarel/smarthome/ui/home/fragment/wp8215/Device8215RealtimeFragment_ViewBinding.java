/*
 * Connects the realtime fragment to its inflated layout. The constructor copies eleven views,
 * found by id, into the fragment's fields and resolves two unit strings from resources. unbind
 * nulls the view fields so the fragment stops holding views after teardown, and it leaves the unit
 * strings in place. The stored target is cleared on the first unbind, so a second call throws
 * IllegalStateException.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8215;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device8215RealtimeFragment_ViewBinding implements Unbinder {
    private Device8215RealtimeFragment target;

    @UiThread
    public Device8215RealtimeFragment_ViewBinding(Device8215RealtimeFragment target, View source) {
        this.target = target;

        // Each lookup is required: if the layout lacks the id or holds a view of another class,
        // binding fails with a message naming the quoted field.
        target.rootFrameCover = Utils.findRequiredViewAsType(source, R.id.fl_root_alpha, "field 'rootFrameCover'", FrameLayout.class);
        target.ivPhotoFramesBattery = Utils.findRequiredViewAsType(source, R.id.iv_photo_frames_battery, "field 'ivPhotoFramesBattery'", ImageView.class);
        target.tvPhotoRealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_photo_realtime_title, "field 'tvPhotoRealtimeTitle'", TextView.class);
        target.ivPhotoFrames = Utils.findRequiredViewAsType(source, R.id.iv_photo_frames, "field 'ivPhotoFrames'", ImageView.class);
        target.ivPhotoConnectState = Utils.findRequiredViewAsType(source, R.id.iv_photo_connect_state, "field 'ivPhotoConnectState'", ImageView.class);
        target.tvPhotoRealtimeHumidity = Utils.findRequiredViewAsType(source, R.id.tv_photo_realtime_humidity, "field 'tvPhotoRealtimeHumidity'", TextView.class);
        target.tvPhotoRealtimeTemperature = Utils.findRequiredViewAsType(source, R.id.tv_photo_realtime_temperature, "field 'tvPhotoRealtimeTemperature'", TextView.class);
        // The field names and the smart_manage ids differ, so a renamed id must be changed here
        // and not matched by field name.
        target.tvPhotoTurnOn = Utils.findRequiredViewAsType(source, R.id.tv_smart_manage_turnon, "field 'tvPhotoTurnOn'", TextView.class);
        target.tvPhotoTurnOff = Utils.findRequiredViewAsType(source, R.id.tv_smart_manage_turnoff, "field 'tvPhotoTurnOff'", TextView.class);
        target.ivPhotoLight = Utils.findRequiredViewAsType(source, R.id.iv_photo_light, "field 'ivPhotoLight'", ImageView.class);
        target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);

        // The unit strings come from the resources of the view's own context, read once at bind
        // time. A locale change only shows up after the next bind.
        Resources res = source.getContext().getResources();
        target.unitTemp = res.getString(R.string.unit_temperature);
        target.unitHum = res.getString(R.string.unit_humidity);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local before nulling the field, so the views below can still be
        // cleared after the guard marks the binding as spent.
        Device8215RealtimeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view references are cleared here; unitTemp and unitHum keep their strings.
        target.rootFrameCover = null;
        target.ivPhotoFramesBattery = null;
        target.tvPhotoRealtimeTitle = null;
        target.ivPhotoFrames = null;
        target.ivPhotoConnectState = null;
        target.tvPhotoRealtimeHumidity = null;
        target.tvPhotoRealtimeTemperature = null;
        target.tvPhotoTurnOn = null;
        target.tvPhotoTurnOff = null;
        target.ivPhotoLight = null;
        target.seekbar = null;
    }
}
