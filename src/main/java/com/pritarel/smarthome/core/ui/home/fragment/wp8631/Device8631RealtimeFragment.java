/*
 * Shows a Bluetooth device's realtime control page. It observes LiveData from an activity-scoped
 * view model (device name, connection state, battery level, two operation states and home page
 * data) and writes the values into the view binding. Taps on the work, light and search icons, and
 * releases of the seek bar, send commands back through the same view model. Each toggle reads the
 * latest home page data and requests the opposite state. A battery state of 0 raises a low-power
 * tip, which is shown again only after 30 minutes have passed since it was last dismissed.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8631;

import android.annotation.SuppressLint;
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
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8631RealtimeBinding;
import com.pritarel.smarthome.core.view.dialog.TipDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8631.Activity8631ViewModel;
import com.xw.repo.BubbleSeekBar;

@SuppressLint("NonConstantResourceId")
public class Device8631RealtimeFragment extends BaseFragment<FragmentDevice8631RealtimeBinding> {
    /**
     * Indexed directly by the battery state value. Indexes 0 to 5 are charge levels, 6 is the USB
     * icon and 7 reuses the full icon, so states 0 through 7 are accepted.
     */
    private final int[] mBatteryPowerIcon = new int[]{
            R.mipmap.ic_battery_0,
            R.mipmap.ic_battery_1,
            R.mipmap.ic_battery_2,
            R.mipmap.ic_battery_3,
            R.mipmap.ic_battery_4,
            R.mipmap.ic_battery_5,
            R.mipmap.ic_battery_usb,
            R.mipmap.ic_battery_5};
    private Activity8631ViewModel mViewModel;
    /**
     * Built lazily on the first low-power event, then reused for later ones.
     */
    private BaseDialog mLowPowerTipDialog;
    /**
     * Starts at 0, so the first low-power event always passes the 30-minute check.
     */
    private long mLowPowerShowTimestamp;

    @Override
    public FragmentDevice8631RealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8631RealtimeBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    private void initViewModel() {
        // Passing the activity as the owner gives this fragment the same view model instance as
        // other users of that activity.
        mViewModel = new ViewModelProvider(activity).get(Activity8631ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, deviceName -> {
            binding.tvTitle8631Realtime.setText(deviceName);
        });

        // Only SUCCESS and ERROR change the UI; other states are ignored. The battery icon is
        // hidden while the device is disconnected.
        mViewModel.getBleConnectStatus().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                switch (state) {
                    case SUCCESS:
                        getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_success));
                        setGlideResId(binding.ivOnline8631Realtime, R.mipmap.ic_bluetooth_connected);
                        binding.ivBattery8631Realtime.setVisibility(View.VISIBLE);
                        break;
                    case ERROR:
                        getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_failure));
                        setGlideResId(binding.ivOnline8631Realtime, R.mipmap.ic_bluetooth_not_connected);
                        binding.ivBattery8631Realtime.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });

        mViewModel.getBatteryLiveData().observe(this, this::setBatteryIcon);

        // Both operation states share one handler, so LOADING from either shows the same progress
        // dialog and SUCCESS from either dismisses it.
        mViewModel.getHomeSingleStatusLiveData().getStateLiveData().observe(this, this::operateListener);

        mViewModel.getHomeOperateStatusLiveData().getStateLiveData().observe(this, this::operateListener);

        mViewModel.getHomePageDataLiveData().observe(this, this::setViewsFromData);
    }

    private void operateListener(LiveDataWithState.State state) {
        switch (state) {
            case SUCCESS:
                getUiDelegate().dismissDialog();
                break;
            case LOADING:
                getUiDelegate().showDialog(getString(R.string.moving_room_device));
                break;
            // ERROR does nothing here, so a dialog shown during LOADING stays up.
            case ERROR:
            default:
                break;
        }
    }

    private void setBatteryIcon(int state) {
        // Out-of-range values such as -1 or 8 leave the current icon unchanged and show no dialog.
        if (state <= -1 || state >= mBatteryPowerIcon.length) {
            return;
        }
        setGlideResId(binding.ivBattery8631Realtime, mBatteryPowerIcon[state]);
        // Every emission of 0 calls showLowPowerDialog(), which decides whether the tip is
        // actually shown.
        if (state == 0) {
            showLowPowerDialog();
        }
    }

    @SuppressLint("CheckResult")
    private void setGlideResId(ImageView view, @DrawableRes int drawableResId) {
        // Disk caching is off, and the current drawable is the placeholder, so the old icon stays
        // visible until the new one is loaded.
        Glide.with(this)
                .load(ResourcesCompat.getDrawable(getResources(), drawableResId, null))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(view.getDrawable())
                .skipMemoryCache(false)
                .into(view);
    }

    private void setViewsFromData(Activity8631ViewModel.HomePageData homePageData) {
        if (homePageData == null) {
            return;
        }
        // Any nonzero work state counts as working. Only 1 and 2 pick a tip label; any other value
        // keeps the previous tip text.
        boolean isWorking = homePageData.getWorkState() != 0;
        binding.tvWorkState8631Realtime.setText(isWorking ? getString(R.string.device_working) : getString(R.string.in_standby));
        binding.tvWorkTime8631Realtime.setText(SmartHomeUtils.formatSecondsAsClock(homePageData.getElapsedTime()));
        setGlideResId(binding.ivWork8631Realtime, isWorking ? R.mipmap.ic_device_stop : R.mipmap.ic_device_start);
        if (homePageData.getWorkState() == 1) {
            binding.tvTimeTip8631Realtime.setText(getString(R.string.the_run_time));
        } else if (homePageData.getWorkState() == 2) {
            binding.tvTimeTip8631Realtime.setText(getString(R.string.remaining_run_time));
        }

        // The light toggle reads getVolume() and the search toggle reads getLevel(). A nonzero
        // value means open.
        boolean isLightOpen = homePageData.getVolume() != 0;
        binding.tvLightState8631Realtime.setText(isLightOpen ? getString(R.string.open) : getString(R.string.close));
        setGlideResId(binding.ivLightState8631Realtime, isLightOpen ? R.mipmap.ic_pets_light_open : R.mipmap.ic_pets_light_off);

        boolean isSearchOpen = homePageData.getLevel() != 0;
        binding.tvSearchState8631Realtime.setText(isSearchOpen ? getString(R.string.open) : getString(R.string.close));
        setGlideResId(binding.ivSearchState8631Realtime, isSearchOpen ? R.mipmap.ic_alarm_open : R.mipmap.ic_alarm_close);

        // The seek bar progress is taken from getRemainingTime() as it is, with no offset applied.
        int realSpeedValue = homePageData.getRemainingTime();
        binding.bsbSpeedValue.setProgress(realSpeedValue);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Checks that the fragment is attached to an activity before finishing it.
        rxClickById(binding.ivBack8631Realtime).subscribe(unused -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        // Tapping the connection icon asks the view model to connect to the device again.
        rxClickById(binding.ivOnline8631Realtime).subscribe(unused -> mViewModel.deviceBleConnection());
        rxClickById(binding.ivWork8631Realtime).subscribe(unused -> handleStartEvent());
        rxClickById(binding.ivLightState8631Realtime).subscribe(unused -> handleLightEvent());
        rxClickById(binding.ivSearchState8631Realtime).subscribe(unused -> handleBuzzerEvent());
        // Only the release callback sends a command, so dragging the seek bar sends nothing until
        // the user lets go.
        binding.bsbSpeedValue.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                // The device level is zero-based while the seek bar starts at 1
                mViewModel.homePageSetLevel(progress - 1);
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });
        // Keeps the seek bar's bubble aligned with its thumb while the scroll container moves.
        binding.nsvContainer.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                binding.bsbSpeedValue.correctOffsetWhenContainerOnScrolling();
            }
        });
    }

    /**
     * If no data has arrived yet, the device counts as off, so the first tap requests start. For
     * example, a work state of 2 gives isOn true, which calls homePageOpenWork(false).
     */
    private void handleStartEvent() {
        Activity8631ViewModel.HomePageData homePageData = mViewModel.getHomePageDataLiveData().getValue();
        boolean isOn = homePageData != null && homePageData.getWorkState() != 0;
        mViewModel.homePageOpenWork(!isOn);
    }

    /**
     * Uses the same rule as handleStartEvent(), but the on/off value comes from getVolume().
     */
    private void handleLightEvent() {
        Activity8631ViewModel.HomePageData homePageData = mViewModel.getHomePageDataLiveData().getValue();
        boolean isOn = homePageData != null && homePageData.getVolume() != 0;
        mViewModel.homePageOpenLight(!isOn);
    }

    /**
     * Uses the same rule, but the on/off value comes from getLevel().
     */
    private void handleBuzzerEvent() {
        Activity8631ViewModel.HomePageData homePageData = mViewModel.getHomePageDataLiveData().getValue();
        boolean isOn = homePageData != null && homePageData.getLevel() != 0;
        mViewModel.homePageBuzzerOpen(!isOn);
    }

    private void showLowPowerDialog() {
        if (mLowPowerTipDialog == null) {
            // The dismiss listener stores the dismissal time, which the check below compares
            // against. The tip text is set once, when the dialog is built.
            mLowPowerTipDialog = new TipDialog.Builder(activity)
                    .setOnDismissListener(dialog -> mLowPowerShowTimestamp = System.currentTimeMillis())
                    .create();
            TextView tvLowPower = mLowPowerTipDialog.findViewById(R.id.tv_low_power_tip);
            if (tvLowPower != null) {
                tvLowPower.setText(getString(R.string.lower_power_normal_des));
            }
        }
        // Show the tip again only when 30 minutes have passed since it was last dismissed
        if (System.currentTimeMillis() - mLowPowerShowTimestamp > 30 * 60 * 1000) {
            mLowPowerTipDialog.show();
        } else {
            mLowPowerTipDialog.dismiss();
        }
    }

    /**
     * Creates the fragment with no arguments; all of its state comes from the shared view model.
     */
    public static Device8631RealtimeFragment newFragment() {
        return new Device8631RealtimeFragment();
    }
}
