/*
 * Shows the RGB color page for a device: a circular picker and a slider picker kept in step, a
 * brightness seek bar, a six-column grid of preset and locally saved swatches, and RGB and
 * white-light power toggles. User input writes the color into mRedColor, mGreenColor and
 * mBlueColor and the level into mBrightness. saveRgbSettings sends these to the activity-scoped
 * view model when a gesture ends. The view model's settings LiveData comes back through
 * setRgbViewUi to redraw pickers, labels and switch icons. Empty swatches open
 * SelectColorFragment, whose result returns under REQ_KEY_RGB_COLOR, is stored locally and
 * rebuilds the grid.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621c.setColor;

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
import com.pritarel.smarthome.core.viewmodel.wp8621c.Activity8621cColorViewModel;

import java.util.ArrayList;
import java.util.List;

import imageutils.BitmapUtils;

/**
 * RGB颜色
 */
@SuppressLint("NonConstantResourceId")
public class RgbFragment extends BaseFragment<RbgFragmentBinding> {

    /**
     * Last chosen color channels, each 0–255, starting at white; saveRgbSettings sends them
     * together with mBrightness.
     */
    private int mRedColor = 255, mGreenColor = 255, mBlueColor = 255;
    /**
     * Brightness as reported by the seek bar, stored unclamped; only the label clamps it to 0–100.
     */
    private int mBrightness = 1;
    /**
     * The icon resource doubles as the switch state: the switch click handlers compare these ids
     * with the on and off icons to decide what to send.
     */
    private int mRgbSwitchResId = R.mipmap.ic_white_light_power_off;
    private int mWhiteSwitchResId = R.mipmap.ic_white_light_power_off;

    private Device8621cCustomColorAdapter mCustomColorAdapter;
    private Activity8621cColorViewModel mViewModel;

    /**
     * Grid column count, which is also the number of undeletable presets in the first row;
     * createAdapterData pads the grid to at least two rows of this size.
     */
    private static final int SPAN_COUNT = 6;

    /**
     * Request key shared by the SelectColorFragment call and the fragment result listener, so the
     * two must stay equal.
     */
    private static final String REQ_KEY_RGB_COLOR = "REQ_KEY_RGB_COLOR";


    public static RgbFragment newInstance() {
        return new RgbFragment();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public RbgFragmentBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return RbgFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initViewModel must come first because createAdapterData, called while building the
        // adapter, reads saved colors through mViewModel.
        initViewModel();
        initCustomColorAdapter();
    }

    /**
     * Builds a fresh list each call: six presets, then the saved colors, then empty beans up to
     * count * 2. For example, count 6 with 2 saved colors gives 8 items, so 4 empty cells are
     * added to reach 12; with 7 saved colors there are 13 items and nothing is added.
     */
    private List<CustomColorBean> createAdapterData(int count) {
        List<CustomColorBean> data = new ArrayList<>();
        data.add(new CustomColorBean(255,0,0));
        data.add(new CustomColorBean(0,255,0));
        data.add(new CustomColorBean(0,0,255));
        data.add(new CustomColorBean(255,255,255));
        data.add(new CustomColorBean(255,132,0));
        data.add(new CustomColorBean(255,0,234));

        List<CustomColorBean> localData = mViewModel.readLocalColorData();
        if (!isEmpty(localData)) {
            data.addAll(localData);
        }

        // This is only a minimum; a longer list is never trimmed.
        int size = count * 2;

        if (data.size() < size) {
            int subtrahend = size - data.size();

            for (int i = 0; i < subtrahend; i++) {
                CustomColorBean bean = new CustomColorBean();
                data.add(bean);
            }
        }

        return data;
    }


    /**
     * Uses add rather than replace in the activity's container, so this fragment stays underneath
     * the pushed one.
     */
    private void goToFragment(Fragment fragment) {
        activity.getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_8621c_set_color_top,fragment)
                .commit();
    }


    private void initViewModel() {
        // Scoped to the activity, so sibling fragments that request the same view model class from
        // the activity share its state.
        mViewModel = new ViewModelProvider(activity).get(Activity8621cColorViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, bean -> setRgbViewUi(bean));
        // Any change to the saved color list rebuilds the swatch grid.
        mViewModel.getLocalColorLivaData().observe(this, colorStyle -> refreshCustomColor());
    }


    @Override
    public void initView() {
        initFragmentResultListener();

        // Pushes the initial brightness of 1 to the seek bar and label, and sets the picker,
        // fields, labels and swatch to white; nothing is sent to the device here.
        setBrightness(mBrightness);
        binding.imageViewPicker.setInitialColor(getResources().getColor(R.color.white));
        rgbColorChange(getResources().getColor(R.color.white));
    }


    @SuppressLint("CheckResult")
    @Override
    public void setListener() {



        // While dragging, only mBrightness and the label change; the settings are sent once, on
        // release.
        binding.blackWhiteSelectView.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int blackWhiteColor, int RGBColor) {
               saveRgbSettings();
            }

            @Override
            public void onColorChanging(int color, int progress) {
                setBrightness(progress);
            }
        });

        //颜色滑动条
        binding.myColor.setOnColorChangedListener(new MyColorPicker.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                // Mirrors the slider color into the circular picker so both show the same color.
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

        //圆形RGB 和 滑动RGB 切换按钮
        binding.ivSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Swaps which picker is visible; the button icon is switched to match the newly
                // shown mode.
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

        //圆形RGB颜色滑动条
        binding.imageViewPicker.addColorPickerListener(new ColorPickerListener() {
            @Override
            public void onColorPicked(int color, boolean isFromUser, boolean onStopTrackingTouch) {
                // Programmatic updates, such as setInitialColor from setRgbViewUi, are ignored
                // here. Only user drags update the slider and fields, and they save only when the
                // touch stops.
                if (isFromUser) {
                    binding.myColor.setColor(color);
                    rgbColorChange(color);

                    if (onStopTrackingTouch) {
                        saveRgbSettings();
                    }
                }
            }
        });

        //RGB 白光开关
        rxClickById(R.id.iv_rgb_switch).subscribe(object ->
                saveRgbWhiteSwitchSettings(mRgbSwitchResId == R.mipmap.ic_white_light_power_off, mWhiteSwitchResId == R.mipmap.ic_white_light_power_on));

        //白灯 开关
        rxClickById(R.id.iv_white_switch).subscribe(object ->
                saveRgbWhiteSwitchSettings(mRgbSwitchResId == R.mipmap.ic_white_light_power_on, mWhiteSwitchResId == R.mipmap.ic_white_light_power_off));

    }



    /**
     * Takes elements 0, 1 and 2 from BitmapUtils.splitArgb as red, green and blue. Updates the
     * seek bar start color, the fields, the labels and the swatch, but does not send anything.
     */
    public void rgbColorChange(int color) {
        int[] colorArr = BitmapUtils.splitArgb(color);
        binding.blackWhiteSelectView.setStartColor(color);

        mRedColor = colorArr[0];
        mGreenColor = colorArr[1];
        mBlueColor = colorArr[2];

        setRgbTextView(colorArr[0], colorArr[1], colorArr[2]);
        setRGBShowShape(colorArr[0], colorArr[1], colorArr[2]);
    }


    private void initCustomColorAdapter() {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, SPAN_COUNT);
        mCustomColorAdapter = new Device8621cCustomColorAdapter(createAdapterData(SPAN_COUNT));

        binding.rvCustomColor.setLayoutManager(gridLayoutManager);
        binding.rvCustomColor.setAdapter(mCustomColorAdapter);
        mCustomColorAdapter.setOnItemClickListener(new Device8621cCustomColorAdapter.OnItemClickListener() {
            @Override
            public void onItemLongClick(int position) {
                // Long press removes only saved colors: positions 0 to SPAN_COUNT - 1 are the
                // presets, and empty cells are skipped.
                CustomColorBean bean = mCustomColorAdapter.getData().get(position);
                // preset colors in the first row cannot be deleted
                if (bean == null || !bean.isHasColor() || position <= (SPAN_COUNT - 1)) {
                    return;
                }

                // The grid is rebuilt right after deleting, so the remaining saved colors shift
                // left and empty padding fills the end.
                mViewModel.deleteLocalColorData(bean);
                refreshCustomColor();
            }

            @Override
            public void onItemClick(int position) {
                CustomColorBean bean = mCustomColorAdapter.getData().get(position);

                if (bean == null) {
                    return;
                }

                // A filled cell sets the fields and sends them directly. The pickers and labels
                // are not touched here and change only if setRgbViewUi later receives the new
                // settings.
                if (bean.isHasColor()) {
                    mRedColor = bean.getColorBean().getR();
                    mGreenColor = bean.getColorBean().getG();
                    mBlueColor = bean.getColorBean().getB();

                    saveRgbSettings();
                } else {
                    // This branch runs only when isHasColor is false, so the ternary always passes
                    // null and the picker opens with no starting color.
                    SelectColorFragment selectColorFragment = SelectColorFragment.newInstance(bean.isHasColor() ? bean.getColorBean().clone() : null, REQ_KEY_RGB_COLOR);
                    goToFragment(selectColorFragment);
                }
            }
        });
    }

    private void initFragmentResultListener() {
        // Registered on the activity's fragment manager, the same manager goToFragment adds the
        // picker to, with this fragment as lifecycle owner.
        activity.getSupportFragmentManager().setFragmentResultListener(REQ_KEY_RGB_COLOR, this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                if (REQ_KEY_RGB_COLOR.equals(requestKey)) {
                    // Every result is stored as a new saved color, wrapped in a fresh
                    // CustomColorBean.
                    ColorBean colorBean = result.getParcelable("ARG_SELECT_COLOR_RESULT_DATA_KEY");
                    result.getBoolean("ARG_SELECT_COLOR_RESULT_ADD_KEY");
                    CustomColorBean bean = new CustomColorBean();
                    bean.setColorBean(colorBean);
                    saveAddColor(bean);
                }
            }
        });
    }


    /**
     * 刷新自定义颜色视图
     */
    private void refreshCustomColor() {
        // Replaces the adapter data with a newly built list of presets, saved colors and padding.
        mCustomColorAdapter.setData(createAdapterData(SPAN_COUNT));
    }


    private void saveAddColor(CustomColorBean bean) {
        // Saves first so that createAdapterData, run by refreshCustomColor, reads the list that
        // includes the new color.
        mViewModel.saveLocalColorData(bean);
        refreshCustomColor();
    }



    private void saveRgbSettings() {
        // Callers must update the color fields or mBrightness before calling, since only the
        // stored fields are sent.
        mViewModel.updateHomePageRgb(mRedColor, mGreenColor, mBlueColor, mBrightness);
    }

    /**
     * The click handlers pass the desired state of both lights. Tapping the RGB switch while its
     * icon is off sends isOpenRgb true and keeps white as its icon shows; the white switch does
     * the same for white. The icons change only when setRgbViewUi later reports the state back.
     */
    private void saveRgbWhiteSwitchSettings(boolean isOpenRgb, boolean isOpenWhite) {
        mViewModel.updateBleyColourLightIsOpen(isOpenRgb, isOpenWhite);
    }

    private void setRgbTextView(int r, int g, int b) {
        // Each label is the channel letter followed by the formatted red, green or blue string
        // filled with the number.
        binding.tvRedValue.setText(String.format("R:%s", getResources().getString(R.string.red, String.valueOf(r))));
        binding.tvGreenValue.setText(String.format("G:%s", getResources().getString(R.string.green, String.valueOf(g))));
        binding.tvBlueValue.setText(String.format("B:%s", getResources().getString(R.string.blue, String.valueOf(b))));
    }

    private void setRGBShowShape(int r, int g, int b) {
        // The swatch is a square of dp_20 pixels, filled with the opaque color, with all eight
        // corner radii set to that same length.
        int length = getResources().getDimensionPixelSize(R.dimen.dp_20);
        float radius = length;
        float[] outerR = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        ShapeDrawable rgbShowDrawable = new ShapeDrawable(new RoundRectShape(outerR, null, null));
        rgbShowDrawable.getPaint().setColor(Color.rgb(r, g, b));
        Rect bound = new Rect();
        bound.top = 0;
        bound.left = 0;
        bound.bottom = length;
        bound.right = length;
        rgbShowDrawable.setBounds(bound);
        binding.tvRgbShow.setBackground(rgbShowDrawable);
    }

    private void setBrightness(int brightness) {
        // The seek bar and field get the raw value while the label is clamped: 120 shows "100" and
        // -5 shows "0".
        binding.blackWhiteSelectView.setProgress(brightness);

        mBrightness = brightness;

        int value = brightness;
        if (value <= 0) {
            value = 0;
        } else if (value >= 100) {
            value = 100;
        }

        binding.tvBrightness.setText(getResources().getString(R.string.brightness_set, String.valueOf(value)));
    }

    private void setRgbSwitchView(boolean isOn) {
        if (isOn) {
            // The chosen icon id is also the stored switch state read by the click handlers.
            mRgbSwitchResId = R.mipmap.ic_white_light_power_on;
        } else {
            mRgbSwitchResId = R.mipmap.ic_white_light_power_off;
        }

        setGlideResId(binding.ivRgbSwitch, mRgbSwitchResId);
    }

    private void setGlideResId(ImageView imageView, int resId) {
        // The current drawable is the placeholder, so the old icon stays visible until the new one
        // is loaded; disk caching is off for the resource drawable.
        Glide.with(this)
                .load(ResourcesCompat.getDrawable(getResources(), resId, null))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(imageView.getDrawable())
                .skipMemoryCache(false)
                .into(imageView);
    }

    private void setWhiteLightSwitchView(boolean isOn) {
        if (isOn) {
            mWhiteSwitchResId = R.mipmap.ic_white_light_power_on;
        } else {
            mWhiteSwitchResId = R.mipmap.ic_white_light_power_off;
        }

        setGlideResId(binding.ivWhiteSwitch, mWhiteSwitchResId);
    }

    private void setRgbViewUi(Device8621cColorSetBean bean) {
        // Does nothing for a null bean or a bean with no colour block.
        if (bean != null && bean.getColour() != null) {
            Device8621cColorSetBean.Colour colour = bean.getColour();
            int color = Color.rgb(colour.getR(), colour.getG(), colour.getB());

            // All-zero (black) leaves the fields, pickers, labels and swatch at the previous color.
            if (leastOneColorThanZero(colour.getR(), colour.getG(), colour.getB())) {
                binding.imageViewPicker.setInitialColor(color);
                binding.myColor.setColor(color);
                rgbColorChange(color);
            }

            // Brightness and both switches are applied even when the reported color is black.
            setBrightness(colour.getLuminance());
            setRgbSwitchView(bean.getIsLampRgb() == 1);
            setWhiteLightSwitchView(bean.getIsLampW() == 1);
        }
    }





    /**
     * True unless all three channels are zero; for example (0, 0, 1) returns true.
     */
    private boolean leastOneColorThanZero(int r, int g, int b) {
        return !(r == 0 && g == 0 && b == 0);
    }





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
                        // Cancel closes the dialog.
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void showAddColorSelectDialog() {
        new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                .setDismissOnClick(true)
                .setListener((dialog, v) -> {
                    int id = v.getId();

                    // The first two tests are implied by the third, so only the cancel button
                    // dismisses the dialog here.
                    if (id != R.id.btn_select_add_rgb_modify && id != R.id.btn_select_add_rgb_delete
                            && id == R.id.bt_select_repetion_cancel) {
                        dialog.dismiss();
                    }

                })
                .show();
    }


}
