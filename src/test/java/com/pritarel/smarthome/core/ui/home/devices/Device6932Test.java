package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.contrarywind.view.WheelView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.utils.AppSettingsUtils;
import com.pritarel.smarthome.core.commons.utils.RecordQueryUtils;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp6932.Device6932Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp6932.Device6932RecordActivity;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState.State;
import com.pritarel.smarthome.core.viewmodel.wp6932.Activity6932ViewModel;
import com.pritarel.smarthome.stub.ble.BleDeviceStandIn;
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
 * wp6932 (BLE air meter, service ae30): opened as the home list opens a device, it connects to
 * the BLE stand-in, shows the readings of the device's realtime frame, sends the screen
 * brightness picked on the settings page, and its record button opens the records screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Device6932Test {

    private CloudStandIn cloud;
    private BleDeviceStandIn device;
    private Device6932Activity activity;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppSettingsUtils.getPermissions());
        device = new BleDeviceStandIn("WP6932_AABBCC693201", "AA:BB:CC:69:32:01", BleDeviceStandIn.Layout.AE30);
        activity = Robolectric.buildActivity(Device6932Activity.class,
                DeviceTestSupport.homeListIntent("6932", device.address(), device.name())).setup().get();
        // Only the connection is awaited here; each test waits for the ab poll itself.
        await(() -> device.acceptConnections() > 0 ? Boolean.TRUE : null);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void connectsShowsTheReadingsAndSendsTheBrightness() throws Exception {
        // after connecting, the app polls the realtime data (0xab)
        await(() -> device.written().contains("ab") ? Boolean.TRUE : null);
        // 23 C, 45 %, PM1 12, PM2.5 35, PM10 0x012c, HCHO 0.05, TVOC 0.2, AQI 2
        device.notifyApp("ab172d" + "000c" + "0023" + "012c" + "0032" + "00c8" + "02");
        TextView pm10 = activity.findViewById(R.id.tv_6932_realtime_pm10);
        // Traced: PM10 0x012c = 300; PM2.5 0x0023 = 35; HCHO 0x0032 = 50 thousandths, 0.05; TVOC
        // 0x00c8 = 200, 0.2; temperature 0x17 = 23; humidity 0x2d = 45. Waiting on PM10 first
        // means the frame was handled before the rest are read.
        await(() -> "300".contentEquals(pm10.getText()) ? Boolean.TRUE : null);
        assertEquals("35", text(R.id.tv_6932_realtime_pm25));
        assertEquals("0.05", text(R.id.tv_6932_realtime_ch2o));
        assertEquals("0.2", text(R.id.tv_6932_realtime_tvoc));
        assertEquals("23", text(R.id.tv_6932_realtime_temperature));
        assertEquals("45", text(R.id.tv_6932_realtime_humidity));

        activity.findViewById(R.id.rl_device_bottom_bar_setting).performClick();
        // settings: shutdown 1, speed 0, brightness 2 (50 %), screen time 1, alarms 10 20 30 40,
        // sensor tuning 0, record interval 600 s
        device.notifyApp("bf01000201" + "0a141e28" + "0000000000" + "0258");
        shadowOf(Looper.getMainLooper()).idle();
        TextView brightness = activity.findViewById(R.id.tv_6932_settings_screen_brightness);
        // The brightness byte 02 shows as 50%.
        await(() -> "50%".contentEquals(brightness.getText()) ? Boolean.TRUE : null);
        activity.findViewById(R.id.rl_6932_settings_screen_brightness).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.getWindow().getDecorView().findViewWithTag("submit").performClick();
        // The picker opens on the current brightness and is confirmed unchanged, so a302 carries
        // the reported 2.
        await(() -> device.written().contains("a302") ? Boolean.TRUE : null);
    }

    @Test
    public void settingsSendTheKeptIntervalAndResetOnlyWhenRestoreIsChosen() throws Exception {
        await(() -> device.written().contains("ab") ? Boolean.TRUE : null);
        activity.findViewById(R.id.rl_device_bottom_bar_setting).performClick();
        // settings as above: record interval 600 s
        device.notifyApp("bf01000201" + "0a141e28" + "0000000000" + "0258");
        shadowOf(Looper.getMainLooper()).idle();
        TextView brightness = activity.findViewById(R.id.tv_6932_settings_screen_brightness);
        await(() -> "50%".contentEquals(brightness.getText()) ? Boolean.TRUE : null);

        // confirmed as it opens, the interval picker sends the device's 600 s
        activity.findViewById(R.id.rl_6932_settings_save_interval).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.getWindow().getDecorView().findViewWithTag("submit").performClick();
        // 0x0258 = 600 s, the reported interval, goes out as ca0258.
        await(() -> device.written().contains("ca0258") ? Boolean.TRUE : null);

        // a tap on the factory row offers the choice; the device is reset once restore is chosen
        Thread.sleep(350);
        activity.findViewById(R.id.tv_6932_settings_factory_settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The factory choice is an options picker in the decor view; it must be present before its
        // wheel is turned.
        ViewGroup wheels = activity.getWindow().getDecorView().findViewById(R.id.optionspicker);
        assertNotNull("the factory choice is offered", wheels);
        ((WheelView) wheels.getChildAt(0)).setCurrentItem(1);
        activity.getWindow().getDecorView().findViewWithTag("submit").performClick();
        await(() -> device.written().contains("ee") ? Boolean.TRUE : null);
    }

    @Test
    public void recordButtonOpensTheRecords() {
        activity.findViewById(R.id.rl_device_bottom_bar_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Device6932RecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(device.address(), next.getStringExtra("btAddress"));
    }

    /** A history the cloud refuses is kept on the phone for a later upload. */
    @Test
    public void aRefusedHistoryIsKeptOnThePhone() throws Exception {
        // Every call to this path now fails with a CloudError, so the app's history upload ends in
        // error.
        cloud.on("vc-air-ws-1.0.2/api/air/saveRecordsIntelligent", request -> {
            throw new CloudError(1, "Busy");
        });
        // ViewModelProvider on the activity returns the view model the activity already holds, so
        // this is the upload state the screen updates.
        Activity6932ViewModel viewModel = new ViewModelProvider(activity).get(Activity6932ViewModel.class);
        await(() -> device.written().contains("ab") ? Boolean.TRUE : null);
        // a history record of 2024-05-06 07:08:09 with the readings of the realtime case
        device.notifyApp("dd180506070809" + "172d" + "000c" + "0023" + "012c" + "0032" + "00c8" + "02");

        // Passes over the states before SUCCESS or ERROR; returning null keeps await polling.
        State state = await(() -> {
            State s = viewModel.getUploadHistoryStatusLiveData().getStateLiveData().getValue();
            return s == State.SUCCESS || s == State.ERROR ? s : null;
        });
        assertEquals(State.ERROR, state);
        // After the refusal, the dd record is found once in the phone's store for this address.
        assertEquals(1, RecordQueryUtils.findRecords6932ByMac(device.address()).size());
    }

    private String text(int id) {
        // Does not idle the looper; callers use it only after an await has seen the frame applied.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
