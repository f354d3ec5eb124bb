/*
 * Robolectric tests for the wp6820 screens, each run against a fresh CloudStandIn that the app is
 * pointed at. One test builds the device screen from a home-list intent and checks the intent its
 * record button starts. Another feeds the view model a record frame and then the reply that starts
 * an upload, makes the cloud refuse that upload, and checks that the record stays in the phone's
 * store. The last opens the record screen, switches to the week chart, and checks that pressing
 * the right arrow and then touching the chart leaves the week tab chosen.
 */
package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.MainLooper;
import com.pritarel.smarthome.core.commons.utils.RecordQueryUtils;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ui.home.activity.wp6820.Device6820Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp6820.Device6820RecordActivity;
import com.pritarel.smarthome.core.view.LineChartView;
import com.pritarel.smarthome.core.viewmodel.wp6820.Activity6820ViewModel;
import com.pritarel.smarthome.stub.cloud.CloudError;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * wp6820 (gateway CO2 sensor): opened as the home list opens a device, its screen comes up and its record
 * button opens the records screen of that device.
 */
@RunWith(RobolectricTestRunner.class)
public class Device6820Test {

    /**
     * Device address used in the home-list intent, in the checks on the phone's record store and
     * in the extra handed to the record screen.
     */
    private static final String MAC = "AA:BB:CC:68:20:01";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        // Started before each test and stopped after it, so each test sets its own routes with
        // cloud.on on a cloud no other test has touched.
        cloud = new CloudStandIn(0).start().pointAppHere();
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void opensFromTheHomeListAndItsRecordButtonOpensTheRecords() {
        Device6820Activity activity = Robolectric.buildActivity(Device6820Activity.class,
                DeviceTestSupport.homeListIntent("6820", MAC, "Device 6820")).setup().get();
        // Runs the tasks queued on the paused main looper during setup, so the screen has settled
        // before its button is clicked.
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.rl_device_bottom_bar_record).performClick();
        // Lets the click's queued work finish; Robolectric records the started intent instead of
        // launching the record screen, so the next line reads it back.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Device6820RecordActivity.class.getName(), next.getComponent().getClassName());
        // The record screen finds its device by the btAddress extra, so the MAC must arrive
        // unchanged.
        assertEquals(MAC, next.getStringExtra("btAddress"));
    }

    /** A history the cloud refuses is kept on the phone for a later upload. */
    @Test
    public void aRefusedHistoryIsKeptOnThePhone() throws Exception {
        // Every upload of records to this endpoint fails with code 1 and the message Busy, which
        // the dialog check below looks for.
        cloud.on("vc-air-ws-1.0.2/api/air/saveRecords", request -> {
            throw new CloudError(1, "Busy");
        });
        Device6820Activity activity = Robolectric.buildActivity(Device6820Activity.class,
                DeviceTestSupport.homeListIntent("6820", MAC, "Device 6820")).setup().get();
        // ViewModelProvider with the activity as owner gives the same instance the screen uses, so
        // frames fed here reach the screen.
        Activity6820ViewModel viewModel = new ViewModelProvider(activity).get(Activity6820ViewModel.class);

        // a record of 500 ppm at 2024-05-06 07:08:09, then the reply that starts the upload
        viewModel.characteristicChange(new String[]{"0b", "18", "05", "06", "07", "08", "09", "01", "f4"});
        // Waits until the record frame is stored locally before the upload reply is sent; sent
        // earlier, the upload could start before there is a record to send.
        await(() -> RecordQueryUtils.findRecords6820ByMac(MAC).size() == 1);
        viewModel.characteristicChange(new String[]{"ac", "00", "00", "00", "00"});

        // the refusal is shown, and the record is still there
        await(() -> {
            Dialog refusal = MainLooper.latestDialog();
            // The dialog counts only once its title view shows the cloud's message; until then the
            // condition is false and await keeps polling.
            return refusal != null && "Busy".contentEquals(((TextView) refusal.findViewById(R.id.tv_dialog_message_title)).getText());
        });
        // One record, not zero: the refusal left the local copy in place.
        assertEquals(1, RecordQueryUtils.findRecords6820ByMac(MAC).size());
    }

    /** On today, the right arrow changes nothing: the week chart keeps its week tip. */
    @Test
    public void theRightArrowOnTodayKeepsTheWeekChart() throws Exception {
        // Only btAddress is set, the same extra the device screen's record button passes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Device6820RecordActivity.class)
                .putExtra("btAddress", MAC);
        Device6820RecordActivity records = Robolectric.buildActivity(Device6820RecordActivity.class, intent).setup().get();
        LineChartView chart = records.findViewById(R.id.lcv_6820_air_record);
        // Pauses in real time before the week tab is clicked; the looper idle calls run queued
        // main-thread tasks but do not wait for other threads.
        Thread.sleep(350);
        records.findViewById(R.id.rb_type_two_week).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Seven points, one per day, show that the week chart has its data.
        await(() -> chart.getData().size() == 7);

        // The screen opens on today, so this press has no later period to move to.
        records.findViewById(R.id.iv_type_two_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Draws the chart once on an off-screen bitmap of the chart's own size before its first
        // point's x is read.
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        float x = chart.getPoints()[0].x;
        // A press at that point's x, 10 pixels down in the touch view, with no meta state.
        records.findViewById(R.id.drv_move).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));

        // The week tab is still chosen after the arrow and the touch, so neither moved the chart
        // to another range.
        assertTrue(((RadioButton) records.findViewById(R.id.rb_type_two_week)).isChecked());
    }
}
