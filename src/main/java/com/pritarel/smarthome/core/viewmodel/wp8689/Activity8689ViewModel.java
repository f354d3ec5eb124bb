/*
 * Runs one Bluetooth aquarium controller screen: it builds command frames for the lamp, pumps,
 * feeder, schedules and custom colours, and turns the device's hex replies back into LiveData that
 * the screen observes. Outgoing requests go through sendDataToDevice. Replies arrive in
 * characteristicChange, realtime frames in instructDataToRealtimeData, and history frames in
 * historyDataReply, as arrays of two-digit hex strings whose first entry is the reply opcode. Many
 * replies trigger a follow-up request, so multi-step exchanges run as chains of replies: colour
 * pages, custom-colour groups, schedule lists and history groups. The realtime bean and the
 * settings bean are shared: each parser reads the current value, fills in its own fields, and
 * posts the same object back. The device type string chooses which realtime and settings layout is
 * parsed.
 */
package com.pritarel.smarthome.core.viewmodel.wp8689;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.bean.ColorBean;
import com.pritarel.smarthome.core.bean.CustomColorBean;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.bean.Device8683AppointBean;
import com.pritarel.smarthome.core.bean.Device8689HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8689SettingsBean;
import com.pritarel.smarthome.core.bean.Upload8683RecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.commons.utils.RecordQueryUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.BaseGatewayViewModel;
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
 * Keeps per-device state between frames: the schedule lists being collected, the history buffer,
 * the colour array being paged out, and the cached water-change time and period. Callers must
 * therefore send the request that opens a multi-frame exchange before the frames that continue it
 * can be parsed.
 */
public class Activity8689ViewModel extends LastBaseViewModel<Device8689HomeDataBean> {


    private static final String TAG = Activity8689ViewModel.class.getSimpleName();
    public static final String KEY_ACCDISPLAY = "KEY_ACCDISPLAY";
    /**
     * When the connection status turns true, the device clock sync is posted one second later on
     * the main handler, not run at once. A false status does nothing.
     */
    private final Observer<Boolean> mDeviceConnectionObserver = connection -> {
        if (connection) {
            getMainHandler().postDelayed(()->syncDeviceTime(),1000);
        }
    };



    /**
     * The pattern "00" pads every date and time component to two digits, so 7 becomes "07".
     * English symbols keep the digits ASCII whatever the phone locale is, so the text stays
     * readable by the "yyyy-MM-dd HH:mm:ss" parser used later.
     */
    protected final DecimalFormat decimalFormat = new DecimalFormat("00", new DecimalFormatSymbols(Locale.ENGLISH));
    /**
     * Reused for each history record's timestamp; parseFeedRecords resets its length instead of
     * allocating one per record.
     */
    protected StringBuilder dateSb = new StringBuilder();
    /**
     * Collects raw history rows across all four history groups until the last group ends. It is
     * then copied and cleared by groupingUploadFeedRecords.
     */
    protected final List<String[]> mHisRecordsList = new ArrayList<>();

    /**
     * Holds the current periodic realtime poll, so that a new call to intervalRequestCurData can
     * stop the old one first.
     */
    private Disposable mRequestCurDataDisposable;
    /**
     * Keeps the white channel from the last lamp settings that were parsed, or uses 0 if no colour
     * is known yet, and always passes scene 0 to the six-argument overload.
     */
    public void updateHomePageRgb(int r, int g, int b, int brightness) {
        Device8689SettingsBean settings = getSettingsLiveData().getValue();
        if (null != settings && null != settings.getColour()) {
            updateHomePageRgb(r,g,b,settings.getColour().getW(),brightness,0);
        } else {
            updateHomePageRgb(r,g,b,0,brightness,0);
        }
    }

    /**
     * Picks the realtime layout by device type: "86892" uses the 8689B parser, "86861" the 8686BS
     * parser, and any other type the default one. Each parser returns null when the frame is
     * shorter than its minimum length.
     */
    @Override
    public Device8689HomeDataBean instructDataToRealtimeData(String[] cmdParams) {
        return is8689B() ? parse8689BRealTimeData(cmdParams) : (is8686BS() ? parse8686BSRealTimeData(cmdParams) : parseRealTimeData(cmdParams));
    }

    @Override
    public boolean computeSaveTime(Device8689HomeDataBean bean) {
        return false;
    }

    /**
     * Updates the unit only in the app's copies of the data, in both the realtime bean and the
     * settings bean; setBleTempUnit is what sends it to the device.
     */
    public void setTempUnit(int tempUnit) {
        Device8689HomeDataBean homeDataBean = getRealtimeLiveData().getValue();
        if (null == homeDataBean) {
            homeDataBean = new Device8689HomeDataBean();
        } else {
            // On an 8686BS with pump C plugged in (flag 1), the unit comes from the device's
            // realtime frame (see parse8686BSRealTimeData), so a local change is dropped so it is
            // not overwritten or contradicted.
            if (is8686BS() && homeDataBean.getIsPlugDevPumpC() == 1) {
                return;
            }
        }
        homeDataBean.setTempUnit(tempUnit);
        getRealtimeLiveData().postValue(homeDataBean);
        Device8689SettingsBean settings = getSettingsLiveData().getValue();
        if (null == settings) {
            settings = new Device8689SettingsBean();
        }
        settings.setTempUnit(tempUnit);
        getSettingsLiveData().postValue(settings);

    }

    /**
     * Two-byte frame: the opcode, then the unit value cast to a byte. The result is only whether
     * the write was queued or sent, not whether the device accepted it.
     */
    public boolean setBleTempUnit(int tempUnit) {
        return sendDataToDevice(new byte[]{(byte) 0XCF, (byte) tempUnit});
    }

    public boolean isDevicePumpPlug() {

        Device8689HomeDataBean homeDataBean = getRealtimeLiveData().getValue();
        return true;
    }

    public boolean isDevicePumpCPlug() {
       if(!isConnected()){
           return false;
       }
        Device8689HomeDataBean homeDataBean = getRealtimeLiveData().getValue();
        return true;
    }

    /**
     * Resets the water-change timer on the server. Only after a reply with retCode 0 does it store
     * the current time locally, so a failed request leaves the previous time in place.
     */
    @SuppressLint("CheckResult")
    public void resetChangeWaterTime() {
        getNetworkService().updateChangeWater(getDeviceMac(),getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.reset_operate)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(TAG, response);
                        // A null response, or any non-zero retCode, falls through silently. Only
                        // onError shows the failure dialog.
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.reset_success), ToastDialog.Type.FINISH);
                            // The stored text uses the same pattern that the realtime parsers
                            // later read back. It is kept in preferences under the device type,
                            // with the device MAC plus KEY_CHANGER_WATER_TIME as the key, so each
                            // device has its own entry.
                            String format = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss");
                            PrefsUtils.saveObjectToPrefs(getBaseActivity(), Activity8689ViewModel.this.getDeviceType(), Activity8689ViewModel.this.getDeviceMac().concat(KEY_CHANGER_WATER_TIME), format);
                            // The cached field must be updated as well as preferences: the
                            // realtime parsers only read preferences while this field is empty,
                            // and otherwise copy the field into each new frame.
                            mLastChangeWaterTime = format;
                            Device8689HomeDataBean dataBean = getRealtimeLiveData().getValue();
                            if (dataBean == null) {
                                dataBean = new Device8689HomeDataBean();
                            }
                            dataBean.setChangeWaterTime(mLastChangeWaterTime);
                            getRealtimeLiveData().postValue(dataBean);
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        Activity8689ViewModel.this.showAlertDlgTips(getApplication().getString(R.string.reset_failed), ToastDialog.Type.ERROR);
                    }

                    // Registering the subscription lets the view model dispose of it together with
                    // its other work, on top of the activity DESTROY binding above.
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    /**
     * State holder for the change-water reset. resetChangeWaterTime reports through a dialog and
     * the realtime bean, and does not post to this holder.
     */
    public LiveDataWithState<Boolean> getResetChangeWaterTime() {
        return mResetChangeWaterTimeLiveData;
    }

    /**
     * Filled one row at a time by "bd" frames between a start marker and an "ff" end marker, then
     * published as a copy.
     */
    private final List<Device8683AppointBean> mLampAppointsList = new ArrayList<>();
    /**
     * Collected the same way as the lamp list, but from "ca" frames, and published inside the
     * settings bean rather than through its own LiveData.
     */
    private final List<Device8621SettingsBean.BleyBean> mFeedAppointsList = new ArrayList<>();


    /**
     * Water-change period used until a saved value is found in preferences or
     * updateBlbyFeedEquipment sets a new one.
     */
    private int mChangeWaterPeriod = 7;
    private static final String KEY_CHANGER_WATER_TIME = "KEY_CHANGER_WATER_TIME";
    private static final String KEY_CHANGER_WATER_PERIOD = "KEY_CHANGER_WATER_PERIOD";
    /**
     * Empty until it is read from preferences on the first realtime frame or set by a successful
     * reset. The parsers use this emptiness to decide whether to read preferences.
     */
    private String mLastChangeWaterTime;
    private final LiveDataWithState<Boolean> mResetChangeWaterTimeLiveData = new LiveDataWithState<>();

    /**
     * Returns false and shows the offline warning while no realtime frame has been parsed yet.
     * Callers can use it as a guard before sending commands.
     */
    public boolean deviceOfflineTips() {
        Device8689HomeDataBean homeDataBean = getRealtimeLiveData().getValue();
        if (null == homeDataBean) {
            showAlertDlgTips(getApplication().getString(R.string.pop_txt_6013_offline_title), ToastDialog.Type.WARN);
            return false;
        }
        return true;
    }

    /**
     * True only for the exact type string "86861". A null or empty type is false, so the default
     * parsers are used.
     */
    public boolean is8686BS() {
        return !TextUtils.isEmpty(getDeviceType()) && getDeviceType().equals("86861");
    }

    /**
     * True only for the exact type string "86892". It switches both the realtime parser and the
     * "bf" settings parser.
     */
    public boolean is8689B() {
        return !TextUtils.isEmpty(getDeviceType()) && getDeviceType().equals("86892");
    }


    public static final String KEY_TEMPERATURE_UNIT = "KEY_TEMPERATURE_UNIT";
    /**
     * Set to loading by manualFeed, to error if the send fails, and to success when the device
     * replies with "c6".
     */
    private final LiveDataWithState<Boolean> mManualFeedLiveData = new LiveDataWithState<>();

    // 设置
    private final MutableLiveData<Device8689SettingsBean> mSettingsLiveData = new MutableLiveData<>();

    /**
     * Reports the outcome of a history upload: success when there is nothing to upload or when
     * every page has been emitted, and error if the paging stream fails.
     */
    private final LiveDataWithState<Boolean> mSaveHistoryLiveData = new LiveDataWithState<>();



    // 灯
    private final MutableLiveData<List<Device8683AppointBean>> mLampAppointsLiveData = new MutableLiveData<>();

    /**
     * Shared by the lamp schedule replies ("bb") and the feed schedule replies ("c8"): it carries
     * error or success plus the number or status value from the reply.
     */
    private final LiveDataWithState<Integer> mAddUpdateAppointLiveData = new LiveDataWithState<>();
    private final LiveDataWithState<Integer> mDeleteAppointLiveData = new LiveDataWithState<>();

    /**
     * Collects pump schedules from "c3" frames for whichever type was last requested with
     * requestPumpAppointsOther.
     */
    private final List<AppointmentTimingBean> mAppointsListOther = new ArrayList<>();
    private final MutableLiveData<List<AppointmentTimingBean>> mAppointsOtherLiveData = new MutableLiveData<>();

    private final LiveDataWithState<Integer> mAddUpdateAppointOtherLiveData = new LiveDataWithState<>();
    private final LiveDataWithState<Integer> mDeleteAppointOtherLiveData = new LiveDataWithState<>();

    // -----------------颜色-----------------开始------
    private final LiveDataWithState<Integer> mChannelRgbModeLivaData = new LiveDataWithState<>();
    /**
     * Tells the screen which local colour library action happened: 0 after deleting one colour, 1
     * after deleting all colours, and 2 after saving one.
     */
    private final LiveDataWithState<Integer> mLocalColorLivaData = new LiveDataWithState<>();

    public LiveDataWithState<Integer> getChannelRgbModeLivaData() {
        return mChannelRgbModeLivaData;
    }

    public LiveDataWithState<Integer> getLocalColorLivaData() {
        return mLocalColorLivaData;
    }

    /**
     * Stored per device MAC in a separate preference file, with 0 as the default, so a device with
     * no saved choice is treated as channel mode.
     */
    public int getChannelRgbMode() {
        String key = "DEVICE_8626_CHANNEL_MODE_" + getDeviceMac();
        return (int) PrefsUtils.getPref(getApplication(), "SP_FILE_DEVICE_8621C", key, 0);
    }

    /**
     * Saves the choice first and then posts it, so anyone who reads it back with getChannelRgbMode
     * after the post sees the new value.
     */
    public void saveChannelRgbMode(int mode) {
        String key = "DEVICE_8626_CHANNEL_MODE_" + getDeviceMac();
        PrefsUtils.putPref(getApplication(), "SP_FILE_DEVICE_8621C", key, mode);
        getChannelRgbModeLivaData().postValue(mode);
    }

    /**
     * Only mode 0 counts as channel mode; every other stored value returns false.
     */
    public boolean isChannelRgbMode() {
        return getChannelRgbMode() == 0;
    }

    // 更新渠道页
    public boolean updateChannelPage(int r, int g, int b, int i) {
        // Fixed seven-byte frame: a four-byte header followed by one byte each for r, g and b. The
        // last parameter is not used in the frame.
        return sendDataToDevice(new byte[]{(byte) 0XF1, (byte) 0X06, (byte) 0X04, (byte) 0X02, (byte) r, (byte) g, (byte) b});
    }

    // 更新自编页
    public boolean updateCustomPage(int r, int g, int b) {
        return sendDataToDevice(new byte[]{(byte) 0XF1, (byte) 0X06, (byte) 0X04, (byte) 0X03, (byte) r, (byte) b, (byte) g});
    }

    /**
     * Holds the full colour array while its pages go out one per "f2" reply. It is cleared once
     * the device acknowledges page 3.
     */
    private ColorBean[] tempSendColorBeanArray;

    // 更新自定义页
    public boolean updateCustomPageColor(int page, ColorBean[] colorBeans) {
        // Paged upload of the custom colours, started with page 1. The "f2" reply for page n sends
        // page n+1 from tempSendColorBeanArray, and the reply for page 3 ends the chain. A null
        // array sends nothing and returns false.
        if (null == colorBeans) {
            return false;
        }
        tempSendColorBeanArray = colorBeans;
        byte[] datas = new byte[20];
        // Pages 1 and 2 each carry six colours in a 20-byte frame: two header bytes plus 6 × 3
        // colour bytes. A null entry leaves its three bytes at 0. Page 1 covers indices 0–5 and
        // page 2 covers indices 6–11, so the array needs at least 12 entries.
        if (page == 1) {
            datas = new byte[20];
            datas[0] = (byte) 0XF2;
            datas[1] = (byte) page;
            for (int i = 0; i < 6; i++) {
                ColorBean colorBean = colorBeans[i];
                if (null != colorBean) {
                    datas[2 + 3 * i] = (byte) colorBean.getR();
                    datas[3 + 3 * i] = (byte) colorBean.getG();
                    datas[4 + 3 * i] = (byte) colorBean.getB();
                }
            }
            LogUtils.debug("开始发送前1-6颜色：");
        } else if (page == 2) {
            datas = new byte[20];
            datas[0] = (byte) 0XF2;
            datas[1] = (byte) page;
            for (int i = 6; i < 12; i++) {
                ColorBean colorBean = colorBeans[i];
                if (null != colorBean) {
                    datas[2 + 3 * (i - 6)] = (byte) colorBean.getR();
                    datas[3 + 3 * (i - 6)] = (byte) colorBean.getG();
                    datas[4 + 3 * (i - 6)] = (byte) colorBean.getB();
                }
            }
            LogUtils.debug("开始发送前7-12颜色：");
        } else if (page == 3) {
            // Page 3 uses a 14-byte frame, which holds two header bytes plus four colours, indices
            // 12–15. Colour i goes at offset 2 + 3 × (i − 12), so colour 15 fills bytes 11–13.
            datas = new byte[14];
            datas[0] = (byte) 0XF2;
            datas[1] = (byte) page;
            for (int i = 12; i < colorBeans.length; i++) {
                ColorBean colorBean = colorBeans[i];
                if (null != colorBean) {
                    datas[2 + 3 * (i - 12)] = (byte) colorBean.getR();
                    datas[3 + 3 * (i - 12)] = (byte) colorBean.getG();
                    datas[4 + 3 * (i - 12)] = (byte) colorBean.getB();
                }
            }
            LogUtils.debug("开始发送后13-16颜色：");
        }
        return sendDataToDevice(datas);
    }

    // 更新场景页
    public boolean updateScenePage(int scene, int speed) {
        // Six-byte frame: a four-byte header, then speed, then scene, in that order.
        return sendDataToDevice(new byte[]{(byte) 0XF1, (byte) 0X06, (byte) 0X03, (byte) 0X01, (byte) speed, (byte) scene});
    }

    /**
     * Uploads history in pages of at most 30 records, one page every 500 ms. An empty list reports
     * success at once, so the screen never waits on an upload that will not happen.
     */
    private void groupingUploadFeedRecords(List<String[]> hisRecordsList) {
        if (!ScheduleUtils.isListEmpty(hisRecordsList)) {
            // The caller's buffer is copied and then cleared, so history frames arriving during
            // the upload start a fresh buffer instead of changing the list being paged.
            List<String[]> finalHisRecordsList = new ArrayList<>(hisRecordsList);
            hisRecordsList.clear();
            // 每 500 毫秒上传一页，每页最多 30 条
            Observable.zip(
                    Observable.<List<Upload8683RecordsBean>>create(emitter -> {
                        List<Upload8683RecordsBean> uploadRecordList = parseFeedRecords(finalHisRecordsList);
                        int count = uploadRecordList.size();
                        int pageSize = 30;
                        // Ceiling division: 65 records give (65 + 29) / 30 = 3 pages, with
                        // sublists [0,30), [30,60) and [60,65). Zero records give 0 pages, and the
                        // stream only completes.
                        int totalPage = (count + pageSize - 1) / pageSize;
                        for (int i = 0; i < totalPage; i++) {
                            int fromIndex = i * pageSize;
                            int toIndex = (i + 1) * pageSize;
                            if (toIndex > count) {
                                toIndex = count;
                            }
                            LogUtils.debug(fromIndex + "" + toIndex);
                            emitter.onNext(uploadRecordList.subList(fromIndex, toIndex));
                        }
                        emitter.onComplete();
                    }), Observable.interval((long) (500),(TimeUnit.MILLISECONDS)), (list1, aLong) -> list1)
                    .compose(RxSchedulers.applyIoMainObservable())
                    .subscribe(new io.reactivex.Observer<List<Upload8683RecordsBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(List<Upload8683RecordsBean> list) {
                            // Each page is sent as its own request. A failed page does not reach
                            // onError here; onError only sees failures of the paging stream
                            // itself.
                            realUploadFeedRecords(list);
                        }

                        @Override
                        public void onError(Throwable t) {
                            getSaveHistoryLiveData().postError();
                        }

                        @Override
                        public void onComplete() {
                            // Success means every page has been handed to the network layer, not
                            // that the server accepted them all.
                            getSaveHistoryLiveData().postSuccess();
                        }
                    });
        } else {
            getSaveHistoryLiveData().postSuccess();
        }

    }

    /**
     * Turns raw history rows into upload beans. Field 1 is the data type, fields 3–8 are
     * two-digit-year date parts, and fields 9–12 form the value. Every number is read as hex, and
     * rows stamped later than the phone's current time are dropped.
     */
    private List<Upload8683RecordsBean> parseFeedRecords(List<String[]> hisRecordsList) {
        String[] latLongitude = getLatLongitude();
        List<Upload8683RecordsBean> uploadRecordList = new ArrayList<>();
        for (String[] record : hisRecordsList) {
            if (record != null && record.length >= 9) {
                // Each field is one hex byte as text, so "0a" parses to 10.
                int dataType = Integer.parseInt(record[1], 16);
                int year = Integer.parseInt(record[3], 16);
                int month = Integer.parseInt(record[4], 16);
                int day = Integer.parseInt(record[5], 16);
                int hour = Integer.parseInt(record[6], 16);
                int minute = Integer.parseInt(record[7], 16);
                int second = Integer.parseInt(record[8], 16);
                // The four bytes are joined before parsing, big-endian: "00","00","01","f4" →
                // "000001f4" → 500.
                int value = Integer.parseInt(record[9] + record[10] + record[11] + record[12], 16);
                // dateSb can be null after construction only if a subclass reassigns the protected
                // field, so the null check recreates it. Otherwise it is only emptied.
                if (dateSb == null) {
                    dateSb = new StringBuilder();
                } else {
                    dateSb.setLength(0);
                }
                // The device sends the year as an offset from 2000, so a year byte of y produces
                // the year 2000 + y in the timestamp.
                year += 2000;
                dateSb.append(year).append("-").append(decimalFormat.format(month)).append("-")
                        .append(decimalFormat.format(day)).append(" ").append(decimalFormat.format(hour))
                        .append(":").append(decimalFormat.format(minute)).append(":")
                        .append(decimalFormat.format(second));
                String time = dateSb.toString();
                // 跳过时间晚于当前时间的记录
                if (DateUtils.getCurrentTimeMillis() < DateUtils.parseTimeMillis(time, "yyyy-MM-dd HH:mm:ss")) {
                    LogUtils.info(time + DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
                    continue;
                }
                Upload8683RecordsBean recordsBean = new Upload8683RecordsBean();
                recordsBean.setDataType(String.valueOf(dataType));
                recordsBean.setValue(value);
                recordsBean.setMac(getDeviceMac());
                recordsBean.setTime(time);
                recordsBean.setTimeZone(DateUtils.getTimeZone());
                // getLatLongitude supplies longitude at index 0 and latitude at index 1, and every
                // record from one batch gets the same location.
                recordsBean.setLongitude(latLongitude[0]);
                recordsBean.setLatitude(latLongitude[1]);
                uploadRecordList.add(recordsBean);
            }
        }
        return uploadRecordList;
    }

    /**
     * Serialises one page to JSON and posts it. Success is only logged, and the screen is told
     * nothing per page; the overall result comes from groupingUploadFeedRecords.
     */
    private void realUploadFeedRecords(List<Upload8683RecordsBean> recordsList) {
        String json = GsonUtils.getInstance().getGson().toJson(recordsList);
        getNetworkService().saveBlbsRecords(json,getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        LogUtils.debug(TAG, "realUploadFeedRecords: " + json);
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });

    }



    /**
     * The MTU is requested only after the base class has written the descriptor, so the
     * negotiation follows notification setup. A 30-byte MTU leaves room for the 20-byte colour
     * pages.
     */
    @Override
    public void writeDescriptor(BluetoothGatt gatt, String uuid) {
        super.writeDescriptor(gatt, uuid);
        setMtu(30);
    }

    /**
     * 周期获取实时数据
     */
    public void intervalRequestCurData(long initialDelay, long period, TimeUnit unit) {
        // Disposing the previous poll first means only one polling stream runs at a time, however
        // often this is called.
        if (mRequestCurDataDisposable != null) {
            mRequestCurDataDisposable.dispose();
            mRequestCurDataDisposable = null;
        }
        // 周期获取实时数据
        mRequestCurDataDisposable = Observable.interval((initialDelay), (period), (unit))
                .subscribe(aLong -> requestDeviceCurData());
        // Also registered with the view model so that the poll stops when the model is cleared.
        addDisposable(mRequestCurDataDisposable);
    }

    /**
     * Only the low byte of the index is sent. historyDataReply walks the indices 1, 2 and 3 as
     * each group finishes.
     */
    public boolean requestDeviceHisData(int index) {
        return sendDataToDevice(new byte[]{(byte) 0XCC, (byte) (index & 0XFF)});
    }

    /**
     * The reply ("d1") is turned into text and stored in binVersion, so getBinVersion returns null
     * until that reply arrives.
     */
    public boolean requestDeviceVersion() {
        return sendDataToDevice(new byte[]{(byte) 0XD1, 0});
    }

    /**
     * Null until a "d1" reply has been parsed, and otherwise the most recently received version
     * text.
     */
    public String getBinVersion() {
        return binVersion;
    }

    private String binVersion;

    /**
     * Shared settings holder. The parsers read its current value, change that object, and post it
     * back, so every parser's fields build up on the same bean.
     */
    public MutableLiveData<Device8689SettingsBean> getSettingsLiveData() {
        return mSettingsLiveData;
    }

    public LiveDataWithState<Boolean> getSaveHistoryLiveData() {
        return mSaveHistoryLiveData;
    }

    public boolean updateBlbyLampRgbwIsOpen(boolean ledIsOpen, boolean isOpen) {
        return sendDataToDevice(new byte[]{});
    }

    // 按模式选择指令头，发送开关状态
    public boolean updateBlbyHomepageIsOpen(int isOpen, int ledMode) {
        // The LED mode chooses the opcode: 2 → 0xF3, 4 → 0xD3, 1 → 0xF5, and any other mode →
        // 0xF0. The second byte is the on/off value, and each opcode has its own reply case in
        // characteristicChange.
        byte[] datas = new byte[2];
        if (ledMode == 2) {
            datas[0] = (byte) 0XF3;
        } else if (ledMode == 4) {
            datas[0] = (byte) 0XD3;
        } else if (ledMode == 1) {
            datas[0] = (byte) 0XF5;
        } else {
            datas[0] = (byte) 0XF0;
        }
        datas[1] = (byte) isOpen;
        return sendDataToDevice(datas);
    }

    public boolean updateBlbsPumpIsOpen(boolean isOpen) {
        return sendDataToDevice(new byte[]{});
    }

    public boolean updateBlbsPumpCIsOpen(boolean isOpen) {
        return sendDataToDevice(new byte[]{});
    }

    /**
     * Only the low byte of value is sent, so 300 goes out as 44 (300 & 0xFF). Values are meant to
     * be 0–255.
     */
    public boolean updateBlbsPumpKw(int value) {
        return sendDataToDevice(new byte[]{(byte) 0XC5, (byte) (value & 0XFF)});
    }

    /**
     * Same one-byte encoding as updateBlbsPumpKw, but with the pump C opcode. The "d5" reply leads
     * to a realtime refresh.
     */
    public boolean updateBlbsPumpCKw(int value) {
        return sendDataToDevice(new byte[]{(byte) 0XD5, (byte) (value & 0XFF)});
    }

    /**
     * The low byte of value is sent. The "c4" reply triggers a realtime read so that the new type
     * shows up.
     */
    public boolean updateBlbsOtherDeviceType(int value) {
        return sendDataToDevice(new byte[]{(byte) 0XC4, (byte) (value & 0XFF)});
    }

    // 获取设备详细数据
    public boolean requestDeviceCurData() {
        return sendDataToDevice(new byte[]{});
    }


    // 获取设备的设置数据
    public boolean requestDeviceSettings() {
        // The "bf" reply is parsed by the settings parser for the device type, and it then asks
        // for current data.
        return sendDataToDevice(new byte[]{(byte) 0XBF, 0});
    }

    // 获取灯的预约列表
    public boolean requestLampAppoints() {
        return sendDataToDevice(new byte[]{(byte) 0XBD, 0});
    }

    // 增加、修改、删除灯预约
    // 0xBB设备增加、修改某一个预约
    // 0xBC设备删除某一个或某些或所有预约
    public boolean deleteAppoint(int appointNumber) {
        // Byte 1 stays 0 from array initialisation. Only byte 2 carries the schedule number.
        byte[] sendBuffer = new byte[3];
        sendBuffer[0] = (byte) 0XBC;
        sendBuffer[2] = (byte) (appointNumber & 0XFF);
        boolean result = sendDataToDevice(sendBuffer);
        // Loading is posted only if the frame went out. The -1 value holds until the "bc" reply
        // posts success or error.
        if (result) {
            getDeleteAppointLiveData().postLoading();
            getDeleteAppointLiveData().postValue(-1);
        }
        return result;
    }

    /**
     * Builds the 16-byte add or update frame for a lamp schedule, or returns false while
     * disconnected. Number, enabled flag and duration are decimal strings, so a non-numeric value
     * throws NumberFormatException. Open time must look like "HH:mm".
     */
    public boolean addUpdateAppoint(Device8683AppointBean appointBean) {
        if (!isConnected()) {
            return false;
        }
        int number = Integer.parseInt(appointBean.getNumber());
        int isOpen = Integer.parseInt(appointBean.getIsOpen());

        // The week flags are turned into one int by arrayToWeek, and only its low byte goes into
        // the frame.
        int week = BaseGatewayViewModel.arrayToWeek(SmartHomeUtils.parseWeekFlags(appointBean.getWeek()));
        String[] openTimeArr = appointBean.getOpenTime().split(":");
        int openTimeH = Integer.parseInt(openTimeArr[0]);
        int openTimeM = Integer.parseInt(openTimeArr[1]);
        // The editor supplies no seconds, so the schedule always starts on a whole minute.
        int openTimeS = 0;

        int startDuration = Integer.parseInt(appointBean.getStartDuration());
        int maxSpectrumLuminous = appointBean.getR();
        int minSpectrumLuminous = appointBean.getG();
        int moonlightLuminous = appointBean.getB();
        int lampMode = appointBean.getLampMode();

        byte[] sendBuffer = new byte[16];
        sendBuffer[0] = (byte) 0XBB;
        sendBuffer[1] = 0;
        sendBuffer[2] = (byte) (number & 0XFF);
        sendBuffer[3] = (byte) (isOpen & 0XFF);
        sendBuffer[4] = (byte) (week & 0XFF);
        sendBuffer[5] = (byte) (openTimeH & 0XFF);
        sendBuffer[6] = (byte) (openTimeM & 0XFF);
        sendBuffer[7] = (byte) (openTimeS & 0XFF);
        // The duration fills four bytes, big-endian: 90 → 00 00 00 5A. The unsigned shift keeps
        // the upper bytes as plain bits.
        sendBuffer[8] = (byte) ((startDuration >>> 24) & 0XFF);
        sendBuffer[9] = (byte) ((startDuration >>> 16) & 0XFF);
        sendBuffer[10] = (byte) ((startDuration >>> 8) & 0XFF);
        sendBuffer[11] = (byte) (startDuration & 0XFF);
        // The bean's R, G and B slots carry the maximum-spectrum, minimum-spectrum and moonlight
        // brightness for this frame.
        sendBuffer[12] = (byte) (maxSpectrumLuminous & 0XFF);
        sendBuffer[13] = (byte) (minSpectrumLuminous & 0XFF);
        sendBuffer[14] = (byte) (moonlightLuminous & 0XFF);
        sendBuffer[15] = (byte) (lampMode & 0XFF);
        return sendDataToDevice(sendBuffer);

    }

    // 0xC2 删除其它设备的预约
    public boolean deleteAppointOtherDevice(int appointNumber, int type) {
        // Three bytes: opcode, device type, schedule number. The "c2" reply uses field 1 to
        // re-request the list for that same type.
        byte[] sendBuffer = new byte[3];
        sendBuffer[0] = (byte) 0XC2;
        sendBuffer[1] = (byte) type;
        sendBuffer[2] = (byte) (appointNumber & 0XFF);
        return sendDataToDevice(sendBuffer);
    }

    public boolean addUpdateAppointOtherDevice(AppointmentTimingBean appointBean, int type) {
        if (!isConnected()) {
            return false;
        }

        int number = Integer.parseInt(appointBean.getNumber());
        int isOpen = Integer.parseInt(appointBean.getIsOpen());

        int week = BaseGatewayViewModel.arrayToWeek(SmartHomeUtils.parseWeekFlags(appointBean.getWeek()));
        String[] openTimeArr = appointBean.getOpenTime().split(":");
        int openTimeH = Integer.parseInt(openTimeArr[0]);
        int openTimeM = Integer.parseInt(openTimeArr[1]);

        int startDuration = Integer.parseInt(appointBean.getStartDuration());

        byte[] sendBuffer = new byte[]{};
        return sendDataToDevice(sendBuffer);

    }

    /**
     * Master switch for all schedules. The "ba" reply refreshes the settings.
     */
    public boolean appointAllSwitch(int status) {
        return sendDataToDevice(new byte[]{(byte) 0XBA, (byte) (status & 0XFF)});
    }

    public MutableLiveData<List<Device8683AppointBean>> getLampAppointsLiveData() {
        return mLampAppointsLiveData;
    }

    public LiveDataWithState<Integer> getAddUpdateAppointLiveData() {
        return mAddUpdateAppointLiveData;
    }

    public LiveDataWithState<Integer> getDeleteAppointLiveData() {
        return mDeleteAppointLiveData;
    }

    public LiveDataWithState<Boolean> getManualFeedLiveData() {
        return mManualFeedLiveData;
    }

    // 获取鱼粮的设置数据
    public boolean requestFeedSettings() {
        return sendDataToDevice(new byte[]{(byte) 0XCB, 0});
    }

    /**
     * Loading is posted before sending. manualFeedIsOpen posts error if the send fails, and
     * otherwise the "c6" reply posts success.
     */
    public void manualFeed() {
        getManualFeedLiveData().postLoading();
        manualFeedIsOpen();
    }

    public boolean manualFeedIsOpen() {
        boolean result = sendDataToDevice(new byte[]{});
        if (!result) {
            getManualFeedLiveData().postError();
        }

        return result;
    }

    // 获取鱼粮的预约列表
    public boolean requestFeedAppoints() {
        // Starts a "ca" reply sequence: a start marker, one row per schedule, then an "ff" end
        // marker.
        return sendDataToDevice(new byte[]{(byte) 0XCA, 0});
    }

    // 增加、修改、删除鱼粮预约
    // 0xC8设备增加、修改某一个预约
    // 0xc9设备删除某一个或某些或所有预约
    public boolean deleteFeedAppoint(int appointNumber) {
        // Same layout as deleteAppoint but with the feed opcode. It shares the delete LiveData,
        // which the "c9" reply resolves.
        byte[] sendBuffer = new byte[3];
        sendBuffer[0] = (byte) 0XC9;
        sendBuffer[2] = (byte) (appointNumber & 0XFF);
        boolean result = sendDataToDevice(sendBuffer);
        if (result) {
            getDeleteAppointLiveData().postLoading();
            getDeleteAppointLiveData().postValue(-1);
        }
        return result;
    }

    /**
     * Nine-byte feed schedule frame, with the same header layout as the lamp schedule frame. Byte
     * 8 holds the feed frequency in place of a duration and colours. Returns false while
     * disconnected.
     */
    public boolean addFeedUpdateAppoint(Device8621SettingsBean.BleyBean appointBean) {
        if (!isConnected()) {
            return false;
        }

        int number = Integer.parseInt(appointBean.getNumber());
        int isOpen = Integer.parseInt(appointBean.getIsOpen());

        int week = BaseGatewayViewModel.arrayToWeek(SmartHomeUtils.parseWeekFlags(appointBean.getWeek()));
        String[] openTimeArr = appointBean.getOpenTime().split(":");
        int openTimeH = Integer.parseInt(openTimeArr[0]);
        int openTimeM = Integer.parseInt(openTimeArr[1]);
        int openTimeS = 0;

        int frequency = appointBean.getFrequency();

        byte[] sendBuffer = new byte[9];
        sendBuffer[0] = (byte) 0XC8;
        sendBuffer[1] = 0;
        sendBuffer[2] = (byte) (number & 0XFF);
        sendBuffer[3] = (byte) (isOpen & 0XFF);
        sendBuffer[4] = (byte) (week & 0XFF);
        sendBuffer[5] = (byte) (openTimeH & 0XFF);
        sendBuffer[6] = (byte) (openTimeM & 0XFF);
        sendBuffer[7] = (byte) (openTimeS & 0XFF);
        sendBuffer[8] = (byte) (frequency & 0XFF);

        return sendDataToDevice(sendBuffer);

    }

    /**
     * isOpen is parsed as a decimal string, so "1" sends 1 and a non-numeric string throws.
     */
    public boolean  updateFeedIsOpen(String isOpen) {
        return sendDataToDevice(new byte[]{(byte) 0XC7, (byte) (Integer.parseInt(isOpen) & 0XFF)});
    }

    /**
     * The "a1" reply makes the app request the feed settings again, so the new mode is read back
     * from the device.
     */
    public boolean updateFeedMode(int mode) {
        return sendDataToDevice(new byte[]{(byte) 0XA1, (byte) (mode & 0XFF)});
    }

    /**
     * Sends the interval feeding plan. Returns false for a null mode.
     */
    public boolean updateIntervalMode(Device8621SettingsBean.IntervalBean mode) {
        if (null == mode) {
            return false;
        }
        String openTimeFormat = mode.getOpenTime();
        // The open time is expected as "<date> HH:mm:ss", and only the part after the first space
        // is used. Text without a space throws ArrayIndexOutOfBoundsException.
        String openTime = openTimeFormat.split(" ")[1];

        String[] times = openTime.split(":");
        int hour = Integer.parseInt(times[0]);
        int minute = Integer.parseInt(times[1]);
        int sec = Integer.parseInt(times[2]);

        // Duration is a decimal string sent as four big-endian bytes: 600 → 00 00 02 58.
        long duration = Long.parseLong(mode.getDuration());


        return sendDataToDevice(new byte[]{(byte) 0XA2,
                (byte) (Integer.parseInt(mode.getIsOpen()) & 0XFF),

                (byte) (hour & 0XFF),
                (byte) (minute & 0XFF),
                (byte) (sec & 0XFF),

                (byte) (duration >> 24 & 0XFF),
                (byte) (duration >> 16 & 0XFF),
                (byte) (duration >> 8 & 0XFF),
                (byte) (duration & 0XFF),
                (byte) (Integer.parseInt(mode.getFrequency()) & 0XFF)
        });
    }

    /**
     * isPump chooses 0xA3 (main pump) or 0xD6 (pump C). closeValue is in minutes and is sent as
     * seconds in four big-endian bytes: 5 → 300 → 00 00 01 2C. The "a3" and "d6" replies divide by
     * 60 again.
     */
    public boolean updateFeedAutoClose(boolean isOpen, int closeValue, boolean isPump) {
        return sendDataToDevice(new byte[]{isPump ? (byte)0XA3 :  (byte) 0XD6, (byte) (isOpen ?  1 : 0),
                // 单位秒
                (byte) (closeValue * 60 >> 24 & 0XFF),
                (byte) (closeValue * 60 >> 16 & 0XFF),
                (byte) (closeValue * 60 >> 8 & 0XFF),
                (byte) (closeValue * 60 & 0XFF)
        });
    }

    /**
     * Clears nothing itself. The "c3" start marker clears mAppointsListOther, and the "ff" end
     * marker publishes it.
     */
    public boolean requestPumpAppointsOther(int type) {
        return sendDataToDevice(new byte[]{(byte) 0XC3, (byte) type});
    }

    public MutableLiveData<List<AppointmentTimingBean>> getAppointsOtherLiveData() {
        return mAppointsOtherLiveData;
    }

    public LiveDataWithState<Integer> getAddUpdateAppointOtherLiveData() {
        return mAddUpdateAppointOtherLiveData;
    }

    public LiveDataWithState<Integer> getDeleteAppointOtherLiveData() {
        return mDeleteAppointOtherLiveData;
    }

    /**
     * Passes scene 1, while the four-argument overload passes 0.
     */
    public void updateHomePageRgb(int r, int g, int b, int w, int brightness) {
        updateHomePageRgb(r, g, b, w, brightness, 1);
    }

    public boolean updateHomePageRgb(int r, int g, int b, int w, int brightness, int scene) {
        // Brightness below 1 is raised to 1, so 0 or a negative value still sends 1.
        int value = brightness < 1 ? 1 : brightness;
        return sendDataToDevice(new byte[]{(byte) 0XF1, (byte) 0X06,
                (byte) 0X06,
                (byte) 0X00, (byte) 0X00,
                (byte) r, (byte) g, (byte) b, (byte) value});
    }

    // 获取灯的灯光参数
    public boolean requestDeviceLampRgbSettings() {
        // The "f8" reply is parsed by parseLampRgbSettingsData into the colour, scene, channel and
        // custom parts of the settings.
        return sendDataToDevice(new byte[]{(byte) 0XF8, 0});
    }

    /**
     * Asks for custom-colour group 0. Each "f9" reply then asks for the next group, up to group 2.
     */
    public boolean requestLampRgbCustomColorSettings() {
        return sendDataToDevice(new byte[]{(byte) 0XF9, (byte) 0X00});
    }

    /**
     * Groups above 2 are refused, which is what ends the custom-colour request chain.
     */
    private boolean requestLampRgbCustomColorSettings(int type) {
        if (type > 2) {
            return false;
        }
        return sendDataToDevice(new byte[]{(byte) 0XF9, (byte) type});
    }

    // 解析蓝牙灯的数据
    private void parseLampRgbSettingsData(String[] cmdParams) {
        // Shorter frames are ignored. In a full frame, fields 1–4 are colour and brightness, 5–6
        // are scene and brightness, 7–9 are the channel RGB, 10–12 are the custom pattern, speed
        // and brightness, and 13 is the active type.
        if (cmdParams.length >= 14) {
            Device8689SettingsBean settingsBean = getSettingsLiveData().getValue();
            if (null == settingsBean) {
                settingsBean = new Device8689SettingsBean();
            }
            // Existing sub-beans are reused, so fields this frame does not carry, such as the
            // white channel or the custom colour list, keep their earlier values.
            Device8621cColorSetBean.Colour colourBean = settingsBean.getColour();
            if (null == colourBean) {
                colourBean = new Device8621cColorSetBean.Colour();
            }
            colourBean.setR(Integer.parseInt(cmdParams[1], 16));
            colourBean.setG(Integer.parseInt(cmdParams[2], 16));
            colourBean.setB(Integer.parseInt(cmdParams[3], 16));
            colourBean.setLuminance(Integer.parseInt(cmdParams[4], 16));

            Device8621cColorSetBean.Circumstances circumstancesBean = settingsBean.getCircumstances();
            if (null == circumstancesBean) {
                circumstancesBean = new Device8621cColorSetBean.Circumstances();
            }
            circumstancesBean.setCircumstances(Integer.parseInt(cmdParams[5], 16));
            circumstancesBean.setLuminance(Integer.parseInt(cmdParams[6], 16));

            Device8621cColorSetBean.Channel channelBean = settingsBean.getChannel();
            if (null == channelBean) {
                channelBean = new Device8621cColorSetBean.Channel();
            }
            channelBean.setR(Integer.parseInt(cmdParams[7], 16));
            channelBean.setG(Integer.parseInt(cmdParams[8], 16));
            channelBean.setB(Integer.parseInt(cmdParams[9], 16));

            Device8621cColorSetBean.Custom customBean = settingsBean.getCustom();
            if (null == customBean) {
                customBean = new Device8621cColorSetBean.Custom();
            }
            customBean.setPattern(Integer.parseInt(cmdParams[10], 16));
            customBean.setSpeed(Integer.parseInt(cmdParams[11], 16));
            customBean.setLuminance(Integer.parseInt(cmdParams[12], 16));

            int typeRgb = Integer.parseInt(cmdParams[13], 16);
            settingsBean.setColour(colourBean);
            settingsBean.setCircumstances(circumstancesBean);
            settingsBean.setChannel(channelBean);
            settingsBean.setCustom(customBean);
            // Any type above 3 is stored as 0, so settingsBean always holds 0–3.
            if (typeRgb > 3) {
                typeRgb = 0;
            }
            settingsBean.setTypeRgb(typeRgb);
            getSettingsLiveData().postValue(settingsBean);
        }
    }

    /**
     * Adds one group of custom colours from an "f9" reply. Group 0 resets the list, and groups 0
     * and 1 each request the next group, so three replies in a row rebuild the full list.
     */
    private void parseLampRgbCustomColorSettingsData(String[] cmdParams) {
        if (cmdParams.length >= 14) {
            Device8689SettingsBean settingsBean = getSettingsLiveData().getValue();
            if (null == settingsBean) {
                settingsBean = new Device8689SettingsBean();
                // setValue stores the new bean at once, so that later reads in this same call find
                // it.
                getSettingsLiveData().setValue(settingsBean);
            }
            Device8621cColorSetBean.Custom customBean = settingsBean.getCustom();
            if (null == customBean) {
                customBean = new Device8621cColorSetBean.Custom();
                settingsBean.setCustom(customBean);
            }
            int group = Integer.parseInt(cmdParams[1], 16);
            List<ColorBean> colorBeanList = customBean.getColour();
            if (null == colorBeanList) {
                colorBeanList = new ArrayList<>();
                customBean.setColour(colorBeanList);
            } else {
                // The list is cleared only when group 0 arrives. Groups 1 and 2 append, so the
                // list builds up in group order.
                if (group == 0) {
                    colorBeanList.clear();
                }
            }
            // Colours come in r,g,b triples from field 2 on. A 14-field frame gives four colours:
            // fields 2–4, 5–7, 8–10 and 11–13.
            for (int i = 2; i < cmdParams.length; i += 3) {
                ColorBean colourBean = new ColorBean(Integer.parseInt(cmdParams[i], 16), Integer.parseInt(cmdParams[i + 1], 16), Integer.parseInt(cmdParams[i + 2], 16));
                colorBeanList.add(colourBean);
            }

            // The next group is requested before this group's post, so the reply chain continues
            // while observers update.
            if (group < 2) {
                requestLampRgbCustomColorSettings(group + 1);
            }
            getSettingsLiveData().postValue(settingsBean);
        }
    }

    /**
     * Starts the BLE connection and watches its status with observeForever, so the time-sync
     * observer runs without a lifecycle owner.
     */
    public Activity8689ViewModel(@NonNull BaseActivity application, DeviceInfoModel deviceInfoModel) {
        super(application, deviceInfoModel);
        deviceBleConnection();
        getBleConnectStatus().observeForever(mDeviceConnectionObserver);

    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }


    /**
     * Default realtime layout. At least 12 fields are required, and fields 5–6 give the
     * temperature in tenths: "00","fa" → 250 → 25.0. Longer frames add power and protection
     * temperature, and after that the other-device type and pump power.
     */
    private Device8689HomeDataBean parseRealTimeData(String[] cmdParams) {

        if (cmdParams.length < 12) {
            return null;
        }
        int isLampRgb = Integer.parseInt(cmdParams[1], 16);
        int isPump = Integer.parseInt(cmdParams[2], 16);
        Integer.parseInt(cmdParams[3] + cmdParams[4], 16);
        float temperature = Integer.parseInt(cmdParams[5] + cmdParams[6], 16) / 10.0f;
        int isPlugDevPumpC = Integer.parseInt(cmdParams[7], 16);
        Integer.parseInt(cmdParams[8] + cmdParams[9] + cmdParams[10] + cmdParams[11], 16);

        Device8689HomeDataBean realtimeBean = getRealtimeLiveData().getValue();
        if (null == realtimeBean) {
            realtimeBean = new Device8689HomeDataBean();
        }

        realtimeBean.setIsLampRgb(isLampRgb);
        realtimeBean.setTemperature(temperature);
        realtimeBean.setIsPlugDevPumpC(isPlugDevPumpC);

        // Frames longer than 12 fields have power in thousandths at fields 12–15 (00 00 13 88 →
        // 5000 → 5.0) and protection temperature in tenths at fields 16–17.
        if (cmdParams.length > 12) {
            float w = Integer.parseInt(cmdParams[12] + cmdParams[13] + cmdParams[14] + cmdParams[15], 16) / 1000f;
            float protectTemp = Integer.parseInt(cmdParams[16] + cmdParams[17], 16) / 10.0f;
            realtimeBean.setTestShowW(w);
            realtimeBean.setTestShowProtectTemp(protectTemp);
        }

        // The pump flag and pump power are updated only when fields 18–19 are present. Shorter
        // frames keep the values from the last long frame.
        if (cmdParams.length > 19) {
            int iOtherValue = Integer.parseInt(cmdParams[18], 16);
            int iPumpCurValue = Integer.parseInt(cmdParams[19], 16);
            Device8689SettingsBean settingsBean = getSettingsLiveData().getValue();
            if (null == settingsBean) {
                settingsBean = new Device8689SettingsBean();
            }
            settingsBean.setOtherDeviceType(iOtherValue);
            getSettingsLiveData().postValue(settingsBean);

            realtimeBean.setIsPump(isPump);
            realtimeBean.setPumpKw(iPumpCurValue);
        }

        // 初始化更换水时间 仅限第一次使用时
        if (TextUtils.isEmpty(mLastChangeWaterTime)) {
            // Read once per view model instance while the cached time is empty. After that, the
            // fields set by resetChangeWaterTime or updateBlbyFeedEquipment are used directly.
            Object time = PrefsUtils.readObjectFromPrefs(getBaseActivity(), getDeviceType(), getDeviceMac().concat(KEY_CHANGER_WATER_TIME));
            Object period = PrefsUtils.readObjectFromPrefs(getBaseActivity(), getDeviceType(), getDeviceMac().concat(KEY_CHANGER_WATER_PERIOD));
            if (time != null) {
                mLastChangeWaterTime = (String) time;
            }
            if (period != null) {
                mChangeWaterPeriod = (int) period;
            }
        }
        // Applied to every realtime bean, so a new frame never loses the water-change values the
        // screen shows.
        realtimeBean.setChangeWaterTime(mLastChangeWaterTime);
        realtimeBean.setPeriod(mChangeWaterPeriod);

        return realtimeBean;
    }

    /**
     * 8689B layout: at least 10 fields. Field 7 is the pump C flag, and fields 8 and 9 are the
     * one-byte power values of the two pumps. The temperature is encoded as in the default layout.
     */
    private Device8689HomeDataBean parse8689BRealTimeData(String[] cmdParams) {

        if (cmdParams.length < 10) {
            return null;
        }

        int isLampRgb = Integer.parseInt(cmdParams[1], 16);
        int isPump = Integer.parseInt(cmdParams[2], 16);
        Integer.parseInt(cmdParams[3] + cmdParams[4], 16);
        float temperature = Integer.parseInt(cmdParams[5] + cmdParams[6], 16) / 10.0f;

        int isCPump = Integer.parseInt(cmdParams[7], 16);
        int pumpKw = Integer.parseInt(cmdParams[8], 16);
        int pumpCKw = Integer.parseInt(cmdParams[9], 16);

        Device8689HomeDataBean realtimeBean = getRealtimeLiveData().getValue();
        if (null == realtimeBean) {
            realtimeBean = new Device8689HomeDataBean();
        }

        realtimeBean.setIsLampRgb(isLampRgb);
        realtimeBean.setIsPump(isPump);
        realtimeBean.setTemperature(temperature);
        realtimeBean.setPumpKw(pumpKw);
        realtimeBean.setIsCPump(isCPump);
        realtimeBean.setPumpCKw(pumpCKw);
        // 初始化更换水时间 仅限第一次使用时
        if (TextUtils.isEmpty(mLastChangeWaterTime)) {
            Object time = PrefsUtils.readObjectFromPrefs(getBaseActivity(), getDeviceType(), getDeviceMac().concat(KEY_CHANGER_WATER_TIME));
            Object period = PrefsUtils.readObjectFromPrefs(getBaseActivity(), getDeviceType(), getDeviceMac().concat(KEY_CHANGER_WATER_PERIOD));
            if (time != null) {
                mLastChangeWaterTime = (String) time;
            }
            if (period != null) {
                mChangeWaterPeriod = (int) period;
            }
        }
        realtimeBean.setChangeWaterTime(mLastChangeWaterTime);
        realtimeBean.setPeriod(mChangeWaterPeriod);

        return realtimeBean;
    }


    /**
     * 8686BS layout: at least 12 fields. Field 7 is the pump C plug flag, and it decides how field
     * 8 onward is read.
     */
    private Device8689HomeDataBean parse8686BSRealTimeData(String[] cmdParams) {
        if (cmdParams.length < 12) {
            return null;
        }
        int isLampRgb = Integer.parseInt(cmdParams[1], 16);
        int isPump = Integer.parseInt(cmdParams[2], 16);
        int t = Integer.parseInt(cmdParams[3] + cmdParams[4], 16);
        float temperature = Integer.parseInt(cmdParams[5] + cmdParams[6], 16) / 10.0f;

        Device8689HomeDataBean realtimeBean = getRealtimeLiveData().getValue();
        if (null == realtimeBean) {
            realtimeBean = new Device8689HomeDataBean();
        }

        realtimeBean.setIsLampRgb(isLampRgb);
        realtimeBean.setTemperature(temperature);
        int isPlugDevPumpC = Integer.parseInt(cmdParams[7], 16);
        // With nothing plugged in (0), fields 8–11 are a single 4-byte value, and longer frames
        // add power and protection temperature as in the default layout.
        if (isPlugDevPumpC == 0) {
            int free = Integer.parseInt(cmdParams[8] + cmdParams[9] + cmdParams[10] + cmdParams[11], 16);
            if (cmdParams.length > 12) {
                float w = Integer.parseInt(cmdParams[12] + cmdParams[13] + cmdParams[14] + cmdParams[15], 16) / 1000f;
                float protectTemp = Integer.parseInt(cmdParams[16] + cmdParams[17], 16) / 10.0f;
                realtimeBean.setTestShowW(w);
                realtimeBean.setTestShowProtectTemp(protectTemp);
            }
        } else {
            // With pump C plugged in, field 8 is the device's own temperature unit and is copied
            // into both beans. That is why setTempUnit refuses local changes in this state.
            int tempUnit = Integer.parseInt(cmdParams[8], 16);
            realtimeBean.setTempUnit(tempUnit);

            Device8689SettingsBean settingsBean = getSettingsLiveData().getValue();
            if (null == settingsBean) {
                settingsBean = new Device8689SettingsBean();
            }
            settingsBean.setTempUnit(tempUnit);
            settingsBean.setIsPlugDevPumpC(isPlugDevPumpC);
            getSettingsLiveData().postValue(settingsBean);
        }
        realtimeBean.setIsPlugDevPumpC(isPlugDevPumpC);


        if (cmdParams.length > 19) {
            int iOtherValue = Integer.parseInt(cmdParams[18], 16);
            int iPumpCurValue = Integer.parseInt(cmdParams[19], 16);
            Device8689SettingsBean settingsBean = getSettingsLiveData().getValue();
            if (null == settingsBean) {
                settingsBean = new Device8689SettingsBean();
            }
            settingsBean.setOtherDeviceType(iOtherValue);
            getSettingsLiveData().postValue(settingsBean);

            realtimeBean.setIsPump(isPump);
            realtimeBean.setPumpKw(iPumpCurValue);
        }

        // 初始化更换水时间 仅限第一次使用时
        if (TextUtils.isEmpty(mLastChangeWaterTime)) {
            Object time = PrefsUtils.readObjectFromPrefs(getBaseActivity(), getDeviceType(), getDeviceMac().concat(KEY_CHANGER_WATER_TIME));
            Object period = PrefsUtils.readObjectFromPrefs(getBaseActivity(), getDeviceType(), getDeviceMac().concat(KEY_CHANGER_WATER_PERIOD));
            if (time != null) {
                mLastChangeWaterTime = (String) time;
            }
            if (period != null) {
                mChangeWaterPeriod = (int) period;
            }
        }
        realtimeBean.setChangeWaterTime(mLastChangeWaterTime);
        realtimeBean.setPeriod(mChangeWaterPeriod);

        return realtimeBean;
    }


    /**
     * Settings from the "bf" reply for non-8689B devices. Fields 1–4 are the lamp and feed
     * schedule flags and counts, and fields 5–6 are the other-device type and temperature type.
     * This parser has no length check, so fewer than 7 fields throws.
     */
    private void parseSettingsData(String[] cmdParams) {

        int iLampRgbAppointCount = Integer.parseInt(cmdParams[1], 16);
        int iLampRgbAppointNew = Integer.parseInt(cmdParams[2], 16);
        int iFeedAppointCount = Integer.parseInt(cmdParams[3], 16);
        int iFeedAppointNew = Integer.parseInt(cmdParams[4], 16);

        int iOtherType = Integer.parseInt(cmdParams[5], 16);
        int iOtherTemperatureType = Integer.parseInt(cmdParams[6], 16);

        Device8689SettingsBean settingsBean = getSettingsLiveData().getValue();
        if (null == settingsBean) {
            settingsBean = new Device8689SettingsBean();
        }

        settingsBean.setIsLampSub(iLampRgbAppointCount);
        // The lamp RGB flag comes from the latest realtime frame, not from this reply. It is
        // copied only if a realtime frame has been parsed already.
        Device8689HomeDataBean homeDataBean = getRealtimeLiveData().getValue();
        if (null != homeDataBean) {
            settingsBean.setIsLampRgb(homeDataBean.getIsLampRgb());
        }
        settingsBean.setLampAppointsNum(iLampRgbAppointNew);

        settingsBean.setIsPumpSub(iFeedAppointCount);
        settingsBean.setPumpAppointsNum(iFeedAppointNew);

        settingsBean.setComType(iOtherType);
        settingsBean.setComTemperature(iOtherTemperatureType);

        // Fields 8–11 give the pump auto-close delay in seconds, stored in minutes: 00 00 0e 10 →
        // 3600 → 60.
        if (cmdParams.length > 7) {
            int other = Integer.parseInt(cmdParams[7], 16);
            long min = Long.parseLong(cmdParams[8] + cmdParams[9] + cmdParams[10] + cmdParams[11], 16);
            settingsBean.setIsClosePump(other);
            settingsBean.setDurationClosePump((int) (min / 60));
        }

        // Only the 8686BS reads a temperature unit at field 12 of this reply.
        if (is8686BS()) {
            if (cmdParams.length > 12) {
                int tempUnit = Integer.parseInt(cmdParams[12], 16);
                settingsBean.setTempUnit(tempUnit);
            }
        }
        getSettingsLiveData().postValue(settingsBean);

    }


    /**
     * 8689B settings have extra pump C schedule fields at 5–6, so the other-device fields move to
     * 7–8.
     */
    private void parse8689BSettingsData(String[] cmdParams) {

        int iLampRgbAppointCount = Integer.parseInt(cmdParams[1], 16);
        int iLampRgbAppointNew = Integer.parseInt(cmdParams[2], 16);
        int iFeedAppointCount = Integer.parseInt(cmdParams[3], 16);
        int iFeedAppointNew = Integer.parseInt(cmdParams[4], 16);

        int iPumpCAppointCount = Integer.parseInt(cmdParams[5], 16);
        int iPumpCAppointNew = Integer.parseInt(cmdParams[6], 16);

        int iOtherType = Integer.parseInt(cmdParams[7], 16);
        int iOtherTemperatureType = Integer.parseInt(cmdParams[8], 16);

        Device8689SettingsBean settingsBean = getSettingsLiveData().getValue();
        if (null == settingsBean) {
            settingsBean = new Device8689SettingsBean();
        }

        settingsBean.setIsLampSub(iLampRgbAppointCount);
        Device8689HomeDataBean homeDataBean = getRealtimeLiveData().getValue();
        if (null != homeDataBean) {
            settingsBean.setIsLampRgb(homeDataBean.getIsLampRgb());
        }
        settingsBean.setLampAppointsNum(iLampRgbAppointNew);

        settingsBean.setIsPumpSub(iFeedAppointCount);
        settingsBean.setPumpAppointsNum(iFeedAppointNew);

        settingsBean.setIsPumpCSub(iPumpCAppointCount);
        settingsBean.setPumpCAppointsNum(iPumpCAppointNew);

        settingsBean.setComType(iOtherType);
        settingsBean.setComTemperature(iOtherTemperatureType);

        // The two auto-close blocks, fields 9–13 for the pump and 14–18 for pump C, are read only
        // when there are more than 13 fields. Both delays are turned from seconds into minutes.
        if (cmdParams.length > 13) {
            int isClosePump = Integer.parseInt(cmdParams[9], 16);
            long durationClosePump = Long.parseLong(cmdParams[10] + cmdParams[11] + cmdParams[12] + cmdParams[13], 16);
            int isClosePumpC = Integer.parseInt(cmdParams[14], 16);
            long durationClosePumpC = Long.parseLong(cmdParams[15] + cmdParams[16] + cmdParams[17] + cmdParams[18], 16);
            settingsBean.setIsClosePump(isClosePump);
            settingsBean.setDurationClosePump((int) (durationClosePump / 60));

            settingsBean.setIsClosePumpC(isClosePumpC);
            settingsBean.setDurationClosePumpC((int) (durationClosePumpC / 60));
        }

        getSettingsLiveData().postValue(settingsBean);

    }

    /**
     * Dispatches each reply on its opcode string. Many cases only fire the request that reads the
     * changed state back, so the screen shows what the device reports, not what was sent.
     */
    @Override
    public void characteristicChange(String[] cmdParams) {
        super.characteristicChange(cmdParams);
        switch (cmdParams[0]) {
            // Feed mode, interval and on/off replies all lead to a full feed settings read.
            case "a1":
            case "a2":
            case "c7":
                requestFeedSettings();
                return;
            // The auto-close reply repeats the delay in seconds, so dividing by 60 gives the
            // minutes the editor uses.
            case "a3": {
                Device8689SettingsBean settingsBean = getSettingsLiveData().getValue();
                if (null == settingsBean) {
                    settingsBean = new Device8689SettingsBean();
                }
                settingsBean.setIsClosePump(Integer.parseInt(cmdParams[1], 16));
                settingsBean.setDurationClosePump((int) (Long.parseLong(cmdParams[2] + cmdParams[3] + cmdParams[4] + cmdParams[5], 16) / 60));
                getSettingsLiveData().postValue(settingsBean);
                return;
            }
            case "c0":
            case "ba":
            case "d0":
                requestDeviceSettings();
                return;
            case "c1":
                parseAddOrUpdateAppointOtherReply(cmdParams);
                return;
            // Deletion replies are judged only when they have exactly four fields, with "ff" in
            // field 3 meaning failure. On success, the settings are read at once and the list for
            // the type in field 1 is read 800 ms later.
            case "c2":
                if (cmdParams.length == 4) {
                    if ("ff".equals(cmdParams[3])) {
                        getDeleteAppointOtherLiveData().postError();
                        return;
                    }
                    getDeleteAppointOtherLiveData().postSuccess();
                    requestDeviceSettings();
                    getMainHandler().postDelayed(() -> {
                        requestPumpAppointsOther(Integer.parseInt(cmdParams[1], 16));
                    }, 800);
                }
                break;
            case "c3": {
                String flag = cmdParams[2];
                // A non-empty field 2 is a marker: "ff" closes the list and anything else opens
                // it. A row with an empty field 2 is parsed as one schedule and added.
                if (!flag.equals("")) {
                    if (!flag.equals("ff")) {
                        mAppointsListOther.clear();
                        return;
                    }
                    Device8689SettingsBean settingsBean = getSettingsLiveData().getValue();
                    if (null == settingsBean) {
                        settingsBean = new Device8689SettingsBean();
                    }
                    settingsBean.setPumpAppointsNum(mAppointsListOther.size());
                    getSettingsLiveData().postValue(settingsBean);
                    // A copy is posted, so later "c3" frames that clear or add to the working list
                    // do not change what observers already hold.
                    getAppointsOtherLiveData().postValue(new ArrayList<>(mAppointsListOther));
                    return;
                }
                AppointmentTimingBean appointBean = parseAppointsOtherData(cmdParams);
                if (null != appointBean) {
                    mAppointsListOther.add(appointBean);
                    return;
                }
                break;
            }
            // Replies to pump power, other-device type and pump C changes lead to a realtime read.
            case "c4":
            case "c5":
            case "d3":
            case "d5":
            case "f5":
                readRealtimeData();
                return;
            case "c6":
                getManualFeedLiveData().postSuccess();
                return;
            case "c8":
                parseFeedAddOrUpdateAppointReply(cmdParams);
                return;
            case "c9":
                if (cmdParams.length == 4) {
                    if ("ff".equals(cmdParams[3])) {
                        getDeleteAppointLiveData().postError();
                        return;
                    }
                    getDeleteAppointLiveData().postSuccess();
                    requestFeedAppoints();
                    return;
                }
                break;
            // Lamp schedule replies use the same marker scheme as "c3", collected in
            // mLampAppointsList.
            case "bb":
                parseAddOrUpdateAppointReply(cmdParams);
                return;
            case "bc":
                if (cmdParams.length == 4) {
                    if ("ff".equals(cmdParams[3])) {
                        getDeleteAppointLiveData().postError();
                        return;
                    }
                    getDeleteAppointLiveData().postSuccess();
                    requestLampAppoints();
                    return;
                }
                break;
            case "bd": {
                String flag = cmdParams[2];
                if (!flag.equals("")) {
                    if (!flag.equals("ff")) {
                        mLampAppointsList.clear();
                        return;
                    }
                    Device8689SettingsBean settingsBean = getSettingsLiveData().getValue();
                    if (null == settingsBean) {
                        settingsBean = new Device8689SettingsBean();
                    }
                    settingsBean.setLampAppointsNum(mLampAppointsList.size());
                    getSettingsLiveData().postValue(settingsBean);
                    getLampAppointsLiveData().postValue(new ArrayList<>(mLampAppointsList));
                    return;
                }
                Device8683AppointBean appointBean = parseAppointsData(cmdParams);
                if (null != appointBean) {
                    mLampAppointsList.add(appointBean);
                    return;
                }
                break;
            }
            // After the settings are parsed, current data is requested too, so the lamp RGB flag
            // copied from realtime data stays fresh.
            case "bf":
                if (is8689B()) {
                    parse8689BSettingsData(cmdParams);
                } else {
                    parseSettingsData(cmdParams);
                }
                requestDeviceCurData();
                return;
            case "d1": {
                // 版本号按字符逐字节解析
                StringBuilder builder = new StringBuilder();
                builder.setLength(0);
                // Each hex field becomes one character: "31","2e","30" → "1.0".
                for (int i = 1; i < cmdParams.length; i++) {
                    builder.append((char) Integer.parseInt(cmdParams[i], 16));
                }
                binVersion = builder.toString();
                return;
            }
            // Pump C version of the "a3" handler: a flag plus a delay in seconds, stored in
            // minutes.
            case "d6": {
                Device8689SettingsBean settingsBean = getSettingsLiveData().getValue();
                if (null == settingsBean) {
                    settingsBean = new Device8689SettingsBean();
                }
                settingsBean.setIsClosePumpC(Integer.parseInt(cmdParams[1], 16));
                settingsBean.setDurationClosePumpC((int) (Long.parseLong(cmdParams[2] + cmdParams[3] + cmdParams[4] + cmdParams[5], 16) / 60));
                getSettingsLiveData().postValue(settingsBean);
                return;
            }
            case "ca": {
                String flag = cmdParams[2];
                if (!flag.equals("")) {
                    if (!flag.equals("ff")) {
                        mFeedAppointsList.clear();
                        return;
                    }
                    Device8689SettingsBean settingsBean = getSettingsLiveData().getValue();
                    if (null == settingsBean) {
                        settingsBean = new Device8689SettingsBean();
                    }
                    settingsBean.setFeedAppointsNum(mFeedAppointsList.size());
                    // The feed schedules go into the settings bean as a copy, and the count is set
                    // to match the list.
                    settingsBean.setBlbyFeed(new ArrayList<>(mFeedAppointsList));
                    getSettingsLiveData().postValue(settingsBean);
                    return;
                }
                Device8621SettingsBean.BleyBean appointBean = parseFeedAppointsData(cmdParams);
                if (null != appointBean) {
                    mFeedAppointsList.add(appointBean);
                    return;
                }
                break;
            }
            case "cb":
                parseFeedSettingsData(cmdParams);
                return;
            // The on/off reply for the default LED mode refreshes both realtime data and settings.
            case "f0":
                readRealtimeData();
                requestDeviceSettings();
                return;
            case "f1":
                requestDeviceLampRgbSettings();
                return;
            // Field 1 is the page the device just took. Pages 1 and 2 lead to the next page being
            // sent, and page 3 ends the upload and reads the custom colours back.
            case "f2": {
                int page = Integer.parseInt(cmdParams[1], 16);
                if (page == 3) {
                    tempSendColorBeanArray = null;
                    requestLampRgbCustomColorSettings();
                    return;
                }
                updateCustomPageColor(page + 1, tempSendColorBeanArray);
                return;
            }
            // After the 0xF3 on/off reply, realtime data is read, and 500 ms later the pump power
            // is set to 100.
            case "f3":
                readRealtimeData();
                getMainHandler().postDelayed(() -> {
                    updateBlbsPumpKw(100);
                }, 500);
                return;
            // The 0xF7 reply (from updateBlbyTempCom) and the 0xF4 reply both lead to a settings
            // read.
            case "f4":
            case "f7":
                requestDeviceSettings();
                return;
            case "f8":
                parseLampRgbSettingsData(cmdParams);
                return;
            case "f9":
                parseLampRgbCustomColorSettingsData(cmdParams);
                return;
            default:
                break;
        }
    }

    /**
     * Reads one lamp schedule row: field 3 is the number, 4 the enabled flag, 5 the week bits, 6–8
     * the start time, 9–12 the duration in seconds, 13–15 the three brightness values, and 16 the
     * lamp mode.
     */
    private Device8683AppointBean parseAppointsData(String[] cmdParams) {
        if (cmdParams.length < 10) {
            return null;
        }

        int groupNumber = Integer.parseInt(cmdParams[3], 16);

        int isOpen = Integer.parseInt(cmdParams[4], 16);
        int week = Integer.parseInt(cmdParams[5], 16);
        int openHour = Integer.parseInt(cmdParams[6], 16);
        int openMin = Integer.parseInt(cmdParams[7], 16);
        int openSec = Integer.parseInt(cmdParams[8], 16);
        // The duration is read as a long so that a 4-byte value with the top bit set stays
        // positive.
        long startTimeDuration = Long.parseLong(cmdParams[9] + cmdParams[10] + cmdParams[11] + cmdParams[12], 16);

        int r = Integer.parseInt(cmdParams[13], 16);
        int g = Integer.parseInt(cmdParams[14], 16);
        int b = Integer.parseInt(cmdParams[15], 16);

        int model = Integer.parseInt(cmdParams[16], 16);

        Device8683AppointBean appointBean = new Device8683AppointBean();
        appointBean.setNumber(String.valueOf(groupNumber));
        appointBean.setIsOpen(String.valueOf(isOpen));
        appointBean.setWeek(ScheduleUtils.toWeekString(week));
        // The end time is worked out from the start time plus the duration in minutes: 5400 s → 90
        // min, so "08:00:00" ends 90 minutes later.
        appointBean.setOpenTime(ScheduleUtils.formatClock(openHour, openMin, openSec));
        appointBean.setStartDuration(String.valueOf(startTimeDuration));
        // 计算结束时间
        String endTime = DateUtils.getTimeAfterMinutes(appointBean.getOpenTime(), startTimeDuration / 60f);
        appointBean.setEndTime(endTime);
        appointBean.setR(r);
        appointBean.setG(g);
        appointBean.setB(b);

        appointBean.setLampMode(model);

        LogUtils.info("appointBean-->" + appointBean);
        return appointBean;
    }

    /**
     * Same row layout as the lamp schedules, up to the duration. There are no colour or mode
     * fields.
     */
    private AppointmentTimingBean parseAppointsOtherData(String[] cmdParams) {
        if (cmdParams.length < 10) {
            return null;
        }

        int groupNumber = Integer.parseInt(cmdParams[3], 16);

        int isOpen = Integer.parseInt(cmdParams[4], 16);
        int week = Integer.parseInt(cmdParams[5], 16);
        int openHour = Integer.parseInt(cmdParams[6], 16);
        int openMin = Integer.parseInt(cmdParams[7], 16);
        int openSec = Integer.parseInt(cmdParams[8], 16);
        long startTimeDuration = Long.parseLong(cmdParams[9] + cmdParams[10] + cmdParams[11] + cmdParams[12], 16);

        AppointmentTimingBean appointBean = new AppointmentTimingBean();
        appointBean.setNumber(String.valueOf(groupNumber));
        appointBean.setIsOpen(String.valueOf(isOpen));
        appointBean.setWeek(ScheduleUtils.toWeekString(week));
        appointBean.setOpenTime(ScheduleUtils.formatClock(openHour, openMin, openSec));
        appointBean.setStartDuration(String.valueOf(startTimeDuration));
        // 计算结束时间
        String endTime = DateUtils.getTimeAfterMinutes(appointBean.getOpenTime(), startTimeDuration / 60f);
        appointBean.setEndTime(endTime);

        LogUtils.info("appointBean-->" + appointBean);
        return appointBean;
    }

    /**
     * Feed settings reply: field 1 is the schedule count, 2 the feed flag, and 3 the mode. Fields
     * 4–12 are the interval plan: on/off, start time, 4-byte duration and frequency. Frames
     * shorter than 13 fields are ignored.
     */
    private void parseFeedSettingsData(String[] cmdParams) {
        if (cmdParams.length < 13) {
            return;
        }
        int feedAppointsNum = Integer.parseInt(cmdParams[1], 16);
        int isFeed = Integer.parseInt(cmdParams[2], 16);
        int mode = Integer.parseInt(cmdParams[3], 16);

        int isOpen = Integer.parseInt(cmdParams[4], 16);
        int openHour = Integer.parseInt(cmdParams[5], 16);
        int openMin = Integer.parseInt(cmdParams[6], 16);
        int openSec = Integer.parseInt(cmdParams[7], 16);
        // The four bytes form one big-endian number, and it is stored as decimal text in the
        // interval bean.
        long duration = Long.parseLong(cmdParams[8] + cmdParams[9] + cmdParams[10] + cmdParams[11], 16);
        int frequency = Integer.parseInt(cmdParams[12], 16);

        Device8621SettingsBean.IntervalBean interval = new Device8621SettingsBean.IntervalBean();
        interval.setIsOpen(String.valueOf(isOpen));
        interval.setOpenTime(ScheduleUtils.formatClock(openHour, openMin, openSec));
        interval.setDuration(String.valueOf(duration));
        interval.setFrequency(String.valueOf(frequency));


        Device8689SettingsBean settingsBean = getSettingsLiveData().getValue();
        if (null == settingsBean) {
            settingsBean = new Device8689SettingsBean();
        }

        settingsBean.setFeedAppointsNum(feedAppointsNum);
        settingsBean.setIsFeed(isFeed);
        settingsBean.setMode(mode);

        settingsBean.setInterval(interval);

        getSettingsLiveData().postValue(settingsBean);


    }

    /**
     * Feed schedule row: number, enabled flag, week bits and start time in fields 3–8, and
     * frequency in field 9.
     */
    private Device8621SettingsBean.BleyBean parseFeedAppointsData(String[] cmdParams) {
        if (cmdParams.length < 10) {
            return null;
        }

        int groupNumber = Integer.parseInt(cmdParams[3], 16);

        int isOpen = Integer.parseInt(cmdParams[4], 16);
        int week = Integer.parseInt(cmdParams[5], 16);
        int openHour = Integer.parseInt(cmdParams[6], 16);
        int openMin = Integer.parseInt(cmdParams[7], 16);
        int openSec = Integer.parseInt(cmdParams[8], 16);

        int frequency = Integer.parseInt(cmdParams[9], 16);


        Device8621SettingsBean.BleyBean appointBean = new Device8621SettingsBean.BleyBean();
        appointBean.setNumber(String.valueOf(groupNumber));
        appointBean.setIsOpen(String.valueOf(isOpen));
        appointBean.setWeek(ScheduleUtils.toWeekString(week));
        appointBean.setOpenTime(ScheduleUtils.formatClock(openHour, openMin, openSec));

        appointBean.setFrequency(frequency);

        LogUtils.info("appointBean-->" + appointBean);
        return appointBean;
    }

    /**
     * A three-field reply is a failure, and the device's status byte in field 2 is passed on as 0
     * or 255. A longer reply is a success: field 2 is posted, and the settings and lamp lists are
     * read again.
     */
    private void parseAddOrUpdateAppointReply(String[] cmdParams) {
        if (null == cmdParams || cmdParams.length < 3) {
            return;
        }
        if (cmdParams.length == 3) {
            getAddUpdateAppointLiveData().postError();
            switch (cmdParams[2]) {
                case "00":
                    getAddUpdateAppointLiveData().postValue(0);
                    break;
                case "ff":
                    getAddUpdateAppointLiveData().postValue(255);
                    break;
            }

        } else {
            // Success is posted before the value, so observers that react to the state already
            // have the number when it arrives.
            getAddUpdateAppointLiveData().postSuccess();
            getAddUpdateAppointLiveData().postValue(Integer.parseInt(cmdParams[2], 16));
            // The settings read at 200 ms and the list read at 500 ms are spaced apart, so the two
            // requests are sent one after another rather than at the same time.
            getMainHandler().postDelayed(() -> {
                requestDeviceSettings();
            }, 200);
            getMainHandler().postDelayed(() -> {
                requestLampAppoints();
            }, 500);
        }

    }

    /**
     * Same handling for the other-device schedules, except that the list reload waits 800 ms and
     * asks for the type given in field 1.
     */
    private void parseAddOrUpdateAppointOtherReply(String[] cmdParams) {
        if (null == cmdParams || cmdParams.length < 3) {
            return;
        }
        if (cmdParams.length == 3) {
            getAddUpdateAppointOtherLiveData().postError();
            switch (cmdParams[2]) {
                case "00":
                    getAddUpdateAppointOtherLiveData().postValue(0);
                    break;
                case "ff":
                    getAddUpdateAppointOtherLiveData().postValue(255);
                    break;
            }

        } else {
            getAddUpdateAppointOtherLiveData().postSuccess();
            getAddUpdateAppointOtherLiveData().postValue(Integer.parseInt(cmdParams[2], 16));
            getMainHandler().postDelayed(() -> {
                requestDeviceSettings();
            }, 200);
            getMainHandler().postDelayed(() -> {
                requestPumpAppointsOther(Integer.parseInt(cmdParams[1], 16));
            }, 800);
        }

    }

    /**
     * Feed schedule version: on success, the feed settings are read again at 200 ms and the feed
     * list at 500 ms.
     */
    private void parseFeedAddOrUpdateAppointReply(String[] cmdParams) {
        if (null == cmdParams || cmdParams.length < 3) {
            return;
        }
        if (cmdParams.length == 3) {
            getAddUpdateAppointLiveData().postError();
            switch (cmdParams[2]) {
                case "00":
                    getAddUpdateAppointLiveData().postValue(0);
                    break;
                case "ff":
                    getAddUpdateAppointLiveData().postValue(255);
                    break;
            }

        } else {
            getAddUpdateAppointLiveData().postSuccess();
            getAddUpdateAppointLiveData().postValue(Integer.parseInt(cmdParams[2], 16));
            getMainHandler().postDelayed(() -> {
                requestFeedSettings();
            }, 200);
            getMainHandler().postDelayed(() -> {
                requestFeedAppoints();
            }, 500);
        }

    }

    /**
     * History arrives in four groups, 00 to 03. Data rows have an empty field 2, and "ee ee" in
     * fields 2–3 ends a group. Each end asks for the next group, and the end of group 03 starts
     * the upload. Frames with fewer than 4 fields are ignored.
     */
    @Override
    public void historyDataReply(String[] cmdParams) {
        if (cmdParams.length < 4) {
            return;
        }
        // A group-00 frame with an empty field 2 starts a new read, so older rows are cleared and
        // this frame is not buffered.
        if ("".equals(cmdParams[2]) && "00".equals(cmdParams[1])) {
            mHisRecordsList.clear();
            return;
        }
        if ("".equals(cmdParams[2])) {
            mHisRecordsList.add(cmdParams);
            return;
        }
        // 一组读取结束后请求下一组，最后一组结束后上传
        if ("ee".equals(cmdParams[2]) && "ee".equals(cmdParams[3])) {
            // Each group's end marker asks for the next index. Group 03 has no successor and goes
            // on to the upload.
            if ("00".equals(cmdParams[1])) {
                requestDeviceHisData(1);
                return;
            }
            if ("01".equals(cmdParams[1])) {
                requestDeviceHisData(2);
                return;
            }
            if ("02".equals(cmdParams[1])) {
                requestDeviceHisData(3);
                return;
            }
            if ("03".equals(cmdParams[1])) {
                LogUtils.debug(TAG, "读取历史数据完成");
                // With nothing buffered, success is posted directly, so the screen is not left
                // waiting.
                if (ScheduleUtils.isListEmpty(mHisRecordsList)) {
                    getSaveHistoryLiveData().postSuccess();
                    return;
                }
                groupingUploadFeedRecords(mHisRecordsList);
            }
        }
    }

    /**
     * Deletes the records one by one and posts 1 only when something was deleted. An empty library
     * posts nothing.
     */
    public void deleteAllLocalColorData() {
        List<ColorBean> list = RecordQueryUtils.findColorBeansByMac(getDeviceMac());
        if (!ScheduleUtils.isListEmpty(list)) {
            for (ColorBean colorBean : list) {
                RecordQueryUtils.deleteRecord(colorBean);
            }
            getLocalColorLivaData().postValue(1);
        }
    }

    /**
     * Removing the device also removes its saved colour library.
     */
    @Override
    public void deleteDeviceSuccess() {
        deleteAllLocalColorData();
    }

    /**
     * Only records that have a non-zero id are deleted and reported.
     */
    public void deleteLocalColorData(CustomColorBean bean) {
        if (bean.getColorBean() != null && bean.getColorBean().getId() != 0) {
            RecordQueryUtils.deleteRecord(bean.getColorBean());
            getLocalColorLivaData().postValue(0);
        }
    }

    // 保存颜色页的颜色库
    public void saveLocalColorData(CustomColorBean bean) {
        // A clone is saved with this device's MAC, so the bean the screen holds is not changed.
        ColorBean colorBean = bean.getColorBean().clone();
        colorBean.setMac(getDeviceMac());
        RecordQueryUtils.saveRecord(colorBean);
        getLocalColorLivaData().postValue(2);
    }

    /**
     * Returns a new list each time, empty when no colours are saved, with each stored colour
     * wrapped for the picker.
     */
    public List<CustomColorBean> readLocalColorData() {
        List<CustomColorBean> customColorList = new ArrayList<>();
        List<ColorBean> list = RecordQueryUtils.findColorBeansByMac(getDeviceMac());
        if (!ScheduleUtils.isListEmpty(list)) {
            for (ColorBean colorBean : list) {
                CustomColorBean customColorBean = new CustomColorBean();
                customColorBean.setColorBean(colorBean);
                customColorList.add(customColorBean);
            }
        }
        return customColorList;
    }

    @Deprecated
    public boolean updateBlByAirpumpMode(int mode, int openDuration, int closeDuration) {
        int openSeconds = openDuration * 60;
        int closeSeconds = closeDuration * 60;
        return sendDataToDevice(new byte[]{});
    }

    /**
     * Changes only the local display setting, in both beans. Nothing is sent to the device.
     */
    public void updateBlbjHomepageAccDisplay(int accDisplay) {
        Device8689SettingsBean settingsBean = getSettingsLiveData().getValue();
        if (null == settingsBean) {
            settingsBean = new Device8689SettingsBean();
        }
        settingsBean.setAccDisplay(accDisplay);
        getSettingsLiveData().postValue(settingsBean);
        Device8689HomeDataBean homeDataBean = getRealtimeLiveData().getValue();
        if (null == homeDataBean) {
            homeDataBean = new Device8689HomeDataBean();
        }
        homeDataBean.setAccDisplay(accDisplay);
        getRealtimeLiveData().postValue(homeDataBean);
    }

    /**
     * The period is saved per device MAC. It is posted now only if realtime data exists; otherwise
     * the next parsed frame picks it up from mChangeWaterPeriod.
     */
    public void updateBlbyFeedEquipment(int changeWaterPeriod) {
        mChangeWaterPeriod = changeWaterPeriod;
        PrefsUtils.saveObjectToPrefs(getBaseActivity(), getDeviceType(), getDeviceMac().concat(KEY_CHANGER_WATER_PERIOD), changeWaterPeriod);
        Device8689HomeDataBean homeDataBean = getRealtimeLiveData().getValue();
        if (null != homeDataBean) {
            homeDataBean.setPeriod(mChangeWaterPeriod);
            getRealtimeLiveData().postValue(homeDataBean);
        }
    }

    /**
     * Three bytes: opcode, type, value. The "f7" reply leads to a settings read, so the new
     * temperature setting shows up.
     */
    public boolean updateBlbyTempCom(int value, int type) {
        return sendDataToDevice(new byte[]{(byte) 0XF7, (byte) type, (byte) value});
    }
}
