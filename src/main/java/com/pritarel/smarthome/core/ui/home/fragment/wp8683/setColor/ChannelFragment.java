/*
 * Lets the user set R, G, B and W channel values for the 8683 light with four sliders. Dragging a
 * slider only updates its label and field; releasing any slider sends all four fields through the
 * shared Activity8683ViewModel. The settings LiveData rewrites the fields, sliders and labels. The
 * channel-mode LiveData and the picker dialog both switch the mode, and mode 0 hides the W slider
 * and zeroes W. Back actions hand control to Device8683SetColorActivity.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683.setColor;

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


import com.bigkoo.pickerview.view.OptionsPickerView;
import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ViewModelManager;
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.bean.Device8683SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentChannelBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8683.Device8683SetColorActivity;
import com.pritarel.smarthome.core.viewmodel.wp8683.Activity8683ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.Collections;
import java.util.List;

/**
 * 设置 Channel 模式页面实现类
 */
@SuppressLint("NonConstantResourceId")
public class ChannelFragment extends BaseFragment<FragmentChannelBinding> {

    /**
     * 调节进度颜色值
     */
    private int mRedColor = 0;
    private int mGreenColor = 0;
    private int mBlueColor = 0;
    /**
     * W starts at 50 while R, G and B start at 0. These are what initView shows until settings
     * arrive, and what a save sends if a slider is released before then.
     */
    private int mWValue = 50;

    /**
     * 通道模式项
     */
    private final List<String> mChannelModelList = Collections.singletonList("RGB");
    /**
     * 选取通道模式的 Picker
     */
    private OptionsPickerView mOpvChannelModeSelect;

    /**
     * ViewModel
     */
    private Activity8683ViewModel mViewModel;

    @Override
    public FragmentChannelBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentChannelBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        initViewModel();
    }

    @Override
    public void initView() {
        // Seeds the sliders from the default fields. The number labels are written only by drags
        // and by setChannelViewUi.
        binding.csv8621cChannelR.setProgress(mRedColor);
        binding.csv8621cChannelG.setProgress(mGreenColor);
        binding.csv8621cChannelB.setProgress(mBlueColor);
        binding.csv8621cChannelBrightness.setProgress(mWValue);

        // Each bar shades from black at progress 0 to its full channel colour; the W bar shades to
        // white.
        binding.csv8621cChannelR.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black), ContextCompat.getColor(getContext(), R.color.color_FF0000)});
        binding.csv8621cChannelG.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black), ContextCompat.getColor(getContext(), R.color.color_00FF00)});
        binding.csv8621cChannelB.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black), ContextCompat.getColor(getContext(), R.color.color_0000FF)});
        binding.csv8621cChannelBrightness.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black), ContextCompat.getColor(getContext(), R.color.white)});

        // The mode label is shown from the start; the settings icon is revealed separately in
        // initViewModel.
        getUiDelegate().showView(binding.tvColorChannelModeShow);
    }

    /**
     * CheckResult is suppressed because the Disposables returned by subscribe are not kept. The
     * settings icon and the mode label both open the same mode picker.
     */
    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // 返回按钮
        rxClickById(binding.iv8621cChannelBack)
                .subscribe(vo -> backHomePage());

        // 设置
        rxClickById(binding.iv8621cChannelSettings)
                .subscribe(vo -> showRoomSelectDialog());
        // 通道模式
        rxClickById(binding.tvColorChannelModeShow)
                .subscribe(vo -> showRoomSelectDialog());

        // The four slider listeners follow one pattern and differ only in the label and field they
        // write; the brightness bar writes mWValue.
        binding.csv8621cChannelR.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int i, int i2) {
                // Every slider's onColorSelected sends all four current values, so untouched
                // channels are sent again as they stand.
                saveChannelSettings();
            }

            @Override
            public void onColorChanging(int color, int progress) {
                binding.tv8621cChannelR.setText(String.valueOf(progress));
                // onColorChanging only updates the label and the field; nothing reaches the device
                // until onColorSelected.
                mRedColor = progress;
            }
        });
        binding.csv8621cChannelG.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int i, int i2) {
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
            public void onColorSelected(int i, int i2) {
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
            public void onColorSelected(int i, int i2) {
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
        return true;
    }

    @Override
    public void onBack() {
        // The back key takes the same path as the back icon.
        backHomePage();
    }

    public static ChannelFragment newInstance() {
        return new ChannelFragment();
    }

    private void backHomePage() {
        // Only a Device8683SetColorActivity host is told; under any other host the back action
        // does nothing here.
        if (activity instanceof Device8683SetColorActivity) {
            ((Device8683SetColorActivity) activity).onChildOnBack();
        }
    }

    /**
     * 初始化 ViewModel
     */
    private void initViewModel() {
        mViewModel = ViewModelManager.getInstance().getActivity8683ViewModel();
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8683SettingsBean>() {
            @Override
            public void onChanged(Device8683SettingsBean device8683SettingsBean) {
                setChannelViewUi(device8683SettingsBean);
            }
        });
        // The label text is chosen by isChannelRgbMode(), while the W slider's visibility is
        // chosen by the observed mode being 0. The two must agree for the label and the slider to
        // match.
        mViewModel.getChannelRgbModeLivaData().observe(
                this,
                new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer mode) {
                        // 设置通道模式
                        if (mViewModel.isChannelRgbMode()) {
                            setCurColorMode(mode, mChannelModelList.get(0));
                        } else {
                            setCurColorMode(mode, mChannelModelList.get(1));
                        }
                    }
                });

        // The settings icon is made visible only for one device type string. The null and empty
        // checks guard the lookup, and for any other type the icon keeps its layout visibility.
        if (mViewModel.getDeviceInfo() != null
                && !TextUtils.isEmpty(mViewModel.getDeviceInfo().getDeviceType())
                && "86252".equals(mViewModel.getDeviceInfo().getDeviceType())) {
            getUiDelegate().showView(binding.iv8621cChannelSettings);
        }
    }

    private void saveChannelSettings() {
        // Arguments go in the order R, G, B, W. W is sent as it stands, which is 0 once mode 0 has
        // been applied.
        mViewModel.updateChannelPage(this.mRedColor, this.mGreenColor, this.mBlueColor, mWValue);
    }

    private void setChannelViewUi(Device8683SettingsBean bean) {
        // A null bean, or one without channel data, leaves every field and view unchanged.
        if (bean == null) {
            return;
        }
        if (bean.getChannel() == null) {
            return;
        }
        Device8621cColorSetBean.Channel channel = bean.getChannel();
        mRedColor = channel.getR();
        mGreenColor = channel.getG();
        mBlueColor = channel.getB();
        mWValue = channel.getW();
        // Sliders and labels are both written from the fields, so the next save resends exactly
        // what the device reported unless a slider is moved.
        binding.csv8621cChannelR.setProgress(mRedColor);
        binding.csv8621cChannelG.setProgress(mGreenColor);
        binding.csv8621cChannelB.setProgress(mBlueColor);
        binding.csv8621cChannelBrightness.setProgress(mWValue);

        binding.tv8621cChannelR.setText(String.valueOf(mRedColor));
        binding.tv8621cChannelG.setText(String.valueOf(mGreenColor));
        binding.tv8621cChannelB.setText(String.valueOf(mBlueColor));
        binding.tv8621cChannelBrightness.setText(String.valueOf(mWValue));
    }

    private void setCurColorMode(int mode, String rgbMode) {
        // 隐藏显示自定义通道亮度
        final boolean isChannelRGB = (mode == 0);
        // INVISIBLE rather than GONE keeps the W slider's space, so the layout does not shift when
        // the mode changes.
        binding.fl8621cChannelBrightness.setVisibility(isChannelRGB ? View.INVISIBLE : View.VISIBLE);

        // One dp_20 radius, converted to pixels, is used for every corner.
        int outRadiusBottomLeft = getResources().getDimensionPixelSize(R.dimen.dp_20);
        //外部矩形弧度
        float[] outerR = new float[]{
                outRadiusBottomLeft,
                outRadiusBottomLeft,
                outRadiusBottomLeft,
                outRadiusBottomLeft,
                outRadiusBottomLeft,
                outRadiusBottomLeft,
                outRadiusBottomLeft,
                outRadiusBottomLeft
        };
        // The eight outer values are the x and y radii of the four corners. With no inset and no
        // inner radii, the shape is a filled rounded rectangle.
        RoundRectShape roundRectShape = new RoundRectShape(outerR, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(Color.rgb(255, 255, 255));

        Rect rect = new Rect();
        rect.top = 0;
        rect.left = 0;
        rect.bottom = outRadiusBottomLeft;
        rect.right = outRadiusBottomLeft;
        shapeDrawable.setBounds(rect);

        // RGB数据清除
        if (isChannelRGB) {
            // Mode 0 zeroes W on both the slider and the field, so the next save sends W as 0; no
            // channel values are sent from here.
            binding.csv8621cChannelBrightness.setProgress(0);
            mWValue = 0;
        }
        binding.tvColorChannelModeShow.setBackground(shapeDrawable);
        binding.tvColorChannelModeShow.setText(rgbMode);
    }

    /**
     * 显示通道模式选择弹框
     */
    private void showRoomSelectDialog() {
        // The callback receives the chosen row in options1. It is applied to the views first and
        // then stored through saveChannelRgbMode; options2 and options3 are unused with a single
        // column.
        mOpvChannelModeSelect = new OptionsPickerBuilder(getContext(),
                (options1, options2, options3, v) -> {
                    setCurColorMode(options1, mChannelModelList.get(options1));
                    mViewModel.saveChannelRgbMode(options1);
                })
                .isAlphaGradient(true)
                .build();
        Dialog dialog = mOpvChannelModeSelect.getDialog();
        if (dialog != null) {
            // The dialog container spans the full width at the bottom with no side margins. The
            // window uses the picker_view_slide_anim animation, sits at the bottom and dims what
            // is behind it to 0.3.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mOpvChannelModeSelect.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim); //修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM); //改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        // Items are set after the dialog is configured and just before show, so the picker lists
        // mChannelModelList.
        mOpvChannelModeSelect.setPicker(mChannelModelList);
        mOpvChannelModeSelect.show();
    }
}
