package com.pritarel.smarthome.stub.cloud;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN part of the cloud API stand-in (see CloudStandIn): the endpoints of the device screens
 * of part "devices 6" that reach their device through the cloud: wp8661 (cloud name "Blly",
 * Wi-Fi sterilizer) and wp8659 / wp8658 (cloud name "Blwb", Wi-Fi thermostat). What the app sets
 * is kept per device id in "settings6" and its timers per device id in "timers6"; the homepage
 * and equipment queries answer from them, with the fields of Device8661HomeDataBean,
 * Device8661SettingsBean, Device8659HomeDataBean and Device8659SettingsBean.
 */
final class Devices6Endpoints {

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

    /** Per device id: what the app set (isOpen, duration, temp, comTemperature, ...). */
    static final String TABLE_SETTINGS = "settings6";
    /** Per device id: the timers, number -> the fields the app sent. */
    static final String TABLE_TIMERS = "timers6";

    private Devices6Endpoints() {
    }

    static void register(CloudStandIn cloud) {
        CloudStore store = cloud.store();

        // ---- wp8661 ----
        // mac -> Device8661HomeDataBean: online; isOpen as last set; no previous run.
        cloud.on(QUERY_BLLY_HOMEPAGE, request -> {
            Map<String, Object> settings = settingsByMac(store, request.require("mac"));
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("equipmentState", 0);
            bean.put("isOpen", toInt(settings.get("isOpen")));
            bean.put("isHTemp", 0);
            bean.put("time", "1970-01-01 00:00:00");
            bean.put("type", 0);
            bean.put("duration", toInt(settings.get("duration")));
            bean.put("totalDuration", 0);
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
        // page, mac -> Query8621PumpRecordsBean: no runs kept.
        cloud.on(QUERY_BLLY_RECORDS, request -> emptyPage());

        // ---- wp8659 / wp8658 ----
        // mac -> Device8659HomeDataBean: online; temp and isOpen as last set.
        cloud.on(QUERY_BLWB_HOMEPAGE, request -> {
            Map<String, Object> settings = settingsByMac(store, request.require("mac"));
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("equipmentState", 0);
            bean.put("temp", toFloat(settings.getOrDefault("temp", "25")));
            bean.put("isOpen", toInt(settings.get("isOpen")));
            bean.put("intervalData", "");
            bean.put("hTem", String.valueOf(settings.getOrDefault("hTem", "35")));
            bean.put("lTem", String.valueOf(settings.getOrDefault("lTem", "10")));
            bean.put("isOpenHTem", toInt(settings.get("isOpenHTem")));
            bean.put("isOpenLTem", toInt(settings.get("isOpenLTem")));
            return bean;
        });
        // id -> Device8659SettingsBean.
        cloud.on(QUERY_BLWB_EQUIPMENT, request -> {
            String id = request.require("id");
            Map<String, Object> settings = settings(store, id);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("equipmentState", 0);
            bean.put("isOpen", toInt(settings.get("isOpen")));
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
        cloud.on(UPDATE_BLWB_SUB_IS_OPEN, request -> put(store, request, "subIsOpen"));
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
        cloud.on(QUERY_BLWB_TEMP_RECORDS, request -> {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("recordsList", new ArrayList<>());
            return bean;
        });
        cloud.on(QUERY_BLWB_RECORDS, request -> emptyPage());
    }

    private static Object emptyPage() {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("totalPage", 0);
        bean.put("recordBeanList", new ArrayList<>());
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
}
