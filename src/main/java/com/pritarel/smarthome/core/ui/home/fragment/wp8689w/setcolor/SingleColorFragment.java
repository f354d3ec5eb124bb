/*
 * Shows and edits a light's white-channel brightness, sharing an activity-scoped view model with
 * the rest of the screen. Settings that arrive through the view model's LiveData fill the colour
 * fields, the brightness text and the white-light power icon. Turning the dial updates the white
 * level and the text as it moves, and lifting the finger sends all the colour values back through
 * updateHomePageRgb. The white switch asks the view model to change the lamp state, and this
 * fragment reflects the change only when new settings arrive.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689w.setcolor;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.bean.Device8686SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentSingleColorBinding;
import com.pritarel.smarthome.core.viewmodel.wp8689w.Activity8689wColorViewModel;

@SuppressLint("NonConstantResourceId")
public class SingleColorFragment extends BaseFragment<FragmentSingleColorBinding> {

    /**
     * The RGB values are only copied from the settings and sent back unchanged, because this
     * fragment edits only white and brightness.
     */
    private int mRedColor = 255;
    private int mGreenColor = 255;
    private int mBlueColor = 255;

    private int mWhiteColor = 0;
    /**
     * Brightness runs from 0 to 100, and mWhiteColor is the same level on a 0 to 255 scale.
     */
    private int mBrightness = 1;

    /**
     * 1 means on, as reported by the most recent settings.
     */
    private int isRgbOpen = 0;
    private int isOpenW = 0;

    private Activity8689wColorViewModel mViewModel;

    private int mWhiteSwitchResId = R.mipmap.ic_white_light_power_off;


    @Override
    public FragmentSingleColorBinding createViewBinding(LayoutInflater layoutInflater, ViewGroup container) {
        return FragmentSingleColorBinding.inflate(layoutInflater, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setListener() {
        // The dial angle maps linearly to brightness. For example, 180 degrees gives 50, and white
        // becomes 127 (127.5 truncated).
        binding.pikerImageViewDim.setInnerCircle(0.25f);
        binding.pikerImageViewDim.setOnTouchPixListener((color, angle) -> {
            int brightness = (int) ((angle / 360f) * 100);
            mWhiteColor = (int) ((brightness / 100f) * 255);
            mBrightness = brightness;
            setBrightness(brightness);
        });
        // Saving waits for the finger to lift, so a drag sends its values once at the end.
        // Returning false leaves the dial's own touch handling running.
        binding.pikerImageViewDim.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    saveSingleColorSettings();
                }
                return false;
            }
        });

        // Passes the on/off state as last received. The flag and the icon change only when the
        // view model emits new settings.
        binding.ivSingleColorWhiteSwitch.setOnClickListener(view -> {
            boolean isOpen = isRgbOpen == 1;
            mViewModel.updateBlbjLampRgbwIsOpen(isOpen);
        });
    }

    private void initViewModel() {
        // The view model is scoped to the host activity, so other fragments of that activity see
        // the same settings. Observing with this fragment as the owner stops updates once the
        // fragment is destroyed.
        mViewModel = new ViewModelProvider(activity).get(Activity8689wColorViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, this::setSingleColorViewUi);
    }

    public static SingleColorFragment newInstance() {
        return new SingleColorFragment();
    }

    private void saveSingleColorSettings() {
        mViewModel.updateHomePageRgb(mRedColor, mGreenColor, mBlueColor, mWhiteColor, mBrightness);
    }


    private void setBrightness(int brightness) {
        // Clamping affects only the displayed text; mBrightness and mWhiteColor keep the unclamped
        // values.
        if (brightness <= 0) {
            brightness = 0;
        } else if (brightness >= 100) {
            brightness = 100;
        }
        binding.textViewBrightnessDim.setText(getResources().getString(R.string.brightness_set, String.valueOf(brightness)));

    }


    private void setGlideResId(ImageView imageView, @DrawableRes int resId) {
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), resId, null);
        // The current image is used as the placeholder, so the icon does not go blank while the
        // new one loads. Disk caching is turned off for this in-memory drawable.
        Glide.with(this).load(drawable)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(imageView.getDrawable())
                .skipMemoryCache(false)
                .into(imageView);
    }

    private void setSingleColorViewUi(Device8686SettingsBean bean) {
        if (bean == null) {
            return;
        }
        // Settings without colour data leave the fields and the UI unchanged.
        if (bean.getColour() == null) {
            return;
        }
        Device8621cColorSetBean.Colour colour = bean.getColour();
        mRedColor = colour.getR();
        mGreenColor = colour.getG();
        mBlueColor = colour.getB();
        mWhiteColor = colour.getW();
        // Brightness is derived from the white level: 255 gives 100, and 128 gives 50 after
        // truncation.
        mBrightness = (int) ((colour.getW() / 255f) * 100);
        setBrightness(mBrightness);
        //设置当前界面开关状态
        isRgbOpen = bean.getIsLampRgb();
        setWhiteLightSwitchView(isRgbOpen == 1);
    }

    //设置白灯开关
    private void setWhiteLightSwitchView(boolean isOpen) {
        if (isOpen) {
            mWhiteSwitchResId = R.mipmap.ic_white_light_power_on;
        } else {
            mWhiteSwitchResId = R.mipmap.ic_white_light_power_off;
        }
        setGlideResId(binding.ivSingleColorWhiteSwitch, mWhiteSwitchResId);
    }

}
