/*
 * Turns BLE packets from one device model into UI state and stored records. characteristicChange
 * first lets the base class handle each packet, then sends setting-related packet types either to
 * a fresh settings read or to parseSettingData, which publishes a Device1222SettingBean.
 * createRecordsTable decodes pressure and altitude into a Records1222Table. computeSaveTime limits
 * storage to one record per minute, using a per-device timestamp kept through SpUtils. Altitude
 * calibration goes from correctAltitude to a LocationHelper fix and then to
 * writeCorrectAltitudeSetting, with progress reported through correctAltitudeLiveData; onCleared
 * stops location updates.
 */
package com.pritarel.smarthome.viewmodel.wp1222;

import android.app.Activity;
import android.location.Location;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Device1222SettingBean;
import com.pritarel.smarthome.bean.Records1222Table;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.greenDao.Records1222TableDao;
import com.pritarel.smarthome.library.util.LocationHelper;
import com.pritarel.smarthome.library.util.ActivityStack;
import com.pritarel.smarthome.library.util.SpUtils;
import com.pritarel.smarthome.library.util.DateUtils;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.viewmodel.DbQueryHelper;
import com.pritarel.smarthome.viewmodel.base.ActivityBleBaseViewModel;
import com.pritarel.smarthome.viewmodel.livedata.LiveDataWithState;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class Activity1222ViewModel extends ActivityBleBaseViewModel<Records1222Table> {

    /**
     * Minimum field count parseSettingData needs, covering indexes 0 to 13; shorter or null arrays
     * are ignored and nothing is posted.
     */
    public static final int DEVICE_SETTING_DATA_LENGTH = 14;
    /**
     * Prefix of the storage key for the last saved record time; the device MAC is appended, so
     * each device keeps its own timestamp. deleteAllRecords also passes this prefix on.
     */
    public static final String SP_1222_LAST_RECORD_SAVE_TIME_KEY = "1222_last_record_save_time_";
    /**
     * 海拔原始值超过此值表示负海拔
     */
    private final static int NEGATIVE_ALTITUDE_THRESHOLD = Integer.parseInt("8000", 16);

    /**
     * Holds the latest decoded settings; getSettingModelLiveData exposes it read-only.
     */
    private MutableLiveData<Device1222SettingBean> settingModelMutableLiveData = new MutableLiveData<>();
    /**
     * Calibration state: correctAltitude sets loading, and the location callbacks or
     * correctAltitudeResult set success or error.
     */
    private LiveDataWithState<Integer> correctAltitudeLiveData = new LiveDataWithState<>();
    /**
     * Created on the first call to startLocation and reused by later calls.
     */
    private LocationHelper mLocationHelper;

    /**
     * Bound to this device's MAC and to the mac and time columns of the records table;
     * queryTodayRecord uses it.
     */
    private DbQueryHelper bleDbQueryHelper = new DbQueryHelper(
            getDeviceMac(),
            "RECORDS1222_TABLE",
            Records1222TableDao.Properties.Mac.columnName,
            Records1222TableDao.Properties.Time.columnName
    );

    public Activity1222ViewModel(BaseActivity activity, String deviceMac) {
        super(activity, deviceMac);
    }

    /**
     * 校准海拔结果
     *
     * @param data 数据数组
     */
    private void correctAltitudeResult(String[] data) {
        // Only a first field of exactly "1" counts as success; any other value posts an error.
        if ("1".equals(data[0])) {
            correctAltitudeLiveData.postSuccess();
        } else {
            correctAltitudeLiveData.postError();
        }
    }

    /**
     * 0x1b 设置数据
     *
     * @param data 数据
     */
    private void parseSettingData(String[] data) {
        if (data != null && data.length >= DEVICE_SETTING_DATA_LENGTH) {
            // Every field is a hex string; two-field values join the high field and the low field
            // before parsing, e.g. "01" + "F4" gives "01F4", which is 500. data[0] is the packet
            // type and is not read.
            int airThresholdLowSwitch = Integer.parseInt(data[1], 16);
            int airThresholdLowValue = Integer.parseInt(data[2].concat(data[3]), 16);
            int airThresholdHighSwitch = Integer.parseInt(data[4], 16);
            int airThresholdHighValue = Integer.parseInt(data[5].concat(data[6]), 16);
            int altitudeThresholdLowSwitch = Integer.parseInt(data[7], 16);
            int altitudeThresholdLowValue = Integer.parseInt(data[8].concat(data[9]), 16);
            int altitudeThresholdHighSwitch = Integer.parseInt(data[10], 16);
            int altitudeThresholdHighValue = Integer.parseInt(data[11].concat(data[12]), 16);
            int saveIntervalValue = Integer.parseInt(data[13], 16);

            Device1222SettingBean device1222SettingBean = new Device1222SettingBean();
            device1222SettingBean.setAirThresholdLowSwitch(airThresholdLowSwitch);
            device1222SettingBean.setAirThresholdLowValue(airThresholdLowValue);
            device1222SettingBean.setAirThresholdHighSwitch(airThresholdHighSwitch);
            device1222SettingBean.setAirThresholdHighValue(airThresholdHighValue);
            device1222SettingBean.setAltitudeThresholdLowSwitch(altitudeThresholdLowSwitch);
            device1222SettingBean.setAltitudeThresholdLowValue(altitudeThresholdLowValue);
            device1222SettingBean.setAltitudeThresholdHighSwitch(altitudeThresholdHighSwitch);
            device1222SettingBean.setAltitudeThresholdHighValue(altitudeThresholdHighValue);
            device1222SettingBean.setSaveIntervalValue(saveIntervalValue);
            // postValue allows calls from a non-main thread; if several posts arrive before the
            // main thread runs, observers get only the last one.
            settingModelMutableLiveData.postValue(device1222SettingBean);
        }
    }

    private void startLocation() {
        if (mLocationHelper == null) {
            // On the first call the helper is only constructed here; on later calls the existing
            // helper is started again.
            mLocationHelper = new LocationHelper(getContext(), true) {
                @Override
                public void onError() {
                    getCorrectAltitudeLiveData().setError();
                }

                @Override
                public void onStatusChanged(int status) {
                    // Any status change marks calibration as failed; only status 3 also shows a
                    // warning toast for 3000.
                    getCorrectAltitudeLiveData().setError();

                    // The dialog goes to whichever activity is on top of ActivityStack, and only
                    // if that activity is a BaseActivity.
                    Activity activity = ActivityStack.getInstance().getTopActivity();
                    if (activity instanceof BaseActivity) {
                        BaseActivity baseActivity = (BaseActivity) activity;

                        switch (status) {
                            case 3:
                                baseActivity.getUiDelegate().f(baseActivity.getString(R.string.need_turn_on_location),
                                        ToastDialog.Type.WARN,
                                        3000,
                                        null);
                                break;
                            default:
                                break;
                        }
                    }
                }

                @Override
                public void onLocationChanged(Location location) {
                    // Fixes without altitude are ignored, and updates go on until a fix with
                    // altitude arrives or an error or timeout occurs.
                    if (location.hasAltitude()) {
                        getCorrectAltitudeLiveData().postSuccess();
                        // The cast truncates toward zero, e.g. 123.9 becomes 123.
                        writeCorrectAltitudeSetting((int) location.getAltitude());
                        // Stopping after the first usable fix means only one calibration write is
                        // sent.
                        stopLocation();
                    }
                }

                @Override
                public void onLastLocation(Location location) {

                }

                @Override
                public void onTimeout() {
                    getCorrectAltitudeLiveData().setError();
                }
            };
        } else {
            mLocationHelper.start();
        }
    }

    private void stopLocation() {
        if (mLocationHelper != null) {
            mLocationHelper.stop();
        }
    }

    @Override
    public void characteristicChange(String[] data) {
        super.characteristicChange(data);

        switch (data[0]) {
            // After these packet types the settings are read again so the UI matches the device;
            // the reply arrives as a "1b" packet.
            case "0d":
            case "0e":
            case "0f":
            case "1a":
            case "1c": {
                readDeviceSettings();
                break;
            }

            // 设置数据
            case "1b": {
                parseSettingData(data);
                break;
            }
            default:
                break;
        }

    }


    /**
     * 读取报警开关的状态
     */
    public boolean readDeviceSettings() {
        // Returns whether the send call reported success, not whether the device replied.
        return sendDataToDevice(new byte[]{});
    }


    /**
     * 写存储时间间隔
     *
     * @param minute 时间
     * @return true 发送数据成功 false 发送数据失败
     */
    public boolean writeSaveTime(int minute) {
        // The second byte keeps only the low 8 bits of minute, so values above 255 wrap, e.g. 300
        // & 0xff = 44.
        byte[] sendData = new byte[]{-67, (byte) (minute & 0xff)};
        return sendDataToDevice(sendData);
    }

    /**
     * 写校准海拔的值
     */
    public boolean writeCorrectAltitudeSetting(int altitude) {
        return sendDataToDevice(new byte[]{});
    }

    /**
     * 写海拔上阀值的报警开关和阀值
     */
    public boolean writeAltitudeHighSetting(int open, int value) {
        return sendDataToDevice(new byte[]{});
    }

    /**
     * 写海拔下阈值的报警开关和阀值
     */
    public boolean writeAltitudeLowSetting(int open, int value) {
        return sendDataToDevice(new byte[]{});
    }

    /**
     * 写上阀值的报警开关和阀值
     */
    public boolean writeAirPressureHighSetting(int open, int value) {
        return sendDataToDevice(new byte[]{});
    }

    /**
     * 写下阀值的报警开关和阀值
     */
    public boolean writeAirPressureLowSetting(int open, int value) {
        return sendDataToDevice(new byte[]{});
    }

    /**
     * 海拔校准
     *
     * @return 是否执行成功
     */
    public boolean correctAltitude() {
        // Calibration starts only when connected; the return value calls isConnected a second
        // time.
        if (isConnected()) {
            // Loading is posted before location starts so the UI shows progress while it waits for
            // a fix.
            getCorrectAltitudeLiveData().postLoading();
            startLocation();
        }
        return isConnected();
    }

    /**
     * 判断最新的数据是否需要存库
     *
     * @param table 数据记录
     * @return true:间隔至少1分钟 即可保存  false:不保存
     */
    @Override
    public boolean computeSaveTime(Records1222Table table) {
        // 上次存储的数据时间
        long lastRecordSaveTime = (long) SpUtils.get(getContext(), SP_1222_LAST_RECORD_SAVE_TIME_KEY.concat(getDeviceMac()), 0L);

        // 当前存储数据的时间
        long currentRecordSaveTime = DateUtils.parseToMillis(table.getTime(), "yyyy-MM-dd HH:mm:ss");

        // 间隔
        long interval = Math.abs(currentRecordSaveTime - lastRecordSaveTime);

        // 间隔至少1分钟 即可保存
        boolean shouldSave = interval >= 1000 * 60;
        // The first record always saves because the stored default is 0. The timestamp moves only
        // when a record is saved, so the gap is measured from the last saved record. Math.abs also
        // lets an older record save: with a last save at 10:05:00 and a record at 10:03:30, the
        // gap is 90 s, so it saves and the stored time moves back.
        if (shouldSave) {
            // 保存最新的数据的时间
            SpUtils.put(getContext(), SP_1222_LAST_RECORD_SAVE_TIME_KEY.concat(getDeviceMac()), currentRecordSaveTime);
        }

        return shouldSave;
    }

    /**
     * 创建记录表
     *
     * @param data 数据数组
     * @return 记录表
     */
    @Override
    public Records1222Table createRecordsTable(String[] data) {
        // Both values stay 0 when neither layout matches.
        int airPressure = 0;
        int altitude = 0;
        if (data[0].equals("")) {
            // In this layout, pressure is fields 8–9, altitude is fields 10–11, and field 7 is the
            // battery level, published to the battery LiveData.
            airPressure = Integer.parseInt(data[8].concat(data[9]), 16);
            altitude = Integer.parseInt(data[10].concat(data[11]), 16);
            // data[7]:当前电量
            int battery = Integer.parseInt(data[7], 16);
            getDeviceBatteryLiveData().postValue(battery);
        } else if (data[0].equals("")) {
            // In this layout the same values sit one index earlier, and no battery is read.
            airPressure = Integer.parseInt(data[7].concat(data[8]), 16);
            altitude = Integer.parseInt(data[9].concat(data[10]), 16);
        }
        // A raw altitude above 0x8000 (32768) is negative: it becomes 32768 − raw, e.g. raw 32868
        // gives −100. A raw value of exactly 32768 is left as it is.
        if (altitude > NEGATIVE_ALTITUDE_THRESHOLD) {
            altitude = NEGATIVE_ALTITUDE_THRESHOLD - altitude;
        }
        // Locale.ENGLISH keeps '.' as the decimal separator; with a comma separator,
        // Float.parseFloat below would throw.
        DecimalFormat df = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));

        Records1222Table table = new Records1222Table();
        table.setMac(getDeviceMac());
        // getRecordDate supplies the time string that computeSaveTime later parses as "yyyy-MM-dd
        // HH:mm:ss".
        table.setTime(getRecordDate(data));
        // Formatting an int with "0.0" only appends ".0", e.g. 1013 becomes "1013.0", so the
        // stored value does not change.
        table.setAirPressure(Float.parseFloat(df.format(airPressure)));
        table.setAltitude(Float.parseFloat(df.format(altitude)));

        return table;
    }

    @Override
    public void readHistoryOver() {

    }

    /**
     * 获得今天的数据记录
     *
     * @return 数据集合
     */
    public List<Records1222Table> queryTodayRecord() {
        // Passes today's date string; the helper filters by this device's MAC and that day.
        return bleDbQueryHelper.query(Records1222Table.class, DateUtils.getCurrentTime("yyyy-MM-dd"));
    }

    public void deleteAllRecords() {
        // Deletes this device's rows by the mac column and passes the save-time key prefix along.
        clearDeviceTableRecords(Records1222Table.class, getDeviceMac(), Records1222TableDao.Properties.Mac.columnName, SP_1222_LAST_RECORD_SAVE_TIME_KEY);
    }

    public LiveDataWithState<Integer> getCorrectAltitudeLiveData() {
        return correctAltitudeLiveData;
    }

    public LiveData<Device1222SettingBean> getSettingModelLiveData() {
        return settingModelMutableLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops location updates so the helper does not keep running after the ViewModel is gone.
        stopLocation();
    }
}
