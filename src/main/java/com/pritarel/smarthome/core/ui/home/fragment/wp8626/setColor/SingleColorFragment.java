/*
 * Shows a dial for the white light's brightness in single-color mode and keeps it in step with the
 * settings LiveData of an activity-scoped Activity8626ColorViewModel. Each settings update stores
 * the RGB and white values, derives a 0..100 brightness, and records the RGB and white on/off
 * flags that drive the switch icon. Touching the dial changes the white level and label. Lifting
 * the finger sends the stored RGB, white level and brightness through updateHomePageRgb; RGB is
 * only carried over from the last update, never edited here. The switch button asks the view model
 * to flip the white light.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8626.setColor;

import android.annotation.SuppressLint;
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
import com.pritarel.smarthome.core.viewmodel.wp8626.Activity8626ColorViewModel;

/**
 * 单色类型下的颜色选择页面
 *
 */
@SuppressLint("NonConstantResourceId")
public class SingleColorFragment extends BaseFragment<FragmentSingleColorBinding> {


    /**
     * RGB last received from the settings, white by default, resent unchanged with each save.
     */
    private int mRedColor = 255;
    private int mGreenColor = 255;
    private int mBlueColor = 255;

    private Activity8626ColorViewModel mViewModel;

    /**
     * White level 0..255, derived from the dial or taken from the settings' W value.
     */
    private int mWhiteColor = 0;//白光走圈亮度

    /**
     * Brightness percentage sent alongside the white level.
     */
    private int mBrightness = 1;

    private int mWhiteSwitchResId = R.mipmap.ic_white_light_power_off;

    /**
     * On/off flags from the settings, compared against 1 as meaning on.
     */
    private int isRgbOpen = 0;
    private int isOpenW = 0;

    /**
     * 初始化布局必须实现此方法
     *
     * @param inflater      LayoutInflater
     * @param container     ViewGroup
     * @return VB
     */
    @Override
    public FragmentSingleColorBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSingleColorBinding.inflate(inflater, container, false);
    }

    /**
     * 获取TitleBar的id，如果有其它业务规则（衍生功能）请重写不需要标题布局则返回0
     *
     * @return int
     */
    @Override
    public int getTitleBarId() {
        return 0;
    }


    /**
     * 初始化界面控件的显示数据
     *
     * @param savedInstance Bundle
     */
    @Override
    public void initData(Bundle savedInstance) {
        initViewModel();
    }

    /**
     * 初始化控件必须实现此方法
     */
    @Override
    public void initView() {
    }

    /**
     * 界面布局初始化完成后的监听事件,请在这里添加控件监听
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setListener() {
        binding.pikerImageViewDim.setInnerCircle(0.25f);
        binding.pikerImageViewDim.setOnTouchPixListener(new MyColorPickerImageView.OnTouchPixListener() {
            @Override
            public void onTouchPix(int color, float alpha) {
                // The touch value is scaled as a 0..360 range: 180 gives brightness 50 and white
                // level (int)(0.5*255) = 127. mBrightness itself is not clamped; only the label
                // is.
                int brightness = (int) (alpha / 360.0f * 100);
                mWhiteColor = (int) (brightness / 100.00f * 255);
                mBrightness = brightness;
                // The label and mBrightness both follow the touch.
                setBrightness(brightness);
            }
        });

        binding.pikerImageViewDim.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Saving happens only when the finger lifts, not on every move; returning false
                // does not consume the event, so the view still receives it.
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_UP:
                        saveSingleColorSettings();
                        break;

                }
                return false;
            }
        });

        binding.ivSingleColorWhiteSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the RGB state as last reported and the inverse of the last reported white
                // state. The icon changes only when a new settings update arrives.
                mViewModel.updateBlelColourLightIsOpen(isRgbOpen == 1, isOpenW == 0);

            }
        });
    }

    public static SingleColorFragment newInstance() {
        return new SingleColorFragment();
    }


    /**
     * 保存白灯常亮亮度设置
     */
    private void saveSingleColorSettings() {
        // RGB values are passed as last received from the settings, so the dial changes only the
        // white level and brightness that are sent.
        mViewModel.updateHomePageRgb(mRedColor, mGreenColor, mBlueColor, mWhiteColor, mBrightness);
    }

    private void setBrightness(int brightness) {
        int mBrightnessValue = brightness;

        // This clamping affects only the displayed text; callers keep their own unclamped value.
        if (mBrightnessValue <= 0) {
            mBrightnessValue = 0;
        } else if (mBrightnessValue >= 100) {
            mBrightnessValue = 100;
        }
        String text = getResources().getString(R.string.brightness_set, String.valueOf(mBrightnessValue));
        binding.textViewBrightnessDim.setText(text);
    }

    private void setGlideResId(ImageView imageView, int resId) {
        // The current icon is the placeholder, so the view keeps showing it while the new one
        // loads.
        Glide.with(this)
                .load(ResourcesCompat.getDrawable(getResources(), resId, null))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(imageView.getDrawable())
                .skipMemoryCache(false)
                .into(imageView);
    }

    private void initViewModel() {
        // Scoped to the hosting activity, so this fragment shares the instance with anything else
        // that requests it from the same activity.
        mViewModel = new ViewModelProvider(activity).get(Activity8626ColorViewModel.class);


        //灯光状态更新
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8621cColorSetBean>() {
            @Override
            public void onChanged(Device8621cColorSetBean data) {

                setSingleColorViewUi(data);
            }
        });
    }

    private void setSingleColorViewUi(Device8621cColorSetBean data) {
        // Updates without data or without a colour are ignored, leaving the previous values and
        // icon.
        if (data != null && data.getColour() != null) {
            final Device8621cColorSetBean.Colour colour = data.getColour();
            mRedColor = colour.getR();
            mGreenColor = colour.getG();
            mBlueColor = colour.getB();

            mWhiteColor = colour.getW();
            // Brightness is derived from W with truncation: W = 127 gives 49.8, so 49, while a
            // dial touch at 50 sent 127, so the label can step back by one after a round trip.
            mBrightness = (int) (colour.getW() / 255.00f * 100);
            setBrightness(mBrightness);

            isRgbOpen = data.getIsLampRgb();
            isOpenW = data.getIsLampW();
            setWhiteLightSwitchView(data.getIsLampW() == 1);
        }
    }

    /**
     * 白灯开关 图片ui
     *
     * @param isOpen 是否开启
     */
    private void setWhiteLightSwitchView(boolean isOpen) {
        if (isOpen) {
            mWhiteSwitchResId = R.mipmap.ic_white_light_power_on;
        } else {
            mWhiteSwitchResId = R.mipmap.ic_white_light_power_off;
        }
        setGlideResId(binding.ivSingleColorWhiteSwitch, mWhiteSwitchResId);
    }
}
