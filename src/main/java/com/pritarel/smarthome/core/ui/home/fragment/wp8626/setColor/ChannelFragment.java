/*
 * Edits four channel values, R, G, B and a fourth one kept as W, plus an RGB/RGBW mode, through
 * the activity-scoped Activity8626ColorViewModel. Moving a slider updates its label and field.
 * Releasing any slider sends all four fields together through updateChannelPage. The settings
 * LiveData refills fields, sliders and labels. Both the mode LiveData and the bottom picker dialog
 * go through setCurColorMode, which hides the W row and zeroes W when the mode is 0. The back icon
 * and onBack both ask the host activity to show item 0.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8626.setColor;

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
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentChannelBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8625l.Device8625lActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8626.Device8626SetColorActivity;
import com.pritarel.smarthome.core.viewmodel.wp8626.Activity8626ColorViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.Arrays;
import java.util.List;

/**
 * 8621c通道模式
 */
@SuppressLint("NonConstantResourceId")
public class ChannelFragment extends BaseFragment<FragmentChannelBinding> {
    /**
     * A new picker is built on every showRoomSelectDialog call; this field holds only the latest
     * one.
     */
    private OptionsPickerView mOpvChannelModeSelect;

    //RGB颜色值，本地存储
    private int mRedColor = 0;
    private int mGreenColor = 0;
    private int mBlueColor = 0;

    //W
    private int mWValue = 50;

    //本地颜色模式列表
    private final List<String> mChannelModelList = Arrays.asList("RGB", "RGBW");

    /**
     * Shared with the sibling colour fragments through the activity scope.
     */
    private Activity8626ColorViewModel mViewModel;


    public static ChannelFragment newInstance() {
        return new ChannelFragment();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentChannelBinding createViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentChannelBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public void initView() {
        // Until settings arrive the sliders show the field defaults 0, 0, 0 and 50; the number
        // labels are not set here and keep their layout text until a move or setChannelViewUi.
        binding.csv8621cChannelR.setProgress(mRedColor);
        binding.csv8621cChannelG.setProgress(mGreenColor);
        binding.csv8621cChannelB.setProgress(mBlueColor);
        binding.csv8621cChannelBrightness.setProgress(mWValue);

        // Each channel slider's gradient runs from black to its pure channel colour, and the W
        // slider from black to white.
        binding.csv8621cChannelR.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black), ContextCompat.getColor(getContext(), R.color.color_FF0000)});
        binding.csv8621cChannelG.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black), ContextCompat.getColor(getContext(), R.color.color_00FF00)});
        binding.csv8621cChannelB.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black), ContextCompat.getColor(getContext(), R.color.color_0000FF)});
        binding.csv8621cChannelBrightness.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black), ContextCompat.getColor(getContext(), R.color.white)});
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // The subscriptions from rxClickById are not kept, which is why CheckResult is suppressed.
        rxClickById(binding.iv8621cChannelBack).subscribe(unit -> backHomePage());

        //颜色模式选择
        rxClickById(binding.iv8621cChannelSettings).subscribe(unit -> showRoomSelectDialog());

        // The mode text and the settings icon open the same picker.
        rxClickById(binding.tvColorChannelModeShow).subscribe(unit -> showRoomSelectDialog());

        //r通道
        binding.csv8621cChannelR.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int downColor, int downProgress) {
                // downProgress is ignored; all four stored values go out together, so releasing
                // one slider also resends the other three channels unchanged.
                saveChannelSettings();
            }

            @Override
            public void onColorChanging(int moveColor, int progress) {
                // A move only tracks the value locally. The model is updated only from
                // onColorSelected, which sends all four channels together.
                binding.tv8621cChannelR.setText(String.valueOf(progress));
                // The field is the only place the value is kept between the move and the release.
                mRedColor = progress;
            }
        });

        //g通道
        binding.csv8621cChannelG.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int downColor, int downProgress) {
                saveChannelSettings();
            }

            @Override
            public void onColorChanging(int moveColor, int progress) {
                binding.tv8621cChannelG.setText(String.valueOf(progress));
                mGreenColor = progress;
            }
        });

        //b通道
        binding.csv8621cChannelB.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int downColor, int downProgress) {
                saveChannelSettings();
            }

            @Override
            public void onColorChanging(int moveColor, int progress) {
                binding.tv8621cChannelB.setText(String.valueOf(progress));
                mBlueColor = progress;
            }
        });

        //亮度
        binding.csv8621cChannelBrightness.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int downColor, int downProgress) {
                // Releasing W sends R, G and B as stored too.
                saveChannelSettings();
            }

            @Override
            public void onColorChanging(int moveColor, int progress) {
                binding.tv8621cChannelBrightness.setText(String.valueOf(progress));
                mWValue = progress;
            }
        });
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8626ColorViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, this::setChannelViewUi);

        // The label comes from isChannelRgbMode(), while the W row's visibility and zeroing depend
        // on whether the emitted value is 0; both must describe the same mode for label and layout
        // to match.
        mViewModel.getChannelRgbModeLivaData().observe(this, channelRgbMode -> {
            //第0项为RGB
            if (mViewModel.isChannelRgbMode()) {
                setCurColorMode(channelRgbMode, mChannelModelList.get(0));
            } else {
                setCurColorMode(channelRgbMode, mChannelModelList.get(1));
            }
        });

        //86252型号单独处理设置按钮
        if (mViewModel.getDeviceInfo() != null && !TextUtils.isEmpty(mViewModel.getDeviceInfo().getDeviceType())
                && "86252".equals(mViewModel.getDeviceInfo().getDeviceType())) {
            // Hides only the settings icon for device type "86252"; the mode text keeps its click
            // listener and still opens the picker.
            getUiDelegate().hideView(binding.iv8621cChannelSettings);
        }
    }

    /**
     * 保存当前通道值
     */
    private void saveChannelSettings() {
        // All four fields go in one call; after RGB mode has been applied W is 0 here.
        mViewModel.updateChannelPage(mRedColor, mGreenColor, mBlueColor, mWValue);
    }

    private void setChannelViewUi(Device8621cColorSetBean bean) {
        // A null bean or channel leaves fields, sliders and labels unchanged.
        if (bean == null || bean.getChannel() == null) {
            return;
        }
        Device8621cColorSetBean.Channel channel = bean.getChannel();
        // Fields are filled first so that a later release sends the model's values for every
        // channel the user did not move.
        mRedColor = channel.getR();
        mGreenColor = channel.getG();
        mBlueColor = channel.getB();
        mWValue = channel.getW();
        binding.csv8621cChannelR.setProgress(mRedColor);
        binding.csv8621cChannelG.setProgress(mGreenColor);
        binding.csv8621cChannelB.setProgress(mBlueColor);
        binding.csv8621cChannelBrightness.setProgress(mWValue);
        binding.tv8621cChannelR.setText(String.valueOf(mRedColor));
        binding.tv8621cChannelG.setText(String.valueOf(mGreenColor));
        binding.tv8621cChannelB.setText(String.valueOf(mBlueColor));
        binding.tv8621cChannelBrightness.setText(String.valueOf(mWValue));
    }

    //设置当前颜色模式
    private void setCurColorMode(int channelRgbMode, String newColorMode) {
        // Mode 0 is the first picker entry, "RGB"; any other value, such as 1 for "RGBW", shows
        // the W row. INVISIBLE keeps the row's space in the layout.
        boolean isRgbMode = channelRgbMode == 0; //当前选择的是3通道RGB
        binding.fl8621cChannelBrightness.setVisibility(isRgbMode ? View.INVISIBLE : View.VISIBLE);

        //设置圆角矩形背景
        int temp = getResources().getDimensionPixelSize(R.dimen.dp_20);
        float roundCorner = temp;
        // All eight radii (x and y for each of the four corners) are dp_20 in pixels.
        float[] outerR = {roundCorner, roundCorner, roundCorner, roundCorner, roundCorner, roundCorner, roundCorner, roundCorner};//外部矩形弧度
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(outerR, null, null));
        shapeDrawable.getPaint().setColor(Color.rgb(255, 255, 255));//设置背景颜色
        Rect rect = new Rect();
        rect.top = 0;
        rect.left = 0;
        rect.bottom = temp;
        rect.right = temp;
        shapeDrawable.setBounds(rect);

        //如果当前选择的是RGB，把亮度置0，并且隐藏
        if (isRgbMode) {
            // Zeroing both slider and field means the next save sends W as 0 while in RGB mode.
            binding.csv8621cChannelBrightness.setProgress(0);
            mWValue = 0;
        }

        // A fresh rounded white drawable is built and set on every mode change.
        binding.tvColorChannelModeShow.setBackground(shapeDrawable);
        binding.tvColorChannelModeShow.setText(newColorMode);
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        // The back key does the same as the back icon.
        backHomePage();
    }

    private void backHomePage() {
        // Only these two host activity types are handled; with any other host nothing happens.
        if (activity instanceof Device8626SetColorActivity) {
            ((Device8626SetColorActivity) activity).setCurShowItem(0, false);
        } else if (activity instanceof Device8625lActivity) {
            ((Device8625lActivity) activity).setCurShowItem(0, false);
        }
    }

    //显示弹窗：选择颜色模式
    private void showRoomSelectDialog() {
        // options1 is the chosen index into mChannelModelList, 0 for "RGB" and 1 for "RGBW"; the
        // UI is switched locally first and then the mode is saved in the view model.
        mOpvChannelModeSelect = new OptionsPickerBuilder(getContext(), (options1, option2, options3, v) -> {
            //切换颜色模式
            setCurColorMode(options1, mChannelModelList.get(options1));
            mViewModel.saveChannelRgbMode(options1);
        }).isAlphaGradient(true)
                .build();
        Dialog mDialog = mOpvChannelModeSelect.getDialog();
        // Position and animation tweaks apply only when the picker is backed by a dialog;
        // otherwise it shows with its default layout.
        if (mDialog != null) {
            // The container spans the full width, wraps its height and sits at the bottom with no
            // side margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mOpvChannelModeSelect.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);  //添加动画
                dialogWindow.setGravity(Gravity.BOTTOM);
                // Dims what lies behind the dialog to 30 percent.
                dialogWindow.setDimAmount(0.3f);
            }
        }
        // Options are set after the dialog setup and just before showing.
        mOpvChannelModeSelect.setPicker(mChannelModelList);//选项内容
        mOpvChannelModeSelect.show();//显示对话框
    }

}
