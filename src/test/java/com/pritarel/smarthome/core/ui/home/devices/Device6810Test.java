package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Records6810Table;
import com.pritarel.smarthome.core.commons.utils.AppSettingsUtils;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.commons.utils.RecordQueryUtils;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp6810.Device6810Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp6810.Device6810RecordActivity;
import com.pritarel.smarthome.core.view.LineChartView;
import com.pritarel.smarthome.stub.ble.BleDeviceStandIn;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * wp6810 (BLE particle counter, services fff0 and ffe0): opened as the home list opens a device,
 * it connects to the BLE stand-in, turns on the notifications of fff4, ffe3, ffe4 and ffe1 and
 * then sends its password; the realtime page shows the PM values of the frames the device
 * notifies, frames that repeat the last index or carry a PM2.5 above 1000 are dropped, the
 * clock the device asks for reaches it, every frame of a long history is uploaded, and the record
 * page charts the readings the app uploaded by hour; on a screen shorter than one chart it still
 * opens.
 */
@RunWith(RobolectricTestRunner.class)
public class Device6810Test {

    private CloudStandIn cloud;
    private BleDeviceStandIn device;
    private Device6810Activity activity;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppSettingsUtils.getPermissions());
        device = new BleDeviceStandIn("WP6810_AABBCC681001", "AA:BB:CC:68:10:01", BleDeviceStandIn.Layout.FFE0);
        activity = Robolectric.buildActivity(Device6810Activity.class,
                DeviceTestSupport.homeListIntent("6810", device.address(), device.name())).setup().get();
        // The last record was saved at the frames' time, so the frames are shown, not saved.
        PrefsUtils.putDataPref(activity, Device6810Activity.SP_6810_LAST_RECORD_TIME_KEY + "d-6810",
                DateUtils.parseTimeMillis("2025-01-02 03:04:00", "yyyy-MM-dd HH:mm:ss"));
        await(() -> device.acceptConnections() > 0 ? Boolean.TRUE : null);
        // the password: 00 01, six ASCII digits, ten zero bytes
        await(() -> device.written().stream().anyMatch(f -> f.matches("0001(3[0-9]){6}(00){10}")) ? Boolean.TRUE : null);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void showsThePmValuesAndSendsTheClockTheDeviceAsksFor() throws Exception {
        device.notifyApp(frame("01", "012c", "0190", "00c8"));
        TextView pm25 = activity.findViewById(R.id.tv_6810_realtime_pm25);
        await(() -> "300".contentEquals(pm25.getText()) ? Boolean.TRUE : null);
        assertEquals("400", ((TextView) activity.findViewById(R.id.tv_6810_realtime_pm10)).getText().toString());
        assertEquals("200", ((TextView) activity.findViewById(R.id.tv_6810_realtime_pm1)).getText().toString());

        // the device asks for the clock: date and time, week 0, then 1600 and 30
        device.notifyApp("0101");
        await(() -> device.written().stream().anyMatch(f -> f.length() == 22 && f.endsWith("000640001e")) ? Boolean.TRUE : null);
    }

    @Test
    public void showsTheParticlesOfTheWholePm25() throws Exception {
        device.notifyApp(frame("01", "012c", "0190", "00c8"));
        TextView pm25 = activity.findViewById(R.id.tv_6810_realtime_pm25);
        await(() -> "300".contentEquals(pm25.getText()) ? Boolean.TRUE : null);
        // 300 * 6250 * 3.53 / 1000 = 6618.75
        assertEquals("6618", ((TextView) activity.findViewById(R.id.tv_6810_realtime_particles)).getText().toString());
    }

    @Test
    public void dropsRepeatedFramesAndReadingsAbove1000() throws Exception {
        TextView pm25 = activity.findViewById(R.id.tv_6810_realtime_pm25);
        device.notifyApp(frame("01", "012c", "0190", "00c8"));
        await(() -> "300".contentEquals(pm25.getText()) ? Boolean.TRUE : null);
        // Same index 01: a repeat of the last frame.
        device.notifyApp(frame("01", "0064", "0064", "0064"));
        // PM2.5 0x03e9 = 1001: out of range.
        device.notifyApp(frame("02", "03e9", "0064", "0064"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("300", pm25.getText().toString());
        device.notifyApp(frame("03", "0064", "0064", "0064"));
        await(() -> "100".contentEquals(pm25.getText()) ? Boolean.TRUE : null);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void recordPageChartsTheUploadedPm25ByHour() throws Exception {
        String today = DateUtils.formatNow("yyyy-MM-dd");
        for (String minute : new String[]{"10", "50"}) {
            Map<String, Object> reading = new LinkedHashMap<>();
            reading.put("mac", device.address());
            reading.put("dataType", 1);
            reading.put("value", "10".equals(minute) ? 30 : 40);
            reading.put("time", today + " 08:" + minute + ":00");
            cloud.store().table("readings6223To8136").put(minute, reading);
        }
        Thread.sleep(350);
        activity.findViewById(R.id.rl_device_bottom_bar_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Device6810RecordActivity records = Robolectric.buildActivity(Device6810RecordActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().visible().get();
        String name = records.getString(R.string.device_info_pm25);
        LineChartView pm25 = await(() -> {
            ViewGroup charts = records.findViewById(R.id.ll_device_record_info);
            for (int i = 0; i < charts.getChildCount(); i++) {
                if (name.equals(((LineChartView) charts.getChildAt(i)).getLineChartName())) {
                    return (LineChartView) charts.getChildAt(i);
                }
            }
            return null;
        });
        // Hour 8: the mean of the hour's two readings.
        await(() -> pm25.getData().size() == 25 && pm25.getData().get(8) == 35f);
    }

    @Test
    public void savesEveryFrameOfAHistoryOfTwentyFrames() throws Exception {
        // 20 history frames (type 00), 2025-12-05 09:00 to 09:19, four records each: 80 records,
        // sent in batches of 60 and 20; then the end of history.
        for (int minute = 0; minute < 20; minute++) {
            device.notifyApp(String.format("190c0509%02x", minute) + "012c019000c8" + "00000000000000"
                    + String.format("%02x", minute + 1) + "00");
        }
        device.notifyApp("0219");

        await(() -> {
            int count = 0;
            for (Map<String, Object> row : cloud.store().table("readings6223To8136").values()) {
                if (device.address().equals(row.get("mac")) && String.valueOf(row.get("time")).startsWith("2025-12-05 09:")) {
                    count++;
                }
            }
            return count == 80;
        });
    }

    /** A history frame whose upload fails in transport (the cloud answers HTTP 500) is kept. */
    @Test
    public void aHistoryFrameWhoseUploadFailsIsKept() throws Exception {
        cloud.on("vc-air-ws-1.0.2/api/air/savePmRecords", request -> new CloudStandIn.Plain(500, "Server error"));
        device.notifyApp("190c050900" + "012c019000c8" + "00000000000000" + "0100");
        device.notifyApp("0219");
        await(() -> RecordQueryUtils.findRecords6810ByMac(device.address()).size() == 1);
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land-mdpi")
    public void recordPageOpensOnAShortScreen() throws Exception {
        activity.findViewById(R.id.rl_device_bottom_bar_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Device6810RecordActivity records = Robolectric.buildActivity(Device6810RecordActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().visible().get();
        ViewGroup charts = records.findViewById(R.id.ll_device_record_info);
        await(() -> charts.getChildCount() > 0);
    }

    /**
     * Readings whose upload fails without an answer of the cloud are kept on the phone: each the
     * highest PM2.5 of its own five minutes, with PM1 below and PM10 above it.
     */
    @Test
    public void readingsWhoseUploadFailsAreKeptWithTheirOwnValues() throws Exception {
        cloud.on("vc-air-ws-1.0.2/api/air/savePmRecords", request -> {
            throw new IllegalStateException("down");
        });
        long at0314 = DateUtils.parseTimeMillis("2025-01-02 03:14:00", "yyyy-MM-dd HH:mm:ss");
        // 03:09 PM2.5 300, then 03:14 PM2.5 100: each is due five minutes after the last one.
        device.notifyApp("1901020309" + "012c019000c8" + "00000000000000" + "0a01");
        await(() -> RecordQueryUtils.findRecords6810ByMac(device.address()).stream().anyMatch(r -> r.getTime() == at0314 - 300000L));
        device.notifyApp("190102030e" + "006400c80050" + "00000000000000" + "0b01");
        Records6810Table kept = await(() -> RecordQueryUtils.findRecords6810ByMac(device.address()).stream()
                .filter(r -> r.getTime() == at0314).findFirst().orElse(null));
        assertEquals(100, kept.getPm25());
        assertTrue(kept.getPm1() < 100 && kept.getPm10() > 100);
    }

    /** A realtime frame of 2025-01-02 03:04: PM2.5, PM10 and PM1.0 (two bytes each), its index. */
    private static String frame(String index, String pm25, String pm10, String pm1) {
        return "1901020304" + pm25 + pm10 + pm1 + "00000000000000" + index + "01";
    }

    /**
     * Readings kept on the phone while offline (four values a row) are uploaded whole when the
     * screen opens with a network, also past one batch of 60 values.
     */
    @Test
    public void cachedReadingsOfMoreThanOneBatchAreUploadedWhole() throws Exception {
        String mac = "AA:BB:CC:68:10:02";
        long start = DateUtils.parseTimeMillis("2025-01-02 03:00:00", "yyyy-MM-dd HH:mm:ss");
        for (int i = 0; i < 16; i++) {
            RecordQueryUtils.saveRecord(new Records6810Table(mac, start + i * 60000L, 10, 20, 30, 40));
        }
        Robolectric.buildActivity(Device6810Activity.class, DeviceTestSupport.homeListIntent("6810", mac, "Counter")).setup();

        await(() -> cloud.store().table("readings6223To8136").values().stream().filter(row -> mac.equals(row.get("mac"))).count() == 64);
    }
}
