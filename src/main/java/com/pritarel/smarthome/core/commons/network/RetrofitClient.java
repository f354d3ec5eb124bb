/*
 * Owns the single, lazily built Retrofit and its AirApi proxy, and rebuilds both whenever the base
 * URL or the chosen certificate differs from what they were built for. Each request passes
 * RequestInterceptor, then an optional body logger in debug mode, then a trust setup for https.
 * Each response body is parsed to a JSON tree and checked for a non-zero retCode, and only then
 * mapped to the declared type. The cached fields are read and written in synchronized methods.
 * Callers should fetch the API again rather than keep it, since a kept proxy stays bound to the
 * Retrofit it came from.
 */
package com.pritarel.smarthome.core.commons.network;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.constant.Constant;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.air.api.AirApi;
import cert.CertConfig;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the cloud API (AirApi): OkHttp with RequestInterceptor, Gson, RxJava 2 and
 * LiveDataWithState (LiveDataCallAdapterFactory).
 * Its base URL is Constant.serverBaseUrl, or the URL in the system property SERVER_PROPERTY
 * (e.g. -Dsmarthome.server=http://127.0.0.1:8765/ for the local stand-in). It is built on first
 * use and built again when that URL or the server certificate changes. An https server is trusted
 * through the certificate in CertConfig (the lab one for the test server, port 26082).
 * <p>
 * A response whose retCode is not 0 reaches the subscriber as a NetworkException with that code and
 * the server's retMsg; onSuccess only sees retCode 0.
 */
public class RetrofitClient {

    private static final String TAG = "RetrofitClient";

    /**
     * System property that points the app at another server than Constant.serverBaseUrl.
     */
    public static final String SERVER_PROPERTY = "smarthome.server";

    /**
     * Created eagerly; the Retrofit inside is built on first use, not here.
     */
    private static final RetrofitClient INSTANCE = new RetrofitClient();

    private Retrofit retrofit;
    private AirApi api;
    /**
     * Base URL and certificate that retrofit was built for.
     */
    private String builtUrl;
    /**
     * Null for plain http; TextUtils.equals in retrofit() compares it safely with a null new
     * value.
     */
    private String builtCertificate;

    private RetrofitClient() {
    }

    public static RetrofitClient getInstance() {
        return INSTANCE;
    }

    /**
     * This and the next three methods are the same call under different names.
     */
    public static AirApi getApiService() {
        return INSTANCE.airApi();
    }

    public static AirApi getApi() {
        return INSTANCE.airApi();
    }

    public static AirApi getService() {
        return INSTANCE.airApi();
    }

    public static AirApi create() {
        return INSTANCE.airApi();
    }

    /**
     * Another service interface on the same Retrofit.
     */
    public static <T> T create(Class<T> service) {
        // Not cached: each call makes a new proxy, bound to the Retrofit that is current at that
        // moment.
        return INSTANCE.retrofit().create(service);
    }

    /**
     * The base URL requests go to now: the system property if set, else Constant.serverBaseUrl,
     * always ending with "/".
     */
    public static String getBaseUrl() {
        String url = System.getProperty(SERVER_PROPERTY);
        if (TextUtils.isEmpty(url)) {
            url = Constant.serverBaseUrl;
        }
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Drops the built client; the next call builds a new one.
     */
    public static synchronized void reset() {
        // Also clears the proxy and the recorded URL and certificate, so the next retrofit() call
        // finds a null retrofit and rebuilds.
        INSTANCE.retrofit = null;
        INSTANCE.api = null;
        INSTANCE.builtUrl = null;
        INSTANCE.builtCertificate = null;
    }

    private synchronized AirApi airApi() {
        // Called first because a rebuild inside it nulls api; checking api before this call could
        // hand back a proxy of the old Retrofit.
        Retrofit current = retrofit();
        if (api == null) {
            api = current.create(AirApi.class);
        }
        return api;
    }

    private synchronized Retrofit retrofit() {
        String url = getBaseUrl();
        String certificate = url.startsWith("https") ? (url.contains("26082") ? CertConfig.labCertificate : CertConfig.certificate) : null;
        // A change of the system property or of the chosen certificate between calls triggers a
        // rebuild on the next call.
        if (retrofit == null || !url.equals(builtUrl) || !TextUtils.equals(certificate, builtCertificate)) {
            // Retrofit asks call adapter factories in order and takes the first non-null one, so
            // RxJava types go to the RxJava factory and LiveDataWithState falls through to
            // LiveDataCallAdapterFactory.
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(buildClient(certificate))
                    .addConverterFactory(new ResponseConverterFactory(buildGson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                    .build();
            // The old proxy belongs to the replaced Retrofit, so airApi() makes a new one.
            api = null;
            builtUrl = url;
            builtCertificate = certificate;
        }
        return retrofit;
    }

    private static OkHttpClient buildClient(String certificate) {
        // Timeouts are 15 s to connect and 30 s each to read and to write.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new RequestInterceptor());
        // Added after RequestInterceptor, so the log shows the rewritten header, and requests that
        // RequestInterceptor cancels are never logged.
        if (AppContext.debugMode) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
        }
        trustCertificate(builder, certificate);
        return builder.build();
    }

    /**
     * Trusts the PEM certificate(s) given, and only those. Without a certificate, or with one that
     * cannot be read, the system's trusted authorities stay in place.
     */
    private static void trustCertificate(OkHttpClient.Builder builder, String pem) {
        if (TextUtils.isEmpty(pem)) {
            return;
        }
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            // A PEM text holding several certificates yields all of them.
            Collection<? extends Certificate> certificates = factory.generateCertificates(new ByteArrayInputStream(pem.getBytes(StandardCharsets.UTF_8)));
            // Returns with the builder untouched when the text holds no certificate.
            if (certificates.isEmpty()) {
                return;
            }
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null makes an empty in-memory store; setCertificateEntry fails on a
            // store that was never loaded.
            keyStore.load(null, null);
            int index = 0;
            for (Certificate certificate : certificates) {
                // The aliases server0, server1 and so on keep each entry distinct, so no
                // certificate overwrites another.
                keyStore.setCertificateEntry("server" + index++, certificate);
            }
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            // Reached only when every step above succeeded, so a failure anywhere leaves the
            // builder with its default trust.
            builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
        } catch (Exception e) {
            Log.w(TAG, "server certificate not usable, system trust kept: " + e.getMessage());
        }
    }

    /**
     * The app's Gson, reading org.json results (DataResponse&lt;JSONObject&gt;) from their JSON.
     */
    private static Gson buildGson() {
        // Starts from the app's Gson, so its existing settings and adapters carry over.
        return GsonUtils.getInstance().getGson().newBuilder()
                .registerTypeAdapter(JSONObject.class, new TypeAdapter<JSONObject>() {
                    @Override
                    public void write(JsonWriter out, JSONObject value) throws IOException {
                        if (value == null) {
                            out.nullValue();
                        } else {
                            // jsonValue writes the text as raw JSON, so the object is embedded
                            // rather than quoted as a string.
                            out.jsonValue(value.toString());
                        }
                    }

                    @Override
                    public JSONObject read(JsonReader in) throws IOException {
                        // The whole value is consumed even when it is not an object, which keeps
                        // the reader in step; an array, a string or null then maps to null.
                        JsonElement json = JsonParser.parseReader(in);
                        try {
                            return json.isJsonObject() ? new JSONObject(json.toString()) : null;
                        } catch (JSONException e) {
                            throw new IOException(e);
                        }
                    }
                })
                .registerTypeAdapter(JSONArray.class, new TypeAdapter<JSONArray>() {
                    @Override
                    public void write(JsonWriter out, JSONArray value) throws IOException {
                        if (value == null) {
                            out.nullValue();
                        } else {
                            out.jsonValue(value.toString());
                        }
                    }

                    @Override
                    public JSONArray read(JsonReader in) throws IOException {
                        JsonElement json = JsonParser.parseReader(in);
                        try {
                            // Mirrors the object adapter: anything but an array maps to null.
                            return json.isJsonArray() ? new JSONArray(json.toString()) : null;
                        } catch (JSONException e) {
                            throw new IOException(e);
                        }
                    }
                })
                .create();
    }

    /**
     * Gson both ways; on the way in, a body {"retCode": n, "retMsg": "..."} with n other than 0
     * becomes a NetworkException(n, retMsg) instead of a value.
     */
    private static final class ResponseConverterFactory extends Converter.Factory {
        private final Gson gson;
        private final GsonConverterFactory gsonFactory;

        ResponseConverterFactory(Gson gson) {
            this.gson = gson;
            // Built on the same Gson, so request bodies also use the JSONObject and JSONArray
            // adapters.
            this.gsonFactory = GsonConverterFactory.create(gson);
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            return (Converter<ResponseBody, Object>) body -> {
                try {
                    // The body is read into a tree first, so retCode can be checked before mapping
                    // to the declared type.
                    JsonElement json = JsonParser.parseReader(body.charStream());
                    checkRetCode(json);
                    return adapter.fromJsonTree(json);
                } catch (com.google.gson.JsonParseException e) {
                    // Malformed JSON, and a tree that does not fit the type, both surface as
                    // IOException.
                    throw new IOException("malformed response: " + e.getMessage(), e);
                } finally {
                    // Runs on every path, so the body is closed alike after success, a parse error
                    // or a thrown NetworkException.
                    body.close();
                }
            };
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
            // Outgoing bodies get plain Gson handling, with no retCode logic.
            return gsonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
        }

        private static void checkRetCode(JsonElement json) throws NetworkException {
            // Arrays and primitives pass unchecked, as do objects without a primitive retCode.
            if (json == null || !json.isJsonObject()) {
                return;
            }
            JsonObject object = json.getAsJsonObject();
            JsonElement retCode = object.get("retCode");
            if (retCode == null || !retCode.isJsonPrimitive()) {
                return;
            }
            int code;
            try {
                // A string such as "7" is parsed to 7. Text such as "ok" fails to parse, and the
                // body is passed through.
                code = retCode.getAsInt();
            } catch (NumberFormatException e) {
                return;
            }
            if (code != 0) {
                // Example: {"retCode":12,"msg":"busy"} throws NetworkException(12, "busy"), since
                // neither retMsg nor message is present.
                throw new NetworkException(code, message(object));
            }
        }

        private static String message(JsonObject object) {
            for (String name : new String[]{"retMsg", "message", "msg"}) {
                JsonElement value = object.get(name);
                // A JSON null is not a primitive, so "retMsg": null falls back to message, then to
                // msg; if none of the three is a primitive, the result is null.
                if (value != null && value.isJsonPrimitive()) {
                    return value.getAsString();
                }
            }
            return null;
        }
    }
}
