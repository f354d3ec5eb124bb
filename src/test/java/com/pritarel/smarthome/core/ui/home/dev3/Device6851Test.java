package com.pritarel.smarthome.core.ui.home.dev3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp6851.Device6851Activity;
import com.pritarel.smarthome.core.viewmodel.wp6851.Activity6851ViewModel;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * wp6851 (BLE formaldehyde meter): opened as the home list opens a device, the realtime page shows
 * the readings of the "ab" frame the device notifies (thousandths of mg/m3, tenths of a degree),
 * and an "a8" alarm the device pushes is uploaded to the cloud with its time and value.
 */
@RunWith(RobolectricTestRunner.class)
public class Device6851Test {

    private static final String MAC = "AA:BB:CC:68:51:01";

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
    public void showsTheReadingsOfTheRealtimeFrame() throws Exception {
        Device6851Activity activity = open();
        // 2024-05-06 07:08:09, aqi 1, HCHO 0x0032, TVOC 0x00c8, CO2 0x0320, battery 0x64,
        // temperature 0x00fa, humidity 0x37
        viewModel(activity).characteristicChange(new String[]{"ab", "18", "05", "06", "07", "08", "09",
                "01", "00", "32", "00", "c8", "03", "20", "64", "00", "fa", "37"});
        TextView co2 = activity.findViewById(R.id.tv_6851_realtime_co2);
        DeviceTestSupport.await(() -> "800".equals(co2.getText().toString()));
        assertEquals("0.05", text(activity, R.id.tv_6851_realtime_ch2o));
        assertEquals("0.2", text(activity, R.id.tv_6851_realtime_tvoc));
        assertEquals("25.0", text(activity, R.id.tv_6851_realtime_temperature));
        assertEquals("55", text(activity, R.id.tv_6851_realtime_humidity));
    }

    @Test
    public void uploadsAnAlarmWithItsTimeAndValue() throws Exception {
        Device6851Activity activity = open();
        viewModel(activity).characteristicChange(new String[]{"a8", "18", "05", "06", "07", "08", "09",
                "01", "f4"});
        Map<String, Object> alarm = DeviceTestSupport.await(() -> cloud.store().table("alarm6851").values()
                .stream().findFirst().orElse(null));
        assertEquals(MAC, alarm.get("mac"));
        assertEquals("2024-05-06 07:08:09", alarm.get("time"));
        assertEquals("0.5", alarm.get("value"));
    }

    private static Device6851Activity open() {
        Device6851Activity activity = Robolectric.buildActivity(Device6851Activity.class,
                DeviceTestSupport.homeListIntent("6851", MAC, "Device 6851")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Activity6851ViewModel viewModel(Device6851Activity activity) {
        return new ViewModelProvider(activity).get(Activity6851ViewModel.class);
    }

    private static String text(Device6851Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
