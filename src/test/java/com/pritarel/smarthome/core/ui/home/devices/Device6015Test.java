package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.LoginManager;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.HeadImgBean;
import com.pritarel.smarthome.core.bean.LoginBean;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp6015.Device6015Activity;
import com.pritarel.smarthome.stub.cloud.CloudCodec;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;
import com.pritarel.smarthome.MainLooper;
import com.pritarel.smarthome.stub.cloud.CloudStore;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * wp6015 (gateway): opened as the home list opens a device, its device tab lists the child
 * devices the cloud keeps for that gateway.
 */
@RunWith(RobolectricTestRunner.class)
public class Device6015Test {

    /**
     * Children count as this gateway's only through a gatewayMac equal to this address.
     */
    private static final String MAC = "60:15:00:00:00:01";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        // A fresh account and session per test, built into a login bean below.
        CloudStore.Account account = cloud.store().addAccount("13800006015", "secret1");
        LoginBean login = new LoginBean();
        login.setUserId(account.userId);
        // The session token goes through CloudCodec.toApp before the app sees it in the login
        // bean.
        login.setTk(CloudCodec.toApp(cloud.store().openSession(account)));
        login.setHeadImg(new HeadImgBean());
        // LoginManager is a shared instance, so it is cleared before setting the bean. This keeps
        // a login from an earlier test from remaining.
        LoginManager.getInstance().clear();
        LoginManager.getInstance().setLoginBean(login);
        DeviceTestSupport.addDevice(cloud, "6015", MAC, "Hub");
        DeviceTestSupport.addDevice(cloud, "8215", "00:12:4B:00:60:15", "Frame");
        // Links the 8215 child to the gateway; the one-row list of the first test depends on this
        // link.
        cloud.store().table("devices").get("d-8215").put("gatewayMac", MAC);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void deviceTabListsTheGatewaysChildDevices() throws Exception {
        Device6015Activity activity = Robolectric.buildActivity(Device6015Activity.class,
                DeviceTestSupport.homeListIntent("6015", MAC, "Hub")).setup().get();

        TabLayout tabs = activity.findViewById(R.id.tbl_gateway_smart_manage);
        // Tab index 1 holds the child device list, which loads after selection.
        tabs.getTabAt(1).select();
        RecyclerView children = await(() -> {
            RecyclerView list = activity.findViewById(R.id.rv_gateway_homepage_add);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 1 ? list : null;
        });
        // Measure and layout at 1080x1920 create the row views that getChildAt reads.
        children.measure(0, 0);
        children.layout(0, 0, 1080, 1920);
        TextView name = children.getChildAt(0).findViewById(R.id.tv_room_device_name);
        assertEquals("Frame", name.getText().toString());
    }

    @Test
    public void theFramesLightSwitchLeavesItsRowWhenAnotherDeviceTakesIt() throws Exception {
        cloud.store().table("devices").get("d-8215").put("pic", "http://127.0.0.1:9/frame.png");
        // A second child, so the frame can later leave and the sensor can move up to row 0.
        DeviceTestSupport.addDevice(cloud, "8216", "00:12:4B:00:82:16", "Sensor");
        cloud.store().table("devices").get("d-8216").put("gatewayMac", MAC);
        ActivityController<Device6015Activity> controller = Robolectric.buildActivity(Device6015Activity.class,
                DeviceTestSupport.homeListIntent("6015", MAC, "Hub")).setup();
        TabLayout tabs = controller.get().findViewById(R.id.tbl_gateway_smart_manage);
        tabs.getTabAt(1).select();
        RecyclerView children = await(() -> {
            RecyclerView list = controller.get().findViewById(R.id.rv_gateway_homepage_add);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 2 ? list : null;
        });
        children.measure(0, 0);
        children.layout(0, 0, 1080, 1920);
        // Row 0 is the frame, whose light switch area is shown.
        assertEquals(View.VISIBLE, children.getChildAt(0).findViewById(R.id.ll_room_device_light).getVisibility());

        // The frame leaves the gateway; back on the screen the list reloads and the sensor takes
        // the first row.
        cloud.store().table("devices").remove("d-8215");
        controller.pause().resume();
        // Reuses the same RecyclerView reference; the reload arrives in the existing adapter after
        // resume.
        await(() -> children.getAdapter().getItemCount() == 1);
        // The rows are laid out again so row 0 is rebound to the sensor.
        children.measure(0, 0);
        children.layout(0, 0, 1080, 1920);
        View row = children.getChildAt(0);
        assertEquals("Sensor", ((TextView) row.findViewById(R.id.tv_room_device_name)).getText().toString());
        // The reused first row must hide the light switch again for a device without one.
        assertEquals(View.GONE, row.findViewById(R.id.ll_room_device_light).getVisibility());
    }

    /** A pull on the device tab that the cloud answers without a result ends. */
    @Test
    public void aPullAnsweredWithoutAResultEnds() throws Exception {
        // The returned counter counts the gateway list queries, each answered with no result.
        AtomicInteger asked = MainLooper.answerWithoutResult(cloud, "queryGatewayEquipmentList");
        Device6015Activity activity = Robolectric.buildActivity(Device6015Activity.class,
                DeviceTestSupport.homeListIntent("6015", MAC, "Hub")).setup().get();
        ((TabLayout) activity.findViewById(R.id.tbl_gateway_smart_manage)).getTabAt(1).select();
        // Selecting the tab makes exactly one query before the pull starts.
        await(() -> asked.get() == 1);
        SmartRefreshLayout refresh = activity.findViewById(R.id.srl_gateway_homepage_add);
        MainLooper.pullUntilAsked(refresh, asked);
        // RefreshState.None means the pull finished instead of hanging after the empty answer.
        await(() -> refresh.getState() == RefreshState.None);
    }
}
