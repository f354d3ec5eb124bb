/*
 * Shows the live state of one device and sends the user's commands for it. Every handler works
 * through an Activity8621cViewModel taken from the host activity. Each home-page snapshot the view
 * model publishes goes to setViewUi, which redraws the connection icon, last feed time, shortage
 * notice, water-change cleanliness, night light and two powered ports. Taps on switches, sliders
 * and entries call view-model methods or open other screens. A manual feed runs in stages: the tap
 * calls manualFeed, and a SUCCESS state starts a countdown, a progress dialog and a slide
 * animation. While mFeedCountDisposable is non-null, a feed counts as in progress, and a further
 * tap only reopens the dialog.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621c;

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

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621HomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.CountdownUtils;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.ImageLoader;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8621cRealtimeNewBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8621c.Device8621cActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8621c.Device8621cSetColorActivity;
import com.pritarel.smarthome.core.view.TextRoundProgress;
import com.pritarel.smarthome.core.view.dialog.TipWithImageDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8621c.Activity8621cViewModel;
import com.xw.repo.BubbleSeekBar;

import io.reactivex.disposables.Disposable;

import java.text.MessageFormat;

@SuppressLint("NonConstantResourceId")
public class Device8621cRealtimeNewFragment extends BaseFragment<FragmentDevice8621cRealtimeNewBinding> {
    /**
     * Non-null from the moment a feed countdown subscribes until it completes or is stopped; both
     * the feed tap and the SUCCESS observer test it to avoid sending or restarting a feed
     * mid-countdown.
     */
    Disposable mFeedCountDisposable;
    /**
     * Seconds counted down after a successful manual feed; also the divisor that turns countdown
     * values into the dialog's progress ring.
     */
    private final int FEED_MIN_INTERVAL = 20;
    /**
     * Resolved in the constructor from the application context, because a fragment has no context
     * of its own until it is attached.
     */
    private final int mOffColor;
    private final int mOnColor;
    /**
     * Set when the shortage dialog has been shown for the current shortage and cleared only when a
     * snapshot reports no shortage.
     */
    private boolean mShowShortageMaterialFlags = false;

    private ObjectAnimator mFeedAnimator; //喂料动画
    private BaseDialog mFeedDialog;//喂料进度Dialog
    /**
     * Built lazily on first use by shortageMaterialDialog and reused after that, so repeated
     * snapshots never stack dialogs.
     */
    private BaseDialog mShortageMaterialDialog;

    /**
     * Scoped to the host activity, so any other component asking the same activity's provider gets
     * this instance and its state.
     */
    private Activity8621cViewModel mViewModel;

    @Override
    public FragmentDevice8621cRealtimeNewBinding createViewBinding(LayoutInflater mLayoutInflater, ViewGroup mContainer) {
        return FragmentDevice8621cRealtimeNewBinding.inflate(mLayoutInflater, mContainer, false);
    }

    public Device8621cRealtimeNewFragment() {
        mOffColor = ContextCompat.getColor(AppContext.getInstance(), R.color.color_C4C4CC);
        mOnColor = ContextCompat.getColor(AppContext.getInstance(), R.color.color_252F38);
    }

    /**
     * Adds rather than replaces the fragment in fl_top_layout, so this fragment stays underneath
     * while the new one slides in over it.
     */
    private void goToFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction().setCustomAnimations(
                R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fragment).commit();
    }

    /**
     * Observers use this fragment as lifecycle owner, so they stop delivering once it is
     * destroyed.
     */
    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8621cViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, deviceName -> binding.tv8621cRealtimeTitle.setText(deviceName));
        mViewModel.getManualFeedLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                // Only SUCCESS reacts; other states are ignored. If a countdown is already
                // running, it is kept, but the dialog and animation are still shown again.
                if (LiveDataWithState.State.SUCCESS == state) {
                    if (mFeedCountDisposable == null) {
                        //喂料
                        startFeedCountTime(FEED_MIN_INTERVAL);
                    }
                    // A progress of -1 leaves the ring as it is; the countdown ticks drive it from
                    // here.
                    showFeedDialog(true, -1);
                    startFeedAnim(binding.ivDevice8621cBehind);
                }
            }
        });
        mViewModel.getHomePageDataLiveData().observe(this, new Observer<Device8621HomeDataBean>() {
            @Override
            public void onChanged(Device8621HomeDataBean homePageData) {
                setViewUi(homePageData);
            }
        });
    }

    /**
     * Has a side effect: when offline, it makes the host, which must be a Device8621cActivity for
     * this cast, show its offline dialog. Each snapshot rendered while offline therefore requests
     * that dialog again.
     */
    private boolean isOnLine() {
        if (!mViewModel.isOnline()) {
            ((Device8621cActivity) getActivity()).showOfflineDialog(true);
            return false;
        }
        return true;
    }

    public static Device8621cRealtimeNewFragment newFragment() {
        return new Device8621cRealtimeNewFragment();
    }

    /**
     * Paints the filled track, bubble and thumb in one colour, so the slider reads as on or off as
     * a whole.
     */
    private void setBubbleSeekBarColor(BubbleSeekBar seekBar, int color) {
        seekBar.setSecondTrackColor(color);
        seekBar.setBubbleColor(color);
        seekBar.setThumbColor(color);
    }

    /**
     * Loads a local drawable through Glide, using the current image as placeholder so the icon
     * does not blank out during the swap. Disk caching is off.
     */
    private void setGlideResId(ImageView imageView, @DrawableRes int resId) {
        Glide.with(Device8621cRealtimeNewFragment.this).load(ResourcesCompat.getDrawable(getResources(), resId, null)).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(imageView.getDrawable()).skipMemoryCache(false).into(imageView);
    }

    /**
     * Redraws every section from one snapshot; a null snapshot changes nothing. Sections whose
     * data is missing or invalid keep whatever they last showed.
     */
    private void setViewUi(Device8621HomeDataBean homePageData) {
        if (homePageData == null) {
            return;
        }
        boolean isOnline = isOnLine();
        if (isOnline) {
            setGlideResId(binding.iv8621cRealtimeConnectState, R.mipmap.ic_bluetooth_connected);
        } else {
            setGlideResId(binding.iv8621cRealtimeConnectState, R.mipmap.ic_bluetooth_not_connected);
        }
        //上次喂料时间
        String lastFeedTime = homePageData.getTime();
        if (!TextUtils.isEmpty(lastFeedTime)) {
            // Cuts the trailing ":ss" so a full "yyyy-MM-dd HH:mm:ss" value shows as "yyyy-MM-dd
            // HH:mm". Text in any other format is shown unchanged, and an empty time leaves the
            // previous text.
            if (DateUtils.isValidDate(lastFeedTime, "yyyy-MM-dd HH:mm:ss")) {
                lastFeedTime = lastFeedTime.substring(0, lastFeedTime.length() - 3);
            }
            binding.tv8621cFeedTime.setText(lastFeedTime);
        }
        //换水周期
        binding.tvChangeWaterPeriod.setText(getString(R.string.change_water_period, homePageData.getPeriod()));
        //缺料
        boolean isShortageOfMaterial = homePageData.getIsMaterial() == 1;
        final String shortageOfMaterial = getString(isShortageOfMaterial ? R.string.shortage_of_material : R.string.no_shortage_of_materials);
        binding.tv8621cFeedShort.setText(shortageOfMaterial);
        // The dialog needs both the shortage flag and the remind flag set to 1. Any other
        // combination passes false, which dismisses an open shortage dialog.
        boolean showNoFoodDialog = isShortageOfMaterial && homePageData.getIsMaterialRemind() == 1;
        shortageMaterialDialog(showNoFoodDialog);
        //换水天数
        String changeWaterTime = homePageData.getChangeWaterTime();
        int cleanPercent = 0;
        // With an invalid change-water time, the day count, tip and cleanliness bar keep their
        // previous values, or the 0 days set in initView.
        if (DateUtils.isValidDate(changeWaterTime, "yyyy-MM-dd HH:mm:ss")) {
            String nowDate = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss");
            long diffSeconds = DateUtils.getDiffSeconds(nowDate, changeWaterTime, "yyyy-MM-dd HH:mm:ss");
            // Seconds are converted to days and rounded to the nearest day: 129600 seconds is 1.5
            // days, which rounds to 2. A negative result is clamped to 0.
            int day = Math.round((diffSeconds * 1f / 60f / 60f / 24f));
            if (day < 0) {
                day = 0;
            }
            float percent = 0f;
            // Cleanliness is the share of the period left: with a period of 7 and day 2, percent =
            // 1 - 2/7 ≈ 0.714. A period of 0 leaves percent at 0, which shows the tip and 0%.
            if (homePageData.getPeriod() != 0) {
                percent = 1f - (day * 1f / homePageData.getPeriod());
            }
            binding.tv8621cChangeWaterDay.setText(MessageFormat.format("{0}{1}", day, getString(R.string.day)));
            // The reset tip appears once less than 1% of the period remains, including when the
            // period is overrun and percent goes negative.
            if (percent < 0.01f) {
                binding.tv8621cChangeWaterTips.setVisibility(View.VISIBLE);
            } else {
                binding.tv8621cChangeWaterTips.setVisibility(View.INVISIBLE);
            }
            //清洁度百分比
            percent = percent < 0 ? 0 : percent;
            percent = percent > 100 ? 100 : percent;
            // The cast truncates: 0.714 × 100 = 71.4 gives 71, shown as "71%".
            cleanPercent = (int) (percent * 100);
            binding.pb8621cClean.setProgress(cleanPercent);
            binding.tvCleanlinessPercent.setText(MessageFormat.format("{0}{1}", cleanPercent, "%"));
        }
        //小夜灯
        boolean isLightOpen = homePageData.getIsLamp() == 1;
        if (null != homePageData.getLampName()) {
            Device8621HomeDataBean.LampNameBean lampName = homePageData.getLampName();
            String imgUrl = isLightOpen ? lampName.getIcoSelected() : lampName.getIcoNormal();
            ImageLoader.loadImage(requireContext(), imgUrl, binding.iv8621cRealtimeLight);
            binding.tv8621cRealtimeLightTitle.setText(lampName.getName());
        }
        if (isLightOpen) {
            binding.tv8621cRealtimeLightTitle.setTextColor(mOnColor);
            binding.iv8621cRealtimeLightSwitch.setImageResource(R.mipmap.ic_switch_on);
        } else {
            binding.tv8621cRealtimeLightTitle.setTextColor(mOffColor);
            binding.iv8621cRealtimeLightSwitch.setImageResource(R.mipmap.ic_switch_off);
        }
        //24v端口
        boolean isPumpOpen = homePageData.getIsPump() == 1;
        if (null != homePageData.getPumpName()) {
            Device8621HomeDataBean.PumpNameBean pumpName = homePageData.getPumpName();
            String imgUrl = isPumpOpen ? pumpName.getIcoSelected() : pumpName.getIcoNormal();
            ImageLoader.loadImage(requireContext(), imgUrl, binding.iv8621cRealtime24vPort);
            binding.tv8621cRealtime24vPortName.setText(pumpName.getName());
        }
        // The port's power value feeds both the "60%"-style label and the slider position.
        int pumpProgress = homePageData.getPumpKw();
        binding.tv8621cRealtime24vPortPower.setText(String.format("%s%%", pumpProgress));
        binding.bsb8621cRealtime24vPort.setProgress(pumpProgress);
        binding.iv8621cRealtime24vPortSwitch.setImageResource(isPumpOpen ? R.mipmap.ic_switch_on : R.mipmap.ic_switch_off);
        // The name, power title, power value and slider all turn to the on colour or all to the
        // off colour, following the port's on flag.
        if (isPumpOpen) {
            binding.tv8621cRealtime24vPortName.setTextColor(mOnColor);
            binding.tv8621cRealtime24vPortPowerTitle.setTextColor(mOnColor);
            binding.tv8621cRealtime24vPortPower.setTextColor(mOnColor);
            setBubbleSeekBarColor(binding.bsb8621cRealtime24vPort, mOnColor);
        } else {
            binding.tv8621cRealtime24vPortName.setTextColor(mOffColor);
            binding.tv8621cRealtime24vPortPowerTitle.setTextColor(mOffColor);
            binding.tv8621cRealtime24vPortPower.setTextColor(mOffColor);
            setBubbleSeekBarColor(binding.bsb8621cRealtime24vPort, mOffColor);
        }
        //5v 端口
        boolean isPumpCOpen = homePageData.getIsCPump() == 1;
        if (null != homePageData.getPumpCName()) {
            Device8621HomeDataBean.PumpCNameBean pumpCName = homePageData.getPumpCName();
            String imgUrl = isPumpCOpen ? pumpCName.getIcoSelected() : pumpCName.getIcoNormal();
            ImageLoader.loadImage(requireContext(), imgUrl, binding.iv8621cRealtime5vPort);
            binding.tv8621cRealtime5vPortName.setText(pumpCName.getName());
        }
        int pumpSProgress = homePageData.getPumpSKw();
        binding.tv8621cRealtime5vPortPower.setText(String.format("%s%%", pumpSProgress));
        binding.bsb8621cRealtime5vPort.setProgress(pumpSProgress);
        binding.iv8621cRealtime5vPortSwitch.setImageResource(isPumpCOpen ? R.mipmap.ic_switch_on : R.mipmap.ic_switch_off);
        if (isPumpCOpen) {
            binding.tv8621cRealtime5vPortName.setTextColor(mOnColor);
            binding.tv8621cRealtime5vPortPowerTitle.setTextColor(mOnColor);
            binding.tv8621cRealtime5vPortPower.setTextColor(mOnColor);
            setBubbleSeekBarColor(binding.bsb8621cRealtime5vPort, mOnColor);
        } else {
            binding.tv8621cRealtime5vPortName.setTextColor(mOffColor);
            binding.tv8621cRealtime5vPortPowerTitle.setTextColor(mOffColor);
            binding.tv8621cRealtime5vPortPower.setTextColor(mOffColor);
            setBubbleSeekBarColor(binding.bsb8621cRealtime5vPort, mOffColor);
        }
    }

    /**
     * 缺料显示提示
     * @param show
     */
    private void shortageMaterialDialog(boolean show) {
        // Uses the activity as context and cannot be cancelled by the user, so it stays until
        // confirmed or until a snapshot ends the shortage.
        if (null == mShortageMaterialDialog) {
            mShortageMaterialDialog = new TipWithImageDialog.TipWithImageBuilder(activity)
                    .setIconRes(R.mipmap.ic_no_food)
                    .setTipText(getString(R.string.shortage_of_material_tips))
                    .setConfirmText(getString(R.string.pop_txt_8215_sw_done))
                    .setCancelable(false)
                    .create();
        }

        // The flag is cleared only when the shortage ends, so the dialog opens once per shortage.
        // Updates that still report shortage leave it open until the user confirms it.
        if (show && !mShowShortageMaterialFlags) {
            mShortageMaterialDialog.show();
            mShowShortageMaterialFlags = true;
        } else if (!show) {
            mShortageMaterialDialog.dismiss();
            mShowShortageMaterialFlags = false;
        }
    }

    /**
     * Builds the feed dialog on first use. A positive progress sets the ring; -1 or 0 leaves it as
     * it is. isShow then shows or dismisses the dialog.
     */
    private void showFeedDialog(boolean isShow, int progress) {
        if (mFeedDialog == null) {
            mFeedDialog = new BaseDialog.Builder<>(getContext()).setContentView(R.layout.pop_progress_tips)
                    .setCancelable(false).create();
            final TextView tvProgressDec = mFeedDialog.findViewById(R.id.tv_dec_progress_tips);
            final View btnProgressConfirm = mFeedDialog.findViewById(R.id.btn_progress_tips);
            if (null != tvProgressDec) {
                tvProgressDec.setText(getString(R.string.feeding_operating));
            }
            if (null != btnProgressConfirm) {
                // The confirm button only hides the dialog; the countdown keeps running, and
                // tapping feed again during it reopens the dialog.
                btnProgressConfirm.setOnClickListener(new View.OnClickListener() {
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
            final TextRoundProgress textProgress = mFeedDialog.findViewById(R.id.trp_progress_tips);
            if (null != textProgress) {
                textProgress.setProgress(progress);
            }
        }
        if (isShow) {
            mFeedDialog.show();
        } else {
            mFeedDialog.dismiss();
        }
    }

    /**
     * Stops any earlier animation first, so repeated SUCCESS states never stack animators on the
     * view.
     */
    private void startFeedAnim(View view) {
        stopFeedAnim();
        // Slides the view left by its own width over one second, then one reverse repeat brings it
        // back, two seconds in total. A view not yet laid out has width 0 and does not move.
        mFeedAnimator = ObjectAnimator.ofFloat(view, "translationX", new float[]{0f, -view.getWidth()});
        mFeedAnimator.setDuration(1000);
        mFeedAnimator.setRepeatCount(1);
        mFeedAnimator.setRepeatMode(ValueAnimator.REVERSE);

        mFeedAnimator.setInterpolator(new LinearInterpolator());
        if (!mFeedAnimator.isRunning() && !mFeedAnimator.isStarted()) {
            mFeedAnimator.start();
        }
    }

    /**
     * Any countdown already running is disposed before a new one starts; a negative length only
     * stops the old one. The new countdown is cut off when the fragment is destroyed.
     */
    private void startFeedCountTime(final int seconds) {
        if (mFeedCountDisposable != null) {
            mFeedCountDisposable.dispose();
            mFeedCountDisposable = null;
        }
        if (seconds < 0) {
            return;
        }
        CountdownUtils.countdown(seconds).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new io.reactivex.Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Storing the disposable in onSubscribe makes the field non-null as soon
                        // as subscription happens, before the first tick, so a fast second tap
                        // already sees a feed in progress.
                        mFeedCountDisposable = d;
                    }

                    @Override
                    public void onNext(Integer value) {
                        if (mFeedDialog != null) {
                            // Turns a countdown value into the share done: value 15 of 20 gives 1
                            // - 0.75 = 0.25, so the ring shows 25.
                            float percent = 1f - (value * 1f / seconds);
                            TextRoundProgress textProgress = mFeedDialog.findViewById(R.id.trp_progress_tips);
                            if (null != textProgress) {
                                textProgress.setProgress((int) (percent * 100));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Clearing the disposable lets the next feed tap call manualFeed again.
                        // Hiding with progress 0 leaves the ring unchanged.
                        stopFeedCountTime();
                        showFeedDialog(false, 0);
                    }
                });
    }

    /**
     * Cancels the animation and drops the reference, so calling this with no animation running
     * does nothing.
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
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    /**
     * Sets an initial day count of 0 so the field has text before a snapshot with a valid
     * change-water time arrives.
     */
    @Override
    public void initView() {
        SmartHomeUtils.setUnderline(binding.tv8621cChangeWaterReset);
        binding.tv8621cChangeWaterDay.setText(MessageFormat.format("{0}{1}", 0, getString(R.string.day)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown is also bound to DESTROY; stopping it here clears the field as well.
        stopFeedAnim();
        stopFeedCountTime();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Both seek bars are told of each scroll so their bubbles stay aligned with the thumbs
        // inside the scrolling container.
        binding.nsvContainer.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            binding.bsb8621cRealtime24vPort.correctOffsetWhenContainerOnScrolling();
            binding.bsb8621cRealtime5vPort.correctOffsetWhenContainerOnScrolling();
        });
        rxClickById(R.id.iv_8621c_realtime_connect_state).subscribe(o -> {
            // The connection icon asks for a refresh by MAC only when deviceOfflineTips returns
            // true.
            if (mViewModel.deviceOfflineTips()) {
                mViewModel.queryBleyRefresh(mViewModel.getDeviceMac());
            }
        });
        //小夜灯
        rxClickById(R.id.fl_8621c_realtime_light_port).subscribe(o -> {
            Bundle extras = new Bundle();
            // The colour screen gets the device info as a parcelable under a fixed key.
            extras.putParcelable("ARG_8621C_SET_COLOR_DEVICE_INFO", mViewModel.getDeviceInfo());
            startActivity(Device8621cSetColorActivity.class, extras);
        });
        //24V端口
        rxClickById(R.id.fl_8621c_realtime_24_v).subscribe(o -> {
            // The port type is stored on the shared view model before the settings fragment is
            // added. The 24V and 5V entries open the same fragment and differ only in this value.
            mViewModel.setInputPortType(Activity8621cViewModel.INPUT_PORT_TYPE_24V);
            mViewModel.queryBleyEquipment();
            goToFragment(Device8621cPortSettingFragment.newFragment());
        });
        //5V端口
        rxClickById(R.id.fl_8621c_realtime_5_v).subscribe(o -> {
            mViewModel.setInputPortType(Activity8621cViewModel.INPUT_PORT_TYPE_5V);
            mViewModel.queryBleyEquipment();
            goToFragment(Device8621cPortSettingFragment.newFragment());
        });
        //返回
        rxClickById(binding.iv8621cRealtimeBack).subscribe(o -> {
            if (null != getActivity()) {
                getActivity().finish();
            }
        });
        //喂料
        rxClickById(binding.ivDevice8621cFeed).subscribe(o -> {
            // During a countdown the tap reopens the progress dialog instead of sending another
            // feed. Otherwise manualFeed is called, and its SUCCESS state starts the countdown
            // through the observer.
            if (null != mFeedCountDisposable) {
                showFeedDialog(true, -1);
            } else {
                mViewModel.manualFeed();
            }
        });
        //重置换水
        rxClickById(binding.tv8621cChangeWaterReset).subscribe(o -> {
            mViewModel.resetChangeWater();
        });
        //小夜灯
        rxClickById(binding.iv8621cRealtimeLightSwitch).subscribe(o -> {
            if (isOnLine()) {
                // The requested state is the opposite of the last snapshot: lamp off or no
                // snapshot yet asks to switch it on. The || short-circuit depends on
                // isNullHomePageLiveData being true whenever the value is null, because getValue()
                // is read only after it.
                boolean bIsOpen = mViewModel.isNullHomePageLiveData() || (mViewModel.getHomePageDataLiveData().getValue().getIsLamp() == 0);
                mViewModel.updateBleyLightIsOpen(bIsOpen, 0);
            }
        });
        //24v端口
        rxClickById(binding.iv8621cRealtime24vPortSwitch).subscribe(o -> {
            if (isOnLine()) {
                // Same toggle rule for the 24V port, read from the last snapshot's pump flag
                // rather than from the switch image.
                boolean bIsOpen = mViewModel.isNullHomePageLiveData() || (mViewModel.getHomePageDataLiveData().getValue().getIsPump() == 0);
                mViewModel.updateBleyPump(bIsOpen);
            }
        });
        // Only finger release sends the power level, so a drag produces one update; the other
        // callbacks do nothing.
        binding.bsb8621cRealtime24vPort.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                mViewModel.updateBleyPumpKw(progress);
            }
        });
        //5v 端口
        rxClickById(binding.iv8621cRealtime5vPortSwitch).subscribe(o -> {
            if (isOnLine()) {
                // Same toggle rule for the 5V port, using the C-pump flag.
                boolean bIsOpen = mViewModel.isNullHomePageLiveData() || (mViewModel.getHomePageDataLiveData().getValue().getIsCPump() == 0);
                mViewModel.updateBleyCPump(bIsOpen);
            }
        });
        // The 5V slider sends its level on release only, just like the 24V slider.
        binding.bsb8621cRealtime5vPort.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                mViewModel.updateBleyCPumpKw(progress);
            }
        });
    }
}
