package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp3516.Device3516Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp3516.Device3516HistoryActivity;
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

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * wp3516 (Wi-Fi air pump): opened as the home list opens a device, the page shows the set
 * pressure the cloud holds, the switch turns the pump on through the cloud, and its history lists
 * the work records the cloud keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class Device3516Test {

    private static final String MAC = "AA:BB:CC:35:16:01";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        // The id this stores is "d-3516", the key that the deviceSettings reads below use.
        DeviceTestSupport.addDevice(cloud, "3516", MAC, "Air pump");
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("equipmentState", 0);
        state.put("isOpen", 0);
        state.put("airPressure", 150);
        // The page shows this set value, not airPressure. So 160 here is the "160kPa" the tests
        // wait for, and one tap on the add button raises it to 161.
        state.put("setAirPressure", 160);
        state.put("battery", 3);
        // State rows are keyed by MAC, while the rows the app writes to deviceSettings are keyed
        // by device id.
        cloud.store().table("state3516").put(MAC, state);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void switchTurnsThePumpOn() throws Exception {
        Device3516Activity activity = Robolectric.buildActivity(Device3516Activity.class,
                DeviceTestSupport.homeListIntent("3516", MAC, "Air pump")).setup().get();
        TextView pressure = activity.findViewById(R.id.tv_3516_realtime_pressure);
        TextView power = activity.findViewById(R.id.tv_3516_realtime_switch);
        // await counts false as not yet there, so this loops until the cloud's state has reached
        // the page.
        await(() -> pressure.getText().toString().equals("160kPa"));
        assertEquals(activity.getString(R.string.d_is_turn_off), power.getText().toString());

        // Lets 350 ms of real time pass before the tap, because idling the looper only moves its
        // clock, not the wall clock.
        Thread.sleep(350);
        power.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        String on = activity.getString(R.string.d_is_turn_on);
        await(() -> power.getText().toString().equals(on));
        // The seeded isOpen 0 has become the Integer 1 that the app sent for this device id.
        assertEquals(1, cloud.store().table("deviceSettings").get("d-3516").get("isOpen"));
    }

    @Test
    public void historyListsTheKeptWorkRecords() throws Exception {
        Map<String, Object> work = new LinkedHashMap<>();
        work.put("mac", MAC);
        work.put("startTime", "2024-12-05 08:00:00");
        work.put("duration", "30");
        // The row carries the opened pump's MAC, and the list below is expected to hold exactly
        // this one record.
        cloud.store().table("records3516").put("r1", work);
        Device3516Activity activity = Robolectric.buildActivity(Device3516Activity.class,
                DeviceTestSupport.homeListIntent("3516", MAC, "Air pump")).setup().get();

        Thread.sleep(350);
        activity.findViewById(R.id.rl_device_bottom_bar_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click only asked for the history screen, so the test builds it from the intent that
        // was started.
        Device3516HistoryActivity history = Robolectric.buildActivity(Device3516HistoryActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView list = await(() -> history.findViewById(R.id.rv_8601_wifi_work_record));
        await(() -> list.getAdapter().getItemCount() == 1);
    }

    /** The set pressure the app sent to the cloud, or null. */
    private Object setPressure() {
        Map<String, Object> settings = cloud.store().table("deviceSettings").get("d-3516");
        // Returns null until the app has written any setting for the device, and await reads null
        // as not there yet.
        return settings == null ? null : settings.get("setAirPressure");
    }

    @Test
    public void aPressureTappedSoonAfterASendIsSentToo() throws Exception {
        Device3516Activity activity = Robolectric.buildActivity(Device3516Activity.class,
                DeviceTestSupport.homeListIntent("3516", MAC, "Air pump")).setup().get();
        TextView pressure = activity.findViewById(R.id.tv_3516_realtime_pressure);
        await(() -> pressure.getText().toString().equals("160kPa"));

        // the set pressure goes out 2 s after the last tap
        Thread.sleep(350);
        activity.findViewById(R.id.iv_3516_realtime_pressure_add).performClick();
        // Moves the looper clock through the 2 s wait so that 161 goes out. sentAt is the clock
        // reading after that wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        long sentAt = SystemClock.uptimeMillis();
        await(() -> Integer.valueOf(161).equals(setPressure()));

        // another tap 3.5 s after that send
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(sentAt + 3500 - SystemClock.uptimeMillis()));
        Thread.sleep(350);
        // The idle before this tap brings the clock to sentAt + 3500. For example, a clock at
        // sentAt + 200 is idled 3300 ms.
        activity.findViewById(R.id.iv_3516_realtime_pressure_add).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // 162 arrives only if the tap that came soon after a send is not dropped.
        await(() -> Integer.valueOf(162).equals(setPressure()));
    }

    /** A pull on the work records that the cloud answers without a result ends. */
    @Test
    public void aPullAnsweredWithoutAResultEnds() throws Exception {
        // From now on, every querySwylRecords request is answered with retCode 0 and no result,
        // and asked counts the requests.
        AtomicInteger asked = MainLooper.answerWithoutResult(cloud, "querySwylRecords");
        Device3516HistoryActivity history = Robolectric.buildActivity(Device3516HistoryActivity.class,
                DeviceTestSupport.homeListIntent("3516", MAC, "Air pump")).setup().get();
        // The first request is the one the history screen sends on opening, so the pull below must
        // add a second.
        await(() -> asked.get() == 1);
        SmartRefreshLayout refresh = history.findViewById(R.id.srl_8601_wifi_work_record);
        MainLooper.pullUntilAsked(refresh, asked);
        // A state of None again means the screen ended the pull although the answer had no result.
        await(() -> refresh.getState() == RefreshState.None);
    }
}
