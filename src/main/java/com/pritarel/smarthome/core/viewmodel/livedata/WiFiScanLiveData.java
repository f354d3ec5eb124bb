/*
 * Publishes Wi-Fi scan results, sorted strongest signal first, together with a load state. A
 * caller runs startScanWiFi, which posts LOADING if the system accepted the scan request and ERROR
 * otherwise. Results arrive through a broadcast receiver that is registered only while the
 * LiveData has active observers. On each broadcast the sorted list is posted followed by SUCCESS,
 * or ERROR is posted when the broadcast reports no update. A single shared instance is built from
 * the application context.
 */
package com.pritarel.smarthome.core.viewmodel.livedata;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WiFiScanLiveData extends LiveDataWithState<List<ScanResult>> {
    private static final String LOG_DEBUG = "WiFiScanLiveData";
    private final Context mContext;
    private final WifiManager mWiFiManager;

    private WiFiScanLiveData(Context context) {
        // The application context is kept because the shared instance outlives whatever component
        // passed the context in.
        this.mContext = context.getApplicationContext();
        this.mWiFiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    private static WiFiScanLiveData sWiFiScanLiveData;

    public static WiFiScanLiveData getInstance(Context context) {
        // Checked before the fast path, so a null context throws even after the instance exists.
        if (context == null) {
            throw new IllegalArgumentException("context is not null!");
        }

        if (sWiFiScanLiveData != null) {
            return sWiFiScanLiveData;
        } else {
            synchronized (WiFiScanLiveData.class) {
                if (sWiFiScanLiveData == null) {
                    sWiFiScanLiveData = new WiFiScanLiveData(context);
                }
            }
        }
        return sWiFiScanLiveData;
    }

    /**
     * False when the Wi-Fi service is missing or Wi-Fi is off; otherwise whether the system
     * accepted the scan request.
     */
    private boolean realScanWiFi() {
        if (mWiFiManager != null) {
            if (!mWiFiManager.isWifiEnabled()) {
                return false;
            } else {
                return mWiFiManager.startScan();
            }
        }
        return false;
    }

    private final BroadcastReceiver mWiFiScanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra defaults to true, so a broadcast without the flag is treated as
            // carrying new results.
            boolean success = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, true);
            if (success) {
                // The list is posted first and the SUCCESS state after it; SUCCESS is skipped by
                // changeState if it was already the last state.
                WiFiScanLiveData.this.postValue(WiFiScanLiveData.this.scanSuccess());
                postSuccess();
            } else {
                postError();
            }
        }
    };

    private void registerScanWiFi() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        mContext.registerReceiver(mWiFiScanReceiver, filter);
    }

    private void unRegisterScanWiFi() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this must stay paired with the registration in onActive.
        mContext.unregisterReceiver(mWiFiScanReceiver);
    }

    private List<ScanResult> scanSuccess() {
        List<ScanResult> scanResults = mWiFiManager.getScanResults();
        if ((scanResults != null) && scanResults.size() > 0) {
            Collections.sort(scanResults, new Comparator<ScanResult>() {
                @Override
                public int compare(ScanResult lhs, ScanResult rhs) {
                    // Sorts descending by level: for levels -40 and -70, compare(-70, -40) gives
                    // -40 - (-70) = 30, so -40 comes first.
                    return rhs.level - lhs.level;
                }
            });
            return scanResults;
        }
        // Null or empty results give a new empty list, so observers never receive null.
        return new ArrayList<>();
    }

    @Override
    protected void onActive() {
        registerScanWiFi();
    }

    @Override
    protected void onInactive() {
        unRegisterScanWiFi();
    }

    /**
     * 首先保证wifi已经打开的情况下才会触发扫描，否则将返回失败
     */
    public void startScanWiFi() {
        // LOADING only means the request was accepted; the final SUCCESS or ERROR comes from the
        // receiver, which only hears broadcasts while observed.
        if (!realScanWiFi()) {
            postError();
        } else {
            postLoading();
        }
    }
}
