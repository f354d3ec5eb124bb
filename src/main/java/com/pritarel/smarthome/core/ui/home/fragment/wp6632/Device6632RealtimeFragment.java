/*
 * Shows live dose readings from a view model shared with the host activity: a gauge panel, peak,
 * average, total and time text, battery and connection icons, and a line chart of up to seven
 * points. initView binds the view model, and its LiveData observers push each update into the
 * views. The chart state is two parallel lists of x labels and values; addPictureTodayRecords and
 * showDefaultLinearPicture refill them, and showPicture renders them with y ticks from
 * computeYAxis. mUnitIndex is set from the settings data and picks the unit label, the gauge range
 * and which record types are charted, so it must stay within 0..4 because it indexes both unit
 * arrays.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6632;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query6632DoseRecordsBean;
import com.pritarel.smarthome.core.bean.Table6632MeasureDoseRecord;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.databinding.FragmentDevice6632RealtimeBinding;
import com.pritarel.smarthome.core.view.dialog.TipDialog;
import com.pritarel.smarthome.core.viewmodel.wp6632.Activity6632ViewModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class Device6632RealtimeFragment extends BaseFragment<FragmentDevice6632RealtimeBinding> {


    private Activity6632ViewModel mViewModel;


    /**
     * 折线图数据集合
     */
    List<Float> mMeasureDoseData = new ArrayList<>();

    /**
     * 折线图x轴坐标集合
     */
    List<String> mXAxisList = new ArrayList<>();


    /**
     * 电池图标
     */
    private final int[] mBatteryPowerIcon = {
            R.mipmap.ic_battery_0, R.mipmap.ic_battery_1, R.mipmap.ic_battery_2, R.mipmap.ic_battery_3, R.mipmap.ic_battery_4,
            R.mipmap.ic_battery_5, R.mipmap.ic_battery_5, R.mipmap.ic_battery_charge
    };


    /**
     * 低电量提示弹窗
     */
    private BaseDialog mLowPowerTipDialog;


    /**
     * 低电量提示弹窗的记录时间
     */
    private long mLowPowerShowTimestamp;


    /**
     * 单位对应结果
     */
    private final String[] mUnit = {AppContext.getInstance().getString(R.string.unit_μSvh),
            AppContext.getInstance().getString(R.string.unit_μGyh),
            AppContext.getInstance().getString(R.string.unit_mRh),
            AppContext.getInstance().getString(R.string.unit_CPS),
            AppContext.getInstance().getString(R.string.unit_CPM)
    };


    /**
     * 量程对应结果
     */
    private final float[] mUnitRangeMaxValue = {
            10, 10, 1, 100, 600
    };


    /**
     * 当前单位的下标
     */
    private int mUnitIndex = 0;


    /**
     * English symbols keep the decimal separator a dot whatever the device locale, so 1.5f always
     * formats as "1.50".
     */
    private final DecimalFormat mDecimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ENGLISH));


    public static Device6632RealtimeFragment newFragment() {
        return new Device6632RealtimeFragment();
    }


    @Override
    public int getTitleBarId() {
        return 0;
    }


    @Override
    public FragmentDevice6632RealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice6632RealtimeBinding.inflate(inflater, container, false);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Starts the chart on a zero-filled hourly axis, so it is not empty before any records
        // arrive.
        showDefaultLinearPicture();
    }


    @Override
    public void initView() {
        binding.lcv6632Realtime.setLineChartName(getString(R.string.device_6632_realtime_lcv));
        // Matches the initial mUnitIndex of 0 until settings data says otherwise.
        binding.lcv6632Realtime.setUnitText(getString(R.string.unit_μSvh));
        initViewModel();
    }


    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.iv_6632_realtime_back).subscribe(object -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        rxClickById(binding.iv6632RealtimeConnectState).subscribe(object -> {
            // Tapping the connection icon asks the view model to start a Bluetooth connection.
            mViewModel.deviceBleConnection();
        });
    }


    /**
     * 初始化ViewModel
     */
    private void initViewModel() {
        // Scoping to the activity gives every fragment of that activity the same instance and the
        // same LiveData.
        mViewModel = new ViewModelProvider(activity).get(Activity6632ViewModel.class);


        mViewModel.getDeviceNameLiveData().observe(this, deviceName -> {
            binding.tv6632RealtimeTitle.setText(deviceName);
        });


        mViewModel.getBleConnectStatus().getStateLiveData().observe(this, state -> {
            // Only SUCCESS and ERROR change the UI; any other state leaves the icons as they are.
            // The battery icon is shown only while connected.
            switch (state) {
                case SUCCESS:
                    getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_success));
                    setGlideResId(binding.iv6632RealtimeConnectState, R.mipmap.ic_bluetooth_connected);
                    binding.iv6632RealtimeBattery.setVisibility(View.VISIBLE);
                    break;
                case ERROR:
                    getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_failure));
                    setGlideResId(binding.iv6632RealtimeConnectState, R.mipmap.ic_bluetooth_not_connected);
                    binding.iv6632RealtimeBattery.setVisibility(View.GONE);
                    break;
            }
        });


        // The level is cast to int here; setBatteryIcon ignores values outside the icon table.
        mViewModel.getBatteryLiveData().observe(this, plevel -> setBatteryIcon((int) plevel));


        mViewModel.getHomePageDataLiveData().observe(this, this::homePageSetUiData);


        mViewModel.getSettingPageDataLiveData().observe(this, settingBean -> {
            if (settingBean != null) {
                mUnitIndex = settingBean.getUnit();
                // Dose-rate units 0..2 show the unit and chart name; count units 3 and 4 blank
                // both. Any other value still changes mUnitIndex but leaves the labels untouched.
                if (mUnitIndex == 0 || mUnitIndex == 1 || mUnitIndex == 2) {
                    binding.lcv6632Realtime.setUnitText(mUnit[mUnitIndex]);
                    binding.lcv6632Realtime.setLineChartName(getString(R.string.device_6632_realtime_lcv));
                } else if (mUnitIndex == 3 || mUnitIndex == 4) {
                    binding.lcv6632Realtime.setUnitText("");
                    binding.lcv6632Realtime.setLineChartName("");
                }
                binding.lcv6632Realtime.requestLayout();
            }
        });


        // Records are refilled first and then redrawn with animation.
        mViewModel.getMainDoseRecordsLiveData().observe(this, data -> {
            addPictureTodayRecords(data);
            showPicture(true);
        });
    }


    /**
     * 将今日记录填入折线图数据
     */
    private void addPictureTodayRecords(List<Query6632DoseRecordsBean.RecordsListBeanX> data) {
        // Both lists are cleared together so labels and values stay index-aligned.
        if (mXAxisList != null) {
            mXAxisList.clear();
            mMeasureDoseData.clear();
        }
        for (int i = 0; i < data.size(); i++) {
            Query6632DoseRecordsBean.RecordsListBeanX recordsListBeanX = data.get(i);
            // CPS 只取类型 22 的记录，CPM 只取类型 21 的记录
            if ((mUnitIndex == 3 && recordsListBeanX.getDataType() != 22) || (mUnitIndex == 4 && recordsListBeanX.getDataType() != 21)) {
                continue;
            }
            // In units 0..2 only type 20 records are charted; in units 3 and 4 the check above has
            // already filtered the type.
            if (mUnitIndex == 3 || mUnitIndex == 4 || recordsListBeanX.getDataType() == 20) {
                List<Query6632DoseRecordsBean.RecordsListBeanX.RecordsListBean> records = recordsListBeanX.getRecordsList();
                if (!BaseFragment.isEmpty(records)) {
                    // Walking backwards takes the last entries in list order first; the reverse
                    // below restores list order. With ten entries at 10:00..10:09, this takes
                    // 10:09 down to 10:03, and the reversed chart reads 10:03..10:09.
                    for (int j = records.size() - 1; j >= 0; j--) {
                        Query6632DoseRecordsBean.RecordsListBeanX.RecordsListBean recordsListBean = records.get(j);
                        String timeTX = recordsListBean.getTime();
                        // Characters 11..15 of a "yyyy-MM-dd HH:mm:ss" shaped string are "HH:mm".
                        // A string shorter than 16 characters throws.
                        timeTX = timeTX.substring(11, 16);
                        // Labels are per minute, so only the first record met for a given minute
                        // is kept, and its value stays paired with that label.
                        if (!mXAxisList.contains(timeTX)) {
                            mXAxisList.add(timeTX);
                            // In unit 2 a stored value of 5.0 is charted as 0.5.
                            mMeasureDoseData.add(mUnitIndex == 2 ? recordsListBean.getValue() * 0.1f : recordsListBean.getValue());
                        }
                        // Caps the chart at seven points.
                        if (mXAxisList.size() >= 7) {
                            break;
                        }
                    }
                    if (BaseFragment.isEmpty(mXAxisList)) {
                        showDefaultLinearPicture();
                    } else {
                        Collections.reverse(mXAxisList);
                        Collections.reverse(mMeasureDoseData);
                    }
                }
            }
        }
    }


    /**
     * 显示默认折线图数据
     */
    private void showDefaultLinearPicture() {
        if (mXAxisList != null) {
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
            // Replaces the value list with zeros, one per hour label, so both lists have the same
            // length.
            mMeasureDoseData = new ArrayList<>(Collections.nCopies(mXAxisList.size(), 0f));
        }
        showPicture(true);
    }


    /**
     * @param measureDoseModel 主页数据
     */
    private void homePageSetUiData(Table6632MeasureDoseRecord measureDoseModel) {
        if (measureDoseModel != null) {
            // mUnitIndex indexes both arrays; for example, unit 4 gives the label at index 4 and a
            // gauge range of 0..600.
            String unitTX = mUnit[mUnitIndex];
            float rangeTX = mUnitRangeMaxValue[mUnitIndex];
            // The peak is read and shown in μSv/h (mUnit[0]) whatever unit is selected.
            float usvHMax = measureDoseModel.getUsvHMax();
            float value;
            switch (mUnitIndex) {
                case 0:
                case 1:
                    // Units 0 and 1 both show the usvH reading; only the label differs.
                    value = measureDoseModel.getUsvH();
                    binding.lcv6632Realtime.setUnitText(mUnit[mUnitIndex]);
                    binding.lcv6632Realtime.setLineChartName(getString(R.string.device_6632_realtime_lcv));
                    break;
                case 2:
                    value = measureDoseModel.getmRH();
                    binding.lcv6632Realtime.setUnitText(mUnit[mUnitIndex]);
                    binding.lcv6632Realtime.setLineChartName(getString(R.string.device_6632_realtime_lcv));
                    break;
                case 3:
                    value = measureDoseModel.getCps();
                    binding.lcv6632Realtime.setUnitText("");
                    binding.lcv6632Realtime.setLineChartName("");
                    break;
                case 4:
                    value = measureDoseModel.getCpm();
                    binding.lcv6632Realtime.setUnitText("");
                    binding.lcv6632Realtime.setLineChartName("");
                    break;
                default:
                    value = 0.0f;
                    break;
            }
            binding.lcv6632Realtime.requestLayout();
            binding.ipv6632RealtimePanel.setUnit(unitTX);
            binding.ipv6632RealtimePanel.setValueRange(0f, rangeTX);
            binding.ipv6632RealtimePanel.setValue(value);
            //计数日期
            binding.tv6632RealtimeDate.setText(measureDoseModel.getCountDate());
            //峰值
            binding.tv6632RealtimeDataPeak.setText(mDecimalFormat.format(usvHMax).concat(mUnit[0]));
            //均值
            binding.tv6632RealtimeDataAverage.setText(mDecimalFormat.format(measureDoseModel.getUsvHAverage()).concat(getString(R.string.unit_μSvh)));
            //累计剂量
            if (measureDoseModel.getUsvCount() >= 1000f) {
                binding.tv6632RealtimeDataTotal.setText(mDecimalFormat.format(measureDoseModel.getUsvCount() / 1000f).concat(getString(R.string.unit_mSvh)));
            } else {
                binding.tv6632RealtimeDataTotal.setText(mDecimalFormat.format(measureDoseModel.getUsvCount()).concat(getString(R.string.unit_μSv)));
            }
            //累计时间
            binding.tv6632RealtimeDataTime.setText(measureDoseModel.getCountTime());
        }
    }


    /**
     * 设置电池图标
     */
    private void setBatteryIcon(int levelValue) {
        // Valid levels are 0..7. Levels 5 and 6 share one icon, and 7 shows the charging icon.
        // Level 0 opens the low-power dialog and any other level closes it.
        if (levelValue > -1 && levelValue < mBatteryPowerIcon.length) {
            setGlideResId(binding.iv6632RealtimeBattery, mBatteryPowerIcon[levelValue]);
            if (levelValue == 0) {
                showLowPowerDialog();
            } else {
                if (mLowPowerTipDialog != null) {
                    mLowPowerTipDialog.dismiss();
                }
            }
        }
    }


    /**
     * @param resId 加载图标
     */
    private void setGlideResId(ImageView imageView, int resId) {
        // The current drawable is kept as the placeholder, so the icon does not blank while the
        // new one loads; disk caching is off for these local resources.
        Glide.with(this)
                .load(ResourcesCompat.getDrawable(getResources(), resId, null))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(imageView.getDrawable())
                .skipMemoryCache(false)
                .into(imageView);
    }


    /**
     * 显示折线图
     */
    private void showPicture(boolean inAnimation) {
        // Y ticks are recomputed from the current values on every draw.
        binding.lcv6632Realtime.setData(mMeasureDoseData, mXAxisList, computeYAxis(mMeasureDoseData), inAnimation);
    }


    /**
     * 计算折线图y轴刻度
     * @param axisValues 折线图数据
     * @return 折线图y轴
     */
    private List<Float> computeYAxis(List<Float> axisValues) {
        // The fixed tick list is used when there is no data or the maximum is at most 0.2, so
        // all-zero or negative data gets the default scale.
        List<Float> defaultAxisTick = AxisTickValues.getTicks0To20Step05();
        if (BaseFragment.isEmpty(axisValues)) {
            return defaultAxisTick;
        }
        float maxValue = Collections.max(axisValues);
        if (maxValue <= 0.2) {
            return defaultAxisTick;
        }
        // Example: max 1.3 gives (int)(7.5) = 7, step 0.35, and ticks from 0 toward 1.75. The top,
        // newMax × 0.25, is always above max, because newMax exceeds max × 5.
        int newMaxVALue = (int) ((maxValue * 5) + 1);
        float step = (float) newMaxVALue * (float) 0.05;
        return AxisTickValues.createFloatRange(0f, step * 5, step);
    }


    /**
     * 获取x轴数据
     */
    private List<String> getDayXAxisList() {
        // 获取当前时间
        Calendar calendar = Calendar.getInstance();
        // Gives seven hourly labels ending at the current hour: 14 gives 8:00..14:00, 23 gives
        // 16:00..22:00, and 3 gives 0:00..6:00. Hours are not zero-padded.
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        // 确定起始时间
        int startHour;
        if (currentHour > 22) {
            // 如果当前时间超过 22 点，则从 16 点到 22 点
            startHour = 16;
        } else if (currentHour < 6) {
            // 如果当前时间小于 6 点，则从 0 点到 6 点
            startHour = 0;
        } else {
            // 如果当前时间在 6 点到 22 点之间，则从当前时间前 6 小时开始
            startHour = currentHour - 6;
        }
        // 生成 7 个时间，人为每个时间间隔为 1 小时
        List<String> timeList = new ArrayList<>();
        // 从起始时间开始，每隔一小时添加时间到列表中
        for (int i = startHour; i < startHour + 7; i++) {
            // 格式化时间，并添加到列表中
            String time = String.format("%s:00", String.valueOf(i));
            timeList.add(time);
        }
        return timeList;
    }


    /**
     * 低电量提示弹窗
     */
    private void showLowPowerDialog() {
        // The dialog is built once and reused. Its dismiss listener records the time, which starts
        // the 30-minute quiet period.
        if (mLowPowerTipDialog == null) {
            mLowPowerTipDialog = new TipDialog.Builder(activity)
                    .setOnDismissListener(dialog -> mLowPowerShowTimestamp = System.currentTimeMillis())
                    .build();
            //设置提示文字
            TextView textView = mLowPowerTipDialog.findViewById(R.id.tv_low_power_tip);
            if (textView != null) {
                String tips = getString(R.string.lower_power_normal_des);
                textView.setText(tips);
            }
        }
        //间隔30分钟
        long pitch = 1800000L;
        // The timestamp starts at 0, so the first low reading shows the dialog. Within 30 minutes
        // of the last dismissal, it is dismissed instead of shown.
        if ((System.currentTimeMillis() - mLowPowerShowTimestamp > pitch)) {
            mLowPowerTipDialog.show();
        } else {
            mLowPowerTipDialog.dismiss();
        }
    }


}
