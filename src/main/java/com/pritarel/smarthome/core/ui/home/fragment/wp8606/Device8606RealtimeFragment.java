/*
 * Shows the live state of a two-channel device (left and right) and turns user taps into
 * view-model commands. The fragment reads the activity-scoped Activity8606ViewModel and observes
 * its name, Bluetooth state, home-page and realtime data, then redraws the switches, run times,
 * last-run records and battery from each update. The latest bean is cached so that the switch taps
 * can flip one channel and send the whole bean back. Wi-Fi and Bluetooth devices are handled
 * differently: Wi-Fi updates drive the online/offline dialog and the battery, while Bluetooth
 * home-page updates only refresh the last-run records. A low-battery dialog is rate-limited by the
 * time it was last dismissed.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8606;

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
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.commons.utils.StatusBarUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8606RealtimeBinding;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.core.view.dialog.TipDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8606.Activity8606ViewModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Must be added to an activity that is a BaseActivity hosting Activity8606ViewModel, because
 * initViewModel scopes the model to that activity and the offline dialog calls the activity
 * directly.
 */
@SuppressLint("NonConstantResourceId")
public class Device8606RealtimeFragment extends BaseFragment<FragmentDevice8606RealtimeBinding> {
    /**
     * Indexed directly by the device's battery level, so levels 0 to 5 are the only ones that
     * change the icon; level 4 selects the charging icon and level 5 the USB icon.
     */
    private final int[] mBatteryPowerIcon = {
            R.mipmap.ic_battery_0,
            R.mipmap.ic_battery_1_black,
            R.mipmap.ic_battery_2_black,
            R.mipmap.ic_battery_3_black,
            R.mipmap.ic_battery_charge2_black,
            R.mipmap.ic_battery_usb_black
    };

    /**
     * Shared with the activity and sibling fragments, so state set here, such as the device name,
     * is visible to them.
     */
    private Activity8606ViewModel mViewModel;
    /**
     * Null whenever the matching counter is stopped; the stop methods reset them to null.
     */
    private Disposable mLeftNetCountTimeDisposable, mRightNetCountTimeDisposable;
    /**
     * Latest bean drawn on screen; the switch and timing taps do nothing until the first update
     * arrives.
     */
    private Device8605HomeDataBean mCurrentHomeData;
    /**
     * Built once on first low-battery report and reused, so its dismiss listener keeps updating
     * one timestamp.
     */
    private BaseDialog mLowPowerTipDialog;
    /**
     * Wall-clock time of the last low-battery dialog dismissal; 0 means it has never been
     * dismissed.
     */
    private long mLowPowerShowTimestamp;

    @Override
    public FragmentDevice8606RealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8606RealtimeBinding.inflate(inflater, container, false);
    }

    /**
     * Called from initData, so observers are registered before any data is pushed; observing with
     * this fragment as owner removes them when the fragment is destroyed.
     */
    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8606ViewModel.class);

        mViewModel.getDeviceNameLiveData().observe(this, deviceName -> binding.tv8606WifiRealtimeTitle.setText(deviceName));

        // Only the final SUCCESS and ERROR states show a toast and change the icon; any other
        // state is ignored.
        mViewModel.getBleConnectStatus().getStateLiveData().observe(this, status -> {
            switch (status) {
                case SUCCESS:
                    getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_success));
                    binding.iv8606WifiRealtimeConnectState.setImageResource(R.mipmap.ic_bluetooth_connected_black);
                    break;
                case ERROR:
                    getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_failure));
                    binding.iv8606WifiRealtimeConnectState.setImageResource(R.mipmap.ic_bluetooth_not_connected);
                    break;
                default:
                    break;
            }
        });

        // Wi-Fi devices get the full redraw, including offline handling and battery; Bluetooth
        // devices only get the last-run text, since their live switch state arrives through the
        // realtime stream.
        mViewModel.getHomePageDataLiveData().observe(this, homePageData -> {
            if (mViewModel.isWifiModeDevice()) {
                setViewsData(homePageData);
            } else {
                // An empty last-run time shows "--" after the label instead of a date.
                if (!TextUtils.isEmpty(homePageData.getLastTimeL())) {
                    binding.tv8606RealtimeLeftLastRunRecord.setText(getString(R.string.last_use_water_time).concat(SmartHomeUtils.removeCurrentYearPrefix(homePageData.getLastTimeL())));
                } else {
                    binding.tv8606RealtimeLeftLastRunRecord.setText(getString(R.string.last_use_water_time).concat("--"));
                }
                binding.tv8606RealtimeLeftLastRunDuration.setText(getString(R.string.txt_8606_realtime_left_last_run_duration, SmartHomeUtils.formatDurationVerbose(getActivity(), homePageData.getLastDurationL())));


                if (!TextUtils.isEmpty(homePageData.getLastTimeR())) {
                    binding.tv8606RealtimeRightLastRunRecord.setText(getString(R.string.last_use_water_time).concat(SmartHomeUtils.removeCurrentYearPrefix(homePageData.getLastTimeR())));
                } else {
                    binding.tv8606RealtimeRightLastRunRecord.setText(getString(R.string.last_use_water_time).concat("--"));
                }
                binding.tv8606RealtimeRightLastRunDuration.setText(getString(R.string.txt_8606_realtime_left_last_run_duration, SmartHomeUtils.formatDurationVerbose(getActivity(), homePageData.getLastDurationR())));
            }
        });

        // Both Wi-Fi and Bluetooth realtime pushes go through the full redraw.
        mViewModel.getRealtimeLiveData().observe(this, this::setViewsData);
    }

    public static Device8606RealtimeFragment newFragment() {
        return new Device8606RealtimeFragment();
    }

    /**
     * An equipment state of 0 is treated as online; any other state hides the battery icon and
     * leaves the low-power dialog as it was.
     */
    private void setBatteryShow(Device8605HomeDataBean dataBean) {
        if (dataBean.getEquipmentState() == 0) {
            // Out-of-range levels, such as 6 or -1, keep the previous icon rather than indexing
            // past the array.
            if (dataBean.getBattery() >= 0 && dataBean.getBattery() < mBatteryPowerIcon.length) {
                binding.iv8606WifiRealtimeBattery.setVisibility(View.VISIBLE);
                binding.iv8606WifiRealtimeBattery.setImageResource(mBatteryPowerIcon[dataBean.getBattery()]);
            }
            // A level of 0 raises the low-power tip, while any other level, including one out of
            // icon range, closes it if it was ever built.
            if (dataBean.getBattery() == 0) {
                showLowPowerTipDialog();
            } else {
                if (mLowPowerTipDialog != null) {
                    mLowPowerTipDialog.dismiss();
                }
            }
        } else {
            binding.iv8606WifiRealtimeBattery.setVisibility(View.GONE);
        }
    }

    /**
     * The battery is only redrawn while the view model reports the device online, but the bean is
     * cached in every case for the tap handlers.
     */
    private void setViewsData(Device8605HomeDataBean homeDataBean) {
        setWorkTextTips(homeDataBean);
        if (mViewModel.isOnline()) {
            setBatteryShow(homeDataBean);
        }
        mCurrentHomeData = homeDataBean;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setWorkTextTips(Device8605HomeDataBean homeDataBean) {
        // In Wi-Fi mode the equipment state drives the connection icon and the offline dialog; a
        // nonzero state also stops both run-time counters.
        if (mViewModel.isWifiModeDevice()) {
            if (homeDataBean.getEquipmentState() == 0) {
                showOfflineDialog(false);
                binding.iv8606WifiRealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected_black));
            } else {
                binding.iv8606WifiRealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                showOfflineDialog(true);
                stopLeftNetCountTime();
                stopRightNetCountTime();
            }
        }

        // The open flag is 1 for open; any other value is drawn as closed.
        if (homeDataBean.getIsOpenL() == 1) {
            binding.tv8606RealtimeLeftState.setText(R.string.status_open);
            binding.iv8606RealtimeLeftSwitch.setImageDrawable(getResources().getDrawable(R.mipmap.ic_8655_power_on));
            getUiDelegate().blink(binding.tv8605RealtimeLeftRunTime);
            // The run time shown comes from the device's own open duration, so it only advances
            // when a new update arrives.
            binding.tv8605RealtimeLeftRunTime.setText(getString(R.string.open_time_len) + ":" + SmartHomeUtils.formatDurationVerbose(getActivity(), homeDataBean.getIsOpenDurationL()));
        } else {
            binding.tv8606RealtimeLeftState.setText(R.string.status_close);
            binding.iv8606RealtimeLeftSwitch.setImageDrawable(getResources().getDrawable(R.mipmap.ic_8655_power_off));
            binding.tv8605RealtimeLeftRunTime.clearAnimation();
            stopLeftNetCountTime();
        }

        //上次运行时间实时显示
        if (!TextUtils.isEmpty(homeDataBean.getLastTimeL())) {
            // The current year is stripped from the last-run timestamp before it is appended to
            // the label.
            binding.tv8606RealtimeLeftLastRunRecord.setText(getString(R.string.last_use_water_time).concat(SmartHomeUtils.removeCurrentYearPrefix(homeDataBean.getLastTimeL())));
        } else {
            binding.tv8606RealtimeLeftLastRunRecord.setText(getString(R.string.last_use_water_time).concat("--"));
        }
        binding.tv8606RealtimeLeftLastRunDuration.setText(getString(R.string.txt_8606_realtime_left_last_run_duration, SmartHomeUtils.formatDurationVerbose(getActivity(), homeDataBean.getLastDurationL())));

        // 右路
        if (homeDataBean.getIsOpenR() == 1) {
            binding.tv8606RealtimeRightState.setText(R.string.status_open);
            binding.iv8606RealtimeRightSwitch.setImageDrawable(getResources().getDrawable(R.mipmap.ic_8655_power_on));
            getUiDelegate().blink(binding.tv8605RealtimeRightRunTime);
            binding.tv8605RealtimeRightRunTime.setText(SmartHomeUtils.formatDurationVerbose(getActivity(), homeDataBean.getIsOpenDurationR()));
        } else {
            binding.tv8606RealtimeRightState.setText(R.string.status_close);
            binding.iv8606RealtimeRightSwitch.setImageDrawable(getResources().getDrawable(R.mipmap.ic_8655_power_off));
            binding.tv8605RealtimeRightRunTime.clearAnimation();
            stopRightNetCountTime();
        }

        //上次运行时间实时显示
        if (!TextUtils.isEmpty(homeDataBean.getLastTimeR())) {
            binding.tv8606RealtimeRightLastRunRecord.setText(getString(R.string.last_use_water_time).concat(SmartHomeUtils.removeCurrentYearPrefix(homeDataBean.getLastTimeR())));
        } else {
            binding.tv8606RealtimeRightLastRunRecord.setText(getString(R.string.last_use_water_time).concat("--"));
        }
        binding.tv8606RealtimeRightLastRunDuration.setText(getString(R.string.txt_8606_realtime_left_last_run_duration, SmartHomeUtils.formatDurationVerbose(getActivity(), homeDataBean.getLastDurationR())));
    }

    /**
     * The first report builds the dialog and sets its text; each later call only decides whether
     * to show or close it.
     */
    private void showLowPowerTipDialog() {
        if (mLowPowerTipDialog == null) {
            mLowPowerTipDialog = new TipDialog.Builder(activity)
                    .setOnDismissListener(dialogInterface -> mLowPowerShowTimestamp = System.currentTimeMillis())
                    .build();
            // The tip view may be absent from the dialog layout, in which case the text is left as
            // designed.
            TextView mTvLowPowerTip = (TextView) mLowPowerTipDialog.findViewById(R.id.tv_low_power_tip);
            if (mTvLowPowerTip != null) {
                if (mViewModel.isWifiModeDevice()) {
                    mTvLowPowerTip.setText(getString(R.string.device_8605_low_power_tips));
                } else {
                    // For Bluetooth devices the same tip text is used with the "WI-FI" word
                    // removed.
                    mTvLowPowerTip.setText(getString(R.string.device_8605_low_power_tips).replace("WI-FI", ""));
                }
            }
        }
        // Shows only if more than 30 minutes (1,800,000 ms) have passed since the last dismissal;
        // with the timestamp still 0 the first report always shows it, while a report 10 minutes
        // after dismissal closes it instead.
        if ((System.currentTimeMillis() - mLowPowerShowTimestamp) > 1000 * 60 * 30) {
            mLowPowerTipDialog.show();
        } else {
            mLowPowerTipDialog.dismiss();
        }
    }

    /**
     * 离线对话框
     *
     * @param show 是否显示
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void showOfflineDialog(boolean show) {
        // In Bluetooth mode no offline dialog is shown: an error toast appears and a new BLE
        // connection attempt is started, whatever the value of show.
        if (!mViewModel.isWifiModeDevice()) {
            // 蓝牙模式
            getUiDelegate().showToastDialog(getString(R.string.no_device_connected), ToastDialog.Type.ERROR);
            mViewModel.deviceBleConnection();
            return;
        }
        // The field is copied into a local so the click lambda below uses the same activity
        // reference that was null-checked.
        BaseActivity activity = this.activity;
        if (activity != null) {
            int imgRes = R.mipmap.m_8606_device;
            activity.showOfflineDialog(show, imgRes, true, v -> {
                // The reset screen receives the activity's own extras, or an empty bundle if there
                // are none, plus the device type, current name and a change-Wi-Fi flag.
                Bundle bundle = activity.getIntent().getExtras();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putString("deviceType", mViewModel.getDeviceInfo().getDeviceType());
                bundle.putString("btName", mViewModel.getDeviceNameLiveData().getValue());
                bundle.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
                startActivity(ResetDeviceActivity.class, bundle);
            });

            // The offline low-power tip is considered only after the low-battery dialog has been
            // dismissed at least once, and it carries the current time formatted as year-month-day
            // hours:minutes:seconds.
            if (mLowPowerShowTimestamp != 0) {
                if (!mOfflineLowPowerTipNoShowAgain) {
                    showOfflineLowPowerTipDialog(show, imgRes, getString(R.string.device_8605_offline_low_power_tips, DateUtils.formatNow("yyyy-MM-dd HH:mm:ss")));
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Channel index 0 is left and 1 is right in both the switch commands and the timing
        // screen.
        rxClickById(R.id.iv_8606_realtime_left_switch)
                .subscribe(o -> {
                    if (mViewModel.isOnline() && mCurrentHomeData != null) {
                        // Flips the cached bean in place before sending it, so the screen keeps
                        // the flipped value until the next update overwrites the cache.
                        mCurrentHomeData.setIsOpenL(mCurrentHomeData.getIsOpenL() == 0 ? 1 : 0);
                        mViewModel.updateBllwIsOpen(mCurrentHomeData, 0);
                    }
                });
        rxClickById(R.id.iv_8606_realtime_right_switch)
                .subscribe(o -> {
                    if (mViewModel.isOnline() && mCurrentHomeData != null) {
                        mCurrentHomeData.setIsOpenR(mCurrentHomeData.getIsOpenR() == 0 ? 1 : 0);
                        mViewModel.updateBllwIsOpen(mCurrentHomeData, 1);
                    }
                });
        // Asks the device for fresh equipment data, then adds the timing screen over this one; add
        // rather than replace keeps this fragment and its observers alive underneath.
        rxClickById(R.id.cv_8606_realtime_left)
                .subscribe(o -> {
                    if (mViewModel.isOnline() && mCurrentHomeData != null) {
                        mViewModel.queryBllwEquipment();
                        StatusBarUtils.clearLightStatusBar(activity);
                        getParentFragmentManager().beginTransaction()
                                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                                .add(R.id.fl_top_layout, Device8606TimingSettingsFragment.newFragment(0))
                                .commit();
                    }
                });
        rxClickById(R.id.cv_8606_realtime_right)
                .subscribe(o -> {
                    if (mViewModel.isOnline() && mCurrentHomeData != null) {
                        mViewModel.queryBllwEquipment();
                        StatusBarUtils.clearLightStatusBar(activity);
                        getParentFragmentManager().beginTransaction()
                                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                                .add(R.id.fl_top_layout, Device8606TimingSettingsFragment.newFragment(1))
                                .commit();
                    }
                });
        // Tapping the connection icon while offline reopens the offline dialog, which in Bluetooth
        // mode also retries the connection.
        rxClickById(binding.iv8606WifiRealtimeConnectState)
                .subscribe(o -> {
                    if (mViewModel.isOnline()) {
                        getUiDelegate().showShortToast(getString(R.string.device_is_online));
                    } else {
                        showOfflineDialog(true);
                    }
                });
        // Back leaves the whole device screen by finishing the host activity.
        binding.iv8606WifiRealtimeBack.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
    }

    /**
     * The bundle is not read; setup only registers the observers.
     */
    @Override
    public void initData(Bundle bundle) {
        initViewModel();
    }

    @Override
    public void initView() {

    }

    private void startLeftNetCountTime(int startMaxTime) {
        stopLeftNetCountTime();
        AtomicInteger time = new AtomicInteger(startMaxTime);
        if (mLeftNetCountTimeDisposable == null) {
            mLeftNetCountTimeDisposable = Observable
                    .interval(0, 1, TimeUnit.SECONDS)
                    .compose(RxSchedulers.applyIoMainObservable())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(t -> {
                        time.addAndGet(1);
                        binding.tv8605RealtimeLeftRunTime.setText(SmartHomeUtils.formatDurationVerbose(getActivity(), time.get()));
                    });
        }
    }

    private void startRightNetCountTime(int startMaxTime) {
        stopRightNetCountTime();
        AtomicInteger time = new AtomicInteger(startMaxTime);
        if (mRightNetCountTimeDisposable == null) {
            mRightNetCountTimeDisposable = Observable
                    .interval(0, 1, TimeUnit.SECONDS)
                    .compose(RxSchedulers.applyIoMainObservable())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(t -> {
                        time.addAndGet(1);
                        binding.tv8605RealtimeRightRunTime.setText(SmartHomeUtils.formatDurationVerbose(getActivity(), time.get()));
                    });
        }
    }

    /**
     * Safe to call repeatedly: the disposable is cleared after disposal so the second call does
     * nothing.
     */
    private void stopLeftNetCountTime() {
        if (mLeftNetCountTimeDisposable != null) {
            mLeftNetCountTimeDisposable.dispose();
            mLeftNetCountTimeDisposable = null;
        }
    }

    private void stopRightNetCountTime() {
        if (mRightNetCountTimeDisposable != null) {
            mRightNetCountTimeDisposable.dispose();
            mRightNetCountTimeDisposable = null;
        }
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * Counters are also bound to the destroy event, but stopping them here clears the fields as
     * well.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopLeftNetCountTime();
        stopRightNetCountTime();
    }
}
