package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.homeListIntent;
import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.releaseTemperaturePageBrightness;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pritarel.smarthome.MainLooper;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.utils.AppSettingsUtils;
import com.pritarel.smarthome.core.ui.home.HomeTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp8683.Device8683Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8683.Device8683SetColorActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8689.Device8689Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8689.Device8689SetColorActivity;
import com.pritarel.smarthome.stub.ble.BleDeviceStandIn;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * wp8683 (BLE fish tank with light, heater and oxygen pump, type "8683") and wp8689 (BLE fish tank
 * with light, pumps and feeder, type "8689"): opened as the home list opens a device, the realtime
 * page shows; resetting the water-change reminder is sent to the cloud and the page then counts 0
 * days since the last change. Connected to the BLE stand-in, a brightness change on the light's
 * colour temperature page sends the lamp's current colour.
 */
@RunWith(RobolectricTestRunner.class)
public class FishTankWaterChangeTest {

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void device8683ResetsTheWaterChangeReminder() throws Exception {
        resetsTheWaterChangeReminder("8683", "AA:BB:CC:86:83:01", Device8683Activity.class,
                R.id.iv_8683_realtime_water_sync, R.id.tv_8683_realtime_water_changed);
    }

    @Test
    public void device8689ResetsTheWaterChangeReminder() throws Exception {
        resetsTheWaterChangeReminder("8689", "AA:BB:CC:86:89:01", Device8689Activity.class,
                R.id.iv_8689_realtime_water_sync, R.id.tv_8689_realtime_water_changed);
    }

    private static void resetsTheWaterChangeReminder(String type, String mac, Class<? extends Activity> screen,
                                                     int syncId, int changedId) throws Exception {
        Intent intent = homeListIntent(type, mac, "Fish tank").putExtra("deviceTypeName", "WP" + type);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(syncId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View confirm = await(() -> {
            Dialog dialog = MainLooper.latestDialog();
            return dialog == null ? null : dialog.findViewById(R.id.tv_dialog_message_confirm);
        });
        confirm.performClick();

        TextView changed = activity.findViewById(changedId);
        await(() -> "0".equals(changed.getText().toString()));
        assertEquals("0", changed.getText().toString());
    }

    @Test
    public void device8683ABrightnessChangeOnTheTemperaturePageKeepsTheLampColour() throws Exception {
        aBrightnessChangeOnTheTemperaturePageKeepsTheLampColour("8683", "AA:BB:CC:86:83:02",
                Device8683Activity.class, R.id.cv_8683_realtime_light, Device8683SetColorActivity.class);
    }

    @Test
    public void device8689ABrightnessChangeOnTheTemperaturePageKeepsTheLampColour() throws Exception {
        aBrightnessChangeOnTheTemperaturePageKeepsTheLampColour("8689", "AA:BB:CC:86:89:02",
                Device8689Activity.class, R.id.cv_8689_realtime_light, Device8689SetColorActivity.class);
    }

    /**
     * The lamp reports 5500 K (255, 200, 40) at brightness 40; releasing the brightness slider of
     * the colour temperature page sends that colour, not the 2000 K one (255, 120, 10).
     */
    private static void aBrightnessChangeOnTheTemperaturePageKeepsTheLampColour(
            String type, String mac, Class<? extends Activity> screen, int lightId,
            Class<? extends Activity> colorScreen) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppSettingsUtils.getPermissions());
        BleDeviceStandIn device = new BleDeviceStandIn("WP" + type + "_" + mac.replace(":", ""), mac);
        Intent intent = homeListIntent(type, mac, device.name()).putExtra("deviceTypeName", "WP" + type);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        await(() -> device.acceptConnections() > 0 ? Boolean.TRUE : null);
        // The time sync is written only once the connection is up.
        await(() -> device.written().stream().anyMatch(f -> f.startsWith("aa")));

        HomeTestSupport.click(activity.findViewById(lightId));
        Activity colors = Robolectric.buildActivity(colorScreen, shadowOf(activity).getNextStartedActivity()).setup().get();
        await(() -> device.written().contains("f800"));
        // colour 255, 200, 40 at 40; scene 1 at 50; channel 0, 0, 0; custom 0 at speed 0, 50; mode 0
        device.notifyApp("f8" + "ffc828" + "28" + "0132" + "000000" + "000032" + "00");
        releaseTemperaturePageBrightness(colors, 40);

        String sent = await(() -> device.written().stream().filter(f -> f.startsWith("f106060000")).findFirst().orElse(null));
        assertEquals("f106060000" + "ffc828", sent.substring(0, 16));
    }
}
