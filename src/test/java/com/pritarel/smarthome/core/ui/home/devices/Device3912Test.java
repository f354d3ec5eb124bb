/*
 * Drives the wp3912 screen the way a device would. It opens Device3912Activity with the home
 * list's intent and feeds BLE frames, as hex byte strings, into the view model that
 * ViewModelProvider returns for that activity, which is the same instance the screen observes. One
 * test checks the sterilizing text and the countdown. The other makes the cloud refuse the record
 * upload, then checks that the refusal is shown and that the record stays on the phone. Each test
 * gets its own cloud, started before it and stopped after it, so handlers set with on() never
 * carry over.
 */
package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.MainLooper;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.utils.RecordQueryUtils;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp3912.Device3912Activity;
import com.pritarel.smarthome.core.viewmodel.wp3912.Activity3912ViewModel;
import com.pritarel.smarthome.stub.cloud.CloudError;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * wp3912 (BLE ozone sterilizer): opened as the home list opens a device, the countdown reply the
 * device sends (0x1e) shows it sterilizing with the remaining time counting down.
 */
@RunWith(RobolectricTestRunner.class)
public class Device3912Test {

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
    public void countdownReplyShowsTheSterilizingState() throws Exception {
        Device3912Activity activity = Robolectric.buildActivity(Device3912Activity.class,
                DeviceTestSupport.homeListIntent("3912", "AA:BB:CC:39:12:01", "Sterilizer")).setup().get();
        // ViewModelProvider scoped to the activity hands back the view model the screen already
        // created, so frames fed here reach the views it binds.
        Activity3912ViewModel viewModel = new ViewModelProvider(activity).get(Activity3912ViewModel.class);
        TextView workState = activity.findViewById(R.id.tv_3912_work_state);

        // no pre-start hours, 2 min 30 s of sterilizing left
        viewModel.characteristicChange(new String[]{"1e", "00", "02", "1e"});
        // Runs what the view model posted to the main looper, so the text views are set before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.device_3911_at_work_tips), workState.getText().toString());
        TextView workTime = activity.findViewById(R.id.tv_3912_work_time);
        // The countdown of 0x02 minutes and 0x1e = 30 seconds, 02:30, keeps ticking, so only the
        // minutes prefix is awaited rather than the exact text.
        await(() -> workTime.getText().toString().startsWith("02:"));
    }

    /** A history the cloud refuses is kept on the phone for a later upload. */
    @Test
    public void aRefusedHistoryIsKeptOnThePhone() throws Exception {
        // Every record upload on this path fails with a cloud answer of code 1 and message Busy.
        cloud.on("vc-air-ws-1.0.2/api/air/saveSterWifiRecords", request -> {
            throw new CloudError(1, "Busy");
        });
        Device3912Activity activity = Robolectric.buildActivity(Device3912Activity.class,
                DeviceTestSupport.homeListIntent("3912", "AA:BB:CC:39:12:02", "Sterilizer")).setup().get();
        Activity3912ViewModel viewModel = new ViewModelProvider(activity).get(Activity3912ViewModel.class);

        // a record of 2024-05-06 07:08 for 10 minutes, then the reply that starts the upload
        viewModel.characteristicChange(new String[]{"0b", "18", "05", "06", "07", "08", "00", "0a"});
        // Waits until the record frame is stored on the phone before sending the reply that starts
        // the upload, so the upload has a record to send.
        await(() -> RecordQueryUtils.findRecords3912ByMac("AA:BB:CC:39:12:02").size() == 1);
        viewModel.characteristicChange(new String[]{"ac", "00", "00", "00", "00"});

        // the refusal is shown, and the record is still there
        await(() -> {
            Dialog refusal = MainLooper.latestDialog();
            // latestDialog may still be null or an earlier dialog while the upload runs, so the
            // check is polled; contentEquals compares the CharSequence text without converting it.
            return refusal != null && "Busy".contentEquals(((TextView) refusal.findViewById(R.id.tv_dialog_message_title)).getText());
        });
        // Checked after the refusal is shown, so a record removed on failure would show up here as
        // a count of 0.
        assertEquals(1, RecordQueryUtils.findRecords3912ByMac("AA:BB:CC:39:12:02").size());
    }
}
