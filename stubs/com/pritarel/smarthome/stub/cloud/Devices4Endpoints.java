package com.pritarel.smarthome.stub.cloud;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN part of the cloud API stand-in (see CloudStandIn): the endpoints of the device screens
 * of part "devices 4" (wp8215 photo frame "Photo", wp8613 watering device "Waterflowers", ...).
 * Each device's state (what its home page shows) and its settings are kept in tables; an update
 * stores the fields the app sends into them, and the queries answer from them, with the fields of
 * the app's beans (Device8613RealtimeBean, Query8613SettingsBean, QueryPhotoEquipmentBean).
 */
final class Devices4Endpoints {

    private static final String AIR = "vc-air-ws-1.0.2/api/air/";

    /** Any device: one device of the home list (id -> id, name, mac, type, status). */
    static final String QUERY_EQUIPMENT_ONE = AIR + "queryEquipmentOne";

    /** wp8613: home page by mac, switch, settings and timings by id, records by mac. */
    static final String QUERY_WATERFLOWERS_HOMEPAGE = AIR + "queryWaterflowersHomepage";
    static final String FEATURE_SET_WATERFLOWERS = AIR + "featureSetWaterflowers";
    static final String QUERY_WATERFLOWERS_EQUIPMENT = AIR + "queryWaterflowersEquipment";
    static final String UPDATE_WATERFLOWERS_EQUIPMENT = AIR + "updateWaterflowersEquipment";
    static final String SET_WATERFLOWERS_SUB = AIR + "setWaterflowersSub";
    static final String DELETE_TIME_WATERFLOWERS = AIR + "deleteTimeWaterflowers";
    static final String UPDATE_WATERFLOWERS_KW = AIR + "updateWaterflowersKw";
    static final String SAVE_WATERFLOWERS_RECORDS = AIR + "saveWaterflowersRecords";
    static final String QUERY_WATERFLOWERS_RECORDS = AIR + "queryWaterflowersRecords";

    /** Settings updates by id whose form fields (besides id) are stored into the settings. */
    static final String[] WATERFLOWERS_SETTING_UPDATES = {
            "updateWaterflowersCommTime", "updateWaterflowersStartTime", "updateWaterflowersIsOpen",
            "updateWaterflowersStartTimeIsOpen", "updateWaterflowersPumpIsOpen",
    };

    /** wp8215: settings by id, records by mac. */
    static final String QUERY_PHOTO_EQUIPMENT = AIR + "queryPhotoEquipment";
    static final String UPDATE_PHOTO_EQUIPMENT = AIR + "updatePhotoEquipment";
    static final String SAVE_PHOTO_RECORDS = AIR + "savePhotoRecords";
    static final String QUERY_PHOTO_RECORDS = AIR + "queryPhotoRecords";
    static final String QUERY_MOVE_RECORDS = AIR + "queryMoveRecords";

    /** Tables in CloudStore: state by mac, settings by id, uploaded records by the app's json. */
    static final String TABLE_STATE_8613 = "state8613";
    static final String TABLE_SETTINGS_8613 = "settings8613";
    static final String TABLE_SETTINGS_8215 = "settings8215";
    static final String TABLE_RECORDS = "records4";

    private Devices4Endpoints() {
    }

    static void register(CloudStandIn cloud) {
        CloudStore store = cloud.store();

        cloud.on(QUERY_EQUIPMENT_ONE, request -> {
            String id = request.require("id");
            Map<String, Object> device = store.table(HomeEndpoints.DEVICES).get(id);
            if (device == null) {
                throw new CloudError(1, "no device " + id);
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", id);
            bean.put("status", "0");
            bean.putAll(device);
            return bean;
        });

        // mac -> Device8613RealtimeBean (keys: isOpen = watering, isWater, time, kw, ...): the
        // stored state (online, idle, with water when unset).
        cloud.on(QUERY_WATERFLOWERS_HOMEPAGE, request -> {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("equipmentState", 0);
            bean.put("isOpen", 0);
            bean.put("isWater", 1);
            bean.put("kw", 50);
            Map<String, Object> state = store.table(TABLE_STATE_8613).get(request.require("mac"));
            if (state != null) {
                bean.putAll(state);
            }
            return bean;
        });

        // id, type ("1" start watering, "0" stop) -> isOpen of the device with that id.
        cloud.on(FEATURE_SET_WATERFLOWERS, request -> {
            String mac = macOf(store, request.require("id"));
            store.table(TABLE_STATE_8613).computeIfAbsent(mac, k -> new LinkedHashMap<>())
                    .put("isOpen", Integer.parseInt(request.require("type")));
            return null;
        });

        cloud.on(UPDATE_WATERFLOWERS_KW, request -> {
            store.table(TABLE_STATE_8613).computeIfAbsent(request.require("mac"), k -> new LinkedHashMap<>())
                    .put("kw", Integer.parseInt(request.require("kw")));
            return null;
        });

        // id -> Query8613SettingsBean: the stored settings with their timing list.
        cloud.on(QUERY_WATERFLOWERS_EQUIPMENT, request -> settings8613(store, request.require("id")));

        cloud.on(UPDATE_WATERFLOWERS_EQUIPMENT, request -> {
            storeFields(settings8613(store, request.require("id")), request);
            return null;
        });
        for (String update : WATERFLOWERS_SETTING_UPDATES) {
            cloud.on(AIR + update, request -> {
                storeFields(settings8613(store, request.require("id")), request);
                return null;
            });
        }

        // A timing (form fields of WaterFlowersTiming, with id and number): added or replaced.
        cloud.on(SET_WATERFLOWERS_SUB, request -> {
            List<Map<String, Object>> timings = timings(settings8613(store, request.require("id")));
            Map<String, Object> timing = new LinkedHashMap<>();
            for (Map.Entry<String, String> field : request.form().entrySet()) {
                if (!"id".equals(field.getKey())) {
                    timing.put(field.getKey(), field.getValue());
                }
            }
            Object number = timing.get("number");
            timings.removeIf(t -> number != null && number.equals(t.get("number")));
            timings.add(timing);
            return null;
        });

        // id, number -> the timing removed.
        cloud.on(DELETE_TIME_WATERFLOWERS, request -> {
            String number = request.require("number");
            timings(settings8613(store, request.require("id"))).removeIf(t -> number.equals(t.get("number")));
            return null;
        });

        // recordsSetJson: kept as sent; record queries answer with no pages yet.
        cloud.on(SAVE_WATERFLOWERS_RECORDS, request -> saveRecords(store, "8613", request));
        cloud.on(SAVE_PHOTO_RECORDS, request -> saveRecords(store, "8215", request));
        cloud.on(QUERY_WATERFLOWERS_RECORDS, request -> emptyRecords());
        cloud.on(QUERY_PHOTO_RECORDS, request -> emptyRecords());
        cloud.on(QUERY_MOVE_RECORDS, request -> emptyRecords());

        // id -> QueryPhotoEquipmentBean: the stored settings (none at first).
        cloud.on(QUERY_PHOTO_EQUIPMENT, request -> {
            Map<String, Object> settings = store.table(TABLE_SETTINGS_8215).get(request.require("id"));
            return settings == null ? new LinkedHashMap<>() : settings;
        });
        cloud.on(UPDATE_PHOTO_EQUIPMENT, request -> {
            storeFields(store.table(TABLE_SETTINGS_8215).computeIfAbsent(request.require("id"),
                    k -> new LinkedHashMap<>()), request);
            return null;
        });
    }

    private static String macOf(CloudStore store, String id) throws CloudError {
        Map<String, Object> device = store.table(HomeEndpoints.DEVICES).get(id);
        if (device == null || device.get("mac") == null) {
            throw new CloudError(1, "no device " + id);
        }
        return String.valueOf(device.get("mac"));
    }

    private static Map<String, Object> settings8613(CloudStore store, String id) {
        return store.table(TABLE_SETTINGS_8613).computeIfAbsent(id, k -> {
            Map<String, Object> settings = new LinkedHashMap<>();
            settings.put("deviceId", id);
            settings.put("waterFlowersList", new ArrayList<Map<String, Object>>());
            return settings;
        });
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> timings(Map<String, Object> settings) {
        return (List<Map<String, Object>>) settings.computeIfAbsent("waterFlowersList", k -> new ArrayList<>());
    }

    private static void storeFields(Map<String, Object> target, CloudRequest request) {
        for (Map.Entry<String, String> field : request.form().entrySet()) {
            if (!"id".equals(field.getKey())) {
                target.put(field.getKey(), number(field.getValue()));
            }
        }
    }

    private static Object saveRecords(CloudStore store, String type, CloudRequest request) throws CloudError {
        Map<String, Object> saved = new LinkedHashMap<>();
        saved.put("type", type);
        saved.put("recordsSetJson", request.require("recordsSetJson"));
        store.table(TABLE_RECORDS).put(store.nextId("r"), saved);
        return null;
    }

    private static Map<String, Object> emptyRecords() {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("totalPage", 0);
        bean.put("recordsList", new ArrayList<>());
        return bean;
    }

    /** A form value as a number when it is one (the beans hold ints), else as text. */
    private static Object number(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return value;
        }
    }
}
