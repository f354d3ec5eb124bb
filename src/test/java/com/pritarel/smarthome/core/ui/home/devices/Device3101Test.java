package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ui.home.activity.wp3101or3102.Device310102Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp3101or3102.Device310102RecordsActivity;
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
 * wp3101 / wp3102 (Wi-Fi mosquito killers): opened as the home list opens a device, the start
 * button switches the online device on through the cloud and the page then shows it working; its
 * records list the work the cloud keeps for it.
 */
@RunWith(RobolectricTestRunner.class)
public class Device3101Test {

    private static final String MAC = "AA:BB:CC:31:01:01";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        // The device row is built by hand, without the "status" field that addDevice adds, under
        // the id "d-3101" that homeListIntent derives from the type.
        Map<String, Object> device = new LinkedHashMap<>();
        device.put("mac", MAC);
        device.put("name", "Mosquito killer");
        device.put("type", "3101");
        cloud.store().table("devices").put("d-3101", device);
        Map<String, Object> state = new LinkedHashMap<>();
        // equipmentState 0 is what the page shows as "Device not working" in the test below.
        state.put("equipmentState", 0);
        cloud.store().table("state3101").put(MAC, state);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void startButtonSwitchesTheDeviceOn() throws Exception {
        Device310102Activity activity = Robolectric.buildActivity(Device310102Activity.class,
                DeviceTestSupport.homeListIntent("3101", MAC, "Mosquito killer")).setup().get();
        TextView workState = activity.findViewById(R.id.tv_3101_3102_wifi_work_state);
        await(() -> workState.getText().toString().equals("Device not working"));

        // Real time passes before the click, so the click does not come right after the screen was
        // opened.
        Thread.sleep(350);
        activity.findViewById(R.id.iv_3101_3102_wifi_open_work).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        await(() -> workState.getText().toString().equals("Working"));
        // The switch-on lands in deviceSettings under the device id "d-3101", not under the MAC.
        assertEquals(1, cloud.store().table("deviceSettings").get("d-3101").get("isOpen"));
    }

    @Test
    public void recordsListTheKeptWork() throws Exception {
        // One work record for this MAC, so the records list should hold exactly one item.
        Map<String, Object> work = new LinkedHashMap<>();
        work.put("mac", MAC);
        work.put("startTime", "2024-12-05 08:00:00");
        work.put("stopTime", "2024-12-05 08:30:00");
        work.put("duration", "30");
        cloud.store().table("records3101").put("r1", work);
        Device310102Activity activity = Robolectric.buildActivity(Device310102Activity.class,
                DeviceTestSupport.homeListIntent("3101", MAC, "Mosquito killer")).setup().get();

        Thread.sleep(350);
        activity.findViewById(R.id.rl_device_bottom_bar_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric only records the started intent; the records screen is built here from that
        // intent, so it gets the extras the device screen put.
        Device310102RecordsActivity records = Robolectric.buildActivity(Device310102RecordsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_device_3101_3102_wifi_record);
        await(() -> list.getAdapter().getItemCount() == 1);
    }

    /** A pull that the cloud answers without a result ends the pull-to-refresh. */
    @Test
    public void aPullAnsweredWithoutAResultEndsTheRefresh() throws Exception {
        // Each queryMosquitoRecords request is counted and answered without a result.
        AtomicInteger asked = MainLooper.answerWithoutResult(cloud, "queryMosquitoRecords");
        // The records screen is opened directly with only the address extra; its first query comes
        // while it is created.
        Device310102RecordsActivity records = Robolectric.buildActivity(Device310102RecordsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Device310102RecordsActivity.class)
                        .putExtra("btAddress", MAC)).setup().get();
        await(() -> asked.get() == 1);

        SmartRefreshLayout refresh = records.findViewById(R.id.srl_device_3101_3102_wifi_record);
        MainLooper.pullUntilAsked(refresh, asked);
        await(() -> refresh.getState() == RefreshState.None);
    }
}
