/*
 * Renders the live state of one water device from an activity-scoped view model: device name,
 * Bluetooth connection result, open or closed state with run time, last-use record, battery level,
 * low-power tip and offline dialog. initData registers observers, and both home-page data (Wi-Fi
 * devices) and realtime data go through setViewsData, which caches the latest bean. The
 * power-switch click toggles isOpenL on that cached bean and hands it to the view model, so the
 * switch only works once data has arrived. A once-per-second counter subscription is shared
 * between start and stop helpers and is also stopped on destroy.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8605;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8605HomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8605RealtimeBinding;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.core.view.dialog.TipDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8605.Activity8605ViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * desc   : 实时Fragment
 */
@SuppressLint("NonConstantResourceId")
public class Device8605RealtimeFragment extends BaseFragment<FragmentDevice8605RealtimeBinding> {

    /**
     * Taken from the activity's ViewModelProvider, so every fragment of the same activity shares
     * this instance and its live data.
     */
    private Activity8605ViewModel mViewModel;
    /**
     * Latest bean passed to setViewsData; stays null until the first update, and the switch click
     * does nothing while it is null.
     */
    private Device8605HomeDataBean mCurrentHomeData;

    /**
     * Passed to updateBllwIsOpen together with the toggled bean.
     */
    private int mLeftRightType;
    /**
     * Milliseconds of the last low-power dialog dismissal; 0 until the first dismissal, so the
     * first low battery reading always shows the dialog and the offline low-power tip stays off.
     */
    private long mLowPowerShowTimestamp;
    /**
     * Built lazily on the first low battery reading and then reused.
     */
    private BaseDialog mLowPowerTipDialog;
    /**
     * Null means no counter is running; start checks it to avoid a second subscription and stop
     * resets it.
     */
    private Disposable mLeftNetCountTimeDisposable;

    /**
     * Indexed directly by battery level, so valid levels are 0 to 5; for example level 3 shows
     * ic_battery_3_black.
     */
    private final int[] mBatteryPowerIcon = new int[]{R.mipmap.ic_battery_0,
            R.mipmap.ic_battery_1_black, R.mipmap.ic_battery_2_black,
            R.mipmap.ic_battery_3_black, R.mipmap.ic_battery_charge2_black, R.mipmap.ic_battery_usb_black};

    @Override
    public FragmentDevice8605RealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8605RealtimeBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle arguments) {
        initViewModel();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8605ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, s -> binding.tv8605WifiRealtimeTitle.setText(s));
        // Only SUCCESS and ERROR change the icon and toast; other states are ignored.
        mViewModel.getBleConnectStatus().getStateLiveData().observe(this, state -> {
            switch (state) {
                case SUCCESS:
                    getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_success));
                    binding.iv8605WifiRealtimeConnectState.setImageResource(R.mipmap.ic_bluetooth_connected_black);
                    break;
                case ERROR:
                    getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_failure));
                    binding.iv8605WifiRealtimeConnectState.setImageResource(R.mipmap.ic_bluetooth_not_connected);
                    break;
                default:
                    break;
            }
        });
        mViewModel.getHomePageDataLiveData().observe(this, bean -> {
            // Wi-Fi devices render the full state here; other devices only refresh last-use record
            // and duration, the rest coming from realtime data.
            if (mViewModel.isWifiModeDevice()) {
                setViewsData(bean);
            } else {
                // An empty last-use time shows "--" after the label instead.
                if (!TextUtils.isEmpty(bean.getLastTimeL())) {
                    binding.tv8605RealtimeLastRunRecord.setText(getString(R.string.last_use_water_time)
                            .concat(SmartHomeUtils.removeCurrentYearPrefix(bean.getLastTimeL())));
                } else {
                    binding.tv8605RealtimeLastRunRecord.setText(getString(R.string.last_use_water_time)
                            .concat("--"));
                }
                binding.tv8605RealtimeLastRunDuration.setText(
                        getString(R.string.txt_8606_realtime_left_last_run_duration,
                                SmartHomeUtils.formatDurationVerbose(getActivity(), bean.getLastDurationL())));
            }
        });
        mViewModel.getRealtimeLiveData().observe(this, this::setViewsData);
    }

    public static Device8605RealtimeFragment newFragment() {
        return new Device8605RealtimeFragment();
    }

    @Override
    public void initView() {

    }

    /**
     * Equipment state 0 counts as online: the icon is shown for levels 0 to 5, level 0 asks for
     * the low-power dialog and any other level dismisses it; a non-zero state only hides the icon.
     */
    private void setBatteryShow(Device8605HomeDataBean data) {
        if (data.getEquipmentState() == 0) {
            if (data.getBattery() >= 0 && data.getBattery() < mBatteryPowerIcon.length) {
                binding.iv8605WifiRealtimeBattery.setVisibility(View.VISIBLE);
                binding.iv8605WifiRealtimeBattery.setImageResource(mBatteryPowerIcon[data.getBattery()]);
            }
            if (data.getBattery() == 0) {
                showLowPowerTipDialog();
            } else {
                if (mLowPowerTipDialog != null) {
                    mLowPowerTipDialog.dismiss();
                }
            }
        } else {
            binding.iv8605WifiRealtimeBattery.setVisibility(View.GONE);
        }
    }

    /**
     * Battery is updated only while the view model reports online; the bean is cached after
     * rendering so the switch toggles the latest state.
     */
    private void setViewsData(Device8605HomeDataBean data) {
        setWorkTextTips(data);
        if (mViewModel.isOnline()) {
            setBatteryShow(data);
        }
        mCurrentHomeData = data;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setWorkTextTips(Device8605HomeDataBean data) {
        // For Wi-Fi devices equipment state 0 hides the offline dialog, while any other value
        // shows it and stops the counter.
        if (mViewModel.isWifiModeDevice()) {
            if (data.getEquipmentState() == 0) {
                showOfflineDialog(false);
                binding.iv8605WifiRealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected_black));
            } else {
                binding.iv8605WifiRealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                showOfflineDialog(true);
                stopLeftNetCountTime();
            }
        }
        // isOpenL 1 means open and shows a blinking open duration; any other value shows closed
        // text in place of the run time and stops the counter.
        if (data.getIsOpenL() == 1) {
            binding.tv8605RealtimeState.setText(R.string.status_open);
            binding.iv8605RealtimeSwitch.setImageDrawable(getResources().getDrawable(R.mipmap.ic_8655_power_on));
            getUiDelegate().blink(binding.tv8605RealtimeRunTime);
            binding.tv8605RealtimeRunTime.setText(SmartHomeUtils.formatDurationVerbose(getActivity(), data.getIsOpenDurationL()));
        } else {
            binding.tv8605RealtimeState.setText(R.string.status_close);
            binding.iv8605RealtimeSwitch.setImageDrawable(getResources().getDrawable(R.mipmap.ic_8655_power_off));
            binding.tv8605RealtimeRunTime.setText(R.string.status_close);
            stopLeftNetCountTime();
        }
        if (!TextUtils.isEmpty(data.getLastTimeL())) {
            binding.tv8605RealtimeLastRunRecord.setText(getString(R.string.last_use_water_time)
                    .concat(SmartHomeUtils.removeCurrentYearPrefix(data.getLastTimeL())));
        } else {
            binding.tv8605RealtimeLastRunRecord.setText(getString(R.string.last_use_water_time)
                    .concat("--"));
        }
        binding.tv8605RealtimeLastRunDuration.setText(
                getString(R.string.txt_8606_realtime_left_last_run_duration,
                        SmartHomeUtils.formatDurationVerbose(getActivity(), data.getLastDurationL())));
    }

    /**
     * With a dismissal at time T, a zero-battery reading at T plus 10 minutes dismisses instead of
     * showing, while one at T plus 31 minutes shows the dialog again.
     */
    private void showLowPowerTipDialog() {
        if (mLowPowerTipDialog == null) {
            // The dismiss listener is what records mLowPowerShowTimestamp for the 30-minute check
            // below.
            mLowPowerTipDialog = new TipDialog.Builder(activity)
                    .setOnDismissListener(dialog -> mLowPowerShowTimestamp = System.currentTimeMillis()).build();
            TextView tvTip = mLowPowerTipDialog.findViewById(R.id.tv_low_power_tip);
            if (tvTip != null) {
                if (mViewModel.isWifiModeDevice()) {
                    tvTip.setText(getString(R.string.device_8605_low_power_tips));
                } else {
                    // Non-Wi-Fi devices get the same tip with "WI-FI" removed from it.
                    tvTip.setText(getString(R.string.device_8605_low_power_tips).replace("WI-FI", ""));
                }
            }
        }

        // show again at most once every 30 minutes after being dismissed
        if (System.currentTimeMillis() - mLowPowerShowTimestamp > 1800000L) {
            mLowPowerTipDialog.show();
        } else {
            mLowPowerTipDialog.dismiss();
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void showOfflineDialog(boolean show) {
        if (activity != null) {
            int imageResource = R.mipmap.m_8605_device;
            activity.showOfflineDialog(show, imageResource, true, v -> {
                // Reuses the intent's extras so the reset screen receives what this activity got;
                // a new Bundle is used when there are none.
                Bundle bundle = activity.getIntent().getExtras();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putString("deviceType", mViewModel.getDeviceInfo().getDeviceType());
                bundle.putString("btName", mViewModel.getDeviceNameLiveData().getValue());
                bundle.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
                startActivity(ResetDeviceActivity.class, bundle);
            });
            // The offline low-power tip needs a recorded low-power dismissal and an unset
            // no-show-again flag; its message embeds the current time as yyyy-MM-dd HH:mm:ss.
            if (mLowPowerShowTimestamp != 0 && !mOfflineLowPowerTipNoShowAgain) {
                String txtAwardTime = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss");
                showOfflineLowPowerTipDialog(show, imageResource,
                        getString(R.string.device_8605_offline_low_power_tips, txtAwardTime));
            }
        }
    }

    private void startLeftNetCountTime(int leftPeriod) {
        // AtomicInteger gives the lambda a mutable captured counter starting at leftPeriod.
        AtomicInteger currentLeftTime = new AtomicInteger(leftPeriod);
        // While a counter runs, a second call is ignored, including its leftPeriod.
        if (mLeftNetCountTimeDisposable == null) {
            // Ends by itself on fragment DESTROY through bindUntilEvent, besides explicit
            // disposal.
            mLeftNetCountTimeDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .compose(RxSchedulers.applyIoMainObservable())
                    .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(aLong -> {
                        // Adds the emitted tick index (0, 1, 2, ...), so from leftPeriod 10 the
                        // shown values are 10, 11, 13, 16.
                        currentLeftTime.addAndGet(aLong.intValue());
                        binding.tv8605RealtimeRunTime.setText(
                                SmartHomeUtils.formatDurationVerbose(getActivity(), currentLeftTime.get()));
                    });
        }
    }

    private void stopLeftNetCountTime() {
        // Disposing and clearing the field lets a later start create a fresh subscription.
        if (mLeftNetCountTimeDisposable != null) {
            mLeftNetCountTimeDisposable.dispose();
            mLeftNetCountTimeDisposable = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopLeftNetCountTime();
    }


    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Toggles isOpenL between 0 and 1 on the cached bean only while online with data; the
        // screen itself changes only when the next data update arrives.
        rxClickById(R.id.iv_8605_realtime_switch)
                .subscribe(o -> {
                    if (mViewModel.isOnline() && null != mCurrentHomeData) {
                        mCurrentHomeData.setIsOpenL(mCurrentHomeData.getIsOpenL() == 0 ? 1 : 0);
                        mViewModel.updateBllwIsOpen(mCurrentHomeData, mLeftRightType);
                    }
                });

        // Tapping the connection icon either reports online or opens the offline dialog.
        rxClickById(binding.iv8605WifiRealtimeConnectState)
                .subscribe(this::showOfflineDialogWhenOffline);

        binding.iv8605WifiRealtimeBack.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
    }

    /**
     * Online without any data yet still falls through to the offline dialog.
     */
    private void showOfflineDialogWhenOffline(Object o) {
        if (mViewModel.isOnline() && mCurrentHomeData != null) {
            getUiDelegate().showShortToast(getString(R.string.device_is_online));
        } else {
            showOfflineDialog(true);
        }
    }
}
