/*
 * Binds the live-status views of Device8215RealtimeFragment and loads two unit strings into it.
 * The constructor finds eleven views by id in the content view and stores each on the fragment,
 * checking its class. It then reads the temperature and humidity unit strings from the resources
 * of that view's context. unbind may run only once; it clears the eleven view fields but leaves
 * both strings set.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8215;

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

import com.pritarel.smarthome.core.R;

public class Device8215RealtimeFragment_ViewBinding implements Unbinder
{
    private Device8215RealtimeFragment boundFragment;
    
    @UiThread
    public Device8215RealtimeFragment_ViewBinding(final Device8215RealtimeFragment boundFragment, final View contentView) {
        this.boundFragment = boundFragment;
        boundFragment.rootFrameCover = Utils.findRequiredViewAsType(contentView, R.id.fl_root_alpha, "field 'rootFrameCover'", FrameLayout.class);
        boundFragment.ivPhotoFramesBattery = Utils.findRequiredViewAsType(contentView, R.id.iv_photo_frames_battery, "field 'ivPhotoFramesBattery'", ImageView.class);
        boundFragment.tvPhotoRealtimeTitle = Utils.findRequiredViewAsType(contentView, R.id.tv_photo_realtime_title, "field 'tvPhotoRealtimeTitle'", TextView.class);
        boundFragment.ivPhotoFrames = Utils.findRequiredViewAsType(contentView, R.id.iv_photo_frames, "field 'ivPhotoFrames'", ImageView.class);
        boundFragment.ivPhotoConnectState = Utils.findRequiredViewAsType(contentView, R.id.iv_photo_connect_state, "field 'ivPhotoConnectState'", ImageView.class);
        boundFragment.tvPhotoRealtimeHumidity = Utils.findRequiredViewAsType(contentView, R.id.tv_photo_realtime_humidity, "field 'tvPhotoRealtimeHumidity'", TextView.class);
        boundFragment.tvPhotoRealtimeTemperature = Utils.findRequiredViewAsType(contentView, R.id.tv_photo_realtime_temperature, "field 'tvPhotoRealtimeTemperature'", TextView.class);
        // The turn-on and turn-off labels use ids with a different prefix from the rest of this
        // screen. Like all the others, they must exist in this fragment's layout, or binding
        // throws.
        boundFragment.tvPhotoTurnOn = Utils.findRequiredViewAsType(contentView, R.id.tv_smart_manage_turnon, "field 'tvPhotoTurnOn'", TextView.class);
        boundFragment.tvPhotoTurnOff = Utils.findRequiredViewAsType(contentView, R.id.tv_smart_manage_turnoff, "field 'tvPhotoTurnOff'", TextView.class);
        boundFragment.ivPhotoLight = Utils.findRequiredViewAsType(contentView, R.id.iv_photo_light, "field 'ivPhotoLight'", ImageView.class);
        boundFragment.seekbar = Utils.findRequiredViewAsType(contentView, R.id.seekbar, "field 'seekbar'", SeekBar.class);
        // The strings come from the content view's context, so they reflect that context's
        // configuration, such as locale, at bind time. Nothing here reads them again later.
        final Resources resources = contentView.getContext().getResources();
        boundFragment.unitTemp = resources.getString(R.string.unit_temperature);
        boundFragment.unitHum = resources.getString(R.string.unit_humidity);
    }
    
    @CallSuper
    @Override
    public void unbind() {
        final Device8215RealtimeFragment boundFragment = this.boundFragment;
        if (boundFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Only view fields are reset below; unitTemp and unitHum keep their loaded values after
        // unbinding.
        this.boundFragment = null;
        boundFragment.rootFrameCover = null;
        boundFragment.ivPhotoFramesBattery = null;
        boundFragment.tvPhotoRealtimeTitle = null;
        boundFragment.ivPhotoFrames = null;
        boundFragment.ivPhotoConnectState = null;
        boundFragment.tvPhotoRealtimeHumidity = null;
        boundFragment.tvPhotoRealtimeTemperature = null;
        boundFragment.tvPhotoTurnOn = null;
        boundFragment.tvPhotoTurnOff = null;
        boundFragment.ivPhotoLight = null;
        boundFragment.seekbar = null;
    }
}
