/*
 * Drives the wp8655c heating rod pages, type "86551", under Robolectric against a local cloud that
 * setUp seeds with a Fahrenheit setting. The realtime tests build the activity registered for the
 * type and wait for the page to show the row. They then tap the switch or call the view model and
 * poll the stored row until the expected write appears. The lack-of-water test finds the warning
 * among the shown dialogs and uses nextHomePage to force one more home page query. The last test
 * drives the record activity's work record tab.
 */
package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.addDevice;
import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.homeListIntent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.MainLooper;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.core.ui.home.activity.wp8655c.Device8655CRecordActivity;
import com.pritarel.smarthome.core.viewmodel.wp8655c.Activity8655cViewModel;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * wp8655c (Wi-Fi heating rod, cloud "Blww", type "86551"): opened as the home list opens a
 * device, the realtime page shows the water and set temperatures in the unit the cloud holds
 * (Fahrenheit here), and the switch sends the whole setting (on, set temperature, unit,
 * compensation) through the cloud in one call; a change of unit converts the set temperature.
 * The lack-of-water warning stays while the device reports the shortage and shows again when
 * the switch is tapped then. A pull on the work record tab that the cloud answers without a result
 * ends.
 */
@RunWith(RobolectricTestRunner.class)
public class Device8655cTest {

    /**
     * The cloud type of the device; its settings row key is "d-" + TYPE, that is "d-86551".
     */
    private static final String TYPE = "86551";
    private static final String MAC = "AA:BB:CC:86:55:C1";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        addDevice(cloud, TYPE, MAC, "Heating rod");
        // tempUnit "1" makes the page show ℉: temp "82" shows as the set temperature "82.0℉" and
        // temperature "79.5" as the water reading. comTemperature and comType must come back
        // unchanged after the switch, and isOpen "0" starts the rod off so the switch turns it on.
        Map<String, Object> settings = new LinkedHashMap<>();
        settings.put("isOpen", "0");
        settings.put("tempUnit", "1");
        settings.put("temp", "82");
        settings.put("temperature", "79.5");
        settings.put("speciesTemp", "68,95");
        settings.put("comTemperature", "2");
        settings.put("comType", "1");
        cloud.store().table("settings8636To8681").put("d-" + TYPE, settings);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void realtimePageShowsFahrenheitAndTheSwitchSendsTheWholeSetting() throws Exception {
        Activity activity = Robolectric.buildActivity(Constant.getActivityClass(TYPE).asSubclass(Activity.class),
                homeListIntent(TYPE, MAC, "Heating rod")).setup().get();
        TextView water = activity.findViewById(R.id.tv_8655_realtime_water_temp);
        // The water label reading "79.5℉" is the sign that the first query has been shown.
        await(() -> water.getText().toString().equals("79.5℉"));
        assertEquals("82.0℉", ((TextView) activity.findViewById(R.id.tv_8655_realtime_temp)).getText().toString());

        Thread.sleep(350);
        activity.findViewById(R.id.iv_8655_realtime_switch).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // This one reference is polled, so the test depends on the cloud changing the stored row
        // in place.
        Map<String, Object> stored = cloud.store().table("settings8636To8681").get("d-" + TYPE);
        await(() -> "1".equals(String.valueOf(stored.get("isOpen"))));
        // temp is parsed with a tolerance, so "82" and "82.0" both pass. The unit and compensation
        // fields still being as seeded show the switch sent the whole setting.
        assertEquals(82f, Float.parseFloat(String.valueOf(stored.get("temp"))), 0.001f);
        assertEquals("1", String.valueOf(stored.get("tempUnit")));
        assertEquals("2", String.valueOf(stored.get("comTemperature")));
        assertEquals("1", String.valueOf(stored.get("comType")));
    }

    @Test
    public void changingTheUnitToCelsiusConvertsTheSetTemperature() throws Exception {
        Activity activity = Robolectric.buildActivity(Constant.getActivityClass(TYPE).asSubclass(Activity.class),
                homeListIntent(TYPE, MAC, "Heating rod")).setup().get();
        Activity8655cViewModel viewModel = new ViewModelProvider((FragmentActivity) activity).get(Activity8655cViewModel.class);
        // The unit call is made only after the first home page answer has reached the live data.
        await(() -> viewModel.getHomePageDataLiveData().getValue() != null);

        // 0 is the Celsius unit, as the stored tempUnit "0" and the converted temperature below
        // show.
        viewModel.updateBlwwTempUnit(0);

        Map<String, Object> stored = cloud.store().table("settings8636To8681").get("d-" + TYPE);
        await(() -> "0".equals(String.valueOf(stored.get("tempUnit"))));
        // (82 - 32) * 5 / 9 = 27.78, kept to one decimal.
        assertEquals(27.8f, Float.parseFloat(String.valueOf(stored.get("temp"))), 0.001f);
    }

    @Test
    public void theLackOfWaterWarningStaysWhileWaterLacksAndShowsAgainOnTheSwitch() throws Exception {
        Map<String, Object> settings = cloud.store().table("settings8636To8681").get("d-" + TYPE);
        // isExsiccosis 1, stored as a number, reports the water shortage that must raise the
        // warning on open.
        settings.put("isExsiccosis", 1);
        Activity activity = Robolectric.buildActivity(Constant.getActivityClass(TYPE).asSubclass(Activity.class),
                homeListIntent(TYPE, MAC, "Heating rod")).setup().get();
        Activity8655cViewModel viewModel = new ViewModelProvider((FragmentActivity) activity).get(Activity8655cViewModel.class);
        Dialog warning = await(Device8655cTest::shownLackOfWaterDialog);

        // The next update still reports the shortage: the warning stays.
        nextHomePage(viewModel);
        assertTrue(warning.isShowing());

        // Confirmed, then the switch is tapped while water lacks: the warning tells why.
        warning.findViewById(R.id.btn_lack_water_confirm).performClick();
        Thread.sleep(350);
        activity.findViewById(R.id.iv_8655_realtime_switch).performClick();
        await(Device8655cTest::shownLackOfWaterDialog);
    }

    /** Queries the home page again and waits until the screen has the answer. */
    private static void nextHomePage(Activity8655cViewModel viewModel) throws InterruptedException {
        // Compared by identity, so an answer equal in content to the last still counts once it is
        // a new object.
        Object last = viewModel.getHomePageDataLiveData().getValue();
        viewModel.startIntervalHomePage();
        await(() -> viewModel.getHomePageDataLiveData().getValue() != last);
        // Runs what the answer posted to the main looper, so the dialog state is current when the
        // caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first showing dialog that holds the lack-of-water confirm button, or null so the
     * await keeps polling.
     */
    private static Dialog shownLackOfWaterDialog() {
        for (Dialog dialog : MainLooper.shownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.btn_lack_water_confirm) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void aPullAnsweredWithoutAResultEnds() throws Exception {
        // asked counts the queryBlweRecords requests, which the cloud answers without a result.
        AtomicInteger asked = MainLooper.answerWithoutResult(cloud, "queryBlweRecords");
        Activity records = Robolectric.buildActivity(Device8655CRecordActivity.class,
                homeListIntent(TYPE, MAC, "Heating rod")).setup().get();
        ((TabLayout) records.findViewById(R.id.tbl_device_8651_record)).getTabAt(1).select();
        // Tab 1 is the work record tab; selecting it sends the first query.
        await(() -> asked.get() == 1);

        SmartRefreshLayout refresh = records.findViewById(R.id.srl_device_8651_work_record);
        MainLooper.pullUntilAsked(refresh, asked);
        // After the pull's query is answered, the layout must return to RefreshState.None, ending
        // the refresh.
        await(() -> refresh.getState() == RefreshState.None);
    }
}
