/*
 * Runs one timed location search at a time through a single app-wide instance.
 * startLocatingWithTimeout tears down any earlier search, starts a high-accuracy AMap client that
 * reports every 2 seconds, and schedules a timeout on the main looper. Each successful fix passes
 * through onLocationChanged, which keeps the fix with the smallest accuracy value and forwards
 * every fix to the callback. When the timeout fires, the kept fix goes to onBestLocation and the
 * client is destroyed; a missing permission ends the search early instead. setCallback must come
 * first, because without a callback fixes are ignored.
 */
package com.pritarel.smarthome.core.commons.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.util.List;
import java.util.Locale;

/**
 * Locating on the AMap location SDK: GPS fixes go to onGpsLocation, other fixes to
 * onNetworkLocation, and when the timeout ends the search the most accurate fix (or null) goes to
 * onBestLocation. Error codes: 1 = permission missing, 3 = GPS switched off.
 */
public class LocationHelper implements AMapLocationListener {

    public interface LocationCallback {
        void onError(int error);

        void onNetworkLocation(Location locationInfo);

        void onGpsLocation(Location locationInfo);

        void onSearchStarted(long timeout);

        void onBestLocation(Location locationInfo);
    }

    public static final int ERROR_NO_PERMISSION = 1;
    public static final int ERROR_GPS_DISABLED = 3;

    private static LocationHelper sInstance;
    private final Context context;
    /**
     * Bound to the main looper, so the timeout runs on the main thread whichever thread started
     * the search.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClient client;
    private LocationCallback callback;
    /**
     * The fix with the smallest accuracy value seen in the current search. stopLocating resets it.
     */
    private Location bestLocation;
    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            // Copied before stopLocating, which clears bestLocation.
            Location best = bestLocation;
            stopLocating();
            if (callback != null) {
                callback.onBestLocation(best);
            }
        }
    };

    private LocationHelper(Context context) {
        // The application context is kept because the singleton outlives any activity passed in.
        this.context = context.getApplicationContext();
    }

    public static synchronized LocationHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LocationHelper(context);
        }
        return sInstance;
    }

    public LocationHelper setCallback(LocationCallback callback) {
        this.callback = callback;
        return this;
    }

    public void startLocatingWithTimeout(long timeoutSeconds) {
        // Ends a search that is still running, so a second start replaces it with a fresh timeout
        // and an empty best fix.
        stopLocating();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A disabled GPS provider is only reported. The search still starts and can deliver
        // network fixes.
        if (manager != null && !manager.isProviderEnabled(LocationManager.GPS_PROVIDER) && callback != null) {
            callback.onError(ERROR_GPS_DISABLED);
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setInterval(2000);
        option.setNeedAddress(false);
        client = new AMapLocationClient(context);
        client.setLocationOption(option);
        client.setLocationListener(this);
        client.startLocation();
        // Seconds become milliseconds for postDelayed, e.g. 30 gives 30000.
        handler.postDelayed(timeoutTask, timeoutSeconds * 1000);
        if (callback != null) {
            callback.onSearchStarted(timeoutSeconds);
        }
    }

    public void stopLocating() {
        // Removing the pending timeout first stops onBestLocation from firing for a search that
        // has already ended.
        handler.removeCallbacks(timeoutTask);
        bestLocation = null;
        if (client != null) {
            client.stopLocation();
            // onDestroy releases the client, so it is never reused; the next start builds a new
            // one.
            client.onDestroy();
            client = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Without a callback, fixes are dropped and not even kept as the best.
        if (location == null || callback == null) {
            return;
        }
        if (location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            // Only the permission error ends the search. Other failures are skipped, and the
            // client keeps trying until the timeout.
            if (location.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION) {
                stopLocating();
                callback.onError(ERROR_NO_PERMISSION);
            }
            return;
        }
        // A smaller accuracy value means a tighter radius. Because of <=, a later fix with equal
        // accuracy replaces the earlier one.
        if (bestLocation == null || location.getAccuracy() <= bestLocation.getAccuracy()) {
            bestLocation = location;
        }
        if (location.getLocationType() == AMapLocation.LOCATION_TYPE_GPS) {
            callback.onGpsLocation(location);
        } else {
            callback.onNetworkLocation(location);
        }
    }

    /**
     * The first address Geocoder finds for the point, or null.
     */
    public static Address getAddress(Context context, double latitude, double longitude) {
        try {
            // Asks for a single result. getFromLocation is synchronous, so it blocks the calling
            // thread, and any failure, including IOException, gives null.
            List<Address> list = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            return list == null || list.isEmpty() ? null : list.get(0);
        } catch (Exception e) {
            return null;
        }
    }
}
