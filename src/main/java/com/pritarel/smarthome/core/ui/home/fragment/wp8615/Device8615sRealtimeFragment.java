/*
 * Shows the live state of a feeder and water device (name, connection icon, battery icon, last
 * feeding time, days since water change and cleanliness percentage) and sends user taps to the
 * Activity8615ViewModel. initData wires the LiveData observers, initView builds the period picker,
 * and setListener binds the clicks. Home data and realtime data both pass through setViewsData,
 * which updates the tips and the battery and then caches the bean. A manual feed sets a busy flag,
 * and a successful reply starts a countdown that drives a progress dialog and clears the flag when
 * it reaches zero. Most branches split on isWifiModeDevice, with the other mode using Bluetooth
 * connection state.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8615;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8615HomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.CountdownUtils;
import com.pritarel.smarthome.core.commons.utils.StatusBarUtils;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8615sRealtimeBinding;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.core.view.TextRoundProgress;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.view.dialog.TipDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8615.Activity8615ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import io.reactivex.disposables.Disposable;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device8615sRealtimeFragment extends BaseFragment<FragmentDevice8615sRealtimeBinding> {

    /**
     * Seconds the feed countdown runs after a successful manual feed; sendFeedOrder stays true
     * until it ends, so further feed taps are ignored.
     */
    private final int FEED_MIN_INTERVAL = 20;
    /**
     * Entries 0 to 3 are level icons chosen by bean.getBattery(). When powerState is 1,
     * setBatteryShow instead uses index 5 if isCharging is "1" and index 4 otherwise.
     */
    private final int[] mBatteryPowerIcon = new int[]{
            R.mipmap.ic_three_cells_battery_0,
            R.mipmap.ic_three_cells_battery_1,
            R.mipmap.ic_three_cells_battery_2,
            R.mipmap.ic_three_cells_battery_3,
            R.mipmap.ic_battery_charge2,
            R.mipmap.ic_battery_usb,
    };

    private Activity8615ViewModel mViewModel;
    /**
     * Non-null while a countdown runs, which stops a repeated SUCCESS state from restarting it.
     */
    Disposable mFeedCountDisposable;
    /**
     * Set by setViewsData; the left card only opens timing settings once this is non-null.
     */
    private Device8615HomeDataBean mCurrentHomeData;
    /**
     * True from a feed tap until the request reports a non-SUCCESS state or the countdown reaches
     * zero; it blocks duplicate manualFeed calls.
     */
    private boolean sendFeedOrder;
    private BaseDialog mFeedDialog;
    private BaseDialog mLowPowerTipDialog;
    private boolean isLeftFeedOn;
    /**
     * Set when the low-power dialog is dismissed and 0 before that. It throttles that dialog, and
     * a nonzero value lets showOfflineDialog add the offline low-power tip.
     */
    private long mLowPowerShowTimestamp;
    private OptionsPickerView mOpvSettings;
    /**
     * Null until the first pick. showSettingDialog passes its index in the list as the initial
     * selection, which is -1 while it is null.
     */
    private String mChangeWaterPeriod;
    /**
     * Holds the strings "1" to "60", filled by initPickView.
     */
    private final List<String> mChangeWaterPeriodList = new ArrayList<>();

    @Override
    public FragmentDevice8615sRealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8615sRealtimeBinding.inflate(inflater, container, false);
    }

    /**
     * The confirm callback indexes the list with option1. For example, option1 = 6 picks "7": the
     * label is formatted with 7, the water_change_cycle text is stripped from it, and
     * updateBlywPeriod(7) is sent.
     */
    private void initPickView() {
        for (int i = 1; i < 61; i++) {
            mChangeWaterPeriodList.add(String.valueOf(i));
        }
        mOpvSettings = new OptionsPickerBuilder(getActivity(), (option1, option2, option3, view) -> {
            mChangeWaterPeriod = mChangeWaterPeriodList.get(option1);
            binding.tvChangeWaterPeriod.setText(getString(R.string.change_water_period, Integer.parseInt(mChangeWaterPeriod)).replace(getString(R.string.water_change_cycle), ""));
            mViewModel.updateBlywPeriod(Integer.parseInt(mChangeWaterPeriod));
        }).setOutSideCancelable(true).build();
    }

    private void initViewModel() {
        // The view model is scoped to the host activity, so it shares one instance and its data
        // with the activity.
        mViewModel = new ViewModelProvider(activity).get(Activity8615ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, name -> binding.tv8615sWifiRealtimeTitle.setText(name));
        // Only SUCCESS and ERROR change the toast and the icon; any other state leaves them as
        // they are.
        mViewModel.getBleConnectStatus().getStateLiveData().observe(this, state -> {
            switch (state) {
                case SUCCESS:
                    getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_success));
                    binding.iv8615sWifiRealtimeConnectState.setImageResource(R.mipmap.ic_bluetooth_connected);
                    break;
                case ERROR:
                    getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_failure));
                    binding.iv8615sWifiRealtimeConnectState.setImageResource(R.mipmap.ic_bluetooth_not_connected);
                    break;
            }
        });
        // In Wi-Fi mode home data runs the full update. Otherwise only the last-feeding label
        // changes, with the current-year prefix removed by SmartHomeUtils.
        mViewModel.getHomePageDataLiveData().observe(this, bean -> {
            if (mViewModel.isWifiModeDevice()) {
                setViewsData(bean);
                return;
            }
            if (!TextUtils.isEmpty(bean.getLastTimeL())) {
                binding.tv8615sRealtimeLeftLastRunRecord.setText(getString(R.string.last_feeding_time_8615).concat(SmartHomeUtils.removeCurrentYearPrefix(bean.getLastTimeL())));
            } else {
                binding.tv8615sRealtimeLeftLastRunRecord.setText(getString(R.string.last_feeding_time_8615).concat("--"));
            }
        });
        // Realtime data takes the full update path in both modes.
        mViewModel.getRealtimeLiveData().observe(this, this::setViewsData);
        // On SUCCESS a countdown starts only if none is running, and the dialog opens with
        // progress -1, which leaves the ring unchanged. Any other state clears sendFeedOrder so
        // the button works again.
        mViewModel.getManualFeedLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                if (LiveDataWithState.State.SUCCESS == state) {
                    if (mFeedCountDisposable == null) {
                        startFeedCountTime(FEED_MIN_INTERVAL);
                    }
                    showFeedDialog(true, -1);

                } else {
                    sendFeedOrder = false;
                }
            }
        });

        // Hides the battery icon as soon as the view model is wired; setBatteryShow hides it again
        // on each update.
        if (mViewModel.isWifiModeDevice()) {
            binding.iv8615sWifiRealtimeBattery.setVisibility(View.GONE);
        }
    }

    public static Device8615sRealtimeFragment newFragment() {
        return new Device8615sRealtimeFragment();
    }

    /**
     * The icon appears only for a non-Wi-Fi device whose equipmentState is 0. A level outside 1 to
     * 5 leaves the previous icon and visibility unchanged. Level 0 raises the low-power tip, and
     * any other level dismisses it.
     */
    private void setBatteryShow(Device8615HomeDataBean bean) {
        if (mViewModel.isWifiModeDevice()) {
            binding.iv8615sWifiRealtimeBattery.setVisibility(View.GONE);
            return;
        }
        if (bean.getEquipmentState() == 0) {
            if (bean.getPowerState() == 1) {
                binding.iv8615sWifiRealtimeBattery.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bean.getIsCharging()) && bean.getIsCharging().equals("1")) {
                    binding.iv8615sWifiRealtimeBattery.setImageResource(mBatteryPowerIcon[mBatteryPowerIcon.length - 1]);
                } else {
                    binding.iv8615sWifiRealtimeBattery.setImageResource(mBatteryPowerIcon[mBatteryPowerIcon.length - 2]);
                }
            } else {
                if (bean.getBattery() > 0 && bean.getBattery() < mBatteryPowerIcon.length) {
                    binding.iv8615sWifiRealtimeBattery.setVisibility(View.VISIBLE);
                    binding.iv8615sWifiRealtimeBattery.setImageResource(mBatteryPowerIcon[bean.getBattery()]);
                }
            }

            if (bean.getBattery() == 0) {
                showLowPowerTipDialog();
            } else {
                if (mLowPowerTipDialog != null) mLowPowerTipDialog.dismiss();
            }
        } else {
            binding.iv8615sWifiRealtimeBattery.setVisibility(View.GONE);
        }
    }

    /**
     * The bean is cached only after both views are updated.
     */
    private void setViewsData(Device8615HomeDataBean bean) {
        setWorkTextTips(bean);
        setBatteryShow(bean);
        mCurrentHomeData = bean;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setWorkTextTips(Device8615HomeDataBean bean) {
        // In Wi-Fi mode equipmentState 0 is treated as connected: the offline dialog is hidden and
        // the connected icon is shown. Any other state shows the offline dialog.
        if (mViewModel.isWifiModeDevice()) {
            if (bean.getEquipmentState() == 0) {
                showOfflineDialog(false);
                binding.iv8615sWifiRealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
            } else {
                binding.iv8615sWifiRealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                showOfflineDialog(true);
            }
        }

        // An empty value or the all-zero placeholder shows "--". Unlike the Bluetooth home-data
        // path, the year prefix is kept.
        if (!TextUtils.isEmpty(bean.getLastTimeL()) && !"2000-00-00 00:00:00".equals(bean.getLastTimeL())) {
            binding.tv8615sRealtimeLeftLastRunRecord.setText(getString(R.string.last_feeding_time_8615).concat(bean.getLastTimeL()));
        } else {
            binding.tv8615sRealtimeLeftLastRunRecord.setText(getString(R.string.last_feeding_time_8615).concat("--"));
        }

        binding.tvChangeWaterPeriod.setText(getString(R.string.change_water_period, bean.getPeriod()).replace(getString(R.string.water_change_cycle), ""));
        String changeWaterTime = bean.getChangeWaterTime();
        // Only a valid timestamp updates the day count and the progress; otherwise the previous
        // values stay.
        if (DateUtils.isValidDate(changeWaterTime, "yyyy-MM-dd HH:mm:ss")) {
            long diffSeconds = DateUtils.getDiffSeconds(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"), changeWaterTime, "yyyy-MM-dd HH:mm:ss");
            // Days elapsed since the last water change
            int days = Math.round(diffSeconds * 1.f / 60 / 60 / 24);
            if (days < 0) {
                days = 0;
            }
            float precent = 0;
            // Fraction of the period still remaining. With period 7 and 2 days, 1 - 2/7 ≈ 0.714
            // gives progress 71. A period of 0 leaves the value at 0, which shows the tip and 0%.
            if (bean.getPeriod() != 0) {
                precent = 1 - (days * 1.f) / bean.getPeriod();
            }
            binding.tv8615sPumpChangeWaterDay.setText(MessageFormat.format("{0}{1}", days, getString(R.string.day)));
            // The tip shows once the period is used up; for example, 7 days of 7 gives 0, and 10
            // days of 7 gives a negative value that is clamped to 0 below.
            if (precent < 0.01f) {
                binding.tv8615sPumpChangeWaterTips.setVisibility(View.VISIBLE);
            } else {
                binding.tv8615sPumpChangeWaterTips.setVisibility(View.GONE);
            }
            if (precent < 0) {
                precent = 0;
            }
            if (precent > 100) {
                precent = 100;
            }
            // Truncates toward zero, so 0.714 becomes 71.
            int cleanProgress = (int) (precent * 100);
            binding.pb8615sPumpClean.setProgress(cleanProgress);
            binding.tvCleanlinessPercent.setText(MessageFormat.format("{0}{1}", cleanProgress, "%"));
        }
    }

    /**
     * The dialog is built on the first show and cannot be cancelled by the user. A hide call
     * before any show returns early. Progress applies only when it is positive, so -1 and 0 keep
     * the ring's current value.
     */
    private void showFeedDialog(boolean isShow, int progress) {
        if (isShow && mFeedDialog == null) {
            mFeedDialog = new BaseDialog.Builder<>(getContext())
                    .setContentView(R.layout.pop_8615_progress_tips)
                    .setWidth(-1)
                    .setCancelable(false)
                    .create();
            TextView tv_dec = mFeedDialog.findViewById(R.id.tv_dec_progress_tips);
            if (tv_dec != null) tv_dec.setText(getString(R.string.feeding_operating));
        }
        if (mFeedDialog == null) return;
        if (progress > 0) {
            TextRoundProgress round_progress = mFeedDialog.findViewById(R.id.trp_progress_tips);
            if (round_progress != null) round_progress.setProgress(progress);
        }
        if (isShow) {
            mFeedDialog.show();
        } else {
            mFeedDialog.dismiss();
        }
    }

    private void showLowPowerTipDialog() {
        if (mLowPowerTipDialog == null) {
            // The dismiss listener records the timestamp that the 30-minute check below compares
            // against.
            mLowPowerTipDialog = new TipDialog.Builder(activity).setOnDismissListener(dialog -> mLowPowerShowTimestamp = System.currentTimeMillis()).create();
            TextView tv_title = mLowPowerTipDialog.findViewById(R.id.tv_low_power_tip);
            if (tv_title != null) {
                if (mViewModel.isWifiModeDevice()) {
                    tv_title.setText(getString(R.string.device_8605_low_power_tips));
                } else {
                    // For Bluetooth devices the "WI-FI" text is removed from the tip.
                    tv_title.setText(getString(R.string.device_8605_low_power_tips).replace("WI-FI", ""));
                }
            }
        }
        // Show the tip at most once every 30 minutes
        if (System.currentTimeMillis() - mLowPowerShowTimestamp > 1000 * 60 * 30) {
            mLowPowerTipDialog.show();
        } else {
            mLowPowerTipDialog.dismiss();
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void showOfflineDialog(boolean show) {
        // For Bluetooth devices every call, whatever show is, shows a no-device toast dialog,
        // starts a Bluetooth reconnect and returns.
        if (!mViewModel.isWifiModeDevice()) {
            getUiDelegate().showToastDialog(getString(R.string.no_device_connected), ToastDialog.Type.ERROR);
            mViewModel.deviceBleConnection();
            return;
        }
        if (activity != null) {
            int deviceImageRes = R.mipmap.ic_device_8615;
            // The dialog action opens ResetDeviceActivity with the activity's extras plus device
            // type, current name and the change-Wi-Fi flag. A new Bundle is used when the intent
            // has no extras.
            activity.showOfflineDialog(show, deviceImageRes, true, view -> {
                Bundle bundle = activity.getIntent().getExtras();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putString("deviceType", mViewModel.getDeviceInfo().getDeviceType());
                bundle.putString("btName", mViewModel.getDeviceNameLiveData().getValue());
                bundle.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
                startActivity(ResetDeviceActivity.class, bundle);
            });
            // The offline low-power tip needs the low-power dialog to have been dismissed at least
            // once, and the not-show-again flag must be false. The current time goes into its
            // text.
            if (mLowPowerShowTimestamp != 0 && !mOfflineLowPowerTipNoShowAgain) {
                showOfflineLowPowerTipDialog(show, deviceImageRes, getString(R.string.device_8605_offline_low_power_tips, DateUtils.formatNow("yyyy-MM-dd HH:mm:ss")));
            }
        }
    }

    /**
     * Does nothing until initPickView has built the picker.
     */
    private void showSettingDialog(List<String> datas, String selectValue) {
        if (mOpvSettings != null) {
            mOpvSettings.setPicker(datas);
            mOpvSettings.setSelectOptions(datas.indexOf(selectValue));
            mOpvSettings.show();
        }
    }

    /**
     * Any earlier countdown is disposed first, and a negative value only stops it. Binding to
     * DESTROY ends the stream together with the fragment.
     */
    private void startFeedCountTime(int seconds) {
        stopFeedCountTime();
        if (seconds < 0) {
            return;
        }
        CountdownUtils.countdown(seconds)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new io.reactivex.Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mFeedCountDisposable = d;
                    }

                    @Override
                    public void onNext(Integer integer) {
                        if (mFeedDialog != null) {
                            // Progress rises as the remaining count falls; with 20 seconds, 15
                            // remaining gives 1 - 15/20 = 0.25, which is 25.
                            float rate = 1 - (integer * 1f) / seconds;
                            TextRoundProgress round_progress = mFeedDialog.findViewById(R.id.trp_progress_tips);
                            if (round_progress != null) round_progress.setProgress((int) (100 * rate));
                        }
                        // At zero the flag is cleared, the dialog is hidden after a 200 ms delay
                        // through the message handler, and the subscription is disposed.
                        if (integer <= 0) {
                            sendFeedOrder = false;
                            getMessageHandler().postDelayed(this::dismissFeedDialog, 200);
                            stopFeedCountTime();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    private void dismissFeedDialog() {
                        showFeedDialog(false, 0);
                    }
                });
    }

    /**
     * Can be called repeatedly; setting the field to null lets the SUCCESS observer start a new
     * countdown.
     */
    private void stopFeedCountTime() {
        if (null != mFeedCountDisposable) {
            mFeedCountDisposable.dispose();
            mFeedCountDisposable = null;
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
        initPickView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown is disposed explicitly as well as by the DESTROY binding.
        stopFeedCountTime();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Opens timing settings only when the device is online and data has arrived. It queries
        // Blyw equipment, clears the light status bar, and adds the fragment for index 0 over
        // fl_top_layout without adding it to the back stack.
        rxClickById(R.id.cv_8615s_realtime_left).subscribe(o -> {
            if (mViewModel.isOnline() && mCurrentHomeData != null) {
                mViewModel.queryBlywEquipment();
                StatusBarUtils.clearLightStatusBar(activity);
                getParentFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                        .add(R.id.fl_top_layout, Device8615TimingSettingsFragment.newFragment(0))
                        .commit();
            }
        });
        // When offline, a tap goes through showOfflineDialog, which in Bluetooth mode starts a
        // reconnect instead.
        rxClickById(binding.iv8615sWifiRealtimeConnectState).subscribe(o -> {
            if (mViewModel.isOnline()) {
                getUiDelegate().showShortToast(getString(R.string.device_is_online));
            } else {
                showOfflineDialog(true);
            }
        });
        // Taps are ignored while a feed is in progress; the flag is set before manualFeed(0) so
        // that rapid repeat taps are dropped.
        rxClickById(binding.iv8615sRealtimeLeftSwitch).subscribe(o -> {
            if (sendFeedOrder) {
                return;
            }
            sendFeedOrder = true;
            isLeftFeedOn = true;
            mViewModel.manualFeed(0);
        });
        // Wi-Fi devices reset through resetChangeWater; Bluetooth devices write the time through
        // setChangeWaterTime.
        rxClickById(binding.tv8615sPumpChangeWaterReset).subscribe(o -> {
            if (mViewModel.isWifiModeDevice()) {
                mViewModel.resetChangeWater();
            } else {
                mViewModel.setChangeWaterTime();
            }
        });

        rxClickById(binding.tvChangeWaterPeriod).subscribe(o -> {
            showSettingDialog(mChangeWaterPeriodList, mChangeWaterPeriod);
        });

        // The back icon closes the whole host activity rather than popping this fragment.
        binding.iv8615sWifiRealtimeBack.setOnClickListener(view -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
    }

}
