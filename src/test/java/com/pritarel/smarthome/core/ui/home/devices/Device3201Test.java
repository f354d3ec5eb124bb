package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTiming2Bean;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp3201.Device3201Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp3201.Device3201RecordsActivity;
import com.pritarel.smarthome.core.viewmodel.wp3201.Activity3201ViewModel;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * wp3201 (Wi-Fi air purifier): opened as the home list opens a device, it shows what the device
 * last reported to the cloud, and its fan switch reaches the cloud and comes back as "on"; the
 * alarm tab of its record page lists the alarms the device reported to the cloud, and a pull on
 * its alarm or filter tab that the cloud answers without a result ends.
 */
@RunWith(RobolectricTestRunner.class)
public class Device3201Test {

    private static final String MAC = "AA:BB:CC:32:01:01";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        // addDevice stores the device as "d-3201", the id homeListIntent puts for type "3201",
        // with status "0".
        DeviceTestSupport.addDevice(cloud, "3201", MAC, "Purifier");
        // These values come back on the realtime page; for the 90 of filterTimeRemaining the page
        // is expected to show "50%".
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("equipmentState", 0);
        state.put("pm25", 35);
        state.put("temperature", 24);
        state.put("humidity", 48);
        state.put("co2", 612);
        state.put("filterTimeRemaining", 90);
        cloud.store().table("state3201").put(MAC, state);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    /**
     * Opens the device screen as the home list does; each call builds a new activity.
     */
    private static Device3201Activity open() {
        return Robolectric.buildActivity(Device3201Activity.class,
                DeviceTestSupport.homeListIntent("3201", MAC, "Purifier")).setup().get();
    }

    /**
     * The text of the TextView with the given id, as a String for equals.
     */
    private static String text(Device3201Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsWhatTheDeviceReported() throws Exception {
        Device3201Activity activity = open();
        // pm25 showing 35 means the reported state has reached the page, so the other fields of
        // the same state are asserted directly.
        await(() -> text(activity, R.id.tv_3201_realtime_pm25).equals("35"));
        assertEquals("612", text(activity, R.id.tv_3201_realtime_co2));
        assertEquals("24", text(activity, R.id.tv_3201_realtime_temp));
        assertEquals("50%", text(activity, R.id.tv_3201_remaining_percent));
        assertEquals(activity.getString(R.string.fan_is_off), text(activity, R.id.tv_3201_fan_switch_status));
    }

    @Test
    public void fanSwitchIsSentAndShownOnceReported() throws Exception {
        Device3201Activity activity = open();
        await(() -> text(activity, R.id.tv_3201_realtime_pm25).equals("35"));

        activity.findViewById(R.id.iv_3201_fan_switch_status).performClick();

        // The null check comes first because the settings row for this MAC exists only once the
        // switch request has reached the cloud; power must then be 1.
        await(() -> cloud.store().table("deviceSettings").get(MAC) != null
                && Integer.valueOf(1).equals(cloud.store().table("deviceSettings").get(MAC).get("power")));
        await(() -> text(activity, R.id.tv_3201_fan_switch_status).equals(activity.getString(R.string.fan_is_open)));
    }

    @Test
    public void newTimingTakesTheNumberAfterTheHighest() throws Exception {
        // The numbers are strings "1", "10" and "2": compared as text "2" would be highest, but as
        // numbers 10 is, so the new timing must get "11".
        List<Map<String, Object>> timings = new ArrayList<>();
        for (String number : new String[]{"1", "10", "2"}) {
            Map<String, Object> timing = new LinkedHashMap<>();
            timing.put("number", number);
            timings.add(timing);
        }
        Map<String, Object> settings = new LinkedHashMap<>();
        settings.put("sely", timings);
        cloud.store().table("deviceSettings").put("d-3201", settings);
        Device3201Activity activity = open();
        Activity3201ViewModel viewModel = new ViewModelProvider(activity).get(Activity3201ViewModel.class);
        // Waits until the home page data has been loaded before a timing is added.
        await(() -> viewModel.getHomePageData());

        AppointmentTiming2Bean timing = new AppointmentTiming2Bean();
        timing.setIsOpen("1");
        timing.setOpenTime("08:00");
        timing.setEndTime("09:30");
        timing.setWeek("1111100");
        viewModel.updateTimingSettings(timing, true);

        await(() -> timings.size() == 4);
        Map<String, Object> added = timings.get(3);
        assertEquals("11", added.get("number"));
        assertEquals("09:30", added.get("endTime"));
        assertEquals("1111100", added.get("week"));
    }

    @Test
    public void anEmptyHighCo2ValueKeepsTheOldOne() throws Exception {
        // The co2 self-start block holds a high alarm of 900 and a low alarm of 500, under the
        // device id.
        Map<String, Object> selfStarting = new LinkedHashMap<>();
        selfStarting.put("co2IsOpen", 1);
        selfStarting.put("highCo2AlarmValue", 900);
        selfStarting.put("underCo2AlarmValue", 500);
        Map<String, Object> settings = new LinkedHashMap<>();
        settings.put("type", 1);
        settings.put("selfStarting", selfStarting);
        cloud.store().table("deviceSettings").put("d-3201", settings);
        Device3201Activity activity = open();
        Thread.sleep(350);
        activity.findViewById(R.id.rl_device_bottom_bar_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The page shows the high value followed by the ppm unit; the same text must still be
        // there after the empty confirm.
        String high = "900" + activity.getString(R.string.unit_ppm);
        await(() -> text(activity, R.id.tv_3201_setting_co2_high).equals(high));

        // Real time passes again before this second click, as before the first.
        Thread.sleep(350);
        activity.findViewById(R.id.tv_3201_setting_co2_high).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The input dialog is confirmed without typing anything, so its value is empty.
        await(() -> ShadowDialog.getLatestDialog().<View>findViewById(R.id.tv_dialog_input_confirm)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(high, text(activity, R.id.tv_3201_setting_co2_high));
        assertEquals(900, selfStarting.get("highCo2AlarmValue"));
    }

    /** A phone-sized screen: the record page lays its charts out in the height it has. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void alarmTabListsTheReportedAlarms() throws Exception {
        // An alarm of dataType 6 with value "1523.6" is expected to show as the carbon alarm text
        // with the value rounded to "1524" plus the ppm unit.
        Map<String, Object> alarm = new LinkedHashMap<>();
        alarm.put("mac", MAC);
        alarm.put("dataType", 6);
        alarm.put("value", "1523.6");
        alarm.put("time", "2024-12-05 08:05:00");
        cloud.store().table("alarms3201").put("a1", alarm);
        Device3201Activity activity = open();
        activity.findViewById(R.id.rl_device_bottom_bar_record).performClick();
        // The click's start of the records screen is posted, so the next started intent is awaited
        // rather than read at once.
        Intent next = await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(Device3201RecordsActivity.class.getName(), next.getComponent().getClassName());

        Device3201RecordsActivity records = Robolectric.buildActivity(Device3201RecordsActivity.class, next).setup().get();
        ((TabLayout) records.findViewById(R.id.tb_3201_records)).getTabAt(1).select();
        TextView des = await(() -> records.findViewById(R.id.tv_3201_alarm_record_des));
        assertEquals(records.getString(R.string.carbon_alarm), des.getText().toString());
        assertEquals(records.getString(R.string.alarm_value, "1524") + records.getString(R.string.unit_ppm),
                ((TextView) records.findViewById(R.id.tv_3201_alarm_record_value)).getText().toString());
        // The date shows only the month and day of the alarm's time, and the time shows its hours,
        // minutes and seconds.
        assertEquals("12-05", ((TextView) records.findViewById(R.id.tv_3201_alarm_record_date)).getText().toString());
        assertEquals("08:05:00", ((TextView) records.findViewById(R.id.tv_3201_alarm_record_time)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w480dp-h320dp-land-mdpi")
    public void recordPageOpensOnASmallLandscapeScreen() throws Exception {
        // A 480 by 320 dp mdpi landscape screen, so the records page has less height than its
        // first chart needs.
        Device3201Activity activity = open();
        activity.findViewById(R.id.rl_device_bottom_bar_record).performClick();
        Intent next = await(() -> shadowOf(activity).getNextStartedActivity());
        Device3201RecordsActivity records = Robolectric.buildActivity(Device3201RecordsActivity.class, next).setup().get();

        // the first chart is taller than the room for it: it gets a page of its own
        ViewGroup charts = records.findViewById(R.id.ll_device_record_info);
        // At least one chart view must have been added to the record info container despite the
        // small height.
        await(() -> charts.getChildCount() > 0);
    }

    @Test
    public void anAlarmPullAnsweredWithoutAResultEnds() throws Exception {
        // Tab 1 is the alarm tab, whose query is querySelyAlarmList.
        SmartRefreshLayout refresh = pullAnsweredWithoutAResult(1, R.id.srl_3201_alarm_record, "querySelyAlarmList");
        await(() -> refresh.getState() == RefreshState.None);
    }

    @Test
    public void aFilterPullAnsweredWithoutAResultEnds() throws Exception {
        // Tab 2 is the filter tab, whose query is querySelyFilterUsingRecords.
        SmartRefreshLayout refresh = pullAnsweredWithoutAResult(2, R.id.srl_3201_filter_record, "querySelyFilterUsingRecords");
        await(() -> refresh.getState() == RefreshState.None);
    }

    /** Opens the record tab, then pulls it once the tab's first query has been answered with no result. */
    private SmartRefreshLayout pullAnsweredWithoutAResult(int tab, int id, String query) throws InterruptedException {
        // Each request for the query is counted and answered without a result.
        AtomicInteger asked = MainLooper.answerWithoutResult(cloud, query);
        // The records screen gets the full home-list intent, whose extras include the address.
        Device3201RecordsActivity records = Robolectric.buildActivity(Device3201RecordsActivity.class,
                DeviceTestSupport.homeListIntent("3201", MAC, "Purifier")).setup().get();
        ((TabLayout) records.findViewById(R.id.tb_3201_records)).getTabAt(tab).select();
        // The first request comes from selecting the tab, so the pull starts only after it has
        // been answered.
        await(() -> asked.get() == 1);
        SmartRefreshLayout refresh = records.findViewById(id);
        // Pulls until the counter shows a second request; the caller then waits for the refresh to
        // end.
        MainLooper.pullUntilAsked(refresh, asked);
        return refresh;
    }
}
