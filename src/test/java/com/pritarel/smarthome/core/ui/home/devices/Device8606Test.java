/*
 * Covers two wp8606 paths against the cloud. The first opens the realtime page with the right-side
 * state in state8605, the table the wp8605 timer also uses, and checks that the right switch
 * closes it there. The second seeds one left timing in settings8605 under "d-8606" and adds the
 * set-appointment fragment with a new timing. It then taps save and checks that the timing joins
 * the list under the next number.
 */
package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static com.pritarel.smarthome.core.ui.home.HomeTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp8606.Device8606Activity;
import com.pritarel.smarthome.core.ui.home.fragment.wp8606.Device8606SetAppointFragment;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * wp8606 (two-way Wi-Fi water timer): opened as the home list opens an online timer, the
 * realtime page shows the open right way the cloud reports, and its switch closes it through the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class Device8606Test {

    private static final String MAC = "AA:BB:CC:86:06:01";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        DeviceTestSupport.addDevice(cloud, "8606", MAC, "Balcony timer");
        Map<String, Object> state = new LinkedHashMap<>();
        // Right-side fields only; the row sits in state8605 under the MAC, even though this device
        // is an 8606.
        state.put("isOpenR", 1);
        state.put("isOpenDurationR", 65);
        cloud.store().table("state8605").put(MAC, state);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void realtimePageShowsTheOpenRightWayAndItsSwitchClosesIt() throws Exception {
        Device8606Activity activity = Robolectric.buildActivity(Device8606Activity.class,
                DeviceTestSupport.homeListIntent("8606", MAC, "Timer")).setup().get();
        TextView state = activity.findViewById(R.id.tv_8606_realtime_right_state);
        String open = activity.getString(R.string.status_open);
        await(() -> open.equals(state.getText().toString()));

        Thread.sleep(350);
        activity.findViewById(R.id.iv_8606_realtime_right_switch).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The right state must drop from 1 to 0 in that shared table.
        await(() -> Integer.valueOf(0).equals(cloud.store().table("state8605").get(MAC).get("isOpenR")));
        String closed = activity.getString(R.string.status_close);
        await(() -> closed.equals(state.getText().toString()));
        assertEquals(closed, state.getText().toString());
    }

    @Test
    public void aNewTimingIsSavedUnderTheNextNumber() throws Exception {
        Map<String, Object> stored = new LinkedHashMap<>();
        // The stored timing has number "0", so the next number is "1".
        stored.put("number", "0");
        stored.put("isOpen", "1");
        stored.put("openTime", "06:00");
        stored.put("startDuration", "30");
        stored.put("week", "127");
        // A mutable list, so a timing can be added to it; the checks below read this list rather
        // than fetching the table again.
        List<Map<String, Object>> leftTimings = new ArrayList<>(List.of(stored));
        Map<String, Object> settings = new LinkedHashMap<>();
        settings.put("lBllw", leftTimings);
        cloud.store().table("settings8605").put("d-8606", settings);
        Device8606Activity activity = Robolectric.buildActivity(Device8606Activity.class,
                DeviceTestSupport.homeListIntent("8606", MAC, "Timer")).setup().get();
        // Runs the work posted on opening before the fragment is added.
        shadowOf(Looper.getMainLooper()).idle();

        AppointmentTimingBean timing = new AppointmentTimingBean();
        // Given as "-1"; the save must replace it with the number after the stored "0".
        timing.setNumber("-1");
        timing.setIsOpen("1");
        timing.setOpenTime("20:00");
        timing.setStartDuration("30");
        timing.setEndTime("20:30");
        timing.setWeek("127");
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_top_layout, Device8606SetAppointFragment.newFragment(timing, 0)).commitNow();
        // Found through the activity, whose view tree includes the fragment's views inside
        // fl_top_layout.
        click(activity.findViewById(R.id.tv_8601_wifi_timing_setting_save));

        // Waits until an entry with the new open time appears.
        await(() -> leftTimings.stream().anyMatch(t -> "20:00".equals(t.get("openTime"))));
        // Two entries means the stored timing was kept and the new one added, not swapped in for
        // it.
        assertEquals(2, leftTimings.size());
        // Numbers now run 0 then 1, with the new timing taking the number after the stored one.
        assertEquals("1", leftTimings.get(1).get("number"));
    }
}
