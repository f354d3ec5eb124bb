/*
 * Shows the live state of one pump device and sends user controls back through an
 * Activity8625dViewModel taken from the host activity's ViewModelProvider, so other fragments of
 * that activity that ask for the same class share its instance and LiveData. initData wires the
 * observers. Home-page data is cached in mHomeData and drawn by setRealtimeUi, which first sets
 * the connection icon and offline dialog and then the power slider, the on/off switch and the
 * pause controls. Clicks on the switch, slider and pause button read mHomeData and call view-model
 * update methods, and the view redraws only when new data arrives through the observers.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8625;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621HomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8625RealtimeBinding;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.core.viewmodel.wp8625d.Activity8625dViewModel;
import com.xw.repo.BubbleSeekBar;

/**
 * 8625D设备实时页面
 */
@SuppressLint("NonConstantResourceId")
public class Device8625RealtimeFragment extends BaseFragment<FragmentDevice8625RealtimeBinding> {

    private Activity8625dViewModel mViewModel;
    private Device8621HomeDataBean mHomeData;
    /**
     * Drawable for the pause button, recomputed by doTexShow whenever pause mode is on; it starts
     * as the disabled icon.
     */
    private int mCurPausePumpResId = R.mipmap.ic_m_pause_disable;


    public static Device8625RealtimeFragment newFragment() {
        return new Device8625RealtimeFragment();
    }

    /**
     * 获得绑定
     *
     * @param inflater  膨胀器
     * @param container 容器
     * @return {@link FragmentDevice8625RealtimeBinding}
     */
    @Override
    public FragmentDevice8625RealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8625RealtimeBinding.inflate(inflater, container, false);
    }

    /**
     * Shows or hides the host activity's offline dialog and swaps the connection icon;
     * setRealtimeUi calls it with true when the device reports equipment state 0.
     */
    private void doOnlineStatus(boolean isOnline) {
        if (isOnline) {
            showOfflineDialog(false);
            binding.iv8625RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
        } else {
            showOfflineDialog(true);
            binding.iv8625RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
        }
    }

    /**
     * Renders the power, switch and pause widgets from one data snapshot; a null snapshot leaves
     * the view unchanged.
     */
    private void doTexShow(Device8621HomeDataBean homeDataBean) {

        if (homeDataBean == null) {
            return;
        }
        //功率限制在20~100之间
        int homeDataBeanPumpKw = Math.min(Math.max(homeDataBean.getPumpKw(), 20), 100);
        binding.sb8625Controller.setProgress(homeDataBeanPumpKw);
        // Only pump state 1 counts as running; any other value shows the closed label and icons.
        boolean isOpen = homeDataBean.getPumpState() == 1;
        String power = getString(isOpen ? R.string.device_open : R.string.device_closed);
        int switchIconResId = isOpen ? R.mipmap.ic_device_on : R.mipmap.ic_device_off;
        int fontResId = isOpen ? R.mipmap.pic_device_8625_on : R.mipmap.pic_device_8625_off;
        binding.tv8625ControllerSwitch.setText(power);
        setGlideResId(binding.ivDevice8625Font, fontResId);
        setGlideResId(binding.iv8625ControllerSwitch, switchIconResId);
        //单独处理暂停控制
        if (homeDataBean.getIsClosePump() == 1) {
            getUiDelegate().showView(binding.iv8625ControllerPause);
            getUiDelegate().showView(binding.tv8625ControllerPause);
            if (isOpen) {
                mCurPausePumpResId = R.mipmap.ic_m_pause_enable;
                binding.tv8625ControllerPause.setText(getString(R.string.one_click_pause_device));
            } else {
                mCurPausePumpResId = R.mipmap.ic_m_pause_disable;
                binding.tv8625ControllerPause.setText(getString(R.string.pause_device_after_the_time_open));
                binding.tv8625ControllerSwitch.setText(getString(R.string.device_pause));
                setGlideResId(binding.iv8625ControllerSwitch, R.mipmap.ic_device_pause);
            }
            setGlideResId(binding.iv8625ControllerPause, mCurPausePumpResId);
        } else {
            // The settings observer in initViewModel toggles these same two views, so whichever
            // update arrives last decides whether they are visible.
            getUiDelegate().hideView(binding.iv8625ControllerPause);
            getUiDelegate().hideView(binding.tv8625ControllerPause);
        }
    }

    /**
     * 初始化数据
     *
     * @param bundle 捆绑
     */
    @Override
    public void initData(Bundle bundle) {
        initViewModel();
    }

    /**
     * Observers are tied to this fragment's lifecycle, so they stop delivering once it is
     * destroyed.
     */
    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8625dViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, s ->
                binding.tv8625RealtimeTitle.setText(s));
        // Caches the latest snapshot for the click handlers in setListener; until the first value
        // arrives, mHomeData is null and those handlers do nothing.
        mViewModel.getHomePageDataLiveData().observe(this, homeDataBean -> {
            mHomeData = homeDataBean;
            setRealtimeUi(homeDataBean);
        });

        mViewModel.getSettingsLiveData().observe(this, data -> {
            if (data != null && data.getIsClosePump() == 1) {
                getUiDelegate().showView(binding.iv8625ControllerPause);
                getUiDelegate().showView(binding.tv8625ControllerPause);
            } else {
                getUiDelegate().hideView(binding.iv8625ControllerPause);
                getUiDelegate().hideView(binding.tv8625ControllerPause);
            }
        });
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView() {

    }

    /**
     * 获取标题栏Id
     *
     * @return int
     */
    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * 设置glide资源id
     *
     * @param imageView       图片视图
     * @param fontResDecorate 字体装饰资源
     */
    private void setGlideResId(ImageView imageView, @DrawableRes int fontResDecorate) {
        // Loads the drawable object itself through Glide without the disk cache, and uses the
        // image currently shown as the placeholder so the old icon stays visible until the new one
        // is set.
        Glide.with(this)
                .load(ResourcesCompat.getDrawable(getResources(), fontResDecorate, null))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(imageView.getDrawable())
                .skipMemoryCache(false)
                .into(imageView);
    }

    /**
     * 设置listener
     */
    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        //返回
        rxClickById(binding.iv8625RealtimeBack)
                .subscribe(o -> {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                });

        // Requests the opposite of the cached getIsPump flag: a value of 1 sends false, and
        // anything else sends true.
        rxClickById(binding.iv8625ControllerSwitch)
                .subscribe(o -> {
                    if (mHomeData == null) return;
                    boolean isOpen = mHomeData.getIsPump() != 1;
                    mViewModel.updateBleyPump(isOpen);
                });

        // Power is sent only when the finger lifts, so dragging does not send a request for every
        // intermediate value.
        binding.sb8625Controller.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void getProgressOnActionUp(BubbleSeekBar seekBar, int progress, float progressFloat) {
                mViewModel.updateBleyPumpKw(progress);
            }
        });

        // Manual feed is requested only while the cached data has pause mode set to 1, the same
        // condition under which doTexShow shows this button.
        rxClickById(binding.iv8625ControllerPause)
                .subscribe(o -> {
                    if (mHomeData != null && mHomeData.getIsClosePump() == 1) {
                        mViewModel.manualFeed();
                    }
                });
    }

    /**
     * 设置UI
     *
     * @param homeDataBean 家居数据bean
     */
    private void setRealtimeUi(Device8621HomeDataBean homeDataBean) {
        if (homeDataBean == null) return;

        int equipmentState = homeDataBean.getEquipmentState();
        // Equipment state 0 is treated as online; every other value opens the offline dialog
        // before the controls are redrawn.
        boolean onLine = equipmentState == 0;
        doOnlineStatus(onLine);
        doTexShow(homeDataBean);
    }

    /**
     * 展示离线对话框
     *
     * @param isOffline 是离线
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void showOfflineDialog(boolean isOffline) {
        // The dialog's button rebuilds the launch extras from this activity's intent, adds the
        // device type, the current name and a flag, and opens the device reset screen.
        if (activity == null) return;
        activity.showOfflineDialog(isOffline, R.mipmap.m_8625d_device, true, v -> {
            Bundle bundle = activity.getIntent().getExtras();
            if (bundle == null) bundle = new Bundle();
            bundle.putString("deviceType", mViewModel.getDeviceInfo().getDeviceType());
            bundle.putString("btName", mViewModel.getDeviceNameLiveData().getValue());
            bundle.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
            startActivity(ResetDeviceActivity.class, bundle);
        });
    }
}
