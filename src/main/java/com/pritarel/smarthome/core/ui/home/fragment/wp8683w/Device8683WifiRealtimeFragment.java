/*
 * Shows a device's live status page and turns the user's taps into calls on an activity-scoped
 * view model. The page observes the view model's device name, home-page data bean and water-sync
 * state. setViewData renders the bean into the pump, light, heating, power-use and water-change
 * sections. It also stores the species temperature range and the current heating target, which the
 * +/- heat buttons later read. Most tap handlers first call isOnLine, which shows the activity's
 * offline dialog when the device is offline and makes the handler stop there.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683w;

import logging.LogUtils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8683WifiHomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.StatusBarUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8683RealtimeBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8683.Device8683RecordActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8683w.Device8683WifiActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8683w.Device8683WifiSetColorActivity;
import com.pritarel.smarthome.core.ui.webview.WebviewActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.HighTempTipDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8683w.Activity8683WifiViewModel;
import com.xw.repo.BubbleSeekBar;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Desc:实时数据
 */
@SuppressLint("NonConstantResourceId")
public class Device8683WifiRealtimeFragment extends BaseFragment<FragmentDevice8683RealtimeBinding> {

    /**
     * Heating targets above this value ask for confirmation the first time, e.g. a target of 30
     * plus 0.5 gives 30.5 > 30, so the high-temperature dialog appears.
     */
    private static final int SHOW_HIGH_TEMP_TIP_CRITICAL_VALUE = 30;
    /**
     * Both colours are resolved from the application context when the fragment is constructed, so
     * they do not depend on the fragment being attached.
     */
    private final int mOffColor = ContextCompat.getColor(AppContext.getInstance(), R.color.color_C4C4CC);
    private final int mOnColor = ContextCompat.getColor(AppContext.getInstance(), R.color.color_252F38);
    private Activity8683WifiViewModel mViewModel;
    /**
     * Holds the picker values 1..60, filled by initPickView, so a value's index is the value minus
     * one.
     */
    private final List<Integer> mChangeWaterPeriodList = new ArrayList<>();
    private OptionsPickerView mOpvChangeWaterPeriod;
    /**
     * Default species range, replaced by setViewData when the bean carries a "min,max" section
     * string; the heat buttons clamp to it and the heating label shows it.
     */
    private float mMinSpeciesTemp = 20;
    private float mMaxSpeciesTemp = 30;
    /**
     * The last heating target taken from the bean (0 is replaced by 25); the +/- handlers step
     * from this value, which changes only when new data arrives.
     */
    private float mCurSetTemp = 0;
    private ObjectAnimator mRotateAnimator;// 旋转动画
    private BaseDialog mHighTempTipDialog;
    /**
     * Once set, later +0.5 taps past the threshold send directly without the dialog; only a new
     * fragment instance starts it as false again.
     */
    private boolean mHasShowHighTempTipDialog = false;//每次进入页面是否有显示过

    @Override
    public FragmentDevice8683RealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false, so the inflated root is returned and not added to the container
        // here.
        return FragmentDevice8683RealtimeBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registers the LiveData observers; the tap handlers in setListener dereference
        // mViewModel, so this must have run before they fire.
        initViewModel();
    }

    @Override
    public void initView() {
        // Fills and builds the water-cycle picker that the water-cycle click handler shows.
        initPickView();
        // Placeholder label until data arrives: "--" for the target and the default range, printed
        // as floats, e.g. "20.0" and "30.0".
        binding.tv8683RealtimeHeatAdjust.setText(getString(R.string.heating_temperature)
                .concat(":")
                .concat("--")
                .concat(getString(R.string.unit_temperature))
                .concat("\n")
                .concat(getString(R.string.device_8651_temp_interval,
                        String.valueOf(mMinSpeciesTemp),
                        String.valueOf(mMaxSpeciesTemp))));
        // 设置图片初始状态
        binding.iv8683RealtimeHeatSwitch.setVisibility(View.VISIBLE);
        // The test-info view is made visible only in debug mode; setViewData fills it under the
        // same check.
        if (AppContext.debugMode) getUiDelegate().showView(binding.tv8683RealtimeTestInfo);
    }

    private void initViewModel() {
        // Scoped to the activity, so this fragment reads and writes the same view model instance
        // as its host activity.
        mViewModel = new ViewModelProvider(activity).get(Activity8683WifiViewModel.class);
        // Observers are bound to the fragment's own lifecycle; each new home-page bean re-renders
        // the whole page through setViewData.
        mViewModel.getDeviceNameLiveData().observe(this, name -> binding.tv8683RealtimeTitle.setText(name));
        mViewModel.getHomePageDataLiveData().observe(this, this::setViewData);
        // LOADING starts the sync icon spinning; any other state stops it one second later, so
        // even a short sync shows a visible turn.
        mViewModel.getWaterSyncLiveData().getStateLiveData().observe(this, (liveDataWithState -> {
            if (liveDataWithState == LiveDataWithState.State.LOADING) {
                setRotateAnimator(binding.iv8683RealtimeWaterSync);
            } else {
                getMessageHandler().postDelayed(this::cancelRotateAnimator, 1000);
            }
        }));
    }

    /**
     * Renders a bean and ignores null. If the reported target is outside the species range, the
     * method sends the clamped value and returns early, so the heating, power and water-cycle
     * views keep their old contents until the next bean.
     */
    private void setViewData(Device8683WifiHomeDataBean bleHomePageInfoBean) {
        if (bleHomePageInfoBean != null) {
            // 设备状态
            if (bleHomePageInfoBean.getEquipmentState() == 0) {
                binding.iv8683RealtimeConnectState.setImageResource(R.mipmap.ic_bluetooth_connected_black);
            } else {
                binding.iv8683RealtimeConnectState.setImageResource(R.mipmap.ic_bluetooth_not_connected);
            }

            // 水温
            float waterTemp = bleHomePageInfoBean.getTemperature();
            // A reading of exactly 99 shows the placeholder string instead of a number.
            if (Float.compare(waterTemp, 99) == 0) {
                binding.tv8683RealtimeWaterTemp.setText(getString(R.string.nothing));
            } else {
                if (bleHomePageInfoBean.getTempUnit() == 0) {
                    // Truncates to one decimal, e.g. 25.37 -> floor(253.7) = 253 -> 25.3, shown as
                    // "25.3℃". tempUnit 0 picks ℃ and any other value ℉; the number itself is not
                    // converted.
                    binding.tv8683RealtimeWaterTemp.setText(String.format("%s℃", Math.floor(waterTemp * 10) / 10));
                } else {
                    binding.tv8683RealtimeWaterTemp.setText(String.format("%s℉", Math.floor(waterTemp * 10) / 10));
                }
            }

            // 仅开发时可视
            if (AppContext.debugMode) {
                binding.tv8683RealtimeTestInfo.setText(String.format("仅测试,当前功率:%s W,保护温度:%s ℃", bleHomePageInfoBean.getTestShowW(), bleHomePageInfoBean.getTestShowProtectTemp()));
            }

            // 氧泵
            {
                // 状态
                int isOpenPump = bleHomePageInfoBean.getIsPump() == 1 ? mViewModel.isDevicePumpCPlug() ? 1 : 0 : 0;
                binding.tv8683RealtimeOxyPump.setTextColor(isOpenPump == 1 ? mOnColor : mOffColor);
                binding.iv8683RealtimeOxyPumpSwitch.setImageResource(isOpenPump == 1 ? R.mipmap.ic_switch_on : R.mipmap.ic_switch_off);
                // 功率
                int kw = bleHomePageInfoBean.getKw();
                // Power is shown as a percentage ("%%" prints a literal percent sign), e.g. 60 ->
                // "60%", and also drives the seek bar position.
                binding.tv8683RealtimeOxyPumpPower.setText(String.format("%s%%", kw));
                binding.bsb8683RealtimeOxyPump.setProgress(kw);
                // 非C头时禁用开关及拉杆
                if (mViewModel.isDevicePumpCPlug()) {
                    binding.iv8683RealtimeOxyPumpSwitch.setEnabled(true);
                    binding.bsb8683RealtimeOxyPump.setEnabled(true);
                } else {
                    binding.iv8683RealtimeOxyPumpSwitch.setEnabled(false);
                    binding.bsb8683RealtimeOxyPump.setEnabled(false);
                }
                int type = bleHomePageInfoBean.getType();
                // Type picks the label and icon: 0 oxygen pump, 1 water pump, 2 filter. Any other
                // value leaves the previous label and icon.
                switch (type) {
                    case 0:
                        binding.tv8683RealtimeOxyPump.setText(getString(R.string.oxy_pump));
                        binding.iv8683RealtimeOxyPump.setImageResource(isOpenPump == 1 ? R.mipmap.ic_8681_icon_1_selected : R.mipmap.ic_8681_icon_1_normal);
                        break;
                    case 1:
                        binding.tv8683RealtimeOxyPump.setText(getString(R.string.water_pump));
                        binding.iv8683RealtimeOxyPump.setImageResource(isOpenPump == 1 ? R.mipmap.ic_8681_icon_0_selected : R.mipmap.ic_8681_icon_0_normal);
                        break;
                    case 2:
                        binding.tv8683RealtimeOxyPump.setText(getString(R.string.filter_cartridge));
                        binding.iv8683RealtimeOxyPump.setImageResource(isOpenPump == 1 ? R.mipmap.ic_8681_icon_0_selected : R.mipmap.ic_8681_icon_0_normal);
                        break;
                }
                // Applies one colour to the label, the power title, the power value and the seek
                // bar.
                if (isOpenPump == 1) {
                    binding.tv8683RealtimeOxyPump.setTextColor(mOnColor);
                    binding.tv8683RealtimeOxyPumpPowerTitle.setTextColor(mOnColor);
                    binding.tv8683RealtimeOxyPumpPower.setTextColor(mOnColor);
                    setBubbleSeekBarColor(binding.bsb8683RealtimeOxyPump, mOnColor);
                } else {
                    binding.tv8683RealtimeOxyPump.setTextColor(mOffColor);
                    binding.tv8683RealtimeOxyPumpPowerTitle.setTextColor(mOffColor);
                    binding.tv8683RealtimeOxyPumpPower.setTextColor(mOffColor);
                    setBubbleSeekBarColor(binding.bsb8683RealtimeOxyPump, mOffColor);
                }
            }

            // 灯
            {
                // 状态
                int isOpenLight = bleHomePageInfoBean.getIsLamp();
                // Only 1 counts as on; every other value renders the off state.
                if (isOpenLight == 1) {
                    binding.tv8683RealtimeLightTitle.setTextColor(mOnColor);
                    binding.iv8683RealtimeLightIcon.setImageResource(R.mipmap.ic_8681_icon_2_selected);
                    binding.iv8683RealtimeLightSwitch.setImageResource(R.mipmap.ic_switch_on);
                } else {
                    binding.tv8683RealtimeLightTitle.setTextColor(mOffColor);
                    binding.iv8683RealtimeLightIcon.setImageResource(R.mipmap.ic_8681_icon_2_normal);
                    binding.iv8683RealtimeLightSwitch.setImageResource(R.mipmap.ic_switch_off);
                }
            }
            // 加热
            {
                // Expects integer bounds such as "22,28" -> range 22.0..28.0; a string without a
                // comma or with non-integer parts makes parseInt or the array access throw here.
                if (!TextUtils.isEmpty(bleHomePageInfoBean.getSectionTemp())) {
                    String[] temp_interval = bleHomePageInfoBean.getSectionTemp().split(",");
                    mMinSpeciesTemp = Integer.parseInt(temp_interval[0]);
                    mMaxSpeciesTemp = Integer.parseInt(temp_interval[1]);
                }
                mCurSetTemp = bleHomePageInfoBean.getSetTemp();
                // 0 is treated as no target and becomes 25 locally, while the label below still
                // prints the reported value.
                if (mCurSetTemp != 0) {
                    // Below range: e.g. target 18 with range 20..30 sends 20, then waits for the
                    // next bean to render.
                    if (mCurSetTemp < mMinSpeciesTemp) {
                        mCurSetTemp = mMinSpeciesTemp;
                        mViewModel.updatBlbsTemp(mMinSpeciesTemp);
                        return;
                    }
                    // Above range: e.g. target 32 with range 20..30 sends 30 and returns the same
                    // way.
                    if (mCurSetTemp > mMaxSpeciesTemp) {
                        mCurSetTemp = mMaxSpeciesTemp;
                        mViewModel.updatBlbsTemp(mMaxSpeciesTemp);
                        return;
                    }
                } else {
                    mCurSetTemp = 25;
                }
                int isHeatOpen = bleHomePageInfoBean.getIsHeating();
                // Only 1 renders heating as on.
                if (isHeatOpen == 1) {
                    binding.tv8683RealtimeHeatAdjust.setTextColor(mOnColor);
                    binding.iv8683RealtimeHeatIcon.setImageResource(R.mipmap.ic_8681_icon_heat_selected);
                    binding.iv8683RealtimeHeatSwitch.setImageResource(R.mipmap.ic_switch_on);
                } else {
                    binding.tv8683RealtimeHeatAdjust.setTextColor(mOffColor);
                    binding.iv8683RealtimeHeatIcon.setImageResource(R.mipmap.ic_8681_icon_heat_normal);
                    binding.iv8683RealtimeHeatSwitch.setImageResource(R.mipmap.ic_switch_off);
                }
                // The label shows the bean's reported target, not mCurSetTemp, followed by the
                // current range.
                binding.tv8683RealtimeHeatAdjust.setText(getString(R.string.heating_temperature)
                        .concat(":")
                        .concat(String.valueOf(bleHomePageInfoBean.getSetTemp()))
                        .concat(getString(R.string.unit_temperature))
                        .concat("\n")
                        .concat(getString(R.string.device_8651_temp_interval,
                                String.valueOf(mMinSpeciesTemp),
                                String.valueOf(mMaxSpeciesTemp))));
            }
            // 用电量
            binding.tv8683RealtimePowerConsumption.setText(mDecimalFormatThree.format(bleHomePageInfoBean.getElectric()));
            // 换水周期
            {
                String changeWaterTime = bleHomePageInfoBean.getChangeWaterTime();
                // Only a parseable timestamp updates the days-since-change view; otherwise the
                // view keeps its previous text.
                if (DateUtils.isValidDate(changeWaterTime, "yyyy-MM-dd HH:mm:ss")) {
                    // 间隔秒数换算为天数
                    int currentTimessp = Math.round(DateUtils.getDiffSeconds(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"), changeWaterTime, "yyyy-MM-dd HH:mm:ss")
                            * 1.0F / 60.0F / 60.0F / 24.0F);
                    // A negative result, such as a change time later than now, is shown as 0.
                    currentTimessp = currentTimessp >= 0 ? currentTimessp : 0;
                    binding.tv8683RealtimeWaterChanged.setText(String.valueOf(currentTimessp));
                }
                // The period is shown unchanged; getTxViewPeriod reads this text back to preselect
                // the picker.
                binding.tv8683RealtimeWaterCycle.setText(String.valueOf(bleHomePageInfoBean.getPeriod()));
            }
        }
    }

    /**
     * Reads the cycle back from the view; text that is not an integer, such as the initial text,
     * yields 0.
     */
    private int getTxViewPeriod() {
        int period = 0;
        String txPeriod = binding.tv8683RealtimeWaterCycle.getText().toString();
        try {
            period = Integer.parseInt(txPeriod);
        } catch (Exception e) {
        }
        return period;
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // 返回
        rxClickById(R.id.iv_8683_realtime_back).subscribe(view -> activity.finish());
        // 滚动时修正拉杆气泡位置
        binding.nsv8683RealtimeWave.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY)
                -> binding.bsb8683RealtimeOxyPump.correctOffsetWhenContainerOnScrolling());
        // 蓝牙状态
        rxClickById(binding.iv8683RealtimeConnectState).subscribe(v -> {
            // A tap triggers reconnection only when offline, and isOnLine also shows the offline
            // dialog in that case.
            if (mViewModel != null && !isOnLine()) {
                mViewModel.deviceBleConnection();
            }
        });
        // 氧泵
        rxClickById(R.id.cv_8683_realtime_oxy_pump).subscribe(v -> {
            if (!isOnLine()) {
                return;
            }
            //  类型为A/B头
            if (!mViewModel.isDevicePumpCPlug()) {
                showIsRotateDialog();
                return;
            }
            // Queries the equipment and then overlays the pump fragment on the top layout.
            if (mViewModel != null && isOnLine()) {
                mViewModel.queryBlbsEquipment();
                goToFragment(Device8683WifiOxyPumpFragment.newFragment());
            }
        });
        // 氧泵值调节
        binding.bsb8683RealtimeOxyPump.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            // Sends only when the finger lifts, not on every progress step, and only for a C plug.
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                //类型为A头B头：不能调节氧泵值
                if (mViewModel.isDevicePumpCPlug()) {
                    mViewModel.updateBlbsKw(progress);
                }
            }
        });
        // 开关
        rxClickById(binding.iv8683RealtimeOxyPumpSwitch).subscribe(v -> {
            //类型为A头B头：不能开关氧泵
            if (!mViewModel.isDevicePumpCPlug()) {
                showIsRotateDialog();
                return;
            }
            // Toggles the pump: with no data yet it sends 1 (on); otherwise it sends the opposite
            // of isPump, e.g. 1 -> 0. The second argument 1 selects the pump, while the light uses
            // 0 and heating uses 2.
            int isOpen = mViewModel.isNullHomePageLiveData() ? 1 :
                    mViewModel.getHomePageDataLiveData().getValue().getIsPump() == 0 ? 1 : 0;
            // 0：关闭，1：开启
            mViewModel.updateBlbsHomepageIsOpen(isOpen, 1);
        });
        // 灯
        rxClickById(R.id.cv_8683_realtime_light).subscribe(v -> {
            if (!isOnLine()) {
                return;
            }
            // Passes the device info and, once data exists, the current lamp mode to the colour
            // screen.
            Bundle bundle = new Bundle();
            bundle.putParcelable("ARG_8681_SET_COLOR_DEVICE_INFO", mViewModel.getDeviceInfo());
            if (!mViewModel.isNullHomePageLiveData()) {
                bundle.putInt("ARG_8683_SET_COLOR_DEVICE_MODE", mViewModel.getHomePageDataLiveData().getValue().getLampMode());
            }
            startActivity(Device8683WifiSetColorActivity.class, bundle);
        });
        // 灯开关
        rxClickById(binding.iv8683RealtimeLightSwitch).subscribe(v -> {
            if (!isOnLine()) {
                return;
            }
            // 0:关 1：开
            int isOpen = mViewModel.isNullHomePageLiveData() ? 1 :
                    mViewModel.getHomePageDataLiveData().getValue().getIsLamp() == 0 ? 1 : 0;
            // Same toggle rule as the pump, driven by isLamp, with target 0 for the light.
            mViewModel.updateBlbsHomepageIsOpen(isOpen, 0);
        });
        // 加热器减0.5
        rxClickById(R.id.iv_8683_realtime_heat_sub).subscribe(v -> {
            if (!isOnLine()) {
                return;
            }
            // Steps down by 0.5 without going below the minimum, e.g. 20.3 with min 20 -> 20.0.
            // Repeated taps before new data arrives resend the same value.
            float set = Math.max(mMinSpeciesTemp, mCurSetTemp - 0.5f);
            mViewModel.updatBlbsTemp(set);
        });
        // 加热器加0.5
        rxClickById(R.id.iv_8683_realtime_heat_add).subscribe(v -> {
            if (!isOnLine()) {
                return;
            }
            // Steps up by 0.5, capped at the maximum. The first result above the threshold goes
            // through the confirmation dialog, which sends the value only from its listener.
            float addTemp = mCurSetTemp + 0.5f;
            float set = Math.min(mMaxSpeciesTemp, addTemp);
            if (set > SHOW_HIGH_TEMP_TIP_CRITICAL_VALUE && !mHasShowHighTempTipDialog) {
                showHighTempTipDialog(set);
            } else {
                mViewModel.updatBlbsTemp(set);
            }
        });
        // 加热开关
        rxClickById(binding.iv8683RealtimeHeatSwitch).subscribe(v -> {
            if (!isOnLine()) {
                return;
            }
            // Same toggle rule, driven by isHeating, with target 2 for heating.
            int isOpen = mViewModel.isNullHomePageLiveData() ? 1 :
                    mViewModel.getHomePageDataLiveData().getValue().getIsHeating() == 0 ? 1 : 0;
            mViewModel.updateBlbsHomepageIsOpen(isOpen, 2);
        });
        // 鱼苗记录
        rxClickById(R.id.ll_8683_realtime_fish_record).subscribe(v -> {
            // The record screen gets the MAC, the device id, the output type when data exists, and
            // a flag to show the fish record.
            Bundle bundle = new Bundle();
            bundle.putString("btAddress", mViewModel.getDeviceMac());
            bundle.putString("mDeviceId", mViewModel.getDeviceId());
            if (!mViewModel.isNullHomePageLiveData()) {
                bundle.putInt("mOutDeviceType", mViewModel.getHomePageDataLiveData().getValue().getType());
            }
            bundle.putBoolean("showFishRecord", true);
            startActivity(Device8683RecordActivity.class, bundle);
        });
        // 功耗
        rxClickById(R.id.ll_8683_realtime_power_consumption).subscribe(v -> {
        });
        // 换水周期
        rxClickById(R.id.ll_8683_realtime_water_cycle).subscribe(v -> {
            // Opens the picker preselected at the shown cycle, at index period - 1, e.g. 7 ->
            // index 6; a value outside 1..60 gives indexOf -1.
            if (mOpvChangeWaterPeriod != null) {
                mOpvChangeWaterPeriod.show();
                mOpvChangeWaterPeriod.setSelectOptions(mChangeWaterPeriodList.indexOf(getTxViewPeriod()));
            }
        });
        // 重置换水周期
        rxClickById(binding.iv8683RealtimeWaterSync).subscribe(v -> {
            resetWaterChangeCycle();
        });
    }

    private void initPickView() {
        //换水时间
        for (int i = 1; i < 61; i++) {
            mChangeWaterPeriodList.add(i);
        }
        // On selection the view is updated at once, before the device reports back, and the period
        // is sent.
        mOpvChangeWaterPeriod = new OptionsPickerBuilder(getActivity(), (options1, option2, options3, v) -> {
            // 设置换水周期时间
            int period = mChangeWaterPeriodList.get(options1);
            binding.tv8683RealtimeWaterCycle.setText(String.valueOf(period));
            mViewModel.updateBlesPeriod(period);
        }).isAlphaGradient(true).build();
        // A single-column picker over the period list.
        mOpvChangeWaterPeriod.setPicker(mChangeWaterPeriodList);
    }

    /**
     * Returns the view model's online flag. When offline it also casts the host to
     * Device8683WifiActivity to show its offline dialog, which throws for any other host.
     */
    private boolean isOnLine() {
        boolean isOnLine = mViewModel.isOnline();
        if (!isOnLine) {
            ((Device8683WifiActivity) getActivity()).showOfflineDialog(true);
        }
        return isOnLine;
    }

    /**
     * 显示高温提示弹框,确认后发送加热温度
     *
     * @param temp 要设置的加热温度
     */
    public void showHighTempTipDialog(float temp) {
        // The dialog is built once and cached, and its listener keeps the temperature passed on
        // the call that built it. Later calls reuse that dialog, and that temperature, while the
        // field stays set.
        if (mHighTempTipDialog == null) {
            mHighTempTipDialog = new HighTempTipDialog.HighTempTipBuilder(activity)
                    .setTip(getString(R.string.device_8651_high_temp_tip, String.valueOf(SHOW_HIGH_TEMP_TIP_CRITICAL_VALUE)))
                    .setListener((dialog, ok) -> {
                        mViewModel.updatBlbsTemp(temp);
                    })
                    .setCancelable(false)
                    .create();
        }
        // Shows the dialog only if it is not already visible and then marks it as shown for this
        // fragment instance.
        if (!mHighTempTipDialog.isShowing()) {
            mHighTempTipDialog.show();
            mHasShowHighTempTipDialog = true;
        }
    }

    /**
     * 关闭高温提示弹框
     */
    private void dismissHighTempTipDialog() {
        try {
            if (mHighTempTipDialog != null && mHighTempTipDialog.isShowing()) {
                mHighTempTipDialog.dismiss();
            }
        } catch (Exception e) {
            LogUtils.debug("mHighTempTipDialog:" + e);
        } finally {
            mHighTempTipDialog = null;
        }
    }

    /**
     * 提示购买氧泵弹框
     */
    public void showIsRotateDialog() {
        // Without home-page data there is no purchase URL, so no dialog is shown.
        if (mViewModel.isNullHomePageLiveData()) return;
        String url = mViewModel.getHomePageDataLiveData().getValue().getPumpUrl();
        new ConfirmDialog.Builder(activity)
                .setMessage(getString(R.string.no_8681_pumps_device))
                .setConfirmText(getString(R.string.go_shopping))
                .setCancelText(getString(R.string.i_see))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog warnDialog) {
                        // Confirm opens the purchase page in the web view only when the URL is
                        // non-empty; otherwise it does nothing further.
                        if (!TextUtils.isEmpty(url)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", getString(R.string.purchase_equipment));
                            bundle.putString("url", url);
                            startActivity(WebviewActivity.class, bundle);
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                }).show();

    }

    /**
     * 重置换水周期
     */
    private void resetWaterChangeCycle() {
        // The reset is sent only after the user confirms; cancel sends nothing.
        new ConfirmDialog.Builder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_reset_water_change_cycle))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog warnDialog) {
                        mViewModel.updateChangeWater();
                    }

                    @Override
                    public void onCancel(Dialog warnDialog) {
                        // ignore
                    }
                })
                .show();
    }

    /**
     * 修改拉杆的颜色
     */
    private void setBubbleSeekBarColor(BubbleSeekBar bubbleSeekBar, int color) {
        // Recolours the filled track, the bubble and the thumb together so the whole bar reflects
        // the on or off state.
        bubbleSeekBar.setSecondTrackColor(color);
        bubbleSeekBar.setBubbleColor(color);
        bubbleSeekBar.setThumbColor(color);
    }

    /**
     * 页面跳转
     *
     * @param fragment fragment
     */
    private void goToFragment(Fragment fragment) {
        // Adds the fragment on top of fl_top_layout without replacing this one and without a
        // back-stack entry, after clearing the light status bar.
        StatusBarUtils.clearLightStatusBar(activity);
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fragment)
                .commit();
    }

    /**
     * 旋转
     */
    private void setRotateAnimator(View targetView) {
        // Cancels any running spin first, so only one animator exists; each full turn takes 2 s at
        // constant speed and repeats until cancelled.
        cancelRotateAnimator();
        mRotateAnimator = ObjectAnimator.ofFloat(targetView, "rotation", 0, 360);
        mRotateAnimator.setInterpolator(new LinearInterpolator());
        mRotateAnimator.setDuration(2000);
        mRotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mRotateAnimator.start();
    }

    /**
     * 停止旋转
     */
    private void cancelRotateAnimator() {
        if (mRotateAnimator != null) {
            // end() snaps the rotation to 360°, which looks the same as 0°, so the icon stops
            // upright before the animator is cancelled and released.
            mRotateAnimator.end();
            mRotateAnimator.cancel();
            mRotateAnimator = null;
        }
    }

    /**
     * A shared static formatter used for the power-consumption value.
     */
    private static final DecimalFormat mDecimalFormatThree = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.ENGLISH));

    /**
     * Takes no arguments; all data comes from the activity-scoped view model.
     */
    public static Device8683WifiRealtimeFragment newFragment() {
        return new Device8683WifiRealtimeFragment();
    }

}
