/*
 * Lets the user build a custom RGB colour and hands it back to the page that opened it as a
 * fragment result. An optional ColorBean and a request key arrive in the arguments, and initData
 * copies the bean into the three channel fields. Through rgbColorChange, those fields then drive
 * the picker, three 0..100 sliders, the value texts and a rounded swatch. The picker and the
 * sliders both write the same fields, and the sliders refuse to leave all three channels at zero.
 * Confirm writes the fields into the bean, posts it under the request key and closes the page.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689.setcolor;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elnorix.colorpickerdemo.colorpicker.view.ColorPickerListener;
import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.ColorBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.Fragment8621cSelectColorBinding;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;

import androidx.annotation.Nullable;
import imageutils.BitmapUtils;

/**
 * description : 自定义颜色选择页面
 */
@SuppressLint("NonConstantResourceId")
public class SelectColorFragment extends BaseFragment<Fragment8621cSelectColorBinding> {

    /**
     * Result bundle keys read by the opener: the boolean is true when no colour was passed in,
     * meaning the result is a new entry, and the data key holds the edited colour.
     */
    public static final String ARG_SELECT_COLOR_RESULT_ADD_KEY = "ARG_SELECT_COLOR_RESULT_ADD_KEY";
    public static final String ARG_SELECT_COLOR_RESULT_DATA_KEY = "ARG_SELECT_COLOR_RESULT_DATA_KEY";
    /**
     * Argument keys, used only by newInstance and initData.
     */
    private static final String ARG_SELECT_COLOR_KEY = "ARG_SELECT_COLOR_KEY";
    private static final String ARG_SELECT_COLOR_REQ_KEY = "ARG_SELECT_COLOR_REQ_KEY";

    /**
     * Current channel values in 0..255, starting at white; every control reads and writes these
     * instead of keeping its own copy.
     */
    private int mRedColor = 255;
    private int mGreenColor = 255;
    private int mBlueColor = 255;
    private String mReqKey;
    private ColorBean mData;

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public Fragment8621cSelectColorBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return Fragment8621cSelectColorBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments or without a bean, the fields keep 255 and mData stays null, so a
        // later confirm reports a first add.
        if (getArguments() != null) {
            mData = getArguments().getParcelable(ARG_SELECT_COLOR_KEY);
            mReqKey = getArguments().getString(ARG_SELECT_COLOR_REQ_KEY);
        }
        if (mData != null) {
            // Goes through rgbColorChange so the fields and all controls match the saved colour;
            // for example a bean of (255, 128, 0) puts the sliders at 100, 50 and 0.
            int color = Color.rgb(mData.getR(), mData.getG(), mData.getB());
            rgbColorChange(color);
        }
    }

    @Override
    public void initView() {
        // Built from the fields, so it picks up whatever colour initData left there; with no
        // colour passed in, the picker starts at white.
        int curColor = Color.rgb(mRedColor, mGreenColor, mBlueColor);
        binding.imageViewPicker.setInitialColor(curColor);
        // Each slider's start colour is a fully opaque pure red, green or blue.
        binding.csvRSelectCustomColor.setStartColor(Color.argb(255, 255, 0, 0));
        binding.csvGSelectCustomColor.setStartColor(Color.argb(255, 0, 255, 0));
        binding.csvBSelectCustomColor.setStartColor(Color.argb(255, 0, 0, 255));
        rgbColorChange(curColor);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // The back icon closes without setting a result; only confirm reports a colour.
        rxClickById(R.id.iv_select_custom_color_back).subscribe(unit -> ScheduleUtils.removeFragmentWithAnimation(this));
        rxClickById(R.id.tv_select_custom_color_confirm).subscribe(unit -> saveRgbSettings());

        binding.imageViewPicker.addColorPickerListener(new ColorPickerListener() {
            @Override
            public void onColorPicked(int color, boolean isCompositeCall, boolean isFromPaletteCall) {
                // Only composite picks are applied to the fields and controls; other picker
                // callbacks are ignored.
                if (isCompositeCall) {
                    rgbColorChange(color);
                }
            }
        });

        binding.csvRSelectCustomColor.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int viewId, int progress) {
            }

            @Override
            public void onColorSelected(int viewId, int progress) {
                // Clamps progress to 0..100 and scales it to a channel value with truncation:
                // progress 50 gives 127.5, stored as 127.
                progress = progress < 0 ? 0 : progress;
                progress = progress > 100 ? 100 : progress;
                int rColor = (int) ((progress / 100f) * 255);
                // A value that would make all three channels zero is rejected with a toast, and
                // the red field then keeps its old value.
                boolean flag = leastOneColorThanZero(rColor, mGreenColor, mBlueColor);
                if (flag) {
                    mRedColor = rColor;
                }
                // If the red field is already 0 while the rejection applies, it is raised to 1 so
                // the colour never ends up black; with green and blue at 0 and red left at 0 by
                // the picker, red becomes 1.
                if (mRedColor == 0 && !flag) mRedColor = 1;
                // This listener updates only the picker and this slider's number text; the R/G/B
                // labels and the swatch are set in rgbColorChange.
                binding.imageViewPicker.setInitialColor(Color.rgb(mRedColor, mGreenColor, mBlueColor));
                binding.tvSelectCustomColorRCsv.setText(String.valueOf(mRedColor));
            }
        });
        binding.csvGSelectCustomColor.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int viewId, int progress) {
            }

            @Override
            public void onColorSelected(int viewId, int progress) {
                // Same clamp, scaling and all-zero guard as the red slider, applied to the green
                // field.
                progress = progress < 0 ? 0 : progress;
                progress = progress > 100 ? 100 : progress;
                int bColor = (int) ((progress / 100f) * 255);
                boolean flag = leastOneColorThanZero(mRedColor, bColor, mBlueColor);
                if (flag) {
                    mGreenColor = bColor;
                }
                if (mGreenColor == 0 && !flag) mGreenColor = 1;
                binding.imageViewPicker.setInitialColor(Color.rgb(mRedColor, mGreenColor, mBlueColor));
                binding.tvSelectCustomColorGCsv.setText(String.valueOf(mGreenColor));
            }
        });
        binding.csvBSelectCustomColor.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int viewId, int progress) {
            }

            @Override
            public void onColorSelected(int viewId, int progress) {
                // Same steps as the red slider, applied to the blue field.
                progress = progress < 0 ? 0 : progress;
                progress = progress > 100 ? 100 : progress;
                int gColor = (int) ((progress / 100f) * 255);
                boolean flag = leastOneColorThanZero(mRedColor, mGreenColor, gColor);

                if (flag) {
                    mBlueColor = gColor;
                }
                if (mBlueColor == 0 && !flag) mBlueColor = 1;
                binding.imageViewPicker.setInitialColor(Color.rgb(mRedColor, mGreenColor, mBlueColor));
                binding.tvSelectCustomColorBCsv.setText(String.valueOf(mBlueColor));
            }
        });
    }

    /**
     * RGB不能全为0，全为0时提示并返回false
     */
    private boolean leastOneColorThanZero(int r, int g, int b) {
        // Shows the error toast as a side effect, so the caller gets the warning just by checking.
        if (r == 0 && g == 0 && b == 0) {
            getUiDelegate().showToastDialog(getString(R.string.least_save_one_color), ToastDialog.Type.ERROR);
            return false;
        }
        return true;
    }

    /**
     * 滑动条颜色变化
     */
    private void rgbColorChange(int rgbColor) {
        // Indices 0, 1 and 2 of the split are read as red, green and blue; the fields are
        // overwritten before the controls are refreshed so that every control shows the same
        // colour.
        int[] rgb = BitmapUtils.splitArgb(rgbColor);
        mRedColor = rgb[0];
        mGreenColor = rgb[1];
        mBlueColor = rgb[2];
        //设置progress
        setColorSViewProgressByRgb(rgb);
        //设置RGB颜色值文本
        binding.tvRedValue.setText(String.format("R:%s", getResources().getString(R.string.red, String.valueOf(mRedColor))));
        binding.tvGreenValue.setText(String.format("G:%s", getResources().getString(R.string.green, String.valueOf(mGreenColor))));
        binding.tvBlueValue.setText(String.format("B:%s", getResources().getString(R.string.blue, String.valueOf(mBlueColor))));
        setRGBShowShape(rgb[0], rgb[1], rgb[2]);
    }

    /**
     * progress限制值
     */
    private int limitProgressValue(int progress) {
        // Keeps the value passed to setProgress within 0..100.
        if (progress > 100) progress = 100;
        if (progress < 0) progress = 0;
        return progress;
    }

    /**
     * 根据rgb值设置 ColorSView的progress
     */
    private void setColorSViewProgressByRgb(@Nullable int[] rgb) {
        //根据颜色值设置progress
        int rp = (int) ((rgb[0] / 255f) * 100);
        // The inverse of the slider scaling, also truncated: 127 gives 49.8, so progress 49, one
        // below the progress 50 that produced 127.
        int gp = (int) ((rgb[1] / 255f) * 100);
        int bp = (int) ((rgb[2] / 255f) * 100);
        binding.csvRSelectCustomColor.setProgress(limitProgressValue(rp));
        binding.csvGSelectCustomColor.setProgress(limitProgressValue(gp));
        binding.csvBSelectCustomColor.setProgress(limitProgressValue(bp));
        // The number texts show the exact 0..255 values, not the truncated progress.
        binding.tvSelectCustomColorRCsv.setText(String.valueOf(rgb[0]));
        binding.tvSelectCustomColorGCsv.setText(String.valueOf(rgb[1]));
        binding.tvSelectCustomColorBCsv.setText(String.valueOf(rgb[2]));
    }

    /**
     * 设置RGB形状
     */
    private void setRGBShowShape(int r, int g, int b) {

        // The same dp_20 size serves as every corner radius and as the width and height of the
        // drawable bounds.
        int cornerSize = getResources().getDimensionPixelSize(R.dimen.dp_20);
        ShapeDrawable drawable = new ShapeDrawable();
        float[] outerRadius = new float[]{cornerSize, cornerSize, cornerSize, cornerSize,
                cornerSize, cornerSize, cornerSize, cornerSize};
        RoundRectShape roundRectShape = new RoundRectShape(outerRadius, null, null);
        drawable.setShape(roundRectShape);
        // The fill is the opaque colour built from the passed channels.
        drawable.getPaint().setColor(Color.rgb(r, g, b));
        Rect rect = new Rect();
        rect.top = 0;
        rect.left = 0;
        rect.bottom = cornerSize;
        rect.right = cornerSize;
        drawable.setBounds(rect);
        binding.tvRgbShow.setBackground(drawable);
    }

    /**
     * 保存RGB设置
     */
    private void saveRgbSettings() {
        // Without a request key there is nowhere to deliver the result, so confirm does nothing
        // and the page stays open.
        if (TextUtils.isEmpty(mReqKey)) {
            return;
        }
        boolean isFirstAdd = false;
        // No colour passed in means the user is creating one: a new bean is made and the result is
        // flagged as an add.
        if (mData == null) {
            mData = new ColorBean();
            isFirstAdd = true;
        }
        mData.setR(mRedColor);
        mData.setG(mGreenColor);
        mData.setB(mBlueColor);
        Bundle bundle = new Bundle();
        // The result carries mData.clone() instead of mData itself, and it is set before the page
        // is removed.
        bundle.putParcelable(ARG_SELECT_COLOR_RESULT_DATA_KEY, mData.clone());
        bundle.putBoolean(ARG_SELECT_COLOR_RESULT_ADD_KEY, isFirstAdd);
        getParentFragmentManager().setFragmentResult(mReqKey, bundle);
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        // Closes the page the same way the back icon does, with no result set.
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    /**
     * data may be null to start a new colour; reqKey is the result key the opener listens on, and
     * an empty one makes confirm do nothing.
     */
    public static SelectColorFragment newInstance(ColorBean data, String reqKey) {
        SelectColorFragment fragment = new SelectColorFragment();
        Bundle bundle = new Bundle();
        if (data != null) {
            bundle.putParcelable(ARG_SELECT_COLOR_KEY, data);
        }
        bundle.putString(ARG_SELECT_COLOR_REQ_KEY, reqKey);
        fragment.setArguments(bundle);
        return fragment;
    }
}
