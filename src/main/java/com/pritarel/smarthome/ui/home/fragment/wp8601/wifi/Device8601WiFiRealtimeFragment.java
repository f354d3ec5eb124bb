/*
 * Shows live readings for one water-valve device: a valve icon and status text, day and single-use
 * water totals, a progress bar, a battery icon, an online indicator, and an hourly line chart.
 * Data arrives through LiveData on an activity-scoped view model, so the home-data, device-name,
 * history and valve-limit streams each call one handler. Each home-data update first refreshes
 * text and dialogs, then the battery icon, then the rotation animation, and only then replaces the
 * stored snapshot, because the animation compares the new reading with the previous one. Taps on
 * the valve icon send a flipped copy of that snapshot back to the view model.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8601.wifi;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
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
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Device8601HomeDataBean;
import com.pritarel.smarthome.bean.Query8601ValveRecordsBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseDialog;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.lib.util.ChartAxisUtils;
import com.pritarel.smarthome.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.view.LineChartView;
import com.pritarel.smarthome.view.ProgressBarView;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.view.dialog.TipDialog;
import com.pritarel.smarthome.viewmodel.wp8601.wifi.Activity8601WiFiViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * desc   :8601 实时数据界面
 */
@SuppressLint("NonConstantResourceId")
public class Device8601WiFiRealtimeFragment extends BaseFragment {
    /**
     * Chart points keyed by axis label; LinkedHashMap keeps insertion order, which both the chart
     * axis order and the oldest-first trimming in handleDetailRecordsCount rely on.
     */
    private final Map<String, Float> mPictureMap = new LinkedHashMap<>();
    /**
     * Indexed by the device's battery level, so levels 1 to 6 map to the matching icon; the last
     * entry is the charging icon, picked by position rather than by level.
     */
    private int[] mBatteryPowerIcon = new int[]{
            R.mipmap.ic_battery_0,
            R.mipmap.ic_battery_1,
            R.mipmap.ic_battery_2,
            R.mipmap.ic_battery_3,
            R.mipmap.ic_battery_4,
            R.mipmap.ic_battery_5,
            R.mipmap.ic_battery_charge2,
    };
    /**
     * Cap on points and labels for the rolling chart path (addPictureShowData, addXAxis,
     * createDefaultXAxis).
     */
    private static final int LINE_CHART_VIEW_XAXIS_NUM = 31;
    private BaseDialog mLowPowerTipDialog;
    private ObjectAnimator mWorkRotateAnimator;
    /**
     * Time in milliseconds when the low-power dialog was last dismissed; it starts at 0, so the
     * first low-power report always shows the dialog.
     */
    private long mLowPowerShowTimestamp;
    @BindView(R.id.iv_8601_wifi_realtime_back)
    ImageView mIv8601WiFiRealtimeBack;
    @BindView(R.id.tv_8601_wifi_realtime_title)
    TextView mTv8601WiFiRealtimeTitle;
    @BindView(R.id.tv_8601_wifi_realtime_work_status)
    TextView mTv8601WiFiRealtimeWorkStatus;
    @BindView(R.id.iv_8601_wifi_realtime_battery)
    ImageView mIv8601RealtimeBattery;
    @BindView(R.id.iv_8601_wifi_realtime_connect_state)
    ImageView mIv8601WiFiOnlineStatus;
    @BindView(R.id.iv_8601_wifi_work_status)
    ImageView mIv8601WiFiWorkStatus;
    @BindView(R.id.iv_8601_wifi_work_status_rotate)
    ImageView mIv8601WiFiWorkStatusRotate;
    @BindView(R.id.tv_8601_wifi_realtime_item)
    TextView mTv8601WiFiRealtimeItem;
    @BindView(R.id.pb_8601_wifi_realtime_item)
    ProgressBarView mPb8601WiFiRealtimeItem;
    @BindView(R.id.tv_8601_realtime_total_value)
    TextView mTv8601TotalValue;
    @BindView(R.id.tv_8601_single_time_value)
    TextView mTv8601SingleTimeValue;
    @BindView(R.id.lcv_8601_wifi_realtime)
    LineChartView mLcv8601WiFiRealtime;

    /**
     * Created lazily on first use and reused afterwards, so its listeners and message span are set
     * up only once.
     */
    private BaseDialog offlineDialog;

    private final List<String> mXAxisList = new ArrayList<>();
    /**
     * Last home-data snapshot; it is null until the first update, and the valve toggle and online
     * check do nothing useful before then.
     */
    private Device8601HomeDataBean mCurrentHomeData;

    private Activity8601WiFiViewModel mViewModel;

    public static Device8601WiFiRealtimeFragment newFragment() {
        return new Device8601WiFiRealtimeFragment();
    }

    @Override
    public void initData(Bundle bundle) {
        initViewModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_8601_wifi_realtime;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {
        initCharViews();
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopWorkRotate();
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // rxClickById is called with an id here and with a view on the next line; both lead to
        // handlers declared to throw Exception.
        rxClickById(R.id.iv_8601_wifi_work_status).D5(this::toggleWaterValve);
        rxClickById(mIv8601WiFiOnlineStatus).D5(this::checkOnlineStatus);
        mIv8601WiFiRealtimeBack.setOnClickListener(this::onBackClick);
    }

    /**
     * Adds each record to the chart map under a label cut from its time string, then redraws.
     * Records with a null detail list are skipped, and a record whose time is too short or null
     * throws, which is logged and skipped.
     */
    private void addPictureShowData(List<Query8601ValveRecordsBean.RecordsListBeanX> recordsList) {
        for (Query8601ValveRecordsBean.RecordsListBeanX listBeanX : recordsList) {
            if (listBeanX.getRecordsList() == null) continue;
            List<Query8601ValveRecordsBean.RecordsListBeanX.RecordsListBean> detailList = listBeanX.getRecordsList();
            if (detailList != null) {
                for (Query8601ValveRecordsBean.RecordsListBeanX.RecordsListBean recordsListBean1 : detailList) {
                    try {
                        // Takes the six characters at indexes 10 to 15 of the time string as the
                        // label; putting an existing label again replaces its value but keeps its
                        // original position.
                        String key = recordsListBean1.getTime().substring(10, 16);
                        float value = recordsListBean1.getValue();
                        mPictureMap.put(key, value);
                        // Trimming after every put keeps the map at 31 entries at most; beyond
                        // that the oldest label is dropped first.
                        handleDetailRecordsCount(mPictureMap, LINE_CHART_VIEW_XAXIS_NUM);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        List<Float> yAxisValues = new ArrayList<>();
        if (mPictureMap.values().size() > 0) {
            yAxisValues.addAll(mPictureMap.values());
        }
        // Labels are added to the persistent axis list, which can hold labels whose points were
        // already trimmed from the map; with no points at all the axis is rebuilt as 31 blank
        // placeholders.
        if (mPictureMap.keySet().size() > 0) {
            for (String time : mPictureMap.keySet()) {
                addXAxis(time);
            }
        } else {
            mXAxisList.clear();
            mXAxisList.addAll(createDefaultXAxis());
        }
        mLcv8601WiFiRealtime.setData(yAxisValues, mXAxisList, computeYAxis(yAxisValues), true);
    }

    /**
     * Fills the first blank placeholder slot if there is one; otherwise it appends and drops the
     * oldest label once the list passes 31. Empty labels and labels already present are ignored.
     */
    private void addXAxis(String time) {
        if (TextUtils.isEmpty(time)) return;
        if (!mXAxisList.contains(time)) {
            int pos = mXAxisList.indexOf(" ");
            if (pos == -1) {
                mXAxisList.add(time);
                if (mXAxisList.size() > LINE_CHART_VIEW_XAXIS_NUM) {
                    mXAxisList.remove(0);
                }
            } else {
                mXAxisList.set(pos, time);
            }
        }
    }

    private void updateTitle(String name) {
        mTv8601WiFiRealtimeTitle.setText(name);
    }

    //计算折线图的Y轴坐标
    private List<Float> computeYAxis(List<Float> yAxisValues) {
        // An empty or null list keeps this default scale. For example, a maximum of 75 is not over
        // 100 but is over 50, so the (0, 100, 20) scale is used.
        List<Float> yAxisList = ChartAxisUtils.createAxisValues(0, 50, 10);
        if (!BaseFragment.isEmpty(yAxisValues)) {
            float maxValue = Collections.max(yAxisValues);
            if (maxValue > 100) {
                yAxisList = ChartAxisUtils.createAxisValues(0, 1000, 200);
            } else if (maxValue > 50) {
                yAxisList = ChartAxisUtils.createAxisValues(0, 100, 20);
            } else {
                yAxisList = ChartAxisUtils.createAxisValues(0, 50, 10);
            }
        }
        return yAxisList;
    }


    /**
     * Blank " " labels act as reserved slots that addXAxis overwrites in order.
     */
    private ArrayList<String> createDefaultXAxis() {
        ArrayList<String> axisList = new ArrayList<>();
        for (int i = 0; i < LINE_CHART_VIEW_XAXIS_NUM; i++) {
            axisList.add(" ");
        }
        return axisList;
    }


    /**
     * Flips isOpen locally before sending, so any value other than 0, including unexpected codes,
     * becomes 0. Nothing is sent before the first home data arrives.
     */
    private void toggleWaterValve(Object o) throws Exception {
        if (mCurrentHomeData != null) {
            mCurrentHomeData.setIsOpen(mCurrentHomeData.getIsOpen() == 0 ? 1 : 0);
            if (mCurrentHomeData.getIsOpen() == 1) {
                // When opening, the current day total is saved as closeYield; handleWorkTextTips
                // subtracts it from later day totals to show the water used since this opening.
                mCurrentHomeData.setCloseYield(mCurrentHomeData.getDayYield());
            }
            mViewModel.controlWaterValveSwitch(mCurrentHomeData);
        }
    }

    private void onBackClick(View view) {
        if (getActivity() != null)
            getActivity().finish();
    }

    private void checkOnlineStatus(Object o) throws Exception {
        // An equipment state of 0 counts as online; any other state, or no data yet, opens the
        // offline dialog.
        if (mCurrentHomeData != null && mCurrentHomeData.getEquipmentState() == 0) {
            getUiDelegate().showToast(getString(R.string.device_is_online));
        } else {
            showOfflineDialog(true);
        }
    }

    /**
     * 处理电量显示及低电压提示
     *
     * @param bean 当前实时数据
     */
    private void handleBatteryShow(Device8601HomeDataBean bean) {
        // Online: level 0 or a level of 7 or more leaves the icon as it was. Offline: the icon is
        // hidden.
        if (bean.getEquipmentState() == 0) {
            if (bean.getBattery() > 0 && (bean.getBattery() < mBatteryPowerIcon.length)) {
                mIv8601RealtimeBattery.setVisibility(View.VISIBLE);
                mIv8601RealtimeBattery.setImageResource(mBatteryPowerIcon[bean.getBattery()]);
            }
            // Power states 1 and 3 trigger the low-power prompt; states 2 and 3 show the charging
            // icon. With state 3 both happen.
            if (bean.getPowerState() == 1 || bean.getPowerState() == 3) {
                handleLowPowerTipDialog();
            }
            if (bean.getPowerState() == 2 || bean.getPowerState() == 3) {
                mIv8601RealtimeBattery.setVisibility(View.VISIBLE);
                // Runs after the level icon is set, so the charging icon replaces it.
                mIv8601RealtimeBattery.setImageResource(mBatteryPowerIcon[mBatteryPowerIcon.length - 1]);
            }
        } else {
            mIv8601RealtimeBattery.setVisibility(View.GONE);
        }

    }

    /**
     * 处理具体的记录信息,显示最多记录数31
     *
     * @param detailMap 详细时间Map
     * @param showNum   最多显示X个
     */
    private void handleDetailRecordsCount(Map<String, Float> detailMap, int showNum) {
        // Removes keys in insertion order while the map is larger than showNum. For example, with
        // 33 entries and a cap of 31 the first two keys are removed and the rest are kept.
        if (detailMap == null || detailMap.isEmpty()) return;
        List<String> keyList = new ArrayList<>(detailMap.keySet());
        for (String key : keyList) {
            if (detailMap.size() > showNum) {
                detailMap.remove(key);
            }
        }
    }

    /**
     * 处理 欠压弹窗
     */
    private void handleLowPowerTipDialog() {
        // The dialog is built once; its dismiss listener records the time, which starts the quiet
        // period checked below.
        if (mLowPowerTipDialog == null) {
            mLowPowerTipDialog = new TipDialog.Builder(activity).addOnDismissListener(dialog -> mLowPowerShowTimestamp = System.currentTimeMillis()).create();
            TextView userBreakTipTv = mLowPowerTipDialog.findViewById(R.id.tv_low_power_tip);
            if (userBreakTipTv != null) {
                userBreakTipTv.setText(getString(R.string.device_8601_low_power_tips));
            }
        }
        // 1800000 ms is 30 minutes. Within that time after a dismissal, further low-power reports
        // close the dialog instead of showing it again.
        if ((System.currentTimeMillis() - mLowPowerShowTimestamp) > 1800000) {
            mLowPowerTipDialog.show();
        } else {
            mLowPowerTipDialog.dismiss();
        }
    }

    /**
     * Rebuilds the hourly chart. It starts from 25 zero buckets and overwrites the buckets that
     * have records, so hours with no data still plot as 0.
     */
    private void handleSpecialRecords(List<Query8601ValveRecordsBean.RecordsListBeanX> records) {
        resetAxisData();
        if (!BaseFragment.isEmpty(records)) {
            for (Query8601ValveRecordsBean.RecordsListBeanX listBeanX : records) {
                if (listBeanX.getRecordsList() == null) continue;
                List<Query8601ValveRecordsBean.RecordsListBeanX.RecordsListBean> detailList = listBeanX.getRecordsList();
                if (detailList != null) {
                    for (Query8601ValveRecordsBean.RecordsListBeanX.RecordsListBean recordsListBean1 : detailList) {
                        try {
                            // The text from index 11 on must parse as a whole number. For example,
                            // "07" parses to 7 and becomes key "7:00", which matches the unpadded
                            // key made in resetAxisData. Text that is not numeric throws and the
                            // record is skipped.
                            String key = recordsListBean1.getTime().substring(11);
                            int time = Integer.parseInt(key);
                            float value = recordsListBean1.getValue();
                            mPictureMap.put(time + ":00", value);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        List<Float> yAxisValues = new ArrayList<>();
        // Labels and values come from the same map in the same order, so each point lines up with
        // its hour.
        List<String> xAxisList = new ArrayList<>(mPictureMap.keySet());
        if (mPictureMap.values().size() > 0) {
            yAxisValues.addAll(mPictureMap.values());
        }
        mLcv8601WiFiRealtime.setData(yAxisValues, xAxisList, computeYAxis(yAxisValues), true);
    }

    /**
     * 处理开关水阀动画反馈
     * 只有水阀开启且设备在线时, 当前日用水量大于上一次数据的日用水量才显示动画
     *
     * @param bean    当前数据
     * @param beanOld 上一次数据
     */
    private void handleWorkAnimate(Device8601HomeDataBean bean, Device8601HomeDataBean beanOld) {
        // Rotation needs an open valve, an online device, an earlier snapshot, and a day total
        // that has risen since that snapshot. For example, 12.0 followed by 12.4 starts the
        // rotation, and 12.4 followed by 12.4 stops it.
        boolean showWorkRotate = false;
        if (bean.getIsOpen() == 1 && bean.getEquipmentState() == 0) {
            if (beanOld != null) {
                showWorkRotate = bean.getDayYield() > beanOld.getDayYield();
            }
        }
        if (showWorkRotate) {
            startWorkRotate(mIv8601WiFiWorkStatusRotate);
        } else {
            stopWorkRotate();
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void handleWorkTextTips(Device8601HomeDataBean bean) {
        // Online: the offline dialog is closed and the connected icon is shown. Offline: the
        // dialog is opened.
        if (bean.getEquipmentState() == 0) {
            showOfflineDialog(false);
            mIv8601WiFiOnlineStatus.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
        } else {
            mIv8601WiFiOnlineStatus.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
            showOfflineDialog(true);
        }
        String unitStr = getString(R.string.unit_l);
        // Rounds to one decimal place. For example, 12.34 times 10 is 123.4, which rounds to 123,
        // and 123 divided by 10 gives 12.3.
        float dayYield = (float) (Math.round(bean.getDayYield() * 10)) / 10;
        // Water used since the valve was opened. For example, a day total of 20.0 and a closeYield
        // of 15.5 give 4.5.
        float singleTimeYield = (float) (Math.round((bean.getDayYield() - bean.getCloseYield()) * 10)) / 10;
        float lastYield = (float) (Math.round(bean.getLastYield() * 10)) / 10;
        mTv8601TotalValue.setText(String.valueOf(dayYield).concat(unitStr));
        // An open valve shows the usage since opening; a closed valve shows lastYield instead.
        if (bean.getIsOpen() == 1) {
            mTv8601WiFiRealtimeWorkStatus.setText(R.string.water_valve_status_open);
            mIv8601WiFiWorkStatusRotate.setVisibility(View.VISIBLE);
            mIv8601WiFiWorkStatus.setImageDrawable(getResources().getDrawable(R.mipmap.ic_famen_on));
            mTv8601SingleTimeValue.setText(String.valueOf(singleTimeYield).concat(unitStr));
        } else {
            mTv8601WiFiRealtimeWorkStatus.setText(R.string.water_valve_status_close);
            mIv8601WiFiWorkStatusRotate.setVisibility(View.INVISIBLE);
            mIv8601WiFiWorkStatus.setImageDrawable(getResources().getDrawable(R.mipmap.ic_famen_close));
            mTv8601SingleTimeValue.setText(String.valueOf(lastYield).concat(unitStr));
        }
        // The progress bar uses the same scale rule as the chart, applied to the day total alone.
        // Its minimum and maximum are the first and last axis values.
        List<Float> yAxisValues = new ArrayList<>();
        yAxisValues.add(dayYield);
        List<Float> yAxisList = computeYAxis(yAxisValues);
        mPb8601WiFiRealtimeItem.setProgressMinMax(yAxisList.get(0), yAxisList.get(yAxisList.size() - 1));
        mPb8601WiFiRealtimeItem.setProgressAnimator(dayYield);
    }


    private void initCharViews() {
        mLcv8601WiFiRealtime.setLineChartName(getString(R.string.water_consumption));
        mLcv8601WiFiRealtime.setUnitText(getString(R.string.unit_l));
        // Before any history arrives, the chart shows 25 hourly labels, all at zero.
        resetAxisData();
        List<Float> yAxisValues = new ArrayList<>();
        List<String> xAxisList = new ArrayList<>(mPictureMap.keySet());
        if (mPictureMap.values().size() > 0) {
            yAxisValues.addAll(mPictureMap.values());
        }
        mLcv8601WiFiRealtime.setData(yAxisValues, xAxisList, computeYAxis(yAxisValues), true);
    }

    private void initViewModel() {
        // Scoping to the activity gives this fragment the same view model instance as other
        // components scoped to that activity. The observers use this fragment as their lifecycle
        // owner.
        mViewModel = new ViewModelProvider(activity).get(Activity8601WiFiViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, this::updateTitle);
        mViewModel.getHomePageDataLiveData().observe(this, new Observer<Device8601HomeDataBean>() {
            @Override
            public void onChanged(Device8601HomeDataBean device8601HomeDataBean) {
                setViewStatusByHomeData(device8601HomeDataBean);
            }
        });
        mViewModel.getQueryHomeHistoryLiveData().observe(this, this::handleSpecialRecords);
        mViewModel.getControlWaterValveLimitLive().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true value opens the limit dialog. A null Boolean would fail when
                // unboxed.
                if (aBoolean) {
                    showWaterValveLimitDialog();
                }
            }
        });
    }

    /**
     * Creates keys "0:00" through "24:00", 25 in all, in order, without zero padding. For example,
     * i = 5 gives "5:00".
     */
    private void resetAxisData() {
        mPictureMap.clear();
        for (int i = 0; i <= 24; i++) {
            String key = String.format("%s:00", i);
            mPictureMap.put(key, 0.0f);
        }
    }

    private void setViewStatusByHomeData(Device8601HomeDataBean bean) {
        handleWorkTextTips(bean);
        handleBatteryShow(bean);
        // mCurrentHomeData must still hold the previous reading at this call; it is replaced only
        // afterwards.
        handleWorkAnimate(bean, mCurrentHomeData);
        mCurrentHomeData = bean;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void showOfflineDialog(boolean showOrHide) {
        if (offlineDialog == null) {
            // Not cancelable, so it closes only through the code below or its two buttons.
            offlineDialog = new BaseDialog.Builder<>(getContext())
                    .setContentView(R.layout.pop_6223_device_offline)
                    .setCancelable(false)
                    .create();
            TextView msgTv = offlineDialog.findViewById(R.id.tv_6223_offline_msg);
            View finishTv = offlineDialog.findViewById(R.id.bt_6223_offline_finish);
            View backIv = offlineDialog.findViewById(R.id.iv_6223_offline_back);
            ImageView offlineIv = offlineDialog.findViewById(R.id.iv_tip);
            offlineIv.setImageDrawable(getResources().getDrawable(R.mipmap.pic_device_8601_wifi));

            String msgStr = getString(R.string.pop_6013_offline_msg);
            String msgSpan = getString(R.string.pop_6013_offline_msg_span);
            // The span covers the first place the link text appears in the full message.
            int start = msgStr.indexOf(msgSpan);
            int end = start + msgSpan.length();
            SpannableString msgSpannable = new SpannableString(msgStr);
            msgSpannable.setSpan(
                    new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (offlineDialog != null) {
                                offlineDialog.dismiss();
                            }
                            // Reuses the host activity's extras, or a new Bundle if there are
                            // none, and adds the device type, the current device name and a flag
                            // before opening the reset screen.
                            Bundle bundleExtra = activity.getIntent().getExtras();
                            if (bundleExtra == null) {
                                bundleExtra = new Bundle();
                            }
                            bundleExtra.putString("deviceType", "8602");
                            bundleExtra.putString("btName", mViewModel.getDeviceNameLiveData().getValue());
                            bundleExtra.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
                            startActivity(ResetDeviceActivity.class, bundleExtra);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setColor(Color.parseColor("#007aff"));
                        }
                    },
                    start,
                    end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            );
            msgTv.setMovementMethod(LinkMovementMethod.getInstance());
            // A fully transparent highlight colour removes the tap highlight on the link.
            msgTv.setHighlightColor(Color.parseColor("#00000000"));
            msgTv.setText(msgSpannable);
            finishTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The finish button closes the whole host activity, while the back icon below
                    // only closes the dialog.
                    activity.finish();
                }
            });
            backIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    offlineDialog.dismiss();
                }
            });
        }
        if (showOrHide) {
            offlineDialog.show();
        } else {
            offlineDialog.dismiss();
        }
    }

    private void showWaterValveLimitDialog() {
        // Casts the host to BaseActivity, so the host must be one. Confirm asks the view model to
        // restart the valve; cancel only closes the dialog.
        new ConfirmDialog.ConfirmDialogBuilder((BaseActivity) getActivity())
                .setMessage(
                        getString(R.string.using_water_over_valve_tips))
                .setConfirmText(getString(R.string.continue_use_water))
                .setCancelText(getString(R.string.message_dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(Dialog dialog) {
                        mViewModel.restartWaterValve();
                    }
                })
                .show();
    }

    private void startWorkRotate(View target) {
        // The animator is bound to the view passed on first creation; later calls reuse it and
        // ignore a different target.
        if (mWorkRotateAnimator == null) {
            mWorkRotateAnimator = ObjectAnimator.ofFloat(target, "rotation", 0f, 360f);
            mWorkRotateAnimator.setDuration(1000);
            mWorkRotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mWorkRotateAnimator.setRepeatMode(ValueAnimator.RESTART);
            mWorkRotateAnimator.setInterpolator(new LinearInterpolator());
        }
        // Both checks keep a repeat update from restarting the rotation from zero while it is
        // already running.
        if (!mWorkRotateAnimator.isRunning() && !mWorkRotateAnimator.isStarted()) {
            mWorkRotateAnimator.start();
        }
    }

    /**
     * Clearing the reference after cancel and end makes the next start build a fresh animator. The
     * method does nothing when no animator exists, so onDestroy can call it unconditionally.
     */
    private void stopWorkRotate() {
        if (mWorkRotateAnimator != null) {
            mWorkRotateAnimator.cancel();
            mWorkRotateAnimator.end();
            mWorkRotateAnimator = null;
        }
    }
}
