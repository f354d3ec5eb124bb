package com.pritarel.smarthome.core.ui.home.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Records6003Table;
import com.pritarel.smarthome.core.commons.utils.RecordQueryUtils;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp6003.Device6003Activity;
import com.pritarel.smarthome.stub.cloud.CloudError;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * wp6003 (BLE air detector): opened as the home list opens a device, the realtime frame the
 * device sends (0x0a) shows as temperature, TVOC, HCHO and CO2 on the realtime page, and the first
 * frame is saved as a record in the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class Device6003Test {

    /**
     * Every cloud row and cached record in these tests is matched on this address.
     */
    private static final String MAC = "AA:BB:CC:60:03:01";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        // New for each test, so a save handler replaced with cloud.on does not carry over.
        cloud = new CloudStandIn(0).start().pointAppHere();
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void realtimeFrameShowsTheReadingsAndIsSaved() throws Exception {
        DeviceTestSupport.addDevice(cloud, "6003", MAC, "Detector 6003");
        Device6003Activity activity = Robolectric.buildActivity(Device6003Activity.class,
                DeviceTestSupport.homeListIntent("6003", MAC, "Detector 6003")).setup().get();

        // 2024-12-05 08:00; temperature 0x00fa = 25.0; TVOC 0x01f4 = 0.500; HCHO 0x0064 = 0.100;
        // CO2 raw 0x0258 = 600.
        activity.characteristicChange(new String[]{"0a", "18", "0c", "05", "08", "00", "00", "fa",
                "00", "00", "01", "f4", "00", "64", "00", "00", "02", "58"});

        // TVOC is awaited first; once it shows, the other fields set from the same frame are
        // checked directly.
        TextView tvoc = activity.findViewById(R.id.tv_6003_realtime_tvoc);
        DeviceTestSupport.await(() -> "0.500".contentEquals(tvoc.getText()));
        assertEquals("0.100", ((TextView) activity.findViewById(R.id.tv_6003_realtime_hcho)).getText().toString());
        assertEquals("25.0", ((TextView) activity.findViewById(R.id.tv_6003_realtime_temperature)).getText().toString());
        int co2 = Integer.parseInt(((TextView) activity.findViewById(R.id.tv_6003_realtime_co2)).getText().toString());
        // The CO2 view does not show the raw 600 as is, so the check accepts a window of 468 to
        // 477 instead of one value.
        assertTrue("co2 " + co2, co2 >= 468 && co2 <= 477);

        // Returns the first row of this device with data type 4, the type that carries the TVOC of
        // 0.500.
        Map<String, Object> saved = DeviceTestSupport.await(() -> {
            for (Map<String, Object> row : cloud.store().table("readings6223To8136").values()) {
                if (MAC.equals(row.get("mac")) && "4".equals(String.valueOf(row.get("dataType")))) {
                    return row;
                }
            }
            return null;
        });
        // The cloud keeps 0.5, not the three-decimal text shown on the page.
        assertEquals("0.5", String.valueOf(saved.get("value")));
        // The frame gives only the minute; the saved time adds seconds of 00.
        assertEquals("2024-12-05 08:00:00", saved.get("time"));
    }

    @Test
    public void realtimeFrameWhileHchoWarmsUpShowsTheTvoc() throws Exception {
        DeviceTestSupport.addDevice(cloud, "6003", MAC, "Detector 6003");
        Device6003Activity activity = Robolectric.buildActivity(Device6003Activity.class,
                DeviceTestSupport.homeListIntent("6003", MAC, "Detector 6003")).setup().get();

        // as above, with HCHO 0x3fff: warming up.
        activity.characteristicChange(new String[]{"0a", "18", "0c", "05", "08", "00", "00", "fa",
                "00", "00", "01", "f4", "3f", "ff", "00", "00", "02", "58"});

        TextView tvoc = activity.findViewById(R.id.tv_6003_realtime_tvoc);
        DeviceTestSupport.await(() -> "0.500".contentEquals(tvoc.getText()));
        // 0x3fff in the HCHO field shows as dashes while TVOC still shows normally.
        assertEquals("--", ((TextView) activity.findViewById(R.id.tv_6003_realtime_hcho)).getText().toString());
    }

    @Test
    public void historyOfTwentyFramesIsSavedWhole() throws Exception {
        DeviceTestSupport.addDevice(cloud, "6003", MAC, "Detector 6003");
        Device6003Activity activity = Robolectric.buildActivity(Device6003Activity.class,
                DeviceTestSupport.homeListIntent("6003", MAC, "Detector 6003")).setup().get();

        // 20 history frames, 2024-12-05 09:00 to 09:19, four records each: 80 records, sent in
        // batches of 60 and 20.
        for (int minute = 0; minute < 20; minute++) {
            // The minute is formatted as two hex digits because every field is a hex byte; minute
            // 10 must be sent as 0a, while %02d would send 10, read as 16.
            activity.characteristicChange(new String[]{"0b", "18", "0c", "05", "09", String.format("%02x", minute),
                    "00", "fa", "00", "00", "01", "f4", "00", "64", "00", "00", "02", "58"});
        }
        // Only this end frame makes the collected history go out.
        activity.characteristicChange(new String[]{"ac", "00", "00", "00", "00"});

        DeviceTestSupport.await(() -> {
            int count = 0;
            for (Map<String, Object> row : cloud.store().table("readings6223To8136").values()) {
                // Only rows of 09:xx are counted, so readings from other frames cannot make up the
                // 80.
                if (MAC.equals(row.get("mac")) && String.valueOf(row.get("time")).startsWith("2024-12-05 09:")) {
                    count++;
                }
            }
            // 20 frames × 4 readings = 80 rows, sent as one batch of 60 and one of 20; a lost
            // batch leaves 60 or 20.
            return count == 80;
        });
    }

    /** History readings whose upload fails in transport (the cloud answers HTTP 500) are kept. */
    @Test
    public void historyWhoseUploadFailsIsKeptOnThePhone() throws Exception {
        // An HTTP 500 fails in transport, with no refusal code from the cloud.
        cloud.on("vc-air-ws-1.0.2/api/air/saveRecords", request -> new CloudStandIn.Plain(500, "Server error"));
        DeviceTestSupport.addDevice(cloud, "6003", MAC, "Detector 6003");
        Device6003Activity activity = Robolectric.buildActivity(Device6003Activity.class,
                DeviceTestSupport.homeListIntent("6003", MAC, "Detector 6003")).setup().get();

        activity.characteristicChange(new String[]{"0b", "18", "0c", "05", "09", "00",
                "00", "fa", "00", "00", "01", "f4", "00", "64", "00", "00", "02", "58"});
        activity.characteristicChange(new String[]{"ac", "00", "00", "00", "00"});

        // The one history frame is cached as a single phone record.
        DeviceTestSupport.await(() -> RecordQueryUtils.findRecords6003ByMac(MAC).size() == 1);
    }

    /** Readings kept on the phone while offline stay there when the cloud refuses their upload. */
    @Test
    public void storedReadingsWhoseUploadIsRefusedStayOnThePhone() throws Exception {
        // Cached before the page opens, so opening it is what triggers the upload.
        RecordQueryUtils.saveRecord(new Records6003Table(MAC, 1733389200000L, 25F, 0.5F, 0.1F, 600));
        cloud.on("vc-air-ws-1.0.2/api/air/saveRecords", request -> {
            throw new CloudError(1, "Busy");
        });
        Robolectric.buildActivity(Device6003Activity.class,
                DeviceTestSupport.homeListIntent("6003", MAC, "Detector 6003")).setup();
        // Waiting for the save call makes the count below come after the refused upload.
        DeviceTestSupport.await(() -> cloud.calls().stream().anyMatch(path -> path.endsWith("saveRecords")));
        // The refused reading is still the only one cached for this address.
        assertEquals(1, RecordQueryUtils.findRecords6003ByMac(MAC).size());
    }
}
