/*
 * Drives the realtime screen of one device from an activity-scoped view model, whose LiveData
 * supplies the device name, the home-page data and the manual-feed result. Home data sets the
 * online icon and the offline dialog, then fills in the last feed time, the material flag, the
 * days since the last water change and a remaining-water progress bar. A feed tap calls the view
 * model. A Success state slides an image and starts a 30-step countdown whose ticks update a modal
 * progress dialog. While that countdown's disposable is non-null, feed taps only reopen the
 * dialog. onDestroy cancels the animator and the countdown.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8621;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Device8621HomeDataBean;
import com.pritarel.smarthome.commons.base.BaseDialog;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.lib.util.CountdownUtils;
import com.pritarel.smarthome.lib.util.DateUtils;
import com.pritarel.smarthome.lib.util.WeekUtils;
import com.pritarel.smarthome.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.view.TextRoundProgress;
import com.pritarel.smarthome.view.dialog.TipDialog;
import com.pritarel.smarthome.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.viewmodel.wp8621.Activity8621WiFiViewModel;

import io.reactivex.disposables.Disposable;

import java.text.MessageFormat;

@SuppressLint("NonConstantResourceId")
public class Device8621WiFiRealtimeFragment extends BaseFragment {

    @BindView(R.id.tv_8621_wifi_realtime_title)
    TextView mTv8621WiFiRealtimeTitle;
    @BindView(R.id.iv_8621_wifi_realtime_connect_state)
    ImageView mIv8621WiFiConnectState;
    @BindView(R.id.iv_8621_wifi_realtime_battery)
    ImageView mIv8621WiFiRealtimeBattery;
    @BindView(R.id.iv_8621_WiFi_realtime_back)
    ImageView mIv8621WiFiRealtimeBack;
    @BindView(R.id.iv_device_wifi_8621_behind)
    ImageView mIvDeviceWiFi8621Behind;
    @BindView(R.id.iv_device_wifi_8621_feed)
    ImageView mIvDeviceWiFi8621Feed;
    @BindView(R.id.tv_8621_wifi_feed)
    TextView mTv8621WiFiFeed;
    @BindView(R.id.tv_8621_wifi_feed_time)
    TextView mTv8621WiFiFeedTime;
    @BindView(R.id.tv_8621_wifi_feed_short)
    TextView mTv8621WiFiFeedShort;
    @BindView(R.id.tv_8621_wifi_change_water_day)
    TextView mTv8621WiFiChangeWaterDay;
    @BindView(R.id.tv_8621_wifi_change_water_reset)
    TextView mTv8621WiFiChangeWaterReset;
    @BindView(R.id.tv_8621_wifi_change_water_tips)
    TextView mTv8621WiFiChangeWaterTips;
    @BindView(R.id.pb_8621_wifi_clean)
    ProgressBar mPb8621WiFiClean;

    /**
     * Length passed to CountdownUtils.countdown after a successful manual feed. It also sets the
     * divisor in the progress formula, so 30 gives steps of about 3.3% per emitted value.
     */
    private final int FEED_MIN_INTERVAL = 30;
    private Activity8621WiFiViewModel mViewModel;

    private BaseDialog offlineDialog;
    private BaseDialog mFeedDialog;
    private BaseDialog mLowPowerTipDialog;
    /**
     * Time of the last low-power dialog dismissal in epoch milliseconds. It starts at 0, so the
     * first call to showLowPowerTipDialog always passes the 30-minute check.
     */
    private long mLowPowerShowTimestamp;
    private ObjectAnimator mFeedAnimator;
    /**
     * Non-null exactly while a feed countdown is subscribed and not yet completed or disposed. The
     * feed click listener uses it as the gate against repeat feeds.
     */
    Disposable mFeedCountDisposable;

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public void initView() {
        WeekUtils.decorateText(mTv8621WiFiChangeWaterReset);
        // Placeholder of zero days until home data with a valid water-change time arrives.
        mTv8621WiFiChangeWaterDay.setText(MessageFormat.format("{0}{1}", 0, getString(R.string.day)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the animator and disposes the countdown so that no tick or completion callback
        // touches the dialog after destruction.
        stopFeedAnim();
        stopFeedCountTime();
    }

    private void setTitleText(String text) {
        mTv8621WiFiRealtimeTitle.setText(text);
    }


    /**
     * 处理设备在离线状态
     *
     * @param value 设备是否在线
     */
    private void handleOnlineStatus(boolean value) {
        // True means online; setViewHomeStatus derives it from equipmentState == 0.
        if (value) {
            showOfflineDialog(false);
            mIv8621WiFiConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
        } else {
            showOfflineDialog(true);
            mIv8621WiFiConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
        }
    }

    /**
     * Leaves every view unchanged on null data. Each section below also skips its views when its
     * own field is empty or invalid.
     */
    private void handleTexShow(Device8621HomeDataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        String feedTime = dataBean.getTime();
        if (!TextUtils.isEmpty(feedTime)) {
            String lastFeedTime = feedTime;
            // Only a value that parses as yyyy-MM-dd HH:mm:ss drops its last three characters
            // (":ss"), so the minute is the finest unit shown. Any other non-empty string is shown
            // as received.
            if (DateUtils.isValidDate(feedTime, "yyyy-MM-dd HH:mm:ss")) {
                lastFeedTime = feedTime.substring(0, feedTime.length() - 3);
            }
            mTv8621WiFiFeedTime.setText(lastFeedTime);
        }
        // Only isMaterial == 1 shows the "yes" string; any other value shows "deny".
        mTv8621WiFiFeedShort.setText(getString(dataBean.getIsMaterial() == 1 ? R.string.yes : R.string.deny));
        String changeWaterTime = dataBean.getChangeWaterTime();
        // An invalid or unparseable water-change time leaves the day text, the tip and the
        // progress bar as they were.
        if (DateUtils.isValidDate(changeWaterTime, "yyyy-MM-dd HH:mm:ss")) {
            long changeWaterTimeStamp = DateUtils.getTimeDiffSeconds(DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"), changeWaterTime, "yyyy-MM-dd HH:mm:ss");
            // Seconds since the change are converted to whole days with rounding. For example,
            // 129600 s is 1.5 days and rounds to 2.
            int changeWaterDays = Math.round((float) changeWaterTimeStamp / 1.0f / 60 / 60 / 24);
            float waterSurplus = 0F;
            if (dataBean.getPeriod() != 0) {
                // Fraction of the period still left, for example 3 days of a 10-day period gives
                // 0.7 and progress 70. Past the period the value goes below zero. A period of 0
                // keeps 0, which shows the tip.
                waterSurplus = 1.0f - changeWaterDays * 1.0f / dataBean.getPeriod();
            }
            mTv8621WiFiChangeWaterDay.setText(MessageFormat.format("{0}{1}", changeWaterDays, getString(R.string.day)));
            // Under 1% left (including zero or negative values) shows the change-water tip;
            // otherwise the tip keeps its space but is hidden.
            if (waterSurplus < 0.01f) {
                mTv8621WiFiChangeWaterTips.setVisibility(View.VISIBLE);
            } else {
                mTv8621WiFiChangeWaterTips.setVisibility(View.INVISIBLE);
            }
            mPb8621WiFiClean.setProgress((int) (waterSurplus * 100));
        }
    }

    /**
     * 设置数据给当前页面展示
     *
     * @param data 数据
     */
    private void setViewHomeStatus(Device8621HomeDataBean data) {
        if (data == null) {
            return;
        }
        boolean value;
        // equipmentState 0 counts as online; any other value counts as offline.
        value = data.getEquipmentState() == 0;
        //处理设备在离线状态
        handleOnlineStatus(value);
        // 处理展示主页文字显示
        handleTexShow(data);
    }

    /**
     * 投喂进度条
     *
     * @param isShow       是否显示
     * @param cancelTimeMs 倒计时进度,上次已经倒计时时长
     */
    private void showFeedDialog(boolean isShow, int cancelTimeMs) {
        // Built once and reused. It is not cancelable, so only its button dismisses it. Dismissing
        // it does not stop the countdown.
        if (mFeedDialog == null) {
            mFeedDialog = new BaseDialog.Builder<>(getContext())
                    .setContentView(R.layout.pop_progress_tips)
                    .setCancelable(false)
                    .create();
            TextView content = mFeedDialog.findViewById(R.id.tv_dec_progress_tips);
            View button = mFeedDialog.findViewById(R.id.btn_progress_tips);
            content.setText(getString(R.string.feeding_operating));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mFeedDialog != null) {
                        mFeedDialog.dismiss();
                    }
                }
            });
        }

        // Only positive values set progress directly. The feed tap passes -1 so the progress last
        // set by the countdown ticks is kept.
        if (cancelTimeMs > 0) {
            TextRoundProgress mProgressDialog = mFeedDialog.findViewById(R.id.trp_progress_tips);
            mProgressDialog.setProgress(cancelTimeMs);
        }
        if (isShow) {
            mFeedDialog.show();
        } else {
            mFeedDialog.dismiss();
        }
    }

    /**
     * 显示低电量提示框，30分钟内只提示一次
     */
    private void showLowPowerTipDialog() {
        // Created once. The dismiss listener stamps the time, so the 30-minute window counts from
        // the last dismissal, not from when the dialog was shown.
        if (mLowPowerTipDialog == null) {
            mLowPowerTipDialog = new TipDialog.Builder(activity)
                    .setOnDismissListener(dialog -> mLowPowerShowTimestamp = System.currentTimeMillis())
                    .create();
            TextView contentTv = mLowPowerTipDialog.findViewById(R.id.tv_low_power_tip);
            if (contentTv != null) {
                contentTv.setText(getString(R.string.device_8601_low_power_tips));
            }
        }
        // 1800000 ms is 30 minutes. Inside that window the dialog is kept hidden.
        if (System.currentTimeMillis() - mLowPowerShowTimestamp > 1800000L) {
            mLowPowerTipDialog.show();
        } else {
            mLowPowerTipDialog.dismiss();
        }
    }

    /**
     * 显示设备离线提示框
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void showOfflineDialog(boolean isShow) {
        // Created once and reused. It is not cancelable, so it closes only through its own
        // controls: the back icon dismisses it, and the finish button finishes the whole activity.
        if (offlineDialog == null) {
            offlineDialog = new BaseDialog.Builder<>(getContext())
                    .setContentView(R.layout.pop_6223_device_offline)
                    .setCancelable(false)
                    .create();

            TextView content = offlineDialog.findViewById(R.id.tv_6223_offline_msg);
            View button = offlineDialog.findViewById(R.id.bt_6223_offline_finish);
            View offlineDialogBack = offlineDialog.findViewById(R.id.iv_6223_offline_back);
            ImageView icon = offlineDialog.findViewById(R.id.iv_tip);
            icon.setImageDrawable(getResources().getDrawable(R.mipmap.pic_device_8621_wifi));
            String tips = getString(R.string.pop_6013_offline_msg);
            String tipsSpan = getString(R.string.pop_6013_offline_msg_span);
            // The clickable range is the span text's position inside the full message.
            int startIndex = tips.indexOf(tipsSpan);
            int endIndex = startIndex + tipsSpan.length();
            SpannableString spannableString = new SpannableString(tips);
            // 设置部分文字点击事件
            ClickableSpan clickableSpan = new ClickableSpan() {

                @Override
                public void onClick(@NonNull View view) {
                    if (offlineDialog != null) {
                        offlineDialog.dismiss();
                    }
                    // Reuses the extras of the intent that opened the activity, or a fresh bundle
                    // if there are none, then adds the device type, the current name from LiveData
                    // and a flag for the reset screen.
                    Bundle extras = activity.getIntent().getExtras();
                    if (extras == null) {
                        extras = new Bundle();
                    }
                    extras.putString("deviceType", "8621");
                    extras.putString("btName", mViewModel.getDeviceNameLiveData().getValue());
                    extras.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
                    startActivity(ResetDeviceActivity.class, extras);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    //设置文字颜色
                    ds.setColor(Color.parseColor("#007aff"));
                }
            };
            spannableString.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // ClickableSpan receives taps only with LinkMovementMethod. The transparent highlight
            // hides the selection colour after a tap.
            content.setMovementMethod(LinkMovementMethod.getInstance());
            content.setHighlightColor(Color.parseColor("#00000000"));
            content.setText(spannableString);

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.finish();
                }
            });
            offlineDialogBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    offlineDialog.dismiss();
                }
            });
        }
        if (isShow) {
            offlineDialog.show();
        } else {
            offlineDialog.dismiss();
        }
    }

    private void startFeedAnim(View view) {
        // Cancels any running slide first, so repeated successes restart the animation rather than
        // stack.
        stopFeedAnim();
        int startWidth = 0;
        // Slides left by the view's width measured at call time, then back. With one repeat in
        // REVERSE mode, the whole slide takes 2 s.
        int targetWidth = -view.getWidth();
        mFeedAnimator = ObjectAnimator
                .ofFloat(view, "translationX", startWidth, targetWidth);
        mFeedAnimator.setDuration(1000);
        mFeedAnimator.setRepeatCount(1);
        mFeedAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mFeedAnimator.setInterpolator(new LinearInterpolator());
        if (!mFeedAnimator.isRunning() && !mFeedAnimator.isStarted()) {
            mFeedAnimator.start();
        }
    }

    /**
     * 开始喂食进度刷新
     *
     * @param currentProgress 上次已经执行到多少秒
     */
    private void startFeedCountTime(int currentProgress) {
        // Drops any earlier countdown so that only one subscription updates the dialog.
        if (mFeedCountDisposable != null) {
            mFeedCountDisposable.dispose();
            mFeedCountDisposable = null;
        }
        // A negative value leaves no countdown running, so the next feed tap goes straight to the
        // view model.
        if (currentProgress < 0) {
            return;
        }
        int afterTime = currentProgress;
        CountdownUtils.countdown(afterTime)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new io.reactivex.Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mFeedCountDisposable = d;
                    }

                    @Override
                    public void onNext(Integer value) {
                        // The dialog exists only after a feed tap during a countdown has opened
                        // it. Until then, ticks are skipped.
                        if (mFeedDialog != null) {
                            // Progress is the share already counted. For example, with afterTime
                            // 30 an emitted 15 gives 0.5, which sets progress to 50.
                            float progress = 1.0f - (value * 1.0f / afterTime);
                            TextRoundProgress textRoundProgress = mFeedDialog.findViewById(R.id.trp_progress_tips);
                            textRoundProgress.setProgress((int) (progress * 100));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Clears the gate before closing the dialog, so the next feed tap sends a
                        // new request.
                        stopFeedCountTime();
                        // 关闭进度条
                        showFeedDialog(false, 0);
                    }
                });
    }

    private void stopFeedAnim() {
        if (mFeedAnimator != null) {
            // cancel stops the slide where it is. end then jumps the animator to its end value,
            // which after the reverse repeat is the start position.
            mFeedAnimator.cancel();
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

    private void initViewModel() {
        // Scoped to the activity, so the fragment sees the same instance and LiveData as anything
        // else that uses that activity's provider.
        mViewModel = new ViewModelProvider(activity).get(Activity8621WiFiViewModel.class);
        // 公共数据：设备名
        mViewModel.getDeviceNameLiveData().observe(this, this::setTitleText);
        mViewModel.getHomePageDataLiveData().observe(this, new Observer<Device8621HomeDataBean>() {
            @Override
            public void onChanged(Device8621HomeDataBean dataBean) {
                setViewHomeStatus(dataBean);
            }
        });
        // 手动投食是否成功
        mViewModel.getManualFeedLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                // Only Success starts the slide and the countdown; other states are ignored.
                if (LiveDataWithState.State.Success == state) {
                    startFeedAnim(mIvDeviceWiFi8621Behind);
                    startFeedCountTime(FEED_MIN_INTERVAL);
                }
            }
        });
    }

    public static Device8621WiFiRealtimeFragment newFragment() {
        return new Device8621WiFiRealtimeFragment();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        mIv8621WiFiRealtimeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getActivity is null once the fragment is detached, so the check avoids a crash
                // on a late tap.
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        mIvDeviceWiFi8621Feed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // During a countdown, a tap reopens the progress dialog with its current progress
                // instead of sending another feed.
                if (mFeedCountDisposable != null) {
                    // 展示等待动画
                    showFeedDialog(true, -1);
                    return;
                }
                mViewModel.manualFeed();
            }
        });
        mTv8621WiFiChangeWaterReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewModel.resetChangeWater();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_8621_wifi_realtime;
    }


    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

}
