/*
 * Checks the wp8580 realtime page against the state8580 row, which is keyed by the device id
 * "d-8580" rather than the MAC. The page must first show the state and frequency loaded from that
 * row. A click on the frequency control must then change the stored freq and the label. Both are
 * awaited, since neither need be done when the click returns.
 */
package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp8580.Device8580Activity;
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
 * wp8580 (mouse repeller over Wi-Fi): opened as the home list opens it, the realtime page shows
 * the working state and frequency the cloud reports, and the frequency button sets the next one
 * through the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class Device8580Test {

    private static final String MAC = "AA:BB:CC:85:80:01";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        DeviceTestSupport.addDevice(cloud, "8580", MAC, "Kitchen repeller");
        Map<String, Object> state = new LinkedHashMap<>();
        // A state of 1 should read as working, and a freq of 0 as the normal frequency.
        state.put("state", 1);
        state.put("freq", 0);
        cloud.store().table("state8580").put("d-8580", state);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void realtimePageShowsTheStateAndSwitchesTheFrequency() throws Exception {
        Device8580Activity activity = Robolectric.buildActivity(Device8580Activity.class,
                DeviceTestSupport.homeListIntent("8580", MAC, "Repeller")).setup().get();
        TextView tip = activity.findViewById(R.id.tv_8580_realtime_tip);
        TextView frequency = activity.findViewById(R.id.tv_8580_frequency);
        String working = activity.getString(R.string.device_8580_working);
        String normal = activity.getString(R.string.frequency_normal);
        // Both texts must match within the same poll.
        await(() -> working.equals(tip.getText().toString()) && normal.equals(frequency.getText().toString()));

        // A real-time pause before clicking, which idling the looper does not advance.
        Thread.sleep(350);
        activity.findViewById(R.id.ll_iv_8580_frequency).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // One click moves freq from 0 to 1.
        await(() -> Integer.valueOf(1).equals(cloud.store().table("state8580").get("d-8580").get("freq")));
        String fast = activity.getString(R.string.frequency_fast);
        // The label follows the stored value, so freq 1 reads as fast.
        await(() -> fast.equals(frequency.getText().toString()));
        assertEquals(fast, frequency.getText().toString());
    }
}
