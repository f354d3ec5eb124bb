/*
 * Robolectric tests of the wp8136 device and record screens, each run with a fresh CloudStandIn
 * that the app is pointed at. Rows that row() puts into the cloud's move8136 and work8136 tables
 * are expected back in the record screen's induction and work lists. One test makes the induction
 * upload endpoint refuse and feeds the view model the device's end-of-records frame. It then
 * checks the upload state and the phone's store. Two more tests make a list query answer without a
 * result and check that a pull on that tab's refresh layout ends.
 */
package com.pritarel.smarthome.core.ui.home.devices;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.pritarel.smarthome.core.bean.Table8136MoveRecord;
import com.pritarel.smarthome.core.commons.utils.RecordQueryUtils;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ui.home.activity.wp8136.Device8136Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8136.Device8136RecordActivity;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState.State;
import com.pritarel.smarthome.core.viewmodel.wp8136.Activity8136ViewModel;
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
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * wp8136 (BLE induction device): opened as the home list opens a device, its screen comes up and its record
 * button opens the records screen of that device, whose induction and work tabs list the rows the
 * cloud keeps for it; a pull on either tab that the cloud answers without a result ends.
 */
@RunWith(RobolectricTestRunner.class)
public class Device8136Test {

    private static final String MAC = "AA:BB:CC:81:36:01";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        // Started before each test and stopped after it, so rows and routes set by one test never
        // reach another.
        cloud = new CloudStandIn(0).start().pointAppHere();
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void itsRecordButtonOpensTheRecordTabsWithTheKeptRows() throws Exception {
        // Two induction rows with different times, expected as two entries in the induction list.
        row("move8136", "time", "2024-12-05 08:30:00");
        row("move8136", "time", "2024-12-05 09:30:00");
        // One work row, with a duration field added to the returned map.
        row("work8136", "startTime", "2024-12-05 10:00:00").put("duration", "15");
        Device8136Activity activity = Robolectric.buildActivity(Device8136Activity.class,
                DeviceTestSupport.homeListIntent("8136", MAC, "Device 8136")).setup().get();
        // Runs the tasks queued during setup so the screen has settled before the click.
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.rl_device_bottom_bar_record).performClick();
        // Runs the click's queued work; Robolectric records the started intent instead of opening
        // the screen, so the next line reads it back.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Device8136RecordActivity.class.getName(), next.getComponent().getClassName());
        // The record screen is keyed by the btAddress extra, which carries the MAC.
        assertEquals(MAC, next.getStringExtra("btAddress"));

        // Builds the record screen from the recorded intent, standing in for the launch
        // Robolectric skipped.
        Device8136RecordActivity records = Robolectric.buildActivity(Device8136RecordActivity.class, next).setup().get();
        RecyclerView moves = records.findViewById(R.id.rv_8136_induction_record);
        // The induction list is on the first tab, so it fills without any tab being selected.
        DeviceTestSupport.await(() -> moves.getAdapter().getItemCount() == 2);
        ((TabLayout) records.findViewById(R.id.tb_8136_record)).getTabAt(1).select();
        // The work list is polled for because it is looked up only after tab 1 has been selected;
        // await hands back the view once it is found.
        RecyclerView work = DeviceTestSupport.await(() -> records.findViewById(R.id.rv_8136_work_record));
        DeviceTestSupport.await(() -> work.getAdapter().getItemCount() == 1);
    }

    /** Induction records the cloud refuses are kept on the phone for a later upload. */
    @Test
    public void refusedInductionRecordsAreKeptOnThePhone() throws Exception {
        // Every upload of induction records fails with code 1 and the message Busy.
        cloud.on("vc-air-ws-1.0.2/api/air/saveByslMoveRecords", request -> {
            throw new CloudError(1, "Busy");
        });
        // Stored locally before the screen opens, so there is an induction record to upload.
        RecordQueryUtils.saveRecord(new Table8136MoveRecord(null, MAC, "2024-12-05 08:30:00"));
        Device8136Activity activity = Robolectric.buildActivity(Device8136Activity.class,
                DeviceTestSupport.homeListIntent("8136", MAC, "Device 8136")).setup().get();
        // The activity's own view model, so frames fed to it are handled as if the device had sent
        // them.
        Activity8136ViewModel viewModel = new ViewModelProvider(activity).get(Activity8136ViewModel.class);

        // the device's end of its induction records
        viewModel.characteristicChange(new String[]{"cc", "01", "ee", "00"});

        // Returns null until the upload state is SUCCESS or ERROR, so await keeps polling through
        // any state in between and hands back the final one.
        State state = DeviceTestSupport.await(() -> {
            State s = viewModel.getMoveRecordUploadLiveData().getStateLiveData().getValue();
            return s == State.SUCCESS || s == State.ERROR ? s : null;
        });
        // ERROR, because the endpoint refused the upload.
        assertEquals(State.ERROR, state);
        // The refused record is still in the phone's store.
        assertEquals(1, RecordQueryUtils.findMoveRecords8136ByMac(MAC).size());
    }

    @Test
    public void aPullAnsweredWithoutAResultEnds() throws Exception {
        // asked counts the work-list queries, which the cloud answers without a result.
        AtomicInteger asked = MainLooper.answerWithoutResult(cloud, "queryByslRecords");
        // Opened with only btAddress, the one extra the device screen's record button passes.
        Device8136RecordActivity records = Robolectric.buildActivity(Device8136RecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Device8136RecordActivity.class)
                        .putExtra("btAddress", MAC)).setup().get();
        ((TabLayout) records.findViewById(R.id.tb_8136_record)).getTabAt(1).select();
        // The first query comes when the work tab is selected.
        DeviceTestSupport.await(() -> asked.get() == 1);

        SmartRefreshLayout refresh = records.findViewById(R.id.srl_8136_work_record);
        // A pull on the work tab's layout, with asked used to see it reach the cloud.
        MainLooper.pullUntilAsked(refresh, asked);
        // The pull has ended once the layout is back to None.
        DeviceTestSupport.await(() -> refresh.getState() == RefreshState.None);
    }

    @Test
    public void anInductionPullAnsweredWithoutAResultEnds() throws Exception {
        // The induction list's query, in place of the work list's.
        AtomicInteger asked = MainLooper.answerWithoutResult(cloud, "queryByslMoveList");
        Device8136RecordActivity records = Robolectric.buildActivity(Device8136RecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Device8136RecordActivity.class)
                        .putExtra("btAddress", MAC)).setup().get();
        // No tab is selected: the induction tab shows first, so opening the screen makes the first
        // query.
        DeviceTestSupport.await(() -> asked.get() == 1);

        // The induction tab has its own refresh layout, separate from the work tab's.
        SmartRefreshLayout refresh = records.findViewById(R.id.srl_8136_induction_record);
        MainLooper.pullUntilAsked(refresh, asked);
        DeviceTestSupport.await(() -> refresh.getState() == RefreshState.None);
    }

    /**
     * Builds a cloud row with the device MAC and a time under the given key, because move rows use
     * time and work rows use startTime.
     */
    private Map<String, Object> row(String table, String key, String time) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("mac", MAC);
        row.put(key, time);
        // Each row gets its own key from nextId, so two rows in the same table never overwrite
        // each other.
        cloud.store().table(table).put(cloud.store().nextId("r"), row);
        // Returned so a caller can add fields to it.
        return row;
    }
}
