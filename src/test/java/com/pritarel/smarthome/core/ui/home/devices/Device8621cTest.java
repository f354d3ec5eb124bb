package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.homeListIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.HomeTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp8621c.Device8621cSetColorActivity;
import com.pritarel.smarthome.stub.cloud.CloudError;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * wp8621c (Wi-Fi feeder with a 24V port, type 86231): opened as the home list opens a device, the
 * page shows the 24V port power the cloud reports, and the port switch opens the pump through the
 * cloud. A brightness change on the light's colour temperature page keeps the lamp's colour.
 */
@RunWith(RobolectricTestRunner.class)
public class Device8621cTest {

    /**
     * Device MAC; the state row seeded in setUp is keyed by it.
     */
    private static final String MAC = "AA:BB:CC:86:23:01";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        DeviceTestSupport.addDevice(cloud, "86231", MAC, "Feeder");
        Map<String, Object> state = new LinkedHashMap<>();
        // Seeded before any page opens, so the realtime page's first state answer shows 60%.
        state.put("pumpKw", 60);
        cloud.store().table("state8621To8631").put(MAC, state);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void showsThePortPowerAndSwitchesThePump() throws Exception {
        // The activity class comes from the same type lookup the home list uses, so the test also
        // covers that mapping for 86231.
        Activity activity = Robolectric.buildActivity(
                Constant.getActivityClass("86231").asSubclass(Activity.class),
                homeListIntent("86231", MAC, "Feeder")).setup().get();
        TextView power = activity.findViewById(R.id.tv_8621c_realtime_24v_port_power);
        // The seeded 60 is shown with a percent sign.
        await(() -> power.getText().toString().equals("60%"));

        Thread.sleep(350);
        activity.findViewById(R.id.iv_8621c_realtime_24v_port_switch).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The wait compares with Integer 1, so it ends only once the stored value is the Integer 1
        // the assertion below also expects.
        await(() -> Integer.valueOf(1).equals(cloud.store().table("state8621To8631").get(MAC).get("isPump")));
        assertEquals(1, cloud.store().table("state8621To8631").get(MAC).get("isPump"));
    }

    @Test
    public void theColorPageOpensAgainAfterTheScreenIsRecreated() throws Exception {
        Activity activity = Robolectric.buildActivity(
                Constant.getActivityClass("86231").asSubclass(Activity.class),
                homeListIntent("86231", MAC, "Feeder")).setup().get();
        // Clicking the light port only records an intent; the next lines check it targets the
        // colour activity and build that activity from it.
        HomeTestSupport.click(activity.findViewById(R.id.fl_8621c_realtime_light_port));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Device8621cSetColorActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<Device8621cSetColorActivity> colors = Robolectric.buildActivity(Device8621cSetColorActivity.class, next).setup();
        // Waits for the HSB palette to be in the view tree before the page is recreated.
        await(() -> colors.get().findViewById(R.id.hsb_8621c_cp_color_picker_palette));

        // A rotation saves and restores the HSB page's colour wheel.
        DeviceTestSupport.recreate(colors);
        // colors.get() is called again because recreation replaces the activity instance.
        await(() -> colors.get().findViewById(R.id.hsb_8621c_cp_color_picker_palette));
    }

    /** A brightness change on the colour temperature page keeps the lamp's current colour. */
    @Test
    public void aBrightnessChangeOnTheTemperaturePageKeepsTheLampColour() throws Exception {
        // The seeded red, green and blue, 255, 249 and 253, are what the assertions expect back
        // after the brightness release.
        Map<String, Object> colour = DeviceTestSupport.lampColour(255, 249, 253, 40);
        Map<String, Object> light = new LinkedHashMap<>();
        light.put("equipmentState", 0);
        light.put("typeRgb", 0);
        light.put("colour", colour);
        // The light row is keyed by device id d-86231, not by MAC.
        cloud.store().table("light8621To8631").put("d-86231", light);
        Activity activity = Robolectric.buildActivity(
                Constant.getActivityClass("86231").asSubclass(Activity.class),
                homeListIntent("86231", MAC, "Feeder")).setup().get();
        HomeTestSupport.click(activity.findViewById(R.id.fl_8621c_realtime_light_port));
        Activity colors = Robolectric.buildActivity(Device8621cSetColorActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // Releases the temperature page's brightness control at 40, the same last value passed to
        // lampColour.
        DeviceTestSupport.releaseTemperaturePageBrightness(colors, 40);

        // savedColour reads the colour map the page writes back to the light row.
        Map<?, ?> sent = DeviceTestSupport.savedColour(() -> (Map<?, ?>) cloud.store().table("light8621To8631").get("d-86231").get("colour"));
        assertEquals(255, sent.get("r"));
        assertEquals(249, sent.get("g"));
        assertEquals(253, sent.get("b"));
    }

    /** While the settings query fails, releasing the interval switch waits for settings to edit. */
    @Test
    public void intervalSwitchOpensNothingWhileTheSettingsQueryFails() throws Exception {
        // Every settings query fails with a cloud error, so the settings page never gets settings
        // to edit.
        cloud.on("vc-air-ws-1.0.2/api/air/queryBleyEquipment", request -> {
            throw new CloudError(1, "Busy");
        });
        FragmentActivity activity = Robolectric.buildActivity(
                Constant.getActivityClass("86231").asSubclass(FragmentActivity.class),
                homeListIntent("86231", MAC, "Feeder")).setup().get();
        activity.findViewById(R.id.rl_device_bottom_bar_setting).performClick();
        await(() -> cloud.calls().contains("vc-air-ws-1.0.2/api/air/queryBleyEquipment"));
        shadowOf(Looper.getMainLooper()).idle();

        // Only an ACTION_UP is dispatched, the release the test is about.
        activity.findViewById(R.id.sb_8621_wifi_settings_interval)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // No fragment in the top layout means no timing page was opened.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.fl_top_layout));
    }
}
