/*
 * Shows the feeding schedules of the 8681 device as a list sorted by number, fed by the settings
 * LiveData of a view model shared with the activity. Tapping a row opens the schedule editor
 * fragment on a copy of that entry. The add button opens the editor with no entry. Toggling a
 * row's switch writes the new state back through the view model. Pull-to-refresh asks the device
 * again, and the answer comes back through the same LiveData observer. A lifecycle observer calls
 * stopIntervalHomePage while this screen is resumed and startIntervalHomePage when it pauses.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.feed;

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
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.bean.Device8681SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8621cFeedAppointsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8621WiFiSettingTimingAdapter;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8681.Activity8681ViewModel;

import java.util.Collections;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 8681 喂食设备-定时列表
 */
@SuppressLint("NonConstantResourceId")
public class Device8681FeedAppointsFragment extends BaseFragment<FragmentDevice8621cFeedAppointsBinding> {

    /**
     * Created in initView and filled by the settings observer on every LiveData change.
     */
    private Wp8621WiFiSettingTimingAdapter mAdapter;
    /**
     * Activity-scoped, so it is the same instance that other fragments of the activity use.
     */
    private Activity8681ViewModel mViewModel;

    // 生命周期管理
    private LifecycleObserver mCurLifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            // Resume and pause are paired, so the home-page interval is off only while this list
            // is in the foreground.
            if(event == Lifecycle.Event.ON_RESUME){
                if(mViewModel != null) mViewModel.stopIntervalHomePage();
            }
            if(event == Lifecycle.Event.ON_PAUSE){
                if(mViewModel != null) mViewModel.startIntervalHomePage();
            }
        }
    };

    @Override
    public FragmentDevice8621cFeedAppointsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8621cFeedAppointsBinding.inflate(inflater,container,false);
    }

    /**
     * A null bean means a new schedule. If cloning throws, cloneBean stays null and the editor
     * opens exactly as from the add button.
     */
    private void goToAddTimingFragment(Device8621SettingsBean.BleyBean bean) {
        Device8621SettingsBean.BleyBean cloneBean = null;
        if(bean != null){
            try {
                // The editor gets a copy, so its edits do not touch the object the adapter is
                // showing.
                cloneBean = bean.clone();
            } catch (CloneNotSupportedException ignored) {}
        }
        // Uses add rather than replace, so this list stays underneath and shows again when the
        // editor is removed.
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into,R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device8681FeedSetAppointFragment.newFragment(cloneBean))
                .commit();
    }

    /**
     * 创建 Fragment 实例
     */
    public static Device8681FeedAppointsFragment newFragment(){
        return new Device8681FeedAppointsFragment();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The view model must be assigned before the lifecycle observer is attached, because the
        // observer calls into it.
        initViewModel();
        getLifecycle().addObserver(mCurLifecycleObserver);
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
            public void onSwitchChanged(View view, int position, Device8621SettingsBean.BleyBean data, boolean isChecked) {
                // Changes the adapter's own item in place, storing the state as the string "1" or
                // "0" before sending it.
                data.setIsOpen(isChecked?"1":"0");
                mViewModel.updateBlbyFeedSub(data,false);
            }
        });
        binding.rv8621cFeedAppoints.setAdapter(mAdapter);
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        // The system back key does the same as the on-screen back button.
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the observer so it is not left registered on this fragment's lifecycle.
        getLifecycle().removeObserver(mCurLifecycleObserver);
    }

    /**
     * 初始化ViewModel
     */
    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8681ViewModel.class);
        final Observer<Device8681SettingsBean> settingsObserver = new Observer<Device8681SettingsBean>() {
            @Override
            public void onChanged(Device8681SettingsBean data) {
                // Sorts the list taken from the LiveData value in place, so every holder of that
                // list sees the new order.
                List<Device8621SettingsBean.BleyBean> bleyBeans = data.getBlbyFeed();
                if(!isEmpty(bleyBeans)){
                    // 排序, 按照编号排序
                    Collections.sort(bleyBeans, (o1, o2) -> {
                        // Numbers are compared as integers, so "2" sorts before "10", where string
                        // order would put "10" first. A number that is not numeric throws
                        // NumberFormatException here.
                        return Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.parseInt(o2.getNumber()));
                    });
                }
                // Both indicators are stopped on every update, because the data may arrive from a
                // pull-to-refresh or from any other query.
                binding.srl8621cFeedAppoints.finishRefresh();
                binding.srl8621cFeedAppoints.finishLoadMore();
                mAdapter.setData(bleyBeans);
                // Redraws the whole list, because it is replaced as a whole.
                mAdapter.notifyDataSetChanged();
            }
        };

        // Tied to the fragment's own lifecycle, so updates stop once the fragment is destroyed.
        mViewModel.getSettingsLiveData().observe(this, settingsObserver);
    }

    // 事件监听
    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(binding.tv8621cFeedAppointsBack)
                .subscribe(o -> {
                    ScheduleUtils.removeFragmentWithAnimation(this);
                });

        rxClickById(binding.tv8621cFeedAppointsAdd)
                .subscribe(o -> {
                    goToAddTimingFragment(null);
                });

        binding.srl8621cFeedAppoints.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Only starts the query; finishRefresh runs in the settings observer when the new
                // data arrives.
                mViewModel.queryBlbyEquipment();
            }
        });
    }
}
