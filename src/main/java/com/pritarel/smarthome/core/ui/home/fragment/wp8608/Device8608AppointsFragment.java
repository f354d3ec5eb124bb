/*
 * Shows and edits the appointment list for one side of an 8608 device, using a view model scoped
 * to the host activity. In WiFi mode the list comes from getQuerySettingLiveData via getAir, and a
 * toggled switch is sent straight to the server through updateBllbSub. Otherwise the list comes
 * from getAppointsLiveData, and toggles go through addUpdateAppoint. In both modes, new data is
 * sorted by number and applied 300 ms later, which also ends the pull-to-refresh animation.
 * Tapping a row or the add button stacks the set-appoint fragment on top of this one.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8608;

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
import com.pritarel.smarthome.core.bean.Query8608SettingBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice8608AppointsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8608AppointsAdapter;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp8608.Activity8608ViewModel;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

@SuppressLint("NonConstantResourceId")
public class Device8608AppointsFragment extends BaseFragment<FragmentDevice8608AppointsBinding> {

    /**
     * Bundle key that newFragment writes and initData reads back.
     */
    private static final String ARG_8605_LEFT_RIGHT_TYPE = "ARG_8605_LEFT_RIGHT_TYPE";

    private Wp8608AppointsAdapter mAdapter;

    /**
     * Stays 0 when the fragment has no arguments; it is passed unchanged to the set-appoint
     * fragment.
     */
    private int mLeftRightType;

    /**
     * Comes from the activity's ViewModelProvider, so this fragment shares one instance with the
     * activity and with any other fragment that asks for it; it is null until initData runs.
     */
    Activity8608ViewModel mViewModel;

    // Pauses the home page polling while this page is in the foreground.
    private final LifecycleObserver mCurLifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_RESUME && mViewModel != null) {
                mViewModel.stopIntervalHomePage();
            }
            // ON_PAUSE restarts the polling, so the home page resumes refreshing once this page
            // leaves the foreground.
            if (event == Lifecycle.Event.ON_PAUSE && mViewModel != null) {
                mViewModel.startIntervalHomePage();
            }
        }
    };

    @Override
    public FragmentDevice8608AppointsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8608AppointsBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            mLeftRightType = getArguments().getInt(ARG_8605_LEFT_RIGHT_TYPE, 0);
        }
        initViewModel();
    }

    @Override
    public void initView() {
        binding.rv8608WifiTiming.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp8608AppointsAdapter();
        binding.rv8608WifiTiming.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new Wp8608AppointsAdapter.AppointClickListener() {
            @Override
            public void onItemClick(View view, int position, AppointmentTimingBean data) {
                goToAddTimingFragment(data);
            }

            @Override
            public void onSwitchChanged(View view, int position, AppointmentTimingBean data, boolean isChecked) {
                // The flag is set on the bean the adapter already shows, so the row keeps the new
                // state even if no save follows. Non-WiFi devices get a clone, so later edits to
                // the view model's copy do not share this row's object.
                data.setIsOpen(isChecked ? "1" : "0");
                if (mViewModel.isWifiModeDevice()) {
                    modifyTimingToServer(data);
                } else {
                    mViewModel.addUpdateAppoint(data.clone());
                }
            }
        });
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        binding.iv8608WifiTimingListBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backSelf();
            }
        });

        // Passing null means there is no bean to clone, so the set-appoint fragment receives null.
        rxClickById(binding.tv8608WifiTimingAddReservation).subscribe(objects -> goToAddTimingFragment(null));

        binding.srl8608Appoints.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The reloaded list arrives through the LiveData observed in initViewModel, which
                // then calls finishRefresh; this listener does not stop the animation itself.
                if (mViewModel.isWifiModeDevice()) {
                    mViewModel.queryBllbEquipment();
                } else {
                    mViewModel.requestAppoints();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The lifecycle observer is only added in WiFi mode, so it is only removed in that mode.
        if (mViewModel.isWifiModeDevice()) {
            getLifecycle().removeObserver(mCurLifecycleObserver);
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

    private void backSelf() {
        // Removes only this fragment, with the same animations used to open pages from it; no
        // back-stack entry is involved.
        getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this).commit();
    }

    private void goToAddTimingFragment(AppointmentTimingBean bean) {
        // The set-appoint page works on a clone, so editing there does not change the bean shown
        // in this list.
        AppointmentTimingBean cloneData = null;
        if (bean != null) {
            cloneData = bean.clone();
        }
        // Uses add rather than replace, so this list stays alive under the new page on
        // fl_top_layout.
        getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device8608SetAppointFragment.newFragment(cloneData, mLeftRightType)).commit();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8608ViewModel.class);
        if (mViewModel.isWifiModeDevice()) {
            // Each emission is applied after a 300 ms delay on the RecyclerView rather than
            // immediately.
            mViewModel.getQuerySettingLiveData().observe(this, querySettingBean -> binding.rv8608WifiTiming.postDelayed(new Runnable() {
                @Override
                public void run() {
                    List<AppointmentTimingBean> appointList = querySettingBean.getAir();
                    if (!isEmpty(appointList)) {
                        // Sorts by the numeric value of getNumber, so "2" comes before "10", where
                        // a string comparison would put "10" first. A number that does not parse
                        // throws NumberFormatException. The sort reorders the emitted list itself.
                        Collections.sort(appointList, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber()))
                                .compareTo(Integer.valueOf(Integer.parseInt(o2.getNumber()))));
                    }
                    // Both indicators are stopped on every emission, including an empty or null
                    // list, which is still handed to the adapter.
                    binding.srl8608Appoints.finishRefresh();
                    binding.srl8608Appoints.finishLoadMore();
                    mAdapter.setData(appointList);
                    mAdapter.notifyDataSetChanged();
                }
            }, 300));
            getLifecycle().addObserver(mCurLifecycleObserver);
        } else {
            // Same handling as the WiFi branch, except the list is emitted directly instead of
            // being read from a settings bean. No lifecycle observer is added here, so polling is
            // not paused in this mode.
            mViewModel.getAppointsLiveData().observe(this, appointsList -> binding.rv8608WifiTiming.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isEmpty(appointsList)) {
                        Collections.sort(appointsList, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber()))
                                .compareTo(Integer.valueOf(Integer.parseInt(o2.getNumber()))));
                    }
                    binding.srl8608Appoints.finishRefresh();
                    binding.srl8608Appoints.finishLoadMore();
                    mAdapter.setData(appointsList);
                    mAdapter.notifyDataSetChanged();
                }
            }, 300));
        }
    }

    private void modifyTimingToServer(AppointmentTimingBean data) {
        final String tip = getString(R.string.moving_room_device);
        // Runs the request on an IO thread and delivers the result on the main thread.
        // bindUntilEvent drops the result if the fragment is destroyed first.
        mViewModel.getNetworkService().updateBllbSub(mViewModel.getUploadServerTimingMap(data, "1"), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, tip) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> result) {
                        // The success toast appears only when retCode is 0. Other codes produce no
                        // message here.
                        if (result.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.update_home_successfully), ToastDialog.Type.FINISH);
                        }
                    }
                });
    }

    /**
     * Stores leftRightType in the arguments Bundle so initData can read it back when the fragment
     * is created.
     */
    public static Device8608AppointsFragment newFragment(int leftRightType) {
        Bundle args = new Bundle();
        args.putInt(Device8608AppointsFragment.ARG_8605_LEFT_RIGHT_TYPE, leftRightType);
        Device8608AppointsFragment fragment = new Device8608AppointsFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
