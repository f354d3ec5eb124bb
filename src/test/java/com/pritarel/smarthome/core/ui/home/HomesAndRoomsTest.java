/*
 * Drives the home and room screens against a CloudStandIn and checks the results in its tables.
 * setUp starts it, points the app at it, logs in and seeds two homes straight into the store: Sea
 * house with the Kitchen and its Kettle, and City flat with the Study and its Desk fan. The fields
 * keep the ids of these rows. Robolectric only records a screen that another screen starts and
 * does not launch it, so the test builds that screen from the Intent that nextStarted returns.
 * tearDown stops the CloudStandIn after every test.
 */
package com.pritarel.smarthome.core.ui.home;

import static com.pritarel.smarthome.core.ui.home.HomeTestSupport.await;
import static com.pritarel.smarthome.core.ui.home.HomeTestSupport.click;
import static com.pritarel.smarthome.core.ui.home.HomeTestSupport.clickInDialog;
import static com.pritarel.smarthome.core.ui.home.HomeTestSupport.count;
import static com.pritarel.smarthome.core.ui.home.HomeTestSupport.dialog;
import static com.pritarel.smarthome.core.ui.home.HomeTestSupport.find;
import static com.pritarel.smarthome.core.ui.home.HomeTestSupport.item;
import static com.pritarel.smarthome.core.ui.home.HomeTestSupport.login;
import static com.pritarel.smarthome.core.ui.home.HomeTestSupport.nextStarted;
import static com.pritarel.smarthome.core.ui.home.HomeTestSupport.shows;
import static com.pritarel.smarthome.core.ui.home.HomeTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ui.home.activity.HomeDeviceActivity;
import com.pritarel.smarthome.core.ui.home.activity.HomeListActivity;
import com.pritarel.smarthome.core.ui.home.activity.HomeManageActivity;
import com.pritarel.smarthome.core.ui.home.activity.MoveRoomActivity;
import com.pritarel.smarthome.core.ui.home.activity.RoomDeviceActivity;
import com.pritarel.smarthome.core.ui.home.activity.RoomManageActivity;
import com.pritarel.smarthome.core.ui.home.activity.RoomSettingsActivity;
import com.pritarel.smarthome.core.ui.home.activity.SwitchUserHomeActivity;
import com.pritarel.smarthome.stub.cloud.CloudError;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;
import com.pritarel.smarthome.stub.cloud.CloudStore;
import com.pritarel.smarthome.stub.cloud.HomeEndpoints;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Homes (list, create, rename, delete, switch, devices of a home) and rooms (manage, add,
 * rename, delete, settings with moving devices in, devices of a room, moving devices to a room),
 * each kept by the cloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomesAndRoomsTest {

    private CloudStandIn cloud;
    private CloudStore.Account me;
    /**
     * Row keys as the seed calls return them; the tests look up rows in the store's tables by
     * these keys.
     */
    private String seaHouse;
    private String cityFlat;
    private String kitchen;
    private String study;
    private String kettle;

    @Before
    public void setUp() throws Exception {
        // Started and pointed at before login and seeding, because both write to its store.
        cloud = new CloudStandIn(0).start().pointAppHere();
        me = login(cloud, "13800000402");
        // seedHome returns the home's row; its id is taken as a string, the form that keys the
        // homes table.
        seaHouse = String.valueOf(HomeEndpoints.seedHome(cloud.store(), me, "Sea house").get("id"));
        kitchen = HomeEndpoints.seedRoom(cloud.store(), me, seaHouse, "Kitchen");
        kettle = HomeEndpoints.seedDevice(cloud.store(), me, kitchen, "Kettle", "0000", "AA:00:00:00:00:01");
        cityFlat = String.valueOf(HomeEndpoints.seedHome(cloud.store(), me, "City flat").get("id"));
        study = HomeEndpoints.seedRoom(cloud.store(), me, cityFlat, "Study");
        HomeEndpoints.seedDevice(cloud.store(), me, study, "Desk fan", "0000", "AA:00:00:00:00:09");
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    private static <A extends Activity> A open(Class<A> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // setup() takes the activity through create, start and resume until it is visible, so its
        // views exist when open returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Bundle extras(String... keysAndValues) {
        Bundle bundle = new Bundle();
        // Arguments alternate key and value: ("homeId", x, "homeName", "City flat") gives two
        // string extras. An odd count makes keysAndValues[i + 1] run past the end.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }

    private Map<String, Object> homeNamed(String name) {
        // Returns the first row with exactly this name in the table's iteration order, or null if
        // there is none.
        return cloud.store().table("homes").values().stream().filter(h -> name.equals(h.get("name"))).findFirst()
                .orElse(null);
    }

    private Map<String, Object> roomNamed(String name) {
        return cloud.store().table("rooms").values().stream().filter(r -> name.equals(r.get("name"))).findFirst()
                .orElse(null);
    }

    @Test
    public void homesAreListedCreatedRenamedAndDeleted() throws Exception {
        HomeListActivity list = open(HomeListActivity.class, null);
        RecyclerView homes = list.findViewById(R.id.rv_home_list);
        // Waits for the two seeded homes before acting.
        await(() -> count(homes) == 2);

        click(list.findViewById(R.id.ll_home_list_add));
        type("Beach hut");
        clickInDialog("Create");
        // The new home is checked in the store first and then in the list, which must have
        // reloaded to three rows.
        await(() -> homeNamed("Beach hut") != null);
        await(() -> count(homes) == 3);

        // Position 2 is the third row, the home just created; the click only records the start of
        // the manage screen.
        item(homes, 2).performClick();
        Intent manageIntent = nextStarted();
        assertEquals(HomeManageActivity.class.getName(), manageIntent.getComponent().getClassName());
        // Built from the recorded intent, so it receives whatever extras the list put in for that
        // home.
        HomeManageActivity manage = Robolectric.buildActivity(HomeManageActivity.class, manageIntent).setup().get();
        // Waiting for the name on screen shows that the manage screen is working on Beach hut.
        await(() -> shows(manage.getWindow().getDecorView(), "Beach hut"));

        click(manage.findViewById(R.id.rl_home_manage_name));
        type("Lake hut");
        clickInDialog("OK");
        await(() -> homeNamed("Lake hut") != null);

        click(manage.findViewById(R.id.tv_home_manage_delete));
        clickInDialog("OK");
        // Confirming with OK removes the renamed home's row from the store.
        await(() -> homeNamed("Lake hut") == null);
    }

    @Test
    public void switchingTheHomeMakesItCurrentAndAHomeListsItsDevices() throws Exception {
        SwitchUserHomeActivity switcher = open(SwitchUserHomeActivity.class, null);
        RecyclerView homes = switcher.findViewById(R.id.rv_switch_user_home);
        // Two homes and the row that opens the home management.
        await(() -> count(homes) == 3);
        // Position 1 is the second home in the switcher's order.
        item(homes, 1).performClick();
        // The store gets written through the app's request, so the first value is awaited; Sea
        // house's flag is read only once City flat's reads "0".
        await(() -> "0".equals(cloud.store().table("homes").get(cityFlat).get("isDefault")));
        assertEquals("1", cloud.store().table("homes").get(seaHouse).get("isDefault"));

        HomeDeviceActivity devices = open(HomeDeviceActivity.class, extras("homeId", cityFlat, "homeName", "City flat"));
        RecyclerView list = devices.findViewById(R.id.rv_home_device);
        // One row: the Desk fan of City flat, not the Kettle of the other home.
        await(() -> count(list) == 1);
        assertTrue(shows(item(list, 0), "Desk fan"));
    }

    @Test
    public void roomsAreAddedRenamedGetDevicesAndAreDeleted() throws Exception {
        RoomManageActivity manage = open(RoomManageActivity.class, extras("homeId", seaHouse));
        RecyclerView rooms = manage.findViewById(R.id.rv_room_manage);
        // Only the seeded Kitchen is in Sea house.
        await(() -> count(rooms) == 1);

        click(manage.findViewById(R.id.ll_room_manage_add));
        type("Bedroom");
        // In this dialog the confirming button reads "New room", not "OK".
        clickInDialog("New room");
        await(() -> roomNamed("Bedroom") != null);
        await(() -> count(rooms) == 2);

        // Room settings of the new room: rename it and move the kettle in.
        item(rooms, 1).performClick();
        Intent settingsIntent = nextStarted();
        assertEquals(RoomSettingsActivity.class.getName(), settingsIntent.getComponent().getClassName());
        // Built from the recorded intent, so this settings screen is for the Bedroom row that was
        // clicked.
        RoomSettingsActivity settings = Robolectric.buildActivity(RoomSettingsActivity.class, settingsIntent).setup().get();
        click(settings.findViewById(R.id.rl_room_settings_name));
        type("Guest room");
        clickInDialog("OK");
        await(() -> roomNamed("Guest room") != null);

        ViewGroup devices = settings.findViewById(R.id.ll_room_settings_device);
        // The device list is searched for inside the container and awaited until the screen has
        // put one there.
        RecyclerView seaHouseDevices = await(() -> find(devices, RecyclerView.class, null));
        await(() -> count(seaHouseDevices) == 1);
        // The Kettle is Sea house's only device. Its row is clicked to pick it, and then the right
        // title action is called directly with a null view.
        item(seaHouseDevices, 0).performClick();
        settings.onRightClick(null);
        // The renamed room's key is looked up by name, because the store created it when the
        // dialog made the room.
        String guestRoom = cloud.store().table("rooms").entrySet().stream()
                .filter(e -> "Guest room".equals(e.getValue().get("name"))).findFirst().get().getKey();
        // The screen closes once the app has the answer (and has told the room lists to reload).
        await(settings::isFinishing);
        assertEquals(guestRoom, cloud.store().table("devices").get(kettle).get("roomId"));

        // Deleting the kitchen (now empty).
        RoomManageActivity again = open(RoomManageActivity.class, extras("homeId", seaHouse));
        RecyclerView roomsAgain = again.findViewById(R.id.rv_room_manage);
        await(() -> count(roomsAgain) == 2);
        item(roomsAgain, 0).findViewById(R.id.iv_room_manage_delete).performClick();
        clickInDialog("OK");
        await(() -> roomNamed("Kitchen") == null);
        await(() -> count(roomsAgain) == 1);
    }

    @Test
    public void aRoomListTheServerRefusesEndsThePullToRefresh() throws Exception {
        RoomManageActivity manage = open(RoomManageActivity.class, extras("homeId", seaHouse));
        RecyclerView rooms = manage.findViewById(R.id.rv_room_manage);
        // The first load runs before the refusal is installed, so the list starts with one row.
        await(() -> count(rooms) == 1);

        AtomicBoolean asked = new AtomicBoolean();
        // From here on the room-list request is answered with a CloudError, and the handler
        // records that it was asked.
        cloud.on("vc-air-ws-1.0.2/api/air/queryRoomList", request -> {
            asked.set(true);
            throw new CloudError(1, "Server busy");
        });
        SmartRefreshLayout refresh = manage.findViewById(R.id.srl_room_manage);
        // Starts a pull-to-refresh without a gesture, which requests the room list again.
        refresh.autoRefresh();
        await(asked::get);
        // After the refused request the refresh has to fall back to RefreshState.None, and the row
        // from the first load stays.
        await(() -> refresh.getState() == RefreshState.None);
        assertEquals(1, count(rooms));
    }

    @Test
    public void aRoomListsItsDevicesAndDevicesMoveToAnotherRoom() throws Exception {
        RoomDeviceActivity roomDevices = open(RoomDeviceActivity.class,
                extras("roomId", kitchen, "roomName", "Kitchen", "homeId", seaHouse));
        RecyclerView list = roomDevices.findViewById(R.id.rv_room_device);
        await(() -> count(list) == 1);
        assertTrue(shows(item(list, 0), "Kettle"));

        // Seeded after the room's devices screen has loaded but before the move screen opens, so
        // the move screen's room list has Kitchen and Pantry.
        String pantry = HomeEndpoints.seedRoom(cloud.store(), me, seaHouse, "Pantry");
        MoveRoomActivity move = open(MoveRoomActivity.class, extras("homeId", seaHouse, "connectDevicesId", kettle));
        RecyclerView rooms = move.findViewById(R.id.recycle_room);
        await(() -> count(rooms) == 2);
        View pantryRow = item(rooms, 1);
        assertTrue(shows(pantryRow, "Pantry"));
        // Picks the Pantry row and completes without the throttle wait; the store's roomId for the
        // Kettle becomes the Pantry.
        pantryRow.performClick();
        move.findViewById(R.id.tv_move_room_complete).performClick();
        await(() -> pantry.equals(cloud.store().table("devices").get(kettle).get("roomId")));
    }

    @Test
    public void aHomeWithoutRoomsTakesNoDevices() throws Exception {
        HomeEndpoints.seedRoom(cloud.store(), me, seaHouse, "Pantry");
        // Sea house gets a second room, and a third home gets none.
        HomeEndpoints.seedHome(cloud.store(), me, "Empty cabin");
        MoveRoomActivity move = open(MoveRoomActivity.class, extras("homeId", seaHouse, "connectDevicesId", kettle));
        RecyclerView rooms = move.findViewById(R.id.recycle_room);
        RecyclerView places = move.findViewById(R.id.recycle_place);
        await(() -> count(rooms) == 2);
        // Pantry is picked first, while Sea house is the chosen home.
        item(rooms, 1).performClick();
        // Three homes, with the cabin last, as position 2 shows.
        await(() -> count(places) == 3);
        View cabin = item(places, 2);
        assertTrue(shows(cabin, "Empty cabin"));
        cabin.performClick();
        // Choosing the cabin empties the room list.
        await(() -> count(rooms) == 0);

        // The pantry picked in the first home is no target in the second one.
        move.findViewById(R.id.tv_move_room_complete).performClick();
        // Completing shows the update-failed text in a dialog, and the Kettle stays in the
        // Kitchen.
        assertTrue(shows(dialog().getWindow().getDecorView(), move.getString(R.string.update_failed)));
        assertEquals(kitchen, cloud.store().table("devices").get(kettle).get("roomId"));
    }
}
