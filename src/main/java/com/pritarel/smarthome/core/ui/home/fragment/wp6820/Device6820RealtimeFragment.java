/*
 * Real-time CO2 screen for a device. It gets an Activity6820ViewModel scoped to the host activity
 * and observes the device name, a curve map, recent records, the Bluetooth connection state and
 * live readings. The chart's x labels live in mXAxisList, which keeps at most 31 entries: it
 * starts as 31 blank placeholders that incoming keys replace in order, and later keys push out the
 * oldest. The chart's y ticks and the progress bar's bounds both come from computeYAxis, which
 * picks a wider tick range when any value exceeds 2000.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6820;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.RecentRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice6820RealtimeBinding;
import com.pritarel.smarthome.core.viewmodel.wp6820.Activity6820ViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public class Device6820RealtimeFragment extends BaseFragment<FragmentDevice6820RealtimeBinding> {

    /**
     * Indexed by RealtimeData.getMode(); indices 0 to 5 are battery levels and 6 is the USB icon,
     * and modes outside 0 to 6 are ignored.
     */
    private final int[] mBatteryPowerIcon = {R.mipmap.ic_battery_0, R.mipmap.ic_battery_1,
            R.mipmap.ic_battery_2, R.mipmap.ic_battery_3, R.mipmap.ic_battery_4,
            R.mipmap.ic_battery_5, R.mipmap.ic_battery_usb};

    /**
     * Kept between curve updates, so labels from earlier maps stay unless replaced, reset, or
     * pushed out by the 31-entry limit.
     */
    private final List<String> mXAxisList = new ArrayList<>();

    /**
     * Built lazily on the first tap and reused afterwards.
     */
    private BaseDialog mDensityRefDialog;

    private Activity6820ViewModel mViewModel;

    /**
     * 创建对应的页面
     *
     * @return Fragment
     */
    public static Device6820RealtimeFragment newFragment() {
        return new Device6820RealtimeFragment();
    }

    @NonNull
    @Override
    public FragmentDevice6820RealtimeBinding createViewBinding(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup container) {
        return FragmentDevice6820RealtimeBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public void initView() {
        initCharViews();
        SmartHomeUtils.setUnderline(binding.tv6820RealtimeValueRef);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Back closes the whole host activity, not just this fragment.
        binding.iv6820RealtimeBack.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        rxClickById(binding.iv6820RealtimeConnectState)
                .subscribe(o -> {
                    // When disconnected, the reconnect is posted 500 ms later through the
                    // fragment's message handler; when already connected, only a toast is shown.
                    if (!mViewModel.isConnected()) {
                        getMessageHandler().postDelayed(() -> mViewModel.connectBleDevice(), 500);
                    } else {
                        getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_success));
                    }
                });

        binding.tv6820RealtimeValueRef.setOnClickListener(v -> showDensityRefDialog());
    }

    private void initViewModel() {
        // Using the activity as owner gives this fragment the same ViewModel instance the activity
        // holds, so state set there is seen here.
        mViewModel = new ViewModelProvider(activity).get(Activity6820ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, deviceName -> binding.tv6820RealtimeTitle.setText(deviceName));
        mViewModel.getHomePageCurveLiveData().observe(this, this::handleQueryCurveData);
        mViewModel.getRecentRecordsLiveData().observe(this, recentRecordsBean -> {
            // Only the first record is shown; an empty list leaves the value text and progress bar
            // untouched.
            if (!isEmpty(recentRecordsBean.getRecordsList())) {
                RecentRecordsBean.RecordsListBean recordsListBean = recentRecordsBean.getRecordsList().get(0);
                String itemValue = recordsListBean.getValue();
                // The recent-record value is shown with its fraction dropped, while
                // setProgressMixMax still uses the full value.
                binding.tv6820RealtimeItemValue.setText(getCo2IntValue(itemValue));
                setProgressMixMax(itemValue);
            }
        });


        // SUCCESS shows the connected icon and the battery icon; ERROR shows the disconnected icon
        // and hides the battery. Any other state changes nothing.
        mViewModel.getCurrentBleConnectState().getStateLiveData().observe(this, state -> {
            switch (state) {
                case SUCCESS:
                    getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_success));
                    binding.iv6820RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
                    binding.iv6820RealtimeBattery.setVisibility(View.VISIBLE);
                    break;
                case ERROR:
                    binding.iv6820RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                    getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_failure));
                    binding.iv6820RealtimeBattery.setVisibility(View.GONE);
                default:
                    break;
            }
        });

        // A null reading is skipped so handleRealtimeData never sees one.
        mViewModel.getCurrentRealtimeLiveData().observe(this, realtimeData -> {
            if (realtimeData == null) {
                return;
            }
            handleRealtimeData(realtimeData);
        });
    }

    private void initCharViews() {
        // The chart is labelled and given an empty series at once, so it has axes before any data
        // arrives.
        binding.lcv6820Realtime.setLineChartName(getString(R.string.device_info_co2));
        binding.lcv6820Realtime.setUnitText(getString(R.string.unit_ppm));

        // 先设置一个列表展示
        showDefaultCurveData();
    }

    /**
     * 处理查询图表的数据
     *
     * @param characterQueryDataMap 图表的数据
     */
    private void handleQueryCurveData(Map<String, Float> characterQueryDataMap) {
        // (1)二氧化碳数值的集合
        List<Float> yList = new ArrayList<>();

        // The y values follow the map's own iteration order; the x labels below are merged
        // separately and can differ in count.
        if (characterQueryDataMap.values().size() > 0) {
            yList.addAll(characterQueryDataMap.values());
        }
        // (2)完善X轴
        if (characterQueryDataMap.keySet().size() > 0) {
            // Each key goes through addXAxis, so empty and duplicate keys are skipped and existing
            // labels are kept.
            for (String s : characterQueryDataMap.keySet()) {
                addXAxis(s);
            }
        } else {
            // An empty map resets the axis to the 31 blank placeholders.
            mXAxisList.clear();
            mXAxisList.addAll(createDefaultXAxis());
        }
        // (3)设置图表数据
        binding.lcv6820Realtime.setData(yList, mXAxisList, computeYAxis(yList), true);
    }

    private void showDefaultCurveData() {
        mXAxisList.clear();
        mXAxisList.addAll(createDefaultXAxis());
        List<Float> characterQueryDataList = new ArrayList<>();
        binding.lcv6820Realtime.setData(characterQueryDataList, mXAxisList, computeYAxis(characterQueryDataList), true);
    }

    /**
     * 往图表X轴添加值
     */
    private void addXAxis(String xAxis) {
        // Example: on a fresh list of 31 blanks, the first new key replaces index 0 and the next
        // replaces index 1. Once no blank is left, a new key is appended, giving 32, and index 0
        // is removed, giving 31 again.
        if (!TextUtils.isEmpty(xAxis) && !mXAxisList.contains(xAxis)) {
            // 查找空白占位值的索引
            int index = mXAxisList.indexOf(" ");
            if (index == -1) {
                mXAxisList.add(xAxis);
                // 只显示31个数据
                if (mXAxisList.size() > 31) {
                    mXAxisList.remove(0);
                }
            } else {
                mXAxisList.set(index, xAxis);
            }
        }

    }

    /**
     * A single space is the placeholder that addXAxis searches for with indexOf(" ").
     */
    private ArrayList<String> createDefaultXAxis() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < 31; i++) {
            list.add(" ");
        }
        return list;
    }

    /**
     * 根据数值范围设置刻度值
     *
     * @param yList 一条线的y 轴的值集合
     */
    private List<Float> computeYAxis(List<Float> yList) {
        // An empty list keeps the default ticks and also avoids Collections.max, which throws on
        // an empty list. Example: a maximum of 1800 keeps the (400, 2000, 400) range, while 2100
        // switches to (400, 5000, 1150).
        List<Float> yAxis = AxisTickValues.createIntRange(400, 2000, 400);
        if (!isEmpty(yList) && Collections.max(yList) > 2000) {
            return AxisTickValues.createIntRange(400, 5000, 1150);
        }
        return yAxis;
    }

    /**
     * 获取二氧化碳的整数值
     *
     * @param co2Value 二氧化碳的值
     */
    private String getCo2IntValue(String co2Value) {
        try {
            // Example: "812.7" becomes "812"; text that does not parse is returned as it came in.
            float value = Float.parseFloat(co2Value);
            return String.valueOf((int) value);
        } catch (NumberFormatException e) {
            return co2Value;
        }
    }

    private void setProgressMixMax(String currentValue) {
        try {
            // The bar's minimum and maximum are the first and last ticks computed for this single
            // value. Example: 2500 selects the wide range, while 900 selects the default one. Text
            // that does not parse leaves the bar unchanged.
            float value = Float.parseFloat(currentValue);
            List<Float> yList = new ArrayList<>();
            yList.add(value);
            List<Float> axisTickValues = computeYAxis(yList);
            binding.pb6820RealtimeItem.setProgressMinMax(axisTickValues.get(0), axisTickValues.get(axisTickValues.size() - 1));
            binding.pb6820RealtimeItem.setProgress(value);
        } catch (NumberFormatException e) {
            // ignore
        }
    }

    private void handleRealtimeData(Activity6820ViewModel.RealtimeData realtimeData) {
        // A mode outside the icon array leaves the current battery icon in place instead of
        // throwing.
        int mode = realtimeData.getMode();
        if (mode > -1 && mode < mBatteryPowerIcon.length) {
            binding.iv6820RealtimeBattery.setImageResource(mBatteryPowerIcon[realtimeData.getMode()]);
        }
        // The live value is shown through String.valueOf, not through getCo2IntValue as the
        // recent-records path is.
        String value = String.valueOf(realtimeData.getValue());
        binding.tv6820RealtimeItemValue.setText(value);
        setProgressMixMax(value);
    }

    private void showDensityRefDialog() {
        // Reuses the device-offline popup layout. Each view is looked up and checked for null
        // before use, since the layout may lack some of them.
        if (mDensityRefDialog == null) {
            mDensityRefDialog = new BaseDialog.Builder<>(getContext())
                    .setContentView(R.layout.pop_6223_device_offline)
                    .setCancelable(false).create();
        }

        if (mDensityRefDialog != null) {
            TextView tvMessage = mDensityRefDialog.findViewById(R.id.tv_6223_offline_msg);
            Button btSure = mDensityRefDialog.findViewById(R.id.bt_6223_offline_finish);
            View ivBack = mDensityRefDialog.findViewById(R.id.iv_6223_offline_back);
            ImageView ivTip = mDensityRefDialog.findViewById(R.id.iv_tip);
            TextView tvTitle = mDensityRefDialog.findViewById(R.id.tv_title);

            if (tvMessage != null) {
                tvMessage.setText(getString(R.string.co2_density_ref_dec));
            }

            if (btSure != null) {
                btSure.setText(getString(R.string.back));
                // The confirm button only dismisses, and the dialog is kept for later taps because
                // setCancelable(false) blocks closing it by going back.
                btSure.setOnClickListener(v -> mDensityRefDialog.dismiss());
            }

            if (ivBack != null) {
                ivBack.setVisibility(View.GONE);
            }

            if (ivTip != null) {
                ivTip.setVisibility(View.GONE);
            }

            if (tvTitle != null) {
                // The title is padded top and bottom by the dp_10 dimension in pixels.
                int padding = getResources().getDimensionPixelSize(R.dimen.dp_10);
                tvTitle.setPadding(0, padding, 0, padding);
                tvTitle.setText(getString(R.string.co2_density_title));
            }
            // Texts and listeners are set again on every show, so the reused dialog always shows
            // the same content.
            mDensityRefDialog.show();
        }
    }
}
