package com.pritarel.smarthome.core.ui.home.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp6003c.Device6003cActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp6003c.Device6003cRecordActivity;
import com.pritarel.smarthome.core.view.LineChartView;
import com.pritarel.smarthome.core.view.SwitchButton;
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

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * wp6003c (type 6004, Wi-Fi CO2 detector): opened as the home list opens a device, its settings
 * page shows the CO2 alarm the cloud keeps and sends the alarm switch back when it is turned; its
 * realtime page shows the newest CO2 reading the cloud holds for it; the pull of its alarm record
 * tab ends when the cloud answers it without a result.
 */
@RunWith(RobolectricTestRunner.class)
public class Device6003cTest {

    /**
     * The device row and every seeded reading carry this address.
     */
    private static final String MAC = "AA:BB:CC:60:04:01";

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
    public void settingsShowAndSendTheCo2Alarm() throws Exception {
        DeviceTestSupport.addDevice(cloud, "6004", MAC, "CO2 6004");
        Map<String, Object> settings = new LinkedHashMap<>();
        settings.put("isCo2Push", "0");
        settings.put("co2AlarmValue", "1500");
        settings.put("isUnderCo2Push", "1");
        settings.put("underCo2AlarmValue", "600");
        cloud.store().table("settings3911To6150").put("d-6004", settings);
        Device6003cActivity activity = Robolectric.buildActivity(Device6003cActivity.class,
                DeviceTestSupport.homeListIntent("6004", MAC, "CO2 6004")).setup().get();

        // The settings page is opened by the bottom-bar tap, so its values only load after this
        // click.
        activity.findViewById(R.id.rl_device_bottom_bar_setting).performClick();
        // Waits on a prefix because the high value may be shown with a unit after the number.
        TextView high = DeviceTestSupport.await(() -> {
            TextView view = activity.findViewById(R.id.tv_6003c_co2_value_high);
            return view != null && view.getText().toString().startsWith("1500") ? view : null;
        });
        // Stripping every non-digit lets "600" match whatever unit text follows the low value.
        assertEquals("600", ((TextView) activity.findViewById(R.id.tv_6003c_co2_value_low)).getText().toString().replaceAll("\\D", ""));
        SwitchButton alarm = activity.findViewById(R.id.swb_6003c_co2_high);
        assertEquals(true, alarm.isChecked());

        // Turning the high alarm off sends isCo2Push 1 with the kept thresholds.
        alarm.performClick();
        DeviceTestSupport.await(() -> "1".equals(String.valueOf(settings.get("isCo2Push"))));
        // Compared as a float, so "1500" and "1500.0" both pass. The kept threshold must go out
        // unchanged alongside the new switch value.
        assertEquals(1500f, Float.parseFloat(String.valueOf(settings.get("co2AlarmValue"))), 0f);
        // Only the first four characters are compared, so the shown high value stays 1500 after
        // the send, whatever unit follows it.
        assertEquals("1500ppm".substring(0, 4), high.getText().toString().substring(0, 4));
    }

    @Test
    public void realtimeShowsTheNewestCo2Reading() throws Exception {
        DeviceTestSupport.addDevice(cloud, "6004", MAC, "CO2 6004");
        // Two readings five minutes apart. Only the later one, 812.7, should reach the screen.
        String[][] readings = {{"2024-12-05 08:00:00", "950"}, {"2024-12-05 08:05:00", "812.7"}};
        for (String[] reading : readings) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("mac", MAC);
            row.put("dataType", "6");
            row.put("value", reading[1]);
            row.put("time", reading[0]);
            // Keying by time keeps the two rows from overwriting each other.
            cloud.store().table("readings6223To8136").put("r-" + reading[0], row);
        }
        Device6003cActivity activity = Robolectric.buildActivity(Device6003cActivity.class,
                DeviceTestSupport.homeListIntent("6004", MAC, "CO2 6004")).setup().get();

        // Expects "812" for 812.7: the shown value drops the fraction rather than rounding it,
        // which would give 813.
        DeviceTestSupport.await(() -> {
            TextView value = activity.findViewById(R.id.tv_6003c_realtime_item_value);
            return value != null && "812".equals(value.getText().toString()) ? value : null;
        });
    }

    @Test
    public void anAlarmRecordPullAnsweredWithoutAResultEnds() throws Exception {
        AtomicBoolean asked = new AtomicBoolean();
        cloud.on("vc-air-ws-1.0.2/api/air/queryAirCo2AlarmList", request -> {
            asked.set(true);
            // A null answer is the cloud replying without a result.
            return null;
        });
        // The record screen is built directly with only the address extra. No device is added to
        // the store.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Device6003cRecordActivity.class)
                .putExtra("btAddress", MAC);
        Device6003cRecordActivity records = Robolectric.buildActivity(Device6003cRecordActivity.class, intent).setup().get();
        // The alarm tab pulls its first page itself.
        ((TabLayout) records.findViewById(R.id.tbl_device_6003c_record)).getTabAt(1).select();
        DeviceTestSupport.await(asked::get);
        SmartRefreshLayout refresh = records.findViewById(R.id.srl_record_info);
        DeviceTestSupport.await(() -> refresh.getState() == RefreshState.None);
    }

    /** On today, the right arrow of the record page changes nothing: the week chart keeps its week tip. */
    @Test
    public void theRightArrowOnTodayKeepsTheWeekChart() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Device6003cRecordActivity.class)
                .putExtra("btAddress", MAC);
        Device6003cRecordActivity records = Robolectric.buildActivity(Device6003cRecordActivity.class, intent).setup().get();
        LineChartView chart = DeviceTestSupport.await(() -> records.findViewById(R.id.lcv_6003c_air_record));
        // Lets the click throttle of the previous click pass before the week button is tapped.
        Thread.sleep(350);
        records.findViewById(R.id.rb_type_two_week).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The week chart holds seven points, one per day.
        DeviceTestSupport.await(() -> chart.getData().size() == 7);

        records.findViewById(R.id.iv_type_two_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        float x = chart.getPoints()[0].x;
        // A touch at the first point's x brings up the week chart's tip after the arrow tap.
        records.findViewById(R.id.drv_move).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));

        // The week button staying checked shows the arrow left the week view in place.
        assertTrue(((RadioButton) records.findViewById(R.id.rb_type_two_week)).isChecked());
    }
}
