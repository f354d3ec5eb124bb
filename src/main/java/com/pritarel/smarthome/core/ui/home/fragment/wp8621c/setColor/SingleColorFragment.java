/*
 * Shows and edits a lamp's white-light brightness on a circular dial, backed by a ViewModel shared
 * with the host activity. Settings arriving through the ViewModel's LiveData overwrite the fields
 * and refresh the brightness label and white-switch icon. Dragging the dial changes the white
 * value and brightness locally, and lifting the finger sends the RGBW fields plus brightness back
 * through the ViewModel. The switch button only asks the ViewModel to toggle white light; the
 * local flags and icon change when new settings arrive.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621c.setColor;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elnorix.colorpickerdemo.colorpicker.view.MyColorPickerImageView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentSingleColorBinding;
import com.pritarel.smarthome.core.viewmodel.wp8621c.Activity8621cColorViewModel;

/**
 * 功能：单色模式界面
 */
@SuppressLint("NonConstantResourceId")
public class SingleColorFragment extends BaseFragment<FragmentSingleColorBinding> {

    /**
     * ViewModel对象
     */
    private Activity8621cColorViewModel mViewModel;

    /**
     * redColor
     */
    private int mRedColor = 255;
    /**
     * greenColor
     */
    private int mGreenColor = 255;
    /**
     * BlueColor
     */
    private int mBlueColor = 255;
    /**
     * 白光白色
     */
    private int mWhiteColor = 0;
    /**
     * 亮度
     */
    private int mBrightness = 1;
    /**
     * RGB灯开关
     */
    private int isRgbOpen = 0;
    /**
     * 白光开关
     */
    private int isOpenW = 0;
    /**
     * 白光开关图片资源
     */
    private int mWhiteSwitchResId = R.mipmap.ic_white_light_power_off;

    /**
     * 1、拿到Activity层的ViewModel
     * 2、对ViewModel关键的属性进行数据观察
     */
    private void initViewModel() {
        // Activity scope lets this fragment share the ViewModel with other screens of the same
        // activity; the fragment is the lifecycle owner of the observation.
        mViewModel = new ViewModelProvider(activity).get(Activity8621cColorViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8621cColorSetBean>() {
            @Override
            public void onChanged(Device8621cColorSetBean device8621cColorSetBean) {
                setSingleColorViewUi(device8621cColorSetBean);
            }
        });
    }

    @Override
    public void initData(Bundle bundle) {
        // mViewModel is set only here, and the listeners in setListener use it.
        initViewModel();
    }

    @Override
    public void initView() {

    }

    /**
     * 图片视图和滑动监听
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setListener() {
        binding.pikerImageViewDim.setInnerCircle(0.25f);
        binding.pikerImageViewDim.setOnTouchPixListener(new MyColorPickerImageView.OnTouchPixListener() {
            @Override
            public void onTouchPix(int progress, float degrees) {
                // Maps the touch angle to percent and then to the white value. For example, 180°
                // gives 50 and a white value of 127. The label and mBrightness both take the new
                // percent.
                int value = (int) ((degrees / 360.0f) * 100);
                mWhiteColor = (int) ((value / 100.0f) * 255);
                mBrightness = value;
                setBrightness(value);
            }
        });

        binding.pikerImageViewDim.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Saving happens once per gesture, when the finger lifts; returning false leaves
                // the event unconsumed, so the view's own touch handling still runs.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    saveSingleColorSettings();
                }
                return false;
            }
        });

        // 白光开关
        binding.ivSingleColorWhiteSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // RGB state is passed on unchanged, while white is requested as the opposite of
                // the current flag: isOpenW 0 asks for on, any other value asks for off.
                boolean isRgbLightOpen = (isRgbOpen == 1);
                boolean isWLightOpen = (isOpenW == 0);
                mViewModel.updateBleyColourLightIsOpen(isRgbLightOpen, isWLightOpen);
            }
        });
    }

    /**
     * 写入最后一次rgbw设置值
     */
    private void saveSingleColorSettings() {
        // Red, green and blue are whatever the last settings update held, 255 each before any
        // update arrives.
        mViewModel.updateHomePageRgb(mRedColor, mGreenColor, mBlueColor, mWhiteColor, mBrightness);
    }

    /**
     * 设置亮度
     */
    private void setBrightness(int progress) {
        // Only the shown percent is clamped; mBrightness itself is stored as given.
        if (progress <= 0) {
            progress = 0;
        } else if (progress >= 100) {
            progress = 100;
        }
        binding.textViewBrightnessDim.setText(getResources().getString(R.string.brightness_set, String.valueOf(progress)));
    }

    private void setGlideResId(ImageView view, int resId) {
        // 生成 Drawable 对象
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), resId, null);
        // The current image serves as the placeholder, so the switch does not blank while loading;
        // disk caching is off and the memory cache stays allowed.
        Glide.with(this).load(drawable)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(view.getDrawable())
                .skipMemoryCache(false)
                .into(view);
    }

    /**
     * 根据回传的色值，更新界面
     */
    private void setSingleColorViewUi(Device8621cColorSetBean deviceBean) {
        // A null bean, or one without a colour, is ignored and the previous state is kept.
        if (deviceBean != null && deviceBean.getColour() != null) {
            Device8621cColorSetBean.Colour colour = deviceBean.getColour();
            mRedColor = colour.getR();
            mGreenColor = colour.getG();
            mBlueColor = colour.getB();
            mWhiteColor = colour.getW();
            // The percent is derived from W with truncation, e.g. W 128 gives 50 and W 255 gives
            // 100; this only roughly reverses the dial's mapping, where 50 gives W 127.
            mBrightness = (int) (((float) colour.getW() / 255) * 100);
            setBrightness(mBrightness);
            isRgbOpen = deviceBean.getIsLampRgb();
            isOpenW = deviceBean.getIsLampW();
            // Only isLampW equal to 1 shows the on icon; any other value shows off.
            setWhiteLightSwitchView(deviceBean.getIsLampW() == 1);
        }
    }


    /**
     * 根据白光开关，设置白光图片
     */
    private void setWhiteLightSwitchView(boolean isOpen) {
        if (isOpen) {
            mWhiteSwitchResId = R.mipmap.ic_white_light_power_on;
        } else {
            mWhiteSwitchResId = R.mipmap.ic_white_light_power_off;
        }
        setGlideResId(binding.ivSingleColorWhiteSwitch, mWhiteSwitchResId);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentSingleColorBinding createViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentSingleColorBinding.inflate(layoutInflater, viewGroup, false);
    }

    /**
     * 创建实例
     */
    public static SingleColorFragment newInstance() {
        return new SingleColorFragment();
    }
}
