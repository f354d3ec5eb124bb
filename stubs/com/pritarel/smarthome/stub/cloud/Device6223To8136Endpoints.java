/*
 * Registers handlers on the given CloudStandIn for each device endpoint path, and every handler
 * reads and writes the tables of one shared CloudStore. Uploads parse the JSON list in
 * "recordsSetJson" into rows stored under fresh ids; queries then filter rows by MAC, group them
 * by dataType (with Gson's "1.0" numbers trimmed to "1"), average them per day, hour or range, and
 * page them 20 at a time, often newest first. Settings updates merge every form field into one row
 * per device id. The wp6831 alarm clocks are a list under "clock" in that same settings row, so
 * the settings query, the home page and the clock updates all see one shared list.
 */
package com.pritarel.smarthome.stub.cloud;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * STAND-IN part of the cloud API stand-in (see CloudStandIn): the endpoints of the device screens
 * (wp6223 wp6223e wp6632 wp6810 wp6820 wp6831 wp6851 wp6928 wp6932 wp6933
 * wp8136). Readings are kept as rows (mac, dataType, value, time) per device family: the Wi-Fi
 * detectors (wp6223/wp6223e, cloud name "Detector") report them, the BLE devices upload them; the
 * day, week, month and latest-reading queries are answered from those rows. Settings the app sends
 * are kept per device id. Results have the fields of the app's beans.
 */
final class Device6223To8136Endpoints {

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

    /** wp6632 (cloud name "Llse", BLE dose meter): dose readings (value, cps, cpm) and dose alarms. */
    static final String SAVE_LLSE_RECORDS = AIR + "saveLlseRecords";
    static final String QUERY_LLSE_RECORDS = AIR + "queryLlseRecords";
    static final String SAVE_LLSE_DOSE_ALARM_RECORDS = AIR + "saveLlseDoseAlarmRecords";
    static final String QUERY_LLSE_DOSE_ALARM_RECORDS = AIR + "queryLlseDoseAlarmRecords";

    /** wp6810 / wp6928 (cloud name "Pm", BLE): readings; wp6928's work records come from them. */
    static final String SAVE_PM_RECORDS = AIR + "savePmRecords";
    static final String QUERY_PM_RECORDS = AIR + "queryPmRecords";
    static final String QUERY_PM_DURATION_RECORDS = AIR + "queryPmDurationRecords";

    /** wp6831 (cloud name "Lbsy", BLE air monitor with alarm clocks): readings, alarms, settings. */
    static final String SAVE_LBSY_RECORDS = AIR + "saveLbsyRecords";
    static final String QUERY_LBSY_HOMEPAGE = AIR + "queryLbsyHomepage";
    static final String SAVE_LBSY_ALARM_RECORDS = AIR + "saveLbsyAlarmRecords";
    static final String QUERY_LBSY_ALARM_LIST = AIR + "queryLbsyAlarmList";
    static final String QUERY_LBSY_EQUIPMENT = AIR + "queryLbsyEquipment";
    static final String UPDATE_LBSY_CLOCK_EQUIPMENT = AIR + "updateLbsyClockEquipment";
    static final String DELETE_LBSY_ALARM = AIR + "deleteLbsyAlarm";

    /** wp6820 and others that save and read plain readings. */
    static final String SAVE_RECORDS = AIR + "saveRecords";
    static final String QUERY_RECORDS = AIR + "queryRecords";

    /** Tables in CloudStore. */
    /** Rows mac, dataType, value, time (and type for the "Intelligent" family). */
    static final String TABLE_READINGS = "readings6223To8136";
    /** Per MAC: status (0 online) and isShake of a Wi-Fi detector. */
    static final String TABLE_DETECTOR_STATE = "detectorState6223To8136";
    /** Rows mac, dataType, value, time: the alarms a Wi-Fi detector reported. */
    static final String TABLE_DETECTOR_ALARM = "detectorAlarm6223To8136";
    /** Per device id: the settings the app sent (fields of the settings beans). */
    static final String TABLE_SETTINGS = "settings6223To8136";
    /** Rows mac, startTime, duration (work) and mac, time (move) of a wp8136. */
    static final String TABLE_8136_WORK = "work8136";
    static final String TABLE_8136_MOVE = "move8136";
    /** Rows of Upload6851AlarmRecordBean, as a wp6851 uploads its alarms. */
    static final String TABLE_6851_ALARM = "alarm6851";
    /** Rows of Upload6632MainDoseRecordBean (mac, value, cps, cpm, time) and of Upload6632AlarmRecordBean (mac, type, value, time). */
    static final String TABLE_6632_DOSE = "dose6632";
    static final String TABLE_6632_ALARM = "doseAlarm6632";
    /** Rows mac, dataType, value, time: the alarms a wp6831 uploaded. */
    static final String TABLE_6831_ALARM = "alarm6831";
    /** Per MAC: what a wp6831 last reported besides its readings (battery, equipmentState). */
    static final String TABLE_6831_STATE = "state6831";

    private static final int PAGE_SIZE = 20;

    private static final Gson GSON = new Gson();

    private Device6223To8136Endpoints() {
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

        register6632(cloud, store);
        register6810(cloud, store);
        register6831(cloud, store);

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
            bean.put("time", times);
            return bean;
        });
        cloud.on(QUERY_BYSL_RECORDS, request -> {
            List<Map<String, Object>> rows = store.rowsOf(TABLE_8136_WORK, request.require("mac"));
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("totalPage", totalPages(rows));
            bean.put("recordsList", page(rows, request));
            return bean;
        });
    }

    /** wp6632: its readings by the unit asked ("type" 0 dose, 1 CPS, 2 CPM), its alarms by type. */
    private static void register6632(CloudStandIn cloud, CloudStore store) {
        cloud.on(SAVE_LLSE_RECORDS, request -> saveRows(store, TABLE_6632_DOSE, request.require("recordsSetJson")));
        cloud.on(SAVE_LLSE_DOSE_ALARM_RECORDS, request -> saveRows(store, TABLE_6632_ALARM,
                request.require("recordsSetJson")));
        // mac, timeType, day, type -> Query6632DoseRecordsBean: one series, dataType 20 (dose),
        // 22 (CPS) or 21 (CPM) as the screens tell them apart.
        cloud.on(QUERY_LLSE_RECORDS, request -> {
            int type = Integer.parseInt(request.param("type", "0"));
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("dataType", new int[]{20, 22, 21}[type]);
            group.put("dataTypeObj", 1);
            group.put("recordsList", series(store.rowsOf(TABLE_6632_DOSE, request.require("mac")),
                    new String[]{"value", "cps", "cpm"}[type], request, false));
            List<Map<String, Object>> list = new ArrayList<>();
            list.add(group);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("recordsList", list);
            return bean;
        });
        // page, mac, type (0 instantaneous, 1 total) -> Query6632AlarmRecordsBean, newest first.
        cloud.on(QUERY_LLSE_DOSE_ALARM_RECORDS, request -> {
            String type = request.param("type", "0");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : store.rowsOf(TABLE_6632_ALARM, request.require("mac"))) {
                if (type.equals(String.valueOf(row.get("type")))) {
                    rows.add(0, row);
                }
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("totalPage", totalPages(rows));
            bean.put("recordsList", page(rows, request));
            return bean;
        });
    }

    /** wp6810 and wp6928: readings by data type; wp6928's work records are its readings by time. */
    private static void register6810(CloudStandIn cloud, CloudStore store) {
        cloud.on(SAVE_PM_RECORDS, request -> saveReadings(store, null, request.require("recordsSetJson")));
        // mac, timeType, day -> Query6003RecordsBean: one series per data type, with its average.
        cloud.on(QUERY_PM_RECORDS, request -> {
            Map<String, List<Map<String, Object>>> byType = new TreeMap<>();
            for (Map<String, Object> row : store.rowsOf(TABLE_READINGS, request.require("mac"))) {
                byType.computeIfAbsent(dataType(row), k -> new ArrayList<>()).add(row);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> e : byType.entrySet()) {
                List<Map<String, Object>> points = series(e.getValue(), "value", request, false);
                if (points.isEmpty()) {
                    continue;
                }
                float sum = 0;
                for (Map<String, Object> point : points) {
                    sum += (Float) point.get("value");
                }
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("dataType", Integer.parseInt(e.getKey()));
                group.put("dataTypeObj", 1);
                group.put("average", sum / points.size());
                group.put("recordsList", points);
                list.add(group);
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("recordsList", list);
            return bean;
        });
        // mac, day, page -> Query6928WorkRecordsBean: the day's readings by time (PM2.5 type 1,
        // PM1 9, PM10 10, particles 11; a time with all four), newest first.
        cloud.on(QUERY_PM_DURATION_RECORDS, request -> {
            String day = request.param("day", "");
            String[] keys = {"pm25", "pm1", "pm10", "particle"};
            List<String> types = Arrays.asList("1", "9", "10", "11");
            Map<String, Map<String, Object>> byTime = new TreeMap<>(Collections.reverseOrder());
            for (Map<String, Object> row : store.rowsOf(TABLE_READINGS, request.require("mac"))) {
                String time = String.valueOf(row.get("time"));
                int index = types.indexOf(dataType(row));
                if (time.startsWith(day) && index >= 0) {
                    Map<String, Object> record = byTime.computeIfAbsent(time, k -> new LinkedHashMap<>());
                    record.put("time", time);
                    record.put(keys[index], String.valueOf(row.get("value")));
                }
            }
            List<Map<String, Object>> rows = new ArrayList<>(byTime.values());
            rows.removeIf(record -> record.size() < 1 + keys.length);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("totalPage", String.valueOf(totalPages(rows)));
            bean.put("recordsList", page(rows, request));
            return bean;
        });
    }

    /**
     * wp6831: readings and alarms as uploaded, the home page from the newest readings, its alarm
     * clocks (settings "clock", by number) kept per device id.
     */
    private static void register6831(CloudStandIn cloud, CloudStore store) {
        cloud.on(SAVE_LBSY_RECORDS, request -> saveReadings(store, null, request.require("recordsSetJson")));
        cloud.on(SAVE_LBSY_ALARM_RECORDS, request -> saveRows(store, TABLE_6831_ALARM, request.require("recordsSetJson")));
        // mac -> Query6831HomeBean: the newest reading of each data type, the number of alarm
        // clocks of the device, what it last reported.
        cloud.on(QUERY_LBSY_HOMEPAGE, request -> {
            String mac = request.require("mac");
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("equipmentState", 0);
            bean.put("battery", 0);
            Map<String, Object> state = store.table(TABLE_6831_STATE).get(mac);
            if (state != null) {
                bean.putAll(state);
            }
            int clocks = 0;
            for (Map.Entry<String, Map<String, Object>> device : store.table(HomeEndpoints.DEVICES).entrySet()) {
                if (mac.equals(device.getValue().get("mac"))) {
                    clocks += clocks(store, device.getKey()).size();
                }
            }
            bean.put("alarmNum", clocks);
            List<Map<String, Object>> records = latest(store, mac, null);
            for (Map<String, Object> record : records) {
                record.put("value", Math.round(Float.parseFloat(String.valueOf(record.get("value")))));
            }
            bean.put("recordsList", records);
            return bean;
        });
        // page, mac -> Query6831AlarmRecordsBean, newest first.
        cloud.on(QUERY_LBSY_ALARM_LIST, request -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : store.rowsOf(TABLE_6831_ALARM, request.require("mac"))) {
                Map<String, Object> r = new LinkedHashMap<>(row);
                r.put("dataType", Integer.parseInt(dataType(row)));
                r.put("value", String.valueOf(row.get("value")));
                rows.add(0, r);
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("totalPage", totalPages(rows));
            bean.put("recordsList", page(rows, request));
            return bean;
        });
        // id -> Query6831SettingsBean: the kept settings with the device's name and its clocks.
        cloud.on(QUERY_LBSY_EQUIPMENT, request -> {
            String id = request.require("id");
            Map<String, Object> bean = settings(store, id);
            Map<String, Object> device = store.table(HomeEndpoints.DEVICES).get(id);
            if (device != null) {
                bean.putIfAbsent("name", device.get("name"));
            }
            bean.put("clock", clocks(store, id));
            return bean;
        });
        // id, type (0 add, 1 modify), number, name, isOpen, openTime, week: one clock, by number.
        cloud.on(UPDATE_LBSY_CLOCK_EQUIPMENT, request -> {
            int number = Integer.parseInt(request.require("number"));
            List<Map<String, Object>> clocks = clocks(store, request.require("id"));
            clocks.removeIf(clock -> Integer.valueOf(number).equals(clock.get("number")));
            Map<String, Object> clock = new LinkedHashMap<>();
            clock.put("number", number);
            clock.put("name", request.param("name", ""));
            clock.put("isOpen", request.param("isOpen", "1"));
            clock.put("openTime", request.param("openTime", ""));
            clock.put("week", request.param("week", ""));
            clocks.add(clock);
            return null;
        });
        // id, number: the clock removed.
        cloud.on(DELETE_LBSY_ALARM, request -> {
            Integer number = Integer.valueOf(request.require("number"));
            clocks(store, request.require("id")).removeIf(clock -> number.equals(clock.get("number")));
            return null;
        });
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> clocks(CloudStore store, String id) {
        return (List<Map<String, Object>>) store.table(TABLE_SETTINGS).computeIfAbsent(id, k -> new LinkedHashMap<>())
                .computeIfAbsent("clock", k -> new ArrayList<Map<String, Object>>());
    }

    /**
     * Whether a row's time ("yyyy-MM-dd HH:mm:ss") lies in what a record query asks for: timeType
     * 1 and 5 the day "day" (today without one), 6 the last 7 days, 2 the last 31 days.
     */
    static boolean within(String time, CloudRequest request) {
        String timeType = request.param("timeType", "5");
        if ("6".equals(timeType) || "2".equals(timeType)) {
            long days = "6".equals(timeType) ? 6 : 30;
            return time.compareTo(day(System.currentTimeMillis() - days * 86_400_000L)) >= 0;
        }
        return time.startsWith(request.param("day", day(System.currentTimeMillis())));
    }

    /**
     * The points {time, value} of rows (with time and a value under valueKey) that a record query
     * asks for (see within), oldest first: timeType 1 the rows themselves; 5 per hour
     * ("yyyy-MM-dd HH"); 6 and 2 per day ("yyyy-MM-dd"); per hour or day the mean of the values,
     * or with count their number.
     */
    static List<Map<String, Object>> series(List<Map<String, Object>> rows, String valueKey, CloudRequest request,
                                            boolean count) {
        String timeType = request.param("timeType", "5");
        int length = "1".equals(timeType) ? Integer.MAX_VALUE : "5".equals(timeType) ? 13 : 10;
        Map<String, List<Float>> slots = new TreeMap<>();
        for (Map<String, Object> row : rows) {
            String time = String.valueOf(row.get("time"));
            if (time.length() >= 13 && within(time, request)) {
                slots.computeIfAbsent(time.substring(0, Math.min(length, time.length())), k -> new ArrayList<>())
                        .add(count ? 1f : Float.parseFloat(String.valueOf(row.get(valueKey))));
            }
        }
        List<Map<String, Object>> points = new ArrayList<>();
        for (Map.Entry<String, List<Float>> slot : slots.entrySet()) {
            float sum = 0;
            for (float value : slot.getValue()) {
                sum += value;
            }
            Map<String, Object> point = new LinkedHashMap<>();
            point.put("time", slot.getKey());
            point.put("value", count ? sum : sum / slot.getValue().size());
            points.add(point);
        }
        return points;
    }

    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(millis));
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
