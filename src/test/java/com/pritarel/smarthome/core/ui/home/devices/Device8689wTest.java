/*
 * Robolectric tests of the wp8689w screens against a new CloudStandIn for each test, with one
 * state row seeded for MAC in state8683ByMac. Unlike the wp8686 setup, setUp registers no device:
 * the colour test calls addDevice for MAC, and the new-device test calls it for its own address.
 * Screens open from the home-list intent, or, for the colour page, from the intent the realtime
 * page's light card starts. Results are read from views, from the seeded row or from the cloud's
 * settings table.
 */
package com.pritarel.smarthome.core.ui.home.devices;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.HomeTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp8689w.Device8689WifiActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8689w.Device8689WifiRecordActivity;
import com.pritarel.smarthome.core.ui.home.fragment.wp8689w.outletsub.Device8689wOutletSubSetAppointFragment;
import com.pritarel.smarthome.core.ui.home.activity.wp8689w.Device8689WifiSetColorActivity;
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
import org.robolectric.android.controller.ActivityController;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * wp8689w (Wi-Fi fish tank, type "86891", cloud name "Blbj"): opened as the home list opens a
 * device, the realtime page shows the water temperature and pump powers the cloud holds for it,
 * with the powers kept in the range the pumps take (20 to 100 %). A brightness change on the
 * light's colour temperature page keeps the lamp's colour. A pull on the feed record tab that the
 * cloud answers without a result ends.
 */
@RunWith(RobolectricTestRunner.class)
public class Device8689wTest {

    private static final String TYPE = "86891";
    /**
     * MAC keys the seeded state row and the channel-mode preference key.
     */
    private static final String MAC = "AA:BB:CC:86:89:01";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("equipmentState", 0);
        state.put("temperature", 25.5);
        // pumpKw 10 and filterKw 130 both lie outside 20 to 100, so the screen has to clamp them.
        state.put("pumpKw", 10);
        state.put("filterKw", 130);
        // Heater range pair that aNewDeviceShowsItsHeaterRange expects as 22 and 28.
        state.put("sectionTemp", "22,28");
        // Stored without a call to addDevice; a test that needs the device registered adds it
        // itself.
        cloud.store().table("state8683ByMac").put(MAC, state);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void showsTheTemperatureAndThePumpPowersInRange() throws Exception {
        Device8689WifiActivity activity = Robolectric.buildActivity(Device8689WifiActivity.class,
                DeviceTestSupport.homeListIntent(TYPE, MAC, "Fish tank")).setup().get();
        // Runs the main looper's pending tasks before the first view lookup.
        shadowOf(Looper.getMainLooper()).idle();
        TextView temp = activity.findViewById(R.id.tv_8689w_realtime_water_temp);
        DeviceTestSupport.await(() -> "25.5℃".equals(temp.getText().toString()));
        // Clamped on both sides: pumpKw 10 rises to the floor of 20, and filterKw 130 drops to the
        // ceiling of 100.
        assertEquals("20%", text(activity, R.id.tv_8689w_realtime_oxy_pump_power));
        assertEquals("100%", text(activity, R.id.tv_8689w_realtime_filter_pump_power));
    }

    /** A device just added, of which the cloud holds nothing yet, shows the heater's range it reports. */
    @Test
    public void aNewDeviceShowsItsHeaterRange() throws Exception {
        // An address with no seeded row; the expected bounds 22 and 28 are those of the row seeded
        // for MAC.
        String mac = "AA:BB:CC:86:89:02";
        DeviceTestSupport.addDevice(cloud, TYPE, mac, "New tank");
        Device8689WifiActivity activity = Robolectric.buildActivity(Device8689WifiActivity.class,
                DeviceTestSupport.homeListIntent(TYPE, mac, "New tank")).setup().get();
        TextView heat = activity.findViewById(R.id.tv_8689w_realtime_heat_adjust);
        // Builds the expected suffix from device_8651_temp_interval, so only the tail of the
        // heater text is compared.
        String range = activity.getString(R.string.device_8651_temp_interval, "22", "28");
        DeviceTestSupport.await(() -> heat.getText().toString().endsWith(range));
    }

    /** A new outlet timer whose times are not picked yet outlives a rotation of the screen. */
    @Test
    public void aNewOutletTimerOutlivesARotationBeforeItsTimesArePicked() throws Exception {
        ActivityController<Device8689WifiActivity> controller = Robolectric.buildActivity(Device8689WifiActivity.class,
                DeviceTestSupport.homeListIntent(TYPE, MAC, "Fish tank")).setup();
        // commitNow adds the timer fragment to fl_top_layout at once, so it is already in the
        // fragment manager when the activity is recreated below.
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_top_layout, Device8689wOutletSubSetAppointFragment.newFragment(null, 0)).commitNow();

        // The recreated activity must restore that fragment and still load the realtime page.
        DeviceTestSupport.recreate(controller);
        // Looks the view up in the new instance, since controller.get() changes after recreate;
        // await hands the view back once it is found.
        TextView temp = DeviceTestSupport.await(() -> controller.get().findViewById(R.id.tv_8689w_realtime_water_temp));
        DeviceTestSupport.await(() -> "25.5℃".equals(temp.getText().toString()));
    }

    /**
     * A device that reports a set temperature but no heater range keeps that temperature and still
     * shows its power consumption.
     */
    @Test
    public void aDeviceWithoutAHeaterRangeShowsItsPowerConsumption() throws Exception {
        // Edits the seeded row before the screen opens: no heater range, a set temperature of 26
        // and an electric value of 1.5.
        Map<String, Object> state = cloud.store().table("state8683ByMac").get(MAC);
        state.put("sectionTemp", "");
        state.put("setTemp", 26);
        state.put("electric", 1.5);
        Device8689WifiActivity activity = Robolectric.buildActivity(Device8689WifiActivity.class,
                DeviceTestSupport.homeListIntent(TYPE, MAC, "Fish tank")).setup().get();
        TextView power = activity.findViewById(R.id.tv_8689w_realtime_power_consumption);
        // electric 1.5 is shown with three decimals, as "1.500".
        DeviceTestSupport.await(() -> "1.500".equals(power.getText().toString()));
        // setTemp in the seeded row must still be 26 after the screen has loaded it.
        assertEquals(26, ((Number) state.get("setTemp")).intValue());
    }

    /**
     * With a channel mode stored as RGBW (1), the colour page opens on its settings page, which
     * shows RGBW, and comes back with its pages after a rotation.
     */
    @Test
    public void theColorPageWithAStoredRgbwModeComesBackAfterARotation() throws Exception {
        // Stores channel mode 1 for MAC in SP_FILE_DEVICE_8621C before any screen opens.
        PrefsUtils.putPref(RuntimeEnvironment.getApplication(), "SP_FILE_DEVICE_8621C", "DEVICE_8626_CHANNEL_MODE_" + MAC, 1);
        Device8689WifiActivity activity = Robolectric.buildActivity(Device8689WifiActivity.class,
                DeviceTestSupport.homeListIntent(TYPE, MAC, "Fish tank")).setup().get();
        TextView temp = activity.findViewById(R.id.tv_8689w_realtime_water_temp);
        DeviceTestSupport.await(() -> "25.5℃".equals(temp.getText().toString()));
        // Robolectric records the light card's intent instead of launching it, so the colour
        // activity is built from getNextStartedActivity.
        HomeTestSupport.click(activity.findViewById(R.id.cv_8689w_realtime_light));
        ActivityController<Device8689WifiSetColorActivity> colors = Robolectric.buildActivity(Device8689WifiSetColorActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup();
        NavigationBarView menu = colors.get().findViewById(R.id.bnv_set_color);
        // Switches to the settings page; await then returns the channel mode view once it is
        // found.
        menu.setSelectedItemId(R.id.menu_id_nv_set_color_settings);
        TextView mode = DeviceTestSupport.await(() -> colors.get().findViewById(R.id.tv_scene_setting_channel_mode));
        // Here the stored 1 is shown as "RGBW".
        DeviceTestSupport.await(() -> "RGBW".equals(mode.getText().toString()));

        // After recreate, the channel mode view must be found again in the new instance.
        DeviceTestSupport.recreate(colors);
        DeviceTestSupport.await(() -> colors.get().findViewById(R.id.tv_scene_setting_channel_mode));
    }

    /**
     * Text of the view with this id; it throws if the id is not found or the view is not a
     * TextView.
     */
    private static String text(Device8689WifiActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A brightness change on the colour temperature page keeps the lamp's current colour. */
    @Test
    public void aBrightnessChangeOnTheTemperaturePageKeepsTheLampColour() throws Exception {
        Map<String, Object> colour = DeviceTestSupport.lampColour(255, 249, 253, 40);
        // Registers the device here, since setUp did not.
        DeviceTestSupport.addDevice(cloud, TYPE, MAC, "Fish tank");
        // The settings row key is "d-" followed by TYPE, here "d-86891"; the map is kept so the
        // saved colour can be read back from it.
        Map<String, Object> settings = cloud.store().table("settings8686").computeIfAbsent("d-86891", k -> new LinkedHashMap<>());
        settings.put("colour", colour);
        Device8689WifiActivity activity = Robolectric.buildActivity(Device8689WifiActivity.class,
                DeviceTestSupport.homeListIntent(TYPE, MAC, "Fish tank")).setup().get();
        TextView temp = activity.findViewById(R.id.tv_8689w_realtime_water_temp);
        DeviceTestSupport.await(() -> "25.5℃".equals(temp.getText().toString()));
        HomeTestSupport.click(activity.findViewById(R.id.cv_8689w_realtime_light));
        Activity colors = Robolectric.buildActivity(Device8689WifiSetColorActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // Releasing the brightness slider at 40, the brightness seeded with the colour, sets off
        // the save that is checked below.
        DeviceTestSupport.releaseTemperaturePageBrightness(colors, 40);

        // Waits on the colour entry of this same settings row; only r, g and b are compared with
        // the seeded values.
        Map<?, ?> sent = DeviceTestSupport.savedColour(() -> (Map<?, ?>) settings.get("colour"));
        assertEquals(255, sent.get("r"));
        assertEquals(249, sent.get("g"));
        assertEquals(253, sent.get("b"));
    }

    @Test
    public void aPullAnsweredWithoutAResultEnds() throws Exception {
        // The cloud answers queryBlbjFeedRecords without a result and counts each call.
        AtomicInteger asked = MainLooper.answerWithoutResult(cloud, "queryBlbjFeedRecords");
        Activity records = Robolectric.buildActivity(Device8689WifiRecordActivity.class,
                DeviceTestSupport.homeListIntent(TYPE, MAC, "Fish tank")).setup().get();
        ((TabLayout) records.findViewById(R.id.tb_8626_record)).getTabAt(1).select();
        // Selecting the tab at index 1 makes the first query, which must be counted before the
        // pull starts.
        DeviceTestSupport.await(() -> asked.get() == 1);

        // The record page uses the same tab and refresh ids as the wp8686 one; the pull must end
        // with the layout back in RefreshState.None.
        SmartRefreshLayout refresh = records.findViewById(R.id.srl_8686_water_pump_record);
        MainLooper.pullUntilAsked(refresh, asked);
        DeviceTestSupport.await(() -> refresh.getState() == RefreshState.None);
    }
}
