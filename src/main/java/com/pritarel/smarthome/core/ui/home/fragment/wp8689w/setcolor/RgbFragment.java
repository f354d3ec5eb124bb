/*
 * Shows an RGB colour page: a colour wheel and an image picker, a brightness seek bar, and a grid
 * of preset and saved custom colours, all working on one ViewModel that is scoped to the activity.
 * Picker moves update the mRedColor/mGreenColor/mBlueColor fields, the R/G/B labels and a preview
 * square as they happen. Only releasing a control, or tapping a filled grid slot, sends the colour
 * and brightness through saveRgbSettings. Settings LiveData from the device is pushed back into
 * the same controls, and changes to the saved-colour LiveData rebuild the grid. Tapping an empty
 * slot opens SelectColorFragment, which returns its colour under REQ_KEY_RGB_COLOR.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689w.setcolor;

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

import androidx.annotation.ColorInt;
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
import com.pritarel.smarthome.core.bean.Device8686SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.RbgFragmentBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Device8621cCustomColorAdapter;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.viewmodel.wp8689w.Activity8689wColorViewModel;

import java.util.ArrayList;
import java.util.List;

import imageutils.BitmapUtils;

@SuppressLint("NonConstantResourceId")
public class RgbFragment extends BaseFragment<RbgFragmentBinding> {

    /**
     * Taken from the activity's ViewModelProvider, so it is the same instance any other fragment
     * of that activity gets for this class.
     */
    private Activity8689wColorViewModel mViewModel;
    /**
     * Its list holds the six built-in presets at indices 0-5, then the locally saved colours, then
     * empty placeholders.
     */
    private Device8621cCustomColorAdapter mCustomColorAdapter;
    /**
     * Request key passed to SelectColorFragment and used to register the result listener, so a
     * picked colour comes back to this fragment.
     */
    private final static String REQ_KEY_RGB_COLOR = "REQ_KEY_RGB_COLOR";
    /**
     * The three channel fields hold the colour that saveRgbSettings sends. They start at white
     * (255) and are overwritten by rgbColorChange or by a grid tap.
     */
    private int mRedColor = 255;
    private int mGreenColor = 255;
    private int mBlueColor = 255;

    /**
     * Raw seek bar progress, sent with the colour. Unlike the label, it is not clamped.
     */
    private int mBrightness = 1;

    /**
     * 跨度
     */
    private static final int SPAN_COUNT = 6;

    /**
     * The icon resource id doubles as the switch's on/off state, and the click handlers compare
     * against it to decide what to send.
     */
    private int mRgbSwitchResId = R.mipmap.ic_white_light_power_off;
    private int mWhiteSwitchResId = R.mipmap.ic_white_light_power_off;

    public RgbFragment() {
    }

    public static RgbFragment newInstance() {
        return new RgbFragment();
    }

    @Override
    public RbgFragmentBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return RbgFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initViewModel must run first, because createAdapterData, called from
        // initCustomColorAdapter, reads saved colours from mViewModel.
        initViewModel();
        initCustomColorAdapter();
    }

    @Override
    public void initView() {
        initFragmentResultListener();
        setBrightness(mBrightness);
        // Starts both the image picker and the labels on white, matching the 255 defaults of the
        // channel fields.
        RgbFragment.this.binding.imageViewPicker.setInitialColor(getResources().getColor(R.color.white));
        rgbColorChange(getResources().getColor(R.color.white));
    }

    private void initFragmentResultListener() {
        activity.getSupportFragmentManager().setFragmentResultListener(REQ_KEY_RGB_COLOR, RgbFragment.this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                if (!REQ_KEY_RGB_COLOR.equals(requestKey)) {
                    return;
                }
                // Bundle keys under which the selection screen returns its result.
                ColorBean colorBean = result.getParcelable("ARG_SELECT_COLOR_RESULT_DATA_KEY");
                boolean isAddColor = result.getBoolean("ARG_SELECT_COLOR_RESULT_ADD_KEY");

                CustomColorBean itemBean = new CustomColorBean();
                itemBean.setColorBean(colorBean);

                // Every returned colour is wrapped in a new CustomColorBean and saved locally,
                // then the grid is rebuilt.
                saveAddColor(itemBean);
            }
        });
    }

    /**
     * 初始化viewModel
     */
    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8689wColorViewModel.class);
        // Device settings drive the pickers, brightness and RGB switch icon through setRgbViewUi.
        mViewModel.getSettingsLiveData().observe(this, this::setRgbViewUi);
        // The emitted value is ignored; any change to the saved colours rebuilds the whole grid
        // from storage.
        mViewModel.getLocalColorLivaData().observe(this, integer -> refreshCustomColor());

        // The white-light switch row is hidden, so only the RGB switch is reachable.
        getUiDelegate().hideView(binding.llWhiteSwitch);
    }

    private void refreshCustomColor() {
        // Builds a fresh list each time, re-reading saved colours from the ViewModel.
        mCustomColorAdapter.setData(createAdapterData(SPAN_COUNT));
    }

    /**
     * 初始化自定义颜色Adapter
     */
    private void initCustomColorAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, SPAN_COUNT);
        mCustomColorAdapter = new Device8621cCustomColorAdapter(createAdapterData(SPAN_COUNT));

        binding.rvCustomColor.setLayoutManager(gridLayoutManager);
        binding.rvCustomColor.setAdapter(mCustomColorAdapter);
        mCustomColorAdapter.setOnItemClickListener(new Device8621cCustomColorAdapter.OnItemClickListener() {
            @Override
            public void onItemLongClick(int position) {
                CustomColorBean customColorBean = mCustomColorAdapter.getData().get(position);
                if (customColorBean != null && customColorBean.isHasColor()) {
                    // Indices 0-5 are the built-in presets, so only saved colours (index 6 and up)
                    // can be deleted by a long press. Empty placeholder slots fail the isHasColor
                    // check and are ignored.
                    if (position > 5) {
                        mViewModel.deleteLocalColorData(customColorBean);
                        refreshCustomColor();
                    }
                }
            }

            @Override
            public void onItemClick(int position) {
                CustomColorBean customColorBean = mCustomColorAdapter.getData().get(position);
                if (customColorBean != null) {
                    if (customColorBean.isHasColor()) {
                        // A filled slot sends its colour straight away. The pickers, labels and
                        // preview are not updated here; they follow when the device settings come
                        // back through the LiveData.
                        mRedColor = customColorBean.getColorBean().getR();
                        mGreenColor = customColorBean.getColorBean().getG();
                        mBlueColor = customColorBean.getColorBean().getB();
                        saveRgbSettings();
                    } else {
                        // Empty slots open the colour selection screen. Its result arrives in the
                        // listener set up in initFragmentResultListener.
                        goToFragment(SelectColorFragment.newInstance(customColorBean.isHasColor() ? customColorBean.getColorBean().clone() : null, REQ_KEY_RGB_COLOR));
                    }
                }
            }
        });
    }

    private void goToFragment(Fragment fragment) {
        // Adds the fragment on top in the activity's container with slide animations. There is no
        // back-stack entry.
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_8621c_set_color_top, fragment)
                .commit();
    }

    /**
     * 创建自定义颜色数据
     */
    private List<CustomColorBean> createAdapterData(int spanCount) {
        List<CustomColorBean> allCustomColor = new ArrayList<>();

        allCustomColor.add(new CustomColorBean(255, 0, 0));
        allCustomColor.add(new CustomColorBean(0, 255, 0));
        allCustomColor.add(new CustomColorBean(0, 0, 255));

        allCustomColor.add(new CustomColorBean(255, 255, 255));

        allCustomColor.add(new CustomColorBean(255, 132, 0));
        allCustomColor.add(new CustomColorBean(255, 0, 234));

        List<CustomColorBean> localColors = mViewModel.readLocalColorData();
        if (!isEmpty(localColors)) {
            allCustomColor.addAll(localColors);
        }

        // Pads the list to two full grid rows. With SPAN_COUNT 6 that is 12 items, so two saved
        // colours give 8 entries and 4 empty beans are added. With more than 12 entries nothing is
        // padded or trimmed.
        final int row = spanCount * 2;

        if (allCustomColor.size() < row) {
            final int differValue = row - allCustomColor.size();
            for (int i = 0; i < differValue; i++) {
                allCustomColor.add(new CustomColorBean());
            }
        }

        return allCustomColor;
    }

    /**
     * 自定义颜色添加成功
     *
     * @param addColor
     */
    private void saveAddColor(CustomColorBean addColor) {
        // Persists through the ViewModel, then refreshes at once rather than waiting for the
        // LiveData.
        mViewModel.saveLocalColorData(addColor);
        refreshCustomColor();
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {

        // While dragging, the brightness only updates locally. Releasing the bar sends it together
        // with the current colour.
        this.binding.blackWhiteSelectView.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int color, int progress) {
                // 拖动结束
                saveRgbSettings();
            }

            @Override
            public void onColorChanging(int color, int progress) {
                setBrightness(progress);
            }
        });
        // Fires continuously while the wheel moves. It mirrors the colour into the image picker
        // and the labels without sending anything.
        this.binding.myColor.setOnColorChangedListener(new MyColorPicker.OnColorChangedListener() {
            @Override
            public void onColorChanged(@ColorInt int interimColor) {
                //颜色在动态滑动过程中会执行
                RgbFragment.this.binding.imageViewPicker.setInitialColor(interimColor);
                rgbColorChange(interimColor);
            }
        });

        this.binding.myColor.setOnColorSelectedListener(new MyColorPicker.OnColorSelectedListener() {
            @Override
            public void onColorSelected(@ColorInt int selectedColor) {
                //颜色滑动选中结束执行
                saveRgbSettings();
            }
        });

        // Swaps which picker is visible. Both stay in sync through the listeners above, so
        // switching keeps the current colour.
        this.binding.ivSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RgbFragment.this.binding.imageViewPicker.getVisibility() == View.VISIBLE) {
                    RgbFragment.this.binding.ivSwitch.setImageResource(R.mipmap.ic_bg_collor_picker);
                    RgbFragment.this.binding.imageViewPicker.setVisibility(View.GONE);
                    RgbFragment.this.binding.myColor.setVisibility(View.VISIBLE);
                } else {
                    RgbFragment.this.binding.ivSwitch.setImageResource(R.mipmap.ic_collor_picker);
                    RgbFragment.this.binding.myColor.setVisibility(View.GONE);
                    RgbFragment.this.binding.imageViewPicker.setVisibility(View.VISIBLE);
                }
            }
        });

        // Programmatic picks are ignored. A user pick mirrors into the wheel and labels, and is
        // sent only when the picker flags it with isReportColor.
        this.binding.imageViewPicker.addColorPickerListener(new ColorPickerListener() {
            @Override
            public void onColorPicked(int color, boolean fromUser, boolean isReportColor) {
                if (fromUser) {
                    RgbFragment.this.binding.myColor.setColor(color);
                    rgbColorChange(color);
                    if (isReportColor) {
                        saveRgbSettings();
                    }
                }
            }
        });

        // Tapping the RGB switch requests the opposite of what its icon shows: with the off icon
        // it sends true, with the on icon false.
        rxClickById(R.id.iv_rgb_switch).subscribe(o ->
            saveRgbWhiteSwitchSettings(mRgbSwitchResId == R.mipmap.ic_white_light_power_off, mWhiteSwitchResId == R.mipmap.ic_white_light_power_on)
        );

        // The first argument here is the RGB icon's current state, so this tap requests the RGB
        // lamp state already shown.
        rxClickById(R.id.iv_white_switch).subscribe(o ->
            saveRgbWhiteSwitchSettings(mRgbSwitchResId == R.mipmap.ic_white_light_power_on, mWhiteSwitchResId == R.mipmap.ic_white_light_power_off)
        );
    }

    /**
     * 布局设置的数据值更新
     *
     * @param color 选中的颜色
     */
    @SuppressLint("SetTextI18n")
    public void rgbColorChange(@ColorInt int color) {
        // Indices 0, 1 and 2 of the returned array are used as red, green and blue.
        int[] RGBArray = BitmapUtils.splitArgb(color);
        // Tints the brightness bar with the chosen colour.
        this.binding.blackWhiteSelectView.setStartColor(color);

        // Assigns the channel fields inline while passing them on, so the values that
        // saveRgbSettings later sends match the labels.
        setRgbTextView(mRedColor = RGBArray[0], mGreenColor = RGBArray[1], mBlueColor = RGBArray[2]);
        setRGBShowShape(RGBArray[0], RGBArray[1], RGBArray[2]);
    }

    /**
     * 保存当前调整的RGB颜色
     */
    private void saveRgbSettings() {
        // Sends whatever the fields hold at that moment, set by the last rgbColorChange or grid
        // tap.
        mViewModel.updateHomePageRgb(mRedColor, mGreenColor, mBlueColor, mBrightness);
    }

    /**
     * 保存RGB和White开关
     */
    private void saveRgbWhiteSwitchSettings(boolean isSendRgb, boolean isSendWhite) {
        // Only isSendRgb reaches the ViewModel.
        mViewModel.updateBlbjLampRgbwIsOpen(isSendRgb);
    }

    /**
     * 设置亮度
     *
     * @param progress 亮度值
     */
    @SuppressLint("SetTextI18n")
    private void setBrightness(int progress) {
        // The bar and mBrightness take the raw value, and only the text is clamped to 0-100. For
        // example, 130 is stored and sent as 130 but shown as 100.
        this.binding.blackWhiteSelectView.setProgress(progress);
        mBrightness = progress;
        if (progress <=0) {
            progress = 0;
        } else if (progress >= 100) {
            progress = 100;
        }

        this.binding.tvBrightness.setText(getResources().getString(R.string.brightness_set, String.valueOf(progress)));
    }

    /**
     * 颜色赋值给文本View
     *
     * @param red   red
     * @param green green
     * @param blue  blue
     */
    private void setRgbTextView(int red, int green, int blue) {
        this.binding.tvRedValue.setText(String.format("R:%s", getResources().getString(R.string.red, String.valueOf(red))));
        this.binding.tvGreenValue.setText(String.format("G:%s", getResources().getString(R.string.green, String.valueOf(green))));
        this.binding.tvBlueValue.setText(String.format("B:%s", getResources().getString(R.string.blue, String.valueOf(blue))));
    }

    /**
     * RGB颜色显示为一个方块
     *
     * @param red   red
     * @param green green
     * @param blue  blue
     */
    private void setRGBShowShape(int red, int green, int blue) {
        // One size in pixels is used for every corner radius and for both sides of the bounds.
        int dimension = getResources().getDimensionPixelSize(R.dimen.dp_20);

        // RoundRectShape takes eight values, an x and a y radius for each of the four corners.
        float[] outerRadii = {dimension, dimension, dimension, dimension, dimension, dimension, dimension, dimension};
        ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(outerRadii, null, null));
        drawable.getPaint().setColor(Color.rgb(red, green, blue));
        Rect rect = new Rect();
        rect.top = 0; // 矩形的上边沿的位置
        rect.left = 0; // 矩形的左边沿的位置
        rect.bottom = dimension; // 矩形的底边沿的位置
        rect.right = dimension; // 矩形的右边沿的位置
        drawable.setBounds(rect);

        this.binding.tvRgbShow.setBackground(drawable);
    }

    /**
     * 设置RGB开关控件显示效果
     *
     * @param isLampRgb 是否打开RGB
     */
    private void setRgbSwitchView(boolean isLampRgb) {
        // The chosen id is kept as state for the next switch tap.
        if (isLampRgb) {
            mRgbSwitchResId = R.mipmap.ic_white_light_power_on;
        } else {
            mRgbSwitchResId = R.mipmap.ic_white_light_power_off;
        }
        setGlideResId(this.binding.ivRgbSwitch, mRgbSwitchResId);
    }

    /**
     * 设置White开关控件显示
     *
     * @param isLampRgbw 是否打开White
     */
    private void setWhiteLightSwitchView(boolean isLampRgbw) {
        if (isLampRgbw) {
            mWhiteSwitchResId = R.mipmap.ic_white_light_power_on;
        } else {
            mWhiteSwitchResId = R.mipmap.ic_white_light_power_off;
        }
        setGlideResId(this.binding.ivWhiteSwitch, mWhiteSwitchResId);
    }

    /**
     * 更新布局设置显示效果
     *
     * @param settingsBean 设备传回来的设置参数
     */
    private void setRgbViewUi(Device8686SettingsBean settingsBean) {
        // Both the settings and their colour part must be present; otherwise nothing on the page
        // changes.
        if (settingsBean != null && settingsBean.getColour() != null) {
            Device8621cColorSetBean.Colour colourBean = settingsBean.getColour();

            int color = Color.rgb(colourBean.getR(), colourBean.getG(), colourBean.getB());
            // A reported (0,0,0) leaves the fields, the pickers and the labels on their previous
            // color.
            if (leastOneColorThanZero(colourBean.getR(), colourBean.getG(), colourBean.getB())) {
                RgbFragment.this.binding.imageViewPicker.setInitialColor(color);
                RgbFragment.this.binding.myColor.setColor(color);
                rgbColorChange(color);
            }
            // Brightness and the switch are applied even when the colour is (0,0,0) and skipped.
            setBrightness(colourBean.getLuminance());

            // A value of 1 means on; any other value shows the off icon.
            setRgbSwitchView(settingsBean.getIsLampRgb() == 1);
        }
    }

    private boolean leastOneColorThanZero(int mRedColor, int mGreenColor, int mBlueColor) {
        // True when any channel is non-zero. For example, (0,0,1) passes but (0,0,0) does not.
        return !(mRedColor == 0 && mGreenColor == 0 && mBlueColor == 0);
    }

    /**
     * 显示添加颜色操作前的提示信息
     */
    private void showAddColorTipDialog() {
        // Confirm closes the dialog, while the negative button's callback does nothing.
        new ConfirmDialog.Builder((BaseActivity) getActivity())
                .setTitle(getString(R.string.message_dialog_title))
                .setMessage(getString(R.string.rgb_page_add_color_des))
                .setPositiveButton(getString(R.string.permission_disagree_confirm))
                .setNegativeButton(getString(R.string.not_prompt))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                }).show();
    }

    /**
     * 显示添加颜色
     */
    private void showAddColorSelectDialog() {
        new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                .setDismissOnClick(true)
                .setListener((dialog, view) -> {
                    // Only the cancel button acts, by closing the dialog; the modify and delete
                    // cases do nothing.
                    switch (view.getId()) {
                        case R.id.btn_select_add_rgb_modify:
                            // 修改名称
                            break;
                        case R.id.btn_select_add_rgb_delete:
                            // 删除
                            break;
                        case R.id.bt_select_repetion_cancel:
                            // 取消操作
                            dialog.dismiss();
                            break;
                        default:
                            break;
                    }
                }).show();
    }

    /**
     * 使用glide显示静态图片
     *
     * @param imageView 控件
     * @param resId     静态图片
     */
    private void setGlideResId(ImageView imageView, int resId) {
        // The current drawable is used as the placeholder so the old icon stays visible until the
        // new one loads, and the disk cache is off.
        Glide.with(this).load(ResourcesCompat.getDrawable(getResources(), resId, null)).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(imageView.getDrawable()).skipMemoryCache(false).into(imageView);
    }
}
