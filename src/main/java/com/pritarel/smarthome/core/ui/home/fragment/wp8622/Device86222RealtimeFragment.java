/*
 * Shows live feeder status from the activity-scoped Activity86222ViewModel: device name, Bluetooth
 * state, realtime data and the outcome of manual feeds. handleCurData turns each realtime bean
 * into the shortage text and dialog, the last-feed time, the water-change period, the days since
 * the last change and a cleanliness percentage. A successful manual feed starts a 20-second
 * countdown that fills a progress dialog and runs a sliding animation. While that countdown runs,
 * mFeedCountDisposable is non-null, and the feed button reopens the dialog instead of sending
 * another feed. The low-power dialog is held back for 30 minutes after it is dismissed, and
 * onDestroy stops both the animation and the countdown.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8622;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.CountdownUtils;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice86222RealtimeBinding;
import com.pritarel.smarthome.core.view.TextRoundProgress;
import com.pritarel.smarthome.core.view.dialog.TipDialog;
import com.pritarel.smarthome.core.view.dialog.TipWithImageDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8622.Activity86222ViewModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.MessageFormat;

/**
 * 实时数据界面
 */
@SuppressLint("NonConstantResourceId")
public class Device86222RealtimeFragment extends BaseFragment<FragmentDevice86222RealtimeBinding> {

    private Activity86222ViewModel mViewModel;
    private BaseDialog mFeedDialog;
    private BaseDialog mLowPowerTipDialog;
    private BaseDialog mShortageMaterialDialog;
    private ObjectAnimator mFeedAnimator;
    /**
     * Indexed by the battery level from bean.getAlarm(): indices 0 to 5 are charge levels, 6 is
     * charging, and 7 reuses the level-5 icon; other values are ignored.
     */
    private final int[] mBatteryPowerIcon = {
            R.mipmap.ic_battery_0,
            R.mipmap.ic_battery_1,
            R.mipmap.ic_battery_2,
            R.mipmap.ic_battery_3,
            R.mipmap.ic_battery_4,
            R.mipmap.ic_battery_5,
            R.mipmap.ic_battery_charge,
            R.mipmap.ic_battery_5,
    };
    /**
     * Set once the shortage dialog has been shown for the current shortage, and cleared only when
     * a non-shortage update arrives.
     */
    private boolean mShowShortageMaterialFlags = false;
    /**
     * Time of the last low-power dismissal; it starts at 0, so the first low-power report always
     * passes the 30-minute check.
     */
    private long mLowPowerShowTimestamp;
    /**
     * Non-null only while the feed countdown runs, which makes it the "feeding now" flag read by
     * the feed button and the manual-feed observer.
     */
    Disposable mFeedCountDisposable;
    /**
     * Length of the feed countdown in seconds.
     */
    private final int FEED_MIN_INTERVAL = 20;

    @Override
    public FragmentDevice86222RealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice86222RealtimeBinding.inflate(inflater, container, false);
    }

    /**
     * Reads bean fields under different meanings: gear as the shortage flag, duration as the
     * feeding flag and alarm as the battery level, while the last water-change time comes from the
     * view model rather than the bean.
     */
    private void handleCurData(Activity86222ViewModel.Device86222HomeDataBean bean) {
        int mode = bean.getMode();
        int shortageOfMaterial = bean.getGear();
        int changeInterval = bean.getInterval();
        String lastChangeWaterTime = mViewModel.getLastChangeWater();
        int isFeeding = bean.getDuration();
        int batteryPower = bean.getAlarm();

        // For device type "8623", the battery icon is shown and refreshed on every realtime
        // update.
        if ("8623".equals(mViewModel.getDeviceType())) {
            getUiDelegate().showView(binding.ivDevice86222RealtimeBattery);
            setBatteryIcon(batteryPower);
        }

        //是否缺粮
        String shortageText;
        if (shortageOfMaterial == 1) {
            shortageText = getString(R.string.shortage_of_material);
        } else {
            shortageText = getString(R.string.no_shortage_of_materials);
        }
        binding.tvDevice86222RealtimeFeedShort.setText(shortageText);
        // The shortage dialog opens only when both the shortage flag and the feeding flag equal 1;
        // any other combination dismisses it.
        shortageMaterialDialog(shortageOfMaterial == 1 && isFeeding == 1);

        //上次投喂时间
        String showFeedTimeFormatText = String.valueOf(bean.getLastFeedTime());
        if (!TextUtils.isEmpty(showFeedTimeFormatText)) {
            // The all-zero placeholder timestamp shows the "nothing" string, and a valid full
            // timestamp drops its last three characters, turning HH:mm:ss into HH:mm; any other
            // non-empty text is shown unchanged.
            if ("2000-00-00 00:00:00".equals(showFeedTimeFormatText)) {
                showFeedTimeFormatText = getString(R.string.nothing);
            } else if (DateUtils.isValidDate(showFeedTimeFormatText, "yyyy-MM-dd HH:mm:ss")) {
                showFeedTimeFormatText = showFeedTimeFormatText.substring(0, showFeedTimeFormatText.length() - 3);
            }
            binding.tvDevice86222RealtimeFeedTime.setText(showFeedTimeFormatText);
        }

        //更换周期
        binding.tvDevice86222RealtimeChangeWaterPeriod.setText(getString(R.string.change_water_period, changeInterval));

        //上次换水时间
        if (DateUtils.isValidDate(lastChangeWaterTime, "yyyy-MM-dd HH:mm:ss")) {
            // Whole days since the last water change, taken from the seconds between now and that
            // time and rounded: 129600 s is 1.5 days, which rounds to 2, and negative results
            // become 0.
            int leftDays = Math.round(DateUtils.getDiffSeconds(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"), lastChangeWaterTime, "yyyy-MM-dd HH:mm:ss") / 1f / 60f / 60f / 24f);
            leftDays = leftDays >= 0 ? leftDays : 0;
            float cleanliness = 0.0f;
            if (changeInterval != 0) {
                // The share of the change interval still left: with an interval of 7 and 2 days
                // passed, the result is 1 - 2/7 ≈ 0.71, shown as 71%. An interval of 0 leaves it
                // at 0.
                cleanliness = 1 - 1f * leftDays / changeInterval;
            }
            binding.tvDevice86222RealtimeChangeWaterDay.setText(MessageFormat.format("{0}{1}", leftDays, getString(R.string.day)));

            // Below 1%, which includes any overdue case where days exceed the interval, the
            // change-water reminder is shown; otherwise it is hidden but keeps its space.
            if (cleanliness < (0.01f)) {
                //换水提醒
                binding.tvDevice86222RealtimeChangeWaterTips.setVisibility(View.VISIBLE);
            } else {
                binding.tvDevice86222RealtimeChangeWaterTips.setVisibility(View.INVISIBLE);
            }
            //水洁度
            cleanliness = Math.min(Math.max(cleanliness, 0f), 100f);
            binding.pbDevice86222RealtimeClean.setProgress((int) (cleanliness * 100));
            binding.tvDevice86222RealtimeCleanlinessPercent.setText(MessageFormat.format("{0}{1}", (int) (cleanliness * 100), "%"));
        }

    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity86222ViewModel.class);

        //设备名称
        mViewModel.getDeviceNameLiveData().observe(this, name -> binding.tvDevice86222RealtimeTitle.setText(name));

        //蓝牙连接状态
        mViewModel.getBleConnectStatus().getStateLiveData().observe(this, state -> {
            // Only SUCCESS and ERROR change the UI; any other state leaves the icon and the
            // battery view as they are.
            switch (state) {
                case SUCCESS:
                    getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_success));
                    setGlideResId(binding.ivDevice86222RealtimeConnectState, R.mipmap.ic_bluetooth_connected);
                    binding.ivDevice86222RealtimeBattery.setVisibility(View.VISIBLE);
                    break;
                case ERROR:
                    getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_failure));
                    setGlideResId(binding.ivDevice86222RealtimeConnectState, R.mipmap.ic_bluetooth_not_connected);
                    binding.ivDevice86222RealtimeBattery.setVisibility(View.GONE);
                    break;
            }
        });

        //实时数据
        mViewModel.getRealtimeLiveData().observe(this, bean -> {
            //限定86223电量刷新
            if ("86223".equals(mViewModel.getDeviceType())) {
                // For device type "86223", the battery icon is set here before handleCurData runs.
                setBatteryIcon(bean.getAlarm());
            }
            //其他数据处理
            handleCurData(bean);
        });

        //手动喂食回显
        mViewModel.getManualFeedLiveData().getStateLiveData().observe(this, state -> {
            if (LiveDataWithState.State.SUCCESS == state) {
                // The countdown starts only if none is running, so a repeated success during a
                // feed does not restart the 20 seconds.
                if (mFeedCountDisposable == null) {
                    startFeedCountTime(FEED_MIN_INTERVAL);
                }
                showFeedDialog(true, -1);
                startFeedAnim(binding.ivDevice86222RealtimeBehind);
            }
        });
    }

    //设置电池电量icon
    private void setBatteryIcon(int batteryTip) {
        // Levels outside the icon table do nothing, so neither the icon nor the low-power dialog
        // changes.
        if (batteryTip > -1 && batteryTip < mBatteryPowerIcon.length) {
            setGlideResId(binding.ivDevice86222RealtimeBattery, mBatteryPowerIcon[batteryTip]);
            //电量为0的时候弹出弹窗，只有一种电量为0
            if (batteryTip == 0) {
                showLowPowerTipDialog();
            } else if (mLowPowerTipDialog != null) {
                mLowPowerTipDialog.dismiss();
            }
        }
    }

    private void setGlideResId(ImageView imageView, int resId) {
        // The view's current drawable serves as the placeholder, so the old icon stays visible
        // while the new one loads, and nothing is written to the disk cache.
        Glide.with(this)
                .load(ResourcesCompat.getDrawable(getResources(), resId, null))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(imageView.getDrawable())
                .skipMemoryCache(false)
                .into(imageView);
    }

    private void shortageMaterialDialog(boolean isShow) {
        if (mShortageMaterialDialog == null) {
            mShortageMaterialDialog = new TipWithImageDialog.TipWithImageBuilder(activity)
                    .setIconRes(R.mipmap.ic_no_food)
                    .setTipText(getString(R.string.shortage_of_material_tips))
                    .setConfirmText(getString(R.string.pop_txt_8215_sw_done))
                    .setCancelable(false).create();
        }
        // The flag is cleared only when the shortage ends, so the dialog opens once per shortage.
        // Updates that still report shortage leave it open until the user confirms it.
        if (isShow && !mShowShortageMaterialFlags) {
            mShortageMaterialDialog.show();
            mShowShortageMaterialFlags = true;
        } else if (!isShow) {
            mShortageMaterialDialog.dismiss();
            mShowShortageMaterialFlags = false;
        }
    }

    /**
     * Builds the dialog once and reuses it. A progress of -1 or 0 leaves the ring unchanged, and
     * the button only closes the dialog while the countdown keeps running.
     */
    private void showFeedDialog(boolean show, int progress) {
        if (mFeedDialog == null) {
            mFeedDialog = new BaseDialog.Builder<>(getContext())
                    .setContentView(R.layout.pop_progress_tips)
                    .setCancelable(false)
                    .create();

            TextView textView = mFeedDialog.findViewById(R.id.tv_dec_progress_tips);
            View viewById = mFeedDialog.findViewById(R.id.btn_progress_tips);

            if (textView != null) {
                textView.setText(getString(R.string.feeding_operating));
            }
            if (viewById != null) {
                viewById.setOnClickListener(v -> {
                    if (mFeedDialog != null) {
                        mFeedDialog.dismiss();
                    }
                });
            }
        }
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

    private void showLowPowerTipDialog() {
        if (mLowPowerTipDialog == null) {
            mLowPowerTipDialog = new TipDialog.Builder(activity)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            mLowPowerShowTimestamp = System.currentTimeMillis();
                        }
                    })
                    .create();
            TextView tvTip = mLowPowerTipDialog.findViewById(R.id.tv_low_power_tip);
            if (tvTip != null) {
                tvTip.setText(getString(R.string.lower_power_normal_des));
            }
        }
        // The dialog is shown only if more than 30 × 60 × 1000 = 1,800,000 ms have passed since
        // the last dismissal; otherwise it is kept closed.
        if (System.currentTimeMillis() - mLowPowerShowTimestamp > 30 * 60 * 1000) {
            mLowPowerTipDialog.show();
        } else {
            mLowPowerTipDialog.dismiss();
        }
    }

    private void startFeedAnim(View view) {
        // Stops any earlier animator first, so at most one slide runs on the view.
        stopFeedAnim();
        // Slides the view left by its own width and back, one second each way, repeating until
        // stopFeedAnim; a view that has not been laid out yet has width 0 and does not move.
        mFeedAnimator = ObjectAnimator.ofFloat(view, "translationX", 0f, -view.getWidth());
        mFeedAnimator.setDuration(1000);
        mFeedAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mFeedAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        mFeedAnimator.setInterpolator(new LinearInterpolator());
        if (!mFeedAnimator.isRunning() && !mFeedAnimator.isStarted())
            mFeedAnimator.start();
    }

    /**
     * Any earlier countdown is disposed first, and a negative length returns with no countdown
     * running.
     */
    private void startFeedCountTime(int seconds) {
        if (mFeedCountDisposable != null) {
            mFeedCountDisposable.dispose();
            mFeedCountDisposable = null;
        }
        if (seconds < 0) {
            return;
        }

        CountdownUtils.countdown(seconds)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored in onSubscribe, so the feeding flag is set as soon as counting
                        // begins.
                        mFeedCountDisposable = d;
                    }

                    @Override
                    public void onNext(Integer currentTime) {
                        if (mFeedDialog != null) {
                            // With seconds at 20 and currentTime at 15, the value is 1 - 15/20 =
                            // 0.25, and the ring is set to 25.
                            float mWaterPercent = 1 - 1f * currentTime / seconds;
                            TextRoundProgress trpFeedProgress = mFeedDialog.findViewById(R.id.trp_progress_tips);
                            trpFeedProgress.setProgress((int) (mWaterPercent * 100));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Clearing the disposable lets the feed button send a new feed, and the
                        // dialog is hidden at the same time.
                        stopFeedAnim();
                        stopFeedCountTime();
                        showFeedDialog(false, 0);
                    }
                });
    }

    private void stopFeedAnim() {
        if (mFeedAnimator != null) {
            // After cancel, the end value is replaced with 0 before end(), so end() puts
            // translationX back to 0 rather than leaving the view partly shifted.
            mFeedAnimator.cancel();
            mFeedAnimator.setFloatValues(0f);
            mFeedAnimator.end();
            mFeedAnimator = null;
        }
    }

    private void stopFeedCountTime() {
        if (mFeedCountDisposable != null) {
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
        SmartHomeUtils.setUnderline(binding.tvDevice86222RealtimeChangeWaterReset);
        // Shows 0 days until the first realtime bean replaces it with the real period.
        binding.tvDevice86222RealtimeChangeWaterPeriod.setText(MessageFormat.format("{0}{1}", 0, getString(R.string.day)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopped on destroy so neither the animator nor the countdown keeps touching views after
        // the fragment is gone.
        stopFeedAnim();
        stopFeedCountTime();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(com.pritarel.smarthome.core.R.id.iv_device_86222_realtime_back)
                .subscribe(e -> {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                });
        rxClickById(com.pritarel.smarthome.core.R.id.iv_device_86222_realtime_connect_state)
                .subscribe(e -> {
                    if (mViewModel != null) {
                        mViewModel.deviceBleConnection();
                    }
                });
        rxClickById(binding.ivDevice86222RealtimeFeed)
                .subscribe(e -> {
                    // While a feed countdown runs, a tap only reopens the progress dialog.
                    if (mFeedCountDisposable != null) {
                        //投喂中
                        showFeedDialog(true, -1);
                        return;
                    }
                    // Otherwise a feed is requested, and the countdown starts only when the
                    // manual-feed state reports SUCCESS.
                    mViewModel.manualFeed();
                });
        rxClickById(com.pritarel.smarthome.core.R.id.tv_device_86222_realtime_change_water_reset)
                .subscribe(e -> mViewModel.resetChangeWaterTime());
    }
}
