/*
 * Drives the realtime screen of a two-sided feeder that also tracks water changes, showing feed
 * times, battery, water cleanliness and connection state from an activity-scoped
 * Activity8615ViewModel. initData wires LiveData observers that funnel home and realtime data into
 * setViewsData, which updates the labels, battery icon and offline or low-power dialogs and caches
 * the last bean for the click handlers. A manual feed runs in a fixed order: a switch click sets
 * sendFeedOrder and the side, the ViewModel sends the command, and a SUCCESS state starts a
 * ten-step countdown that fills and then dismisses the progress dialog. Wi-Fi-mode and Bluetooth
 * devices take different branches throughout, chosen by isWifiModeDevice.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8615;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8615HomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.CountdownUtils;
import com.pritarel.smarthome.core.commons.utils.StatusBarUtils;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8615RealtimeBinding;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.core.view.TextRoundProgress;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.view.dialog.TipDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8615.Activity8615ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * WP8615即时页面
 *
 */
@SuppressLint("NonConstantResourceId")
public class Device8615RealtimeFragment extends BaseFragment<FragmentDevice8615RealtimeBinding> {
    /**
     * Countdown length passed to startFeedCountTime after a successful manual feed; the dialog
     * progress is computed against this same value.
     */
    private final int FEED_MIN_INTERVAL = 10;
    /*** WP8615 ViewModel */
    private Activity8615ViewModel mViewModel;

    /*** 喂食动画 */
    private ObjectAnimator mFeedAnimator;
    /*** 喂食倒计时订阅 */
    Disposable mFeedCountDisposable;
    /*** 喂食提示 dialog */
    private BaseDialog mFeedDialog;
    /*** 当前主页数据 */
    private Device8615HomeDataBean mCurrentHomeData;
    /**
     * Set by the left or right switch click just before manualFeed, and read by showFeedDialog to
     * choose the left or right operating text.
     */
    private boolean isLeftFeedOn;
    /**
     * Indexes 0 to 3 are chosen directly by the battery level; the last two entries are used only
     * for the external-power case in setBatteryShow (length - 1 when charging is "1", length - 2
     * otherwise).
     */
    private final int[] mBatteryPowerIcon = {
            R.mipmap.ic_three_cells_battery_0,
            R.mipmap.ic_three_cells_battery_1,
            R.mipmap.ic_three_cells_battery_2,
            R.mipmap.ic_three_cells_battery_3,
            R.mipmap.ic_battery_charge2,
            R.mipmap.ic_battery_usb
    };
    /**
     * Last period string chosen in the picker, null until the first pick; showSettingDialog uses
     * it to preselect the matching row.
     */
    private String mChangeWaterPeriod;
    /**
     * Holds "1" to "60", so picker index n maps to a period of n + 1 days.
     */
    private final List<String> mChangeWaterPeriodList = new ArrayList<>();
    /**
     * Built once in initPickView; showSettingDialog skips showing it if it is still null.
     */
    private OptionsPickerView mOpvSettings;
    /*** 低电量提示 dialog*/
    private BaseDialog mLowPowerTipDialog;
    /*** 低电量提示dialog 最后一次关闭时间*/
    private long mLowPowerShowTimestamp;
    /*** 是否正在发送喂食指令*/
    private boolean sendFeedOrder;

    /**
     * 初始化滚动拾取器view
     */
    private void initPickView() {
        // Runs before any picker callback, so the index-to-value mapping in the callback is always
        // filled.
        for (int i = 1; i < 61; i++) {
            mChangeWaterPeriodList.add(i + "");
        }
        // On confirm, options1 is the chosen row index; row 0 gives "1", row 59 gives "60".
        mOpvSettings = new OptionsPickerBuilder(getActivity(), (options1, option2, options3, v) -> {
            mChangeWaterPeriod = mChangeWaterPeriodList.get(options1);
            // Formats the period string resource and strips the water_change_cycle text from it,
            // so only the value part stays on the label.
            binding.tvChangeWaterPeriod.setText(getString(R.string.change_water_period, Integer.parseInt(mChangeWaterPeriod)).replace(getString(R.string.water_change_cycle), ""));
            // Sends the new period to the device right away; the label is updated locally without
            // waiting for a reply.
            mViewModel.updateBlywPeriod(Integer.parseInt(mChangeWaterPeriod));
        })
                .isAlphaGradient(true)
                .build();
    }

    /**
     * 初始化ViewModel，监听ViewModel中的数据变化，更新UI。
     */
    private void initViewModel() {
        // Scoped to the host activity, so this fragment shares its ViewModel instance with the
        // activity and any other fragment that asks for it through the same activity.
        mViewModel = new ViewModelProvider(activity).get(Activity8615ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, name -> this.binding.tv8615WifiRealtimeTitle.setText(name));

        // Only SUCCESS and ERROR change the icon and toast; any other state leaves the UI as it
        // is.
        mViewModel.getBleConnectStatus().getStateLiveData().observe(this, state -> {
            switch (state) {
                case SUCCESS:
                    getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_success));
                    binding.iv8615WifiRealtimeConnectState.setImageResource(R.mipmap.ic_bluetooth_connected);
                    break;
                case ERROR:
                    getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_failure));
                    binding.iv8615WifiRealtimeConnectState.setImageResource(R.mipmap.ic_bluetooth_not_connected);
                    break;
                default:
                    break;
            }
        });

        // Wi-Fi devices take the full update path; for other devices this observer refreshes only
        // the two last-feed labels, without the placeholder-time check that setWorkTextTips
        // applies.
        mViewModel.getHomePageDataLiveData().observe(this, data -> {
            if (mViewModel.isWifiModeDevice()) {
                setViewsData(data);
                return;
            }
            if (!TextUtils.isEmpty(data.getLastTimeL())) {
                binding.tv8615RealtimeLeftLastRunRecord.setText(getString(R.string.last_feeding_time_8615).concat(data.getLastTimeL()));
            } else {
                binding.tv8615RealtimeLeftLastRunRecord.setText(getString(R.string.last_feeding_time_8615).concat("--"));
            }

            if (!TextUtils.isEmpty(data.getLastTimeR())) {
                binding.tv8615RealtimeRightLastRunRecord.setText(getString(R.string.last_feeding_time_8615).concat(data.getLastTimeR()));
            } else {
                binding.tv8615RealtimeRightLastRunRecord.setText(getString(R.string.last_feeding_time_8615).concat("--"));
            }
        });
        // Realtime pushes always go through the full update, whatever the connection mode.
        mViewModel.getRealtimeLiveData().observe(this, this::setViewsData);
        /*** 手动喂食监听 */
        mViewModel.getManualFeedLiveData().getStateLiveData().observe(this, state -> {
            // Any state other than SUCCESS clears sendFeedOrder, so the switches accept a new feed
            // command at once.
            if (LiveDataWithState.State.SUCCESS == state) {
                // A countdown that is already running is not restarted, so a repeated SUCCESS
                // keeps the existing progress.
                if (mFeedCountDisposable == null) {
                    startFeedCountTime(FEED_MIN_INTERVAL);
                }
                // -1 shows the dialog without touching its progress; the countdown drives the
                // progress from here on.
                showFeedDialog(true, -1);
            } else {
                sendFeedOrder = false;
            }
        });

        // Wi-Fi devices never show the battery icon; setBatteryShow hides it again on each update.
        if (mViewModel.isWifiModeDevice()) {
            binding.iv8615WifiRealtimeBattery.setVisibility(View.GONE);
        }
    }

    /**
     * 创建一个Device8615RealtimeFragment
     *
     * @return 一个Device8615RealtimeFragment实例
     */
    public static Device8615RealtimeFragment newFragment() {
        return new Device8615RealtimeFragment();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice8615RealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8615RealtimeBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public void initView() {
        initPickView();
    }

    @Override
    public void onDestroy() {
        // The countdown is also bound to FragmentEvent.DESTROY, but stopFeedCountTime clears the
        // stored disposable as well, so a later startFeedCountTime check sees no running timer.
        super.onDestroy();
        stopFeedAnim();
        stopFeedCountTime();
    }

    /**
     * Picks the battery icon and drives the low-power dialog; callers invoke it only while the
     * device is online.
     */
    private void setBatteryShow(Device8615HomeDataBean data) {
        if (mViewModel.isWifiModeDevice()) {
            binding.iv8615WifiRealtimeBattery.setVisibility(View.GONE);
            return;
        }
        // Any equipment state other than 0 hides the icon and skips the low-power handling.
        if (data.getEquipmentState() == 0) {
            if (data.getPowerState() == 1) {
                binding.iv8615WifiRealtimeBattery.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(data.getIsCharging()) && data.getIsCharging().equals("1")) {
                    binding.iv8615WifiRealtimeBattery.setImageResource(mBatteryPowerIcon[mBatteryPowerIcon.length - 1]);
                } else {
                    binding.iv8615WifiRealtimeBattery.setImageResource(mBatteryPowerIcon[mBatteryPowerIcon.length - 2]);
                }
            } else {
                // Levels 1 through 5 index the array directly; level 0 and out-of-range values
                // leave the icon as it was.
                if (data.getBattery() > 0 && data.getBattery() < mBatteryPowerIcon.length) {
                    binding.iv8615WifiRealtimeBattery.setVisibility(View.VISIBLE);
                    binding.iv8615WifiRealtimeBattery.setImageResource(mBatteryPowerIcon[data.getBattery()]);
                }
            }
            // A level of 0 asks for the low-power dialog (still throttled there); any other level
            // closes it if it exists.
            if (data.getBattery() == 0) {
                showLowPowerTipDialog();
            } else {
                if (mLowPowerTipDialog != null) {
                    mLowPowerTipDialog.dismiss();
                }
            }
        } else {
            binding.iv8615WifiRealtimeBattery.setVisibility(View.GONE);
        }
    }

    /**
     * 设置主页数据，更新UI。
     *
     * @param data 包含主页数据的 Device8615HomeDataBean 对象。
     */
    private void setViewsData(Device8615HomeDataBean data) {
        // Runs before caching, so the label and dialog logic always sees the new bean first.
        setWorkTextTips(data);
        if (mViewModel.isOnline()) {
            setBatteryShow(data);
        }
        // Cached so the timing-settings click handlers act only after at least one update has
        // arrived.
        mCurrentHomeData = data;
    }

    /**
     * 设置工作文本提示，更新UI。
     *
     * @param data 包含工作文本数据的 Device8615HomeDataBean 对象。
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void setWorkTextTips(Device8615HomeDataBean data) {

        // For Wi-Fi devices, equipment state 0 clears the offline dialog and shows the connected
        // icon; any other state shows the disconnected icon and the offline dialog.
        if (mViewModel.isWifiModeDevice()) {
            if (data.getEquipmentState() == 0) {
                showOfflineDialog(false);
                binding.iv8615WifiRealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
            } else {
                binding.iv8615WifiRealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                showOfflineDialog(true);
            }
        }

        // An empty value or the fixed placeholder time string is shown as "--".
        if (!TextUtils.isEmpty(data.getLastTimeL()) && !"2000-00-00 00:00:00".equals(data.getLastTimeL())) {
            binding.tv8615RealtimeLeftLastRunRecord.setText(getString(R.string.last_feeding_time_8615).concat(data.getLastTimeL()));
        } else {
            binding.tv8615RealtimeLeftLastRunRecord.setText(getString(R.string.last_feeding_time_8615).concat("--"));
        }

        if (!TextUtils.isEmpty(data.getLastTimeR()) && !"2000-00-00 00:00:00".equals(data.getLastTimeR())) {
            binding.tv8615RealtimeRightLastRunRecord.setText(getString(R.string.last_feeding_time_8615).concat(data.getLastTimeR()));
        } else {
            binding.tv8615RealtimeRightLastRunRecord.setText(getString(R.string.last_feeding_time_8615).concat("--"));
        }

        //换水周期
        binding.tvChangeWaterPeriod.setText(getString(R.string.change_water_period,
                        data.getPeriod())
                .replace(getString(R.string.water_change_cycle), ""));

        //已经工作的天数
        String now = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss");
        String changeWaterTime = data.getChangeWaterTime();
        if (!DateUtils.isValidDate(changeWaterTime, "yyyy-MM-dd HH:mm:ss")) {
            return;
        }
        // Rounds the second difference to whole days, e.g. 1,036,800 s / 86,400 = 12 days;
        // negative results are clamped to 0 on the next line.
        int workDays = Math.round(DateUtils.getDiffSeconds(now, changeWaterTime, "yyyy-MM-dd HH:mm:ss") * 1.0f / 60 / 60 / 24);
        workDays = workDays < 0 ? 0 : workDays;
        float currentRate;
        // Rate is the share of the period left, e.g. period 30 and 12 days gives 1 - 12/30 = 0.6;
        // a period of 0 counts as fully used.
        if (data.getPeriod() != 0) {
            currentRate = 1 - workDays * 1.0f / data.getPeriod();
        } else {
            currentRate = 0F;
        }
        binding.tv8615PumpChangeWaterDay.setText(MessageFormat.format("{0}{1}", workDays, getString(R.string.day)));
        // Tested before clamping, so a rate of 0.008 or an overdue negative rate both show the
        // change-water tip.
        if (currentRate < 0.01f) {
            binding.tv8615PumpChangeWaterTips.setVisibility(View.VISIBLE);
        } else {
            binding.tv8615PumpChangeWaterTips.setVisibility(View.GONE);
        }
        // After clamping, 0.6 becomes progress 60 and "60%"; overdue values show 0.
        currentRate = currentRate < 0 ? 0 : currentRate;
        currentRate = currentRate > 100.0f ? 100.0f : currentRate;
        binding.pb8615PumpClean.setProgress((int) (currentRate * 100));
        binding.tvCleanlinessPercent.setText(MessageFormat.format("{0}{1}", (int) (currentRate * 100), "%"));
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // Opens timing settings for side 0 only when online and a data bean has been cached; it
        // first requests fresh equipment data.
        rxClickById(R.id.cv_8615_realtime_left).subscribe(v -> {
            if (mViewModel.isOnline() && mCurrentHomeData != null) {
                mViewModel.queryBlywEquipment();
                StatusBarUtils.clearLightStatusBar(activity);
                getParentFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                        .add(R.id.fl_top_layout, Device8615TimingSettingsFragment.newFragment(0)).commit();
            }
        });

        // Same as the left card but opens timing settings for side 1.
        rxClickById(R.id.cv_8615_realtime_right).subscribe(v -> {
            if (mViewModel.isOnline() && mCurrentHomeData != null) {
                mViewModel.queryBlywEquipment();
                StatusBarUtils.clearLightStatusBar(activity);
                getParentFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                        .add(R.id.fl_top_layout, Device8615TimingSettingsFragment.newFragment(1)).commit();
            }
        });

        // Offline taps reopen the offline prompt, which for Bluetooth devices also retries the
        // connection.
        rxClickById(binding.iv8615WifiRealtimeConnectState).subscribe(o -> {
            if (mViewModel.isOnline()) {
                getUiDelegate().showShortToast(getString(R.string.device_is_online));
            } else {
                showOfflineDialog(true);
            }
        });

        // sendFeedOrder blocks a second command until the countdown ends or the feed state reports
        // anything other than SUCCESS; the side flag must be set before manualFeed so the dialog
        // text matches.
        rxClickById(R.id.iv_8615_realtime_left_switch, 5000L).subscribe(o -> {
            if (this.sendFeedOrder) {
                return;
            }
            this.sendFeedOrder = true;
            isLeftFeedOn = true;
            mViewModel.manualFeed(0);

        });
        rxClickById(R.id.iv_8615_realtime_right_switch, 5000L).subscribe(o -> {
            if (this.sendFeedOrder) {
                return;
            }
            this.sendFeedOrder = true;
            isLeftFeedOn = false;
            mViewModel.manualFeed(1);
        });
        // Wi-Fi devices reset the water change through resetChangeWater; other devices call
        // setChangeWaterTime instead.
        rxClickById(binding.tv8615PumpChangeWaterReset).subscribe(o -> {
            if (mViewModel.isWifiModeDevice()) {
                mViewModel.resetChangeWater();
            } else {
                mViewModel.setChangeWaterTime();
            }
        });
        rxClickById(binding.tvChangeWaterPeriod).subscribe(o -> showSettingDialog(mChangeWaterPeriodList, mChangeWaterPeriod));

        binding.iv8615WifiRealtimeBack.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
    }

    /**
     * 开始定时器，倒计时指定的秒数，用于喂食计时。
     *
     * @param locationSeconds 需要倒计时的秒数。
     */
    private void startFeedCountTime(int locationSeconds) {
        // Clears any earlier timer first so only one countdown updates the dialog; negative
        // lengths start nothing.
        stopFeedCountTime();
        if (locationSeconds < 0) {
            return;
        }
        // The subscription is bound to the fragment's DESTROY event, and onSubscribe stores the
        // disposable so stopFeedCountTime can end it early.
        CountdownUtils.countdown(locationSeconds)
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mFeedCountDisposable = d;
                    }


                    @Override
                    public void onNext(Integer integer) {
                        if (mFeedDialog != null) {
                            // Progress is the elapsed share, e.g. a value of 7 out of 10 gives 1 -
                            // 0.7 = 0.3, shown as 30.
                            float rate = 1 * 1.0f - integer * 1.0f / locationSeconds;
                            TextRoundProgress trp = mFeedDialog.findViewById(R.id.trp_progress_tips);
                            if (trp != null) {
                                trp.setProgress((int) (rate * 100));
                            }
                        }
                        // When the value reaches 0 or below, the switches are released, the dialog
                        // is dismissed 200 ms later and the timer is disposed.
                        if (integer <= 0) {
                            sendFeedOrder = false;
                            getMessageHandler().postDelayed(() -> showFeedDialog(false, 0), 200L);
                            stopFeedCountTime();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 停止喂食动画，取消、结束并将动画对象设为 null。
     */
    private void stopFeedAnim() {
        // Cancels and then ends the animator before dropping the reference, so a new animator
        // never overlaps it.
        if (mFeedAnimator != null) {
            mFeedAnimator.cancel();
            mFeedAnimator.end();
            mFeedAnimator = null;
        }
    }

    /**
     * 取消喂食计时器的订阅。
     */
    private void stopFeedCountTime() {
        if (mFeedCountDisposable != null) {
            mFeedCountDisposable.dispose();
            mFeedCountDisposable = null;
        }
    }

    /**
     * 显示操作提示对话框，可以指定是否显示以及进度百分比。
     *
     * @param show       是否显示对话框。
     * @param percentage 进度百分比，不大于 0 时不更新进度。
     */
    private void showFeedDialog(boolean show, int percentage) {
        // The dialog is created lazily on the first show and reused afterwards; a hide before any
        // show does nothing.
        if (show && mFeedDialog == null) {
            mFeedDialog = new BaseDialog.Builder<>(getContext())
                    .setContentView(R.layout.pop_8615_progress_tips)
                    .setWidth(-1)
                    .setCancelable(false)
                    .create();
        }
        if (mFeedDialog == null) {
            return;
        }
        // The side text is refreshed on every call, so a reused dialog always names the side that
        // was clicked last.
        TextView tvTipsDec = mFeedDialog.findViewById(R.id.tv_dec_progress_tips);
        if (tvTipsDec != null) {
            tvTipsDec.setText(getString(isLeftFeedOn ?
                    R.string.feeding_operating_8615_left :
                    R.string.feeding_operating_8615_right));
        }
        // Values of 0 or less keep the current progress, which lets callers show or hide without
        // resetting it.
        if (percentage > 0) {
            TextRoundProgress trpProgress = mFeedDialog.findViewById(R.id.trp_progress_tips);
            if (trpProgress != null) {
                trpProgress.setProgress(percentage);
            }
        }

        if (show) {
            mFeedDialog.show();
        } else {
            mFeedDialog.dismiss();
        }
    }

    /**
     * 显示选择设置的对话框。
     *
     * @param list     包含设置项的字符串列表。
     * @param selected 已选中的设置项的字符串。
     */
    private void showSettingDialog(List<String> list, String selected) {
        if (mOpvSettings != null) {
            mOpvSettings.setPicker(list);
            // indexOf returns -1 when nothing has been picked yet, so the preselection falls back
            // to whatever the picker does with that index.
            mOpvSettings.setSelectOptions(list.indexOf(selected));
            mOpvSettings.show();
        }
    }

    /**
     * 开始执行喂食动画。
     *
     * @param view 需要执行动画的视图对象。
     */
    private void startFeedAnim(View view) {
        // Slides the view left by its full width in one second, then reverses once to return,
        // using a linear rate.
        stopFeedAnim();
        mFeedAnimator = ObjectAnimator.ofFloat(view, "translationX", 0f, -view.getWidth());
        mFeedAnimator.setDuration(1000);
        mFeedAnimator.setRepeatCount(1);
        mFeedAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mFeedAnimator.setInterpolator(new LinearInterpolator());
        if (!mFeedAnimator.isRunning() && !mFeedAnimator.isStarted()) {
            mFeedAnimator.start();
        }
    }

    /**
     * 显示低电量提示对话框。
     */
    private void showLowPowerTipDialog() {
        // Built once; its dismiss listener records the close time that the 30-minute check below
        // compares against.
        if (mLowPowerTipDialog == null) {
            mLowPowerTipDialog = new TipDialog.Builder(activity)
                    .setOnDismissListener(dialog -> mLowPowerShowTimestamp = System.currentTimeMillis())
                    .create();
            TextView tvTips = mLowPowerTipDialog.findViewById(R.id.tv_low_power_tip);
            if (tvTips != null) {
                // Bluetooth devices get the same tip with the "WI-FI" text removed.
                if (mViewModel.isWifiModeDevice()) {
                    tvTips.setText(getString(R.string.device_8605_low_power_tips));
                } else {
                    tvTips.setText(getString(R.string.device_8605_low_power_tips)
                            .replace("WI-FI", ""));
                }
            }
        }
        // 关闭后 30 分钟内不再弹出
        if (System.currentTimeMillis() - mLowPowerShowTimestamp > 1000 * 60 * 30) {
            // mLowPowerShowTimestamp starts at 0, so the first low-power update always shows the
            // dialog.
            mLowPowerTipDialog.show();
        } else {
            mLowPowerTipDialog.dismiss();
        }
    }

    /**
     * 显示设备离线提示对话框。
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void showOfflineDialog(boolean showDialog) {
        // Bluetooth devices show an error toast and start a new BLE connection instead of the
        // offline dialog.
        if (!mViewModel.isWifiModeDevice()) {
            getUiDelegate().showToastDialog(getString(R.string.no_device_connected),
                    ToastDialog.Type.ERROR);
            mViewModel.deviceBleConnection();
            return;
        }

        BaseActivity activity = this.activity;
        if (activity != null) {
            int resId = R.mipmap.ic_device_8615;
            // The click callback opens ResetDeviceActivity so the user can set the device up
            // again.
            activity.showOfflineDialog(showDialog, resId, true, view -> {
                // Reuses the host activity's intent extras when there are any, then adds device
                // type, name and the change-Wi-Fi flag.
                Bundle bundle = activity.getIntent().getExtras();
                if (bundle == null) {
                    bundle = new Bundle();
                }

                bundle.putString("deviceType", mViewModel.getDeviceInfo().getDeviceType());
                bundle.putString("btName", mViewModel.getDeviceNameLiveData().getValue());
                bundle.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
                startActivity(ResetDeviceActivity.class, bundle);
            });
            if (mLowPowerShowTimestamp != 0 && !mOfflineLowPowerTipNoShowAgain) {
                showOfflineLowPowerTipDialog(showDialog, resId,
                        getString(R.string.device_8605_offline_low_power_tips,
                                DateUtils.formatNow("yyyy-MM-dd HH:mm:ss")));
            }
        }
    }
}
