/*
 * Shows the live state of one device, all read from an activity-scoped view model: connection icon
 * and offline dialog, last feed time, material shortage, water-change progress, and whichever of
 * three output devices the reported type selects. Each home-page LiveData emission re-renders the
 * whole screen through setRelativeUi, which picks the layout and then fills the output-device
 * controls. Taps and slider releases only send commands through the view model. A successful
 * manual feed starts a countdown that drives the feed progress dialog and a slide animation. The
 * listeners use mViewModel, so initViewModel must have run before any click arrives.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621p;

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
import com.pritarel.smarthome.core.databinding.FragmentDevice8621pRealtimeBinding;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.core.view.TextRoundProgress;
import com.pritarel.smarthome.core.view.dialog.TipDialog;
import com.pritarel.smarthome.core.view.dialog.TipWithImageDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8621p.Activity8621pViewModel;
import com.xw.repo.BubbleSeekBar;

import io.reactivex.disposables.Disposable;

import java.text.MessageFormat;

@SuppressLint("NonConstantResourceId")
public class Device8621pRealtimeFragment extends BaseFragment<FragmentDevice8621pRealtimeBinding> {

    /**
     * Obtained from the hosting activity's ViewModelProvider, so this fragment shares one instance
     * and its LiveData with the activity and anything else scoped to it.
     */
    private Activity8621pViewModel mViewModel;

    /**
     * 电池状态
     */
    private final int[] mBatteryPowerIcon = new int[]{
            R.mipmap.ic_battery_0,
            R.mipmap.ic_battery_1,
            R.mipmap.ic_battery_2,
            R.mipmap.ic_battery_3,
            R.mipmap.ic_battery_4,
            R.mipmap.ic_battery_5,
            R.mipmap.ic_battery_usb,
            R.mipmap.ic_battery_5
    };
    /**
     * 上次出粮的间隔
     */
    private final int FEED_MIN_INTERVAL = 20;

    /**
     * Built on the first showFeedDialog call and reused after that; the countdown writes its
     * progress view while it is open.
     */
    private BaseDialog mFeedDialog;
    private BaseDialog mShortageMaterialDialog;
    private BaseDialog mLowPowerTipDialog;
    /**
     * Non-null exactly while a feed countdown is running; the feed button checks it to decide
     * between re-showing the dialog and sending a new feed.
     */
    Disposable mFeedCountDisposable;
    /**
     * Time of the last low-power dialog dismissal, in epoch milliseconds; it starts at 0, so the
     * first low-battery reading always shows the dialog.
     */
    private long mLowPowerShowTimestamp;

    /**
     * 缺料弹窗标志位
     */
    private boolean mShowShortageMaterialFlags = false;

    /**
     * Holds the current slide animation so stopFeedAnim can cancel it before a new one starts or
     * when the fragment is destroyed.
     */
    private ObjectAnimator mFeedAnimator;

    @Override
    public FragmentDevice8621pRealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // The parent is not attached here; the base fragment adds the returned root itself.
        return FragmentDevice8621pRealtimeBinding.inflate(inflater, container, false);
    }

    public static Device8621pRealtimeFragment newFragment() {
        return new Device8621pRealtimeFragment();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle transferBundle) {

        // Setting up the view model and its observers is the only data initialisation; no argument
        // from the bundle is read.
        initViewModel();
    }

    @Override
    public void initView() {
        SmartHomeUtils.setUnderline(binding.tv8621pChangeWaterReset);

        //默认显示0天 形式化一下
        binding.tv8621pChangeWaterDay.setText(MessageFormat.format("{0}{1}", 0, getString(R.string.day)));
    }

    @Override
    public void onDestroy() {
        // Tears down the animator and the countdown and asks the activity to hide the offline
        // dialog, so none of them outlives the fragment.
        super.onDestroy();
        stopFeedAnim();
        stopFeedCountTime();
        showOfflineDialog(false);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // The refresh request goes out with the stored MAC only when deviceOfflineTips returns
        // true; otherwise the tap does nothing.
        rxClickById(R.id.iv_8621p_realtime_connect_state).subscribe(o -> {
            if (mViewModel.deviceOfflineTips()) {
                mViewModel.queryBleyRefresh(mViewModel.getDeviceMac());
            }
        });
        rxClickById(binding.iv8621pRealtimeBack).subscribe(o -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });

        rxClickById(binding.ivDevice8621pFeed).subscribe(o -> {
            // While a countdown runs, a second tap re-opens the progress dialog instead of sending
            // another feed; -1 leaves the progress value as it was.
            if (mFeedCountDisposable != null) {
                showFeedDialog(true, -1);
            } else {
                mViewModel.manualFeed();
            }
        });

        rxClickById(binding.tv8621pChangeWaterReset).subscribe(o -> mViewModel.resetChangeWater());


        // All three switch icons share one handler, so the same toggle logic serves the water
        // pump, the oxygen pump and the light.
        rxClickById(binding.iv8621pPumpSwitch).subscribe(o -> handlePowerEvent());
        rxClickById(R.id.iv_8621p_zeng_yang).subscribe(o -> handlePowerEvent());
        rxClickById(R.id.iv_8621p_light).subscribe(o -> handlePowerEvent());

        // Only the value at finger release is sent, so a drag produces a single command rather
        // than one per step.
        binding.sb8621pPump.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int bubbleProgress, float progressFloat) {
                mViewModel.updateBleyPumpKw(bubbleProgress);
            }
        });
        // The light slider sends through the same updateBleyPumpKw call as the pump slider.
        binding.bsb8621pLight.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int bubbleProgress, float progressFloat) {
                mViewModel.updateBleyPumpKw(bubbleProgress);
            }
        });
        // Both sliders are told on every scroll of the container so their bubbles stay aligned
        // with the moved thumbs.
        binding.nsvContainer.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                binding.sb8621pPump.correctOffsetWhenContainerOnScrolling();
                binding.bsb8621pLight.correctOffsetWhenContainerOnScrolling();
            }
        });

    }

    /**
     * 通用点击事件
     */
    private void handlePowerEvent() {
        // A missing value counts as off, so the first tap before any data arrives sends 1 (on).
        Device8621HomeDataBean bean = mViewModel.isNullHomePageLiveData() ? null : mViewModel.getHomePageDataLiveData().getValue();

        // 当前为关（或无数据）时发送1-开，否则发送0-关
        boolean isPumpOpen = bean == null || bean.getPumpState() == 0;

        // Example: pumpState 1 gives isPumpOpen false and sends 0; pumpState 0 sends 1.
        mViewModel.updateBleyPump(isPumpOpen ? 1 : 0);
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8621pViewModel.class);
        // The title follows whatever name the view model publishes.
        mViewModel.getDeviceNameLiveData().observe(this, name -> binding.tv8621pRealtimeTitle.setText(name));

        mViewModel.getHomePageDataLiveData().observe(this, new Observer<Device8621HomeDataBean>() {
            @Override
            public void onChanged(Device8621HomeDataBean bean) {
                // Every emission repaints the whole screen; a null emission is ignored inside
                // setRelativeUi.
                setRelativeUi(bean);
            }
        });

        // Only the request state is observed; nothing happens for states other than SUCCESS.
        mViewModel.getManualFeedLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State t) {
                if (LiveDataWithState.State.SUCCESS == t) {
                    // If a countdown is already running it is not restarted, so repeated successes
                    // never stretch the 20-second window.
                    if (mFeedCountDisposable == null) {
                        startFeedCountTime(FEED_MIN_INTERVAL);
                    }
                    showFeedDialog(true, -1);
                    startFeedAnim(binding.ivDevice8621pBehind);
                }
            }
        });

    }

    /**
     * 设置电池电量图标
     */
    private void setBatteryIcon(int index) {
        // Indices 0 to 7 are accepted; 6 selects the USB icon, and 7 shows the same icon as 5. Any
        // other value leaves the icon unchanged, and only 0 raises the low-power dialog.
        if (index > -1 && index < mBatteryPowerIcon.length) {
            setGlideResId(binding.iv8621pRealtimeBattery, mBatteryPowerIcon[index]);
            if (index == 0) {
                showLowPowerDialog();
            }
        }
    }

    private void setGlideResId(ImageView into, int resId) {
        // The drawable is loaded through Glide with the current image as placeholder, so the old
        // icon stays visible until the new one is drawn; disk caching is off for these resource
        // drawables.
        Glide.with(this)
                .load(ResourcesCompat.getDrawable(getResources(), resId, null))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(into.getDrawable())
                .skipMemoryCache(false)
                .into(into);
    }

    private void setOutputDeviceData(Device8621HomeDataBean bean) {
        //1-增氧泵，0-水泵，2-灯光，切换器状态
        String deviceType = bean.getType() + "";
        // Only 1 counts as open; any other pumpState renders as closed.
        boolean outputDeviceOpen = bean.getPumpState() == 1;
        //增氧泵
        if ("1".equals(deviceType)) {
            //系数
            binding.sb8621pPump.setProgress(bean.getPumpKw());

            String outputDeviceStr = "";
            if (outputDeviceOpen) {
                outputDeviceStr = getString(R.string.zeng_yang_pump_open);
            } else {
                outputDeviceStr = getString(R.string.zeng_yang_pump_close);
            }
            binding.tv8621pZengYang.setText(outputDeviceStr);
            setGlideResId(binding.iv8621pZengYang,
                    outputDeviceOpen ? R.mipmap.ic_zeng_yang_pump_open : R.mipmap.ic_zeng_yang_pump_close);

            // A closed oxygen pump shows "0". An open one shows the seconds between now and
            // pumpTime, formatted by SmartHomeUtils. If pumpTime is empty or not in full date-time
            // form, the previous text stays.
            if (!outputDeviceOpen) {
                binding.tv8621pRunTime.setText("0");
            } else {
                if (!TextUtils.isEmpty(bean.getPumpTime())) {
                    String filedCurrentTime = bean.getPumpTime();
                    if (DateUtils.isValidDate(filedCurrentTime, "yyyy-MM-dd HH:mm:ss")) {

                        //现在时间-开启时间-当前运行时间
                        long runSeconds = DateUtils.getDiffSeconds(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"),
                                filedCurrentTime, "yyyy-MM-dd HH:mm:ss");
                        // The long difference is narrowed to int before formatting; for example, a
                        // pump started 125 seconds ago passes 125.
                        int runSum = (int) runSeconds;
                        binding.tv8621pRunTime.setText(SmartHomeUtils.formatDurationVerbose(getActivity(), runSum));
                    }
                }
            }
        }
        //水泵
        else if ("0".equals(deviceType)) {
            // The water-pump branch shows only the slider value and the on/off state, with no run
            // time.
            binding.sb8621pPump.setProgress(bean.getPumpKw());

            String outputDeviceStr = "";
            if (outputDeviceOpen) {
                outputDeviceStr = getString(R.string.water_pump_open);
            } else {
                outputDeviceStr = getString(R.string.water_pump_closed);
            }
            binding.tv8621pPumpSwitch.setText(outputDeviceStr);
            setGlideResId(binding.iv8621pPumpSwitch,
                    outputDeviceOpen ? R.mipmap.ic_water_pump_open : R.mipmap.ic_water_pump_close);
        }
        //灯光
        else if ("2".equals(deviceType)) {
            // Light mode reuses pumpKw as the light slider value.
            binding.bsb8621pLight.setProgress(bean.getPumpKw());

            String outputDeviceStr = "";
            if (outputDeviceOpen) {
                outputDeviceStr = getString(R.string.light_open);
            } else {
                outputDeviceStr = getString(R.string.light_close);
            }
            binding.tv8621pPumpSwitch.setText(outputDeviceStr);
            setGlideResId(binding.iv8621pLight,
                    outputDeviceOpen ? R.mipmap.ic_pump_light_open : R.mipmap.ic_pump_light_close);
        }
    }


    private void setRelativeUi(Device8621HomeDataBean bean) {
        // A null bean leaves every view as it was.
        if (bean == null) {
            return;
        }
        int connectStatus = bean.getEquipmentState();
        // 0 means connected; any other equipment state shows the offline dialog and the
        // not-connected icon.
        if (connectStatus == 0) {
            showOfflineDialog(false);
            binding.iv8621pRealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
        } else {
            showOfflineDialog(true);
            binding.iv8621pRealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
        }


        String filedCurrentTime = bean.getTime();
        if (!TextUtils.isEmpty(filedCurrentTime)) {
            if (DateUtils.isValidDate(filedCurrentTime, "yyyy-MM-dd HH:mm:ss")) {
                // A full timestamp loses its last three characters, so "yyyy-MM-dd HH:mm:ss" is
                // shown as "yyyy-MM-dd HH:mm". A non-empty string in any other form is shown
                // unchanged.
                filedCurrentTime = filedCurrentTime.substring(0, filedCurrentTime.length() - 3);
            }
            binding.tv8621pFeedTime.setText(filedCurrentTime);
        }


        binding.tvChangeWaterPeriod.setText(getString(R.string.change_water_period, bean.getPeriod()));
        int feedState = bean.getIsMaterial();
        //缺料状态 1-缺料，0-有料
        boolean isShortageMaterial = feedState == 1;
        String feedShortStr = getString(isShortageMaterial ? R.string.shortage_of_material : R.string.no_shortage_of_materials);
        binding.tv8621pFeedShort.setText(feedShortStr);
        // The dialog appears only when the device reports a shortage and also asks for a reminder.
        // Any other combination dismisses it and clears the once-per-shortage flag.
        shortageMaterialDialog(isShortageMaterial
                //缺料状态提示 1-提示，0-不提示
                && bean.getIsMaterialRemind() == 1);

        String changeWaterTime = bean.getChangeWaterTime();
        // If changeWaterTime is not a valid full timestamp, the whole block is skipped and the day
        // count keeps its previous value ("0 day" after initView).
        if (DateUtils.isValidDate(changeWaterTime, "yyyy-MM-dd HH:mm:ss")) {
            //现在时间-倒换水时间-当前经过了多少秒
            long runSeconds = DateUtils.getDiffSeconds(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"),
                    changeWaterTime, "yyyy-MM-dd HH:mm:ss");
            long runSum = runSeconds;
            //时间戳转天
            int day = Math.round(runSum * 1f / 60 / 60 / 24);
            day = day < 0 ? 0 : day;
            float progressValue = 0;
            // Example with a 7-day period: day 2 gives 1 - 2/7 ≈ 0.714, shown as 71%; day 7 gives
            // 0, and day 10 gives a negative value. A period of 0 leaves the value at 0, which
            // shows the tip and 0%.
            if (bean.getPeriod() != 0) {
                progressValue = 1 - (day * 1f) / bean.getPeriod();
            }
            binding.tv8621pChangeWaterDay.setText(MessageFormat.format("{0}{1}", day, getString(R.string.day)));
            // The tip appears once less than 1% of the period is left, overdue values included;
            // the check runs before clamping so a negative value still triggers it.
            if (progressValue < 0.01f) {
                binding.tv8621pChangeWaterTips.setVisibility(View.VISIBLE);
            } else {
                binding.tv8621pChangeWaterTips.setVisibility(View.INVISIBLE);
            }
            // After clamping, the fraction is scaled by 100 and truncated for both the progress
            // bar and the percentage text.
            progressValue = (progressValue < 0) ? 0 : progressValue;
            progressValue = (progressValue > 100) ? 100 : progressValue;
            binding.pb8621pClean.setProgress((int) (progressValue * 100));
            binding.tvCleanlinessPercent.setText(MessageFormat.format("{0}{1}", (int) (progressValue * 100), "%"));
        }


        //1-增氧泵，0-水泵，2-灯光
        String deviceType = bean.getType() + "";
        // The matching layout is made visible before setOutputDeviceData fills it, so both decide
        // on the same type string.
        changeDeviceTypeLayout(deviceType);

        setOutputDeviceData(bean);
    }


    /**
     * 切换器模式
     */
    private void changeDeviceTypeLayout(String deviceType) {
        //1-增氧泵，0-水泵，2-灯光 切換器状态
        if ("1".equals(deviceType)) {
            // Exactly one of the three containers is visible for types 0, 1 and 2; any other type
            // leaves visibility unchanged.
            binding.ll8621pZengYang.setVisibility(View.VISIBLE);
            binding.ll8621pPump.setVisibility(View.GONE);
            binding.ll8621pLight.setVisibility(View.GONE);
        } else if ("0".equals(deviceType)) {
            binding.ll8621pZengYang.setVisibility(View.GONE);
            binding.ll8621pPump.setVisibility(View.VISIBLE);
            binding.ll8621pLight.setVisibility(View.GONE);
        } else if ("2".equals(deviceType)) {
            binding.ll8621pZengYang.setVisibility(View.GONE);
            binding.ll8621pPump.setVisibility(View.GONE);
            binding.ll8621pLight.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 缺料提示
     *
     * @param showFlags 是否显示
     */
    private void shortageMaterialDialog(boolean showFlags) {
        if (mShortageMaterialDialog == null) {
            // Built once and not cancelable, so it closes only through its confirm button or a
            // later update without a shortage.
            mShortageMaterialDialog = new TipWithImageDialog.TipWithImageBuilder(activity)
                    .setIconRes(R.mipmap.ic_no_food)
                    .setTipText(getString(R.string.shortage_of_material_tips))
                    .setConfirmText(getString(R.string.pop_txt_8215_sw_done))
                    .setCancelable(false).create();
        }
        // The flag is cleared only when the shortage ends, so the dialog opens once per shortage.
        // Updates that still report shortage leave it open until the user confirms it.
        if (showFlags && !mShowShortageMaterialFlags) {
            mShortageMaterialDialog.show();
            mShowShortageMaterialFlags = true;
        } else if (!showFlags) {
            // Runs on every update without a shortage, even when the dialog is already closed, and
            // re-arms the flag for the next shortage.
            mShortageMaterialDialog.dismiss();
            mShowShortageMaterialFlags = false;
        }
    }

    /**
     * isShow opens or closes the shared progress dialog. A positive i also sets the progress view,
     * while 0 or -1 leaves it unchanged.
     */
    private void showFeedDialog(boolean isShow, int i) {
        if (mFeedDialog == null) {
            // The OK button only closes the dialog; the countdown keeps running and can be brought
            // back with the feed button.
            mFeedDialog = new BaseDialog.Builder<>(getContext()).setContentView(R.layout.pop_progress_tips)
                    .setCancelable(false).create();
            TextView tvDecProgressTips = mFeedDialog.findViewById(R.id.tv_dec_progress_tips);
            View btnOk = mFeedDialog.findViewById(R.id.btn_progress_tips);
            if (tvDecProgressTips != null) {
                tvDecProgressTips.setText(getString(R.string.feeding_operating));
            }
            if (btnOk != null) {
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mFeedDialog != null) {
                            mFeedDialog.dismiss();
                        }
                    }
                });
            }
        }
        // The progress view is looked up on each call, because the dialog's content view may not
        // contain it.
        if (i > 0) {
            TextRoundProgress textRoundProgress = mFeedDialog.findViewById(R.id.trp_progress_tips);
            if (textRoundProgress != null) {
                textRoundProgress.setProgress(i);
            }
        }
        if (isShow) {
            mFeedDialog.show();
        } else {
            mFeedDialog.dismiss();
        }
    }

    /**
     * Rate-limited reminder: the dismiss listener stores the time, and the dialog is shown again
     * only after more than 30 minutes (1,800,000 ms) have passed since the last dismissal.
     */
    private void showLowPowerDialog() {
        if (mLowPowerTipDialog == null) {
            mLowPowerTipDialog = new TipDialog.Builder(activity)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            mLowPowerShowTimestamp = System.currentTimeMillis();
                        }
                    })
                    .create();
            TextView tvContent = mLowPowerTipDialog.findViewById(R.id.tv_low_power_tip);
            if (tvContent != null) {
                tvContent.setText(getString(R.string.lower_power_normal_des));
            }
        }
        if (System.currentTimeMillis() - mLowPowerShowTimestamp > 30 * 60 * 1000) {
            mLowPowerTipDialog.show();
        } else {
            // Inside the 30-minute window the dialog is closed rather than shown again.
            mLowPowerTipDialog.dismiss();
        }
    }

    /**
     * 显示离线弹窗
     *
     * @param isDisconnect 是否显示离线弹窗
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void showOfflineDialog(boolean isDisconnect) {
        // With no host activity there is nothing to show or hide, so the call is dropped.
        if (activity == null) {
            return;
        }
        // Showing and hiding are handled by the activity; this fragment only supplies the image
        // and the button action, which opens ResetDeviceActivity with the device type and name
        // added to the activity's extras.
        activity.showOfflineDialog(isDisconnect, R.mipmap.pic_device_8621_wifi, true,
                view -> {
                    Bundle bundle = activity.getIntent().getExtras();
                    // An activity started without extras still gets a bundle, so the put calls
                    // below never meet null.
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    bundle.putString("deviceType", mViewModel.getDeviceInfo().getDeviceType());
                    bundle.putString("btName", mViewModel.getDeviceNameLiveData().getValue());
                    bundle.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
                    startActivity(ResetDeviceActivity.class, bundle);
                });
    }

    private void startFeedAnim(View target) {
        // Any running animation is cancelled first, so two animators never move the same view.
        stopFeedAnim();
        // The view slides left by its own width over 1000 ms, then the single reversed repeat
        // brings it back, for 2 seconds in all. A width of 0, before layout, produces no visible
        // movement.
        mFeedAnimator = ObjectAnimator.ofFloat(target, "translationX", 0f, -target.getWidth());
        mFeedAnimator.setDuration(1000);
        mFeedAnimator.setRepeatCount(1);
        mFeedAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        mFeedAnimator.setInterpolator(new LinearInterpolator());
        if (!mFeedAnimator.isRunning() && !mFeedAnimator.isStarted()) {
            mFeedAnimator.start();
        }
    }

    private void startFeedCountTime(final int seconds) {
        // Any earlier countdown is dropped before a new one is subscribed, so at most one updates
        // the dialog.
        if (mFeedCountDisposable != null) {
            mFeedCountDisposable.dispose();
            mFeedCountDisposable = null;
        }
        // A negative length only clears the current countdown and starts nothing.
        if (seconds < 0) {
            return;
        }
        // The stream is bound to the fragment's DESTROY event, so it stops with the fragment even
        // if onComplete never runs.
        CountdownUtils.countdown(seconds)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new io.reactivex.Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is stored on subscription, so the feed button sees the
                        // countdown as running from its first instant.
                        mFeedCountDisposable = d;
                    }

                    @Override
                    public void onNext(Integer integer) {
                        if (mFeedDialog != null) {
                            // Example with seconds 20: if the countdown emits 15, fraction is 1 -
                            // 15/20 = 0.25 and the ring shows 25.
                            float fraction = 1 - (integer * 1f) / seconds;
                            TextRoundProgress textRoundProgress = mFeedDialog.findViewById(R.id.trp_progress_tips);
                            if (textRoundProgress != null) {
                                textRoundProgress.setProgress((int) (fraction * 100));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Clearing the disposable re-enables a real feed on the next tap; the
                        // dialog is then closed, and 0 leaves its progress value alone.
                        stopFeedCountTime();
                        showFeedDialog(false, 0);
                    }
                });
    }

    private void stopFeedAnim() {
        if (mFeedAnimator != null) {
            // Cancelling and ending puts the view back to its final animated value. Nulling the
            // field makes the next startFeedAnim build a new animator.
            mFeedAnimator.cancel();
            mFeedAnimator.end();
            mFeedAnimator = null;
        }
    }

    private void stopFeedCountTime() {
        // Disposing stops further onNext calls; nulling the field tells the feed button that no
        // countdown is running.
        if (mFeedCountDisposable != null) {
            mFeedCountDisposable.dispose();
            mFeedCountDisposable = null;
        }
    }
}
