package com.pritarel.smarthome.stub.cloud;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * STAND-IN part of the cloud API stand-in (see CloudStandIn): the endpoints of the device screens
 * (wp1103 wp1215 wp1222 wp1320 wp3101or3102 wp3201 wp3210 wp3211 wp3211w
 * wp3501 wp3516 wp3610 wp3615). Records the app uploads are kept per device MAC in tables and
 * served back by the record queries; settings the app sends are kept per device id (or MAC) and
 * served back by the settings queries. Results have the fields of the app's beans.
 */
final class Device1103To3615Endpoints {

    private static final String AIR = "vc-air-ws-1.0.2/api/air/";

    /** wp1103 (cloud name "Yyls"): touch records, monthly hits, ranking, daily target. */
    static final String SAVE_YYLS_RECORDS = AIR + "saveYylsRecords";
    static final String QUERY_YYLS_RECORDS = AIR + "queryYylsRecords";
    static final String QUERY_YYLS_MONTH_RECORDS = AIR + "queryYylsMonthRecords";
    static final String QUERY_YYLS_RANKING = AIR + "queryYylsRanking";
    static final String QUERY_YYLS_MAX_YIELD = AIR + "queryYylsMaxYield";
    static final String QUERY_YYLS_TARGET = AIR + "queryYylsTarget";
    static final String UPDATE_YYLS_TARGET = AIR + "updateYylsTarget";

    /** wp3615 (cloud name "Slyw", Wi-Fi): the device's state, its alarm settings, its records. */
    static final String QUERY_SLYW_HOMEPAGE = AIR + "querySlywHomepage";
    static final String UPDATE_SLYW_EQUIPMENT = AIR + "updateSlywEquipment";
    static final String QUERY_SLYW_RECORDS = AIR + "querySlywRecords";

    /** wp3101 / wp3102 (cloud name "Mosquito", Wi-Fi mosquito killers). */
    static final String QUERY_MOSQUITO_HOMEPAGE = AIR + "queryMosquitoHomepage";
    static final String QUERY_MOSQUITO_EQUIPMENT = AIR + "queryMosquitoEquipment";
    static final String FEATURE_SET_MOSQUITO = AIR + "featureSetMosquito";
    static final String UPDATE_MOSQUITO_IS_OPEN = AIR + "updateMosquitoIsOpen";
    static final String UPDATE_MOSQUITO_MODE = AIR + "updateMosquitoMode";
    static final String UPDATE_MOSQUITO_START_TIME = AIR + "updateMosquitoStartTime";
    static final String UPDATE_MOSQUITO_EQUIPMENT = AIR + "updateMosquitoEquipment";
    static final String SET_MOSQUITO_SUB = AIR + "setMosquitoSub";
    static final String UPDATE_MOSQUITO_SUB = AIR + "updateMosquitoSub";
    static final String DELETE_TIME_MOSQUITO = AIR + "deleteTimeMosquito";
    static final String QUERY_MOSQUITO_RECORDS = AIR + "queryMosquitoRecords";

    /** wp1215 (cloud name "Highlighter", BLE): readings, the device's attributes. */
    static final String SAVE_HIGHLIGHTER_RECORDS = AIR + "saveHighlighterRecords";
    static final String QUERY_HIGHLIGHTER_RECORDS_LIST = AIR + "queryHighlighterRecordsList";
    static final String QUERY_HIGHLIGHTER_ATTRIBUTE = AIR + "queryHighlighterAttribute";
    static final String UPDATE_HIGHLIGHTER_ATTRIBUTE = AIR + "updateHighlighterAttribute";
    static final String QUERY_HIGHLIGHTER_TYPE_LIST = AIR + "queryHighlighterTypeList";

    /** wp1320 (BLE disinfection box): its push switch and timers, its records. */
    static final String QUERY_MEDICINE_EQUIPMENT = AIR + "queryMedicineEquipment";
    static final String UPDATE_MEDICINE_EQUIPMENT = AIR + "updateMedicineEquipment";
    static final String DELETE_MEDICINE_TIME_SET = AIR + "deleteMedicineTimeSet";
    static final String SAVE_MEDICINE_RECORDS = AIR + "saveMedicineRecords";
    static final String QUERY_MEDICINE_RECORDS = AIR + "queryMedicineRecords";
    static final String QUERY_MEDICINE_RECORDS_NEW = AIR + "queryMedicineRecordsNew";

    /**
     * wp3210 (cloud name "Seyl", BLE cooler): work records and temperature records; the work
     * records of wp3211 and wp3211w are read the same way, by the device's MAC.
     */
    static final String SAVE_SEYL_RECORDS = AIR + "saveSeylRecords";
    static final String QUERY_SEYL_RECORDS = AIR + "querySeylRecords";
    static final String SAVE_SEYL_TEMP_RECORDS = AIR + "saveSeylTempRecords";
    static final String QUERY_SEYL_TEMP_RECORDS = AIR + "querySeylTempRecords";

    /** wp3201 (cloud name "Sely", Wi-Fi air purifier): state, fan, settings, timings, records. */
    static final String QUERY_SELY_HOMEPAGE = AIR + "querySelyHomepage";
    static final String UPDATE_SELY_FAN_IS_OPEN = AIR + "updateSelyFanIsOpen";
    static final String UPDATE_SELY_FAN = AIR + "updateSelyFan";
    static final String QUERY_SELY_EQUIPMENT = AIR + "querySelyEquipment";
    static final String UPDATE_SELY_OPEN_MODE = AIR + "updateSelyOpenMode";
    static final String UPDATE_SELY_EQUIPMENT = AIR + "updateSelyEquipment";
    static final String UPDATE_SELY_TIMING_IS_OPEN = AIR + "updateSelyTimingIsOpen";
    static final String UPDATE_SELY_SENSOR_CORRECTION = AIR + "updateSelySensorCorrection";
    static final String UPDATE_SELY_RESET_FILTER = AIR + "updateSelyResetFilter";
    static final String UPDATE_SELY_CO2 = AIR + "updateSelyCo2";
    static final String UPDATE_SELY_SUB = AIR + "updateSelySub";
    static final String DELETE_TIME_SELY = AIR + "deleteTimeSely";
    static final String UPDATE_SELY_SELF_STARTING = AIR + "updateSelySelfStartingEquipment";
    static final String UPDATE_SELY_PUSH = AIR + "updateSelyPushEquipment";
    static final String QUERY_SELY_ALARM_LIST = AIR + "querySelyAlarmList";
    static final String QUERY_SELY_FILTER_RECORDS = AIR + "querySelyFilterUsingRecords";

    /** Tables in CloudStore. */
    static final String TABLE_1103_RECORDS = "records1103";
    static final String TABLE_DEVICE_SETTINGS = "deviceSettings";
    /** Rows of Upload1215RecordBean (mac, time, value, timeZone, longitude, latitude). */
    static final String TABLE_1215_RECORDS = "records1215";
    /** Rows of Upload3210RecordBean (mac, startTime, stopTime, duration, type, ...), also those a wp3211w reports. */
    static final String TABLE_3210_WORK_RECORDS = "workRecords3210";
    /** Rows of Upload1320RecordBean (mac, time, status, ...). */
    static final String TABLE_1320_RECORDS = "records1320";
    /** The kinds of highlighter a wp1215 can be classified as (rows: name). */
    static final String TABLE_HIGHLIGHTER_TYPES = "highlighterTypes";
    /** Rows of UploadRecordBean (mac, dataType, value, time, ...). */
    static final String TABLE_3210_TEMP_RECORDS = "tempRecords3210";
    /** Per MAC: what a wp3615 last reported (number, time, equipmentState, isError). */
    static final String TABLE_3615_STATE = "state3615";
    /** Rows mac, time, number: the checks a wp3615 reported. */
    static final String TABLE_3615_RECORDS = "records3615";
    /** Per MAC: what a wp3101/3102 last reported (equipmentState, time). */
    static final String TABLE_3101_STATE = "state3101";
    /** Rows mac, startTime, stopTime, duration: the work records of a wp3101/3102. */
    static final String TABLE_3101_RECORDS = "records3101";

    /** Per MAC: what a wp3201 last reported (pm25, temperature, humidity, co2, equipmentState, ...). */
    static final String TABLE_3201_STATE = "state3201";
    /** Rows mac, dataType, value, time: the alarms a wp3201 reported. */
    static final String TABLE_3201_ALARMS = "alarms3201";
    /** Rows mac, startTime, stopTime, duration (minutes): the filter uses a wp3201 reported. */
    static final String TABLE_3201_FILTER_RECORDS = "filterRecords3201";

    /** Records per page of the paged record queries. */
    private static final int PAGE_SIZE = 20;

    private static final Gson GSON = new Gson();

    private Device1103To3615Endpoints() {
    }

    static void register(CloudStandIn cloud) {
        CloudStore store = cloud.store();

        // recordsSetJson: a JSON array of Upload1103RecordBean (mac, startTime, stopTime, number,
        // duration, timeZone, longitude, latitude).
        cloud.on(SAVE_YYLS_RECORDS, request -> {
            List<Map<String, Object>> records = GSON.fromJson(request.require("recordsSetJson"),
                    new TypeToken<List<Map<String, Object>>>() {
                    }.getType());
            Map<String, Map<String, Object>> table = store.table(TABLE_1103_RECORDS);
            if (records != null) {
                for (Map<String, Object> record : records) {
                    table.put(store.nextId("r"), record);
                }
            }
            return null;
        });

        // page (1-based), mac -> Query1103TouchRecordsBean: totalPage, recordsList[duration,
        // number, startTime], newest first.
        cloud.on(QUERY_YYLS_RECORDS, request -> {
            List<Map<String, Object>> all = store.rowsOf(TABLE_1103_RECORDS, request.require("mac"));
            int page = Math.max(1, parseInt(request.param("page", "1")));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
                Map<String, Object> record = all.get(all.size() - 1 - i);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("duration", toInt(record.get("duration")));
                row.put("number", String.valueOf(toInt(record.get("number"))));
                row.put("startTime", record.get("startTime"));
                list.add(row);
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("totalPage", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
            bean.put("recordsList", list);
            return bean;
        });

        // mac, month ("yyyy-MM") -> Query1103HitRecordBean: recordsList[time (yyyy-MM-dd), number],
        // the hits of each day of that month that has records.
        cloud.on(QUERY_YYLS_MONTH_RECORDS, request -> {
            String month = request.require("month");
            Map<String, Integer> perDay = new LinkedHashMap<>();
            for (Map<String, Object> record : store.rowsOf(TABLE_1103_RECORDS, request.require("mac"))) {
                String start = String.valueOf(record.get("startTime"));
                if (start.startsWith(month) && start.length() >= 10) {
                    perDay.merge(start.substring(0, 10), toInt(record.get("number")), Integer::sum);
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, Integer> day : perDay.entrySet()) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("time", day.getKey());
                row.put("number", day.getValue());
                list.add(row);
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("recordsList", list);
            return bean;
        });

        // type -> Query1103RankingRecordsBean: array[name, number, uuid, img], uuid (the caller's).
        cloud.on(QUERY_YYLS_RANKING, request -> {
            CloudStore.Account account = request.account();
            Map<String, Object> bean = new LinkedHashMap<>();
            List<Map<String, Object>> ranking = new ArrayList<>();
            if (account != null) {
                int hits = 0;
                for (Map<String, Object> record : store.table(TABLE_1103_RECORDS).values()) {
                    hits += toInt(record.get("number"));
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("name", account.name());
                row.put("number", String.valueOf(hits));
                row.put("uuid", account.userId);
                ranking.add(row);
                bean.put("uuid", account.userId);
            }
            bean.put("array", ranking);
            return bean;
        });

        // mac, startTime, stopTime ("yyyy-MM-dd HH:mm:ss") -> the number of hits in that range.
        cloud.on(QUERY_YYLS_MAX_YIELD, request -> {
            String start = request.param("startTime", "");
            String stop = request.param("stopTime", "\uffff");
            int hits = 0;
            for (Map<String, Object> record : store.rowsOf(TABLE_1103_RECORDS, request.require("mac"))) {
                String time = String.valueOf(record.get("startTime"));
                if (time.compareTo(start) >= 0 && time.compareTo(stop) <= 0) {
                    hits += toInt(record.get("number"));
                }
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("number", hits);
            return bean;
        });

        cloud.on(UPDATE_YYLS_TARGET, request -> {
            settings(store, request.require("mac")).put("number", parseInt(request.require("number")));
            return null;
        });

        cloud.on(QUERY_YYLS_TARGET, request -> {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("number", settings(store, request.require("mac")).getOrDefault("number", 0));
            return bean;
        });

        // mac -> Device3615HomeDataBean: the reported state (offline until the device reported)
        // with the alarm settings of the device (kept by its id, see updateSlywEquipment).
        cloud.on(QUERY_SLYW_HOMEPAGE, request -> {
            String mac = request.require("mac");
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("equipmentState", 1);
            bean.put("isError", 0);
            bean.put("number", 0);
            bean.put("isAlarm", 0);
            bean.put("alarmNumber", 0);
            Map<String, Object> state = store.table(TABLE_3615_STATE).get(mac);
            if (state != null) {
                bean.putAll(state);
            }
            for (String id : deviceIds(store, mac)) {
                bean.putAll(settings(store, id));
            }
            return bean;
        });

        // id, isAlarm (0/1), number (the alarm threshold) -> kept in the device's settings.
        cloud.on(UPDATE_SLYW_EQUIPMENT, request -> {
            Map<String, Object> settings = settings(store, request.require("id"));
            settings.put("isAlarm", parseInt(request.require("isAlarm")));
            settings.put("alarmNumber", parseInt(request.require("number")));
            return null;
        });

        // page (1-based), mac -> Query3615WorkRecordsBean: recordsList[time, number], newest first.
        cloud.on(QUERY_SLYW_RECORDS, request -> {
            String mac = request.require("mac");
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> record : store.table(TABLE_3615_RECORDS).values()) {
                if (mac.equals(record.get("mac"))) {
                    all.add(record);
                }
            }
            int page = Math.max(1, parseInt(request.param("page", "1")));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
                Map<String, Object> record = all.get(all.size() - 1 - i);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("time", record.get("time"));
                row.put("number", toInt(record.get("number")));
                list.add(row);
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("recordsList", list);
            return bean;
        });

        // mac -> Device3101And3102HomeBean: the reported state with the device's settings: isOpen,
        // mode, startTime (when it began to work), singleWorkTime (its settings' startTime).
        cloud.on(QUERY_MOSQUITO_HOMEPAGE, request -> {
            String mac = request.require("mac");
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("equipmentState", 1);
            bean.put("isOpen", 0);
            bean.put("mode", 0);
            bean.put("time", 0);
            Map<String, Object> state = store.table(TABLE_3101_STATE).get(mac);
            if (state != null) {
                bean.putAll(state);
            }
            for (String id : deviceIds(store, mac)) {
                Map<String, Object> settings = settings(store, id);
                copy(settings, "isOpen", bean, "isOpen");
                copy(settings, "mode", bean, "mode");
                copy(settings, "workStartTime", bean, "startTime");
                if (settings.containsKey("startTime")) {
                    bean.put("singleWorkTime", String.valueOf(toInt(settings.get("startTime"))));
                }
            }
            return bean;
        });

        // id -> Query3101And3102SettingBean: id, name, isOpen, mode, startTime, mosquito (the timings).
        cloud.on(QUERY_MOSQUITO_EQUIPMENT, request -> {
            String id = request.require("id");
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", id);
            bean.put("isOpen", 0);
            bean.put("mode", 0);
            bean.put("mosquito", new ArrayList<>());
            Map<String, Object> device = store.table(HomeEndpoints.DEVICES).get(id);
            if (device != null) {
                bean.put("name", device.get("name"));
            }
            Map<String, Object> settings = settings(store, id);
            for (String key : new String[]{"isOpen", "mode", "startTime", "mosquito"}) {
                copy(settings, key, bean, key);
            }
            return bean;
        });

        // id, type (the new isOpen: "1" on, "0" off).
        cloud.on(FEATURE_SET_MOSQUITO, request -> {
            setMosquitoOpen(settings(store, request.require("id")), parseInt(request.require("type")));
            return null;
        });

        cloud.on(UPDATE_MOSQUITO_IS_OPEN, request -> {
            setMosquitoOpen(settings(store, request.require("id")), parseInt(request.require("isOpen")));
            return null;
        });

        cloud.on(UPDATE_MOSQUITO_MODE, request -> {
            settings(store, request.require("id")).put("mode", parseInt(request.require("mode")));
            return null;
        });

        // id, startTime: the single work time in minutes.
        cloud.on(UPDATE_MOSQUITO_START_TIME, request -> {
            settings(store, request.require("id")).put("startTime", parseInt(request.require("startTime")));
            return null;
        });

        // id and any settings fields: kept as sent.
        cloud.on(UPDATE_MOSQUITO_EQUIPMENT, request -> {
            Map<String, Object> settings = settings(store, request.require("id"));
            for (Map.Entry<String, String> field : request.form().entrySet()) {
                if (!"id".equals(field.getKey())) {
                    settings.put(field.getKey(), field.getValue());
                }
            }
            return null;
        });

        // id, type ("0" add, "1" update), number, isOpen, startTime, openTime, week: one timing of
        // the mosquito list; an added timing takes the next number.
        cloud.on(SET_MOSQUITO_SUB, request -> {
            List<Map<String, Object>> timings = mosquitoList(settings(store, request.require("id")));
            String number = request.param("number", "0");
            if ("0".equals(request.param("type", "0"))) {
                number = String.valueOf(timings.size() + 1);
            } else {
                String old = number;
                timings.removeIf(timing -> old.equals(String.valueOf(timing.get("number"))));
            }
            Map<String, Object> timing = new LinkedHashMap<>();
            timing.put("number", number);
            timing.put("isOpen", parseInt(request.param("isOpen", "1")));
            timing.put("startDuration", request.param("startTime", ""));
            timing.put("openTime", request.param("openTime", ""));
            timing.put("week", request.param("week", ""));
            timings.add(timing);
            return null;
        });

        // id, mosquito: the whole list of timings as JSON.
        cloud.on(UPDATE_MOSQUITO_SUB, request -> {
            List<Map<String, Object>> timings = GSON.fromJson(request.require("mosquito"),
                    new TypeToken<List<Map<String, Object>>>() {
                    }.getType());
            settings(store, request.require("id")).put("mosquito", timings == null ? new ArrayList<>() : timings);
            return null;
        });

        // id, number: drops that timing.
        cloud.on(DELETE_TIME_MOSQUITO, request -> {
            String number = request.require("number");
            mosquitoList(settings(store, request.require("id")))
                    .removeIf(timing -> number.equals(String.valueOf(timing.get("number"))));
            return null;
        });

        // page (1-based), mac -> Query3101And3102WorkRecordsBean: totalPage, recordsList
        // [startTime, stopTime, duration], newest first.
        cloud.on(QUERY_MOSQUITO_RECORDS, request -> {
            String mac = request.require("mac");
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> record : store.table(TABLE_3101_RECORDS).values()) {
                if (mac.equals(record.get("mac"))) {
                    all.add(record);
                }
            }
            int page = Math.max(1, parseInt(request.param("page", "1")));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
                Map<String, Object> record = all.get(all.size() - 1 - i);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("startTime", record.get("startTime"));
                row.put("stopTime", record.get("stopTime"));
                row.put("duration", String.valueOf(record.get("duration")));
                list.add(row);
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("totalPage", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
            bean.put("recordsList", list);
            return bean;
        });

        // recordsSetJson: a JSON array of Upload1215RecordBean.
        cloud.on(SAVE_HIGHLIGHTER_RECORDS, request -> {
            List<Map<String, Object>> records = GSON.fromJson(request.require("recordsSetJson"),
                    new TypeToken<List<Map<String, Object>>>() {
                    }.getType());
            Map<String, Map<String, Object>> table = store.table(TABLE_1215_RECORDS);
            if (records != null) {
                for (Map<String, Object> record : records) {
                    table.put(store.nextId("r"), record);
                }
            }
            return null;
        });

        // mac, page (1-based) -> Query1215RecordsBean: totalPage, recordsList[id, value, time],
        // newest first.
        cloud.on(QUERY_HIGHLIGHTER_RECORDS_LIST, request -> {
            String mac = request.require("mac");
            List<Map.Entry<String, Map<String, Object>>> all = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> record : store.table(TABLE_1215_RECORDS).entrySet()) {
                if (mac.equals(record.getValue().get("mac"))) {
                    all.add(record);
                }
            }
            int page = Math.max(1, parseInt(request.param("page", "1")));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
                Map.Entry<String, Map<String, Object>> record = all.get(all.size() - 1 - i);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", record.getKey());
                row.put("value", String.valueOf(record.getValue().get("value")));
                row.put("time", record.getValue().get("time"));
                list.add(row);
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("totalPage", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
            bean.put("recordsList", list);
            return bean;
        });

        // id -> Device1215BrandInfoBean: id, brand, classify, model, time (as last updated).
        cloud.on(QUERY_HIGHLIGHTER_ATTRIBUTE, request -> {
            String id = request.require("id");
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", id);
            bean.putAll(settings(store, id));
            return bean;
        });

        // id and the attributes (brand, classify, model, time): kept as sent.
        cloud.on(UPDATE_HIGHLIGHTER_ATTRIBUTE, request -> {
            Map<String, Object> settings = settings(store, request.require("id"));
            for (Map.Entry<String, String> field : request.form().entrySet()) {
                if (!"id".equals(field.getKey())) {
                    settings.put(field.getKey(), field.getValue());
                }
            }
            return null;
        });

        // id -> Query1320MedicineEquipmentBean: id, isPush and the timers (medicine) last sent.
        cloud.on(QUERY_MEDICINE_EQUIPMENT, request -> {
            String id = request.require("id");
            Map<String, Object> settings = settings(store, id);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", id);
            bean.put("isPush", settings.get("isPush"));
            bean.put("medicine", settings.containsKey("medicine") ? GSON.fromJson((String) settings.get("medicine"),
                    new TypeToken<List<Map<String, Object>>>() {
                    }.getType()) : null);
            return bean;
        });

        // id, isPush, medicine (a JSON array of Settings1320TimingBean): kept as sent.
        cloud.on(UPDATE_MEDICINE_EQUIPMENT, request -> {
            Map<String, Object> settings = settings(store, request.require("id"));
            settings.put("isPush", request.require("isPush"));
            settings.put("medicine", request.require("medicine"));
            return null;
        });

        // id (the device's id or MAC), number: that timer leaves the kept timers.
        cloud.on(DELETE_MEDICINE_TIME_SET, request -> {
            String number = request.require("number");
            for (String id : deviceIds(store, request.require("id"))) {
                Map<String, Object> settings = settings(store, id);
                if (settings.get("medicine") instanceof String) {
                    List<Map<String, Object>> timers = GSON.fromJson((String) settings.get("medicine"),
                            new TypeToken<List<Map<String, Object>>>() {
                            }.getType());
                    timers.removeIf(timer -> number.equals(String.valueOf(timer.get("number"))));
                    settings.put("medicine", GSON.toJson(timers));
                }
            }
            return null;
        });

        cloud.on(SAVE_MEDICINE_RECORDS, request -> {
            saveAll(store, TABLE_1320_RECORDS, request.require("recordsSetJson"));
            return null;
        });

        // mac, timeType (5 the day "day", 6 the last week, 2 the last month) ->
        // Query1320RecordsBean: all those records (time, status), newest first.
        cloud.on(QUERY_MEDICINE_RECORDS, request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> record : store.rowsOf(TABLE_1320_RECORDS, request.require("mac"))) {
                if (Device6223To8136Endpoints.within(String.valueOf(record.get("time")), request)) {
                    list.add(0, record);
                }
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("totalPage", 1);
            bean.put("recordsList", list);
            return bean;
        });

        // mac, page, day -> Query1320RecordsBean: that day's records, newest first.
        cloud.on(QUERY_MEDICINE_RECORDS_NEW, request -> {
            String day = request.param("day", "");
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> record : store.rowsOf(TABLE_1320_RECORDS, request.require("mac"))) {
                if (String.valueOf(record.get("time")).startsWith(day)) {
                    all.add(record);
                }
            }
            return page(all, parseInt(request.param("page", "1")), new LinkedHashMap<>());
        });

        // -> {typeList: [...]}: the kinds of highlighter a user can pick, as the server keeps them.
        for (String kind : new String[]{"Liquid", "Powder", "Cream"}) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("name", kind);
            store.table(TABLE_HIGHLIGHTER_TYPES).put(store.nextId("ht"), row);
        }
        cloud.on(QUERY_HIGHLIGHTER_TYPE_LIST, request -> {
            List<Object> types = new ArrayList<>();
            for (Map<String, Object> row : store.table(TABLE_HIGHLIGHTER_TYPES).values()) {
                types.add(row.get("name"));
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("typeList", types);
            return bean;
        });

        cloud.on(SAVE_SEYL_RECORDS, request -> {
            saveAll(store, TABLE_3210_WORK_RECORDS, request.require("recordsSetJson"));
            return null;
        });

        cloud.on(SAVE_SEYL_TEMP_RECORDS, request -> {
            saveAll(store, TABLE_3210_TEMP_RECORDS, request.require("recordsSetJson"));
            return null;
        });

        // page (1-based), mac -> Query3210WorkRecordsBean: totalPage, recordsList[startTime,
        // stopTime, duration, type], newest first.
        cloud.on(QUERY_SEYL_RECORDS, request -> {
            List<Map<String, Object>> all = store.rowsOf(TABLE_3210_WORK_RECORDS, request.require("mac"));
            int page = Math.max(1, parseInt(request.param("page", "1")));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
                Map<String, Object> record = all.get(all.size() - 1 - i);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("startTime", record.get("startTime"));
                row.put("stopTime", record.get("stopTime"));
                row.put("duration", String.valueOf(toInt(record.get("duration"))));
                row.put("type", toInt(record.get("type")));
                list.add(row);
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("totalPage", String.valueOf((all.size() + PAGE_SIZE - 1) / PAGE_SIZE));
            bean.put("recordsList", list);
            return bean;
        });

        // mac, dataType, timeType (1: the day "day", each record; 5: the day by hour "yyyy-MM-dd HH";
        // 6 week, 2 month: by day "yyyy-MM-dd") -> Query3210TempRecordsBean: recordsList[one group
        // of dataType with its average and the mean of each time, hour or day, oldest first].
        cloud.on(QUERY_SEYL_TEMP_RECORDS, request -> {
            String dataType = request.param("dataType", "");
            List<Map<String, Object>> rows = new ArrayList<>();
            float sum = 0;
            for (Map<String, Object> record : store.rowsOf(TABLE_3210_TEMP_RECORDS, request.require("mac"))) {
                String time = String.valueOf(record.get("time"));
                if (dataType.equals(String.valueOf(record.get("dataType"))) && time.length() >= 13
                        && Device6223To8136Endpoints.within(time, request)) {
                    rows.add(record);
                    sum += (float) Double.parseDouble(String.valueOf(record.get("value")));
                }
            }
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("dataType", parseInt(dataType));
            group.put("average", rows.isEmpty() ? 0 : Math.round(sum / rows.size()));
            group.put("recordsList", Device6223To8136Endpoints.series(rows, "value", request, false));
            List<Map<String, Object>> groups = new ArrayList<>();
            groups.add(group);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("recordsList", groups);
            return bean;
        });
        register3201(cloud, store);
        register1b(cloud, store);
    }

    /**
     * wp3201: the home page is what the device last reported (TABLE_3201_STATE, offline without
     * a report) with the fan power, mode and speed the app set; settings are kept per device id
     * in the shape of Query3201SettingsBean (lamp, isOpen, type, push, selfStarting, sely).
     */
    private static void register3201(CloudStandIn cloud, CloudStore store) {
        // mac -> Device3201HomeDataBean.
        cloud.on(QUERY_SELY_HOMEPAGE, request -> {
            String mac = request.require("mac");
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("equipmentState", 1);
            Map<String, Object> state = store.table(TABLE_3201_STATE).get(mac);
            if (state != null) {
                bean.putAll(state);
            }
            Map<String, Object> fan = settings(store, mac);
            copy(fan, "power", bean, "power");
            copy(fan, "fan", bean, "fan");
            copy(fan, "type", bean, "type");
            return bean;
        });

        cloud.on(UPDATE_SELY_FAN_IS_OPEN, request -> {
            settings(store, request.require("mac")).put("power", parseInt(request.require("isOpen")));
            return null;
        });

        cloud.on(UPDATE_SELY_FAN, request -> {
            Map<String, Object> fan = settings(store, request.require("mac"));
            fan.put("type", parseInt(request.require("type")));
            fan.put("fan", parseInt(request.require("fan")));
            return null;
        });

        // id -> Query3201SettingsBean.
        cloud.on(QUERY_SELY_EQUIPMENT, request -> {
            String id = request.require("id");
            Map<String, Object> bean = new LinkedHashMap<>(settings(store, id));
            bean.put("id", id);
            Map<String, Object> device = store.table(HomeEndpoints.DEVICES).get(id);
            if (device != null) {
                bean.put("name", device.get("name"));
            }
            bean.put("sely", selyTimings(store, id));
            return bean;
        });

        cloud.on(UPDATE_SELY_OPEN_MODE, request -> {
            settings(store, request.require("id")).put("type", parseInt(request.require("isOpen")));
            return null;
        });

        cloud.on(UPDATE_SELY_EQUIPMENT, request -> {
            settings(store, request.require("id")).put("lamp", parseInt(request.require("lamp")));
            return null;
        });

        // The switch of all timings (the bean's reverseSwitch).
        cloud.on(UPDATE_SELY_TIMING_IS_OPEN, request -> {
            settings(store, request.require("id")).put("isOpen", parseInt(request.require("isOpen")));
            return null;
        });

        // Commands to the device itself; noted with their time.
        cloud.on(UPDATE_SELY_SENSOR_CORRECTION, request -> {
            settings(store, request.require("mac")).put("sensorCorrection", now());
            return null;
        });

        cloud.on(UPDATE_SELY_RESET_FILTER, request -> {
            settings(store, request.require("mac")).put("filterReset", now());
            return null;
        });

        // id, isOpen, co2Value, underCo2Value: the CO2 self-start, read back under selfStarting.
        cloud.on(UPDATE_SELY_CO2, request -> {
            Map<String, Object> selfStarting = section(settings(store, request.require("id")), "selfStarting");
            selfStarting.put("co2IsOpen", parseInt(request.require("isOpen")));
            selfStarting.put("highCo2AlarmValue", parseInt(request.require("co2Value")));
            selfStarting.put("underCo2AlarmValue", parseInt(request.require("underCo2Value")));
            return null;
        });

        cloud.on(UPDATE_SELY_SELF_STARTING, request -> {
            putInts(section(settings(store, request.require("id")), "selfStarting"), request.form());
            return null;
        });

        cloud.on(UPDATE_SELY_PUSH, request -> {
            putInts(section(settings(store, request.require("id")), "push"), request.form());
            return null;
        });

        // id, type ("0" add, "1" update), number, isOpen, openTime, endTime, week.
        cloud.on(UPDATE_SELY_SUB, request -> {
            String number = request.require("number");
            List<Map<String, Object>> timings = selyTimings(store, request.require("id"));
            timings.removeIf(timing -> number.equals(timing.get("number")));
            Map<String, Object> timing = new LinkedHashMap<>();
            for (String key : new String[]{"number", "isOpen", "openTime", "endTime", "week"}) {
                timing.put(key, request.param(key, ""));
            }
            timings.add(timing);
            return null;
        });

        cloud.on(DELETE_TIME_SELY, request -> {
            String number = String.valueOf(parseInt(request.require("number")));
            selyTimings(store, request.require("id")).removeIf(timing -> number.equals(timing.get("number")));
            return null;
        });

        // page (1-based), mac -> QueryAlarmRecordsBean: totalPage, recordsList[dataType, value,
        // time], newest first.
        cloud.on(QUERY_SELY_ALARM_LIST, request -> {
            return page(store.rowsOf(TABLE_3201_ALARMS, request.require("mac")),
                    parseInt(request.param("page", "1")), new LinkedHashMap<>());
        });

        // page, mac -> Query3201FilterUsedRecords: serviceTime (hours used), totalPage,
        // recordsList[startTime, stopTime, duration].
        cloud.on(QUERY_SELY_FILTER_RECORDS, request -> {
            List<Map<String, Object>> all = store.rowsOf(TABLE_3201_FILTER_RECORDS, request.require("mac"));
            int minutes = 0;
            for (Map<String, Object> record : all) {
                minutes += toInt(record.get("duration"));
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("serviceTime", minutes / 60);
            return page(all, parseInt(request.param("page", "1")), bean);
        });
    }

    /** wp3211w (cloud name "Seyy", Wi-Fi heater: types 3212, 32121) and wp3516 ("Swyl"). */
    static final String QUERY_SEYY_HOMEPAGE = AIR + "querySeyyHomepage";
    static final String QUERY_SEYY_EQUIPMENT = AIR + "querySeyyEquipment";
    static final String UPDAT_SEYY_LAMP = AIR + "updatSeyyLamp";
    static final String UPDAT_SEYY_WIND = AIR + "updatSeyyWind";
    static final String UPDAT_SEYY_TEMP = AIR + "updatSeyyTemp";
    static final String UPDAT_SEYY_MODE = AIR + "updatSeyyMode";
    static final String UPDAT_SEYY_TEMP_UNIT = AIR + "updatSeyyTempUnit";
    static final String UPDATE_SEYY_IS_OPEN = AIR + "updateSeyyIsOpen";
    static final String UPDATE_SEYY_SUB = AIR + "updateSeyySub";
    static final String DELETE_SEYY_SUB = AIR + "deleteSeyySub";
    static final String UPDATE_SEYY_SUB_IS_OPEN = AIR + "updateSeyySubIsOpen";
    static final String UPDATE_SEYY_TEMP_COM = AIR + "updateSeyyTempCom";
    static final String QUERY_SEYY_TEMP_RECORDS = AIR + "querySeyyTempRecords";
    static final String QUERY_SWYL_HOMEPAGE = AIR + "querySwylHomepage";
    static final String QUERY_SWYL_EQUIPMENT = AIR + "querySwylEquipment";
    static final String UPDATE_SWYL_HOMEPAGE = AIR + "updateSwylHomepage";
    static final String UPDATE_SWYL_HOMEPAGE_IS_OPEN = AIR + "updateSwylHomepageIsOpen";
    static final String UPDATE_SWYL_SUB = AIR + "updateSwylSub";
    static final String SAVE_SWYL_RECORDS = AIR + "saveSwylRecords";
    static final String QUERY_SWYL_RECORDS = AIR + "querySwylRecords";
    /** Per MAC: what a wp3211w / wp3516 last reported (equipmentState, temperatures, ...). */
    static final String TABLE_3211W_STATE = "state3211w";
    static final String TABLE_3516_STATE = "state3516";
    /** Rows mac, time, value (degrees), dataType: the water temperatures of a wp3211w. */
    static final String TABLE_3211W_TEMP_RECORDS = "tempRecords3211w";
    /** Rows of the wp3516 work records (mac, startTime, stopTime, duration, ...). */
    static final String TABLE_3516_RECORDS = "records3516";

    /**
     * wp3211w and wp3516: the home page is what the device last reported (offline without a
     * report) with what the app set on top; settings are kept per device id (or MAC).
     */
    private static void register1b(CloudStandIn cloud, CloudStore store) {
        // mac -> Device3211HomeDataBean.
        cloud.on(QUERY_SEYY_HOMEPAGE, request -> homepage(store, TABLE_3211W_STATE, request.require("mac"),
                "isOpen", "lampIsOpen", "mode", "windSpeed", "setTemp", "tempUnit"));
        // id -> Device3211SettingsBean, its timings in sub.
        cloud.on(QUERY_SEYY_EQUIPMENT, request -> equipment(store, request.require("id"), "sub"));
        cloud.on(UPDAT_SEYY_LAMP, request -> put(store, request, "lampIsOpen", request.require("value")));
        cloud.on(UPDAT_SEYY_WIND, request -> put(store, request, "windSpeed", request.require("value")));
        cloud.on(UPDAT_SEYY_MODE, request -> put(store, request, "mode", request.require("value")));
        cloud.on(UPDAT_SEYY_TEMP_UNIT, request -> put(store, request, "tempUnit", request.require("value")));
        cloud.on(UPDATE_SEYY_IS_OPEN, request -> put(store, request, "isOpen", request.require("isOpen")));
        cloud.on(UPDATE_SEYY_SUB_IS_OPEN, request -> put(store, request, "subIsOpen", request.require("isOpen")));
        // id, value (whole degrees, wp3211) or valueDouble, tempUnit.
        cloud.on(UPDAT_SEYY_TEMP, request -> {
            Map<String, Object> settings = settings(store, request.require("id"));
            String value = request.param("valueDouble", request.param("value"));
            settings.put("setTemp", Double.parseDouble(value));
            settings.put("tempUnit", parseInt(request.param("tempUnit", "0")));
            return null;
        });
        // mac, temp, type: the temperature compensation.
        cloud.on(UPDATE_SEYY_TEMP_COM, request -> {
            Map<String, Object> settings = settings(store, request.require("mac"));
            settings.put("comTemperature", parseInt(request.require("temp")));
            settings.put("comType", parseInt(request.require("type")));
            return null;
        });
        // id, type ("0" add, "1" modify), number, isOpen, openTime, endTime, week.
        cloud.on(UPDATE_SEYY_SUB, request -> saveTiming(store, request, "sub"));
        cloud.on(DELETE_SEYY_SUB, request -> {
            String number = request.require("number");
            timings(store, request.require("id"), "sub").removeIf(t -> number.equals(String.valueOf(t.get("number"))));
            return null;
        });
        // mac, dataType, day (yyyy-MM-dd) -> Query3210TempRecordsBean: one group of that day's values.
        cloud.on(QUERY_SEYY_TEMP_RECORDS, request -> {
            String day = request.param("day", "");
            List<Map<String, Object>> values = new ArrayList<>();
            double sum = 0;
            for (Map<String, Object> record : store.rowsOf(TABLE_3211W_TEMP_RECORDS, request.require("mac"))) {
                if (String.valueOf(record.get("time")).startsWith(day)) {
                    values.add(record);
                    sum += Double.parseDouble(String.valueOf(record.get("value")));
                }
            }
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("dataType", parseInt(request.param("dataType", "2")));
            group.put("average", values.isEmpty() ? 0 : Math.round(sum / values.size()));
            group.put("recordsList", values);
            List<Map<String, Object>> groups = new ArrayList<>();
            groups.add(group);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("recordsList", groups);
            return bean;
        });
        // mac -> Device3516HomeDataBean.
        cloud.on(QUERY_SWYL_HOMEPAGE, request -> homepage(store, TABLE_3516_STATE, request.require("mac"),
                "isOpen", "isOpenSub", "setAirPressure", "setMaxAirPressure", "isMaterialRemind", "setDuration", "airDiffer"));
        // id -> Query3516SettingBean, its timings in air.
        cloud.on(QUERY_SWYL_EQUIPMENT, request -> equipment(store, request.require("id"), "air"));
        // id and the settings fields, kept as numbers.
        cloud.on(UPDATE_SWYL_HOMEPAGE, request -> {
            putInts(settings(store, request.require("id")), request.form());
            return null;
        });
        // id, type ("1" the main switch with isOpen, else the sub switch).
        cloud.on(UPDATE_SWYL_HOMEPAGE_IS_OPEN, request -> {
            Map<String, Object> settings = settings(store, request.require("id"));
            if ("1".equals(request.param("type", ""))) {
                settings.put("isOpen", parseInt(request.require("isOpen")));
            } else {
                settings.put("isOpenSub", 1 - toInt(settings.get("isOpenSub")));
            }
            return null;
        });
        // id, type ("0" add, "1" modify, "2" delete), number, isOpen, startTime, openTime, endTime, week.
        cloud.on(UPDATE_SWYL_SUB, request -> {
            if ("2".equals(request.param("type", ""))) {
                String number = request.require("number");
                timings(store, request.require("id"), "air").removeIf(t -> number.equals(String.valueOf(t.get("number"))));
                return null;
            }
            return saveTiming(store, request, "air");
        });
        cloud.on(SAVE_SWYL_RECORDS, request -> {
            saveAll(store, TABLE_3516_RECORDS, request.require("recordsSetJson"));
            return null;
        });
        // page, mac -> QueryRecordsBaseBean of Query8681CommonRecordsBean (rows in recordsList).
        cloud.on(QUERY_SWYL_RECORDS, request -> page(store.rowsOf(TABLE_3516_RECORDS, request.require("mac")),
                parseInt(request.param("page", "1")), new LinkedHashMap<>()));
    }

    /** The last report of a device (offline without one) with the settings the app sent on top. */
    private static Map<String, Object> homepage(CloudStore store, String table, String mac, String... keys) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("equipmentState", 1);
        Map<String, Object> state = store.table(table).get(mac);
        if (state != null) {
            bean.putAll(state);
        }
        for (String id : deviceIds(store, mac)) {
            Map<String, Object> settings = settings(store, id);
            for (String key : keys) {
                copy(settings, key, bean, key);
            }
        }
        return bean;
    }

    /** The settings of a device with its id, MAC and timings (an empty list until some are added). */
    private static Map<String, Object> equipment(CloudStore store, String id, String timingsKey) {
        Map<String, Object> bean = new LinkedHashMap<>();
        Map<String, Object> device = store.table(HomeEndpoints.DEVICES).get(id);
        if (device != null) {
            bean.put("mac", device.get("mac"));
            bean.put("name", device.get("name"));
            bean.putAll(settings(store, String.valueOf(device.get("mac"))));
        }
        bean.putAll(settings(store, id));
        bean.put("id", id);
        bean.put(timingsKey, timings(store, id, timingsKey));
        return bean;
    }

    private static Object put(CloudStore store, CloudRequest request, String key, String value) throws CloudError {
        settings(store, request.require("id")).put(key, parseInt(value));
        return null;
    }

    /** Adds (type "0", next free number unless one is sent) or replaces (by number) one timing. */
    private static Object saveTiming(CloudStore store, CloudRequest request, String timingsKey) throws CloudError {
        List<Map<String, Object>> timings = timings(store, request.require("id"), timingsKey);
        String number = request.param("number", String.valueOf(timings.size()));
        timings.removeIf(t -> number.equals(String.valueOf(t.get("number"))));
        Map<String, Object> timing = new LinkedHashMap<>();
        for (Map.Entry<String, String> field : request.form().entrySet()) {
            if (!"id".equals(field.getKey()) && !"type".equals(field.getKey())) {
                timing.put(field.getKey(), field.getValue());
            }
        }
        timing.put("number", number);
        if (timing.containsKey("startTime")) {
            timing.put("startDuration", timing.get("startTime"));
        }
        timings.add(timing);
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> timings(CloudStore store, String id, String key) {
        return (List<Map<String, Object>>) settings(store, id).computeIfAbsent(key, k -> new ArrayList<>());
    }

    /** One page of rows (newest first) put into the bean as recordsList, with totalPage. */
    private static Map<String, Object> page(List<Map<String, Object>> all, int page, Map<String, Object> bean) {
        page = Math.max(1, page);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            list.add(all.get(all.size() - 1 - i));
        }
        bean.put("totalPage", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        bean.put("recordsList", list);
        return bean;
    }

    /** The timings of a wp3201, created empty on first use. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> selyTimings(CloudStore store, String id) {
        return (List<Map<String, Object>>) settings(store, id).computeIfAbsent("sely", k -> new ArrayList<>());
    }

    /** A nested settings object, created empty on first use. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> section(Map<String, Object> settings, String key) {
        return (Map<String, Object>) settings.computeIfAbsent(key, k -> new LinkedHashMap<>());
    }

    /** Every form field but the id, as a number. */
    private static void putInts(Map<String, Object> to, Map<String, String> form) {
        for (Map.Entry<String, String> field : form.entrySet()) {
            if (!"id".equals(field.getKey())) {
                to.put(field.getKey(), parseInt(field.getValue()));
            }
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    /** Keeps every row of a JSON array the app uploaded. */
    private static void saveAll(CloudStore store, String table, String json) {
        List<Map<String, Object>> records = GSON.fromJson(json,
                new TypeToken<List<Map<String, Object>>>() {
                }.getType());
        if (records != null) {
            for (Map<String, Object> record : records) {
                store.table(table).put(store.nextId("r"), record);
            }
        }
    }

    /** The rows of a table that belong to a device, in upload order. */
    /** Switches a wp3101/3102 on (noting when it began) or off. */
    private static void setMosquitoOpen(Map<String, Object> settings, int isOpen) {
        settings.put("isOpen", isOpen);
        if (isOpen == 1) {
            settings.put("workStartTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
                    .format(new Date()));
        } else {
            settings.remove("workStartTime");
        }
    }

    /** The timings of a wp3101/3102, created empty on first use. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> mosquitoList(Map<String, Object> settings) {
        return (List<Map<String, Object>>) settings.computeIfAbsent("mosquito", k -> new ArrayList<>());
    }

    /** The ids of the home list's devices with this MAC, and the MAC itself. */
    static List<String> deviceIds(CloudStore store, String mac) {
        List<String> ids = new ArrayList<>();
        ids.add(mac);
        for (Map.Entry<String, Map<String, Object>> device : store.table(HomeEndpoints.DEVICES).entrySet()) {
            if (mac.equals(device.getValue().get("mac"))) {
                ids.add(device.getKey());
            }
        }
        return ids;
    }

    private static void copy(Map<String, Object> from, String key, Map<String, Object> to, String as) {
        if (from.containsKey(key)) {
            to.put(as, from.get(key));
        }
    }

    /** The settings row of a device (by id or MAC), created empty on first use. */
    static Map<String, Object> settings(CloudStore store, String key) {
        return store.table(TABLE_DEVICE_SETTINGS).computeIfAbsent(key, k -> new LinkedHashMap<>());
    }

    private static int toInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return value == null ? 0 : parseInt(String.valueOf(value));
    }

    private static int parseInt(String text) {
        try {
            return (int) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
