/*
 * Shows a live status screen for one device and sends its user commands: connection state, last
 * feed time, the water-change cycle with a cleanliness bar, bait shortage, and three switchable
 * outputs (pump, light, oxygen pump). Data arrives from LiveData on an activity-scoped view model
 * and is drawn by setViewUi on every emission, while click handlers call view-model commands. A
 * manual feed goes click, then manualFeed, then a SUCCESS state, which starts a countdown, shows a
 * progress dialog and plays a pusher animation. The countdown's Disposable field also acts as the
 * "feeding in progress" guard. The labels drawn for the three outputs are read back by their click
 * handlers to decide whether to switch on or off.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621c;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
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
import com.pritarel.smarthome.core.databinding.FragmentDevice8621cRealtimeBinding;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8621c.Device8621cSetColorActivity;
import com.pritarel.smarthome.core.view.TextRoundProgress;
import com.pritarel.smarthome.core.view.dialog.TipWithImageDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8621c.Activity8621cViewModel;

import io.reactivex.disposables.Disposable;

import java.text.MessageFormat;

@SuppressLint("NonConstantResourceId")
public class Device8621cRealtimeFragment extends BaseFragment<FragmentDevice8621cRealtimeBinding> {
    /**
     * Taken from the host activity's ViewModelProvider, so it is the same instance that anything
     * else asking the same activity receives; null until initViewModel runs.
     */
    private Activity8621cViewModel mViewModel;

    /**
     * Replaced on every startFeedAnim and nulled by stopFeedAnim.
     */
    private ObjectAnimator mFeedAnimator;

    /**
     * Non-null exactly while a feed countdown subscription is live; the feed button and the
     * SUCCESS observer both test it to avoid starting a second feed.
     */
    Disposable mFeedCountDisposable;

    /**
     * Built lazily on first showFeedDialog call and reused afterwards.
     */
    private BaseDialog mFeedDialog;
    private BaseDialog mShortageMaterialDialog;
    /**
     * Passed to CountdownUtils.countdown and also used as the divisor when turning each tick into
     * dialog progress.
     */
    private final int FEED_MIN_INTERVAL = 20;

    /**
     * Set to true the first time the shortage dialog is shown and never reset here, so that dialog
     * pops up at most once per fragment instance.
     */
    private boolean mShowShortageMaterialFlags = false;

    @Override
    public FragmentDevice8621cRealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Passing false leaves attaching the inflated root to the container to the caller.
        return FragmentDevice8621cRealtimeBinding.inflate(inflater, container, false);
    }

    /**
     * Uses add, not replace, into fl_top_layout of the parent manager, so this fragment stays
     * underneath the new one; no back-stack entry is recorded.
     */
    private void goToFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fragment).commit();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8621cViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, s -> binding.tv8621cRealtimeTitle.setText(s));
        // Only the SUCCESS state is acted on; every other state is ignored.
        mViewModel.getManualFeedLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                if (LiveDataWithState.State.SUCCESS == state) {
                    // 开始喂食
                    // 显示进度条弹窗，进行喂食倒计时
                    if (mFeedCountDisposable == null) {
                        startFeedCountTime(FEED_MIN_INTERVAL);
                    }
                    // Passing -1 leaves the progress ring as it is, because showFeedDialog only
                    // writes progress values above 0.
                    showFeedDialog(true, -1);
                    // 推进器来回动画 2次
                    startFeedAnim(binding.ivDevice8621cBehind);
                }
            }
        });
        mViewModel.getHomePageDataLiveData().observe(this, new Observer<Device8621HomeDataBean>() {
            @Override
            public void onChanged(Device8621HomeDataBean dataBean) {
                setViewUi(dataBean);
            }
        });
    }

    public static Device8621cRealtimeFragment newFragment() {
        return new Device8621cRealtimeFragment();
    }

    /**
     * The image view's current drawable is used as the placeholder, so the old icon stays visible
     * until the new one loads; disk caching is off because the source is an in-memory resource
     * drawable.
     */
    private void setGlideResId(ImageView imageView, int resId) {
        Glide.with(this)
                .load(ResourcesCompat.getDrawable(getResources(), resId, null))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(imageView.getDrawable())
                .skipMemoryCache(false)
                .into(imageView);
    }

    /**
     * Picks the image/text pair by comparing the view reference with the three bound output views;
     * any other view leaves resId at -1 and nothing is changed. The text written here is what the
     * click handlers compare against later.
     */
    private void setOutputPortViewStatus(ImageView imageView, TextView textView, boolean status) {
        int resId = -1;
        int tipId = -1;
        if (imageView == binding.iv8621cRealtimeIsPump) {
            if (status) {
                resId = R.mipmap.ic_water_pump_open;
                tipId = R.string.water_pump_open;
            } else {
                resId = R.mipmap.ic_water_pump_close;
                tipId = R.string.water_pump_closed;
            }
        } else if (imageView == binding.iv8621cRealtimeIsLamp) {
            if (status) {
                resId = R.mipmap.ic_pump_light_open;
                tipId = R.string.light_open;
            } else {
                resId = R.mipmap.ic_pump_light_close;
                tipId = R.string.light_close;
            }
        } else if (imageView == binding.iv8621cRealtimeIsOxy) {
            if (status) {
                resId = R.mipmap.ic_zeng_yang_pump_open;
                tipId = R.string.zeng_yang_pump_open;
            } else {
                resId = R.mipmap.ic_zeng_yang_pump_close;
                tipId = R.string.zeng_yang_pump_close;
            }
        }
        if (resId != -1) {
            setGlideResId(imageView, resId);
            textView.setText(getString(tipId));
        }
    }

    private void setViewUi(Device8621HomeDataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        // A state of 0 counts as connected; every other value is treated as offline and raises the
        // offline dialog.
        if (dataBean.getEquipmentState() == 0) {
            // 联网
            showOfflineDialog(false);
            setGlideResId(binding.iv8621cRealtimeConnectState, R.mipmap.ic_bluetooth_connected);
        } else {
            //断联
            showOfflineDialog(true);
            setGlideResId(binding.iv8621cRealtimeConnectState, R.mipmap.ic_bluetooth_not_connected);
        }

        String feedTime = dataBean.getTime();
        if (!TextUtils.isEmpty(feedTime)) {
            // A valid full timestamp loses its last three characters (":ss"), so it shows to the
            // minute; other non-empty strings are shown unchanged, and an empty one keeps the
            // previous text.
            if (DateUtils.isValidDate(feedTime, "yyyy-MM-dd HH:mm:ss")) {
                feedTime = feedTime.substring(0, feedTime.length() - 3);
            }
            binding.tv8621cFeedTime.setText(feedTime);
        }

        // 换水周期
        binding.tvChangeWaterPeriod.setText(getString(R.string.change_water_period, dataBean.getPeriod()));
        // 是否缺饵
        boolean isShortageOfMaterial = dataBean.getIsMaterial() == 1;
        String shortText = getString(isShortageOfMaterial
                ? R.string.shortage_of_material : R.string.no_shortage_of_materials);
        binding.tv8621cFeedShort.setText(shortText);

        boolean isMaterialRemind = dataBean.getIsMaterialRemind() == 1;
        // The reminder dialog is requested only when bait is short and the reminder flag is also
        // 1; otherwise it is dismissed.
        shortageMaterialDialog(isShortageOfMaterial && isMaterialRemind);

        // 是否换水
        String changeWaterTime = dataBean.getChangeWaterTime();
        if (DateUtils.isValidDate(changeWaterTime, "yyyy-MM-dd HH:mm:ss")) {
            String nowFormat = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss");
            long seconds = DateUtils.getDiffSeconds(nowFormat, changeWaterTime, "yyyy-MM-dd HH:mm:ss");
            // The difference in seconds is converted to whole days by rounding, e.g. 129600 s is
            // 1.5 days and rounds to 2; a negative result is clamped to 0 just below.
            int mDay = Math.round(1.0f * seconds / 60 / 60 / 24);

            if (mDay < 0) {
                mDay = 0;
            }
            float progress = 0.0f;
            float p = 0.0f;
            // With a period of 0 the division is skipped, p stays 0, and the screen shows 0%
            // together with the change-water tip.
            if (dataBean.getPeriod() != 0) {
                // Remaining share of the cycle: with period 7 and mDay 2, p = 1 - 2/7 ≈ 0.714,
                // shown as 71%; with mDay 10 the result is negative.
                p = 1 - (mDay * 1.0f / dataBean.getPeriod());
                progress = p;
            }
            binding.tv8621cChangeWaterDay.setText(MessageFormat.format("{0}{1}", mDay, getString(R.string.day)));
            // Tested on p before any clamping, so a cycle that is due or overdue (p at or below 0)
            // shows the tip.
            if (p < 0.01f) {
                // 显示立刻换水
                binding.tv8621cChangeWaterTips.setVisibility(View.VISIBLE);
            } else {
                binding.tv8621cChangeWaterTips.setVisibility(View.INVISIBLE);
            }
            if (progress < 0) {
                progress = 0.0f;
            }
            if (progress > 100.0f) {
                progress = 100.0f;
            }
            // The fraction is scaled to a whole percentage for both the bar and the label, e.g.
            // 0.714 becomes 71.
            binding.pb8621cClean.setProgress((int) (progress * 100));
            binding.tvCleanlinessPercent.setText(MessageFormat.format("{0}{1}",
                    (int) (progress * 100), "%"));
        }

        // 三路输出
        setOutputPortViewStatus(binding.iv8621cRealtimeIsPump,
                binding.tv8621cRealtimeIsPump,
                dataBean.getIsPump() == 1);
        setOutputPortViewStatus(binding.iv8621cRealtimeIsLamp,
                binding.tv8621cRealtimeIsLamp,
                dataBean.getIsLamp() == 1);
        // The oxygen-pump row is driven by the CPump field of the data bean.
        setOutputPortViewStatus(binding.iv8621cRealtimeIsOxy,
                binding.tv8621cRealtimeIsOxy,
                dataBean.getIsCPump() == 1);
    }

    /**
     * Once the show flag is set, every call takes the else branch, so even a true argument
     * dismisses the dialog on the next data update.
     */
    private void shortageMaterialDialog(boolean isShow) {
        if (mShortageMaterialDialog == null) {
            mShortageMaterialDialog = new TipWithImageDialog
                    .TipWithImageBuilder(activity)
                    .setIconRes(R.mipmap.ic_no_food)
                    .setTipText(getString(R.string.shortage_of_material_tips))
                    .setConfirmText(getString(R.string.pop_txt_8215_sw_done))
                    .setCancelable(false)
                    .create();
        }
        if (isShow && !mShowShortageMaterialFlags) {
            mShortageMaterialDialog.show();
            mShowShortageMaterialFlags = true;
        } else {
            mShortageMaterialDialog.dismiss();
        }
    }

    /**
     * Builds the dialog once and wires its button to dismiss it; dismissing only hides it, and the
     * countdown keeps running. A progress of 0 or -1 leaves the ring unchanged.
     */
    private void showFeedDialog(boolean isShow, int progress) {
        if (mFeedDialog == null) {
            mFeedDialog = new BaseDialog.Builder<>(getContext())
                    .setContentView(R.layout.pop_progress_tips)
                    .setCancelable(false)
                    .create();

            TextView tvTipContent = mFeedDialog.findViewById(R.id.tv_dec_progress_tips);
            View btn = mFeedDialog.findViewById(R.id.btn_progress_tips);
            if (tvTipContent != null) {
                tvTipContent.setText(getString(R.string.feeding_operating));
            }
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mFeedDialog != null) {
                            mFeedDialog.dismiss();
                        }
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
        if (isShow) {
            mFeedDialog.show();
        } else {
            mFeedDialog.dismiss();
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void showOfflineDialog(boolean isShow) {
        // Guards against calls after the fragment has lost its host activity.
        if (activity == null) return;
        activity.showOfflineDialog(isShow, R.mipmap.pic_device_8621_wifi, true,
                view -> {
                    //设置断网跳转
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
     * Any running animation is stopped first. The view slides from 0 to minus its own width and
     * back, since one reverse repeat makes two 1000 ms passes. A view that has not been laid out
     * has width 0 and does not move.
     */
    private void startFeedAnim(View view) {
        stopFeedAnim();
        mFeedAnimator = ObjectAnimator.ofFloat(view, "translationX",
                0f, -view.getWidth());
        mFeedAnimator.setDuration(1000);
        mFeedAnimator.setRepeatCount(1);
        mFeedAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        mFeedAnimator.setInterpolator(new LinearInterpolator());
        if (!mFeedAnimator.isRunning() && !mFeedAnimator.isStarted()) {
            mFeedAnimator.start();
        }
    }

    /**
     * Any earlier countdown is disposed first; a negative length returns after that, leaving no
     * countdown running. bindUntilEvent ends the stream when the fragment is destroyed.
     */
    private void startFeedCountTime(int s) {
        if (mFeedCountDisposable != null) {
            mFeedCountDisposable.dispose();
            mFeedCountDisposable = null;
        }
        if (s < 0) return;
        CountdownUtils.countdown(s)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new io.reactivex.Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Rx calls onSubscribe before any emission, so the guard field is set
                        // before the first tick.
                        mFeedCountDisposable = d;
                    }

                    @Override
                    public void onNext(Integer aLong) {
                        if (mFeedDialog != null) {
                            // Treats the emitted value as the count remaining: with s = 20 an
                            // emission of 15 gives 1 - 0.75 = 0.25, drawn as 25.
                            float progress = 1 - (aLong * 1.0f / s);
                            TextRoundProgress textRoundProgress = mFeedDialog.findViewById(R.id.trp_progress_tips);
                            if (textRoundProgress != null) {
                                textRoundProgress.setProgress((int) (progress * 100));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ignore
                    }

                    @Override
                    public void onComplete() {
                        // Clearing the field first lets the next feed tap send a new command; the
                        // dialog is then hidden, and the progress of 0 is not written.
                        stopFeedCountTime();
                        showFeedDialog(false, 0);
                    }
                });
    }

    /**
     * cancel then end, then null, so a later startFeedAnim always builds a fresh animator.
     */
    private void stopFeedAnim() {
        if (mFeedAnimator != null) {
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

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        // Listeners in setListener call mViewModel, so it must be assigned before any click
        // arrives.
        initViewModel();
    }

    @Override
    public void initView() {
        SmartHomeUtils.setUnderline(binding.tv8621cChangeWaterReset);
        // Shows "0" days until the first data emission replaces it.
        binding.tv8621cChangeWaterDay.setText(MessageFormat.format("{0}{1}", 0, getString(R.string.day)));
    }

    @Override
    public void onDestroy() {
        // Stopping both here keeps animator and countdown callbacks from touching the views or
        // dialog after destruction.
        super.onDestroy();
        stopFeedAnim();
        stopFeedCountTime();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // deviceOfflineTips decides whether a refresh is needed; only a true result triggers the
        // refresh query for the stored MAC.
        rxClickById(R.id.iv_8621c_realtime_connect_state)
                .subscribe(o -> {
                    boolean show =
                            mViewModel.deviceOfflineTips();
                    if (show) {
                        // 刷新
                        mViewModel.queryBleyRefresh(mViewModel.getDeviceMac());
                    }
                });
        rxClickById(R.id.ll_8621c_realtime_24_v)
                .subscribe(o -> {
                    // Requests fresh equipment data, then stacks the pump settings panel over this
                    // screen.
                    mViewModel.queryBleyEquipment();
                    goToFragment(Device8621cSetPumpFragment.newFragment());
                });
        rxClickById(R.id.ll_8621c_realtime_light_port)
                .subscribe(o -> {
                    Bundle bundle = new Bundle();
                    // Device info is passed as a Parcelable under the key the colour screen reads.
                    bundle.putParcelable("ARG_8621C_SET_COLOR_DEVICE_INFO",
                            mViewModel.getDeviceInfo());
                    startActivity(Device8621cSetColorActivity.class, bundle);
                });
        rxClickById(R.id.ll_8621c_realtime_5_v)
                .subscribe(o -> {
                    mViewModel.queryBleyEquipment();
                    goToFragment(Device8621cSetOxyFragment.newFragment());
                });

        rxClickById(binding.iv8621cRealtimeBack).subscribe(o -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        // While a countdown runs, a tap only re-shows the progress dialog, so no second feed
        // command is sent until the countdown completes.
        rxClickById(binding.ivDevice8621cFeed).subscribe(o -> {
            if (mFeedCountDisposable != null) {
                showFeedDialog(true, -1);
                return;
            }
            mViewModel.manualFeed();
        });
        rxClickById(binding.tv8621cChangeWaterReset).subscribe(o -> {
            mViewModel.resetChangeWater();
        });
        rxClickById(binding.iv8621cRealtimeIsPump).subscribe(o -> {
            // The toggle direction comes from the label written by setOutputPortViewStatus: if it
            // reads the "open" string the request is to close (false); any other text, including
            // the initial one, requests open.
            boolean isOpen = !getString(R.string.water_pump_open)
                    .contentEquals(binding.tv8621cRealtimeIsPump.getText());
            mViewModel.updateBleyPump(isOpen, 0);
        });
        // Same label-based toggle as the pump, checked against the oxygen-pump "open" string.
        rxClickById(binding.iv8621cRealtimeIsOxy).subscribe(o -> {
            boolean isOpen = !getString(R.string.zeng_yang_pump_open)
                    .contentEquals(binding.tv8621cRealtimeIsOxy.getText());
            mViewModel.updateBleyCPump(isOpen);
        });
        // Same label-based toggle, checked against the light "open" string.
        rxClickById(binding.iv8621cRealtimeIsLamp).subscribe(o -> {
            boolean isOpen = !getString(R.string.light_open)
                    .contentEquals(binding.tv8621cRealtimeIsLamp.getText());
            mViewModel.updateBleyLightIsOpen(isOpen, 0);
        });
    }
}
