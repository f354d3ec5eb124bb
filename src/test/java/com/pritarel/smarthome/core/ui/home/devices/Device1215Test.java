/*
 * Drives the wp1215 screens under Robolectric against a fresh CloudStandIn for each test. A
 * reading frame goes straight into the screen's Activity1215ViewModel and is followed to its
 * upload record and then to the cloud's records1215 table. A refused upload is followed to the
 * phone's local record store. The detail page's category picker is driven through its wheel and
 * submit button. The cloud is started and the app pointed at it before any activity is built,
 * because the screens talk to it as they open; tearDown stops it after every test.
 */
package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static com.pritarel.smarthome.core.ui.home.HomeTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.contrarywind.view.WheelView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.bean.Upload1215RecordBean;
import com.pritarel.smarthome.core.commons.utils.RecordQueryUtils;
import com.pritarel.smarthome.core.ui.home.activity.wp1215.Device1215Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp1215.Device1215DetailInfoActivity;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState.State;
import com.pritarel.smarthome.core.viewmodel.wp1215.Activity1215ViewModel;
import com.pritarel.smarthome.stub.cloud.CloudError;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * wp1215 (BLE highlighter meter): opened as the home list opens a device, a reading frame from the
 * device becomes a record with its date and value, which the app uploads to the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class Device1215Test {

    /**
     * Uploaded rows are matched on this mac, so the row found is the one this test's reading
     * produced.
     */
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
        // An activity's ViewModelProvider hands back the instance the screen already holds, so the
        // frame below reaches the same view model the screen observes.
        Activity1215ViewModel viewModel = new ViewModelProvider(activity).get(Activity1215ViewModel.class);

        // 0x0a: year-2000, month, day, hour, minute, second, then the value's two bytes (0x012c).
        viewModel.characteristicChange(new String[]{"0a", "18", "01", "02", "08", "0f", "1e", "01", "2c"});

        // The record the view model posts after parsing the frame is awaited before anything is
        // compared.
        Upload1215RecordBean record = await(() -> viewModel.getNewUploadRecordLiveData().getValue());
        // The time comes from the frame's bytes: 0x18 is 24, added to 2000 for the year, then
        // month 01 and day 02, hour 08, 0x0f gives 15 minutes and 0x1e gives 30 seconds, each
        // written with two digits.
        assertEquals("2024-01-02 08:15:30", record.getTime());
        // The two value bytes 0x01 0x2c make 300, and the expected text is that number over 100
        // with two decimals.
        assertEquals("3.00", record.getValue());

        // The upload follows the posted record, so the cloud row is waited for on its own and
        // picked out by mac among whatever the table holds.
        Map<String, Object> uploaded = await(() -> cloud.store().table("records1215").values().stream()
                .filter(r -> MAC.equals(r.get("mac"))).findFirst().orElse(null));
        assertEquals("3.00", uploaded.get("value"));
        assertEquals("2024-01-02 08:15:30", uploaded.get("time"));
    }

    /** A reading the cloud refuses is kept on the phone for a later upload. */
    @Test
    public void aRefusedReadingIsKeptOnThePhone() throws Exception {
        // A separate mac, so the count below only covers records saved for this test's device.
        String mac = "AA:BB:CC:12:15:02";
        // Every call to the save path now fails with a CloudError, so the upload the frame
        // triggers cannot succeed.
        cloud.on("vc-air-ws-1.0.2/api/air/saveHighlighterRecords", request -> {
            throw new CloudError(1, "Busy");
        });
        Device1215Activity activity = Robolectric.buildActivity(Device1215Activity.class,
                DeviceTestSupport.homeListIntent("1215", mac, "Meter 1215")).setup().get();
        Activity1215ViewModel viewModel = new ViewModelProvider(activity).get(Activity1215ViewModel.class);

        viewModel.characteristicChange(new String[]{"0a", "18", "01", "02", "08", "0f", "1e", "01", "2c"});

        // The supplier yields null until the upload flags reach SUCCESS or ERROR, so the wait ends
        // only once the upload is decided either way and the assertion can tell the two apart.
        State state = await(() -> {
            State s = viewModel.getUploadHistoryFlagsLiveData().getStateLiveData().getValue();
            return s == State.SUCCESS || s == State.ERROR ? s : null;
        });
        assertEquals(State.ERROR, state);
        // One row under this mac shows the refused reading was stored locally, not dropped after
        // the failure.
        assertEquals(1, RecordQueryUtils.findRecords1215ByMac(mac).size());
    }

    /** A kind the cloud added since the list was last opened can be picked as the category. */
    @Test
    public void aKindAddedSinceTheLastPickCanBePicked() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Device1215DetailInfoActivity.class)
                .putExtra(Device1215DetailInfoActivity.ARGUMENT_DEVICE_INFO_ID, "");
        Device1215DetailInfoActivity page = Robolectric.buildActivity(Device1215DetailInfoActivity.class, intent)
                .setup().get();
        TextView category = page.findViewById(R.id.tv_1215_category);
        // The stand-in's kinds: Liquid, Powder, Cream.
        pickCategory(page, 0);
        // Index 0 on the wheel is the first kind the cloud returned.
        assertEquals("Liquid", category.getText().toString());

        Map<String, Object> gel = new LinkedHashMap<>();
        gel.put("name", "Gel");
        // Gel is added to highlighterTypes only after the first pick, so the page can offer it at
        // index 3, after the three earlier kinds, only if it asks for the kinds again when the
        // picker reopens.
        cloud.store().table("highlighterTypes").put("ht-gel", gel);
        pickCategory(page, 3);
        assertEquals("Gel", category.getText().toString());
    }

    /**
     * Opens the picker with the classify row, waits until its submit view is in the window, turns
     * the wheel to the index and confirms; idling the main looper then runs the queued work that
     * writes the choice into the category text.
     */
    private static void pickCategory(Activity page, int index) throws InterruptedException {
        click(page.findViewById(R.id.fl_classify));
        View decor = page.getWindow().getDecorView();
        View submit = await(() -> decor.findViewWithTag("submit"));
        wheel(decor).setCurrentItem(index);
        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches the view tree depth first and returns the first WheelView it meets, or null when
     * there is none.
     */
    private static WheelView wheel(View view) {
        if (view instanceof WheelView) {
            return (WheelView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WheelView wheel = wheel(((ViewGroup) view).getChildAt(i));
                if (wheel != null) {
                    return wheel;
                }
            }
        }
        return null;
    }
}
