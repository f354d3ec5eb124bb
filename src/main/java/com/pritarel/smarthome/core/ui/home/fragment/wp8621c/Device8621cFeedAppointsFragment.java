/*
 * Lists the feed appointments held in the activity's shared view model, sorted by their number,
 * and opens the set-appointment fragment to add or edit one. Each emission of the view model's
 * settings LiveData sorts the entries, ends the refresh and load-more animations, and replaces the
 * adapter data. A pull-to-refresh only asks the view model to query again, so the list changes
 * when that LiveData emits. Toggling an item's switch writes "1" or "0" into that entry and passes
 * it to updateBleySub. While this fragment is resumed the view model's home-page interval is
 * stopped, and it is started again on pause.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621c;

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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean.BleyBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8621cFeedAppointsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8621WiFiSettingTimingAdapter;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8621c.Activity8621cViewModel;

import java.util.Collections;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * WiFi设备定时页面
 */
@SuppressLint("NonConstantResourceId")
public class Device8621cFeedAppointsFragment extends BaseFragment<FragmentDevice8621cFeedAppointsBinding> {

    private Activity8621cViewModel mViewModel;

    private Wp8621WiFiSettingTimingAdapter mAdapter;

    /**
     * The null checks cover lifecycle events that arrive before initViewModel has assigned
     * mViewModel.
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
    public FragmentDevice8621cFeedAppointsBinding createViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentDevice8621cFeedAppointsBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * 根据投喂预约跳转到新增或者编辑页面
     *
     * @param appoint 要编辑的预约，为null时新增
     */
    private void goToAddTimingFragment(final Device8621SettingsBean.BleyBean appoint) {
        // The set-appointment fragment gets a clone, so edits made there act on a copy rather than
        // on the object the adapter is showing.
        BleyBean bleyBean = null;
        if (appoint != null) {
            try {
                bleyBean = appoint.clone();
            } catch (CloneNotSupportedException e) {
                // 克隆失败时按新增处理
                bleyBean = null;
            }
        }
        FragmentManager fm = getParentFragmentManager();
        final Device8621cFeedSetAppointFragment newFragment = Device8621cFeedSetAppointFragment.newFragment(bleyBean);
        // The new fragment is added over fl_top_layout instead of replacing this one, so this list
        // stays underneath with its state.
        fm.beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, newFragment)
                .commit();
    }

    private void initViewModel() {
        // Scoping to the activity shares one view model, and its settings LiveData, with the
        // activity's other fragments.
        mViewModel = new ViewModelProvider(activity).get(Activity8621cViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8621SettingsBean>() {
            @Override
            public void onChanged(Device8621SettingsBean device8621SettingsBean) {
                final List<BleyBean> bleyList = device8621SettingsBean.getBleyList();
                if (!isEmpty(bleyList)) {
                    // Sorts in place by parsing each number as an int, so "2", "10", "1" becomes
                    // 1, 2, 10 rather than the text order 1, 10, 2; a number that is not a valid
                    // integer throws NumberFormatException here.
                    Collections.sort(bleyList, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber()))
                            .compareTo(Integer.valueOf(Integer.parseInt(o2.getNumber()))));
                }
                // Both animations are ended on every emission, whichever action triggered the
                // query.
                binding.srl8621cFeedAppoints.finishRefresh();// 结束刷新动作
                binding.srl8621cFeedAppoints.finishLoadMore();// 结束加载动作
                mAdapter.setData(bleyList);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
        getLifecycle().addObserver(mCurLifecycleObserver);
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the observer here balances the addObserver call in initData.
        getLifecycle().removeObserver(mCurLifecycleObserver);
    }

    @Override
    public void initView() {
        binding.rv8621cFeedAppoints.setLayoutManager(new LinearLayoutManager(getContext()));

        mAdapter = new Wp8621WiFiSettingTimingAdapter(new Wp8621WiFiSettingTimingAdapter.WiFiTimingClickListener() {
            @Override
            public void onItemClick(View view, int position, Device8621SettingsBean.BleyBean data) {
                goToAddTimingFragment(data);
            }

            @Override
            public void onSwitchChanged(View view, int position, Device8621SettingsBean.BleyBean data, boolean isOpen) {
                // The list entry itself is changed before the update is sent, so the adapter
                // already holds the new state.
                data.setIsOpen(isOpen ? "1" : "0");
                mViewModel.updateBleySub(data, false);
            }
        });
        binding.rv8621cFeedAppoints.setAdapter(mAdapter);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // 返回
        rxClickById(binding.tv8621cFeedAppointsBack).subscribe(v -> ScheduleUtils.removeFragmentWithAnimation(this));
        // 添加
        rxClickById(binding.tv8621cFeedAppointsAdd).subscribe(v -> goToAddTimingFragment(null));

        binding.srl8621cFeedAppoints.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner keeps running until the settings LiveData emits and the observer
                // calls finishRefresh.
                mViewModel.queryBleyEquipment();
            }
        });
    }

    /**
     * Takes no arguments; everything the list shows comes from the activity-scoped view model.
     */
    public static Device8621cFeedAppointsFragment newFragment() {
        return new Device8621cFeedAppointsFragment();
    }
}
