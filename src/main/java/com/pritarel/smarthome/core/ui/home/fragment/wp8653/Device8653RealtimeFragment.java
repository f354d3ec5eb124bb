/*
 * Renders a heater device's realtime screen and sends the user's controls back to the device. It
 * observes a view model shared with the host activity for the device name, home data and the day's
 * temperature records. Home data sets the connection icon, the mode layout (timing buttons or the
 * round constant-temperature menu), the on/off look, the set temperature and the power gear. Every
 * control computes its new value from the last home data, so each does nothing until the first
 * home data arrives. Temperature records go into two position-aligned lists, hour:minute labels
 * and values, capped at 31 points for the line chart.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8653;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8653HomeDataBean;
import com.pritarel.smarthome.core.bean.Query8653EnvironmentTempRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8653RealtimeBinding;
import com.pritarel.smarthome.core.view.RoundMenuView;
import com.pritarel.smarthome.core.viewmodel.wp8653.Activity8653ViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 8653设备实时页面
 */
@SuppressLint("NonConstantResourceId")
public class Device8653RealtimeFragment extends BaseFragment<FragmentDevice8653RealtimeBinding> {
    /**
     * 折线图（X）展示最大数据量
     */
    private static final int LINE_CHART_VIEW_XAXIS_NUM = 31;
    /**
     * Activity8653ViewModel
     */
    private Activity8653ViewModel mViewModel;
    /**
     * 主页数据
     */
    private Device8653HomeDataBean mHomeData;
    /**
     * 环境温度图表x轴数据源
     */
    List<String> mXAxisList = new ArrayList<>();
    /**
     * 环境温度数据源
     */
    List<Float> mTemperatureData = new ArrayList<>();

    /**
     * Passing false returns a binding whose root is not yet added to the container, so the
     * container only supplies layout parameters.
     */
    @Override
    public FragmentDevice8653RealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8653RealtimeBinding.inflate(inflater, container, false);
    }

    /**
     * 初始化表格x轴坐标轴刻度
     */
    private void initAxis() {
        // Each " " label marks a free slot that addXAxis later overwrites, so the chart keeps 31
        // positions before real times arrive.
        for (int i = 0; i < LINE_CHART_VIEW_XAXIS_NUM; i++) {
            mXAxisList.add(" ");
        }
    }

    /**
     * 初始化ViewModel
     */
    private void initViewModel() {
        // Scoping the provider to the host activity shares one Activity8653ViewModel with that
        // activity; observing with this ties each observer to the fragment's lifecycle.
        mViewModel = new ViewModelProvider(activity).get(Activity8653ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, s -> binding.tv8653RealtimeTitle.setText(s));
        mViewModel.getHomePageDataLiveData().observe(this, deviceHomeData -> {
            if (deviceHomeData != null) {
                mHomeData = deviceHomeData;
                // Equipment state 0 shows the connected Bluetooth icon; any other value shows not
                // connected.
                if (deviceHomeData.getEquipmentState() == 0) {
                    binding.iv8653RealtimeOnlineState.setImageResource(R.mipmap.ic_bluetooth_connected);
                } else {
                    binding.iv8653RealtimeOnlineState.setImageResource(R.mipmap.ic_bluetooth_not_connected);
                }
                // Type 0 is timing mode: it hides the status line and set temperature and shows
                // the timing button row; any other type shows the round constant-temperature menu
                // instead.
                if (deviceHomeData.getType() == 0) {
                    //定时模式
                    // 状态信息行
                    binding.v8653RealtimeStateInfoLine.setVisibility(View.GONE);
                    // 设定温度
                    binding.tv8653RealtimeSetTemp.setVisibility(View.GONE);
                    // 展示定时菜单
                    binding.ll8653RealtimeTimingMenu.setVisibility(View.VISIBLE);
                    binding.rmv8653RealtimeConstantTempMenu.setVisibility(View.GONE);
                    binding.tv8653RealtimeSetMode.setText(getString(R.string.mode, getString(R.string.work_mode_timing)));
                } else {
                    //恒温模式
                    // 状态信息行
                    binding.v8653RealtimeStateInfoLine.setVisibility(View.VISIBLE);
                    // 设定温度
                    binding.tv8653RealtimeSetTemp.setVisibility(View.VISIBLE);
                    // 展示恒温菜单
                    binding.ll8653RealtimeTimingMenu.setVisibility(View.GONE);
                    binding.rmv8653RealtimeConstantTempMenu.setVisibility(View.VISIBLE);
                    binding.tv8653RealtimeSetMode.setText(getString(R.string.mode, getString(R.string.work_mode_constant_temperature)));

                }
                // An empty temperature leaves the progress bar at its previous value (0 from
                // initView at first); a non-numeric string makes Float.parseFloat throw.
                if (!TextUtils.isEmpty(deviceHomeData.getTemperature())) {
                    float temperature = Float.parseFloat(deviceHomeData.getTemperature());
                    binding.pb8653RealtimeTemp.setProgress(temperature);
                }
                // The displayed gear is 10 minus kw, so kw 0 shows gear 10 and kw 9 shows gear 1;
                // the power buttons therefore move kw the opposite way to the gear shown.
                binding.tv8653RealtimePowerGear.setText(getString(R.string.power_gear, String.valueOf(10 - deviceHomeData.getKw())));
                // A missing set temperature shows 25℃, the same default the temperature buttons
                // write into mHomeData before adjusting it.
                if (TextUtils.isEmpty(deviceHomeData.getSetTemperature())) {
                    binding.tv8653RealtimeSetTemp.setText(getString(R.string.set_temperature, "25℃"));
                } else {
                    binding.tv8653RealtimeSetTemp.setText(getString(R.string.set_temperature, deviceHomeData.getSetTemperature().concat("℃")));
                }
                // isOpen 0 means off and shows the power-off icons and grey menu colors; any other
                // value shows the power-on icons and a white menu.
                if (deviceHomeData.getIsOpen() == 0) {
                    binding.tv8653RealtimeState.setText(getString(R.string.state, getString(R.string.turn_off)));
                    binding.iv8653RealtimeTimingPowerOn.setImageResource(R.mipmap.ic_8653_timing_power_off);
                    binding.rmv8653RealtimeConstantTempMenu.setCoreBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_8653_constant_temp_power_off));
                    binding.rmv8653RealtimeConstantTempMenu.setRoundMenuSolidColor(ContextCompat.getColor(requireContext(), R.color.color_E4E3E1));
                    binding.rmv8653RealtimeConstantTempMenu.setCoreMenuColor(ContextCompat.getColor(requireContext(), R.color.color_DEDEDE));
                } else {
                    binding.tv8653RealtimeState.setText(getString(R.string.state, getString(R.string.turn_on)));
                    binding.iv8653RealtimeTimingPowerOn.setImageResource(R.mipmap.ic_8653_timing_power_on);
                    binding.rmv8653RealtimeConstantTempMenu.setCoreBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_8653_constant_temp_power_on));
                    binding.rmv8653RealtimeConstantTempMenu.setRoundMenuSolidColor(ContextCompat.getColor(requireContext(), R.color.white));
                    binding.rmv8653RealtimeConstantTempMenu.setCoreMenuColor(ContextCompat.getColor(requireContext(), R.color.color_F6F6F6));
                }
            }
        });
        // Each emission rebuilds the series from the day's records.
        mViewModel.getTempRecordsLiveData().observe(this, resultBean -> {
            // Clearing both lists and refilling the blank labels before adding makes each emission
            // replace the chart contents instead of appending to them; resultBean must not be
            // null, since its size is read.
            mXAxisList.clear();
            mTemperatureData.clear();
            initAxis();
            addPictureTodayRecords(resultBean);
            showPicture(true);
        });
    }

    private void initRoundMenuView() {
        // Items are added in this order: temperature down, power down, temperature up, power up.
        addMenu(R.mipmap.ic_temp_sub, v -> {
            if (mHomeData != null) {
                // 如果设备没有设定温度
                if (TextUtils.isEmpty(mHomeData.getSetTemperature())) {
                    // 给默认的设定温度
                    mHomeData.setSetTemperature("25");
                }
                // Expects an integer string, since Integer.parseInt throws otherwise. Example:
                // "16" sends 15, while "15" or anything lower sends 15, so 15 is the floor.
                int setTemp = Integer.parseInt(mHomeData.getSetTemperature());
                if (setTemp > 15) {
                    setTemp -= 1;
                } else {
                    setTemp = 15;
                }
                mViewModel.updateBlwsTemp(setTemp);
            }
        });
        addMenu(R.mipmap.ic_power_sub, v -> {
            if (mHomeData != null) {
                // Power down raises kw to at most 9: kw 8 becomes 9 (gear 2 to gear 1), and kw 9
                // stays 9.
                int kw = mHomeData.getKw();
                if (kw < 9) {
                    kw += 1;
                } else {
                    kw = 9;
                }
                mViewModel.updateBlwsKw(kw);
            }
        });
        addMenu(R.mipmap.ic_temp_add, v -> {
            if (mHomeData != null) {
                // 如果设备没有设定温度
                if (TextUtils.isEmpty(mHomeData.getSetTemperature())) {
                    // 给默认的设定温度
                    mHomeData.setSetTemperature("25");
                }
                int setTemp = Integer.parseInt(mHomeData.getSetTemperature());
                // 40 is the ceiling: "39" sends 40, and "40" or higher sends 40.
                if (setTemp < 40) {
                    setTemp += 1;
                } else {
                    setTemp = 40;
                }
                mViewModel.updateBlwsTemp(setTemp);
            }
        });
        addMenu(R.mipmap.ic_power_add, v -> {
            if (mHomeData != null) {
                int kw = mHomeData.getKw();
                // Power up lowers kw to no less than 0: kw 1 becomes 0 (gear 9 to gear 10), and kw
                // 0 stays 0.
                if (kw > 0) {
                    kw -= 1;
                } else {
                    kw = 0;
                }
                mViewModel.updateBlwsKw(kw);
            }
        });
        // The centre button toggles power: isOpen 0 sends 1, and any other value sends 0. The home
        // data observer later swaps its bitmap and colors to match the state.
        binding.rmv8653RealtimeConstantTempMenu.setCoreMenu(ContextCompat.getColor(requireContext(), R.color.white), ContextCompat.getColor(requireContext(), R.color.color_F6F6F6), ContextCompat.getColor(requireContext(), R.color.color_D1D1D1), 3, 0.43, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_8653_constant_temp_power_on), v -> {
            if (mHomeData != null) {
                mViewModel.updateBlwsIsOpen(mHomeData.getIsOpen() == 0 ? 1 : 0);
            }
        });
    }

    /**
     * Wraps a drawable icon and a click listener in a white menu item with stroke size 0 and
     * appends it to the round menu.
     */
    private void addMenu(@DrawableRes int id, View.OnClickListener listener) {
        RoundMenuView.MenuItem2 moreMenuItem = new RoundMenuView.MenuItem2();
        moreMenuItem.icon = BitmapFactory.decodeResource(getResources(), id);
        moreMenuItem.solidColor = ContextCompat.getColor(requireContext(), R.color.white);
        moreMenuItem.strokeColor = ContextCompat.getColor(requireContext(), R.color.color_E5E3E3);
        moreMenuItem.strokeSize = 0;
        moreMenuItem.onClickListener = listener;
        binding.rmv8653RealtimeConstantTempMenu.addRoundMenu(moreMenuItem);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Filling the blank labels first gives the first chart draw below its 31 empty positions.
        initAxis();
        initViewModel();
        // Draws the chart once with blank labels and no values, before any records arrive.
        showPicture(true);
    }

    @Override
    public void initView() {
        // The progress maximum of 40 matches the 40 ceiling of the set temperature; the bar starts
        // at 0 and the texts show "-" until home data arrives.
        binding.pb8653RealtimeTemp.setMax(40);
        binding.pb8653RealtimeTemp.setProgress(0.0F);
        binding.tv8653RealtimePowerGear.setText(getString(R.string.power_gear, "-"));
        binding.tv8653RealtimeSetTemp.setText(getString(R.string.set_temperature, "-"));
        binding.tv8653RealtimeSetMode.setText(getString(R.string.mode, "-"));
        binding.tv8653RealtimeState.setText(getString(R.string.state, "-"));

        binding.lcv8653Realtime.setLineChartName(getString(R.string.device_info_environment_temperature));
        binding.lcv8653Realtime.setUnitText(getString(R.string.unit_temperature));

        initRoundMenuView();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Finishes the host activity only when the fragment is still attached to one.
        rxClickById(R.id.iv_8653_realtime_back).subscribe(unit -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        // The timing-mode buttons repeat the round menu's logic: this one raises kw to at most 9,
        // the add button lowers it to no less than 0, and the power button toggles isOpen.
        rxClickById(R.id.iv_8653_realtime_timing_power_sub).subscribe(unit -> {
            if (mHomeData != null) {
                int kw = mHomeData.getKw();
                if (kw < 9) {
                    kw += 1;
                } else {
                    kw = 9;
                }
                mViewModel.updateBlwsKw(kw);
            }
        });
        rxClickById(R.id.iv_8653_realtime_timing_power_on).subscribe(unit -> {
            if (mHomeData != null) {
                mViewModel.updateBlwsIsOpen(mHomeData.getIsOpen() == 0 ? 1 : 0);
            }
        });
        rxClickById(R.id.iv_8653_realtime_timing_power_add).subscribe(unit -> {
            if (mHomeData != null) {
                int kw = mHomeData.getKw();
                if (kw > 0) {
                    kw -= 1;
                } else {
                    kw = 0;
                }
                mViewModel.updateBlwsKw(kw);
            }
        });
    }

    /**
     * 添加今日上报温度，同一时间刻度展示最高值
     */
    private void addPictureTodayRecords(List<Query8653EnvironmentTempRecordsBean.RecordsListBeanX> resultBean) {
        // Merges all groups' records by their hour:minute label, and a repeated label keeps only
        // its highest value. Example: "08:00" 20.5 then "08:00" 22.0 stores 22.0 at that label's
        // index, and a later "08:00" 21.0 is ignored.
        for (int i = 0; i < resultBean.size(); i++) {
            List<Query8653EnvironmentTempRecordsBean.RecordsListBeanX.RecordsListBean> recordsList = resultBean.get(i).getRecordsList();
            for (Query8653EnvironmentTempRecordsBean.RecordsListBeanX.RecordsListBean recordsListBean : recordsList) {
                String s = SmartHomeUtils.extractHourMinute(recordsListBean.getTime());
                // Records whose time yields no hour:minute label are skipped.
                if (!TextUtils.isEmpty(s)) {
                    float value = recordsListBean.getValue();
                    // 时间刻度
                    boolean contains = mXAxisList.contains(s);
                    // 如果集合中已有该时间，判断一下值，是否比之前的数据高
                    if (contains) {
                        // The label's index is also used on the value list, which works because
                        // addXAxis and addYAxis grow and trim both lists in step.
                        int index = mXAxisList.indexOf(s);
                        if (value > mTemperatureData.get(index)) {
                            mTemperatureData.set(index, value);
                        }
                    } else {
                        // 刻度添加
                        addXAxis(s);
                        // 单位添加
                        addYAxis(String.valueOf(value), mTemperatureData);
                    }
                }
            }
        }
    }

    /**
     * 添加坐标轴，未满则从前补充
     */
    private void addXAxis(String time) {
        // Overwriting the first blank fills labels from the left, matching values appended to an
        // empty list. Once no blanks remain, each new label is appended and the oldest removed,
        // keeping 31; for example, a 32nd distinct time pushes out the first.
        int index = mXAxisList.indexOf(" ");
        if (index == -1) {
            mXAxisList.add(time);
            if (mXAxisList.size() > LINE_CHART_VIEW_XAXIS_NUM) {
                mXAxisList.remove(0);
            }
        } else {
            mXAxisList.set(index, time);
        }
    }

    /**
     * 添加坐标轴值，超出则移除最早的值
     */
    private void addYAxis(String value, List<Float> pointValues) {
        // Parses the string back to a Float and drops the oldest value past 31, mirroring addXAxis
        // so that each value stays at the same index as its label.
        if (pointValues == null) {
            return;
        }
        pointValues.add(Float.valueOf(value));
        if (pointValues.size() > LINE_CHART_VIEW_XAXIS_NUM) {
            pointValues.remove(0);
        }
    }

    /**
     * Takes no arguments, because the fragment reads all of its data from the activity's view
     * model.
     */
    public static Device8653RealtimeFragment newFragment() {
        return new Device8653RealtimeFragment();
    }

    /**
     * 展示图表
     *
     * @param isAnimate 动画效果
     */
    private void showPicture(boolean isAnimate) {
        // Every call in this class passes true, so each redraw animates; the tick values set the
        // chart's y-axis scale.
        binding.lcv8653Realtime.setData(mTemperatureData, mXAxisList, AxisTickValues.getTicks0To40Step10(), isAnimate);
    }
}
