/*
 * Opens the wp8625l light page (type 86252). Its light row holds two open timings numbered 1 and
 * 2, isLamp 1 and equipmentState 0. Selecting the timing tab must show a count of 2 and a checked
 * switch. Clicking the switch must write isLamp 0 and leave the timing count as it was.
 */
package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.homeListIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.view.SwitchButton;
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
 * wp8625l (Wi-Fi light, type 86252): opened as the home list opens a device, the settings page
 * shows the timings and the timing switch the cloud reports, and the switch turns the timings off
 * through the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class Device8625lTest {

    private static final String MAC = "AA:BB:CC:86:25:02";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        DeviceTestSupport.addDevice(cloud, "86252", MAC, "Light");
        List<Map<String, Object>> timings = new ArrayList<>();
        // Two open timings, so the count label should read the reversed-count format with "2".
        for (String number : new String[]{"1", "2"}) {
            Map<String, Object> timing = new LinkedHashMap<>();
            timing.put("number", number);
            timing.put("isOpen", "1");
            timings.add(timing);
        }
        Map<String, Object> light = new LinkedHashMap<>();
        // The row's key "d-86252" is the one the page reads for this device.
        light.put("equipmentState", 0);
        // isLamp 1 is what the page shows as a checked timing switch.
        light.put("isLamp", 1);
        light.put("sub", timings);
        cloud.store().table("light8621To8631").put("d-86252", light);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void settingsShowTheTimingsAndTheSwitchTurnsThemOff() throws Exception {
        Activity activity = Robolectric.buildActivity(
                Constant.getActivityClass("86252").asSubclass(Activity.class),
                homeListIntent("86252", MAC, "Light")).setup().get();
        BottomNavigationView menu = activity.findViewById(R.id.bnv_set_color);
        // The timing page is built only after its tab is selected, which is why the lookup below
        // is polled.
        menu.setSelectedItemId(R.id.menu_id_nv_set_color_timing);
        String count = activity.getString(R.string.format_count_reverse, "2");
        // await returns the label once it exists and shows the expected count; until then the
        // lambda yields null.
        TextView timings = await(() -> {
            TextView v = activity.findViewById(R.id.tv_8625l_set_light_appoint_count);
            return v != null && v.getText().toString().equals(count) ? v : null;
        });
        SwitchButton timingSwitch = activity.findViewById(R.id.swb_8625l_set_light_appoint);
        assertTrue(timingSwitch.isChecked());
        Map<String, Object> light = cloud.store().table("light8621To8631").get("d-86252");
        // Opening the timing page writes typeRgb 4. Waiting for it keeps that write from
        // overlapping the switch click.
        await(() -> Integer.valueOf(4).equals(light.get("typeRgb")));

        timingSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The switch writes isLamp 0 to the same row map.
        await(() -> Integer.valueOf(0).equals(light.get("isLamp")));
        // Turning the timings off leaves the list, and so the count, unchanged.
        assertEquals(count, timings.getText().toString());
    }
}
