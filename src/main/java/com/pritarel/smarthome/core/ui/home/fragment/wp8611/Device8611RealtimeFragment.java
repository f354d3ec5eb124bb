/*
 * Shows a device's live state: title, connection icon, battery level, plant photo, name, current
 * humidity and a humidity line chart. Data arrives through LiveData on the activity-scoped
 * Activity8611ViewModel, so this fragment reads the same state the host activity holds. initData
 * registers the observers, fills the x-axis with blank slots and draws the empty chart. Home-page
 * updates drive the connection icon, the offline dialog, the battery icon and the low-power
 * dialog. History updates rebuild the humidity series and redraw the chart, which keeps at most 31
 * points on each axis.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8611;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8611HomeBean;
import com.pritarel.smarthome.core.bean.Query8611HygrometerRecords;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8611RealtimeBinding;
import com.pritarel.smarthome.core.ui.home.activity.DeviceConnectTypeSelectActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8611.Device8611RecognizePlantsActivity;
import com.pritarel.smarthome.core.view.dialog.TipDialog;
import com.pritarel.smarthome.core.viewmodel.wp8611.Activity8611ViewModel;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device8611RealtimeFragment extends BaseFragment<FragmentDevice8611RealtimeBinding> {
    /**
     * Selects which series showPicture draws; humidity is the only value it handles.
     */
    private static final int DEVICE_6932_INFO_ITEM_HUMIDITY = 1;
    /**
     * Maximum number of points kept on each chart axis.
     */
    private static final int LINE_CHART_VIEW_XAXIS_NUM = 31;

    /**
     * Indexed by the battery value from the home data: 0 to 5 for charge level, 6 for the USB icon
     * and 7 reusing the full icon; values outside 0 to 7 leave the icon untouched.
     */
    private final int[] mBatteryPowerIcon = {
            R.mipmap.ic_battery_0,
            R.mipmap.ic_battery_1,
            R.mipmap.ic_battery_2,
            R.mipmap.ic_battery_3,
            R.mipmap.ic_battery_4,
            R.mipmap.ic_battery_5,
            R.mipmap.ic_battery_usb,
            R.mipmap.ic_battery_5,
    };

    private int mCurItem = DEVICE_6932_INFO_ITEM_HUMIDITY;
    private List<Float> mTmHumidityData = new ArrayList<>();
    private List<String> mXAxisList = new ArrayList<>();
    private Activity8611ViewModel mViewModel;

    private BaseDialog offlineDialog;
    private BaseDialog mLowPowerTipDialog;
    /**
     * When the low-power dialog was last dismissed; it starts at 0, so the first zero-battery
     * reading shows the dialog at once.
     */
    private long mLowPowerShowTimestamp;

    @Override
    public FragmentDevice8611RealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8611RealtimeBinding.inflate(inflater, container, false);
    }

    /**
     * Only entries of data type 3 feed the chart; each record's time is cut to hour and minute for
     * the x label and its value is appended to the humidity series.
     */
    private void addPictureTodayRecords(List<Query8611HygrometerRecords.RecordsListBeanX> recordsListBeanList) {
        for (int i = 0; i < recordsListBeanList.size(); i++) {
            Query8611HygrometerRecords.RecordsListBeanX recordsListBeanX = recordsListBeanList.get(i);
            List<Query8611HygrometerRecords.RecordsListBeanX.RecordsListBean> list = recordsListBeanX.getRecordsList();
            for (Query8611HygrometerRecords.RecordsListBeanX.RecordsListBean recordsListBean : list) {
                String date = recordsListBean.getTime();
                date = SmartHomeUtils.extractHourMinute(date);
                if (recordsListBeanX.getDataType() == 3) {
                    addXAxis(date);
                    addYAxis(String.valueOf(recordsListBean.getValue()), mTmHumidityData);
                }
            }
        }
    }

    private void addXAxis(String xAxis) {
        // Empty labels and labels already on the axis are skipped.
        if (!TextUtils.isEmpty(xAxis) && !mXAxisList.contains(xAxis)) {
            //x轴显示31个点，删除多余的点
            int emptyIndex = mXAxisList.indexOf(" ");
            if (emptyIndex == -1) {
                mXAxisList.add(xAxis);
                if (mXAxisList.size() > LINE_CHART_VIEW_XAXIS_NUM) {
                    mXAxisList.remove(0);
                }
            } else {
                mXAxisList.set(emptyIndex, xAxis);
            }
        }
    }

    private void addYAxis(String yAxisStr, List<Float> yAxisList) {
        if (yAxisList != null) {
            // Float.valueOf throws NumberFormatException on a non-numeric string.
            yAxisList.add(Float.valueOf(yAxisStr));
            //x轴显示31个点，删除多余的点
            if (yAxisList.size() > LINE_CHART_VIEW_XAXIS_NUM) {
                yAxisList.remove(0);
            }
        }
    }

    /**
     * Starts the x-axis with 31 single-space slots so the chart has its full width of points
     * before any history arrives, then sets the chart's colour, titles and text sizes.
     */
    private void initAxis() {
        for (int i = 0; i < LINE_CHART_VIEW_XAXIS_NUM; i++) {
            mXAxisList.add(" ");
        }

        binding.lcv8611Realtime.setLineColor(ContextCompat.getColor(activity, R.color.line_chart_color_one));
        binding.lcv8611Realtime.setShowXAxisText(true);
        binding.lcv8611Realtime.setLineChartName(getString(R.string.device_info_humidity));
        binding.lcv8611Realtime.setUnitText(getString(R.string.unit_humidity));
        binding.lcv8611Realtime.setXAxisScaleTextSize(12);
        binding.lcv8611Realtime.setYAxisScaleTextSize(12);
    }

    private void initViewModel() {
        // Scoped to the activity, so the fragment gets the same ViewModel instance as its host
        // activity.
        mViewModel = new ViewModelProvider(activity).get(Activity8611ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, s -> {
            binding.tv8611RealtimeTitle.setText(s);
        });

        mViewModel.getHomePageDataLiveData().observe(this, new Observer<Query8611HomeBean>() {
            @Override
            public void onChanged(Query8611HomeBean query8611HomeBean) {
                setShowData(query8611HomeBean);
            }
        });

        mViewModel.getQueryHomeHistoryLiveData().observe(this, new Observer<List<Query8611HygrometerRecords.RecordsListBeanX>>() {
            @Override
            public void onChanged(List<Query8611HygrometerRecords.RecordsListBeanX> recordsListBeanList) {
                // The series is emptied before each history list so the chart holds only the
                // latest history; x labels are not cleared and keep their rolling window.
                mTmHumidityData.clear();
                addPictureTodayRecords(recordsListBeanList);
                showPicture(mCurItem, true);
            }
        });
    }

    private void setBatteryIcon(final int batteryValue) {
        // Example: 6 shows the USB icon and dismisses a visible low-power dialog; 0 shows the
        // empty icon and may show the dialog; -1 or 8 change nothing at all.
        if (batteryValue > -1 && batteryValue < mBatteryPowerIcon.length) {
            setGlideResId(binding.iv8611RealtimeBattery, mBatteryPowerIcon[batteryValue]);
            if (batteryValue == 0) {
                showLowPowerDialog();
            } else if (mLowPowerTipDialog != null && mLowPowerTipDialog.isShowing()) {
                mLowPowerTipDialog.dismiss();
            }
        }
    }

    /**
     * Loads a local drawable through Glide without disk caching, keeping the current image as
     * placeholder so the view does not go blank during the swap.
     */
    private void setGlideResId(ImageView imageView, int resId) {
        Glide.with(Device8611RealtimeFragment.this)
                .load(ResourcesCompat.getDrawable(getResources(), resId, null))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(imageView.getDrawable())
                .skipMemoryCache(false)
                .into(imageView);
    }

    private void setShowData(Query8611HomeBean query8611HomeBean) {
        if (query8611HomeBean == null) {
            return;
        }

        // An equipment state of 0 counts as connected, hiding the offline dialog; any other value
        // shows it with the not-connected icon.
        if (query8611HomeBean.getEquipmentState() == 0) {
            showOfflineDialog(false);
            setGlideResId(binding.iv8611RealtimeConnectState, R.mipmap.ic_bluetooth_connected);
        } else {
            showOfflineDialog(true);
            setGlideResId(binding.iv8611RealtimeConnectState, R.mipmap.ic_bluetooth_not_connected);
        }

        setBatteryIcon(query8611HomeBean.getBattery());

        // The photo is reloaded only when a medium-size URL is present; otherwise the previous
        // image stays.
        if (query8611HomeBean.getImg() != null && !TextUtils.isEmpty(query8611HomeBean.getImg().getMedium())) {
            Glide.with(Device8611RealtimeFragment.this)
                    .load(query8611HomeBean.getImg().getMedium())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.paizhao)
                    .error(R.mipmap.paizhao)
                    .skipMemoryCache(false)
                    .into(binding.civ8611RealtimeAvatar);
        }
        binding.tv8611RealtimeName.setText(query8611HomeBean.getName());
        // Appends a percent sign to the humidity value, so 45 is shown as 45%.
        binding.tv8611RealtimeHumidity.setText(MessageFormat.format("{0}%", query8611HomeBean.getHumidity()));
    }

    private void showLowPowerDialog() {
        // Built once and reused; its dismiss listener records the dismissal time that throttles
        // later showings.
        if (mLowPowerTipDialog == null) {
            mLowPowerTipDialog = new TipDialog.Builder(activity)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            mLowPowerShowTimestamp = System.currentTimeMillis();
                        }
                    }).create();

            TextView lowPowerTipsTv = mLowPowerTipDialog.findViewById(R.id.tv_low_power_tip);
            if (lowPowerTipsTv != null) {
                lowPowerTipsTv.setText(getString(R.string.lower_power_normal_des));
            }
        }

        //每半小时显示一次
        if (System.currentTimeMillis() - mLowPowerShowTimestamp > 30 * 60 * 1000) {
            // Example: dismissed at time t, another zero reading at t plus 20 minutes keeps it
            // hidden; at t plus 31 minutes more than 1,800,000 ms have passed and it shows again.
            mLowPowerTipDialog.show();
        } else {
            mLowPowerTipDialog.dismiss();
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void showOfflineDialog(boolean show) {
        // Built and wired on the first call only; later calls just show or hide the same dialog.
        if (offlineDialog == null) {
            offlineDialog = new BaseDialog.Builder<>(getContext())
                    .setContentView(R.layout.pop_8613_gateway_offline)
                    .setCancelable(false)
                    .create();
            View gatewayOfflineFinishBt = offlineDialog.findViewById(R.id.bt_8613_offline_finish);
            View gatewayOfflineBackBt = offlineDialog.findViewById(R.id.iv_8613_offline_back);
            View gatewayOfflineConnectBtBt = offlineDialog.findViewById(R.id.bt_8613_offline_connect_bt);
            ImageView gatewayOfflineTipIm = offlineDialog.findViewById(R.id.iv_8613_offline_tips);
            if (gatewayOfflineConnectBtBt != null) {
                // The Bluetooth connect button is hidden, leaving only finish and back as actions.
                gatewayOfflineConnectBtBt.setVisibility(View.INVISIBLE);
            }
            if (gatewayOfflineTipIm != null) {
                setGlideResId(gatewayOfflineTipIm, R.mipmap.ic_device_8611);
            }
            if (gatewayOfflineFinishBt != null) {
                gatewayOfflineFinishBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Leads to the connection-type selection screen with the device name, type
                        // "8611", the owner as homeId and an empty Bluetooth address, then closes
                        // the host activity.
                        offlineDialog.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putString("childDeviceName", mViewModel.getDeviceInfo().getDeviceName());
                        bundle.putString("deviceType", "8611");
                        bundle.putString("homeId", mViewModel.getDeviceInfo().getSharedOwner());
                        bundle.putString("btAddress", "");

                        startActivity(DeviceConnectTypeSelectActivity.class, bundle);
                        showOfflineDialog(false);
                        activity.finish();
                    }
                });
            }

            if (gatewayOfflineBackBt != null) {
                gatewayOfflineBackBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        offlineDialog.dismiss();
                    }
                });
            }
        }
        // Any exception from show or dismiss is swallowed, so a failed call leaves the dialog as
        // it was without crashing.
        try {
            if (show) {
                offlineDialog.show();
            } else {
                offlineDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    private void showPicture(int item, boolean isRefresh) {
        // Any item other than humidity draws nothing.
        if (item == DEVICE_6932_INFO_ITEM_HUMIDITY) {
            binding.lcv8611Realtime.setData(mTmHumidityData, mXAxisList, getHumidityYAxisList(), isRefresh);
        }
    }

    /**
     * Fixed y-axis ticks from 0 to 100 in steps of 20, built as a new list on each call.
     */
    public List<Float> getHumidityYAxisList() {
        List<Float> yAxisList = new ArrayList<>();
        yAxisList.add(0f);
        yAxisList.add(20f);
        yAxisList.add(40f);
        yAxisList.add(60f);
        yAxisList.add(80f);
        yAxisList.add(100f);
        return yAxisList;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        initViewModel();
        // The blank x-axis slots are added before the first draw, so the empty chart already spans
        // 31 points.
        initAxis();
        showPicture(mCurItem, true);
    }

    @Override
    public void initView() {
    }

    @Override
    public void setListener() {
        binding.iv8611RealtimeBack.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        binding.iv8611RealtimeConnectState.setOnClickListener(v -> {
            // Asks the ViewModel to query the home page again; the answer comes back through the
            // home-page observer and updates the connection icon and dialogs.
            mViewModel.queryHygrometerHomepage();
        });

        binding.civ8611RealtimeAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The plant recognition screen receives only the device id taken from the
                // ViewModel.
                bundle.putString("deviceId", mViewModel.getDeviceId());
                Intent intent = new Intent(activity, Device8611RecognizePlantsActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }
}
