/*
 * Edits four raw channel values (red, green, blue and a W value) on separate seek bars, and pushes
 * all four to the activity-scoped colour view model when any bar is released. Device settings from
 * the view model refill the fields, bars and labels. A separate mode LiveData switches between the
 * entries of mChannelModelList, where position 0 hides the W bar and zeroes it. A bottom picker
 * dialog lets the user change the mode, which is applied locally and then saved through the view
 * model. For 5 V RGB the list shrinks to RGB alone and the mode label is hidden.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.setColor;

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
import com.pritarel.smarthome.core.bean.Device8681SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentChannelBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8681.Device8681SetColorActivity;
import com.pritarel.smarthome.core.viewmodel.wp8681.Activity8681ColorViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class ChannelFragment extends BaseFragment<FragmentChannelBinding> {

    private Activity8681ColorViewModel mViewModel;

    /**
     * Values sent by saveChannelSettings; they start at zero, with W at 50, until device settings
     * or a drag replace them.
     */
    private int mRedColor = 0x0;
    private int mGreenColor = 0x0;
    private int mBlueColor = 0x0;
    private int mWValue = 50;

    /**
     * The picker's selected index is used directly as the mode position, so position 0 is RGB and
     * 1 is RGBW. initView may replace this with a one-entry list.
     */
    private List<String> mChannelModelList = Arrays.asList("RGB", "RGBW");
    private OptionsPickerView mOpvChannelModeSelect;
    private static final String ARG_IS_5V_RGB = "is5VRgb";
    /**
     * Also stored in the arguments bundle, which initView reads back. A recreated fragment is
     * built with the public no-argument constructor, and only its arguments survive.
     */
    private boolean is5VRgb;

    public ChannelFragment() {
    }

    private ChannelFragment(boolean is5VRgb) {
        this.is5VRgb = is5VRgb;
    }

    public static ChannelFragment newInstance(boolean is5VRgb) {
        ChannelFragment fragment = new ChannelFragment(is5VRgb);
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_5V_RGB, is5VRgb);
        fragment.setArguments(args);
        return fragment;
    }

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

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8681ColorViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8681SettingsBean>() {
            @Override
            public void onChanged(Device8681SettingsBean data) {
                setChannelViewUi(data);
            }
        });
        // The label is chosen from the view model's own RGB flag rather than from modePosition:
        // the first entry in RGB mode, otherwise the last. With a single-entry list, both choices
        // give RGB.
        mViewModel.getChannelRgbModeLivaData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer modePosition) {
                if (mViewModel.isChannelRgbMode()) {
                    setCurColorMode(modePosition, mChannelModelList.get(0));
                } else {
                    setCurColorMode(modePosition, mChannelModelList.get(mChannelModelList.size() - 1));
                }
            }
        });
        // Hides the mode settings icon for devices whose reported type equals this literal;
        // missing device info or an empty type keeps it visible.
        if (mViewModel.getDeviceInfo() != null && !TextUtils.isEmpty(mViewModel.getDeviceInfo().getDeviceType()) &&
                "86252".equals(mViewModel.getDeviceInfo().getDeviceType())) {
            getUiDelegate().hideView(binding.iv8621cChannelSettings);
        }
    }

    @Override
    public void initView() {
        // Initial bar positions come from the field defaults; setChannelViewUi moves them again
        // when settings arrive.
        binding.csv8621cChannelR.setProgress(mRedColor);
        binding.csv8621cChannelG.setProgress(mGreenColor);
        binding.csv8621cChannelB.setProgress(mBlueColor);
        binding.csv8621cChannelBrightness.setProgress(mWValue);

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
        // The argument wins over the constructor field, and the field is the fallback when the key
        // is absent.
        if (getArguments() != null) {
            is5VRgb = getArguments().getBoolean(ARG_IS_5V_RGB, is5VRgb);
        }
        // With one entry, the picker can only offer RGB, and the hidden label leaves only the
        // settings icon to open it.
        if (is5VRgb) {
            mChannelModelList = Collections.singletonList("RGB");
            getUiDelegate().hideView(binding.tvColorChannelModeShow);
        }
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
        rxClickById(binding.iv8621cChannelBack).subscribe(v -> backHomePage());
        //rgb通道模式选择弹框
        rxClickById(binding.iv8621cChannelSettings).subscribe(v -> showRoomSelectDialog());
        // The mode label and the settings icon open the same picker.
        rxClickById(binding.tvColorChannelModeShow).subscribe(v -> showRoomSelectDialog());

        // Every channel bar follows one pattern: dragging updates its label and field, and only
        // release saves. Each save therefore carries the latest value of all four bars.
        binding.csv8621cChannelR.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int i, int value) {
                saveChannelSettings();
            }

            @Override
            public void onColorChanging(int i, int value) {
                binding.tv8621cChannelR.setText(String.valueOf(value));
                mRedColor = value;
            }
        });
        binding.csv8621cChannelG.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int i, int value) {
                saveChannelSettings();
            }

            @Override
            public void onColorChanging(int i, int value) {
                binding.tv8621cChannelG.setText(String.valueOf(value));
                mGreenColor = value;
            }
        });
        binding.csv8621cChannelB.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int i, int value) {
                saveChannelSettings();
            }

            @Override
            public void onColorChanging(int i, int value) {
                binding.tv8621cChannelB.setText(String.valueOf(value));
                mBlueColor = value;
            }
        });
        binding.csv8621cChannelBrightness.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int i, int value) {
                saveChannelSettings();
            }

            @Override
            public void onColorChanging(int i, int value) {
                binding.tv8621cChannelBrightness.setText(String.valueOf(value));
                mWValue = value;
            }
        });
    }

    /**
     * Both the back icon and onBack end here. The call is delegated to Device8681SetColorActivity
     * and does nothing when another activity hosts the fragment.
     */
    private void backHomePage() {
        if (activity instanceof Device8681SetColorActivity) {
            ((Device8681SetColorActivity) activity).onChildOnBack();
        }
    }

    /**
     * All four fields are sent together, so changing one channel also resends the others as they
     * currently stand.
     */
    private void saveChannelSettings() {
        mViewModel.updateChannelPage(mRedColor, mGreenColor, mBlueColor, mWValue);
    }

    /**
     * Null settings or a missing channel leave everything as it was. Otherwise fields, bars and
     * labels are overwritten without saving back to the device.
     */
    private void setChannelViewUi(Device8681SettingsBean settings) {
        if (null == settings) return;
        final Device8621cColorSetBean.Channel channel = settings.getChannel();
        if (null == channel) return;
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

    /**
     * 设置rgb颜色通道模式
     *
     * @param modePosition modePosition
     */
    private void setCurColorMode(int modePosition, String modeName) {
        // Any position other than 0 counts as RGBW. INVISIBLE rather than GONE keeps the W bar's
        // space, so the other bars do not shift.
        final boolean isRGBMode = modePosition == 0;
        final int visibility = isRGBMode ? View.INVISIBLE : View.VISIBLE;
        binding.fl8621cChannelBrightness.setVisibility(visibility);

        final int radius = getResources().getDimensionPixelSize(R.dimen.dp_20);
        // RoundRectShape takes an x and a y radius for each of the four corners, hence eight equal
        // values for evenly rounded corners.
        float[] radiiArr = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(radiiArr, null, null));
        shapeDrawable.getPaint().setColor(Color.rgb(255, 255, 255));

        Rect bounds = new Rect();
        bounds.top = 0;
        bounds.left = 0;
        bounds.bottom = radius;
        bounds.right = radius;
        shapeDrawable.setBounds(bounds);
        // In RGB mode, W is forced to zero in both the bar and the field, so the next save sends
        // 0. Switching back to RGBW does not restore the earlier value.
        if (isRGBMode) {
            binding.csv8621cChannelBrightness.setProgress(0);
            mWValue = 0;
        }
        binding.tvColorChannelModeShow.setBackground(shapeDrawable);
        binding.tvColorChannelModeShow.setText(modeName);
    }

    /**
     * 通道模式选择弹框
     */
    private void showRoomSelectDialog() {
        // A new picker is built on each open. odp1 is the selected index into mChannelModelList;
        // the callback applies it to the views at once, then persists it through
        // saveChannelRgbMode.
        mOpvChannelModeSelect = new OptionsPickerBuilder(getContext(),
                (odp1, odp2, odp3, v) -> {
                    //返回的分别是三个级别的选中位置
                    final int position = odp1;
                    setCurColorMode(position, mChannelModelList.get(position));
                    //保存选中的颜色模式
                    mViewModel.saveChannelRgbMode(position);
                }).isAlphaGradient(true).build();
        Dialog dialog = mOpvChannelModeSelect.getDialog();
        // These tweaks apply only when the picker returns a dialog. The container is stretched to
        // full width, and the window slides in, sits at the bottom and dims the screen lightly
        // behind it.
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mOpvChannelModeSelect.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        // The list is set at open time, so the picker shows mChannelModelList as it stands then,
        // including the single-entry list for 5 V RGB.
        mOpvChannelModeSelect.setPicker(mChannelModelList);
        mOpvChannelModeSelect.show();
    }
}
