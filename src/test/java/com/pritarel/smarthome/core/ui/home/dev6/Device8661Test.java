package com.pritarel.smarthome.core.ui.home.dev6;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.homeListIntent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.constant.Constant;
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
 * wp8661 (Wi-Fi sterilizer): opened as the home list opens a device, the page shows the idle
 * device the cloud reports, and the start button switches it on through the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class Device8661Test {

    private static final String MAC = "AA:BB:CC:86:61:01";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        Map<String, Object> device = new LinkedHashMap<>();
        device.put("mac", MAC);
        device.put("name", "Sterilizer");
        device.put("type", "8661");
        cloud.store().table("devices").put("d-8661", device);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void startButtonSwitchesTheSterilizerOn() throws Exception {
        android.app.Activity activity = Robolectric.buildActivity(
                Constant.getActivityClass("8661").asSubclass(android.app.Activity.class),
                homeListIntent("8661", MAC, "Sterilizer")).setup().get();
        TextView tip = activity.findViewById(R.id.tv_8661_realtime_tip);
        String standby = activity.getString(R.string.txt_8661_realtime_standby);
        await(() -> tip.getText().toString().equals(standby));

        Thread.sleep(350);
        activity.findViewById(R.id.iv_8661_realtime_start_stop).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        await(() -> "1".equals(cloud.store().table("settings6").getOrDefault("d-8661", new LinkedHashMap<>()).get("isOpen")));
        assertEquals("1", cloud.store().table("settings6").get("d-8661").get("isOpen"));
    }
}
