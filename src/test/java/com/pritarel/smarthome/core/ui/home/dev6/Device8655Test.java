package com.pritarel.smarthome.core.ui.home.dev6;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.addDevice;
import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.homeListIntent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
 * wp8655 (Wi-Fi heating rod with power metering, cloud "Blwe"): opened as the home list opens a
 * device, the realtime page shows the water temperature, power and power used that the cloud
 * holds, and the switch turns the idle heater on through the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class Device8655Test {

    private static final String MAC = "AA:BB:CC:86:55:01";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        addDevice(cloud, "8655", MAC, "Heating rod");
        Map<String, Object> settings = new LinkedHashMap<>();
        settings.put("isOpen", "0");
        settings.put("temp", "26");
        settings.put("temperature", "24");
        settings.put("kw", "100");
        settings.put("speciesTemp", "20,35");
        cloud.store().table("settings6").put("d-8655", settings);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void realtimePageShowsTheHeaterAndTheSwitchTurnsItOn() throws Exception {
        Activity activity = Robolectric.buildActivity(Constant.getActivityClass("8655").asSubclass(Activity.class),
                homeListIntent("8655", MAC, "Heating rod")).setup().get();
        TextView water = activity.findViewById(R.id.tv_8655_realtime_water_temp);
        await(() -> water.getText().toString().equals("24.0℃"));
        assertEquals("100", ((TextView) activity.findViewById(R.id.tv_8655_realtime_power)).getText().toString());
        assertEquals("26.0", ((TextView) activity.findViewById(R.id.tv_8655_realtime_temp)).getText().toString());

        Thread.sleep(350);
        activity.findViewById(R.id.iv_8655_realtime_switch).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        await(() -> "1".equals(String.valueOf(cloud.store().table("settings6").get("d-8655").get("isOpen"))));
    }
}
