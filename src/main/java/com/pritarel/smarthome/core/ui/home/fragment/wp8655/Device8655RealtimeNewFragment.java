/*
 * Shows a device's live readings and sends its power and set-temperature commands. It reads
 * everything from a view model shared with the host activity, which must be a Device8655Activity
 * because offline and low-water prompts are shown through casts to it. Three observers keep the
 * views and the cached temperature fields up to date. Click handlers check that the device is
 * online, then send commands through the view model. The first step above 38 degrees goes through
 * a confirmation dialog before it is sent.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8655;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8651HomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8655RealtimeBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8655.Device8655Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8655.Device8655RecordActivity;
import com.pritarel.smarthome.core.view.dialog.HighTempTipDialog;
import com.pritarel.smarthome.core.viewmodel.wp8651.Activity8651ViewModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Device8655RealtimeNewFragment extends BaseFragment<FragmentDevice8655RealtimeBinding> {
    /**
     * The English symbols keep a dot as the decimal separator on any device locale, and "0.0"
     * forces one decimal, so 36 is shown as "36.0".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));
    private Activity8651ViewModel mViewModel;

    /**
     * These limits stay 0 until a data emission carries a speciesTemp range, and they are not
     * cleared when a later emission lacks one.
     */
    private float mMinSpeciesTemp = 0;
    private float mMaxSpeciesTemp = 0;
    /**
     * Both the home-page observer and the set-temperature observer write this field, and the +/-
     * buttons step from it.
     */
    private float mCurSetTemp = 0;
    private BaseDialog mHighTempTipDialog;
    /**
     * Set when the dialog is shown, not when it is confirmed, and never reset here, so the prompt
     * appears at most once per fragment instance.
     */
    private boolean mHasShowHighTempTipDialog = false;

    /**
     * Compared with the target after stepping, so 38.0 + 0.5 = 38.5 triggers the prompt but a
     * target of exactly 38.0 does not.
     */
    private static final int SHOW_HIGH_TEMP_TIP_CRITICAL_VALUE = 38;

    public static Device8655RealtimeNewFragment newFragment() {
        return new Device8655RealtimeNewFragment();
    }

    @Override
    public FragmentDevice8655RealtimeBinding createViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentDevice8655RealtimeBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(R.id.iv_8655_realtime_back).subscribe(unit -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });

        rxClickById(binding.iv8655RealtimeSwitch).subscribe(unit -> {
            if (!isOnLine()) {
                return;
            }
            // The default target is on (1). Only known data with isOpen non-zero switches the
            // target to off (0), so with no data yet a click always sends on.
            int _state = 1;
            if (!mViewModel.isNullHomePageLiveData() && mViewModel.getHomePageDataLiveData().getValue().getIsOpen() != 0) {
                _state = 0;
            }
            // Only switching on is blocked by the water check; switching off is always sent.
            if (_state == 1 && mViewModel.isExsiccosis()) {
                ((Device8655Activity) getActivity()).showLackWaterDialog(true);
                return;
            }
            mViewModel.updateBlweIsOpen(_state);
        });

        rxClickById(R.id.iv_8655_realtime_power_sub).subscribe(unit -> {
            if (!isOnLine()) {
                return;
            }
            // Steps down 0.5 and floors at the range minimum, e.g. min 20, current 20.5 gives
            // 20.0; at 20.0 the same value is sent again.
            float chooseTemp = Math.max(mMinSpeciesTemp, mCurSetTemp - 0.5f);
            updateSetTemp(chooseTemp);
        });

        rxClickById(R.id.iv_8655_realtime_power_add).subscribe(unit -> {
            if (!isOnLine()) {
                return;
            }
            float temp = Math.min(mMaxSpeciesTemp, mCurSetTemp + 0.5f);
            // Here the command is not sent directly; the dialog's confirm listener sends it
            // instead.
            if (temp > SHOW_HIGH_TEMP_TIP_CRITICAL_VALUE && !mHasShowHighTempTipDialog) {
                showHighTempTipDialog(temp);
                return;
            }
            updateSetTemp(temp);
        });

        rxClickById(R.id.ll_8655_realtime_power_consumption).subscribe(unit -> {
            Bundle bundle = new Bundle();
            bundle.putString("btAddress", mViewModel.getDeviceMac());
            // The record screen receives the device MAC address and the index 2.
            bundle.putInt("curIndex", 2);
            startActivity(Device8655RecordActivity.class, bundle);
        });
    }

    private void initViewModel() {
        // Scoping to the activity makes this the same view model instance the host activity and
        // its other fragments get.
        mViewModel = new ViewModelProvider(activity).get(Activity8651ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, s -> {
            binding.tv8655RealtimeTitle.setText(s);
        });
        mViewModel.getHomePageDataLiveData().observe(this, device8651HomeDataBean -> {
            if (device8651HomeDataBean == null) {
                return;
            }
            String[] strings = null;
            if (!TextUtils.isEmpty(device8651HomeDataBean.getSpeciesTemp())) {
                // Expects at least two comma-separated integers, e.g. "20,40" gives min 20 and max
                // 40; a decimal part would make parseInt throw.
                strings = device8651HomeDataBean.getSpeciesTemp().split(",");
                mMinSpeciesTemp = Integer.parseInt(strings[0]);
                mMaxSpeciesTemp = Integer.parseInt(strings[1]);
            }
            mCurSetTemp = device8651HomeDataBean.getSetTemperature();
            // A set temperature of 0 is treated as unset and shown as 25 without sending anything.
            if (mCurSetTemp == 0) {
                mCurSetTemp = 25;
            } else if (mCurSetTemp < mMinSpeciesTemp) {
                mCurSetTemp = mMinSpeciesTemp;
                mViewModel.updateBlweTemp(mCurSetTemp);
                return;
            } else if (mMaxSpeciesTemp > 0 && mCurSetTemp > mMaxSpeciesTemp) {
                mCurSetTemp = mMaxSpeciesTemp;
                mViewModel.updateBlweTemp(mCurSetTemp);
                return;
            }

            // An equipment state of 0 shows the connected icon; any other value shows not
            // connected.
            if (device8651HomeDataBean.getEquipmentState() == 0) {
                binding.iv8655RealtimeOnline.setImageResource(R.mipmap.ic_bluetooth_connected);
            } else {
                binding.iv8655RealtimeOnline.setImageResource(R.mipmap.ic_bluetooth_not_connected);
            }
            if (TextUtils.isEmpty(device8651HomeDataBean.getTemperature())) {
                binding.tv8655RealtimeWaterTemp.setText("--℃");
            } else {
                float water = Float.parseFloat(device8651HomeDataBean.getTemperature());
                // Readings outside 0 to 90 are shown as "--℃", e.g. "95.2" shows as "--℃" and "36"
                // as "36.0℃".
                if (water < 0 || water > 90.0) {
                    binding.tv8655RealtimeWaterTemp.setText("--℃");
                } else {
                    binding.tv8655RealtimeWaterTemp.setText(String.format("%s℃", mDecimalFormat.format(water)));
                }
            }
            if (TextUtils.isEmpty(device8651HomeDataBean.getKw())) {
                binding.tv8655RealtimePower.setText("--");
            } else {
                binding.tv8655RealtimePower.setText(device8651HomeDataBean.getKw());
            }
            if (device8651HomeDataBean.getIsOpen() == 1) {
                binding.iv8655RealtimeSwitch.setImageResource(R.mipmap.ic_8655_power_on);
                binding.tv8655RealtimeState.setText(R.string.txt_3210_bt_state_center_default);
            } else {
                binding.iv8655RealtimeSwitch.setImageResource(R.mipmap.ic_8655_power_off);
                binding.tv8655RealtimeState.setText(R.string.txt_3210_bt_state_center);
            }
            // Float text form, so 25 shows as "25.0" and 25.5 as "25.5".
            binding.tv8655RealtimeTemp.setText(String.valueOf(mCurSetTemp));
            // The interval label is only rewritten when this emission carried a range, using the
            // raw range text.
            if (strings != null) {
                binding.tv8655RealtimeTempInterval.setText(getString(R.string.device_8651_temp_interval, strings[0], strings[1]));
            }
            binding.tv8655RealtimePowerConsumption.setText(device8651HomeDataBean.getElectric());
        });
        mViewModel.getCurSetTempDataLiveData().observe(this, aFloat -> {
            // Values from this stream are taken as they are, without the range clamping applied to
            // home-page data.
            mCurSetTemp = aFloat;
            binding.tv8655RealtimeTemp.setText(String.valueOf(mCurSetTemp));
        });
    }

    /*
    * 判断蓝牙是否在线
    * */
    private boolean isOnLine() {
        // When the device is offline, the host's offline dialog is shown and the caller's command
        // is dropped.
        if (!mViewModel.isOnline()) {
            ((Device8655Activity) getActivity()).showOfflineDialog(true);
            return false;
        }
        return true;
    }

    /*
     * 修改设备温度
     * */
    private void updateSetTemp(float chooseTemp) {
        // Every set-temperature command from this fragment goes through here.
        mViewModel.updateBlweTemp(chooseTemp);
    }

    private void dismissHighTempTipDialog() {
        try {
            if (mHighTempTipDialog != null && mHighTempTipDialog.isShowing()) {
                mHighTempTipDialog.dismiss();
            }
        } catch (Exception e) {
            LogUtils.debug("mHighTempTipDialog:" + e.toString());
        } finally {
            // The reference is cleared even if dismiss throws, so the next show builds a fresh
            // dialog.
            mHighTempTipDialog = null;
        }
    }

    public void showHighTempTipDialog(float temp) {
        // A dialog is built only when none is held. The confirm listener sends the temp captured
        // at build time.
        if (mHighTempTipDialog == null) {
            mHighTempTipDialog = new HighTempTipDialog.HighTempTipBuilder(activity)
                    .setTip(getString(R.string.device_8651_high_temp_tip, String.valueOf(SHOW_HIGH_TEMP_TIP_CRITICAL_VALUE)))
                    .setListener((dialog, view) -> {
                        updateSetTemp(temp);
                    })
                    .setCancelable(false)
                    .create();
        }
        // The isShowing guard prevents a second show while the dialog is already open.
        if (!mHighTempTipDialog.isShowing()) {
            mHighTempTipDialog.show();
            mHasShowHighTempTipDialog = true;
        }
    }
}
