package com.pritarel.smarthome.core.ui.home.dev3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp6810.Device6810Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp6810.Device6810RecordActivity;
import com.pritarel.smarthome.core.view.LineChartView;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * wp6810 (BLE particle counter): opened as the home list opens a device, the realtime page shows
 * the PM values of the frames the device notifies; frames that repeat the last index or carry a
 * PM2.5 above 1000 are dropped; the record page charts the readings the app uploaded by hour.
 */
@RunWith(RobolectricTestRunner.class)
public class Device6810Test {

    private static final String MAC = "AA:BB:CC:68:10:01";

    private CloudStandIn cloud;
    private Device6810Activity activity;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        activity = Robolectric.buildActivity(Device6810Activity.class,
                DeviceTestSupport.homeListIntent("6810", MAC, "Device 6810")).setup().get();
        // The last record was saved at the frames' time, so the frames are shown, not saved.
        PrefsUtils.putDataPref(activity, Device6810Activity.SP_6810_LAST_RECORD_TIME_KEY + "d-6810",
                DateUtils.parseTimeMillis("2025-01-02 03:04:00", "yyyy-MM-dd HH:mm:ss"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void showsThePmValuesTheDeviceNotifies() throws Exception {
        activity.characteristicChange(frame("01", "01", "2c", "01", "90", "00", "c8"));
        TextView pm25 = activity.findViewById(R.id.tv_6810_realtime_pm25);
        DeviceTestSupport.await(() -> "300".equals(pm25.getText().toString()));
        assertEquals("400", ((TextView) activity.findViewById(R.id.tv_6810_realtime_pm10)).getText().toString());
        assertEquals("200", ((TextView) activity.findViewById(R.id.tv_6810_realtime_pm1)).getText().toString());
    }

    @Test
    public void dropsRepeatedFramesAndReadingsAbove1000() throws Exception {
        TextView pm25 = activity.findViewById(R.id.tv_6810_realtime_pm25);
        activity.characteristicChange(frame("01", "01", "2c", "01", "90", "00", "c8"));
        DeviceTestSupport.await(() -> "300".equals(pm25.getText().toString()));
        // Same index 01: a repeat of the last frame.
        activity.characteristicChange(frame("01", "00", "64", "00", "64", "00", "64"));
        // PM2.5 0x03e9 = 1001: out of range.
        activity.characteristicChange(frame("02", "03", "e9", "00", "64", "00", "64"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("300", pm25.getText().toString());
        activity.characteristicChange(frame("03", "00", "64", "00", "64", "00", "64"));
        DeviceTestSupport.await(() -> "100".equals(pm25.getText().toString()));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void recordPageChartsTheUploadedPm25ByHour() throws Exception {
        String today = DateUtils.formatNow("yyyy-MM-dd");
        for (String minute : new String[]{"10", "50"}) {
            Map<String, Object> reading = new LinkedHashMap<>();
            reading.put("mac", MAC);
            reading.put("dataType", 1);
            reading.put("value", "10".equals(minute) ? 30 : 40);
            reading.put("time", today + " 08:" + minute + ":00");
            cloud.store().table("readings3").put(minute, reading);
        }
        Thread.sleep(350);
        activity.findViewById(R.id.rl_device_bottom_bar_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Device6810RecordActivity records = Robolectric.buildActivity(Device6810RecordActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().visible().get();
        String name = records.getString(R.string.device_info_pm25);
        LineChartView pm25 = DeviceTestSupport.await(() -> {
            ViewGroup charts = records.findViewById(R.id.ll_device_record_info);
            for (int i = 0; i < charts.getChildCount(); i++) {
                if (name.equals(((LineChartView) charts.getChildAt(i)).getLineChartName())) {
                    return (LineChartView) charts.getChildAt(i);
                }
            }
            return null;
        });
        // Hour 8: the mean of the hour's two readings.
        DeviceTestSupport.await(() -> pm25.getData().size() == 25 && pm25.getData().get(8) == 35f);
    }

    /** A realtime frame of 2025-01-02 03:04: index, PM2.5, PM10 and PM1.0 as high and low bytes. */
    private static String[] frame(String index, String pm25High, String pm25Low, String pm10High,
                                  String pm10Low, String pm1High, String pm1Low) {
        return new String[]{"19", "01", "02", "03", "04", pm25High, pm25Low, pm10High, pm10Low,
                pm1High, pm1Low, "00", "00", "00", "00", "00", "00", "00", index, "01"};
    }
}
