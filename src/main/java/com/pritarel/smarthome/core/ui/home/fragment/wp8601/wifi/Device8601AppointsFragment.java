/*
 * Shows the list of water-valve timing appointments for a WiFi device and lets the user open one,
 * add a new one, toggle one on or off, or pull to refresh. Data arrives through the
 * activity-scoped view model's setting LiveData; each update is sorted by number and pushed into
 * the adapter after a short delay. Toggling a switch builds a seven-key request map and sends it
 * through the view model's network service. Editing and adding both push a separate
 * set-appointment fragment on top of this one. A lifecycle observer calls stopIntervalHomePage
 * while this fragment is resumed and startIntervalHomePage when it pauses.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8601.wifi;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.bean.Query8601WiFiSettingBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice8601AppointsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8601WiFiSettingTimingAdapter;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp8601.wifi.Activity8601WiFiViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 8601 WiFi定时器
 */
@SuppressLint("NonConstantResourceId")
public class Device8601AppointsFragment extends BaseFragment<FragmentDevice8601AppointsBinding> {

    private Wp8601WiFiSettingTimingAdapter mAdapter;

    Activity8601WiFiViewModel mViewModel;

    /**
     * Paired calls keep the home-page interval stopped only while this screen is in the
     * foreground. The null checks cover events that arrive before initViewModel has assigned the
     * model.
     */
    private final LifecycleObserver mCurLifecycleObserver = new LifecycleEventObserver() {

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                if (mViewModel != null) {
                    mViewModel.stopIntervalHomePage();
                }
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                if (mViewModel != null)
                    mViewModel.startIntervalHomePage();
            }
        }
    };

    @Override
    public FragmentDevice8601AppointsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8601AppointsBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
        // The observer is added after initViewModel, so by the first ON_RESUME the model is
        // normally set.
        getLifecycle().addObserver(mCurLifecycleObserver);
    }

    @Override
    public void initView() {
        binding.rv8601WifiTiming.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is created here, before any LiveData update can call setData on it.
        mAdapter = new Wp8601WiFiSettingTimingAdapter(false);
        binding.rv8601WifiTiming.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new Wp8601WiFiSettingTimingAdapter.WiFiTimingListener() {
            @Override
            public void onItemClick(View view, int position, AppointmentTimingBean bean) {
                // go to add
                goToAddTimingFragment(bean);
            }

            @Override
            public void onSwitchChanged(View view, int position, AppointmentTimingBean bean, boolean checked) {
                // The new state is written into the bean before uploading, so
                // getUploadServerTimingMap sends "1" for on and "0" for off.
                bean.setIsOpen(checked ? "1" : "0");
                // upload to server
                uploadTiming(bean);
            }
        });
    }

    /**
     * Removes only this fragment, with the same animations used when the set-appointment screen is
     * added.
     */
    private void backSelf() {
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }

    @Override
    public boolean monitorBackKey() {
        // Returning true pairs with onBack below, which removes this fragment instead of leaving
        // the default back handling.
        return true;
    }

    @Override
    public void onBack() {
        backSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaches the observer registered in initData, so the callbacks stop once the fragment is
        // destroyed.
        getLifecycle().removeObserver(mCurLifecycleObserver);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        binding.iv8601WifiTimingListBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backSelf();
            }
        });
        rxClickById(binding.tv8601WifiTimingAddReservation)
                .subscribe(result -> {
                    // go to add
                    goToAddTimingFragment(null);
                });

        // A pull re-queries the device. The spinner is only finished when the LiveData update
        // arrives in initViewModel.
        binding.srl8601Appoints.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // refresh data
                mViewModel.queryWaterValveEquipment();
            }
        });
    }

    private void goToAddTimingFragment(AppointmentTimingBean bean) {
        // A null bean means a new appointment. Otherwise the set-appointment fragment receives
        // bean.clone() rather than the adapter's own list item.
        AppointmentTimingBean timingBean = bean != null ? bean.clone() : null;
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device8601SetAppointFragment.newFragment(timingBean))
                .commit();
    }

    private void uploadTiming(AppointmentTimingBean bean) {
        // upload to server, upload waterValve
        String uploadTiming = getString(R.string.moving_room_device);
        // isDel is false here, so the request carries type "1".
        Map<String, Object> map = getUploadServerTimingMap(bean, false);
        mViewModel.getNetworkService()
                .setWatervalveSubscription(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, uploadTiming) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        // Only retCode 0 shows the success toast. Other codes are not handled in
                        // this callback.
                        if (data.getRetCode() == 0) {
                            getUiDelegate()
                                    .showToastDialog(getString(R.string.update_home_successfully), ToastDialog.Type.FINISH);
                        }
                    }
                });
    }

    private Map<String, Object> getUploadServerTimingMap(AppointmentTimingBean bean, boolean isDel) {
        // Holds exactly seven keys, matching the initial capacity. For example, isDel true would
        // send type "0" and false sends "1", alongside the device id and the bean's fields.
        Map<String, Object> map = new HashMap<>(7);
        map.put("id", mViewModel.getDeviceId());
        map.put("type", isDel ? "0" : "1");
        map.put("isOpen", bean.getIsOpen());
        map.put("startTime", bean.getStartDuration());
        map.put("openTime", bean.getOpenTime());
        map.put("week", bean.getWeek());
        map.put("number", bean.getNumber());
        return map;
    }

    private void initViewModel() {
        // Scoping to the host activity gives this fragment the same model instance as other
        // fragments created with that activity.
        mViewModel = new ViewModelProvider(activity).get(Activity8601WiFiViewModel.class);
        mViewModel.getQuerySettingLiveData()
                .observe(this, settingBean -> {
                    // update the list after a short delay
                    binding.rv8601WifiTiming.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            List<AppointmentTimingBean> waterValveList = settingBean.getWaterValveList();
                            // sort
                            if (!isEmpty(waterValveList)) {
                                // Numbers are compared as parsed integers, so "2" sorts before
                                // "10", which a string comparison would put first. A null or
                                // non-numeric number makes parseInt throw NumberFormatException.
                                Collections.sort(waterValveList,
                                        (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber()))
                                                .compareTo(Integer.parseInt(o2.getNumber())));
                            }
                            // Both finish calls end the pull-to-refresh and load-more indicators
                            // whether or not the list is empty.
                            binding.srl8601Appoints.finishRefresh();
                            binding.srl8601Appoints.finishLoadMore();
                            // The list is handed over even when it is empty or null, and then the
                            // whole adapter is redrawn.
                            mAdapter.setData(waterValveList);
                            mAdapter.notifyDataSetChanged();
                        }
                    }, 300);
                });
    }

    /**
     * Takes no arguments. All of the screen's data comes from the shared view model.
     */
    public static Device8601AppointsFragment newFragment() {
        return new Device8601AppointsFragment();
    }

}
