package com.pritarel.smarthome.core.ui.home.dev5;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.homeListIntent;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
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
 * wp8626 (Wi-Fi tank controller): opened as the home list opens a device, the realtime page shows
 * the water temperature and the 24V port power the cloud reports, and the port switch opens the
 * pump through the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class Device8626Test {

    private static final String MAC = "AA:BB:CC:86:26:01";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        DeviceTestSupport.addDevice(cloud, "8626", MAC, "Tank");
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("temperature", 25.5);
        state.put("pumpKw", 60);
        state.put("isPump", 0);
        cloud.store().table("state5").put(MAC, state);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void showsTheTankAndSwitchesThePump() throws Exception {
        Activity activity = Robolectric.buildActivity(
                Constant.getActivityClass("8626").asSubclass(Activity.class),
                homeListIntent("8626", MAC, "Tank")).setup().get();
        TextView power = activity.findViewById(R.id.tv_8626_realtime_24v1_port_power);
        await(() -> power.getText().toString().equals("60%"));
        TextView temperature = activity.findViewById(R.id.tv_8626_realtime_water_temp);
        assertEquals("25.5\u2103", temperature.getText().toString());

        Thread.sleep(350);
        activity.findViewById(R.id.iv_8626_realtime_24v1_port_switch).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        await(() -> Integer.valueOf(1).equals(cloud.store().table("state5").get(MAC).get("isPump")));
    }
}
