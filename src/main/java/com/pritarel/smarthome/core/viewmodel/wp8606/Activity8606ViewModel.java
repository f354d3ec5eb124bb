/*
 * Runs a device page that can drive a two-sided (left and right) device in one of two modes:
 * through web-service calls when isWifiModeDevice() is true, or otherwise through byte commands
 * sent with sendDataToDevice. In the byte-command mode, device replies arrive as arrays of
 * two-digit hex strings in characteristicChange and historyDataReply. Those replies are parsed
 * into beans and merged into the LiveData values that the page observes. Several reads span many
 * replies and keep state between them: appointment tables fill mAppointsListLeft and then
 * mAppointsListRight, and history replies fill mHisRecordsList until an end marker triggers a
 * batched upload to the server. Most setting replies reuse the current value of
 * getQuerySettingLiveData() as the merge target, so one side's update keeps the other side's
 * fields.
 */
package com.pritarel.smarthome.core.viewmodel.wp8606;

import logging.LogUtils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.bean.Device8605HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8683AppointBean;
import com.pritarel.smarthome.core.bean.Query8605SettingBean;
import com.pritarel.smarthome.core.bean.Upload8605RecordBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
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
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class Activity8606ViewModel extends LastBaseViewModel<Device8605HomeDataBean> {

    private final LiveDataWithState<Device8605HomeDataBean> mHomePageDataLiveData = new LiveDataWithState<>();
    private final LiveDataWithState<Query8605SettingBean> mQuerySettingLiveData = new LiveDataWithState<>();

    /**
     * Pads numbers to two digits, so 7 becomes "07". The English symbols keep the digits ASCII
     * whatever the device locale is, which the yyyy-MM-dd HH:mm:ss parse in parseFeedRecords
     * relies on.
     */
    protected final DecimalFormat decimalFormat = new DecimalFormat("00", new DecimalFormatSymbols(Locale.ENGLISH));
    /**
     * Reused buffer for building record timestamps; parseFeedRecords resets its length for each
     * record instead of allocating a new one.
     */
    protected StringBuilder dateSb = new StringBuilder();

    /**
     * History replies marked "0b" collect here between the start marker and the final end marker;
     * groupingUploadFeedRecords copies and empties it before uploading.
     */
    protected final List<String[]> mHisRecordsList = new ArrayList<>();
    private final LiveDataWithState<Boolean> mSaveHistoryLiveData = new LiveDataWithState<>();
    private final LiveDataWithState<String> mDeleteSingleTimingLiveData = new LiveDataWithState<>();

    //预约定时信息
    private final List<AppointmentTimingBean> mAppointsListLeft = new ArrayList<>();
    private final MutableLiveData<List<AppointmentTimingBean>> mAppointsLeftLiveData = new MutableLiveData<>();

    private final List<AppointmentTimingBean> mAppointsListRight = new ArrayList<>();
    private final MutableLiveData<List<AppointmentTimingBean>> mAppointsRightLiveData = new MutableLiveData<>();

    private final LiveDataWithState<Integer> mAddUpdateAppointLiveData = new LiveDataWithState<>();
    private final LiveDataWithState<Integer> mDeleteAppointLiveData = new LiveDataWithState<>();

    //网络请求——首页数据轮询
    private Disposable mQueryHomeDataDisposable;
    //蓝牙请求——当前数据轮询
    private Disposable mRequestCurDataDisposable;

    /**
     * In Wi-Fi mode the page lifecycle drives the home-page polling. Otherwise the constructor
     * starts the device connection, syncs the device time on each connect through
     * mDeviceConnectionObserver, and queries the server home page once after one second.
     */
    public Activity8606ViewModel(@NonNull BaseActivity baseActivity, DeviceInfoModel deviceInfoModel) {
        super(baseActivity, deviceInfoModel);
        if (isWifiModeDevice()){
            baseActivity.getLifecycle().addObserver(mCurLifecycleObserver);
        }else {
            deviceBleConnection();
            getBleConnectStatus().observeForever(mDeviceConnectionObserver);
            getMainHandler().postDelayed(this::queryBllwHomepage, 1000);
        }
    }

    /**
     * 始终返回false
     * @param bean 要判断的数据
     * @return 是否需要计算保存时间
     */
    @Override
    public boolean computeSaveTime(Device8605HomeDataBean bean) {
        // Always false, so no save time is computed for this device's realtime beans.
        return false;
    }

    @Override
    public void historyDataReply(String[] instructData) {
        // Index 3 is the highest index read below, so shorter replies are ignored entirely.
        int length = instructData.length;
        if(length < 4){
            return;
        }
        // Marker "0a" with index 1 "00" starts a new history read and drops old records. A "0a"
        // reply with any other index 1 value is ignored.
        if("0a".equals(instructData[2])){
            if("00".equals(instructData[1])){
                mHisRecordsList.clear();
                return;
            }
        }else if("0b".equals(instructData[2])){
            mHisRecordsList.add(instructData);
            return;
        }else if("ee".equals(instructData[2]) && "ee".equals(instructData[3])){
            if("00".equals(instructData[1])){
                requestDeviceHisData(1);
                return;
            }else if("01".equals(instructData[1])){
                LogUtils.error("读取历史数据完成");
                if(ScheduleUtils.isListEmpty(mHisRecordsList)){
                    getSaveHistoryLiveData().postSuccess();
                }else{
                    groupingUploadFeedRecords(mHisRecordsList);
                }
            }
        }
    }

    /**
     * 分批上传。每次上传30个
     */
    private void groupingUploadFeedRecords(List<String[]> list){
        // The caller passes mHisRecordsList itself. Copying it and then clearing it lets a new
        // history read collect into the emptied list while this batch is still parsed later on the
        // io thread.
        if(!ScheduleUtils.isListEmpty(list)){
            List<String[]> tempList = new ArrayList<>(list);
            list.clear();//前面备份一份即可
            // Zip pairs each batch with a 500 ms interval tick, so batches are handed on at least
            // half a second apart. The zip completes when the create source completes, so
            // onComplete and its success post follow the last hand-off rather than the server
            // replies.
            Observable.zip(
                        Observable.<List<Upload8605RecordBean>>create(emitter -> {
                                List<Upload8605RecordBean> listBeans = parseFeedRecords(tempList);
                                int total = listBeans.size();
                                //每30个数据上传一次
                                int size = (total+29)/30;
                                for (int i = 0; i < size; i++) {
                                    int start = i * 30;
                                    int end = Math.min((i + 1) * 30, total);
                                    LogUtils.error("开始位置："+start+"；结束位置："+end);
                                    // Each subList is a view into listBeans, which is not changed
                                    // after parsing, so the view stays valid while it is
                                    // serialized.
                                    List<Upload8605RecordBean> subList = listBeans.subList(start, end);
                                    emitter.onNext(subList);
                                }
                                emitter.onComplete();
                        })
                        , Observable.interval(500, TimeUnit.MILLISECONDS)
                        , (s1, s2) -> s1)
                    .compose(RxSchedulers.applyIoMainObservable())
                    .subscribe(new io.reactivex.Observer<List<Upload8605RecordBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }
                        @Override
                        public void onNext(List<Upload8605RecordBean> subList) {
                            realUploadFeedRecords(subList);
                        }
                        @Override
                        public void onError(Throwable e) {
                            getSaveHistoryLiveData().postError();
                        }
                        @Override
                        public void onComplete() {
                            getSaveHistoryLiveData().postSuccess();
                        }
                    });
        }else{
            getSaveHistoryLiveData().postSuccess();
        }
    }

    /**
     * 上传记录
     */
    private void realUploadFeedRecords(List<Upload8605RecordBean> listBeans){
        // The batch goes to the server as one JSON array string. Each success re-queries the home
        // page two seconds later, so the server's last-time and last-duration fields can reflect
        // the new records.
        String json = GsonUtils.getInstance().getGson().toJson(listBeans);
        getNetworkService().saveBllwRecords(json, getHttpRequestTag())
            .compose(RxSchedulers.applyIoMainObservable())
            .compose(getBaseActivity().<DataResponse>bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                @Override
                public void onSubscribe(@Nullable Disposable d) {
                    super.onSubscribe(d);
                    addDisposable(d);
                }
                @Override
                public void onSuccess(DataResponse response) {
                    LogUtils.error("realUploadFeedRecords: "+json);
                    getMainHandler().postDelayed(this::requeryHomepage, 2000);
                }
                private void requeryHomepage(){
                    queryBllwHomepage();
                }
            });
    }

    /**
     * 定时查询首页实时数据
     */
    public void intervalRequestCurData(long initialDelay, long period, TimeUnit timeUnit){
        // Disposing any earlier subscription first keeps at most one current-data poll running
        // when this is called again.
        if(mRequestCurDataDisposable != null){
            mRequestCurDataDisposable.dispose();
            mRequestCurDataDisposable = null;
        }
        addDisposable(
                mRequestCurDataDisposable = Observable.interval(initialDelay, period, timeUnit)
                        .subscribe(tick -> requestDeviceCurData())
        );
    }

    /**
     * 开始首页数据的轮询
     */
    private void intervalGetHomeRealTimeData(long initialDelay, long period, TimeUnit timeUnit){
        // Stopping first means repeated resume events never stack two home-page polls.
        stopIntervalHomePage();
        addDisposable(
                mQueryHomeDataDisposable = Observable.interval(initialDelay, period, timeUnit)
                        .subscribe(tick -> queryBllwHomepage())
        );
    }

    /**
     * 解析新增或修改预约的回复
     */
    private void parseAddOrUpdateAppointReply(String[] instructData){
        if(instructData == null || instructData.length < 3){
            return;
        }
        // A three-element reply is a failure result: the state is set to error and the value to 0
        // for "00" or 255 for "ff"; any other code leaves the value unchanged.
        if(instructData.length == 3){
            getAddUpdateAppointLiveData().postError();
            switch (instructData[2]) {
                case "00":
                    getAddUpdateAppointLiveData().postValue(0);
                    break;
                case "ff": getAddUpdateAppointLiveData().postValue(255);
                    break;
                default:
                    break;
            }
        }else{
            // A longer reply is success, and its value is index 2 read as hex. Settings are
            // re-read after 200 ms and the appointment tables after 500 ms, so the refreshed
            // appointment counts follow the settings reply.
            getAddUpdateAppointLiveData().postSuccess();
            getAddUpdateAppointLiveData().postValue(Integer.parseInt(instructData[2], 16));
            getMainHandler().postDelayed(this::requestDeviceSettings, 200);//设置
            getMainHandler().postDelayed(this::requestAppoints, 500);//获取预约列表
        }
    }

    /**
     * 解析预约定时信息
     */
    private AppointmentTimingBean parseAppointsData(String[] instructData){
        // Index 12 is the last one read, so shorter replies yield null, and the "bd" handler then
        // skips them.
        if(instructData.length >= 13){
            int order = Integer.parseInt(instructData[3],16);//预约序号
            int status = Integer.parseInt(instructData[4],16);  //布尔值 0为关闭 1为开启
            int week = Integer.parseInt(instructData[5],16);    //bit0-星期日；bit1-星期一；bit6-星期六 的定时预约
            int hour = Integer.parseInt(instructData[6],16);    //小时
            int minute = Integer.parseInt(instructData[7],16);  //分钟
            int second = Integer.parseInt(instructData[8],16);  //秒
            // Four hex bytes are joined into one big-endian number: "00","00","0e","10" give
            // 0x00000e10 = 3600 seconds. That value is stored as is and also divided by 60 to set
            // the end time 60 minutes after the open time.
            long usefulLife = Long.parseLong(instructData[9].concat(instructData[10]).concat(instructData[11]).concat(instructData[12]), 16);//设置有效期: 单位秒
            AppointmentTimingBean bean = new Device8683AppointBean();
            bean.setNumber(String.valueOf(order));
            bean.setIsOpen(String.valueOf(status));
            bean.setWeek(ScheduleUtils.toWeekString(week));
            bean.setOpenTime(ScheduleUtils.formatClock(hour, minute, second));
            bean.setStartDuration(String.valueOf(usefulLife));
            String endTime = DateUtils.getTimeAfterMinutes(bean.getOpenTime(), usefulLife/60f);//有效期
            bean.setEndTime(endTime);
            return bean;
        }
        return null;
    }

    /**
     * 解析
     * @return 上传的数据
     */
    private List<Upload8605RecordBean> parseFeedRecords(List<String[]> varList){
        // The coordinates are fetched once and attached to every record; index 0 is used as
        // longitude and index 1 as latitude.
        String[] strings = getLatLongitude();
        //核对数据有效性
        List<Upload8605RecordBean> list = new ArrayList<>();
        for (String[] instructData:varList) {
            // Index 12 is the last one read, so malformed or short records are skipped instead of
            // failing the whole batch.
            if(instructData == null || instructData.length < 13){
                continue;
            }
            int isOpen = Integer.parseInt(instructData[1],16);  //布尔值 0为关闭 1为开启
            // The device sends the year as an offset from 2000, so the hex byte is added to 2000.
            int year = Integer.parseInt(instructData[3],16) + 2000; //年
            int month = Integer.parseInt(instructData[4],16);   //月
            int day = Integer.parseInt(instructData[5],16);     //天
            int hour = Integer.parseInt(instructData[6],16);    //小时
            int minutes = Integer.parseInt(instructData[7],16); //分钟
            int second = Integer.parseInt(instructData[8],16);  //秒
            // Integer.parseInt on eight hex digits accepts values only up to 7fffffff; anything
            // above that throws NumberFormatException inside the create emitter, which reaches
            // onError and posts the save-history error state.
            int usefulLife = Integer.parseInt(instructData[9].concat(instructData[10]).concat(instructData[11]).concat(instructData[12]), 16);//时长: 单位秒

            if(dateSb == null)
                dateSb = new StringBuilder();
            else
                dateSb.setLength(0);
            dateSb.append(year).append("-")
                    .append(decimalFormat.format(month)).append("-")
                    .append(decimalFormat.format(day)).append(" ")
                    .append(decimalFormat.format(hour)).append(":")
                    .append(decimalFormat.format(minutes)).append(":")
                    .append(decimalFormat.format(second));
            String startTime = dateSb.toString();
            //时间晚于当前时间的记录不发送服务器
            long longTime = DateUtils.parseTimeMillis(startTime, "yyyy-MM-dd HH:mm:ss");
            // Records stamped later than the phone's current time are dropped and logged, not
            // sent.
            if(DateUtils.getCurrentTimeMillis() < longTime){
                LogUtils.warn("历史记录时间异常："+startTime+",当前时间："+DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
                continue;
            }
            Upload8605RecordBean upRecordBean = new Upload8605RecordBean();
            upRecordBean.setType(isOpen);
            upRecordBean.setDuration(usefulLife);
            upRecordBean.setMac(getDeviceMac());
            upRecordBean.setTime(startTime);
            upRecordBean.setTimeZone(DateUtils.getTimeZone());
            upRecordBean.setLongitude(strings[0]);
            upRecordBean.setLatitude(strings[1]);
            list.add(upRecordBean);
        }
        return list;
    }

    /**
     * 解析设置数据
     */
    private void parseSettingsData(String[] instructData){
        // Index 14 is the last one read. The two start times arrive in seconds and are stored in
        // minutes: 5400 seconds becomes 90. This matches queryBllwEquipment, which divides the
        // server values by 60 the same way.
        if(instructData.length >= 15){
            int numL = Integer.parseInt(instructData[1],16);  //左侧预约个数
            int numR = Integer.parseInt(instructData[2],16);  //右侧预约个数
            int isOpenL = Integer.parseInt(instructData[3],16);  //左侧开关，布尔值 0为关闭 1为开启
            int isOpenR = Integer.parseInt(instructData[4],16);  //右侧开关，布尔值 0为关闭 1为开启
            int startTimeIsOpenL = Integer.parseInt(instructData[5],16);  //左侧自动开启事件，布尔值 0为关闭 1为开启
            long startTimeL = Long.parseLong(instructData[6].concat(instructData[7]).concat(instructData[8]).concat(instructData[9]), 16);  //单位秒
            int startTimeIsOpenR = Integer.parseInt(instructData[10],16);  //右侧自动开启事件，布尔值 0为关闭 1为开启
            long startTimeR = Long.parseLong(instructData[11].concat(instructData[12]).concat(instructData[13]).concat(instructData[14]), 16);  //单位秒

            // Reusing the current value keeps fields that this reply does not carry, instead of
            // replacing the whole bean.
            Query8605SettingBean bean = getQuerySettingLiveData().getValue();
            if(bean == null)
                bean = new Query8605SettingBean();
            bean.setlAppointNum(numL);
            bean.setrAppointNum(numR);
            bean.setlIsOpen(String.valueOf(isOpenL));
            bean.setrIsOpen(String.valueOf(isOpenR));
            bean.setlStartTimeIsOpen(startTimeIsOpenL);
            bean.setlStartTime((int) (startTimeL/60));
            bean.setrStartTimeIsOpen(startTimeIsOpenR);
            bean.setrStartTime((int) (startTimeR/60));
            getQuerySettingLiveData().postValue(bean);
        }
    }

    /**
     * 请求设备设置数据
     */
    public boolean requestDeviceSettings(){
        return sendDataToDevice(new byte[]{(byte) 0xbf, 0});
    }

    /**
     * 请求设备当前详情
     */
    public boolean requestDeviceCurData(){
        byte[] out = new byte[1];
        out[0] = (byte) 0xab;
        return sendDataToDevice(out);
    }

    /**
     * 请求设备历史数据
     * @param type 0:读取第一条，1:读取后续记录
     */
    public boolean requestDeviceHisData(int type){
        // Only the low byte of type is sent. Type 0 starts a read; historyDataReply sends type 1
        // itself when it needs the following records.
        byte value = (byte) (0xff & type);
        return sendDataToDevice(new byte[]{(byte) 0xcc, value});
    }

    /**
     * 请求预约信息表
     * @param side 0左侧 1右侧
     */
    private boolean requestAppoints(int side){
        byte value = (byte) (0xff & side);
        return sendDataToDevice(new byte[]{(byte) 0xbd, value});
    }

    /**
     * 新增、修改预约信息
     */
    public boolean addUpdateAppoint(AppointmentTimingBean bean, int side){
        // Returns false without sending anything when the device link is down, so callers can tell
        // that no command went out.
        if (!isConnected()) {
            return false;
        }
        int order = Integer.parseInt(bean.getNumber());  //预约序号
        int status = Integer.parseInt(bean.getIsOpen());  //布尔值 0为关闭 1为开启
        //bit0-星期日；bit1-星期一；bit6-星期六 的定时预约
        int week = BaseGatewayViewModel.arrayToWeek(SmartHomeUtils.parseWeekFlags(bean.getWeek()));
        String startTime = bean.getOpenTime(); //自定义的格式
        // The open time is expected as "HH:mm" text; "08:30" gives hour 8 and minute 30. The
        // seconds byte is always sent as 0.
        String[] timeArray = startTime.split(":");
        int hour = Integer.parseInt(timeArray[0]);          //小时
        int minute = Integer.parseInt(timeArray[1]);        //分
        int hms = 0x0;
        int effectiveTime = Integer.parseInt(bean.getStartDuration());        //有效期，单位秒

        byte orderByte = (byte) (0xff & order);
        byte statusByte = (byte) (0xff & status);
        byte weekByte = (byte) (0xff & week);
        byte hourByte = (byte) (0xff & hour);
        byte minuteByte = (byte) (0xff & minute);
        byte secondByte = (byte) (0xff & hms);
        // The validity period goes out as four big-endian bytes: 3600 becomes 00 00 0e 10, which
        // is the layout parseAppointsData reads back.
        byte effectiveByte3 = (byte) (0xff & (effectiveTime >>> 24));
        byte effectiveByte2 = (byte) (0xff & (effectiveTime >>> 16));
        byte effectiveByte1 = (byte) (0xff & (effectiveTime >>> 8));
        byte effectiveByte0 = (byte) (0xff & effectiveTime);
        // The packet is 12 bytes: command, side, order, status, week mask, hour, minute, second,
        // and the 4 validity bytes.
        return sendDataToDevice(new byte[]{(byte) 0xbb, (byte) side, orderByte, statusByte, weekByte, hourByte, minuteByte, secondByte, effectiveByte3, effectiveByte2, effectiveByte1, effectiveByte0});
    }

    /**
     * 修改开关状态
     * @param side 0左侧 1右侧
     */
    public boolean updateBllwIsOpen(int side, int value){
        // Side 0 selects the left command; any other value selects the right command.
        byte command = (byte) (side == 0 ? 0xa2 : 0xa3);
        byte isOpen = (byte) (0xff & value);
        return sendDataToDevice(new byte[]{command, isOpen});
    }

    /**
     * 修改同步事件开关
     * @param isOpen 0关闭 1开启
     * @param side 0左侧 1右侧
     */
    public boolean updateBllwSubIsOpen(int side, String isOpen){
        byte command = (byte) (side == 0 ? 0xa0 : 0xa1);
        // isOpen must be decimal text such as "0" or "1", otherwise parseInt throws.
        byte state = (byte) (Integer.parseInt(isOpen) & 0xff);
        return sendDataToDevice(new byte[]{command, state});
    }

    /**
     * 修改自动开启事件控制
     * @param side 0左侧 1右侧
     */
    public boolean updateBllwStartTime(int isOpen, long time, int side){
        byte command = (byte) (side == 0 ? 0xa4 : 0xa5);
        byte state = (byte) (0xff & isOpen);
        // Time is in seconds and is written big-endian, four bytes from the most significant down.
        // Only the low 32 bits of the long are sent.
        byte timeByte3 = (byte) (0xff & (time >>> 24));
        byte timeByte2 = (byte) (0xff & (time >>> 16));
        byte timeByte1 = (byte) (0xff & (time >>> 8));
        byte timeByte0 = (byte) (0xff & (time));
        return sendDataToDevice(new byte[]{command, state, timeByte3, timeByte2, timeByte1, timeByte0});
    }

    /**
     * 删除预约记录
     * @param order 预约序号
     * @param side 0左侧 1右侧
     */
    public boolean deleteAppoint(int order, int side){
        byte orderVal = (byte) (0xff & order);
        // The loading state and the -1 placeholder are posted only when the send was accepted; the
        // "bc" reply later moves the state to success or error.
        boolean result = sendDataToDevice(new byte[]{(byte) 0xbc, (byte) side, orderVal});
        if(result) {
            getDeleteAppointLiveData().postLoading();
            getDeleteAppointLiveData().postValue(-1);
        }
        return result;
    }

    @Override
    public void characteristicChange(String[] instructData) {
        // The base class handles the reply first, and then the first element picks the command
        // whose reply this is.
        super.characteristicChange(instructData);
        switch (instructData[0]) {
            case "bf":
                parseSettingsData(instructData);
                // Each settings reply is followed by a request for current data, so settings and
                // realtime values refresh together.
                requestDeviceCurData();
                break;
            case "bb":
                parseAddOrUpdateAppointReply(instructData);
                break;
            case "bc":
                // A delete reply counts only when it has exactly four elements; on success both
                // appointment tables are read again from the left side.
                if(instructData.length == 4){
                    if("ff".equals(instructData[3])){//失败
                        getDeleteAppointLiveData().postError();
                    }else {
                        getDeleteAppointLiveData().postSuccess();
                        requestAppoints();//请求所有数据
                    }
                }
                break;
            case "bd":
                // 每一个fe代表一个数据的起始标志位，ff代表没数据了
                int side = Integer.parseInt(instructData[1], 16);
                if(side == 1){
                    switch (instructData[2]){
                        case "fe": //有数据
                            AppointmentTimingBean bean = parseAppointsData(instructData);
                            if(bean != null) {
                                mAppointsListRight.add(bean);
                            }
                            break;
                        case "ff": //没数据了
                            Query8605SettingBean queryBean = getQuerySettingLiveData().getValue();
                            if(queryBean == null)
                                queryBean = new Query8605SettingBean();
                            // The count shown in settings is taken from the entries actually
                            // received, not from the count in the settings reply.
                            queryBean.setrAppointNum(mAppointsListRight.size());
                            getQuerySettingLiveData().postValue(queryBean);
                            getAppointsRightLiveData().postValue(new ArrayList<>(mAppointsListRight));
                            break;
                        default: //初始化
                            mAppointsListRight.clear();
                            break;
                    }
                }else{
                    switch (instructData[2]){
                        case "fe": //有数据
                            AppointmentTimingBean bean = parseAppointsData(instructData);
                            if(bean != null) {
                                mAppointsListLeft.add(bean);
                            }
                            break;
                        case "ff": //没数据了
                            Query8605SettingBean queryBean = getQuerySettingLiveData().getValue();
                            if(queryBean == null)
                                queryBean = new Query8605SettingBean();
                            queryBean.setlAppointNum(mAppointsListLeft.size());
                            getQuerySettingLiveData().postValue(queryBean);
                            getAppointsLeftLiveData().postValue(new ArrayList<>(mAppointsListLeft));
                            // The left table always comes first, from requestAppoints(), and its
                            // end marker starts the right-side read. The right side's end marker
                            // ends the sequence.
                            requestAppoints(1);//获取右侧的预约列表
                            break;
                        default: //初始化
                            mAppointsListLeft.clear();
                            break;
                    }
                }
                break;
            case "a0":
            case "a1":
            {
                Query8605SettingBean queryBean = getQuerySettingLiveData().getValue();
                if(queryBean == null)
                    queryBean = new Query8605SettingBean();
                if("a0".equals(instructData[0]))
                    queryBean.setlIsOpen(String.valueOf(Integer.parseInt(instructData[1], 16)));
                else
                    queryBean.setrIsOpen(String.valueOf(Integer.parseInt(instructData[1], 16)));
                getQuerySettingLiveData().postValue(queryBean);
                break;
            }
            case "a2":
            case "a3":
            {
                Device8605HomeDataBean bean = getRealtimeLiveData().getValue();
                if(bean == null)
                    bean = new Device8605HomeDataBean();
                int isOpen = Integer.parseInt(instructData[1], 16);
                // When a side turns off, its open duration is set to 1 and a history read starts,
                // so the device's new usage records flow through historyDataReply and get
                // uploaded.
                int closeFlag = isOpen == 0 ? 1 : 0;
                if("a2".equals(instructData[0])){
                    bean.setIsOpenL(isOpen);
                    if(closeFlag == 1)
                        bean.setIsOpenDurationL(1);
                }
                else{
                    bean.setIsOpenR(isOpen);
                    if(closeFlag == 1)
                        bean.setIsOpenDurationR(1);
                }
                if(closeFlag == 1){
                    requestDeviceHisData(0);
                }
                getRealtimeLiveData().postValue(bean);
                break;
            }
            case "a4":
            case "a5":
            {
                int isOpen = Integer.parseInt(instructData[1], 16);
                // Same four-byte big-endian seconds layout as in the settings reply, converted to
                // minutes for the bean.
                long time = Long.parseLong(instructData[2].concat(instructData[3]).concat(instructData[4]).concat(instructData[5]), 16);  //单位秒
                Query8605SettingBean queryBean = getQuerySettingLiveData().getValue();
                if(queryBean == null)
                    queryBean = new Query8605SettingBean();
                if("a4".equals(instructData[0])) {
                    queryBean.setlStartTimeIsOpen(isOpen);
                    queryBean.setlStartTime((int) (time/60));
                }else{
                    queryBean.setrStartTimeIsOpen(isOpen);
                    queryBean.setrStartTime((int) (time/60));
                }
                getQuerySettingLiveData().postValue(queryBean);
                break;
            }
        }
    }

    /**
     * Starts the full appointment refresh with the left side (0); the right side follows from the
     * left side's end marker.
     */
    public boolean requestAppoints() {
        return sendDataToDevice(new byte[]{(byte) 0xbd, 0});
    }

    /***
     * 指令解析数据，更新
     * @param instructData 关于 [实时] 数据的命令 解析。否则返回null
     */
    @Override
    public Device8605HomeDataBean instructDataToRealtimeData(String[] instructData) {
        // Index 13 is the last one read, so any shorter reply is not realtime data and yields
        // null.
        int length = instructData.length;
        if(length < 14)
            return null;
        int powerSupply = Integer.parseInt(instructData[1],16);     //供电方式
        int battery = Integer.parseInt(instructData[2],16);         //电池电量
        int isOpenL = Integer.parseInt(instructData[3],16);         //左侧开关状态
        int isOpenR = Integer.parseInt(instructData[4],16);         //右侧开关状态
        // Each duration is eight hex digits from four bytes, read through Integer.parseInt, so the
        // value must stay at or below 7fffffff.
        long lastClockL = Integer.parseInt(instructData[5].concat(instructData[6]).concat(instructData[7]).concat(instructData[8]), 16);  //左侧时长
        long lastClockR = Integer.parseInt(instructData[9].concat(instructData[10]).concat(instructData[11]).concat(instructData[12]), 16);//右侧时长
        int isCharge = Integer.parseInt(instructData[13],16);       //是否充电
        // The existing bean is updated in place, which keeps the server-provided last-time fields
        // merged in by queryBllwHomepage.
        Device8605HomeDataBean deviceBean = getRealtimeLiveData().getValue();
        if(deviceBean == null)
            deviceBean = new Device8605HomeDataBean();
        deviceBean.setPowerState(powerSupply);
        deviceBean.setBattery(battery);
        deviceBean.setIsOpenL(isOpenL);
        deviceBean.setIsOpenR(isOpenR);
        deviceBean.setIsOpenDurationL((int) lastClockL);
        deviceBean.setIsOpenDurationR((int) lastClockR);
        deviceBean.setIsCharging(String.valueOf(isCharge));
        return deviceBean;
    }

    public void queryBllwHomepage(){
        getNetworkService().queryBllwHomepage(getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8605HomeDataBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Device8605HomeDataBean> response) {
                        // Only a zero return code with a non-null result counts. In Bluetooth mode
                        // the server's last times and durations are merged into the realtime bean,
                        // because the device replies do not carry them; in Wi-Fi mode only the
                        // home-page LiveData is updated.
                        if ((response.getRetCode() == 0) && response.getResult() != null) {
                            if(!isWifiModeDevice()) {//是蓝牙设备，就操作，是WIFI设备，就不操作
                                Device8605HomeDataBean deviceBean = getRealtimeLiveData().getValue();
                                if (deviceBean == null) {
                                    deviceBean = new Device8605HomeDataBean();
                                }
                                deviceBean.setLastTimeL(response.getResult().getLastTimeL());
                                deviceBean.setLastTimeR(response.getResult().getLastTimeR());
                                deviceBean.setLastDurationL(response.getResult().getLastDurationL());
                                deviceBean.setLastDurationR(response.getResult().getLastDurationR());
                                getRealtimeLiveData().postValue(deviceBean);
                            }
                            getHomePageDataLiveData().postValue(response.getResult());
                        }
                    }
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    public void queryBllwEquipment(){
        // In Bluetooth mode the settings screen is filled from the device's appointment tables
        // instead of the server.
        if (!isWifiModeDevice()){
            requestAppoints();
            return;
        }
        getNetworkService().queryBllwEquipment(getDeviceId(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Query8605SettingBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Query8605SettingBean> response) {
                        if ((response.getRetCode() == 0)) {
                            getQuerySettingLiveData().postSuccess();
                            Query8605SettingBean bean = response.getResult();
                            if (bean != null) {
                                // The server sends the start times in seconds, and the bean keeps
                                // minutes, as parseSettingsData does.
                                bean.setlStartTime(bean.getlStartTime()/60);
                                bean.setrStartTime(bean.getrStartTime()/60);
                            }
                            // With return code 0 the value is posted even when the result is null,
                            // so observers must handle a null bean.
                            getQuerySettingLiveData().postValue(bean);
                        }
                    }
                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        getQuerySettingLiveData().postError();
                    }
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        getQuerySettingLiveData().postLoading();
                    }
                });
    }

    public void updateBllwIsOpen(Device8605HomeDataBean bean, int isLeft){
        if (!isWifiModeDevice()){
            // In Bluetooth mode the new state is sent straight to the device, and the "a2"/"a3"
            // reply updates the realtime bean.
            updateBllwIsOpen(isLeft, isLeft==0?bean.getIsOpenL():bean.getIsOpenR());
            return;
        }
        String loadingTips = getApplication().getString(R.string.moving_room_device);
        getNetworkService().updateBllwIsOpen(getDeviceId(), isLeft == 0 ? bean.getIsOpenL():bean.getIsOpenR(), isLeft, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, loadingTips) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if ((response.getRetCode() == 0)) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            // After a successful server change, the changed side's open duration
                            // is set back to 0 on the caller's bean before it is published.
                            if (isLeft == 0){
                                bean.setIsOpenDurationL(0);
                            }else {
                                bean.setIsOpenDurationR(0);
                            }
                            getHomePageDataLiveData().postValue(bean);
                        }
                    }
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    public void updateBllwSubIsOpen(Query8605SettingBean bean, int isLeft){
        if (!isWifiModeDevice()){
            updateBllwSubIsOpen(isLeft, isLeft==0?bean.getlIsOpen():bean.getrIsOpen());
            return;
        }
        String loadingTips = getApplication().getString(R.string.moving_room_device);
        getNetworkService().updateSubOpen(getDeviceId(), isLeft == 0 ? bean.getlIsOpen():bean.getrIsOpen(), isLeft, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, loadingTips) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if ((response.getRetCode() == 0)) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            getQuerySettingLiveData().postValue(bean);
                        }
                    }
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    public void updateBllwStartTime(Query8605SettingBean bean, int isLeft){
        // Despite its name, isLeft 0 selects the left fields (sideType 1), and isLeft itself is
        // passed as the side. Minutes are turned back into seconds, so 90 becomes 5400.
        int sideType = isLeft == 0 ? 1:0;
        if (!isWifiModeDevice()){
            updateBllwStartTime(sideType==1?bean.getlStartTimeIsOpen():bean.getrStartTimeIsOpen(), sideType==1?bean.getlStartTime()*60L:bean.getrStartTime()*60L, isLeft);
            return;
        }
        String loadingTips = getApplication().getString(R.string.moving_room_device);
        getNetworkService().updateBllwStartTime(getDeviceId(), sideType==1?bean.getlStartTimeIsOpen():bean.getrStartTimeIsOpen(), sideType==1?bean.getlStartTime()*60:bean.getrStartTime()*60,
                        isLeft, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, loadingTips) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if ((response.getRetCode() == 0)) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            getQuerySettingLiveData().postValue(bean);
                        }
                    }
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    public LiveDataWithState<Device8605HomeDataBean> getHomePageDataLiveData(){
        return mHomePageDataLiveData;
    }

    public LiveDataWithState<Query8605SettingBean> getQuerySettingLiveData(){
        return mQuerySettingLiveData;
    }

    public LiveDataWithState<Boolean> getSaveHistoryLiveData(){
        return mSaveHistoryLiveData;
    }

    public LiveDataWithState<String> getDeleteSingleTimingLiveData(){
        return mDeleteSingleTimingLiveData;
    }

    /**
     * On subscribe the state goes to loading with "-1"; the result then carries subEquipId on both
     * success and error, so the page can tell which entry the result belongs to.
     */
    public void deleteBllwSub(String subEquipId, int subType){
        getNetworkService().deleteSubWithType(getDeviceId(), subEquipId,subType, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(
                        new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.deleting_device)) {
                            @Override
                            public void onSuccess(DataResponse<JSONObject> response) {
                                if (response.getRetCode() == 0) {
                                    getDeleteSingleTimingLiveData().postSuccess();
                                    getDeleteSingleTimingLiveData().postValue(subEquipId);
                                }
                            }
                            @Override
                            public void onError(@Nullable Throwable e) {
                                super.onError(e);
                                getDeleteSingleTimingLiveData().postError();
                                getDeleteSingleTimingLiveData().postValue(subEquipId);
                            }
                            @Override
                            public void onSubscribe(@Nullable Disposable d) {
                                super.onSubscribe(d);
                                addDisposable(d);
                                getDeleteSingleTimingLiveData().postLoading();
                                getDeleteSingleTimingLiveData().postValue("-1");
                            }
                        }
                );
    }

    public MutableLiveData<List<AppointmentTimingBean>> getAppointsLeftLiveData(){
        return mAppointsLeftLiveData;
    }

    public MutableLiveData<List<AppointmentTimingBean>> getAppointsRightLiveData(){
        return mAppointsRightLiveData;
    }

    public LiveDataWithState<Integer> getAddUpdateAppointLiveData(){
        return mAddUpdateAppointLiveData;
    }

    public LiveDataWithState<Integer> getDeleteAppointLiveData(){
        return mDeleteAppointLiveData;
    }

    /**
     * Each time the link reports connected, the device clock is synced again, including after
     * reconnects.
     */
    private final Observer<Boolean> mDeviceConnectionObserver = connected -> {
        if(connected){
            syncDeviceTime();
        }
    };

    /**
     * The home page is polled only while the page is resumed, and the poll is stopped on pause.
     */
    private final LifecycleObserver mCurLifecycleObserver = (LifecycleEventObserver) (source, event) -> {
        if(event == Lifecycle.Event.ON_RESUME){
            startIntervalHomePage();
        }
        if(event == Lifecycle.Event.ON_PAUSE){
            stopIntervalHomePage();
        }
    };

    public void startIntervalHomePage(){
        // Polls immediately and then every 10 seconds until stopIntervalHomePage is called.
        intervalGetHomeRealTimeData(0, 10, TimeUnit.SECONDS);
    }

    public void stopIntervalHomePage(){
        if(mQueryHomeDataDisposable != null){
            mQueryHomeDataDisposable.dispose();
            mQueryHomeDataDisposable = null;
        }
    }

    /**
     * wifi或者蓝牙在线
     */
    public boolean isOnline(){
        // In Bluetooth mode online means the link is connected. In Wi-Fi mode it means the last
        // home-page result has equipment state 0, and it is false before any result arrives.
        if (!isWifiModeDevice()){
            return isConnected();
        }
        if (mHomePageDataLiveData.getValue() == null){
            return false;
        }
        return mHomePageDataLiveData.getValue().getEquipmentState() == 0;
    }

    /**
     * 是WIFI设备
     */
    public boolean isWifiModeDevice(){
        if (getDeviceInfo() == null){
            return false;
        }
        String mode = getDeviceInfo().getDeviceStatus();
        // Any non-empty status other than "3" means Wi-Fi mode; a missing device info or an empty
        // status means Bluetooth mode.
        return !TextUtils.isEmpty(mode) && !"3".equals(mode);
    }

    @Override
    protected void onCleared() {
        // Both observers are removed whichever mode was chosen; removing an observer that was
        // never added does nothing in Lifecycle or LiveData.
        if(getBaseActivity() != null){
            getBaseActivity().getLifecycle().removeObserver(mCurLifecycleObserver);
            getBleConnectStatus().removeObserver(mDeviceConnectionObserver);
        }
        super.onCleared();
    }

}
