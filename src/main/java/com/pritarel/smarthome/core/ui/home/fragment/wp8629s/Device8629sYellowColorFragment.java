/*
 * Shows and edits the yellow channel of a device's five-channel colour setting (red, green, blue,
 * yellow, white). Settings arrive through the settings LiveData of the activity-scoped
 * Activity8629sViewModel, and each update replaces the cached channel values, the brightness text
 * and the switch icon. Dragging round the circular picker recomputes yellow and brightness from
 * the touch angle. Lifting the finger sends all five cached channels back through the view model.
 * The switch icon's resource id doubles as the yellow lamp's on/off state, so a tap inverts it and
 * sends the lamp flags.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8629s;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8629sColorSetBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8629sSingleColorBinding;
import com.pritarel.smarthome.core.viewmodel.wp8629s.Activity8629sViewModel;

@SuppressLint("NonConstantResourceId")
public class Device8629sYellowColorFragment extends BaseFragment<FragmentDevice8629sSingleColorBinding> {

    private Activity8629sViewModel mViewModel;
    private Device8629sColorSetBean mCurColorSetBean;

    /**
     * Defaults used until the first settings arrive; the red, green, blue and white values are
     * never edited here but are echoed back on save, so they keep whatever the device last
     * reported.
     */
    private int mRedColor = 0xff;
    private int mGreenColor = 0xff;
    private int mBlueColor = 0xff;
    // 0~255
    private int mYellowColor = 0x0;
    private int mWhiteColor = 0x0;

    /**
     * Percentage 0 to 100 derived from the yellow value.
     */
    private int mBrightness = 1;
    /**
     * Holds the icon currently shown on the switch and serves as the only record of the yellow
     * lamp's on/off state.
     */
    private int mYellowSwitchResId = R.mipmap.ic_white_light_power_off;

    @Override
    public FragmentDevice8629sSingleColorBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8629sSingleColorBinding.inflate(inflater, container, false);
    }

    private void initViewModel() {
        // Scoped to the activity so this fragment shares settings with other fragments of the same
        // activity.
        mViewModel = new ViewModelProvider(activity).get(Activity8629sViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, this::setSingleColorViewUi);
    }

    public static Device8629sYellowColorFragment newInstance() {
        return new Device8629sYellowColorFragment();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.tv8629sSingleColorTip.setText(getString(R.string.yellow_color));
        initViewModel();
    }

    @Override
    public void initView() {
        Drawable drawable = ContextCompat.getDrawable(requireContext(), R.mipmap.bg_picker_yellow_brightness);
        binding.mpiv8629sSingleColorPickerBrightness.setImageDrawable(drawable);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setListener() {
        binding.mpiv8629sSingleColorPickerBrightness.setInnerCircle(0.25f);
        binding.mpiv8629sSingleColorPickerBrightness.setOnTouchPixListener((pix, angle) -> {
            // The angle becomes a whole percent first and yellow is then scaled to 0 to 255, e.g.
            // 180° gives 50 and yellow (int)(0.5 × 255) = 127.
            int alphaTmp = (int) ((angle / 360.0f) * 100);
            mYellowColor = (int) ((alphaTmp / 100.0f) * 255);
            mBrightness = alphaTmp;
            setBrightness(mBrightness);
        });
        // Returning false lets the picker still handle the event itself, so dragging keeps
        // updating while only ACTION_UP triggers a save.
        binding.mpiv8629sSingleColorPickerBrightness.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP) {
                saveSingleColorSettings();
            }
            return false;
        });
        binding.iv8629sSingleColorSwitch.setOnClickListener(v -> {
            // Taps are ignored until a settings bean has arrived, because the RGB and white flags
            // come from it.
            if (mCurColorSetBean != null) {
                int ledRgbOpen = mCurColorSetBean.getIsLampRgb();
                int ledWOpen = mCurColorSetBean.getIsLampW();
                // An "off" icon means the lamp is off, so the new state is 1; the other two flags
                // are resent unchanged.
                int ledYOpen = mYellowSwitchResId == R.mipmap.ic_white_light_power_off ? 1 : 0;
                setYellowLightSwitchView(ledYOpen == 1);
                mViewModel.updateLampOpen(ledRgbOpen, ledWOpen, ledYOpen);
            }
        });
    }

    private void setBrightness(int brightness) {
        // Clamping affects only the displayed text; mBrightness itself keeps the unclamped value.
        if (brightness <= 0) {
            brightness = 0;
        } else if (brightness >= 100) {
            brightness = 100;
        }
        binding.tv8629sSingleColorBrightness.setText(getResources().getString(R.string.brightness_set, String.valueOf(brightness)));
    }

    private void setSingleColorViewUi(Device8629sColorSetBean data) {
        // A missing bean or colour leaves the previous cached values and the current UI untouched.
        if (data == null || data.getColour() == null) {
            return;
        }
        mCurColorSetBean = data;
        Device8629sColorSetBean.Colour colour = data.getColour();
        mRedColor = colour.getR();
        mGreenColor = colour.getG();
        mBlueColor = colour.getB();
        mYellowColor = colour.getY();
        mWhiteColor = colour.getW();

        // Inverse of the picker mapping, truncated, e.g. yellow 127 gives 127 / 255 × 100 = 49.8,
        // shown as 49.
        mBrightness = (int) (mYellowColor / 255F * 100);
        setBrightness(mBrightness);
        setYellowLightSwitchView(data.getIsLampY() == 1);
    }

    private void setYellowLightSwitchView(boolean isOpen) {
        if (isOpen) {
            mYellowSwitchResId = R.mipmap.ic_white_light_power_on;
        } else {
            mYellowSwitchResId = R.mipmap.ic_white_light_power_off;
        }
        setGlideResId(binding.iv8629sSingleColorSwitch, mYellowSwitchResId);
    }

    private void setGlideResId(ImageView imageView, int drawableId) {
        // The current drawable is used as the placeholder so the old icon stays visible while the
        // new one loads; disk caching is off.
        Glide.with(this)
                .load(ResourcesCompat.getDrawable(getResources(), drawableId, null))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(imageView.getDrawable())
                .skipMemoryCache(false)
                .into(imageView);
    }

    private void saveSingleColorSettings() {
        // Sends every cached channel plus brightness, with the fixed last argument 2.
        mViewModel.updateHomePageRgb(mRedColor, mGreenColor, mBlueColor, mYellowColor, mWhiteColor, mBrightness, 2);
    }
}
