/*
 * Feeds a 0x1b settings frame straight into the Activity1222ViewModel of a screen opened as the
 * home list opens it, and checks the thresholds and save interval the view model posts. It then
 * opens the history page on a small screen and counts the charts across its pages with the helper
 * from Device3501Test. Each test runs against a fresh CloudStandIn that is started before any
 * screen is built and stopped afterwards.
 */
package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.bean.Device1222SettingBean;
import com.pritarel.smarthome.core.ui.home.activity.wp1222.Device1222Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp1222.Device1222HistoryRecordsActivity;
import com.pritarel.smarthome.core.viewmodel.wp1222.Activity1222ViewModel;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * wp1222 (BLE altimeter): opened as the home list opens a device, the settings frame the device
 * sends (0x1b) becomes the alarm thresholds and the save interval shown on its settings page.
 */
@RunWith(RobolectricTestRunner.class)
public class Device1222Test {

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
    public void settingsFrameGivesTheThresholds() throws Exception {
        Device1222Activity activity = Robolectric.buildActivity(Device1222Activity.class,
                DeviceTestSupport.homeListIntent("1222", "AA:BB:CC:12:22:01", "Altimeter")).setup().get();
        Activity1222ViewModel viewModel = new ViewModelProvider(activity).get(Activity1222ViewModel.class);

        // switch and two-byte threshold each: air low 1/0x03e8, air high 0/0x0410,
        // altitude low 1/0x0064, altitude high 1/0x0bb8; then the save interval 0x05.
        viewModel.characteristicChange(new String[]{"1b", "01", "03", "e8", "00", "04", "10",
                "01", "00", "64", "01", "0b", "b8", "05"});

        // Each threshold is the two bytes after its switch, read big-endian: 0x03 0xe8 is
        // 3*256+232 = 1000, 0x04 0x10 is 1040, 0x00 0x64 is 100 and 0x0b 0xb8 is 3000; the last
        // byte gives the save interval, 5.
        Device1222SettingBean settings = await(() -> viewModel.getSettingModelLiveData().getValue());
        assertEquals(1, settings.getAirThresholdLowSwitch());
        assertEquals(1000, settings.getAirThresholdLowValue());
        // The high air switch is 0, yet its value is still parsed, so a switched-off threshold
        // keeps its number.
        assertEquals(0, settings.getAirThresholdHighSwitch());
        assertEquals(1040, settings.getAirThresholdHighValue());
        assertEquals(100, settings.getAltitudeThresholdLowValue());
        assertEquals(3000, settings.getAltitudeThresholdHighValue());
        assertEquals(5, settings.getSaveIntervalValue());
    }

    /** On a phone where one chart fits a page, paging down shows both charts of the history. */
    @Test
    @Config(qualifiers = "w320dp-h480dp")
    public void historyPagesShowEveryChart() throws Exception {
        // The 320 by 480 dp qualifiers make the screen small enough that one chart fills a page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Device1222HistoryRecordsActivity.class)
                .putExtra("btAddress", "AA:BB:CC:12:22:02");
        // visible() attaches the window so layout runs and the charts get sizes; idling the looper
        // then runs the work queued while the page opened.
        Device1222HistoryRecordsActivity page = Robolectric.buildActivity(Device1222HistoryRecordsActivity.class, intent)
                .setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Both charts have to be found over the pages, so neither one is lost when only one fits
        // at a time.
        assertEquals(2, Device3501Test.chartsOverThePages(page).size());
    }
}
