/*
 * Lists the device's appointment timings and opens the timing editor on top of itself to add or
 * change one. It shares an activity-scoped Activity3101And3102ViewModel with
 * Device310102TimingSettingFragment. queryMosquitoEquipment fills getQuerySettingLiveData, whose
 * list this fragment sorts and hands to the adapter. Any success reported by
 * getUpdateTimingSettingResult starts a fresh query. While the fragment is resumed the view
 * model's interval home page task is stopped, and it is started again on pause. Toggling a row's
 * switch sends the change directly, without opening the editor.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3101or3102;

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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.bean.Query3101And3102SettingBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice310102TimingListBinding;
import com.pritarel.smarthome.core.ui.home.adapter.AppointmentTimingAdapter;
import com.pritarel.smarthome.core.viewmodel.wp3101or3102.Activity3101And3102ViewModel;

import java.util.Collections;
import java.util.List;

/**
 * Description:3101/3102预约定时列表
 */
@SuppressLint("NonConstantResourceId")
public class Device310102TimingListFragment extends BaseFragment<FragmentDevice310102TimingListBinding> {

    private Activity3101And3102ViewModel mViewModel;

    private AppointmentTimingAdapter mAdapter;

    public static Device310102TimingListFragment newFragment() {
        return new Device310102TimingListFragment();
    }

    /**
     * Stops the view model's interval home page task while this list is in the foreground and
     * restarts it when the fragment pauses; the null checks only matter if an event arrives before
     * mViewModel is assigned.
     */
    private final LifecycleObserver mCurLifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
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

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        // The view model must exist before the query runs; the answer arrives through the LiveData
        // observed in initViewModel.
        initViewModel();
        getLifecycle().addObserver(mCurLifecycleObserver);
        mViewModel.queryMosquitoEquipment();
    }

    @Override
    public void initView() {
        binding.rv31013102WifiTiming.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AppointmentTimingAdapter("3101");
        binding.rv31013102WifiTiming.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AppointmentTimingAdapter.OnAppointmentTimingListener() {
            @Override
            public void onItemClick(View view, int pos, AppointmentTimingBean bean) {
                // Goes through startAddTiming, which hands the editor a clone of the row rather
                // than the row bean itself.
                startAddTiming(bean);
            }

            @Override
            public void onItemSwitch(View view, int pos, AppointmentTimingBean bean, boolean isOpen) {
                // Changes the row's own bean in place to "1" or "0" and sends it with false as the
                // new-timing flag, so it goes out as an edit of the existing number; the list then
                // refreshes through the update-result observer.
                bean.setIsOpen(isOpen ? "1" : "0");
                mViewModel.setMosquitoSubWiFiTiming(bean, false);
            }
        });
    }

    private void initViewModel() {
        // Scoped to the activity, so the editor fragment gets the same instance and sees the same
        // LiveData values.
        mViewModel = new ViewModelProvider(getActivity()).get(Activity3101And3102ViewModel.class);
        mViewModel.getQuerySettingLiveData().observe(this, new Observer<Query3101And3102SettingBean>() {
            @Override
            public void onChanged(Query3101And3102SettingBean bean) {
                // The 300 ms delay postpones the adapter update; the bean is captured from this
                // onChanged call, so each posted run uses the value it was posted for.
                binding.rv31013102WifiTiming.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        List<AppointmentTimingBean> mosquitoList = bean.getMosquitoList();
                        if (!BaseFragment.isEmpty(mosquitoList)) {
                            // Sorts the returned list in place by number read as an integer, so
                            // "2" comes before "10", where a string compare would put "10" first;
                            // a number that is not an integer throws NumberFormatException here.
                            Collections.sort(mosquitoList, (item1, item2) -> {
                                return Integer.valueOf(Integer.parseInt(item1.getNumber())).compareTo(Integer.parseInt(item2.getNumber()));
                            });
                        }
                        // The list goes to the adapter even when it has no entries, so the adapter
                        // gets the latest query result either way.
                        mAdapter.setData(mosquitoList);
                        mAdapter.notifyDataSetChanged();
                    }
                }, 300);
            }
        });

        mViewModel.getUpdateTimingSettingResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // A successful update reported to this LiveData, whether from a row switch or from
                // the editor, reloads the list from the device.
                if (success) {
                    mViewModel.queryMosquitoEquipment();
                }
            }
        });
    }


    @Override
    public void setListener() {
        binding.iv31013102WifiTimingListBack.setOnClickListener(view->backSelf());
        binding.tv31013102WifiTimingAddReservation.setOnClickListener(view -> goToAddTimingFragment(null));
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
    public void onDestroy() {
        super.onDestroy();
        // Detaches the observer that initData added.
        getLifecycle().removeObserver(mCurLifecycleObserver);
    }

    @Override
    public FragmentDevice310102TimingListBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice310102TimingListBinding.inflate(inflater, container, false);
    }

    private void startAddTiming(AppointmentTimingBean data) {
        // A null row opens the editor in add mode.
        goToAddTimingFragment(data != null ? data.clone() : null);
    }

    private void goToAddTimingFragment(AppointmentTimingBean data) {
        // add rather than replace keeps this list attached beneath the editor, so it goes on
        // receiving LiveData updates while the editor is open.
        getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device310102TimingSettingFragment.newFragment(data))
                .commit();
    }

    private void backSelf() {
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }
}
