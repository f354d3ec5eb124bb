/*
 * Shows a device's appointment list for one left/right side, sorted by number, and lets the user
 * open an add/edit screen or switch an appointment on or off. The view model is shared with the
 * host activity, and one of two paths is picked from it: WiFi-mode devices observe the
 * query-setting live data and send toggles straight to the server; other devices observe the
 * appointments live data and send toggles through the view model. Either path refills the adapter
 * 300 ms after each emission and closes the pull-to-refresh spinner. Pull-to-refresh repeats the
 * matching request, and back removes the fragment from its parent fragment manager.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8605;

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
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice8601AppointsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8601WiFiSettingTimingAdapter;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp8605.Activity8605ViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 设备预约列表
 */
@SuppressLint({"NonConstantResourceId"})
public class Device8605AppointsFragment extends BaseFragment<FragmentDevice8601AppointsBinding> {

    // Bundle key for the side value; newFragment writes it and initData reads it, so both must use
    // this constant.
    private static final String ARG_8605_LEFT_RIGHT_TYPE = "ARG_8605_LEFT_RIGHT_TYPE";

    // Side read from the arguments, 0 when absent; passed on to the add/edit fragment, to
    // addUpdateAppoint and into the upload map as leftRightType.
    private int mLeftRightType;

    // Obtained with ViewModelProvider(activity), so it is the same instance other fragments of
    // that activity get; assigned in initData, which is why the lifecycle observer checks it for
    // null.
    Activity8605ViewModel mViewModel;

    private Wp8601WiFiSettingTimingAdapter mAdapter;

    @Override
    public FragmentDevice8601AppointsBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentDevice8601AppointsBinding.inflate(inflater, parent, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    // Removes only this fragment, with the same animations used when fragments are added here, so
    // screens underneath stay in place.
    private void backSelf() {
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }

    // Builds the body for updateBllwSub. type is "0" for add and "1" for edit;
    // modifyTimingToServer always passes false, so a toggle goes up as an edit. The capacity 9
    // matches the nine keys put.
    private Map<String, Object> getUploadServerTimingMap(AppointmentTimingBean t, boolean openNew, int leftOrRight) {
        Map<String, Object> params = new HashMap<>(9);
        params.put("id", mViewModel.getDeviceId());
        params.put("type", openNew ? "0" : "1");//0 是添加 1 是 编辑
        params.put("isOpen", t.getIsOpen());
        params.put("startTime", t.getStartDuration());
        params.put("openTime", t.getOpenTime());
        params.put("leftRightType", leftOrRight);
        params.put("endTime", t.getEndTime());
        params.put("week", t.getWeek());
        params.put("number", t.getNumber());
        return params;
    }

    // The bean is cloned so the add/edit screen works on a copy and the listed item is left
    // unchanged; null opens an empty add screen. The screen is added on top, so this list stays
    // underneath.
    private void goToAddTimingFragment(AppointmentTimingBean t) {
        AppointmentTimingBean tmp = null;
        if (t != null) {
            tmp = t.clone();
        }
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device8605SetAppointFragment.newFragment(tmp, mLeftRightType))
                .commit();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Must run before initViewModel and any click, since the side is read by every request
            // built later.
            mLeftRightType = getArguments().getInt(ARG_8605_LEFT_RIGHT_TYPE, 0);
        }
        initViewModel();
    }

    @Override
    public void initView() {
        FragmentDevice8601AppointsBinding view = binding;
        view.rv8601WifiTiming.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp8601WiFiSettingTimingAdapter(true);
        view.rv8601WifiTiming.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new Wp8601WiFiSettingTimingAdapter.WiFiTimingListener() {
            @Override
            public void onItemClick(View view, int position, AppointmentTimingBean t) {
                goToAddTimingFragment(t);
            }

            @Override
            public void onSwitchChanged(View view, int position, AppointmentTimingBean t, boolean isOpen) {
                // The list's own bean is changed in place ("1" on, "0" off) before sending, so the
                // row keeps the new state even if the request fails. The non-WiFi path hands the
                // view model a clone; the WiFi path sends this bean's fields to the server.
                t.setIsOpen(isOpen ? "1" : "0");
                if (!mViewModel.isWifiModeDevice()) {
                    mViewModel.addUpdateAppoint(t.clone(), mLeftRightType);
                } else {
                    modifyTimingToServer(t);
                }
            }
        });
    }

    // Stops the view model's home-page polling while this list is resumed and starts it again on
    // pause; registered only for WiFi-mode devices.
    private final LifecycleObserver mCurLifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                if (mViewModel != null) {
                    mViewModel.stopIntervalHomePage();
                }
            }
            if (event == Lifecycle.Event.ON_PAUSE) {
                if (mViewModel != null) {
                    mViewModel.startIntervalHomePage();
                }
            }
        }
    };

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8605ViewModel.class);
        if (mViewModel.isWifiModeDevice()) {
            mViewModel.getQuerySettingLiveData().observe(this, query8605SettingBean ->
                    binding.rv8601WifiTiming.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Sorted in place by the numeric value of number, so "10", "2", "1"
                            // become 1, 2, 10 rather than string order; a non-numeric number
                            // throws NumberFormatException. An empty list is passed to the adapter
                            // unsorted.
                            final List<AppointmentTimingBean> SList = query8605SettingBean.getlBllw();
                            if (!isEmpty(SList)) {
                                Collections.sort(SList, (o1, o2) -> {
                                    int s1 = Integer.parseInt(o1.getNumber());
                                    int s2 = Integer.parseInt(o2.getNumber());
                                    return Integer.valueOf(s1).compareTo(s2);
                                });
                            }
                            binding.srl8601Appoints.finishRefresh();
                            binding.srl8601Appoints.finishLoadMore();
                            mAdapter.setData(SList);
                            mAdapter.notifyDataSetChanged();
                        }
                    }, 300));
            // Added only in this branch; onDestroy removes it under the same isWifiModeDevice
            // check.
            getLifecycle().addObserver(mCurLifecycleObserver);
        } else {
            mViewModel.getAppointsLiveData().observe(this, appointsList -> {
                binding.rv8601WifiTiming.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Same numeric sort and adapter refresh as the WiFi branch, applied to the
                        // list the view model emits.
                        if (!isEmpty(appointsList)) {
                            Collections.sort(appointsList, (o1, o2) -> {
                                int s1 = Integer.parseInt(o1.getNumber());
                                int s2 = Integer.parseInt(o2.getNumber());
                                return Integer.valueOf(s1).compareTo(s2);
                            });
                        }
                        binding.srl8601Appoints.finishRefresh();
                        binding.srl8601Appoints.finishLoadMore();
                        mAdapter.setData(appointsList);
                        mAdapter.notifyDataSetChanged();
                    }
                }, 300);
            });
        }
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        backSelf();
    }

    private void modifyTimingToServer(AppointmentTimingBean t) {
        final String desc = getString(R.string.moving_room_device);
        // Runs on an IO thread with the result on the main thread, and the subscription ends at
        // fragment DESTROY. The success dialog appears only for retCode 0; other codes show
        // nothing here.
        mViewModel.getNetworkService().updateBllwSub(getUploadServerTimingMap(t, false, mLeftRightType), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(
                        ((BaseActivity) getActivity()), true, desc) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> result) {
                        if (result.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.update_home_successfully), ToastDialog.Type.FINISH);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The observer is removed only if this returns the same answer it gave in initViewModel.
        if (mViewModel.isWifiModeDevice()) {
            getLifecycle().removeObserver(mCurLifecycleObserver);
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        binding.iv8601WifiTimingListBack.setOnClickListener(v -> backSelf());
        // The returned subscription is not kept, hence the CheckResult suppression; null opens the
        // add screen.
        rxClickById(binding.tv8601WifiTimingAddReservation).subscribe(v -> goToAddTimingFragment(null));
        binding.srl8601Appoints.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Picks the request that feeds the live data observed in initViewModel; that
                // emission is what ends the refresh spinner.
                if (mViewModel.isWifiModeDevice()) {
                    mViewModel.queryBllwEquipment();
                } else {
                    mViewModel.requestAppoints();
                }
            }
        });
    }

    // Stores the side in the arguments, so it is restored when Android recreates the fragment and
    // initData can read it again.
    public static Device8605AppointsFragment newFragment(int leftOrRight) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_8605_LEFT_RIGHT_TYPE, leftOrRight);
        Device8605AppointsFragment fragment = new Device8605AppointsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

}
