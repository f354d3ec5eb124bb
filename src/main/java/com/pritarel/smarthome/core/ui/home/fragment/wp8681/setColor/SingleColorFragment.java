/*
 * Controls the white channel of an RGBW lamp through a circular dimmer dial and a white-light
 * power icon, backed by a view model shared with the host activity. initData builds that view
 * model and observes its settings. Each update copies the colour's R, G, B and W into fields,
 * derives the brightness percent from W, and redraws the brightness label and switch icon. Turning
 * the dial rewrites W and brightness locally, and lifting the finger sends all five values through
 * updateHomePageRgb. Tapping the icon asks the view model to flip the white light while passing
 * the RGB state through unchanged.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.setColor;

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
import com.pritarel.smarthome.core.bean.Device8681SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentSingleColorBinding;
import com.pritarel.smarthome.core.viewmodel.wp8681.Activity8681ColorViewModel;

@SuppressLint("NonConstantResourceId")
public class SingleColorFragment extends BaseFragment<FragmentSingleColorBinding> {
    /**
     * These defaults are used until the first settings arrive; saveSingleColorSettings sends
     * whatever the fields hold.
     */
    private int mRedColor = 255;
    private int mGreenColor = 255;
    private int mBlueColor = 255;
    private int mWhiteColor = 0;
    private int mBrightness = 1;
    /**
     * Lamp states as reported by the settings, where 1 means on; the switch tap reads them to
     * build its request.
     */
    private int isRgbOpen = 0, isOpenW = 0;
    private Activity8681ColorViewModel mViewModel;
    private int mWhiteSwitchResId = R.mipmap.ic_white_light_power_off;

    @Override
    public FragmentSingleColorBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSingleColorBinding.inflate(inflater, container, false);
    }

    private void initViewModel() {
        // A ViewModelProvider built on the activity returns the instance held by that activity, so
        // other views of the same activity share these settings.
        mViewModel = new ViewModelProvider(activity).get(Activity8681ColorViewModel.class);
        // Observing with this fragment as the lifecycle owner ties delivery of updates to the
        // fragment's lifecycle.
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8681SettingsBean>() {
            @Override
            public void onChanged(Device8681SettingsBean device8681SettingsBean) {
                setSingleColorViewUi(device8681SettingsBean);
            }
        });
    }

    public static SingleColorFragment newInstance() {
        return new SingleColorFragment();
    }

    /**
     * 颜色设置
     */
    private void saveSingleColorSettings() {
        mViewModel.updateHomePageRgb(mRedColor, mGreenColor, mBlueColor, mWhiteColor, mBrightness);
    }

    /**
     * @param brightness 亮度百分比，限制在 0~100 之间显示
     */
    private void setBrightness(int brightness) {
        // Clamping only affects the label: 120 shows as 100 and -5 as 0, and the caller's value is
        // not changed.
        if (brightness <= 0) {
            brightness = 0;
        } else if (brightness >= 100) {
            brightness = 100;
        }
        //亮度设置
        binding.textViewBrightnessDim.setText(getResources().getString(R.string.brightness_set, String.valueOf(brightness)));
    }

    private void setGlideResId(ImageView imageView, int res) {
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), res, null);
        // Glide loads the drawable without disk caching and keeps the current icon as the
        // placeholder, so the view is not blank during the swap.
        Glide.with(this)
                .load(drawable)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(imageView.getDrawable())
                .skipMemoryCache(false)
                .into(imageView);
    }

    /**
     * 根据设备设置刷新单色界面
     */
    private void setSingleColorViewUi(Device8681SettingsBean data) {
        // A null bean or null colour is ignored, leaving the fields as they were.
        if (data == null || data.getColour() == null) {
            return;
        }
        Device8621cColorSetBean.Colour colour = data.getColour();
        mRedColor = colour.getR();
        mGreenColor = colour.getG();
        mBlueColor = colour.getB();
        mWhiteColor = colour.getW();
        // W maps to a percent by truncation: 128 gives 50.19, so 50, and 255 gives 100.
        mBrightness = (int) (colour.getW() / 255f * 100);
        setBrightness(mBrightness);
        isRgbOpen = data.getIsLampRgb();
        isOpenW = data.getIsLampW();
        // In the shown code this is the only place the switch icon changes, so the icon follows
        // the device settings rather than the tap itself.
        setWhiteLightSwitchView(data.getIsLampW() == 1);
    }

    private void setWhiteLightSwitchView(boolean isOn) {
        if (isOn) {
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
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public void initView() {
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setListener() {
        binding.pikerImageViewDim.setInnerCircle(0.25f);
        binding.pikerImageViewDim.setOnTouchPixListener(new MyColorPickerImageView.OnTouchPixListener() {
            @Override
            public void onTouchPix(int position, float angle) {
                // The dial angle runs 0..360 and becomes a percentage, then a 0..255 value: 90°
                // gives 25, then 63.75, then 63. mWhiteColor, mBrightness and the label change.
                int progress = (int) ((angle / 360f) * 100);
                int round = (int) ((progress / 100f) * 255);
                mWhiteColor = round;
                mBrightness = progress;
                setBrightness(progress);
            }
        });

        binding.pikerImageViewDim.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Saving only on ACTION_UP sends one update per gesture instead of one per move.
                // Returning false lets the dial's own touch handling still run.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    saveSingleColorSettings();
                }
                return false;
            }
        });

        binding.ivSingleColorWhiteSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The RGB flag is passed through and the white flag inverted: with isOpenW at 0
                // the request is true, and with isOpenW at 1 it is false.
                mViewModel.updateBlbyLampRgbwIsOpen(isRgbOpen == 1, isOpenW == 0);
            }
        });

    }

}
