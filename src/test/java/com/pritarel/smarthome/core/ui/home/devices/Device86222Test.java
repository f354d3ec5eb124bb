package com.pritarel.smarthome.core.ui.home.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.ui.home.activity.wp8622.Device86222Activity;
import com.pritarel.smarthome.core.viewmodel.wp8622.Activity86222ViewModel;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * wp8622 (BLE feeder, screens Device86222*): opened as the home list opens a device it shows its
 * realtime page; its view model reads the realtime frames of the feeder.
 */
@RunWith(RobolectricTestRunner.class)
public class Device86222Test {

    private static final String MAC = "AA:BB:CC:86:22:02";
    private static final String NAME = "Feeder 86222";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    private static Device86222Activity open() {
        // Unlike the three-argument form used elsewhere, this intent names the device id "d-86222"
        // explicitly.
        Device86222Activity activity = Robolectric.buildActivity(Device86222Activity.class,
                DeviceTestSupport.homeListIntent("86222", "d-86222", MAC, NAME)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void opensFromTheHomeListWithItsName() {
        Device86222Activity activity = open();
        TextView title = activity.findViewById(R.id.tv_device_86222_realtime_title);
        // The title comes straight from the name in the intent.
        assertEquals(NAME, title.getText().toString());
    }

    @Test
    public void realtimeFramesGiveModeGearAndTimes() {
        Activity86222ViewModel viewModel = new ViewModelProvider(open()).get(Activity86222ViewModel.class);

        // [1] mode, [2] gear, [3] alarm, [4..8] last feed time, [9..13] change-water time,
        // [14] period, [15] feed time; the optional [16] voice state is missing here.
        String[] frame = {"b1", "01", "02", "01", "18", "05", "09", "0e", "1e",
                "18", "05", "09", "0e", "1e", "07", "05"};
        // The frame is passed as separate hex strings, one per byte, with the header "b1" first.
        Activity86222ViewModel.Device86222HomeDataBean bean = viewModel.instructDataToRealtimeData(frame);
        assertEquals(1, bean.getMode());
        assertEquals(2, bean.getGear());
        assertEquals(1, bean.getAlarm());
        // Interval comes from the period byte [14] and duration from the feed-time byte [15].
        assertEquals(7, bean.getInterval());
        assertEquals(5, bean.getDuration());
        // Frequency stays -1 when the frame ends before the optional [16].
        assertEquals(-1, bean.getFrequency());
        // The change-water time is compared as epoch milliseconds. The last feed time is compared
        // as a string on its first 16 characters, so the seconds are not pinned.
        assertEquals(DateUtils.parseTimeMillis("2024-05-09 14:30:00", "yyyy-MM-dd HH:mm:ss"), bean.getChangeWaterTime());
        assertEquals("2024-05-09 14:30", bean.getLastFeedTime().substring(0, 16));

        // A short frame gives nothing.
        assertNull(viewModel.instructDataToRealtimeData(new String[]{"b1", "01"}));
    }
}
