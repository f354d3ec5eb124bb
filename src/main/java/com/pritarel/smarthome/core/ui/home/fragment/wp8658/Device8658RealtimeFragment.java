/*
 * Shows a device's live state (temperature, power, on/off switch, Bluetooth state, set temperature
 * and its allowed range) and a line chart of today's ambient temperature, all driven by an
 * activity-scoped Activity8659ViewModel. initData pre-fills 31 blank x labels, subscribes to the
 * view model's LiveData and draws the empty chart. Each home-data emission updates the views,
 * stores mHomeData and, 300 ms later, asks the view model for today's records. Each records
 * emission rebuilds both axis lists and redraws the chart. The +/- and switch buttons send new
 * values through the view model using mHomeData and the parsed min/max.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8658;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8659HomeDataBean;
import com.pritarel.smarthome.core.bean.Query8659AmbientTempRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8658RealtimeBinding;
import com.pritarel.smarthome.core.viewmodel.wp8659.Activity8659ViewModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Device8658RealtimeFragment extends BaseFragment<FragmentDevice8658RealtimeBinding> {

    /**
     * Upper bound on the size of both the x-label list and the y-value list.
     */
    private static final int LINE_CHART_VIEW_XAXIS_NUM = 31;

    private Activity8659ViewModel mViewModel;
    // 温度单位
    private String mUnitTemperature = AppContext.getInstance().getString(R.string.unit_temperature);
    // 保留一位小数
    private final DecimalFormat mDecimalFormat = new DecimalFormat("0.0",new DecimalFormatSymbols(Locale.ENGLISH));
    /**
     * The min/max default to 16 and 35 until an interval string is parsed, and they bound the +/-
     * buttons.
     */
    private float mMinTemp = 16;
    private float mMaxTemp = 35;
    // 折线图 -  横坐标
    private final List<String> mXAxisList = new ArrayList<>();
    // 折线图 - 纵坐标
    private final List<Float> mTemperatureData = new ArrayList<>();
    // 设备信息
    private Device8659HomeDataBean mHomeData;

    @Override
    public FragmentDevice8658RealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8658RealtimeBinding.inflate(inflater, container, false);
    }

    /**
     * 今日的历史记录，添加进折线图
     * */
    private void addPictureTodayRecords(List<Query8659AmbientTempRecordsBean.RecordsListBeanX> list) {
        // Records are grouped in nested lists, and each is keyed by its hour and minute. For
        // example, two records at 10:05 with values 20.5 and 21.0 produce a single point at 10:05
        // with value 21.0.
        for (int i = 0; i < list.size(); i++) {
            for (Query8659AmbientTempRecordsBean.RecordsListBeanX.RecordsListBean bean : list.get(i).getRecordsList()) {

                String key = SmartHomeUtils.extractHourMinute(bean.getTime());
                if (TextUtils.isEmpty(key)) {
                    continue;
                }

                float value = bean.getValue();
                // Blanks are replaced from index 0 while y values are appended from index 0, so
                // the n-th distinct key and the n-th value share index n. Both lists also drop
                // their head once they exceed 31 items.
                if (mXAxisList.contains(key)) {
                    // A repeated key is matched to the Y value at the same index as its X key.
                    int size = mXAxisList.indexOf(key);
                    // 同一横坐标存在多笔记录时，最终展示为其中的最高值
                    if (value > mTemperatureData.get(size)) {
                        mTemperatureData.set(size, value);
                    }
                } else {
                    // X坐标轴，有数据了，先替换预填充的空白
                    addXAxis(key);
                    // Y坐标轴
                    addYAxis(String.valueOf(value), mTemperatureData);
                }
            }
        }
    }
    // 添加真实的X坐标轴数据
    private void addXAxis(String data) {
        // A single space marks a placeholder from initAxis, so real labels fill the leftmost blank
        // first. Once no blank remains, the label is appended and the oldest one is dropped. For
        // example, a 32nd key makes the size 32, then index 0 is removed.
        int indexOf = mXAxisList.indexOf(" ");
        if (indexOf == -1) {
            // 避免无限增大，X坐标限制最多31个点
            mXAxisList.add(data);
            int size = mXAxisList.size();
            if (size > LINE_CHART_VIEW_XAXIS_NUM) {
                mXAxisList.remove(0);
            }
        } else {
            // 还有预填充的空白数据(空白占位置)
            mXAxisList.set(indexOf, data);
        }
    }

    // 添加实际的 Y轴数据
    private void addYAxis(String data, List<Float> yDataList) {
        if (yDataList == null) {
            return;
        }
        // The value goes through String.valueOf and Float.valueOf before it is stored.
        yDataList.add(Float.valueOf(data));
        int size = yDataList.size();
        // 避免无限增大，Y坐标限制最多31个点
        if (size > LINE_CHART_VIEW_XAXIS_NUM) {
            yDataList.remove(0);
        }
    }

    // 初始化X轴数据
    private void initAxis() {
        // 横坐标预先添加一些空数据
        for (int i = 0; i < LINE_CHART_VIEW_XAXIS_NUM; i++) {
            // Gives the chart 31 empty x slots, so points fill it from the left.
            mXAxisList.add(" ");
        }
    }

    private void initViewModel() {
        // Scoping to the activity shares one view model instance with the hosting activity.
        mViewModel = new ViewModelProvider(activity).get(Activity8659ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, name -> binding.tv8658RealtimeTitle.setText(name));
        mViewModel.getHomePageDataLiveData().observe(this, data -> setViewData(data));
        // Each emission rebuilds the lists from the day's records. Keys repeated within the
        // records are merged through the contains check.
        mViewModel.getAmbientTempRecordsLiveData().observe(this, list -> {
            // Clearing before initAxis makes each emission start from exactly 31 blanks; otherwise
            // old points and blanks would pile up.
            mXAxisList.clear();
            mTemperatureData.clear();
            initAxis();
            addPictureTodayRecords(list);
            showPicture(true);
        });
    }

    public static Device8658RealtimeFragment newFragment() {
        return new Device8658RealtimeFragment();
    }

    /**
     * 设置最低温度、最高温度
     * */
    private void setIntervalViewData(String tempInterval) {
        if (TextUtils.isEmpty(tempInterval)) {
            return;
        }
        // Expects "min,max" once the unit is removed, for example "16,35", which gives 16.0 and
        // 35.0. Fewer than two parts keeps the old bounds and text, and a non-numeric part throws
        // NumberFormatException.
        tempInterval = tempInterval.replace(mUnitTemperature, "");
        String[] arr = tempInterval.split(",");

        if (arr.length >= 2) {
            mMinTemp = Float.parseFloat(arr[0]);
            mMaxTemp = Float.parseFloat(arr[1]);
            // The English symbols keep a dot as the decimal separator in any locale.
            String min = mDecimalFormat.format(mMinTemp);
            String max = mDecimalFormat.format(mMaxTemp);
            Object[] args = new Object[]{min, max};
            binding.tv8658RealtimeTempInterval.setText(getString(R.string.device_8651_temp_interval, args));
        }
    }

    /**
     * 设置环境温度
     * */
    private void setTempViewData(String temp) {
        // 添加单位
        String envTemperatureStr = temp.concat(mUnitTemperature).trim();
        SpannableString ss = new SpannableString(envTemperatureStr);
        // With a dot, the digits after the last dot plus the unit are drawn at 70% size (for
        // example, "5" and the unit in "23.5"). Without a dot, as with the initial "0", only the
        // unit shrinks.
        if (envTemperatureStr.contains(".")) {
            ss.setSpan(new RelativeSizeSpan(0.7f), envTemperatureStr.lastIndexOf('.') + 1, envTemperatureStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            ss.setSpan(new RelativeSizeSpan(0.7f), envTemperatureStr.lastIndexOf(mUnitTemperature), envTemperatureStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        binding.tv8658RealtimeTemp.setText(ss);
    }

    /**
     * 设置首页信息
     * */
    private void setViewData(Device8659HomeDataBean homePageData) {
        if (homePageData == null) {
            return;
        }
        // This runs on every home-data emission, and the records arrive later through the
        // ambient-temperature LiveData observer.
        getMessageHandler().postDelayed(() -> mViewModel.queryTodayRecord(), 300);
        mHomeData = homePageData;

        // 蓝牙状态
        if (homePageData.getEquipmentState() == 0) {
            binding.iv8658RealtimeConnectedState.setImageResource(R.mipmap.ic_bluetooth_connected_black);
        } else {
            binding.iv8658RealtimeConnectedState.setImageResource(R.mipmap.ic_bluetooth_not_connected);
        }
        // 环境温度
        String temp = String.valueOf(homePageData.getTemp());
        setTempViewData(temp);
        binding.tv8658RealtimeSetTemp.setText(temp);
        // 功率
        String power = homePageData.getKw();
        if (power.contains(".")){
            // This cuts off rather than rounds: "1.8" becomes "1".
            power = power.split("\\.")[0];
        }
        binding.tv8658RealtimePower.setText(power);

        // 设置温度
        binding.tv8658RealtimeSetTemp.setText(getString(R.string.device_8658_set_temp, String.valueOf(homePageData.getSetTemp())));
        // 设置温度最大值和最小值
        setIntervalViewData(homePageData.getIntervalData());
        // 开关
        binding.iv8658RealtimeTempSwitch.setImageResource(homePageData.getIsOpen() == 1 ? R.mipmap.ic_8651_on : R.mipmap.ic_8651_off);

    }

    private void showPicture(boolean isAnimation) {
        // Redraws from the current lists with a fixed y scale built by createIntRange(0, 50, 10).
        binding.lcv8658Realtime.setData(mTemperatureData, mXAxisList, AxisTickValues.createIntRange(0, 50, 10), isAnimation);
    }


    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        // Placeholders are added before the observers start, so both this first draw and a later
        // rebuild begin with 31 blank slots.
        initAxis();
        initViewModel();
        showPicture(true);
    }

    @Override
    public void initView() {
        binding.lcv8658Realtime.setLineChartName(getString(R.string.device_info_environment_temperature));
        binding.lcv8658Realtime.setUnitText(getString(R.string.unit_temperature));

        // Placeholder values shown until the first home data arrives.
        setTempViewData("0");
        binding.tv8658RealtimeSetTemp.setText(getString(R.string.device_8658_set_temp, "0.0"));
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.iv_8658_realtime_back).subscribe(o -> {
            // getActivity() may be null once the fragment is detached.
            if (getActivity() != null) {
                getActivity().finish();
            }
        });

        // 温度-
        rxClickById(R.id.iv_8658_realtime_power_sub).subscribe(o -> {
            if (mHomeData != null) {
                // 设置温度不能低于最低温度，单次只能减0.5℃
                float temp = Math.max(mMinTemp, mHomeData.getSetTemp() - 0.5f);
                mViewModel.updatBlwbTemp(temp);
            }
        });

        // 开关
        rxClickById(R.id.iv_8658_realtime_temp_switch).subscribe(o -> {
            if (mHomeData != null) {
                // Toggles the state: 0 becomes 1, and any other value becomes 0.
                mViewModel.updateBlwbIsOpen(mHomeData.getIsOpen() == 0 ? 1 : 0);
            }
        });

        // 温度+
        rxClickById(R.id.iv_8658_realtime_power_add).subscribe(o -> {
            if (mHomeData != null) {
                // 设置温度不能高于最高温度，单次只能+0.5℃
                float temp = Math.min(mMaxTemp, mHomeData.getSetTemp() + 0.5f);
                mViewModel.updatBlwbTemp(temp);
            }
        });
    }
}
