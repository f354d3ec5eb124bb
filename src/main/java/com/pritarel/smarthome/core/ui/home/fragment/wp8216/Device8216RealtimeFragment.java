/*
 * Shows a device's live readings and lets the user control its light. The fragment gets an
 * activity-scoped view model and observes it for the name, homepage readings, connection state and
 * light state. Seek bar and on/off actions go back through the same view model, picking a path by
 * connect type. `initData` loads the unit strings before `initViewModel`, so observers can append
 * them. Light state and brightness are kept in fields because the non-2.4 write sends both
 * together.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8216;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.core.databinding.FragmentDevice8216RealtimeBinding;
import com.pritarel.smarthome.core.view.dialog.TipDialog;
import com.pritarel.smarthome.core.viewmodel.wp8216.Activity8216ViewModel;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Device8216RealtimeFragment extends BaseFragment<FragmentDevice8216RealtimeBinding> {

    /**
     * Indexed by the battery value from the bean: 0 to 5 are charge levels, 6 is the USB icon and
     * 7 reuses the full icon. Values outside 0 to 7 leave the icon unchanged.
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
    /**
     * `Locale.ENGLISH` fixes the decimal separator to a dot whatever the device locale, and one
     * decimal place is kept, e.g. 23.46 shows as "23.5".
     */
    private final DecimalFormat mDecimalFormat1 = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));
    String unitTemp;
    String unitHum;
    private Activity8216ViewModel mViewModel;
    /**
     * 1 means on and any other value is treated as off by `setOnOffLightUI`.
     */
    private int mOnOffLight = 0;
    /**
     * Brightness is 1-based while the seek bar's progress is 0-based, so the two differ by one
     * wherever they meet.
     */
    private int mBrightness = 1;
    /**
     * Time the low-power dialog was last dismissed; it starts at 0, so the first empty-battery
     * reading shows the dialog at once.
     */
    private long mLowPowerShowTimestamp;
    private BaseDialog mLowPowerTipDialog;

    private void initViewModel() {
        // Scoped to the activity, so this instance is shared with anything else that asks the same
        // activity for it.
        mViewModel = new ViewModelProvider(activity).get(Activity8216ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, s -> binding.tv8216RealtimeTitle.setText(s));
        mViewModel.getHomepageBeanLiveData().observe(this, bean -> {
            if (null != bean) {
                mOnOffLight = bean.getBackLightOnOff();
                mBrightness = bean.getLevel();
                setBatteryIcon(bean.getBattery());
                binding.tv8216RealtimeHumidity.setText(mDecimalFormat1.format(BigDecimal.valueOf(bean.getHumidity())).concat(unitHum));
                binding.tv8216RealtimeTemperature.setText(mDecimalFormat1.format(BigDecimal.valueOf(bean.getTemp())).concat(unitTemp));
                // Converts 1-based brightness to progress, e.g. level 3 becomes progress 2.
                binding.sb8216RealtimeBrightness.setProgress(mBrightness - 1);
                setOnOffLightUI(mOnOffLight);
            }
        });

        mViewModel.getBleConnectStatus().observe(this, this::setConnectStateIcon);

        // A status string of "0" counts as connected; any other string, including null, shows the
        // not-connected icon.
        mViewModel.getEquipmentOneLiveData().observe(this, equipment -> setConnectStateIcon("0".equals(equipment.getStatus())));

        // Light state can also arrive on its own, and storing it keeps the next brightness write
        // from sending a stale on/off value.
        mViewModel.getLightOnLiveData().observe(this, integer -> {
            mOnOffLight = integer;
            setOnOffLightUI(mOnOffLight);
        });
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle bundle) {
        // Resources are only available once the fragment is attached
        unitTemp = getString(R.string.unit_temperature);
        unitHum = getString(R.string.unit_humidity);
        initViewModel();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.iv_8216_realtime_back).subscribe(o -> {
            if (null != getActivity()) getActivity().finish();
        });

        rxClickById(binding.iv8216RealtimeConnectState).subscribe(o -> {
            // In 2.4 mode the icon tap does not start a BLE connection.
            if (mViewModel.getDeviceConnectType() == Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_2_4)
                return;
            mViewModel.deviceBleConnection();
        });
        binding.sb8216RealtimeBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Converts back to 1-based, e.g. progress 0 sends brightness 1.
                mBrightness = seekBar.getProgress() + 1;
                // The 2.4 path sends brightness alone, while the other path sends the current
                // on/off state together with it.
                if (mViewModel.getDeviceConnectType() == Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_2_4) {
                    mViewModel.updateEquipmentBrightness(mBrightness);
                } else {
                    mViewModel.setParameter(mOnOffLight, mBrightness);
                }
            }
        });
        rxClickById(binding.tv8216RealtimeTurnOn).subscribe(o -> onOffLight(1));
        rxClickById(binding.tv8216RealtimeTurnOff).subscribe(o -> onOffLight(0));
    }

    public static Device8216RealtimeFragment newFragment() {
        return new Device8216RealtimeFragment();
    }

    /**
     * Updates the icon and mask before the write is sent, so the UI reflects the tap even if the
     * device has not answered.
     */
    private void onOffLight(int value) {
        mOnOffLight = value;
        setOnOffLightUI(mOnOffLight);

        if (mViewModel.getDeviceConnectType() == Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_2_4) {
            mViewModel.lampEquipment(mOnOffLight);
        } else {
            mViewModel.setParameter(mOnOffLight, mBrightness);
        }
    }

    private void setBatteryIcon(int resId) {
        // Out-of-range battery values are ignored entirely: no icon change and no dialog change.
        if (resId > -1 && resId < mBatteryPowerIcon.length) {
            setGlideResId(binding.iv8216RealtimeBattery, mBatteryPowerIcon[resId]);
            // Level 0 triggers the warning, and any other valid level closes a warning that is
            // still open.
            if (resId == 0) {
                showLowPowerDialog();
            } else {
                if (null != mLowPowerTipDialog && mLowPowerTipDialog.isShowing()) mLowPowerTipDialog.dismiss();
            }
        }
    }

    private void setConnectStateIcon(boolean isConnect) {
        if (isConnect) {
            binding.iv8216RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
        } else {
            binding.iv8216RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
        }
    }

    /**
     * The current drawable is used as the placeholder so the old image stays visible while the new
     * one loads.
     */
    private void setGlideResId(ImageView view, int resId) {
        Glide.with(this)
                .load(ResourcesCompat.getDrawable(getResources(), resId, null))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(view.getDrawable())
                .skipMemoryCache(false)
                .into(view);
    }

    /**
     * The parameter shadows the field of the same name, so only the passed value decides the UI.
     */
    private void setOnOffLightUI(int mOnOffLight) {
        if (mOnOffLight == 1) {
            setGlideResId(binding.iv8216RealtimeLight, R.mipmap.turnon_white);
            binding.v8216PhotoMask.setVisibility(View.GONE);
        } else {
            setGlideResId(binding.iv8216RealtimeLight, R.mipmap.turnoff);
            binding.v8216PhotoMask.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public FragmentDevice8216RealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8216RealtimeBinding.inflate(inflater, container, false);
    }

    private void showLowPowerDialog() {
        // The dialog is built once and reused, and its dismiss listener records the time that
        // throttles later shows.
        if (null == mLowPowerTipDialog) {
            mLowPowerTipDialog = new TipDialog.Builder(activity)
                    .setOnDismissListener(dialog -> mLowPowerShowTimestamp = System.currentTimeMillis())
                    .create();
            TextView tv = mLowPowerTipDialog.findViewById(R.id.tv_low_power_tip);
            if(null != tv) tv.setText(getString(R.string.lower_power_normal_des));
        }
        // 30 * 60 * 1000 is 1,800,000 ms. An empty reading within 30 minutes of the last dismissal
        // keeps the dialog closed instead of showing it again.
        if (System.currentTimeMillis() - mLowPowerShowTimestamp > 30 * 60 * 1000) {
            mLowPowerTipDialog.show();
        } else {
            mLowPowerTipDialog.dismiss();
        }
    }
}
