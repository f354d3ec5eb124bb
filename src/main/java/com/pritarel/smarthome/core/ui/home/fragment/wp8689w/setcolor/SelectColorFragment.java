/*
 * Lets the user pick an RGB colour and passes it back to the screen that opened it through the
 * parent FragmentManager's fragment results. newInstance stores an optional starting ColorBean and
 * a request key in the arguments. initData reads them, initView seeds the wheel picker and three
 * sliders, and setListener wires the wheel, the sliders and the two buttons. The current colour
 * lives in the three component fields: rgbColorChange overwrites all of them from a whole colour,
 * while each slider updates only its own component. Confirming writes the fields into the bean and
 * posts it under the request key before closing.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689w.setcolor;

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
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.ColorBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.Fragment8621cSelectColorBinding;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;

import imageutils.BitmapUtils;

@SuppressLint("NonConstantResourceId")
public class SelectColorFragment extends BaseFragment<Fragment8621cSelectColorBinding> {

    /**
     * The argument keys are private because only newInstance writes them. The two result keys are
     * public so the requester can read the bundle that saveRgbSettings posts.
     */
    private static final String ARG_SELECT_COLOR_KEY = "ARG_SELECT_COLOR_KEY";
    private static final String ARG_SELECT_COLOR_REQ_KEY = "ARG_SELECT_COLOR_REQ_KEY";
    public static final String ARG_SELECT_COLOR_RESULT_DATA_KEY = "ARG_SELECT_COLOR_RESULT_DATA_KEY";
    public static final String ARG_SELECT_COLOR_RESULT_ADD_KEY = "ARG_SELECT_COLOR_RESULT_ADD_KEY";

    /**
     * Current colour components, each from 0 to 255. They start as white and are the values that
     * saveRgbSettings sends back.
     */
    private int mRedColor = 255;
    private int mGreenColor = 255;
    private int mBlueColor = 255;

    /**
     * The bean being edited. Null means a new colour is being created, which saveRgbSettings
     * reports through the add flag.
     */
    private ColorBean mData;
    /**
     * Fragment-result key that the result is posted under. Without it, confirming does nothing.
     */
    private String mReqKey;

    @Override
    public Fragment8621cSelectColorBinding createViewBinding(LayoutInflater layoutInflater, ViewGroup container) {
        return Fragment8621cSelectColorBinding.inflate(layoutInflater, container, false);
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
        // Only an existing bean replaces the white default; with no bean the fields keep 255, 255,
        // 255.
        if (mData != null) {
            rgbColorChange(Color.rgb(mData.getR(), mData.getG(), mData.getB()));
        }
    }

    @Override
    public void initView() {
        // Seeds the wheel from whatever the fields hold at this point, then uses rgbColorChange to
        // bring the sliders, labels and swatch in line with it.
        int curColor = Color.rgb(mRedColor, mGreenColor, mBlueColor);
        binding.imageViewPicker.setInitialColor(curColor);

        // Each slider's start colour is its full-intensity primary: opaque red, green or blue.
        binding.csvRSelectCustomColor.setStartColor(Color.argb(255, 255, 0, 0));
        binding.csvGSelectCustomColor.setStartColor(Color.argb(255, 0, 255, 0));
        binding.csvBSelectCustomColor.setStartColor(Color.argb(255, 0, 0, 255));

        rgbColorChange(curColor);
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {

        rxClickById(R.id.iv_select_custom_color_back).subscribe(o -> ScheduleUtils.removeFragmentWithAnimation(this));

        rxClickById(R.id.tv_select_custom_color_confirm).subscribe(o -> saveRgbSettings());

        // Changes not made by the user are ignored, so only drags on the wheel reset all three
        // components and the sliders.
        binding.imageViewPicker.addColorPickerListener((color, fromUser, shouldPropagate) -> {
            if (!fromUser) return;
            rgbColorChange(color);
        });

        binding.csvRSelectCustomColor.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int r, int progress) {

            }

            @Override
            public void onColorSelected(int color, int progress) {
                // Progress is clamped to 0..100 and scaled to 0..255 with truncation, so 50 gives
                // 127.5, which is stored as 127.
                if (progress < 0) {
                    progress = 0;
                }
                if (progress > 100) {
                    progress = 100;
                }
                int r = (int) ((progress / 100F) * 255F);
                // Black is refused. If the new red would make all three components zero, a toast
                // is shown and the old red is kept.
                boolean isCanSet = leastOneColorThanZero(r, mGreenColor, mBlueColor);
                if (isCanSet) {
                    mRedColor = r;
                }
                // If red is already zero when the refusal fires, it is raised to 1 so the stored
                // colour does not stay all zero.
                if (mRedColor == 0 && !isCanSet) mRedColor = 1;
                // Only the wheel and this slider's number label are refreshed here. The R/G/B
                // texts and the swatch are updated only by rgbColorChange.
                binding.imageViewPicker.setInitialColor(Color.rgb(mRedColor, mGreenColor, mBlueColor));
                binding.tvSelectCustomColorRCsv.setText(String.valueOf(mRedColor));
            }
        });

        binding.csvGSelectCustomColor.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int g, int progress) {

            }

            @Override
            public void onColorSelected(int color, int progress) {
                if (progress < 0) {
                    progress = 0;
                }
                if (progress > 100) {
                    progress = 100;
                }
                // Uses the same clamping, scaling, black check and raise-to-1 rule as the red
                // slider, applied to green.
                int g = (int) ((progress / 100F) * 255F);
                boolean isCanSet = leastOneColorThanZero(mRedColor, g, mBlueColor);
                if (isCanSet) mGreenColor = g;
                if (mGreenColor == 0 && !isCanSet) mGreenColor = 1;
                binding.imageViewPicker.setInitialColor(Color.rgb(mRedColor, mGreenColor, mBlueColor));
                binding.tvSelectCustomColorGCsv.setText(String.valueOf(mGreenColor));
            }
        });

        binding.csvBSelectCustomColor.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int b, int progress) {

            }

            @Override
            public void onColorSelected(int color, int progress) {
                if (progress < 0) {
                    progress = 0;
                }
                if (progress > 100) {
                    progress = 100;
                }
                // Uses the same clamping, scaling, black check and raise-to-1 rule as the red
                // slider, applied to blue.
                int b = (int) ((progress / 100F) * 255F);
                boolean isCanSet = leastOneColorThanZero(mRedColor, mGreenColor, b);
                if (isCanSet) mBlueColor = b;
                if (mBlueColor == 0 && !isCanSet) mBlueColor = 1;
                binding.imageViewPicker.setInitialColor(Color.rgb(mRedColor, mGreenColor, mBlueColor));
                binding.tvSelectCustomColorBCsv.setText(String.valueOf(mBlueColor));
            }
        });
    }

    /**
     * 所有颜色加起来不能等于0
     *
     * @param r red color
     * @param g green color
     * @param b blue color
     * @return false 等于 true 不等于
     */
    private boolean leastOneColorThanZero(int r, int g, int b) {
        // Shows the error toast itself whenever it returns false, so the slider listeners show no
        // toast of their own.
        boolean isEqZero = r == 0 && g == 0 && b == 0;
        if (isEqZero) {
            getUiDelegate().showToastDialog(getString(R.string.least_save_one_color), ToastDialog.Type.ERROR);
        }
        return !isEqZero;
    }

    /**
     * Keeps a computed slider progress within 0..100 before it is applied.
     */
    private int limitProgressValue(int pro) {
        if (pro > 100) {
            pro = 100;
        }
        if (pro < 0) {
            pro = 0;
        }
        return pro;
    }

    private void rgbColorChange(int color) {
        // The code reads indexes 0, 1 and 2 as red, green and blue, and keeps no alpha.
        int[] rgb = BitmapUtils.splitArgb(color);
        mRedColor = rgb[0];
        mGreenColor = rgb[1];
        mBlueColor = rgb[2];
        // Moves the sliders to match the colour.
        setColorSViewProgressByRgb(rgb);
        // Each label puts the component value into a localized string behind a fixed letter
        // prefix.
        binding.tvRedValue.setText(String.format("R:%s", getResources().getString(R.string.red, String.valueOf(mRedColor))));
        binding.tvGreenValue.setText(String.format("G:%s", getResources().getString(R.string.green, String.valueOf(mGreenColor))));
        binding.tvBlueValue.setText(String.format("B:%s", getResources().getString(R.string.blue, String.valueOf(mBlueColor))));
        setRGBShowShape(rgb[0], rgb[1], rgb[2]);
    }

    private void setColorSViewProgressByRgb(int[] rgb) {
        // This is the inverse of the slider scaling: 128 gives 50.2, which becomes progress 50.
        // The exact 0..255 values go into the number labels beside the sliders.
        int r = (int) ((rgb[0] / 255F) * 100F);
        int g = (int) ((rgb[1] / 255F) * 100F);
        int b = (int) ((rgb[2] / 255F) * 100F);
        binding.csvRSelectCustomColor.setProgress(limitProgressValue(r));
        binding.csvGSelectCustomColor.setProgress(limitProgressValue(g));
        binding.csvBSelectCustomColor.setProgress(limitProgressValue(b));
        binding.tvSelectCustomColorRCsv.setText(String.valueOf(rgb[0]));
        binding.tvSelectCustomColorGCsv.setText(String.valueOf(rgb[1]));
        binding.tvSelectCustomColorBCsv.setText(String.valueOf(rgb[2]));
    }

    /**
     * @param red   红色
     * @param green 绿色
     * @param blue  蓝色
     */
    private void setRGBShowShape(int red, int green, int blue) {
        // The swatch is a square one dp_20 on each side, with all eight corner radii equal to that
        // size. It is filled with the given colour and set as the background of tvRgbShow.
        int size = getResources().getDimensionPixelSize(R.dimen.dp_20);
        float[] outerR = new float[]{ // 外接圆的半径，8个值，左上、右上、右下、左下
                size, size, size, size, size, size, size, size};
        RoundRectShape rr = new RoundRectShape(outerR, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(rr);
        //↓↓↓ 设置颜色
        shapeDrawable.getPaint().setColor(Color.rgb(red, green, blue));
        Rect rect = new Rect();
        rect.top = 0;
        rect.left = 0;
        rect.bottom = size;
        rect.right = size;
        //指定填充区域
        shapeDrawable.setBounds(rect);
        //渲染shapeDrawable对象
        binding.tvRgbShow.setBackground(shapeDrawable);
    }

    /**
     * 将所选颜色回传给请求方并关闭界面
     */
    private void saveRgbSettings() {
        // Without a request key there is nowhere to send the result, so the tap is ignored and the
        // fragment stays open.
        if (TextUtils.isEmpty(mReqKey)) {
            return;
        }
        // A missing bean means a new entry: one is created, and isAdd tells the requester to add
        // it rather than update an existing one.
        boolean isAdd = false;
        if (mData == null) {
            isAdd = true;
            mData = new ColorBean();
        }
        mData.setR(mRedColor);
        mData.setG(mGreenColor);
        mData.setB(mBlueColor);
        Bundle resultBundle = new Bundle();
        //储存数据到 bundle
        resultBundle.putParcelable(ARG_SELECT_COLOR_RESULT_DATA_KEY, mData.clone());
        resultBundle.putBoolean(ARG_SELECT_COLOR_RESULT_ADD_KEY, isAdd);
        // The result goes to the parent FragmentManager under mReqKey, and the fragment is removed
        // only after it is posted.
        getParentFragmentManager().setFragmentResult(mReqKey, resultBundle);
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    public static SelectColorFragment newInstance(ColorBean data, String reqKey) {
        SelectColorFragment fragment = new SelectColorFragment();
        Bundle args = new Bundle();
        // The bean is optional, but the request key is always stored, even when it is null.
        if (data != null) {
            args.putParcelable(ARG_SELECT_COLOR_KEY, data);
        }
        args.putString(ARG_SELECT_COLOR_REQ_KEY, reqKey);
        fragment.setArguments(args);
        return fragment;
    }
}
