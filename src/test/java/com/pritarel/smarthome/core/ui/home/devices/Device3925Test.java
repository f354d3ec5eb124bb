package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.pritarel.smarthome.MainLooper;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Records3925Table;
import com.pritarel.smarthome.core.commons.utils.RecordQueryUtils;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp3925.Device3925Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp3925.Device3925RecordActivity;
import com.pritarel.smarthome.stub.cloud.CloudError;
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

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * wp3925 (BLE sterilizer with four modes): opened as the home list opens a device, the state frame (0x2a) the device sends
 * shows it working with the time left, and the work records it dumps (0x0b between 0xac frames)
 * go to the cloud with their duration.
 */
@RunWith(RobolectricTestRunner.class)
public class Device3925Test {

    /**
     * Rows are matched by this address, so tests that must not see its records use their own
     * address.
     */
    private static final String MAC = "AA:BB:CC:39:25:01";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        // Registered before any activity is built, so every test starts with this device known to
        // the cloud.
        DeviceTestSupport.addDevice(cloud, "3925", MAC, "Sterilizer");
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void stateFrameShowsItWorkingAndItsRecordsReachTheCloud() throws Exception {
        Device3925Activity activity = Robolectric.buildActivity(Device3925Activity.class,
                DeviceTestSupport.homeListIntent("3925", MAC, "Sterilizer")).setup().get();

        // settings: mode 2 (60 s).
        activity.characteristicChange(new String[]{"1a", "00", "3c", "02"});
        // running, 0x005a = 90 s left.
        activity.characteristicChange(new String[]{"2a", "00", "5a", "01"});
        // Runs the UI work the frames posted, so the tip text is set before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView tip = activity.findViewById(R.id.tv_3925_realtime_tip);
        assertEquals(activity.getString(R.string.device_3925_at_work), tip.getText().toString());
        TextView time = activity.findViewById(R.id.tv_3925_realtime_time);
        // The 0x005a frame gives 90 s, which appears as 01:30 once the countdown text is set.
        await(() -> "01:30".contentEquals(time.getText()) ? time : null);

        // 2024-03-10 14:30:05 to 14:40:05.
        activity.characteristicChange(new String[]{"ac", "01", "00", "00", "00"});
        // Start bytes 18 03 0a 0e 1e 05 are year 24, month 3, day 10, 14:30:05, and the stop bytes
        // differ only in 0x28 = 40 minutes.
        activity.characteristicChange(new String[]{"0b", "18", "03", "0a", "0e", "1e", "05",
                "18", "03", "0a", "0e", "28", "05"});
        activity.characteristicChange(new String[]{"ac", "00", "00", "00", "00"});
        // A row appears only after the closing ac 00 frame, so this waits for the first row with
        // this address.
        Map<String, Object> record = await(() -> cloud.store().table("records3911To6150").values().stream()
                .filter(row -> MAC.equals(row.get("mac"))).findFirst().orElse(null));
        assertEquals("2024-03-10 14:30:05", record.get("startTime"));
        assertEquals("2024-03-10 14:40:05", record.get("stopTime"));
        // 14:40:05 minus 14:30:05 is 600 seconds.
        assertEquals(600, ((Number) record.get("duration")).intValue());
    }

    /**
     * Here no settings frame has given the mode, yet the same tip and time must show.
     */
    @Test
    public void stateFrameBeforeTheSettingsShowsItWorking() throws Exception {
        Device3925Activity activity = Robolectric.buildActivity(Device3925Activity.class,
                DeviceTestSupport.homeListIntent("3925", MAC, "Sterilizer")).setup().get();

        // running, 0x005a = 90 s left, before any settings frame gave the mode.
        activity.characteristicChange(new String[]{"2a", "00", "5a", "01"});
        shadowOf(Looper.getMainLooper()).idle();
        TextView tip = activity.findViewById(R.id.tv_3925_realtime_tip);
        assertEquals(activity.getString(R.string.device_3925_at_work), tip.getText().toString());
        TextView time = activity.findViewById(R.id.tv_3925_realtime_time);
        await(() -> "01:30".contentEquals(time.getText()) ? time : null);
    }

    /** The link dropping while the history is read closes the upload dialog, which cannot be cancelled. */
    @Test
    public void aDroppedLinkClosesTheUploadDialog() throws Exception {
        Device3925Activity activity = Robolectric.buildActivity(Device3925Activity.class,
                DeviceTestSupport.homeListIntent("3925", MAC, "Sterilizer")).setup().get();
        // The opening history frame alone shows the upload dialog.
        activity.characteristicChange(new String[]{"ac", "01", "00", "00", "00"});
        shadowOf(Looper.getMainLooper()).idle();
        Dialog upload = MainLooper.latestDialog();
        assertTrue(upload.isShowing());

        // Drops the link in the middle of the history read, before any closing frame.
        activity.onDisConnected();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(upload.isShowing());
    }

    /** A history the cloud refuses is kept on the phone for a later upload. */
    @Test
    public void aRefusedHistoryIsKeptOnThePhone() throws Exception {
        // A CloudError is the cloud answering with an error, code 1, as opposed to the request
        // failing.
        cloud.on("vc-air-ws-1.0.2/api/air/saveSteRecords", request -> {
            throw new CloudError(1, "Busy");
        });
        Device3925Activity activity = Robolectric.buildActivity(Device3925Activity.class,
                DeviceTestSupport.homeListIntent("3925", MAC, "Sterilizer")).setup().get();
        activity.characteristicChange(new String[]{"ac", "01", "00", "00", "00"});
        // 2024-03-10 14:30:05 to 14:40:05.
        activity.characteristicChange(new String[]{"0b", "18", "03", "0a", "0e", "1e", "05",
                "18", "03", "0a", "0e", "28", "05"});
        activity.characteristicChange(new String[]{"ac", "00", "00", "00", "00"});

        // The refused record stays in the phone store for this address.
        await(() -> RecordQueryUtils.findRecords3925ByMac(MAC).size() == 1);
    }

    /** Records kept on the phone stay there when their upload fails without an answer of the cloud. */
    @Test
    public void cachedRecordsStayOnThePhoneWhenTheirUploadFails() throws Exception {
        String mac = "AA:BB:CC:39:25:02";
        // Saved under a second address before the screen opens, so opening it has a cached record
        // to upload and no other test's rows mix in.
        RecordQueryUtils.saveRecord(new Records3925Table(mac, "2024-12-31 00:00:00", "2024-12-31 00:00:30", 30));
        cloud.on("vc-air-ws-1.0.2/api/air/saveSteRecords", request -> {
            // This failure carries no answer from the cloud, unlike the CloudError case above.
            throw new IllegalStateException("down");
        });
        Robolectric.buildActivity(Device3925Activity.class, DeviceTestSupport.homeListIntent("3925", mac, "Sterilizer"))
                .setup();

        // Waits for the upload attempt first, since the record already counts as one before any
        // upload starts.
        await(() -> cloud.calls().stream().anyMatch(path -> path.endsWith("saveSteRecords")));
        await(() -> RecordQueryUtils.findRecords3925ByMac(mac).size() == 1);
    }

    /** A pull that the cloud answers without a result ends the pull-to-refresh. */
    @Test
    public void aPullAnsweredWithoutAResultEndsTheRefresh() throws Exception {
        // Every query to querySteRecordsNew gets an empty answer and adds one to this counter.
        AtomicInteger asked = MainLooper.answerWithoutResult(cloud, "querySteRecordsNew");
        Device3925RecordActivity records = Robolectric.buildActivity(Device3925RecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Device3925RecordActivity.class)
                        .putExtra("btAddress", MAC)).setup().get();
        // The record screen queries once when it opens, so one answer is seen before the pull.
        await(() -> asked.get() == 1);

        SmartRefreshLayout refresh = records.findViewById(R.id.srl_device_3925_record);
        // Pulls until the counter shows a further query.
        MainLooper.pullUntilAsked(refresh, asked);
        // None means the layout left its refreshing state after the empty answer.
        await(() -> refresh.getState() == RefreshState.None);
    }
}
