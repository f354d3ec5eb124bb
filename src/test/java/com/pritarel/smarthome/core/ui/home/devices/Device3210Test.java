/*
 * Drives the wp3210 cooler screens under Robolectric against a CloudStandIn that is started before
 * each test and stopped after it. Each test opens Device3210Activity, or its history activity,
 * with the intent the home list builds. It then either feeds frames straight into
 * Activity3210ViewModel or clicks views. It polls with await until the LiveData, the views or a
 * request counter reach the value it checks. Routes changed with cloud.on or the MainLooper
 * helpers act on that test's own cloud instance only.
 */
package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.bean.Device3210HomeBean;
import com.pritarel.smarthome.core.bean.Table3210TempRecord;
import com.pritarel.smarthome.core.commons.utils.RecordQueryUtils;
import com.pritarel.smarthome.core.ui.home.activity.wp3210.Device3210Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp3210.Device3210HistoryActivity;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState.State;
import com.pritarel.smarthome.core.viewmodel.wp3210.Activity3210ViewModel;
import com.pritarel.smarthome.stub.cloud.CloudError;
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

import java.util.concurrent.atomic.AtomicInteger;

/**
 * wp3210 (BLE cooler): opened as the home list opens a device, a realtime frame becomes the home
 * page data: on/off, set temperature, mode, wind and the temperatures in tenths of a degree.
 */
@RunWith(RobolectricTestRunner.class)
public class Device3210Test {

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

    @Test
    public void realtimeFrameGivesTheHomePageData() throws Exception {
        // setup() takes the activity through create, start and resume, so the view model and views
        // exist before the test touches them.
        Device3210Activity activity = Robolectric.buildActivity(Device3210Activity.class,
                DeviceTestSupport.homeListIntent("3210", "AA:BB:CC:32:10:01", "Cooler")).setup().get();
        Activity3210ViewModel viewModel = new ViewModelProvider(activity).get(Activity3210ViewModel.class);

        // Bytes go in as hex strings. The asserts below read "1a" as 26 and the pairs "00 fa" and
        // "01 2c" as 250 and 300 tenths, which are 25.0 and 30.0.
        viewModel.instructDataToRealtimeData(new String[]{"f1", "01", "1a", "02", "03", "01",
                "00", "fa", "00", "64", "01", "2c"});

        // The test does not read the LiveData once: await keeps polling until it holds a bean.
        Device3210HomeBean home = await(() -> viewModel.getHomePageDataLiveData().getValue());
        assertEquals(1, home.getIsDeviceOn());
        assertEquals(26, home.getSetTemp());
        assertEquals(25.0f, home.getAmbientTemp(), 0.001f);
        assertEquals(30.0f, home.getRadiatorTemp(), 0.001f);
    }

    @Test
    @Config(qualifiers = "w480dp-h320dp-land-mdpi")
    public void recordPageOpensOnASmallLandscapeScreen() throws Exception {
        Device3210Activity activity = Robolectric.buildActivity(Device3210Activity.class,
                DeviceTestSupport.homeListIntent("3210", "AA:BB:CC:32:10:01", "Cooler")).setup().get();
        // The click only starts an intent. Idling the main looper runs the click's queued work,
        // and the started intent is then used to build the history activity by hand.
        activity.findViewById(R.id.rl_device_bottom_bar_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Device3210HistoryActivity history = Robolectric.buildActivity(Device3210HistoryActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();

        // the chart is taller than the room for it: it gets a page of its own
        ViewGroup charts = history.findViewById(R.id.ll_device_3210_water_temp_record_info);
        // The test passes as soon as the container holds at least one child view.
        await(() -> charts.getChildCount() > 0);
    }

    /** Water temperatures the cloud refuses are kept on the phone for a later upload. */
    @Test
    public void refusedWaterTemperaturesAreKeptOnThePhone() throws Exception {
        // Every upload of water temperatures on this route now fails with cloud error code 1.
        cloud.on("vc-air-ws-1.0.2/api/air/saveSeylTempRecords", request -> {
            throw new CloudError(1, "Busy");
        });
        // One row is stored on the phone before the page opens, so there is something to upload,
        // and the count of 1 at the end shows it was not removed.
        RecordQueryUtils.saveRecord(new Table3210TempRecord(null, "AA:BB:CC:32:10:01", "2024-05-06 07:08:09", "35.0"));
        Device3210Activity activity = Robolectric.buildActivity(Device3210Activity.class,
                DeviceTestSupport.homeListIntent("3210", "AA:BB:CC:32:10:01", "Cooler")).setup().get();
        Activity3210ViewModel viewModel = new ViewModelProvider(activity).get(Activity3210ViewModel.class);

        // the device's end of its water temperature records
        viewModel.characteristicChange(new String[]{"cc", "01", "ee", "00"});

        // The lambda gives null while the state is neither SUCCESS nor ERROR, so await waits past
        // any pending state and returns the final one.
        State state = await(() -> {
            State s = viewModel.getMoveRecordUploadLiveData().getStateLiveData().getValue();
            return s == State.SUCCESS || s == State.ERROR ? s : null;
        });
        assertEquals(State.ERROR, state);
        assertEquals(1, RecordQueryUtils.findTempRecords3210ByMac("AA:BB:CC:32:10:01").size());
    }

    /** A pull on the work record tab that the cloud answers without a result ends. */
    @Test
    public void aPullAnsweredWithoutAResultEnds() throws Exception {
        // The counter counts querySeylRecords requests, and each one is answered without a result.
        AtomicInteger asked = MainLooper.answerWithoutResult(cloud, "querySeylRecords");
        Device3210HistoryActivity history = Robolectric.buildActivity(Device3210HistoryActivity.class,
                DeviceTestSupport.homeListIntent("3210", "AA:BB:CC:32:10:01", "Cooler")).setup().get();
        ((TabLayout) history.findViewById(R.id.tbl_device_3210_record)).getTabAt(1).select();
        // Selecting the tab makes the first query. Waiting for it means the pull below sends a
        // second request and not the tab's own.
        await(() -> asked.get() == 1);
        SmartRefreshLayout refresh = history.findViewById(R.id.srl_device_3210_work_record);
        MainLooper.pullUntilAsked(refresh, asked);
        // RefreshState.None is the layout's idle state, so reaching it shows the pull finished
        // even though no result came back.
        await(() -> refresh.getState() == RefreshState.None);
    }
}
