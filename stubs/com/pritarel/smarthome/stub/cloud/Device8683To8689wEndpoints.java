package com.pritarel.smarthome.stub.cloud;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.pritarel.smarthome.stub.cloud.Device8621To8631Endpoints.keep;
import static com.pritarel.smarthome.stub.cloud.Device8621To8631Endpoints.keepMap;
import static com.pritarel.smarthome.stub.cloud.Device8621To8631Endpoints.list;
import static com.pritarel.smarthome.stub.cloud.Device8621To8631Endpoints.macOf;
import static com.pritarel.smarthome.stub.cloud.Device8621To8631Endpoints.now;
import static com.pritarel.smarthome.stub.cloud.Device8621To8631Endpoints.number;
import static com.pritarel.smarthome.stub.cloud.Device8621To8631Endpoints.page;
import static com.pritarel.smarthome.stub.cloud.Device8621To8631Endpoints.withLists;

/**
 * STAND-IN part of the cloud API stand-in (see CloudStandIn): the endpoints of the device screens
 * (wp8683 wp8683c wp8683w wp8686 wp8689 wp8689w; cloud names "Blbs" /
 * "BlbsC", "Blbl" for wp8686, "Blbj" for wp8689w).
 * Each device's state (what its home page shows) is kept per id (wp8683c) or per mac (the others),
 * its settings per id; an update stores the fields the app sends into them, and the queries
 * answer from them, with the fields of the app's beans (Device8683cHomeDataBean,
 * Device8683cSettingsBean, Device8683WifiHomeDataBean, Device8683WifiSettingsBean,
 * Device8686HomeDataBean, Device8686SettingsBean). Records are kept per mac by kind. Also the
 * water change of every family (updateChangeWater) and the paths that several families share.
 */
final class Device8683To8689wEndpoints {

    private static final String AIR = "vc-air-ws-1.0.2/api/air/";

    /** wp8683c: its home page, its settings, the switches and values its screens set. */
    static final String QUERY_BLBSC_HOMEPAGE = AIR + "queryBlbsCHomepage";
    static final String QUERY_BLBSC_EQUIPMENT = AIR + "queryBlbsCEquipment";
    static final String QUERY_BLBS_FEED_EQUIPMENT = AIR + "queryBlbsFeedEquipment";
    static final String UPDATE_BLBSC_HOMEPAGE_IS_OPEN = AIR + "updateBlbsCHomepageIsOpen";
    static final String QUERY_BLBSC_FEED_RECORDS = AIR + "queryBlbsCFeedRecords";
    static final String QUERY_BLBS_CHANGE_WATER_RECORDS = AIR + "queryBlbsChangeWaterRecords";

    /** wp8683 (BLE) and wp8683w (Wi-Fi): the home data the cloud holds for it, kept by mac. */
    static final String QUERY_BLBS_HOMEPAGE = AIR + "queryBlbsHomepage";

    /** Every family: the water-change reminder its realtime page resets. */
    static final String UPDATE_CHANGE_WATER = AIR + "updateChangeWater";

    /** wp8683w (Wi-Fi): the oxygen pump power its realtime page sets, kept by mac. */
    static final String UPDATE_BLBS_KW = AIR + "updateBlbsKw";

    /** Updates whose form fields (besides id) are stored as they are into the device's state. */
    static final String[] STATE_UPDATES = {
            "updateBlbsCTemp", "updateBlbsCLuminance", "updateBlbsCPumpKw", "updateBlbsCPeriod",
            "updateBlbsCLampMode", "updateBlbsCPumpOutage", "updateBlbsCReset",
    };

    /** Tables in CloudStore, keyed by device id. */
    static final String TABLE_STATE = "state8683c";
    static final String TABLE_SETTINGS = "settings8683c";
    static final String TABLE_SETTINGS_8683W = "settings8683w";
    /** wp8686 and wp8689w: Device8686SettingsBean by id. */
    static final String TABLE_SETTINGS_8686 = "settings8686";
    /** wp8683: the fish records of a device by its id, "rows" of Query8683CommonRecordsBean. */
    static final String TABLE_FISH = "fish8683";
    /** Tables in CloudStore of the types besides wp8683c, keyed by mac. */
    static final String TABLE_STATE_BY_MAC = "state8683ByMac";
    /**
     * Per mac: the records by kind, rows of Query8681CommonRecordsBean: "feed" (type: the side or
     * the outlet), "changeWater", "outlet" (type: the switch).
     */
    static final String TABLE_RECORDS = "records8683";
    /** Per mac: the power used, "rows" of {time, value}. */
    static final String TABLE_ELECTRIC = "electric8683To8689w";
    /** The device records the BLE types upload (recordsSetJson), "sent". */
    static final String TABLE_UPLOADS = "uploads8683To8689w";

    /**
     * wp8686 ("Blbl") and wp8689w ("Blbj"), and the range of the heater ("min,max") a new device
     * of the type reports until the cloud holds another.
     */
    private static final String[][] BLBL_FAMILY = {{"Blbl", "8686", "22,30"}, {"Blbj", "86891", "22,28"}};
    /** Their home-page switches by type; the timing lists, timing switches of the outlets by type. */
    private static final String[] BLBL_SWITCHES = {"isPump", "isFilter", "isSterilizerLamp", "isFan", "isLamp"};
    private static final String[] BLBL_OUTLETS = {"pump", "filter", "sterilizerLamp", "fan"};
    private static final String[] BLBL_KWS = {"pumpKw", "filterKw", "", "fanKw"};

    private Device8683To8689wEndpoints() {
    }

    static void register(CloudStandIn cloud) {
        CloudStore store = cloud.store();
        register8683c(cloud);
        register8683w(cloud);
        for (String[] family : BLBL_FAMILY) {
            registerBlbl(cloud, family[0], family[1], family[2]);
        }

        // wp8683 (BLE): mac -> Device8683HomeDataBean (sectionTemp, wUrl, pumpUrl, fUrl): what the
        // cloud holds for the device, kept by mac in TABLE_STATE_BY_MAC (none at first).
        cloud.on(QUERY_BLBS_HOMEPAGE, request -> home(store, request.require("mac")));

        // mac (the id, as the wp8683c screen sends it) -> the water was changed now: the home
        // page's changeWaterTime and a change record (days since the last), in the rows of the
        // device's family.
        cloud.on(UPDATE_CHANGE_WATER, request -> {
            Map<String, Object> device = Device8621To8631Endpoints.device(store, request.require("mac"));
            String type = device == null ? "" : String.valueOf(device.get("type"));
            String mac = device == null ? request.require("mac") : String.valueOf(device.get("mac"));
            if (type.startsWith("862")) {
                Device8621To8631Endpoints.changeWater(store, mac);
            } else {
                Device8621To8631Endpoints.changeWater("86833".equals(type) ? state(store, Device8621To8631Endpoints.idOf(store, mac)) : home(store, mac),
                        records(store, mac, "changeWater"));
            }
            return new LinkedHashMap<>();
        });

        // wp8683w: mac, kw -> kw of the device's state in TABLE_STATE_BY_MAC, which its home page
        // (queryBlbsHomepage) reports.
        cloud.on(UPDATE_BLBS_KW, request -> keep(home(store, request.require("mac")), request, "kw", "kw"));

        // page, mac -> QueryRecordsBaseBean of Query8681CommonRecordsBean: the records kept in
        // TABLE_RECORDS for the mac, newest first, ten a page (type: of that type only).
        cloud.on(QUERY_BLBSC_FEED_RECORDS, request -> page(records(store, request.require("mac"), "feed"), request));
        cloud.on(QUERY_BLBS_CHANGE_WATER_RECORDS, request -> page(records(store, request.require("mac"), "changeWater"), request));
        cloud.on(AIR + "queryBlblFeedRecords", request -> page(records(store, request.require("mac"), "feed"), request));
        // mac -> Query8655ElectricRecordsBean from TABLE_ELECTRIC (see Device8636To8681Endpoints.electric).
        cloud.on(AIR + "queryBlbsElectricRecords", request -> Device8636To8681Endpoints.electric(store, TABLE_ELECTRIC, request));

        // wp8683, wp8689 (BLE): recordsSetJson, the records read from the device.
        cloud.on(AIR + "saveBlbsRecords", request -> {
            Map<String, Object> upload = new LinkedHashMap<>();
            upload.put("recordsSetJson", request.require("recordsSetJson"));
            list(store.table(TABLE_UPLOADS).computeIfAbsent("blbs", k -> new LinkedHashMap<>()), "sent").add(upload);
            return new LinkedHashMap<>();
        });
        // wp8683 fish records: id (the device), img, record -> a new row; id (the row), img,
        // record -> that row changed; page, id (the device) -> its rows, newest first.
        cloud.on(AIR + "saveBlbsPiscicultureRecord", request -> {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", store.nextId("fish"));
            row.put("time", now());
            list(store.table(TABLE_FISH).computeIfAbsent(request.require("id"), k -> new LinkedHashMap<>()), "rows").add(row);
            return fishRecord(row, request);
        });
        cloud.on(AIR + "updateBlbsPiscicultureRecord", request -> {
            for (Map<String, Object> rows : store.table(TABLE_FISH).values()) {
                for (Map<String, Object> row : list(rows, "rows")) {
                    if (request.require("id").equals(row.get("id"))) {
                        return fishRecord(row, request);
                    }
                }
            }
            throw new CloudError(1, "no record " + request.param("id"));
        });
        cloud.on(AIR + "queryBlbsPiscicultureList", request -> page(list(store.table(TABLE_FISH)
                .computeIfAbsent(request.require("id"), k -> new LinkedHashMap<>()), "rows"), request));

        // wp8686: id, number: a light timing; page, mac, type -> the runs of a home-page switch.
        Device8621To8631Endpoints.untimer(cloud, "deleteBlblSubLamp", request -> list(blSettings(store, request.require("id")), "rgbSub"));
        cloud.on(AIR + "queryBlblOutletRecords", request -> page(records(store, request.require("mac"), "outlet"), request));
        // wp8689w: page, mac, type -> the feeds; mac, sort (0: temp, type; 1: tempUnit): the
        // temperature compensation and unit.
        cloud.on(AIR + "queryBlbjFeedRecords", request -> page(records(store, request.require("mac"), "feed"), request));
        cloud.on(AIR + "updateBlbjTempCom", request -> {
            String[] pairs = {"temp", "comTemperature", "type", "comType", "tempUnit", "tempUnit"};
            keep(home(store, request.require("mac")), request, pairs);
            return keep(blSettings(store, Device8621To8631Endpoints.idOf(store, request.require("mac"))), request, pairs);
        });

        // Paths that several families share: the device's type picks its rows.
        // id + a pump timing: wp8683c's "blbs", the Bley family's "pump" (Device8621To8631Endpoints).
        Device8621To8631Endpoints.timer(cloud, "updateBlbsCPumpSub", request -> "86833".equals(typeOf(store, request.require("id")))
                ? list(settings(store, request.require("id")), "blbs")
                : list(Device8621To8631Endpoints.settings(store, request.require("id")), "pump"));
        // id + a pump timing: wp8683c's "blbs", wp8683w's "pump".
        Device8621To8631Endpoints.timer(cloud, "updateBlbsPumpSub", request -> "86833".equals(typeOf(store, request.require("id")))
                ? list(settings(store, request.require("id")), "blbs")
                : list(settings8683w(store, request.require("id")), "pump"));
        // id + a lamp timing: wp8683w's "rgbSub", the wp8626 lamp's "sub" (Device8621To8631Endpoints).
        Device8621To8631Endpoints.timer(cloud, "updateBlelLampSub", request -> "86831".equals(typeOf(store, request.require("id")))
                ? list(settings8683w(store, request.require("id")), "rgbSub")
                : list(Device8621To8631Endpoints.light(store, request.require("id")), "sub"));
        // id, number: a lamp timing of wp8689w or wp8683w.
        Device8621To8631Endpoints.untimer(cloud, "deleteBlbsSubLamp", request -> list("86891".equals(typeOf(store, request.require("id")))
                ? blSettings(store, request.require("id")) : settings8683w(store, request.require("id")), "rgbSub"));
        // mac, sort (0: temp, type -> the temperature compensation; 1: tempUnit) of wp8636, wp8683w
        // and wp8686: on its home page and in its settings.
        cloud.on(AIR + "updateBlblTempCom", request -> {
            String mac = request.require("mac");
            String type = typeOf(store, mac);
            String[] pairs = {"temp", "comTemperature", "type", "comType", "tempUnit", "tempUnit"};
            if ("8636".equals(type)) {
                return keep(Device8636To8681Endpoints.settingsByMac(store, mac), request, pairs);
            }
            String id = Device8621To8631Endpoints.idOf(store, mac);
            keep(home(store, mac), request, pairs);
            return keep("86831".equals(type) ? settings8683w(store, id) : blSettings(store, id), request, pairs);
        });
    }

    /** wp8683c: its home page and settings by id. */
    private static void register8683c(CloudStandIn cloud) {
        CloudStore store = cloud.store();
        // id -> Device8683cHomeDataBean: the stored state of the device (online when unset).
        cloud.on(QUERY_BLBSC_HOMEPAGE, request -> {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("equipmentState", 0);
            bean.putAll(state(store, request.require("id")));
            return bean;
        });

        // id -> Device8683cSettingsBean: the stored settings with their timing lists.
        cloud.on(QUERY_BLBSC_EQUIPMENT, request -> withLists(settings(store, request.require("id")), "rgbSub", "blbs", "blbsFeed"));
        cloud.on(QUERY_BLBS_FEED_EQUIPMENT, request -> withLists(settings(store, request.require("id")), "rgbSub", "blbs", "blbsFeed"));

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
                Device8621To8631Endpoints.feed(records(store, macOf(store, request.require("id")), "feed"));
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
        // id, value / type: the set temperature, the peripheral's type (wp8683w: on its home page by mac).
        cloud.on(AIR + "updatBlbsTemp", request -> keep("86831".equals(typeOf(store, request.require("id")))
                ? home(store, macOf(store, request.require("id"))) : state(store, request.require("id")), request, "value", "setTemp"));
        cloud.on(AIR + "updateBlbsPeripType", request -> "86831".equals(typeOf(store, request.require("id")))
                ? keep(home(store, macOf(store, request.require("id"))), request, "type", "type")
                : keep(state(store, request.require("id")), request, "type", "peripType"));
        cloud.on(AIR + "updateBlbsCPumpType", request -> keep(state(store, request.require("id")), request, "type", "peripType"));
        // id, type: the feeding mode; id, isOpen, openTime, frequency, duration: the interval feeding.
        cloud.on(AIR + "updateBlbsFeedMode", request -> keep(settings(store, request.require("id")), request, "type", "mode"));
        cloud.on(AIR + "updateBlbsCFeed", request -> keepMap(settings(store, request.require("id")), "interval", request));
        // id, luminance, r, g, b, isOpen: the light's colour and switch.
        cloud.on(AIR + "updateBlbsCTempLampMode", request -> keep(state(store, request.require("id")), request,
                "luminance", "luminance", "r", "r", "g", "g", "b", "b", "isOpen", "isLamp"));
        // id, number, name, luminance, r, g, b: the custom light modes of the home page (lampCustom).
        Device8621To8631Endpoints.timers(cloud, "updateBlbsCLampCustom", "deleteBlbsCLampCustom", request -> list(state(store, request.require("id")), "lampCustom"));
        Device8621To8631Endpoints.timers(cloud, "updateBlbsCLampSub", "deleteBlbsCSubLamp", request -> list(settings(store, request.require("id")), "rgbSub"));
        Device8621To8631Endpoints.untimer(cloud, "deletePumpBlbsC", request -> list(settings(store, request.require("id")), "blbs"));
        Device8621To8631Endpoints.untimer(cloud, "deleteFeedTimeBlbsC", request -> list(settings(store, request.require("id")), "blbsFeed"));
        // id, isOpen, type (the number of a light timing): that timing's switch.
        cloud.on(AIR + "updateBlbsCSubIsOpen", request -> {
            for (Map<String, Object> timer : list(settings(store, request.require("id")), "rgbSub")) {
                if (request.require("type").equals(String.valueOf(timer.get("number")))) {
                    timer.put("isOpen", request.require("isOpen"));
                }
            }
            return null;
        });
        // id: back to how it came: what was set and the timings are gone.
        cloud.on(AIR + "blbsCFactorySettings", request -> {
            state(store, request.require("id")).clear();
            store.table(TABLE_SETTINGS).remove(request.require("id"));
            return null;
        });
    }

    /** wp8683w: its home page by mac (queryBlbsHomepage), its settings by id. */
    private static void register8683w(CloudStandIn cloud) {
        CloudStore store = cloud.store();
        // id -> Device8683WifiSettingsBean: online as its home page; the timing switches and lists,
        // the colours.
        cloud.on(AIR + "queryBlbsEquipment", request -> {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("equipmentState", home(store, macOf(store, request.require("id"))).getOrDefault("equipmentState", 0));
            bean.putAll(withLists(settings8683w(store, request.require("id")), "rgbSub", "pump"));
            return bean;
        });
        // id, isOpen, type (0 light, 1 pump, 2 heater): a home-page switch.
        cloud.on(AIR + "updateBlbsHomepageIsOpen", request -> keep(home(store, macOf(store, request.require("id"))), request,
                "isOpen", new String[]{"isLamp", "isPump", "isHeating"}[Integer.parseInt(request.require("type"))]));
        cloud.on(AIR + "updateBlbsPeriod", request -> keep(home(store, macOf(store, request.require("id"))), request, "period", "period"));
        // id, isOpen, type (0 light, 1 pump): a timing switch.
        cloud.on(AIR + "updateBlbsSubIsOpen", request -> keep(settings8683w(store, request.require("id")), request,
                "isOpen", new String[]{"isLamp", "isPump"}[Integer.parseInt(request.require("type"))]));
        cloud.on(AIR + "updateBlbsLampRgbwType", request -> Device8621To8631Endpoints.lampType(
                settings8683w(store, Device8621To8631Endpoints.idOf(store, request.require("mac"))), "typeRgb", request.form()));
        Device8621To8631Endpoints.timer(cloud, "updateBlbsLampSub", request -> list(settings8683w(store, request.require("id")), "rgbSub"));
        Device8621To8631Endpoints.untimer(cloud, "deletePumpBlbs", request -> list(settings8683w(store, request.require("id")), "pump"));
    }

    /**
     * wp8686 ("Blbl") and wp8689w ("Blbj"): the home page by mac (Device8686HomeDataBean), the
     * settings and the light's colour page by id (Device8686SettingsBean), the records by mac.
     */
    private static void registerBlbl(CloudStandIn cloud, String name, String type, String heaterRange) {
        CloudStore store = cloud.store();
        // mac -> Device8686HomeDataBean: what the cloud holds for the device, online and with the
        // heater's range until told otherwise.
        cloud.on(AIR + "query" + name + "Homepage", request -> {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("equipmentState", 0);
            bean.put("sectionTemp", heaterRange);
            bean.putAll(home(store, request.require("mac")));
            return bean;
        });
        // id -> Device8686SettingsBean (the settings and the colour page): online as its home page.
        for (String query : new String[]{"Equipment", "LampEquipment"}) {
            cloud.on(AIR + "query" + name + query, request -> {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("equipmentState", home(store, macOf(store, request.require("id"))).getOrDefault("equipmentState", 0));
                bean.putAll(withLists(blSettings(store, request.require("id")), "lFeed", "rFeed", "pump", "filter",
                        "sterilizerLamp", "fan", "rgbSub"));
                return bean;
            });
        }
        // id, isOpen, type (0 pump, 1 filter, 2 germicidal lamp, 3 fan, 4 light): a home-page
        // switch; its runs are records ("outlet" of that type).
        cloud.on(AIR + "update" + name + "HomepageIsOpen", request -> {
            int switchType = Integer.parseInt(request.require("type"));
            if (switchType < 0 || switchType >= BLBL_SWITCHES.length) {
                throw new CloudError(1, "unknown type " + switchType);
            }
            String mac = macOf(store, request.require("id"));
            Device8621To8631Endpoints.run(store.table(TABLE_RECORDS).computeIfAbsent(mac, k -> new LinkedHashMap<>()), "outlet",
                    switchType, Integer.parseInt(request.require("isOpen")));
            return keep(home(store, mac), request, "isOpen", BLBL_SWITCHES[switchType]);
        });
        // By mac, on the home page: set temperature, pump powers (type 0 pump, 1 filter, 3 fan),
        // light mode, custom light (type, warm, white, bright).
        cloud.on(AIR + "update" + name + "Temp", request -> keep(home(store, request.require("mac")), request, "temp", "setTemp"));
        cloud.on(AIR + "update" + name + "Kw", request -> keep(home(store, request.require("mac")), request,
                "kw", BLBL_KWS[Integer.parseInt(request.require("type"))]));
        cloud.on(AIR + "update" + name + "LampMode", request -> keep(home(store, request.require("mac")), request, "type", "lampMode"));
        cloud.on(AIR + "update" + name + "Custom", request -> keepMap(home(store, request.require("mac")),
                "custom" + request.require("type"), request, "warm", "white", "bright"));
        // By id, on the home page: the filter's change period; the shown accessories (also in the settings).
        cloud.on(AIR + "update" + name + "Period", request -> keep(home(store, macOf(store, request.require("id"))), request, "period", "period"));
        cloud.on(AIR + "update" + name + "HomepageAccDisplay", request -> {
            keep(blSettings(store, request.require("id")), request, "type", "accDisplay");
            return keep(home(store, macOf(store, request.require("id"))), request, "type", "accDisplay");
        });
        // mac: the water was changed now.
        cloud.on(AIR + "update" + name + "Reset", request -> {
            Device8621To8631Endpoints.changeWater(home(store, request.require("mac")), records(store, request.require("mac"), "changeWater"));
            return new LinkedHashMap<>();
        });
        // mac, type (the side): a manual feed, kept as a feed record.
        cloud.on(AIR + "update" + name + "Feed", request -> {
            Device8621To8631Endpoints.feed(records(store, request.require("mac"), "feed")).put("type", number(request.require("type")));
            return new LinkedHashMap<>();
        });
        // The settings by id: the fan, the feeders of each side (type / leftRightType 0 left, 1
        // right), the outlets' timing switches and power-cut settings (type 0 pump, 1 filter),
        // the names of pump and filter (with the icon of that number), the light.
        cloud.on(AIR + "update" + name + "FanMode", request -> {
            keep(home(store, macOf(store, request.require("id"))), request, "type", "modeFan");
            return keep(blSettings(store, request.require("id")), request, "type", "modeFan");
        });
        cloud.on(AIR + "update" + name + "FanTemp", request -> keep(blSettings(store, Device8621To8631Endpoints.idOf(store, request.require("mac"))),
                request, "temp", "tempFan"));
        cloud.on(AIR + "update" + name + "FeedIsOpen", request -> keep(blSettings(store, request.require("id")), request,
                "isOpen", side(request.require("type"), "lIsOpen", "rIsOpen")));
        cloud.on(AIR + "update" + name + "FeedMode", request -> keep(blSettings(store, request.require("id")), request,
                "type", side(request.require("leftRightType"), "lMode", "rMode")));
        cloud.on(AIR + "update" + name + "FeedInterval", request -> keepMap(blSettings(store, request.require("id")),
                side(request.require("type"), "lInterval", "rInterval"), request));
        cloud.on(AIR + "update" + name + "OutletIsOpen", request -> keep(blSettings(store, request.require("id")), request,
                "isOpen", BLBL_SWITCHES[Integer.parseInt(request.require("type"))]));
        cloud.on(AIR + "update" + name + "EquipmentOutage", request -> {
            String outlet = side(request.require("type"), "Pump", "Filter");
            return keep(blSettings(store, request.require("id")), request, "isCloseOutage", "isClose" + outlet, "duration", "durationClose" + outlet);
        });
        cloud.on(AIR + "update" + name + "PumpName", request -> {
            String field = side(request.require("type"), "pumpName", "filterName");
            Map<String, Object> named = Device8621To8631Endpoints.name(store, request.require("name"), request.require("number"));
            blSettings(store, request.require("id")).put(field, named);
            home(store, macOf(store, request.require("id"))).put(field, named);
            return new LinkedHashMap<>();
        });
        cloud.on(AIR + "update" + name + "SubLampIsOpen", request -> keep(blSettings(store, request.require("id")), request, "isOpen", "isLamp"));
        cloud.on(AIR + "update" + name + "LampRgbwType", request -> Device8621To8631Endpoints.lampType(
                blSettings(store, Device8621To8631Endpoints.idOf(store, request.require("mac"))), "typeRgb", request.form()));
        Device8621To8631Endpoints.timers(cloud, "update" + name + "FeedSub", "delete" + name + "FeedSub", request -> list(blSettings(store, request.require("id")),
                side(request.param("leftRightType", request.param("type")), "lFeed", "rFeed")));
        Device8621To8631Endpoints.timers(cloud, "update" + name + "OutletSub", "delete" + name + "OutletSub", request -> list(blSettings(store, request.require("id")),
                BLBL_OUTLETS[Integer.parseInt(request.param("outletType", request.param("type")))]));
        Device8621To8631Endpoints.timer(cloud, "update" + name + "LampSub", request -> list(blSettings(store, request.require("id")), "rgbSub"));
        // page, mac -> the change records; mac, timeType -> the power used (TABLE_ELECTRIC).
        cloud.on(AIR + "query" + name + "ChangeWaterRecords", request -> page(records(store, request.require("mac"), "changeWater"), request));
        cloud.on(AIR + "query" + name + "ElectricRecords", request -> Device8636To8681Endpoints.electric(store, TABLE_ELECTRIC, request));
        cloud.on(AIR + "query" + name + "MaxElectric", request -> Device8636To8681Endpoints.maxElectric(store, TABLE_ELECTRIC, request));
    }

    /** "0" the first name, else the second (the left / right side, the pump / the filter). */
    private static String side(String type, String first, String second) {
        return "0".equals(type) ? first : second;
    }

    /** A fish record's text and picture (the uploaded image's URL in each size). */
    private static Map<String, Object> fishRecord(Map<String, Object> row, CloudRequest request) {
        row.put("record", request.param("record"));
        Map<String, Object> img = new LinkedHashMap<>();
        for (String size : new String[]{"small", "medium", "big", "original"}) {
            img.put(size, request.param("img"));
        }
        row.put("img", img);
        return new LinkedHashMap<>();
    }

    /** The type of the home list's device with this id or mac ("" when unknown). */
    private static String typeOf(CloudStore store, String idOrMac) {
        Map<String, Object> device = Device8621To8631Endpoints.device(store, idOrMac);
        return device == null ? "" : String.valueOf(device.get("type"));
    }

    private static Map<String, Object> state(CloudStore store, String id) {
        return store.table(TABLE_STATE).computeIfAbsent(id, k -> new LinkedHashMap<>());
    }

    static Map<String, Object> settings(CloudStore store, String id) {
        return store.table(TABLE_SETTINGS).computeIfAbsent(id, k -> new LinkedHashMap<>());
    }

    private static Map<String, Object> settings8683w(CloudStore store, String id) {
        return store.table(TABLE_SETTINGS_8683W).computeIfAbsent(id, k -> new LinkedHashMap<>());
    }

    private static Map<String, Object> blSettings(CloudStore store, String id) {
        return store.table(TABLE_SETTINGS_8686).computeIfAbsent(id, k -> new LinkedHashMap<>());
    }

    /** What the cloud holds for the home page of a device by mac (TABLE_STATE_BY_MAC). */
    private static Map<String, Object> home(CloudStore store, String mac) {
        return store.table(TABLE_STATE_BY_MAC).computeIfAbsent(mac, k -> new LinkedHashMap<>());
    }

    /** The records of one kind ("feed", "changeWater", "outlet") kept for a mac in TABLE_RECORDS. */
    private static List<Map<String, Object>> records(CloudStore store, String mac, String kind) {
        return list(store.table(TABLE_RECORDS).computeIfAbsent(mac, k -> new LinkedHashMap<>()), kind);
    }
}
