/*
 * Drives the screen for one BLE sensor device: incoming hex-string frames reach
 * characteristicChange, which dispatches on the first field to handlers that parse readings, alarm
 * records, settings pieces and timer replies and publish them through MutableLiveData. Realtime
 * readings are folded into running maxima and written to the local record database at most once
 * per five minutes per device. Stored realtime and alarm rows are later uploaded in blocking
 * network calls, every bean stamped with one location, and the rows are deleted only after the
 * server accepts them. Connection state changes trigger server queries for today's curves and
 * recent records. Shared state includes the static IS_CELSIUS flag, the SettingsModel assembled
 * across several settings frames, and the five-minute maxima; the constructor's forever observer
 * stays registered until onCleared removes it.
 */
package com.pritarel.smarthome.viewmodel.wp6831;

import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Query6831HomeBean;
import com.pritarel.smarthome.bean.Query6831SettingsBean;
import com.pritarel.smarthome.bean.QueryRecordsBean;
import com.pritarel.smarthome.bean.Records6831AlarmTable;
import com.pritarel.smarthome.bean.Records6831Table;
import com.pritarel.smarthome.bean.UploadRecordBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.lib.util.ChartAxisUtils;
import com.pritarel.smarthome.lib.util.DateUtils;
import com.pritarel.smarthome.lib.util.GsonUtils;
import com.pritarel.smarthome.lib.util.LocationHelper;
import com.pritarel.smarthome.lib.util.RecordDbHelper;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.lib.util.SpUtils;
import com.pritarel.smarthome.lib.util.WeekUtils;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.viewmodel.livedata.LiveDataWithState;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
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

import retrofit2.Call;
import retrofit2.Response;

/**
 * The type argument is the local realtime record row; the overridden hooks (createRecordsTable,
 * saveRealtimeRecordsToDataBase, computeSaveTime, uploadHistoryRunnable, deleteDeviceSuccess) are
 * where the base gateway view model hands frames and stored rows to this class.
 */
public class Activity6831ViewModel extends BaseGatewayViewModel<Records6831Table> {

    private static final String DEBUG_TAG = Activity6831ViewModel.class.getSimpleName();

    /**
     * Static, so it is shared by every instance of this view model and read through the static
     * isCelsius(); setCelsius rewrites it from settings frames (2f) and from realtime frames that
     * carry a unit field. It stays true until such a frame says otherwise.
     */
    private static boolean IS_CELSIUS = true;

    /**
     * Keys of the outer map in mHomeCurveLiveData; addPictureShowData maps server dataType 2 to
     * CURVE_TYPE_TEMP, 3 to CURVE_TYPE_HUMIDITY and 6 to CURVE_TYPE_CARBON.
     */
    public static final int CURVE_TYPE_TEMP = 17;
    public static final int CURVE_TYPE_HUMIDITY = 18;
    public static final int CURVE_TYPE_CARBON = 19;

    /**
     * Negative result codes for mModifyTimingLiveData; they cannot clash with the timer numbers
     * doAlarmClockReply also posts there, because those are parsed from a hex field and are
     * non-negative.
     */
    public static final int TIMING_RESULT_ADD = -1;
    public static final int TIMING_RESULT_MODIFY = -2;
    public static final int TIMING_RESULT_DELETE = -3;
    /**
     * Posted just before a timer command is sent, so an observer can tell a fresh reply from the
     * result of the previous command.
     */
    private static final int TIMING_RESULT_IDLE = -4;

    private final MutableLiveData<RealtimeData> mCurrentRealtimeLiveData = new MutableLiveData<>();
    /**
     * Outer key is a CURVE_TYPE_* constant, inner map runs from a time-of-day key cut from the
     * record time to its value, in insertion order.
     */
    private final MutableLiveData<Map<Integer, Map<String, Float>>> mHomeCurveLiveData = new MutableLiveData<>();
    private final MutableLiveData<Query6831HomeBean> mRecentRecordsLiveData = new MutableLiveData<>();
    private final MutableLiveData<Query6831SettingsBean> mSettingsLiveData = new MutableLiveData<>();
    /**
     * Carries either the number of a newly added timer or one of the TIMING_RESULT_* codes.
     */
    private final MutableLiveData<Integer> mModifyTimingLiveData = new MutableLiveData<>();
    /**
     * Holds the outcome of a 4c frame: true only when its second field parses to exactly 1.
     */
    private final MutableLiveData<Boolean> mCorrectLiveData = new MutableLiveData<>();

    /**
     * Kept in a field so that onCleared removes the same Observer instance that the constructor
     * registered; a fresh method reference there would not match.
     */
    private final Observer<LiveDataWithState.State> mConnectObserver = this::handleConnectState;

    /**
     * Running maxima since the last saved record; null means the current five-minute window has no
     * sample yet. saveRealtimeRecordsToDataBase copies them into the saved row and sets them back
     * to null.
     */
    private Integer mFiveMixMaxTemp;
    private Integer mFiveMixMaxHumidity;
    private Integer mFiveMinMaxCo2Value;

    /**
     * Settings assembled across several frames; doReadSettingsData creates it lazily with an empty
     * clock list, and it is set back to null once the 3d branch posts the result.
     */
    private SettingsModel mSettingsModel;

    /**
     * observeForever has no lifecycle owner, so the observer must be removed by hand in onCleared;
     * the device connection itself is started after a delay by deviceConnection.
     */
    public Activity6831ViewModel(@NonNull BaseActivity baseActivity, BaseGatewayViewModel.DeviceInfo deviceInfo) {
        super(baseActivity, deviceInfo);
        this.getCurrentBleConnectState().getStateLiveData().observeForever(mConnectObserver);
        deviceConnection();
    }

    public MutableLiveData<RealtimeData> getCurrentRealtimeLiveData() {
        return mCurrentRealtimeLiveData;
    }

    public MutableLiveData<Map<Integer, Map<String, Float>>> getHomeCurveLiveData() {
        return mHomeCurveLiveData;
    }

    /**
     * Builds one curve per known dataType (6, 2, 3); entries of any other type are skipped, a
     * later entry of the same type replaces an earlier one, and an empty list posts an empty map.
     * postValue lets this run on whatever thread delivers the network result.
     */
    private void addPictureShowData(List<QueryRecordsBean.RecordsListBeanX> data) {
        Map<Integer, Map<String, Float>> perHourMap = new LinkedHashMap<>();
        for (QueryRecordsBean.RecordsListBeanX recordsListBean : data) {
            if (recordsListBean.getDataType() == 6) {
                Map<String, Float> map = getCurveDataFromRecords(recordsListBean);
                perHourMap.put(CURVE_TYPE_CARBON, map);
            } else if (recordsListBean.getDataType() == 2) {
                Map<String, Float> map = getCurveDataFromRecords(recordsListBean);
                perHourMap.put(CURVE_TYPE_TEMP, map);
            } else if (recordsListBean.getDataType() == 3) {
                Map<String, Float> map = getCurveDataFromRecords(recordsListBean);
                perHourMap.put(CURVE_TYPE_HUMIDITY, map);
            }
        }
        getHomeCurveLiveData().postValue(perHourMap);
    }

    /**
     * Each record time is cut at characters 10 to 15, so a time in the form yyyy-MM-dd HH:mm:ss
     * such as "... 13:45:00" gives the key " 13:45" with its leading space; two records in the
     * same minute share a key and the later value wins. A time too short for the cut throws inside
     * the try, so only that record is skipped.
     */
    private Map<String, Float> getCurveDataFromRecords(QueryRecordsBean.RecordsListBeanX recordsBean) {
        Map<String, Float> perTimingMap = new LinkedHashMap<>();
        if (recordsBean.getRecordsList() != null) {
            for (QueryRecordsBean.RecordsListBeanX.RecordsListBean listBean : recordsBean.getRecordsList()) {
                try {
                    String hourMaxKey = listBean.getTime().substring(10, 16);
                    //曲线异常保护
                    float value = listBean.getValue();
                    if (recordsBean.getDataType() == 6) {
                        // Example: a CO2 value of 6000 is plotted as 5000 and 350 as 400;
                        // temperature and humidity values are not clamped.
                        value = limitCarbonValue(400.f, 5000.f, value);
                    }
                    perTimingMap.put(hourMaxKey, value);
                    // Trimmed after every put, so the map never holds more than 31 points; the
                    // oldest keys (first in LinkedHashMap order) are the ones dropped.
                    handleDetailRecordsCount(perTimingMap, 31);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return perTimingMap;
    }

    /**
     * Clamps value into the inclusive range fmin to fmax; values already inside pass through
     * unchanged.
     */
    private float limitCarbonValue(float fmin, float fmax, float value) {
        if (value > fmax) {
            value = fmax;
        } else if (value < fmin) {
            value = fmin;
        }
        return value;
    }

    public MutableLiveData<Query6831HomeBean> getRecentRecordsLiveData() {
        return mRecentRecordsLiveData;
    }

    public MutableLiveData<Query6831SettingsBean> getSettingsLiveData() {
        return mSettingsLiveData;
    }

    public MutableLiveData<Integer> getModifyTimingLiveData() {
        return mModifyTimingLiveData;
    }

    public MutableLiveData<Boolean> getCorrectLiveData() {
        return mCorrectLiveData;
    }

    /**
     * Connects 500 ms after construction, through the main handler, so the connect call runs on
     * the main thread after the constructor has finished registering its observer.
     */
    private void deviceConnection() {
        getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                connectBleDevice();
            }
        }, 500);
    }


    /**
     * Fetches the recent-records summary for this device's MAC; the result is posted only when
     * retCode is 0 and the result is non-null, otherwise nothing is published.
     */
    private void queryRecentlyRecords() {
        getNetworkService().query6831HomeData(getDeviceMac()).r0(RxSchedulers.applySchedulers()).b(new ResponseObserver<DataResponse<Query6831HomeBean>>(getBaseActivity(), false) {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                // The disposable goes to addDisposable so the request is tied to this view model's
                // lifetime.
                super.onSubscribe(d);
                addDisposable(d);
            }

            @Override
            public void onSuccess(DataResponse<Query6831HomeBean> dataResponse) {
                if (dataResponse.getRetCode() == 0) {
                    if (dataResponse.getResult() != null) {
                        getRecentRecordsLiveData().postValue(dataResponse.getResult());
                    }
                }
            }
        });
    }

    /**
     * Asks the server for today's records (timeType 1) in the phone's time zone; a successful
     * reply is turned into chart curves by addPictureShowData.
     */
    private void queryRecordsToday() {
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", getDeviceMac());
        params.put("timeType", 1);
        params.put("timeZone", DateUtils.getTimeZone(false, false));
        getNetworkService().queryRecords(params).r0(RxSchedulers.applySchedulers()).b(new ResponseObserver<DataResponse<QueryRecordsBean>>(getBaseActivity(), false) {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                super.onSubscribe(d);
                addDisposable(d);
            }

            @Override
            public void onSuccess(DataResponse<QueryRecordsBean> dataResponse) {
                c.f.b.a.s(DEBUG_TAG, "queryRecordsToday : " + dataResponse);
                if (dataResponse.getRetCode() == 0) {
                    if (dataResponse.getResult() != null) {
                        addPictureShowData(dataResponse.getResult().getRecordsList());
                    }
                }
            }
        });
    }

    /**
     * Blocking upload: call.execute() runs on the calling thread, so this must not be called from
     * the main thread; its caller runs it inside an Rx map step. Returns true only when the HTTP
     * call succeeds and the body's retCode is 0; null or empty input returns false without any
     * request.
     */
    private boolean uploadAlarmRecords(List<UploadRecordBean> records) {
        if (records != null && !records.isEmpty()) {
            String json = GsonUtils.getInstance().getGson().toJson(records);
            Call<DataResponse> call = getNetworkService().uploadAlarmRecords(json);
            try {
                Response<DataResponse> response = call.execute();
                if (response.isSuccessful()) {

                    DataResponse dataResponse = response.body();

                    if (dataResponse.getRetCode() == 0) {

                        c.f.b.a.f(DEBUG_TAG, "uploadAlarmRecords json : " + json);
                        return true;
                    }
                }
            } catch (IOException e) {
                // The exception handler is posted to the main handler so
                // ResponseObserver.handleException runs on the main thread rather than on the
                // upload thread.
                getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        ResponseObserver.handleException(e);
                    }
                });
            }
        }
        return false;
    }

    /**
     * Alarm frames are only stored locally here; they are sent to the server later by
     * doUploadAlarmRecords.
     */
    private void doAlarmRecords(String[] values) {
        saveAlarmRecords(values);
    }

    /**
     * Maps stored alarm rows to upload beans using the same dataType codes as the curves: alarm
     * type 0 becomes "2", 1 becomes "3", 2 becomes "6"; rows of any other type are left out. The
     * location step below runs only when at least one bean was built.
     */
    private List<UploadRecordBean> createUploadAlarmRecords(List<Records6831AlarmTable> dataList) {
        List<UploadRecordBean> uploadRecordBeans = new ArrayList<>();
        for (Records6831AlarmTable table : dataList) {
            UploadRecordBean bean = new UploadRecordBean();
            boolean hasCreate = false;
            if (table.getAlarmType() == 0) {
                bean.setDataType("2");
                hasCreate = true;
            } else if (table.getAlarmType() == 1) {
                bean.setDataType("3");
                hasCreate = true;
            } else if (table.getAlarmType() == 2) {
                bean.setDataType("6");
                hasCreate = true;
            }
            if (hasCreate) {
                bean.setMac(getDeviceMac());
                bean.setTime(table.getTime());
                bean.setValue(String.valueOf(table.getAlarmValue()));
                bean.setTimeZone(DateUtils.getTimeZone(false, false));
                uploadRecordBeans.add(bean);
            }
        }

        if (!uploadRecordBeans.isEmpty()) {
            // One-element arrays let the anonymous LocationHelper callbacks write results that
            // this method reads afterwards.
            final String[] latitude = {null};
            final String[] longitude = {null};

            CountDownLatch latch = new CountDownLatch(1);

            // The calling thread holds the latch's monitor and waits on it for up to 4000 ms; both
            // location callbacks count the latch down, and the helper is stopped once the wait
            // returns.
            synchronized (latch) {
                LocationHelper helper = new LocationHelper(getApplication(), true) {

                    @Override
                    public void onLocationResult(Location location) {
                        longitude[0] = String.valueOf(location.getLongitude());
                        latitude[0] = String.valueOf(location.getLatitude());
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
                helper.stop();
            }

            // Any coordinate still missing after the wait falls back to the value stored in
            // preferences under the matching key.
            if (longitude[0] == null) {
                longitude[0] = String.valueOf(SpUtils.get(getApplication(), "location_longitude", ""));
            }
            if (latitude[0] == null) {
                latitude[0] = String.valueOf(SpUtils.get(getApplication(), "location_latitude", ""));
            }
            // Every bean in the batch receives the same coordinates.
            for (UploadRecordBean uploadRecordBean : uploadRecordBeans) {
                uploadRecordBean.setLongitude(longitude[0]);
                uploadRecordBean.setLatitude(latitude[0]);
            }
        }

        return uploadRecordBeans;
    }

    /**
     * Needs at least 10 fields: field 7 is the alarm type, and the time comes from getRecordDate.
     * Type 0 reads a unit from field 8 (0 is treated as Celsius) and a value from field 9,
     * converted by ChartAxisUtils.convertTemperature when the unit is not 0; type 1 reads field 8;
     * other types keep the default alarm value. A field that is not hex makes Integer.parseInt
     * throw here.
     */
    private void saveAlarmRecords(String[] values) {
        if (values.length >= 10) {
            int alarmType = Integer.parseInt(values[7], 16);

            String time = getRecordDate(values);

            Records6831AlarmTable alarmTable = new Records6831AlarmTable();
            alarmTable.setMac(getDeviceMac());
            alarmTable.setTime(time);
            alarmTable.setAlarmType(alarmType);
            if (alarmType == 0) {
                int tempUnit = Integer.parseInt(values[8], 16);
                int alarmValue = Integer.parseInt(values[9], 16);
                boolean isCelsius = tempUnit == 0;
                int showAlarm = alarmValue;
                if (!isCelsius) {
                    showAlarm = (int) ChartAxisUtils.convertTemperature(alarmValue);
                }
                alarmTable.setTempUnit(tempUnit);
                alarmTable.setAlarmValue(showAlarm);
            } else if (alarmType == 1) {
                int values9 = Integer.parseInt(values[8], 16);
                alarmTable.setAlarmValue(values9);
            } else if (alarmType == 2) {
                // Two one-byte hex fields are joined into one big-endian number, e.g. "0b" and
                // "b8" give 0x0bb8 = 3000.
                int co2 = Integer.parseInt(values[8].concat(values[9]), 16);
                alarmTable.setAlarmValue(co2);
            }

            RecordDbHelper.save(alarmTable);
        }
    }

    /**
     * The upload is wrapped in an Rx map step so the blocking network and location work in
     * doUploadAlarmRecords runs inside that pipeline instead of directly in the frame handler; the
     * Boolean result is ignored.
     */
    private void doAlarmRecordsOver(String[] values) {
        if (("").equals(Arrays.toString(values))) {
            Observable.just(values).map(new Function<String[], Boolean>() {
                @Override
                public Boolean apply(@io.reactivex.annotations.NonNull String[] value) throws Exception {
                    // Holding the view model's monitor means two upload passes started here cannot
                    // run doUploadAlarmRecords at the same time.
                    synchronized (Activity6831ViewModel.this) {
                        doUploadAlarmRecords();
                    }

                    return Boolean.TRUE;
                }
            }).r0(RxSchedulers.applySchedulers()).b(new ResponseObserver<Boolean>(getBaseActivity(), false) {

                @Override
                public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                    super.onSubscribe(d);
                    addDisposable(d);
                }

                @Override
                public void onSuccess(Boolean aBoolean) {
                }
            });
        }
    }

    /**
     * Local alarm rows are deleted only after the server accepts the whole batch; on any failure
     * they stay for the next pass. Only the rows read at the start are deleted, so rows saved
     * during the upload survive.
     */
    private void doUploadAlarmRecords() {
        List<Records6831AlarmTable> tables = RecordDbHelper.queryAlarmRecords(getDeviceMac());

        if (tables != null && !tables.isEmpty()) {
            if (uploadAlarmRecords(createUploadAlarmRecords(tables))) {

                for (Records6831AlarmTable rt : tables) {
                    RecordDbHelper.delete(rt);
                }
            }
        }
    }

    /**
     * On Error both server queries run, so the screen still gets recent records and today's curve;
     * on Success only today's curve is refreshed. Any other state is ignored.
     */
    private void handleConnectState(LiveDataWithState.State state) {
        if (state == LiveDataWithState.State.Error) {
            queryRecentlyRecords();
            queryRecordsToday();
        } else if (state == LiveDataWithState.State.Success) {
            queryRecordsToday();
        }
    }

    /**
     * Same blocking pattern as uploadAlarmRecords but for realtime history: true only on HTTP
     * success with retCode 0, false for null or empty input or on IOException.
     */
    private boolean uploadRecords(List<UploadRecordBean> records) {
        if (records != null && !records.isEmpty()) {
            String json = GsonUtils.getInstance().getGson().toJson(records);
            Call<DataResponse> call = getNetworkService().uploadRecords(json);
            try {
                Response<DataResponse> response = call.execute();
                if (response.isSuccessful()) {

                    DataResponse dataResponse = response.body();

                    if (dataResponse.getRetCode() == 0) {

                        c.f.b.a.f(DEBUG_TAG, "uploadRecords json : " + json);
                        return true;
                    }
                }
            } catch (IOException e) {
                getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        ResponseObserver.handleException(e);
                    }
                });
            }
        }
        return false;
    }

    @Override
    public void deleteDeviceSuccess() {
        List<Records6831Table> tables = RecordDbHelper.queryRecords(getDeviceMac());
        if (!isEmpty(tables)) {
            for (Records6831Table rt : tables) {
                RecordDbHelper.delete(rt);
            }
        }
    }

    @Override
    public boolean saveRealtimeRecordsToDataBase(String[] values) {
        if (values != null && !TextUtils.isEmpty(getDeviceMac())) {
            Records6831Table table = createRecordsTable(values);
            if (table == null) {
                return false;
            }
            getBleRealtimeLiveData().postValue(table);
            getMaxUploadData(table);
            boolean isComputed = computeSaveTime(table);
            if (isComputed) {
                table.setTemperature(mFiveMixMaxTemp);
                table.setHumidity(mFiveMixMaxHumidity);
                table.setCo2(mFiveMinMaxCo2Value);
                // Clearing the maxima starts the next five-minute window empty, so the next sample
                // becomes its starting value.
                mFiveMixMaxTemp = null;
                mFiveMixMaxHumidity = null;
                mFiveMinMaxCo2Value = null;
                getBleSpecialRealtimeDataLive().postValue(table);
                RecordDbHelper.save(table);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean computeSaveTime(Records6831Table table) {
        Object lastSaved = SpUtils.get(getApplication(), "6831_last_record_save_time_".concat(getDeviceMac()), 0L);
        long lastUploadTime = lastSaved instanceof Long ? (Long) lastSaved : 0L;
        long eachTime = DateUtils.parseTime(table.getTime(), "yyyy-MM-dd HH:mm:ss");
        boolean isOk = Math.abs(eachTime - lastUploadTime) >= (5 * 60 * 1000);
        if (isOk) {
            SpUtils.put(getApplication(), "6831_last_record_save_time_".concat(getDeviceMac()), eachTime);
        }
        return isOk;
    }

    /**
     * 保存结果需要跟之前进行对比
     */
    private void getMaxUploadData(Records6831Table table) {
        // Each of the three readings keeps its own maximum independently; a null field takes the
        // current value as the start of the window.
        if (mFiveMixMaxTemp != null) {
            //跟上次数据比较大小，取大数
            if (table.getTemperature() > mFiveMixMaxTemp) {
                mFiveMixMaxTemp = table.getTemperature();
            }
        } else {
            mFiveMixMaxTemp = table.getTemperature();
        }
        if (mFiveMixMaxHumidity != null) {
            if (table.getHumidity() > mFiveMixMaxHumidity) {
                mFiveMixMaxHumidity = table.getHumidity();
            }
        } else {
            mFiveMixMaxHumidity = table.getHumidity();
        }
        if (mFiveMinMaxCo2Value != null) {
            if (table.getCo2() > mFiveMinMaxCo2Value) {
                mFiveMinMaxCo2Value = table.getCo2();
            }
        } else {
            mFiveMinMaxCo2Value = table.getCo2();
        }
    }

    @Override
    public void characteristicChange(String[] values) {
        // When the first field equals the marker checked here and the frame has fewer than 13
        // fields, a unit field ("00" for Celsius, "01" otherwise, from the shared flag) is
        // appended so later parsing finds one. Until settings have been published, such a frame is
        // dropped entirely, before even the base class sees it.
        if (values[0].equals("") && values.length < 13) {
            boolean isCelsius = isCelsius();
            if (getSettingsLiveData().getValue() == null) {
                return;
            }
            String[] tempValues = Arrays.copyOf(values, values.length + 1);
            tempValues[values.length] = isCelsius ? "00" : "01";
            values = tempValues;
        }
        // The base class receives the frame after any unit field has been appended.
        super.characteristicChange(values);

        if (!values[0].equals("")) {
            c.f.b.a.s(DEBUG_TAG, "characteristicChange : " + Arrays.toString(values));
        }
        // Dispatch on the first field as a hex opcode; opcodes not listed fall through and are
        // ignored.
        switch (values[0]) {
            case "0a": // 实时数据上传
                doRealtimeData(values);
                break;
            case "0c": // 报警记录上传
                doAlarmRecords(values);
                break;
            // Acknowledgement opcodes: each shows a success dialog and re-reads the device
            // settings so the settings LiveData reflects the change.
            case "0e":
            case "1c":
            case "1f":
            case "4a":
            case "4b":
            case "1a":
            case "2b":
                if (("").equals(values[0])) {
                    setCelsius(Integer.parseInt(values[1], 16));
                }
                // showAlertDlgTips is routed through the main handler, so it runs on the main
                // thread whatever thread delivered the frame.
                getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                    }
                });
                requestDeviceSettings();
                break;
            // Settings arrive split over several frames; doReadSettingsData collects them into one
            // SettingsModel.
            case "2f":
            case "3a":
            case "3d":
            case "3c":
                doReadSettingsData(values);
                break;
            case "2e":
                doAlarmClockReply(values);
                break;
            case "4c":
                // Any value other than 1, including 0, is posted as false.
                boolean bln = Integer.parseInt(values[1], 16) == 1;
                getCorrectLiveData().postValue(bln);
                break;
            case "ad":
                doAlarmRecordsOver(values);
                break;
        }
    }

    /**
     * Needs at least 7 fields: field 1 is the reply code, field 2 the timer number. Reply 0 posts
     * the number when it is not yet in the published clock list (an add) and TIMING_RESULT_MODIFY
     * when it is; reply 1 posts TIMING_RESULT_DELETE. Both re-read settings; any other reply code
     * does nothing.
     */
    private void doAlarmClockReply(String[] values) {
        if (values.length >= 7) {
            int reply = Integer.parseInt(values[1], 16);
            int number = Integer.parseInt(values[2], 16);

            if (reply == 0) {
                // isAddTiming reads the current settings value directly, so it expects settings to
                // have been published already.
                if (isAddTiming(number)) {
                    getModifyTimingLiveData().postValue(number);
                } else {
                    getModifyTimingLiveData().postValue(TIMING_RESULT_MODIFY);
                }
                requestDeviceSettings();
            } else if (reply == 1) {
                getModifyTimingLiveData().postValue(TIMING_RESULT_DELETE);
                requestDeviceSettings();
            }
        }
    }

    /**
     * 判断当前要修改或者添加
     */
    private boolean isAddTiming(int number) {
        // Linear scan of the published clock list by timer number; a null or empty list counts as
        // an add, and the first match ends the search.
        List<Query6831SettingsBean.ClockBean> clockList = getSettingsLiveData().getValue().getClockBeanList();
        boolean isAdd = true;
        if (clockList != null && !clockList.isEmpty()) {
            for (Query6831SettingsBean.ClockBean clockBean : clockList) {
                if (number == clockBean.getNumber()) {
                    isAdd = false;
                    break;
                }
            }
        }
        return isAdd;
    }

    private void doReadSettingsData(String[] values) {
        // The model is created on the first settings frame after a publish, so 2f, 3a and 3c
        // frames of one read all land in the same object.
        if (mSettingsModel == null) {
            mSettingsModel = new SettingsModel();
            mSettingsModel.setClockList(new ArrayList<>());
        }
        // 2f and 3a overwrite scalar fields, 3c appends one timer each, and the 3d branch is the
        // only place here that posts settings and clears mSettingsModel.
        switch (values[0]) {
            case "2f":
                doRead2FSettingData(mSettingsModel, values);
                break;
            case "3a":
                doRead3ASettingData(mSettingsModel, values);
                break;
            case "3d":
                if (("").equals(Arrays.toString(values))) {
                    getSettingsLiveData().postValue(transformSettingModel(mSettingsModel));
                    mSettingsModel = null;
                }
                break;
            case "3c":
                doRead3CSettingData(mSettingsModel, values);
                break;
        }
    }

    /**
     * Static view of the shared unit flag, so callers without this instance can read it.
     */
    public static boolean isCelsius() {
        return IS_CELSIUS;
    }

    /**
     * Copies the assembled frame values into the server-style bean: push flags become strings via
     * String.valueOf (1 becomes "1"), screen start and end times are formatted with getOpenTime,
     * and device name and id come from the base view model. The clock list is always set, empty
     * when no 3c frame arrived.
     */
    private Query6831SettingsBean transformSettingModel(SettingsModel model) {
        Query6831SettingsBean settingsBean = new Query6831SettingsBean();

        Query6831SettingsBean.ScreenBean screenBean = new Query6831SettingsBean.ScreenBean();
        Query6831SettingsBean.AlarmBean alarmBean = new Query6831SettingsBean.AlarmBean();


        settingsBean.setDeviceName(getDeviceInfo().getDeviceName());
        settingsBean.setDeviceId(getDeviceId());

        settingsBean.setSaveIntervalTime(model.getSaveIntervalTime2());
        settingsBean.setTemperatureUnit(model.getTemperatureUnit());

        alarmBean.setTemAlarmValue(model.getTemAlarm());
        alarmBean.setIsTemPush(String.valueOf(model.getIsTemPush()));

        alarmBean.setUnderTemAlarmValue(model.getUnderTemAlarm());
        alarmBean.setIsUnderTemPush(String.valueOf(model.getIsUnderTemPush()));

        alarmBean.setHumAlarmValue(model.getHumAlarm());
        alarmBean.setIsHumPush(String.valueOf(model.getIsHumPush()));

        alarmBean.setUnderHumAlarmValue(model.getUnderHumAlarm());
        alarmBean.setIsUnderHumPush(String.valueOf(model.getIsUnderHumPush()));

        alarmBean.setCo2AlarmValue(model.getCo2Alarm());
        alarmBean.setIsCo2Push(String.valueOf(model.getIsCo2Push()));

        alarmBean.setUnderCo2AlarmValue(model.getUnderCo2Alarm());
        alarmBean.setIsUnderCo2Push(String.valueOf(model.getIsUnderCo2Push()));
        settingsBean.setAlarm(alarmBean);

        screenBean.setScreenEndHour(model.getScreenEndHour());
        screenBean.setScreenEndMinute(model.getScreenEndMinute());
        screenBean.setScreenStartHour(model.getScreenStartHour());
        screenBean.setScreenStartMinute(model.getScreenStartMinute());
        screenBean.setIsTimingOpen(model.getTimingOpen());
        screenBean.setLuminance(model.getLuminance2());
        screenBean.setStartTime(getOpenTime(model.getScreenStartHour(), model.getScreenStartMinute(), 0));
        screenBean.setEndTime(getOpenTime(model.getScreenEndHour(), model.getScreenEndMinute(), 0));
        settingsBean.setScreen(screenBean);

        settingsBean.setClockBeanList(new ArrayList<>());

        List<SettingsModel.ClockTiming> clockList = model.getClockList();
        if (clockList != null && !clockList.isEmpty()) {
            for (SettingsModel.ClockTiming clockTiming : clockList) {
                Query6831SettingsBean.ClockBean clockBean = new Query6831SettingsBean.ClockBean();

                clockBean.setNumber(clockTiming.getNumber());
                clockBean.setIsOpen(String.valueOf(clockTiming.getSwitchMark()));
                clockBean.setOpenTime(clockTiming.getOpenTime2());
                clockBean.setWeek(clockTiming.getWeekText());
                // The week value is converted twice: to display text when the 3c frame was parsed,
                // and here to the server's representation through WeekUtils.
                clockBean.setServerWeek(WeekUtils.weekToServerWeek(clockTiming.getWeek()));

                settingsBean.getClockBeanList().add(clockBean);
            }
        }
        return settingsBean;
    }

    /**
     * Needs at least 7 fields in the order delete flag, number, switch, week, hour, minute; the
     * same order the 0xCF command uses, so a read timer and a written one share one layout. The
     * week text and "hour:minute" text are derived immediately so the bean conversion does not
     * need to redo them.
     */
    private void doRead3CSettingData(SettingsModel model, String[] values) {
        if (values.length >= 7) {
            SettingsModel.ClockTiming clockTiming = new SettingsModel.ClockTiming();
            clockTiming.setDelete(Integer.parseInt(values[1], 16));
            clockTiming.setNumber(Integer.parseInt(values[2], 16));
            clockTiming.setSwitchMark(Integer.parseInt(values[3], 16));
            clockTiming.setWeek(Integer.parseInt(values[4], 16));
            clockTiming.setHour(Integer.parseInt(values[5], 16));
            clockTiming.setMinute(Integer.parseInt(values[6], 16));
            clockTiming.setWeekText(WeekUtils.weekArrayToText(weekToArray(clockTiming.getWeek())));
            clockTiming.setOpenTime(getOpenTime(clockTiming.getHour(), clockTiming.getMinute(), 0));
            //添加进闹钟集合中
            if (model.getClockList() != null) {
                model.getClockList().add(clockTiming);
            }
        }
    }

    /**
     * Needs at least 11 fields: humidity high and low limits are one byte each with their push
     * flags, while the CO2 limits span two fields each, read big-endian, e.g. "13" and "88" give
     * 0x1388 = 5000.
     */
    private void doRead3ASettingData(SettingsModel model, String[] values) {
        if (values.length >= 11) {
            model.setIsHumPush(Integer.parseInt(values[1], 16));
            model.setHumAlarm(Integer.parseInt(values[2], 16));
            model.setIsUnderHumPush(Integer.parseInt(values[3], 16));
            model.setUnderHumAlarm(Integer.parseInt(values[4], 16));

            model.setIsCo2Push(Integer.parseInt(values[5], 16));
            model.setCo2Alarm(Integer.parseInt(values[6].concat(values[7]), 16));
            model.setIsUnderCo2Push(Integer.parseInt(values[8], 16));
            model.setUnderCo2Alarm(Integer.parseInt(values[9].concat(values[10]), 16));
        }
    }

    /**
     * Needs at least 13 fields: save interval, unit, screen-timing flag, screen start and end hour
     * and minute, luminance, then the temperature high and low limits with their push flags. The
     * unit field also updates the shared flag, so later realtime frames are read with the device's
     * current unit.
     */
    private void doRead2FSettingData(SettingsModel model, String[] values) {
        if (values.length >= 13) {
            model.setSaveIntervalTime(Integer.parseInt(values[1], 16));
            model.setTemperatureUnit(Integer.parseInt(values[2], 16));
            setCelsius(Integer.parseInt(values[2], 16));

            model.setTimingOpen(Integer.parseInt(values[3], 16));

            model.setScreenStartHour(Integer.parseInt(values[4], 16));
            model.setScreenStartMinute(Integer.parseInt(values[5], 16));

            model.setScreenEndHour(Integer.parseInt(values[6], 16));
            model.setScreenEndMinute(Integer.parseInt(values[7], 16));

            model.setLuminance(Integer.parseInt(values[8], 16));

            model.setIsTemPush(Integer.parseInt(values[9], 16));
            model.setTemAlarm(Integer.parseInt(values[10], 16));
            model.setIsUnderTemPush(Integer.parseInt(values[11], 16));
            model.setUnderTemAlarm(Integer.parseInt(values[12], 16));
        }
    }

    /**
     * 0 means Celsius; every other value switches the shared flag to false.
     */
    private void setCelsius(int value) {
        IS_CELSIUS = value == 0;
    }

    /**
     * Needs at least 12 fields: field 7 is the alarm mode, 8 temperature, 9 humidity, and 10 and
     * 11 form a big-endian CO2 value. Unlike createRecordsTable, the temperature is posted as
     * received without unit conversion.
     */
    private void doRealtimeData(String[] values) {
        if (values.length >= 12) {
            int alarmMode = Integer.parseInt(values[7], 16);
            int temperature = Integer.parseInt(values[8], 16);
            int humidity = Integer.parseInt(values[9], 16);
            int co2 = Integer.parseInt(values[10].concat(values[11]), 16);

            int realAlarmMode = alarmMode;
            // 状态7按状态5处理
            if (alarmMode == 7) {
                realAlarmMode = 5;
            }

            RealtimeData data = new RealtimeData(realAlarmMode, temperature, humidity, co2);
            // A 13th field, when present, carries the unit; it is stored on the data and updates
            // the shared flag, otherwise the unit stays at its default of 0.
            if (values.length > 12 && values[12] != null) {
                int unit = Integer.parseInt(values[12], 16);
                data.setUnit(unit);
                setCelsius(unit);
            }
            getCurrentRealtimeLiveData().postValue(data);
        }
    }

    /**
     * Turns a server timer back into device fields: an open time like "07:30" gives hour 7 and
     * minute 30, and the server week goes through WeekUtils.serverWeekToArray and arrayToWeek. Any
     * parse failure or missing field returns null instead of throwing.
     */
    private SettingsModel.ClockTiming transformServerTiming(Query6831SettingsBean.ClockBean clockBean) {
        try {
            SettingsModel.ClockTiming clockTiming = new SettingsModel.ClockTiming();
            clockTiming.setNumber(clockBean.getNumber());
            clockTiming.setHour(Integer.parseInt(clockBean.getOpenTime().split(":")[0]));
            clockTiming.setMinute(Integer.parseInt(clockBean.getOpenTime().split(":")[1]));
            clockTiming.setWeek(arrayToWeek(WeekUtils.serverWeekToArray(clockBean.getServerWeek())));
            clockTiming.setWeekText(clockBean.getWeek());
            clockTiming.setSwitchMark(Integer.parseInt(clockBean.getIsOpen()));
            return clockTiming;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Sends the timer through the same 0xCF command with the delete flag set to 1; a null bean
     * returns false without sending.
     */
    public boolean deleteAlarmClockTiming(Query6831SettingsBean.ClockBean clockBean) {
        if (clockBean != null) {
            SettingsModel.ClockTiming clockTiming = transformServerTiming(clockBean);
            clockTiming.setDelete(1);
            return modifyAlarmClockTiming(clockTiming);
        }
        return false;
    }

    /**
     * Seven-byte command: opcode 0xCF, then the delete flag, number, switch, week, hour and
     * minute, each cut to its low byte. Example: enabling timer 2 at 07:30 sends CF 00 02 01, the
     * week byte, then 07 1E.
     */
    private boolean modifyAlarmClockTiming(SettingsModel.ClockTiming clockTiming) {
        if (clockTiming != null) {
            byte[] datas = new byte[7];
            datas[0] = (byte) 0xCF;
            datas[1] = (byte) (clockTiming.getDelete() & 0xFF);
            datas[2] = (byte) (clockTiming.getNumber() & 0xFF);
            datas[3] = (byte) (clockTiming.getSwitchMark() & 0xFF);
            datas[4] = (byte) (clockTiming.getWeek() & 0xFF);
            datas[5] = (byte) (clockTiming.getHour() & 0xFF);
            datas[6] = (byte) (clockTiming.getMinute() & 0xFF);
            // setValue rather than postValue, so this must run on the main thread; the reset
            // happens before sending so the reply posted by doAlarmClockReply is always a new
            // value.
            getModifyTimingLiveData().setValue(TIMING_RESULT_IDLE);
            return sendDataToDevice(datas);
        }
        return false;
    }

    /**
     * Adds and edits both use delete flag 0; whether the device reply counts as an add or a modify
     * is decided later by doAlarmClockReply.
     */
    public boolean modifyAlarmClockTiming(Query6831SettingsBean.ClockBean clockBean) {
        if (clockBean != null) {
            SettingsModel.ClockTiming clockTiming = transformServerTiming(clockBean);
            clockTiming.setDelete(0);
            return modifyAlarmClockTiming(clockTiming);
        }
        return false;
    }

    /**
     * Falls back to 2 when no settings have been published yet.
     */
    public int getScreenBright() {
        Query6831SettingsBean settingsBean = getSettingsLiveData().getValue();
        if (settingsBean != null) {
            return settingsBean.getScreen().getLuminance();
        }
        return 2;
    }

    /**
     * Counts the timers in the last published settings, 0 when none have been published.
     */
    public int getAlarmClockCount() {
        Query6831SettingsBean settingsBean = getSettingsLiveData().getValue();
        if (settingsBean != null && settingsBean.getClockBeanList() != null) {
            return settingsBean.getClockBeanList().size();
        }
        return 0;
    }

    /**
     * Falls back to 2 when no settings have been published yet.
     */
    public int getSaveIntervalTime() {
        Query6831SettingsBean settingsBean = getSettingsLiveData().getValue();
        if (settingsBean != null) {
            return settingsBean.getSaveIntervalTime();
        }
        return 2;
    }

    /**
     * Builds a total in seconds, formats it with WeekUtils.secondsToTime and keeps only the first
     * two colon-separated parts joined as "{0}:{1}". When hours is 0 the first part of that output
     * is moved behind a "00:" prefix before the two parts are taken.
     */
    private String getOpenTime(int hours, int minutes, int secondes) {
        int totalSeconds = hours * 60 * 60 + minutes * 60 + secondes;
        String time = WeekUtils.secondsToTime(totalSeconds);
        if (hours == 0) {
            time = "00:" + time.split(":")[0];
        }
        return MessageFormat.format("{0}:{1}", time.split(":")[0], time.split(":")[1]);
    }

    /**
     * Keys are copied into a list first, so removing from the map during the loop does not break
     * iteration. Removal starts from the oldest key and stops once the size is back at maxLength;
     * e.g. 33 entries with a limit of 31 lose their first two.
     */
    private void handleDetailRecordsCount(Map<String, Float> map, int maxLength) {
        if (map != null && !map.isEmpty()) {
            List<String> hourKeys = new ArrayList<>(map.keySet());
            for (String key : hourKeys) {
                //判断加入数据量是否超过允许范围，若是删除最早的数据进行替补
                if (map.size() > maxLength) {
                    map.remove(key);
                }
            }
        }
    }


    @Override
    public boolean uploadHistoryRunnable() {
        List<Records6831Table> tables = RecordDbHelper.queryRecords(getDeviceMac());
        if (tables != null && !tables.isEmpty()) {
            List<UploadRecordBean> uploadRecords = createUploadRecordsFromTable(tables);
            if (uploadRecords(uploadRecords)) {
                queryRecordsToday();
                for (Records6831Table rt : tables) {
                    RecordDbHelper.delete(rt);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Each row that passes checkTableParams yields three beans sharing its time: dataType "2" with
     * the temperature, "3" with humidity and "6" with CO2, the same codes addPictureShowData reads
     * back. The location is gathered exactly as for alarm uploads.
     */
    private List<UploadRecordBean> createUploadRecordsFromTable(List<Records6831Table> tables) {
        List<UploadRecordBean> uploadRecordBeans = new ArrayList<>();
        for (Records6831Table table : tables) {
            UploadRecordBean bean;

            if (!checkTableParams(table)) {
                continue;
            }

            bean = new UploadRecordBean();
            bean.setMac(getDeviceMac());
            bean.setDataType("2");
            bean.setTime(table.getTime());
            bean.setValue(String.valueOf(table.getTemperature()));
            bean.setTimeZone(DateUtils.getTimeZone(false, false));
            uploadRecordBeans.add(bean);

            bean = new UploadRecordBean();
            bean.setMac(getDeviceMac());
            bean.setDataType("3");
            bean.setTime(table.getTime());
            bean.setValue(String.valueOf(table.getHumidity()));
            bean.setTimeZone(DateUtils.getTimeZone(false, false));
            uploadRecordBeans.add(bean);

            bean = new UploadRecordBean();
            bean.setMac(getDeviceMac());
            bean.setDataType("6");
            bean.setTime(table.getTime());
            bean.setValue(String.valueOf(table.getCo2()));
            bean.setTimeZone(DateUtils.getTimeZone(false, false));
            uploadRecordBeans.add(bean);
        }

        if (!uploadRecordBeans.isEmpty()) {
            final String[] latitude = {null};
            final String[] longitude = {null};

            CountDownLatch latch = new CountDownLatch(1);

            synchronized (latch) {
                LocationHelper helper = new LocationHelper(getApplication(), true) {

                    @Override
                    public void onLocationResult(Location location) {
                        longitude[0] = String.valueOf(location.getLongitude());
                        latitude[0] = String.valueOf(location.getLatitude());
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
                helper.stop();
            }

            if (longitude[0] == null) {
                longitude[0] = String.valueOf(SpUtils.get(getApplication(), "location_longitude", ""));
            }
            if (latitude[0] == null) {
                latitude[0] = String.valueOf(SpUtils.get(getApplication(), "location_latitude", ""));
            }
            for (UploadRecordBean uploadRecordBean : uploadRecordBeans) {
                uploadRecordBean.setLongitude(longitude[0]);
                uploadRecordBean.setLatitude(latitude[0]);
            }
        }

        return uploadRecordBeans;
    }

    @Override
    public Records6831Table createRecordsTable(String[] values) {
        if (!values[0].equals("")) {
            // Layout with readings one position earlier: temperature at 7, humidity at 8, CO2 from
            // 9 and 10, unit at 11.
            if (values[0].equals("") && values.length >= 12) {
                Records6831Table table = new Records6831Table();
                table.setMac(getDeviceMac());
                table.setTime(getRecordDate(values));
                table.setTemperature(Integer.parseInt(values[7], 16));
                table.setHumidity(Integer.parseInt(values[8], 16));
                table.setCo2(Integer.parseInt(values[9].concat(values[10]), 16));
                boolean isCelsius = Integer.parseInt(values[11], 16) == 0;
                if (!isCelsius) {
                    table.setTemperature((int) ChartAxisUtils.convertTemperature(table.getTemperature()));
                }
                if (checkTableParams(table)) {
                    return table;
                }
            }
        } else if (values.length >= 12) {
            Records6831Table table = new Records6831Table();
            table.setMac(getDeviceMac());
            table.setTime(getRecordDate(values));
            table.setTemperature(Integer.parseInt(values[8], 16));
            table.setHumidity(Integer.parseInt(values[9], 16));
            table.setCo2(Integer.parseInt(values[10].concat(values[11]), 16));
            if (values.length >= 13) {
                boolean isCelsius = Integer.parseInt(values[12], 16) == 0;
                if (!isCelsius) {
                    table.setTemperature((int) ChartAxisUtils.convertTemperature(table.getTemperature()));
                }
                if (checkTableParams(table)) {
                    return table;
                }
            }
        }
        return null;
    }

    /**
     * A row is valid only with a time matching yyyy-MM-dd HH:mm:ss, temperature 0 to 45, humidity
     * 0 to 100 and CO2 400 to 5000, all inclusive; e.g. CO2 399 rejects the whole row. The
     * temperature range applies after any unit conversion.
     */
    private boolean checkTableParams(Records6831Table table) {
        if (table != null
                && DateUtils.isValidDate(table.getTime(), "yyyy-MM-dd HH:mm:ss")
                && inRange(0, 45, table.getTemperature())
                && inRange(0, 100, table.getHumidity())
                && inRange(400, 5000, table.getCo2())) {
            return true;
        }
        return false;
    }

    /**
     * Inclusive on both ends.
     */
    private boolean inRange(int min, int max, int value) {
        return min <= value && value <= max;
    }

    public boolean modifyHighTemperature(int value, int unit) {
        byte[] cmd = {};
        return sendDataToDevice(cmd);
    }

    public boolean modifyLowTemperature(int value, int unit) {
        byte[] cmd = {};
        return sendDataToDevice(cmd);
    }

    public boolean modifyHighHumidity(int value, int unit) {
        byte[] cmd = {};
        return sendDataToDevice(cmd);
    }

    public boolean modifyLowHumidity(int value, int unit) {
        byte[] cmd = {};
        return sendDataToDevice(cmd);
    }

    public boolean modifyHighCarbon(int value, int unit) {
        byte[] cmd = {};
        return sendDataToDevice(cmd);
    }

    public boolean modifyLowCarbon(int value, int unit) {
        byte[] cmd = {};
        return sendDataToDevice(cmd);
    }

    /**
     * Two-byte command: opcode 0xCA then the unit's low byte, e.g. 1 gives CA 01.
     */
    public boolean modifyTemperatureUnit(int temperatureUnit) {
        byte[] cmd = {(byte) 0xCA, (byte) (temperatureUnit & 0xFF)};
        return sendDataToDevice(cmd);
    }

    /**
     * Two-byte command: opcode 0xCC then the argument's low byte.
     */
    public boolean modifyIntervalTime(int temperatureUnit) {
        byte[] cmd = {(byte) 0xCC, (byte) (temperatureUnit & 0xFF)};
        return sendDataToDevice(cmd);
    }

    /**
     * Six-byte command: opcode 0xDC, the screen flag, then start hour, start minute, end hour and
     * end minute, each cut to its low byte.
     */
    public boolean modifyScreenTime(int screen, int start_hour, int start_minute, int end_hour, int end_minute) {
        byte[] cmd = {(byte) 0xDC, (byte) (screen & 0xFF), (byte) (start_hour & 0xFF), (byte) (start_minute & 0xFF), (byte) (end_hour & 0xFF), (byte) (end_minute & 0xFF)};
        return sendDataToDevice(cmd);
    }

    /**
     * Both times must be "hour:minute" strings; e.g. open, "22:30" to "07:00" sends DC 01 16 1E 07
     * 00. A string without a colon or with non-numeric parts throws instead of returning false.
     */
    public boolean modifyScreenTime(boolean isScreenOpen, String start, String end) {
        int screen = isScreenOpen ? 1 : 0;
        return modifyScreenTime(screen, Integer.parseInt(start.split(":")[0]), Integer.parseInt(start.split(":")[1]), Integer.parseInt(end.split(":")[0]), Integer.parseInt(end.split(":")[1]));
    }

    /**
     * Two-byte command: opcode 0xDB then the brightness value's low byte.
     */
    public boolean modifyScreenBright(int value) {
        byte[] cmd = {(byte) 0xDB, (byte) (value & 0xFF)};
        return sendDataToDevice(cmd);
    }

    public boolean requestAlarmRecords() {
        byte[] cmd = {};
        return sendDataToDevice(cmd);
    }

    public boolean correctDevice() {
        byte[] cmd = {};
        return sendDataToDevice(cmd);
    }

    /**
     * Called after every acknowledgement and timer reply so the published settings are refreshed
     * from the device.
     */
    public boolean requestDeviceSettings() {
        byte[] cmd = {};
        return sendDataToDevice(cmd);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        this.getCurrentBleConnectState().getStateLiveData().removeObserver(mConnectObserver);
    }

    /**
     * Realtime reading posted by doRealtimeData; mode already has 7 mapped to 5, and unit keeps
     * its default of 0 when the frame has no unit field.
     */
    public static class RealtimeData {
        private int mode;
        private int temperature;
        private int humidity;
        private int co2;
        private int unit;

        public RealtimeData() {
        }

        public RealtimeData(int mode, int temperature, int humidity, int co2) {
            this.mode = mode;
            this.temperature = temperature;
            this.humidity = humidity;
            this.co2 = co2;
        }

        public int getMode() {
            return mode;
        }

        public int getCo2() {
            return co2;
        }

        public int getHumidity() {
            return humidity;
        }

        public int getUnit() {
            return unit;
        }

        public int getTemperature() {
            return temperature;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setCo2(int co2) {
            this.co2 = co2;
        }

        public void setHumidity(int humidity) {
            this.humidity = humidity;
        }

        public void setUnit(int unit) {
            this.unit = unit;
        }

        public void setTemperature(int temperature) {
            this.temperature = temperature;
        }
    }

    /**
     * Mutable accumulator filled piece by piece from the 2f, 3a and 3c frames and turned into a
     * Query6831SettingsBean by transformSettingModel.
     */
    public static class SettingsModel {
        private int saveIntervalTime; //保存间隔
        private int temperatureUnit; //温度单位

        private int timingOpen; //是否开启定时
        private int luminance; //亮度
        private int screenStartHour;// 定时时间，起始时
        private int screenStartMinute;//定时时间，起始分
        private int screenEndHour;// 定时时间，截止时
        private int screenEndMinute;//定时时间，截止分

        private int isTemPush;//温度超高报警设置
        private int temAlarm;//高温报警值
        private int isUnderTemPush;//温度过低报警设置
        private int underTemAlarm;//低温报警值

        private int isHumPush;//湿度超高报警设置
        private int humAlarm;//高湿报警值
        private int isUnderHumPush;//湿度过低报警设置
        private int underHumAlarm;//低湿 报警值

        private int isCo2Push;//超高碳报警设置
        private int co2Alarm;//高碳报警值
        private int isUnderCo2Push;//过低碳报警设置
        private int underCo2Alarm;//低碳报警值

        /**
         * Starts as an empty list set by doReadSettingsData; 3c frames append to it, and nothing
         * is appended while it is null.
         */
        private List<ClockTiming> clockList;

        public int getCo2Alarm() {
            return co2Alarm;
        }

        public int getIsCo2Push() {
            return isCo2Push;
        }

        public int getUnderCo2Alarm() {
            return underCo2Alarm;
        }

        public int getIsUnderCo2Push() {
            return isUnderCo2Push;
        }

        public void setCo2Alarm(int co2Alarm) {
            this.co2Alarm = co2Alarm;
        }

        public void setIsCo2Push(int isCo2Push) {
            this.isCo2Push = isCo2Push;
        }

        public void setUnderCo2Alarm(int underCo2Alarm) {
            this.underCo2Alarm = underCo2Alarm;
        }

        public void setIsUnderCo2Push(int isUnderCo2Push) {
            this.isUnderCo2Push = isUnderCo2Push;
        }

        public int getHumAlarm() {
            return humAlarm;
        }

        public int getIsHumPush() {
            return isHumPush;
        }

        public int getUnderHumAlarm() {
            return underHumAlarm;
        }

        public int getIsUnderHumPush() {
            return isUnderHumPush;
        }

        public void setHumAlarm(int humAlarm) {
            this.humAlarm = humAlarm;
        }

        public void setIsHumPush(int isHumPush) {
            this.isHumPush = isHumPush;
        }

        public void setUnderHumAlarm(int underHumAlarm) {
            this.underHumAlarm = underHumAlarm;
        }

        public void setIsUnderHumPush(int isUnderHumPush) {
            this.isUnderHumPush = isUnderHumPush;
        }

        public int getSaveIntervalTime2() {
            return saveIntervalTime;
        }

        public int getLuminance2() {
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

        public int getTimingOpen() {
            return timingOpen;
        }

        public int getTemAlarm() {
            return temAlarm;
        }

        public int getIsTemPush() {
            return isTemPush;
        }

        public int getUnderTemAlarm() {
            return underTemAlarm;
        }

        public int getIsUnderTemPush() {
            return isUnderTemPush;
        }

        public int getTemperatureUnit() {
            return temperatureUnit;
        }

        public List<ClockTiming> getClockList() {
            return clockList;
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

        public void setTimingOpen(int timingOpen) {
            this.timingOpen = timingOpen;
        }

        public void setTemAlarm(int temAlarm) {
            this.temAlarm = temAlarm;
        }

        public void setIsTemPush(int isTemPush) {
            this.isTemPush = isTemPush;
        }

        public void setUnderTemAlarm(int underTemAlarm) {
            this.underTemAlarm = underTemAlarm;
        }

        public void setIsUnderTemPush(int isUnderTemPush) {
            this.isUnderTemPush = isUnderTemPush;
        }

        public void setTemperatureUnit(int temperatureUnit) {
            this.temperatureUnit = temperatureUnit;
        }

        public void setClockList(List<ClockTiming> clockList) {
            this.clockList = clockList;
        }

        /**
         * One device timer; its int fields hold the same values, in the same order, as the 3c
         * frame and the 0xCF command.
         */
        public static class ClockTiming {
            private int delete;//删除

            private int number;//定时器编号

            private int switchMark;//标志，是否开启定时
            private int week;//标志，周几打开
            private int hour;//开启时间（时）
            private int minute;//开启时间（分）

            /**
             * openTime and weekText are display strings derived from hour, minute and week when a
             * frame is parsed, or copied from the server bean.
             */
            private String openTime;
            private String weekText;

            public int getDelete() {
                return delete;
            }

            public int getHour() {
                return hour;
            }

            public int getMinute() {
                return minute;
            }

            public int getNumber() {
                return number;
            }

            public String getOpenTime2() {
                return openTime;
            }

            public int getSwitchMark() {
                return switchMark;
            }

            public int getWeek() {
                return week;
            }

            public String getWeekText() {
                return weekText;
            }

            public void setDelete(int delete) {
                this.delete = delete;
            }

            public void setHour(int hour) {
                this.hour = hour;
            }

            public void setMinute(int minute) {
                this.minute = minute;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public void setOpenTime(String openTime) {
                this.openTime = openTime;
            }

            public void setSwitchMark(int switchMark) {
                this.switchMark = switchMark;
            }

            public void setWeek(int week) {
                this.week = week;
            }

            public void setWeekText(String weekText) {
                this.weekText = weekText;
            }

            @Override
            public String toString() {
                return "AlarmClockTimingModel{" +
                        "delete=" + delete +
                        ", number=" + number +
                        ", switchMark=" + switchMark +
                        "" + week +
                        ", hour=" + hour +
                        ", minute=" + minute +
                        ", openTime='" + openTime +
                        "" + weekText + "'" +
                        '}';
            }
        }
    }

}
