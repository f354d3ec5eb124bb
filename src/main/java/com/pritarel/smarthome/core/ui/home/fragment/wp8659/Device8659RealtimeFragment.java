/*
 * Shows the live state of the wp8659 device and lets the user change its target temperature and
 * its temperature switch. The activity-scoped view model feeds two LiveData streams: the device
 * name goes to the title, and each home-page bean is cached in mHomeData and drawn by setViewData.
 * The minus, plus and switch buttons read that cached bean, so they do nothing until the first
 * bean arrives, and they send their new value through the view model instead of changing the view
 * directly. initView shows zero placeholders until then.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8659;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8659HomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8659RealtimeBinding;
import com.pritarel.smarthome.core.viewmodel.wp8659.Activity8659ViewModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * @description wp8659实时
 */
public class Device8659RealtimeFragment extends BaseFragment<FragmentDevice8659RealtimeBinding> {

    /**
     * 保证小数点后一位
     */
    private final DecimalFormat mDecimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));

    /**
     * Unit text that is stripped from the interval string before its numbers are parsed.
     */
    private String mUnitTemperature = AppContext.getInstance().getString(R.string.unit_temperature);
    private Device8659HomeDataBean mHomeData;

    /**
     * 最小温度
     */
    private float mMinTemp = 16;
    /**
     * 最大温度
     */
    private float mMaxTemp = 35;

    private Activity8659ViewModel mViewModel;

    @Override
    public FragmentDevice8659RealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8659RealtimeBinding.inflate(inflater, container, false);
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8659ViewModel.class);


        mViewModel.getDeviceNameLiveData().observe(this, name -> {
            binding.tv8659RealtimeTitle.setText(name);
        });

        // Each bean replaces the cached mHomeData that the button handlers read.
        mViewModel.getHomePageDataLiveData().observe(this, bean -> setViewData(bean));
    }

    public static Device8659RealtimeFragment newFragment() {
        return new Device8659RealtimeFragment();
    }

    /**
     * Removes the unit, then splits on commas: with unit U, "16U,35U" becomes "16" and "35",
     * stored as mMinTemp and mMaxTemp and shown as "16.0" and "35.0". Empty input or fewer than
     * two parts leaves both fields and the label unchanged.
     */
    private void setIntervalViewData(String intervalData) {
        if (!TextUtils.isEmpty(intervalData)) {
            String[] strings = intervalData.replace(mUnitTemperature, "").split(",");
            if (strings.length >= 2) {
                mMinTemp = Float.parseFloat(strings[0]);
                mMaxTemp = Float.parseFloat(strings[1]);
                // mDecimalFormat uses English symbols so the separator stays "." whatever the
                // device locale.
                binding.tv8659RealtimeTempInterval.setText(getString(R.string.device_8651_temp_interval, mDecimalFormat.format(mMinTemp), mDecimalFormat.format(mMaxTemp)));
            }
        }
    }

    private void setViewData(Device8659HomeDataBean bean) {
        if (bean != null) {
            mHomeData = bean;
            // State 0 shows the connected icon; any other value shows the not-connected icon.
            if (mHomeData.getEquipmentState() == 0) {
                binding.iv8659RealtimeConnectedState.setImageResource(R.mipmap.ic_8659_connected);
            } else {
                binding.iv8659RealtimeConnectedState.setImageResource(R.mipmap.ic_8658_not_connected);
            }

            binding.spbv8659RealtimeTempRange.setProgressAnimator(bean.getTemp());

            binding.tv8659RealtimeCurTemp.setText(String.valueOf(bean.getTemp()));

            String kw = bean.getKw();
            // Drops the fraction by cutting at the first dot, so "3.75" shows as "3", with no
            // rounding.
            if (kw.contains(".")) {
                kw = kw.split("\\.")[0];
            }
            binding.tv8659RealtimePower.setText(kw);

            binding.tv8659RealtimeSetTemp.setText(getString(R.string.device_8658_set_temp, String.valueOf(bean.getSetTemp())));

            setIntervalViewData(bean.getIntervalData());

            // Only isOpen 1 shows the on icon; any other value shows off.
            binding.iv8659RealtimeTempSwitch.setImageResource(bean.getIsOpen() == 1 ? R.mipmap.ic_8659_temp_on : R.mipmap.ic_8658_temp_off);
        }
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public void initView() {
        // Placeholders shown until the first home-page bean arrives.
        binding.spbv8659RealtimeTempRange.setProgressAnimator(0);
        binding.tv8659RealtimeCurTemp.setText("0.0");
        binding.tv8659RealtimeSetTemp.setText(getString(R.string.device_8658_set_temp, "0.0"));
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.iv_8659_realtime_back).subscribe(unused -> {
            // Back here finishes the whole host activity, unlike the timer list, which only
            // removes itself.
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        rxClickById(R.id.iv_8659_realtime_temp_range_sub).subscribe(unused -> {
            if (mHomeData != null) {
                // Steps down by 0.5 from the last received target, floored at 0: 20.0 gives 19.5,
                // and 0.3 gives 0.
                float newTemp = Math.max(0, mHomeData.getSetTemp() - 0.5f);
                mViewModel.updatBlwbTemp(newTemp);
            }
        });
        rxClickById(R.id.iv_8659_realtime_temp_switch).subscribe(unused -> {
            if (mHomeData != null) {
                // Sends the opposite of the cached state, 0 becoming 1 and any other value 0; the
                // icon changes only when a new bean comes back through setViewData.
                mViewModel.updateBlwbIsOpen(mHomeData.getIsOpen() == 0 ? 1 : 0);
            }
        });
        rxClickById(R.id.iv_8659_realtime_temp_range_add).subscribe(unused -> {
            if (mHomeData != null) {
                // Steps up by 0.5, capped at 50: 49.8 gives 50 rather than 50.3.
                float newTemp = Math.min(50, mHomeData.getSetTemp() + 0.5f);
                mViewModel.updatBlwbTemp(newTemp);
            }
        });
    }
}
