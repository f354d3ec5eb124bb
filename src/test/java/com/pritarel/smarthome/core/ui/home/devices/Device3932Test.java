/*
 * Drives the wp3932 screens under Robolectric by passing hex frames to characteristicChange, then
 * checks the realtime views, the rows that reach the cloud, the charts and lists the record page
 * draws from them, the view model filled by the settings frames, and the records kept on the phone
 * when uploads fail. Realtime frames carrying the current time produce six toot readings each. UV
 * history frames 0x0c and move frames 0x3d, ended by 0xae, produce tootStart and toot rows. The
 * hex helper builds frame bytes, and the chart helper searches the view tree for a named chart.
 * Batch tests send 61 records, one more than a batch of 60, so that a second batch is needed.
 */
package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.amap.api.location.AMapLocation;

import com.pritarel.smarthome.MainLooper;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Records3931OtherTable;
import com.pritarel.smarthome.core.bean.Records3931UvAnionTable;
import com.pritarel.smarthome.core.bean.Settings3931TimingBean;
import com.pritarel.smarthome.core.commons.utils.LocationHelper;
import com.pritarel.smarthome.core.commons.utils.RecordQueryUtils;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp3932.Device3932Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp3932.Device3932RecordActivity;
import com.pritarel.smarthome.core.view.LineChartView;
import com.pritarel.smarthome.core.viewmodel.wp3932.Activity3932ViewModel;
import com.pritarel.smarthome.stub.cloud.CloudError;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * wp3932 (BLE UV lamp with a climate sensor): opened as the home list opens a device, the
 * realtime frame (0x0b) the device sends shows its temperature and humidity, its readings go to
 * the cloud and the record page draws them from there; the settings frames (0x1f, 0x2b, 0xbf) give the UV duration and timers.
 */
@RunWith(RobolectricTestRunner.class)
public class Device3932Test {

    /**
     * Added to the cloud in setUp and used by open(). Tests that cache records on the phone use
     * their own MAC instead.
     */
    private static final String MAC = "AA:BB:CC:39:32:01";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        // The device has to be in the cloud before open() builds the screen from the home list
        // intent.
        DeviceTestSupport.addDevice(cloud, "3932", MAC, "UV lamp");
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    /**
     * Builds the realtime activity for MAC the way the home list opens it, taken through setup().
     */
    private Device3932Activity open() {
        return Robolectric.buildActivity(Device3932Activity.class,
                DeviceTestSupport.homeListIntent("3932", MAC, "UV lamp")).setup().get();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void realtimeFrameShowsTheClimateAndItsReadingsReachTheRecordPage() throws Exception {
        Device3932Activity activity = open();

        // now, battery 5; 0x00fa, 0x0226 tenths; 0x04d2, 0x0064 thousandths; 0x0190 raw; ozone
        // 0x0a times 5.
        Calendar now = Calendar.getInstance();
        activity.characteristicChange(new String[]{"0b", hex(now.get(Calendar.YEAR) - 2000),
                hex(now.get(Calendar.MONTH) + 1), hex(now.get(Calendar.DATE)), hex(now.get(Calendar.HOUR_OF_DAY)),
                hex(now.get(Calendar.MINUTE)), hex(now.get(Calendar.SECOND)), "00", "00",
                "5", "00", "fa", "02", "26", "04", "d2", "00", "64", "01", "90", "0a"});
        // The realtime views are updated through the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        TextView temperature = activity.findViewById(R.id.tv_3932_realtime_temperature);
        TextView humidity = activity.findViewById(R.id.tv_3932_realtime_humidity);
        assertEquals("25.0", temperature.getText().toString());
        assertEquals("55.0", humidity.getText().toString());

        // Collects this device's toot rows by dataType, returning null until all six types are
        // present. A later row of the same type overwrites an earlier one.
        Map<String, Object> values = await(() -> {
            Map<String, Object> byType = new TreeMap<>();
            for (Map<String, Object> row : cloud.store().table("records3911To6150").values()) {
                if (MAC.equals(row.get("mac")) && "toot".equals(row.get("kind"))) {
                    byType.put(String.valueOf(row.get("dataType")), row.get("value"));
                }
            }
            return byType.size() == 6 ? byType : null;
        });
        assertEquals("25.0", values.get("2"));
        assertEquals("55.0", values.get("3"));
        // 0x04d2 = 1234 thousandths gives 1.234, and 0x0064 = 100 thousandths gives 0.1 with the
        // trailing zeros dropped.
        assertEquals("1.234", values.get("4"));
        assertEquals("0.1", values.get("5"));
        // 0x0190 is uploaded raw as 400, and 0x0a × 5 gives 50 under data type 14.
        assertEquals("400", values.get("6"));
        assertEquals("50", values.get("14"));

        // The record page draws the hour's temperature from the cloud.
        Thread.sleep(350);
        activity.findViewById(R.id.rl_device_bottom_bar_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The record activity is built from the intent the click produced, so it gets the same
        // device.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Device3932RecordActivity.class.getName(), next.getComponent().getClassName());
        Device3932RecordActivity records = Robolectric.buildActivity(Device3932RecordActivity.class, next).setup().get();
        // The chart is found by its displayed name, which is the localized temperature label.
        String name = records.getString(R.string.device_info_temperature);
        // The chart holds one point per hour of the day, so the point for this reading sits at the
        // index of the current hour.
        int hour = now.get(Calendar.HOUR_OF_DAY);
        await(() -> {
            LineChartView chart = chart(records.getWindow().getDecorView(), name);
            // The size check guards the get, so an empty or partly filled chart keeps the await
            // going instead of throwing.
            return chart != null && chart.getData().size() > hour && chart.getData().get(hour) == 25f ? chart : null;
        });
    }

    @Test
    public void realtimeFrameShowsATemperatureBelowZero() {
        Device3932Activity activity = open();

        // as above, with temperature 0xff9c: -100 tenths.
        Calendar now = Calendar.getInstance();
        // Same frame as the realtime test except for the temperature bytes.
        activity.characteristicChange(new String[]{"0b", hex(now.get(Calendar.YEAR) - 2000),
                hex(now.get(Calendar.MONTH) + 1), hex(now.get(Calendar.DATE)), hex(now.get(Calendar.HOUR_OF_DAY)),
                hex(now.get(Calendar.MINUTE)), hex(now.get(Calendar.SECOND)), "00", "00",
                "5", "ff", "9c", "02", "26", "04", "d2", "00", "64", "01", "90", "0a"});
        shadowOf(Looper.getMainLooper()).idle();

        TextView temperature = activity.findViewById(R.id.tv_3932_realtime_temperature);
        // 0xff9c has to be read as a signed 16-bit value, -100 tenths. Read unsigned it would be
        // 65436 tenths.
        assertEquals("-10.0", temperature.getText().toString());
    }

    /**
     * Two lowercase hex digits with zero padding: 5 gives "05" and 30 gives "1e". A value over 255
     * would give more than two digits.
     */
    private static String hex(int value) {
        return String.format("%02x", value);
    }

    /**
     * Depth-first search of the view tree for the first LineChartView whose name equals the given
     * one. Returns null if none matches.
     */
    private static LineChartView chart(View view, String name) {
        if (view instanceof LineChartView && name.equals(((LineChartView) view).getLineChartName())) {
            return (LineChartView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                LineChartView chart = chart(((ViewGroup) view).getChildAt(i), name);
                if (chart != null) {
                    return chart;
                }
            }
        }
        return null;
    }

    @Test
    public void settingsFramesGiveTheUvDurationAndTimers() throws Exception {
        Device3932Activity activity = open();
        // ViewModelProvider on the activity returns the instance stored for that owner, so the
        // test reads the model the frames filled, as long as the activity takes its model from the
        // same owner.
        Activity3932ViewModel viewModel = new ViewModelProvider(activity).get(Activity3932ViewModel.class);

        // duration 0x012c = 300; timer: delete 0, number 1, on, week bits 0x7f, duration 0x001e,
        // at 08:30:00.
        activity.characteristicChange(new String[]{"1f", "01", "2c"});
        activity.characteristicChange(new String[]{"2b", "00", "01", "01", "7f", "00", "1e", "08", "1e", "00"});
        activity.characteristicChange(new String[]{"bf", "00", "00", "00", "00"});
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Integer.valueOf(300), viewModel.getUvSingleStartTime().getValue());
        List<Settings3931TimingBean> timers = viewModel.getUvTimingData().getValue();
        assertEquals(1, timers.size());
        assertEquals("1", timers.get(0).getNumber());
        assertEquals("1", timers.get(0).getEnable());
        // The week bits 0x7f are stored as the decimal string 127, and 0x1e gives both the 30
        // duration and the 30 minutes.
        assertEquals("127", timers.get(0).getWeek());
        assertEquals("30", timers.get(0).getDuration());
        assertEquals("8", timers.get(0).getHour());
        assertEquals("30", timers.get(0).getMinute());

        // The settings page has to show the duration taken from the 0x1f frame.
        activity.findViewById(R.id.rl_device_bottom_bar_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView duration = activity.findViewById(R.id.tv_3932_settings_uv_disinfection_duration);
        assertEquals("300", duration.getText().toString());
    }

    /** UV and move histories of more than one batch (60 records) each reach the cloud whole. */
    @Test
    public void historyOfMoreThanOneBatchIsUploadedWhole() throws Exception {
        Device3932Activity activity = open();
        // 61 rounds, one record more than a batch. At i = 60 the hour byte is "01" and the minute
        // byte "00", so every record has its own time.
        for (int i = 0; i < 61; i++) {
            // 2024-12-31, i minutes past midnight: the UV lamp on for 30 s, and a move
            String hour = hex(i / 60);
            String minute = hex(i % 60);
            activity.characteristicChange(new String[]{"0c", "18", "0c", "1f", hour, minute, "00",
                    "18", "0c", "1f", hour, minute, "1e"});
            // A move record with the same time as the UV run, so both histories grow to 61
            // records.
            activity.characteristicChange(new String[]{"3d", "18", "0c", "1f", hour, minute, "00", "01"});
        }
        // Ends the history read, which starts the upload of both histories.
        activity.characteristicChange(new String[]{"ae", "00", "00", "00", "00"});

        // Both counts have to reach 61, so the record left over for a second batch must not be
        // lost.
        await(() -> records("tootStart") == 61 && records("toot") == 61);
    }

    /**
     * Counts this device's cloud rows of one kind, tootStart or toot.
     */
    private long records(String kind) {
        return cloud.store().table("records3911To6150").values().stream()
                .filter(row -> MAC.equals(row.get("mac")) && kind.equals(row.get("kind"))).count();
    }

    /** The link dropping while the history is read closes the upload dialog, which cannot be cancelled. */
    @Test
    public void aDroppedLinkClosesTheUploadDialog() throws Exception {
        // On 3932 a record frame alone also opens the upload dialog.
        Device3932Activity activity = open();
        // a UV history record: 2024-12-31, midnight for 30 s
        activity.characteristicChange(new String[]{"0c", "18", "0c", "1f", "00", "00", "00",
                "18", "0c", "1f", "00", "00", "1e"});
        shadowOf(Looper.getMainLooper()).idle();
        Dialog upload = MainLooper.latestDialog();
        // The upload dialog has to be showing before the link drops.
        assertTrue(upload.isShowing());

        // The same callback a lost BLE link triggers. After it runs, the dialog must have closed.
        activity.onDisConnected();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(upload.isShowing());
    }

    /** A history the cloud refuses is kept on the phone for a later upload. */
    @Test
    public void aRefusedHistoryIsKeptOnThePhone() throws Exception {
        // The cloud answers the UV upload with a refusal.
        cloud.on("vc-air-ws-1.0.2/api/air/saveTootStartRecords", request -> {
            throw new CloudError(1, "Busy");
        });
        Device3932Activity activity = open();
        // a UV history record: 2024-12-31, midnight for 30 s
        activity.characteristicChange(new String[]{"0c", "18", "0c", "1f", "00", "00", "00",
                "18", "0c", "1f", "00", "00", "1e"});
        // Ends the history read, so the single UV run is uploaded and refused.
        activity.characteristicChange(new String[]{"ae", "00", "00", "00", "00"});

        // The refused UV run must be kept in the phone's table, which 3932 shares with 3931.
        await(() -> RecordQueryUtils.findRecords3931UvAnionByMac(MAC).size() == 1);
    }

    /** UV runs kept on the phone, more than one batch (60) of them, reach the cloud whole. */
    @Test
    public void cachedUvRunsOfMoreThanOneBatchAreUploadedWhole() throws Exception {
        // 61 UV runs cached before opening, each 30 seconds long, with start times one minute
        // apart.
        String mac = "AA:BB:CC:39:32:02";
        for (int i = 0; i < 61; i++) {
            String minute = String.format("2024-12-31 %02d:%02d:", i / 60, i % 60);
            RecordQueryUtils.saveRecord(new Records3931UvAnionTable(mac, "1", minute + "00", minute + "30", 30));
        }
        Robolectric.buildActivity(Device3932Activity.class, DeviceTestSupport.homeListIntent("3932", mac, "UV lamp"))
                .setup();

        // All 61 cached runs have to arrive in the cloud, which takes two batches.
        await(() -> cloud.store().table("records3911To6150").values().stream()
                .filter(row -> mac.equals(row.get("mac")) && "tootStart".equals(row.get("kind"))).count() == 61);
    }

    /** UV runs and readings kept on the phone stay there when their upload fails without an answer of the cloud. */
    @Test
    public void cachedRecordsStayOnThePhoneWhenTheirUploadFails() throws Exception {
        String mac = "AA:BB:CC:39:32:03";
        // One UV run and one temperature reading cached, with uploads failing and no cloud answer.
        RecordQueryUtils.saveRecord(new Records3931UvAnionTable(mac, "1", "2024-12-31 00:00:00", "2024-12-31 00:00:30", 30));
        RecordQueryUtils.saveRecord(new Records3931OtherTable(mac, "2", "2024-12-31 00:00:00", "25.0"));
        cloud.on("vc-air-ws-1.0.2/api/air/saveTootStartRecords", request -> {
            throw new IllegalStateException("down");
        });
        cloud.on("vc-air-ws-1.0.2/api/air/saveTootRecords", request -> {
            throw new IllegalStateException("down");
        });
        Robolectric.buildActivity(Device3932Activity.class, DeviceTestSupport.homeListIntent("3932", mac, "UV lamp"))
                .setup();

        // Waits until the readings upload has been tried, so the following check cannot pass too
        // early.
        await(() -> cloud.calls().stream().anyMatch(path -> path.endsWith("saveTootRecords")));
        await(() -> RecordQueryUtils.findRecords3931UvAnionByMac(mac).size() == 1
                && RecordQueryUtils.findRecords3931OtherByMac(mac).size() == 1);
    }

    /**
     * A reading whose upload fails without an answer of the cloud is kept on the phone, and the
     * reading five minutes later is taken up again.
     */
    @Test
    public void aReadingWhoseUploadFailsIsKeptAndTheNextOneIsTakenUp() throws Exception {
        String mac = "AA:BB:CC:39:32:04";
        cloud.on("vc-air-ws-1.0.2/api/air/saveTootRecords", request -> {
            throw new IllegalStateException("down");
        });
        // The user allowed the app to locate the phone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        AMapLocation fix = new AMapLocation(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2);
        fix.setLongitude(121.5);
        fix.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
        Device3932Activity activity = Robolectric.buildActivity(Device3932Activity.class,
                DeviceTestSupport.homeListIntent("3932", mac, "UV lamp")).setup().get();

        // readings of 2024-12-05 08:00:00 and 08:05:00, each followed by a GPS fix.
        for (String minute : new String[]{"00", "05"}) {
            activity.characteristicChange(new String[]{"0b", "18", "0c", "05", "08", minute, "00", "00", "00",
                    "5", "00", "fa", "02", "26", "04", "d2", "00", "64", "01", "90", "0a"});
            shadowOf(Looper.getMainLooper()).idle();
            // Delivers the location to the helper the activity uses.
            LocationHelper.getInstance(activity).onLocationChanged(fix);
            // Cumulative count: six readings per frame, so 6 after the first frame and 12 after
            // the second, which shows that the second reading is still taken in after the first
            // failed upload.
            int kept = "00".equals(minute) ? 6 : 12;
            await(() -> RecordQueryUtils.findRecords3931OtherByMac(mac).size() == kept);
        }
    }

    /** A reading of a temperature below zero goes to the cloud below zero. */
    @Test
    public void aTemperatureBelowZeroIsUploadedBelowZero() throws Exception {
        Device3932Activity activity = Robolectric.buildActivity(Device3932Activity.class,
                DeviceTestSupport.homeListIntent("3932", MAC, "UV lamp")).setup().get();

        // 2024-12-05 08:00:00, temperature 0xff9c: -100 tenths.
        activity.characteristicChange(new String[]{"0b", "18", "0c", "05", "08", "00", "00", "00", "00",
                "05", "ff", "9c", "02", "26", "00", "c8", "00", "32", "03", "20", "0a"});

        // The uploaded temperature row of data type 2 has to carry -10.0, the signed value.
        await(() -> cloud.store().table("records3911To6150").values().stream().anyMatch(row -> MAC.equals(row.get("mac"))
                && "2".equals(row.get("dataType")) && "-10.0".equals(row.get("value"))));
    }
}
