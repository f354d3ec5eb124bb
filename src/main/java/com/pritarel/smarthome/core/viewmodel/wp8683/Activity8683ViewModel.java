/*
 * Controls one Bluetooth-connected device: public methods build command frames as byte arrays and
 * pass them to sendDataToDevice, and replies arrive as arrays of two-digit hex strings that
 * characteristicChange and historyDataReply route by content[0]. Parsed results go into LiveData:
 * realtime home data, one settings bean that many reply handlers read, update and re-post, and two
 * appointment lists that are filled frame by frame and published when a closing frame arrives.
 * Several flows chain requests from their replies. A settings reply asks for current data, custom
 * colours are written in three pages with each page acknowledged before the next, and history is
 * read type by type and then uploaded to the server in timed batches. The water-change time and
 * period are kept in preferences keyed by device MAC, and locally saved colours are stored through
 * RecordQueryUtils.
 */
package com.pritarel.smarthome.core.viewmodel.wp8683;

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
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.bean.Device8683AppointBean;
import com.pritarel.smarthome.core.bean.Device8683HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8683SettingsBean;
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


import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class Activity8683ViewModel extends LastBaseViewModel<Device8683HomeDataBean> {
    private static final String TAG = Activity8683ViewModel.class.getSimpleName();
    /**
     * Pads month, day, hour, minute and second to two digits so the timestamp built in
     * parseFeedRecords matches the "yyyy-MM-dd HH:mm:ss" pattern; for example 7 becomes "07".
     * ENGLISH symbols keep the digits ASCII whatever the device locale is.
     */
    protected final DecimalFormat decimalFormat = new DecimalFormat("00", new DecimalFormatSymbols(Locale.ENGLISH));
    /**
     * Scratch buffer reused by parseFeedRecords. Its length is reset to 0 before each record so
     * timestamps do not run together.
     */
    protected StringBuilder dateSb = new StringBuilder();
    /**
     * Raw history frames collected by historyDataReply until the last history type ends.
     * groupingUploadFeedRecords copies the list and then clears it, so frames that arrive later
     * start a fresh batch.
     */
    protected final List<String[]> mHisRecordsList = new ArrayList<>();

    /**
     * Set by parseBinVersionData from an "ef" reply, reset to null when that reply is too short,
     * and read by getBinVersion and isCustom02.
     */
    private String binVersion;
    /**
     * Suffixes appended to the device MAC to form per-device preference keys, stored under
     * getDeviceType(). They are written by updateBlbyFeedEquipment and resetChangeWaterTime and
     * read back in instructDataToRealtimeData.
     */
    private static final String KEY_CHANGER_WATER_TIME = "KEY_CHANGER_WATER_TIME";
    private static final String KEY_CHANGER_WATER_PERIOD = "KEY_CHANGER_WATER_PERIOD";
    /**
     * Default period used until a stored period is loaded or updateBlbyFeedEquipment sets a new
     * one. It is copied into every parsed realtime frame.
     */
    private int mChangeWaterPeriod = 7;
    /**
     * While this is empty, instructDataToRealtimeData reads both the time and the period from
     * preferences on each frame. It is also set directly after a successful server reset.
     */
    private String mLastChangeWaterTime;

    private final LiveDataWithState<Boolean> mResetChangeWaterTimeLiveData = new LiveDataWithState<>();

    /**
     * Settings bean shared by the "bf", "bd", "c3", "f8" and "f9" handlers and by the extended
     * realtime frame. Each handler takes the current value, or a new bean when there is none,
     * changes its own fields and posts the bean again.
     */
    private final MutableLiveData<Device8683SettingsBean> mSettingsLiveData = new MutableLiveData<>();

    /**
     * Gets a success state when the history upload stream completes or there is nothing to upload,
     * and an error state when the paging stream fails.
     */
    private final LiveDataWithState<Boolean> mSaveHistoryLiveData = new LiveDataWithState<>();

    /**
     * Holds the one active polling subscription so that intervalRequestCurData can dispose it
     * before starting a new one.
     */
    private Disposable mRequestCurDataDisposable;

    /**
     * Filled by "bd" data frames and cleared by a "bd" frame whose third field is neither empty
     * nor "ff". On "ff" a copy is posted to mAppointsLiveData.
     */
    private final List<Device8683AppointBean> mAppointsList = new ArrayList<>();
    private final MutableLiveData<List<Device8683AppointBean>> mAppointsLiveData = new MutableLiveData<>();
    private final LiveDataWithState<Integer> mAddUpdateAppointLiveData = new LiveDataWithState<>();
    private final LiveDataWithState<Integer> mDeleteAppointLiveData = new LiveDataWithState<>();


    /**
     * Same collect, clear and publish cycle as mAppointsList, driven by "c3" frames.
     */
    private final List<AppointmentTimingBean> mAppointsListOther = new ArrayList<>();
    private final MutableLiveData<List<AppointmentTimingBean>> mAppointsOtherLiveData = new MutableLiveData<>();
    private final LiveDataWithState<Integer> mAddUpdateAppointOtherLiveData = new LiveDataWithState<>();
    private final LiveDataWithState<Integer> mDeleteAppointOtherLiveData = new LiveDataWithState<>();

    private final LiveDataWithState<Integer> mChannelRgbModeLivaData = new LiveDataWithState<>();

    /**
     * Colours kept between pages of a multi-page write so the "f2" acknowledgement handler can
     * send the next page. It is cleared after page 3 is acknowledged.
     */
    private ColorBean[] tempSendColorBeanArray;

    /**
     * Returns false for every input.
     */
    @Override
    public boolean computeSaveTime(Device8683HomeDataBean deviceHomeDataBean) {
        return false;
    }

    /**
     * Runs on each connection-state change. Only a true value matters: it schedules syncDeviceTime
     * on the main handler one second later. The observer is registered with observeForever, so it
     * is not tied to a lifecycle owner.
     */
    private final Observer<Boolean> mDeviceConnectionObserver = isConnected -> {
        if (isConnected) {
            getMainHandler().postDelayed(this::syncDeviceTime, 1000);
        }
    };

    /**
     * The order is: start the BLE connection, register the connection observer, then fetch the
     * server-side home data.
     */
    public Activity8683ViewModel(@NonNull BaseActivity activity, DeviceInfoModel deviceModel) {
        super(activity, deviceModel);
        deviceBleConnection();
        getBleConnectStatus().observeForever(mDeviceConnectionObserver);
        queryBlbsHomepage();
    }

    /**
     * 查询8683 home页数据
     */
    public void queryBlbsHomepage() {
        // Fetches home data for this MAC from the server, delivers the result through
        // RxSchedulers.applyIoMainObservable and drops it once the activity reaches DESTROY. The
        // observer is created with false as its second argument.
        getNetworkService().queryBlbsHomepage(getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Device8683HomeDataBean>>(
                        getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Device8683HomeDataBean> dataResponse) {
                        // A null response, a non-zero retCode or a null result leaves the realtime
                        // LiveData unchanged.
                        if (dataResponse != null && dataResponse.getRetCode() == 0 && dataResponse.getResult() != null) {
                            Device8683HomeDataBean data = dataResponse.getResult();
                            // Only section temperature and the three URLs are merged, into the
                            // existing realtime bean when there is one. Fields parsed from BLE
                            // frames therefore survive the merge; a new bean is created only when
                            // none exists yet.
                            Device8683HomeDataBean value = getRealtimeLiveData().getValue();
                            if (value == null) {
                                value = new Device8683HomeDataBean();
                            }
                            value.setSectionTemp(data.getSectionTemp());
                            value.setwUrl(data.getwUrl());
                            value.setPumpUrl(data.getPumpUrl());
                            value.setfUrl(data.getfUrl());
                            getRealtimeLiveData().postValue(value);
                        }
                    }
                });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    /**
     * Sends an empty frame and returns what sendDataToDevice reports. It is used by the polling
     * timer and after each "bf" settings reply.
     */
    public boolean requestDeviceCurData() {
        return sendDataToDevice(new byte[]{});
    }

    public boolean requestDeviceSettings() {
        // Two-byte request: the command byte followed by a zero byte. The "bf" reply goes to
        // parseSettingsData, which is then followed by a current-data request.
        byte[] data = new byte[2];
        data[0] = (byte) 0xBF;
        return sendDataToDevice(data);
    }

    /**
     * The type is masked to 8 bits in the second byte. historyDataReply requests types 1, 2 and 3
     * in turn as each earlier type reports its end marker.
     */
    public boolean requestDeviceHisData(int type) {
        byte[] bytes = new byte[2];
        bytes[0] = (byte) 0xCC;
        bytes[1] = (byte) (type & 0xFF);
        return sendDataToDevice(bytes);
    }

    /**
     * The reply comes back as a series of "bd" frames that characteristicChange collects into
     * mAppointsList.
     */
    public boolean requestAppoints() {
        byte[] data = new byte[2];
        data[0] = (byte) 0xBD;
        return sendDataToDevice(data);
    }

    public boolean addUpdateAppoint(Device8683AppointBean appointBean) {
        // Returns false without sending when disconnected. The number, isOpen and start-duration
        // strings must be decimal integers, or Integer.parseInt throws NumberFormatException.
        // getOpenTime() must contain at least "H:M" separated by a colon, or indexing strings[1]
        // throws.
        if (!isConnected()) {
            return false;
        }
        int number = Integer.parseInt(appointBean.getNumber());
        int isOpen = Integer.parseInt(appointBean.getIsOpen());
        int week = BaseGatewayViewModel.arrayToWeek(SmartHomeUtils.parseWeekFlags(appointBean.getWeek()));
        String[] strings = appointBean.getOpenTime().split(":");
        int hour = Integer.parseInt(strings[0]);
        int minute = Integer.parseInt(strings[1]);
        int second = 0;
        int startDuration = Integer.parseInt(appointBean.getStartDuration());
        // Layout of the 16-byte frame: [0] command, [1] 0, [2] slot number, [3] on/off, [4] week
        // bitmask, [5..7] hour, minute and a zero second, [8..11] start duration big-endian,
        // [12..14] RGB, [15] lamp mode. For example, a duration of 3600 becomes 00 00 0E 10. The
        // device's "bb" reply is handled by parseAddOrUpdateAppointReply.
        byte[] data = new byte[16];
        data[0] = (byte) 0xBB;
        data[1] = (byte) (0 & 0xFF);
        data[2] = (byte) (number & 0xFF);
        data[3] = (byte) (isOpen & 0xFF);
        data[4] = (byte) (week & 0xFF);
        data[5] = (byte) (hour & 0xFF);
        data[6] = (byte) (minute & 0xFF);
        data[7] = (byte) (second & 0xFF);
        data[8] = (byte) (startDuration >>> 24 & 0xFF);
        data[9] = (byte) (startDuration >>> 16 & 0xFF);
        data[10] = (byte) (startDuration >>> 8 & 0xFF);
        data[11] = (byte) (startDuration & 0xFF);
        data[12] = (byte) (appointBean.getR() & 0xFF);
        data[13] = (byte) (appointBean.getG() & 0xFF);
        data[14] = (byte) (appointBean.getB() & 0xFF);
        data[15] = (byte) (appointBean.getLampMode() & 0xFF);
        return sendDataToDevice(data);
    }

    /**
     * There is no connection check here; the send result decides. Byte [1] stays 0 and the slot
     * number goes in [2]. After a successful send the LiveData is put into the loading state and
     * given -1 as a placeholder value. The "bc" reply later replaces it with an error or a
     * success.
     */
    public boolean deleteAppoint(int number) {
        byte[] data = new byte[3];
        data[0] = (byte) 0xBC;
        data[2] = (byte) (number & 0xFF);
        boolean result = sendDataToDevice(data);
        if (result) {
            getDeleteAppointLiveData().postLoading();
            getDeleteAppointLiveData().postValue(-1);
        }
        return result;
    }

    /**
     * The reply comes back as "c3" frames collected into mAppointsListOther.
     */
    public boolean requestAppointsOther() {
        byte[] data = new byte[2];
        data[0] = (byte) 0xC3;
        return sendDataToDevice(data);
    }

    /**
     * Same checks and parsing as addUpdateAppoint, but the frame is 12 bytes with command 0xC1 and
     * ends after the big-endian duration, with no colour or lamp-mode bytes. The reply arrives as
     * "c1".
     */
    public boolean addUpdateAppointOtherDevice(AppointmentTimingBean appointBean) {
        if (!isConnected()) {
            return false;
        }
        int number = Integer.parseInt(appointBean.getNumber());
        int isOpen = Integer.parseInt(appointBean.getIsOpen());
        int week = BaseGatewayViewModel.arrayToWeek(SmartHomeUtils.parseWeekFlags(appointBean.getWeek()));
        String[] strings = appointBean.getOpenTime().split(":");
        int hour = Integer.parseInt(strings[0]);
        int minute = Integer.parseInt(strings[1]);
        int second = 0;
        int startDuration = Integer.parseInt(appointBean.getStartDuration());
        byte[] data = new byte[12];
        data[0] = (byte) 0xC1;
        data[1] = (byte) (0 & 0xFF);
        data[2] = (byte) (number & 0xFF);
        data[3] = (byte) (isOpen & 0xFF);
        data[4] = (byte) (week & 0xFF);
        data[5] = (byte) (hour & 0xFF);
        data[6] = (byte) (minute & 0xFF);
        data[7] = (byte) (second & 0xFF);
        data[8] = (byte) (startDuration >>> 24 & 0xFF);
        data[9] = (byte) (startDuration >>> 16 & 0xFF);
        data[10] = (byte) (startDuration >>> 8 & 0xFF);
        data[11] = (byte) (startDuration & 0xFF);
        return sendDataToDevice(data);
    }

    /**
     * Mirrors deleteAppoint with command 0xC2. The "c2" reply resolves the loading state and, on
     * success, reloads the list.
     */
    public boolean deleteAppointOtherDevice(int number) {
        byte[] data = new byte[3];
        data[0] = (byte) 0xC2;
        data[2] = (byte) (number & 0xFF);
        boolean result = sendDataToDevice(data);
        if (result) {
            getDeleteAppointOtherLiveData().postLoading();
            getDeleteAppointOtherLiveData().postValue(-1);
        }
        return result;
    }

    /**
     * The type is masked to one byte. The "c4" acknowledgement triggers readRealtimeData so the
     * new type appears in the realtime frame.
     */
    public boolean updateBlbsOtherDeviceType(int type) {
        byte[] data = new byte[2];
        data[0] = (byte) 0xC4;
        data[1] = (byte) (type & 0xff);
        return sendDataToDevice(data);
    }

    /**
     * The "c5" acknowledgement triggers readRealtimeData.
     */
    public boolean updateBlbsPumpKw(int kw) {
        byte[] data = new byte[2];
        data[0] = (byte) 0xC5;
        data[1] = (byte) (kw & 0xff);
        return sendDataToDevice(data);
    }

    public boolean updateBlbsPumpIsOpen(boolean isOpen) {
        return sendDataToDevice(new byte[]{});
    }

    public boolean isDevicePumpCPlug() {
        // Returns false only when disconnected; in every connected state it returns true.
        if (!isConnected()) {
            return false;
        }
        Device8683HomeDataBean value = getRealtimeLiveData().getValue();
        return true;
    }

    public boolean requestDeviceVersion() {
        return sendDataToDevice(new byte[]{});
    }

    /**
     * The "f8" reply is parsed by parseLampRgbSettingsData. This request is also sent after every
     * "f1" acknowledgement, so the lamp state is read back after each scene, custom or channel
     * update.
     */
    public boolean requestDeviceLampRgbSettings() {
        byte[] bytes = new byte[2];
        bytes[0] = (byte) 0xF8;
        return sendDataToDevice(bytes);
    }

    /**
     * Sends page byte 0. On page 0, parseLampRgbCustomColorSettingsData clears the stored colours
     * and then asks for pages 1 and 2 itself.
     */
    public boolean requestLampRgbCustomColorSettings() {
        byte[] bytes = new byte[2];
        bytes[0] = (byte) 0xF9;
        return sendDataToDevice(bytes);
    }

    /**
     * Pages above 2 are refused and false is returned without sending, so a read chain covers
     * pages 0, 1 and 2 and then stops.
     */
    private boolean requestLampRgbCustomColorSettings(int page) {
        if (page > 2) {
            return false;
        }
        byte[] bytes = new byte[2];
        bytes[0] = (byte) 0xF9;
        bytes[1] = (byte) (page & 0xff);
        return sendDataToDevice(bytes);
    }

    /**
     * Six-byte 0xF1 frame with sub-bytes 06 03 01. Note the slot order: b goes to index 4 and rg
     * to index 5, the reverse of the argument order. The "f1" reply triggers a lamp settings read.
     */
    public boolean updateScenePage(int rg, int b) {
        byte[] bytes = new byte[6];
        bytes[0] = (byte) 0xF1;
        bytes[1] = (byte) 0x06;
        bytes[2] = (byte) 0x03;
        bytes[3] = (byte) 0x01;
        bytes[5] = (byte) rg;
        bytes[4] = (byte) b;
        return sendDataToDevice(bytes);
    }

    /**
     * Seven-byte 0xF1 frame with sub-bytes 06 04 03. The slots are rg at 4, number at 5 and b at
     * 6.
     */
    public boolean updateCustomPage(int rg, int b, int number) {
        byte[] bytes = new byte[7];
        bytes[0] = (byte) 0xF1;
        bytes[1] = (byte) 0x06;
        bytes[2] = (byte) 0x04;
        bytes[3] = (byte) 0x03;
        bytes[4] = (byte) rg;
        bytes[6] = (byte) b;
        bytes[5] = (byte) number;
        return sendDataToDevice(bytes);
    }

    // 自定义颜色分三页发送：1-6、7-12、13-16
    public boolean updateCustomPageColor(int pageCount, ColorBean[] colorBeanArray) {
        // A null array returns false without sending and without replacing the colours stored for
        // paging.
        if (colorBeanArray == null) {
            return false;
        }
        // Stored so the "f2" acknowledgement for this page can call this method again with
        // pageCount + 1 and the same colours.
        tempSendColorBeanArray = colorBeanArray;
        // If pageCount is not 1, 2 or 3, no case matches and this 20-byte frame of zeros is sent
        // unchanged.
        byte[] bytes = new byte[20];
        switch (pageCount) {
            case 1:
                bytes = new byte[20];
                bytes[0] = (byte) 0xF2;
                bytes[1] = (byte) pageCount;
                // Page 1 carries colours 0 to 5, three bytes each, starting at index 2: colour i
                // goes to 2 + 3i, so six colours fill indexes 2 to 19. Null entries are skipped
                // and leave zero bytes. The array needs at least 6 elements.
                for (int i = 0; i < 6; i++) {
                    ColorBean colorBean = colorBeanArray[i];
                    if (colorBean == null) {
                        continue;
                    }
                    int r = colorBean.getR();
                    int g = colorBean.getG();
                    int b = colorBean.getB();
                    int index = 2 + (i) * 3;
                    bytes[index] = (byte) r;
                    bytes[index + 1] = (byte) g;
                    bytes[index + 2] = (byte) b;
                }
                LogUtils.debug("开始发送前1-6颜色：");
                break;
            case 2:
                bytes = new byte[20];
                bytes[0] = (byte) 0xF2;
                bytes[1] = (byte) pageCount;
                // Page 2 carries colours 6 to 11 in the same slots, shifted by 6. For example,
                // colour 8 goes to index 2 + (8 - 6) * 3 = 8. The array needs at least 12
                // elements.
                for (int i = 6; i < 12; i++) {
                    ColorBean colorBean = colorBeanArray[i];
                    if (colorBean == null) {
                        continue;
                    }
                    int r = colorBean.getR();
                    int g = colorBean.getG();
                    int b = colorBean.getB();
                    int index = 2 + (i - 6) * 3;
                    bytes[index] = (byte) r;
                    bytes[index + 1] = (byte) g;
                    bytes[index + 2] = (byte) b;
                }
                LogUtils.debug("开始发送前7-12颜色：");
                break;
            case 3:
                // The last page is 14 bytes: a 2-byte header plus four colours (12 to 15) at
                // indexes 2 to 13. Only arrays of up to 16 entries fit; a 17th entry would start
                // at index 14 and throw ArrayIndexOutOfBoundsException.
                bytes = new byte[14];
                bytes[0] = (byte) 0xF2;
                bytes[1] = (byte) pageCount;
                for (int i = 12; i < colorBeanArray.length; i++) {
                    ColorBean colorBean = colorBeanArray[i];
                    if (colorBean == null) {
                        continue;
                    }
                    int r = colorBean.getR();
                    int g = colorBean.getG();
                    int b = colorBean.getB();
                    int index = 2 + (i - 12) * 3;
                    bytes[index] = (byte) r;
                    bytes[index + 1] = (byte) g;
                    bytes[index + 2] = (byte) b;
                }
                LogUtils.debug("开始发送后13-16颜色：");
                break;
        }
        return sendDataToDevice(bytes);
    }

    /**
     * Seven-byte 0xF1 frame with sub-bytes 06 04 02 followed by rg, b and w. The "f1" reply
     * re-reads lamp settings.
     */
    public boolean updateChannelPage(int rg, int b, int w, int gradient) {
        byte[] bytes = new byte[7];
        bytes[0] = (byte) 0xF1;
        bytes[1] = (byte) 0x06;
        bytes[2] = (byte) 0x04;
        bytes[3] = (byte) 0x02;
        bytes[4] = (byte) rg;
        bytes[5] = (byte) b;
        bytes[6] = (byte) w;
        return sendDataToDevice(bytes);
    }

    /**
     * Delegates with type 1.
     */
    public void updateHomePageRgb(int rg, int b, int w, int led, int num) {
        updateHomePageRgb(rg, b, w, led, num, 1);
    }


    public boolean updateHomePageRgb(int rg, int b, int w, int led, int num, int type) {
        // Nine-byte 0xF1 frame with sub-bytes 06 06 00 00, then rg, b, w and brightness in indexes
        // 5 to 8.
        byte[] bytes = new byte[9];
        bytes[0] = (byte) 0xF1;
        bytes[1] = (byte) 0x06;
        bytes[2] = (byte) 0x06;
        bytes[3] = (byte) 0x00;
        bytes[4] = (byte) 0x00;
        bytes[5] = (byte) rg;
        bytes[6] = (byte) b;
        bytes[7] = (byte) w;
        // Brightness of 0 or below is raised to 1. Larger values are cut to their low 8 bits by
        // the byte cast, so 256 is sent as 0 and 300 as 44.
        bytes[8] = (byte) (num < 1 ? 1 : num);//亮度，最小为1
        return sendDataToDevice(bytes);
    }

    /**
     * Passes the led argument on as the brightness num. The led slot of the six-argument overload
     * gets the stored colour's W value, or 0 when no colour settings have been parsed yet. The
     * type is 0.
     */
    public void updateHomePageRgb(int rg, int b, int w, int led) {
        Device8683SettingsBean deviceSettingsBean = mSettingsLiveData.getValue();
        if (deviceSettingsBean == null || deviceSettingsBean.getColour() == null) {
            updateHomePageRgb(rg, b, w, 0, led, 0);
        } else {
            updateHomePageRgb(rg, b, w, deviceSettingsBean.getColour().getW(), led, 0);
        }
    }

    public boolean updatBlbyTemp(float temp) {
        int setTempInt = (int) (temp * 10);
        return sendDataToDevice(new byte[]{});
    }

    /**
     * 保存换水周期并刷新首页数据
     *
     * @param period
     */
    public void updateBlbyFeedEquipment(int period) {
        // Stores the period in the field and in preferences under MAC + KEY_CHANGER_WATER_PERIOD.
        // If realtime data already exists, it is patched and re-posted so the new period shows
        // before the next realtime frame; every later frame copies mChangeWaterPeriod anyway.
        mChangeWaterPeriod = period;
        PrefsUtils.saveObjectToPrefs(getBaseActivity(), getDeviceType(), getDeviceMac().concat(KEY_CHANGER_WATER_PERIOD), period);
        Device8683HomeDataBean data = getRealtimeLiveData().getValue();
        if (data != null) {
            data.setPeriod(mChangeWaterPeriod);
            getRealtimeLiveData().postValue(data);
        }
    }

    public boolean updateBlbyTempCom(int temCom, int targetTemp) {
        // The target temperature goes in byte 1 and the compensation in byte 2, both cut to 8
        // bits. The "f7" acknowledgement triggers a settings read.
        byte[] bytes = new byte[3];
        bytes[0] = (byte) 0xF7;
        bytes[1] = (byte) targetTemp;
        bytes[2] = (byte) temCom;
        return sendDataToDevice(bytes);
    }

    public boolean setBleTempUnit(int unit) {
        // The unit is masked to one byte. The "cf" acknowledgement triggers a settings read, and
        // extended realtime frames report the unit back in field 20.
        byte[] data = new byte[2];
        data[0] = (byte) 0xCF;
        data[1] = (byte) (unit & 0xff);
        return sendDataToDevice(data);
    }

    @Deprecated
    public boolean updateBlByAirpumpMode(int mode, int onTime, int offTime) {
        int onSecond = onTime * 60;
        int offSecond = offTime * 60;
        return sendDataToDevice(new byte[]{});
    }

    public boolean updateBlbyHomepageIsOpen(int isOpen, int type) {
        // Type 2 selects 0xF3 and type 1 selects 0xF5; any other type selects 0xF0. The "f3" and
        // "f5" acknowledgements refresh realtime data, and "f0" refreshes both realtime data and
        // settings.
        byte[] bytes = new byte[2];
        if (type == 2) {
            bytes[0] = (byte) 0xF3;
        } else if (type == 1) {
            bytes[0] = (byte) 0xF5;
        } else {
            bytes[0] = (byte) 0xF0;
        }
        bytes[1] = (byte) isOpen;
        return sendDataToDevice(bytes);
    }

    public boolean updateBlbyLampRgbwIsOpen(boolean isOpenRgb, boolean isOpenW) {
        return sendDataToDevice(new byte[]{});
    }

    public boolean appointAllSwitch(int appointAllSwitch) {
        // The "ba" acknowledgement triggers a settings read.
        byte[] bytes = new byte[2];
        bytes[0] = (byte) 0xBA;
        bytes[1] = (byte) (appointAllSwitch & 0xFF);
        return sendDataToDevice(bytes);
    }

    /**
     * 提交历史报表记录
     */
    private void groupingUploadFeedRecords(final List<String[]> feedRecordsArray) {
        // A null or empty list posts success at once, with no network call.
        if (!ScheduleUtils.isListEmpty(feedRecordsArray)) {
            // Works on a copy and clears the caller's list, which is mHisRecordsList, so history
            // frames that arrive during the upload cannot change the batch being parsed.
            final List<String[]> recordsArray = new ArrayList<>(feedRecordsArray);
            feedRecordsArray.clear();
            // zip pairs each page with the next tick of a 500 ms interval, so pages go out at
            // least 500 ms apart. Each page is a subList view of the parsed list. The zipped
            // stream completes when the page source completes.
            Observable.zip(Observable.<List<Upload8683RecordsBean>>create(emitter -> {
                List<Upload8683RecordsBean> records = parseFeedRecords(recordsArray);
                int count = records.size();
                // Records are split into pages of 30. For example, 65 records give ceil(2.17) = 3
                // pages: [0,30), [30,60) and [60,65). With 0 records, no page is emitted, the
                // stream completes at once and success is posted.
                float rect = count / 30.0f;
                int pageCount = (int) Math.ceil(rect);
                for (int i = 0; i < pageCount; i++) {
                    int begin = i * 30;
                    int end = Math.min((i + 1) * 30, count);
                    LogUtils.debug(begin + "" + end);
                    List<Upload8683RecordsBean> pageData = records.subList(begin, end);
                    emitter.onNext(pageData);
                }
                emitter.onComplete();
            }), Observable.interval(500, TimeUnit.MILLISECONDS), (pageData, aLong) -> pageData)
                    .compose(RxSchedulers.applyIoMainObservable())
                    .subscribe(new io.reactivex.Observer<List<Upload8683RecordsBean>>() {
                        @Override
                        public void onNext(List<Upload8683RecordsBean> genericRecordsBeans) {
                            // Each page becomes its own upload request. Success is posted when the
                            // paging stream completes, not when the server responses arrive.
                            // onError covers failures inside the stream, such as a
                            // NumberFormatException thrown by parseFeedRecords.
                            realUploadFeedRecords(genericRecordsBeans);
                        }

                        @Override
                        public void onComplete() {
                            getSaveHistoryLiveData().postSuccess();
                        }

                        @Override
                        public void onError(Throwable e) {
                            getSaveHistoryLiveData().postError();
                        }

                        @Override
                        public void onSubscribe(Disposable d) {

                        }
                    });
        } else {
            getSaveHistoryLiveData().postSuccess();
        }
    }

    /**
     * 提交历史报表记录
     */
    private void realUploadFeedRecords(final List<Upload8683RecordsBean> recordsBeans) {
        // The page is serialised to a JSON array with Gson. The request's disposable is registered
        // through addDisposable, and a successful response is only logged.
        String json = GsonUtils.getInstance().getGson().toJson(recordsBeans);
        getNetworkService().saveBlbsRecords(json, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse response) {
                        LogUtils.debug(TAG, "realUploadFeedRecords: " + json);
                    }
                });
    }

    private List<Upload8683RecordsBean> parseFeedRecords(List<String[]> feedRecordsArray) {
        // Index 0 of this array is stored as longitude and index 1 as latitude on every record.
        String[] msgArray = getLatLongitude();
        List<Upload8683RecordsBean> feedRecords = new ArrayList<>();
        for (String[] stringArray : feedRecordsArray) {
            // Null entries and entries with fewer than 9 fields are skipped. The fields read are
            // [1] data type, [3..8] year offset from 2000, month, day, hour, minute and second,
            // and [9..12] a 32-bit big-endian value, all in hex.
            if (stringArray == null || stringArray.length < 9) {
                continue;
            }
            int dataType = Integer.parseInt(stringArray[1], 16);
            int year = Integer.parseInt(stringArray[3], 16);
            int month = Integer.parseInt(stringArray[4], 16);
            int day = Integer.parseInt(stringArray[5], 16);
            int hour = Integer.parseInt(stringArray[6], 16);
            int minute = Integer.parseInt(stringArray[7], 16);
            int second = Integer.parseInt(stringArray[8], 16);
            int value = Integer.parseInt(stringArray[9] + stringArray[10] + stringArray[11] + stringArray[12], 16);
            if (dateSb == null) {
                dateSb = new StringBuilder();
            } else {
                dateSb.setLength(0);
            }
            // Builds the local timestamp. For example, fields "18","05","1f","0c","00","00" give
            // 2024-05-31 12:00:00, because 0x18 = 24 is added to 2000, 0x1f = 31 and 0x0c = 12.
            dateSb.append(year + 2000).append("-").append(decimalFormat.format(month)).append("-")
                    .append(decimalFormat.format(day)).append(" ").append(decimalFormat.format(hour)).append(":")
                    .append(decimalFormat.format(minute)).append(":").append(decimalFormat.format(second));
            String time = dateSb.toString();
            // Records timed after DateUtils.getUtcTimeMillis() are logged and dropped instead of
            // uploaded.
            if (DateUtils.getUtcTimeMillis() < DateUtils.parseTimeMillis(time, "yyyy-MM-dd HH:mm:ss")) {
                LogUtils.info("" + time
                        + "" + DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
                continue;
            }
            Upload8683RecordsBean feedRecord = new Upload8683RecordsBean();
            feedRecord.setDataType(String.valueOf(dataType));
            feedRecord.setValue(value);
            feedRecord.setMac(getDeviceMac());
            feedRecord.setTime(time);
            // Each record carries the device MAC, the UTC offset at parse time and the location
            // from getLatLongitude.
            feedRecord.setTimeZone(DateUtils.getUtcTimeZoneOffset());
            feedRecord.setLongitude(msgArray[0]);
            feedRecord.setLatitude(msgArray[1]);
            feedRecords.add(feedRecord);
        }
        return feedRecords;
    }

    @Override
    public void deleteDeviceSuccess() {
        deleteAllLocalColorData();
    }

    @Override
    public Device8683HomeDataBean instructDataToRealtimeData(String[] content) {
        // Frames with fewer than 12 fields return null. The base fields are [1] RGB lamp flag, [2]
        // pump flag, [3..4] set temperature and [5..6] temperature in tenths, [7] plug flag, and
        // [8..11] electric value divided by 1,000,000. For example, "01","0e" gives 0x010e = 270,
        // which is 27.0.
        if (content.length >= 12) {
            int isLampRgb = Integer.parseInt(content[1], 16);
            int isPumpC = Integer.parseInt(content[2], 16);
            float setTemp = Integer.parseInt(content[3] + content[4], 16) / 10f;
            float temperature = Integer.parseInt(content[5] + content[6], 16) / 10f;
            int isPlugDevPumpC = Integer.parseInt(content[7], 16);
            float electric = Integer.parseInt(content[8] + content[9] + content[10] + content[11], 16) / 1000000f;
            // The existing realtime bean is updated in place and returned, so fields set
            // elsewhere, such as the URLs from queryBlbsHomepage, are kept.
            Device8683HomeDataBean homeData = getRealtimeLiveData().getValue();
            if (homeData == null) {
                homeData = new Device8683HomeDataBean();
            }
            homeData.setIsLampRgb(isLampRgb);
            homeData.setIsPumpC(isPumpC);
            homeData.setSetTemp(setTemp);
            homeData.setTemperature(temperature);
            homeData.setIsPlugDevPumpC(isPlugDevPumpC);
            homeData.setElectric(electric);

//功率W蒸发防冻保护温度
            if (content.length > 12) {
                float testShowW = Integer.parseInt(content[12] + content[13] + content[14] + content[15], 16) / 1000f;
                float testShowProtectTemp = Integer.parseInt(content[16] + content[17], 16) / 10f;
                homeData.setTestShowW(testShowW);
                homeData.setTestShowProtectTemp(testShowProtectTemp);
            }
            // Field 18 is the other device's type and field 19 its kW value. The type is also
            // copied into the settings bean so settings screens see it without a "bf" read.
            if (content.length > 19) {
                int otherDeviceType = Integer.parseInt(content[18], 16);
                int otherDeviceKw = Integer.parseInt(content[19], 16);
                Device8683SettingsBean settingsBean = mSettingsLiveData.getValue();
                if (settingsBean == null) {
                    settingsBean = new Device8683SettingsBean();
                }
                settingsBean.setOtherDeviceType(otherDeviceType);
                mSettingsLiveData.postValue(settingsBean);
                homeData.setOtherDeviceType(otherDeviceType);
                homeData.setOtherDeviceKw(otherDeviceKw);
            }

            // The unit from field 20 is written to both the settings bean and the home data, and
            // showTempUnit is set to true on both.
            if (content.length > 20) {//温度单位
                int tempUnit = Integer.parseInt(content[20], 16);
                Device8683SettingsBean settingsBean = mSettingsLiveData.getValue();
                if (settingsBean == null) {
                    settingsBean = new Device8683SettingsBean();
                }
                settingsBean.setTempUnit(tempUnit);
                settingsBean.setShowTempUnit(true);
                mSettingsLiveData.postValue(settingsBean);
                homeData.setTempUnit(tempUnit);
                homeData.setShowTempUnit(true);
            }
            //是否正在制热状态
            if (content.length > 21) {
                int isHeat = Integer.parseInt(content[21], 16);
                homeData.setIsHeat(isHeat);
            }
            // Until a change time is known, both preferences are read again on each frame. The
            // stored period must be an Integer for the cast, as updateBlbyFeedEquipment saves it.
            if (TextUtils.isEmpty(mLastChangeWaterTime)) {
                Object changeTime = PrefsUtils.readObjectFromPrefs(getBaseActivity(),
                        getDeviceType(), getDeviceMac().concat(KEY_CHANGER_WATER_TIME));
                Object period = PrefsUtils.readObjectFromPrefs(getBaseActivity(),
                        getDeviceType(), getDeviceMac().concat(KEY_CHANGER_WATER_PERIOD));
                if (null != changeTime) {
                    mLastChangeWaterTime = (String) changeTime;
                }
                if (null != period) {
                    mChangeWaterPeriod = (int) period;
                }
            }

            //添加上次换水时间
            homeData.setChangeWaterTime(mLastChangeWaterTime);
            homeData.setPeriod(mChangeWaterPeriod);
            return homeData;
        } else {
            return null;
        }
    }

    public LiveDataWithState<Boolean> getResetChangeWaterTime() {
        return mResetChangeWaterTimeLiveData;
    }

    public MutableLiveData<Device8683SettingsBean> getSettingsLiveData() {
        return mSettingsLiveData;
    }

    public LiveDataWithState<Boolean> getSaveHistoryLiveData() {
        return mSaveHistoryLiveData;
    }

    @Override
    public void characteristicChange(String[] content) {
        super.characteristicChange(content);
        switch (content[0]) {
            case "c0":
            case "ba":
            case "cf":
            case "f4":
            case "f7":
                requestDeviceSettings();
                break;
            case "c4":
            case "c5":
            case "f3":
            case "f5":
                readRealtimeData();
                break;
            case "f0":
                readRealtimeData();
                requestDeviceSettings();
                break;
            case "bf":
                parseSettingsData(content);
                requestDeviceCurData();
                break;
            case "f1":
                requestDeviceLampRgbSettings();
                break;
            case "bd":
                // An empty third field marks one appointment frame, which is parsed and appended.
                // "ff" marks the end of the listing, and any other value clears the list to start
                // a new one. The early returns skip nothing else, because the switch is the last
                // statement.
                if ("".equals(content[2])) {
                    Device8683AppointBean appointBean = parseAppointsData(content);
                    if (appointBean != null) {
                        mAppointsList.add(appointBean);
                    }
                    return;
                }
                switch (content[2]) {
                    case "ff":
                        Device8683SettingsBean settingsBean = mSettingsLiveData.getValue();
                        if (settingsBean == null) {
                            settingsBean = new Device8683SettingsBean();
                        }
                        // The appointment count in the settings bean is set from the number of
                        // frames received rather than from a "bf" reply.
                        settingsBean.setLampAppointsNum(mAppointsList.size());
                        mSettingsLiveData.postValue(settingsBean);
                        // A copy is posted so the later clear at the start of the next listing
                        // does not change the list observers already hold.
                        mAppointsLiveData.postValue(new ArrayList<>(mAppointsList));
                        return;
                    default:
                        mAppointsList.clear();
                        return;
                }
            case "bb":
                parseAddOrUpdateAppointReply(content);
                break;
            case "bc":
                // Handled only when the reply has exactly 4 fields. "ff" in field 3 is an error;
                // anything else is success and the appointment list is requested again.
                if (content.length == 4) {
                    if ("ff".equals(content[3])) {
                        getDeleteAppointLiveData().postError();
                    } else {
                        getDeleteAppointLiveData().postSuccess();
                        requestAppoints();
                    }
                }
                break;

            case "c3":
                // Same collect, clear and publish handling as "bd", for the other-device
                // appointment list.
                if ("".equals(content[2])) {
                    AppointmentTimingBean appointBean = parseAppointsOtherData(content);
                    if (appointBean != null) {
                        mAppointsListOther.add(appointBean);
                    }
                    return;
                }
                switch (content[2]) {
                    case "ff":
                        Device8683SettingsBean settingsBean = mSettingsLiveData.getValue();
                        if (settingsBean == null) {
                            settingsBean = new Device8683SettingsBean();
                        }
                        settingsBean.setOtherDeviceAppointsNum(mAppointsListOther.size());
                        mSettingsLiveData.postValue(settingsBean);
                        mAppointsOtherLiveData.postValue(new ArrayList<>(mAppointsListOther));
                        return;
                    default:
                        mAppointsListOther.clear();
                        return;
                }
            case "c1":
                parseAddOrUpdateAppointOtherReply(content);
                break;
            case "c2":
                // Same 4-field rule as "bc", for the other-device list.
                if (content.length == 4) {
                    if ("ff".equals(content[3])) {
                        getDeleteAppointOtherLiveData().postError();
                    } else {
                        getDeleteAppointOtherLiveData().postSuccess();
                        requestAppointsOther();
                    }
                }
                break;
            case "f8":
                parseLampRgbSettingsData(content);
                break;
            case "f9":
                parseLampRgbCustomColorSettingsData(content);
                break;
            case "f2":
                // The acknowledged page number is read as hex. After page 3 the stored colours are
                // dropped and the custom colours are read back from page 0. Otherwise the next
                // page is sent; for example, an acknowledgement of page 1 sends page 2. If the
                // stored array is null, updateCustomPageColor returns false and the chain stops.
                int page = Integer.parseInt(content[1], 16);
                if (page == 3) {
                    tempSendColorBeanArray = null;
                    requestLampRgbCustomColorSettings();
                } else {
                    updateCustomPageColor(page + 1, tempSendColorBeanArray);
                }
                break;
            case "f6":
                Device8683HomeDataBean realtimeData = getRealtimeLiveData().getValue();
                if (realtimeData == null) {
                    realtimeData = new Device8683HomeDataBean();
                }
                // Set temperature in tenths from fields 1 and 2; for example, "01","2c" gives 300,
                // which is 30.0.
                float temp = (float) Integer.parseInt(content[1] + content[2], 16) / 10f;
                realtimeData.setSetTemp(temp);
                getRealtimeLiveData().postValue(realtimeData);
                break;
            case "ef"://8683的程序版本号
                parseBinVersionData(content);
                break;
        }
    }

    private void parseBinVersionData(String[] content) {
        // Fewer than 7 fields clears the version. Otherwise, each field from index 7 up to but not
        // including the last is turned from a hex code into one character, and content[1] is
        // appended as text. For example, fields "41","42" give "AB" + content[1]. A realtime read
        // follows.
        if (content == null || content.length < 7) {
            binVersion = null;
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.setLength(0);
        for (int i = 7; i < content.length - 1; i++) {
            stringBuilder.append((char) Integer.parseInt(content[i], 16));
        }
        binVersion = stringBuilder.append(content[1]).toString();
        readRealtimeData();
    }

    public String getBinVersion() {
        return binVersion;
    }

    private void parseAddOrUpdateAppointReply(String[] content) {
        // A 3-field reply is a failure: the error state is posted, then value 0 for "00" or 255
        // for "ff"; any other code posts only the error. A longer reply is a success: it posts the
        // slot number parsed from field 2, then re-reads settings after 200 ms and the appointment
        // list after 500 ms.
        if (content == null || content.length < 3) {
            return;
        }
        if (content.length == 3) {
            getAddUpdateAppointLiveData().postError();
            switch (content[2]) {
                case "00":
                    getAddUpdateAppointLiveData().postValue(0);
                    break;
                case "ff":
                    getAddUpdateAppointLiveData().postValue(255);
                    break;
            }
        } else {
            getAddUpdateAppointLiveData().postSuccess();
            int number = Integer.parseInt(content[2], 16);
            getAddUpdateAppointLiveData().postValue(number);
            getMainHandler().postDelayed(this::requestDeviceSettings, 200);
            getMainHandler().postDelayed(this::requestAppoints, 500);
        }
    }

    private void parseAddOrUpdateAppointOtherReply(String[] content) {
        // Same reply rules as parseAddOrUpdateAppointReply. The follow-up read after 500 ms is the
        // other-device appointment list.
        if (content == null || content.length < 3) {
            return;
        }
        if (content.length == 3) {
            getAddUpdateAppointOtherLiveData().postError();
            switch (content[2]) {
                case "00":
                    getAddUpdateAppointOtherLiveData().postValue(0);
                    break;
                case "ff":
                    getAddUpdateAppointOtherLiveData().postValue(255);
                    break;
            }
        } else {
            getAddUpdateAppointOtherLiveData().postSuccess();
            int number = Integer.parseInt(content[2], 16);
            getAddUpdateAppointOtherLiveData().postValue(number);
            getMainHandler().postDelayed(this::requestDeviceSettings, 200);
            getMainHandler().postDelayed(this::requestAppointsOther, 500);
        }
    }

    private void parseSettingsData(String[] content) {
        // There are two layouts, chosen by length. With 10 or more fields: [1] lamp sub flag, [2]
        // appointment count, [3] pump mode, [4..5] and [6..7] durations in seconds stored as whole
        // minutes, [8] com type and [9] com temperature. For example, 150 s is stored as 2
        // minutes.
        if (content.length >= 10) {
            int isLampSub = Integer.parseInt(content[1], 16);
            int lampAppointsNum = Integer.parseInt(content[2], 16);
            int pumpCWorkMode = Integer.parseInt(content[3], 16);
            int pumpCWorkDuration = Integer.parseInt(content[4] + content[5], 16);
            int pumpCWorkStopDuration = Integer.parseInt(content[6] + content[7], 16);
            int comType = Integer.parseInt(content[8], 16);
            int comTemperature = Integer.parseInt(content[9], 16);
            Device8683SettingsBean settingsBean = mSettingsLiveData.getValue();
            if (settingsBean == null) {
                settingsBean = new Device8683SettingsBean();
            }
            settingsBean.setIsLampSub(isLampSub);
            // The RGB lamp flag is not in this frame, so it is copied from the last realtime data
            // when there is any.
            if (getRealtimeLiveData().getValue() != null) {
                settingsBean.setIsLampRgb(getRealtimeLiveData().getValue().getIsLampRgb());
            }
            settingsBean.setLampAppointsNum(lampAppointsNum);
            settingsBean.setPumpCWorkMode(pumpCWorkMode);
            settingsBean.setPumpCWorkDuration(pumpCWorkDuration / 60);
            settingsBean.setPumpCWorkStopDuration(pumpCWorkStopDuration / 60);
            settingsBean.setComType(comType);
            settingsBean.setComTemperature(comTemperature);
            if (content.length > 10) {
                int tempUnit = Integer.parseInt(content[10], 16);
                Device8683SettingsBean settings = mSettingsLiveData.getValue();
                if (settings == null) {
                    settings = new Device8683SettingsBean();
                }
                settings.setTempUnit(tempUnit);
                settings.setShowTempUnit(true);
            }
            mSettingsLiveData.postValue(settingsBean);
        } else {
            // The shorter layout has no pump fields. It reads [1] lamp sub flag, [2] lamp
            // appointment count, [3] other-device sub flag, [4] other-device appointment count,
            // [5] com type and [6] com temperature, so it needs at least 7 fields.
            int isLampSub = Integer.parseInt(content[1], 16);
            int lampAppointsNum = Integer.parseInt(content[2], 16);
            int isOtherDeviceSub = Integer.parseInt(content[3], 16);
            int otherDeviceAppointsNum = Integer.parseInt(content[4], 16);
            int comType = Integer.parseInt(content[5], 16);
            int comTemperature = Integer.parseInt(content[6], 16);
            Device8683SettingsBean settingsBean = mSettingsLiveData.getValue();
            if (settingsBean == null) {
                settingsBean = new Device8683SettingsBean();
            }
            settingsBean.setIsLampSub(isLampSub);
            if (getRealtimeLiveData().getValue() != null) {
                settingsBean.setIsLampRgb(getRealtimeLiveData().getValue().getIsLampRgb());
            }
            settingsBean.setLampAppointsNum(lampAppointsNum);
            settingsBean.setIsOtherDeviceSub(isOtherDeviceSub);
            settingsBean.setOtherDeviceAppointsNum(otherDeviceAppointsNum);
            settingsBean.setComType(comType);
            settingsBean.setComTemperature(comTemperature);
            mSettingsLiveData.postValue(settingsBean);
        }
    }

    private void parseLampRgbSettingsData(String[] content) {
        // Needs 14 or more fields: [1..3] colour RGB, [4] its brightness, [5] scene and [6] its
        // brightness, [7..9] channel RGB, [10] pattern, [11] speed, [12] custom brightness and
        // [13] the current mode index. Existing sub-beans are reused, so fields not in this frame,
        // such as the custom colour list, are kept.
        if (content.length >= 14) {
            Device8683SettingsBean settingsBean = mSettingsLiveData.getValue();
            if (settingsBean == null) {
                settingsBean = new Device8683SettingsBean();
            }
            Device8621cColorSetBean.Colour colourSettingBean = settingsBean.getColour();
            if (colourSettingBean == null) {
                colourSettingBean = new Device8621cColorSetBean.Colour();
            }
            int r = Integer.parseInt(content[1], 16);
            int g = Integer.parseInt(content[2], 16);
            int b = Integer.parseInt(content[3], 16);
            int luminance = Integer.parseInt(content[4], 16);
            colourSettingBean.setR(r);
            colourSettingBean.setG(g);
            colourSettingBean.setB(b);
            colourSettingBean.setLuminance(luminance);
            Device8621cColorSetBean.Circumstances circumstancesSettingBean = settingsBean.getCircumstances();
            if (circumstancesSettingBean == null) {
                circumstancesSettingBean = new Device8621cColorSetBean.Circumstances();
            }
            int circumstances = Integer.parseInt(content[5], 16);
            int circumstancesLuminance = Integer.parseInt(content[6], 16);
            circumstancesSettingBean.setCircumstances(circumstances);
            circumstancesSettingBean.setLuminance(circumstancesLuminance);
            Device8621cColorSetBean.Channel channelSettingBean = settingsBean.getChannel();
            if (channelSettingBean == null) {
                channelSettingBean = new Device8621cColorSetBean.Channel();
            }
            int startR = Integer.parseInt(content[7], 16);
            int startG = Integer.parseInt(content[8], 16);
            int startB = Integer.parseInt(content[9], 16);
            channelSettingBean.setR(startR);
            channelSettingBean.setG(startG);
            channelSettingBean.setB(startB);
            Device8621cColorSetBean.Custom customColorSetBean = settingsBean.getCustom();
            if (customColorSetBean == null) {
                customColorSetBean = new Device8621cColorSetBean.Custom();
            }
            int pattern = Integer.parseInt(content[10], 16);
            int speed = Integer.parseInt(content[11], 16);
            int customLuminance = Integer.parseInt(content[12], 16);
            customColorSetBean.setPattern(pattern);
            customColorSetBean.setSpeed(speed);
            customColorSetBean.setLuminance(customLuminance);
            int currentIndex = Integer.parseInt(content[13], 16);
            settingsBean.setColour(colourSettingBean);
            settingsBean.setCircumstances(circumstancesSettingBean);
            settingsBean.setChannel(channelSettingBean);
            settingsBean.setCustom(customColorSetBean);
            // A mode index above 3 is stored as 0; for example, 5 becomes 0 while 2 stays 2.
            settingsBean.setTypeRgb(currentIndex > 3 ? 0 : currentIndex);
            mSettingsLiveData.postValue(settingsBean);
        }
    }

    private void parseLampRgbCustomColorSettingsData(String[] content) {
        // Pages of 14 or more fields are handled; shorter ones are ignored. Field 1 is the page
        // number. On page 0 an existing colour list is cleared, and later pages append to it, so
        // pages 0 to 2 build one list in order. Each page is posted as it arrives.
        if (content.length >= 14) {
            Device8683SettingsBean settingsBean = mSettingsLiveData.getValue();
            if (settingsBean == null) {
                settingsBean = new Device8683SettingsBean();
                mSettingsLiveData.setValue(settingsBean);
            }
            Device8621cColorSetBean.Custom customColorSetBean = settingsBean.getCustom();
            if (customColorSetBean == null) {
                customColorSetBean = new Device8621cColorSetBean.Custom();
                settingsBean.setCustom(customColorSetBean);
            }
            int page = Integer.parseInt(content[1], 16);
            List<ColorBean> colorsSettingArray = customColorSetBean.getColour();
            if (colorsSettingArray == null) {
                colorsSettingArray = new ArrayList<>();
                customColorSetBean.setColour(colorsSettingArray);
            } else {
                if (page == 0) {
                    colorsSettingArray.clear();
                }
            }
            // Each RGB triplet from index 2 onward becomes one ColorBean, so the number of fields
            // after the first two must be a multiple of 3. For example, 14 fields give triplets at
            // 2, 5, 8 and 11, which is four colours.
            for (int i = 2; i < content.length; i += 3) {
                colorsSettingArray.add(new ColorBean(Integer.parseInt(content[i], 16), Integer.parseInt(content[i + 1], 16),
                        Integer.parseInt(content[i + 2], 16)));
            }
            // Pages 0 and 1 ask for the following page; page 2 ends the chain.
            if (page < 2) {
                requestLampRgbCustomColorSettings(page + 1);
            }
            mSettingsLiveData.postValue(settingsBean);
        }
    }


    private AppointmentTimingBean parseAppointsOtherData(String[] content) {
        // Frame fields: [3] slot number, [4] on/off, [5] week bitmask, [6..8] hour, minute and
        // second, and [9..12] start duration in seconds. Reads go up to index 12. The end time is
        // the open time plus duration / 60 minutes; for example, 5400 s adds 90 minutes.
        if (content.length >= 10) {
            int number = Integer.parseInt(content[3], 16);
            int isOpen = Integer.parseInt(content[4], 16);
            int week = Integer.parseInt(content[5], 16);
            int hour = Integer.parseInt(content[6], 16);
            int minute = Integer.parseInt(content[7], 16);
            int second = Integer.parseInt(content[8], 16);
            long startDuration = Long.parseLong(content[9] + content[10] + content[11] + content[12], 16);
            AppointmentTimingBean appointBean = new AppointmentTimingBean();
            appointBean.setNumber(String.valueOf(number));
            appointBean.setIsOpen(String.valueOf(isOpen));
            appointBean.setWeek(ScheduleUtils.toWeekString(week));
            appointBean.setOpenTime(ScheduleUtils.formatClock(hour, minute, second));
            appointBean.setStartDuration(String.valueOf(startDuration));
            String endTime = DateUtils.getTimeAfterMinutes(appointBean.getOpenTime(), startDuration / 60f);
            appointBean.setEndTime(endTime);
            LogUtils.info("appointBean-->" + appointBean);
            return appointBean;
        }
        return null;
    }

    private Device8683AppointBean parseAppointsData(String[] content) {
        // Same fields as parseAppointsOtherData plus [13..15] RGB and [16] lamp mode, so reads go
        // up to index 16.
        if (content.length >= 10) {
            int number = Integer.parseInt(content[3], 16);
            int isOpen = Integer.parseInt(content[4], 16);
            int week = Integer.parseInt(content[5], 16);
            int hour = Integer.parseInt(content[6], 16);
            int minute = Integer.parseInt(content[7], 16);
            int second = Integer.parseInt(content[8], 16);
            long startDuration = Long.parseLong(content[9] + content[10] + content[11] + content[12], 16);
            int r = Integer.parseInt(content[13], 16);
            int g = Integer.parseInt(content[14], 16);
            int b = Integer.parseInt(content[15], 16);
            int lampMode = Integer.parseInt(content[16], 16);
            Device8683AppointBean appointBean = new Device8683AppointBean();
            appointBean.setNumber(String.valueOf(number));
            appointBean.setIsOpen(String.valueOf(isOpen));
            appointBean.setWeek(ScheduleUtils.toWeekString(week));
            appointBean.setOpenTime(ScheduleUtils.formatClock(hour, minute, second));
            appointBean.setStartDuration(String.valueOf(startDuration));
            String endTime = DateUtils.getTimeAfterMinutes(appointBean.getOpenTime(), startDuration / 60f);
            appointBean.setEndTime(endTime);
            appointBean.setR(r);
            appointBean.setG(g);
            appointBean.setB(b);
            appointBean.setLampMode(lampMode);//模式
            LogUtils.info("appointBean-->" + appointBean);
            return appointBean;
        }
        return null;
    }

    @Override
    public void historyDataReply(String[] content) {
        // Frames with fewer than 4 fields are ignored. An empty field 2 with "00" in field 1
        // clears the buffer, and any other empty field 2 stores the whole frame as one record for
        // parseFeedRecords. "ee","ee" in fields 2 and 3 ends the type in field 1: 00, 01 and 02
        // request the next type, and 03 uploads the collected records or posts success when there
        // are none.
        if (content.length >= 4) {
            if ("".equals(content[2]) && "00".equals(content[1])) {
                mHisRecordsList.clear();
                return;
            }
            if ("".equals(content[2])) {
                mHisRecordsList.add(content);
                return;
            }
            if ("ee".equals(content[2]) && "ee".equals(content[3])) {
                if ("00".equals(content[1])) {
                    requestDeviceHisData(0x01);
                    return;
                }
                if ("01".equals(content[1])) {
                    requestDeviceHisData(0x02);
                    return;
                }
                if ("02".equals(content[1])) {
                    requestDeviceHisData(0x03);
                    return;
                }
                if ("03".equals(content[1])) {
                    LogUtils.debug(TAG, "读取历史数据完成");
                    if (!ScheduleUtils.isListEmpty(mHisRecordsList)) {
                        groupingUploadFeedRecords(mHisRecordsList);
                    } else {
                        getSaveHistoryLiveData().postSuccess();
                    }
                }
            }
        }

    }

    public void intervalRequestCurData(long intervalTime, long frequency, TimeUnit timeUnit) {
        // Disposes any earlier poll first, so only one poll runs. Observable.interval emits its
        // first tick after intervalTime and then one every frequency, and each tick sends a
        // current-data request.
        if (mRequestCurDataDisposable != null) {
            mRequestCurDataDisposable.dispose();
            mRequestCurDataDisposable = null;
        }
        Disposable disposable = Observable.interval(intervalTime, frequency, timeUnit).subscribe(aLong -> requestDeviceCurData());
        addDisposable(mRequestCurDataDisposable = disposable);
    }

    public void saveLocalColorData(CustomColorBean customColorBean) {
        // The saved copy is tagged with this device's MAC so the lookup by MAC finds it. Saving
        // posts 2, deleting one colour posts 0 and deleting all posts 1, so observers can tell the
        // events apart.
        ColorBean temp = customColorBean.getColorBean().clone();
        temp.setMac(getDeviceMac());
        RecordQueryUtils.saveRecord(temp);
        getLocalColorLivaData().postValue(2);
    }

    public void deleteLocalColorData(CustomColorBean customColorBean) {
        // A missing bean or an id of 0 is treated as never saved, and nothing is deleted or
        // posted.
        if (customColorBean.getColorBean() == null || customColorBean.getColorBean().getId() == 0L) {
            return;
        }
        RecordQueryUtils.deleteRecord(customColorBean.getColorBean());
        getLocalColorLivaData().postValue(0);
    }

    public void deleteAllLocalColorData() {
        // Posts 1 only when at least one stored colour was found and deleted.
        List<ColorBean> list = RecordQueryUtils.findColorBeansByMac(getDeviceMac());
        if (!ScheduleUtils.isListEmpty(list)) {
            for (ColorBean customColor : list) {
                RecordQueryUtils.deleteRecord(customColor);
            }
            getLocalColorLivaData().postValue(1);
        }
    }

    public List<CustomColorBean> readLocalColorData() {
        // Wraps each stored colour for this MAC; the list is empty when there are none.
        List<CustomColorBean> customColorBeans = new ArrayList<>();
        List<ColorBean> list = RecordQueryUtils.findColorBeansByMac(getDeviceMac());
        if (!ScheduleUtils.isListEmpty(list)) {
            for (ColorBean customColor : list) {
                CustomColorBean temp = new CustomColorBean();
                temp.setColorBean(customColor);
                customColorBeans.add(temp);
            }
        }
        return customColorBeans;
    }

    public LiveDataWithState<Integer> getAddUpdateAppointLiveData() {
        return mAddUpdateAppointLiveData;
    }

    public LiveDataWithState<Integer> getDeleteAppointLiveData() {
        return mDeleteAppointLiveData;
    }

    public MutableLiveData<List<Device8683AppointBean>> getAppointsLiveData() {
        return mAppointsLiveData;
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

    public int getChannelRgbMode() {
        // The key is "DEVICE_8626_CHANNEL_MODE_" plus the MAC, in preferences file
        // "SP_FILE_DEVICE_8621C", with a default of 0. saveChannelRgbMode writes the same key, and
        // 0 is what isChannelRgbMode reports as true.
        String tag = "DEVICE_8626_CHANNEL_MODE" + "_" + getDeviceMac();
        return (int) PrefsUtils.getPref(getApplication(), "SP_FILE_DEVICE_8621C", tag, 0);
    }

    public LiveDataWithState<Integer> getChannelRgbModeLivaData() {
        return mChannelRgbModeLivaData;
    }

    public boolean isChannelRgbMode() {
        return getChannelRgbMode() == 0;
    }

    public void saveChannelRgbMode(int rgbMode) {
        String tag = "DEVICE_8626_CHANNEL_MODE" + "_" + getDeviceMac();
        // Writes the mode to preferences and then posts it to the LiveData.
        PrefsUtils.putPref(getApplication(), "SP_FILE_DEVICE_8621C", tag, rgbMode);
        getChannelRgbModeLivaData().postValue(rgbMode);
    }

    public boolean isCustom02() {
        if (TextUtils.isEmpty(binVersion)) return false;
        return binVersion.contains("") && Integer.parseInt(binVersion.split("")[1]) > 1;
    }

    public LiveDataWithState<Integer> getLocalColorLivaData() {
        return mLocalColorLivaData;
    }

    /**
     * Declared after its getter; Java runs field initialisers during construction, so the getter
     * never sees it unset.
     */
    private final LiveDataWithState<Integer> mLocalColorLivaData = new LiveDataWithState<>();


    @SuppressLint("CheckResult")
    public void resetChangeWaterTime() {
        // Asks the server to reset the water-change time for this MAC. On retCode 0 it shows the
        // success tip, records the current time formatted as "yyyy-MM-dd HH:mm:ss" in preferences
        // and the field, and posts it in the realtime data. A non-zero retCode shows no tip and
        // saves nothing, while onError shows the failure tip after base handling.
        getNetworkService().updateChangeWater(getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(),
                        true, getApplication().getString(R.string.reset_operate)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> dataResponse) {
                        LogUtils.debug(TAG, dataResponse);
                        if (dataResponse != null && dataResponse.getRetCode() == 0) {
                            Activity8683ViewModel.this.showAlertDlgTips(getApplication().getString(R.string.reset_success), ToastDialog.Type.FINISH);
                            String changeWaterTime = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss");
                            PrefsUtils.saveObjectToPrefs(getBaseActivity(), getDeviceType(),
                                    getDeviceMac().concat(KEY_CHANGER_WATER_TIME), changeWaterTime);
                            mLastChangeWaterTime = changeWaterTime;
                            Device8683HomeDataBean data = getRealtimeLiveData().getValue();
                            if (data == null) {
                                data = new Device8683HomeDataBean();
                            }
                            data.setChangeWaterTime(mLastChangeWaterTime);
                            getRealtimeLiveData().postValue(data);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        Activity8683ViewModel.this.showAlertDlgTips(getApplication().getString(R.string.reset_failed), ToastDialog.Type.ERROR);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    @Override
    public void writeDescriptor(BluetoothGatt gatt, String s) {
        super.writeDescriptor(gatt, s);
        // Calls setMtu(30) after the base descriptor write. Under the ATT rule, a payload of up to
        // MTU − 3 = 27 bytes fits, which covers the largest frame built here, the 20-byte colour
        // pages.
        setMtu(30);
    }

}
