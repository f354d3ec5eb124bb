/*
 * Shows the appointment list for one side, left or right, of an 8606 device, and lets the user
 * switch entries on or off, open one for editing or add a new one. Data comes from the
 * activity-scoped Activity8606ViewModel. In WiFi mode the fragment observes the query-setting
 * LiveData and picks the side's list from it; in other modes it observes that side's own
 * appointment LiveData. Each update is posted 300 ms later, sorted by number, handed to the
 * adapter, and ends any pull-to-refresh. Toggles go straight to the server in WiFi mode and
 * through the view model otherwise.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8606;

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
import com.pritarel.smarthome.core.viewmodel.wp8606.Activity8606ViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 预约模式
 */
@SuppressLint("NonConstantResourceId")
public class Device8606AppointsFragment extends BaseFragment<FragmentDevice8601AppointsBinding> {

    /**
     * Bundle key that newFragment writes and initData reads.
     */
    private static final String ARG_8606_LEFT_RIGHT_TYPE = "ARG_8606_LEFT_RIGHT_TYPE";
    private Activity8606ViewModel mViewModel;
    private Wp8601WiFiSettingTimingAdapter mAdapter;
    /**
     * Side selector, 0 when no arguments are set. In WiFi mode only 1 picks the right list; in
     * other modes only 0 picks the left list.
     */
    private int mLeftRightType;

    /**
     * Calls stopIntervalHomePage while this fragment is resumed and startIntervalHomePage when it
     * pauses. It is added only for WiFi-mode devices in initViewModel and removed under the same
     * check in onDestroy.
     */
    private final LifecycleObserver mCurLifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_RESUME && mViewModel != null) {
                mViewModel.stopIntervalHomePage();
            }

            if (event == Lifecycle.Event.ON_PAUSE && mViewModel != null) {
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

    /**
     * Removes this fragment with the same slide animations used when opening the editor. It serves
     * both the back icon and the back key.
     */
    private void backSelf() {
        getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out).remove(this)
                .commit();
    }

    /**
     * Builds the request body for updateBllwSub, with "type" set to "0" for add and "1" for
     * update. The only caller passes false, so toggles go out as updates. The start time comes
     * from the bean's start duration, and the side is sent as an int.
     */
    private Map<String, Object> getUploadServerTimingMap(AppointmentTimingBean bean, boolean isAdd, int leftRightType) {

        Map<String, Object> map = new HashMap<>(7 + 2);
        map.put("id", mViewModel.getDeviceId());
        map.put("type", isAdd ? "0" : "1");
        map.put("isOpen", bean.getIsOpen());
        map.put("startTime", bean.getStartDuration());
        map.put("openTime", bean.getOpenTime());
        map.put("leftRightType", leftRightType);
        map.put("endTime", bean.getEndTime());
        map.put("week", bean.getWeek());
        map.put("number", bean.getNumber());

        return map;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            mLeftRightType = getArguments().getInt(ARG_8606_LEFT_RIGHT_TYPE, 0);
        }

        // initViewModel reads mLeftRightType, so the argument must be read before it.
        initViewModel();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        binding.iv8601WifiTimingListBack.setOnClickListener(v -> backSelf());

        // A null bean makes the editor open for a new appointment.
        rxClickById(binding.tv8601WifiTimingAddReservation).subscribe(observer -> goToAddTimingFragment(null));

        binding.srl8601Appoints.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads through the same source the list observes. That observer's
                // setAdapterData call is what ends the refresh spinner.
                if (mViewModel.isWifiModeDevice()) {
                    mViewModel.queryBllwEquipment();
                } else {
                    mViewModel.requestAppoints();
                }
            }
        });
    }

    @Override
    public void initView() {
        binding.rv8601WifiTiming.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp8601WiFiSettingTimingAdapter(true);
        binding.rv8601WifiTiming.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new Wp8601WiFiSettingTimingAdapter.WiFiTimingListener() {

            @Override
            public void onItemClick(View view, int position, AppointmentTimingBean bean) {
                goToAddTimingFragment(bean);
            }

            @Override
            public void onSwitchChanged(View view, int position, AppointmentTimingBean bean, boolean isChecked) {
                // Changes the adapter's own bean before sending, so the switch state persists
                // locally. The non-WiFi path passes a clone rather than that instance.
                bean.setIsOpen(isChecked ? "1" : "0");
                if (mViewModel.isWifiModeDevice()) {
                    modifyTimingToServer(bean);
                } else {
                    mViewModel.addUpdateAppoint(bean.clone(), mLeftRightType);
                }
            }
        });
    }

    private void goToAddTimingFragment(AppointmentTimingBean bean) {
        // The editor receives a clone, not the list's own entry.
        AppointmentTimingBean cloneBean = null;
        if (bean != null) {
            cloneBean = bean.clone();
        }
        // Uses add rather than replace, so this list stays underneath and reappears when the
        // editor is removed.
        getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device8606SetAppointFragment.newFragment(cloneBean, mLeftRightType)).commit();
    }

    private void initViewModel() {
        // Scoped to the activity, so this instance is shared with the activity's other fragments.
        mViewModel = new ViewModelProvider(activity).get(Activity8606ViewModel.class);

        if (mViewModel.isWifiModeDevice()) {
            mViewModel.getQuerySettingLiveData().observe(this, bean -> {
                // Each emission is applied 300 ms later via the RecyclerView's message queue.
                binding.rv8601WifiTiming.postDelayed(() -> {
                    List<AppointmentTimingBean> data = bean.getlBllw();
                    // For example, type 1 shows rBllw, while type 0 or 2 shows lBllw.
                    if (mLeftRightType == 1) {
                        data = bean.getrBllw();
                    }
                    setAdapterData(data);
                }, 300);
            });

            // Registered only in WiFi mode, after which the method returns early.
            getLifecycle().addObserver(mCurLifecycleObserver);
            return;
        }

        // Non-WiFi mode: 0 observes the left list and any other value observes the right.
        if (mLeftRightType == 0) {
            mViewModel.getAppointsLeftLiveData().observe(this, data -> binding.rv8601WifiTiming.postDelayed(() -> setAdapterData(data), 300));
        } else {
            mViewModel.getAppointsRightLiveData().observe(this, data -> binding.rv8601WifiTiming.postDelayed(() -> setAdapterData(data), 300));
        }
    }

    /**
     * 显示预约时间
     */
    private void setAdapterData(List<AppointmentTimingBean> data) {
        if (!isEmpty(data)) {
            // Sorts the given list in place by the numeric value of number, so "2" comes before
            // "10". A non-numeric number throws NumberFormatException here.
            Collections.sort(data, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.valueOf(Integer.parseInt(o2.getNumber()))));
        }
        // Called on every update, empty or not, so a refresh started by the swipe listener always
        // ends.
        binding.srl8601Appoints.finishRefresh();
        binding.srl8601Appoints.finishLoadMore();

        // notifyDataSetChanged redraws every row after the whole list is swapped.
        mAdapter.setData(data);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * WiFi 模式设备：将修改后的预约提交到服务器
     */
    private void modifyTimingToServer(AppointmentTimingBean bean) {
        String message = getString(R.string.moving_room_device);
        // The request runs on the IO scheduler, is observed on the main thread, and is disposed
        // when the fragment is destroyed. The NetworkObserver gets the host activity, true and the
        // message.
        mViewModel.getNetworkService().updateBllwSub(getUploadServerTimingMap(bean, false, mLeftRightType), getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, message) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> o) {
                        // Only retCode 0 shows the success toast; any other code shows nothing
                        // from this method.
                        if (o.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.update_home_successfully), ToastDialog.Type.FINISH);
                        }
                    }
                });
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        backSelf();
    }

    /**
     * Creates the fragment with the side stored in its arguments. Pass 0 or 1, matching the checks
     * in initViewModel.
     */
    public static Device8606AppointsFragment newFragment(int leftRightType) {
        final Bundle args = new Bundle();
        args.putInt(ARG_8606_LEFT_RIGHT_TYPE, leftRightType);

        Device8606AppointsFragment fragment = new Device8606AppointsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the WiFi-mode check that decided whether the lifecycle observer was added.
        // mViewModel is assumed to have been set in initData.
        if (mViewModel.isWifiModeDevice()) {
            getLifecycle().removeObserver(mCurLifecycleObserver);
        }
    }
}
