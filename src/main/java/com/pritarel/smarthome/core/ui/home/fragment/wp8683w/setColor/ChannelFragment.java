/*
 * Edits four raw channel levels (red, green, blue and a fourth W value shown as brightness) and
 * sends them through the colour view model that the activity owns. Each slider's changing callback
 * only updates its field and its label. Releasing any slider sends all four current values at
 * once. Settings pushed by the view model overwrite the fields, the sliders and the labels. A
 * separate channel-mode stream relabels the mode chip, and for mode 0 it hides the W slider and
 * forces W to 0. Back navigation, from both the toolbar icon and the system back key, goes to the
 * host activity when that activity is the Wi-Fi set-colour activity.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683w.setColor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.bean.Device8683WifiSettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentChannelBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8683w.Device8683WifiSetColorActivity;
import com.pritarel.smarthome.core.viewmodel.wp8683w.Activity8683ColorViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.Collections;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class ChannelFragment extends BaseFragment<FragmentChannelBinding> {

    private int mRedColor = 0;
    private int mGreenColor = 0;
    private int mBlueColor = 0;
    /**
     * W starts at 50 while the colour channels start at 0. initView shows these defaults until the
     * first settings update arrives.
     */
    private int mWValue = 50;
    /**
     * Labels offered by the mode picker. The picker's chosen index is also the mode number saved
     * to the view model.
     */
    private final List<String> mChannelModelList = Collections.singletonList("RGB");
    private OptionsPickerView mOpvChannelModeSelect;

    private Activity8683ColorViewModel mViewModel;

    /**
     * Does nothing under any other host activity, so in that case the back key is consumed without
     * any navigation.
     */
    private void backHomePage() {
        if (activity instanceof Device8683WifiSetColorActivity) {
            ((Device8683WifiSetColorActivity) activity).onChildOnBack();
        }
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentChannelBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentChannelBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public void initView() {
        // Puts the sliders at the field defaults before the view model delivers settings. The
        // matching labels are not set here.
        binding.csv8621cChannelR.setProgress(mRedColor);
        binding.csv8621cChannelG.setProgress(mGreenColor);
        binding.csv8621cChannelB.setProgress(mBlueColor);
        binding.csv8621cChannelBrightness.setProgress(mWValue);
        binding.csv8621cChannelR.setColors(new int[]{
                ContextCompat.getColor(getContext(), R.color.black),
                ContextCompat.getColor(getContext(), R.color.color_FF0000)});
        binding.csv8621cChannelG.setColors(new int[]{
                ContextCompat.getColor(getContext(), R.color.black),
                ContextCompat.getColor(getContext(), R.color.color_00FF00)});
        binding.csv8621cChannelB.setColors(new int[]{
                ContextCompat.getColor(getContext(), R.color.black),
                ContextCompat.getColor(getContext(), R.color.color_0000FF)});
        binding.csv8621cChannelBrightness.setColors(new int[]{
                ContextCompat.getColor(getContext(), R.color.black),
                ContextCompat.getColor(getContext(), R.color.white)});
        // The mode chip starts hidden. setCurColorMode gives it a background and text, but it does
        // not make the chip visible again.
        getUiDelegate().hideView(binding.tvColorChannelModeShow);
    }

    private void initViewModel() {
        // The view model is shared with the activity, so settings and the channel mode come from
        // the same instance the sibling colour fragments use.
        mViewModel = new ViewModelProvider(activity).get(Activity8683ColorViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8683WifiSettingsBean>() {
            @Override
            public void onChanged(Device8683WifiSettingsBean wifiSettingsBean) {
                setChannelViewUi(wifiSettingsBean);
            }
        });
        mViewModel.getChannelRgbModeLivaData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer mode) {
                // When the view model reports RGB mode, the chip shows the first label and the
                // observed mode number decides whether the W slider is hidden.
                if (mViewModel.isChannelRgbMode()) {
                    setCurColorMode(mode, mChannelModelList.get(0));
                } else {
                    setCurColorMode(mode, mChannelModelList.get(1));
                }
            }
        });
        // For that one device type the settings icon is hidden, which leaves the hidden mode chip
        // as the only other way to open the picker.
        if (mViewModel.getDeviceInfo() != null && !TextUtils.isEmpty(mViewModel.getDeviceInfo().getDeviceType()) && "86252".equals(mViewModel.getDeviceInfo().getDeviceType())) {
            getUiDelegate().hideView(binding.iv8621cChannelSettings);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // rxClickById returns a stream whose subscriptions are not kept, which is what the
        // CheckResult suppression covers.
        rxClickById(binding.iv8621cChannelBack).subscribe(unit -> backHomePage());
        rxClickById(binding.iv8621cChannelSettings).subscribe(unit -> {
            showRoomSelectDialog();
        });
        rxClickById(binding.tvColorChannelModeShow).subscribe(unit -> {
            showRoomSelectDialog();
        });
        binding.csv8621cChannelR.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int i, int i1) {
                saveChannelSettings();
            }

            @Override
            public void onColorChanging(int color, int progress) {
                binding.tv8621cChannelR.setText(String.valueOf(progress));
                // Progress is stored directly as the channel level with no scaling, so the device
                // receives whatever range the slider reports.
                mRedColor = progress;
            }
        });
        binding.csv8621cChannelG.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int i, int i1) {
                saveChannelSettings();
            }

            @Override
            public void onColorChanging(int color, int progress) {
                binding.tv8621cChannelG.setText(String.valueOf(progress));
                mGreenColor = progress;
            }
        });
        binding.csv8621cChannelB.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int i, int i1) {
                saveChannelSettings();
            }

            @Override
            public void onColorChanging(int color, int progress) {
                binding.tv8621cChannelB.setText(String.valueOf(progress));
                mBlueColor = progress;
            }
        });
        binding.csv8621cChannelBrightness.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int i, int i1) {
                // Any slider's release sends all four levels, so a change to one channel also
                // resends the cached values of the other three.
                saveChannelSettings();
            }

            @Override
            public void onColorChanging(int color, int progress) {
                binding.tv8621cChannelBrightness.setText(String.valueOf(progress));
                mWValue = progress;
            }
        });
    }

    @Override
    public boolean monitorBackKey() {
        // Returning true routes the system back key to onBack instead of default handling.
        return true;
    }

    @Override
    public void onBack() {
        backHomePage();
    }

    public static ChannelFragment newInstance() {
        return new ChannelFragment();
    }

    private void saveChannelSettings() {
        // The fourth argument is W, which setCurColorMode forces to 0 in mode 0.
        mViewModel.updateChannelPage(mRedColor, mGreenColor, mBlueColor, mWValue);
    }

    private void setChannelViewUi(final Device8683WifiSettingsBean bean) {
        // Updates with no channel block are ignored, and the current fields and sliders stay
        // unchanged.
        if (bean == null || bean.getChannel() == null) {
            return;
        }
        final Device8621cColorSetBean.Channel channel = bean.getChannel();
        mRedColor = channel.getR();
        mGreenColor = channel.getG();
        mBlueColor = channel.getB();
        mWValue = channel.getW();

        // Setting progress here moves each slider to the device's value. The labels are then set
        // directly, because the changing callbacks are not relied on to update them.
        binding.csv8621cChannelR.setProgress(mRedColor);
        binding.csv8621cChannelG.setProgress(mGreenColor);
        binding.csv8621cChannelB.setProgress(mBlueColor);
        binding.csv8621cChannelBrightness.setProgress(mWValue);

        binding.tv8621cChannelR.setText(String.valueOf(mRedColor));
        binding.tv8621cChannelG.setText(String.valueOf(mGreenColor));
        binding.tv8621cChannelB.setText(String.valueOf(mBlueColor));
        binding.tv8621cChannelBrightness.setText(String.valueOf(mWValue));
    }

    private void showRoomSelectDialog() {
        // A new picker is built on every call. Its confirm callback updates the chip and W locally
        // first, then saves the chosen index as the channel mode.
        mOpvChannelModeSelect = new OptionsPickerBuilder(getContext(),
                (options1, options2, options3, v) -> {
                    setCurColorMode(options1, mChannelModelList.get(options1));
                    mViewModel.saveChannelRgbMode(options1);
                }).isAlphaGradient(true).build();
        Dialog mDialog = mOpvChannelModeSelect.getDialog();
        if (mDialog != null) {
            // Makes the picker a full-width panel anchored to the bottom, and the window then
            // slides in from the bottom with a light dim behind it.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mOpvChannelModeSelect.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3f);
            }
        }
        mOpvChannelModeSelect.setPicker(mChannelModelList);
        mOpvChannelModeSelect.show();
    }

    private void setCurColorMode(final int options1, final String mode) {
        boolean flag = options1 == 0;
        // INVISIBLE rather than GONE keeps the W row's space in the layout, so the other sliders
        // do not shift when the mode changes.
        binding.fl8621cChannelBrightness.setVisibility(flag ? View.INVISIBLE : View.VISIBLE);

        // The chip background is a white rounded rectangle whose corner radius, width and height
        // all equal the dp_20 dimension in pixels.
        int size = getResources().getDimensionPixelSize(R.dimen.dp_20);
        float[] outR = new float[]{size, size, size, size, size, size, size, size};
        ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(outR, null, null));
        drawable.getPaint().setColor(Color.rgb(255, 255, 255));
        Rect bounds = new Rect();
        bounds.top = 0;
        bounds.left = 0;
        bounds.bottom = size;
        bounds.right = size;
        drawable.setBounds(bounds);
        if (flag) {
            // In mode 0 the W level is reset both on the slider and in the field, so the next send
            // carries W = 0.
            binding.csv8621cChannelBrightness.setProgress(0);
            mWValue = 0;
        }
        binding.tvColorChannelModeShow.setBackground(drawable);
        binding.tvColorChannelModeShow.setText(mode);
    }
}
