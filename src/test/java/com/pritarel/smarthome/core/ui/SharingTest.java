/*
 * Drives the sharing screens under Robolectric against a local cloud server. Its tables are seeded
 * for each test through SocialEndpoints and HomeEndpoints, and each test then checks either the
 * rows a screen shows or the share rows the server holds afterwards. Screens are built directly
 * from intents; when one screen starts another, the recorded intent is read with nextStarted and
 * used to build the next one. The paging test replaces RxJava's computation scheduler with a
 * TestScheduler, so the screen's timed reload fires only when the test moves that clock, and
 * restores the scheduler in a finally block.
 */
package com.pritarel.smarthome.core.ui;

import static com.pritarel.smarthome.core.ui.SocialTestSupport.await;
import static com.pritarel.smarthome.core.ui.SocialTestSupport.login;
import static com.pritarel.smarthome.core.ui.SocialTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.PicBean;
import com.pritarel.smarthome.core.bean.QueryEquipmentListBean;
import com.pritarel.smarthome.core.bean.SharedUserBean;
import com.pritarel.smarthome.core.ui.share.activity.SharedDeviceActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedDeviceManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedSearchUserActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedSearchUserResultActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.ui.share.fragment.ApplyShareDialogFragment;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;
import com.pritarel.smarthome.stub.cloud.CloudStore;
import com.pritarel.smarthome.stub.cloud.HomeEndpoints;
import com.pritarel.smarthome.MainLooper;
import com.pritarel.smarthome.stub.cloud.SocialEndpoints;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Sharing devices: share to a searched user, my shares and their users, received shares with the
 * apply-to-share dialog, a device's location, the shared devices of a room and their later pages
 * through the room's timed reload; a pull on either share list or on a share's users that the
 * cloud answers without a result ends.
 */
@RunWith(RobolectricTestRunner.class)
public class SharingTest {

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        // A fresh server for each test, pointed at before any screen is built.
        cloud = new CloudStandIn(0).start().pointAppHere();
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    private static Intent intent(Class<?> screen) {
        // An intent bound to the application context is enough for Robolectric to build the named
        // activity.
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int count) throws InterruptedException {
        // Waits for the exact count, not just a non-empty list, so a list that has not yet reached
        // the expected size does not pass early.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // findViewHolderForAdapterPosition gives null until the row is laid out, so the wait
        // repeats until it is.
        return await(() -> list.findViewHolderForAdapterPosition(0));
    }

    @Test
    public void searchedUserGetsTheDeviceShared() throws Exception {
        // Only the owner logs in; the friend just exists on the server so that the search can find
        // it.
        CloudStore.Account owner = login(cloud, "13800000001");
        CloudStore.Account friend = cloud.store().addAccount("13900000002", "secret1");
        String deviceId = SocialEndpoints.seedDevice(cloud.store(), owner, "Air purifier", "8683");
        // The search screen takes the devices to share as a parcelable list extra; only the id,
        // the name and an empty picture are filled in.
        QueryEquipmentListBean.EquipmentListBean device = new QueryEquipmentListBean.EquipmentListBean();
        device.setId(deviceId);
        device.setName("Air purifier");
        device.setPic(new PicBean());
        ArrayList<QueryEquipmentListBean.EquipmentListBean> devices = new ArrayList<>();
        devices.add(device);
        Intent intent = intent(SharedSearchUserActivity.class)
                .putParcelableArrayListExtra(SharedSearchUserActivity.SHARED_SEARCH_USER_PARAM, devices);

        SharedSearchUserActivity search = Robolectric.buildActivity(SharedSearchUserActivity.class, intent).setup().get();
        ((EditText) search.findViewById(R.id.et_search_user_number)).setText("13900000002");
        search.findViewById(R.id.btn_search_user_shared).performClick();
        Intent result = nextStarted();
        assertEquals(SharedSearchUserResultActivity.class.getName(), result.getComponent().getClassName());
        // The result screen gets the found user as a parcelable extra, and its uid must match the
        // friend's account id.
        SharedUserBean user = result.getParcelableExtra(SharedSearchUserResultActivity.SHARED_SEARCH_USER_RESULT_PARAM_USER);
        assertEquals(friend.userId, user.getUid());

        SharedSearchUserResultActivity share = Robolectric.buildActivity(SharedSearchUserResultActivity.class, result).setup().get();
        // After this click and the confirm, the stored share is expected to carry permissions "1".
        share.findViewById(R.id.iv_browse_control_device).performClick();
        share.findViewById(R.id.btn_shared_search_result).performClick();
        // Only one share exists, so the first row of the table is the new one; await repeats until
        // the server has stored it.
        Map<String, Object> row = await(() -> SocialEndpoints.shares(cloud.store()).values().stream().findFirst().orElse(null));
        assertEquals(deviceId, row.get("equipmentId"));
        assertEquals(friend.userId, row.get("userId"));
        assertEquals("1", row.get("permissions"));
    }

    @Test
    public void myShareOpensItsUsersAndAUserIsTakenOff() throws Exception {
        CloudStore.Account owner = login(cloud, "13800000001");
        CloudStore.Account friend = cloud.store().addAccount("13900000002", "secret1");
        String deviceId = SocialEndpoints.seedDevice(cloud.store(), owner, "Air purifier", "8683");
        String shareId = SocialEndpoints.seedShare(cloud.store(), deviceId, owner, friend);

        SharedDeviceManageActivity manage = Robolectric.buildActivity(SharedDeviceManageActivity.class).setup().get();
        // The list view may not exist right after setup, so the wait repeats until findViewById
        // finds it.
        RecyclerView mine = await(() -> manage.findViewById(R.id.rv_my_shared_device));
        row(mine, 1).itemView.performClick();
        Intent users = nextStarted();
        assertEquals(SharedUserManageActivity.class.getName(), users.getComponent().getClassName());
        // The user screen receives the device id, not the share id.
        assertEquals(deviceId, users.getStringExtra(SharedUserManageActivity.ACTIVITY_SHARED_USER_MANAGE_ID));

        SharedUserManageActivity page = Robolectric.buildActivity(SharedUserManageActivity.class, users).setup().get();
        row(page.findViewById(R.id.rv_shared_user_manage), 1).itemView
                .findViewById(R.id.tv_cancel_shared_user_manage).performClick();
        // Taking the friend off must delete the share row on the server.
        await(() -> !SocialEndpoints.shares(cloud.store()).containsKey(shareId));
    }

    @Test
    public void receivedShareIsAcceptedInTheApplyDialog() throws Exception {
        // The owner exists only on the server, and the friend is the logged-in user, so the share
        // appears under received shares.
        CloudStore.Account owner = cloud.store().addAccount("13800000001", "secret1");
        login(cloud, "13900000002");
        String deviceId = SocialEndpoints.seedDevice(cloud.store(), owner, "Air purifier", "8683");
        String shareId = SocialEndpoints.seedShare(cloud.store(), deviceId, owner, cloud.store().findAccount("13900000002"));

        SharedDeviceManageActivity manage = Robolectric.buildActivity(SharedDeviceManageActivity.class).setup().get();
        ((ViewPager2) manage.findViewById(R.id.vp2_shared_device_list_container)).setCurrentItem(1, false);
        RecyclerView received = await(() -> manage.findViewById(R.id.rv_received_shared_device));
        row(received, 1).itemView.findViewById(R.id.tv_status_received_shared_device).performClick();
        // The tap adds an ApplyShareDialogFragment, and the wait finds it among the activity's
        // fragments once it is added.
        DialogFragment dialog = await(() -> (DialogFragment) manage.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ApplyShareDialogFragment).findFirst().orElse(null));
        // The fragment's Dialog exists only after the fragment has been created, so both
        // conditions are awaited.
        await(() -> dialog.getDialog() != null && dialog.getDialog().isShowing());
        dialog.getDialog().findViewById(R.id.tv_dialog_apply_share_confirm).performClick();
        // Integer.valueOf(2).equals stays null-safe while the status is still unset; 2 is the
        // status the test expects after accepting.
        await(() -> Integer.valueOf(2).equals(SocialEndpoints.shares(cloud.store()).get(shareId).get("status")));
    }

    @Test
    public void deviceLocationShowsItsHomeAndRoom() throws Exception {
        CloudStore.Account owner = login(cloud, "13800000001");
        String deviceId = SocialEndpoints.seedDevice(cloud.store(), owner, "Air purifier", "8683");
        Intent intent = intent(SingleDeviceLocationActivity.class)
                .putExtra(SingleDeviceLocationActivity.ARG_PARAM_DEVICE_ID_KEY, deviceId)
                .putExtra(SingleDeviceLocationActivity.ARG_PARAM_DEVICE_MAC_KEY, "00:11:22:33:44:00");

        SingleDeviceLocationActivity page = Robolectric.buildActivity(SingleDeviceLocationActivity.class, intent).setup().get();
        TextView place = page.findViewById(R.id.tv_location_and_room);
        // The text joins the home name and the room name with one space; contentEquals compares it
        // with whatever CharSequence the TextView holds.
        await(() -> "Home Living room".contentEquals(place.getText()));
    }

    @Test
    public void roomScreenListsTheDevices() throws Exception {
        CloudStore.Account owner = login(cloud, "13800000001");
        // seedHome returns a map, and its "id" is turned into a String for seedRoom and for the
        // intent extra.
        String homeId = String.valueOf(HomeEndpoints.seedHome(cloud.store(), owner, "Home").get("id"));
        String roomId = HomeEndpoints.seedRoom(cloud.store(), owner, homeId, "Living room");
        HomeEndpoints.seedDevice(cloud.store(), owner, roomId, "Air purifier", "8683", "00:11:22:33:44:55");
        // The screen gets its room by home id and room name, both passed as extras.
        Intent intent = intent(SharedDeviceActivity.class).putExtra("roomName", "Living room").putExtra("homeId", homeId);

        SharedDeviceActivity page = Robolectric.buildActivity(SharedDeviceActivity.class, intent).setup().get();
        row(page.findViewById(R.id.rv_shared_device), 1);
    }

    @Test
    public void roomScreenKeepsItsLoadedPagesThroughItsTimedReload() throws Exception {
        login(cloud, "13800000001");
        // The room's devices come one a page, pages 1 to 3.
        AtomicInteger asked = new AtomicInteger();
        // Replaces the seeded route for this test: every query is counted and answered from its
        // page number alone, without the store.
        cloud.on("vc-air-ws-1.0.2/api/air/queryEquipmentList", request -> {
            asked.incrementAndGet();
            // A query without a page parameter counts as page 1.
            int number = Integer.parseInt(request.param("page", "1"));
            List<Map<String, Object>> devices = new ArrayList<>();
            // Pages 1 to 3 carry one device each, with an id, a name and a MAC ending in the page
            // number; later pages come back empty.
            if (number <= 3) {
                Map<String, Object> device = new LinkedHashMap<>();
                device.put("id", "d" + number);
                device.put("name", "Air purifier " + number);
                device.put("type", "8683");
                device.put("mac", "00:11:22:33:44:0" + number);
                device.put("status", "0");
                devices.add(device);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("totalPage", "3");
            result.put("equipmentList", devices);
            return result;
        });
        // The screen's 10 s timer runs on this clock.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            Intent intent = intent(SharedDeviceActivity.class).putExtra("roomName", "Living room").putExtra("homeId", "h1");
            SharedDeviceActivity page = Robolectric.buildActivity(SharedDeviceActivity.class, intent).setup().get();
            RecyclerView list = page.findViewById(R.id.rv_shared_device);
            SmartRefreshLayout refresh = page.findViewById(R.id.srl_shared_device);
            await(() -> {
                // triggerActions runs the computation work that is due now without moving the
                // clock, so the 10 s timer stays pending while the first page loads.
                clock.triggerActions();
                return list.getAdapter().getItemCount() == 1;
            });
            // The first load-more asks for page 2, which brings the count to two rows.
            loadMoreUntilAsked(refresh, asked);
            await(() -> list.getAdapter().getItemCount() == 2);

            // The timer ticks 10 s on; the next load-more still brings the third page after the
            // second.
            clock.advanceTimeBy(10, TimeUnit.SECONDS);
            // Moving the clock fires the timer's reload; idling the main looper then delivers its
            // result before the next load-more.
            shadowOf(Looper.getMainLooper()).idle();
            loadMoreUntilAsked(refresh, asked);
            // Three rows, one for each page, show that the rows already loaded stayed and that the
            // next load-more brought page 3.
            await(() -> list.getAdapter().getItemCount() == 3);
        } finally {
            // Restored even when the test fails, so later tests get the normal computation
            // scheduler.
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    @Test
    public void aMySharesPullAnsweredWithoutAResultEnds() throws Exception {
        SmartRefreshLayout refresh = pullAnsweredWithoutAResult(0, R.id.srl_my_shared_device, "queryMyShare");
        // The refresh state returning to None shows that the screen ended the pull even though no
        // result came.
        await(() -> refresh.getState() == RefreshState.None);
    }

    @Test
    public void aReceivedSharesPullAnsweredWithoutAResultEnds() throws Exception {
        SmartRefreshLayout refresh = pullAnsweredWithoutAResult(1, R.id.srl_received_shared_device, "queryAcceptShare");
        await(() -> refresh.getState() == RefreshState.None);
    }

    @Test
    public void aSharedUsersPullAnsweredWithoutAResultEnds() throws Exception {
        // Counts the queries; the first one comes from the screen's opening load.
        AtomicInteger asked = MainLooper.answerWithoutResult(cloud, "queryEquipmentShare");
        SharedUserManageActivity page = Robolectric.buildActivity(SharedUserManageActivity.class,
                intent(SharedUserManageActivity.class).putExtra(SharedUserManageActivity.ACTIVITY_SHARED_USER_MANAGE_ID, "d1"))
                .setup().get();
        // The pull starts only after the opening query has been counted, so the next count can
        // come only from the pull.
        await(() -> asked.get() == 1);

        SmartRefreshLayout refresh = page.findViewById(R.id.srl_shared_user_manage);
        MainLooper.pullUntilAsked(refresh, asked);
        await(() -> refresh.getState() == RefreshState.None);
    }

    /** Pulls the list up until its screen asks the cloud once more. */
    private static void loadMoreUntilAsked(SmartRefreshLayout refresh, AtomicInteger asked) throws InterruptedException {
        int before = asked.get();
        await(() -> {
            // Triggers only while the layout is idle and no new query has come, so repeated
            // iterations do not stack load-mores, and a load-more that was cancelled before its
            // query is tried again.
            if (refresh.getState() == RefreshState.None && asked.get() == before) {
                refresh.autoLoadMore();
            }
            return asked.get() > before;
        });
    }

    /** Opens the shares page, then pulls it once its first query has been answered with no result. */
    private SmartRefreshLayout pullAnsweredWithoutAResult(int page, int id, String query) throws InterruptedException {
        AtomicInteger asked = MainLooper.answerWithoutResult(cloud, query);
        SharedDeviceManageActivity manage = Robolectric.buildActivity(SharedDeviceManageActivity.class).setup().get();
        ((ViewPager2) manage.findViewById(R.id.vp2_shared_device_list_container)).setCurrentItem(page, false);
        // Waits for the opening query of the selected page before pulling, so the count rise that
        // pullUntilAsked waits for comes from the pull.
        await(() -> asked.get() == 1);
        // The page's refresh layout exists only once that page of the pager has been created, so
        // findViewById is repeated until it finds it.
        SmartRefreshLayout refresh = await(() -> manage.findViewById(id));
        MainLooper.pullUntilAsked(refresh, asked);
        return refresh;
    }
}
