package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static com.pritarel.smarthome.core.ui.home.HomeTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.MainLooper;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.commons.utils.AppSettingsUtils;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp3911.Device3911WiFiActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp3918.Device3918Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp3918.Device3918TimeSettingsActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp3925.Device3925Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp3925.Device3925TimeSettingsActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp3928.Device3928Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp3928.Device3928TimeSettingsActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp3931.Device3931Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp3931.Device3931TimeSettingsActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp3932.Device3932TimeSettingsActivity;
import com.pritarel.smarthome.core.viewmodel.wp3911.Activity3911WiFiViewModel;
import com.pritarel.smarthome.stub.ble.BleDeviceStandIn;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Timing lists of wp3911 to wp3932: the wp3911 Wi-Fi timings are added, edited and deleted through
 * the cloud and the stand-in holds the result of each step; a new wp3931 UV timing set on its
 * time-settings page is written to the device as the code builds it; a new appointment of the
 * wp3918, 3925 and 3928 sterilizers is saved from its page's title bar and reaches the device.
 */
@RunWith(RobolectricTestRunner.class)
public class Device3911To3932TimingTest {

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    /**
     * Builds an enabled timing with duration 30 and number "0". For adds, the view model assigns
     * the number, so the test sees keys 1 and 2; edits and deletes set the number first.
     */
    private static AppointmentTimingBean timing(String openTime, String week) {
        AppointmentTimingBean bean = new AppointmentTimingBean();
        bean.setNumber("0");
        bean.setIsOpen("1");
        bean.setOpenTime(openTime);
        bean.setWeek(week);
        bean.setStartDuration("30");
        return bean;
    }

    /** wp3911: setSterWifiSub adds (type 0, the next number) and edits (type 1); deleteTimeSterWifi drops one. */
    @Test
    public void wp3911TimingsAreAddedEditedAndDeleted() throws Exception {
        String mac = "AA:BB:CC:39:11:21";
        DeviceTestSupport.addDevice(cloud, "3911", mac, "Sterilizer");
        Device3911WiFiActivity activity = Robolectric.buildActivity(Device3911WiFiActivity.class,
                DeviceTestSupport.homeListIntent("3911", mac, "Sterilizer")).setup().get();
        Activity3911WiFiViewModel viewModel = new ViewModelProvider(activity).get(Activity3911WiFiViewModel.class);
        Map<String, Object> timers = cloud.store().table("timers3911").computeIfAbsent("d-3911", k -> new LinkedHashMap<>());

        viewModel.setSterWifiSubWiFiTiming(timing("07:00", "1&2"), true);
        // Each add is awaited before the next, so the second add runs after the first is stored
        // and takes number 2.
        await(() -> timers.size() == 1);
        viewModel.setSterWifiSubWiFiTiming(timing("21:00", "6&7"), true);
        await(() -> timers.size() == 2);
        assertEquals("07:00", field(timers, "1", "openTime"));
        assertEquals("21:00", field(timers, "2", "openTime"));

        AppointmentTimingBean second = timing("22:30", "6&7");
        second.setNumber("2");
        // false edits the timing with number 2: openTime becomes 22:30 and the size stays 2.
        viewModel.setSterWifiSubWiFiTiming(second, false);
        await(() -> "22:30".equals(field(timers, "2", "openTime")));
        assertEquals(2, timers.size());

        AppointmentTimingBean first = timing("07:00", "1&2");
        first.setNumber("1");
        // Deleting number 1 removes key 1 and leaves timer 2 with its edited time.
        viewModel.deleteTimingSettings(first);
        await(() -> !timers.containsKey("1"));
        assertEquals("22:30", field(timers, "2", "openTime"));
    }

    @SuppressWarnings("unchecked")
    private static Object field(Map<String, Object> timers, String number, String key) {
        // Returns null when the timer is missing, so an await on a timer not yet written keeps
        // polling.
        Map<String, Object> timer = (Map<String, Object>) timers.get(number);
        return timer == null ? null : timer.get(key);
    }

    /**
     * wp3931: the UV timing page opened for a new timing (as the UV timing list opens it) sends
     * its choice to the device screen, which writes 0xbd with the choice in place.
     */
    @Test
    public void wp3931NewUvTimingIsWrittenToTheDevice() throws Exception {
        // Every permission the app lists is granted before the device screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppSettingsUtils.getPermissions());
        BleDeviceStandIn device = new BleDeviceStandIn("WP3931_AABBCC393121", "AA:BB:CC:39:31:21");
        Robolectric.buildActivity(Device3931Activity.class,
                DeviceTestSupport.homeListIntent("3931", device.address(), device.name())).setup().get();
        await(() -> device.acceptConnections() > 0 ? Boolean.TRUE : null);
        await(() -> device.written().stream().anyMatch(f -> f.startsWith("aa")));

        Bundle extras = new Bundle();
        extras.putBoolean("isEdit", false);
        extras.putBoolean("isUv", true);
        Device3931TimeSettingsActivity page = Robolectric.buildActivity(Device3931TimeSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Device3931TimeSettingsActivity.class).putExtras(extras))
                .setup().get();
        // Each picker is confirmed with the value already on its wheels, so the expected frame is
        // built from the text the page then shows rather than from fixed numbers.
        click(page.findViewById(R.id.rl_device_3931_time_settings_point));
        confirmPicker(page);
        click(page.findViewById(R.id.rl_device_3931_time_settings_duration));
        confirmPicker(page);
        click(page.findViewById(R.id.rl_device_3931_time_settings_week));
        // Every day gives the week byte 0x7f, seven low bits set, one per day.
        click(MainLooper.latestDialog().findViewById(R.id.bt_select_repetion_every_day));
        String[] point = ((TextView) page.findViewById(R.id.tv_device_3931_time_settings_point)).getText().toString().split(":");
        // The duration text is parsed as a plain decimal number.
        int duration = Integer.parseInt(((TextView) page.findViewById(R.id.tv_device_3931_time_settings_duration)).getText().toString());
        // the title bar's right-hand text saves
        click(((ViewGroup) page.findViewById(R.id.tb_device_3931_time_settings)).getChildAt(2));

        // 0xbd, 0, number 0, on, every day (0x7f), duration (2 bytes), hour, minute, 0
        String frame = String.format("bd0000017f%04x%02x%02x00", duration,
                Integer.parseInt(point[0]), Integer.parseInt(point[1]));
        // Hour and minute are read as decimal and written as hex. A duration of 30 and a point of
        // 10:05 give bd0000017f001e0a0500.
        await(() -> device.written().contains(frame));
    }

    /**
     * wp3918, 3925, 3928: each time-settings page, opened for a new appointment as the settings
     * page opens it, saves from its title bar's right-hand text; the device screen writes the
     * appointment (0xaf) to the device and the page closes.
     */
    @Test
    public void sterilizerAppointmentsAreSavedFromTheTitleBar() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppSettingsUtils.getPermissions());
        saveNewAppointment("3918", Device3918Activity.class, Device3918TimeSettingsActivity.class,
                R.id.rl_device_3918_time_settings_point, R.id.rl_device_3918_time_settings_duration,
                R.id.tb_device_3918_time_settings);
        saveNewAppointment("3925", Device3925Activity.class, Device3925TimeSettingsActivity.class,
                R.id.rl_device_3925_time_settings_point, R.id.rl_device_3925_time_settings_duration,
                R.id.tb_device_3925_time_settings);
        saveNewAppointment("3928", Device3928Activity.class, Device3928TimeSettingsActivity.class,
                R.id.rl_device_3928_time_settings_point, R.id.rl_device_3928_time_settings_duration,
                R.id.tb_device_3928_time_settings);
    }

    private static void saveNewAppointment(String type, Class<? extends Activity> screen,
            Class<? extends Activity> timeSettings, int point, int duration, int titleBar) throws Exception {
        // Name and address are derived from the type. For 3918, the name is WP3918_AABBCC391822
        // and the address ends 39:18:22, so each type gets a distinct device.
        BleDeviceStandIn device = new BleDeviceStandIn("WP" + type + "_AABBCC" + type + "22", "AA:BB:CC:" + type.substring(0, 2) + ":" + type.substring(2) + ":22");
        Robolectric.buildActivity(screen, DeviceTestSupport.homeListIntent(type, device.address(), device.name())).setup().get();
        // Only the connection is awaited here, not a first frame, so writes are counted just
        // before the save.
        await(() -> device.acceptConnections() > 0 ? Boolean.TRUE : null);

        Bundle extras = new Bundle();
        extras.putBoolean("isEdit", false);
        Activity page = Robolectric.buildActivity(timeSettings,
                new Intent(RuntimeEnvironment.getApplication(), timeSettings).putExtras(extras)).setup().get();
        click(page.findViewById(point));
        confirmPicker(page);
        click(page.findViewById(duration));
        confirmPicker(page);
        // Frames written before the save click are skipped by this count, so an earlier af frame
        // cannot satisfy the check.
        int before = device.written().size();
        click(((ViewGroup) page.findViewById(titleBar)).getChildAt(2));

        await(() -> device.written().stream().skip(before).anyMatch(f -> f.startsWith("af")) ? Boolean.TRUE : null);
        // isFinishing is true once finish has been called, so the page closed after saving.
        assertTrue(page.isFinishing());
    }

    /**
     * wp3918, 3925, 3928, 3931, 3932: leaving the custom week screen without a result (no data
     * comes back) keeps the time-settings page open.
     */
    @Test
    public void leavingTheCustomWeeksWithoutAResultKeepsThePage() throws Exception {
        leaveCustomWeeks(Device3918TimeSettingsActivity.class, R.id.rl_device_3918_time_settings_week);
        leaveCustomWeeks(Device3925TimeSettingsActivity.class, R.id.rl_device_3925_time_settings_week);
        leaveCustomWeeks(Device3928TimeSettingsActivity.class, R.id.rl_device_3928_time_settings_week);
        leaveCustomWeeks(Device3931TimeSettingsActivity.class, R.id.rl_device_3931_time_settings_week);
        leaveCustomWeeks(Device3932TimeSettingsActivity.class, R.id.rl_device_3932_time_settings_week);
    }

    private static void leaveCustomWeeks(Class<? extends Activity> timeSettings, int week) throws Exception {
        Bundle extras = new Bundle();
        extras.putBoolean("isEdit", false);
        Activity page = Robolectric.buildActivity(timeSettings,
                new Intent(RuntimeEnvironment.getApplication(), timeSettings).putExtras(extras)).setup().get();
        click(page.findViewById(week));
        click(MainLooper.latestDialog().findViewById(R.id.bt_select_repetion_customize));
        // The custom week screen is never launched. Its intent is taken and answered at once with
        // RESULT_CANCELED and null data, the case where no data comes back.
        Intent customWeeks = shadowOf(page).getNextStartedActivity();
        shadowOf(page).receiveResult(customWeeks, Activity.RESULT_CANCELED, null);
        // Idling delivers the result to the page before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isFinishing());
    }

    /** Confirms the picker that is showing, with the value on its wheels. */
    private static void confirmPicker(Activity activity) throws InterruptedException {
        // The confirm view is found by its submit tag in the activity's decor view, so the picker
        // must be showing in that window.
        click(activity.getWindow().getDecorView().findViewWithTag("submit"));
    }
}
