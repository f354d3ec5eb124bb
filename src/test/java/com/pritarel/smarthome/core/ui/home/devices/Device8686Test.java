/*
 * Robolectric tests that drive the wp8686 screens against a new CloudStandIn for each test,
 * stopped again after it. setUp seeds one state row for MAC in state8683ByMac and registers the
 * device. Most tests then open Device8686Activity with the home-list intent and wait for a view to
 * show a cloud value, such as the temperature reading 25.5℃, before clicking or asserting. The
 * colour page is built from the intent the realtime page's light card starts, and the record page
 * from the home-list intent. Results are read back from views or from tables in cloud.store().
 */
package com.pritarel.smarthome.core.ui.home.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import com.pritarel.smarthome.core.ui.home.activity.wp8686.Device8686Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8686.Device8686RecordActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8686.Device8686SetColorActivity;
import com.pritarel.smarthome.core.ui.home.fragment.wp8686.InputTipDialogFragment;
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
 * wp8686 (Wi-Fi fish tank, type "8686", cloud name "Blbl"): opened as the home list opens a
 * device, the realtime page shows the water temperature, the water flow and the pump powers the
 * cloud holds for it. A brightness change on the light's colour temperature page keeps the lamp's
 * colour. A pull on the left feeder's record tab that the cloud answers without a result ends.
 */
@RunWith(RobolectricTestRunner.class)
public class Device8686Test {

    private static final String TYPE = "8686";
    /**
     * MAC keys the seeded state row and the channel-mode preference key; a test that needs a
     * device with no seeded state uses another address.
     */
    private static final String MAC = "AA:BB:CC:86:86:01";

    /**
     * A new instance is created in setUp and stopped in tearDown for every test.
     */
    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("equipmentState", 0);
        state.put("temperature", 25.5);
        // Bit 3 (of seven, from the left) shows the water flow.
        state.put("accDisplay", 0b0001000);
        state.put("flow", 300);
        state.put("pumpKw", 60);
        state.put("filterKw", 40);
        // Heater range as a comma-separated pair; aNewDeviceShowsItsHeaterRange expects the same
        // 22 and 30.
        state.put("sectionTemp", "22,30");
        state.put("setTemp", 26);
        // Later tests fetch this same row back with get(MAC), either to change it before a screen
        // opens or to read what a click wrote into it.
        cloud.store().table("state8683ByMac").put(MAC, state);
        // Registers MAC as a device of TYPE named "Fish tank", the name the home-list intents
        // below also carry.
        DeviceTestSupport.addDevice(cloud, TYPE, MAC, "Fish tank");
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void showsTheTemperatureFlowAndPumpPowersTheCloudHolds() throws Exception {
        Device8686Activity activity = Robolectric.buildActivity(Device8686Activity.class,
                DeviceTestSupport.homeListIntent(TYPE, MAC, "Fish tank")).setup().get();
        // Runs the tasks posted to the main looper during setup before the first view lookup.
        shadowOf(Looper.getMainLooper()).idle();
        TextView temp = activity.findViewById(R.id.tv_8686_realtime_water_temp);
        // The temperature text is the sign that the cloud state was applied; the asserts after it
        // read the other views directly, with no wait.
        DeviceTestSupport.await(() -> "25.5℃".equals(temp.getText().toString()));
        // The flow is shown with one decimal and a unit, so the seeded 300 becomes "300.0 L/H".
        assertEquals("300.0 L/H", text(activity, R.id.tv_8686_realtime_water_flow));
        // pumpKw 60 and filterKw 40 appear unchanged with a percent sign.
        assertEquals("60%", text(activity, R.id.tv_8686_realtime_oxy_pump_power));
        assertEquals("40%", text(activity, R.id.tv_8686_realtime_filter_pump_power));
        // Checks only that setTemp 26 appears somewhere in the heater text, not its full wording.
        assertTrue(text(activity, R.id.tv_8686_realtime_heat_adjust).contains("26"));
    }

    @Test
    public void theOxygenPumpSwitchSendsOn() throws Exception {
        Device8686Activity activity = Robolectric.buildActivity(Device8686Activity.class,
                DeviceTestSupport.homeListIntent(TYPE, MAC, "Fish tank")).setup().get();
        TextView temp = activity.findViewById(R.id.tv_8686_realtime_water_temp);
        DeviceTestSupport.await(() -> "25.5℃".equals(temp.getText().toString()));
        activity.findViewById(R.id.iv_8686_realtime_oxy_pump_switch).performClick();
        Map<String, Object> state = cloud.store().table("state8683ByMac").get(MAC);
        // The click is checked through the cloud row itself: the test waits for isPump to appear
        // in the seeded map, and its value must be 1.
        assertEquals(1, DeviceTestSupport.await(() -> state.get("isPump")));
    }

    /** A device just added, of which the cloud holds nothing yet, shows the heater's range it reports. */
    @Test
    public void aNewDeviceShowsItsHeaterRange() throws Exception {
        // An address with no row in state8683ByMac; the expected bounds 22 and 30 match the row
        // seeded for MAC.
        String mac = "AA:BB:CC:86:86:03";
        DeviceTestSupport.addDevice(cloud, TYPE, mac, "New tank");
        Device8686Activity activity = Robolectric.buildActivity(Device8686Activity.class,
                DeviceTestSupport.homeListIntent(TYPE, mac, "New tank")).setup().get();
        TextView heat = activity.findViewById(R.id.tv_8686_realtime_heat_adjust);
        // Builds the expected suffix from device_8651_temp_interval with "22" and "30", so only
        // the tail of the heater text is compared.
        String range = activity.getString(R.string.device_8651_temp_interval, "22", "30");
        DeviceTestSupport.await(() -> heat.getText().toString().endsWith(range));
    }

    /** A device that reports no heater range and no set temperature still shows its fan power. */
    @Test
    public void aDeviceWithoutAHeaterRangeShowsItsFanPower() throws Exception {
        // Changes the seeded row before the screen opens: an empty sectionTemp and a setTemp of 0
        // leave no heater values, and fanKw 50 is added.
        Map<String, Object> state = cloud.store().table("state8683ByMac").get(MAC);
        state.put("sectionTemp", "");
        state.put("setTemp", 0);
        state.put("fanKw", 50);
        Device8686Activity activity = Robolectric.buildActivity(Device8686Activity.class,
                DeviceTestSupport.homeListIntent(TYPE, MAC, "Fish tank")).setup().get();
        TextView fan = activity.findViewById(R.id.tv_8686_realtime_fan_power);
        DeviceTestSupport.await(() -> "50%".equals(fan.getText().toString()));
    }

    /** A rotation while the oxygen pump's tip shows brings the realtime page back. */
    @Test
    public void theRealtimePageComesBackAfterARotationWithTheOutletTipShown() throws Exception {
        ActivityController<Device8686Activity> controller = Robolectric.buildActivity(Device8686Activity.class,
                DeviceTestSupport.homeListIntent(TYPE, MAC, "Fish tank")).setup();
        TextView temp = controller.get().findViewById(R.id.tv_8686_realtime_water_temp);
        DeviceTestSupport.await(() -> "25.5℃".equals(temp.getText().toString()));
        // Clicking the oxygen pump card opens an InputTipDialogFragment; the wait below needs that
        // fragment to have a view, not just to be added.
        HomeTestSupport.click(controller.get().findViewById(R.id.cv_8686_realtime_oxy_pump));
        DeviceTestSupport.await(() -> showsTheTip(controller.get()));

        // recreate replaces the activity, so controller.get() returns a new instance and every
        // view found before it must be looked up again.
        DeviceTestSupport.recreate(controller);
        TextView again = controller.get().findViewById(R.id.tv_8686_realtime_water_temp);
        DeviceTestSupport.await(() -> "25.5℃".equals(again.getText().toString()));
    }

    /** The colour page, turned to its settings, opens again with its pages after a rotation. */
    @Test
    public void theColorPageOpensAgainAfterTheScreenIsRecreated() throws Exception {
        ActivityController<Device8686SetColorActivity> colors = openColorSettings();
        DeviceTestSupport.recreate(colors);
        // The channel mode view belongs to the settings page and must be found again in the
        // recreated instance.
        DeviceTestSupport.await(() -> colors.get().findViewById(R.id.tv_scene_setting_channel_mode));
    }

    /** A channel mode stored as RGBW (1) still opens the channel and settings pages, which offer RGB only. */
    @Test
    public void aStoredRgbwChannelModeOpensTheColorPages() throws Exception {
        // Stores 1 under DEVICE_8626_CHANNEL_MODE_ followed by MAC in the SP_FILE_DEVICE_8621C
        // file before the colour page reads it.
        PrefsUtils.putPref(RuntimeEnvironment.getApplication(), "SP_FILE_DEVICE_8621C", "DEVICE_8626_CHANNEL_MODE_" + MAC, 1);
        ActivityController<Device8686SetColorActivity> colors = openColorSettings();
        TextView mode = colors.get().findViewById(R.id.tv_scene_setting_channel_mode);
        DeviceTestSupport.await(() -> "RGB".equals(mode.getText().toString()));
    }

    /** The colour page, as the realtime page's light opens it, turned to its settings page. */
    private ActivityController<Device8686SetColorActivity> openColorSettings() throws Exception {
        Device8686Activity activity = Robolectric.buildActivity(Device8686Activity.class,
                DeviceTestSupport.homeListIntent(TYPE, MAC, "Fish tank")).setup().get();
        TextView temp = activity.findViewById(R.id.tv_8686_realtime_water_temp);
        DeviceTestSupport.await(() -> "25.5℃".equals(temp.getText().toString()));
        // The light card starts the colour activity with an intent; Robolectric records that
        // intent instead of launching it, so the next line builds the activity from it.
        HomeTestSupport.click(activity.findViewById(R.id.cv_8686_realtime_light));
        ActivityController<Device8686SetColorActivity> colors = Robolectric.buildActivity(Device8686SetColorActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup();
        NavigationBarView menu = colors.get().findViewById(R.id.bnv_set_color);
        // Switches the bottom navigation to the settings item; the wait covers the settings page
        // being shown after the switch.
        menu.setSelectedItemId(R.id.menu_id_nv_set_color_settings);
        DeviceTestSupport.await(() -> colors.get().findViewById(R.id.tv_scene_setting_channel_mode));
        return colors;
    }

    /**
     * True only while some InputTipDialogFragment in the activity's fragment manager has created
     * its view; a fragment that is added but has no view yet does not count.
     */
    private static boolean showsTheTip(Device8686Activity activity) {
        return activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof InputTipDialogFragment && f.getView() != null);
    }

    /**
     * Reads the text of the view with this id; it throws if the id is not found or the view is not
     * a TextView.
     */
    private static String text(Device8686Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A brightness change on the colour temperature page keeps the lamp's current colour. */
    @Test
    public void aBrightnessChangeOnTheTemperaturePageKeepsTheLampColour() throws Exception {
        // Seeds the lamp colour 255, 249, 253 together with 40, the same value the slider is
        // released at below.
        Map<String, Object> colour = DeviceTestSupport.lampColour(255, 249, 253, 40);
        // The settings row is keyed by "d-" and the type; computeIfAbsent reuses a row that is
        // already there, and the test keeps this map to read the saved colour from.
        Map<String, Object> settings = cloud.store().table("settings8686").computeIfAbsent("d-8686", k -> new LinkedHashMap<>());
        settings.put("colour", colour);
        Device8686Activity activity = Robolectric.buildActivity(Device8686Activity.class,
                DeviceTestSupport.homeListIntent(TYPE, MAC, "Fish tank")).setup().get();
        TextView temp = activity.findViewById(R.id.tv_8686_realtime_water_temp);
        DeviceTestSupport.await(() -> "25.5℃".equals(temp.getText().toString()));
        HomeTestSupport.click(activity.findViewById(R.id.cv_8686_realtime_light));
        Activity colors = Robolectric.buildActivity(Device8686SetColorActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // Releasing the brightness slider at 40 makes the page save the colour; only r, g and b
        // are checked against the seeded values.
        DeviceTestSupport.releaseTemperaturePageBrightness(colors, 40);

        // savedColour waits on the colour entry of this same settings row, which is where the
        // screen's save is read back from.
        Map<?, ?> sent = DeviceTestSupport.savedColour(() -> (Map<?, ?>) settings.get("colour"));
        assertEquals(255, sent.get("r"));
        assertEquals(249, sent.get("g"));
        assertEquals(253, sent.get("b"));
    }

    @Test
    public void aPullAnsweredWithoutAResultEnds() throws Exception {
        // Makes the cloud answer queryBlblFeedRecords without a result and counts each call in the
        // returned counter.
        AtomicInteger asked = MainLooper.answerWithoutResult(cloud, "queryBlblFeedRecords");
        Activity records = Robolectric.buildActivity(Device8686RecordActivity.class,
                DeviceTestSupport.homeListIntent(TYPE, MAC, "Fish tank")).setup().get();
        ((TabLayout) records.findViewById(R.id.tb_8626_record)).getTabAt(1).select();
        // Selecting the tab at index 1 makes the first query; the count must reach 1 before the
        // pull starts, so that the pull's query can be told apart.
        DeviceTestSupport.await(() -> asked.get() == 1);

        SmartRefreshLayout refresh = records.findViewById(R.id.srl_8686_water_pump_record);
        // Pulls the refresh layout until the counter shows another query.
        MainLooper.pullUntilAsked(refresh, asked);
        // The refresh must fall back to RefreshState.None even though the answer carried no
        // result.
        DeviceTestSupport.await(() -> refresh.getState() == RefreshState.None);
    }
}
