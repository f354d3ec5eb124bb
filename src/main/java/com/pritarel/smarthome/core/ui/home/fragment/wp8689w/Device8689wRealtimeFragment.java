/*
 * Shows the live state of one aquarium controller on a scrolling page and sends the user's changes
 * back through an Activity8689wViewModel shared with the host activity. Home-page data arrives
 * from the ViewModel's LiveData and goes to setViewData, which redraws the pump, light, heater,
 * water-change and fault sections on every update. Taps, sliders and the water-cycle picker call
 * update methods on the ViewModel, usually only after an online check. Manual feeding runs as a
 * flag, a ViewModel request, a success observer, a countdown and a progress dialog, and the
 * countdown is disposed when the fragment is destroyed.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689w;

import logging.LogUtils;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8686HomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.CountdownUtils;
import com.pritarel.smarthome.core.commons.utils.StatusBarUtils;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8689wRealtimeBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8689w.Device8689WifiActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8689w.Device8689WifiRecordActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8689w.Device8689WifiSetColorActivity;
import com.pritarel.smarthome.core.ui.home.fragment.wp8689w.feed.Device8689wFeederFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8689w.outletsub.Device8689wOutletSubFragment;
import com.pritarel.smarthome.core.view.TextRoundProgress;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.HighTempTipDialog;
import com.pritarel.smarthome.core.view.dialog.TipWithImageDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8689w.Activity8689wViewModel;
import com.xw.repo.BubbleSeekBar;

import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressLint("NonConstantResourceId")
public class Device8689wRealtimeFragment extends BaseFragment<FragmentDevice8689wRealtimeBinding> {

    private Activity8689wViewModel mViewModel;
    private ObjectAnimator mRotateAnimator;
    /**
     * Both colours are resolved from the application context at construction, so they can be used
     * before the fragment is attached; mOnColor marks a section as switched on and mOffColor as
     * switched off.
     */
    private final int mOffColor = ContextCompat.getColor(AppContext.getInstance(), R.color.color_C4C4CC);
    private final int mOnColor = ContextCompat.getColor(AppContext.getInstance(), R.color.color_252F38);
    private OptionsPickerView mOpvChangeWaterPeriod;
    /**
     * Handle of the running feed countdown; null means no countdown, which lets the feed success
     * observer avoid starting a second one.
     */
    Disposable mFeedCountDisposable;
    private BaseDialog mFeedDialog;
    private final List<Integer> mChangeWaterPeriodList = new ArrayList<>();
    private final int FEED_MIN_INTERVAL = 10;
    /**
     * Locale.ENGLISH keeps '.' as the decimal separator whatever the device locale is.
     */
    private static final DecimalFormat mDecimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));
    /**
     * Always prints three decimals, so an electricity reading of 1.5 is shown as "1.500".
     */
    private static final DecimalFormat mDecimalFormatThree = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.ENGLISH));
    private BaseDialog mExceptionTipDialog;
    /**
     * Time the fault dialog was last dismissed, set by its dismiss listener; it starts at 0, so
     * the first fault report can always show the dialog.
     */
    private long mExceptionTipShowTimestamp;
    /**
     * True from the feed tap until the request fails or the countdown reaches zero, so repeated
     * taps send no duplicate feed orders.
     */
    private boolean sendFeedOrder;
    //是否喂左边吸盘
    private boolean isLeftFeedOn;
    /**
     * Lower and upper bounds of the allowed heating temperature, parsed from the bean's "min,max"
     * section string; they stay 0 until such a string arrives.
     */
    private float mMinSpeciesTemp = 0f;
    private float mMaxSpeciesTemp = 0f;
    /**
     * Target temperature that the heat add and subtract buttons step from in 0.5 increments.
     */
    private float mCurSetTemp = 0f;
    //是否展示过高温提示
    private boolean mHasShowHighTempTipDialog = false;
    //是否展示食物不足提示
    private boolean mShowShortageMaterialFlags = false;
    /**
     * Target temperatures above this value trigger the high-temperature warning the first time the
     * user raises the heat past it.
     */
    private static final int SHOW_HIGH_TEMP_TIP_CRITICAL_VALUE = 40;
    private BaseDialog mHighTempTipDialog;
    private BaseDialog mShortageMaterialDialog;
    /**
     * Clears the sync icon's spinning animation, if any, and drops the reference so a later
     * setRotateAnimator starts from a fresh animator.
     */
    private void cancelRotateAnimator() {
        if (mRotateAnimator != null){
            mRotateAnimator.end();
            mRotateAnimator.cancel();
            mRotateAnimator = null;
        }
    }

    /**
     * Sends a new heating target, but first asks for confirmation when the latest data reports
     * isInterp24V as 0. Confirming still sends the value; with no data loaded, or a nonzero flag,
     * it is sent directly.
     */
    private void checkPlug24AndSet(final float temp) {
        if (!mViewModel.isNullHomePageLiveData() && mViewModel.getHomePageDataLiveData().getValue().getIsInterp24V() == 0)
            //未插24v面板
            new ConfirmDialog.Builder(activity)
                    .setTitle(getString(R.string.dialog_title_prompt))
                    .setMessage(getString(R.string.no_8686_pumps_device))
                    .setConfirmText(getString(R.string.dialog_confirm))
                    .setCancelText("")
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            mViewModel.updatBlbjTemp(temp);
                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    })
                    .show();
        else mViewModel.updatBlbjTemp(temp);
    }

    /**
     * Opens the outlet sub-page for a channel; callers pass 0 for the oxygen pump and 1 for the
     * filter pump.
     */
    private void commonDeviceSettingClick(int type, View targetView) {
        goToFragment(Device8689wOutletSubFragment.newFragment(type));
    }

    /**
     * Closes the fault dialog and nulls the reference, so the next fault report builds a new
     * dialog, subject to the two-minute gap checked in showExceptionTipDialog.
     */
    private void dismissExceptionTipDialog(){
        try {
            if (mExceptionTipDialog != null && mExceptionTipDialog.isShowing())
                mExceptionTipDialog.dismiss();
        }catch (Exception e){
            LogUtils.debug("mHighTempTipDialog:" + e.toString());
        }finally {
            mExceptionTipDialog = null;
        }
    }

    private void dismissHighTempTipDialog(){
        try {
            if (mHighTempTipDialog != null && mHighTempTipDialog.isShowing())
                mHighTempTipDialog.dismiss();
        }catch (Exception e){
            LogUtils.debug("mHighTempTipDialog:" + e);
        }finally {
            mHighTempTipDialog = null;
        }
    }

    /**
     * Reads the water-change period back from its label so the picker can preselect it; text that
     * does not parse gives 0.
     */
    private int getTxViewPeriod() {
        String s = binding.tv8689wRealtimeWaterCycle.getText().toString();
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Adds the page on top of fl_top_layout instead of replacing it, so this fragment stays alive
     * beneath it and keeps its observers.
     */
    private void goToFragment(Fragment fragment) {
        StatusBarUtils.clearLightStatusBar(activity);
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fragment).commit();
    }

    /**
     * Fills the picker with periods 1 to 60, so list index i holds period i + 1.
     */
    private void initPickView() {
        for (int i = 1; i < 61; i++)
            mChangeWaterPeriodList.add(i);
        // The chosen index maps straight to a period, for example index 6 gives 7. The label is
        // updated at once, before the device confirms the change.
        mOpvChangeWaterPeriod = new OptionsPickerBuilder(getActivity(), (options1, option2, options3, v) -> {
            int period = mChangeWaterPeriodList.get(options1);
            binding.tv8689wRealtimeWaterCycle.setText(String.valueOf(period));
            mViewModel.updateBlbjPeriod(period);
        }).isAlphaGradient(true).build();
        mOpvChangeWaterPeriod.setPicker(mChangeWaterPeriodList);
    }

    private void initViewModel() {
        // Scoped to the activity, so other fragments of the same activity get the same ViewModel
        // instance and data.
        mViewModel = new ViewModelProvider(activity).get(Activity8689wViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, s -> binding.tv8689wRealtimeTitle.setText(s));
        mViewModel.getHomePageDataLiveData().observe(this, this::setViewData);
        // Called after the home-page observer is registered, so the queried data is drawn by
        // setViewData.
        mViewModel.queryBlbjEquipment();
        // LOADING spins the sync icon. Any other state stops it after a 1000 ms delay, so a fast
        // response still shows a visible spin.
        mViewModel.getWaterSyncLiveData().getStateLiveData().observe(this, state -> {
            if (state == LiveDataWithState.State.LOADING) setRotateAnimator(binding.iv8689wRealtimeWaterSync);
            else {
                getMessageHandler().postDelayed(() -> cancelRotateAnimator(), 1000);
            }
        });
        // On SUCCESS the feed progress dialog opens and a FEED_MIN_INTERVAL countdown starts if
        // none is running. Every other state clears sendFeedOrder so the user can tap feed again.
        mViewModel.getManualFeedLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                if (LiveDataWithState.State.SUCCESS == state){
                    if(mFeedCountDisposable == null) startFeedCountTime(FEED_MIN_INTERVAL);
                    showFeedDialog(true, -1);
                }else sendFeedOrder = false;
            }
        });
    }

    /**
     * Unlike a bare mViewModel.isOnline() check, this also shows the host's offline dialog; it
     * casts the activity to Device8689WifiActivity.
     */
    private boolean isOnLine() {
        if (!mViewModel.isOnline()) {
            ((Device8689WifiActivity) getActivity()).showOfflineDialog(true);
            return false;
        }
        return true;
    }

    public static Device8689wRealtimeFragment newFragment() {
        return new Device8689wRealtimeFragment();
    }

    @Override
    public FragmentDevice8689wRealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8689wRealtimeBinding.inflate(inflater, container, false);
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
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the feed countdown explicitly, in addition to its bindUntilEvent(DESTROY)
        // binding.
        stopFeedCountTime();
    }

    /**
     * The ViewModel reset request is sent only after the user confirms; cancelling does nothing.
     */
    private void resetWaterChangeCycle() {
        new ConfirmDialog.Builder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_reset_water_change_cycle))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        mViewModel.updateBlbjReset();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }

    /**
     * Colours the filled track, bubble and thumb together so the slider matches its section's on
     * or off state.
     */
    private void setBubbleSeekBarColor(BubbleSeekBar bs, int color) {
        bs.setSecondTrackColor(color);
        bs.setBubbleColor(color);
        bs.setThumbColor(color);
    }

    /**
     * Cancels any previous animator first, so only one infinite 2000 ms full turn runs on the sync
     * icon at a time.
     */
    private void setRotateAnimator(View v) {
        cancelRotateAnimator();
        mRotateAnimator = ObjectAnimator.ofFloat(v, "rotation", 0f, 360f);
        mRotateAnimator.setInterpolator(new LinearInterpolator());
        mRotateAnimator.setDuration(2000);
        mRotateAnimator.setRepeatCount(Animation.INFINITE);
        mRotateAnimator.start();
    }

    /**
     * Redraws the whole page from one home-page bean; a null bean leaves the views as they were.
     * Index 6 of the bits array returned by toBinaryBits7 controls the heater card and index 5 the
     * oxygen pump card.
     */
    private void setViewData(Device8686HomeDataBean bean) {
        if (null == bean) return;
        if (bean.getEquipmentState() == 0)
            binding.iv8689wRealtimeConnectState.setImageResource(R.mipmap.ic_bluetooth_connected_black);
        else binding.iv8689wRealtimeConnectState.setImageResource(R.mipmap.ic_bluetooth_not_connected);
        int[] accDisplay = ScheduleUtils.toBinaryBits7(bean.getAccDisplay());
        binding.cv8689wRealtimeHeat.setVisibility(accDisplay[6] == 1 ? View.VISIBLE : View.GONE);
        binding.cv8689wRealtimeOxyPump.setVisibility(accDisplay[5] == 1 ? View.VISIBLE : View.GONE);
        float temp = bean.getTemperature();
        // A reading of exactly 99 shows the "nothing" string instead of a number. Other readings
        // are truncated, not rounded, to one decimal: 25.67 becomes floor(256.7) / 10 = 25.6.
        if (Float.compare(temp, 99f) == 0) {
            String nothingText = getString(R.string.nothing);
            binding.tv8689wRealtimeWaterTemp.setText(nothingText);
        }
        else if (bean.getTempUnit() == 0)
            binding.tv8689wRealtimeWaterTemp.setText(String.format("%s℃", Math.floor(temp * 10) / 10));
        else binding.tv8689wRealtimeWaterTemp.setText(String.format("%s℉", Math.floor(temp * 10) / 10));
        //氧气部分
        boolean oxyPumpOn = bean.getIsPump() == 1;
        // The power value drives both the percent label and the slider, so a value set on the
        // device moves the slider too.
        int oxyPumpPower = bean.getPumpKw();
        binding.tv8689wRealtimeOxyPumpPower.setText(String.format("%s%%", oxyPumpPower));
        binding.bsb8689wRealtimeOxyPump.setProgress(oxyPumpPower);
        if (oxyPumpOn) {
            binding.iv8689wRealtimeOxyPump.setImageResource(R.mipmap.ic_8681_icon_1_selected);
            binding.iv8689wRealtimeOxyPumpSwitch.setImageResource(R.mipmap.ic_switch_on);
            binding.tv8689wRealtimeOxyPumpName.setTextColor(mOnColor);
            binding.tv8689wRealtimeOxyPumpPowerTitle.setTextColor(mOnColor);
            binding.tv8689wRealtimeOxyPumpPower.setTextColor(mOnColor);
            setBubbleSeekBarColor(binding.bsb8689wRealtimeOxyPump, mOnColor);
        } else {
            binding.iv8689wRealtimeOxyPump.setImageResource(R.mipmap.ic_8681_icon_1_normal);
            binding.iv8689wRealtimeOxyPumpSwitch.setImageResource(R.mipmap.ic_switch_off);
            binding.tv8689wRealtimeOxyPumpName.setTextColor(mOffColor);
            binding.tv8689wRealtimeOxyPumpPowerTitle.setTextColor(mOffColor);
            binding.tv8689wRealtimeOxyPumpPower.setTextColor(mOffColor);
            setBubbleSeekBarColor(binding.bsb8689wRealtimeOxyPump, mOffColor);
        }
        //过滤泵部分
        boolean circulationPumpOn = bean.getIsFilter() == 1;
        int circulationPumpPower = bean.getFilterKw();
        binding.tv8689wRealtimeFilterPumpPower.setText(String.format("%s%%", circulationPumpPower));
        binding.bsb8689wRealtimeFilterPump.setProgress(circulationPumpPower);
        if (circulationPumpOn) {
            binding.iv8689wRealtimeFilterPumpIcon.setImageResource(R.mipmap.ic_8681_icon_0_selected);
            binding.iv8689wRealtimeFilterPumpSwitch.setImageResource(R.mipmap.ic_switch_on);
            binding.tv8689wRealtimeFilterPumpName.setTextColor(mOnColor);
            binding.tv8689wRealtimeFilterPumpPowerTitle.setTextColor(mOnColor);
            binding.tv8689wRealtimeFilterPumpPower.setTextColor(mOnColor);
            setBubbleSeekBarColor(binding.bsb8689wRealtimeFilterPump, mOnColor);
        } else {
            binding.iv8689wRealtimeFilterPumpIcon.setImageResource(R.mipmap.ic_8681_icon_0_normal);
            binding.iv8689wRealtimeFilterPumpSwitch.setImageResource(R.mipmap.ic_switch_off);
            binding.tv8689wRealtimeFilterPumpName.setTextColor(mOffColor);
            binding.tv8689wRealtimeFilterPumpPowerTitle.setTextColor(mOffColor);
            binding.tv8689wRealtimeFilterPumpPower.setTextColor(mOffColor);
            setBubbleSeekBarColor(binding.bsb8689wRealtimeFilterPump, mOffColor);
        }
        //灯光
        if (bean.getIsLamp() == 1) {
            binding.tv8689wRealtimeLightTitle.setTextColor(mOnColor);
            binding.iv8689wRealtimeLightIcon.setImageResource(R.mipmap.ic_8681_icon_2_selected);
            binding.iv8689wRealtimeLightSwitch.setImageResource(R.mipmap.ic_switch_on);
        } else {
            binding.tv8689wRealtimeLightTitle.setTextColor(mOffColor);
            binding.iv8689wRealtimeLightIcon.setImageResource(R.mipmap.ic_8681_icon_2_normal);
            binding.iv8689wRealtimeLightSwitch.setImageResource(R.mipmap.ic_switch_off);
        }
        // The heater section is handled only when is8689WS() is false. A section string such as
        // "20,30" sets the range; without one, the previous bounds are kept.
        if (!mViewModel.is8689WS()){
            String[] sectionTempArray = null;
            if (!TextUtils.isEmpty(bean.getSectionTemp())){
                sectionTempArray = bean.getSectionTemp().split(",");
                mMinSpeciesTemp = Integer.parseInt(sectionTempArray[0]);
                mMaxSpeciesTemp = Integer.parseInt(sectionTempArray[1]);
            }
            mCurSetTemp = bean.getSetTemp();
            // A set temperature of 0 becomes 25 locally. A target outside the range is clamped and
            // sent back to the device, for example 35 with range 20 to 30 becomes 30. The return
            // then skips the rest of this redraw.
            if (mCurSetTemp == 0)
                mCurSetTemp = 25;
            else if (mCurSetTemp < mMinSpeciesTemp) {
                mCurSetTemp = mMinSpeciesTemp;
                mViewModel.updatBlbjTemp(mCurSetTemp);
                return;
            } else if (mMaxSpeciesTemp > 0 && mCurSetTemp > mMaxSpeciesTemp) {
                mCurSetTemp = mMaxSpeciesTemp;
                mViewModel.updatBlbjTemp(mCurSetTemp);
                return;
            }
            binding.tv8689wRealtimeHeatAdjust.setTextColor(mOnColor);
            binding.iv8689wRealtimeHeatIcon.setImageResource(R.mipmap.ic_8681_icon_heat_selected);
            binding.iv8689wRealtimeHeatSwitch.setImageResource(R.mipmap.ic_switch_on);
            binding.tv8689wRealtimeHeatAdjust.setText(getString(R.string.heating_temperature)
                    .concat(":").concat(String.valueOf(bean.getSetTemp()))
                    .concat(getString(R.string.unit_temperature)).concat("\n")
                    .concat(getString(R.string.device_8651_temp_interval, String.valueOf((int) mMinSpeciesTemp), String.valueOf((int) mMaxSpeciesTemp))));
            //强制保留3位小数
            binding.tv8689wRealtimePowerConsumption.setText(mDecimalFormatThree.format(bean.getElectric()));
        }
        // 换水时间，精确到天
        int changeWaterTime = 0;
        // Days since the last water change are rounded to whole days, for example 129600 seconds
        // gives 1.5, shown as 2. Negative differences show 0, and an unparsable date leaves the
        // label unchanged.
        String wc = bean.getChangeWaterTime();
        if (DateUtils.isValidDate(wc, "yyyy-MM-dd HH:mm:ss")) {
            float differTime = DateUtils.getDiffSeconds(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"), wc, "yyyy-MM-dd HH:mm:ss");
            changeWaterTime = Math.round(differTime * 1.0f / 60 / 60 / 24);
            if (changeWaterTime < 0) changeWaterTime = 0;
            binding.tv8689wRealtimeWaterChanged.setText(String.valueOf(changeWaterTime));
        }
        // 换水周期
        binding.tv8689wRealtimeWaterCycle.setText(String.valueOf(bean.getPeriod()));
        //0,正常；1，异常
        if (bean.getIsAbnormal() == 1){
            showExceptionTipDialog();
        }
    }

    /**
     * Builds the progress dialog lazily, only when asked to show it, so a hide request before the
     * first show does nothing. A progress of 0 or less leaves the ring as it was; the success path
     * passes -1 and the countdown drives the ring.
     */
    private void showFeedDialog(boolean show, int progress) {
        if (show && mFeedDialog == null)
            mFeedDialog = new BaseDialog.Builder<>(getContext())
                    .setContentView(R.layout.pop_progress_tips)
                    .setCancelable(false)
                    .setWidth(-1).create();
        if (mFeedDialog == null) return;
        TextView tvTitle = mFeedDialog.findViewById(R.id.tv_dec_progress_tips);
        View btnCancel = mFeedDialog.findViewById(R.id.btn_progress_tips);
        if (tvTitle != null) tvTitle.setText(getString(R.string.feeding_operating));
        // The cancel button only hides the dialog and keeps the reference, so the countdown goes
        // on updating its ring.
        if (btnCancel != null) btnCancel.setOnClickListener(v -> {
            if (mFeedDialog != null) mFeedDialog.dismiss();
        });
        if (progress > 0) {
            TextRoundProgress trpProgress = mFeedDialog.findViewById(R.id.trp_progress_tips);
            if (trpProgress != null) trpProgress.setProgress(progress);
        }
        if (show) mFeedDialog.show();
        else mFeedDialog.dismiss();
    }

    /**
     * The shortage dialog is built once. The show request takes effect only the first time,
     * because mShowShortageMaterialFlags is never cleared; every other call dismisses it.
     */
    private void shortageMaterialDialog(boolean show) {
        if(mShortageMaterialDialog == null){
            mShortageMaterialDialog = new TipWithImageDialog.TipWithImageBuilder(activity).setIconRes(R.mipmap.ic_no_food)
                    .setTipText(getString(R.string.shortage_of_material_tips))
                    .setConfirmText(getString(R.string.pop_txt_8215_sw_done))
                    .setCancelable(false)
                    .create();
        }
        if (show&&!mShowShortageMaterialFlags){
            mShortageMaterialDialog.show();
            mShowShortageMaterialFlags = true;
        }else {
            mShortageMaterialDialog.dismiss();
        }
    }

    /**
     * Any earlier countdown is stopped first, and a negative total starts nothing.
     */
    private void startFeedCountTime(final int totalTime) {
        stopFeedCountTime();
        if (totalTime < 0) return;
        CountdownUtils.countdown(totalTime).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new io.reactivex.Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Stored at subscription, so mFeedCountDisposable is non-null for as long as the
                // countdown runs.
                mFeedCountDisposable = d;
            }

            @Override
            public void onNext(Integer time) {
                if (mFeedDialog != null) {
                    // Each emitted value is treated as the remaining count, so the ring fills as
                    // it falls: with a total of 10 and 7 remaining, p is 0.3 and the ring shows
                    // 30.
                    float p = 1.0f - time * 1.0f / totalTime;
                    TextRoundProgress trpProgress = mFeedDialog.findViewById(R.id.trp_progress_tips);
                    if (trpProgress != null) {
                        int progress = (int) (p * 100);
                        trpProgress.setProgress(progress);
                    }
                }
                // At zero, feeding is allowed again, the dialog closes 200 ms later so the full
                // ring is briefly visible, and the subscription is disposed.
                if (time <= 0){
                    sendFeedOrder = false;
                    getMessageHandler().postDelayed(() -> dismissFeedDialog(), 200);
                    stopFeedCountTime();
                }
            }

            private void dismissFeedDialog() {
                showFeedDialog(false, 0);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void stopFeedCountTime() {
        if (null != mFeedCountDisposable){
            mFeedCountDisposable.dispose();
            mFeedCountDisposable = null;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.iv_8689w_realtime_back).subscribe(event -> activity.finish());
        // Scrolling moves the sliders, so each BubbleSeekBar must recompute where its bubble is
        // drawn.
        binding.nsv8689wRealtimeWave.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            binding.bsb8689wRealtimeOxyPump.correctOffsetWhenContainerOnScrolling();
            binding.bsb8689wRealtimeFilterPump.correctOffsetWhenContainerOnScrolling();
        });
        rxClickById(R.id.cv_8689w_realtime_feeder).subscribe(event -> goToFragment(Device8689wFeederFragment.newFragment()));
        // The sendFeedOrder flag blocks a second order while one is in flight; the ViewModel's
        // feed state observer clears it on failure.
        rxClickById(R.id.iv_8689w_realtime_feeder_feed, 3000).subscribe(event -> {
            if (isOnLine() && !sendFeedOrder){
                sendFeedOrder = true;
                isLeftFeedOn = true;
                mViewModel.updateBlbjFeed(0);
            }
        });
        rxClickById(R.id.cv_8689w_realtime_filter_pump).subscribe(event -> {
            if (!mViewModel.isOnline()) return;
            commonDeviceSettingClick(1, binding.view8689wRealtimeFilter);
        });
        // Power is sent only when the finger lifts, with channel 1 for the filter, so dragging
        // does not send a stream of updates.
        binding.bsb8689wRealtimeFilterPump.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                if (mViewModel.isOnline())
                    mViewModel.updateBlbjKw(1, progress);
            }
        });
        rxClickById(binding.iv8689wRealtimeFilterPumpSwitch).subscribe(event -> {
            if (!mViewModel.isOnline()) return;
            // Switches to 1 when no data is loaded or the filter is reported off, otherwise to 0.
            // The second argument selects the channel: 1 filter, 4 light, 0 oxygen pump.
            int isFilter = (mViewModel.isNullHomePageLiveData() || mViewModel.getHomePageDataLiveData().getValue().getIsFilter() == 0) ? 1 : 0;
            mViewModel.updateBlbjHomepageIsOpen(isFilter, 1);
        });
        rxClickById(R.id.cv_8689w_realtime_light).subscribe(event -> {
            Bundle arguments = new Bundle();
            // The colour page gets the device info as JSON and, once data exists, the current lamp
            // mode.
            arguments.putString("ARG_8686_SET_COLOR_DEVICE_INFO", GsonUtils.getInstance().getGson().toJson(mViewModel.getDeviceInfo()));
            if (!mViewModel.isNullHomePageLiveData())
                arguments.putInt("ARG_8683_SET_COLOR_DEVICE_MODE", mViewModel.getHomePageDataLiveData().getValue().getLampMode());
            startActivity(Device8689WifiSetColorActivity.class, arguments);
        });
        rxClickById(binding.iv8689wRealtimeLightSwitch).subscribe(event -> {
            if (!isOnLine()) return;
            // The light is reported on only when data exists and isLamp is nonzero, so without
            // data a tap always asks to switch it on.
            int isLamp = !mViewModel.isNullHomePageLiveData() && mViewModel.getHomePageDataLiveData().getValue().getIsLamp() != 0 ? 0 : 1;
            mViewModel.updateBlbjHomepageIsOpen(isLamp, 4);
        });
        rxClickById(binding.iv8689wRealtimeHeatSwitch).subscribe(event -> {
            if (!mViewModel.isOnline()) return;
        });
        rxClickById(R.id.iv_8689w_realtime_heat_sub).subscribe(event -> {
            if (!isOnLine()) return;
            // Steps down 0.5 but not below the range minimum, for example 20.2 with minimum 20
            // gives 20.
            float temp = Math.max(mMinSpeciesTemp, mCurSetTemp - 0.5f);
            checkPlug24AndSet(temp);
        });
        rxClickById(R.id.iv_8689w_realtime_heat_add).subscribe(event -> {
            if (!isOnLine()) return;
            // Steps up 0.5 but not above the range maximum. The first step above 40 opens the
            // warning instead of sending; that dialog's confirm sends the value without the
            // isInterp24V check.
            float temp = Math.min(mMaxSpeciesTemp, mCurSetTemp + 0.5f);
            if (temp > SHOW_HIGH_TEMP_TIP_CRITICAL_VALUE && !mHasShowHighTempTipDialog){
                showHighTempTipDialog(temp);
                return;
            }
            checkPlug24AndSet(temp);
        });
        rxClickById(R.id.cv_8689w_realtime_oxy_pump).subscribe(event -> {
            if (!mViewModel.isOnline()) return;
            commonDeviceSettingClick(0, binding.view8689wRealtimeOxyPump);
        });
        binding.bsb8689wRealtimeOxyPump.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                if (mViewModel.isOnline())
                    mViewModel.updateBlbjKw(0, progress);
            }
        });
        rxClickById(binding.iv8689wRealtimeOxyPumpSwitch).subscribe(event -> {
            if (!isOnLine()) return;
            // Same toggle rule as the light: the pump is switched off only when data exists and
            // reports it on.
            int isPump = !mViewModel.isNullHomePageLiveData() && mViewModel.getHomePageDataLiveData().getValue().getIsPump() != 0 ? 0 : 1;
            mViewModel.updateBlbjHomepageIsOpen(isPump, 0);
        });
        rxClickById(R.id.ll_8689w_realtime_power_consumption).subscribe(event -> {
            Bundle arguments = new Bundle();
            arguments.putString("btAddress", mViewModel.getDeviceMac());
            arguments.putBoolean("showElectricity", true);
            // Holds, in order, the oxygen pump name and selected icon, then the filter pump name
            // and selected icon; entries stay null when a pump's info is missing.
            String[] nocksInfoArray = new String[4];
            if (mViewModel != null && mViewModel.getHomePageDataLiveData() != null) {
                Device8686HomeDataBean info = mViewModel.getHomePageDataLiveData().getValue();
                if (info != null) {
                    final Device8621HomeDataBean.PumpNameBean oxyPump = info.getPumpName();
                    final Device8621HomeDataBean.PumpNameBean filterPump = info.getFilterName();
                    if (oxyPump != null) {
                        nocksInfoArray[0] = oxyPump.getName();
                        nocksInfoArray[1] = oxyPump.getIcoSelected();
                    }
                    if (filterPump != null) {
                        nocksInfoArray[2] = filterPump.getName();
                        nocksInfoArray[3] = filterPump.getIcoSelected();
                    }
                    arguments.putInt("accDisplay",info.getAccDisplay());
                }
                arguments.putStringArray("oxyAndFilterInfo", nocksInfoArray);
            }
            startActivity(Device8689WifiRecordActivity.class, arguments);
        });
        rxClickById(R.id.ll_8689w_realtime_water_cycle).subscribe(event -> {
            if (mOpvChangeWaterPeriod != null) {
                mOpvChangeWaterPeriod.show();
                // The picker is shown at the label's current period; since index equals period
                // minus 1, indexOf finds the matching row.
                mOpvChangeWaterPeriod.setSelectOptions(mChangeWaterPeriodList.indexOf(getTxViewPeriod()));
            }
        });
        rxClickById(binding.iv8689wRealtimeWaterSync).subscribe(event -> resetWaterChangeCycle());
    }

    /**
     * Shows the fault dialog only if more than 120000 ms, two minutes, have passed since it was
     * last dismissed. An existing dialog is hidden during that window, and with no dialog and no
     * elapsed window nothing happens.
     */
    public void showExceptionTipDialog(){
        boolean canShowExceptionTip = System.currentTimeMillis() - mExceptionTipShowTimestamp > 120000;
        if (mExceptionTipDialog != null || canShowExceptionTip){
            if(mExceptionTipDialog == null){
                // The dismiss listener records the time of each dismissal, whichever button closed
                // it, which starts the two-minute gap.
                mExceptionTipDialog = new BaseDialog.Builder<>(activity).setContentView(R.layout.dialog_device_8686_exception_tip)
                        .setCancelable(false).setOnDismissListener(dialog -> mExceptionTipShowTimestamp = System.currentTimeMillis())
                        .create();
                ImageView ivCancel = mExceptionTipDialog.findViewById(R.id.iv_8613s_exception_cancel);
                Button btnConfirm = mExceptionTipDialog.findViewById(R.id.btn_8613s_exception_confirm);
                ivCancel.setOnClickListener(v -> dismissExceptionTipDialog());
                btnConfirm.setOnClickListener(v -> dismissExceptionTipDialog());
            }

            try {
                if (canShowExceptionTip)
                    mExceptionTipDialog.show();
                else mExceptionTipDialog.dismiss();
            }catch (Exception e){}
        }
    }

    /**
     * Built once with the first requested temperature. Showing it sets mHasShowHighTempTipDialog,
     * so later steps past 40 send the value directly for the rest of this fragment's life.
     */
    public void showHighTempTipDialog(float newTemp){
        if (mHighTempTipDialog == null)
            mHighTempTipDialog = new HighTempTipDialog.HighTempTipBuilder(activity)
                    .setTip(getString(R.string.device_8651_high_temp_tip, String.valueOf(SHOW_HIGH_TEMP_TIP_CRITICAL_VALUE)))
                    .setListener((dialog, view) -> mViewModel.updatBlbjTemp(newTemp))
                    .setCancelable(false)
                    .create();
        if (!mHighTempTipDialog.isShowing()){
            mHighTempTipDialog.show();
            mHasShowHighTempTipDialog = true;
        }
    }
}
