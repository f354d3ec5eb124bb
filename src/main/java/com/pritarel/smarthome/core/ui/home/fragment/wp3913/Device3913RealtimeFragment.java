/*
 * Shows the device's live state: its name, Bluetooth connection, battery level, whether it is
 * working, the remaining time and a mode-based progress bar. Each LiveData observer on the
 * activity-scoped Activity3913ViewModel redraws one part of the screen, and icons are loaded
 * through Glide. Taps go back to the view model: the Bluetooth icon requests a connection and the
 * work icon starts or stops the device depending on the last published state. A battery reading of
 * zero can raise a low-power dialog, which is held back for thirty minutes after each dismissal.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3913;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice3913RealtimeBinding;
import com.pritarel.smarthome.core.view.dialog.TipDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp3913.Activity3913ViewModel;

@SuppressLint("NonConstantResourceId")
public class Device3913RealtimeFragment extends BaseFragment<FragmentDevice3913RealtimeBinding> {

    private Activity3913ViewModel mViewModel;
    /**
     * Indexed directly by the battery status: 0 to 5 show the level icons, 6 shows the USB icon
     * and 7 shows the level-5 icon again.
     */
    private final int[] mBatteryPowerIcon = {R.mipmap.ic_battery_0, R.mipmap.ic_battery_1,
            R.mipmap.ic_battery_2, R.mipmap.ic_battery_3, R.mipmap.ic_battery_4,
            R.mipmap.ic_battery_5, R.mipmap.ic_battery_usb, R.mipmap.ic_battery_5};
    private BaseDialog mLowPowerTipDialog;
    /**
     * Time of the last low-power dialog dismissal in milliseconds; it starts at 0, so the first
     * zero reading always shows the dialog.
     */
    private long mLowPowerShowTimestamp;

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice3913RealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice3913RealtimeBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle bundle) {
        initViewModel();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Back from this screen finishes the whole activity instead of removing a fragment.
        rxClickById(binding.iv3913RealtimeBack)
                .subscribe(v -> {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                });
        rxClickById(binding.iv3913RealtimeOnlineState)
                .subscribe(unit -> mViewModel.deviceBleConnection());
        rxClickById(binding.iv3913WorkStatus)
                .subscribe(unit -> handleStartEvent());
    }

    private void handleStartEvent() {
        final Activity3913ViewModel.HomePageStatus pageStatus
                = mViewModel.getHomePageDataLiveData().getValue();
        // A null status counts as idle. For example, state 0 or no data sends true to start, and
        // any non-zero state sends false to stop, so the button toggles.
        boolean isAnimState = pageStatus != null && pageStatus.getState() != 0;
        mViewModel.homePageSingleStart(!isAnimState);
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity3913ViewModel.class);
        mViewModel.getDeviceNameLiveData()
                .observe(this, s -> binding.tv3913RealtimeTitle.setText(s));
        // Only SUCCESS and ERROR change the view, and the battery icon is visible only after a
        // successful connection.
        mViewModel.getBleConnectStatus().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                switch (state) {
                    case SUCCESS:
                        getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_success));
                        setGlideResId(binding.iv3913RealtimeOnlineState, R.mipmap.ic_bluetooth_connected);
                        binding.iv3913RealtimeBattery.setVisibility(View.VISIBLE);
                        break;
                    case ERROR:
                        // 更新状态
                        getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_failure));
                        setGlideResId(binding.iv3913RealtimeOnlineState, R.mipmap.ic_bluetooth_not_connected);
                        binding.iv3913RealtimeBattery.setVisibility(View.GONE);
                        break;
                }
            }
        });

        mViewModel.getBatteryLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer battery) {
                setBatteryIcon(battery);
            }
        });

        mViewModel.getHomePageDataLiveData().observe(this, new Observer<Activity3913ViewModel.HomePageStatus>() {
            @Override
            public void onChanged(Activity3913ViewModel.HomePageStatus homePageStatus) {
                setViewsFromData(homePageStatus);
            }
        });
        // The progress dialog opened on LOADING is dismissed only on SUCCESS; any other state
        // leaves it as it is.
        mViewModel.getHomeSingleStatusLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                switch (state) {
                    case LOADING:
                        getUiDelegate().showDialog(getString(R.string.moving_room_device));
                        break;
                    case SUCCESS:
                        getUiDelegate().dismissDialog();
                        break;
                }
            }
        });
    }

    public static Device3913RealtimeFragment newFragment() {
        return new Device3913RealtimeFragment();
    }

    /**
     * 根据电量显示不同的图像
     */
    private void setBatteryIcon(int batteryStatus) {
        // Statuses outside 0 to 7 are ignored, and only status 0 triggers the low-power tip.
        if (batteryStatus > -1 && batteryStatus < mBatteryPowerIcon.length) {
            setGlideResId(binding.iv3913RealtimeBattery, mBatteryPowerIcon[batteryStatus]);
            if (batteryStatus == 0) {
                // 低电量提示
                showLowPowerDialog();
            }
        }
    }

    private void setGlideResId(final ImageView imageView, int resId) {
        // The current image is kept as the placeholder, so the view is not blank while the new
        // icon loads; disk caching is off.
        Glide.with(this)
                .load(ResourcesCompat.getDrawable(getResources(), resId, null))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(imageView.getDrawable())
                .skipMemoryCache(false)
                .into(imageView);
    }

    private void setViewsFromData(Activity3913ViewModel.HomePageStatus data ) {
        if (data == null) {
            return;
        }
        // Any non-zero state counts as working: the label reads deodorizing and the button shows
        // the stop icon; otherwise standby and the start icon.
        final boolean isWork = data.getState() != 0;
        binding.tv3913WorkState.setText(isWork ? getString(R.string.deodorizing) : getString(R.string.in_standby));
        // 工作时间展示
        binding.tv3913WorkTime.setText(SmartHomeUtils.formatSecondsAsClock(data.getRemainingTime()));

        int denRescId = isWork ? R.mipmap.ic_device_stop : R.mipmap.ic_device_start;
        setGlideResId(binding.iv3913WorkStatus, denRescId);
        // 脱味进度
        int detectionProgress = data.getMode();
        // Mode 0 maps to a fixed 3, and other modes scale by 34: mode 1 gives 34, mode 2 gives 68
        // and mode 3 gives 102.
        if (detectionProgress == 0) {
            detectionProgress = 3;
        } else {
            detectionProgress *= 34;
        }
        binding.pb3913Detection.setProgress(detectionProgress);
    }

    private void showLowPowerDialog() {
        // The dialog is built once and reused, and its tip text is set only at build time, only if
        // the layout has tv_low_power_tip.
        if (mLowPowerTipDialog == null) {
            mLowPowerTipDialog = new TipDialog.Builder(activity)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            mLowPowerShowTimestamp = System.currentTimeMillis();
                        }
                    })
                    .build();
            TextView tipTv = mLowPowerTipDialog.findViewById(R.id.tv_low_power_tip);
            if (tipTv != null) {
                tipTv.setText(getString(R.string.lower_power_normal_des));
            }
        }
        // 30 * 60 * 1000 is 1,800,000 ms; within that window after a dismissal the dialog is
        // closed instead of shown, so repeated zero readings do not reopen it.
        if (System.currentTimeMillis() - mLowPowerShowTimestamp > 30 * 60 * 1000) {
            mLowPowerTipDialog.show();
        } else {
            mLowPowerTipDialog.dismiss();
        }
    }

}
