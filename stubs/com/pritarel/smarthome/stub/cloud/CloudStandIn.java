package com.pritarel.smarthome.stub.cloud;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN for the cloud API server (the endpoints of app.air.api.AirApi, reached by the app
 * through RetrofitClient). Not the real service: a small HTTP server on 127.0.0.1 that keeps in
 * memory what the app sends (accounts, sessions, and tables for homes, rooms, devices, shares,
 * settings, records) and answers each known endpoint from that, in the JSON shape of
 * DataResponse: {"retCode":0,"result":...} on success, {"retCode":n,"retMsg":"..."} on error.
 * A path without an endpoint answers HTTP 404 (and is listed by unhandledPaths()).
 * <p>
 * Point the app at it with the system property smarthome.server (RetrofitClient.SERVER_PROPERTY),
 * e.g. -Dsmarthome.server=http://127.0.0.1:8765/, and its picture uploads with smarthome.upload
 * (QiniuImageUploader.UPLOAD_HOST_PROPERTY), e.g. -Dsmarthome.upload=127.0.0.1:8765, or from a test:
 * <pre>
 *   CloudStandIn cloud = new CloudStandIn(0).start().pointAppHere();
 *   ...
 *   cloud.stop();
 * </pre>
 * Run alone: {@code java -cp <classes and class path> com.pritarel.smarthome.stub.cloud.CloudStandIn
 * [port] [account password]} (port 0 or none: a free port; prints the URL).
 * <p>
 * Endpoints: the routing (a map from the AirApi path, without a leading "/", to a handler) is
 * filled in the constructor, one register(...) line per group; a part adds its own group class
 * like AccountEndpoints and one line here. Requests are handled one at a time.
 */
public class CloudStandIn {

    /**
     * Same name as RetrofitClient.SERVER_PROPERTY (the stand-in does not depend on app classes).
     */
    public static final String SERVER_PROPERTY = "smarthome.server";

    /**
     * Same name as QiniuImageUploader.UPLOAD_HOST_PROPERTY: the picture upload host, as host:port.
     */
    public static final String UPLOAD_PROPERTY = "smarthome.upload";

    /**
     * Answers one request: the value returned becomes "result" (null allowed); a CloudError
     * becomes an error answer.
     */
    public interface Endpoint {
        Object handle(CloudRequest request) throws CloudError;
    }

    /**
     * A result sent as it is with its HTTP status, not in the DataResponse shape: the answers of
     * another service than the cloud API (the picture upload host). The body goes as JSON, or a
     * byte[] as it is with its content type.
     */
    public static final class Plain {
        final int status;
        final Object body;
        final String contentType;

        public Plain(int status, Object body) {
            this(status, body, null);
        }

        public Plain(int status, byte[] body, String contentType) {
            this(status, (Object) body, contentType);
        }

        private Plain(int status, Object body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }
    }

    private final int requestedPort;
    private final CloudStore store = new CloudStore();
    private final Map<String, Endpoint> endpoints = new LinkedHashMap<>();
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private final List<String> unhandled = Collections.synchronizedList(new ArrayList<>());
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private HttpServer server;
    private boolean pointedApp;
    private boolean verbose;

    /**
     * @param port the port to listen on, 0 for a free one
     */
    public CloudStandIn(int port) {
        this.requestedPort = port;
        // Routing: one line per group of endpoints.
        AccountEndpoints.register(this);
        AccountEndpoints.registerMore(this);
        SocialEndpoints.register(this);
        HomeEndpoints.register(this);
        Device1103To3615Endpoints.register(this);
        Device3911To6150Endpoints.register(this);
        Device6223To8136Endpoints.register(this);
        Device8215To8618Endpoints.register(this);
        Device8621To8631Endpoints.register(this);
        Device8636To8681Endpoints.register(this);
        Device8683To8689wEndpoints.register(this);
        MediaEndpoints.register(this);
    }

    public CloudStandIn() {
        this(0);
    }

    /**
     * Adds (or replaces) the handler of an AirApi path, e.g. "vc-airmas-ws-1.0.2/api/m/login".
     */
    public CloudStandIn on(String path, Endpoint endpoint) {
        endpoints.put(normalize(path), endpoint);
        return this;
    }

    public CloudStore store() {
        return store;
    }

    public synchronized CloudStandIn start() throws IOException {
        if (server != null) {
            return this;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        server.createContext("/", this::serve);
        // No executor: requests run one at a time on the server's thread.
        server.setExecutor(null);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        if (pointedApp) {
            System.clearProperty(SERVER_PROPERTY);
            System.clearProperty(UPLOAD_PROPERTY);
            pointedApp = false;
        }
    }

    public synchronized int port() {
        if (server == null) {
            throw new IllegalStateException("not started");
        }
        return server.getAddress().getPort();
    }

    /**
     * The base URL for the app, ending with "/".
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /**
     * Sets the system properties that make RetrofitClient and the picture uploads use this server;
     * stop() clears them.
     */
    public CloudStandIn pointAppHere() {
        System.setProperty(SERVER_PROPERTY, baseUrl());
        System.setProperty(UPLOAD_PROPERTY, "127.0.0.1:" + port());
        pointedApp = true;
        return this;
    }

    public CloudStandIn verbose(boolean verbose) {
        this.verbose = verbose;
        return this;
    }

    /**
     * Paths asked for so far, in order.
     */
    public List<String> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    /**
     * Paths asked for that have no endpoint.
     */
    public List<String> unhandledPaths() {
        synchronized (unhandled) {
            return new ArrayList<>(unhandled);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = normalize(exchange.getRequestURI().getRawPath());
            calls.add(path);
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null) {
                unhandled.add(path);
                log("404 " + path);
                send(exchange, 404, "{\"error\":\"no stand-in endpoint for " + path + "\"}");
                return;
            }
            CloudRequest request = new CloudRequest(path, exchange.getRequestHeaders(),
                    exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders().getFirst("Content-Type"),
                    readAll(exchange.getRequestBody()), store);
            Map<String, Object> answer = new LinkedHashMap<>();
            try {
                Object result = endpoint.handle(request);
                if (result instanceof Plain && ((Plain) result).contentType != null) {
                    log(path + " -> " + ((Plain) result).status + " " + ((Plain) result).contentType);
                    send(exchange, ((Plain) result).status, ((Plain) result).contentType, (byte[]) ((Plain) result).body);
                    return;
                }
                if (result instanceof Plain) {
                    String body = gson.toJson(((Plain) result).body);
                    log(path + " -> " + ((Plain) result).status + " " + body);
                    send(exchange, ((Plain) result).status, body);
                    return;
                }
                answer.put("retCode", 0);
                answer.put("retMsg", "success");
                answer.put("result", result);
            } catch (CloudError e) {
                answer.put("retCode", e.retCode);
                answer.put("retMsg", e.getMessage());
                answer.put("result", null);
            }
            String json = gson.toJson(answer);
            log(path + " " + request.form() + " -> " + json);
            send(exchange, 200, json);
        } catch (RuntimeException e) {
            log("500 " + e);
            send(exchange, 500, "{\"error\":\"" + String.valueOf(e.getMessage()).replace("\"", "'") + "\"}");
        } finally {
            exchange.close();
        }
    }

    private void log(String line) {
        if (verbose) {
            System.out.println("[cloud stand-in] " + line);
        }
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        send(exchange, status, "application/json;charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Paths without leading or doubled "/": AirApi has both "vc-air-ws-..." and "/vc-air-ws-...".
     */
    static String normalize(String path) {
        String p = path == null ? "" : path.replaceAll("/+", "/");
        return p.startsWith("/") ? p.substring(1) : p;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("smarthome.standin.port", 0);
        CloudStandIn cloud = new CloudStandIn(port).verbose(true).start();
        if (args.length > 2) {
            cloud.store().addAccount(args[1], args[2]);
        }
        System.out.println("Cloud stand-in on " + cloud.baseUrl());
        System.out.println("Start the app with -D" + SERVER_PROPERTY + "=" + cloud.baseUrl()
                + " -D" + UPLOAD_PROPERTY + "=127.0.0.1:" + cloud.port());
        System.out.println("Verification code: " + cloud.store().verificationCode);
    }
}
