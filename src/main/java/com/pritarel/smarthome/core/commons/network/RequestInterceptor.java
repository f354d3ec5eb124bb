/*
 * Rewrites or blocks each cloud request by the value of one header, using a shared count of open
 * screens per tag.
 */
package com.pritarel.smarthome.core.commons.network;

import android.text.TextUtils;

import com.pritarel.smarthome.core.LoginManager;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs before every cloud request. The "an" header of an AirApi call comes in as the request tag
 * of its caller (the simple name of the activity, see BaseActivity.getHttpRequestTag) or as a
 * token; it goes out as the session token of LoginManager, or not at all without a login. A request
 * tagged by a screen that has finished, with no other screen of that class open, is cancelled
 * before it is sent (the caller sees an IOException, which NetworkObserver shows nothing for).
 */
public class RequestInterceptor implements Interceptor {

    /**
     * Header that carries the request tag in and the session token out.
     */
    public static final String HEADER_TOKEN = "an";

    /**
     * Open screens per tag: raised by onCreate, lowered by finish. A tag that was never marked is
     * not known here and its requests always go out.
     */
    private static final Map<String, Integer> sOpenScreens = new ConcurrentHashMap<>();

    public static void markLifecycleActive(String tag) {
        if (tag != null) {
            // Atomic on the concurrent map: a first call stores 1 and later calls add 1, so two
            // open instances of one screen give 2.
            sOpenScreens.merge(tag, 1, Integer::sum);
        }
    }

    /**
     * finish may run more than once for one screen, so the count stops at 0.
     */
    public static void markLifecycleInactive(String tag) {
        if (tag != null) {
            // Example: 2 becomes 1 and requests still go, while 1 becomes 0 and they are
            // cancelled. An unknown tag is left unmarked, and a tag is never removed, so it stays
            // known at 0.
            sOpenScreens.computeIfPresent(tag, (key, count) -> Math.max(0, count - 1));
        }
    }

    /**
     * True when the tag is known and none of its screens is open.
     */
    public static boolean isLifecycleInactive(String tag) {
        Integer count = tag == null ? null : sOpenScreens.get(tag);
        return count != null && count == 0;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String an = request.header(HEADER_TOKEN);
        // Only a value present in the map counts as a tag; any other header value is treated as a
        // possible token.
        boolean isTag = an != null && sOpenScreens.containsKey(an);
        if (isTag && isLifecycleInactive(an)) {
            // Thrown before chain.proceed, so nothing is sent and later interceptors never see the
            // request.
            throw new IOException("Canceled: " + an + " has finished");
        }

        // A held token wins; a value that is not a tag was given as the token by the caller.
        String token = LoginManager.getInstance().getToken();
        // Example: with no session token, "MainActivity" that is a tag is dropped, while "abc"
        // that is not one is sent as the token.
        if (TextUtils.isEmpty(token) && !isTag) {
            token = an;
        }
        // The incoming value is always removed first, so a tag never reaches the server and at
        // most one value is sent.
        Request.Builder builder = request.newBuilder().removeHeader(HEADER_TOKEN);
        if (!TextUtils.isEmpty(token)) {
            builder.header(HEADER_TOKEN, token);
        }
        return chain.proceed(builder.build());
    }
}
