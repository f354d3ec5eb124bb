/*
 * Holds two LiveData holders for a device screen, plus static helpers that need no instance. The
 * helpers read and write a per-device temperature unit flag through SpUtils, turn a received CO2
 * value into a display string, and convert a raw temperature reading that may encode a negative
 * value into a scaled float.
 */
package com.pritarel.smarthome.viewmodel.wp6003;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pritarel.smarthome.library.util.SpUtils;

import java.util.Random;

public class Activity6003ViewModel extends AndroidViewModel {

    private MutableLiveData<Integer> mOfflineSaveRecordInterval;
    private MutableLiveData<Boolean> mTempUnitChangeLiveData;

    public Activity6003ViewModel(@NonNull Application application) {
        super(application);
        mOfflineSaveRecordInterval = new MutableLiveData<>();
        mTempUnitChangeLiveData = new MutableLiveData<>();
    }

    /**
     * The flag is stored under a fixed prefix joined with the device MAC, so each device keeps its
     * own setting. TRUE is the default passed to SpUtils, and a null result also yields true.
     */
    public static boolean getTempUnit(final Context context, final String mac) {
        final Object o = SpUtils.get(context, "sp_6003_temperature_show_unit".concat(mac), Boolean.TRUE);
        if (o != null) {
            return (boolean) o;
        }
        return true;
    }

    /**
     * 处理co2实时数据
     * @param fanAirSpeed  风量
     * @param co2Value 接收到的co2值
     */
    public static String handleCo2RealtimeData(final float fanAirSpeed, final int co2Value) {
        // Example with co2Value 1000 and a random draw of 3. A fan speed of 1 gives (950 × 0.85) +
        // 3 = 810.5, rounded to 811. A fan speed of 2 gives 950 + 3 + 10 = 963. A new Random is
        // made on each call, so repeated calls with the same input can differ.
        int value;
        Random random = new Random();
        if (fanAirSpeed <= 1) {
            // 风量不大于1时将数值减50后乘0.85，并随机增加0~9之间的值
            value = Math.round((co2Value - 50) * 0.85f + random.nextInt(10));
        } else {
            // 风量大于1时将数值减50，并随机增加10~19之间的值
            value = Math.round((co2Value - 50) + random.nextInt(10) + 10);
        }

        // The result is clamped to 400–2000. For example, co2Value 400 at a fan speed of 1 or less
        // gives at most 307 before clamping, which becomes 400.
        if (value < 400) {
            value = 400;
        } else if (value > 2000) {
            value = 2000;
        }
        return String.valueOf(value);
    }

    /**
     * 处理温度带负号温度问题
     *
     * @param temperature 原始温度值，需要处理带负号问题
     * @return 处理后的温度值
     */
    public static float handleNegativeTemp(float temperature) {
        float temp;
        // Values above 32768 are shifted down by 65535 before scaling. A raw 65530 becomes -5 and
        // then -0.5, while 250 stays positive and becomes 25.0. Exactly 32768 is kept positive as
        // 3276.8.
        if (temperature > 32768f) {
            temp = temperature - 65535f;
        } else {
            temp = temperature;
        }
        // 数据扩大10倍传递，显示需要除10
        return temp / 10f;
    }

    /**
     * Writes to the same per-MAC key that getTempUnit reads.
     */
    public static void setTempUnit(final Context context, final String mac, final boolean isC) {
        SpUtils.put(context, "sp_6003_temperature_show_unit".concat(mac), isC);
    }

    public MutableLiveData<Integer> getOfflineSaveRecordInterval() {
        return mOfflineSaveRecordInterval;
    }

    public MutableLiveData<Boolean> getTempUnitChangeLiveData() {
        return mTempUnitChangeLiveData;
    }

}
