/*
 * Shows the live state of one water valve device and lets the user switch it. It reads from a view
 * model scoped to the host activity, so any other fragment that uses the same activity as owner
 * gets the same instance. Each home-data update sets the connection icon and offline dialog, the
 * valve state and yields, the progress bar, the battery icon and low-power tip, and the spinning
 * work indicator. History updates rebuild a 25-point hourly chart. The last home snapshot is kept
 * in mCurrentHomeData: the next update compares against it, and the valve-icon click flips it and
 * sends it back through the view model.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8601.wifi;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8601HomeDataBean;
import com.pritarel.smarthome.core.bean.Query8601ValveRecordsBean;
import com.pritarel.smarthome.core.bean.Query8601WorkRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8601WifiRealtimeBinding;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8601.wifi.Device8601WiFiActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.TipDialog;
import com.pritarel.smarthome.core.viewmodel.wp8601.wifi.Activity8601WiFiViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * WiFi 远程阀
 * FileName: Device8601WiFiRealtimeFragment
 */
@SuppressLint("NonConstantResourceId")
public class Device8601WiFiRealtimeFragment extends BaseFragment<FragmentDevice8601WifiRealtimeBinding> {
    /*** X轴的显示个数 */
    private static final int LINE_CHART_VIEW_XAXIS_NUM = 31;
    /*** 电池电量等级 */
    private final int[] mBatteryPowerIcon = new int[]{R.mipmap.ic_battery_0, R.mipmap.ic_battery_1, R.mipmap.ic_battery_2, R.mipmap.ic_battery_3, R.mipmap.ic_battery_4, R.mipmap.ic_battery_5, R.mipmap.ic_battery_charge2};
    /*** 曲线图视图X轴数据 */
    private final List<String> mXAxisList = new ArrayList<>();
    /*** 图表数据 */
    private final Map<String, Float> mPictureMap = new LinkedHashMap<>();
    /*** 低电量提示 */
    private BaseDialog mLowPowerTipDialog;
    /**
     * Obtained in initViewModel from the host activity's ViewModelProvider; the click handlers and
     * the offline-dialog callback depend on it being set there first.
     */
    private Activity8601WiFiViewModel mViewModel;
    /**
     * Holds the snapshot from the previous home-data update (null until the first one).
     * doWorkAnimate compares against it, and the valve click handler changes it in place before
     * sending it.
     */
    private Device8601HomeDataBean mCurrentHomeData;
    /**
     * Time in milliseconds when the low-power tip was last dismissed. It starts at 0, so the first
     * check in showLowPowerTipDialog always passes and the tip shows.
     */
    private long mLowPowerShowTimestamp;
    /**
     * Created lazily by startWorkRotate and set back to null by stopWorkRotate, so each stop/start
     * cycle builds a new animator.
     */
    private ObjectAnimator mWorkRotateAnimator;
    /**
     * Built once on the first request, then reused for each later show or dismiss.
     */
    private BaseDialog mWaterValveLimitDialog;

    @Override
    public FragmentDevice8601WifiRealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8601WifiRealtimeBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registers the LiveData observers; the chart and status views are filled only when those
        // LiveData emit.
        initViewModel();
    }

    @Override
    public void initView() {
        // Sets the chart labels and plots the 25 zero-valued hourly points before any history
        // arrives.
        initCharViews();
    }

    private void addXAxis(String xText) {
        if (!TextUtils.isEmpty(xText)) {
            if (!mXAxisList.contains(xText)) {
                int emptyIndex = mXAxisList.indexOf(" ");
                if (emptyIndex == -1) {
                    mXAxisList.add(xText);
                    if (mXAxisList.size() > LINE_CHART_VIEW_XAXIS_NUM) {
                        mXAxisList.remove(0);
                    }
                } else {
                    mXAxisList.set(emptyIndex, xText);
                }
            }
        }
    }

    /**
     * 根据Y轴最大值适配刻度
     */
    private List<Float> computeYAxis(List<Float> yList) {
        // Default scale, kept when the list is empty or null. Ranges are picked by strict "greater
        // than" checks, so a maximum of exactly 100 gets the 0–100 range and exactly 2000 gets
        // 0–2000.
        List<Float> floatList = AxisTickValues.createIntRange(0, 50, 10);
        if (!isEmpty(yList)) {
            float maxY = Collections.max(yList);
            // Example: a maximum of 1500 fails this check but passes the next one, giving the
            // range 0 to 2000 in steps of 400. Any maximum over 2000, even above 3000, gets the
            // 0–3000 range.
            if (maxY > 2000) {
                floatList = AxisTickValues.createIntRange(0, 3000, 600);
            } else if (maxY > 1000) {
                floatList = AxisTickValues.createIntRange(0, 2000, 400);
            } else if (maxY > 100) {
                floatList = AxisTickValues.createIntRange(0, 1000, 200);
            } else if (maxY > 50) {
                floatList = AxisTickValues.createIntRange(0, 100, 20);
            } else {
                floatList = AxisTickValues.createIntRange(0, 50, 10);
            }
        }
        return floatList;
    }

    private ArrayList<String> cleanXAxisValues() {
        ArrayList<String> xAxisValues = new ArrayList<>();
        for (int i = 0; i < LINE_CHART_VIEW_XAXIS_NUM; i++) {
            xAxisValues.add(" ");
        }
        return xAxisValues;
    }

    /**
     * 从最前面开始删除多余的数据,直到数量不超过需要的条数
     *
     * @param hashMap         全部数据
     * @param needRecordCount 需要的数据
     */
    private void cropDetailRecordsCount(Map<String, Float> hashMap, int needRecordCount) {
        if (hashMap == null || hashMap.isEmpty()) {
            return;
        }
        ArrayList<String> time = new ArrayList<>(hashMap.keySet());
        for (String timeStr : time) {
            if (hashMap.size() > needRecordCount) {
                hashMap.remove(timeStr);
            }
        }
    }

    private void doWorkAnimate(Device8601HomeDataBean homeData, Device8601HomeDataBean oldHomeData) {
        // The indicator spins only when all of these hold: the valve is open, the device is online
        // (state 0), an earlier snapshot exists, and today's yield has risen since it. So the
        // first update after opening the page never spins, and an unchanged yield stops the spin.
        if (homeData.getIsOpen() == 1 && homeData.getEquipmentState() == 0 && oldHomeData != null && homeData.getDayYield() > oldHomeData.getDayYield()) {
            startWorkRotate(binding.iv8601WifiWorkStatusRotate);
        } else {
            stopWorkRotate();
        }
    }

    private void getSpecialRecords(List<Query8601ValveRecordsBean.RecordsListBeanX> recordsList) {
        // Refills every hour 0:00 to 24:00 with 0 first, so hours missing from this response show
        // zero instead of a value left over from an earlier response.
        resetAxisData();
        if (!isEmpty(recordsList)) {
            for (Query8601ValveRecordsBean.RecordsListBeanX recorder : recordsList) {
                List<Query8601ValveRecordsBean.RecordsListBeanX.RecordsListBean> recorders = recorder.getRecordsList();
                if (recorders != null) {
                    String hours;
                    for (Query8601ValveRecordsBean.RecordsListBeanX.RecordsListBean data : recorders) {
                        try {
                            // Keeps everything from character 11 of the time string onward and
                            // parses it as an integer. An hour part like "08" becomes 8, which
                            // gives the key "8:00" and matches the unpadded keys made by
                            // resetAxisData. A record whose text cannot be parsed is logged and
                            // skipped.
                            hours = data.getTime().substring(11);
                            // Putting an existing key replaces its value but keeps its position in
                            // the LinkedHashMap, so the X order stays 0:00 to 24:00. If several
                            // records share an hour, the last one wins. An hour outside 0–24 adds
                            // a new key at the end.
                            mPictureMap.put(Integer.parseInt(hours) + ":00", data.getValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        List<Float> floats = new ArrayList<>();
        // Values and keys both come from the same map iteration, so each Y value lines up with its
        // hour label.
        ArrayList<String> times = new ArrayList<>(mPictureMap.keySet());
        if (mPictureMap.values().size() > 0) {
            floats.addAll(mPictureMap.values());
        }
        // The Y scale is picked from the largest hourly value, as computeYAxis describes.
        binding.lcv8601WifiRealtime.setData(floats, times, computeYAxis(floats), true);
    }

    /**
     * 初始化图表
     */
    private void initCharViews() {
        binding.lcv8601WifiRealtime.setLineChartName(getString(R.string.water_consumption));
        binding.lcv8601WifiRealtime.setUnitText(getString(R.string.unit_l));
        // With the map all zeros, computeYAxis returns its default 0–50 scale.
        resetAxisData();
        List<Float> yValues = new ArrayList<>();
        ArrayList<String> xValues = new ArrayList<>(mPictureMap.keySet());
        if (mPictureMap.values().size() > 0) {
            yValues.addAll(mPictureMap.values());
        }
        binding.lcv8601WifiRealtime.setData(yValues, xValues, computeYAxis(yValues), true);
    }

    /**
     * 初始化数据
     */
    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8601WiFiViewModel.class);
        // Every observer uses the fragment as lifecycle owner, so updates arrive only while the
        // fragment is at least started.
        mViewModel.getDeviceNameLiveData().observe(this, s -> binding.tv8601WifiRealtimeTitle.setText(s));
        mViewModel.getHomePageDataLiveData().observe(this, new Observer<Device8601HomeDataBean>() {
            @Override
            public void onChanged(Device8601HomeDataBean homeData) {
                // Called for each emitted snapshot; setViewsData also keeps it as the baseline for
                // the next comparison.
                setViewsData(homeData); // 设置数据
            }
        });
        mViewModel.getQueryHomeHistoryLiveData().observe(this, recorderList -> getSpecialRecords(recorderList));
        mViewModel.getControlWaterValveLimitLive().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean needShow) {
                // Only a true value opens the limit dialog; false does not close a dialog that is
                // already showing.
                if (needShow) {
                    newShowWaterValveLimitDialog(true);
                }
            }
        });
    }

    private void newShowWaterValveLimitDialog(boolean show) {
        if (mWaterValveLimitDialog == null) {
            // The dialog cannot be cancelled by back press or an outside tap, so only its buttons
            // or the back icon close it.
            mWaterValveLimitDialog = new BaseDialog.Builder<>(getContext())
                    .setContentView(R.layout.pop_8613_gateway_offline)//布局
                    .setCancelable(false)
                    .create();
            Button btSetting = mWaterValveLimitDialog.findViewById(R.id.bt_8613_offline_finish);
            View ivBack = mWaterValveLimitDialog.findViewById(R.id.iv_8613_offline_back);
            Button btDone = mWaterValveLimitDialog.findViewById(R.id.bt_8613_offline_connect_bt);
            ImageView ivLogo = mWaterValveLimitDialog.findViewById(R.id.iv_8613_offline_tips);
            TextView tvTitle = mWaterValveLimitDialog.findViewById(R.id.tv_8613_offline_title);
            TextView tvDesc = mWaterValveLimitDialog.findViewById(R.id.tv_8613_offline_decs);
            // Each view lookup is null-checked, so the dialog still builds if its layout lacks any
            // of these views.
            if (ivLogo != null) {
                // Loads the image with both disk and memory caching turned off.
                Glide.with(this).load(ResourcesCompat.getDrawable(getResources(), R.mipmap.queshui, null))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(ivLogo);
            }
            if (btDone != null) {
                btDone.setText(getString(R.string.go_to_settings));
                btDone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mWaterValveLimitDialog != null) {
                            mWaterValveLimitDialog.dismiss();
                        }
                        // Switches to tab index 1 only when the host is the WiFi device activity;
                        // with any other host the button just closes the dialog.
                        if (activity instanceof Device8601WiFiActivity) {
                            ((Device8601WiFiActivity) activity).setCurrentTab(1);
                        }
                    }
                });
            }
            if (btSetting != null) {
                btSetting.setText(getString(R.string.pop_txt_8215_sw_done));
                btSetting.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mWaterValveLimitDialog != null) {
                            mWaterValveLimitDialog.dismiss();
                        }
                    }
                });
            }
            if (tvTitle != null) {
                tvTitle.setText(getString(R.string.using_water_over_valve_title));
            }
            if (tvDesc != null) {
                tvDesc.setText(getString(R.string.using_water_over_valve_desc));
            }
            if (ivBack != null) {
                ivBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mWaterValveLimitDialog != null) {
                            mWaterValveLimitDialog.dismiss();
                        }
                    }
                });
            }
        }
        // Any exception from show or dismiss is caught and ignored, so a failed show or dismiss
        // here does not crash the fragment.
        try {
            if (show) {
                mWaterValveLimitDialog.show();
            } else {
                mWaterValveLimitDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    public static Device8601WiFiRealtimeFragment newFragment() {
        return new Device8601WiFiRealtimeFragment();
    }

    private void queryWaterValveYieldRecords2() {
        RetrofitClient.getApiService().queryWatervalveYieldRecords(1, mViewModel.getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8601WorkRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8601WorkRecordsBean> response) {
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            List<Query8601WorkRecordsBean.RecordBean> recordList = response.getResult().getRecordBeanList();
                            if (!isEmpty(recordList)) {
                                binding.ll8601UseWaterRecord.setVisibility(View.VISIBLE);
                                Query8601WorkRecordsBean.RecordBean lastRecord = recordList.get(0);
                                binding.tv8601LastUseWater.setText(lastRecord.getStartTime());
                                long duration = DateUtils.getDiffSeconds(lastRecord.getStopTime(), lastRecord.getStartTime(), "yyyy-MM-dd HH:mm:ss");
                                binding.tv8601UseWaterDuration.setText(SmartHomeUtils.formatDurationVerbose(getActivity(), (int) duration));
                                binding.tv8601UseWaterL.setText(lastRecord.getYield() + getString(R.string.unit_l));
                            }
                        }
                    }
                });
    }

    private void resetAxisData() {
        mPictureMap.clear();
        // Uses hour <= 24, so there are 25 keys, 0:00 to 24:00. They have no zero padding ("8:00",
        // not "08:00"), which is the format getSpecialRecords must match.
        for (int hour = 0; hour <= 24; hour++) {
            mPictureMap.put(String.format("%s:00", hour), 0f);
        }
    }

    /**
     * 显示电池电量
     */
    private void setBatteryShow(Device8601HomeDataBean homeData) {
        // The battery icon is shown only while online (state 0); offline it is hidden.
        if (homeData.getEquipmentState() == 0) {
            // The battery value is used directly as the array index. It must be 1 to 6; a value of
            // 0 or out of range leaves the icon as it was.
            if (homeData.getBattery() > 0 && homeData.getBattery() < mBatteryPowerIcon.length) {
                binding.iv8601WifiRealtimeBattery.setVisibility(View.VISIBLE);
                binding.iv8601WifiRealtimeBattery.setImageResource(mBatteryPowerIcon[homeData.getBattery()]);
            }
            // Power states 1 and 3 both trigger the low-power tip. Since this runs on every
            // update, showLowPowerTipDialog decides whether the tip actually appears.
            if (homeData.getPowerState() == 1 || homeData.getPowerState() == 3) {
                //提示 电池电量过低
                showLowPowerTipDialog();
            }
            // States 2 and 3 switch to the last icon in the array. This runs after the level
            // check, so it replaces any level icon set above.
            if (homeData.getPowerState() == 2 || homeData.getPowerState() == 3) {
                binding.iv8601WifiRealtimeBattery.setVisibility(View.VISIBLE);
                binding.iv8601WifiRealtimeBattery.setImageResource(mBatteryPowerIcon[mBatteryPowerIcon.length - 1]);
            }
        } else {
            binding.iv8601WifiRealtimeBattery.setVisibility(View.GONE);
        }
    }

    private void setViewsData(Device8601HomeDataBean homeData) {
        setWorkTextTips(homeData);
        setBatteryShow(homeData);
        // Must run before the next line: doWorkAnimate compares the new yield with the previous
        // snapshot, which the next line replaces.
        doWorkAnimate(homeData, mCurrentHomeData);
        mCurrentHomeData = homeData;
    }

    /**
     * 显示连接状态、阀门状态及用水量
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void setWorkTextTips(Device8601HomeDataBean homeData) {
        // Equipment state 0 means online here. It closes the host's offline dialog and sets the
        // connected icon; any other value does the reverse.
        if (homeData.getEquipmentState() == 0) {
            showOfflineDialog(false);
            binding.iv8601WifiRealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
        } else {
            binding.iv8601WifiRealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
            showOfflineDialog(true);
        }
        String unit = getString(R.string.unit_l);
        // 保留一位小数
        float dayYield = Math.round(homeData.getDayYield() * 10.0f) / 10.0f;
        // The amount used since the valve was last opened, because the click handler sets
        // closeYield to the day total when it opens the valve. Example: day 20.5 and close 18.2
        // give 2.3.
        float singleYield = Math.round((homeData.getDayYield() - homeData.getCloseYield()) * 10.0f) / 10.0f;
        float lastYield = Math.round(homeData.getLastYield() * 10.0f) / 10.0f;
        binding.tv8601RealtimeTotalValue.setText(String.valueOf(dayYield).concat(unit));
        // An open valve shows the amount for the current opening; a closed valve shows lastYield
        // instead.
        if (homeData.getIsOpen() == 1) {
            binding.tv8601WifiRealtimeWorkStatus.setText(R.string.water_valve_status_open);
            binding.iv8601WifiWorkStatusRotate.setVisibility(View.VISIBLE);
            binding.iv8601WifiWorkStatus.setImageDrawable(getResources().getDrawable(R.mipmap.ic_famen_on));
            binding.tv8601SingleTimeValue.setText(String.valueOf(singleYield).concat(unit));
        } else {
            binding.tv8601WifiRealtimeWorkStatus.setText(R.string.water_valve_status_close);
            binding.iv8601WifiWorkStatusRotate.setVisibility(View.INVISIBLE);
            binding.iv8601WifiWorkStatus.setImageDrawable(getResources().getDrawable(R.mipmap.ic_famen_close));
            binding.tv8601SingleTimeValue.setText(String.valueOf(lastYield).concat(unit));
        }
        List<Float> progressValues = new ArrayList<>();
        progressValues.add(dayYield);
        // Sizes the progress bar with the chart's scale rules. A one-item list always gets a
        // non-empty range, so reading its first and last entries is fine. Example: a day total of
        // 75 gives bounds 0 and 100.
        List<Float> yAxis = computeYAxis(progressValues);
        binding.pb8601WifiRealtimeItem.setProgressMinMax(yAxis.get(0), yAxis.get(yAxis.size() - 1));
        binding.pb8601WifiRealtimeItem.setProgressAnimator(dayYield);
        // The last-use section appears only when both times are present; the litres text is set
        // only if a value is also present, otherwise the old text stays.
        if (!TextUtils.isEmpty(homeData.getStartTime()) && !TextUtils.isEmpty(homeData.getStopTime())) {
            binding.ll8601UseWaterRecord.setVisibility(View.VISIBLE);
            binding.tv8601LastUseWater.setText(homeData.getStartTime());
            // Seconds between the stop and start times, both parsed with the given pattern, then
            // cast to int for formatting.
            long duration = DateUtils.getDiffSeconds(homeData.getStopTime(), homeData.getStartTime(), "yyyy-MM-dd HH:mm:ss");
            binding.tv8601UseWaterDuration.setText(SmartHomeUtils.formatDurationVerbose(getActivity(), (int) duration));
            if (!TextUtils.isEmpty(homeData.getValue())) {
                binding.tv8601UseWaterL.setText(homeData.getValue() + unit);
            }
        }
    }

    /**
     * 低电量提示, 关闭后30分钟内不再显示
     */
    private void showLowPowerTipDialog() {
        // Built once. Its dismiss listener records the time, whether the user closed it or the
        // else branch below closed it.
        if (mLowPowerTipDialog == null) {
            mLowPowerTipDialog = new TipDialog.Builder(activity)
                    .setOnDismissListener(dialog -> mLowPowerShowTimestamp = System.currentTimeMillis())
                    .create();
            TextView tvTip = mLowPowerTipDialog.findViewById(R.id.tv_low_power_tip);
            if (tvTip != null) {
                tvTip.setText(getString(R.string.device_8601_low_power_tips));
            }
        }
        // 1,800,000 ms is 30 minutes. Within 30 minutes of the last dismissal the dialog is closed
        // instead of shown, so repeated low-power updates do not reopen it.
        if (System.currentTimeMillis() - mLowPowerShowTimestamp > 1800000L) {
            mLowPowerTipDialog.show();
        } else {
            mLowPowerTipDialog.dismiss();
        }
    }

    /**
     * 设备离线弹窗
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void showOfflineDialog(boolean show) {
        // The host activity owns the offline dialog; nothing happens once the fragment is detached
        // and activity is null.
        if (activity == null) {
            return;
        }
        // The click callback opens the reset-device screen. It passes on the host activity's
        // intent extras (or an empty Bundle) plus the device type, the current name from LiveData,
        // and a flag.
        activity.showOfflineDialog(show, R.mipmap.pic_device_8601_wifi, true, v -> {
            Bundle extras = activity.getIntent().getExtras();
            if (extras == null) {
                extras = new Bundle();
            }
            extras.putString("deviceType", mViewModel.getDeviceInfo().getParentId());
            extras.putString("btName", mViewModel.getDeviceNameLiveData().getValue());
            extras.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
            startActivity(ResetDeviceActivity.class, extras);
        });
    }

    private void showWaterValveLimitDialog() {
        new ConfirmDialog.Builder((BaseActivity) getActivity())
                .setMessage(getString(R.string.using_water_over_valve_tips))
                .setConfirmText(getString(R.string.continue_use_water))
                .setCancelText(getString(R.string.message_dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        mViewModel.restartWaterValve();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * 开始旋转动画
     */
    private void startWorkRotate(View view) {
        if (this.mWorkRotateAnimator == null) {
            // A full turn each second. Repeat count -1 and repeat mode 1 are
            // ValueAnimator.INFINITE and RESTART, and the linear interpolator keeps the speed
            // even. The animator is tied to the view given when it is first created.
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "rotation", 0.0f, 360.0f);
            this.mWorkRotateAnimator = ofFloat;
            ofFloat.setDuration(1000L);
            this.mWorkRotateAnimator.setRepeatCount(-1);
            this.mWorkRotateAnimator.setRepeatMode(1);
            this.mWorkRotateAnimator.setInterpolator(new LinearInterpolator());
        }

        // Skips start when the animator is already running, so frequent home-data updates do not
        // reset the rotation back to 0 degrees.
        if (!this.mWorkRotateAnimator.isRunning() && !this.mWorkRotateAnimator.isStarted()) {
            this.mWorkRotateAnimator.start();
        }
    }

    /**
     * 结束旋转动画
     */
    private void stopWorkRotate() {
        ObjectAnimator objectAnimator = this.mWorkRotateAnimator;
        if (objectAnimator != null) {
            // Cancels and ends the animator, then drops it, so the next startWorkRotate builds a
            // new animator for the view it is given.
            objectAnimator.cancel();
            this.mWorkRotateAnimator.end();
            this.mWorkRotateAnimator = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the endlessly repeating animator when the fragment is destroyed.
        stopWorkRotate();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.iv_8601_wifi_work_status).subscribe(o -> {
            if (mCurrentHomeData != null) {
                // Flips the open flag on the stored snapshot itself rather than a copy, and sends
                // the whole object. The screen redraws only when the view model emits new home
                // data.
                mCurrentHomeData.setIsOpen(mCurrentHomeData.getIsOpen() == 0 ? 1 : 0);
                if (mCurrentHomeData.getIsOpen() == 1) {
                    // When opening, sets the baseline to today's total, so the per-opening figure
                    // in setWorkTextTips starts again at 0.
                    mCurrentHomeData.setCloseYield(mCurrentHomeData.getDayYield());
                }
                mViewModel.controlWaterValveSwitch(mCurrentHomeData);
            }
        });
        rxClickById(binding.iv8601WifiRealtimeConnectState).subscribe(o -> {
            // Online shows a toast. Offline, or before any home data has arrived, opens the
            // offline dialog instead.
            if (mCurrentHomeData != null && mCurrentHomeData.getEquipmentState() == 0) {
                getUiDelegate().showShortToast(getString(R.string.device_is_online));
            } else {
                showOfflineDialog(true);
            }
        });
        //退出设备页面
        binding.iv8601WifiRealtimeBack.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
    }
}
