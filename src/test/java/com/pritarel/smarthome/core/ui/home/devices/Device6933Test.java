package com.pritarel.smarthome.core.ui.home.devices;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Records6933Table;
import com.pritarel.smarthome.core.ui.home.activity.wp6933.Device6933Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp6933.Device6933HistoryRecordsActivity;
import com.pritarel.smarthome.core.viewmodel.wp6933.Activity6933ViewModel;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * wp6933 (BLE air meter): opened as the home list opens a device, its record button opens the
 * history records; its view model turns a measurement frame into a record (HCHO and TVOC in
 * thousandths, CO2 at least 400, 0x3FFF read as no reading).
 */
@RunWith(RobolectricTestRunner.class)
public class Device6933Test {

    private static final String MAC = "AA:BB:CC:69:33:01";
    private static final String NAME = "Meter 6933";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    private static Device6933Activity open() {
        Device6933Activity activity = Robolectric.buildActivity(Device6933Activity.class,
                DeviceTestSupport.homeListIntent("6933", MAC, NAME)).setup().get();
        // Lets work posted while the activity was created finish before a test uses it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void opensFromTheHomeListAndItsRecordButtonOpensTheHistory() {
        Device6933Activity activity = open();

        activity.findViewById(R.id.rl_device_bottom_bar_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Device6933HistoryRecordsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void measurementFramesBecomeRecords() {
        // The view model is taken from the opened activity, the same owner the screen uses.
        Activity6933ViewModel viewModel = new ViewModelProvider(open()).get(Activity6933ViewModel.class);

        // 2024-12-31 23:59:59, HCHO 0x01F4, TVOC 0x3FFF, CO2 0x0190 - 1, AQI 0x32, level 2.
        Records6933Table record = viewModel.createRecordsTable(new String[]{
                "0e", "18", "0c", "1f", "17", "3b", "3b", "01", "f4", "3f", "ff", "01", "8f", "32", "02"});
        // The bytes 18 0c 1f 17 3b 3b are 24, 12, 31, 23, 59 and 59, read as 2024-12-31 23:59:59.
        assertEquals("2024-12-31 23:59:59", record.getTime());
        // HCHO 0x01f4 = 500 thousandths is 0.5; TVOC 0x3fff means no reading and comes out as 0.
        assertEquals(0.5f, record.getHcho(), 0.0001f);
        assertEquals(0f, record.getTvoc(), 0.0001f);
        // CO2 0x018f = 399 is raised to the floor of 400; AQI 0x32 = 50.
        assertEquals(400, record.getCo2());
        assertEquals(50, record.getAqi());
        assertEquals(2, record.getAqiLevel());

        // Longer frames carry a two-byte AQI.
        record = viewModel.createRecordsTable(new String[]{
                "0e", "18", "0c", "1f", "17", "3b", "3b", "00", "0a", "00", "64", "03", "20", "01", "2c", "04"});
        // In the 16-byte frame, HCHO 0x000a = 10 is 0.01, TVOC 0x0064 = 100 is 0.1, CO2 0x0320 =
        // 800, and the AQI takes two bytes, 0x012c = 300.
        assertEquals(0.01f, record.getHcho(), 0.0001f);
        assertEquals(0.1f, record.getTvoc(), 0.0001f);
        assertEquals(800, record.getCo2());
        assertEquals(300, record.getAqi());
    }
}
