/*
 * Drives one connected device: it turns the hex-string frames the device sends into beans and
 * LiveData updates, and turns UI requests into short byte commands sent through sendDataToDevice.
 * characteristicChange is the single dispatcher for incoming frames. It routes each frame by its
 * first token to the settings, appointment, manual-feed and history handlers. Appointment and
 * history replies arrive as runs of frames, so they are gathered in member lists between a start
 * marker and an end marker before being published or uploaded. History records are then uploaded
 * over HTTP in paced chunks of 30, and a few server calls keep the change-water time in step with
 * a fresh device read.
 */
package com.pritarel.smarthome.core.viewmodel.wp8622;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8623RotateUrlBean;
import com.pritarel.smarthome.core.bean.Upload86222FeedRecordBean;
import com.pritarel.smarthome.core.bean.Upload86222MaterialsShortageRecordBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import androidx.annotation.Nullable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * The type parameter is the status bean built by instructDataToRealtimeData. Every override
 * receives a frame as an array of lower-case hex strings, with token 0 as the header.
 */
public class Activity86222ViewModel extends LastBaseViewModel<Activity86222ViewModel.Device86222HomeDataBean> {
    private static final String TAG = Activity86222ViewModel.class.getSimpleName();
    /**
     * Pads whole numbers to at least two digits, so 5 becomes "05" and 123 stays "123". English
     * symbols keep the digits ASCII in the yyyy-MM-dd HH:mm:ss strings built here, whatever the
     * phone locale is.
     */
    protected final DecimalFormat decimalFormat = new DecimalFormat("00", new DecimalFormatSymbols(Locale.ENGLISH));
    /**
     * A single builder is reused by both time helpers and both record parsers. Each one resets it
     * with setLength(0) before appending and returns toString, so a string already returned is
     * never changed by a later use.
     */
    protected StringBuilder dateSb = new StringBuilder();
    /**
     * Holds raw history frames whose token 1 is 00, collected between the cc start and end
     * markers. The 00 start frame clears it, and groupingUploadFeedRecords empties it once it has
     * taken its copy.
     */
    protected final List<String[]> mFeedHisRecordsList = new ArrayList<>();
    /**
     * Holds raw history frames whose token 1 is 01. Only the start frame of set 00 clears it.
     */
    protected final List<String[]> mMaterialsShortageHisRecordsList = new ArrayList<>();
    /**
     * Collects appointment records from bd frames marked fe. Any bd frame whose token 2 is neither
     * fe nor ff resets it, and the ff frame publishes a copy of it.
     */
    private final List<Device86222AppointBean> mAppointsList = new ArrayList<>();
    /**
     * Tracks the outcome of manualFeed: loading when the command is sent, then success or error
     * from the f1 reply.
     */
    private final LiveDataWithState<Boolean> mManualFeedLiveData = new LiveDataWithState<>();
    private final LiveDataWithState<Boolean> mResetChangeWaterTimeLiveData = new LiveDataWithState<>();
    private MutableLiveData<Device86222SettingsBean> mSettingsLiveData = new MutableLiveData<>();
    private MutableLiveData<List<Device86222AppointBean>> mAppointsLiveData = new MutableLiveData<>();
    /**
     * Both of these hold -1 while a command is pending. Add/update then receives 0 or 255 from a
     * three-token reply, or the returned id from a longer one; delete only changes its state.
     */
    private final LiveDataWithState<Integer> mAddUpdateAppointLiveData = new LiveDataWithState<>();
    private final LiveDataWithState<Integer> mDeleteAppointLiveData = new LiveDataWithState<>();
    /**
     * Reports success once both history sets are uploaded or found empty, and error when parsing
     * or chunking a set throws.
     */
    private final LiveDataWithState<Boolean> mSaveHistoryLiveData = new LiveDataWithState<>();
    private final LiveDataWithState<String> mRotateUrlLiveData = new LiveDataWithState<>();
    /**
     * Holds the change-water time string from the last successful server homepage query; it is
     * null until that query succeeds.
     */
    private String mLastChangeWaterTime;
    /**
     * Holds the current polling timer, so the next intervalRequestCurData call can stop it before
     * starting another.
     */
    private Disposable mRequestCurDataDisposable;

    /**
     * Syncs the device clock each time the connection status reports true, so every reconnect
     * resyncs it; a false value is ignored.
     */
    private final Observer<Boolean> mDeviceConnectionObserver = connection -> {
        if (connection) {
            syncDeviceTime();
        }
    };

    /**
     * Starts the device connection, then registers the connection observer with observeForever,
     * which delivers values without a lifecycle owner.
     */
    public Activity86222ViewModel(@NonNull BaseActivity baseActivity, DeviceInfoModel deviceInfoModel) {
        super(baseActivity, deviceInfoModel);
        deviceBleConnection();
        //监听设备连接事件
        getBleConnectStatus().observeForever(mDeviceConnectionObserver);
    }

    /**
     * Returns false for this device whatever the bean holds.
     */
    @Override
    public boolean computeSaveTime(Device86222HomeDataBean realtimeDataBean) {
        return false;
    }


    /**
     * Builds the status bean from a frame of at least 16 tokens and returns null for anything
     * shorter. Tokens 1 to 3 fill mode, gear and alarm. Tokens 4 to 8 are the last feed's year,
     * month, day, hour and minute, and tokens 9 to 13 are the same fields for the water change.
     * Tokens 14 and 15 fill interval and duration, and an optional token 16 goes into frequency.
     * Every token is parsed as hex, so "0a" gives 10.
     */
    @Override
    public Device86222HomeDataBean instructDataToRealtimeData(String[] instructData) {
        if (instructData.length >= 16) {
            int feedWorkMode = Integer.parseInt(instructData[1], 16);//投喂工作模式
            int feedSpeedGear = Integer.parseInt(instructData[2], 16);//投喂速度档位
            int lackAlarmSwitch = Integer.parseInt(instructData[3], 16);
            String lastFeedTime = getLastFeedTime(instructData);//上次投喂时间
            // The change-water string is built with its seconds fixed at 00, then parsed with the
            // matching pattern. Only the epoch-millisecond value goes into the bean.
            long lastChangeWaterTime = DateUtils.parseTimeMillis(getLastChangeWater(instructData), "yyyy-MM-dd HH:mm:ss");//水箱清洗时间
            int changeWaterPeriod = Integer.parseInt(instructData[14], 16);//清洗周期
            int feedTime = Integer.parseInt(instructData[15], 16);

            //可选的语音播放状态位，缺省时为 -1
            int voicePlayState = -1;
            if (instructData.length >= 17) {
                voicePlayState = Integer.parseInt(instructData[16], 16);
            }

            Device86222HomeDataBean realtimeDataBean = new Device86222HomeDataBean();
            realtimeDataBean.setMode(feedWorkMode);
            realtimeDataBean.setGear(feedSpeedGear);
            realtimeDataBean.setAlarm(lackAlarmSwitch);
            realtimeDataBean.setLastFeedTime(lastFeedTime);
            realtimeDataBean.setChangeWaterTime(lastChangeWaterTime);
            realtimeDataBean.setInterval(changeWaterPeriod);
            realtimeDataBean.setDuration(feedTime);
            realtimeDataBean.setFrequency(voicePlayState);
            return realtimeDataBean;
        }
        return null;
    }

    @Override
    public void historyDataReply(String[] instructData) {

    }

    /**
     * Handles every incoming frame after the base class has seen it. The commands from
     * setSpeedGear, setInterval, setWorkMode, setChangeWaterPeriod, lackAlarmSwitch and
     * appointSwitch start with f3, f5, f6, f7, f9 and ba. A frame with any of those headers makes
     * the model re-read settings by sending bf. Headers with no case here are ignored.
     */
    @Override
    public void characteristicChange(String[] instructData) {
        super.characteristicChange(instructData);
        // Token 0 is read with no length check, so every frame must carry at least its header.
        switch (instructData[0]) {
            case "ba":
            case "f3":
            case "f5":
            case "f6":
            case "f7":
            case "f9":
                requestDeviceSettings();
                break;
            // Handles the manualFeed reply. Token 1 equal to 1 posts success; any other value, or
            // a frame with only the header, posts an error.
            case "f1":
                if (instructData.length >= 2) {
                    int state = Integer.parseInt(instructData[1], 16);
                    if (state == 1) {//手动投喂指令已发送
                        getManualFeedLiveData().postSuccess();
                    } else {
                        getManualFeedLiveData().postError();
                    }
                } else {
                    getManualFeedLiveData().postError();
                }
                break;
            // Both f8 (the header resetChangeWaterTime1 sends) and bf send the single-byte ab
            // status request, so the home data is refreshed after the change.
            case "f8":
                requestDeviceCurData();
                break;
            // The ab request is sent first, and then this frame's settings are parsed and posted.
            // The status reply arrives later as a separate frame.
            case "bf"://读取设置数据
                requestDeviceCurData();
                parseSettingsData(instructData);
                break;
            // Handles the reply to addUpdateAppoint; see parseAddOrUpdateAppointReply.
            case "bb":
                parseAddOrUpdateAppointReply(instructData);
                break;
            // A delete reply is acted on only when it has exactly four tokens; any other length
            // leaves the delete LiveData in its loading state. Token 3 equal to ff is a failure.
            // Any other value is a success and reloads the list with requestAppoints.
            case "bc":
                if (instructData.length == 4) {
                    String deleteState = instructData[3];
                    if ("ff".equals(deleteState)) {
                        getDeleteAppointLiveData().postError();
                    } else {
                        getDeleteAppointLiveData().postSuccess();
                        requestAppoints();
                    }
                }
                break;
            //获取预约数据
            case "bd":
                // Token 2 marks the frame's place in the run: fe carries one record, ff ends the
                // run, and any other value starts a new run by clearing the list. It is read with
                // no length check, so bd frames need at least three tokens.
                String appointState = instructData[2];
                if ("fe".equals(appointState)) {
                    Device86222AppointBean bean = parseAppointsData(instructData);
                    // parseAppointsData returns null for frames with fewer than 10 tokens, and
                    // those frames are skipped.
                    if (bean != null) {
                        mAppointsList.add(bean);
                    }
                } else if ("ff".equals(appointState)) {//处理完成的数据才给上层
                    // Observers receive a copy of mAppointsList, so the next start frame does not
                    // clear the list they hold.
                    getAppointsLiveData().postValue(new ArrayList<>(mAppointsList));
                } else {
                    // Any bd frame that is neither a record nor the end marker starts a new list.
                    // This drops records from an earlier run that never reached ff.
                    mAppointsList.clear();
                }
                break;
            case "cc": //收发启动和终止
                // History frames with fewer than four tokens are ignored. Token 1 selects the set
                // (00 or 01). Token 2 gives the frame kind: 0a is a start, 0b is a record, and ee
                // with ee in token 3 is an end.
                if (instructData.length >= 4) {
                    // Only the start frame of set 00 clears anything, and it clears both lists.
                    if ("0a".equals(instructData[2]) && "00".equals(instructData[1])) {
                        mFeedHisRecordsList.clear();
                        mMaterialsShortageHisRecordsList.clear();
                    } else if ("0b".equals(instructData[2])) {
                        if ("00".equals(instructData[1])) {
                            // Frames are stored whole and unparsed. Any hex error therefore shows
                            // up later inside the upload's Rx chain, not here.
                            mFeedHisRecordsList.add(instructData);
                        } else if ("01".equals(instructData[1])) {//缺少粮食的历史数据
                            mMaterialsShortageHisRecordsList.add(instructData);
                        }
                    } else if ("ee".equals(instructData[2]) && "ee".equals(instructData[3])) {
                        if ("00".equals(instructData[1])) {
                            // The end of set 00 leads straight to a request for set 01, so a
                            // single request for set 00 reads both sets.
                            requestDeviceHisData(1);
                        } else if ("01".equals(instructData[1])) {//历史数据读取完成
                            LogUtils.debug(TAG, "读取历史数据完成");
                            // The end of set 01 starts the upload, with feed records first. When
                            // nothing was collected, the save is reported as done at once.
                            if (ScheduleUtils.isListEmpty(mFeedHisRecordsList) && ScheduleUtils.isListEmpty(mMaterialsShortageHisRecordsList)) {
                                getSaveHistoryLiveData().postSuccess();
                            } else {
                                groupingUploadFeedRecords(mFeedHisRecordsList);
                            }
                        }
                    }
                }
                break;
        }
    }


    /**
     * Formats tokens 4 to 8 as yyyy-MM-dd HH:mm:ss with the seconds fixed at 00. The year token
     * counts years after 2000. It is synchronized, like getLastChangeWater, because both rebuild
     * the shared dateSb.
     */
    @SuppressLint("DefaultLocale")
    private synchronized String getLastFeedTime(String[] instructionData) {
        if (dateSb == null) {
            dateSb = new StringBuilder();
        } else {
            dateSb.setLength(0);
        }
        // Each time token is parsed as hex and then padded, so "0c" prints as "12" and "5" prints
        // as "05".
        dateSb.append(Integer.parseInt(instructionData[4], 16) + 2000)
                .append("-")
                .append(decimalFormat.format(Long.valueOf(instructionData[5], 16)))
                .append("-")
                .append(decimalFormat.format(Long.valueOf(instructionData[6], 16)))
                .append(" ")
                .append(decimalFormat.format(Long.valueOf(instructionData[7], 16)))
                .append(":")
                .append(decimalFormat.format(Long.valueOf(instructionData[8], 16)))
                .append(":")
                .append("00");
        return dateSb.toString();
    }

    /**
     * Uses the same layout as getLastFeedTime, read from tokens 9 to 13.
     */
    @SuppressLint("DefaultLocale")
    private synchronized String getLastChangeWater(String[] instructionData) {
        if (dateSb == null) {
            dateSb = new StringBuilder();
        } else {
            dateSb.setLength(0);
        }
        dateSb.append(Integer.parseInt(instructionData[9], 16) + 2000)
                .append("-")
                .append(decimalFormat.format(Long.valueOf(instructionData[10], 16)))
                .append("-")
                .append(decimalFormat.format(Long.valueOf(instructionData[11], 16)))
                .append(" ")
                .append(decimalFormat.format(Long.valueOf(instructionData[12], 16)))
                .append(":")
                .append(decimalFormat.format(Long.valueOf(instructionData[13], 16)))
                .append(":")
                .append("00");
        return dateSb.toString();
    }

    /**
     * Returns the value from the server's homepage query, not the one from the device frame, and
     * null until that query has succeeded.
     */
    public String getLastChangeWater() {
        return mLastChangeWaterTime;
    }

    public MutableLiveData<Device86222SettingsBean> getSettingsLiveData() {
        return mSettingsLiveData;
    }

    public LiveDataWithState<Boolean> getManualFeedLiveData() {
        return mManualFeedLiveData;
    }

    public LiveDataWithState<Boolean> getResetChangeWaterTime() {
        return mResetChangeWaterTimeLiveData;
    }

    public LiveDataWithState<Boolean> getSaveHistoryLiveData() {
        return mSaveHistoryLiveData;
    }

    public LiveDataWithState<String> getRotateUrl() {
        return mRotateUrlLiveData;
    }

    /**
     * Fetches a URL for the device id. It posts the URL only when the response code is 0 and a
     * result is present; other responses post nothing.
     */
    @SuppressLint("CheckResult")
    public void queryBleyRotateUrl() {
        getNetworkService().queryBleyRotateUrl(getDeviceId(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8623RotateUrlBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Device8623RotateUrlBean> dataResponse) {
                        if (dataResponse != null && dataResponse.getRetCode() == 0) {
                            if (dataResponse.getResult() != null) {
                                getRotateUrl().postValue(dataResponse.getResult().getUrl());
                            }
                        }
                    }
                });
    }

    /**
     * Sends f6 followed by the low byte of the mode, so 257 goes out as 1. The f6 reply triggers a
     * settings re-read. The return value is whatever sendDataToDevice reports.
     */
    public boolean setWorkMode(int feedWorkMode) {
        byte[] byteArray = {(byte) 0xf6, ((byte) (feedWorkMode & 0xff))};
        return sendDataToDevice(byteArray);
    }

    /**
     * Has the same two-byte shape as setWorkMode, with header f3.
     */
    public boolean setSpeedGear(int speedGear) {
        byte[] byteArray = {(byte) 0xf3, ((byte) (speedGear & 0xff))};
        return sendDataToDevice(byteArray);
    }

    /**
     * Sends f9 followed by the low byte of the state; the f9 reply re-reads settings.
     */
    public boolean lackAlarmSwitch(int state) {
        byte[] byteArray = {(byte) 0xf9, ((byte) (state & 0xff))};
        return sendDataToDevice(byteArray);
    }

    /**
     * Loading is posted before the send, so the f1 reply can move the state to success or error.
     */
    public boolean manualFeed() {
        getManualFeedLiveData().postLoading();
        byte[] byteArray = {(byte) 0xf1, 1};
        return sendDataToDevice(byteArray);
    }

    /**
     * Reads the server homepage record by MAC, stores its change-water time, and then asks the
     * device for a fresh status frame. A non-zero code or a missing result changes nothing.
     */
    public void queryLastChangeWaterTime() {
        getNetworkService().queryBleyHomepage(getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8621HomeDataBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Device8621HomeDataBean> dataResponse) {
                        if (dataResponse.getRetCode() == 0 && dataResponse.getResult() != null) {
                            mLastChangeWaterTime = dataResponse.getResult().getChangeWaterTime();
                            //请求最新设备数据
                            requestDeviceCurData();
                        }
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }
                });
    }

    /**
     * Asks the server to reset the change-water time, with the observer showing a progress
     * message. On code 0 it shows a success tip and runs queryLastChangeWaterTime again, which in
     * turn requests a device status frame. A non-zero code shows no tip. Errors show a failure tip
     * after the base handler runs.
     */
    @SuppressLint("CheckResult")
    public void resetChangeWaterTime() {
        getNetworkService().updateChangeWater(getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.reset_operate)) {

                    @Override
                    public void onError(@Nullable Throwable throwable) {
                        super.onError(throwable);
                        showAlertDlgTips(getApplication().getString(R.string.reset_failed), ToastDialog.Type.ERROR);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> dataResponse) {
                        LogUtils.debug(TAG, dataResponse);
                        if (dataResponse != null && dataResponse.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.reset_success), ToastDialog.Type.FINISH);
                            queryLastChangeWaterTime();
                        }
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }
                });
    }

    /**
     * Resets on the device side by sending f8 00; the f8 reply triggers a status read.
     */
    @Deprecated
    public boolean resetChangeWaterTime1() {
        byte[] byteArray = {(byte) 0xf8, 0};
        return sendDataToDevice(byteArray);
    }

    /**
     * Sends f7 followed by the low byte of the period; the f7 reply re-reads settings.
     */
    public boolean setChangeWaterPeriod(int period) {
        byte[] byteArray = {(byte) 0xf7, ((byte) (period & 0xff))};
        return sendDataToDevice(byteArray);
    }

    /**
     * Writes a ten-byte f5 frame: interval, hour, minute, delay, the four bytes of sensorValue
     * high byte first, then sensitivity. This follows the order of tokens 6 to 14 in the bf frame
     * that parseSettingsData reads, so a parsed bean can be edited and sent back. A sensorValue of
     * 300 (0x12c) goes out as 00 00 01 2c.
     */
    public boolean setInterval(Device86222SettingsBean settings) {
        // Single-byte fields keep only their low 8 bits; an interval of 300 would be sent as 0x2c.
        byte[] byteArray = {(byte) 0xf5, ((byte) (settings.getInterval() & 0xff)),
                ((byte) (settings.getHour() & 0xff)), ((byte) (settings.getMinute() & 0xff)),
                ((byte) (settings.getDelay() & 0xff)), ((byte) (settings.getSensorValue() >> 24 & 0xff)),
                ((byte) (settings.getSensorValue() >> 16 & 0xff)), ((byte) (settings.getSensorValue() >> 8 & 0xff)), ((byte) (settings.getSensorValue() & 0xff)),
                ((byte) (settings.getSensitivity() & 0xff)),
        };
        return sendDataToDevice(byteArray);
    }


    /**
     * Sends the single-byte ab request. The polling timer, the f8 and bf replies, and the server
     * homepage query all call it.
     */
    public boolean requestDeviceCurData() {
        return sendDataToDevice(new byte[]{(byte) 0xab});
    }

    /**
     * Sends bf 00; parseSettingsData handles the bf reply.
     */
    public boolean requestDeviceSettings() {
        return sendDataToDevice(new byte[]{(byte) 0xbf, 0});
    }


    /**
     * 读取设置参数
     *
     * @param instructionData
     */
    private void parseSettingsData(String[] instructionData) {
        // Needs at least 15 tokens; shorter frames post nothing. Tokens 1 to 9 map in order to
        // feedSwitch, feedSpeed, alarmSwitch, speedGear, workMode, interval, hour, minute and
        // delay. Tokens 10 to 13 are joined before parsing, so "00","00","01","2c" becomes
        // "0000012c", or 300; a joined value above 7fffffff does not fit an int and parseInt
        // throws. Token 14 goes to sensitivity, and an optional token 15 goes to backupSwitch (-1
        // when absent).
        if (instructionData.length >= 15) {
            int hatchingSwitch = Integer.parseInt(instructionData[1], 16);//投喂开关
            int feedSpeed = Integer.parseInt(instructionData[2], 16);//投喂速度
            int lackAlarmSwitch = Integer.parseInt(instructionData[3], 16);//缺粮报警开关
            int speedGear = Integer.parseInt(instructionData[4], 16);//挡位
            int feedMode = Integer.parseInt(instructionData[5], 16);//工作模式
            int verInterval = Integer.parseInt(instructionData[6], 16);//间隔时间
            int hour = Integer.parseInt(instructionData[7], 16);//定时时间
            int minute = Integer.parseInt(instructionData[8], 16);//定时时间
            int intervalTime = Integer.parseInt(instructionData[9], 16);//休眠间隔
            //投喂持续时间 4个字节 XX XX XX XX
            int duration = Integer.parseInt(instructionData[10].concat(instructionData[11]).concat(instructionData[12]).concat(instructionData[13]), 16);
            int changeWaterDay = Integer.parseInt(instructionData[14], 16);//换水周期

            //可选的语音播放状态位，缺省时为 -1
            int voicePlayState = -1;
            if (instructionData.length >= 16) {
                voicePlayState = Integer.parseInt(instructionData[15], 16);
            }

            // Builds "HH:mm" from the decoded hour and minute and pads values under 10, so 7 and 5
            // give "07:05" and 12 and 30 give "12:30".
            StringBuilder builder = new StringBuilder();
            int parseHour = hour;
            if (parseHour < 10) {
                builder.append("0");
                builder.append(parseHour);
            } else {
                builder.append(parseHour);
            }

            builder.append(":");

            int parseMin = minute;

            if (parseMin < 10) {
                builder.append("0");
                builder.append(parseMin);
            } else {
                builder.append(parseMin);
            }

            Device86222SettingsBean feedSettings = new Device86222SettingsBean();
            feedSettings.setFeedSwitch(hatchingSwitch);
            feedSettings.setFeedSpeed(feedSpeed);
            feedSettings.setAlarmSwitch(lackAlarmSwitch);

            feedSettings.setSpeedGear(speedGear);
            feedSettings.setWorkMode(feedMode);
            feedSettings.setInterval(verInterval);

            feedSettings.setHour(hour);
            feedSettings.setMinute(minute);
            feedSettings.setDelay(intervalTime);
            feedSettings.setTime(builder.toString());
            // Token 14 goes to sensitivity and the four-byte value to sensorValue, which are the
            // slots setInterval writes back in the same order.
            feedSettings.setSensitivity(changeWaterDay);
            feedSettings.setSensorValue(duration);
            feedSettings.setBackupSwitch(voicePlayState);

            // A new bean is posted each time, so a bean an observer already holds is never changed
            // by a later frame.
            getSettingsLiveData().postValue(feedSettings);
        }
    }

    /**
     * 请求读取设备的历史数据
     *
     * @param dataId
     */
    public boolean requestDeviceHisData(int dataId) {
        // Sends cc followed by the low byte of dataId. The cc frames that come back are gathered
        // in characteristicChange, and finishing set 00 calls this again with 1.
        byte[] byteArray = {(byte) 0xcc, ((byte) (dataId & 0xff))};
        return sendDataToDevice(byteArray);
    }

    /**
     * Uploads the collected feed frames, then moves on to the shortage set, and reports the
     * overall result on the save-history LiveData. With no feed frames it goes straight to the
     * shortage set, or reports success when that set is empty too.
     */
    @SuppressLint("CheckResult")
    private void groupingUploadFeedRecords(final List<String[]> feedGatherList) {
        if (!ScheduleUtils.isListEmpty(feedGatherList)) {
            //先保存记录
            final List<String[]> records = new ArrayList<>(feedGatherList);
            // The copy is taken and the shared list cleared before any async work starts, so
            // frames that arrive during the upload begin a new batch.
            feedGatherList.clear();

            // Sets the chunk size: each upload request carries at most 30 records.
            int dataSize = 30;
            // Parsing and chunking run when the chain is subscribed. zip pairs each chunk with one
            // interval tick, so chunks come out at most one per 500 ms and the combiner keeps only
            // the chunk. zip completes once the chunk source completes, which also ends the
            // interval.
            Observable.zip(Observable.<List<Upload86222FeedRecordBean>>create(e -> {
                List<Upload86222FeedRecordBean> feedRecordBeans = parseFeedRecords(records);
                int size = feedRecordBeans.size();
                // Uses ceiling division: 65 records give (65 + 29) / 30 = 3 chunks, covering 0–30,
                // 30–60 and 60–65. 0 records give 0 chunks, and the chain completes at once.
                int groupSize = (size + dataSize - 1) / dataSize;
                for (int i = 0; i < groupSize; i++) {
                    int fromIndex = i * dataSize;
                    int toIndex = Math.min((i + 1) * dataSize, size);
                    LogUtils.error("开始位置：" + fromIndex + "；结束位置：" + toIndex);
                    // subList is a view over feedRecordBeans, which is not changed after this
                    // point.
                    e.onNext(feedRecordBeans.subList(fromIndex, toIndex));
                }
                e.onComplete();
            }), Observable.interval(500, TimeUnit.MILLISECONDS), (list, aLong) -> list)
                    .compose(RxSchedulers.<List<Upload86222FeedRecordBean>>applyIoMainObservable())
                    .subscribe(new io.reactivex.Observer<List<Upload86222FeedRecordBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        // Sends each chunk as its own request. A failed request is handled inside
                        // realUploadFeedRecords and never reaches onError here, so onComplete
                        // still runs.
                        @Override
                        public void onNext(List<Upload86222FeedRecordBean> list) {
                            realUploadFeedRecords(list);
                        }

                        // Once every feed chunk has been handed on, the shortage set follows;
                        // success is posted only after that set too.
                        @Override
                        public void onComplete() {
                            if (!ScheduleUtils.isListEmpty(mMaterialsShortageHisRecordsList)) {//缺少粮食数据保存
                                groupingUploadMaterialsShortageRecords(mMaterialsShortageHisRecordsList);
                            } else {
                                getSaveHistoryLiveData().postSuccess();
                            }
                        }

                        // Reached when parsing or chunking throws, for example on a token that is
                        // not hex. The shortage set is then not uploaded.
                        @Override
                        public void onError(Throwable e) {
                            getSaveHistoryLiveData().postError();
                        }
                    });
        } else if (!ScheduleUtils.isListEmpty(mMaterialsShortageHisRecordsList)) {//缺少粮食数据保存
            groupingUploadMaterialsShortageRecords(mMaterialsShortageHisRecordsList);
        } else {
            getSaveHistoryLiveData().postSuccess();
        }
    }

    /**
     * Applies the same paced 30-record chunking to the shortage frames. It reads the list passed
     * in as it is and does nothing when the list is empty.
     */
    @SuppressLint("CheckResult")
    private void groupingUploadMaterialsShortageRecords(final List<String[]> records) {
        if (!ScheduleUtils.isListEmpty(records)) {
            int dataSize = 30;
            Observable.zip(Observable.<List<Upload86222MaterialsShortageRecordBean>>create(e -> {
                List<Upload86222MaterialsShortageRecordBean> feedRecordBeans = parseMaterialsShortageRecords(records);
                int size = feedRecordBeans.size();
                int groupSize = (size + dataSize - 1) / dataSize;
                for (int i = 0; i < groupSize; i++) {
                    int fromIndex = i * dataSize;
                    int toIndex = Math.min((i + 1) * dataSize, size);
                    LogUtils.error("开始位置：" + fromIndex + "；结束位置：" + toIndex);
                    e.onNext(feedRecordBeans.subList(fromIndex, toIndex));
                }
                e.onComplete();
            }), Observable.interval(500, TimeUnit.MILLISECONDS), (list, aLong) -> list)
                    .compose(RxSchedulers.<List<Upload86222MaterialsShortageRecordBean>>applyIoMainObservable())
                    .subscribe(new io.reactivex.Observer<List<Upload86222MaterialsShortageRecordBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(List<Upload86222MaterialsShortageRecordBean> list) {
                            realUploadMaterialsShortageRecords(list);
                        }

                        // This is the last step of the history save: every shortage chunk has been
                        // handed to realUploadMaterialsShortageRecords.
                        @Override
                        public void onComplete() {
                            getSaveHistoryLiveData().postSuccess();
                        }

                        // Parsing or chunking the shortage frames threw, so the save is reported
                        // as failed.
                        @Override
                        public void onError(Throwable e) {
                            getSaveHistoryLiveData().postError();
                        }
                    });
        }
    }


    /**
     * 解析投喂记录数据
     *
     * @param gatherList 全部数据
     * @return 解析后的投喂记录数据
     */
    private List<Upload86222FeedRecordBean> parseFeedRecords(List<String[]> gatherList) {
        // Location is read once per batch. Element 0 is used as longitude and element 1 as
        // latitude for every record.
        final String[] latLongitude = getLatLongitude();
        final List<Upload86222FeedRecordBean> dataList = new ArrayList<>();
        for (String[] instructData : gatherList) {
            // Null frames and frames under 9 tokens are skipped silently. Token 1 is the set id
            // and token 2 the 0b marker. Tokens 3 to 8 are year after 2000, month, day, hour,
            // minute and second, so hour 9, minute 5 and second 0 print as 09:05:00.
            if (instructData != null && instructData.length >= 9) {
                int type = Integer.parseInt(instructData[1], 16);
                int year = Integer.parseInt(instructData[3], 16);
                int month = Integer.parseInt(instructData[4], 16);
                int day = Integer.parseInt(instructData[5], 16);
                int hour = Integer.parseInt(instructData[6], 16);
                int min = Integer.parseInt(instructData[7], 16);
                int sec = Integer.parseInt(instructData[8], 16);
                // Resets the shared builder, as the time helpers do, so each record gets its own
                // timestamp string.
                if (dateSb == null) {
                    dateSb = new StringBuilder();
                } else {
                    dateSb.setLength(0);
                }
                dateSb.append(year + 2000)
                        .append("-")
                        .append(decimalFormat.format(month))
                        .append("-")
                        .append(decimalFormat.format(day))
                        .append(" ")
                        .append(decimalFormat.format(hour))
                        .append(":")
                        .append(decimalFormat.format(min))
                        .append(":")
                        .append(decimalFormat.format(sec));

                String recordTime = dateSb.toString();
                Upload86222FeedRecordBean bean = new Upload86222FeedRecordBean();
                bean.setMac(getDeviceMac());
                bean.setTime(recordTime);
                bean.setTimeZone(DateUtils.getUtcTimeZoneOffset());
                bean.setLongitude(latLongitude[0]);
                bean.setLatitude(latLongitude[1]);

                //投喂类型的记录可带投喂频次，其余为 0
                int frequency = 0;
                // Feed frames are only ever stored with set id 00, so type is 0 here, and token 9
                // fills frequency whenever it is present.
                if (type == 0 && instructData.length >= 10) {
                    frequency = Integer.parseInt(instructData[9], 16);
                }
                bean.setFrequency(frequency);

                dataList.add(bean);
            }
        }

        return dataList;
    }


    /**
     * 解析缺少粮食的数据记录
     *
     * @param gatherList 历史数据合集
     * @return 解析后的全部数据合集
     */
    private List<Upload86222MaterialsShortageRecordBean> parseMaterialsShortageRecords(List<String[]> gatherList) {
        // Follows parseFeedRecords, with the same 9-token minimum and timestamp layout, but builds
        // shortage beans, which have no frequency field.
        final String[] latLongitude = getLatLongitude();
        final List<Upload86222MaterialsShortageRecordBean> dataList = new ArrayList<>();
        for (String[] instructData : gatherList) {
            if (instructData != null && instructData.length >= 9) {
                int type = Integer.parseInt(instructData[1], 16);
                int year = Integer.parseInt(instructData[3], 16);
                int month = Integer.parseInt(instructData[4], 16);
                int day = Integer.parseInt(instructData[5], 16);
                int hour = Integer.parseInt(instructData[6], 16);
                int min = Integer.parseInt(instructData[7], 16);
                int sec = Integer.parseInt(instructData[8], 16);
                if (dateSb == null) {
                    dateSb = new StringBuilder();
                } else {
                    dateSb.setLength(0);
                }
                dateSb.append(year + 2000)
                        .append("-")
                        .append(decimalFormat.format(month))
                        .append("-")
                        .append(decimalFormat.format(day))
                        .append(" ")
                        .append(decimalFormat.format(hour))
                        .append(":")
                        .append(decimalFormat.format(min))
                        .append(":")
                        .append(decimalFormat.format(sec));

                String recordTime = dateSb.toString();
                Upload86222MaterialsShortageRecordBean bean = new Upload86222MaterialsShortageRecordBean();
                bean.setMac(getDeviceMac());
                bean.setTime(recordTime);
                bean.setTimeZone(DateUtils.getUtcTimeZoneOffset());
                bean.setLongitude(latLongitude[0]);
                bean.setLatitude(latLongitude[1]);
                dataList.add(bean);
            }
        }
        return dataList;
    }

    /**
     * Serializes one chunk to JSON and posts it. A success only logs the payload, and onError is
     * left to NetworkObserver's own handling.
     */
    @SuppressLint("CheckResult")
    private void realUploadFeedRecords(List<Upload86222FeedRecordBean> beanList) {
        final String json = GsonUtils.getInstance().getGson().toJson(beanList);
        getNetworkService().saveFeedRecords(json, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                      @Override
                      public void onSuccess(DataResponse response) {
                          LogUtils.debug(TAG, "realUploadFeedRecords: " + json);
                      }

                      @Override
                      public void onSubscribe(@Nullable Disposable disposable) {
                          super.onSubscribe(disposable);
                          addDisposable(disposable);
                      }
                  }
                );
    }

    /**
     * Does the same as realUploadFeedRecords, but for the shortage endpoint.
     */
    @SuppressLint("CheckResult")
    private void realUploadMaterialsShortageRecords(final List<Upload86222MaterialsShortageRecordBean> beanList) {
        final String json = GsonUtils.getInstance().getGson().toJson(beanList);
        getNetworkService().saveBleyMaterialsShortageRecords(json, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                      @Override
                      public void onSuccess(DataResponse response) {
                          LogUtils.debug(TAG, "realUploadMaterialsShortageRecords: " + json);
                      }

                      @Override
                      public void onSubscribe(@Nullable Disposable disposable) {
                          super.onSubscribe(disposable);
                          addDisposable(disposable);
                      }
                  }
                );
    }

    /**
     * Holds the status values decoded by instructDataToRealtimeData. The Parcel methods cover
     * eight fields; dirtiness, battery and rotateStatus are not parcelled, so a bean rebuilt from
     * a Parcel gets their initial values of 0, -1 and -1.
     */
    public static class Device86222HomeDataBean implements Parcelable {

        private int mode;
        private int gear;
        private int alarm;
        private String lastFeedTime;
        private long changeWaterTime;
        private int interval;
        private int duration;
        private int frequency;
        // Not in the 86222 frame: -1 (not reported) keeps the battery icon and rotate dialog out.
        private int dirtiness;
        private int battery = -1;
        private int rotateStatus = -1;

        public int getDirtiness() {
            return dirtiness;
        }

        public int getBattery() {
            return battery;
        }

        public int getRotateStatus() {
            return rotateStatus;
        }

        public int getAlarm() {
            return alarm;
        }

        public void setAlarm(int alarm) {
            this.alarm = alarm;
        }

        public long getChangeWaterTime() {
            return changeWaterTime;
        }

        public int getDuration() {
            return duration;
        }

        public Device86222HomeDataBean() {
        }

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public int getGear() {
            return gear;
        }

        public void setGear(int gear) {
            this.gear = gear;
        }

        public String getLastFeedTime() {
            return lastFeedTime;
        }

        public void setLastFeedTime(String lastFeedTime) {
            this.lastFeedTime = lastFeedTime;
        }

        public void setChangeWaterTime(long changeWaterTime) {
            this.changeWaterTime = changeWaterTime;
        }

        public int getInterval() {
            return interval;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getFrequency() {
            return frequency;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Must read in the order writeToParcel writes: mode, gear, alarm, lastFeedTime,
         * changeWaterTime, interval, duration, frequency. The Parcel constructor repeats that
         * order and has to change along with it.
         */
        public void readFromParcel(Parcel in) {
            mode = in.readInt();
            gear = in.readInt();
            alarm = in.readInt();
            lastFeedTime = in.readString();
            changeWaterTime = in.readLong();
            interval = in.readInt();
            duration = in.readInt();
            frequency = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mode);
            dest.writeInt(gear);
            dest.writeInt(alarm);
            dest.writeString(lastFeedTime);
            dest.writeLong(changeWaterTime);
            dest.writeInt(interval);
            dest.writeInt(duration);
            dest.writeInt(frequency);
        }

        /**
         * Android uses this to rebuild the bean from a Parcel through the protected constructor.
         */
        public static final Creator<Device86222HomeDataBean> CREATOR = new Creator<Device86222HomeDataBean>() {
            @Override
            public Device86222HomeDataBean createFromParcel(Parcel in) {
                return new Device86222HomeDataBean(in);
            }

            @Override
            public Device86222HomeDataBean[] newArray(int size) {
                return new Device86222HomeDataBean[size];
            }
        };

        protected Device86222HomeDataBean(Parcel in) {
            mode = in.readInt();
            gear = in.readInt();
            alarm = in.readInt();
            lastFeedTime = in.readString();
            changeWaterTime = in.readLong();
            interval = in.readInt();
            duration = in.readInt();
            frequency = in.readInt();
        }
    }

    /**
     * Holds the settings posted by parseSettingsData and sent back by setInterval. Its Parcel
     * order starts with workMode and differs from the field order, so writeToParcel,
     * readFromParcel and the Parcel constructor must stay in step.
     */
    public static class Device86222SettingsBean implements Parcelable, Cloneable {
        private int feedSwitch;
        private int feedSpeed;
        private int alarmSwitch;
        private int speedGear;
        private int workMode;
        private int interval;
        private int hour;
        private int minute;
        private int delay;
        private String time;
        private int sensitivity;//换水周期
        /**
         * Holds the four-byte value from tokens 10 to 13 of the bf frame; setInterval sends it
         * back high byte first.
         */
        private int sensorValue;
        private int backupSwitch;

        public Device86222SettingsBean() {

        }

        public void setAlarmSwitch(int settings) {
            this.alarmSwitch = settings;
        }

        public void setSpeedGear(int speedGear) {
            this.speedGear = speedGear;
        }

        public int getWorkMode() {
            return workMode;
        }

        public void setWorkMode(int workMode) {
            this.workMode = workMode;
        }

        public int getInterval() {
            return interval;
        }

        public void setInterval(int settings) {
            this.interval = settings;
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

        public void setMinute(int settings) {
            this.minute = settings;
        }

        public int getDelay() {
            return delay;
        }

        public void setDelay(int delay) {
            this.delay = delay;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String settings) {
            this.time = settings;
        }

        public void setFeedSwitch(int settings) {
            this.feedSwitch = settings;
        }

        public void setFeedSpeed(int feedSpeed) {
            this.feedSpeed = feedSpeed;
        }

        public void setBackupSwitch(int backupSwitch) {
            this.backupSwitch = backupSwitch;
        }

        public int getBackupSwitch() {
            return backupSwitch;
        }

        public int getAlarmSwitch() {
            return alarmSwitch;
        }

        public int getSpeedGear() {
            return speedGear;
        }

        public int getFeedSpeed() {
            return feedSpeed;
        }

        public int getFeedSwitch() {
            return feedSwitch;
        }

        public int getSensorValue() {
            return sensorValue;
        }

        public void setSensorValue(int sensorValue) {
            this.sensorValue = sensorValue;
        }

        public int getSensitivity() {
            return sensitivity;
        }

        public void setSensitivity(int sensitivity) {
            this.sensitivity = sensitivity;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes in the same order readFromParcel and the Parcel constructor read: workMode,
         * speedGear, alarmSwitch, feedSwitch, feedSpeed, interval, hour, minute, delay, time,
         * sensitivity, sensorValue, backupSwitch.
         */
        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeInt(workMode);
            dest.writeInt(speedGear);
            dest.writeInt(alarmSwitch);
            dest.writeInt(feedSwitch);
            dest.writeInt(feedSpeed);
            dest.writeInt(interval);
            dest.writeInt(hour);
            dest.writeInt(minute);
            dest.writeInt(delay);
            dest.writeString(time);
            dest.writeInt(sensitivity);
            dest.writeInt(sensorValue);
            dest.writeInt(backupSwitch);
        }

        public void readFromParcel(Parcel in) {
            workMode = in.readInt();
            speedGear = in.readInt();
            alarmSwitch = in.readInt();
            feedSwitch = in.readInt();
            feedSpeed = in.readInt();
            interval = in.readInt();
            hour = in.readInt();
            minute = in.readInt();
            delay = in.readInt();
            time = in.readString();
            sensitivity = in.readInt();
            sensorValue = in.readInt();
            backupSwitch = in.readInt();
        }


        public static final Creator<Device86222SettingsBean> CREATOR = new Creator<Device86222SettingsBean>() {
            @Override
            public Device86222SettingsBean createFromParcel(Parcel in) {
                return new Device86222SettingsBean(in);
            }

            @Override
            public Device86222SettingsBean[] newArray(int size) {
                return new Device86222SettingsBean[size];
            }
        };

        protected Device86222SettingsBean(Parcel in) {
            workMode = in.readInt();
            speedGear = in.readInt();
            alarmSwitch = in.readInt();
            feedSwitch = in.readInt();
            feedSpeed = in.readInt();
            interval = in.readInt();
            hour = in.readInt();
            minute = in.readInt();
            delay = in.readInt();
            time = in.readString();
            sensitivity = in.readInt();
            sensorValue = in.readInt();
            backupSwitch = in.readInt();
        }

        /**
         * Makes a field-by-field copy with Object.clone. Every field is an int or an immutable
         * String, so the copy can be edited without touching the original. The class implements
         * Cloneable, so the catch is never reached here.
         */
        @Override
        @NonNull
        public Device86222SettingsBean clone() {
            Device86222SettingsBean dataBean = null;
            try {
                dataBean = (Device86222SettingsBean) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new RuntimeException(e);
            }
            return dataBean;
        }

    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }


    /**
     * Holds one appointment, either read from a bd frame or sent by addUpdateAppoint. flag carries
     * the frame's duration token and action its switch token.
     */
    public static class Device86222AppointBean implements Parcelable, Cloneable {
        private int id;
        private int week;
        private int mode;
        private int hour;
        private int minute;
        private int action;
        private String time;
        private int flag;

        public Device86222AppointBean() {

        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getWeek() {
            return week;
        }

        public void setWeek(int week) {
            this.week = week;
        }

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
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

        public int getAction() {
            return action;
        }

        public void setAction(int action) {
            this.action = action;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String settings) {
            this.time = settings;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcel order is id, week, mode, hour, minute, action, time, flag; the Parcel constructor
         * and readFromParcel read in this same order.
         */
        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(week);
            dest.writeInt(mode);
            dest.writeInt(hour);
            dest.writeInt(minute);
            dest.writeInt(action);
            dest.writeString(time);
            dest.writeInt(flag);
        }

        public static final Creator<Device86222AppointBean> CREATOR = new Creator<Device86222AppointBean>() {
            @Override
            public Device86222AppointBean createFromParcel(Parcel in) {
                return new Device86222AppointBean(in);
            }

            @Override
            public Device86222AppointBean[] newArray(int size) {
                return new Device86222AppointBean[size];
            }
        };

        protected Device86222AppointBean(Parcel in) {
            id = in.readInt();
            week = in.readInt();
            mode = in.readInt();
            hour = in.readInt();
            minute = in.readInt();
            action = in.readInt();
            time = in.readString();
            flag = in.readInt();
        }

        public void readFromParcel(Parcel in) {
            id = in.readInt();
            week = in.readInt();
            mode = in.readInt();
            hour = in.readInt();
            minute = in.readInt();
            action = in.readInt();
            time = in.readString();
            flag = in.readInt();
        }

        /**
         * Makes the same field-by-field copy as the settings bean's clone, with ints and an
         * immutable String only.
         */
        @Override
        @NonNull
        public Device86222AppointBean clone() {
            Device86222AppointBean dataBean = null;
            try {
                dataBean = (Device86222AppointBean) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new RuntimeException(e);
            }
            return dataBean;
        }
    }

    //////////////================预约=============
    public MutableLiveData<List<Device86222AppointBean>> getAppointsLiveData() {
        return mAppointsLiveData;
    }

    /**
     * Sends bd 00. The device answers with a run of bd frames, which characteristicChange gathers
     * and publishes when the ff frame arrives.
     */
    public boolean requestAppoints() {
        byte[] cmd = new byte[]{
                (byte) 0xbd, 0x00,
        };
        return sendDataToDevice(cmd);
    }

    /**
     * 解析预约数据
     *
     * @param instructData
     */
    private Device86222AppointBean parseAppointsData(String[] instructData) {
        Device86222AppointBean bean = null;
        // Returns null for frames under 10 tokens. Tokens 3 to 9 are id, week, mode, hour, minute,
        // switch and duration, all parsed as hex, so "0c" is 12.
        if (instructData.length >= 10) {
            int id = Integer.parseInt(instructData[3], 16);//预约id
            int week = Integer.parseInt(instructData[4], 16);//周
            int mode = Integer.parseInt(instructData[5], 16);//模式
            int hour = Integer.parseInt(instructData[6], 16);//定时时间
            int minute = Integer.parseInt(instructData[7], 16);//预约时间分
            int appointSwitch = Integer.parseInt(instructData[8], 16);//预约开关
            int duration = Integer.parseInt(instructData[9], 16);//动作持续时间

            // Pads hour and minute to two digits, so 8 and 0 give "08:00".
            StringBuilder builder = new StringBuilder();
            if (hour < 10) {
                builder.append("0");
            }
            builder.append(hour);
            builder.append(":");
            if (minute < 10) {
                builder.append("0");
            }
            builder.append(minute);

            bean = new Device86222AppointBean();
            bean.setId(id);
            bean.setWeek(week);
            bean.setMode(mode);
            bean.setHour(hour);
            bean.setMinute(minute);
            bean.setAction(appointSwitch);
            bean.setTime(builder.toString());
            bean.setFlag(duration);
        }
        return bean;
    }

    /**
     * Sends a nine-byte bb frame: 00, the low bytes of id, week, mode, hour and minute, a switch
     * byte fixed at 0, and flag as the duration. Loading and -1 are posted only when the send
     * returns true, so a failed send leaves the LiveData as it was.
     */
    public boolean addUpdateAppoint(Device86222AppointBean bean) {
        int id = bean.getId();
        int week = bean.getWeek();
        int mode = bean.getMode();
        int hour = bean.getHour();
        int minute = bean.getMinute();
        int duration = bean.getFlag();
        byte[] cmd = new byte[]{
                (byte) 0xbb,
                0x00,
                (byte) (id & 0xff),
                (byte) (week & 0xff),
                (byte) (mode & 0xff),
                (byte) (hour & 0xff),
                (byte) (minute & 0xff),
                (byte) (0 & 0xff),//控制开关
                (byte) (duration & 0xff),
        };
        boolean result = sendDataToDevice(cmd);
        if (result) {
            getAddUpdateAppointLiveData().postLoading();
            getAddUpdateAppointLiveData().postValue(-1);
        }
        return result;
    }

    /**
     * Handles the reply to addUpdateAppoint; frames under three tokens are ignored. In a
     * three-token frame, token 2 is a status: 00 posts 0 and ff posts 255, each after an error
     * state, and any other status posts only the error state. A longer frame posts success with
     * token 2 read as the hex id, then reloads the list 500 ms later on the main handler.
     */
    private void parseAddOrUpdateAppointReply(String[] instructData) {
        if (instructData != null && instructData.length >= 3) {
            if (instructData.length == 3) {
                getAddUpdateAppointLiveData().postError();
                String state = instructData[2];
                switch (state) {
                    case "00"://成功
                        getAddUpdateAppointLiveData().postValue(0);
                        break;
                    case "ff"://失败
                        getAddUpdateAppointLiveData().postValue(255);
                        break;
                }
            } else {
                getAddUpdateAppointLiveData().postSuccess();
                int id = Integer.parseInt(instructData[2], 16);
                getAddUpdateAppointLiveData().postValue(id);
                getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestAppoints();
                    }
                }, 500);
            }
        }
    }

    /**
     * Sends bc 00 and the low byte of the id. The bc reply in characteristicChange settles the
     * state and reloads the list on success.
     */
    public boolean deleteAppoint(int id) {
        byte[] cmd = new byte[]{
                (byte) 0xbc,
                0x00,
                (byte) (id & 0xff),
        };
        boolean result = sendDataToDevice(cmd);
        if (result) {
            getDeleteAppointLiveData().postLoading();
            getDeleteAppointLiveData().postValue(-1);
        }
        return result;
    }

    /**
     * Sends ba followed by the low byte of the switch value; the ba reply triggers a settings
     * re-read.
     */
    public boolean appointSwitch(int appointSwitch) {
        byte[] cmd = new byte[]{
                (byte) 0xba, (byte) (appointSwitch & 0xff)
        };
        return sendDataToDevice(cmd);
    }

    public LiveDataWithState<Integer> getAddUpdateAppointLiveData() {
        return mAddUpdateAppointLiveData;
    }

    public LiveDataWithState<Integer> getDeleteAppointLiveData() {
        return mDeleteAppointLiveData;
    }


    /**
     * Polls the device with requestDeviceCurData, first after initialDelay and then every period
     * in unit. Any earlier timer from this method is disposed first, so at most one runs at a
     * time.
     */
    public void intervalRequestCurData(long initialDelay, long period, TimeUnit unit) {
        if (mRequestCurDataDisposable != null) {
            mRequestCurDataDisposable.dispose();
            mRequestCurDataDisposable = null;
        }
        mRequestCurDataDisposable = Observable.interval(initialDelay, period, unit)
                .subscribe(aLong -> {
                    requestDeviceCurData();
                });
        // Also passed to addDisposable, while mRequestCurDataDisposable keeps it for the next call
        // to stop.
        addDisposable(mRequestCurDataDisposable);
    }
}
