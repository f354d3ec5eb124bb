/*
 * Robolectric tests for the wp6831 family, each opening a screen against a fresh CloudStandIn that
 * the app is pointed at. The realtime tests open a device screen by type and feed its view model a
 * frame built by frame(). They wait for the temperature to show before reading the other fields,
 * since that text appearing is the sign the frame was handled. The history tests either put alarm
 * rows in the cloud's alarm6831 table or make the alarm query answer without a result. They then
 * select the alarm tab and check its list, or check that its pull ends.
 */
package com.pritarel.smarthome.core.ui.home.devices;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp6831.Device6831Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp6831.Device6831HistoryActivity;
import com.pritarel.smarthome.core.viewmodel.wp6831.Activity6831ViewModel;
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
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * wp6831 (BLE air monitors 6831/6832/6835): opened as the home list opens a device, the realtime
 * page shows the temperature and humidity of the "0a" frame the device notifies, and bytes 10-11
 * as the CO2 of a 6832 or the PM2.5 of a 6835; its history's alarm tab lists the alarms the cloud
 * keeps for it.
 */
@RunWith(RobolectricTestRunner.class)
public class Device6831Test {

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        // Started before each test and stopped after it, so alarm rows stored by one test are
        // never seen by another.
        cloud = new CloudStandIn(0).start().pointAppHere();
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void showsTheReadingsAndTheCo2OfA6832() throws Exception {
        Device6831Activity activity = open("6832", "AA:BB:CC:68:32:01");
        // Humidity 0x32 is 50, temperature 0x17 is 23, and bytes 10-11, 0x01f4, make 500, the CO2
        // this 6832 shows.
        viewModel(activity).characteristicChange(frame("32", "17", "01", "f4"));
        TextView temp = activity.findViewById(R.id.tv_6831_realtime_temp);
        // The temperature showing 23 marks the frame as handled; humidity and CO2 are read only
        // after it.
        DeviceTestSupport.await(() -> "23".equals(temp.getText().toString()));
        assertEquals("50", text(activity, R.id.tv_6831_realtime_humidity));
        assertEquals("500", text(activity, R.id.tv_6831_realtime_co2));
    }

    @Test
    public void readsBytes10And11AsThePm25OfA6835() throws Exception {
        Device6831Activity activity = open("6835", "AA:BB:CC:68:35:01");
        // Humidity 0x28, temperature 0x1a is 26, and bytes 10-11, 0x004b, make 75.
        viewModel(activity).characteristicChange(frame("28", "1a", "00", "4b"));
        TextView temp = activity.findViewById(R.id.tv_6831_realtime_temp);
        DeviceTestSupport.await(() -> "26".equals(temp.getText().toString()));
        assertEquals("75", text(activity, R.id.tv_6831_realtime_pm25));
        // On a 6835 the same bytes go to PM2.5, leaving the CO2 field at 0.
        assertEquals("0", text(activity, R.id.tv_6831_realtime_co2));
    }

    /**
     * Runs this test on a 360 by 640 dp xxhdpi screen.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void historyListsTheKeptAlarms() throws Exception {
        // Two alarms for the same MAC, each keyed in the table by its time so the keys differ.
        for (String time : new String[]{"2024-12-05 08:00:00", "2024-12-05 09:00:00"}) {
            Map<String, Object> alarm = new LinkedHashMap<>();
            alarm.put("mac", "AA:BB:CC:68:31:01");
            alarm.put("dataType", 2);
            alarm.put("value", "31");
            alarm.put("time", time);
            cloud.store().table("alarm6831").put(time, alarm);
        }
        // The MAC matches the mac field of the stored alarms.
        Device6831Activity activity = open("6831", "AA:BB:CC:68:31:01");
        Thread.sleep(350);
        // The record button starts the history screen; Robolectric only records its intent, so the
        // screen is built by hand from it.
        activity.findViewById(R.id.rl_device_bottom_bar_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Device6831HistoryActivity history = Robolectric.buildActivity(Device6831HistoryActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ((TabLayout) history.findViewById(R.id.tb_6831_wifi_history)).getTabAt(1).select();
        // The list is polled for because it is looked up only after the alarm tab, index 1, has
        // been selected; await hands back the view once it is found.
        RecyclerView alarms = DeviceTestSupport.await(() -> history.findViewById(R.id.rv_record_info));
        // Both stored alarms are listed.
        DeviceTestSupport.await(() -> alarms.getAdapter().getItemCount() == 2);
    }

    /** A pull on the alarm tab that the cloud answers without a result ends. */
    @Test
    public void aPullAnsweredWithoutAResultEnds() throws Exception {
        // asked counts the app's calls to this query, which the cloud answers without a result.
        AtomicInteger asked = MainLooper.answerWithoutResult(cloud, "queryLbsyAlarmList");
        // Here the history screen is opened directly with a home-list intent, without going
        // through the device screen.
        Device6831HistoryActivity history = Robolectric.buildActivity(Device6831HistoryActivity.class,
                DeviceTestSupport.homeListIntent("6831", "AA:BB:CC:68:31:01", "Device 6831")).setup().get();
        ((TabLayout) history.findViewById(R.id.tb_6831_wifi_history)).getTabAt(1).select();
        // The first call comes from opening the alarm tab; the pull below is measured against it.
        DeviceTestSupport.await(() -> asked.get() == 1);
        SmartRefreshLayout refresh = history.findViewById(R.id.srl_record_info);
        // Pulls the refresh layout, using asked to see the pull reach the cloud.
        MainLooper.pullUntilAsked(refresh, asked);
        // None means the refresh has finished and the layout is idle again, even though the answer
        // carried no result.
        DeviceTestSupport.await(() -> refresh.getState() == RefreshState.None);
    }

    /**
     * Builds a device screen as the home list would, naming it Device plus the type, and runs
     * queued main-looper tasks so it has settled before use.
     */
    private static Device6831Activity open(String type, String mac) {
        Device6831Activity activity = Robolectric.buildActivity(Device6831Activity.class,
                DeviceTestSupport.homeListIntent(type, mac, "Device " + type)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Activity6831ViewModel viewModel(Device6831Activity activity) {
        // Returns the activity-scoped view model the screen uses, so frames fed to it reach the
        // screen's views.
        return new ViewModelProvider(activity).get(Activity6831ViewModel.class);
    }

    /** A realtime frame "0a": mode 1, humidity, temperature, bytes 10-11, Celsius. */
    private static String[] frame(String humidity, String temperature, String high, String low) {
        // Layout by position: 0a at 0, zero bytes at 1 to 6, 01 at 7, humidity at 8, temperature
        // at 9, high at 10, low at 11 and 00 at 12; the device type decides what bytes 10-11 mean.
        return new String[]{"0a", "00", "00", "00", "00", "00", "00", "01", humidity, temperature,
                high, low, "00"};
    }

    private static String text(Device6831Activity activity, int id) {
        // Reads the text at once, with no waiting; callers await one field before reading the
        // rest.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
