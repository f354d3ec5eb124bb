/*
 * Shows the sorted timing plans for one output type and keeps the list in step with the shared
 * Activity8686ViewModel. initData picks the type from the arguments or the saved state, then
 * subscribes to the view model's settings LiveData. Each update chooses the matching list, sorts
 * it, ends any refresh and refills the adapter. The add button and item clicks open the edit
 * fragment on top, while switch toggles go straight to the view model. A lifecycle observer stops
 * home-page polling while this screen is resumed and starts it again on pause.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8686.outletsub;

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
import com.pritarel.smarthome.core.bean.Device8686SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8621cAppointsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8621PlusTimingAdapter;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8686.Activity8686ViewModel;

import java.util.Collections;
import java.util.List;


/**
 * 输出口设置 定时
 */
@SuppressLint("NonConstantResourceId")
public class Device8686OutletSubAppointsFragment extends BaseFragment<FragmentDevice8621cAppointsBinding> {

    private static final String INPUT_PORT_TYPE = "INPUT_PORT_TYPE";

    /**
     * 0–3 pick the pump, filter, sterilizer-lamp or fan list from the settings; any other value
     * leaves the list null, and the adapter is given null.
     */
    private int inputPortType = 0;

    /**
     * 与UI通信
     */
    private Activity8686ViewModel mViewModel;

    private Wp8621PlusTimingAdapter mAdapter;

    /**
     * Polling is stopped on resume and restarted on pause, so the home page does not poll while
     * this list is in front.
     */
    private LifecycleObserver mCurLifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                /* 停止首页轮询 */
                if (mViewModel != null) {
                    mViewModel.stopIntervalHomePage();
                }
            }
            if (event == Lifecycle.Event.ON_PAUSE) {
                /* 开始首页轮询 */
                if (mViewModel != null) {
                    mViewModel.startIntervalHomePage();
                }
            }
        }
    };

    @Override
    public FragmentDevice8621cAppointsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8621cAppointsBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // On a fresh start the type comes from the arguments that newFragment sets. After
            // recreation it comes from the saved state under a different key.
            inputPortType = getArguments().getInt(INPUT_PORT_TYPE, 0);
        } else {
            inputPortType = savedInstanceState.getInt("inputPortType", 0); // 获取值
        }

        // 初始化UI通信
        initViewModel();
        // The observer is added after initViewModel, so mViewModel is already set when lifecycle
        // events arrive.
        getLifecycle().addObserver(mCurLifecycleObserver);
    }

    @Override
    public void initView() {
        binding.rv8621cAppoints.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp8621PlusTimingAdapter();
        binding.rv8621cAppoints.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new Wp8621PlusTimingAdapter.PlusTimingClickListener() {
            @Override
            public void onSwitchChanged(View v, int position, Device8621SettingsBean.PumpBean bean, boolean b) {
                bean.setIsOpen(b ? "1" : "0");
                // The toggle changes the bean held by the adapter and sends it straight to the
                // view model, without opening the editor.
                mViewModel.updatePumpSub(bean, inputPortType, false);
            }

            @Override
            public void onItemClick(View v, int position, Device8621SettingsBean.PumpBean bean) {
                /* 跳转定时实现界面 */
                goToAddTimingFragment(bean);
            }
        });
    }

    @Override
    public boolean monitorBackKey() {
        // 如果需要点返回键 返回true就好了
        return true;
    }

    @Override
    public void onBack() {
        /* 返回键 */
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        /* 返回键 */
        rxClickById(binding.tv8621cAppointsBack).subscribe(o -> {
            ScheduleUtils.removeFragmentWithAnimation(this);
        });

        /* 跳转添加fgm */
        rxClickById(binding.tv8621cAppointsAdd).subscribe(o -> {
            goToAddTimingFragment(null);
        });

        /* 下拉刷新 */
        binding.srl8621cAppoints.setOnRefreshListener(refreshLayout -> {
            // The refresh only triggers a query; the spinner stops when the next settings update
            // reaches the observer.
            mViewModel.queryBlblEquipment();
        });
    }

    /**
     * 跳转定时新增/修改界面
     */
    private void goToAddTimingFragment(Device8621SettingsBean.PumpBean bean) {
        Device8621SettingsBean.PumpBean pumpBean = null;
        if (bean != null) {
            try {
                // The editor gets a clone; if cloning throws, pumpBean stays null and the editor
                // opens with no data, as the add button does.
                pumpBean = bean.clone();
            } catch (CloneNotSupportedException e) {
                // 克隆失败时不带数据跳转
            }
        }

        // The editor is added, not replaced, so this list and its observers stay alive underneath
        // it.
        getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device8686OutletSubSetAppointFragment.newFragment(pumpBean, inputPortType)).commit();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8686ViewModel.class);
        // Observed with this fragment as owner, so updates stop when it is destroyed.
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8686SettingsBean>() {
            @Override
            public void onChanged(Device8686SettingsBean settings) {
                if (settings != null) {
                    List<Device8621SettingsBean.PumpBean> portBeans = null;
                    if (inputPortType == 0) {
                        portBeans = settings.getPump();
                    } else if (inputPortType == 1) {
                        portBeans = settings.getFilter();
                    } else if (inputPortType == 2) {
                        portBeans = settings.getSterilizerLamp();
                    } else if (inputPortType == 3) {
                        portBeans = settings.getFan();
                    }
                    if (!isEmpty(portBeans)) {
                        // Sorts in place by number parsed as int, so "10" comes after "9". A
                        // number that is not numeric makes parseInt throw.
                        Collections.sort(portBeans, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.valueOf(Integer.parseInt(o2.getNumber()))));
                    }
                    // Both refresh and load-more are finished on every update, whichever of them
                    // started it.
                    binding.srl8621cAppoints.finishRefresh();
                    binding.srl8621cAppoints.finishLoadMore();
                    mAdapter.setData(portBeans);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the polling observer added in initData.
        getLifecycle().removeObserver(mCurLifecycleObserver);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saved under "inputPortType", the key initData reads after recreation, not the
        // INPUT_PORT_TYPE argument key.
        outState.putInt("inputPortType", inputPortType); // 存储值
        super.onSaveInstanceState(outState);
    }

    public static Device8686OutletSubAppointsFragment newFragment(int inputPortType) {
        Bundle bundle = new Bundle();
        bundle.putInt(INPUT_PORT_TYPE, inputPortType);
        Device8686OutletSubAppointsFragment fragment = new Device8686OutletSubAppointsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
