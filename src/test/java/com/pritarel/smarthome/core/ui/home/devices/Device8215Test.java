/*
 * Robolectric tests of the wp8215 device, settings and record screens, run against a fresh
 * CloudStandIn that already holds the device under MAC with the name Living room frame. History
 * packets fed through characteristicChange, followed by the ac reply, are expected in the cloud's
 * records8215To8618 table. uploaded() counts them by the time prefixes in each row's
 * recordsSetJson. Records kept in the phone's store are expected to be uploaded when the screen
 * opens and then removed, or kept when the upload fails in transport. Other tests check the
 * default save interval in settings, and that a recreated record screen holds one page.
 */
package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.HomeTestSupport;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Records8215Table;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.RecordQueryUtils;
import com.pritarel.smarthome.core.ui.home.activity.wp8215.Device8215Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8215.Device8215RecordActivity;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * wp8215 (photo frame with sensors): opened as the home list opens an online device, the screen
 * asks the cloud for the device, connects over 2.4 GHz and shows the name the cloud holds.
 */
@RunWith(RobolectricTestRunner.class)
public class Device8215Test {

    private static final String MAC = "AA:BB:CC:82:15:01";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        // Puts the device in the cloud under the 8215 type with its name, which the screen reads
        // from the cloud when it opens.
        DeviceTestSupport.addDevice(cloud, "8215", MAC, "Living room frame");
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void onlineFrameConnectsThroughTheCloudAndShowsItsName() throws Exception {
        // The intent carries a gateway MAC and the name Photo frame, so any other title must come
        // from the cloud.
        Device8215Activity activity = Robolectric.buildActivity(Device8215Activity.class,
                DeviceTestSupport.homeListIntent("8215", MAC, "Photo frame").putExtra("gateWayMac", "GW:00:00:00:00:01")).setup().get();
        TextView title = activity.findViewById(R.id.tv_photo_realtime_title);
        // Living room frame can only come from the cloud record added in setUp, since the intent
        // names the device Photo frame.
        await(() -> "Living room frame".equals(title.getText().toString()));
        // The connection type is held in a static field of the activity, read here after the
        // screen has come up.
        assertEquals(Device8215Activity.vsonDeviceConnectType.name(), "TYPE_2_4");
    }

    @Test
    public void historyOfFifteenPacketsIsSavedWhole() throws Exception {
        Device8215Activity activity = Robolectric.buildActivity(Device8215Activity.class,
                DeviceTestSupport.homeListIntent("8215", MAC, "Photo frame")).setup().get();

        // 15 history packets, 2024-12-05 09:00 to 09:14: temperature 25.0, humidity 50.0,
        // brightness 3, no movement, four records each: 60 records, sent in batches of 40 and 20.
        for (int minute = 0; minute < 15; minute++) {
            // The minute byte is hex, because %02x turns 10 into 0a, so minutes 0 to 14 go as 00
            // to 0e; the other bytes are the same in every packet, with 00 fa giving 250, shown as
            // 25.0.
            activity.characteristicChange(new String[]{"0b", "18", "0c", "05", "09", String.format("%02x", minute),
                    "00", "fa", "01", "f4", "03", "00"});
        }
        // The ac reply is sent last, after all fifteen packets.
        activity.characteristicChange(new String[]{"ac", "00", "00", "00", "00"});

        // Sixty matches of the 09: hour prefix, four for each of the 15 packets, summed across
        // every upload row.
        await(() -> uploaded("2024-12-05 09:") == 60);
    }

    @Test
    public void fifteenStoredRecordsAreUploadedWholeBeforeTheyAreDeleted() throws Exception {
        // 15 records kept offline, 2024-12-05 10:00 to 10:14, four upload records each: 60, sent
        // in batches of 40 and 20 when the screen opens online.
        for (int minute = 0; minute < 15; minute++) {
            // Times are built in decimal here, 10:00:00 to 10:14:00, parsed to milliseconds with
            // the same pattern, and stored with the values 25, 50, 3 and 0 that the packets above
            // carry.
            RecordQueryUtils.saveRecord(new Records8215Table(MAC,
                    DateUtils.parseTimeMillis(String.format("2024-12-05 10:%02d:00", minute), "yyyy-MM-dd HH:mm:ss"),
                    25f, 50f, 3, 0));
        }
        // Only opening the screen is needed; the upload of the stored records is expected to start
        // without any frame.
        Robolectric.buildActivity(Device8215Activity.class,
                DeviceTestSupport.homeListIntent("8215", MAC, "Photo frame")).setup();

        // Waits for all 60 upload records first and only then for the local store to empty, so the
        // deletion is seen to follow a whole upload.
        await(() -> uploaded("2024-12-05 10:") == 60);
        await(() -> RecordQueryUtils.findRecords8215ByMac(MAC).isEmpty());
    }

    /** A history packet whose upload fails in transport (the cloud answers HTTP 500) is kept. */
    @Test
    public void aHistoryPacketWhoseUploadFailsIsKept() throws Exception {
        // The record endpoint answers with a plain HTTP 500 body rather than a cloud error, a
        // failure in transport.
        cloud.on("vc-air-ws-1.0.2/api/air/savePhotoRecords", request -> new CloudStandIn.Plain(500, "Server error"));
        Device8215Activity activity = Robolectric.buildActivity(Device8215Activity.class,
                DeviceTestSupport.homeListIntent("8215", MAC, "Photo frame")).setup().get();
        activity.characteristicChange(new String[]{"0b", "18", "0c", "05", "09", "00", "00", "fa", "01", "f4", "03", "00"});
        activity.characteristicChange(new String[]{"ac", "00", "00", "00", "00"});

        // The single packet stays in the phone's store after the failed upload.
        await(() -> RecordQueryUtils.findRecords8215ByMac(MAC).size() == 1);
    }

    @Test
    public void settingsWithNoStoredIntervalShowFiveMinutes() throws Exception {
        // The cloud's settings hold commTime 7 and no save interval; the map is copied into a
        // LinkedHashMap because Map.of gives an immutable map.
        cloud.store().table("settings8215").put("d-8215", new LinkedHashMap<>(Map.of("commTime", 7)));
        Device8215Activity activity = Robolectric.buildActivity(Device8215Activity.class,
                DeviceTestSupport.homeListIntent("8215", MAC, "Photo frame")).setup().get();
        HomeTestSupport.click(activity.findViewById(R.id.rl_device_bottom_bar_setting));

        // The settings the cloud holds have arrived once the distance shows 7.
        TextView distance = activity.findViewById(R.id.tv_photo_settings_distance);
        // Distance showing 7, the stored commTime, marks the cloud settings as loaded, so the
        // interval is read only after that.
        await(() -> "7".equals(distance.getText().toString()));
        // With no interval stored, the text is the interval string formatted with 5.
        assertEquals(activity.getString(R.string.off_line_data_save_interval_time, "5"),
                ((TextView) activity.findViewById(R.id.tv_8215_settings_save_interval)).getText().toString());
    }

    @Test
    public void theRecordScreenShowsOnePageAfterItIsRecreated() throws Exception {
        // The controller is kept, not just the activity, so the screen can be recreated.
        ActivityController<Device8215RecordActivity> records = Robolectric.buildActivity(Device8215RecordActivity.class,
                DeviceTestSupport.homeListIntent("8215", MAC, "Photo frame")).setup();

        // A rotation makes the framework bring back the page it showed.
        DeviceTestSupport.recreate(records);
        // Runs the tasks queued by the recreation.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one child in fl_main: the page the framework restored is not joined by a second
        // one.
        assertEquals(1, ((ViewGroup) records.get().findViewById(R.id.fl_main)).getChildCount());
    }

    /** How many records the app has sent for times that start with the given text. */
    private int uploaded(String timePrefix) {
        int count = 0;
        // Every upload row in the table is scanned, since records can arrive in more than one
        // batch.
        for (Map<String, Object> row : cloud.store().table("records8215To8618").values()) {
            String json = String.valueOf(row.get("recordsSetJson"));
            // Searching again from i + 1 counts each occurrence, so a row holding four records at
            // 09:03 adds 4.
            for (int i = json.indexOf(timePrefix); i >= 0; i = json.indexOf(timePrefix, i + 1)) {
                count++;
            }
        }
        return count;
    }
}
