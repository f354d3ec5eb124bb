package com.pritarel.smarthome.core.ui.home.dev5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ui.home.activity.wp8631.Device8631Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8631.Device8631RecordActivity;
import com.pritarel.smarthome.core.viewmodel.wp8631.Activity8631ViewModel;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * wp8631 (BLE device with work records): opened as the home list opens a device, its record
 * button opens the records of this device; its view model reads the realtime frames.
 */
@RunWith(RobolectricTestRunner.class)
public class Device8631Test {

    private static final String MAC = "AA:BB:CC:86:31:01";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    private static Device8631Activity open() {
        Device8631Activity activity = Robolectric.buildActivity(Device8631Activity.class,
                DeviceTestSupport.homeListIntent("8631", "d-8631", MAC, "Device 8631")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void recordButtonOpensTheRecordsOfThisDevice() {
        Device8631Activity activity = open();
        activity.findViewById(R.id.rl_device_bottom_bar_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Device8631RecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(MAC, next.getStringExtra("btAddress"));
    }

    @Test
    public void realtimeFramesGiveStateTimesLevelAndVolume() {
        Activity8631ViewModel viewModel = new ViewModelProvider(open()).get(Activity8631ViewModel.class);

        // [1] work state, [2..5] elapsed seconds, [6] level, [7] volume, [8] remaining - 1.
        assertNull(viewModel.instructDataToRealtimeData(
                new String[]{"b0", "01", "00", "00", "01", "2c", "03", "05", "09"}));
        shadowOf(Looper.getMainLooper()).idle();
        Activity8631ViewModel.HomePageData data = viewModel.getHomePageDataLiveData().getValue();
        assertEquals(1, data.getWorkState());
        assertEquals(300, data.getElapsedTime());
        assertEquals(3, data.getLevel());
        assertEquals(5, data.getVolume());
        assertEquals(10, data.getRemainingTime());
    }
}
