/*
 * Shows and edits the red, green, blue and white channel values of a light through four seek bars,
 * using the Activity8636ColorViewModel it shares with its host activity. Saved settings arrive
 * through the ViewModel's settings LiveData and are copied into four int fields, the bars and
 * their labels. While a bar is dragged, its handler updates the matching field and label. When the
 * bar is released, all four fields are sent together to updateChannelPage. A bottom picker chooses
 * the channel mode, which is applied on screen first and then saved through the ViewModel.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8636.setColor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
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
import com.pritarel.smarthome.core.ui.home.activity.wp8636.Device8636SetColorActivity;
import com.pritarel.smarthome.core.viewmodel.wp8636.Activity8636ColorViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.Arrays;
import java.util.List;

/**
 * 通道设置
 */
@SuppressLint("NonConstantResourceId")
public class ChannelFragment extends BaseFragment<FragmentChannelBinding> {

    /**
     * Last red value shown or dragged. Together with mGreenColor, mBlueColor and mWValue it forms
     * the whole set that saveChannelSettings sends, so releasing any one bar also resends the
     * other three values.
     */
    private int mRedColor = 0;

    private int mGreenColor = 0;

    private int mBlueColor = 0;

    /**
     * White value. It starts at 50, while the colour channels start at 0. initView shows these
     * starting values until the LiveData delivers saved ones, and setCurColorMode resets it to 0
     * for mode 0.
     */
    private int mWValue = 50;

    /**
     * Replaced by a freshly built picker on each call to showRoomSelectDialog.
     */
    private OptionsPickerView mOpvChannelModeSelect;

    private Activity8636ColorViewModel mViewModel;

    /**
     * Picker positions index this list. It holds RGBW alone, which is channel mode 1, so the
     * chosen position plus 1 is passed both to setCurColorMode and to saveChannelRgbMode.
     */
    private List<String> mChannelModelList = Arrays.asList(
            "RGBW"
    );

    public ChannelFragment() {
    }

    /**
     * Hands back navigation to the host only when the host is a Device8636SetColorActivity. With
     * any other host this does nothing.
     */
    private void backHomePage() {
        if (activity instanceof Device8636SetColorActivity) {
            ((Device8636SetColorActivity) activity).onChildOnBack();
        }
    }

    public static ChannelFragment newInstance() {
        return new ChannelFragment();
    }

    @Override
    public FragmentChannelBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentChannelBinding.inflate(inflater, container, false);
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        backHomePage();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    private void initViewModel() {
        // Scoped to the activity, so this fragment and any other fragment in the same activity
        // that asks for this class get one instance and one settings LiveData.
        mViewModel = new ViewModelProvider(activity).get(Activity8636ColorViewModel.class);

        mViewModel.getSettingsLiveData().observe(this, this::setChannelViewUi);

        // Device type 86252 hides the settings icon. Because initView also hides the mode label,
        // the mode picker has no visible opener on that device.
        if (null != mViewModel.getDeviceInfo() && !TextUtils.isEmpty(mViewModel.getDeviceInfo().getDeviceType())
                && "86252".equals(mViewModel.getDeviceInfo().getDeviceType())) {
            getUiDelegate().goneView(binding.iv8621cChannelSettings);
        }
    }

    @Override
    public void initView() {
        binding.csv8621cChannelR.setProgress(mRedColor);

        binding.csv8621cChannelG.setProgress(mGreenColor);

        binding.csv8621cChannelB.setProgress(mBlueColor);

        binding.csv8621cChannelBrightness.setProgress(mWValue);

        // Each colour bar is drawn as a gradient from black to its channel colour, and the white
        // bar as a gradient from black to white.
        binding.csv8621cChannelR.setColors(new int[]{
                ContextCompat.getColor(getContext(), R.color.black),
                ContextCompat.getColor(getContext(), R.color.color_FF0000)
        });
        binding.csv8621cChannelG.setColors(new int[]{
                ContextCompat.getColor(getContext(), R.color.black),
                ContextCompat.getColor(getContext(), R.color.color_00FF00)
        });
        binding.csv8621cChannelB.setColors(new int[]{
                ContextCompat.getColor(getContext(), R.color.black),
                ContextCompat.getColor(getContext(), R.color.color_0000FF)
        });
        binding.csv8621cChannelBrightness.setColors(new int[]{
                ContextCompat.getColor(getContext(), R.color.black),
                ContextCompat.getColor(getContext(), R.color.white)
        });

        // The mode label is hidden, yet setCurColorMode still styles it. Passing mode 1 keeps the
        // white bar visible.
        getUiDelegate().goneView(binding.tvColorChannelModeShow);
        setCurColorMode(1, "RGBW");
    }

    /**
     * Shows the saved channel values on the seek bars and labels.
     */
    private void setChannelViewUi(Device8621cColorSetBean data) {
        // A null bean, or one without a channel, leaves the fields, bars and labels unchanged.
        if (data != null && data.getChannel() != null) {
            Device8621cColorSetBean.Channel channel = data.getChannel();
            mRedColor = channel.getR();
            mGreenColor = channel.getG();
            mBlueColor = channel.getB();
            mWValue = channel.getW();
            binding.csv8621cChannelR.setProgress(mRedColor);
            binding.csv8621cChannelG.setProgress(mGreenColor);
            binding.csv8621cChannelB.setProgress(mBlueColor);
            binding.csv8621cChannelBrightness.setProgress(mWValue);
            // Labels are written here as well as the bars, because otherwise only onColorChanging
            // updates them, and that happens during a drag.
            binding.tv8621cChannelR.setText(String.valueOf(mRedColor));
            binding.tv8621cChannelG.setText(String.valueOf(mGreenColor));
            binding.tv8621cChannelB.setText(String.valueOf(mBlueColor));
            binding.tv8621cChannelBrightness.setText(String.valueOf(mWValue));
        }
    }

    /**
     * Applies the selected channel mode; mode 0 hides the brightness channel and resets it.
     */
    private void setCurColorMode(int position, String mode) {
        // Only position 0 counts as plain RGB. The shown callers pass 1 from initView or options1
        // + 1 from the picker, so from them the white bar stays visible and its value is kept.
        boolean isRgb = position == 0;
        binding.fl8621cChannelBrightness.setVisibility(isRgb ? View.INVISIBLE : View.VISIBLE);
        // rounded white background for the mode label
        int radius = getResources().getDimensionPixelSize(R.dimen.dp_20);
        // The eight radii are the x and y radius of each of the four corners. If dp_20 resolved to
        // 40 px, every corner would be rounded by 40 px.
        float[] radii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        ShapeDrawable img = new ShapeDrawable(new RoundRectShape(radii, null, null));
        Paint mPaint = img.getPaint();
        mPaint.setColor(Color.rgb(255, 255, 255));
        Rect localRect = new Rect();
        localRect.top = 0;
        localRect.left = 0;
        localRect.bottom = radius;
        localRect.right = radius;
        img.setBounds(localRect);
        // In mode 0 the white value is zeroed in both the bar and the field, so the next save
        // sends W as 0 even though its bar is hidden.
        if (isRgb) {
            binding.csv8621cChannelBrightness.setProgress(0);
            mWValue = 0;
        }
        binding.tvColorChannelModeShow.setBackground(img);
        binding.tvColorChannelModeShow.setText(mode);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // The back icon leaves the same way as the back key.
        rxClickById(binding.iv8621cChannelBack).subscribe(o -> backHomePage());

        // The settings icon and the mode label open the same mode picker.
        rxClickById(binding.iv8621cChannelSettings).subscribe(o -> showRoomSelectDialog());

        rxClickById(binding.tvColorChannelModeShow).subscribe(o -> showRoomSelectDialog());

        // onColorChanging keeps the label and field in step with the bar using calculateProgress,
        // not progress; onColorSelected sends the fields as they stand, so each save carries
        // whatever onColorChanging last stored for each channel.
        binding.csv8621cChannelR.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int progress, int calculateProgress) {
                saveChannelSettings();
            }

            @Override
            public void onColorChanging(int progress, int calculateProgress) {
                binding.tv8621cChannelR.setText(String.valueOf(calculateProgress));
                mRedColor = calculateProgress;
            }
        });
        binding.csv8621cChannelG.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int progress, int calculateProgress) {
                saveChannelSettings();
            }

            @Override
            public void onColorChanging(int progress, int calculateProgress) {
                binding.tv8621cChannelG.setText(String.valueOf(calculateProgress));
                mGreenColor = calculateProgress;
            }
        });
        binding.csv8621cChannelB.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int progress, int calculateProgress) {
                saveChannelSettings();
            }

            @Override
            public void onColorChanging(int progress, int calculateProgress) {
                binding.tv8621cChannelB.setText(String.valueOf(calculateProgress));
                mBlueColor = calculateProgress;
            }
        });
        binding.csv8621cChannelBrightness.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {

            @Override
            public void onColorSelected(int progress, int calculateProgress) {
                saveChannelSettings();
            }

            @Override
            public void onColorChanging(int progress, int calculateProgress) {
                binding.tv8621cChannelBrightness.setText(String.valueOf(calculateProgress));
                mWValue = calculateProgress;
            }
        });
    }

    private void saveChannelSettings() {
        // Example: after dragging red to 120 and releasing, with green 0, blue 0 and white 50, the
        // call is updateChannelPage(120, 0, 0, 50).
        mViewModel.updateChannelPage(mRedColor, mGreenColor, mBlueColor, mWValue);
    }

    /**
     * Shows the channel mode picker at the bottom of the screen.
     */
    private void showRoomSelectDialog() {
        // A new picker is built every time the dialog opens. A selection applies the mode locally
        // first, then saves the mode through the ViewModel.
        mOpvChannelModeSelect = new OptionsPickerBuilder(getContext(), (options1, option2, options3, v) -> {
            // With the one-entry list, options1 is 0, which gives mode 1 and the label RGBW.
            setCurColorMode(options1 + 1, mChannelModelList.get(options1));
            mViewModel.saveChannelRgbMode(options1 + 1);
        }).isAlphaGradient(true).build();
        // The layout and window settings below apply only when the picker returns a dialog.
        // Otherwise the picker shows with its default placement.
        Dialog mDialog = mOpvChannelModeSelect.getDialog();
        if (mDialog != null) {
            // Stretches the picker content to full width and anchors it at the bottom, with no
            // side margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mOpvChannelModeSelect.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                // Slides the dialog in, keeps it at the bottom and dims what is behind it to 30
                // percent.
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3f);
            }
        }
        // The wheel lists the same entries that the selection callback indexes, so options1 always
        // maps back to a valid entry.
        mOpvChannelModeSelect.setPicker(mChannelModelList);
        mOpvChannelModeSelect.show();
    }

}
