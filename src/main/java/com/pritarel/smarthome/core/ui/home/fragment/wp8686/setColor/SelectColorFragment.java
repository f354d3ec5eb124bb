/*
 * Lets the user build one custom RGB colour, starting from a ColorBean passed in the arguments or
 * from white, and returns it to the screen that opened it through the parent FragmentManager's
 * fragment-result API. The three channel fields are the shared state. The colour picker and
 * rgbColorChange overwrite all three at once, while each seek bar changes only its own channel, in
 * 0–100 progress steps mapped to 0–255. initView builds its starting colour from the fields that
 * initData may fill, so initData has to run first. Confirm sends a copy of the colour under the
 * caller's request key and closes the page.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8686.setColor;

import android.annotation.SuppressLint;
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
 * 描述：灯蓝自定义颜色的视图操作类
 */
@SuppressLint("NonConstantResourceId")
public class SelectColorFragment extends BaseFragment<Fragment8621cSelectColorBinding> {

    /** 灯蓝传来的默认颜色数据的key */
    private static final String ARG_SELECT_COLOR_KEY = "ARG_SELECT_COLOR_KEY";

    /** 灯蓝CallBack返回数据默认的颜色数据使用的key */
    public static final String ARG_SELECT_COLOR_RESULT_DATA_KEY = "ARG_SELECT_COLOR_RESULT_DATA_KEY";

    /** 灯蓝CallBack返回数据标记本次为新增数据使用的key */
    public static final String ARG_SELECT_COLOR_RESULT_ADD_KEY = "ARG_SELECT_COLOR_RESULT_ADD_KEY";

    /** 灯蓝接收CallBack使用的key */
    private static final String ARG_SELECT_COLOR_REQ_KEY = "ARG_SELECT_COLOR_REQ_KEY";

    /** 自定义颜色的R值 */
    private int mRedColor = 0xff;

    /** 自定义颜色的G值 */
    private int mGreenColor = 0xff;

    /** 自定义颜色的B值 */
    private int mBlueColor = 0xff;

    /** 传入的颜色值 */
    private ColorBean mData;

    /** 接受回调数据的key */
    private String mReqKey;

    /**
     * 获取此页面的实例对象
     * @param data 传入的按钮的默认颜色值
     * @return 返回此Fragment的实例对象
     */
    public static SelectColorFragment newInstance(ColorBean data, String reqKey) {
        // The colour is stored only when non-null, and a missing colour later leaves mData null,
        // which saveRgbSettings treats as a new colour. The request key is stored even when null,
        // and a null or empty key makes confirm do nothing.
        SelectColorFragment fragment = new SelectColorFragment();
        Bundle arg = new Bundle();
        if (data != null) {
            arg.putParcelable(ARG_SELECT_COLOR_KEY, data);
        }
        arg.putString(ARG_SELECT_COLOR_REQ_KEY, reqKey);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public Fragment8621cSelectColorBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return Fragment8621cSelectColorBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // initView starts from the channel fields, so a passed colour has to be read and split
            // into those fields before initView runs.
            mData = getArguments().getParcelable(ARG_SELECT_COLOR_KEY);
            mReqKey = getArguments().getString(ARG_SELECT_COLOR_REQ_KEY);
        }

        if (mData != null) {
            // Routing the passed colour through rgbColorChange fills all three channel fields and
            // refreshes the bars, numbers, summary texts and swatch.
            rgbColorChange(android.graphics.Color.rgb(mData.getR(), mData.getG(), mData.getB()));
        }
    }

    @Override
    public void initView() {
        // With no passed colour the fields keep their defaults, giving rgb(255, 255, 255), white.
        int colorFillArgb = android.graphics.Color.rgb(mRedColor, mGreenColor, mBlueColor);
        // 设定初始颜色
        binding.imageViewPicker.setInitialColor(colorFillArgb);

        // 设定RGB调色条开始的颜色
        binding.csvRSelectCustomColor.setStartColor(android.graphics.Color.argb(0xff, 0xff, 0x00, 0x00));
        binding.csvGSelectCustomColor.setStartColor(android.graphics.Color.argb(0xff, 0x00, 0xff, 0x00));
        binding.csvBSelectCustomColor.setStartColor(android.graphics.Color.argb(0xff, 0x00, 0x00, 0xff));

        // Runs once the picker and bars are set up, so the bars, numbers, summary texts and swatch
        // all show the starting colour.
        rgbColorChange(colorFillArgb);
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
        // Back closes the page without setting any fragment result.
        rxClickById(R.id.iv_select_custom_color_back).subscribe(it -> {
            ScheduleUtils.removeFragmentWithAnimation(this);
        });

        rxClickById(R.id.tv_select_custom_color_confirm).subscribe(it -> {
            saveRgbSettings();
        });

        binding.imageViewPicker.addColorPickerListener(new ColorPickerListener() {
            @Override
            public void onColorPicked(int colorFillArgb, boolean thickness, boolean isPoint) {
                // Only picks reported with thickness true update the fields and views; all other
                // reports are ignored.
                if (thickness) {
                    rgbColorChange(colorFillArgb);
                }
            }
        });

        binding.csvRSelectCustomColor.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int id, int value) { }

            @Override
            public void onColorChanging(int id, int value) {
                // Progress is clamped to 0–100, then scaled to 0–255 and truncated: progress 50
                // gives 50 / 100 × 255 = 127.5, stored as 127.
                int resultR = (int) (limitProgressValue(value) / 100f * 255f);
                // The check uses the new red with the current green and blue. If all three would
                // be zero, an error toast is shown and red keeps its old value.
                boolean isLeastOne = leastOneColorThanZero(resultR, mGreenColor, mBlueColor);
                if (isLeastOne) {
                    mRedColor = resultR;
                }

                // 关闭所有颜色时，R默认给1
                if (mRedColor == 0 && !isLeastOne) {
                    // This branch runs only when all three fields are already zero, for example
                    // from a black passed colour, and turns (0, 0, 0) into (1, 0, 0), so the
                    // stored colour does not stay black.
                    mRedColor = 1;
                }

                // This listener itself refreshes only the picker colour and red's number; the
                // R/G/B summary texts and the swatch are left unchanged.
                binding.imageViewPicker.setInitialColor(android.graphics.Color.rgb(mRedColor, mGreenColor, mBlueColor));
                binding.tvSelectCustomColorRCsv.setText(String.valueOf(mRedColor));
            }
        });

        binding.csvGSelectCustomColor.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int id, int value) { }

            @Override
            public void onColorChanging(int id, int value) {
                // Green uses the same clamp, scale and all-zero guard as the red bar, with the new
                // green value in the middle slot.
                int resultG = (int) (limitProgressValue(value) / 100f * 255f);
                boolean isLeastOne = leastOneColorThanZero(mRedColor, resultG, mBlueColor);
                if (isLeastOne) {
                    mGreenColor = resultG;
                }

                // 关闭所有颜色时，G默认给1
                if (mGreenColor == 0 && !isLeastOne) {
                    mGreenColor = 1;
                }

                binding.imageViewPicker.setInitialColor(android.graphics.Color.rgb(mRedColor, mGreenColor, mBlueColor));
                binding.tvSelectCustomColorGCsv.setText(String.valueOf(mGreenColor));
            }
        });

        binding.csvBSelectCustomColor.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int id, int value) { }

            @Override
            public void onColorChanging(int id, int value) {
                // Blue uses the same clamp, scale and all-zero guard, with the new blue value in
                // the last slot.
                int resultB = (int) (limitProgressValue(value) / 100f * 255f);
                boolean isLeastOne = leastOneColorThanZero(mRedColor, mGreenColor, resultB);
                if (isLeastOne) {
                    mBlueColor = resultB;
                }

                // 关闭所有颜色时，B默认给1
                if (mBlueColor == 0 && !isLeastOne) {
                    mBlueColor = 1;
                }

                binding.imageViewPicker.setInitialColor(android.graphics.Color.rgb(mRedColor, mGreenColor, mBlueColor));
                binding.tvSelectCustomColorBCsv.setText(String.valueOf(mBlueColor));
            }
        });
    }

    /**
     * 通过rgb颜色值将页面进行改变
     * @param colorFillArgb 颜色值
     */
    private void rgbColorChange(int colorFillArgb) {
        // Indexes 0, 1 and 2 of the split result are read as red, green and blue, and all three
        // fields are replaced together.
        int[] rgbValue = BitmapUtils.splitArgb(colorFillArgb);

        mRedColor = rgbValue[0];
        mGreenColor = rgbValue[1];
        mBlueColor = rgbValue[2];

        setColorSViewProgressByRgb(rgbValue);

        // Each summary line puts the channel letter in front of a localised string that carries
        // the 0–255 value.
        binding.tvRedValue.setText(String.format("R:%s", getResources().getString(R.string.red, String.valueOf(mRedColor))));
        binding.tvGreenValue.setText(String.format("G:%s", getResources().getString(R.string.green, String.valueOf(mGreenColor))));
        binding.tvBlueValue.setText(String.format("B:%s", getResources().getString(R.string.blue, String.valueOf(mBlueColor))));

        // 修改右侧的色圆形色块显示样式
        setRGBShowShape(rgbValue[0], rgbValue[1], rgbValue[2]);
    }

    /**
     * 将修改后的参数传回给灯蓝，灯蓝处理完之后，渲染按钮颜色
     */
    private void saveRgbSettings() {
        // Without a request key, confirm returns at once: nothing is sent and the page stays open.
        if (TextUtils.isEmpty(mReqKey)) {
            return;
        }

        boolean isAdd = false;
        // When no colour was passed in, a fresh bean is created and the result is flagged as an
        // addition rather than an edit.
        if (mData == null) {
            mData = new ColorBean();
            isAdd = true;
        }

        mData.setR(mRedColor);
        mData.setG(mGreenColor);
        mData.setB(mBlueColor);

        Bundle arg = new Bundle();
        arg.putParcelable(ARG_SELECT_COLOR_RESULT_DATA_KEY, mData.clone());
        arg.putBoolean(ARG_SELECT_COLOR_RESULT_ADD_KEY, isAdd);
        // The bundle reaches whatever listener is registered under mReqKey on the parent
        // FragmentManager. The page is removed only after that.
        getParentFragmentManager().setFragmentResult(mReqKey, arg);

        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    /**
     * 根据rgb值设置调色条的进度和显示的数值
     * @param rgbIntData rgb值
     */
    private void setColorSViewProgressByRgb(@Nullable int[] rgbIntData) {
        // 总颜色最大为255
        final float colorMaxValue = 255f;

        // 调色条的最大宽度100
        final float colorSViewMaxValue = 100f;

        // Maps 0–255 back to 0–100 with truncation, so values can drift on a round trip: 200 gives
        // 78.4 → 78, and dragging to 78 later gives 198.
        int resultR = (int) (rgbIntData[0] / colorMaxValue * colorSViewMaxValue);
        int resultG = (int) (rgbIntData[1] / colorMaxValue * colorSViewMaxValue);
        int resultB = (int) (rgbIntData[2] / colorMaxValue * colorSViewMaxValue);

        // 限制调色条的进度范围
        binding.csvRSelectCustomColor.setProgress(limitProgressValue(resultR));
        binding.csvGSelectCustomColor.setProgress(limitProgressValue(resultG));
        binding.csvBSelectCustomColor.setProgress(limitProgressValue(resultB));

        // The number labels show the raw 0–255 channel values, not the 0–100 progress.
        binding.tvSelectCustomColorRCsv.setText(String.valueOf(rgbIntData[0]));
        binding.tvSelectCustomColorGCsv.setText(String.valueOf(rgbIntData[1]));
        binding.tvSelectCustomColorBCsv.setText(String.valueOf(rgbIntData[2]));
    }

    /**
     * 根据R、G、B的数值，设置右侧展示颜色的形状
     * @param r 颜色R值
     * @param g 颜色G值
     * @param b 颜色B值
     */
    private void setRGBShowShape(int r, int g, int b) {
        // dp_20 in pixels is used both as every corner radius and as the side of the bounds,
        // giving a rounded square. The eight radii are x/y pairs for the four corners, and the
        // null inner parts make it solid.
        int dp20 = getResources().getDimensionPixelSize(R.dimen.dp_20);
        float roundRadius = dp20;
        float[] OuterR = new float[]{roundRadius, roundRadius, roundRadius, roundRadius, roundRadius, roundRadius, roundRadius, roundRadius};
        // 创建圆角矩形
        RoundRectShape roundRectShape = new RoundRectShape(OuterR, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        // 设置画笔颜色
        shapeDrawable.getPaint().setColor(android.graphics.Color.rgb(r, g, b));
        // 设置矩形大小
        Rect rect = new Rect();//实例化这个对象
        rect.top = 0;
        rect.left = 0;
        rect.bottom = dp20;
        rect.right = dp20;
        shapeDrawable.setBounds(rect);
        binding.tvRgbShow.setBackground(shapeDrawable);
    }

    /**
     * 自定义颜色时，是否至少将其中一个颜色设置不为0，防止出现没有颜色的情况
     * @param r R值
     * @param g G值
     * @param b B值
     * @return 是否至少有一个颜色不为0
     */
    private boolean leastOneColorThanZero(int r, int g, int b) {
        // An error toast is shown on every call where all three values are zero, so it can repeat
        // within one drag.
        final boolean isZero = r == 0 && g == 0 && b == 0;

        if (isZero) {
            getUiDelegate().showToastDialog(getString(R.string.least_save_one_color), ToastDialog.Type.ERROR);
        }

        return !isZero;
    }

    /**
     * 将设置的参数值限制在0～100之间
     * @param value 设置的参数值
     * @return 0～100之间的值
     */
    private int limitProgressValue(int value) {
        // Out-of-range values are pinned to the nearest end, for example 120 → 100 and −5 → 0.
        if (value > 100) {
            value = 100;
        }

        if (value < 0) {
            value = 0;
        }

        return value;
    }
}
