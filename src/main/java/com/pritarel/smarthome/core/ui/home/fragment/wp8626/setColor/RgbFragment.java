/*
 * Lets the user set an RGB colour and brightness for a light, switch its RGB and white channels,
 * and keep a grid of preset and saved custom colours. Two pickers (imageViewPicker and myColor,
 * one shown at a time) and the grid feed rgbColorChange, which copies the colour into
 * mRedColor/mGreenColor/mBlueColor and redraws the labels, swatch and brightness bar.
 * saveRgbSettings then sends those fields and mBrightness to the activity-scoped
 * Activity8626ColorViewModel. Settings coming back through its live data redraw the pickers,
 * brightness and switch icons. Colours chosen in SelectColorFragment return under
 * REQ_KEY_RGB_COLOR, are stored locally, and the grid is rebuilt.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8626.setColor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elnorix.colorpickerdemo.colorpicker.view.ColorPickerListener;
import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.elnorix.colorpickerdemo.colorpicker.view.MyColorPicker;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.ColorBean;
import com.pritarel.smarthome.core.bean.CustomColorBean;
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.RbgFragmentBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Device8621cCustomColorAdapter;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.viewmodel.wp8626.Activity8626ColorViewModel;

import java.util.ArrayList;
import java.util.List;

import imageutils.BitmapUtils;

@SuppressLint("NonConstantResourceId")
public class RgbFragment extends BaseFragment<RbgFragmentBinding> {
    /**
     * Channel values start at 0xff (white), matching the white colour that initView pushes into
     * the pickers before any device settings arrive.
     */
    private int mRedColor = 0xff;
    private int mGreenColor = 0xff;
    private int mBlueColor = 0xff;
    /**
     * Holds the raw slider value, not clamped to 0–100; it is sent unchanged with every RGB save.
     */
    private int mBrightness = 1;
    /**
     * Both switch resource ids double as the on/off state: the click handlers compare them with
     * the power-on/off icons to work out the new state to send.
     */
    private int mWhiteSwitchResId = R.mipmap.ic_white_light_power_off;
    private int mRgbSwitchResId = R.mipmap.ic_white_light_power_off;
    /**
     * Request key shared with SelectColorFragment; the result listener registered in
     * initFragmentResultListener only reacts to this key.
     */
    private static final String REQ_KEY_RGB_COLOR = "REQ_KEY_RGB_COLOR";
    /**
     * Number of grid columns; createAdapterData also pads the list to two full rows (12 cells) of
     * this width.
     */
    private static final int SPAN_COUNT = 6;

    private Activity8626ColorViewModel mViewModel;

    private Device8621cCustomColorAdapter mCustomColorAdapter;
    @Override
    public void initView() {
        initFragmentResultListener();
        setBrightness(mBrightness);
        // The seed is white so the swatch and labels show 255/255/255 until setRgbViewUi applies
        // stored settings.
        binding.imageViewPicker.setInitialColor(getResources().getColor(R.color.white));
        rgbColorChange(getResources().getColor(R.color.white));
    }


    public static RgbFragment newInstance() {
        return new RgbFragment();
    }

    private void initViewModel() {
        // Scoped to the host activity, so this fragment and SceneFragment share the same view
        // model and settings live data.
        mViewModel = new ViewModelProvider(activity).get(Activity8626ColorViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, this::setRgbViewUi);
        // The emitted value is ignored; any change to the saved colours just rebuilds the whole
        // grid.
        mViewModel.getLocalColorLivaData().observe(this, integer -> refreshCustomColor());
    }

    private void initCustomColorAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, SPAN_COUNT);
        // Reads saved colours from mViewModel, so initViewModel must run before this method, as
        // initData does.
        mCustomColorAdapter = new Device8621cCustomColorAdapter(createAdapterData(SPAN_COUNT));
        binding.rvCustomColor.setLayoutManager(gridLayoutManager);
        binding.rvCustomColor.setAdapter(mCustomColorAdapter);
        mCustomColorAdapter.setOnItemClickListener(new Device8621cCustomColorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                CustomColorBean customColorBean = mCustomColorAdapter.getData().get(pos);
                if (customColorBean != null) {
                    // A filled cell applies its colour at once with the current brightness; an
                    // empty cell opens the colour chooser instead.
                    if (customColorBean.isHasColor()) {
                        mRedColor = customColorBean.getColorBean().getR();
                        mGreenColor = customColorBean.getColorBean().getG();
                        mBlueColor = customColorBean.getColorBean().getB();
                        saveRgbSettings();
                    } else {
                        // In this branch isHasColor() is false, so the chooser always gets null as
                        // its starting colour; its result comes back through the REQ_KEY_RGB_COLOR
                        // listener.
                        goToFragment(SelectColorFragment.newInstance(customColorBean.isHasColor() ? customColorBean.getColorBean().clone() : null, REQ_KEY_RGB_COLOR));
                    }
                }
            }

            @Override
            public void onItemLongClick(int pos) {
                CustomColorBean customColorBean = mCustomColorAdapter.getData().get(pos);
                if (customColorBean != null) {
                    // Positions 0–5 are the six built-in presets from createAdapterData, so only
                    // saved colours at 6 and above can be deleted, and only cells that hold a
                    // colour.
                    if (customColorBean.isHasColor() && pos > 5) {
                        mViewModel.deleteLocalColorData(customColorBean);
                        refreshCustomColor();
                    }
                }
            }
        });
    }

    /**
     * Builds the grid list: six fixed presets, then the saved colours, then empty cells until
     * there are at least two rows. With gridCount 6 and 2 saved colours there are 8 items, so 4
     * empty cells are added to reach 12; with 7 saved colours there are 13 items and none are
     * added.
     */
    private List<CustomColorBean> createAdapterData(int gridCount) {
        List<CustomColorBean> colorBeans = new ArrayList<>();
        colorBeans.add(new CustomColorBean(255, 0, 0));
        colorBeans.add(new CustomColorBean(0, 255, 0));
        colorBeans.add(new CustomColorBean(0, 0, 255));
        colorBeans.add(new CustomColorBean(255, 255, 255));
        colorBeans.add(new CustomColorBean(255, 132, 0));
        colorBeans.add(new CustomColorBean(255, 0, 234));
        List<CustomColorBean> localColorBeans = mViewModel.readLocalColorData();
        if (!isEmpty(localColorBeans)) {
            colorBeans.addAll(localColorBeans);
        }
        if (colorBeans.size() < gridCount * 2) {
            for (int i = 0, add = gridCount * 2 - colorBeans.size(); i < add; i++) {
                colorBeans.add(new CustomColorBean());
            }
        }
        return colorBeans;
    }

    private void initFragmentResultListener() {
        // Registered on the activity's fragment manager, because SelectColorFragment is added
        // there by goToFragment; passing this as owner ties the listener to this fragment's
        // lifecycle.
        activity.getSupportFragmentManager().setFragmentResultListener(REQ_KEY_RGB_COLOR, this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                if (REQ_KEY_RGB_COLOR.equals(requestKey)) {
                    ColorBean colorBean = result.getParcelable("ARG_SELECT_COLOR_RESULT_DATA_KEY");
                    result.getBoolean("ARG_SELECT_COLOR_RESULT_ADD_KEY");
                    // The returned colour is wrapped in a fresh CustomColorBean, so every result
                    // is saved as a new grid entry and the grid is refreshed.
                    CustomColorBean currentCustomColorBean = new CustomColorBean();
                    currentCustomColorBean.setColorBean(colorBean);
                    saveAddColor(currentCustomColorBean);
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
        initCustomColorAdapter();
    }


    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public RbgFragmentBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return RbgFragmentBinding.inflate(inflater, container, false);
    }

    /**
     * Updates the fields and display only; nothing is sent to the device here. Saving happens in
     * the separate "selected" or touch-down callbacks, so dragging a picker does not save each
     * intermediate colour.
     */
    public void rgbColorChange(int pickedColor) {
        int[] rgb = BitmapUtils.splitArgb(pickedColor);
        // Gives the brightness bar the picked colour as its start colour, so the bar tracks the
        // current hue.
        binding.blackWhiteSelectView.setStartColor(pickedColor);
        this.mRedColor = rgb[0];
        this.mGreenColor = rgb[1];
        this.mBlueColor = rgb[2];
        setRgbTextView(mRedColor, mGreenColor, mBlueColor);
        setRGBShowShape(rgb[0], rgb[1], rgb[2]);
    }

    private void setRGBShowShape(int r, int g, int b) {
        // All eight entries of outerRadius (an x and y radius for each of four corners) use the
        // dp_20 size, giving a rounded swatch filled with the opaque colour from Color.rgb.
        int roundRadius = getResources().getDimensionPixelSize(R.dimen.dp_20);
        float[] outerRadius = new float[]{roundRadius, roundRadius, roundRadius, roundRadius, roundRadius, roundRadius, roundRadius, roundRadius};
        RoundRectShape roundRectShape = new RoundRectShape(outerRadius, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(Color.rgb(r, g, b));
        Rect rect = new Rect();
        rect.top = 0;
        rect.left = 0;
        rect.bottom = roundRadius;
        rect.right = roundRadius;
        shapeDrawable.setBounds(rect);
        binding.tvRgbShow.setBackground(shapeDrawable);
    }

    /**
     * 保存设置
     */
    private void saveRgbSettings() {
        // Sends the colour fields as they stand, so a grid tap must assign all three channels
        // before calling this.
        mViewModel.updateHomePageRgb(this.mRedColor, this.mGreenColor, this.mBlueColor, this.mBrightness);
    }

    /**
     * 保存设置
     */
    private void saveRgbWhiteSwitchSettings(boolean isOpenRgb, boolean isOpenWhite) {
        // Passes both channel states together, so each switch handler also restates the other
        // switch's current state.
        mViewModel.updateBlelColourLightIsOpen(isOpenRgb, isOpenWhite);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        binding.blackWhiteSelectView.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int pickedColor, int brightness) {
                // Saves only when the slider is released; during a drag onColorChanging just
                // updates mBrightness and the label.
                saveRgbSettings();
            }

            @Override
            public void onColorChanging(int pickedColor, int brightness) {
                setBrightness(brightness);
            }
        });

        binding.myColor.setOnColorChangedListener(new MyColorPicker.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                // Keeps the hidden image picker on the same colour as myColor, so switching
                // pickers with ivSwitch shows a consistent colour.
                binding.imageViewPicker.setInitialColor(color);
                rgbColorChange(color);
            }
        });


        binding.myColor.setOnColorSelectedListener(new MyColorPicker.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                saveRgbSettings();
            }
        });

        binding.ivSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles which of the two pickers is visible and changes the toggle icon to
                // match.
                if (binding.imageViewPicker.getVisibility() == View.VISIBLE) {
                    binding.ivSwitch.setImageResource(R.mipmap.ic_bg_collor_picker);
                    binding.imageViewPicker.setVisibility(View.GONE);
                    binding.myColor.setVisibility(View.VISIBLE);
                } else {
                    binding.ivSwitch.setImageResource(R.mipmap.ic_collor_picker);
                    binding.myColor.setVisibility(View.GONE);
                    binding.imageViewPicker.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.imageViewPicker.addColorPickerListener(new ColorPickerListener() {
            @Override
            public void onColorPicked(int color, boolean fromUser, boolean isOnDown) {
                // Only user touches are handled, so setInitialColor calls made from code do not
                // feed back into myColor or trigger saves; the colour is saved when isOnDown is
                // true.
                if (fromUser) {
                    binding.myColor.setColor(color);
                    rgbColorChange(color);
                    if (isOnDown) {
                        saveRgbSettings();
                    }
                }
            }
        });

        rxClickById(R.id.iv_rgb_switch).subscribe(vd -> {
            // Sends RGB as on when its icon currently shows off, and leaves white as it is; the
            // icons only change once setRgbViewUi receives the updated settings.
            saveRgbWhiteSwitchSettings(mRgbSwitchResId == R.mipmap.ic_white_light_power_off, mWhiteSwitchResId == R.mipmap.ic_white_light_power_on);
        });

        rxClickById(R.id.iv_white_switch).subscribe(vd -> {
            // Mirror of the RGB switch: RGB keeps its current state and white is inverted from its
            // icon.
            saveRgbWhiteSwitchSettings(mRgbSwitchResId == R.mipmap.ic_white_light_power_on, mWhiteSwitchResId == R.mipmap.ic_white_light_power_off);
        });
    }

    /**
     * 设置亮度显示
     */
    private void setBrightness(int light) {
        // The bar and mBrightness get the raw value; only the label is clamped, so 120 shows as
        // 100 while 120 is still saved.
        binding.blackWhiteSelectView.setProgress(light);
        this.mBrightness = light;
        if (light <= 0) {
            light = 0;
        } else if (light >= 100) {
            light = 100;
        }
        binding.tvBrightness.setText(getResources().getString(R.string.brightness_set, String.valueOf(light)));
    }


    /**
     * 设置RGB显示
     */
    private void setRgbTextView(int r, int g, int b) {
        // Each label is the channel letter followed by the localized string formatted with the
        // channel value.
        binding.tvRedValue.setText(String.format("R:%s", getResources().getString(R.string.red, String.valueOf(r))));
        binding.tvGreenValue.setText(String.format("G:%s", getResources().getString(R.string.green, String.valueOf(g))));
        binding.tvBlueValue.setText(String.format("B:%s", getResources().getString(R.string.blue, String.valueOf(b))));

    }

    private void setRgbViewUi(Device8621cColorSetBean settingsBean) {
        // The fields and pickers are updated only when at least one channel is non-zero, so black
        // leaves them on their previous colour. Brightness and both switches are applied in every
        // case.
        if (settingsBean != null && settingsBean.getColour() != null) {
            Device8621cColorSetBean.Colour colour = settingsBean.getColour();
            int color = Color.rgb(colour.getR(), colour.getG(), colour.getB());
            if (leastOneColorThanZero(colour.getR(), colour.getG(), colour.getB())) {
                binding.imageViewPicker.setInitialColor(color);
                binding.myColor.setColor(color);
                rgbColorChange(color);
            }
            setBrightness(colour.getLuminance());
            setRgbSwitchView(settingsBean.getIsLampRgb() == 1);
            setWhiteLightSwitchView(settingsBean.getIsLampW() == 1);
        }
    }


    /**
     * False only for black (0,0,0); any non-zero channel makes it true.
     */
    private boolean leastOneColorThanZero(int r, int g, int b) {
        return !(r == 0 && g == 0 && b == 0);
    }

    private void setGlideResId(ImageView imageView, @DrawableRes int resId) {
        // Loads through Glide with the view's current drawable as placeholder, so the old icon
        // stays visible until the new one is loaded; disk caching is off.
        Glide.with(this).load(ResourcesCompat.getDrawable(getResources(),
                        resId, null)).
                diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(imageView.getDrawable())
                .skipMemoryCache(false)
                .into(imageView);
    }

    private void showAddColorSelectDialog() {
        new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                .setDismissOnClick(true)
                .setListener((dialog, view) -> {
                    // With distinct button ids, this condition holds only when the cancel button
                    // is clicked, and only then does the listener dismiss the dialog.
                    int id = view.getId();
                    if (id != R.id.btn_select_add_rgb_modify && id != R.id.btn_select_add_rgb_delete
                            && id == R.id.bt_select_repetion_cancel) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 展示提示对话框
     */
    private void showAddColorTipDialog() {
        new ConfirmDialog.Builder((BaseActivity) getActivity())
                .setTitle(getString(R.string.message_dialog_title))
                .setMessage(getString(R.string.rgb_page_add_color_des))
                .setConfirmText(getString(R.string.permission_disagree_confirm))
                .setCancelText(getString(R.string.not_prompt))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {

                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        // Only the cancel action dismisses the dialog from this listener;
                        // onConfirm leaves it open.
                        dialog.dismiss();

                    }
                }).show();
    }


    private void refreshCustomColor() {
        // Rebuilds the full list (presets, saved colours, padding) rather than editing single
        // items, so positions always match createAdapterData.
        mCustomColorAdapter.setData(createAdapterData(SPAN_COUNT));
    }

    private void saveAddColor(CustomColorBean customColorBean) {
        mViewModel.saveLocalColorData(customColorBean);
        refreshCustomColor();
    }

    private void goToFragment(Fragment f) {
        // Adds rather than replaces, so this fragment stays underneath the new one in the
        // container fl_8621c_set_color_top.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_8621c_set_color_top, f)
                .commit();
    }

    /**
     * 显示RGB开关状态
     */
    private void setRgbSwitchView(boolean isOpen) {
        if (isOpen) {
            // The stored id is also what the switch click handlers read as the current RGB state.
            mRgbSwitchResId = R.mipmap.ic_white_light_power_on;
        } else {
            mRgbSwitchResId = R.mipmap.ic_white_light_power_off;
        }
        setGlideResId(binding.ivRgbSwitch, mRgbSwitchResId);
    }


    /**
     * 显示W开关状态
     */
    private void setWhiteLightSwitchView(boolean isOpen) {
        if (isOpen) {
            // The stored id is also what the switch click handlers read as the current white-light
            // state.
            mWhiteSwitchResId = R.mipmap.ic_white_light_power_on;
        } else {
            mWhiteSwitchResId = R.mipmap.ic_white_light_power_off;
        }
        setGlideResId(binding.ivWhiteSwitch, mWhiteSwitchResId);
    }
}
