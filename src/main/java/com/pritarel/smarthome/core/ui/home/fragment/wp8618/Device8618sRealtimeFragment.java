/*
 * Shows a device's live status and sends its commands through a view model shared with the host
 * activity. Observers on that view model's live data pass each device bean to setViewsData and
 * setWorkTextTips, which draw the connection icon, the last feed time, the water-change period,
 * and a cleanliness percentage worked out from the days since the last water change. Click
 * handlers call the view model, and the sendFeedOrder flag allows only one manual feed request to
 * be pending at a time. A successful feed starts a countdown that fills the progress bar in a
 * dialog and clears the flag when it reaches zero.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8618;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8618HomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.CountdownUtils;
import com.pritarel.smarthome.core.commons.utils.StatusBarUtils;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8618sRealtimeBinding;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.core.view.TextRoundProgress;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.view.dialog.TipDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8618.Activity8618ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device8618sRealtimeFragment extends BaseFragment<FragmentDevice8618sRealtimeBinding> {

    /**
     * Tick count passed to startFeedCountTime when a manual feed succeeds; it also divides each
     * tick to work out the dialog's progress.
     */
    private final int FEED_MIN_INTERVAL = 20;
    private final int[] mBatteryPowerIcon = {
            R.mipmap.ic_three_cells_battery_0,
            R.mipmap.ic_three_cells_battery_1,
            R.mipmap.ic_three_cells_battery_2,
            R.mipmap.ic_three_cells_battery_3,
            R.mipmap.ic_battery_charge2,
            R.mipmap.ic_battery_usb};
    /**
     * Holds the strings "1" to "60", filled by initPickView, so a picker index i maps to a period
     * of i + 1.
     */
    private final List<String> mChangeWaterPeriodList = new ArrayList<>();
    /**
     * Latest bean passed to setViewsData; it stays null until realtime or Wi-Fi homepage data
     * arrives, and until then the clicks that need it show the offline dialog.
     */
    private Device8618HomeDataBean mCurrentHomeData;
    /**
     * Built lazily on the first show request and reused for every later feed.
     */
    private BaseDialog mFeedDialog;
    /**
     * Time in milliseconds when the low-power tip was last dismissed; 0 means it has never been
     * dismissed.
     */
    private long mLowPowerShowTimestamp;
    private BaseDialog mLowPowerTipDialog;
    private boolean isLeftFeedOn;
    /**
     * Current period as a decimal string; it preselects the picker and is sent with a Wi-Fi
     * water-change reset.
     */
    private String mChangeWaterPeriod;
    private OptionsPickerView mOpvSettings;
    /**
     * Set when a manual feed request is sent, and cleared on a non-success result or when the
     * countdown reaches zero; repeated taps are ignored while it is set.
     */
    private boolean sendFeedOrder;
    private Activity8618ViewModel mViewModel;
    /**
     * Non-null only while a countdown is running; the manual-feed observer checks it so a second
     * success does not restart the count.
     */
    Disposable mFeedCountDisposable;

    @Override
    public FragmentDevice8618sRealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8618sRealtimeBinding.inflate(inflater, container, false);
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
        // The countdown also ends at DESTROY through bindUntilEvent; this call additionally
        // releases the stored disposable and nulls the field.
        stopFeedCountTime();
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // Queries the equipment, then adds the timing settings fragment into fl_top_layout with
        // slide animations; if the device is offline or no data has arrived yet, the offline
        // dialog opens instead.
        rxClickById(R.id.cv_8618s_realtime_left).subscribe(v -> {
            if (mViewModel.isOnline() && mCurrentHomeData != null) {
                mViewModel.queryBlybEquipment();
                StatusBarUtils.clearLightStatusBar(activity);
                getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                        .add(R.id.fl_top_layout, Device8618TimingSettingsFragment.newFragment(0)).commit();
            } else {
                showOfflineDialog(true);
            }
        });
        rxClickById(binding.iv8618sWifiRealtimeConnectState).subscribe(v -> {
            if (mViewModel.isOnline()) {
                getUiDelegate().showShortToast(getString(R.string.device_is_online));
            } else {
                showOfflineDialog(true);
            }
        });
        // The flag is set before the request goes out, so a double tap sends only one open
        // command; the manual-feed state observer or the countdown clears it again.
        rxClickById(binding.iv8618sRealtimeLeftSwitch).subscribe(v -> {
            if (mViewModel.isOnline() && mCurrentHomeData != null) {
                if (sendFeedOrder) {
                    return;
                }
                sendFeedOrder = true;
                isLeftFeedOn = true;
                mViewModel.updateBlybHomepageIsOpen(1);
            } else {
                showOfflineDialog(true);
            }
        });

        // Wi-Fi devices reset the change using the current period string; other devices only
        // record a new change-water time.
        rxClickById(binding.tv8618sPumpChangeWaterReset).subscribe(v -> {
            if (mViewModel.isWifiModeDevice()) {
                mViewModel.resetChangeWater(mChangeWaterPeriod);
            } else {
                mViewModel.setChangeWaterTime();
            }
        });

        // Opens the picker preselected on the current period; see showSettingDialog for what
        // happens when the period is not in the list.
        rxClickById(binding.tvChangeWaterPeriod).subscribe(v -> showSettingDialog(mChangeWaterPeriodList, mChangeWaterPeriod));
        binding.iv8618sWifiRealtimeBack.setOnClickListener(view -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });

    }

    public static Device8618sRealtimeFragment newFragment() {
        return new Device8618sRealtimeFragment();
    }

    private void initPickView() {
        // Bounds give the periods 1 through 60 inclusive.
        for (int i = 1; i < 61; i++) {
            mChangeWaterPeriodList.add(i + "");
        }
        // On confirm, optionsOne indexes the list; for example, index 6 gives "7", the label shows
        // the formatted period with the water_change_cycle text removed, and updateBlybPeriod(7,
        // 1) is sent.
        mOpvSettings = new OptionsPickerBuilder(getActivity(), (optionsOne, optionsTwo, optionsThree, v) -> {
            mChangeWaterPeriod = mChangeWaterPeriodList.get(optionsOne);
            String replace = getString(R.string.change_water_period, Integer.parseInt(mChangeWaterPeriod)).replace(getString(R.string.water_change_cycle), "");
            binding.tvChangeWaterPeriod.setText(replace);
            mViewModel.updateBlybPeriod(Integer.parseInt(mChangeWaterPeriod), 1);
        }).isAlphaGradient(true).build();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8618ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, s -> binding.tv8618sWifiRealtimeTitle.setText(s));
        mViewModel.getBleConnectStatus().getStateLiveData()
                .observe(this, state -> {
                    // Only SUCCESS and ERROR change the toast and icon; every other state leaves
                    // the UI as it is.
                    switch (state) {
                        case SUCCESS:
                            getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_success));
                            binding.iv8618sWifiRealtimeConnectState.setImageResource(R.mipmap.ic_bluetooth_connected);
                            break;
                        case ERROR:
                            getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_failure));
                            binding.iv8618sWifiRealtimeConnectState.setImageResource(R.mipmap.ic_bluetooth_not_connected);
                            break;
                        default:
                            break;

                    }
                });
        mViewModel.getHomePageDataLiveData().observe(this, deviceBean -> {
            // Wi-Fi devices redraw every view from the homepage data; other devices update only
            // the last-feed line, with the current-year prefix removed, and do not store the bean.
            if (mViewModel.isWifiModeDevice()) {
                setViewsData(deviceBean);
            } else {
                if (!TextUtils.isEmpty(deviceBean.getLastFeedTime())) {
                    binding.tv8618sRealtimeLeftLastRunRecord.setText(getString(R.string.last_feeding_time_8615).concat(SmartHomeUtils.removeCurrentYearPrefix(deviceBean.getLastFeedTime())));
                } else {
                    binding.tv8618sRealtimeLeftLastRunRecord.setText(getString(R.string.last_feeding_time_8615).concat("--"));
                }
            }
        });
        mViewModel.getRealtimeLiveData().observe(this, device8618HomeDataBean -> {
            setViewsData(device8618HomeDataBean);
        });
        mViewModel.getManualFeedLiveData().getStateLiveData().observe(this, state -> {
            // On success, a countdown starts only if none is already running, and the feed dialog
            // is shown with progress -1 so its bar keeps its current value; any other state
            // releases the guard so the user can retry.
            if (LiveDataWithState.State.SUCCESS == state) {
                if (mFeedCountDisposable == null) {
                    startFeedCountTime(FEED_MIN_INTERVAL);
                }
                showFeedDialog(true, -1);
            } else {
                sendFeedOrder = false;
            }
        });
        // The battery icon is hidden for Wi-Fi-mode devices.
        if (mViewModel.isWifiModeDevice()) {
            binding.iv8618sWifiRealtimeBattery.setVisibility(View.GONE);
        }
    }

    private void setViewsData(Device8618HomeDataBean deviceInfo) {
        // Storing the bean here is what lets the settings and feed click handlers go ahead.
        mCurrentHomeData = deviceInfo;
        setWorkTextTips(deviceInfo);
        boolean online = mViewModel.isOnline();
        if (online) {
            mViewModel.isWifiModeDevice();
        }

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setWorkTextTips(Device8618HomeDataBean deviceInfo) {
        if (mViewModel.isWifiModeDevice()) {
            // An equipmentState of 0 counts as connected and hides the offline dialog; any other
            // value shows the disconnected icon and the offline dialog.
            if (deviceInfo.getEquipmentState() == 0) {
                showOfflineDialog(false);
                binding.iv8618sWifiRealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
            } else {
                binding.iv8618sWifiRealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));

                showOfflineDialog(true);
            }
        }
        // A blank value and the placeholder "2000-00-00 00:00:00" both display as "--".
        if (!TextUtils.isEmpty(deviceInfo.getLastFeedTime()) && !"2000-00-00 00:00:00".equals(deviceInfo.getLastFeedTime())) {
            binding.tv8618sRealtimeLeftLastRunRecord.setText(getString(R.string.last_feeding_time_8615).concat(deviceInfo.getLastFeedTime()));
        } else {
            binding.tv8618sRealtimeLeftLastRunRecord.setText(getString(R.string.last_feeding_time_8615).concat("--"));
        }

        // Keeps the picker's preselection in step with the period the device reports.
        mChangeWaterPeriod = String.valueOf(deviceInfo.getPeriod());
        String period = getString(R.string.change_water_period, deviceInfo.getPeriod());
        String replace = period.replace(getString(R.string.water_change_cycle), "");
        binding.tvChangeWaterPeriod.setText(replace);

        String waterTime = deviceInfo.getChangeWaterTime();
        // A missing or malformed change time skips the whole block, so the day count, tip and
        // progress keep their previous values.
        if (DateUtils.isValidDate(waterTime, "yyyy-MM-dd HH:mm:ss")) {
            // days since the last water change, rounded to the nearest day
            int currentDate = Math.round(1.0f * DateUtils.getDiffSeconds(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"), waterTime, "yyyy-MM-dd HH:mm:ss") / 60 / 60 / 24);
            // A change time later than now would give a negative day count, which is clamped to
            // zero.
            if (currentDate < 0) {
                currentDate = 0;
            }
            float waterQuantity = 0.0f;
            // A period of 0 leaves the quantity at 0, which avoids dividing by zero and shows the
            // tip at 0%.
            if (deviceInfo.getPeriod() != 0) {
                // Fraction of the period remaining; for example, a period of 7 at 3 days gives 1 -
                // 3/7 ≈ 0.571, and at 10 days gives about -0.43.
                waterQuantity = 1 - 1.0f * currentDate / deviceInfo.getPeriod();
            }
            binding.tv8618sPumpChangeWaterDay.setText(MessageFormat.format("{0}{1}", currentDate, getString(R.string.day)));
            // The change-water tip appears once under 1% of the period remains, which includes
            // overdue (negative) values.
            if (waterQuantity < 0.01f) {
                binding.tv8618sPumpChangeWaterTips.setVisibility(View.VISIBLE);
            } else {
                binding.tv8618sPumpChangeWaterTips.setVisibility(View.GONE);
            }

            // Clamping happens after the tip check, so an overdue change still shows the tip but
            // draws 0%.
            if (waterQuantity < 0) {
                waterQuantity = 0.0f;
            }
            if (waterQuantity > 100) {
                waterQuantity = 100.0f;
            }
            // The int cast truncates; 0.571 × 100 = 57.1 gives 57 on both the bar and the label.
            binding.pb8618sPumpClean.setProgress((int) (waterQuantity * 100));
            binding.tvCleanlinessPercent.setText(MessageFormat.format("{0}{1}", (int) (waterQuantity * 100), "%"));
        }

    }

    /**
     * 根据开启状态显示或隐藏弹窗
     *
     * @param show 是否显示
     */
    private void showFeedDialog(boolean show, int progress) {
        // Built once, full width (-1) and non-cancelable, with its message set to the feeding
        // text.
        if (show && mFeedDialog == null) {
            mFeedDialog = new BaseDialog.Builder<>(getContext())
                    .setContentView(R.layout.pop_8615_progress_tips)
                    .setWidth(-1)
                    .setCancelable(false)
                    .create();
            TextView tip = mFeedDialog.findViewById(R.id.tv_dec_progress_tips);
            if (tip != null) {
                tip.setText(getString(R.string.feeding_operating));
            }
        }
        // A hide request that arrives before any dialog has been built does nothing.
        if (mFeedDialog == null) {
            return;
        }
        // Only positive values are applied; callers pass -1 when showing and 0 when hiding, so the
        // countdown is what moves the bar.
        if (progress > 0) {
            TextRoundProgress progressBar = mFeedDialog.findViewById(R.id.trp_progress_tips);
            if (progressBar != null) {
                progressBar.setProgress(progress);
            }
        }
        if (show) {
            mFeedDialog.show();
        } else {
            mFeedDialog.dismiss();
        }
    }

    /**
     * Dismissing records the time, and the tip shows again only once more than 1,800,000 ms (30
     * minutes) have passed; a timestamp of 0 lets the first call show it. For non-Wi-Fi devices
     * the text has "WI-FI" removed.
     */
    private void showLowPowerTipDialog() {
        if (mLowPowerTipDialog == null) {
            mLowPowerTipDialog = new TipDialog.Builder(activity).setOnDismissListener(dialog -> mLowPowerShowTimestamp = System.currentTimeMillis()).create();
            TextView tvLowPowerTip = mLowPowerTipDialog.findViewById(R.id.tv_low_power_tip);
            if (tvLowPowerTip != null) {
                if (mViewModel.isWifiModeDevice()) {
                    tvLowPowerTip.setText(getString(R.string.device_8605_low_power_tips));
                } else {
                    tvLowPowerTip.setText(getString(R.string.device_8605_low_power_tips).replace("WI-FI", ""));
                }
            }
        }
        if (System.currentTimeMillis() - mLowPowerShowTimestamp > 1800_000) {
            mLowPowerTipDialog.show();
        } else {
            mLowPowerTipDialog.dismiss();
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void showOfflineDialog(boolean show) {
        // Non-Wi-Fi devices always get an error toast and a Bluetooth reconnect attempt, whatever
        // the show argument is.
        if (!mViewModel.isWifiModeDevice()) {
            getUiDelegate().showToastDialog(getString(R.string.no_device_connected), ToastDialog.Type.ERROR);
            mViewModel.deviceBleConnection();
            return;
        }
        if (activity == null) {
            return;
        }
        int deviceIconRes = R.mipmap.ic_device_8618;
        // The host activity shows or hides the dialog; its action opens ResetDeviceActivity with
        // the intent extras (or a new bundle) plus the device type, name and a change-Wi-Fi flag.
        activity.showOfflineDialog(show, deviceIconRes, true, v -> {
            Bundle arguments = activity.getIntent().getExtras();
            if (arguments == null) {
                arguments = new Bundle();
            }
            arguments.putString("deviceType", mViewModel.getDeviceInfo().getDeviceType());
            arguments.putString("btName", mViewModel.getDeviceNameLiveData().getValue());
            arguments.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
            startActivity(ResetDeviceActivity.class, arguments);
        });

        if (mLowPowerShowTimestamp != 0L && !mOfflineLowPowerTipNoShowAgain) {
            showOfflineLowPowerTipDialog(show, deviceIconRes, getString(R.string.device_8605_offline_low_power_tips, DateUtils.formatNow("yyyy-MM-dd HH:mm:ss")));
        }
    }

    /**
     * indexOf returns -1 when the time is null or not one of the strings "1" to "60".
     */
    private void showSettingDialog(List<String> dataList, String time) {
        if (mOpvSettings != null) {
            mOpvSettings.setPicker(dataList);
            mOpvSettings.setSelectOptions(dataList.indexOf(time));
            mOpvSettings.show();
        }
    }

    private void startFeedCountTime(final int FEED_INTERVAL) {
        // Any earlier countdown is disposed first so only one runs at a time; a negative interval
        // then returns without starting a new one.
        stopFeedCountTime();
        if (FEED_INTERVAL < 0) {
            return;
        }
        CountdownUtils.countdown(FEED_INTERVAL).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The disposable is kept so stopFeedCountTime can end this count early.
                mFeedCountDisposable = d;
            }

            @Override
            public void onNext(Integer value) {
                if (mFeedDialog != null) {
                    // As the value falls toward zero the bar fills; with an interval of 20, a
                    // value of 15 gives 1 - 0.75 = 0.25, drawn as 25.
                    float progress = 1 - 1.0f * value / FEED_INTERVAL;
                    TextRoundProgress progressBar = mFeedDialog.findViewById(R.id.trp_progress_tips);
                    if (progressBar != null) {
                        progressBar.setProgress((int) (progress * 100));
                    }
                }
                // At zero the feed guard is released, the dialog is hidden 200 ms later through
                // the message handler, and the countdown is disposed.
                if (value <= 0) {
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
     * Nulling the field lets the manual-feed success observer start a fresh countdown next time.
     */
    private void stopFeedCountTime() {
        if (mFeedCountDisposable != null) {
            mFeedCountDisposable.dispose();
            mFeedCountDisposable = null;
        }
    }
}
