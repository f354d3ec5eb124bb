package com.pritarel.smarthome.core.ui.home.fragment.wp8625d;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8625dRealtimeBinding;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.core.viewmodel.wp8625d.Activity8625dViewModel;
import com.xw.repo.BubbleSeekBar;

@SuppressLint("NonConstantResourceId")
public class Device8625dRealtimeFragment extends BaseFragment<FragmentDevice8625dRealtimeBinding> {
    private Activity8625dViewModel mViewModel;
    /**
     * Holds both the pause icon being shown and whether a pause click is accepted. It starts as
     * the disabled icon, so clicks are ignored until the first home-page data arrives.
     */
    private int mCurPausePumpResId = R.mipmap.ic_m_pause_disable;

    public static Device8625dRealtimeFragment newFragment() {
        return new Device8625dRealtimeFragment();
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

    }

    @Override
    public FragmentDevice8625dRealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8625dRealtimeBinding.inflate(inflater, container, false);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // 返回
        rxClickById(binding.iv8625dRealtimeBack).subscribe(v -> {
            // Back on this screen closes the whole activity rather than popping a fragment.
            if (getActivity() != null) {
                getActivity().finish();
            }
        });

        // 开关
        rxClickById(binding.iv8625dPumpSwitch).subscribe(v -> {
            // The target state comes from the label now shown. If the label reads the "open" text,
            // the request is to close; any other label asks to open.
            boolean isOpen = !getString(R.string.water_pump_open).contentEquals(binding.tv8625dPumpSwitch.getText());
            mViewModel.updateBleyPump(isOpen);
        });

        // 进度调节器
        binding.sb8625dPump.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                // Only sent when the finger lifts, so dragging does not send one command per step.
                mViewModel.updateBleyPumpKw(progress);
            }
        });

        // 一键暂停水泵
        rxClickById(binding.iv8625dPumpPause).subscribe(v -> {
            // Only acts while doTexShow has set the enabled icon, that is when the pause feature
            // is on and the pump is running.
            if (mCurPausePumpResId == R.mipmap.ic_m_pause_enable) {
                mViewModel.manualFeed();
            }
        });
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8625dViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, name -> binding.tv8625dRealtimeTitle.setText(name));
        mViewModel.getHomePageDataLiveData().observe(this, new Observer<Device8621HomeDataBean>() {
            @Override
            public void onChanged(Device8621HomeDataBean item) {
                setRealtimeUi(item);
            }
        });
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8621SettingsBean>() {
            @Override
            public void onChanged(Device8621SettingsBean item) {
                // Pause controls are shown only when isClosePump is 1. A null settings object
                // hides them.
                if (item != null && item.getIsClosePump() == 1) {
                    getUiDelegate().showView(binding.iv8625dPumpPause);
                    getUiDelegate().showView(binding.tv8625dPumpPause);
                } else {
                    getUiDelegate().goneView(binding.iv8625dPumpPause);
                    getUiDelegate().goneView(binding.tv8625dPumpPause);
                }
            }
        });
    }

    private void setRealtimeUi(Device8621HomeDataBean model) {
        if (model == null) {
            return;
        }
        // 设备在线状态
        doOnlineStatus(model.getEquipmentState() == 0);
        // 水泵UI显示
        doTexShow(model);
    }

    private void doOnlineStatus(boolean isOnline) {
        if (isOnline) {
            showOfflineDialog(false);
            binding.iv8625dRealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
        } else {
            showOfflineDialog(true);
            binding.iv8625dRealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void showOfflineDialog(boolean show) {
        if (activity==null) return;
        // The click handler reuses the activity's intent extras, or a new Bundle if there are
        // none. It adds the device type, the current device name and the change-wifi flag, then
        // opens ResetDeviceActivity.
        activity.showOfflineDialog(show, R.mipmap.m_8625d_device, true, v -> {
            Bundle bundle = activity.getIntent().getExtras();
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putString("deviceType", "86251");
            bundle.putString("btName", mViewModel.getDeviceNameLiveData().getValue());
            bundle.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
            startActivity(ResetDeviceActivity.class, bundle);
        });
    }

    private void doTexShow(Device8621HomeDataBean model) {
        if (model == null) {
            return;
        }
        // 进度调节器
        int pump_kw = model.getPumpKw();
        // Clamps power to 20..100 before it is shown on the seek bar, e.g. 150 becomes 100, 5
        // becomes 20, and 60 stays 60.
        if (pump_kw > 100) {
            pump_kw = 100;
        } else if (pump_kw < 20) {
            pump_kw = 20;
        }
        binding.sb8625dPump.setProgress(pump_kw);
        // 开关
        boolean isOpen = model.getPumpState() == 1;
        String switchText = getString(isOpen ? R.string.water_pump_open : R.string.water_pump_closed);
        int switchIconResId = isOpen ? R.mipmap.ic_water_pump_open : R.mipmap.ic_water_pump_close;
        binding.tv8625dPumpSwitch.setText(switchText);
        setGlideResId(binding.iv8625dPumpSwitch, switchIconResId);
        // 一键暂停水泵
        if (model.getIsClosePump() == 1) {
            getUiDelegate().showView(binding.iv8625dPumpPause);
            getUiDelegate().showView(binding.tv8625dPumpPause);
            // With the pump running, pause is enabled. With it off, the disabled icon is shown
            // along with text about pausing after it opens.
            if (isOpen) {
                mCurPausePumpResId = R.mipmap.ic_m_pause_enable;
                binding.tv8625dPumpPause.setText(getString(R.string.one_click_pause_pump));
            } else {
                mCurPausePumpResId = R.mipmap.ic_m_pause_disable;
                binding.tv8625dPumpPause.setText(getString(R.string.pause_pump_after_the_time_open));
            }
            setGlideResId(binding.iv8625dPumpPause, mCurPausePumpResId);
        } else {
            getUiDelegate().goneView(binding.iv8625dPumpPause);
            getUiDelegate().goneView(binding.tv8625dPumpPause);
        }
    }

    private void setGlideResId(ImageView imageView, int resId) {
        // Uses the current drawable as placeholder so the icon does not go blank while Glide swaps
        // it. Disk caching is off because the source is a local resource drawable.
        Glide.with(this).load(ResourcesCompat.getDrawable(getResources(), resId, null)).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(imageView.getDrawable()).skipMemoryCache(false).into(imageView);
    }
}
