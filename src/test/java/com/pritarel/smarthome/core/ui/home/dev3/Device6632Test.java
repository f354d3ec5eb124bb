package com.pritarel.smarthome.core.ui.home.dev3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ui.home.activity.wp6632.Device6632Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp6632.Device6632RecordActivity;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * wp6632 (BLE radiation dose meter): opened as the home list opens a device, its screen comes up and its record
 * button opens the records screen of that device, whose alarm tabs list the instantaneous and the
 * total dose alarms the cloud keeps for it.
 */
@RunWith(RobolectricTestRunner.class)
public class Device6632Test {

    private static final String MAC = "AA:BB:CC:66:32:01";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void itsRecordButtonOpensTheRecordsWithTheKeptAlarms() throws Exception {
        alarm("0", "2024-12-05 08:00:00");
        alarm("0", "2024-12-05 09:00:00");
        alarm("1", "2024-12-05 10:00:00");
        Device6632Activity activity = Robolectric.buildActivity(Device6632Activity.class,
                DeviceTestSupport.homeListIntent("6632", MAC, "Device 6632")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.rl_device_bottom_bar_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Device6632RecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(MAC, next.getStringExtra("btAddress"));

        Device6632RecordActivity records = Robolectric.buildActivity(Device6632RecordActivity.class, next).setup().get();
        TabLayout tabs = records.findViewById(R.id.tbl_device_6632_record);
        tabs.getTabAt(1).select();
        RecyclerView instantaneous = DeviceTestSupport.await(() ->
                records.findViewById(R.id.rv_device_6632_instantaneous_dose_alarm_record_info));
        DeviceTestSupport.await(() -> instantaneous.getAdapter().getItemCount() == 2);
        tabs.getTabAt(2).select();
        RecyclerView total = DeviceTestSupport.await(() -> records.findViewById(R.id.rv_device_6632_total_dose_alarm));
        DeviceTestSupport.await(() -> total.getAdapter().getItemCount() == 1);
    }

    /** An alarm of the device as the app uploads it: type 0 instantaneous, 1 total. */
    private void alarm(String type, String time) {
        Map<String, Object> alarm = new LinkedHashMap<>();
        alarm.put("mac", MAC);
        alarm.put("type", type);
        alarm.put("value", "1.5");
        alarm.put("time", time);
        cloud.store().table("doseAlarm6632").put(time, alarm);
    }
}
