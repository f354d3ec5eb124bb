/*
 * Shows a CO2 sensor's live reading, battery icon, connection state and recent curve, all driven
 * by LiveData from the activity-scoped Activity6820ViewModel. initData registers the observers,
 * initView sets up the chart with 31 blank x-axis slots, and setListener attaches the back,
 * connect and reference-text clicks. Readings from the recent-records list and from the realtime
 * stream both go to the value text and to setProgressMixMax. setProgressMixMax rescales the
 * progress bar with the same computeYAxis rule the chart uses. Curve maps are merged into
 * mXAxisList, which keeps its labels across updates, before the chart is redrawn.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6820;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.RecentRecordsBean;
import com.pritarel.smarthome.commons.base.BaseDialog;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.lib.utils.ChartAxisUtils;
import com.pritarel.smarthome.lib.utils.WeekUtils;
import com.pritarel.smarthome.view.LineChartView;
import com.pritarel.smarthome.view.ProgressBarView;
import com.pritarel.smarthome.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.viewmodel.wp6820.Activity6820ViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * CO2检测设备 - 实时数据Fragment
 */
@SuppressLint("NonConstantResourceId")
public class Device6820RealtimeFragment extends BaseFragment {

    @BindView(R.id.iv_6820_realtime_back)
    ImageView mIv6820RealtimeBack;
    @BindView(R.id.tv_6820_realtime_title)
    TextView mTv6820RealtimeTitle;
    @BindView(R.id.iv_6820_realtime_connect_state)
    ImageView mIv6820RealtimeConnect;
    @BindView(R.id.tv_6820_realtime_item_value)
    TextView mTv6820RealtimeItemValue;
    @BindView(R.id.lcv_6820_realtime)
    LineChartView mLcv6820Realtime;
    @BindView(R.id.pb_6820_realtime_item)
    ProgressBarView mPb6820RealtimeItem;
    @BindView(R.id.iv_6820_realtime_battery)
    ImageView mIv6820RealtimeBattery;
    @BindView(R.id.tv_6820_realtime_value_ref)
    TextView mTv6820RealtimeValueRef;

    /**
     * Built on the first tap of the reference text and reused after that, so its child views are
     * looked up and set again on every show.
     */
    private BaseDialog mDensityRefDialog;

    private Activity6820ViewModel mViewModel;
    /**
     * Indexed directly by RealtimeData.getMode(). Modes 0 to 5 pick the level icons and mode 6
     * picks the last entry. handleRealtimeData ignores any other mode.
     */
    private final int[] mBatteryPowerIcon = {
            R.mipmap.ic_battery_0,
            R.mipmap.ic_battery_1,
            R.mipmap.ic_battery_2,
            R.mipmap.ic_battery_3,
            R.mipmap.ic_battery_4,
            R.mipmap.ic_battery_5,
            R.mipmap.ic_battery_usb
    };

    /**
     * X-axis labels shared by showDefaultCurveData and handleQueryCurveData. The list holds 31
     * entries once filled, and a single space marks a slot that has no label yet.
     */
    private final List<String> mXAxisList = new ArrayList<>();

    public static Device6820RealtimeFragment newFragment() {
        return new Device6820RealtimeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_6820_realtime;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public void initView() {
        initCharViews();
        WeekUtils.underlineText(mTv6820RealtimeValueRef);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // Finishes the whole host activity instead of only leaving this fragment.
        mIv6820RealtimeBack.setOnClickListener(this::onBackClick);
        rxClickById(mIv6820RealtimeConnect).D5(this::onConnectClick);
        mTv6820RealtimeValueRef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDensityRefDialog();
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {

    }

    private void initCharViews() {
        // 图表的配置项
        mLcv6820Realtime.setLineChartName(getString(R.string.device_info_co2));
        mLcv6820Realtime.setUnitText(getString(R.string.unit_ppm));
        showDefaultCurveData();
    }

    private void initViewModel() {
        // Scoped to the activity, so this fragment and the settings fragment of the same activity
        // share one view-model instance and its device state.
        mViewModel = new ViewModelProvider(activity).get(Activity6820ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, this::setTitle);
        mViewModel.getHomePageCurveLiveData().observe(this, new Observer<Map<String, Float>>() {
            @Override
            public void onChanged(Map<String, Float> curveList) {
                handleQueryCurveData(curveList);
            }
        });
        mViewModel.getRecentRecordsLiveData().observe(this, new Observer<RecentRecordsBean>() {
            @Override
            public void onChanged(RecentRecordsBean recentRecords) {
                // 更新设备当前监测数据
                if (!BaseFragment.isEmpty(recentRecords.getRecordsList())) {
                    String value = recentRecords.getRecordsList().get(0).getValue();
                    // 设置value、更新进度条的最大值最小值
                    mTv6820RealtimeItemValue.setText(getCo2IntValue(value));
                    setProgressMixMax(value);
                }
            }
        });
        // 蓝牙连接状态
        mViewModel.getCurrentBleConnectState().getStateLiveData().observe(this, this::onConnectStateChanged);
        // 获取当前的连接实时数据
        mViewModel.getCurrentRealtimeLiveData().observe(this, this::onRealtimeDataChanged);
    }

    private void setTitle(String title) {
        mTv6820RealtimeTitle.setText(title);
    }

    /**
     * 取整
     */
    private String getCo2IntValue(String value) {
        // Casting truncates toward zero, so "812.7" gives "812" and "-0.5" gives "0". A
        // non-numeric string such as "--" comes back unchanged.
        try {
            // 解析数字
            float parsedValue = Float.parseFloat(value);
            return String.valueOf((int) parsedValue);
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /**
     * Reuses the offline-popup layout. The back icon and tip image are hidden, and the title,
     * message and button text are replaced. Each view is null-checked because a lookup may find
     * nothing.
     */
    private void showDensityRefDialog() {
        if (mDensityRefDialog == null) {
            mDensityRefDialog = new BaseDialog.Builder<>(getContext())
                    .setContentView(R.layout.pop_6223_device_offline)
                    .setCancelable(false)
                    .create();
        }
        if (mDensityRefDialog != null) {
            TextView msgView = mDensityRefDialog.findViewById(R.id.tv_6223_offline_msg);
            Button backBtn = mDensityRefDialog.findViewById(R.id.bt_6223_offline_finish);
            View backIv = mDensityRefDialog.findViewById(R.id.iv_6223_offline_back);
            ImageView tipView = mDensityRefDialog.findViewById(R.id.iv_tip);
            TextView titleView = mDensityRefDialog.findViewById(R.id.tv_title);
            if (msgView != null) {
                msgView.setText(getString(R.string.co2_density_ref_dec));
            }
            if (backBtn != null) {
                backBtn.setText(getString(R.string.back));
                backBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDensityRefDialog.dismiss();
                    }
                });
            }
            if (backIv != null) {
                backIv.setVisibility(View.GONE);
            }
            if (tipView != null) {
                tipView.setVisibility(View.GONE);
            }
            if (titleView != null) {
                // The same dp_10 value is used as top and bottom padding, replacing the layout's
                // own title padding.
                int padding = getResources().getDimensionPixelSize(R.dimen.dp_10);
                titleView.setPadding(0, padding, 0, padding);
                titleView.setText(getString(R.string.co2_density_title));
            }

            mDensityRefDialog.show();
        }
    }

    private void onBackClick(View view) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * When already connected, only a toast is shown. Otherwise connectDevice runs 500 ms later on
     * the fragment's message handler.
     */
    private void onConnectClick(Object unused) throws Exception {
        if (mViewModel.isConnected()) {
            getUiDelegate().toast(getString(R.string.ble_device_is_connect_success));
        } else {
            getMessageHandler().postDelayed(() -> {
                connectDevice();
            }, 500);
        }
    }

    private void connectDevice() {
        mViewModel.connectBleDevice();
    }

    private void onRealtimeDataChanged(Activity6820ViewModel.RealtimeData data) {
        if (data == null) {
            return;
        }
        handleRealtimeData(data);
    }

    /**
     * 处理实时数据
     *
     * @param realtimeData 实时数据
     */
    private void handleRealtimeData(Activity6820ViewModel.RealtimeData realtimeData) {
        // 更新设备电量状态
        int mode = realtimeData.getMode();
        // The bounds check stops getMode() from indexing past the icon array. An out-of-range mode
        // keeps the previous battery icon.
        if (mode > -1 && mode < mBatteryPowerIcon.length) {
            int resId = mBatteryPowerIcon[realtimeData.getMode()];
            mIv6820RealtimeBattery.setImageResource(resId);
        }
        // Unlike the recent-records path, this value is shown as is, without truncation to an
        // integer.
        String value = String.valueOf(realtimeData.getValue());
        // 更新当前监测数据
        mTv6820RealtimeItemValue.setText(value);
        setProgressMixMax(value);
    }

    /**
     * 处理查询的图表曲线数据
     *
     * @param curveRecordsList 查询到的实时数据
     */
    private void handleQueryCurveData(Map<String, Float> curveRecordsList) {
        // Values reach the chart in the map's own iteration order, while addXAxis merges each key
        // into mXAxisList. An empty map instead resets the axis to 31 blank slots. computeYAxis
        // chooses the scale from the largest value.
        List<Float> list = new ArrayList<>();
        if (curveRecordsList.values().size() > 0) {
            list.addAll(curveRecordsList.values());
        }
        if (curveRecordsList.keySet().size() > 0) {
            for (String value : curveRecordsList.keySet()) {
                addXAxis(value);
            }
        } else {
            mXAxisList.clear();
            mXAxisList.addAll(createDefaultXAxis());
        }
        mLcv6820Realtime.setData(list, mXAxisList, computeYAxis(list), true);
    }

    /**
     * Empty labels and labels already present are skipped. A new label fills the first
     * placeholder. Once no placeholder is left, the label is appended and the oldest one is
     * dropped: the 32nd label grows the list to 32, then index 0 is removed, leaving 31.
     */
    private void addXAxis(String time) {
        if (!TextUtils.isEmpty(time)) {
            // 避免重复数据
            if (!mXAxisList.contains(time)) {
                int index = mXAxisList.indexOf(" ");
                if (index == -1) {
                    mXAxisList.add(time);
                    if (mXAxisList.size() > 31) {
                        mXAxisList.remove(0);
                    }
                } else {
                    mXAxisList.set(index, time);
                }
            }
        }
    }

    /**
     * Thirty-one single-space placeholders, the same count at which addXAxis starts dropping the
     * oldest label.
     */
    private ArrayList<String> createDefaultXAxis() {
        ArrayList<String> defaultXAxisList = new ArrayList<>();
        for (int i = 0; i < 31; i++) {
            defaultXAxisList.add(" ");
        }
        return defaultXAxisList;
    }

    /**
     * 处理设备连接状态变化
     *
     * @param state 状态
     */
    private void onConnectStateChanged(LiveDataWithState.State state) {
        // Only Success and Error change the UI, and the battery icon is shown only after Success.
        // Any other state leaves the connect icon and the battery icon as they are.
        switch (state) {
            case Success:
                // 连接成功
                getUiDelegate().toast(getString(R.string.ble_device_is_connect_success));
                mIv6820RealtimeConnect.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
                // 开启电量标识
                mIv6820RealtimeBattery.setVisibility(View.VISIBLE);
                break;
            case Error:
                // 断开连接
                mIv6820RealtimeConnect.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                getUiDelegate().toast(getString(R.string.ble_device_is_connect_failure));
                // 关闭电量标识
                mIv6820RealtimeBattery.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 设置实时数据值，并根据实时数据计算PrgressBarView的刻度值
     *
     * @param realtimeValue 实时数据
     */
    private void setProgressMixMax(String realtimeValue) {
        // Wraps the single reading in a list so that computeYAxis applies the chart's rule. A
        // reading of 1800 keeps createAxis(400, 2000, 400) and 2500 switches to createAxis(400,
        // 5000, 1150). The bar's minimum and maximum are the first and last entries of that axis.
        // A non-numeric string leaves the bar unchanged.
        try {
            // 解析数字
            float parsedValue = Float.parseFloat(realtimeValue);
            // 纵坐标
            List<Float> data = new ArrayList<>();
            data.add(parsedValue);
            // 根据实时数据计算y刻度尺
            List<Float> yAxises = computeYAxis(data);
            // 更新Y值范围
            mPb6820RealtimeItem.setProgressMinMax(yAxises.get(0), yAxises.get(yAxises.size() - 1));
            // 设置Y值
            mPb6820RealtimeItem.setProgress(parsedValue);
        } catch (NumberFormatException e) {
            // 非数字时不更新进度条
        }
    }

    /**
     * Starts from createAxis(400, 2000, 400) and switches to createAxis(400, 5000, 1150) only when
     * the largest value is above 2000. An empty list keeps the first axis, and exactly 2000 also
     * stays on it.
     */
    private List<Float> computeYAxis(List<Float> Y) {
        List<Float> axis = ChartAxisUtils.createAxis(400, 2000, 400);
        if (!BaseFragment.isEmpty(Y)) {
            float max = Collections.max(Y);
            if (max > 2000f) {
                axis = ChartAxisUtils.createAxis(400, 5000, 1150);
            }
        }
        return axis;
    }

    /**
     * Draws an empty curve over 31 blank labels so the chart has a frame before any data arrives.
     * The empty list selects the createAxis(400, 2000, 400) scale.
     */
    private void showDefaultCurveData() {
        mXAxisList.clear();
        mXAxisList.addAll(createDefaultXAxis());
        ArrayList<Float> list = new ArrayList<>();
        mLcv6820Realtime.setData(list, mXAxisList, computeYAxis(list), true);
    }
}
