package com.pritarel.smarthome.core.ui.home;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.google.android.material.tabs.TabLayout;

import com.pritarel.smarthome.MainLooper;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.Reference;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * What the tests of the device screens share: the intent the home list opens a device with, a
 * device of the home list in the stand-in, and waiting on the main looper for what the screens do
 * with the stand-in's answers.
 */
public final class DeviceTestSupport {

    private DeviceTestSupport() {
    }

    /** A device of the home list, as the stand-in keeps it (id "d-" + type). */
    public static void addDevice(CloudStandIn cloud, String type, String mac, String name) {
        Map<String, Object> device = new LinkedHashMap<>();
        device.put("mac", mac);
        device.put("name", name);
        device.put("type", type);
        device.put("status", "0");
        cloud.store().table("devices").put("d-" + type, device);
    }

    /** A lamp's colour as the stand-in keeps it and as the set-colour request sends it. */
    public static Map<String, Object> lampColour(int r, int g, int b, int luminance) {
        Map<String, Object> colour = new LinkedHashMap<>();
        colour.put("r", r);
        colour.put("g", g);
        colour.put("b", b);
        colour.put("luminance", luminance);
        return colour;
    }

    /**
     * Opens the colour screen's colour temperature tab, waits until its brightness bar shows the
     * lamp's brightness, and lets go of the bar as a user's brightness change does.
     */
    public static void releaseTemperaturePageBrightness(Activity colors, int brightness) throws InterruptedException {
        ((TabLayout) await(() -> colors.findViewById(R.id.tb_set_color))).getTabAt(2).select();
        ColorSeekView bar = await(() -> {
            ColorSeekView view = colors.findViewById(R.id.csv_cct_brightness);
            return view != null && view.getProgress() == brightness ? view : null;
        });

        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stored colour once a set-colour request (which adds its colourType) has replaced it. */
    public static Map<?, ?> savedColour(Supplier<Map<?, ?>> stored) throws InterruptedException {
        return await(() -> stored.get().containsKey("colourType") ? stored.get() : null);
    }

    /** The extras the home list puts for its device "d-" + type. */
    public static Intent homeListIntent(String type, String mac, String name) {
        return homeListIntent(type, "d-" + type, mac, name);
    }

    /** The extras RoomDeviceActivity puts for a device of the home list. */
    public static Intent homeListIntent(String type, String id, String mac, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", id);
        bundle.putString("homeId", "h1");
        bundle.putString("deviceTypeName", "wp" + type);
        bundle.putString("deviceTypeId", type);
        bundle.putString("roomName", "Room");
        bundle.putString("btName", name);
        bundle.putString("btType", type);
        bundle.putString("btAddress", mac);
        bundle.putString("deviceMac", mac);
        bundle.putString("status", "0");
        bundle.putString("type", type);
        Class<?> screen = Constant.getActivityClass(type);
        assertNotNull("Constant.getActivityClass(\"" + type + "\")", screen);
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(bundle);
    }

    /** Runs the main looper (and its clock) until the value is there, for at most 30 s of real time. */
    public static <T> T await(Supplier<T> value) throws InterruptedException {
        return MainLooper.await(value);
    }

    /**
     * Picks a small JPEG from the gallery as a user does: the trigger opens the photo dialog, its
     * "pick photo" button starts the gallery, and the gallery hands back the file.
     */
    public static void pickPhoto(Activity screen, View trigger, String fileName) throws InterruptedException, IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        trigger.performClick();
        await(() -> ShadowDialog.getLatestDialog().<View>findViewById(R.id.btn_pick_photo)).performClick();
        Intent pick = await(() -> shadowOf(screen).getNextStartedActivityForResult()).intent;
        File photo = new File(screen.getCacheDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /**
     * Recreates the screen as a rotation does, with the old activity still reachable until the new
     * one is created, as it usually is on a phone. The device view models outlive the rotation
     * and keep only a weak reference to the activity that made them, so a garbage collection in
     * between would hand them null and fail the test by chance.
     */
    public static void recreate(ActivityController<? extends Activity> controller) {
        Activity old = controller.get();
        controller.recreate();
        Reference.reachabilityFence(old);
    }
}
