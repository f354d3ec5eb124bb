/*
 * Shows and controls one 8683C device: each home-data snapshot from Activity8683cViewModel is
 * drawn by setViewData, and user actions (switches, seek bars, temperature steps, the feed button,
 * timer rows) go back through view-model update calls, mostly only when deviceOfflineTips()
 * returns true. Sub-screens such as light modes, timers, records and settings are added as
 * overlaying fragments in fl_top_layout, and appointment changes arrive as AppointsShowAndSetEvent
 * through the EventBus subscriber. setViewData stores the unit, supported range, high-temperature
 * threshold and set temperature in fields that the plus and minus buttons read later, so those
 * buttons act on the last snapshot received. Feeding runs a 20-second countdown whose Disposable
 * also serves as the feeding-in-progress flag.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8683c;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.bean.AppointsShowAndSetEvent;
import com.pritarel.smarthome.core.bean.Device8683cHomeDataBean;
import com.pritarel.smarthome.core.bean.Device8683cSettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseAppointsFragment;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseEmptyDeviceActivity;
import com.pritarel.smarthome.core.commons.utils.CountdownUtils;
import com.pritarel.smarthome.core.commons.utils.StatusBarUtils;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.ActivityDevice8683cBinding;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.core.ui.home.adapter.ColorLightMode8683cAdapter;
import com.pritarel.smarthome.core.ui.home.fragment.wp8683c.Device8683cCommonRecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8683c.Device8683cSettingsFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8683c.Device8683cWaterTempRecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8683c.FeedProtectFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8683c.FeedTimerSettingsFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8683c.LightModeListFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8683c.WaterChangeReminderFragment;
import com.pritarel.smarthome.core.view.TextRoundProgress;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.HighTempTipDialog;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8683c.Activity8683cViewModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

/**
 * 8683C设备
 */
public class Device8683cActivity extends BaseEmptyDeviceActivity<ActivityDevice8683cBinding> {

    /**
     * Formats temperatures with one decimal place and English symbols, so the separator is always
     * a dot; for example 25.46 becomes "25.5" and 25 becomes "25.0".
     */
    private static final DecimalFormat mDecimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));

    /**
     * 喂食时长
     */
    private static final int FEED_MIN_INTERVAL = 20;

    private Activity8683cViewModel mViewModel;
    /**
     * Built lazily by showFeedDialog on first use and reused for every later feed.
     */
    private BaseDialog mFeedDialog;
    /**
     * Non-null only while a feed countdown runs; the feed button and the manual-feed observer both
     * read it as "feeding in progress".
     */
    Disposable mFeedCountDisposable;
    /**
     * 转动图片的属性动画
     */
    private ObjectAnimator mRotateAnimator;
    /**
     * 灯光模式 8683c 专用
     */
    private ColorLightMode8683cAdapter mMySceneAdapter;

    /**
     * 临界高温显示提示
     */
    private float SHOW_HIGH_TEMP_TIP_CRITICAL_VALUE = 36.0f;
    /**
     * 临界高温显示提示 华式
     */
    private float SHOW_HIGH_TEMP_TIP_CRITICAL_VALUE_F = 96.8f;
    /**
     * 温度单位，true 为摄氏度
     */
    private boolean showTempCelsius = true;
    /**
     * 当前加热功能支持的最小温度
     */
    private float mMinSpeciesTemp = 0;
    /**
     * 当前加热功能支持的最大温度
     */
    private float mMaxSpeciesTemp = 0;
    /**
     * 当前设置的温度
     */
    private float mCurSetTemp = 0;

    /**
     * Created on the first call to showHighTempTipDialog and reused after that.
     */
    private BaseDialog mHighTempTipDialog;

    /**
     * 是否已弹出过高温提示对话框
     */
    private boolean mHasShowHighTempTipDialog = false;

    @Override
    public ActivityDevice8683cBinding createViewBinding() {
        return ActivityDevice8683cBinding.inflate(getLayoutInflater());
    }

    /**
     * Ends and cancels the running rotation and drops the reference, so the next setRotateAnimator
     * starts from scratch; does nothing when no animator exists.
     */
    private void cancelRotateAnimator() {
        if (mRotateAnimator != null) {
            mRotateAnimator.end();
            mRotateAnimator.cancel();
            mRotateAnimator = null;
        }
    }

    /**
     * Adds rather than replaces, so the fragment lies over the activity content inside
     * fl_top_layout; no back stack entry is added here.
     */
    private void goToFragment(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fragment)
                .commit();
    }

    /**
     * 灯光模式Adapter
     */
    private void initLampModeAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4);
        // Copies the view model's static list so that appending the "more" entry changes only this
        // adapter's list and not the shared one.
        List<Device8683cHomeDataBean.LampCustomBean> lampCustomBeans = new ArrayList<>(Activity8683cViewModel.lampCustomBeanList);
        lampCustomBeans.add(new Device8683cHomeDataBean.LampCustomBean(R.mipmap.ic_8683c_color_index_8, AppContext.getInstance().getString(R.string.device_8683c_more)));
        mMySceneAdapter = new ColorLightMode8683cAdapter(true, lampCustomBeans);
        binding.rv8683cScene.setLayoutManager(gridLayoutManager);
        binding.rv8683cScene.setAdapter(mMySceneAdapter);
        // Position 7 opens the light mode list and refreshes the home data; any other position
        // sends mode position + 1, so tapping position 2 sends mode 3.
        mMySceneAdapter.setOnItemListener((view, position) -> {
            if (position == 7) {
                //多彩模式列表
                goToFragment(LightModeListFragment.newFragment());
                //刷新首页实时数据
                mViewModel.queryHomeRealTimeData();
            } else {
                //模式从1开始，下标从0开始
                mViewModel.updateBlbsCLampMode(position + 1);
            }
        });
    }

    /**
     * Asks for confirmation first; only the confirm button calls updateChangeWater, and cancel
     * just closes the dialog.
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
                        mViewModel.updateChangeWater();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }

    /**
     * Cancels any earlier animator first so only one runs, then turns the view a full circle every
     * 2 seconds at constant speed until cancelRotateAnimator is called.
     */
    private void setRotateAnimator(View view) {
        cancelRotateAnimator();
        mRotateAnimator = ObjectAnimator.ofFloat(view, "rotation", 0, 360);
        mRotateAnimator.setInterpolator(new LinearInterpolator());
        mRotateAnimator.setDuration(2 * 1000);
        mRotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mRotateAnimator.start();
    }

    /**
     * Draws one home-data snapshot and keeps the temperature state the buttons use; null input
     * does nothing. When the reported set temperature lies outside the supported range, it sends a
     * corrected value and returns before the rest of the views are updated.
     */
    private void setViewData(Device8683cHomeDataBean baseData) {
        if (baseData != null) {
            //设备在线状态，0.在线(蓝牙) 1.离线
            if (baseData.getEquipmentState() == 0) {
                binding.iv8683cRealtimeConnectState.setImageResource(R.mipmap.ic_bluetooth_connected_black);
            } else {
                binding.iv8683cRealtimeConnectState.setImageResource(R.mipmap.ic_bluetooth_not_connected);
            }

            //灯光状态 0-关闭灯光，1-开启灯光
            binding.sb8683cLight.setChecked(baseData.getIsLamp() == 1, false);
            // The scene grid, the brightness bar and its container are visible only while the lamp
            // is on.
            binding.rv8683cScene.setVisibility(baseData.getIsLamp() == 1 ? View.VISIBLE : View.GONE);
            binding.sb8683cLightBrightness.setVisibility(baseData.getIsLamp() == 1 ? View.VISIBLE : View.GONE);
            binding.ct8683cBrightnessContainer.setVisibility(baseData.getIsLamp() == 1 ? View.VISIBLE : View.GONE);
            //模式从1开始，下标限制在0-7
            mMySceneAdapter.setCurrentPosition(Math.min(Math.max((baseData.getMode() - 1), 0), 7), true);
            // The position chosen just above is mode - 1 clamped to 0..7, so mode 0 selects 0 and
            // mode 12 selects 7; the whole list is then redrawn.
            mMySceneAdapter.notifyDataSetChanged();

            // A tempUnit of 0 means Celsius and any other value Fahrenheit; this must be set
            // before the range is parsed, since the branch below depends on it.
            showTempCelsius = baseData.getTempUnit() == 0;

            //断电保护 0关 默认 其他 断电保护时间
            binding.tv8683cFeedProtectStatus.setText(baseData.getIsCloseOutage() == 0 ? getString(R.string.turn_off) : baseData.getOutageDuration() + getString(R.string.minute));

            //预期温度--区间支持最高最低温度
            String[] splitMinMax = null;
            // sectionTemp is read as "min,max"; when empty, the range fields and thresholds keep
            // their earlier values and splitMinMax stays null, so the range label is not
            // rewritten.
            if (!TextUtils.isEmpty(baseData.getSectionTemp())) {
                splitMinMax = baseData.getSectionTemp().split(",");
                if (showTempCelsius) {
                    mMinSpeciesTemp = Float.parseFloat(splitMinMax[0]);
                    // The maximum is capped at 36, and the threshold is then set to that maximum,
                    // so a later wider range raises both again. For example, range "20,40" keeps
                    // 36, while "20,30" sets max and threshold to 30, so the tip fires on reaching
                    // 30.
                    mMaxSpeciesTemp = Math.min(Float.parseFloat(splitMinMax[1]), 36.0f);
                    SHOW_HIGH_TEMP_TIP_CRITICAL_VALUE = mMaxSpeciesTemp;
                } else {
                    // Fahrenheit mirrors the Celsius branch with a 96.8 cap and moves only the
                    // Fahrenheit threshold; the Celsius threshold keeps its last value.
                    mMinSpeciesTemp = Float.parseFloat(splitMinMax[0]);
                    mMaxSpeciesTemp = Math.min(Float.parseFloat(splitMinMax[1]), 96.8f);
                    SHOW_HIGH_TEMP_TIP_CRITICAL_VALUE_F = mMaxSpeciesTemp;
                }
            }
            //设置温度需在支持的区间内，不在区间则取区间边界值并下发
            mCurSetTemp = baseData.getSetTemp();
            // A reported 0 counts as unset: 25 is shown, nothing is sent and the range check is
            // skipped.
            if (mCurSetTemp == 0) {
                mCurSetTemp = 25;
            } else {
                //当前设置的温度
                if (mCurSetTemp < mMinSpeciesTemp) {
                    // Below the minimum the edge is sent instead; with min 22 and a reported 20,
                    // it sends 22 and returns.
                    mCurSetTemp = mMinSpeciesTemp;
                    mViewModel.updateBlwwTemp(mCurSetTemp);
                    return;
                } else if (mMaxSpeciesTemp > 0 && mCurSetTemp > mMaxSpeciesTemp) {
                    // The upper check runs only when a maximum above 0 is known; with max 30 and a
                    // reported 32, it sends 30 and returns.
                    mCurSetTemp = mMaxSpeciesTemp;
                    mViewModel.updateBlwwTemp(mCurSetTemp);
                    return;
                }
            }

            //实时温度，99 表示无效值
            if (TextUtils.isEmpty(baseData.getTemperature())) {
                binding.tv8683cTemperature.setText(showTempCelsius ? "--℃" : "--℉");
            } else {
                // Float.compare matches only an exact 99.0, so a reading such as 98.9 is still
                // displayed.
                float temperature = Float.parseFloat(baseData.getTemperature());
                if (Float.compare(temperature, 99) == 0) {
                    binding.tv8683cTemperature.setText(showTempCelsius ? "--℃" : "--℉");
                } else {
                    if (showTempCelsius) {
                        binding.tv8683cTemperature.setText(String.format("%s℃", mDecimalFormat.format(temperature)));
                    } else {
                        binding.tv8683cTemperature.setText(String.format("%s℉", mDecimalFormat.format(temperature)));
                    }
                }
            }
            //加热开关
            binding.sw8683cHeating.setChecked(baseData.getIsHeating() == 1, false);
            //设置温度
            binding.tv8683cRealtimeTemp.setText(getString(R.string.heating_temperature).concat(String.valueOf(mCurSetTemp).concat(showTempCelsius ? "℃" : "℉")));
            // The range label is written only when a range was parsed in this call.
            if (splitMinMax != null) {
                //加热范围
                binding.tv8683cRealtimeTempInterval.setText(SmartHomeUtils.formatTemperatureUnit(showTempCelsius, getString(R.string.device_8651_temp_interval, String.valueOf(mMinSpeciesTemp), String.valueOf(mMaxSpeciesTemp))));
            }
            //灯光强度
            binding.sb8683cLightBrightness.setProgress(baseData.getLuminance());
            // The luminance sets both the bar position and its text, so they start in step.
            binding.tv8683cLightBrightnessValue.setText(String.valueOf(baseData.getLuminance()));
            //灯光状态
            binding.sb8683cLight.setChecked(baseData.getIsLamp() == 1, false);
            //外设负载的类型，0：氧气泵，1：水泵，2：滤芯/材料盒
            binding.ct8683cOutputTypeKw.setVisibility(baseData.getPeripType() == 0 ? View.VISIBLE : View.GONE);
            // Sets the name, timer label and icon for each known peripheral type; any other value
            // leaves the previous texts and icon.
            switch (baseData.getPeripType()) {
                case 2:
                    binding.tv8683cOutputTypeName.setText(getString(R.string.filter_cartridge));
                    binding.tv8683cOutputTypeTimer.setText(getString(R.string.filter_cartridge_timer));
                    binding.iv8683cOutputTypeIcon.setImageResource(R.mipmap.ic_8683c_filter_material);
                    break;
                case 1:
                    binding.tv8683cOutputTypeName.setText(getString(R.string.water_pump));
                    binding.tv8683cOutputTypeTimer.setText(getString(R.string.water_pump_timer));
                    binding.iv8683cOutputTypeIcon.setImageResource(R.mipmap.ic_8683c_water_pump);
                    break;
                case 0:
                    binding.tv8683cOutputTypeName.setText(getString(R.string.oxy_pump));
                    binding.tv8683cOutputTypeTimer.setText(getString(R.string.oxy_pump_timer));
                    // The kW text is written only for the oxygen pump, the only type for which the
                    // kW row is made visible above.
                    binding.tv8683cOutputTypeKw.setText(String.valueOf(baseData.getKw()));
                    binding.iv8683cOutputTypeIcon.setImageResource(R.mipmap.ic_8683c_ox_pump);
                    break;
                default:
                    break;
            }

            // The kW bar progress is set for every type, even when its row is hidden.
            binding.sb8683cOutputTypeKw.setProgress(baseData.getKw());

            binding.swb8683cOutputType.setChecked(baseData.getIsPump() == 1, false);

            //换水时间格式：yyyy-MM-dd HH:mm:ss
            String changeWaterTime = baseData.getChangeWaterTime();
            // The countdown is updated only when the stored time parses; otherwise the old text
            // stays. With diffSeconds 311040 the difference is 3.6 days, rounded to 4; a period of
            // 7 leaves 3 days, and an elapsed time beyond the period shows 0.
            if (DateUtils.isValidDate(changeWaterTime, "yyyy-MM-dd HH:mm:ss")) {
                String nowDateStr = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss");
                long diffSeconds = DateUtils.getDiffSeconds(nowDateStr, changeWaterTime, "yyyy-MM-dd HH:mm:ss");
                float diffDays = diffSeconds * 1.0f / 60 / 60 / 24;
                int days = Math.round(diffDays);
                days = baseData.getPeriod() - days;
                days = days >= 0 ? days : 0;
                binding.tv8683cOutputTypeChangeWaterCountdown.setText(getString(R.string.since_next_water_change_days, days));
            }
        }
    }


    /**
     * Creates the non-cancelable dialog once. Its button only dismisses it; the countdown keeps
     * running, so the feed button can reopen it. A progress of 0 or below (callers pass -1 or 0)
     * leaves the ring unchanged, and show decides between show and dismiss.
     */
    private void showFeedDialog(boolean show, final int progress) {
        if (null == mFeedDialog) {
            mFeedDialog = new BaseDialog.Builder<>(activity)
                    .setContentView(R.layout.pop_progress_tips)
                    .setCancelable(false)
                    .create();
            //提示文本
            TextView tvDesc = mFeedDialog.findViewById(R.id.tv_dec_progress_tips);
            //按钮
            View btnTips = mFeedDialog.findViewById(R.id.btn_progress_tips);
            if (null != tvDesc) {
                tvDesc.setText(getString(R.string.feeding_operating));
            }
            if (null != btnTips) {
                btnTips.setOnClickListener(v -> {
                    if (null != mFeedDialog) {
                        mFeedDialog.dismiss();
                    }
                });
            }
        }
        //设置进度条
        if (progress > 0) {
            TextRoundProgress trpLoadProgress = mFeedDialog.findViewById(R.id.trp_progress_tips);
            if (null != trpLoadProgress) {
                trpLoadProgress.setProgress(progress);
            }
        }
        //是否显示
        if (show) {
            mFeedDialog.show();
        } else {
            mFeedDialog.dismiss();
        }
    }

    /**
     * Disposes any earlier countdown first, so at most one runs; a negative length returns after
     * that clearing.
     */
    private void startFeedCountTime(final int subTimeSeconds) {
        if (null != mFeedCountDisposable) {
            mFeedCountDisposable.dispose();
            mFeedCountDisposable = null;
        }
        if (subTimeSeconds < 0) {
            return;
        }
        CountdownUtils.countdown(subTimeSeconds)
                .compose(bindUntilEvent(ActivityEvent.CREATE))
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The disposable is stored as soon as the subscription starts, so
                        // mFeedCountDisposable stays non-null for the whole countdown.
                        mFeedCountDisposable = disposable;
                    }

                    @Override
                    public void onNext(Integer countDownTime) {
                        if (null != mFeedDialog) {
                            // With subTimeSeconds 20 and a countDownTime of 5, the ring is set to
                            // (1 - 5/20) * 100 = 75.
                            float baseProgress = 1 - (countDownTime * 1.0f / subTimeSeconds);
                            TextRoundProgress trpLoadProgress = mFeedDialog.findViewById(R.id.trp_progress_tips);
                            trpLoadProgress.setProgress((int) (baseProgress * 100));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {
                        // Closes the dialog after 200 ms when a handler exists, otherwise at once;
                        // stopFeedCountTime then clears the field, so the next feed press sends a
                        // new command.
                        if (null == getMessageHandler()) {
                            showFeedDialog(false, 0);
                        } else {
                            getMessageHandler().postDelayed(() -> showFeedDialog(false, 0), 200);
                        }
                        stopFeedCountTime();
                    }
                });
    }

    /**
     * Disposes and clears the countdown; does nothing when none is running.
     */
    private void stopFeedCountTime() {
        if (null != mFeedCountDisposable) {
            mFeedCountDisposable.dispose();
            mFeedCountDisposable = null;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // setViewData uses mMySceneAdapter, which is created here, so the adapter must exist
        // before any data is drawn.
        super.initData(savedInstanceState);
        initLampModeAdapter();
    }

    @Override
    public void initView() {
        super.initView();
        // Gives the light, heating and peripheral switches the same color.
        binding.sb8683cLight.setColor(getColor(R.color.color_1BD4FF), getResources().getColor(R.color.color_1BD4FF));
        binding.sw8683cHeating.setColor(getColor(R.color.color_1BD4FF), getResources().getColor(R.color.color_1BD4FF));
        binding.swb8683cOutputType.setColor(getColor(R.color.color_1BD4FF), getResources().getColor(R.color.color_1BD4FF));
    }

    @Override
    public void initViewModel() {
        needChangeTextColor = true;
        // Builds the device description from fields of the base activity and hands it to the
        // factory that creates the view model.
        DeviceInfoModel deviceInfoModel = new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName, mType);
        deviceInfoModel.setHomeId(mHomeId);
        deviceInfoModel.setType(mType);
        deviceInfoModel.setSharedId(mSharedId);
        deviceInfoModel.setDeviceVersion(deviceVer);

        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this, deviceInfoModel)).get(Activity8683cViewModel.class);

        // Each non-null snapshot shows the offline dialog when equipmentState is 1 and hides it
        // otherwise, then draws the data; null values are ignored.
        mViewModel.getHomePageDataLiveData().observe(this, deviceDataBean -> {
            if (null != deviceDataBean) {
                showOfflineDialog(deviceDataBean.getEquipmentState() == 1);
                setViewData(deviceDataBean);
            }
        });

        mViewModel.getDeviceNameLiveData().observe(this, s -> binding.tv8683cRealtimeTitle.setText(s));

        //换水同步状态回调
        mViewModel.getWaterSyncLiveData().getStateLiveData().observe(this, state -> {
            // While the water sync is loading, the change-water icon spins; any other state stops
            // it after a 1-second delay.
            if (state == LiveDataWithState.State.LOADING) {
                setRotateAnimator(binding.iv8683cOutputTypeChangeWater);
            } else {
                getMessageHandler().postDelayed(this::cancelRotateAnimator, 1000);
            }
        });

        mViewModel.getManualFeedLiveData().getStateLiveData().observe(this, state -> {
            // Only SUCCESS reacts. The countdown starts only when none is running, so repeated
            // successes do not restart it, and the dialog opens with its progress unchanged.
            if (LiveDataWithState.State.SUCCESS == state) {
                if (null == mFeedCountDisposable) {
                    startFeedCountTime(FEED_MIN_INTERVAL);
                }
                showFeedDialog(true, -1);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the offline dialog when the activity is destroyed.
        showOfflineDialog(false);
    }

    @Subscribe
    public void onEventMainThread(AppointsShowAndSetEvent event) {
        // Events with a null timing bean or null mode are ignored, and feed-mode events also
        // return here; pump and light timers are handled below.
        if (event == null || event.getAppointmentTimingBean() == null || event.getAppointsMode() == null) {
            return;
        }
        if (event.getAppointsMode() == AppointsShowAndSetEvent.AppointsMode.APPOINTS_MODE_8683C_FEED) {
            return;
        }

        AppointmentTimingBean appointmentTimingBean = event.getAppointmentTimingBean();
        Device8683cSettingsBean settingsBean = mViewModel.getSettingsLiveData().getValue();
        if (event.getAppointsMode() == AppointsShowAndSetEvent.AppointsMode.APPOINTS_MODE_8683C_PUMP) {
            if ("COMMAND_APPOINTS_ADD_OR_UPDATE".equals(event.getCommand())) {
                // A number of "-1" marks a new entry and is added; any other number modifies that
                // entry, and delete removes by number.
                if ("-1".equals(appointmentTimingBean.getNumber())) {
                    mViewModel.addBlbsCPumpSub(appointmentTimingBean);
                } else {
                    mViewModel.modifyBlbsCPumpSub(appointmentTimingBean);
                }
            } else if ("COMMAND_APPOINTS_DELETE".equals(event.getCommand())) {
                mViewModel.deletePumpBlbsC(appointmentTimingBean.getNumber());
            }
        } else if (event.getAppointsMode() == AppointsShowAndSetEvent.AppointsMode.APPOINTS_MODE_8683C_LIGHT) {
            // The light branch follows the same rules as the pump branch, using the lamp calls.
            if ("COMMAND_APPOINTS_ADD_OR_UPDATE".equals(event.getCommand())) {
                if ("-1".equals(appointmentTimingBean.getNumber())) {
                    mViewModel.addBlbsCLampSub(appointmentTimingBean);
                } else {
                    mViewModel.modifyBlbsCLampSub(appointmentTimingBean);
                }
            } else if ("COMMAND_APPOINTS_DELETE".equals(event.getCommand())) {
                mViewModel.deleteBlbsCSubLamp(appointmentTimingBean.getNumber());
            }
        }
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume so the light status bar style holds after returning to this
        // screen.
        StatusBarUtils.setLightStatusBar(activity);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // The back icon closes the activity.
        rxClickById(R.id.iv_8683c_realtime_back).subscribe(o -> activity.finish());

        binding.sb8683cLight.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //设备在线时才下发
            if (mViewModel.deviceOfflineTips()) {
                // The light switch, the peripheral switch and the feed button share
                // updateBlbsCHomepageIsOpen and are told apart by its second argument: 0, 1 and 2
                // in turn.
                mViewModel.updateBlbsCHomepageIsOpen(isChecked ? 1 : 0, 0);
            }
        });

        //外设开关
        binding.swb8683cOutputType.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //设备在线时才下发
            if (mViewModel.deviceOfflineTips()) {
                mViewModel.updateBlbsCHomepageIsOpen(isChecked ? 1 : 0, 1);
            }
        });

        binding.sb8683cLightBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label follows the bar while it is dragged, but the command is sent only on
                // release, once per gesture.
                binding.tv8683cLightBrightnessValue.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mViewModel.deviceOfflineTips()) {
                    mViewModel.updateBlbsCLuminance(seekBar.getProgress());
                }
            }
        });
        binding.sb8683cOutputTypeKw.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same pattern as brightness: live label, one kW command on release.
                binding.tv8683cOutputTypeKw.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mViewModel.deviceOfflineTips()) {
                    mViewModel.updateBlbsCPumpKw(seekBar.getProgress());
                }
            }
        });

        //灯光设置 -- 定时
        rxClickById(R.id.ct_8683c_light_timer_row).subscribe(o -> {
            // Opens the timer screen and then queries the timers for the same mode.
            AppointsShowAndSetEvent.AppointsMode appointsMode = AppointsShowAndSetEvent.AppointsMode.APPOINTS_MODE_8683C_LIGHT;
            goToFragment(BaseAppointsFragment.newFragment(getString(R.string.light_timer), appointsMode));
            mViewModel.queryBlbsEquipment(appointsMode);
        });
        rxClickById(R.id.bt_8683c_feed).subscribe(o -> {
            //设备在线时才下发
            if (mViewModel.deviceOfflineTips()) {
                // While a countdown runs, the dialog is reopened instead of sending again;
                // otherwise the feed command is sent, and the dialog and countdown start in the
                // manual-feed observer on success.
                if (null != mFeedCountDisposable) { //如果正在喂食
                    showFeedDialog(true, -1);
                    return;
                }
                //下发喂食指令，成功后在回调中显示进度对话框
                mViewModel.updateBlbsCHomepageIsOpen(1, 2);
            }
        });
        //喂食保护
        rxClickById(R.id.ct_8683c_feed_protect_row).subscribe(o -> goToFragment(FeedProtectFragment.newFragment()));
        //喂食定时器
        rxClickById(R.id.ct_8683c_feed_timer_row).subscribe(o -> goToFragment(FeedTimerSettingsFragment.newFragment()));
        //喂食记录
        rxClickById(R.id.ct_8683c_feed_record_row).subscribe(o -> goToFragment(Device8683cCommonRecordFragment.newFragment(mDeviceMac, "RECORD_TYPE_8681_0_FEED")));
        //温度记录
        rxClickById(R.id.tv_8683c_water_temp_record).subscribe(o -> goToFragment(Device8683cWaterTempRecordFragment.newFragment(mDeviceMac, showTempCelsius)));
        //减温
        rxClickById(R.id.iv_8683c_realtime_power_sub).subscribe(o -> {
            if (mViewModel.deviceOfflineTips()) {
                // Steps down by 0.5 but not below the minimum; at 22.0 with a minimum of 22 it
                // sends 22 again.
                float subTemperature = Math.max(mMinSpeciesTemp, mCurSetTemp - 0.5f);
                mViewModel.updateBlwwTemp(subTemperature);
            }
        });
        //加温
        rxClickById(R.id.iv_8683c_realtime_power_add).subscribe(o -> {
            if (mViewModel.deviceOfflineTips()) {
                // Steps up by 0.5 but not above the maximum. If the result reaches the current
                // unit's threshold and the tip has not yet been shown, the dialog opens instead of
                // sending; with 35.5, max 36 and threshold 36, it asks once, and later presses
                // send directly.
                float addTemperature = Math.min(mMaxSpeciesTemp, mCurSetTemp + 0.5f);
                float tipValue = showTempCelsius ? SHOW_HIGH_TEMP_TIP_CRITICAL_VALUE : SHOW_HIGH_TEMP_TIP_CRITICAL_VALUE_F;
                if (addTemperature >= tipValue && !mHasShowHighTempTipDialog) {
                    showHighTempTipDialog(addTemperature);
                } else {
                    mViewModel.updateBlwwTemp(addTemperature);
                }
            }
        });
        //加热开关
        binding.sw8683cHeating.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //设备在线时才下发
            if (mViewModel.deviceOfflineTips()) {
                // The heating switch sends its checked state as is.
                mViewModel.updateBlbsCTemp(isChecked);
            }
        });
        // 水泵 -- 定时
        rxClickById(R.id.ct_8683c_output_type_timer).subscribe(o -> {
            AppointsShowAndSetEvent.AppointsMode appointsMode = AppointsShowAndSetEvent.AppointsMode.APPOINTS_MODE_8683C_PUMP;
            // Uses the label text that setViewData sets for the current peripheral type as the
            // fragment title.
            String title = binding.tv8683cOutputTypeTimer.getText().toString();
            goToFragment(BaseAppointsFragment.newFragment(title, appointsMode));
            mViewModel.queryBlbsEquipment(appointsMode);
        });
        //换水提醒
        rxClickById(R.id.ct_8683c_output_type_change_water_countdown).subscribe(o -> {
            goToFragment(WaterChangeReminderFragment.newFragment());
        });
        //重置换水周期
        rxClickById(binding.bt8683cOutputTypeChangeWaterReset).subscribe(o -> {
            resetWaterChangeCycle();
        });
        // Opens the settings screen as an overlay.
        rxClickById(R.id.ct_8683c_settings).subscribe(o -> goToFragment(Device8683cSettingsFragment.newFragment()));
    }

    /**
     * Creates the dialog once, with tip text from the threshold of the current unit, and its
     * confirm action sends the temperature. It is shown only when not already visible, and setting
     * the flag stops the plus button from asking again.
     */
    public void showHighTempTipDialog(float temperature) {
        if (mHighTempTipDialog == null) {
            mHighTempTipDialog = new HighTempTipDialog.HighTempTipBuilder(activity)
                    .setTip(SmartHomeUtils.formatTemperatureUnit(showTempCelsius, getString(R.string.device_8651_high_temp_tip, String.valueOf(showTempCelsius ? SHOW_HIGH_TEMP_TIP_CRITICAL_VALUE : SHOW_HIGH_TEMP_TIP_CRITICAL_VALUE_F))))
                    .setListener((dialog, view) -> mViewModel.updateBlwwTemp(temperature))
                    .setCancelable(false)
                    .create();
        }
        if (!mHighTempTipDialog.isShowing()) {
            mHighTempTipDialog.show();
            mHasShowHighTempTipDialog = true;
        }
    }

    public void showOfflineDialog(boolean isShow) {
        // Passes this device's icon to the base overload; the dialog action copies the launch
        // extras, adds the device type, name and a flag, and opens ResetDeviceActivity.
        showOfflineDialog(isShow, R.mipmap.ic_device_8683c, true, view -> {
            Bundle bundle = getIntent().getExtras();
            bundle.putString("deviceType", mViewModel.getDeviceType());
            bundle.putString("btName", mViewModel.getDeviceNameLiveData().getValue());
            bundle.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
            startActivity(ResetDeviceActivity.class, bundle);
        });
    }
}
