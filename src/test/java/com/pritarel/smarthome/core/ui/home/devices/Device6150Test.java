/*
 * Opens the wp6150 activities for one device and drives them the way the app would: frames go
 * through characteristicChange on Device6150Activity, a dialog input goes to
 * Device6150SettingsActivity, and day paging happens on Device6150RecordActivity. Records are
 * seeded into, or read from, the records3911To6150 table of a CloudStandIn store that setUp starts
 * fresh and tearDown stops. The helpers build history frames, count saved records by time and data
 * type, find a record-page chart by its name, and read a label's text. Waits go through
 * DeviceTestSupport.await, and the main looper is idled wherever a click posts its work.
 */
package com.pritarel.smarthome.core.ui.home.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pritarel.smarthome.MainLooper;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp6150.Device6150Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp6150.Device6150RecordActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp6150.Device6150SettingsActivity;
import com.pritarel.smarthome.core.view.LineChartView;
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
 * wp6150 (BLE car air detector): opened as the home list opens a device, the realtime frame the
 * device sends (0x0a) shows on the realtime page, and the first frame is saved as a record in the
 * cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class Device6150Test {

    private static final String MAC = "AA:BB:CC:61:50:01";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void realtimeFrameShowsTheReadingsAndIsSaved() throws Exception {
        DeviceTestSupport.addDevice(cloud, "6150", MAC, "Detector 6150");
        Device6150Activity activity = Robolectric.buildActivity(Device6150Activity.class,
                DeviceTestSupport.homeListIntent("6150", MAC, "Detector 6150")).setup().get();

        // 2024-12-05 08:00; voltage 12.50; HCHO 0.123; TVOC 0.500; CO2 600; altitude 100;
        // pressure 1000; PM2.5 35; temperature 25; humidity 50; water present.
        activity.characteristicChange(new String[]{"0a", "18", "0c", "05", "08", "00", "04", "e2",
                "00", "7b", "01", "f4", "02", "58", "00", "64", "03", "e8", "00", "23", "19", "32", "01"});

        TextView tvoc = activity.findViewById(R.id.tv_6150_realtime_tvoc);
        // The TVOC label is awaited first as the sign that the frame has been shown; the other
        // labels are then read directly.
        DeviceTestSupport.await(() -> "0.500".contentEquals(tvoc.getText()));
        assertEquals("0.123", text(activity, R.id.tv_6150_realtime_ch2o));
        assertEquals("600", text(activity, R.id.tv_6150_realtime_co2));
        assertEquals("35", text(activity, R.id.tv_6150_realtime_pm25));
        assertEquals("25.0", text(activity, R.id.tv_6150_realtime_temperature));
        // Temperature and humidity are shown with one decimal even though the frame holds whole
        // numbers.
        assertEquals("50.0", text(activity, R.id.tv_6150_realtime_humidity));

        // Returns the first record for this device with dataType 1. Its value 35 is the frame's
        // PM2.5, so dataType 1 is the PM2.5 record.
        Map<String, Object> pm25 = DeviceTestSupport.await(() -> {
            for (Map<String, Object> row : cloud.store().table("records3911To6150").values()) {
                if (MAC.equals(row.get("mac")) && "1".equals(String.valueOf(row.get("dataType")))) {
                    return row;
                }
            }
            return null;
        });
        assertEquals("35", String.valueOf(pm25.get("value")));
        assertEquals("2024-12-05 08:00:00", pm25.get("time"));
    }

    @Test
    public void realtimeFrameWhileHchoWarmsUpShowsTheReadings() throws Exception {
        DeviceTestSupport.addDevice(cloud, "6150", MAC, "Detector 6150");
        Device6150Activity activity = Robolectric.buildActivity(Device6150Activity.class,
                DeviceTestSupport.homeListIntent("6150", MAC, "Detector 6150")).setup().get();

        // as above, with HCHO 0x3fff: warming up.
        activity.characteristicChange(new String[]{"0a", "18", "0c", "05", "08", "00", "04", "e2",
                "3f", "ff", "01", "f4", "02", "58", "00", "64", "03", "e8", "00", "23", "19", "32", "01"});

        TextView tvoc = activity.findViewById(R.id.tv_6150_realtime_tvoc);
        DeviceTestSupport.await(() -> "0.500".contentEquals(tvoc.getText()));
        // A HCHO value of 0x3fff makes the label show --, while the other readings from the frame
        // still appear.
        assertEquals("--", text(activity, R.id.tv_6150_realtime_ch2o));
    }

    @Test
    public void aSecondHistoryReadSavesOnlyItsOwnFrames() throws Exception {
        DeviceTestSupport.addDevice(cloud, "6150", MAC, "Detector 6150");
        Device6150Activity activity = Robolectric.buildActivity(Device6150Activity.class,
                DeviceTestSupport.homeListIntent("6150", MAC, "Detector 6150")).setup().get();

        // First read: 2024-12-05 09:00; after a reconnect, a second read: 09:01.
        activity.characteristicChange(historyFrame("00"));
        // Each read ends with the 0xac frame, and the dataType 8 record at that read's time is
        // awaited as the sign that the read has been saved.
        activity.characteristicChange(new String[]{"ac", "00", "00", "00", "00"});
        DeviceTestSupport.await(() -> saved("2024-12-05 09:00:00", "8") == 1);
        activity.characteristicChange(historyFrame("01"));
        activity.characteristicChange(new String[]{"ac", "00", "00", "00", "00"});
        DeviceTestSupport.await(() -> saved("2024-12-05 09:01:00", "8") == 1);

        // The 09:00 PM2.5 record must still be single after the second read, which proves that
        // read saved only its 09:01 frame and not the first read's frame again.
        assertEquals(1, saved("2024-12-05 09:00:00", "1"));
    }

    @Test
    public void aBatteryAlarmOfOnlyASignIsRefused() throws Exception {
        // The home-list intent is reused with its target switched to the settings activity, so the
        // settings screen opens with the same device extras.
        Intent open = DeviceTestSupport.homeListIntent("6150", MAC, "Detector 6150")
                .setClass(RuntimeEnvironment.getApplication(), Device6150SettingsActivity.class);
        Device6150SettingsActivity settings = Robolectric.buildActivity(Device6150SettingsActivity.class, open).setup().get();
        TextView batteryLow = settings.findViewById(R.id.tv_6150_settings_battery_low);
        String before = batteryLow.getText().toString();

        batteryLow.performClick();
        // Idling the main looper lets the click's dialog show before latestDialog fetches it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog input = MainLooper.latestDialog();
        ((EditText) input.findViewById(R.id.et_dialog_input_input)).setText("-");
        input.findViewById(R.id.tv_dialog_input_confirm).performClick();
        // The looper is idled again so the confirm click is fully handled before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(settings.isFinishing());
        // A lone minus sign is refused: the settings screen stays open and the battery label keeps
        // its earlier text.
        assertEquals(before, batteryLow.getText().toString());
    }

    /** A day without temperatures, after a day with them, shows no temperature on the record page. */
    @Test
    @Config(qualifiers = "w360dp-h1800dp-mdpi")
    public void aDayWithoutTemperaturesShowsNoneOfTheDayBefore() throws Exception {
        // The dates are built from today rather than a fixed day, so the seeded rows land on the
        // record page's current day and the day before, whenever the test runs.
        String today = DateUtils.formatNow("yyyy-MM-dd");
        // today 08:00 PM2.5 30 and 21 degrees; the day before 08:00 only PM2.5 40
        String[][] readings = {{today, "1", "30"}, {today, "2", "21"}, {DateUtils.addDays(today, "yyyy-MM-dd", -1), "1", "40"}};
        for (String[] reading : readings) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("mac", MAC);
            row.put("kind", "purifier");
            row.put("dataType", reading[1]);
            row.put("value", reading[2]);
            // Times are stored to the hour only, and the key joins date and data type so the three
            // rows stay apart.
            row.put("time", reading[0] + " 08");
            cloud.store().table("records3911To6150").put(reading[0] + reading[1], row);
        }
        Device6150RecordActivity records = Robolectric.buildActivity(Device6150RecordActivity.class,
                DeviceTestSupport.homeListIntent("6150", MAC, "Detector 6150")).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The second page holds PM2.5, temperature and humidity.
        records.findViewById(R.id.tv_device_record_page_down).performClick();
        LineChartView pm25 = chart(records, R.string.device_info_pm25);
        LineChartView temperature = chart(records, R.string.device_info_temperature);
        // The temperature chart holds 25 points, and today's 08 reading of 21 sits at index 8.
        DeviceTestSupport.await(() -> temperature.getData().size() == 25 && temperature.getData().get(8) == 21f);

        // The left arrow moves the page to the day before, which has a PM2.5 row but no
        // temperature row.
        records.findViewById(R.id.iv_type_two_left).performClick();
        // The PM2.5 chart reaching 40 at index 8 shows that the day before has loaded.
        DeviceTestSupport.await(() -> pm25.getData().get(8) == 40f);
        // Temperature must read 0 at index 8, not the 21 left over from today.
        assertEquals(0f, temperature.getData().get(8), 0f);
    }

    /** A history frame (0x0b) of 2024-12-05 09:mm with the readings of the realtime frame above. */
    private static String[] historyFrame(String minute) {
        // Carries the same readings as the realtime frame in the first test, but with type 0x0b
        // and the given minute byte.
        return new String[]{"0b", "18", "0c", "05", "09", minute, "04", "e2",
                "00", "7b", "01", "f4", "02", "58", "00", "64", "03", "e8", "00", "23", "19", "32", "01"};
    }

    /** How many records of this time and data type the cloud holds for the device. */
    private int saved(String time, String dataType) {
        int count = 0;
        // Counts matches rather than stopping at the first one, so a record saved twice shows up
        // as 2.
        for (Map<String, Object> row : cloud.store().table("records3911To6150").values()) {
            if (MAC.equals(row.get("mac")) && time.equals(row.get("time")) && dataType.equals(String.valueOf(row.get("dataType")))) {
                count++;
            }
        }
        return count;
    }

    /** The chart of this name on the record page's page shown. */
    private static LineChartView chart(Device6150RecordActivity records, int name) throws Exception {
        ViewGroup charts = records.findViewById(R.id.ll_device_record_info);
        return DeviceTestSupport.await(() -> {
            for (int i = 0; i < charts.getChildCount(); i++) {
                // Every child of the chart container is cast to LineChartView and matched against
                // the name string resource, and the search repeats on each poll until the chart
                // appears.
                if (records.getString(name).equals(((LineChartView) charts.getChildAt(i)).getLineChartName())) {
                    return (LineChartView) charts.getChildAt(i);
                }
            }
            return null;
        });
    }

    private static String text(Device6150Activity activity, int id) {
        // Reads a realtime label as plain text so it can be compared with assertEquals.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
