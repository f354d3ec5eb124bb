/*
 * Shows the live state of a heating device and lets the user change its power and set temperature.
 * It observes three LiveData streams from a ViewModel shared with the host activity: the device
 * name, the home-page data and the water-temperature records. Home-page data drives the power,
 * heating and water-lack display and maps the set temperature onto a seekbar whose range is the
 * species minimum to maximum. Records feed a rolling 31-point chart. initData prepares the chart
 * axis and loads the animation before attaching observers. Every user control first checks that
 * the device is online, then sends its update through the ViewModel.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8651;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8651WaterTempRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8651RealtimeBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8651.Device8651Activity;
import com.pritarel.smarthome.core.viewmodel.wp8651.Activity8651ViewModel;

import java.util.ArrayList;
import java.util.List;

public class Device8651RealtimeFragment extends BaseFragment<FragmentDevice8651RealtimeBinding> {
    /**
     * Window size of the chart: both the label list and the value list are trimmed to this many
     * entries.
     */
    private static final int LINE_CHART_VIEW_XAXIS_NUM = 31;
    private Activity8651ViewModel mViewModel;
    private AnimationDrawable mAnimationDrawable;
    /**
     * Stays 0 until home-page data carries a species range, so until then the seekbar maximum is 0
     * and progress equals the raw set temperature.
     */
    private int mMinSpeciesTemp = 0;//最小品种温度
    private int mMaxSpeciesTemp = 0;//最大品种温度

    /**
     * Labels start as 31 blank placeholders while values start empty, so at first the chart
     * receives fewer values than labels.
     */
    List<String> mXAxisList = new ArrayList<>();
    List<Float> mTemperatureData = new ArrayList<>();

    @Override
    public FragmentDevice8651RealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8651RealtimeBinding.inflate(inflater, container, false);
    }

    public static Device8651RealtimeFragment newFragment() {
        return new Device8651RealtimeFragment();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run before showPicture so the first chart draw already has its 31 label slots.
        initAxis();
        mAnimationDrawable = (AnimationDrawable) ContextCompat.getDrawable(getContext(), R.drawable.device_8651_heating_animation);
        initViewModel();
        showPicture(true);
    }

    @Override
    public void initView() {
        binding.lcv8651Realtime.setLineChartName(getString(R.string.device_info_water_temperature));
        binding.lcv8651Realtime.setUnitText(getString(R.string.unit_temperature));
    }

    /**
     * Reduces each record's time to an hour-minute label and merges records that share a label,
     * keeping the higher value. For example, 10:05=20 then 10:05=22 leaves one point of 22, and a
     * following 10:06=21 adds a new point. Records whose label comes back empty are skipped.
     */
    private void addPictureTodayRecords(List<Query8651WaterTempRecordsBean.RecordsListBeanX> recordsListBeanX) {
        for (int i = 0; i < recordsListBeanX.size(); i++) {
            for (Query8651WaterTempRecordsBean.RecordsListBeanX.RecordsListBean recordsList : recordsListBeanX.get(i).getRecordsList()) {
                String axisXValue = SmartHomeUtils.extractHourMinute(recordsList.getTime());
                if (TextUtils.isEmpty(axisXValue)) {
                    continue;
                }
                float yAxisValue = recordsList.getValue();
                if (mXAxisList.contains(axisXValue)) {
                    // Only the most recently added value is compared and raised, so this updates
                    // the matching point only when a repeated label follows its own entry.
                    int size = mTemperatureData.size() - 1;
                    if (yAxisValue > mTemperatureData.get(size)) {
                        mTemperatureData.set(size, yAxisValue);
                    }
                } else {
                    addXAxis(axisXValue);
                    addYAxis(String.valueOf(yAxisValue), mTemperatureData);
                }
            }
        }
    }

    /**
     * Fills the first blank placeholder left to right. Once none remain, it appends and drops the
     * oldest label, so a 32nd label pushes out the first.
     */
    private void addXAxis(String label) {
        int indexOf = mXAxisList.indexOf(" ");
        if (indexOf == -1) {
            mXAxisList.add(label);
            if (mXAxisList.size() > LINE_CHART_VIEW_XAXIS_NUM) {
                mXAxisList.remove(0);
            }
        } else {
            mXAxisList.set(indexOf, label);
        }
    }

    /**
     * Parses the text back to a Float and applies the same 31-entry trimming as the labels,
     * keeping values aligned with labels once both are full. A null list is ignored.
     */
    private void addYAxis(String value, List<Float> list) {
        if (list != null) {
            list.add(Float.valueOf(value));
            if (list.size() > LINE_CHART_VIEW_XAXIS_NUM) {
                list.remove(0);
            }
        }
    }

    private void initAxis() {
        for (int i = 0; i < LINE_CHART_VIEW_XAXIS_NUM; i++) {
            mXAxisList.add(" ");
        }
    }

    /**
     * 初始化viewModel
     */
    private void initViewModel() {
        // Scoped to the activity, so this fragment and its host share one ViewModel instance and
        // its LiveData.
        mViewModel = new ViewModelProvider(activity).get(Activity8651ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, s -> {
            binding.tv8651RealtimeTitle.setText(s);
        });
        mViewModel.getHomePageDataLiveData().observe(this, data -> {
            if (data == null) {
                return;
            }
            String[] strings = null;
            if (!TextUtils.isEmpty(data.getSpeciesTemp())) {
                // Expects "min,max". A value without a comma makes strings[1] throw, and
                // non-numeric parts make parseInt throw.
                strings = data.getSpeciesTemp().split(",");
                mMinSpeciesTemp = Integer.parseInt(strings[0]);
                mMaxSpeciesTemp = Integer.parseInt(strings[1]);
            }
            float setTemperature = data.getSetTemperature();
            // A set temperature of 0 is shown as 25.
            if (setTemperature == 0) {//默认品种温度
                setTemperature = 25f;
            } else {
                // Once a species maximum is known, a set temperature above it is pushed back down to the maximum.
                // This return skips the rest of the UI refresh until the next emission.
                if (mMaxSpeciesTemp > 0 && setTemperature > mMaxSpeciesTemp) {//调整品种温度
                    mViewModel.updateBlweTemp(mMaxSpeciesTemp);
                    return;
                }
            }
            // State 0 shows the connected icon. Any other value shows the disconnected one.
            if (data.getEquipmentState() == 0) {
                binding.iv8651RealtimeOnline.setImageResource(R.mipmap.ic_bluetooth_connected);
            } else {
                binding.iv8651RealtimeOnline.setImageResource(R.mipmap.ic_bluetooth_not_connected);
            }

            // An empty or negative reading shows "--". A non-integer reading makes parseInt throw.
            if (TextUtils.isEmpty(data.getTemperature())) {
                binding.tv8651CurWaterTemp.setText(getString(R.string.cur_water_temp, "--"));
            } else if (Integer.parseInt(data.getTemperature())< 0) {
                binding.tv8651CurWaterTemp.setText(getString(R.string.cur_water_temp, "--"));
            } else {
                binding.tv8651CurWaterTemp.setText(getString(R.string.cur_water_temp, data.getTemperature()));
            }

            //是否开机
            if (data.getIsOpen() == 1) {
                // The animation is stopped first so standby shows a static image. It restarts only
                // in the heating branch.
                if (null != mAnimationDrawable) {
                    mAnimationDrawable.stop();
                }
                //加温状态，0待机，其他为加热
                if (data.getState() == 0) {
                    binding.iv8651Pic.setImageResource(R.mipmap.ic_8651_normal);
                    binding.tv8651WorkState.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    binding.tv8651WorkState.setText(getString(R.string.standby));
                } else {
                    if (null != mAnimationDrawable) {
                        binding.iv8651Pic.setImageDrawable(mAnimationDrawable);
                        mAnimationDrawable.start();
                    }
                    binding.tv8651WorkState.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                    binding.tv8651WorkState.setText(getString(R.string.heating));
                }
                binding.iv8651Switch.setImageResource(R.mipmap.ic_power_on);
                binding.tv8651DeviceState.setText(getString(R.string.device_power_on));
            } else {
                binding.iv8651Pic.setImageResource(R.mipmap.ic_8651_normal);
                binding.tv8651WorkState.setText("");
                binding.iv8651Switch.setImageResource(R.mipmap.ic_power_off);
                binding.tv8651DeviceState.setText(getString(R.string.device_power_off));
            }
            //是否缺水
            if (data.getIsExsiccosis() == 1) {
                binding.tv8651WorkState.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                binding.tv8651WorkState.setText(getString(R.string.lack_of_water));
            }

            // strings stays null when speciesTemp is empty, so the min and max labels keep their
            // previous text.
            if (strings != null) {
                binding.tv8651MinTemp.setText(String.format("%s℃", strings[0]));
                binding.tv8651MaxTemp.setText(String.format("%s℃", strings[1]));
            }
            binding.tv8651CurTemp.setText(getString(R.string.cur_set_temp, String.valueOf(setTemperature)));
            // Seekbar progress is an offset from the species minimum. With a range of 20,30 and a
            // set temperature of 26, max is 10 and progress is 6.
            int max = mMaxSpeciesTemp - mMinSpeciesTemp;
            binding.acsb8651TempValue.setMax(max);
            binding.acsb8651TempValue.setProgress((int) (setTemperature - mMinSpeciesTemp));

        });
        // Each emission appends to the existing series instead of replacing it, then redraws the
        // chart.
        mViewModel.getWaterTempRecordsLiveData().observe(this, recordsListBeanXES -> {
            addPictureTodayRecords(recordsListBeanXES);
            showPicture(true);
        });
    }

    /**
     * 检查在线
     */
    private boolean isOnLine() {
        // When offline, shows the activity's offline dialog and returns false so the caller aborts
        // its action.
        if (!mViewModel.isOnline()) {
            ((Device8651Activity) getActivity()).showOfflineDialog(true);
            return false;
        }
        return true;
    }

    /**
     * Passes the shared lists themselves with fixed 0–40 ticks in steps of 10.
     */
    private void showPicture(boolean isInit) {
        binding.lcv8651Realtime.setData(mTemperatureData, mXAxisList, AxisTickValues.getTicks0To40Step10(), isInit);
    }

    /**
     * 更新设定的温度
     */
    private void updateSetTemp(int seekbarProgress) {
        // Inverse of the observer's mapping: progress 6 with a minimum of 20 gives 26, which is
        // displayed and sent to the device.
        int curTemp = mMinSpeciesTemp + seekbarProgress;
        binding.tv8651CurTemp.setText(getString(R.string.cur_set_temp, String.valueOf(curTemp)));
        //更新8651加温设置的温度
        mViewModel.updateBlweTemp(curTemp);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and drops the animation so it no longer runs after the fragment is destroyed.
        if (null != mAnimationDrawable) {
            mAnimationDrawable.stop();
            mAnimationDrawable = null;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.iv_8651_realtime_back).subscribe(unit -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        //开关机
        rxClickById(binding.iv8651Switch).subscribe(unit -> {
            if (!isOnLine()) {
                return;
            }
            // Toggles power: when current data exists and reports on (non-zero), it sends 0. When
            // data is missing or reports off, it sends 1.
            int isOpen = (!mViewModel.isNullHomePageLiveData() && mViewModel.getHomePageDataLiveData().getValue().getIsOpen() != 0) ? 0 : 1;
            // Only turning on is blocked by a water shortage. Turning off is always sent.
            if (isOpen == 1 && mViewModel.isExsiccosis()) {
                ((Device8651Activity) getActivity()).showLackWaterDialog();//检查缺水
                return;
            }
            mViewModel.updateBlweIsOpen(isOpen);
        });
        //减温度
        rxClickById(R.id.iv_8651_sub_temp).subscribe(unit -> {
            if (!isOnLine()) {
                return;
            }
            int seekbarProgress = binding.acsb8651TempValue.getProgress();
            // Progress cannot go below 0, which corresponds to the species minimum.
            if (seekbarProgress > 0) {
                seekbarProgress--;
                binding.acsb8651TempValue.setProgress(seekbarProgress);
                updateSetTemp(seekbarProgress);
            }
        });
        //加温度
        rxClickById(R.id.iv_8651_add_temp).subscribe(unit -> {
            if (!isOnLine()) {
                return;
            }
            int seekbarProgress = binding.acsb8651TempValue.getProgress();
            // The upper bound matches the seekbar maximum set by the observer, so the set
            // temperature never exceeds the species maximum.
            if (seekbarProgress < (mMaxSpeciesTemp - mMinSpeciesTemp)) {
                seekbarProgress++;
                binding.acsb8651TempValue.setProgress(seekbarProgress);
                updateSetTemp(seekbarProgress);
            }
        });
        //设置温度
        binding.acsb8651TempValue.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Programmatic setProgress calls from the observer and the +/- buttons arrive with
                // fromUser false. They are skipped so the buttons, which call updateSetTemp
                // themselves, don't send twice and redrawing doesn't echo a value back to the
                // device.
                if (!fromUser) {
                    return;
                }
                if (!isOnLine()) {
                    return;
                }
                // 更新8651加温设置的温度
                updateSetTemp(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
