package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp3913.Device3913Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp3913.Device3913HistoryActivity;
import com.pritarel.smarthome.core.viewmodel.wp3913.Activity3913ViewModel;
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
 * wp3913 (BLE deodorizer): opened as the home list opens a device, the realtime frame the device
 * sends (0xab) shows it deodorizing with its remaining time.
 */
@RunWith(RobolectricTestRunner.class)
public class Device3913Test {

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
    public void realtimeFrameShowsTheDeodorizingState() {
        // No cloud row is needed for this test, since its state comes only from the frame fed
        // below.
        Device3913Activity activity = Robolectric.buildActivity(Device3913Activity.class,
                DeviceTestSupport.homeListIntent("3913", "AA:BB:CC:39:13:01", "Deodorizer")).setup().get();
        // ViewModelProvider on the activity returns the view model kept in the activity's
        // ViewModelStore. A frame fed to it is the one the screen's views are expected to show.
        Activity3913ViewModel viewModel = new ViewModelProvider(activity).get(Activity3913ViewModel.class);

        // state 1 (working), mode 2, 0x012c = 300 s left
        viewModel.characteristicChange(new String[]{"ab", "01", "02", "00", "00", "01", "2c"});
        // No await is needed: idling runs the posted view updates, and nothing here waits on the
        // cloud.
        shadowOf(Looper.getMainLooper()).idle();

        TextView workState = activity.findViewById(R.id.tv_3913_work_state);
        assertEquals(activity.getString(R.string.deodorizing), workState.getText().toString());
        TextView workTime = activity.findViewById(R.id.tv_3913_work_time);
        // 300 s is 5 minutes and 0 seconds, shown in minutes and seconds as "05:00".
        assertEquals("05:00", workTime.getText().toString());
    }

    /** A pull that the cloud answers without a result ends the pull-to-refresh. */
    @Test
    public void aPullAnsweredWithoutAResultEnds() throws Exception {
        // From now on, every querySjysRecords request gets retCode 0 and no result, and asked
        // counts the requests.
        AtomicInteger asked = MainLooper.answerWithoutResult(cloud, "querySjysRecords");
        Device3913HistoryActivity records = Robolectric.buildActivity(Device3913HistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Device3913HistoryActivity.class)
                        .putExtra("btAddress", "AA:BB:CC:39:13:01")).setup().get();
        // The first count comes from the history screen opening. The pull below has to add one
        // more.
        await(() -> asked.get() == 1);

        SmartRefreshLayout refresh = records.findViewById(R.id.srl_device_3913_record);
        MainLooper.pullUntilAsked(refresh, asked);
        // A state of None again means the answer without a result still ended the pull.
        await(() -> refresh.getState() == RefreshState.None);
    }
}
