package com.pritarel.smarthome.core.ui.home.devices;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.MainLooper;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.viewmodel.wp8683c.Activity8683cViewModel;
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.core.ui.home.HomeTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp8683c.Device8683cActivity;
import com.pritarel.smarthome.core.view.SwitchButton;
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
import java.util.function.Supplier;

/**
 * wp8683c (cloud name "BlbsC", the T013 fish tank, type "86833"): opened as the home list opens a
 * device, the page shows the water temperature the cloud holds, and the light switch is sent; a
 * pump timing is kept in the device's settings. A pull on the feed record page that the cloud
 * answers without a result ends.
 */
@RunWith(RobolectricTestRunner.class)
public class Device8683cTest {

    /**
     * The type Constant maps to this screen; it is also written into the intent extras and the
     * devices row.
     */
    private static final String TYPE = "86833";
    private static final String MAC = "AA:BB:CC:86:83:0C";
    /**
     * Keys the device's rows in the state8683c, settings8683c and devices tables.
     */
    private static final String ID = "d-8683c";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("equipmentState", 0);
        // The temperature is stored as the string "25.46" and shown rounded to one decimal, as
        // "25.5℃"; the lamp starts off, so the light test can see it become 1.
        state.put("temperature", "25.46");
        state.put("isLamp", 0);
        state.put("setTemp", 26.0);
        cloud.store().table("state8683c").put(ID, state);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void showsTheTemperatureAndSwitchesTheLightOn() throws Exception {
        Device8683cActivity activity = Robolectric.buildActivity(Device8683cActivity.class,
                homeListIntent()).setup().get();
        TextView temperature = activity.findViewById(R.id.tv_8683c_temperature);
        await(() -> temperature.getText().toString().equals("25.5℃"));

        SwitchButton light = activity.findViewById(R.id.sb_8683c_light);
        // setChecked fires the switch's listener as a user toggle would, and idling runs the send
        // it queues.
        light.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();

        await(() -> Integer.valueOf(1).equals(cloud.store().table("state8683c").get(ID).get("isLamp")));
        assertEquals(1, cloud.store().table("state8683c").get(ID).get("isLamp"));
    }

    @Test
    public void theHeatingSwitchKeepsTheTemperatureCompensation() throws Exception {
        Map<String, Object> state = cloud.store().table("state8683c").get(ID);
        // A compensation of 2 with type 1 is seeded. Sending the heating switch must leave both
        // values in the row.
        state.put("comTemperature", 2);
        state.put("comType", 1);
        Device8683cActivity activity = Robolectric.buildActivity(Device8683cActivity.class,
                homeListIntent()).setup().get();
        TextView temperature = activity.findViewById(R.id.tv_8683c_temperature);
        await(() -> temperature.getText().toString().equals("25.5℃"));

        SwitchButton heating = activity.findViewById(R.id.sw_8683c_heating);
        heating.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();

        // await returns the row only once isHeating is the Integer 1, so the assertions read the
        // row after the send.
        Map<String, Object> sent = await(() -> Integer.valueOf(1).equals(cloud.store().table("state8683c").get(ID).get("isHeating"))
                ? cloud.store().table("state8683c").get(ID) : null);
        assertEquals(2, sent.get("comTemperature"));
        assertEquals(1, sent.get("comType"));
    }

    /**
     * The rule the view model applies to the home data: the cloud's outage duration in seconds is
     * kept and shown in minutes (1800 s -> 30 min).
     */
    @Test
    public void convertsOutageSecondsToMinutes() throws Exception {
        Map<String, Object> state = cloud.store().table("state8683c").get(ID);
        // Outage protection on with 1800 seconds; the status text must read 30 followed by the
        // minute string.
        state.put("isCloseOutage", 1);
        state.put("outageDuration", 1800);
        Device8683cActivity activity = Robolectric.buildActivity(Device8683cActivity.class,
                homeListIntent()).setup().get();
        TextView protect = activity.findViewById(R.id.tv_8683c_feed_protect_status);
        await(() -> protect.getText().toString().equals("30" + activity.getString(R.string.minute)));
        assertEquals("30" + activity.getString(R.string.minute), protect.getText().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aPumpTimingIsKept() throws Exception {
        Map<String, Object> device = new LinkedHashMap<>();
        device.put("mac", MAC);
        device.put("type", TYPE);
        // A devices row with the MAC and type is stored under ID before the screen opens.
        cloud.store().table("devices").put(ID, device);
        Device8683cActivity activity = Robolectric.buildActivity(Device8683cActivity.class, homeListIntent()).setup().get();
        // A timing open at 09:30 with week "127" and mode 1 is added through the screen's own view
        // model.
        AppointmentTimingBean timing = new AppointmentTimingBean();
        timing.setIsOpen("1");
        timing.setOpenTime("09:30");
        timing.setWeek("127");
        timing.setMode(1);
        new ViewModelProvider(activity).get(Activity8683cViewModel.class).addBlbsCPumpSub(timing);
        // the outcome itself: the stored list holds the timing (the screen's own queries may create it empty first)
        java.util.List<Map<String, Object>> pumps = await(() -> {
            java.util.List<Map<String, Object>> kept = (java.util.List<Map<String, Object>>)
                    cloud.store().table("settings8683c").getOrDefault(ID, new LinkedHashMap<>()).get("blbs");
            // A missing or empty list counts as not yet kept, so the poll waits past an empty list
            // the screen may create first.
            return kept == null || kept.isEmpty() ? null : kept;
        });
        assertEquals("09:30", pumps.get(0).get("openTime"));
    }

    @Test
    public void aPullAnsweredWithoutAResultEnds() throws Exception {
        // Each queryBlbsCFeedRecords request is answered without a result and counted.
        AtomicInteger asked = MainLooper.answerWithoutResult(cloud, "queryBlbsCFeedRecords");
        Device8683cActivity activity = Robolectric.buildActivity(Device8683cActivity.class, homeListIntent()).setup().get();
        // Clicking the feed record row sends the first records query, so the count reaches 1.
        HomeTestSupport.click(activity.findViewById(R.id.ct_8683c_feed_record_row));
        await(() -> asked.get() == 1);

        SmartRefreshLayout refresh = activity.findViewById(R.id.srl_8683c_common_record);
        MainLooper.pullUntilAsked(refresh, asked);
        // RefreshState.None means the pulled refresh ended instead of hanging.
        await(() -> refresh.getState() == RefreshState.None);
    }

    /** The extras RoomDeviceActivity puts for a device of the home list. */
    private static Intent homeListIntent() {
        // The extras carry TYPE under both btType and type, and MAC under both btAddress and
        // deviceMac; status "0" goes with the room and home ids.
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", ID);
        bundle.putString("homeId", "h1");
        bundle.putString("deviceTypeName", "T013");
        bundle.putString("deviceTypeId", "663f311038cf1d2b58dbbe6d");
        bundle.putString("roomName", "Room");
        bundle.putString("btName", "Fish tank");
        bundle.putString("btType", TYPE);
        bundle.putString("btAddress", MAC);
        bundle.putString("deviceMac", MAC);
        bundle.putString("status", "0");
        bundle.putString("type", TYPE);
        Class<?> screen = Constant.getActivityClass(TYPE);
        // Fails the test if Constant stops mapping TYPE to Device8683cActivity.
        assertEquals(Device8683cActivity.class, screen);
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(bundle);
    }

    /**
     * Delegates to MainLooper.await, which returns the supplier's value once it is ready.
     */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        return MainLooper.await(value);
    }
}
