package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.homeListIntent;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;

import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.bean.Device8629SettingsBean;
import com.pritarel.smarthome.core.ui.home.activity.wp8629.Device8629Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8629.Device8629RecordActivity;
import com.pritarel.smarthome.MainLooper;
import com.pritarel.smarthome.core.viewmodel.wp8629.Activity8629ViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * wp8629 (Wi-Fi light): opened as the home list opens a device, the colour page shows the light
 * off as the cloud reports it, and the switch turns it on through the cloud; light timings add up.
 */
@RunWith(RobolectricTestRunner.class)
public class Device8629Test {

    private static final String MAC = "AA:BB:CC:86:29:01";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        DeviceTestSupport.addDevice(cloud, "8629", MAC, "Light");
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void switchTurnsTheLightOn() throws Exception {
        // Building through the class Constant maps to "8629", with the home-list intent, opens the
        // page the way the home list does; setup() runs it through to resumed.
        Activity activity = Robolectric.buildActivity(
                Constant.getActivityClass("8629").asSubclass(Activity.class),
                homeListIntent("8629", MAC, "Light")).setup().get();
        String closed = activity.getString(R.string.status_close);
        String open = activity.getString(R.string.status_open);
        // await keeps polling until the lambda gives a non-null view, here only once the label
        // reads the closed text the cloud reported, so the click below toggles from a known state.
        TextView state = await(() -> {
            TextView v = activity.findViewById(R.id.tv_8629_switch);
            return v != null && v.getText().toString().equals(closed) ? v : null;
        });

        Thread.sleep(350);
        activity.findViewById(R.id.iv_8629_switch).performClick();
        // Runs the work the click posted on the main looper, so the request to the cloud goes out
        // before the wait.
        shadowOf(Looper.getMainLooper()).idle();

        await(() -> state.getText().toString().equals(open));
        // With an Object from get, assertEquals(Object, Object) is used, so the stored value must
        // be the Integer 1; a string "1" or a Long would not match.
        assertEquals(1, cloud.store().table("state8621To8631").get(MAC).get("isOpen"));
    }

    /** Each new light timing takes the next number, so the earlier ones stay. */
    @Test
    public void lightTimingsAddUp() throws Exception {
        Device8629Activity activity = Robolectric.buildActivity(Device8629Activity.class,
                homeListIntent("8629", MAC, "Light")).setup().get();
        // The provider hands back the view model the activity already owns, so both timings go
        // through the instance the page itself uses.
        Activity8629ViewModel viewModel = new ViewModelProvider(activity).get(Activity8629ViewModel.class);
        for (String time : new String[]{"07:00", "19:00"}) {
            Device8629SettingsBean.SubAppointBean timing = new Device8629SettingsBean.SubAppointBean();
            timing.setIsOpen("1");
            timing.setOpenTime(time);
            timing.setEndTime("23:00");
            timing.setWeek("127");
            viewModel.updateBlejSub(timing, true);
            // Waiting for this timing to show up before sending the next orders the two saves, so
            // the second is numbered only after the first is stored.
            await(() -> timings().stream().anyMatch(t -> time.equals(t.get("openTime"))));
        }
        // Two entries, 07:00 and 19:00, show that the second save did not replace the first.
        assertEquals(2, timings().size());
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> timings() {
        // Before the first save there is no entry, so the default map and then the empty default
        // list come back instead of null.
        Map<String, Object> settings = cloud.store().table("settings8621To8631").getOrDefault("d-8629", new LinkedHashMap<>());
        return (List<Map<String, Object>>) settings.getOrDefault("blej", List.of());
    }

    /** A day mode without a sunrise time opens its trend editor at the stored brightness. */
    @Test
    public void dayTrendsOpenWithoutASunriseTime() throws Exception {
        Map<String, Object> allWeather = new LinkedHashMap<>();
        allWeather.put("sunriseTime", "");
        allWeather.put("sunsetTime", "");
        allWeather.put("bright", 50);
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("type", 32);
        state.put("allWeather", allWeather);
        // The state is stored under the MAC before the page opens, so the first load reads empty
        // sunrise and sunset times with brightness 50; with type 32 the day icon is expected to be
        // selected, as awaited below.
        cloud.store().table("state8621To8631").put(MAC, state);
        Activity activity = Robolectric.buildActivity(
                Constant.getActivityClass("8629").asSubclass(Activity.class),
                homeListIntent("8629", MAC, "Light")).setup().get();
        await(() -> {
            View day = activity.findViewById(R.id.iv_8629_light_day);
            return day != null && day.isSelected() ? day : null;
        });
        activity.findViewById(R.id.ll_8629_light_day).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        WheelView bright = await(() -> activity.findViewById(R.id.np_8629_set_trends_day_bright));
        // The wheel's item index is compared, not a brightness value: with brightness 50 stored,
        // the editor is expected to open at index 40.
        await(() -> bright.getCurrentItem() == 40);
    }

    /** A pull that the cloud answers without a result ends the pull-to-refresh. */
    @Test
    public void aPullAnsweredWithoutAResultEnds() throws Exception {
        // Installs an answer without a result for this query and returns a counter, which the test
        // reads as the number of times the cloud was asked.
        AtomicInteger asked = MainLooper.answerWithoutResult(cloud, "queryBleyPumpRecords");
        Device8629RecordActivity records = Robolectric.buildActivity(Device8629RecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Device8629RecordActivity.class)
                        .putExtra("btAddress", MAC)).setup().get();
        // Opening the records page asks once on its own; waiting for that keeps the first request
        // from being taken for the pull's.
        await(() -> asked.get() == 1);

        SmartRefreshLayout refresh = records.findViewById(R.id.srl_device_8629_record);
        // The counter is handed over so the helper can see the pull's request reach the cloud.
        MainLooper.pullUntilAsked(refresh, asked);
        // None is SmartRefreshLayout's finished state; a page that never ended the refresh after
        // the empty answer would stay in a refreshing state, and this wait would not be met.
        await(() -> refresh.getState() == RefreshState.None);
    }
}
