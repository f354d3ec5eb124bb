/*
 * Lets the user set raw R, G, B and W channel values with four sliders, kept in step with the
 * activity-scoped Activity8686ColorViewModel. Incoming settings fill the four fields and sliders.
 * Dragging a slider updates its field and label, and releasing any slider sends all four values
 * together through updateChannelPage. A channel-mode picker switches between RGB and RGBW, hiding
 * and zeroing W in RGB mode, and back actions go through the hosting Device8686SetColorActivity
 * when there is one.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8686.setColor;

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
import com.pritarel.smarthome.core.bean.Device8686SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentChannelBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8686.Device8686SetColorActivity;
import com.pritarel.smarthome.core.viewmodel.wp8686.Activity8686ColorViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class ChannelFragment extends BaseFragment<FragmentChannelBinding> {

    private int mRedColor = 0;
    private int mGreenColor = 0;
    private int mBlueColor = 0;
    /**
     * W starts at 50 but is forced to 0 whenever RGB mode is applied.
     */
    private int mWValue = 50;
    /**
     * Mode names indexed by picker position; initView replaces this with a single-entry "RGB"
     * list.
     */
    private List<String> mChannelModelList = Arrays.asList("RGB", "RGBW");

    @Override
    public FragmentChannelBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentChannelBinding.inflate(inflater, container, false);
    }

    public ChannelFragment() {}

    private Activity8686ColorViewModel mViewModel;
    private OptionsPickerView mOpvChannelModeSelect;

    private void backHomePage() {
        // Back does nothing when the fragment is hosted by any other activity.
        if (activity instanceof Device8686SetColorActivity) {
            ((Device8686SetColorActivity) activity).onChildOnBack();
        }
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8686ColorViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, this::setChannelViewUi);
        mViewModel.getChannelRgbModeLivaData().observe(this, channelRgbMode -> {
            // With the single-entry list set in initView, both branches resolve to "RGB", since
            // the last index is also 0.
            if (mViewModel.isChannelRgbMode()) {
                setCurColorMode(channelRgbMode, mChannelModelList.get(0));
            } else {
                setCurColorMode(channelRgbMode, mChannelModelList.get(mChannelModelList.size() - 1));
            }
        });
        // For this one device type the channel-settings entry icon is hidden, so the mode picker
        // cannot be opened from it.
        if (mViewModel.getDeviceInfo() != null && !TextUtils.isEmpty(mViewModel.getDeviceInfo().getDeviceType()) && "86252".equals(mViewModel.getDeviceInfo().getDeviceType())) {
            getUiDelegate().hideView(binding.iv8621cChannelSettings);
        }
    }

    public static ChannelFragment newInstance() {
        return new ChannelFragment();
    }

    private void saveChannelSettings() {
        mViewModel.updateChannelPage(mRedColor, mGreenColor, mBlueColor, mWValue);
    }

    /**
     * Returns without touching the sliders when there is no channel section, so they keep their
     * previous values.
     */
    private void setChannelViewUi(Device8686SettingsBean deviceSettingsInfo) {
        if (deviceSettingsInfo == null || deviceSettingsInfo.getChannel() == null) {
            return;
        }
        Device8621cColorSetBean.Channel ch = deviceSettingsInfo.getChannel();
        mRedColor = ch.getR();
        mGreenColor = ch.getG();
        mBlueColor = ch.getB();
        mWValue = ch.getW();
        binding.csv8621cChannelR.setProgress(mRedColor);
        binding.csv8621cChannelG.setProgress(mGreenColor);
        binding.csv8621cChannelB.setProgress(mBlueColor);
        binding.csv8621cChannelBrightness.setProgress(mWValue);
        binding.tv8621cChannelR.setText(String.valueOf(mRedColor));
        binding.tv8621cChannelG.setText(String.valueOf(mGreenColor));
        binding.tv8621cChannelB.setText(String.valueOf(mBlueColor));
        binding.tv8621cChannelBrightness.setText(String.valueOf(mWValue));
    }

    private void setCurColorMode(int mode, String modeContent) {
        // Mode 0 is RGB; any other value is treated as RGBW.
        boolean isRgb = mode == 0;
        // INVISIBLE rather than GONE keeps the W row's space in the layout.
        binding.fl8621cChannelBrightness.setVisibility(isRgb ? View.INVISIBLE : View.VISIBLE);
        // Builds a white rounded rectangle with dp_20 corners as the mode label's background;
        // bounds start as a radius-by-radius square.
        int radius = getResources().getDimensionPixelSize(R.dimen.dp_20);
        float[] outerR = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        RoundRectShape rr = new RoundRectShape(outerR, null, null);
        ShapeDrawable mDrawable = new ShapeDrawable(rr);
        mDrawable.getPaint().setColor(Color.rgb(255, 255, 255));
        Rect rect = new Rect();
        rect.top = 0;
        rect.left = 0;
        rect.bottom = radius;
        rect.right = radius;
        mDrawable.setBounds(rect);
        // Zeroing mWValue here means the next save after switching to RGB sends W as 0.
        if (isRgb) {
            binding.csv8621cChannelBrightness.setProgress(0);
            mWValue = 0;
        }
        binding.tvColorChannelModeShow.setBackground(mDrawable);
        binding.tvColorChannelModeShow.setText(modeContent);
    }

    private void showRoomSelectDialog() {
        // Callback receives the picked index, applies it locally and persists it through
        // saveChannelRgbMode; a new picker is built on each call.
        mOpvChannelModeSelect = new OptionsPickerBuilder(getContext(), (item, selectValue1, selectValue2, view) -> {
            setCurColorMode(item, mChannelModelList.get(item));
            mViewModel.saveChannelRgbMode(item);
        })
                .isAlphaGradient(true)
                .build();

        Dialog mDialog = mOpvChannelModeSelect.getDialog();
        if (mDialog != null) {
            // Pins the picker's container to the bottom at full width, with a slide animation and
            // a 30% dim behind the dialog.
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
        // Options must be set before show(); the list in use at that moment decides what can be
        // picked.
        mOpvChannelModeSelect.setPicker(mChannelModelList);
        mOpvChannelModeSelect.show();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public void initView() {

        // Sliders start from the field defaults (0, 0, 0, 50) until settings arrive.
        binding.csv8621cChannelR.setProgress(mRedColor);
        binding.csv8621cChannelG.setProgress(mGreenColor);
        binding.csv8621cChannelB.setProgress(mBlueColor);
        binding.csv8621cChannelBrightness.setProgress(mWValue);

        // 设置渐变色
        binding.csv8621cChannelR.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black), ContextCompat.getColor(getContext(), R.color.color_FF0000)});
        binding.csv8621cChannelG.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black), ContextCompat.getColor(getContext(), R.color.color_00FF00)});
        binding.csv8621cChannelB.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black), ContextCompat.getColor(getContext(), R.color.color_0000FF)});
        binding.csv8621cChannelBrightness.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black), ContextCompat.getColor(getContext(), R.color.white)});

        //暂停该功能
        mChannelModelList = Collections.singletonList("RGB");
        //这个是弹窗显示选择光效的模式
        getUiDelegate().hideView(binding.tvColorChannelModeShow);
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
        // 通道设置 - 返回
        rxClickById(binding.iv8621cChannelBack).subscribe(o -> backHomePage());

        // 通道设置 - 通道设置入口点击
        rxClickById(binding.iv8621cChannelSettings).subscribe(o -> showRoomSelectDialog());

        // 通道设置 - 通道设置入口点击
        rxClickById(binding.tvColorChannelModeShow).subscribe(o -> showRoomSelectDialog());

        //r
        binding.csv8621cChannelR.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int color, int value) {
                saveChannelSettings();
            }

            @Override
            public void onColorChanging(int color, int value) {
                binding.tv8621cChannelR.setText(String.valueOf(value));
                // Fields change on every drag step, but only the release callbacks send them to
                // the view model.
                mRedColor = value;
            }
        });

        //g
        binding.csv8621cChannelG.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int color, int value) {
                saveChannelSettings();
            }

            @Override
            public void onColorChanging(int color, int value) {
                binding.tv8621cChannelG.setText(String.valueOf(value));
                mGreenColor = value;
            }
        });


        //b
        binding.csv8621cChannelB.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int color, int value) {
                saveChannelSettings();
            }

            @Override
            public void onColorChanging(int color, int value) {
                binding.tv8621cChannelB.setText(String.valueOf(value));
                mBlueColor = value;
            }
        });


        //w
        binding.csv8621cChannelBrightness.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int color, int value) {
                // Every release sends all four channels, so a W change also resends the current R,
                // G and B.
                saveChannelSettings();
            }

            @Override
            public void onColorChanging(int color, int value) {
                binding.tv8621cChannelBrightness.setText(String.valueOf(value));
                mWValue = value;
            }
        });
    }
}
