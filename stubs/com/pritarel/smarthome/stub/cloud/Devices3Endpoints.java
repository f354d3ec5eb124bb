package com.pritarel.smarthome.stub.cloud;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN part of the cloud API stand-in (see CloudStandIn): the endpoints of the device screens
 * of part "devices 3" (wp6223 wp6223e wp6632 wp6810 wp6820 wp6831 wp6851 wp6928 wp6932 wp6933
 * wp8136). Readings are kept as rows (mac, dataType, value, time) per device family: the Wi-Fi
 * detectors (wp6223/wp6223e, cloud name "Detector") report them, the BLE devices upload them; the
 * day and latest-reading queries are answered from those rows. Settings the app sends are kept per
 * device id. Results have the fields of the app's beans.
 */
final class Devices3Endpoints {

    private static final String AIR = "vc-air-ws-1.0.2/api/air/";

    /** wp6223 / wp6223e (cloud name "Detector", Wi-Fi air detectors). */
    static final String QUERY_DETECTOR_DETAIL_RECORDS = AIR + "queryDetectorDetailRecords";
    static final String QUERY_DETECTOR_RECORDS = AIR + "queryDetectorRecords";
    static final String QUERY_DETECTOR_ALARM_LIST = AIR + "queryDetectorAlarmList";
    static final String QUERY_DETECTOR_EQUIPMENT = AIR + "queryDetectorEquipment";
    static final String UPDATE_DETECTOR_EQUIPMENT = AIR + "updateDetectorEquipment";
    static final String UPDATE_DETECTOR_EQUIPMENT_ALARM = AIR + "updateDetectorEquipmentAlarm";
    static final String UPDATE_DETECTOR_EQUIPMENT_INTERVAL = AIR + "updateDetectorEquipmentInterval";

    /** wp6932 / wp6933 / wp6851 (cloud name "Intelligent", BLE meters; "type" tells them apart). */
    static final String SAVE_RECORDS_INTELLIGENT = AIR + "saveRecordsIntelligent";
    static final String QUERY_INTELLIGENT_RECORDS = AIR + "queryIntelligentRecords";
    static final String QUERY_MOST_RECENTLY_DETAIL_RECORDS_INTELLIGENT = AIR + "queryMostRecentlyDetailRecordsIntelligent";
    static final String QUERY_INTELLIGENT_EQUIPMENT = AIR + "queryIntelligentEquipment";
    static final String UPDATE_INTELLIGENT_EQUIPMENT = AIR + "updateIntelligentEquipment";
    /** wp6851: its formaldehyde alarms (rows mac, time, value, timeZone, longitude, latitude). */
    static final String SAVE_ALARM_RECORDS_INTELLIGENT = AIR + "saveAlarmRecordsIntelligent";
    static final String QUERY_INTELLIGENT_ALARM_LIST = AIR + "queryIntelligentAlarmList";

    /** wp8136 (cloud name "Bysl", BLE): work records and induction (move) records. */
    static final String SAVE_BYSL_MOVE_RECORDS = AIR + "saveByslMoveRecords";
    static final String QUERY_BYSL_MOVE_LIST = AIR + "queryByslMoveList";
    static final String QUERY_BYSL_RECORDS = AIR + "queryByslRecords";

    /** wp6820 and others that save and read plain readings. */
    static final String SAVE_RECORDS = AIR + "saveRecords";
    static final String QUERY_RECORDS = AIR + "queryRecords";

    /** Tables in CloudStore. */
    /** Rows mac, dataType, value, time (and type for the "Intelligent" family). */
    static final String TABLE_READINGS = "readings3";
    /** Per MAC: status (0 online) and isShake of a Wi-Fi detector. */
    static final String TABLE_DETECTOR_STATE = "detectorState3";
    /** Rows mac, dataType, value, time: the alarms a Wi-Fi detector reported. */
    static final String TABLE_DETECTOR_ALARM = "detectorAlarm3";
    /** Per device id: the settings the app sent (fields of the settings beans). */
    static final String TABLE_SETTINGS = "settings3";
    /** Rows mac, startTime, duration (work) and mac, time (move) of a wp8136. */
    static final String TABLE_8136_WORK = "work8136";
    static final String TABLE_8136_MOVE = "move8136";
    /** Rows of Upload6851AlarmRecordBean, as a wp6851 uploads its alarms. */
    static final String TABLE_6851_ALARM = "alarm6851";

    private static final int PAGE_SIZE = 20;

    private static final Gson GSON = new Gson();

    private Devices3Endpoints() {
    }

    static void register(CloudStandIn cloud) {
        CloudStore store = cloud.store();

        cloud.on(QUERY_DETECTOR_DETAIL_RECORDS, request -> {
            String mac = request.require("mac");
            Map<String, Object> state = store.table(TABLE_DETECTOR_STATE).get(mac);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("status", state == null ? 0 : state.getOrDefault("status", 0));
            bean.put("isShake", state == null ? 0 : state.getOrDefault("isShake", 0));
            bean.put("recordsList", latest(store, mac, null));
            return bean;
        });
        cloud.on(QUERY_DETECTOR_RECORDS, request -> dayRecords(store, request));
        // mac, page -> Query6223DetectorAlarmBean: the alarms the detector reported, newest first.
        cloud.on(QUERY_DETECTOR_ALARM_LIST, request -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : store.rowsOf(TABLE_DETECTOR_ALARM, request.require("mac"))) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("dataType", Integer.parseInt(dataType(row)));
                r.put("time", row.get("time"));
                r.put("value", String.valueOf(row.get("value")));
                rows.add(0, r);
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("array", page(rows, request));
            bean.put("totalPage", totalPages(rows));
            return bean;
        });
        cloud.on(QUERY_DETECTOR_EQUIPMENT, request -> settings(store, request.require("id")));
        cloud.on(UPDATE_DETECTOR_EQUIPMENT, request -> updateSettings(store, request));
        cloud.on(UPDATE_DETECTOR_EQUIPMENT_ALARM, request -> updateSettings(store, request));
        cloud.on(UPDATE_DETECTOR_EQUIPMENT_INTERVAL, request -> updateSettings(store, request));

        cloud.on(SAVE_RECORDS_INTELLIGENT, request -> saveReadings(store, request.param("type"),
                request.require("recordsSetJson")));
        cloud.on(QUERY_INTELLIGENT_RECORDS, request -> dayRecords(store, request));
        cloud.on(QUERY_MOST_RECENTLY_DETAIL_RECORDS_INTELLIGENT, request -> {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("recordsList", latest(store, request.require("mac"), request.param("type")));
            return bean;
        });
        cloud.on(QUERY_INTELLIGENT_EQUIPMENT, request -> settings(store, request.require("id")));
        cloud.on(UPDATE_INTELLIGENT_EQUIPMENT, request -> updateSettings(store, request));
        cloud.on(SAVE_ALARM_RECORDS_INTELLIGENT, request -> saveRows(store, TABLE_6851_ALARM,
                request.require("recordsSetJson")));
        cloud.on(QUERY_INTELLIGENT_ALARM_LIST, request -> {
            List<Map<String, Object>> rows = store.rowsOf(TABLE_6851_ALARM, request.require("mac"));
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("totalPage", totalPages(rows));
            bean.put("recordsList", page(rows, request));
            return bean;
        });

        cloud.on(SAVE_RECORDS, request -> saveReadings(store, null, request.require("recordsSetJson")));
        cloud.on(QUERY_RECORDS, request -> dayRecords(store, request));

        cloud.on(SAVE_BYSL_MOVE_RECORDS, request -> saveRows(store, TABLE_8136_MOVE,
                request.require("recordsSetJson")));
        cloud.on(QUERY_BYSL_MOVE_LIST, request -> {
            List<Map<String, Object>> rows = store.rowsOf(TABLE_8136_MOVE, request.require("mac"));
            List<Object> times = new ArrayList<>();
            for (Map<String, Object> row : page(rows, request)) {
                times.add(row.get("time"));
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("totalPage", totalPages(rows));
            bean.put("timeList", times);
            return bean;
        });
        cloud.on(QUERY_BYSL_RECORDS, request -> {
            List<Map<String, Object>> rows = store.rowsOf(TABLE_8136_WORK, request.require("mac"));
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("totalPage", totalPages(rows));
            bean.put("recordBeanList", page(rows, request));
            return bean;
        });
    }

    /** Adds the uploaded rows (a JSON list of UploadRecordBean) to the readings. */
    private static Object saveReadings(CloudStore store, String type, String json) throws CloudError {
        Map<String, Map<String, Object>> table = store.table(TABLE_READINGS);
        for (Map<String, Object> row : parseRows(json)) {
            if (type != null) {
                row.put("type", type);
            }
            table.put(store.nextId("r"), row);
        }
        return null;
    }

    private static Object saveRows(CloudStore store, String tableName, String json) throws CloudError {
        Map<String, Map<String, Object>> table = store.table(tableName);
        for (Map<String, Object> row : parseRows(json)) {
            table.put(store.nextId("r"), row);
        }
        return null;
    }

    private static List<Map<String, Object>> parseRows(String json) throws CloudError {
        try {
            List<Map<String, Object>> rows = GSON.fromJson(json, new TypeToken<List<Map<String, Object>>>() {
            }.getType());
            return rows == null ? new ArrayList<>() : rows;
        } catch (RuntimeException e) {
            throw new CloudError(1, "bad records");
        }
    }

    /** The newest reading of each data type of this MAC (of this type, when given). */
    private static List<Map<String, Object>> latest(CloudStore store, String mac, String type) {
        Map<String, Map<String, Object>> byType = new LinkedHashMap<>();
        for (Map<String, Object> row : store.table(TABLE_READINGS).values()) {
            if (!mac.equals(row.get("mac")) || (type != null && row.get("type") != null && !type.equals(String.valueOf(row.get("type"))))) {
                continue;
            }
            String key = dataType(row);
            Map<String, Object> old = byType.get(key);
            if (old == null || String.valueOf(row.get("time")).compareTo(String.valueOf(old.get("time"))) >= 0) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("dataType", Integer.parseInt(key));
                r.put("value", String.valueOf(row.get("value")));
                r.put("time", row.get("time"));
                byType.put(key, r);
            }
        }
        return new ArrayList<>(byType.values());
    }

    /**
     * The readings of one MAC on the asked day ("day", default all), grouped by data type with
     * their average: the shape of QueryRecordsBean, Query6223AirIndexRecordBean and
     * QueryIntelligentRecordsBean.
     */
    private static Object dayRecords(CloudStore store, CloudRequest request) throws CloudError {
        String mac = request.require("mac");
        String day = request.param("day", "");
        Map<String, List<Map<String, Object>>> byType = new LinkedHashMap<>();
        for (Map<String, Object> row : store.table(TABLE_READINGS).values()) {
            if (!mac.equals(row.get("mac")) || !String.valueOf(row.get("time")).startsWith(day)) {
                continue;
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("time", row.get("time"));
            r.put("value", Float.parseFloat(String.valueOf(row.get("value"))));
            byType.computeIfAbsent(dataType(row), k -> new ArrayList<>()).add(r);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> e : byType.entrySet()) {
            float sum = 0;
            for (Map<String, Object> r : e.getValue()) {
                sum += (Float) r.get("value");
            }
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("dataType", Integer.parseInt(e.getKey()));
            group.put("dataTypeObj", 1);
            group.put("average", Math.round(sum / e.getValue().size()));
            group.put("recordsList", e.getValue());
            list.add(group);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("recordsList", list);
        return bean;
    }

    private static String dataType(Map<String, Object> row) {
        Object t = row.get("dataType");
        String s = String.valueOf(t);
        return s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
    }

    private static Map<String, Object> settings(CloudStore store, String id) {
        Map<String, Object> bean = new LinkedHashMap<>(store.table(TABLE_SETTINGS).getOrDefault(id, new LinkedHashMap<>()));
        bean.put("id", id);
        return bean;
    }

    /** Keeps every field the app sent for the device named by "id". */
    private static Object updateSettings(CloudStore store, CloudRequest request) throws CloudError {
        String id = request.require("id");
        Map<String, Object> row = store.table(TABLE_SETTINGS).computeIfAbsent(id, k -> new LinkedHashMap<>());
        for (Map.Entry<String, String> e : request.form().entrySet()) {
            row.put(e.getKey(), e.getValue());
        }
        return null;
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> rows, CloudRequest request) {
        int page = Math.max(1, Integer.parseInt(request.param("page", "1")));
        int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
    }

    private static int totalPages(List<Map<String, Object>> rows) {
        return (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }
}
