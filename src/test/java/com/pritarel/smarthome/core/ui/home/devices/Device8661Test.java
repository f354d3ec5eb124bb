/*
 * Drives the wp8661 sterilizer pages under Robolectric against a local cloud that setUp gives only
 * a device row, so the page starts idle. openSettings waits for the standby tip and then moves to
 * the settings page. keepTimer seeds an enabled timer switch and one timer, which the settings
 * tests switch off, or open and delete, while polling the cloud tables for the write. The start
 * test taps the realtime button and waits for isOpen "1". The last test opens the record activity
 * from an intent that carries only the MAC.
 */
package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.homeListIntent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.core.ui.home.activity.wp8661.Device8661RecordActivity;
import com.pritarel.smarthome.core.view.SwitchButton;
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

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * wp8661 (Wi-Fi sterilizer): opened as the home list opens a device, the page shows the idle
 * device the cloud reports, and the start button switches it on through the cloud; on the
 * settings page the timer switch is sent, and a kept timer is opened from the timer list and
 * deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class Device8661Test {

    private static final String MAC = "AA:BB:CC:86:61:01";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        // The device row goes straight into the devices table under "d-8661", with no settings row
        // at the start, and the realtime page shows it as standby.
        Map<String, Object> device = new LinkedHashMap<>();
        device.put("mac", MAC);
        device.put("name", "Sterilizer");
        device.put("type", "8661");
        cloud.store().table("devices").put("d-8661", device);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    private android.app.Activity openSettings() throws InterruptedException {
        android.app.Activity activity = Robolectric.buildActivity(
                Constant.getActivityClass("8661").asSubclass(android.app.Activity.class),
                homeListIntent("8661", MAC, "Sterilizer")).setup().get();
        TextView tip = activity.findViewById(R.id.tv_8661_realtime_tip);
        String standby = activity.getString(R.string.txt_8661_realtime_standby);
        // The standby tip is the sign the first query has been shown before the settings tab is
        // tapped.
        await(() -> tip.getText().toString().equals(standby));
        activity.findViewById(R.id.rl_device_bottom_bar_setting).performClick();
        // The delete view appearing marks the settings page as shown.
        await(() -> activity.findViewById(R.id.tv_8661_settings_delete));
        return activity;
    }

    private void keepTimer() {
        // sterilizeIsOpen "1" makes the settings page's timer switch start checked. Timer number
        // "1" is stored under key "1" for 08:00 to 09:00, week "1111100".
        Map<String, Object> settings = new LinkedHashMap<>();
        settings.put("sterilizeIsOpen", "1");
        cloud.store().table("settings8636To8681").put("d-8661", settings);
        Map<String, Object> timer = new LinkedHashMap<>();
        timer.put("number", "1");
        timer.put("isOpen", "1");
        timer.put("openTime", "08:00");
        timer.put("endTime", "09:00");
        timer.put("week", "1111100");
        Map<String, Object> timers = new LinkedHashMap<>();
        timers.put("1", timer);
        cloud.store().table("timers8636To8681").put("d-8661", timers);
    }

    @Test
    public void theTimerSwitchOfTheSettingsPageIsSent() throws Exception {
        keepTimer();
        android.app.Activity activity = openSettings();
        // Waits until the switch shows the seeded on state, so the tap turns it off and not on.
        SwitchButton timers = await(() -> {
            SwitchButton view = activity.findViewById(R.id.swb_8661_set_pump_appoint);
            return view != null && view.isChecked() ? view : null;
        });

        timers.performClick();

        // The tap must write sterilizeIsOpen "0".
        await(() -> "0".equals(String.valueOf(cloud.store().table("settings8636To8681").get("d-8661").get("sterilizeIsOpen"))));
    }

    @Test
    public void aKeptTimerOpensFromTheListAndIsDeleted() throws Exception {
        keepTimer();
        android.app.Activity activity = openSettings();
        TextView count = activity.findViewById(R.id.tv_8661_set_pump_appoint_count);
        String one = activity.getString(R.string.format_count_reverse, "1");
        // format_count_reverse with "1" is the count label for the one timer; the card then opens
        // the timer list.
        await(() -> count.getText().toString().equals(one));
        activity.findViewById(R.id.ll_8661_set_pump_appoint).performClick();

        View row = await(() -> {
            RecyclerView list = activity.findViewById(R.id.rv_8661_pump_appoints);
            return list == null ? null : list.getChildAt(0);
        });
        // The row's start time area opens the timer's editor, which must show its 08:00 open time.
        row.findViewById(R.id.rl_8661_plus_start_time_timing_list).performClick();
        TextView openTime = await(() -> activity.findViewById(R.id.tv_8661_open_time));
        assertEquals("08:00", openTime.getText().toString());

        activity.findViewById(R.id.tv_8661_time_delete).performClick();
        // Delete must leave the device's timers map with no entries.
        await(() -> cloud.store().table("timers8636To8681").get("d-8661").isEmpty());
    }

    @Test
    public void startButtonSwitchesTheSterilizerOn() throws Exception {
        android.app.Activity activity = Robolectric.buildActivity(
                Constant.getActivityClass("8661").asSubclass(android.app.Activity.class),
                homeListIntent("8661", MAC, "Sterilizer")).setup().get();
        TextView tip = activity.findViewById(R.id.tv_8661_realtime_tip);
        String standby = activity.getString(R.string.txt_8661_realtime_standby);
        await(() -> tip.getText().toString().equals(standby));

        Thread.sleep(350);
        activity.findViewById(R.id.iv_8661_realtime_start_stop).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // getOrDefault is used because the row does not exist until the start writes it; isOpen is
        // matched as the string "1" with no conversion.
        await(() -> "1".equals(cloud.store().table("settings8636To8681").getOrDefault("d-8661", new LinkedHashMap<>()).get("isOpen")));
        assertEquals("1", cloud.store().table("settings8636To8681").get("d-8661").get("isOpen"));
    }

    /** A pull that the cloud answers without a result ends the pull-to-refresh. */
    @Test
    public void aPullAnsweredWithoutAResultEnds() throws Exception {
        AtomicInteger asked = MainLooper.answerWithoutResult(cloud, "queryBllyRecords");
        // Built from a plain intent with only btAddress. The first query goes out on open, with no
        // tab to select, and asked reaches 1.
        Device8661RecordActivity records = Robolectric.buildActivity(Device8661RecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Device8661RecordActivity.class)
                        .putExtra("btAddress", MAC)).setup().get();
        await(() -> asked.get() == 1);

        SmartRefreshLayout refresh = records.findViewById(R.id.srl_device_8661_record);
        MainLooper.pullUntilAsked(refresh, asked);
        // After the pull's query is answered, the layout must return to RefreshState.None.
        await(() -> refresh.getState() == RefreshState.None);
    }
}
