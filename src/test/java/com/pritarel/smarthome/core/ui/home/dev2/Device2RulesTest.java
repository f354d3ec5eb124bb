package com.pritarel.smarthome.core.ui.home.dev2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.bean.Records3912Table;
import com.pritarel.smarthome.core.ui.home.activity.wp3912.Device3912Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp3913.Device3913Activity;
import com.pritarel.smarthome.core.viewmodel.wp3912.Activity3912ViewModel;
import com.pritarel.smarthome.core.viewmodel.wp3913.Activity3913ViewModel;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the devices 2 view models apply to what a device reports: the work record frame of
 * a wp3912 and the realtime frame of a wp3913 (hex bytes as the BLE stand-in delivers them).
 */
@RunWith(RobolectricTestRunner.class)
public class Device2RulesTest {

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
        assertEquals("2024-12-05 08:00:00", table.getStartTime());
        assertEquals(18000, table.getWorkTime());
        assertEquals("2024-12-05 13:00:00", table.getStopTime());
        assertNull(viewModel.createRecordsTable(new String[]{"b1", "18", "0c"}));
    }

    @Test
    public void wp3913RealtimeFrameGivesStateModeAndRemainingTime() {
        Device3913Activity activity = Robolectric.buildActivity(Device3913Activity.class,
                DeviceTestSupport.homeListIntent("3913", "AA:BB:CC:39:13:01", "Deodorizer")).setup().get();
        Activity3913ViewModel viewModel = new ViewModelProvider(activity).get(Activity3913ViewModel.class);

        viewModel.instructDataToRealtimeData(new String[]{"a1", "01", "02", "00", "00", "01", "2c"});
        shadowOf(Looper.getMainLooper()).idle();
        Activity3913ViewModel.HomePageStatus status = viewModel.getHomePageDataLiveData().getValue();
        assertEquals(1, status.getState());
        assertEquals(2, status.getMode());
        assertEquals(300, status.getRemainingTime());
    }
}
