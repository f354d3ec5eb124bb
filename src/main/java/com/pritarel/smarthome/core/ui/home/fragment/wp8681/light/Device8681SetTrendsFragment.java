/*
 * Settings screen for one light "trend" mode, picked by the integer type passed in newInstance: 31
 * edits the sunrise settings, 33 the sunset settings and 32 the all-day sunrise/sunset clock
 * times. Wheel pickers are filled in initView, set from the activity-scoped
 * Activity8681ViewModel's settings LiveData in setRealtimeUi, and read back in the confirm click
 * handler, which calls the matching ViewModel update method. setTimeBrightTips shows the cards for
 * the current type, writes the highlighted summary text and starts the sun-arc animation. The time
 * and brightness wheels store indexes, so every read and write shifts by a fixed offset that must
 * match the adapter ranges.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.light;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.lifecycle.ViewModelProvider;

import com.contrarywind.view.WheelView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8629HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8681SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.Fragment8629SetTrendsBinding;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8681.Activity8681ViewModel;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.adapter.NumericWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * 多彩模式--设置趋势界面
 */
@SuppressLint("NonConstantResourceId")
public class Device8681SetTrendsFragment extends BaseFragment<Fragment8629SetTrendsBinding> {
    /**
     * 趋势id
     */
    public static final String ARGUMENT_MODE_TYPE = "argument_mode_type";
    /**
     * 延迟控制时间
     */
    private List<Integer> timeList = new ArrayList<>();
    /**
     * 延迟关机亮度
     */
    private List<String> brightList = new ArrayList<>();

    /**
     * Taken from the host activity's ViewModelProvider, so it is the same instance the activity
     * and its other fragments hold, and the settings it exposes are shared with them.
     */
    private Activity8681ViewModel mViewModel;
    /**
     * Mode selector read in setRealtimeUi, setTimeBrightTips, the animator and the confirm
     * handler; a value other than 31, 32 or 33 matches no case, so nothing is bound, shown or
     * sent.
     */
    private int type = 31;

    /**
     * Kept so the posted runnable can avoid starting a second animation and so onDestroyView can
     * cancel the infinitely repeating one.
     */
    private ObjectAnimator sunAnimator;

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * The type goes into the arguments Bundle rather than a field, so initData can read it back
     * when the fragment is recreated from its arguments.
     */
    public static Device8681SetTrendsFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARGUMENT_MODE_TYPE, type);
        Device8681SetTrendsFragment fragment = new Device8681SetTrendsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Fragment8629SetTrendsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return Fragment8629SetTrendsBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData(Bundle bundle) {
        if (getArguments() != null) {
            // Falls back to 32 only when arguments exist without the key; with no arguments at all
            // the field keeps its initial 31.
            type = getArguments().getInt(ARGUMENT_MODE_TYPE, 32);
        }
        // The ViewModel is bound before the tips are drawn; setRealtimeUi may already move wheel
        // positions that setTimeBrightTips then reads.
        initViewModel();
        setTimeBrightTips();
    }

    @Override
    public void initView() {
        // sunrise & sunset 模式
        initMode45TimeBrightView();
        // day 模式
        initMode6TimeBrightView();
        // Default day-mode wheel positions: hour index 1 on the 5-9 adapter is 06, index 2 on the
        // 16-21 adapter is 18, so the screen opens at 06:00 and 18:00 until device data arrives.
        binding.np8629SetTrendsDaySunriseHour.setCurrentItem(1);
        binding.np8629SetTrendsDaySunriseMin.setCurrentItem(0);
        binding.np8629SetTrendsDaySunsetHour.setCurrentItem(2);
        binding.np8629SetTrendsDaySunsetMin.setCurrentItem(0);
    }

    /**
     * 设置sunrise、sunset模式下的延迟时间
     */
    private void initMode45TimeBrightView() {
        // Fills 30 entries, 10 to 300 in steps of 10, so index i holds (i + 1) * 10; setRealtimeUi
        // and the confirm handler both rely on this mapping.
        for (int i = 1; i < 31; i++) {
            timeList.add(i * 10);
        }
        binding.np8629SetTrendsTime.setCyclic(false);
        binding.np8629SetTrendsTime.setDividerType(WheelView.DividerType.WRAP);
        binding.np8629SetTrendsTime.setItemsVisibleCount(5);
        // Index 1 selects 20 until a device value replaces it.
        binding.np8629SetTrendsTime.setCurrentItem(1);
        binding.np8629SetTrendsTime.setAdapter(new ArrayWheelAdapter<>(timeList));
        binding.np8629SetTrendsTime.setOnItemSelectedListener(index -> setTimeBrightTips());
        //设置延迟亮度 (10% - 100%)
        for (int i = 9; i < 100; i++) {
            // Adds 91 labels, "10%" up to "100%", so index i is brightness i + 10; the default
            // index 85 used below is therefore 95%.
            brightList.add(String.valueOf(i + 1).concat("%"));
        }
        binding.np8629SetTrendsBright.setCyclic(false);
        binding.np8629SetTrendsBright.setDividerType(WheelView.DividerType.WRAP);
        binding.np8629SetTrendsBright.setItemsVisibleCount(5);
        binding.np8629SetTrendsBright.setCurrentItem(85);
        binding.np8629SetTrendsBright.setAdapter(new ArrayWheelAdapter<>(brightList));
        binding.np8629SetTrendsBright.setOnItemSelectedListener(index -> setTimeBrightTips());
    }

    /**
     * 设置Day模式的延迟时间
     */
    private void initMode6TimeBrightView() {
        //sunrise
        binding.np8629SetTrendsDaySunriseHour.setAdapter(new NumericWheelAdapter(5, 9));
        binding.np8629SetTrendsDaySunriseHour.setCyclic(false);
        binding.np8629SetTrendsDaySunriseMin.setAdapter(new NumericWheelAdapter(0, 59));
        binding.np8629SetTrendsDaySunriseMin.setCyclic(false);
        //sunset
        binding.np8629SetTrendsDaySunsetHour.setAdapter(new NumericWheelAdapter(16, 21));
        binding.np8629SetTrendsDaySunsetHour.setCyclic(false);
        binding.np8629SetTrendsDaySunsetMin.setAdapter(new NumericWheelAdapter(0, 59));
        binding.np8629SetTrendsDaySunsetMin.setCyclic(false);
        //bright
        if (isEmpty(brightList)) {
            // Only filled when still empty, because initMode45TimeBrightView has usually filled
            // the shared list already; refilling would append a second run of labels and break the
            // index-to-brightness offset of 10.
            for (int i = 9; i < 100; i++) {
                brightList.add(String.valueOf(i + 1).concat("%"));
            }
        }
        binding.np8629SetTrendsDayBright.setCyclic(false);
        binding.np8629SetTrendsDayBright.setDividerType(WheelView.DividerType.WRAP);
        binding.np8629SetTrendsDayBright.setItemsVisibleCount(5);
        binding.np8629SetTrendsDayBright.setCurrentItem(85);
        binding.np8629SetTrendsDayBright.setAdapter(new ArrayWheelAdapter<>(brightList));
    }

    private void initViewModel() {
        // Scoping to the activity makes the fragment see settings the activity has already loaded.
        mViewModel = new ViewModelProvider(activity).get(Activity8681ViewModel.class);
        // The observer only fires on later changes, so the current value is applied right after
        // registering to draw the screen immediately.
        mViewModel.getSettingsLiveData().observe(this, this::setRealtimeUi);
        if (mViewModel.getSettingsLiveData() != null) {
            setRealtimeUi(mViewModel.getSettingsLiveData().getValue());
        }
    }


    /**
     * 设定与更新设备当前状态视图
     */
    private void setRealtimeUi(Device8681SettingsBean bean) {
        if (bean == null) {
            return;
        }
        // Once either end-state button is selected, whether by the user or by a previous bean for
        // types 31 and 33, later LiveData updates no longer move any wheel, so incoming data
        // cannot overwrite edits in progress.
        if (binding.iv8629SetTrendsEndClose.isSelected() || binding.iv8629SetTrendsEndKeep.isSelected()) {
            return;
        }
        switch (type) {
            case 31:
                Device8629HomeDataBean.QueryBlejSunriseSunsetDtoArray riseCustom = bean.getSunriseCustom();
                // Converts the stored time back to a wheel index: 1200 gives 1200 / 600 - 1 = 1,
                // which is timeList entry 20; saving sends 20 * 60 = 1200, so the value
                // round-trips.
                binding.np8629SetTrendsTime.setCurrentItem((riseCustom.getTime() / 600) - 1);
                // Brightness 95 becomes index 85, the "95%" label.
                binding.np8629SetTrendsBright.setCurrentItem(riseCustom.getBright() - 10);
                // State 0 selects the close button and any other value selects keep; the pair is
                // always set as opposites.
                binding.iv8629SetTrendsEndClose.setSelected(riseCustom.getState() == 0);
                binding.iv8629SetTrendsEndKeep.setSelected(!binding.iv8629SetTrendsEndClose.isSelected());
                break;
            case 32:
                Device8629HomeDataBean.QueryBlejAllWeatherDtoArray dayCustom = bean.getAllWeather();
                // An empty sunrise time leaves both clocks, including the sunset wheels, at their
                // current positions; only brightness is still applied below.
                if (TextUtils.isEmpty(dayCustom.getSunriseTime())) {
                    // No sunrise time yet, so the time wheels keep their current values.
                } else if (!dayCustom.getSunriseTime().contains(":")) {
                    // A value without a colon is read as a whole hour, so "7" puts the sunrise
                    // hour wheel at index 2 (07) and the minutes at 00.
                    String riseTime = dayCustom.getSunriseTime();
                    String setTime = dayCustom.getSunsetTime();
                    binding.np8629SetTrendsDaySunriseHour.setCurrentItem(Integer.parseInt(riseTime) - 5);
                    binding.np8629SetTrendsDaySunriseMin.setCurrentItem(0);
                    //sunset
                    binding.np8629SetTrendsDaySunsetHour.setCurrentItem(Integer.parseInt(setTime) - 16);
                    binding.np8629SetTrendsDaySunsetMin.setCurrentItem(0);
                } else {
                    // Here "HH:mm" is split; "06:30" gives hour index 6 - 5 = 1 and minute index
                    // 30, and the sunset hour is offset by 16 to match its 16-21 adapter.
                    String[] riseTime = dayCustom.getSunriseTime().split(":");
                    String[] setTime = dayCustom.getSunsetTime().split(":");
                    //sunrise
                    binding.np8629SetTrendsDaySunriseHour.setCurrentItem(Integer.parseInt(riseTime[0]) - 5);
                    binding.np8629SetTrendsDaySunriseMin.setCurrentItem(Integer.parseInt(riseTime[1]));
                    //sunset
                    binding.np8629SetTrendsDaySunsetHour.setCurrentItem(Integer.parseInt(setTime[0]) - 16);
                    binding.np8629SetTrendsDaySunsetMin.setCurrentItem(Integer.parseInt(setTime[1]));
                }
                //bright
                binding.np8629SetTrendsDayBright.setCurrentItem(dayCustom.getBright() - 10);
                break;
            case 33:
                Device8629HomeDataBean.QueryBlejSunriseSunsetDtoArray setCustom = bean.getSunsetCustom();
                binding.np8629SetTrendsTime.setCurrentItem((setCustom.getTime() / 600) - 1);
                binding.np8629SetTrendsBright.setCurrentItem(setCustom.getBright() - 10);
                binding.iv8629SetTrendsEndClose.setSelected(setCustom.getState() == 0);
                binding.iv8629SetTrendsEndKeep.setSelected(!binding.iv8629SetTrendsEndClose.isSelected());
                break;
        }
    }

    /**
     * 显示提示Tips
     */
    private void setTimeBrightTips() {
        // Called at start and on every time or brightness wheel change, so it both refreshes the
        // summary text and sets which cards are visible for the mode.
        switch (type) {
            case 31:
                // sunrise
                String sunrise = getString(
                        R.string.txt_8629_set_trends_time_bright_sunrise,
                        "<font color='#F6580B'>".concat(String.valueOf(timeList.get(binding.np8629SetTrendsTime.getCurrentItem()))).concat("</font>"),
                        "<font color='#F6580B'>".concat(brightList.get(binding.np8629SetTrendsBright.getCurrentItem())).concat("</font>"));
                // Values are wrapped in font tags with a fixed colour before being inserted into
                // the string resource, and Html.fromHtml turns them into styled text.
                binding.tv8629SetTrendsTimeBright.setText(Html.fromHtml(sunrise));
                getUiDelegate().showView(binding.cv8629SetTrendsTimeBright);
                getUiDelegate().hideView(binding.cv8629SetTrendsDay);
                getUiDelegate().hideView(binding.cv8629SetTrendsDayBright);
                getUiDelegate().showView(binding.ivSetTrendsTopSunrise);
                getUiDelegate().showView(binding.cv8629SetTrendsEnd);
                getUiDelegate().hideView(binding.ivSetTrendsTopDay);
                // Starting the animation here is safe to repeat on each wheel change, because the
                // runnable returns early while one is running.
                showSunriseOrSunsetAnimator();
                binding.tvSetTrendsTitle.setText(getString(R.string.device_8629_color_mode_trends_4));
                binding.tv8629SetTrendsExplain.setText(getString(R.string.txt_8629_set_trends_sunrise));
                break;
            case 32:
                //Day
                getUiDelegate().hideView(binding.ivSetTrendsTopSunrise);
                getUiDelegate().showView(binding.ivSetTrendsTopDay);
                getUiDelegate().hideView(binding.cv8629SetTrendsTimeBright);
                getUiDelegate().hideView(binding.cv8629SetTrendsEnd);
                getUiDelegate().showView(binding.cv8629SetTrendsDay);
                getUiDelegate().showView(binding.cv8629SetTrendsDayBright);
                binding.tvSetTrendsTitle.setText(getString(R.string.device_8629_color_mode_trends_6));
                binding.tv8629SetTrendsExplain.setText(getString(R.string.txt_8629_set_trends_day));
                break;
            case 33:
                //sunset
                String sunset = getString(
                        R.string.txt_8629_set_trends_time_bright_sunset,
                        "<font color='#F6580B'>".concat(String.valueOf(timeList.get(binding.np8629SetTrendsTime.getCurrentItem()))).concat("</font>"),
                        "<font color='#F6580B'>".concat(brightList.get(binding.np8629SetTrendsBright.getCurrentItem())).concat("</font>"));
                binding.tv8629SetTrendsTimeBright.setText(Html.fromHtml(sunset));
                getUiDelegate().showView(binding.cv8629SetTrendsTimeBright);
                getUiDelegate().hideView(binding.cv8629SetTrendsDay);
                getUiDelegate().hideView(binding.cv8629SetTrendsDayBright);
                getUiDelegate().showView(binding.ivSetTrendsTopSunrise);
                getUiDelegate().showView(binding.cv8629SetTrendsEnd);
                getUiDelegate().hideView(binding.ivSetTrendsTopDay);
                showSunriseOrSunsetAnimator();
                binding.tvSetTrendsTitle.setText(getString(R.string.device_8629_color_mode_trends_5));
                binding.tv8629SetTrendsExplain.setText(getString(R.string.txt_8629_set_trends_sunset));
                break;
        }
    }

    /**
     * 显示日出日落动画
     */
    private void showSunriseOrSunsetAnimator() {
        // Posting to the container defers the work until after layout, so the getWidth and
        // getHeight calls below return measured sizes rather than 0.
        binding.ivSetTrendsTop.post(new Runnable() {
            @Override
            public void run() {
                // Repeated tip refreshes reuse the running animation instead of restarting the sun
                // from its start point.
                if (sunAnimator != null && sunAnimator.isStarted()) {
                    return;
                }
                Path path = new Path();
                // The oval is as wide as the container minus the icon and centred vertically on
                // the icon's half height; from -180 degrees the 90 degree sweep moves from the
                // left edge up to the top (sunrise), and from -90 degrees from the top down to the
                // right edge (sunset).
                path.arcTo(
                        new RectF(
                                0,
                                -binding.ivSetTrendsTop.getHeight() / 2f + binding.ivSetTrendsTopSunrise.getHeight() / 2f,
                                binding.ivSetTrendsTop.getWidth() - binding.ivSetTrendsTopSunrise.getWidth(),
                                binding.ivSetTrendsTop.getHeight() / 2f + binding.ivSetTrendsTopSunrise.getHeight() / 2f),
                        type == 33 ? -90f : -180f,
                        90f,
                        false);
                // The path's x and y values drive translationX and translationY of the sun icon,
                // so the arc is relative to the icon's laid-out position.
                ObjectAnimator animator = ObjectAnimator.ofFloat(binding.ivSetTrendsTopSunrise, "translationX", "translationY", path);
                sunAnimator = animator;
                animator.setDuration(6000L);
                animator.setInterpolator(new DecelerateInterpolator());
                // Restarts from the arc start every 6 seconds with no end, which is why
                // onDestroyView must cancel it.
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setRepeatMode(ValueAnimator.RESTART);
                animator.start();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops the endless animator from continuing to update a view whose layout is
        // being torn down.
        if (sunAnimator != null) {
            sunAnimator.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        // Same removal as the top-bar back button, so hardware back and on-screen back leave the
        // screen the same way.
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        //top bar back button
        rxClickById(R.id.iv_set_trends_back)
                .subscribe(o -> ScheduleUtils.removeFragmentWithAnimation(Device8681SetTrendsFragment.this));
        //Add bottom bar confirm button
        rxClickById(R.id.tv_set_trends_do)
                .subscribe(o -> {
                    // Each case undoes the wheel offsets used when binding: time entry * 60 as
                    // sent, index + 10 for brightness, and close selected as state 0, otherwise 1.
                    switch (type) {
                        case 31:
                            int time1 = timeList.get(binding.np8629SetTrendsTime.getCurrentItem());
                            int bright1 = (binding.np8629SetTrendsBright.getCurrentItem()) + 10;
                            int state1 = binding.iv8629SetTrendsEndClose.isSelected() ? 0 : 1;
                            // Example: time index 1 and brightness index 85 send 20 * 60 = 1200,
                            // 95, and the chosen state.
                            mViewModel.updateBlbySunrise(time1 * 60, bright1, state1, this);
                            break;
                        case 32:
                            //获取时间
                            String sunriseHour = String.format("%02d", binding.np8629SetTrendsDaySunriseHour.getCurrentItem() + 5);
                            String sunriseMinute = String.format("%02d", binding.np8629SetTrendsDaySunriseMin.getCurrentItem());
                            String sunsetHour = String.format("%02d", binding.np8629SetTrendsDaySunsetHour.getCurrentItem() + 16);
                            String sunsetMinute = String.format("%02d", binding.np8629SetTrendsDaySunsetMin.getCurrentItem());
                            //获取亮度
                            int bright2 = (binding.np8629SetTrendsDayBright.getCurrentItem()) + 10;
                            // Hours are rebuilt from the adapter starts (5 and 16) and
                            // zero-padded, so sunrise index 1 with minute 5 is sent as "06:05" and
                            // sunset index 2 with minute 0 as "18:00".
                            mViewModel.updateBlbyAllWeather(sunriseHour.concat(":").concat(sunriseMinute), bright2, sunsetHour.concat(":").concat(sunsetMinute), this);
                            break;
                        case 33:
                            int time2 = timeList.get(binding.np8629SetTrendsTime.getCurrentItem());
                            int bright3 = (binding.np8629SetTrendsBright.getCurrentItem()) + 10;
                            int state2 = binding.iv8629SetTrendsEndClose.isSelected() ? 0 : 1;
                            mViewModel.updateBlbySunset(time2 * 60, bright3, state2, this);
                            break;
                    }
                });
        //Add time control button
        rxClickById(binding.iv8629SetTrendsEndClose)
                .subscribe(o -> {
                    // The two end buttons act as a pair in which exactly one stays selected;
                    // selecting either also stops setRealtimeUi from applying later device
                    // updates.
                    binding.iv8629SetTrendsEndClose.setSelected(true);
                    binding.iv8629SetTrendsEndKeep.setSelected(false);
                });
        rxClickById(binding.iv8629SetTrendsEndKeep)
                .subscribe(o -> {
                    binding.iv8629SetTrendsEndClose.setSelected(false);
                    binding.iv8629SetTrendsEndKeep.setSelected(true);
                });
    }


}
