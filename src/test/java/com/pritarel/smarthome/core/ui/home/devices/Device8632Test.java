package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.utils.AppSettingsUtils;
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.stub.ble.BleDeviceStandIn;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * wp8632 (the wp8631 device with sound settings, service ae30): opened as the home list opens a
 * device, it connects to the BLE stand-in, shows the state of the device's realtime frame, and its
 * settings page sends the sound switch with the sound settings the device reported.
 */
@RunWith(RobolectricTestRunner.class)
public class Device8632Test {

    /**
     * Runs only so the app has a server while the BLE screen is open.
     */
    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppSettingsUtils.getPermissions());
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void showsTheRealtimeStateAndSendsTheSoundSwitch() throws Exception {
        BleDeviceStandIn device = new BleDeviceStandIn("WP8632_AABBCC863201", "AA:BB:CC:86:32:01", BleDeviceStandIn.Layout.AE30);
        Activity activity = Robolectric.buildActivity(Constant.getActivityClass("8632").asSubclass(Activity.class),
                DeviceTestSupport.homeListIntent("8632", device.address(), device.name())).setup().get();
        // Waits for the connection, then for the poll, because the realtime frame is sent as the
        // answer to that poll.
        await(() -> device.acceptConnections() > 0 ? Boolean.TRUE : null);
        await(() -> device.written().contains("ab") ? Boolean.TRUE : null);
        // standing by, 65 s elapsed, level 0, volume (light) 0
        device.notifyApp("ab00" + "00000041" + "000000");
        // 0x41 is 65 s, which is 1 min 5 s, so the time label should read "01:05".
        TextView time = activity.findViewById(R.id.tv_work_time_8631_realtime);
        await(() -> "01:05".contentEquals(time.getText()) ? Boolean.TRUE : null);
        assertEquals(activity.getString(R.string.in_standby),
                ((TextView) activity.findViewById(R.id.tv_work_state_8631_realtime)).getText().toString());

        activity.findViewById(R.id.rl_device_bottom_bar_setting).performClick();
        // settings: appoints off, single run off for 90 s, 2 appoints, sound off, every 0x1e s,
        // sound list 3, volume 5
        device.notifyApp("bf0000" + "0000005a" + "02" + "001e" + "0003" + "05");
        // The settings frame reaches the page through the main looper, and idle() delivers it.
        shadowOf(Looper.getMainLooper()).idle();
        TextView interval = activity.findViewById(R.id.tv_8632_settings_sound_interval);
        // 0x001e in the settings frame is 30, which the interval label shows in decimal.
        await(() -> "30".contentEquals(interval.getText()) ? Boolean.TRUE : null);
        activity.findViewById(R.id.swb_8632_setting_make_sound).performClick();
        // The expected write carries the reported interval 001e and sound list 0003 back with the
        // switch, rather than defaults.
        await(() -> device.written().contains("a6011e0003") ? Boolean.TRUE : null);
    }
}
