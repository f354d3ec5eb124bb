package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.addDevice;
import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.homeListIntent;
import static com.pritarel.smarthome.core.ui.home.HomeTestSupport.click;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.pritarel.smarthome.MainLooper;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.bean.Device8681HomeDataBean;
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.HomeTestSupport;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pritarel.smarthome.core.ui.home.activity.wp8681.Device8681LightActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8681.Device8681RecordActivity;
import com.pritarel.smarthome.core.ui.home.fragment.wp8681.feed.Device8681FeedSetAppointFragment;
import com.pritarel.smarthome.core.ui.home.activity.wp8681.Device8681SetColorActivity;
import com.pritarel.smarthome.core.viewmodel.wp8681.Activity8681ColorViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8681.Activity8681ViewModel;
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

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * wp8681 (Wi-Fi aquarium controller, cloud name "Blby"): opened as the home list opens a device,
 * the realtime page shows the water the cloud holds for it (temperature, cleanliness, feed left),
 * and the light switch turns the lamp on through the cloud. Also the rules the view model and the
 * page apply to the home data: pump power is held in 20..100, and 99.0 degrees means no reading.
 * A manual feed shows on the feed record page; the feeder page counts the feed timers the cloud
 * keeps and its timing switch sends the switch. The light card opens the light screen, whose
 * settings page counts the light timers the cloud keeps. A tank short of water (cleanliness 100
 * with the hydro flag) shows the lack-of-water warning. A brightness change on the colour
 * temperature page keeps the lamp's colour. A pull on the feed record page that the cloud answers
 * without a result ends.
 */
@RunWith(RobolectricTestRunner.class)
public class Device8681Test {

    /**
     * Used for the home-list intent and also as the key of the device's rows in the blbyRecords
     * table.
     */
    private static final String MAC = "AA:BB:CC:86:81:01";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        // Started before each test and stopped in tearDown; addDevice registers the device with
        // the same type, MAC and name the home-list intent carries.
        cloud = new CloudStandIn(0).start().pointAppHere();
        addDevice(cloud, "8681", MAC, "Aquarium");
        // Default row: 26.5 is shown as "26.5℃", cleanliness 3 as "3", and isMaterial 1 as the
        // shortage-of-material text. The lamp starts off, so the switch test can see it become 1.
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("temperature", 26.5);
        state.put("tempUnit", 0);
        state.put("cleanliness", 3);
        state.put("isMaterial", 1);
        state.put("isLamp", 0);
        // Stored under "d-8681"; the tests later get this same map back and add or change keys
        // before opening a page.
        cloud.store().table("settings8636To8681").put("d-8681", state);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    /**
     * Resolves the screen through Constant.getActivityClass("8681"), as the home list does, so a
     * change in that mapping shows here; setup() runs the activity through create, start and
     * resume.
     */
    private Activity open() {
        return Robolectric.buildActivity(Constant.getActivityClass("8681").asSubclass(Activity.class),
                homeListIntent("8681", MAC, "Aquarium")).setup().get();
    }

    @Test
    public void realtimePageShowsTheWaterAndTheLightSwitchTurnsTheLampOn() throws Exception {
        Activity activity = open();
        TextView temp = activity.findViewById(R.id.tv_8681_realtime_water_temp);
        // The first home data has arrived once the temperature reads "26.5℃"; cleanliness and feed
        // state come from the same answer, so they are read directly.
        await(() -> "26.5℃".equals(temp.getText().toString()));
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_8681_realtime_water_cleanliness)).getText().toString());
        assertEquals(activity.getString(R.string.shortage_of_material_yes),
                ((TextView) activity.findViewById(R.id.tv_8681_realtime_feeder_lack_of_feed)).getText().toString());

        Thread.sleep(350);
        activity.findViewById(R.id.iv_8681_realtime_light_switch).performClick();
        // Idling the main looper runs the click's queued work. The lamp state is then read back
        // from the store through String.valueOf, so either 1 or "1" passes.
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> "1".equals(String.valueOf(cloud.store().table("settings8636To8681").get("d-8681").get("isLamp"))));
    }

    @Test
    public void pumpPowerIsHeldBetween20And100AndTemperature99ShowsNoReading() throws Exception {
        // pumpKw 5 lies below the range and pumpSKw 150 above it, so the view model must raise the
        // first to 20 and lower the second to 100. A temperature of 99.0 must show the "nothing"
        // text instead of a number.
        Map<String, Object> state = cloud.store().table("settings8636To8681").get("d-8681");
        state.put("pumpKw", 5);
        state.put("pumpSKw", 150);
        state.put("temperature", 99.0);
        Activity activity = open();
        // A ViewModelProvider keyed on the activity returns the view model the page itself uses,
        // so its live data holds the home data the page received.
        Activity8681ViewModel viewModel = new ViewModelProvider((FragmentActivity) activity).get(Activity8681ViewModel.class);
        // await returns the live data's value once it is set, which is the home data after
        // clamping.
        Device8681HomeDataBean data = await(() -> viewModel.getHomePageDataLiveData().getValue());
        assertEquals(20, data.getPumpKw());
        assertEquals(100, data.getPumpSKw());
        TextView temp = activity.findViewById(R.id.tv_8681_realtime_water_temp);
        String nothing = activity.getString(R.string.nothing);
        await(() -> nothing.equals(temp.getText().toString()));
    }

    @Test
    public void aManualFeedShowsOnTheFeedRecordPage() throws Exception {
        Activity activity = open();
        TextView temp = activity.findViewById(R.id.tv_8681_realtime_water_temp);
        await(() -> "26.5℃".equals(temp.getText().toString()));
        Thread.sleep(350);
        activity.findViewById(R.id.iv_8681_realtime_feeder_feed).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The manual feed lands in blbyRecords under the MAC; getOrDefault keeps the poll from
        // failing while that row does not yet exist.
        await(() -> cloud.store().table("blbyRecords").getOrDefault(MAC, new LinkedHashMap<>()).get("feed") != null);

        Thread.sleep(350);
        activity.findViewById(R.id.rl_device_bottom_bar_record).performClick();
        // The started intent carries the device extras, so the record activity built from it
        // queries the same device.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Device8681RecordActivity.class.getName(), next.getComponent().getClassName());
        Activity records = Robolectric.buildActivity(Device8681RecordActivity.class, next).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_8681_water_pump_record);
        // One feed gives one row, whose value is feed_count_place_hold filled with "1".
        await(() -> list.getChildCount() == 1);
        assertEquals(records.getString(R.string.feed_count_place_hold, "1"),
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_8621_pump_record_value)).getText().toString());
    }

    @Test
    public void feederPageCountsTheFeedTimersAndItsSwitchSendsIt() throws Exception {
        // Two open timers numbered 0 and 1; openTime is built by appending the number, giving
        // 08:00 and 08:01. The feeder count must read "2".
        List<Map<String, Object>> timers = new ArrayList<>();
        for (String number : new String[]{"0", "1"}) {
            Map<String, Object> timer = new LinkedHashMap<>();
            timer.put("number", number);
            timer.put("isOpen", "1");
            timer.put("openTime", "08:0" + number);
            timer.put("week", "1111111");
            timer.put("frequency", "2");
            timers.add(timer);
        }
        cloud.store().table("settings8636To8681").get("d-8681").put("blbyFeed", timers);
        Activity activity = open();
        TextView temp = activity.findViewById(R.id.tv_8681_realtime_water_temp);
        await(() -> "26.5℃".equals(temp.getText().toString()));
        Thread.sleep(350);
        activity.findViewById(R.id.cv_8681_realtime_feeder).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The feeder view appears only after the card click is handled, so await polls until
        // findViewById finds it and returns it.
        TextView count = await(() -> activity.findViewById(R.id.tv_8681_feeder_timing_count));
        await(() -> "2".equals(count.getText().toString()));

        activity.findViewById(R.id.swb_8681_feeder_timing).performClick();
        // isFeed must be the Integer 1; a stored string "1" would not pass this check.
        await(() -> Integer.valueOf(1).equals(cloud.store().table("settings8636To8681").get("d-8681").get("isFeed")));
    }

    @Test
    public void lightScreenOpensFromTheLightCardAndCountsTheLightTimers() throws Exception {
        // Three open timers, so the light settings page must show format_count_reverse filled with
        // "3".
        List<Map<String, Object>> timers = new ArrayList<>();
        for (String number : new String[]{"0", "1", "2"}) {
            Map<String, Object> timer = new LinkedHashMap<>();
            timer.put("number", number);
            timer.put("isOpen", "1");
            timers.add(timer);
        }
        cloud.store().table("settings8636To8681").get("d-8681").put("lampSub", timers);
        Activity activity = open();
        TextView temp = activity.findViewById(R.id.tv_8681_realtime_water_temp);
        await(() -> "26.5℃".equals(temp.getText().toString()));
        Thread.sleep(350);
        activity.findViewById(R.id.cv_8681_realtime_light).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // With no version in the row, the light card starts Device8681LightActivity. colourScreen
        // shows that a row with a version makes the same card start Device8681SetColorActivity
        // instead.
        assertEquals(Device8681LightActivity.class.getName(), next.getComponent().getClassName());
        Activity light = Robolectric.buildActivity(Device8681LightActivity.class, next).setup().get();
        ((BottomNavigationView) light.findViewById(R.id.bnv_device_8629)).setSelectedItemId(R.id.menu_id_nv_set_color_settings);
        // Idling lets the switch to the settings page run. The count view is looked up again on
        // every poll because it may not exist before that page is built.
        shadowOf(Looper.getMainLooper()).idle();
        String count = light.getString(R.string.format_count_reverse, "3");
        await(() -> {
            TextView view = light.findViewById(R.id.tv_8681_settings_light_appoint_count);
            return view != null && count.equals(view.getText().toString());
        });
    }

    /**
     * The colour page shows the colour temperature of the custom light's white and warm levels,
     * inside the band of the white level: white 15 and warm 12 give 4760, white 70 and warm 35
     * give 5575.
     */
    @Test
    public void colourPageShowsTheColourTemperatureOfTheCustomLight() throws Exception {
        Activity activity = open();
        TextView temp = activity.findViewById(R.id.tv_8681_realtime_water_temp);
        await(() -> "26.5℃".equals(temp.getText().toString()));
        Thread.sleep(350);
        activity.findViewById(R.id.cv_8681_realtime_light).performClick();
        // This intent is kept and reused, so each colour check below builds a new light page from
        // it.
        Intent light = shadowOf(activity).getNextStartedActivity();

        showsColourTemperature(light, 15, 12, "4760");
        showsColourTemperature(light, 70, 35, "5575");
    }

    /**
     * Rewrites the row's type to 13 and its customOne levels, with brightness fixed at 50. It then
     * builds a new light page from the same intent, so each check reads the levels just stored,
     * and waits for device_8629_color_temperature filled with the expected kelvin text.
     */
    private void showsColourTemperature(Intent light, int white, int warm, String kelvin) throws Exception {
        Map<String, Object> custom = new LinkedHashMap<>();
        custom.put("white", white);
        custom.put("warm", warm);
        custom.put("bright", 50);
        Map<String, Object> settings = cloud.store().table("settings8636To8681").get("d-8681");
        settings.put("type", 13);
        settings.put("customOne", custom);
        Activity page = Robolectric.buildActivity(Device8681LightActivity.class, light).setup().get();
        String shown = page.getString(R.string.device_8629_color_temperature, kelvin);
        await(() -> {
            TextView view = page.findViewById(R.id.tv_8629_color_temperature);
            return view != null && shown.equals(view.getText().toString());
        });
    }

    /**
     * RGBW chosen for the heating lamp, then a 5V RGB lamp (version WP8681_06): its colour screen
     * opens with every page, and opens again after a rotation.
     */
    @Test
    public void theColourScreenOfA5VLampOpensAfterRgbwWasChosenAndAfterARotation() throws Exception {
        // With version WP8681_24 the light card opens the colour screen, where channel RGB mode 1
        // is saved through that screen's view model.
        Map<String, Object> state = cloud.store().table("settings8636To8681").get("d-8681");
        state.put("version", "WP8681_24");
        Device8681SetColorActivity heating = colourScreen().get();
        new ViewModelProvider(heating).get(Activity8681ColorViewModel.class).saveChannelRgbMode(1);
        // Idling lets the save run before the row's version is changed.
        shadowOf(Looper.getMainLooper()).idle();

        // The same row now carries WP8681_06, and a second colour screen is opened from a new home
        // page.
        state.put("version", "WP8681_06");
        ActivityController<Device8681SetColorActivity> colors = colourScreen();
        ((BottomNavigationView) colors.get().findViewById(R.id.bnv_set_color)).setSelectedItemId(R.id.menu_id_nv_set_color_settings);
        shadowOf(Looper.getMainLooper()).idle();
        // The channel mode row must exist once the settings item is selected.
        await(() -> colors.get().findViewById(R.id.tv_scene_setting_channel_mode));

        DeviceTestSupport.recreate(colors);
        // recreate replaces the activity instance, so colors.get() is called again to search the
        // new one.
        await(() -> colors.get().findViewById(R.id.tv_scene_setting_channel_mode));
    }

    /** A brightness change on the colour temperature page keeps the lamp's current colour. */
    @Test
    public void aBrightnessChangeOnTheTemperaturePageKeepsTheLampColour() throws Exception {
        // The lamp colour is red 255, green 249 and blue 253, with 40 as the last value. The
        // brightness is released at the same 40.
        Map<String, Object> colour = DeviceTestSupport.lampColour(255, 249, 253, 40);
        Map<String, Object> state = cloud.store().table("settings8636To8681").get("d-8681");
        state.put("version", "WP8681_24");
        state.put("colour", colour);
        Activity colors = colourScreen().get();
        DeviceTestSupport.releaseTemperaturePageBrightness(colors, 40);

        // savedColour reads the row's colour entry; red, green and blue must come back exactly as
        // first stored.
        Map<?, ?> sent = DeviceTestSupport.savedColour(() -> (Map<?, ?>) state.get("colour"));
        assertEquals(255, sent.get("r"));
        assertEquals(249, sent.get("g"));
        assertEquals(253, sent.get("b"));
    }

    /**
     * Opens the home page, waits for the first data and clicks the light card, then checks that
     * the colour screen was started. It returns the controller rather than the activity so a
     * caller can recreate it. The row must carry a version for which the card opens this screen,
     * as both callers set.
     */
    private ActivityController<Device8681SetColorActivity> colourScreen() throws Exception {
        Activity activity = open();
        TextView temp = activity.findViewById(R.id.tv_8681_realtime_water_temp);
        await(() -> "26.5℃".equals(temp.getText().toString()));
        HomeTestSupport.click(activity.findViewById(R.id.cv_8681_realtime_light));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Device8681SetColorActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(Device8681SetColorActivity.class, next).setup();
    }

    @Test
    public void aTankShortOfWaterShowsTheLackOfWaterWarning() throws Exception {
        // Cleanliness 100 together with isHydro 1 is the short-of-water case. The warning is
        // recognised by its confirm button in the latest dialog shown.
        Map<String, Object> state = cloud.store().table("settings8636To8681").get("d-8681");
        state.put("cleanliness", 100);
        state.put("isHydro", 1);
        open();
        await(() -> {
            Dialog dialog = MainLooper.latestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.btn_lack_water_confirm) != null;
        });
    }

    /**
     * A feed timer is checked with its own feeding time: frequency 31 feeds for 12 minutes, so a
     * timer at 08:00 meets the frequency-1 timer at 08:05, and the conflict dialog names it.
     */
    @Test
    public void aLongFeedTimerMeetsAShortOneThatStartsDuringIt() throws Exception {
        // The stored timer 0 runs at 08:05 with frequency 1 on every day; its week is written with
        // '&' separators, unlike the feeder test's form.
        Map<String, Object> stored = new LinkedHashMap<>();
        stored.put("number", "0");
        stored.put("isOpen", "1");
        stored.put("openTime", "08:05");
        stored.put("week", "1&2&3&4&5&6&7");
        stored.put("frequency", 1);
        // A mutable list placed in the store, so the final size check shows whether a save
        // appended to it.
        List<Map<String, Object>> timers = new ArrayList<>(List.of(stored));
        cloud.store().table("settings8636To8681").get("d-8681").put("blbyFeed", timers);
        FragmentActivity activity = (FragmentActivity) open();
        Activity8681ViewModel viewModel = new ViewModelProvider(activity).get(Activity8681ViewModel.class);
        // The settings are loaded and awaited first, so the conflict check sees the stored timer.
        viewModel.queryBlbyEquipment();
        await(() -> viewModel.getSettingsLiveData().getValue());

        Device8621SettingsBean.BleyBean timer = new Device8621SettingsBean.BleyBean();
        timer.setNumber("1");
        timer.setIsOpen("1");
        timer.setOpenTime("08:00");
        timer.setWeek("1&2&3&4&5&6&7");
        timer.setFrequency(31);
        // The new timer 1 at 08:00 with frequency 31 is the long one; commitNow attaches the
        // fragment at once, so requireView works on the next line.
        Device8681FeedSetAppointFragment page = Device8681FeedSetAppointFragment.newFragment(timer);
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fl_top_layout, page).commitNow();
        click(page.requireView().findViewById(R.id.tv_8621c_feed_set_appoint_save));
        // The expected message is timing_conflict_tips filled with "1".
        String conflict = activity.getString(R.string.timing_conflict_tips, "1");
        await(() -> {
            Dialog dialog = MainLooper.latestDialog();
            TextView message = dialog == null ? null : dialog.findViewById(R.id.tv_dialog_message_message);
            return message != null && conflict.equals(message.getText().toString());
        });
        // The list placed in the store still holds only the original timer, so the conflicting
        // timer was not saved into it.
        assertEquals(1, timers.size());
    }

    @Test
    public void aPullAnsweredWithoutAResultEnds() throws Exception {
        // answerWithoutResult answers each queryBlbyFeedRecords request without a result and
        // counts the requests; the record page asks once on its own when it opens.
        AtomicInteger asked = MainLooper.answerWithoutResult(cloud, "queryBlbyFeedRecords");
        Activity records = Robolectric.buildActivity(Device8681RecordActivity.class,
                homeListIntent("8681", MAC, "Aquarium")).setup().get();
        await(() -> asked.get() == 1);

        SmartRefreshLayout refresh = records.findViewById(R.id.srl_8681_water_pump_record);
        // pullUntilAsked pulls the refresh layout until the count moves; RefreshState.None then
        // means the refresh finished rather than staying open.
        MainLooper.pullUntilAsked(refresh, asked);
        await(() -> refresh.getState() == RefreshState.None);
    }
}
