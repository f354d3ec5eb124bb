/*
 * Opens the wp8615 and wp8618 screens only to get their view models, then passes hand-built hex
 * frames to instructDataToRealtimeData and checks the decoded beans. Both frames carry three
 * six-byte timestamps after three leading fields and end in a one-byte period. A frame too short
 * to hold them decodes to null.
 */
package com.pritarel.smarthome.core.ui.home.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.bean.Device8615HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8618HomeDataBean;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp8615.Device8615Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8618.Device8618Activity;
import com.pritarel.smarthome.core.viewmodel.wp8615.Activity8615ViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8618.Activity8618ViewModel;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the view models of wp8615 and wp8618 apply to what the devices report: the realtime
 * frames of the wp8615 and wp8618 feeders (feed and water change times, period).
 */
@RunWith(RobolectricTestRunner.class)
public class Device8615And8618RulesTest {

    private static final String MAC = "AA:BB:CC:86:15:02";
    private static final String MAC_8618 = "AA:BB:CC:86:18:02";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        // Both devices are added to one cloud so either test can open its screen from the home
        // list intent.
        cloud = new CloudStandIn(0).start().pointAppHere();
        DeviceTestSupport.addDevice(cloud, "8615", MAC, "Feeder");
        DeviceTestSupport.addDevice(cloud, "8618", MAC_8618, "Feeder B");
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void feederFrameGivesFeedTimesWaterChangeTimeAndPeriod() {
        Device8615Activity activity = Robolectric.buildActivity(Device8615Activity.class,
                DeviceTestSupport.homeListIntent("8615", MAC, "Feeder")).setup().get();
        // Taken from the activity's ViewModelProvider, this is the instance the started screen
        // holds.
        Activity8615ViewModel viewModel = new ViewModelProvider(activity).get(Activity8615ViewModel.class);

        // Layout as the asserts read it: [1] power, [2] battery, [3..8] left feed time, [9..14]
        // right feed time, [15..20] water change time, [21] period.
        Device8615HomeDataBean bean = viewModel.instructDataToRealtimeData(new String[]{"a1", "01", "03",
                "18", "0c", "01", "08", "1e", "05",
                "18", "0c", "02", "09", "0a", "00",
                "18", "0b", "1e", "07", "00", "00", "0e"});
        // Worked left time: 18 is 24, giving 2024, then 0c is 12, then 01 and 08, 1e is 30, and
        // 05, so 2024-12-01 08:30:05.
        assertEquals(1, bean.getPowerState());
        assertEquals(3, bean.getBattery());
        // Year, month, day, hour, minute and second are hex.
        assertEquals("2024-12-01 08:30:05", bean.getLastTimeL());
        assertEquals("2024-12-02 09:10:00", bean.getLastTimeR());
        // The water change bytes 18 0b 1e 07 00 00 give 2024-11-30 07:00:00.
        assertEquals("2024-11-30 07:00:00", bean.getChangeWaterTime());
        // The last byte 0e is 14.
        assertEquals(14, bean.getPeriod());

        // An all-zero water change time stands for "now".
        Device8615HomeDataBean zero = viewModel.instructDataToRealtimeData(new String[]{"a1", "01", "03",
                "18", "0c", "01", "08", "1e", "05",
                "18", "0c", "02", "09", "0a", "00",
                "00", "00", "00", "00", "00", "00", "07"});
        // Decoded literally the zeros would read 2000-00-00 00:00:00; the parser puts a real time
        // in its place, which is why only the format is checked next.
        assertNotEquals("2000-00-00 00:00:00", zero.getChangeWaterTime());
        assertTrue(zero.getChangeWaterTime().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        assertEquals(7, zero.getPeriod());

        // A frame of three fields lacks the timestamps and gives null.
        assertNull(viewModel.instructDataToRealtimeData(new String[]{"a1", "01", "03"}));
    }

    @Test
    public void feederBFrameGivesFeedTimeWaterChangeTimeAndPeriod() {
        Device8618Activity activity = Robolectric.buildActivity(Device8618Activity.class,
                DeviceTestSupport.homeListIntent("8618", MAC_8618, "Feeder B")).setup().get();
        Activity8618ViewModel viewModel = new ViewModelProvider(activity).get(Activity8618ViewModel.class);

        // [3..8] feed time, [9..14] a second time that is not kept, [15..20] water change, [21] period.
        Device8618HomeDataBean bean = viewModel.instructDataToRealtimeData(new String[]{"a1", "01", "02",
                "19", "01", "0f", "12", "2d", "30",
                "19", "01", "10", "06", "00", "00",
                "19", "01", "0a", "00", "00", "00", "1e"});
        // Feed time 19 01 0f 12 2d 30 is 25, 1, 15, 18, 45, 48, so 2025-01-15 18:45:48.
        assertEquals("2025-01-15 18:45:48", bean.getLastFeedTime());
        assertEquals("2025-01-10 00:00:00", bean.getChangeWaterTime());
        // Period byte 1e is 30.
        assertEquals(30, bean.getPeriod());

        Device8618HomeDataBean zero = viewModel.instructDataToRealtimeData(new String[]{"a1", "01", "02",
                "19", "01", "0f", "12", "2d", "30",
                "19", "01", "10", "06", "00", "00",
                "00", "00", "00", "00", "00", "00", "05"});
        // As for wp8615, the zero water change is replaced rather than decoded to year 2000.
        assertNotEquals("2000-00-00 00:00:00", zero.getChangeWaterTime());
        assertEquals(5, zero.getPeriod());

        // Two fields are too few and give null.
        assertNull(viewModel.instructDataToRealtimeData(new String[]{"a1", "01"}));
    }
}
