package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.addDevice;
import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.homeListIntent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.core.ui.home.activity.wp8651.Device8651RecordActivity;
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

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * wp8651 (Wi-Fi heating rod, cloud "Blwe"): opened as the home list opens a device, the realtime
 * page shows the water temperature and the set temperature the cloud holds, and the plus button
 * raises the set temperature by 0.5 through the cloud; a set temperature outside the species
 * range is brought into it and sent back. A pull on the work record tab that the cloud answers
 * without a result ends.
 */
@RunWith(RobolectricTestRunner.class)
public class Device8651Test {

    private static final String MAC = "AA:BB:CC:86:51:01";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        addDevice(cloud, "8651", MAC, "Heating rod");
        Map<String, Object> settings = new LinkedHashMap<>();
        settings.put("isOpen", "1");
        settings.put("temp", "28");
        settings.put("temperature", "26.5");
        settings.put("speciesTemp", "20,35");
        cloud.store().table("settings8636To8681").put("d-8651", settings);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void realtimePageShowsTheWaterTemperatureAndPlusRaisesTheSetTemperature() throws Exception {
        Activity activity = Robolectric.buildActivity(Constant.getActivityClass("8651").asSubclass(Activity.class),
                homeListIntent("8651", MAC, "Heating rod")).setup().get();
        TextView water = activity.findViewById(R.id.tv_8651_realtime_water_temp);
        // The water temperature is shown as stored under "temperature", with the ℃ sign appended.
        await(() -> water.getText().toString().equals("26.5℃"));
        TextView set = activity.findViewById(R.id.tv_8651_realtime_cur_set_temp);
        // The set temperature comes from "temp" and is shown with one decimal, so 28 reads "28.0".
        assertEquals(activity.getString(R.string.device_8651_set_temp, "28.0"), set.getText().toString());

        Thread.sleep(350);
        // One press adds 0.5: 28.0 becomes 28.5, which is stored back under "temp".
        activity.findViewById(R.id.iv_8651_realtime_power_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        await(() -> "28.5".equals(String.valueOf(cloud.store().table("settings8636To8681").get("d-8651").get("temp"))));
        // The label shows the new value as well, so screen and cloud agree.
        assertEquals(activity.getString(R.string.device_8651_set_temp, "28.5"), set.getText().toString());
    }

    @Test
    public void aSetTemperatureAboveTheSpeciesRangeIsClampedAndSent() throws Exception {
        // The stored set temperature is raised to 40 before the page opens, above the 35 that ends
        // the species range.
        cloud.store().table("settings8636To8681").get("d-8651").put("temp", "40");
        Robolectric.buildActivity(Constant.getActivityClass("8651").asSubclass(Activity.class),
                homeListIntent("8651", MAC, "Heating rod")).setup();

        // No click is made: opening the page alone is expected to bring 40 down to 35 and send it,
        // written as "35.0".
        await(() -> "35.0".equals(String.valueOf(cloud.store().table("settings8636To8681").get("d-8651").get("temp"))));
    }

    @Test
    public void aPullAnsweredWithoutAResultEnds() throws Exception {
        AtomicInteger asked = MainLooper.answerWithoutResult(cloud, "queryBlweRecords");
        Activity records = Robolectric.buildActivity(Device8651RecordActivity.class,
                homeListIntent("8651", MAC, "Heating rod")).setup().get();
        ((TabLayout) records.findViewById(R.id.tbl_device_8651_record)).getTabAt(1).select();
        // Selecting the second tab makes the first work-record query, which is counted before the
        // pull starts.
        await(() -> asked.get() == 1);

        SmartRefreshLayout refresh = records.findViewById(R.id.srl_device_8651_work_record);
        MainLooper.pullUntilAsked(refresh, asked);
        // The refresh must end even though the cloud's answer carried no result.
        await(() -> refresh.getState() == RefreshState.None);
    }
}
