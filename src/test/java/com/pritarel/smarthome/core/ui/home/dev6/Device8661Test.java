package com.pritarel.smarthome.core.ui.home.dev6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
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
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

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

    /** The extras RoomDeviceActivity puts for a device of the home list. */
    static Intent homeListIntent(String type, String mac, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", "d-" + type);
        bundle.putString("homeId", "h1");
        bundle.putString("deviceTypeName", "wp" + type);
        bundle.putString("deviceTypeId", type);
        bundle.putString("roomName", "Room");
        bundle.putString("btName", name);
        bundle.putString("btType", type);
        bundle.putString("btAddress", mac);
        bundle.putString("deviceMac", mac);
        bundle.putString("status", "0");
        bundle.putString("type", type);
        Class<?> screen = Constant.getActivityClass(type);
        assertNotNull("Constant.getActivityClass(\"" + type + "\")", screen);
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(bundle);
    }

    /** Runs the main looper until the value is there, for at most 30 s of real time. */
    static <T> T await(Supplier<T> value) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T v = value.get();
            if (v != null && !Boolean.FALSE.equals(v)) {
                return v;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
