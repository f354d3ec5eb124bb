/*
 * Walks the add-device flows under Robolectric against a CloudStandIn seeded with one home and its
 * kitchen, with BleDeviceStandIn advertisers for BLE and an ApDeviceStandIn socket for AP Wi-Fi
 * set-up. Each test opens a screen with string extras, waits on lists, started intents or store
 * rows, and builds the next screen from the captured intent, so it follows the app's own
 * hand-offs. setUp also enables Bluetooth LE and grants the scan and location permissions, since
 * the scanning screens would not scan otherwise. Results are checked in the store, mostly through
 * deviceWithMac. Several tests replace an endpoint or feed data straight in to check edge cases: a
 * child still pairing, an answer without a net id, a home without rooms.
 */
package com.pritarel.smarthome.core.ui.home;

import static com.pritarel.smarthome.core.ui.home.HomeTestSupport.await;
import static com.pritarel.smarthome.core.ui.home.HomeTestSupport.click;
import static com.pritarel.smarthome.core.ui.home.HomeTestSupport.clickInDialog;
import static com.pritarel.smarthome.core.ui.home.HomeTestSupport.count;
import static com.pritarel.smarthome.core.ui.home.HomeTestSupport.dialog;
import static com.pritarel.smarthome.core.ui.home.HomeTestSupport.item;
import static com.pritarel.smarthome.core.ui.home.HomeTestSupport.login;
import static com.pritarel.smarthome.core.ui.home.HomeTestSupport.nextStarted;
import static com.pritarel.smarthome.core.ui.home.HomeTestSupport.shows;
import static com.pritarel.smarthome.core.ui.home.HomeTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.pritarel.smarthome.ShMainActivity;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryMGroupListBean;
import com.pritarel.smarthome.core.ble.BleConnectHelper;
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.core.ui.home.activity.AddDeviceActivity;
import com.pritarel.smarthome.core.ui.home.activity.DeviceConnectTypeSelectActivity;
import com.pritarel.smarthome.core.ui.home.activity.ScanBleDeviceActivity;
import com.pritarel.smarthome.core.ui.home.activity.ScanBleDeviceSettingsActivity;
import com.pritarel.smarthome.core.ui.home.activity.SearchAddDeviceTypeActivity;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.AddGatewayDeviceActivity;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.SelectDeviceWifiActivity;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.SelectHomeRoomActivity;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.SetDeviceNameActivity;
import com.pritarel.smarthome.core.ui.home.activity.gwadddevice.AddChildDeviceActivity;
import com.pritarel.smarthome.core.ui.home.activity.gwadddevice.GatewayRenameDeviceActivity;
import com.pritarel.smarthome.core.ui.home.activity.gwadddevice.GatewayRoomSelectActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp6013.AddGroupTypeActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp6013.Device6013Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp6013.GwGroupDetailActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp6013.GwUnPairDeviceActivity;
import com.pritarel.smarthome.stub.ble.BleDeviceStandIn;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;
import com.pritarel.smarthome.stub.cloud.CloudStore;
import com.pritarel.smarthome.stub.cloud.HomeEndpoints;
import com.pritarel.smarthome.stub.socket.ApDeviceStandIn;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Adding a device: the categories and the search of the cloud's device types, the connection
 * type of a gateway device, the BLE scan finding the BLE device stand-in and the set-up storing
 * the device with the cloud stand-in (it then shows in the home list), a BLE connection to it,
 * an AP Wi-Fi device getting the Wi-Fi over its socket (the socket stand-in) and being added, and
 * a gateway pairing a child device.
 */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest {

    /**
     * The MAC shared by the advertised BLE device and, in one test, the device already on the
     * account.
     */
    private static final String MAC = "AA:BB:CC:00:11:22";

    private CloudStandIn cloud;
    /**
     * The account logged in by setUp; home and kitchen are the ids of the home and the only room
     * seeded for it.
     */
    private CloudStore.Account me;
    private String home;
    private String kitchen;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        me = login(cloud, "13800000403");
        // seedHome returns a map, and String.valueOf turns its id into the string that intent
        // extras take.
        home = String.valueOf(HomeEndpoints.seedHome(cloud.store(), me, "Sea house").get("id"));
        kitchen = HomeEndpoints.seedRoom(cloud.store(), me, home, "Kitchen");
        // A phone with Bluetooth LE, switched on, and the scan permissions granted.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.BLUETOOTH_SCAN",
                "android.permission.BLUETOOTH_CONNECT", "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION");
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    private static <A extends Activity> A open(Class<A> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Reads the arguments as key, value pairs, so ("homeId", home) gives one entry; an odd count
     * makes the last key's value index run past the array and throw.
     */
    private static Bundle extras(String... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }

    /**
     * Returns the first device row with this MAC, or null, which keeps an await on it polling.
     */
    private Map<String, Object> deviceWithMac(String mac) {
        return cloud.store().table("devices").values().stream().filter(d -> mac.equals(d.get("mac"))).findFirst()
                .orElse(null);
    }

    @Test
    public void categoriesSearchAndConnectionTypeLeadToTheSetUp() throws Exception {
        AddDeviceActivity add = open(AddDeviceActivity.class, extras("homeId", home));
        RecyclerView categories = add.findViewById(R.id.rv_add_device_category);
        RecyclerView types = add.findViewById(R.id.rv_add_device_category_device);
        // The stand-in's six categories; the last, Aquarium, starts with WP8621 (AP Wi-Fi).
        await(() -> count(categories) == 6);
        // Row 5 is the last of the six categories, whose first type is 8621.
        item(categories, 5).performClick();
        await(() -> count(types) == 40);
        item(types, 0).performClick();
        // The first type's set-up starts ResetDeviceActivity with deviceType 8621.
        Intent apSetUp = nextStarted();
        assertEquals(ResetDeviceActivity.class.getName(), apSetUp.getComponent().getClassName());
        assertEquals("8621", apSetUp.getStringExtra("deviceType"));

        SearchAddDeviceTypeActivity search = open(SearchAddDeviceTypeActivity.class, extras("homeId", home));
        RecyclerView found = search.findViewById(R.id.rv_search_add_device_type);
        // At least 2 rather than an exact number, since only the narrowing by the search text
        // matters.
        await(() -> count(found) >= 2);
        // Setting the text alone filters the list; no search action is sent.
        search.<EditText>findViewById(R.id.cet_search_add_device_type).setText("86833");
        await(() -> count(found) == 1);
        assertTrue(shows(item(found, 0), "Aquarium 86833"));

        String bedroom = HomeEndpoints.seedRoom(cloud.store(), me, home, "Bedroom");
        // A 6013 gateway in another room of the same home, which the 8215 connection-type screen
        // is expected to list.
        HomeEndpoints.seedGateway(cloud.store(), me, bedroom, "Hub", "6013", "AA:BB:CC:60:13:00");
        DeviceConnectTypeSelectActivity connectType = open(DeviceConnectTypeSelectActivity.class,
                extras("homeId", home, "deviceType", "8215"));
        RecyclerView gateways = connectType.findViewById(R.id.alrv_gateway_8215);
        await(() -> count(gateways) == 1);
        // The Bluetooth option leads to the BLE scan even though a gateway is offered.
        connectType.findViewById(R.id.tv_add_device_with_bt).performClick();
        assertEquals(ScanBleDeviceActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theSearchOffersOnlyDevicesNotOnTheAccount() throws Exception {
        // The account already owns a device with MAC, the one the added advertiser carries.
        HomeEndpoints.seedDevice(cloud.store(), me, kitchen, "Old tank", "8683", MAC);
        BleDeviceStandIn added = new BleDeviceStandIn("WP8683_AABBCC001122", MAC);
        BleDeviceStandIn fresh = new BleDeviceStandIn("WP8683_AABBCC001133", "AA:BB:CC:00:11:33");
        AddDeviceActivity add = open(AddDeviceActivity.class, extras("homeId", home));
        // The scan starts once the catalogue and the account's devices are in.
        await(() -> added.advertise() > 0);
        fresh.advertise();
        RecyclerView found = add.findViewById(R.id.rv_add_device_ble_search);
        await(() -> count(found) > 0);
        // The first wait only ensures the list has filled; exactly 1 then shows that the device
        // already on the account was left out.
        assertEquals(1, count(found));
    }

    @Test
    public void aGatewayIsOfferedItsChildTypes() throws Exception {
        String gateway = HomeEndpoints.seedGateway(cloud.store(), me, kitchen, "Hub", "6013", "AA:BB:CC:60:13:00");
        Device6013Activity screen = Robolectric.buildActivity(Device6013Activity.class,
                DeviceTestSupport.homeListIntent("6013", gateway, "AA:BB:CC:60:13:00", "Hub")).setup().get();
        // Its device list tab adds a child device.
        ((TabLayout) screen.findViewById(R.id.tbl_gateway_smart_manage)).getTabAt(1).select();
        click(await(() -> screen.findViewById(R.id.tv_gateway_homepage_add)));
        Intent addIntent = nextStarted();
        assertEquals(AddDeviceActivity.class.getName(), addIntent.getComponent().getClassName());

        AddDeviceActivity add = Robolectric.buildActivity(AddDeviceActivity.class, addIntent).setup().get();
        RecyclerView categories = add.findViewById(R.id.rv_add_device_category);
        RecyclerView types = add.findViewById(R.id.rv_add_device_category_device);
        await(() -> count(categories) == 6);
        // Frames and sensors: of its types only the 6013's child 8215.
        item(categories, 3).performClick();
        // Only 1 type under category 3 for the 6013 gateway.
        await(() -> count(types) == 1);
        assertTrue(shows(item(types, 0), "WP8215"));
    }

    @Test
    public void aBleScanFindsTheDeviceWhichIsAddedAndShowsInTheHome() throws Exception {
        BleDeviceStandIn device = new BleDeviceStandIn("WP8683_AABBCC001122", MAC);
        ScanBleDeviceActivity scan = open(ScanBleDeviceActivity.class, extras("homeId", home, "deviceTypeId", "t1",
                "deviceType", "8683", "deviceTypeName", "空气 8683", "deviceTypeNameEn", "Air 8683",
                "bluetoothName", "WP8683"));
        await(() -> device.advertise() > 0);
        RecyclerView found = scan.findViewById(R.id.rv_scan_ble_device);
        await(() -> count(found) == 1);
        item(found, 0).performClick();
        Intent settingsIntent = nextStarted();
        assertEquals(ScanBleDeviceSettingsActivity.class.getName(), settingsIntent.getComponent().getClassName());
        assertEquals(MAC, settingsIntent.getStringExtra("deviceMac"));

        ScanBleDeviceSettingsActivity settings = Robolectric.buildActivity(ScanBleDeviceSettingsActivity.class,
                settingsIntent).setup().get();
        click(settings.findViewById(R.id.rl_scan_ble_device_settings_room));
        // The room dialog's submit view is found by its tag; the kitchen is the home's only room,
        // so it is the one picked.
        dialog().getWindow().getDecorView().findViewWithTag("submit").performClick();
        // Fires the title bar's right-hand action directly, with no view.
        settings.onRightClick(null);
        await(() -> deviceWithMac(MAC) != null);
        assertEquals(kitchen, deviceWithMac(MAC).get("roomId"));
        assertEquals("Air 8683", deviceWithMac(MAC).get("name"));

        // No currentTab extra, so ShMainActivity opens on the tab holding the home's device list.
        ShMainActivity main = Robolectric.buildActivity(ShMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShMainActivity.class)).setup().get();
        RecyclerView devices = main.findViewById(R.id.alrv_homepage_device);
        await(() -> count(devices) == 1);
        assertTrue(shows(item(devices, 0), "Air 8683"));

        // A connection to it opens.
        BleConnectHelper helper = new BleConnectHelper(main);
        helper.connect(MAC);
        // The device must have accepted a connection before isConnected is awaited.
        await(() -> device.acceptConnections() > 0);
        await(helper::isConnected);
    }

    @Test
    public void anApWifiDeviceGetsTheWifiOverItsSocketAndIsAdded() throws Exception {
        // try and finally stop the socket device even when an assertion fails.
        ApDeviceStandIn apDevice = new ApDeviceStandIn("60:13:AA:BB:CC:01").start().pointAppHere();
        try {
            // wifiSsidPwd joins SSID and password with a comma, and the device must receive
            // exactly that string.
            Bundle extras = extras("homeId", home, "deviceType", "6013", "deviceTypeId", "t3",
                    "wifiSsidPwd", "Home-WiFi,secret123", "wifiSSid", "Home-WiFi", "wifiPwd", "secret123");
            open(AddGatewayDeviceActivity.class, extras);
            await(() -> apDevice.received().contains("Home-WiFi,secret123"));
            // Having joined the Wi-Fi, the device reaches the cloud.
            HomeEndpoints.deviceOnline(cloud.store(), apDevice.netId());

            Intent roomIntent = nextStarted();
            assertEquals(SelectHomeRoomActivity.class.getName(), roomIntent.getComponent().getClassName());
            // The mac extra carries the device's net id, not the MAC it was created with.
            assertEquals(apDevice.netId(), roomIntent.getStringExtra("mac"));
            SelectHomeRoomActivity room = Robolectric.buildActivity(SelectHomeRoomActivity.class, roomIntent)
                    .setup().get();
            RecyclerView rooms = room.findViewById(R.id.rv_select_home_room_room_list);
            // The kitchen and the row that adds a room; "next" takes the first room.
            await(() -> count(rooms) == 2);
            // Next with no room picked uses the first room, the kitchen.
            click(room.findViewById(R.id.tv_select_home_room_next_step));

            Intent nameIntent = nextStarted();
            assertEquals(SetDeviceNameActivity.class.getName(), nameIntent.getComponent().getClassName());
            SetDeviceNameActivity name = Robolectric.buildActivity(SetDeviceNameActivity.class, nameIntent)
                    .setup().get();
            name.<EditText>findViewById(R.id.et_set_device_name).setText("Door hub");
            click(name.findViewById(R.id.tv_set_device_name_confirm));
            await(() -> deviceWithMac(apDevice.netId()) != null);
            // The typed name and the room from the previous screen both reach the stored device.
            assertEquals("Door hub", deviceWithMac(apDevice.netId()).get("name"));
            assertEquals(kitchen, deviceWithMac(apDevice.netId()).get("roomId"));
        } finally {
            apDevice.stop();
        }
    }

    @Test
    public void anApWifiDeviceAnswerWithoutANetIdIsPassedOver() throws Exception {
        ApDeviceStandIn apDevice = new ApDeviceStandIn("60:13:AA:BB:CC:02").start().pointAppHere();
        try {
            AddGatewayDeviceActivity add = open(AddGatewayDeviceActivity.class, extras("homeId", home, "deviceType", "6013",
                    "deviceTypeId", "t3", "wifiSsidPwd", "Home-WiFi,secret123", "wifiSSid", "Home-WiFi", "wifiPwd", "secret123"));
            // A plain acknowledgement, with neither a version nor a net id in brackets.
            byte[] ack = "ok".getBytes(StandardCharsets.UTF_8);
            // The acknowledgement is fed straight into the screen's receive callback with its byte
            // length; the set-up must still send the Wi-Fi and later pass on the net id.
            add.onDataReceive(ack, ack.length, 0);
            await(() -> apDevice.received().contains("Home-WiFi,secret123"));
            HomeEndpoints.deviceOnline(cloud.store(), apDevice.netId());

            Intent roomIntent = nextStarted();
            assertEquals(SelectHomeRoomActivity.class.getName(), roomIntent.getComponent().getClassName());
            assertEquals(apDevice.netId(), roomIntent.getStringExtra("mac"));
        } finally {
            apDevice.stop();
        }
    }

    @Test
    public void aRoomChosenInOneHomeIsNotTakenIntoAHomeWithoutRooms() throws Exception {
        // A second home with no rooms.
        HomeEndpoints.seedHome(cloud.store(), me, "Boat");
        SelectHomeRoomActivity room = open(SelectHomeRoomActivity.class, extras("homeId", home, "deviceType", "6013",
                "deviceTypeId", "t3", "mac", "60:13:AA:BB:CC:03"));
        RecyclerView homes = room.findViewById(R.id.rv_select_home_room_home_list);
        RecyclerView rooms = room.findViewById(R.id.rv_select_home_room_room_list);
        // Two rows: the kitchen and the row that adds a room.
        await(() -> count(rooms) == 2);
        // The kitchen of the sea house, then the boat, which has no rooms (only the row that adds one).
        item(rooms, 0).performClick();
        await(() -> count(homes) == 2);
        // The home list's order is not fixed, so whichever row shows Boat is clicked.
        item(homes, shows(item(homes, 0), "Boat") ? 0 : 1).performClick();
        // One row: only the add-a-room row.
        await(() -> count(rooms) == 1);

        click(room.findViewById(R.id.tv_select_home_room_next_step));
        // Next starts nothing, because the kitchen picked in the other home is not carried over.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theApWifiSetUpGoesOnOnTheDevicesOwnNetwork() throws Exception {
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        // Android reports the SSID in quotes; this is the device's own network.
        shadowOf(wifi).setSSID("\"WP8621_1A2B\"");
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE))
                .setConnectionInfo(wifi);
        SelectDeviceWifiActivity select = open(SelectDeviceWifiActivity.class, extras("homeId", home, "deviceType", "8621"));
        // The screen shows the WP8621_xxxx pattern and, already on the device's network, moves
        // straight on to AddGatewayDeviceActivity.
        assertTrue(shows(select.getWindow().getDecorView(), "WP8621_xxxx"));
        assertEquals(AddGatewayDeviceActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aGatewayPairsAChildDevice() throws Exception {
        String gateway = HomeEndpoints.seedGateway(cloud.store(), me, kitchen, "Hub", "6013", "AA:BB:CC:60:13:00");
        AddChildDeviceActivity add = open(AddChildDeviceActivity.class, extras("homeId", home, "btName", "Hub",
                "btAddress", "AA:BB:CC:60:13:00", "deviceId", gateway, "btType", "6013", "deviceType", "6015"));

        Intent roomSelect = nextStarted();
        assertEquals(GatewayRoomSelectActivity.class.getName(), roomSelect.getComponent().getClassName());
        // The child's id arrives as the deviceId extra and keys its stored row.
        String child = roomSelect.getStringExtra("deviceId");
        assertEquals("6015", cloud.store().table("devices").get(child).get("type"));
        // The child is linked to the gateway through gatewayMac.
        assertEquals("AA:BB:CC:60:13:00", cloud.store().table("devices").get(child).get("gatewayMac"));
        // The pairing screen finishes itself once it hands over to the room choice.
        assertTrue(add.isFinishing());
    }

    @Test
    public void nextOnTheRoomChoiceOfAHomeWithoutRoomsWaitsForARoom() throws Exception {
        String boat = String.valueOf(HomeEndpoints.seedHome(cloud.store(), me, "Boat").get("id"));
        GatewayRoomSelectActivity select = open(GatewayRoomSelectActivity.class, extras("homeId", boat,
                "deviceId", "d1", "deviceType", "6015", "roomName", "Deck"));
        // Waits until the room list has been asked for, so the next click meets an empty list
        // rather than one still loading.
        await(() -> cloud.calls().stream().anyMatch(path -> path.endsWith("queryRoomList")));
        click(select.findViewById(R.id.tv_gateway_room_select_next));

        // A room is added on the page (the row after the rooms); "next" then goes on with it.
        RecyclerView rooms = select.findViewById(R.id.rcv_gateway_room_name);
        // With no rooms, row 0 is the add-a-room row.
        item(rooms, 0).performClick();
        type("Deck");
        clickInDialog(select.getString(R.string.dialog_create_new_room));
        // Two rows: Deck and the add-a-room row.
        await(() -> count(rooms) == 2);
        click(select.findViewById(R.id.tv_gateway_room_select_next));
        assertEquals(GatewayRenameDeviceActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aGatewayStillPairingTheChildIsAskedAgain() throws Exception {
        String gateway = HomeEndpoints.seedGateway(cloud.store(), me, kitchen, "Hub", "6013", "AA:BB:CC:60:13:00");
        // The first answer: the child is known but its pairing is still going on (status 2).
        AtomicInteger asked = new AtomicInteger();
        // The first call answers status "2" and every later one "0", so the screen goes on only if
        // it asks again.
        cloud.on("vc-air-ws-1.0.2/api/air/queryGatewayEquipment", request -> {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", "c-6015");
            // getAndIncrement returns 0 only on the first call.
            bean.put("status", asked.getAndIncrement() == 0 ? "2" : "0");
            bean.put("mac", "00:12:4B:00:00:09");
            bean.put("type", "6015");
            bean.put("describe", "");
            return bean;
        });
        open(AddChildDeviceActivity.class, extras("homeId", home, "btName", "Hub",
                "btAddress", "AA:BB:CC:60:13:00", "deviceId", gateway, "btType", "6013", "deviceType", "6015"));

        Intent roomSelect = nextStarted();
        assertEquals(GatewayRoomSelectActivity.class.getName(), roomSelect.getComponent().getClassName());
        // The id comes from the repeated answer that reported pairing done.
        assertEquals("c-6015", roomSelect.getStringExtra("deviceId"));
    }

    @Test
    public void theGatewayScreenGroupsItsChildDevices() throws Exception {
        String gatewayMac = "60:13:00:00:00:01";
        HomeEndpoints.seedGateway(cloud.store(), me, kitchen, "Hub", "6013", gatewayMac);
        String frame = HomeEndpoints.seedDevice(cloud.store(), me, kitchen, "Frame", "8215", "00:12:4B:00:00:01");
        // The frame belongs to the gateway through gatewayMac.
        cloud.store().table("devices").get(frame).put("gatewayMac", gatewayMac);

        // The home list opens the gateway's screen (Constant.getActivityClass("6013")).
        ShMainActivity main = Robolectric.buildActivity(ShMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShMainActivity.class)).setup().get();
        RecyclerView devices = main.findViewById(R.id.alrv_homepage_device);
        // Both the gateway and the frame are listed on the home page; row 0 is taken to be the
        // gateway.
        await(() -> count(devices) == 2);
        item(devices, 0).performClick();
        Intent gatewayIntent = nextStarted();
        assertEquals(Device6013Activity.class, Constant.getActivityClass("6013"));
        assertEquals(Device6013Activity.class.getName(), gatewayIntent.getComponent().getClassName());
        Device6013Activity gateway = Robolectric.buildActivity(Device6013Activity.class, gatewayIntent).setup().get();

        // Its manage tab adds a group of photo frames.
        click(gateway.findViewById(R.id.tv_gateway_smart_manage_add));
        AddGroupTypeActivity addGroup = Robolectric.buildActivity(AddGroupTypeActivity.class, nextStarted()).setup().get();
        click(addGroup.findViewById(R.id.rl_name_add_group_type));
        type("Frames");
        // The name dialog is confirmed through the button that shows this text.
        clickInDialog(addGroup.getString(R.string.dialog_confirm));
        click(addGroup.findViewById(R.id.btn_save_add_group_type));
        // mGroups starts empty, so its first row is the new group.
        Map<String, Object> group = await(() -> cloud.store().table("mGroups").values().stream().findFirst().orElse(null));
        assertEquals("Frames", group.get("name"));
        assertEquals(gatewayMac, group.get("gatewayMac"));

        // The group shows; from its screen the gateway's frame joins it.
        RecyclerView groups = gateway.findViewById(R.id.rv_info_6013_manage);
        await(() -> count(groups) == 1);
        item(groups, 0).performClick();
        GwGroupDetailActivity detail = Robolectric.buildActivity(GwGroupDetailActivity.class, nextStarted()).setup().get();
        click(detail.findViewById(R.id.tv_add_or_edit_gtw_sm_manage_add));
        Intent unpairedIntent = nextStarted();
        assertEquals(GwUnPairDeviceActivity.class.getName(), unpairedIntent.getComponent().getClassName());
        GwUnPairDeviceActivity unpaired = Robolectric.buildActivity(GwUnPairDeviceActivity.class, unpairedIntent).setup().get();
        RecyclerView children = unpaired.findViewById(R.id.alrcv_gtw_manage_unpair_device);
        // One unpaired frame: the frame linked to this gateway.
        await(() -> count(children) == 1);
        item(children, 0).performClick();
        click(unpaired.findViewById(R.id.tv_gtw_manage_unpair_device_done));
        // group is the map fetched above, so the check relies on the endpoint adding the frame id
        // to its equipment list.
        await(() -> ((List<?>) group.get("equipment")).contains(frame));
    }

    @Test
    public void aTickedFrameThatLeavesTheListTakesItsTickAlong() throws Exception {
        String gatewayMac = "60:13:00:00:00:02";
        HomeEndpoints.seedGateway(cloud.store(), me, kitchen, "Hub", "6013", gatewayMac);
        String hall = HomeEndpoints.seedDevice(cloud.store(), me, kitchen, "Hall", "8215", "00:12:4B:00:00:02");
        String stairs = HomeEndpoints.seedDevice(cloud.store(), me, kitchen, "Stairs", "8215", "00:12:4B:00:00:03");
        cloud.store().table("devices").get(hall).put("gatewayMac", gatewayMac);
        cloud.store().table("devices").get(stairs).put("gatewayMac", gatewayMac);
        // A bare group bean with id g1 and type 1 is passed as a parcelable, as the group screen
        // would hand it over.
        QueryMGroupListBean.MGroupListBean group = new QueryMGroupListBean.MGroupListBean();
        group.setId("g1");
        group.setType("1");
        Bundle bundle = extras("btAddress", gatewayMac);
        bundle.putParcelable("mGroupListBean", group);
        GwUnPairDeviceActivity unpaired = open(GwUnPairDeviceActivity.class, bundle);
        RecyclerView frames = unpaired.findViewById(R.id.alrcv_gtw_manage_unpair_device);
        await(() -> count(frames) == 2);
        // Ticks row 0, which shows the Hall frame.
        item(frames, 0).performClick();
        assertTrue(item(frames, 0).<CheckBox>findViewById(R.id.cb_gateway_manage_unpair_device).isChecked());

        // The ticked frame is gone from the gateway; after a refresh the other frame takes its row
        // and shows unticked.
        cloud.store().table("devices").remove(hall);
        // autoRefresh reloads the list from the store, now without Hall.
        unpaired.<SmartRefreshLayout>findViewById(R.id.srl_gtw_manage_unpair_device).autoRefresh();
        await(() -> count(frames) == 1);
        View row = item(frames, 0);
        assertTrue(shows(row, "Stairs"));
        // The tick belonged to Hall, so it must not stay on row 0 when Stairs takes that row.
        assertFalse(row.<CheckBox>findViewById(R.id.cb_gateway_manage_unpair_device).isChecked());
    }
}
