/*
 * Dimming screen: a ring picker whose rotation sets brightness and white level, plus a white-light
 * on/off switch. State is shared through the activity-scoped Activity8636ColorViewModel. initData
 * registers an observer on its settings LiveData that copies the colour, brightness and lamp flags
 * into fields and refreshes the brightness text and switch icon. Dragging the ring updates
 * mWhiteColor and mBrightness, and lifting the finger sends all five values through
 * updateHomePageRgb. The switch asks the view model to flip the white-light flag.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8636.setColor;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elnorix.colorpickerdemo.colorpicker.view.MyColorPickerImageView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentSingleColorBinding;
import com.pritarel.smarthome.core.viewmodel.wp8636.Activity8636ColorViewModel;

/**
 * description: 调光模式界面
 */
@SuppressLint("NonConstantResourceId")
public class SingleColorFragment extends BaseFragment<FragmentSingleColorBinding> {
    /**
     * RGB is never changed on this screen; it is taken from the LiveData and sent back unchanged
     * with each save.
     */
    private int mRedColor = 255;
    private int mGreenColor = 255;
    private int mBlueColor = 255;

    /**
     * mWhiteColor (0–255) and mBrightness (0–100) are both derived from the same ring angle.
     */
    private int mWhiteColor = 0;
    private int mBrightness = 1;

    /**
     * Lamp flags as received, where 1 means on.
     */
    private int isRgbOpen = 0;
    private int isOpenW = 0;
    private int mWhiteSwitchResId = R.mipmap.ic_white_light_power_off;
    private Activity8636ColorViewModel mViewModel;

    @Override
    public FragmentSingleColorBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSingleColorBinding.inflate(inflater, container, false);
    }

    private void initViewModel() {
        // Scoping the view model to the activity lets this fragment share settings with other
        // fragments of that activity.
        mViewModel = new ViewModelProvider(activity).get(Activity8636ColorViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, this::setSingleColorViewUi);

    }

    public static SingleColorFragment newInstance() {
        return new SingleColorFragment();
    }

    /**
     * 保存调光颜色设置
     */
    private void saveSingleColorSettings() {
        // Sends the full five-value state, so the RGB values are restated alongside the new white
        // level and brightness.
        mViewModel.updateHomePageRgb(mRedColor, mGreenColor, mBlueColor, mWhiteColor, mBrightness);
    }

    /**
     * 显示亮度
     *
     * @param value 进度 （0~100%）之间
     */
    private void setBrightness(int value) {
        // Clamps only the displayed text; the caller's mBrightness is left as it was.
        if (value <= 0) {
            value = 0;
        }
        if (value >= 100) {
            value = 100;
        }
        binding.textViewBrightnessDim.setText(getResources().getString(R.string.brightness_set, String.valueOf(value)));
    }

    private void setGlideResId(ImageView v, int resId) {
        // The current drawable is used as the placeholder, so the old icon stays visible until the
        // new one loads; disk caching is disabled.
        Glide.with(this)
                .load(ResourcesCompat.getDrawable(getResources(), resId, null))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(v.getDrawable())
                .skipMemoryCache(false)
                .into(v);
    }

    private void setSingleColorViewUi(Device8621cColorSetBean colorSetBean) {
        // A null bean or null colour is ignored, and the fields keep their previous values.
        if (colorSetBean != null && colorSetBean.getColour() != null) {
            Device8621cColorSetBean.Colour color = colorSetBean.getColour();
            mRedColor = color.getR();
            mGreenColor = color.getG();
            mBlueColor = color.getB();
            mWhiteColor = color.getW();
            mBrightness = color.getLuminance();
            setBrightness(mBrightness);
            isRgbOpen = colorSetBean.getIsLampRgb();
            isOpenW = colorSetBean.getIsLampW();
            setWhiteLightSwitchView(isOpenW == 1);
        }
    }

    private void setWhiteLightSwitchView(boolean open) {
        if (open) {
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
            public void onTouchPix(int color, float angle) {
                // Brightness is the share of a full turn, e.g. 180° gives 50%, then 0.5 * 255 =
                // 127.5, truncated to a white value of 127.
                int percent = (int) ((angle / 360F) * 100);
                //由于特殊 亮度值 旋转的百分比就是它的值
                float lumPer = percent / 100F;
                int newLum = (int) (lumPer * 255);
                mWhiteColor = newLum;
                mBrightness = percent;
                setBrightness(mBrightness);
            }
        });

        binding.pikerImageViewDim.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Saves only on ACTION_UP, so one drag sends a single update; returning false lets
                // the picker still handle the touch itself.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    saveSingleColorSettings();
                }
                return false;
            }
        });

        // Keeps the RGB flag and requests the opposite white state (isOpenW == 0 means turn on);
        // the icon changes only when new settings arrive through the LiveData.
        binding.ivSingleColorWhiteSwitch.setOnClickListener(v -> mViewModel.updateBlslLampRgbwIsOpen(isRgbOpen == 1, isOpenW == 0));
    }
}
