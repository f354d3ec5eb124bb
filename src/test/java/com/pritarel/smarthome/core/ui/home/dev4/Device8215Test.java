package com.pritarel.smarthome.core.ui.home.dev4;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ui.home.activity.wp8215.Device8215Activity;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * wp8215 (photo frame with sensors): opened as the home list opens an online device, the screen
 * asks the cloud for the device, connects over 2.4 GHz and shows the name the cloud holds.
 */
@RunWith(RobolectricTestRunner.class)
public class Device8215Test {

    private static final String MAC = "AA:BB:CC:82:15:01";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        DeviceTestSupport.addDevice(cloud, "8215", MAC, "Living room frame");
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void onlineFrameConnectsThroughTheCloudAndShowsItsName() throws Exception {
        Device8215Activity activity = Robolectric.buildActivity(Device8215Activity.class,
                DeviceTestSupport.homeListIntent("8215", MAC, "Photo frame").putExtra("gateWayMac", "GW:00:00:00:00:01")).setup().get();
        TextView title = activity.findViewById(R.id.tv_photo_realtime_title);
        await(() -> "Living room frame".equals(title.getText().toString()));
        assertEquals(Device8215Activity.vsonDeviceConnectType.name(), "TYPE_2_4");
    }
}
