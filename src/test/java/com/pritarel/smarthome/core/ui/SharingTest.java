package com.pritarel.smarthome.core.ui;

import static com.pritarel.smarthome.core.ui.SocialTestSupport.await;
import static com.pritarel.smarthome.core.ui.SocialTestSupport.login;
import static com.pritarel.smarthome.core.ui.SocialTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryEquipmentListBean;
import com.pritarel.smarthome.core.bean.SharedUserBean;
import com.pritarel.smarthome.core.ui.share.activity.SharedSearchUserActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedSearchUserResultActivity;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;
import com.pritarel.smarthome.stub.cloud.CloudStore;
import com.pritarel.smarthome.stub.cloud.SocialEndpoints;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Map;

/**
 * Sharing a device: search the user by phone number, then share the chosen device with them.
 */
@RunWith(RobolectricTestRunner.class)
public class SharingTest {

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
    public void searchedUserGetsTheDeviceShared() throws Exception {
        CloudStore.Account owner = login(cloud, "13800000001");
        CloudStore.Account friend = cloud.store().addAccount("13900000002", "secret1");
        String deviceId = SocialEndpoints.seedDevice(cloud.store(), owner, "Air purifier", "8683");
        QueryEquipmentListBean.EquipmentListBean device = new QueryEquipmentListBean.EquipmentListBean();
        device.setId(deviceId);
        device.setName("Air purifier");
        ArrayList<QueryEquipmentListBean.EquipmentListBean> devices = new ArrayList<>();
        devices.add(device);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SharedSearchUserActivity.class)
                .putParcelableArrayListExtra(SharedSearchUserActivity.SHARED_SEARCH_USER_PARAM, devices);

        SharedSearchUserActivity search = Robolectric.buildActivity(SharedSearchUserActivity.class, intent).setup().get();
        ((EditText) search.findViewById(R.id.et_search_user_number)).setText("13900000002");
        search.findViewById(R.id.btn_search_user_shared).performClick();
        Intent result = nextStarted();
        assertEquals(SharedSearchUserResultActivity.class.getName(), result.getComponent().getClassName());
        SharedUserBean user = result.getParcelableExtra(SharedSearchUserResultActivity.SHARED_SEARCH_USER_RESULT_PARAM_USER);
        assertEquals(friend.userId, user.getUid());

        SharedSearchUserResultActivity share = Robolectric.buildActivity(SharedSearchUserResultActivity.class, result).setup().get();
        share.findViewById(R.id.btn_shared_search_result).performClick();
        Map<String, Object> row = await(() -> SocialEndpoints.shares(cloud.store()).values().stream().findFirst().orElse(null));
        assertEquals(deviceId, row.get("equipmentId"));
        assertEquals(friend.userId, row.get("userId"));
        assertEquals("1", row.get("permissions"));
    }
}
