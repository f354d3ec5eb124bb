/*
 * Runs one sensor device screen that reports temperature and humidity, plus PM2.5 or CO2 depending
 * on the device type code. Device frames arrive in characteristicChange as arrays of hex byte
 * strings, and the first element picks how each is handled. The result becomes realtime LiveData,
 * locally stored records, alarm rows or a settings bean built up over several frames. Stored
 * records and alarm rows are later turned into upload beans, each stamped with one location fix,
 * and sent to the server. Local rows are deleted only after the upload reports success. Commands
 * go to the device as byte frames through sendDataToDevice, and each acknowledgment triggers a
 * fresh settings read, while server queries fill the home summary and the curve map.
 */
package com.pritarel.smarthome.core.viewmodel.wp6831;

import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query6831HomeBean;
import com.pritarel.smarthome.core.bean.Query6831SettingsBean;
import com.pritarel.smarthome.core.bean.QueryRecordsBean;
import com.pritarel.smarthome.core.bean.Records6831AlarmTable;
import com.pritarel.smarthome.core.bean.Records6831Table;
import com.pritarel.smarthome.core.bean.UploadRecordBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.AmapLocationHelper;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.commons.utils.NetworkUtils;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.commons.utils.RecordQueryUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import logging.LogUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Generic parameter makes Records6831Table the row type that the overridden base hooks
 * (saveRealtimeRecordsToDataBase, computeSaveTime, uploadHistoryRunnable, createRecordsTable) read
 * and write.
 */
public class Activity6831ViewModel extends BaseGatewayViewModel<Records6831Table> {
    private static final String DEBUG_TAG = "Activity6831ViewModel";

    /**
     * Latest parsed realtime frame, posted by doRealtimeData; postValue delivers it to observers
     * on the main thread whichever thread parsed the frame.
     */
    private final MutableLiveData<RealtimeData> mCurrentRealtimeLiveData = new MutableLiveData<>();
    /**
     * Rebuilt as a whole by addPictureShowData on every query of today's records; outer keys are
     * the CURVE_TYPE_* constants, inner maps go from a time label to a reading in server order.
     */
    private final MutableLiveData<Map<Integer, Map<String, Float>>> mHomeCurveLiveData = new MutableLiveData<>();
    private final MutableLiveData<Query6831HomeBean> mRecentRecordsLiveData = new MutableLiveData<>();
    /**
     * Last fully read settings; isAddTiming, getAlarmClockCount, getSaveIntervalTime and
     * getScreenBright read its current value, and characteristicChange drops padded frames while
     * it is still null.
     */
    private final MutableLiveData<Query6831SettingsBean> mSettingsLiveData = new MutableLiveData<>();
    /**
     * Outcome of a clock command: the new clock's number after an add, otherwise one of the
     * negative TIMING_RESULT_* codes.
     */
    private final MutableLiveData<Integer> mModifyTimingLiveData = new MutableLiveData<>();
    /**
     * Posted from the correction reply: true when the reply's first data byte is 1, false for any
     * other value.
     */
    private final MutableLiveData<Boolean> mCorrectLiveData = new MutableLiveData<>();
    /**
     * Static, so one unit flag is shared by every instance of this view model in the process; true
     * means Celsius, and it changes only through setCelsius when a frame reports a unit.
     */
    private static boolean IS_CELSIUS = true;
    public static boolean isCelsius(){
        return IS_CELSIUS;
    }
    /*当前设置参数*/
    private DeviceSettingsModel mSettingsModel;
    /**
     * Result codes are negative, so they cannot collide with an added clock's number, which is
     * parsed from unsigned hex and is therefore zero or more.
     */
    public static final int TIMING_RESULT_ADD = -1;
    public static final int TIMING_RESULT_MODIFY = -2;
    public static final int TIMING_RESULT_DELETE = -3;
    /**
     * Set synchronously just before a clock command is sent, so observers of the timing LiveData
     * can tell a fresh reply from the previous outcome.
     */
    private static final int TIMING_RESULT_IDLE = -4;
    /**
     * Running maxima of temperature and humidity over the current save window, with CO2 held in
     * mFiveMinMaxCo2Value below; null means no reading has come in since the last saved row. PM2.5
     * has no maximum kept.
     */
    private Integer mFiveMixMaxTemp;
    private Integer mFiveMixMaxHumidity;
    /**
     * Volatile because Rx callbacks on other threads write it while the thread blocked in
     * groupingUploadRecords reads it; reset to false at the start of every grouped upload.
     */
    private volatile boolean mUploadFailed;
    /**
     * Latch for the grouped upload in progress, with one count per batch request;
     * realUploadRecords reads it once per batch, so a request always counts down the latch of the
     * upload that sent it.
     */
    private volatile CountDownLatch mUploadRequestLatch;
    private Integer mFiveMinMaxCo2Value;
    /**
     * Curve map keys: addPictureShowData puts server data type 2 under 17, type 3 under 18, type 6
     * under 19 and type 1 under 20.
     */
    public static final int CURVE_TYPE_TEMP = 17;
    public static final int CURVE_TYPE_HUMIDITY = 18;
    public static final int CURVE_TYPE_CARBON = 19;
    public static final int CURVE_TYPE_PM_25 = 20;
    /**
     * Uploads every locally stored record for this MAC and returns whether the upload succeeded;
     * an empty table returns false without any network call. On success, today's curves are
     * queried again and every fetched row is deleted, including rows that
     * createUploadRecordsFromTable skipped as out of range. On failure all rows stay for the next
     * attempt.
     */
    @Override
    public boolean uploadHistoryRunnable() {
        List<Records6831Table> records6831Tables = RecordQueryUtils.findRecords6831ByMac(getDeviceMac());
        if(records6831Tables == null || records6831Tables.isEmpty()){
            return false;
        }
        List<UploadRecordBean> uploadRecordBeans = createUploadRecordsFromTable(records6831Tables);
        boolean isUploaded = uploadRecords(uploadRecordBeans);
        if (isUploaded) {
            queryRecordsToday();
            for (Records6831Table records6831Table : records6831Tables) {
                RecordQueryUtils.deleteRecord(records6831Table);
            }
        }
        return isUploaded;
    }

    /**
     * observeForever has no lifecycle owner, so this removal is what stops the connection state
     * LiveData from keeping this view model, and the activity it holds, reachable after clearing.
     */
    @Override
    protected void onCleared() {
        getCurrentBleConnectState().getStateLiveData().removeObserver(mConnectObserver);
        super.onCleared();
    }
    /**
     * A connection error falls back to server data for both the home summary and today's curves; a
     * successful connection refreshes only today's curves.
     */
    private final Observer<LiveDataWithState.State> mConnectObserver = state -> {
        if (state == LiveDataWithState.State.ERROR) {
            queryRecentlyRecords();
            queryRecordsToday();
        }else if(state == LiveDataWithState.State.SUCCESS){
            queryRecordsToday();
        }
    };

    public MutableLiveData<RealtimeData> getCurrentRealtimeLiveData() {
        return mCurrentRealtimeLiveData;
    }

    public MutableLiveData<Query6831HomeBean> getRecentRecordsLiveData() {
        return mRecentRecordsLiveData;
    }

    public MutableLiveData<Query6831SettingsBean> getSettingsLiveData() {
        return mSettingsLiveData;
    }

    /**
     * The forever observer registered here must stay paired with the removal in onCleared; the
     * device connection itself is deferred by deviceConnection.
     */
    public Activity6831ViewModel(@NonNull BaseActivity baseActivity, BaseGatewayViewModel.DeviceInfo deviceInfo) {
        super(baseActivity, deviceInfo);
        //添加监听
        getCurrentBleConnectState().getStateLiveData().observeForever(mConnectObserver);
        deviceConnection();
    }

    /**
     * Posts connectBleDevice to the main handler 500 ms later instead of calling it here, so the
     * connect runs only after the constructor has returned.
     */
    private void deviceConnection() {
        getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                connectBleDevice();
            }
        },500);
    }
    /*是否超过5分钟*/
    @Override
    public boolean computeSaveTime(Records6831Table data) {
        // Decides whether this reading closes a five-minute save window. The last save time is
        // kept in preferences per MAC and defaults to 0. The gap is taken as an absolute value, so
        // a reading timed 300000 ms or more before the stored time also saves. Example: last save
        // at 10:00:00, reading at 10:04:59 gives 299000 ms and is not saved; a reading at 10:05:00
        // gives 300000 ms, is saved and becomes the new stored time.
        Object storedTime = PrefsUtils.getDataPref(getApplication(), "6831_last_record_save_time_".concat(getDeviceMac()), (long) 0);
        long time = 0;
        // A stored value of any other type leaves the last save time at 0.
        if(storedTime instanceof Long){
            time = (long) storedTime;
        }
        long currentTime = DateUtils.parseTimeMillis(data.getTime(),"yyyy-MM-dd HH:mm:ss");
        // 5分钟
        boolean isSave = Math.abs(currentTime-time) >= 5*60*1000;
        if(isSave){
            PrefsUtils.putDataPref(getApplication(), "6831_last_record_save_time_".concat(getDeviceMac()),currentTime);
        }
        return isSave;
    }

    /**
     * Folds one reading into the window maxima; the first reading after a reset seeds each maximum
     * directly. Example: temperatures 22, 25 and 23 within one window leave 25.
     */
    private void getMaxUploadData(Records6831Table table){
        if(mFiveMixMaxTemp != null){
            if(table.getTemperature() > mFiveMixMaxTemp) mFiveMixMaxTemp = table.getTemperature();
        }else{
            mFiveMixMaxTemp = table.getTemperature();
        }
        if(mFiveMixMaxHumidity != null){
            if(table.getHumidity() > mFiveMixMaxHumidity) mFiveMixMaxHumidity = table.getHumidity();
        }else{
            mFiveMixMaxHumidity = table.getHumidity();
        }
        if(mFiveMinMaxCo2Value != null){
            if(table.getCo2() > mFiveMinMaxCo2Value) mFiveMinMaxCo2Value = table.getCo2();
        }else{
            mFiveMinMaxCo2Value = table.getCo2();
        }
    }

    /**
     * Every valid parsed record is posted as realtime data at once, but at most one row per save
     * window is stored. The maxima are updated before the save decision, so the reading that
     * closes the window still counts toward the stored values. Returns true only when a row was
     * saved.
     */
    @Override
    public boolean saveRealtimeRecordsToDataBase(String[] stringArray) {
        if (stringArray == null || TextUtils.isEmpty(getDeviceMac())) return false;
        Records6831Table data = createRecordsTable(stringArray);
        if (data == null) return false;
        //实时数据
        getBleRealtimeLiveData().postValue(data);
        getMaxUploadData(data);
        boolean result = computeSaveTime(data);
        // The saved row and the special realtime post carry the window maxima rather than the
        // closing reading; the maxima are then cleared so the next window starts empty. Example:
        // CO2 readings 600, 900 and 700 in one window store 900. PM2.5 keeps the closing reading's
        // value.
        if (result) {
            data.setTemperature(mFiveMixMaxTemp);
            data.setHumidity(mFiveMixMaxHumidity);
            data.setCo2(mFiveMinMaxCo2Value);
            mFiveMixMaxTemp = null;
            mFiveMixMaxHumidity = null;
            mFiveMinMaxCo2Value = null;
            getBleSpecialRealtimeDataLive().postValue(data);
            RecordQueryUtils.saveRecord(data);
        }
        return result;
    }

    /**
     * Parses a record frame into a row, or returns null. Two layouts are handled; in the second,
     * every field sits one position further right, and a row is built only when a thirteenth
     * element holding the unit is present. Fields are hex text, and two-element fields are joined
     * before parsing, so "01" and "F4" give 0x01F4 = 500. A non-zero unit means the temperature
     * came in Fahrenheit and is converted to Celsius before checkTableParams decides whether the
     * row is returned.
     */
    @Override
    public Records6831Table createRecordsTable(String[] stringArray) {
        String command = stringArray[0];
        if (!command.equals("")) {
            if (command.equals("") && stringArray.length >= 12) {
                Records6831Table data6831 = new Records6831Table();
                data6831.setMac(getDeviceMac());
                data6831.setTime(getRecordDate(stringArray));
                // First layout: temperature at 7, humidity at 8, two-element PM2.5 or CO2 at 9 and
                // 10, unit at 11. Type 6835 fills PM2.5, 6832 fills CO2, and any other type fills
                // neither.
                data6831.setTemperature(Integer.parseInt(stringArray[7], 16));
                data6831.setHumidity(Integer.parseInt(stringArray[8], 16));
                if("6835".equals(getDeviceType())){
                    data6831.setPm25(Integer.parseInt(stringArray[9].concat(stringArray[10]), 16));
                }else if("6832".equals(getDeviceType())){
                    data6831.setCo2(Integer.parseInt(stringArray[9].concat(stringArray[10]), 16));
                }
                int temperatureUnit = Integer.parseInt(stringArray[11], 16);
                if (temperatureUnit != 0) {
                    // The int cast drops the fraction of the converted temperature.
                    data6831.setTemperature((int) AxisTickValues.fahrenheitToCelsius(data6831.getTemperature()));
                }
                return checkTableParams(data6831) ? data6831 : null;
            }
        } else if (stringArray.length >= 12) {
            Records6831Table data6831 = new Records6831Table();
            data6831.setMac(getDeviceMac());
            data6831.setTime(getRecordDate(stringArray));
            // Second layout: temperature at 8, humidity at 9, PM2.5 or CO2 at 10 and 11, unit at
            // 12.
            data6831.setTemperature(Integer.parseInt(stringArray[8], 16));
            data6831.setHumidity(Integer.parseInt(stringArray[9], 16));
            if("6835".equals(getDeviceType())){
                data6831.setPm25(Integer.parseInt(stringArray[10].concat(stringArray[11]), 16));
            }else if("6832".equals(getDeviceType())){
                data6831.setCo2(Integer.parseInt(stringArray[10].concat(stringArray[11]), 16));
            }
            if (stringArray.length >= 13) {
                int temperatureUnit = Integer.parseInt(stringArray[12], 16);
                if (temperatureUnit != 0) {
                    data6831.setTemperature((int) AxisTickValues.fahrenheitToCelsius(data6831.getTemperature()));
                }
                return checkTableParams(data6831) ? data6831 : null;
            }
        }
        return null;
    }

    /**
     * Range check used both when parsing and when building uploads; all bounds are inclusive. The
     * time must parse with the shown pattern, temperature must be 0 to 45 (Celsius after
     * conversion) and humidity 0 to 100. PM2.5 must be 0 to 1000 for type 6835, or CO2 400 to 5000
     * for 6832. Null and any other device type give false. Example: a 6832 row with CO2 399 fails,
     * 400 passes.
     */
    private boolean checkTableParams(Records6831Table data) {
        if (data != null) {
            boolean isTimeValid = DateUtils.isValidDate(data.getTime(), "yyyy-MM-dd HH:mm:ss");
            boolean isTemperatureValid = inRange(0, 45, data.getTemperature());
            boolean isHumidityValid = inRange(0, 100, data.getHumidity());
            if("6835".equals(getDeviceType())){
                boolean isPm25Valid = inRange(0, 1000, data.getPm25());
                return isTimeValid && isTemperatureValid && isHumidityValid && isPm25Valid;
            }else if("6832".equals(getDeviceType())){
                boolean isCo2Valid = inRange(400, 5000, data.getCo2());
                return isTimeValid && isTemperatureValid && isHumidityValid && isCo2Valid;
            }
        }
        return false;
    }

    private boolean inRange(int min, int max, int value) {
        return (min <= value && value <= max);
    }

    /**
     * Total seconds go to formatSecondsAsClock, and the result is the first two colon-separated
     * fields of its text joined by a colon. Callers pass 0 seconds. When hour is 0, the text
     * becomes "00:" followed by the formatted text's first field, so the hour part reads "00" and
     * that first field becomes the minute part.
     */
    private String getOpenTime(int hour, int minute, int second) {
        int totalSec = hour * 3600 + minute * 60 + second;
        String time = SmartHomeUtils.formatSecondsAsClock(totalSec);
        if (hour == 0) {
            time = "00:".concat(time.split(":")[0]);
        }
        return MessageFormat.format("{0}:{1}", time.split(":")[0], time.split(":")[1]);
    }

    /**
     * Receives every device frame, an array of hex byte strings whose first element is the opcode.
     * Some frames are padded first, and the base class handles the (possibly padded) array before
     * the local dispatch. Opcodes not listed are ignored here.
     */
    @Override
    public void characteristicChange(String[] stringArray) {
        if (stringArray[0].equals("") && stringArray.length < 13) {
            Query6831SettingsBean value = getSettingsLiveData().getValue();
            if (value == null) {
                return;
            }
            boolean isCelsius = isCelsius();
            // The array is copied one element longer and the cached unit is appended, "00" for
            // Celsius and "01" otherwise, so parsers that read a unit field find one. Such frames
            // are dropped while no settings have been published.
            stringArray = Arrays.copyOf(stringArray, stringArray.length + 1);
            stringArray[stringArray.length - 1] = isCelsius ? "00" : "01";
        }
        super.characteristicChange(stringArray);
        if (stringArray[0].equals("")) {

        }
        // The realtime, alarm and settings-read arms each parse their own layout; the cases that
        // share one arm get identical handling.
        switch (stringArray[0]) {
            case "0a":
                //当前数据
                doRealtimeData(stringArray);
                break;
            case "0c":
                //告警记录
                doAlarmRecords(stringArray);
                break;
            case "ad":
                //告警数据
                doAlarmRecordsOver(stringArray);
                break;
            // Acknowledgments of setting commands: a success toast is posted to the main thread,
            // then the settings are read again so the settings LiveData follows the device's new
            // state.
            case "0e":
            case "0f":
            case "1a":
            case "1c":
            case "1f":
            case "2b":
            case "4a":
            case "4b":
                //设置成功返回
                if ("".equals(stringArray[0])) {
                    setCelsius(Integer.parseInt(stringArray[1], 16));
                }
                getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                    }
                });
                requestDeviceSettings();
                break;
            // Opcodes 2f, 3a, 3c and 3d are parts of a single settings read, and all of them go
            // through doReadSettingsData.
            case "2f":
                //设置读取返回
                doReadSettingsData(stringArray);
                break;
            case "3a":
                //设置读取返回
                doReadSettingsData(stringArray);
                break;
            case "3c":
                //设置读取返回
                doReadSettingsData(stringArray);
                break;
            case "3d":
                //设置读取返回
                doReadSettingsData(stringArray);
                break;
            case "2e":
                //定时修改返回
                doAlarmClockReply(stringArray);
                break;
            // Correction reply, consumed by observers of the correction LiveData.
            case "4c":
                //修正数据返回
                getCorrectLiveData().postValue(Integer.parseInt(stringArray[1], 16) == 1);
                break;
        }

    }

    /**
     * Needs at least seven elements; element 1 is the result and element 2 the clock number. For
     * result 0, a number missing from the published clock list is an add and posts that number,
     * otherwise TIMING_RESULT_MODIFY is posted. Result 1 posts TIMING_RESULT_DELETE. Both re-read
     * the settings so the clock list catches up, and other results post nothing. Example: with
     * clocks 1 and 2 known, a reply for number 3 posts 3.
     */
    private void doAlarmClockReply(String[] stringArray) {
        if (stringArray.length >= 7) {
            int result = Integer.parseInt(stringArray[1], 16);
            int number = Integer.parseInt(stringArray[2], 16);
            if (result == 0) {
                if (isAddTiming(number)) {
                    getModifyTimingLiveData().postValue(number);
                } else {
                    getModifyTimingLiveData().postValue(TIMING_RESULT_MODIFY);
                }
                requestDeviceSettings();
            } else if (result == 1) {
                getModifyTimingLiveData().postValue(TIMING_RESULT_DELETE);
                requestDeviceSettings();
            }
        }
    }

    /**
     * Reads the last published settings and returns false only when a clock with the same number
     * is listed; a null or empty list treats every number as new.
     */
    private boolean isAddTiming(int number) {
        List<Query6831SettingsBean.ClockBean> clockBeanList = getSettingsLiveData().getValue().getClockBeanList();
        if (clockBeanList != null && !clockBeanList.isEmpty()) {
            for (Query6831SettingsBean.ClockBean clockBean : clockBeanList) {
                if (number == clockBean.getNumber()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Settings arrive as a series of frames that fill one shared model, created on first use with
     * an empty clock list. The 3d frame publishes the model and sets it back to null only when its
     * content check passes, so the next read starts fresh. Until then, every later 2f, 3a or 3c
     * frame keeps adding to the same model, and clock entries keep piling up.
     */
    private void doReadSettingsData(String[] stringArray) {
        if (mSettingsModel == null) {
            mSettingsModel = new DeviceSettingsModel();
            mSettingsModel.setClockList(new ArrayList<>());
        }
        switch (stringArray[0]) {
            case "2f":
                doRead2FSettingData(mSettingsModel, stringArray);
                break;
            case "3a":
                doRead3ASettingData(mSettingsModel, stringArray);
                break;
            case "3c":
                doRead3CSettingData(mSettingsModel, stringArray);
                break;
            case "3d":
                if(Arrays.toString(stringArray).equals("")){
                    getSettingsLiveData().postValue(transformSettingModel(mSettingsModel));
                    mSettingsModel = null;
                }
                break;
        }
    }

    /**
     * Needs 13 elements, each a single hex byte: interval, unit, screen timing switch, screen
     * start and end times, luminance, then the high and low temperature alarms. The unit byte also
     * updates the shared unit flag.
     */
    private void doRead2FSettingData(DeviceSettingsModel deviceSettingsModel, String[] stringArray) {
        if (stringArray.length >= 13) {
            deviceSettingsModel.setSaveIntervalTime(Integer.parseInt(stringArray[1], 16));
            deviceSettingsModel.setTemperatureUnit(Integer.parseInt(stringArray[2], 16));
            setCelsius(Integer.parseInt(stringArray[2], 16));
            deviceSettingsModel.setIsTimingOpen(Integer.parseInt(stringArray[3], 16));
            deviceSettingsModel.setScreenStartHour(Integer.parseInt(stringArray[4], 16));
            deviceSettingsModel.setScreenStartMinute(Integer.parseInt(stringArray[5], 16));
            deviceSettingsModel.setScreenEndHour(Integer.parseInt(stringArray[6], 16));
            deviceSettingsModel.setScreenEndMinute(Integer.parseInt(stringArray[7], 16));
            deviceSettingsModel.setLuminance(Integer.parseInt(stringArray[8], 16));
            deviceSettingsModel.setIsTemPush(Integer.parseInt(stringArray[9], 16));
            deviceSettingsModel.setTemAlarmValue(Integer.parseInt(stringArray[10], 16));
            deviceSettingsModel.setIsUnderTemPush(Integer.parseInt(stringArray[11], 16));
            deviceSettingsModel.setUnderTemAlarmValue(Integer.parseInt(stringArray[12], 16));
        }
    }

    /**
     * Humidity alarm fields are single bytes. PM2.5 (6835) or CO2 (6832) thresholds are 16-bit
     * values joined from element pairs, e.g. "05" and "DC" give 1500. Other types leave those
     * fields at 0.
     */
    private void doRead3ASettingData(DeviceSettingsModel deviceSettingsModel, String[] stringArray) {
        if (stringArray.length >= 11) {
            deviceSettingsModel.setIsHumPush(Integer.parseInt(stringArray[1], 16));
            deviceSettingsModel.setHumAlarmValue(Integer.parseInt(stringArray[2], 16));
            deviceSettingsModel.setIsUnderHumPush(Integer.parseInt(stringArray[3], 16));
            deviceSettingsModel.setUnderHumAlarmValue(Integer.parseInt(stringArray[4], 16));
            if("6835".equals(getDeviceType())){
                deviceSettingsModel.setIsPm25Push(Integer.parseInt(stringArray[5], 16));
                deviceSettingsModel.setPm25AlarmValue(Integer.parseInt(stringArray[6].concat(stringArray[7]), 16));
                deviceSettingsModel.setIsUnderPm25Push(Integer.parseInt(stringArray[8], 16));
                deviceSettingsModel.setUnderPm25AlarmValue(Integer.parseInt(stringArray[9].concat(stringArray[10]), 16));
            }else if("6832".equals(getDeviceType())){
                deviceSettingsModel.setIsCo2Push(Integer.parseInt(stringArray[5], 16));
                deviceSettingsModel.setCo2AlarmValue(Integer.parseInt(stringArray[6].concat(stringArray[7]), 16));
                deviceSettingsModel.setIsUnderCo2Push(Integer.parseInt(stringArray[8], 16));
                deviceSettingsModel.setUnderCo2AlarmValue(Integer.parseInt(stringArray[9].concat(stringArray[10]), 16));
            }
        }
    }

    /**
     * Each 3c frame adds one clock to the list: delete flag, number, on/off, week byte, hour and
     * minute. The week byte is expanded with weekToArray into day names, and the open time is
     * formatted with getOpenTime.
     */
    private void doRead3CSettingData(DeviceSettingsModel deviceSettingsModel, String[] stringArray) {
        if (stringArray.length >= 7) {
            AlarmClockTimingModel alarmClockTimingModel = new AlarmClockTimingModel();
            alarmClockTimingModel.setDelete(Integer.parseInt(stringArray[1], 16));
            alarmClockTimingModel.setNumber(Integer.parseInt(stringArray[2], 16));
            alarmClockTimingModel.setIsOpen(Integer.parseInt(stringArray[3], 16));
            alarmClockTimingModel.setServerWeek(Integer.parseInt(stringArray[4], 16));
            alarmClockTimingModel.setHour(Integer.parseInt(stringArray[5], 16));
            alarmClockTimingModel.setMinute(Integer.parseInt(stringArray[6], 16));
            int[] weeks = weekToArray(alarmClockTimingModel.getServerWeek());
            alarmClockTimingModel.setWeek(SmartHomeUtils.getWeekdayNames(weeks));
            alarmClockTimingModel.setOpenTime(getOpenTime(alarmClockTimingModel.getHour(), alarmClockTimingModel.getMinute(), 0));
            if (deviceSettingsModel.getClockList() != null) {
                deviceSettingsModel.getClockList().add(alarmClockTimingModel);
            }
        }
    }

    private void doAlarmRecords(String[] stringArray) {
        saveAlarmRecords(stringArray);
    }

    /**
     * Stores one alarm frame of at least ten elements as a local row for a later upload; element 7
     * picks the alarm type. Type 0 holds a unit at 8 and a temperature at 9, converted to Celsius
     * when the unit is non-zero; type 1 holds one byte at 8; types 2 and 3 hold 16-bit values from
     * 8 and 9. Rows of any other type are saved with no alarm value set.
     */
    private void saveAlarmRecords(String[] stringArray) {
        if (stringArray.length >= 10) {
            int alarmType = Integer.parseInt(stringArray[7], 16);
            String recordDate = getRecordDate(stringArray);
            Records6831AlarmTable alarmTable = new Records6831AlarmTable();
            alarmTable.setMac(getDeviceMac());
            alarmTable.setTime(recordDate);
            alarmTable.setAlarmType(alarmType);
            if (alarmType == 0) {
                int temperatureUnit = Integer.parseInt(stringArray[8], 16);
                int temperature = Integer.parseInt(stringArray[9], 16);
                int alarmValue = temperatureUnit != 0 ? (int) AxisTickValues.fahrenheitToCelsius(temperature) : temperature;
                alarmTable.setTempUnit(temperatureUnit);
                alarmTable.setAlarmValue(alarmValue);
            } else if (alarmType == 1) {
                alarmTable.setAlarmValue(Integer.parseInt(stringArray[8], 16));
            } else if (alarmType == 2) {
                alarmTable.setAlarmValue(Integer.parseInt(stringArray[8].concat(stringArray[9]), 16));
            } else if (alarmType == 3) {
                alarmTable.setAlarmValue(Integer.parseInt(stringArray[8].concat(stringArray[9]), 16));
            }
            RecordQueryUtils.saveRecord(alarmTable);
        }
    }

    /**
     * The upload runs inside an Rx map step after the frame's content check, and the disposable
     * goes into the base set. Synchronizing on this view model stops two such frames from running
     * doUploadAlarmRecords at the same time, so the same stored rows are not sent twice at once.
     */
    private void doAlarmRecordsOver(String[] stringArray) {
        if (Arrays.toString(stringArray).equals("")) {
            Observable.just(stringArray)
                    .map(new Function<String[], Boolean>() {
                        @Override
                        public Boolean apply(@io.reactivex.annotations.NonNull String[] strings) throws Exception {
                            synchronized (Activity6831ViewModel.this) {
                                doUploadAlarmRecords();
                            }
                            return true;
                        }
                    })
                    .compose(RxSchedulers.applyIoMainObservable())
                    .subscribe(new NetworkObserver<Boolean>(getBaseActivity(), false) {
                        @Override
                        public void onSuccess(Boolean result) {
                        }

                        @Override
                        public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                            super.onSubscribe(d);
                            Activity6831ViewModel.this.addDisposable(d);
                        }
                    });
        }
    }

    /**
     * When the upload succeeds, every fetched alarm row for the MAC is deleted, including types
     * that createUploadAlarmRecords skipped. With nothing stored it returns before any location
     * lookup or network call.
     */
    private void doUploadAlarmRecords() {
        List<Records6831AlarmTable> records6831AlarmTables = RecordQueryUtils.findRecords6831AlarmByMac(getDeviceMac());
        if (records6831AlarmTables == null || records6831AlarmTables.isEmpty()) {
            return;
        }
        List<UploadRecordBean> alarmRecords = createUploadAlarmRecords(records6831AlarmTables);
        boolean isUploaded = uploadAlarmRecords(alarmRecords);
        if (isUploaded) {
            for (Records6831AlarmTable records6831AlarmTable : records6831AlarmTables) {
                RecordQueryUtils.deleteRecord(records6831AlarmTable);
            }
        }
    }

    /**
     * Turns alarm rows into upload beans: type 0 gives data type "2", type 1 gives "3", and type 2
     * gives "1" on 6835 or "6" on 6832. A type 2 row on any other device type is still added, with
     * no data type set. Type 3 and every other type are skipped. All beans then share one location
     * fix.
     */
    private List<UploadRecordBean> createUploadAlarmRecords(List<Records6831AlarmTable> records6831AlarmTables) {
        List<UploadRecordBean> uploadRecordBeans = new ArrayList<>();
        for (Records6831AlarmTable bean : records6831AlarmTables) {
            UploadRecordBean uploadRecordBean = new UploadRecordBean();
            if (bean.getAlarmType() == 0) {
                uploadRecordBean.setDataType("2");
            } else if (bean.getAlarmType() == 1) {
                uploadRecordBean.setDataType("3");
            } else if (bean.getAlarmType() == 2) {
                if("6835".equals(getDeviceType())){
                    uploadRecordBean.setDataType("1");
                }else if("6832".equals(getDeviceType())){
                    uploadRecordBean.setDataType("6");
                }
            }else{
                continue;
            }
            uploadRecordBean.setMac(getDeviceMac());
            uploadRecordBean.setTime(bean.getTime());
            uploadRecordBean.setValue(String.valueOf(bean.getAlarmValue()));
            uploadRecordBean.setTimeZone(DateUtils.getUtcTimeZoneOffset());
            uploadRecordBeans.add(uploadRecordBean);
        }
        // The location lookup runs only when there is something to upload. The calling thread
        // waits up to 4000 ms on the latch's monitor while the helper runs, then stops the helper.
        // A fix reported by the callback by then fills the one-element holder arrays, which are
        // used because the anonymous class can capture only effectively final variables.
        if (!uploadRecordBeans.isEmpty()) {
            final String[] latitude_str = {null};
            final String[] longitude_str = {null};
            CountDownLatch latch = new CountDownLatch(1);
            synchronized (latch) {
                AmapLocationHelper locationHelper = new AmapLocationHelper(getApplication(), true) {
                    @Override
                    public void onLocationSuccess(Location location) {
                        longitude_str[0] = String.valueOf(location.getLongitude());
                        latitude_str[0] = String.valueOf(location.getLatitude());
                        latch.countDown();
                    }

                    @Override
                    public void onLocationFailed() {
                        latch.countDown();
                    }
                };
                try {
                    latch.wait(4000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                locationHelper.stop();
            }
            // Without a fix, the last coordinates stored in preferences are used, turned to text
            // with String.valueOf.
            if (longitude_str[0] == null) {
                longitude_str[0] = String.valueOf(PrefsUtils.getDataPref(getApplication(), "location_longitude", ""));
            }
            if (latitude_str[0] == null) {
                latitude_str[0] = String.valueOf(PrefsUtils.getDataPref(getApplication(), "location_latitude", ""));
            }
            for (UploadRecordBean recordBean : uploadRecordBeans) {
                recordBean.setLongitude(longitude_str[0]);
                recordBean.setLatitude(latitude_str[0]);
            }
        }
        return uploadRecordBeans;
    }

    /**
     * Sends all alarm beans in one JSON request. execute() blocks, and Android rejects network
     * calls on the main thread, so this must run off it, as it does inside the Rx chain of
     * doAlarmRecordsOver. Returns true only for an HTTP success with retCode 0. An IOException
     * goes to the global error handler on the main thread and gives false, which keeps the local
     * rows.
     */
    private boolean uploadAlarmRecords(List<UploadRecordBean> alarmRecords) {
        if (alarmRecords == null || alarmRecords.isEmpty()) {
            return false;
        }
        Gson gson = GsonUtils.getInstance().getGson();
        String json = gson.toJson(alarmRecords);
        Call<DataResponse> call = getNetworkService().saveAlarmRecords(json, getHttpRequestTag());
        try {
            Response<DataResponse> response = call.execute();
            if (response.isSuccessful() && response.body().getRetCode() == 0) {
                LogUtils.info(DEBUG_TAG, "uploadAlarmRecords json : " + json);
                return true;
            }
        } catch (IOException e) {
            getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    NetworkObserver.handleGlobalError(e);
                }
            });
        }
        return false;
    }

    /**
     * Each row that passes checkTableParams becomes one temperature bean ("2") and one humidity
     * bean ("3"), plus a PM2.5 bean ("1") on 6835 or a CO2 bean ("6") on 6832. Every bean is
     * stamped with the row time and the UTC offset. Rows that fail the check add nothing. Example:
     * 10 valid rows on a 6832 give 30 beans, which is exactly one batch in groupingUploadRecords.
     */
    private List<UploadRecordBean> createUploadRecordsFromTable(List<Records6831Table> records6831Tables) {
        List<UploadRecordBean> uploadRecordBeans = new ArrayList<>();
        for (Records6831Table bean : records6831Tables) {
            if (!checkTableParams(bean)) {
                continue;
            }
            UploadRecordBean recordBean = new UploadRecordBean();
            recordBean.setMac(getDeviceMac());
            recordBean.setDataType("2");
            recordBean.setTime(bean.getTime());
            recordBean.setValue(String.valueOf(bean.getTemperature()));
            recordBean.setTimeZone(DateUtils.getUtcTimeZoneOffset());
            uploadRecordBeans.add(recordBean);
            UploadRecordBean recordBean2 = new UploadRecordBean();
            recordBean2.setMac(getDeviceMac());
            recordBean2.setDataType("3");
            recordBean2.setTime(bean.getTime());
            recordBean2.setValue(String.valueOf(bean.getHumidity()));
            recordBean2.setTimeZone(DateUtils.getUtcTimeZoneOffset());
            uploadRecordBeans.add(recordBean2);
            if("6835".equals(getDeviceType())){
                UploadRecordBean recordBean3 = new UploadRecordBean();
                recordBean3.setMac(getDeviceMac());
                recordBean3.setDataType("1");
                recordBean3.setTime(bean.getTime());
                recordBean3.setValue(String.valueOf(bean.getPm25()));
                recordBean3.setTimeZone(DateUtils.getUtcTimeZoneOffset());
                uploadRecordBeans.add(recordBean3);
            }else if("6832".equals(getDeviceType())){
                UploadRecordBean recordBean3 = new UploadRecordBean();
                recordBean3.setMac(getDeviceMac());
                recordBean3.setDataType("6");
                recordBean3.setTime(bean.getTime());
                recordBean3.setValue(String.valueOf(bean.getCo2()));
                recordBean3.setTimeZone(DateUtils.getUtcTimeZoneOffset());
                uploadRecordBeans.add(recordBean3);
            }
        }
        // Same location step as the alarm path: wait up to 4000 ms for a fix, otherwise use the
        // stored coordinates, then stamp them on every bean.
        if (!uploadRecordBeans.isEmpty()) {
            final String[] latitude_str = {null};
            final String[] longitude_str = {null};
            CountDownLatch latch = new CountDownLatch(1);
            synchronized (latch) {
                AmapLocationHelper locationHelper = new AmapLocationHelper(getApplication(), true) {
                    @Override
                    public void onLocationSuccess(Location location) {
                        longitude_str[0] = String.valueOf(location.getLongitude());
                        latitude_str[0] = String.valueOf(location.getLatitude());
                        latch.countDown();
                    }

                    @Override
                    public void onLocationFailed() {
                        latch.countDown();
                    }
                };
                try {
                    latch.wait(4000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                locationHelper.stop();
            }
            if (longitude_str[0] == null) {
                longitude_str[0] = String.valueOf(PrefsUtils.getDataPref(getApplication(), "location_longitude", ""));
            }
            if (latitude_str[0] == null) {
                latitude_str[0] = String.valueOf(PrefsUtils.getDataPref(getApplication(), "location_latitude", ""));
            }
            for (UploadRecordBean recordBean : uploadRecordBeans) {
                recordBean.setLongitude(longitude_str[0]);
                recordBean.setLatitude(latitude_str[0]);
            }
        }
        return uploadRecordBeans;
    }

    /**
     * Without a network, or when interrupted while waiting, it returns false so the caller keeps
     * its local rows. Otherwise it returns true only if no batch was marked failed during the
     * grouped upload.
     */
    private boolean uploadRecords(List<UploadRecordBean> uploadRecordBeans) {
        if (uploadRecordBeans == null || uploadRecordBeans.isEmpty()) {
            return false;
        }
        LogUtils.debug("uploadRecords-->" + uploadRecordBeans.toString());
        if (NetworkUtils.isNetworkAvailable(getApplication())) {
            try {
                groupingUploadRecords(uploadRecordBeans);
            } catch (InterruptedException e) {
                return false;
            }
            return !mUploadFailed;
        }
        return false;
    }

    /**
     * Sends the beans in batches of 30, paced 500 ms apart, and blocks the caller until every
     * batch request has finished. latch is released when the batch stream completes or errors.
     * requestLatch holds one count per batch, and realUploadRecords counts it down as each request
     * ends. Example: 65 beans give (65+29)/30 = 3 batches covering 0–30, 30–60 and 60–65.
     */
    private void groupingUploadRecords(List<UploadRecordBean> uploadRecordBeans) throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        mUploadFailed = false;
        // This count must equal the batch count the emitter produces; the same ceiling division is
        // used in both places so that await neither hangs nor returns early.
        CountDownLatch requestLatch = new CountDownLatch((uploadRecordBeans.size() + 29) / 30);
        // Published before subscribing, so every realUploadRecords call for this upload reads this
        // latch.
        mUploadRequestLatch = requestLatch;
        synchronized (latch) {
            Observable<List<UploadRecordBean>> observable1 = Observable.create((ObservableOnSubscribe<List<UploadRecordBean>>) emitter -> {
                int size = uploadRecordBeans.size();
                final int groupSize = 30;
                int length = (size + (groupSize - 1)) / groupSize;
                for (int i = 0; i < length; i++) {
                    int start = i * groupSize;
                    int end = Math.min((i + 1) * groupSize, size);
                    LogUtils.info(DEBUG_TAG, "" + start + "" + end);
                    emitter.onNext(uploadRecordBeans.subList(start, end));
                }
                emitter.onComplete();
            });
            // 每组间隔 500ms 上传
            Observable<Long> observable2 = Observable.interval(500, TimeUnit.MILLISECONDS);
            // zip pairs each batch with one tick of the 500 ms interval, so batch i is emitted
            // about (i+1)×500 ms after subscription; zip completes once the batch source has
            // completed.
            Observable.zip(observable1, observable2, new BiFunction<List<UploadRecordBean>, Long, List<UploadRecordBean>>() {
                @Override
                public List<UploadRecordBean> apply(List<UploadRecordBean> uploadRecordBeans, Long aLong) throws Exception {
                    return uploadRecordBeans;
                }
            }).compose(RxSchedulers.applyIoMainObservable()).subscribe(new io.reactivex.Observer<List<UploadRecordBean>>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                // Each batch starts its own request without waiting for the previous one, so
                // requests overlap when one takes longer than 500 ms.
                @Override
                public void onNext(List<UploadRecordBean> uploadRecordBeans) {
                    realUploadRecords(uploadRecordBeans);
                }

                // After a stream error the request latch is not awaited, because batches that were
                // never sent would never count it down.
                @Override
                public void onError(Throwable e) {
                    mUploadFailed = true;
                    latch.countDown();
                }

                @Override
                public void onComplete() {
                    latch.countDown();
                }
            });
            // Wait first for the stream to end, then, unless it failed, for every batch request to
            // finish.
            latch.await();
            if (!mUploadFailed) {
                requestLatch.await();
            }
        }
    }

    /**
     * Sends one batch. succeeded turns true only when onSuccess sees retCode 0. doFinally runs
     * after success, error or disposal, including disposal when the activity is destroyed through
     * bindUntilEvent. So the captured latch is counted down once per batch, and any batch without
     * a confirmed success marks the whole upload as failed.
     */
    private void realUploadRecords(List<UploadRecordBean> uploadRecordBeans) {
        Gson gson = GsonUtils.getInstance().getGson();
        String json = gson.toJson(uploadRecordBeans);
        // Read once here rather than in the callback, so that a later grouped upload replacing the
        // field cannot redirect this batch's countdown.
        final CountDownLatch requestLatch = mUploadRequestLatch;
        final boolean[] succeeded = {false};
        getNetworkService().saveLbsyRecords(json, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .doFinally(() -> {
                    if (!succeeded[0]) {
                        mUploadFailed = true;
                    }
                    requestLatch.countDown();
                })
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {

                    @Override
                    public void onSuccess(DataResponse response) {
                        succeeded[0] = response.getRetCode() == 0;
                    }

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        super.onSubscribe(d);
                        Activity6831ViewModel.this.addDisposable(d);
                    }

                });
    }

    //查询当前的最新数据
    private void queryRecentlyRecords() {
        // Fetches the server home summary; a non-zero retCode or a null result leaves the LiveData
        // unchanged.
        getNetworkService().queryLbsyHomepage(getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query6831HomeBean>>(getBaseActivity(), false) {

                    @Override
                    public void onSuccess(DataResponse<Query6831HomeBean> response) {
                        if (response.getRetCode() != 0 || response.getResult() == null) {
                            return;
                        }
                        getRecentRecordsLiveData().postValue(response.getResult());
                    }

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        super.onSubscribe(d);
                        Activity6831ViewModel.this.addDisposable(d);
                    }
                });
    }

    /**
     * Asks for today's records (timeType 1) in the device's UTC offset; dataType is 1 for 6835, 6
     * for 6832, and left out for any other type. The response is turned into curves by
     * addPictureShowData.
     */
    private void queryRecordsToday() {
        Map<String, Object> param = new HashMap<>(3);
        param.put("mac", getDeviceMac());
        if("6835".equals(getDeviceType())){
            param.put("dataType", 1);
        }else if("6832".equals(getDeviceType())){
            param.put("dataType", 6);
        }

        param.put("timeType", 1);
        param.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        getNetworkService().queryRecords(param, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryRecordsBean>>(getBaseActivity(), false) {

                    @Override
                    public void onSuccess(DataResponse<QueryRecordsBean> response) {
                        LogUtils.debug(DEBUG_TAG, "queryRecordsToday : " + response);
                        if (response.getRetCode() != 0 || response.getResult() == null) {
                            return;
                        }
                        addPictureShowData(response.getResult().getRecordsList());
                    }

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        super.onSubscribe(d);
                        Activity6831ViewModel.this.addDisposable(d);
                    }
                });
    }

    /**
     * Each server list is stored under the curve key for its data type, and types other than 1, 2,
     * 3 and 6 are dropped. A later list of the same type replaces the earlier one. LinkedHashMap
     * keeps the server order, and the map is posted even when empty.
     */
    private void addPictureShowData(List<QueryRecordsBean.RecordsListBeanX> recordsList) {
        Map<Integer, Map<String, Float>> dataMap = new LinkedHashMap<>();
        for (QueryRecordsBean.RecordsListBeanX bean : recordsList) {
            if (bean.getDataType() == 6) {
                dataMap.put(CURVE_TYPE_CARBON, getCurveDataFromRecords(bean));
            } else if (bean.getDataType() == 2) {
                dataMap.put(CURVE_TYPE_TEMP, getCurveDataFromRecords(bean));
            } else if (bean.getDataType() == 3) {
                dataMap.put(CURVE_TYPE_HUMIDITY, getCurveDataFromRecords(bean));
            }else if(bean.getDataType() == 1){
                dataMap.put(CURVE_TYPE_PM_25, getCurveDataFromRecords(bean));
            }
        }
        getHomeCurveLiveData().postValue(dataMap);
    }

    /**
     * Builds a map from time label to value. For time text laid out as yyyy-MM-dd HH:mm:ss,
     * characters 10–15 are the space plus HH:mm. Points in the same minute overwrite the value but
     * keep the first one's position. CO2 is clamped to 400–5000 and PM2.5 to 0–999, and after each
     * insert the map is cut to its newest 31 entries.
     */
    private Map<String, Float> getCurveDataFromRecords(QueryRecordsBean.RecordsListBeanX bean) {
        Map<String, Float> map = new LinkedHashMap<>();
        if (bean.getRecordsList() != null) {
            for (QueryRecordsBean.RecordsListBeanX.RecordsListBean bean2 : bean.getRecordsList()) {
                try {
                    String time = bean2.getTime().substring(10, 16);
                    float value = bean2.getValue();
                    if (bean.getDataType() == 6) {
                        value = limitCarbonValue(400, 5000, value);
                    }else if(bean.getDataType() == 1){
                        value = limitCarbonValue(0, 999, value);
                    }
                    map.put(time, value);
                    handleDetailRecordsCount(map, 31);
                } catch (Exception e) {
                    // An exception on one point, such as a time string shorter than 16 characters,
                    // skips only that point.
                    e.printStackTrace();
                }
            }
        }
        return map;
    }

    /**
     * Clamps into [min, max]; for CO2, 5200 becomes 5000 and 350 becomes 400.
     */
    private float limitCarbonValue(float min, float max, float value) {
        if (value > max) return max;
        if (value < min) return min;
        return value;
    }

    /**
     * Copies the keys first so entries can be removed during iteration without a
     * ConcurrentModificationException. It then drops entries from the front, in insertion order,
     * while the size exceeds maxSize. Example: 33 entries with maxSize 31 lose the first two.
     */
    private void handleDetailRecordsCount(Map<String, Float> map, int maxSize) {
        if (map != null && !map.isEmpty()) {
            List<String> list = new ArrayList<>(map.keySet());
            for (String s : list) {
                if (map.size() > maxSize) {
                    map.remove(s);
                }
            }
        }
    }

    public boolean requestDeviceSettings() {
        return sendDataToDevice(new byte[]{});
    }

    public boolean requestAlarmRecords() {
        return sendDataToDevice(new byte[]{});
    }

    /**
     * Two-byte frame: opcode 0xdb and the value's low 8 bits, so 300 is sent as 44. Returns
     * whatever sendDataToDevice reports.
     */
    public boolean modifyScreenBright(int value) {
        return sendDataToDevice(new byte[]{(byte) 0xdb, (byte) (value & 0xff)});
    }
    /*摄氏度 0 1 华氏度*/
    public boolean modifyTemperatureUnit(int value) {
        // This only sends the frame; the shared unit flag changes when a later frame from the
        // device reports the unit.
        return sendDataToDevice(new byte[]{(byte) 0xca, (byte) (value & 0xff)});
    }
    public boolean modifyHighTemperature(int temperatureUnit, int value) {
        return sendDataToDevice(new byte[]{});
    }

    public boolean modifyLowTemperature(int temperatureUnit, int value) {
        return sendDataToDevice(new byte[]{});
    }

    public boolean modifyHighHumidity(int temperatureUnit, int value) {
        return sendDataToDevice(new byte[]{});
    }

    public boolean modifyLowHumidity(int temperatureUnit, int value) {
        return sendDataToDevice(new byte[]{});
    }

    public boolean modifyHighPm25(int temperatureUnit, int value) {
        return sendDataToDevice(new byte[]{});
    }

    public boolean modifyLowPm25(int temperatureUnit, int value) {
        return sendDataToDevice(new byte[]{});
    }

    public boolean modifyHighCarbon(int temperatureUnit, int value) {
        return sendDataToDevice(new byte[]{});
    }

    public boolean modifyLowCarbon(int temperatureUnit, int value) {
        return sendDataToDevice(new byte[]{});
    }

    //设置定时时间
    public boolean modifyScreenTime(boolean openSwitch, String startTime, String endTime) {
        // Splits "HH:mm" text on the colon, so "07:30" gives hour 7 and minute 30. Text without a
        // colon or with non-numeric parts throws.
        return modifyScreenTime(openSwitch ? 1 : 0, Integer.parseInt(startTime.split(":")[0]), Integer.parseInt(startTime.split(":")[1]),
                Integer.parseInt(endTime.split(":")[0]), Integer.parseInt(endTime.split(":")[1]));
    }

    /**
     * Six-byte frame: opcode 0xdc, then switch, start hour, start minute, end hour and end minute,
     * each cut to its low 8 bits.
     */
    public boolean modifyScreenTime(int openSwitch, int startHour, int startMinute, int endHour, int endMinute) {
        return sendDataToDevice(new byte[]{(byte) 0xdc, (byte) (openSwitch & 0xff), (byte) (startHour & 0xff),
                (byte) (startMinute & 0xff), (byte) (endHour & 0xff), (byte) (endMinute & 0xff)});
    }

    /**
     * Add and modify send the same command with delete flag 0; whether it was an add is decided
     * from the reply in doAlarmClockReply.
     */
    public boolean modifyAlarmClockTiming(Query6831SettingsBean.ClockBean clockBean) {
        if (clockBean == null) {
            return false;
        }
        AlarmClockTimingModel alarmClockTimingModel = transformServerTiming(clockBean);
        alarmClockTimingModel.setDelete(0);
        return modifyAlarmClockTiming(alarmClockTimingModel);
    }

    /**
     * Seven-byte frame: opcode 0xcf, delete flag, clock number, on/off, week byte, hour, minute,
     * each cut to its low 8 bits.
     */
    private boolean modifyAlarmClockTiming(AlarmClockTimingModel alarmClockTimingModel) {
        if (alarmClockTimingModel == null) {
            return false;
        }
        byte[] array = new byte[7];
        array[0] = (byte) 0xcf;
        array[1] = (byte) (alarmClockTimingModel.getDelete() & 0xff);
        array[2] = (byte) (alarmClockTimingModel.getNumber() & 0xff);
        array[3] = (byte) (alarmClockTimingModel.getIsOpen() & 0xff);
        array[4] = (byte) (alarmClockTimingModel.getServerWeek() & 0xff);
        array[5] = (byte) (alarmClockTimingModel.getHour() & 0xff);
        array[6] = (byte) (alarmClockTimingModel.getMinute() & 0xff);
        // setValue is synchronous, and LiveData allows it only on the main thread, so this method
        // must be called from the main thread.
        getModifyTimingLiveData().setValue(TIMING_RESULT_IDLE);
        return sendDataToDevice(array);
    }
    /*设置存储间隔*/
    public boolean modifyIntervalTime(int time) {
        // Two-byte frame: opcode 0xcc and the interval's low 8 bits.
        return sendDataToDevice(new byte[]{(byte) 0xcc, (byte) (time & 0xff)});
    }

    /**
     * Deletion sends the same seven-byte frame as a modify, with the clock's full fields and
     * delete flag 1.
     */
    public boolean deleteAlarmClockTiming(Query6831SettingsBean.ClockBean clockBean) {
        if (clockBean == null) {
            return false;
        }
        AlarmClockTimingModel alarmClockTimingModel = transformServerTiming(clockBean);
        alarmClockTimingModel.setDelete(1);
        return modifyAlarmClockTiming(alarmClockTimingModel);
    }

    /**
     * Converts a server-format clock: open time "HH:mm" split into hour and minute, on/off text
     * parsed to int, and week text turned into flags by parseWeekFlags and packed by arrayToWeek.
     * Any parse failure returns null instead of throwing.
     */
    private AlarmClockTimingModel transformServerTiming(Query6831SettingsBean.ClockBean clockBean) {
        try {
            AlarmClockTimingModel model = new AlarmClockTimingModel();
            model.setNumber(clockBean.getNumber());
            model.setHour(Integer.parseInt(clockBean.getOpenTime().split(":")[0]));
            model.setMinute(Integer.parseInt(clockBean.getOpenTime().split(":")[1]));
            model.setServerWeek(arrayToWeek(SmartHomeUtils.parseWeekFlags(clockBean.getServerWeek())));
            model.setWeek(clockBean.getWeek());
            model.setIsOpen(Integer.parseInt(clockBean.getIsOpen()));
            return model;
        } catch (Exception e) {
            return null;
        }
    }
    
    /**
     * 0 means Celsius; any non-zero unit byte means Fahrenheit.
     */
    private static void setCelsius(int value){
        IS_CELSIUS = value == 0;
    }
    /**
     * Device-side clock entry: built from each 3c frame when reading, and from a ClockBean when
     * sending a command. number names the clock on the device and is the value doAlarmClockReply
     * compares.
     */
    public static class AlarmClockTimingModel {
        /*0 新增或修改 1 删除*/
        private int delete;
        private int number;
        /*0:1 关闭开启*/
        private int isOpen;
        private int serverWeek;
        private int hour;
        private int minute;
        //        09:45
        private String openTime;
        //        周一 周二 周三
        private String week;

        public int getDelete() {
            return delete;
        }

        public void setDelete(int delete) {
            this.delete = delete;
        }

        public int getHour() {
            return hour;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }

        public int getMinute() {
            return minute;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getOpenTime() {
            return openTime;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }

        public int getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(int isOpen) {
            this.isOpen = isOpen;
        }

        public int getServerWeek() {
            return serverWeek;
        }

        public void setServerWeek(int serverWeek) {
            this.serverWeek = serverWeek;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        /**
         * Used only for readable log output.
         */
        @Override
        public String toString() {
            return "AlarmClockTimingModel{" +
                    "delete=" + delete +
                    ", number=" + number +
                    ", switchMark=" + isOpen + "" + serverWeek +
                    ", hour=" + hour +
                    ", minute=" + minute +
                    ", openTime='" + openTime + "" + week + '\'' +
                    '}';
        }

    }

    /**
     * Maps the accumulated device settings to the bean the screen reads. The alarm section is
     * attached only for 6835 or 6832. Screen start and end text come from getOpenTime, flags
     * become strings, and each week byte is turned back into text by weekFlagsToString. The clock
     * list is never null, only possibly empty.
     */
    private Query6831SettingsBean transformSettingModel(DeviceSettingsModel settingsModel) {
        Query6831SettingsBean query6831SettingsBean = new Query6831SettingsBean();
        Query6831SettingsBean.ScreenBean screenBean = new Query6831SettingsBean.ScreenBean();
        Query6831SettingsBean.AlarmBean alarmBean = new Query6831SettingsBean.AlarmBean();
        query6831SettingsBean.setDeviceName(getDeviceInfo().getDeviceName());
        query6831SettingsBean.setDeviceId(getDeviceId());
        query6831SettingsBean.setSaveIntervalTime(settingsModel.getSaveIntervalTime());
        query6831SettingsBean.setTemperatureUnit(settingsModel.getTemperatureUnit());
        alarmBean.setTemAlarmValue(settingsModel.getTemAlarmValue());
        alarmBean.setIsTemPush(String.valueOf(settingsModel.getIsTemPush()));
        alarmBean.setUnderTemAlarmValue(settingsModel.getUnderTemAlarmValue());
        alarmBean.setIsUnderTemPush(String.valueOf(settingsModel.getIsUnderTemPush()));
        alarmBean.setHumAlarmValue(settingsModel.getHumAlarmValue());
        alarmBean.setIsHumPush(String.valueOf(settingsModel.getIsHumPush()));
        alarmBean.setUnderHumAlarmValue(settingsModel.getUnderHumAlarmValue());
        alarmBean.setIsUnderHumPush(String.valueOf(settingsModel.getIsUnderHumPush()));
        if("6835".equals(getDeviceType())){
            alarmBean.setPm25AlarmValue(settingsModel.getPm25AlarmValue());
            alarmBean.setIsPm25Push(String.valueOf(settingsModel.getIsPm25Push()));
            alarmBean.setUnderPm25AlarmValue(settingsModel.getUnderPm25AlarmValue());
            alarmBean.setIsUnderPm25Push(String.valueOf(settingsModel.getIsUnderPm25Push()));
            query6831SettingsBean.setAlarm(alarmBean);
        }else if("6832".equals(getDeviceType())){
            alarmBean.setCo2AlarmValue(settingsModel.getCo2AlarmValue());
            alarmBean.setIsCo2Push(String.valueOf(settingsModel.getIsCo2Push()));
            alarmBean.setUnderCo2AlarmValue(settingsModel.getUnderCo2AlarmValue());
            alarmBean.setIsUnderCo2Push(String.valueOf(settingsModel.getIsUnderCo2Push()));
            query6831SettingsBean.setAlarm(alarmBean);
        }
        screenBean.setScreenEndHour(settingsModel.getScreenEndHour());
        screenBean.setScreenEndMinute(settingsModel.getScreenEndMinute());
        screenBean.setScreenStartHour(settingsModel.getScreenStartHour());
        screenBean.setScreenStartMinute(settingsModel.getScreenStartMinute());
        screenBean.setIsTimingOpen(settingsModel.getIsTimingOpen());
        screenBean.setLuminance(settingsModel.getLuminance());
        screenBean.setStartTime(getOpenTime(settingsModel.getScreenStartHour(), settingsModel.getScreenStartMinute(), 0));
        screenBean.setEndTime(getOpenTime(settingsModel.getScreenEndHour(), settingsModel.getScreenEndMinute(), 0));
        query6831SettingsBean.setScreen(screenBean);
        query6831SettingsBean.setClockBeanList(new ArrayList<>());
        List<AlarmClockTimingModel> clockList = settingsModel.getClockList();
        if (clockList != null && !clockList.isEmpty()) {
            for (AlarmClockTimingModel bean : clockList) {
                Query6831SettingsBean.ClockBean clockBean = new Query6831SettingsBean.ClockBean();
                clockBean.setNumber(bean.getNumber());
                clockBean.setIsOpen(String.valueOf(bean.getIsOpen()));
                clockBean.setOpenTime(bean.getOpenTime());
                clockBean.setWeek(bean.getWeek());
                clockBean.setServerWeek(SmartHomeUtils.weekFlagsToString(bean.getServerWeek()));
                query6831SettingsBean.getClockBeanList().add(clockBean);
            }
        }
        return query6831SettingsBean;
    }

    /**
     * After the device is deleted, its stored history rows are removed; its alarm rows are left as
     * they are here.
     */
    @Override
    public void deleteDeviceSuccess() {
        List<Records6831Table> records6831Tables = RecordQueryUtils.findRecords6831ByMac(getDeviceMac());
        if (!isEmpty(records6831Tables)) {
            for (Records6831Table records6831Table : records6831Tables) {
                RecordQueryUtils.deleteRecord(records6831Table);
            }
        }
    }

    /**
     * The device type code is the parent id from the device info, and the code compares it with
     * "6835" and "6832" throughout.
     */
    public String getDeviceType() {
        return getDeviceInfo().getParentId();
    }

    /**
     * 0 until settings have been published.
     */
    public int getAlarmClockCount() {
        Query6831SettingsBean query6831SettingsBean = getSettingsLiveData().getValue();
        return query6831SettingsBean != null && query6831SettingsBean.getClockBeanList() != null ? query6831SettingsBean.getClockBeanList().size() : 0;
    }

    public MutableLiveData<Map<Integer, Map<String, Float>>> getHomeCurveLiveData() {
        return mHomeCurveLiveData;
    }

    public boolean correctDevice() {
        return sendDataToDevice(new byte[]{});
    }

    public MutableLiveData<Integer> getModifyTimingLiveData() {
        return mModifyTimingLiveData;
    }

    public MutableLiveData<Boolean> getCorrectLiveData() {
        return mCorrectLiveData;
    }

    /**
     * Falls back to 2 until settings have been published.
     */
    public int getSaveIntervalTime() {
        Query6831SettingsBean data = getSettingsLiveData().getValue();
        if (data != null) {
            return data.getSaveIntervalTime();
        }
        return 2;
    }

    /**
     * Falls back to 2 before settings arrive; transformSettingModel always sets a screen bean, so
     * getScreen() is filled once settings exist.
     */
    public int getScreenBright() {
        Query6831SettingsBean data = getSettingsLiveData().getValue();
        if (data != null) {
            return data.getScreen().getLuminance();
        }
        return 2;
    }

    /**
     * Mutable holder filled frame by frame during one settings read; fields that no frame sets
     * stay 0.
     */
    public static class DeviceSettingsModel {
        private int saveIntervalTime;
        private int temperatureUnit;
        private int isTimingOpen;
        private int luminance;
        private int screenStartHour;
        private int screenStartMinute;
        private int screenEndHour;
        private int screenEndMinute;
        private int isTemPush;
        private int temAlarmValue;
        private int isUnderTemPush;
        private int underTemAlarmValue;
        private int isHumPush;
        private int humAlarmValue;
        private int isUnderHumPush;
        private int underHumAlarmValue;
        private int isCo2Push;
        private int co2AlarmValue;
        private int isUnderCo2Push;
        private int underCo2AlarmValue;
        private int isPm25Push;
        private int pm25AlarmValue;
        private int isUnderPm25Push;
        private int underPm25AlarmValue;

        public List<AlarmClockTimingModel> getClockList() {
            return clockList;
        }

        public void setClockList(List<AlarmClockTimingModel> clockList) {
            this.clockList = clockList;
        }

        /**
         * Created empty by doReadSettingsData; each 3c frame adds one entry.
         */
        private List<AlarmClockTimingModel> clockList;

        public void setCo2AlarmValue(int co2AlarmValue) {
            this.co2AlarmValue = co2AlarmValue;
        }

        public void setIsCo2Push(int isCo2Push) {
            this.isCo2Push = isCo2Push;
        }

        public void setUnderCo2AlarmValue(int underCo2AlarmValue) {
            this.underCo2AlarmValue = underCo2AlarmValue;
        }

        public void setIsUnderCo2Push(int isUnderCo2Push) {
            this.isUnderCo2Push = isUnderCo2Push;
        }

        public void setHumAlarmValue(int humAlarmValue) {
            this.humAlarmValue = humAlarmValue;
        }

        public void setIsHumPush(int isHumPush) {
            this.isHumPush = isHumPush;
        }

        public void setUnderHumAlarmValue(int underHumAlarmValue) {
            this.underHumAlarmValue = underHumAlarmValue;
        }

        public void setIsUnderHumPush(int isUnderHumPush) {
            this.isUnderHumPush = isUnderHumPush;
        }

        public void setPm25AlarmValue(int pm25AlarmValue) {
            this.pm25AlarmValue = pm25AlarmValue;
        }

        public void setIsPm25Push(int isPm25Push) {
            this.isPm25Push = isPm25Push;
        }

        public void setUnderPm25AlarmValue(int underPm25AlarmValue) {
            this.underPm25AlarmValue = underPm25AlarmValue;
        }

        public void setIsUnderPm25Push(int isUnderPm25Push) {
            this.isUnderPm25Push = isUnderPm25Push;
        }

        public void setSaveIntervalTime(int saveIntervalTime) {
            this.saveIntervalTime = saveIntervalTime;
        }



        public void setLuminance(int luminance) {
            this.luminance = luminance;
        }

        public void setScreenEndHour(int screenEndHour) {
            this.screenEndHour = screenEndHour;
        }

        public void setScreenEndMinute(int screenEndMinute) {
            this.screenEndMinute = screenEndMinute;
        }

        public void setScreenStartHour(int screenStartHour) {
            this.screenStartHour = screenStartHour;
        }

        public void setScreenStartMinute(int screenStartMinute) {
            this.screenStartMinute = screenStartMinute;
        }

        public void setIsTimingOpen(int isTimingOpen) {
            this.isTimingOpen = isTimingOpen;
        }

        public void setTemAlarmValue(int temAlarmValue) {
            this.temAlarmValue = temAlarmValue;
        }

        public void setIsTemPush(int isTemPush) {
            this.isTemPush = isTemPush;
        }

        public void setUnderTemAlarmValue(int underTemAlarmValue) {
            this.underTemAlarmValue = underTemAlarmValue;
        }

        public void setIsUnderTemPush(int isUnderTemPush) {
            this.isUnderTemPush = isUnderTemPush;
        }

        public void setTemperatureUnit(int temperatureUnit) {
            this.temperatureUnit = temperatureUnit;
        }

        public int getCo2AlarmValue() {
            return co2AlarmValue;
        }

        public int getIsCo2Push() {
            return isCo2Push;
        }

        public int getUnderCo2AlarmValue() {
            return underCo2AlarmValue;
        }

        public int getIsUnderCo2Push() {
            return isUnderCo2Push;
        }

        public int getHumAlarmValue() {
            return humAlarmValue;
        }

        public int getIsHumPush() {
            return isHumPush;
        }

        public int getUnderHumAlarmValue() {
            return underHumAlarmValue;
        }

        public int getIsUnderHumPush() {
            return isUnderHumPush;
        }

        public int getPm25AlarmValue() {
            return pm25AlarmValue;
        }

        public int getIsPm25Push() {
            return isPm25Push;
        }

        public int getUnderPm25AlarmValue() {
            return underPm25AlarmValue;
        }

        public int getIsUnderPm25Push() {
            return isUnderPm25Push;
        }

        public int getSaveIntervalTime() {
            return saveIntervalTime;
        }

        public int getLuminance() {
            return luminance;
        }

        public int getScreenEndHour() {
            return screenEndHour;
        }

        public int getScreenEndMinute() {
            return screenEndMinute;
        }

        public int getScreenStartHour() {
            return screenStartHour;
        }

        public int getScreenStartMinute() {
            return screenStartMinute;
        }

        public int getIsTimingOpen() {
            return isTimingOpen;
        }

        public int getTemAlarmValue() {
            return temAlarmValue;
        }

        public int getIsTemPush() {
            return isTemPush;
        }

        public int getUnderTemAlarmValue() {
            return underTemAlarmValue;
        }

        public int getIsUnderTemPush() {
            return isUnderTemPush;
        }

        public int getTemperatureUnit() {
            return temperatureUnit;
        }
    }

    /**
     * Realtime snapshot for the screen; the temperature stays in the unit the device reported, and
     * temperatureUnit travels with it.
     */
    public static class RealtimeData {
        private int mode;
        private int humidity;
        private int temperature;
        private int co2;
        private int pm25;
        private int temperatureUnit;
        /**
         * No setter exists in this class, so every instance built here reports -1.
         */
        private int batteryLevel = -1;

        public RealtimeData() {
        }

        public RealtimeData(int mode, int humidity, int temperature) {
            this.mode = mode;
            this.humidity = humidity;
            this.temperature = temperature;
        }

        public int getMode() {
            return mode;
        }

        public int getCo2() {
            return co2;
        }

        public int getTemperature() {
            return temperature;
        }

        public int getPm25() {
            return pm25;
        }

        public int getBatteryLevel() {
            return batteryLevel;
        }

        public int getTemperatureUnit() {
            return temperatureUnit;
        }

        public int getHumidity() {
            return humidity;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setCo2(int co2) {
            this.co2 = co2;
        }

        public void setTemperature(int temperature) {
            this.temperature = temperature;
        }

        public void setPm25(int pm25) {
            this.pm25 = pm25;
        }

        public void setTemperatureUnit(int temperatureUnit) {
            this.temperatureUnit = temperatureUnit;
        }

        public void setHumidity(int humidity) {
            this.humidity = humidity;
        }
    }

    /**
     * Realtime frame: mode at 7, humidity at 8, temperature at 9, a 16-bit PM2.5 or CO2 value from
     * 10 and 11 (e.g. "02" and "58" give 600), and the unit at 12. Unlike stored records, the
     * temperature is not converted here.
     */
    private void doRealtimeData(String[] stringArray) {
        if (stringArray.length >= 12) {
            int workMode = Integer.parseInt(stringArray[7], 16);
            int humidity = Integer.parseInt(stringArray[8], 16);
            int temperature = Integer.parseInt(stringArray[9], 16);
            // 工作模式 7 按 5 处理
            if (workMode == 7) {
                workMode = 5;
            }
            RealtimeData realtimeData = new RealtimeData(workMode, humidity, temperature);
            boolean is6835 = "6835".equals(getDeviceType());
            if(is6835){
                int pm25 = Integer.parseInt(stringArray[10].concat(stringArray[11]), 16);
                realtimeData.setPm25(pm25);
            }else if("6832".equals(getDeviceType())){
                int co2 = Integer.parseInt(stringArray[10].concat(stringArray[11]), 16);
                realtimeData.setCo2(co2);
            }
            String temperatureUnit = stringArray[12];
            if (temperatureUnit != null) {
                int unit = Integer.parseInt(temperatureUnit, 16);
                realtimeData.setTemperatureUnit(unit);
                // Realtime frames keep the shared unit flag current, and that flag also sets the
                // unit appended to padded frames in characteristicChange.
                setCelsius(unit);
            }
            getCurrentRealtimeLiveData().postValue(realtimeData);
        }
    }
}
