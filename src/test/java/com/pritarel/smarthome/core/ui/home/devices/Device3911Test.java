package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ui.home.activity.wp3911.Device3911WiFiActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp3911.Device3911WiFiRecordsActivity;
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
 * wp3911 (Wi-Fi sterilizer): opened as the home list opens a device, the page shows the idle
 * device the cloud reports, and the start button switches it on through the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class Device3911Test {

    private static final String MAC = "AA:BB:CC:39:11:01";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        Map<String, Object> device = new LinkedHashMap<>();
        device.put("mac", MAC);
        device.put("name", "Sterilizer");
        device.put("type", "3911");
        // Unlike rows from addDevice, this row has no status. Its key "d-3911" matches the
        // deviceId that homeListIntent puts for type 3911.
        cloud.store().table("devices").put("d-3911", device);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void startButtonSwitchesTheSterilizerOn() throws Exception {
        Device3911WiFiActivity activity = Robolectric.buildActivity(Device3911WiFiActivity.class,
                DeviceTestSupport.homeListIntent("3911", MAC, "Sterilizer")).setup().get();
        TextView workState = activity.findViewById(R.id.tv_3911_wifi_work_state);
        String idle = activity.getString(R.string.device_not_working);
        // Waits until the cloud's answer has made the page show the not-working text.
        await(() -> workState.getText().toString().equals(idle));

        // Lets 350 ms of real time pass before the tap, because idling the looper does not move
        // the wall clock.
        Thread.sleep(350);
        activity.findViewById(R.id.iv_3911_wifi_open_work).performClick();
        // Runs the work the click posted. The cloud call and its answer still need the await
        // below.
        shadowOf(Looper.getMainLooper()).idle();

        String working = activity.getString(R.string.device_3911_at_work_tips);
        await(() -> workState.getText().toString().equals(working));
        // Here isOpen is kept as the String "1", so a stored number 1 would fail this assertion.
        assertEquals("1", cloud.store().table("settings3911To6150").get("d-3911").get("isOpen"));
    }

    @Test
    public void settingsShowTheModeTheCloudHolds() throws Exception {
        Map<String, Object> settings = new LinkedHashMap<>();
        settings.put("mode", 1);
        // Stored before the screen opens, so the settings the screen reads already hold mode 1.
        cloud.store().table("settings3911To6150").put("d-3911", settings);
        Device3911WiFiActivity activity = Robolectric.buildActivity(Device3911WiFiActivity.class,
                DeviceTestSupport.homeListIntent("3911", MAC, "Sterilizer")).setup().get();

        Thread.sleep(350);
        activity.findViewById(R.id.rl_device_bottom_bar_setting).performClick();
        // The settings views belong to this same activity, so they are looked up on it and no new
        // activity is built.
        shadowOf(Looper.getMainLooper()).idle();

        // mode 1: auto, with the timing part and without the run time of manual mode
        RadioButton auto = activity.findViewById(R.id.rb_3911_wifi_settings_auto_mode);
        // isChecked returns a Boolean, and await keeps looping while it is false.
        await(auto::isChecked);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_3911_wifi_settings_single_times).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cv_3911_wifi_settings_reverse).getVisibility());
    }

    /** A pull that the cloud answers without a result ends the pull-to-refresh. */
    @Test
    public void aPullAnsweredWithoutAResultEndsTheRefresh() throws Exception {
        // From now on, every querySterWifiRecords request gets retCode 0 and no result, and asked
        // counts the requests.
        AtomicInteger asked = MainLooper.answerWithoutResult(cloud, "querySterWifiRecords");
        Device3911WiFiRecordsActivity records = Robolectric.buildActivity(Device3911WiFiRecordsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Device3911WiFiRecordsActivity.class)
                        .putExtra("btAddress", MAC)).setup().get();
        // One query comes from opening the screen. The pull must then add another before its end
        // is checked.
        await(() -> asked.get() == 1);

        SmartRefreshLayout refresh = records.findViewById(R.id.srl_device_3911_wifi_record);
        MainLooper.pullUntilAsked(refresh, asked);
        // A state of None means the screen stopped the pull's indicator after an answer without
        // records.
        await(() -> refresh.getState() == RefreshState.None);
    }
}
