/*
 * Drives the wp3211w water heater pages, device type "3212", under Robolectric against a
 * CloudStandIn. Before each test, setUp registers the device and stores its state row, which the
 * home page loads when it opens. Tests click home, bottom bar and history views, then poll with
 * await until the view model, a view or a cloud table shows the expected result. Settings that the
 * page sends are checked in the cloud's deviceSettings table under the key "d-3212". Temperatures
 * come from the tempRecords3211w table, and work records come from workRecords3210.
 */
package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device3211HomeDataBean;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp3211w.Device3211WActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp3211w.Device3211WHistoryActivity;
import com.pritarel.smarthome.core.view.LineChartView;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.viewmodel.wp3211w.Activity3211WViewModel;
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

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * wp3211w (Wi-Fi water heater, type 3212): opened as the home list opens a device, the page
 * shows what the cloud holds for it, the light button switches its lamp on through the cloud, and
 * the work records tab of its history lists the work the device reported.
 */
@RunWith(RobolectricTestRunner.class)
public class Device3211wTest {

    /**
     * The same MAC is used for the registration, the stored state, every record and the opening
     * intent.
     */
    private static final String MAC = "AA:BB:CC:32:12:01";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        // The device must be registered with type 3212 before any page opens, because the pages
        // load its data from the cloud.
        DeviceTestSupport.addDevice(cloud, "3212", MAC, "Heater");
        // The state the home page reads: the device is on, the lamp is off, the set temperature is
        // 26 and the water is at 24.5.
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("equipmentState", 0);
        state.put("isOpen", 1);
        state.put("lampIsOpen", 0);
        state.put("setTemp", 26);
        state.put("wTemp", 24.5);
        cloud.store().table("state3211w").put(MAC, state);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void lightButtonSwitchesTheLampOn() throws Exception {
        Device3211WActivity activity = Robolectric.buildActivity(Device3211WActivity.class,
                DeviceTestSupport.homeListIntent("3212", MAC, "Heater")).setup().get();
        Activity3211WViewModel viewModel = new ViewModelProvider(activity).get(Activity3211WViewModel.class);
        // await returns once the page has loaded the stored state into the bean. The set
        // temperature of 26 comes from setUp.
        Device3211HomeDataBean home = await(() -> viewModel.getHomePageDataLiveData().getValue());
        assertEquals(26f, home.getSetTemp(), 0.001f);
        View light = activity.findViewById(R.id.iv_3211_home_light);
        // lampIsOpen is 0 in the stored state, so the light view starts unselected.
        assertEquals(false, light.isSelected());

        Thread.sleep(350);
        light.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The click must both select the view and save lampIsOpen as 1 in the cloud settings row.
        await(light::isSelected);
        assertEquals(1, cloud.store().table("deviceSettings").get("d-3212").get("lampIsOpen"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void historyListsTheReportedWork() throws Exception {
        // There is one work record of 30 minutes for this MAC, so the list is expected to show
        // exactly one item.
        Map<String, Object> work = new LinkedHashMap<>();
        work.put("mac", MAC);
        work.put("startTime", "2024-12-05 08:00:00");
        work.put("stopTime", "2024-12-05 08:30:00");
        work.put("duration", 30);
        cloud.store().table("workRecords3210").put("r1", work);
        Device3211WActivity activity = Robolectric.buildActivity(Device3211WActivity.class,
                DeviceTestSupport.homeListIntent("3212", MAC, "Heater")).setup().get();

        Thread.sleep(350);
        activity.findViewById(R.id.rl_device_bottom_bar_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        Device3211WHistoryActivity history = Robolectric.buildActivity(Device3211WHistoryActivity.class, next).setup().get();
        ((TabLayout) history.findViewById(R.id.tbl_device_3211_record)).getTabAt(1).select();
        // The list is polled until it can be found after the tab switch.
        RecyclerView list = await(() -> history.findViewById(R.id.rv_device_3210_work_record_info));
        await(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aSingleWaterTemperatureOfTodayIsCharted() throws Exception {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("mac", MAC);
        record.put("dataType", 2);
        record.put("value", 35.5);
        record.put("time", DateUtils.formatNow("yyyy-MM-dd") + " 08:00:00");
        // This row goes into the wp3211w temperature table, not the tempRecords3210 table the
        // wp3211 tests use.
        cloud.store().table("tempRecords3211w").put("r1", record);

        Device3211WActivity activity = Robolectric.buildActivity(Device3211WActivity.class,
                DeviceTestSupport.homeListIntent("3212", MAC, "Heater")).setup().get();

        // No refresh event is posted here, so the chart is expected to fill while the page opens.
        LineChartView chart = activity.findViewById(R.id.lcv_3911_realtime);
        await(() -> chart.getData().size() == 1 && chart.getData().get(0) == 35.5f);
    }

    @Test
    @Config(qualifiers = "w480dp-h320dp-land-mdpi")
    public void recordPageOpensOnASmallLandscapeScreen() throws Exception {
        Device3211WActivity activity = Robolectric.buildActivity(Device3211WActivity.class,
                DeviceTestSupport.homeListIntent("3212", MAC, "Heater")).setup().get();
        Thread.sleep(350);
        activity.findViewById(R.id.rl_device_bottom_bar_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Device3211WHistoryActivity history = Robolectric.buildActivity(Device3211WHistoryActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();

        // the chart is taller than the room for it: it gets a page of its own
        ViewGroup charts = history.findViewById(R.id.ll_device_3211_water_temp_record_info);
        // The test passes as soon as the container holds at least one child view.
        await(() -> charts.getChildCount() > 0);
    }

    /** A version without "_" counts as version 0: the settings show without the unit card. */
    @Test
    public void settingsOfAVersionWithoutAnUnderscoreHideTheTemperatureUnit() throws Exception {
        // isOpen 1 should turn the pump appointment switch on. The version "V2" has no underscore.
        Map<String, Object> settings = new LinkedHashMap<>();
        settings.put("isOpen", 1);
        settings.put("version", "V2");
        cloud.store().table("deviceSettings").put("d-3212", settings);
        Device3211WActivity activity = Robolectric.buildActivity(Device3211WActivity.class,
                DeviceTestSupport.homeListIntent("3212", MAC, "Heater")).setup().get();
        activity.findViewById(R.id.rl_device_bottom_bar_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The switch is polled until it exists, and then until it is checked. That proves the
        // settings were loaded before the unit card's visibility is read.
        SwitchButton timing = await(() -> activity.findViewById(R.id.swb_3211_set_pump_appoint));
        await(timing::isChecked);
        assertEquals(View.GONE, activity.findViewById(R.id.cv_3211_settings_device_temp).getVisibility());
    }

    /** A wind change within two seconds of a temperature change leaves the temperature to be sent. */
    @Test
    public void aWindChangeRightAfterATemperatureChangeStillSendsTheTemperature() throws Exception {
        Device3211WActivity activity = Robolectric.buildActivity(Device3211WActivity.class,
                DeviceTestSupport.homeListIntent("3212", MAC, "Heater")).setup().get();
        Activity3211WViewModel viewModel = new ViewModelProvider(activity).get(Activity3211WViewModel.class);
        await(() -> viewModel.getHomePageDataLiveData().getValue());

        Thread.sleep(350);
        // The top button raises the set temperature from the stored 26 to 27. The right button
        // then changes the wind.
        activity.findViewById(R.id.iv_3211_bt_top).performClick();
        Thread.sleep(350);
        activity.findViewById(R.id.iv_3211_bt_right).performClick();

        // The table is read live inside the lambda, so rows written after this line are still
        // seen.
        Map<String, Map<String, Object>> settings = cloud.store().table("deviceSettings");
        // The set temperature must be saved as the double 27. An Integer 27 would not equal
        // Double.valueOf(27).
        await(() -> settings.containsKey("d-3212") && Double.valueOf(27).equals(settings.get("d-3212").get("setTemp")));
    }

    /** A pull on the work record tab that the cloud answers without a result ends. */
    @Test
    public void aPullAnsweredWithoutAResultEnds() throws Exception {
        // The counter counts querySeylRecords requests, and each one is answered without a result.
        AtomicInteger asked = MainLooper.answerWithoutResult(cloud, "querySeylRecords");
        Device3211WHistoryActivity history = Robolectric.buildActivity(Device3211WHistoryActivity.class,
                DeviceTestSupport.homeListIntent("3212", MAC, "Heater")).setup().get();
        ((TabLayout) history.findViewById(R.id.tbl_device_3211_record)).getTabAt(1).select();
        // Selecting the tab makes the first query. Waiting for it means the pull below sends a
        // second request.
        await(() -> asked.get() == 1);
        SmartRefreshLayout refresh = history.findViewById(R.id.srl_device_3210_work_record);
        MainLooper.pullUntilAsked(refresh, asked);
        // RefreshState.None is the idle state, so reaching it shows the pull finished without a
        // result.
        await(() -> refresh.getState() == RefreshState.None);
    }
}
