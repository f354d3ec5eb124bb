/*
 * Shows a white-light brightness dial and a white-lamp switch, mirroring the settings held in the
 * shared Activity8683ViewModel from ViewModelManager. Settings LiveData updates overwrite the
 * cached RGB, white, brightness and lamp flags and refresh the label and switch icon. Turning the
 * dial changes white and brightness locally, and lifting the finger sends all five values through
 * updateHomePageRgb. Tapping the switch asks the view model to change the white lamp state.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683.setColor;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elnorix.colorpickerdemo.colorpicker.view.MyColorPickerImageView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ViewModelManager;
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.bean.Device8683SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentSingleColorBinding;
import com.pritarel.smarthome.core.viewmodel.wp8683.Activity8683ViewModel;

/**
 * 仅仅是单色
 */
@SuppressLint("NonConstantResourceId")
public class SingleColorFragment extends BaseFragment<FragmentSingleColorBinding> {

    private Activity8683ViewModel mViewModel;
    /**
     * Cached from the latest settings and sent back unchanged on save, since only white and
     * brightness are edited here.
     */
    private int mRedColor = 255;
    private int mGreenColor = 255;
    private int mBlueColor = 255;
    private int mWhiteColor = 0;
    /**
     * Brightness as a percentage, tied to the white value.
     */
    private int mBrightness = 1;
    /**
     * Lamp flags copied from settings, where 1 means on.
     */
    private int isRgbOpen = 0;
    private int isOpenW = 0;
    private int mWhiteSwitchResId = R.mipmap.ic_white_light_power_off;

    @Override
    public FragmentSingleColorBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSingleColorBinding.inflate(inflater, container, false);
    }

    public static SingleColorFragment newInstance() {
        return new SingleColorFragment();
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
                // The dial angle becomes a percent and then a white value: 180° gives 50%, and 0.5
                // × 255 = 127.5 truncates to 127.
                int percent = (int) ((angle / 360) * 100);
                mWhiteColor = (int) ((percent / 100f) * 255);
                // Stored without clamping; setBrightness clamps only the displayed text.
                mBrightness = percent;
                setBrightness(percent);
            }
        });
        binding.pikerImageViewDim.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Saving only on ACTION_UP sends one update per gesture; returning false does not
                // consume the event, so the picker view still handles the touch itself.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    saveSingleColorSettings();
                }
                return false;
            }
        });
        binding.ivSingleColorWhiteSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RGB state is passed as is, and the white argument is the opposite of the current
                // flag, so each tap requests a toggle.
                mViewModel.updateBlbyLampRgbwIsOpen(isRgbOpen == 1, isOpenW == 0);
            }
        });
    }

    /**
     * 初始化ViewModel 并监听数据变化
     */
    private void initViewModel() {
        mViewModel = ViewModelManager.getInstance().getActivity8683ViewModel();
        // Observed with this fragment as lifecycle owner, so updates arrive while it is active.
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8683SettingsBean>() {
            @Override
            public void onChanged(Device8683SettingsBean data) {
                setSingleColorViewUi(data);
            }
        });
    }

    /**
     * 保存单色设置
     */
    private void saveSingleColorSettings() {
        mViewModel.updateHomePageRgb(mRedColor, mGreenColor, mBlueColor, mWhiteColor, mBrightness);
    }

    /**
     * 设置亮度显示
     *
     * @param percent 百分比
     */
    private void setBrightness(int percent) {
        // Keeps the shown value within 0–100.
        int brightness = percent <= 0 ? 0 : percent >= 100 ? 100 : percent;
        binding.textViewBrightnessDim.setText(getResources().getString(R.string.brightness_set, String.valueOf(brightness)));
    }

    /**
     * 设置单色UI
     *
     * @param data 数据
     */
    private void setSingleColorViewUi(Device8683SettingsBean data) {
        // Missing settings or colour leave the fields and views unchanged.
        if (data == null || data.getColour() == null) {
            return;
        }
        Device8621cColorSetBean.Colour colour = data.getColour();
        mRedColor = colour.getR();
        mGreenColor = colour.getG();
        mBlueColor = colour.getB();
        mWhiteColor = colour.getW();
        // Derived from white, truncating: 127 gives 49.8, so 49, one less than the 50% that
        // produced it on the dial.
        mBrightness = (int) ((colour.getW() / 255f) * 100);
        setBrightness(mBrightness);
        isRgbOpen = data.getIsLampRgb();
        isOpenW = data.getIsLampW();
        // Only the white lamp flag chooses the switch icon.
        setWhiteLightSwitchView(data.getIsLampW() == 1);
    }

    private void setWhiteLightSwitchView(boolean open) {
        if (open) {
            mWhiteSwitchResId = R.mipmap.ic_white_light_power_on;
        } else {
            mWhiteSwitchResId = R.mipmap.ic_white_light_power_off;
        }
        setGlideResId(binding.ivSingleColorWhiteSwitch, mWhiteSwitchResId);
    }

    private void setGlideResId(ImageView view, int resId) {
        // The current drawable acts as placeholder, so the old icon stays visible until the new
        // one loads; the disk cache is not used for this local resource.
        Glide.with(this)
                .load(ResourcesCompat.getDrawable(getResources(), resId, null))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(view.getDrawable())
                .skipMemoryCache(false)
                .into(view);
    }

}
