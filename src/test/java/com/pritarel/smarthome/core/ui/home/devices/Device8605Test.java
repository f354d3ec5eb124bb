/*
 * Checks the wp8605 realtime page against state8605 keyed by MAC. The left valve must show as
 * open, then a click on the switch must write isOpenL 0, and the state text must change to closed.
 * The real-time pause, looper idle and polling come in the same order as in the other device
 * tests.
 */
package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp8605.Device8605Activity;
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
 * wp8605 (Wi-Fi water timer): opened as the home list opens an online timer, the realtime page
 * shows the open valve the cloud reports, and the switch closes it through the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class Device8605Test {

    private static final String MAC = "AA:BB:CC:86:05:01";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        DeviceTestSupport.addDevice(cloud, "8605", MAC, "Lawn timer");
        Map<String, Object> state = new LinkedHashMap<>();
        // Only the left-side fields are set, and isOpenL 1 is what should show as open.
        state.put("isOpenL", 1);
        state.put("isOpenDurationL", 65);
        cloud.store().table("state8605").put(MAC, state);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void realtimePageShowsTheOpenValveAndTheSwitchClosesIt() throws Exception {
        Device8605Activity activity = Robolectric.buildActivity(Device8605Activity.class,
                DeviceTestSupport.homeListIntent("8605", MAC, "Timer")).setup().get();
        TextView state = activity.findViewById(R.id.tv_8605_realtime_state);
        String open = activity.getString(R.string.status_open);
        // Polls until the loaded state reaches the text.
        await(() -> open.equals(state.getText().toString()));

        // A real-time pause before the click, which idling the looper does not cover.
        Thread.sleep(350);
        activity.findViewById(R.id.iv_8605_realtime_switch).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The stored left state goes from 1 to 0.
        await(() -> Integer.valueOf(0).equals(cloud.store().table("state8605").get(MAC).get("isOpenL")));
        String closed = activity.getString(R.string.status_close);
        await(() -> closed.equals(state.getText().toString()));
        assertEquals(closed, state.getText().toString());
    }
}
