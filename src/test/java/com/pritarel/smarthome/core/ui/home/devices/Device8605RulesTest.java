/*
 * Tests the frame parsing in Activity8605ViewModel without a cloud round trip. The activity is
 * opened only so that the view model can be obtained from it. Raw frames, given as hex strings,
 * are then passed straight to instructDataToRealtimeData. A full frame must give the values
 * asserted field by field, and a frame cut short must give null rather than a partial bean.
 */
package com.pritarel.smarthome.core.ui.home.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.bean.Device8605HomeDataBean;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp8605.Device8605Activity;
import com.pritarel.smarthome.core.viewmodel.wp8605.Activity8605ViewModel;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the wp8605 view model applies to what the device reports: the realtime frame of the
 * wp8605 water timer.
 */
@RunWith(RobolectricTestRunner.class)
public class Device8605RulesTest {

    private static final String MAC = "AA:BB:CC:86:05:02";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        // The device is registered so that the activity opens as it would from the home list.
        DeviceTestSupport.addDevice(cloud, "8605", MAC, "Timer");
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void waterTimerFrameGivesSwitchesDurationsBatteryAndCharging() {
        Device8605Activity activity = Robolectric.buildActivity(Device8605Activity.class,
                DeviceTestSupport.homeListIntent("8605", MAC, "Timer")).setup().get();
        // ViewModelProvider on the activity returns the view model scoped to that activity, the
        // same one the activity itself uses.
        Activity8605ViewModel viewModel = new ViewModelProvider(activity).get(Activity8605ViewModel.class);

        // Charging comes back as the string "1", while the other fields come back as numbers.
        Device8605HomeDataBean bean = viewModel.instructDataToRealtimeData(new String[]{
                "a1", "01", "03", "01", "00", "00", "00", "01", "2c", "00", "00", "0e", "10", "01"});
        assertEquals(1, bean.getPowerState());
        assertEquals(3, bean.getBattery());
        assertEquals(1, bean.getIsOpenL());
        assertEquals(0, bean.getIsOpenR());
        assertEquals(300, bean.getIsOpenDurationL());
        assertEquals(3600, bean.getIsOpenDurationR());
        assertEquals("1", bean.getIsCharging());

        // Three entries are too few for a realtime frame, and the method returns null for them
        // instead of throwing.
        assertNull(viewModel.instructDataToRealtimeData(new String[]{"a1", "01", "03"}));
    }
}
