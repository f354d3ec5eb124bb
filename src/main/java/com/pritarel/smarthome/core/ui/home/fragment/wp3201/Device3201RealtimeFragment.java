/*
 * Shows the device's live readings (PM2.5, temperature, humidity, CO2, filter life, fan state) and
 * sends power, mode and fan-speed commands through a view model scoped to the host activity.
 * initData obtains Activity3201ViewModel and observes its home-page data. Each non-null update
 * flows through setOnlineValue, setCurFanType and setCurMeasureValue to refresh the views. Click
 * and slider handlers read the latest data or the slider progress and call the view model's
 * control methods, so they rely on mViewModel having been set in initData. mSelectedMode and
 * mSelectedItemValue keep the current mode and the highlighted reading between updates, and
 * mWorkRotateAnimator exists only while the fan icon spins.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3201;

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
import android.widget.SeekBar;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device3201HomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.AppUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice3201RealtimeBinding;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.core.viewmodel.wp3201.Activity3201ViewModel;
import com.xw.repo.BubbleSeekBar;

import java.text.MessageFormat;

/**
 * The four SELECTED_ITEM values index the reading shown in the large gauge. The three MODE_TYPE
 * values are the mode codes read from the data bean's type in setCurFanType and sent through
 * controlHomePageFanSpeed.
 */
@SuppressLint("NonConstantResourceId")
public class Device3201RealtimeFragment extends BaseFragment<FragmentDevice3201RealtimeBinding> {

    /**
     * PM2.5
     */
    private final int SELECTED_ITEM_PM25 = 0;
    /**
     * 温度：
     */
    private final int SELECTED_ITEM_TEMP = 1;
    /**
     * 湿度
     */
    private final int SELECTED_ITEM_HUMIDITY = 2;
    /**
     * Co2
     */
    private final int SELECTED_ITEM_CO2 = 3;

    /**
     * 自动模式
     */
    private final int MODE_TYPE_AUTO = 0;
    /**
     * 睡眠模式
     */
    private final int MODE_TYPE_SLEEP = 1;
    /**
     * 自定义模式
     */
    private final int MODE_TYPE_CUSTOM = 2;

    /**
     * Obtained with the activity as owner, so it is the activity-scoped instance rather than one
     * private to this fragment.
     */
    private Activity3201ViewModel mViewModel;
    /**
     * Null whenever the fan is not spinning; startWorkRotate creates it and stopWorkRotate clears
     * it.
     */
    private ObjectAnimator mWorkRotateAnimator;
    /**
     * Chooses which of the four readings setCurMeasureValue draws in the gauge; initViewModel
     * replaces it with the view model's stored choice and handleValueEvent updates it.
     */
    private int mSelectedItemValue = SELECTED_ITEM_PM25;
    /**
     * Last mode applied by setCurFanType. The speed buttons act only when it is 2 (custom), and a
     * slider release sends it along with the new speed.
     */
    private int mSelectedMode = MODE_TYPE_AUTO;

    /**
     * Any exception is swallowed, including one from missing home data before the first update, so
     * the tap then does nothing.
     */
    private void goShopping() {
        try {
            String url = mViewModel.getHomePageData().getUrl();
            AppUtils.openTaobao(activity, url);
        } catch (Exception ignore) {}
    }

    /**
     * 处理开关事件
     */
    private void handlePowerEvent() {
        final Device3201HomeDataBean homePageData = mViewModel.getHomePageData();
        // Missing data counts as off, so the first tap sends 1; any non-zero power counts as on,
        // e.g. power 2 sends 0.
        boolean currentPowerStatus = (null != homePageData && 0 != homePageData.getPower());
        mViewModel.controlHomePageFanSwitch(currentPowerStatus ? 0 : 1);
    }

    /**
     * 处理模式切换事件
     *
     * @param v 点击事件的View
     */
    private void handleTypeEvent(View v) {
        // Falls back to auto, so the auto button and any unmatched view both map to 0.
        int type = MODE_TYPE_AUTO;
        if (v == binding.iv3201SleepMode) {
            type = MODE_TYPE_SLEEP;
        } else if (v == binding.iv3201CustomMode) {
            type = MODE_TYPE_CUSTOM;
        }
        // The current slider speed goes along with the new mode, e.g. slider at 45 and a sleep tap
        // sends (1, 45).
        int speedLevel = binding.sb3201WindSpeed.getProgress();
        mViewModel.controlHomePageFanSpeed(type, speedLevel);
    }

    /**
     * 处理显示内容事件
     *
     * @param v 点击事件的View
     */
    private void handleValueEvent(View v) {
        // The PM2.5 tile matches none of the checks below and keeps this default.
        int selectedIndex = SELECTED_ITEM_PM25;
        if (v == binding.rl3201RealtimeTemp) {
            selectedIndex = SELECTED_ITEM_TEMP;
        } else if (v == binding.rl3201RealtimeHumidity) {
            selectedIndex = SELECTED_ITEM_HUMIDITY;
        } else if (v == binding.rl3201RealtimeCo2) {
            selectedIndex = SELECTED_ITEM_CO2;
        }
        // Stored both locally and in the view model. The gauge is then redrawn at once from the
        // latest data instead of waiting for the next update; with no data it shows "--".
        mSelectedItemValue = selectedIndex;
        mViewModel.setDeviceHomepageItem(selectedIndex);
        final Device3201HomeDataBean homeDataBean = mViewModel.getHomePageData();
        setCurMeasureValue(homeDataBean);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice3201RealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice3201RealtimeBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        //UI界面下划线
        SmartHomeUtils.setUnderline(binding.tv3201GoShopFileter);
        // Draws auto as selected before any data arrives, which also disables the speed slider.
        setCurFanType(MODE_TYPE_AUTO);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //初始化ViewModel
        initViewModel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //停止旋转动画
        stopWorkRotate();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        //关闭当前页面
        binding.iv3201RealtimeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity can be null once the fragment is detached.
                if (null != getActivity()) {
                    getActivity().finish();
                }
            }
        });

        //拖动风速
        binding.sb3201WindSpeed.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                // Fires only on release, so a drag sends one command rather than one per step. The
                // slider is enabled only in custom mode (see setCurFanType).
                mViewModel.controlHomePageFanSpeed(mSelectedMode, progress);
            }
        });

        // Lets the speed slider correct its offsets whenever the scroll container moves.
        binding.nsvContainer.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //滚动时通知风速滑竿
                binding.sb3201WindSpeed.correctOffsetWhenContainerOnScrolling();
            }
        });

        //跳转购买滤芯
        binding.tv3201GoShopFileter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goShopping();
            }
        });

        //开关按钮
        rxClickById(binding.iv3201FanSwitchStatus).subscribe(s -> handlePowerEvent());
        //三种模式切换
        rxClickById(binding.iv3201AutoMode).subscribe(s -> handleTypeEvent(binding.iv3201AutoMode));
        rxClickById(binding.iv3201SleepMode).subscribe(s -> handleTypeEvent(binding.iv3201SleepMode));
        rxClickById(binding.iv3201CustomMode).subscribe(s -> handleTypeEvent(binding.iv3201CustomMode));
        //风扇速度切换
        rxClickById(binding.llTurnDown3201Realtime).subscribe(s -> turnDownSpeed());
        rxClickById(binding.llTurnUp3201Realtime).subscribe(s -> turnUpSpeed());

        //派发点击事件给Values
        final View.OnClickListener valueClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleValueEvent(v);
            }
        };
        //PM2.5
        binding.rl3201RealtimePm25.setOnClickListener(valueClickListener);
        //温度
        binding.rl3201RealtimeTemp.setOnClickListener(valueClickListener);
        //湿度
        binding.rl3201RealtimeHumidity.setOnClickListener(valueClickListener);
        //CO2
        binding.rl3201RealtimeCo2.setOnClickListener(valueClickListener);
    }

    /**
     * 初始化ViewModel
     */
    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity3201ViewModel.class);
        //监听设备名称变化
        mViewModel.getDeviceNameLiveData().observe(this, name ->
                binding.tv3201RealtimeTitle.setText(name));
        //监听首页数据变化
        mViewModel.getHomePageLiveData().observe(this, new Observer<Device3201HomeDataBean>() {
            @Override
            public void onChanged(Device3201HomeDataBean dataBean) {
                // A null bean leaves every view as it was.
                if (null == dataBean) {
                    return;
                }
                setOnlineValue(dataBean);
                // Runs after setOnlineValue, so the device's mode, not the initial auto state,
                // decides the icons and whether the slider is enabled.
                setCurFanType(dataBean.getType());
                setCurMeasureValue(dataBean);
            }
        });
        //获取需要展示的内容
        mSelectedItemValue = mViewModel.getDeviceHomepageItem(SELECTED_ITEM_PM25);
    }

    /**
     * 获取一个Fragment的实例
     *
     * @return Device3201RealtimeFragment实例
     */
    public static Device3201RealtimeFragment newFragment() {
        return new Device3201RealtimeFragment();
    }

    /**
     * 拖动的时候，旋转风扇圆盘
     *
     * @param seekBar  滑竿
     * @param progress 进度
     */
    private void rotationSwitch(SeekBar seekBar, int progress) {
        // Maps progress to a full turn, e.g. progress 40 of max 80 gives 0.5 and 180 degrees.
        final float percent = progress * 1f / seekBar.getMax();
        final float rotation = 360f * percent;
        binding.iv3201FanSwitchStatus.setRotation(rotation);
    }

    /**
     * 更新风扇模式显示
     *
     * @param curType 当前模式类型
     */
    private void setCurFanType(final int curType) {
        // Stored first so the speed buttons and slider release use the new mode.
        mSelectedMode = curType;

        // All three icons start unselected; a type other than 0, 1 or 2 leaves them all unselected
        // and the slider disabled.
        int autoImg = R.mipmap.ic_auto_close;
        int sleepImg = R.mipmap.ic_sleep_no_choose;
        int customImg = R.mipmap.ic_custom_no_choose;
        boolean isCustomMode = false;
        final int MODE_TYPE_AUTO = 0;
        final int MODE_TYPE_SLEEP = 1;
        final int MODE_TYPE_CUSTOM = 2;
        switch (curType) {
            case MODE_TYPE_AUTO:
                autoImg = R.mipmap.ic_auto_open;
                break;
            case MODE_TYPE_SLEEP:
                sleepImg = R.mipmap.ic_sleep_choose;
                break;
            case MODE_TYPE_CUSTOM:
                isCustomMode = true;
                customImg = R.mipmap.ic_custom_choose;
                break;
            default:
                break;
        }
        // Manual speed is possible only in custom mode.
        binding.sb3201WindSpeed.setEnabled(isCustomMode);
        setGlideResId(binding.iv3201AutoMode, autoImg);
        setGlideResId(binding.iv3201SleepMode, sleepImg);
        setGlideResId(binding.iv3201CustomMode, customImg);
    }

    /**
     * 更新当前的监测数值
     *
     * @param dataBean 首页数据
     */
    private void setCurMeasureValue(Device3201HomeDataBean dataBean) {
        // Title and unit stay null in the default branch; the value stays "--" when there is no
        // data.
        String title = null;
        String unit = null;
        String dataValue = "--";
        float maxProgress = 0;
        float minProgress = 0;

        switch (mSelectedItemValue) {
            case SELECTED_ITEM_PM25:
                if (null != dataBean) {
                    dataValue = dataBean.getPm25() + "";
                }
                title = getString(R.string.device_info_pm25);
                unit = getString(R.string.unit_ugm3);
                minProgress = 0;
                maxProgress = 1000;
                break;
            case SELECTED_ITEM_TEMP:
                if (null != dataBean) {
                    dataValue = dataBean.getTemperature() + "";
                }
                title = getString(R.string.device_info_temperature);
                unit = getString(R.string.unit_temperature);
                minProgress = 0;
                maxProgress = 45;
                break;
            case SELECTED_ITEM_HUMIDITY:
                if (null != dataBean) {
                    dataValue = dataBean.getHumidity() + "";
                }
                title = getString(R.string.device_info_humidity);
                unit = getString(R.string.unit_humidity);
                minProgress = 0;
                maxProgress = 100;
                break;
            case SELECTED_ITEM_CO2:
                if (null != dataBean) {
                    dataValue = dataBean.getCo2() + "";
                }
                title = getString(R.string.device_info_co2);
                unit = getString(R.string.unit_ppm);
                // The CO2 gauge starts at 400 rather than 0.
                minProgress = 400;
                maxProgress = 5000;
                break;
            default:
                break;
        }

        // Title and unit are null only for an unknown index, in which case the gauge keeps its
        // previous contents.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(dataValue) && !TextUtils.isEmpty(unit)) {
            binding.tv3201RealtimeItem.setText(title);
            binding.tv3201RealtimeItemValue.setText(dataValue);
            binding.tv3201RealtimeItemUnit.setText(unit);
            binding.pb3201RealtimeItem.setProgressMinMax(minProgress, maxProgress);
            // Text that is not a whole number, such as "--", fails to parse, so the text is
            // updated but the progress animation is skipped.
            try {
                final int valueF = Integer.parseInt(dataValue);
                binding.pb3201RealtimeItem.setProgressAnimator(valueF);
            } catch (Exception ignore) {}
        }
    }

    /**
     * Glide设置Drawable
     *
     * @param view  ImageView
     * @param resId ImageView的Residues ID
     */
    private void setGlideResId(ImageView view, int resId) {
        // The current drawable is the placeholder, so the old icon stays visible until the new one
        // loads; results are not cached on disk.
        Glide.with(this)
                .load(ResourcesCompat.getDrawable(getResources(), resId, null))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(view.getDrawable())
                .skipMemoryCache(false)
                .into(view);
    }

    /**
     * 设置所有的在线设备数据
     *
     * @param dataBean 首页数据
     */
    private void setOnlineValue(Device3201HomeDataBean dataBean) {
        if (null == dataBean) {
            return;
        }
        binding.tv3201RealtimePm25.setText(String.valueOf(dataBean.getPm25()));
        binding.tv3201RealtimeTemp.setText(String.valueOf(dataBean.getTemperature()));
        binding.tv3201RealtimeHumidity.setText(String.valueOf(dataBean.getHumidity()));
        binding.tv3201RealtimeCo2.setText(String.valueOf(dataBean.getCo2()));

        // Remaining filter days, shown with the day suffix and reused below for the percentage.
        final int filterTimeRemaining = dataBean.getFilterTimeRemaining();
        binding.tv3201FilterRemainingDay.setText(MessageFormat.format("{0}{1}",
                filterTimeRemaining, getString(R.string.day)));

        // Speeds below 20 are shown as 20, e.g. 5 puts the slider at 20.
        int windSpeed = dataBean.getFan();
        if (windSpeed < 20) {
            windSpeed = 20;
        }
        binding.sb3201WindSpeed.setProgress(windSpeed);
        //滤芯进度，总共180天
        float totalDays = 180f;
        // Float division against 180 days, then truncated and clamped, e.g. 90 days gives 50, 1
        // day gives 0 and 200 days gives 111, clamped to 100.
        int progress = (int) (filterTimeRemaining / totalDays * 100);
        if (progress < 0) {
            progress = 0;
        }
        if (progress > 100) {
            progress = 100;
        }
        binding.pb3201Remaining.setProgress(progress);
        binding.tv3201RemainingPercent.setText(MessageFormat.format("{0}{1}", progress, "%"));

        // State 0 takes the connected branch. Only a connected and powered fan returns early with
        // the spinning icon; connected-but-off and disconnected both fall through to the fan-off
        // display below.
        if (dataBean.getEquipmentState() == 0) {
            binding.tv3201OnlineStatus.setText(getString(R.string.device_is_turn_on));
            setGlideResId(binding.iv3201RealtimeConnectState, R.mipmap.ic_bluetooth_connected);
            showOfflineDialog(false);
            //是否已打开风扇？
            boolean isOpenFan = dataBean.getPower() != 0;
            if (isOpenFan) {
                binding.tv3201FanSwitchStatus.setText(getString(R.string.fan_is_open));
                binding.tv3201FanSwitchStatus.setTextColor(
                        getResources().getColor(R.color.colorAppMain));
                //设置风扇开启图标

                setGlideResId(binding.iv3201FanSwitchStatus, R.mipmap.ic_wind_speed_open);
                startWorkRotate(binding.iv3201FanSwitchStatus);
                return;
            }
        } else {
            binding.tv3201OnlineStatus.setText(getString(R.string.pop_txt_6013_offline_title));
            setGlideResId(binding.iv3201RealtimeConnectState, R.mipmap.ic_bluetooth_not_connected);
            showOfflineDialog(true);
        }
        //风扇未开启
        binding.tv3201FanSwitchStatus.setText(getString(R.string.fan_is_off));
        binding.tv3201FanSwitchStatus.setTextColor(getResources().getColor(R.color.gray_normal));
        //设置风扇图标
        setGlideResId(binding.iv3201FanSwitchStatus, R.mipmap.ic_wind_speed_off);
        stopWorkRotate();
    }

    /**
     * 展示未连接的弹窗
     *
     * @param isShow true 展示弹窗，false 关闭弹窗
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void showOfflineDialog(boolean isShow) {
        // Copied to a local final so the click lambda can use it; nothing is shown when the
        // fragment has no activity.
        final BaseActivity activity = this.activity;
        if (null == activity) {
            return;
        }
        // The dialog's click action opens ResetDeviceActivity with the host intent's extras, or a
        // new bundle, plus the device type, current device name and a boolean flag.
        activity.showOfflineDialog(isShow, R.mipmap.ic_device_3201, true, v -> {
            Bundle bundle = activity.getIntent().getExtras();
            if (null == bundle) {
                bundle = new Bundle();
            }
            bundle.putString("deviceType", "3201");
            bundle.putString("btName", mViewModel.getDeviceNameLiveData().getValue());
            bundle.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
            startActivity(ResetDeviceActivity.class, bundle);
        });
    }

    /**
     * 开始设置风扇工作动画
     *
     * @param target 风扇图标
     */
    private void startWorkRotate(View target) {
        // Built once and bound to the first target; later calls reuse it for that view. One linear
        // turn per 1000 ms, repeated without end, gives a constant spin.
        if (null == mWorkRotateAnimator) {
            mWorkRotateAnimator = ObjectAnimator.ofFloat(target, "rotation", 0f, 360f);
            mWorkRotateAnimator.setDuration(1000);
            mWorkRotateAnimator.setRepeatCount(-1);
            mWorkRotateAnimator.setRepeatMode(ValueAnimator.RESTART);
            mWorkRotateAnimator.setInterpolator(new LinearInterpolator());
        }
        // Skips restarting so repeated data updates do not snap the icon back to 0 degrees.
        if (!mWorkRotateAnimator.isRunning() && !mWorkRotateAnimator.isStarted()) {
            mWorkRotateAnimator.start();
        }
    }

    /**
     * 停止风扇工作动画
     */
    private void stopWorkRotate() {
        // Cancelled, ended and nulled, so the next startWorkRotate builds a fresh animator.
        if (null != mWorkRotateAnimator) {
            mWorkRotateAnimator.cancel();
            mWorkRotateAnimator.end();
            mWorkRotateAnimator = null;
        }
    }

    /**
     * 按钮点击方式调低风速
     */
    private void turnDownSpeed() {
        // Step buttons work only in custom mode.
        final int MODE_TYPE_CUSTOM = 2;
        if (MODE_TYPE_CUSTOM != mSelectedMode) {
            return;
        }
        final int minLevel = 0;
        int progress = binding.sb3201WindSpeed.getProgress();
        // Steps down by one to a floor of 0, e.g. 35 becomes 34 and 0 stays 0. Each click updates
        // the slider and sends a command at once.
        progress = progress <= minLevel ? minLevel : progress - 1;
        binding.sb3201WindSpeed.setProgress(progress);
        mViewModel.controlHomePageFanSpeed(mSelectedMode, progress);
    }

    /**
     * 按钮点击方式调高风速
     */
    private void turnUpSpeed() {
        final int MODE_TYPE_CUSTOM = 2;
        if (MODE_TYPE_CUSTOM != mSelectedMode) {
            return;
        }
        int progress = binding.sb3201WindSpeed.getProgress();
        final int maxLevel = 80;
        // Steps up by one to a cap of 80, e.g. 79 becomes 80 and 80 stays 80.
        progress = progress >= maxLevel ? maxLevel : progress + 1;
        binding.sb3201WindSpeed.setProgress(progress);
        mViewModel.controlHomePageFanSpeed(mSelectedMode, progress);
    }
}
