package com.pritarel.smarthome.stub.cloud;

import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN part of the cloud API stand-in (see CloudStandIn): one request as an endpoint sees it,
 * with the form fields of the POST (and of the query string), the session token of the "an"
 * header and the account it belongs to.
 */
public class CloudRequest {

    /**
     * Header that carries the session token (RequestInterceptor.HEADER_TOKEN).
     */
    public static final String HEADER_TOKEN = "an";

    private final String path;
    private final Headers headers;
    private final Map<String, List<String>> form = new LinkedHashMap<>();
    private final byte[] body;
    private final CloudStore store;

    CloudRequest(String path, Headers headers, String rawQuery, String contentType, byte[] body, CloudStore store) {
        this.path = path;
        this.headers = headers;
        this.body = body;
        this.store = store;
        parseForm(rawQuery);
        // Multipart bodies (uploads) are kept only as bytes, see body().
        if (contentType == null || contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    private void parseForm(String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            form.computeIfAbsent(name, key -> new ArrayList<>()).add(value);
        }
    }

    public String path() {
        return path;
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    public byte[] body() {
        return body;
    }

    /**
     * The first value of a form field, or null.
     */
    public String param(String name) {
        List<String> values = form.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public String param(String name, String orElse) {
        String value = param(name);
        return value == null ? orElse : value;
    }

    /**
     * All values of a form field (a List field is sent as repeated fields).
     */
    public List<String> params(String name) {
        List<String> values = form.get(name);
        return values == null ? new ArrayList<>() : new ArrayList<>(values);
    }

    /**
     * A field that must be there and not empty; else the answer is retCode 1.
     */
    public String require(String name) throws CloudError {
        String value = param(name);
        if (value == null || value.isEmpty()) {
            throw new CloudError(1, "Missing parameter: " + name);
        }
        return value;
    }

    /**
     * Each field with its first value.
     */
    public Map<String, String> form() {
        Map<String, String> first = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> entry : form.entrySet()) {
            first.put(entry.getKey(), entry.getValue().isEmpty() ? null : entry.getValue().get(0));
        }
        return first;
    }

    public String token() {
        return header(HEADER_TOKEN);
    }

    /**
     * The logged-in account of this request, or null.
     */
    public CloudStore.Account account() {
        return store.accountOfToken(token());
    }

    /**
     * The logged-in account; without one the answer is retCode 406 (which the app shows nothing
     * for).
     */
    public CloudStore.Account requireAccount() throws CloudError {
        CloudStore.Account account = account();
        if (account == null) {
            throw new CloudError(406, "Not logged in");
        }
        return account;
    }
}
