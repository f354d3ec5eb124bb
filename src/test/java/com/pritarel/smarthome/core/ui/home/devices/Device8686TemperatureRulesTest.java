/*
 * Checks how the 8686 realtime page formats the reported water temperature. open() writes a state
 * row with a firmware version, unit and temperature before building Device8686Activity, so the
 * first load already sees it. Each case then waits for the expected text in the water temperature
 * view.
 */
package com.pritarel.smarthome.core.ui.home.devices;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp8686.Device8686Activity;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;

import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * wp8686: how the realtime page writes the water temperature the device reports. Firmware A07 and
 * later ("_A_" version above 6) cuts it to one decimal in the unit the device reports (0 ℃, else
 * ℉); older firmware rounds it to one decimal, always in ℃. 99 means no reading.
 */
@RunWith(RobolectricTestRunner.class)
public class Device8686TemperatureRulesTest {

    private static final String TYPE = "8686";
    private static final String MAC = "AA:BB:CC:86:86:02";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        DeviceTestSupport.addDevice(cloud, TYPE, MAC, "Fish tank");
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void firmwareA07AndLaterCutsToOneDecimalInTheReportedUnit() throws Exception {
        // Unit 1 gives ℉ (U+2109), and 25.67 is cut to 25.6 rather than rounded to 25.7.
        assertShown("WP8686_A_07", 1, 25.67, "25.6\u2109");
        // Unit 0 gives ℃ (U+2103); version 08 shows the rule also holds past 07.
        assertShown("WP8686_A_08", 0, 25.67, "25.6\u2103");
    }

    @Test
    public void olderFirmwareRoundsInCelsius() throws Exception {
        // Version 06 is not above 6, so 25.67 rounds to 25.7 and unit 1 is ignored: the sign is
        // still ℃.
        assertShown("WP8686_A_06", 1, 25.67, "25.7\u2103");
    }

    @Test
    public void ninetyNineIsNoReading() throws Exception {
        Device8686Activity activity = open("WP8686_A_07", 0, 99);
        String nothing = activity.getString(R.string.nothing);
        TextView temp = activity.findViewById(R.id.tv_8686_realtime_water_temp);
        // await ends only on a non-null value, so the lambda returns the string on a match and
        // null otherwise.
        DeviceTestSupport.await(() -> nothing.equals(temp.getText().toString()) ? nothing : null);
    }

    private void assertShown(String version, int tempUnit, double temperature, String expected) throws Exception {
        Device8686Activity activity = open(version, tempUnit, temperature);
        TextView temp = activity.findViewById(R.id.tv_8686_realtime_water_temp);
        // Nothing is asserted after await: it must stop on the matching text.
        DeviceTestSupport.await(() -> expected.equals(temp.getText().toString()) ? expected : null);
    }

    private Device8686Activity open(String version, int tempUnit, double temperature) {
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("equipmentState", 0);
        state.put("version", version);
        state.put("tempUnit", tempUnit);
        state.put("temperature", temperature);
        // The same heater range and set temperature that Device8686Test seeds, so only the
        // temperature fields differ between cases.
        state.put("sectionTemp", "22,30");
        state.put("setTemp", 26);
        // The 8686 row is kept in the "state8683ByMac" table, keyed by MAC. It is replaced on each
        // open, so every case starts from its own values.
        cloud.store().table("state8683ByMac").put(MAC, state);
        return Robolectric.buildActivity(Device8686Activity.class,
                DeviceTestSupport.homeListIntent(TYPE, MAC, "Fish tank")).setup().get();
    }
}
