/*
 * Lets the user build an RGB colour with a picker image and three per-channel seek bars, then
 * hands it back to the parent fragment manager as a fragment result under the request key given to
 * newInstance. The three channel fields are shared state: initData seeds them from an optional
 * ColorBean, picker events overwrite all three through rgbColorChange, and each seek bar
 * overwrites only its own channel. Confirming copies the channels into the bean and closes the
 * fragment, while back or the back icon closes it without a result. initData already writes to
 * binding views through rgbColorChange, so the binding must exist before it runs.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683.setColor;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.elnorix.colorpickerdemo.colorpicker.view.ColorPickerListener;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.ColorBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.Fragment8621cSelectColorBinding;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;

import androidx.annotation.Nullable;

import imageutils.BitmapUtils;

@SuppressLint("NonConstantResourceId")
public class SelectColorFragment extends BaseFragment<Fragment8621cSelectColorBinding> {

    /**
     * Private argument keys; the colour argument may be absent, which puts the screen in add mode.
     */
    private static final String ARG_SELECT_COLOR_KEY = "ARG_SELECT_COLOR_KEY";
    private static final String ARG_SELECT_COLOR_REQ_KEY = "ARG_SELECT_COLOR_REQ_KEY";

    /**
     * Result keys for the listener on the request key: DATA holds the chosen ColorBean, ADD is
     * true when no bean was passed in.
     */
    public static final String ARG_SELECT_COLOR_RESULT_DATA_KEY = "ARG_SELECT_COLOR_RESULT_DATA_KEY";
    public static final String ARG_SELECT_COLOR_RESULT_ADD_KEY = "ARG_SELECT_COLOR_RESULT_ADD_KEY";

    /**
     * Null unless a bean was passed; saveRgbSettings then creates one and flags the result as an
     * addition.
     */
    private ColorBean mData;

    private String mReqKey;
    /**
     * Channel values in 0–255, white by default; the picker, seek bars, labels and saved result
     * all read from these.
     */
    private int mRedColor = 255;
    private int mGreenColor = 255;
    private int mBlueColor = 255;

    @Override
    public Fragment8621cSelectColorBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return Fragment8621cSelectColorBinding.inflate(inflater, container, false);
    }

    public static SelectColorFragment newInstance(ColorBean data, String reqKey) {
        SelectColorFragment fragment = new SelectColorFragment();
        Bundle args = new Bundle();
        // Leaving the key out makes getParcelable return null in initData, which selects add mode.
        if (data != null) {
            args.putParcelable(ARG_SELECT_COLOR_KEY, data);
        }
        args.putString(ARG_SELECT_COLOR_REQ_KEY, reqKey);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            mData = getArguments().getParcelable(ARG_SELECT_COLOR_KEY);
            mReqKey = getArguments().getString(ARG_SELECT_COLOR_REQ_KEY);
        }
        if (mData != null) {
            rgbColorChange(Color.rgb(mData.getR(), mData.getG(), mData.getB()));
        }
    }

    @Override
    public void initView() {
        // White (255, 255, 255) when no bean was passed, otherwise the channels seeded in
        // initData.
        int rgb = Color.rgb(mRedColor, mGreenColor, mBlueColor);
        binding.imageViewPicker.setInitialColor(rgb);
        // Each seek bar gets the pure primary of its own channel as start colour.
        binding.csvRSelectCustomColor.setStartColor(Color.argb(255, 255, 0, 0));
        binding.csvGSelectCustomColor.setStartColor(Color.argb(255, 0, 255, 0));
        binding.csvBSelectCustomColor.setStartColor(Color.argb(255, 0, 0, 255));
        // Re-syncs seek bars, value labels and the swatch with the colour just given to the
        // picker.
        rgbColorChange(rgb);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.iv_select_custom_color_back).subscribe(unused -> ScheduleUtils.removeFragmentWithAnimation(this));
        rxClickById(R.id.tv_select_custom_color_confirm).subscribe(unused -> saveRgbSettings());
        binding.imageViewPicker.addColorPickerListener(new ColorPickerListener() {
            @Override
            public void onColorPicked(int color, boolean isGradient, boolean wrap) {
                // Only events flagged isGradient change the channels; others are ignored.
                if (isGradient) {
                    rgbColorChange(color);
                }
            }
        });
        binding.csvRSelectCustomColor.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int position, int progress) {
            }

            @Override
            public void onColorSelected(int position, int progress) {
                // Progress is clamped to 0–100 and scaled to a channel value: 50 gives 0.5 × 255 =
                // 127.5, truncated to 127; 100 gives 255.
                progress = limitProgressValue(progress);
                int color = (int) ((progress / 100f) * 255);
                // A change that would make all three channels 0 is rejected with an error toast,
                // and red keeps its previous value.
                boolean challengedValue = leastOneColorThanZero(color, mGreenColor, mBlueColor);
                if (challengedValue) {
                    mRedColor = color;
                }
                // On rejection, a red already at 0 (possible after a black picker colour) is
                // raised to 1 so the colour is not all zero.
                if (mRedColor == 0 && !challengedValue) {
                    mRedColor = 1;
                }

                // Pushes the combined colour into the picker and updates this channel's number
                // label.
                binding.imageViewPicker.setInitialColor(Color.rgb(mRedColor, mGreenColor, mBlueColor));
                binding.tvSelectCustomColorRCsv.setText(String.valueOf(mRedColor));
            }
        });
        binding.csvGSelectCustomColor.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int position, int progress) {
            }

            @Override
            public void onColorSelected(int position, int progress) {
                progress = limitProgressValue(progress);
                int color = (int) ((progress / 100f) * 255);
                // Same rule as red: green changes only if at least one channel stays above 0,
                // otherwise a 0 green becomes 1.
                boolean challengedValue = leastOneColorThanZero(mRedColor, color, mBlueColor);
                if (challengedValue) {
                    mGreenColor = color;
                }
                if (mGreenColor == 0 && !challengedValue) {
                    mGreenColor = 1;
                }

                binding.imageViewPicker.setInitialColor(Color.rgb(mRedColor, mGreenColor, mBlueColor));
                binding.tvSelectCustomColorGCsv.setText(String.valueOf(mGreenColor));
            }
        });
        binding.csvBSelectCustomColor.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int position, int progress) {
            }

            @Override
            public void onColorSelected(int position, int progress) {
                progress = limitProgressValue(progress);
                int color = (int) ((progress / 100f) * 255);
                // Same rule as red, applied to blue.
                boolean challengedValue = leastOneColorThanZero(mRedColor, mGreenColor, color);
                if (challengedValue) {
                    mBlueColor = color;
                }
                if (mBlueColor == 0 && !challengedValue) {
                    mBlueColor = 1;
                }

                binding.imageViewPicker.setInitialColor(Color.rgb(mRedColor, mGreenColor, mBlueColor));
                binding.tvSelectCustomColorBCsv.setText(String.valueOf(mBlueColor));
            }
        });
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        // Back closes the fragment without setting a fragment result, so the caller sees no
        // change.
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    /**
     * RGB 颜色变换后，存储颜色，更改显示视图
     *
     * @param color 颜色int值
     */
    private void rgbColorChange(int color) {
        // Elements 0, 1 and 2 of the split array are read as red, green and blue.
        int[] rgb = BitmapUtils.splitArgb(color);
        mRedColor = rgb[0];
        mGreenColor = rgb[1];
        mBlueColor = rgb[2];
        setColorSViewProgressByRgb(rgb);
        // Each label joins a fixed channel prefix with the localized string formatted with that
        // channel's value.
        binding.tvRedValue.setText(String.format("R:%s", getResources().getString(R.string.red, String.valueOf(mRedColor))));
        binding.tvGreenValue.setText(String.format("G:%s", getResources().getString(R.string.green, String.valueOf(mGreenColor))));
        binding.tvBlueValue.setText(String.format("B:%s", getResources().getString(R.string.blue, String.valueOf(mBlueColor))));
        setRGBShowShape(rgb[0], rgb[1], rgb[2]);
    }

    /**
     * 设置颜色
     */
    private void saveRgbSettings() {
        // Without a request key no result can be addressed, so confirm does nothing and the screen
        // stays open.
        if (TextUtils.isEmpty(mReqKey)) {
            return;
        }
        boolean isAdd = false;
        if (mData == null) {
            mData = new ColorBean();
            isAdd = true;
        }
        mData.setR(mRedColor);
        mData.setG(mGreenColor);
        mData.setB(mBlueColor);
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_SELECT_COLOR_RESULT_DATA_KEY, mData.clone());
        bundle.putBoolean(ARG_SELECT_COLOR_RESULT_ADD_KEY, isAdd);
        // The result goes to the parent fragment manager under mReqKey before this fragment is
        // removed.
        getParentFragmentManager().setFragmentResult(mReqKey, bundle);
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    /**
     * 根据颜色的RGB值设置colorSeekView进度
     *
     * @param rgb rgb
     */
    private void setColorSViewProgressByRgb(@Nullable int[] rgb) {
        // Inverse of the seek-bar scaling, also truncating: 127 gives 127 / 255 × 100 = 49.8, so
        // 49, meaning progress 50 comes back as 49 after a round trip.
        int rProgress = (int) ((rgb[0] / 255f) * 100);
        int gProgress = (int) ((rgb[1] / 255f) * 100);
        int bProgress = (int) ((rgb[2] / 255f) * 100);

        // Clamped so every progress value stays within 0–100.
        binding.csvRSelectCustomColor.setProgress(limitProgressValue(rProgress));
        binding.csvGSelectCustomColor.setProgress(limitProgressValue(gProgress));
        binding.csvBSelectCustomColor.setProgress(limitProgressValue(bProgress));

        binding.tvSelectCustomColorRCsv.setText(String.valueOf(rgb[0]));
        binding.tvSelectCustomColorGCsv.setText(String.valueOf(rgb[1]));
        binding.tvSelectCustomColorBCsv.setText(String.valueOf(rgb[2]));
    }

    /**
     * 显示RGB选择的颜色
     *
     * @param red   红色
     * @param green 绿色
     * @param blue  蓝色
     */
    private void setRGBShowShape(int red, int green, int blue) {
        // One pixel size serves as every corner radius and as the width and height of the bounds.
        int size = getResources().getDimensionPixelSize(R.dimen.dp_20);
        float roundRadius = size;
        // Eight values: an x and a y radius for each of the four corners.
        float[] outerRadii = new float[]{
                roundRadius, roundRadius,
                roundRadius, roundRadius,
                roundRadius, roundRadius,
                roundRadius, roundRadius};
        // Null inset and inner radii give a solid rounded rectangle without a hole.
        RoundRectShape roundRectShape = new RoundRectShape(outerRadii, null, null);
        ShapeDrawable drawable = new ShapeDrawable(roundRectShape);
        drawable.getPaint().setColor(Color.rgb(red, green, blue));
        Rect rectBounds = new Rect();
        rectBounds.top = 0;
        rectBounds.left = 0;
        rectBounds.bottom = size;
        rectBounds.right = size;
        drawable.setBounds(rectBounds);
        binding.tvRgbShow.setBackground(drawable);
    }

    private boolean leastOneColorThanZero(int rColorValue,
                                          int gColorValue,
                                          int bColorValue) {
        // True only when all three values are 0; then the toast is shown and false is returned.
        boolean challengeR = rColorValue == 0 && gColorValue == 0 && bColorValue == 0;
        if (challengeR) {
            getUiDelegate().showToastDialog(getString(R.string.least_save_one_color), ToastDialog.Type.ERROR);
        }
        return !challengeR;
    }

    /**
     * Clamps to 0–100, e.g. 130 becomes 100 and -5 becomes 0.
     */
    private int limitProgressValue(int progress) {
        if (progress > 100) {
            progress = 100;
        }
        if (progress < 0) {
            progress = 0;
        }
        return progress;
    }
}
