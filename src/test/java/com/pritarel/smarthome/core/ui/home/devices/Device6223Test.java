package com.pritarel.smarthome.core.ui.home.devices;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.ui.home.activity.wp6223.Device6223Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp6223.Device6223HistoryRecordActivity;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * wp6223 (Wi-Fi air detector): opened as the home list opens a device, its realtime page shows the
 * readings the cloud holds for it, and its record button opens the records screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Device6223Test {

    private static final String MAC = "AA:BB:CC:62:23:01";
    private static final String NAME = "Detector 6223";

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
     * Stores one reading row in the table the realtime page reads, stamped with the current time.
     * The key is "r" plus the data type, so two readings of one type in the same test share a key.
     */
    private void reading(int dataType, String value) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("mac", MAC);
        row.put("dataType", dataType);
        row.put("value", value);
        row.put("time", DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
        cloud.store().table("readings6223To8136").put("r" + dataType, row);
    }

    @Test
    public void showsTheReadingsTheCloudHoldsAndOpensItsRecords() throws Exception {
        // Data type 1 feeds the PM2.5 view and type 2 the temperature view, as the assertions
        // below show.
        reading(1, "35");
        reading(2, "23.7");
        Device6223Activity activity = Robolectric.buildActivity(Device6223Activity.class,
                DeviceTestSupport.homeListIntent("6223", MAC, NAME)).setup().get();

        TextView pm25 = activity.findViewById(R.id.tv_6223_realtime_pm25);
        // Waiting on the PM2.5 text shows that the cloud answer has reached the page; the
        // temperature and title are then read without waiting.
        DeviceTestSupport.await(() -> "35".contentEquals(pm25.getText()));
        TextView temperature = activity.findViewById(R.id.tv_6223_realtime_temperature);
        // The stored 23.7 is shown as 23, so the page drops the decimals instead of rounding to
        // 24.
        assertEquals("23", temperature.getText().toString());
        // The title is the name carried by the home-list intent, not a value from the cloud.
        assertEquals(NAME, ((TextView) activity.findViewById(R.id.tv_6223_realtime_title)).getText().toString());

        activity.findViewById(R.id.rl_device_bottom_bar_record).performClick();
        // Idling runs the click's posted work, so the started activity is recorded before it is
        // fetched.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Device6223HistoryRecordActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void settingsPlaceTheThresholdBarsAtTheStoredValues() throws Exception {
        Map<String, Object> settings = new LinkedHashMap<>();
        settings.put("temAlarmValue", 30);
        settings.put("underTemAlarmValue", 5);
        settings.put("co2AlarmValue", 1000);
        settings.put("underCo2AlarmValue", 600);
        // Settings are stored under "d-6223", the key the screen looks them up by for this device.
        cloud.store().table("settings6223To8136").put("d-6223", settings);
        Device6223Activity activity = Robolectric.buildActivity(Device6223Activity.class,
                DeviceTestSupport.homeListIntent("6223", MAC, NAME)).setup().get();
        activity.findViewById(R.id.rl_device_bottom_bar_setting).performClick();

        // The settings page is built only after the click, so the tip view itself is awaited
        // before its text is read.
        TextView co2Tip = DeviceTestSupport.await(() -> activity.findViewById(R.id.tv_6223_co2_value_tip));
        // Once the CO2 tip starts with 1000, the stored settings have reached the page. Each bar's
        // progress is the stored value minus the bar's start: 30 - (-10) = 40, 5 - (-10) = 15,
        // 1000 - 400 = 600 and 600 - 400 = 200.
        DeviceTestSupport.await(() -> co2Tip.getText().toString().startsWith("1000"));
        // The temperature bars start at -10 and the CO2 bars at 400.
        assertEquals(40, ((SeekBar) activity.findViewById(R.id.skb_6223_temp)).getProgress());
        assertEquals(15, ((SeekBar) activity.findViewById(R.id.skb_6223_temp_low)).getProgress());
        assertEquals(600, ((SeekBar) activity.findViewById(R.id.skb_6223_co2)).getProgress());
        assertEquals(200, ((SeekBar) activity.findViewById(R.id.skb_6223_co2_low)).getProgress());
    }
}
