/*
 * Opens the wp3610 Wi-Fi screen the way the home list does and checks its two bottom-bar actions.
 * The settings item shows the settings fragment inside the same activity, and the record item
 * starts the history activity carrying the device's MAC. No device state is seeded for this test.
 */
package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp3610.Device3610WiFiActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp3610.Device3610WiFiHistoryActivity;
import com.pritarel.smarthome.core.ui.home.fragment.wp3610.Device3610SettingsWiFiFragment;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * wp3610 (Wi-Fi device): opened as the home list opens a device, its bottom bar switches to the
 * settings tab and opens the record screen for the device's MAC.
 */
@RunWith(RobolectricTestRunner.class)
public class Device3610Test {

    private static final String MAC = "AA:BB:CC:36:10:01";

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
    public void bottomBarOpensSettingsAndRecords() throws Exception {
        Device3610WiFiActivity activity = Robolectric.buildActivity(Device3610WiFiActivity.class,
                DeviceTestSupport.homeListIntent("3610", MAC, "Device 3610")).setup().get();

        activity.findViewById(R.id.rl_device_bottom_bar_setting).performClick();
        // Fragment transactions can commit after the click, so await polls the manager's fragments
        // until one of the settings type is visible, not merely added.
        await(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof Device3610SettingsWiFiFragment && fragment.isVisible()) {
                    return true;
                }
            }
            return false;
        });

        activity.findViewById(R.id.rl_device_bottom_bar_record).performClick();
        // getNextStartedActivity returns null until the click has started something, which keeps
        // await polling.
        Intent next = await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(Device3610WiFiHistoryActivity.class.getName(), next.getComponent().getClassName());
        // The MAC from the home list intent must come through as the btAddress extra.
        assertEquals(MAC, next.getStringExtra("btAddress"));
    }
}
