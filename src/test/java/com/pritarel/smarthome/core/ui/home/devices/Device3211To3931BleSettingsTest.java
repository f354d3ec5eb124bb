package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.utils.AppSettingsUtils;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp3211.Device3211Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp3918.Device3918Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp3931.Device3931Activity;
import com.pritarel.smarthome.core.viewmodel.wp3211.Activity3211ViewModel;
import com.pritarel.smarthome.stub.ble.BleDeviceStandIn;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The main settings of the BLE devices wp3211, wp3918 and wp3931, sent over BLE: each screen is
 * opened as the home list opens it and connects to the BLE stand-in; the frame the code builds
 * for a setting is what the device receives, and a frame the device sends reaches the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Device3211To3931BleSettingsTest {

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        // Grants every permission AppSettingsUtils lists before any screen is opened, so the
        // screens can go on to connect.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppSettingsUtils.getPermissions());
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    /** Opens the screen of the type as the home list does and lets the device accept its connection. */
    private static <T extends Activity> T open(Class<T> screen, String type, BleDeviceStandIn device)
            throws Exception {
        T activity = Robolectric.buildActivity(screen,
                DeviceTestSupport.homeListIntent(type, device.address(), device.name())).setup().get();
        // The lambda returns null until the device has accepted a connection, so await keeps
        // polling until then.
        await(() -> device.acceptConnections() > 0 ? Boolean.TRUE : null);
        return activity;
    }

    /** Waits until the device has received a frame that starts with the hex prefix. */
    private static String received(BleDeviceStandIn device, String prefix) throws Exception {
        // Searches every frame written so far and returns the first match. A prefix that an
        // earlier frame also matches returns at once, so each prefix must tell its frame apart.
        return await(() -> device.written().stream().filter(f -> f.startsWith(prefix)).findFirst().orElse(null));
    }

    @Test
    public void wp3918DisinfectionTimeIsSentAndTheStateFrameIsShown() throws Exception {
        BleDeviceStandIn device = new BleDeviceStandIn("WP3918_AABBCC391802", "AA:BB:CC:39:18:02");
        Device3918Activity activity = open(Device3918Activity.class, "3918", device);
        // Waiting for the first "aa" frame makes sure the screen's opening exchange is done before
        // a setting is sent.
        received(device, "aa");

        EventBus.getDefault().post(new String[]{Device3918Activity.SETTINGS_3918_PURIFICATION_TIME, "30"});
        // "1e" is 30 in hex, so the value 30 from the event is sent as one byte after the ae
        // command byte.
        received(device, "ae1e");

        // state frame: 10 min, 30 s, running
        device.notifyApp("2a0a1e01");
        TextView tip = activity.findViewById(R.id.tv_3918_realtime_tip);
        // The wait ends once the tip shows the at-work string, which comes from the running flag
        // in the state frame.
        await(() -> activity.getString(R.string.device_3918_at_work).contentEquals(tip.getText()) ? tip : null);
    }

    @Test
    public void wp3931UvSingleTimeIsSentAsHighAndLowByte() throws Exception {
        BleDeviceStandIn device = new BleDeviceStandIn("WP3931_AABBCC393102", "AA:BB:CC:39:31:02");
        open(Device3931Activity.class, "3931", device);
        // after the MTU, the app sets the device clock (0xaa, 8 bytes)
        assertTrue(received(device, "aa").length() == 16);

        EventBus.getDefault().post(new String[]{Device3931Activity.SETTINGS_3931_UV_SINGLE_TIME_DURATION, "300"});
        // 300 is split into high byte 01 and low byte 2c, since 1 × 256 + 44 = 300.
        received(device, "bb012c");
    }

    @Test
    public void wp3211WaterTemperatureIsSentAndKeptWithinRange() throws Exception {
        BleDeviceStandIn device = new BleDeviceStandIn("WP3211_AABBCC321102", "AA:BB:CC:32:11:02");
        Device3211Activity activity = open(Device3211Activity.class, "3211", device);
        Activity3211ViewModel viewModel = new ViewModelProvider(activity).get(Activity3211ViewModel.class);
        // setTemp is called only after the view model reports a connection, so the frames below
        // are written to the device.
        await(() -> viewModel.isConnected() ? Boolean.TRUE : null);

        viewModel.setTemp(26);
        // "1a" is 26 in hex, so the set temperature goes out as one byte after f1.
        received(device, "f11a");
        viewModel.setTemp(60);
        // The expected byte for 60 is not 60's own hex value, which shows the sent value was kept
        // within range.
        received(device, "f12d");
    }
}
