/*
 * Controls a watering device over two routes and keeps the screen's LiveData current. On the
 * direct link it writes short command byte arrays and parses the hex tokens the device sends back.
 * On the server route it uses Retrofit-backed RxJava calls. Each public modify or control method
 * first calls isDeviceOnline, then takes the link route when isConnected() or the gateway status
 * is "3", and the server route when the status is "0". Link replies reach characteristicChange,
 * which routes on the first token to parsers that post into the LiveData fields. Gateway status
 * changes start or stop a homepage poll; a server valve command adds a ten-second countdown and
 * open/close flags that the poll turns into a success or failure message. Locally stored history
 * rows become upload beans, are sent synchronously, and are deleted once the server accepts them.
 */
package com.pritarel.smarthome.viewmodel.wp8613;

import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import c.f.b.a;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Device8613RealtimeBean;
import com.pritarel.smarthome.bean.Device8613SettingBean;
import com.pritarel.smarthome.bean.Device8613TimingBean;
import com.pritarel.smarthome.bean.Query8613SettingsBean;
import com.pritarel.smarthome.bean.Records8613Table;
import com.pritarel.smarthome.bean.Upload8613RecordsBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.lib.util.WeekUtils;
import com.pritarel.smarthome.lib.util.RecordDbHelper;
import com.pritarel.smarthome.lib.util.GsonUtils;
import com.pritarel.smarthome.lib.util.CountdownUtils;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.lib.util.SpUtils;
import com.pritarel.smarthome.lib.util.DateUtils;
import com.pritarel.smarthome.lib.util.LocationHelper;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.viewmodel.livedata.LiveDataWithState;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Response;

/**
 * ViewModel for one device, typed on Records8613Table so the base class's record hooks
 * (createRecordsTable, computeSaveTime, uploadHistoryRunnable) work with that table type.
 */
public class Activity8613ViewModel extends BaseGatewayViewModel<Records8613Table> {

	private static final String DEBUG_TAG = Activity8613ViewModel.class.getSimpleName();
	/**
	 * Latest realtime snapshot, filled from "ab" link frames and from homepage server queries;
	 * isDeviceOnline reads it back through getCurrentRealtimeData on the server route.
	 */
	private final MutableLiveData<Device8613RealtimeBean> mCurrentRealtimeLiveData = new MutableLiveData<>();
	/**
	 * Carries the timing number from an "af" reply of type 1, or 1/0 after a server delete
	 * succeeds or fails.
	 */
	private final MutableLiveData<Integer> mDeleteTimingDataLiveData = new MutableLiveData<>();
	/**
	 * Carries the timing number after an add or modify on either route, or 0 when a server add
	 * request fails.
	 */
	private final MutableLiveData<Integer> mModifyTimingDataLiveData = new MutableLiveData<>();
	/**
	 * Buffer for timing entries read over the link: the "ba" count frame clears it, each "0c"
	 * frame appends one entry and "0d" copies it out. Copy-on-write, so the copies taken for
	 * posting are fixed snapshots.
	 */
	private final List<Device8613TimingBean> mTimingDataList = new CopyOnWriteArrayList<>();
	/**
	 * Receives a copy of the whole timing list when a link read ends, or an empty list when the
	 * device reports zero entries.
	 */
	private final MutableLiveData<List<Device8613TimingBean>> mReadSettingDataLiveData = new MutableLiveData<>();
	/**
	 * 设备参数配置
	 */
	private final MutableLiveData<Device8613SettingBean> mDeviceSettingDataLiveData = new MutableLiveData<>();
	/**
	 * 网络请求返回的设备配置
	 */
	private final LiveDataWithState<Query8613SettingsBean> mQuerySettingLiveData = new LiveDataWithState<>();
	/**
	 * The one homepage poll timer; intervalGetHomeRealTimeData disposes any earlier timer before
	 * storing a new one, so this class never runs two polls at once.
	 */
	private Disposable mQueryHomeDataDisposable;
	/**
	 * Value of the second token of a "be" frame, parsed as hex.
	 */
	private final MutableLiveData<Integer> mDeviceStartAndStopLiveData = new MutableLiveData<>();
	/**
	 * Battery level from a "bf" frame after handleBattery scales it to the range 0 to 6.
	 */
	private final MutableLiveData<Integer> mDeviceBatteryDataLiveData = new MutableLiveData<>();
	/**
	 * Kept in a field so onCleared can remove the same observer instance that the constructor
	 * registered with observeForever.
	 */
	private final Observer<String> mDeviceGatewayStatusObserver = this::onGatewayStatusChanged;

	/**
	 * True while a server open command awaits confirmation; newFeatureSetWaterFlowers sets only
	 * one of the two flags at a time, and handle24gSingleExecute or showSingleExecuteFailedTips
	 * clears it.
	 */
	private boolean mSingleExecuteOpenFlags = false;
	/**
	 * True while a server close command awaits confirmation; the same rules apply as for the open
	 * flag.
	 */
	private boolean mSingleExecuteCloseFlags = false;
	/**
	 * Countdown from startSingleCountTime; it is disposed when a failure is shown or a new
	 * countdown replaces it.
	 */
	private Disposable mSingleExecuteTimeDisposable;

	/**
	 * Registers for gateway status and makes sure deviceConnection runs once at start. An empty
	 * stored status triggers a gateway query, whose answer comes back through the same LiveData. A
	 * known status is posted back into that LiveData so the observer fires with it.
	 */
	public Activity8613ViewModel(@NonNull BaseActivity baseActivity, DeviceInfo deviceInfo) {
		super(baseActivity, deviceInfo);
		getDeviceGatewayStatusLiveData().observeForever(mDeviceGatewayStatusObserver);
		if (TextUtils.isEmpty(deviceInfo.getDeviceStatus())) {
			queryGatewayEquipmentStatus();
		}else {
			getDeviceGatewayStatusLiveData().postValue(deviceInfo.getDeviceStatus());
		}
	}

	/**
	 * Adds a timing on the server. It fetches the current list, gives the new entry the next
	 * number, saves it, and on success posts that number and reloads settings. The flatMap step
	 * sets timing's number before saveTiming runs, so onSuccess posts the assigned number.
	 */
	private void addTimingToServer(Query8613SettingsBean.WaterFlowersTiming timing) {
		String loadingMsg = getApplication().getString(R.string.moving_room_device);
		getNetworkService().getWaterFlowersSettings(getDeviceId())
				.flatMap(response -> sortNumberAndUploadTiming(timing, response))
				.compose(RxSchedulers.ioToMain())
				.subscribe(new ResponseObserver<DataResponse<org.json.JSONObject>>(getBaseActivity(), true, loadingMsg) {
					@Override
					public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
						super.onSubscribe(d);
						addDisposable(d);
					}

					@Override
					public void onSuccess(DataResponse<org.json.JSONObject> response) {
						a.f(DEBUG_TAG, "addTimingToServer " + response);
						if (response.getRetCode() == 0) {
							getModifyTimingDataLiveData().postValue(Integer.parseInt(timing.getNumber()));
							queryWaterFlowersSettings();
						}
					}

					// A failed request posts 0 so the screen can tell that the add did not happen;
					// a non-zero retCode posts nothing.
					@Override
					public void onError(@io.reactivex.annotations.NonNull Throwable e) {
						super.onError(e);
						getModifyTimingDataLiveData().postValue(0);
					}
				});
	}

	/**
	 * Takes the highest existing number and adds one: entries "1", "3", "2" sort to 1, 2, 3, so
	 * the new timing gets "4", and an empty list gives "1". A failed fetch becomes a response with
	 * retCode -1, so the subscriber's retCode check skips the success work.
	 */
	private ObservableSource<DataResponse<org.json.JSONObject>> sortNumberAndUploadTiming(Query8613SettingsBean.WaterFlowersTiming timing, DataResponse<Query8613SettingsBean> response) throws Exception {
		if (response.getRetCode() == 0){
			List<Query8613SettingsBean.WaterFlowersTiming> waterFlowersList = response.getResult().getWaterFlowersList();
			String number = "0";
			if (!isEmpty(waterFlowersList)){
				// The comparator parses each number as an integer, so "10" sorts after "9", which
				// plain string order would not do.
				Collections.sort(waterFlowersList, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.parseInt(o2.getNumber())));
				number = waterFlowersList.get(waterFlowersList.size() - 1).getNumber();
			}
			timing.setNumber(String.valueOf(Integer.parseInt(number) + 1));
			return getNetworkService().saveTiming(getUploadServerTimingMap(timing, true));
		} else {
			DataResponse<org.json.JSONObject> uploadTimingResponse = new DataResponse<>();
			uploadTimingResponse.setRetCode(-1);
			return Observable.just(uploadTimingResponse);
		}
	}

	/**
	 * 将一个开始时间和一个结束时间转换为时间差（秒）
	 */
	public static long calculateStartEndTimeInterval(String start, String end) {

		// Both calendars start from the current date, seconds and milliseconds, so only hours and
		// minutes affect the difference. Equal times give a full day (86400 s), and a negative
		// span wraps past midnight: "22:00" to "06:00" gives -57600, plus 86400 is 28800. Input
		// that fails to parse leaves the starting value of -1.
		long timeDifference = -1;

		try {
			Date date = new Date();
			Calendar startCalendar = Calendar.getInstance();
			startCalendar.setTime(date);
			startCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(start.split(":")[0]));
			startCalendar.set(Calendar.MINUTE, Integer.parseInt(start.split(":")[1]));

			Date date2 = new Date();
			Calendar endCalendar = Calendar.getInstance();
			endCalendar.setTime(date2);
			endCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(end.split(":")[0]));
			endCalendar.set(Calendar.MINUTE, Integer.parseInt(end.split(":")[1]));

			Date startTime = startCalendar.getTime();
			Date endTime = endCalendar.getTime();

			timeDifference = endTime.getTime() - startTime.getTime();
			timeDifference = timeDifference / 1000;
			if (0 == timeDifference) {
				timeDifference = 24 * 60 * 60;
			} else if (timeDifference < 0) {
				timeDifference = timeDifference + 24 * 60 * 60;
			}

		} catch (Exception e) {

		}
		return timeDifference;
	}

	/**
	 * Converts a server timing into the link form. openTime must be "H:M", seconds are always 0,
	 * and the week string feeds both the raw week value and weekTime. Any parse failure returns
	 * null, which modifyDeviceTimingSettings turns into false.
	 */
	private Device8613TimingBean create8613TimingBean(Query8613SettingsBean.WaterFlowersTiming timing) {
		try {
			Device8613TimingBean timingBean = new Device8613TimingBean();
			timingBean.setNumber(Integer.parseInt(timing.getNumber()));
			timingBean.setHour(Integer.parseInt(timing.getOpenTime().split(":")[0]));
			timingBean.setMinute(Integer.parseInt(timing.getOpenTime().split(":")[1]));
			timingBean.setSeconds(0);
			timingBean.setOriginWeek(arrayToWeek(WeekUtils.stringToArray(timing.getWeek())));
			timingBean.setWeekTime(WeekUtils.toWeekTime(WeekUtils.stringToArray(timing.getWeek())));
			timingBean.setSwitchMode(Integer.parseInt(timing.getIsOpen()));
			timingBean.setWorkTime(Integer.parseInt(timing.getStartTime()));
			return timingBean;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Second step of featureSetWaterFlowers. After a successful set command, the homepage is
	 * queried by MAC. Otherwise a response with retCode -1 is emitted so onSuccess does nothing.
	 */
	private ObservableSource<DataResponse<Device8613RealtimeBean>> queryHomepageAfterSettings(DataResponse<org.json.JSONObject> response) throws Exception {
		if (response.getRetCode() == 0) {
			return getNetworkService().queryHomepage(getDeviceMac());
		} else {
			DataResponse<Device8613RealtimeBean> realtimeResponse = new DataResponse<>();
			realtimeResponse.setRetCode(-1);
			return Observable.just(realtimeResponse);
		}
	}

	/**
	 * Status "3" stops the homepage poll and, after 500 ms on the main handler, starts a link
	 * connection. Any other status restarts the poll at once with a 5 s period.
	 */
	private void deviceConnection(String status) {
		if ("3".equals(status)){
			getMainHandler().postDelayed(new Runnable() {
				@Override
				public void run() {
					stopGetHomeRealTimeData();
					connectBleDevice();
				}
			}, 500);
		}else {
			intervalGetHomeRealTimeData(0, 5, TimeUnit.SECONDS);
		}
	}
	/**
	 * One tick of Observable.interval; the tick value is not used. The server query is skipped
	 * while the link is connected, because link frames already feed the realtime LiveData.
	 */
	private void pollHomepageIfDisconnected(Long aLong) throws Exception {
		if(isConnected()){
			return;
		}
		queryWaterFlowersHomepage();
	}

	/**
	 * Builds the saveTiming parameters; "type" is "0" for an add from addTimingToServer and "1"
	 * for a modify from modifyTimingToServer.
	 */
	private Map<String, Object> getUploadServerTimingMap(Query8613SettingsBean.WaterFlowersTiming timing, boolean isAdd) {
		Map<String, Object> map = new HashMap<>();
		map.put("id", getDeviceId());
		map.put("type", isAdd ? "0" : "1");
		map.put("isOpen", timing.getIsOpen());
		map.put("startTime", timing.getStartTime());
		map.put("openTime", timing.getOpenTime());
		map.put("week", timing.getWeek());
		map.put("number", timing.getNumber());
		return map;
	}

	/**
	 * Stores the new status on the device info before deviceConnection, so later isDeviceOnline
	 * and route checks read the updated value.
	 */
	private void onGatewayStatusChanged(String status) {
		getDeviceInfo().setDeviceStatus(status);
		deviceConnection(status);
	}

	/**
	 * Runs on every homepage response. Returns true when a pending server command is settled:
	 * equipmentState 1 fails it, isWork() confirms an open and workState 0 confirms a close.
	 * Returns false when nothing is pending, or when the command is still unconfirmed. For
	 * example, with an open pending, equipmentState 0 and isWork() false, it returns false and the
	 * 2 s poll continues.
	 */
	private boolean handle24gSingleExecute(Device8613RealtimeBean realtimeBean) {
		boolean singleExecuteFlag = false;
		if (mSingleExecuteOpenFlags || mSingleExecuteCloseFlags) {
			if (realtimeBean.getEquipmentState() == 1) {
				showSingleExecuteFailedTips();
				singleExecuteFlag = true;
			} else if(mSingleExecuteOpenFlags){
				if(realtimeBean.isWork()){
					mSingleExecuteOpenFlags = false;
					singleExecuteFlag = true;
					showLongToast(getApplication().getString(R.string.startup_success));
				} else{
					return singleExecuteFlag;
				}
			} else if(mSingleExecuteCloseFlags){
				if(realtimeBean.getWorkState() == 0){
					mSingleExecuteCloseFlags = false;
					singleExecuteFlag = true;
					showLongToast(getApplication().getString(R.string.shutdown_success));
				} else{
					return singleExecuteFlag;
				}
			}
		}
		return singleExecuteFlag;
	}

	/**
	 * Reads the second token as hex and scales it: "bf","50" is 0x50 = 80, which gives level 4.
	 * Frames with fewer than two tokens are ignored.
	 */
	private void handleBatteryData(String[] split) {
		if (split == null || split.length < 2) {
			return;
		}
		int battery = Integer.parseInt(split[1], 16);
		battery = handleBattery(battery);
		mDeviceBatteryDataLiveData.postValue(battery);
	}
	/**
	 * Parses the "bb" parameter frame. Nine or more tokens carry a four-byte single work time plus
	 * an enable token; six to eight tokens carry two bytes and leave enable at 0. Frames with
	 * fewer than six tokens are ignored.
	 */
	private void handleDeviceSettingArg(String[] split) {
		if (split.length >= 6) {
			int masterSwitch = Integer.parseInt(split[1], 16);
			int singleWorkTime = 0;
			int commTime = 0;
			int timingCount = 0;
			int singleTimeEnable = 0;
			if(split.length >= 9){
				// Tokens 2 to 5 "00","00","0e","10" join to 0x00000e10 = 3600, the same layout
				// that modifyDeviceSingleTime writes.
				singleWorkTime = Integer.parseInt(split[2].concat(split[3]).concat(split[4]).concat(split[5]), 16);
				commTime = Integer.parseInt(split[6], 16);
				timingCount = Integer.parseInt(split[7], 16);
				singleTimeEnable = Integer.parseInt(split[8], 16);
			}else{
				singleWorkTime = Integer.parseInt(split[2].concat(split[3]), 16);
				commTime = Integer.parseInt(split[4], 16);
				timingCount = Integer.parseInt(split[5], 16);
			}
			Device8613SettingBean deviceArg = new Device8613SettingBean();
			deviceArg.setMasterSwitch(masterSwitch);
			deviceArg.setSingleWorkTime(singleWorkTime);
			deviceArg.setCommInterval(commTime);
			deviceArg.setTimingCount(timingCount);
			deviceArg.setSingleTimeEnable(singleTimeEnable);
			mDeviceSettingDataLiveData.postValue(deviceArg);
			// The same values are copied into the server-shaped settings bean, which
			// handleDeviceTimingListToServer later reads and completes with the timing list.
			Query8613SettingsBean settingsBean = new Query8613SettingsBean();
			settingsBean.setDeviceId(getDeviceId());
			settingsBean.setCommTime(deviceArg.getCommInterval());
			settingsBean.setTotalSwitchIsOpen(deviceArg.getMasterSwitch());
			settingsBean.setSingleStartTime(deviceArg.getSingleWorkTime());
			settingsBean.setStartTimeIsOpen(deviceArg.getSingleTimeEnable());
			settingsBean.setDeviceId(getDeviceId());
			getQuerySettingLiveData().postValue(settingsBean);
			// Chains the timing read: the device answers with "ba", then one "0c" frame per entry
			// and a closing "0d".
			readDeviceTimingSettings();
		}
	}

	/**
	 * The "be" value is posted raw as an integer; frames with fewer than two tokens are ignored.
	 */
	private void handleDeviceStartAndStop(String[] split) {
		if(split.length >= 2){
			mDeviceStartAndStopLiveData.postValue(Integer.parseInt(split[1], 16));
		}
	}

	/**
	 * Turns the link timing list into server entries and sets isNetwork to "0" on the link route
	 * or "1" otherwise. It then republishes the bean and sends it to the server. Nothing is sent
	 * while the settings LiveData holds no bean, since the parameter fields would be missing.
	 */
	private void handleDeviceTimingListToServer(List<Device8613TimingBean> list) {
		Query8613SettingsBean settingsBean = getQuerySettingLiveData().getValue();
		if (settingsBean == null || list == null) {
			return;
		}
		List<Query8613SettingsBean.WaterFlowersTiming> flowersList = new ArrayList<>();
		for (Device8613TimingBean bean : list) {
			Query8613SettingsBean.WaterFlowersTiming timing = new Query8613SettingsBean.WaterFlowersTiming();
			timing.setNumber(String.valueOf(bean.getNumber()));
			timing.setStartTime(String.valueOf(bean.getWorkTime()));
			timing.setIsOpen(String.valueOf( bean.getSwitchMode()));
			timing.setWeek(WeekUtils.toWeekString(bean.getOriginWeek()));
			timing.setOpenTime(bean.getOpenTime());
			flowersList.add(timing);
		}
		settingsBean.setWaterFlowersList(flowersList);
		if(isConnected() || "3".equals(getDeviceInfo().getDeviceStatus())){
			settingsBean.setIsNetwork("0");
		}else{
			settingsBean.setIsNetwork("1");
		}
		getQuerySettingLiveData().postValue(settingsBean);
		updateBleSettingsToServer(settingsBean);
	}

	/**
	 * Handles an "af" reply: token 1 is the type (0 for add or modify, 1 for delete) and token 2
	 * is the timing number, both hex. Any other type is ignored. The frame must have at least
	 * three tokens.
	 */
	private void handleModifyTimingSettings(String[] split) {
		int type = Integer.parseInt(split[1], 16);
		if (type == 0) {
			/*增加或修改*/
			mModifyTimingDataLiveData.postValue(Integer.parseInt(split[2], 16));
		} else if (type == 1) {
			mDeleteTimingDataLiveData.postValue(Integer.parseInt(split[2], 16));
		}
	}

	/**
	 * Posts and uploads separate copies, so later "ba" or "0c" frames that change the buffer do
	 * not alter what was sent.
	 */
	private void handleReadTimingOver() {
		mReadSettingDataLiveData.postValue(new ArrayList<>(mTimingDataList));
		handleDeviceTimingListToServer(new ArrayList<>(mTimingDataList));
	}

	/**
	 * Parses one "0c" entry in this order: number, switch mode, week value, hour, minute, seconds,
	 * then the work time. The work time is four tokens when there are 11 or more tokens, and two
	 * tokens otherwise. Entries with fewer than nine tokens are skipped.
	 */
	private void handleReadTimingSettings(String[] split) {
		if (split.length >= 9) {
			int number = Integer.parseInt(split[1], 16);
			int switchMode = Integer.parseInt(split[2], 16);
			int originWeek = Integer.parseInt(split[3], 16);
			int hour = Integer.parseInt(split[4], 16);
			int minute = Integer.parseInt(split[5], 16);
			int seconds = Integer.parseInt(split[6], 16);
			int workTime = 0;
			if(split.length >= 11){
				workTime = Integer.parseInt(split[7].concat(split[8]).concat(split[9]).concat(split[10]), 16);
			}else{
				workTime = Integer.parseInt(split[7].concat(split[8]), 16);
			}
			Device8613TimingBean timingBean = new Device8613TimingBean();
			timingBean.setNumber(number);
			timingBean.setSwitchMode(switchMode);
			timingBean.setOriginWeek(originWeek);
			timingBean.setHour(hour);
			timingBean.setMinute(minute);
			timingBean.setSeconds(seconds);
			timingBean.setWorkTime(workTime);
			timingBean.setWeekTime(WeekUtils.toWeekTime(weekToArray(originWeek)));
			// openTime is rebuilt as "HH:MM" through handleWorkTimeRemain: 07:05:00 is 25500 s,
			// formats as "07:05:00" and keeps "07:05". With hour 0 the formatter leaves out the
			// hour, so 0:30:00 (1800 s) formats as "30:00" and becomes "00:30".
			String remainTime = handleWorkTimeRemain(hour * 60 * 60 + minute * 60 + seconds);
			if(hour == 0){
				remainTime = "00:" + remainTime.split(":")[0];
			}
			timingBean.setOpenTime(MessageFormat.format("{0}:{1}", remainTime.split(":")[0], remainTime.split(":")[1]));
			mTimingDataList.add(timingBean);
		}
	}

	/**
	 * Begins a timing read by emptying the buffer. With a count of 0, the empty list is published
	 * and synced here instead of waiting for "0d".
	 */
	private void handleRealTimingSettingsCount(String[] split) {
		mTimingDataList.clear();
		int count = Integer.parseInt(split[1], 16);
		/*定时转储数据*/
		if (count == 0) {
			List<Device8613TimingBean> dataList = new ArrayList<>(mTimingDataList);
			mReadSettingDataLiveData.postValue(dataList);
			handleDeviceTimingListToServer(dataList);
		}
	}

	/**
	 * Parses an "ab" frame: battery, water state, work state and remaining time. The remaining
	 * time spans four tokens when there are eight or more tokens, and two tokens otherwise. If the
	 * four-token value fails hex parsing, remaining time stays 0. Battery is scaled by
	 * handleBattery before posting.
	 */
	private void handleRealtimeData(String[] split) {
		int splitLen = split.length;
		int battery = Integer.parseInt(split[1], 16);
		int waterState = Integer.parseInt(split[2], 16);
		int workState = Integer.parseInt(split[3], 16);
		int remainWorkTime = 0;
		if(splitLen >= 8){
			try {
				remainWorkTime = Integer.parseInt(split[4].concat(split[5].concat(split[6]).concat(split[7])), 16);
			} catch (NumberFormatException e) {

			}
		}else{
			remainWorkTime = Integer.parseInt(split[4].concat(split[5]), 16);
		}
		battery = handleBattery(battery);
		Device8613RealtimeBean realtimeBean = new Device8613RealtimeBean();
		realtimeBean.setBattery(battery);
		realtimeBean.setWaterState(waterState);
		realtimeBean.setWorkState(workState);
		realtimeBean.setRemainWorkTime(remainWorkTime);
		mCurrentRealtimeLiveData.postValue(realtimeBean);
	}

	/**
	 * Formats seconds as "00:SS" under a minute, "MM:SS" under an hour and "HH:MM:SS" otherwise,
	 * padding each part to two digits. Examples: 5 gives "00:05", 125 gives "02:05" and 3725 gives
	 * "01:02:05". Because the hour is left out below an hour, the number of parts varies, and
	 * callers must handle that.
	 */
	public static String handleWorkTimeRemain(int workTime) {
		StringBuilder builder = new StringBuilder();
		if(workTime < 60){
			builder.append("00:");
			if (workTime < 10) {
				builder.append(MessageFormat.format("0{0}", workTime));
			} else {
				builder.append(MessageFormat.format("{0}", workTime));
			}
		}else if(workTime < 60 * 60){
			/*分+秒*/
			int minute = workTime / 60;
			int seconds = workTime % 60;
			if (minute < 10) {
				builder.append(MessageFormat.format("0{0}", minute));
			} else {
				builder.append(MessageFormat.format("{0}", minute));
			}
			builder.append(":");
			if (seconds < 10) {
				builder.append(MessageFormat.format("0{0}", seconds));
			} else {
				builder.append(MessageFormat.format("{0}", seconds));
			}
		}else{
			/*时 + 分 + 秒*/
			int hour = workTime / 60 / 60;
			int minute = (workTime % (60 * 60)) / 60;
			int seconds = (workTime % (60 * 60)) % 60;
			if (hour < 10) {
				builder.append(MessageFormat.format("0{0}", hour));
			} else {
				builder.append(MessageFormat.format("{0}", hour));
			}
			builder.append(":");
			if (minute < 10) {
				builder.append(MessageFormat.format("0{0}", minute));
			} else {
				builder.append(MessageFormat.format("{0}", minute));
			}
			builder.append(":");
			if (seconds < 10) {
				builder.append(MessageFormat.format("0{0}", seconds));
			} else {
				builder.append(MessageFormat.format("{0}", seconds));
			}
		}
		return builder.toString();
	}
	/**
	 * Replaces any running poll with a new interval. An initialDelay of 0 fires the first query at
	 * once. Callers use 5 s normally and 2 s while a server command awaits confirmation.
	 */
	private void intervalGetHomeRealTimeData(long initialDelay, long period, TimeUnit unit) {
		if(mQueryHomeDataDisposable!= null){
			mQueryHomeDataDisposable.dispose();
			mQueryHomeDataDisposable = null;
		}
		addDisposable(mQueryHomeDataDisposable = Observable.interval(initialDelay, period, unit).subscribe(this::pollHomepageIfDisconnected));
	}

	/**
	 * On the link route the answer is just isConnected(), so status "3" without a live link counts
	 * as offline. On status "0" the device counts as online only when the last realtime bean has
	 * equipmentState 0. Other statuses count as offline. Any offline result starts a new gateway
	 * status query, whose answer returns through onGatewayStatusChanged.
	 */
	private boolean isDeviceOnline() {
		boolean deviceIsOnline = false;
		if(isConnected() || "3".equals(getDeviceInfo().getDeviceStatus())) {
			deviceIsOnline = isConnected();
		}else if("0".equals(getDeviceInfo().getDeviceStatus())){
			if(getCurrentRealtimeData() != null && getCurrentRealtimeData().getEquipmentState() == 0){
				deviceIsOnline = true;
			}
		}
		if(!deviceIsOnline){
			queryGatewayEquipmentStatus();
		}
		return deviceIsOnline;
	}

	/**
	 * Rewrites the whole server timing list. In append mode, existing entries are renumbered 1 to
	 * n and the new one gets n+1; three existing entries become 1, 2, 3 and the new one 4.
	 * Otherwise, the entry with the same number is dropped and the given timing is added at the
	 * end of the list. The list is sent as JSON.
	 */
	private ObservableSource<DataResponse<org.json.JSONObject>> buildUpdatedTimingList(boolean isNeedAche2Json, Query8613SettingsBean.WaterFlowersTiming timing, DataResponse<Query8613SettingsBean> response) throws Exception {
		if (response.getRetCode() == 0) {
			Query8613SettingsBean settingsBean = response.getResult();
			List<Query8613SettingsBean.WaterFlowersTiming> wList = new ArrayList<>();
			if (isNeedAche2Json) {
				List<Query8613SettingsBean.WaterFlowersTiming> waterFlowersList = settingsBean.getWaterFlowersList();
				int maxNumber = 1;
				if (waterFlowersList != null && settingsBean.getWaterFlowersList().size() > 0) {
					for (Query8613SettingsBean.WaterFlowersTiming wTiming : settingsBean.getWaterFlowersList()) {
						wTiming.setNumber(String.valueOf(maxNumber));
						wList.add(wTiming);
						maxNumber++;
					}
				}
				timing.setNumber(String.valueOf(maxNumber));
			} else {
				if (settingsBean.getWaterFlowersList() != null) {
					for (Query8613SettingsBean.WaterFlowersTiming wTiming : settingsBean.getWaterFlowersList()) {
						if (!wTiming.getNumber().equals(timing.getNumber())) {
							wList.add(wTiming);
						}
					}
				}
			}
			wList.add(timing);
			settingsBean.setWaterFlowersList(wList);
			String json = GsonUtils.getInstance().getGson().toJson(settingsBean.getWaterFlowersList());
			return getNetworkService().updateWaterFlowersList(getDeviceId(), json);
		} else {
			DataResponse<org.json.JSONObject> uploadTimingResponse = new DataResponse<>();
			uploadTimingResponse.setRetCode(-1);
			return Observable.just(uploadTimingResponse);
		}
	}

	/**
	 * Saves a modified timing with type "1"; on success it posts the timing's number and reloads
	 * settings. A failed request is left to ResponseObserver's default handling.
	 */
	private void modifyTimingToServer(Query8613SettingsBean.WaterFlowersTiming timing) {
		String loadingMsg = getApplication().getString(R.string.moving_room_device);
		getNetworkService().saveTiming(getUploadServerTimingMap(timing, false))
				.compose(RxSchedulers.ioToMain())
				.subscribe(new ResponseObserver<DataResponse<org.json.JSONObject>>(getBaseActivity(), true, loadingMsg) {
					@Override
					public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
						super.onSubscribe(d);
						addDisposable(d);
					}

					@Override
					public void onSuccess(DataResponse<org.json.JSONObject> response) {
						a.f(DEBUG_TAG, "modifyTimingToServer " + response);
						if (response.getRetCode() == 0) {
							getModifyTimingDataLiveData().postValue(Integer.parseInt(timing.getNumber()));
							queryWaterFlowersSettings();
						}
					}
				});
	}

	/**
	 * Loads settings from the server and drives the LiveDataWithState states: loading on
	 * subscribe, error on failure, and success for any response. A non-zero retCode still reports
	 * success but leaves the value unchanged.
	 */
	private void queryDeviceSettingsFromServer() {
		String loadingMsg = getApplication().getString(R.string.moving_room_device);
		getNetworkService().getWaterFlowersSettings(getDeviceId())
				.compose(RxSchedulers.ioToMain())
				.subscribe(new ResponseObserver<DataResponse<Query8613SettingsBean>>(getBaseActivity(), false, loadingMsg) {
					@Override
					public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
						super.onSubscribe(d);
						addDisposable(d);
						getQuerySettingLiveData().postLoading();
					}

					@Override
					public void onSuccess(DataResponse<Query8613SettingsBean> response) {
						a.f(DEBUG_TAG, response);
						getQuerySettingLiveData().postSuccess();
						if (response.getRetCode() == 0) {
							getQuerySettingLiveData().postValue(response.getResult());
						}
					}

					@Override
					public void onError(@io.reactivex.annotations.NonNull Throwable e) {
						super.onError(e);
						getQuerySettingLiveData().postError();
					}
				});
	}

	/**
	 * Acts only while a command is pending, so a countdown that ends after a confirmed success
	 * does nothing. It disposes the countdown, clears the flag, shows the matching error and
	 * restores the 5 s poll.
	 */
	private void showSingleExecuteFailedTips() {
		if(mSingleExecuteOpenFlags || mSingleExecuteCloseFlags){
			if(mSingleExecuteTimeDisposable != null){
				mSingleExecuteTimeDisposable.dispose();
				mSingleExecuteTimeDisposable = null;
			}
			if(mSingleExecuteOpenFlags){
				mSingleExecuteOpenFlags = false;
				showAlertDlgTips(getApplication().getString(R.string.startup_failed), ToastDialog.Type.ERROR);
			}else if(mSingleExecuteCloseFlags){
				mSingleExecuteCloseFlags = false;
				showAlertDlgTips(getApplication().getString(R.string.shutdown_fails), ToastDialog.Type.ERROR);
			}
			intervalGetHomeRealTimeData(0, 5, TimeUnit.SECONDS);
		}
	}

	/**
	 * Shows a loading dialog and starts a countdown of the given length; when the countdown ends
	 * or fails, the command counts as failed. If showLoadingDlgTips returns false, no countdown
	 * starts.
	 */
	private void startSingleCountTime(int seconds) {
		boolean showResult = showLoadingDlgTips(getApplication().getString(R.string.command_released));
		if(showResult){
			if(mSingleExecuteTimeDisposable != null){
				mSingleExecuteTimeDisposable.dispose();
				mSingleExecuteTimeDisposable = null;
			}
			// The disposable is registered with addDisposable and also kept in
			// mSingleExecuteTimeDisposable so it can be cancelled early.
			CountdownUtils.countdown(seconds).subscribe(new io.reactivex.Observer<Integer>() {
				@Override
				public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
					addDisposable(d);
					mSingleExecuteTimeDisposable = d;
				}

				// Individual ticks are not used; only completion or error matters.
				@Override
				public void onNext(@io.reactivex.annotations.NonNull Integer integer) {

				}

				@Override
				public void onError(@io.reactivex.annotations.NonNull Throwable e) {
					showSingleExecuteFailedTips();
				}

				@Override
				public void onComplete() {
					showSingleExecuteFailedTips();
				}
			});
		}
	}

	/**
	 * Stops polling; a later intervalGetHomeRealTimeData call can start it again.
	 */
	private void stopGetHomeRealTimeData() {
		if(mQueryHomeDataDisposable != null){
			mQueryHomeDataDisposable.dispose();
			mQueryHomeDataDisposable = null;
		}
	}

	/**
	 * Sends the link-read settings and timing list to the server without a loading dialog. The
	 * "waterflowers" field holds the timing list as a Gson JSON string. The result is only logged.
	 */
	private void updateBleSettingsToServer(Query8613SettingsBean settingsBean) {
		if(settingsBean == null) return;
		Map<String, Object> map = new HashMap<>();
		map.put("id", getDeviceId());
		map.put("isNetwork", settingsBean.getIsNetwork());
		map.put("startTime", settingsBean.getSingleStartTime());
		map.put("isOpen", settingsBean.getTotalSwitchIsOpen());
		map.put("commTime", settingsBean.getCommTime());
		map.put("waterflowers", GsonUtils.getInstance().getGson().toJson(settingsBean.getWaterFlowersList()));
		getNetworkService().updateBleSettings(map)
				.compose(RxSchedulers.ioToMain())
				.subscribe(new ResponseObserver<DataResponse<org.json.JSONObject>>(getBaseActivity(), false) {
					@Override
					public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
						super.onSubscribe(d);
						addDisposable(d);
					}

					@Override
					public void onSuccess(DataResponse<org.json.JSONObject> response) {
						a.f(DEBUG_TAG, "updateBleSettingsToServer " + response);
						if (response.getRetCode() == 0) {

						}
					}

					@Override
					public void onError(@io.reactivex.annotations.NonNull Throwable e) {
						super.onError(e);
					}

				});
	}

	/**
	 * Same request as updateBleSettingsToServer, but with a loading dialog and a success toast
	 * when an activity is attached.
	 */
	@Deprecated
	private void updateDeviceSettingsToServer(Query8613SettingsBean settingsBean) {
		if(settingsBean == null) return;
		String loadingMsg = getApplication().getString(R.string.moving_room_device);
		Map<String, Object> map = new HashMap<>();
		map.put("id", getDeviceId());
		map.put("isNetwork", settingsBean.getIsNetwork());
		map.put("startTime", settingsBean.getSingleStartTime());
		map.put("isOpen", settingsBean.getTotalSwitchIsOpen());
		map.put("commTime", settingsBean.getCommTime());
		map.put("waterflowers", GsonUtils.getInstance().getGson().toJson(settingsBean.getWaterFlowersList()));
		getNetworkService().updateBleSettings(map)
				.compose(RxSchedulers.ioToMain())
				.subscribe(new ResponseObserver<DataResponse<org.json.JSONObject>>(getBaseActivity(), true, loadingMsg) {
					@Override
					public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
						super.onSubscribe(d);
						addDisposable(d);
					}

					@Override
					public void onSuccess(DataResponse<org.json.JSONObject> response) {
						a.f(DEBUG_TAG, "updateDeviceSettingsToServer " + response);
						if (response.getRetCode() == 0 && getBaseActivity() != null) {
							getBaseActivity().getUiDelegate().showToast(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
						}
					}

					@Override
					public void onError(@io.reactivex.annotations.NonNull Throwable e) {
						super.onError(e);
					}

				});
	}

	/**
	 * Routes link notifications by their first token, a lowercase hex byte, after the base
	 * implementation runs. "b1", "bc" and "bd" are the codes that the interval, total-switch and
	 * single-time writes use; each triggers a new "bb" read so the settings LiveData shows the
	 * change. Unknown tokens are ignored.
	 */
	@Override
	public void characteristicChange(String[] split) {
		super.characteristicChange(split);
		a.f(DEBUG_TAG, "characteristicChange:" + Arrays.toString(split));
		switch (split[0]) {
			case "ab":
				/*实时数据*/
				handleRealtimeData(split);
				break;
			case "ba":
				/*定时条数*/
				handleRealTimingSettingsCount(split);
				break;
			case "0c":
				/*读取设备定时配置的数据*/
				handleReadTimingSettings(split);
				break;
			case "0d":
				/*读取定时数据结束*/
				handleReadTimingOver();
				break;
			case "af":
				/*修改、删除定时*/
				handleModifyTimingSettings(split);
				break;
			case "bb":
				/*读取设备参数配置*/
				handleDeviceSettingArg(split);
				break;
			case "b1":
			case "bc":
				/*设置修改后重新读取设备参数配置*/
				readDeviceSettingArg();
				break;
			case "be":
				/*启停*/
				handleDeviceStartAndStop(split);
				break;
			case "bd":
				/*设置修改后重新读取设备参数配置*/
				readDeviceSettingArg();
				break;
			case "bf":
				handleBatteryData(split);
				break;
		}
	}

	/**
	 * Two-byte command: 0xc0 followed by the state's low byte.
	 */
	public boolean controlSingleTimeSwitch(int state) {
		byte[] cmd = new byte[2];
		cmd[0] = (byte) 0xc0;
		cmd[1] = (byte) (state & 0xff);
		return sendDataToDevice(cmd);
	}

	/**
	 * Command 0xbe, the same code that the "be" reply is routed on, followed by the state's low
	 * byte.
	 */
	public boolean controlStartAndStop(int state) {
		byte[] cmd = new byte[2];
		cmd[0] = (byte) 0xbe;
		cmd[1] = (byte) (state & 0xff);
		return sendDataToDevice(cmd);
	}

	/**
	 * Opens (1) or closes (0) the valve. The link route writes 0xbe directly and returns the send
	 * result. Status "0" sends the command through the server with the confirm-and-timeout flow,
	 * and returns true as soon as the request starts.
	 */
	public boolean controlWaterValveSwitch(boolean isNowOpen) {
		if(!isDeviceOnline()){
			return false;
		}
		if(isConnected() || "3".equals(getDeviceInfo().getDeviceStatus())){
			return controlStartAndStop(isNowOpen ? 1 : 0);
		}else if("0".equals(getDeviceInfo().getDeviceStatus())){
			newFeatureSetWaterFlowers(String.valueOf(isNowOpen ? 1 : 0));
			return true;
		}
		return false;
	}

	/**
	 * Builds one upload bean per record, then, if there are any, waits up to 4000 ms for a
	 * location fix while blocking the calling thread. The helper is stopped afterwards either way.
	 * If no fix arrives, the values saved under "location_longitude" and "location_latitude" are
	 * used, and every bean gets the same pair.
	 */
	public List<Upload8613RecordsBean> createUploadRecordsFromTable(List<Records8613Table> list) {
		List<Upload8613RecordsBean> beanList = new ArrayList<>();
		for (Records8613Table table : list) {
			Upload8613RecordsBean upload8613RecordsBean = new Upload8613RecordsBean();
			upload8613RecordsBean.setDeviceMac(getDeviceMac());
			upload8613RecordsBean.setStartTime(table.getStartTime());
			upload8613RecordsBean.setStopTime(table.getStopTime());
			upload8613RecordsBean.setWorkTime(table.getWorkTime());
			upload8613RecordsBean.setTimeZone(DateUtils.getTimeZone(false, false));
			beanList.add(upload8613RecordsBean);
		}
		if (!beanList.isEmpty()) {
			// One-element arrays let the anonymous callback store results that this method reads
			// after the wait.
			final String[] longitude = {null};
			final String[] latitude = {null};
			final CountDownLatch latch = new CountDownLatch(1);
			synchronized (latch) {
				LocationHelper locationHelper = new LocationHelper(getApplication(), true) {
					@Override
					public void onLocation(Location location) {
						longitude[0] = String.valueOf(location.getLongitude());
						latitude[0] = String.valueOf(location.getLatitude());
						latch.countDown();
					}

					@Override
					public void onFailed() {
						latch.countDown();
					}
				};
				try {
					latch.await(4000, TimeUnit.MILLISECONDS);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				locationHelper.stop();
			}
			if (longitude[0] == null) {
				longitude[0] = String.valueOf(SpUtils.get(getApplication(), "location_longitude", ""));
			}
			if (latitude[0] == null) {
				latitude[0] = String.valueOf(SpUtils.get(getApplication(), "location_latitude", ""));
			}
			for (Upload8613RecordsBean upload8613RecordsBean : beanList) {
				upload8613RecordsBean.setLongitude(longitude[0]);
				upload8613RecordsBean.setLatitude(latitude[0]);
			}
		}
		return beanList;
	}

	@Override
	public void deleteDeviceSuccess() {
		List<Records8613Table> recordsTables = RecordDbHelper.queryByMac(getDeviceMac());
		/*删除本地保存的历史记录*/
		if(!isEmpty(recordsTables)){
			for (Records8613Table recordsTable : recordsTables) {
				RecordDbHelper.delete(recordsTable);
			}
		}
	}

	/**
	 * Three-byte delete: 0xaf, type 1, then the number's low byte. The device's "af" reply with
	 * type 1 feeds the delete LiveData.
	 */
	public boolean deleteDeviceTimingSetting(int timingNumber) {
		byte[] cmd = new byte[3];
		cmd[0] = (byte) 0xaf;
		cmd[1] = (byte) 1;
		cmd[2] = (byte) (timingNumber & 0xff);
		return sendDataToDevice(cmd);
	}

	/**
	 * Deletes on the server. Success reloads settings and then posts 1, failure posts 0, and a
	 * non-zero retCode posts nothing.
	 */
	public void deleteTimeWaterValve(String timingNumber) {
		String loadingMsg = getApplication().getString(R.string.deleting_device);
		getNetworkService().deleteWaterFlowersTiming(getDeviceId(), timingNumber)
				.compose(RxSchedulers.ioToMain())
				.subscribe(new ResponseObserver<DataResponse<org.json.JSONObject>>(getBaseActivity(), true, loadingMsg) {
					@Override
					public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
						super.onSubscribe(d);
						addDisposable(d);
					}

					@Override
					public void onSuccess(DataResponse<org.json.JSONObject> response) {
						a.f(DEBUG_TAG, response);
						if (response.getRetCode() == 0) {
							queryWaterFlowersSettings();
							getDeleteTimingDataLiveData().postValue(1);
						}
					}

					@Override
					public void onError(@io.reactivex.annotations.NonNull Throwable e) {
						super.onError(e);
						getDeleteTimingDataLiveData().postValue(0);
					}

				});
	}

	/**
	 * The link route writes the delete frame and returns the send result; status "0" deletes on
	 * the server and returns true once the request starts.
	 */
	public boolean deleteTimingSetting(Query8613SettingsBean.WaterFlowersTiming timing) {
		if (!isDeviceOnline()) {
			return false;
		}
		if (isConnected() || "3".equals(getDeviceInfo().getDeviceStatus())) {
			/*蓝牙连接*/
			return deleteDeviceTimingSetting(Integer.parseInt(timing.getNumber()));
		} else if ("0".equals(getDeviceInfo().getDeviceStatus())) {
			deleteTimeWaterValve(timing.getNumber());
			return true;
		}
		return false;
	}

	/**
	 * Sends the set command and then queries the homepage in the same chain. When equipmentState
	 * is 0, workState is 1 and singleWorkTime is not empty, remainWorkTime takes that full value;
	 * for example, "600" gives 600.
	 */
	public void featureSetWaterFlowers(String flag) {
		String loadingMsg = getApplication().getString(R.string.moving_room_device);
		getNetworkService().setWaterFlowers(getDeviceId(), flag)
				.flatMap(response -> queryHomepageAfterSettings(response))
				.compose(RxSchedulers.ioToMain())
				.subscribe(new ResponseObserver<DataResponse<Device8613RealtimeBean>>(getBaseActivity(), true, loadingMsg) {
					@Override
					public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
						super.onSubscribe(d);
						addDisposable(d);
					}

					@Override
					public void onSuccess(DataResponse<Device8613RealtimeBean> response) {
						a.f(DEBUG_TAG, "featureSetWaterFlowers:"+ response);
						if (response.getRetCode() == 0) {
							Device8613RealtimeBean bean = response.getResult();
							if (bean.getEquipmentState() == 0 && bean.getWorkState() == 1 && !TextUtils.isEmpty(bean.getSingleWorkTime())) {
								bean.setRemainWorkTime(Integer.parseInt(bean.getSingleWorkTime()));
							}
							getCurrentRealtimeLiveData().setValue(bean);
						}
					}
				});
	}

	/**
	 * Returns null until the first realtime bean arrives; isDeviceOnline treats null as offline on
	 * the server route.
	 */
	public Device8613RealtimeBean getCurrentRealtimeData() {
		return getCurrentRealtimeLiveData().getValue();
	}

	public MutableLiveData<Device8613RealtimeBean> getCurrentRealtimeLiveData() {
		return mCurrentRealtimeLiveData;
	}

	public MutableLiveData<Integer> getDeleteTimingDataLiveData() {
		return mDeleteTimingDataLiveData;
	}

	public LiveData<Integer> getDeviceBatteryDataLiveData() {
		return mDeviceBatteryDataLiveData;
	}

	public LiveData<Device8613SettingBean> getDeviceSettingDataLiveData() {
		return mDeviceSettingDataLiveData;
	}

	public LiveData<Integer> getDeviceStartStopLiveData() {
		return mDeviceStartAndStopLiveData;
	}

	public MutableLiveData<Integer> getModifyTimingDataLiveData() {
		return mModifyTimingDataLiveData;
	}

	public LiveDataWithState<Query8613SettingsBean> getQuerySettingLiveData() {
		return mQuerySettingLiveData;
	}

	public LiveData<List<Device8613TimingBean>> getReadSettingDataLiveData() {
		return mReadSettingDataLiveData;
	}

	/**
	 * Only the server route changes the interval here: any status other than "3" calls
	 * updateDeviceCommTimeToServer and returns true, while status "3" returns false.
	 * modifyDeviceInterval is the link write.
	 */
	public boolean modifyConInterval(int interval) {
		if(!isDeviceOnline()){
			return false;
		}
		if(!"3".equals(getDeviceInfo().getDeviceStatus())){
			updateDeviceCommTimeToServer(interval);
			return true;
		}
		return false;
	}

	/**
	 * Three bytes: 0xb1, sub-code 1, then the interval's low byte, so 300 is sent as 44.
	 * readDeviceInterval uses sub-code 2.
	 */
	public boolean modifyDeviceInterval(int interval) {
		byte[] cmd = new byte[3];
		cmd[0] = (byte) 0xb1;
		cmd[1] = (byte) 1;
		cmd[2] = (byte) (interval & 0xff);
		return sendDataToDevice(cmd);
	}

	/**
	 * Writes the seconds as four big-endian bytes after 0xbd: 3600 becomes 00 00 0e 10, the layout
	 * that handleDeviceSettingArg reads back from long frames.
	 */
	public boolean modifyDeviceSingleTime(int singleTime) {
		byte[] cmd = new byte[5];
		cmd[0] = (byte) 0xbd;
		cmd[1] = (byte) ((singleTime >>> 24) & 0xff);
		cmd[2] = (byte) ((singleTime >>> 16) & 0xff);
		cmd[3] = (byte) ((singleTime >>> 8) & 0xff);
		cmd[4] = (byte) (singleTime & 0xff);
		return sendDataToDevice(cmd);
	}

	/**
	 * Twelve-byte add or modify frame: 0xaf, type 0, then number, switch, week, hour, minute and
	 * seconds, in the order handleReadTimingSettings parses them. The work time follows as four
	 * big-endian bytes. Each one-byte field keeps only its low byte.
	 */
	public boolean modifyDeviceTimingSettings(Device8613TimingBean timing) {
		if (timing == null) return false;
		byte[] cmd = new byte[12];
		cmd[0] = (byte) 0xaf;
		cmd[1] = (byte) 0;
		cmd[2] = (byte) (timing.getNumber() & 0xff);
		cmd[3] = (byte) (timing.getSwitchMode() & 0xff);
		cmd[4] = (byte) (timing.getOriginWeek() & 0xff);
		cmd[5] = (byte) (timing.getHour() & 0xff);
		cmd[6] = (byte) (timing.getMinute() & 0xff);
		cmd[7] = (byte) (timing.getSeconds() & 0xff);
		cmd[8] = (byte) ((timing.getWorkTime() >>> 24) & 0xff);
		cmd[9] = (byte) ((timing.getWorkTime() >>> 16) & 0xff);
		cmd[10] = (byte) ((timing.getWorkTime() >>> 8) & 0xff);
		cmd[11] = (byte) (timing.getWorkTime() & 0xff);
		return sendDataToDevice(cmd);
	}

	/**
	 * Command 0xbc followed by the state's low byte; its reply code makes characteristicChange
	 * read settings again.
	 */
	public boolean modifyDeviceTotalTimingSwitch(int state) {
		byte[] cmd = new byte[2];
		cmd[0] = (byte) 0xbc;
		cmd[1] = (byte) (state & 0xff);
		return sendDataToDevice(cmd);
	}

	/**
	 * Same dispatch as the other modify methods: offline returns false, the link route returns the
	 * write result, and status "0" starts the server update and returns true.
	 */
	public boolean modifySingleTimeLength(int seconds) {
		if (!isDeviceOnline()) {
			return false;
		}
		if (isConnected() || "3".equals(getDeviceInfo().getDeviceStatus())) {
			return modifyDeviceSingleTime(seconds);
		} else if ("0".equals(getDeviceInfo().getDeviceStatus())) {
			updateWaterflowersStartTime(seconds);
			return true;
		}
		return false;
	}

	/**
	 * Sets the single-time enable flag, by the 0xc0 write on the link route or by the server
	 * update on status "0".
	 */
	public boolean modifySingleTimeSwitch(int state) {
		if(!isDeviceOnline()){
			return false;
		}
		if(isConnected() || "3".equals(getDeviceInfo().getDeviceStatus())) {
			return controlSingleTimeSwitch(state);
		}else if ("0".equals(getDeviceInfo().getDeviceStatus())) {
			updateWaterflowersStartTimeIsOpen(state);
			return true;
		}
		return false;
	}

	/**
	 * The link route sends the result of create8613TimingBean, which is null, and therefore false,
	 * when the timing's strings do not parse.
	 */
	public boolean modifySingleTimingSettings(Query8613SettingsBean.WaterFlowersTiming timing) {
		if (!isDeviceOnline()) {
			return false;
		}
		if (isConnected() || "3".equals(getDeviceInfo().getDeviceStatus())) {
			return modifyDeviceTimingSettings(create8613TimingBean(timing));
		} else if ("0".equals(getDeviceInfo().getDeviceStatus())) {
			modifyTimingToServer(timing);
			return true;
		}
		return false;
	}

	/**
	 * Works on a copy, so setting the number below leaves the caller's object unchanged. A number
	 * of "-1" marks a new entry: the link route sends it as number 0, and the server route lets
	 * addTimingToServer assign the highest number plus one. Any other number is a modify.
	 */
	public boolean modifyTimingSetting(Query8613SettingsBean.WaterFlowersTiming timing) {
		if (!isDeviceOnline()) {
			return false;
		}
		Query8613SettingsBean.WaterFlowersTiming wTiming = new Query8613SettingsBean.WaterFlowersTiming();
		wTiming.setNumber(timing.getNumber());
		/*开关*/
		wTiming.setIsOpen(timing.getIsOpen());
		/*定时时间*/
		wTiming.setOpenTime(timing.getOpenTime());
		/*星期*/
		wTiming.setWeek(timing.getWeek());
		/*循环时间*/
		wTiming.setStartTime(timing.getStartTime());
		if(!"-1".equals(wTiming.getNumber())){
			/*修改*/
			return modifySingleTimingSettings(wTiming);
		}else{
			/*新增*/
			if(isConnected() || "3".equals(getDeviceInfo().getDeviceStatus())) {
				/*蓝牙连接*/
				//蓝牙控制的如果是新增就把定序编号设置为0发送给设备
				wTiming.setNumber("0");
				return modifyDeviceTimingSettings(create8613TimingBean(wTiming));
			}else if("0".equals(getDeviceInfo().getDeviceStatus())){
				addTimingToServer(wTiming);
				return true;
			}
		}
		return false;
	}

	/**
	 * Sets the master timing switch, by 0xbc on the link route or by updateWaterflowersIsOpen on
	 * status "0".
	 */
	public boolean modifyTotalTimingSwitch(int state) {
		if (!isDeviceOnline()) {
			return false;
		}
		if (isConnected() || "3".equals(getDeviceInfo().getDeviceStatus())) {
			return modifyDeviceTotalTimingSwitch(state);
		} else if ("0".equals(getDeviceInfo().getDeviceStatus())) {
			updateWaterflowersIsOpen(state);
			return true;
		}
		return false;
	}

	/**
	 * Server-route valve command. The 10 s countdown starts before the request, and the open or
	 * close flag is set on subscribe, replacing any earlier flag. On retCode 0 the homepage poll
	 * speeds up to 2 s so handle24gSingleExecute can confirm the result. A request error shows the
	 * failure at once. A non-zero retCode keeps the flag set until the countdown ends.
	 */
	public void newFeatureSetWaterFlowers(String flag) {
		startSingleCountTime(10);
		getNetworkService().setWaterFlowers(getDeviceId(), flag)
				.compose(RxSchedulers.ioToMain())
				.subscribe(new ResponseObserver<DataResponse<org.json.JSONObject>>(getBaseActivity(), false) {
					@Override
					public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
						super.onSubscribe(d);
						addDisposable(d);
						/*开或关全局只存在一个*/
						if ("1".equals(flag)) {
							mSingleExecuteOpenFlags = true;
							mSingleExecuteCloseFlags = false;
						} else {
							mSingleExecuteOpenFlags = false;
							mSingleExecuteCloseFlags = true;
						}
					}

					@Override
					public void onSuccess(DataResponse<org.json.JSONObject> response) {
						a.f(DEBUG_TAG, "newFeatureSetWaterFlowers:"+ response);
						if (response.getRetCode() == 0) {
							intervalGetHomeRealTimeData(0, 2, TimeUnit.SECONDS);
						}
					}

					@Override
					public void onError(@io.reactivex.annotations.NonNull Throwable e) {
						super.onError(e);
						showSingleExecuteFailedTips();
					}
				});
	}

	/**
	 * Removes the forever observer, which would otherwise keep this ViewModel referenced from the
	 * gateway status LiveData.
	 */
	@Override
	protected void onCleared() {
		super.onCleared();
		getDeviceGatewayStatusLiveData().removeObserver(mDeviceGatewayStatusObserver);
	}

	/**
	 * Runs one homepage query. Null results and non-zero retCodes are ignored.
	 */
	public void queryWaterFlowersHomepage() {
		getNetworkService().queryHomepage(getDeviceMac())
				.compose(RxSchedulers.ioToMain())
				.subscribe(new ResponseObserver<DataResponse<Device8613RealtimeBean>>(getBaseActivity(), false) {
					@Override
					public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
						super.onSubscribe(d);
						addDisposable(d);
					}

					@Override
					public void onSuccess(DataResponse<Device8613RealtimeBean> response) {
						a.f(DEBUG_TAG, response);
						if (response.getRetCode() == 0 && response.getResult() != null) {
							Device8613RealtimeBean realtimeBean = response.getResult();
							// Both branches scale the battery and set the bean. When a pending
							// command was settled, polling also goes back to 5 s with a 5 s
							// initial delay.
							if(handle24gSingleExecute(realtimeBean)){
								// The raw server battery value goes through the same handleBattery
								// scale as link frames.
								response.getResult().setBattery(handleBattery(realtimeBean.getBattery()));
								getCurrentRealtimeLiveData().setValue(realtimeBean);
								intervalGetHomeRealTimeData(5, 5, TimeUnit.SECONDS);
							} else{
								response.getResult().setBattery(handleBattery(realtimeBean.getBattery()));
								getCurrentRealtimeLiveData().setValue(realtimeBean);
							}
						}
					}

					@Override
					public void onError(@io.reactivex.annotations.NonNull Throwable e) {
						super.onError(e);
					}
				});
	}

	/**
	 * A connected link reads "bb", whose reply chains the timing read; otherwise the server is
	 * queried.
	 */
	public void queryWaterFlowersSettings() {
		if (isConnected()) {
			/*蓝牙设备*/
			readDeviceSettingArg();
		} else {
			queryDeviceSettingsFromServer();
		}
	}

	/**
	 * One-byte read request; the "bf" reply is handled by handleBatteryData.
	 */
	public boolean readBatteryData() {
		byte[] cmd = new byte[1];
		cmd[0] = (byte) 0xbf;
		return sendDataToDevice(cmd);
	}

	/**
	 * Command 0xb1 with sub-code 2; a "b1" reply makes characteristicChange read settings again.
	 */
	public boolean readDeviceInterval() {
		byte[] cmd = new byte[2];
		cmd[0] = (byte) 0xb1;
		cmd[1] = (byte) 0x02;
		return sendDataToDevice(cmd);
	}

	/**
	 * 读取设备参数配置
	 */
	public boolean readDeviceSettingArg() {
		// One-byte 0xbb request; the "bb" reply is handled by handleDeviceSettingArg.
		byte[] cmd = new byte[1];
		cmd[0] = (byte) 0xbb;
		return sendDataToDevice(cmd);
	}

	/**
	 * Starts the "ba", "0c" and "0d" reply sequence handled by the timing parsers.
	 */
	public boolean readDeviceTimingSettings() {
		byte[] cmd = new byte[1];
		cmd[0] = (byte) 0xba;
		return sendDataToDevice(cmd);
	}

	/**
	 * Updates the communication interval on the server; the success toast appears only when an
	 * activity is attached.
	 */
	public void updateDeviceCommTimeToServer(int second) {
		String loadingMsg = getApplication().getString(R.string.moving_room_device);
		getNetworkService().updateCommTime(getDeviceId(), second)
				.compose(RxSchedulers.ioToMain())
				.subscribe(new ResponseObserver<DataResponse<org.json.JSONObject>>(getBaseActivity(), true, loadingMsg) {
					@Override
					public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
						super.onSubscribe(d);
						addDisposable(d);
					}

					@Override
					public void onSuccess(DataResponse<org.json.JSONObject> response) {
						a.f(DEBUG_TAG, "updateDeviceCommTimeToServer:" + response);
						if (response.getRetCode() == 0 && getBaseActivity() != null) {
							getBaseActivity().getUiDelegate().showToast(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
						}
					}

					@Override
					public void onError(@io.reactivex.annotations.NonNull Throwable e) {
						super.onError(e);
					}
				});
	}

	@Deprecated
	public void updateTimingSettingsToServer(Query8613SettingsBean.WaterFlowersTiming timing, boolean isNeedAche2Json) {
		// Rewrites the server timing list through buildUpdatedTimingList. Only append mode posts 0
		// on a request error.
		String loadingMsg = getApplication().getString(R.string.moving_room_device);
		getNetworkService().getWaterFlowersSettings(getDeviceId())
				.flatMap(response -> buildUpdatedTimingList(isNeedAche2Json, timing, response))
				.compose(RxSchedulers.ioToMain())
				.subscribe(new ResponseObserver<DataResponse<org.json.JSONObject>>(getBaseActivity(), true, loadingMsg) {
					@Override
					public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
						super.onSubscribe(d);
						addDisposable(d);
					}

					@Override
					public void onSuccess(DataResponse<org.json.JSONObject> response) {
						a.f(DEBUG_TAG, "updateTimingSettingsToServer " + response);
						if (response.getRetCode() == 0) {
							// In append mode, timing's number here is the one that
							// buildUpdatedTimingList assigned.
							getModifyTimingDataLiveData().postValue(Integer.parseInt(timing.getNumber()));
							queryWaterFlowersSettings();
						}
					}

					@Override
					public void onError(@io.reactivex.annotations.NonNull Throwable e) {
						super.onError(e);
						if (isNeedAche2Json) {
							getModifyTimingDataLiveData().postValue(0);
						}
					}

				});
	}

	/**
	 * Sets the server's master timing switch; the success toast appears only with retCode 0 and an
	 * attached activity.
	 */
	public void updateWaterflowersIsOpen(int isOpen){
		String loadingMsg = getApplication().getString(R.string.moving_room_device);
		getNetworkService().updateWaterFlowersIsOpen(getDeviceId(), String.valueOf(isOpen))
				.compose(RxSchedulers.ioToMain())
				.subscribe(new ResponseObserver<DataResponse<org.json.JSONObject>>(getBaseActivity(), true, loadingMsg) {
					@Override
					public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
						super.onSubscribe(d);
						addDisposable(d);
					}

					@Override
					public void onSuccess(DataResponse<org.json.JSONObject> response) {
						a.f(DEBUG_TAG, "updateWaterflowersIsOpen:"+response);
						if (response.getRetCode() == 0 && getBaseActivity() != null) {
							getBaseActivity().getUiDelegate().showToast(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
						}
					}

					@Override
					public void onError(@io.reactivex.annotations.NonNull Throwable e) {
						super.onError(e);
					}

				});
	}

	/**
	 * Sets the server's single work time in seconds; the success toast appears only with retCode 0
	 * and an attached activity.
	 */
	public void updateWaterflowersStartTime(int startTime){
		String loadingMsg = getApplication().getString(R.string.moving_room_device);
		getNetworkService().updateWaterFlowersStartTime(getDeviceId(), startTime)
				.compose(RxSchedulers.ioToMain())
				.subscribe(new ResponseObserver<DataResponse<org.json.JSONObject>>(getBaseActivity(), true, loadingMsg) {
					@Override
					public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
						super.onSubscribe(d);
						addDisposable(d);
					}

					@Override
					public void onSuccess(DataResponse<org.json.JSONObject> response) {
						a.f(DEBUG_TAG, "updateWaterflowersStartTime:"+response);
						if (response.getRetCode() == 0 && getBaseActivity() != null) {
							getBaseActivity().getUiDelegate().showToast(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
						}
					}

					@Override
					public void onError(@io.reactivex.annotations.NonNull Throwable e) {
						super.onError(e);
					}

				});
	}

	/**
	 * Sets the server's single-time enable flag; the success toast appears only with retCode 0 and
	 * an attached activity.
	 */
	public void updateWaterflowersStartTimeIsOpen(int isOpen){
		String loadingMsg = getApplication().getString(R.string.moving_room_device);
		getNetworkService().updateWaterFlowersStartTimeIsOpen(getDeviceId(), String.valueOf(isOpen))
				.compose(RxSchedulers.ioToMain())
				.subscribe(new ResponseObserver<DataResponse<org.json.JSONObject>>(getBaseActivity(), true, loadingMsg) {
					@Override
					public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
						super.onSubscribe(d);
						addDisposable(d);
					}

					@Override
					public void onSuccess(DataResponse<org.json.JSONObject> response) {
						a.f(DEBUG_TAG, "updateWaterflowersStartTimeIsOpen : "+response);
						if (response.getRetCode() == 0 && getBaseActivity() != null) {
							getBaseActivity().getUiDelegate().showToast(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
						}
					}

					@Override
					public void onError(@io.reactivex.annotations.NonNull Throwable e) {
						super.onError(e);
					}

				});
	}

	@Override
	public boolean uploadHistoryRunnable() {
		// Local rows are deleted only after the upload is accepted, so a failed attempt keeps them
		// for the next run; returns true only in that case.
		List<Records8613Table> recordsTables = RecordDbHelper.queryByMac(getDeviceMac());
		if (recordsTables != null && !recordsTables.isEmpty()) {
			List<Upload8613RecordsBean> beanList = createUploadRecordsFromTable(recordsTables);
			boolean result = uploadRecords(beanList);
			if (result) {
				for (Records8613Table table : recordsTables) {
					RecordDbHelper.delete(table);
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Blocks the calling thread on Retrofit's call.execute(). It succeeds only when the HTTP
	 * response is successful and the body's retCode is 0. An IOException, or an empty or null
	 * list, returns false.
	 */
	public boolean uploadRecords(List<Upload8613RecordsBean> beanList) {
		if (beanList != null && !beanList.isEmpty()) {
			String json = GsonUtils.getInstance().getGson().toJson(beanList);
			Call<DataResponse> call = getNetworkService().uploadRecords(json);
			try {
				Response<DataResponse> response = call.execute();
				if (response.isSuccessful() && response.body().getRetCode() == 0) {
					return true;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	@Override
	public synchronized boolean computeSaveTime(Records8613Table baseTable) {
        // Always returns false.
        return false;
    }

	/**
	 * Needs at least nine tokens. The start time comes from getRecordDate, and the work time comes
	 * from tokens 7-8 or 7-10, as in a "0c" entry. The stop time is the start plus workTime
	 * seconds: 0x0e10 = 3600 s puts it one hour later, formatted "yyyy-MM-dd HH:mm:ss".
	 */
	@Override
	public Records8613Table createRecordsTable(String[] split) {
		if (split == null || split.length < 9) return null;
		Records8613Table table = new Records8613Table();
		table.setMac(getDeviceMac());
		table.setStartTime(getRecordDate(split));
		if(split.length >= 11){
			table.setWorkTime(Integer.parseInt(split[7].concat(split[8]).concat(split[9]).concat(split[10]), 16));
		}else{
			table.setWorkTime(Integer.parseInt(split[7].concat(split[8]), 16));
		}
		table.setStopTime(DateUtils.formatMillis(DateUtils.parseToMillis(table.getStartTime(), "yyyy-MM-dd HH:mm:ss") + table.getWorkTime() * 1000, "yyyy-MM-dd HH:mm:ss"));
		return table;
	}

	/**
	 * Sorts a raw value into levels: 255 or more gives 6, 81-254 gives 5, 61-80 gives 4, 41-60
	 * gives 3, 21-40 gives 2, 11-20 gives 1, and 10 or less, including negatives, gives 0. For
	 * example, 45 gives 3.
	 */
	private int handleBattery(int battery) {
		if (battery >= 255) {
			battery = 6;
		} else if (battery > 80) {
			battery = 5;
		} else if (battery > 60) {
			battery = 4;
		} else if (battery > 40) {
			battery = 3;
		} else if (battery > 20) {
			battery = 2;
		} else if (battery > 10) {
			battery = 1;
		} else {
			battery = 0;
		}
		return battery;
	}

}
