/*
 * Shows the realtime state of a Bluetooth device and sends its user commands: connection icon,
 * battery level, feed-shortage status, last feed time, change-water period, days since the last
 * water change with a cleanliness percentage, and a speed gear picker. Data comes from LiveData on
 * a ViewModel scoped to the host activity, which initViewModel observes and routes to the handlers
 * below. Clicks wired in setListener call ViewModel methods, and their results come back through
 * the same LiveData. A successful manual feed starts a 20-second countdown held in
 * mFeedCountDisposable, and while that is set a feed click only reopens the progress dialog. The
 * speed picker must be built by initView before the speed-gear click can show it.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8623b;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.CountdownUtils;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice86233RealtimeBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8623b.Device86233Activity;
import com.pritarel.smarthome.core.view.TextRoundProgress;
import com.pritarel.smarthome.core.view.dialog.TipDialog;
import com.pritarel.smarthome.core.view.dialog.TipWithImageDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8622.Activity86222ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the latest realtime and settings beans, three lazily created dialogs, the feed countdown
 * handle and the low-power timestamp. The observers and click handlers share this state, and all
 * of them run on the main thread.
 */
@SuppressLint("NonConstantResourceId")
public class Device86233RealtimeFragment extends BaseFragment<FragmentDevice86233RealtimeBinding> {
    /**
     * 电池状态图标列表，下标为电量等级，6 为充电
     */
    private final int[] mBatteryPowerIcon = new int[]{R.mipmap.ic_battery_0, R.mipmap.ic_battery_1,
            R.mipmap.ic_battery_2, R.mipmap.ic_battery_3, R.mipmap.ic_battery_4, R.mipmap.ic_battery_5,
            R.mipmap.ic_battery_charge, R.mipmap.ic_battery_5};
    /**
     * 速度档位
     */
    private List<String> mSpeedGearList = Arrays.asList("1", "2", "3", "4", "5");
    /**
     * Built once in initView; its selection callback turns the picked gear into the stored value
     * and sends it.
     */
    private OptionsPickerView mOpvSpeedGear;
    private Activity86222ViewModel mViewModel;
    /**
     * Latest realtime bean, kept so the speed-gear click can check the rotate status.
     */
    private Activity86222ViewModel.Device86222HomeDataBean mHomeDataBean;
    /**
     * Latest settings bean; its speed gear is stored as gear × 20, so a stored 60 is shown as gear
     * 3.
     */
    private Activity86222ViewModel.Device86222SettingsBean mSettingsData;
    /**
     * 投食执行倒计时
     */
    Disposable mFeedCountDisposable;
    /**
     * True while the shortage dialog has been shown for the current shortage.
     */
    private boolean mShowShortageMaterialFlags = false;
    private BaseDialog mShortageMaterialDialog;
    private BaseDialog mFeedDialog;
    private BaseDialog mLowPowerTipDialog;
    /**
     * Time of the last low-power dialog dismissal; it starts at 0, so the first low-battery report
     * always shows the dialog.
     */
    private long mLowPowerShowTimestamp;
    /**
     * 最小投食时间间隔 s
     */
    private final int FEED_MIN_INTERVAL = 20;


    /**
     * Shows "0" plus the day unit until the first realtime data replaces the text with the
     * formatted change-water period.
     */
    @Override
    public void initView() {
        initOpvSpeedGearListPickView();
        SmartHomeUtils.setUnderline(binding.tvDevice86233RealtimeChangeWaterReset);
        binding.tvDevice86233RealtimeChangeWaterPeriod.setText(MessageFormat.format("{0}{1}", 0, getString(R.string.day)));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    private void initViewModel() {
        // Scoped to the activity, so it is the same instance the host activity and its other
        // fragments use.
        mViewModel = new ViewModelProvider(activity).get(Activity86222ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, deviceName -> binding.tvDevice86233RealtimeTitle.setText(deviceName));

        // 监听蓝牙连接状态
        mViewModel.getBleConnectStatus().getStateLiveData().observe(this, status -> {
            // Only SUCCESS and ERROR change the icon and battery visibility, and any other state
            // leaves the view as it is.
            switch (status) {
                case SUCCESS:
                    getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_success));
                    setGlideResId(binding.ivDevice86233RealtimeConnectState, R.mipmap.ic_bluetooth_connected);
                    binding.ivDevice86233RealtimeBattery.setVisibility(View.VISIBLE);
                    break;
                case ERROR:
                    getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_failure));
                    setGlideResId(binding.ivDevice86233RealtimeConnectState, R.mipmap.ic_bluetooth_not_connected);
                    binding.ivDevice86233RealtimeBattery.setVisibility(View.GONE);
                    break;
            }
        });
        // 电量
        mViewModel.getBatteryLiveData().observe(this, batteryPer -> setBatteryIcon((int) batteryPer));

        // 实时数据
        mViewModel.getRealtimeLiveData().observe(this, this::handleCurData);
        // 参数设置数据
        mViewModel.getSettingsLiveData().observe(this, deviceSettings -> {
            // The bean is stored even when null, and the speed-gear click then skips preselecting
            // a gear.
            mSettingsData = deviceSettings;
            // A value of -1 leaves the speed card as it is; the observer shows the card but never
            // hides it.
            if (deviceSettings != null && deviceSettings.getSpeedGear() != -1) {
                getUiDelegate().showView(binding.cvDevice86233RealtimeSpeedGear);
                binding.tvDevice86233RealtimeSpeedGear.setText(String.valueOf(mSettingsData.getSpeedGear() / 20));
            }
        });

        // 执行投食
        mViewModel.getManualFeedLiveData().getStateLiveData().observe(this, status -> {
            if (LiveDataWithState.State.SUCCESS == status) {
                // The countdown starts only if none is running, so a repeated success does not
                // restart it. The dialog is shown with -1, which leaves its progress for the
                // countdown to set.
                if (null == mFeedCountDisposable) startFeedCountTime(FEED_MIN_INTERVAL);
                showFeedDialog(true, -1);
            }
        });

    }

    /**
     * 电池状态图标设置
     */
    private void setBatteryIcon(int batteryPer) {
        // Accepts indices 0 to 7, the length of the icon array, and ignores any other value
        // without touching the dialog.
        if (batteryPer > -1 && batteryPer < mBatteryPowerIcon.length) {
            setGlideResId(binding.ivDevice86233RealtimeBattery, mBatteryPowerIcon[batteryPer]);
            // Level 0 asks for the low-power dialog, and any other valid level closes it if it
            // exists.
            if (batteryPer == 0) {
                showLowPowerTipDialog();
            } else {
                if (null != mLowPowerTipDialog) mLowPowerTipDialog.dismiss();
            }
        }
    }

    private void setGlideResId(ImageView imageView, int resId) {
        // Passes the view's current drawable as placeholder, so the old icon stays visible until
        // the new one is loaded.
        Glide.with(this).load(ResourcesCompat.getDrawable(getResources(), resId, null)).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(imageView.getDrawable()).skipMemoryCache(false).into(imageView);
    }

    /**
     * A null bean is ignored, and the previous bean and views stay as they were.
     */
    private void handleCurData(Activity86222ViewModel.Device86222HomeDataBean curData) {
        if (null != curData) {
            mHomeDataBean = curData;
            curData.getMode();
            // 投食料报警
            int shortageMaterialFlags = curData.getAlarm();
            // 换水周期
            int changeWaterPeriod = curData.getInterval();
            String lastChangeWater = mViewModel.getLastChangeWater();
            // 脏污度
            int dirtiness = curData.getDirtiness();
            // 电量
            int batteryPer = curData.getBattery();
            // Battery from realtime data is shown only when the device type contains "8623"; the
            // battery LiveData observer updates the same icon for any type.
            if (!TextUtils.isEmpty(mViewModel.getDeviceType()) && mViewModel.getDeviceType().contains("8623")) {
                getUiDelegate().showView(binding.ivDevice86233RealtimeBattery);
                setBatteryIcon(batteryPer);
            }
            // 喂食器当前状态
            String statusDesc = getString(shortageMaterialFlags == 1 ? R.string.shortage_of_material : R.string.no_shortage_of_materials);
            binding.tvDevice86233RealtimeFeedShort.setText(statusDesc);
            shortageMaterialDialog(shortageMaterialFlags == 1 && dirtiness == 1);
            // 上次投食时间
            String lastFeedEatingTimeStr = String.valueOf(curData.getLastFeedTime());
            if (!TextUtils.isEmpty(lastFeedEatingTimeStr)) {
                // This fixed string means no feed has been recorded yet, so it is shown as the
                // "nothing" text.
                if ("2000-00-00 00:00:00".equals(lastFeedEatingTimeStr)) {
                    lastFeedEatingTimeStr = getString(R.string.nothing);
                } else {
                    if (DateUtils.isValidDate(lastFeedEatingTimeStr, "yyyy-MM-dd HH:mm:ss")) {
                        // Drops the last three characters (":ss") from a valid timestamp, so
                        // "2024-01-05 08:30:15" would show as "2024-01-05 08:30".
                        lastFeedEatingTimeStr = lastFeedEatingTimeStr.substring(0, lastFeedEatingTimeStr.length() - 3);
                    }
                }
                binding.tvDevice86233RealtimeFeedTime.setText(lastFeedEatingTimeStr);
            }
            // 换水周期
            binding.tvDevice86233RealtimeChangeWaterPeriod.setText(getString(R.string.change_water_period, changeWaterPeriod));
            // 上次换水时间
            if (DateUtils.isValidDate(lastChangeWater, "yyyy-MM-dd HH:mm:ss")) {
                // Rounds the elapsed seconds to whole days, so 36 hours (129600 s) gives 1.5 days,
                // which rounds to 2.
                int curDay = Math.round(DateUtils.getDiffSeconds(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"), lastChangeWater, "yyyy-MM-dd HH:mm:ss") * 1f / 60 / 60 / 24);
                // A last-change time later than now gives a negative difference, which is shown as
                // 0 days.
                curDay = curDay < 0 ? 0 : curDay;
                // With a period of 7 days and 3 days elapsed, the value is 1 − 3/7 ≈ 0.571. A
                // period of 0 gives 0 rather than dividing by zero.
                float cleanPercent = changeWaterPeriod == 0 ? 0 : 1f - curDay * 1f / changeWaterPeriod;
                binding.tvDevice86233RealtimeChangeWaterDay.setText(MessageFormat.format("{0}{1}", curDay, getString(R.string.day)));
                // Below 0.01 means the period is used up or exceeded: 7 of 7 days gives 0 and 10
                // of 7 gives about −0.43, and both show the tips.
                if (cleanPercent < 0.01f) {
                    binding.tvDevice86233RealtimeChangeWaterTips.setVisibility(View.VISIBLE);
                } else {
                    binding.tvDevice86233RealtimeChangeWaterTips.setVisibility(View.INVISIBLE);
                }
                // Raises negative values to 0, so an overdue period shows 0%. The example 0.571
                // becomes progress 57 and the text "57%".
                cleanPercent = Math.min(Math.max(cleanPercent, 0f), 100f);
                binding.pbDevice86233RealtimeClean.setProgress((int) (cleanPercent * 100));
                binding.tvDevice86233RealtimeCleanlinessPercent.setText(MessageFormat.format("{0}{1}", (int) (cleanPercent * 100), "%"));
            }
        }
    }

    public static Device86233RealtimeFragment newFragment() {
        return new Device86233RealtimeFragment();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // rxClickById returns subscriptions whose results are not kept, which is why CheckResult
        // is suppressed.
        rxClickById(R.id.iv_device_86233_realtime_back).subscribe(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        rxClickById(R.id.iv_device_86233_realtime_connect_state).subscribe(v -> {
            if (null != mViewModel) mViewModel.deviceBleConnection();
        });
        // 投食
        rxClickById(binding.ivDevice86233RealtimeFeed).subscribe(v -> {
            // While a countdown runs, a click only reopens the progress dialog instead of sending
            // another feed command.
            if (null != mFeedCountDisposable) {
                showFeedDialog(true, -1);
            } else {
                mViewModel.manualFeed();

            }
        });
        // 换水周期重置
        rxClickById(R.id.tv_device_86233_realtime_change_water_reset).subscribe(v -> mViewModel.resetChangeWaterTime());
        // 速度档位设置
        rxClickById(R.id.ll_device_86233_realtime_speed_gear).subscribe(v -> {
            // A rotate status of 0 shows the host activity's rotate dialog instead of the picker;
            // the cast requires the host to be Device86233Activity.
            if (null != mHomeDataBean && mHomeDataBean.getRotateStatus() == 0) {
                ((Device86233Activity) getActivity()).showIsRotateDialog();
            } else {
                if (mSettingsData != null) {
                    // Preselects the row whose text equals the stored value divided by 20 (integer
                    // division), so a stored 80 selects "4" at index 3.
                    mOpvSpeedGear.setSelectOptions(mSpeedGearList.indexOf(String.valueOf(mSettingsData.getSpeedGear() / 20)));
                }
                mOpvSpeedGear.show();
            }
        });
    }

    private void initOpvSpeedGearListPickView() {
        mOpvSpeedGear = new OptionsPickerBuilder(getActivity(), (options1, options2, options3, view) -> {
            // options1 is the picked row index, and its string is parsed back to the gear number 1
            // to 5.
            int speedGear = Integer.parseInt(mSpeedGearList.get(options1));
            if (mSettingsData != null) {
                // Updates the cached settings right away so the next preselection matches, before
                // the ViewModel sends gear × 20.
                mSettingsData.setSpeedGear(speedGear * 20);
            }
            binding.tvDevice86233RealtimeSpeedGear.setText(String.valueOf(speedGear));
            mViewModel.setSpeedGear(speedGear * 20);
        }).isAlphaGradient(true).build();
        mOpvSpeedGear.setPicker(mSpeedGearList);
    }

    /**
     * Builds the dialog once, non-cancelable, and reuses it for every shortage update.
     */
    private void shortageMaterialDialog(boolean isShow) {
        if (mShortageMaterialDialog == null) {
            mShortageMaterialDialog = new TipWithImageDialog.TipWithImageBuilder(activity)
                    .setIconRes(R.mipmap.ic_no_food)
                    .setTipText(getString(R.string.shortage_of_material_tips))
                    .setConfirmText(getString(R.string.pop_txt_8215_sw_done))
                    .setCancelable(false)
                    .create();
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
     * 显示投食进度提示，并设置进度
     *
     * @param isShow   是否显示
     * @param progress 进度值（不大于 0 时，不更新进度值）
     */
    private void showFeedDialog(boolean isShow, int progress) {
        // Created on first use. Its confirm button only dismisses it, and the countdown keeps
        // running in the background.
        if (null == mFeedDialog) {
            mFeedDialog = new BaseDialog.Builder<>(getContext()).setContentView(R.layout.pop_progress_tips).setCancelable(false).create();
            TextView tvDec = mFeedDialog.findViewById(R.id.tv_dec_progress_tips);
            View btnConfirm = mFeedDialog.findViewById(R.id.btn_progress_tips);
            if (null != tvDec) tvDec.setText(getString(R.string.device_86232_feeding_operating));
            if (null != btnConfirm) btnConfirm.setOnClickListener(v -> {
                if (null != mFeedDialog) mFeedDialog.dismiss();
            });
        }
        // 更新进度
        if (progress > 0) {
            // Progress is set only for values above 0, so the -1 and 0 calls leave the ring as it
            // is.
            TextRoundProgress textRoundProgress = mFeedDialog.findViewById(R.id.trp_progress_tips);
            if (null != textRoundProgress) textRoundProgress.setProgress(progress);
        }

        // 显示或者隐藏
        if (isShow) {
            mFeedDialog.show();
        } else {
            mFeedDialog.dismiss();
        }
    }

    /**
     * 低电量提示
     */
    private void showLowPowerTipDialog() {
        // Built once. Its dismiss listener records the time, which then blocks showing the dialog
        // again for 30 minutes.
        if (null == mLowPowerTipDialog) {
            mLowPowerTipDialog = new TipDialog.Builder(activity)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            mLowPowerShowTimestamp = System.currentTimeMillis();
                        }
                    }).create();
            TextView tvDec = mLowPowerTipDialog.findViewById(R.id.tv_low_power_tip);
            if (null != tvDec) tvDec.setText(getString(R.string.lower_power_normal_des));
        }
        // 30 × 60 × 1000 = 1,800,000 ms. Inside that window a further low-battery report dismisses
        // the dialog instead of showing it.
        if ((System.currentTimeMillis() - mLowPowerShowTimestamp) > 30 * 60 * 1000) {
            mLowPowerTipDialog.show();
        } else {
            mLowPowerTipDialog.dismiss();
        }
    }

    /**
     * 启动投食执行倒计时
     *
     * @param seconds 倒计时时长
     */
    private void startFeedCountTime(int seconds) {
        // Disposes any running countdown first, so only one countdown ever updates the dialog.
        if (mFeedCountDisposable != null) {
            mFeedCountDisposable.dispose();
            mFeedCountDisposable = null;
        }
        // A negative length leaves the countdown cleared and starts nothing.
        if (seconds < 0) return;

        // Bound to DESTROY, so the stream ends with the fragment even if onDestroy's own stop were
        // skipped.
        CountdownUtils.countdown(seconds).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Stored here, so mFeedCountDisposable is non-null for the whole countdown and
                // gates the feed click and the success observer.
                mFeedCountDisposable = disposable;
            }

            @Override
            public void onNext(Integer countdown) {
                if (mFeedDialog != null) {
                    // Turns the reported count into the elapsed fraction: with seconds 20 and a
                    // count of 15, 1 − 15/20 = 0.25 sets the ring to 25.
                    float retainPer = (countdown * 1f / seconds);
                    retainPer = 1 - retainPer;
                    TextRoundProgress textRoundProgress = mFeedDialog.findViewById(R.id.trp_progress_tips);
                    textRoundProgress.setProgress((int) (retainPer * 100f));
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {
                // Clearing the handle re-enables sending a feed command; the dialog is then
                // hidden, and the 0 leaves its progress unchanged.
                stopFeedCountTime();
                showFeedDialog(false, 0);
            }
        });
    }

    /**
     * 结束投食执行倒计时
     */
    private void stopFeedCountTime() {
        if (mFeedCountDisposable != null) {
            mFeedCountDisposable.dispose();
            mFeedCountDisposable = null;
        }
    }

    @Override
    public FragmentDevice86233RealtimeBinding createViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentDevice86233RealtimeBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the countdown handle after the base teardown.
        stopFeedCountTime();
    }
}
