/*
 * Shows live status for one device on an activity-scoped view model, and sends power and
 * set-temperature commands back through it. The home-page observer parses the allowed species
 * range, clamps the reported set temperature and draws every status view. The buttons read the
 * clamped limits from the fields that observer fills, so they work from the latest emission.
 * Raising the set point to the high-temperature threshold shows a confirmation dialog once; after
 * that, steps go straight to the view model. Each command first checks the online state and opens
 * the host activity's offline dialog when the device is offline.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8655c;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8651HomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8655cRealtimeBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8655c.Device8655CActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8655c.Device8655CRecordActivity;
import com.pritarel.smarthome.core.view.dialog.HighTempTipDialog;
import com.pritarel.smarthome.core.viewmodel.wp8655c.Activity8655cViewModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Device8655CRealtimeNewFragment extends BaseFragment<FragmentDevice8655cRealtimeBinding> {

    private Activity8655cViewModel mViewModel;
    /**
     * English symbols keep a dot as the separator on any device locale, and the pattern gives one
     * decimal. For example, 25.46 is shown as "25.5".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));
    /**
     * Both limits stay 0 until a range string arrives, and the set-point clamps in the observer
     * depend on that.
     */
    private float mMinSpeciesTemp = 0;
    private float mMaxSpeciesTemp = 0;
    private float mCurSetTemp = 0;
    private BaseDialog mHighTempTipDialog;

    private boolean mHasShowHighTempTipDialog = false;

    /**
     * These thresholds are start values only; the observer overwrites them with the capped maximum
     * of the current unit.
     */
    private float SHOW_HIGH_TEMP_TIP_CRITICAL_VALUE = 36;
    private float SHOW_HIGH_TEMP_TIP_CRITICAL_VALUE_F = 96.8F;

    private boolean showTempCelsius = true;

    public Device8655CRealtimeNewFragment() {
    }

    /**
     * Holds no arguments, so all state comes from the shared view model in initData.
     */
    public static Device8655CRealtimeNewFragment newFragment() {
        return new Device8655CRealtimeNewFragment();
    }


    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        //返回
        rxClickById(R.id.iv_8655_realtime_back).subscribe(o -> {
            final Activity activity = this.getActivity();
            if (activity != null) {
                activity.finish();
            }
        });
        //开关
        rxClickById(binding.iv8655RealtimeSwitch).subscribe(o -> {
            // The offline check also shows the offline dialog, so the tap ends with no command
            // sent.
            if (isOnLine() == false) return;
            int cmd = 1;
            // When the device reports any non-zero open state, the tap turns it off. With no home
            // data yet, it turns the device on.
            if (mViewModel.isNullHomePageLiveData() == false && mViewModel.getHomePageDataLiveData().getValue().getIsOpen() != 0) {
                cmd = 0;
            }
            //打开操作之前 类防干烧
            if (cmd == 1) {
                // Only turning on is guarded. When isExsiccosis() is true, the lack-water dialog
                // replaces the command.
                if (mViewModel.isExsiccosis()) {//点亮，则类防干烧提示
                    ((Device8655CActivity) getActivity()).showLackWaterDialog(true);
                    return;
                }
            }
            mViewModel.updateBlwwIsOpen(cmd);
        });

        //退温
        rxClickById(R.id.iv_8655_realtime_power_sub).subscribe(o -> {
            if (!isOnLine()) {
                return;
            }
            // The set point moves in 0.5 steps and never goes below the minimum. For example, with
            // a minimum of 20 and a set point of 20, max(20, 19.5) keeps it at 20.
            float selectTemp = Math.max(mMinSpeciesTemp, mCurSetTemp - 0.5f);
            updateSetTemp(selectTemp);
        });
        //加温
        rxClickById(R.id.iv_8655_realtime_power_add).subscribe(o -> {
            if (!isOnLine()) {
                return;
            }
            float selectTemp = Math.min(mMaxSpeciesTemp, mCurSetTemp + 0.5f);
            // The threshold must match the unit the device reports. For example, in Celsius with a
            // max of 36 and a set point of 35.5, the step gives 36 >= 36, so the dialog opens and
            // the value is sent only on confirm.
            final float highTempTipCriticalValue = showTempCelsius ? SHOW_HIGH_TEMP_TIP_CRITICAL_VALUE : SHOW_HIGH_TEMP_TIP_CRITICAL_VALUE_F;
            if (selectTemp >= highTempTipCriticalValue && !mHasShowHighTempTipDialog) {
                showHighTempTipDialog(selectTemp);
            } else {
                updateSetTemp(selectTemp);
            }
        });
        //能耗
        rxClickById(R.id.ll_8655_realtime_power_consumption).subscribe(o -> {
            // The record screen takes the device MAC plus a fixed index of 2.
            Bundle bundle = new Bundle();
            bundle.putString("btAddress", mViewModel.getDeviceMac());
            bundle.putInt("curIndex", 2);
            startActivity(Device8655CRecordActivity.class, bundle);
        });
    }

    private void updateSetTemp(float selectTemp) {
        mViewModel.updateBlwwTemp(selectTemp);
    }

    /**
     * The cast needs the host to be Device8655CActivity, or it throws.
     */
    private boolean isOnLine() {
        if (!mViewModel.isOnline()) {
            ((Device8655CActivity) getActivity()).showOfflineDialog(true);
            return false;
        }
        return true;
    }

    private void dismissHighTempTipDialog() {
        try {
            if (mHighTempTipDialog != null && mHighTempTipDialog.isShowing()) {
                mHighTempTipDialog.dismiss();
            }
        } catch (Exception exception) {
            LogUtils.error("mHighTempTipDialog:" + exception.toString());
        } finally {
            // Clearing the field in finally makes the next showHighTempTipDialog build a new
            // dialog, even if dismiss threw.
            mHighTempTipDialog = null;
        }
    }

    private void initViewModel() {
        // An activity-scoped provider gives this fragment the same view model instance as its host
        // activity.
        mViewModel = new ViewModelProvider(activity).get(Activity8655cViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, name -> {
            binding.tv8655RealtimeTitle.setText(name);
        });

        mViewModel.getHomePageDataLiveData().observe(this, data -> {
            if (data != null) {
                // A unit code of 0 means Celsius; any other value is handled as Fahrenheit.
                showTempCelsius = data.getTempUnit() == 0;
                String[] speciesTempArr = null;
                if (!TextUtils.isEmpty(data.getSpeciesTemp())) {
                    // Index 0 is the minimum and index 1 the maximum. A string without a comma, or
                    // with non-numeric parts, throws here.
                    speciesTempArr = data.getSpeciesTemp().split(",");
                    if (showTempCelsius) {
                        mMinSpeciesTemp = Float.parseFloat(speciesTempArr[0]);
                        mMaxSpeciesTemp = Math.min(Float.parseFloat(speciesTempArr[1]), 36);
                        // The max is capped at 36 and the threshold follows it, so a later wider
                        // range raises both again. For example, "20,30" in Celsius gives min(30,
                        // 36) = 30 and sets the threshold to 30; a later "20,40" then gives 36.
                        SHOW_HIGH_TEMP_TIP_CRITICAL_VALUE = mMaxSpeciesTemp;
                    } else {
                        mMinSpeciesTemp = Float.parseFloat(speciesTempArr[0]);
                        mMaxSpeciesTemp = Math.min(Float.parseFloat(speciesTempArr[1]), 96.8F);
                        SHOW_HIGH_TEMP_TIP_CRITICAL_VALUE_F = mMaxSpeciesTemp;
                    }
                }

                mCurSetTemp = data.getSetTemperature();
                // A set temperature of 0 is shown as 25 and is not sent to the device.
                if (mCurSetTemp == 0) {
                    mCurSetTemp = 25;
                } else if (mCurSetTemp < mMinSpeciesTemp) {//如果获取的设定温度低于最小种类温度时
                    mCurSetTemp = mMinSpeciesTemp;
                    // An out-of-range set point is corrected on the device and the rest of this
                    // pass is skipped, so the other views keep their previous values for this
                    // emission.
                    mViewModel.updateBlwwTemp(mMinSpeciesTemp);
                    return;
                } else if (mMaxSpeciesTemp > 0 && mCurSetTemp > mMaxSpeciesTemp) {//如果获取的设定温度高于最大种类温度时
                    mCurSetTemp = mMaxSpeciesTemp;
                    mViewModel.updateBlwwTemp(mMaxSpeciesTemp);
                    return;
                }
                if (data.getEquipmentState() == 0) {
                    binding.iv8655RealtimeOnline.setImageResource(R.mipmap.ic_bluetooth_connected);
                } else {
                    binding.iv8655RealtimeOnline.setImageResource(R.mipmap.ic_bluetooth_not_connected);
                }
                if (TextUtils.isEmpty(data.getTemperature())) {
                    binding.tv8655RealtimeWaterTemp.setText(showTempCelsius ? "--℃" : "--℉");
                } else {
                    float curTemperature = Float.parseFloat(data.getTemperature());
                    // A reading of exactly 99.0 is shown with the same dashes as an empty reading.
                    if (Float.compare(curTemperature, 99.0f) == 0) {
                        binding.tv8655RealtimeWaterTemp.setText(showTempCelsius ? "--℃" : "--℉");
                    } else {
                        if (showTempCelsius) {
                            binding.tv8655RealtimeWaterTemp.setText(String.format("%s℃", mDecimalFormat.format(curTemperature)));
                        } else {
                            binding.tv8655RealtimeWaterTemp.setText(String.format("%s℉", mDecimalFormat.format(curTemperature)));
                        }
                    }

                }
                if (TextUtils.isEmpty(data.getKw())) {
                    binding.tv8655RealtimePower.setText("--");
                } else {
                    binding.tv8655RealtimePower.setText(data.getKw());
                }
                if (data.getIsOpen() == 1) {
                    binding.iv8655RealtimeSwitch.setImageResource(R.mipmap.ic_8655_power_on);
                    binding.tv8655RealtimeState.setText(R.string.txt_3210_bt_state_center_default);
                } else {
                    binding.iv8655RealtimeSwitch.setImageResource(R.mipmap.ic_8655_power_off);
                    binding.tv8655RealtimeState.setText(R.string.txt_3210_bt_state_center);
                }
                binding.tv8655RealtimeTemp.setText(String.valueOf(mCurSetTemp)
                        .concat(showTempCelsius ? "℃" : "℉"));
                // The interval text changes only when this emission carried a range. Otherwise it
                // keeps the earlier text.
                if (speciesTempArr != null) {
                    binding.tv8655RealtimeTempInterval.setText(SmartHomeUtils.formatTemperatureUnit(showTempCelsius, getString(R.string.device_8651_temp_interval,
                            String.valueOf(mMinSpeciesTemp), String.valueOf(mMaxSpeciesTemp))));
                }
                binding.tv8655RealtimePowerConsumption.setText(data.getElectric());
            }
        });
        mViewModel.getCurSetTempDataLiveData().observe(this, it -> {
            // Updating the field here makes the next +/- step start from the value the view model
            // last confirmed.
            mCurSetTemp = it;
            binding.tv8655RealtimeTemp.setText(String.valueOf(mCurSetTemp));
        });
    }

    //设置温度达到高温临界值时 提示弹窗
    public void showHighTempTipDialog(float curSetTemp) {
        // The dialog is built once and its confirm listener keeps the curSetTemp of that first
        // call. The flag set below means later steps past the threshold no longer open it.
        if (mHighTempTipDialog == null) {
            mHighTempTipDialog = new HighTempTipDialog.HighTempTipBuilder(activity)
                    .setTip(SmartHomeUtils.formatTemperatureUnit(showTempCelsius, getString(R.string.device_8651_high_temp_tip, String.valueOf(showTempCelsius ? SHOW_HIGH_TEMP_TIP_CRITICAL_VALUE : SHOW_HIGH_TEMP_TIP_CRITICAL_VALUE_F))))
                    .setListener((dialog, view) -> {
                        updateSetTemp(curSetTemp);
                    }).setCancelable(false).create();
        }
        if (!mHighTempTipDialog.isShowing()) {
            mHighTempTipDialog.show();
            mHasShowHighTempTipDialog = true;
        }
    }

    @Override
    public FragmentDevice8655cRealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Passing the container with attachToParent false lets the layout use the parent's
        // parameters, and the fragment attaches the view itself.
        return FragmentDevice8655cRealtimeBinding.inflate(inflater,container,false);
    }
}
