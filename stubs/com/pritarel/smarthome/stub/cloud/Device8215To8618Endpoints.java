/*
 * Registers request handlers on the given cloud object so that the device screens' queries answer
 * from tables in its CloudStore, while updates write the request's form fields into those tables
 * (except id), turning whole numbers into ints. State rows are keyed by the device's mac and
 * settings rows by its id. Handlers that take an id but store by mac find the mac through macOf in
 * the home device table, so they fail with error 1 until that device is listed there. Most
 * home-page queries start from fixed default fields and lay any stored state over them. Uploaded
 * record lists are kept as the JSON text sent and parsed again by each record query, which filters
 * them by mac.
 */
package com.pritarel.smarthome.stub.cloud;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * STAND-IN part of the cloud API stand-in (see CloudStandIn): the endpoints of the device screens
 * (wp8215 photo frame "Photo", wp8613 watering device "Waterflowers", ...).
 * Each device's state (what its home page shows) and its settings are kept in tables; an update
 * stores the fields the app sends into them, and the queries answer from them, with the fields of
 * the app's beans (Device8613RealtimeBean, Query8613SettingsBean, QueryPhotoEquipmentBean).
 */
final class Device8215To8618Endpoints {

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
    static final String TABLE_RECORDS = "records8215To8618";
    static final String TABLE_STATE_8611 = "state8611";
    static final String TABLE_SETTINGS_8611 = "settings8611";
    static final String TABLE_PLANT_8611 = "plant8611";
    static final String TABLE_RECORDS_8611 = "records8611";
    static final String TABLE_GROW_8611 = "grow8611";

    private Device8215To8618Endpoints() {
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

        // id, waterflowers: the whole timing list (WaterFlowersTiming as json) replaces the kept one.
        cloud.on(AIR + "updateWaterflowersSub", request -> {
            List<Map<String, Object>> timings = timings(settings8613(store, request.require("id")));
            timings.clear();
            timings.addAll(jsonList(request.require("waterflowers")));
            return null;
        });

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

        // recordsSetJson: kept as sent; the record queries answer from it (photo frame: the
        // readings per dataType; its movements come from the device, see reported).
        cloud.on(SAVE_WATERFLOWERS_RECORDS, request -> saveRecords(store, "8613", request));
        cloud.on(SAVE_PHOTO_RECORDS, request -> saveRecords(store, "8215", request));
        cloud.on(QUERY_WATERFLOWERS_RECORDS, request -> page(uploaded(store, "8613", request, null), request));
        cloud.on(QUERY_PHOTO_RECORDS, request -> photoSeries(uploaded(store, "8215", request, null), request));
        // mac, page -> MoveRecordsBean: the movements the frame reported (their times), newest first.
        cloud.on(AIR + "queryPhotoMoveList", request -> times(page(reported(store, "move", request), request)));
        cloud.on(QUERY_MOVE_RECORDS, request -> {
            List<Object> times = new ArrayList<>();
            for (Map<String, Object> move : reported(store, "move", request)) {
                times.add(move.get("time"));
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("time", times);
            return bean;
        });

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
        register8216(cloud);
        register8580(cloud);
        register8601(cloud);
        register8605(cloud);
        register8608(cloud);
        register8615(cloud);
        register8618(cloud);
        register8611Control(cloud);
    }

    /** Tables of wp8216, wp8580 and wp8601: the state a device reports, by mac (8216, 8601) or id (8580). */
    static final String TABLE_STATE_8216 = "state8216";
    static final String TABLE_STATE_8580 = "state8580";
    static final String TABLE_SETTINGS_8580 = "settings8580";
    static final String TABLE_STATE_8601 = "state8601";
    static final String TABLE_SETTINGS_8601 = "settings8601";

    /**
     * wp8216 (photo frame with thermometer): home page by mac (Query8218HomeBean), brightness
     * (the light goes through HomeEndpoints' lampEquipment), timings (QueryPhotoEquipmentBean.beywSub) in the photo settings by id.
     */
    private static void register8216(CloudStandIn cloud) {
        CloudStore store = cloud.store();
        cloud.on(AIR + "queryBeybPhotoHomePage", request -> {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("backlightOnoff", 0);
            bean.put("battery", 3);
            bean.put("level", 1);
            Map<String, Object> state = store.table(TABLE_STATE_8216).get(request.require("mac"));
            if (state != null) {
                bean.putAll(state);
            }
            return bean;
        });
        // id, brightness -> level of the frame with that id.
        cloud.on(AIR + "updateEquipmentBrightness", request -> {
            store.table(TABLE_STATE_8216).computeIfAbsent(macOf(store, request.require("id")), k -> new LinkedHashMap<>())
                    .put("level", Integer.parseInt(request.require("brightness")));
            return null;
        });
        cloud.on(AIR + "updateBeywIsOpen", request -> {
            photoSettings(store, request.require("id")).put("appointMaster", number(request.require("isOpen")));
            return null;
        });
        cloud.on(AIR + "updateBeywSub", request -> {
            putTiming(timings(photoSettings(store, request.require("id")), "beywSub"), request);
            return null;
        });
        cloud.on(AIR + "deleteBeywSub", request -> {
            String number = request.require("number");
            timings(photoSettings(store, request.require("id")), "beywSub").removeIf(t -> number.equals(String.valueOf(t.get("number"))));
            return null;
        });
        cloud.on(AIR + "deleteAllBeywSub", request -> {
            timings(photoSettings(store, request.require("id")), "beywSub").clear();
            return null;
        });
        // wp8218: id and its settings (name, commTime, mode, backlightTime), kept with the photo settings.
        cloud.on(AIR + "updateBeybPhotoEquipment", request -> {
            storeFields(photoSettings(store, request.require("id")), request);
            return null;
        });
        // wp8218: mac, timeType, day -> Query8218PhotoRecords: the movements it reported, counted
        // per hour or day.
        cloud.on(AIR + "queryBeybPhotoRecords", request -> {
            List<Map<String, Object>> counts = Device6223To8136Endpoints.series(reported(store, "move", request), null, request, true);
            float sum = 0;
            for (Map<String, Object> count : counts) {
                sum += (Float) count.get("value");
            }
            Map<String, Object> series = new LinkedHashMap<>();
            series.put("average", counts.isEmpty() ? 0 : Math.round(sum / counts.size()));
            series.put("recordsList", counts);
            List<Object> recordsList = new ArrayList<>();
            recordsList.add(series);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("recordsList", recordsList);
            return bean;
        });
        // wp8218: mac, startTime, stopTime (yyyy-MM-dd) -> {value}: the movements reported in those days.
        cloud.on(AIR + "queryBeybTotalNumber", request -> {
            String start = request.require("startTime");
            String stop = request.require("stopTime");
            int value = 0;
            for (Map<String, Object> move : reported(store, "move", request)) {
                String time = timeOf(move);
                if (time.compareTo(start) >= 0 && time.substring(0, Math.min(time.length(), stop.length())).compareTo(stop) <= 0) {
                    value++;
                }
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("value", value);
            return bean;
        });
        // wp8218: mac, page -> Query8218BackLightRecord: the times its backlight came on, newest first.
        cloud.on(AIR + "queryPhotoLevelList", request -> times(page(reported(store, "backlight", request), request)));
    }

    /** A page of reported rows as {totalPage, time: their times}. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> times(Map<String, Object> page) {
        List<Object> times = new ArrayList<>();
        for (Map<String, Object> row : (List<Map<String, Object>>) page.get("recordsList")) {
            times.add(row.get("time"));
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("totalPage", page.get("totalPage"));
        bean.put("time", times);
        return bean;
    }

    /**
     * wp8580 (mouse repeller over Wi-Fi): functions by id (Device8580FunctionBean keys) set one by
     * one (type 0 state, 1 dir, 2 freq, 3 scene, 5 sub), timings by id
     * (Device8580SettingBean: mainSwitch, timingList sent as json in "mouse").
     */
    private static void register8580(CloudStandIn cloud) {
        CloudStore store = cloud.store();
        String[] functions = {"state", "dir", "freq", "scene", null, "sub"};
        cloud.on(AIR + "queryMouseFunction", request -> {
            String id = request.require("id");
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", id);
            bean.put("equipmentState", 0);
            Map<String, Object> state = store.table(TABLE_STATE_8580).get(id);
            if (state != null) {
                bean.putAll(state);
            }
            return bean;
        });
        cloud.on(AIR + "featureSetMouse", request -> {
            int type = Integer.parseInt(request.require("type"));
            if (type < 0 || type >= functions.length || functions[type] == null) {
                throw new CloudError(1, "no function " + type);
            }
            store.table(TABLE_STATE_8580).computeIfAbsent(request.require("id"), k -> new LinkedHashMap<>())
                    .put(functions[type], Integer.parseInt(request.require("value")));
            return null;
        });
        cloud.on(AIR + "queryMouseEquipment", request -> settings(store, TABLE_SETTINGS_8580, request.require("id"), "timingList"));
        cloud.on(AIR + "updateMouseEquipment", request -> {
            Map<String, Object> settings = settings(store, TABLE_SETTINGS_8580, request.require("id"), "timingList");
            settings.put("mainSwitch", number(request.require("mainSwitch")));
            settings.put("timingList", new Gson().fromJson(request.require("mouse"),
                    new TypeToken<List<Map<String, Object>>>() { }.getType()));
            return null;
        });
        cloud.on(AIR + "deleteTimeMouse", request -> {
            String number = request.require("number");
            timings(settings(store, TABLE_SETTINGS_8580, request.require("id"), "timingList"), "timingList")
                    .removeIf(t -> number.equals(String.valueOf(t.get("number")).replaceAll("\\.0$", "")));
            return null;
        });
        cloud.on(AIR + "setTimeMouse", request -> {
            request.require("id");
            return null;
        });
        cloud.on(AIR + "queryMouseRecords", request -> page(reported(store, "mouse", request), request));
    }

    /**
     * wp8601 (Wi-Fi water valve): home page by mac (Device8601HomeDataBean), open/close by id,
     * settings and timings by id (Query8601WiFiSettingBean), records by mac.
     */
    private static void register8601(CloudStandIn cloud) {
        CloudStore store = cloud.store();
        cloud.on(AIR + "queryWatervalveHomepage", request -> {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("equipmentState", 0);
            bean.put("isOpen", 0);
            Map<String, Object> state = store.table(TABLE_STATE_8601).get(request.require("mac"));
            if (state != null) {
                bean.putAll(state);
            }
            return bean;
        });
        // id, type ("1" open, "0" close) -> isOpen of the valve with that id.
        cloud.on(AIR + "featureSetWatervalve", request -> {
            store.table(TABLE_STATE_8601).computeIfAbsent(macOf(store, request.require("id")), k -> new LinkedHashMap<>())
                    .put("isOpen", Integer.parseInt(request.require("type")));
            return null;
        });
        cloud.on(AIR + "restartWatervalve", request -> {
            request.require("id");
            return null;
        });
        cloud.on(AIR + "queryWatervalveEquipment", request -> settings(store, TABLE_SETTINGS_8601, request.require("id"), "watervalve"));
        for (String update : new String[]{"updateWatervalveEquipment", "updateWatervalveIsOpen",
                "updateWatervalveStartTimeIsOpen", "updateWatervalveStartTime", "updateWatervalveAstrict"}) {
            cloud.on(AIR + update, request -> {
                storeFields(settings(store, TABLE_SETTINGS_8601, request.require("id"), "watervalve"), request);
                return null;
            });
        }
        cloud.on(AIR + "setWatervalveSub", request -> {
            putTiming(timings(settings(store, TABLE_SETTINGS_8601, request.require("id"), "watervalve"), "watervalve"), request);
            return null;
        });
        cloud.on(AIR + "deleteTimeWatervalve", request -> {
            String number = request.require("number");
            timings(settings(store, TABLE_SETTINGS_8601, request.require("id"), "watervalve"), "watervalve")
                    .removeIf(t -> number.equals(String.valueOf(t.get("number"))));
            return null;
        });
        // The valve's flow readings and runs, as the device reports them (see reported).
        cloud.on(AIR + "queryWatervalveRecords", request -> {
            List<Map<String, Object>> readings = reported(store, "valve", request);
            List<Object> recordsList = new ArrayList<>();
            if (!readings.isEmpty()) {
                float sum = 0;
                for (Map<String, Object> reading : readings) {
                    sum += Float.parseFloat(String.valueOf(reading.get("value")));
                }
                Map<String, Object> series = new LinkedHashMap<>();
                series.put("average", Math.round(sum / readings.size()));
                series.put("recordsList", readings);
                recordsList.add(series);
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("recordsList", recordsList);
            return bean;
        });
        cloud.on(AIR + "queryWatervalveYieldRecords", request -> page(reported(store, "yield", request), request));
        cloud.on(AIR + "queryWatervalveMaxYield", request -> {
            String from = request.param("startTime", "");
            String to = request.param("stopTime", "9") + "~";
            float sum = 0;
            for (Map<String, Object> run : reported(store, "yield", request)) {
                if (timeOf(run).compareTo(from) >= 0 && timeOf(run).compareTo(to) <= 0) {
                    sum += Float.parseFloat(String.valueOf(run.get("value")));
                }
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("value", sum);
            return bean;
        });
    }

    /** Tables of wp8605/wp8606 (one- and two-way Wi-Fi valves, "Bllw"): state by mac, settings by id. */
    static final String TABLE_STATE_8605 = "state8605";
    static final String TABLE_SETTINGS_8605 = "settings8605";

    /**
     * wp8605 and wp8606: home page by mac (Device8605HomeDataBean: isOpenL/isOpenR), switch by id
     * and way (type 0 left, 1 right), settings and timings by id (Query8605SettingBean: lBllw/rBllw,
     * a timing's leftRightType says which), records by mac.
     */
    private static void register8605(CloudStandIn cloud) {
        CloudStore store = cloud.store();
        cloud.on(AIR + "queryBllwHomepage", request -> {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("equipmentState", 0);
            bean.put("isOpenL", 0);
            bean.put("isOpenR", 0);
            Map<String, Object> state = store.table(TABLE_STATE_8605).get(request.require("mac"));
            if (state != null) {
                bean.putAll(state);
            }
            return bean;
        });
        cloud.on(AIR + "updateBllwIsOpen", request -> {
            store.table(TABLE_STATE_8605).computeIfAbsent(macOf(store, request.require("id")), k -> new LinkedHashMap<>())
                    .put(way(request.require("type")) == 'l' ? "isOpenL" : "isOpenR", Integer.parseInt(request.require("isOpen")));
            return null;
        });
        cloud.on(AIR + "queryBllwEquipment", request -> settings8605(store, request.require("id")));
        cloud.on(AIR + "updateBllwStartTime", request -> {
            Map<String, Object> settings = settings8605(store, request.require("id"));
            char way = way(request.require("type"));
            settings.put(way + "StartTimeIsOpen", number(request.require("startTimeIsOpen")));
            settings.put(way + "StartTime", number(request.require("startTime")));
            return null;
        });
        cloud.on(AIR + "updateBllwSubIsOpen", request -> {
            settings8605(store, request.require("id")).put(way(request.require("type")) + "IsOpen", request.require("isOpen"));
            return null;
        });
        // A timing: type "0" adds, "1" edits; leftRightType picks the list.
        cloud.on(AIR + "updateBllwSub", request -> {
            Map<String, Object> settings = settings8605(store, request.require("id"));
            putTiming(timings(settings, way(request.require("leftRightType")) + "Bllw"), request);
            return null;
        });
        cloud.on(AIR + "deleteBllwSub", request -> {
            String number = request.require("number");
            timings(settings8605(store, request.require("id")), way(request.require("type")) + "Bllw")
                    .removeIf(t -> number.equals(String.valueOf(t.get("number"))));
            return null;
        });
        cloud.on(AIR + "saveBllwRecords", request -> saveRecords(store, "8605", request));
        cloud.on(AIR + "queryBllwRecords", request -> page(uploaded(store, "8605", request, "type"), request));
    }

    /** Tables of wp8608 (Wi-Fi valve with flow, "Bllb"): state by mac, settings by id. */
    static final String TABLE_STATE_8608 = "state8608";
    static final String TABLE_SETTINGS_8608 = "settings8608";

    /**
     * wp8608: home page by mac (Device8608HomeDataBean), switch and flow settings by id, timings by
     * id (Query8608SettingBean.air), records by mac.
     */
    private static void register8608(CloudStandIn cloud) {
        CloudStore store = cloud.store();
        cloud.on(AIR + "queryBllbHomepage", request -> {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("equipmentState", 0);
            bean.put("isOpen", 0);
            Map<String, Object> state = store.table(TABLE_STATE_8608).get(request.require("mac"));
            if (state != null) {
                bean.putAll(state);
            }
            return bean;
        });
        cloud.on(AIR + "updateBllbHomepageIsOpen", request -> {
            store.table(TABLE_STATE_8608).computeIfAbsent(macOf(store, request.require("id")), k -> new LinkedHashMap<>())
                    .put("isOpen", Integer.parseInt(request.require("isOpen")));
            return null;
        });
        cloud.on(AIR + "updateBllbHomepage", request -> {
            storeFields(store.table(TABLE_STATE_8608).computeIfAbsent(macOf(store, request.require("id")),
                    k -> new LinkedHashMap<>()), request);
            return null;
        });
        cloud.on(AIR + "queryBllbEquipment", request -> settings(store, TABLE_SETTINGS_8608, request.require("id"), "air"));
        cloud.on(AIR + "updateBllbSub", request -> {
            putTiming(timings(settings(store, TABLE_SETTINGS_8608, request.require("id"), "air"), "air"), request);
            return null;
        });
        cloud.on(AIR + "saveBllbRecords", request -> saveRecords(store, "8608", request));
        cloud.on(AIR + "queryBllbRecords", request -> page(uploaded(store, "8608", request, null), request));

        // wp8611 hygrometer: mac -> Query8611HomeBean: the state the device reported (state8611 by
        // mac: humidity, battery, equipmentState; online when unset) with the plant kept for it.
        cloud.on(AIR + "queryHygrometerHomepage", request -> {
            String mac = request.require("mac");
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("equipmentState", 0);
            Map<String, Object> state = store.table(TABLE_STATE_8611).get(mac);
            if (state != null) {
                bean.putAll(state);
            }
            for (Map.Entry<String, Map<String, Object>> device : store.table(HomeEndpoints.DEVICES).entrySet()) {
                Map<String, Object> plant = store.table(TABLE_PLANT_8611).get(device.getKey());
                if (mac.equals(device.getValue().get("mac")) && plant != null) {
                    bean.put("name", plant.get("name"));
                    bean.put("img", plant.get("img"));
                }
            }
            return bean;
        });
        // Humidity readings kept by mac (records8611: "yyyy-MM-dd HH" -> value). A day (timeType 1 or
        // 5, with day) answers that day's hourly readings; a week or month (6, 2) one item a day
        // with the day's average, oldest first (Query8611HygrometerRecords, dataType 3 = humidity).
        cloud.on(AIR + "queryHygrometerRecords", request -> {
            Map<String, Object> kept = store.table(TABLE_RECORDS_8611).get(request.require("mac"));
            TreeMap<String, Object> readings = new TreeMap<>(kept == null ? new LinkedHashMap<>() : kept);
            String timeType = request.require("timeType");
            List<Map<String, Object>> items = new ArrayList<>();
            if ("1".equals(timeType) || "5".equals(timeType)) {
                String day = request.require("day");
                List<Map<String, Object>> hours = new ArrayList<>();
                for (Map.Entry<String, Object> reading : readings.entrySet()) {
                    if (reading.getKey().startsWith(day)) {
                        hours.add(reading8611(reading.getKey(), ((Number) reading.getValue()).floatValue()));
                    }
                }
                if (!hours.isEmpty()) {
                    items.add(humidityItem8611(hours));
                }
            } else {
                TreeMap<String, List<Float>> days = new TreeMap<>();
                for (Map.Entry<String, Object> reading : readings.entrySet()) {
                    days.computeIfAbsent(reading.getKey().substring(0, 10), k -> new ArrayList<>())
                            .add(((Number) reading.getValue()).floatValue());
                }
                for (Map.Entry<String, List<Float>> day : days.entrySet()) {
                    float sum = 0;
                    for (float value : day.getValue()) {
                        sum += value;
                    }
                    List<Map<String, Object>> one = new ArrayList<>();
                    one.add(reading8611(day.getKey(), sum / day.getValue().size()));
                    items.add(humidityItem8611(one));
                }
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("recordsList", items);
            return bean;
        });
        // id -> Query8611SettingBean: the device's name and the humidity alarm the app set.
        cloud.on(AIR + "queryHygrometerEquipment", request -> {
            String id = request.require("id");
            Map<String, Object> bean = new LinkedHashMap<>();
            Map<String, Object> device = store.table(HomeEndpoints.DEVICES).get(id);
            if (device != null) {
                bean.put("name", device.get("name"));
            }
            bean.putAll(store.table(TABLE_SETTINGS_8611).computeIfAbsent(id, k -> new LinkedHashMap<>()));
            return bean;
        });
        cloud.on(AIR + "updateHyHumidityOperation", request -> {
            storeFields(store.table(TABLE_SETTINGS_8611).computeIfAbsent(request.require("id"), k -> new LinkedHashMap<>()), request);
            return null;
        });
        // The intelligent control (isOpen, underHumAlarmValue) is kept in the same settings.
        cloud.on(AIR + "updateHyInteEquipment", request -> {
            storeFields(store.table(TABLE_SETTINGS_8611).computeIfAbsent(request.require("id"), k -> new LinkedHashMap<>()), request);
            return null;
        });
        // id -> Query8611PlantsImgBean: the plant saved with updateHygrometerImg (none until then).
        cloud.on(AIR + "queryHygrometerImg", request -> store.table(TABLE_PLANT_8611).get(request.require("id")));
        cloud.on(AIR + "updateHygrometerImg", request -> {
            Map<String, Object> plant = new LinkedHashMap<>();
            plant.put("name", request.require("name"));
            plant.put("encyclopedicInformation", request.param("encyclopedicInformation", ""));
            Map<String, Object> img = new LinkedHashMap<>();
            img.put("original", request.param("img", ""));
            img.put("medium", request.param("img", ""));
            plant.put("img", img);
            store.table(TABLE_PLANT_8611).put(request.require("id"), plant);
            return null;
        });
        // Grow records: saved by device id (id, img, record) with the time they came in, changed by
        // record id, listed by device id newest first, ten a page (Query8611GrowRecordBean).
        cloud.on(AIR + "saveHygrometerGrowthRecord", request -> {
            Map<String, Object> record = new LinkedHashMap<>();
            String recordId = store.nextId("g");
            record.put("id", recordId);
            record.put("deviceId", request.require("id"));
            record.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            storeGrowRecord(record, request);
            store.table(TABLE_GROW_8611).put(recordId, record);
            return null;
        });
        cloud.on(AIR + "updateHygrometerGrowthRecord", request -> {
            Map<String, Object> record = store.table(TABLE_GROW_8611).get(request.require("id"));
            if (record == null) {
                throw new CloudError(1, "no record " + request.require("id"));
            }
            storeGrowRecord(record, request);
            return null;
        });
        cloud.on(AIR + "queryHyGrRecordList", request -> {
            String id = request.require("id");
            int page = Integer.parseInt(request.param("page", "1"));
            List<Map<String, Object>> records = new ArrayList<>();
            for (Map<String, Object> record : store.table(TABLE_GROW_8611).values()) {
                if (id.equals(record.get("deviceId"))) {
                    records.add(0, record);
                }
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("totalPage", (records.size() + 9) / 10);
            bean.put("recordsList", new ArrayList<>(records.subList(Math.min(records.size(), (page - 1) * 10),
                    Math.min(records.size(), page * 10))));
            return bean;
        });
    }

    /** Tables of wp8615 (two-way Wi-Fi feeder with water change, "Blyw") and wp8618 ("Blyb"). */
    static final String TABLE_STATE_8615 = "state8615";
    static final String TABLE_SETTINGS_8615 = "settings8615";
    static final String TABLE_STATE_8618 = "state8618";
    static final String TABLE_SETTINGS_8618 = "settings8618";

    /**
     * wp8615: home page by mac (Device8615HomeDataBean), a manual feed by mac and way (type 0 left,
     * 1 right) keeps that way's last feed time, water change period/reset; settings and timings by id
     * (Query8615SettingBean: lBlyw/rBlyw, a timing's leftRightType or type says which), records by mac.
     */
    private static void register8615(CloudStandIn cloud) {
        CloudStore store = cloud.store();
        cloud.on(AIR + "queryBlywHomepage", request -> {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("equipmentState", 0);
            Map<String, Object> state = store.table(TABLE_STATE_8615).get(request.require("mac"));
            if (state != null) {
                bean.putAll(state);
            }
            return bean;
        });
        cloud.on(AIR + "updateBlywFeed", request -> {
            store.table(TABLE_STATE_8615).computeIfAbsent(request.require("mac"), k -> new LinkedHashMap<>())
                    .put(way(request.require("type")) == 'l' ? "lastTimeL" : "lastTimeR", now());
            return null;
        });
        cloud.on(AIR + "updateBlywReset", request -> {
            Map<String, Object> state = store.table(TABLE_STATE_8615).computeIfAbsent(request.require("mac"), k -> new LinkedHashMap<>());
            addChangeWater(store, request.require("mac"), state.get("changeWaterTime"));
            state.put("changeWaterTime", now());
            return null;
        });
        cloud.on(AIR + "updateBlywPeriod", request -> {
            store.table(TABLE_STATE_8615).computeIfAbsent(macOf(store, request.require("id")), k -> new LinkedHashMap<>())
                    .put("period", number(request.require("period")));
            return null;
        });
        cloud.on(AIR + "queryBlywEquipment", request -> settings8615(store, request.require("id")));
        cloud.on(AIR + "updateBlywFeedIsOpen", request -> {
            settings8615(store, request.require("id")).put(way(request.require("type")) + "IsOpen", request.require("isOpen"));
            return null;
        });
        cloud.on(AIR + "updateBlywMode", request -> {
            settings8615(store, request.require("id")).put(way(request.require("leftRightType")) + "Mode", number(request.require("type")));
            return null;
        });
        cloud.on(AIR + "updateBlywInterval", request -> {
            Map<String, Object> interval = new LinkedHashMap<>();
            for (Map.Entry<String, String> field : request.form().entrySet()) {
                if (!"id".equals(field.getKey())) {
                    interval.put(field.getKey(), field.getValue());
                }
            }
            settings8615(store, request.require("id")).put(way(request.param("leftRightType", "0")) + "Interval", interval);
            return null;
        });
        // A timing: type "0" adds, "1" edits; leftRightType picks the list.
        cloud.on(AIR + "updateBlywSub", request -> {
            putTiming(timings(settings8615(store, request.require("id")), way(request.require("leftRightType")) + "Blyw"), request);
            return null;
        });
        cloud.on(AIR + "deleteBlywSub", request -> {
            String number = request.require("number");
            timings(settings8615(store, request.require("id")), way(request.require("type")) + "Blyw")
                    .removeIf(t -> number.equals(String.valueOf(t.get("number"))));
            return null;
        });
        cloud.on(AIR + "saveBlywFeedRecords", request -> saveRecords(store, "8615", request));
        cloud.on(AIR + "queryBlywFeedRecords", request -> page(uploaded(store, "8615", request, "type"), request));
        cloud.on(AIR + "queryBlywChangeWaterRecords", request -> page(changeWaters(store, request.require("mac")), request));
    }

    /**
     * wp8618: home page by mac (Device8618HomeDataBean), its switch and mode/interval fields by id,
     * the water change period by id; timings by id (Query8618SettingBean "air2"), records by mac.
     */
    private static void register8618(CloudStandIn cloud) {
        CloudStore store = cloud.store();
        cloud.on(AIR + "queryBlybHomepage", request -> {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("equipmentState", 0);
            Map<String, Object> state = store.table(TABLE_STATE_8618).get(request.require("mac"));
            if (state != null) {
                bean.putAll(state);
            }
            return bean;
        });
        // A manual feed: the device keeps the switch and, when it feeds, the feed time.
        cloud.on(AIR + "updateBlybHomepageIsOpen", request -> {
            Map<String, Object> state = store.table(TABLE_STATE_8618).computeIfAbsent(macOf(store, request.require("id")),
                    k -> new LinkedHashMap<>());
            state.put("isOpen", number(request.require("isOpen")));
            if ("1".equals(request.require("isOpen"))) {
                state.put("lastTime", now());
            }
            return null;
        });
        cloud.on(AIR + "updateBlybHomepage", request -> {
            storeFields(store.table(TABLE_STATE_8618).computeIfAbsent(macOf(store, request.require("id")),
                    k -> new LinkedHashMap<>()), request);
            return null;
        });
        cloud.on(AIR + "updateBlybReset", request -> {
            Map<String, Object> state = store.table(TABLE_STATE_8618).computeIfAbsent(macOf(store, request.require("id")),
                    k -> new LinkedHashMap<>());
            state.put("period", number(request.require("period")));
            state.put("changeWaterTime", now());
            return null;
        });
        cloud.on(AIR + "queryBlybEquipment", request -> settings(store, TABLE_SETTINGS_8618, request.require("id"), "air2"));
        // A timing: type "0" adds, "1" edits, "2" deletes the one with its number.
        cloud.on(AIR + "updateBlybSub", request -> {
            List<Map<String, Object>> list = timings(settings(store, TABLE_SETTINGS_8618, request.require("id"), "air2"), "air2");
            if ("2".equals(request.param("type", ""))) {
                String number = request.require("number");
                list.removeIf(t -> number.equals(String.valueOf(t.get("number"))));
            } else {
                putTiming(list, request);
            }
            return null;
        });
        cloud.on(AIR + "saveBlybFeedRecords", request -> saveRecords(store, "8618", request));
        cloud.on(AIR + "queryBlybRecords", request -> page(uploaded(store, "8618", request, null), request));
    }

    private static Map<String, Object> settings8615(CloudStore store, String id) {
        return store.table(TABLE_SETTINGS_8615).computeIfAbsent(id, k -> {
            Map<String, Object> settings = new LinkedHashMap<>();
            settings.put("deviceId", id);
            settings.put("lBlyw", new ArrayList<Map<String, Object>>());
            settings.put("rBlyw", new ArrayList<Map<String, Object>>());
            return settings;
        });
    }

    /** The stand-in's clock, in the form the beans hold times. */
    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** "0" is the left (or only) way, anything else the right one. */
    private static char way(String type) {
        return "0".equals(type) ? 'l' : 'r';
    }

    private static Map<String, Object> settings8605(CloudStore store, String id) {
        return store.table(TABLE_SETTINGS_8605).computeIfAbsent(id, k -> {
            Map<String, Object> settings = new LinkedHashMap<>();
            settings.put("deviceId", id);
            settings.put("lBllw", new ArrayList<Map<String, Object>>());
            settings.put("rBllw", new ArrayList<Map<String, Object>>());
            return settings;
        });
    }

    private static Map<String, Object> photoSettings(CloudStore store, String id) {
        return store.table(TABLE_SETTINGS_8215).computeIfAbsent(id, k -> new LinkedHashMap<>());
    }

    private static Map<String, Object> settings(CloudStore store, String table, String id, String listKey) {
        return store.table(table).computeIfAbsent(id, k -> {
            Map<String, Object> settings = new LinkedHashMap<>();
            settings.put("deviceId", id);
            settings.put(listKey, new ArrayList<Map<String, Object>>());
            return settings;
        });
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> timings(Map<String, Object> settings, String listKey) {
        return (List<Map<String, Object>>) settings.computeIfAbsent(listKey, k -> new ArrayList<>());
    }

    /** A timing (form fields besides id): added, or replacing the one with its number. */
    private static void putTiming(List<Map<String, Object>> timings, CloudRequest request) {
        Map<String, Object> timing = new LinkedHashMap<>();
        for (Map.Entry<String, String> field : request.form().entrySet()) {
            if (!"id".equals(field.getKey())) {
                timing.put(field.getKey(), field.getValue());
            }
        }
        Object number = timing.get("number");
        timings.removeIf(t -> number != null && number.equals(String.valueOf(t.get("number"))));
        timings.add(timing);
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

    private static Map<String, Object> reading8611(String time, float value) {
        Map<String, Object> reading = new LinkedHashMap<>();
        reading.put("time", time);
        reading.put("value", value);
        return reading;
    }

    private static Map<String, Object> humidityItem8611(List<Map<String, Object>> readings) {
        float sum = 0;
        for (Map<String, Object> reading : readings) {
            sum += (Float) reading.get("value");
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("dataType", 3);
        item.put("average", Math.round(sum / readings.size()));
        item.put("recordsList", readings);
        return item;
    }

    private static void storeGrowRecord(Map<String, Object> record, CloudRequest request) {
        record.put("record", request.param("record", ""));
        Map<String, Object> img = new LinkedHashMap<>();
        img.put("original", request.param("img", ""));
        img.put("medium", request.param("img", ""));
        record.put("img", img);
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

    /** A form value as a number when it is one (the beans hold ints), else as text. */
    private static Object number(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /** wp8611's intelligent control: per hygrometer mac, watering device id -> {isOpen, duration (s)}. */
    static final String TABLE_FLOWERS_8611 = "flowers8611";

    /**
     * wp8611 (hygrometer) intelligent control: the watering devices (wp8613, 86131, 86132) of the
     * hygrometer's home, each with the switch and duration the app saved for it (Query8611WaterFlowersBean).
     */
    private static void register8611Control(CloudStandIn cloud) {
        CloudStore store = cloud.store();
        cloud.on(AIR + "queryHyEquipmentList", request -> {
            String mac = request.require("mac");
            Object homeId = null;
            for (Map<String, Object> device : store.table(HomeEndpoints.DEVICES).values()) {
                if (mac.equals(device.get("mac"))) {
                    homeId = device.get("homeId");
                }
            }
            Map<String, Object> kept = store.table(TABLE_FLOWERS_8611).computeIfAbsent(mac, k -> new LinkedHashMap<>());
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> device : store.table(HomeEndpoints.DEVICES).entrySet()) {
                if (String.valueOf(device.getValue().get("type")).startsWith("8613")
                        && Objects.equals(homeId, device.getValue().get("homeId"))) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", device.getKey());
                    item.put("name", device.getValue().get("name"));
                    item.put("isOpen", 0);
                    item.put("duration", 0);
                    if (kept.get(device.getKey()) instanceof Map) {
                        item.putAll(castMap(kept.get(device.getKey())));
                    }
                    list.add(item);
                }
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("waterflowers", list);
            return bean;
        });
        // mac, flowers (the list as json): each watering device's switch and duration.
        cloud.on(AIR + "updateHyWaterflowersEquipment", request -> {
            Map<String, Object> kept = store.table(TABLE_FLOWERS_8611).computeIfAbsent(request.require("mac"), k -> new LinkedHashMap<>());
            for (Map<String, Object> flowers : jsonList(request.require("flowers"))) {
                Map<String, Object> set = new LinkedHashMap<>();
                set.put("isOpen", flowers.get("isOpen"));
                set.put("duration", flowers.get("duration"));
                kept.put(String.valueOf(flowers.get("id")), set);
            }
            return null;
        });
    }

    /** Water changes of wp8615 by mac (the app's resets): "rows" of {time, days since the change before}. */
    static final String TABLE_CHANGES_8615 = "changes8615";

    private static void addChangeWater(CloudStore store, String mac, Object lastChange) {
        Map<String, Object> change = new LinkedHashMap<>();
        change.put("time", now());
        long days = 0;
        try {
            if (lastChange != null) {
                days = (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                        .parse(String.valueOf(lastChange)).getTime()) / 86_400_000L;
            }
        } catch (java.text.ParseException e) {
            days = 0;
        }
        change.put("days", days);
        timings(store.table(TABLE_CHANGES_8615).computeIfAbsent(mac, k -> new LinkedHashMap<>()), "rows").add(change);
    }

    private static List<Map<String, Object>> changeWaters(CloudStore store, String mac) {
        Map<String, Object> row = store.table(TABLE_CHANGES_8615).get(mac);
        return row == null ? new ArrayList<>() : new ArrayList<>(timings(row, "rows"));
    }

    /**
     * The records the app uploaded for a device type (saveXxxRecords, a json list of beans), those
     * of the request's mac and, with typeField, those whose type is that field's value.
     */
    private static List<Map<String, Object>> uploaded(CloudStore store, String deviceType, CloudRequest request,
                                                      String typeField) throws CloudError {
        String mac = request.require("mac");
        String type = typeField == null ? null : request.param(typeField);
        List<Map<String, Object>> records = new ArrayList<>();
        for (Map<String, Object> saved : store.table(TABLE_RECORDS).values()) {
            if (deviceType.equals(saved.get("type"))) {
                for (Map<String, Object> record : jsonList(String.valueOf(saved.get("recordsSetJson")))) {
                    Object recordMac = record.getOrDefault("mac", record.get("deviceMac"));
                    if ((recordMac == null || mac.equalsIgnoreCase(String.valueOf(recordMac)))
                            && (type == null || type.equals(String.valueOf(record.get("type"))))) {
                        records.add(record);
                    }
                }
            }
        }
        return records;
    }

    /** Records newest first (by time or startTime), ten a page: {totalPage, recordsList}. */
    private static Map<String, Object> page(List<Map<String, Object>> records, CloudRequest request) {
        records.sort((a, b) -> timeOf(b).compareTo(timeOf(a)));
        int page = Math.max(1, Integer.parseInt(request.param("page", "1")));
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("totalPage", (records.size() + 9) / 10);
        bean.put("recordsList", new ArrayList<>(records.subList(Math.min(records.size(), (page - 1) * 10),
                Math.min(records.size(), page * 10))));
        return bean;
    }

    private static String timeOf(Map<String, Object> record) {
        return String.valueOf(record.getOrDefault("time", record.getOrDefault("startTime", "")));
    }

    /** A json list of objects, whole numbers as such (not 1.0). */
    private static List<Map<String, Object>> jsonList(String json) {
        List<Map<String, Object>> list = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
                .fromJson(json, new TypeToken<List<Map<String, Object>>>() { }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object map) {
        return (Map<String, Object>) map;
    }

    /**
     * Records a device reports itself (movements of wp8215 and wp8218 "move", the times the backlight
     * of wp8218 came on "backlight", runs of wp8580 "mouse", flow readings "valve" and runs "yield"
     * of wp8601), kept by mac: table "reported8215To8618", mac -> kind ->
     * rows; those of the request's day (yyyy-MM-dd) when it has one.
     */
    static final String TABLE_REPORTED = "reported8215To8618";

    private static List<Map<String, Object>> reported(CloudStore store, String kind, CloudRequest request) throws CloudError {
        Map<String, Object> kinds = store.table(TABLE_REPORTED).get(request.require("mac"));
        String day = request.param("day", "");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : kinds == null ? new ArrayList<Map<String, Object>>() : timings(kinds, kind)) {
            if (timeOf(row).startsWith(day)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Query8215RecordsBean: the uploaded readings ({dataType, value, time}) of the request's day, one series per dataType. */
    private static Map<String, Object> photoSeries(List<Map<String, Object>> readings, CloudRequest request) {
        String day = request.param("day", "");
        Map<String, List<Map<String, Object>>> byType = new TreeMap<>();
        for (Map<String, Object> reading : readings) {
            if (timeOf(reading).startsWith(day)) {
                Map<String, Object> point = new LinkedHashMap<>();
                point.put("time", reading.get("time"));
                point.put("value", Float.parseFloat(String.valueOf(reading.get("value"))));
                byType.computeIfAbsent(String.valueOf(reading.get("dataType")), k -> new ArrayList<>()).add(point);
            }
        }
        List<Object> recordsList = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> type : byType.entrySet()) {
            type.getValue().sort((a, b) -> timeOf(a).compareTo(timeOf(b)));
            float sum = 0;
            for (Map<String, Object> point : type.getValue()) {
                sum += (Float) point.get("value");
            }
            Map<String, Object> series = new LinkedHashMap<>();
            series.put("dataType", number(type.getKey()));
            series.put("average", sum / type.getValue().size());
            series.put("recordsList", type.getValue());
            recordsList.add(series);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("recordsList", recordsList);
        return bean;
    }
}
