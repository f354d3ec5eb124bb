/*
 * Lists a device's timed appointments, sorted by number, and lets the user add, edit or switch
 * them on and off. The activity-scoped Activity3516ViewModel decides between two paths. In WiFi
 * mode it loads through querySwylEquipment and the setting LiveData, and toggles go straight to
 * the server. Otherwise it loads through requestAppoints and the appoints LiveData, and toggles go
 * to addUpdateAppoint. Adding or editing stacks Device3516SetAppointFragment over fl_top_layout,
 * and going back removes this fragment. In WiFi mode a lifecycle observer pauses the home page
 * polling while this screen is resumed.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3516;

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
import com.pritarel.smarthome.core.databinding.FragmentDevice3516AppointsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8659AppointsAdapter;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp3516.Activity3516ViewModel;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

@SuppressLint("NonConstantResourceId")
public class Device3516AppointsFragment extends BaseFragment<FragmentDevice3516AppointsBinding> {

    private Wp8659AppointsAdapter mAdapter;

    private static final String ARG_8605_LEFT_RIGHT_TYPE = "ARG_8605_LEFT_RIGHT_TYPE";

    /**
     * Read from the arguments in initData, defaulting to 0, and only passed on to the
     * set-appointment screen.
     */
    private int mLeftRightType;

    /**
     * Taken from the hosting activity, so it is the same instance that the activity's other
     * screens use.
     */
    Activity3516ViewModel mViewModel;

    public static Device3516AppointsFragment newFragment(int leftRightType) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_8605_LEFT_RIGHT_TYPE, leftRightType);
        Device3516AppointsFragment fragment = new Device3516AppointsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public FragmentDevice3516AppointsBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentDevice3516AppointsBinding.inflate(inflater, parent, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        backSelf();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            mLeftRightType = getArguments().getInt(ARG_8605_LEFT_RIGHT_TYPE, 0);
        }
        initViewModel();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        binding.iv3516WifiTimingListBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backSelf();
            }
        });
        // Passing null opens the set-appointment screen for a new entry rather than an edit.
        rxClickById(binding.tv3516WifiTimingAddReservation).subscribe(o -> goToAddTimingFragment(null));
        binding.srl3516Appoints.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh only starts a reload; the observer set up in initViewModel receives the
                // result and stops the refresh indicator.
                if (mViewModel.isWifiModeDevice()) {
                    mViewModel.querySwylEquipment();
                } else {
                    mViewModel.requestAppoints();
                }
            }
        });
    }

    @Override
    public void initView() {
        binding.rv3516WifiTiming.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp8659AppointsAdapter();
        binding.rv3516WifiTiming.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new Wp8659AppointsAdapter.OnAppointClickListener() {
            @Override
            public void onTimeClick(View view, int position, AppointmentTimingBean bean) {
                goToAddTimingFragment(bean);
            }

            @Override
            public void onSwitchToggle(View view, int position, AppointmentTimingBean bean, boolean isOpen) {
                // This changes the adapter's own item, so the row shows the new state straight
                // away. In non-WiFi mode the view model gets a clone, so later edits to the row do
                // not reach the object it was handed.
                bean.setIsOpen(isOpen ? "1" : "0");
                if (mViewModel.isWifiModeDevice()) {
                    modifyTimingToServer(bean);
                } else {
                    mViewModel.addUpdateAppoint(bean.clone());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the addObserver call in initViewModel, which only runs in WiFi mode.
        if (mViewModel.isWifiModeDevice()) {
            getLifecycle().removeObserver(mCurLifecycleObserver);
        }
    }

    private void backSelf() {
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }

    private void goToAddTimingFragment(AppointmentTimingBean data) {
        if (data != null) {
            // The editor works on a copy, so changes that are cancelled leave the listed item
            // untouched.
            data = data.clone();
        }
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device3516SetAppointFragment.newFragment(data, mLeftRightType))
                .commit();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity3516ViewModel.class);
        if (mViewModel.isWifiModeDevice()) {
            mViewModel.getQuerySettingLiveData().observe(this, setting -> {
                // The 300 ms delay runs before each update. The items are sorted numerically by
                // number, in place, on the LiveData's own list: "10" and "2" end up in the order
                // 2, 10, not string order. Any number that is not an integer makes parseInt throw.
                binding.rv3516WifiTiming.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        List<AppointmentTimingBean> air = setting.getAir();
                        if (!isEmpty(air)) {
                            Collections.sort(air, (r1, r2) -> Integer.valueOf(Integer.parseInt(r1.getNumber())).compareTo(Integer.parseInt(r2.getNumber())));
                        }
                        binding.srl3516Appoints.finishRefresh();
                        binding.srl3516Appoints.finishLoadMore();
                        mAdapter.setData(air);
                        mAdapter.notifyDataSetChanged();
                    }
                }, 300);
            });
            // The observer is tied to this fragment's lifecycle so that its resume and pause
            // events drive the polling switch.
            getLifecycle().addObserver(mCurLifecycleObserver);
        } else {
            // Same handling as the WiFi branch, but it applies to the list that the view model
            // posts after requestAppoints or addUpdateAppoint.
            mViewModel.getAppointsLiveData().observe(this, list -> {
                binding.rv3516WifiTiming.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isEmpty(list)) {
                            Collections.sort(list, (r1, r2) -> Integer.valueOf(Integer.parseInt(r1.getNumber())).compareTo(Integer.parseInt(r2.getNumber())));
                        }
                        binding.srl3516Appoints.finishRefresh();
                        binding.srl3516Appoints.finishLoadMore();
                        mAdapter.setData(list);
                        mAdapter.notifyDataSetChanged();
                    }
                }, 300);
            });
        }
    }

    // Stops the home page polling while this screen is resumed and restarts it on pause
    private final LifecycleObserver mCurLifecycleObserver = new LifecycleEventObserver() {

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            // Only resume and pause matter; all other lifecycle events are ignored.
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

    /**
     * Sends one changed timing to the server as a map built by the view model with the flag "1".
     * Only a zero retCode shows the success dialog. The row was already changed in onSwitchToggle,
     * so it shows the new state whatever the reply.
     */
    private void modifyTimingToServer(AppointmentTimingBean data) {
        String value = getString(R.string.moving_room_device);
        mViewModel.getNetworkService()
                .updateSwylSub(mViewModel.getUploadServerTimingMap(data, "1"), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, value) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.update_home_successfully), ToastDialog.Type.FINISH);
                        }
                    }
                });
    }
}
