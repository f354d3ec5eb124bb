package com.pritarel.smarthome.core.ui.home.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.pritarel.smarthome.MainLooper;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ui.home.activity.wp6928.Device6928Activity;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp6928.Device6928RecordActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp6928.Device6928TimeSettingsActivity;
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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * wp6928 (BLE air purifier): opened as the home list opens a device, its screen comes up and its record
 * button opens the records screen of that device, whose work tab lists today's readings the app
 * uploaded, one row per time.
 */
@RunWith(RobolectricTestRunner.class)
public class Device6928Test {

    /**
     * Every seeded row and every opened screen uses this address, so the rows match the device the
     * screens ask for.
     */
    private static final String MAC = "AA:BB:CC:69:28:01";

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
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void itsRecordButtonOpensTheRecordsWithTodaysReadings() throws Exception {
        // Dates come from the current clock, so the seeded rows are for today whenever the test
        // runs.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        readings(today + " 08:00:00", 12);
        readings(today + " 09:00:00", 15);
        Device6928Activity activity = Robolectric.buildActivity(Device6928Activity.class,
                DeviceTestSupport.homeListIntent("6928", MAC, "Device 6928")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.rl_device_bottom_bar_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity returns the intent startActivity was given without launching it,
        // so the records screen is then built by hand from that same intent, extras included.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Device6928RecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(MAC, next.getStringExtra("btAddress"));

        Device6928RecordActivity records = Robolectric.buildActivity(Device6928RecordActivity.class, next).setup().get();
        ((TabLayout) records.findViewById(R.id.tbl_device_6928_record)).getTabAt(1).select();
        // The work tab's list exists only once its page is created, so the lookup is repeated
        // until it is found.
        RecyclerView work = DeviceTestSupport.await(() -> records.findViewById(R.id.rv_device_6928_work_record_list));
        DeviceTestSupport.await(() -> work.getAdapter().getItemCount() == 2);
        // Measuring and laying out the list makes it bind view holders; before that
        // findViewHolderForAdapterPosition returns null.
        work.measure(0, 0);
        work.layout(0, 0, 1080, 1920);
        // Position 0 holds 15, the 09:00 reading, so the list puts the later of the two times
        // first.
        TextView pm25 = work.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_work_records_pm25_value);
        assertEquals("15" + records.getString(R.string.unit_ugm3), pm25.getText().toString());
    }

    @Test
    public void realtimePageChartsTodaysReadings() throws Exception {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        readings(today + " 08:00:00", 12);
        Device6928Activity activity = Robolectric.buildActivity(Device6928Activity.class,
                DeviceTestSupport.homeListIntent("6928", MAC, "Device 6928")).setup().get();

        LineChartView chart = activity.findViewById(R.id.lcv_6928_realtime);
        // The chart data must include 12, the PM2.5 value seeded for today at 08:00.
        DeviceTestSupport.await(() -> chart.getData().contains(12f));
    }

    /** A small landscape screen: the air index page is shorter than one chart. */
    @Test
    @Config(qualifiers = "w640dp-h360dp-mdpi")
    public void airIndexRecordsShowOnALandscapeScreen() throws Exception {
        // visible() attaches the window so the page is laid out on the short landscape screen
        // before its chart container is checked.
        Device6928RecordActivity records = Robolectric.buildActivity(Device6928RecordActivity.class,
                DeviceTestSupport.homeListIntent("6928", MAC, "Device 6928")).setup().visible().get();
        DeviceTestSupport.await(() -> ((ViewGroup) records.findViewById(R.id.ll_device_6928_record_info)).getChildCount() > 0);
    }

    @Test
    public void leavingTheWeekPickerWithBackKeepsTheTimingScreen() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Device6928TimeSettingsActivity.class)
                .putExtra("isEdit", false);
        Device6928TimeSettingsActivity timing = Robolectric.buildActivity(Device6928TimeSettingsActivity.class, open).setup().get();
        TextView week = timing.findViewById(R.id.tv_device_6928_time_settings_weekl);
        String before = week.getText().toString();

        timing.findViewById(R.id.rl_device_6928_time_settings_week).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The week row opens a dialog, whose customize button launches the weekly picker for a
        // result.
        MainLooper.latestDialog().findViewById(R.id.bt_select_repetion_customize).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(timing).getNextStartedActivityForResult().intent;
        assertEquals(TimeSettingsWeeklyRepetitonActivity.class.getName(), picker.getComponent().getClassName());

        // The picker's title-bar back finishes it without a result.
        shadowOf(timing).receiveResult(picker, Activity.RESULT_CANCELED, null);

        // receiveResult with RESULT_CANCELED and no data plays the picker finishing on back; the
        // timing screen must stay open with its week text unchanged.
        assertFalse(timing.isFinishing());
        assertEquals(before, week.getText().toString());
    }

    /** The readings the app uploads at one time: PM2.5 (type 1), PM1 (9), PM10 (10), particles (11). */
    private void readings(String time, int pm25) {
        // Four rows per time; only type 1 takes the given value, and the other types get 5.
        for (String type : new String[]{"1", "9", "10", "11"}) {
            Map<String, Object> reading = new LinkedHashMap<>();
            reading.put("mac", MAC);
            reading.put("dataType", type);
            reading.put("value", "1".equals(type) ? pm25 : 5);
            reading.put("time", time);
            // The key joins time and type, so the four rows of one time stay apart and a second
            // call for the same time replaces them.
            cloud.store().table("readings6223To8136").put(time + type, reading);
        }
    }

    /** After a month of 25 days of readings, a day shows the hours of the day under its charts. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void aDayAfterAMonthOf25DaysShowsTheHours() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        for (int day = 0; day < 25; day++) {
            // day * 86_400_000L steps back whole days in milliseconds: day 0 is today and day 24
            // is 24 days earlier, giving 25 dated sets of rows.
            readings(format.format(new Date(System.currentTimeMillis() - day * 86_400_000L)) + " 08:00:00", 12);
        }
        Device6928RecordActivity records = Robolectric.buildActivity(Device6928RecordActivity.class,
                DeviceTestSupport.homeListIntent("6928", MAC, "Device 6928")).setup().visible().get();
        // Waits for the record page's first charts and keeps their container, which the label
        // checks below read.
        ViewGroup charts = DeviceTestSupport.await(() -> {
            ViewGroup info = records.findViewById(R.id.ll_device_6928_record_info);
            return info.getChildCount() > 0 ? info : null;
        });
        // Switches to the month range, whose labels must include today's MM-dd.
        records.findViewById(R.id.rb_type_two_month).performClick();
        String today = new SimpleDateFormat("MM-dd", Locale.ROOT).format(new Date());
        DeviceTestSupport.await(() -> labels(charts).contains(today));

        // back to the day before today
        records.findViewById(R.id.iv_type_two_left).performClick();
        // After stepping back one day, the charts draw hour labels such as 3:00.
        DeviceTestSupport.await(() -> labels(charts).contains("3:00"));
    }

    /** The words the charts draw. */
    private static List<String> labels(ViewGroup charts) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < charts.getChildCount(); i++) {
            View chart = charts.getChildAt(i);
            // Each chart is drawn into its own bitmap of its laid-out size; Math.max keeps both
            // sides at least 1, because createBitmap rejects a zero width or height.
            Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, chart.getWidth()), Math.max(1, chart.getHeight()), Bitmap.Config.ARGB_8888));
            chart.draw(canvas);
            // The shadow canvas records every text draw call, so the drawn words can be read back
            // in order.
            ShadowLegacyCanvas shadow = Shadow.extract(canvas);
            for (int j = 0; j < shadow.getTextHistoryCount(); j++) {
                texts.add(shadow.getDrawnTextEvent(j).text);
            }
        }
        return texts;
    }
}
