/*
 * Exposes a hygrometer device's home readings, current-day records and settings to the UI through
 * three LiveDataWithState holders, filled by network calls that post a result only when retCode is
 * 0. A lifecycle observer registered in the constructor starts two polls on resume and stops them
 * on pause: home data every 10 seconds and today's records every 5 minutes, both firing at once.
 * onCleared unregisters that observer. Every request subscription and poll subscription goes to
 * addDisposable, and the two poll handles are also kept in fields so stopIntervalHomePage can end
 * them. Settings reads and humidity updates run only when called.
 */
package com.pritarel.smarthome.core.viewmodel.wp8611;

import logging.LogUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8611HomeBean;
import com.pritarel.smarthome.core.bean.Query8611HygrometerRecords;
import com.pritarel.smarthome.core.bean.Query8611SettingBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class Activity8611ViewModel extends BaseGatewayViewModel<Object> {
    private final LiveDataWithState<Query8611HomeBean> mHomePageDataLiveData = new LiveDataWithState<>();
    private final LiveDataWithState<List<Query8611HygrometerRecords.RecordsListBeanX>> mQueryHomeHistoryLiveData = new LiveDataWithState<>();
    private final LiveDataWithState<Query8611SettingBean> mSettingPageDataLiveData = new LiveDataWithState<>();
    /**
     * Handles of the two running polls; null whenever that poll is stopped, which is what lets the
     * stop and restart code skip absent polls.
     */
    private Disposable mQueryHomeDataDisposable;
    private Disposable mQueryHistoryRecordsDisposable;
    // Polls while the activity is resumed and stops polling when it pauses
    private LifecycleObserver mCurLifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            // Resume and pause come as separate transitions, so polling restarts on every return
            // to the foreground.
            if (event == Lifecycle.Event.ON_RESUME) {
                Activity8611ViewModel.this.startIntervalHomePage();
            }
            if (event == Lifecycle.Event.ON_PAUSE) {
                Activity8611ViewModel.this.stopIntervalHomePage();
            }
        }
    };

    public Activity8611ViewModel(@NonNull BaseActivity application, BaseGatewayViewModel.DeviceInfo deviceInfo) {
        super(application, deviceInfo);
        // If the activity is already resumed when this is added, the lifecycle replays ON_RESUME
        // to the new observer, so polling still starts.
        application.getLifecycle().addObserver(this.mCurLifecycleObserver);
    }

    @Override
    public boolean computeSaveTime(Object obj) {
        return false;
    }

    @Override
    public Object createRecordsTable(String[] strArr) {
        return null;
    }

    public LiveDataWithState<Query8611HomeBean> getHomePageDataLiveData() {
        return this.mHomePageDataLiveData;
    }

    public LiveDataWithState<List<Query8611HygrometerRecords.RecordsListBeanX>> getQueryHomeHistoryLiveData() {
        return this.mQueryHomeHistoryLiveData;
    }

    public LiveDataWithState<Query8611SettingBean> getSettingPageDataLiveData() {
        return this.mSettingPageDataLiveData;
    }

    @Override
    protected void onCleared() {
        // Removing the observer stops the activity's lifecycle from calling the poll methods on
        // this cleared model.
        if (getBaseActivity() != null) {
            getBaseActivity().getLifecycle().removeObserver(this.mCurLifecycleObserver);
        }
        super.onCleared();
    }

    public void queryHygrometerEquipment() {
        // Looked up by device id, while the home and records queries use the MAC.
        getNetworkService().queryHygrometerEquipment(getDeviceId(), getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable()).subscribe(new NetworkObserver<DataResponse<Query8611SettingBean>>(getBaseActivity(), false) {
            @Override
            public void onSuccess(DataResponse<Query8611SettingBean> dataResponse) {
                LogUtils.debug("Activity8611ViewModel", dataResponse);
                if (dataResponse.getRetCode() == 0) {
                    // The result is posted as it is, null included, once retCode is 0.
                    Activity8611ViewModel.this.getSettingPageDataLiveData().postValue(dataResponse.getResult());
                }
            }

            @Override
            public void onSubscribe(@Nullable Disposable d) {
                super.onSubscribe(d);
                Activity8611ViewModel.this.addDisposable(d);
            }
        });
    }

    public void queryHygrometerHomepage() {
        getNetworkService().queryHygrometerHomepage(getDeviceMac(), getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable()).subscribe(new NetworkObserver<DataResponse<Query8611HomeBean>>(getBaseActivity(), false) {
            @Override
            public void onSuccess(DataResponse<Query8611HomeBean> dataResponse) {
                LogUtils.debug("Activity8611ViewModel", dataResponse);
                // On an error code or an empty result nothing is posted, so observers keep the
                // last good reading.
                if (dataResponse.getRetCode() != 0 || dataResponse.getResult() == null) {
                    return;
                }
                Activity8611ViewModel.this.getHomePageDataLiveData().postValue(dataResponse.getResult());
            }

            @Override
            public void onSubscribe(@Nullable Disposable d) {
                super.onSubscribe(d);
                Activity8611ViewModel.this.addDisposable(d);
            }
        });
    }

    public void startIntervalHomePage() {
        // Order matters: intervalGetHomeRealTimeData calls stopIntervalHomePage, which also kills
        // the history poll, so that poll must be started second. With delay 0, home data is
        // fetched at 0, 10, 20 s and records at 0 s, 300 s.
        intervalGetHomeRealTimeData(0L, 10L, TimeUnit.SECONDS);
        intervalHomeHistoryRecord(0L, 5L, TimeUnit.MINUTES);
    }

    public void stopIntervalHomePage() {
        // Disposing and then nulling each handle makes a second call, or a pause with nothing
        // running, do nothing.
        Disposable historyDisposable = this.mQueryHistoryRecordsDisposable;
        if (historyDisposable != null) {
            historyDisposable.dispose();
            this.mQueryHistoryRecordsDisposable = null;
        }
        Disposable homeDataDisposable = this.mQueryHomeDataDisposable;
        if (homeDataDisposable != null) {
            homeDataDisposable.dispose();
            this.mQueryHomeDataDisposable = null;
        }
    }

    @Override
    public boolean uploadHistoryRunnable() {
        return false;
    }

    private void intervalGetHomeRealTimeData(long delay, long period, TimeUnit unit) {
        // Stops both polls, not only the home one, so this poll never runs twice after repeated
        // resumes.
        stopIntervalHomePage();
        // The handle is stored in the field and handed to addDisposable in one expression. Each
        // tick starts a new request without waiting for the previous one to finish.
        addDisposable(this.mQueryHomeDataDisposable = Observable.interval(delay, period, unit).subscribe(aLong -> queryHygrometerHomepage()));
    }

    private void intervalHomeHistoryRecord(long delay, long period, TimeUnit unit) {
        // Unlike the home poll, this disposes only its own earlier poll, leaving the home-data
        // poll running.
        Disposable historyDisposable = this.mQueryHistoryRecordsDisposable;
        if (historyDisposable != null) {
            historyDisposable.dispose();
            this.mQueryHistoryRecordsDisposable = null;
        }
        addDisposable(this.mQueryHistoryRecordsDisposable = Observable.interval(delay, period, unit).subscribe(aLong -> queryCurrentDayRecords()));
    }

    private void queryCurrentDayRecords() {
        // Recomputed on every tick, so a poll running past midnight asks for the new day at its
        // next tick.
        String strFormatNow = DateUtils.formatNow("yyyy-MM-dd");
        Map<String, Object> map = new HashMap<>(4);
        map.put("mac", getDeviceMac());
        map.put("timeType", 1);
        // Sends the device's current UTC offset along with the local date, so the day can be
        // matched against the phone's time zone.
        map.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        map.put("day", strFormatNow);
        getNetworkService().queryHygrometerRecords(map, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable()).subscribe(new NetworkObserver<DataResponse<Query8611HygrometerRecords>>(getBaseActivity(), false) {
            @Override
            public void onSuccess(DataResponse<Query8611HygrometerRecords> dataResponse) {
                LogUtils.debug("Activity8611ViewModel", dataResponse);
                if (dataResponse.getRetCode() != 0 || dataResponse.getResult() == null || dataResponse.getResult().getRecordsList() == null) {
                    return;
                }
                // Copied into a new list, so the LiveData value is not the list held by the
                // response bean.
                Activity8611ViewModel.this.getQueryHomeHistoryLiveData().postValue(new ArrayList(dataResponse.getResult().getRecordsList()));
            }

            @Override
            public void onSubscribe(@Nullable Disposable d) {
                super.onSubscribe(d);
                Activity8611ViewModel.this.addDisposable(d);
            }
        });
    }

    public void updateHyHumidityOperation(int type, String value) {
        getNetworkService().updateHyHumidityOperation(getDeviceId(), type, value, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable()).subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false, " ") {
            @Override
            public void onSuccess(DataResponse dataResponse) {
                LogUtils.debug("Activity8611ViewModel", dataResponse);
                if (dataResponse.getRetCode() == 0) {
                    // Only success shows a tip here; a nonzero retCode leaves the dialog unshown
                    // in this method.
                    Activity8611ViewModel.this.showAlertDlgTips(Activity8611ViewModel.this.getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                }
            }

            @Override
            public void onSubscribe(@Nullable Disposable d) {
                super.onSubscribe(d);
                Activity8611ViewModel.this.addDisposable(d);
            }
        });
    }
}
