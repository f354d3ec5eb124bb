/*
 * Shows a fragment with the live state of one device: its pressure gauge, the target pressure, the
 * switch and manual-add buttons, connection state and dialogs for the last run and for faults. It
 * reads device data from a ViewModel scoped to the host activity and sends commands back through
 * it. Clicks go through a shared message handler. A 10-second watchdog is armed after each command
 * and cancelled when fresh home-page data arrives. Pressure edits are held in a local value and
 * sent 2 seconds after the last tap.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3516;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device3516HomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice3516RealtimeBinding;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp3516.Device3516HistoryActivity;
import com.pritarel.smarthome.core.view.dialog.TipDialog;
import com.pritarel.smarthome.core.view.dialog.ExceptionTipDialog;
import com.pritarel.smarthome.core.viewmodel.wp3516.Activity3516ViewModel;

@SuppressLint("NonConstantResourceId")
public class Device3516RealtimeFragment extends BaseFragment<FragmentDevice3516RealtimeBinding> {

    /**
     * Obtained in initViewModel from the host activity's provider, so it must be set before any
     * click handler or delayed runnable touches it.
     */
    private Activity3516ViewModel mViewModel;
    /**
     * Generic exception dialog, created lazily. It is set back to null each time
     * dismissExceptionTipDialog runs, so the next showExceptionTipDialog call builds a fresh
     * instance.
     */
    private BaseDialog mExceptionTipDialog;
    /**
     * The abnormal, leak and done dialogs are built and shown at most once each, because their
     * show methods only act while the field is still null; the max dialog is reused and toggled
     * between shown and dismissed.
     */
    private BaseDialog mExceptionTipDialogAbnormal;
    private BaseDialog mExceptionTipDialogLeak;
    private BaseDialog mExceptionTipDialogMax;
    private BaseDialog mExceptionTipDialogDone;

    /**
     * Watchdog flag. It is cleared when a command is sent and set again by setViewsData when data
     * arrives; openCallBack checks it 10 seconds later to decide whether to warn.
     */
    private boolean hasOpenCallBack;
    /**
     * Latest home-page data. It stays null until the first wifi-mode update, and every click
     * handler that sends a command checks for that null.
     */
    private Device3516HomeDataBean mCurrentHomeData;

    /**
     * Battery icons indexed directly by the battery level: values 0 to 5 pick an icon, and any
     * other value leaves the current image unchanged.
     */
    private final int[] mBatteryPowerIcon = {
            R.mipmap.ic_battery_0,
            R.mipmap.ic_battery_1,
            R.mipmap.ic_battery_2,
            R.mipmap.ic_battery_3,
            R.mipmap.ic_battery_charge2,
            R.mipmap.ic_battery_usb,
    };

    /**
     * Time the low-power dialog was last shown, in milliseconds; 0 means it has never been shown.
     * It throttles the dialog and also gates the offline low-power tip.
     */
    private long mLowPowerShowTimestamp;
    private BaseDialog mLowPowerTipDialog;

    /**
     * Bounds of the target pressure, 100 to 180 until a pressureInterval string from the device
     * replaces them.
     */
    private int mMinSpeciesPre = 100;
    private int mMaxSpeciesPre = 180;

    @Override
    public FragmentDevice3516RealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Passing false for attachToRoot leaves attaching the view to the fragment machinery.
        return FragmentDevice3516RealtimeBinding.inflate(inflater, container, false);
    }

    public static Device3516RealtimeFragment newFragment() {
        return new Device3516RealtimeFragment();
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

    /**
     * Target pressure being edited locally; -1 means no edit is pending. While it is not -1,
     * incoming data does not overwrite the displayed target.
     */
    private int tempSetAirPressure = -1;

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Toggles power: an isOpen of 0 sends 1 and any other value sends 0. An offline device or
        // missing data only raises the exception dialog.
        rxClickById(R.id.tv_3516_realtime_switch).subscribe((v) -> {
            if (mViewModel.isOnline() && mCurrentHomeData != null){
                mViewModel.updateSwylHomepageIsOpen("1", mCurrentHomeData.getIsOpen() == 0 ? 1 : 0);
                hasOpenCallBack = false;
                getMessageHandler().removeCallbacks(openCallBack);
                // Re-arms the 10-second watchdog; removing it first ensures only one pending check
                // exists after repeated taps.
                getMessageHandler().postDelayed(openCallBack, 10000);
            } else {
                showExceptionTipDialog();
            }
        });
        rxClickById(R.id.tv_3516_realtime_add).subscribe((v) -> {
            if (mViewModel.isOnline() && mCurrentHomeData!=null) {
                // Manual add is sent only when the target is at or above the measured pressure.
                // For example, with a target of 150 and a reading of 140 the command goes out;
                // with a reading of 160 the max-pressure tip is shown instead.
                if (mCurrentHomeData.getSetAirPressure() >= mCurrentHomeData.getAirPressure()){
                    showExceptionTipDialogMax(false);
                    // Sends an isOpen value of 1 under the "0" type, unlike the switch, which uses
                    // "1"; the same watchdog follows.
                    mViewModel.updateSwylHomepageIsOpen("0", 1);
                    hasOpenCallBack = false;
                    getMessageHandler().removeCallbacks(openCallBack);
                    getMessageHandler().postDelayed(openCallBack, 10000);
                } else {
                    showExceptionTipDialogMax(true);
                }
            } else {
                showExceptionTipDialog();
            }
        });
        rxClickById(R.id.iv_3516_realtime_pressure_sub).subscribe((v) -> {
            if (mViewModel.isOnline() && mCurrentHomeData!=null) {
                // The first tap seeds the local value from the device's current target, so later
                // taps step from the edited value rather than from stale data.
                if (tempSetAirPressure == -1){
                    tempSetAirPressure=mCurrentHomeData.getSetAirPressure();
                }
                // Steps down by 1 and clamps to the range. With min 100 and max 180: 150 gives
                // 149, 100 stays 100, and a seeded 200 gives 199, which is then capped to 180.
                int value = Math.max(mMinSpeciesPre, tempSetAirPressure- 1);
                if (value > mMaxSpeciesPre){
                    value=mMaxSpeciesPre;
                }
                checkIfResponseToBle(value);
            } else {
                showExceptionTipDialog();
            }
        });
        rxClickById(R.id.iv_3516_realtime_pressure_add).subscribe((v) -> {
            if (mViewModel.isOnline() && mCurrentHomeData!=null) {
                if (tempSetAirPressure == -1){
                    tempSetAirPressure=mCurrentHomeData.getSetAirPressure();
                }
                // Mirror of the decrease: with max 180, 180 stays 180, and a seeded 90 gives 91,
                // which is then raised to min 100.
                int value = Math.min(mMaxSpeciesPre, tempSetAirPressure + 1);
                if (value < mMinSpeciesPre){
                    value=mMinSpeciesPre;
                }
                checkIfResponseToBle(value);
            } else {
                showExceptionTipDialog();
            }
        });
        rxClickById(R.id.cv_3516_realtime_last_record).subscribe((v) -> {
            Bundle bundle = new Bundle();
            // The history screen receives the device MAC under the key "btAddress".
            bundle.putString("btAddress", mViewModel.getDeviceMac());
            startActivity(Device3516HistoryActivity.class, bundle);
        });
        rxClickById(binding.iv3516WifiRealtimeConnectState).subscribe((v) -> {
            // Tapping the connection icon either confirms the device is online with a toast or
            // opens the offline dialog.
            if (mViewModel.isOnline() && mCurrentHomeData != null) {
                getUiDelegate().showShortToast(getString(R.string.device_is_online));
            } else {
                showOfflineDialog(true);
            }
        });
        binding.iv3516WifiRealtimeBack.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
    }

    /**
     * Shows the new target at once and restarts the 2-second send timer. Cancelling both the
     * pending send and the pending reset means rapid taps produce one command carrying the final
     * value.
     */
    private void checkIfResponseToBle(int value) {
        // The callers always seed the local value first, so in practice this branch stores the
        // clamped value.
        if (tempSetAirPressure != -1) {
            tempSetAirPressure = value;
            binding.tv3516RealtimePressure.setText(String.format("%dkPa", value));
        }
        //延迟2秒下发设定气压
        getMessageHandler().removeCallbacks(resetTempSetAirPressureRunnable);
        getMessageHandler().removeCallbacks(openCallBackTest);
        getMessageHandler().postDelayed(openCallBackTest, 2000L);
    }

    /**
     * Entry point for each wifi-mode data update. Setting the flag and removing openCallBack
     * cancels the watchdog, since a reply has arrived.
     */
    private void setViewsData(Device3516HomeDataBean bean) {
        hasOpenCallBack = true;
        // Must be assigned before setWorkTextTips, which reads mCurrentHomeData rather than its
        // bean argument for the pressure comparison.
        mCurrentHomeData = bean;
        getMessageHandler().removeCallbacks(openCallBack);
        setWorkTextTips(bean);
        mViewModel.isOnline();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setWorkTextTips(Device3516HomeDataBean bean) {
        // For wifi-mode devices, an equipmentState of 0 is treated as connected: the offline
        // dialog is hidden and the connected icon shown; any other state shows the offline dialog.
        if (mViewModel.isWifiModeDevice()) {
            if (bean.getEquipmentState() == 0) {
                showOfflineDialog(false);
                binding.iv3516WifiRealtimeConnectState.setImageDrawable(
                        ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
            } else {
                binding.iv3516WifiRealtimeConnectState.setImageDrawable(
                        ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                showOfflineDialog(true);
            }
        }
        // The gauge spans 100 to 200, wider than the default editable range of 100 to 180.
        binding.ist3516RealtimeWave.setValueRange(100, 200);
        binding.ist3516RealtimeWave.setValue(bean.getAirPressure());

        // Once the target exceeds the measured pressure, the max-pressure tip is dismissed if it
        // exists; it stays up while the reading remains at or above the target.
        if (mCurrentHomeData.getSetAirPressure() > mCurrentHomeData.getAirPressure()) {
            showExceptionTipDialogMax(false);
        }
        // pressureInterval is parsed as "min,max". For example, "110,170" sets the bounds to 110
        // and 170 and changes the range label to match.
        if (!TextUtils.isEmpty(bean.getPressureInterval())) {
            String[] split = bean.getPressureInterval().split(",");
            mMinSpeciesPre = Integer.parseInt(split[0]);
            mMaxSpeciesPre = Integer.parseInt(split[1]);
        }
        binding.tv3516RealtimePressureRange.setText(getString(R.string.device_3516_pressure_interval, mMinSpeciesPre, mMaxSpeciesPre));


        // An isOpen of 1 shows the on icon and the enabled manual-add icon; any other value shows
        // the off and disabled icons.
        if (bean.getIsOpen() == 1) {
            setDrawableLeft(binding.tv3516RealtimeSwitch, R.mipmap.ic_3516_turn_on);
            setDrawableLeft(binding.tv3516RealtimeAdd, R.mipmap.ic_3516_manual_add);
            binding.tv3516RealtimeSwitch.setText(getString(R.string.d_is_turn_on));
        } else {
            setDrawableLeft(binding.tv3516RealtimeSwitch, R.mipmap.ic_3516_turn_off);
            setDrawableLeft(binding.tv3516RealtimeAdd, R.mipmap.ic_3516_manual_add_disable);
            binding.tv3516RealtimeSwitch.setText(getString(R.string.d_is_turn_off));
        }
        // The device's target is shown only when no local edit is pending, so an in-progress edit
        // is not overwritten by a reply.
        if (tempSetAirPressure == -1) {
            binding.tv3516RealtimePressure.setText(String.format("%dkPa",bean.getSetAirPressure()));
        }
        // Fault dialogs are checked only while the device reports state 0; each flag equal to 1
        // opens its dialog once.
        if (bean.getEquipmentState() == 0) {
            showExceptionTipDialogDone(bean.getIsMaterial() == 1);
            showExceptionTipDialogAbnormal(bean.getIsAirPressure() == 1);
            showExceptionTipDialogLeak(bean.getIsLeak() == 1);
        }
        // Wifi mode puts the time on a new line; with no time, "--" is appended directly to the
        // label.
        if (!TextUtils.isEmpty(bean.getLastTime())) {
            binding.tv3516RealtimeLastRunRecord.setText(getString(R.string.last_add_material_time).concat("\n").concat(bean.getLastTime()));
        } else {
            binding.tv3516RealtimeLastRunRecord.setText(getString(R.string.last_add_material_time).concat("--"));
        }
    }

    /**
     * Shows the battery icon only for state 0 and hides it otherwise. Level 0 raises the low-power
     * dialog, and any other level dismisses it.
     */
    private void setBatteryShow(Device3516HomeDataBean bean) {
        if (bean.getEquipmentState() == 0) {
            binding.iv3516WifiRealtimeBattery.setVisibility(View.VISIBLE);
            LogUtils.debug("B:" + bean.getBattery() + ",C:" + bean.getIsCharging() + ",P:" + bean.getPowerState());
            // The visibility call is repeated inside the bounds check; an out-of-range level keeps
            // the previous icon.
            if (bean.getBattery() >= 0 && bean.getBattery() < mBatteryPowerIcon.length) {
                binding.iv3516WifiRealtimeBattery.setVisibility(View.VISIBLE);
                binding.iv3516WifiRealtimeBattery.setImageResource(mBatteryPowerIcon[bean.getBattery()]);
            }
            if (bean.getBattery() == 0) {
                showLowPowerTipDialog();
            } else {
                if (mLowPowerTipDialog != null) {
                    mLowPowerTipDialog.dismiss();
                }
            }
        } else {
            binding.iv3516WifiRealtimeBattery.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog is built once. Its show listener records the timestamp used to throttle it.
     */
    private void showLowPowerTipDialog() {
        if (mLowPowerTipDialog == null) {
            mLowPowerTipDialog = new TipDialog.Builder(activity)
                    .addOnShowListener((v) -> mLowPowerShowTimestamp = System.currentTimeMillis())
                    .create();
            TextView tvLowPowerTip = mLowPowerTipDialog.findViewById(R.id.tv_low_power_tip);
            if (tvLowPowerTip != null) {
                if (mViewModel.isWifiModeDevice()) {
                    tvLowPowerTip.setText(getString(R.string.device_8605_low_power_tips));
                } else {
                    // For non-wifi devices, the text "WI-FI" is stripped from the shared low-power
                    // message.
                    tvLowPowerTip.setText(getString(R.string.device_8605_low_power_tips).replace("WI-FI", ""));
                }
            }
        }
        // Shows at most once every 30 minutes (30 × 60 × 1000 = 1,800,000 ms). Inside that window
        // the dialog is dismissed instead, so it does not stay up.
        if (System.currentTimeMillis() - mLowPowerShowTimestamp > 30 * 60 * 1000) {
            mLowPowerTipDialog.show();
        } else {
            mLowPowerTipDialog.dismiss();
        }
    }


    /**
     * Watchdog body: if no data has arrived since the last command, the exception dialog is shown,
     * subject to its own 2-minute throttle.
     */
    private Runnable openCallBack = new Runnable() {
        @Override
        public void run() {
            if (!hasOpenCallBack) {
                showExceptionTipDialog();
            }
        }
    };

    /**
     * Ends a local edit 5 seconds after sending, so later device data can update the displayed
     * target again.
     */
    private final Runnable resetTempSetAirPressureRunnable = () -> tempSetAirPressure = -1;

    /**
     * Debounced send of the edited target pressure. All other settings are echoed back from the
     * last received data, so mCurrentHomeData must be non-null; the click handlers guarantee this
     * before scheduling it.
     */
    private Runnable openCallBackTest = new Runnable() {
        @Override
        public void run() {
            if (tempSetAirPressure != -1) {
                mViewModel.updateSwylHomepage(
                        mCurrentHomeData.getIsOpen(),
                        mCurrentHomeData.getIsOpenSub(),
                        tempSetAirPressure,
                        mCurrentHomeData.getSetMaxAirPressure(),
                        mCurrentHomeData.getIsMaterialRemind(),
                        mCurrentHomeData.getSetDuration(),
                        mCurrentHomeData.getAirDiffer()
                );
            }
            // Arms the same two timers as other commands: the edit resets after 5 seconds, and the
            // watchdog fires after 10 seconds unless data arrives first.
            hasOpenCallBack = false;
            getMessageHandler().removeCallbacks(openCallBack);
            getMessageHandler().removeCallbacks(resetTempSetAirPressureRunnable);
            getMessageHandler().postDelayed(resetTempSetAirPressureRunnable, 5000);
            getMessageHandler().postDelayed(openCallBack, 10000);
        }
    };

    @SuppressLint("UseCompatLoadingForDrawables")
    private void showOfflineDialog(boolean enable) {
        if (activity != null) {
            activity.showOfflineDialog(
                    enable,
                    R.mipmap.m_3516_device,
                    true,
                    v -> {
                        // Reuses the activity's intent extras when present, so the reset screen
                        // receives the same device arguments plus the type, name and change-wifi
                        // flag.
                        Bundle bundle = activity.getIntent().getExtras();
                        if (bundle == null) {
                            bundle = new Bundle();
                        }
                        bundle.putString("deviceType", mViewModel.getDeviceInfo().getDeviceType());
                        bundle.putString("btName", mViewModel.getDeviceNameLiveData().getValue());
                        bundle.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
                        startActivity(ResetDeviceActivity.class, bundle);
                    });


            // The offline low-power tip appears only if the low-power dialog has been shown at
            // least once and mOfflineLowPowerTipNoShowAgain is false; the current time is stamped
            // into its text.
            if (mLowPowerShowTimestamp != 0 && !mOfflineLowPowerTipNoShowAgain) {
                showOfflineLowPowerTipDialog(enable, R.mipmap.m_3516_device, getString(R.string.device_8605_offline_low_power_tips,
                        DateUtils.formatNow("yyyy-MM-dd HH:mm:ss")));
            }
        }
    }

    /**
     * 初始化 ViewModel
     */
    private void initViewModel() {
        // Scoped to the activity, so this fragment shares the ViewModel instance and its LiveData
        // with the host activity.
        mViewModel = new ViewModelProvider(activity).get(Activity3516ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, deviceName -> {
            binding.tv3516WifiRealtimeTitle.setText(deviceName);
        });

        // Only SUCCESS and ERROR change the UI; other connection states are ignored.
        mViewModel.getBleConnectStatus().getStateLiveData().observe(this, state -> {
            switch (state) {
                case SUCCESS:
                    getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_success));
                    binding.iv3516WifiRealtimeConnectState.setImageResource(R.mipmap.ic_bluetooth_connected);
                    break;
                case ERROR:
                    getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_failure));
                    binding.iv3516WifiRealtimeConnectState.setImageResource(R.mipmap.ic_bluetooth_not_connected);
                    break;
            }
        });

        // Wifi-mode devices get the full view update. Other devices only refresh the last-record
        // text, passing the time through SmartHomeUtils.removeCurrentYearPrefix with no separating
        // newline.
        mViewModel.getHomePageDataLiveData().observe(this, bean -> {
            if (mViewModel.isWifiModeDevice()) {
                setViewsData(bean);
            } else {
                if (!TextUtils.isEmpty(bean.getLastTime())) {
                    binding.tv3516RealtimeLastRunRecord.setText(getString(R.string.last_add_material_time).concat(SmartHomeUtils.removeCurrentYearPrefix(bean.getLastTime())));
                } else {
                    binding.tv3516RealtimeLastRunRecord.setText(getString(R.string.last_add_material_time).concat("--"));
                }
            }
        });
    }

    private void setDrawableLeft(TextView tv, int id) {
        Drawable drawable = ContextCompat.getDrawable(activity, id);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its intrinsic size first.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tv.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Time the generic exception dialog was last shown; it drives the 2-minute throttle.
     */
    private long mExceptionTipShowTimestamp;

    /**
     * Shows the dialog only if more than 2 minutes (120,000 ms) have passed since it was last
     * shown. Otherwise an existing instance is dismissed; if none exists, nothing happens.
     */
    public void showExceptionTipDialog() {
        boolean show = false;
        if (System.currentTimeMillis() - mExceptionTipShowTimestamp > 2 * 60 * 1000) {
            show = true;
        }
        if (mExceptionTipDialog != null || show) {
            if (mExceptionTipDialog == null) {
                // The dialog cannot be cancelled, so it closes only through the close icon or the
                // confirm button, both of which route to dismissExceptionTipDialog.
                mExceptionTipDialog = new BaseDialog.Builder<>(activity)
                        .setContentView(R.layout.dialog_device_8608_exception_tip)
                        .setCancelable(false)
                        .setText(R.id.tv_8608_exception_tip, getString(R.string.device_3516_exception_content))
                        .addOnShowListener(dialog -> mExceptionTipShowTimestamp = System.currentTimeMillis())
                        .create();
                ImageView cancel = mExceptionTipDialog.findViewById(R.id.iv_8608_exception_cancel);
                Button confirm = mExceptionTipDialog.findViewById(R.id.btn_8608_exception_confirm);
                cancel.setOnClickListener(v -> dismissExceptionTipDialog());
                confirm.setOnClickListener(v -> dismissExceptionTipDialog());
            }

            // Errors thrown by show or dismiss are swallowed here.
            try {
                if (show) {
                    mExceptionTipDialog.show();
                } else {
                    mExceptionTipDialog.dismiss();
                }
            } catch (Exception e) {
            }
        }
    }

    public void showExceptionTipDialogAbnormal(boolean show) {
        if (show&&mExceptionTipDialogAbnormal == null) {
            mExceptionTipDialogAbnormal = new ExceptionTipDialog.ExceptionTipBuilder(activity)
                    .setTitle(getString(R.string.dialog_title_prompt))
                    .setTip(getString(R.string.device_3516_exception_content_abnormal))
                    .setCancelable(false)
                    .show();
        }


    }
    public void showExceptionTipDialogDone(boolean show) {
        if (show&&mExceptionTipDialogDone == null) {
            mExceptionTipDialogDone = new ExceptionTipDialog.ExceptionTipBuilder(activity)
                    .setTitle(getString(R.string.dialog_title_prompt))
                    .setTip(getString(R.string.device_3516_exception_content_done))
                    .setCancelable(false)
                    .show();
        }


    }
    public void showExceptionTipDialogLeak(boolean show) {
        if (show&&mExceptionTipDialogLeak == null) {
            mExceptionTipDialogLeak = new ExceptionTipDialog.ExceptionTipBuilder(activity)
                    .setTitle(getString(R.string.dialog_title_prompt))
                    .setTip(getString(R.string.device_3516_exception_content_leak))
                    .setCancelable(false)
                    .show();
        }


    }
    /**
     * Unlike the one-shot fault dialogs, this one is reused: true shows it, and false dismisses it
     * if it was ever created.
     */
    public void showExceptionTipDialogMax(boolean show) {
        if (mExceptionTipDialogMax != null || show) {
            if (mExceptionTipDialogMax == null) {
                mExceptionTipDialogMax = new ExceptionTipDialog.ExceptionTipBuilder(activity)
                        .setTitle(getString(R.string.dialog_title_prompt))
                        .setTip(getString(R.string.device_3516_exception_content_max))
                        .setCancelable(false)
                        .create();
            }

            try {
                if (show) {
                    mExceptionTipDialogMax.show();
                } else {
                    mExceptionTipDialogMax.dismiss();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Dismisses the dialog if it is showing and always drops the reference in finally, even when
     * dismiss throws.
     */
    private void dismissExceptionTipDialog() {
        try {
            if (mExceptionTipDialog != null && mExceptionTipDialog.isShowing()) {
                mExceptionTipDialog.dismiss();
            }
        } catch (Exception e) {
            LogUtils.debug("mHighTempTipDialog:" + e.toString());
        } finally {
            mExceptionTipDialog = null;
        }
    }
}
