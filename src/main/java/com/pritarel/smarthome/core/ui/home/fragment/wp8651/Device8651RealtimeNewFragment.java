/*
 * Shows a device's live readings (water temperature, power, switch state, set temperature and
 * species temperature range) and a line chart of the day's temperature records, all driven by
 * LiveData from a view model owned by the host activity. initData fills 31 blank x-axis slots,
 * subscribes the observers and then draws an empty chart; each records delivery rebuilds both
 * chart lists and redraws. Clicks turn the device on or off and step the set temperature by 0.5
 * inside the species range. The first raise above 38 waits for a tip dialog whose confirm button
 * sends the value. mCurSetTemp is shared by the home-data observer, the set-temperature observer
 * and the step buttons.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8651;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8651HomeDataBean;
import com.pritarel.smarthome.core.bean.Query8651WaterTempRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8651RealtimeNewBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8651.Device8651Activity;
import com.pritarel.smarthome.core.view.dialog.HighTempTipDialog;
import com.pritarel.smarthome.core.viewmodel.wp8651.Activity8651ViewModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Device8651RealtimeNewFragment extends BaseFragment<FragmentDevice8651RealtimeNewBinding> {

    /**
     * The plus button asks for confirmation only once the new value is strictly above this, and
     * the same number is shown in the tip text.
     */
    private static final int SHOW_HIGH_TEMP_TIP_CRITICAL_VALUE = 38;

    /**
     * Both chart lists are held at this many entries; the x list starts as this many " "
     * placeholders.
     */
    private static final int LINE_CHART_VIEW_X_AXIS_NUM = 31;

    private Activity8651ViewModel mViewModel;

    /**
     * English symbols keep a '.' decimal separator on every device locale, e.g. 25 formats as
     * "25.0".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));

    /**
     * This and mMaxSpeciesTemp stay 0 until a "min,max" species string arrives; the observer reads
     * a max of 0 as no range yet.
     */
    private float mMinSpeciesTemp = 0;

    private float mMaxSpeciesTemp = 0;

    /**
     * The step buttons add or subtract 0.5 from this value; only the two observers write it.
     */
    private float mCurSetTemp = 0;

    private BaseDialog mHighTempTipDialog;

    /**
     * Only showHighTempTipDialog sets this, and only to true, so the tip appears at most once per
     * fragment instance.
     */
    private boolean mHasShowHighTempTipDialog = false;

    //x轴数据
    private final List<String> mXAxisList = new ArrayList<>();

    //y轴温度值
    private final List<Float> mTemperatureData = new ArrayList<>();

    @Override
    public FragmentDevice8651RealtimeNewBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentDevice8651RealtimeNewBinding.inflate(inflater, parent, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * Any exception from dismiss is logged and swallowed, and the reference is always cleared so
     * the next showHighTempTipDialog builds a new dialog.
     */
    private void dismissHighTempTipDialog() {
        try {
            if (mHighTempTipDialog != null && mHighTempTipDialog.isShowing()) {
                mHighTempTipDialog.dismiss();
            }
        } catch (Exception e) {
            LogUtils.error("mHighTempTipDialog:" + e.toString());
        } finally {
            mHighTempTipDialog = null;
        }
    }

    @Override
    public void initView() {
        binding.lcv8651Realtime.setLineChartName(getString(R.string.device_info_water_temperature));
        binding.lcv8651Realtime.setUnitText(getString(R.string.unit_temperature));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initAxis();
        initViewModel();
        // Draws the 31 blank labels with no points before any records arrive.
        showPicture(true);
    }

    private void initAxis() {
        // " " marks a free slot that addXAxis fills later, so callers clear the list first or the
        // slots double.
        for (int i = 0; i < LINE_CHART_VIEW_X_AXIS_NUM; i++) {
            mXAxisList.add(" ");
        }
    }

    private void initViewModel() {
        // Scoped to the host activity, so every fragment using that activity as owner gets the
        // same view model.
        mViewModel = new ViewModelProvider(activity).get(Activity8651ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, s -> binding.tv8651RealtimeTitle.setText(s));
        mViewModel.getHomePageDataLiveData().observe(this, device8651HomeDataBean -> {
            if (null == device8651HomeDataBean) {
                return;
            }

            String[] speciesTemp = null;
            if (!TextUtils.isEmpty(device8651HomeDataBean.getSpeciesTemp())) {
                // Expects two integers, e.g. "20,32" gives a minimum of 20 and a maximum of 32.
                speciesTemp = device8651HomeDataBean.getSpeciesTemp().split(",");

                mMinSpeciesTemp = Integer.parseInt(speciesTemp[0]);
                mMaxSpeciesTemp = Integer.parseInt(speciesTemp[1]);
            }

            mCurSetTemp = device8651HomeDataBean.getSetTemperature();

            // A set temperature of 0 is shown as 25 and is not sent to the device. Once a species
            // range is known, a value outside it is clamped and sent, and the rest of this update
            // is skipped, so the screen is not refreshed from this data.
            if (mCurSetTemp == 0) {
                mCurSetTemp = 25;
            } else if (mMaxSpeciesTemp == 0) {
                // No species range has been received yet, so nothing is clamped.
            } else if (mCurSetTemp < mMinSpeciesTemp) {
                // With a range of 20 to 32, a set value of 18 becomes 20 and is sent; 35 would
                // become 32.
                mCurSetTemp = mMinSpeciesTemp;

                mViewModel.updateBlweTemp(mCurSetTemp);
                return;
            } else if (mCurSetTemp > mMaxSpeciesTemp) {
                mCurSetTemp = mMaxSpeciesTemp;

                mViewModel.updateBlweTemp(mCurSetTemp);
                return;
            }

            // State 0 shows the connected icon; any other value shows not connected.
            if (device8651HomeDataBean.getEquipmentState() == 0) {
                binding.iv8651RealtimeOnline.setImageResource(R.mipmap.ic_bluetooth_connected_black);
            } else {
                binding.iv8651RealtimeOnline.setImageResource(R.mipmap.ic_bluetooth_not_connected);
            }

            if (TextUtils.isEmpty(device8651HomeDataBean.getTemperature())) {
                binding.tv8651RealtimeWaterTemp.setText("--℃");
            } else {
                float waterTemp = Float.parseFloat(device8651HomeDataBean.getTemperature());

                // Readings outside 0 to 90 are shown as dashes, e.g. "95" gives "--℃" while
                // "36.47" gives "36.5℃".
                if (waterTemp < 0 || waterTemp > 90) {
                    binding.tv8651RealtimeWaterTemp.setText("--℃");
                } else {
                    binding.tv8651RealtimeWaterTemp.setText(String.format("%s℃", mDecimalFormat.format(waterTemp)));
                }
            }

            if (TextUtils.isEmpty(device8651HomeDataBean.getKw())) {
                binding.tv8651RealtimePower.setText("--");
            } else {
                binding.tv8651RealtimePower.setText(device8651HomeDataBean.getKw());
            }

            if (device8651HomeDataBean.getIsOpen() == 1) {
                binding.iv8651RealtimeSwitch.setImageResource(R.mipmap.ic_8651_on);
            } else {
                binding.iv8651RealtimeSwitch.setImageResource(R.mipmap.ic_8651_off);
            }

            // Shows the value after the 0-to-25 default, which is never sent to the device.
            binding.tv8651RealtimeCurSetTemp.setText(getString(R.string.device_8651_set_temp, mDecimalFormat.format(mCurSetTemp)));

            // Set only when this update carried a species string; otherwise the earlier interval
            // text stays on screen.
            if (speciesTemp != null) {
                binding.tv8651RealtimeTempInterval.setText(getString(R.string.device_8651_temp_interval, speciesTemp[0], speciesTemp[1]));
            }

            if (device8651HomeDataBean.getIsExsiccosis() == 1) {
                // The cast requires the host to be a Device8651Activity.
                Device8651Activity device8651Activity = (Device8651Activity) this.getActivity();
                device8651Activity.showLackWaterDialog();
            }
        });

        // Each delivery holds the whole day's records and rebuilds the chart data from them.
        mViewModel.getWaterTempRecordsLiveData().observe(this, queryWaterTempRecordsBeans -> {
            mXAxisList.clear();
            mTemperatureData.clear();
            // Refills the 31 blank slots, so the rebuild starts from an empty chart.
            initAxis();
            addPictureTodayRecords(queryWaterTempRecordsBeans);

            showPicture(true);
        });

        // Updates only the field, not the label, so the next step button press starts from this
        // value.
        mViewModel.getCurSetTempDataLiveData().observe(this, curSetTemp -> mCurSetTemp = curSetTemp);
    }

    /**
     * 将今日的记录添加到图表数据
     */
    private void addPictureTodayRecords(List<Query8651WaterTempRecordsBean.RecordsListBeanX> recordsListBeanXList) {
        // Records from every group are added in order, as one sequence.
        for (int i = 0; i < recordsListBeanXList.size(); i++) {
            for (Query8651WaterTempRecordsBean.RecordsListBeanX.RecordsListBean recordsBean : recordsListBeanXList.get(i).getRecordsList()) {

                String onlyHour = SmartHomeUtils.extractHourMinute(recordsBean.getTime());

                // Records whose time gives no hour-minute label are dropped.
                if (TextUtils.isEmpty(onlyHour)) {
                    continue;
                }

                float val = recordsBean.getValue();

                // A repeated hour-minute label adds no new point. It only raises that label's
                // point when the new value is higher.
                if (mXAxisList.contains(onlyHour)) {
                    // The label index can be used on mTemperatureData because addXAxis and
                    // addYAxis always add and trim together. Blanks fill from index 0 and values
                    // append from index 0, so a label and its value share a position.
                    int nearIndex = mXAxisList.indexOf(onlyHour);

                    if (val > mTemperatureData.get(nearIndex)) {
                        mTemperatureData.set(nearIndex, val);
                    }
                } else {
                    addXAxis(onlyHour);

                    addYAxis(String.valueOf(val), mTemperatureData);
                }
            }
        }
    }

    /**
     * 添加x轴坐标数据
     *
     * @param valueString 时间字符串
     */
    private void addXAxis(String valueString) {
        // Fills the first placeholder. With none left it appends and drops the oldest, so a 32nd
        // distinct label pushes out the first.
        int emptyIndex = mXAxisList.indexOf(" ");

        if (emptyIndex == -1) {
            mXAxisList.add(valueString);

            if (mXAxisList.size() > LINE_CHART_VIEW_X_AXIS_NUM) {
                mXAxisList.remove(0);
            }
        } else {
            mXAxisList.set(emptyIndex, valueString);
        }
    }

    private void addYAxis(String valueString, List<Float> dataList) {
        if (dataList == null) {
            return;
        }

        // The float goes through its string form and back, e.g. 36.5f becomes "36.5" and then
        // 36.5.
        dataList.add(Float.valueOf(valueString));

        // Trims the oldest value so this list stays aligned with the x list trimmed in addXAxis.
        if (dataList.size() > LINE_CHART_VIEW_X_AXIS_NUM) {
            dataList.remove(0);
        }
    }

    private void showPicture(boolean isAnimator) {
        binding.lcv8651Realtime.setData(mTemperatureData, mXAxisList, AxisTickValues.getTicks0To50Step10(), isAnimator);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Finishes the host activity if the fragment is still attached to one.
        rxClickById(R.id.iv_8651_realtime_back)
                .subscribe(unused -> {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                });

        rxClickById(binding.iv8651RealtimeSwitch)
                .subscribe(unused -> {
                    if (!isOnLine()) {
                        return;
                    }

                    // Defaults to turning on. If home data exists and its isOpen is non-zero, it
                    // sends 0 instead, e.g. isOpen 1 sends 0 and no data yet sends 1.
                    int isOpen = 1;

                    if (!mViewModel.isNullHomePageLiveData() && mViewModel.getHomePageDataLiveData().getValue().getIsOpen() != 0) {
                        isOpen = 0;
                    }

                    // Turning on is blocked while the view model reports isExsiccosis, and the
                    // lack-water dialog is shown instead.
                    if (isOpen == 1 && mViewModel.isExsiccosis()) {
                        Device8651Activity device8651Activity = (Device8651Activity) this.getActivity();
                        device8651Activity.showLackWaterDialog();
                        return;
                    }

                    mViewModel.updateBlweIsOpen(isOpen);
                });

        rxClickById(R.id.iv_8651_realtime_power_sub)
                .subscribe(unused -> {
                    if (!isOnLine()) {
                        return;
                    }

                    // Steps down by 0.5 but not below the minimum, e.g. 20.5 with a minimum of 20
                    // sends 20.0, and 20 sends 20 again.
                    float curTemp = Math.max(mMinSpeciesTemp, mCurSetTemp - 0.5f);

                    updateSetTemp(curTemp);
                });

        rxClickById(R.id.iv_8651_realtime_power_add)
                .subscribe(unused -> {
                    if (!isOnLine()) {
                        return;
                    }

                    // Steps up by 0.5 but not above the maximum, e.g. 38.0 becomes 38.5, which is
                    // above 38 and so goes to the tip first; 37.5 becomes 38.0 and is sent with no
                    // tip.
                    float curTemp = Math.min(mMaxSpeciesTemp, mCurSetTemp + 0.5f);

                    if (curTemp > SHOW_HIGH_TEMP_TIP_CRITICAL_VALUE && !mHasShowHighTempTipDialog) {
                        showHighTempTipDialog(curTemp);

                        // The value is not sent here; the dialog's confirm listener sends it.
                        return;
                    }

                    updateSetTemp(curTemp);
                });
    }

    private boolean isOnLine() {
        // When offline the host shows its offline dialog and the caller drops the action; the cast
        // requires a Device8651Activity host.
        if (!mViewModel.isOnline()) {
            Device8651Activity device8651Activity = (Device8651Activity) this.getActivity();
            device8651Activity.showOfflineDialog(true);

            return false;
        }

        return true;
    }

    private void updateSetTemp(float curTemp) {
        // The label changes at once, while mCurSetTemp waits for the observers, so quick taps all
        // step from the last received value.
        binding.tv8651RealtimeCurSetTemp.setText(getString(R.string.device_8651_set_temp, mDecimalFormat.format(curTemp)));
        mViewModel.updateBlweTemp(curTemp);
    }

    public static Device8651RealtimeNewFragment newFragment() {
        Device8651RealtimeNewFragment fragment = new Device8651RealtimeNewFragment();

        return fragment;
    }

    public void showHighTempTipDialog(float curTemp) {
        // Built once and reused; its confirm listener keeps the curTemp of the call that built it.
        if (null == mHighTempTipDialog) {
            mHighTempTipDialog = new HighTempTipDialog.HighTempTipBuilder(activity)
                    .setTip(getString(R.string.device_8651_high_temp_tip, String.valueOf(SHOW_HIGH_TEMP_TIP_CRITICAL_VALUE)))
                    .setListener((dialog, view) -> updateSetTemp(curTemp))
                    .setCancelable(false)
                    .create();
        }

        // The flag is set only when the dialog is actually shown, not when it was already visible.
        if (!mHighTempTipDialog.isShowing()) {
            mHighTempTipDialog.show();

            mHasShowHighTempTipDialog = true;
        }
    }
}
