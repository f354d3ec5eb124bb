package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.google.android.material.tabs.TabLayout;

import com.pritarel.smarthome.MainLooper;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Records3931OtherTable;
import com.pritarel.smarthome.core.bean.Records3931UvAnionTable;
import com.pritarel.smarthome.core.commons.utils.LocationHelper;
import com.pritarel.smarthome.core.commons.utils.RecordQueryUtils;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp3931.Device3931Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp3931.Device3931RecordActivity;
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
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * wp3931 (BLE UV and anion air cleaner): opened as the home list opens a device, the realtime
 * frame the device sends (0x0b) shows its air readings on the realtime page, the UV lamp tab of
 * its record page lists the UV runs the cloud keeps for it, and the move tab the move readings
 * (data type 12) the app uploaded, newest first; a pull on the UV lamp or the move tab that the
 * cloud answers without a result ends.
 */
@RunWith(RobolectricTestRunner.class)
public class Device3931Test {

    private static final String MAC = "AA:BB:CC:39:31:01";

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
    public void realtimeFrameShowsTheAirReadings() {
        Device3931Activity activity = Robolectric.buildActivity(Device3931Activity.class,
                DeviceTestSupport.homeListIntent("3931", MAC, "Cleaner 3931")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // 2024-12-05 08:00:00, battery level 5, temperature 0x00fa = 25.0, humidity 0x0226 = 55.0,
        // TVOC 0x00c8 = 0.200, HCHO 0x0032 = 0.050, CO2 0x0320 = 800, AQI 0x0a * 5 = 50
        activity.characteristicChange(new String[]{"0b", "18", "0c", "05", "08", "00", "00",
                "00", "00", "05", "00", "fa", "02", "26", "00", "c8", "00", "32", "03", "20", "0a"});
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("25.0", ((TextView) activity.findViewById(R.id.tv_3931_realtime_temperature)).getText().toString());
        assertEquals("55.0", ((TextView) activity.findViewById(R.id.tv_3931_realtime_humidity)).getText().toString());
        assertEquals("800", ((TextView) activity.findViewById(R.id.tv_3931_realtime_co2)).getText().toString());
        assertEquals("50", ((TextView) activity.findViewById(R.id.tv_3931_realtime_aqi)).getText().toString());
    }

    @Test
    public void realtimeFrameShowsATemperatureBelowZero() {
        Device3931Activity activity = Robolectric.buildActivity(Device3931Activity.class,
                DeviceTestSupport.homeListIntent("3931", MAC, "Cleaner 3931")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // as above, with temperature 0xff9c: -100 tenths.
        activity.characteristicChange(new String[]{"0b", "18", "0c", "05", "08", "00", "00",
                "00", "00", "05", "ff", "9c", "02", "26", "00", "c8", "00", "32", "03", "20", "0a"});
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("-10.0", ((TextView) activity.findViewById(R.id.tv_3931_realtime_temperature)).getText().toString());
    }

    /** A phone-sized screen: the record page lays its charts out in the height it has. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void uvRecordTabListsTheRunsOfTheCloud() throws Exception {
        Map<String, Object> run = new LinkedHashMap<>();
        run.put("kind", "tootStart");
        run.put("type", "1");
        run.put("mac", MAC);
        run.put("startTime", "2024-12-05 08:00:00");
        run.put("stopTime", "2024-12-05 08:30:00");
        run.put("duration", 1800);
        cloud.store().table("records3911To6150").put("r-uv", run);
        Device3931Activity activity = Robolectric.buildActivity(Device3931Activity.class,
                DeviceTestSupport.homeListIntent("3931", MAC, "Cleaner 3931")).setup().get();
        activity.findViewById(R.id.rl_device_bottom_bar_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Device3931RecordActivity.class.getName(), next.getComponent().getClassName());

        Device3931RecordActivity records = Robolectric.buildActivity(Device3931RecordActivity.class, next).setup().get();
        TabLayout tabs = records.findViewById(R.id.tbl_device_3931_record);
        tabs.getTabAt(3).select();
        TextView startDate = await(() -> records.findViewById(R.id.tv_3931_uv_anion_record_start_date));
        assertEquals("12-05", startDate.getText().toString());
        assertEquals("08:00", ((TextView) records.findViewById(R.id.tv_3931_uv_anion_record_start_time)).getText().toString());
    }

    @Test
    public void aUvPullAnsweredWithoutAResultEnds() throws Exception {
        SmartRefreshLayout refresh = pullAnsweredWithoutAResult(3, "queryTootStartRecords");
        await(() -> refresh.getState() == RefreshState.None);
    }

    @Test
    public void aMovePullAnsweredWithoutAResultEnds() throws Exception {
        SmartRefreshLayout refresh = pullAnsweredWithoutAResult(1, "queryTootMoveListNew");
        await(() -> refresh.getState() == RefreshState.None);
    }

    /** Opens the record tab, then pulls it once the tab's first query has been answered with no result. */
    private SmartRefreshLayout pullAnsweredWithoutAResult(int tab, String query) throws InterruptedException {
        AtomicInteger asked = MainLooper.answerWithoutResult(cloud, query);
        Device3931RecordActivity records = Robolectric.buildActivity(Device3931RecordActivity.class,
                DeviceTestSupport.homeListIntent("3931", MAC, "Cleaner 3931")).setup().get();
        ((TabLayout) records.findViewById(R.id.tbl_device_3931_record)).getTabAt(tab).select();
        await(() -> asked.get() == 1);
        SmartRefreshLayout refresh = records.findViewById(R.id.srl_device_3931_uv_anion_move_record);
        MainLooper.pullUntilAsked(refresh, asked);
        return refresh;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void moveRecordTabListsTheUploadedMovesNewestFirst() throws Exception {
        String[][] moves = {{"2024-12-05 07:00:00", "1"}, {"2024-12-05 08:15:00", "0"}};
        for (String[] move : moves) {
            Map<String, Object> reading = new LinkedHashMap<>();
            reading.put("kind", "toot");
            reading.put("mac", MAC);
            reading.put("dataType", "12");
            reading.put("value", move[1]);
            reading.put("time", move[0]);
            cloud.store().table("records3911To6150").put("r-" + move[0], reading);
        }
        Device3931RecordActivity records = Robolectric.buildActivity(Device3931RecordActivity.class,
                DeviceTestSupport.homeListIntent("3931", MAC, "Cleaner 3931")).setup().get();
        TabLayout tabs = records.findViewById(R.id.tbl_device_3931_record);
        tabs.getTabAt(1).select();

        TextView description = await(() -> records.findViewById(R.id.tv_3931_move_record_description));
        assertEquals(records.getString(R.string.someone_enters), description.getText().toString());
        assertEquals("12-05", ((TextView) records.findViewById(R.id.tv_3931_move_record_start_date)).getText().toString());
        assertEquals("08:15:00", ((TextView) records.findViewById(R.id.tv_3931_move_record_start_time)).getText().toString());
    }

    /** The link dropping while the history is read closes the upload dialog, which cannot be cancelled. */
    @Test
    public void aDroppedLinkClosesTheUploadDialog() throws Exception {
        Device3931Activity activity = Robolectric.buildActivity(Device3931Activity.class,
                DeviceTestSupport.homeListIntent("3931", MAC, "Cleaner 3931")).setup().get();
        // a UV history record: 2024-12-31, midnight for 30 s
        activity.characteristicChange(new String[]{"0c", "18", "0c", "1f", "00", "00", "00",
                "18", "0c", "1f", "00", "00", "1e"});
        shadowOf(Looper.getMainLooper()).idle();
        Dialog upload = MainLooper.latestDialog();
        assertTrue(upload.isShowing());

        activity.onDisConnected();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(upload.isShowing());
    }

    /** A history the cloud refuses is kept on the phone for a later upload. */
    @Test
    public void aRefusedHistoryIsKeptOnThePhone() throws Exception {
        cloud.on("vc-air-ws-1.0.2/api/air/saveTootStartRecords", request -> {
            throw new CloudError(1, "Busy");
        });
        Device3931Activity activity = Robolectric.buildActivity(Device3931Activity.class,
                DeviceTestSupport.homeListIntent("3931", MAC, "Cleaner 3931")).setup().get();
        // a UV history record: 2024-12-31, midnight for 30 s
        activity.characteristicChange(new String[]{"0c", "18", "0c", "1f", "00", "00", "00",
                "18", "0c", "1f", "00", "00", "1e"});
        activity.characteristicChange(new String[]{"ae", "00", "00", "00", "00"});

        await(() -> RecordQueryUtils.findRecords3931UvAnionByMac(MAC).size() == 1);
    }

    /** Offline, a history is kept on the phone once, also when the device ends a later read. */
    @Test
    public void anOfflineHistoryIsKeptOnce() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        String mac = "AA:BB:CC:39:31:02";
        Device3931Activity activity = Robolectric.buildActivity(Device3931Activity.class,
                DeviceTestSupport.homeListIntent("3931", mac, "Cleaner 3931")).setup().get();
        // a UV history record: 2024-12-31, midnight for 30 s
        activity.characteristicChange(new String[]{"0c", "18", "0c", "1f", "00", "00", "00",
                "18", "0c", "1f", "00", "00", "1e"});
        activity.characteristicChange(new String[]{"ae", "00", "00", "00", "00"});
        // The record tab asks for the other history again; the device ends it with nothing new.
        activity.characteristicChange(new String[]{"ae", "00", "00", "00", "00"});
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, RecordQueryUtils.findRecords3931UvAnionByMac(mac).size());
    }

    /** UV runs and readings kept on the phone stay there when their upload fails without an answer of the cloud. */
    @Test
    public void cachedRecordsStayOnThePhoneWhenTheirUploadFails() throws Exception {
        String mac = "AA:BB:CC:39:31:03";
        RecordQueryUtils.saveRecord(new Records3931UvAnionTable(mac, "1", "2024-12-31 00:00:00", "2024-12-31 00:00:30", 30));
        RecordQueryUtils.saveRecord(new Records3931OtherTable(mac, "2", "2024-12-31 00:00:00", "25.0"));
        cloud.on("vc-air-ws-1.0.2/api/air/saveTootStartRecords", request -> {
            throw new IllegalStateException("down");
        });
        cloud.on("vc-air-ws-1.0.2/api/air/saveTootRecords", request -> {
            throw new IllegalStateException("down");
        });
        Robolectric.buildActivity(Device3931Activity.class, DeviceTestSupport.homeListIntent("3931", mac, "Cleaner 3931"))
                .setup();

        await(() -> cloud.calls().stream().anyMatch(path -> path.endsWith("saveTootRecords")));
        await(() -> RecordQueryUtils.findRecords3931UvAnionByMac(mac).size() == 1
                && RecordQueryUtils.findRecords3931OtherByMac(mac).size() == 1);
    }

    /**
     * A reading whose upload fails without an answer of the cloud is kept on the phone, and the
     * reading five minutes later is taken up again.
     */
    @Test
    public void aReadingWhoseUploadFailsIsKeptAndTheNextOneIsTakenUp() throws Exception {
        String mac = "AA:BB:CC:39:31:04";
        cloud.on("vc-air-ws-1.0.2/api/air/saveTootRecords", request -> {
            throw new IllegalStateException("down");
        });
        // The user allowed the app to locate the phone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        AMapLocation fix = new AMapLocation(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2);
        fix.setLongitude(121.5);
        fix.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
        Device3931Activity activity = Robolectric.buildActivity(Device3931Activity.class,
                DeviceTestSupport.homeListIntent("3931", mac, "Cleaner 3931")).setup().get();

        // readings of 2024-12-05 08:00:00 and 08:05:00, each followed by a GPS fix.
        for (String minute : new String[]{"00", "05"}) {
            activity.characteristicChange(new String[]{"0b", "18", "0c", "05", "08", minute, "00",
                    "00", "00", "05", "00", "fa", "02", "26", "00", "c8", "00", "32", "03", "20", "0a"});
            shadowOf(Looper.getMainLooper()).idle();
            LocationHelper.getInstance(activity).onLocationChanged(fix);
            int kept = "00".equals(minute) ? 6 : 12;
            await(() -> RecordQueryUtils.findRecords3931OtherByMac(mac).size() == kept);
        }
    }

    /** A reading whose upload fails is kept on the phone also when the phone could not be located. */
    @Test
    public void anUnlocatedReadingWhoseUploadFailsIsKept() throws Exception {
        String mac = "AA:BB:CC:39:31:05";
        cloud.on("vc-air-ws-1.0.2/api/air/saveTootRecords", request -> {
            throw new IllegalStateException("down");
        });
        Device3931Activity activity = Robolectric.buildActivity(Device3931Activity.class,
                DeviceTestSupport.homeListIntent("3931", mac, "Cleaner 3931")).setup().get();

        // a reading of 2024-12-05 08:00:00; the app may not locate the phone.
        activity.characteristicChange(new String[]{"0b", "18", "0c", "05", "08", "00", "00",
                "00", "00", "05", "00", "fa", "02", "26", "00", "c8", "00", "32", "03", "20", "0a"});
        await(() -> RecordQueryUtils.findRecords3931OtherByMac(mac).size() == 6);
    }

    /** A reading of a temperature below zero goes to the cloud below zero. */
    @Test
    public void aTemperatureBelowZeroIsUploadedBelowZero() throws Exception {
        Device3931Activity activity = Robolectric.buildActivity(Device3931Activity.class,
                DeviceTestSupport.homeListIntent("3931", MAC, "Cleaner 3931")).setup().get();

        // 2024-12-05 08:00:00, temperature 0xff9c: -100 tenths.
        activity.characteristicChange(new String[]{"0b", "18", "0c", "05", "08", "00", "00", "00", "00",
                "05", "ff", "9c", "02", "26", "00", "c8", "00", "32", "03", "20", "0a"});

        await(() -> cloud.store().table("records3911To6150").values().stream().anyMatch(row -> MAC.equals(row.get("mac"))
                && "2".equals(row.get("dataType")) && "-10.0".equals(row.get("value"))));
    }
}
