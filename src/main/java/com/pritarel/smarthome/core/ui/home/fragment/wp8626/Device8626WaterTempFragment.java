/*
 * Shows the water temperature and its reading time from the home page data in the activity-scoped
 * Activity8626ViewModel. Every new value rewrites both views. A temperature of exactly 99 shows
 * the nothing string instead of a number. Both the back arrow and onBack remove the fragment with
 * an animation.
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
import com.pritarel.smarthome.core.databinding.FragmentDevice8626WaterTempBinding;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8626.Activity8626ViewModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

@SuppressLint("NonConstantResourceId")
public class Device8626WaterTempFragment extends BaseFragment<FragmentDevice8626WaterTempBinding> {

    /**
     * English symbols keep '.' as the decimal separator whatever the device locale. The pattern
     * "0.0" gives one decimal place, so 23.46 shows as "23.5" and 7 shows as "7.0".
     */
    private static final DecimalFormat mDecimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));

    private Activity8626ViewModel mViewModel;

    private void initViewModel() {
        // The activity scope returns the same ViewModel instance that other fragments of this
        // activity observe.
        mViewModel = new ViewModelProvider(activity).get(Activity8626ViewModel.class);

        mViewModel.getHomePageDataLiveData().observe(this, device8626HomeDataBean -> {
            if (device8626HomeDataBean != null) {
                float temperature = device8626HomeDataBean.getTemperature();
                // Float.compare tests for exact equality, so only 99.0 shows the nothing string,
                // while 98.95 still prints as "99.0℃".
                if (Float.compare(temperature, 99f) == 0) {
                    binding.tv8626WaterTemp.setText(getString(R.string.nothing));
                } else {
                    binding.tv8626WaterTemp.setText(String.format("%s℃", mDecimalFormat.format(temperature)));
                }

                String nsTime = device8626HomeDataBean.getTempTime();
                // A null or empty time shows the nothing string. Otherwise the "yyyy-MM-dd
                // HH:mm:ss" value is reformatted to "yyyy/MM/dd HH:mm".
                if (TextUtils.isEmpty(nsTime)) {
                    binding.tv8626WaterTempTime.setText(getString(R.string.nothing));
                } else {
                    binding.tv8626WaterTempTime.setText(DateUtils.formatDate(DateUtils.parseDate(nsTime, "yyyy-MM-dd HH:mm:ss"), "yyyy/MM/dd HH:mm"));
                }
            }
        });
    }

    @Override
    public FragmentDevice8626WaterTempBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8626WaterTempBinding.inflate(inflater, container, false);
    }

    public static Device8626WaterTempFragment newFragment() {
        return new Device8626WaterTempFragment();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle intentBundle) {
        // The observer is registered here, so the views track every later change to the home page
        // data.
        initViewModel();
    }

    @Override
    public void initView() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(binding.iv8626WaterTempBack).subscribe(unit -> {
            ScheduleUtils.removeFragmentWithAnimation(this);
        });
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        // Uses the same animated removal as the back arrow click in setListener.
        ScheduleUtils.removeFragmentWithAnimation(this);
    }
}
