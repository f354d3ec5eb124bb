/*
 * Checks value rules in the wp8629s and wp8626 view models by opening each page and calling its
 * view model directly. The wp8629s test seeds a colour with yellow 7 and white 9, then reads back
 * the light row the lamp calls rewrite. The wp8626 test seeds out-of-range pump powers and reads
 * the bounded values from the home data. open registers a device with the given type and MAC
 * before building its page.
 */
package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.homeListIntent;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.bean.Device8626HomeDataBean;
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.viewmodel.wp8626.Activity8626ViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8629s.Activity8629sViewModel;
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
 * Rules of the view models of wp8629s and wp8626: what the lamp pages send (brightness at least
 * 1, RGB changes keep the device's yellow and white channels) and the pump power bounds of the
 * wp8626 home page (20..100).
 */
@RunWith(RobolectricTestRunner.class)
public class Device8626And8629sRulesTest {

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    private FragmentActivity open(String type, String mac) {
        // Each test passes its own type and MAC, so registering here gives each page exactly one
        // device.
        DeviceTestSupport.addDevice(cloud, type, mac, "Device");
        return Robolectric.buildActivity(Constant.getActivityClass(type).asSubclass(FragmentActivity.class),
                homeListIntent(type, mac, "Device")).setup().get();
    }

    @Test
    public void wp8629sLampPagesSendBrightnessAtLeastOneAndKeepYellowAndWhite() throws Exception {
        Map<String, Object> colour = new LinkedHashMap<>();
        colour.put("y", 7);
        colour.put("w", 9);
        Map<String, Object> light = new LinkedHashMap<>();
        light.put("equipmentState", 0);
        light.put("colour", colour);
        // The light row for type 86292 is read under "d-86292".
        cloud.store().table("light8621To8631").put("d-86292", light);
        Activity8629sViewModel viewModel = new ViewModelProvider(open("86292", "AA:BB:CC:86:29:12"))
                .get(Activity8629sViewModel.class);
        // Waiting for settings ensures the view model already holds the device's yellow and white
        // before it sends an RGB change.
        await(() -> viewModel.getSettingsLiveData().getValue());

        // The last argument, brightness 0, is below the minimum and should go out as 1.
        viewModel.updateHomePageRgb(10, 20, 30, 0);
        // The view model sends a new colour map, so an identity check on the stored object detects
        // the write.
        Map<?, ?> sent = await(() -> light.get("colour") != colour ? (Map<?, ?>) light.get("colour") : null);
        assertEquals(10, sent.get("r"));
        assertEquals(30, sent.get("b"));
        // Yellow 7 and white 9 come through unchanged from the seeded colour.
        assertEquals(7, sent.get("y"));
        assertEquals(9, sent.get("w"));
        assertEquals(1, sent.get("luminance"));
        // The RGB page sends type 0.
        assertEquals(0, light.get("type"));

        // Brightness -5 is raised to 1; scene 3 goes through as is.
        viewModel.updateScenePage(-5, 3);
        Map<?, ?> scene = await(() -> (Map<?, ?>) light.get("circumstances"));
        assertEquals(1, scene.get("luminance"));
        assertEquals(3, scene.get("circumstances"));
        // The scene page sends type 1.
        assertEquals(1, light.get("type"));
    }

    @Test
    public void wp8626PumpPowerIsKeptBetween20And100() throws Exception {
        Map<String, Object> state = new LinkedHashMap<>();
        // 150 is above the bound and comes back as 100; 5 is below it and comes back as 20.
        state.put("pumpKw", 150);
        state.put("pumpSKw", 5);
        cloud.store().table("state8621To8631").put("AA:BB:CC:86:26:12", state);
        Activity8626ViewModel viewModel = new ViewModelProvider(open("8626", "AA:BB:CC:86:26:12"))
                .get(Activity8626ViewModel.class);

        Device8626HomeDataBean home = await(() -> viewModel.getHomePageDataLiveData().getValue());
        assertEquals(100, home.getPumpKw());
        assertEquals(20, home.getPumpSKw());
    }
}
