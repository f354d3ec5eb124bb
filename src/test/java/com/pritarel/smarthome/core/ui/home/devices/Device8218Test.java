/*
 * Drives the wp8218 pages under Robolectric against a CloudStandIn that each test starts in setUp
 * and stops in tearDown, with one device registered under MAC. The first test seeds reported
 * movements and backlight times in the cloud and opens the device page from a home-list intent. It
 * then builds the record page from the intent that the record button starts, and waits with await
 * for the chart and both lists. The second test opens the record page directly, counts requests
 * that the cloud answers without a result, and checks that a pull on the backlight list returns to
 * idle.
 */
package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp8218.Device8218Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8218.Device8218RecordActivity;
import com.pritarel.smarthome.core.view.LineChartView;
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

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * wp8218 (photo frame with a motion sensor, on a gateway): opened as the home list opens a device,
 * its record button opens the records, which chart today's movements the frame reported per hour
 * and list them, and list the times its backlight came on; a pull on the backlight tab that the
 * cloud answers without a result ends.
 */
@RunWith(RobolectricTestRunner.class)
public class Device8218Test {

    /**
     * Address used as the key of the reported table and as the btAddress extra that the record
     * page reads.
     */
    private static final String MAC = "AA:BB:CC:82:18:01";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own started cloud with the app pointed at it; tearDown stops it.
        cloud = new CloudStandIn(0).start().pointAppHere();
        DeviceTestSupport.addDevice(cloud, "8218", MAC, "Hall frame");
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void recordsShowTheReportedMovementsAndBacklight() throws Exception {
        // The times are built on today's date so that they fall in the day the record page charts.
        String today = DateUtils.formatNow("yyyy-MM-dd");
        Map<String, Object> reported = new LinkedHashMap<>();
        reported.put("move", times(today + " 08:10:00", today + " 08:40:00"));
        reported.put("backlight", times(today + " 08:10:00"));
        // The reported table is keyed by the device's MAC, and its move and backlight lists feed
        // the chart and the two lists checked below.
        cloud.store().table("reported8215To8618").put(MAC, reported);
        Device8218Activity activity = Robolectric.buildActivity(Device8218Activity.class,
                DeviceTestSupport.homeListIntent("8218", MAC, "Photo frame")).setup().get();

        Thread.sleep(350);
        activity.findViewById(R.id.rl_device_bottom_bar_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The record page is built from the intent the record button actually started, so it
        // receives whatever extras the device page put on it.
        Device8218RecordActivity records = Robolectric.buildActivity(Device8218RecordActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        LineChartView perHour = records.findViewById(R.id.lcv_8218_induction_record);
        // Both move times are in hour 8 (08:10 and 08:40), so index 8 of the per-hour data must
        // read 2; the chart is expected to hold 25 points.
        await(() -> perHour.getData().size() == 25 && perHour.getData().get(8) == 2f);

        TabLayout tabs = records.findViewById(R.id.tb_8218_record);
        tabs.getTabAt(1).select();
        // await hands back the view once the lookup finds it, since the moves list exists only
        // after its tab is selected.
        RecyclerView moves = await(() -> records.findViewById(R.id.rv_record_info));
        await(() -> moves.getAdapter().getItemCount() == 2);
        tabs.getTabAt(2).select();
        // Only one backlight time was reported, so this list settles at one row.
        RecyclerView backlight = await(() -> records.findViewById(R.id.rv_8218_back_light_record));
        await(() -> backlight.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aPullAnsweredWithoutAResultEnds() throws Exception {
        // The returned counter counts each queryPhotoLevelList request, and every such request is
        // answered without a result.
        AtomicInteger asked = MainLooper.answerWithoutResult(cloud, "queryPhotoLevelList");
        Device8218RecordActivity records = Robolectric.buildActivity(Device8218RecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Device8218RecordActivity.class)
                        .putExtra("btAddress", MAC)).setup().get();
        ((TabLayout) records.findViewById(R.id.tb_8218_record)).getTabAt(2).select();
        // Selecting the backlight tab makes the first request; waiting for it keeps the pull below
        // from overlapping the first load.
        await(() -> asked.get() == 1);

        SmartRefreshLayout refresh = records.findViewById(R.id.srl_8218_back_light_record);
        MainLooper.pullUntilAsked(refresh, asked);
        await(() -> refresh.getState() == RefreshState.None);
    }

    /** Rows as the frame reports them: their times. */
    private static List<Map<String, Object>> times(String... times) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String time : times) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("time", time);
            rows.add(row);
        }
        return rows;
    }
}
