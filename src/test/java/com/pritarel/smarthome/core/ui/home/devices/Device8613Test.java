/*
 * Robolectric tests drive the wp8613 pages and the wp86132 settings and record pages against a
 * CloudStandIn. setUp starts a new one for each test, and tearDown stops it. Each test gets a
 * fresh cloud holding the "8613" device and a state8613 row with isOpen 1. Activities are built
 * from the intent the home list sends, and clicks are followed by idling the main looper. The
 * tests then poll with await until a view or the cloud's store reaches the expected value, since
 * pages fill from the cloud rather than at once.
 */
package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.MainLooper;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ui.home.activity.wp8613.Device8613Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8613s.Device8613sActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8613s.Device8613sRecordActivity;
import com.pritarel.smarthome.core.viewmodel.wp8613s.Activity8613sViewModel;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * wp8613 (watering device behind a gateway): opened as the home list opens it, the realtime page
 * shows the watering the cloud reports, and the work button stops it through the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class Device8613Test {

    /**
     * Keys both the device registration and its state8613 row, so the page and the test read the
     * same row.
     */
    private static final String MAC = "AA:BB:CC:86:13:01";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        // The cloud is started and pointed at the app before any activity is built, so every page
        // created here talks to this instance.
        cloud = new CloudStandIn(0).start().pointAppHere();
        DeviceTestSupport.addDevice(cloud, "8613", MAC, "Flowers");
        Map<String, Object> state = new LinkedHashMap<>();
        // isOpen 1 is the watering state the first test expects the page to show as working before
        // the button sets it to 0.
        state.put("isOpen", 1);
        cloud.store().table("state8613").put(MAC, state);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void realtimePageShowsWateringAndTheButtonStopsIt() throws Exception {
        // The gateway MAC extra is added on top of the plain home list intent.
        Device8613Activity activity = Robolectric.buildActivity(Device8613Activity.class,
                DeviceTestSupport.homeListIntent("8613", MAC, "Flowers").putExtra("gateWayMac", "GW:00:00:00:00:01")).setup().get();
        TextView workState = activity.findViewById(R.id.tv_8613_work_state);
        await(() -> "Device working".equals(workState.getText().toString()));

        activity.findViewById(R.id.iv_8613_open_work).performClick();
        // Runs the work the click posted on the main thread before the cloud is polled.
        shadowOf(Looper.getMainLooper()).idle();

        // Checks the cloud row first, then the text, so a page that changes its text without the
        // cloud write still fails.
        await(() -> Integer.valueOf(0).equals(cloud.store().table("state8613").get(MAC).get("isOpen")));
        await(() -> "Device is standby".equals(workState.getText().toString()));
        assertEquals("Device is standby", workState.getText().toString());
    }

    /**
     * wp86132: on the settings page a tap on the other pump mode asks first, and cancelling puts
     * back the mode the device has (mode 2 while isPump is unset).
     */
    @Test
    public void cancellingThePumpModeSwitchKeepsTheDeviceMode() throws Exception {
        String mac = "AA:BB:CC:86:13:02";
        // This second device gets no state row, so isPump stays unset and mode 2 is expected.
        DeviceTestSupport.addDevice(cloud, "86132", mac, "Flowers S");
        Device8613sActivity activity = Robolectric.buildActivity(Device8613sActivity.class,
                DeviceTestSupport.homeListIntent("86132", mac, "Flowers S")).setup().get();
        activity.findViewById(R.id.rl_device_bottom_bar_setting).performClick();
        // The provider is scoped to the activity, so this is the same ViewModel the page uses; the
        // wait ends once the settings query has produced a value.
        Activity8613sViewModel viewModel = new ViewModelProvider(activity).get(Activity8613sViewModel.class);
        await(() -> viewModel.getQuerySettingLiveData().getValue());
        RadioButton mode1 = activity.findViewById(R.id.rb_8613s_pump_work_mode_mode1);
        RadioButton mode2 = activity.findViewById(R.id.rb_8613s_pump_work_mode_mode2);
        // The device's mode must show before the tap, or the final check would prove nothing.
        await(mode2::isChecked);

        // The click is wrapped in a pressed state, as a real finger tap would leave it.
        mode1.setPressed(true);
        mode1.performClick();
        mode1.setPressed(false);
        // await hands back the dialog once the supplier stops returning null; the cancel-view
        // check skips any other dialog that is showing.
        Dialog confirm = await(() -> {
            Dialog dialog = MainLooper.latestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_dialog_message_cancel) != null ? dialog : null;
        });
        confirm.findViewById(R.id.tv_dialog_message_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(mode2.isChecked());
    }

    /** A pull that the cloud answers without a result ends the pull-to-refresh. */
    @Test
    public void aPullAnsweredWithoutAResultEnds() throws Exception {
        // The returned counter grows each time the cloud receives queryWaterflowersRecords, and
        // the call is answered with no result.
        AtomicInteger asked = MainLooper.answerWithoutResult(cloud, "queryWaterflowersRecords");
        Device8613sRecordActivity records = Robolectric.buildActivity(Device8613sRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Device8613sRecordActivity.class)
                        .putExtra("btAddress", MAC)).setup().get();
        // The page's first load must be counted before the pull, so the pull's query is told apart
        // from it.
        await(() -> asked.get() == 1);

        SmartRefreshLayout refresh = records.findViewById(R.id.srl_device_8661_record);
        MainLooper.pullUntilAsked(refresh, asked);
        // RefreshState.None means the pull has ended instead of staying in its refreshing state.
        await(() -> refresh.getState() == RefreshState.None);
    }
}
