/*
 * Drives the screen for one 3201 device: it polls the device's home data every 10 seconds from
 * construction, and it sends control, timing, self-start and push-alarm requests through the
 * network service. The latest polled home data is shared state. The UI observes it,
 * checkOnlineStatus reads it to gate every command, and a successful fan command patches it in
 * place. Timing add, update and delete each re-query the settings on success before flagging their
 * result LiveData, so the settings LiveData follows each change. Adding a timing is a two-step
 * chain: it reads the current settings, then uploads the new timing with the next free number.
 */
package com.pritarel.smarthome.viewmodel.wp3201;

import androidx.lifecycle.MutableLiveData;

import common.framework.log.Logger;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.AppointmentTiming2Bean;
import com.pritarel.smarthome.bean.Device3201HomeDataBean;
import com.pritarel.smarthome.bean.Query3201SettingsBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.lib.rx.RxSchedulers;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.viewmodel.livedata.LiveDataWithState;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class Activity3201ViewModel extends BaseGatewayViewModel<Object> {
  private static final String DEBUG_TAG = "Activity3201ViewModel";
  /**
   * Holds the latest home data from polling. It is also the only input to checkOnlineStatus, so
   * its value decides whether any control request is sent.
   */
  private final LiveDataWithState<Device3201HomeDataBean> mHomePageLiveData = new LiveDataWithState<>();
  /**
   * Refreshed by querySettingsPageData, which runs on request and after each successful timing
   * add, update or delete.
   */
  private final LiveDataWithState<Query3201SettingsBean> mSettingsPageLiveData =
      new LiveDataWithState<>();
  /**
   * Set to true after a response with retCode 0 and to false only on a stream error. A non-zero
   * retCode leaves it unchanged; the same rule holds for the update and delete LiveData below.
   */
  private final MutableLiveData<Boolean> mAddTimingLiveData = new MutableLiveData<>();
  private final MutableLiveData<Boolean> mUpdateTimingLiveData = new MutableLiveData<>();
  private final MutableLiveData<Boolean> mDeleteTimingLiveData = new MutableLiveData<>();

  /**
   * Kept apart from the other disposables so intervalGetHomeRealTimeData can stop an earlier poll
   * before starting a new one.
   */
  private Disposable mQueryHomeDataDisposable;

  public Activity3201ViewModel(@androidx.annotation.NonNull BaseActivity baseActivity, BaseGatewayViewModel.DeviceInfo deviceInfo) {
    super(baseActivity, deviceInfo);
    // Polling starts at once (delay 0) and repeats every 10 seconds. Until the first successful
    // response the home data is null, so every control call is rejected as offline.
    intervalGetHomeRealTimeData(0, 10, TimeUnit.SECONDS);
  }

  /**
   * These three overrides return constants: false for the two checks and null for the records
   * table, whatever the input.
   */
  @Override
  public boolean computeSaveTime(Object object) {
    return false;
  }

  @Override
  public boolean uploadHistoryRunnable() {
    return false;
  }

  @Override
  public Object createRecordsTable(String[] split) {
    return null;
  }

  /**
   * 控制首页风速
   */
  public void controlHomePageFanSpeed(int fan) {
    // Checking online status first means no request is sent while the device is offline or before
    // the first poll has answered; the offline tip is shown instead.
    if (!checkOnlineStatus()) return;
    String movingText = getApplication().getString(R.string.moving_room_device);
    // Copied into a final local so the anonymous observer can read it in onResponse.
    final int fanSpeed = fan;
    getNetworkService().control3201FanSpeed(getDeviceMac(), fanSpeed)
        .compose(RxSchedulers.ioToMain()).subscribe(new ResponseObserver<DataResponse<JSONObject>>(getBaseActivity(), true, movingText) {
          @Override
          public void onSubscribe(@NonNull Disposable d) {
            super.onSubscribe(d);
            // Each request in this class registers its subscription with the base view model
            // through addDisposable as soon as it is subscribed.
            addDisposable(d);
          }

          @Override
          public void onResponse(DataResponse<JSONObject> response) {
            Logger.debug(DEBUG_TAG, "controlHomePageFanSpeed fan " + fanSpeed + "\uff0c" + response);
            if (response.getRetCode() == 0) {
              showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
              // The cached home data is patched here rather than waiting up to 10 seconds for the
              // next poll. For example, fan 0 gives power 0 and fan 3 gives power 1. The same bean
              // instance is changed and posted again.
              Device3201HomeDataBean homePageData = getHomePageData();
              if (homePageData != null) {
                homePageData.setFan(fanSpeed);
                homePageData.setPower(fanSpeed <= 0 ? 0 : 1);
                getHomePageLiveData().postValue(homePageData);
              }
            }
          }

          @Override
          public void onError(@NonNull Throwable e) {
            super.onError(e);
          }

        });
  }


  private void addTimingSettings(AppointmentTiming2Bean timing) {
    if (!checkOnlineStatus()) return;
    String movingText = getApplication().getString(R.string.moving_room_device);
    // The settings are queried again first, so the new number comes from the server's current
    // list, not from the settings LiveData.
    getNetworkService().query3201Settings(getDeviceId())
        .flatMap(response -> createAddTimingRequest(timing, response))
        .compose(RxSchedulers.ioToMain()).subscribe(new ResponseObserver<DataResponse<JSONObject>>(getBaseActivity(), true, movingText) {
          @Override
          public void onSubscribe(@NonNull Disposable d) {
            super.onSubscribe(d);
            addDisposable(d);
          }

          @Override
          public void onResponse(DataResponse<JSONObject> response) {
            Logger.debug(DEBUG_TAG, "addTimingSettings " + response);
            if (response.getRetCode() == 0) {
              // Re-querying the settings makes the settings LiveData show the new timing; the add
              // flag is set right away, before that query returns.
              querySettingsPageData();
              getAddTimingLiveData().setValue(true);
              String tips = getApplication().getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS);
              showAlertDlgTips(tips, ToastDialog.Type.FINISH);
            }
          }

          @Override
          public void onError(@NonNull Throwable e) {
            super.onError(e);
            // A stream error clears the add flag. This includes a NumberFormatException from a
            // non-numeric timing number in createAddTimingRequest.
            getAddTimingLiveData().setValue(false);
          }
        });
  }

  /**
   * Gives the new timing the number after the highest existing one and uploads it;
   * emits a failed response if the settings could not be read.
   */
  private ObservableSource createAddTimingRequest(AppointmentTiming2Bean timing, DataResponse response) throws Exception {
    if (response.getRetCode() == 0) {
      // The cast assumes the settings query returned a Query3201SettingsBean as its result.
      Query3201SettingsBean result = (Query3201SettingsBean) response.getResult();
      List<AppointmentTiming2Bean> list = result.getTimingList();
      String number = "0";
      if (!isEmpty(list)) {
        // Sorting compares numbers, not strings, so "10" sorts after "9". For example, numbers
        // "2", "10" and "7" sort as 2, 7, 10; the last is "10" and the new number becomes "11".
        // The sort reorders the returned list itself.
        Collections.sort(list, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.parseInt(o2.getNumber())));
        number = list.get(list.size() - 1).getNumber();
      }
      // Evaluated left to right: the parsed number plus 1 is added first, then turned into a
      // string. For example, "10" gives 11, then "11". An empty or null list keeps "0" and gives
      // "1".
      String newNumber = Integer.parseInt(number) + 1 + "";
      try {
        // The number is set on the clone, not on the caller's timing. The upload uses type "0" for
        // an add.
        AppointmentTiming2Bean clone = timing.clone();
        clone.setNumber(newNumber);
        return getNetworkService().update3201Timing(getUploadServerTimingMap(clone, true));
      } catch (CloneNotSupportedException e) {
        // If clone fails, control falls through to the failure response below.
        e.printStackTrace();
      }
    }
    // This response reaches onResponse with retCode -1, which is ignored there. So neither the add
    // flag nor a tip appears, and no error is raised.
    DataResponse dataResponse = new DataResponse<>();
    dataResponse.setRetCode(-1);
    return Observable.just(dataResponse);
  }

  /**
   * The public entry point: it sends adds through the number-allocating chain and updates straight
   * to the upload.
   */
  public void updateTimingSettings(AppointmentTiming2Bean timing, boolean isAddTiming) {
    if (isAddTiming) {
      addTimingSettings(timing);
    } else {
      updateTimingSettings(timing);
    }
  }

  /**
   * An update uploads the timing's own number with type "1". The server's record with that number
   * is the one meant to change.
   */
  private void updateTimingSettings(AppointmentTiming2Bean timing) {
    if (!checkOnlineStatus()) return;
    String movingText = getApplication().getString(R.string.moving_room_device);

    // There is no preceding settings query here, unlike the add path, because the number is
    // already known.
    getNetworkService().update3201Timing(getUploadServerTimingMap(timing, false))
        .compose(RxSchedulers.ioToMain()).subscribe(new ResponseObserver<DataResponse<JSONObject>>(getBaseActivity(), true, movingText) {
          @Override
          public void onSubscribe(@NonNull Disposable d) {
            super.onSubscribe(d);
            addDisposable(d);
          }

          @Override
          public void onResponse(DataResponse<JSONObject> response) {
            Logger.debug(DEBUG_TAG, "updateTimingSettings " + response);
            if (response.getRetCode() == 0) {
              querySettingsPageData();
              getUpdateTimingLiveData().setValue(true);
              String tips = getApplication().getString(R.string.update_home_successfully);
              showAlertDlgTips(tips, ToastDialog.Type.FINISH);
            }
          }

          @Override
          public void onError(@NonNull Throwable e) {
            super.onError(e);
            getUpdateTimingLiveData().setValue(false);
          }
        });
  }

  public void deleteTimingSettings(AppointmentTiming2Bean timing) {
    if (!checkOnlineStatus()) return;
    String movingText = getApplication().getString(R.string.deleting_device);
    // The string number is parsed before the request is built. A non-numeric value throws here, in
    // the caller, and no request is sent.
    getNetworkService().delete3201Timing(getDeviceId(), Integer.parseInt(timing.getNumber()))
        .compose(RxSchedulers.ioToMain()).subscribe(new ResponseObserver<DataResponse<JSONObject>>(getBaseActivity(), true, movingText) {
          @Override
          public void onSubscribe(@NonNull Disposable d) {
            super.onSubscribe(d);
            addDisposable(d);
          }

          @Override
          public void onResponse(DataResponse<JSONObject> response) {
            Logger.debug(DEBUG_TAG, "deleteTimingSettings " + response);
            if (response.getRetCode() == 0) {
              querySettingsPageData();
              getDeleteTimingLiveData().setValue(true);
              String tips = getApplication().getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS);
              showAlertDlgTips(tips, ToastDialog.Type.FINISH);
            }
          }

          @Override
          public void onError(@NonNull Throwable e) {
            super.onError(e);
            getDeleteTimingLiveData().setValue(false);
          }

        });
  }

  public void controlSettingsPageLamp(int value) {
    if (!checkOnlineStatus()) return;
    String movingText = getApplication().getString(R.string.moving_room_device);
    final int lamp = value;
    // The lamp, reverse-switch, timing and settings requests use the device id, while fan, filter
    // reset, calibration and home-data requests use the device MAC.
    getNetworkService().control3201Lamp(getDeviceId(), value)
        .compose(RxSchedulers.ioToMain()).subscribe(new ResponseObserver<DataResponse<JSONObject>>(getBaseActivity(), true, movingText) {
          @Override
          public void onSubscribe(@NonNull Disposable d) {
            super.onSubscribe(d);
            addDisposable(d);
          }

          @Override
          public void onResponse(DataResponse<JSONObject> response) {
            Logger.debug(DEBUG_TAG, "controlSettingsPageLamp lamp " + lamp + "\uff0c" + response);
            if (response.getRetCode() == 0) {
              // Unlike the fan command, no local state is changed on success; the settings
              // LiveData keeps its old value until the next settings query.
              showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
            }
          }

          @Override
          public void onError(@NonNull Throwable e) {
            super.onError(e);
          }

        });
  }

  public void controlSettingsReverseSwitch(int value) {
    if (!checkOnlineStatus()) return;
    String movingText = getApplication().getString(R.string.moving_room_device);
    final int isOpen = value;
    getNetworkService().control3201ReverseSwitch(getDeviceId(), value)
        .compose(RxSchedulers.ioToMain()).subscribe(new ResponseObserver<DataResponse<JSONObject>>(getBaseActivity(), true, movingText) {
          @Override
          public void onSubscribe(@NonNull Disposable d) {
            super.onSubscribe(d);
            addDisposable(d);
          }

          @Override
          public void onResponse(DataResponse<JSONObject> response) {
            Logger.debug(DEBUG_TAG, "controlSettingsReverseSwitch isOpen " + isOpen + "\uff0c" + response);
            if (response.getRetCode() == 0) {
              // Same pattern as the lamp command: a success tip only, with no local state update
              // and no LiveData signal.
              showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
            }
          }

          @Override
          public void onError(@NonNull Throwable e) {
            super.onError(e);
          }

        });
  }

  public void controlSettingsResetFilter() {
    if (!checkOnlineStatus()) return;
    String movingText = getApplication().getString(R.string.moving_room_device);
    // The filter reset has no parameters beyond the MAC; success only shows the tip.
    getNetworkService().reset3201Filter(getDeviceMac())
        .compose(RxSchedulers.ioToMain()).subscribe(new ResponseObserver<DataResponse<JSONObject>>(getBaseActivity(), true, movingText) {
          @Override
          public void onSubscribe(@NonNull Disposable d) {
            super.onSubscribe(d);
            addDisposable(d);
          }

          @Override
          public void onResponse(DataResponse<JSONObject> response) {
            Logger.debug(DEBUG_TAG, "controlSettingsResetFilter " + response);
            if (response.getRetCode() == 0) {
              showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
            }
          }

          @Override
          public void onError(@NonNull Throwable e) {
            super.onError(e);
          }

        });
  }

  public void controlSettingsCalibrate() {
    if (!checkOnlineStatus()) return;
    String movingText = getApplication().getString(R.string.moving_room_device);
    // Calibration follows the same request-and-tip pattern as the filter reset.
    getNetworkService().control3201Calibrate(getDeviceMac())
        .compose(RxSchedulers.ioToMain()).subscribe(new ResponseObserver<DataResponse<JSONObject>>(getBaseActivity(), true, movingText) {
          @Override
          public void onSubscribe(@NonNull Disposable d) {
            super.onSubscribe(d);
            addDisposable(d);
          }

          @Override
          public void onResponse(DataResponse<JSONObject> response) {
            Logger.debug(DEBUG_TAG, "controlSettingsCalibrate " + response);
            if (response.getRetCode() == 0) {
              showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
            }
          }

          @Override
          public void onError(@NonNull Throwable e) {
            super.onError(e);
          }

        });
  }

  public void queryHomePageData() {
    // There is no online check here, because this query is what produces the online state. It
    // passes false with no progress text, unlike the user-triggered commands.
    getNetworkService().query3201HomeData(getDeviceMac())
        .compose(RxSchedulers.ioToMain()).subscribe(new ResponseObserver<DataResponse<Device3201HomeDataBean>>(getBaseActivity(), false) {
          @Override
          public void onSubscribe(@NonNull Disposable d) {
            super.onSubscribe(d);
            addDisposable(d);
          }

          @Override
          public void onResponse(DataResponse<Device3201HomeDataBean> response) {
            Logger.debug(DEBUG_TAG, "queryHomePageData " + response);
            if (response.getRetCode() == 0) {
              // A failed or empty response keeps the previous value. So one bad poll does not turn
              // the device offline, and a stale online state can last until a later poll succeeds.
              if (response.getResult() != null) {
                getHomePageLiveData().postValue(response.getResult());
              }
            }
          }

          @Override
          public void onError(@NonNull Throwable e) {
            super.onError(e);
          }

        });
  }


  public void querySettingsPageData() {
    // Called both by the UI and after each successful timing change. It has no online check, like
    // the home query.
    getNetworkService().query3201Settings(getDeviceId())
        .compose(RxSchedulers.ioToMain()).subscribe(new ResponseObserver<DataResponse<Query3201SettingsBean>>(getBaseActivity(), false) {
          @Override
          public void onSubscribe(@NonNull Disposable d) {
            super.onSubscribe(d);
            addDisposable(d);
          }

          @Override
          public void onResponse(DataResponse<Query3201SettingsBean> response) {
            Logger.debug(DEBUG_TAG, "querySettingsPageData " + response);
            if (response.getRetCode() == 0) {
              if (response.getResult() != null) {
                // A null result or a non-zero code leaves the settings LiveData as it was.
                getSettingsPageLiveData().postValue(response.getResult());
              }
            }
          }

          @Override
          public void onError(@NonNull Throwable e) {
            super.onError(e);
          }

        });
  }

  public Device3201HomeDataBean getHomePageData() {
    // Returns null until the first successful home-data response has been posted.
    return getHomePageLiveData().getValue();
  }

  public LiveDataWithState<Device3201HomeDataBean> getHomePageLiveData() {
    return mHomePageLiveData;
  }

  public MutableLiveData<Boolean> getAddTimingLiveData() {
    return mAddTimingLiveData;
  }

  public MutableLiveData<Boolean> getUpdateTimingLiveData() {
    return mUpdateTimingLiveData;
  }

  public MutableLiveData<Boolean> getDeleteTimingLiveData() {
    return mDeleteTimingLiveData;
  }

  public LiveDataWithState<Query3201SettingsBean> getSettingsPageLiveData() {
    return mSettingsPageLiveData;
  }

  /**
   * The device counts as online when its equipment state is 0; otherwise an offline tip is shown.
   */
  private boolean checkOnlineStatus() {
    Device3201HomeDataBean homePageData = getHomePageData();
    // Null home data counts as offline. Only an equipment state of exactly 0 counts as online.
    boolean isOnline = homePageData != null && homePageData.getEquipmentState() == 0;
    if (!isOnline) {
      showAlertDlgTips(getApplication().getString(R.string.pop_txt_6013_offline_title), ToastDialog.Type.WARN);
    }
    return isOnline;
  }

  private Map<String, Object> getUploadServerTimingMap(AppointmentTiming2Bean timingBean, boolean isAddTimingSettings) {
    String deviceId = getDeviceId();
    Map<String, Object> map = new HashMap<String, Object>();
    map.put("id", deviceId);
    // Type "0" marks an add and "1" an update. The number entry comes from the bean, which on the
    // add path has already been given its new number.
    map.put("type", isAddTimingSettings ? "0" : "1");
    map.put("isOpen", timingBean.getIsOpen());
    map.put("endTime", timingBean.getEndTime());
    map.put("openTime", timingBean.getOpenTime());
    map.put("week", timingBean.getWeek());
    map.put("number", timingBean.getNumber());
    Logger.info(DEBUG_TAG, "getUploadServerTimingMap  " + timingBean);
    return map;
  }

  /**
   * Polls the home page data periodically, replacing any earlier polling.
   */
  private void intervalGetHomeRealTimeData(long initialDelay, long period, TimeUnit unit) {
    // Disposing any running poll first keeps at most one interval subscription alive per call.
    if (mQueryHomeDataDisposable != null) {
      mQueryHomeDataDisposable.dispose();
      mQueryHomeDataDisposable = null;
    }
    // Each tick only triggers queryHomePageData, which switches to the io and main schedulers
    // itself. The tick count is not used.
    mQueryHomeDataDisposable = Observable.interval(initialDelay, period, unit)
        .subscribe(aLong -> onHomeDataTick(aLong));
    // Also added to the shared disposables, so it is released along with the request
    // subscriptions.
    addDisposable(mQueryHomeDataDisposable);
  }

  private void onHomeDataTick(Long aLong) throws Exception {
    queryHomePageData();
  }

  public void updateSelfStartingEquipment(Query3201SettingsBean.SelfStartingBean selfStartingBean) {
    // Self-start settings are sent only while online. The map carries the CO2 and PM2.5 switches,
    // lower and upper alarm values, and fan levels, with the device id.
    if (!checkOnlineStatus()) return;
    Map<String, Object> map = new HashMap<String, Object>();
    map.put("id", getDeviceId());
    map.put("co2IsOpen", selfStartingBean.getCo2IsOpen());
    map.put("underCo2AlarmValue", selfStartingBean.getUnderCo2AlarmValue());
    map.put("highCo2AlarmValue", selfStartingBean.getHighCo2AlarmValue());
    map.put("pm25IsOpen", selfStartingBean.getPm25IsOpen());
    map.put("underPm25AlarmValue", selfStartingBean.getUnderPm25AlarmValue());
    map.put("highPm25AlarmValue", selfStartingBean.getHighPm25AlarmValue());
    map.put("co2Fan", selfStartingBean.getCo2Fan());
    map.put("pm25Fan", selfStartingBean.getPm25Fan());

    // The map's string form is captured before the request, so the log shows the values that were
    // sent.
    String jsonString = map.toString();
    String movingText = getApplication().getString(R.string.moving_room_device);
    getNetworkService().update3201SelfStarting(map)
        .compose(RxSchedulers.ioToMain()).subscribe(new ResponseObserver<DataResponse<JSONObject>>(getBaseActivity(), true, movingText) {
          @Override
          public void onSubscribe(@NonNull Disposable d) {
            super.onSubscribe(d);
            addDisposable(d);
          }

          @Override
          public void onResponse(DataResponse<JSONObject> response) {
            Logger.info(DEBUG_TAG, "updateSelfStartingEquipment " + jsonString + "\uff0c" + response);
            if (response.getRetCode() == 0) {
              // Success only shows a tip; the settings LiveData is not re-queried here, so it
              // keeps the old self-start values until the next settings query.
              showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
            }
          }

          @Override
          public void onError(@NonNull Throwable e) {
            super.onError(e);
          }

        });
  }

  public void updateSelfPushEquipment(Query3201SettingsBean.PushBean pushBean) {
    // Push-alarm settings are sent only while online. The map holds high and low switches and
    // threshold values for temperature, humidity, PM2.5 and CO2, sixteen entries plus the id.
    if (!checkOnlineStatus()) return;
    Map<String, Object> map = new HashMap<String, Object>();
    map.put("id", getDeviceId());
    map.put("isHighTemAlarm", pushBean.getIsHighTemAlarm());
    map.put("isLowTemAlarm", pushBean.getIsLowTemAlarm());
    map.put("highTemAlarmValue", pushBean.getHighTemAlarmValue());
    map.put("lowTemAlarmValue", pushBean.getLowTemAlarmValue());
    map.put("isHighHumAlarm", pushBean.getIsHighHumAlarm());
    map.put("isLowHumAlarm", pushBean.getIsLowHumAlarm());
    map.put("highHumAlarmValue", pushBean.getHighHumAlarmValue());
    map.put("lowHumAlarmValue", pushBean.getLowHumAlarmValue());
    map.put("isHighPm25Alarm", pushBean.getIsHighPm25Alarm());
    map.put("isLowPm25Alarm", pushBean.getIsLowPm25Alarm());
    map.put("highPm25AlarmValue", pushBean.getHighPm25AlarmValue());
    map.put("lowPm25AlarmValue", pushBean.getLowPm25AlarmValue());
    map.put("isHighCo2Alarm", pushBean.getIsHighCo2Alarm());
    map.put("isLowCo2Alarm", pushBean.getIsLowCo2Alarm());
    map.put("highCo2AlarmValue", pushBean.getHighCo2AlarmValue());
    map.put("lowCo2AlarmValue", pushBean.getLowCo2AlarmValue());
    // Captured before the request for the log line in onResponse, as in the self-start update.
    String jsonString = map.toString();
    String movingText = getApplication().getString(R.string.moving_room_device);
    getNetworkService().update3201Push(map)
        .compose(RxSchedulers.ioToMain()).subscribe(new ResponseObserver<DataResponse<JSONObject>>(getBaseActivity(), true, movingText) {
          @Override
          public void onSubscribe(@NonNull Disposable d) {
            super.onSubscribe(d);
            addDisposable(d);
          }

          @Override
          public void onResponse(DataResponse<JSONObject> response) {
            Logger.info(DEBUG_TAG, "updateSelfPushEquipment " + jsonString + "\uff0c" + response);
            if (response.getRetCode() == 0) {
              // As with self-start, success only shows a tip and does not refresh the settings
              // LiveData.
              showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
            }
          }

          @Override
          public void onError(@NonNull Throwable e) {
            super.onError(e);
          }

        });
  }


}
