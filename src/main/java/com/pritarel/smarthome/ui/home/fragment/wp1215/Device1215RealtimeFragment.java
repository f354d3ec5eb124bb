/*
 * Shows the live reading, connection state and battery level of one Bluetooth device, all driven
 * by an Activity1215ViewModel shared with the host activity. initData shows the name from the
 * arguments and then attaches the observers. A successful connection asks for the battery level
 * after 500 ms. Each battery value received sets the icon, shows or hides the low-battery tip and
 * schedules another battery read 10 seconds later. Tapping the connection icon asks the view model
 * to connect again.
 */
package com.pritarel.smarthome.ui.home.fragment.wp1215;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Upload1215RecordBean;
import com.pritarel.smarthome.commons.base.BaseDialog;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.view.ProgressBarView;
import com.pritarel.smarthome.view.dialog.TipDialog;
import com.pritarel.smarthome.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.viewmodel.wp1215.Activity1215ViewModel;

public class Device1215RealtimeFragment extends BaseFragment {

    /**
     * Bundle key used by newInstance and read back in initData.
     */
    public static final String ARGUMENT_DEVICE_NAME = "argument_device_name";

    @BindView(R.id.tv_1215_realtime_title)
    TextView titleTv;

    @BindView(R.id.iv_1215_realtime_connect_state)
    ImageView connectStateIv;

    @BindView(R.id.tv_1215_realtime_item_quality)
    TextView qualityTv;

    @BindView(R.id.tv_1215_tip)
    TextView tipTv;

    @BindView(R.id.iv_1215_realtime_battery)
    ImageView batteryIv;

    @BindView(R.id.iv_1215_realtime_back)
    ImageView backIv;

    @BindView(R.id.tv_1215_realtime_item_value)
    TextView tvValue;

    @BindView(R.id.pb_1215_realtime_item)
    ProgressBarView pb1215RealtimeItem;

    /**
     * Taken from the activity's ViewModelProvider, so the activity and its other fragments see the
     * same instance and its LiveData.
     */
    private Activity1215ViewModel viewModel;

    /**
     * Built on the first call to showLowBatteryTip and reused afterwards.
     */
    private BaseDialog mLowPowerTipDialog;

    // 是否已经显示过低电量提示Dialog了
    private boolean mIsShowLowPowerTipDilaog = false;

    // 电量图标, 按电量等级取对应的图标
    private int[] mBatteryPowerIcon = new int[]{
            R.mipmap.ic_battery_0,
            R.mipmap.ic_battery_1,
            R.mipmap.ic_battery_2,
            R.mipmap.ic_battery_3,
            R.mipmap.ic_battery_4,
            R.mipmap.ic_battery_5,
            R.mipmap.ic_battery_charge,
            R.mipmap.ic_battery_5
    };

    /**
     * Empty unless the arguments supply a name; the device name LiveData later overwrites the
     * title.
     */
    private String deviceName = "";

    /**
     * value indexes mBatteryPowerIcon: 0 to 5 are levels, 6 shows the charging icon and 7 reuses
     * the full icon. A value of 8 or more changes nothing and schedules no further read.
     */
    private void updateBatteryIcon(Integer value) {
        if (value < mBatteryPowerIcon.length) {
            batteryIv.setVisibility(View.VISIBLE);
            batteryIv.setImageResource(mBatteryPowerIcon[value]);
            // Only level 0 counts as low; any other level hides the tip.
            showLowBatteryTip(value == 0);
            // If the view model answers the read through its battery LiveData, this call runs
            // again and another read is scheduled, so the reads repeat every 10 seconds.
            getMessageHandler().postDelayed(this::refreshBatteryInfo, 10 * 1000L);
        }
    }

    private void refreshBatteryInfo() {
        viewModel.readDeviceBatteryInfo();
    }

    private void onConnectStateClick(View view) {
        viewModel.connectBle();
    }

    private void onBackClick(View view) {
        activity.finish();
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(getActivity()).get(Activity1215ViewModel.class);
        viewModel.getDeviceName().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String deviceName) {
                titleTv.setText(deviceName);
            }
        });

        viewModel.getNewUploadRecordLiveData().observe(this, new Observer<Upload1215RecordBean>() {
            @Override
            public void onChanged(Upload1215RecordBean recordBean) {
                tvValue.setText(recordBean.getValue());
                // The reading is a decimal string scaled by 100 and truncated: "1.23" gives 123,
                // shown as medium. 0 is nothing, 1 to 50 weak, 51 to 499 medium and 500 to 999
                // stronger. Values outside 0 to 999 keep the previous text. A non-numeric string
                // makes parseDouble throw NumberFormatException.
                int progress = (int) (Double.parseDouble(recordBean.getValue()) * 100);
                pb1215RealtimeItem.setProgressAnimator(progress);
                if (progress == 0) {
                    qualityTv.setText(getString(R.string.nothing));
                } else if (progress > 0 && progress <= 50) {
                    qualityTv.setText(getString(R.string.weak));
                } else if (progress > 50 && progress <= 499) {
                    qualityTv.setText(getString(R.string.medium));
                } else if (progress > 499 && progress <= 999) {
                    qualityTv.setText(getString(R.string.stronger));
                }
            }
        });

        // States other than Success and Error leave the view unchanged.
        viewModel.getConnectBleStatusLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                switch (state) {
                    case Success:
                        connectStateIv.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
                        getUiDelegate().showToast(getString(R.string.ble_device_is_connect_success));
                        // 蓝牙发生连接成功的状态后, 要获取一次电量
                        getMessageHandler().postDelayed(this::readBatteryInfo, 500L);
                        break;
                    case Error:
                        // The battery icon is hidden while disconnected; it is shown again by the
                        // next valid battery value.
                        batteryIv.setVisibility(View.INVISIBLE);
                        connectStateIv.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                        getUiDelegate().showToast(getString(R.string.ble_device_is_connect_failure));
                        break;
                }
            }

            /**
             * 读取电池信息
             */
            private void readBatteryInfo() {
                viewModel.readDeviceBatteryInfo();
            }
        });

        viewModel.getDeviceBatteryLiveData().observe(this, value -> updateBatteryIcon(value));

    }

    public static Device1215RealtimeFragment newInstance(String deviceName) {
        Bundle args = new Bundle();
        args.putString(ARGUMENT_DEVICE_NAME, deviceName);
        Device1215RealtimeFragment fragment = new Device1215RealtimeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * mIsShowLowPowerTipDilaog is never reset, so the tip appears at most once per fragment
     * instance, even after a non-zero level dismisses it.
     */
    private void showLowBatteryTip(boolean show) {
        if (mLowPowerTipDialog == null) {
            mLowPowerTipDialog = new TipDialog.Builder(activity).build();
        }
        if (show) {
            if (!mIsShowLowPowerTipDilaog) {
                mIsShowLowPowerTipDilaog = true;
                mLowPowerTipDialog.show();
            }
        } else {
            mLowPowerTipDialog.dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_1215_realtime;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {
        // The 0 to 999 range matches the top of the quality ranges used for the scaled reading.
        pb1215RealtimeItem.setProgressMinMax(0.0F, 999.0F);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            deviceName = getArguments().getString(ARGUMENT_DEVICE_NAME, "");
        }

        titleTv.setText(deviceName);

        // Observers are attached after the title is set, so a name already held by the view model
        // replaces the argument name.
        initViewModel();
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    public void setListener() {
        connectStateIv.setOnClickListener(view -> onConnectStateClick(view));

        backIv.setOnClickListener(view -> onBackClick(view));
    }

}
