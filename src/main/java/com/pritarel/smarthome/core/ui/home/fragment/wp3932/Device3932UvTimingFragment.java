/*
 * Lists the UV timed schedules held in the activity-scoped Activity3932ViewModel and keeps the
 * list updated as the view model changes. Adding or tapping a schedule opens
 * Device3932TimeSettingsActivity in UV mode, as a new entry or as an edit of the tapped bean.
 * Flipping a schedule's switch does not call the server; it posts a String[] event on EventBus
 * carrying the schedule's fields. The fragment registers on EventBus in setListener and
 * unregisters in onDestroy.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3932;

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
import com.pritarel.smarthome.core.databinding.FragmentDevice3932TimingBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp3932.Device3932Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp3932.Device3932TimeSettingsActivity;
import com.pritarel.smarthome.core.ui.home.adapter.Wp3931SettingsTimingAdapter;
import com.pritarel.smarthome.core.viewmodel.wp3932.Activity3932ViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@SuppressLint("NonConstantResourceId")
public class Device3932UvTimingFragment extends BaseFragment<FragmentDevice3932TimingBinding> {
    private Activity3932ViewModel mActivity3932ViewModel;
    private Wp3931SettingsTimingAdapter mTimingAdapter;
    /**
     * The observer refills this same list in place and then calls notifyDataSetChanged, instead of
     * giving the adapter a new list.
     */
    private List<Settings3931TimingBean> mDataList = new ArrayList<>();

    @Override
    public FragmentDevice3932TimingBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice3932TimingBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.tv3932SettingsTimingTitle.setText(getString(R.string.timed_uv_disinfection));
        initViewModel();
    }

    @Override
    public void initView() {
        binding.rv3932SettingsTiming.setLayoutManager(new LinearLayoutManager(activity));
        mTimingAdapter = new Wp3931SettingsTimingAdapter();
        // Sets the adapter to UV mode for this page.
        mTimingAdapter.setIsUv(true);
        binding.rv3932SettingsTiming.setAdapter(mTimingAdapter);
        mTimingAdapter.setData(mDataList);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Registered here and unregistered in onDestroy, so the two calls stay paired over the
        // fragment's life.
        EventBus.getDefault().register(this);

        // The cast requires the host to be Device3932Activity, which hides this page again.
        rxClickById(R.id.iv_device_3932_settings_timing_back).subscribe(unit -> {
            ((Device3932Activity) activity).hideUvOrAnionFragment();
        });

        rxClickById(R.id.tv_3932_settings_add_reservation).subscribe(unit -> {
            // 添加预约
            Bundle bundle = new Bundle();
            // A new reservation passes isEdit false and no schedule bean.
            bundle.putBoolean("isEdit", false);
            bundle.putBoolean("isUv", true);
            startActivity(Device3932TimeSettingsActivity.class, bundle);
        });

        mTimingAdapter.setOnItemClickListener(new Wp3931SettingsTimingAdapter.OnTimingItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Settings3931TimingBean data) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isEdit", true);
                bundle.putBoolean("isUv", true);
                // Editing passes the tapped schedule as a Parcelable so the settings screen can
                // prefill it.
                bundle.putParcelable("settingsTiming", data);
                startActivity(Device3932TimeSettingsActivity.class, bundle);
            }

            @Override
            public void onSwitchChanged(View view, int position, Settings3931TimingBean data, boolean isChecked) {
                // The event fields, in order, are the key, "0", the schedule number, "1" or "0"
                // for the new switch state, then week, duration, hour, minute and a final "0". The
                // rest of the schedule is sent unchanged.
                EventBus.getDefault().post(new String[]{"Device3932Activity.SETTINGS_3932_UV_APPOINTMENT_TIMING", "0", data.getNumber(), isChecked ? "1" : "0", data.getWeek(), data.getDuration(), data.getHour(), data.getMinute(), "0"});
            }
        });
    }

    private void initViewModel() {
        mActivity3932ViewModel = new ViewModelProvider(activity).get(Activity3932ViewModel.class);
        // Each update replaces the whole table. An empty update clears it, because the clear runs
        // before the emptiness check.
        mActivity3932ViewModel.getUvTimingData().observe(this, dataList -> {
            mDataList.clear();
            if (!isEmpty(dataList)) {
                mDataList.addAll(dataList);
            }

            mTimingAdapter.notifyDataSetChanged();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] eventCode) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Creates the fragment with the given bundle as its arguments.
     */
    public static Device3932UvTimingFragment newFragment(Bundle bundle) {
        Device3932UvTimingFragment fragment = new Device3932UvTimingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
