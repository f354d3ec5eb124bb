/*
 * Backs a device screen whose lamp, pump, feeder, heating and temperature settings are read and
 * written through a network service. Each public action sends one request. On a zero retCode it
 * either patches the cached home-page bean and reposts it, or runs a fresh query. Shared state
 * lives in two LiveData values. Home-page data is polled every 10 seconds while the activity is
 * resumed; settings data is filled by the equipment and feed queries. Schedule edits pick a free
 * number from the cached settings, then post a string command and the refreshed schedule list over
 * EventBus.
 */
package com.pritarel.smarthome.core.viewmodel.wp8683c;

import logging.LogUtils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;

import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.bean.AppointsShowAndSetEvent;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.bean.Device8683cHomeDataBean;
import com.pritarel.smarthome.core.bean.Device8683cSettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.TemperatureConverter;
import com.pritarel.smarthome.core.commons.utils.ToastUtils;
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
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The command-array hooks at the end are trivial, so every live value on this screen comes from
 * the HTTP poll in queryHomeRealTimeData, not from device command arrays.
 */
public class Activity8683cViewModel extends LastBaseViewModel<Object> {

  private static final String TAG = Activity8683cViewModel.class.getSimpleName();

  /**
   * Static, so one list is shared by every instance and outlives each view model. It is seeded
   * once with the seven built-in lamp modes and read by getLampModeName to label light schedules.
   */
  public static List<Device8683cHomeDataBean.LampCustomBean> lampCustomBeanList = new ArrayList<>();
  /**
   * The "00" pattern pads to two digits, e.g. 7 becomes "07". English symbols keep ASCII digits
   * whatever the device locale is.
   */
  protected final DecimalFormat decimalFormat =
      new DecimalFormat("00", new DecimalFormatSymbols(Locale.ENGLISH));
  //拼接时分字符串
  protected StringBuilder dateSb = new StringBuilder();
  /**
   * Success handlers mutate the cached bean in place and then repost it, so observers receive the
   * same instance with updated fields. Each poll replaces it with a new bean from the server.
   */
  private final LiveDataWithState<Device8683cHomeDataBean> mHomePageDataLiveData = new LiveDataWithState<>();
  /**
   * Both queryBlbsEquipment and queryBlbsFeedEquipment post their result here. Whichever response
   * arrives last replaces the whole settings bean.
   */
  private final LiveDataWithState<Device8683cSettingsBean> mSettingsLiveData = new LiveDataWithState<>();

  /**
   * Set to loading, success or error by the water-change request, and to success by the
   * factory-reset request.
   */
  private final LiveDataWithState<Boolean> mWaterSyncLiveData = new LiveDataWithState<>();
  /**
   * Driven only by feeder toggles, i.e. type 2 in updateBlbsCHomepageIsOpen.
   */
  private final LiveDataWithState<Boolean> mManualFeedLiveData = new LiveDataWithState<>();

  //模式颜色通道
  private final LiveDataWithState<Integer> mChannelRgbModeLivaData = new LiveDataWithState<>();

  //app 本地存储的色值
  private final LiveDataWithState<Integer> mLocalColorLivaData = new LiveDataWithState<>();

  /**
   * Kept so that starting the poll again, or pausing, can dispose the current interval
   * subscription.
   */
  private Disposable mQueryHomeDataDisposable;

  public Activity8683cViewModel(@NonNull BaseActivity application,
      DeviceInfoModel deviceInfoModel) {
    super(application, deviceInfoModel);
    // Field initializers run before the constructor body, so the observer is already set here.
    // LifecycleRegistry replays events up to the current state when an observer is added, so an
    // already resumed activity starts polling at once.
    application.getLifecycle().addObserver(mCurLifecycleObserver);

    // Seeding only when empty stops a second instance, or a later screen, from appending the
    // built-in modes twice to the shared static list.
    if (ScheduleUtils.isListEmpty(lampCustomBeanList)) {
      lampCustomBeanList.addAll(create8683cAdapterData());
    }
    // Called with no mode, so settings reach the LiveData without any schedule event being posted.
    queryBlbsEquipment();
  }

  /**
   * 初始化默认灯光模式数据
   *
   * @return data
   */
  private static List<Device8683cHomeDataBean.LampCustomBean> create8683cAdapterData() {
    // Pairs each drawable with the name at the same index. The lamp_mode_name_8683c array needs at
    // least seven entries, otherwise names[i] throws ArrayIndexOutOfBoundsException.
    List<Device8683cHomeDataBean.LampCustomBean> data = new ArrayList<>();
    int[] imgs = new int[] {
        R.mipmap.ic_8683c_color_index_1,
        R.mipmap.ic_8683c_color_index_2,
        R.mipmap.ic_8683c_color_index_3,
        R.mipmap.ic_8683c_color_index_4,
        R.mipmap.ic_8683c_color_index_5,
        R.mipmap.ic_8683c_color_index_6,
        R.mipmap.ic_8683c_color_index_7
    };
    String[] names = AppContext.getInstance().getResources().getStringArray(R.array.lamp_mode_name_8683c);
    for (int i = 0; i < imgs.length; i++) {
      data.add(new Device8683cHomeDataBean.LampCustomBean(imgs[i], names[i]));
    }
    return data;
  }

  /**
   * Builds the mode-name list passed with light schedules. The built-in names come first in their
   * fixed order, then the names of custom colours from the cached home bean. With no home data,
   * only the built-in names are returned.
   */
  @NonNull
  private List<String> getLampModeName() {
    List<String> lampModListName = new ArrayList<>();
    for (Device8683cHomeDataBean.LampCustomBean bean : lampCustomBeanList) {
      lampModListName.add(bean.getSceneName());
    }
    Device8683cHomeDataBean currentDataBean = getHomePageDataLiveData().getValue();
    if (currentDataBean != null && !ScheduleUtils.isListEmpty(
        currentDataBean.getLampCustom())) {
      for (Device8683cHomeDataBean.LampCustomBean bean : currentDataBean.getLampCustom()) {
        lampModListName.add(bean.getName());
      }
    }
    return lampModListName;
  }

  /**
   * Any running poll is cancelled first, so repeated ON_RESUME events never leave two timers
   * querying side by side. Observable.interval emits on RxJava's computation scheduler by default;
   * each tick only starts a request that applies its own schedulers.
   */
  private void intervalGetHomeRealTimeData(long delay, long period, TimeUnit timeUnit) {
    stopIntervalHomePage();
    mQueryHomeDataDisposable = Observable.interval(delay, period, timeUnit)
        .subscribe(aLong -> queryHomeRealTimeData());
    addDisposable(mQueryHomeDataDisposable);
  }

  public void startIntervalHomePage() {
    // Zero delay queries at once, then every 10 seconds. For example, resumed at 0 s gives
    // requests at 0, 10 and 20 s, and so on until paused.
    intervalGetHomeRealTimeData(0L, 10L, TimeUnit.SECONDS);
  }

  public void stopIntervalHomePage() {
    // Nulling the field makes a second call a no-op. It also tells intervalGetHomeRealTimeData
    // there is nothing left to cancel.
    if (mQueryHomeDataDisposable != null) {
      mQueryHomeDataDisposable.dispose();
      mQueryHomeDataDisposable = null;
    }
  }

  /**
   * 查询首页实时数据
   */
  public void queryHomeRealTimeData() {
    // A failure or non-zero retCode leaves the LiveData unchanged, so the screen keeps the last
    // good values until the next tick.
    getNetworkService().queryBlbsCHomepage(getDeviceId(), getHttpRequestTag())
        .compose(RxSchedulers.applyIoMainObservable())
        .subscribe(new NetworkObserver<DataResponse<Device8683cHomeDataBean>>(getBaseActivity(), false) {
          @Override
          public void onSuccess(DataResponse<Device8683cHomeDataBean> response) {
            if (response.getRetCode() == 0 && response.getResult() != null) {
              Device8683cHomeDataBean result = response.getResult();
              // The server value is divided by 60 to give minutes, matching updateBlbsCPumpOutage,
              // which multiplies by 60 when sending. For example, 1800 from the server is stored
              // as 30.
              result.setOutageDuration(result.getOutageDuration() / 60);
              // The polled result replaces the whole bean, so isPumpSub is carried over from the
              // settings bean. Until settings arrive, the value from the response stays.
              Device8683cSettingsBean settingsBean = getSettingsLiveData().getValue();
              if (settingsBean != null) {
                result.setIsPumpSub(settingsBean.getIsPumpSub());
              }
              // Replaces the cached bean outright. Local patches made by the setters below are
              // therefore overwritten by server values on every poll.
              getHomePageDataLiveData().postValue(result);
            }
          }

          @Override
          public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            // Each in-flight request is handed to addDisposable, as the poll subscription is.
            addDisposable(d);
          }
        });
  }

  public void updatBlbsTemp(float temp) {
    // On success only setTemp is patched. With no home bean cached, the new target is not shown
    // until the next poll.
    getNetworkService().updateTempValue(getDeviceId(), temp, getHttpRequestTag())
        .compose(RxSchedulers.applyIoMainObservable())
        .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
          @Override
          public void onSuccess(DataResponse resp) {
            if (resp.getRetCode() == 0) {
              Device8683cHomeDataBean homeInfoBean = getHomePageDataLiveData().getValue();
              if (homeInfoBean != null) {
                homeInfoBean.setSetTemp(temp);
                getHomePageDataLiveData().postValue(homeInfoBean);
              }
            }
          }

          @Override
          public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            addDisposable(d);
          }
        });
  }

  /**
   * b8683c-灯模式
   *
   * @param mode 灯模式
   */
  public void updateBlbsCLampMode(int mode) {
    // The success tip is shown only when a home bean is cached. With no data, a successful change
    // gives no tip and no local update.
    getNetworkService().updateLampMode(getDeviceId(), mode, getHttpRequestTag())
        .compose(RxSchedulers.applyIoMainObservable())
        .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true,
            getApplication().getString(R.string.moving_room_device)) {
          @Override
          public void onSuccess(DataResponse<JSONObject> response) {
            if (response != null && response.getRetCode() == 0) {
              Device8683cHomeDataBean homeInfoBean = getHomePageDataLiveData().getValue();
              if (homeInfoBean != null) {
                homeInfoBean.setMode(mode);
                showAlertDlgTips(getApplication().getString(R.string.txt_8683c_lamp_mode_apply_success),
                    ToastDialog.Type.FINISH);
                getHomePageDataLiveData().postValue(homeInfoBean);
              }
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
   * P8683c,开关支线
   *
   * @param isOpen 开关状态
   * @param type 开关类型.0代表灯，1代表水泵，2代表喂食器
   */
  public void updateBlbsCHomepageIsOpen(int isOpen, int type) {
    // Feeder toggles (type 2) report through the manual-feed LiveData. It goes to loading on
    // subscribe, success on retCode 0, and error on any other code or on a transport error.
    boolean isFood = type == 2;
    getNetworkService().updateBlbsHomepageIsOpen(getDeviceId(), isOpen, type, getHttpRequestTag())
        .compose(RxSchedulers.applyIoMainObservable())
        .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {

          @Override
          public void onError(@Nullable Throwable t) {
            super.onError(t);

            // 喂鱼失败
            if (isFood) {
              getManualFeedLiveData().postError();
            }
          }

          @Override
          public void onSuccess(DataResponse resp) {
            if (isFood) {
              if (resp.getRetCode() == 0) {
                getManualFeedLiveData().postSuccess();
              } else {
                // 喂鱼失败
                getManualFeedLiveData().postError();
              }
            }
            // This branch runs for every type after the feeder branch. A feeder toggle therefore
            // also reposts the home bean, unchanged, because case 2 sets nothing.
            if (resp.getRetCode() == 0) {
              Device8683cHomeDataBean homeInfoBean = getHomePageDataLiveData().getValue();
              if (homeInfoBean != null) {
                switch (type) {
                  case 0://灯开关 0代表灯
                    homeInfoBean.setIsLamp(isOpen);
                    break;
                  case 1://水泵开关 1代表水泵
                    homeInfoBean.setIsPump(isOpen);
                    break;
                  case 2://喂食器开关（手动喂食器） 2代表喂食器
                    break;
                  default:
                    break;
                }
                getHomePageDataLiveData().postValue(homeInfoBean);
              }else {
                // With no cached bean there is nothing to patch, so a full query fills it instead.
                queryHomeRealTimeData();
              }
            }
          }

          @Override
          public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            addDisposable(d);

            if (isFood) {
              // 喂鱼中
              getManualFeedLiveData().postLoading();
            }
          }
        });
  }

  /**
   * b8683c-喂食器-手动间隔喂食
   *
   * @param intervalBean 间隔喂食参数（开关、开始时间、每天次数、每次时长）
   */
  public void updateBlbsCFeedInterval(Device8621SettingsBean.IntervalBean intervalBean) {
    // Values are copied from the interval bean unchecked, so the caller must supply a valid open
    // time, frequency and duration.
    Map<String, Object> request = new HashMap<>(5);
    request.put("id", getDeviceId());
    request.put("isOpen", intervalBean.getIsOpen());
    request.put("openTime", intervalBean.getOpenTime());
    request.put("frequency", intervalBean.getFrequency());
    request.put("duration", intervalBean.getDuration());
    // The request map is logged as JSON through the shared Gson instance.
    LogUtils.error("updateBlblFeedInterval:" + GsonUtils.getInstance().getGson().toJson(request));
    getNetworkService().updateBlbsCFeed(request, getHttpRequestTag())
        .compose(RxSchedulers.applyIoMainObservable())
        .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true,
            getApplication().getString(R.string.moving_room_device)) {
          @Override
          public void onSuccess(DataResponse<JSONObject> response) {
            if (response != null && response.getRetCode() == 0) {
              showAlertDlgTips(getApplication().getString(R.string.operate_success),
                  ToastDialog.Type.FINISH);
              // Feed settings are re-read with no mode, so the settings LiveData changes but no
              // schedule event is posted.
              queryBlbsFeedEquipment();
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
   * b8683c-水泵kw设置
   *
   * @param pumpKW kw值
   */
  public void updateBlbsCPumpKw(int pumpKW) {
    // Only kw is patched on success, and no tip is shown, unlike the outage and period setters.
    getNetworkService().updateBlbsCPumpKw(getDeviceId(), pumpKW, getHttpRequestTag())
        .compose(RxSchedulers.applyIoMainObservable())
        .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true,
            getApplication().getString(R.string.moving_room_device)) {
          @Override
          public void onSuccess(DataResponse<JSONObject> response) {
            if (response != null && response.getRetCode() == 0) {
              Device8683cHomeDataBean homeInfoBean = getHomePageDataLiveData().getValue();
              if (homeInfoBean != null) {
                homeInfoBean.setKw(pumpKW);
                getHomePageDataLiveData().postValue(homeInfoBean);
              }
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
   * b8683c-水泵停电时长
   *
   * @param pumpOutage 水泵停电时长(分钟)，0表示关闭
   */
  public void updateBlbsCPumpOutage(int pumpOutage) {
    // Zero minutes switches outage handling off: isCloseOutage 0 and outageDuration 0. Any other
    // value sends isCloseOutage 1 and the minutes times 60, e.g. 15 sends 900.
    int isCloseOutage;
    if (pumpOutage == 0) {
      isCloseOutage = 0;
    } else {
      isCloseOutage = 1;
    }
    Map<String, Object> request = new HashMap<>(7);
    request.put("id", getDeviceId());
    request.put("isCloseOutage", isCloseOutage);
    request.put("outageDuration", pumpOutage * 60);
    getNetworkService().updateBlbsCPumpOutage(request,
        getHttpRequestTag())
        .compose(RxSchedulers.applyIoMainObservable())
        .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true,
            getApplication().getString(R.string.moving_room_device)) {
          @Override
          public void onSuccess(DataResponse<JSONObject> response) {
            if (response != null && response.getRetCode() == 0) {
              showAlertDlgTips(getApplication().getString(R.string.operate_success),
                  ToastDialog.Type.FINISH);
              Device8683cHomeDataBean homeInfoBean = getHomePageDataLiveData().getValue();
              if (homeInfoBean != null) {
                homeInfoBean.setIsCloseOutage(isCloseOutage);
                // The bean keeps minutes, the same unit queryHomeRealTimeData stores after
                // dividing by 60, so a poll shows the same number.
                homeInfoBean.setOutageDuration(pumpOutage);
                getHomePageDataLiveData().postValue(homeInfoBean);
              }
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
   * b8683c-支线类型设置
   *
   * @param peripType 支线类型
   */
  public void updateBlbsCPumpType(int peripType) {
    // Sets the branch type through a different endpoint than updateBlbsPeripType, with a different
    // success text. With no cached bean it falls back to a full home query.
    getNetworkService().updateBlbsCPumpType(getDeviceId(), peripType, getHttpRequestTag())
        .compose(RxSchedulers.applyIoMainObservable())
        .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false,
            getApplication().getString(R.string.moving_room_device)) {
          @Override
          public void onSuccess(DataResponse<JSONObject> response) {
            if (response != null && response.getRetCode() == 0) {
              showAlertDlgTips(getApplication().getString(R.string.settings_success),
                  ToastDialog.Type.FINISH);
              Device8683cHomeDataBean homeInfoBean = getHomePageDataLiveData().getValue();
              if (homeInfoBean != null) {
                homeInfoBean.setPeripType(peripType);
                getHomePageDataLiveData().postValue(homeInfoBean);
              }else {
                queryHomeRealTimeData();
              }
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
   * b8683c-喂食器-自动喂食开关
   *
   * @param isOpen 开关状态
   */
  public void updateBlbsFeedMode(boolean isOpen) {
    // The service takes the mode as a string. The same string is parsed back with Integer.parseInt
    // for the settings bean, so the stored mode is 0 or 1.
    String params = isOpen ? "1" : "0";
    getNetworkService().updateBlbsFeedMode(getDeviceId(), params, getHttpRequestTag())
        .compose(RxSchedulers.applyIoMainObservable())
        .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true,
            getApplication().getString(R.string.moving_room_device)) {
          @Override
          public void onSuccess(DataResponse<JSONObject> response) {
            if (response != null && response.getRetCode() == 0) {
              showAlertDlgTips(getApplication().getString(R.string.operate_success),
                  ToastDialog.Type.FINISH);
              Device8683cSettingsBean deviceCommSettingBean =
                  getSettingsLiveData().getValue();
              if (deviceCommSettingBean != null) {
                deviceCommSettingBean.setMode(Integer.parseInt(params));

                getSettingsLiveData().postValue(deviceCommSettingBean);
              }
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
   * b8683c-灯具周期
   *
   * @param period 周期
   */
  public void updateBlbsCPeriod(int period) {
    // The period is sent as its decimal string, e.g. 12 as "12", and kept as an int in the home
    // bean.
    getNetworkService().updateBlbsCPeriod(getDeviceId(), String.valueOf(period), getHttpRequestTag())
        .compose(RxSchedulers.applyIoMainObservable())
        .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true,
            getApplication().getString(R.string.moving_room_device)) {
          @Override
          public void onSuccess(DataResponse<JSONObject> response) {
            if (response != null && response.getRetCode() == 0) {
              showAlertDlgTips(getApplication().getString(R.string.operate_success),
                  ToastDialog.Type.FINISH);
              Device8683cHomeDataBean homeInfoBean = getHomePageDataLiveData().getValue();
              if (homeInfoBean != null) {
                homeInfoBean.setPeriod(period);
                getHomePageDataLiveData().postValue(homeInfoBean);
              }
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
   * b8683c-添加灯具定时
   */
  public void addBlbsCLampSub(AppointmentTimingBean appointmentTimingBean) {
    // Type "0" marks an add request; modifyBlbsCLampSub sends "1" with the schedule's existing
    // number.
    Map<String, Object> request = new HashMap<>(9);
    request.put("id", getDeviceId());
    request.put("type", "0");
    request.put("isOpen", appointmentTimingBean.getIsOpen());
    request.put("isOpenSub", appointmentTimingBean.getIsOpenSub());
    request.put("openTime", appointmentTimingBean.getOpenTime());
    request.put("week", appointmentTimingBean.getWeek());
    request.put("luminance", appointmentTimingBean.getLuminance());
    request.put("lampMode", appointmentTimingBean.getLampMode());
    Device8683cSettingsBean deviceSettingData = getSettingsLiveData().getValue();
    // The new number is chosen from the light schedules in rgbSub, and that list is sorted in
    // place. If settings have not loaded yet, "0" is sent.
    request.put("number", deviceSettingData != null ?
        makeNewAppointNumberAppointmentTimingBean(deviceSettingData.getRgbSub()) : "0");

    getNetworkService().updateLampSubscription(request, getHttpRequestTag())
        .compose(RxSchedulers.applyIoMainObservable())
        .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true,
            getApplication().getString(R.string.moving_room_device)) {
          @Override
          public void onSuccess(DataResponse<JSONObject> response) {
            if (response != null && response.getRetCode() == 0) {
              showAlertDlgTips(
                  getApplication().getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS),
                  ToastDialog.Type.FINISH);
              // Listeners get this plain string event first. The refreshed light schedule list
              // follows 500 ms later as an AppointsShowAndSetEvent from queryBlbsEquipment.
              EventBus.getDefault().post("COMMAND_APPOINTS_ADD_OR_UPDATE_SUCCESS");
              getMainHandler().postDelayed(() -> queryBlbsEquipment(
                  AppointsShowAndSetEvent.AppointsMode.APPOINTS_MODE_8683C_LIGHT), 500);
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
   * b8683c-删除灯具定时
   */
  public void deleteBlbsCSubLamp(String number) {
    // number is the schedule's own identifier string. Success posts the delete event and refreshes
    // light schedules after the same 500 ms delay used by add and modify.
    getNetworkService().deleteBlbsCSubLamp(getDeviceId(), number, getHttpRequestTag())
        .compose(RxSchedulers.applyIoMainObservable())
        .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true,
            getApplication().getString(R.string.deleting_room)) {
          @Override
          public void onSuccess(DataResponse<JSONObject> response) {
            if (response != null && response.getRetCode() == 0) {
              showAlertDlgTips(
                  getApplication().getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS),
                  ToastDialog.Type.FINISH);
              EventBus.getDefault().post("COMMAND_APPOINTS_DELETE_SUCCESS");
              getMainHandler().postDelayed(() -> queryBlbsEquipment(
                  AppointsShowAndSetEvent.AppointsMode.APPOINTS_MODE_8683C_LIGHT), 500);
            }
          }
        });
  }

  /**
   * b8683c-添加水泵定时
   */
  public void addBlbsCPumpSub(AppointmentTimingBean appointmentTimingBean) {
    // Pump schedules carry mode but no lamp fields. Their new number is chosen from the blbs list
    // in settings, or is "0" when settings are missing.
    Map<String, Object> request = new HashMap<>(7);
    request.put("id", getDeviceId());
    request.put("type", "0");
    request.put("isOpen", appointmentTimingBean.getIsOpen());
    request.put("mode", appointmentTimingBean.getMode());
    request.put("openTime", appointmentTimingBean.getOpenTime());
    request.put("week", appointmentTimingBean.getWeek());

    Device8683cSettingsBean deviceSettingData = getSettingsLiveData().getValue();
    request.put("number", deviceSettingData != null ?
        makeNewAppointNumberAppointmentTimingBean(deviceSettingData.getBlbs()) : "0");

    getNetworkService().updatePumpSub(request, getHttpRequestTag())
        .compose(RxSchedulers.applyIoMainObservable())
        .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true,
            getApplication().getString(R.string.moving_room_device)) {
          @Override
          public void onSuccess(DataResponse<JSONObject> response) {
            if (response != null && response.getRetCode() == 0) {
              showAlertDlgTips(
                  getApplication().getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS),
                  ToastDialog.Type.FINISH);
              // Here the pump list is re-queried at once, before the add event is posted. The
              // light methods post first and re-query after 500 ms.
              queryBlbsEquipment(AppointsShowAndSetEvent.AppointsMode.APPOINTS_MODE_8683C_PUMP);
              EventBus.getDefault().post("COMMAND_APPOINTS_ADD_OR_UPDATE_SUCCESS");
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
   * b8683c-删除水泵定时
   */
  public void deletePumpBlbsC(String number) {
    // Success posts the delete event, then re-queries pump schedules after 500 ms.
    getNetworkService().deletePumpC(getDeviceId(), number, getHttpRequestTag())
        .compose(RxSchedulers.applyIoMainObservable())
        .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true,
            getApplication().getString(R.string.deleting_room)) {
          @Override
          public void onSuccess(DataResponse<JSONObject> response) {
            if (response != null && response.getRetCode() == 0) {
              showAlertDlgTips(
                  getApplication().getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS),
                  ToastDialog.Type.FINISH);
              EventBus.getDefault().post("COMMAND_APPOINTS_DELETE_SUCCESS");
              getMainHandler().postDelayed(() -> queryBlbsEquipment(
                  AppointsShowAndSetEvent.AppointsMode.APPOINTS_MODE_8683C_PUMP), 500);
            }
          }
        });
  }

  /**
   * b8683c-修改水泵定时
   */
  public void modifyBlbsCPumpSub(AppointmentTimingBean appointmentTimingBean) {
    // Type "1" modifies in place, so the bean's own number picks the schedule instead of a newly
    // generated one.
    Map<String, Object> request = new HashMap<>(7);
    request.put("id", getDeviceId());
    request.put("type", "1");
    request.put("isOpen", appointmentTimingBean.getIsOpen());
    request.put("mode", appointmentTimingBean.getMode());
    request.put("openTime", appointmentTimingBean.getOpenTime());
    request.put("week", appointmentTimingBean.getWeek());
    request.put("number", appointmentTimingBean.getNumber());

    getNetworkService().updatePumpSub(request, getHttpRequestTag())
        .compose(RxSchedulers.applyIoMainObservable())
        .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true,
            getApplication().getString(R.string.moving_room_device)) {
          @Override
          public void onSuccess(DataResponse<JSONObject> response) {
            if (response != null && response.getRetCode() == 0) {
              showAlertDlgTips(getApplication().getString(R.string.update_device_success),
                  ToastDialog.Type.FINISH);
              queryBlbsEquipment(AppointsShowAndSetEvent.AppointsMode.APPOINTS_MODE_8683C_PUMP);
              EventBus.getDefault().post("COMMAND_APPOINTS_ADD_OR_UPDATE_SUCCESS");
            }
          }

          @Override
          public void onSubscribe(@Nullable Disposable d) {
            super.onSubscribe(d);
            addDisposable(d);
          }
        });
  }

  public void queryBlbsEquipment() {
    // A null mode refreshes the settings LiveData without posting any schedule event.
    queryBlbsEquipment(null);
  }

  public void queryBlbsFeedEquipment() {
    // As above but for feeder settings, which are read from a separate endpoint.
    queryBlbsFeedEquipment(null);
  }

  public void updateBlbsCTemp(int comTemperature, int comType) {
    // Unit, heating and target are taken from the cached bean, so only comTemperature and comType
    // change. With no bean it sends unit 0, heating off and a 26.0 target.
    Device8683cHomeDataBean homeInfoBean = getHomePageDataLiveData().getValue();
    if (homeInfoBean != null) {
      updateBlbsCTemp(false, homeInfoBean.getTempUnit(), comTemperature,
          comType, homeInfoBean.getIsHeating(), homeInfoBean.getSetTemp());
    } else {
      updateBlbsCTemp(false, 0, comTemperature,
          comType, 0, 26.0F);
    }
  }

  public void updateBlbsCTempLampMode(int r, int g, int b, int luminance, int isOpen) {
    // Brightness below 1 is raised to 1, e.g. 0 or -5 sends 1. Higher values pass unchanged.
    if (luminance < 1) {
      luminance = 1;
    }
    Map<String, Object> objectMap = new HashMap<>(6);
    objectMap.put("id", getDeviceId());
    objectMap.put("luminance", luminance);
    objectMap.put("r", r);
    objectMap.put("g", g);
    objectMap.put("b", b);
    objectMap.put("isOpen", isOpen);
    // Goes to the temporary-lamp endpoint. Success shows a toast only and does not touch the home
    // bean.
    updateBlbsCTempLampMode(objectMap);
  }

  /**
   * 首页温度单位变更，切换温度单位后同时换算设定温度
   *
   * @param tempUnit 温度单位
   */
  public void updateBlbsCTemp(int tempUnit) {
    Device8683cHomeDataBean homeInfoBean = getHomePageDataLiveData().getValue();
    if (homeInfoBean != null) {
      float temp = homeInfoBean.getSetTemp();
      // The target is converted only when the unit really changes. Unit 0 is handled as Celsius,
      // so switching to 0 runs fahrenheitToCelsius and any other value runs celsiusToFahrenheit.
      if (tempUnit != homeInfoBean.getTempUnit()) {
        if (tempUnit == 0) {
          temp = TemperatureConverter.fahrenheitToCelsius(temp);
        } else {
          temp = TemperatureConverter.celsiusToFahrenheit(temp);
        }
      }
      // doSave true makes the success handler re-query instead of patching, so values read back
      // from the server replace the locally converted ones.
      updateBlbsCTemp(true, tempUnit, homeInfoBean.getComTemperature(),
          homeInfoBean.getComType(), homeInfoBean.getIsHeating(), temp);
    } else {
      // With no cached data only the unit is meaningful; the other fields go out as zeros with a
      // 26.0 target.
      updateBlbsCTemp(true, tempUnit, 0,
          0, 0, 26.0F);
    }
  }

  /**
   * 加热开关，是否制热。
   *
   * @param isHeat 是否加热
   */
  public void updateBlbsCTemp(boolean isHeat) {
    Device8683cHomeDataBean homeInfoBean = getHomePageDataLiveData().getValue();
    if (homeInfoBean != null) {
      // A heating toggle keeps the current comTemperature and comType from the local bean.
      updateBlbsCTemp(false, homeInfoBean.getTempUnit(), homeInfoBean.getComTemperature(),
          homeInfoBean.getComType(), isHeat ? 1 : 0, homeInfoBean.getSetTemp());
    } else {
      // Without cached data the toggle is sent with unit 0, zero comTemperature and comType, and a
      // 26.0 target.
      updateBlbsCTemp(false, 0, 0, 0,
          isHeat ? 1 : 0, 26.0F);
    }
  }

  private void updateBlbsCTemp(boolean doSave, int tempUnit, int comTemperature, int comType,
      int isHeating, float setTemp) {
    // Every temperature setter ends here, and each request carries all six fields. A caller
    // changing one field must pass current values for the rest, as the public overloads do from
    // the cached bean.
    getNetworkService().updateBlbsCTemp(getDeviceId(), tempUnit,
            comTemperature, comType, isHeating, setTemp,
            getHttpRequestTag())
        .compose(RxSchedulers.applyIoMainObservable())
        .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
          @Override
          public void onSuccess(DataResponse response) {
            if (response.getRetCode() == 0) {
              Device8683cHomeDataBean homeInfoBean = getHomePageDataLiveData().getValue();
              // A missing bean or doSave forces a fresh query. Otherwise all six sent values are
              // written back and the bean is reposted.
              if (homeInfoBean == null || doSave) {
                queryHomeRealTimeData();
              } else {
                homeInfoBean.setTempUnit(tempUnit);
                homeInfoBean.setComTemperature(comTemperature);
                homeInfoBean.setComType(comType);
                homeInfoBean.setIsHeating(isHeating);
                homeInfoBean.setSetTemp(setTemp);
                getHomePageDataLiveData().postValue(homeInfoBean);
              }
            }
          }

          @Override
          public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            addDisposable(d);
          }
        });
  }

  /**
   * b8683c-亮度设置
   *
   * @param newLuminance 亮度
   */
  public void updateBlbsCLuminance(int newLuminance) {
    // Only luminance is patched on success, with no tip and no re-query.
    getNetworkService().updateBlbsCLuminance(getDeviceId(), newLuminance, getHttpRequestTag())
        .compose(RxSchedulers.applyIoMainObservable())
        .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true,
            getApplication().getString(R.string.moving_room_device)) {
          @Override
          public void onSuccess(DataResponse<JSONObject> response) {
            if (response != null && response.getRetCode() == 0) {
              Device8683cHomeDataBean homeInfoBean = getHomePageDataLiveData().getValue();
              if (homeInfoBean != null) {
                homeInfoBean.setLuminance(newLuminance);
                getHomePageDataLiveData().postValue(homeInfoBean);
              }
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
   * b8683c-支线类型设置
   */
  public void updateBlbsPeripType(int peripType) {
    // Patches peripType after a success tip. With no cached bean, unlike updateBlbsCPumpType, it
    // does not re-query.
    getNetworkService().updateBlbsPeripType(getDeviceId(), peripType, getHttpRequestTag())
        .compose(RxSchedulers.applyIoMainObservable())
        .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true,
            getApplication().getString(R.string.moving_room_device)) {
          @Override
          public void onSuccess(DataResponse<JSONObject> response) {
            if (response != null && response.getRetCode() == 0) {
              showAlertDlgTips(getApplication().getString(R.string.operate_success),
                  ToastDialog.Type.FINISH);
              Device8683cHomeDataBean homeInfoBean = getHomePageDataLiveData().getValue();
              if (homeInfoBean != null) {
                homeInfoBean.setPeripType(peripType);
                getHomePageDataLiveData().postValue(homeInfoBean);
              }
            }
          }

          @Override
          public void onSubscribe(@Nullable Disposable d) {
            super.onSubscribe(d);
            addDisposable(d);
          }
        });
  }

  public void queryBlbsEquipment(AppointsShowAndSetEvent.AppointsMode appointsMode) {
    /* 灯具，喂食器，水泵设置查询信息 */
    getNetworkService().queryBlbsCEquipment(getDeviceId(), getHttpRequestTag())
        .compose(RxSchedulers.applyIoMainObservable())
        .subscribe(new NetworkObserver<DataResponse<Device8683cSettingsBean>>(
            getBaseActivity(), false) {
          @Override
          public void onSuccess(DataResponse<Device8683cSettingsBean> response) {
            if (response.getRetCode() == 0 && response.getResult() != null) {
              Device8683cSettingsBean result = response.getResult();
              if (appointsMode != null) {
                switch (appointsMode) {
                  case APPOINTS_MODE_8683C_PUMP:
                    if (!ScheduleUtils.isListEmpty(result.getBlbs())) {
                      EventBus.getDefault()
                          .post(new AppointsShowAndSetEvent(result.getBlbs()));
                    } else {
                      EventBus.getDefault().post(new AppointsShowAndSetEvent(null));
                    }
                    break;
                  case APPOINTS_MODE_8683C_LIGHT:
                    List<String> lampName = getLampModeName();
                    if (!ScheduleUtils.isListEmpty(result.getRgbSub())) {
                      EventBus.getDefault()
                          .post(new AppointsShowAndSetEvent(result.getRgbSub(), lampName));
                    } else {
                      EventBus.getDefault()
                          .post(new AppointsShowAndSetEvent(null, lampName));
                    }
                    break;
                  default:
                    break;
                }
              }
              // Posted for every mode, null included, so the settings LiveData follows each
              // successful equipment query.
              getSettingsLiveData().postValue(result);
            }
          }

          @Override
          public void onSubscribe(@Nullable Disposable d) {
            super.onSubscribe(d);
            addDisposable(d);
          }
        });
  }

  public void queryBlbsFeedEquipment(AppointsShowAndSetEvent.AppointsMode appointsMode) {
    /* 灯具，喂食器，水泵设置查询信息 */
    getNetworkService().queryFeedEquipment(getDeviceId(), getHttpRequestTag())
        .compose(RxSchedulers.applyIoMainObservable())
        .subscribe(new NetworkObserver<DataResponse<Device8683cSettingsBean>>(getBaseActivity(), false) {
          @Override
          public void onSuccess(DataResponse<Device8683cSettingsBean> response) {
            if (response.getRetCode() == 0 && response.getResult() != null) {
              Device8683cSettingsBean result = response.getResult();
              if (appointsMode != null) {
                switch (appointsMode) {
                  case APPOINTS_MODE_8683C_FEED:
                    if (!ScheduleUtils.isListEmpty(result.getBlbsFeed())) {
                      EventBus.getDefault()
                          .post(new AppointsShowAndSetEvent(result.getBlbsFeed()));
                    } else {
                      EventBus.getDefault().post(new AppointsShowAndSetEvent(null));
                    }
                    break;
                  default:
                    break;
                }
              }
              getSettingsLiveData().postValue(result);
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
   * b8683c-构建定时请求参数
   */
  public Map<String, Object> createAppointMap(AppointmentTimingBean appointmentTimingBean,
      boolean isAdd) {
    // isAdd picks type "0" (add) or "1" (modify). Unlike the other schedule builders, this one
    // sends endTime and always takes number from the bean, so an add needs the caller to set
    // number first.
    Map<String, Object> objectMap = new HashMap<>(7);
    objectMap.put("id", getDeviceId());
    if (isAdd) {
      objectMap.put("type", "0");
    } else {
      objectMap.put("type", "1");
    }
    objectMap.put("number", appointmentTimingBean.getNumber());
    objectMap.put("isOpen", appointmentTimingBean.getIsOpen());
    objectMap.put("endTime", appointmentTimingBean.getEndTime());
    objectMap.put("openTime", appointmentTimingBean.getOpenTime());
    objectMap.put("week", appointmentTimingBean.getWeek());
    return objectMap;
  }

  /**
   * b8683c-修改水泵支线
   */
  public void updateBlbsPumpSub(AppointmentTimingBean appointmentTimingBean) {
    // Always sends a modify request. On success it re-reads settings with no mode, so no schedule
    // event is posted.
    Map<String, Object> request = createAppointMap(appointmentTimingBean, false);
    getNetworkService().updateBlbsPumpSub(request, getHttpRequestTag())
        .compose(RxSchedulers.applyIoMainObservable())
        .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true,
            getApplication().getString(R.string.moving_room_device)) {
          @Override
          public void onSuccess(DataResponse<JSONObject> response) {
            if (response != null && response.getRetCode() == 0) {
              showAlertDlgTips(getApplication().getString(R.string.update_device_success),
                  ToastDialog.Type.FINISH);
              queryBlbsEquipment();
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
   * b8683c-开关灯具支线
   */
  public void updateBlbsLampSub(boolean isOpen, int number) {
    // The on/off flag goes out as "1" or "0". No cached state changes, so the list only reflects
    // the switch after the next settings query.
    String s = isOpen ? "1" : "0";
    getNetworkService().updateBlbsCSubIsOpen(getDeviceId(), s, number, getHttpRequestTag())
        .compose(RxSchedulers.applyIoMainObservable())
        .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false,
            getApplication().getString(R.string.moving_room_device)) {
          @Override
          public void onSuccess(DataResponse<JSONObject> response) {
            if (response != null && response.getRetCode() == 0) {
              showAlertDlgTips(getApplication().getString(R.string.settings_success),
                  ToastDialog.Type.FINISH);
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
   * b8683c-修改灯具定时
   */
  public void modifyBlbsCLampSub(AppointmentTimingBean appointmentTimingBean) {
    // Same fields as addBlbsCLampSub except type "1" and the bean's own number in place of a newly
    // generated one.
    Map<String, Object> request = new HashMap<>(9);
    request.put("id", getDeviceId());
    request.put("type", "1");
    request.put("number", appointmentTimingBean.getNumber());
    request.put("isOpen", appointmentTimingBean.getIsOpen());
    request.put("isOpenSub", appointmentTimingBean.getIsOpenSub());
    request.put("openTime", appointmentTimingBean.getOpenTime());
    request.put("week", appointmentTimingBean.getWeek());
    request.put("luminance", appointmentTimingBean.getLuminance());
    request.put("lampMode", appointmentTimingBean.getLampMode());

    getNetworkService().updateLampSubscription(request, getHttpRequestTag())
        .compose(RxSchedulers.applyIoMainObservable())
        .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true,
            getApplication().getString(R.string.moving_room_device)) {
          @Override
          public void onSuccess(DataResponse<JSONObject> response) {
            if (response != null && response.getRetCode() == 0) {
              showAlertDlgTips(getApplication().getString(R.string.update_device_success),
                  ToastDialog.Type.FINISH);
              EventBus.getDefault().post("COMMAND_APPOINTS_ADD_OR_UPDATE_SUCCESS");
              getMainHandler().postDelayed(() -> queryBlbsEquipment(
                  AppointsShowAndSetEvent.AppointsMode.APPOINTS_MODE_8683C_LIGHT), 500);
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
   * b8683c-添加喂食定时
   */
  public void addBlbyFeedSub(AppointmentTimingBean appointmentTimingBean) {
    // Feed schedules carry frequency instead of mode. Their new number is chosen from blbsFeed, or
    // "0" when settings are missing.
    Map<String, Object> body = new HashMap<>(7);
    body.put("id", getDeviceId());
    body.put("type", "0");
    body.put("isOpen", appointmentTimingBean.getIsOpen());
    body.put("frequency", appointmentTimingBean.getFrequency());
    body.put("openTime", appointmentTimingBean.getOpenTime());
    body.put("week", appointmentTimingBean.getWeek());
    Device8683cSettingsBean deviceSettingData = getSettingsLiveData().getValue();
    body.put("number", deviceSettingData != null ?
        makeNewAppointNumberAppointmentTimingBean(deviceSettingData.getBlbsFeed()) : "0");

    getNetworkService().updateBlbyFeedSub(body, getHttpRequestTag())
        .compose(RxSchedulers.applyIoMainObservable())
        .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true,
            getApplication().getString(R.string.moving_room_device)) {
          @Override
          public void onSuccess(DataResponse<JSONObject> response) {
            if (response != null && response.getRetCode() == 0) {
              showAlertDlgTips(
                  getApplication().getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS),
                  ToastDialog.Type.FINISH);
              // Refreshes at once through queryBlbsFeedEquipment, which posts the feed schedule
              // event and replaces the settings LiveData.
              queryBlbsFeedEquipment(AppointsShowAndSetEvent.AppointsMode.APPOINTS_MODE_8683C_FEED);
              EventBus.getDefault().post("COMMAND_APPOINTS_ADD_OR_UPDATE_SUCCESS");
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
   * b8683c-修改喂食定时
   */
  public void modifyBlbyFeedSub(AppointmentTimingBean appointmentTimingBean) {
    // Type "1" updates the feed schedule named by the bean's number.
    Map<String, Object> body = new HashMap<>(7);
    body.put("id", getDeviceId());
    body.put("type", "1");
    body.put("isOpen", appointmentTimingBean.getIsOpen());
    body.put("frequency", appointmentTimingBean.getFrequency());
    body.put("openTime", appointmentTimingBean.getOpenTime());
    body.put("week", appointmentTimingBean.getWeek());
    body.put("number", appointmentTimingBean.getNumber());

    getNetworkService().updateBlbyFeedSub(body, getHttpRequestTag())
        .compose(RxSchedulers.applyIoMainObservable())
        .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true,
            getApplication().getString(R.string.moving_room_device)) {
          @Override
          public void onSuccess(DataResponse<JSONObject> response) {
            if (response != null && response.getRetCode() == 0) {
              showAlertDlgTips(getApplication().getString(R.string.update_device_success),
                  ToastDialog.Type.FINISH);
              queryBlbsFeedEquipment(AppointsShowAndSetEvent.AppointsMode.APPOINTS_MODE_8683C_FEED);
              EventBus.getDefault().post("COMMAND_APPOINTS_ADD_OR_UPDATE_SUCCESS");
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
   * b8683c-设置温度，2秒内多次调用只提交最后一次
   */
  public void updateBlwwTemp(float value) {
    // Needs a cached home bean; with none the call is dropped and nothing is sent.
    if (isNullHomePageLiveData()) {
      return;
    }
    // mSaveRunnable is null only before the first call. That call does not patch the bean. Every
    // later call cancels any pending save and shows the new target at once.
    if (null != mSaveRunnable) {
      getMainHandler().removeCallbacks(mSaveRunnable);
      Device8683cHomeDataBean homeInfoBean = getHomePageDataLiveData().getValue();
      if (homeInfoBean != null) {
        homeInfoBean.setSetTemp(value);
        getHomePageDataLiveData().postValue(homeInfoBean);
      } else {
        queryHomeRealTimeData();
      }
      // Set when a pending save was replaced, and cleared when the runnable finally runs.
      doSaveDelay = true;
    }

    // The runnable fires 2 s after the last call. It reads the cached bean then and sends the
    // captured value with the current unit, com values and heating state. For example, calls at 0,
    // 1 and 1.5 s with 25, 26 and 27 send one request at 3.5 s for 27.
    mSaveRunnable = () -> {
      doSaveDelay = false;
      // When the activity is gone or finishing, the pending save is dropped without a request.
      if (getBaseActivity() == null || getBaseActivity().isFinishing()) {
        return;
      }
      Device8683cHomeDataBean homeInfoBean = getHomePageDataLiveData().getValue();
      updateBlbsCTemp(false, homeInfoBean.getTempUnit(), homeInfoBean.getComTemperature(),
          homeInfoBean.getComType(), homeInfoBean.getIsHeating(), value);
    };
    getMainHandler().postDelayed(mSaveRunnable, 2000);
  }

  /**
   * b8683c-恢复出厂设置
   */
  public void blbsCFactorySettings() {
    getNetworkService().queryFactorySettings(getDeviceId(), getHttpRequestTag())
        .compose(RxSchedulers.applyIoMainObservable())
        .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), true,
            getApplication().getString(R.string.moving_room_device)) {
          @Override
          public void onSuccess(DataResponse data) {
            // Success is posted to the water-sync LiveData on any response, before retCode is
            // checked.
            getWaterSyncLiveData().postSuccess();
            if (data.getRetCode() == 0) {
              showAlertDlgTips(getApplication().getString(R.string.operate_success),
                  ToastDialog.Type.FINISH);
              //刷新界面显示
              queryHomeRealTimeData();
              // One second later the shared lamp list is re-seeded if empty, and settings are
              // re-read, apart from the immediate home query.
              getMainHandler().postDelayed(() -> {
                if (ScheduleUtils.isListEmpty(lampCustomBeanList)) {
                  lampCustomBeanList.addAll(create8683cAdapterData());
                }
                queryBlbsEquipment();
              }, 1000);
            }
          }

          @Override
          public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            addDisposable(d);
          }
        });
  }

  /**
   * b8683c-换水
   */
  public void updateChangeWater() {
    getNetworkService().updateChangeWater(getDeviceId(), getHttpRequestTag())
        .compose(RxSchedulers.applyIoMainObservable())
        .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), true,
            getApplication().getString(R.string.moving_room_device)) {
          @Override
          public void onSuccess(DataResponse data) {
            // Success is posted from both onSuccess and onComplete, error only from onError, and
            // loading from onSubscribe. An observer sees loading, then success or error.
            getWaterSyncLiveData().postSuccess();
            if (data.getRetCode() == 0) {
              showAlertDlgTips(getApplication().getString(R.string.operate_success),
                  ToastDialog.Type.FINISH);
              //刷新界面显示
              queryHomeRealTimeData();
            }
          }

          @Override
          public void onComplete() {
            getWaterSyncLiveData().postSuccess();
            super.onComplete();
          }

          @Override
          public void onError(Throwable e) {
            getWaterSyncLiveData().postError();
            super.onError(e);
          }

          @Override
          public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            addDisposable(d);
            getWaterSyncLiveData().postLoading();
          }
        });
  }

  /**
   * b8683c-灯光颜色参数保存
   */
  public void updateCustomPage(boolean isAdd, int id, int r, int g, int b, int luminance,
      String name) {
    if (TextUtils.isEmpty(name)) { // 目前创建或修改传入的名字都不能为空
      return;
    }
    // Brightness below 1 is raised to 1, e.g. 0 sends 1, the same rule as the temporary lamp
    // setter.
    if (luminance < 1) {
      luminance = 1;
    }
    Map<String, Object> objectMap = new HashMap<>(8);
    objectMap.put("id", getDeviceId());
    // Type 0 adds a custom colour; 1 modifies the one whose number equals id.
    objectMap.put("type", !isAdd ? 1 : 0);
    objectMap.put("number", id);
    objectMap.put("luminance", luminance);
    objectMap.put("r", r);
    objectMap.put("g", g);
    objectMap.put("b", b);
    objectMap.put("name", name);
    updateBlbsCLampCustom(objectMap);
  }

  /**
   * b8683c-灯光颜色参数保存
   */
  private void updateBlbsCTempLampMode(Map<String, Object> request) {
    // Used only by the public RGB overload. It shows a toast rather than a dialog tip and leaves
    // cached data alone.
    LogUtils.error("updateBlbsCTempLampMode : " + request);
    getNetworkService().updateLampTempMode(request, getHttpRequestTag())
        .compose(RxSchedulers.applyIoMainObservable())
        .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false,
            getApplication().getString(R.string.moving_room_device)) {
          @Override
          public void onSuccess(DataResponse<JSONObject> response) {
            if (response != null && response.getRetCode() == 0) {
              ToastUtils.showLongToast(getBaseActivity(),
                  getApplication().getString(R.string.settings_success));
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
   * b8683c-灯光颜色参数保存
   */
  public void updateBlbsCLampCustom(Map<String, Object> request) {
    // Shared by add and modify. On success the home page is re-read after 500 ms, so a new or
    // renamed custom colour appears in lampCustom.
    LogUtils.error("updateBlbsCLampCustom : " + request);
    getNetworkService().updateBlbsCLampCustom(request, getHttpRequestTag())
        .compose(RxSchedulers.applyIoMainObservable())
        .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false,
            getApplication().getString(R.string.moving_room_device)) {
          @Override
          public void onSuccess(DataResponse<JSONObject> response) {
            if (response != null && response.getRetCode() == 0) {
              showAlertDlgTips(getApplication().getString(R.string.settings_success),
                  ToastDialog.Type.FINISH);
              getMainHandler().postDelayed(() -> queryHomeRealTimeData(), 500);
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
   * b8683c-删除自定义色彩
   */
  public void deleteBlbsCLampCustom(int number, LastBaseViewModel.ActionCallback cb) {
    // When cb is given it takes over the follow-up after success. Otherwise the home page is
    // re-read 2 s later to drop the deleted colour.
    getNetworkService().deleteLampCustom(getDeviceId(), number, getHttpRequestTag())
        .compose(RxSchedulers.applyIoMainObservable())
        .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true,
            getApplication().getString(R.string.deleting_room)) {
          @Override
          public void onSuccess(DataResponse<JSONObject> response) {
            if (response != null && response.getRetCode() == 0) {
              showAlertDlgTips(
                  getApplication().getString(R.string.delete_device_success),
                  ToastDialog.Type.FINISH);
              if (cb != null) {
                cb.onSecondAction();
              } else {
                getMainHandler().postDelayed(() -> queryHomeRealTimeData(), 2000);
              }
            }
          }
        });
  }

  /**
   * b8683c-删除喂食定时
   */
  public void deleteFeedTimeBlbsC(String index) {
    // index names the feed schedule to delete. Success posts the delete event and re-queries feed
    // schedules after 500 ms.
    getNetworkService().deleteFeedTimeBlbsC(getDeviceId(), index, getHttpRequestTag())
        .compose(RxSchedulers.applyIoMainObservable())
        .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true,
            getApplication().getString(R.string.deleting_room)) {
          @Override
          public void onSuccess(DataResponse<JSONObject> response) {
            if (response != null && response.getRetCode() == 0) {
              showAlertDlgTips(
                  getApplication().getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS),
                  ToastDialog.Type.FINISH);
              EventBus.getDefault().post("COMMAND_APPOINTS_DELETE_SUCCESS");
              getMainHandler().postDelayed(() -> queryBlbsFeedEquipment(
                  AppointsShowAndSetEvent.AppointsMode.APPOINTS_MODE_8683C_FEED), 500);
            }
          }
        });
  }

  public LiveDataWithState<Device8683cHomeDataBean> getHomePageDataLiveData() {
    return mHomePageDataLiveData;
  }

  /**
   * Left empty: history command replies are not used on this screen.
   */
  @Override
  public void historyDataReply(String[] cmdArr) {

  }

  @Override
  public Object instructDataToRealtimeData(String[] cmdArr) {
    // Always null, so no real-time bean is built from command arrays; live values come only from
    // the HTTP poll.
    return null;
  }

  public LiveDataWithState<Device8683cSettingsBean> getSettingsLiveData() {
    return mSettingsLiveData;
  }

  public LiveDataWithState<Boolean> getWaterSyncLiveData() {
    return mWaterSyncLiveData;
  }

  /**
   * True until a home bean is cached. The backing field is final and set at construction, so the
   * value check is what decides.
   */
  public boolean isNullHomePageLiveData() {
    return getHomePageDataLiveData() == null || getHomePageDataLiveData().getValue() == null;
  }

  public LiveDataWithState<Boolean> getManualFeedLiveData() {
    return mManualFeedLiveData;
  }

  /**
   * The latest debounced temperature save. It is kept after it runs, so later calls take the
   * cancel-and-patch path in updateBlwwTemp.
   */
  private Runnable mSaveRunnable;
  private boolean doSaveDelay = false;
  /**
   * Ties polling to the activity: resume starts the 10-second poll and pause stops it, so no
   * requests run while the screen is in the background.
   */
  private final LifecycleObserver mCurLifecycleObserver = (LifecycleEventObserver) (source, event) -> {
    // 前台时开始定时刷新，后台时停止刷新任务
    if (event == Lifecycle.Event.ON_RESUME) {
      startIntervalHomePage();
    }

    if (event == Lifecycle.Event.ON_PAUSE) {
      stopIntervalHomePage();
    }
  };

  @Override
  public boolean computeSaveTime(Object data) {
    // Always false.
    return false;
  }

  @Override
  protected void onCleared() {
    // Removing the observer stops later lifecycle events from restarting polling on a cleared view
    // model; the base class is cleared after that.
    if (getBaseActivity() != null) {
      getBaseActivity().getLifecycle().removeObserver(mCurLifecycleObserver);
    }
    super.onCleared();
  }

  /**
   * 返回设备是否在线
   *
   * @return ture : 设备在线
   */
  public boolean isOnline() {
    // No cached bean counts as offline; equipmentState 0 means online.
    if (mHomePageDataLiveData.getValue() == null) {
      return false;
    }
    return mHomePageDataLiveData.getValue().getEquipmentState() == 0;
  }

  public boolean deviceOfflineTips() {
    Device8683cHomeDataBean homeInfoBean = getHomePageDataLiveData().getValue();
    // Shows the offline warning and returns false when no bean is cached or equipmentState is 1.
    // Any other state returns true, so this is not the exact inverse of isOnline, which requires
    // 0.
    if (homeInfoBean == null || homeInfoBean.getEquipmentState()==1){
      showAlertDlgTips(getApplication().getString(R.string.pop_txt_6013_offline_title), ToastDialog.Type.WARN);
      return false;
    }else {
      return true;
    }
  }

  /**
   * 生成一个新的number
   *
   * @param subLamps 已有定时列表（会按number升序排序）
   * @return 新的number
   */
  public String makeNewAppointNumberAppointmentTimingBean(List<AppointmentTimingBean> subLamps) {
    // A null or empty list gives "1" without sorting.
    if (subLamps == null || subLamps.isEmpty()) return "1";

    // Sorts the caller's list in place by numeric value of number. A number that does not parse as
    // an int throws NumberFormatException.
    subLamps.sort(Comparator.comparingInt(item -> Integer.parseInt(item.getNumber())));

    // 1. 查找第一个缺失的整数（从 0 开始）
    int firstMissingNumber = -1;
    // Finds the first index whose number differs from the index. For example, [0,1,3] stops at 2
    // and returns "2", [1,2] stops at 0 and returns "0", and [0,0] stops at 1 and returns "1".
    for (int i = 0; i < subLamps.size(); i++) {
      if (Integer.parseInt(subLamps.get(i).getNumber()) != i) {
        firstMissingNumber = i;
        break;
      }
    }

    // 2. 如果没有缺失的数字，则返回最大值 + 1
    if (firstMissingNumber == -1) {
      // No mismatch means the numbers are exactly 0 to n-1, so the result is the largest plus one,
      // e.g. [0,1,2] gives "3".
      return String.valueOf(Integer.parseInt(subLamps.get(subLamps.size() - 1).getNumber()) + 1);
    }

    // 3. 返回第一个缺失的数字
    return String.valueOf(firstMissingNumber);
  }
}
