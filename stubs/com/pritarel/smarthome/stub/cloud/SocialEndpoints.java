/*
 * Handlers change rows by putting into the maps they get from CloudStore.table, for example a
 * share's status, a message's read flag or an information row's praises and reviews. register
 * fills the airTypes and deviceTypes tables from CATALOGUE before it installs the handler groups,
 * and every seeded type gets "WP" plus its code as name and bluetoothName. A share row starts at
 * status 1 from addShare or seedShare, and only consentShare by its receiver moves it to 2. It
 * leaves the table through dropShare, which only its receiver can use, or through cancelShare,
 * which either side can use. Paged lists are cut by page and counted by totalPage, which both use
 * PAGE_SIZE.
 */
package com.pritarel.smarthome.stub.cloud;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * STAND-IN part of the cloud API stand-in (see CloudStandIn): the endpoints of the social part,
 * i.e. device sharing (search a user, share, my shares, received shares, the share confirmation
 * on the main screen, the users of a device's share), messages (list by read state, mark read),
 * information (feed, search, detail, likes, comments, replies, pinning), the mall (product list
 * and detail) and the device-type list of the information and mall tabs. Results have the fields
 * of the app's beans (SharedUserBean, MySharedDeviceBean, ReceivedSharedDeviceBean,
 * HomepageShareConfirmBean, QueryEquipmentShareBean, MsgBean, QueryInformationBean,
 * QueryInformationDetailBean, QueryInformationReviewBean, QueryAirTypeListBean,
 * QueryXiaoMeiShopBean, QueryMuseumObjectDetailBean, DeviceHomeRoomBean).
 * <p>
 * Tables: "devices" (rows with userId, name, type, typeName, mac, roomName, homeName: the home
 * part's rows, or the ones seedDevice adds), "shares" (equipmentId, ownerId, userId, permissions,
 * status 1 waiting / 2 accepted, as the app's share adapters read it), "messages" (userId, read "0"/"1", type, content, ...),
 * "information" (title, type, equipmentType, content, praises, reviews), "products" (airTypeId,
 * name, describe, taobaoUrl, era, size, place), the device-type catalogue "airTypes" (typeId ->
 * typeName, typeNameEn, ico) with its types "deviceTypes" (type -> typeId, name, bluetoothName,
 * typeName, typeNameEn, ico).
 */
public final class SocialEndpoints {

    static final String SEARCH_SHARE = "vc-air-ws-1.0.2/api/air/searchShare";
    static final String ADD_SHARE = "vc-air-ws-1.0.2/api/air/addShare";
    static final String QUERY_MY_SHARE = "vc-air-ws-1.0.2/api/air/queryMyShare";
    static final String QUERY_ACCEPT_SHARE = "vc-air-ws-1.0.2/api/air/queryAcceptShare";
    static final String QUERY_NOT_EQUIPMENT_SHARE = "vc-air-ws-1.0.2/api/air/queryNotEquipmentShare";
    static final String CONSENT_SHARE = "vc-air-ws-1.0.2/api/air/consentShare";
    static final String DROP_SHARE = "vc-air-ws-1.0.2/api/air/dropShare";
    static final String CANCEL_SHARE = "vc-air-ws-1.0.2/api/air/cancelShare";
    static final String QUERY_EQUIPMENT_SHARE = "vc-air-ws-1.0.2/api/air/queryEquipmentShare";
    static final String QUERY_EQUIPMENT_HOME_ROOM = "vc-air-ws-1.0.2/api/air/queryEquipmentHomeRoom";
    static final String QUERY_MESSAGE = "vc-air-ws-1.0.2/api/air/queryMessage";
    static final String READ_MESSAGE = "vc-air-ws-1.0.2/api/air/readMessage";
    static final String QUERY_INFORMATION = "vc-air-ws-1.0.2/api/air/queryInformation";
    static final String SEEK_INFORMATION = "vc-air-ws-1.0.2/api/air/seekInformation";
    static final String QUERY_INFORMATION_DETAIL = "vc-air-ws-1.0.2/api/air/queryInformationDetail";
    static final String PRAISE_INFORMATION = "vc-air-ws-1.0.2/api/air/praiseInformation";
    static final String QUERY_INFORMATION_REVIEW = "vc-air-ws-1.0.2/api/air/queryInformationReview";
    static final String REVIEW_INFORMATION = "vc-air-ws-1.0.2/api/air/reviewInformation";
    static final String REPLY_REVIEW = "vc-air-ws-1.0.2/api/air/informationReplyReview";
    static final String TOP_REVIEW = "vc-air-ws-1.0.2/api/air/informationTopReview";
    static final String QUERY_AIR_TYPE_LIST = "vc-air-ws-1.0.2/api/air/queryAirTypeList";
    static final String QUERY_SHOP_LIST = "vc-lsc-ws-1.0.2/api/all/queryXiaomeiShopList";
    static final String QUERY_SHOP_DETAIL = "vc-lsc-ws-1.0.2/api/all/queryMuseumObjectDetail";

    /**
     * Rows per page of the paged lists.
     */
    static final int PAGE_SIZE = 10;

    static final String AIR_TYPES = "airTypes";
    static final String DEVICE_TYPES = "deviceTypes";

    /**
     * The catalogue the stand-in starts with: per category its typeId, Chinese and English name,
     * and its device types, those the app opens (Constant.getActivityClass) or its add-device
     * screens route.
     */
    private static final String[][] CATALOGUE = {
            {"t1", "个人护理", "Personal care", "1103 1215 1222 1320"},
            {"t2", "家用电器", "Home appliances", "3101 3102 3201 3210 3211 3212 32121 3416 3501 3516 3610 3615"
                    + " 3911 3912 3913 3918 3925 3928 3931 3932"},
            {"t3", "网关与检测", "Gateways and detectors", "6003 6004 6013 6015 6150 6223 6224 6632 6810 6820 6831"
                    + " 6832 6835 6851 6928 6932 6933"},
            {"t4", "相框与感应", "Frames and sensors", "8136 8215 8216 8218"},
            {"t5", "家居园艺", "Home and garden", "8580 8601 8602 86021 8605 8606 8608 8611 8613 86131 86132 8615"
                    + " 86151 86152 8616 8618 86182"},
            {"t6", "水族", "Aquarium", "8621 86211 8622 86221 86222 8623 86231 86232 86233 8624 86241 8625 86251"
                    + " 86252 8626 8629 86292 86293 8631 8632 8636 8651 86511 8653 8655 86551 8658 86581 86582"
                    + " 86585 8659 8661 8681 86811 8683 86831 86833 8686 8689 86891"}};

    private SocialEndpoints() {
    }

    static void register(CloudStandIn cloud) {
        CloudStore store = cloud.store();
        for (String[] category : CATALOGUE) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("typeName", category[1]);
            row.put("typeNameEn", category[2]);
            store.table(AIR_TYPES).put(category[0], row);
            for (String type : category[3].split(" ")) {
                Map<String, Object> sub = new LinkedHashMap<>();
                sub.put("typeId", category[0]);
                sub.put("name", "WP" + type);
                sub.put("bluetoothName", "WP" + type);
                sub.put("typeName", category[1] + " " + type);
                sub.put("typeNameEn", category[2] + " " + type);
                store.table(DEVICE_TYPES).put(type, sub);
            }
        }
        registerSharing(cloud, store);
        registerMessages(cloud, store);
        registerInformation(cloud, store);
        registerMall(cloud, store);
    }

    // ---------------------------------------------------------------- sharing

    private static void registerSharing(CloudStandIn cloud, CloudStore store) {
        // phone: the mobile or email, encoded as the app encodes accounts.
        cloud.on(SEARCH_SHARE, request -> {
            CloudStore.Account me = request.requireAccount();
            CloudStore.Account found = store.findAccount(CloudCodec.fromApp(request.require("phone")));
            if (found == null) {
                throw new CloudError(1, "No user with this account");
            }
            if (found.userId.equals(me.userId)) {
                throw new CloudError(1, "You cannot share with yourself");
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("uid", found.userId);
            bean.put("nickName", found.nickName);
            bean.put("headImg", img(found.avatar));
            return bean;
        });

        // id: device ids joined by "&"; uid: the receiver; sharePermissions 1 control, 2 browse.
        cloud.on(ADD_SHARE, request -> {
            CloudStore.Account me = request.requireAccount();
            CloudStore.Account to = store.account(request.require("uid"));
            if (to == null) {
                throw new CloudError(1, "No such user");
            }
            for (String deviceId : request.require("id").split("&")) {
                if (deviceId.isEmpty()) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("equipmentId", deviceId);
                row.put("ownerId", me.userId);
                row.put("userId", to.userId);
                row.put("permissions", request.param("sharePermissions", "1"));
                row.put("status", 1);
                row.put("time", time(System.currentTimeMillis()));
                store.table("shares").put(store.nextId("sh"), row);
            }
            return new LinkedHashMap<>();
        });

        cloud.on(QUERY_MY_SHARE, request -> {
            CloudStore.Account me = request.requireAccount();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> e : store.table("shares").entrySet()) {
                Map<String, Object> share = e.getValue();
                if (!me.userId.equals(share.get("ownerId"))) {
                    continue;
                }
                Map<String, Object> device = device(store, share);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", e.getKey());
                item.put("equipmentName", text(device.get("name")));
                item.put("equipmentId", share.get("equipmentId"));
                item.put("userName", nickName(store, share.get("userId")));
                item.put("roomName", text(device.get("roomName")));
                item.put("pic", img(text(device.get("pic"))));
                item.put("status", share.get("status"));
                list.add(item);
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("myShareList", list);
            return bean;
        });

        cloud.on(QUERY_ACCEPT_SHARE, request -> {
            CloudStore.Account me = request.requireAccount();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> e : store.table("shares").entrySet()) {
                Map<String, Object> share = e.getValue();
                if (!me.userId.equals(share.get("userId"))) {
                    continue;
                }
                Map<String, Object> device = device(store, share);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", e.getKey());
                item.put("equipmentName", text(device.get("name")));
                item.put("userName", nickName(store, share.get("ownerId")));
                item.put("pic", img(text(device.get("pic"))));
                item.put("status", share.get("status"));
                list.add(item);
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("acceptShareList", list);
            return bean;
        });

        // The shares waiting for this user's answer (the dialog of the main screen).
        cloud.on(QUERY_NOT_EQUIPMENT_SHARE, request -> {
            CloudStore.Account me = request.requireAccount();
            List<Map<String, Object>> list = new ArrayList<>();
            Set<Object> owners = new LinkedHashSet<>();
            for (Map.Entry<String, Map<String, Object>> e : store.table("shares").entrySet()) {
                Map<String, Object> share = e.getValue();
                if (!me.userId.equals(share.get("userId")) || !Integer.valueOf(1).equals(share.get("status"))) {
                    continue;
                }
                Map<String, Object> device = device(store, share);
                owners.add(share.get("ownerId"));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", e.getKey());
                item.put("pic", img(text(device.get("pic"))));
                item.put("equipmentName", text(device.get("name")));
                item.put("userName", nickName(store, share.get("ownerId")));
                list.add(item);
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("isMulti", list.size() > 1 ? 1 : 0);
            bean.put("userName", owners.isEmpty() ? "" : nickName(store, owners.iterator().next()));
            bean.put("notEquipmentShareList", list);
            return bean;
        });

        // id: share ids joined by "&".
        cloud.on(CONSENT_SHARE, request -> {
            CloudStore.Account me = request.requireAccount();
            for (String id : request.require("id").split("&")) {
                Map<String, Object> share = store.table("shares").get(id);
                if (share != null && me.userId.equals(share.get("userId"))) {
                    share.put("status", 2);
                }
            }
            return new LinkedHashMap<>();
        });

        cloud.on(DROP_SHARE, request -> {
            CloudStore.Account me = request.requireAccount();
            for (String id : request.require("id").split("&")) {
                Map<String, Object> share = store.table("shares").get(id);
                if (share != null && me.userId.equals(share.get("userId"))) {
                    store.table("shares").remove(id);
                }
            }
            return new LinkedHashMap<>();
        });

        // Either side ends a share: the owner takes a user off, the receiver leaves it.
        cloud.on(CANCEL_SHARE, request -> {
            CloudStore.Account me = request.requireAccount();
            Map<String, Object> share = store.table("shares").get(request.require("id"));
            if (share == null) {
                throw new CloudError(1, "No such share");
            }
            if (!me.userId.equals(share.get("ownerId")) && !me.userId.equals(share.get("userId"))) {
                throw new CloudError(1, "Not your share");
            }
            store.table("shares").remove(request.require("id"));
            return new LinkedHashMap<>();
        });

        // id: a device id; the users it is shared with.
        cloud.on(QUERY_EQUIPMENT_SHARE, request -> {
            request.requireAccount();
            String deviceId = request.require("id");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> e : store.table("shares").entrySet()) {
                Map<String, Object> share = e.getValue();
                if (!deviceId.equals(share.get("equipmentId"))) {
                    continue;
                }
                CloudStore.Account user = store.account(String.valueOf(share.get("userId")));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", e.getKey());
                item.put("time", share.get("time"));
                item.put("status", share.get("status"));
                item.put("headImg", img(user == null ? null : user.avatar));
                item.put("name", user == null ? "" : user.nickName);
                list.add(item);
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("equipmentShareList", list);
            return bean;
        });

        cloud.on(QUERY_EQUIPMENT_HOME_ROOM, request -> {
            request.requireAccount();
            Map<String, Object> device = store.table("devices").get(request.require("id"));
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("room", device == null ? "" : text(device.get("roomName")));
            bean.put("home", device == null ? "" : text(device.get("homeName")));
            bean.put("equipmenVersion", device == null ? "" : text(device.get("version")));
            return bean;
        });
    }

    // ---------------------------------------------------------------- messages

    private static void registerMessages(CloudStandIn cloud, CloudStore store) {
        // read: "0" unread, "1" read; page from 1.
        cloud.on(QUERY_MESSAGE, request -> {
            CloudStore.Account me = request.requireAccount();
            String read = request.param("read", "0");
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> e : store.table("messages").entrySet()) {
                Map<String, Object> row = e.getValue();
                if (me.userId.equals(row.get("userId")) && read.equals(row.get("read"))) {
                    Map<String, Object> item = new LinkedHashMap<>(row);
                    item.remove("userId");
                    item.put("id", e.getKey());
                    mine.add(item);
                }
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("msgList", page(mine, request.param("page", "1")));
            return bean;
        });

        cloud.on(READ_MESSAGE, request -> {
            CloudStore.Account me = request.requireAccount();
            Map<String, Object> row = store.table("messages").get(request.require("msgId"));
            if (row == null || !me.userId.equals(row.get("userId"))) {
                throw new CloudError(1, "No such message");
            }
            row.put("read", "1");
            return null;
        });
    }

    // ---------------------------------------------------------------- information

    private static void registerInformation(CloudStandIn cloud, CloudStore store) {
        // type: 1 information, 0 notices (the tabs); equipmentType: a device type, optional.
        cloud.on(QUERY_INFORMATION, request -> informationPage(store, request, null));
        cloud.on(SEEK_INFORMATION, request -> informationPage(store, request, request.param("content", "")));

        cloud.on(QUERY_INFORMATION_DETAIL, request -> {
            CloudStore.Account me = request.account();
            Map<String, Object> info = information(store, request.require("id"));
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("title", info.get("title"));
            bean.put("coverImg", img(""));
            bean.put("createTime", info.get("createTime"));
            bean.put("author", author());
            Map<String, Object> share = new LinkedHashMap<>();
            share.put("title", localized(String.valueOf(info.get("title"))));
            share.put("desc", localized(String.valueOf(info.get("title"))));
            share.put("img", img(""));
            share.put("url", "");
            bean.put("share", share);
            bean.put("showTime", localized(String.valueOf(info.get("createTime"))));
            bean.put("content", info.get("content"));
            bean.put("type", info.get("type"));
            List<String> praises = praises(info);
            bean.put("praiseNum", String.valueOf(praises.size()));
            bean.put("reviewNum", String.valueOf(reviews(info).size()));
            bean.put("reviewTotalPage", String.valueOf(totalPage(reviews(info).size())));
            // "0": this user liked it, "1": not yet (as the detail screen reads it).
            bean.put("isPraise", me != null && praises.contains(me.userId) ? "0" : "1");
            List<Map<String, Object>> praiseList = new ArrayList<>();
            for (String userId : praises) {
                CloudStore.Account user = store.account(userId);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("nickName", user == null ? "" : user.nickName);
                item.put("headImg", img(user == null ? null : user.avatar));
                item.put("time", "");
                item.put("userId", userId);
                praiseList.add(item);
            }
            bean.put("praiseList", praiseList);
            return bean;
        });

        cloud.on(PRAISE_INFORMATION, request -> {
            CloudStore.Account me = request.requireAccount();
            Map<String, Object> info = information(store, request.require("id"));
            List<String> praises = praises(info);
            if (praises.contains(me.userId)) {
                throw new CloudError(1, "Already liked");
            }
            praises.add(me.userId);
            info.put("praises", praises);
            return null;
        });

        cloud.on(QUERY_INFORMATION_REVIEW, request -> {
            List<Map<String, Object>> reviews = reviews(information(store, request.require("id")));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> review : reviews) {
                list.add(reviewBean(store, review));
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("reviewList", page(list, request.param("page", "1")));
            bean.put("totalPage", String.valueOf(totalPage(list.size())));
            return bean;
        });

        cloud.on(REVIEW_INFORMATION, request -> {
            CloudStore.Account me = request.requireAccount();
            Map<String, Object> info = information(store, request.require("id"));
            List<Map<String, Object>> reviews = reviews(info);
            reviews.add(newReview(store, me, request.require("content")));
            info.put("reviews", reviews);
            return null;
        });

        // id: the information; reviewId: the comment answered; content.
        cloud.on(REPLY_REVIEW, request -> {
            CloudStore.Account me = request.requireAccount();
            Map<String, Object> review = findReview(reviews(information(store, request.require("id"))),
                    request.require("reviewId"));
            if (review == null) {
                throw new CloudError(1, "No such comment");
            }
            List<Map<String, Object>> replies = replies(review);
            replies.add(newReview(store, me, request.require("content")));
            review.put("replyReviews", replies);
            return null;
        });

        cloud.on(TOP_REVIEW, request -> {
            request.requireAccount();
            Map<String, Object> review = findReview(reviews(information(store, request.require("id"))),
                    request.require("reviewId"));
            if (review == null) {
                throw new CloudError(1, "No such comment");
            }
            review.put("topNum", String.valueOf(Integer.parseInt(String.valueOf(review.get("topNum"))) + 1));
            review.put("isTop", "0");
            return null;
        });

        // scene: 1001 adding a device, 1003 the information tab, 1002 the mall; all get the kept
        // catalogue: each category with its device types.
        cloud.on(QUERY_AIR_TYPE_LIST, request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> category : store.table(AIR_TYPES).entrySet()) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("typeIco", img(text(category.getValue().get("ico"))));
                item.put("typeId", category.getKey());
                item.put("typeName", category.getValue().get("typeName"));
                item.put("typeNameEn", category.getValue().get("typeNameEn"));
                List<Map<String, Object>> subclass = new ArrayList<>();
                for (Map.Entry<String, Map<String, Object>> type : store.table(DEVICE_TYPES).entrySet()) {
                    if (category.getKey().equals(type.getValue().get("typeId"))) {
                        Map<String, Object> sub = new LinkedHashMap<>(type.getValue());
                        sub.put("type", type.getKey());
                        sub.put("typeIco", img(text(sub.remove("ico"))));
                        subclass.add(sub);
                    }
                }
                item.put("subclass", subclass);
                list.add(item);
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("airTypeList", list);
            return bean;
        });
    }

    private static Map<String, Object> informationPage(CloudStore store, CloudRequest request, String search) {
        String type = request.param("type", "1");
        String equipmentType = request.param("equipmentType");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : store.table("information").entrySet()) {
            Map<String, Object> info = e.getValue();
            if (!type.equals(String.valueOf(info.get("type")))) {
                continue;
            }
            if (equipmentType != null && !equipmentType.isEmpty() && !equipmentType.equals(info.get("equipmentType"))) {
                continue;
            }
            if (search != null && !String.valueOf(info.get("title")).contains(search)) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", e.getKey());
            item.put("title", info.get("title"));
            item.put("coverImg", img(""));
            item.put("author", author());
            item.put("showTime", localized(String.valueOf(info.get("createTime"))));
            item.put("createTime", info.get("createTime"));
            list.add(item);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("totalPage", String.valueOf(totalPage(list.size())));
        bean.put("informationList", page(list, request.param("page", "1")));
        return bean;
    }

    private static Map<String, Object> information(CloudStore store, String id) throws CloudError {
        Map<String, Object> info = store.table("information").get(id);
        if (info == null) {
            throw new CloudError(1, "No such information");
        }
        return info;
    }

    // A read creates nothing: the lists below are stored when their first item is added.
    @SuppressWarnings("unchecked")
    private static List<String> praises(Map<String, Object> info) {
        return (List<String>) info.getOrDefault("praises", new ArrayList<String>());
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> reviews(Map<String, Object> info) {
        return (List<Map<String, Object>>) info.getOrDefault("reviews", new ArrayList<Map<String, Object>>());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> replies(Map<String, Object> review) {
        return (List<Map<String, Object>>) review.getOrDefault("replyReviews", new ArrayList<Map<String, Object>>());
    }

    private static Map<String, Object> newReview(CloudStore store, CloudStore.Account user, String content) {
        Map<String, Object> review = new LinkedHashMap<>();
        review.put("reviewId", store.nextId("rv"));
        review.put("userId", user.userId);
        review.put("content", content);
        review.put("createTime", time(System.currentTimeMillis()));
        review.put("isTop", "1");
        review.put("topNum", "0");
        return review;
    }

    private static Map<String, Object> findReview(List<Map<String, Object>> reviews, String reviewId) {
        for (Map<String, Object> review : reviews) {
            if (reviewId.equals(review.get("reviewId"))) {
                return review;
            }
            Map<String, Object> inReplies = findReview(replies(review), reviewId);
            if (inReplies != null) {
                return inReplies;
            }
        }
        return null;
    }

    private static Map<String, Object> reviewBean(CloudStore store, Map<String, Object> review) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("content", review.get("content"));
        bean.put("createTime", review.get("createTime"));
        bean.put("isTop", review.get("isTop"));
        bean.put("reviewId", review.get("reviewId"));
        bean.put("showTime", localized(String.valueOf(review.get("createTime"))));
        bean.put("topNum", review.get("topNum"));
        CloudStore.Account user = store.account(String.valueOf(review.get("userId")));
        Map<String, Object> userBean = new LinkedHashMap<>();
        userBean.put("nickName", user == null ? "" : user.nickName);
        userBean.put("userId", review.get("userId"));
        userBean.put("headImg", img(user == null ? null : user.avatar));
        bean.put("user", userBean);
        List<Map<String, Object>> replyBeans = new ArrayList<>();
        for (Map<String, Object> reply : replies(review)) {
            replyBeans.add(reviewBean(store, reply));
        }
        bean.put("replyReviews", replyBeans);
        return bean;
    }

    // ---------------------------------------------------------------- mall

    private static void registerMall(CloudStandIn cloud, CloudStore store) {
        // airTypeId: the tab's device type; page from 1.
        cloud.on(QUERY_SHOP_LIST, request -> {
            String airTypeId = request.param("airTypeId", "");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> e : store.table("products").entrySet()) {
                Map<String, Object> product = e.getValue();
                if (!airTypeId.isEmpty() && !airTypeId.equals(product.get("airTypeId"))) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("objectId", e.getKey());
                item.put("name", product.get("name"));
                item.put("describe", product.get("describe"));
                item.put("examine", 1);
                item.put("isBoutique", 0);
                item.put("status", 1);
                item.put("sizeUnit", "cm");
                item.put("taobaoUrl", product.get("taobaoUrl"));
                item.put("place", text(product.get("place")));
                item.put("size", text(product.get("size")));
                item.put("weight", 0);
                item.put("weightUnit", "g");
                List<Map<String, Object>> imgs = new ArrayList<>();
                imgs.add(sizedImg());
                item.put("objectPriImg", imgs);
                list.add(item);
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("totalPage", totalPage(list.size()));
            bean.put("museumObjectList", page(list, request.param("page", "1")));
            return bean;
        });

        cloud.on(QUERY_SHOP_DETAIL, request -> {
            String id = request.require("id");
            Map<String, Object> product = store.table("products").get(id);
            if (product == null) {
                throw new CloudError(1, "No such product");
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", id);
            bean.put("isAttention", "1");
            bean.put("isFavorite", "1");
            bean.put("isPraise", "1");
            bean.put("museumId", "m1");
            bean.put("museumName", "Smart Home Store");
            bean.put("name", product.get("name"));
            bean.put("size", text(product.get("size")));
            bean.put("sizeUnit", "cm");
            bean.put("type", 1);
            bean.put("era", text(product.get("era")));
            bean.put("isBoutique", "0");
            bean.put("praiseNum", "0");
            bean.put("place", text(product.get("place")));
            bean.put("weight", "0");
            bean.put("weightUnit", "g");
            bean.put("describe", product.get("describe"));
            List<Map<String, Object>> imgs = new ArrayList<>();
            imgs.add(sizedImg());
            bean.put("objectDetImg", imgs);
            bean.put("objectPriImg", imgs);
            bean.put("museumLogo", img(""));
            bean.put("taobaoUrl", product.get("taobaoUrl"));
            return bean;
        });
    }

    // ---------------------------------------------------------------- seeding (tests, manual runs)

    /**
     * Adds a device of this account to "devices" and returns its id.
     */
    public static String seedDevice(CloudStore store, CloudStore.Account owner, String name, String type) {
        String id = store.nextId("d");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", owner.userId);
        row.put("name", name);
        row.put("type", type);
        row.put("typeName", name);
        row.put("mac", "00:11:22:33:44:" + String.format(Locale.US, "%02d", store.table("devices").size() % 100));
        row.put("roomName", "Living room");
        row.put("homeName", "Home");
        store.table("devices").put(id, row);
        return id;
    }

    /**
     * Shares a device of the owner with a user, waiting for the user's answer; returns the share id.
     */
    public static String seedShare(CloudStore store, String deviceId, CloudStore.Account owner, CloudStore.Account to) {
        String id = store.nextId("sh");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("equipmentId", deviceId);
        row.put("ownerId", owner.userId);
        row.put("userId", to.userId);
        row.put("permissions", "1");
        row.put("status", 1);
        row.put("time", time(System.currentTimeMillis()));
        store.table("shares").put(id, row);
        return id;
    }

    /**
     * Adds an unread message for this account and returns its id.
     */
    public static String seedMessage(CloudStore store, CloudStore.Account to, String content) {
        String id = store.nextId("msg");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", to.userId);
        row.put("type", "3001");
        row.put("read", "0");
        row.put("content", content);
        row.put("showTime", time(System.currentTimeMillis()));
        row.put("url", "");
        row.put("page", "");
        store.table("messages").put(id, row);
        return id;
    }

    /**
     * Adds an information article (type 1) or notice (type 0) and returns its id.
     */
    public static String seedInformation(CloudStore store, String title, int type, String content) {
        String id = store.nextId("inf");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("title", title);
        row.put("type", String.valueOf(type));
        row.put("equipmentType", "");
        row.put("content", content);
        row.put("createTime", time(System.currentTimeMillis()));
        store.table("information").put(id, row);
        return id;
    }

    /**
     * Adds a product of a device type (an id of queryAirTypeList, e.g. "t1") and returns its id.
     */
    public static String seedProduct(CloudStore store, String airTypeId, String name) {
        String id = store.nextId("p");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("airTypeId", airTypeId);
        row.put("name", name);
        row.put("describe", name);
        row.put("taobaoUrl", "https://example.com/item/" + id);
        store.table("products").put(id, row);
        return id;
    }

    /**
     * The rows of "shares" (id to row: equipmentId, ownerId, userId, permissions, status).
     */
    public static Map<String, Map<String, Object>> shares(CloudStore store) {
        return store.table("shares");
    }

    // ---------------------------------------------------------------- helpers

    private static Map<String, Object> device(CloudStore store, Map<String, Object> share) {
        Map<String, Object> device = store.table("devices").get(String.valueOf(share.get("equipmentId")));
        return device == null ? new LinkedHashMap<>() : device;
    }

    private static String nickName(CloudStore store, Object userId) {
        CloudStore.Account account = store.account(String.valueOf(userId));
        return account == null ? "" : account.nickName;
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    private static <T> List<T> page(List<T> all, String page) {
        int p;
        try {
            p = Math.max(1, Integer.parseInt(page));
        } catch (NumberFormatException e) {
            p = 1;
        }
        int from = Math.min(all.size(), (p - 1) * PAGE_SIZE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    private static int totalPage(int count) {
        return Math.max(1, (count + PAGE_SIZE - 1) / PAGE_SIZE);
    }

    /** A picture's address (none: "") in every size, as the beans' picture fields hold it. */
    static Map<String, Object> img(String url) {
        String u = url == null ? "" : url;
        Map<String, Object> img = new LinkedHashMap<>();
        img.put("small", u);
        img.put("medium", u);
        img.put("big", u);
        img.put("original", u);
        return img;
    }

    private static Map<String, Object> sizedImg() {
        Map<String, Object> img = img("");
        img.put("width", 100);
        img.put("height", 100);
        return img;
    }

    private static Map<String, Object> author() {
        Map<String, Object> author = new LinkedHashMap<>();
        author.put("nickName", "Smart Home");
        author.put("userId", "0");
        author.put("headImg", img(""));
        return author;
    }

    private static Map<String, Object> localized(String text) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (String lang : new String[]{"zh", "en", "fr", "ja", "ko", "zhTw"}) {
            map.put(lang, text);
        }
        return map;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }
}
