/*
 * Registers handlers on a CloudStandIn under one path prefix that answer device queries from maps
 * kept in CloudStore tables (state and records keyed by mac, settings and lights keyed by id) and
 * write the form fields of update requests into those same maps, turning numeric text into Integer
 * or Double. Requests sent with an id reach state kept by mac through the home list's device
 * table, and requests sent with a mac reach settings kept by id the same way; when a device is not
 * found, the id or mac itself is used as the key. Timing lists are added to or replaced by their
 * number and deleted by number. Record pages hold ten rows, newest first.
 */
package com.pritarel.smarthome.stub.cloud;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN part of the cloud API stand-in (see CloudStandIn): the endpoints of the device screens
 * the Wi-Fi feeders and pumps of the "Bley" family (wp8621 feeder and its
 * variants wp8621a/b/c/p, wp8622, wp8623, wp8625 and wp8625d pumps), the wp8629 light ("Blej"),
 * the wp8626 tank controller ("Blel") and the wp8631 records.
 * A device's state (what its home page shows: Device8621HomeDataBean, Device8629HomeDataBean,
 * Device8626HomeDataBean) is kept by mac, its settings (Device8621SettingsBean with its timing
 * lists bley / pump / pumpC, Device8629SettingsBean with blej, Device8626AppointsDataBean with
 * pump / pumpC / sterilize) by id, a light's colour page (Device8621cColorSetBean) by id and the
 * records by mac; an update stores the fields the app sends into them and the queries answer
 * from them. Also the helpers (kept rows, timing lists, record pages) of
 * Device8636To8681Endpoints and Device8683To8689wEndpoints.
 */
final class Device8621To8631Endpoints {

    private static final String AIR = "vc-air-ws-1.0.2/api/air/";

    /** Tables in CloudStore: state by mac, settings by id, records by mac (kind -> rows). */
    static final String TABLE_STATE = "state8621To8631";
    static final String TABLE_SETTINGS = "settings8621To8631";
    static final String TABLE_RECORDS = "records8621To8631";
    /** Lights (wp8625l, wp8621c colour page, wp8629s, the wp8626 and wp8636 lamps) by id. */
    static final String TABLE_LIGHT = "light8621To8631";
    /** Record uploads (recordsSetJson), "sent" by kind. */
    static final String TABLE_UPLOADS = "uploads8621To8631";
    /** The purchase link of a device's pump (Device8623RotateUrlBean: url) by id. */
    static final String TABLE_ROTATE_URL = "rotateUrl8621To8631";
    /** wp8626 readings the device reports, per mac: "yyyy-MM-dd HH" -> value. */
    static final String TABLE_BLEL_TEMPS = "blelTemps";
    static final String TABLE_BLEL_QUALITY = "blelQuality";

    /** Icons the server offers (rows number, icoNormal, icoSelected of Device8626IconBean) by number. */
    static final String TABLE_ICONS = "icons8621To8631";

    /**
     * Record queries (page, mac) answered from TABLE_RECORDS by kind: rows of
     * Query8621*RecordsBean, Query8631RecordsBean, Query8626WorkRecordsBean.
     */
    static final String[][] RECORD_QUERIES = {
            {"queryBleyPumpRecords", "pump"}, {"queryBleyFeedRecords", "feed"},
            {"queryBleyMaterialsShortageRecords", "short"}, {"queryBleyChangeWaterRecords", "water"},
            {"queryBleyOutletRecords", "outlet"}, {"queryBlsyRecords", "work8631"},
            {"queryBlelPumpRecords", "pump"}, {"queryBlelPumpCRecords", "pumpC"},
            {"queryBlelLampRecords", "lamp"}, {"queryBlelSterilizeRecords", "sterilize"},
    };

    /** Record uploads (recordsSetJson) kept in TABLE_UPLOADS by kind. */
    static final String[][] RECORD_UPLOADS = {
            {"saveBleyFeedRecords", "feed"}, {"saveBleyMaterialsShortageRecords", "short"},
            {"saveBlsyRecords", "work8631"},
    };

    /** wp8626: the ports of updateBlelIsOpen / updateBlelName by type: its switch, its name, its runs. */
    private static final String[] BLEL_SWITCHES = {"isPump", "isCPump", "isLamp", "isSterilize"};
    private static final String[] BLEL_NAMES = {"pumpName", "pumpCName", "lampName", "sterilizeName"};
    private static final String[] BLEL_RUNS = {"pump", "pumpC", "lamp", "sterilize"};

    private Device8621To8631Endpoints() {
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
        cloud.on(AIR + "queryBleyEquipment", request -> {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("kw", 100);
            bean.putAll(withLists(settings(store, request.require("id")), "bley", "pump", "pumpC"));
            return bean;
        });
        // id -> Device8623RotateUrlBean: the link kept for the device.
        cloud.on(AIR + "queryBleyRotateUrl", request ->
                store.table(TABLE_ROTATE_URL).getOrDefault(request.require("id"), new LinkedHashMap<>()));

        // State changes by mac: the fields sent are kept in the state; the pump's runs are records.
        cloud.on(AIR + "updateBleyPump", request -> {
            Map<String, Object> state = state(store, request.require("mac"));
            int isOpen = Integer.parseInt(request.require("isOpen"));
            state.put("isPump", isOpen);
            state.put("pumpState", isOpen);
            run(records(store, request.require("mac")), "pump", null, isOpen);
            return new LinkedHashMap<>();
        });
        cloud.on(AIR + "updateBleyPumpKw", request -> keep(state(store, request.require("mac")), request, "kw", "pumpKw"));
        cloud.on(AIR + "updateBleyCPump", request -> keep(state(store, request.require("mac")), request, "isOpen", "isCPump"));
        cloud.on(AIR + "updateBleyCPumpKw", request -> keep(state(store, request.require("mac")), request, "kw", "pumpSKw"));
        // mac: a manual feed, kept as a feed record.
        cloud.on(AIR + "updateBleyFeed", request -> {
            feed(list(records(store, request.require("mac")), "feed"));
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
        // id, type: the feeding mode; id, isOpen, openTime, frequency, duration: the interval feeding.
        cloud.on(AIR + "updateBleyMode", request -> keep(settings(store, request.require("id")), request, "type", "mode"));
        cloud.on(AIR + "updateBleyInterval", request -> keepMap(settings(store, request.require("id")), "interval", request));
        // id, period, isMaterial: the water-change period and the shortage reminder, which the
        // settings page and the home page (period, isMaterialRemind) show.
        cloud.on(AIR + "updateBleyEquipment", request -> {
            keep(settings(store, request.require("id")), request, "period", "period", "isMaterial", "isMaterial");
            return keep(state(store, macOf(store, request.require("id"))), request, "period", "period", "isMaterial", "isMaterialRemind");
        });
        // id, isOpen, type: the home page's light switches (0 light, 1 colour, 2 white).
        cloud.on(AIR + "updateBleyLightIsOpen", request -> keep(state(store, macOf(store, request.require("id"))),
                request, "isOpen", new String[]{"isLamp", "isLampRgb", "isLampW"}[Integer.parseInt(request.require("type"))]));

        // Timings: add or replace (by number) in a list of the settings; delete by number.
        timers(cloud, "updateBleySub", "deleteTimeBley", request -> list(settings(store, request.require("id")), "bley"));
        timers(cloud, "updateBleyPumpSub", "deletePumpBley", request -> list(settings(store, request.require("id")), "pump"));
        timers(cloud, "updateBleyCPumpSub", "deletePumpBleyC", request -> list(settings(store, request.require("id")), "pumpC"));

        // wp8629 (cloud name "Blej", Wi-Fi light): mac -> Device8629HomeDataBean, online and off
        // unless stored; id -> Device8629SettingsBean; the switch is kept in the state by mac.
        cloud.on(AIR + "queryBlejHomepage", request -> {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("equipmentState", 0);
            bean.put("isOpen", 0);
            bean.putAll(state(store, request.require("mac")));
            return bean;
        });
        cloud.on(AIR + "queryBlejEquipment", request -> withLists(settings(store, request.require("id")), "blej"));
        cloud.on(AIR + "updateBlejIsOpen", request -> {
            state(store, request.require("mac")).put("isOpen", Integer.parseInt(request.require("isOpen")));
            return new LinkedHashMap<>();
        });
        // mac, type (the preset shown) and the light of the preset: brightness, custom one..three
        // (types 13..15: warm, white, bright), sunrise / sunset (time, bright, state), all day.
        cloud.on(AIR + "resetBlejType", request -> keep(state(store, request.require("mac")), request, "type", "type"));
        cloud.on(AIR + "updateBlejBright", request -> keep(state(store, request.require("mac")), request, "type", "type", "bright", "luminance"));
        cloud.on(AIR + "updateBlejCustom", request -> {
            Map<String, Object> state = state(store, request.require("mac"));
            int type = Integer.parseInt(request.require("type"));
            keep(state, request, "type", "type");
            String custom = type >= 13 && type <= 15 ? new String[]{"customOne", "customTwo", "customThree"}[type - 13] : "custom";
            return keepMap(state, custom, request, "warm", "white", "bright");
        });
        cloud.on(AIR + "updateBlejSunrise", request -> keepMap(state(store, request.require("mac")), "sunriseCustom", request, "time", "bright", "state"));
        cloud.on(AIR + "updateBlejSunset", request -> keepMap(state(store, request.require("mac")), "sunsetCustom", request, "time", "bright", "state"));
        cloud.on(AIR + "updateBlejAllWeather", request -> keepMap(state(store, request.require("mac")), "allWeather", request,
                "sunriseTime", "bright", "sunsetTime"));
        cloud.on(AIR + "updateBlejSubIsOpen", request -> keep(settings(store, request.require("id")), request, "isOpen", "isOpen"));
        cloud.on(AIR + "updateBlejOverclock", request -> keep(byMac(store, request.require("mac")), request, "overclock", "overclock"));
        timers(cloud, "updateBlejSub", "deleteBlejSub", request -> list(settings(store, request.require("id")), "blej"));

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
        // id, isOpenRgb, isOpenW: the colour and white light, on the colour page and the home page.
        cloud.on(AIR + "updateBleyColourLightIsOpen", request -> {
            keep(state(store, macOf(store, request.require("id"))), request, "isOpenRgb", "isLampRgb", "isOpenW", "isLampW");
            return keep(light(store, request.require("id")), request, "isOpenRgb", "isLampRgb", "isOpenW", "isLampW");
        });
        timers(cloud, "updateBleyLampSub", "deleteBleyLamp", request -> list(light(store, request.require("id")), "sub"));
        timers(cloud, "updateBlejsLampSub", "deleteBlejsLamp", request -> list(light(store, request.require("id")), "sub"));

        // wp8626 (cloud name "Blel", Wi-Fi tank controller): mac -> Device8626HomeDataBean, online
        // unless stored; a port switch (type 0 pump, 1 5V port, 2 light, 3 24V2 port) is kept in
        // it and its runs are records.
        cloud.on(AIR + "queryBlelHomepage", request -> {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("equipmentState", 0);
            bean.putAll(state(store, request.require("mac")));
            return bean;
        });
        cloud.on(AIR + "updateBlelIsOpen", request -> {
            int type = Integer.parseInt(request.require("type"));
            run(records(store, request.require("mac")), BLEL_RUNS[type], null, Integer.parseInt(request.require("isOpen")));
            return keep(state(store, request.require("mac")), BLEL_SWITCHES[type], request.require("isOpen"));
        });
        // mac, name, number (an icon of TABLE_ICONS), type: the name of a port.
        cloud.on(AIR + "updateBlelName", request -> {
            state(store, request.require("mac")).put(BLEL_NAMES[Integer.parseInt(request.require("type"))],
                    name(store, request.require("name"), request.require("number")));
            return new LinkedHashMap<>();
        });
        cloud.on(AIR + "updateBlelPumpKw", request -> keep(state(store, request.require("mac")), request, "kw", "pumpKw"));
        cloud.on(AIR + "updateBlelPumpSKw", request -> keep(state(store, request.require("mac")), request, "kw", "pumpSKw"));
        cloud.on(AIR + "updateBlelSterilizeKw", request -> keep(state(store, request.require("mac")), request, "kw", "sterilizeKw"));
        cloud.on(AIR + "updateBlelTempCom", request -> keep(state(store, request.require("mac")), request,
                "temp", "comTemperature", "type", "comType"));
        cloud.on(AIR + "updateBlelPeriod", request -> keep(state(store, macOf(store, request.require("id"))), request, "period", "period"));
        // mac, type: the kind of tank, on the home page and in the settings.
        cloud.on(AIR + "resetBlelType", request -> {
            keep(byMac(store, request.require("mac")), request, "type", "type");
            return keep(state(store, request.require("mac")), request, "type", "type");
        });
        // mac: the water was changed now.
        cloud.on(AIR + "updateBlelReset", request -> {
            changeWater(store, request.require("mac"));
            return new LinkedHashMap<>();
        });
        // id -> Device8626AppointsDataBean: the timing switches and lists of the ports.
        cloud.on(AIR + "queryBlelEquipment", request -> withLists(settings(store, request.require("id")), "pump", "pumpC", "sterilize"));
        cloud.on(AIR + "updateBlelPumpIsOpen", request -> keep(settings(store, request.require("id")), request, "isOpen", "isPump"));
        cloud.on(AIR + "updateBlelCPumpIsOpen", request -> keep(settings(store, request.require("id")), request, "isOpen", "isPumpC"));
        cloud.on(AIR + "updateBlelSterilizeLampIsOpen", request -> keep(settings(store, request.require("id")), request, "isOpen", "isSterilize"));
        timers(cloud, "updateBlelPumpSub", "deleteBlelPump", request -> list(settings(store, request.require("id")), "pump"));
        timers(cloud, "updateBlelCPumpSub", "deleteBlelCPump", request -> list(settings(store, request.require("id")), "pumpC"));
        timers(cloud, "updateBlelSterilizeLampSub", "deleteBlelSterilizeLamp", request -> list(settings(store, request.require("id")), "sterilize"));
        // The lamp's colour page: id -> Device8621cColorSetBean, as the lights above.
        cloud.on(AIR + "queryBlelLampEquipment", request -> light(store, request.require("id")));
        cloud.on(AIR + "updateBlelLampIsOpen", request -> keep(light(store, request.require("id")), request, "isOpen", "isLamp"));
        cloud.on(AIR + "updateBlelColourLightIsOpen", request -> keep(light(store, request.require("id")), request,
                "isOpenRgb", "isLampRgb", "isOpenW", "isLampW"));
        cloud.on(AIR + "resetBlelLampType", request -> keep(lightByMac(store, request.require("mac")), "typeRgb", request.require("type")));
        cloud.on(AIR + "updateBlelLampType", request -> lampType(lightByMac(store, request.require("mac")), "typeRgb", request.form()));
        untimer(cloud, "deleteBlelLamp", request -> list(light(store, request.require("id")), "sub"));
        // mac, timeType (5 with day: that day's hours), per table.
        cloud.on(AIR + "queryBlelTempRecords", request -> Device8636To8681Endpoints.blbyReadings(store, TABLE_BLEL_TEMPS, request));
        cloud.on(AIR + "queryBlelWqRecords", request -> Device8636To8681Endpoints.blbyReadings(store, TABLE_BLEL_QUALITY, request));

        for (String[] query : RECORD_QUERIES) {
            cloud.on(AIR + query[0], request -> page(list(records(store, request.require("mac")), query[1]), request));
        }
        for (String[] upload : RECORD_UPLOADS) {
            cloud.on(AIR + upload[0], request -> {
                @SuppressWarnings("unchecked")
                List<Object> sent = (List<Object>) store.table(TABLE_UPLOADS)
                        .computeIfAbsent(upload[1], k -> new LinkedHashMap<>()).computeIfAbsent("sent", k -> new ArrayList<>());
                sent.add(request.require("recordsSetJson"));
                return new LinkedHashMap<>();
            });
        }
    }

    /** A source of the timing list a request works on. */
    interface TimerList {
        List<Map<String, Object>> of(CloudRequest request) throws CloudError;
    }

    /** A timing route and its delete route (see timer, untimer). */
    static void timers(CloudStandIn cloud, String update, String delete, TimerList timers) {
        timer(cloud, update, timers);
        untimer(cloud, delete, timers);
    }

    /**
     * A timing route: the form fields but id and the add / change flag "type", added, or replacing
     * the one with its number (without a number, the next one).
     */
    static void timer(CloudStandIn cloud, String update, TimerList timers) {
        cloud.on(AIR + update, request -> {
            List<Map<String, Object>> list = timers.of(request);
            Map<String, Object> timer = new LinkedHashMap<>(request.form());
            timer.remove("id");
            timer.remove("type");
            if (timer.get("number") == null) {
                timer.put("number", String.valueOf(list.size()));
            }
            list.removeIf(old -> String.valueOf(old.get("number")).equals(String.valueOf(timer.get("number"))));
            list.add(timer);
            return new LinkedHashMap<>();
        });
    }

    /** A timing's delete route: id, number. */
    static void untimer(CloudStandIn cloud, String delete, TimerList timers) {
        cloud.on(AIR + delete, request -> {
            String number = request.require("number");
            timers.of(request).removeIf(old -> number.equals(String.valueOf(old.get("number"))));
            return new LinkedHashMap<>();
        });
    }

    /** Keeps form fields in a row: pairs (form field, row field); absent fields are skipped. */
    static Map<String, Object> keep(Map<String, Object> row, CloudRequest request, String... pairs) {
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (request.param(pairs[i]) != null) {
                row.put(pairs[i + 1], number(request.param(pairs[i])));
            }
        }
        return new LinkedHashMap<>();
    }

    /** Keeps the form fields (all but id, mac and type; or the named ones) as one map of a row. */
    static Map<String, Object> keepMap(Map<String, Object> row, String key, CloudRequest request, String... fields) {
        Map<String, Object> value = new LinkedHashMap<>();
        for (Map.Entry<String, String> field : request.form().entrySet()) {
            boolean named = fields.length == 0 ? !List.of("id", "mac", "type").contains(field.getKey())
                    : List.of(fields).contains(field.getKey());
            if (named) {
                value.put(field.getKey(), number(field.getValue()));
            }
        }
        row.put(key, value);
        return new LinkedHashMap<>();
    }

    /** A row's list under key (made on first use). */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Map<String, Object> row, String key) {
        return (List<Map<String, Object>>) row.computeIfAbsent(key, k -> new ArrayList<Map<String, Object>>());
    }

    /** A copy of the row whose lists under keys are there (empty when none was kept). */
    static Map<String, Object> withLists(Map<String, Object> row, String... keys) {
        Map<String, Object> bean = new LinkedHashMap<>(row);
        for (String key : keys) {
            bean.put(key, new ArrayList<>(list(row, key)));
        }
        return bean;
    }

    /** One page (page, type) of records, newest first, ten a page: totalPage and recordsList. */
    static Map<String, Object> page(List<Map<String, Object>> records, CloudRequest request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : records) {
            if (request.param("type") == null || request.param("type").equals(String.valueOf(row.get("type")))) {
                rows.add(0, row);
            }
        }
        int page = Math.max(1, Integer.parseInt(request.param("page", "1")));
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("totalPage", (rows.size() + 9) / 10);
        bean.put("recordsList", new ArrayList<>(rows.subList(Math.min(rows.size(), (page - 1) * 10),
                Math.min(rows.size(), page * 10))));
        return bean;
    }

    /**
     * A switch turned on keeps its time; turned off, it leaves a run {time, startTime, duration}
     * (and type, when not null) of kind.
     */
    static void run(Map<String, Object> records, String kind, Object type, int isOpen) {
        String since = "since:" + kind + ":" + type;
        if (isOpen == 1) {
            records.put(since, now());
        } else if (records.get(since) != null) {
            String time = String.valueOf(records.remove(since));
            Map<String, Object> run = new LinkedHashMap<>();
            if (type != null) {
                run.put("type", type);
            }
            run.put("time", time);
            run.put("startTime", time);
            run.put("duration", String.valueOf(seconds(time)));
            list(records, kind).add(run);
        }
    }

    /** A name with the icon of that number (PumpNameBean and its kin): name, number, icoNormal, icoSelected. */
    static Map<String, Object> name(CloudStore store, String name, String number) {
        Map<String, Object> bean = new LinkedHashMap<>();
        for (Map<String, Object> icon : store.table(TABLE_ICONS).values()) {
            if (number.equals(String.valueOf(icon.get("number")))) {
                bean.putAll(icon);
            }
        }
        bean.put("name", name);
        bean.put("number", number(number));
        return bean;
    }

    /** The water of a Bley / Blel device was changed now: its home page's time and a record. */
    static void changeWater(CloudStore store, String mac) {
        changeWater(state(store, mac), list(records(store, mac), "water"));
    }

    /** The water was changed now: the state's changeWaterTime and a change record (days since the last) in changes. */
    static void changeWater(Map<String, Object> state, List<Map<String, Object>> changes) {
        Map<String, Object> change = new LinkedHashMap<>();
        change.put("time", now());
        change.put("days", state.get("changeWaterTime") == null ? 0 : seconds(state.get("changeWaterTime")) / 86_400);
        changes.add(change);
        state.put("changeWaterTime", change.get("time"));
    }

    /** A manual feed now, added to the feed records (time, frequency 1) and returned. */
    static Map<String, Object> feed(List<Map<String, Object>> feeds) {
        Map<String, Object> feed = new LinkedHashMap<>();
        feed.put("time", now());
        feed.put("frequency", "1");
        feeds.add(feed);
        return feed;
    }

    static Map<String, Object> records(CloudStore store, String mac) {
        return store.table(TABLE_RECORDS).computeIfAbsent(mac, k -> new LinkedHashMap<>());
    }

    private static Map<String, Object> state(CloudStore store, String mac) {
        return store.table(TABLE_STATE).computeIfAbsent(mac, k -> new LinkedHashMap<>());
    }

    static Map<String, Object> settings(CloudStore store, String id) {
        return store.table(TABLE_SETTINGS).computeIfAbsent(id, k -> {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", id);
            return bean;
        });
    }

    static Map<String, Object> light(CloudStore store, String id) {
        return store.table(TABLE_LIGHT).computeIfAbsent(id, k -> {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("equipmentState", 0);
            return bean;
        });
    }

    static Map<String, Object> lightByMac(CloudStore store, String mac) {
        return light(store, idOf(store, mac));
    }

    private static Map<String, Object> keep(Map<String, Object> bean, String key, String value) {
        bean.put(key, number(value));
        return new LinkedHashMap<>();
    }

    /**
     * A lamp page's values (all fields but mac and type; colourJson as the list colour) go under
     * its part, by the type sent.
     */
    static Map<String, Object> lampType(Map<String, Object> bean, String typeKey, Map<String, String> form) {
        int type = Integer.parseInt(form.get("type"));
        bean.put(typeKey, type);
        Map<String, Object> part = new LinkedHashMap<>();
        for (Map.Entry<String, String> field : form.entrySet()) {
            if (!"mac".equals(field.getKey()) && !"type".equals(field.getKey()) && !"colourJson".equals(field.getKey())) {
                part.put(field.getKey(), number(field.getValue()));
            }
        }
        if (form.get("colourJson") != null) {
            part.put("colour", new Gson().fromJson(form.get("colourJson"), List.class));
        }
        bean.put(new String[]{"colour", "circumstances", "channel", "custom"}[Math.min(type, 3)], part);
        return new LinkedHashMap<>();
    }

    /** The settings of the home list's device with this mac (updates sent by mac). */
    private static Map<String, Object> byMac(CloudStore store, String mac) {
        return settings(store, idOf(store, mac));
    }

    /** The home list's device whose id or mac is this, or null. */
    static Map<String, Object> device(CloudStore store, String idOrMac) {
        Map<String, Object> byId = store.table(HomeEndpoints.DEVICES).get(idOrMac);
        if (byId != null) {
            return byId;
        }
        for (Map<String, Object> device : store.table(HomeEndpoints.DEVICES).values()) {
            if (idOrMac.equals(device.get("mac"))) {
                return device;
            }
        }
        return null;
    }

    /** The mac of the home list's device with this id (the id itself when unknown). */
    static String macOf(CloudStore store, String id) {
        Map<String, Object> device = store.table(HomeEndpoints.DEVICES).get(id);
        return device == null || device.get("mac") == null ? id : String.valueOf(device.get("mac"));
    }

    /** The id of the home list's device with this mac (the mac itself when unknown). */
    static String idOf(CloudStore store, String mac) {
        for (Map.Entry<String, Map<String, Object>> device : store.table(HomeEndpoints.DEVICES).entrySet()) {
            if (mac.equals(device.getValue().get("mac"))) {
                return device.getKey();
            }
        }
        return mac;
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date());
    }

    /** Seconds from a time (yyyy-MM-dd HH:mm:ss) to now; 0 for none. */
    static long seconds(Object since) {
        try {
            return Math.max(0, (System.currentTimeMillis() - new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                    java.util.Locale.US).parse(String.valueOf(since)).getTime()) / 1000);
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    private static double order(Object number) {
        try {
            return Double.parseDouble(String.valueOf(number));
        } catch (NumberFormatException e) {
            return Double.MAX_VALUE;
        }
    }

    /** A form value as a number when it is one (the beans hold ints and floats), else as text. */
    static Object number(String value) {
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
