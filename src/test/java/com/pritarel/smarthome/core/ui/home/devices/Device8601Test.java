/*
 * Checks the wp8601 Wi-Fi valve page against the state8601 row keyed by MAC. The page must first
 * show the closed state and the day's total. A click on the valve icon must then set isOpen in
 * that row and switch the status text to open.
 */
package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp8601.wifi.Device8601WiFiActivity;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * wp8601 (Wi-Fi water valve): opened as the home list opens it, the realtime page shows the
 * closed valve and the day's water the cloud reports, and the valve button opens it through the
 * cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class Device8601Test {

    private static final String MAC = "AA:BB:CC:86:01:01";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        DeviceTestSupport.addDevice(cloud, "8601", MAC, "Garden valve");
        Map<String, Object> state = new LinkedHashMap<>();
        // isOpen 0 shows as closed, and dayYield 12.3 shows with the litre unit.
        state.put("isOpen", 0);
        state.put("dayYield", 12.3);
        cloud.store().table("state8601").put(MAC, state);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void realtimePageShowsTheValveAndOpensIt() throws Exception {
        Device8601WiFiActivity activity = Robolectric.buildActivity(Device8601WiFiActivity.class,
                DeviceTestSupport.homeListIntent("8601", MAC, "Valve")).setup().get();
        TextView status = activity.findViewById(R.id.tv_8601_wifi_realtime_work_status);
        TextView total = activity.findViewById(R.id.tv_8601_realtime_total_value);
        String closed = activity.getString(R.string.water_valve_status_close);
        // Only the status is polled; the total is then asserted once without polling, so it must
        // already be set when the status reads closed.
        await(() -> closed.equals(status.getText().toString()));
        // The value is printed as stored, 12.3, with the unit string right after it and no space.
        assertEquals("12.3" + activity.getString(R.string.unit_l), total.getText().toString());

        // A real-time pause before the click, which idling the looper does not cover.
        Thread.sleep(350);
        activity.findViewById(R.id.iv_8601_wifi_work_status).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The click moves isOpen in the cloud row from 0 to 1.
        await(() -> Integer.valueOf(1).equals(cloud.store().table("state8601").get(MAC).get("isOpen")));
        String open = activity.getString(R.string.water_valve_status_open);
        await(() -> open.equals(status.getText().toString()));
    }
}
