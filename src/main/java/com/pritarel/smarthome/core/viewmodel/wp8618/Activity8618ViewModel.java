/*
 * Runs the screen logic for one feeder-style device over one of two transports, chosen once in the
 * constructor by isWifiModeDevice. In Wi-Fi mode, actions and queries go through the network
 * service, and the homepage is polled every 10 seconds while the screen is resumed. In Bluetooth
 * mode, actions become short byte frames sent with sendDataToDevice. Replies come back as arrays
 * of hex strings into characteristicChange, historyDataReply and instructDataToRealtimeData, which
 * parse them and post to LiveData. Many handlers read the homepage bean, change it in place and
 * post it again, so that bean is state shared across both paths. History frames and timer entries
 * build up in lists until an end marker arrives.
 */
package com.pritarel.smarthome.core.viewmodel.wp8618;

import logging.LogUtils;

import android.bluetooth.BluetoothGatt;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8618HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.bean.Query8618SettingBean;
import com.pritarel.smarthome.core.bean.Upload8618RecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import androidx.annotation.Nullable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Methods called here without a receiver, such as sendDataToDevice, getRealtimeLiveData,
 * getNetworkService and isConnected, are inherited from LastBaseViewModel, which is typed on
 * Device8618HomeDataBean.
 */
public class Activity8618ViewModel extends LastBaseViewModel<Device8618HomeDataBean> {

    /**
     * Only intervalGetHomeRealTimeData assigns this, after disposing the old value, and
     * stopIntervalHomePage disposes it and nulls it, so at most one homepage poll runs at a time.
     */
    private Disposable mQueryHomeDataDisposable;//查询首页数据的间隔任务
    /**
     * 首页数据
     */
    private final LiveDataWithState<Device8618HomeDataBean> mHomePageDataLiveData = new LiveDataWithState<>();
    /**
     * 手动喂食是否成功
     */
    private final LiveDataWithState<Boolean> mManualFeedLiveData = new LiveDataWithState<>();

    /**
     * 查询 设置
     */
    private final LiveDataWithState<Query8618SettingBean> mQuerySettingLiveData = new LiveDataWithState<>();
    /**
     * intervalRequestCurData disposes any earlier task before it replaces this, so repeated calls
     * restart the timer and never stack timers.
     */
    private Disposable mRequestCurDataDisposable;//主动获取设备实时数据任务
    /**
     * Pads each number to two digits with ASCII digits in every locale; for example 5 becomes "05"
     * and 14 stays "14".
     */
    protected final DecimalFormat decimalFormat = new DecimalFormat("00", new DecimalFormatSymbols(Locale.ENGLISH));
    /**
     * Scratch buffer shared by parseFeedRecords and getLastFeedTime; each use clears it with
     * setLength(0) first, so the text from one timestamp never leaks into the next.
     */
    protected StringBuilder dateSb = new StringBuilder();
    /**
     * Collects raw history frames between the "0a"/"00" start frame and the final "ee ee" end
     * frame; groupingUploadFeedRecords copies it and then empties it.
     */
    protected final List<String[]> mHisRecordsList=new ArrayList<>();
    /**
     * Gets success when there is nothing to upload or when every batch has been emitted to the
     * uploader, and error if the batching stream fails.
     */
    private final LiveDataWithState<Boolean> mSaveHistoryLiveData = new LiveDataWithState<>();

    @Override
    public boolean computeSaveTime(Device8618HomeDataBean bean) {
        return false;
    }

    /**
     * Builds a 7-byte frame: 0xa5, the year as an offset from 2000 so it fits one byte, the month
     * plus one because Calendar.MONTH counts from 0, then the day, the 24-hour hour, the minute
     * and the second, all from the device's local calendar.
     */
    public boolean setChangeWaterTime() {
        Calendar date = Calendar.getInstance();
        int year = date.get(Calendar.YEAR) - 2000;
        int mouth = date.get(Calendar.MONTH) + 1;
        int day = date.get(Calendar.DAY_OF_MONTH);
        int hour = date.get(Calendar.HOUR_OF_DAY);
        int minute = date.get(Calendar.MINUTE);
        int second = date.get(Calendar.SECOND);
        return sendDataToDevice(new byte[]{(byte) 0xa5, (byte) (year & 0xff), (byte) (mouth & 0xff),
                (byte) (day & 0xff), (byte) (hour & 0xff), (byte) (minute & 0xff), (byte) (second & 0xff)});
    }

    /**
     * Sends 0xa4 and the low byte of period; values above 255 wrap, so 260 is sent as 4.
     */
    public boolean setChangeWaterPeriod(int period) {
        return sendDataToDevice(new byte[]{(byte) 0xa4, (byte) (period & 0xff)});
    }

    /**
     * Sends 0xcc and a flag. historyDataReply sends it again with 1 when an end marker carries
     * "00", and the manual-feed reply starts it with 0.
     */
    public boolean requestDeviceHisData(int isReadMore) {
        return sendDataToDevice(new byte[]{(byte) 0xcc, (byte) (isReadMore & 0xff)});
    }

    /**
     * One-byte 0xab request. The a4, a5 and bf replies call it, and so does the timer started by
     * intervalRequestCurData.
     */
    public boolean requestDeviceCurData() {
        return sendDataToDevice(new byte[]{(byte) 0xab});
    }

    /**
     * Sends 0xbf with a zero byte; the bf reply goes through parseSettingsData and is followed by
     * requestDeviceCurData.
     */
    public boolean requestDeviceSettings() {
        return sendDataToDevice(new byte[]{(byte) 0xbf, 0});
    }

    /**
     * isOpen 0 picks command 0xa2 and any other value picks 0xa3; the second byte is always 0x01.
     * Here only a failed write posts an error. Success is posted later, when the matching a2 or a3
     * reply reaches characteristicChange.
     */
    public boolean manualFeedIsOpen(int isOpen) {
        int mode;
        if (isOpen == 0) {
            mode = 0xa2;
        } else {
            mode = 0xa3;
        }
        boolean isSuccess = sendDataToDevice(new byte[]{(byte) mode, (byte) 0x01});
        if (!isSuccess) {
            getManualFeedLiveData().postError();
        }
        return isSuccess;
    }

    /**
     * Sends a 10-byte frame: the command (0xa8 when isSub is 0, 0xa9 otherwise), isOpen, the start
     * hour, minute and second, the interval as four big-endian bytes, then frequency. A null bean
     * returns false and sends nothing.
     */
    public boolean updateBllwIntervalMode(int isSub, Device8618HomeDataBean bean) {
        if (bean == null) {
            return false;
        }
        int mode;
        if (isSub == 0) {
            mode = 0xa8;
        } else {
            mode = 0xa9;
        }
        // startTime must hold a space followed by an "H:m:s" part; with no space, split[1] throws
        // ArrayIndexOutOfBoundsException, and fewer than three colon fields fail the same way on
        // time[2].
        String[] split = bean.getStartTime().split(" ");
        String timeShort = split[1];
        String[] time = timeShort.split(":");
        int hour = Integer.parseInt(time[0]);
        int minute = Integer.parseInt(time[1]);
        int second = Integer.parseInt(time[2]);
        // getTime must be a decimal long. For example "3600" is 0x00000E10 and goes out as the
        // bytes 00 00 0E 10; only the low 32 bits are sent.
        long timeInterval = Long.parseLong(bean.getTime());
        return sendDataToDevice(new byte[]{(byte) mode, (byte) (bean.getIsOpen() & 0xff),
                (byte) (hour & 0xff), (byte) (minute & 0xff), (byte) (second & 0xff),
                (byte) ((timeInterval >> 24) & 0xff), (byte) ((timeInterval >> 16) & 0xff),
                (byte) ((timeInterval >> 8) & 0xff), (byte) (timeInterval & 0xff),
                (byte) (bean.getFrequency() & 0xff)});
    }

    /**
     * Sends 0xa6 and the low byte of mode; updateBleyMode passes 1 for auto and 0 for manual.
     */
    public boolean updateBllwFeedMode(int mode) {
        return sendDataToDevice(new byte[]{(byte) 0xa6, (byte) (mode & 0xff)});
    }

    /**
     * period 0 selects 0xa4 and any other period selects 0xa5. Then come isSub and the low 32 bits
     * of time, big-endian; for example 0x01020304 becomes 01 02 03 04. The unsigned shift keeps
     * the sign bits of a negative long out of the upper bytes.
     */
    public boolean updateBllwStartTime(int isSub, long time, int period) {
        int mode;
        if (period == 0) {
            mode = 0xa4;
        } else {
            mode = 0xa5;
        }
        return sendDataToDevice(new byte[]{(byte) mode, (byte) (isSub & 0xff),
                (byte) ((time >>> 24) & 0xff), (byte) ((time >>> 16) & 0xff),
                (byte) ((time >>> 8) & 0xff), (byte) (time & 0xff)});
    }

    /**
     * isSub 0 selects 0xa0 and any other value selects 0xa1. type is parsed as a decimal integer,
     * so a non-numeric string throws NumberFormatException before anything is sent.
     */
    public boolean updateBlybFeedIsOpen(int isSub, String type) {
        int mode;
        if (isSub == 0) {
            mode = 0xa0;
        } else {
            mode = 0xa1;
        }
        return sendDataToDevice(new byte[]{(byte) mode, (byte) (Integer.parseInt(type) & 0xff)});
    }

    /**
     * Registered with observeForever only in Bluetooth mode; it stays attached until onCleared
     * removes it.
     */
    private final Observer<Boolean> mDeviceConnectionObserver;

    /**
     * Picks the transport once. A device whose status later flips between Wi-Fi and Bluetooth
     * keeps the observers chosen here.
     */
    public Activity8618ViewModel(@NonNull BaseActivity baseActivity, DeviceInfoModel deviceInfo) {
        super(baseActivity, deviceInfo);
        // Each time the connection status turns true, syncDeviceTime is scheduled 1000 ms later on
        // the main handler; a false value does nothing.
        mDeviceConnectionObserver = aBoolean -> {
            if (aBoolean) {
                getMainHandler().postDelayed(Activity8618ViewModel.this::syncDeviceTime, 1000);
            }
        };
        // In Wi-Fi mode, polling follows the activity lifecycle: it starts on ON_RESUME and stops
        // on ON_PAUSE.
        if (isWifiModeDevice()) {
            baseActivity.getLifecycle().addObserver(mCurLifecycleObserver);
        } else {
            // In Bluetooth mode, the connection starts here. observeForever keeps the observer
            // active with no lifecycle owner, which is why onCleared has to remove it.
            deviceBleConnection();
            getBleConnectStatus().observeForever(mDeviceConnectionObserver);
        }
    }

    /**
     * Can return null or an empty string; is8618SS checks for empty before calling contains.
     */
    private String getDeviceVer() {
        return getDeviceInfo().getDeviceVersion();
    }

    /**
     * Reacts to ON_RESUME and ON_PAUSE only; every other lifecycle event is ignored.
     */
    private final LifecycleObserver mCurLifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                startIntervalHomePage();
            }
            if (event == Lifecycle.Event.ON_PAUSE) {
                stopIntervalHomePage();
            }
        }
    };

    /**
     * The first query fires at once (delay 0) and then every 10 seconds; a new call restarts the
     * schedule.
     */
    public void startIntervalHomePage() {
        intervalGetHomeRealTimeData(0, 10, TimeUnit.SECONDS);
    }

    public void stopIntervalHomePage() {
        if (mQueryHomeDataDisposable != null) {
            mQueryHomeDataDisposable.dispose();
            mQueryHomeDataDisposable = null;
        }
    }

    /**
     * 间隔性获取数据
     */
    private void intervalGetHomeRealTimeData(long delay, long period, TimeUnit unit) {

        // Disposing first means a second ON_RESUME replaces the running timer and does not add a
        // second one.
        stopIntervalHomePage();

        // Every tick starts a separate queryBlybHomepage request, and each request has its own
        // scheduler composition and disposable.
        mQueryHomeDataDisposable = Observable.interval(delay, period, unit).subscribe(aLong ->
                queryBlybHomepage());
        addDisposable(mQueryHomeDataDisposable);
    }

    /**
     * Each tick sends one 0xab frame; the write's return value is ignored, so a failed tick is
     * simply retried on the next one.
     */
    public void intervalRequestCurData(long delay, long period, TimeUnit unit) {
        if (mRequestCurDataDisposable != null) {
            mRequestCurDataDisposable.dispose();
            mRequestCurDataDisposable = null;
        }
        mRequestCurDataDisposable = Observable.interval(delay, period, unit).subscribe(aLong ->
                requestDeviceCurData());
        addDisposable(mRequestCurDataDisposable);
    }

    /**
     * 查询设备首页数据
     */
    public void queryBlybHomepage() {
        // Queries by device MAC. NetworkObserver is built with false here, unlike the calls that
        // pass true and a message, so this periodic poll passes no message text.
        getNetworkService().queryHomepage(getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8618HomeDataBean>>(getBaseActivity(), false) {

                    @Override
                    public void onSuccess(DataResponse<Device8618HomeDataBean> response) {
                        // Only retCode 0 with a non-null result changes anything; any other
                        // response is dropped without posting to LiveData.
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            // In Bluetooth mode, the server's last-feed time, water-change time
                            // and period are copied into the realtime bean (created if absent);
                            // its other fields keep their values from the device.
                            if (!isWifiModeDevice()) {
                                Device8618HomeDataBean realtimeData = getRealtimeLiveData().getValue();
                                if (realtimeData == null) {
                                    realtimeData = new Device8618HomeDataBean();
                                }
                                realtimeData.setLastFeedTime(response.getResult().getLastFeedTime());
                                realtimeData.setChangeWaterTime(response.getResult().getChangeWaterTime());
                                realtimeData.setPeriod(response.getResult().getPeriod());

                                // The device version comes from the realtime bean if that is
                                // non-empty; otherwise from the value saved in preferences under
                                // the MAC plus "SP_DEV_DEFAULT_VERSION". If neither has one, the
                                // current version stays.
                                if (!TextUtils.isEmpty(realtimeData.getVersion())) {
                                    getDeviceInfo().setDeviceVersion(realtimeData.getVersion());
                                } else {
                                    Object readObject = PrefsUtils.readObjectFromPrefs(getBaseActivity(),
                                            getDeviceType(), getDeviceMac().concat("SP_DEV_DEFAULT_VERSION"));
                                    if (readObject != null) {
                                        getDeviceInfo().setDeviceVersion((String) readObject);
                                    }
                                }
                                getRealtimeLiveData().postValue(realtimeData);
                            }

                            // In both modes the homepage LiveData then gets the server's bean,
                            // which replaces any bean that Bluetooth replies had changed in place.
                            Device8618HomeDataBean homeData = response.getResult();
                            getHomePageDataLiveData().postValue(homeData);
                        }
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    /**
     * 重置更换水配置
     */
    public void resetChangeWater(String days) {
        // Sends days with task id 0. On success it shows a tip and queries the homepage again so
        // the new reset shows up. The a5 device reply calls this with "0" even in Bluetooth mode.
        getNetworkService().updateReset(getDeviceId(), days, 0, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true,
                        getApplication().getString(R.string.reset_operate)) {
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.reset_success), ToastDialog.Type.FINISH);
                            queryBlybHomepage();
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        showAlertDlgTips(getApplication().getString(R.string.reset_failed), ToastDialog.Type.ERROR);
                    }
                });
    }

    /**
     * 设置更换水周期
     */
    public void updateBlybPeriod(int period, int taskId) {
        // In Bluetooth mode, only the period byte is sent; taskId is not used there, and the write
        // result is ignored.
        if (!isWifiModeDevice()) {
            setChangeWaterPeriod(period);
            return;
        }
        getNetworkService().updateReset(getDeviceId(), String.valueOf(period), taskId, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true,
                        getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                        }
                    }
                });
    }

    /**
     * In Bluetooth mode, only isOpenSub goes to the device. In Wi-Fi mode, all seven homepage
     * fields are sent, and on success the bean passed in becomes the new homepage value without
     * being fetched again.
     */
    public void updateBlybFeedIsOpen(Device8618HomeDataBean homeData, int isSub) {
        if (!isWifiModeDevice()) {
            updateBlybFeedIsOpen(isSub, String.valueOf(homeData.getIsOpenSub()));
            return;
        }

        String message = getApplication().getString(R.string.moving_room_device);
        Map<String, Object> paraMap = new HashMap<>(7);
        paraMap.put("id", getDeviceId());
        paraMap.put("isOpen", homeData.getIsOpen());
        paraMap.put("isOpenSub", homeData.getIsOpenSub());
        paraMap.put("mode", homeData.getMode());
        paraMap.put("startTime", homeData.getStartTime());
        paraMap.put("frequency", homeData.getFrequency());
        paraMap.put("time", homeData.getTime());

        getNetworkService().updateHomepage(paraMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, message) {
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            getHomePageDataLiveData().postValue(homeData);
                        }
                    }
                });
    }

    public LiveDataWithState<Device8618HomeDataBean> getHomePageDataLiveData() {
        return mHomePageDataLiveData;
    }

    public LiveDataWithState<Boolean> getManualFeedLiveData() {
        return mManualFeedLiveData;
    }

    public LiveDataWithState<Boolean> getSaveHistoryLiveData() {
        return mSaveHistoryLiveData;
    }

    /**
     * Frames shorter than 4 entries are ignored. "0a" with "00" in split[1] starts a new batch;
     * "0b" adds the whole frame. "ee ee" with "00" asks for the rest with requestDeviceHisData(1),
     * and "ee ee" with "01" ends the read. For example: start, three "0b" frames, "ee ee"/"00",
     * two more, then "ee ee"/"01" uploads five frames.
     */
    @Override
    public void historyDataReply(String[] split) {
        if(split.length>=4) {
            if ("0a".equals(split[2]) && "00".equals(split[1])) {
                mHisRecordsList.clear();
            } else if ("0b".equals(split[2])) {
                mHisRecordsList.add(split);
            } else if ("ee".equals(split[2]) && "ee".equals(split[3])) {
                if ("00".equals(split[1])) {
                    requestDeviceHisData(1);
                } else if ("01".equals(split[1])) {
                    LogUtils.error("读取历史数据完成-->" + mHisRecordsList.size());
                    if (ScheduleUtils.isListEmpty(mHisRecordsList)) {
                        getSaveHistoryLiveData().postSuccess();
                        return;
                    }
                    groupingUploadFeedRecords(mHisRecordsList);
                }
            }
        }
    }

    /**
     * Copies, then clears the shared list, so frames from a new read can collect while this batch
     * is parsed and uploaded.
     */
    private void groupingUploadFeedRecords(List<String[]> feedRecords) {
        if (ScheduleUtils.isListEmpty(feedRecords)) {
            getSaveHistoryLiveData().postSuccess();
            return;
        }
        List<String[]> dataRecords = new ArrayList<>(feedRecords);
        feedRecords.clear();

        //每次最多允许加载多少条数据
        final int MAX_COUNT = 30;
        // Parsing happens inside create, so it runs only when the stream is subscribed. A
        // NumberFormatException from a bad hex field reaches onError and becomes a save-history
        // error.
        Observable<List<Upload8618RecordsBean>> feedObs = Observable
                .create(emitter -> {
                    List<Upload8618RecordsBean> pushRecordsList = parseFeedRecords(dataRecords);
                    int totalCount = pushRecordsList.size();

                    int remainder = totalCount % MAX_COUNT;// 取余
                    int number = remainder == 0 ? totalCount / MAX_COUNT : totalCount / MAX_COUNT + 1;//取次数

                    for (int i = 0; i < number; i++) {//分段加载数据
                        int startIndex = i * MAX_COUNT;
                        int endIndex = Math.min((i + 1) * MAX_COUNT, totalCount);
                        LogUtils.error("开始位置：" + startIndex + "；结束位置：" + endIndex);
                        emitter.onNext(pushRecordsList.subList(startIndex, endIndex));
                    }
                    emitter.onComplete();
                });
        Observable<Long> intervalObs = Observable
                .interval(500, TimeUnit.MILLISECONDS);
        // zip pairs each batch with a 500 ms tick, so batches go out at most one per half second.
        // The stream completes once the last batch is paired. If parsing keeps no records, number
        // is 0 and completion comes at once.
        Observable.zip(feedObs, intervalObs, (feedRecordsBean, aLong) -> feedRecordsBean)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new io.reactivex.Observer<List<Upload8618RecordsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<Upload8618RecordsBean> list) {
                        // Each batch starts its own upload request; that upload's result does not
                        // change the save-history LiveData.
                        realUploadFeedRecords(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getSaveHistoryLiveData().postError();
                    }

                    @Override
                    public void onComplete() {
                        // Posted after the last batch is handed to realUploadFeedRecords, while
                        // those uploads may still be running.
                        getSaveHistoryLiveData().postSuccess();
                    }
                });
    }

    /**
     * Serialises the batch to JSON with the shared Gson. On success it logs the payload and, 2000
     * ms later, calls readRealtimeData; a failed batch only goes to NetworkObserver's default
     * handling.
     */
    private void realUploadFeedRecords(List<Upload8618RecordsBean> pushRecordsList) {
        String json = GsonUtils.getInstance().getGson().toJson(pushRecordsList);
        getNetworkService().saveBlybFeedRecords(json, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse response) {
                        LogUtils.error("realUploadFeedRecords: "+json);
                        getMainHandler().postDelayed(this::refreshRealtime, 2000);
                    }

                    private void refreshRealtime() {
                        readRealtimeData();
                    }
                });
    }

    /**
     * Per frame: [1] type, [3..8] year offset from 2000, month, day, hour, minute and second, [9]
     * frequency, all hex. For example "0e" as the hour becomes 14 and prints as "14". Null frames
     * and frames with fewer than 9 entries are skipped.
     */
    private List<Upload8618RecordsBean> parseFeedRecords(List<String[]> historyDataList) {
        // Element 0 is stored as longitude and element 1 as latitude on every record.
        String[] latAndLong = getLatLongitude();

        List<Upload8618RecordsBean> pushRecordsList = new ArrayList<>();
        int size = historyDataList.size();
        for (int i = 0; i < size; i++) {
            String[] split = historyDataList.get(i);
            if (split == null || split.length < 9) {
                continue;
            }
            int type = Integer.parseInt(split[1], 16);
            int year = 2000 + Integer.parseInt(split[3], 16);
            int month = Integer.parseInt(split[4], 16);
            int day = Integer.parseInt(split[5], 16);
            int hour = Integer.parseInt(split[6], 16);
            int minute = Integer.parseInt(split[7], 16);
            int second = Integer.parseInt(split[8], 16);
            int frequencyValue = Integer.parseInt(split[9], 16);

            if (dateSb == null) {
                dateSb = new StringBuilder();
            } else {
                dateSb.setLength(0);
            }
            dateSb.append(year).append("-")
                    .append(decimalFormat.format(month)).append("-")
                    .append(decimalFormat.format(day)).append(" ")
                    .append(decimalFormat.format(hour)).append(":")
                    .append(decimalFormat.format(minute)).append(":")
                    .append(decimalFormat.format(second));
            String time = dateSb.toString();
            // Records whose parsed time is later than DateUtils.getUtcTimeMillis() are logged and
            // dropped, so future-dated entries from the device never reach the server.
            if (DateUtils.getUtcTimeMillis() < DateUtils.parseTimeMillis(time, "yyyy-MM-dd HH:mm:ss")){
                LogUtils.debug("历史记录时间异常："+time+",当前时间："+DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
                continue;
            }

            Upload8618RecordsBean uploadFeedRecords = new Upload8618RecordsBean();
            uploadFeedRecords.setType(type);
            uploadFeedRecords.setMac(getDeviceMac());
            uploadFeedRecords.setTime(time);
            uploadFeedRecords.setTimeZone(DateUtils.getUtcTimeZoneOffset());
            uploadFeedRecords.setLongitude(latAndLong[0]);
            uploadFeedRecords.setLatitude(latAndLong[1]);
            uploadFeedRecords.setFrequency(frequencyValue);

            pushRecordsList.add(uploadFeedRecords);

        }
        return pushRecordsList;
    }

    /**
     * 远程_查询设备设置
     */
    public void queryBlybEquipment() {
        // In Bluetooth mode, sends the settings request at once and the left-side timer request
        // 400 ms later on the main handler; the replies arrive through characteristicChange and
        // not through the query LiveData.
        if (!isWifiModeDevice()) {
            requestDeviceSettings();
            getMainHandler().postDelayed(this::requestAppoints, 400);
            return;
        }

        getNetworkService().queryBlybEquipment(getDeviceId(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Query8618SettingBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        // Loading is posted as soon as the request is subscribed; on retCode 0 the
                        // success state is posted before the value.
                        getQuerySettingLiveData().postLoading();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query8618SettingBean> response) {
                        if (response.getRetCode() == 0) {
                            getQuerySettingLiveData().postSuccess();
                            Query8618SettingBean homeData = response.getResult();
                            getQuerySettingLiveData().postValue(homeData);
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        getQuerySettingLiveData().postError();
                    }
                });
    }

    public LiveDataWithState<Query8618SettingBean> getQuerySettingLiveData() {
        return mQuerySettingLiveData;
    }

    /**
     * In Bluetooth mode this is the link state. In Wi-Fi mode it is true only when a homepage bean
     * exists and its equipmentState is 0.
     */
    public boolean isOnline() {
        if (!isWifiModeDevice()) {
            return isConnected();
        }
        if (mHomePageDataLiveData.getValue() == null) {
            return false;
        }
        return mHomePageDataLiveData.getValue().getEquipmentState() == 0;
    }

    /**
     * 设备离线时提示，在线返回true
     */
    public boolean deviceOfflineTips() {
        // Treats a missing bean or equipmentState 1 as offline and shows a warning. Any other
        // state passes, so a state of 2 gives true here while isOnline returns false.
        Device8618HomeDataBean homeData = getHomePageDataLiveData().getValue();
        if (homeData == null || homeData.getEquipmentState() == 1) {
            showAlertDlgTips(getApplication().getString(R.string.pop_txt_6013_offline_title), ToastDialog.Type.WARN);
            return false;
        }
        return true;
    }

    @Override
    protected void onCleared() {
        // Removes both observers whichever mode was used; removing an observer that was never
        // added is a no-op for both Lifecycle and LiveData.
        if (getBaseActivity() != null) {
            getBaseActivity().getLifecycle().removeObserver(mCurLifecycleObserver);
            getBleConnectStatus().removeObserver(mDeviceConnectionObserver);
        }
        super.onCleared();
    }

    /**
     * && binds tighter than ||, so this is (version non-empty and containing "_S") or device type
     * equal to "86182".
     */
    public boolean is8618SS() {
        return !TextUtils.isEmpty(getDeviceVer()) && getDeviceVer().contains("_S") ||
                Objects.equals(getDeviceType(), "86182");
    }
    /**
     * 是否是WiFi设备
     */
    public boolean isWifiModeDevice() {
        // A null device info or an empty status counts as Bluetooth, and so does status "3"; any
        // other non-empty status counts as Wi-Fi.
        if (getDeviceInfo() == null) {
            return false;
        }
        String connectType = getDeviceInfo().getDeviceStatus();

        return !TextUtils.isEmpty(connectType) && !"3".equals(connectType);
    }


    /**
     * Frame layout: [3..8] last feed time, [9..14] parsed but discarded, [15..20] water change
     * time, and [21] period in hex. The cached realtime bean is updated in place, so fields not
     * set here keep their earlier values. Returns null for frames with fewer than 22 entries.
     */
    @Override
    public Device8618HomeDataBean instructDataToRealtimeData(String[] split) {
        if (split.length >= 22) {
            // 数据1
            int food_box_num1 = Integer.parseInt(split[1], 16);
            int water_box_num1 = Integer.parseInt(split[2], 16);
            String lastFeedTime = getLastFeedTime(split[3], split[4], split[5], split[6], split[7], split[8]);
            // 数据2
            getLastFeedTime(split[9], split[10], split[11], split[12], split[13], split[14]);
            // 数据3
            String tempChangeWaterTime = getLastFeedTime(split[15], split[16], split[17], split[18], split[19], split[20]);
            // A timestamp whose six bytes are all 00 formats as "2000-00-00 00:00:00"; it is
            // replaced with the current time in the same pattern.
            String changeWaterTime = "2000-00-00 00:00:00".equals(tempChangeWaterTime) ? DateUtils.formatNow("yyyy-MM-dd HH:mm:ss") : tempChangeWaterTime;
            // 数据4
            int parseInt = Integer.parseInt(split[21], 16);
            // Changes the cached realtime bean in place and returns it without posting; anyone
            // holding that bean sees the new values at once.
            Device8618HomeDataBean realtimeBean = getRealtimeLiveData().getValue();
            if (realtimeBean == null) {
                realtimeBean = new Device8618HomeDataBean();
            }
            realtimeBean.setLastFeedTime(lastFeedTime);
            realtimeBean.setChangeWaterTime(changeWaterTime);
            realtimeBean.setPeriod(parseInt);

            return realtimeBean;
        }
        return null;
    }

    /**
     * The first hex field is the year offset, with 2000 added; the other five are zero-padded to
     * two digits. For example "0e","1e","05" as hour, minute and second print as "14:30:05".
     * synchronized guards dateSb only among calls to this method.
     */
    private synchronized String getLastFeedTime(String... split) {
        if (dateSb == null) {
            dateSb = new StringBuilder();
        } else {
            dateSb.setLength(0);
        }
        dateSb.append(Integer.parseInt(split[0], 16) + 2000).append("-")
                .append(decimalFormat.format(Long.valueOf(split[1], 16))).append("-")
                .append(decimalFormat.format(Long.valueOf(split[2], 16))).append(" ")
                .append(decimalFormat.format(Long.valueOf(split[3], 16))).append(":")
                .append(decimalFormat.format(Long.valueOf(split[4], 16))).append(":")
                .append(decimalFormat.format(Long.valueOf(split[5], 16)));
        return dateSb.toString();
    }

    /**
     * 请求A/B托盘定时
     */
    public boolean requestAppoints() {
        return sendDataToDevice(new byte[]{(byte) 0xbd, 0});
    }

    private boolean requestAppoints(int isB) {
        return sendDataToDevice(new byte[]{(byte) 0xbd, (byte) isB});
    }

    /**
     * Entries build up across bd frames, and a copy of the list is posted each time the end
     * marker arrives.
     */
    private final List<Device8621SettingsBean.BleyBean> mAppointsListLeft = new ArrayList<>();
    /**
     * Observers get a new ArrayList copy, so later edits to the working list do not change a value
     * already posted.
     */
    private final MutableLiveData<List<Device8621SettingsBean.BleyBean>> mAppointsLeftLiveData = new MutableLiveData<>();
    /**
     * Right-side counterpart. Any bd frame for side 1 whose split[2] is neither "fe" nor "ff"
     * clears it to start a new batch.
     */
    private final List<Device8621SettingsBean.BleyBean> mAppointsListRight = new ArrayList<>();
    private final MutableLiveData<List<Device8621SettingsBean.BleyBean>> mAppointsRightLiveData = new MutableLiveData<>();

    /**
     * Fields: [3] number, [4] on/off, [5] week id, given to ScheduleUtils.toWeekString, [6..8]
     * clock, [9] frequency, all hex. Frames with fewer than 10 entries return null, and callers
     * then add nothing.
     */
    private Device8621SettingsBean.BleyBean parseAppointsData(String[] split) {
        if (split.length >= 10) {
            int numb = Integer.parseInt(split[3], 16);
            int isOpen = Integer.parseInt(split[4], 16);
            int weekId = Integer.parseInt(split[5], 16);
            int hour = Integer.parseInt(split[6], 16);
            int minute = Integer.parseInt(split[7], 16);
            int second = Integer.parseInt(split[8], 16);
            int frequency = Integer.parseInt(split[9], 16);
            Device8621SettingsBean.BleyBean appointBean = new Device8621SettingsBean.BleyBean();
            appointBean.setNumber(String.valueOf(numb));
            appointBean.setIsOpen(String.valueOf(isOpen));
            appointBean.setWeek(ScheduleUtils.toWeekString(weekId));
            appointBean.setOpenTime(ScheduleUtils.formatClock(hour, minute, second));
            appointBean.setFrequency(frequency);
            LogUtils.debug("appointBean-->" + appointBean);
            return appointBean;
        }
        return null;
    }

    public MutableLiveData<List<Device8621SettingsBean.BleyBean>> getAppointsLeftLiveData() {
        return mAppointsLeftLiveData;
    }

    public MutableLiveData<List<Device8621SettingsBean.BleyBean>> getAppointsRightLiveData() {
        return mAppointsRightLiveData;
    }

    /**
     * Holds the number of the timer being deleted over the network, with "-1" while the request is
     * loading.
     */
    private final LiveDataWithState<String> mDeleteSingleTimingLiveData = new LiveDataWithState<>();

    /**
     * 删除单个定时(WiFi)
     */
    public void deleteBlybSub(Device8621SettingsBean.BleyBean blyb, int position) {
        // Sends type "2" with the timer's own fields and the device id.
        Map<String, Object> paraMap = new HashMap<>(8);
        paraMap.put("id", getDeviceId());
        paraMap.put("type", "2");
        paraMap.put("isOpen", blyb.getIsOpen());
        paraMap.put("frequency", blyb.getFrequency());
        paraMap.put("openTime", blyb.getOpenTime());
        paraMap.put("week", blyb.getWeek());
        paraMap.put("number", blyb.getNumber());

        getNetworkService().updateBlybSub(paraMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true,
                        getApplication().getString(R.string.deleting_device)) {
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        // Loading state with "-1" as the value, so an observer can tell the
                        // pending state from a real timer number.
                        getDeleteSingleTimingLiveData().postLoading();
                        getDeleteSingleTimingLiveData().postValue("-1");
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response.getRetCode() == 0) {
                            getDeleteSingleTimingLiveData().postSuccess();
                            getDeleteSingleTimingLiveData().postValue(blyb.getNumber());
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        getDeleteSingleTimingLiveData().postError();
                        // Posts the timer's number on both success and failure, so the observer
                        // knows which entry the result is for; a non-zero retCode leaves only the
                        // loading state.
                        getDeleteSingleTimingLiveData().postValue(blyb.getNumber());
                    }
                });
    }

    public LiveDataWithState<String> getDeleteSingleTimingLiveData() {
        return mDeleteSingleTimingLiveData;
    }

    @Override
    public void characteristicChange(String[] split) {
        // The base class handles the frame first. Then split[0] is mapped to a mode from 0 to 13,
        // and any unknown command stays at 99, which no case below handles.
        super.characteristicChange(split);
        int mode = 99;
        switch (split[0]) {
            case "a0": {//查询左廊道状态
                mode = 0;
                break;
            }
            case "a1": {//查询右廊道状态
                mode = 1;
                break;
            }
            case "a2": {//手动喂食左
                mode = 2;
                break;
            }
            case "a3": {//手动喂食右
                mode = 3;
                break;
            }
            case "a4": {//已开始日常进食
                mode = 4;
                break;
            }
            case "a5": {//已完成更换水
                mode = 5;
                break;
            }
            case "a6": {//已设置手动模式
                mode = 6;
                break;
            }
            case "a7": {//已设置自动模式
                mode = 7;
                break;
            }
            case "a8": {//已设置左日常间隔
                mode = 8;
                break;
            }
            case "a9": {//已设置右日常间隔
                mode = 9;
                break;
            }
            case "bb": {//已保存左/右定时
                mode = 10;
                break;
            }
            case "bc": {//已删除单个定时
                mode = 11;
                break;
            }
            case "bd": {//定时返回
                mode = 12;
                break;
            }
            case "bf": {//待机查询
                mode = 13;
                break;
            }
        }
        switch (mode) {
            case 0://查询左廊道状态
            case 1://查询右廊道状态
                // Reused homepage bean: split[1] in hex becomes isOpenSub, and the bean is posted
                // again.
                Device8618HomeDataBean homeData = getHomePageDataLiveData().getValue();
                if (homeData == null) {
                    homeData = new Device8618HomeDataBean();
                }
                homeData.setIsOpenSub(Integer.parseInt(split[1], 16));
                getHomePageDataLiveData().postValue(homeData);
                break;

            case 2://手动喂食左
            case 3://手动喂食右
                getManualFeedLiveData().postSuccess();
                // 500 ms after a manual feed is confirmed, the history read starts; its frames go
                // to historyDataReply, which can end in a server upload.
                getMainHandler().postDelayed(() -> requestDeviceHisData(0), 500);//主动获取历史记录
                break;

            case 4://已开始日常进食
                requestDeviceCurData();
                break;

            case 5://已完成更换水
                // Calls the network reset with "0" days even in Bluetooth mode, then asks the
                // device for current data.
                resetChangeWater("0");
                requestDeviceCurData();
                break;

            case 6://已设置手动模式
            case 7://已设置自动模式
                Device8618HomeDataBean recordBeen6 = getHomePageDataLiveData().getValue();
                if (recordBeen6 == null) {
                    recordBeen6 = new Device8618HomeDataBean();
                }
                recordBeen6.setMode(Integer.parseInt(split[1], 16));
                getHomePageDataLiveData().postValue(recordBeen6);
                break;

            case 8://已设置左进食间隔
            case 9://已设置右进食间隔
                requestDeviceSettings();
                break;

            case 10: //已保存左/右定时
                parseAddOrUpdateAppointReply(split);
                break;

            case 11: //已删除定时
                // Only 4-entry frames count. "ff" in split[3] is a failure; any other value is
                // success and reloads the timers (side 0, then side 1).
                if (split.length == 4) {
                    String deleteResult = split[3];
                    switch (deleteResult) {
                        case "ff":
                            getDeleteAppointLiveData().postError();
                            break;

                        default:
                            getDeleteAppointLiveData().postSuccess();
                            requestAppoints();
                            break;
                    }
                }
                break;

            case 12: //定时返回
                // Side 1 fills the right list and any other value fills the left. "fe" appends an
                // entry, "ff" ends the batch and posts the count and a copy, and any other marker
                // clears the list. For example: a start frame, two "fe" and "ff" for side 0 set
                // numberSub to 2, post two entries, then ask for side 1.
                int side = Integer.parseInt(split[1], 16);
                if (side == 1) {
                    switch (split[2]) {
                        case "fe":
                            Device8621SettingsBean.BleyBean parseAppointBeanRight = parseAppointsData(split);
                            if (parseAppointBeanRight != null) {
                                mAppointsListRight.add(parseAppointBeanRight);
                            }
                            break;
                        case "ff":
                            Device8618HomeDataBean recordBeen = getHomePageDataLiveData().getValue();
                            if (recordBeen == null) {
                                recordBeen = new Device8618HomeDataBean();
                            }
                            // numberSub on the shared homepage bean takes the size of whichever
                            // side finished last.
                            recordBeen.setNumberSub(mAppointsListRight.size());
                            getHomePageDataLiveData().postValue(recordBeen);

                            getAppointsRightLiveData().postValue(new ArrayList<>(mAppointsListRight));
                            break;

                        default:
                            mAppointsListRight.clear();
                            break;
                    }
                } else {
                    switch (split[2]) {
                        case "fe":
                            Device8621SettingsBean.BleyBean parseAppointBeanLeft = parseAppointsData(split);
                            if (parseAppointBeanLeft != null) {
                                mAppointsListLeft.add(parseAppointBeanLeft);
                            }
                            break;

                        case "ff":
                            Device8618HomeDataBean recordBeen = getHomePageDataLiveData().getValue();
                            if (recordBeen == null) {
                                recordBeen = new Device8618HomeDataBean();
                            }
                            recordBeen.setNumberSub(mAppointsListLeft.size());
                            getHomePageDataLiveData().postValue(recordBeen);

                            getAppointsLeftLiveData().postValue(new ArrayList<>(mAppointsListLeft));
                            // Only the left end frame chains to the right request; the right end
                            // frame ends the sequence, so there is no loop.
                            requestAppoints(1);
                            break;

                        default:
                            mAppointsListLeft.clear();
                            break;
                    }
                }
                break;

            case 13://待机查询
                parseSettingsData(split);
                requestDeviceCurData();
                break;
        }
    }

    /**
     * Needs at least 16 entries, and shorter frames change nothing. [1] goes to numberSub, [3] to
     * isOpenSub, [5] to mode, [7] to isOpen, [8..10] to the start clock and [15] to frequency.
     * [11..14] are joined into one 32-bit hex number; for example "00","00","0e","10" gives
     * "00000e10", which is 3600.
     */
    private void parseSettingsData(String[] split) {
        if (split.length >= 16) {
            int leftOpen = Integer.parseInt(split[1], 16);
            int rightOpen = Integer.parseInt(split[2], 16);
            String numberSub = String.valueOf(Integer.parseInt(split[3], 16));
            String frequency = String.valueOf(Integer.parseInt(split[4], 16));
            int workMode = Integer.parseInt(split[5], 16);
            int autoStage = Integer.parseInt(split[6], 16);
            int left = Integer.parseInt(split[7], 16);
            int startHour = Integer.parseInt(split[8], 16);
            int startMin = Integer.parseInt(split[9], 16);
            int startSecond = Integer.parseInt(split[10], 16);
            long durationAmount = Long.parseLong(split[11].concat(split[12]).concat(split[13]).concat(split[14]), 16);
            int gapAmount = Integer.parseInt(split[15], 16);

            Device8618HomeDataBean homeData = getHomePageDataLiveData().getValue();
            if (homeData == null) {
                homeData = new Device8618HomeDataBean();
            }
            homeData.setNumberSub(leftOpen);
            homeData.setMode(workMode);
            // numberSub already holds the decimal form, so parsing it again returns the same value
            // as split[3] read in hex.
            homeData.setIsOpenSub(Integer.parseInt(numberSub));
            homeData.setIsOpen(left);
            homeData.setStartTime(ScheduleUtils.formatClock(startHour, startMin, startSecond));
            homeData.setTime(String.valueOf(durationAmount));
            homeData.setFrequency(gapAmount);

            getHomePageDataLiveData().postValue(homeData);
        }
    }

    /**
     * 远程-保存/修改定时
     */
    public boolean addUpdateAppoint(Device8621SettingsBean.BleyBean appointBean, int isSub) {
        // Needs an active Bluetooth link and returns false without one. number and isOpen must be
        // decimal strings, and openTime must start with "H:m"; the seconds byte is always sent as
        // 0.
        if (!isConnected()) {
            return false;
        }
        int taskId = Integer.parseInt(appointBean.getNumber());
        int timingStatus = Integer.parseInt(appointBean.getIsOpen());
        // The week text is turned into flags and then into one id; only its low byte goes into the
        // frame.
        int weekId = BaseGatewayViewModel.arrayToWeek(SmartHomeUtils.parseWeekFlags(appointBean.getWeek()));
        String[] openTime = appointBean.getOpenTime().split(":");
        int sh = Integer.parseInt(openTime[0]);
        int sm = Integer.parseInt(openTime[1]);

        int frequency = appointBean.getFrequency();
        //发送蓝牙请求,index 左0 右1,
        boolean isSuccess = sendDataToDevice(new byte[]{(byte) 0xbb, (byte) (isSub & 0xff),
                (byte) (taskId & 0xff), (byte) (timingStatus & 0xff),
                (byte) (weekId & 0xff), (byte) (sh & 0xff), (byte) (sm & 0xff), (byte) (0 & 0xff),
                (byte) (frequency & 0xff)});
        if (isSuccess) {
            // Loading and the placeholder -1 are posted only when the write succeeded; the final
            // state comes from the bb reply in parseAddOrUpdateAppointReply.
            getAddUpdateAppointLiveData().postLoading();
            getAddUpdateAppointLiveData().postValue(-1);
        }
        return isSuccess;
    }

    /**
     * An exactly 3-entry reply is an error: "00" posts 0, "ff" posts 255, and any other code posts
     * the error state with no new value. Longer replies are success with split[2] in hex as the
     * timer number. Settings are then asked for at 200 ms and timers at 500 ms, spacing the two
     * writes apart. Null or shorter frames are ignored.
     */
    private void parseAddOrUpdateAppointReply(String[] split) {
        if (split == null || split.length < 3) {
            return;
        }
        if (split.length == 3) {
            getAddUpdateAppointLiveData().postError();
            switch (split[2]) {
                case "00":
                    getAddUpdateAppointLiveData().postValue(0);
                    break;
                case "ff":
                    getAddUpdateAppointLiveData().postValue(255);
                    break;
            }
        } else {
            getAddUpdateAppointLiveData().postSuccess();
            int numer = Integer.parseInt(split[2], 16);
            getAddUpdateAppointLiveData().postValue(numer);

            getMainHandler().postDelayed(this::requestDeviceSettings, 200);
            getMainHandler().postDelayed(this::requestAppoints, 500);
        }

    }

    private final LiveDataWithState<Integer> mAddUpdateAppointLiveData = new LiveDataWithState<>();

    public LiveDataWithState<Integer> getAddUpdateAppointLiveData() {
        return mAddUpdateAppointLiveData;
    }

    /**
     * 删除定时
     */
    public boolean deleteAppoint(int number, int workMode) {
        // Frame order is 0xbc, workMode, number; the device answers with bc, which
        // characteristicChange handles.
        boolean isSuccess = sendDataToDevice(new byte[]{(byte) 0xbc, (byte) (workMode & 0xff), (byte) (number & 0xff)});
        if (isSuccess) {
            getDeleteAppointLiveData().postLoading();
            // Like addUpdateAppoint, the state goes to loading only after a successful write; the
            // success or error comes from the reply.
            getDeleteAppointLiveData().postValue(-1);
        }
        return isSuccess;
    }

    private final LiveDataWithState<Integer> mDeleteAppointLiveData = new LiveDataWithState<>();

    public LiveDataWithState<Integer> getDeleteAppointLiveData() {
        return mDeleteAppointLiveData;
    }

    @Override
    public void writeDescriptor(BluetoothGatt gatt, String characterStr) {
        super.writeDescriptor(gatt, characterStr);
        // Asks for an MTU of 30 once the base class has written the descriptor.
        setMtu(30);
    }

    /**
     * In Bluetooth mode, loading is posted and the feed frame sent; success comes from the a2/a3
     * reply. In Wi-Fi mode, an offline device shows a warning and stops before any request. A null
     * response or non-zero retCode posts an error.
     */
    public void updateBlybHomepageIsOpen(int isSub) {
        if (!isWifiModeDevice()) {
            getManualFeedLiveData().postLoading();
            manualFeedIsOpen(isSub);
            return;
        }

        if (!deviceOfflineTips()) {
            return;
        }

        getNetworkService().updateBlybHomepageIsOpen(getDeviceId(), isSub, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        getManualFeedLiveData().postLoading();
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            getManualFeedLiveData().postSuccess();
                        } else {
                            getManualFeedLiveData().postError();
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        getManualFeedLiveData().postError();
                    }
                });
    }

    /**
     * isAuto maps to 1 and otherwise 0. In Bluetooth mode that value goes out in an a6 frame. In
     * Wi-Fi mode it is sent as the mode string with the other homepage fields, and on success the
     * bean passed in takes the new mode and is posted.
     */
    public void updateBleyMode(boolean isAuto, Device8618HomeDataBean homeData) {
        int mode;
        if (isAuto) {
            mode = 1;
        } else {
            mode = 0;
        }
        String value = String.valueOf(mode);
        if (!isWifiModeDevice()) {
            updateBllwFeedMode(Integer.parseInt(value));
            return;
        }

        Map<String, Object> paraMap = new HashMap<>(7);
        paraMap.put("id", getDeviceId());
        paraMap.put("isOpen", homeData.getIsOpen());
        paraMap.put("isOpenSub", homeData.getIsOpenSub());
        paraMap.put("mode", value);
        paraMap.put("startTime", homeData.getStartTime());
        paraMap.put("frequency", homeData.getFrequency());
        paraMap.put("time", homeData.getTime());

        getNetworkService().updateHomepage(paraMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true,
                        getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);

                            homeData.setMode(Integer.parseInt(value));
                            getHomePageDataLiveData().postValue(homeData);
                        }
                    }
                });
    }

    /**
     * In Bluetooth mode this goes to updateBllwIntervalMode (0xa8 or 0xa9), whose a8/a9 reply asks
     * for settings again. In Wi-Fi mode, on success the bean passed in is posted and the device
     * settings are queried again.
     */
    public void updateBlybInterval(int isSub, Device8618HomeDataBean homeData) {
        if (!isWifiModeDevice()) {
            updateBllwIntervalMode(isSub, homeData);
            return;
        }

        Map<String, Object> paraMap = new HashMap<>(7);
        paraMap.put("id", getDeviceId());
        paraMap.put("isOpen", homeData.getIsOpen());
        paraMap.put("isOpenSub", homeData.getIsOpenSub());
        paraMap.put("mode", homeData.getMode());
        paraMap.put("startTime", homeData.getStartTime());
        paraMap.put("frequency", homeData.getFrequency());
        paraMap.put("time", homeData.getTime());

        getNetworkService().updateHomepage(paraMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true,
                        getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            getHomePageDataLiveData().postValue(homeData);
                            queryBlybEquipment();
                        }
                    }
                });
    }

}
