/*
 * Shows four sliders for a device's channel settings (red, green, blue and a W brightness value)
 * and syncs them with the shared Activity8689ViewModel. Dragging a slider only updates a cached
 * field and its label, and releasing it sends all four cached values in one updateChannelPage
 * call. Settings LiveData overwrites the cached fields and redraws sliders and labels. The
 * channel-mode LiveData or a choice in the bottom picker switches the mode, where mode 0 hides the
 * brightness row and forces W to 0. Both the back key and the back icon hand control to the host
 * activity when it is a Device8689SetColorActivity.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689.setcolor;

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

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ViewModelManager;
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.bean.Device8689SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentChannelBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8689.Device8689SetColorActivity;
import com.pritarel.smarthome.core.viewmodel.wp8689.Activity8689ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.Collections;
import java.util.List;

/**
 * 通道功能界面
 */
@SuppressLint("NonConstantResourceId")
public class ChannelFragment extends BaseFragment<FragmentChannelBinding> {
    /**
     * Holds the most recently built picker; showRoomSelectDialog builds a new one on every call.
     */
    private OptionsPickerView mOpvChannelModeSelect;
    /**
     * Comes from the ViewModelManager singleton rather than being created per fragment, so
     * ColorAppointsFragment observes the same LiveData.
     */
    private Activity8689ViewModel mViewModel;
    /**
     * These cached values, not the slider widgets, are what saveSettingsOnSelect sends, so every
     * slider listener and setChannelViewUi must keep them current; W starts at 50 until settings
     * arrive.
     */
    private int mRedColor = 0, mGreenColor = 0, mBlueColor = 0, mWValue = 50;
    /**
     * The picker index is used directly as the mode number, so entry 0, "RGB", selects mode 0.
     */
    private final List<String> mChannelModelList = Collections.singletonList("RGB");

    @Override
    public FragmentChannelBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentChannelBinding.inflate(inflater, container, false);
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
        // Sliders start from the field defaults (0, 0, 0, 50); the number labels stay unset until
        // settings arrive or a slider moves.
        binding.csv8621cChannelR.setProgress(mRedColor);
        binding.csv8621cChannelG.setProgress(mGreenColor);
        binding.csv8621cChannelB.setProgress(mBlueColor);
        binding.csv8621cChannelBrightness.setProgress(mWValue);
        // Each track is a gradient from black to its own channel colour, and the brightness track
        // runs from black to white.
        binding.csv8621cChannelR.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black),
                ContextCompat.getColor(getContext(), R.color.color_FF0000)});
        binding.csv8621cChannelG.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black),
                ContextCompat.getColor(getContext(), R.color.color_00FF00)});
        binding.csv8621cChannelB.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black),
                ContextCompat.getColor(getContext(), R.color.color_0000FF)});
        binding.csv8621cChannelBrightness.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black),
                ContextCompat.getColor(getContext(), R.color.white)});
        // The mode label starts hidden; setCurColorMode later changes only its text and
        // background, not its visibility.
        getUiDelegate().hideView(binding.tvColorChannelModeShow);
    }

    @Override
    public boolean monitorBackKey() {
        // Returning true routes the back key to onBack instead of the default handling.
        return true;
    }

    @Override
    public void onBack() {
        backHomePage();
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(binding.iv8621cChannelBack)
                .subscribe(v -> backHomePage());
        // The settings icon and the mode label both open the same mode picker.
        rxClickById(binding.iv8621cChannelSettings)
                .subscribe(v -> showRoomSelectDialog());
        rxClickById(binding.tvColorChannelModeShow)
                .subscribe(v -> showRoomSelectDialog());
        // onColorChanging only records the value and updates the label, so a value reaches the
        // view model only through onColorSelected; the same pattern repeats for G, B and
        // brightness.
        binding.csv8621cChannelR.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int id, int progress) {
                saveSettingsOnSelect();
            }

            @Override
            public void onColorChanging(int id, int progress) {
                binding.tv8621cChannelR.setText(String.valueOf(progress));
                mRedColor = progress;
            }
        });
        binding.csv8621cChannelG.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int id, int progress) {
                saveSettingsOnSelect();
            }

            @Override
            public void onColorChanging(int id, int progress) {
                binding.tv8621cChannelG.setText(String.valueOf(progress));
                mGreenColor = progress;
            }
        });
        binding.csv8621cChannelB.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int id, int progress) {
                saveSettingsOnSelect();
            }

            @Override
            public void onColorChanging(int id, int progress) {
                binding.tv8621cChannelB.setText(String.valueOf(progress));
                mBlueColor = progress;
            }
        });
        binding.csv8621cChannelBrightness.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int id, int progress) {
                saveSettingsOnSelect();
            }

            @Override
            public void onColorChanging(int id, int progress) {
                binding.tv8621cChannelBrightness.setText(String.valueOf(progress));
                mWValue = progress;
            }
        });
    }

    private void backHomePage() {
        // Under any other host activity, going back does nothing here.
        if (activity instanceof Device8689SetColorActivity) {
            ((Device8689SetColorActivity) activity).onChildOnBack();
        }
    }

    private void initViewModel() {
        mViewModel = ViewModelManager.getInstance().getActivity8689ViewModel();
        // The fragment is the lifecycle owner, so updates stop once it is destroyed.
        mViewModel.getSettingsLiveData().observe(this, this::setChannelViewUi);
        mViewModel.getChannelRgbModeLivaData().observe(this, integer -> {
            // The list entry shown is chosen by isChannelRgbMode, while the emitted integer is
            // passed as the mode number.
            if (mViewModel.isChannelRgbMode()) {
                setCurColorMode(integer, mChannelModelList.get(0));
            } else {
                setCurColorMode(integer, mChannelModelList.get(1));
            }
        });
        // The settings icon is hidden only for device type "86252"; the null and empty checks keep
        // a missing device or type from reaching the comparison.
        if (mViewModel.getDeviceInfo() != null && !TextUtils.isEmpty(mViewModel.getDeviceInfo().getDeviceType())
                && "86252".equals(mViewModel.getDeviceInfo().getDeviceType())) {
            getUiDelegate().hideView(binding.iv8621cChannelSettings);
        }
    }

    private void saveSettingsOnSelect() {
        // All four values are sent together, not just the one that moved; for example, releasing G
        // at 120 while R=10, B=0 and W=50 sends (10, 120, 0, 50).
        mViewModel.updateChannelPage(mRedColor, mGreenColor, mBlueColor, mWValue);
    }

    private void setChannelViewUi(Device8689SettingsBean bean) {
        // A null bean or channel leaves both the fields and the UI unchanged.
        if (bean != null && bean.getChannel() != null) {
            Device8621cColorSetBean.Channel channel = bean.getChannel();
            // The fields are updated before the widgets, so the next slider release sends the
            // device's values and not stale ones.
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
    }

    private void setCurColorMode(int mode, String modeName) {
        // Only mode 0 hides the brightness row; INVISIBLE keeps its layout space, so the other
        // rows do not shift.
        boolean isChannel = 0 == mode;
        binding.fl8621cChannelBrightness.setVisibility(isChannel ? View.INVISIBLE : View.VISIBLE);
        // 绘制圆角背景
        int radius = getResources().getDimensionPixelSize(R.dimen.dp_20);
        // The eight entries are x and y radii for the four corners, all set to the dp_20 size in
        // pixels.
        float[] outerR = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        RoundRectShape roundRectShape = new RoundRectShape(outerR, null, null);
        ShapeDrawable backgroundShapeDrawable = new ShapeDrawable(roundRectShape);
        backgroundShapeDrawable.getPaint().setColor(Color.rgb(255, 255, 255));
        Rect rect = new Rect();
        rect.top = 0;
        rect.left = 0;
        rect.bottom = radius;
        rect.right = radius;
        backgroundShapeDrawable.setBounds(rect);
        // 模式0时W值置为0
        if (isChannel) {
            // In mode 0 both the slider and the cached W are zeroed, so the next save sends W=0;
            // the brightness label is not updated here.
            binding.csv8621cChannelBrightness.setProgress(0);
            mWValue = 0;
        }
        binding.tvColorChannelModeShow.setBackground(backgroundShapeDrawable);
        binding.tvColorChannelModeShow.setText(modeName);
    }

    private void showRoomSelectDialog() {
        // options1 is the chosen index; it is applied to the UI first and then persisted through
        // the view model.
        mOpvChannelModeSelect = new OptionsPickerBuilder(getContext(), (options1, options2, options3, v) -> {
            setCurColorMode(options1, mChannelModelList.get(options1));
            // 存储通道RBG模式
            mViewModel.saveChannelRgbMode(options1);
        }).isAlphaGradient(true).build();
        Dialog mDialog = mOpvChannelModeSelect.getDialog();
        if (mDialog != null) {
            // Stretches the picker container to full width at the bottom with no side margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mOpvChannelModeSelect.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);  //修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);  //改成Bottom,底部显示
                // Dims the content behind the dialog to 30 percent.
                dialogWindow.setDimAmount(0.3f);
            }
        }
        // Items must be set before show() opens the picker.
        mOpvChannelModeSelect.setPicker(mChannelModelList);
        mOpvChannelModeSelect.show();
    }

    /**
     * Takes no arguments; all state comes from the shared view model.
     */
    public static ChannelFragment newInstance() {
        return new ChannelFragment();
    }
}
