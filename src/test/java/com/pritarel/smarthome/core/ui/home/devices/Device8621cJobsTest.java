package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.homeListIntent;
import static com.pritarel.smarthome.core.ui.home.HomeTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp8621b.Device8621WiFiRecordActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8621c.Device8621cActivity;
import com.pritarel.smarthome.core.ui.home.fragment.wp8621c.Device8621cSetAppointFragment;
import com.pritarel.smarthome.core.viewmodel.wp8621c.Activity8621cViewModel;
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
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * wp8621c (Wi-Fi feeder, type 86231) through the cloud: feed timings add up (each new one takes
 * the next number), resetting the water change brings the page's day count back to 0, a manual
 * feed shows on the record page, and a pull on a record tab (feed, shortage, water change,
 * outlet, or a type 8621's pump) that the cloud answers without a result ends.
 */
@RunWith(RobolectricTestRunner.class)
public class Device8621cJobsTest {

    /**
     * Device MAC used by setUp, open() and the record intents; the state table rows here are keyed
     * by it, while the settings table rows use d-86231.
     */
    private static final String MAC = "AA:BB:CC:86:23:11";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        DeviceTestSupport.addDevice(cloud, "86231", MAC, "Feeder");
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    /**
     * Builds the device activity from the same intent the home list sends and runs it to resumed
     * with setup(); idling the main looper afterwards runs the tasks already posted to the main
     * thread before the caller goes on.
     */
    private static ActivityController<Device8621cActivity> open() {
        ActivityController<Device8621cActivity> controller = Robolectric.buildActivity(Device8621cActivity.class,
                homeListIntent("86231", MAC, "Feeder")).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void feedTimingsAddUp() throws Exception {
        // The view model comes from the activity's own provider, so it is the instance the page
        // uses, and the timings are saved through it instead of through the timing page.
        Activity8621cViewModel viewModel = new ViewModelProvider(open().get()).get(Activity8621cViewModel.class);
        for (String time : new String[]{"08:00", "18:00"}) {
            Device8621SettingsBean.BleyBean timing = new Device8621SettingsBean.BleyBean();
            timing.setIsOpen("1");
            timing.setOpenTime(time);
            timing.setWeek("127");
            timing.setFrequency(2);
            viewModel.updateBleySub(timing, true);
            // Waiting for each time to show in the store before adding the next keeps the two
            // saves in order, so the second is numbered against a list that already holds the
            // first.
            await(() -> timings().stream().anyMatch(t -> time.equals(t.get("openTime"))));
        }
        assertEquals(2, timings().size());
        // The store ends with two timings, and the second one added (18:00) carries number 1.
        assertEquals("1", timings().get(1).get("number"));
    }

    @Test
    public void aNewOxygenTimingTakesTheNextOxygenNumber() throws Exception {
        // One stored oxygen timing numbered 0 in the pumpC list; the timing saved below must be
        // added beside it as number 1, not written over it.
        Map<String, Object> oxygen = new LinkedHashMap<>();
        oxygen.put("number", "0");
        oxygen.put("isOpen", "1");
        oxygen.put("openTime", "06:00");
        oxygen.put("endTime", "07:00");
        oxygen.put("week", "127");
        List<Map<String, Object>> oxygenTimings = new ArrayList<>(List.of(oxygen));
        Map<String, Object> settings = new LinkedHashMap<>();
        settings.put("id", "d-86231");
        settings.put("pumpC", oxygenTimings);
        // Seeded before the activity opens so the page's first settings query already returns the
        // existing timing.
        cloud.store().table("settings8621To8631").put("d-86231", settings);
        Device8621cActivity activity = open().get();

        Device8621SettingsBean.PumpBean timing = new Device8621SettingsBean.PumpBean();
        // The timing starts with number -1; the assertions below expect it to be stored as 1.
        timing.setNumber("-1");
        timing.setIsOpen("1");
        timing.setOpenTime("20:00");
        timing.setEndTime("21:00");
        timing.setWeek("127");
        // The appoint page is put into the top layout by hand and committed with commitNow, so its
        // save button can be found on the activity straight away.
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_top_layout, Device8621cSetAppointFragment.newFragment(timing)).commitNow();
        click(activity.findViewById(R.id.tv_8621c_timing_setting_save));

        // The wait looks only for 20:00, so it ends as soon as the new timing is in the list,
        // whatever number it got; the number is asserted after.
        await(() -> oxygenTimings.stream().anyMatch(t -> "20:00".equals(t.get("openTime"))));
        assertEquals(2, oxygenTimings.size());
        assertEquals("1", oxygenTimings.get(1).get("number"));
    }

    /**
     * Reads the feed timings stored under d-86231 in the bley list; a missing row or list gives an
     * empty list, so the wait in feedTimingsAddUp can poll before the first save without meeting a
     * null.
     */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> timings() {
        Map<String, Object> settings = cloud.store().table("settings8621To8631").getOrDefault("d-86231", new LinkedHashMap<>());
        return (List<Map<String, Object>>) settings.getOrDefault("bley", List.of());
    }

    @Test
    public void resettingTheWaterChangeCountsFromZero() throws Exception {
        // Five days before now: 5 * 86_400_000 ms = 432,000,000 ms, formatted with a fixed US
        // locale so the digits do not depend on the machine's locale; the page should then count 5
        // days.
        String fiveDaysAgo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                .format(new Date(System.currentTimeMillis() - 5 * 86_400_000L));
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("period", 7);
        state.put("changeWaterTime", fiveDaysAgo);
        // The test keeps this map, keyed by MAC, so it can later see the reset write a new
        // changeWaterTime into it.
        cloud.store().table("state8621To8631").put(MAC, state);
        ActivityController<Device8621cActivity> controller = open();
        Activity activity = controller.get();
        TextView days = activity.findViewById(R.id.tv_8621c_change_water_day);
        String day = activity.getString(R.string.day);
        // The label is the count joined to the localized day string, so the expected text is built
        // the same way, here 5 followed by that string.
        await(() -> ("5" + day).equals(days.getText().toString()));

        click(activity.findViewById(R.id.tv_8621c_change_water_reset));
        // Any value other than the seeded one shows the reset reached the cloud; the exact new
        // time is not checked.
        await(() -> !fiveDaysAgo.equals(state.get("changeWaterTime")));
        // Back on the page, it asks the cloud again.
        controller.pause().resume();
        // After the pause and resume the label must read 0 days, counted from the time the reset
        // stored.
        await(() -> ("0" + day).equals(days.getText().toString()));
    }

    @Test
    public void aManualFeedShowsOnTheRecordPage() throws Exception {
        Activity activity = open().get();
        // The feed button works once the page knows the device is online.
        Activity8621cViewModel viewModel = new ViewModelProvider((Device8621cActivity) activity).get(Activity8621cViewModel.class);
        await(() -> viewModel.getHomePageDataLiveData().getValue());
        click(activity.findViewById(R.id.iv_device_8621c_feed));
        await(() -> cloud.calls().stream().anyMatch(call -> call.endsWith("/updateBleyFeed")));

        click(activity.findViewById(R.id.rl_device_bottom_bar_record));
        // Robolectric only records the started intent, so the record page is built from it by hand
        // after its target class is checked.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Device8621WiFiRecordActivity.class.getName(), next.getComponent().getClassName());
        Activity records = Robolectric.buildActivity(Device8621WiFiRecordActivity.class, next).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_8621_wifi_feed_record);
        // Exactly one row, the manual feed just sent; the adapter is checked for null first
        // because the list may not have one yet when the wait starts.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aFeedRecordPullAnsweredWithoutAResultEnds() throws Exception {
        // On type 86231 the record tabs 0 to 3 are feed, shortage, water change and outlet; each
        // test passes the tab, its refresh layout id and the query that tab sends.
        SmartRefreshLayout refresh = pullAnsweredWithoutAResult("86231", 0, R.id.srl_8621_wifi_feed_record, "queryBleyFeedRecords");
        // RefreshState.None means the pull has finished; a pull still waiting would leave the
        // layout in another state and the wait would not end.
        await(() -> refresh.getState() == RefreshState.None);
    }

    @Test
    public void aShortageRecordPullAnsweredWithoutAResultEnds() throws Exception {
        SmartRefreshLayout refresh = pullAnsweredWithoutAResult("86231", 1, R.id.srl_8621_wifi_short_record, "queryBleyMaterialsShortageRecords");
        await(() -> refresh.getState() == RefreshState.None);
    }

    @Test
    public void aWaterChangeRecordPullAnsweredWithoutAResultEnds() throws Exception {
        SmartRefreshLayout refresh = pullAnsweredWithoutAResult("86231", 2, R.id.srl_8621_wifi_water_record, "queryBleyChangeWaterRecords");
        await(() -> refresh.getState() == RefreshState.None);
    }

    @Test
    public void anOutletRecordPullAnsweredWithoutAResultEnds() throws Exception {
        SmartRefreshLayout refresh = pullAnsweredWithoutAResult("86231", 3, R.id.srl_8621_outlet_record, "queryBleyOutletRecords");
        await(() -> refresh.getState() == RefreshState.None);
    }

    /** A type 8621 feeder's fourth tab lists its pump records. */
    @Test
    public void aPumpRecordPullAnsweredWithoutAResultEnds() throws Exception {
        // With type 8621 the same record screen's tab 3 is the pump list, with its own layout
        // srl_8621_pump_record and query queryBleyPumpRecords.
        SmartRefreshLayout refresh = pullAnsweredWithoutAResult("8621", 3, R.id.srl_8621_pump_record, "queryBleyPumpRecords");
        await(() -> refresh.getState() == RefreshState.None);
    }

    /** Opens the record tab, then pulls it once the tab's first query has been answered with no result. */
    private SmartRefreshLayout pullAnsweredWithoutAResult(String type, int tab, int id, String query) throws InterruptedException {
        AtomicInteger asked = MainLooper.answerWithoutResult(cloud, query);
        // The record page gets the home list intent with the given type, which is how the 8621 and
        // 86231 tests get different fourth tabs.
        Activity records = Robolectric.buildActivity(Device8621WiFiRecordActivity.class,
                homeListIntent(type, MAC, "Feeder")).setup().get();
        ((TabLayout) records.findViewById(R.id.tb_8621_wifi_history)).getTabAt(tab).select();
        // Waiting for the tab's first query means the pull starts after that initial load, not
        // during it.
        await(() -> asked.get() == 1);
        SmartRefreshLayout refresh = records.findViewById(id);
        MainLooper.pullUntilAsked(refresh, asked);
        return refresh;
    }
}
