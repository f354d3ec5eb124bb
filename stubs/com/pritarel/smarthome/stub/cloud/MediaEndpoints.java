package com.pritarel.smarthome.stub.cloud;

import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * STAND-IN part of the cloud API stand-in (see CloudStandIn): a device's start advertisement
 * (queryEquipmentStartAdvertisement, from the table "startAdvertisements" that a test seeds) and
 * the picture upload host of the Qiniu SDK (its form upload, reached through the system property
 * smarthome.upload): the upload keeps the file in the table "uploads" under its key and answers
 * as the upload host does, {"hash":...,"key":...}, for an upload token that AccountEndpoints
 * handed out (access key: the account's userId; policy: scope and deadline); the kept file is
 * then served at its key (the address the app shows it from).
 */
public final class MediaEndpoints {

    static final String QUERY_EQUIPMENT_START_ADVERTISEMENT = "vc-air-ws-1.0.2/api/air/queryEquipmentStartAdvertisement";

    /** The SDK posts its form upload to the upload host's root. */
    static final String FORM_UPLOAD = "";

    private static final int ETAG_BLOCK = 4 << 20;

    private MediaEndpoints() {
    }

    static void register(CloudStandIn cloud) {
        CloudStore store = cloud.store();

        // The latest advertisement seeded for the device's mac, or none.
        cloud.on(QUERY_EQUIPMENT_START_ADVERTISEMENT, request -> {
            List<Map<String, Object>> rows = store.rowsOf("startAdvertisements", request.param("mac", ""));
            if (rows.isEmpty()) {
                return null;
            }
            Map<String, Object> bean = new LinkedHashMap<>(rows.get(rows.size() - 1));
            bean.remove("mac");
            bean.put("img", SocialEndpoints.img(String.valueOf(bean.get("img"))));
            return bean;
        });

        // Form fields: token, key, file (and crc32 and the caller's own "x:" fields, not kept).
        cloud.on(FORM_UPLOAD, request -> {
            // A crc32 field is read but never compared with the file, whereas the Qiniu upload
            // host rejects a form whose crc32 does not match the uploaded data.
            Map<String, byte[]> form = multipart(request.header("Content-Type"), request.body());
            CloudStore.Account account = ownerOfToken(store, text(form.get("token")));
            if (account == null) {
                return new CloudStandIn.Plain(401, Collections.singletonMap("error", "bad token"));
            }
            byte[] file = form.get("file");
            if (file == null) {
                return new CloudStandIn.Plain(400, Collections.singletonMap("error", "file is missing"));
            }
            String hash = etag(file);
            String key = form.containsKey("key") ? text(form.get("key")) : hash;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("key", key);
            row.put("hash", hash);
            row.put("userId", account.userId);
            row.put("bytes", file);
            row.put("contentType", Objects.toString(URLConnection.guessContentTypeFromName(key), "application/octet-stream"));
            // A file under a key that already exists replaces the old row without any error. With
            // a scope that names only the bucket, the Qiniu host instead refuses a different file
            // under an existing key.
            store.table("uploads").put(key, row);
            cloud.on(key, get -> {
                Map<String, Object> kept = store.table("uploads").get(key);
                return new CloudStandIn.Plain(200, (byte[]) kept.get("bytes"), (String) kept.get("contentType"));
            });
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("hash", hash);
            answer.put("key", key);
            return new CloudStandIn.Plain(200, answer);
        });
    }

    /**
     * Adds a start advertisement for the device of this mac and returns its id: img the picture
     * URL, type "1" (a web page) or "2" (a shop), url the page it opens.
     */
    public static String seedStartAdvertisement(CloudStore store, String mac, String img, String type, String url) {
        String id = store.nextId("ad");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", id);
        row.put("mac", mac);
        row.put("img", img);
        row.put("time", "5");
        row.put("type", type);
        row.put("url", url);
        store.table("startAdvertisements").put(id, row);
        return id;
    }

    /** The account of an upload token that is not past its deadline, or null. */
    static CloudStore.Account ownerOfToken(CloudStore store, String token) {
        // Only the access key (the account's userId) and the policy's deadline decide here. The
        // middle part, which the Qiniu host verifies as a signature of the policy made with the
        // account's secret key, is never checked, and neither is the policy's scope.
        String[] parts = token == null ? new String[0] : token.split(":");
        if (parts.length != 3) {
            return null;
        }
        String policy = new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8);
        Matcher deadline = Pattern.compile("\"deadline\":(\\d+)").matcher(policy);
        if (!deadline.find() || Long.parseLong(deadline.group(1)) < System.currentTimeMillis() / 1000) {
            return null;
        }
        return store.account(parts[0]);
    }

    /** An upload token for the account, valid for the given seconds. */
    static String uploadToken(CloudStore store, CloudStore.Account account, long seconds) {
        String policy = "{\"scope\":\"standin\",\"deadline\":" + (System.currentTimeMillis() / 1000 + seconds) + "}";
        return account.userId + ":" + store.nextId("q") + ":"
                + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
    }

    /** The fields of a multipart/form-data body, by name. */
    private static Map<String, byte[]> multipart(String contentType, byte[] body) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        byte[] delimiter = ("--" + contentType.substring(at + 9).split(";")[0].replace("\"", ""))
                .getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("name=\"([^\"]*)\"");
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int next = indexOf(body, delimiter, start + delimiter.length);
            int head = indexOf(body, headEnd, start);
            if (next < 0 || head < 0 || head > next) {
                break;
            }
            Matcher m = name.matcher(new String(body, start, head - start, StandardCharsets.ISO_8859_1));
            if (m.find()) {
                // The part's content ends with the CRLF before the next delimiter.
                parts.put(m.group(1), Arrays.copyOfRange(body, head + headEnd.length, next - 2));
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = from; i <= data.length - pattern.length; i++) {
            int j = 0;
            while (j < pattern.length && data[i + j] == pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return i;
            }
        }
        return -1;
    }

    private static String text(byte[] value) {
        return value == null ? null : new String(value, StandardCharsets.UTF_8);
    }

    /**
     * The upload host's hash of a file: URL-safe Base64 of 0x16 and the SHA-1 of a file of one
     * 4 MB block, or of 0x96 and the SHA-1 of its blocks' SHA-1s.
     */
    private static String etag(byte[] data) {
        try {
            MessageDigest all = MessageDigest.getInstance("SHA-1");
            byte[] last = null;
            int blocks = 0;
            for (int at = 0; at < data.length || blocks == 0; at += ETAG_BLOCK, blocks++) {
                MessageDigest one = MessageDigest.getInstance("SHA-1");
                one.update(data, at, Math.min(ETAG_BLOCK, data.length - at));
                last = one.digest();
                all.update(last);
            }
            byte[] sum = blocks == 1 ? last : all.digest();
            byte[] tag = new byte[sum.length + 1];
            tag[0] = (byte) (blocks == 1 ? 0x16 : 0x96);
            System.arraycopy(sum, 0, tag, 1, sum.length);
            return Base64.getUrlEncoder().encodeToString(tag);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
