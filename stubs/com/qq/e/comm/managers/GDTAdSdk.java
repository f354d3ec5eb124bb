// Stand-in for the Tencent GDT ad SDK (com.qq.e): no ad is ever loaded.
package com.qq.e.comm.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** SDK entry: remembers the app id; starting always succeeds (there is nothing to start). */
public class GDTAdSdk {
    private static Context appContext;
    private static String appId;

    private GDTAdSdk() {
    }

    /**
     * Only stores the context and id in this stub, while the SDK prepares itself here for start.
     */
    public static void initWithoutStart(Context context, String id) {
        appContext = context.getApplicationContext();
        appId = id;
    }

    /** Reports success on the main looper, after the caller has returned, as the SDK does. */
    public static void start(OnStartListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onStartSuccess);
    }

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }
}
