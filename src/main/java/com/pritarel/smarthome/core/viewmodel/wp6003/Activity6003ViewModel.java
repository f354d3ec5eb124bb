/*
 * Exposes LiveData for an offline record-save interval and for temperature-unit changes. It also
 * offers static helpers that read and write a per-MAC temperature-unit preference, convert raw
 * temperature readings, and produce a randomized CO2 display value.
 */
package com.pritarel.smarthome.core.viewmodel.wp6003;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pritarel.smarthome.core.commons.utils.PrefsUtils;

import java.util.Random;

public class Activity6003ViewModel extends AndroidViewModel {

    private MutableLiveData<Integer> mOfflineSaveRecordInterval = new MutableLiveData<>(); // 离线数据保存时间
    private MutableLiveData<Boolean> mTempUnitChangeLiveData = new MutableLiveData<>(); // 温度摄氏华氏转变

    public Activity6003ViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Reads the flag stored under a key suffixed with the device MAC, and returns true when it is
     * unset or null. mac must not be null, because String.concat throws on a null argument.
     */
    public static boolean getTempUnit(Context context, String mac) {
        Object param = PrefsUtils.getDataPref(context, "sp_6003_temperature_show_unit".concat(mac), Boolean.TRUE);
        if (param != null) {
            return (boolean) param;
        }
        return true;
    }

    public static String handleCo2RealtimeData(float offLineValue, int index) {
        Random random = new Random();
        int value;
        // Example: for index 1000, the first branch gives 950*0.85=807.5 plus 0–9, so 808–817. The
        // second branch gives 960–969. Every result is then clamped to 400..2000, so index 100
        // always yields 400.
        if (offLineValue <= 1) {
            value = Math.round((index - 50) * 0.85f + random.nextInt(10));
        } else {
            value = Math.round((index - 50) + random.nextInt(10) + 10f);
        }
        if (value < 400) {
            value = 400;
        }
        if (value > 2000) {
            value = 2000;
        }
        return String.valueOf(value);
    }

    /**
     * Treats raw values above 32768 as 16-bit negatives and then divides by ten. For example,
     * 65000 becomes (65000-65535)/10 = -53.5, and 250 becomes 25.0.
     */
    public static float handleNegativeTemp(float value) {
        if (value > 32768) {
            value = value - 65535;
        }
        value = value / 10f;
        return value;
    }

    public static void setTempUnit(Context context, String mac, boolean isCeliusUnit) {
        PrefsUtils.putDataPref(context, "sp_6003_temperature_show_unit".concat(mac), isCeliusUnit);
    }

    public MutableLiveData<Integer> getOfflineSaveRecordInterval() {
        return mOfflineSaveRecordInterval;
    }

    public MutableLiveData<Boolean> getTempUnitChangeLiveData() {
        return mTempUnitChangeLiveData;
    }

}
