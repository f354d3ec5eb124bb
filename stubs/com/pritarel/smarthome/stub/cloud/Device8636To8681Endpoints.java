/*
 * Answers a set of device cloud endpoints under one "vc-air-ws" path prefix by registering a
 * handler for each path on the given CloudStandIn. Update handlers copy request fields into
 * per-device maps in the CloudStore: the settings row and the timers row by device id, and record,
 * reading and power rows by mac. Query handlers then build their response maps from those same
 * rows, and missing or unparsable numbers read as 0. A lookup by mac searches the "devices" table
 * for a row with that mac and uses its id, falling back to the mac itself as the key. register is
 * the single entry point: it calls registerBlwe and register8681 first and registerBlsl last, so
 * all paths exist once it returns.
 */
package com.pritarel.smarthome.stub.cloud;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN part of the cloud API stand-in (see CloudStandIn): the endpoints of the device screens
 * that reach their device through the cloud: wp8661 (cloud name "Blly",
 * Wi-Fi sterilizer) and wp8659 / wp8658 (cloud name "Blwb", Wi-Fi thermostat). What the app sets
 * is kept per device id in "settings8636To8681" and its timers per device id in "timers8636To8681"; the homepage
 * and equipment queries answer from them, with the fields of Device8661HomeDataBean,
 * Device8661SettingsBean, Device8659HomeDataBean and Device8659SettingsBean.
 */
final class Device8636To8681Endpoints {

    private static final String AIR = "vc-air-ws-1.0.2/api/air/";

    /** wp8661. */
    static final String QUERY_BLLY_HOMEPAGE = AIR + "queryBllyHomepage";
    static final String QUERY_BLLY_EQUIPMENT = AIR + "queryBllyEquipment";
    static final String UPDATE_BLLY_STERILIZE = AIR + "updateBllySterilize";
    static final String UPDATE_BLLY_STERILIZE_IS_OPEN = AIR + "updateBllySterilizeIsOpen";
    static final String UPDATE_BLLY_DURATION = AIR + "updateBllyDuration";
    static final String UPDATE_BLLY_STERILIZE_SUB = AIR + "updateBllySterilizeSub";
    static final String DELETE_BLLY_SUB = AIR + "deleteBllySub";
    static final String QUERY_BLLY_RECORDS = AIR + "queryBllyRecords";
    /** wp8659 / wp8658. */
    static final String QUERY_BLWB_HOMEPAGE = AIR + "queryBlwbHomepage";
    static final String QUERY_BLWB_EQUIPMENT = AIR + "queryBlwbEquipment";
    static final String UPDATE_BLWB_TEMP = AIR + "updatBlwbTemp";
    static final String UPDATE_BLWB_IS_OPEN = AIR + "updateBlwbIsOpen";
    static final String UPDATE_BLWB_SUB = AIR + "updateBlwbSub";
    static final String DELETE_BLWB_SUB = AIR + "deleteBlwbSub";
    static final String UPDATE_BLWB_SUB_IS_OPEN = AIR + "updateBlwbSubIsOpen";
    static final String UPDATE_BLWB_TEMP_ALARM = AIR + "updateBlwbTempAlarm";
    static final String UPDATE_BLWB_TEMP_COM = AIR + "updateBlwbTempCom";
    static final String QUERY_BLWB_TEMP_RECORDS = AIR + "queryBlwbTempRecords";
    static final String QUERY_BLWB_RECORDS = AIR + "queryBlwbRecords";

    /** wp8653. */
    static final String QUERY_BLWS_HOMEPAGE = AIR + "queryBlwsHomepage";
    static final String QUERY_BLWS_EQUIPMENT = AIR + "queryBlwsEquipment";
    static final String UPDATE_BLWS_IS_OPEN = AIR + "updateBlwsIsOpen";
    static final String UPDATE_BLWS_KW = AIR + "updateBlwsKw";
    static final String UPDATE_BLWS_TYPE = AIR + "updateBlwsType";
    static final String UPDATE_BLWS_SUB_IS_OPEN = AIR + "updateBlwsSubIsOpen";
    static final String UPDATE_BLWS_TEMP = AIR + "updateBlwsTemp";
    static final String UPDATE_BLWS_SUB = AIR + "updateBlwsSub";
    static final String DELETE_BLWS_SUB = AIR + "deleteBlwsSub";
    static final String QUERY_BLWS_RECORDS = AIR + "queryBlwsRecords";
    static final String QUERY_BLWS_TEMP_RECORDS = AIR + "queryBlwsTempRecords";

    /** wp8681 (cloud name "Blby", Wi-Fi aquarium controller). */
    static final String QUERY_BLBY_HOMEPAGE = AIR + "queryBlbyHomepage";
    static final String QUERY_BLBY_EQUIPMENT = AIR + "queryBlbyEquipment";
    static final String UPDATE_BLBY_HOMEPAGE_IS_OPEN = AIR + "updateBlbyHomepageIsOpen";
    static final String UPDATE_BLBY_PUMP_KW = AIR + "updateBlbyPumpKw";
    static final String UPDATE_BLBY_LAMP_IS_OPEN = AIR + "updateBlbyLampIsOpen";
    static final String UPDATE_BLBY_HYDRO_IS_OPEN = AIR + "updateBlbyHydroIsOpen";
    /** The home-page switches of wp8681 by the subType the app sends (0 is the manual feed). */
    private static final String[] BLBY_SWITCHES = {"", "isPump", "isCPump", "isLamp", "isSPump", "isHeater", "isLampRgb"};
    /** The fields of Device8681HomeDataBean that the stored state answers. */
    private static final String[] BLBY_HOME_FIELDS = {"temperature", "tempUnit", "cleanliness", "isMaterial",
            "isMaterialRemind", "isPump", "isSPump", "isCPump", "isLamp", "isLampRgb", "isHeater", "isHydro",
            "pumpKw", "pumpSKw", "setTemp", "version", "isPlugDeviced", "electric", "period", "lampMode", "changeWaterTime"};

    /** wp8636. */
    static final String QUERY_BLSL_HOMEPAGE = AIR + "queryBlslHomepage";
    static final String QUERY_BLSL_EQUIPMENT = AIR + "queryBlslEquipment";
    static final String UPDATE_BLSL_HOMEPAGE_IS_OPEN = AIR + "updateBlslHomepageIsOpen";
    /** wp8636: the home page switch of each type of updateBlslHomepageIsOpen. */
    private static final String[] BLSL_SWITCHES = {"isAc1", "isAc2", "isAc3", "isAc4", "isUsb5v", "isLamp"};

    /** Per device id: what the app set (isOpen, duration, temp, comTemperature, ...). */
    static final String TABLE_SETTINGS = "settings8636To8681";
    /** Per device id: the timers, number -> the fields the app sent. */
    static final String TABLE_TIMERS = "timers8636To8681";
    /** Per mac (wp8653): the device's reported temperatures, "rows" -> [{time, value}]. */
    static final String TABLE_BLWS_TEMPS = "blwsTemps";
    /** Per mac (wp8653): the device's runs, "rows" -> [{startTime, stopTime, type, duration}]. */
    static final String TABLE_BLWS_RECORDS = "blwsRecords";

    private Device8636To8681Endpoints() {
    }

    static void register(CloudStandIn cloud) {
        CloudStore store = cloud.store();
        registerBlwe(cloud);
        register8681(cloud);

        // ---- wp8661 ----
        // mac -> Device8661HomeDataBean: online; isOpen as last set; the last run (time, type,
        // totalDuration) and isHTemp as the device reported them in settings6 (none: no run).
        cloud.on(QUERY_BLLY_HOMEPAGE, request -> {
            Map<String, Object> settings = settingsByMac(store, request.require("mac"));
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("equipmentState", 0);
            bean.put("isOpen", toInt(settings.get("isOpen")));
            bean.put("isHTemp", toInt(settings.get("isHTemp")));
            bean.put("time", String.valueOf(settings.getOrDefault("time", "1970-01-01 00:00:00")));
            bean.put("type", toInt(settings.get("type")));
            bean.put("duration", toInt(settings.get("duration")));
            bean.put("totalDuration", toInt(settings.get("totalDuration")));
            bean.put("openTime", String.valueOf(settings.getOrDefault("openTime", "")));
            return bean;
        });
        // id -> Device8661SettingsBean (isOpen: the sterilize switch; sub: the timers).
        cloud.on(QUERY_BLLY_EQUIPMENT, request -> {
            String id = request.require("id");
            Map<String, Object> settings = settings(store, id);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("equipmentState", 0);
            bean.put("isOpen", toInt(settings.get("sterilizeIsOpen")));
            bean.put("sub", new ArrayList<>(timers(store, id).values()));
            return bean;
        });
        // id, isOpen: start (1) or stop (0) the device.
        cloud.on(UPDATE_BLLY_STERILIZE, request -> {
            Map<String, Object> settings = settings(store, request.require("id"));
            settings.put("isOpen", request.require("isOpen"));
            return null;
        });
        cloud.on(UPDATE_BLLY_STERILIZE_IS_OPEN, request -> {
            settings(store, request.require("id")).put("sterilizeIsOpen", request.require("isOpen"));
            return null;
        });
        cloud.on(UPDATE_BLLY_DURATION, request -> put(store, request, "duration"));
        cloud.on(UPDATE_BLLY_STERILIZE_SUB, request -> putTimer(store, request));
        cloud.on(DELETE_BLLY_SUB, request -> {
            timers(store, request.require("id")).remove(request.require("number"));
            return null;
        });
        // page, mac -> Query8621PumpRecordsBean: the runs the device reported ("bllyRecords" by mac).
        cloud.on(QUERY_BLLY_RECORDS, request -> reportedPage(store, "bllyRecords", request));

        // ---- wp8681 ----
        // mac -> Device8681HomeDataBean: online; the stored state's fields.
        cloud.on(QUERY_BLBY_HOMEPAGE, request -> {
            Map<String, Object> settings = settingsByMac(store, request.require("mac"));
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("equipmentState", toInt(settings.get("equipmentState")));
            for (String field : BLBY_HOME_FIELDS) {
                if (settings.containsKey(field)) {
                    bean.put(field, settings.get(field));
                }
            }
            return bean;
        });
        // id -> Device8681SettingsBean: what the settings pages set (switches, modes, light and
        // colour settings, the timer lists blbyFeed, pump, lampSub and rgbSub; see register8681).
        cloud.on(QUERY_BLBY_EQUIPMENT, request -> {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("equipmentState", 0);
            bean.putAll(settings(store, request.require("id")));
            return bean;
        });
        // id, isOpen, type: one home-page switch (type 0, the manual feed, keeps no state); the
        // feed and the runs of the switches are kept as records (blbyRecord).
        cloud.on(UPDATE_BLBY_HOMEPAGE_IS_OPEN, request -> {
            int type = toInt(request.require("type"));
            if (type > 0 && type < BLBY_SWITCHES.length) {
                settings(store, request.require("id")).put(BLBY_SWITCHES[type], toInt(request.require("isOpen")));
            }
            blbyRecord(store, request.require("id"), type, toInt(request.require("isOpen")));
            return null;
        });
        // mac, kw, type: the power of the main (0) or spare (1) pump.
        cloud.on(UPDATE_BLBY_PUMP_KW, request -> {
            String field = "1".equals(request.require("type")) ? "pumpSKw" : "pumpKw";
            settingsByMac(store, request.require("mac")).put(field, toInt(request.require("kw")));
            return null;
        });
        cloud.on(UPDATE_BLBY_LAMP_IS_OPEN, request -> {
            settings(store, request.require("id")).put("isLampSub", toInt(request.require("isOpen")));
            return null;
        });
        cloud.on(UPDATE_BLBY_HYDRO_IS_OPEN, request -> {
            settings(store, request.require("id")).put("isHydro", toInt(request.require("isOpen")));
            return null;
        });

        // ---- wp8659 / wp8658 ----
        // mac -> Device8659HomeDataBean: online; the set temperature (setTemp) and isOpen as last
        // set, the alarm; the water temperature (temp), power (kw) and the range of the set
        // temperature (intervalData, "min,max") as the device reported them ("temperature", "kw",
        // "intervalData" in settings6).
        cloud.on(QUERY_BLWB_HOMEPAGE, request -> {
            Map<String, Object> settings = settingsByMac(store, request.require("mac"));
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("equipmentState", 0);
            bean.put("isOpen", toInt(settings.get("isOpen")));
            if (settings.containsKey("temp")) {
                bean.put("setTemp", toFloat(settings.get("temp")));
            }
            bean.put("temp", toFloat(settings.get("temperature")));
            for (String field : new String[]{"kw", "intervalData"}) {
                if (settings.containsKey(field)) {
                    bean.put(field, String.valueOf(settings.get(field)));
                }
            }
            if (settings.containsKey("hTem")) {
                Map<String, Object> alarm = new LinkedHashMap<>();
                alarm.put("hTem", String.valueOf(settings.get("hTem")));
                alarm.put("lTem", String.valueOf(settings.get("lTem")));
                alarm.put("isOpenHTem", toInt(settings.get("isOpenHTem")));
                alarm.put("isOpenLTem", toInt(settings.get("isOpenLTem")));
                bean.put("alarm", alarm);
            }
            return bean;
        });
        // id -> Device8659SettingsBean.
        cloud.on(QUERY_BLWB_EQUIPMENT, request -> {
            String id = request.require("id");
            Map<String, Object> settings = settings(store, id);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("equipmentState", 0);
            bean.put("isOpen", toInt(settings.get("subIsOpen")));
            bean.put("comTemperature", toInt(settings.get("comTemperature")));
            bean.put("comType", toInt(settings.get("comType")));
            bean.put("sub", new ArrayList<>(timers(store, id).values()));
            return bean;
        });
        // id, value: the set temperature.
        cloud.on(UPDATE_BLWB_TEMP, request -> {
            settings(store, request.require("id")).put("temp", request.require("value"));
            return null;
        });
        cloud.on(UPDATE_BLWB_IS_OPEN, request -> put(store, request, "isOpen"));
        cloud.on(UPDATE_BLWB_SUB, request -> putTimer(store, request));
        cloud.on(DELETE_BLWB_SUB, request -> {
            timers(store, request.require("id")).remove(request.require("number"));
            return null;
        });
        // id, isOpen: the appointment switch, which the equipment query answers as isOpen.
        cloud.on(UPDATE_BLWB_SUB_IS_OPEN, request -> {
            settings(store, request.require("id")).put("subIsOpen", request.require("isOpen"));
            return null;
        });
        // mac, isOpenHTem, isOpenLTem, hTem, lTem.
        cloud.on(UPDATE_BLWB_TEMP_ALARM, request -> {
            Map<String, Object> settings = settingsByMac(store, request.require("mac"));
            for (String field : new String[]{"isOpenHTem", "isOpenLTem", "hTem", "lTem"}) {
                settings.put(field, request.require(field));
            }
            return null;
        });
        // mac, temp, type: the temperature compensation.
        cloud.on(UPDATE_BLWB_TEMP_COM, request -> {
            Map<String, Object> settings = settingsByMac(store, request.require("mac"));
            settings.put("comTemperature", request.require("temp"));
            settings.put("comType", request.require("type"));
            return null;
        });
        // mac, day -> Query8659AmbientTempRecordsBean: the reported temperatures ("blwbTemps" by mac), one series.
        cloud.on(QUERY_BLWB_TEMP_RECORDS, request -> {
            Map<String, Object> series = new LinkedHashMap<>();
            series.put("dataType", toInt(request.param("timeType", "2")));
            series.put("recordsList", rows(store, "blwbTemps", request.require("mac"), request.param("day", "")));
            List<Object> recordsList = new ArrayList<>();
            recordsList.add(series);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("recordsList", recordsList);
            return bean;
        });
        // mac -> Query8659WorkRecordsBean: the runs the device reported ("blwbRecords" by mac).
        cloud.on(QUERY_BLWB_RECORDS, request -> reportedPage(store, "blwbRecords", request));

        // ---- wp8653 (cloud name "Blws", Wi-Fi heater) ----
        // mac -> Device8653HomeDataBean: online; isOpen, kw, set temperature and mode as last
        // set; temperature as the device last reported it (settings6 "temperature").
        cloud.on(QUERY_BLWS_HOMEPAGE, request -> {
            Map<String, Object> settings = settingsByMac(store, request.require("mac"));
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("equipmentState", 0);
            bean.put("isOpen", toInt(settings.get("isOpen")));
            bean.put("kw", toInt(settings.get("kw")));
            bean.put("setTemperature", settings.containsKey("temp") ? String.valueOf(settings.get("temp")) : "");
            bean.put("temperature", settings.containsKey("temperature") ? String.valueOf(settings.get("temperature")) : "");
            bean.put("type", toInt(settings.get("type")));
            return bean;
        });
        // id -> Device8653SettingsBean (isOpen: the appointment switch; sub: the appointments).
        cloud.on(QUERY_BLWS_EQUIPMENT, request -> {
            String id = request.require("id");
            Map<String, Object> settings = settings(store, id);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", id);
            bean.put("type", toInt(settings.get("type")));
            bean.put("isOpen", toInt(settings.get("subIsOpen")));
            bean.put("sub", new ArrayList<>(timers(store, id).values()));
            return bean;
        });
        cloud.on(UPDATE_BLWS_IS_OPEN, request -> put(store, request, "isOpen"));
        cloud.on(UPDATE_BLWS_KW, request -> put(store, request, "kw"));
        cloud.on(UPDATE_BLWS_TYPE, request -> put(store, request, "type"));
        cloud.on(UPDATE_BLWS_SUB_IS_OPEN, request -> {
            settings(store, request.require("id")).put("subIsOpen", request.require("isOpen"));
            return null;
        });
        // mac, temp: the set temperature.
        cloud.on(UPDATE_BLWS_TEMP, request -> {
            settingsByMac(store, request.require("mac")).put("temp", request.require("temp"));
            return null;
        });
        cloud.on(UPDATE_BLWS_SUB, request -> putTimer(store, request));
        cloud.on(DELETE_BLWS_SUB, request -> {
            timers(store, request.require("id")).remove(request.require("number"));
            return null;
        });
        // page, mac -> Query8653WorkRecordsBean: the runs kept for the mac in "blwsRecords".
        cloud.on(QUERY_BLWS_RECORDS, request -> {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("totalPage", "1");
            bean.put("recordsList", rows(store, TABLE_BLWS_RECORDS, request.require("mac"), ""));
            return bean;
        });
        // mac, day (yyyy-MM-dd; none: all) -> the reported temperatures {time, value} kept for
        // the mac in "blwsTemps", as one series.
        cloud.on(QUERY_BLWS_TEMP_RECORDS, request -> {
            Map<String, Object> series = new LinkedHashMap<>();
            series.put("dataType", toInt(request.param("dataType", "2")));
            series.put("recordsList", rows(store, TABLE_BLWS_TEMPS, request.require("mac"), request.param("day", "")));
            List<Object> recordsList = new ArrayList<>();
            recordsList.add(series);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("recordsList", recordsList);
            return bean;
        });

        // ---- wp8636 (cloud name "Blsl", Wi-Fi aquarium socket) ----
        // mac -> Device8636HomeDataBean: online; outlets, USB and lamp as last switched (type 0..3
        // = ac1..ac4, 4 = usb5v, 5 = lamp); temperature as the device last reported it
        // (settings6 "temperature"; 99, the device's "no reading", when none was reported).
        cloud.on(QUERY_BLSL_HOMEPAGE, request -> {
            Map<String, Object> settings = settingsByMac(store, request.require("mac"));
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("equipmentState", 0);
            bean.put("tempUnit", toInt(settings.get("tempUnit")));
            bean.put("temperature", toFloat(settings.getOrDefault("temperature", "99")));
            for (String field : BLSL_SWITCHES) {
                bean.put(field, toInt(settings.get(field)));
            }
            bean.put("lampMode", toInt(settings.get("lampMode")));
            return bean;
        });
        // id, isOpen, type: one switch of the home page.
        cloud.on(UPDATE_BLSL_HOMEPAGE_IS_OPEN, request -> {
            int type = toInt(request.require("type"));
            if (type < 0 || type >= BLSL_SWITCHES.length) {
                throw new CloudError(1, "unknown type " + type);
            }
            settings(store, request.require("id")).put(BLSL_SWITCHES[type], request.require("isOpen"));
            return null;
        });
        registerBlsl(cloud);
    }

    /** wp8636: the settings of a device (Device8636SettingsBean) by id; the feeds by mac ("feed"). */
    static final String TABLE_BLSL_SETTINGS = "blslSettings";
    static final String TABLE_BLSL_RECORDS = "blslRecords";
    /** wp8636: by channel (0..3 the outlets ac1..ac4, 4 the USB port) its timings, switch, power-cut fields. */
    private static final String[] BLSL_OUTLETS = {"Ac1", "Ac2", "Ac3", "Ac4", "Usb5v"};

    /**
     * wp8636 (cloud name "Blsl"): the settings pages (feeder, outlets, temperature), kept per id in
     * blslSettings6 under the keys of Device8636SettingsBean; the manual feeds as records; the
     * lamp's colour page in the lights of Device8621To8631Endpoints (timings "rgbSub").
     */
    private static void registerBlsl(CloudStandIn cloud) {
        CloudStore store = cloud.store();
        // id -> Device8636SettingsBean: what the settings pages set, and the unit and temperature
        // compensation of the device.
        cloud.on(QUERY_BLSL_EQUIPMENT, request -> {
            Map<String, Object> bean = Device8621To8631Endpoints.withLists(blsl(store, request.require("id")),
                    "feed", "ac1", "ac2", "ac3", "ac4", "usb5v");
            Map<String, Object> settings = settings(store, request.require("id"));
            for (String field : new String[]{"tempUnit", "comTemperature", "comType"}) {
                bean.put(field, toInt(settings.get(field)));
            }
            return bean;
        });
        cloud.on(AIR + "updateBlslFeedIsOpen", request -> Device8621To8631Endpoints.keep(blsl(store, request.require("id")), request, "isOpen", "isFeed"));
        cloud.on(AIR + "updateBlslFeedMode", request -> Device8621To8631Endpoints.keep(blsl(store, request.require("id")), request, "type", "modeFeed"));
        cloud.on(AIR + "updateBlslInterval", request -> Device8621To8631Endpoints.keepMap(blsl(store, request.require("id")), "intervalFeed", request));
        cloud.on(AIR + "updateBlslProOutletTemp", request -> Device8621To8631Endpoints.keep(blsl(store, request.require("id")), request,
                "isProTemp", "isProTemp", "proTemp", "proTemp", "type", "proOutlet"));
        // id, isOpen, channel: an outlet's timing switch.
        cloud.on(AIR + "updateBlslOutletIsOpen", request -> Device8621To8631Endpoints.keep(blsl(store, request.require("id")), request,
                "isOpen", "is" + BLSL_OUTLETS[toInt(request.require("channel"))]));
        // id, isCloseOutage, channel, duration: an outlet's power-cut switch and time.
        cloud.on(AIR + "updateBlslEquipmentOutage", request -> {
            String outlet = BLSL_OUTLETS[toInt(request.require("channel"))];
            return Device8621To8631Endpoints.keep(blsl(store, request.require("id")), request,
                    "isCloseOutage", "isClose" + outlet, "duration", "durationClose" + outlet);
        });
        Device8621To8631Endpoints.timers(cloud, "updateBlslFeedSub", "deleteFeedTimeBlsl",
                request -> Device8621To8631Endpoints.list(blsl(store, request.require("id")), "feed"));
        Device8621To8631Endpoints.timers(cloud, "updateBlslOutletSub", "deleteOutletTimeBlsl", request -> Device8621To8631Endpoints.list(
                blsl(store, request.require("id")), BLSL_OUTLETS[toInt(request.require("channel"))].toLowerCase(java.util.Locale.US)));
        // mac: a manual feed; page, mac -> QueryRecordsBaseBean of the feeds.
        cloud.on(AIR + "updateBlslFeed", request -> {
            Device8621To8631Endpoints.feed(Device8621To8631Endpoints.list(store.table(TABLE_BLSL_RECORDS).computeIfAbsent(request.require("mac"), k -> new LinkedHashMap<>()), "feed"));
            return null;
        });
        cloud.on(AIR + "queryBlslFeedRecords", request -> Device8621To8631Endpoints.page(Device8621To8631Endpoints.list(
                store.table(TABLE_BLSL_RECORDS).computeIfAbsent(request.require("mac"), k -> new LinkedHashMap<>()), "feed"), request));
        // The lamp's colour page: id -> Device8621cColorSetBean.
        cloud.on(AIR + "queryBlslLampEquipment", request -> Device8621To8631Endpoints.light(store, request.require("id")));
        cloud.on(AIR + "updateBlslSubLampIsOpen", request -> Device8621To8631Endpoints.keep(Device8621To8631Endpoints.light(store, request.require("id")),
                request, "isOpen", "isLamp"));
        cloud.on(AIR + "updateBlslLampRgbwIsOpen", request -> Device8621To8631Endpoints.keep(Device8621To8631Endpoints.light(store, request.require("id")),
                request, "rgbIsOpen", "isLampRgb", "wIsOpen", "isLampW"));
        cloud.on(AIR + "updateBlslLampRgbwType", request -> Device8621To8631Endpoints.lampType(
                Device8621To8631Endpoints.lightByMac(store, request.require("mac")), "typeRgb", request.form()));
        Device8621To8631Endpoints.timers(cloud, "updateBlslLampSub", "deleteBlslSubLamp",
                request -> Device8621To8631Endpoints.list(Device8621To8631Endpoints.light(store, request.require("id")), "rgbSub"));
    }

    private static Map<String, Object> blsl(CloudStore store, String id) {
        return store.table(TABLE_BLSL_SETTINGS).computeIfAbsent(id, k -> new LinkedHashMap<>());
    }

    /**
     * wp8651 / wp8655 (cloud name "Blwe") and wp8655c ("Blww"), Wi-Fi heating rods. What the app
     * sets is kept per device in "settings8636To8681"; what the device reports (temperature, kw,
     * isExsiccosis, isAbnormal) stands there too. Water temperatures and runs are kept per mac in
     * "blweTemps" / "blweRecords" ("rows"), the power used in "blweElectric" ("rows" of
     * {time, value}), the species the server offers in "blweSpecies" (by name).
     */
    static final String TABLE_BLWE_TEMPS = "blweTemps";
    static final String TABLE_BLWE_RECORDS = "blweRecords";
    static final String TABLE_BLWE_ELECTRIC = "blweElectric";
    static final String TABLE_BLWE_SPECIES = "blweSpecies";

    private static void registerBlwe(CloudStandIn cloud) {
        CloudStore store = cloud.store();
        for (String name : new String[]{"Blwe", "Blww"}) {
            // mac -> Device8651HomeDataBean.
            cloud.on(AIR + "query" + name + "Homepage", request -> blweHome(settingsByMac(store, request.require("mac"))));
            // id, species, speciesTemp ("min,max").
            cloud.on(AIR + "update" + name + "Species", request -> {
                Map<String, Object> settings = settings(store, request.require("id"));
                settings.put("species", request.require("species"));
                settings.put("speciesTemp", request.require("speciesTemp"));
                return null;
            });
            // mac, day (none: all) -> Query8651WaterTempRecordsBean: one series of {time, value}.
            cloud.on(AIR + "query" + name + "TempRecords", request -> {
                Map<String, Object> series = new LinkedHashMap<>();
                series.put("dataType", toInt(request.param("timeType", "2")));
                series.put("recordsList", rows(store, TABLE_BLWE_TEMPS, request.require("mac"), request.param("day", "")));
                List<Object> recordsList = new ArrayList<>();
                recordsList.add(series);
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("recordsList", recordsList);
                return bean;
            });
            // page, mac -> Query8651WorkRecordsBean: the runs {startTime, duration}.
            cloud.on(AIR + "query" + name + "Records", request -> {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("totalPage", "1");
                bean.put("recordsList", rows(store, TABLE_BLWE_RECORDS, request.require("mac"), ""));
                return bean;
            });
            // mac, timeType (2 day, 3 month) -> Query8655ElectricRecordsBean; mac, startTime,
            // stopTime -> Query8655MaxElectricBean (see electric, maxElectric).
            cloud.on(AIR + "query" + name + "ElectricRecords", request -> electric(store, TABLE_BLWE_ELECTRIC, request));
            cloud.on(AIR + "query" + name + "MaxElectric", request -> maxElectric(store, TABLE_BLWE_ELECTRIC, request));
        }
        // -> Device8651BlweSpeciesBean: the species kept in "blweSpecies".
        cloud.on(AIR + "queryBlweSpecies", request -> {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("recordsList", new ArrayList<>(store.table(TABLE_BLWE_SPECIES).values()));
            return bean;
        });
        cloud.on(AIR + "updateBlweIsOpen", request -> put(store, request, "isOpen"));
        // mac, temp: the set temperature.
        cloud.on(AIR + "updateBlweTemp", request -> {
            settingsByMac(store, request.require("mac")).put("temp", request.require("temp"));
            return null;
        });
        // mac, temp, type: the temperature compensation.
        cloud.on(AIR + "updateBlweTempCom", request -> {
            Map<String, Object> settings = settingsByMac(store, request.require("mac"));
            settings.put("comTemperature", request.require("temp"));
            settings.put("comType", request.require("type"));
            return null;
        });
        // mac, isOpenHTem, isOpenLTem, hTem, lTem.
        cloud.on(AIR + "updateBlweTempAlarm", request -> {
            Map<String, Object> settings = settingsByMac(store, request.require("mac"));
            for (String field : new String[]{"isOpenHTem", "isOpenLTem", "hTem", "lTem"}) {
                settings.put(field, request.require(field));
            }
            return null;
        });
        // wp8655c: mac, isOpen, setTemperature, tempUnit, comType, comTemperature in one call.
        cloud.on(AIR + "updateBlwwEquipment", request -> {
            Map<String, Object> settings = settingsByMac(store, request.require("mac"));
            settings.put("temp", request.require("setTemperature"));
            for (String field : new String[]{"isOpen", "tempUnit", "comType", "comTemperature"}) {
                settings.put(field, request.require(field));
            }
            return null;
        });
    }

    /**
     * mac, timeType (2 day, 3 month) -> Query8655ElectricRecordsBean: the power used kept for the
     * mac in table ("rows" of {time, value}) summed per day (per month) as one series, and the
     * totals of today, yesterday, the last 7 and the last 30 days by the rows' times.
     */
    static Map<String, Object> electric(CloudStore store, String table, CloudRequest request) throws CloudError {
        List<Object> rows = rows(store, table, request.require("mac"), "");
        int length = "3".equals(request.param("timeType")) ? 7 : 10;
        java.util.TreeMap<String, Float> totals = new java.util.TreeMap<>();
        for (Object r : rows) {
            String time = String.valueOf(((Map<?, ?>) r).get("time"));
            totals.merge(time.substring(0, Math.min(length, time.length())), toFloat(((Map<?, ?>) r).get("value")), Float::sum);
        }
        List<Object> points = new ArrayList<>();
        for (Map.Entry<String, Float> total : totals.entrySet()) {
            Map<String, Object> point = new LinkedHashMap<>();
            point.put("time", total.getKey());
            point.put("value", total.getValue());
            points.add(point);
        }
        Map<String, Object> series = new LinkedHashMap<>();
        series.put("recordsList", points);
        List<Object> recordsList = new ArrayList<>();
        recordsList.add(series);
        String today = blbyDay(0);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("monthElectric", String.valueOf(sum(rows, blbyDay(-29), today + "~")));
        bean.put("weekElectric", String.valueOf(sum(rows, blbyDay(-6), today + "~")));
        bean.put("recotodayElectric", String.valueOf(sum(rows, today, today + "~")));
        bean.put("yesterdayElectric", String.valueOf(sum(rows, blbyDay(-1), blbyDay(-1) + "~")));
        bean.put("recordsList", recordsList);
        return bean;
    }

    /** mac, startTime, stopTime -> Query8655MaxElectricBean: the power used in between (table as electric). */
    static Map<String, Object> maxElectric(CloudStore store, String table, CloudRequest request) throws CloudError {
        List<Object> rows = rows(store, table, request.require("mac"), "");
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("value", String.valueOf(sum(rows, request.param("startTime", ""), request.param("stopTime", "9"))));
        return bean;
    }

    /** Device8651HomeDataBean from what the app set and the device reported. */
    private static Map<String, Object> blweHome(Map<String, Object> settings) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("equipmentState", toInt(settings.get("equipmentState")));
        bean.put("isOpen", toInt(settings.get("isOpen")));
        bean.put("setTemperature", toFloat(settings.getOrDefault("temp", "0")));
        bean.put("tempUnit", toInt(settings.get("tempUnit")));
        bean.put("comTemperature", toInt(settings.get("comTemperature")));
        bean.put("comType", toInt(settings.get("comType")));
        bean.put("isExsiccosis", toInt(settings.get("isExsiccosis")));
        bean.put("isAbnormal", toInt(settings.get("isAbnormal")));
        for (String field : new String[]{"temperature", "kw", "species", "speciesTemp"}) {
            bean.put(field, String.valueOf(settings.getOrDefault(field, "")));
        }
        if (settings.containsKey("hTem")) {
            Map<String, Object> alarm = new LinkedHashMap<>();
            alarm.put("hTem", String.valueOf(settings.get("hTem")));
            alarm.put("lTem", String.valueOf(settings.get("lTem")));
            alarm.put("isOpenHTem", toInt(settings.get("isOpenHTem")));
            alarm.put("isOpenLTem", toInt(settings.get("isOpenLTem")));
            bean.put("alarm", alarm);
        }
        return bean;
    }

    /** The sum of the values of rows whose time lies in [from, to] (as text). */
    @SuppressWarnings("unchecked")
    private static float sum(List<Object> rows, String from, String to) {
        float sum = 0;
        for (Object r : rows) {
            String time = String.valueOf(((Map<String, Object>) r).get("time"));
            if (time.compareTo(from) >= 0 && (to.isEmpty() || time.compareTo(to) <= 0)) {
                sum += toFloat(((Map<String, Object>) r).get("value"));
            }
        }
        return sum;
    }

    /** The rows kept under mac in table (a list under "rows"), those whose time starts with day. */
    @SuppressWarnings("unchecked")
    private static synchronized List<Object> rows(CloudStore store, String table, String mac, String day) {
        Map<String, Object> row = store.table(table).computeIfAbsent(mac, k -> new LinkedHashMap<>());
        List<Object> rows = new ArrayList<>();
        for (Object r : (List<Object>) row.getOrDefault("rows", new ArrayList<>())) {
            Object time = r instanceof Map ? ((Map<String, Object>) r).getOrDefault("time", ((Map<String, Object>) r).get("startTime")) : null;
            if (day.isEmpty() || String.valueOf(time).startsWith(day)) {
                rows.add(r);
            }
        }
        return rows;
    }

    /** The rows kept under the request's mac in table, one page of all (as the Blws records). */
    private static Object reportedPage(CloudStore store, String table, CloudRequest request) throws CloudError {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("totalPage", "1");
        bean.put("recordsList", rows(store, table, request.require("mac"), ""));
        return bean;
    }

    private static Object put(CloudStore store, CloudRequest request, String field) throws CloudError {
        settings(store, request.require("id")).put(field, request.require(field));
        return null;
    }

    /** A field map with id and one timer's fields; a timer without a number gets the next one. */
    private static Object putTimer(CloudStore store, CloudRequest request) throws CloudError {
        String id = request.require("id");
        Map<String, Map<String, Object>> timers = timers(store, id);
        Map<String, Object> timer = new LinkedHashMap<>(request.form());
        timer.remove("id");
        String number = request.param("number", "");
        if (number.isEmpty()) {
            number = String.valueOf(timers.size());
            timer.put("number", number);
        }
        timers.put(number, timer);
        return null;
    }

    static synchronized Map<String, Object> settings(CloudStore store, String id) {
        return store.table(TABLE_SETTINGS).computeIfAbsent(id, k -> new LinkedHashMap<>());
    }

    static Map<String, Object> settingsByMac(CloudStore store, String mac) {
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

    private static int toInt(Object value) {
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
            return Float.parseFloat(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * wp8681 records, per mac: "feed" (manual feeds), "changeWater" (water resets), "shortage"
     * (as the device reports them), "outlet" (runs of the home-page switches, type 0..5 = pump,
     * C pump, light, spare pump, heater, colour light); each a list of Query8681CommonRecordsBean rows.
     */
    static final String TABLE_BLBY_RECORDS = "blbyRecords";
    /** wp8681 readings the device reports, per mac: "yyyy-MM-dd HH" -> value (water temperature, water quality). */
    static final String TABLE_BLBY_TEMPS = "blbyTemps";
    static final String TABLE_BLBY_QUALITY = "blbyQuality";
    /** wp8681 power used, per mac: "rows" of {time, value}. */
    static final String TABLE_BLBY_ELECTRIC = "blbyElectric";

    /**
     * wp8681 ("Blby"): the feeder, pump and light pages' settings and timers (kept in the device's
     * settings6 row under the keys of Device8681SettingsBean, timers in the lists blbyFeed, pump,
     * lampSub, rgbSub), the colour settings (type 0 colour, 1 scene, 2 channel, 3 custom = typeRgb)
     * and the record pages.
     */
    private static void register8681(CloudStandIn cloud) {
        CloudStore store = cloud.store();
        String[][] timerLists = {{"updateBlbyFeedSub", "deleteTimeBlbyFeed", "blbyFeed"}, {"updateBlbyPumpSub", "deletePumpBlby", "pump"},
                {"updateBlbyLampSub", "deleteBlbySubLamp", "lampSub"}, {"updateBlbyLampRgbwSub", "deleteBlbyLampRgbw", "rgbSub"}};
        for (String[] timerList : timerLists) {
            // A timer (form fields besides id and type, "0" add / "1" change): added, or replacing the one with its number.
            // (The wp8683c feeder sends its feed timings here too: they go to its own settings, "blbsFeed".)
            cloud.on(AIR + timerList[0], request -> {
                Map<String, Object> device = store.table("devices").get(request.require("id"));
                List<Map<String, Object>> list = device != null && "86833".equals(device.get("type")) && "blbyFeed".equals(timerList[2])
                        ? Device8621To8631Endpoints.list(Device8683To8689wEndpoints.settings(store, request.require("id")), "blbsFeed")
                        : Device8621To8631Endpoints.list(settings(store, request.require("id")), timerList[2]);
                Map<String, Object> timer = new LinkedHashMap<>(request.form());
                timer.remove("id");
                timer.remove("type");
                list.removeIf(t -> String.valueOf(t.get("number")).equals(request.param("number")));
                list.add(timer);
                return null;
            });
            cloud.on(AIR + timerList[1], request -> {
                String number = request.require("number");
                Device8621To8631Endpoints.list(settings(store, request.require("id")), timerList[2]).removeIf(t -> number.equals(String.valueOf(t.get("number"))));
                return null;
            });
        }
        // By id: form field -> settings field.
        String[][] byId = {{"updateBlbyFeedEquipment", "period", "period", "isMaterialRemind", "isMaterialRemind"},
                {"updateBlByFeedMode", "type", "mode"}, {"updateBlbyFeedIsOpen", "isOpen", "isFeed"},
                {"updateBlbyPumpIsOpen", "isOpen", "isPump"},
                {"updateBlbyEquipmentOutage", "isCloseOutage", "isClosePump", "duration", "durationClosePump"},
                {"updateBlbyCEquipmentOutage", "isCloseOutage", "isClosePumpC", "duration", "durationClosePumpC"},
                {"updateBlbyPumpS", "isOpen", "isPumpS", "duration", "durationS"},
                {"updateBlbyAirpump", "startDuration", "externalStartDuration", "endDuration", "externalEndDuration"},
                {"updateBlByAirpumpMode", "type", "modePumpCA"},
                {"updateBlbyAirpumpOutage", "isCloseOutage", "isPumpC", "type", "modePumpC", "startDuration", "outageStartDuration",
                        "endDuration", "outageEndDuration"},
                {"updatBlbyTemp", "value", "setTemp"},
                {"updateBlbyLampRgbwIsOpen", "rgbIsOpen", "isLampRgb", "wIsOpen", "isLampW"},
                {"updateBlbyLampRgbwSubIsOpen", "isOpen", "isLampRgbSub"}};
        for (String[] update : byId) {
            cloud.on(AIR + update[0], request -> {
                blbyPut(settings(store, request.require("id")), request, update);
                return null;
            });
        }
        // By mac.
        String[][] byMac = {{"updateBlbyLampMode", "type", "lampMode"}, {"updateBlbyTempCom", "temp", "comTemperature", "type", "comType"}};
        for (String[] update : byMac) {
            cloud.on(AIR + update[0], request -> {
                blbyPut(settingsByMac(store, request.require("mac")), request, update);
                return null;
            });
        }
        // id, name, number: the spare pump's name and icon (PumpNameBean).
        cloud.on(AIR + "updateBlbyPumpSName", request -> {
            Map<String, Object> name = new LinkedHashMap<>();
            name.put("name", request.require("name"));
            name.put("number", toInt(request.require("number")));
            settings(store, request.require("id")).put("pumpSName", name);
            return null;
        });
        // id, isOpen, openTime, frequency, duration: the interval feeding.
        cloud.on(AIR + "updateBlbyFeedInterval", request -> {
            Map<String, Object> interval = new LinkedHashMap<>(request.form());
            interval.remove("id");
            settings(store, request.require("id")).put("interval", interval);
            return null;
        });
        // id, sort (0 type, 1 bright, 2 isOpen, 3 tempUnit, 4 openTime/endTime): the display.
        cloud.on(AIR + "updateBlbyDeviceDisplay", request -> {
            Map<String, Object> settings = settings(store, request.require("id"));
            blbyPut(settings, request, new String[]{"", "type", "displayType", "bright", "displayBright", "isOpen", "displayIsOpen",
                    "tempUnit", "tempUnit", "openTime", "displayOpenTime", "endTime", "displayEndTime"});
            return null;
        });
        // mac, type, warm, white, bright: type 13..15 sets custom one..three, else the light itself.
        cloud.on(AIR + "updateBlbyCustom", request -> {
            Map<String, Object> settings = settingsByMac(store, request.require("mac"));
            int type = toInt(request.require("type"));
            settings.put("type", type);
            Map<String, Object> light = type >= 13 && type <= 15 ? new LinkedHashMap<>() : settings;
            blbyPut(light, request, new String[]{"", "warm", "warm", "white", "white", "bright", "bright"});
            if (light != settings) {
                settings.put(new String[]{"customOne", "customTwo", "customThree"}[type - 13], light);
            }
            return null;
        });
        // mac, time, bright, state: sunrise / sunset; mac, sunriseTime, bright, sunsetTime: all day.
        for (String[] trend : new String[][]{{"updateBlbySunrise", "sunriseCustom", "time", "bright", "state"},
                {"updateBlbySunset", "sunsetCustom", "time", "bright", "state"},
                {"updateBlbyAllWeather", "allWeather", "sunriseTime", "bright", "sunsetTime"}}) {
            cloud.on(AIR + trend[0], request -> {
                Map<String, Object> value = new LinkedHashMap<>();
                for (int i = 2; i < trend.length; i++) {
                    value.put(trend[i], blbyValue(request.require(trend[i])));
                }
                settingsByMac(store, request.require("mac")).put(trend[1], value);
                return null;
            });
        }
        // mac, type and its fields: 0 colour (r, g, b, w, luminance), 1 scene (circumstances,
        // luminance), 2 channel (r, g, b, w), 3 custom (pattern, luminance, speed, colourJson).
        cloud.on(AIR + "updateBlbyLampRgbwType", request -> {
            Map<String, Object> settings = settingsByMac(store, request.require("mac"));
            int type = toInt(request.require("type"));
            if (type < 0 || type > 3) {
                throw new CloudError(1, "unknown type " + type);
            }
            Map<String, Object> value = new LinkedHashMap<>();
            for (Map.Entry<String, String> field : request.form().entrySet()) {
                if (!"mac".equals(field.getKey()) && !"type".equals(field.getKey()) && !"colourJson".equals(field.getKey())) {
                    value.put(field.getKey(), blbyValue(field.getValue()));
                }
            }
            if (request.param("colourJson") != null) {
                value.put("colour", new Gson().fromJson(request.param("colourJson"), List.class));
            }
            settings.put(new String[]{"colour", "circumstances", "channel", "custom"}[type], value);
            settings.put("typeRgb", type);
            return null;
        });
        // mac: the water was changed now (the change before gives the record's days).
        cloud.on(AIR + "updateBlbyReset", request -> {
            String mac = request.require("mac");
            Device8621To8631Endpoints.changeWater(settingsByMac(store, mac),
                    Device8621To8631Endpoints.list(store.table(TABLE_BLBY_RECORDS).computeIfAbsent(mac, k -> new LinkedHashMap<>()), "changeWater"));
            return null;
        });

        // Record pages: page, mac (type: the outlet) -> QueryRecordsBaseBean, newest first, ten a page.
        cloud.on(AIR + "queryBlbyFeedRecords", request -> blbyPage(store, request, "feed"));
        cloud.on(AIR + "queryBlbyChangeWaterRecords", request -> blbyPage(store, request, "changeWater"));
        cloud.on(AIR + "queryBlbyMaterialsShortageRecords", request -> blbyPage(store, request, "shortage"));
        cloud.on(AIR + "queryBlbyOutletRecords", request -> blbyPage(store, request, "outlet"));
        // mac, timeType (5 with day: that day's hours; 2, 6: a day's average each), per table.
        cloud.on(AIR + "queryBlbjTempRecords", request -> blbyReadings(store, TABLE_BLBY_TEMPS, request));
        cloud.on(AIR + "queryBlbyWqRecords", request -> blbyReadings(store, TABLE_BLBY_QUALITY, request));
        // mac -> Query8655ElectricRecordsBean; mac, startTime, stopTime -> Query8655MaxElectricBean.
        cloud.on(AIR + "queryBlbyElectricRecords", request -> {
            List<Object> rows = rows(store, TABLE_BLBY_ELECTRIC, request.require("mac"), "");
            String today = blbyDay(0);
            Map<String, Object> series = new LinkedHashMap<>();
            series.put("recordsList", rows);
            List<Object> recordsList = new ArrayList<>();
            recordsList.add(series);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("recotodayElectric", String.valueOf(sum(rows, today, today + "~")));
            bean.put("yesterdayElectric", String.valueOf(sum(rows, blbyDay(-1), blbyDay(-1) + "~")));
            bean.put("weekElectric", String.valueOf(sum(rows, blbyDay(-6), today + "~")));
            bean.put("monthElectric", String.valueOf(sum(rows, blbyDay(-29), today + "~")));
            bean.put("recordsList", recordsList);
            return bean;
        });
        cloud.on(AIR + "queryBlbyMaxElectric", request -> {
            List<Object> rows = rows(store, TABLE_BLBY_ELECTRIC, request.require("mac"), "");
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("value", String.valueOf(sum(rows, request.param("startTime", ""), request.param("stopTime", "9") + "~")));
            return bean;
        });
    }

    /** A feed (type 0) is a record; a switch (1..6) turned on keeps its time, turned off leaves a run of outlet type - 1. */
    private static void blbyRecord(CloudStore store, String id, int type, int isOpen) {
        Map<String, Object> device = store.table("devices").get(id);
        if (device == null || device.get("mac") == null) {
            return;
        }
        Map<String, Object> records = store.table(TABLE_BLBY_RECORDS).computeIfAbsent(String.valueOf(device.get("mac")),
                k -> new LinkedHashMap<>());
        if (type == 0) {
            Device8621To8631Endpoints.feed(Device8621To8631Endpoints.list(records, "feed"));
        } else {
            Device8621To8631Endpoints.run(records, "outlet", type - 1, isOpen);
        }
    }

    private static Map<String, Object> blbyPage(CloudStore store, CloudRequest request, String kind) throws CloudError {
        return Device8621To8631Endpoints.page(Device8621To8631Endpoints.list(store.table(TABLE_BLBY_RECORDS).computeIfAbsent(request.require("mac"),
                k -> new LinkedHashMap<>()), kind), request);
    }

    /** Query8681WaterTempRecordsBean / WaterQualityRecordsBean from the readings kept for the mac. */
    static Map<String, Object> blbyReadings(CloudStore store, String table, CloudRequest request) throws CloudError {
        java.util.TreeMap<String, Object> readings = new java.util.TreeMap<>();
        Map<String, Object> kept = store.table(table).get(request.require("mac"));
        if (kept != null) {
            readings.putAll(kept);
        }
        String day = "5".equals(request.param("timeType")) ? request.require("day") : null;
        java.util.TreeMap<String, List<Float>> groups = new java.util.TreeMap<>();
        for (Map.Entry<String, Object> reading : readings.entrySet()) {
            if (day == null || reading.getKey().startsWith(day)) {
                groups.computeIfAbsent(day == null ? reading.getKey().substring(0, 10) : reading.getKey(), k -> new ArrayList<>())
                        .add(toFloat(reading.getValue()));
            }
        }
        List<Object> points = new ArrayList<>();
        for (Map.Entry<String, List<Float>> group : groups.entrySet()) {
            float total = 0;
            for (float value : group.getValue()) {
                total += value;
            }
            Map<String, Object> point = new LinkedHashMap<>();
            point.put("time", group.getKey());
            point.put("value", total / group.getValue().size());
            points.add(point);
        }
        List<Object> recordsList = new ArrayList<>();
        if (!points.isEmpty()) {
            Map<String, Object> series = new LinkedHashMap<>();
            series.put("dataType", toInt(request.param("timeType", "2")));
            series.put("recordsList", points);
            recordsList.add(series);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("recordsList", recordsList);
        return bean;
    }

    /** Puts form fields into target: pairs (form field, target field) from index 1 on; absent fields are skipped. */
    private static void blbyPut(Map<String, Object> target, CloudRequest request, String[] pairs) {
        for (int i = 1; i + 1 < pairs.length; i += 2) {
            if (request.param(pairs[i]) != null) {
                target.put(pairs[i + 1], blbyValue(request.param(pairs[i])));
            }
        }
    }

    /** A whole number as an int (the beans hold ints), else the text. */
    private static Object blbyValue(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return value;
        }
    }

    private static String blbyDay(int offset) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US)
                .format(new java.util.Date(System.currentTimeMillis() + offset * 86_400_000L));
    }
}
