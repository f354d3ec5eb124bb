/*
 * Turns device messages, already split into hex-string fields, into a settings bean and record
 * rows, and sends commands back through the base class. characteristicChange dispatches on the
 * first field. A settings reply is parsed into settingModelMutableLiveData, while the calibration
 * code and several other codes trigger a fresh settings read. createRecordsTable builds each
 * record, and computeSaveTime keeps a per-device save time in preferences so a record is accepted
 * only when it is at least a minute from the last saved one. Altitude calibration runs
 * correctAltitude, then a location fix, then writeCorrectAltitudeSetting, and reports progress
 * through correctAltitudeLiveData.
 */
package com.pritarel.smarthome.core.viewmodel.wp1222;

import android.app.Activity;
import android.location.Location;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device1222SettingBean;
import com.pritarel.smarthome.core.bean.Records1222Table;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.utils.AmapLocationHelper;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.ActivityHolder;
import com.pritarel.smarthome.core.greenDao.Records1222TableDao;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.RecordQueryHelper;
import com.pritarel.smarthome.core.viewmodel.base.ActivityBleBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class Activity1222ViewModel extends ActivityBleBaseViewModel<Records1222Table> {
    /**
     * 设备设置的长度
     */
    public static final int DEVICE_SETTING_DATA_LENGTH = 14;
    /**
     * Preference key prefix; the device MAC is appended so each device keeps its own last save
     * time.
     */
    public static final String SP_1222_LAST_RECORD_SAVE_TIME_KEY = "1222_last_record_save_time_";
    /**
     * 负海拔的阈值
     */
    private static final int NEGATIVE_ALTITUDE_THRESHOLD = Integer.parseInt("8000", 16);
    /**
     * Created on the first calibration and reused after that; onCleared stops it.
     */
    private AmapLocationHelper mLocationHelper;
    /**
     * Filled by parseSettingData and exposed read-only through getSettingModelLiveData.
     */
    private MutableLiveData<Device1222SettingBean> settingModelMutableLiveData = new MutableLiveData<>();
    /**
     * 定位得到的海拔
     */
    private LiveDataWithState<Integer> correctAltitudeLiveData = new LiveDataWithState<>();
    /**
     * Field initializers run after the superclass constructor has run with mac, so getDeviceMac()
     * is called after that base setup. Rows are filtered by the MAC column and dated by the time
     * column.
     */
    private RecordQueryHelper bleDbQueryHelper = new RecordQueryHelper(getDeviceMac(), "RECORDS1222_TABLE",
            Records1222TableDao.Properties.Mac.columnName, Records1222TableDao.Properties.Time.columnName);

    public Activity1222ViewModel(BaseActivity baseActivity, String mac) {
        super(baseActivity, mac);
    }

    /**
     * 校准海拔的结果
     */
    private void correctAltitudeResult(String[] splitValue) {
        if ("1".equals(splitValue[0])) {
            correctAltitudeLiveData.postSuccess();
        } else {
            correctAltitudeLiveData.postError();
        }
    }

    private void parseSettingData(String[] data) {
        // Null input or input shorter than 14 fields is ignored, so observers keep the previous
        // bean. data[0] is the message code and is skipped. Paired fields are concatenated before
        // hex parsing, so "01" and "F4" become 0x01F4 = 500. A non-hex field throws
        // NumberFormatException.
        if (null != data && data.length >= DEVICE_SETTING_DATA_LENGTH) {
            int airLowSwitch = Integer.parseInt(data[1], 16);
            int airLowThreshold = Integer.parseInt((data[2] + data[3]), 16);
            int airHighSwitch = Integer.parseInt(data[4], 16);
            int airHighThreshold = Integer.parseInt((data[5] + data[6]), 16);
            int altitudeLowSwitch = Integer.parseInt(data[7], 16);
            int altitudeLowThreshold = Integer.parseInt(data[8] + data[9], 16);
            int altitudeHighSwitch = Integer.parseInt(data[10], 16);
            int altitudeHighThreshold = Integer.parseInt(data[11] + data[12], 16);
            int saveIntervalValue = Integer.parseInt(data[13], 16);
            Device1222SettingBean settingBean = new Device1222SettingBean();
            settingBean.setAirThresholdLowSwitch(airLowSwitch);
            settingBean.setAirThresholdLowValue(airLowThreshold);
            settingBean.setAirThresholdHighSwitch(airHighSwitch);
            settingBean.setAirThresholdHighValue(airHighThreshold);
            settingBean.setAltitudeThresholdLowSwitch(altitudeLowSwitch);
            settingBean.setAltitudeThresholdLowValue(altitudeLowThreshold);
            settingBean.setAltitudeThresholdHighSwitch(altitudeHighSwitch);
            settingBean.setAltitudeThresholdHighValue(altitudeHighThreshold);
            settingBean.setSaveIntervalValue(saveIntervalValue);
            // postValue allows calls off the main thread; if several posts happen before the main
            // thread runs, observers receive only the last one.
            settingModelMutableLiveData.postValue(settingBean);
        }
    }

    /**
     * One helper is kept across calibrations, and an existing one is restarted with start().
     */
    private void startLocation() {
        if (null == mLocationHelper) {
            mLocationHelper = new AmapLocationHelper(getContext(), true) {
                @Override
                public void onLocationSuccess(Location location) {
                    // A fix without altitude is ignored and location keeps running, so the state
                    // stays at loading until a fix with altitude or an error arrives.
                    if (location.hasAltitude()) {
                        getCorrectAltitudeLiveData().postSuccess();
                        // The cast drops the fraction toward zero, so 12.8 m becomes 12 and -3.7 m
                        // becomes -3.
                        writeCorrectAltitudeSetting((int) location.getAltitude());
                        // Stopping after the first altitude fix keeps later fixes from writing to
                        // the device again.
                        stopLocation();
                    }
                }

                @Override
                public void onLocationChanged(Location location) {

                }

                @Override
                public void onLocationFailed() {
                    getCorrectAltitudeLiveData().setError();
                }

                public void onLocationUnavailable() {
                    getCorrectAltitudeLiveData().setError();
                }

                @Override
                public void onLocationError(int locationError) {
                    // The error state is set first. The warning needs the current activity to be a
                    // BaseActivity; otherwise only the error state changes.
                    getCorrectAltitudeLiveData().setError();
                    Activity activity = ActivityHolder.getInstance().getActivity();
                    if (activity instanceof BaseActivity) {
                        BaseActivity baseActivity = (BaseActivity) activity;
                        // Code 3 is the case the comment marks as location services turned off,
                        // and the warning stays for 3000 ms; other codes only set the error state.
                        if (locationError == 3) {
                            //  没有开启GPS，请检查定位服务是否开启~
                            baseActivity.getUiDelegate().showToastDialog(baseActivity.getString(R.string.need_turn_on_location),
                                    ToastDialog.Type.WARN, 3 * 1000, null);
                        }
                    }
                }
            };
        } else {
            mLocationHelper.start();
        }
    }

    private void stopLocation() {
        if (null != mLocationHelper) {
            mLocationHelper.stop();
        }
    }

    @Override
    public boolean computeSaveTime(Records1222Table record) {
        // With the default of 0, the first record for a device always passes, because its time is
        // far more than a minute after epoch.
        long spTime = (Long) PrefsUtils.getDataPref(getContext(), SP_1222_LAST_RECORD_SAVE_TIME_KEY.concat(getDeviceMac()), 0L);
        long recordTime = DateUtils.parseTimeMillis(record.getTime(), "yyyy-MM-dd HH:mm:ss");
        boolean result = false;
        // The difference is absolute, so a record a minute or more earlier than the stored time
        // also passes and moves the stored time back. For example, stored 10:00:00 and record
        // 10:00:45 give 45000 ms and the record is rejected, while 10:01:00 gives 60000 ms and it
        // is accepted.
        if (Math.abs(recordTime - spTime) >= 60 * 1000) {
            result = true;
        }
        if (result) {
            // The time is written only on acceptance, so the one-minute gap is measured from the
            // last saved record and not the last one seen.
            PrefsUtils.putDataPref(getContext(), SP_1222_LAST_RECORD_SAVE_TIME_KEY.concat(getDeviceMac()), recordTime);
        }
        return result;
    }

    @Override
    public void characteristicChange(String[] splitValue) {
        // Base handling runs first, then the codes specific to this device.
        super.characteristicChange(splitValue);
        switch (splitValue[0]) {
            // There is no break here: after the calibration toast, control falls through and
            // re-reads the settings, like the codes below. Codes not listed do nothing further
            // here.
            case "0c":
                showAlertDlgTips(getContext().getString(R.string.calibration_success), ToastDialog.Type.FINISH);
            case "0d":
            case "0e":
            case "0f":
            case "1a":
            case "1c":
                //请求设置页面数据
                readDeviceSettings();
                break;
            // The settings reply is passed whole, with its code still at index 0.
            case "1b":
                parseSettingData(splitValue);
                break;
        }
    }

    /**
     * 创建实时和历史记录表的bean
     *
     * @param splitValue 一行的数据
     */
    @Override
    public Records1222Table createRecordsTable(String[] splitValue) {
        String recordDateSymbol = splitValue[0];
        int airPressure = 0;
        int altitude = 0;
        if (recordDateSymbol.equals("")) {
            airPressure = Integer.parseInt((splitValue[8] + splitValue[9]), 16);
            altitude = Integer.parseInt((splitValue[10] + splitValue[11]), 16);
            int battery = Integer.parseInt(splitValue[7], 16);
            getDeviceBatteryLiveData().postValue(battery);
        } else if (recordDateSymbol.equals("")) {
            airPressure = Integer.parseInt((splitValue[7] + splitValue[8]), 16);
            altitude = Integer.parseInt((splitValue[9] + splitValue[10]), 16);
        }
        //海拔是负数的情况
        if (altitude > NEGATIVE_ALTITUDE_THRESHOLD) {
            altitude = NEGATIVE_ALTITUDE_THRESHOLD - altitude;
        }
        // Locale.ENGLISH forces a dot as the decimal separator so Float.parseFloat can read the
        // text back; an int such as 500 formats as "500.0".
        DecimalFormat df = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));
        Records1222Table recordsbean = new Records1222Table();
        recordsbean.setMac(getDeviceMac());
        recordsbean.setTime(getRecordDate(splitValue));
        recordsbean.setAirPressure(Float.parseFloat(df.format(airPressure)));
        recordsbean.setAltitude(Float.parseFloat(df.format(altitude)));
        return recordsbean;
    }

    @Override
    public void readHistoryOver() {

    }

    /**
     * 写气压高报
     */
    public boolean writeAirPressureHighSetting(int mStatus, int airPressureValue) {
        return sendDataToDevice(new byte[]{});
    }

    /**
     * 写海拔高报
     */
    public boolean writeAltitudeHighSetting(int altitudeValue, int mStatus) {
        return sendDataToDevice(new byte[]{});
    }

    /**
     * 写海拔低报
     */
    public boolean writeAltitudeLowSetting(int altitudeValue, int mStatus) {
        return sendDataToDevice(new byte[]{});
    }

    /**
     * 写气压低报
     */
    public boolean writeAirPressureLowSetting(int airPressureValue, int mStatus) {
        return sendDataToDevice(new byte[]{});
    }

    /**
     * 写校准海拔
     */
    public boolean writeCorrectAltitudeSetting(int altitudeValue) {
        return sendDataToDevice(new byte[]{});
    }

    /**
     * 保存数据的时间间隔
     */
    public boolean writeSaveTime(int saveTimeValue) {
        // The first byte is the command; the second keeps only the low 8 bits, so 300 is sent as
        // 44 and any value over 255 wraps.
        byte[] bytes = new byte[2];
        bytes[0] = (byte) 0xbd;
        bytes[1] = (byte) (saveTimeValue & 0xFF);
        return sendDataToDevice(bytes);
    }

    /**
     * 获取设置的供UI使用的设置bean
     */
    public LiveData<Device1222SettingBean> getSettingModelLiveData() {
        return settingModelMutableLiveData;
    }

    public boolean readDeviceSettings() {
        return sendDataToDevice(new byte[]{});
    }

    /**
     * 校准海拔
     */
    public boolean correctAltitude() {
        // Location starts only while connected, and the return value tells the caller whether
        // calibration began.
        if (isConnected()) {
            getCorrectAltitudeLiveData().postLoading();
            //开始定位
            startLocation();
        }
        return isConnected();
    }

    public LiveDataWithState<Integer> getCorrectAltitudeLiveData() {
        return correctAltitudeLiveData;
    }

    @Override
    protected void onCleared() {
        // Stops the location helper, if one was created, before the base cleanup.
        stopLocation();
        super.onCleared();
    }

    /**
     * Passes the per-device save-time key prefix along with the MAC and its column name.
     */
    public void deleteAllRecords() {
        //清除数据库
        clearDeviceTableRecords(Records1222Table.class, getDeviceMac(),
                Records1222TableDao.Properties.Mac.columnName, SP_1222_LAST_RECORD_SAVE_TIME_KEY);
    }

    /**
     * Today's date in yyyy-MM-dd format selects this device's rows.
     */
    public List<Records1222Table> queryTodayRecord() {
        return bleDbQueryHelper.queryDateRecords(Records1222Table.class,
                DateUtils.formatNow("yyyy-MM-dd"));
    }
}
