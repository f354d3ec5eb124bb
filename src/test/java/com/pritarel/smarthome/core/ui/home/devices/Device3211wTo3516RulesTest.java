package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static org.junit.Assert.assertEquals;

import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.bean.Device3501SettingBean;
import com.pritarel.smarthome.core.bean.Device3516HomeDataBean;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp3211w.Device3211WActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp3501.Device3501Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp3516.Device3516Activity;
import com.pritarel.smarthome.core.viewmodel.wp3211w.Activity3211WViewModel;
import com.pritarel.smarthome.core.viewmodel.wp3501.Activity3501ViewModel;
import com.pritarel.smarthome.core.viewmodel.wp3516.Activity3516ViewModel;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The rules the wp3211w, wp3501 and wp3516 view models apply: frame parsing of the wp3501
 * (settings) and the wp3516 (flag bits, timers), and the
 * next schedule number of a wp3211w.
 */
@RunWith(RobolectricTestRunner.class)
public class Device3211wTo3516RulesTest {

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
    public void wp3501SettingsFrame() throws Exception {
        Device3501Activity activity = Robolectric.buildActivity(Device3501Activity.class,
                DeviceTestSupport.homeListIntent("3501", "AA:BB:CC:35:01:02", "Oxygen meter")).setup().get();
        Activity3501ViewModel viewModel = new ViewModelProvider(activity).get(Activity3501ViewModel.class);

        // switch/value pairs: oxygen 1/0x12, 1/0xc8; pressure 0/0x0320, 1/0x0410; altitude
        // 1/0x0064, 0/0x1388; save interval 0x05
        viewModel.characteristicChange(new String[]{"1d", "01", "12", "01", "c8", "00", "03", "20",
                "01", "04", "10", "01", "00", "64", "00", "13", "88", "05"});
        Device3501SettingBean settings = await(() -> viewModel.getSettingModelLiveData().getValue());
        // Oxygen values take one byte each, so 0x12 reads 18 and 0xc8 reads 200. Pressure and
        // altitude take two bytes, high byte first, so 03 20 gives 3*256+32 = 800, 04 10 gives
        // 1040 and 13 88 gives 19*256+136 = 5000.
        assertEquals(18, settings.getOxyThresholdLowValue());
        assertEquals(200, settings.getOxyThresholdHighValue());
        // The switch byte before 03 20 is 00, so the low pressure switch reads 0 while its value
        // is still parsed.
        assertEquals(0, settings.getaPThresholdLowSwitch());
        assertEquals(800, settings.getaPThresholdLowValue());
        assertEquals(1040, settings.getaPThresholdHighValue());
        assertEquals(100, settings.getAltitudeThresholdLowValue());
        assertEquals(5000, settings.getAltitudeThresholdHighValue());
        // The last byte, 05, is the save interval. The frame has 18 strings: the 0x1d tag, two
        // oxygen pairs of two strings, four pairs of three strings, and this byte.
        assertEquals(5, settings.getSaveIntervalValue());
    }

    @Test
    public void wp3516FlagBitsAndTimerFrames() throws Exception {
        String mac = "AA:BB:CC:35:16:02";
        DeviceTestSupport.addDevice(cloud, "3516", mac, "Air pump");
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("equipmentState", 0);
        // home page flags: bits 1..0 = 10 (level 2), bit 7 charging, bit 6 power off
        state.put("battery", 0x82);
        // The home state is stored under the MAC in state3516. 0x82 is binary 1000 0010, so the
        // low two bits give level 2, bit 7 is set and bit 6 is clear.
        cloud.store().table("state3516").put(mac, state);
        Device3516Activity activity = Robolectric.buildActivity(Device3516Activity.class,
                DeviceTestSupport.homeListIntent("3516", mac, "Air pump")).setup().get();
        Activity3516ViewModel viewModel = new ViewModelProvider(activity).get(Activity3516ViewModel.class);

        Device3516HomeDataBean home = await(() -> viewModel.getHomePageDataLiveData().getValue());
        assertEquals(2, home.getBattery());
        assertEquals("1", home.getIsCharging());
        assertEquals(0, home.getPowerState());

        // realtime frame flags read the other way: bit 6 and 7 the level, bit 0 charging, bit 1 power
        Device3516HomeDataBean realtime = viewModel.instructDataToRealtimeData(new String[]{"ab", "43",
                "01", "00", "00", "00", "3c", "00", "00", "00", "00", "00"});
        // The flag byte 0x43 is binary 0100 0011. Bits 0 and 1 give charging "1" and power 1, and
        // bit 6 set with bit 7 clear gives the same level 2 as the home page, so bit 6 is the
        // higher level bit here.
        assertEquals(2, realtime.getBattery());
        assertEquals("1", realtime.getIsCharging());
        assertEquals(1, realtime.getPowerState());
        assertEquals(1, realtime.getIsOpen());

        // timer list: start, one timer (no. 1, on, every day, 08:30:00, 3600 s), end
        viewModel.characteristicChange(new String[]{"bd", "01", "00"});
        // Start, data and end frames go in this order, and the list is read after the end frame.
        // In the data frame, 01 is the number, 01 on, 7f every day, 08 1e 00 the start 08:30:00,
        // and 00 00 0e 10 the duration 0x0e10 = 3600 s.
        viewModel.characteristicChange(new String[]{"bd", "01", "fe", "01", "01", "7f", "08", "1e",
                "00", "00", "00", "0e", "10"});
        viewModel.characteristicChange(new String[]{"bd", "01", "ff"});
        List<AppointmentTimingBean> timers = await(() -> viewModel.getAppointsLiveData().getValue());
        assertEquals(1, timers.size());
        assertEquals("08:30", timers.get(0).getOpenTime());
        // The end time is derived: 08:30 plus 3600 s is 09:30, while the start duration keeps the
        // raw second count as text.
        assertEquals("09:30", timers.get(0).getEndTime());
        assertEquals("3600", timers.get(0).getStartDuration());
    }

    @Test
    public void wp3211wNewScheduleTakesTheHighestNumberPlusOne() throws Exception {
        String mac = "AA:BB:CC:32:12:02";
        // Type 3212 is opened with Device3211WActivity, and its settings row goes under d-3212 in
        // deviceSettings.
        DeviceTestSupport.addDevice(cloud, "3212", mac, "Heater");
        List<Map<String, Object>> sub = new ArrayList<>();
        // The numbers are strings in no order. Compared as text, the largest would be "2";
        // compared as numbers, it is 10. So the expected 11 shows that a numeric maximum is taken.
        for (String number : new String[]{"0", "10", "2"}) {
            Map<String, Object> timing = new LinkedHashMap<>();
            timing.put("number", number);
            sub.add(timing);
        }
        Map<String, Object> settings = new LinkedHashMap<>();
        settings.put("sub", sub);
        cloud.store().table("deviceSettings").put("d-3212", settings);
        Device3211WActivity activity = Robolectric.buildActivity(Device3211WActivity.class,
                DeviceTestSupport.homeListIntent("3212", mac, "Heater")).setup().get();
        Activity3211WViewModel viewModel = new ViewModelProvider(activity).get(Activity3211WViewModel.class);

        AppointmentTimingBean timing = new AppointmentTimingBean();
        timing.setIsOpen("1");
        timing.setOpenTime("07:00");
        timing.setEndTime("08:00");
        timing.setWeek("1&2&3");
        // true marks a new schedule. The bean carries no number, so the view model assigns one:
        // max(0, 10, 2) + 1 = 11, appended as the fourth entry.
        viewModel.updateSeyySub(timing, true);

        await(() -> viewModel.getSaveAppointLiveData().getValue());
        assertEquals(4, sub.size());
        assertEquals("11", sub.get(3).get("number"));
        assertEquals("07:00", sub.get(3).get("openTime"));
    }
}
