/*
 * Calls two static wp8613 view model helpers directly, with no screen or cloud: one turns
 * remaining work seconds into a clock string, the other gives the seconds from a start to an end
 * time of day.
 */
package com.pritarel.smarthome.core.ui.home.devices;

import static org.junit.Assert.assertEquals;

import com.pritarel.smarthome.core.viewmodel.wp8613.Activity8613ViewModel;

import org.junit.Test;

/**
 * The rules the wp8613 view model applies to what the device reports and what the screen sets.
 */
public class Device8613RulesTest {

    @Test
    public void remainingWorkTimeIsShownAsAClock() {
        assertEquals("00:05", Activity8613ViewModel.handleWorkTimeRemain(5));
        assertEquals("00:45", Activity8613ViewModel.handleWorkTimeRemain(45));
        assertEquals("02:05", Activity8613ViewModel.handleWorkTimeRemain(125));
        // 3725 s is 1 h 2 min 5 s, so an hour field appears; under an hour, as with 5, 45 and 125,
        // only minutes and seconds show.
        assertEquals("01:02:05", Activity8613ViewModel.handleWorkTimeRemain(3725));
    }

    @Test
    public void timingLengthRunsPastMidnightAndRejectsBadTimes() {
        assertEquals(5400, Activity8613ViewModel.calculateStartEndTimeInterval("08:00", "09:30"));
        // An end before the start wraps past midnight: 2 h before plus 6 h after is 28800 s, and
        // equal times count as a full day.
        assertEquals(28800, Activity8613ViewModel.calculateStartEndTimeInterval("22:00", "06:00"));
        assertEquals(86400, Activity8613ViewModel.calculateStartEndTimeInterval("07:00", "07:00"));
        assertEquals(-1, Activity8613ViewModel.calculateStartEndTimeInterval("7", "x"));
    }
}
