/*
 * Drives the wp8659 gauge pages under Robolectric against a local cloud where setUp only registers
 * the device and each test seeds the rows it needs. openSettings sets the reported temperature to
 * 25 and opens the activity registered for type "8659". It waits for "25.0" on the realtime page
 * and then goes to the settings page. There the tests tap switches and poll the cloud's settings
 * and timers tables for the write. The low-reading test stays on the realtime page and reads the
 * alarm dialog, and the last test drives the record activity's work record tab.
 */
package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.addDevice;
import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.homeListIntent;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.MainLooper;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.core.ui.home.activity.wp8659.Device8659RecordActivity;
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

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * wp8659 (Wi-Fi thermostat with a gauge): opened as the home list opens a device, its settings
 * page switches the low temperature alarm on at the shown limit and keeps its appointment switch,
 * and a kept timer is switched off from the timer list. A reading below zero raises the low
 * alarm with the reading as reported. A pull on the work record tab that the cloud answers without
 * a result ends.
 */
@RunWith(RobolectricTestRunner.class)
public class Device8659Test {

    private static final String MAC = "AA:BB:CC:86:59:01";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        addDevice(cloud, "8659", MAC, "Gauge");
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    private Activity openSettings() throws InterruptedException {
        // the water temperature the device reported
        cloud.store().table("settings8636To8681").computeIfAbsent("d-8659", id -> new LinkedHashMap<>()).put("temperature", 25);
        Activity activity = Robolectric.buildActivity(Constant.getActivityClass("8659").asSubclass(Activity.class),
                homeListIntent("8659", MAC, "Gauge")).setup().get();
        TextView temp = activity.findViewById(R.id.tv_8659_realtime_cur_temp);
        // The reading 25 is shown with one decimal; waiting on "25.0" means the first query has
        // been shown before the settings tab is tapped.
        await(() -> temp.getText().toString().equals("25.0"));
        activity.findViewById(R.id.rl_device_bottom_bar_setting).performClick();
        // The delete view appearing marks the settings page as shown.
        await(() -> activity.findViewById(R.id.tv_8659_settings_delete));
        return activity;
    }

    @Test
    public void switchingTheLowAlarmOnSendsItWithTheShownLimit() throws Exception {
        Activity activity = openSettings();
        // The limit the slider shows before the tap; lTem is read back as a double and must equal
        // it.
        int shown = ((SeekBar) activity.findViewById(R.id.skb_8659_temp_low)).getProgress();

        SwitchButton lowSwitch = activity.findViewById(R.id.swb_8659_temp_low);
        lowSwitch.performClick();

        // Waits for isOpenLTem "1" and returns that row, so lTem is read from the same write.
        Map<String, Object> settings = await(() -> {
            Map<String, Object> row = cloud.store().table("settings8636To8681").get("d-8659");
            return row != null && "1".equals(String.valueOf(row.get("isOpenLTem"))) ? row : null;
        });
        assertEquals(shown, Double.parseDouble(String.valueOf(settings.get("lTem"))), 0.0);
    }

    @Test
    public void theAppointmentSwitchIsKeptAndShownAgain() throws Exception {
        Activity activity = openSettings();
        // The tap on the appointment switch writes subIsOpen "1".
        activity.findViewById(R.id.swb_8659_settings_appoint).performClick();
        await(() -> {
            Map<String, Object> row = cloud.store().table("settings8636To8681").get("d-8659");
            return row != null && "1".equals(String.valueOf(row.get("subIsOpen")));
        });

        // A second activity opened on the same row must show the switch checked, so the value was
        // kept by the cloud and read back.
        SwitchButton again = openSettings().findViewById(R.id.swb_8659_settings_appoint);
        await(again::isChecked);
    }

    @Test
    public void aKeptTimerIsSwitchedOffFromTheList() throws Exception {
        // subIsOpen "1" turns the appointment switch on. The one timer, number "1", is stored
        // under key "1" and is on for 08:00 to 09:00 with week "1111100".
        Map<String, Object> settings = new LinkedHashMap<>();
        settings.put("subIsOpen", "1");
        cloud.store().table("settings8636To8681").put("d-8659", settings);
        Map<String, Object> timer = new LinkedHashMap<>();
        timer.put("number", "1");
        timer.put("isOpen", "1");
        timer.put("openTime", "08:00");
        timer.put("endTime", "09:00");
        timer.put("week", "1111100");
        Map<String, Object> timers = new LinkedHashMap<>();
        timers.put("1", timer);
        cloud.store().table("timers8636To8681").put("d-8659", timers);

        Activity activity = openSettings();
        TextView count = activity.findViewById(R.id.tv_8659_settings_appoint_count);
        String one = activity.getString(R.string.format_count_reverse, "1");
        // format_count_reverse with "1" is the count label for the one kept timer.
        await(() -> count.getText().toString().equals(one));
        activity.findViewById(R.id.cv_8659_settings_appoint).performClick();

        // The list appears only after the appointment card is tapped; its first child is the row
        // of timer "1".
        View row = await(() -> {
            RecyclerView list = activity.findViewById(R.id.rv_8659_appoints);
            return list == null ? null : list.getChildAt(0);
        });
        // The row's switch turns the timer off, which the cloud must store as isOpen "0" on entry
        // "1".
        row.findViewById(R.id.swb_8659_timing_list).performClick();

        assertEquals("0", await(() -> {
            Map<String, Object> kept = (Map<String, Object>) cloud.store().table("timers8636To8681").get("d-8659").get("1");
            return "0".equals(String.valueOf(kept.get("isOpen"))) ? "0" : null;
        }));
    }

    @Test
    public void aReadingBelowZeroShowsInTheLowAlarm() throws Exception {
        Map<String, Object> settings = new LinkedHashMap<>();
        // The reading -2 is below the low limit 5, with the low alarm on and the high alarm off,
        // so the low alarm is the one expected.
        settings.put("temperature", -2);
        settings.put("hTem", 30);
        settings.put("lTem", 5);
        settings.put("isOpenHTem", 0);
        settings.put("isOpenLTem", 1);
        cloud.store().table("settings8636To8681").put("d-8659", settings);
        Activity activity = Robolectric.buildActivity(Constant.getActivityClass("8659").asSubclass(Activity.class),
                homeListIntent("8659", MAC, "Gauge")).setup().get();
        // The alarm is the latest dialog that holds the tip view; the tip must carry the reading
        // "-2.0", the reported value with one decimal, and not the limit.
        Dialog alarm = await(() -> {
            Dialog dialog = MainLooper.latestDialog();
            return dialog != null && dialog.findViewById(R.id.tv_abnormal_alarm_tip) != null ? dialog : null;
        });
        assertEquals(activity.getString(R.string.reminder_of_low_temperature_tip, "-2.0"),
                ((TextView) alarm.findViewById(R.id.tv_abnormal_alarm_tip)).getText().toString());
    }

    @Test
    public void aPullAnsweredWithoutAResultEnds() throws Exception {
        // asked counts the queryBlwbRecords requests, which the cloud answers without a result.
        AtomicInteger asked = MainLooper.answerWithoutResult(cloud, "queryBlwbRecords");
        Activity records = Robolectric.buildActivity(Device8659RecordActivity.class,
                homeListIntent("8659", MAC, "Gauge")).setup().get();
        ((TabLayout) records.findViewById(R.id.tbl_device_8659_record)).getTabAt(1).select();
        // Tab 1 is the work record tab; selecting it sends the first query.
        await(() -> asked.get() == 1);

        SmartRefreshLayout refresh = records.findViewById(R.id.srl_device_8659_work_record);
        MainLooper.pullUntilAsked(refresh, asked);
        // The layout must return to RefreshState.None once the pull's query is answered.
        await(() -> refresh.getState() == RefreshState.None);
    }
}
