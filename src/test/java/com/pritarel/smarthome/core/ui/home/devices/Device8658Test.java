package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.addDevice;
import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.homeListIntent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.core.view.LineChartView;
import com.pritarel.smarthome.core.viewmodel.wp8659.Activity8659ViewModel;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * wp8658 (Wi-Fi thermostat): opened as the home list opens a device, its settings page raises the
 * high temperature alarm one degree through the cloud, and a kept timer is opened from the timer list and
 * deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class Device8658Test {

    private static final String MAC = "AA:BB:CC:86:58:01";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        addDevice(cloud, "8658", MAC, "Thermostat");
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    private Activity openSettings() throws InterruptedException {
        // the water temperature the device reported
        cloud.store().table("settings8636To8681").computeIfAbsent("d-8658", id -> new LinkedHashMap<>()).put("temperature", 25);
        Activity activity = Robolectric.buildActivity(Constant.getActivityClass("8658").asSubclass(Activity.class),
                homeListIntent("8658", MAC, "Thermostat")).setup().get();
        TextView temp = activity.findViewById(R.id.tv_8658_realtime_temp);
        // startsWith accepts "25" with any decimal or unit the page adds.
        await(() -> temp.getText().toString().startsWith("25"));
        activity.findViewById(R.id.rl_device_bottom_bar_setting).performClick();
        // The delete view exists only once the settings page is in place, so this wait marks that
        // the page has loaded.
        await(() -> activity.findViewById(R.id.tv_8658_settings_delete));
        return activity;
    }

    @Test
    public void todaysChartKeepsEachTimesOwnTemperatureWhenTheRecordsComeAgain() throws Exception {
        // Two of today's readings at 08:10 (30) and 08:40 (25); the chart must hold exactly [30,
        // 25] in time order, both on the first load and after the same rows arrive again.
        String today = DateUtils.formatNow("yyyy-MM-dd");
        List<Object> rows = new ArrayList<>();
        rows.add(reading(today + " 08:10:00", 30));
        rows.add(reading(today + " 08:40:00", 25));
        Map<String, Object> reported = new LinkedHashMap<>();
        reported.put("rows", rows);
        cloud.store().table("blwbTemps").put(MAC, reported);
        Activity activity = Robolectric.buildActivity(Constant.getActivityClass("8658").asSubclass(Activity.class),
                homeListIntent("8658", MAC, "Thermostat")).setup().get();
        LineChartView chart = await(() -> activity.findViewById(R.id.lcv_8658_realtime));
        // Waits until both readings are plotted, so the count taken before the query again is the
        // full first result.
        await(() -> chart.getData().size() == 2);

        Activity8659ViewModel viewModel = new ViewModelProvider((FragmentActivity) activity).get(Activity8659ViewModel.class);
        // Kept by identity, so the wait below ends only when the query again posts a new value.
        Object shown = viewModel.getAmbientTempRecordsLiveData().getValue();
        viewModel.queryTodayRecord();
        await(() -> viewModel.getAmbientTempRecordsLiveData().getValue() != shown);
        // The values must stay paired with their own times and in their own order.
        assertEquals(Arrays.asList(30f, 25f), chart.getData());
    }

    /** A temperature as the device reports it. */
    private static Map<String, Object> reading(String time, float value) {
        // The value is boxed as a Float, the type the chart's data is compared against.
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("time", time);
        row.put("value", value);
        return row;
    }

    @Test
    public void raisingTheHighAlarmSendsTheLimitOneDegreeUp() throws Exception {
        Activity activity = openSettings();
        // Reads the limit the page shows before the tap: with a progress of 40, the stored "hTem"
        // must parse to 41.0.
        int shown = ((SeekBar) activity.findViewById(R.id.skb_8658_temp_high)).getProgress();

        activity.findViewById(R.id.iv_8658_high_water_temp_alarm_add).performClick();

        assertEquals(shown + 1, await(() -> {
            // Null until the request has stored "hTem", which keeps the wait going; parsing
            // through String.valueOf accepts a number or a string.
            Object hTem = cloud.store().table("settings8636To8681").get("d-8658").get("hTem");
            return hTem == null ? null : Double.parseDouble(String.valueOf(hTem));
        }), 0.0);
    }

    @Test
    public void aKeptTimerOpensFromTheListAndIsDeleted() throws Exception {
        Map<String, Object> settings = new LinkedHashMap<>();
        settings.put("subIsOpen", "1");
        // Stored before openSettings, which adds the temperature to this same map.
        cloud.store().table("settings8636To8681").put("d-8658", settings);
        Map<String, Object> timer = new LinkedHashMap<>();
        timer.put("number", "1");
        timer.put("isOpen", "1");
        timer.put("openTime", "08:00");
        timer.put("endTime", "09:00");
        timer.put("week", "1111100");
        Map<String, Object> timers = new LinkedHashMap<>();
        timers.put("1", timer);
        // Timers are keyed by their number, so "1" is the only entry and the list shows one row.
        cloud.store().table("timers8636To8681").put("d-8658", timers);

        Activity activity = openSettings();
        TextView count = activity.findViewById(R.id.tv_8658_settings_appoint_count);
        String one = activity.getString(R.string.format_count_reverse, "1");
        // The count comes from the kept timers and proves they were loaded before the list is
        // opened.
        await(() -> count.getText().toString().equals(one));
        activity.findViewById(R.id.cv_8658_settings_appoint).performClick();

        // The list and its first row appear only after the page changes and the adapter binds, so
        // both may be null while polling.
        View row = await(() -> {
            RecyclerView list = activity.findViewById(R.id.rv_8659_appoints);
            return list == null ? null : list.getChildAt(0);
        });
        row.findViewById(R.id.rl_8659_start_time_timing_list).performClick();
        TextView openTime = await(() -> activity.findViewById(R.id.tv_8659_open_time));
        // The editor shows the kept open time unchanged, so the right timer was opened.
        assertEquals("08:00", openTime.getText().toString());

        activity.findViewById(R.id.tv_8659_time_delete).performClick();
        assertTrue(await(() -> cloud.store().table("timers8636To8681").get("d-8658").isEmpty()));
    }
}
