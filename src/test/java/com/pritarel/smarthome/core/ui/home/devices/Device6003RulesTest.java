/*
 * Checks two static conversions of Activity6003ViewModel directly, without opening an activity.
 * The CO2 cases assert ranges where the result carries an offset of 0 to 9, and assert exact
 * values only where the 400 and 2000 limits take over.
 */
package com.pritarel.smarthome.core.ui.home.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pritarel.smarthome.core.viewmodel.wp6003.Activity6003ViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the wp6003 view model applies to what the device reports: the raw temperature (tenths,
 * above 32768 negative) and the CO2 value derived from the raw CO2 index and the TVOC reading,
 * kept within 400..2000 ppm.
 */
@RunWith(RobolectricTestRunner.class)
public class Device6003RulesTest {

    @Test
    public void rawTemperatureIsTenthsAndWrapsNegative() {
        assertEquals(25.0f, Activity6003ViewModel.handleNegativeTemp(250), 0.001f);
        // 65435 lies 100 below 65535 and is expected as -10.0, one tenth of that distance below
        // zero.
        assertEquals(-10.0f, Activity6003ViewModel.handleNegativeTemp(65435), 0.001f);
    }

    @Test
    public void co2FollowsTheIndexAndStaysInRange() {
        // TVOC at most 1: (index - 50) * 0.85 + 0..9
        int low = Integer.parseInt(Activity6003ViewModel.handleCo2RealtimeData(0.5f, 600));
        // Index 600 with TVOC 0.5 gives (600 - 50) * 0.85 = 467.5, so the bounds allow 467.5 to
        // become 468 and, with the largest offset, 477.
        assertTrue("co2 " + low, low >= 468 && low <= 477);
        // TVOC above 1: index - 50 + 10 + 0..9
        int high = Integer.parseInt(Activity6003ViewModel.handleCo2RealtimeData(2f, 600));
        assertTrue("co2 " + high, high >= 560 && high <= 569);
        // Index 100 gives (100 - 50) * 0.85 = 42.5, far below the floor, so the result is exactly
        // 400 whatever the offset.
        assertEquals("400", Activity6003ViewModel.handleCo2RealtimeData(0f, 100));
        assertEquals("2000", Activity6003ViewModel.handleCo2RealtimeData(3f, 5000));
    }
}
