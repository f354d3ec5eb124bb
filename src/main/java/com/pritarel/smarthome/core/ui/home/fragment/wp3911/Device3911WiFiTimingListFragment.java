/*
 * Shows the device's timing entries held by the activity-scoped view model and lets the user
 * toggle, edit or add them. initData creates the view model, registers its observers, attaches the
 * lifecycle observer and requests the settings. Each new settings value is sorted by number and
 * handed to the adapter 300 ms later. Item taps and the add button open the setting fragment on
 * top in fl_top_layout. Switch toggles are sent straight through the view model, and a true update
 * result triggers a fresh query, which comes back through the settings observer.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3911;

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
import com.pritarel.smarthome.core.bean.Query3911SettingBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice3911WifiTimingListBinding;
import com.pritarel.smarthome.core.ui.home.adapter.AppointmentTimingAdapter;
import com.pritarel.smarthome.core.viewmodel.wp3911.Activity3911WiFiViewModel;

import java.util.Collections;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device3911WiFiTimingListFragment extends BaseFragment<FragmentDevice3911WifiTimingListBinding> {

    /**
     * Assigned in initView; the delayed settings callback and the add button's limit check both
     * read this field, so it must be set before either runs.
     */
    private AppointmentTimingAdapter mAdapter;

    /**
     * Obtained from the activity's provider, so the setting fragment gets the same instance, and
     * its saves and queries reach this list's observers.
     */
    private Activity3911WiFiViewModel mViewModel;

    // Stops the home page polling while this page is resumed and restarts it when paused
    private final LifecycleObserver mCurLifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_RESUME && mViewModel != null) {
                mViewModel.stopIntervalHomePage();
            }
            if (event == Lifecycle.Event.ON_PAUSE && mViewModel != null) {
                mViewModel.startIntervalHomePage();
            }
        }
    };


    public static Device3911WiFiTimingListFragment newFragment() {
        return new Device3911WiFiTimingListFragment();
    }

    @Override
    public FragmentDevice3911WifiTimingListBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentDevice3911WifiTimingListBinding.inflate(inflater, parent, false);
    }

    /**
     * Removes only this fragment from the parent manager with slide animations; both the back key
     * and the back icon use it.
     */
    private void backSelf() {
        getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this).commit();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    private void goToAddTimingFragment(AppointmentTimingBean data) {
        // A null bean means a new timing; otherwise a clone() is passed instead of the adapter's
        // own item.
        AppointmentTimingBean param = data != null ? data.clone() : null;
        // Uses add rather than replace, so this list and its observers stay alive underneath the
        // setting page.
        getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device3911WiFiTimingSettingFragment.newFragment(param))
                .commit();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(getActivity()).get(Activity3911WiFiViewModel.class);
        mViewModel.getQuerySettingLiveData().observe(this, new Observer<Query3911SettingBean>() {
            @Override
            public void onChanged(Query3911SettingBean setting) {
                // The list is applied 300 ms later on the recycler view's queue; setting is the
                // value captured when onChanged fired.
                binding.rv3911WifiTiming.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        List<AppointmentTimingBean> sterWifiList = setting.getSterWifiList();
                        if (!isEmpty(sterWifiList)) {
                            // Order the timings by their numeric number
                            Collections.sort(sterWifiList, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.valueOf(Integer.parseInt(o2.getNumber()))));
                        }
                        // A null or empty list is passed on unsorted, and notifyDataSetChanged
                        // redraws every row.
                        mAdapter.setData(sterWifiList);
                        mAdapter.notifyDataSetChanged();
                    }
                }, 300);
            }
        });
        mViewModel.getUpdateTimingSettingResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true result re-queries; false leaves the list as it is.
                if (aBoolean) {
                    mViewModel.querySterWifiEquipment();
                }
            }
        });
    }


    @Override
    public void initData(Bundle data) {
        initViewModel();
        // Added after initViewModel; the observer still checks mViewModel for null before using
        // it.
        getLifecycle().addObserver(mCurLifecycleObserver);
        mViewModel.querySterWifiEquipment();
    }

    @Override
    public void initView() {
        binding.rv3911WifiTiming.setLayoutManager(new LinearLayoutManager(getContext()));
        AppointmentTimingAdapter mAdapter = new AppointmentTimingAdapter("3911");
        binding.rv3911WifiTiming.setAdapter(mAdapter);
        this.mAdapter = mAdapter;
        mAdapter.setOnItemClickListener(new AppointmentTimingAdapter.OnAppointmentTimingListener() {
            @Override
            public void onItemClick(View view, int position, AppointmentTimingBean data) {
                goToAddTimingFragment(data);
            }

            @Override
            public void onItemSwitch(View view, int position, AppointmentTimingBean data, boolean checked) {
                // Stores "1" for on and "0" for off on the item, then sends it as an existing
                // entry (isAdd false).
                data.setIsOpen(checked ? "1" : "0");
                mViewModel.setSterWifiSubWiFiTiming(data, false);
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the observer so it no longer starts or stops the home page polling after
        // destruction.
        getLifecycle().removeObserver(mCurLifecycleObserver);
    }

    @Override
    public void setListener() {

        binding.iv3911WifiTimingListBack.setOnClickListener(v -> backSelf());
        binding.tv3911WifiTimingAddReservation.setOnClickListener(view -> {
            // At most 20 timings can be added
            if (mAdapter.getData() != null && mAdapter.getData().size() >= 20) {
                getUiDelegate().showShortToast(getString(R.string.reserve_count_limit_tip, String.valueOf(20)));
                return;
            }
            goToAddTimingFragment(null);
        });
    }
}
