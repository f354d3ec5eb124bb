/*
 * Shows the anion-purification timing entries and lets the user add one, edit one or switch one on
 * or off. The entries come from the anion timing LiveData of Activity3931ViewModel, which is
 * scoped to the host activity, and each emission replaces the contents of the list the adapter
 * shares. Adding and item clicks open Device3931TimeSettingsActivity with isEdit and isUv flags.
 * An edit also passes the tapped item. Toggling a switch posts a nine-element String[] on
 * EventBus. The fragment registers on EventBus in setListener and unregisters in onDestroy.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3931;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Settings3931TimingBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice3931TimingBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp3931.Device3931Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp3931.Device3931TimeSettingsActivity;
import com.pritarel.smarthome.core.ui.home.adapter.Wp3931SettingsTimingAdapter;
import com.pritarel.smarthome.core.viewmodel.wp3931.Activity3931ViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * * description: 3931 - 负离子净化 - 定时设置
 */
public class Device3931AnionTimingFragment extends BaseFragment<FragmentDevice3931TimingBinding> {

    private final String         TAG = Device3931AnionTimingFragment.class.getName();

    private Wp3931SettingsTimingAdapter  mTimingAdapter;
    private Activity3931ViewModel        mActivity3931ViewModel;
    /**
     * The adapter is given this instance in initView, and the observer clears and refills it in
     * place.
     */
    private List<Settings3931TimingBean> mDataList;

    public Device3931AnionTimingFragment() {
        mDataList = new ArrayList<>();
    }

    @Override
    public FragmentDevice3931TimingBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice3931TimingBinding.inflate(inflater, container, false);
    }

    private void initViewModel() {
        // Scoping the provider to the activity returns the ViewModel instance the host activity
        // holds, so timing data it posts appears here.
        mActivity3931ViewModel = new ViewModelProvider(activity).get(Activity3931ViewModel.class);
        // The fragment is the lifecycle owner, so updates arrive only while it is active. A null
        // or empty list simply leaves the view empty. The callback notifies mTimingAdapter, so
        // initView must have created the adapter before the first emission.
        mActivity3931ViewModel.getAnionTimingData().observe(this ,list -> {
            mDataList.clear();
            if (!isEmpty(list)) {
                mDataList.addAll(list);
            }
            mTimingAdapter.notifyDataSetChanged();
        });
    }

    public static Device3931AnionTimingFragment newFragment(Bundle bundle) {
        Device3931AnionTimingFragment fragment = new Device3931AnionTimingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.tv3931SettingsTimingTitle.setText(getString(R.string.timed_anion_purification));
        initViewModel();
    }

    @Override
    public void initView() {
        binding.rv3931SettingsTiming.setLayoutManager(new LinearLayoutManager(activity));
        mTimingAdapter = new Wp3931SettingsTimingAdapter();
        // Marks the list as the non-UV variant, matching the isUv false flag sent to the settings
        // screen.
        mTimingAdapter.setIsUv(false);
        binding.rv3931SettingsTiming.setAdapter(mTimingAdapter);
        mTimingAdapter.setData(mDataList);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // EventBus requires the registered object to declare at least one @Subscribe method, which
        // onEventMainThread provides. Registration is paired with the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this);
        rxClickById(R.id.iv_device_3931_settings_timing_back)
                .subscribe(unit -> ((Device3931Activity) activity).hideUvOrAnionFragment());
        rxClickById(R.id.tv_3931_settings_add_reservation)
                .subscribe(unit -> {
                    Bundle bundle = new Bundle();
                    // A new entry carries isEdit false and no settingsTiming item.
                    bundle.putBoolean("isEdit", false);  // 添加预约
                    bundle.putBoolean("isUv", false);  // 非Uv
                    startActivity(Device3931TimeSettingsActivity.class, bundle);
                });
        mTimingAdapter.setOnItemClickListener(new Wp3931SettingsTimingAdapter.OnTimingItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Settings3931TimingBean item) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isEdit", true);
                bundle.putBoolean("isUv", false);
                // The tapped item is passed as a Parcelable so the settings screen can prefill its
                // fields.
                bundle.putParcelable("settingsTiming", item);
                startActivity(Device3931TimeSettingsActivity.class, bundle);
            }

            @Override
            public void onSwitchChanged(View view, int position, Settings3931TimingBean item, boolean isChecked) {
                // Receivers read this array by position, so the order matters. Element 0 is the
                // event key, elements 1 and 8 are fixed "0", and elements 2 to 7 come from the
                // item, with the new switch state at element 3.
                String[] get3931Data = new String[9];
                get3931Data[0] = "Device3931Activity.SETTINGS_3931_ANION_APPOINTMENT_TIMING";
                get3931Data[1] = "0";
                get3931Data[2] = item.getNumber();                                       // 任务编号
                // The only value taken from the switch instead of the item. The item itself is not
                // changed here.
                get3931Data[3] = isChecked ? "1" : "0";                                  // 定时开关
                get3931Data[4] = item.getWeek();                                         // 星期
                get3931Data[5] = item.getDuration();                                     // 持续时间
                get3931Data[6] = item.getHour();                                         // 时
                get3931Data[7] = item.getMinute();                                       // 分
                get3931Data[8] = "0";
                // Delivered to every String[] subscriber, including this fragment's own
                // onEventMainThread, whose switch has no case for this key.
                EventBus.getDefault().post(get3931Data);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] bytes) {
        switch (bytes[0]) {
            case "Device3931Activity.SETTINGS_3931_TIMING_UPDATE":
                break;
        }
    }
}
