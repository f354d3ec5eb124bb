/*
 * Shows water quality readings from the home page data held in the activity's
 * Activity8626ViewModel: cleanliness as a percentage, whether water is short, and when the reading
 * was taken. initData registers the observer, and each new value rewrites all three views. Both
 * the back arrow and onBack remove the fragment with the same animation.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8626;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8626HomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8626WaterQualityBinding;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8626.Activity8626ViewModel;

@SuppressLint("NonConstantResourceId")
public class Device8626WaterQualityFragment extends BaseFragment<FragmentDevice8626WaterQualityBinding> {

    private Activity8626ViewModel mViewModel;

    private void initViewModel() {
        // Scoping the provider to the activity returns the ViewModel instance shared within that
        // activity, so this page sees the data loaded elsewhere.
        mViewModel = new ViewModelProvider(activity).get(Activity8626ViewModel.class);

        mViewModel.getHomePageDataLiveData().observe(this, device8626HomeDataBean -> {
            if (device8626HomeDataBean != null) {
                // "%s%%" appends a literal percent sign, so a cleanliness of 85 shows as "85%".
                binding.tv8626WaterQualityClearness.setText(String.format("%s%%", device8626HomeDataBean.getCleanliness()));
                // Only the byte 0x01 maps to yes, and every other value shows deny.
                binding.tv8626WaterQualityShortage.setText(getString(device8626HomeDataBean.getIsExsiccosis() == (byte) 0x01 ? R.string.yes : R.string.deny));

                String nsTime = device8626HomeDataBean.getWqTime();
                // A null or empty time shows the nothing string. Otherwise the "yyyy-MM-dd
                // HH:mm:ss" value is reformatted to "yyyy/MM/dd HH:mm", dropping the seconds.
                if (TextUtils.isEmpty(nsTime)) {
                    binding.tv8626WaterQualityTime.setText(getString(R.string.nothing));
                } else {
                    binding.tv8626WaterQualityTime.setText(DateUtils.formatDate(DateUtils.parseDate(nsTime, "yyyy-MM-dd HH:mm:ss"), "yyyy/MM/dd HH:mm"));
                }
            }
        });
    }

    @Override
    public FragmentDevice8626WaterQualityBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8626WaterQualityBinding.inflate(inflater, container, false);
    }

    public static Device8626WaterQualityFragment newFragment() {
        return new Device8626WaterQualityFragment();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle intentBundle) {
        // The observer is attached here, so views update from the first value the ViewModel holds
        // onward.
        initViewModel();
    }

    @Override
    public void initView() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(binding.iv8626WaterQualityBack).subscribe(unit -> {
            ScheduleUtils.removeFragmentWithAnimation(this);
        });
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        // Uses the same removal as the back arrow, so both exits behave alike.
        ScheduleUtils.removeFragmentWithAnimation(this);
    }
}
