package com.pritarel.smarthome.core.ui.home.dev6;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.addDevice;
import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.homeListIntent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8681HomeDataBean;
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.core.viewmodel.wp8681.Activity8681ViewModel;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * wp8681 (Wi-Fi aquarium controller, cloud name "Blby"): opened as the home list opens a device,
 * the realtime page shows the water the cloud holds for it (temperature, cleanliness, feed left),
 * and the light switch turns the lamp on through the cloud. Also the rules the view model and the
 * page apply to the home data: pump power is held in 20..100, and 99.0 degrees means no reading.
 */
@RunWith(RobolectricTestRunner.class)
public class Device8681Test {

    private static final String MAC = "AA:BB:CC:86:81:01";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        addDevice(cloud, "8681", MAC, "Aquarium");
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("temperature", 26.5);
        state.put("tempUnit", 0);
        state.put("cleanliness", 3);
        state.put("isMaterial", 1);
        state.put("isLamp", 0);
        cloud.store().table("settings6").put("d-8681", state);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    private Activity open() {
        return Robolectric.buildActivity(Constant.getActivityClass("8681").asSubclass(Activity.class),
                homeListIntent("8681", MAC, "Aquarium")).setup().get();
    }

    @Test
    public void realtimePageShowsTheWaterAndTheLightSwitchTurnsTheLampOn() throws Exception {
        Activity activity = open();
        TextView temp = activity.findViewById(R.id.tv_8681_realtime_water_temp);
        await(() -> "26.5℃".equals(temp.getText().toString()));
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_8681_realtime_water_cleanliness)).getText().toString());
        assertEquals(activity.getString(R.string.shortage_of_material_yes),
                ((TextView) activity.findViewById(R.id.tv_8681_realtime_feeder_lack_of_feed)).getText().toString());

        Thread.sleep(350);
        activity.findViewById(R.id.iv_8681_realtime_light_switch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> "1".equals(String.valueOf(cloud.store().table("settings6").get("d-8681").get("isLamp"))));
    }

    @Test
    public void pumpPowerIsHeldBetween20And100AndTemperature99ShowsNoReading() throws Exception {
        Map<String, Object> state = cloud.store().table("settings6").get("d-8681");
        state.put("pumpKw", 5);
        state.put("pumpSKw", 150);
        state.put("temperature", 99.0);
        Activity activity = open();
        Activity8681ViewModel viewModel = new ViewModelProvider((FragmentActivity) activity).get(Activity8681ViewModel.class);
        Device8681HomeDataBean data = await(() -> viewModel.getHomePageDataLiveData().getValue());
        assertEquals(20, data.getPumpKw());
        assertEquals(100, data.getPumpSKw());
        TextView temp = activity.findViewById(R.id.tv_8681_realtime_water_temp);
        String nothing = activity.getString(R.string.nothing);
        await(() -> nothing.equals(temp.getText().toString()));
    }
}
