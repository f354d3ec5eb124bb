/*
 * Hands out one shared Gson, created on first request through double-checked locking on the class
 * and configured with version 1.0.
 */
package com.pritarel.smarthome.core.commons.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * 将GSON封装成一个单例
 */
public class GsonUtils {
    private final Gson gson;
    private static GsonUtils instance;

    private GsonUtils() {
        GsonBuilder builder = new GsonBuilder();
        // With version 1.0, Gson ignores fields and types marked @Since above 1.0 or @Until at or
        // below 1.0.
        builder.setVersion(1.0);
        gson = builder.create();
    }

    /**
     * 获取GSON实例
     */
    public static GsonUtils getInstance() {
        if (instance == null) {
            synchronized (GsonUtils.class) {
                if (instance == null) {
                    instance = new GsonUtils();
                }
            }
        }
        return instance;
    }

    public Gson getGson() {
        return gson;
    }

}
