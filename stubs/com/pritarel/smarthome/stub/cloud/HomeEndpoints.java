/*
 * Answers the app's cloud requests for the app version, push tags, weather, homes, rooms, devices,
 * gateways and groups of a gateway's devices, all from tables of a CloudStore. register hooks
 * handlers onto request paths, and one handler serves all three delete paths. Most handlers first
 * require an account, then read their parameters and read or change rows keyed by id. Device rows
 * keep copies of their home and room names, which the rename and move handlers rewrite. A
 * gateway's child device is added in two calls: addGatewayEquipment gives an id, and
 * queryGatewayEquipment then turns that id into a device row.
 */
package com.pritarel.smarthome.stub.cloud;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * STAND-IN part of the cloud API stand-in (see CloudStandIn): the endpoints of part "home", i.e.
 * the main screen (newest app version, push tags, weather), the home tab (devices and rooms of
 * the current home, devices shared with the account), homes, rooms, moving devices, adding a
 * device (BLE, AP Wi-Fi gateway, gateway child devices) and the device list switches. Kept in the
 * tables "homes" (userId, name, address, isDefault "0" for the current home), "rooms" (userId,
 * homeId, name) and "devices" (userId, homeId, roomId, homeName, roomName, name, mac, type, typeId,
 * typeName, status, gatewayMac, gateway, and what the device last reported: value, temperature,
 * humidity, level, battery, valueList, pic), "jpushTags" and "weather"; results
 * have the fields of the app's beans (VersionBean, QueryHomeListBean, QueryHomeOneBean,
 * QueryRoomListBean, QueryEquipmentListBean, QueryMoveHomeListBean, AddEquipmentBean,
 * QueryMyGatewayEquipmentListBean). Every list is one page.
 */
public final class HomeEndpoints {

    private static final String AIR = "vc-air-ws-1.0.2/api/air/";

    static final String QUERY_NEWEST_VERSION = "vc-pms-ws-1.0.2/api/m/queryAppNewestVersion";
    static final String QUERY_JPUSH_TAGS = AIR + "queryJpushTags";
    static final String QUERY_WEATHER_INFO = "vc-css-ws-1.0.2/api/all/queryWeatherInfo";
    static final String QUERY_HOME_LIST = AIR + "queryHomeList";
    static final String QUERY_HOME_ONE = AIR + "queryHomeOne";
    static final String ADD_HOME = AIR + "addHome";
    static final String UPDATE_HOME = AIR + "updateHome";
    static final String DELETE_HOME = AIR + "deleteHome";
    static final String UPDATE_HOME_DEFAULT = AIR + "updateHomeDefault";
    static final String QUERY_ROOM_LIST = AIR + "queryRoomList";
    static final String ADD_ROOM = AIR + "addRoom";
    static final String UPDATE_ROOM = AIR + "updateRoom";
    static final String DELETE_ROOM = AIR + "deleteRoom";
    static final String QUERY_MOVE_HOME_LIST = AIR + "queryMoveHomeList";
    static final String MOVE_EQUIPMENT = AIR + "moveAirEquipment";
    static final String QUERY_EQUIPMENT_LIST = AIR + "queryEquipmentList";
    static final String QUERY_SHARE_EQUIPMENT_LIST = AIR + "queryShareEquipmentList";
    static final String QUERY_EQUIPMENT_STATUS = AIR + "queryEquipmentStatus";
    static final String ADD_EQUIPMENT = AIR + "addEquipment";
    static final String UPDATE_EQUIPMENT = AIR + "updateEquipment";
    static final String DELETE_EQUIPMENT = AIR + "deleteEquipment";
    static final String DELETE_EQUIPMENT_LIST = AIR + "deleteEquipmentList";
    static final String REMOVE_EQUIPMENT = AIR + "mRemoveEquipment";
    static final String UPDATE_AIR_IS_OPEN = AIR + "updateAirIsOpen";
    static final String LAMP_EQUIPMENT = AIR + "lampEquipment";
    static final String ADD_GATEWAY = AIR + "addGateway";
    static final String DELETE_GATEWAY = AIR + "deleteGateway";
    static final String QUERY_MY_GATEWAY_LIST = AIR + "queryMyGatewayEquipmentList";
    static final String QUERY_GATEWAY_EQUIPMENT_LIST = AIR + "queryGatewayEquipmentList";
    static final String ADD_GATEWAY_EQUIPMENT = AIR + "addGatewayEquipment";
    static final String QUERY_GATEWAY_EQUIPMENT = AIR + "queryGatewayEquipment";
    static final String LAMP_8613_EQUIPMENT = AIR + "lamp8613Equipment";
    static final String SWITCH_BLUETOOTH = AIR + "switchBluetooth";
    static final String QUERY_BLEY_REFRESH = AIR + "queryBleyRefresh";
    static final String QUERY_MGROUP_LIST = AIR + "queryMGroupList";
    static final String ADD_MGROUP = AIR + "addMGroup";
    static final String UPDATE_MGROUP = AIR + "updateMGroup";
    static final String DELETE_MGROUP = AIR + "deleteMGroup";
    static final String QUERY_MGROUP_EQUIPMENT_LIST = AIR + "queryMGroupEquipmentList";
    static final String ADD_MGROUP_EQUIPMENT = AIR + "addMGroupEquipment";

    static final String HOMES = "homes";
    static final String ROOMS = "rooms";
    static final String DEVICES = "devices";
    /** Child devices a gateway was asked to add: id -> gatewayMac, type, deviceId once found. */
    static final String GATEWAY_ADDS = "gatewayAdds";
    /** Groups of a gateway's child devices: userId, homeId, gatewayMac, name, type, describe, equipment (ids). */
    static final String MGROUPS = "mGroups";
    /** Devices (by upper-case MAC or net id) that reached the cloud but are not added yet. */
    static final String ONLINE = "online";
    /** The one row "newest": versionCode, versionName, describe, url. */
    static final String APP_VERSION = "appVersion";
    /** Shares of devices (SocialEndpoints): equipmentId, ownerId, userId, status (2 accepted). */
    static final String SHARES = "shares";
    /** Per userId: tagList, the push tags of the account. */
    static final String JPUSH_TAGS = "jpushTags";
    /**
     * Places with their weather: longitude, latitude, zh, en (the city's names) and
     * dailyForecastList (rows of WeatherInfoBean.DailyForecastListBean, today first).
     */
    static final String WEATHER = "weather";

    private HomeEndpoints() {
    }

    static void register(CloudStandIn cloud) {
        CloudStore store = cloud.store();

        // Without a row set by setNewestVersion: the installed version (1, "1.0"), so no prompt.
        cloud.on(QUERY_NEWEST_VERSION, request -> {
            Map<String, Object> row = store.table(APP_VERSION).get("newest");
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("versionCode", row == null ? "1" : row.get("versionCode"));
            bean.put("versionName", row == null ? "1.0" : row.get("versionName"));
            bean.put("describe", row == null ? "" : row.get("describe"));
            bean.put("url", row == null ? "" : row.get("url"));
            return bean;
        });

        // The push tags kept for the account (none until some are kept).
        cloud.on(QUERY_JPUSH_TAGS, request -> {
            Map<String, Object> tags = store.table(JPUSH_TAGS).get(request.requireAccount().userId);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("tagList", tags == null ? new ArrayList<>() : tags.get("tagList"));
            return bean;
        });

        // longitude, latitude: the weather of the nearest place kept (none: no forecast).
        cloud.on(QUERY_WEATHER_INFO, request -> {
            double longitude = Double.parseDouble(request.param("longitude", "0"));
            double latitude = Double.parseDouble(request.param("latitude", "0"));
            Map<String, Object> nearest = null;
            double best = Double.MAX_VALUE;
            for (Map<String, Object> place : store.table(WEATHER).values()) {
                double dx = Double.parseDouble(text(place.get("longitude"))) - longitude;
                double dy = Double.parseDouble(text(place.get("latitude"))) - latitude;
                if (dx * dx + dy * dy < best) {
                    best = dx * dx + dy * dy;
                    nearest = place;
                }
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            if (nearest != null) {
                Map<String, Object> city = new LinkedHashMap<>();
                city.put("zh", nearest.get("zh"));
                city.put("en", nearest.get("en"));
                bean.put("dailyForecastList", nearest.get("dailyForecastList"));
                bean.put("cityName", city);
            }
            return bean;
        });

        registerHomes(cloud, store);
        registerRooms(cloud, store);
        registerDevices(cloud, store);
        registerGateways(cloud, store);
        registerGroups(cloud, store);
    }

    // ---------------------------------------------------------------- homes

    private static void registerHomes(CloudStandIn cloud, CloudStore store) {
        cloud.on(QUERY_HOME_LIST, request -> {
            CloudStore.Account me = request.requireAccount();
            List<Map<String, Object>> list = new ArrayList<>();
            if ("1".equals(request.param("page", "1"))) {
                for (Map.Entry<String, Map<String, Object>> e : rows(store, HOMES, me)) {
                    list.add(homeBean(store, e.getKey(), e.getValue()));
                }
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("totalPage", "1");
            bean.put("homeList", list);
            return bean;
        });

        cloud.on(QUERY_HOME_ONE, request -> {
            request.requireAccount();
            String id = request.require("id");
            return homeBean(store, id, home(store, id));
        });

        cloud.on(ADD_HOME, request -> {
            CloudStore.Account me = request.requireAccount();
            seedHome(store, me, request.require("name")).put("address", request.param("address", ""));
            return null;
        });

        cloud.on(UPDATE_HOME, request -> {
            request.requireAccount();
            Map<String, Object> home = home(store, request.require("id"));
            home.put("name", request.param("name", text(home.get("name"))));
            home.put("address", request.param("address", text(home.get("address"))));
            for (Map<String, Object> device : store.table(DEVICES).values()) {
                if (request.param("id").equals(device.get("homeId"))) {
                    device.put("homeName", home.get("name"));
                }
            }
            return null;
        });

        // The rooms and devices of the home go with it; another home becomes the current one.
        cloud.on(DELETE_HOME, request -> {
            CloudStore.Account me = request.requireAccount();
            String id = request.require("id");
            Map<String, Object> home = home(store, id);
            store.table(HOMES).remove(id);
            store.table(ROOMS).values().removeIf(room -> id.equals(room.get("homeId")));
            store.table(DEVICES).values().removeIf(device -> id.equals(device.get("homeId")));
            if ("0".equals(home.get("isDefault")) && !rows(store, HOMES, me).isEmpty()) {
                rows(store, HOMES, me).get(0).getValue().put("isDefault", "0");
            }
            return null;
        });

        // isDefault "0": this home becomes the current one.
        cloud.on(UPDATE_HOME_DEFAULT, request -> {
            CloudStore.Account me = request.requireAccount();
            String id = request.require("id");
            home(store, id);
            if ("0".equals(request.param("isDefault", "0"))) {
                for (Map.Entry<String, Map<String, Object>> e : rows(store, HOMES, me)) {
                    e.getValue().put("isDefault", e.getKey().equals(id) ? "0" : "1");
                }
            }
            return null;
        });
    }

    private static Map<String, Object> homeBean(CloudStore store, String id, Map<String, Object> home) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", id);
        bean.put("name", home.get("name"));
        bean.put("isDefault", home.get("isDefault"));
        bean.put("address", text(home.get("address")));
        bean.put("roomCount", String.valueOf(count(store, ROOMS, "homeId", id)));
        bean.put("equipmentCount", String.valueOf(count(store, DEVICES, "homeId", id)));
        return bean;
    }

    // ---------------------------------------------------------------- rooms

    private static void registerRooms(CloudStandIn cloud, CloudStore store) {
        // id: the home (none: the current home).
        cloud.on(QUERY_ROOM_LIST, request -> {
            CloudStore.Account me = request.requireAccount();
            String homeId = request.param("id");
            if (homeId == null || homeId.isEmpty()) {
                homeId = currentHomeId(store, me);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            if (homeId != null && "1".equals(request.param("page", "1"))) {
                for (Map.Entry<String, Map<String, Object>> e : store.table(ROOMS).entrySet()) {
                    if (!homeId.equals(e.getValue().get("homeId"))) {
                        continue;
                    }
                    List<Map<String, Object>> types = new ArrayList<>();
                    for (Map<String, Object> device : store.table(DEVICES).values()) {
                        if (e.getKey().equals(device.get("roomId"))) {
                            Map<String, Object> type = new LinkedHashMap<>();
                            type.put("name", device.get("name"));
                            type.put("type", device.get("type"));
                            type.put("pic", pic(device));
                            type.put("status", text(device.get("status")));
                            type.put("level", text(device.get("level")));
                            types.add(type);
                        }
                    }
                    Map<String, Object> room = new LinkedHashMap<>();
                    room.put("id", e.getKey());
                    room.put("name", e.getValue().get("name"));
                    room.put("equipmentCount", String.valueOf(types.size()));
                    room.put("equipmentTypeList", types);
                    list.add(room);
                }
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("homeId", homeId == null ? "" : homeId);
            bean.put("homeName", homeId == null ? "" : text(home(store, homeId).get("name")));
            bean.put("totalPage", "1");
            bean.put("roomList", list);
            return bean;
        });

        cloud.on(ADD_ROOM, request -> {
            CloudStore.Account me = request.requireAccount();
            String homeId = request.require("homeId");
            home(store, homeId);
            seedRoom(store, me, homeId, request.require("name"));
            return null;
        });

        cloud.on(UPDATE_ROOM, request -> {
            request.requireAccount();
            String id = request.require("id");
            Map<String, Object> room = room(store, id);
            room.put("name", request.require("name"));
            for (Map<String, Object> device : store.table(DEVICES).values()) {
                if (id.equals(device.get("roomId"))) {
                    device.put("roomName", room.get("name"));
                }
            }
            return null;
        });

        // The devices of the room stay in the home, without a room.
        cloud.on(DELETE_ROOM, request -> {
            request.requireAccount();
            String id = request.require("id");
            room(store, id);
            store.table(ROOMS).remove(id);
            for (Map<String, Object> device : store.table(DEVICES).values()) {
                if (id.equals(device.get("roomId"))) {
                    device.put("roomId", null);
                    device.put("roomName", "");
                }
            }
            return null;
        });

        // Every home of the account with its devices (those a room can take).
        cloud.on(QUERY_MOVE_HOME_LIST, request -> {
            CloudStore.Account me = request.requireAccount();
            List<Map<String, Object>> homes = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> h : rows(store, HOMES, me)) {
                List<Map<String, Object>> devices = new ArrayList<>();
                for (Map.Entry<String, Map<String, Object>> d : store.table(DEVICES).entrySet()) {
                    if (h.getKey().equals(d.getValue().get("homeId"))) {
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("equipmentId", d.getKey());
                        item.put("equipmentName", d.getValue().get("name"));
                        item.put("roomName", text(d.getValue().get("roomName")));
                        item.put("pic", pic(d.getValue()));
                        devices.add(item);
                    }
                }
                Map<String, Object> home = new LinkedHashMap<>();
                home.put("homeName", h.getValue().get("name"));
                home.put("equipmentList", devices);
                homes.add(home);
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("homeList", homes);
            return bean;
        });

        // equipmentId: device ids joined by '&' (or ','); shiftRoomId: the room they go to.
        cloud.on(MOVE_EQUIPMENT, request -> {
            request.requireAccount();
            String roomId = request.require("shiftRoomId");
            Map<String, Object> room = room(store, roomId);
            for (String id : request.require("equipmentId").split("[&,]")) {
                Map<String, Object> device = store.table(DEVICES).get(id.trim());
                if (device == null) {
                    throw new CloudError(1, "No such device: " + id);
                }
                device.put("roomId", roomId);
                device.put("roomName", room.get("name"));
                device.put("homeId", room.get("homeId"));
                device.put("homeName", home(store, String.valueOf(room.get("homeId"))).get("name"));
            }
            return null;
        });
    }

    // ---------------------------------------------------------------- devices

    private static void registerDevices(CloudStandIn cloud, CloudStore store) {
        // roomId: the devices of a room; homeId: of a home; neither: of the current home.
        cloud.on(QUERY_EQUIPMENT_LIST, request -> {
            CloudStore.Account me = request.requireAccount();
            String roomId = request.param("roomId");
            String homeId = request.param("homeId");
            if ((roomId == null || roomId.isEmpty()) && (homeId == null || homeId.isEmpty())) {
                homeId = currentHomeId(store, me);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            if ("1".equals(request.param("page", "1"))) {
                for (Map.Entry<String, Map<String, Object>> e : store.table(DEVICES).entrySet()) {
                    Map<String, Object> d = e.getValue();
                    boolean mine = me.userId.equals(d.get("userId"));
                    boolean inPlace = roomId != null && !roomId.isEmpty() ? roomId.equals(d.get("roomId"))
                            : homeId != null && (homeId.equals(d.get("homeId")) || d.get("homeId") == null);
                    if (mine && inPlace) {
                        list.add(deviceBean(e.getKey(), d, ""));
                    }
                }
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("homeId", homeId == null ? "" : homeId);
            bean.put("homeName", homeId == null ? "" : text(home(store, homeId).get("name")));
            bean.put("gatewayCount", String.valueOf(gateways(store, me).size()));
            bean.put("totalPage", "1");
            bean.put("equipmentList", list);
            return bean;
        });

        // The devices shared with this account whose share it accepted (status 2), each with the
        // share's id as sharedId. One page.
        cloud.on(QUERY_SHARE_EQUIPMENT_LIST, request -> {
            CloudStore.Account me = request.requireAccount();
            List<Map<String, Object>> list = new ArrayList<>();
            if ("1".equals(request.param("page", "1"))) {
                for (Map.Entry<String, Map<String, Object>> e : store.table(SHARES).entrySet()) {
                    Map<String, Object> share = e.getValue();
                    String deviceId = text(share.get("equipmentId"));
                    Map<String, Object> d = store.table(DEVICES).get(deviceId);
                    if (d != null && me.userId.equals(share.get("userId")) && Integer.valueOf(2).equals(share.get("status"))) {
                        list.add(deviceBean(deviceId, d, e.getKey()));
                    }
                }
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("totalPage", "1");
            bean.put("equipmentList", list);
            return bean;
        });

        cloud.on(QUERY_EQUIPMENT_STATUS, request -> {
            request.requireAccount();
            String mac = request.require("mac");
            Map<String, Object> bean = new LinkedHashMap<>();
            // ONLINE for a known device that is on (status "0"), else OFFLINE.
            bean.put("status", "OFFLINE");
            for (Map<String, Object> d : store.table(DEVICES).values()) {
                if (mac.equalsIgnoreCase(text(d.get("mac"))) && "0".equals(text(d.get("status")))) {
                    bean.put("status", "ONLINE");
                }
            }
            if (store.table(ONLINE).containsKey(mac.toUpperCase(Locale.ROOT))) {
                bean.put("status", "ONLINE");
            }
            return bean;
        });

        // roomId, mac, name, typeId, type: a device of the room's home (status "0": online).
        cloud.on(ADD_EQUIPMENT, request -> {
            CloudStore.Account me = request.requireAccount();
            Map<String, Object> room = room(store, request.require("roomId"));
            String mac = request.require("mac");
            for (Map<String, Object> d : store.table(DEVICES).values()) {
                if (mac.equalsIgnoreCase(text(d.get("mac")))) {
                    throw new CloudError(1001, "This device is already added");
                }
            }
            String id = seedDevice(store, me, request.param("roomId"), request.require("name"),
                    request.require("type"), mac);
            Map<String, Object> device = store.table(DEVICES).get(id);
            device.put("typeId", request.param("typeId", ""));
            device.put("roomName", room.get("name"));
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", id);
            return bean;
        });

        cloud.on(UPDATE_EQUIPMENT, request -> {
            request.requireAccount();
            Map<String, Object> device = device(store, request.require("id"));
            device.put("name", request.param("name", text(device.get("name"))));
            String roomId = request.param("roomId");
            if (roomId != null && !roomId.isEmpty()) {
                Map<String, Object> room = room(store, roomId);
                device.put("roomId", roomId);
                device.put("roomName", room.get("name"));
                device.put("homeId", room.get("homeId"));
            }
            return null;
        });

        CloudStandIn.Endpoint delete = request -> {
            request.requireAccount();
            String ids = request.param("id", request.param("equipmentId"));
            if (ids == null) {
                throw new CloudError(1, "Missing parameter: id");
            }
            for (String id : ids.split("[&,]")) {
                store.table(DEVICES).remove(id.trim());
            }
            return null;
        };
        cloud.on(DELETE_EQUIPMENT, delete);
        cloud.on(DELETE_EQUIPMENT_LIST, delete);
        cloud.on(DELETE_GATEWAY, delete);

        // id: the group (of a gateway's child devices) the device leaves; equipmentId: the device.
        cloud.on(REMOVE_EQUIPMENT, request -> {
            request.requireAccount();
            groupDevices(row(store, MGROUPS, request.require("id"), "group")).remove(request.require("equipmentId"));
            return null;
        });

        // isOpen 0: on ("onoff" 1), 1: off.
        cloud.on(UPDATE_AIR_IS_OPEN, request -> {
            request.requireAccount();
            device(store, request.require("id")).put("onoff", "0".equals(request.param("isOpen")) ? "1" : "0");
            return null;
        });

        // isOpen "0": on, "1": off; mac: one device or several joined with "&".
        CloudStandIn.Endpoint lamp = request -> {
            request.requireAccount();
            for (String mac : request.require("mac").split("&")) {
                for (Map<String, Object> d : store.table(DEVICES).values()) {
                    if (mac.trim().equalsIgnoreCase(text(d.get("mac")))) {
                        d.put("lamp", request.param("isOpen"));
                    }
                }
            }
            return null;
        };
        cloud.on(LAMP_EQUIPMENT, lamp);
        cloud.on(LAMP_8613_EQUIPMENT, lamp);

        // mac: the device (a gateway's child) is now reached over Bluetooth ("link" of its row).
        cloud.on(SWITCH_BLUETOOTH, request -> {
            request.requireAccount();
            for (Map<String, Object> d : devicesWithMac(store, request.require("mac"))) {
                d.put("link", "bluetooth");
            }
            return null;
        });

        // mac: the device is asked to report its data again; its row keeps when.
        cloud.on(QUERY_BLEY_REFRESH, request -> {
            request.requireAccount();
            for (Map<String, Object> d : devicesWithMac(store, request.require("mac"))) {
                d.put("refreshTime", System.currentTimeMillis());
            }
            return null;
        });
    }

    private static List<Map<String, Object>> devicesWithMac(CloudStore store, String mac) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> d : store.table(DEVICES).values()) {
            if (mac.equalsIgnoreCase(text(d.get("mac")))) {
                list.add(d);
            }
        }
        return list;
    }

    /**
     * QueryEquipmentListBean's device: the row with what the device last reported (value,
     * temperature, humidity, level, battery, valueList) and sharedId, the id of the share it is
     * seen through ("" for an own device).
     */
    static Map<String, Object> deviceBean(String id, Map<String, Object> d, String sharedId) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", id);
        item.put("name", d.get("name"));
        item.put("mac", d.get("mac"));
        item.put("gatewayMac", text(d.get("gatewayMac")));
        item.put("type", d.get("type"));
        item.put("typeName", text(d.get("typeName")));
        item.put("typeNameEn", text(d.get("typeName")));
        item.put("typeId", text(d.get("typeId")));
        item.put("pic", pic(d));
        item.put("value", text(d.get("value")));
        item.put("roomName", text(d.get("roomName")));
        item.put("temperature", text(d.get("temperature")));
        item.put("humidity", text(d.get("humidity")));
        item.put("status", d.get("status") == null ? "0" : d.get("status"));
        item.put("level", text(d.get("level")));
        item.put("battery", text(d.get("battery")));
        item.put("valueList", d.get("valueList") == null ? new ArrayList<>() : d.get("valueList"));
        item.put("onoff", d.get("onoff") == null ? "0" : d.get("onoff"));
        item.put("sharedId", sharedId);
        return item;
    }

    // ---------------------------------------------------------------- gateways

    private static void registerGateways(CloudStandIn cloud, CloudStore store) {
        // roomId, name, mac, type: a gateway set up over AP Wi-Fi.
        cloud.on(ADD_GATEWAY, request -> {
            CloudStore.Account me = request.requireAccount();
            String mac = request.require("mac");
            for (Map<String, Object> d : store.table(DEVICES).values()) {
                if (mac.equalsIgnoreCase(text(d.get("mac")))) {
                    throw new CloudError(1001, "This device is already added");
                }
            }
            String id = seedDevice(store, me, request.require("roomId"), request.require("name"),
                    request.require("type"), mac);
            store.table(DEVICES).get(id).put("gateway", Boolean.TRUE);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", id);
            return bean;
        });

        cloud.on(QUERY_MY_GATEWAY_LIST, request -> {
            CloudStore.Account me = request.requireAccount();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> e : gateways(store, me)) {
                list.add(gatewayListItem(e.getKey(), e.getValue()));
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("equipmentTypeList", list);
            return bean;
        });

        // The child devices of a gateway.
        cloud.on(QUERY_GATEWAY_EQUIPMENT_LIST, request -> {
            request.requireAccount();
            String gatewayMac = request.require("gatewayMac");
            List<Map<String, Object>> list = new ArrayList<>();
            if ("1".equals(request.param("page", "1"))) {
                for (Map.Entry<String, Map<String, Object>> e : store.table(DEVICES).entrySet()) {
                    if (gatewayMac.equalsIgnoreCase(text(e.getValue().get("gatewayMac")))) {
                        list.add(gatewayListItem(e.getKey(), e.getValue()));
                    }
                }
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("equipmentTypeList", list);
            return bean;
        });

        // name (of the gateway), type (of the child), mac (of the gateway): the gateway starts
        // pairing; the answer is the id that queryGatewayEquipment follows.
        cloud.on(ADD_GATEWAY_EQUIPMENT, request -> {
            request.requireAccount();
            String gatewayMac = request.require("mac");
            String gatewayId = null;
            for (Map.Entry<String, Map<String, Object>> e : store.table(DEVICES).entrySet()) {
                if (gatewayMac.equalsIgnoreCase(text(e.getValue().get("mac")))) {
                    gatewayId = e.getKey();
                }
            }
            if (gatewayId == null) {
                throw new CloudError(1, "No such gateway");
            }
            String id = store.nextId("ga");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("gatewayId", gatewayId);
            row.put("type", request.require("type"));
            store.table(GATEWAY_ADDS).put(id, row);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", id);
            return bean;
        });

        // The stand-in's gateway finds the child at once: it becomes a device of the gateway's
        // home and room, online ("0").
        cloud.on(QUERY_GATEWAY_EQUIPMENT, request -> {
            CloudStore.Account me = request.requireAccount();
            Map<String, Object> pending = store.table(GATEWAY_ADDS).get(request.require("id"));
            if (pending == null) {
                return new LinkedHashMap<>();
            }
            if (pending.get("deviceId") == null) {
                Map<String, Object> gateway = device(store, String.valueOf(pending.get("gatewayId")));
                String type = String.valueOf(pending.get("type"));
                String mac = String.format(Locale.US, "00:12:4B:00:%02X:%02X", store.table(DEVICES).size() / 256,
                        store.table(DEVICES).size() % 256);
                String deviceId = seedDevice(store, me, text(gateway.get("roomId")), "WP" + type, type, mac);
                store.table(DEVICES).get(deviceId).put("gatewayMac", gateway.get("mac"));
                pending.put("deviceId", deviceId);
            }
            Map<String, Object> device = device(store, String.valueOf(pending.get("deviceId")));
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", pending.get("deviceId"));
            bean.put("status", "0");
            bean.put("mac", device.get("mac"));
            bean.put("type", device.get("type"));
            bean.put("describe", text(device.get("describe")));
            return bean;
        });
    }

    // ---------------------------------------------------------------- groups of a gateway's devices

    private static void registerGroups(CloudStandIn cloud, CloudStore store) {
        // id: the home; gatewayMac: the gateway. One page.
        cloud.on(QUERY_MGROUP_LIST, request -> {
            CloudStore.Account me = request.requireAccount();
            String homeId = request.param("id", "");
            String gatewayMac = request.param("gatewayMac", "");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> e : rows(store, MGROUPS, me)) {
                Map<String, Object> g = e.getValue();
                if (homeId.equals(text(g.get("homeId"))) && gatewayMac.equalsIgnoreCase(text(g.get("gatewayMac")))) {
                    List<Map<String, Object>> devices = new ArrayList<>();
                    for (String id : groupDevices(g)) {
                        Map<String, Object> d = store.table(DEVICES).get(id);
                        if (d != null) {
                            devices.add(groupDeviceItem(id, d));
                        }
                    }
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", e.getKey());
                    item.put("name", g.get("name"));
                    item.put("type", g.get("type"));
                    item.put("status", "0");
                    item.put("equipmentCount", String.valueOf(devices.size()));
                    item.put("equipmentList", devices);
                    list.add(item);
                }
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("totalPage", list.isEmpty() ? "0" : "1");
            bean.put("mGroupList", list);
            return bean;
        });

        // homeId, name, type (1 photo frames, 2 watering, 3 8218, 4 other lights), gatewayMac, describe.
        cloud.on(ADD_MGROUP, request -> {
            CloudStore.Account me = request.requireAccount();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", me.userId);
            row.put("homeId", request.require("homeId"));
            row.put("gatewayMac", request.require("gatewayMac"));
            row.put("name", request.require("name"));
            row.put("type", request.param("type", "1"));
            row.put("describe", request.param("describe", ""));
            row.put("equipment", new ArrayList<String>());
            store.table(MGROUPS).put(store.nextId("g"), row);
            return null;
        });

        cloud.on(UPDATE_MGROUP, request -> {
            request.requireAccount();
            Map<String, Object> g = row(store, MGROUPS, request.require("id"), "group");
            g.put("name", request.param("name", text(g.get("name"))));
            g.put("describe", request.param("describe", text(g.get("describe"))));
            return null;
        });

        cloud.on(DELETE_MGROUP, request -> {
            request.requireAccount();
            store.table(MGROUPS).remove(request.require("id"));
            return null;
        });

        // macType (or id, as the paged form sends it): the type of device; gatewayMac: the
        // gateway. The answer: its child devices of that type that are in no group yet.
        cloud.on(QUERY_MGROUP_EQUIPMENT_LIST, request -> {
            request.requireAccount();
            String type = request.param("macType", request.param("id", ""));
            String gatewayMac = request.require("gatewayMac");
            List<String> grouped = new ArrayList<>();
            for (Map<String, Object> g : store.table(MGROUPS).values()) {
                grouped.addAll(groupDevices(g));
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> e : store.table(DEVICES).entrySet()) {
                Map<String, Object> d = e.getValue();
                if (gatewayMac.equalsIgnoreCase(text(d.get("gatewayMac"))) && type.equals(text(d.get("type")))
                        && !grouped.contains(e.getKey())) {
                    list.add(groupDeviceItem(e.getKey(), d));
                }
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("equipmentCount", String.valueOf(list.size()));
            bean.put("status", "0");
            bean.put("equipmentList", list);
            return bean;
        });

        // id: the group; equipmentId: device ids joined with "&".
        cloud.on(ADD_MGROUP_EQUIPMENT, request -> {
            request.requireAccount();
            List<String> devices = groupDevices(row(store, MGROUPS, request.require("id"), "group"));
            for (String id : request.require("equipmentId").split("&")) {
                device(store, id.trim());
                if (!devices.contains(id.trim())) {
                    devices.add(id.trim());
                }
            }
            return null;
        });
    }

    @SuppressWarnings("unchecked")
    private static List<String> groupDevices(Map<String, Object> group) {
        return (List<String>) group.get("equipment");
    }

    /**
     * GatewayManageEquipmentListBean; status is the switch: "0" on (set by lampEquipment), else "1".
     */
    private static Map<String, Object> groupDeviceItem(String id, Map<String, Object> d) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", id);
        item.put("name", d.get("name"));
        item.put("mac", d.get("mac"));
        item.put("status", "0".equals(d.get("lamp")) ? "0" : "1");
        item.put("pic", pic(d));
        return item;
    }

    private static Map<String, Object> gatewayListItem(String id, Map<String, Object> d) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", id);
        item.put("name", d.get("name"));
        item.put("mac", d.get("mac"));
        item.put("type", d.get("type"));
        item.put("roomName", text(d.get("roomName")));
        item.put("status", d.get("status") == null ? "0" : d.get("status"));
        item.put("onoff", "0");
        item.put("level", text(d.get("level")));
        item.put("temperature", text(d.get("temperature")));
        item.put("humidity", text(d.get("humidity")));
        item.put("pic", pic(d));
        return item;
    }

    private static List<Map.Entry<String, Map<String, Object>>> gateways(CloudStore store, CloudStore.Account me) {
        List<Map.Entry<String, Map<String, Object>>> list = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : rows(store, DEVICES, me)) {
            if (Boolean.TRUE.equals(e.getValue().get("gateway"))) {
                list.add(e);
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- seeding (tests, manual runs)

    /**
     * Adds a home of this account (the current one if it is the first) and returns its row; its
     * id is the row's "id".
     */
    public static Map<String, Object> seedHome(CloudStore store, CloudStore.Account owner, String name) {
        String id = store.nextId("h");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", id);
        row.put("userId", owner.userId);
        row.put("name", name);
        row.put("address", "");
        row.put("isDefault", currentHomeId(store, owner) == null ? "0" : "1");
        store.table(HOMES).put(id, row);
        return row;
    }

    /**
     * Adds a room to a home and returns its id.
     */
    public static String seedRoom(CloudStore store, CloudStore.Account owner, String homeId, String name) {
        String id = store.nextId("r");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", owner.userId);
        row.put("homeId", homeId);
        row.put("name", name);
        store.table(ROOMS).put(id, row);
        return id;
    }

    /**
     * Adds a device (online, status "0") to a room and returns its id.
     */
    public static String seedDevice(CloudStore store, CloudStore.Account owner, String roomId, String name,
                                    String type, String mac) {
        Map<String, Object> room = store.table(ROOMS).get(roomId);
        String homeId = room == null ? currentHomeId(store, owner) : String.valueOf(room.get("homeId"));
        Map<String, Object> home = homeId == null ? null : store.table(HOMES).get(homeId);
        String id = store.nextId("d");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", owner.userId);
        row.put("homeId", homeId);
        row.put("roomId", room == null ? null : roomId);
        row.put("homeName", home == null ? "" : home.get("name"));
        row.put("roomName", room == null ? "" : room.get("name"));
        row.put("name", name);
        row.put("type", type);
        row.put("typeName", "WP" + type);
        row.put("mac", mac);
        row.put("status", "0");
        store.table(DEVICES).put(id, row);
        return id;
    }

    /**
     * Adds a gateway (set up over AP Wi-Fi) to a room and returns its id.
     */
    public static String seedGateway(CloudStore store, CloudStore.Account owner, String roomId, String name,
                                     String type, String mac) {
        String id = seedDevice(store, owner, roomId, name, type, mac);
        store.table(DEVICES).get(id).put("gateway", Boolean.TRUE);
        return id;
    }

    /**
     * A device that joined the Wi-Fi it was given and reached the cloud: queryEquipmentStatus
     * answers ONLINE for it.
     */
    public static void deviceOnline(CloudStore store, String mac) {
        store.table(ONLINE).put(mac.toUpperCase(Locale.ROOT), new LinkedHashMap<>());
    }

    /**
     * The version that queryAppNewestVersion answers from now on.
     */
    public static void setNewestVersion(CloudStore store, String versionCode, String versionName, String describe,
                                        String url) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("versionCode", versionCode);
        row.put("versionName", versionName);
        row.put("describe", describe);
        row.put("url", url);
        store.table(APP_VERSION).put("newest", row);
    }

    // ---------------------------------------------------------------- helpers

    static String currentHomeId(CloudStore store, CloudStore.Account me) {
        String first = null;
        for (Map.Entry<String, Map<String, Object>> e : rows(store, HOMES, me)) {
            if ("0".equals(e.getValue().get("isDefault"))) {
                return e.getKey();
            }
            first = first == null ? e.getKey() : first;
        }
        return first;
    }

    private static List<Map.Entry<String, Map<String, Object>>> rows(CloudStore store, String table,
                                                                     CloudStore.Account me) {
        List<Map.Entry<String, Map<String, Object>>> list = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : store.table(table).entrySet()) {
            if (me.userId.equals(e.getValue().get("userId"))) {
                list.add(e);
            }
        }
        return list;
    }

    private static Map<String, Object> home(CloudStore store, String id) throws CloudError {
        return row(store, HOMES, id, "home");
    }

    private static Map<String, Object> room(CloudStore store, String id) throws CloudError {
        return row(store, ROOMS, id, "room");
    }

    private static Map<String, Object> device(CloudStore store, String id) throws CloudError {
        return row(store, DEVICES, id, "device");
    }

    private static Map<String, Object> row(CloudStore store, String table, String id, String what) throws CloudError {
        Map<String, Object> row = id == null ? null : store.table(table).get(id);
        if (row == null) {
            throw new CloudError(1, "No such " + what + ": " + id);
        }
        return row;
    }

    private static int count(CloudStore store, String table, String column, String value) {
        int n = 0;
        for (Map<String, Object> row : store.table(table).values()) {
            if (value.equals(row.get(column))) {
                n++;
            }
        }
        return n;
    }

    /** The picture of a device: the address its row keeps under "pic" (none: ""), in every size. */
    private static Map<String, Object> pic(Map<String, Object> d) {
        return SocialEndpoints.img(text(d.get("pic")));
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
