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
import com.pritarel.smarthome.core.bean.Records3918Table;
import com.pritarel.smarthome.core.commons.utils.RecordQueryUtils;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp3918.Device3918Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp3918.Device3918RecordActivity;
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
import org.robolectric.android.controller.ActivityController;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * wp3918 (BLE sterilizer): opened as the home list opens a device, the state frame the device
 * sends (0x2a) shows it sterilizing with its countdown, and the history frames (0xac, 0x0b) are
 * uploaded to the cloud as work records.
 */
@RunWith(RobolectricTestRunner.class)
public class Device3918Test {

    private static final String MAC = "AA:BB:CC:39:18:01";

    private CloudStandIn cloud;
    private Device3918Activity activity;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        activity = Robolectric.buildActivity(Device3918Activity.class,
                DeviceTestSupport.homeListIntent("3918", MAC, "Sterilizer 3918")).setup().get();
        // Runs what opening the page posted to the looper, so that the first frame a test feeds
        // arrives after it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void runningFrameShowsTheSterilizingStateAndItsCountdown() throws Exception {
        // start time 0x0a = 10 min, 0x1e = 30 s already set, state 0x01 = running
        activity.characteristicChange(new String[]{"2a", "0a", "1e", "01"});
        // Runs the view updates the frame posted before the tip is read.
        shadowOf(Looper.getMainLooper()).idle();

        TextView tip = activity.findViewById(R.id.tv_3918_realtime_tip);
        assertEquals(activity.getString(R.string.device_3918_at_work), tip.getText().toString());
        TextView time = activity.findViewById(R.id.tv_3918_realtime_time);
        // Only the hours and minutes are fixed, as "00:10". The seconds after them are not
        // asserted.
        await(() -> time.getText().toString().startsWith("00:10:"));
    }

    @Test
    public void historyFramesAreUploadedAsWorkRecords() throws Exception {
        // "ac" 01 starts a history read and shows the upload dialog. The "0b" record and the
        // closing "ac" 00 follow.
        activity.characteristicChange(new String[]{"ac", "01", "00", "00", "00"});
        // 2024-12-31 23:59:00 to 2025-01-01 00:29:00
        activity.characteristicChange(new String[]{"0b", "18", "0c", "1f", "17", "3b", "00",
                "19", "01", "01", "00", "1d", "00"});
        activity.characteristicChange(new String[]{"ac", "00", "00", "00", "00"});

        // Returns the first stored row carrying this MAC once there is one. A null result keeps
        // await looping.
        Map<String, Object> record = await(() -> cloud.store().table("records3911To6150").values().stream()
                .filter(row -> MAC.equals(row.get("mac"))).findFirst().orElse(null));
        assertEquals("2024-12-31 23:59:00", record.get("startTime"));
        assertEquals("2025-01-01 00:29:00", record.get("stopTime"));
        // The two times in the frame are 30 minutes apart, giving 1800 s. The value is compared as
        // a double, so it passes whether stored as an integer or a decimal.
        assertEquals(1800.0, ((Number) record.get("duration")).doubleValue(), 0.0);
    }

    /** A history of more than one batch (60 records) reaches the cloud whole. */
    @Test
    public void historyOfMoreThanOneBatchIsUploadedWhole() throws Exception {
        activity.characteristicChange(new String[]{"ac", "01", "00", "00", "00"});
        // 61 records are one more than a batch of 60, so they all arrive only if a second batch
        // follows the first. Hour and minute go into each frame as two hex digits: i = 59 gives
        // "00" and "3b", and i = 60 gives "01" and "00".
        for (int i = 0; i < 61; i++) {
            // 2024-12-31, from i minutes past midnight for 30 s
            String hour = String.format("%02x", i / 60);
            String minute = String.format("%02x", i % 60);
            activity.characteristicChange(new String[]{"0b", "18", "0c", "1f", hour, minute, "00",
                    "18", "0c", "1f", hour, minute, "1e"});
        }
        activity.characteristicChange(new String[]{"ac", "00", "00", "00", "00"});

        // Passes only when both batches are stored for this MAC.
        await(() -> cloud.store().table("records3911To6150").values().stream().filter(row -> MAC.equals(row.get("mac"))).count() == 61);
    }

    /** The link dropping while the history is read closes the upload dialog, which cannot be cancelled. */
    @Test
    public void aDroppedLinkClosesTheUploadDialog() throws Exception {
        activity.characteristicChange(new String[]{"ac", "01", "00", "00", "00"});
        shadowOf(Looper.getMainLooper()).idle();
        // latestDialog leaves out dialogs shown by screens that earlier tests left open.
        Dialog upload = MainLooper.latestDialog();
        assertTrue(upload.isShowing());

        // The link drops while the history read is still under way, which should close the upload
        // dialog.
        activity.onDisConnected();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(upload.isShowing());
    }

    /** A history the cloud refuses is kept on the phone for a later upload. */
    @Test
    public void aRefusedHistoryIsKeptOnThePhone() throws Exception {
        // From now on, saveSteRecords is answered with an error of code 1.
        cloud.on("vc-air-ws-1.0.2/api/air/saveSteRecords", request -> {
            throw new CloudError(1, "Busy");
        });
        activity.characteristicChange(new String[]{"ac", "01", "00", "00", "00"});
        // 2024-03-10 14:30:05 to 14:40:05.
        activity.characteristicChange(new String[]{"0b", "18", "03", "0a", "0e", "1e", "05",
                "18", "03", "0a", "0e", "28", "05"});
        activity.characteristicChange(new String[]{"ac", "00", "00", "00", "00"});

        // The refused record must be found in the phone store under this MAC.
        await(() -> RecordQueryUtils.findRecords3918ByMac(MAC).size() == 1);
    }

    /** Records kept on the phone, more than one batch (60) of them, reach the cloud whole. */
    @Test
    public void cachedRecordsOfMoreThanOneBatchAreUploadedWhole() throws Exception {
        String mac = "AA:BB:CC:39:18:02";
        // Saved on the phone before the page opens. These times are written as decimal text,
        // unlike the hex of the frames.
        for (int i = 0; i < 61; i++) {
            String minute = String.format("2024-12-31 %02d:%02d:", i / 60, i % 60);
            RecordQueryUtils.saveRecord(new Records3918Table(mac, minute + "00", minute + "30", 30));
        }
        // Opening the page with this MAC is what sends the kept records, so the activity itself is
        // not needed.
        Robolectric.buildActivity(Device3918Activity.class, DeviceTestSupport.homeListIntent("3918", mac, "Sterilizer 3918"))
                .setup();

        // All 61 rows for this MAC mean both batches of the kept records went out.
        await(() -> cloud.store().table("records3911To6150").values().stream().filter(row -> mac.equals(row.get("mac"))).count() == 61);
    }

    /** Records kept on the phone stay there when their upload fails without an answer of the cloud. */
    @Test
    public void cachedRecordsStayOnThePhoneWhenTheirUploadFails() throws Exception {
        String mac = "AA:BB:CC:39:18:03";
        RecordQueryUtils.saveRecord(new Records3918Table(mac, "2024-12-31 00:00:00", "2024-12-31 00:00:30", 30));
        // The handler throws instead of answering, so the request fails with no answer from the
        // cloud.
        cloud.on("vc-air-ws-1.0.2/api/air/saveSteRecords", request -> {
            throw new IllegalStateException("down");
        });
        Robolectric.buildActivity(Device3918Activity.class, DeviceTestSupport.homeListIntent("3918", mac, "Sterilizer"))
                .setup();

        // Waiting for the call first keeps the next check from passing before any upload was
        // tried.
        await(() -> cloud.calls().stream().anyMatch(path -> path.endsWith("saveSteRecords")));
        await(() -> RecordQueryUtils.findRecords3918ByMac(mac).size() == 1);
    }

    /** Records kept on the phone stay there when the screen is left while they are uploaded. */
    @Test
    public void cachedRecordsStayOnThePhoneWhenTheScreenIsLeftDuringTheirUpload() throws Exception {
        String mac = "AA:BB:CC:39:18:04";
        RecordQueryUtils.saveRecord(new Records3918Table(mac, "2024-12-31 00:00:00", "2024-12-31 00:00:30", 30));
        // Holds back the saveSteRecords answer until the screen is gone. The handler waits for it
        // at most 10 s.
        CountDownLatch answer = new CountDownLatch(1);
        cloud.on("vc-air-ws-1.0.2/api/air/saveSteRecords", request -> {
            try {
                answer.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag, then lets the handler answer anyway.
                Thread.currentThread().interrupt();
            }
            return null;
        });
        ActivityController<Device3918Activity> screen = Robolectric.buildActivity(Device3918Activity.class,
                DeviceTestSupport.homeListIntent("3918", mac, "Sterilizer")).setup();

        await(() -> cloud.calls().stream().anyMatch(path -> path.endsWith("saveSteRecords")));
        // Leaves the screen while its upload request is held by the handler.
        screen.pause().stop().destroy();
        // Releases the answer only after the destroy, so it reaches a screen that no longer
        // exists.
        answer.countDown();
        await(() -> RecordQueryUtils.findRecords3918ByMac(mac).size() == 1);
    }

    /** A pull that the cloud answers without a result ends the pull-to-refresh. */
    @Test
    public void aPullAnsweredWithoutAResultEnds() throws Exception {
        // From now on, every querySteRecordsNew request gets retCode 0 and no result, and asked
        // counts the requests.
        AtomicInteger asked = MainLooper.answerWithoutResult(cloud, "querySteRecordsNew");
        Device3918RecordActivity records = Robolectric.buildActivity(Device3918RecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Device3918RecordActivity.class)
                        .putExtra("btAddress", MAC)).setup().get();
        // The first count is the query sent when the record screen opens.
        await(() -> asked.get() == 1);

        SmartRefreshLayout refresh = records.findViewById(R.id.srl_device_3918_record);
        MainLooper.pullUntilAsked(refresh, asked);
        // A state of None means the pull was ended although the cloud sent no records.
        await(() -> refresh.getState() == RefreshState.None);
    }
}
