/*
 * Shows the live state of one aquarium-style device and turns taps into device commands: water
 * temperature, feeder shortage, water pump, ambient light, oxygen pump and the water-change cycle.
 * initViewModel attaches observers to a view model scoped to the host activity, and each realtime
 * update redraws every section through setViewData. The click handlers in setListener call that
 * view model's update methods, open child pages or start the color activity. A manual feed runs in
 * a fixed order: a successful feed state starts the countdown in startFeedCountTime, which fills
 * the progress dialog from showFeedDialog and dismisses it when the countdown ends. The handlers
 * use mViewModel, so it must be set before any of them runs.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ViewModelManager;
import com.pritarel.smarthome.core.bean.Device8689HomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.CountdownUtils;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.commons.utils.StatusBarUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8689RealtimeBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8689.Device8689Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8689.Device8689SetColorActivity;
import com.pritarel.smarthome.core.ui.home.fragment.wp8689.feed.Device8689FeederFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8689.pump.Device8689WaterPumpFragment;
import com.pritarel.smarthome.core.view.TextRoundProgress;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.TipWithImageDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8689.Activity8689ViewModel;
import com.xw.repo.BubbleSeekBar;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressLint("NonConstantResourceId")
public class Device8689RealtimeFragment extends BaseFragment<FragmentDevice8689RealtimeBinding> {

    // ui
    private static final DecimalFormat mDecimalFormat;
    private static final DecimalFormat mDecimalFormatThree;
    /**
     * Both colors are resolved once, when the fragment is built, from the application context.
     * They are the on and off tints for titles, power texts and seek bars in setViewData.
     */
    private final int mOffColor = ContextCompat.getColor(AppContext.getInstance(), R.color.color_C4C4CC);
    private final int mOnColor = ContextCompat.getColor(AppContext.getInstance(), R.color.color_252F38);
    /**
     * Built lazily by the first showFeedDialog call and reused afterwards, so later calls only
     * update progress and visibility.
     */
    private BaseDialog mFeedDialog;
    /**
     * Kept so that a running spin can be stopped before a new one starts, and so that
     * cancelRotateAnimator has something to end.
     */
    private ObjectAnimator mRotateAnimator;
    /**
     * Stays null until initPickView runs, which is why the water-cycle click checks it.
     */
    private OptionsPickerView mOpvChangeWaterPeriod;
    /**
     * Built lazily on the first shortageMaterialDialog call and then only shown or dismissed.
     */
    private BaseDialog mShortageMaterialDialog;

    // data
    private Activity8689ViewModel mViewModel;
    /**
     * Holds the values 1 to 60, so a value's index is value minus 1: period 15 is index 14.
     */
    private final List<Integer> mChangeWaterPeriodList = new ArrayList<>();

    /**
     * Passed to CountdownUtils.countdown as the length of the countdown that follows a successful
     * manual feed.
     */
    private final int FEED_MIN_INTERVAL = 20;
    /**
     * Non-null only while a feed countdown runs, and it doubles as the "feed in progress" flag. A
     * feed tap in that window reopens the progress dialog instead of sending another feed.
     */
    Disposable mFeedCountDisposable;
    /**
     * True while the shortage dialog has been opened for the current shortage; it stops repeated
     * updates from reopening it.
     */
    private boolean mShowShortageMaterialFlags = false;

    static {
        // English symbols keep a dot as the decimal separator in every device locale, so 25.5
        // prints as "25.5", not "25,5".
        mDecimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));
        mDecimalFormatThree = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.ENGLISH));
    }

    @Override
    public FragmentDevice8689RealtimeBinding createViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentDevice8689RealtimeBinding.inflate(layoutInflater, viewGroup, false);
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
        // The debug text view gets its power and protection-temperature text in setViewData, and
        // only in debug mode.
        if (AppContext.debugMode) getUiDelegate().showView(binding.tv8689RealtimeTestInfo);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.iv_8689_realtime_back).subscribe(o -> activity.finish());
        // Both bubble seek bars sit inside the scroll view, so their offsets are corrected on
        // every scroll to keep each bubble aligned with its thumb.
        binding.nsv8689RealtimeWave.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            binding.bsb8689RealtimePump.correctOffsetWhenContainerOnScrolling(); // bubble seek bar
            binding.bsb8689RealtimeOxyPump.correctOffsetWhenContainerOnScrolling(); // bubble seek bar
        });
        rxClickById(binding.iv8689RealtimeConnectState).subscribe(o -> {
            if (mViewModel == null) return;
            // isOnLine also shows the activity's offline dialog as a side effect, and a reconnect
            // is requested only when the device is not connected.
            if (!isOnLine()) mViewModel.deviceBleConnection(); // 若设备离线，则主动连接
        });

        // 投食机 开始
        rxClickById(R.id.cv_8689_realtime_feeder).subscribe(o -> {
            // Feed settings are requested before the feeder page opens, so it can fill in when the
            // reply arrives.
            mViewModel.requestFeedSettings();
            goToFragment(Device8689FeederFragment.newFragment());
        });
        rxClickById(binding.iv8689RealtimeFeederFeed).subscribe(o -> {
            if (!isOnLine()) return;
            // A running countdown means a feed is still in progress; the dialog is shown again
            // without changing its progress (-1).
            if (mFeedCountDisposable != null) {
                showFeedDialog(true, -1);
            } else {
                mViewModel.manualFeed();
            }
        });
        // 投食机 结束

        //氛围灯 开始
        rxClickById(R.id.cv_8689_realtime_light).subscribe(o -> {
            if (isOnLine()) {
                // The view model instance is handed over through ViewModelManager because a new
                // activity cannot reach this activity's scope. The device info goes as JSON, and
                // the light mode is added only once settings have loaded.
                ViewModelManager.getInstance().setActivity8689ViewModel(mViewModel);
                Bundle bundle = new Bundle();
                bundle.putString("ARG_8689_SET_COLOR_DEVICE_INFO", GsonUtils.getInstance().getGson().toJson(mViewModel.getDeviceInfo()));
                if (null != mViewModel.getSettingsLiveData().getValue()) {
                    bundle.putInt("ARG_8689_SET_COLOR_DEVICE_MODE", mViewModel.getSettingsLiveData().getValue().getTypeRgb());
                }
                startActivity(Device8689SetColorActivity.class, bundle);
            }
        });
        rxClickById(binding.iv8689RealtimeLightSwitch).subscribe(o -> {
            if (!isOnLine()) return;
            // The target state is the inverse of the current one: isLampRgb 1 gives 0, and 0 gives
            // 1. With no realtime data yet it is 1. The second argument picks the channel; this
            // page uses 0 for the light, 2 for the water pump and 4 for the oxygen pump.
            int targetOpen = mViewModel.isNullRealtimeLiveData() ? 1 : mViewModel.getRealtimeLiveData().getValue().getIsLampRgb() != 0 ? 0 : 1;
            mViewModel.updateBlbyHomepageIsOpen(targetOpen, 0);
        });
        // 氛围灯 结束

        // 水泵 开始
        rxClickById(R.id.cv_8689_realtime_pump).subscribe(o -> {
            // The pump page opens only when the pump is plugged in; device settings are requested
            // first so that the page can show them.
            if (!mViewModel.isDevicePumpPlug()) return;
            mViewModel.requestDeviceSettings();
            goToFragment(Device8689WaterPumpFragment.newFragment(0));
        });
        // The value is sent once, on release, not on every step of a drag. Nothing is sent while
        // the pump is unplugged.
        binding.bsb8689RealtimePump.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                if (mViewModel.isDevicePumpPlug()) mViewModel.updateBlbsPumpKw(progress);
            }
        });
        rxClickById(binding.iv8689RealtimePumpSwitch).subscribe(o -> {
            // This switch checks isConnected directly, so when the device is offline it returns
            // silently without the offline dialog that isOnLine would show.
            if (!mViewModel.isConnected()) return;
            int targetOpen = mViewModel.isNullRealtimeLiveData() ? 1 : mViewModel.getRealtimeLiveData().getValue().getIsPump() != 0 ? 0 : 1;
            mViewModel.updateBlbyHomepageIsOpen(targetOpen, 2);
        });
        // 水泵 结束

        // 氧气泵 开始
        rxClickById(R.id.cv_8689_realtime_oxy_pump).subscribe(o -> {
            // The oxygen pump page reuses the pump fragment with argument 1; the water pump card
            // passes 0.
            if (!mViewModel.isConnected()) return;
            goToFragment(Device8689WaterPumpFragment.newFragment(1));
        });
        binding.bsb8689RealtimeOxyPump.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                // As with the water pump, the power goes out only on release and only while
                // connected.
                if (mViewModel.isConnected()) mViewModel.updateBlbsPumpCKw(progress);
            }
        });
        rxClickById(binding.iv8689RealtimeOxyPumpSwitch).subscribe(o -> {
            if (!isOnLine()) return;
            // Same toggle rule as the light: any nonzero isCPump is taken as on and turned off.
            int targetOpen = mViewModel.isNullRealtimeLiveData() ? 1 : mViewModel.getRealtimeLiveData().getValue().getIsCPump() != 0 ? 0 : 1;
            mViewModel.updateBlbyHomepageIsOpen(targetOpen, 4);
        });
        // 氧气泵 结束

        // 换水提醒 开始
        rxClickById(R.id.ll_8689_realtime_water_cycle).subscribe(o -> {
            // Preselects the shown period: text "15" selects index 14. A value outside 1 to 60,
            // including the 0 that getTxViewPeriod returns for bad text, gives -1 from indexOf.
            if (mOpvChangeWaterPeriod != null) {
                mOpvChangeWaterPeriod.show();
                mOpvChangeWaterPeriod.setSelectOptions(mChangeWaterPeriodList.indexOf(getTxViewPeriod()));
            }
        });
        rxClickById(binding.iv8689RealtimeWaterSync).subscribe(o -> {
            // The reset goes through a confirmation dialog; only confirming sends it.
            resetWaterChangeCycle();
        });
        // 换水提醒 结束
    }

    /**
     * 实例化
     */
    public static Device8689RealtimeFragment newFragment() {
        return new Device8689RealtimeFragment();
    }

    /**
     * 设备是否在线
     */
    private boolean isOnLine() {
        // The host activity is cast to Device8689Activity, so this fragment has to live inside
        // that activity for the offline dialog to work.
        if (!mViewModel.isConnected()) {
            ((Device8689Activity) getActivity()).showOfflineDialog(true);
            return false;
        }
        return true;
    }

    /**
     * 重置换水周期
     */
    private void resetWaterChangeCycle() {
        final ConfirmDialog.Builder dialog = new ConfirmDialog.Builder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_reset_water_change_cycle))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel));

        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm(Dialog confirmDialog) {
                // The reset's LOADING state starts the spin on the sync icon through the observer
                // in initViewModel.
                mViewModel.resetChangeWaterTime();
            }

            @Override
            public void onCancel(Dialog confirmDialog) {

            }
        }).show();
    }


    /**
     * 取消旋转动画
     */
    private void cancelRotateAnimator() {
        if (mRotateAnimator != null) {
            // end() jumps the rotation to its final value, then the reference is cleared so the
            // next setRotateAnimator builds a fresh one.
            mRotateAnimator.end();
            mRotateAnimator.cancel();
            mRotateAnimator = null;
        }
    }

    /**
     * 获取修改周期值
     */
    private int getTxViewPeriod() {
        // Reads the period back from the label that setViewData and the picker write. Empty or
        // non-numeric text yields 0.
        String text = binding.tv8689RealtimeWaterCycle.getText().toString();
        try {
            return Integer.parseInt(text);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 前往子页面
     */
    private void goToFragment(Fragment to) {
        // The child page is added over this fragment in fl_top_layout rather than replacing it, so
        // this page and its observers stay alive underneath.
        StatusBarUtils.clearLightStatusBar(activity);
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, to)
                .commit();
    }

    /**
     * 设置泡泡滚头颜色值
     */
    private void setBubbleSeekBarColor(BubbleSeekBar bubbleSeekBar, int color) {
        // One color is applied to the second track, the bubble and the thumb, so the whole bar
        // shows the on or off state.
        bubbleSeekBar.setSecondTrackColor(color);
        bubbleSeekBar.setBubbleColor(color);
        bubbleSeekBar.setThumbColor(color);
    }

    /**
     * 旋转动画
     */
    private void setRotateAnimator(View target) {
        // Any earlier spin is stopped first so that only one animator drives the icon. Each full
        // turn takes 2000 ms, and it repeats until cancelRotateAnimator runs.
        cancelRotateAnimator();
        mRotateAnimator = ObjectAnimator.ofFloat(target, "rotation", 0f, 360f);
        mRotateAnimator.setInterpolator(new LinearInterpolator());
        mRotateAnimator.setDuration(2000);
        mRotateAnimator.setRepeatCount(ObjectAnimator.INFINITE); // 设置重复次数，这里是无限循环
        mRotateAnimator.start();
    }

    /**
     * 初始化控件
     */
    private void initPickView() {
        // 换水周期选择器
        for (int i = 1; i < 61; i++) mChangeWaterPeriodList.add(i);
        // The picker reports an index, which is turned back into a value: index 14 gives 15. The
        // label is updated at once, and the value is also sent to the device.
        mOpvChangeWaterPeriod = new OptionsPickerBuilder(getActivity(), (options1, option2, options3, v) -> {
            int value = mChangeWaterPeriodList.get(options1);
            binding.tv8689RealtimeWaterCycle.setText(String.valueOf(value));
            mViewModel.updateBlbyFeedEquipment(value);
        }).isAlphaGradient(true).build();
        mOpvChangeWaterPeriod.setPicker(mChangeWaterPeriodList);
    }


    /**
     * isShow picks show or dismiss. Only a positive value sets the ring's progress; callers pass
     * -1 or 0 to leave it unchanged. The dialog can't be cancelled by the user, but its button can
     * hide it, and the countdown keeps running.
     */
    private void showFeedDialog(boolean isShow, int value) {
        if (mFeedDialog == null) {
            mFeedDialog = new BaseDialog.Builder<>(getContext())
                    .setContentView(R.layout.pop_progress_tips)
                    .setCancelable(false)
                    .create();

            TextView tvTitle = mFeedDialog.findViewById(R.id.tv_dec_progress_tips);
            View btnEnable = mFeedDialog.findViewById(R.id.btn_progress_tips);
            if (tvTitle != null) tvTitle.setText(getString(R.string.feeding_operating));
            // The button only hides the dialog. mFeedCountDisposable is left alone, so another
            // feed tap during the countdown reopens the dialog.
            if (btnEnable != null) btnEnable.setOnClickListener($ -> {
                if (mFeedDialog != null) {
                    mFeedDialog.dismiss();
                }
            });
        }
        if (value > 0) {
            TextRoundProgress trpValue = mFeedDialog.findViewById(R.id.trp_progress_tips);
            if (trpValue != null) trpValue.setProgress(value);
        }
        if (isShow) {
            mFeedDialog.show();
        } else {
            mFeedDialog.dismiss();
        }
    }

    /**
     * Any earlier countdown is disposed first. A negative length only cancels and starts nothing
     * new.
     */
    private void startFeedCountTime(int continueTime) {
        if (mFeedCountDisposable != null) {
            mFeedCountDisposable.dispose();
            mFeedCountDisposable = null;
        }
        if (continueTime < 0) return;
        // bindUntilEvent ties the countdown to this fragment's lifecycle, so it stops on DESTROY
        // and does not touch a destroyed view.
        CountdownUtils.countdown(continueTime)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is stored as soon as the subscription starts, which is
                        // what makes the "feed in progress" check work at once.
                        mFeedCountDisposable = d;
                    }

                    @Override
                    public void onNext(Integer value) {
                        if (mFeedDialog != null) {
                            // The formula reads each emitted value as the part that remains: with
                            // continueTime 20, value 15 gives 1 - 0.75 = 0.25, so the ring shows
                            // 25.
                            float seek = 1f - (value * 1f / continueTime);
                            TextRoundProgress trpProgress = mFeedDialog.findViewById(R.id.trp_progress_tips);
                            trpProgress.setProgress((int) (seek * 100));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        if (getMessageHandler() != null) {
                            // The 200 ms delay leaves the final progress visible before the dialog
                            // closes. Without a handler the dialog closes at once.
                            getMessageHandler().postDelayed(this::dismissFeedDialog, 200);
                        } else {
                            dismissFeedDialog();
                        }
                        // Clearing the field ends the "in progress" state, so the next feed tap
                        // sends a new manual feed.
                        stopFeedCountTime();
                    }

                    private void dismissFeedDialog() {
                        showFeedDialog(false, 0);
                    }
                });
    }

    private void stopFeedCountTime() {
        if (mFeedCountDisposable != null) {
            mFeedCountDisposable.dispose();
            mFeedCountDisposable = null;
        }
    }

    /**
     * 设置控件上的数据
     */
    private void setViewData(Device8689HomeDataBean resp) {
        // A null update leaves every view as it was.
        if (resp == null) return;
        // 水温
        float waterTemp = resp.getTemperature();

        if (Float.compare(waterTemp, Float.valueOf(99)) == 0) {
            // 水温为99时不显示数值
            binding.tv8689RealtimeWaterTemp.setText(getString(R.string.nothing));
        } else {
            // The reading is treated as Celsius: unit 0 shows it as-is, and any other unit
            // converts it. For example, 25.0 becomes 25 × 9 / 5 + 32 = 77.0 ℉.
            if (resp.getTempUnit() == 0) {
                // 摄氏度
                binding.tv8689RealtimeWaterTemp.setText(String.format("%s\u2103", mDecimalFormat.format(waterTemp)));
            } else {
                // 华氏度
                binding.tv8689RealtimeWaterTemp.setText(String.format("%s\u2109", mDecimalFormat.format(waterTemp * 9.0f / 5.0f + 32)));
            }
        }

        // 仅测试：显示当前功率和保护温度
        if (AppContext.debugMode) {
            binding.tv8689RealtimeTestInfo.setText(String.format("仅测试,当前功率:%s W,保护温度:%s ℃", resp.getTestShowW(), resp.getTestShowProtectTemp()));
        }

        // 投食机 开始
        // 缺料，[0-正常，1-缺料]
        final int isMaterial = resp.getIsMaterial();
        String lackOfDesc = isMaterial == 1 ? getString(R.string.shortage_of_material_yes) : getString(R.string.shortage_of_material_no);
        binding.tv8689RealtimeFeederLackOfFeed.setText(lackOfDesc);
        // The popup needs both a shortage and the remind flag set to 1; any other combination
        // dismisses it and clears the flag.
        shortageMaterialDialog(isMaterial == 1 && resp.getIsMaterialRemind() == 1);
        // 投食机 结束

        // 水泵 开始
        final int isPump = resp.getIsPump();
        final int pumpKw = resp.getPumpKw(); // 水泵功率
        // 设置文本值
        binding.tv8689RealtimePumpPower.setText(String.format("%s%%", pumpKw));
        // 设置泡泡滚头值
        binding.bsb8689RealtimePump.setProgress(pumpKw);

        // 设置是否可选
        if (mViewModel.isDevicePumpPlug()) {
            binding.iv8689RealtimePump.setEnabled(true);
            binding.bsb8689RealtimePump.setEnabled(true);
        } else {
            binding.iv8689RealtimePump.setEnabled(false);
            binding.bsb8689RealtimePump.setEnabled(false);
        }
        // The on styling needs the pump to be both on and plugged in; an on but unplugged pump is
        // drawn as off.
        if (isPump == 1 && mViewModel.isDevicePumpPlug()) {
            binding.iv8689RealtimePump.setImageResource(R.mipmap.ic_8681_icon_0_selected);
            binding.iv8689RealtimePumpSwitch.setImageResource(R.mipmap.ic_switch_on);
            // 设置开启时的颜色
            binding.tv8689RealtimePump.setTextColor(mOnColor);
            binding.tv8689RealtimePumpPowerTitle.setTextColor(mOnColor);
            binding.tv8689RealtimePumpPower.setTextColor(mOnColor);
            setBubbleSeekBarColor(binding.bsb8689RealtimePump, mOnColor);
        } else {
            binding.iv8689RealtimePump.setImageResource(R.mipmap.ic_8681_icon_0_normal);
            binding.iv8689RealtimePumpSwitch.setImageResource(R.mipmap.ic_switch_off);
            // 设置关闭时的颜色
            binding.tv8689RealtimePump.setTextColor(mOffColor);
            binding.tv8689RealtimePumpPowerTitle.setTextColor(mOffColor);
            binding.tv8689RealtimePumpPower.setTextColor(mOffColor);
            setBubbleSeekBarColor(binding.bsb8689RealtimePump, mOffColor);
        }
        // 水泵 结束

        // 氛围灯 开始
        final int isLampRgb = resp.getIsLampRgb();  // 氛围灯开关状态
        // Only the value 1 is drawn as on here, while the switch click treats any nonzero value as
        // on.
        if (isLampRgb == 1) {
            binding.tv8689RealtimeLightTitle.setTextColor(mOnColor);
            binding.iv8689RealtimeLightIcon.setImageResource(R.mipmap.ic_8681_icon_2_selected);
            binding.iv8689RealtimeLightSwitch.setImageResource(R.mipmap.ic_switch_on);
        } else {
            binding.tv8689RealtimeLightTitle.setTextColor(mOffColor);
            binding.iv8689RealtimeLightIcon.setImageResource(R.mipmap.ic_8681_icon_2_normal);
            binding.iv8689RealtimeLightSwitch.setImageResource(R.mipmap.ic_switch_off);
        }
        // 氛围灯 结束

        // 只有支持此功能才显示
        if (mViewModel.is8689B()) {
            // 氧气泵 开始
            int[] binaryBits7 = ScheduleUtils.toBinaryBits7(resp.getAccDisplay());
            // Element 5 of the bits from accDisplay decides whether the oxygen pump card is shown
            // at all; its power and colors below are updated either way.
            binding.cv8689RealtimeOxyPump.setVisibility(binaryBits7[5] == 1 ? View.VISIBLE : View.GONE);

            final int isOxyPump = resp.getIsCPump();
            final int oxyKw = resp.getPumpCKw(); // 氧气泵功率

            // 设置文本值
            binding.tv8689RealtimeOxyPumpPower.setText(String.format("%s%%", oxyKw));
            // 设置泡泡滚头值
            binding.bsb8689RealtimeOxyPump.setProgress(oxyKw);

            if (isOxyPump == 1) {
                binding.iv8689RealtimeOxyPump.setImageResource(R.mipmap.ic_8681_icon_1_selected);
                binding.iv8689RealtimeOxyPumpSwitch.setImageResource(R.mipmap.ic_switch_on);
                // 设置开启时的颜色
                binding.tv8689RealtimeOxyPumpName.setTextColor(mOnColor);
                binding.tv8689RealtimeOxyPumpPowerTitle.setTextColor(mOnColor);
                binding.tv8689RealtimeOxyPumpPower.setTextColor(mOnColor);
                setBubbleSeekBarColor(binding.bsb8689RealtimeOxyPump, mOnColor);
            } else {
                binding.iv8689RealtimeOxyPump.setImageResource(R.mipmap.ic_8681_icon_1_normal);
                binding.iv8689RealtimeOxyPumpSwitch.setImageResource(R.mipmap.ic_switch_off);
                // 设置关闭时的颜色
                binding.tv8689RealtimeOxyPumpName.setTextColor(mOffColor);
                binding.tv8689RealtimeOxyPumpPowerTitle.setTextColor(mOffColor);
                binding.tv8689RealtimeOxyPumpPower.setTextColor(mOffColor);
                setBubbleSeekBarColor(binding.bsb8689RealtimeOxyPump, mOffColor);
            }
            // 氧气泵 结束
        }

        // 换水提醒 开始
        String changeWaterTime = resp.getChangeWaterTime();
        // 处理换水时间
        if (DateUtils.isValidDate(changeWaterTime, "yyyy-MM-dd HH:mm:ss")) {
            String now = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss");
            long diffSeconds = DateUtils.getDiffSeconds(now, changeWaterTime, "yyyy-MM-dd HH:mm:ss");
            float dayChanged = diffSeconds * 1.0f / 60.0f / 60.0f / 24.0f;
            int dayValue = Math.round(dayChanged);
            if (dayValue >= 0) {
                binding.tv8689RealtimeWaterChanged.setText(String.valueOf(dayValue));
            } else {
                binding.tv8689RealtimeWaterChanged.setText(String.valueOf(0));
            }
        }

        // 换水周期
        int period = resp.getPeriod();
        // This label is also the source of getTxViewPeriod for the picker's preselection.
        binding.tv8689RealtimeWaterCycle.setText(String.valueOf(period));
        // 换水提醒 结束
    }

    /**
     * 展示饲料不足弹窗
     */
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
            // The flag makes the dialog open once per shortage, and the else branch runs only when
            // the shortage has ended.
            mShortageMaterialDialog.show();
            mShowShortageMaterialFlags = true;
        } else if (!isShow) {
            mShortageMaterialDialog.dismiss();
            mShowShortageMaterialFlags = false;
        }
    }

    /**
     * 初始化ViewModel
     */
    private void initViewModel() {
        // Scoped to the activity, so this page, its child pages and the color activity (through
        // ViewModelManager) all work on one instance. Observers are bound to this fragment's
        // lifecycle.
        mViewModel = new ViewModelProvider(activity).get(Activity8689ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, deviceName -> {
            binding.tv8689RealtimeTitle.setText(deviceName);
        });
        mViewModel.getBleConnectStatus().getStateLiveData().observe(this, state -> {
            // Only SUCCESS and ERROR change the icon and show a toast; any other state is ignored.
            switch (state) {
                case SUCCESS:
                    getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_success));
                    binding.iv8689RealtimeConnectState.setImageResource(R.mipmap.ic_bluetooth_connected_black);
                    break;
                case ERROR:
                    getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_failure));
                    binding.iv8689RealtimeConnectState.setImageResource(R.mipmap.ic_bluetooth_not_connected);
                    break;
            }
        });
        // 实时数据
        mViewModel.getRealtimeLiveData().observe(this, this::setViewData);
        mViewModel.getResetChangeWaterTime().getStateLiveData().observe(this, state -> {
            // Every state other than LOADING stops the spin after 1 second, so it stays visible
            // even when the reset answers at once.
            if (state == LiveDataWithState.State.LOADING) setRotateAnimator(binding.iv8689RealtimeWaterSync);
            else getMessageHandler().postDelayed(this::cancelRotateAnimator, 1000);
        });
        mViewModel.getManualFeedLiveData().getStateLiveData().observe(this, state -> {
            // 开始计时
            if (LiveDataWithState.State.SUCCESS == state) {
                // A countdown is started only if none is running, so a repeated success does not
                // restart it, while the dialog is shown on every success.
                if (mFeedCountDisposable == null) startFeedCountTime(FEED_MIN_INTERVAL);
                showFeedDialog(true, -1);
            }
        });


        // 读取存放在本地的数据
        Object shareValue = PrefsUtils.readObjectFromPrefs(activity, mViewModel.getDeviceType(), mViewModel.getDeviceMac().concat("KEY_TEMPERATURE_UNIT"));
        // 显示单位: 切换英语切换华氏度，切换中文则切换摄氏度
        if (shareValue != null) { // 没有值就使用默认值
            mViewModel.setTempUnit((Integer) shareValue);
        } else {
            // With nothing stored, the unit follows the app language: 1 (Fahrenheit) for any
            // non-Chinese language, and 0 (Celsius) for Chinese.
            mViewModel.setTempUnit(!SmartHomeUtils.isChineseLanguage() ? 1 : 0);
        }

        if (mViewModel.is8689B()) { // 只支持8689B
            // 首页本地加速显示，没有本地数据以设备回调为准
            Object deviceValue = PrefsUtils.readObjectFromPrefs(activity, mViewModel.getDeviceType(), mViewModel.getDeviceMac().concat("KEY_ACCDISPLAY"));
            if (deviceValue != null) { // 没有值就使用设备回调
                mViewModel.updateBlbjHomepageAccDisplay((Integer) deviceValue);
            }
        }
    }
}
