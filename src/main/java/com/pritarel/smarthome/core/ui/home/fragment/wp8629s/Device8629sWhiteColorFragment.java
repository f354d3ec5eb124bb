/*
 * Drives the white-light page on the shared single-colour layout, titled as white light. The
 * settings LiveData fills five channel fields (R, G, B, Y, W) and derives a brightness percentage
 * from W. The ring picker's angle sets both brightness and W, and lifting the finger sends all
 * channels plus brightness through `updateHomePageRgb`. The power switch flips state by checking
 * which icon resource is current, then sends the white flag together with the RGB and Y flags of
 * the last received data.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8629s;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8629sColorSetBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8629sSingleColorBinding;
import com.pritarel.smarthome.core.viewmodel.wp8629s.Activity8629sViewModel;

/**
 * 8629s白光页
 */
@SuppressLint("NonConstantResourceId")
public class Device8629sWhiteColorFragment extends BaseFragment<FragmentDevice8629sSingleColorBinding> {

    private Device8629sColorSetBean mCurColorSetBean;//当前颜色数据
    private Activity8629sViewModel mViewModel;
    /**
     * These defaults are what gets sent if the ring is used before any colour data arrives.
     */
    private int mRedColor = 255;
    private int mGreenColor = 255;
    private int mBlueColor = 255;
    private int mYellowColor = 0;
    private int mWhiteColor = 0;
    private int mBrightness = 1;//亮度
    /**
     * The current icon id doubles as the white on/off state read by the switch click.
     */
    private int mWhiteSwitchResId = R.mipmap.ic_white_light_power_off;

    @Override
    public FragmentDevice8629sSingleColorBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8629sSingleColorBinding.inflate(inflater, container, false);
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity)
                .get(Activity8629sViewModel.class);
        //设备数据
        mViewModel.getSettingsLiveData().observe(this, colorSetBean -> {
            setSingleColorViewUi(colorSetBean);
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.tv8629sSingleColorTip.setText(getString(R.string.white_color));
        initViewModel();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void setListener() {
        //亮度调节
        binding.mpiv8629sSingleColorPickerBrightness.setInnerCircle(0.25f);
        binding.mpiv8629sSingleColorPickerBrightness.setOnTouchPixListener((angleInUnitCircle, angleInSettings) -> {
            int brightness = (int) ((angleInSettings / 360) * 100);
            // W is the brightness share of 255; for example, brightness 50 gives (50/100f)*255 =
            // 127.5, truncated to 127.
            mWhiteColor = (int) ((brightness / 100f) * 255);
            mBrightness = brightness;
            // Only the displayed text is clamped; the stored brightness and W keep the unclamped
            // values.
            setBrightness(mBrightness);
        });
        binding.mpiv8629sSingleColorPickerBrightness.setOnTouchListener((v, event) -> {
            // Saving happens only when the finger lifts, so a drag sends one update. Returning
            // false leaves the event to the view's own handling.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                saveSingleColorSettings();
            }
            return false;
        });
        //开关
        binding.iv8629sSingleColorSwitch.setOnClickListener(v -> {
            // Taps are ignored until the first colour data has arrived.
            if (mCurColorSetBean != null) {
                int isLampRgb = mCurColorSetBean.getIsLampRgb();
                // If the icon currently shows off, the new W flag is 1, and the reverse. The icon
                // is switched before the request is sent.
                int isLampW = mWhiteSwitchResId == R.mipmap.ic_white_light_power_off ? 1 : 0;
                int isLampY = mCurColorSetBean.getIsLampY();

                setWhiteLightSwitchView(isLampW == 1);

                mViewModel.updateLampOpen(isLampRgb, isLampW, isLampY);
            }
        });
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    public static Device8629sWhiteColorFragment newInstance() {
        return new Device8629sWhiteColorFragment();
    }

    private void saveSingleColorSettings() {
        //保存设备设置
        mViewModel.updateHomePageRgb(mRedColor, mGreenColor, mBlueColor,
                mYellowColor, mWhiteColor, mBrightness, 1);
    }

    /**
     * 设置亮度
     */
    private void setBrightness(int brightness) {
        if (brightness <= 0) {
            brightness = 0;
        } else if (brightness >= 100) {
            brightness = 100;
        }
        binding.tv8629sSingleColorBrightness.setText(getResources().getString(R.string.brightness_set, String.valueOf(brightness)));
    }

    private void setGlideResId(ImageView imageView, int resId) {
        Glide.with(this).load(ResourcesCompat.getDrawable(getResources(), resId, null))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(imageView.getDrawable())
                .skipMemoryCache(false)
                .into(imageView);
    }

    /*-------------------------------------设备状态-------------------------------*/

    /**
     * 更新单色页面数据
     */
    private void setSingleColorViewUi(Device8629sColorSetBean colorData) {
        // Data without a colour block is ignored entirely, so neither the fields nor the switch
        // change.
        if (colorData == null || colorData.getColour() == null) {
            return;
        }

        mCurColorSetBean = colorData;
        Device8629sColorSetBean.Colour colour = colorData.getColour();
        mRedColor = colour.getR();
        mGreenColor = colour.getG();
        mBlueColor = colour.getB();
        mYellowColor = colour.getY();
        mWhiteColor = colour.getW();
        // This reverses the ring's mapping with truncation; for example, W 127 gives
        // (127/255f)*100 = 49.8, so 49, not 50.
        mBrightness = (int) (((mWhiteColor / 255f) * 100));
        setBrightness(mBrightness);

        // A W flag of 1 shows the on icon; any other value shows off.
        setWhiteLightSwitchView(colorData.getIsLampW() == 1);
    }

    /**
     * 设置白光开关UI
     */
    private void setWhiteLightSwitchView(boolean isLampW) {

        if (isLampW) {
            mWhiteSwitchResId = R.mipmap.ic_white_light_power_on;//开
        } else {
            mWhiteSwitchResId = R.mipmap.ic_white_light_power_off;//关
        }
        setGlideResId(binding.iv8629sSingleColorSwitch, mWhiteSwitchResId);
    }
}
