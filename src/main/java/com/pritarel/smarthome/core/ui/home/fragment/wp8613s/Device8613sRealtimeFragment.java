/*
 * Shows the live status screen for the 8613S device. Its data comes from a ViewModel shared with
 * the host activity. initData registers an observer that stores each realtime bean and passes it
 * to handleRealtimeDataFrom. That method updates the work-state text, switch icon, water quality,
 * seek bar and battery icon, and opens rate-limited dialogs for missing water, sensor or timeout
 * exceptions, low battery and offline state. User actions (back, connect icon, switch tap, seek
 * bar release) go back through the ViewModel. The observer is registered with observeForever, so
 * onDestroy must remove it and close the dialogs.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8613s;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8613RealtimeBean;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8613sRealtimeBinding;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.core.ui.webview.WebviewActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.TipDialog;
import com.pritarel.smarthome.core.viewmodel.wp8613s.Activity8613sViewModel;
import com.xw.repo.BubbleSeekBar;

/**
 * 8613S 实时主界面
 */
@SuppressLint({"NonConstantResourceId", "UseCompatLoadingForDrawables"})
public class Device8613sRealtimeFragment extends BaseFragment<FragmentDevice8613sRealtimeBinding> {

    // Scoped to the host activity in initViewModel, so realtime data and control calls are shared
    // with it.
    private Activity8613sViewModel mViewModel;

    /**
     * 实时记录最新实时数据
     */
    private Device8613RealtimeBean mCurHomeData;
    /**
     * 低电量开始提示时间，每隔一段时间进行一次提示
     */
    private long mLowPowerShowTimestamp;
    /**
     * 异常提示框
     */
    private BaseDialog mExceptionTipDialog;
    /**
     * 异常提示框最后一次关闭的时间
     */
    private long mExceptionTipShowTimestamp;

    // Water-warning dialog, created lazily; while it is showing, showExceptionTipDialog returns
    // without opening its own dialog.
    private BaseDialog mWaterWarnDialog;
    private BaseDialog mLowPowerTipDialog;
    // Indexed directly by the battery value: 0..5 are charge levels and 6 is the USB icon.
    private final int[] mBatteryPowerIcon = new int[]{R.mipmap.ic_battery_0, R.mipmap.ic_battery_1, R.mipmap.ic_battery_2, R.mipmap.ic_battery_3, R.mipmap.ic_battery_4, R.mipmap.ic_battery_5, R.mipmap.ic_battery_usb};
    // Set to the result of the last switch command and cleared by deviceNoWorking.
    private boolean mSwitchClickFlags = false;
    // Time the water warning was last shown; it starts at 0, so the first warning appears at once.
    private long mShowThreshStartTIme;
    // Kept in a field so onDestroy can remove it, because observeForever is not tied to the
    // fragment lifecycle.
    private Observer<Device8613RealtimeBean> mCurDataObserver;

    @Override
    public FragmentDevice8613sRealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentDevice8613sRealtimeBinding.inflate(inflater, parent, false);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // All setup happens here, since initView is empty.
        initViewModel();
    }

    /**
     * 设备进入非工作状态的处理
     *
     * @param workStateStr str
     */
    private void deviceNoWorking(String workStateStr) {
        mSwitchClickFlags = false;
        binding.tv8613sWorkState.setText(workStateStr);
        binding.tv8613sControllerSwitch.setText(R.string.status_close);
        binding.iv8613sControllerSwitch.setImageResource(R.mipmap.ic_device_off);
    }

    /**
     * 关闭异常提示框
     */
    private void dismissExceptionTipDialog() {
        // The dismiss call also fires the dialog's dismiss listener, which records
        // mExceptionTipShowTimestamp for the 2-minute rate limit.
        try {
            if (mExceptionTipDialog != null && mExceptionTipDialog.isShowing()) {
                mExceptionTipDialog.dismiss();
            }
        } catch (Exception e) {
            LogUtils.debug("mHighTempTipDialog:" + e.toString());
        } finally {
            // Nulling the field makes the next showExceptionTipDialog call build a fresh dialog.
            mExceptionTipDialog = null;
        }
    }


    /**
     * 电池电量图标变化
     */
    private void handleBatteryShow(Device8613RealtimeBean bean) {
        // State 0 means online; any other value is handled as offline.
        if (bean.getEquipmentState() == 0) {//在线
            binding.iv8613sRealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
            binding.iv8613sRealtimeBattery.setVisibility(View.VISIBLE);
            // Values outside 0..6 leave the previous icon in place. For example, 3 shows
            // ic_battery_3, while 7 or -1 changes nothing.
            if (bean.getBattery() >= 0 && bean.getBattery() < mBatteryPowerIcon.length) {
                binding.iv8613sRealtimeBattery.setVisibility(View.VISIBLE);
                binding.iv8613sRealtimeBattery.setImageResource(mBatteryPowerIcon[bean.getBattery()]);
                // Checked on every update, so the 30-minute window in handleLowPowerTipDialog
                // limits how often the prompt appears.
                if (bean.getBattery() == 0) {
                    handleLowPowerTipDialog();
                }
            }
        } else {
            // Overwrites the work-state text that handleWorkTextTips set earlier in the same
            // update.
            binding.tv8613sWorkState.setText(R.string.pop_txt_6013_offline_title);
            binding.iv8613sRealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
            binding.iv8613sRealtimeBattery.setVisibility(View.GONE);
        }
    }

    /**
     * 显示低电量提示框
     */
    private void handleLowPowerTipDialog() {
        // 30 * 60 * 1000 = 1,800,000 ms since the last dismissal. The timestamp starts at 0, so
        // the first low-battery reading shows the dialog immediately.
        boolean dialogState = System.currentTimeMillis() - mLowPowerShowTimestamp > 30 * 60 * 1000;
        // Skipped when no dialog exists and the window has not passed. If a dialog exists but the
        // window has not passed, it is dismissed instead of shown.
        if (mLowPowerTipDialog != null || dialogState) {
            if (mLowPowerTipDialog == null) {
                mLowPowerTipDialog = new TipDialog.Builder(activity).setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mLowPowerShowTimestamp = System.currentTimeMillis();
                    }
                }).create();
                TextView tvLowPower = mLowPowerTipDialog.findViewById(R.id.tv_low_power_tip);
                if (tvLowPower != null) {
                    tvLowPower.setText(getString(R.string.device_low_power_tip));
                }
            }

            try {
                if (dialogState) {
                    mLowPowerTipDialog.show();
                } else {
                    mLowPowerTipDialog.dismiss();
                }
            } catch (Exception ignored) {
            }
        }
    }


    /**
     * 处理实时数据
     *
     * @param dataBean dataBean
     */
    private void handleRealtimeDataFrom(Device8613RealtimeBean dataBean) {
        // The order matters: the battery step runs second, so its offline text replaces any
        // work-state text.
        handleWorkTextTips(dataBean);
        handleBatteryShow(dataBean);
    }

    /**
     * 处理状态文字显示
     *
     * @param dataBean dataBean
     */
    private void handleWorkTextTips(Device8613RealtimeBean dataBean) {
        // Shows watering only when the device reports work and is also online; every other case
        // falls back to standby.
        if (dataBean.isWork() && dataBean.getEquipmentState() == 0) {
            binding.tv8613sWorkState.setText(R.string.device_working_watering_8613s);
            binding.tv8613sControllerSwitch.setText(R.string.status_open);
            binding.iv8613sControllerSwitch.setImageResource(R.mipmap.ic_device_on);
        } else {
            deviceNoWorking(getString(R.string.device_is_standby));
        }

        // Missing water requests both dialogs. The exception dialog yields if the water warning is
        // already showing.
        if (!dataBean.hasWater()) {
            showThresholdTipDialog(true);
            //缺水的时候可能导致异常提示框显示
            showExceptionTipDialog();
        }
        // Only state 1 opens the offline dialog; any other value passes false and hides it.
        showOfflineDialog((dataBean.getEquipmentState() == 1));

        binding.tv8613sRealtimeWaterCleanliness.setText(String.valueOf(dataBean.getWaterQuality()));

        // Clamps kw to 20..100. For example, 5 becomes 20, 150 becomes 100 and 60 stays 60.
        int wateringVal = Math.max(dataBean.getKw(), 20);//最小是20
        wateringVal = Math.min(wateringVal, 100);
        binding.sb8613sController.setProgress(wateringVal);

        // The exception dialog opens when the sensor is reported absent (0) or a timeout flag is
        // set (1).
        if (dataBean.getIsSensor() == 0 || dataBean.getIsTimeoutException() == 1) {
            showExceptionTipDialog();
        }
    }

    /**
     * 获取框架的ViewModel，和Activity共用一个
     */
    private void initViewModel() {
        mViewModel = new ViewModelProvider(getActivity()).get(Activity8613sViewModel.class);
        // The name observer is lifecycle-bound to this fragment, unlike the realtime observer
        // below.
        mViewModel.getDeviceNameLiveData().observe(this, s -> binding.tv8613sRealtimeTitle.setText(s));
        mCurDataObserver = bean -> {
            mCurHomeData = bean;
            handleRealtimeDataFrom(bean);
        };
        // Keeps receiving data even while the fragment is stopped, until onDestroy removes it.
        mViewModel.getCurrentRealtimeLiveData().observeForever(mCurDataObserver);
    }


    // Shows the no-connection toast only on failure; success is silent.
    private void sendResultTip(boolean result) {
        if (!result) {
            getUiDelegate().showShortToast(getString(R.string.no_device_connected));
        }
    }

    public static Device8613sRealtimeFragment newFragment() {
        return new Device8613sRealtimeFragment();
    }

    public void showExceptionTipDialog() {
        // 2 * 60 * 1000 = 120,000 ms since the exception dialog was last dismissed.
        boolean dialogState = System.currentTimeMillis() - mExceptionTipShowTimestamp > 2 * 60 * 1000;
        if (mExceptionTipDialog != null || dialogState) {
            // The water warning takes priority: no exception dialog is built or shown while it is
            // visible.
            Dialog dlg = mWaterWarnDialog;
            //当提示为缺水时，优先提示缺水框
            if (dlg != null && dlg.isShowing()) {
                return;
            }
            if (mExceptionTipDialog == null) {
                // Not cancelable, so only the two views below close it; its dismiss listener
                // starts the 2-minute window.
                mExceptionTipDialog = new BaseDialog.Builder<>(activity).setContentView(R.layout.dialog_device_8613s_exception_tip).setCancelable(false).setOnDismissListener(dialog -> mExceptionTipShowTimestamp = System.currentTimeMillis()).create();

                ImageView cancel = mExceptionTipDialog.findViewById(R.id.iv_8613s_exception_cancel);
                Button confirm = mExceptionTipDialog.findViewById(R.id.btn_8613s_exception_confirm);
                cancel.setOnClickListener(v -> dismissExceptionTipDialog());
                confirm.setOnClickListener(v -> dismissExceptionTipDialog());
            }
            try {
                // An existing dialog is dismissed when the window has not yet passed.
                if (dialogState) {
                    mExceptionTipDialog.show();
                } else {
                    mExceptionTipDialog.dismiss();
                }
            } catch (Exception ignored) {
            }
        }
    }

    //绑定点击事件
    @Override
    @SuppressLint({"CheckResult"})
    public void setListener() {
        binding.iv8613sRealtimeBack.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        binding.iv8613sRealtimeConnectState.setOnClickListener(v -> {
            if (mViewModel.isDeviceOnline()) {
                getUiDelegate().showShortToast(getString(R.string.device_is_online));
            } else {
                showOfflineDialog(true);
            }
        });
        // Without a plugged sensor, the tap only offers the purchase prompt. Otherwise it requests
        // the opposite of the current isWork state. With no data, value stays false and the
        // failure toast shows.
        rxClickById(binding.iv8613sControllerSwitch).subscribe(view -> {
            if (!mViewModel.isSensorPlug()) {
                showIsRotateDialog();
                return;
            }
            boolean value = false;
            Device8613RealtimeBean data = mViewModel.getCurrentRealtimeData();
            // 当前已经打开 则关闭离开
            if (data != null) {
                value = mViewModel.controlWaterValveSwitch(!data.isWork());
                mSwitchClickFlags = value;
            }
            sendResultTip(value);
        });

        // The update is sent only when the finger lifts, giving one request per drag.
        binding.sb8613sController.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                // The progress value sent here comes from the seek bar, whose incoming values
                // handleWorkTextTips limits to 20..100.
                mViewModel.updateWaterflowersKw(progress);
            }
        });
    }

    public void showIsRotateDialog() {
        // Nothing appears when there is no realtime data or no sensor URL.
        if (mViewModel.getCurrentRealtimeData() != null && !TextUtils.isEmpty(mViewModel.getCurrentRealtimeData().getSensorUrl())) {
            String sensorUrl = mViewModel.getCurrentRealtimeData().getSensorUrl();
            new ConfirmDialog.Builder(activity).setMessage(getString(R.string.no_8613s_sensor_device)).setConfirmText(getString(R.string.go_shopping)).setCancelText(getString(R.string.i_see)).setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm(Dialog dialog) {
                    if (!TextUtils.isEmpty(sensorUrl)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", getString(R.string.purchase_equipment));
                        bundle.putString("url", sensorUrl);
                        // Opens the purchase page with the sensor URL and a title, passed as
                        // bundle extras.
                        startActivity(WebviewActivity.class, bundle);
                    }
                }

                @Override
                public void onCancel(Dialog dialog) {

                }
            }).show();
        }
    }

    /**
     * 显示离线窗口
     */
    public void showOfflineDialog(boolean show) {
        // No dialog is shown or hidden once the fragment has no activity.
        if (activity == null) return;
        activity.showOfflineDialog(show,R.mipmap.ic_device_8613,false,v -> {
            // Reuses the host intent's extras and adds the device type, name and change-wifi flag
            // before opening ResetDeviceActivity.
            Bundle bundle = activity.getIntent().getExtras();
            bundle.putString("deviceType", mViewModel.getDeviceInfo().getDeviceType());
            bundle.putString("btName", mViewModel.getDeviceNameLiveData().getValue());
            bundle.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
            startActivity(ResetDeviceActivity.class, bundle);
        });
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Required, because the observeForever registration would otherwise outlive the fragment.
        mViewModel.getCurrentRealtimeLiveData().removeObserver(mCurDataObserver);
        if (mLowPowerTipDialog != null) {
            mLowPowerTipDialog.dismiss();
        }
        // Closes the offline dialog and any water warning that is still open.
        showOfflineDialog(false);
        showThresholdTipDialog(false);
    }

    /**
     * 显示阈值提示框
     */
    private void showThresholdTipDialog(boolean show) {
        // A hide request with no dialog created does nothing, so no dialog is built just to be
        // dismissed.
        if (mWaterWarnDialog != null || show) {
            if (mWaterWarnDialog == null) {
                // Not cancelable: only the button or the close icon dismisses it.
                mWaterWarnDialog = new BaseDialog.Builder<>(getContext()).setContentView(R.layout.pop_8613_water_warn_tip).setCancelable(false).create();
                mWaterWarnDialog.findViewById(R.id.bt_8613_water_warn).setOnClickListener(v -> mWaterWarnDialog.dismiss());
                mWaterWarnDialog.findViewById(R.id.iv_8613_water_warn_close).setOnClickListener(v -> mWaterWarnDialog.dismiss());
                Glide.with(getActivity()).load(ResourcesCompat.getDrawable(getResources(), R.mipmap.queshui, null)).into((ImageView) mWaterWarnDialog.findViewById(R.id.iv_8613_water_warn_tip));
            }
            try {
                if (show) {
                    // Unlike the other dialogs, this timestamp records when the warning was shown,
                    // not when it was closed. Math.abs also lets it re-show if the clock moves
                    // back more than 30 minutes.
                    final long result = (System.currentTimeMillis() - mShowThreshStartTIme);
                    if (Math.abs(result) > 30 * 60 * 1000) {
                        mShowThreshStartTIme = System.currentTimeMillis();
                        mWaterWarnDialog.show();
                    }
                } else {
                    mWaterWarnDialog.dismiss();
                }
            } catch (Exception ignored) {
            }
        }
    }
}
