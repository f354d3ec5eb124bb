/*
 * Lists a device's appointment timings, sorted by number, from the activity-scoped
 * Activity3211WViewModel. The user can switch each timing on or off, or open an editor for an
 * existing or new one. The settings LiveData drives the list. querySeyyEquipment runs at start and
 * on pull-to-refresh, and its result comes back through the same observer. A lifecycle observer
 * stops the view model's home-page interval while this fragment is resumed and starts it again on
 * pause. Opening the editor and closing this screen add or remove fragments in the parent
 * FragmentManager with slide animations.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3211w;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice3210AppointBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp3210TimingAdapter;
import com.pritarel.smarthome.core.viewmodel.wp3211w.Activity3211WViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 3211定时界面
 */
@SuppressLint("NonConstantResourceId")
public class Device3211WAppointFragment extends BaseFragment<FragmentDevice3210AppointBinding> {

    private Wp3210TimingAdapter mAdapter;
    private Activity3211WViewModel mViewModel;
    /**
     * Keeps the home-page interval stopped while this screen is in the foreground, and restarts it
     * when the screen pauses.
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
    public FragmentDevice3210AppointBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice3210AppointBinding.inflate(inflater, container, false);
    }

    public static Device3211WAppointFragment newFragment() {
        return new Device3211WAppointFragment();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
        // Registered after initViewModel, so mViewModel is already set when the first lifecycle
        // event arrives.
        getLifecycle().addObserver(mCurLifecycleObserver);
    }

    @Override
    public void initView() {
        binding.rv3210Appoint.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp3210TimingAdapter();
        binding.rv3210Appoint.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new Wp3210TimingAdapter.Timing3210Listener() {

            @Override
            public void onTimeClick(View view, int position, AppointmentTimingBean timingBean) {
                goToAddAppointFragment(timingBean);
            }

            @Override
            public void onSwitchClick(View view, int position, AppointmentTimingBean timingBean, boolean isOpen) {
                // The adapter's bean is changed in place to the "1"/"0" flag before it is sent to
                // updateSeyySub.
                timingBean.setIsOpen(isOpen ? "1" : "0");
                mViewModel.updateSeyySub(timingBean, false);
            }
        });
    }

    @Override
    public boolean monitorBackKey() {
        // Returning true sends the back key to onBack, which removes only this fragment.
        return true;
    }

    @Override
    public void onBack() {
        backSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(mCurLifecycleObserver);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(binding.tv3210AddAppoint).subscribe(unit -> goToAddAppointFragment(null));

        rxClickById(binding.iv3210BackAppoint).subscribe(unit -> backSelf());

        binding.srl3210Appoints.setOnRefreshListener(refreshLayout -> mViewModel.querySeyyEquipment());
    }

    private void backSelf() {
        FragmentManager fm = getParentFragmentManager();
        fm.beginTransaction().setCustomAnimations(
                        R.anim.fragment_translate_into,
                        R.anim.fragment_translate_out
                )
                .remove(this)
                .commit();
    }

    private void goToAddAppointFragment(AppointmentTimingBean appointmentTimingBean) {
        // The editor receives a clone rather than the object shown in the list. Null opens the
        // editor for a new timing.
        AppointmentTimingBean cloneAppointmentTimingBean = appointmentTimingBean != null ? appointmentTimingBean.clone() : null;
        FragmentManager fm = getParentFragmentManager();
        // The editor is added into fl_top_layout rather than replacing this fragment, so this
        // fragment stays underneath.
        fm.beginTransaction().setCustomAnimations(
                        R.anim.fragment_translate_into,
                        R.anim.fragment_translate_out
                )
                .add(R.id.fl_top_layout, Device3211WSetAppointFragment.newFragment(cloneAppointmentTimingBean))
                .commit();
    }

    private void initViewModel() {
        // Scoped to the activity, so this is the same instance that any other owner gets from the
        // activity's provider.
        mViewModel = new ViewModelProvider(activity).get(Activity3211WViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, device3210SettingsBean -> {
            if (device3210SettingsBean != null) {
                // A null sub list becomes an empty list, so the adapter is cleared instead of
                // keeping stale rows.
                List<AppointmentTimingBean> appoints = device3210SettingsBean.getSub() != null ?
                        device3210SettingsBean.getSub() : new ArrayList<>();
                if (!isEmpty(appoints)) {
                    // Sorts by the integer value of each number string. For example, "10", "2",
                    // "9" become 2, 9, 10, not the string order 10, 2, 9.
                    Collections.sort(appoints, (t1, t2) -> Integer.valueOf(Integer.parseInt(t1.getNumber())).compareTo(Integer.parseInt(t2.getNumber())));
                }
                // Ends the spinner started by a pull-to-refresh, because its query result arrives
                // here.
                binding.srl3210Appoints.finishRefresh();
                binding.srl3210Appoints.finishLoadMore();
                mAdapter.setData(appoints);
                mAdapter.notifyDataSetChanged();
            }
        });
        // Starts the first load. The result reaches the observer registered just above.
        mViewModel.querySeyyEquipment();
    }
}
