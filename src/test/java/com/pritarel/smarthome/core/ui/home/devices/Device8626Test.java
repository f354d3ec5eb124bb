package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.homeListIntent;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8626AppointsDataBean;
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp8626.Device8626RecordActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8626.Device8626SetColorActivity;
import com.pritarel.smarthome.core.ui.home.fragment.wp8626.Device8626AerationPumpRecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8626.Device8626LightRecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8626.Device8626OutPortRecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8626.Device8626SetAppointFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8626.Device8626WaterPumpRecordFragment;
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

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * wp8626 (Wi-Fi tank controller): opened as the home list opens a device, the realtime page shows
 * the water temperature and the 24V port power the cloud reports, and the port switch opens the
 * pump through the cloud. On the light's colour screen each page sets its lamp type, also when a
 * page's back arrow returns to the colour page, and a brightness change on the colour temperature
 * page keeps the lamp's colour. A pull on the pump or outlet record tab that the cloud answers
 * without a result ends.
 */
@RunWith(RobolectricTestRunner.class)
public class Device8626Test {

    private static final String MAC = "AA:BB:CC:86:26:01";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        DeviceTestSupport.addDevice(cloud, "8626", MAC, "Tank");
        Map<String, Object> state = new LinkedHashMap<>();
        // The temperature is expected as 25.5 with the degree Celsius sign and pumpKw as 60%;
        // isPump starts at 0 so the switch has something to turn on.
        state.put("temperature", 25.5);
        state.put("pumpKw", 60);
        state.put("isPump", 0);
        cloud.store().table("state8621To8631").put(MAC, state);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void showsTheTankAndSwitchesThePump() throws Exception {
        Activity activity = Robolectric.buildActivity(
                Constant.getActivityClass("8626").asSubclass(Activity.class),
                homeListIntent("8626", MAC, "Tank")).setup().get();
        TextView power = activity.findViewById(R.id.tv_8626_realtime_24v1_port_power);
        await(() -> power.getText().toString().equals("60%"));
        TextView temperature = activity.findViewById(R.id.tv_8626_realtime_water_temp);
        // Checked right after the power label, relying on both values coming from the same seeded
        // state row.
        assertEquals("25.5\u2103", temperature.getText().toString());

        Thread.sleep(350);
        activity.findViewById(R.id.iv_8626_realtime_24v1_port_switch).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Done once the stored isPump is the Integer 1.
        await(() -> Integer.valueOf(1).equals(cloud.store().table("state8621To8631").get(MAC).get("isPump")));
    }

    @Test
    public void backFromTheScenePageSetsTheColourLampTypeAgain() throws Exception {
        Activity activity = Robolectric.buildActivity(
                Constant.getActivityClass("8626").asSubclass(Activity.class),
                homeListIntent("8626", MAC, "Tank")).setup().get();
        TextView power = activity.findViewById(R.id.tv_8626_realtime_24v1_port_power);
        await(() -> power.getText().toString().equals("60%"));
        Thread.sleep(350);
        // The light card opens the colour activity; Robolectric only records the intent, so the
        // test builds the activity from it.
        activity.findViewById(R.id.cv_8626_realtime_light).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Device8626SetColorActivity.class.getName(), next.getComponent().getClassName());
        Activity colour = Robolectric.buildActivity(Device8626SetColorActivity.class, next).setup().get();
        // await returns the light row once the page has created it under d-8626, and the waits
        // below poll this map object.
        Map<String, Object> light = await(() -> cloud.store().table("light8621To8631").get("d-8626"));
        // Opening the colour page writes typeRgb 0.
        await(() -> Integer.valueOf(0).equals(light.get("typeRgb")));

        ((BottomNavigationView) colour.findViewById(R.id.bnv_set_color)).setSelectedItemId(R.id.menu_id_nv_set_color_scene);
        // Picking the scene item writes typeRgb 1.
        await(() -> Integer.valueOf(1).equals(light.get("typeRgb")));
        // The scene page's back arrow returns to the colour page, which must write 0 again.
        colour.findViewById(R.id.iv_8621c_scene_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> Integer.valueOf(0).equals(light.get("typeRgb")));
    }

    /**
     * A new sterilize-lamp timing takes the number after the highest sterilize number, not after
     * the pump's, so it does not replace a sterilize timing that has that number.
     */
    @Test
    public void aNewSterilizeTimingTakesTheNextSterilizeNumber() throws Exception {
        // One pump timing numbered 0 and sterilize timings 0 and 1: numbering after the pump list
        // would give 1 and collide with the second sterilize timing, while the expected number is
        // 2.
        Map<String, Object> settings = new LinkedHashMap<>();
        settings.put("pump", new ArrayList<>(List.of(timer("0"))));
        List<Map<String, Object>> sterilize = new ArrayList<>(List.of(timer("0"), timer("1")));
        settings.put("sterilize", sterilize);
        cloud.store().table("settings8621To8631").put("d-8626", settings);
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(
                Constant.getActivityClass("8626").asSubclass(Activity.class),
                homeListIntent("8626", MAC, "Tank")).setup().get();
        // newFragment(null) gives the timing page no timing to edit; it is added by hand so
        // addGermicidal can be called on it directly.
        Device8626SetAppointFragment page = Device8626SetAppointFragment.newFragment(null);
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fl_top_layout, page).commitNow();

        Device8626AppointsDataBean.AppointBean timing = new Device8626AppointsDataBean.AppointBean();
        timing.setIsOpen("1");
        timing.setOpenTime("20:00");
        timing.setEndTime("21:00");
        timing.setWeek("1111111");
        page.addGermicidal(timing);
        // Three entries means the new timing was added, not written over an existing one.
        await(() -> sterilize.size() == 3);
        assertEquals("2", sterilize.get(2).get("number"));
    }

    /**
     * Builds a stored timer whose times carry its number, e.g. number 1 gives openTime 08:01 and
     * endTime 09:01, so timers are told apart; that form holds only for one-digit numbers.
     */
    private static Map<String, Object> timer(String number) {
        Map<String, Object> timer = new LinkedHashMap<>();
        timer.put("number", number);
        timer.put("isOpen", "1");
        timer.put("openTime", "08:0" + number);
        timer.put("endTime", "09:0" + number);
        timer.put("week", "1111111");
        return timer;
    }

    /**
     * On the colour screen's white page, lifting the finger from the dimmer half way round
     * (180°) sends white 127 with the brightness the label shows, 50.
     */
    @Test
    public void theDimmerSendsTheBrightnessItShows() throws Exception {
        Activity activity = Robolectric.buildActivity(
                Constant.getActivityClass("8626").asSubclass(Activity.class),
                homeListIntent("8626", MAC, "Tank")).setup().get();
        TextView power = activity.findViewById(R.id.tv_8626_realtime_24v1_port_power);
        await(() -> power.getText().toString().equals("60%"));
        Thread.sleep(350);
        activity.findViewById(R.id.cv_8626_realtime_light).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        Activity colour = Robolectric.buildActivity(Device8626SetColorActivity.class, next).setup().get();
        // Waits until the dimmer is laid out with a width above zero; before that, a zero width
        // and height would put the touch point below at the view's origin.
        View dimmer = await(() -> {
            View view = colour.findViewById(R.id.piker_image_view_dim);
            return view != null && view.getWidth() > 0 ? view : null;
        });

        // A point on the horizontal line through the centre, left of it by 0.375 of the shorter
        // side, the half way point the javadoc names; e.g. a 400 by 300 view gives x = 200 - 112.5
        // = 87.5 and y = 150.
        float x = dimmer.getWidth() / 2f - Math.min(dimmer.getWidth(), dimmer.getHeight()) * 0.375f;
        float y = dimmer.getHeight() / 2f;
        // A DOWN then an UP at the same spot is a release without dragging; idling runs what the
        // release posted.
        dimmer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        dimmer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();

        Map<String, Object> light = await(() -> cloud.store().table("light8621To8631").get("d-8626"));
        // Both fields of the sent colour are checked: w 127 and luminance 50.
        await(() -> light.get("colour") instanceof Map
                && Integer.valueOf(127).equals(((Map<?, ?>) light.get("colour")).get("w"))
                && Integer.valueOf(50).equals(((Map<?, ?>) light.get("colour")).get("luminance")));
    }

    @Test
    public void anAerationPullAnsweredWithoutAResultEnds() throws Exception {
        // The tests use tab 0 for aeration, 1 for the water pump, 2 for the outlet and 3 for the
        // light; the aeration and water pump tabs share srl_8626_water_pump_record, which is why
        // the helper takes the fragment class.
        SmartRefreshLayout refresh = pullAnsweredWithoutAResult(0, Device8626AerationPumpRecordFragment.class,
                R.id.srl_8626_water_pump_record, "queryBlelPumpCRecords");
        await(() -> refresh.getState() == RefreshState.None);
    }

    @Test
    public void aLightPullAnsweredWithoutAResultEnds() throws Exception {
        SmartRefreshLayout refresh = pullAnsweredWithoutAResult(3, Device8626LightRecordFragment.class,
                R.id.srl_8626_light_record, "queryBlelLampRecords");
        await(() -> refresh.getState() == RefreshState.None);
    }

    @Test
    public void aPumpPullAnsweredWithoutAResultEnds() throws Exception {
        SmartRefreshLayout refresh = pullAnsweredWithoutAResult(1, Device8626WaterPumpRecordFragment.class,
                R.id.srl_8626_water_pump_record, "queryBlelPumpRecords");
        await(() -> refresh.getState() == RefreshState.None);
    }

    @Test
    public void anOutletPullAnsweredWithoutAResultEnds() throws Exception {
        SmartRefreshLayout refresh = pullAnsweredWithoutAResult(2, Device8626OutPortRecordFragment.class,
                R.id.srl_8626_outlet_record, "queryBlelSterilizeRecords");
        await(() -> refresh.getState() == RefreshState.None);
    }

    /** A brightness change on the colour temperature page keeps the lamp's current colour. */
    @Test
    public void aBrightnessChangeOnTheTemperaturePageKeepsTheLampColour() throws Exception {
        // Same check as in the 86231 test, now through the 8626 colour page and the d-8626 light
        // row.
        Map<String, Object> colour = DeviceTestSupport.lampColour(255, 249, 253, 40);
        Map<String, Object> light = new LinkedHashMap<>();
        light.put("equipmentState", 0);
        light.put("typeRgb", 0);
        light.put("colour", colour);
        cloud.store().table("light8621To8631").put("d-8626", light);
        Activity activity = Robolectric.buildActivity(
                Constant.getActivityClass("8626").asSubclass(Activity.class),
                homeListIntent("8626", MAC, "Tank")).setup().get();
        TextView power = activity.findViewById(R.id.tv_8626_realtime_24v1_port_power);
        await(() -> power.getText().toString().equals("60%"));
        Thread.sleep(350);
        activity.findViewById(R.id.cv_8626_realtime_light).performClick();
        Activity colors = Robolectric.buildActivity(Device8626SetColorActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // Releases the brightness at 40, the last value given to lampColour, and the seeded r, g
        // and b must come back unchanged.
        DeviceTestSupport.releaseTemperaturePageBrightness(colors, 40);

        Map<?, ?> sent = DeviceTestSupport.savedColour(() -> (Map<?, ?>) cloud.store().table("light8621To8631").get("d-8626").get("colour"));
        assertEquals(255, sent.get("r"));
        assertEquals(249, sent.get("g"));
        assertEquals(253, sent.get("b"));
    }

    /**
     * Opens the record tab, then pulls it after its first query; the cloud answers each query with
     * no result. The list is looked up in the tab's own page, as the first tab's page uses the same ids.
     */
    private SmartRefreshLayout pullAnsweredWithoutAResult(int tab, Class<? extends Fragment> page, int id, String query)
            throws InterruptedException {
        AtomicInteger asked = MainLooper.answerWithoutResult(cloud, query);
        FragmentActivity records = Robolectric.buildActivity(Device8626RecordActivity.class,
                homeListIntent("8626", MAC, "Tank")).setup().get();
        ((TabLayout) records.findViewById(R.id.tb_8626_record)).getTabAt(tab).select();
        // Waits for the selected tab's first query before pulling.
        await(() -> asked.get() == 1);
        // Takes the first fragment of the tab's class and searches only its view, since a lookup
        // on the activity could return another tab's layout with the same id.
        SmartRefreshLayout refresh = records.getSupportFragmentManager().getFragments().stream()
                .filter(page::isInstance).findFirst().get().requireView().findViewById(id);
        // Pulls with the same counter, so the pull is tied to this tab's query.
        MainLooper.pullUntilAsked(refresh, asked);
        return refresh;
    }
}
