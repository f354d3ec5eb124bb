package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.utils.AppSettingsUtils;
import com.pritarel.smarthome.core.commons.utils.RecordQueryUtils;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp8631.Device8631Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8631.Device8631RecordActivity;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState.State;
import com.pritarel.smarthome.core.viewmodel.wp8631.Activity8631ViewModel;
import com.pritarel.smarthome.stub.ble.BleDeviceStandIn;
import com.pritarel.smarthome.stub.cloud.CloudError;
import com.pritarel.smarthome.MainLooper;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * wp8631 (BLE device with work records, service ae30): opened as the home list opens a device, it
 * connects to the BLE stand-in, shows the state of the device's realtime frame, turns off the
 * light the frame reports on, and its record button opens the records of this device.
 */
@RunWith(RobolectricTestRunner.class)
public class Device8631Test {

    private CloudStandIn cloud;
    private BleDeviceStandIn device;
    private Device8631Activity activity;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        // The app's own permission list is granted before the page is built, because the page
        // connects to the device as soon as it opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppSettingsUtils.getPermissions());
        device = new BleDeviceStandIn("WP8631_AABBCC863101", "AA:BB:CC:86:31:01", BleDeviceStandIn.Layout.AE30);
        activity = Robolectric.buildActivity(Device8631Activity.class,
                DeviceTestSupport.homeListIntent("8631", device.address(), device.name())).setup().get();
        await(() -> device.acceptConnections() > 0 ? Boolean.TRUE : null);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void showsTheRealtimeStateAndTurnsTheLightOff() throws Exception {
        // after connecting, the app polls the realtime data (0xab)
        await(() -> device.written().contains("ab") ? Boolean.TRUE : null);
        // working, 300 s elapsed, level 3, volume (light) 5, remaining 9 + 1
        device.notifyApp("ab01" + "0000012c" + "030509");
        // 0x0000012c in the frame is 300 seconds, which the page shows as minutes and seconds,
        // "05:00".
        TextView time = activity.findViewById(R.id.tv_work_time_8631_realtime);
        await(() -> "05:00".contentEquals(time.getText()) ? Boolean.TRUE : null);
        assertEquals(activity.getString(R.string.device_working), text(R.id.tv_work_state_8631_realtime));
        assertEquals(activity.getString(R.string.open), text(R.id.tv_light_state_8631_realtime));

        activity.findViewById(R.id.iv_light_state_8631_realtime).performClick();
        // With the light reported on, the click is expected to write a frame containing "a000",
        // the off command awaited here.
        await(() -> device.written().contains("a000") ? Boolean.TRUE : null);
    }

    @Test
    public void recordButtonOpensTheRecordsOfThisDevice() {
        activity.findViewById(R.id.rl_device_bottom_bar_record).performClick();
        // Idling runs the work the click posted. Robolectric records the started intent instead of
        // opening the activity, so the intent is read back with getNextStartedActivity.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Device8631RecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(device.address(), next.getStringExtra("btAddress"));
    }

    /** A history the cloud refuses is kept on the phone for a later upload. */
    @Test
    public void aRefusedHistoryIsKeptOnThePhone() throws Exception {
        // From here on, every save of a history record fails with cloud error 1, so the upload
        // cannot succeed.
        cloud.on("vc-air-ws-1.0.2/api/air/saveBlsyRecords", request -> {
            throw new CloudError(1, "Busy");
        });
        // Because the owner is the same activity, this is the instance the page already uses, so
        // its upload status reflects the history the page receives.
        Activity8631ViewModel viewModel = new ViewModelProvider(activity).get(Activity8631ViewModel.class);
        // The realtime poll shows the link is up before any history frame is pushed.
        await(() -> device.written().contains("ab") ? Boolean.TRUE : null);
        // a work record of 2024-05-06 07:08:09 lasting 3600 s, then the end of the history
        device.notifyApp("cc000b" + "180506070809" + "00000e10");
        // In the record frame above, 0x18 is the year 24 and 0x0e10 is 3600; the upload state is
        // awaited only after this end frame.
        device.notifyApp("cc00ee");

        // Waits for a final state, SUCCESS or ERROR, so the assertion never reads a state that is
        // still in progress.
        State state = await(() -> {
            State s = viewModel.getUploadHistoryStatusLiveData().getStateLiveData().getValue();
            return s == State.SUCCESS || s == State.ERROR ? s : null;
        });
        assertEquals(State.ERROR, state);
        // With the cloud refusing the save, the one record pushed above is still found in the
        // phone's store by the device address.
        assertEquals(1, RecordQueryUtils.findRecords8631ByMac(device.address()).size());
    }

    /**
     * The cast assumes the id belongs to a TextView; any other view makes it fail.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A pull that the cloud answers without a result ends the pull-to-refresh. */
    @Test
    public void aPullAnsweredWithoutAResultEnds() throws Exception {
        // Same pattern as the other record pages: the query made on opening is counted first, then
        // a pull whose empty answer must end the refresh.
        AtomicInteger asked = MainLooper.answerWithoutResult(cloud, "queryBlsyRecords");
        Device8631RecordActivity records = Robolectric.buildActivity(Device8631RecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Device8631RecordActivity.class)
                        .putExtra("btAddress", device.address())).setup().get();
        await(() -> asked.get() == 1);

        SmartRefreshLayout refresh = records.findViewById(R.id.srl_device_8631_record);
        MainLooper.pullUntilAsked(refresh, asked);
        await(() -> refresh.getState() == RefreshState.None);
    }
}
