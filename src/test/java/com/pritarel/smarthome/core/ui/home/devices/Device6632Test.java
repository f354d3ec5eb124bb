package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Table6632AlarmDoseRecord;
import com.pritarel.smarthome.core.commons.utils.AppSettingsUtils;
import com.pritarel.smarthome.core.commons.utils.RecordQueryUtils;
import com.pritarel.smarthome.core.greenDao.Table6632AlarmDoseRecordDao;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp6632.Device6632Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp6632.Device6632RecordActivity;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState.State;
import com.pritarel.smarthome.core.viewmodel.wp6632.Activity6632ViewModel;
import com.pritarel.smarthome.stub.ble.BleDeviceStandIn;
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
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * wp6632 (BLE radiation dose meter, service ae30): opened as the home list opens a device, it
 * connects to the BLE stand-in, shows the doses of the device's realtime frame, sends an alarm
 * switch turned on on the alarm page of its settings tab with the other settings the device
 * reported, and its record button opens the records screen of that device, whose alarm tabs list
 * the instantaneous and the total dose alarms the cloud keeps for it.
 */
@RunWith(RobolectricTestRunner.class)
public class Device6632Test {

    private CloudStandIn cloud;
    private BleDeviceStandIn device;
    private Device6632Activity activity;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppSettingsUtils.getPermissions());
        device = new BleDeviceStandIn("WP6632_AABBCC663201", "AA:BB:CC:66:32:01", BleDeviceStandIn.Layout.AE30);
        activity = Robolectric.buildActivity(Device6632Activity.class,
                DeviceTestSupport.homeListIntent("6632", device.address(), device.name())).setup().get();
        await(() -> device.acceptConnections() > 0 ? Boolean.TRUE : null);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void connectsShowsTheDosesAndSendsTheAlarmSwitch() throws Exception {
        // after connecting, the app reads the settings (0xbf 00) and polls the realtime data (0xab)
        await(() -> device.written().contains("ab") ? Boolean.TRUE : null);
        // 3.00 uSv/h, cps 12, cpm 720, average 2.00, peak 5.00, cps/cpm max 20/1200, total 10.00 uSv,
        // counted on 2024-05-06 for 3725 s
        device.notifyApp("ab012c000c02d000c801f4001404b0000003e8180506" + "00000e8d");
        TextView date = activity.findViewById(R.id.tv_6632_realtime_date);
        await(() -> "2024-05-06".contentEquals(date.getText()) ? Boolean.TRUE : null);
        assertEquals("01:02:05", text(R.id.tv_6632_realtime_data_time));
        assertEquals("2.00μSv/h", text(R.id.tv_6632_realtime_data_average));
        assertEquals("5.00μSv/h", text(R.id.tv_6632_realtime_data_peak));
        assertEquals("10.00μSv", text(R.id.tv_6632_realtime_data_total));

        // settings: alarms at 2.50 uSv/h and 5.00 mSv, unit 0, language 1, realtime alarm off, total alarm on
        device.notifyApp("bf000000fa000001f400010001");
        Activity6632ViewModel viewModel = new ViewModelProvider(activity).get(Activity6632ViewModel.class);
        await(() -> viewModel.getSettingPageDataLiveData().getValue());
        // the realtime alarm switched on on the alarm page of the settings tab
        click(R.id.rl_device_bottom_bar_setting);
        click(R.id.ll_settings_alarm);
        click(R.id.sb_settings_alarm_cur_switch);
        await(() -> device.written().contains("a4000000fa000001f400010101") ? Boolean.TRUE : null);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void itsRecordButtonOpensTheRecordsWithTheKeptAlarms() throws Exception {
        alarm("0", "2024-12-05 08:00:00");
        alarm("0", "2024-12-05 09:00:00");
        alarm("1", "2024-12-05 10:00:00");
        activity.findViewById(R.id.rl_device_bottom_bar_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Device6632RecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(device.address(), next.getStringExtra("btAddress"));

        Device6632RecordActivity records = Robolectric.buildActivity(Device6632RecordActivity.class, next).setup().get();
        TabLayout tabs = records.findViewById(R.id.tbl_device_6632_record);
        tabs.getTabAt(1).select();
        RecyclerView instantaneous = await(() ->
                records.findViewById(R.id.rv_device_6632_instantaneous_dose_alarm_record_info));
        await(() -> instantaneous.getAdapter().getItemCount() == 2 ? Boolean.TRUE : null);
        tabs.getTabAt(2).select();
        RecyclerView total = await(() -> records.findViewById(R.id.rv_device_6632_total_dose_alarm));
        await(() -> total.getAdapter().getItemCount() == 1 ? Boolean.TRUE : null);
    }

    /** An alarm the cloud refuses is kept on the phone for a later upload. */
    @Test
    public void aRefusedAlarmIsKeptOnThePhone() throws Exception {
        cloud.on("vc-air-ws-1.0.2/api/air/saveLlseDoseAlarmRecords", request -> {
            throw new CloudError(1, "Busy");
        });
        Activity6632ViewModel viewModel = new ViewModelProvider(activity).get(Activity6632ViewModel.class);
        await(() -> device.written().contains("ab") ? Boolean.TRUE : null);
        // an instantaneous dose alarm of 5.00 uSv/h at 2024-05-06 07:08:09
        device.notifyApp("de180506070809" + "01f4");

        State state = await(() -> {
            State s = viewModel.getAlarmDoseRecordUploadLiveData().getStateLiveData().getValue();
            return s == State.SUCCESS || s == State.ERROR ? s : null;
        });
        assertEquals(State.ERROR, state);
        assertEquals(1, RecordQueryUtils.queryByConditions(Table6632AlarmDoseRecord.class,
                Table6632AlarmDoseRecordDao.Properties.Mac.eq(device.address())).size());
    }

    /** Clicks a view after the click throttle of the previous one has passed. */
    private void click(int id) throws InterruptedException {
        Thread.sleep(350);
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** An alarm of the device as the app uploads it: type 0 instantaneous, 1 total. */
    private void alarm(String type, String time) {
        Map<String, Object> alarm = new LinkedHashMap<>();
        alarm.put("mac", device.address());
        alarm.put("type", type);
        alarm.put("value", "1.5");
        alarm.put("time", time);
        cloud.store().table("doseAlarm6632").put(time, alarm);
    }

    @Test
    public void anInstantaneousAlarmPullAnsweredWithoutAResultEnds() throws Exception {
        SmartRefreshLayout refresh = pullAnsweredWithoutAResult(1, R.id.srl_device_6632_instantaneous_dose_alarm_record);
        await(() -> refresh.getState() == RefreshState.None);
    }

    @Test
    public void aTotalAlarmPullAnsweredWithoutAResultEnds() throws Exception {
        SmartRefreshLayout refresh = pullAnsweredWithoutAResult(2, R.id.srl_device_6632_total_dose_alarm_record);
        await(() -> refresh.getState() == RefreshState.None);
    }

    /** Opens the alarm tab, then pulls it once the tab's first query has been answered with no result. */
    private SmartRefreshLayout pullAnsweredWithoutAResult(int tab, int id) throws InterruptedException {
        AtomicInteger asked = MainLooper.answerWithoutResult(cloud, "queryLlseDoseAlarmRecords");
        Device6632RecordActivity records = Robolectric.buildActivity(Device6632RecordActivity.class,
                DeviceTestSupport.homeListIntent("6632", device.address(), device.name())).setup().get();
        ((TabLayout) records.findViewById(R.id.tbl_device_6632_record)).getTabAt(tab).select();
        await(() -> asked.get() == 1);
        SmartRefreshLayout refresh = records.findViewById(id);
        MainLooper.pullUntilAsked(refresh, asked);
        return refresh;
    }
}
