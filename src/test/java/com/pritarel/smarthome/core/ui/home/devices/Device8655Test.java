package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.addDevice;
import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.homeListIntent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.MainLooper;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.core.ui.home.activity.wp8655.Device8655RecordActivity;
import com.pritarel.smarthome.core.viewmodel.wp8651.Activity8651ViewModel;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * wp8655 (Wi-Fi heating rod with power metering, cloud "Blwe"): opened as the home list opens a
 * device, the realtime page shows the water temperature, power and power used that the cloud
 * holds, and the switch turns the idle heater on through the cloud. The lack-of-water warning
 * stays while the device reports the shortage and shows again when the switch is tapped then.
 */
@RunWith(RobolectricTestRunner.class)
public class Device8655Test {

    /**
     * The same address registers the device, goes into the home-list intent and keys the
     * blweElectric table, so the record screen's query (sent with this address as "btAddress")
     * finds the kept rows.
     */
    private static final String MAC = "AA:BB:CC:86:55:01";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        addDevice(cloud, "8655", MAC, "Heating rod");
        // Seeds the switch off with values the first test reads back: "temperature" "24" must show
        // as "24.0℃", "temp" "26" as "26.0", and "kw" "100" unchanged as "100".
        Map<String, Object> settings = new LinkedHashMap<>();
        settings.put("isOpen", "0");
        settings.put("temp", "26");
        settings.put("temperature", "24");
        settings.put("kw", "100");
        settings.put("speciesTemp", "20,35");
        cloud.store().table("settings8636To8681").put("d-8655", settings);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void realtimePageShowsTheHeaterAndTheSwitchTurnsItOn() throws Exception {
        // setup() runs the activity through create, start and resume, so its first home-page query
        // is already under way when the waits begin.
        Activity activity = Robolectric.buildActivity(Constant.getActivityClass("8655").asSubclass(Activity.class),
                homeListIntent("8655", MAC, "Heating rod")).setup().get();
        TextView water = activity.findViewById(R.id.tv_8655_realtime_water_temp);
        // The view is filled only once the cloud's answer arrives; the other two fields are read
        // directly after this wait because they come from the same answer.
        await(() -> water.getText().toString().equals("24.0℃"));
        assertEquals("100", ((TextView) activity.findViewById(R.id.tv_8655_realtime_power)).getText().toString());
        assertEquals("26.0", ((TextView) activity.findViewById(R.id.tv_8655_realtime_temp)).getText().toString());

        Thread.sleep(350);
        activity.findViewById(R.id.iv_8655_realtime_switch).performClick();
        // Runs the work the click posted on the main looper, so the request to the cloud is sent
        // before the store is polled.
        shadowOf(Looper.getMainLooper()).idle();

        // String.valueOf accepts either a string or a number in the stored row; the wait ends once
        // the switch's request has turned "isOpen" to "1".
        await(() -> "1".equals(String.valueOf(cloud.store().table("settings8636To8681").get("d-8655").get("isOpen"))));
    }

    @Test
    public void theLackOfWaterWarningStaysWhileWaterLacksAndShowsAgainOnTheSwitch() throws Exception {
        Map<String, Object> settings = cloud.store().table("settings8636To8681").get("d-8655");
        // Added before the activity is built, so the very first answer already reports the
        // shortage and raises the warning.
        settings.put("isExsiccosis", 1);
        Activity activity = Robolectric.buildActivity(Constant.getActivityClass("8655").asSubclass(Activity.class),
                homeListIntent("8655", MAC, "Heating rod")).setup().get();
        // Same owner and class, so ViewModelProvider hands back the activity's own view model and
        // the test can start its next query.
        Activity8651ViewModel viewModel = new ViewModelProvider((FragmentActivity) activity).get(Activity8651ViewModel.class);
        // await returns the first non-null result of the supplier, which here is the warning
        // dialog once it is showing.
        Dialog warning = await(Device8655Test::shownLackOfWaterDialog);

        // The next update still reports the shortage: the warning stays.
        nextHomePage(viewModel);
        assertTrue(warning.isShowing());

        // Confirmed, then the switch is tapped while water lacks: the warning tells why.
        warning.findViewById(R.id.btn_lack_water_confirm).performClick();
        Thread.sleep(350);
        activity.findViewById(R.id.iv_8655_realtime_switch).performClick();
        await(Device8655Test::shownLackOfWaterDialog);
    }

    @Test
    public void theElectricityChartEmptiesWhenTheNextAnswerHoldsNoPowerUse() throws Exception {
        // Dates the kept row today, so it falls in the day view and the date label must equal this
        // same string.
        String today = DateUtils.formatNow("yyyy-MM-dd");
        Map<String, Object> used = new LinkedHashMap<>();
        used.put("time", today + " 08:00:00");
        used.put("value", 1.5);
        List<Object> rows = new ArrayList<>();
        rows.add(used);
        Map<String, Object> kept = new LinkedHashMap<>();
        kept.put("rows", rows);
        cloud.store().table("blweElectric").put(MAC, kept);
        Bundle bundle = new Bundle();
        bundle.putString("btAddress", MAC);
        // Opens the record screen directly with the address in its extras; tab 2 then selects the
        // electricity page, whose views exist only after that tab is chosen.
        Activity records = Robolectric.buildActivity(Device8655RecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Device8655RecordActivity.class).putExtras(bundle)).setup().get();
        ((TabLayout) records.findViewById(R.id.tbl_device_8651_record)).getTabAt(2).select();
        TextView date = await(() -> records.findViewById(R.id.tv_electricity_statistics_date));
        await(() -> date.getText().toString().equals(today));

        // The power use kept is gone; the month view's answer then holds no record.
        kept.put("rows", new ArrayList<>());
        ((TabLayout) records.findViewById(R.id.tbl_electricity_statistics_date_select)).getTabAt(1).select();
        // The month view's answer has no rows, so today's use falls to "0.0" and the date label is
        // emptied to "".
        TextView todayUse = records.findViewById(R.id.tv_electricity_statistics_today);
        await(() -> todayUse.getText().toString().equals("0.0"));
        assertEquals("", date.getText().toString());
    }

    /** Queries the home page again and waits until the screen has the answer. */
    private static void nextHomePage(Activity8651ViewModel viewModel) throws InterruptedException {
        // LiveData is compared by identity, so any newly posted value ends the wait even if it
        // equals the old one; if nothing new is posted, the wait never succeeds.
        Object last = viewModel.getHomePageDataLiveData().getValue();
        viewModel.startIntervalHomePage();
        await(() -> viewModel.getHomePageDataLiveData().getValue() != last);
        // Lets the observers run on the main looper, so the dialog state reflects the new answer
        // before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches the dialogs MainLooper has recorded for one still showing that holds the
     * lack-of-water confirm button. It returns null when none matches, which keeps await polling.
     */
    private static Dialog shownLackOfWaterDialog() {
        for (Dialog dialog : MainLooper.shownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.btn_lack_water_confirm) != null) {
                return dialog;
            }
        }
        return null;
    }
}
