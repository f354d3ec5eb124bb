package com.pritarel.smarthome.stub.cloud;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN part of the cloud API stand-in (see CloudStandIn): the endpoints of the device screens
 * of part "devices 7" (wp8683 wp8683c wp8683w wp8686 wp8689 wp8689w; cloud name "Blbs" / "BlbsC").
 * Each device's state (what its home page shows) and its settings are kept per device id in
 * tables; an update stores the fields the app sends into them, and the queries answer from them,
 * with the fields of the app's beans (Device8683cHomeDataBean, Device8683cSettingsBean).
 */
final class Devices7Endpoints {

    private static final String AIR = "vc-air-ws-1.0.2/api/air/";

    /** wp8683c: its home page, its settings, the switches and values its screens set. */
    static final String QUERY_BLBSC_HOMEPAGE = AIR + "queryBlbsCHomepage";
    static final String QUERY_BLBSC_EQUIPMENT = AIR + "queryBlbsCEquipment";
    static final String QUERY_BLBS_FEED_EQUIPMENT = AIR + "queryBlbsFeedEquipment";
    static final String UPDATE_BLBSC_HOMEPAGE_IS_OPEN = AIR + "updateBlbsCHomepageIsOpen";
    static final String QUERY_BLBSC_FEED_RECORDS = AIR + "queryBlbsCFeedRecords";
    static final String QUERY_BLBS_CHANGE_WATER_RECORDS = AIR + "queryBlbsChangeWaterRecords";

    /** wp8683 (BLE): the home data the cloud holds for it. */
    static final String QUERY_BLBS_HOMEPAGE = AIR + "queryBlbsHomepage";

    /** wp8689 (BLE): the water-change reminder its realtime page resets. */
    static final String UPDATE_CHANGE_WATER = AIR + "updateChangeWater";

    /** wp8683w (Wi-Fi): the oxygen pump power its realtime page sets, kept by mac. */
    static final String UPDATE_BLBS_KW = AIR + "updateBlbsKw";

    /** wp8689w (Wi-Fi, cloud name "Blbj"): the home data the cloud holds for it, kept by mac. */
    static final String QUERY_BLBJ_HOMEPAGE = AIR + "queryBlbjHomepage";

    /** Updates whose form fields (besides id) are stored as they are into the device's state. */
    static final String[] STATE_UPDATES = {
            "updatBlbsTemp", "updateBlbsCTemp", "updateBlbsCLuminance", "updateBlbsCPumpKw",
            "updateBlbsCPumpType", "updateBlbsPeripType", "updateBlbsCPeriod", "updateBlbsCLampMode",
            "updateBlbsCPumpOutage", "updateBlbsCReset", "updateBlbsFeedMode", "updateBlbsCFeed",
    };

    /** Tables in CloudStore, keyed by device id. */
    static final String TABLE_STATE = "state8683c";
    static final String TABLE_SETTINGS = "settings8683c";
    /** Tables in CloudStore of the BLE types (wp8683, wp8689), keyed by mac. */
    static final String TABLE_STATE_BY_MAC = "state8683ByMac";

    private Devices7Endpoints() {
    }

    static void register(CloudStandIn cloud) {
        CloudStore store = cloud.store();

        // id -> Device8683cHomeDataBean: the stored state of the device (online when unset).
        cloud.on(QUERY_BLBSC_HOMEPAGE, request -> {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("equipmentState", 0);
            Map<String, Object> state = store.table(TABLE_STATE).get(request.require("id"));
            if (state != null) {
                bean.putAll(state);
            }
            return bean;
        });

        // id -> Device8683cSettingsBean: the stored settings (none at first).
        cloud.on(QUERY_BLBSC_EQUIPMENT, request -> settings(store, request.require("id")));
        cloud.on(QUERY_BLBS_FEED_EQUIPMENT, request -> settings(store, request.require("id")));

        // id, isOpen, type (0 light, 1 peripheral output, 2 feed now) -> stored as isLamp /
        // isPump / isFeed of the state.
        cloud.on(UPDATE_BLBSC_HOMEPAGE_IS_OPEN, request -> {
            String[] fields = {"isLamp", "isPump", "isFeed"};
            int type = Integer.parseInt(request.require("type"));
            if (type < 0 || type >= fields.length) {
                throw new CloudError(1, "unknown type " + type);
            }
            state(store, request.require("id")).put(fields[type],
                    Integer.parseInt(request.require("isOpen")));
            return null;
        });

        for (String update : STATE_UPDATES) {
            cloud.on(AIR + update, request -> {
                Map<String, Object> state = state(store, request.require("id"));
                for (Map.Entry<String, String> field : request.form().entrySet()) {
                    if (!"id".equals(field.getKey())) {
                        state.put(field.getKey(), number(field.getValue()));
                    }
                }
                return null;
            });
        }

        // wp8683 (BLE): mac -> Device8683HomeDataBean (sectionTemp, wUrl, pumpUrl, fUrl): what the
        // cloud holds for the device, kept by mac in TABLE_STATE_BY_MAC (none at first).
        cloud.on(QUERY_BLBS_HOMEPAGE, request -> {
            Map<String, Object> bean = store.table(TABLE_STATE_BY_MAC).get(request.require("mac"));
            return bean == null ? new LinkedHashMap<>() : bean;
        });

        // wp8683, wp8689: mac -> the water-change reminder is reset now (changeWaterTime "0" of the
        // device's state in TABLE_STATE_BY_MAC). Devices5Endpoints serves this path the same way.
        cloud.on(UPDATE_CHANGE_WATER, request -> {
            store.table(TABLE_STATE_BY_MAC).computeIfAbsent(request.require("mac"), k -> new LinkedHashMap<>())
                    .put("changeWaterTime", "0");
            return new LinkedHashMap<>();
        });

        // wp8683w: mac, kw -> kw of the device's state in TABLE_STATE_BY_MAC, which its home page
        // (queryBlbsHomepage) reports.
        cloud.on(UPDATE_BLBS_KW, request -> {
            store.table(TABLE_STATE_BY_MAC).computeIfAbsent(request.require("mac"), k -> new LinkedHashMap<>())
                    .put("kw", Integer.parseInt(request.require("kw")));
            return new LinkedHashMap<>();
        });

        // wp8689w: mac -> Device8686HomeDataBean: what the cloud holds for the device in
        // TABLE_STATE_BY_MAC (none at first).
        cloud.on(QUERY_BLBJ_HOMEPAGE, request -> {
            Map<String, Object> bean = store.table(TABLE_STATE_BY_MAC).get(request.require("mac"));
            return bean == null ? new LinkedHashMap<>() : bean;
        });

        // page, mac -> QueryRecordsBaseBean: no records kept yet.
        cloud.on(QUERY_BLBSC_FEED_RECORDS, request -> emptyRecords());
        cloud.on(QUERY_BLBS_CHANGE_WATER_RECORDS, request -> emptyRecords());
    }

    private static Map<String, Object> state(CloudStore store, String id) {
        return store.table(TABLE_STATE).computeIfAbsent(id, k -> new LinkedHashMap<>());
    }

    private static Map<String, Object> settings(CloudStore store, String id) {
        Map<String, Object> settings = store.table(TABLE_SETTINGS).get(id);
        return settings == null ? new LinkedHashMap<>() : settings;
    }

    private static Map<String, Object> emptyRecords() {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("totalPage", 0);
        List<Object> list = new ArrayList<>();
        bean.put("recordsList", list);
        return bean;
    }

    /** A form value as a number when it is one (the beans hold ints and floats), else as text. */
    private static Object number(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            try {
                return Double.parseDouble(value);
            } catch (NumberFormatException e2) {
                return value;
            }
        }
    }
}
