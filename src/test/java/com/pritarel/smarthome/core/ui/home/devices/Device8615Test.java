/*
 * Robolectric tests drive the wp8615 feeder pages against a CloudStandIn. The cloud is started
 * fresh in setUp, with a state8615 row holding the left way's last feed time and a water change
 * period of 7. It is stopped in tearDown. Each test builds a page from the home list intent or a
 * bare intent with the MAC, then clicks. It then polls with await for a new value in the cloud
 * store or on screen. The record tests seed the uploaded records table or make the cloud answer a
 * query with no result, then watch the list or the refresh layout.
 */
package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static com.pritarel.smarthome.core.ui.home.HomeTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp8615.Device8615Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8615.Device8615HistoryActivity;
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
 * wp8615 (Wi-Fi feeder with two ways): opened as the home list opens an online feeder, the
 * realtime page shows the last feed time the cloud reports, and the left feed button feeds through
 * the cloud, whose new feed time the page then shows. The record page lists the left way's feeds
 * from the records the app uploaded, and a pull on its feed or water change tab that the cloud
 * answers without a result ends.
 */
@RunWith(RobolectricTestRunner.class)
public class Device8615Test {

    private static final String MAC = "AA:BB:CC:86:15:01";
    /**
     * The page must show this text after the label, and a feed is detected by the cloud replacing
     * it.
     */
    private static final String LAST_FEED = "2026-12-01 08:30:00";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        DeviceTestSupport.addDevice(cloud, "8615", MAC, "Fish feeder");
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("lastTimeL", LAST_FEED);
        // Starting period that the settings test expects to become 1.
        state.put("period", 7);
        cloud.store().table("state8615").put(MAC, state);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void realtimePageShowsTheLastFeedAndTheLeftButtonFeeds() throws Exception {
        Device8615Activity activity = Robolectric.buildActivity(Device8615Activity.class,
                DeviceTestSupport.homeListIntent("8615", MAC, "Feeder")).setup().get();
        TextView left = activity.findViewById(R.id.tv_8615_realtime_left_last_run_record);
        String label = activity.getString(R.string.last_feeding_time_8615);
        // The label and the time are joined with no separator, so the whole text is compared.
        await(() -> (label + LAST_FEED).equals(left.getText().toString()));

        activity.findViewById(R.id.iv_8615_realtime_left_switch).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The new feed time is not known ahead, so the test waits for any change and then reads
        // the value the cloud wrote.
        await(() -> !LAST_FEED.equals(cloud.store().table("state8615").get(MAC).get("lastTimeL")));
        String fed = String.valueOf(cloud.store().table("state8615").get(MAC).get("lastTimeL"));
        await(() -> (label + fed).equals(left.getText().toString()));
        assertNotEquals(label + LAST_FEED, left.getText().toString());
    }

    @Test
    public void recordPageListsTheLeftFeedsTheAppUploaded() throws Exception {
        Map<String, Object> upload = new LinkedHashMap<>();
        upload.put("type", "8615");
        // Two uploaded records for this MAC, type 0 with frequency 2 and type 1 with frequency 3;
        // only one row is expected, and its text uses 2, so the type 0 record is the one listed.
        upload.put("recordsSetJson", "[{\"mac\":\"" + MAC + "\",\"type\":0,\"time\":\"2026-12-01 08:30:00\",\"frequency\":2},"
                + "{\"mac\":\"" + MAC + "\",\"type\":1,\"time\":\"2026-12-01 09:00:00\",\"frequency\":3}]");
        // Stored before the page opens, so its first records query already finds the upload.
        cloud.store().table("records8215To8618").put("r1", upload);
        Device8615Activity activity = Robolectric.buildActivity(Device8615Activity.class,
                DeviceTestSupport.homeListIntent("8615", MAC, "Feeder")).setup().get();
        activity.findViewById(R.id.rl_device_bottom_bar_record).performClick();
        // The record button starts a separate activity; its intent is reused to build the history
        // page so the extras carry over.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Device8615HistoryActivity.class.getName(), next.getComponent().getClassName());

        Device8615HistoryActivity history = Robolectric.buildActivity(Device8615HistoryActivity.class, next).setup().get();
        RecyclerView list = history.findViewById(R.id.rv_8601_wifi_work_record);
        await(() -> list.getChildCount() == 1);
        // With frequency 2 from the type 0 record, the row must read the placeholder string
        // formatted with "2".
        assertEquals(history.getString(R.string.feed_count_place_hold, "2"),
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_8621_feed_record_des)).getText().toString());
    }

    /** The water change period picked on the settings page goes to the cloud (7 days becomes 1). */
    @Test
    public void aPickedWaterChangePeriodIsSaved() throws Exception {
        // The test polls this map object instead of re-reading the table, so it relies on the
        // cloud updating the stored map in place.
        Map<String, Object> state = cloud.store().table("state8615").get(MAC);
        Device8615Activity activity = Robolectric.buildActivity(Device8615Activity.class,
                DeviceTestSupport.homeListIntent("8615", MAC, "Feeder")).setup().get();
        activity.findViewById(R.id.rl_device_bottom_bar_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Opens the period picker and submits it at once through the view tagged "submit", and the
        // test expects 1 as the result.
        click(activity.findViewById(R.id.ll_8621p_change_water));
        click(activity.getWindow().getDecorView().findViewWithTag("submit"));

        await(() -> "1".equals(String.valueOf(state.get("period"))));
        // The settings row shows the saved period as the bare number.
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_8621p_change_period)).getText().toString());
    }

    @Test
    public void aFeedRecordPullAnsweredWithoutAResultEnds() throws Exception {
        // Tab 0 is the feed tab, and queryBlywFeedRecords is the query it sends.
        SmartRefreshLayout refresh = pullAnsweredWithoutAResult(0, R.id.srl_8601_wifi_work_record, "queryBlywFeedRecords");
        await(() -> refresh.getState() == RefreshState.None);
    }

    @Test
    public void aWaterChangeRecordPullAnsweredWithoutAResultEnds() throws Exception {
        // Tab 2 is the water change tab, with its own query and refresh layout.
        SmartRefreshLayout refresh = pullAnsweredWithoutAResult(2, R.id.srl_8621_wifi_water_record, "queryBlywChangeWaterRecords");
        await(() -> refresh.getState() == RefreshState.None);
    }

    /** Opens the record tab, then pulls it once the tab's first query has been answered with no result. */
    private SmartRefreshLayout pullAnsweredWithoutAResult(int tab, int id, String query) throws InterruptedException {
        // The counter is registered before the page is built, so the tab's first query is counted.
        AtomicInteger asked = MainLooper.answerWithoutResult(cloud, query);
        Device8615HistoryActivity history = Robolectric.buildActivity(Device8615HistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Device8615HistoryActivity.class)
                        .putExtra("btAddress", MAC)).setup().get();
        ((TabLayout) history.findViewById(R.id.tb_8601_wifi_history)).getTabAt(tab).select();
        // Selecting the tab sends its first query; waiting for exactly one keeps the pull's query
        // apart from it.
        await(() -> asked.get() == 1);
        SmartRefreshLayout refresh = history.findViewById(id);
        // Pulls the layout, passing the counter so the pull's query is the one tracked.
        MainLooper.pullUntilAsked(refresh, asked);
        return refresh;
    }
}
