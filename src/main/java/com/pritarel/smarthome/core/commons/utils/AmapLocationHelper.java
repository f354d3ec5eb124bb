/*
 * Runs a location search through the LocationHelper singleton and turns its callbacks into hooks
 * for subclasses. Creating an instance calls start(), which stops any running search and then,
 * from the main looper, registers locationListener and starts a new search with a 10 second
 * timeout. Network and GPS fixes are first saved to preferences, then passed to onLocationChanged
 * or onLocationSuccess on the thread that delivered them. Errors and the final best-location
 * result are posted to the main thread. stop() ends the search and drops every runnable still
 * queued on mainHandler.
 */
package com.pritarel.smarthome.core.commons.utils;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import logging.LogUtils;

/**
 * 定位工具类
 */
public abstract class AmapLocationHelper {
    private final static String TAG = "AmapLocationHelper";
    private final Context context;
    private final boolean oneShot;
    /**
     * Bound to the main looper, so every runnable posted here, including the deferred search
     * start, runs on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * 监听的定位结果
     */
    LocationHelper.LocationCallback locationListener = new LocationHelper.LocationCallback() {

        @Override
        public void onError(final int error) {
            // Both hooks go in one runnable, so onLocationFailed always runs before
            // onLocationError, and both run on the main thread.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onLocationFailed();
                    onLocationError(error);
                }
            });
        }

        /**
         * 当网络获取的定位结果，回调有效数据
         * @param locationInfo
         */
        @Override
        public void onNetworkLocation(Location locationInfo) {
            // The fix is saved first, so the stored coordinates are already current when the
            // subclass hook runs; this hook is not posted, so it runs on the caller's thread.
            saveLocation(locationInfo);
            onLocationChanged(locationInfo);
        }

        /**
         * 当gps获取的定位结果，回调有效数据
         * @param locationInfo
         */
        @Override
        public void onGpsLocation(Location locationInfo) {
            saveLocation(locationInfo);
            onLocationSuccess(locationInfo);
        }

        @Override
        public void onSearchStarted(long timeout) {

        }

        @Override
        public void onBestLocation(Location locationInfo) {
            // A null best location means the search ended without a valid fix, which is reported
            // as a failure instead of onLocationReady.
            if (locationInfo == null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onLocationFailed();
                    }
                });
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onLocationReady();
                    }
                });
            }


        }
    };

    /**
     * 构造时默认将启动定位
     *
     * @param context 上下文
     */
    public AmapLocationHelper(Context context, boolean oneShot) {
        // Only the application context is kept, so the helper does not hold on to an Activity
        // passed in.
        this.context = context.getApplicationContext();
        this.oneShot = oneShot;
        // The search itself starts later from the main looper, because startLocation only posts
        // it.
        start();
    }

    /**
     * 输出定位错误提示信息
     *
     * @param errorCode
     */
    private void showLocationError(int errorCode) {
        String res = null;
        switch (errorCode) {
            // Only these two codes have text; any other code logs "null".
            case LocationHelper.ERROR_NO_PERMISSION:
                res = "需要权限";
                break;
            case LocationHelper.ERROR_GPS_DISABLED:
                res = "需要打开GPS开关";
                break;
        }

        LogUtils.debug(TAG, "handleLocationError：" + res);
    }

    /**
     * 将坐标点信息保存到缓存
     *
     * @param location
     */
    private void saveLocation(Location location) {
        // Null fixes are ignored, so nothing in preferences is overwritten.
        if (location == null) {
            return;
        }

        PrefsUtils.putDataPref(context, "location_longitude", String.valueOf(location.getLongitude()));
        PrefsUtils.putDataPref(context, "location_latitude", String.valueOf(location.getLatitude()));
        // Reverse geocoding may yield null, in which case the stored address is left as it was.
        Address address = LocationHelper.getAddress(context, location.getLatitude(), location.getLongitude());
        if (address != null) {
            PrefsUtils.putDataPref(context, "location_address", address.getLocality() + address.getSubLocality());
        }

        StringBuilder sb = new StringBuilder();
        // Only the network and gps providers get a label; any other provider logs the coordinates
        // with no prefix.
        if ("network".equals(location.getProvider())) {
            sb.append("来自网络定位:");
        } else if ("gps".equals(location.getProvider())) {
            sb.append("来自GPS定位:");
        }
        sb.append("\nLatitude:").append(location.getLatitude());
        sb.append("\nLongitude:").append(location.getLongitude());
        sb.append("\nhasAltitude:").append(location.hasAltitude());
        sb.append("\nAltitude:").append(location.getAltitude());
        if (address != null) {
            sb.append("\n城市:").append(address.getLocality()).append(address.getSubLocality());
        }
        LogUtils.debug(TAG, "saveLocation: " + sb.toString());

    }

    /**
     * 停止定位
     */
    public void stop() {
        LocationHelper.getInstance(context).stopLocating();
        // Passing null clears every pending post, so after stop no queued failure, ready or
        // deferred-start runnable fires.
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 定位出错或未找到有效坐标时回调
     */
    public abstract void onLocationFailed();

    /**
     * GPS 定位成功后回调
     *
     * @param locationInfo
     */
    public abstract void onLocationSuccess(Location locationInfo);

    /**
     * 找到有效的最佳定位时回调
     */
    public void onLocationReady() {
    }

    /**
     * 网络定位成功后回调
     *
     * @param location
     */
    public void onLocationChanged(Location location) {

    }

    /**
     * 定位失败时，错误码回调
     *
     * @param errorCode
     */
    public void onLocationError(int errorCode) {
        showLocationError(errorCode);
    }

    /**
     * 启动定位的便捷方桉
     */
    public void start() {
        startLocation(10);
    }

    /**
     * 启动定位的便捷方桉
     *
     * @param timeoutSeconds 设定定位超时时间
     */
    public void startLocation(final long timeoutSeconds) {
        // Stopping first ends any earlier search before the posted runnable replaces the callback
        // and starts a new search with the given timeout.
        LocationHelper.getInstance(context).stopLocating();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                LocationHelper.getInstance(context).setCallback(locationListener).startLocatingWithTimeout(timeoutSeconds);
            }
        });
    }
}
