/*
 * Covers the wp1320 screens against a fresh CloudStandIn. A 0xba timer frame fed into the activity
 * becomes its timer list. The settings page reads the push switch from the cloud's deviceSettings
 * row and writes it back when turned. The record page lists the day's rows from records1320.
 * Records saved on the phone are sent when the screen opens and removed only once the cloud takes
 * them. Most tests seed the cloud before building the screen, because it queries as it opens, and
 * they wait on the main looper for results.
 */
package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.HomeTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.pritarel.smarthome.MainLooper;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.bean.Records1320Table;
import com.pritarel.smarthome.core.bean.Settings1320TimingBean;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.RecordQueryUtils;
import com.pritarel.smarthome.core.ui.home.activity.wp1320.Device1320Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp1320.Device1320TimeSettingsActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp1320.NewDevice1320RecordActivity;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.stub.cloud.CloudError;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/**
 * wp1320 (BLE disinfection box): opened as the home list opens a device, the timer frame the
 * device sends (0xba) becomes its list of disinfection timers; the settings page shows the push
 * switch the cloud keeps and sends it back when it is turned; the record page lists the day's
 * records the app uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class Device1320Test {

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
    public void timerFrameGivesTheTimers() {
        Device1320Activity activity = Robolectric.buildActivity(Device1320Activity.class,
                DeviceTestSupport.homeListIntent("1320", "AA:BB:CC:13:20:01", "Box 1320")).setup().get();

        // count 2; per timer: number, open flag, week bits, hour, minute.
        activity.characteristicChange(new String[]{"ba", "02", "01", "01", "7f", "08", "1e",
                "02", "00", "03", "14", "05"});
        // The timer list is filled by work posted to the main thread, so the looper is idled
        // before reading it.
        shadowOf(Looper.getMainLooper()).idle();

        List<Settings1320TimingBean> timers = activity.getTimingList();
        assertEquals(2, timers.size());
        // Each timer takes five bytes after the count: 01 01 7f 08 1e gives number 1, open, week
        // 0x7f = 127 and 08:30, since 0x1e is 30; the second timer, 02 00 03 14 05, is closed, and
        // 0x14 = 20 gives 20:05.
        assertEquals("1", timers.get(0).getNumber());
        assertEquals("1", timers.get(0).getIsOpen());
        assertEquals("127", timers.get(0).getWeek());
        assertEquals("08:30", timers.get(0).getOpenTime());
        assertEquals("0", timers.get(1).getIsOpen());
        assertEquals("20:05", timers.get(1).getOpenTime());
    }

    @Test
    public void settingsPageReadsAndSendsThePushSwitch() throws Exception {
        // isPush is kept as the text "1" beside a medicine list held as JSON text; the test later
        // reads isPush back from this same map to see what the page sent.
        Map<String, Object> settings = new java.util.LinkedHashMap<>();
        settings.put("isPush", "1");
        settings.put("medicine", "[{\"number\":\"1\",\"isOpen\":\"1\",\"week\":\"127\",\"openTime\":\"08:30\",\"name\":\"A\"}]");
        cloud.store().table("deviceSettings").put("d-1320", settings);
        Device1320Activity activity = Robolectric.buildActivity(Device1320Activity.class,
                DeviceTestSupport.homeListIntent("1320", "AA:BB:CC:13:20:01", "Box 1320")).setup().get();

        // The settings page opens from the bottom bar, and the switch is waited for until it
        // exists and shows checked, since the value arrives from the cloud after the page appears.
        activity.findViewById(R.id.rl_device_bottom_bar_setting).performClick();
        SwitchButton push = MainLooper.await(() -> {
            SwitchButton view = activity.findViewById(R.id.swb_3918_settings_push_timing);
            return view != null && view.isChecked() ? view : null;
        });
        assertTrue(push.isChecked());

        push.performClick();
        // Turning the switch off must store isPush as "0" in the row seeded above.
        assertEquals("0", MainLooper.await(() -> "0".equals(settings.get("isPush")) ? "0" : null));
    }

    @Test
    public void recordPageListsTodaysUploadedRecords() throws Exception {
        // Both rows carry the current day from formatNow, matching the day the record page lists.
        String today = DateUtils.formatNow("yyyy-MM-dd");
        for (String time : new String[]{"08:00:00", "09:00:00"}) {
            Map<String, Object> record = new java.util.LinkedHashMap<>();
            record.put("mac", "AA:BB:CC:13:20:01");
            record.put("time", today + " " + time);
            record.put("status", "1");
            // Rows are keyed by their time, so the two entries don't overwrite each other.
            cloud.store().table("records1320").put(time, record);
        }
        Device1320Activity activity = Robolectric.buildActivity(Device1320Activity.class,
                DeviceTestSupport.homeListIntent("1320", "AA:BB:CC:13:20:01", "Box 1320")).setup().get();
        Thread.sleep(350);
        activity.findViewById(R.id.rl_device_bottom_bar_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The record screen is built from the intent the activity started, so it carries the
        // extras a real tap would pass.
        NewDevice1320RecordActivity records = Robolectric.buildActivity(NewDevice1320RecordActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_device_1320_record_list);
        // Two items, one for each seeded row of this mac on this day.
        MainLooper.await(() -> list.getAdapter().getItemCount() == 2);
    }

    /**
     * Records kept on the phone while offline are uploaded when the screen opens with a network;
     * they stay on the phone while the cloud refuses them and are dropped there once it takes them.
     */
    @Test
    public void cachedRecordsStayOnThePhoneUntilTheCloudTakesThem() throws Exception {
        String mac = "AA:BB:CC:13:20:02";
        // One record is saved on the phone first, so it is waiting to be sent when the screen
        // opens.
        RecordQueryUtils.saveRecord(new Records1320Table(mac, System.currentTimeMillis(), 1));
        cloud.on("vc-air-ws-1.0.2/api/air/saveMedicineRecords", request -> {
            throw new CloudError(1, "Busy");
        });
        Robolectric.buildActivity(Device1320Activity.class,
                DeviceTestSupport.homeListIntent("1320", mac, "Box 1320")).setup();
        // The save call is waited for first, so the check below runs only after the screen has
        // tried the upload and been refused.
        MainLooper.await(() -> cloud.calls().stream().anyMatch(path -> path.endsWith("saveMedicineRecords")));
        assertEquals(1, RecordQueryUtils.findRecords1320ByMac(mac).size());

        // A new CloudStandIn without the failing handler accepts the upload, and the app is
        // pointed at it before the screen opens again.
        cloud.stop();
        cloud = new CloudStandIn(0).start().pointAppHere();
        Robolectric.buildActivity(Device1320Activity.class,
                DeviceTestSupport.homeListIntent("1320", mac, "Box 1320")).setup();
        // The cloud must first hold one row for the mac, and then the phone's copy must be gone,
        // which covers both sides of the handover.
        MainLooper.await(() -> cloud.store().rowsOf("records1320", mac).size() == 1);
        MainLooper.await(() -> RecordQueryUtils.findRecords1320ByMac(mac).isEmpty());
    }

    /** Leaving the custom week screen without a result keeps the timer page open. */
    @Test
    public void leavingTheCustomWeeksWithoutAResultKeepsTheTimerPage() throws Exception {
        // As the settings page opens it for a new timer.
        Bundle extras = new Bundle();
        // A blank Settings1320TimingBean with isEdit false matches how the settings page opens a
        // new timer.
        extras.putParcelable("settingsTiming", new Settings1320TimingBean());
        extras.putBoolean("isEdit", false);
        Device1320TimeSettingsActivity page = Robolectric.buildActivity(Device1320TimeSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Device1320TimeSettingsActivity.class).putExtras(extras))
                .setup().get();
        click(page.findViewById(R.id.rl_device_1320_time_settings_week));
        // The week row opens a dialog whose customize button starts the custom week screen; that
        // started intent is then answered with RESULT_CANCELED and no data.
        click(MainLooper.latestDialog().findViewById(R.id.bt_select_repetion_customize));
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The page must still be running after the cancelled result, so coming back without a
        // result does not close the timer page.
        assertFalse(page.isFinishing());
    }
}
