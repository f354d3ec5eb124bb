/*
 * Drives the wp8580 pages under Robolectric against a per-test CloudStandIn. setUp registers the
 * device and seeds its realtime state under the cloud id d-8580. The realtime test waits for the
 * seeded labels, clicks the frequency button, and waits for both the cloud table and the label to
 * change. The record test opens the record page with one reported row, appends a second, and keeps
 * pulling until the list shows both. The timing test opens the time settings for an edited timing
 * and checks the day array that the custom-days screen is started with.
 */
package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8580SettingBean;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp8580.Device8580Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8580.Device8580RecordActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8580.Device8580TimeSettingsActivity;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * wp8580 (mouse repeller over Wi-Fi): opened as the home list opens it, the realtime page shows
 * the working state and frequency the cloud reports, and the frequency button sets the next one
 * through the cloud; a pull on the record page lists the records the cloud holds by then.
 */
@RunWith(RobolectricTestRunner.class)
public class Device8580Test {

    /**
     * Key of the reported table and the btAddress extra of the record page.
     */
    private static final String MAC = "AA:BB:CC:85:80:01";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        DeviceTestSupport.addDevice(cloud, "8580", MAC, "Kitchen repeller");
        // The realtime state is keyed by the cloud id d-8580, not the MAC: state 1 and freq 0,
        // which the page shows as working and normal frequency.
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("state", 1);
        state.put("freq", 0);
        cloud.store().table("state8580").put("d-8580", state);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void realtimePageShowsTheStateAndSwitchesTheFrequency() throws Exception {
        Device8580Activity activity = Robolectric.buildActivity(Device8580Activity.class,
                DeviceTestSupport.homeListIntent("8580", MAC, "Repeller")).setup().get();
        TextView tip = activity.findViewById(R.id.tv_8580_realtime_tip);
        TextView frequency = activity.findViewById(R.id.tv_8580_frequency);
        String working = activity.getString(R.string.device_8580_working);
        String normal = activity.getString(R.string.frequency_normal);
        // Both labels must match before the click, so the click starts from the seeded normal
        // frequency.
        await(() -> working.equals(tip.getText().toString()) && normal.equals(frequency.getText().toString()));

        Thread.sleep(350);
        activity.findViewById(R.id.ll_iv_8580_frequency).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // One click moves freq from 0 to 1 in the cloud table, which is the value read back as
        // fast below.
        await(() -> Integer.valueOf(1).equals(cloud.store().table("state8580").get("d-8580").get("freq")));
        String fast = activity.getString(R.string.frequency_fast);
        // The label follows the cloud's new value, changing from normal to fast.
        await(() -> fast.equals(frequency.getText().toString()));
        assertEquals(fast, frequency.getText().toString());
    }

    @Test
    public void aPullReloadsTheRecordsWithTheServersNewOnes() throws Exception {
        List<Map<String, Object>> mouse = new ArrayList<>();
        mouse.add(record("2026-05-01 08:00:00"));
        Map<String, Object> reported = new LinkedHashMap<>();
        reported.put("mouse", mouse);
        // One mouse record is reported under the MAC, so the first load lists one row.
        cloud.store().table("reported8215To8618").put(MAC, reported);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Device8580RecordActivity.class).putExtra("btAddress", MAC);
        Device8580RecordActivity records = Robolectric.buildActivity(Device8580RecordActivity.class, intent).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_device_8580_record_list);
        await(() -> list.getAdapter().getItemCount() == 1);

        // A second record is appended to the list given to the cloud table; the pull below is
        // expected to bring it in.
        mouse.add(record("2026-05-02 08:00:00"));
        SmartRefreshLayout refresh = records.findViewById(R.id.srl_device_8580_record);
        // The first load's end stops the indicators, and cancels a pull still drawing its header.
        await(() -> {
            // A pull is started only while the layout is idle and the list is still short, so a
            // pull cancelled by the first load's end is simply issued again on the next poll.
            if (refresh.getState() == RefreshState.None && list.getAdapter().getItemCount() < 2) {
                refresh.autoRefresh();
            }
            return list.getAdapter().getItemCount() == 2;
        });
        // The loop stops as soon as two rows show, so this also waits for the refresh indicator to
        // settle.
        await(() -> refresh.getState() == RefreshState.None);
    }

    /** The custom days of a timing being edited start from the days it repeats on. */
    @Test
    public void customDaysOfAnEditedTimingStartFromItsDays() throws Exception {
        Device8580SettingBean.Setting8580TimingBean timing = new Device8580SettingBean.Setting8580TimingBean();
        // Days 1 and 3 fill slots 0 and 2 of the seven-slot array, giving {1,0,1,0,0,0,0}.
        timing.setWeek("1&3");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Device8580TimeSettingsActivity.class)
                .putExtra("device_8580_edit_timing", true).putExtra("device_8580_setting_bean", timing);
        Device8580TimeSettingsActivity settings = Robolectric.buildActivity(Device8580TimeSettingsActivity.class, intent).setup().get();
        settings.findViewById(R.id.rl_device_8580_time_settings_week).performClick();
        // The week row opens a dialog, and its customize button starts the day picker, whose
        // intent carries the chosen days as slectWeeks.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_select_repetion_customize).performClick();
        assertArrayEquals(new int[]{1, 0, 1, 0, 0, 0, 0},
                shadowOf(settings).getNextStartedActivity().getIntArrayExtra("slectWeeks"));
    }

    /**
     * A record whose start and stop are the same time, with a duration string of 60.
     */
    private static Map<String, Object> record(String startTime) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("startTime", startTime);
        row.put("stopTime", startTime);
        row.put("duration", "60");
        return row;
    }
}
