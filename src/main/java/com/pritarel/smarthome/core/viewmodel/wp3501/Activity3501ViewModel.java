/*
 * Turns a 3501 device's reported hex fields into stored records, device settings, battery level
 * and altitude-calibration state for the screen to observe. Incoming frames reach
 * characteristicChange, which either parses a settings frame into settingModelMutableLiveData or
 * asks the device to send its settings again. createRecordsTable builds a record from a data
 * frame, and computeSaveTime lets a record through only when at least a minute separates it from
 * the last saved time kept in preferences for this device. Altitude calibration needs a
 * connection: correctAltitude starts a location lookup, and a fix that carries an altitude is
 * written to the device and stops the lookup.
 */
package com.pritarel.smarthome.core.viewmodel.wp3501;

import android.app.Activity;
import android.location.Location;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device3501SettingBean;
import com.pritarel.smarthome.core.bean.Records3501Table;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.utils.ActivityHolder;
import com.pritarel.smarthome.core.commons.utils.AmapLocationHelper;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.greenDao.Records3501TableDao;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.RecordQueryHelper;
import com.pritarel.smarthome.core.viewmodel.base.ActivityBleBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class Activity3501ViewModel extends ActivityBleBaseViewModel<Records3501Table> {

    /// 设备配置长度
    public static final int DEVICE_SETTING_DATA_LENGTH = 18;
    /// 上次记录保存时间的key前缀
    public static final String SP_3501_LAST_RECORD_SAVE_TIME_KEY = "3501_last_record_save_time_";

    /**
     * Filled only by parseSettingData through postValue; the screen gets it as read-only LiveData
     * from getSettingModelLiveData.
     */
    private MutableLiveData<Device3501SettingBean> settingModelMutableLiveData = new MutableLiveData<>();

    /// 校准海拔的LiveData
    private LiveDataWithState<Integer> correctAltitudeLiveData = new LiveDataWithState<>();

    /**
     * Created on the first calibration, reused on later ones, and stopped in onCleared.
     */
    private AmapLocationHelper mLocationHelper;

    /**
     * Equals 0x8000, that is 32768; raw altitudes above it are turned into negative values in
     * createRecordsTable.
     */
    private static final int NEGATIVE_ALTITUDE_THRESHOLD = Integer.parseInt("8000", 16);

    /**
     * Queries are limited to this device's mac in RECORDS3501_TABLE, using the mac and time
     * columns named by the generated DAO.
     */
    private RecordQueryHelper bleDbQueryHelper = new RecordQueryHelper(getDeviceMac()
            , "RECORDS3501_TABLE"
            , Records3501TableDao.Properties.Mac.columnName
            , Records3501TableDao.Properties.Time.columnName);

    public Activity3501ViewModel(BaseActivity baseActivity, String deviceMac) {
        super(baseActivity, deviceMac);
    }

    /**
     * 解析数据为记录数据
     *
     * @param protocol 设备上报的数据
     * @return Records3501Table
     */
    @Override
    public Records3501Table createRecordsTable(String[] protocol) {
        Records3501Table records3501Table;
        int oxyValue = 0; // 氧含量
        int airPressure = 0; // 气压
        int altitude = 0; // 海拔

        // Both branches read the same three values, but at indexes one apart, and only the first
        // also reads a battery byte at index 7; if neither branch runs, all three values stay 0.
        if (protocol[0].equals("")) {
            oxyValue = Integer.parseInt(protocol[8], 16);
            // Two hex fields are joined before parsing, so "03" and "F2" become 0x03F2, which is
            // 1010.
            airPressure = Integer.parseInt(protocol[9] + protocol[10], 16);
            altitude = Integer.parseInt(protocol[11] + protocol[12], 16);
            //电量数据
            int battery = Integer.parseInt(protocol[7], 16);
            getDeviceBatteryLiveData().postValue(battery);
        } else if (protocol[0].equals("")) {
            oxyValue = Integer.parseInt(protocol[7], 16);
            airPressure = Integer.parseInt(protocol[8] + protocol[9], 16);
            altitude = Integer.parseInt(protocol[10] + protocol[11], 16);
        }
        // 海拔超过阈值时按负值处理
        if (altitude > NEGATIVE_ALTITUDE_THRESHOLD) {
            altitude = NEGATIVE_ALTITUDE_THRESHOLD - altitude;
        }

        // The English locale makes sure the decimal separator is a point, so Float.parseFloat can
        // read the formatted text back in any device locale.
        DecimalFormat format = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));

        records3501Table = new Records3501Table();
        records3501Table.setMac(getDeviceMac());
        records3501Table.setTime(getRecordDate(protocol));
        records3501Table.setAirPressure(Float.parseFloat(format.format(airPressure)));
        // Oxygen arrives in tenths, so a raw 0xD1 (209) is stored as 20.9.
        records3501Table.setOxyContent(Float.parseFloat(format.format(oxyValue / 10.0f))); // 氧含量
        records3501Table.setAltitude(Float.parseFloat(format.format(altitude)));

        return records3501Table;
    }

    /**
     * Synchronized, because the stored time is read and written in two separate steps. A first
     * record passes, since the default of 0 is far in the past. The absolute difference also lets
     * through a record dated a minute or more before the last one saved. The stored time moves
     * forward only when a record passes.
     */
    @Override
    public synchronized boolean computeSaveTime(Records3501Table recordsTable) {
        // 上次记录的保存时间
        long lastTime = (long) PrefsUtils.getDataPref(getContext(), SP_3501_LAST_RECORD_SAVE_TIME_KEY + getDeviceMac(), (long) 0);
        // 当前记录的保存时间
        long curTime = DateUtils.parseTimeMillis(recordsTable.getTime(), "yyyy-MM-dd HH:mm:ss");

        // Example: last 10:00:00 and current 10:00:59 differ by 59000 ms, so the record is
        // skipped; at 10:01:00 the gap is 60000 and it is saved.
        boolean isNeSave = (Math.abs(curTime - lastTime) >= 1000 * 60);

        if (isNeSave) {
            // 记录保存时间
            PrefsUtils.putDataPref(getContext(), SP_3501_LAST_RECORD_SAVE_TIME_KEY + getDeviceMac(), curTime);
        }

        return isNeSave;
    }

    @Override
    public void readHistoryOver() {

    }

    /**
     * 特征值改变时的处理
     *
     * @param protocolData 收到的设备数据
     */
    @Override
    public void characteristicChange(String[] protocolData) {
        // The base class handles the frame first; the cases below only add the 3501 frame codes.
        super.characteristicChange(protocolData);
        int idx;
        // Codes with no entry map to -1, which matches no case below and is ignored.
        switch (protocolData[0]) {
            case "0c":
                idx = 0;
                break;
            case "0d":
                idx = 1;
                break;
            case "0e":
                idx = 2;
                break;
            case "0f":
                idx = 3;
                break;
            case "1a":
                idx = 4;
                break;
            case "1b":
                idx = 5;
                break;
            case "1c":
                idx = 6;
                break;
            case "1d":
                idx = 7;
                break;
            case "1e":
                idx = 8;
                break;
            default:
                idx = -1;
        }
        switch (idx) {
            // Case 0 has no break, so after the calibration success tip it also re-reads the
            // device settings, like cases 1 to 6 and 8.
            case 0:
                showAlertDlgTips(getContext().getString(R.string.calibration_success), ToastDialog.Type.FINISH);
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 8:
                readDeviceSettings();
                break;
            case 7: // 设备设置
                parseSettingData(protocolData);
                break;
        }
    }

    /**
     * 解析 3501 设备配置
     *
     * @param protocolData 设备上报的配置数据
     */
    private void parseSettingData(String[] protocolData) {
        // A frame needs indexes 0 to 17, hence at least 18 entries; a shorter frame is dropped
        // without posting anything.
        if (protocolData == null || protocolData.length < DEVICE_SETTING_DATA_LENGTH) {
            return;
        }
        int oxyThresholdLowSwitch = Integer.parseInt(protocolData[1], 16); // 氧含量低警开关
        int oxyThresholdLowValue = Integer.parseInt(protocolData[2], 16); // 氧含量低警值
        int oxyThresholdHighSwitch = Integer.parseInt(protocolData[3], 16); // 氧含量高警开关
        int oxyThresholdHighValue = Integer.parseInt(protocolData[4], 16); // 氧含量高警值
        int aPThresholdLowSwitch = Integer.parseInt(protocolData[5], 16); // 气压低警开关
        // Each 16-bit threshold joins two fields, so "01" and "F4" give 0x01F4 = 500; switches and
        // one-byte values use a single field.
        int aPThresholdLowValue = Integer.parseInt(protocolData[6] + protocolData[7], 16); // 气压低警值
        int aPThresholdHighSwitch = Integer.parseInt(protocolData[8], 16); // 气压高警开关
        int aPThresholdHighValue = Integer.parseInt(protocolData[9] + protocolData[10], 16); // 气压高警值
        int altitudeThresholdLowSwitch = Integer.parseInt(protocolData[11], 16); // 高度低警开关
        int altitudeThresholdLowValue = Integer.parseInt(protocolData[12] + protocolData[13], 16); // 高度低警值
        int altitudeThresholdHighSwitch = Integer.parseInt(protocolData[14], 16); // 高度高警开关
        int altitudeThresholdHighValue = Integer.parseInt(protocolData[15] + protocolData[16], 16); // 高度高警值
        int saveIntervalValue = Integer.parseInt(protocolData[17], 16); // 保存时间

        Device3501SettingBean settingModel = new Device3501SettingBean();
        settingModel.setOxyThresholdLowSwitch(oxyThresholdLowSwitch);
        settingModel.setOxyThresholdLowValue(oxyThresholdLowValue);
        settingModel.setOxyThresholdHighSwitch(oxyThresholdHighSwitch);
        settingModel.setOxyThresholdHighValue(oxyThresholdHighValue);
        settingModel.setaPThresholdLowSwitch(aPThresholdLowSwitch);
        settingModel.setaPThresholdLowValue(aPThresholdLowValue);
        settingModel.setaPThresholdHighSwitch(aPThresholdHighSwitch);
        settingModel.setaPThresholdHighValue(aPThresholdHighValue);
        settingModel.setAltitudeThresholdLowSwitch(altitudeThresholdLowSwitch);
        settingModel.setAltitudeThresholdLowValue(altitudeThresholdLowValue);
        settingModel.setAltitudeThresholdHighSwitch(altitudeThresholdHighSwitch);
        settingModel.setAltitudeThresholdHighValue(altitudeThresholdHighValue);
        settingModel.setSaveIntervalValue(saveIntervalValue);

        // postValue lets this run off the main thread; the observer receives the new bean later on
        // the main thread.
        settingModelMutableLiveData.postValue(settingModel);
    }

    public LiveData<Device3501SettingBean> getSettingModelLiveData() {
        return settingModelMutableLiveData;
    }

    public LiveDataWithState<Integer> getCorrectAltitudeLiveData(){
        return correctAltitudeLiveData;
    }


    /**
     * 读取今天的记录
     */
    public List<Records3501Table> queryTodayRecord() {
        // Only rows whose time falls on today's date, in yyyy-MM-dd form, for this device's mac
        // are returned.
        String dateString = DateUtils.formatNow("yyyy-MM-dd");
        return bleDbQueryHelper.queryDateRecords(Records3501Table.class, dateString);
    }

    /**
     * 删除全部数据
     */
    public void deleteAllRecords() {
        // Deletes this device's rows by the mac column and also passes the save-time key prefix to
        // the shared helper.
        ActivityBleBaseViewModel.clearDeviceTableRecords(Records3501Table.class, getDeviceMac(), Records3501TableDao.Properties.Mac.columnName, SP_3501_LAST_RECORD_SAVE_TIME_KEY);
    }

    /**
     * 读取配置
     */
    public boolean readDeviceSettings() {
        byte[] bytes = {};
        return sendDataToDevice(bytes);
    }

    /**
     * 保存时间写入
     *
     * @param value 保存时间
     */
    public boolean writeSaveTime(int value) {
        // Command byte 0xbf followed by the low byte of value, so values above 255 wrap: 300 is
        // sent as 44.
        byte[] bytes = {(byte) 0xbf, (byte) (value & 0xff)};
        return sendDataToDevice(bytes);
    }

    /**
     * 氧含量 高警写入
     */
    public boolean writeOxyHighSetting(int value, int hisSetting) {
        byte[] bytes = {};
        return sendDataToDevice(bytes);
    }

    /**
     * 氧含量 低警写入
     */
    public boolean writeOxyLowSetting(int value, int hisSetting) {
        byte[] bytes = {};
        return sendDataToDevice(bytes);
    }

    /**
     * 气压 高警写入
     */
    public boolean writeAirPressureHighSetting(int value, int hisSetting) {
        byte[] bytes = {};
        return sendDataToDevice(bytes);
    }

    /**
     * 气压 低警写入
     */
    public boolean writeAirPressureLowSetting(int value, int hisSetting) {
        byte[] bytes = {};
        return sendDataToDevice(bytes);
    }

    /**
     * 高度 高警写入
     */
    public boolean writeAltitudeHighSetting(int value, int hisSetting) {
        byte[] bytes = {};
        return sendDataToDevice(bytes);
    }

    /**
     * 高度 低警写入
     */
    public boolean writeAltitudeLowSetting(int value, int hisSetting) {
        byte[] bytes = {};
        return sendDataToDevice(bytes);
    }

    /**
     * 校准海拔，通过设备定位来获取海拔数据，直接修改设备数据
     */
    public boolean correctAltitude() {
        // The loading state is posted only when connected. The return value re-reads the
        // connection state, so a disconnect right after the lookup starts returns false.
        if (isConnected()) {
            getCorrectAltitudeLiveData().postLoading();
            startLocation();
        }
        return isConnected();
    }

    private void startLocation() {
        // The first call only constructs the helper; later calls restart the existing one instead
        // of creating a second.
        if (mLocationHelper == null) {
            mLocationHelper = new AmapLocationHelper(getContext(), true) {
                @Override
                public void onLocationSuccess(Location location) {
                    // A fix without altitude does nothing, so the loading state stays until a
                    // later fix or an error.
                    if (location.hasAltitude()) {
                        getCorrectAltitudeLiveData().postSuccess();
                        // The cast drops the fraction, so 123.8 m is written as 123.
                        WriteCorrectAltitudeSetting((int)location.getAltitude());
                        stopLocation();
                    }
                }

                @Override
                public void onLocationChanged(Location location) {

                }

                @Override
                public void onLocationError(int errorCode) {
                    // The failure state is set directly rather than posted, so this callback has
                    // to run on the main thread.
                    getCorrectAltitudeLiveData().setError();
                    Activity activity = ActivityHolder.getInstance().getActivity();
                    if (activity instanceof BaseActivity){
                        BaseActivity baseActivity  = (BaseActivity) activity ;
                        // Only error code 3 also shows the turn-on-location warning, for 3000 ms,
                        // and only when the current activity is a BaseActivity.
                        if (errorCode == 3){
                            baseActivity.getUiDelegate().showToastDialog(baseActivity.getString(R.string.need_turn_on_location), ToastDialog.Type.WARN,3000,null);
                        }
                    }
                }

                public void onLocationUnavailable() {
                    getCorrectAltitudeLiveData().setError();
                }

                @Override
                public void onLocationFailed() {
                    getCorrectAltitudeLiveData().setError();
                }
            };
        }else {
            mLocationHelper.start();
        }
    }

    private void stopLocation(){
        if (mLocationHelper != null){
            mLocationHelper.stop();
        }
    }

    @Override
    protected void onCleared() {
        // Stops any running location lookup before the view model is torn down, so no callback
        // writes to the device afterwards.
        stopLocation();
        super.onCleared();
    }

    /**
     * 写入校准海拔设置
     */
    public boolean WriteCorrectAltitudeSetting(int value) {
        byte[] bytes = {};
        return sendDataToDevice(bytes);
    }

}
