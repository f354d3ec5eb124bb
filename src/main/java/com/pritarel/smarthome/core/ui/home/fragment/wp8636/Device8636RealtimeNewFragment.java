/*
 * Shows a live status screen for one device: connection state, water temperature, and on/off
 * switches for a lamp, a 5V USB outlet and four AC outlets, plus a manual-feed button. It reads
 * everything from an Activity8636ViewModel shared with the host activity, and setViewData repaints
 * all switches whenever the home-page LiveData emits. Switch taps never change the views directly;
 * they send the flipped value to the view model and wait for the next emission. A manual feed runs
 * in order: sendFeedOrder is set, the view model's feed state reports SUCCESS, a countdown starts
 * and drives the progress ring in a dialog, and at zero the flag clears and the dialog closes.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8636;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8636HomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.CountdownUtils;
import com.pritarel.smarthome.core.commons.utils.StatusBarUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8636RealtimeNewBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8636.Device8636Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8636.Device8636SetColorActivity;
import com.pritarel.smarthome.core.ui.home.fragment.wp8636.feed.Device8636FeederFragment;
import com.pritarel.smarthome.core.view.TextRoundProgress;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8636.Activity8636ViewModel;

import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 功能：实时状态
 */
@SuppressLint("NonConstantResourceId")
public class Device8636RealtimeNewFragment extends BaseFragment<FragmentDevice8636RealtimeNewBinding> {

    /**
     * Four outlet labels, listed in the same order as the AC 1 to 4 switches below.
     */
    public static final String[] DEVICE_8636_OUT_LET = {"AC-220-①", "AC-220-②", "AC-220-③", "AC-220-④"};

    private Activity8636ViewModel mViewModel;

    /**
     * Both colors are resolved from the application context when the fragment is constructed, so
     * they are ready before any view exists.
     */
    private final int mOffColor = ContextCompat.getColor(AppContext.getInstance(), R.color.color_C4C4CC);
    private final int mOnColor = ContextCompat.getColor(AppContext.getInstance(), R.color.color_252F38);

    /**
     * ENGLISH symbols keep the decimal separator a dot whatever the device locale; the "0.0"
     * pattern always gives one decimal, so 25.46 becomes "25.5" and 25 becomes "25.0".
     */
    private static final DecimalFormat mDecimalFormat = new DecimalFormat("0.0",
            new DecimalFormatSymbols(Locale.ENGLISH));

    /**
     * Non-null only while a feed countdown is subscribed; the feed SUCCESS handler checks it so
     * that a second success does not restart a running countdown.
     */
    Disposable mFeedCountDisposable;
    //发送喂食命令
    private boolean sendFeedOrder;


    /**
     * Built lazily on the first showFeedDialog(true, ...) and then reused for every later feed.
     */
    private BaseDialog mFeedDialog;
    /**
     * Countdown length passed to CountdownUtils.countdown, and also the divisor that turns each
     * emitted count into a ring percentage.
     */
    private final int FEED_MIN_INTERVAL = 20;

    public static Device8636RealtimeNewFragment newFragment() {
        return new Device8636RealtimeNewFragment();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice8636RealtimeNewBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8636RealtimeNewBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only view model wiring happens here; all rendering is driven by the LiveData observers
        // it registers.
        initViewModel();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // 返回
        rxClickById(R.id.iv_8636_realtime_back).subscribe(v -> activity.finish());

        // 喂食器
        rxClickById(R.id.cv_8636_realtime_feeder).subscribe(v -> goToFragment(Device8636FeederFragment.newFragment()));
        // The click is throttled to 3000 ms, and sendFeedOrder blocks further manual feeds until
        // the feed countdown reaches zero. A failed feed also clears the flag so later taps can
        // send again.
        rxClickById(R.id.iv_8636_realtime_feeder_feed,3000L).subscribe(v -> {
            // Offline taps show the offline dialog through isOnLine and send nothing.
            if (isOnLine() && !sendFeedOrder) {
                sendFeedOrder = true;
                mViewModel.manualFeed();
            }

        });

        // 照明
        rxClickById(R.id.cv_8636_realtime_light).subscribe(v -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable("ARG_8636_SET_COLOR_DEVICE_INFO", mViewModel.getDeviceInfo());
            startActivity(Device8636SetColorActivity.class, bundle);
        });
        rxClickById(binding.iv8636RealtimeLightSwitch).subscribe(v -> {
            if (isOnLine()) {
                // Toggles the current state: with no home data yet, or the lamp at 0, it sends 1,
                // otherwise 0; for example, a lamp reading 1 sends 0.
                int newValue = mViewModel.isNullHomePageLiveData() ||
                        mViewModel.getHomePageDataLiveData().getValue().getIsLamp() == 0 ? 1 : 0;
                // The second argument selects the output: 5 for the lamp, 4 for USB 5V and 0 to 3
                // for AC outlets 1 to 4, as the handlers below show.
                mViewModel.updateBlslHomepageIsOpen(newValue, 5);
            }
        });


        // 输出口5V
        rxClickById(R.id.cv_8636_realtime_usb_5v).subscribe(v -> goToFragment(Device8636PortSettingFragment.newFragment("RECORD_TYPE_8636_4_5V")));
        rxClickById(binding.iv8636RealtimeUsb5vSwitch).subscribe(v -> {
            if (isOnLine()) {
                // Same toggle rule as the lamp, applied to the USB 5V flag and sent with index 4.
                int newValue = mViewModel.isNullHomePageLiveData() ||
                        mViewModel.getHomePageDataLiveData().getValue().getIsUsb5v() == 0 ? 1 : 0;
                mViewModel.updateBlslHomepageIsOpen(newValue, 4);
            }
        });

        // 输出口220
        rxClickById(binding.iv8636RealtimeAc2201Switch).subscribe(v -> {
            if (isOnLine()) {
                // AC outlet 1 uses index 0; outlets 2, 3 and 4 below follow with 1, 2 and 3.
                int newValue = mViewModel.isNullHomePageLiveData() ||
                        mViewModel.getHomePageDataLiveData().getValue().getIsAc1() == 0 ? 1 : 0;
                mViewModel.updateBlslHomepageIsOpen(newValue, 0);
            }
        });
        rxClickById(R.id.cv_8636_realtime_ac_220_1).subscribe(v -> goToFragment(Device8636PortSettingFragment.newFragment("RECORD_TYPE_8636_5_AC1")));

        rxClickById(binding.iv8636RealtimeAc2202Switch).subscribe(v -> {
            if (isOnLine()) {
                int newValue = mViewModel.isNullHomePageLiveData() ||
                        mViewModel.getHomePageDataLiveData().getValue().getIsAc2() == 0 ? 1 : 0;
                mViewModel.updateBlslHomepageIsOpen(newValue, 1);
            }
        });
        rxClickById(R.id.cv_8636_realtime_ac_220_2).subscribe(v -> goToFragment(Device8636PortSettingFragment.newFragment("RECORD_TYPE_8636_5_AC2")));

        rxClickById(binding.iv8636RealtimeAc2203Switch).subscribe(v -> {
            if (isOnLine()) {
                int newValue = mViewModel.isNullHomePageLiveData() ||
                        mViewModel.getHomePageDataLiveData().getValue().getIsAc3() == 0 ? 1 : 0;
                mViewModel.updateBlslHomepageIsOpen(newValue, 2);
            }
        });
        rxClickById(R.id.cv_8636_realtime_ac_220_3).subscribe(v -> goToFragment(Device8636PortSettingFragment.newFragment("RECORD_TYPE_8636_5_AC3")));

        rxClickById(binding.iv8636RealtimeAc2204Switch).subscribe(v -> {
            if (isOnLine()) {
                int newValue = mViewModel.isNullHomePageLiveData() ||
                        mViewModel.getHomePageDataLiveData().getValue().getIsAc4() == 0 ? 1 : 0;
                mViewModel.updateBlslHomepageIsOpen(newValue, 3);
            }
        });
        rxClickById(R.id.cv_8636_realtime_ac_220_4).subscribe(v -> goToFragment(Device8636PortSettingFragment.newFragment("RECORD_TYPE_8636_5_AC4")));
    }

    private void goToFragment(Fragment fragment) {
        // The light status bar is cleared before the new page slides in.
        StatusBarUtils.clearLightStatusBar(activity);
        // The child page is added on top of fl_top_layout rather than replacing it, so this
        // fragment and its observers stay alive underneath.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fragment)
                .commit();
    }

    private void initViewModel() {
        // Scoped to the activity, so this fragment sees the same device info, home data and feed
        // state as the activity and its other fragments.
        mViewModel = new ViewModelProvider(activity).get(Activity8636ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, deviceName ->
                binding.tv8636RealtimeTitle.setText(deviceName));
        // Every emission repaints every indicator from scratch, so the views always match the
        // latest bean.
        mViewModel.getHomePageDataLiveData().observe(this, this::setViewData);
        mViewModel.getManualFeedLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                // On success the countdown starts only if none is running, and the dialog opens
                // with progress -1, which leaves the ring untouched until the countdown updates
                // it.
                if (LiveDataWithState.State.SUCCESS == state){
                    if (mFeedCountDisposable == null) {
                        startFeedCountTime(FEED_MIN_INTERVAL);
                    }
                    showFeedDialog(true, -1);
                } else if (LiveDataWithState.State.ERROR == state) {
                    // Clearing the flag on error is what re-enables the feed button without
                    // waiting for a countdown.
                    sendFeedOrder = false;
                }
            }
        });
    }

    private boolean isOnLine() {
        // Casts the host to Device8636Activity, so this fragment must be hosted by that activity
        // for the offline dialog to appear.
        if (!mViewModel.isOnline()) {
            ((Device8636Activity) getActivity()).showOfflineDialog(true);
            return false;
        }
        return true;
    }

    private void setViewData(Device8636HomeDataBean bean) {
        // A null bean leaves every view showing its previous state.
        if (bean != null) {
            // 蓝牙状态
            if (bean.getEquipmentState() == 0) {
                binding.iv8636RealtimeConnectState.setImageResource(R.mipmap.ic_bluetooth_connected_black);
            } else {
                binding.iv8636RealtimeConnectState.setImageResource(R.mipmap.ic_bluetooth_not_connected);
            }

            // 温度
            float temperature = bean.getTemperature();
            // A reading of exactly 99 is shown as the "nothing" placeholder text instead of a
            // number.
            if (Float.compare(temperature, 99f) == 0) {
                binding.tv8636RealtimeWaterTemp.setText(getString(R.string.nothing));
            } else {
                // Unit 0 shows the value as Celsius; any other unit converts it to Fahrenheit, so
                // 25.0 is shown as "77.0℉".
                if (bean.getTempUnit() == 0) {
                    binding.tv8636RealtimeWaterTemp.setText(String.format("%s℃", mDecimalFormat.format(temperature)));
                } else {
                    binding.tv8636RealtimeWaterTemp.setText(String.format("%s℉",
                            mDecimalFormat.format(temperature * 9.0f / 5.0f + 32.0f)));
                }
            }

            // 照明 IsLamp
            boolean isLampOn = bean.getIsLamp() == 1;
            binding.iv8636RealtimeLight.setImageResource(isLampOn ? R.mipmap.ic_8626_icon_2_selected : R.mipmap.ic_8626_icon_2_normal);
            setSwitchIconTitleColor(isLampOn, binding.tv8636RealtimeLightTitle, binding.iv8636RealtimeLightSwitch);

            // 5V  IsUsb5v
            boolean isUsb5vOn = bean.getIsUsb5v() == 1;
            binding.iv8636RealtimeUsb5v.setImageResource(isUsb5vOn ? R.mipmap.ic_8636_5v_selected : R.mipmap.ic_8636_5v_normal);
            setSwitchIconTitleColor(isUsb5vOn, binding.tv8636RealtimeUsb5vTitle, binding.iv8636RealtimeUsb5vSwitch);

            // AC1       IsAc1
            boolean isAc1 = bean.getIsAc1() == 1;
            binding.iv8636RealtimeAc2201.setImageResource(isAc1 ? R.mipmap.ic_8636_220_selected : R.mipmap.ic_8636_220_normal);
            setSwitchIconTitleColor(isAc1, binding.tv8636RealtimeAc2201Title, binding.iv8636RealtimeAc2201Switch);

            // AC2            IsAc2
            boolean isAc2 = bean.getIsAc2() == 1;
            binding.iv8636RealtimeAc2202.setImageResource(isAc2 ? R.mipmap.ic_8636_220_selected : R.mipmap.ic_8636_220_normal);
            setSwitchIconTitleColor(isAc2, binding.tv8636RealtimeAc2202Title, binding.iv8636RealtimeAc2202Switch);

            // AC3            IsAc3
            boolean isAc3 = bean.getIsAc3() == 1;
            binding.iv8636RealtimeAc2203.setImageResource(isAc3 ? R.mipmap.ic_8636_220_selected : R.mipmap.ic_8636_220_normal);
            setSwitchIconTitleColor(isAc3, binding.tv8636RealtimeAc2203Title, binding.iv8636RealtimeAc2203Switch);

            // AC4           IsAc4
            boolean isAc4 = bean.getIsAc4() == 1;
            binding.iv8636RealtimeAc2204.setImageResource(isAc4 ? R.mipmap.ic_8636_220_selected : R.mipmap.ic_8636_220_normal);
            setSwitchIconTitleColor(isAc4, binding.tv8636RealtimeAc2204Title, binding.iv8636RealtimeAc2204Switch);

        }
    }


    /**
     * Sets both the title color and the switch icon, so a row always shows one consistent on or
     * off look.
     */
    private void setSwitchIconTitleColor(boolean isSwitchOn, TextView textView, ImageView imageView) {
        if (isSwitchOn) {
            textView.setTextColor(mOnColor);
            imageView.setImageResource(R.mipmap.ic_switch_on);
        } else {
            imageView.setImageResource(R.mipmap.ic_switch_off);
            textView.setTextColor(mOffColor);
        }
    }

    /**
     * 显示喂食弹窗
     */
    private void showFeedDialog(boolean show, int progress) {
        // The dialog cannot be cancelled with back or an outside touch, so it closes only through
        // its button or the countdown.
        if (show && mFeedDialog == null) {
            mFeedDialog = new BaseDialog.Builder<>(getContext())
                    .setContentView(R.layout.pop_progress_tips)
                    .setCancelable(false)
                    .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .create();
        }
        // Hiding a dialog that was never created does nothing.
        if (mFeedDialog == null) {
            return;
        }

        TextView textView = mFeedDialog.findViewById(R.id.tv_dec_progress_tips);
        View button = mFeedDialog.findViewById(R.id.btn_progress_tips);
        if (textView != null) {
            textView.setText(getString(R.string.feeding_operating));
        }
        if (button != null) {
            // The listener is set again on every call and replaces the earlier one; it only
            // dismisses the dialog, so the countdown keeps running.
            button.setOnClickListener(v -> {
                if (mFeedDialog != null) {
                    mFeedDialog.dismiss();
                }
            });
        }
        // Only positive values move the ring, so the -1 from the success handler and the 0 from
        // the dismissal both keep its current value.
        if (progress > 0) {
            TextRoundProgress textRoundProgress = mFeedDialog.findViewById(R.id.trp_progress_tips);
            if (textRoundProgress != null) {
                textRoundProgress.setProgress(progress);
            }
        }

        if (show) {
            mFeedDialog.show();
        } else {
            mFeedDialog.dismiss();
        }
    }

    /**
     * 开始喂食倒计时
     */
    private void startFeedCountTime(int interval) {
        // Disposing any earlier countdown first means at most one countdown updates the ring and
        // the flag at a time.
        stopFeedCountTime();
        // A negative interval returns with no countdown running, so sendFeedOrder is not cleared
        // by a countdown.
        if (interval < 0) {
            return;
        }
        // The subscription ends when the fragment is destroyed, so no tick touches views after
        // that.
        CountdownUtils.countdown(interval)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new io.reactivex.Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that stopFeedCountTime can cancel it and the success handler can
                        // see that a countdown is running.
                        mFeedCountDisposable = d;
                    }

                    @Override
                    public void onNext(Integer integer) {
                        if (mFeedDialog != null) {
                            // Treats the emitted value as the count left: with interval 20, a
                            // value of 15 gives 1 - 0.75 = 0.25, which is 25 percent, and 0 gives
                            // 100.
                            float progress = 1.0f - ((integer * 1.0f) / interval);
                            TextRoundProgress textRoundProgress = mFeedDialog.findViewById(R.id.trp_progress_tips);
                            if (textRoundProgress != null) {
                                textRoundProgress.setProgress((int) (progress * 100));
                            }
                        }
                        // At zero the feed button is released, and the dialog closes 200 ms later
                        // so the full ring stays visible briefly before the countdown is disposed.
                        if (integer <= 0) {
                            sendFeedOrder = false;
                            getMessageHandler().postDelayed(this::dismissFeedDialog, 200L);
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
                        // Progress 0 hides the dialog without changing its ring.
                        showFeedDialog(false, 0);
                    }
                });
    }

    /**
     * 停止喂食倒计时
     */
    private void stopFeedCountTime() {
        // The null check makes repeated calls harmless, and resetting the field lets the next
        // success start a new countdown.
        if (mFeedCountDisposable != null) {
            mFeedCountDisposable.dispose();
            mFeedCountDisposable = null;
        }
    }
}
