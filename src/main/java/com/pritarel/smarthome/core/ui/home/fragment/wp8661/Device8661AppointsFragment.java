/*
 * Lists a device's appointment entries from the settings held in the activity-scoped
 * Activity8661ViewModel. It opens Device8661SetAppointFragment to add or edit an entry. The
 * settings observer sorts the entries by their numeric number, passes them to the adapter and
 * finishes the refresh indicators. Pull-to-refresh asks the view model to query the equipment
 * again. While this fragment is resumed, a lifecycle observer stops the view model's periodic
 * home-page query, and it restarts that query on pause. Toggling an entry's switch writes "1" or
 * "0" into that bean and sends it through updatePumpSub.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8661;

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
import com.pritarel.smarthome.core.bean.Device8661SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8661AppointsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8661TimingAdapter;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8661.Activity8661ViewModel;

import java.util.Collections;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

@SuppressLint("NonConstantResourceId")
public class Device8661AppointsFragment extends BaseFragment<FragmentDevice8661AppointsBinding> {

    private Wp8661TimingAdapter mAdapter;

    private Activity8661ViewModel mViewModel;

    /**
     * Added in initData and removed in onDestroy. Stop on resume and start on pause are paired, so
     * polling resumes whenever this fragment is no longer in front.
     */
    private LifecycleObserver mCurLifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                //本页面显示时，停止查询首页信息
                if (mViewModel != null) {
                    mViewModel.stopIntervalHomePage();
                }
            }
            if (event == Lifecycle.Event.ON_PAUSE) {
                //其他页面显示时，重新开始查询首页信息
                if (mViewModel != null) {
                    mViewModel.startIntervalHomePage();
                }
            }
        }
    };

    @Override
    public FragmentDevice8661AppointsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8661AppointsBinding.inflate(inflater, container, false);
    }

    /**
     * The set page receives a clone, not the instance held by the list. A null bean, or a clone
     * that throws, opens the page with null, which is the same path the add button uses.
     */
    private void goToAddTimingFragment(Device8661SettingsBean.SubAppointBean subBean) {
        Device8661SettingsBean.SubAppointBean cloneBean = null;
        if (subBean != null) {
            try {
                cloneBean = subBean.clone();
            } catch (CloneNotSupportedException e) {
                cloneBean = null;
            }
        }
        // The page is added, not swapped in as a replacement, so this list stays underneath it in
        // fl_top_layout.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device8661SetAppointFragment.newFragment(cloneBean))
                .commit();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        // initViewModel runs first because the lifecycle observer calls mViewModel.
        initViewModel();
        getLifecycle().addObserver(mCurLifecycleObserver);
    }

    @Override
    public void initView() {
        binding.rv8661PumpAppoints.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp8661TimingAdapter();
        binding.rv8661PumpAppoints.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new Wp8661TimingAdapter.OnTimingClickListener() {
            @Override
            public void onTimeClick(View view, int position, Device8661SettingsBean.SubAppointBean bean) {
                goToAddTimingFragment(bean);
            }

            @Override
            public void onSwitchToggle(View view, int position, Device8661SettingsBean.SubAppointBean bean, boolean isOpen) {
                // The bean in the adapter's list is changed in place before it is sent, so the row
                // keeps the new state without waiting for a reload.
                bean.setIsOpen(isOpen ? "1" : "0");
                mViewModel.updatePumpSub(bean, false);
            }
        });
    }

    private void initViewModel() {
        // Scoping to the activity gives every fragment of that activity the same view model
        // instance, and with it the same settings and polling.
        mViewModel = new ViewModelProvider(activity).get(Activity8661ViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8661SettingsBean>() {
            @Override
            public void onChanged(Device8661SettingsBean bean) {
                if (bean != null) {
                    List<Device8661SettingsBean.SubAppointBean> sub = bean.getSub();
                    binding.tv8661PumpAppointsTitle.setText(getString(R.string.appointment_work));
                    // Sorts the bean's own list in place by parsing number as an int. With "10"
                    // and "2", this puts 2 first, where a string compare would put "10" first. A
                    // non-numeric number makes parseInt throw NumberFormatException.
                    if (!isEmpty(sub)) {
                        //对预约时段列表进行排序
                        Collections.sort(sub, (o1, o2) ->
                                Integer.valueOf(Integer.parseInt(o1.getNumber()))
                                        .compareTo(Integer.parseInt(o2.getNumber())));
                    }
                    // The refresh indicators finish only here, when settings data arrives, and not
                    // in the refresh listener.
                    binding.srl8661PumpAppoints.finishRefresh();
                    binding.srl8661PumpAppoints.finishLoadMore();
                    // Called even when sub is null or empty, so the adapter's list follows the
                    // latest settings.
                    mAdapter.setData(sub);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Returning true routes the back key to onBack, which closes this fragment the same way as the
     * back button.
     */
    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    public static Device8661AppointsFragment newFragment() {
        return new Device8661AppointsFragment();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(binding.tv8661PumpAppointsBack)
                .subscribe(unit -> ScheduleUtils.removeFragmentWithAnimation(this));
        rxClickById(binding.tv8661PumpAppointsAdd)
                .subscribe(unit -> goToAddTimingFragment(null));
        binding.srl8661PumpAppoints.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mViewModel.queryBllyEquipment();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removed here so this observer stops driving the view model's polling after the fragment
        // is destroyed.
        getLifecycle().removeObserver(mCurLifecycleObserver);
    }
}
