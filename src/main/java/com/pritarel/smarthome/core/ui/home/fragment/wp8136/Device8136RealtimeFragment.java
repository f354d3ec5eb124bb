/*
 * Real-time device screen driven by the shared Activity8136ViewModel. Observers write the device
 * name, BLE connection state, battery level, work status and duration, and last sterilization time
 * into the views. Tapping the work button reads the current real-time value and asks the view
 * model for the opposite state. A battery level of 0 opens a low-power dialog that is built once
 * and then kept quiet for 30 minutes after each dismissal.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8136;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8136RealtimeBinding;
import com.pritarel.smarthome.core.view.dialog.TipDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8136.Activity8136ViewModel;

/**
 * 实时界面
 */
@SuppressLint("NonConstantResourceId")
public class Device8136RealtimeFragment extends BaseFragment<FragmentDevice8136RealtimeBinding> {

    private Activity8136ViewModel mViewModel;
    //电量图片
    private final int[] mBatteryPowerIcon;

    private BaseDialog mLowPowerTipDialog;
    /**
     * Stays 0 until the first dismissal, so the first level-0 reading always passes the 30-minute
     * check and shows the dialog.
     */
    private long mLowPowerShowTimestamp;//低电量弹窗关闭时间

    public Device8136RealtimeFragment() {
        mBatteryPowerIcon = new int[]{
                R.mipmap.ic_battery_0,
                R.mipmap.ic_battery_1,
                R.mipmap.ic_battery_2,
                R.mipmap.ic_battery_3,
                R.mipmap.ic_battery_4,
                R.mipmap.ic_battery_5,
                R.mipmap.ic_battery_usb,
                R.mipmap.ic_battery_5,
        };
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice8136RealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8136RealtimeBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public void initView() {

    }


    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8136ViewModel.class);

        mViewModel.getDeviceNameLiveData().observe(this, s -> binding.tv8136RealtimeTitle.setText(s));

        //当前ble连接状态
        mViewModel.getBleConnectStatus().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                // States other than SUCCESS and ERROR fall through the switch and change nothing.
                switch (state) {
                    case SUCCESS:
                        getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_success));
                        setGlideResId(binding.iv8136RealtimeConnectState, R.mipmap.ic_bluetooth_connected);
                        // The battery icon is visible only while connected and is hidden again on
                        // ERROR.
                        binding.iv8136RealtimeBattery.setVisibility(View.VISIBLE);
                        break;
                    case ERROR:
                        getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_failure));
                        setGlideResId(binding.iv8136RealtimeConnectState, R.mipmap.ic_bluetooth_not_connected);
                        binding.iv8136RealtimeBattery.setVisibility(View.GONE);
                        break;
                }
            }
        });

        //电池电量
        mViewModel.getBatteryLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                setBatteryIcon(integer);
            }
        });

        mViewModel.getHomePageDataLiveData().observe(this, new Observer<Activity8136ViewModel.RealtimeData>() {
            @Override
            public void onChanged(Activity8136ViewModel.RealtimeData realtimeData) {
                homePageSetUiData(realtimeData);
            }
        });

        mViewModel.getLastSterilizedTimeLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String data) {
                binding.tv8136RealtimeLastWorkTime.setText(data);
            }
        });
    }


    private void homePageSetUiData(Activity8136ViewModel.RealtimeData data) {
        if (data != null) {
            // Any non-zero status counts as working, and 0 counts as standby.
            boolean isWorkStatus = data.getWorkStatus() != 0;
            binding.tv8136RealtimeWorkTimeTip.setText(isWorkStatus ? getString(R.string.sterilized_time) : getString(R.string.in_standby));
            binding.tv8136RealtimeWorkTime.setText(data.getDurationText());
            // While working the button shows the stop icon, and while idle it shows start,
            // matching the toggle in handleStartEvent.
            int drawableId = isWorkStatus ? R.mipmap.ic_device_stop : R.mipmap.ic_device_start;
            setGlideResId(binding.iv8136RealtimeOpenWork, drawableId);
        }
    }


    /**
     * 设置电量
     */
    private void setBatteryIcon(int batteryPower) {
        // Out-of-range levels are skipped. For example, 7 shows ic_battery_5, while 8 or -1 leave
        // the icon unchanged.
        if ((batteryPower > -1) && (batteryPower < mBatteryPowerIcon.length)) {
            setGlideResId(binding.iv8136RealtimeBattery, mBatteryPowerIcon[batteryPower]);
            // Only level 0 can open the low-power dialog, and the USB and other entries never do.
            if (batteryPower == 0) {
                showLowPowerDialog();
            }
        }
    }

    private void setGlideResId(ImageView imageView, @DrawableRes int resId) {
        // Loads a Drawable resource with the disk cache off, and uses the image currently shown as
        // the placeholder while the new one loads.
        Glide.with(this)
                .load(ResourcesCompat.getDrawable(getResources(), resId, null))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(imageView.getDrawable())
                .skipMemoryCache(false)
                .into(imageView);
    }


    /**
     * 展示电量不足
     */
    private void showLowPowerDialog() {
        // The dialog is created on the first low reading and reused after that, so its dismiss
        // listener and text are set only once.
        if (mLowPowerTipDialog == null) {
            mLowPowerTipDialog = new TipDialog.Builder(activity)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // The dismissal time starts the quiet period checked below.
                            mLowPowerShowTimestamp = System.currentTimeMillis();
                        }
                    })
                    .create();
            TextView tvLowPowerTip = mLowPowerTipDialog.findViewById(R.id.tv_low_power_tip);
            if (tvLowPowerTip != null) {
                tvLowPowerTip.setText(getString(R.string.lower_power_normal_des));
            }
        }

        // 30 * 60 * 1000 = 1,800,000 ms. If the dialog was dismissed at time t, a level-0 reading
        // at t + 10 min dismisses it, and one at t + 31 min shows it again.
        if (System.currentTimeMillis() - mLowPowerShowTimestamp > 30 * 60 * 1000) {
            mLowPowerTipDialog.show();
        } else {
            mLowPowerTipDialog.dismiss();
        }
    }

    private void handleStartEvent() {
        Activity8136ViewModel.RealtimeData realtimeData = mViewModel.getHomePageDataLiveData().getValue();
        // A missing real-time value counts as idle, so a tap then requests work to start.
        boolean isWork = realtimeData != null && realtimeData.getWorkStatus() != 0;
        // Passes the opposite of the current state, so each tap toggles between start and stop.
        this.mViewModel.setHomePageWork(!isWork);
    }


    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // The back icon finishes the whole host activity, not only this fragment.
        rxClickById(R.id.iv_8136_realtime_back)
                .subscribe(o -> {
                    if (activity != null) {
                        activity.finish();
                    }
                });

        rxClickById(binding.iv8136RealtimeOpenWork)
                .subscribe(o -> {
                    handleStartEvent();
                });
    }

    public static Device8136RealtimeFragment newFragment() {
        return new Device8136RealtimeFragment();
    }
}
