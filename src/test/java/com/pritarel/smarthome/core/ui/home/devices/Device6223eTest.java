package com.pritarel.smarthome.core.ui.home.devices;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.ui.home.activity.wp6223e.Device6223eActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp6223e.Device6223eHistoryRecordActivity;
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
 * wp6223e (Wi-Fi air detector with an e-cigarette sensor): opened as the home list opens a device, its
 * realtime page shows the readings the cloud holds for it (the e-cigarette reading with three
 * decimals), and its record button opens the records screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Device6223eTest {

    private static final String MAC = "AA:BB:CC:62:23:0E";
    private static final String NAME = "Detector 6223e";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        // Started and pointed at before any activity exists, so the screen's first load reaches
        // it.
        cloud = new CloudStandIn(0).start().pointAppHere();
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    /**
     * Readings go into the same table as the wp6223 readings. The row key is "r" plus the data
     * type, so two readings of one type share a key.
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
        // Data type 6 feeds the CO2 view and type 19 the e-cigarette view, as the assertions below
        // show.
        reading(6, "800");
        reading(19, "0.05");
        Device6223eActivity activity = Robolectric.buildActivity(Device6223eActivity.class,
                DeviceTestSupport.homeListIntent("6224", MAC, NAME)).setup().get();

        TextView co2 = activity.findViewById(R.id.tv_6223e_realtime_co2);
        // Waiting on the CO2 text shows that the answer has arrived; the other views are then read
        // directly.
        DeviceTestSupport.await(() -> "800".contentEquals(co2.getText()));
        TextView cigarette = activity.findViewById(R.id.tv_6223e_realtime_electronic_cigarette);
        // The stored "0.05" is padded to three decimals, so it shows as "0.050".
        assertEquals("0.050", cigarette.getText().toString());
        assertEquals(NAME, ((TextView) activity.findViewById(R.id.tv_6223e_realtime_title)).getText().toString());

        activity.findViewById(R.id.rl_device_bottom_bar_record).performClick();
        // Idling lets the click's posted work start the next activity before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Device6223eHistoryRecordActivity.class.getName(), next.getComponent().getClassName());
    }
}
