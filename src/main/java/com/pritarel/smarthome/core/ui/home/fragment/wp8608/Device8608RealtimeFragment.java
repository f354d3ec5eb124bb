/*
 * Shows the live state of the device (on/off, flow, battery, last run) and turns user taps and
 * seek-bar releases into commands on the activity-scoped Activity8608ViewModel. Home-page data
 * arrives through the LiveData observers set up in initViewModel. In Wi-Fi mode that data goes to
 * setViewsData, which refreshes the views, the battery icon and the dialogs; in the other mode
 * only the last-run text is updated. Both paths store the snapshot in mCurrentHomeData, which the
 * click handlers require before sending anything. A ten-second watchdog posted after a switch
 * toggle shows the exception dialog unless fresh data cancels it first, and the low-power and
 * exception dialogs each throttle themselves by the time they were last dismissed.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8608;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8608HomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.StatusBarUtils;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8608RealtimeBinding;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.core.view.dialog.TipDialog;
import com.pritarel.smarthome.core.viewmodel.wp8608.Activity8608ViewModel;
import com.xw.repo.BubbleSeekBar;

/**
 * 8608 实时界面
 */
@SuppressLint("NonConstantResourceId")
public class Device8608RealtimeFragment extends BaseFragment<FragmentDevice8608RealtimeBinding> {

    /**
     * Indexed directly by the battery level in the home data, so levels 0 to 5 map to these six
     * icons in order; a level outside that range leaves the current icon unchanged.
     */
    private final int[] mBatteryPowerIcon = {R.mipmap.ic_battery_0, R.mipmap.ic_battery_1_black, R.mipmap.ic_battery_2_black, R.mipmap.ic_battery_3_black, R.mipmap.ic_battery_charge2_black, R.mipmap.ic_battery_usb_black};

    private Activity8608ViewModel mViewModel;

    /**
     * Latest home-page snapshot; it stays null until the first observer update, and every user
     * action that sends a command checks that it is set.
     */
    private Device8608HomeDataBean mCurrentHomeData;

    private BaseDialog mExceptionTipDialog;

    /**
     * Time of the last exception dialog dismissal, written by its dismiss listener; it starts at
     * zero, so the first cooldown check passes.
     */
    private long mExceptionTipShowTimestamp;

    private BaseDialog mLowPowerTipDialog;

    /**
     * Time of the last low-power dialog dismissal; it stays zero until that dialog has been
     * dismissed once, which showOfflineDialog uses as its test.
     */
    private long mLowPowerShowTimestamp;

    /**
     * Set false when a switch command is sent and true when home data arrives; openCallBack reads
     * it to decide whether the device answered in time.
     */
    private boolean hasOpenCallBack;

    @Override
    public FragmentDevice8608RealtimeBinding createViewBinding(final LayoutInflater inflater, final ViewGroup container) {
        return FragmentDevice8608RealtimeBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(final Bundle savedInstanceState) {
        // Only wires the ViewModel observers; no views are filled here, because they wait for the
        // first LiveData update.
        initViewModel();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Every scroll of the container tells the seek bar to recompute its offset, so its bubble
        // stays aligned with the thumb while the page moves.
        binding.nsv8608RealtimeWave.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            binding.bsb8608RealtimePump.correctOffsetWhenContainerOnScrolling();
        });

        binding.bsb8608RealtimePump.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // While the user drags, only the local preview (the wave and the label) changes;
                // no command is sent until the thumb is released.
                binding.ist8608RealtimeWave.setProgress(progress);
                binding.tv8689RealtimePump.setText(getString(R.string.txt_8608_flow_adjust, progress));

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                // On release the flow is sent only when the device is online and a snapshot
                // exists. Wi-Fi devices get the full homepage settings again, with the new flow
                // plus the snapshot's sub-open flag and duration values; other devices get only
                // the flow.
                if (mViewModel.isOnline() && mCurrentHomeData != null) {
                        //设置流量
                    if (mViewModel.isWifiModeDevice()) {
                        mViewModel.updateBllbHomepage(progress, mCurrentHomeData.getIsOpenSub(), mCurrentHomeData.getSetIsOpenDuration(), mCurrentHomeData.getSetDuration());
                    } else {
                        mViewModel.updateBllbFlow(progress);
                    }
                }
            }
        });
        rxClickById(R.id.cv_8608_realtime_timing).subscribe(o -> {
            // Queries the equipment settings, then overlays the timing settings fragment on
            // fl_top_layout using add rather than replace, so this fragment stays underneath it.
            if (mViewModel.isOnline() && mCurrentHomeData != null) {
                mViewModel.queryBllbEquipment();
                StatusBarUtils.setLightStatusBar(activity);
                getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out).add(R.id.fl_top_layout, Device8608TimingSettingsFragment.newFragment()).commit();
            }

        });
        rxClickById(R.id.iv_8608_realtime_switch).subscribe(o -> {
            if (mViewModel.isOnline() && mCurrentHomeData != null) {
                //0,1
                mViewModel.updateBllbHomepageIsOpen(mCurrentHomeData.getIsOpen() == 0 ? 1 : 0);
                // Arms the watchdog. Clearing the flag and reposting the callback restarts the
                // ten-second wait on each tap, so repeated taps never queue more than one check.
                hasOpenCallBack = false;
                getMessageHandler().removeCallbacks(openCallBack);
                getMessageHandler().postDelayed(openCallBack, 10000L);
            } else {
                // A toggle while offline, or before any data has arrived, goes straight to the
                // exception dialog, which still applies its own cooldown.
                showExceptionTipDialog();
            }
        });
        rxClickById(binding.iv8608WifiRealtimeConnectState)
                .subscribe(o -> {
                    if (mViewModel.isOnline() && mCurrentHomeData != null) {
                        getUiDelegate().showShortToast(getString(R.string.device_is_online));
                    } else {
                        showOfflineDialog(true);
                    }
                });

        binding.iv8608WifiRealtimeBack.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });


    }

    /**
     * 处理设备上线 离线 事件
     */
    private void initViewModel() {
        // Scoped to the activity, so any component that asks the same activity for
        // Activity8608ViewModel shares this one instance and its LiveData.
        mViewModel = new ViewModelProvider(activity).get(Activity8608ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, name -> binding.tv8608WifiRealtimeTitle.setText(name));
        mViewModel.getBleConnectStatus().getStateLiveData().observe(this, status -> {
            // Only SUCCESS and ERROR change the icon and show a toast; any other status is
            // ignored.
            switch (status) {
                case SUCCESS:
                    getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_success));
                    binding.iv8608WifiRealtimeConnectState.setImageResource(R.mipmap.ic_bluetooth_connected_black);
                    break;
                case ERROR:
                    getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_failure));
                    binding.iv8608WifiRealtimeConnectState.setImageResource(R.mipmap.ic_bluetooth_not_connected);
                    break;
            }
        });
        mViewModel.getHomePageDataLiveData().observe(this, homePageData -> {
            // Wi-Fi mode gets the full refresh. Otherwise only the last-use time (with the
            // current-year prefix removed) and the duration are updated, the watchdog is cleared
            // and the snapshot stored; the switch, flow and battery views are left untouched.
            if (mViewModel.isWifiModeDevice()) {
                setViewsData(homePageData);
            } else {
                if (!TextUtils.isEmpty(homePageData.getLastTime())) {
                    binding.tv8608RealtimeLastRunRecord.setText(getString(R.string.last_use_water_time).concat(SmartHomeUtils.removeCurrentYearPrefix(homePageData.getLastTime())));
                } else {
                    binding.tv8608RealtimeLastRunRecord.setText(getString(R.string.last_use_water_time).concat("--"));
                }
                binding.tv8608RealtimeLastRunDuration.setText(getString(R.string.txt_8606_realtime_left_last_run_duration, SmartHomeUtils.formatDurationVerbose(getActivity(), homePageData.getLastDuration())));
                hasOpenCallBack = true;
                getMessageHandler().removeCallbacks(openCallBack);
                mCurrentHomeData = homePageData;
            }
        });
    }
    /**
     * Runs ten seconds after a switch toggle. If no home data has arrived in between to set
     * hasOpenCallBack, the device has not answered and the exception dialog is shown.
     */
    private final Runnable openCallBack = new Runnable() {
        @Override
        public void run() {
            if (!hasOpenCallBack) {
                showExceptionTipDialog();
            }
        }
    };
    public static Device8608RealtimeFragment newFragment() {
        return new Device8608RealtimeFragment();
    }

    private void setBatteryShow(final Device8608HomeDataBean create8608DataBeanForLowPower) {
        // Equipment state 0 is the online state (see setWorkTextTips). Any other state hides the
        // battery icon and leaves the low-power dialog as it is.
        if (create8608DataBeanForLowPower.getEquipmentState() == 0) {
            binding.iv8608WifiRealtimeBattery.setVisibility(View.VISIBLE);

            LogUtils.debug("B:" + create8608DataBeanForLowPower.getBattery() + ",C:" + create8608DataBeanForLowPower.getIsCharging() + ",P:" + create8608DataBeanForLowPower.getPowerState());
            if (create8608DataBeanForLowPower.getBattery() >= 0 && create8608DataBeanForLowPower.getBattery() < mBatteryPowerIcon.length) {
                binding.iv8608WifiRealtimeBattery.setVisibility(View.VISIBLE);
                binding.iv8608WifiRealtimeBattery.setImageResource(mBatteryPowerIcon[create8608DataBeanForLowPower.getBattery()]);
            }
            // Level 0 asks for the low-power dialog, which applies its own 30-minute throttle; any
            // other level closes that dialog if it exists.
            if (create8608DataBeanForLowPower.getBattery() == 0) {
                showLowPowerTipDialog();
            } else {
                if (mLowPowerTipDialog != null) {
                    mLowPowerTipDialog.dismiss();
                }
            }
        } else {
            binding.iv8608WifiRealtimeBattery.setVisibility(View.GONE);
        }
    }

    private void setViewsData(final Device8608HomeDataBean homePageData) {
        // Any incoming data counts as the device answering, so the pending switch watchdog is
        // cancelled before the views are refreshed.
        hasOpenCallBack = true;
        getMessageHandler().removeCallbacks(openCallBack);
        setWorkTextTips(homePageData);
        // Battery views are refreshed only while the ViewModel reports online; when offline, the
        // last icon stays.
        if (mViewModel.isOnline()) {
            setBatteryShow(homePageData);
        }
        // Stored after the views are updated, so the click handlers act on the snapshot the screen
        // now shows.
        mCurrentHomeData = homePageData;
    }

    /**
     * 设置显示工作时间、状态等信息
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void setWorkTextTips(Device8608HomeDataBean create8608DataBean) {
        if (mViewModel.isWifiModeDevice()) {
            // In Wi-Fi mode, equipment state 0 closes the offline dialog (showDevice false) and
            // shows the connected icon; any other state reopens the dialog.
            if (create8608DataBean.getEquipmentState() == 0) {
                //设备上线
                showOfflineDialog(false);
                binding.iv8608WifiRealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected_black));
            } else {
                //设备离线
                binding.iv8608WifiRealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                showOfflineDialog(true);

            }
        }
        binding.bsb8608RealtimePump.setProgress(create8608DataBean.getFlow());
        binding.tv8689RealtimePump.setText(getString(R.string.txt_8608_flow_adjust, create8608DataBean.getFlow()));

        // Only an open value of exactly 1 shows the open state; every other value renders as
        // closed.
        if (create8608DataBean.getIsOpen() == 1) {//开启状态
            binding.tv8608RealtimeStateOn.setSelected(true);
            binding.tv8608RealtimeStateOff.setSelected(false);
            binding.iv8608RealtimeSwitch.setImageDrawable(getResources().getDrawable(R.mipmap.ic_8608_open));
            binding.ist8608RealtimeWave.setIpvTipTxt(getString(R.string.open_time_len));

            if (!TextUtils.isEmpty(create8608DataBean.getStartDuration()))
                binding.ist8608RealtimeWave.setIpvCenterDurationTxt(SmartHomeUtils.formatDurationVerbose(getActivity(), Integer.parseInt(create8608DataBean.getStartDuration()) / 60 * 60));
            else {
                binding.ist8608RealtimeWave.setIpvCenterDurationTxt("--:--");
            }

            binding.ist8608RealtimeWave.setProgress(create8608DataBean.getFlow());

        } else { // 关闭状态
            // The closed state draws the wave at zero whatever the configured flow, while the seek
            // bar above still shows the configured flow.
            binding.ist8608RealtimeWave.setProgress(0);
            binding.tv8608RealtimeStateOn.setSelected(false);
            binding.tv8608RealtimeStateOff.setSelected(true);
            binding.iv8608RealtimeSwitch.setImageDrawable(getResources().getDrawable(R.mipmap.ic_8608_close));
            binding.ist8608RealtimeWave.setIpvCenterDurationTxt("--:--");
            binding.ist8608RealtimeWave.setIpvTipTxt(getString(R.string.status_close));
        }
        // An abnormal flag of 1 shows the exception dialog. Any other value dismisses and discards
        // it, so the next abnormal report builds a new one.
        if (create8608DataBean.getIsAbnormal() == 1) {
            showExceptionTipDialog();
        } else {
            dismissExceptionTipDialog();
        }

        if (!TextUtils.isEmpty(create8608DataBean.getLastTime())) {
            // Unlike the non-Wi-Fi path, the last time is shown as received here, without removing
            // the year prefix.
            binding.tv8608RealtimeLastRunRecord.setText(getString(R.string.last_use_water_time).concat(create8608DataBean.getLastTime()));
        } else {
            binding.tv8608RealtimeLastRunRecord.setText(getString(R.string.last_use_water_time).concat("--"));
        }
        binding.tv8608RealtimeLastRunDuration.setText(getString(R.string.txt_8606_realtime_left_last_run_duration, SmartHomeUtils.formatDurationVerbose(getActivity(), create8608DataBean.getLastDuration())));

    }

    // <editor-fold defaultstate="collapsed" desc="低电量提示窗口，每30分钟出现一次">
    private void showLowPowerTipDialog() {
        // Built once and reused. The dismiss listener records the time, so the throttle below
        // measures from when the dialog was last closed.
        if (mLowPowerTipDialog == null) {
            mLowPowerTipDialog = new TipDialog.Builder(activity).setOnDismissListener(dialog -> mLowPowerShowTimestamp = System.currentTimeMillis()).create();
            TextView tv_low_power_tip = mLowPowerTipDialog.findViewById(R.id.tv_low_power_tip);
            if (tv_low_power_tip != null) {
                if (mViewModel.isWifiModeDevice()) {
                    tv_low_power_tip.setText(getString(R.string.device_8605_low_power_tips));
                } else {
                    // For non-Wi-Fi devices, the literal "WI-FI" is removed from the tip text.
                    tv_low_power_tip.setText(getString(R.string.device_8605_low_power_tips).replace("WI-FI", ""));
                }
            }
        }
        // 30 * 60 * 1000 = 1,800,000 ms. While the timestamp is still 0 the first request always
        // shows the dialog; after a dismissal, requests within 30 minutes keep it closed.
        if (System.currentTimeMillis() - mLowPowerShowTimestamp > 30 * 60 * 1000) {
            mLowPowerTipDialog.show();
        } else {
            mLowPowerTipDialog.dismiss();
        }
    }
    // </editor-fold>

    @SuppressLint("UseCompatLoadingForDrawables")
    private void showOfflineDialog(boolean showDevice) {
        if (activity != null) {
            int m_8606_pro_device = R.mipmap.m_8608_device;
            // The click callback opens ResetDeviceActivity. It passes the activity's intent extras
            // (or a new Bundle if there are none) plus the device type, the current name and the
            // change-Wi-Fi flag.
            activity.showOfflineDialog(showDevice, m_8606_pro_device, true,
                    v -> {
                        //回调处理逻辑
                        Bundle bundle = activity.getIntent().getExtras();
                        if (bundle == null) {
                            bundle = new Bundle();
                        }
                        bundle.putString("deviceType", mViewModel.getDeviceInfo().getDeviceType());
                        bundle.putString("btName", mViewModel.getDeviceNameLiveData().getValue());
                        bundle.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
                        startActivity(ResetDeviceActivity.class, bundle);
                    });
            // A non-zero low-power timestamp means the low-power dialog was dismissed at least
            // once, so the offline low-power tip is added as well, stamped with the current time.
            if (mLowPowerShowTimestamp != 0 && !mOfflineLowPowerTipNoShowAgain) {
                showOfflineLowPowerTipDialog(showDevice, m_8606_pro_device, getString(R.string.device_8605_offline_low_power_tips, DateUtils.formatNow("yyyy-MM-dd HH:mm:ss")));
            }
        }
    }

    // <editor-fold defaultstate="collapsed" desc="异常提示弹窗">
    public void showExceptionTipDialog() {
        // Two-minute cooldown: 2 * 60 * 1000 = 120,000 ms since the last dismissal. If there is no
        // dialog and the cooldown is still running, nothing is built.
        boolean canShow = (System.currentTimeMillis() - mExceptionTipShowTimestamp) > 2 * 60 * 1000;
        if (mExceptionTipDialog == null && !canShow) {
            return;
        }
        if (mExceptionTipDialog == null) {
            // Not cancelable, so the user can close it only with the two views wired below. Both
            // route through dismissExceptionTipDialog, and the listener records the dismiss time.
            mExceptionTipDialog = new BaseDialog.Builder<>(activity)
                    .setContentView(R.layout.dialog_device_8608_exception_tip)
                    .setCancelable(false)
                    .setOnDismissListener(dialog -> mExceptionTipShowTimestamp = System.currentTimeMillis())
                    .create();
            ImageView iv_8608_exception_cancel = mExceptionTipDialog.findViewById(R.id.iv_8608_exception_cancel);
            Button btn_8608_exception_confirm = mExceptionTipDialog.findViewById(R.id.btn_8608_exception_confirm);
            iv_8608_exception_cancel.setOnClickListener(v -> dismissExceptionTipDialog());
            btn_8608_exception_confirm.setOnClickListener(v -> dismissExceptionTipDialog());
        }
        try {
            // An existing dialog inside the cooldown is closed instead of shown; exceptions from
            // show or dismiss are swallowed.
            if (canShow) {
                mExceptionTipDialog.show();
            } else {
                mExceptionTipDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }
    // </editor-fold>

    private void dismissExceptionTipDialog() {
        try {
            if (mExceptionTipDialog != null && mExceptionTipDialog.isShowing()) {
                mExceptionTipDialog.dismiss();
            }
        } catch (Exception e) {
            LogUtils.debug("mHighTempTipDialog:" + e.toString());
        } finally {
            // The reference is cleared even when dismiss throws or the dialog was not showing, so
            // showExceptionTipDialog builds a fresh dialog after every call to this method.
            mExceptionTipDialog = null;
        }
    }
}
