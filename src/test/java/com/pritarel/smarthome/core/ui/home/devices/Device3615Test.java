package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ui.home.activity.wp3615.Device3615Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp3615.Device3615RecordActivity;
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
 * wp3615 (Wi-Fi check counter): opened as the home list opens a device, it shows what the device
 * last reported to the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class Device3615Test {

    private static final String MAC = "AA:BB:CC:36:15:01";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        Map<String, Object> state = new LinkedHashMap<>();
        // With number 7, the page is expected to read "7 checks".
        state.put("number", 7);
        // Only parts of this value reach the page: its hour and minute as "08:15", and its month
        // and day as "01-02".
        state.put("time", "2020-01-02 08:15:30");
        state.put("equipmentState", 0);
        state.put("isError", 0);
        cloud.store().table("state3615").put(MAC, state);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    /**
     * setup() takes the activity through create, start and resume and makes it visible. The
     * cloud's answers still come later, hence the awaits in the tests.
     */
    private static Device3615Activity open() {
        return Robolectric.buildActivity(Device3615Activity.class,
                DeviceTestSupport.homeListIntent("3615", MAC, "Counter 3615")).setup().get();
    }

    @Test
    public void showsTheCountTheDeviceReported() throws Exception {
        Device3615Activity activity = open();
        TextView count = activity.findViewById(R.id.tv_3615_realtime_num);
        await(() -> count.getText().toString().equals("7 checks"));
        assertEquals("08:15", ((TextView) activity.findViewById(R.id.tv_3615_realtime_time)).getText().toString());
        assertEquals("01-02", ((TextView) activity.findViewById(R.id.tv_3615_realtime_date)).getText().toString());
    }

    /** A pull that the cloud answers without a result ends the pull-to-refresh. */
    @Test
    public void aPullAnsweredWithoutAResultEnds() throws Exception {
        AtomicInteger asked = MainLooper.answerWithoutResult(cloud, "querySlywRecords");
        // The record screen gets only the MAC in btAddress, not the home list extras.
        Device3615RecordActivity records = Robolectric.buildActivity(Device3615RecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Device3615RecordActivity.class)
                        .putExtra("btAddress", MAC)).setup().get();
        // This first count is the query sent when the screen opens. pullUntilAsked then waits for
        // the next one.
        await(() -> asked.get() == 1);

        SmartRefreshLayout refresh = records.findViewById(R.id.srl_device_8629_record);
        MainLooper.pullUntilAsked(refresh, asked);
        // A state of None means the pull was ended even though no records came back.
        await(() -> refresh.getState() == RefreshState.None);
    }
}
