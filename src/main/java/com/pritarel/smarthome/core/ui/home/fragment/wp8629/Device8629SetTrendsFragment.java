/*
 * Lets the user edit one of three light trend settings of a device, chosen by the type argument:
 * 31 sunrise and 33 sunset (a duration, a brightness and an end state), or 32 daytime (start and
 * end clock times and a brightness). initView fills the wheel pickers, and initData reads the
 * type, subscribes to the activity-scoped view model and lays out the panel for that type.
 * setRealtimeUi copies the device's current values into the wheels until an end option becomes
 * selected. The confirm button turns wheel indexes back into device values and sends them through
 * the view model. For sunrise and sunset a sun icon moves along a quarter arc, and the running
 * animator is kept so it can be cancelled.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8629;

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
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.Fragment8629SetTrendsBinding;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8629.Activity8629ViewModel;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.adapter.NumericWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 8629 日出/日落趋势设置
 */
@SuppressLint("NonConstantResourceId")
public class Device8629SetTrendsFragment extends BaseFragment<Fragment8629SetTrendsBinding> {

    /**
     * Bundle key for the mode type; newInstance writes it and initData reads it.
     */
    public static final String ARGUMENT_MODE_TYPE = "argument_mode_type";

    /**
     * Duration wheel values 10 to 300 in steps of 10, so index k holds (k+1)*10; the selected
     * value is multiplied by 60 when sent.
     */
    private List<Integer> timeList = new ArrayList<>();
    /**
     * Brightness labels "10%" to "100%", 91 entries, so a brightness b sits at index b - 10; both
     * brightness wheels share this list.
     */
    private List<String> brightList = new ArrayList<>();
    /**
     * Stays 31 only when the fragment has no arguments at all.
     */
    private int type = 31;
    private Activity8629ViewModel mViewModel;
    private ObjectAnimator mTrendsAnimator;

    @Override
    public Fragment8629SetTrendsBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return Fragment8629SetTrendsBinding.inflate(inflater, parent, false);
    }

    /**
     * Sets up the shared duration and brightness wheels used by types 31 and 33; each selection
     * change refreshes the hint text.
     */
    private void initMode45TimeBrightView() {
        // i runs 1 to 30, giving 30 entries.
        for (int i= 1;i < 31;i++){
            timeList.add(i * 10);
        }
        binding.np8629SetTrendsTime.setCyclic(false);
        binding.np8629SetTrendsTime.setDividerType(WheelView.DividerType.WRAP);
        binding.np8629SetTrendsTime.setItemsVisibleCount(5);
        // Index 1 selects 20 as the starting duration.
        binding.np8629SetTrendsTime.setCurrentItem(1);
        binding.np8629SetTrendsTime.setAdapter(new ArrayWheelAdapter<>(timeList));
        // Any scroll re-runs setTimeBrightTips, which also rebuilds and restarts the sun
        // animation.
        binding.np8629SetTrendsTime.setOnItemSelectedListener(index -> setTimeBrightTips());

        // i + 1 runs 10 to 100, so the label index equals brightness minus 10.
        for (int i= 9;i < 100;i++){
            brightList.add(String.valueOf(i + 1).concat("%"));
        }
        binding.np8629SetTrendsBright.setCyclic(false);
        binding.np8629SetTrendsBright.setDividerType(WheelView.DividerType.WRAP);
        binding.np8629SetTrendsBright.setItemsVisibleCount(5);
        // Index 85 selects "95%".
        binding.np8629SetTrendsBright.setCurrentItem(85);
        binding.np8629SetTrendsBright.setAdapter(new ArrayWheelAdapter<>(brightList));
        binding.np8629SetTrendsBright.setOnItemSelectedListener(index -> setTimeBrightTips());
    }


    /**
     * Sets up the daytime wheels for type 32: sunrise and sunset hour and minute plus a brightness
     * wheel.
     */
    private void initMode6TimeBrightView() {
        // Sunrise hours 5 to 9, so wheel index = hour - 5.
        binding.np8629SetTrendsDaySunriseHour.setAdapter(new NumericWheelAdapter(5, 9));
        binding.np8629SetTrendsDaySunriseHour.setCyclic(false);
        binding.np8629SetTrendsDaySunriseMin.setAdapter(new NumericWheelAdapter(0, 59));
        binding.np8629SetTrendsDaySunriseMin.setCyclic(false);

        // Sunset hours 16 to 21, so wheel index = hour - 16.
        binding.np8629SetTrendsDaySunsetHour.setAdapter(new NumericWheelAdapter(16, 21));
        binding.np8629SetTrendsDaySunsetHour.setCyclic(false);
        binding.np8629SetTrendsDaySunsetMin.setAdapter(new NumericWheelAdapter(0, 59));
        binding.np8629SetTrendsDaySunsetMin.setCyclic(false);

        // The list is filled only if still empty, so calling both init methods does not double its
        // entries.
        if (isEmpty(brightList)) {
            for (int i= 9;i < 100;i++){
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
        // Scoped to the activity, so the data is shared with the activity rather than owned by
        // this fragment.
        mViewModel = new ViewModelProvider(activity).get(Activity8629ViewModel.class);
        // Pushes every later device update into the wheels while this fragment's lifecycle is
        // active.
        mViewModel.getHomePageDataLiveData().observe(this, bean -> {
            setRealtimeUi(bean);
        });
        // Also applies the value already held so the wheels show current settings without waiting
        // for a change; a null value is ignored by setRealtimeUi.
        if (mViewModel.getHomePageDataLiveData() != null) {
            Device8629HomeDataBean dataBean = mViewModel.getHomePageDataLiveData().getValue();
            setRealtimeUi(dataBean);
        }
    }

    /**
     * Creates the fragment with the mode type (31, 32 or 33) stored in its arguments.
     */
    public static Device8629SetTrendsFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(ARGUMENT_MODE_TYPE, type);
        Device8629SetTrendsFragment fragment = new Device8629SetTrendsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies device values into the wheels only when data exists, the equipment state is 0 and
     * neither end option is selected yet; once an end option is selected, by the user or by this
     * method, later updates are ignored so user edits are not overwritten.
     */
    private void setRealtimeUi(Device8629HomeDataBean dataBean) {
        if (dataBean != null && !binding.iv8629SetTrendsEndClose.isSelected()
                && !binding.iv8629SetTrendsEndKeep.isSelected()
                && dataBean.getEquipmentState() == 0) {
            switch (type) {
                case 31: {
                    Device8629HomeDataBean.QueryBlejSunriseSunsetDtoArray arrayBean = dataBean.getSunriseCustom();
                    // Device time t maps to index t / 600 - 1; for example 1200 gives 2 - 1 = 1,
                    // which is 20 in timeList, and saving sends 20 * 60 = 1200 back.
                    binding.np8629SetTrendsTime.setCurrentItem(arrayBean.getTime() / 600 - 1);
                    // Brightness 95 maps to index 85, the "95%" label.
                    binding.np8629SetTrendsBright.setCurrentItem(arrayBean.getBright() - 10);
                    // 0灭灯 1 常亮
                    binding.iv8629SetTrendsEndClose.setSelected(arrayBean.getState() == 0);
                    // Exactly one end option ends up selected, which also closes the guard above
                    // for later updates.
                    binding.iv8629SetTrendsEndKeep.setSelected(!binding.iv8629SetTrendsEndClose.isSelected());
                    break;
                }
                case 32: {
                    Device8629HomeDataBean.QueryBlejAllWeatherDtoArray arrayBean = dataBean.getAllWeather();
                    // A value such as "06:30" sets the sunrise hour index 6 - 5 = 1 and minute 30;
                    // the sunset string is split the same way.
                    if (!TextUtils.isEmpty(arrayBean.getSunriseTime()) && arrayBean.getSunriseTime().contains(":")) {
                        String[] sunriseArr = arrayBean.getSunriseTime().split(":");
                        String[] sunsetArr = arrayBean.getSunsetTime().split(":");
                        binding.np8629SetTrendsDaySunriseHour.setCurrentItem(Integer.parseInt(sunriseArr[0]) - 5);
                        binding.np8629SetTrendsDaySunriseMin.setCurrentItem(Integer.parseInt(sunriseArr[1]));
                        binding.np8629SetTrendsDaySunsetHour.setCurrentItem(Integer.parseInt(sunsetArr[0]) - 16);
                        binding.np8629SetTrendsDaySunsetMin.setCurrentItem(Integer.parseInt(sunsetArr[1]));
                    } else if (!TextUtils.isEmpty(arrayBean.getSunriseTime())) {
                        String sunriseArr = arrayBean.getSunriseTime();
                        String sunsetArr = arrayBean.getSunsetTime();
                        binding.np8629SetTrendsDaySunriseHour.setCurrentItem(Integer.parseInt(sunriseArr) - 5);
                        binding.np8629SetTrendsDaySunriseMin.setCurrentItem(0);
                        binding.np8629SetTrendsDaySunsetHour.setCurrentItem(Integer.parseInt(sunsetArr) - 16);
                        binding.np8629SetTrendsDaySunsetMin.setCurrentItem(0);
                    }
                    // Same brightness mapping as the other modes: index = brightness - 10.
                    binding.np8629SetTrendsDayBright.setCurrentItem(arrayBean.getBright() - 10);
                }
                break;
                case 33: {
                    Device8629HomeDataBean.QueryBlejSunriseSunsetDtoArray arrayBean = dataBean.getSunsetCustom();
                    binding.np8629SetTrendsTime.setCurrentItem(arrayBean.getTime() / 600 - 1);
                    binding.np8629SetTrendsBright.setCurrentItem(arrayBean.getBright() - 10);
                    // 0灭灯 1 常亮
                    binding.iv8629SetTrendsEndClose.setSelected(arrayBean.getState() == 0);
                    binding.iv8629SetTrendsEndKeep.setSelected(!binding.iv8629SetTrendsEndClose.isSelected());
                }
                break;
            }
        }
    }

    /**
     * Lays out the panel for the current type: fills the hint text from the selected wheel values,
     * shows or hides the cards and icons, sets title and explanation, and for types 31 and 33
     * starts the sun animation.
     */
    private void setTimeBrightTips() {
        String str;
        switch (type) {
            case 31:
                /*日出趋势*/
                str = getString(R.string.txt_8629_set_trends_time_bright_sunrise,
                        "<font color='#F6580B'>"
                                .concat(String.valueOf(timeList.get(binding.np8629SetTrendsTime.getCurrentItem())))
                                .concat("</font>"),
                        "<font color='#F6580B'>"
                                .concat(brightList.get(binding.np8629SetTrendsBright.getCurrentItem()))
                                .concat("</font>"));
                // Html.fromHtml turns the font tags into coloured spans around the two selected
                // values.
                binding.tv8629SetTrendsTimeBright.setText(Html.fromHtml(str));

                getUiDelegate().showView(binding.cv8629SetTrendsTimeBright);
                getUiDelegate().hideView(binding.cv8629SetTrendsDay);
                getUiDelegate().hideView(binding.cv8629SetTrendsDayBright);

                getUiDelegate().showView(binding.ivSetTrendsTopSunrise);
                getUiDelegate().showView(binding.cv8629SetTrendsEnd);
                getUiDelegate().hideView(binding.ivSetTrendsTopDay);
                // Called on each refresh; the previous animator is cancelled inside, so only one
                // runs.
                showSunriseOrSunsetAnimator();

                binding.tvSetTrendsTitle.setText(getString(R.string.device_8629_color_mode_trends_4));
                binding.tv8629SetTrendsExplain.setText(getString(R.string.txt_8629_set_trends_sunrise));
                break;
            case 32:
                /*日间趋势*/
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
                /*日落趋势*/
                str = getString(R.string.txt_8629_set_trends_time_bright_sunset,
                        "<font color='#F6580B'>"
                                .concat(String.valueOf(timeList.get(binding.np8629SetTrendsTime.getCurrentItem())))
                                .concat("</font>"),
                        "<font color='#F6580B'>"
                                .concat(brightList.get(binding.np8629SetTrendsBright.getCurrentItem()))
                                .concat("</font>"));
                binding.tv8629SetTrendsTimeBright.setText(Html.fromHtml(str));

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
            default:
                break;
        }
    }


    private void showSunriseOrSunsetAnimator() {
        // Posted so it runs after layout, when the views' widths and heights are measured and not
        // zero.
        binding.ivSetTrendsTop.post(new Runnable() {
            @Override
            public void run() {
                Path movePath = new Path();
                // Oval centred at x = (W - w) / 2, y = h / 2, where W and H are the container's
                // size and w and h the icon's; for W=300, H=200, w=h=40 the rect is (0, -80, 260,
                // 120).
                RectF rectF = new RectF(0,
                        -binding.ivSetTrendsTop.getHeight() / 2f + binding.ivSetTrendsTopSunrise.getHeight() / 2f,
                        binding.ivSetTrendsTop.getWidth() - binding.ivSetTrendsTopSunrise.getWidth(),
                        binding.ivSetTrendsTop.getHeight() / 2f + binding.ivSetTrendsTopSunrise.getHeight() / 2f);
                // With y pointing down, -180 is the oval's left point and a 90 degree sweep
                // reaches the top, a rising arc; for 33 the arc runs from the top to the right
                // point. In the example, sunrise goes from (0, 20) to (130, -80).
                int startAngle = type == 33 ? -90 : -180;
                movePath.arcTo(rectF, startAngle, 90f, false);

                // The path's x and y drive translationX and translationY, so the icon moves
                // relative to its laid-out position.
                ObjectAnimator objectAnimatorMove = ObjectAnimator.ofFloat(binding.ivSetTrendsTopSunrise, "translationX", "translationY", movePath);
                objectAnimatorMove.setDuration(6000);
                objectAnimatorMove.setInterpolator(new DecelerateInterpolator());
                objectAnimatorMove.setRepeatCount(ValueAnimator.INFINITE);
                objectAnimatorMove.setRepeatMode(ValueAnimator.RESTART);
                // Stops the previous loop so repeated refreshes do not stack infinite animators.
                if (mTrendsAnimator != null) {
                    mTrendsAnimator.cancel();
                }
                mTrendsAnimator = objectAnimatorMove;
                objectAnimatorMove.start();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The animator repeats forever and holds the icon view, so it is stopped and dropped with
        // the view.
        if (mTrendsAnimator != null) {
            mTrendsAnimator.cancel();
            mTrendsAnimator = null;
        }
        super.onDestroyView();
    }

    @Override
    public int getTitleBarId() {
        // Returns 0 for the title bar id.
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // If arguments exist but lack the key, the type becomes 32 (daytime).
            type = getArguments().getInt(ARGUMENT_MODE_TYPE, 32);
        }
        initViewModel();
        // Reads timeList and brightList by wheel index, so initView must already have filled them.
        setTimeBrightTips();
    }

    @Override
    public void initView() {
        initMode45TimeBrightView();
        initMode6TimeBrightView();
        // Default daytime window is 06:00 to 18:00 (index 1 gives hour 6, index 2 gives hour 18).
        binding.np8629SetTrendsDaySunriseHour.setCurrentItem(1);
        binding.np8629SetTrendsDaySunriseMin.setCurrentItem(0);
        binding.np8629SetTrendsDaySunsetHour.setCurrentItem(2);
        binding.np8629SetTrendsDaySunsetMin.setCurrentItem(0);
    }

    @Override
    public boolean monitorBackKey() {
        // Returns true, and onBack below handles the back key.
        return true;
    }

    @Override
    public void onBack() {
        // Removes this fragment the same way the back icon does.
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(R.id.iv_set_trends_back).subscribe(unused -> ScheduleUtils.removeFragmentWithAnimation(this));
        rxClickById(R.id.tv_set_trends_do).subscribe(unused -> {
            switch (type) {
                case 31: {
                    // For example index 1 gives 20, sent as 20 * 60 = 1200, which setRealtimeUi
                    // maps back to index 1.
                    int time = timeList.get(binding.np8629SetTrendsTime.getCurrentItem());
                    int bright = binding.np8629SetTrendsBright.getCurrentItem() + 10;
                    // State 0 means the light turns off at the end and 1 means it stays on; with
                    // neither option selected, 1 is sent.
                    int state = binding.iv8629SetTrendsEndClose.isSelected() ? 0 :1;
                    mViewModel.updateBlejSunrise(time * 60, bright, state,this);
                }
                break;
                case 32: {
                    // Indexes become zero-padded clock text, e.g. hour index 1 and minute 5 give
                    // "06:05".
                    String dayStartHour = String.format("%02d", binding.np8629SetTrendsDaySunriseHour.getCurrentItem() + 5);
                    String dayStartMin = String.format("%02d", binding.np8629SetTrendsDaySunriseMin.getCurrentItem());

                    String dayEndHour = String.format("%02d", binding.np8629SetTrendsDaySunsetHour.getCurrentItem() + 16);
                    String dayEndMin = String.format("%02d", binding.np8629SetTrendsDaySunsetMin.getCurrentItem());

                    int bright = binding.np8629SetTrendsDayBright.getCurrentItem() + 10;
                    mViewModel.updateBlejAllWeather(dayStartHour.concat(":").concat(dayStartMin), bright,
                            dayEndHour.concat(":").concat(dayEndMin),this);
                }
                break;
                case 33: {
                    int time = timeList.get(binding.np8629SetTrendsTime.getCurrentItem());
                    int bright = binding.np8629SetTrendsBright.getCurrentItem() + 10;
                    int state = binding.iv8629SetTrendsEndClose.isSelected() ? 0 :1;
                    mViewModel.updateBlejSunset(time * 60 ,bright, state,this);
                }
                break;
            }
        });
        // The two end-state buttons act as a mutually exclusive pair.
        rxClickById(binding.iv8629SetTrendsEndClose).subscribe(unused -> {
            binding.iv8629SetTrendsEndClose.setSelected(true);
            binding.iv8629SetTrendsEndKeep.setSelected(false);
        });
        rxClickById(binding.iv8629SetTrendsEndKeep).subscribe(unused -> {
            binding.iv8629SetTrendsEndClose.setSelected(false);
            binding.iv8629SetTrendsEndKeep.setSelected(true);
        });
    }

}
