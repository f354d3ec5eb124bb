package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.MainLooper;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.utils.AppSettingsUtils;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.RecordQueryUtils;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp1103.Device1103Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp1103.Device1103RecordActivity;
import com.pritarel.smarthome.core.ui.home.fragment.wp1103.Device1103CountRecordFragment;
import com.pritarel.smarthome.core.view.LineChartView;
import com.pritarel.smarthome.core.view.TouchHighProgress;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState.State;
import com.pritarel.smarthome.core.viewmodel.wp1103.Activity1103ViewModel;
import com.pritarel.smarthome.stub.ble.BleDeviceStandIn;
import com.pritarel.smarthome.stub.cloud.CloudError;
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

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * wp1103 (hit counter, BLE on service ae30): opened as the home list opens a device, it connects
 * to the BLE stand-in, shows the hit count of the device's realtime frame, sends the work mode the
 * user picks, and its record button opens the records screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Device1103Test {

    private static final String NAME = "WP1103_AABBCC110301";

    private CloudStandIn cloud;
    private BleDeviceStandIn device;
    private Device1103Activity activity;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        // The permissions are granted before the activity below is built, so the screen finds them
        // already granted when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppSettingsUtils.getPermissions());
        device = new BleDeviceStandIn(NAME, "AA:BB:CC:11:03:01", BleDeviceStandIn.Layout.AE30);
        // setup() takes the activity through create, start and resume; homeListIntent fails the
        // test at once if Constant knows no screen for "1103".
        activity = Robolectric.buildActivity(Device1103Activity.class,
                DeviceTestSupport.homeListIntent("1103", device.address(), NAME)).setup().get();
        // await only returns a non-null value, so a test yields Boolean.TRUE once its condition
        // holds and null to keep the looper running.
        await(() -> device.acceptConnections() > 0 ? Boolean.TRUE : null);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void connectsShowsTheHitCountAndSendsTheWorkMode() throws Exception {
        // after connecting, the app asks for the realtime data (0xab)
        await(() -> device.written().contains("ab") ? Boolean.TRUE : null);
        // 42 hits, working since 2024-05-06 07:08:09
        device.notifyApp("ab0000002a180506070809");
        // The progress of this bar is the hit count the screen took from the realtime frame sent
        // above.
        TouchHighProgress hits = activity.findViewById(R.id.thp_1103_realtime);
        await(() -> hits.getProgress() == 42 ? Boolean.TRUE : null);

        // The test passes once "cb01" appears among the hex the app has written to the device
        // after this click.
        activity.findViewById(R.id.iv_acc_counts_1103_realtime).performClick();
        await(() -> device.written().contains("cb01") ? Boolean.TRUE : null);
    }

    @Test
    public void recordButtonOpensTheRecords() {
        TextView title = activity.findViewById(R.id.tv_title_1103_realtime);
        assertEquals(NAME, title.getText().toString());

        // idle runs the work the click posted; without it the started intent may not have been
        // recorded yet when it is read.
        activity.findViewById(R.id.rl_device_bottom_bar_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Device1103RecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(device.address(), next.getStringExtra("btAddress"));
    }

    @Test
    public void countRecordsOfAnEarlierMonthAreCharted() throws Exception {
        // Setting day 1 and then going back one month gives the month before the current one, e.g.
        // a current month 07 gives month "...-06".
        Calendar earlier = Calendar.getInstance();
        earlier.set(Calendar.DAY_OF_MONTH, 1);
        earlier.add(Calendar.MONTH, -1);
        String month = DateUtils.formatDate(earlier.getTime(), "yyyy-MM");
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("mac", device.address());
        // Day 15 of that month with 7 hits, so the chart's point for that day should read 7.
        record.put("startTime", month + "-15 08:00:00");
        record.put("number", 7);
        cloud.store().table("records1103").put("r1", record);
        Intent intent = new Intent(activity, Device1103RecordActivity.class).putExtra("btAddress", device.address());
        Device1103RecordActivity records = Robolectric.buildActivity(Device1103RecordActivity.class, intent).setup().get();
        // The loop keeps the last count-record fragment it finds; count stays null if the records
        // screen has none.
        Device1103CountRecordFragment count = null;
        for (Fragment fragment : records.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof Device1103CountRecordFragment) {
                count = (Device1103CountRecordFragment) fragment;
            }
        }

        // what the month picker does with the month picked
        count.queryCurveRecord(device.address(), month);

        // the 15th of that month: its hits
        LineChartView chart = records.findViewById(R.id.lcv_curve_1103_count_record);
        // Index 14 is the 15th point when the points start at day 1; checking size > 14 first
        // keeps get(14) from throwing while the data is still short.
        await(() -> chart.getData().size() > 14 && chart.getData().get(14) == 7f);
    }

    /** A history the cloud refuses is kept on the phone for a later upload. */
    @Test
    public void aRefusedHistoryIsKeptOnThePhone() throws Exception {
        // Every call to the save endpoint throws a CloudError, so the history upload can only
        // fail.
        cloud.on("vc-air-ws-1.0.2/api/air/saveYylsRecords", request -> {
            throw new CloudError(1, "Busy");
        });
        // For the same activity and class, ViewModelProvider hands back the view model already
        // held for that owner, so this is the one the screen updates if it got it this way.
        Activity1103ViewModel viewModel = new ViewModelProvider(activity).get(Activity1103ViewModel.class);
        // The history frames are sent only after the realtime request, so they arrive on a
        // connection the app is already using.
        await(() -> device.written().contains("ab") ? Boolean.TRUE : null);
        // 2024-05-06 07:08:09 to 07:18:09 with 42 hits, then the end of the history
        device.notifyApp("cc0000180506070809180506071209" + "0000002a");
        device.notifyApp("cc00eeee");

        // Waits until the upload status settles on SUCCESS or ERROR; ERROR is then expected, with
        // exactly one record for this address kept in the phone's store.
        State state = await(() -> {
            State s = viewModel.getUploadHistoryStatusLiveData().getStateLiveData().getValue();
            return s == State.SUCCESS || s == State.ERROR ? s : null;
        });
        assertEquals(State.ERROR, state);
        assertEquals(1, RecordQueryUtils.findRecords1103ByMac(device.address()).size());
    }

    @Test
    public void aDailyHitGoalTooLongForANumberIsNotSent() throws Exception {
        // A daily goal of 30 for this device, stored under its address, which the settings page
        // should show before the edit.
        Map<String, Object> target = new LinkedHashMap<>();
        target.put("number", 30);
        cloud.store().table("deviceSettings").put(device.address(), target);
        Thread.sleep(350);
        activity.findViewById(R.id.rl_device_bottom_bar_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView goal = activity.findViewById(R.id.tv_daily_hit_goal);
        await(() -> "30".contentEquals(goal.getText()));
        // The shown text is kept so the end of the test can check the goal did not change.
        String shown = goal.getText().toString();
        activity.findViewById(R.id.rl_daily_hit_goal_1103_settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = MainLooper.latestDialog();
        ((EditText) dialog.findViewById(R.id.et_dialog_input_input)).setText("99999999999");

        // "99999999999" has 11 digits and is larger than Integer.MAX_VALUE (2147483647), so it
        // cannot be read as an int; the goal must stay as it was.
        dialog.findViewById(R.id.tv_dialog_input_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(shown, goal.getText().toString());
        assertFalse(cloud.calls().toString().contains("updateYylsTarget"));
    }

    /** A pull on the touch record tab that the cloud answers without a result ends. */
    @Test
    public void aPullAnsweredWithoutAResultEnds() throws Exception {
        // The counter rises with each queryYylsRecords request, each one answered without a
        // result.
        AtomicInteger asked = MainLooper.answerWithoutResult(cloud, "queryYylsRecords");
        Intent intent = new Intent(activity, Device1103RecordActivity.class).putExtra("btAddress", device.address());
        Device1103RecordActivity records = Robolectric.buildActivity(Device1103RecordActivity.class, intent).setup().get();
        ((TabLayout) records.findViewById(R.id.tb_1103_record)).getTabAt(1).select();
        // The first request comes from selecting the touch record tab.
        await(() -> asked.get() == 1);
        SmartRefreshLayout refresh = records.findViewById(R.id.srl_device_1103_record);
        // The pull is repeated until the counter shows a request made by the pull itself.
        MainLooper.pullUntilAsked(refresh, asked);
        // The layout returns to RefreshState.None only once the refresh has been ended.
        await(() -> refresh.getState() == RefreshState.None);
    }
}
