/*
 * Calls the parsing methods of three view models directly, or the activity's frame handler for
 * wp3931, and checks the values they derive from hex bytes rather than what the screen draws. Each
 * test first builds the real activity, so the view model comes from that activity's
 * ViewModelProvider with its wiring in place. The wp3912 test needs no looper, because
 * createRecordsTable returns its result directly. The wp3913 and wp3931 tests idle the main
 * looper, because their results arrive through LiveData.
 */
package com.pritarel.smarthome.core.ui.home.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.bean.Records3912Table;
import com.pritarel.smarthome.core.bean.Settings3931TimingBean;
import com.pritarel.smarthome.core.ui.home.activity.wp3912.Device3912Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp3913.Device3913Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp3931.Device3931Activity;
import com.pritarel.smarthome.core.viewmodel.wp3912.Activity3912ViewModel;
import com.pritarel.smarthome.core.viewmodel.wp3913.Activity3913ViewModel;
import com.pritarel.smarthome.core.viewmodel.wp3931.Activity3931ViewModel;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The rules the wp3912, wp3913 and wp3931 view models apply to what a device reports: the work
 * record frame of a wp3912, the realtime frame of a wp3913 and the settings read of a wp3931 (hex bytes as the BLE
 * stand-in delivers them).
 */
@RunWith(RobolectricTestRunner.class)
public class Device3912To3931RulesTest {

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
    public void wp3912RecordFrameGivesStartStopAndSeconds() {
        Device3912Activity activity = Robolectric.buildActivity(Device3912Activity.class,
                DeviceTestSupport.homeListIntent("3912", "AA:BB:CC:39:12:01", "Sterilizer")).setup().get();
        Activity3912ViewModel viewModel = new ViewModelProvider(activity).get(Activity3912ViewModel.class);

        // year 2000 + 0x18, 12-05 08:00, 0x012c = 300 minutes
        Records3912Table table = viewModel.createRecordsTable(
                new String[]{"b1", "18", "0c", "05", "08", "00", "01", "2c"});
        // The start comes from the frame's year offset, month, day, hour and minute; the seconds
        // are 00 because no seconds byte comes before the two duration bytes.
        assertEquals("2024-12-05 08:00:00", table.getStartTime());
        // 300 minutes times 60 gives 18000 seconds.
        assertEquals(18000, table.getWorkTime());
        // The stop is the start plus the work time: five hours after 08:00 is 13:00 on the same
        // day.
        assertEquals("2024-12-05 13:00:00", table.getStopTime());
        // A frame cut off after the month has too few bytes, and the method answers null instead
        // of throwing.
        assertNull(viewModel.createRecordsTable(new String[]{"b1", "18", "0c"}));
    }

    @Test
    public void wp3913RealtimeFrameGivesStateModeAndRemainingTime() {
        Device3913Activity activity = Robolectric.buildActivity(Device3913Activity.class,
                DeviceTestSupport.homeListIntent("3913", "AA:BB:CC:39:13:01", "Deodorizer")).setup().get();
        Activity3913ViewModel viewModel = new ViewModelProvider(activity).get(Activity3913ViewModel.class);

        // After the head come state 01 and mode 02, then the four bytes 00 00 01 2c, read as one
        // number: 0x0000012c = 300.
        viewModel.instructDataToRealtimeData(new String[]{"a1", "01", "02", "00", "00", "01", "2c"});
        // The status is posted to LiveData, so the looper must run before getValue can see it.
        shadowOf(Looper.getMainLooper()).idle();
        Activity3913ViewModel.HomePageStatus status = viewModel.getHomePageDataLiveData().getValue();
        assertEquals(1, status.getState());
        assertEquals(2, status.getMode());
        assertEquals(300, status.getRemainingTime());
    }

    @Test
    public void wp3931SettingsReadIsPublishedAtItsEndMarker() {
        Device3931Activity activity = Robolectric.buildActivity(Device3931Activity.class,
                DeviceTestSupport.homeListIntent("3931", "AA:BB:CC:39:31:01", "Cleaner")).setup().get();
        Activity3931ViewModel viewModel = new ViewModelProvider(activity).get(Activity3931ViewModel.class);

        // UV single time 0x003c = 60, anion single time 0x001e = 30, anion on, TVOC interval 5
        activity.characteristicChange(new String[]{"1f", "00", "3c", "00", "1e", "01", "05"});
        // UV timer: delete flag 0, number 1, enabled, week 0x7f, duration 0x005a = 90, 08:30:00
        activity.characteristicChange(new String[]{"2b", "00", "01", "01", "7f", "00", "5a", "08", "1e", "00"});
        shadowOf(Looper.getMainLooper()).idle();
        // Settings and timers read so far are held back, and nothing is published before the end
        // marker arrives.
        assertNull(viewModel.getUvTimingData().getValue());

        // The bf end marker publishes everything gathered from the 1f and 2b frames at once.
        activity.characteristicChange(new String[]{"bf", "00", "00", "00", "00"});
        shadowOf(Looper.getMainLooper()).idle();
        // 0x003c = 60 and 0x001e = 30, each read from two bytes.
        assertEquals(60, (int) viewModel.getUvSingleStartTime().getValue());
        assertEquals(30, (int) viewModel.getAnionSingleStartTime().getValue());
        assertEquals(1, (int) viewModel.getAinonOpen().getValue());
        assertEquals(5, (int) viewModel.getTvocWorkingInterval().getValue());
        List<Settings3931TimingBean> timers = viewModel.getUvTimingData().getValue();
        assertEquals(1, timers.size());
        assertEquals("1", timers.get(0).getNumber());
        // Week 0x7f arrives as the decimal string 127, because the timer fields are strings, not
        // numbers.
        assertEquals("127", timers.get(0).getWeek());
        assertEquals("90", timers.get(0).getDuration());
        assertEquals("8", timers.get(0).getHour());
        // Hour 0x08 becomes 8 with no leading zero, and minute 0x1e becomes 30.
        assertEquals("30", timers.get(0).getMinute());
    }
}
