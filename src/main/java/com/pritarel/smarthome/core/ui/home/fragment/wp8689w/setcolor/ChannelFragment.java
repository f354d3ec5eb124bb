/*
 * Edits the red, green, blue and white channel levels of the device, plus the channel mode that
 * decides whether the white bar is shown. Each bar updates its label and field while it is
 * dragged, and on release it sends all four fields through the view model shared with the host
 * activity. Settings from that view model overwrite the fields and move every bar and label. A
 * mode value from the view model shows or hides the white bar. The mode picker, opened from the
 * header icon or the mode text, stores the chosen index in the view model, and back navigation is
 * handed to the host activity.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689w.setcolor;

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
import com.pritarel.smarthome.core.bean.Device8686SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentChannelBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8689w.Device8689WifiSetColorActivity;
import com.pritarel.smarthome.core.viewmodel.wp8689w.Activity8689wColorViewModel;


import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 通道模式
 */
@SuppressLint({"NonConstantResourceId", "CheckResult"})
public class ChannelFragment extends BaseFragment<FragmentChannelBinding> {

    private Activity8689wColorViewModel mViewModel;
    private int mRedColor = 0;
    private int mGreenColor = 0;
    private int mBlueColor = 0;
    // White level shown before any settings arrive; it is cleared to 0 when RGB-only mode is
    // applied.
    private int mWValue = 50;

    private OptionsPickerView mOpvChannelModeSelect;
    // An option's position is the mode number passed to setCurColorMode and saveChannelRgbMode,
    // where 0 means RGB only.
    private List<String> mChannelModelList = Arrays.asList("RGB", "RGBW"); // 通道模式集合, 模式

    // Callers create instances through newInstance.
    public ChannelFragment() {
    }

    public static ChannelFragment newInstance() {
        return new ChannelFragment();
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
        // Paints the bars from the field defaults (0, 0, 0 and 50) until settings arrive; the
        // number labels are not set here.
        binding.csv8621cChannelR.setProgress(mRedColor);
        binding.csv8621cChannelG.setProgress(mGreenColor);
        binding.csv8621cChannelB.setProgress(mBlueColor);
        binding.csv8621cChannelBrightness.setProgress(mWValue);

        // Each bar shows a gradient from black to its channel's full colour, and the white bar
        // runs from black to white.
        binding.csv8621cChannelR.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black), ContextCompat.getColor(getContext(), R.color.color_FF0000),});
        binding.csv8621cChannelG.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black), ContextCompat.getColor(getContext(), R.color.color_00FF00),});
        binding.csv8621cChannelB.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black), ContextCompat.getColor(getContext(), R.color.color_0000FF),});
        binding.csv8621cChannelBrightness.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black), ContextCompat.getColor(getContext(), R.color.white),});

        // Narrows the picker to RGB alone and hides the mode text, so that text can no longer open
        // the picker; the header icon still can unless initViewModel hides it.
        mChannelModelList = Collections.singletonList("RGB");
        getUiDelegate().goneView(binding.tvColorChannelModeShow);
    }

    // The four bars are wired the same way: dragging only updates a label and a field, and
    // releasing sends all four current fields together, mixing the value just released with the
    // others as last set.
    @Override
    public void setListener() {

        // 返回
        rxClickById(binding.iv8621cChannelBack).subscribe(unit -> backHomePage());

        // 通道模式头部设置点击事件
        rxClickById(binding.iv8621cChannelSettings).subscribe(unit -> showRoomSelectDialog());

        // 通道模式颜色模式显示点击事件
        rxClickById(binding.tvColorChannelModeShow).subscribe(unit -> showRoomSelectDialog());

        // 红-R
        binding.csv8621cChannelR.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int index, int progress) {
                binding.tv8621cChannelR.setText(String.valueOf(progress));
                mRedColor = progress;
            }

            @Override
            public void onColorSelected(int index, int progress) {
                saveChannelSettings();
            }
        });

        // 绿-G
        binding.csv8621cChannelG.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int index, int progress) {
                binding.tv8621cChannelG.setText(String.valueOf(progress));
                mGreenColor = progress;
            }

            @Override
            public void onColorSelected(int index, int progress) {
                saveChannelSettings();
            }
        });
        // 蓝-B
        binding.csv8621cChannelB.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int index, int progress) {
                binding.tv8621cChannelB.setText(String.valueOf(progress));
                mBlueColor = progress;
            }

            @Override
            public void onColorSelected(int index, int progress) {
                saveChannelSettings();
            }
        });
        // 白-W
        binding.csv8621cChannelBrightness.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int index, int progress) {
                binding.tv8621cChannelBrightness.setText(String.valueOf(progress));
                mWValue = progress;
            }

            @Override
            public void onColorSelected(int index, int progress) {
                saveChannelSettings();
            }
        });
    }


    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        backHomePage();
    }


    private void backHomePage() {
        // Back only works inside Device8689WifiSetColorActivity; with any other host the call does
        // nothing.
        if (activity instanceof Device8689WifiSetColorActivity) {
            ((Device8689WifiSetColorActivity) activity).onChildOnBack();
        }
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8689wColorViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8686SettingsBean>() {
            @Override
            public void onChanged(Device8686SettingsBean bean) {
                setChannelViewUi(bean);
            }
        });

        // When the view model reports RGB-only channel mode, the label comes from the first picker
        // option; otherwise it is RGBW. The integer itself decides whether the white bar is shown.
        mViewModel.getChannelRgbModeLivaData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (mViewModel.isChannelRgbMode()) {
                    setCurColorMode(integer, mChannelModelList.get(0));
                } else {
                    setCurColorMode(integer, "RGBW");
                }
            }
        });
        // Device type 86252 hides the header settings icon, one of the two views that open the
        // mode picker.
        if (mViewModel.getDeviceInfo() != null && !TextUtils.isEmpty(mViewModel.getDeviceInfo().getDeviceType()) && "86252".equals(mViewModel.getDeviceInfo().getDeviceType())) {
            getUiDelegate().goneView(binding.iv8621cChannelSettings);
        }
    }

    private void saveChannelSettings() {
        // Sends the four fields as they stand, so after RGB-only mode has been applied the white
        // value sent is 0.
        mViewModel.updateChannelPage(mRedColor, mGreenColor, mBlueColor, mWValue);
    }


    private void setChannelViewUi(Device8686SettingsBean bean) {
        // A missing bean or channel leaves the fields, bars and labels unchanged.
        if (bean == null || bean.getChannel() == null) {
            return;
        }
        Device8621cColorSetBean.Channel channel = bean.getChannel();
        mRedColor = channel.getR();
        mGreenColor = channel.getG();
        mBlueColor = channel.getB();
        mWValue = channel.getW();

        // Mirrors the received values into both the bars and their number labels.
        binding.csv8621cChannelR.setProgress(mRedColor);
        binding.csv8621cChannelG.setProgress(mGreenColor);
        binding.csv8621cChannelB.setProgress(mBlueColor);
        binding.csv8621cChannelBrightness.setProgress(mWValue);

        binding.tv8621cChannelR.setText(String.valueOf(mRedColor));
        binding.tv8621cChannelG.setText(String.valueOf(mGreenColor));
        binding.tv8621cChannelB.setText(String.valueOf(mBlueColor));
        binding.tv8621cChannelBrightness.setText(String.valueOf(mWValue));
    }

    /**
     * 设置当前显示的颜色模式
     *
     * @param rgbMode 颜色模式, 0 为仅RGB
     * @param rgb     显示的模式名称
     */
    private void setCurColorMode(int rgbMode, String rgb) {
        // Mode 0 means RGB only; any other value, for example 1, shows the white bar.
        boolean onlyRgb = rgbMode == 0;
        // 仅rgb时隐藏dimming和白光条
        binding.fl8621cChannelBrightness.setVisibility(onlyRgb ? View.INVISIBLE : View.VISIBLE);
        // Builds a white rounded background with every corner at dp_20. RoundRectShape takes eight
        // values, an x and a y radius for each of the four corners.
        int radius = getResources().getDimensionPixelSize(R.dimen.dp_20);
        float[] ro = {radius, radius, radius, radius, radius, radius, radius, radius};
        RoundRectShape rr = new RoundRectShape(ro, null, null);
        ShapeDrawable bg = new ShapeDrawable(rr);
        bg.getPaint().setColor(Color.rgb(255, 255, 255));
        Rect rect = new Rect();
        rect.top = 0;
        rect.left = 0;
        rect.bottom = radius;
        rect.right = radius;
        bg.setBounds(rect);
        // The white level is zeroed locally and on the bar but not sent; the device gets 0 only on
        // the next save from any bar.
        if (onlyRgb) {
            binding.csv8621cChannelBrightness.setProgress(0);
            mWValue = 0;
        }

        binding.tvColorChannelModeShow.setBackground(bg);
        binding.tvColorChannelModeShow.setText(rgb);
    }

    /**
     * 展示颜色模式选择
     */
    private void showRoomSelectDialog() {
        // A new picker is built each time it opens. The chosen index is both the mode number and
        // the position of the displayed name, so with the one-entry list from initView the only
        // possible choice is 0, RGB only.
        mOpvChannelModeSelect = new OptionsPickerBuilder(getContext(), (options1, options2, options3, v) -> {
            // 保存当前选择的模式
            setCurColorMode(options1, mChannelModelList.get(options1));
            mViewModel.saveChannelRgbMode(options1);

        }).isAlphaGradient(true).build();

        // Makes the picker content span the full width at the bottom, with a slide animation and
        // 0.3 dim; each step is skipped if the dialog or its window is null.
        Dialog mDialog = mOpvChannelModeSelect.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mOpvChannelModeSelect.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);  //修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);  //底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        // The options are attached after the dialog is configured, so the list is read as it
        // stands when the picker opens.
        mOpvChannelModeSelect.setPicker(mChannelModelList);
        //显示
        mOpvChannelModeSelect.show();
    }


}
