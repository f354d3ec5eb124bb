/*
 * Drives a device's home dashboard by watching the activity-scoped view model's home-page data and
 * redrawing every card (connection, water temperature, cleanliness, feeder, main and spare pumps,
 * oxygen pump, light, heater, power use, water-change cycle) on each emission. Taps on cards,
 * switches and sliders go back into view-model update calls, mostly guarded by an online or plug
 * check, and card taps open child fragments or activities. setViewData copies the temperature
 * bounds and setpoint into fields that the heater +/- buttons read. A feed countdown disposable
 * gates repeat feeding and drives a progress dialog, and flags keep the shortage and
 * high-temperature dialogs from reappearing.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681;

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
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8681HomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.CountdownUtils;
import com.pritarel.smarthome.core.commons.utils.StatusBarUtils;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.ImageLoader;
import com.pritarel.smarthome.core.databinding.FragmentDevice8681RealtimeBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8681.Device8681Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8681.Device8681LightActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8681.Device8681RecordActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8681.Device8681SetColorActivity;
import com.pritarel.smarthome.core.ui.home.fragment.wp8681.feed.Device8681FeederFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8681.pump.Device8681OxyPumpFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8681.pump.Device8681SpareWaterPumpFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8681.pump.Device8681WaterPumpFragment;
import com.pritarel.smarthome.core.ui.webview.WebviewActivity;
import com.pritarel.smarthome.core.view.TextRoundProgress;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.HighTempTipDialog;
import com.pritarel.smarthome.core.view.dialog.TipWithImageDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8681.Activity8681ViewModel;
import com.xw.repo.BubbleSeekBar;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * @desc : 8681 设备首页
 */
@SuppressLint("NonConstantResourceId")
public class Device8681RealtimeFragment extends BaseFragment<FragmentDevice8681RealtimeBinding> {
    // 界面颜色
    private final int mOffColor = ContextCompat.getColor(AppContext.getInstance(), R.color.color_C4C4CC);
    /**
     * Both colours are resolved from the application context when the fields initialise, so they
     * do not depend on the fragment being attached; setViewData paints a card's text and seek bar
     * with mOnColor while its component runs and mOffColor otherwise.
     */
    private final int mOnColor = ContextCompat.getColor(AppContext.getInstance(), R.color.color_252F38);

    // 换水周期
    private final List<Integer> mChangeWaterPeriodList = new ArrayList<>();
    /**
     * Built in initPickView from initView; the water-cycle click handler checks it for null before
     * showing it.
     */
    private OptionsPickerView mOpvChangeWaterPeriod;
    // 缺料状态是否第一次弹出提示
    private boolean mShowShortageMaterialFlags = false;
    /**
     * Built lazily on the first data update and then reused; mShowShortageMaterialFlags decides
     * whether another update may show it.
     */
    private BaseDialog mShortageMaterialDialog;// 缺料状态

    private BaseDialog mHighTempTipDialog;// 水温度高报警弹窗

    /**
     * Taken from ViewModelProvider(activity), so the host activity and its other fragments share
     * this instance; it is assigned in initViewModel and read by every listener and by
     * setViewData.
     */
    private Activity8681ViewModel mViewModel;

    /**
     * Holds the one spinning animation on the water-sync icon; setRotateAnimator replaces it and
     * cancelRotateAnimator stops it and clears the field.
     */
    private ObjectAnimator mRotateAnimator;

    @Override
    public FragmentDevice8681RealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false, so the inflated root is not added to container here; it is only
        // returned.
        return FragmentDevice8681RealtimeBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run first, because the two show checks below and every listener dereference
        // mViewModel.
        initViewModel();

        // The oxygen-pump and heater cards are only ever revealed here, never hidden; setViewData
        // repeats the same two checks on every data update.
        if (mViewModel.showPumpC()) {
            getUiDelegate().showView(binding.cv8681RealtimeOxyPump);
        }
        if (mViewModel.showHeat()) {
            // 显示加热组件
            getUiDelegate().showView(binding.cv8681RealtimeHeat);
        }
    }

    @Override
    public void initView() {
        initPickView();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Finishes the whole host activity, not just this fragment.
        rxClickById(R.id.iv_8681_realtime_back).subscribe(v -> activity.finish());

        // 滚动时校正气泡位置
        binding.nsv8681RealtimeWave.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The two bubble seek bars sit inside this scroll view, and their floating bubbles
            // need their offset corrected on every scroll step.
            binding.bsb8681RealtimeWaterPump.correctOffsetWhenContainerOnScrolling();
            binding.bsb8681RealtimeSpareWaterPump.correctOffsetWhenContainerOnScrolling();
        });
        // 投喂组件
        rxClickById(R.id.cv_8681_realtime_feeder).subscribe(v -> {
            // The equipment query is requested before the feeder fragment is added over this page.
            mViewModel.queryBlbyEquipment();
            goToFragment(Device8681FeederFragment.newFragment());
        });
        rxClickById(binding.iv8681RealtimeFeederFeed).subscribe(v -> {
            // Across this file the second argument of updateBlbyHomepageIsOpen names the
            // component: 0 feeder, 1 main pump, 2 oxygen pump, 3 plain lamp, 4 spare pump, 5
            // heater, 6 RGB lamp. While a countdown runs, mFeedCountDisposable is non-null and a
            // tap only re-shows the progress dialog instead of sending a second feed.
            if (isOnLine()) {
                if (mFeedCountDisposable != null) {
                    // -1 leaves the progress ring untouched, because showFeedDialog only sets
                    // progress for positive values.
                    showFeedDialog(true, -1);
                    return;
                }
                mViewModel.updateBlbyHomepageIsOpen(1, 0);
            }
        });
        // 水泵组件
        rxClickById(R.id.cv_8681_realtime_water_pump).subscribe(v -> {
            // Without a plugged pump the card opens the purchase prompt for the pump URL instead
            // of the settings page.
            if (mViewModel.isDevicePumpPlug()) {
                mViewModel.queryBlbyEquipment();
                goToFragment(Device8681WaterPumpFragment.newFragment());
            } else {
                showIsRotateDialog(true);
            }
        });
        binding.bsb8681RealtimeWaterPump.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                if (mViewModel.isDevicePumpPlug()) {
                    // Speed is sent only when the finger lifts, not while dragging; the first
                    // argument 0 selects the main pump and 1 (in the spare slider) the spare pump.
                    mViewModel.updateBlbyPumpKw(0, progress);
                }
            }
        });
        rxClickById(binding.iv8681RealtimeWaterPumpSwitch).subscribe(v -> {
            if (mViewModel.isDevicePumpPlug()) {
                // 开关设备
                int lampSwitch = mViewModel.isNullHomePageLiveData()
                        || mViewModel.getHomePageDataLiveData().getValue().getIsPump() == 0 ? 1 : 0;
                // lampSwitch is the target state: 1 when no home data exists yet or isPump reads
                // 0, else 0, e.g. isPump 1 sends 0. The || stops before getValue() is read when
                // isNullHomePageLiveData() is true.
                mViewModel.updateBlbyHomepageIsOpen(lampSwitch, 1);
            }
        });
        // 增氧组件
        rxClickById(R.id.cv_8681_realtime_oxy_pump).subscribe(v -> {
            mViewModel.queryBlbyEquipment();
            goToFragment(Device8681OxyPumpFragment.newFragment());
        });
        rxClickById(binding.iv8681RealtimeOxyPumpSwitch).subscribe(v -> {
            // This switch is gated by the online check rather than a plug check, and toggles
            // isCPump with index 2.
            if (isOnLine()) {
                // 开关设备
                int lampSwitch = mViewModel.isNullHomePageLiveData()
                        || mViewModel.getHomePageDataLiveData().getValue().getIsCPump() == 0 ? 1 : 0;
                mViewModel.updateBlbyHomepageIsOpen(lampSwitch, 2);
            }
        });
        // 灯光组件
        rxClickById(R.id.cv_8681_realtime_light).subscribe(v -> {
            // The light card opens one of three screens: a heater-capable device gets the colour
            // screen with device info and current lamp mode; a 5V RGB device gets the same plus
            // the no-white flag; any other device gets the light screen with the host activity's
            // own extras forwarded. The receiving activity has to read these exact key strings.
            if (mViewModel.showHeat()) {
                // 进入设置颜色
                Bundle bundle = new Bundle();
                bundle.putParcelable("ARG_8681_SET_COLOR_DEVICE_INFO", mViewModel.getDeviceInfo());
                if (!mViewModel.isNullHomePageLiveData()) {
                    bundle.putInt("ARG_8683_SET_COLOR_DEVICE_MODE", mViewModel.getHomePageDataLiveData().getValue().getLampMode());
                }
                startActivity(Device8681SetColorActivity.class, bundle);
            } else if (mViewModel.show5VRgb()) {
                // 进入设置颜色
                Bundle bundle = new Bundle();
                bundle.putParcelable("ARG_8681_SET_COLOR_DEVICE_INFO", mViewModel.getDeviceInfo());
                bundle.putBoolean("ARG_8681_SET_COLOR_NO_WHITE", true);
                if (mViewModel.getHomePageDataLiveData().getValue() != null) {
                    bundle.putInt("ARG_8683_SET_COLOR_DEVICE_MODE", mViewModel.getHomePageDataLiveData().getValue().getLampMode());
                }
                startActivity(Device8681SetColorActivity.class, bundle);
            } else {
                startActivity(Device8681LightActivity.class, activity.getIntent().getExtras());
            }

        });
        rxClickById(binding.iv8681RealtimeLightSwitch).subscribe(v -> {
            if (isOnLine()) {
                // The flag toggled follows the same rule setViewData uses for lightStatus: isLamp
                // with index 3 for a plain lamp, otherwise isLampRgb with index 6.
                if (!mViewModel.showHeat() && !mViewModel.show5VRgb()) {
                    // 开关设备
                    int lampSwitch = mViewModel.isNullHomePageLiveData()
                            || mViewModel.getHomePageDataLiveData().getValue().getIsLamp() == 0 ? 1 : 0;
                    mViewModel.updateBlbyHomepageIsOpen(lampSwitch, 3);
                } else {
                    int lampSwitch = mViewModel.isNullHomePageLiveData()
                            || mViewModel.getHomePageDataLiveData().getValue().getIsLampRgb() == 0 ? 1 : 0;
                    mViewModel.updateBlbyHomepageIsOpen(lampSwitch, 6);
                }
            }
        });
        // 备用水泵组件
        rxClickById(R.id.cv_8681_realtime_spare_water_pump).subscribe(v -> {
            // The spare pump mirrors the main pump but uses isDevicePumpSPlug, speed selector 1
            // and switch index 4.
            if (mViewModel.isDevicePumpSPlug()) {
                mViewModel.queryBlbyEquipment();
                goToFragment(Device8681SpareWaterPumpFragment.newFragment());
            } else {
                showIsRotateDialog(true);
            }
        });
        binding.bsb8681RealtimeSpareWaterPump.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                if (mViewModel.isDevicePumpSPlug()) {
                    mViewModel.updateBlbyPumpKw(1, progress);
                }
            }
        });
        rxClickById(binding.iv8681RealtimeSpareWaterPumpSwitch).subscribe(v -> {
            if (mViewModel.isDevicePumpSPlug()) {
                // 开关设备
                int lampSwitch = mViewModel.isNullHomePageLiveData()
                        || mViewModel.getHomePageDataLiveData().getValue().getIsSPump() == 0 ? 1 : 0;
                mViewModel.updateBlbyHomepageIsOpen(lampSwitch, 4);
            }
        });


        rxClickById(binding.iv8681RealtimeHeatSwitch).subscribe(v -> {
            // An unplugged heater opens the purchase prompt for the heater URL (isPump false) and
            // sends nothing.
            if (!mViewModel.isDeviceHeatingRodPlug()) {
                showIsRotateDialog(false);
                return;
            }
            // 开关设备
            int heatSwitchValue = mViewModel.isNullHomePageLiveData()
                    || mViewModel.getHomePageDataLiveData().getValue().getIsHeater() == 0 ? 1 : 0;
            // 假干状态下温控设备打开加热开关，显示假干报警提示
            if (isOnLine()) {
                // Switching the heater on (target 1) while isExsiccosis() reports true shows the
                // host activity's lack-of-water dialog; the request below is still sent
                // afterwards. The online check here only gates that warning, and isOnLine() itself
                // shows the offline dialog when it fails.
                if (heatSwitchValue == 1 && mViewModel.isExsiccosis()) {
                    ((Device8681Activity) getActivity()).showLackWaterDialog(true);
                }
            }
            mViewModel.updateBlbyHomepageIsOpen(heatSwitchValue, 5);
        });
        // 加热组件减少
        rxClickById(R.id.iv_8681_realtime_heat_sub).subscribe(v -> {
            // 没有检测到加热棒，直接显示未找到弹窗
            if (!mViewModel.isDeviceHeatingRodPlug()) {
                showIsRotateDialog(false);
                return;
            }
            // 加热组件减少
            if (isOnLine()) {
                // Steps the setpoint down by 0.5 and clamps it to the lower bound: with min 22, a
                // setpoint of 22.5 sends 22.0 and a setpoint of 22.0 sends 22.0 again.
                float temp = Math.max(mMinSpeciesTemp, mCurSetTemp - 0.5f);
                mViewModel.updatBlbyTemp(temp);
            }
        });
        // 加热组件增加
        rxClickById(R.id.iv_8681_realtime_heat_add).subscribe(v -> {
            // 没有检测到加热棒，直接显示未找到弹窗
            if (!mViewModel.isDeviceHeatingRodPlug()) {
                showIsRotateDialog(false);
                return;
            }
            if (isOnLine()) {
                // 加热组件增加
                float temp = Math.min(mMaxSpeciesTemp, mCurSetTemp + 0.5f);
                // 温度高于35度，显示高温提示
                if (temp > SHOW_HIGH_TEMP_TIP_CRITICAL_VALUE && !mHasShowHighTempTipDialog) {
                    // Steps up by 0.5 clamped to the upper bound. A result above 35 shows the
                    // warning if it has not yet appeared, and the update then waits for the
                    // dialog's confirm: 35.0 becomes 35.5 and opens the dialog, while 34.5 becomes
                    // 35.0, which is not above 35, and is sent directly.
                    showHighTempTipDialog(temp);
                } else {
                    mViewModel.updatBlbyTemp(temp);
                }
            }
        });
        // 查看用电量组件
        rxClickById(R.id.ll_8681_realtime_power_consumption).subscribe(v -> {
            Bundle bundle = new Bundle();
            // The record screen gets the device MAC and flags; the "deviceVer" key carries the
            // showPumpC() result.
            bundle.putString("btAddress", mViewModel.getDeviceMac());
            bundle.putBoolean("deviceVer", mViewModel.showPumpC());
            bundle.putBoolean("showPumpS", mViewModel.isDevicePumpSPlug());
            bundle.putBoolean("showElectricity", true);
            bundle.putBoolean("showHeat", mViewModel.showHeat());
            startActivity(Device8681RecordActivity.class, bundle);
        });
        // 换水周期，弹出1-60天选择器
        rxClickById(R.id.ll_8681_realtime_water_cycle).subscribe(v -> {
            if (mOpvChangeWaterPeriod != null) {
                mOpvChangeWaterPeriod.show();
                // Preselects the value now on screen: the label "7" gives index 6, while an
                // unparseable label makes getTxViewPeriod return 0, which is not in the 1-60 list,
                // so indexOf yields -1.
                mOpvChangeWaterPeriod.setSelectOptions(mChangeWaterPeriodList.indexOf(getTxViewPeriod()));
            }
        });
        // 重置换水周期
        rxClickById(binding.iv8681RealtimeWaterSync).subscribe(v -> resetWaterChangeCycle());
    }

    /**
     * 初始化ViewModel
     */
    private void initViewModel() {
        // Each observer below uses the fragment as its lifecycle owner, so it stops delivering
        // when the fragment is destroyed.
        mViewModel = new ViewModelProvider(activity).get(Activity8681ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, s -> binding.tv8681RealtimeTitle.setText(s));
        // Every home-data emission goes to setViewData, which redraws all the cards from that
        // bean.
        mViewModel.getHomePageDataLiveData().observe(this, this::setViewData);
        // 重置换水周期
        mViewModel.getWaterSyncLiveData().getStateLiveData().observe(this, state -> {
            if (state == LiveDataWithState.State.LOADING) {
                // LOADING starts the sync icon spinning; any other state stops it after 1000 ms,
                // so the spin lasts at least that long after the request settles.
                setRotateAnimator(binding.iv8681RealtimeWaterSync);
            } else {
                getMessageHandler().postDelayed(this::cancelRotateAnimator, 1000);
            }
        });
        // 手动投喂
        mViewModel.getManualFeedLiveData().getStateLiveData().observe(this, state -> {
            if (LiveDataWithState.State.SUCCESS == state) {
                // A successful manual feed starts a 20-second countdown unless one is already
                // running, then shows the progress dialog.
                if (mFeedCountDisposable == null) {
                    startFeedCountTime(FEED_MIN_INTERVAL);
                }
                showFeedDialog(true, -1);
            }
        });
    }

    /**
     * Has a side effect: when offline it shows the host activity's offline dialog and returns
     * false, so callers just skip their request.
     */
    private boolean isOnLine() {
        // 判断是否在线
        if (!mViewModel.isOnline()) {
            ((Device8681Activity) getActivity()).showOfflineDialog(true);
            return false;
        } else {
            return true;
        }
    }

    public static Device8681RealtimeFragment newFragment() {
        return new Device8681RealtimeFragment();
    }

    // 初始化换水周期Picker
    private void initPickView() {
        // Fills the picker with the values 1 to 60; i < 61 makes 60 the last entry.
        for (int i = 1; i < 61; i++) {
            mChangeWaterPeriodList.add(i);
        }
        mOpvChangeWaterPeriod = new OptionsPickerBuilder(getActivity(), (options1, options2, options3, v) -> {
            // 1-60天数
            int position = mChangeWaterPeriodList.get(options1);
            binding.tv8681RealtimeWaterCycle.setText(String.valueOf(position));
            boolean materialRemind = !mViewModel.isNullHomePageLiveData()
                    && mViewModel.getHomePageDataLiveData().getValue().getIsMaterialRemind() == 1;
            // 更新饵料通知状态
            mViewModel.updateBlbyFeedEquipment(position, materialRemind);
        })
                .isAlphaGradient(true).build();
        // A single-column picker backed by the same list whose indexOf drives preselection.
        mOpvChangeWaterPeriod.setPicker(mChangeWaterPeriodList);
    }

    // 重置操作提示Dialog
    private void resetWaterChangeCycle() {
        // Only confirm sends the reset; the state of that request drives the sync icon's spin
        // through the observer in initViewModel.
        new ConfirmDialog.Builder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_reset_water_change_cycle))
                .setPositiveText(getString(R.string.dialog_confirm))
                .setNegativeText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        mViewModel.updateBlbyReset();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    private void cancelRotateAnimator() {
        if (mRotateAnimator != null) {
            // end() jumps the rotation to its final value before cancel(); clearing the field lets
            // the next setRotateAnimator start a fresh animator.
            mRotateAnimator.end();
            mRotateAnimator.cancel();
            mRotateAnimator = null;
        }
    }

    private void dismissHighTempTipDialog() {
        try {
            if (mHighTempTipDialog != null && mHighTempTipDialog.isShowing()) {
                mHighTempTipDialog.dismiss();
            }
        } catch (Exception e) {
            LogUtils.error("mHighTempTipDialog:" + e);
        } finally {
            mHighTempTipDialog = null;
        }
    }

    // 重置换水同步动画
    private void setRotateAnimator(View view) {
        // Any running animator is stopped first, so two animators never drive the same rotation at
        // once.
        cancelRotateAnimator();
        // One full turn from 0 to 360 degrees every 2000 ms at constant speed, repeating until
        // cancelRotateAnimator runs.
        mRotateAnimator = ObjectAnimator.ofFloat(view, "rotation", new float[]{0.0F, 360.0F});
        mRotateAnimator.setInterpolator(new LinearInterpolator());
        mRotateAnimator.setDuration(2000);
        mRotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mRotateAnimator.start();
    }

    private int getTxViewPeriod() {
        // Reads the cycle label written by setViewData or the picker; empty or non-numeric text
        // gives 0.
        String value = binding.tv8681RealtimeWaterCycle.getText().toString();
        try {
            return Integer.parseInt(value);
        } catch (Exception ignored) {
            return 0;
        }
    }

    // 填充数据
    private void setViewData(Device8681HomeDataBean bean) {
        // A null bean is ignored, and every view keeps its previous values.
        if (bean != null) {
            // 连接状态
            if (bean.getEquipmentState() == 0) {
                // equipmentState 0 shows the connected icon; any other value shows the
                // disconnected one.
                binding.iv8681RealtimeConnectState.setImageResource(R.mipmap.ic_bluetooth_connected_black);
            } else {
                binding.iv8681RealtimeConnectState.setImageResource(R.mipmap.ic_bluetooth_not_connected);
            }

            // 增氧界面
            if (mViewModel.showPumpC()) {
                getUiDelegate().showView(binding.cv8681RealtimeOxyPump);
            }

            if (mViewModel.showHeat()) {
                // 显示加热组件
                getUiDelegate().showView(binding.cv8681RealtimeHeat);
            }

            // 显示水温
            float temperature = bean.getTemperature();
            // A reading of exactly 99.0 shows the placeholder string instead of a number;
            // Float.compare tests exact equality.
            if (Float.compare(temperature, 99.0f) == 0) {
                binding.tv8681RealtimeWaterTemp.setText(getString(R.string.nothing));
            } else if (bean.getTempUnit() == 0) {
                // tempUnit 0 uses ℃ and any other value ℉. The "0.0" pattern with English symbols
                // always uses a dot, e.g. 25.46 prints "25.5".
                binding.tv8681RealtimeWaterTemp.setText(String.format("%s℃", mDecimalFormat.format(temperature)));
            } else {
                binding.tv8681RealtimeWaterTemp.setText(String.format("%s℉", mDecimalFormat.format(temperature)));
            }
            // 显示水清度
            binding.tv8681RealtimeWaterCleanliness.setText(String.valueOf(bean.getCleanliness()));
            // 显示缺料状态 0-未缺料（余量充足） 1-缺料（需要补料）
            boolean shortageMaterial = bean.getIsMaterial() == 1 && bean.getIsMaterialRemind() == 1;
            // The label follows isMaterial alone, but the dialog needs both isMaterial and
            // isMaterialRemind equal to 1.
            String materialText = getString(bean.getIsMaterial() == 1 ? R.string.shortage_of_material_yes : R.string.shortage_of_material_no);
            binding.tv8681RealtimeFeederLackOfFeed.setText(materialText);
            shortageMaterialDialog(shortageMaterial);

            // 水泵部分
            boolean pumpStatus = bean.getIsPump() == 1;

            int pumpKw = bean.getPumpKw();
            // Text and slider follow pumpKw even when no pump is plugged; "%%" prints a literal
            // percent sign, e.g. 60 becomes "60%".
            binding.tv8681RealtimeWaterPumpPower.setText(String.format("%s%%", pumpKw));
            binding.bsb8681RealtimeWaterPump.setProgress(pumpKw);

            // Plug state alone decides whether the icon and slider are enabled; the on styling
            // below needs both isPump 1 and a plugged pump.
            if (mViewModel.isDevicePumpPlug()) {
                binding.iv8681RealtimeWaterPumpIcon.setEnabled(true);
                binding.bsb8681RealtimeWaterPump.setEnabled(true);
            } else {
                binding.iv8681RealtimeWaterPumpIcon.setEnabled(false);
                binding.bsb8681RealtimeWaterPump.setEnabled(false);
            }

            if (pumpStatus && mViewModel.isDevicePumpPlug()) {
                binding.iv8681RealtimeWaterPumpIcon.setImageResource(R.mipmap.ic_8681_icon_0_selected);
                binding.iv8681RealtimeWaterPumpSwitch.setImageResource(R.mipmap.ic_switch_on);
                binding.tv8681RealtimeWaterPumpName.setTextColor(mOnColor);
                binding.tv8681RealtimeWaterPumpPowerTitle.setTextColor(mOnColor);
                binding.tv8681RealtimeWaterPumpPower.setTextColor(mOnColor);
                setBubbleSeekBarColor(binding.bsb8681RealtimeWaterPump, mOnColor);
            } else {
                binding.iv8681RealtimeWaterPumpIcon.setImageResource(R.mipmap.ic_8681_icon_0_normal);
                binding.iv8681RealtimeWaterPumpSwitch.setImageResource(R.mipmap.ic_switch_off);
                binding.tv8681RealtimeWaterPumpName.setTextColor(mOffColor);
                binding.tv8681RealtimeWaterPumpPowerTitle.setTextColor(mOffColor);
                binding.tv8681RealtimeWaterPumpPower.setTextColor(mOffColor);
                setBubbleSeekBarColor(binding.bsb8681RealtimeWaterPump, mOffColor);
            }

            // 增氧泵
            boolean cPumpStatus = bean.getIsCPump() == 1;
            binding.tv8681RealtimeOxyPump.setTextColor(cPumpStatus ? mOnColor : mOffColor);
            binding.iv8681RealtimeOxyPump.setImageResource(cPumpStatus ? R.mipmap.ic_8681_icon_1_selected : R.mipmap.ic_8681_icon_1_normal);
            binding.iv8681RealtimeOxyPumpSwitch.setImageResource(cPumpStatus ? R.mipmap.ic_switch_on : R.mipmap.ic_switch_off);

            if (cPumpStatus) {
                // 处于 on - 运行状态
                binding.tv8681RealtimeOxyPump.setTextColor(mOnColor);
                binding.iv8681RealtimeOxyPump.setImageResource(R.mipmap.ic_8681_icon_1_selected);
                binding.iv8681RealtimeOxyPumpSwitch.setImageResource(R.mipmap.ic_switch_on);
            } else {
                // 处于 off 未运行状态
                binding.tv8681RealtimeOxyPump.setTextColor(mOffColor);
                binding.iv8681RealtimeOxyPump.setImageResource(R.mipmap.ic_8681_icon_1_normal);
                binding.iv8681RealtimeOxyPumpSwitch.setImageResource(R.mipmap.ic_switch_off);
            }

            // 灯光界面
            boolean lightStatus = (!mViewModel.showHeat() && !mViewModel.show5VRgb()) ? bean.getIsLamp() == 1 : bean.getIsLampRgb() == 1;
            // lightStatus reads isLamp for a plain lamp and isLampRgb when the device shows the
            // heater or the 5V RGB light, matching the switch handler.
            if (lightStatus) {
                // 处于 on - 开灯状态
                binding.tv8681RealtimeLightTitle.setTextColor(mOnColor);
                binding.iv8681RealtimeLightIcon.setImageResource(R.mipmap.ic_8681_icon_2_selected);
                binding.iv8681RealtimeLightSwitch.setImageResource(R.mipmap.ic_switch_on);
            } else {
                // 处于 off 未开灯状态
                binding.tv8681RealtimeLightTitle.setTextColor(mOffColor);
                binding.iv8681RealtimeLightIcon.setImageResource(R.mipmap.ic_8681_icon_2_normal);
                binding.iv8681RealtimeLightSwitch.setImageResource(R.mipmap.ic_switch_off);
            }

            // 备用水泵界面
            boolean pumpSStatus = bean.getIsSPump() == 1;
            int pumpSKw = bean.getPumpSKw();
            binding.tv8681RealtimeSpareWaterPumpPower.setText(String.format("%s%%", pumpSKw));
            // Same layout as the main pump, driven by pumpSKw, isSPump and isDevicePumpSPlug.
            binding.bsb8681RealtimeSpareWaterPump.setProgress(pumpSKw);

            if (mViewModel.isDevicePumpSPlug()) {
                binding.iv8681RealtimeSpareWaterPumpIcon.setEnabled(true);
                binding.bsb8681RealtimeSpareWaterPump.setEnabled(true);
            } else {
                binding.iv8681RealtimeSpareWaterPumpIcon.setEnabled(false);
                binding.bsb8681RealtimeSpareWaterPump.setEnabled(false);
            }

            if (pumpSStatus && mViewModel.isDevicePumpSPlug()) {
                binding.iv8681RealtimeSpareWaterPumpIcon.setImageResource(R.mipmap.ic_8681_icon_0_selected);
                binding.iv8681RealtimeSpareWaterPumpSwitch.setImageResource(R.mipmap.ic_switch_on);
                binding.tv8681RealtimeSpareWaterPumpName.setTextColor(mOnColor);
                binding.tv8681RealtimeSpareWaterPumpPowerTitle.setTextColor(mOnColor);
                binding.tv8681RealtimeSpareWaterPumpPower.setTextColor(mOnColor);
                setBubbleSeekBarColor(binding.bsb8681RealtimeSpareWaterPump, mOnColor);
            } else {
                binding.iv8681RealtimeSpareWaterPumpIcon.setImageResource(R.mipmap.ic_8681_icon_0_normal);
                binding.iv8681RealtimeSpareWaterPumpSwitch.setImageResource(R.mipmap.ic_switch_off);
                binding.tv8681RealtimeSpareWaterPumpName.setTextColor(mOffColor);
                binding.tv8681RealtimeSpareWaterPumpPowerTitle.setTextColor(mOffColor);
                binding.tv8681RealtimeSpareWaterPumpPower.setTextColor(mOffColor);
                setBubbleSeekBarColor(binding.bsb8681RealtimeSpareWaterPump, mOffColor);
            }

            // When the spare pump has a name bean, its name replaces the label and the icon is
            // loaded from its URL over the mipmap just set, with selected or normal chosen by
            // isSPump alone.
            Device8621HomeDataBean.PumpNameBean pumpName = bean.getPumpSName();
            if (pumpName != null) {
                binding.tv8681RealtimeSpareWaterPumpName.setText(pumpName.getName());
                String pumpIcon = pumpSStatus ? pumpName.getIcoSelected() : pumpName.getIcoNormal();
                ImageLoader.loadImage(requireContext(), pumpIcon, binding.iv8681RealtimeSpareWaterPumpIcon);
            }

            // 加热界面
            if (mViewModel.showHeat()) {
                String[] split = null;
                // sectionTemp is "min,max", e.g. "22,30" gives bounds 22 and 30; an empty value
                // keeps the previous bounds, which start at 0.
                if (!TextUtils.isEmpty(bean.getSectionTemp())) {
                    split = bean.getSectionTemp().split(",");
                    mMinSpeciesTemp = Integer.parseInt(split[0]);
                    mMaxSpeciesTemp = Integer.parseInt(split[1]);
                }
                mCurSetTemp = bean.getSetTemp();
                // A setpoint of 0 is shown as 25. Out-of-range setpoints are clamped, written back
                // and the method returns early, so the heater card, power use and water cycle wait
                // for the next emission: setTemp 20 with bounds 22..30 sends 22. The upper clamp
                // is skipped while the max bound is still 0.
                if (mCurSetTemp == 0.0f) {
                    mCurSetTemp = 25.0f;
                } else if (mCurSetTemp < mMinSpeciesTemp) {
                    mCurSetTemp = mMinSpeciesTemp;
                    mViewModel.updatBlbyTemp(mCurSetTemp);
                    return;
                } else if (mMaxSpeciesTemp > 0 && mCurSetTemp > mMaxSpeciesTemp) {
                    mCurSetTemp = mMaxSpeciesTemp;
                    mViewModel.updatBlbyTemp(mCurSetTemp);
                    return;
                }
                boolean heatStatus = bean.getIsHeater() == 1;
                if (heatStatus) {
                    binding.tv8681RealtimeHeatAdjust.setTextColor(mOnColor);
                    binding.iv8681RealtimeHeatIcon.setImageResource(R.mipmap.ic_8681_icon_heat_selected);
                    binding.iv8681RealtimeHeatSwitch.setImageResource(R.mipmap.ic_switch_on);
                } else {
                    binding.tv8681RealtimeHeatAdjust.setTextColor(mOffColor);
                    binding.iv8681RealtimeHeatIcon.setImageResource(R.mipmap.ic_8681_icon_heat_normal);
                    binding.iv8681RealtimeHeatSwitch.setImageResource(R.mipmap.ic_switch_off);
                }

                // The label uses bean.getSetTemp() and the bounds cast to int, e.g. 22.0 and 30.0
                // print "22" and "30".
                StringBuilder heatTemp = new StringBuilder(getString(R.string.heating_temperature));
                heatTemp.append(":")
                        .append(bean.getSetTemp())
                        .append(getString(R.string.unit_temperature))
                        .append("\n")
                        .append(getString(R.string.device_8651_temp_interval, String.valueOf((int) mMinSpeciesTemp), String.valueOf((int) mMaxSpeciesTemp)));
                binding.tv8681RealtimeHeatAdjust.setText(heatTemp.toString());
            }
            // Two decimals with a dot separator, e.g. 1.5 prints "1.50".
            binding.tv8681RealtimePowerConsumption.setText(mDecimalFormatTwo.format(bean.getElectric()));

            // 换水周期
            String changeWaterTime = bean.getChangeWaterTime();
            // Days are the difference in seconds divided by 86400 and rounded to the nearest day,
            // with negatives clamped to 0: 216000 s gives 2.5, which Math.round makes 3. An
            // invalid date leaves the previous text.
            if (DateUtils.isValidDate(changeWaterTime, "yyyy-MM-dd HH:mm:ss")) {
                String formatNow = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss");
                long diffSeconds = DateUtils.getDiffSeconds(formatNow, changeWaterTime, "yyyy-MM-dd HH:mm:ss");
                int days = Math.round(diffSeconds * 1F / 60 / 60 / 24);
                days = days < 0 ? 0 : days;
                binding.tv8681RealtimeWaterChanged.setText(String.valueOf(days));
            }
            int period = bean.getPeriod();
            // This label is also what getTxViewPeriod parses to preselect the picker.
            binding.tv8681RealtimeWaterCycle.setText(String.valueOf(period));
        }
    }

    // 缺料提示弹框
    private void shortageMaterialDialog(boolean isShortage) {
        // Built once, not cancelable, so only its confirm button closes it while a shortage is
        // still reported.
        if (mShortageMaterialDialog == null) {
            mShortageMaterialDialog = new TipWithImageDialog.TipWithImageBuilder(activity)
                    .setIconRes(R.mipmap.ic_no_food)
                    .setTipText(getString(R.string.shortage_of_material_tips))
                    .setConfirmText(getString(R.string.pop_txt_8215_sw_done))
                    .setCancelable(false).create();
        }
        // The flag is cleared only when the shortage ends, so the dialog opens once per shortage.
        // Updates that still report shortage leave it open until the user confirms it.
        if (isShortage && !mShowShortageMaterialFlags) {
            mShortageMaterialDialog.show();
            mShowShortageMaterialFlags = true;
        } else if (!isShortage) {
            mShortageMaterialDialog.dismiss();
            mShowShortageMaterialFlags = false;
        }
    }

    /**
     * The dialog is built once. Its button only dismisses it, so a running countdown continues and
     * a later feed tap re-shows it. progressValue updates the ring only when positive, and show
     * decides between show and dismiss.
     */
    private void showFeedDialog(boolean show, int progressValue) {
        if (mFeedDialog == null) {
            mFeedDialog = new BaseDialog.Builder<BaseDialog.Builder<?>>(getContext())
                    .setContentView(R.layout.pop_progress_tips)
                    .setCancelable(false).create();
            TextView tvProgressTips = mFeedDialog.findViewById(R.id.tv_dec_progress_tips);
            View buttonView = mFeedDialog.findViewById(R.id.btn_progress_tips);
            if (tvProgressTips != null) {
                tvProgressTips.setText(getString(R.string.feeding_operating));
            }
            if (buttonView != null) {
                buttonView.setOnClickListener(v -> {
                    if (mFeedDialog != null) {
                        mFeedDialog.dismiss();
                    }
                });
            }
        }
        if (progressValue > 0) {
            TextRoundProgress mProgress = mFeedDialog.findViewById(R.id.trp_progress_tips);
            if (mProgress != null) {
                mProgress.setProgress(progressValue);
            }
        }
        if (show) {
            mFeedDialog.show();
        } else {
            mFeedDialog.dismiss();
        }
    }

    /**
     * Non-null exactly while a countdown is active: onSubscribe sets it, and startFeedCountTime
     * and stopFeedCountTime clear it. The feed button reads it to avoid a second command.
     */
    Disposable mFeedCountDisposable;
    private BaseDialog mFeedDialog;

    /**
     * Length of the feed countdown, in seconds.
     */
    private final int FEED_MIN_INTERVAL = 20;

    // 投喂倒计时
    private void startFeedCountTime(int seconds) {
        // Any earlier countdown is disposed first; a negative length stops here with no countdown
        // running.
        if (mFeedCountDisposable != null) {
            mFeedCountDisposable.dispose();
            mFeedCountDisposable = null;
        }
        if (seconds < 0) {
            return;
        }
        // bindUntilEvent(DESTROY) ends the countdown stream when the fragment is destroyed.
        CountdownUtils.countdown(seconds)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mFeedCountDisposable = d;
                    }

                    @Override
                    public void onNext(Integer integer) {
                        if (mFeedDialog != null) {
                            // Progress is 1 minus value/seconds, as a percentage: with seconds 20,
                            // an emitted 5 gives 0.75, drawn as 75; 20 gives 0 and 0 gives 100.
                            float progress = 1 - integer * 1F / seconds;
                            TextRoundProgress mProgress = mFeedDialog.findViewById(R.id.trp_progress_tips);
                            mProgress.setProgress((int) (progress * 100));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Closes the dialog 200 ms after the last tick when a handler exists,
                        // otherwise at once; clearing the disposable lets the next feed tap send a
                        // command again.
                        if (getMessageHandler() == null) {
                            showFeedDialog(false, 0);
                        } else {
                            getMessageHandler().postDelayed(() -> showFeedDialog(false, 0), 200);
                        }
                        stopFeedCountTime();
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
     * Static and shared by every instance; English symbols fix the decimal separator as a dot in
     * any locale.
     */
    private static final DecimalFormat mDecimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));
    private static final DecimalFormat mDecimalFormatTwo = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ENGLISH));

    /**
     * Threshold above which a raised setpoint triggers the warning; the same number is also
     * inserted into the tip text.
     */
    private static final int SHOW_HIGH_TEMP_TIP_CRITICAL_VALUE = 35;

    /**
     * Bounds from sectionTemp and the last setpoint, written by setViewData and read by the heater
     * +/- buttons; they stay 0 until heater data arrives.
     */
    private float mMinSpeciesTemp = 0;
    private float mMaxSpeciesTemp = 0;
    private float mCurSetTemp = 0;
    /**
     * Set true only in showHighTempTipDialog and never reset in this code, so the add button shows
     * the warning at most once per fragment instance.
     */
    private boolean mHasShowHighTempTipDialog = false;

    /**
     * The dialog is built on first use. Its listener sends desTemperature through updatBlbyTemp,
     * so the raised setpoint goes out only from that listener.
     */
    public void showHighTempTipDialog(float desTemperature) {
        if (mHighTempTipDialog == null) {
            mHighTempTipDialog = new HighTempTipDialog.HighTempTipBuilder(activity)
                    .setTip(getString(R.string.device_8651_high_temp_tip, String.valueOf(SHOW_HIGH_TEMP_TIP_CRITICAL_VALUE)))
                    .setListener((dialog, which) -> {
                        mViewModel.updatBlbyTemp(desTemperature);
                    })
                    .setCancelable(false)
                    .create();
        }
        // A dialog that is already visible is not shown again.
        if (!mHighTempTipDialog.isShowing()) {
            mHighTempTipDialog.show();
            mHasShowHighTempTipDialog = true;
        }
    }

    /**
     * 更新SeekBar样式
     *
     * @param bubbleSeekBar seekBar
     */
    private void setBubbleSeekBarColor(BubbleSeekBar bubbleSeekBar, int color) {
        // Colours the progressed track, bubble and thumb; the base track colour is not changed
        // here.
        bubbleSeekBar.setSecondTrackColor(color);
        bubbleSeekBar.setBubbleColor(color);
        bubbleSeekBar.setThumbColor(color);
    }

    /**
     * Picks the pump or heater purchase URL from the current data. Without data or with an empty
     * URL nothing is shown; confirm opens the URL in WebviewActivity with the purchase title.
     */
    public void showIsRotateDialog(boolean isPump) {
        if (!mViewModel.isNullHomePageLiveData()) {
            String url = isPump ? mViewModel.getHomePageDataLiveData().getValue().getPumpUrl() : mViewModel.getHomePageDataLiveData().getValue().getHeaterUrl();
            if (TextUtils.isEmpty(url)) {
                return;
            }
            new ConfirmDialog.Builder(activity)
                    .setMessage(getString(R.string.no_8681_pumps_device))
                    .setPositiveText(getString(R.string.go_shopping))
                    .setNegativeText(getString(R.string.i_see))
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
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
                    })
                    .show();
        }
    }

    private void goToFragment(Fragment fragment) {
        // Clears the light status bar, then adds the child fragment into fl_top_layout with slide
        // animations; add rather than replace keeps this fragment underneath.
        StatusBarUtils.clearLightStatusBar(activity);
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fragment)
                .commit();
    }

}
