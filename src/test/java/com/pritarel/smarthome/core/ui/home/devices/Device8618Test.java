/*
 * Robolectric tests drive the wp8618 feeder pages against a CloudStandIn. The cloud is started
 * fresh in setUp with a state8618 row holding the last feed time under lastTime and a water change
 * period of 7, and it is stopped in tearDown. Tests build pages from the home list intent, click,
 * idle the main looper, then poll the cloud store and the views with await. They cover the feed
 * button, saving a first interval plan, the water change period, and pulls on the history tabs
 * that the cloud answers with no result.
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

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp8618.Device8618Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8618.Device8618HistoryActivity;
import com.pritarel.smarthome.core.ui.home.fragment.wp8618.Device8618SetIntervalFragment;
import com.pritarel.smarthome.core.viewmodel.wp8618.Activity8618ViewModel;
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
 * wp8618 (Wi-Fi feeder with water change): opened as the home list opens an online feeder, the
 * realtime page shows the last feed time the cloud reports, and the feed button feeds through the
 * cloud (switch on), whose new feed time the page then shows. A pull on its record page's feed or
 * water change tab that the cloud answers without a result ends.
 */
@RunWith(RobolectricTestRunner.class)
public class Device8618Test {

    private static final String MAC = "AA:BB:CC:86:18:01";
    /**
     * The page must show this text after the label, and a feed is detected by the cloud replacing
     * it.
     */
    private static final String LAST_FEED = "2026-12-01 08:30:00";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        DeviceTestSupport.addDevice(cloud, "8618", MAC, "Feeder B");
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("lastTime", LAST_FEED);
        // Starting period that the settings test expects to become 1.
        state.put("period", 7);
        cloud.store().table("state8618").put(MAC, state);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void realtimePageShowsTheLastFeedAndTheFeedButtonFeeds() throws Exception {
        Device8618Activity activity = Robolectric.buildActivity(Device8618Activity.class,
                DeviceTestSupport.homeListIntent("8618", MAC, "Feeder")).setup().get();
        TextView left = activity.findViewById(R.id.tv_8618s_realtime_left_last_run_record);
        String label = activity.getString(R.string.last_feeding_time_8615);
        // The label and the time are joined with no separator, so the whole text is compared.
        await(() -> (label + LAST_FEED).equals(left.getText().toString()));

        activity.findViewById(R.id.iv_8618s_realtime_left_switch).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A feed must switch the device on in the cloud, isOpen 1, as well as write a new
        // lastTime.
        await(() -> Integer.valueOf(1).equals(cloud.store().table("state8618").get(MAC).get("isOpen")));
        await(() -> !LAST_FEED.equals(cloud.store().table("state8618").get(MAC).get("lastTime")));
        // The new time is read only after it changes, because the value the cloud writes is not
        // known ahead.
        String fed = String.valueOf(cloud.store().table("state8618").get(MAC).get("lastTime"));
        await(() -> (label + fed).equals(left.getText().toString()));
        assertNotEquals(label + LAST_FEED, left.getText().toString());
    }

    @Test
    public void aFirstIntervalPlanIsSavedSwitchedOn() throws Exception {
        // The test edits and polls this same map, so the seeded values and the saved ones meet in
        // one object.
        Map<String, Object> state = cloud.store().table("state8618").get(MAC);
        // A frequency and a time, stored as the string "3600", give the interval page existing
        // values to load.
        state.put("frequency", 2);
        state.put("time", "3600");
        Device8618Activity activity = Robolectric.buildActivity(Device8618Activity.class,
                DeviceTestSupport.homeListIntent("8618", MAC, "Feeder")).setup().get();
        Activity8618ViewModel viewModel = new ViewModelProvider(activity).get(Activity8618ViewModel.class);
        // Waits until the home page data has loaded, so the fragment added next can use it.
        await(() -> viewModel.getHomePageDataLiveData().getValue());
        // commitNow attaches the interval fragment at once, so its views exist for the clicks that
        // follow.
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_top_layout, Device8618SetIntervalFragment.newFragment(0)).commitNow();

        // Opens the interval time picker, submits it through the view tagged "submit", then
        // presses save.
        click(activity.findViewById(R.id.rl_8621_wifi_settings_interval_time));
        click(activity.getWindow().getDecorView().findViewWithTag("submit"));
        click(activity.findViewById(R.id.tv_8621_interval_save));

        // startTime appearing in the row marks that the plan was saved, and isOpen 1 shows it was
        // saved switched on.
        await(() -> state.get("startTime"));
        assertEquals(1, state.get("isOpen"));
    }

    /** The water change period picked on the settings page goes to the cloud (7 days becomes 1). */
    @Test
    public void aPickedWaterChangePeriodIsSaved() throws Exception {
        // The test polls this map object instead of re-reading the table, so it relies on the
        // cloud updating the stored map in place.
        Map<String, Object> state = cloud.store().table("state8618").get(MAC);
        Device8618Activity activity = Robolectric.buildActivity(Device8618Activity.class,
                DeviceTestSupport.homeListIntent("8618", MAC, "Feeder")).setup().get();
        activity.findViewById(R.id.rl_device_bottom_bar_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Opens the period picker and submits it at once, and the test expects 1 as the result.
        click(activity.findViewById(R.id.ll_8621p_change_water));
        click(activity.getWindow().getDecorView().findViewWithTag("submit"));

        await(() -> "1".equals(String.valueOf(state.get("period"))));
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_8621p_change_period)).getText().toString());
    }

    @Test
    public void aFeedRecordPullAnsweredWithoutAResultEnds() throws Exception {
        // Tab 0 is the feed tab; wp8618 sends queryBlybRecords rather than the wp8615 query.
        SmartRefreshLayout refresh = pullAnsweredWithoutAResult(0, R.id.srl_8601_wifi_work_record, "queryBlybRecords");
        await(() -> refresh.getState() == RefreshState.None);
    }

    @Test
    public void aWaterChangeRecordPullAnsweredWithoutAResultEnds() throws Exception {
        // Tab 2 is the water change tab, with its own query and refresh layout.
        SmartRefreshLayout refresh = pullAnsweredWithoutAResult(2, R.id.srl_8621_wifi_water_record, "queryBleyChangeWaterRecords");
        await(() -> refresh.getState() == RefreshState.None);
    }

    /** Opens the record tab, then pulls it once the tab's first query has been answered with no result. */
    private SmartRefreshLayout pullAnsweredWithoutAResult(int tab, int id, String query) throws InterruptedException {
        // The counter is registered before the page is built, so the tab's first query is counted.
        AtomicInteger asked = MainLooper.answerWithoutResult(cloud, query);
        Device8618HistoryActivity history = Robolectric.buildActivity(Device8618HistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Device8618HistoryActivity.class)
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
