package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.utils.AppSettingsUtils;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp6851.Device6851Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp6851.Device6851RecordActivity;
import com.pritarel.smarthome.stub.ble.BleDeviceStandIn;
import com.pritarel.smarthome.MainLooper;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * wp6851 (BLE formaldehyde meter, service ae30): opened as the home list opens a device, it
 * connects to the BLE stand-in; the realtime page shows the readings of the "ab" frame the device
 * notifies (thousandths of mg/m3, tenths of a degree), the screen switch of the settings page goes
 * to the device with the brightness the device reported, and an "a8" alarm the device pushes is
 * uploaded to the cloud with its time and value.
 */
@RunWith(RobolectricTestRunner.class)
public class Device6851Test {

    private CloudStandIn cloud;
    private BleDeviceStandIn device;
    private Device6851Activity activity;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppSettingsUtils.getPermissions());
        device = new BleDeviceStandIn("WP6851_AABBCC685101", "AA:BB:CC:68:51:01", BleDeviceStandIn.Layout.AE30);
        activity = Robolectric.buildActivity(Device6851Activity.class,
                DeviceTestSupport.homeListIntent("6851", device.address(), device.name())).setup().get();
        await(() -> device.acceptConnections() > 0 ? Boolean.TRUE : null);
        // after connecting, the app sets the device clock (0xaa)
        await(() -> device.written().stream().anyMatch(f -> f.startsWith("aa")) ? Boolean.TRUE : null);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void showsTheRealtimeReadingsAndSendsTheScreenSwitch() throws Exception {
        // 2024-05-06 07:08:09, aqi 1, HCHO 0x0032, TVOC 0x00c8, CO2 0x0320, battery 0x64,
        // temperature 0x00fa, humidity 0x37
        device.notifyApp("ab180506070809" + "01" + "0032" + "00c8" + "0320" + "64" + "00fa" + "37");
        TextView co2 = activity.findViewById(R.id.tv_6851_realtime_co2);
        await(() -> "800".contentEquals(co2.getText()) ? Boolean.TRUE : null);
        assertEquals("0.05", text(R.id.tv_6851_realtime_ch2o));
        assertEquals("0.2", text(R.id.tv_6851_realtime_tvoc));
        assertEquals("25.0", text(R.id.tv_6851_realtime_temperature));
        assertEquals("55", text(R.id.tv_6851_realtime_humidity));

        activity.findViewById(R.id.rl_device_bottom_bar_setting).performClick();
        // settings: brightness 2 (bright), sleep 5, interval 10, sound on, alarm on at 0x01f4, volume 3
        device.notifyApp("bf02050a010101f403");
        shadowOf(Looper.getMainLooper()).idle();
        TextView brightness = activity.findViewById(R.id.tv_6851_settings_set_brightness);
        await(() -> activity.getString(R.string.bright).contentEquals(brightness.getText()) ? Boolean.TRUE : null);
        activity.findViewById(R.id.swb_6851_settings_open_screen).performClick();
        await(() -> device.written().contains("a30102") ? Boolean.TRUE : null);
    }

    @Test
    public void theSelectedTemperatureShowsTheNewReading() throws Exception {
        device.notifyApp("ab180506070809" + "01" + "0032" + "00c8" + "0320" + "64" + "00fa" + "37");
        TextView temperature = activity.findViewById(R.id.tv_6851_realtime_temperature);
        await(() -> "25.0".contentEquals(temperature.getText()) ? Boolean.TRUE : null);
        activity.findViewById(R.id.rl_6851_realtime_temperature).performClick();

        // a second later, temperature 0x0104
        device.notifyApp("ab18050607080a" + "01" + "0032" + "00c8" + "0320" + "64" + "0104" + "37");
        await(() -> "26.0".contentEquals(temperature.getText()) ? Boolean.TRUE : null);
        assertEquals("26.0", text(R.id.tv_6851_realtime_item_value));
    }

    @Test
    public void settingsKeepTheDeviceIntervalAndTheAlarmFloor() throws Exception {
        activity.findViewById(R.id.rl_device_bottom_bar_setting).performClick();
        // settings: brightness 2 (bright), sleep 5, interval 10, sound on, alarm on at 0x0032, volume 3
        device.notifyApp("bf02050a0101003203");
        shadowOf(Looper.getMainLooper()).idle();
        TextView brightness = activity.findViewById(R.id.tv_6851_settings_set_brightness);
        await(() -> activity.getString(R.string.bright).contentEquals(brightness.getText()) ? Boolean.TRUE : null);

        // confirmed as it opens, the interval picker sends the device's 10 minutes
        activity.findViewById(R.id.rl_6851_settings_save_interval).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.getWindow().getDecorView().findViewWithTag("submit").performClick();
        await(() -> device.written().contains("ca0a") ? Boolean.TRUE : null);

        // the alarm page raises the threshold of 50 to its floor of 80
        activity.findViewById(R.id.tv_6851_settings_set_alarm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView threshold = await(() -> activity.findViewById(R.id.tv_6851_alarm_settings_threshold_value));
        assertEquals("0.08" + activity.getString(R.string.unit_mgm3), threshold.getText().toString());
    }

    @Test
    public void uploadsAnAlarmWithItsTimeAndValue() throws Exception {
        device.notifyApp("a8180506070809" + "01f4");
        Map<String, Object> alarm = await(() -> cloud.store().table("alarm6851").values()
                .stream().findFirst().orElse(null));
        assertEquals(device.address(), alarm.get("mac"));
        assertEquals("2024-05-06 07:08:09", alarm.get("time"));
        assertEquals("0.5", alarm.get("value"));
    }

    private String text(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A pull on the alarm tab that the cloud answers without a result ends. */
    @Test
    public void aPullAnsweredWithoutAResultEnds() throws Exception {
        AtomicInteger asked = MainLooper.answerWithoutResult(cloud, "queryIntelligentAlarmList");
        Device6851RecordActivity records = Robolectric.buildActivity(Device6851RecordActivity.class,
                DeviceTestSupport.homeListIntent("6851", device.address(), device.name())).setup().get();
        ((TabLayout) records.findViewById(R.id.tb_6851_record)).getTabAt(1).select();
        await(() -> asked.get() == 1);
        SmartRefreshLayout refresh = records.findViewById(R.id.srl_record_info);
        MainLooper.pullUntilAsked(refresh, asked);
        await(() -> refresh.getState() == RefreshState.None);
    }
}
