/*
 * Drives the wp8608 pages under Robolectric against a per-test CloudStandIn, which holds the valve
 * state under MAC with isOpen 1. The realtime test waits for the on label to be selected, clicks
 * the switch, and waits for the cloud's isOpen to become 0 and the labels to swap. The Bluetooth
 * test opens the page with status 3 and a BleDeviceStandIn. It waits for a connection and for home
 * data in the activity's view model, then for the switch to write its frame. The last test counts
 * requests answered without a result and checks that a pull on the work record page ends.
 */
package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.utils.AppSettingsUtils;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp8608.Device8608Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8608.Device8608HistoryActivity;
import com.pritarel.smarthome.core.viewmodel.wp8608.Activity8608ViewModel;
import com.pritarel.smarthome.stub.ble.BleDeviceStandIn;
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
 * wp8608 (Wi-Fi valve with flow control): opened as the home list opens an online valve, the
 * realtime page marks the open state the cloud reports, and the switch closes it through the
 * cloud. A pull on its work record page that the cloud answers without a result ends.
 */
@RunWith(RobolectricTestRunner.class)
public class Device8608Test {

    /**
     * Key of the state table and the btAddress extra of the history page.
     */
    private static final String MAC = "AA:BB:CC:86:08:01";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        DeviceTestSupport.addDevice(cloud, "8608", MAC, "Pond valve");
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("isOpen", 1);
        // isOpen 1 marks the valve open, so the on label starts selected.
        state.put("battery", 3);
        cloud.store().table("state8608").put(MAC, state);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void realtimePageMarksTheOpenValveAndTheSwitchClosesIt() throws Exception {
        Device8608Activity activity = Robolectric.buildActivity(Device8608Activity.class,
                DeviceTestSupport.homeListIntent("8608", MAC, "Valve")).setup().get();
        TextView on = activity.findViewById(R.id.tv_8608_realtime_state_on);
        TextView off = activity.findViewById(R.id.tv_8608_realtime_state_off);
        // Only the on label is selected while the cloud reports the valve open.
        await(() -> on.isSelected() && !off.isSelected());

        Thread.sleep(350);
        activity.findViewById(R.id.iv_8608_realtime_switch).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The click goes through the cloud, turning isOpen from 1 to 0 before the labels swap.
        await(() -> Integer.valueOf(0).equals(cloud.store().table("state8608").get(MAC).get("isOpen")));
        await(() -> off.isSelected() && !on.isSelected());
        assertEquals(false, on.isSelected());
    }

    /** A valve used over Bluetooth (status 3): once its home data is in, the switch sends the close frame. */
    @Test
    public void overBluetoothTheSwitchSendsTheCloseFrame() throws Exception {
        // Granting the app's permissions lets the page start its Bluetooth connection.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppSettingsUtils.getPermissions());
        BleDeviceStandIn device = new BleDeviceStandIn("WP8608_AABBCC860801", MAC);
        // status 3 makes the page use the valve over Bluetooth rather than through the cloud.
        Intent intent = DeviceTestSupport.homeListIntent("8608", MAC, device.name()).putExtra("status", "3");
        Device8608Activity activity = Robolectric.buildActivity(Device8608Activity.class, intent).setup().get();
        // The lambda yields null until the device has accepted a connection, and await keeps
        // polling while it gets null.
        await(() -> device.acceptConnections() > 0 ? Boolean.TRUE : null);
        // A provider on the same activity returns the view model the page already uses, so its
        // connection and home data are the page's own.
        Activity8608ViewModel viewModel = new ViewModelProvider(activity).get(Activity8608ViewModel.class);
        // The click is only expected to send once the view model is connected and its home data
        // has arrived.
        await(() -> viewModel.isConnected() && viewModel.getHomePageDataLiveData().getValue() != null ? Boolean.TRUE : null);

        Thread.sleep(350);
        activity.findViewById(R.id.iv_8608_realtime_switch).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Passes when the device's written data contains the frame the switch sends.
        await(() -> device.written().contains("a200") ? Boolean.TRUE : null);
    }

    @Test
    public void aPullAnsweredWithoutAResultEnds() throws Exception {
        // Counts each queryBllbRecords request, all answered without a result.
        AtomicInteger asked = MainLooper.answerWithoutResult(cloud, "queryBllbRecords");
        Device8608HistoryActivity records = Robolectric.buildActivity(Device8608HistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Device8608HistoryActivity.class)
                        .putExtra("btAddress", MAC)).setup().get();
        // Opening the history page makes the first request; the pull waits until it is counted.
        await(() -> asked.get() == 1);

        SmartRefreshLayout refresh = records.findViewById(R.id.srl_8601_wifi_work_record);
        MainLooper.pullUntilAsked(refresh, asked);
        // Back in None means the pull's indicator stopped although the answer carried no result.
        await(() -> refresh.getState() == RefreshState.None);
    }
}
