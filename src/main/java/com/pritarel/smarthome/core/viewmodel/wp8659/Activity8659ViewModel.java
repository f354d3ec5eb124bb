/*
 * Backs a device screen with HTTP data. A 10-second poll fills the home-data LiveData, one-off
 * queries fill the settings LiveData and today's ambient-temperature LiveData, and six write
 * methods send set temperature, power, timer, timer toggle, alarm and temperature-compensation
 * changes. The constructor ties polling to the activity lifecycle, starting it on resume and
 * stopping it on pause; onCleared stops it and detaches that observer. The home-data snapshot is
 * shared state: the poll replaces it, deviceOfflineTips reads it to gate four of the six writes,
 * and the temperature, power and alarm writes patch it in place after a zero return code. The
 * timer, timer-toggle and compensation writes instead show a success dialog and re-query settings.
 */
package com.pritarel.smarthome.core.viewmodel.wp8659;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.bean.Device8659HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8659SettingsBean;
import com.pritarel.smarthome.core.bean.Query8659AmbientTempRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class Activity8659ViewModel extends LastBaseViewModel<Object>
{
    private static final String TAG = "Activity8659ViewModel";
    /**
     * Latest home snapshot; besides feeding the UI it is the cache that deviceOfflineTips reads
     * and that the temperature, power and alarm writes mutate and repost, so a later poll result
     * overwrites any such local patch with server data.
     */
    private final LiveDataWithState<Device8659HomeDataBean> mHomePageDataLiveData = new LiveDataWithState<>();
    /**
     * Filled only by queryTodayRecord, with the record list for the current local day.
     */
    private final LiveDataWithState<List<Query8659AmbientTempRecordsBean.RecordsListBeanX>> mAmbientTempRecordsLiveData = new LiveDataWithState<>();
    /**
     * Filled by queryBlwbEquipment, which also runs again after each successful timer,
     * timer-toggle or compensation write.
     */
    private final LiveDataWithState<Device8659SettingsBean> mSettingsDataLiveData = new LiveDataWithState<>();
    /**
     * Kept in a field so onCleared can remove the same instance it registered with the activity
     * lifecycle.
     */
    private final LifecycleObserver mCurLifecycleObserver;
    /**
     * Non-null only while the poll runs; stopIntervalHomePage disposes it and resets it to null,
     * so repeated stops are harmless.
     */
    private Disposable mQueryHomeDataDisposable;

    public Activity8659ViewModel(@NonNull BaseActivity baseActivity, DeviceInfoModel deviceInfoModel)
    {
        super(baseActivity, deviceInfoModel);
        // Resume starts the poll and pause stops it, so no home requests are scheduled while the
        // screen is in the background.
        mCurLifecycleObserver = (LifecycleEventObserver) (source, event) ->
        {
            if (event.equals(Lifecycle.Event.ON_RESUME))
            {
                startIntervalHomePage(); //启动轮训请求首页数据
            }
            if (event.equals(Lifecycle.Event.ON_PAUSE))
            {
                stopIntervalHomePage();
            }
        };
        // The observer is added on the activity, which outlives no longer than this model's use;
        // onCleared removes it so a cleared model is not restarted by later lifecycle events.
        baseActivity.getLifecycle().addObserver(mCurLifecycleObserver);
    }

    /**
     * This base hook, like the next two, does nothing here: real-time data arrives through HTTP
     * polling rather than through parsed instruction arrays.
     */
    @Override
    public boolean computeSaveTime(Object deviceBase)
    {
        return false;
    }

    @Override
    public void historyDataReply(String[] data)
    {

    }

    @Override
    public Object instructDataToRealtimeData(String[] data)
    {
        return null;
    }

    @Override
    protected void onCleared()
    {
        // Stops the timer before detaching; in-flight requests are left to whatever addDisposable
        // registered them with.
        stopIntervalHomePage();
        if (getBaseActivity() != null)
        {
            getBaseActivity()
                    .getLifecycle()
                    .removeObserver(mCurLifecycleObserver);
        }
        super.onCleared();
    }

    /**
     * Builds the seven-field timer request keyed by device id. isAdd true gives type "0" and false
     * gives type "1". The other fields are copied straight from the bean without checks.
     */
    public Map<String, Object> createAppointMap(AppointmentTimingBean appointmentTimingBean, boolean isAdd)
    {
        Map<String, Object> map = new HashMap<>(7);
        // The device id comes from the base model; updateBlwbSub, which calls this with isAdd
        // false, therefore always sends type "1".
        map.put("id", getDeviceId());
        if (isAdd)
        {
            map.put("type", "0");
        }
        else
        {
            map.put("type", "1");
        }
        map.put("number", appointmentTimingBean.getNumber());
        map.put("isOpen", appointmentTimingBean.getIsOpen());
        map.put("endTime", appointmentTimingBean.getEndTime());
        map.put("openTime", appointmentTimingBean.getOpenTime());
        map.put("week", appointmentTimingBean.getWeek());
        return map;
    }

    /**
     * 设备数据是否在线
     *
     * @return 返回指示
     */
    public boolean deviceOfflineTips()
    {
        // Null until the first successful poll, so every gated write is refused with the offline
        // dialog until home data has arrived once.
        Device8659HomeDataBean data = getHomePageDataLiveData().getValue();
        // Only a present snapshot whose equipment state differs from 1 counts as usable; a state
        // of 1 or a missing snapshot both fall through to the warning.
        if (data != null && data.getEquipmentState() != 1)
        {
            return true;
        }
        // Shows the dialog as a side effect, so callers just return on false without any message
        // of their own.
        showAlertDlgTips(getApplication().getString(R.string.pop_txt_6013_offline_title), ToastDialog.Type.WARN);
        return false;
    }

    public LiveDataWithState<List<Query8659AmbientTempRecordsBean.RecordsListBeanX>> getAmbientTempRecordsLiveData()
    {
        return mAmbientTempRecordsLiveData;
    }

    public LiveDataWithState<Device8659HomeDataBean> getHomePageDataLiveData()
    {
        return mHomePageDataLiveData;
    }

    public LiveDataWithState<Device8659SettingsBean> getSettingsDataLiveData()
    {
        return mSettingsDataLiveData;
    }

    /**
     * 启动间隔轮询
     */
    public void startIntervalHomePage()
    {
        // With delay 0 the first request goes out at once, then one every 10 seconds: ticks at 0
        // s, 10 s, 20 s and so on.
        intervalGetHomeRealTimeData(0, 10L, TimeUnit.SECONDS);// 10s 刷新一次
    }

    //间隔轮询,获得首页的，实时数据，
    private void intervalGetHomeRealTimeData(long delay, long interval, TimeUnit unit)
    {
        // Disposing any running timer first keeps a second resume, or any repeat call, from
        // stacking two parallel polls.
        stopIntervalHomePage();
        // The tick value is ignored; each tick only triggers a fresh home-data request, which is
        // also registered on its own through onSubscribe.
        mQueryHomeDataDisposable = Observable.interval(delay, interval, unit)
                                             .subscribe(infoHost -> queryHomeRealTimeData());
        addDisposable(mQueryHomeDataDisposable);
    }

    private void queryHomeRealTimeData()
    {
        // Keyed by device MAC, unlike the settings query which uses the device id.
        getNetworkService().queryBlwbHomepage(getDeviceMac(),
                               getHttpRequestTag())
                           .compose(RxSchedulers.applyIoMainObservable())
                           .subscribe(new NetworkObserver<DataResponse<Device8659HomeDataBean>>(getBaseActivity(), false)
                           {
                               @Override
                               public void onSuccess(DataResponse<Device8659HomeDataBean> data)
                               {
                                   // A non-zero return code or an empty result leaves the previous
                                   // snapshot in place, so a failed tick does not blank the
                                   // screen.
                                   if (data.getRetCode() == 0 && data.getResult() != null)
                                   {
                                       getHomePageDataLiveData().postValue(data.getResult());
                                   }
                               }

                               @Override
                               public void onSubscribe(Disposable d)
                               {
                                   // Calling super first keeps the observer's own subscription
                                   // handling; the disposable is then registered so clearing the
                                   // model cancels the request.
                                   super.onSubscribe(d);
                                   addDisposable(d);
                               }
                           });
    }

    /**
     * 停止间隔轮训
     */
    public void stopIntervalHomePage()
    {
        if (null != mQueryHomeDataDisposable)
        {
            mQueryHomeDataDisposable.dispose();
            mQueryHomeDataDisposable = null;
        }
    }

    /**
     * 查询设备设置参数
     */
    public void queryBlwbEquipment()
    {
        // Called on demand and after successful timer, timer-toggle and compensation writes, so
        // the settings LiveData reflects what the server stored.
        getNetworkService().queryBlwbEquipment(getDeviceId(), getHttpRequestTag())
                           .compose(RxSchedulers.applyIoMainObservable())
                           .subscribe(new NetworkObserver<DataResponse<Device8659SettingsBean>>(getBaseActivity(), false)
                           {
                               @Override
                               public void onSuccess(DataResponse<Device8659SettingsBean> data)
                               {
                                   // Same rule as the home poll: only a zero code with a non-null
                                   // result replaces the settings value.
                                   if (data.getRetCode() == 0 && data.getResult() != null)
                                   {
                                       getSettingsDataLiveData().postValue(data.getResult());
                                   }
                               }

                               @Override
                               public void onSubscribe(Disposable d)
                               {
                                   super.onSubscribe(d);
                                   addDisposable(d);
                               }
                           });
    }

    /**
     * 查询当天的环境温度记录
     */
    public void queryTodayRecord()
    {
        /* 当天时间 实时数据*/
        String day = DateUtils.formatNow("yyyy-MM-dd");
        Map<String, Object> map = new HashMap<>(4);
        map.put("mac", getDeviceMac());
        // Fixed at 1 for this query; other values are not sent anywhere in this class.
        map.put("timeType", 1);
        map.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        map.put("day", day);
        RetrofitClient.getApiService()
                      .queryAmbientTempRecords(map, getHttpRequestTag())
                      .compose(RxSchedulers.applyIoMainObservable())
                      .subscribe(new NetworkObserver<DataResponse<Query8659AmbientTempRecordsBean>>(getBaseActivity(), false)
                      {
                          @Override
                          public void onSuccess(DataResponse<Query8659AmbientTempRecordsBean> data)
                          {
                              if (data.getRetCode() == 0)
                              {
                                  // The result is read without a null check here, unlike the home
                                  // and settings queries which test getResult() first.
                                  Query8659AmbientTempRecordsBean recordsBean = data.getResult();
                                  List<Query8659AmbientTempRecordsBean.RecordsListBeanX> recordsList = recordsBean.getRecordsList();

                                  // An empty list passes this test and is posted, so observers get
                                  // an empty chart rather than keeping the previous day's records.
                                  if (recordsList != null && recordsList.size() >= 0)
                                  {
                                      getAmbientTempRecordsLiveData().postValue(recordsList);
                                  }
                              }
                          }

                          @Override
                          public void onSubscribe(@Nullable Disposable d)
                          {
                              super.onSubscribe(d);
                              addDisposable(d);
                          }
                      });
    }

    /**
     * 变更设备数据：设置温度，
     *
     * @param temp 设置温度
     */
    public void updatBlwbTemp(final float temp)
    {
        // Refused with the offline dialog when there is no snapshot or its state is 1; no request
        // is sent in that case.
        if (!deviceOfflineTips())
            return;
        getNetworkService().updateTemp(getDeviceId(), temp, getHttpRequestTag())
                           .compose(RxSchedulers.applyIoMainObservable())
                           .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device))
                           {
                               @Override
                               public void onSuccess(DataResponse<JSONObject> data)
                               {
                                   if (data == null)
                                   {
                                       return;
                                   }
                                   if (data.getRetCode() == 0)
                                   {
                                       // On success the cached snapshot is patched rather than
                                       // re-fetched, so the new set temperature shows at once; the
                                       // next poll tick then confirms or replaces it.
                                       final Device8659HomeDataBean info = getHomePageDataLiveData().getValue();
                                       if (info != null)
                                       {
                                           // Uses the captured temp argument, which is why it is
                                           // final; if no snapshot exists the change is simply not
                                           // reflected until the next poll.
                                           info.setSetTemp(temp);
                                           getHomePageDataLiveData().postValue(info);
                                       }
                                   }
                               }

                               @Override
                               public void onSubscribe(@Nullable Disposable d)
                               {
                                   super.onSubscribe(d);
                                   addDisposable(d);
                               }
                           });
    }

    /**
     * 变更设备数据：远程开关机
     *
     * @param isOpen 是否开机
     */
    public void updateBlwbIsOpen(final int isOpen)
    {
        // Same offline gate as the temperature write.
        if (!deviceOfflineTips())
            return;
        getNetworkService().updateBlwbIsOpen(getDeviceId(), isOpen, getHttpRequestTag())
                           .compose(RxSchedulers.applyIoMainObservable())
                           .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device))
                           {
                               @Override
                               public void onSuccess(DataResponse<JSONObject> data)
                               {
                                   if (data == null)
                                   {
                                       return;
                                   }
                                   if (data.getRetCode() == 0)
                                   {
                                       final Device8659HomeDataBean info = getHomePageDataLiveData().getValue();
                                       if (info != null)
                                       {
                                           // Patches the power flag on the cached snapshot and
                                           // reposts the same instance so observers are notified.
                                           info.setIsOpen(isOpen);
                                           getHomePageDataLiveData().postValue(info);
                                       }
                                   }
                               }

                               @Override
                               public void onSubscribe(@Nullable Disposable d)
                               {
                                   super.onSubscribe(d);
                                   addDisposable(d);
                               }
                           });
    }

    /**
     * 变更设备数据：定时器
     */
    public void updateBlwbSub(AppointmentTimingBean appointmentTimingBean)
    {
        // Unlike the other timer-related write, this one has no offline check, so it is sent even
        // when no home snapshot exists yet.
        Map<String, Object> map = createAppointMap(appointmentTimingBean, false);

        getNetworkService().updateBlwbSub(map, getHttpRequestTag())
                           .compose(RxSchedulers.applyIoMainObservable())
                           .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device))
                           {
                               @Override
                               public void onSuccess(DataResponse<JSONObject> data)
                               {
                                   if (data == null)
                                   {
                                       return;
                                   }
                                   if (data.getRetCode() == 0)
                                   {
                                       // The timer lives in the settings data, so success is
                                       // confirmed with a dialog and a settings re-query rather
                                       // than a local patch.
                                       showAlertDlgTips(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                                       queryBlwbEquipment();
                                   }
                               }

                               @Override
                               public void onSubscribe(@Nullable Disposable d)
                               {
                                   super.onSubscribe(d);
                                   addDisposable(d);
                               }
                           });
    }

    /**
     * 变更设备数据：编辑定时命令
     */
    public void updateBlwbSubIsOpen(int number)
    {
        // Gated by the offline check; number identifies which timer entry the server toggles.
        if (!deviceOfflineTips())
            return;
        getNetworkService().updateBlwbSubIsOpen(getDeviceId(), number, getHttpRequestTag())
                           .compose(RxSchedulers.applyIoMainObservable())
                           .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device))
                           {
                               @Override
                               public void onSuccess(DataResponse data)
                               {
                                   // No null check on data here, unlike the typed JSONObject
                                   // writes above.
                                   if (data.getRetCode() == 0)
                                   {
                                       showAlertDlgTips(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                                       queryBlwbEquipment();
                                   }
                               }

                               @Override
                               public void onSubscribe(Disposable d)
                               {
                                   super.onSubscribe(d);
                                   addDisposable(d);
                               }
                           });
    }

    /**
     * 变更设备数据：温度位开关
     *
     * @param isOpenHTem 温度预警开关
     * @param isOpenLTem 温度预警开关
     * @param hTem       高温预警
     * @param lTem       低温预警
     */
    public void updateBlwbTempAlarm(final int isOpenHTem, final int isOpenLTem, final double hTem, final double lTem)
    {
        // Keyed by MAC; the capacity of 5 matches the five entries put below. There is no offline
        // check before sending.
        Map<String, Object> map = new HashMap<>(5);
        map.put("mac", getDeviceMac());
        map.put("isOpenHTem", isOpenHTem);
        map.put("isOpenLTem", isOpenLTem);
        map.put("hTem", hTem);
        map.put("lTem", lTem);

        getNetworkService().updateBlwbTempAlarm(map, getHttpRequestTag())
                           .compose(RxSchedulers.applyIoMainObservable())
                           .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false)
                           {
                               @Override
                               public void onSuccess(DataResponse data)
                               {
                                   if (data.getRetCode() == 0)
                                   {
                                       // If the snapshot and its alarm block exist they are
                                       // patched locally; otherwise a single home request is sent
                                       // so the screen still ends up with server data.
                                       final Device8659HomeDataBean dataBean = getHomePageDataLiveData().getValue();
                                       if (dataBean != null && dataBean.getAlarm() != null)
                                       {
                                           final Device8659HomeDataBean.AlarmBean alarmBean = dataBean.getAlarm();
                                           alarmBean.setIsOpenHTem(isOpenHTem);
                                           alarmBean.setIsOpenLTem(isOpenLTem);
                                           // Thresholds are stored as strings in the alarm bean,
                                           // so a value of 35.0 becomes "35.0" until the next poll
                                           // replaces it with the server's form.
                                           alarmBean.setHTem(String.valueOf(hTem));
                                           alarmBean.setLTem(String.valueOf(lTem));
                                           getHomePageDataLiveData().postValue(dataBean);
                                       }
                                       else
                                       {
                                           // This is a one-off request; it does not touch the poll
                                           // timer.
                                           queryHomeRealTimeData();
                                       }
                                   }
                               }
                           });
    }

    /**
     * 变更设备数据：温度补偿
     */
    public void updateBlwbTempCom(final int hTemp, final int lTemp)
    {
        // Same offline gate as the other device-state writes.
        if (!deviceOfflineTips())
            return;

        // Sent by MAC with both compensation values as ints; the result is read back through the
        // settings query rather than patched locally.
        getNetworkService().updateTempCompensation(getDeviceMac(), hTemp, lTemp, getHttpRequestTag())
                           .compose(RxSchedulers.applyIoMainObservable())
                           .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device))
                           {
                               @Override
                               public void onSuccess(DataResponse data)
                               {
                                   if (data.getRetCode() == 0)
                                   {
                                       // Success dialog first, then the settings re-query that
                                       // refreshes the settings LiveData.
                                       showAlertDlgTips(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                                       queryBlwbEquipment();
                                   }
                               }

                               @Override
                               public void onSubscribe(Disposable d)
                               {
                                   super.onSubscribe(d);
                                   addDisposable(d);
                               }
                           });
    }
}
