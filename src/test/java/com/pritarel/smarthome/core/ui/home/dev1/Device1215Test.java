package com.pritarel.smarthome.core.ui.home.dev1;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static org.junit.Assert.assertEquals;

import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.bean.Upload1215RecordBean;
import com.pritarel.smarthome.core.ui.home.activity.wp1215.Device1215Activity;
import com.pritarel.smarthome.core.viewmodel.wp1215.Activity1215ViewModel;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * wp1215 (BLE highlighter meter): opened as the home list opens a device, a reading frame from the
 * device becomes a record with its date and value, which the app uploads to the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class Device1215Test {

    private static final String MAC = "AA:BB:CC:12:15:01";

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
    public void aReadingFrameIsRecordedAndUploaded() throws Exception {
        Device1215Activity activity = Robolectric.buildActivity(Device1215Activity.class,
                DeviceTestSupport.homeListIntent("1215", MAC, "Meter 1215")).setup().get();
        Activity1215ViewModel viewModel = new ViewModelProvider(activity).get(Activity1215ViewModel.class);

        // 0x0a: year-2000, month, day, hour, minute, second, then the value's two bytes (0x012c).
        viewModel.characteristicChange(new String[]{"0a", "18", "01", "02", "08", "0f", "1e", "01", "2c"});

        Upload1215RecordBean record = await(() -> viewModel.getNewUploadRecordLiveData().getValue());
        assertEquals("2024-01-02 08:15:30", record.getTime());
        assertEquals("3.00", record.getValue());

        Map<String, Object> uploaded = await(() -> cloud.store().table("records1215").values().stream()
                .filter(r -> MAC.equals(r.get("mac"))).findFirst().orElse(null));
        assertEquals("3.00", uploaded.get("value"));
        assertEquals("2024-01-02 08:15:30", uploaded.get("time"));
    }
}
