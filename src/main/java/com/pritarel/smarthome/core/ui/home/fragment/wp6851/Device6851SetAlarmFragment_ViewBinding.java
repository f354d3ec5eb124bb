/*
 * Binds the alarm-settings switch, threshold seek bar and threshold value text from the layout
 * root into the fragment, and unbind nulls those three fields again. A second unbind throws
 * because target is cleared first.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6851;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.xw.repo.BubbleSeekBar;

public class Device6851SetAlarmFragment_ViewBinding implements Unbinder {
    private Device6851SetAlarmFragment target;

    @UiThread
    public Device6851SetAlarmFragment_ViewBinding(Device6851SetAlarmFragment target, View source) {
        this.target = target;
        target.swb6851AlarmSettingsOpen = Utils.findRequiredViewAsType(source, R.id.swb_6851_alarm_settings_open, "field 'swb6851AlarmSettingsOpen'", SwitchButton.class);
        // BubbleSeekBar comes from the com.xw.repo library. The cast check rejects this id if the
        // layout uses another seek bar class, and names bsk6851AlarmSettingsThreshold in the
        // exception message.
        target.bsk6851AlarmSettingsThreshold = Utils.findRequiredViewAsType(source, R.id.bsk_6851_alarm_settings_threshold, "field 'bsk6851AlarmSettingsThreshold'", BubbleSeekBar.class);
        target.tv6851AlarmSettingsThresholdValue = Utils.findRequiredViewAsType(source, R.id.tv_6851_alarm_settings_threshold_value, "field 'tv6851AlarmSettingsThresholdValue'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Device6851SetAlarmFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.swb6851AlarmSettingsOpen = null;
        target.bsk6851AlarmSettingsThreshold = null;
        target.tv6851AlarmSettingsThresholdValue = null;
    }
}
