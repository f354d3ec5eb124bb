/*
 * Runs the wp8613 device screen under Robolectric against a CloudStandIn that setUp starts and
 * seeds with one device whose state row has isOpen 1. The test waits for the working text and
 * clicks the work button. It then waits for the cloud row to turn isOpen to 0 before waiting for
 * the standby text, so both the request and the refreshed screen are checked. tearDown stops the
 * cloud so each test gets a fresh one.
 */
package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ui.home.activity.wp8613.Device8613Activity;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.LinkedHashMap;
import java.util.Map;

import org.robolectric.RobolectricTestRunner;

/**
 * wp8613 (watering device behind a gateway): opened as the home list opens it, the realtime page
 * shows the watering the cloud reports, and the work button stops it through the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class Device8613Test {

    private static final String MAC = "AA:BB:CC:86:13:01";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        // The cloud is started and the app pointed at it before any activity is built, so the
        // screen's first fetch reaches it.
        cloud = new CloudStandIn(0).start().pointAppHere();
        DeviceTestSupport.addDevice(cloud, "8613", MAC, "Flowers");
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("isOpen", 1);
        cloud.store().table("state8613").put(MAC, state);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void realtimePageShowsWateringAndTheButtonStopsIt() throws Exception {
        Device8613Activity activity = Robolectric.buildActivity(Device8613Activity.class,
                DeviceTestSupport.homeListIntent("8613", MAC, "Flowers").putExtra("gateWayMac", "GW:00:00:00:00:01")).setup().get();
        TextView workState = activity.findViewById(R.id.tv_8613_work_state);
        await(() -> "Device working".equals(workState.getText().toString()));

        activity.findViewById(R.id.iv_8613_open_work).performClick();
        // Idling the main looper runs what the click posted before polling starts.
        shadowOf(Looper.getMainLooper()).idle();

        // Checking the store first shows the click reached the cloud rather than only changing the
        // screen.
        await(() -> Integer.valueOf(0).equals(cloud.store().table("state8613").get(MAC).get("isOpen")));
        await(() -> "Device is standby".equals(workState.getText().toString()));
        assertEquals("Device is standby", workState.getText().toString());
    }
}
