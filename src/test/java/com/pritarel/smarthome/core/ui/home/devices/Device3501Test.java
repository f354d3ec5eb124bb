package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static com.pritarel.smarthome.core.ui.home.HomeTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.MainLooper;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Records3501Table;
import com.pritarel.smarthome.core.commons.utils.RecordQueryUtils;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp3501.Device3501Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp3501.Device3501HistoryRecordsActivity;
import com.pritarel.smarthome.core.viewmodel.wp3501.Activity3501ViewModel;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * wp3501 (BLE oxygen meter): opened as the home list opens a device, a realtime measurement
 * frame (0x0a) is kept as a record of its time in the device's table. (The given code compares
 * the frame's first byte with blank markers, so the readings themselves stay 0.)
 */
@RunWith(RobolectricTestRunner.class)
public class Device3501Test {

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
    public void realtimeFrameIsKeptAsARecord() throws Exception {
        String mac = "AA:BB:CC:35:01:01";
        Device3501Activity activity = Robolectric.buildActivity(Device3501Activity.class,
                DeviceTestSupport.homeListIntent("3501", mac, "Oxygen meter")).setup().get();
        Activity3501ViewModel viewModel = new ViewModelProvider(activity).get(Activity3501ViewModel.class);

        // 2024-12-05 08:30:00, battery 0x03, oxygen 0xd1, pressure 0x03f5, altitude 0x0064
        viewModel.characteristicChange(new String[]{"0a", "18", "0c", "05", "08", "1e", "00",
                "03", "d1", "03", "f5", "00", "64"});

        // The record is written after the call returns, so the lambda returns null while the table
        // for this MAC is empty and await keeps polling. The first row found is then checked.
        List<Records3501Table> records = await(() -> {
            List<Records3501Table> list = RecordQueryUtils.findRecords3501ByMac(mac);
            return list.isEmpty() ? null : list;
        });
        // The bytes after the 0x0a tag give year, month, day, hour, minute and second, so 08 1e 00
        // reads 08:30:00. The record keeps the time as text in yyyy-MM-dd HH:mm:ss form.
        assertEquals("2024-12-05 08:30:00", records.get(0).getTime());
    }

    /** On a small phone each chart takes a page of the history, and paging down shows all three. */
    @Test
    @Config(qualifiers = "w320dp-h480dp")
    public void historyPagesShowEveryChart() throws Exception {
        // The history page is opened directly with a btAddress extra rather than from the device
        // page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Device3501HistoryRecordsActivity.class)
                .putExtra("btAddress", "AA:BB:CC:35:01:02");
        Device3501HistoryRecordsActivity page = Robolectric.buildActivity(Device3501HistoryRecordsActivity.class, intent)
                .setup().visible().get();
        // visible() attaches the window so isShown can report true, and idle runs the posted
        // layout work before the charts are counted.
        shadowOf(Looper.getMainLooper()).idle();
        // Three distinct chart views must appear across the pages on the 320 by 480 dp screen set
        // by the Config qualifier.
        assertEquals(3, chartsOverThePages(page).size());
    }

    /**
     * Collects every child of the record container on each page into a set, so a view seen on two
     * pages counts once. It clicks page-down until that button is no longer shown, with at most
     * five turns so a button that never hides cannot loop forever. Example: with one chart per
     * page and page-down hidden on the third page, each turn adds one view and the set ends at 3.
     */
    static Set<View> chartsOverThePages(Activity page) throws InterruptedException {
        Set<View> charts = new HashSet<>();
        ViewGroup info = page.findViewById(R.id.ll_device_record_info);
        View down = page.findViewById(R.id.tv_device_record_page_down);
        for (int turn = 0; turn < 5; turn++) {
            for (int i = 0; i < info.getChildCount(); i++) {
                charts.add(info.getChildAt(i));
            }
            if (!down.isShown()) {
                break;
            }
            click(down);
        }
        return charts;
    }

    @Test
    public void anAltitudeTooLongForANumberKeepsTheCalibrationDialogOpen() throws Exception {
        Device3501Activity activity = Robolectric.buildActivity(Device3501Activity.class,
                DeviceTestSupport.homeListIntent("3501", "AA:BB:CC:35:01:02", "Oxygen meter")).setup().get();
        Activity3501ViewModel viewModel = new ViewModelProvider(activity).get(Activity3501ViewModel.class);
        // Opens the settings tab; idle runs the work the click posted before the error is raised.
        activity.findViewById(R.id.rl_device_bottom_bar_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the automatic calibration failed: the altitude is typed in
        viewModel.getCorrectAltitudeLiveData().setError();
        // Idling delivers the error to its observer, which must show the manual-entry dialog that
        // latestDialog is awaited for.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = await(() -> MainLooper.latestDialog());
        ((EditText) dialog.findViewById(R.id.et_pop_altitude_correct)).setText("99999999999");
        // 99999999999 has eleven digits and exceeds the largest int, 2147483647, so it cannot
        // parse as an int. Pressing manual correct with it must leave the dialog showing.
        dialog.findViewById(R.id.btn_pop_altitude_correct_manual).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.isShowing());
    }
}
