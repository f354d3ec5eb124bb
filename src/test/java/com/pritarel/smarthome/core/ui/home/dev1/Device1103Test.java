package com.pritarel.smarthome.core.ui.home.dev1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ui.home.activity.wp1103.Device1103Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp1103.Device1103RecordActivity;
import com.pritarel.smarthome.core.viewmodel.wp1103.Activity1103ViewModel;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * wp1103 (hit counter, BLE): opened as the home list opens a device, it shows its realtime page
 * and its record button opens the records screen; its view model reads the work mode frames.
 */
@RunWith(RobolectricTestRunner.class)
public class Device1103Test {

    private static final String MAC = "AA:BB:CC:11:03:01";
    private static final String NAME = "Counter 1103";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    private static Device1103Activity open() {
        ActivityController<Device1103Activity> controller = Robolectric.buildActivity(Device1103Activity.class,
                DeviceTestSupport.homeListIntent("1103", MAC, NAME)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void opensFromTheHomeListAndItsRecordButtonOpensTheRecords() {
        Device1103Activity activity = open();

        TextView title = activity.findViewById(R.id.tv_title_1103_realtime);
        assertEquals(NAME, title.getText().toString());

        activity.findViewById(R.id.rl_device_bottom_bar_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Device1103RecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(MAC, next.getStringExtra("btAddress"));
    }

    @Test
    public void workModeFramesSetTheWorkMode() {
        Device1103Activity activity = open();
        Activity1103ViewModel viewModel = new ViewModelProvider(activity).get(Activity1103ViewModel.class);

        // 0xCA (read) and 0xCB (set) replies carry the mode in byte 1.
        viewModel.characteristicChange(new String[]{"ca", "01"});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(1), viewModel.getWorkModeLiveData().getValue());

        viewModel.characteristicChange(new String[]{"cb", "00"});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(0), viewModel.getWorkModeLiveData().getValue());
    }
}
