/*
 * Displays the live CO2 reading, the connection state and a curve chart for one device, all fed by
 * LiveData from an Activity6003cViewModel scoped to the host activity. initData subscribes to
 * three streams. The device name sets the title. Recent records drive the value text, the progress
 * bar, the connection icon and the offline dialog. The curve map drives the chart through a
 * rolling x-axis of at most 31 labels kept in mXAxisList. When the fragment is shown again it asks
 * the view model for fresh records. Two dialogs are built lazily and reused: an offline dialog
 * whose link opens ResetDeviceActivity, and a dialog explaining the density reference.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6003c;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.RecentRecordsBean;
import com.pritarel.smarthome.commons.base.BaseDialog;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.lib.util.ChartAxisUtils;
import com.pritarel.smarthome.lib.util.WeekUtils;
import com.pritarel.smarthome.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.view.LineChartView;
import com.pritarel.smarthome.view.ProgressBarView;
import com.pritarel.smarthome.viewmodel.wp6003c.Activity6003cViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public class Device6003cRealtimeFragment extends BaseFragment {

    @BindView(R.id.iv_6003c_realtime_back)
    ImageView mIv6003cRealtimeBack;
    @BindView(R.id.tv_6003c_realtime_title)
    TextView mTv6003cRealtimeTitle;
    @BindView(R.id.iv_6003c_realtime_connect_state)
    ImageView mIv6003cRealtimeConnect;
    @BindView(R.id.tv_6003c_realtime_item_value)
    TextView mTv6003cRealtimeItemValue;
    @BindView(R.id.tv_6003c_realtime_value_ref)
    TextView mTv6003cRealtimeValueRef;
    @BindView(R.id.lcv_6003c_realtime)
    LineChartView mLcv6003cRealtime;
    @BindView(R.id.pb_6003c_realtime_item)
    ProgressBarView mPb6003cRealtimeItem;

    private Activity6003cViewModel mViewModel;
    /**
     * Last realtime record received, read by onConnectStateClick; a state of 0 is treated as
     * connected.
     */
    private RecentRecordsBean mRecordsData;
    /**
     * Built on the first showOfflineDialog call and reused after that.
     */
    private BaseDialog offlineDialog;
    /**
     * Rolling x-axis labels shared by addXAxis, handleQueryCurveData and showDefaultCurveData; " "
     * entries are blank placeholders.
     */
    private final List<String> mXAxisList = new ArrayList<>();
    /**
     * Built on first use from the same layout as the offline dialog and reused after that.
     */
    private BaseDialog mDensityRefDialog;

    public static Device6003cRealtimeFragment newFragment() {
        return new Device6003cRealtimeFragment();
    }

    /**
     * Empty labels and labels already present are ignored. Otherwise the first " " placeholder is
     * overwritten, so the 31 defaults fill from left to right. When no placeholder is left, the
     * label is appended and the oldest is dropped once the size passes 31: a 32nd real label makes
     * 32 entries, then index 0 is removed, leaving 31.
     */
    private void addXAxis(String xValue) {
        if (TextUtils.isEmpty(xValue) || mXAxisList.contains(xValue)) return;
        int index = mXAxisList.indexOf(" ");
        if (index == -1) {
            mXAxisList.add(xValue);
            if (mXAxisList.size() <= 31) return;
            mXAxisList.remove(0);
        } else {
            mXAxisList.set(index, xValue);
        }
    }

    private void showDeviceName(String btName) {
        mTv6003cRealtimeTitle.setText(btName);
    }

    /**
     * 数据最大值超过 2000 时使用更大的 Y 轴范围
     *
     * @param dataList CO2数据值
     */
    private List<Float> computeYAxis(List<Float> dataList) {
        // The default axis is built from (400, 2000, 400). If any value is above 2000 it switches
        // to (400, 5000, 1150). For example, a maximum of 1800 keeps the default, while 2400
        // switches. An empty list keeps the default.
        List<Float> defYList = ChartAxisUtils.createAxis(400, 2000, 400);
        if (!isEmpty(dataList)) {
            if (Collections.max(dataList) > 2000) {
                defYList = ChartAxisUtils.createAxis(400, 5000, 1150);
            }
        }
        return defYList;
    }

    /**
     * Builds 31 blank labels, the same as addXAxis's cap, so real labels replace them one at a
     * time.
     */
    private ArrayList<String> createDefaultXAxis() {
        ArrayList<String> xAxisLabels = new ArrayList<>();
        for (int i = 0; i < 31; i++) {
            xAxisLabels.add(" ");
        }
        return xAxisLabels;
    }

    /**
     * Builds 25 hourly keys from "0:00" through "24:00", each set to 400, kept in insertion order
     * by the LinkedHashMap.
     */
    private Map<String, Float> resetAxisData() {
        Map<String, Float> mHomePageCurveList = new LinkedHashMap<>();
        mHomePageCurveList.clear();
        for (int i = 0; i <= 24; i++) {
            mHomePageCurveList.put(String.format("%s:00", i), 400f);
        }
        return mHomePageCurveList;
    }

    private void onBackClicked(View v) {
        // Guards against the fragment no longer being attached to an activity.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * If the last record reports state 0, shows an "online" message. Otherwise, including when no
     * record has arrived yet, shows the offline dialog.
     */
    private void onConnectStateClick(Object obj) throws Exception {
        if (mRecordsData != null && mRecordsData.getState() == 0) {
            getUiDelegate().showMessage(getString(R.string.device_is_online));
            return;
        }
        showOfflineDialog(true);
    }

    /**
     * Truncates a decimal string toward zero, so "612.8" becomes "612". Text that cannot be parsed
     * is returned unchanged.
     */
    private String getCo2IntValue(String co2Value) {
        String intValue = co2Value;
        try {
            int intValueTemp = (int) Float.parseFloat(co2Value);
            intValue = String.valueOf(intValueTemp);
        } catch (NumberFormatException ignored) {
        }
        return intValue;
    }

    private void handleHomeRealtimeData(RecentRecordsBean data) {
        mRecordsData = data;
        // State 0 dismisses the offline dialog and shows the connected icon; any other state shows
        // the disconnected icon and the dialog.
        if (data.getState() == 0) {
            showOfflineDialog(false);
            mIv6003cRealtimeConnect.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
        } else {
            mIv6003cRealtimeConnect.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
            showOfflineDialog(true);
        }
        // Only the first record's value is shown. An empty list shows "--", but a first record
        // with an empty value leaves the previous text in place.
        if (!isEmpty(data.getRecordsList())) {
            String co2ItemValue = data.getRecordsList().get(0).getValue();
            if (!TextUtils.isEmpty(co2ItemValue)) {
                mTv6003cRealtimeItemValue.setText(getCo2IntValue(co2ItemValue));
                setProgressMixMax(co2ItemValue);
            }
        } else {
            mTv6003cRealtimeItemValue.setText("--");
        }
    }

    /**
     * All map values become curve points in map order, and each key goes through addXAxis. An
     * empty key set resets the axis to 31 placeholders.
     */
    private void handleQueryCurveData(Map<String, Float> data) {
        List<Float> mHomePageCurveValueList = new ArrayList<>();
        if (data.values().size() > 0) {
            mHomePageCurveValueList.addAll(data.values());
        }
        if (data.keySet().size() > 0) {
            for (String x : data.keySet()) {
                addXAxis(x);
            }
        } else {
            mXAxisList.clear();
            mXAxisList.addAll(createDefaultXAxis());
        }
        // The Y axis is chosen from the curve values, so a single point above 2000 widens the axis
        // for the whole chart.
        mLcv6003cRealtime.setData(mHomePageCurveValueList, mXAxisList, computeYAxis(mHomePageCurveValueList), true);
    }

    private void initViewModel() {
        // Scoping to the host activity means this fragment shares one view-model instance with
        // anything else on that activity; the observers below follow this fragment's lifecycle.
        mViewModel = new ViewModelProvider(activity).get(Activity6003cViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, this::showDeviceName);
        mViewModel.getHomePageCurveLiveData().observe(this, new Observer<Map<String, Float>>() {
            @Override
            public void onChanged(Map<String, Float> data) {
                handleQueryCurveData(data);
            }
        });
        mViewModel.getRecentRecordsLiveData().observe(this, new Observer<RecentRecordsBean>() {
            @Override
            public void onChanged(RecentRecordsBean data) {
                handleHomeRealtimeData(data);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible again, requests fresh records; the result arrives through the
        // recent-records observer. mViewModel is set in initData, so that must have run first.
        if (!hidden) {
            mViewModel.queryRecentlyRecords();
        }
    }

    /**
     * Wraps the single value in a list so the progress bar uses the same axis as the chart: 1500
     * gets the default range, while 2400 gets the wider one, from the axis's first to last
     * element. If the text cannot be parsed, the bar is left as it was.
     */
    private void setProgressMixMax(String getCo2IntValue) {
        try {
            float s7pmValue = Float.parseFloat(getCo2IntValue);
            List<Float> dataList = new ArrayList<>();
            dataList.add(s7pmValue);
            List<Float> s7pmYAxis = computeYAxis(dataList);
            mPb6003cRealtimeItem.setProgressMinMax(s7pmYAxis.get(0), s7pmYAxis.get(s7pmYAxis.size() - 1));
            mPb6003cRealtimeItem.setProgressAnimator(s7pmValue);
        } catch (NumberFormatException ignored) {
        }
    }

    /**
     * Shows an empty curve with 31 blank labels and the default Y axis.
     */
    private void showDefaultCurveData() {
        mXAxisList.clear();
        mXAxisList.addAll(createDefaultXAxis());
        ArrayList<Float> personHumDataList = new ArrayList<>();
        mLcv6003cRealtime.setData(personHumDataList, mXAxisList,
                computeYAxis(personHumDataList), true);
    }

    /**
     * Sets the chart's name and unit before drawing the empty default curve; it relies on the
     * bound views.
     */
    private void initCharViews() {
        mLcv6003cRealtime.setLineChartName(getString(R.string.device_info_co2));
        mLcv6003cRealtime.setUnitText(getString(R.string.unit_ppm));
        showDefaultCurveData();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_6003c_realtime;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void initView() {
        initCharViews();
        WeekUtils.setUnderline(mTv6003cRealtimeValueRef);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        mIv6003cRealtimeBack.setOnClickListener(this::onBackClicked);
        // Taps on the connection icon reach onConnectStateClick through the rxClickById stream.
        rxClickById(mIv6003cRealtimeConnect).subscribe(this::onConnectStateClick);
        mTv6003cRealtimeValueRef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDensityRefDialog();
            }
        });
    }

    /**
     * The dialog is created once, but each call looks up its views again and resets their text and
     * listeners. The back icon and tip image are hidden, and the title gets dp_10 padding above
     * and below. The button dismisses only this dialog.
     */
    private void showDensityRefDialog() {
        if (mDensityRefDialog == null) {
            mDensityRefDialog = new BaseDialog.Builder<>(getContext())
                    .setContentView(R.layout.pop_6223_device_offline)
                    .setCancelable(false)
                    .create();
        }
        if (mDensityRefDialog != null) {
            TextView tvHumOfflineMsg = mDensityRefDialog.findViewById(R.id.tv_6223_offline_msg);
            Button btnHumOfflineFinish = mDensityRefDialog.findViewById(R.id.bt_6223_offline_finish);
            View ivHumOfflineBack = mDensityRefDialog.findViewById(R.id.iv_6223_offline_back);
            ImageView ivTip = mDensityRefDialog.findViewById(R.id.iv_tip);
            TextView tvTitle = mDensityRefDialog.findViewById(R.id.tv_title);
            if (tvHumOfflineMsg != null) {
                tvHumOfflineMsg.setText(getString(R.string.co2_density_ref_dec));
            }
            if (btnHumOfflineFinish != null) {
                btnHumOfflineFinish.setText(getString(R.string.back));
                btnHumOfflineFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDensityRefDialog.dismiss();
                    }
                });
            }
            if (ivHumOfflineBack != null) {
                ivHumOfflineBack.setVisibility(View.GONE);
            }
            if (ivTip != null) {
                ivTip.setVisibility(View.GONE);
            }
            if (tvTitle != null) {
                int padding = getResources().getDimensionPixelSize(R.dimen.dp_10);
                tvTitle.setPadding(0, padding, 0, padding);
                tvTitle.setText(getString(R.string.co2_density_title));
            }
            mDensityRefDialog.show();
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void showOfflineDialog(boolean isShow) {
        // The first call builds the dialog and wires its views once; later calls only show or
        // dismiss it.
        if (offlineDialog == null) {
            offlineDialog = new BaseDialog.Builder<>(getContext())
                    .setContentView(R.layout.pop_6223_device_offline)
                    .setCancelable(false)
                    .create();
            TextView tvHumOfflineMsg = offlineDialog.findViewById(R.id.tv_6223_offline_msg);
            View btnHumOfflineFinish = offlineDialog.findViewById(R.id.bt_6223_offline_finish);
            View ivHumOfflineBack = offlineDialog.findViewById(R.id.iv_6223_offline_back);
            ImageView ivTip = offlineDialog.findViewById(R.id.iv_tip);
            if (ivTip != null) {
                ivTip.setImageDrawable(getResources().getDrawable(R.mipmap.ic_device_6003c));
            }
            String msg = getString(R.string.pop_6013_offline_msg);
            String span = getString(R.string.pop_6013_offline_msg_span);
            // The link covers the first occurrence of the span text inside the message.
            int spanStart = msg.indexOf(span);
            int spanEnd = spanStart + span.length();
            SpannableString spannableString = new SpannableString(msg);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Clicking the link closes the dialog and opens ResetDeviceActivity. It passes
                    // the host intent's extras, or a new Bundle when the intent has none, plus the
                    // device type, the current device name from the view model, and the
                    // change-wifi flag.
                    if (offlineDialog != null) {
                        offlineDialog.dismiss();
                    }
                    Bundle arg = activity.getIntent().getExtras();
                    if (arg == null) {
                        arg = new Bundle();
                    }
                    arg.putString("deviceType", "6004");
                    arg.putString("btName", mViewModel.getDeviceNameLiveData().getValue());
                    arg.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
                    startActivity(ResetDeviceActivity.class, arg);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(Color.parseColor("#007aff"));
                }
            }, spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod lets the ClickableSpan receive taps. The transparent highlight
            // colour hides the press highlight.
            tvHumOfflineMsg.setMovementMethod(LinkMovementMethod.getInstance());
            tvHumOfflineMsg.setHighlightColor(Color.parseColor("#00000000"));
            tvHumOfflineMsg.setText(spannableString);
            // The finish button closes the whole host activity, while the back icon below
            // dismisses only the dialog.
            if (btnHumOfflineFinish != null) {
                btnHumOfflineFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.finish();
                    }
                });

            }
            if (ivHumOfflineBack != null) {
                ivHumOfflineBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        offlineDialog.dismiss();
                    }
                });
            }
        }
        // Called with false on every connected update, so a dialog that is already hidden is
        // simply dismissed again.
        if (isShow) {
            offlineDialog.show();
        } else {
            offlineDialog.dismiss();
        }
    }
}
