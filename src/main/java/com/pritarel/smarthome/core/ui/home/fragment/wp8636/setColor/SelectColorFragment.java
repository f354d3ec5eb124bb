/*
 * Lets the user build an RGB colour with a colour wheel and three seek bars, then returns it to
 * the parent fragment manager. newInstance stores an optional ColorBean and a request key as
 * arguments. initData reads them and, when a bean is present, loads its colour into mRedColor,
 * mGreenColor and mBlueColor, and initView seeds the wheel from those fields (white when no bean
 * was given). The wheel listener and the three seek-bar listeners all write into the same three
 * fields, and the confirm button hands them to saveRgbSettings, which publishes them under the
 * request key.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8636.setColor;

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

import androidx.annotation.NonNull;

import imageutils.BitmapUtils;

/**
 * description:rgb灯的自定义颜色
 */
@SuppressLint("NonConstantResourceId")
public class SelectColorFragment extends BaseFragment<Fragment8621cSelectColorBinding> {
    /**
     * Argument keys written by newInstance and read back in initData.
     */
    private static final String ARG_SELECT_COLOR_KEY = "ARG_SELECT_COLOR_KEY";
    private static final String ARG_SELECT_COLOR_REQ_KEY = "ARG_SELECT_COLOR_REQ_KEY";
    /**
     * Result keys are public so the receiver registered for the request key can read the colour
     * and whether it is a new entry.
     */
    public static final String ARG_SELECT_COLOR_RESULT_DATA_KEY = "ARG_SELECT_COLOR_RESULT_DATA_KEY";
    public static final String ARG_SELECT_COLOR_RESULT_ADD_KEY = "ARG_SELECT_COLOR_RESULT_ADD_KEY";

    /**
     * Null means a new colour is being created: saveRgbSettings then builds a fresh ColorBean and
     * reports it as an addition.
     */
    private ColorBean mData;
    /**
     * When null or empty, the confirm button does nothing, because no result can be addressed.
     */
    private String mReqKey;

    /**
     * Current channel values in 0–255, defaulting to white; they are the single source for the
     * wheel, labels, preview swatch and the saved result.
     */
    private int mRedColor = 255, mGreenColor = 255, mBlueColor = 255;

    @Override
    public Fragment8621cSelectColorBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return Fragment8621cSelectColorBinding.inflate(inflater, container, false);
    }

    /**
     * A null data is left out of the bundle, so initData reads null and the fragment treats the
     * result as an addition.
     */
    public static SelectColorFragment newInstance(ColorBean data, String key) {
        SelectColorFragment fragment = new SelectColorFragment();
        Bundle bundle = new Bundle();
        if (data != null) {
            bundle.putParcelable(ARG_SELECT_COLOR_KEY, data);
        }
        bundle.putString(ARG_SELECT_COLOR_REQ_KEY, key);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 切换色轮的颜色
     *
     * @param port int
     */
    private void rgbColorChange(int port) {
        // Indices 0, 1 and 2 are taken as red, green and blue.
        int[] colors = BitmapUtils.splitArgb(port);
        mRedColor = colors[0];
        mGreenColor = colors[1];
        mBlueColor = colors[2];

        // Moves the three seek bars and their numeric labels to match the new colour before the
        // R/G/B text and swatch are refreshed.
        setColorSViewProgressByRgb(colors);
        //显示选择的rgb颜色值到 rgb对应的显示区域
        binding.tvRedValue.setText(String.format("R:%s", getResources().getString(R.string.red, String.valueOf(mRedColor))));
        binding.tvGreenValue.setText(String.format("G:%s", getResources().getString(R.string.green, String.valueOf(mGreenColor))));
        binding.tvBlueValue.setText(String.format("B:%s", getResources().getString(R.string.blue, String.valueOf(mBlueColor))));
        // Repaints the preview swatch with the same channel values.
        setRGBShowShape(colors[0], colors[1], colors[2]);
    }

    /**
     * 保存rgb设置数据
     */
    private void saveRgbSettings() {
        // Returns without closing the fragment.
        if (TextUtils.isEmpty(mReqKey)) {
            return;
        }
        // isAdd is true only when no bean came in through the arguments.
        boolean isAdd = false;
        if (mData == null) {
            isAdd = true;
            mData = new ColorBean();
        }
        mData.setR(mRedColor);
        mData.setG(mGreenColor);
        mData.setB(mBlueColor);
        Bundle data = new Bundle();
        // A clone of the updated bean is placed in the result.
        data.putParcelable(ARG_SELECT_COLOR_RESULT_DATA_KEY, mData.clone());
        data.putBoolean(ARG_SELECT_COLOR_RESULT_ADD_KEY, isAdd);
        // The result goes to whichever listener is registered on the parent fragment manager under
        // mReqKey, and only then is this fragment removed.
        getParentFragmentManager().setFragmentResult(mReqKey, data);
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    /**
     * 根据rgb颜色值 设置对应的进度值
     *
     * @param colors 作为进度的颜色值
     */
    private void setColorSViewProgressByRgb(@NonNull int[] colors) {
        // Converts 0–255 channels to the bars' 0–100 scale, e.g. 128 / 255 * 100 = 50.196,
        // truncated to 50 by the int cast.
        float red = colors[0] / 255F * 100F;
        float green = colors[1] / 255F * 100F;
        float blue = colors[2] / 255F * 100F;
        binding.csvRSelectCustomColor.setProgress(limitProgressValue((int) red));
        binding.csvGSelectCustomColor.setProgress(limitProgressValue((int) green));
        binding.csvBSelectCustomColor.setProgress(limitProgressValue((int) blue));

        // The labels beside the bars show the raw 0–255 values, not the percentages.
        binding.tvSelectCustomColorRCsv.setText(String.valueOf(colors[0]));
        binding.tvSelectCustomColorGCsv.setText(String.valueOf(colors[1]));
        binding.tvSelectCustomColorBCsv.setText(String.valueOf(colors[2]));
    }

    private void setRGBShowShape(int r, int g, int b) {
        // All eight corner radii and both sides of the bounds use the same dp_20 size.
        int size = getResources().getDimensionPixelSize(R.dimen.dp_20);
        float[] radii = new float[]{size, size, size, size, size, size, size, size};
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(radii, null, null));
        shapeDrawable.getPaint().setColor(Color.rgb(r, g, b));
        Rect mRect = new Rect();
        mRect.top = 0;
        mRect.left = 0;
        mRect.bottom = size;
        mRect.right = size;
        shapeDrawable.setBounds(mRect);
        binding.tvRgbShow.setBackground(shapeDrawable);
    }

    /**
     * 限制进度的值（小等于100 大等于0）
     *
     * @param value 进度值
     * @return 限制后的进度值
     */
    private int limitProgressValue(int value) {
        // Clamps to 0–100, e.g. 120 becomes 100 and -3 becomes 0.
        if (value > 100) {
            value = 100;
        }
        if (value < 0) {
            value = 0;
        }
        return value;
    }

    /**
     * 最少要有一种颜色的值大于0
     *
     * @param r r颜色
     * @param g g颜色
     * @param b b颜色
     * @return true   至少有一种颜色的值大于0
     * false  r g b 三种颜色的值都为0
     */
    private boolean leastOneColorThanZero(int r, int g, int b) {
        // Besides returning the result, this shows an error toast when all three are zero, so each
        // rejected seek-bar change produces one toast.
        boolean allZero = (r == 0 && g == 0 && b == 0);
        if (allZero) {
            getUiDelegate().showToastDialog(getString(R.string.least_save_one_color), ToastDialog.Type.ERROR);
        }
        return !allZero;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The bean may be absent even when arguments exist; mReqKey is read either way.
        if (getArguments() != null) {
            mData = getArguments().getParcelable(ARG_SELECT_COLOR_KEY);
            mReqKey = getArguments().getString(ARG_SELECT_COLOR_REQ_KEY);
        }
        if (mData != null) {
            // Packs the saved channels into one colour so rgbColorChange can split it and refresh
            // every view from the bean.
            rgbColorChange(Color.rgb(mData.getR(), mData.getG(), mData.getB()));
        }
    }

    @Override
    public void initView() {
        // Built from the fields, which are still white unless initData loaded a bean.
        int port = Color.rgb(mRedColor, mGreenColor, mBlueColor);
        binding.imageViewPicker.setInitialColor(port);

        //给自定义颜色选择区域的三个颜色赋值
        binding.csvRSelectCustomColor.setStartColor(Color.argb(255, 255, 0, 0));
        binding.csvGSelectCustomColor.setStartColor(Color.argb(255, 0, 255, 0));
        binding.csvBSelectCustomColor.setStartColor(Color.argb(255, 0, 0, 255));

        rgbColorChange(port);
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
        // The back icon also closes without a result; only confirm saves.
        rxClickById(R.id.iv_select_custom_color_back)
                .subscribe(o -> ScheduleUtils.removeFragmentWithAnimation(this));

        rxClickById(R.id.tv_select_custom_color_confirm).subscribe(o -> saveRgbSettings());

        //色环拖转的监听
        binding.imageViewPicker.addColorPickerListener(new ColorPickerListener() {
            @Override
            public void onColorPicked(int color, boolean fromUser, boolean redraw) {
                // Only user-driven picks are applied, so wheel updates with fromUser false do not
                // overwrite the fields or labels.
                if (fromUser) {
                    rgbColorChange(color);
                }
            }
        });

        //自定义颜色区域的三个OndragListener监听
        binding.csvRSelectCustomColor.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int max, int value) {
                //限制进度在 >=0 <=100
                if (value < 0) {
                    // Percent to channel: 50 gives 0.5 * 255 = 127.5, truncated to 127; 100 gives
                    // 255.
                    value = 0;
                }
                if (value > 100) {
                    value = 100;
                }
                float rPValue = value / 100F;
                int newRColor = (int) (rPValue * 255F);

                // A value that would make all three channels zero is rejected, and red keeps its
                // previous value.
                boolean hasNonZero = leastOneColorThanZero(newRColor, mGreenColor, mBlueColor);
                if (hasNonZero) {
                    mRedColor = newRColor;
                }

                // Red can still be zero here only when all channels were already zero, e.g. a
                // (0,0,0) bean; red is then raised to 1 so the colour is never black.
                if (mRedColor == 0 && !hasNonZero) {
                    mRedColor = 1;
                }

                // The wheel shows the accepted colour, and the label shows the accepted value,
                // which differs from the dragged one after a rejection.
                binding.imageViewPicker.setInitialColor(Color.rgb(mRedColor, mGreenColor, mBlueColor));
                binding.tvSelectCustomColorRCsv.setText(String.valueOf(mRedColor));

            }

            // Left empty: intermediate movement does not change the fields; only onColorSelected
            // does.
            @Override
            public void onColorChanging(int max, int value) {
            }
        });

        // Same conversion and all-zero rule as the red bar, applied to green.
        binding.csvGSelectCustomColor.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int max, int value) {
                //限制进度在 >=0 <=100
                if (value < 0) {
                    value = 0;
                }
                if (value > 100) {
                    value = 100;
                }
                float currentPValue = value / 100F;
                int newGColor = (int) (currentPValue * 255F);

                boolean hasNonZero = leastOneColorThanZero(mRedColor, newGColor, mBlueColor);
                if (hasNonZero) {
                    mGreenColor = newGColor;
                }
                if (mGreenColor == 0 && !hasNonZero) {
                    mGreenColor = 1;
                }
                binding.imageViewPicker.setInitialColor(Color.rgb(mRedColor, mGreenColor, mBlueColor));
                binding.tvSelectCustomColorGCsv.setText(String.valueOf(mGreenColor));
            }

            @Override
            public void onColorChanging(int max, int value) {
            }
        });

        // Same conversion and all-zero rule as the red bar, applied to blue.
        binding.csvBSelectCustomColor.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int max, int value) {
                //限制进度在 >=0 <=100
                if (value < 0) {
                    value = 0;
                }
                if (value > 100) {
                    value = 100;
                }
                float currentPValue = value / 100F;
                int newBColor = (int) (currentPValue * 255F);

                boolean hasNonZero = leastOneColorThanZero(mRedColor, mGreenColor, newBColor);
                if (hasNonZero) {
                    mBlueColor = newBColor;
                }

                if (mBlueColor == 0 && !hasNonZero) {
                    mBlueColor = 1;
                }

                binding.imageViewPicker.setInitialColor(Color.rgb(mRedColor, mGreenColor, mBlueColor));
                binding.tvSelectCustomColorBCsv.setText(String.valueOf(mBlueColor));
            }

            @Override
            public void onColorChanging(int max, int value) {
            }
        });
    }
}
