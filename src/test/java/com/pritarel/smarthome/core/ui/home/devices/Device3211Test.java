/*
 * Drives the wp3211 water cooler screens under Robolectric against a CloudStandIn that is rebuilt
 * for every test. Cloud rows go into the tempRecords3210 table before the page opens, and local
 * rows go through RecordQueryUtils. Frames go straight into Activity3211ViewModel, and reloads are
 * asked for by posting REFRESH_3211_TEMP_HISTORY on the default EventBus. The record page is
 * reached by clicking the bottom bar, idling the main looper and building
 * Device3211HistoryActivity from the intent that was started. Every check polls through await,
 * because the data arrives after the call that asks for it.
 */
package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;

import com.pritarel.smarthome.MainLooper;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device3210HomeBean;
import com.pritarel.smarthome.core.bean.Query3210TempRecordsBean;
import com.pritarel.smarthome.core.bean.Table3210TempRecord;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.RecordQueryUtils;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp3211.Device3211Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp3211.Device3211HistoryActivity;
import com.pritarel.smarthome.core.view.LineChartView;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState.State;
import com.pritarel.smarthome.core.viewmodel.wp3211.Activity3211ViewModel;
import com.pritarel.smarthome.stub.cloud.CloudError;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * wp3211 (BLE water cooler): opened as the home list opens a device, a realtime frame becomes the
 * screen's run info and water temperature, today's water temperatures come from the cloud, and
 * the record page opened by the bottom bar charts the stored water temperatures by hour; a pull on
 * its work records that the cloud answers without a result ends.
 */
@RunWith(RobolectricTestRunner.class)
public class Device3211Test {

    /**
     * The same MAC goes into the opening intent and into every cloud or local record, so the
     * records belong to the device that was opened.
     */
    private static final String MAC = "AA:BB:CC:32:11:01";

    /**
     * A new instance is made in setUp for every test, so routes and tables set by one test do not
     * carry into the next.
     */
    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    /**
     * Opens the page the way the home list does, with type "3211". setup() takes it through
     * create, start and resume.
     */
    private static Device3211Activity open() {
        return Robolectric.buildActivity(Device3211Activity.class,
                DeviceTestSupport.homeListIntent("3211", MAC, "Cooler 3211")).setup().get();
    }

    @Test
    public void realtimeFrameIsShown() throws Exception {
        Device3211Activity activity = open();
        Activity3211ViewModel viewModel = new ViewModelProvider(activity).get(Activity3211ViewModel.class);

        // on, set 26 °C, mode 2, wind 1, light on, ambient 25.0, water 35.0, radiator 30.0
        viewModel.instructDataToRealtimeData(new String[]{"f1", "01", "1a", "02", "01", "01",
                "00", "fa", "01", "5e", "01", "2c"});

        Device3210HomeBean home = await(() -> viewModel.getHomePageDataLiveData().getValue());
        assertEquals(35.0f, home.getCoolingPlateOr3211WaterTemp(), 0.001f);
        TextView mid = activity.findViewById(R.id.tv_3211_run_info_mid);
        // The run info text is set after the bean arrives, so its content is polled rather than
        // read once.
        await(() -> mid.getText().toString().contains("26"));
        // Mode 2 from the frame is expected to appear formatted into the left run info string.
        assertEquals(activity.getString(R.string.txt_3210_run_info_left, 2),
                ((TextView) activity.findViewById(R.id.tv_3211_run_info_left)).getText().toString());
    }

    @Test
    public void todaysWaterTemperaturesComeFromTheCloud() throws Exception {
        // A water temperature row of data type 2, dated today at 08:00 with value 35.5, is placed
        // in the cloud before the page opens.
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("mac", MAC);
        record.put("dataType", 2);
        record.put("value", 35.5);
        record.put("time", DateUtils.formatNow("yyyy-MM-dd") + " 08:00:00");
        cloud.store().table("tempRecords3210").put("r1", record);
        Device3211Activity activity = open();
        Activity3211ViewModel viewModel = new ViewModelProvider(activity).get(Activity3211ViewModel.class);

        // The page is expected to reload today's water temperatures when this event arrives.
        EventBus.getDefault().post(Device3211Activity.REFRESH_3211_TEMP_HISTORY);

        List<Query3210TempRecordsBean.RecordsListBeanX> groups =
                await(() -> viewModel.getWaterTempRecordsLiveData().getValue());
        // The first group holds the single stored record, with its value and hour unchanged.
        assertEquals(1, groups.get(0).getRecordsList().size());
        assertEquals(35.5f, groups.get(0).getRecordsList().get(0).getValue(), 0.001f);
        assertTrue(groups.get(0).getRecordsList().get(0).getTime().endsWith("08:00:00"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void recordPageOpensWithItsWaterTemperatureChart() throws Exception {
        // This makes two rows in hour 8: 08:10 with 30 and 08:50 with 40, each keyed by its
        // minute.
        for (String minute : new String[]{"10", "50"}) {
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("mac", MAC);
            record.put("dataType", 2);
            record.put("value", "10".equals(minute) ? 30 : 40);
            record.put("time", DateUtils.formatNow("yyyy-MM-dd") + " 08:" + minute + ":00");
            cloud.store().table("tempRecords3210").put(minute, record);
        }
        Device3211Activity activity = open();
        activity.findViewById(R.id.rl_device_bottom_bar_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        ViewGroup charts = Robolectric.buildActivity(Device3211HistoryActivity.class, next).setup().get()
                .findViewById(R.id.ll_device_3211_water_temp_record_info);
        // The lambda returns null until the container has a child, so await hands back the first
        // chart once it is added.
        LineChartView chart = await(() -> charts.getChildCount() > 0 ? (LineChartView) charts.getChildAt(0) : null);
        // hour 8: the mean of the hour's two temperatures
        await(() -> chart.getData().size() == 25 && chart.getData().get(8) == 35f);
    }

    @Test
    public void aSingleWaterTemperatureOfTodayIsCharted() throws Exception {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("mac", MAC);
        record.put("dataType", 2);
        record.put("value", 35.5);
        record.put("time", DateUtils.formatNow("yyyy-MM-dd") + " 08:00:00");
        cloud.store().table("tempRecords3210").put("r1", record);
        Device3211Activity activity = open();

        EventBus.getDefault().post(Device3211Activity.REFRESH_3211_TEMP_HISTORY);

        LineChartView chart = activity.findViewById(R.id.lcv_3911_realtime);
        // With a single record the realtime chart shows one point rather than one per hour, so it
        // has size 1 and holds 35.5.
        await(() -> chart.getData().size() == 1 && chart.getData().get(0) == 35.5f);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void refreshShowsTodayAfterAnotherDayWasShown() throws Exception {
        // Today's date is taken once, and the date label is compared with it at the end.
        String today = DateUtils.formatNow("yyyy-MM-dd");
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("mac", MAC);
        record.put("dataType", 2);
        record.put("value", 30);
        record.put("time", today + " 08:00:00");
        cloud.store().table("tempRecords3210").put("r1", record);
        Device3211Activity activity = open();
        activity.findViewById(R.id.rl_device_bottom_bar_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Device3211HistoryActivity history = Robolectric.buildActivity(Device3211HistoryActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        TextView date = history.findViewById(R.id.tv_type_two_date);
        // Yesterday in the same pattern is the text the label should show after the left arrow is
        // clicked.
        String yesterday = DateUtils.addDays(today, "yyyy-MM-dd", -1);
        Thread.sleep(350);
        history.findViewById(R.id.iv_type_two_left).performClick();
        await(() -> date.getText().toString().equals(yesterday));

        // The refresh event arrives while yesterday is still shown.
        EventBus.getDefault().post(Device3211Activity.REFRESH_3211_TEMP_HISTORY);

        ViewGroup charts = history.findViewById(R.id.ll_device_3211_water_temp_record_info);
        LineChartView chart = await(() -> charts.getChildCount() > 0 ? (LineChartView) charts.getChildAt(0) : null);
        // Hour 8 holds today's 30, and the label is back on today, so the refresh returns to today
        // instead of reloading yesterday.
        await(() -> chart.getData().size() == 25 && chart.getData().get(8) == 30f);
        assertEquals(today, date.getText().toString());
    }

    @Test
    @Config(qualifiers = "w480dp-h320dp-land-mdpi")
    public void recordPageOpensOnASmallLandscapeScreen() throws Exception {
        Device3211Activity activity = open();
        activity.findViewById(R.id.rl_device_bottom_bar_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Device3211HistoryActivity history = Robolectric.buildActivity(Device3211HistoryActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();

        // the chart is taller than the room for it: it gets a page of its own
        ViewGroup charts = history.findViewById(R.id.ll_device_3211_water_temp_record_info);
        // The test passes as soon as the container holds at least one child view.
        await(() -> charts.getChildCount() > 0);
    }

    @Test
    public void aWorkRecordPullAnsweredWithoutAResultEnds() throws Exception {
        // The counter counts querySeylRecords requests, and each one is answered without a result.
        AtomicInteger asked = MainLooper.answerWithoutResult(cloud, "querySeylRecords");
        Device3211Activity activity = open();
        activity.findViewById(R.id.rl_device_bottom_bar_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Device3211HistoryActivity history = Robolectric.buildActivity(Device3211HistoryActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ((TabLayout) history.findViewById(R.id.tbl_device_3211_record)).getTabAt(1).select();
        // Selecting the tab makes the first query. Waiting for it means the pull below sends a
        // second request.
        await(() -> asked.get() == 1);

        // The refresh layout is polled until the view can be found. Its id is the one the wp3210
        // work record page also uses.
        SmartRefreshLayout refresh = await(() -> history.findViewById(R.id.srl_device_3210_work_record));
        MainLooper.pullUntilAsked(refresh, asked);
        // RefreshState.None is the idle state, so reaching it shows the pull finished without a
        // result.
        await(() -> refresh.getState() == RefreshState.None);
    }

    /** Water temperatures the cloud refuses are kept on the phone for a later upload. */
    @Test
    public void refusedWaterTemperaturesAreKeptOnThePhone() throws Exception {
        // Every upload of water temperatures on this route now fails with cloud error code 1.
        cloud.on("vc-air-ws-1.0.2/api/air/saveSeylTempRecords", request -> {
            throw new CloudError(1, "Busy");
        });
        // The row stored here before opening is what the upload tries to send. The final count of
        // 1 shows a failed upload leaves it in place.
        RecordQueryUtils.saveRecord(new Table3210TempRecord(null, MAC, "2024-05-06 07:08:09", "35.0"));
        Device3211Activity activity = open();
        Activity3211ViewModel viewModel = new ViewModelProvider(activity).get(Activity3211ViewModel.class);

        // the device's end of its water temperature records
        viewModel.characteristicChange(new String[]{"cc", "01", "ee", "00"});

        // The lambda gives null until the state is SUCCESS or ERROR, so await returns only a final
        // state.
        State state = await(() -> {
            State s = viewModel.getMoveRecordUploadLiveData().getStateLiveData().getValue();
            return s == State.SUCCESS || s == State.ERROR ? s : null;
        });
        assertEquals(State.ERROR, state);
        assertEquals(1, RecordQueryUtils.findTempRecords3210ByMac(MAC).size());
    }
}
