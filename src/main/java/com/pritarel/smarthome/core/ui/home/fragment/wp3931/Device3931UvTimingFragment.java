/*
 * Shows the UV timers held by the host activity's Activity3931ViewModel and lets the user open,
 * add or toggle them. initViewModel observes the timer LiveData and copies each emission into
 * mDataList, which the adapter shares. Tapping add opens Device3931TimeSettingsActivity with no
 * timer, while tapping an item opens it with that timer. Toggling a switch posts a String array on
 * EventBus and does not change the list itself. EventBus registration happens in setListener and
 * is paired with unregistration in onDestroy.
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

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * des:Uv杀菌定时
 */
public class Device3931UvTimingFragment extends BaseFragment<FragmentDevice3931TimingBinding> {

    private final String TAG = Device3931UvTimingFragment.class.getName();

    private Wp3931SettingsTimingAdapter mTimingAdapter;
    /**
     * Taken from the host activity's ViewModelProvider, so this fragment reads the same instance
     * as anything else that asks that activity for it.
     */
    private Activity3931ViewModel mActivity3931ViewModel;

    /**
     * Shared with the adapter through setData, so it is cleared and refilled in place.
     */
    private List<Settings3931TimingBean> mDataList = new ArrayList<>();

    @Override
    public FragmentDevice3931TimingBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice3931TimingBinding.inflate(inflater,container,false);
    }

    private void initViewModel() {
        mActivity3931ViewModel = new ViewModelProvider(activity).get(Activity3931ViewModel.class);

        // Each emission replaces the whole list, and a null or empty list leaves it empty. The
        // callback uses the adapter created in initView.
        mActivity3931ViewModel.getUvTimingData().observe(this, timingBeans -> {
            mDataList.clear();
            if (!BaseFragment.isEmpty(timingBeans)) {
                mDataList.addAll(timingBeans);
            }
            mTimingAdapter.notifyDataSetChanged();
        });
    }

    public static Device3931UvTimingFragment newFragment(Bundle bundle) {
        Device3931UvTimingFragment fragment = new Device3931UvTimingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.tv3931SettingsTimingTitle.setText(getString(R.string.timed_uv_disinfection));
        initViewModel();
    }

    @Override
    public void initView() {
        binding.rv3931SettingsTiming.setLayoutManager(new LinearLayoutManager(activity));
        mTimingAdapter = new Wp3931SettingsTimingAdapter();
        mTimingAdapter.setIsUv(true);
        binding.rv3931SettingsTiming.setAdapter(mTimingAdapter);
        mTimingAdapter.setData(mDataList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setListener, so the fragment stops receiving events
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] paramsArray) {
        String tag = paramsArray[0];
        switch (tag) {
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {

        EventBus.getDefault().register(this);

        // The cast requires the host to be Device3931Activity, which is asked to hide this
        // fragment.
        rxClickById(R.id.iv_device_3931_settings_timing_back).subscribe(unit -> ((Device3931Activity) activity).hideUvOrAnionFragment());

        rxClickById(R.id.tv_3931_settings_add_reservation).subscribe(unit -> {

            Bundle bundle = new Bundle();
            // No "settingsTiming" is passed here, unlike the edit path below, so the settings
            // screen gets no existing timer.
            bundle.putBoolean("isEdit", false);
            bundle.putBoolean("isUv",true);
            startActivity(Device3931TimeSettingsActivity.class, bundle);

        });

        mTimingAdapter.setOnItemClickListener(new Wp3931SettingsTimingAdapter.OnTimingItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Settings3931TimingBean timingBean) {

                Bundle bundle = new Bundle();
                bundle.putBoolean("isEdit",true);
                bundle.putBoolean("isUv",true);
                // The tapped timer is handed over as a Parcelable together with isEdit true.
                bundle.putParcelable("settingsTiming",timingBean);
                startActivity(Device3931TimeSettingsActivity.class,bundle);

            }

            @Override
            public void onSwitchChanged(View view, int position, Settings3931TimingBean timingBean, boolean isChecked) {

                //发送该定时器的新开关状态
                EventBus.getDefault().post(new String[]{"Device3931Activity.SETTINGS_3931_UV_APPOINTMENT_TIMING", "0",
                        timingBean.getNumber(), isChecked ? "1" : "0", timingBean.getWeek(),
                        timingBean.getDuration(), timingBean.getHour(), timingBean.getMinute(), "0"});
            }
        });
    }
}
