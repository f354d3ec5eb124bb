/*
 * Drives the type 8625 pump page and two record screens under Robolectric against a CloudStandIn
 * whose devices table setUp fills by hand under the id d-8625. The switch test reads the label
 * text and then the state table keyed by MAC. The record tests share a helper that answers every
 * queryBleyPumpRecords with no result, opens the given record activity with only the btAddress
 * extra, and pulls once the first query has been counted.
 */
package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ui.home.activity.wp8625.Device8625Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8625.Device8625RecordActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8625d.Device8625dRecordActivity;
import com.pritarel.smarthome.MainLooper;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * wp8625 (Wi-Fi pump): opened as the home list opens a device, the page shows the pump closed as
 * the cloud reports it, and the switch opens the pump through the cloud; a pull on its record
 * page, or on the 8625d's, that the cloud answers without a result ends.
 */
@RunWith(RobolectricTestRunner.class)
public class Device8625Test {

    private static final String MAC = "AA:BB:CC:86:25:01";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        Map<String, Object> device = new LinkedHashMap<>();
        device.put("mac", MAC);
        device.put("name", "Pump");
        device.put("type", "8625");
        // The row goes straight into the devices table with mac, name and type 8625; the
        // four-argument homeListIntent below passes the same id d-8625.
        cloud.store().table("devices").put("d-8625", device);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void switchOpensThePump() throws Exception {
        Device8625Activity activity = Robolectric.buildActivity(Device8625Activity.class,
                DeviceTestSupport.homeListIntent("8625", "d-8625", MAC, "Pump")).setup().get();
        TextView state = activity.findViewById(R.id.tv_8625_controller_switch);
        // No state row is seeded, and the page is expected to show the pump closed.
        await(() -> state.getText().toString().equals("Device closed"));

        Thread.sleep(350);
        activity.findViewById(R.id.iv_8625_controller_switch).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        await(() -> state.getText().toString().equals("Device open"));
        // The switch writes isPump 1 into the state row keyed by MAC, the same table the 8621
        // family tests read.
        assertEquals(1, cloud.store().table("state8621To8631").get(MAC).get("isPump"));
    }

    @Test
    public void aPumpRecordPullAnsweredWithoutAResultEnds() throws Exception {
        SmartRefreshLayout refresh = pullAnsweredWithoutAResult(Device8625RecordActivity.class, R.id.srl_device_8625_record);
        await(() -> refresh.getState() == RefreshState.None);
    }

    @Test
    public void a8625dRecordPullAnsweredWithoutAResultEnds() throws Exception {
        SmartRefreshLayout refresh = pullAnsweredWithoutAResult(Device8625dRecordActivity.class, R.id.srl_device_8625d_record);
        await(() -> refresh.getState() == RefreshState.None);
    }

    /** Opens the record page, then pulls it once its first query has been answered with no result. */
    private SmartRefreshLayout pullAnsweredWithoutAResult(Class<? extends Activity> screen, int id) throws InterruptedException {
        // Both record screens send the same pump records query, so one counter serves either.
        AtomicInteger asked = MainLooper.answerWithoutResult(cloud, "queryBleyPumpRecords");
        Activity records = Robolectric.buildActivity(screen,
                new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("btAddress", MAC)).setup().get();
        // Waiting for the first query means the pull starts after the initial load, not during it.
        await(() -> asked.get() == 1);
        SmartRefreshLayout refresh = records.findViewById(id);
        MainLooper.pullUntilAsked(refresh, asked);
        return refresh;
    }
}
