/*
 * Shows a brightness dial for a lamp's white channel and keeps R, G, B, W and brightness in fields
 * filled from the activity-scoped Activity8686ColorViewModel, which other fragments of the same
 * activity share. Each settings object from the view model's LiveData overwrites the fields and
 * redraws the brightness text and switch icon. Turning the dial changes only brightness and W, and
 * lifting the finger sends all five values through the view model. The switch flips a local 0/1
 * flag, passes it to the view model and swaps the icon.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8686.setColor;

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
import com.pritarel.smarthome.core.bean.Device8686SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentSingleColorBinding;
import com.pritarel.smarthome.core.viewmodel.wp8686.Activity8686ColorViewModel;

@SuppressLint("NonConstantResourceId")
public class SingleColorFragment extends BaseFragment<FragmentSingleColorBinding> {
    /** 共享的设备数据对象 */
    private Activity8686ColorViewModel mViewModel;

    /** 本地设置的R, G, B, W值 */
    private int mRedColor = 0xff;
    private int mGreenColor = 0xff;
    private int mBlueColor = 0xff;
    /**
     * W is kept in 0–255 and tracks mBrightness as percent × 255 / 100.
     */
    private int mWhiteColor = 0;

    /** 白灯亮度 */
    private int mBrightness = 1;
    /**
     * 1 means on and 0 means off. It is loaded from the device's isLampRgb value and flipped by
     * the switch icon.
     */
    private int isRgbOpen = 0;
    private int isOpenW = 0;

    /** 白灯开关的图片 */
    private int mWhiteSwitchResId = R.mipmap.ic_white_light_power_off;

    public static SingleColorFragment newInstance() {
        return new SingleColorFragment();
    }

    @Override
    public FragmentSingleColorBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSingleColorBinding.inflate(inflater, container, false);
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
    public void initView() { }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setListener() {
        // 调整内圈大小
        binding.pikerImageViewDim.setInnerCircle(0.25f);

        // The angle in 0–360° maps to a percent and then to W. For example, 180° gives 50%, and 50
        // / 100 × 255 = 127.5, stored as 127. The clamp in setBrightness applies only to the shown
        // text, not to mBrightness or mWhiteColor.
        binding.pikerImageViewDim.setOnTouchPixListener(new MyColorPickerImageView.OnTouchPixListener() {
            @Override
            public void onTouchPix(int position, float angleFloat) {
                int resultPercent = (int) (angleFloat / 360f * 100f);
                mBrightness = resultPercent;
                float brightnessValue = 100f;
                mWhiteColor = (int) (resultPercent / brightnessValue * 255f);
                setBrightness(resultPercent);
            }
        });

        // Up事件之后，把修改后的数据传输给设备
        binding.pikerImageViewDim.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the event unconsumed, so the dial still receives it. Only
                // ACTION_UP sends, giving one update per release.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        saveSingleColorSettings();
                        break;
                }

                return false;
            }
        });

        binding.ivSingleColorWhiteSwitch.setOnClickListener(v -> {
            // The flag is flipped locally, then sent, then shown; the on icon appears when it is
            // 1.
            isRgbOpen = isRgbOpen == 1 ? 0 : 1;
            mViewModel.updateBlblLampRgbwIsOpen(isRgbOpen == 1);
            setWhiteLightSwitchView(isRgbOpen == 1);
        });
    }

    /**
     * 初始化viewModel
     */
    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8686ColorViewModel.class);

        // Every new settings object replaces the local values, including a dial change that has
        // not been sent yet.
        mViewModel.getSettingsLiveData().observe(this, it -> {
            setSingleColorViewUi(it);
        });
    }

    /**
     * 将本地设置的R, G, B, W值和亮度更新到设备
     */
    private void saveSingleColorSettings() {
        // R, G and B go out as last received from the device, or 255 each if no settings have
        // arrived, since the dial never changes them.
        mViewModel.updateHomePageRgb(mRedColor, mGreenColor, mBlueColor, mWhiteColor, mBrightness);
    }

    /**
     * 显示百分比亮度
     * @param brightnessValue 亮度百分比值
     */
    private void setBrightness(int brightnessValue) {
        // Clamping here changes only the displayed percentage.
        if (brightnessValue <= 0) {
            brightnessValue = 0;
        } else if (brightnessValue >= 100) {
            brightnessValue = 100;
        }

        binding.textViewBrightnessDim.setText(getResources().getString(R.string.brightness_set, String.valueOf(brightnessValue)));
    }

    /**
     * 通过indexId修改switch按钮对应的图片
     * @param imageView switch按钮的图
     * @param indexId 对应的图片资源id
     */
    private void setGlideResId(ImageView imageView, int indexId) {
        // The current drawable serves as placeholder so the icon does not go blank while the new
        // one loads; disk caching is off.
        Glide.with(this)
                .load(ResourcesCompat.getDrawable(getResources(), indexId, null))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(imageView.getDrawable())
                .skipMemoryCache(false)
                .into(imageView);
    }

    /**
     * 根据百分比和设备信息显示页面UI
     * @param deviceData 设备信息
     */
    private void setSingleColorViewUi(Device8686SettingsBean deviceData) {
        // Without settings or a colour block, the page keeps its current values.
        if (deviceData == null || deviceData.getColour() == null) {
            return;
        }

        Device8621cColorSetBean.Colour colourData = deviceData.getColour();

        mRedColor = colourData.getR();
        mGreenColor = colourData.getG();
        mBlueColor = colourData.getB();
        mWhiteColor = colourData.getW();

        float maxValue = 255f;
        // Brightness is derived from W rather than stored: W 128 gives 50.2, shown as 50. A dial
        // value of 50% sends W 127, which reads back as 49.
        mBrightness = (int) (colourData.getW() / maxValue * 100f);
        setBrightness(mBrightness);

        isRgbOpen = deviceData.getIsLampRgb();
        setWhiteLightSwitchView(isRgbOpen == 1);
    }

    /**
     * Picks the on or off icon, remembers its id in mWhiteSwitchResId and loads it through Glide.
     */
    private void setWhiteLightSwitchView(boolean deviceIsOpenW) {
        if (deviceIsOpenW) {
            mWhiteSwitchResId = R.mipmap.ic_white_light_power_on;
        } else {
            mWhiteSwitchResId = R.mipmap.ic_white_light_power_off;
        }

        setGlideResId(binding.ivSingleColorWhiteSwitch, mWhiteSwitchResId);
    }
}
