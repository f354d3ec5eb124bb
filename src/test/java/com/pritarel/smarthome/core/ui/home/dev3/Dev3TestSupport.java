package com.pritarel.smarthome.core.ui.home.dev3;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.pritarel.smarthome.core.constant.Constant;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.Supplier;

/**
 * What the tests of the devices 3 screens share: the intent the home list opens a device with,
 * and waiting on the main looper for what the screens do with the stand-in's answers.
 */
final class Dev3TestSupport {

    private Dev3TestSupport() {
    }

    /** The extras RoomDeviceActivity puts for a device of the home list. */
    static Intent homeListIntent(String type, String mac, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", "d-" + type);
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
    static <T> T await(Supplier<T> value) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T v = value.get();
            if (v != null && !Boolean.FALSE.equals(v)) {
                return v;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
