/*
 * Connects one gateway device's BLE link, its web API and a local record database to LiveData that
 * a screen observes. Device notifications reach characteristicChange as arrays of hex strings and
 * are routed by their first element. Realtime frames are parsed by the subclass's
 * createRecordsTable and filtered by computeSaveTime; saved frames start a silent history upload
 * through uploadHistoryRunnable, and history frames are saved directly. Outgoing commands are
 * delayed 200 ms on the main handler and are only queued while connected. Network calls report
 * loading, success and error through LiveDataWithState, and onCleared releases the helper, drops
 * pending runnables and disposes every collected subscription.
 */
package com.pritarel.smarthome.viewmodel.base;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.Time;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonObject;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.ble.BleConnectHelper;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.lib.util.DateUtils;
import com.pritarel.smarthome.lib.util.RecordDbHelper;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.lib.util.WeekUtils;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.viewmodel.livedata.LiveDataWithState;

import io.reactivex.annotations.e_2;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.z;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * Subclasses supply the record type DbRecordTable and the three abstract hooks at the end of the
 * class. The class registers itself as the BLE helper's callback, so the connection events and
 * characteristicChange arrive here.
 */
public abstract class BaseGatewayViewModel<DbRecordTable> extends ViewModel implements BleConnectHelper.BleConnectCallback {
    public static final String DEVICE_GATEWAY_STATUS_2_4_ONLINE = "0";
    public static final String DEVICE_GATEWAY_STATUS_2_4_OFFLINE = "1";
    public static final String DEVICE_GATEWAY_STATUS_BT = "3";

    public static final int LINE_CHART_VIEW_AXIS_NUM = 31;

    private final ApiService mService;
    private final BleConnectHelper mBleConnectHelper;
    /**
     * Held weakly so the view model does not keep a finished activity alive, which means
     * getBaseActivity and the show* helpers may see null.
     */
    private final WeakReference<BaseActivity> mBaseActivity;

    private final LiveDataWithState<String> mDeviceNameLiveData = new LiveDataWithState<>();
    private final LiveDataWithState<Boolean> mDeviceDeleteLiveData = new LiveDataWithState<>();
    /**
     * Set to loading by connectBleDevice and set to true only in writeDescriptor. onConnectedFail
     * and onDisConnected set it to false with an error state.
     */
    private final LiveDataWithState<Boolean> mConnectBleState = new LiveDataWithState<>();

    private final MutableLiveData<Boolean> mSyncDeviceTimeLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mClearHistoryLiveData = new MutableLiveData<>();

    /**
     * Receives every record parsed from a realtime frame, whether or not it is saved. The next
     * field only receives the records that computeSaveTime accepts.
     */
    private final MutableLiveData<DbRecordTable> mBleRealtimeDataLivaData = new MutableLiveData<>();
    private final MutableLiveData<DbRecordTable> mBleSpecialRealtimeDataLive = new MutableLiveData<>();
    private final LiveDataWithState<Boolean> mUploadHistoryStatusLiveData = new LiveDataWithState<>();
    private final LiveDataWithState<String> mDeviceGatewayStatusLiveData = new LiveDataWithState<>();

    private final Application mApplication;
    private final DeviceInfo mDeviceInfo;
    /**
     * Collects subscriptions from every observer's onSubscribe so onCleared can dispose them
     * together. A thread-safe list lets additions happen while destroyDisposable walks it.
     */
    private final List<Disposable> mDisposableList = new CopyOnWriteArrayList<>();
    private final Handler mMainHandler;

    /**
     * The initial device name is posted so observers see it before any rename. The helper is
     * created with the activity, and the handler is bound to the main looper because all delayed
     * device writes and the upload trigger run through it.
     */
    public BaseGatewayViewModel(@NonNull BaseActivity activity, DeviceInfo deviceInfo) {
        mApplication = activity.getApplication();
        mBaseActivity = new WeakReference<>(activity);
        mService = ApiClient.getService(ApiService.class);
        mDeviceInfo = deviceInfo;

        mDeviceNameLiveData.postValue(deviceInfo.getDeviceName());
        mBleConnectHelper = new BleConnectHelper(activity);
        mBleConnectHelper.addCallback(this);
        mMainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 星期数组转二进制。
     * 注意：这里的结果由 Integer.parseInt 转为十进制返回。
     */
    public static int arrayToWeek(int[] week) {
        // Index 0 becomes the lowest bit because the loop appends in reverse order. For example,
        // {1,0,1,0,0,0,0} builds "00000101", which gives 5. Entries must be 0 or 1, since any
        // other digit makes parseInt throw NumberFormatException, and a null or empty array
        // returns 0.
        if (week == null || week.length <= 0) {
            return 0;
        }
        StringBuilder weekBinary = new StringBuilder("0");
        for (int i = week.length - 1; i >= 0; i--) {
            weekBinary.append(week[i]);
        }
        return Integer.parseInt(weekBinary.toString(), 2);
    }

    /**
     * Returns whether the time newBeginHour:newBeginMinute falls inside the range from begin to
     * end, with both ends included. All three Time values start from the same current instant, so
     * they share today's date and seconds and only hour and minute differ.
     */
    public static boolean atSpecialTimeInner(int beginHour, int beginMinute, int endHour, int endMinute,
                                             int newBeginHour, int newBeginMinute) {
        long time = System.currentTimeMillis();
        Time newBeginTime = new Time();
        newBeginTime.set(time);
        newBeginTime.hour = newBeginHour;
        newBeginTime.minute = newBeginMinute;

        Time beginTime = new Time();
        beginTime.set(time);
        beginTime.hour = beginHour;
        beginTime.minute = beginMinute;

        Time endTime = new Time();
        endTime.set(time);
        endTime.hour = endHour;
        endTime.minute = endMinute;

        boolean isBetween;
        // True only when begin is strictly earlier than end. An equal or later begin is handled as
        // a range that wraps past midnight, so equal begin and end cover the whole day.
        boolean startEqualEnd = beginTime.before(endTime);

        if (!startEqualEnd) {
            // 时间段跨过午夜：开始时间按前一天计算
            beginTime.set(beginTime.toMillis(true) - 24 * 60 * 60 * 1000);
            isBetween = !newBeginTime.before(beginTime) && !newBeginTime.after(endTime);
            if (isBetween) {
                return true;
            }
            // Moves begin back to today to test the late-evening part of a wrapped range. For
            // 22:00–06:00, a new time of 05:00 already matched between yesterday 22:00 and today
            // 06:00. A time of 23:00 fails that check but passes here because it is not before
            // today's 22:00.
            beginTime.set(beginTime.toMillis(true) + 24 * 60 * 60 * 1000);
            return !newBeginTime.before(beginTime);
        }
        isBetween = !newBeginTime.before(beginTime) && (!newBeginTime.after(endTime));
        return isBetween;
    }

    /**
     * Two ranges overlap if either end of the new range lies in the old one or either end of the
     * old range lies in the new one. Testing both directions catches one range fully inside the
     * other, for example 08:00–12:00 against 09:00–10:00. Each string must be "H:m" with numeric
     * parts, otherwise parsing throws.
     */
    public static boolean compareTimingTime(String oldTimingStartTime,
                                     String oldTimingStopTime,
                                     String newTimingStartTime,
                                     String newTimingStopTime) {
        int oldTimingStartHour = Integer.parseInt(oldTimingStartTime.split(":")[0]);
        int oldTimingStartMinute = Integer.parseInt(oldTimingStartTime.split(":")[1]);
        int oldTimingEndHour = Integer.parseInt(oldTimingStopTime.split(":")[0]);
        int oldTimingEndMinute = Integer.parseInt(oldTimingStopTime.split(":")[1]);

        int newTimingStartHour = Integer.parseInt(newTimingStartTime.split(":")[0]);
        int newTimingStartMinute = Integer.parseInt(newTimingStartTime.split(":")[1]);
        int newTimingEndHour = Integer.parseInt(newTimingStopTime.split(":")[0]);
        int newTimingEndMinute = Integer.parseInt(newTimingStopTime.split(":")[1]);
        return atSpecialTimeInner(oldTimingStartHour, oldTimingStartMinute, oldTimingEndHour, oldTimingEndMinute, newTimingStartHour, newTimingStartMinute)
                || atSpecialTimeInner(oldTimingStartHour, oldTimingStartMinute, oldTimingEndHour, oldTimingEndMinute, newTimingEndHour, newTimingEndMinute)
                || atSpecialTimeInner(newTimingStartHour, newTimingStartMinute, newTimingEndHour, newTimingEndMinute, oldTimingStartHour, oldTimingStartMinute)
                || atSpecialTimeInner(newTimingStartHour, newTimingStartMinute, newTimingEndHour, newTimingEndMinute, oldTimingEndHour, oldTimingEndMinute);
    }

    /**
     * Divides by 60 and rounds up, with a minimum of 1. So 30 gives 1, 120 gives 2 and 121 gives
     * 3, and any value up to 60, including zero or a negative number, also gives 1.
     */
    public static int conflictStartTimeToMin(int startTime) {
        int startDuration = 0;
        if (startTime <= 60) {
            startDuration = 1;
        } else {
            startDuration = startTime / 60;
            if (startTime % 60 > 0) {
                ++startDuration;
            }
        }
        return startDuration;
    }

    /**
     * Only disposes subscriptions that are still active. The entries themselves stay in the list.
     */
    private void destroyDisposable() {
        for (int i = 0; i < mDisposableList.size(); i++) {
            Disposable disposable = mDisposableList.get(i);
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    /**
     * Runs the subclass's uploadHistoryRunnable and reports the result. When isShowLoading is
     * false the upload status LiveData is never touched, which is how the silent upload after a
     * realtime save stays invisible.
     */
    private void executeUploadHistoryRunnable(final boolean isShowLoading) {
        z.l3("")
                .z3(new Function<String, Boolean>() {
                    @Override
                    public Boolean apply(@e_2 String s) throws Exception {
                        // Locks on the view model so that two upload chains, such as a silent one
                        // and a requested one, never run uploadHistoryRunnable at the same time.
                        synchronized (BaseGatewayViewModel.this) {
                            return uploadHistoryRunnable();
                        }
                    }
                }).r0(RxSchedulers.mainThread())
                .b(new ResponseObserver<Boolean>(getBaseActivity(), false) {
                    @Override
                    public void onError(@e_2 Throwable e) {
                        super.onError(e);
                        if (!isShowLoading) return;
                        getUploadHistoryStatusLiveData().postValue(false);
                        getUploadHistoryStatusLiveData().postError();
                    }

                    @Override
                    public void onSubscribe(@e_2 Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                        if (isShowLoading) {
                            getUploadHistoryStatusLiveData().postValue(false);
                            getUploadHistoryStatusLiveData().postLoading();
                        }
                    }

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // A false result with loading shown posts nothing, so the status stays at
                        // the loading state set in onSubscribe.
                        if (!aBoolean || !isShowLoading) {
                            return;
                        }
                        getUploadHistoryStatusLiveData().setValue(true);
                        getUploadHistoryStatusLiveData().postSuccess();
                    }
                });
    }

    /**
     * Returns {start, end} where end is start moved forward by timingRuningHour × 60 000 ms and
     * formatted as HH:mm. For example, "23:30" with 90 moves forward 5 400 000 ms and gives
     * "01:00". Any failure, including a null or malformed start string, is caught and returns
     * null.
     */
    public static String[] getTimingBeginEndTime(String timingStartTime, float timingRuningHour) {
        String[] newConflictTime = null;
        try {
            Date date = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int startTimeHour = Integer.parseInt(timingStartTime.split(":")[0]);
            int startCheckMin = Integer.parseInt(timingStartTime.split(":")[1]);
            calendar.set(Calendar.HOUR_OF_DAY, startTimeHour);
            calendar.set(Calendar.MINUTE, startCheckMin);
            Date startTime = calendar.getTime();
            // The product is computed in float and then truncated to long milliseconds.
            startTime.setTime(startTime.getTime() + (long) (timingRuningHour * 60.0F * 1000.0F));
            newConflictTime = new String[2];
            newConflictTime[0] = timingStartTime;
            String conflictEndTime = DateUtils.format(startTime, "HH:mm");
            newConflictTime[1] = conflictEndTime;
        } catch (Exception e) {
            e.printStackTrace();
            newConflictTime = null;
        }
        return newConflictTime;
    }

    /**
     * Fails without saving when value is null, when the device MAC is empty, or when
     * createRecordsTable rejects the frame by returning null.
     */
    private boolean saveHistoryRecordsToDatabase(String[] value) {
        if (value == null || TextUtils.isEmpty(getDeviceMac())) {
            return false;
        }
        DbRecordTable bean = createRecordsTable(value);
        if (bean == null) {
            return false;
        }
        RecordDbHelper.save(bean);
        return true;
    }

    /**
     * Null is ignored so onCleared never has to check entries for null.
     */
    protected void addDisposable(Disposable disposable) {
        if (disposable != null) {
            mDisposableList.add(disposable);
        }
    }

    /**
     * value holds hex byte strings and must have at least one element; codes that match no case
     * are ignored. Replies starting with "aa", "ac" and "ee" match the first byte of
     * syncDeviceTime, requestHistoryDeviceInfo and clearHistoryDeviceInfo.
     */
    @Override
    public void characteristicChange(String[] value) {
        switch (value[0]) {
            case "aa":
                mSyncDeviceTimeLiveData.postValue(true);
                break;
            case "0a":
                recordFromMeasure(value);
                break;
            case "0b":
                recordFromHistory(value);
                break;
            case "ac":
                // Compares against the Arrays.toString form, so this only matches exactly five
                // elements written as lowercase two-character strings with four "00" after "ac".
                if ("[ac, 00, 00, 00, 00]".equals(Arrays.toString(value))) {
                    // The upload starts 500 ms later on the main handler with the loading status
                    // shown. onCleared removes it if the view model is cleared first.
                    mMainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            executeUploadHistoryRunnable(true);
                        }
                    }, 500);
                }
                break;
            case "ee":
                // A reply of exactly two elements counts as a successful clear, and any other
                // length posts false.
                if (value.length == 2) {
                    mClearHistoryLiveData.postValue(true);
                } else {
                    mClearHistoryLiveData.postValue(false);
                }
                break;
        }
    }

    /**
     * True only means the one-byte command was queued for 200 ms later; it returns false when not
     * connected.
     */
    public boolean clearHistoryDeviceInfo() {
        return sendDataToDevice(new byte[]{(byte) 0xee});
    }

    /**
     * @return 返回连接状态
     */
    public boolean connectBleDevice() {
        // A true return means the device is already connected. Otherwise the connection starts and
        // false is returned, with the outcome arriving later through writeDescriptor,
        // onConnectedFail or onDisConnected.
        if (isConnected()) {
            return true;
        }
        mConnectBleState.setLoading();
        mBleConnectHelper.connect(getDeviceMac());
        return false;
    }

    /**
     * The device is deleted on the server by its ID. A reply whose retCode is not 0 posts neither
     * success nor error, so the delete state stays at loading.
     */
    public void deleteEquipment() {
        String title = getApplication().getString(R.string.deleting_device);
        getNetworkService()
                .deleteDevice(getDeviceId())
                .r0(RxSchedulers.mainThread())
                .b(new ResponseObserver<DataResponse>(mBaseActivity.get(), true, title) {
                    @Override
                    public void onSubscribe(@e_2 Disposable disposable) {
                        super.onSubscribe(disposable);
                        mDeviceDeleteLiveData.postLoading();
                        addDisposable(disposable);
                    }

                    @Override
                    public void onError(@e_2 Throwable e) {
                        super.onError(e);
                        mDeviceDeleteLiveData.postError();
                        mDeviceDeleteLiveData.postValue(false);
                    }

                    @Override
                    public void onSuccess(DataResponse value) {
                        if (value.getRetCode() == 0) {
                            mDeviceDeleteLiveData.postSuccess();
                            mDeviceDeleteLiveData.postValue(true);
                            deleteDeviceSuccess();
                        }
                    }
                });
    }

    /**
     * An empty hook that subclasses override to react after a server-confirmed delete.
     */
    public void deleteDeviceSuccess() {

    }

    public Application getApplication() {
        return mApplication;
    }

    /**
     * May return null once the activity has been collected.
     */
    protected BaseActivity getBaseActivity() {
        return mBaseActivity.get();
    }

    public MutableLiveData<DbRecordTable> getBleRealtimeLiveData() {
        return mBleRealtimeDataLivaData;
    }

    public MutableLiveData<DbRecordTable> getBleSpecialRealtimeDataLive() {
        return mBleSpecialRealtimeDataLive;
    }

    public LiveData<Boolean> getClearHistoryLiveData() {
        return mClearHistoryLiveData;
    }

    public LiveDataWithState<Boolean> getCurrentBleConnectState() {
        return mConnectBleState;
    }

    public LiveDataWithState<Boolean> getDeviceDeleteLiveData() {
        return mDeviceDeleteLiveData;
    }

    public LiveDataWithState<String> getDeviceGatewayStatusLiveData() {
        return mDeviceGatewayStatusLiveData;
    }

    public String getDeviceId() {
        return mDeviceInfo.getDeviceId2();
    }

    public DeviceInfo getDeviceInfo() {
        return mDeviceInfo;
    }

    public String getDeviceMac() {
        return mDeviceInfo.getDeviceMac2();
    }

    public LiveDataWithState<String> getDeviceNameLiveData() {
        return mDeviceNameLiveData;
    }

    public String getDeviceTypeId() {
        return mDeviceInfo.getDeviceTypeId2();
    }

    public Handler getMainHandler() {
        return mMainHandler;
    }

    public ApiService getNetworkService() {
        return mService;
    }

    /**
     * value[1] to value[6] are hex strings for year offset, month, day, hour, minute and second,
     * and they become "yyyy-MM-dd HH:mm:ss". For example, a month of "0a" parses to 10 and prints
     * "10", and "07" prints "07".
     */
    public String getRecordDate(String[] value) {
        // An English locale keeps the zero padding in ASCII digits whatever the device's locale
        // is.
        DecimalFormat df = new DecimalFormat("00", new DecimalFormatSymbols(Locale.ENGLISH));
        // The year byte is an offset from 2000, the reverse of syncDeviceTime's subtraction.
        int recordYear = Integer.valueOf(value[1], 16) + 2000;
        long recordMonth = Long.valueOf(value[2], 16);
        long recordDay = Long.valueOf(value[3], 16);
        long recordHour = Long.valueOf(value[4], 16);
        long recordMin = Long.valueOf(value[5], 16);
        long recordSec = Long.valueOf(value[6], 16);
        return recordYear + "-" + df.format(recordMonth) + "-" + df.format(recordDay) + " " + df.format(recordHour)
                + ":" + df.format(recordMin) + ":" + df.format(recordSec);
    }

    public LiveData<Boolean> getSyncTimeLiveData() {
        return mSyncDeviceTimeLiveData;
    }

    public LiveDataWithState<Boolean> getUploadHistoryStatusLiveData() {
        return mUploadHistoryStatusLiveData;
    }

    public boolean isConnected() {
        return mBleConnectHelper != null && mBleConnectHelper.isConnected();
    }

    public <T> boolean isEmpty(List<T> list) {
        return list == null || list.size() == 0;
    }

    /**
     * The helper is released first, then pending delayed writes and the upload trigger are
     * removed, then all subscriptions are disposed so none reports to observers of a cleared view
     * model.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (mBleConnectHelper != null) {
            mBleConnectHelper.release();
        }
        getMainHandler().removeCallbacksAndMessages(null);
        destroyDisposable();
    }

    @Override
    public void onConnectedFail() {
        mConnectBleState.setValue(false);
        mConnectBleState.setError();
    }

    /**
     * Connection success is not marked here, since mConnectBleState only turns true in
     * writeDescriptor.
     */
    @Override
    public void onConnectedSuccess() {
        WeekUtils.clear();
    }

    @Override
    public void onDisConnected() {
        mConnectBleState.setValue(false);
        mConnectBleState.setError();
    }

    @Override
    public void onMtuChanged(int mtu) {

    }

    /**
     * Posts success whenever retCode is 0, even when the result has no "id" and no status value
     * follows. Otherwise it posts the raw "status" string from the result.
     */
    public void queryGatewayEquipmentStatus() {
        getNetworkService()
                .queryGatewayStatus(getDeviceId())
                .r0(RxSchedulers.mainThread())
                .b(new ResponseObserver<DataResponse<JsonObject>>(getBaseActivity(), false) {
                    @Override
                    public void onError(@e_2 Throwable e) {
                        super.onError(e);
                        getDeviceGatewayStatusLiveData().postError();
                    }

                    @Override
                    public void onSubscribe(@e_2 Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                        getDeviceGatewayStatusLiveData().postLoading();
                    }

                    @Override
                    public void onSuccess(DataResponse<JsonObject> v) {
                        if (v.getRetCode() == 0) {
                            getDeviceGatewayStatusLiveData().postSuccess();
                            if (v.getResult() == null || v.getResult().get("id") == null) {
                                return;
                            }
                            String status = v.getResult().get("status").getAsString();
                            getDeviceGatewayStatusLiveData().setValue(status);
                        }
                    }
                });
    }

    /**
     * Saves a history frame off the callback path. The boolean result is ignored, so a rejected
     * frame is dropped silently.
     */
    protected void recordFromHistory(String[] value) {
        z.l3(value)
                .z3(new Function<String[], Boolean>() {
                    @Override
                    public Boolean apply(@e_2 String[] value) throws Exception {
                        return saveHistoryRecordsToDatabase(value);
                    }
                })
                .r0(RxSchedulers.mainThread())
                .b(new ResponseObserver<Boolean>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(@e_2 Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(Boolean aBoolean) {

                    }
                });
    }

    /**
     * Only a frame that was actually saved triggers the silent upload; frames that computeSaveTime
     * filters out do not.
     */
    protected void recordFromMeasure(final String[] value) {
        z.l3(value)
                .z3(new Function<String[], Boolean>() {
                    @Override
                    public Boolean apply(@e_2 String[] value) throws Exception {
                        return saveRealtimeRecordsToDataBase(value);
                    }
                })
                .r0(RxSchedulers.mainThread())
                .b(new ResponseObserver<Boolean>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(@e_2 Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(Boolean value) {
                        if (value) {
                            executeUploadHistoryRunnable(false);
                        }
                    }
                });
    }

    public boolean requestCurrentDeviceInfo() {
        return sendDataToDevice(new byte[]{(byte) 0xab});
    }

    /**
     * Like the other commands, true only means the byte was queued for a connected device.
     */
    public boolean requestHistoryDeviceInfo() {
        return sendDataToDevice(new byte[]{(byte) 0xac});
    }

    /**
     * Every parsed frame goes to the realtime LiveData first, so the UI updates even when
     * computeSaveTime then declines to store it. Only accepted frames go to the special LiveData
     * and the database. The return value decides whether recordFromMeasure starts an upload.
     */
    public boolean saveRealtimeRecordsToDataBase(String[] value) {
        if (value == null || TextUtils.isEmpty(getDeviceMac())) {
            return false;
        }
        DbRecordTable bean = createRecordsTable(value);
        if (bean == null) {
            return false;
        }
        getBleRealtimeLiveData().postValue(bean);
        boolean computeSaveTime = computeSaveTime(bean);
        if (computeSaveTime) {
            getBleSpecialRealtimeDataLive().postValue(bean);
            RecordDbHelper.save(bean);
            return true;
        }
        return false;
    }

    /**
     * The connection is checked when the write is queued, not when it runs 200 ms later. The
     * returned true therefore only means queued, and onCleared drops any write still pending.
     */
    public boolean sendDataToDevice(final byte[] data) {
        if (isConnected()) {
            getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBleConnectHelper.writeData(data);
                }
            }, 200);
            return true;
        }
        return false;
    }

    /**
     * All three show* helpers return false without doing anything when the activity is gone. The
     * alert and toast helpers dismiss any open dialog first so the message is not hidden behind
     * it.
     */
    @MainThread
    public boolean showAlertDlgTips(String content, ToastDialog.Type type) {
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.getUiDelegate().dismissDialog();
            baseActivity.getUiDelegate().showAlertDialog(content, type);
            return true;
        }
        return false;
    }

    @MainThread
    public boolean showLoadingDlgTips(String content) {
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.getUiDelegate().showLoadingDialog(content);
            return true;
        }
        return false;
    }

    @MainThread
    public boolean showLongToast(String content) {
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.getUiDelegate().dismissDialog();
            baseActivity.getUiDelegate().showLongToast(content);
            return true;
        }
        return false;
    }

    /**
     * Uses the device MAC, not its ID. Any successful reply, whatever its retCode, re-queries the
     * gateway status so observers see the new mode.
     */
    public void switchBluetooth() {
        getNetworkService()
                .toggleBluetooth(getDeviceMac())
                .r0(RxSchedulers.mainThread())
                .b(new ResponseObserver<DataResponse<JSONObject>>(getBaseActivity()) {
                    @Override
                    public void onSubscribe(@e_2 Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> value) {
                        queryGatewayEquipmentStatus();
                    }
                });
    }

    /**
     * Builds a seven-byte frame: 0xaa, the year minus 2000, the month, day, hour, minute and
     * second, each reduced to a byte. A device reply starting with "aa" then posts true to the
     * sync LiveData.
     */
    public boolean syncDeviceTime() {
        final Calendar ca = Calendar.getInstance();
        int year = ca.get(Calendar.YEAR) - 2000;// 年
        // Calendar months start at 0, so 1 is added to send January as 1.
        int month = ca.get(Calendar.MONTH) + 1;// 月份
        int day = ca.get(Calendar.DAY_OF_MONTH);// 日期
        int hour = ca.get(Calendar.HOUR_OF_DAY);// 小时
        int minute = ca.get(Calendar.MINUTE);// 分钟
        int second = ca.get(Calendar.SECOND);// 秒
        byte[] command = {(byte) 0xaa, (byte) (year & 0xff), (byte) (month & 0xff), (byte) (day & 0xff),
                (byte) (hour & 0xff), (byte) (minute & 0xff), (byte) (second & 0xff)};
        return sendDataToDevice(command);
    }

    /**
     * The only place where the connection is reported as usable, after the helper's descriptor
     * write completes.
     */
    @Override
    public void writeDescriptor(BluetoothGatt gatt, String uuid) {
        mConnectBleState.setValue(true);
        mConnectBleState.setSuccess();
    }

    /**
     * Sends id, name and describe to the server. Only a reply with retCode 0 replaces the observed
     * name, and any other code leaves the name state at loading.
     */
    public void updateDeviceName(final String deviceName, String describ) {
        Map<String, Object> mParam = new HashMap<>(3);
        mParam.put("id", getDeviceId());
        mParam.put("name", deviceName);
        mParam.put("describe", describ);
        getNetworkService()
                .updateDevice(mParam)
                .r0(RxSchedulers.mainThread())
                .b(new ResponseObserver<DataResponse>(mBaseActivity.get(), true, " ") {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mDeviceNameLiveData.postError();
                    }

                    @Override
                    public void onSubscribe(@e_2 Disposable disposable) {
                        super.onSubscribe(disposable);
                        mDeviceNameLiveData.postLoading();
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(DataResponse value) {
                        if (value.getRetCode() == 0) {
                            mDeviceNameLiveData.postSuccess();
                            mDeviceNameLiveData.postValue(deviceName);
                        }
                    }
                });
    }

    /**
     * 星期数据转换辅助
     */
    public int[] weekToArray(int week) {
        // The inverse of arrayToWeek. Bit i becomes index i and only the low seven bits are read,
        // so 5 gives {1,0,1,0,0,0,0}.
        int[] weekBinary = new int[7];
        for (int i = 0; i < weekBinary.length; i++) {
            weekBinary[i] = week >> i & 1;
        }
        return weekBinary;
    }

    /**
     * Parses a notification frame into a record; returning null rejects the frame, and neither
     * save path stores it.
     */
    public abstract DbRecordTable createRecordsTable(String[] value);

    /**
     * Decides whether a parsed realtime record is stored and forwarded to the special realtime
     * LiveData.
     */
    public abstract boolean computeSaveTime(DbRecordTable bean);

    /**
     * Runs inside a lock on the view model, and a true result reports success when the status is
     * being shown.
     */
    public abstract boolean uploadHistoryRunnable();

    /**
     * Builds gateway view models through their public (BaseActivity, DeviceInfo) constructor. Any
     * other ViewModel class falls back to the default no-argument creation.
     */
    public static class Factory extends ViewModelProvider.NewInstanceFactory {

        private BaseActivity mBaseActivity;
        private DeviceInfo mDeviceInfoModel;

        public Factory(BaseActivity activity, DeviceInfo deviceInfoModel) {
            mBaseActivity = activity;
            mDeviceInfoModel = deviceInfoModel;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            if (BaseGatewayViewModel.class.isAssignableFrom(modelClass)) {
                //noinspection TryWithIdenticalCatches
                try {
                    // getConstructor only finds public constructors, so a subclass without that
                    // exact public signature fails here. Each reflection failure is wrapped in a
                    // RuntimeException that names the class.
                    return modelClass.getConstructor(BaseActivity.class, DeviceInfo.class).newInstance(mBaseActivity, mDeviceInfoModel);
                } catch (NoSuchMethodException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                }
            }
            return super.create(modelClass);
        }
    }

    /**
     * A mutable holder for the device's identity and display fields, read through the view model's
     * getters.
     */
    public static class DeviceInfo {
        private String deviceId;
        private String deviceMac;
        private String deviceName;
        private String deviceTypeId;
        private String deviceAlias;//设备别名
        private String deviceRemark;//设备备注

        private String deviceSerial;
        /**
         * "-1" until setDeviceStatus is called. Alias, remark and serial stay null because the
         * constructor never sets them.
         */
        private String deviceStatus = "-1";

        /**
         * The parameter order is MAC, ID, type ID, name, which differs from the field order, so
         * callers must pass arguments in this order.
         */
        public DeviceInfo(String deviceMac, String deviceId, String deviceTypeId, String deviceName) {
            this.deviceId = deviceId;
            this.deviceMac = deviceMac;
            this.deviceName = deviceName;
            this.deviceTypeId = deviceTypeId;
        }

        public String getDeviceId2() {
            return deviceId;
        }

        public String getDeviceMac2() {
            return deviceMac;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getDeviceStatus() {
            return deviceStatus;
        }

        public String getDeviceTypeId2() {
            return deviceTypeId;
        }

        public String getDeviceAlias() {
            return deviceAlias;
        }

        public String getDeviceRemark() {
            return deviceRemark;
        }

        public String getDeviceSerial() {
            return deviceSerial;
        }

        public void setDeviceId(String newDeviceId) {
            deviceId = newDeviceId;
        }

        public void setDeviceMac(String newDeviceMac) {
            deviceMac = newDeviceMac;
        }

        public void setDeviceName(String newDeviceName) {
            deviceName = newDeviceName;
        }

        public void setDeviceStatus(String newDeviceStatus) {
            deviceStatus = newDeviceStatus;
        }

        public void setDeviceTypeId(String newDeviceTypeId) {
            deviceTypeId = newDeviceTypeId;
        }

        public void setDeviceAlias(String alias) {
            deviceAlias = alias;
        }

        public void setDeviceRemark(String remark) {
            deviceRemark = remark;
        }

        public void setDeviceSerial(String serial) {
            deviceSerial = serial;
        }
    }

}
