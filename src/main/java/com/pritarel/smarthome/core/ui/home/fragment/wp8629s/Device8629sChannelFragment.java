/*
 * Shows and edits the five channel levels (R, G, B, Y, W) of a device, each on a ColorSeekView
 * slider with a number label beside it. Data comes from the activity-scoped
 * Activity8629sViewModel: the settings LiveData fills the fields, sliders and labels, and the mode
 * LiveData shows or hides the Y and W rows. Dragging a slider updates its field and label, and
 * releasing it sends all five fields through updateChannelPage. A lazily built bottom picker
 * changes the mode and saves it back to the view model. mViewModel is assigned only in
 * initViewModel, so the save and picker callbacks rely on initData having run.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8629s;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8629sColorSetBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8629sChannelBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8629s.Device8629sActivity;
import com.pritarel.smarthome.core.viewmodel.wp8629s.Activity8629sViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.Arrays;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device8629sChannelFragment extends BaseFragment<FragmentDevice8629sChannelBinding> {

    /**
     * Last known level of each channel. saveChannelSettings always sends all five together, so
     * each field must track its slider even when only one slider moved.
     */
    private int mRedColor = 0;
    private int mGreenColor = 0;
    private int mBlueColor = 0;
    private int mYValue = 0;
    private int mWValue = 0;
    /**
     * Obtained from the activity's ViewModelProvider, so every fragment of the same activity
     * shares this instance and its LiveData.
     */
    private Activity8629sViewModel mViewModel;

    /**
     * Null until the picker is first opened, then built once and reused.
     */
    private OptionsPickerView mOpvChannelModeSelect;

    /**
     * Index equals mode number: 0 RGB, 1 RGBW, 2 RGBYW. The picker index, setCurColorMode's
     * branches and the label lookup all depend on this order.
     */
    private final List<String> mChannelModelList = Arrays.asList("RGB", "RGBW", "RGBYW");

    public static Device8629sChannelFragment newInstance() {
        return new Device8629sChannelFragment();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice8629sChannelBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8629sChannelBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public void initView() {
        // Copies the current fields into the sliders. The labels are not set here; they are filled
        // by setChannelViewUi or by dragging.
        binding.csv8629sChannelR.setProgress(mRedColor);
        binding.csv8629sChannelG.setProgress(mGreenColor);
        binding.csv8629sChannelB.setProgress(mBlueColor);
        binding.csv8629sChannelY.setProgress(mYValue);
        binding.csv8629sChannelW.setProgress(mWValue);
        // Each slider's gradient runs from black at one end to its channel's colour at the other.
        binding.csv8629sChannelR.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black), ContextCompat.getColor(getContext(), R.color.color_F90000)});
        binding.csv8629sChannelG.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black), ContextCompat.getColor(getContext(), R.color.color_00FE00)});
        binding.csv8629sChannelB.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black), ContextCompat.getColor(getContext(), R.color.color_0001FC)});
        binding.csv8629sChannelY.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black), ContextCompat.getColor(getContext(), R.color.color_FFFF00)});
        binding.csv8629sChannelW.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black), ContextCompat.getColor(getContext(), R.color.color_FEFEFE)});
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        // The system back key and the back icon both end in backHomePage.
        backHomePage();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(binding.iv8629sChannelBack).subscribe(unit -> backHomePage());
        // The settings icon and the mode label open the same picker.
        rxClickById(binding.iv8629sChannelSettings).subscribe(unit -> showChannelSelectDialog());
        rxClickById(binding.tvColorChannelModeShow).subscribe(unit -> showChannelSelectDialog());
        // All five sliders follow the same pattern and ignore leftOrRight. A release on any one
        // slider resends the values held for the other four as well.
        binding.csv8629sChannelR.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int leftOrRight, int color) {
                saveChannelSettings();
            }

            // This override only records the value and refreshes its label. Sending happens in
            // onColorSelected.
            @Override
            public void onColorChanging(int leftOrRight, int color) {
                binding.tv8629sChannelR.setText(String.valueOf(color));
                mRedColor = color;
            }
        });
        binding.csv8629sChannelG.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int leftOrRight, int color) {
                saveChannelSettings();
            }

            @Override
            public void onColorChanging(int leftOrRight, int color) {
                binding.tv8629sChannelG.setText(String.valueOf(color));
                mGreenColor = color;
            }
        });
        binding.csv8629sChannelB.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int leftOrRight, int color) {
                saveChannelSettings();
            }

            @Override
            public void onColorChanging(int leftOrRight, int color) {
                binding.tv8629sChannelB.setText(String.valueOf(color));
                mBlueColor = color;
            }
        });
        binding.csv8629sChannelY.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int leftOrRight, int color) {
                saveChannelSettings();
            }

            @Override
            public void onColorChanging(int leftOrRight, int color) {
                binding.tv8629sChannelY.setText(String.valueOf(color));
                mYValue = color;
            }
        });
        binding.csv8629sChannelW.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int leftOrRight, int color) {
                saveChannelSettings();
            }

            @Override
            public void onColorChanging(int leftOrRight, int color) {
                binding.tv8629sChannelW.setText(String.valueOf(color));
                mWValue = color;
            }
        });
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8629sViewModel.class);
        // Both observers use the fragment as lifecycle owner, so updates stop when it is
        // destroyed.
        mViewModel.getSettingsLiveData().observe(this, this::setChannelViewUi);
        mViewModel.getChannelRgbModeLivaData().observe(this, integer -> {
            // The label is looked up by index, so the stored mode must be 0 to 2; any other value
            // makes List.get throw.
            String modeShow = mChannelModelList.get(mViewModel.getChannelRgbMode());
            setCurColorMode(integer, modeShow);
        });
    }

    private void saveChannelSettings() {
        // In RGB mode setCurColorMode has already zeroed mYValue and mWValue, so those two go out
        // as 0.
        mViewModel.updateChannelPage(mRedColor, mGreenColor, mBlueColor, mYValue, mWValue);
    }

    private void backHomePage() {
        // This does nothing when the host activity is not a Device8629sActivity.
        if (activity instanceof Device8629sActivity) {
            ((Device8629sActivity) activity).onChildOnBack();
        }
    }

    private void setChannelViewUi(Device8629sColorSetBean bean) {
        // A missing bean or channel leaves the whole screen as it was, including the connection
        // icon.
        if (bean == null || bean.getChannel() == null) {
            return;
        }
        // An equipment state of 0 shows the connected icon; any other value shows the
        // not-connected icon.
        if (bean.getEquipmentState() == 0) {
            setGlideResId(binding.iv8629sChannelConnectState, R.mipmap.ic_bluetooth_connected);
        } else {
            setGlideResId(binding.iv8629sChannelConnectState, R.mipmap.ic_bluetooth_not_connected);
        }
        Device8629sColorSetBean.Channel channel = bean.getChannel();
        // set color
        mRedColor = channel.getR();
        mGreenColor = channel.getG();
        mBlueColor = channel.getB();
        mYValue = channel.getY();
        mWValue = channel.getW();
        // The labels are set explicitly below because this refresh comes from the model rather
        // than from a drag.
        binding.csv8629sChannelR.setProgress(mRedColor);
        binding.csv8629sChannelG.setProgress(mGreenColor);
        binding.csv8629sChannelB.setProgress(mBlueColor);
        binding.csv8629sChannelY.setProgress(mYValue);
        binding.csv8629sChannelW.setProgress(mWValue);
        binding.tv8629sChannelR.setText(String.valueOf(mRedColor));
        binding.tv8629sChannelG.setText(String.valueOf(mGreenColor));
        binding.tv8629sChannelB.setText(String.valueOf(mBlueColor));
        binding.tv8629sChannelY.setText(String.valueOf(mYValue));
        binding.tv8629sChannelW.setText(String.valueOf(mWValue));
    }

    private void setCurColorMode(int colorMode, String modeShow) {
        // RGB mode also resets the Y and W sliders and fields to 0. RGBW hides Y without resetting
        // mYValue, so a Y value left from RGBYW mode keeps being sent.
        if (colorMode == 0) { // RGB
            getUiDelegate().hideView(binding.fl8629sChannelY);
            getUiDelegate().hideView(binding.fl8629sChannelW);
            binding.csv8629sChannelY.setProgress(0);
            binding.csv8629sChannelW.setProgress(0);
            mYValue = 0;
            mWValue = 0;
        } else if (colorMode == 1) { // RGBW
            getUiDelegate().hideView(binding.fl8629sChannelY);
            getUiDelegate().showView(binding.fl8629sChannelW);
        } else { // RGBYW
            getUiDelegate().showView(binding.fl8629sChannelY);
            getUiDelegate().showView(binding.fl8629sChannelW);
        }
        binding.tvColorChannelModeShow.setText(modeShow);
    }

    private void setGlideResId(ImageView imageView, int resId) {
        // The icon's current drawable is used as the placeholder, so the old icon stays visible
        // while the new one loads. Disk caching is skipped for this drawable.
        Glide.with(this)
                .load(ResourcesCompat.getDrawable(getResources(), resId, null))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(imageView.getDrawable())
                .skipMemoryCache(false)
                .into(imageView);
    }

    private void showChannelSelectDialog() {
        // The first call builds and styles the dialog. Later calls only update the preselected
        // option and show it.
        if (mOpvChannelModeSelect == null) {
            mOpvChannelModeSelect = new OptionsPickerBuilder(getContext(), (options1, options2, options3, v) -> {
                // options1 is the picker row, which equals the mode number because the picker
                // shows mChannelModelList in order.
                setCurColorMode(options1, mChannelModelList.get(options1));
                mViewModel.saveChannelRgbMode(options1);
            }).isAlphaGradient(true).build();
            Dialog mDialog = mOpvChannelModeSelect.getDialog();
            if (mDialog != null) {
                // This stretches the picker container to full width with no side margins and
                // anchors it to the bottom.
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
                    // This dims the content behind the dialog to 30 percent.
                    dialogWindow.setDimAmount(0.3F);
                }
            }
            mOpvChannelModeSelect.setPicker(mChannelModelList);
        }
        // The preselection is found by matching the label text. If the label holds text that is
        // not in the list, indexOf returns -1, and -1 is passed to setSelectOptions.
        String currentColorMode = binding.tvColorChannelModeShow.getText().toString().trim();
        int selectOption = mChannelModelList.indexOf(currentColorMode);
        mOpvChannelModeSelect.setSelectOptions(selectOption);
        mOpvChannelModeSelect.show();
    }
}
