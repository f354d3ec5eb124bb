package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.addDevice;
import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.homeListIntent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.HomeTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp8636.Device8636RecordActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8636.Device8636SetColorActivity;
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

import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.bean.Device8636SettingsBean;
import com.pritarel.smarthome.MainLooper;
import com.pritarel.smarthome.core.viewmodel.wp8636.Activity8636ViewModel;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * wp8636 (Wi-Fi aquarium socket): opened as the home list opens a device, the realtime page shows
 * the water temperature the device reported (in Fahrenheit when the unit says so), and the switch
 * of the first 220 V outlet turns it on through the cloud; an outlet's power-cut setting is kept
 * and comes back with the settings. A brightness change on the lamp's colour temperature page keeps
 * the lamp's colour. A pull on the light record tab that the cloud answers without a result ends.
 */
@RunWith(RobolectricTestRunner.class)
public class Device8636Test {

    private static final String MAC = "AA:BB:CC:86:36:01";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        addDevice(cloud, "8636", MAC, "Aquarium");
        Map<String, Object> settings = new LinkedHashMap<>();
        settings.put("temperature", "25");
        settings.put("tempUnit", "1");
        // With "tempUnit" set to "1", the page is expected to show the temperature in Fahrenheit.
        cloud.store().table("settings8636To8681").put("d-8636", settings);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void realtimePageShowsTheWaterTemperatureAndTheOutletSwitchTurnsItOn() throws Exception {
        Activity activity = Robolectric.buildActivity(Constant.getActivityClass("8636").asSubclass(Activity.class),
                homeListIntent("8636", MAC, "Aquarium")).setup().get();
        // Only the start and the end of the text are checked, so the test holds whatever precision
        // the page prints between 77 and ℉.
        TextView temp = activity.findViewById(R.id.tv_8636_realtime_water_temp);
        // 25 ℃ reported, unit 1: 25 * 9 / 5 + 32 = 77 ℉
        await(() -> temp.getText().toString().startsWith("77") && temp.getText().toString().endsWith("℉"));

        Thread.sleep(350);
        // The switch of the first 220 V outlet; its new state is stored in the settings under
        // isAc1.
        activity.findViewById(R.id.iv_8636_realtime_ac2201_switch).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // String.valueOf turns either a number or a string from the store into "1", so the stored
        // type does not matter.
        await(() -> "1".equals(String.valueOf(cloud.store().table("settings8636To8681").get("d-8636").get("isAc1"))));
        assertEquals("1", String.valueOf(cloud.store().table("settings8636To8681").get("d-8636").get("isAc1")));
    }

    @Test
    public void anOutletPowerCutSettingComesBackWithTheSettings() throws Exception {
        // Builds a realtime page and takes its view model; the call below saves an outage setting
        // to the cloud without touching the screen.
        Activity8636ViewModel viewModel = viewModel();
        viewModel.updateBlslEquipmentOutage(true, 30, 1);
        // The outage setting lands in "blslSettings", not in the settings table seeded above;
        // until it does, the empty default map gives null and await keeps polling.
        await(() -> cloud.store().table("blslSettings").getOrDefault("d-8636", Map.of()).get("isCloseAc2"));

        // The device opened again: its settings come from the cloud.
        Activity8636ViewModel again = viewModel();
        // A second page brings a new view model with nothing cached, so the values checked below
        // can only come from this query.
        again.queryBlslEquipment();
        Device8636SettingsBean settings = await(() -> {
            Device8636SettingsBean bean = again.getSettingsLiveData().getValue();
            return bean != null && bean.getIsCloseAc2() == 1 ? bean : null;
        });
        // The 30 passed above comes back as 1800, sixty times as large, after the round trip
        // through the cloud.
        assertEquals(1800, settings.getDurationCloseAc2());
    }

    @Test
    public void theColourScreenOpensAgainAfterItIsRecreated() throws Exception {
        Activity activity = Robolectric.buildActivity(Constant.getActivityClass("8636").asSubclass(Activity.class),
                homeListIntent("8636", MAC, "Aquarium")).setup().get();
        // Robolectric only records the intent to the colour page, so the page is built from that
        // intent next.
        HomeTestSupport.click(activity.findViewById(R.id.cv_8636_realtime_light));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Device8636SetColorActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<Device8636SetColorActivity> colors = Robolectric.buildActivity(Device8636SetColorActivity.class, next).setup();
        // The tab bar being found is taken as the page having set itself up.
        await(() -> colors.get().findViewById(R.id.tb_set_color));

        // A rotation makes the framework create the colour pages again from their saved state.
        DeviceTestSupport.recreate(colors);
        // Awaiting the same view after recreation checks that the pages rebuilt from saved state
        // come up again instead of failing.
        await(() -> colors.get().findViewById(R.id.tb_set_color));
    }

    /** RGBW, the only mode the channel page offers, keeps the white channel when it is picked. */
    @Test
    public void pickingRgbwOnTheChannelPageKeepsTheWhiteChannel() throws Exception {
        Activity activity = Robolectric.buildActivity(Constant.getActivityClass("8636").asSubclass(Activity.class),
                homeListIntent("8636", MAC, "Aquarium")).setup().get();
        HomeTestSupport.click(activity.findViewById(R.id.cv_8636_realtime_light));
        // The colour page is built from the intent the realtime page started, so it gets the
        // extras that page put on it.
        Activity colors = Robolectric.buildActivity(Device8636SetColorActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ((BottomNavigationView) colors.findViewById(R.id.bnv_set_color)).setSelectedItemId(R.id.menu_id_nv_set_color_channel);
        // The channel settings icon appears only once the channel tab has loaded, hence the await.
        HomeTestSupport.click(await(() -> colors.findViewById(R.id.iv_8621c_channel_settings)));
        // The confirm button is found by its "submit" tag anywhere in the window's decor view.
        HomeTestSupport.click(colors.getWindow().getDecorView().findViewWithTag("submit"));
        // A visible brightness frame after RGBW is confirmed is what the test takes as the white
        // channel being kept.
        assertEquals(View.VISIBLE, colors.findViewById(R.id.fl_8621c_channel_brightness).getVisibility());
    }

    /** A brightness change on the colour temperature page keeps the lamp's current colour. */
    @Test
    public void aBrightnessChangeOnTheTemperaturePageKeepsTheLampColour() throws Exception {
        Map<String, Object> colour = DeviceTestSupport.lampColour(255, 249, 253, 40);
        Map<String, Object> light = new LinkedHashMap<>();
        light.put("equipmentState", 0);
        light.put("typeRgb", 0);
        light.put("colour", colour);
        // The lamp state is stored before the page opens, so the colour page starts from red 255,
        // green 249 and blue 253.
        cloud.store().table("light8621To8631").put("d-8636", light);
        Activity activity = Robolectric.buildActivity(Constant.getActivityClass("8636").asSubclass(Activity.class),
                homeListIntent("8636", MAC, "Aquarium")).setup().get();
        HomeTestSupport.click(activity.findViewById(R.id.cv_8636_realtime_light));
        Activity colors = Robolectric.buildActivity(Device8636SetColorActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // Releases the brightness control of the temperature page at 40, which is expected to send
        // the lamp state to the cloud.
        DeviceTestSupport.releaseTemperaturePageBrightness(colors, 40);

        // savedColour reads the colour the page sent back from the lamp table through this
        // supplier.
        Map<?, ?> sent = DeviceTestSupport.savedColour(() -> (Map<?, ?>) cloud.store().table("light8621To8631").get("d-8636").get("colour"));
        assertEquals(255, sent.get("r"));
        assertEquals(249, sent.get("g"));
        // Unchanged red, green and blue show that the brightness change did not reset the colour.
        assertEquals(253, sent.get("b"));
    }

    @Test
    public void aPullAnsweredWithoutAResultEnds() throws Exception {
        AtomicInteger asked = MainLooper.answerWithoutResult(cloud, "queryBlbyOutletRecords");
        Activity records = Robolectric.buildActivity(Device8636RecordActivity.class,
                homeListIntent("8636", MAC, "Aquarium")).setup().get();
        ((TabLayout) records.findViewById(R.id.tb_8626_record)).getTabAt(1).select();
        // Selecting the second tab makes the page ask for outlet records once; that first request
        // is counted before the pull.
        await(() -> asked.get() == 1);

        // The pull is made on this layout, the one shown under the selected tab.
        SmartRefreshLayout refresh = records.findViewById(R.id.srl_8686_water_pump_record);
        MainLooper.pullUntilAsked(refresh, asked);
        await(() -> refresh.getState() == RefreshState.None);
    }

    /**
     * Every call builds a new realtime page, so each view model returned has its own store and
     * starts empty; the cast assumes the page is a FragmentActivity.
     */
    private Activity8636ViewModel viewModel() {
        Activity activity = Robolectric.buildActivity(Constant.getActivityClass("8636").asSubclass(Activity.class),
                homeListIntent("8636", MAC, "Aquarium")).setup().get();
        return new ViewModelProvider((androidx.fragment.app.FragmentActivity) activity).get(Activity8636ViewModel.class);
    }
}
