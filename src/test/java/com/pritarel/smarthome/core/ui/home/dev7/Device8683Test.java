package com.pritarel.smarthome.core.ui.home.dev7;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.core.ui.home.activity.wp8683.Device8683Activity;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.Supplier;

/**
 * wp8683 (BLE fish tank with light, heater and oxygen pump, type "8683"): opened as the home list
 * opens a device, its realtime page shows; resetting the water-change reminder is sent to the cloud and
 * the page then counts 0 days since the last change.
 */
@RunWith(RobolectricTestRunner.class)
public class Device8683Test {

    private static final String TYPE = "8683";
    private static final String MAC = "AA:BB:CC:86:83:01";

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
    public void resetsTheWaterChangeReminder() throws Exception {
        Device8683Activity activity = Robolectric.buildActivity(Device8683Activity.class,
                homeListIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.iv_8683_realtime_water_sync).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View confirm = await(() -> {
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog == null ? null : dialog.findViewById(R.id.tv_dialog_message_confirm);
        });
        confirm.performClick();

        TextView changed = activity.findViewById(R.id.tv_8683_realtime_water_changed);
        await(() -> "0".equals(changed.getText().toString()));
        assertEquals("0", changed.getText().toString());
    }

    /** The extras RoomDeviceActivity puts for a device of the home list. */
    private static Intent homeListIntent() {
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", "d-8683");
        bundle.putString("homeId", "h1");
        bundle.putString("deviceTypeName", "WP8683");
        bundle.putString("roomName", "Room");
        bundle.putString("btName", "Fish tank");
        bundle.putString("btType", TYPE);
        bundle.putString("btAddress", MAC);
        bundle.putString("deviceMac", MAC);
        bundle.putString("status", "0");
        bundle.putString("type", TYPE);
        Class<?> screen = Constant.getActivityClass(TYPE);
        assertEquals(Device8683Activity.class, screen);
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(bundle);
    }

    private static <T> T await(Supplier<T> value) throws InterruptedException {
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
