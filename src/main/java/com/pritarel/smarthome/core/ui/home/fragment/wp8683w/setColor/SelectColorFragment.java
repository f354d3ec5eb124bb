/*
 * Lets the user pick one RGB color, either from a color picker image or from three per-channel
 * seek bars, and hands it back to the fragment that opened this page. newInstance packs an
 * optional ColorBean and a request key into the arguments. initData reads them and loads the
 * bean's channels, and initView seeds the picker, the seek bar start colors and the labels. The
 * three channel fields are the shared state: the picker writes all three through rgbColorChange,
 * and each seek bar writes one. saveRgbSettings copies them into the bean and posts it as a
 * fragment result under the request key, then closes the page.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683w.setColor;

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
    private static final String ARG_SELECT_COLOR_KEY = "ARG_SELECT_COLOR_KEY";
    private static final String ARG_SELECT_COLOR_REQ_KEY = "ARG_SELECT_COLOR_REQ_KEY";

    /**
     * Public keys the caller reads from the result bundle: the edited ColorBean, and whether it
     * was newly created (true) or edited (false).
     */
    public static final String ARG_SELECT_COLOR_RESULT_DATA_KEY = "ARG_SELECT_COLOR_RESULT_DATA_KEY";
    public static final String ARG_SELECT_COLOR_RESULT_ADD_KEY = "ARG_SELECT_COLOR_RESULT_ADD_KEY";
    /**
     * Working channel values in 0..255, starting as white; every input path writes them and
     * saveRgbSettings reads them.
     */
    private int mRedColor = 255;
    private int mGreenColor = 255;
    private int mBlueColor = 255;
    /**
     * Stays null when newInstance got no bean; saveRgbSettings then creates one and reports it as
     * an addition.
     */
    private ColorBean mData;
    /**
     * Fragment result key; when it is null or empty, confirming does nothing and the page stays
     * open.
     */
    private String mReqKey;

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * 触发当前RGB的三个颜色是否都为0
     *
     * @param red   red
     * @param green green
     * @param blue  blue
     * @return 判断是否合法
     */
    private boolean leastOneColorThanZero(int red, int green, int blue) {
        // When the candidate would be pure black, the error toast is shown here and false is
        // returned, so the caller keeps its old channel value.
        boolean isAllZero = red == 0 && green == 0 && blue == 0;

        if (isAllZero) {
            getUiDelegate().showToastDialog(getString(R.string.least_save_one_color), ToastDialog.Type.ERROR);
        }
        return !isAllZero;
    }

    /**
     * 对seekView进度值做限制
     *
     * @param precent 显示值
     * @return 经过限制后的显示值
     */
    private int limitProgressValue(int precent) {
        // Clamps to the 0..100 range that the seek bars take.
        if (precent > 100) {
            precent = 100;
        }


        if (precent < 0) {
            precent = 0;
        }
        return precent;
    }

    /**
     * 跳转
     *
     * @param data   需要被编辑的数据，可以为null
     * @param reqKey 请求key，用与结果返回
     * @return fragment
     */
    public static SelectColorFragment newInstance(ColorBean data, String reqKey) {

        SelectColorFragment fragment = new SelectColorFragment();
        Bundle args = new Bundle();
        // A null bean is simply left out of the arguments, so initData reads null and the page
        // works in add mode.
        if (data != null) {
            args.putParcelable(ARG_SELECT_COLOR_KEY, data);
        }
        args.putString(ARG_SELECT_COLOR_REQ_KEY, reqKey);
        fragment.setArguments(args);
        return fragment;
    }

    private void rgbColorChange(int rgb) {
        // The first three entries of the split array are used as red, green and blue; any alpha is
        // ignored.
        int[] colorArray = BitmapUtils.splitArgb(rgb);

        mRedColor = colorArray[0];
        mGreenColor = colorArray[1];
        mBlueColor = colorArray[2];
        // Moves the seek bars before the labels and the preview swatch are refreshed, so all three
        // views show the same channels.
        setColorSViewProgressByRgb(colorArray);

        // Each resource string gets the channel value as its format argument and is prefixed with
        // R:, G: or B:.
        binding.tvRedValue.setText(String.format("R:%s", getResources().getString(R.string.red, String.valueOf(mRedColor))));
        binding.tvGreenValue.setText(String.format("G:%s", getResources().getString(R.string.green, String.valueOf(mGreenColor))));
        binding.tvBlueValue.setText(String.format("B:%s", getResources().getString(R.string.blue, String.valueOf(mBlueColor))));

        setRGBShowShape(colorArray[0], colorArray[1], colorArray[2]);

    }

    @Override
    public void initData(Bundle bundle) {
        if (getArguments() != null) {
            mData = getArguments().getParcelable(ARG_SELECT_COLOR_KEY);
            mReqKey = getArguments().getString(ARG_SELECT_COLOR_REQ_KEY);
        }

        if (mData != null) {
            // The stored channels are packed into an opaque color and run through the same path
            // the picker uses.
            int color = Color.rgb(mData.getR(), mData.getG(), mData.getB());
            rgbColorChange(color);
        }

    }

    private void saveRgbSettings() {
        // Without a request key there is nobody to deliver to, so the method returns before
        // touching mData.
        if (TextUtils.isEmpty(mReqKey)) return;
        boolean isAdd = false;
        if (mData == null) {
            mData = new ColorBean();
            isAdd = true;
        }

        mData.setR(mRedColor);
        mData.setG(mGreenColor);
        mData.setB(mBlueColor);
        //通过Bundle传递保存RGB状态消息
        Bundle result = new Bundle();
        // The result travels under mReqKey through the parent FragmentManager, so the caller must
        // listen on that same key to receive it.
        result.putParcelable(ARG_SELECT_COLOR_RESULT_DATA_KEY, mData.clone());
        result.putBoolean(ARG_SELECT_COLOR_RESULT_ADD_KEY, isAdd);

        // The result is set before the page is removed, so the caller's listener gets it when it
        // becomes active again.
        getParentFragmentManager().setFragmentResult(mReqKey, result);
        //退出当前页面
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    private void setColorSViewProgressByRgb(@Nullable int[] rgb) {

        // Maps 0..255 to a truncated percent, e.g. 128 → 50.19 → 50; the seek bars later map 50
        // back to 127, so small round-trip losses are expected.
        int rp = (int) ((rgb[0] / 255f) * 100);
        int gp = (int) ((rgb[1] / 255f) * 100);
        int bp = (int) ((rgb[2] / 255f) * 100);

        binding.csvRSelectCustomColor.setProgress(limitProgressValue(rp));
        binding.csvGSelectCustomColor.setProgress(limitProgressValue(gp));
        binding.csvBSelectCustomColor.setProgress(limitProgressValue(bp));
        binding.tvSelectCustomColorRCsv.setText(String.valueOf(rgb[0]));
        binding.tvSelectCustomColorGCsv.setText(String.valueOf(rgb[1]));
        binding.tvSelectCustomColorBCsv.setText(String.valueOf(rgb[2]));
    }

    /**
     * 设置RGB预览View的样式
     *
     * @param r 红
     * @param g 绿
     * @param b 蓝
     */
    private void setRGBShowShape(int r, int g, int b) {
        // One dp_20 pixel size serves both as the square bounds and as every corner radius, which
        // rounds the swatch.
        int size = getResources().getDimensionPixelSize(R.dimen.dp_20);
        float conner = size;
        // The eight values are the x and y radii of the four corners.
        float[] cornerRadius = new float[]{conner, conner, conner, conner, conner, conner, conner, conner};
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(cornerRadius, null, null));
        shapeDrawable.getPaint().setColor(Color.rgb(r, g, b));
        Rect outerR = new Rect();
        outerR.top = 0;
        outerR.left = 0;
        outerR.bottom = size;
        outerR.right = size;
        shapeDrawable.setBounds(outerR);
        binding.tvRgbShow.setBackground(shapeDrawable);
    }

    @Override
    public void initView() {
        // Uses the current fields: 255 each unless a bean was loaded, so a new color starts as
        // white.
        int intRgbColor = Color.rgb(mRedColor, mGreenColor, mBlueColor);
        //初始化取色器
        binding.imageViewPicker.setInitialColor(intRgbColor);

        // Each channel bar starts from its own pure color.
        binding.csvRSelectCustomColor.setStartColor(Color.argb(255, 255, 0, 0));
        binding.csvGSelectCustomColor.setStartColor(Color.argb(255, 0, 255, 0));
        binding.csvBSelectCustomColor.setStartColor(Color.argb(255, 0, 0, 255));

        rgbColorChange(intRgbColor);


    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        //返回
        rxClickById(R.id.iv_select_custom_color_back).subscribe(unit -> ScheduleUtils.removeFragmentWithAnimation(this));
        rxClickById(R.id.tv_select_custom_color_confirm).subscribe(unit -> {
            saveRgbSettings();
        });
        binding.imageViewPicker.addColorPickerListener(new ColorPickerListener() {
            @Override
            public void onColorPicked(int color, boolean stopTracking, boolean press) {
                // Only the final pick, when tracking stops, is applied; intermediate drag colors
                // are ignored.
                if (stopTracking) {
                    rgbColorChange(color);
                }


            }
        });

        binding.csvRSelectCustomColor.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int color, int percent) {

            }

            @Override
            public void onColorSelected(int color, int percent) {
                if (percent < 0) {
                    percent = 0;
                }
                // Clamps and converts the percent to 0..255, e.g. 50 → 127.5 → 127.
                int progress = percent > 100 ? 100 : percent;
                int calculate = (int) ((progress / 100.0f) * 255);
                boolean allColorBool = leastOneColorThanZero(calculate, mGreenColor, mBlueColor);
                if (allColorBool) {
                    mRedColor = calculate;
                }
                // A rejected value leaves red as it was; if red is already 0 while green and blue
                // are 0, it is raised to 1 so the stored color is never pure black.
                if (mRedColor == 0 && !allColorBool) {
                    mRedColor = 1;
                }

                // Only the picker and this channel's number are refreshed here; the R/G/B labels
                // and the preview swatch change only through rgbColorChange.
                binding.imageViewPicker.setInitialColor(Color.rgb(mRedColor, mGreenColor, mBlueColor));
                binding.tvSelectCustomColorRCsv.setText(String.valueOf(mRedColor));
            }
        });

        binding.csvGSelectCustomColor.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int color, int percent) {

            }

            @Override
            public void onColorSelected(int color, int percent) {
                if (percent < 0) {
                    percent = 0;
                }
                int progress = percent > 100 ? 100 : percent;
                int calculate = (int) ((progress / 100.0f) * 255);
                // Same check as for red, with the green candidate in the middle position.
                boolean allColorBool = leastOneColorThanZero(mRedColor, calculate, mBlueColor);
                if (allColorBool) {
                    mGreenColor = calculate;
                }
                if (mGreenColor == 0 && !allColorBool) {
                    mGreenColor = 1;
                }
                binding.imageViewPicker.setInitialColor(Color.rgb(mRedColor, mGreenColor, mBlueColor));
                binding.tvSelectCustomColorGCsv.setText(String.valueOf(mGreenColor));
            }
        });

        binding.csvBSelectCustomColor.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int color, int percent) {

            }

            @Override
            public void onColorSelected(int color, int percent) {
                if (percent < 0) {
                    percent = 0;
                }
                int progress = percent > 100 ? 100 : percent;
                int calculate = (int) ((progress / 100.0f) * 255);
                // Same check as for red, with the blue candidate in the last position.
                boolean allColorBool = leastOneColorThanZero(mRedColor, mGreenColor, calculate);
                if (allColorBool) {
                    mBlueColor = calculate;
                }
                if (mBlueColor == 0 && !allColorBool) {
                    mBlueColor = 1;
                }
                binding.imageViewPicker.setInitialColor(Color.rgb(mRedColor, mGreenColor, mBlueColor));
                binding.tvSelectCustomColorBCsv.setText(String.valueOf(mBlueColor));
            }
        });

    }

    @Override
    public Fragment8621cSelectColorBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return Fragment8621cSelectColorBinding.inflate(inflater, container, false);
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    /**
     * onBack closes the page without setting a fragment result, so the caller gets nothing, just
     * as with the back icon.
     */
    @Override
    public void onBack() {
        ScheduleUtils.removeFragmentWithAnimation(this);
    }
}
