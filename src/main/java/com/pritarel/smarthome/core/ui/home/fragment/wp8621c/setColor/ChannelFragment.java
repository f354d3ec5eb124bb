/*
 * Shows the light's channel page: red, green and blue sliders plus a white slider whose row hides
 * in RGB mode. The page mirrors the channel values from the view model shared with the host
 * activity. The fields hold the latest slider values. Dragging a slider updates its label and
 * field, and releasing it sends all four values to the view model together. The RGB/RGBW picker
 * saves the chosen list index. The back icon and the back key both ask the host activity to show
 * page 0.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621c.setColor;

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
import com.pritarel.smarthome.core.ui.home.activity.wp8621c.Device8621cSetColorActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8625l.Device8625lActivity;
import com.pritarel.smarthome.core.viewmodel.wp8621c.Activity8621cColorViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.Arrays;
import java.util.List;

/**
 * 通道点单
 *
 */
@SuppressLint("NonConstantResourceId")
public class ChannelFragment extends BaseFragment<FragmentChannelBinding> {
    /**
     * Red, green, blue and white start at 0, 0, 0 and 50 and are replaced as soon as the settings
     * LiveData delivers a channel.
     */
    private int mRedColor = 0; //红
    private int mGreenColor = 0; //绿
    private int mBlueColor = 0; //蓝
    private int mWValue = 50; //白
    /**
     * Index 0 is "RGB" and index 1 is "RGBW"; picker positions and the saved mode value use these
     * same indices.
     */
    private final List<String> mChannelModelList = Arrays.asList("RGB", "RGBW");
    private OptionsPickerView mOpvChannelModeSelect;  //RGB/RGBW模式选择器

    private Activity8621cColorViewModel mViewModel;

    public static ChannelFragment newInstance() {
        return new ChannelFragment();
    }

    @Override
    public FragmentChannelBinding createViewBinding(LayoutInflater inflater, ViewGroup viewContainer) {
        return FragmentChannelBinding.inflate(inflater, viewContainer, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    /**
     * Only the two host activity types are handled; under any other activity, back does nothing
     * here.
     */
    private void backHomePage() {
        if (activity instanceof Device8621cSetColorActivity) { //灯8621c
            ((Device8621cSetColorActivity) activity).setCurShowItem(0, false);
        } else if (activity instanceof Device8625lActivity) { //灯8625l
            ((Device8625lActivity) activity).setCurShowItem(0, false);
        }
    }


    private void initViewModel() {
        // The ViewModelProvider is scoped to the activity, so this fragment and its sibling pages
        // receive the same view model instance and see the same settings.
        mViewModel = new ViewModelProvider(activity).get(Activity8621cColorViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, this::setChannelViewUi);

        //RGB模式的记忆
        mViewModel.getChannelRgbModeLivaData().observe(this, rgb -> {
            if (mViewModel.isChannelRgbMode()){
                //RGB 关闭亮度调节
                setCurColorMode(rgb, mChannelModelList.get(0));
            }else {
                setCurColorMode(rgb, mChannelModelList.get(1));
            }
        });

        //86252 设备的设置按钮处理
        if (mViewModel.getDeviceInfo() != null && !TextUtils.isEmpty(mViewModel.getDeviceInfo().getDeviceType())
                && "86252".equals(mViewModel.getDeviceInfo().getDeviceType())) {
            getUiDelegate().hideView(binding.iv8621cChannelSettings);
        }
    }


    @Override
    public void initView() {
        // These set the sliders from the field defaults (0, 0, 0, 50) until real values arrive
        // through setChannelViewUi.
        binding.csv8621cChannelR.setProgress(mRedColor);
        binding.csv8621cChannelG.setProgress(mGreenColor);
        binding.csv8621cChannelB.setProgress(mBlueColor);
        binding.csv8621cChannelBrightness.setProgress(mWValue);

        // Each slider draws a gradient from black to its own channel colour; white uses a
        // black-to-white gradient.
        binding.csv8621cChannelR.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black), ContextCompat.getColor(getContext(), R.color.color_FF0000)});
        binding.csv8621cChannelG.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black), ContextCompat.getColor(getContext(), R.color.color_00FF00)});
        binding.csv8621cChannelB.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black), ContextCompat.getColor(getContext(), R.color.color_0000FF)});
        binding.csv8621cChannelBrightness.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black), ContextCompat.getColor(getContext(), R.color.white)});
    }


    @Override
    public boolean monitorBackKey() {
        return true;
    }


    @Override
    public void onBack() {
        backHomePage();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(binding.iv8621cChannelBack).subscribe(view -> {
            backHomePage();
        });

        rxClickById(binding.iv8621cChannelSettings).subscribe(view -> {
            showRoomSelectDialog();
        });

        rxClickById(binding.tvColorChannelModeShow).subscribe(view -> {
            showRoomSelectDialog();
        });

        binding.csv8621cChannelR.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int type, int percent) {
                // The view model is updated only on release, not during the drag. Example:
                // dragging red to 40 and releasing calls updateChannelPage(40, G, B, W) with the
                // current green, blue and white fields.
                saveChannelSettings();
            }

            @Override
            public void onColorChanging(int type, int percent) {
                // During a drag, only the number label and the field change.
                binding.tv8621cChannelR.setText(String.valueOf(percent));
                mRedColor = percent;
            }
        });

        binding.csv8621cChannelG.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int type, int percent) {
                saveChannelSettings();
            }

            @Override
            public void onColorChanging(int type, int percent) {
                binding.tv8621cChannelG.setText(String.valueOf(percent));
                mGreenColor = percent;
            }
        });

        binding.csv8621cChannelB.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int type, int percent) {
                saveChannelSettings();
            }

            @Override
            public void onColorChanging(int type, int percent) {
                binding.tv8621cChannelB.setText(String.valueOf(percent));
                mBlueColor = percent;
            }
        });

        binding.csv8621cChannelBrightness.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int type, int percent) {
                saveChannelSettings();
            }

            @Override
            public void onColorChanging(int type, int percent) {
                binding.tv8621cChannelBrightness.setText(String.valueOf(percent));
                mWValue = percent;
            }
        });
    }


    //存储通道页的设置
    private void saveChannelSettings() {
        // All four channels are always sent together, so each one is read from its field as the
        // last drag or update left it.
        mViewModel.updateChannelPage(mRedColor, mGreenColor, mBlueColor, mWValue);
    }


    //通道机的设置
    private void setChannelViewUi(Device8621cColorSetBean color8621cBean) {
        // A null bean or one without a channel leaves the fields and views unchanged.
        if (color8621cBean == null || color8621cBean.getChannel() == null)
            return;

        Device8621cColorSetBean.Channel channel = color8621cBean.getChannel();
        mRedColor = channel.getR();
        mGreenColor = channel.getG();
        mBlueColor = channel.getB();
        mWValue = channel.getW();
        // The sliders and labels are both set here because onColorChanging, which normally keeps
        // the labels in step, is not called from this method.
        binding.csv8621cChannelR.setProgress(mRedColor);
        binding.csv8621cChannelG.setProgress(mGreenColor);
        binding.csv8621cChannelB.setProgress(mBlueColor);
        binding.csv8621cChannelBrightness.setProgress(mWValue);
        binding.tv8621cChannelR.setText(String.valueOf(mRedColor));
        binding.tv8621cChannelG.setText(String.valueOf(mGreenColor));
        binding.tv8621cChannelB.setText(String.valueOf(mBlueColor));
        binding.tv8621cChannelBrightness.setText(String.valueOf(mWValue));
    }


    //设置当前的通道模式
    private void setCurColorMode(int position, String roomType){
        // Position 0 means pure RGB. In that mode the white row becomes INVISIBLE rather than
        // GONE, so it keeps its layout space.
        boolean isPureRgb = position == 0;
        binding.fl8621cChannelBrightness.setVisibility(isPureRgb ? View.INVISIBLE : View.VISIBLE);

        int h = getResources().getDimensionPixelSize(R.dimen.dp_20);
        // All eight radii, an x and a y value for each of the four corners, equal h, which gives
        // the white label background fully rounded corners.
        float[] out = {h, h, h, h, h, h, h, h};
        ShapeDrawable mDrawable = new ShapeDrawable(new RoundRectShape(out, null, null));
        mDrawable.getPaint().setColor(Color.rgb(255, 255, 255));
        Rect bounds = new Rect();
        bounds.top = 0;
        bounds.left = 0;
        bounds.bottom = h;
        bounds.right = h;
        mDrawable.setBounds(bounds);

        //RGB 关闭亮度调节
        if (isPureRgb){
            // Zeroing white changes only the slider and the field. The view model receives the 0
            // the next time any slider is released.
            binding.csv8621cChannelBrightness.setProgress(0);
            mWValue = 0;
        }

        binding.tvColorChannelModeShow.setBackground(mDrawable);
        binding.tvColorChannelModeShow.setText(roomType);
    }


    //RGB/RGBW显示
    private void showRoomSelectDialog() {
        // A new picker is built on every call. On confirm, the chosen index both updates the page
        // and is stored through saveChannelRgbMode.
        mOpvChannelModeSelect = new OptionsPickerBuilder(getContext(), (options1, options2, options3, v) -> {
            setCurColorMode(options1, mChannelModelList.get(options1));
            //将模式保存到本地
            mViewModel.saveChannelRgbMode(options1);

        }).isAlphaGradient(true).build();

        Dialog mDialog = mOpvChannelModeSelect.getDialog();
        // When the picker has a dialog, it is anchored full-width at the bottom of the window,
        // with a slide animation and a 0.3 background dim.
        if (null != mDialog) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mOpvChannelModeSelect.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3F);
            }
        }
        mOpvChannelModeSelect.setPicker(mChannelModelList);
        mOpvChannelModeSelect.show();
    }


}
