// Stand-in for AgentWeb (com.just.agentweb): a small replacement on Android's WebView.
package com.just.agentweb;

import android.content.Context;

import java.io.File;

/** Web settings shared by all AgentWebs. */
public final class AgentWebConfig {
    private AgentWebConfig() {
    }

    /** Deletes the WebView's disk cache (its folders in the app's cache directory). Any thread. */
    public static void clearDiskCache(Context context) {
        for (String name : new String[]{"WebView", "org.chromium.android_webview"}) {
            delete(new File(context.getCacheDir(), name));
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
