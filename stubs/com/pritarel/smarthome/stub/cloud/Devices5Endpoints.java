package com.pritarel.smarthome.stub.cloud;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN part of the cloud API stand-in (see CloudStandIn): the endpoints of the device screens
 * of part "devices 5", the Wi-Fi feeders and pumps of the "Bley" family (wp8621 feeder and its
 * variants wp8621a/b/p, wp8622, wp8623, wp8625 and wp8625d pumps) and the wp8631 records.
 * A device's state (what its home page shows, Device8621HomeDataBean) is kept by mac, its settings
 * (Device8621SettingsBean with its timing lists bleyList / pumpList / pumpCList) by id; an update
 * stores the fields the app sends into them and the queries answer from them.
 */
final class Devices5Endpoints {

    private static final String AIR = "vc-air-ws-1.0.2/api/air/";

    /** Tables in CloudStore: state by mac, settings by id, records by mac. */
    static final String TABLE_STATE = "state5";
    static final String TABLE_SETTINGS = "settings5";
    static final String TABLE_RECORDS = "records5";
    /** Lights (wp8625l, wp8621c colour page, wp8629s) by id. */
    static final String TABLE_LIGHT = "light5";

    /** Icons the server offers (rows number, icoNormal, icoSelected of Device8626IconBean) by number. */
    static final String TABLE_ICONS = "icons5";

    /** Record queries (page, mac) answered from TABLE_RECORDS under "kind:mac". */
    static final String[][] RECORD_QUERIES = {
            {"queryBleyPumpRecords", "pump"}, {"queryBleyFeedRecords", "feed"},
            {"queryBleyMaterialsShortageRecords", "short"}, {"queryBleyChangeWaterRecords", "water"},
            {"queryBleyOutletRecords", "outlet"}, {"queryBlsyRecords", "work8631"},
    };

    /** Record uploads (recordsSetJson) kept under "kind:upload". */
    static final String[][] RECORD_UPLOADS = {
            {"saveBleyFeedRecords", "feed"}, {"saveBleyMaterialsShortageRecords", "short"},
            {"saveBlsyRecords", "work8631"},
    };

    private Devices5Endpoints() {
    }

    static void register(CloudStandIn cloud) {
        CloudStore store = cloud.store();

        // mac -> Device8621HomeDataBean: online (equipmentState 0), pump closed, unless stored.
        cloud.on(AIR + "queryBleyHomepage", request -> {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("equipmentState", 0);
            bean.put("pumpState", 0);
            bean.put("isPump", 0);
            bean.put("pumpKw", 100);
            bean.putAll(state(store, request.require("mac")));
            return bean;
        });

        // id -> Device8621SettingsBean with its timing lists.
        cloud.on(AIR + "queryBleyEquipment", request -> settings(store, request.require("id")));

        // State changes by mac: the fields sent are kept in the state.
        cloud.on(AIR + "updateBleyPump", request -> {
            Map<String, Object> state = state(store, request.require("mac"));
            int isOpen = Integer.parseInt(request.require("isOpen"));
            state.put("isPump", isOpen);
            state.put("pumpState", isOpen);
            return new LinkedHashMap<>();
        });
        cloud.on(AIR + "updateBleyPumpKw", request -> {
            state(store, request.require("mac")).put("pumpKw", Integer.parseInt(request.require("kw")));
            return new LinkedHashMap<>();
        });
        cloud.on(AIR + "updateBleyFeed", request -> {
            Map<String, Object> state = state(store, request.require("mac"));
            state.put("feedCount", ((Number) state.getOrDefault("feedCount", 0)).intValue() + 1);
            return new LinkedHashMap<>();
        });
        cloud.on(AIR + "updateChangeWater", request -> {
            state(store, request.require("mac")).put("changeWaterTime", "0");
            return new LinkedHashMap<>();
        });

        // Settings changes by id: every form field but id is kept in the settings.
        for (String path : new String[]{"updateBleyPumpIsOpen", "updateBleyEquipmentPump",
                "updateBleyCPumpIsOpen", "updateBleyCEquipmentOutage", "updateBleyEquipmentOutage",
                "updateBleyRotateSpeed", "updateBleyEquipmentType", "updateBleyName", "updateBleyFeedIsOpen"}) {
            cloud.on(AIR + path, request -> {
                String id = request.param("id");
                Map<String, Object> settings = id != null ? settings(store, id) : byMac(store, request.require("mac"));
                for (Map.Entry<String, String> field : request.form().entrySet()) {
                    if (!"id".equals(field.getKey())) {
                        settings.put(field.getKey(), number(field.getValue()));
                    }
                }
                return new LinkedHashMap<>();
            });
        }

        // Timings: add or replace (by number) in a list of the settings; delete by number.
        subs(cloud, store, "updateBleySub", "bleyList");
        subs(cloud, store, "updateBleyPumpSub", "pumpList");
        subs(cloud, store, "updateBleyCPumpSub", "pumpCList");
        deletes(cloud, store, "deleteTimeBley", "bleyList");
        deletes(cloud, store, "deletePumpBley", "pumpList");
        deletes(cloud, store, "deletePumpBleyC", "pumpCList");

        // wp8629 (cloud name "Blej", Wi-Fi light): mac -> Device8629HomeDataBean, online and off
        // unless stored; id -> Device8629SettingsBean; the switch is kept in the state by mac.
        cloud.on(AIR + "queryBlejHomepage", request -> {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("equipmentState", 0);
            bean.put("isOpen", 0);
            bean.putAll(state(store, request.require("mac")));
            return bean;
        });
        cloud.on(AIR + "queryBlejEquipment", request -> settings(store, request.require("id")));
        cloud.on(AIR + "updateBlejIsOpen", request -> {
            state(store, request.require("mac")).put("isOpen", Integer.parseInt(request.require("isOpen")));
            return new LinkedHashMap<>();
        });

        // wp8625l and the wp8621c colour page (cloud name "BleyC") and wp8629s ("Blejs"), Wi-Fi
        // lights: id -> Device8621cColorSetBean / Device8629sColorSetBean, online unless stored; the
        // switches are kept under the bean's names, a lamp page's values under its part.
        cloud.on(AIR + "queryBleyCEquipment", request -> light(store, request.require("id")));
        cloud.on(AIR + "queryBlejsEquipment", request -> light(store, request.require("id")));
        // -> Device8626IconBean: the icons the server offers, kept in TABLE_ICONS, by number.
        cloud.on(AIR + "queryBlelIcoList", request -> {
            List<Map<String, Object>> icons = new ArrayList<>(store.table(TABLE_ICONS).values());
            icons.sort((a, b) -> Double.compare(order(a.get("number")), order(b.get("number"))));
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("array", icons);
            return bean;
        });
        cloud.on(AIR + "updateBleyLightSubIsOpen", request -> keep(light(store, request.require("id")), "isLamp", request.require("isOpen")));
        cloud.on(AIR + "updateBlejsLampIsOpen", request -> keep(light(store, request.require("id")), "isLamp", request.require("isOpen")));
        cloud.on(AIR + "updateBlejsIsOpen", request -> {
            Map<String, Object> light = light(store, request.require("id"));
            keep(light, "isLampRgb", request.require("rgbIsOpen"));
            keep(light, "isLampW", request.require("wIsOpen"));
            return keep(light, "isLampY", request.require("yIsOpen"));
        });
        cloud.on(AIR + "resetBleyLampType", request -> keep(lightByMac(store, request.require("mac")), "typeRgb", request.require("type")));
        cloud.on(AIR + "updateBleyLampType", request -> lampType(lightByMac(store, request.require("mac")), "typeRgb", request.form()));
        cloud.on(AIR + "updateBlejsLampType", request -> lampType(lightByMac(store, request.require("mac")), "type", request.form()));

        // wp8626 (cloud name "Blel", Wi-Fi tank controller): mac -> Device8626HomeDataBean, online
        // unless stored; a port switch (type 0 pump, 1 5V port, 2 light, 3 24V2 port) is kept in it.
        cloud.on(AIR + "queryBlelHomepage", request -> {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("equipmentState", 0);
            bean.putAll(state(store, request.require("mac")));
            return bean;
        });
        cloud.on(AIR + "updateBlelIsOpen", request -> keep(state(store, request.require("mac")),
                new String[]{"isPump", "isCPump", "isLamp", "isSterilize"}[Integer.parseInt(request.require("type"))],
                request.require("isOpen")));

        for (String[] query : RECORD_QUERIES) {
            cloud.on(AIR + query[0], request -> {
                Map<String, Object> page = new LinkedHashMap<>();
                Map<String, Object> kept = store.table(TABLE_RECORDS).get(query[1] + ":" + request.require("mac"));
                List<Object> records = kept == null ? new ArrayList<>() : new ArrayList<>((List<?>) kept.get("records"));
                page.put("page", Integer.parseInt(request.param("page", "1")));
                page.put("total", records.size());
                page.put("records", records);
                return page;
            });
        }
        for (String[] upload : RECORD_UPLOADS) {
            cloud.on(AIR + upload[0], request -> {
                Map<String, Object> kept = store.table(TABLE_RECORDS)
                        .computeIfAbsent(upload[1] + ":upload", k -> new LinkedHashMap<>());
                @SuppressWarnings("unchecked")
                List<Object> sent = (List<Object>) kept.computeIfAbsent("sent", k -> new ArrayList<>());
                sent.add(request.require("recordsSetJson"));
                return new LinkedHashMap<>();
            });
        }
    }

    private static void subs(CloudStandIn cloud, CloudStore store, String path, String list) {
        cloud.on(AIR + path, request -> {
            Map<String, Object> settings = settings(store, request.require("id"));
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> subs = (List<Map<String, Object>>) settings.get(list);
            Map<String, Object> sub = new LinkedHashMap<>();
            for (Map.Entry<String, String> field : request.form().entrySet()) {
                if (!"id".equals(field.getKey())) {
                    sub.put(field.getKey(), field.getValue());
                }
            }
            String number = String.valueOf(sub.getOrDefault("number", String.valueOf(subs.size())));
            sub.put("number", number);
            subs.removeIf(old -> number.equals(String.valueOf(old.get("number"))));
            subs.add(sub);
            return new LinkedHashMap<>();
        });
    }

    private static void deletes(CloudStandIn cloud, CloudStore store, String path, String list) {
        cloud.on(AIR + path, request -> {
            Map<String, Object> settings = settings(store, request.require("id"));
            String number = request.require("number");
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> subs = (List<Map<String, Object>>) settings.get(list);
            subs.removeIf(old -> number.equals(String.valueOf(old.get("number"))));
            return new LinkedHashMap<>();
        });
    }

    private static Map<String, Object> state(CloudStore store, String mac) {
        return store.table(TABLE_STATE).computeIfAbsent(mac, k -> new LinkedHashMap<>());
    }

    private static Map<String, Object> settings(CloudStore store, String id) {
        return store.table(TABLE_SETTINGS).computeIfAbsent(id, k -> {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", id);
            bean.put("kw", 100);
            bean.put("bleyList", new ArrayList<>());
            bean.put("pumpList", new ArrayList<>());
            bean.put("pumpCList", new ArrayList<>());
            return bean;
        });
    }

    private static Map<String, Object> light(CloudStore store, String id) {
        return store.table(TABLE_LIGHT).computeIfAbsent(id, k -> {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("equipmentState", 0);
            return bean;
        });
    }

    private static Map<String, Object> lightByMac(CloudStore store, String mac) {
        for (Map.Entry<String, Map<String, Object>> device : store.table(HomeEndpoints.DEVICES).entrySet()) {
            if (mac.equals(device.getValue().get("mac"))) {
                return light(store, device.getKey());
            }
        }
        return light(store, mac);
    }

    private static Map<String, Object> keep(Map<String, Object> bean, String key, String value) {
        bean.put(key, number(value));
        return new LinkedHashMap<>();
    }

    /** A lamp page's values (all fields but mac and type) go under its part, by the type sent. */
    private static Map<String, Object> lampType(Map<String, Object> bean, String typeKey, Map<String, String> form) {
        int type = Integer.parseInt(form.get("type"));
        bean.put(typeKey, type);
        Map<String, Object> part = new LinkedHashMap<>();
        for (Map.Entry<String, String> field : form.entrySet()) {
            if (!"mac".equals(field.getKey()) && !"type".equals(field.getKey()) && !"colourJson".equals(field.getKey())) {
                part.put(field.getKey(), number(field.getValue()));
            }
        }
        bean.put(new String[]{"colour", "circumstances", "channel", "custom"}[Math.min(type, 3)], part);
        return new LinkedHashMap<>();
    }

    /** The settings of the home list's device with this mac (updates sent by mac). */
    private static Map<String, Object> byMac(CloudStore store, String mac) {
        for (Map.Entry<String, Map<String, Object>> device : store.table(HomeEndpoints.DEVICES).entrySet()) {
            if (mac.equals(device.getValue().get("mac"))) {
                return settings(store, device.getKey());
            }
        }
        return state(store, mac);
    }

    private static double order(Object number) {
        try {
            return Double.parseDouble(String.valueOf(number));
        } catch (NumberFormatException e) {
            return Double.MAX_VALUE;
        }
    }

    private static Object number(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return value;
        }
    }
}
