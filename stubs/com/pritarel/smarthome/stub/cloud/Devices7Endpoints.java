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

    /** wp8686 (Wi-Fi, cloud name "Blbl"): the home data the cloud holds for it, kept by mac. */
    static final String QUERY_BLBL_HOMEPAGE = AIR + "queryBlblHomepage";
    static final String UPDATE_BLBL_HOMEPAGE_IS_OPEN = AIR + "updateBlblHomepageIsOpen";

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
    /** Per mac: the feed ("feed") and water change ("changeWater") records, rows of Query8681CommonRecordsBean. */
    static final String TABLE_RECORDS = "records8683";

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
            if (type == 2 && "1".equals(request.param("isOpen"))) {
                Map<String, Object> feed = new LinkedHashMap<>();
                feed.put("time", now());
                feed.put("frequency", "1");
                records(store, macOf(store, request.require("id")), "feed").add(feed);
            }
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
            List<Map<String, Object>> changes = records(store, request.require("mac"), "changeWater");
            Map<String, Object> change = new LinkedHashMap<>();
            change.put("time", now());
            change.put("days", changes.isEmpty() ? 0 : days(changes.get(changes.size() - 1).get("time")));
            changes.add(change);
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

        // wp8686: mac -> Device8686HomeDataBean: what the cloud holds for the device in
        // TABLE_STATE_BY_MAC (none at first).
        cloud.on(QUERY_BLBL_HOMEPAGE, request -> {
            Map<String, Object> bean = store.table(TABLE_STATE_BY_MAC).get(request.require("mac"));
            return bean == null ? new LinkedHashMap<>() : bean;
        });

        // wp8686: id, isOpen, type (0 pump, 1 filter, 2 germicidal lamp, 3 fan, 4 light) -> stored
        // as isPump / isFilter / isSterilizerLamp / isFan / isLamp of the device's state by mac.
        cloud.on(UPDATE_BLBL_HOMEPAGE_IS_OPEN, request -> {
            String[] fields = {"isPump", "isFilter", "isSterilizerLamp", "isFan", "isLamp"};
            int type = Integer.parseInt(request.require("type"));
            if (type < 0 || type >= fields.length) {
                throw new CloudError(1, "unknown type " + type);
            }
            store.table(TABLE_STATE_BY_MAC).computeIfAbsent(macOf(store, request.require("id")), k -> new LinkedHashMap<>())
                    .put(fields[type], Integer.parseInt(request.require("isOpen")));
            return new LinkedHashMap<>();
        });

        // page, mac -> QueryRecordsBaseBean of Query8681CommonRecordsBean: the records kept in
        // TABLE_RECORDS for the mac, newest first, ten a page.
        cloud.on(QUERY_BLBSC_FEED_RECORDS, request -> recordsPage(store, request, "feed"));
        cloud.on(QUERY_BLBS_CHANGE_WATER_RECORDS, request -> recordsPage(store, request, "changeWater"));
    }

    private static Map<String, Object> state(CloudStore store, String id) {
        return store.table(TABLE_STATE).computeIfAbsent(id, k -> new LinkedHashMap<>());
    }

    private static Map<String, Object> settings(CloudStore store, String id) {
        Map<String, Object> settings = store.table(TABLE_SETTINGS).get(id);
        return settings == null ? new LinkedHashMap<>() : settings;
    }

    private static Map<String, Object> recordsPage(CloudStore store, CloudRequest request, String kind) throws CloudError {
        List<Map<String, Object>> rows = new ArrayList<>(records(store, request.require("mac"), kind));
        java.util.Collections.reverse(rows);
        int page = Math.max(1, Integer.parseInt(request.param("page", "1")));
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("totalPage", (rows.size() + 9) / 10);
        bean.put("recordsList", new ArrayList<>(rows.subList(Math.min(rows.size(), (page - 1) * 10),
                Math.min(rows.size(), page * 10))));
        return bean;
    }

    /** The records of one kind ("feed", "changeWater") kept for a mac in TABLE_RECORDS. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> records(CloudStore store, String mac, String kind) {
        Map<String, Object> row = store.table(TABLE_RECORDS).computeIfAbsent(mac, k -> new LinkedHashMap<>());
        return (List<Map<String, Object>>) row.computeIfAbsent(kind, k -> new ArrayList<Map<String, Object>>());
    }

    /** The mac of the home list's device with this id (the id itself when unknown). */
    private static String macOf(CloudStore store, String id) {
        Map<String, Object> device = store.table(HomeEndpoints.DEVICES).get(id);
        return device == null || device.get("mac") == null ? id : String.valueOf(device.get("mac"));
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date());
    }

    /** Whole days from a time (yyyy-MM-dd HH:mm:ss) to now; 0 for none. */
    private static long days(Object since) {
        try {
            return Math.max(0, System.currentTimeMillis() - new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                    java.util.Locale.US).parse(String.valueOf(since)).getTime()) / 86_400_000L;
        } catch (java.text.ParseException e) {
            return 0;
        }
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
