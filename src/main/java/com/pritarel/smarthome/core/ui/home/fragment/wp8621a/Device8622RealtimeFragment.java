/*
 * Shows the live state of one device from a view model shared through the host activity: the
 * online flag, the last feed time, the water-change period with a cleanliness bar, and a
 * material-shortage prompt. A tap on feed goes to the view model. Its SUCCESS state starts a
 * countdown of FEED_MIN_INTERVAL seconds, which fills a progress dialog while a slide animation
 * plays, and taps during the countdown only reopen that dialog. An offline state raises the host
 * activity's offline dialog, which can open the reset screen. onDestroy stops the timer and the
 * animator.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621a;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621HomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.CountdownUtils;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8622RealtimeBinding;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.core.view.TextRoundProgress;
import com.pritarel.smarthome.core.view.dialog.TipDialog;
import com.pritarel.smarthome.core.view.dialog.TipWithImageDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8621.Activity8621WiFiViewModel;

import io.reactivex.disposables.Disposable;

import java.text.MessageFormat;

@SuppressLint("NonConstantResourceId")
public class Device8622RealtimeFragment extends BaseFragment<FragmentDevice8622RealtimeBinding> {
    /**
     * Fetched with the activity as owner, so it is the instance the host activity and its other
     * fragments also use.
     */
    private Activity8621WiFiViewModel mViewModel;
    private BaseDialog mFeedDialog;
    /**
     * Length in seconds of the post-feed countdown, during which feed taps do not send another
     * request.
     */
    private final int FEED_MIN_INTERVAL = 20;
    /**
     * Time in milliseconds when the low-power dialog was last dismissed; it starts at 0, so the
     * first check passes.
     */
    private long mLowPowerShowTimestamp;
    private BaseDialog mLowPowerTipDialog;
    private BaseDialog mShortageMaterialDialog;
    private ObjectAnimator mFeedAnimator;
    /**
     * Set once the shortage dialog has been shown and cleared when shortage ends, so the dialog
     * opens once per shortage.
     */
    private boolean mShowShortageMaterialFlags = false;

    /**
     * Non-null only while the feed countdown runs; the feed button and the success observer both
     * test it.
     */
    Disposable mFeedCountDisposable;

    @Override
    public FragmentDevice8622RealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentDevice8622RealtimeBinding.inflate(inflater,parent,false);
    }

    public static Device8622RealtimeFragment newFragment(){
        return new Device8622RealtimeFragment();
    }

    /**
     * Only the icon swap is local; showing or hiding the offline dialog is left to the host
     * activity.
     */
    private void handleOnlineStatus(boolean isOnLine){
        if(isOnLine){
            showOfflineDialog(false);
            binding.iv8621WifiRealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity,R.mipmap.ic_bluetooth_connected));
        }else{
            showOfflineDialog(true);
            binding.iv8621WifiRealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity,R.mipmap.ic_bluetooth_not_connected));
        }
    }

    /**
     * Each field is refreshed on every home-data update, so this must tolerate repeats of the same
     * bean.
     */
    private void handleTexShow(Device8621HomeDataBean dataBean){
        if(dataBean == null){
            return;
        }
        String feedByTime = dataBean.getTime();
        if (!TextUtils.isEmpty(feedByTime)) {
            // A full date-time keeps all but its last three characters, the seconds and their
            // colon; any other non-empty text is shown as is.
            if (DateUtils.isValidDate(feedByTime, "yyyy-MM-dd HH:mm:ss")) {
                feedByTime = feedByTime.substring(0, feedByTime.length() - 3);
            }
            binding.tv8621WifiFeedTime.setText(feedByTime);
        }

        binding.tvChangeWaterPeriod.setText(getString(R.string.change_water_period,dataBean.getPeriod()));

        String materialTxt;
        // A value of 1 selects the shortage text; every other value counts as no shortage.
        materialTxt = getString(dataBean.getIsMaterial() == 1 ? R.string.shortage_of_material : R.string.no_shortage_of_materials);
        binding.tv8621WifiFeedShort.setText(materialTxt);

        // The prompt needs both the shortage flag and the remind flag at 1; otherwise it is
        // dismissed and re-armed.
        shortageMaterialDialog(dataBean.getIsMaterial() == 1 && dataBean.getIsMaterialRemind() == 1);

        String changeWaterDate = dataBean.getChangeWaterTime();
        if (DateUtils.isValidDate(changeWaterDate, "yyyy-MM-dd HH:mm:ss")) {
            long diffSec = DateUtils.getDiffSeconds(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"), changeWaterDate, "yyyy-MM-dd HH:mm:ss");
            // Rounds to the nearest whole day, so 129600 seconds (1.5 days) gives 2, and negative
            // results are clamped to 0.
            int day = Math.round(diffSec * 1f / 60 / 60/ 24);
            if (day < 0) {
                day = 0;
            }
            float percent = 0;
            // A period of 0 keeps percent at 0, so the warning shows and the bar reads 0.
            if (dataBean.getPeriod()!=0){
                // With period 7 and day 2, percent is 1 - 2/7 ≈ 0.714; at day 7 it reaches 0.
                percent = 1 - day * 1f / dataBean.getPeriod();
            }

            binding.tv8621WifiChangeWaterDay
                    .setText(MessageFormat.format("{0}{1}", day, getString(R.string.day)));

            // The reset tip appears once less than 1% remains, using INVISIBLE so the layout keeps
            // its space when hidden.
            if (percent < 0.01f) {
                binding.tv8621WifiChangeWaterTips.setVisibility(View.VISIBLE);
            }else {
                binding.tv8621WifiChangeWaterTips.setVisibility(View.INVISIBLE);
            }

            // Days beyond the period make percent negative, which is pinned to 0 here.
            if (percent < 0) {
                percent = 0;
            }
            if (percent > 100) {
                percent = 100;
            }

            // Truncates rather than rounds, so 0.714 shows as 71 on both the bar and the label.
            binding.pb8621WifiClean.setProgress((int) (percent * 100));
            binding.tvCleanlinessPercent.setText(MessageFormat.format("{0}{1}", (int) (percent * 100), "%"));
        }
    }

    private void initViewModel(){
        mViewModel = new ViewModelProvider(activity).get(Activity8621WiFiViewModel.class);

        // Observers are tied to this fragment's lifecycle, so updates stop after it is destroyed.
        mViewModel.getDeviceNameLiveData().observe(this,s -> {
            binding.tv8621WifiRealtimeTitle.setText(s);
        });

        mViewModel.getHomePageDataLiveData().observe(this,new Observer<Device8621HomeDataBean>() {
            @Override
            public void onChanged(Device8621HomeDataBean dataBean) {
                setViewShowStatus(dataBean);
            }
        });

        // Only SUCCESS reacts. The countdown starts only if none is running, then the dialog shows
        // with progress -1, which leaves the ring as it is, and the animation replays.
        mViewModel.getManualFeedLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                if(LiveDataWithState.State.SUCCESS == state){
                    if(mFeedCountDisposable == null){
                        startFeedCountTime(FEED_MIN_INTERVAL);
                    }
                    showFeedDialog(true,-1);
                    startFeedAnim(binding.ivDeviceWifi8621Behind);
                }
            }
        });
    }

    /**
     * Online is decided by equipment state 0 alone; any other value counts as offline.
     */
    private void setViewShowStatus(Device8621HomeDataBean dataBean){
        if(dataBean == null){
            return;
        }
        boolean isOnLine = dataBean.getEquipmentState() == 0;
        handleOnlineStatus(isOnLine);

        handleTexShow(dataBean);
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
        SmartHomeUtils.setUnderline(binding.tv8621WifiChangeWaterReset);
        // Shows 0 days until the first home data arrives.
        binding.tv8621WifiChangeWaterDay
                .setText(MessageFormat.format("{0}{1}", 0, getString(R.string.day)));
    }

    @Override
    public void onDestroy() {
        // Releases the host's offline dialog and the running animator and timer, since these
        // outlive the fragment's views.
        super.onDestroy();
        showOfflineDialog(false);
        stopFeedAnim();
        stopFeedCountTime();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        binding.iv8621WiFiRealtimeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getActivity()!=null){
                    getActivity().finish();
                }
            }
        });
        binding.ivDeviceWifi8621Feed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the countdown runs, a tap only brings the progress dialog back and sends
                // no new feed request.
                if(mFeedCountDisposable!=null){
                    showFeedDialog(true,-1);
                }else{
                    mViewModel.manualFeed();
                }
            }
        });
        binding.tv8621WifiChangeWaterReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.resetChangeWater();
            }
        });

        // The refresh with the device MAC is requested only when deviceOfflineTips returns true.
        rxClickById(R.id.iv_8621_wifi_realtime_connect_state).subscribe(o -> {
            if(mViewModel.deviceOfflineTips()){
                mViewModel.queryBleyRefresh(mViewModel.getDeviceMac());
            }
        });
    }

    /**
     * 无料箱消息
     * @param isShow true 显示  false 不显示
     */
    private void shortageMaterialDialog(boolean isShow){
        // Built once and reused, so show and dismiss act on the same instance on every update.
        if(mShortageMaterialDialog==null){
            mShortageMaterialDialog = new TipWithImageDialog.TipWithImageBuilder(activity)
                    .setIconRes(R.mipmap.ic_no_food)
                    .setTipText(getString(R.string.shortage_of_material_tips))
                    .setConfirmText(getString(R.string.pop_txt_8215_sw_done))
                    .setCancelable(false)
                    .create();
        }
        // The flag is cleared only when the shortage ends, so the dialog opens once per shortage.
        // Updates that still report shortage leave it open until the user confirms it.
        if(isShow && !mShowShortageMaterialFlags){
            mShortageMaterialDialog.show();
            mShowShortageMaterialFlags = true;
        }else if (!isShow) {
            mShortageMaterialDialog.dismiss();
            mShowShortageMaterialFlags = false;
        }
    }

    /**
     * Lazily built and reused. A progress of 1 or more updates the ring, while 0 or -1 leave it
     * unchanged. The close button only dismisses, and the countdown keeps running.
     */
    private void showFeedDialog(boolean isShow, int progress) {
        if (mFeedDialog == null) {
            mFeedDialog = new BaseDialog.Builder<>(getContext())
                    .setContentView(R.layout.pop_progress_tips)
                    .setCancelable(false)
                    .create();
            TextView tvTips = mFeedDialog.findViewById(com.pritarel.smarthome.core.R.id.tv_dec_progress_tips);
            View progressClose = mFeedDialog.findViewById(R.id.btn_progress_tips);
            if (tvTips != null) {
                tvTips.setText(getString(R.string.feeding_operating));
            }
            if (progressClose != null) {
                progressClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mFeedDialog != null) {
                            mFeedDialog.dismiss();
                        }
                    }
                });
            }
        }
        if(progress>0){
            TextRoundProgress roundProgress = mFeedDialog.findViewById(R.id.trp_progress_tips);
            if(roundProgress!=null){
                roundProgress.setProgress(progress);
            }
        }
        if (isShow) {
            mFeedDialog.show();
        } else {
            mFeedDialog.dismiss();
        }
    }

    /**
     * Built once; its dismiss listener records the time that gates the next showing.
     */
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
            TextView lowPowerTips = mLowPowerTipDialog.findViewById(R.id.tv_low_power_tip);
            if (lowPowerTips != null) {
                lowPowerTips.setText(getString(R.string.lower_power_normal_des));
            }
        }
        // 30 * 60 * 1000 is 1,800,000 ms, so the tip reappears only 30 minutes after its last
        // dismissal.
        if (System.currentTimeMillis() - mLowPowerShowTimestamp > 30 * 60 * 1000) {
            mLowPowerTipDialog.show();
        } else {
            mLowPowerTipDialog.dismiss();
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void showOfflineDialog(boolean show) {
        // Copied locally and null-checked so the call is skipped when no host activity is set.
        BaseActivity activity = this.activity;
        if(activity == null){
            return;
        }
        activity.showOfflineDialog(show, R.mipmap.pic_device_8621_wifi, true, v -> {
            // Starts from the launching intent's extras, so they pass on to the reset screen;
            // deviceType is added only for the two listed types.
            Bundle bundle = this.activity.getIntent().getExtras();
            if (bundle == null) {
                bundle = new Bundle();
            }
            String type = mViewModel.getDeviceType();
            if ("8622".equals(type)) {
                bundle.putString("deviceType", "8622");
            } else if ("86221".equals(type)) {
                bundle.putString("deviceType", "86221");
            }
            bundle.putString("btName", mViewModel.getDeviceNameLiveData().getValue());
            bundle.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
            startActivity(ResetDeviceActivity.class, bundle);
        });
    }

    /**
     * Any earlier countdown is disposed first; a negative length just clears it without starting a
     * new one.
     */
    private void startFeedCountTime(int seconds) {
        if(this.mFeedCountDisposable!=null){
            this.mFeedCountDisposable.dispose();
            this.mFeedCountDisposable = null;
        }
        if(seconds<0){
            return;
        }
        CountdownUtils.countdown(seconds)
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new io.reactivex.Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // RxJava calls onSubscribe during subscribe, so the field is non-null
                        // before startFeedCountTime returns.
                        mFeedCountDisposable = d;
                    }
                    @Override
                    public void onNext(Integer integer) {
                        if(mFeedDialog!=null){
                            // With seconds 20 and an emitted 5, percent is 1 - 5/20 = 0.75, shown
                            // as 75.
                            float percent = (1 - integer * 1f / seconds);
                            TextRoundProgress roundProgress = mFeedDialog.findViewById(R.id.trp_progress_tips);
                            roundProgress.setProgress((int) (percent * 100));
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Clearing the disposable re-enables real feed requests, then the dialog
                        // closes.
                        stopFeedCountTime();
                        showFeedDialog(false,0);
                    }
                });

    }

    private void stopFeedCountTime(){
        if(mFeedCountDisposable!=null){
            mFeedCountDisposable.dispose();
            mFeedCountDisposable = null;
        }
    }

    private void startFeedAnim(View v) {
        // Cancels any running slide so repeated successes do not stack animators.
        stopFeedAnim();
        // Slides the view left by its own width; one reverse repeat brings it back, 2 seconds in
        // total.
        mFeedAnimator = ObjectAnimator.ofFloat(v, "translationX", 0, -v.getWidth());
        mFeedAnimator.setDuration(1000);
        mFeedAnimator.setRepeatCount(1);
        mFeedAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        mFeedAnimator.setInterpolator(new LinearInterpolator());
        if (!mFeedAnimator.isRunning() && !mFeedAnimator.isStarted()) {
            mFeedAnimator.start();
        }
    }

    private void stopFeedAnim() {
        if (mFeedAnimator != null) {
            // Cancel then end leaves the view at its final value, which is the start position
            // after the reverse.
            mFeedAnimator.cancel();
            mFeedAnimator.end();
            mFeedAnimator = null;
        }
    }
}
