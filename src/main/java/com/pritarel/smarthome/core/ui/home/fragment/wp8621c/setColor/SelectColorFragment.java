/*
 * Lets the user pick an RGB color, either on a picker view or with three per-channel bars, and
 * hands the result back to the fragment that opened it. The current color lives in three int
 * fields (0–255) that start at white. rgbColorChange is the one path that overwrites all three and
 * refreshes the bars, numeric labels, R/G/B texts and swatch, while each bar's listener changes
 * only its own channel. Callers create the fragment with newInstance, passing an optional starting
 * ColorBean and a request key. Confirm publishes the color as a fragment result under that key and
 * closes the screen; back or the back icon close it without a result.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621c.setColor;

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

@SuppressLint("NonConstantResourceId")
public class SelectColorFragment extends BaseFragment<Fragment8621cSelectColorBinding> {
    private int mRedColor = 255;
    private int mGreenColor = 255;
    private int mBlueColor = 255;
    /**
     * Result bundle keys the caller reads: the chosen ColorBean, and whether it is new (true when
     * no bean was passed in).
     */
    public static final String ARG_SELECT_COLOR_RESULT_DATA_KEY = "ARG_SELECT_COLOR_RESULT_DATA_KEY";
    public static final String ARG_SELECT_COLOR_RESULT_ADD_KEY = "ARG_SELECT_COLOR_RESULT_ADD_KEY";
    private String mReqKey;
    private ColorBean mData;
    private static final String ARG_SELECT_COLOR_KEY = "ARG_SELECT_COLOR_KEY";
    private static final String ARG_SELECT_COLOR_REQ_KEY = "ARG_SELECT_COLOR_REQ_KEY";

    /**
     * A null data leaves the bean key out, so initData reads null and saveRgbSettings later
     * reports the color as added; an empty or null reqKey makes confirm do nothing.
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

    @Override
    public Fragment8621cSelectColorBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return Fragment8621cSelectColorBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        // When a bean is present, its r/g/b become the current color through rgbColorChange, which
        // also writes to the bound views, so binding must already be set here.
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
        // Takes whatever the three fields hold at this point, which is white (255,255,255) unless
        // a bean already set them.
        int initialColor = Color.rgb(mRedColor, mGreenColor, mBlueColor);

        // 初始化颜色选择器视图颜色
        binding.imageViewPicker.setInitialColor(initialColor);
        // 设置 SeekBar 的渐变色
        binding.csvRSelectCustomColor.setStartColor(Color.argb(255, 255, 0, 0));
        binding.csvGSelectCustomColor.setStartColor(Color.argb(255, 0, 255, 0));
        binding.csvBSelectCustomColor.setStartColor(Color.argb(255, 0, 0, 255));

        // 手动初始化颜色值和 SeekBar 进度
        rgbColorChange(initialColor);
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
        // The back icon closes without posting a result; only the confirm button goes through
        // saveRgbSettings.
        rxClickById(R.id.iv_select_custom_color_back).subscribe(unused -> ScheduleUtils.removeFragmentWithAnimation(this));
        rxClickById(R.id.tv_select_custom_color_confirm).subscribe(unused -> saveRgbSettings());
        binding.imageViewPicker.addColorPickerListener(new ColorPickerListener() {
            @Override
            public void onColorPicked(int rgb, boolean isUser, boolean isColorSelected) {
                // Only picks flagged as coming from the user are taken over; other callbacks leave
                // the fields and views unchanged.
                if (isUser) {
                    rgbColorChange(rgb);
                }
            }
        });

        binding.csvRSelectCustomColor.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int id, int progress) {
            }

            @Override
            public void onColorSelected(int id, int progress) {
                // Clamps progress to 0–100, then scales it to 0–255 with truncation, e.g. 50 gives
                // 127 and 100 gives 255.
                if (progress < 0) {
                    progress = 0;
                }
                if (progress > 100) {
                    progress = 100;
                }
                int value = (int) ((progress / 100.0f) * 255);
                // A value that would make all three channels 0 is refused: the check shows an
                // error toast, mRedColor keeps its old value, and if that old value is 0 it
                // becomes 1. E.g. with G=B=0 and R=40, dragging red to 0 leaves R at 40.
                boolean isEffective = leastOneColorThanZero(value, mGreenColor, mBlueColor);
                if (isEffective) {
                    mRedColor = value;
                }
                if (mRedColor == 0 && !isEffective) {
                    mRedColor = 1;
                }
                // Only the picker color and this channel's number label are refreshed; the bar
                // position is not set here, and the R:/G:/B: texts and swatch change only through
                // rgbColorChange.
                binding.imageViewPicker.setInitialColor(Color.rgb(mRedColor, mGreenColor, mBlueColor));
                binding.tvSelectCustomColorRCsv.setText(String.valueOf(mRedColor));
            }
        });
        binding.csvGSelectCustomColor.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int id, int progress) {

            }

            @Override
            public void onColorSelected(int id, int progress) {
                // Same clamping, scaling and all-zero rule as the red bar, applied to green.
                if (progress < 0) {
                    progress = 0;
                }
                if (progress > 100) {
                    progress = 100;
                }
                int value = (int) ((progress / 100.0f) * 255);
                boolean isEffective = leastOneColorThanZero(mRedColor, value, mBlueColor);
                if (isEffective) {
                    mGreenColor = value;
                }
                if (mGreenColor == 0 && !isEffective) {
                    mGreenColor = 1;
                }
                binding.imageViewPicker.setInitialColor(Color.rgb(mRedColor, mGreenColor, mBlueColor));
                binding.tvSelectCustomColorGCsv.setText(String.valueOf(mGreenColor));
            }
        });
        binding.csvBSelectCustomColor.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int id, int progress) {

            }

            @Override
            public void onColorSelected(int id, int progress) {
                // Same rule again, for blue.
                if (progress < 0) {
                    progress = 0;
                }
                if (progress > 100) {
                    progress = 100;
                }
                int value = (int) ((progress / 100.0f) * 255);
                boolean isEffective = leastOneColorThanZero(mRedColor, mGreenColor, value);
                if (isEffective) {
                    mBlueColor = value;
                }
                if (mBlueColor == 0 && !isEffective) {
                    mBlueColor = 1;
                }
                binding.imageViewPicker.setInitialColor(Color.rgb(mRedColor, mGreenColor, mBlueColor));
                binding.tvSelectCustomColorBCsv.setText(String.valueOf(mBlueColor));
            }
        });
    }

    /**
     * 判断最少有一个颜色值大于0
     */
    private boolean leastOneColorThanZero(int r, int g, int b) {
        // Each call that finds all three at 0 shows one error toast as a side effect.
        boolean isOneZero = (r == 0 && g == 0 && b == 0);
        if (isOneZero) {
            getUiDelegate().showToastDialog(getString(R.string.least_save_one_color), ToastDialog.Type.ERROR);
        }
        return !isOneZero;
    }

    /**
     * 写入最后一次rgb选择值，并关闭自己返回上一层fragment
     */
    private void saveRgbSettings() {
        // With no request key, nothing is written and the screen stays open.
        if (TextUtils.isEmpty(mReqKey)) {
            return;
        }
        boolean isAdd = false;
        // No starting bean means a new color: a fresh ColorBean is created and isAdd tells the
        // caller so.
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
        // Delivered through the parent fragment manager under mReqKey, so the receiver must listen
        // there with the same key; the screen is removed right after posting.
        getParentFragmentManager().setFragmentResult(mReqKey, bundle);
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    /**
     * 通过rgb色值，对三个色值选择滚动条设置进度
     */
    private void setColorSViewProgressByRgb(@Nullable int[] rgbArray) {
        // Maps each 0–255 channel to 0–100 with truncation, e.g. 127 gives 49; the labels show the
        // exact channel value, not the value 49 would scale back to (124).
        int redProgress = (int) ((rgbArray[0] / 255f) * 100);
        int greenProgress = (int) ((rgbArray[1] / 255f) * 100);
        int blueProgress = (int) ((rgbArray[2] / 255f) * 100);
        binding.csvRSelectCustomColor.setProgress(limitProgressValue(redProgress));
        binding.csvGSelectCustomColor.setProgress(limitProgressValue(greenProgress));
        binding.csvBSelectCustomColor.setProgress(limitProgressValue(blueProgress));
        binding.tvSelectCustomColorRCsv.setText(String.valueOf(rgbArray[0]));
        binding.tvSelectCustomColorGCsv.setText(String.valueOf(rgbArray[1]));
        binding.tvSelectCustomColorBCsv.setText(String.valueOf(rgbArray[2]));
    }

    /**
     * 限制colorSeekView进度输入值合法
     *
     * @param value 输入值
     * @return 合法值
     */
    private int limitProgressValue(int value) {
        // Keeps progress within the 0–100 range the bars are driven with here.
        if (value > 100) {
            value = 100;
        }
        if (value < 0) {
            value = 0;
        }
        return value;
    }

    /**
     * rgb颜色变化时，统一修改rgb值，以及相关视图颜色值变化
     */
    private void rgbColorChange(int rgb) {
        // Indices 0, 1 and 2 are used as red, green and blue; all three fields are replaced before
        // any view is updated.
        int[] rgbArray = BitmapUtils.splitArgb(rgb);
        mRedColor = rgbArray[0];
        mGreenColor = rgbArray[1];
        mBlueColor = rgbArray[2];
        // 根据 RGB 值设置 SeekBar 的进度
        setColorSViewProgressByRgb(rgbArray);
        // 更新颜色值显示
        binding.tvRedValue.setText(String.format("R:%s", getResources().getString(R.string.red, String.valueOf(mRedColor))));
        binding.tvGreenValue.setText(String.format("G:%s", getResources().getString(R.string.green, String.valueOf(mGreenColor))));
        binding.tvBlueValue.setText(String.format("B:%s", getResources().getString(R.string.blue, String.valueOf(mBlueColor))));
        setRGBShowShape(rgbArray[0], rgbArray[1], rgbArray[2]);
    }

    /**
     * 设置颜色显示圆角形状
     */
    private void setRGBShowShape(int r, int g, int b) {
        // The dp_20 pixel size serves as all eight corner radii (x and y of four corners) and as
        // the square bounds.
        int dp = getResources().getDimensionPixelSize(R.dimen.dp_20);
        float roundSize = dp;
        float[] outerR = {roundSize, roundSize, roundSize, roundSize, roundSize, roundSize, roundSize, roundSize};// 左上，右上，右下，左下
        ShapeDrawable mDrawable = new ShapeDrawable(new RoundRectShape(outerR, null, null));
        mDrawable.getPaint().setColor(Color.rgb(r, g, b));
        Rect rect = new Rect();
        rect.top = 0;
        rect.left = 0;
        rect.bottom = dp;
        rect.right = dp;
        mDrawable.setBounds(rect);
        binding.tvRgbShow.setBackground(mDrawable);
    }
}
