/*
 * Exercises the timing and appointment lists of five device types against a fresh CloudStandIn.
 * For the cloud-backed types, open seeds a device and a state row and builds the screen. Each step
 * then goes either straight through the screen's view model or through a set-appointment fragment
 * added over the screen. timings reads the resulting list back out of the device's deviceSettings
 * row by key. For the BLE wp3211, a BleDeviceStandIn accepts the connection and the test checks
 * the bytes the app writes to it.
 */
package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static com.pritarel.smarthome.core.ui.home.HomeTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.MainLooper;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTiming2Bean;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.commons.utils.AppSettingsUtils;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp3101or3102.Device310102Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp3201.Device3201Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp3211.Device3211Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp3211w.Device3211WActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp3516.Device3516Activity;
import com.pritarel.smarthome.core.ui.home.fragment.wp3211w.Device3211WSetAppointFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp3516.Device3516SetAppointFragment;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp3101or3102.Activity3101And3102ViewModel;
import com.pritarel.smarthome.core.viewmodel.wp3201.Activity3201ViewModel;
import com.pritarel.smarthome.core.viewmodel.wp3211.Activity3211ViewModel;
import com.pritarel.smarthome.core.viewmodel.wp3211w.Activity3211WViewModel;
import com.pritarel.smarthome.core.viewmodel.wp3516.Activity3516ViewModel;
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
import java.util.List;
import java.util.Map;

/**
 * Timing and appointment lists of wp3101/3102, wp3201, wp3211, wp3211w and wp3516: for each type
 * whose list goes through the cloud, an entry is added, edited and deleted the way its screens do
 * it, and the stand-in holds the result of each step; for the BLE wp3211, a new appointment is
 * written to the device as the code builds it.
 */
@RunWith(RobolectricTestRunner.class)
public class Device3101To3516TimingTest {

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    /** Adds the device to the home list, with a report that it is online, and opens its screen. */
    private <T extends Activity> T open(Class<T> screen, String type, String mac, String stateTable) {
        // The device and its state row must be in the cloud before the activity is built, since
        // the screen loads them while opening.
        DeviceTestSupport.addDevice(cloud, type, mac, "Device");
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("equipmentState", 0);
        cloud.store().table(stateTable).put(mac, state);
        return Robolectric.buildActivity(screen, DeviceTestSupport.homeListIntent(type, mac, "Device")).setup().get();
    }

    private Map<String, Object> settings(String id) {
        return cloud.store().table("deviceSettings").get(id);
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> timings(String id, String key) {
        Map<String, Object> settings = settings(id);
        // Returns null while the device has no settings row yet, so a wait keeps going until the
        // first write creates it; the tests keep the returned list and watch it change through
        // later edits and deletes.
        return settings == null ? null : (List<Map<String, Object>>) settings.get(key);
    }

    /** Opens a set-appointment page over the device screen, as its list page does. */
    private static <F extends Fragment> F showOver(FragmentActivity activity, F fragment) {
        // commitNow adds the fragment at once into the screen's fl_top_layout, so requireView
        // works on the very next line.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fl_top_layout, fragment).commitNow();
        return fragment;
    }

    /** Confirms the picker that is showing, with the time on its wheels. */
    private static void confirmPicker(Activity activity) throws InterruptedException {
        // The picker's confirm view carries the tag submit; clicking it keeps whatever time the
        // wheels show.
        click(activity.getWindow().getDecorView().findViewWithTag("submit"));
    }

    private static AppointmentTimingBean timing(String number, String openTime, String endTime, String week) {
        AppointmentTimingBean bean = new AppointmentTimingBean();
        bean.setNumber(number);
        bean.setIsOpen("1");
        bean.setOpenTime(openTime);
        bean.setEndTime(endTime);
        bean.setWeek(week);
        // Every entry built here starts with a start duration of 3600, which a test may overwrite.
        bean.setStartDuration("3600");
        return bean;
    }

    /** wp3201: add reads the list first and takes the next number; edit and delete go by number. */
    @Test
    public void wp3201TimingIsAddedEditedAndDeleted() throws Exception {
        Device3201Activity activity = open(Device3201Activity.class, "3201", "AA:BB:CC:32:01:11", "state3201");
        Activity3201ViewModel viewModel = new ViewModelProvider(activity).get(Activity3201ViewModel.class);
        // The screen's first data load is waited for before any change is sent.
        await(() -> viewModel.getHomePageData());

        AppointmentTiming2Bean timing = new AppointmentTiming2Bean();
        timing.setIsOpen("1");
        timing.setOpenTime("08:00");
        timing.setEndTime("09:30");
        timing.setWeek("1111100");
        // true means add; no number is set, and the stored entry comes back numbered 1, the next
        // number on an empty list.
        viewModel.updateTimingSettings(timing, true);
        List<Map<String, Object>> sely = await(() -> timings("d-3201", "sely"));
        await(() -> sely.size() == 1);
        assertEquals("1", sely.get(0).get("number"));
        assertEquals("08:00", sely.get(0).get("openTime"));

        // The edit sends number 1, the one the add assigned, so the entry is replaced in place;
        // the week is sent unchanged and must survive.
        timing.setNumber("1");
        timing.setEndTime("10:00");
        viewModel.updateTimingSettings(timing, false);
        await(() -> sely.size() == 1 && "10:00".equals(sely.get(0).get("endTime")));
        assertEquals("1111100", sely.get(0).get("week"));

        // Delete goes by the number and leaves sely empty.
        viewModel.deleteTimingSettings(timing);
        await(sely::isEmpty);
    }

    /** wp3101/3102: one request per timing (setMosquitoSub, type 0 add / 1 edit) and deleteTimeMosquito. */
    @Test
    public void wp3101MosquitoTimingIsAddedEditedAndDeleted() throws Exception {
        Device310102Activity activity = open(Device310102Activity.class, "3101", "AA:BB:CC:31:01:11", "state3101");
        Activity3101And3102ViewModel viewModel = new ViewModelProvider(activity).get(Activity3101And3102ViewModel.class);

        // The add sends number 0, yet the stored entry gets 1, so the number comes from the add
        // itself; the 45 start duration replaces the helper's default.
        AppointmentTimingBean timing = timing("0", "19:30", null, "1&2&3");
        timing.setStartDuration("45");
        viewModel.setMosquitoSubWiFiTiming(timing, true);
        List<Map<String, Object>> list = await(() -> timings("d-3101", "mosquito"));
        await(() -> list.size() == 1);
        assertEquals("1", list.get(0).get("number"));
        assertEquals("45", list.get(0).get("startDuration"));

        // The edit reuses number 1 and changes only the open time; the week 1&2&3 must come
        // through unchanged.
        timing.setNumber("1");
        timing.setOpenTime("20:15");
        viewModel.setMosquitoSubWiFiTiming(timing, false);
        await(() -> list.size() == 1 && "20:15".equals(list.get(0).get("openTime")));
        assertEquals("1&2&3", list.get(0).get("week"));

        viewModel.deleteTimeMosquito(timing);
        await(list::isEmpty);
    }

    /**
     * wp3211w: add looks the list up for the next number, edit sends the entry's own, and the
     * set-appointment page deletes the entry itself (deleteSeyySub).
     */
    @Test
    public void wp3211wAppointmentIsAddedEditedAndDeletedFromItsPage() throws Exception {
        Device3211WActivity activity = open(Device3211WActivity.class, "3212", "AA:BB:CC:32:12:11", "state3211w");
        Activity3211WViewModel viewModel = new ViewModelProvider(activity).get(Activity3211WViewModel.class);

        // The new entry is sent with -1 and stored as 0, so this type numbers from 0, where wp3201
        // and wp3101 stored 1.
        AppointmentTimingBean timing = timing("-1", "06:00", "07:00", "1&2&3&4&5");
        viewModel.updateSeyySub(timing, true);
        List<Map<String, Object>> sub = await(() -> timings("d-3212", "sub"));
        await(() -> sub.size() == 1);
        assertEquals("0", sub.get(0).get("number"));
        assertEquals("07:00", sub.get(0).get("endTime"));

        // The edit sends the stored number 0 with a later end time.
        timing.setNumber("0");
        timing.setEndTime("07:30");
        viewModel.updateSeyySub(timing, false);
        await(() -> sub.size() == 1 && "07:30".equals(sub.get(0).get("endTime")));

        // Delete goes through the set-appointment page built on the edited timing; its delete view
        // empties sub with no view-model call from the test.
        Device3211WSetAppointFragment page = showOver(activity, Device3211WSetAppointFragment.newFragment(timing));
        click(page.requireView().findViewById(R.id.tv_delete_3210_set_appoint));
        await(sub::isEmpty);
    }

    /**
     * wp3516 (Wi-Fi): its set-appointment page adds (type 0, next number), edits (type 1) and
     * deletes (type 2) through updateSwylSub, with the times from its pickers.
     */
    @Test
    public void wp3516AppointmentIsAddedEditedAndDeletedOnItsPage() throws Exception {
        Device3516Activity activity = open(Device3516Activity.class, "3516", "AA:BB:CC:35:16:11", "state3516");
        Activity3516ViewModel viewModel = new ViewModelProvider(activity).get(Activity3516ViewModel.class);

        // A null timing opens the page for a new appointment; the open time and start length
        // pickers are confirmed with whatever their wheels show, and the week dialog picks every
        // day.
        Device3516SetAppointFragment add = showOver(activity, Device3516SetAppointFragment.newFragment(null, 0));
        View page = add.requireView();
        click(page.findViewById(R.id.rl_3516_wifi_timing_settings_open_time));
        confirmPicker(activity);
        click(page.findViewById(R.id.rl_3516_wifi_timing_settings_start_length));
        confirmPicker(activity);
        click(page.findViewById(R.id.rl_3516_wifi_timing_settings_week));
        click(MainLooper.latestDialog().findViewById(R.id.bt_select_repetion_every_day));
        // The open time is read back from the page after the picker set it, because the test never
        // chooses one itself.
        String openTime = ((TextView) page.findViewById(R.id.tv_3516_wifi_time_settings_open_time)).getText().toString();
        click(page.findViewById(R.id.tv_3516_wifi_timing_setting_save));
        List<Map<String, Object>> air = await(() -> timings("d-3516", "air"));
        await(() -> air.size() == 1);
        assertEquals("1", air.get(0).get("number"));
        assertEquals(openTime, air.get(0).get("openTime"));
        // The expected week is ScheduleUtils.weekBitsToString of seven ones, one for every day.
        assertEquals(ScheduleUtils.weekBitsToString(new int[]{1, 1, 1, 1, 1, 1, 1}), air.get(0).get("week"));

        // The settings are queried again so the edit page gets the stored entry with its assigned
        // number; the supplier gives null until the first air entry arrives.
        viewModel.querySwylEquipment();
        AppointmentTimingBean stored = await(() -> viewModel.getQuerySettingLiveData().getValue() == null
                || viewModel.getQuerySettingLiveData().getValue().getAir() == null
                || viewModel.getQuerySettingLiveData().getValue().getAir().isEmpty()
                ? null : viewModel.getQuerySettingLiveData().getValue().getAir().get(0));
        Device3516SetAppointFragment edit = showOver(activity, Device3516SetAppointFragment.newFragment(stored, 0));
        click(edit.requireView().findViewById(R.id.rl_3516_wifi_timing_settings_week));
        // Picking a single repeat must store the week as seven zero bits, and the number must stay
        // 1, showing the save edited the entry rather than adding a second.
        click(MainLooper.latestDialog().findViewById(R.id.bt_select_repetion_one));
        click(edit.requireView().findViewById(R.id.tv_3516_wifi_timing_setting_save));
        String once = ScheduleUtils.weekBitsToString(new int[7]);
        await(() -> air.size() == 1 && once.equals(air.get(0).get("week")));
        assertEquals("1", air.get(0).get("number"));

        // A fresh page on the same stored entry deletes it from air.
        Device3516SetAppointFragment delete = showOver(activity, Device3516SetAppointFragment.newFragment(stored, 0));
        click(delete.requireView().findViewById(R.id.tv_3516_wifi_time_settings_delete));
        await(air::isEmpty);
    }

    /** wp3211 (BLE): a new appointment (number -1) goes to the device as appointment 0 in one 0xbb frame. */
    @Test
    public void wp3211NewAppointmentIsWrittenToTheDevice() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppSettingsUtils.getPermissions());
        BleDeviceStandIn device = new BleDeviceStandIn("WP3211_AABBCC321111", "AA:BB:CC:32:11:11");
        Device3211Activity activity = Robolectric.buildActivity(Device3211Activity.class,
                DeviceTestSupport.homeListIntent("3211", device.address(), device.name())).setup().get();
        // Both waits give null until their condition holds, so the appointment is sent only after
        // the device has accepted a connection and the view model reports it connected.
        await(() -> device.acceptConnections() > 0 ? Boolean.TRUE : null);
        Activity3211ViewModel viewModel = new ViewModelProvider(activity).get(Activity3211ViewModel.class);
        await(() -> viewModel.isConnected() ? Boolean.TRUE : null);

        AppointmentTimingBean appointment = timing("-1", "07:30", null, "1&3&5");
        appointment.setStartDuration("1800");
        // The expected frame follows from this bean: number -1 goes out as 0; 0x15 is 21, setting
        // bits 0, 2 and 4 for days 1, 3 and 5; 07 1e 00 is 07:30:00; and 00000708 is 1800 in four
        // big-endian bytes.
        viewModel.setAppoint(appointment);

        // 0xbb, 0, number 0, on, Mon/Wed/Fri (0x15), 07:30:00, 1800 s
        await(() -> device.written().contains("bb00000115071e0000000708"));
    }
}
