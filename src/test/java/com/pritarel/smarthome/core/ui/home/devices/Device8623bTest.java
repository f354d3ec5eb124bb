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
 * wp8623b (BLE feeder, type 86233, on the wp8622 view model): opened as the home list opens a
 * device, it connects to the BLE stand-in and its realtime page shows the realtime frame the
 * device sends: last feed time, change-water period and the material alarm.
 */
@RunWith(RobolectricTestRunner.class)
public class Device8623bTest {

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        // Grants every permission AppSettingsUtils lists, so the page's permission checks pass
        // under Robolectric.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppSettingsUtils.getPermissions());
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void realtimeFrameIsShown() throws Exception {
        BleDeviceStandIn device = new BleDeviceStandIn("WP86233_AABBCC862303", "AA:BB:CC:86:23:03");
        Activity activity = Robolectric.buildActivity(
                Constant.getActivityClass("86233").asSubclass(Activity.class),
                DeviceTestSupport.homeListIntent("86233", device.address(), device.name())).setup().get();
        // await treats null as not yet, so the ternary turns a connection count into a poll
        // result.
        await(() -> device.acceptConnections() > 0 ? Boolean.TRUE : null);
        // The app's first write shows it has started talking to the device, so a frame notified
        // after this point has a listener.
        await(() -> device.written().isEmpty() ? null : Boolean.TRUE);

        // mode 1, gear 2, alarm 1, last feed and change-water 2024-05-09 14:30, period 7, feed time 5
        device.notifyApp("ab010201180509" + "0e1e" + "1805090e1e" + "0705");
        TextView feedTime = activity.findViewById(R.id.tv_device_86233_realtime_feed_time);
        // contentEquals is used because getText returns a CharSequence rather than a String.
        await(() -> "2024-05-09 14:30".contentEquals(feedTime.getText()));
        TextView period = activity.findViewById(R.id.tv_device_86233_realtime_change_water_period);
        // The period from the frame, 7, is formatted into the change_water_period string.
        assertEquals(activity.getString(R.string.change_water_period, 7), period.getText().toString());
        TextView material = activity.findViewById(R.id.tv_device_86233_realtime_feed_short);
        // A set alarm byte shows the shortage-of-material text.
        assertEquals(activity.getString(R.string.shortage_of_material), material.getText().toString());
    }

    @Test
    public void changeWaterPeriodPickedBeforeTheSettingsArriveIsSent() throws Exception {
        BleDeviceStandIn device = new BleDeviceStandIn("WP86233_AABBCC862304", "AA:BB:CC:86:23:04");
        Activity activity = Robolectric.buildActivity(
                Constant.getActivityClass("86233").asSubclass(Activity.class),
                DeviceTestSupport.homeListIntent("86233", device.address(), device.name())).setup().get();
        await(() -> device.acceptConnections() > 0 ? Boolean.TRUE : null);
        await(() -> device.written().isEmpty() ? null : Boolean.TRUE);

        // the device has not answered the settings query; the picker opens at period 1
        activity.findViewById(R.id.rl_device_bottom_bar_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.ll_device_86233_settings_change_water).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker's confirm button is found by its "submit" tag through the window's decor
        // view, not the activity's content view.
        activity.getWindow().getDecorView().findViewWithTag("submit").performClick();
        // The write the test expects for the picker's starting period 1 must appear, even though
        // no settings ever arrived.
        await(() -> device.written().contains("f701") ? Boolean.TRUE : null);
    }
}
