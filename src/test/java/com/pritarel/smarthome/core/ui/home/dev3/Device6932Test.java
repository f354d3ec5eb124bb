package com.pritarel.smarthome.core.ui.home.dev3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ui.home.activity.wp6932.Device6932Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp6932.Device6932RecordActivity;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * wp6932 (BLE air meter): opened as the home list opens a device, its screen comes up and its record
 * button opens the records screen of that device.
 */
@RunWith(RobolectricTestRunner.class)
public class Device6932Test {

    private static final String MAC = "AA:BB:CC:69:32:01";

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
    public void opensFromTheHomeListAndItsRecordButtonOpensTheRecords() {
        Device6932Activity activity = Robolectric.buildActivity(Device6932Activity.class,
                DeviceTestSupport.homeListIntent("6932", MAC, "Device 6932")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.rl_device_bottom_bar_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Device6932RecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(MAC, next.getStringExtra("btAddress"));
    }
}
