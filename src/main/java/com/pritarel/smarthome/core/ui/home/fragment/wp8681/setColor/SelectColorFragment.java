/*
 * Lets the user build an RGB color from either a color-picker image or three channel sliders, then
 * hands it back to the screen that opened it. newInstance packs an optional ColorBean and a
 * request key into the arguments. initData reads them back and, when a bean is present, pushes its
 * channels through rgbColorChange, which stores them in the three channel fields and redraws the
 * sliders, labels and preview swatch. Each slider listener updates one channel and refuses to let
 * all three reach zero. Confirm posts a copy of the bean under the request key, with a flag saying
 * whether the bean was newly created.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.setColor;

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

import imageutils.BitmapUtils;

import androidx.annotation.Nullable;

@SuppressLint("NonConstantResourceId")
public class SelectColorFragment extends BaseFragment<Fragment8621cSelectColorBinding> {
    /**
     * Two private keys carry the incoming bean and the request key that the result is posted
     * under; the two public keys name the entries of the result bundle the caller reads.
     */
    private static final String ARG_SELECT_COLOR_REQ_KEY = "ARG_SELECT_COLOR_REQ_KEY";
    private static final String ARG_SELECT_COLOR_KEY = "ARG_SELECT_COLOR_KEY";
    public static final String ARG_SELECT_COLOR_RESULT_DATA_KEY = "ARG_SELECT_COLOR_RESULT_DATA_KEY";
    public static final String ARG_SELECT_COLOR_RESULT_ADD_KEY = "ARG_SELECT_COLOR_RESULT_ADD_KEY";

    private String mReqKey;
    /**
     * The current channels are each 0..255. They start at white and are the values written into
     * the bean on confirm.
     */
    private int mRedColor = 255;
    private int mGreenColor = 255;
    private int mBlueColor = 255;
    /**
     * The bean being edited. Null means a new color is being created, which saveRgbSettings
     * reports as an add.
     */
    private ColorBean mData;

    @Override
    public Fragment8621cSelectColorBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return Fragment8621cSelectColorBinding.inflate(inflater, container, false);
    }

    /**
     * 其中最少有一个颜色大于0，否则提示错误
     *
     * @return r,g,b 至少其中一个大于0
     */
    private boolean leastOneColorThanZero(int r, int g, int b) {
        boolean rIsZero = r == 0;
        boolean gIsZero = g == 0;
        boolean bIsZero = b == 0;
        // Only the all-zero case fails: (0,0,0) shows the error toast and returns false, while
        // (0,0,1) passes with no toast.
        if (rIsZero && gIsZero && bIsZero) {
            getUiDelegate().showToastDialog(getString(R.string.least_save_one_color), ToastDialog.Type.ERROR);
            return false;
        }
        return true;
    }

    /**
     * Clamps a slider position to 0..100; for example 130 becomes 100 and -5 becomes 0.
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

    public static SelectColorFragment newInstance(ColorBean colorBean, String reqKey) {
        SelectColorFragment fragment = new SelectColorFragment();
        Bundle args = new Bundle();
        // A null bean leaves the key absent, so initData reads null and the screen starts in add
        // mode on white.
        if (colorBean != null) {
            args.putParcelable(ARG_SELECT_COLOR_KEY, colorBean);
        }
        args.putString(ARG_SELECT_COLOR_REQ_KEY, reqKey);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 选中颜色后，对rgb颜色的即时显示更改
     */
    private void rgbColorChange(int rgb) {
        // Only the first three entries of the split array are used, taken as red, green and blue.
        int[] argb = BitmapUtils.splitArgb(rgb);
        mRedColor = argb[0];
        mGreenColor = argb[1];
        mBlueColor = argb[2];
        // Sliders, numeric labels, R/G/B text and preview are all refreshed from the same array,
        // so each view shows the color just chosen.
        setColorSViewProgressByRgb(argb);
        binding.tvRedValue.setText(String.format("R:%s", getResources().getString(R.string.red, String.valueOf(mRedColor))));
        binding.tvGreenValue.setText(String.format("G:%s", getResources().getString(R.string.green, String.valueOf(mGreenColor))));
        binding.tvBlueValue.setText(String.format("B:%s", getResources().getString(R.string.blue, String.valueOf(mBlueColor))));
        setRGBShowShape(argb[0], argb[1], argb[2]);
    }

    /**
     * 将当前的rgb颜色保存，交给上一个页面处理
     */
    private void saveRgbSettings() {
        // With no request key there is no receiver for the result, so confirm does nothing and the
        // screen stays open.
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
        // The caller gets the bundle through a result listener on the same fragment manager and
        // key. The fragment is removed right after posting.
        getParentFragmentManager().setFragmentResult(mReqKey, bundle);
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    private void setColorSViewProgressByRgb(@Nullable int[] argb) {
        // Maps 0..255 onto slider percent by truncation: 255 gives 100, and 127 gives 49.8, so 49.
        int rProgress = (int) ((argb[0] / 255f) * 100);
        int gProgress = (int) ((argb[1] / 255f) * 100);
        int bProgress = (int) ((argb[2] / 255f) * 100);
        binding.csvRSelectCustomColor.setProgress(limitProgressValue(rProgress));
        binding.csvGSelectCustomColor.setProgress(limitProgressValue(gProgress));
        binding.csvBSelectCustomColor.setProgress(limitProgressValue(bProgress));
        // The numeric labels show the raw 0..255 values, not the percent.
        binding.tvSelectCustomColorRCsv.setText(String.valueOf(argb[0]));
        binding.tvSelectCustomColorGCsv.setText(String.valueOf(argb[1]));
        binding.tvSelectCustomColorBCsv.setText(String.valueOf(argb[2]));
    }

    private void setRGBShowShape(int red, int green, int blue) {
        int cornerPx = getResources().getDimensionPixelSize(R.dimen.dp_20);
        // RoundRectShape takes an x and a y radius for each corner, so eight equal values round
        // all four corners by dp_20.
        float[] radius = new float[]{cornerPx, cornerPx, cornerPx, cornerPx, cornerPx, cornerPx, cornerPx, cornerPx};
        RoundRectShape roundRectShape = new RoundRectShape(radius, null, null);
        ShapeDrawable drawable = new ShapeDrawable(roundRectShape);
        drawable.getPaint().setColor(Color.rgb(red, green, blue));
        Rect bounds = new Rect();
        bounds.top = 0;
        bounds.left = 0;
        bounds.bottom = cornerPx;
        bounds.right = cornerPx;
        drawable.setBounds(bounds);
        binding.tvRgbShow.setBackground(drawable);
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
        // Without a bean the fields keep their 255 defaults, so the screen opens on white.
        if (mData != null) {
            int color = Color.rgb(mData.getR(), mData.getG(), mData.getB());
            rgbColorChange(color);
        }
    }

    @Override
    public void initView() {
        // Uses whatever the channel fields hold at this point: the loaded bean's values if
        // initData has already run, white otherwise.
        int color = Color.rgb(mRedColor, mGreenColor, mBlueColor);
        binding.imageViewPicker.setInitialColor(color);
        binding.csvRSelectCustomColor.setStartColor(Color.argb(0xff, 0xff, 0, 0));
        binding.csvGSelectCustomColor.setStartColor(Color.argb(0xff, 0, 0xff, 0));
        binding.csvBSelectCustomColor.setStartColor(Color.argb(0xff, 0, 0, 0xff));
        rgbColorChange(color);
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

        rxClickById(R.id.iv_select_custom_color_back).subscribe(object -> ScheduleUtils.removeFragmentWithAnimation(this));

        rxClickById(R.id.tv_select_custom_color_confirm).subscribe(object -> saveRgbSettings());

        binding.imageViewPicker.addColorPickerListener(new ColorPickerListener() {
            @Override
            public void onColorPicked(int color, boolean fromUser, boolean shouldPropagate) {
                // Calls with fromUser false are ignored, so only the user's touches on the picker
                // change the stored channels and views.
                if (fromUser) {
                    rgbColorChange(color);
                }
            }
        });

        binding.csvRSelectCustomColor.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int index, int progress) {
            }

            @Override
            public void onColorSelected(int index, int progress) {
                // Worked example: progress 50 gives 50/100*255 = 127.5, truncated to 127.
                if (progress < 0) {
                    progress = 0;
                }
                if (progress > 100) {
                    progress = 100;
                }
                int r = (int) ((progress / 100f) * 255);
                // The check combines the new red with the current green and blue. If all three
                // would be zero, the toast shows and red keeps its old value.
                boolean hasNonZero = leastOneColorThanZero(r, mGreenColor, mBlueColor);
                if (hasNonZero) {
                    mRedColor = r;
                }
                // 避免三个颜色同时为0
                if (mRedColor == 0 && !hasNonZero) {
                    mRedColor = 1;
                }
                // The picker is re-seeded from all three fields so it follows the slider. Only the
                // red number label is updated here; the R/G/B text and preview swatch are left as
                // they were.
                binding.imageViewPicker.setInitialColor(Color.rgb(mRedColor, mGreenColor, mBlueColor));
                binding.tvSelectCustomColorRCsv.setText(String.valueOf(mRedColor));
            }
        });

        binding.csvGSelectCustomColor.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int index, int progress) {

            }

            @Override
            public void onColorSelected(int index, int progress) {
                if (progress < 0) {
                    progress = 0;
                }
                if (progress > 100) {
                    progress = 100;
                }
                int g = (int) ((progress / 100f) * 255);
                // Same rule as the red slider, applied to green: an all-zero result is refused and
                // green keeps its prior value.
                boolean hasNonZero = leastOneColorThanZero(mRedColor, g, mBlueColor);
                if (hasNonZero) {
                    mGreenColor = g;
                }
                // 避免三个颜色同时为0
                if (mGreenColor == 0 && !hasNonZero) {
                    mGreenColor = 1;
                }
                binding.imageViewPicker.setInitialColor(Color.rgb(mRedColor, mGreenColor, mBlueColor));
                binding.tvSelectCustomColorGCsv.setText(String.valueOf(mGreenColor));
            }
        });

        binding.csvBSelectCustomColor.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int index, int progress) {

            }

            @Override
            public void onColorSelected(int index, int progress) {
                if (progress < 0) {
                    progress = 0;
                }
                if (progress > 100) {
                    progress = 100;
                }
                int b = (int) ((progress / 100f) * 255);
                // Same rule for blue: the new value is kept only if some channel stays above zero.
                boolean hasNonZero = leastOneColorThanZero(mRedColor, mGreenColor, b);
                if (hasNonZero) {
                    mBlueColor = b;
                }
                // 避免三个颜色同时为0
                if (mBlueColor == 0 && !hasNonZero) {
                    mBlueColor = 1;
                }
                binding.imageViewPicker.setInitialColor(Color.rgb(mRedColor, mGreenColor, mBlueColor));
                binding.tvSelectCustomColorBCsv.setText(String.valueOf(mBlueColor));
            }
        });
    }

}
