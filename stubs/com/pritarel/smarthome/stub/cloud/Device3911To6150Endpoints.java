/*
 * Registers a handler for each device endpoint on the given CloudStandIn and serves every request
 * from CloudStore tables, so answers depend on what the app sent in earlier requests. Settings and
 * wp3911 timers are rows keyed by device id, and a lookup by mac goes through the "devices" table
 * to find that id. Uploaded records are parsed from recordsSetJson, tagged with a kind and stored
 * under fresh ids. The query handlers filter those rows by mac and kind, then group them and
 * average by dataType or return pages of 20, newest first. The CO2 alarm and most-recent queries
 * also read the readings table that Device6223To8136Endpoints fills.
 */
package com.pritarel.smarthome.stub.cloud;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * STAND-IN part of the cloud API stand-in (see CloudStandIn): the endpoints of the device screens
 * (wp3911 wp3912 wp3913 wp3918 wp3925 wp3928 wp3931 wp3932 wp6003 wp6003c
 * wp6015 wp6150). Settings the app sends are kept per device id in "settings3911To6150"; records
 * the app uploads are kept per MAC in "records3911To6150" and served back by the record queries.
 * Results have the fields of the app's beans (Device3911HomeDataBean, Query3911SettingBean,
 * Query3911WorkRecordsBean, Query3913RecordsBean, Query3918RecordsBean, Query6003cSettingBean,
 * Query6003cAlarmRecordBean, RecentRecordsBean).
 */
final class Device3911To6150Endpoints {

    private static final String AIR = "vc-air-ws-1.0.2/api/air/";

    /** wp3911 (cloud name "SterWifi", Wi-Fi sterilizer). */
    static final String QUERY_STER_WIFI_HOMEPAGE = AIR + "querySterWifiHomepage";
    static final String QUERY_STER_WIFI_EQUIPMENT = AIR + "querySterWifiEquipment";
    static final String FEATURE_SET_STER_WIFI = AIR + "featureSetSterWifi";
    static final String UPDATE_STER_WIFI_IS_OPEN = AIR + "updateSterWifiIsOpen";
    static final String UPDATE_STER_WIFI_MODE = AIR + "updateSterWifiMode";
    static final String UPDATE_STER_WIFI_START_TIME = AIR + "updateSterWifiStartTime";
    static final String UPDATE_STER_POWER = AIR + "updateSterPower";
    static final String UPDATE_STER_WIFI_EQUIPMENT = AIR + "updateSterWifiEquipment";
    static final String SET_STER_WIFI_SUB = AIR + "setSterWifiSub";
    static final String UPDATE_STER_WIFI_SUB = AIR + "updateSterWifiSub";
    static final String DELETE_TIME_STER_WIFI = AIR + "deleteTimeSterWifi";
    /** wp3911 / wp3912 work records. */
    static final String SAVE_STER_WIFI_RECORDS = AIR + "saveSterWifiRecords";
    static final String QUERY_STER_WIFI_RECORDS = AIR + "querySterWifiRecords";
    /** wp3918 / wp3925 / wp3928 (cloud name "Ste", BLE sterilizers). */
    static final String SAVE_STE_RECORDS = AIR + "saveSteRecords";
    static final String QUERY_STE_RECORDS = AIR + "querySteRecords";
    static final String QUERY_STE_RECORDS_NEW = AIR + "querySteRecordsNew";
    /** wp3913 (cloud name "Sjys", BLE deodorizer). */
    static final String SAVE_SJYS_RECORDS = AIR + "saveSjysRecords";
    static final String QUERY_SJYS_RECORDS = AIR + "querySjysRecords";
    /** wp6003c (cloud name "AirCo2"). */
    static final String QUERY_AIR_CO2_EQUIPMENT = AIR + "queryAirCo2Equipment";
    static final String UPDATE_AIR_CO2_EQUIPMENT = AIR + "updateAirCo2Equipment";
    static final String QUERY_AIR_CO2_ALARM_LIST = AIR + "queryAirCo2AlarmList";
    static final String QUERY_MOST_RECENTLY_DETAIL_RECORDS = AIR + "queryMostRecentlyDetailRecords";
    /** wp6150 (cloud name "Purifier", BLE air detector): readings (dataType, value, time) and settings. */
    static final String SAVE_PURIFIER_RECORDS = AIR + "savePurifierRecords";
    static final String QUERY_PURIFIER_RECORDS = AIR + "queryPurifierRecords";
    static final String QUERY_PURIFIER_EQUIPMENT = AIR + "queryPurifierEquipment";
    static final String UPDATE_PURIFIER_EQUIPMENT = AIR + "updatePurifierEquipment";
    /** wp3931 / wp3932 (cloud name "Toot"): UV lamp records and the readings (dataType, value, time). */
    static final String SAVE_TOOT_START_RECORDS = AIR + "saveTootStartRecords";
    static final String SAVE_TOOT_RECORDS = AIR + "saveTootRecords";
    static final String QUERY_TOOT_RECORDS = AIR + "queryTootRecords";
    /** wp3931: UV lamp (type 1) and anion (type 0) run records. */
    static final String QUERY_TOOT_START_RECORDS = AIR + "queryTootStartRecords";
    /** wp3931 / wp3932: the move records (readings of dataType 12). */
    static final String QUERY_TOOT_MOVE_LIST_NEW = AIR + "queryTootMoveListNew";

    /**
     * Per device id: the settings and the state the app set (isOpen, mode, power, startTime, ...).
     * A device whose power the app has not switched is on (power 1).
     */
    static final String TABLE_SETTINGS = "settings3911To6150";
    /** Rows with mac and the uploaded record's fields (startTime, stopTime, duration/workTime). */
    static final String TABLE_RECORDS = "records3911To6150";
    /** Per device id: the wp3911 timers, number -> AppointmentTimingBean fields. */
    static final String TABLE_TIMERS = "timers3911";

    private static final int PAGE_SIZE = 20;
    private static final Gson GSON = new Gson();

    private Device3911To6150Endpoints() {
    }

    static void register(CloudStandIn cloud) {
        CloudStore store = cloud.store();

        // ---- wp3911 ----
        // mac -> Device3911HomeDataBean; the state is what the app last set on the device with
        // this mac (the settings row whose "mac" matches, or the defaults).
        cloud.on(QUERY_STER_WIFI_HOMEPAGE, request -> {
            String mac = request.require("mac");
            Map<String, Object> settings = settingsByMac(store, mac);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("equipmentState", toInt(settings.get("equipmentState")));
            bean.put("isOpen", toInt(settings.get("isOpen")));
            bean.put("mode", toInt(settings.get("mode")));
            bean.put("power", toInt(settings.getOrDefault("power", "1")));
            bean.put("singleWorkTime", String.valueOf(settings.getOrDefault("startTime", "0")));
            bean.put("startTime", String.valueOf(settings.getOrDefault("startTime", "0")));
            bean.put("time", toInt(settings.get("time")));
            return bean;
        });
        // id -> Query3911SettingBean (id, isOpen, startTime, power, mode, sterwifi[timers]).
        cloud.on(QUERY_STER_WIFI_EQUIPMENT, request -> {
            String id = request.require("id");
            Map<String, Object> settings = settings(store, id);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", id);
            bean.put("isOpen", toInt(settings.get("isOpen")));
            bean.put("startTime", toInt(settings.get("startTime")));
            bean.put("power", toInt(settings.getOrDefault("power", "1")));
            bean.put("mode", toInt(settings.get("mode")));
            bean.put("sterwifi", new ArrayList<>(timers(store, id).values()));
            return bean;
        });
        // id, type: the work state asked for ("1" start, else stop).
        cloud.on(FEATURE_SET_STER_WIFI, request -> {
            settings(store, request.require("id")).put("isOpen", "1".equals(request.require("type")) ? "1" : "0");
            return null;
        });
        cloud.on(UPDATE_STER_WIFI_IS_OPEN, request -> put(store, request, "isOpen"));
        cloud.on(UPDATE_STER_WIFI_MODE, request -> put(store, request, "mode"));
        cloud.on(UPDATE_STER_WIFI_START_TIME, request -> put(store, request, "startTime"));
        cloud.on(UPDATE_STER_POWER, request -> put(store, request, "power"));
        // A field map with id and the fields to change.
        cloud.on(UPDATE_STER_WIFI_EQUIPMENT, request -> {
            Map<String, Object> settings = settings(store, request.require("id"));
            for (Map.Entry<String, String> field : request.form().entrySet()) {
                settings.put(field.getKey(), field.getValue());
            }
            return null;
        });
        // id, sterwifi: the whole timer list as JSON.
        cloud.on(UPDATE_STER_WIFI_SUB, request -> {
            String id = request.require("id");
            List<Map<String, Object>> list = GSON.fromJson(request.require("sterwifi"),
                    new TypeToken<List<Map<String, Object>>>() {
                    }.getType());
            Map<String, Map<String, Object>> timers = timers(store, id);
            timers.clear();
            if (list != null) {
                for (Map<String, Object> timer : list) {
                    timers.put(String.valueOf(timer.get("number")), timer);
                }
            }
            return null;
        });
        // A field map with id, type ("0" add, "1" edit) and one timer's fields (number, isOpen,
        // openTime, week, ...); an added timer (or one without a number) gets the number after
        // the highest.
        cloud.on(SET_STER_WIFI_SUB, request -> {
            String id = request.require("id");
            Map<String, Map<String, Object>> timers = timers(store, id);
            Map<String, Object> timer = new LinkedHashMap<>(request.form());
            timer.remove("id");
            timer.remove("type");
            String number = request.param("number", "");
            if (number.isEmpty() || "0".equals(request.param("type", ""))) {
                int highest = 0;
                for (String key : timers.keySet()) {
                    highest = Math.max(highest, toInt(key));
                }
                number = String.valueOf(highest + 1);
                timer.put("number", number);
            }
            timers.put(number, timer);
            return null;
        });
        cloud.on(DELETE_TIME_STER_WIFI, request -> {
            timers(store, request.require("id")).remove(request.require("number"));
            return null;
        });

        // ---- records ----
        cloud.on(SAVE_STER_WIFI_RECORDS, request -> saveRecords(store, request, "ster"));
        cloud.on(QUERY_STER_WIFI_RECORDS, request -> pagedRecords(store, request, "ster"));
        cloud.on(SAVE_STE_RECORDS, request -> saveRecords(store, request, "ste"));
        cloud.on(SAVE_SJYS_RECORDS, request -> saveRecords(store, request, "sjys"));
        cloud.on(QUERY_SJYS_RECORDS, request -> pagedRecords(store, request, "sjys"));
        // mac, day (yyyy-MM-dd) -> Query3918RecordsBean: the records that started that day.
        Endpoint dayRecords = request -> {
            String day = request.param("day", "");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> record : records(store, request.require("mac"), "ste")) {
                if (String.valueOf(record.get("startTime")).startsWith(day)) {
                    list.add(recordRow(record));
                }
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("totalPage", "1");
            bean.put("recordsList", list);
            return bean;
        };
        cloud.on(QUERY_STE_RECORDS, dayRecords);
        cloud.on(QUERY_STE_RECORDS_NEW, dayRecords);
        cloud.on(SAVE_TOOT_START_RECORDS, request -> saveRecords(store, request, "tootStart"));
        cloud.on(SAVE_TOOT_RECORDS, request -> saveRecords(store, request, "toot"));
        // mac, timeType (5: the day "day", by hour "yyyy-MM-dd HH"; 6 week, 2 month: by day
        // "yyyy-MM-dd") -> Query3931OtherRecordsBean: per dataType the mean of each hour or day.
        cloud.on(QUERY_TOOT_RECORDS, request -> {
            boolean byHour = "5".equals(request.param("timeType", "5"));
            String day = byHour ? request.param("day", "") : "";
            Map<String, Map<String, List<Float>>> byType = new TreeMap<>();
            for (Map<String, Object> record : records(store, request.require("mac"), "toot")) {
                String time = String.valueOf(record.get("time"));
                if (time.startsWith(day) && time.length() >= 13) {
                    byType.computeIfAbsent(String.valueOf(record.get("dataType")), k -> new TreeMap<>())
                            .computeIfAbsent(time.substring(0, byHour ? 13 : 10), k -> new ArrayList<>())
                            .add(toFloat(record.get("value")));
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, Map<String, List<Float>>> type : byType.entrySet()) {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map.Entry<String, List<Float>> slot : type.getValue().entrySet()) {
                    float sum = 0;
                    for (float value : slot.getValue()) {
                        sum += value;
                    }
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("time", slot.getKey());
                    row.put("value", sum / slot.getValue().size());
                    rows.add(row);
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("dataType", toInt(type.getKey()));
                item.put("recordsList", rows);
                list.add(item);
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("recordsList", list);
            return bean;
        });
        // page (1-based), mac, type, day (yyyy-MM-dd, optional) -> Query3931UvAnionRecordsBean:
        // the run records of that type (and day), newest first.
        cloud.on(QUERY_TOOT_START_RECORDS, request -> {
            String type = request.param("type", "");
            String day = request.param("day", "");
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> record : records(store, request.require("mac"), "tootStart")) {
                if (type.equals(String.valueOf(record.get("type")))
                        && String.valueOf(record.get("startTime")).startsWith(day)) {
                    all.add(record);
                }
            }
            int page = Math.max(1, toInt(request.param("page", "1")));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
                list.add(recordRow(all.get(all.size() - 1 - i)));
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("totalPage", String.valueOf((all.size() + PAGE_SIZE - 1) / PAGE_SIZE));
            bean.put("recordsList", list);
            return bean;
        });

        // ---- wp6003c ----
        cloud.on(QUERY_AIR_CO2_EQUIPMENT, request -> {
            String id = request.require("id");
            Map<String, Object> settings = settings(store, id);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", id);
            bean.put("name", settings.getOrDefault("name", ""));
            bean.put("isUnderCo2Push", toInt(settings.get("isUnderCo2Push")));
            bean.put("isCo2Push", toInt(settings.get("isCo2Push")));
            bean.put("underCo2AlarmValue", toFloat(settings.get("underCo2AlarmValue")));
            bean.put("co2AlarmValue", toFloat(settings.getOrDefault("co2AlarmValue", "1000")));
            return bean;
        });
        cloud.on(UPDATE_AIR_CO2_EQUIPMENT, request -> {
            Map<String, Object> settings = settings(store, request.require("id"));
            settings.putAll(request.form());
            return null;
        });
        // page (1-based), mac -> Query6003cAlarmRecordBean: the CO2 readings (dataType 6) held for
        // this mac that pass the device's co2AlarmValue (default 1000) or fall under a set
        // underCo2AlarmValue, newest first.
        cloud.on(QUERY_AIR_CO2_ALARM_LIST, request -> {
            String mac = request.require("mac");
            Map<String, Object> settings = settingsByMac(store, mac);
            float over = toFloat(settings.getOrDefault("co2AlarmValue", "1000"));
            float under = toFloat(settings.get("underCo2AlarmValue"));
            List<Map<String, Object>> all = new ArrayList<>();
            List<Map<String, Object>> rows = new ArrayList<>(store.table(Device6223To8136Endpoints.TABLE_READINGS).values());
            rows.addAll(store.table(TABLE_RECORDS).values());
            for (Map<String, Object> row : rows) {
                float value = toFloat(row.get("value"));
                if (mac.equals(row.get("mac")) && toInt(row.get("dataType")) == 6 && (value > over || value < under)) {
                    all.add(row);
                }
            }
            all.sort((a, b) -> String.valueOf(b.get("time")).compareTo(String.valueOf(a.get("time"))));
            int page = Math.max(1, toInt(request.param("page", "1")));
            List<Map<String, Object>> array = new ArrayList<>();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("dataType", 6);
                row.put("time", all.get(i).get("time"));
                row.put("value", String.valueOf(all.get(i).get("value")));
                array.add(row);
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("totalPage", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
            bean.put("array", array);
            return bean;
        });
        // ---- wp6150 ----
        cloud.on(SAVE_PURIFIER_RECORDS, request -> saveRecords(store, request, "purifier"));
        // mac, day (yyyy-MM-dd, optional) -> Query6150RecordsBean: per dataType its readings and mean.
        cloud.on(QUERY_PURIFIER_RECORDS, request -> {
            String day = request.param("day", "");
            Map<String, List<Map<String, Object>>> byType = new TreeMap<>();
            for (Map<String, Object> record : records(store, request.require("mac"), "purifier")) {
                if (String.valueOf(record.get("time")).startsWith(day)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("time", record.get("time"));
                    row.put("value", toFloat(record.get("value")));
                    byType.computeIfAbsent(String.valueOf(toInt(record.get("dataType"))), k -> new ArrayList<>()).add(row);
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> type : byType.entrySet()) {
                float sum = 0;
                for (Map<String, Object> row : type.getValue()) {
                    sum += (Float) row.get("value");
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("average", sum / type.getValue().size());
                item.put("dataType", toInt(type.getKey()));
                item.put("dataTypeObj", 1);
                item.put("recordsList", type.getValue());
                list.add(item);
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("recordsList", list);
            return bean;
        });
        // id -> MostRecently6150SettingsBean: what the app last set for the device.
        cloud.on(QUERY_PURIFIER_EQUIPMENT, request -> {
            String id = request.require("id");
            Map<String, Object> bean = new LinkedHashMap<>(settings(store, id));
            bean.put("id", id);
            return bean;
        });
        cloud.on(UPDATE_PURIFIER_EQUIPMENT, request -> {
            settings(store, request.require("id")).putAll(request.form());
            return null;
        });
        // timeZone, mac -> MostRecentlyDetailRecordsBean / RecentRecordsBean: the newest reading
        // of each dataType the store holds for this mac (uploaded by wp6003 through saveRecords,
        // by wp6150 through savePurifierRecords, or reported by a Wi-Fi wp6003c), newest first;
        // state is the status of the device with this mac ("0" online; no such device: 1).
        cloud.on(QUERY_MOST_RECENTLY_DETAIL_RECORDS, request -> {
            String mac = request.require("mac");
            Map<String, Map<String, Object>> newest = new TreeMap<>();
            List<Map<String, Object>> rows = new ArrayList<>(store.table(Device6223To8136Endpoints.TABLE_READINGS).values());
            rows.addAll(store.table(TABLE_RECORDS).values());
            for (Map<String, Object> row : rows) {
                if (!mac.equals(row.get("mac")) || row.get("dataType") == null || row.get("value") == null) {
                    continue;
                }
                String type = String.valueOf(toInt(row.get("dataType")));
                Map<String, Object> old = newest.get(type);
                if (old == null || String.valueOf(row.get("time")).compareTo(String.valueOf(old.get("time"))) >= 0) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("dataType", toInt(type));
                    item.put("time", row.get("time"));
                    item.put("value", String.valueOf(row.get("value")));
                    newest.put(type, item);
                }
            }
            List<Map<String, Object>> list = new ArrayList<>(newest.values());
            list.sort((a, b) -> String.valueOf(b.get("time")).compareTo(String.valueOf(a.get("time"))));
            Object status = null;
            for (Map<String, Object> device : store.table("devices").values()) {
                if (mac.equals(device.get("mac"))) {
                    status = device.get("status");
                }
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("state", status == null ? 1 : toInt(status));
            bean.put("recordsList", list);
            return bean;
        });
        // page (1-based), mac -> Query3931MoveRecordsBean: the move readings (dataType 12, the
        // value is the state) that wp3931/wp3932 uploaded through saveTootRecords, newest first.
        cloud.on(QUERY_TOOT_MOVE_LIST_NEW, request -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> record : records(store, request.require("mac"), "toot")) {
                if (toInt(record.get("dataType")) == 12) {
                    all.add(record);
                }
            }
            all.sort((a, b) -> String.valueOf(b.get("time")).compareTo(String.valueOf(a.get("time"))));
            int page = Math.max(1, toInt(request.param("page", "1")));
            List<Map<String, Object>> array = new ArrayList<>();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("time", all.get(i).get("time"));
                row.put("state", String.valueOf(toInt(all.get(i).get("value"))));
                array.add(row);
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("totalPage", String.valueOf((all.size() + PAGE_SIZE - 1) / PAGE_SIZE));
            bean.put("array", array);
            return bean;
        });
    }

    interface Endpoint extends CloudStandIn.Endpoint {
    }

    private static Object put(CloudStore store, CloudRequest request, String field) throws CloudError {
        String value = request.require(field);
        settings(store, request.require("id")).put(field, value);
        return null;
    }

    static synchronized Map<String, Object> settings(CloudStore store, String id) {
        return store.table(TABLE_SETTINGS).computeIfAbsent(id, k -> new LinkedHashMap<>());
    }

    private static Map<String, Object> settingsByMac(CloudStore store, String mac) {
        for (Map.Entry<String, Map<String, Object>> row : store.table("devices").entrySet()) {
            if (mac.equals(row.getValue().get("mac"))) {
                return settings(store, row.getKey());
            }
        }
        return settings(store, mac);
    }

    @SuppressWarnings("unchecked")
    static synchronized Map<String, Map<String, Object>> timers(CloudStore store, String id) {
        Map<String, Object> row = store.table(TABLE_TIMERS).computeIfAbsent(id, k -> new LinkedHashMap<>());
        return (Map<String, Map<String, Object>>) (Map<?, ?>) row;
    }

    private static Object saveRecords(CloudStore store, CloudRequest request, String kind) throws CloudError {
        List<Map<String, Object>> records = GSON.fromJson(request.require("recordsSetJson"),
                new TypeToken<List<Map<String, Object>>>() {
                }.getType());
        Map<String, Map<String, Object>> table = store.table(TABLE_RECORDS);
        if (records != null) {
            for (Map<String, Object> record : records) {
                Map<String, Object> row = new LinkedHashMap<>(record);
                row.put("kind", kind);
                if (!row.containsKey("mac") && row.containsKey("deviceMac")) {
                    row.put("mac", row.get("deviceMac"));
                }
                table.put(store.nextId("r"), row);
            }
        }
        return null;
    }

    static List<Map<String, Object>> records(CloudStore store, String mac, String kind) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : store.table(TABLE_RECORDS).values()) {
            if (mac.equals(row.get("mac")) && kind.equals(row.get("kind"))) {
                list.add(row);
            }
        }
        return list;
    }

    private static Map<String, Object> recordRow(Map<String, Object> record) {
        Map<String, Object> row = new LinkedHashMap<>();
        Object duration = record.containsKey("duration") ? record.get("duration") : record.get("workTime");
        row.put("duration", String.valueOf(toInt(duration)));
        row.put("startTime", record.get("startTime"));
        row.put("stopTime", record.get("stopTime"));
        row.put("time", record.get("startTime"));
        return row;
    }

    /** page (1-based), mac -> totalPage, recordsList[duration, startTime, stopTime], newest first. */
    private static Object pagedRecords(CloudStore store, CloudRequest request, String kind) throws CloudError {
        List<Map<String, Object>> all = records(store, request.require("mac"), kind);
        int page = Math.max(1, toInt(request.param("page", "1")));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            list.add(recordRow(all.get(all.size() - 1 - i)));
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("totalPage", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        bean.put("recordsList", list);
        return bean;
    }

    static int toInt(Object value) {
        if (value == null) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static float toFloat(Object value) {
        try {
            return value == null ? 0f : Float.parseFloat(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
