/*
 * Lets the user pick an RGB color with a picker image and three red, green and blue seek bars, and
 * hands the result back to the caller. The color starts as white or as the ColorBean passed to
 * newInstance. The three channel fields are the shared state. rgbColorChange pushes a picker color
 * into the fields, seek bars, labels and swatch, while each seek bar listener rewrites one field
 * and pushes the combined color back into the picker. Confirming writes the fields into the bean,
 * posts it as a fragment result under the request key, then removes the fragment.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8626.setColor;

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

/**
 * 自定义颜色选择页面
 *
 */
@SuppressLint("NonConstantResourceId")
public class SelectColorFragment extends BaseFragment<Fragment8621cSelectColorBinding> {


    /**
     * Argument keys used only by newInstance and initData. The two public keys below name the
     * entries of the result bundle: the chosen ColorBean and whether it was newly created.
     */
    private static final String ARG_SELECT_COLOR_KEY = "ARG_SELECT_COLOR_KEY";
    private static final String ARG_SELECT_COLOR_REQ_KEY = "ARG_SELECT_COLOR_REQ_KEY";
    public static final String ARG_SELECT_COLOR_RESULT_DATA_KEY = "ARG_SELECT_COLOR_RESULT_DATA_KEY";
    public static final String ARG_SELECT_COLOR_RESULT_ADD_KEY = "ARG_SELECT_COLOR_RESULT_ADD_KEY";

    //选中颜色判断
    private int mRedColor = 255;
    private int mGreenColor = 255;
    private int mBlueColor = 255;


    /**
     * Bean being edited, or null when the caller passed none; saveRgbSettings creates one in that
     * case and reports it as an addition.
     */
    private ColorBean mData;
    /**
     * Fragment-result request key supplied by the caller; without it the confirm button does
     * nothing.
     */
    private String mReqKey;

    /**
     * 初始化布局必须实现此方法
     *
     * @param inflater      LayoutInflater
     * @param container     ViewGroup
     * @return VB
     */
    @Override
    public Fragment8621cSelectColorBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return Fragment8621cSelectColorBinding.inflate(inflater, container, false);
    }

    /**
     * 获取TitleBar的id，如果有其它业务规则（衍生功能）请重写不需要标题布局则返回0
     *
     * @return int
     */
    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * Data may be null, in which case no color entry is stored, the screen keeps its white
     * defaults and a save counts as a new color; reqKey is stored as given, even if null.
     */
    public static SelectColorFragment newInstance(ColorBean data, String reqKey) {

        Bundle args = new Bundle();

        if (data != null) {
            args.putParcelable(ARG_SELECT_COLOR_KEY, data);
        }
        args.putString(ARG_SELECT_COLOR_REQ_KEY, reqKey);
        SelectColorFragment fragment = new SelectColorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 初始化界面控件的显示数据
     *
     * @param savedInstance Bundle
     */
    @Override
    public void initData(Bundle savedInstance) {
        // When a bean is present, its channels replace the white defaults through rgbColorChange,
        // which also moves the seek bars and labels.
        if (getArguments() != null) {
            mData = getArguments().getParcelable(ARG_SELECT_COLOR_KEY);
            mReqKey = getArguments().getString(ARG_SELECT_COLOR_REQ_KEY);
        }

        if (mData != null) {
            rgbColorChange(Color.rgb(mData.getR(), mData.getG(), mData.getB()));
        }
    }

    /**
     * 初始化控件必须实现此方法
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {

        // Builds the starting color from the channel fields, which are white (255,255,255) unless
        // a bean has loaded them, and feeds it to both the picker and rgbColorChange so that the
        // seek bars, labels and swatch agree.
        final int color = Color.rgb(mRedColor, mGreenColor, mBlueColor);
        binding.imageViewPicker.setInitialColor(color);
        binding.csvRSelectCustomColor.setStartColor(Color.argb(255, 255, 0, 0));
        binding.csvGSelectCustomColor.setStartColor(Color.argb(255, 0, 255, 0));
        binding.csvBSelectCustomColor.setStartColor(Color.argb(255, 0, 0, 255));
        rgbColorChange(color);
    }

    /**
     * 界面布局初始化完成后的监听事件,请在这里添加控件监听
     */
    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // The back icon leaves without posting any result, the same as onBack.
        rxClickById(R.id.iv_select_custom_color_back).subscribe((o) -> ScheduleUtils.removeFragmentWithAnimation(this));
        rxClickById(R.id.tv_select_custom_color_confirm).subscribe((o) -> saveRgbSettings());
        binding.imageViewPicker.addColorPickerListener(new ColorPickerListener() {
            @Override
            public void onColorPicked(int color, boolean fromUser, boolean shouldPropagate) {
                // Only picks flagged as from the user are applied; any others leave the channels,
                // seek bars and labels untouched.
                if (fromUser) {
                    rgbColorChange(color);
                }
            }
        });


        binding.csvRSelectCustomColor.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int colorLeft, int rate) {
            }

            @Override
            public void onColorSelected(int colorLeft, int rate) {
                // The reported rate is clamped to 0..100 and scaled to a channel value with
                // truncation: rate 50 gives 50/100*255 = 127.5, stored as 127. The green and blue
                // listeners below follow the same steps.
                int progress = rate;
                if (progress < 0) {
                    progress = 0;
                } else if (progress > 100) {
                    progress = 100;
                }

                int mColorR = (int) (progress / 100.0f * 255);
                // If the new red would make all three channels 0, a toast is shown and red keeps
                // its old value; e.g. with G=0, B=0 and red 128, dropping the red bar at 0 leaves
                // red at 128.
                boolean leastOneColor = leastOneColorThanZero(mColorR, mGreenColor, mBlueColor);
                if (leastOneColor) {
                    mRedColor = mColorR;
                }
                // When red was already 0, which the picker allows by picking black, and the move
                // is refused, red is forced to 1 so the color is not all zero.
                if (mRedColor == 0 && !leastOneColor) {
                    mRedColor = 1;
                }

                // This listener itself updates only the picker and this channel's number label,
                // and it does not move the seek bar back after a refused move.
                binding.imageViewPicker.setInitialColor(Color.rgb(mRedColor, mGreenColor, mBlueColor));
                binding.tvSelectCustomColorRCsv.setText(String.valueOf(mRedColor));
            }
        });

        binding.csvGSelectCustomColor.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int colorLeft, int rate) {
            }

            @Override
            public void onColorSelected(int colorLeft, int rate) {
                int progress = rate;
                if (progress < 0) {
                    progress = 0;
                } else if (progress > 100) {
                    progress = 100;
                }

                // Same clamp, scale and all-zero rule as the red listener, applied to green.
                int mColorG = (int) (progress / 100.0f * 255);
                boolean leastOneColor = leastOneColorThanZero(mRedColor, mColorG, mBlueColor);
                if (leastOneColor) {
                    mGreenColor = mColorG;
                }

                if (mGreenColor == 0 && !leastOneColor) {
                    mGreenColor = 1;
                }

                binding.imageViewPicker.setInitialColor(Color.rgb(mRedColor, mGreenColor, mBlueColor));
                binding.tvSelectCustomColorGCsv.setText(String.valueOf(mGreenColor));
            }
        });

        binding.csvBSelectCustomColor.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int colorLeft, int rate) {
            }

            @Override
            public void onColorSelected(int colorLeft, int rate) {
                int progress = rate;
                if (progress < 0) {
                    progress = 0;
                } else if (progress > 100) {
                    progress = 100;
                }

                // Same clamp, scale and all-zero rule as the red listener, applied to blue.
                int mColorB = (int) (progress / 100.0f * 255);
                boolean leastOneColor = leastOneColorThanZero(mRedColor, mGreenColor, mColorB);
                if (leastOneColor) {
                    mBlueColor = mColorB;
                }

                if (mBlueColor == 0 && !leastOneColor) {
                    mBlueColor = 1;
                }
                binding.imageViewPicker.setInitialColor(Color.rgb(mRedColor, mGreenColor, mBlueColor));
                binding.tvSelectCustomColorBCsv.setText(String.valueOf(mBlueColor));
            }
        });
    }


    /**
     * 是否监听返回按键，如果需要监听请修改返回true
     *
     * @return 默认false
     */
    @Override
    public boolean monitorBackKey() {
        return true;
    }

    /**
     * 返回按键监听事件，在monitorBackKey方法中设置返回true才生效
     */
    @Override
    public void onBack() {
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    /**
     * 红绿蓝  三个颜色值 不能为都为 0
     * red    红色值
     * green  绿色值
     * blue   蓝色值
     *
     */
    private boolean leastOneColorThanZero(int red, int green, int blue) {
        // Returns true when at least one channel is non-zero; for all zero it shows the error
        // toast itself before returning false, so callers need not report it.
        boolean leastOneZero = red == 0 && green == 0 && blue == 0;
        if (leastOneZero) {
            getUiDelegate().showToastDialog(getString(R.string.least_save_one_color), ToastDialog.Type.ERROR);
            return false;
        }
        return true;
    }

    /**
     * Clamps a seek bar progress into 0..100 before it is applied to a bar.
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


    /**
     * rgb颜色值发生变化
     */
    @SuppressLint({"SetTextI18n", "StringFormatInvalid", "StringFormatMatches"})
    private void rgbColorChange(int color) {
        // Indices 0, 1 and 2 of the split array are used as red, green and blue. Unlike the seek
        // bar path, no all-zero check is made here, so a black pick is accepted.
        int[] argb = BitmapUtils.splitArgb(color);
        mRedColor = argb[0];
        mGreenColor = argb[1];
        mBlueColor = argb[2];
        setColorSViewProgressByRgb(argb);
        // Each label puts an R:, G: or B: prefix before the localized red, green or blue string,
        // formatted with the channel value.
        binding.tvRedValue.setText(String.format("R:%s", getResources().getString(R.string.red, String.valueOf(mRedColor))));
        binding.tvGreenValue.setText(String.format("G:%s", getResources().getString(R.string.green, String.valueOf(mGreenColor))));
        binding.tvBlueValue.setText(String.format("B:%s", getResources().getString(R.string.blue, String.valueOf(mBlueColor))));
        setRGBShowShape(argb[0], argb[1], argb[2]);
    }

    /**
     * 保存Rgb设置数据
     */
    private void saveRgbSettings() {
        // Nothing is saved and the fragment stays open when the request key is null or empty.
        if (TextUtils.isEmpty(mReqKey)) return;
        boolean isAdd = false;
        // No bean was passed in, so a new one is created and the result is flagged as an addition
        // rather than an edit.
        if (mData == null) {
            mData = new ColorBean();
            isAdd = true;

        }

        mData.setR(mRedColor);
        mData.setG(mGreenColor);
        mData.setB(mBlueColor);
        Bundle bundle = new Bundle();
        // The listener registered under mReqKey in the parent fragment manager receives the bean's
        // clone and the add flag; the fragment is then removed.
        bundle.putParcelable(ARG_SELECT_COLOR_RESULT_DATA_KEY, mData.clone());
        bundle.putBoolean(ARG_SELECT_COLOR_RESULT_ADD_KEY, isAdd);
        getParentFragmentManager().setFragmentResult(mReqKey, bundle);
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    private void setColorSViewProgressByRgb(@Nullable int[] colorArray) {
        // Inverse of the seek bar mapping, also truncating: channel 127 gives 49.8, so progress
        // 49, and a later bar drop at 49 yields 124, so values can drift slightly on a round trip.
        int progressR = (int) (colorArray[0] / 255f * 100);
        int progressG = (int) (colorArray[1] / 255f * 100);
        int progressB = (int) (colorArray[2] / 255f * 100);

        binding.csvRSelectCustomColor.setProgress(limitProgressValue(progressR));
        binding.csvGSelectCustomColor.setProgress(limitProgressValue(progressG));
        binding.csvBSelectCustomColor.setProgress(limitProgressValue(progressB));
        // The number labels show the exact channel values, not the truncated progress.
        binding.tvSelectCustomColorRCsv.setText(String.valueOf(colorArray[0]));
        binding.tvSelectCustomColorGCsv.setText(String.valueOf(colorArray[1]));
        binding.tvSelectCustomColorBCsv.setText(String.valueOf(colorArray[2]));
    }

    /**
     * 根据rgb值创建一个圆角矩形，主要是为了实现圆角矩形可以定制rgb值
     */
    private void setRGBShowShape(int r, int g, int b) {
        // The dp_20 size serves both as the corner radius and as the drawable's square bounds; the
        // radii array holds an x and y radius for each of the four corners, all equal.
        int sizeDp = getResources().getDimensionPixelSize(R.dimen.dp_20);
        float[] radii = {sizeDp, sizeDp, sizeDp, sizeDp, sizeDp, sizeDp, sizeDp, sizeDp};
        RoundRectShape shape = new RoundRectShape(radii, null, null);
        ShapeDrawable drawable = new ShapeDrawable(shape);
        drawable.getPaint().setColor(Color.rgb(r, g, b));

        Rect rect = new Rect();
        rect.top = 0;
        rect.left = 0;
        rect.bottom = sizeDp;
        rect.right = sizeDp;
        drawable.setBounds(rect);
        binding.tvRgbShow.setBackground(drawable);

    }
}
