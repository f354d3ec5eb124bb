/*
 * Shows live CO2 data for a device: the current reading with a progress bar, a history curve, a
 * connection-state icon and two dialogs. Its data comes from an Activity6003cViewModel scoped to
 * the host activity, whose LiveData for the device name, curve map and recent records drive the
 * title, chart and current value. The chart's X axis is kept in mXAxisList, which starts as 31
 * blank slots that incoming timestamps fill in order and then scroll, capped at 31 labels.
 * Becoming visible again re-queries recent records, and an offline state shows the activity's
 * offline dialog, which can open ResetDeviceActivity.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6003c;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.RecentRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice6003cRealtimeBinding;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.core.viewmodel.wp6003c.Activity6003cViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 6003c 实时 fragment
 */
@SuppressLint("NonConstantResourceId")
public class Device6003cRealtimeFragment extends BaseFragment<FragmentDevice6003cRealtimeBinding> {

    /**
     * X-axis labels for the chart; entries equal to " " are placeholder slots that addXAxis fills
     * before it starts appending.
     */
    private final List<String> mXAxisList = new ArrayList<>();
    /**
     * Built on first use in showDensityRefDialog and reused on later clicks.
     */
    private BaseDialog mDensityRefDialog;
    /**
     * Latest recent-records payload; null until the first LiveData update, a case the
     * connect-state click treats as offline.
     */
    private RecentRecordsBean mRecordsData;
    /**
     * Scoped to the host activity, so it is the same instance anything else gets from that
     * activity.
     */
    private Activity6003cViewModel mViewModel;

    public static Device6003cRealtimeFragment newFragment() {
        return new Device6003cRealtimeFragment();
    }

    @Override
    public FragmentDevice6003cRealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice6003cRealtimeBinding.inflate(inflater, container, false);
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
        SmartHomeUtils.setUnderline(binding.tv6003cRealtimeValueRef);
    }

    private void initCharViews() {
        binding.lcv6003cRealtime.setLineChartName(getString(R.string.device_info_co2));
        binding.lcv6003cRealtime.setUnitText(getString(R.string.unit_ppm));
        // Draws an empty curve with 31 blank labels and the default Y range so the chart has axes
        // before data arrives.
        showDefaultCurveData();
    }

    @Override
    public void onHiddenChanged(boolean onoff) {
        super.onHiddenChanged(onoff);
        // onoff false means the fragment has just been shown; the fresh records come back through
        // getRecentRecordsLiveData into handleHomeRealtimeData.
        if (!onoff) {
            mViewModel.queryRecentlyRecords();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        binding.iv6003cRealtimeBack.setOnClickListener(v -> {
            if (getActivity() == null) return;
            getActivity().finish();
        });
        rxClickById(binding.iv6003cRealtimeConnectState)
                .subscribe(o -> {
                    // State 0 counts as online here and in handleHomeRealtimeData; any other
                    // state, or no data yet, opens the offline dialog.
                    if (mRecordsData != null && mRecordsData.getState() == 0) {
                        getUiDelegate().showShortToast(getString(R.string.device_is_online));
                        return;
                    } else {
                        showOfflineDialog(true);
                    }
                });
        binding.tv6003cRealtimeValueRef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDensityRefDialog();
            }
        });
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity6003cViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, s -> {
            binding.tv6003cRealtimeTitle.setText(s);
        });
        mViewModel.getHomePageCurveLiveData().observe(this, new Observer<Map<String, Float>>() {
            @Override
            public void onChanged(Map<String, Float> stringFloatMap) {
                handleQueryCurveData(stringFloatMap);
            }
        });
        mViewModel.getRecentRecordsLiveData().observe(this, new Observer<RecentRecordsBean>() {
            @Override
            public void onChanged(RecentRecordsBean recentRecordsBean) {
                handleHomeRealtimeData(recentRecordsBean);
            }
        });
    }

    /**
     * Y values and X labels are both taken in the map's iteration order. Starting from 31 blanks,
     * keys "10:00" and "11:00" fill slots 0 and 1 and 29 blanks remain.
     */
    private void handleQueryCurveData(Map<String, Float> stringFloatMap) {
        List<Float> yAxisDataList = new ArrayList<>();
        if (stringFloatMap.values().size() > 0) {
            yAxisDataList.addAll(stringFloatMap.values());
        }
        if (stringFloatMap.keySet().size() > 0) {
            for (String key : stringFloatMap.keySet()) {
                addXAxis(key);
            }
        } else {
            // An empty map resets the axis to the 31 default blank labels.
            mXAxisList.clear();
            mXAxisList.addAll(createDefaultXAxis());
        }
        // The Y range is picked from these values by computeYAxis.
        binding.lcv6003cRealtime.setData(yAxisDataList, mXAxisList, computeYAxis(yAxisDataList), true);
    }

    private void addXAxis(String timeStamp) {
        // Empty and already-present timestamps are ignored, so each label appears at most once.
        if (TextUtils.isEmpty(timeStamp) || mXAxisList.contains(timeStamp)) return;
        // The first remaining blank placeholder is filled before the list is allowed to grow.
        int i = mXAxisList.indexOf(" ");
        if (i == -1) {
            mXAxisList.add(timeStamp);
            // With no blank left, each new label is appended and the oldest removed, keeping the
            // axis at 31 labels, the same count as the default axis.
            if (mXAxisList.size() > 31) {
                mXAxisList.remove(0);
            }
        } else {
            mXAxisList.set(i, timeStamp);
        }
    }

    private void handleHomeRealtimeData(RecentRecordsBean info) {
        mRecordsData = info;
        //显示设备的连接状态
        if (mRecordsData.getState() == 0) {
            // An online state hides the offline dialog (false) and shows the connected icon; any
            // other state shows the dialog.
            showOfflineDialog(false);
            binding.iv6003cRealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
        } else {
            binding.iv6003cRealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
            showOfflineDialog(true);
        }
        List<RecentRecordsBean.RecordsListBean> recordsList = mRecordsData.getRecordsList();
        if (!isEmpty(recordsList)) {
            // Only the first record is shown as the current value.
            String value = recordsList.get(0).getValue();
            // An empty value leaves the previous text and progress as they were.
            if (!TextUtils.isEmpty(value)) {
                binding.tv6003cRealtimeItemValue.setText(getCo2IntValue(value));
                setProgressMixMax(value);
            }
        } else {
            binding.tv6003cRealtimeItemValue.setText("--");
        }
    }

    /**
     * The int cast drops the fraction toward zero, so "856.7" becomes "856"; text that does not
     * parse as a float is returned unchanged.
     */
    private String getCo2IntValue(String value) {
        String co2intValue = value;
        try {
            float co2Value = Float.parseFloat(value);
            co2intValue = String.valueOf((int) co2Value);
        } catch (NumberFormatException e) {
        }
        return co2intValue;
    }


    /**
     * The bar's range is the first and last tick of the axis computeYAxis picks for this single
     * value, so a reading above 2000 switches the bar to the wider range; an unparsable value
     * leaves the bar untouched.
     */
    private void setProgressMixMax(String value) {
        try {
            float maxProgressValue = Float.parseFloat(value);
            List<Float> values = new ArrayList<>();
            values.add(maxProgressValue);
            List<Float> yValueList = computeYAxis(values);
            binding.pb6003cRealtimeItem.setProgressMinMax(yValueList.get(0), yValueList.get(yValueList.size() - 1));
            binding.pb6003cRealtimeItem.setProgressAnimator(maxProgressValue);
        } catch (NumberFormatException e) {
        }
    }

    /**
     * 动态更新Y轴数据
     *
     * @param yAxisDataList 历史曲线值集合
     */
    private List<Float> computeYAxis(List<Float> yAxisDataList) {
        // The default ticks come from (400, 2000, 400); a maximum above 2000 switches to (400,
        // 5000, 1150), so a maximum of 1800 keeps the default and 2100 switches. The isEmpty check
        // comes first because Collections.max throws on an empty list.
        List<Float> axisValueList = AxisTickValues.createIntRange(400, 2000, 400);
        if (!isEmpty(yAxisDataList) && Collections.max(yAxisDataList) > 2000) {
            axisValueList = AxisTickValues.createIntRange(400, 5000, 1150);
        }
        return axisValueList;
    }

    private void showDefaultCurveData() {
        //X轴的默认数据
        mXAxisList.clear();
        mXAxisList.addAll(createDefaultXAxis());
        //Y轴默认数据
        ArrayList<Float> yAxisDataList = new ArrayList<>();
        binding.lcv6003cRealtime.setData(yAxisDataList, mXAxisList, computeYAxis(yAxisDataList), true);
    }

    private ArrayList<String> createDefaultXAxis() {
        ArrayList<String> defaultXAxisList = new ArrayList<>();
        // 31 blank labels, matching the cap that addXAxis enforces.
        for (int i = 0; i < 31; i++) {
            defaultXAxisList.add(" ");
        }
        return defaultXAxisList;
    }

    /**
     * Builds 25 hourly keys, "0:00" through "24:00", each mapped to 400. The %s format gives no
     * zero padding, so hour nine is "9:00".
     */
    private Map<String, Float> resetAxisData() {
        Map<String, Float> values = new LinkedHashMap<>();
        values.clear();
        for (int i = 0; i <= 24; i++) {
            String timeStamp = String.format("%s:00", i);
            values.put(timeStamp, 400F);
        }
        return values;
    }

    private void showDensityRefDialog() {
        if (mDensityRefDialog == null) {
            // The reference-value dialog reuses the offline popup layout; its texts and visibility
            // are set again on every show.
            mDensityRefDialog = new BaseDialog.Builder<>(getContext()).setContentView(R.layout.pop_6223_device_offline)
                    .setCancelable(false)
                    .create();
        }
        if (mDensityRefDialog != null) {
            // Each view is null-checked, so the dialog still shows even when the layout lacks one
            // of these ids.
            TextView tvMessage = mDensityRefDialog.findViewById(R.id.tv_6223_offline_msg);
            Button btnFinish = mDensityRefDialog.findViewById(R.id.bt_6223_offline_finish);
            View ivBack = mDensityRefDialog.findViewById(R.id.iv_6223_offline_back);
            ImageView ivTip = mDensityRefDialog.findViewById(R.id.iv_tip);
            TextView tvTitle = mDensityRefDialog.findViewById(R.id.tv_title);
            if (tvMessage != null) {
                tvMessage.setText(getString(R.string.co2_density_ref_dec));
            }
            if (btnFinish != null) {
                btnFinish.setText(getString(R.string.back));
                btnFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDensityRefDialog.dismiss();
                    }
                });
            }
            if (ivBack != null) {
                ivBack.setVisibility(View.GONE);
            }
            if (ivTip != null) {
                ivTip.setVisibility(View.GONE);
            }
            if (tvTitle != null) {
                // The title gets equal top and bottom padding of dp_10 and no side padding.
                int topAndBottomPadding = getResources().getDimensionPixelSize(R.dimen.dp_10);
                tvTitle.setPadding(0, topAndBottomPadding, 0, topAndBottomPadding);
                tvTitle.setText(getString(R.string.co2_density_title));
            }
            mDensityRefDialog.show();
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void showOfflineDialog(boolean isShow) {
        // A null activity means the fragment is not attached, so no dialog is shown.
        BaseActivity activity = this.activity;
        if (activity == null) {
            return;
        }
        // The dialog's action opens ResetDeviceActivity with the activity's own intent extras, or
        // a new bundle when there are none, plus the entries below.
        activity.showOfflineDialog(isShow, R.mipmap.ic_device_6003c, true, view -> {
            Bundle bundle = activity.getIntent().getExtras();
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putString("deviceType", "6004");
            // Reads the current device name and device info from the view model when the button is
            // clicked, not when the dialog is shown.
            bundle.putString("btName", mViewModel.getDeviceNameLiveData().getValue());
            bundle.putString("deviceTypeName", mViewModel.getDeviceInfo().getExtraInfo());
            bundle.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
            startActivity(ResetDeviceActivity.class, bundle);
        });
    }
}
