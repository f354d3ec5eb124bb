/*
 * Shows and edits the white-light brightness of a lamp through an activity-scoped
 * Activity8683ColorViewModel. Settings emitted by the view model's LiveData fill the color fields,
 * the brightness label and the white switch icon. Touching the dial updates the white value,
 * brightness and label locally, and lifting the finger sends all five values through
 * updateHomePageRgb. Tapping the switch asks the view model to flip the white lamp flag while
 * keeping the RGB flag. The icon changes only when new settings arrive.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683w.setColor;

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
import com.pritarel.smarthome.core.bean.Device8683WifiSettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentSingleColorBinding;
import com.pritarel.smarthome.core.viewmodel.wp8683w.Activity8683ColorViewModel;

@SuppressLint("NonConstantResourceId")
public class SingleColorFragment extends BaseFragment<FragmentSingleColorBinding> {
    /**
     * Taken from the activity's ViewModelProvider, so any fragment of the same activity that asks
     * for this class gets the same instance.
     */
    private Activity8683ColorViewModel mViewModel;
    /**
     * RGB channels are not edited here; they hold the last values from the settings (255 by
     * default) and are sent back unchanged on save.
     */
    private int mRedColor = 255;
    private int mGreenColor = 255;
    private int mBlueColor = 255;
    private int mWhiteColor = 0;
    /**
     * Brightness as a percent derived from the white value; mWhiteColor holds 0..255.
     */
    private int mBrightness = 1;
    /**
     * Lamp flags copied from the settings, where 1 means on.
     */
    private int isRgbOpen = 0;
    private int isOpenW = 0;
    private int mWhiteSwitchResId = R.mipmap.ic_white_light_power_off;


    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        initViewModel();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8683ColorViewModel.class);
        // The observer is bound to the fragment's lifecycle, so setSingleColorViewUi runs only
        // while this fragment is active.
        mViewModel.getSettingsLiveData().observe(this, this::setSingleColorViewUi);

    }

    public static SingleColorFragment newInstance() {

        return new SingleColorFragment();
    }


    @Override
    public void initView() {

    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void setListener() {
        binding.pikerImageViewDim.setInnerCircle(0.25f);
        binding.pikerImageViewDim.setOnTouchPixListener(new MyColorPickerImageView.OnTouchPixListener() {
            @Override
            public void onTouchPix(int color, float angle) {
                // Maps the touch angle to a percent and then to a 0..255 white value; for example,
                // 180° gives 50 and then 127. mBrightness is set to the percent.
                int progress = (int) ((angle / 360f) * 100);
                mWhiteColor = (int) ((progress / 100f) * 255);
                mBrightness = progress;
                setBrightness(progress);
            }
        });

        binding.pikerImageViewDim.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Saving only on ACTION_UP sends one update per gesture instead of one per move.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    saveSingleColorSettings();
                }

                // Returning false leaves the event unconsumed, so the picker's own touch handling
                // still runs and reports onTouchPix.
                return false;
            }
        });

        binding.ivSingleColorWhiteSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inverts the white flag: 0 asks to turn the white lamp on, and any other value
                // asks to turn it off; the RGB flag is passed as it stands.
                mViewModel.updateBlbsHomepageIsOpen(
                        isRgbOpen == 1,
                        isOpenW == 0

                );
            }
        });
    }


    @Override
    public FragmentSingleColorBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSingleColorBinding.inflate(inflater, container, false);
    }

    private void saveSingleColorSettings() {
        mViewModel.updateHomePageRgb(mRedColor, mGreenColor, mBlueColor, mWhiteColor, mBrightness);
    }

    private void setBrightness(int progress) {
        // Clamps only the shown text to 0..100; mBrightness itself keeps the unclamped value.
        if (progress <= 0) {
            progress = 0;
        } else if (progress >= 100) {
            progress = 100;
        }
        binding.textViewBrightnessDim.setText(getResources().getString(R.string.brightness_set, String.valueOf(progress)));
    }

    private void setGlideResId(ImageView imageView, int resId) {
        // Uses the current drawable as placeholder so the icon does not blank while the new one
        // loads, and skips the disk cache for these local resources.
        Glide.with(this)
                .load(ResourcesCompat.getDrawable(getResources(), resId, null))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(imageView.getDrawable())
                .skipMemoryCache(false)
                .into(imageView);
    }

    private void setSingleColorViewUi(Device8683WifiSettingsBean data) {
        // A null bean or a null colour is ignored, and the previous fields and views stay as they
        // were.
        if (data != null && data.getColour() != null) {


            Device8621cColorSetBean.Colour colour = data.getColour();

            mRedColor = colour.getR();
            mGreenColor = colour.getG();
            mBlueColor = colour.getB();
            mWhiteColor = colour.getW();

            // Rederives the percent from W, e.g. 127 → 49.8 → 49, so a 50% touch comes back as 49
            // after a round trip.
            mBrightness = (int) (colour.getW() / 255f * 100);
            setBrightness(mBrightness);


            isRgbOpen = data.getIsLampRgb();
            isOpenW = data.getIsLampW();

            // The switch icon shows on only when isLampW is exactly 1.
            setWhiteLightSwitchView(data.getIsLampW() == 1);
        }

    }

    private void setWhiteLightSwitchView(boolean isOpenWhite) {

        if (isOpenWhite) {
            mWhiteSwitchResId = R.mipmap.ic_white_light_power_on;
        } else {
            mWhiteSwitchResId = R.mipmap.ic_white_light_power_off;
        }

        setGlideResId(binding.ivSingleColorWhiteSwitch, mWhiteSwitchResId);
    }

}
