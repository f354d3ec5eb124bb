/*
 * Drives the wp8653 heater screens under Robolectric against a local cloud that setUp seeds and
 * tearDown stops. Each test opens the device's activity with the home list's intent and waits for
 * the realtime page to show the seeded row. It then taps views or calls the view model and polls
 * the cloud's tables until the expected write lands. The two appointment tests go from the
 * settings page through the timing list to the time picker. They check that a refused pick leaves
 * both the label and the saved appointment as they were. The last test drives the history
 * activity's work record tab.
 */
package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.addDevice;
import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.homeListIntent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8653SettingsBean;
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.viewmodel.wp8653.Activity8653ViewModel;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;
import com.contrarywind.view.WheelView;
import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.MainLooper;
import com.pritarel.smarthome.core.ui.home.activity.wp8653.Device8653HistoryActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * wp8653 (Wi-Fi heater): opened as the home list opens a device, the realtime page shows what the
 * cloud holds for it (power gear = 10 - kw, set temperature), and the power button switches it
 * off through the cloud; choosing the constant temperature mode on the settings page sends it.
 * Also the rule by which the view model builds an appointment's fields, and that an appointment
 * keeps its close time when one equal to its open time is picked. A pull on the work record tab
 * that the cloud answers without a result ends.
 */
@RunWith(RobolectricTestRunner.class)
public class Device8653Test {

    /**
     * Passed to addDevice and to every intent here; the cloud keys this device's rows as "d-8653",
     * the id the appointment test reads back from the view model.
     */
    private static final String MAC = "AA:BB:CC:86:53:01";

    /**
     * A new one is made for each test in setUp, so rows written by one test are not in the store
     * the next test starts.
     */
    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        // The app is pointed at this cloud before any activity is built, so the pages' queries and
        // writes go to this store.
        cloud = new CloudStandIn(0).start().pointAppHere();
        addDevice(cloud, "8653", MAC, "Heater");
        // isOpen "1" shows the on state, and kw "3" gives power gear 10 - 3 = 7, the label every
        // test waits for as the sign the first query has been shown. type "0" is the mode the
        // settings page shows with the timing button checked.
        Map<String, Object> settings = new LinkedHashMap<>();
        settings.put("isOpen", "1");
        settings.put("kw", "3");
        settings.put("temp", "28");
        settings.put("temperature", "22");
        settings.put("type", "0");
        cloud.store().table("settings8636To8681").put("d-8653", settings);
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, pass or fail, so a failed test still stops its cloud.
        cloud.stop();
    }

    /**
     * Builds the activity the app registers for type "8653" through create, start and resume. It
     * uses the home list's intent, so the page starts its queries as it does when opened from the
     * home list.
     */
    private Activity open() {
        return Robolectric.buildActivity(Constant.getActivityClass("8653").asSubclass(Activity.class),
                homeListIntent("8653", MAC, "Heater")).setup().get();
    }

    @Test
    public void realtimePageShowsTheHeaterAndThePowerButtonSwitchesItOff() throws Exception {
        Activity activity = open();
        TextView gear = activity.findViewById(R.id.tv_8653_realtime_power_gear);
        String gear7 = activity.getString(R.string.power_gear, "7");
        // Waiting on "7" makes sure the cloud row has reached the page before anything is read or
        // tapped.
        await(() -> gear.getText().toString().equals(gear7));
        TextView state = activity.findViewById(R.id.tv_8653_realtime_state);
        // isOpen "1" in the row is shown as the turn_on state.
        assertEquals(activity.getString(R.string.state, activity.getString(R.string.turn_on)), state.getText().toString());

        Thread.sleep(350);
        activity.findViewById(R.id.iv_8653_realtime_timing_power_on).performClick();
        // Runs the tasks the click posted to the main looper before the cloud is polled.
        shadowOf(Looper.getMainLooper()).idle();

        // String.valueOf lets the poll match "0" whether the cloud stores it as text or as a
        // number.
        await(() -> "0".equals(String.valueOf(cloud.store().table("settings8636To8681").get("d-8653").get("isOpen"))));
        String off = activity.getString(R.string.state, activity.getString(R.string.turn_off));
        // The state label only changes once the page has the new value, so it is awaited rather
        // than asserted at once.
        await(() -> state.getText().toString().equals(off));
    }

    @Test
    public void choosingConstantTemperatureOnTheSettingsPageSendsTheMode() throws Exception {
        Activity activity = open();
        TextView gear = activity.findViewById(R.id.tv_8653_realtime_power_gear);
        String gear7 = activity.getString(R.string.power_gear, "7");
        await(() -> gear.getText().toString().equals(gear7));
        activity.findViewById(R.id.rl_device_bottom_bar_setting).performClick();
        // the settings page shows the kept mode once its data has come (checking it sends it again)
        Activity8653ViewModel viewModel = new ViewModelProvider((FragmentActivity) activity).get(Activity8653ViewModel.class);
        // Waits until the settings live data holds a value from the cloud; only then do the radio
        // buttons show the kept mode.
        await(() -> viewModel.getSettingsLiveData().getValue());
        // type "0" shows as the timing button checked; the button is kept to check at the end that
        // it lost its check.
        RadioButton timing = await(() -> {
            RadioButton view = activity.findViewById(R.id.rb_8653_work_mode_timing);
            return view != null && view.isChecked() ? view : null;
        });

        ((RadioButton) activity.findViewById(R.id.rb_8653_work_mode_constant_temperature)).performClick();

        // The click on constant temperature writes type "1" to the row; the next line checks that
        // the timing button was unchecked by it.
        await(() -> "1".equals(String.valueOf(cloud.store().table("settings8636To8681").get("d-8653").get("type"))));
        assertEquals(false, timing.isChecked());
    }

    /**
     * A close time picked equal to the open time is refused with a warning: the label and the
     * appointment that is saved keep the close time it had (08:00 to 09:30 stays so).
     */
    @Test
    @SuppressWarnings("unchecked")
    public void aCloseTimeEqualToTheOpenTimeIsNotSaved() throws Exception {
        // subIsOpen "1" turns the appointment switch on, which the test waits for before opening
        // the timing list.
        cloud.store().table("settings8636To8681").get("d-8653").put("subIsOpen", "1");
        // Appointment number "0" is stored under key "0" of the device's timers map. This same map
        // object stays in the table until a save replaces it, which the identity check after the
        // save relies on.
        Map<String, Object> timer = new LinkedHashMap<>();
        timer.put("number", "0");
        timer.put("isOpen", "1");
        timer.put("openTime", "08:00");
        timer.put("endTime", "09:30");
        timer.put("week", "0");
        cloud.store().table("timers8636To8681").put("d-8653", new LinkedHashMap<>(Collections.singletonMap("0", timer)));

        Activity activity = open();
        TextView gear = activity.findViewById(R.id.tv_8653_realtime_power_gear);
        await(() -> gear.getText().toString().equals(activity.getString(R.string.power_gear, "7")));
        activity.findViewById(R.id.rl_device_bottom_bar_setting).performClick();
        // The timing card is kept so it can be tapped once the appointment switch shows checked.
        View timing = await(() -> activity.findViewById(R.id.cv_8653_work_mode_timing));
        await(() -> {
            SwitchButton appointments = activity.findViewById(R.id.swb_8653_work_mode_timing_appoint);
            return appointments != null && appointments.isChecked() ? appointments : null;
        });
        Thread.sleep(350);
        timing.performClick();
        // The first row of the timing list opens the editor for appointment "0"; its close label
        // must read 09:30 before any pick.
        View row = await(() -> activity.findViewById(R.id.rl_8653_start_time_timing_list));
        row.performClick();
        TextView close = await(() -> activity.findViewById(R.id.tv_8653_close_time));
        await(() -> "09:30".equals(close.getText().toString()));

        Thread.sleep(350);
        // Opens the close time picker; idling lets the picker's views be added to the window so
        // collect can find them.
        activity.findViewById(R.id.rl_8653_close_time).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<WheelView> wheels = new ArrayList<>();
        // collect keeps the shown wheels in tree order, so index 0 is the hour wheel and 1 the
        // minute wheel. Items 8 and 0 pick 08:00, the same as the open time.
        collect(activity.getWindow().getDecorView(), WheelView.class, wheels);
        // The picker shows hours and minutes only.
        wheels.get(0).setCurrentItem(8);
        wheels.get(1).setCurrentItem(0);
        // The picker's confirm view is found among all shown views by its tag "submit".
        List<View> confirm = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), View.class, confirm);
        confirm.stream().filter(v -> "submit".equals(v.getTag())).findFirst().get().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The refused pick leaves the close label at 09:30.
        assertEquals("09:30", close.getText().toString());

        Thread.sleep(350);
        activity.findViewById(R.id.tv_8653_timing_setting_save).performClick();
        // Waits until key "0" holds a map other than the seeded object, which is the appointment
        // the save wrote. Both times must then be as seeded.
        Map<String, Object> saved = await(() -> {
            Object kept = cloud.store().table("timers8636To8681").get("d-8653").get("0");
            return kept != timer ? (Map<String, Object>) kept : null;
        });
        assertEquals("08:00", saved.get("openTime"));
        assertEquals("09:30", saved.get("endTime"));
    }

    /**
     * An open time picked equal to the close time is refused the same way: the label and the
     * appointment that is saved keep the open time it had (08:00 to 09:30 stays so).
     */
    @Test
    @SuppressWarnings("unchecked")
    public void anOpenTimeEqualToTheCloseTimeIsNotSaved() throws Exception {
        // Same seeded appointment as the close time test, 08:00 to 09:30, switched on.
        cloud.store().table("settings8636To8681").get("d-8653").put("subIsOpen", "1");
        Map<String, Object> timer = new LinkedHashMap<>();
        timer.put("number", "0");
        timer.put("isOpen", "1");
        timer.put("openTime", "08:00");
        timer.put("endTime", "09:30");
        timer.put("week", "0");
        cloud.store().table("timers8636To8681").put("d-8653", new LinkedHashMap<>(Collections.singletonMap("0", timer)));

        Activity activity = open();
        TextView gear = activity.findViewById(R.id.tv_8653_realtime_power_gear);
        await(() -> gear.getText().toString().equals(activity.getString(R.string.power_gear, "7")));
        activity.findViewById(R.id.rl_device_bottom_bar_setting).performClick();
        View timing = await(() -> activity.findViewById(R.id.cv_8653_work_mode_timing));
        await(() -> {
            SwitchButton appointments = activity.findViewById(R.id.swb_8653_work_mode_timing_appoint);
            return appointments != null && appointments.isChecked() ? appointments : null;
        });
        Thread.sleep(350);
        timing.performClick();
        View row = await(() -> activity.findViewById(R.id.rl_8653_start_time_timing_list));
        row.performClick();
        TextView openTime = await(() -> activity.findViewById(R.id.tv_8653_open_time));
        await(() -> "08:00".equals(openTime.getText().toString()));

        Thread.sleep(350);
        // This time the open time picker is opened; items 9 and 30 on the hour and minute wheels
        // pick 09:30, the same as the close time.
        activity.findViewById(R.id.rl_8653_open_time).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<WheelView> wheels = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), WheelView.class, wheels);
        wheels.get(0).setCurrentItem(9);
        wheels.get(1).setCurrentItem(30);
        List<View> confirm = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), View.class, confirm);
        confirm.stream().filter(v -> "submit".equals(v.getTag())).findFirst().get().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The refused pick leaves the open label at 08:00.
        assertEquals("08:00", openTime.getText().toString());

        Thread.sleep(350);
        activity.findViewById(R.id.tv_8653_timing_setting_save).performClick();
        Map<String, Object> saved = await(() -> {
            Object kept = cloud.store().table("timers8636To8681").get("d-8653").get("0");
            return kept != timer ? (Map<String, Object>) kept : null;
        });
        assertEquals("08:00", saved.get("openTime"));
        assertEquals("09:30", saved.get("endTime"));
    }

    /**
     * Depth-first walk from view. A view is added when it is of type and isShown, which needs it
     * and all its ancestors to be visible and attached, so hidden pickers are left out. Children
     * are visited in index order, which fixes the order of found.
     */
    private static <V extends View> void collect(View view, Class<V> type, List<V> found) {
        if (type.isInstance(view) && view.isShown()) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    @Test
    public void appointmentFieldsCarryTheDeviceIdAndAddOrUpdateType() {
        Activity activity = open();
        Activity8653ViewModel viewModel = new ViewModelProvider((FragmentActivity) activity).get(Activity8653ViewModel.class);
        Device8653SettingsBean.AppointBean appoint = new Device8653SettingsBean.AppointBean();
        appoint.setNumber("2");
        appoint.setIsOpen("1");
        appoint.setOpenTime("08:00");
        appoint.setEndTime("09:30");
        appoint.setWeek("1111100");

        // true marks a new appointment and gives type "0", while false gives "1". The id "d-8653"
        // comes from the opened device; number "2", times 08:00 to 09:30, week "1111100" and
        // isOpen "1" are copied as set.
        Map<String, Object> added = viewModel.createAppointMap(appoint, true);
        assertEquals("d-8653", added.get("id"));
        assertEquals("0", added.get("type"));
        assertEquals("2", added.get("number"));
        assertEquals("08:00", added.get("openTime"));
        assertEquals("09:30", added.get("endTime"));
        assertEquals("1111100", added.get("week"));
        assertEquals("1", added.get("isOpen"));
        assertEquals("1", viewModel.createAppointMap(appoint, false).get("type"));
    }

    @Test
    public void aPullAnsweredWithoutAResultEnds() throws Exception {
        // asked counts the queryBlwsRecords requests, which the cloud answers without a result.
        AtomicInteger asked = MainLooper.answerWithoutResult(cloud, "queryBlwsRecords");
        Activity records = Robolectric.buildActivity(Device8653HistoryActivity.class,
                homeListIntent("8653", MAC, "Heater")).setup().get();
        ((TabLayout) records.findViewById(R.id.tbl_device_8653_record)).getTabAt(1).select();
        // Selecting tab 1, the work record tab, sends the first query, so asked is 1 before any
        // pull.
        await(() -> asked.get() == 1);

        SmartRefreshLayout refresh = records.findViewById(R.id.srl_device_8653_work_record);
        MainLooper.pullUntilAsked(refresh, asked);
        // Once the pull's query has been answered, the layout must fall back to RefreshState.None,
        // that is, the refresh ends even though the answer had no result.
        await(() -> refresh.getState() == RefreshState.None);
    }
}
