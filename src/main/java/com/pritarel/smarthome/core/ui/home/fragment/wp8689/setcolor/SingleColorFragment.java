/*
 * Shows and edits the white channel of the lamp through a ring control, a brightness text and a
 * white-light switch. It observes the settings LiveData of the shared Activity8689ViewModel. Each
 * update copies the R, G, B and W values and the lamp on/off flags into fields, then refreshes the
 * text and the switch icon. Dragging the ring recomputes the white value and brightness from the
 * touch angle, and lifting the finger sends all five values to the view model. The switch sends
 * the inverted white-light state together with the unchanged RGB state.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689.setcolor;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elnorix.colorpickerdemo.colorpicker.view.MyColorPickerImageView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ViewModelManager;
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.bean.Device8689SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentSingleColorBinding;
import com.pritarel.smarthome.core.viewmodel.wp8689.Activity8689ViewModel;

/**
 * description : 白色设置页面
 */
@SuppressLint("NonConstantResourceId")
public class SingleColorFragment extends BaseFragment<FragmentSingleColorBinding> {

    /**
     * Obtained from ViewModelManager in initData and used by every listener to push changes.
     */
    private Activity8689ViewModel mViewModel;

    /**
     * RGB is not edited on this page; it holds the latest settings so that updateHomePageRgb
     * resends the current colour along with the new white.
     */
    private int mRedColor = 255;
    private int mGreenColor = 255;
    private int mBlueColor = 255;
    private int mWhiteColor = 0;

    // 默认亮度1%
    private int mBrightness = 1;
    /**
     * Lamp flags copied from the settings; the switch code treats 1 as on.
     */
    private int isRgbOpen = 0;
    private int isOpenW = 0;

    private int mWhiteSwitchResId = R.mipmap.ic_white_light_power_off;

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentSingleColorBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSingleColorBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    private void initViewModel() {
        mViewModel = ViewModelManager.getInstance().getActivity8689ViewModel();
        // Observed with this fragment as owner; every settings change repaints the page.
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8689SettingsBean>() {
            @Override
            public void onChanged(Device8689SettingsBean o) {
                setSingleColorViewUi(o);
            }
        });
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
                // The ring angle maps to a percentage and then to 0..255: 180° gives 50, which
                // gives 127. mBrightness takes the same percentage.
                int white = (int) (angle / 360f * 100);
                mWhiteColor = (int) (((float) white / 100f) * 255);
                mBrightness = white;
                // The text updates live during the drag; nothing is sent until the finger lifts.
                setBrightness(white);
            }
        });

        binding.pikerImageViewDim.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Sends once per gesture, on release, instead of on every touched pixel; returning
                // false leaves the event unconsumed so the ring's own touch handling still runs.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    saveSingleColorSettings();
                }
                return false;
            }
        });

        binding.ivSingleColorWhiteSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first argument keeps RGB as it is and the second flips white: a white flag
                // of 0 asks for on, anything else asks for off. The icon only changes when new
                // settings arrive.
                mViewModel.updateBlbyLampRgbwIsOpen(isRgbOpen == 1, isOpenW == 0);
            }
        });
    }

    private void saveSingleColorSettings() {
        mViewModel.updateHomePageRgb(mRedColor, mGreenColor, mBlueColor, mWhiteColor, mBrightness);
    }

    /**
     * 设置亮度值
     */
    private void setBrightness(int brightness) {
        // Clamps to 0..100 for display only; the caller's field is left as it is.
        brightness = brightness <= 0 ? 0 : (Math.min(brightness, 100));
        binding.textViewBrightnessDim.setText(getResources().getString(R.string.brightness_set, String.valueOf(brightness)));
    }

    public static SingleColorFragment newInstance() {
        return new SingleColorFragment();
    }

    /**
     * 设置glide的图标，以当前图标作为占位图
     */
    private void setGlideResId(ImageView view, @DrawableRes int resId) {
        // The current icon is the placeholder, so the old switch image stays visible until the new
        // one is set; disk caching is turned off.
        Glide.with(this)
                .load(ResourcesCompat.getDrawable(getResources(), resId, null))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(view.getDrawable())
                .skipMemoryCache(false)
                .into(view);
    }

    /**
     * 设置白色页面UI
     */
    private void setSingleColorViewUi(Device8689SettingsBean deviceSettingBean) {
        // Null settings or a null colour leave all fields and views unchanged.
        if (deviceSettingBean == null || deviceSettingBean.getColour() == null) {
            return;
        }
        Device8621cColorSetBean.Colour colour = deviceSettingBean.getColour();
        mRedColor = colour.getR();
        mGreenColor = colour.getG();
        mBlueColor = colour.getB();
        mWhiteColor = colour.getW();
        // Brightness is derived from W rather than read from the settings: W 128 gives 50.2,
        // truncated to 50.
        mBrightness = (int) ((colour.getW() / 255f) * 100);
        // 设置亮度
        setBrightness(mBrightness);
        isRgbOpen = deviceSettingBean.getIsLampRgb();
        isOpenW = deviceSettingBean.getIsLampW();
        // Only a white flag of exactly 1 shows the on icon.
        setWhiteLightSwitchView(deviceSettingBean.getIsLampW() == 1);
    }

    /**
     * 设置白色灯开关View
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
