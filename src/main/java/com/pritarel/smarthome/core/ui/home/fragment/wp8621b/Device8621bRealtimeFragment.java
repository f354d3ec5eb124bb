/*
 * Drives a device's realtime home page by observing LiveData from an activity-scoped view model
 * and sending user actions back to it. Each home-data bean re-renders online state, feed time,
 * material shortage, pump switch and level, and a cleanliness figure derived from the last
 * change-water time. A successful manual feed shows a progress dialog, plays a slide animation and
 * starts a countdown of FEED_MIN_INTERVAL ticks. While that countdown's disposable is set, feed
 * taps only reopen the dialog instead of sending another feed. The countdown, the animator and
 * both dialogs are fields shared between click handlers, observers and onDestroy.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621b;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621HomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.CountdownUtils;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8621bRealtimeBinding;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.core.view.TextRoundProgress;
import com.pritarel.smarthome.core.view.dialog.TipWithImageDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8621.Activity8621WiFiViewModel;
import com.xw.repo.BubbleSeekBar;

import io.reactivex.disposables.Disposable;

import java.text.MessageFormat;

/**
 * 实时状态/首页
 */
@SuppressLint("NonConstantResourceId")
public class Device8621bRealtimeFragment extends BaseFragment<FragmentDevice8621bRealtimeBinding> {

    /**
     * Obtained with the host activity as owner, so every component using that provider shares this
     * instance and its LiveData.
     */
    private Activity8621WiFiViewModel mViewModel;

    /**
     * Feed progress dialog, built on the first showFeedDialog call and reused afterwards.
     */
    private BaseDialog mFeedDialog;
    /**
     * Set in the countdown's onSubscribe and cleared by stopFeedCountTime; the feed button and the
     * feed-state observer both test it to see whether the minimum interval is still running.
     */
    Disposable mFeedCountDisposable;

    /**
     * 缺料提示的Dialog
     */
    private BaseDialog mShortageMaterialDialog;
    /**
     * True once the shortage dialog has been shown for the current shortage; only a non-shortage
     * update resets it.
     */
    private boolean mShowShortageMaterialFlags = false;

    /**
     * 饲喂最小间隔时间
     */
    private final int FEED_MIN_INTERVAL = 20;

    /**
     * Holds the single feed animation; startFeedAnim replaces it and stopFeedAnim cancels and
     * clears it.
     */
    private ObjectAnimator mFeedAnimator;

    @Override
    public FragmentDevice8621bRealtimeBinding createViewBinding(LayoutInflater layoutInflater, ViewGroup container) {
        // attachToRoot is false because the returned root is attached by the framework, not here.
        return FragmentDevice8621bRealtimeBinding.inflate(layoutInflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // All view-model observation is registered here, before any data can reach the views.
        initViewModel();
    }

    @Override
    public void initView() {
        SmartHomeUtils.setUnderline(binding.tv8621PumpChangeWaterReset);

        // Placeholder of 0 days until a bean with a valid change-water time arrives.
        binding.tv8621PumpChangeWaterDay.setText(MessageFormat.format("{0}{1}", 0, getString(R.string.day)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Both are stopped so neither the animator nor the countdown touches views or dialogs
        // after destruction.
        stopFeedAnim();
        stopFeedCountTime();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // The refresh for the device MAC is requested only when deviceOfflineTips() returns true.
        rxClickById(R.id.iv_8621_pump_realtime_connect_state).subscribe(unused -> {
            if (mViewModel.deviceOfflineTips()) {
                mViewModel.queryBleyRefresh(mViewModel.getDeviceMac());
            }
        });

        rxClickById(binding.iv8621PumpRealtimeBack).subscribe(unused -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });

        rxClickById(binding.ivDevice8621PumpFeed).subscribe(unused -> {
            // 间隔计时未结束时直接打开饲喂中Dialog
            if (mFeedCountDisposable != null) {
                // Reopens the dialog without a progress value; the running countdown keeps
                // updating its ring.
                showFeedDialog(true, -1);
            } else {
                // The result comes back through the manual-feed state observer registered in
                // initViewModel, not here.
                mViewModel.manualFeed();
            }

        });

        rxClickById(binding.tv8621PumpChangeWaterReset).subscribe(unused -> {
            // 重置换水时间
            mViewModel.resetChangeWater();
        });

        rxClickById(binding.iv8621PumpPumpSwitch).subscribe(unused -> handlePowerEvent());

        // The level is sent only when the finger lifts, so one drag produces one update instead of
        // one per step.
        binding.sb8621PumpPump.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                // 水泵台阶值
                mViewModel.updateBleyPumpKw(progress);
            }
        });

        // 容器滚动时通知滑块
        binding.nsvContainer.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The seek bar's bubble is placed from screen offsets, which go stale when the
                // container scrolls.
                binding.sb8621PumpPump.correctOffsetWhenContainerOnScrolling();
            }
        });
    }

    private void initViewModel() {
        // Using the activity rather than the fragment as owner keeps the same view model across
        // fragments of that activity.
        mViewModel = new ViewModelProvider(activity).get(Activity8621WiFiViewModel.class);

        // 设备名字
        mViewModel.getDeviceNameLiveData().observe(this, s -> binding.tv8621PumpRealtimeTitle.setText(s));

        // 首页数据修改
        mViewModel.getHomePageDataLiveData().observe(this, new Observer<Device8621HomeDataBean>() {
            @Override
            public void onChanged(Device8621HomeDataBean dataBean) {
                // Every bean redraws the whole page, so views always reflect the latest value.
                setViewsStatus(dataBean);
            }
        });

        // 饲喂回调
        mViewModel.getManualFeedLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {

                // Only SUCCESS reacts; any other state is ignored here.
                if (LiveDataWithState.State.SUCCESS == state) {

                    // An interval already running is not restarted, so repeated successes do not
                    // extend it.
                    if (mFeedCountDisposable == null) {
                        // 开启一次饲喂最小时间的间隔
                        startFeedCountTime(FEED_MIN_INTERVAL);
                    }
                    showFeedDialog(true, -1);
                    // The animation restarts on every success, even within the interval.
                    startFeedAnim(binding.ivDevice8621PumpBehind);
                }
            }
        });
    }

    private void setViewsStatus(Device8621HomeDataBean dataBean) {
        if (dataBean == null) {
            // A null bean leaves every view unchanged.
            return;
        }

        // Only state 0 counts as online; any other value shows the offline dialog and icon.
        boolean onlineStatus = dataBean.getEquipmentState() == 0;
        handleOnlineStatus(onlineStatus);

        handleTexShow(dataBean);
    }

    /**
     * 处理文本显示
     */
    private void handleTexShow(Device8621HomeDataBean deviceInfo) {
        if (deviceInfo == null) {
            return;
        }
        String feedTime = deviceInfo.getTime();
        // An empty time leaves the previous text; a full "yyyy-MM-dd HH:mm:ss" value loses its
        // last three characters, becoming "yyyy-MM-dd HH:mm".
        if (!TextUtils.isEmpty(feedTime)) {
            if (DateUtils.isValidDate(feedTime, "yyyy-MM-dd HH:mm:ss")) {
                // 去掉秒
                feedTime = feedTime.substring(0, feedTime.length() - 3);
            }

            binding.tv8621PumpFeedTime.setText(feedTime);
        }

        binding.tvChangeWaterPeriod.setText(getString(R.string.change_water_period, deviceInfo.getPeriod()));

        // Only 1 means shortage; the dialog additionally needs the remind flag set to 1.
        boolean isMaterialShort = deviceInfo.getIsMaterial() == 1;

        String isMaterialTips = isMaterialShort ? getString(R.string.shortage_of_material) : getString(R.string.no_shortage_of_materials);
        binding.tv8621PumpFeedShort.setText(isMaterialTips);
        //缺料消息提示设置
        shortageMaterialDialog(isMaterialShort && deviceInfo.getIsMaterialRemind() == 1);

        binding.sb8621PumpPump.setProgress(deviceInfo.getPumpKw());

        // Only 1 shows the open text and icon.
        boolean pumpState = deviceInfo.getPumpState() == 1;
        String pumpTips = pumpState ?
                getString(R.string.water_pump_open) :
                getString(R.string.water_pump_closed);

        int pumpResId = pumpState ?
                R.mipmap.ic_water_pump_open :
                R.mipmap.ic_water_pump_close;

        binding.tv8621PumpPumpSwitch.setText(pumpTips);
        setGlideResId(binding.iv8621PumpPumpSwitch, pumpResId);

        String changeWaterTime = deviceInfo.getChangeWaterTime();
        // An empty or unparsable change-water time skips the whole cleanliness block, leaving the
        // previous day count and progress.
        if (DateUtils.isValidDate(changeWaterTime, "yyyy-MM-dd HH:mm:ss")) {
            // Seconds are converted to days and rounded to nearest, e.g. 216000 s is 2.5 days,
            // which rounds to 3; negative results become 0.
            long dayCount = DateUtils.getDiffSeconds(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"), changeWaterTime, "yyyy-MM-dd HH:mm:ss");
            float day = 1.0f * dayCount / 60 / 60 / 24;
            int dayRound = Math.round(day);
            if (dayRound < 0) {
                dayRound = 0;
            }

            /**
             * 清洁度，例如：
             * 换水周期：7天
             * 从换水时间至当前：3天
             * 清洁度：「1 - (3 / 7)」= 57%
             *
             * 清洁度低于1%：显示换水提示
             */
            float percent = deviceInfo.getPeriod() == 0 ? 0 : 1 - (dayRound * 1.0f / deviceInfo.getPeriod());

            binding.tv8621PumpChangeWaterDay.setText(MessageFormat.format("{0}{1}", dayRound, getString(R.string.day)));
            // With period 7 and 7 days the fraction is 0, so the tip shows; a period of 0 forces
            // the fraction to 0 and the tip always shows.
            if (percent < 0.01f) {
                binding.tv8621PumpChangeWaterTips.setVisibility(View.VISIBLE);
            } else {
                binding.tv8621PumpChangeWaterTips.setVisibility(View.INVISIBLE);
            }
            // For example 10 days against period 7 gives 1 − 10/7 ≈ −0.43, shown as 0.
            if (percent < 0) {
                // 负数：0
                percent = 0;
            }
            // 上限100
            if (percent > 100) {
                percent = 100;
            }
            // The fraction is scaled to a percentage: 3 days of 7 gives 0.571, shown as 57 on the
            // bar and as "57%".
            binding.pb8621PumpClean.setProgress((int) (percent * 100));
            binding.tvCleanlinessPercent.setText(MessageFormat.format("{0}{1}", (int) (percent * 100), "%"));
        }
    }

    /**
     * 缺料提示
     */
    private void shortageMaterialDialog(boolean isShort) {
        // Built once and non-cancelable, so only the confirm button or a non-shortage update
        // closes it.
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
        if (isShort && !mShowShortageMaterialFlags) {
            mShortageMaterialDialog.show();
            mShowShortageMaterialFlags = true;
        } else if (!isShort) {
            // Dismissed on every non-shortage update, and the flag reset lets the next shortage
            // show it again.
            mShortageMaterialDialog.dismiss();
            mShowShortageMaterialFlags = false;
        }
    }

    private void setGlideResId(ImageView imageView, int resId) {
        // Disk cache is off for this local drawable, and the current image is the placeholder so
        // the switch icon does not blank while loading.
        Glide.with(this)
                .load(ResourcesCompat.getDrawable(getResources(), resId, null))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(imageView.getDrawable())
                .skipMemoryCache(false)
                .into(imageView);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void showOfflineDialog(boolean offline) {
        if (activity == null) {
            return;
        }
        // The offline dialog belongs to the host activity; its action opens ResetDeviceActivity
        // with the launch extras plus device type, name and the change-WiFi flag.
        activity.showOfflineDialog(offline, R.mipmap.pic_device_8621_wifi, true, view -> {
            // The activity's launch extras are reused so the reset screen gets the same device
            // context; a new bundle is made when there are none.
            Bundle bundle = activity.getIntent().getExtras();
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putString("deviceType", mViewModel.getDeviceType());
            bundle.putString("btName", mViewModel.getDeviceNameLiveData().getValue());
            bundle.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
            startActivity(ResetDeviceActivity.class, bundle);
        });
    }

    /**
     * 处理在线状态
     */
    private void handleOnlineStatus(boolean onlineStatus) {
        if (onlineStatus) {
            // 在线
            showOfflineDialog(false);
            // Besides the icon, online state also closes any offline dialog, so it toggles with
            // each bean.
            binding.iv8621PumpRealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
        } else {
            // 离线
            showOfflineDialog(true);
            binding.iv8621PumpRealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
        }
    }

    /**
     * 开关的事件
     */
    private void handlePowerEvent() {
        Device8621HomeDataBean dataBean = mViewModel.getHomePageDataLiveData().getValue();
        // Any non-zero state counts as on; with no bean yet the pump counts as off, so the first
        // tap sends 1.
        boolean preState = dataBean != null && dataBean.getPumpState() != 0;

        // 获取相反的状态
        mViewModel.updateBleyPump(preState ? 0 : 1);
    }

    /**
     * 显示饲喂弹窗
     */
    private void showFeedDialog(boolean isShow, int startProgress) {
        // Text and the close button are wired once; later calls only set progress and visibility.
        if (mFeedDialog == null) {
            mFeedDialog = new BaseDialog.Builder<>(getContext())
                    .setContentView(R.layout.pop_progress_tips)
                    .setCancelable(false)
                    .create();
            TextView textView = (TextView) mFeedDialog.findViewById(R.id.tv_dec_progress_tips);
            View button = mFeedDialog.findViewById(R.id.btn_progress_tips);
            if (textView != null) {
                textView.setText(getString(R.string.feeding_operating));
            }
            if (button != null) {
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mFeedDialog != null) {
                            // Closing only hides the dialog; the countdown keeps running, so a
                            // feed tap during the interval reopens it.
                            mFeedDialog.dismiss();
                        }
                    }
                });
            }
        }

        // Only positive values are applied; the callers pass -1 or 0, leaving the ring to the
        // countdown's onNext.
        if (startProgress > 0) {
            TextRoundProgress progress = (TextRoundProgress) mFeedDialog.findViewById(R.id.trp_progress_tips);
            if (progress != null) {
                progress.setProgress(startProgress);
            }
        }

        if (isShow) {
            mFeedDialog.show();
        } else {
            mFeedDialog.dismiss();
        }
    }

    /**
     * 开始饲喂动画
     */
    private void startFeedAnim(View targetView) {
        // Any previous animator is stopped first so repeated feeds do not stack animations on the
        // view.
        stopFeedAnim();

        // Slides left by the view's own width and back; a view not yet laid out has width 0 and
        // does not move.
        mFeedAnimator = ObjectAnimator.ofFloat(targetView, "translationX", 0, -targetView.getWidth());
        // 一次1s
        mFeedAnimator.setDuration(1000);
        // 被执行1次后重放
        mFeedAnimator.setRepeatCount(1);
        // 往返播放
        mFeedAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mFeedAnimator.setInterpolator(new LinearInterpolator());
        // A freshly created animator is never running or started, so this always starts it.
        if (!mFeedAnimator.isRunning() && !mFeedAnimator.isStarted()) {
            mFeedAnimator.start();
        }
    }

    /**
     * 停止饲喂动画
     */
    private void stopFeedAnim() {
        if (mFeedAnimator != null) {
            // After stopping, the field is nulled so the next start builds a new animator.
            mFeedAnimator.cancel();
            mFeedAnimator.end();
            mFeedAnimator = null;
        }
    }

    /**
     * 饲喂间隔计时
     */
    private void startFeedCountTime(final int duration) {
        if (mFeedCountDisposable != null) {
            // Disposing any running countdown first means only one interval is active at a time.
            mFeedCountDisposable.dispose();
            mFeedCountDisposable = null;
        }
        // A negative duration just clears the interval without starting a new one.
        if (duration < 0) {
            return;
        }

        // Bound to DESTROY so the subscription ends with the fragment even if it has not
        // completed.
        CountdownUtils.countdown(duration)
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new io.reactivex.Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Storing the disposable here marks the interval as active before the
                        // first value arrives.
                        mFeedCountDisposable = d;
                    }

                    @Override
                    public void onNext(Integer value) {

                        if (mFeedDialog != null) {
                            // Remaining share of the interval: with duration 20, a value of 5
                            // gives 1 − 5/20 = 0.75, so the ring shows 75.
                            float surplusPercent = 1.0f - value * 1.0f / duration;

                            TextRoundProgress progress = (TextRoundProgress) mFeedDialog.findViewById(R.id.trp_progress_tips);
                            if (progress != null) {
                                progress.setProgress((int) (surplusPercent * 100));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Clearing the disposable first lets the next feed tap send a real feed
                        // again.
                        stopFeedCountTime();
                        // 隐藏饲喂Dialog
                        showFeedDialog(false, 0);
                    }
                });
    }

    /**
     * 停止饲喂最小间隔的Disposable
     */
    private void stopFeedCountTime() {
        // Safe to call repeatedly; it does nothing once the disposable is cleared.
        if (mFeedCountDisposable != null) {
            mFeedCountDisposable.dispose();
            mFeedCountDisposable = null;
        }
    }

    /**
     * Needs no arguments; all data comes from the activity-scoped view model.
     */
    public static Device8621bRealtimeFragment newFragment() {
        return new Device8621bRealtimeFragment();
    }
}
