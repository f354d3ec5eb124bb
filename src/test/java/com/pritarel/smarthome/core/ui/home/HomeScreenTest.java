package com.pritarel.smarthome.core.ui.home;

import static com.pritarel.smarthome.core.ui.home.HomeTestSupport.await;
import static com.pritarel.smarthome.core.ui.home.HomeTestSupport.click;
import static com.pritarel.smarthome.core.ui.home.HomeTestSupport.clickable;
import static com.pritarel.smarthome.core.ui.home.HomeTestSupport.clickInDialog;
import static com.pritarel.smarthome.core.ui.home.HomeTestSupport.count;
import static com.pritarel.smarthome.core.ui.home.HomeTestSupport.dialog;
import static com.pritarel.smarthome.core.ui.home.HomeTestSupport.item;
import static com.pritarel.smarthome.core.ui.home.HomeTestSupport.login;
import static com.pritarel.smarthome.core.ui.home.HomeTestSupport.nextStarted;
import static com.pritarel.smarthome.core.ui.home.HomeTestSupport.settle;
import static com.pritarel.smarthome.core.ui.home.HomeTestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.ShMainActivity;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AdvertisementBean;
import com.pritarel.smarthome.core.bean.QueryRoomListBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.core.ui.home.activity.AdvertisementActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp1103.Device1103Activity;
import com.pritarel.smarthome.core.ui.home.adapter.EditableHomepageDeviceAdapter;
import com.pritarel.smarthome.core.ui.home.fragment.HomepageFragment;
import com.pritarel.smarthome.core.ui.home.fragment.HomepageRoomFragment;
import com.pritarel.smarthome.core.ui.msg.fragment.MsgFragment;
import com.pritarel.smarthome.core.ui.personal.fragment.PersonalFragment;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;
import com.pritarel.smarthome.stub.cloud.CloudStore;
import com.pritarel.smarthome.stub.cloud.HomeEndpoints;
import com.pritarel.smarthome.stub.cloud.MediaEndpoints;
import com.pritarel.smarthome.stub.cloud.SocialEndpoints;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The main screen (tabs, version prompt, no-network tip) and its home tab: the current home's
 * devices and rooms from the stand-in, a device shared with the account, pull to refresh, edit
 * mode, opening a device (and its start advertisement).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Started in setUp and stopped in tearDown, so every test sees its own store.
     */
    private CloudStandIn cloud;
    /**
     * The logged-in account; the homes, rooms and devices seeded in setUp belong to it.
     */
    private CloudStore.Account me;
    /**
     * Room id in the first home; tests put devices here so they appear on the home tab.
     */
    private String kitchen;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        me = login(cloud, "13800000401");
        // Seeded first; the home tab test expects this home to be the current one.
        Map<String, Object> home = HomeEndpoints.seedHome(cloud.store(), me, "Sea house");
        kitchen = HomeEndpoints.seedRoom(cloud.store(), me, String.valueOf(home.get("id")), "Kitchen");
        Map<String, Object> other = HomeEndpoints.seedHome(cloud.store(), me, "City flat");
        String study = HomeEndpoints.seedRoom(cloud.store(), me, String.valueOf(other.get("id")), "Study");
        // A device in the other home: the device counts of 1 in the tests below show it is left
        // out.
        HomeEndpoints.seedDevice(cloud.store(), me, study, "Desk fan", "0000", "AA:00:00:00:00:09");
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    private static ShMainActivity main() {
        return Robolectric.buildActivity(ShMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShMainActivity.class)).setup().get();
    }

    private static boolean visible(ShMainActivity main, Class<? extends Fragment> type) {
        // Only top-level fragments are searched; the first one of the type decides, and none at
        // all counts as not visible.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.isVisible();
            }
        }
        return false;
    }

    /** The room list of the home tab: the root of HomepageRoomFragment, once it is shown. */
    private static RecyclerView roomList(ShMainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomepageFragment) {
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    // Only a visible room fragment counts, so a room list that exists but is
                    // hidden is not returned.
                    if (child instanceof HomepageRoomFragment && child.isVisible()) {
                        return (RecyclerView) child.getView();
                    }
                }
            }
        }
        // Null until the room tab has been shown, so await keeps polling.
        return null;
    }

    @Test
    public void tabsSwitchAndANewerVersionIsOffered() throws Exception {
        // Set before main(), because the update dialog is checked right after setup.
        HomeEndpoints.setNewestVersion(cloud.store(), "2", "2.0", "Faster lists", "http://127.0.0.1/app.apk");
        ShMainActivity main = main();

        TextView title = dialog().findViewById(R.id.tv_update_app_title);
        assertEquals("New version 2.0", title.getText().toString());
        // The dialog is dismissed first so the bottom bar below it can be clicked; settle lets the
        // dismissal run.
        dialog().findViewById(R.id.tv_update_app_cancel).performClick();
        settle();

        assertTrue(visible(main, HomepageFragment.class));
        click(main.findViewById(R.id.rl_main_bottom_bar_personal));
        // Each switch is awaited rather than checked at once, since the tab change completes on
        // the main looper after the click.
        assertTrue(await(() -> visible(main, PersonalFragment.class)));
        // Showing one tab hides the previous one rather than stacking on it.
        assertFalse(visible(main, HomepageFragment.class));
        click(main.findViewById(R.id.rl_main_bottom_bar_msg));
        assertTrue(await(() -> visible(main, MsgFragment.class)));
        assertFalse(visible(main, PersonalFragment.class));
        click(main.findViewById(R.id.rl_main_bottom_bar_homepage));
        assertTrue(await(() -> visible(main, HomepageFragment.class)));
    }

    @Test
    public void withoutNetworkTheTipShows() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection, so the main screen shows its tip as a toast
        // during setup.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        main();

        assertEquals("Please check your network", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeTabShowsTheCurrentHomesDevicesAndRooms() throws Exception {
        HomeEndpoints.seedDevice(cloud.store(), me, kitchen, "Kettle", "0000", "AA:00:00:00:00:01");
        ShMainActivity main = main();

        TextView homeName = main.findViewById(R.id.tv_homepage_name);
        await(() -> "Sea house".equals(homeName.getText().toString()));
        RecyclerView devices = main.findViewById(R.id.alrv_homepage_device);
        // One item: the kettle of the current home, not the desk fan of the other home.
        await(() -> count(devices) == 1);
        assertTrue(shows(item(devices, 0), "Kettle"));

        TabLayout tabs = main.findViewById(R.id.tbl_homepage_device_room);
        // Tab 1 is the rooms tab; roomList gives null until its fragment is visible, so it is
        // awaited.
        tabs.getTabAt(1).select();
        RecyclerView rooms = await(() -> roomList(main));
        // The rooms and, last, the card that opens the room management.
        await(() -> count(rooms) == 2);
        assertTrue(shows(item(rooms, 0), "Kitchen"));
    }

    @Test
    public void anAcceptedShareShowsInTheDevicesAndTheSharedRoom() throws Exception {
        CloudStore.Account owner = cloud.store().addAccount("13800000402", "secret1");
        Map<String, Object> lakeHouse = HomeEndpoints.seedHome(cloud.store(), owner, "Lake house");
        String hall = HomeEndpoints.seedRoom(cloud.store(), owner, String.valueOf(lakeHouse.get("id")), "Hall");
        String lamp = HomeEndpoints.seedDevice(cloud.store(), owner, hall, "Shared lamp", "0000", "AA:00:00:00:00:04");
        String share = SocialEndpoints.seedShare(cloud.store(), lamp, owner, me);
        // Marks the share accepted (status 2) before the main screen loads the device list.
        SocialEndpoints.shares(cloud.store()).get(share).put("status", 2);
        ShMainActivity main = main();

        RecyclerView devices = main.findViewById(R.id.alrv_homepage_device);
        // The kitchen has no devices, so the only item is the lamp shared from the other account.
        await(() -> count(devices) == 1);
        assertTrue(shows(item(devices, 0), "Shared lamp"));
        ((TabLayout) main.findViewById(R.id.tbl_homepage_device_room)).getTabAt(1).select();
        RecyclerView rooms = await(() -> roomList(main));
        // The shared devices' room first, then the kitchen and the room management card.
        await(() -> count(rooms) == 3);
        assertTrue(shows(item(rooms, 0), main.getString(R.string.shared_device)));
    }

    @Test
    public void aSecondPageOfRoomsKeepsOneSharedRoom() throws Exception {
        CloudStore.Account owner = cloud.store().addAccount("13800000402", "secret1");
        Map<String, Object> lakeHouse = HomeEndpoints.seedHome(cloud.store(), owner, "Lake house");
        String hall = HomeEndpoints.seedRoom(cloud.store(), owner, String.valueOf(lakeHouse.get("id")), "Hall");
        String lamp = HomeEndpoints.seedDevice(cloud.store(), owner, hall, "Shared lamp", "0000", "AA:00:00:00:00:04");
        String share = SocialEndpoints.seedShare(cloud.store(), lamp, owner, me);
        SocialEndpoints.shares(cloud.store()).get(share).put("status", 2);
        // The home's rooms in two pages: the kitchen, then the attic.
        cloud.on("vc-air-ws-1.0.2/api/air/queryRoomList", request -> {
            // A missing page parameter counts as page 1.
            int page = Integer.parseInt(request.param("page", "1"));
            Map<String, Object> room = new LinkedHashMap<>();
            room.put("id", page == 1 ? kitchen : "attic");
            room.put("name", page == 1 ? "Kitchen" : "Attic");
            room.put("equipmentCount", "0");
            room.put("equipmentTypeList", new ArrayList<>());
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("totalPage", "2");
            // Pages past totalPage answer with an empty list instead of repeating the attic.
            bean.put("roomList", page > 2 ? new ArrayList<>() : Collections.singletonList(room));
            return bean;
        });
        ShMainActivity main = main();
        ((TabLayout) main.findViewById(R.id.tbl_homepage_device_room)).getTabAt(1).select();
        RecyclerView rooms = await(() -> roomList(main));
        // Shared room, kitchen and the management card, all from page 1.
        await(() -> count(rooms) == 3);

        // What the load-more of the refresh layout posts at the end of the room list. Each refresh
        // of the device list reloads the first page, so the next page is asked for until it shows.
        List<?> shown = ((BaseRecyclerAdapter<?, ?, ?>) rooms.getAdapter()).getData();
        String sharedRoom = main.getString(R.string.shared_device);
        // Returns null, and so keeps await polling, until the attic is in the list; then counts
        // the shared-room entries.
        long sharedRooms = await(() -> {
            if (shown.stream().noneMatch(r -> "Attic".equals(((QueryRoomListBean.RoomListBean) r).getName()))) {
                // Posted again on every poll that finds no attic, since one post can be undone by
                // a reload of page 1.
                EventBus.getDefault().post(new String[]{"HomepageFragment.ROOM_LOAD_MORE_DATA"});
                return null;
            }
            return shown.stream().filter(r -> sharedRoom.equals(((QueryRoomListBean.RoomListBean) r).getName())).count();
        });
        // Appending page 2 must not add a second shared-devices room.
        assertEquals(1, sharedRooms);
    }

    @Test
    public void pullToRefreshAndEditModeDeleteADevice() throws Exception {
        HomeEndpoints.seedDevice(cloud.store(), me, kitchen, "Kettle", "0000", "AA:00:00:00:00:01");
        ShMainActivity main = main();
        RecyclerView devices = main.findViewById(R.id.alrv_homepage_device);
        await(() -> count(devices) == 1);

        // Seeded after the first load, so only the refresh can show it.
        HomeEndpoints.seedDevice(cloud.store(), me, kitchen, "Toaster", "0000", "AA:00:00:00:00:02");
        SmartRefreshLayout refresh = main.findViewById(R.id.srl_homepage);
        // Triggers the layout's refresh, which requests the device list again.
        refresh.autoRefresh();
        await(() -> count(devices) == 2);

        EditableHomepageDeviceAdapter adapter = (EditableHomepageDeviceAdapter) devices.getAdapter();
        // A long click on an item switches the adapter into edit mode.
        item(devices, 0).performLongClick();
        assertTrue(adapter.isEditableState());
        // Deletes the long-clicked item, the kettle, after confirming with OK in the dialog.
        clickable(main.getWindow().getDecorView(), R.id.ll_delete).performClick();
        clickInDialog("OK");

        await(() -> cloud.store().table("devices").values().stream().noneMatch(d -> "Kettle".equals(d.get("name"))));
        await(() -> count(devices) == 1);
        // Edit mode stays on after a delete; "done" in the top bar leaves it.
        clickable(main.getWindow().getDecorView(), R.id.tvSelectComplete).performClick();
        assertFalse(adapter.isEditableState());
    }

    @Test
    public void aDeviceOpensTheScreenOfItsType() throws Exception {
        HomeEndpoints.seedDevice(cloud.store(), me, kitchen, "Mystery box", "0000", "AA:00:00:00:00:03");
        ShMainActivity main = main();
        RecyclerView devices = main.findViewById(R.id.alrv_homepage_device);
        await(() -> count(devices) == 1);

        // A type without a screen (Constant.getActivityClass gives null): the tap does nothing.
        item(devices, 0).performClick();
        settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        HomeEndpoints.seedDevice(cloud.store(), me, kitchen, "Counter", "1103", "AA:00:00:00:11:03");
        // Reloads the list so the second device, of type 1103, shows.
        main.<SmartRefreshLayout>findViewById(R.id.srl_homepage).autoRefresh();
        await(() -> count(devices) == 2);
        item(devices, 1).performClick();
        settle();
        // The test accepts both outcomes of the lookup: with no screen for 1103 the tap must start
        // nothing.
        Class<?> screen = Constant.getActivityClass("1103");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (screen == null) {
            assertNull(next);
        } else {
            assertEquals(screen.getName(), next.getComponent().getClassName());
            // The device's MAC reaches the screen as the btAddress extra.
            assertEquals("AA:00:00:00:11:03", next.getStringExtra("btAddress"));

            // The screen shows the device's start advertisement.
            String ad = MediaEndpoints.seedStartAdvertisement(cloud.store(), "AA:00:00:00:11:03", "", "1", "https://example.com/");
            // Built from the intent the tap produced, so it gets the same extras.
            Robolectric.buildActivity(Device1103Activity.class, next).setup();
            // The activity the device screen starts during its setup.
            Intent shown = nextStarted();
            assertEquals(AdvertisementActivity.class.getName(), shown.getComponent().getClassName());
            // The advertisement passed along is the one seeded for this device's MAC.
            assertEquals(ad, ((AdvertisementBean) shown.getSerializableExtra("advertisement")).getId());
        }
    }

    @Test
    public void aPhotoFrameWithoutAPictureShowsNoLightSwitch() throws Exception {
        // A device of type 8215 seeded without any picture.
        HomeEndpoints.seedDevice(cloud.store(), me, kitchen, "Photo frame", "8215", "AA:00:00:00:82:15");
        ShMainActivity main = main();
        RecyclerView devices = main.findViewById(R.id.alrv_homepage_device);
        await(() -> count(devices) == 1);
        // GONE rather than INVISIBLE, so the row takes no space in the item.
        assertEquals(View.GONE, item(devices, 0).findViewById(R.id.ll_homepage_device_light).getVisibility());
    }
}
