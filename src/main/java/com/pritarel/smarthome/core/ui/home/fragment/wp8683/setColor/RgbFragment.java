/*
 * Lets the user choose an RGB colour and brightness for the lamp, pick or save custom colours, and
 * switch the RGB and white channels, all through the shared Activity8683ViewModel. The two pickers
 * (the image wheel and myColor, swapped by ivSwitch) both feed rgbColorChange, which only updates
 * the channel fields, labels and swatch. Selection events then call saveRgbSettings, which sends
 * those fields plus mBrightness. Settings published by the view model come back through
 * setRgbViewUi and refresh the pickers, brightness and switch icons. The colour grid is rebuilt
 * from the view model's stored colours after every add or delete.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683.setColor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elnorix.colorpickerdemo.colorpicker.view.ColorPickerListener;
import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.elnorix.colorpickerdemo.colorpicker.view.MyColorPicker;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ViewModelManager;
import com.pritarel.smarthome.core.bean.ColorBean;
import com.pritarel.smarthome.core.bean.CustomColorBean;
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.bean.Device8683SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.RbgFragmentBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Device8621cCustomColorAdapter;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.viewmodel.wp8683.Activity8683ViewModel;

import java.util.ArrayList;
import java.util.List;

import imageutils.BitmapUtils;

@SuppressLint("NonConstantResourceId")
public class RgbFragment extends BaseFragment<RbgFragmentBinding> {
    /**
     * Channel values last applied, 0 to 255 each; saveRgbSettings sends these, so they start as
     * white to match the pickers' initial colour.
     */
    private int mRedColor = 255;
    private int mGreenColor = 255;
    private int mBlueColor = 255;
    /**
     * Icon currently shown on each switch; the click handlers read it to work out the state to
     * request. The chained assignment starts both at power-off.
     */
    private int mRgbSwitchResId;
    private int mWhiteSwitchResId = mRgbSwitchResId = R.mipmap.ic_white_light_power_off;
    private Activity8683ViewModel mViewModel;
    private Device8621cCustomColorAdapter mCustomColorAdapter;
    /**
     * Raw progress from the brightness bar, stored before clamping, so it is what gets sent even
     * when the label shows 0 or 100.
     */
    private int mBrightness = 1;
    /**
     * Columns in the custom colour grid; createAdapterData also pads the grid to two full rows, 12
     * cells.
     */
    private static final int SPAN_COUNT = 6;
    /**
     * Used both to register the result listener and as the request key passed to
     * SelectColorFragment, so its result comes back here.
     */
    private static final String REQ_KEY_RGB_COLOR = "REQ_KEY_RGB_COLOR";

    public static RgbFragment newInstance() {
        return new RgbFragment();
    }

    @Override
    public RbgFragmentBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return RbgFragmentBinding.inflate(inflater, parent, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
        initCustomColorAdapter();
    }

    @Override
    public void initView() {
        getUiDelegate().goneView(binding.llWhiteSwitch);
        initFragmentResultListener();
        setBrightness(mBrightness);
        // Both are set to white so the wheel, labels and swatch agree before any settings arrive;
        // nothing is sent here.
        binding.imageViewPicker.setInitialColor(getResources().getColor(R.color.white));
        rgbColorChange(getResources().getColor(R.color.white));
    }

    public void rgbColorChange(int rgb) {
        // Indices 0, 1 and 2 of the split are used as red, green and blue; the brightness bar's
        // start colour follows the chosen colour.
        int[] colors = BitmapUtils.splitArgb(rgb);
        binding.blackWhiteSelectView.setStartColor(rgb);
        mRedColor = colors[0];
        mGreenColor = colors[1];
        mBlueColor = colors[2];
        setRgbTextView(mRedColor, mGreenColor, mBlueColor);
        setRGBShowShape(colors[0], colors[1], colors[2]);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        binding.blackWhiteSelectView.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int selectColor, int progress) {
                saveRgbSettings();
            }

            @Override
            public void onColorChanging(int selectColor, int progress) {
                setBrightness(progress);
            }
        });
        binding.myColor.setOnColorChangedListener(new MyColorPicker.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                // Keeps the wheel on the same colour, so switching pickers with ivSwitch shows
                // what was last chosen.
                binding.imageViewPicker.setInitialColor(color);
                rgbColorChange(color);
            }
        });
        binding.myColor.setOnColorSelectedListener(new MyColorPicker.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                saveRgbSettings();
            }
        });

        binding.ivSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button swaps which picker is visible, and its icon changes with the swap.
                if (binding.imageViewPicker.getVisibility() == View.VISIBLE) {
                    binding.ivSwitch.setImageResource(R.mipmap.ic_bg_collor_picker);
                    binding.imageViewPicker.setVisibility(View.GONE);
                    binding.myColor.setVisibility(View.VISIBLE);
                } else {
                    binding.ivSwitch.setImageResource(R.mipmap.ic_collor_picker);
                    binding.myColor.setVisibility(View.GONE);
                    binding.imageViewPicker.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.imageViewPicker.addColorPickerListener(new ColorPickerListener() {
            @Override
            public void onColorPicked(int color, boolean fromUser, boolean shouldSave) {
                // Events with fromUser false are ignored. A user pick is mirrored into myColor and
                // the fields, and it is sent only when shouldSave is set.
                if (fromUser) {
                    binding.myColor.setColor(color);
                    rgbColorChange(color);
                    if (shouldSave) {
                        saveRgbSettings();
                    }
                }
            }
        });
        // Requests RGB flipped and white unchanged. For example, with both icons off, this sends
        // (true, false). The icons themselves change only when the view model publishes settings
        // or realtime data.
        rxClickById(R.id.iv_rgb_switch).subscribe(unused -> saveRgbWhiteSwitchSettings(mRgbSwitchResId == R.mipmap.ic_white_light_power_off, mWhiteSwitchResId == R.mipmap.ic_white_light_power_on));
        // Mirror of the RGB handler: RGB keeps its current state and white is flipped. For
        // example, RGB on and white off sends (true, true).
        rxClickById(R.id.iv_white_switch).subscribe(unused -> saveRgbWhiteSwitchSettings(mRgbSwitchResId == R.mipmap.ic_white_light_power_on, mWhiteSwitchResId == R.mipmap.ic_white_light_power_off));
    }

    //---------------------View-------------------//

    /**
     * 设置RGB的view显示圆角颜色
     */
    private void setRGBShowShape(int r, int g, int b) {
        // The swatch is a rounded rectangle with the dp_20 radius on all eight corner values,
        // filled with the given channels.
        int radius = getResources().getDimensionPixelSize(R.dimen.dp_20);
        float[] outerR = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        RoundRectShape roundRectShape = new RoundRectShape(outerR, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(Color.rgb(r, g, b));
        Rect rect = new Rect();
        rect.top = 0;
        rect.left = 0;
        rect.bottom = radius;
        rect.right = radius;
        shapeDrawable.setBounds(rect);
        binding.tvRgbShow.setBackground(shapeDrawable);
    }

    private void saveRgbSettings() {
        // Sends the channel fields and the raw mBrightness, not the clamped value shown in the
        // label.
        mViewModel.updateHomePageRgb(mRedColor, mGreenColor, mBlueColor, mBrightness);
    }

    private void saveRgbWhiteSwitchSettings(boolean isRgbOpen, boolean isWhiteOpen) {
        mViewModel.updateBlbyLampRgbwIsOpen(isRgbOpen, isWhiteOpen);
    }

    private void setRgbSwitchView(boolean isOpen) {
        // The stored icon id is what the click handler compares, so it must be updated together
        // with the image.
        if (isOpen) {
            mRgbSwitchResId = R.mipmap.ic_white_light_power_on;
        } else {
            mRgbSwitchResId = R.mipmap.ic_white_light_power_off;
        }
        setGlideResId(binding.ivRgbSwitch, mRgbSwitchResId);
    }

    private void setWhiteLightSwitchView(boolean isOpen) {
        if (isOpen) {
            mWhiteSwitchResId = R.mipmap.ic_white_light_power_on;
        } else {
            mWhiteSwitchResId = R.mipmap.ic_white_light_power_off;
        }
        setGlideResId(binding.ivWhiteSwitch, mWhiteSwitchResId);
    }

    /**
     * The image's current drawable is used as the placeholder, so the old icon stays visible while
     * Glide loads the new one; disk caching is off.
     */
    private void setGlideResId(ImageView imageView, int resId) {
        final Drawable drawable = ResourcesCompat.getDrawable(getResources(), resId, null);
        Glide.with(this)
                .load(drawable)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(imageView.getDrawable())
                .skipMemoryCache(false)
                .into(imageView);
    }

    /**
     * 设置RGB文字
     */
    private void setRgbTextView(int r, int g, int b) {
        // Each label is a fixed channel prefix followed by the localized string formatted with the
        // value.
        binding.tvRedValue.setText(String.format("R:%s", getResources().getString(R.string.red, String.valueOf(r))));
        binding.tvGreenValue.setText(String.format("G:%s", getResources().getString(R.string.green, String.valueOf(g))));
        binding.tvBlueValue.setText(String.format("B:%s", getResources().getString(R.string.blue, String.valueOf(b))));
    }

    /**
     * 设置亮度
     *
     * @param progress 亮度值
     */
    private void setBrightness(int progress) {
        // The value is stored before clamping; only the label is limited to 0 to 100. For example,
        // 130 is stored as 130 and shown as 100.
        binding.blackWhiteSelectView.setProgress(progress);
        mBrightness = progress;
        if (progress <= 0) progress = 0;
        else if (progress >= 100) progress = 100;
        binding.tvBrightness.setText(getResources().getString(R.string.brightness_set, String.valueOf(progress)));
    }

    //---------------------Event-------------------//

    private boolean leastOneColorThanZero(int r, int g, int b) {
        // Returns false only when all three channels are zero, so black counts as no colour.
        if (r == 0 && g == 0 && b == 0) return false;
        return true;
    }

    /**
     * For all-zero channels the fields and pickers keep their previous colour, so a later save
     * sends the colour shown.
     */
    private void setRgbViewUi(Device8683SettingsBean settingsBean) {
        // A null bean or missing colour leaves everything unchanged, including brightness and both
        // switch icons. A value of 1 counts as on for each switch.
        if (settingsBean == null) return;
        if (settingsBean.getColour() == null) return;
        Device8621cColorSetBean.Colour colour = settingsBean.getColour();
        int curColor = Color.rgb(colour.getR(), colour.getG(), colour.getB());
        if (leastOneColorThanZero(colour.getR(), colour.getG(), colour.getB())) {
            binding.imageViewPicker.setInitialColor(curColor);
            binding.myColor.setColor(curColor);
            rgbColorChange(curColor);
        }
        setBrightness(colour.getLuminance());
        setRgbSwitchView(settingsBean.getIsLampRgb() == 1);
        setWhiteLightSwitchView(settingsBean.getIsLampW() == 1);
    }

    private void initViewModel() {
        // Comes from the shared ViewModelManager, the same instance SceneFragment uses. Each
        // observer is bound to this fragment's lifecycle, and any local colour change rebuilds the
        // grid.
        mViewModel = ViewModelManager.getInstance().getActivity8683ViewModel();
        mViewModel.getSettingsLiveData().observe(this, this::setRgbViewUi);
        mViewModel.getLocalColorLivaData().observe(this, integer -> refreshCustomColor());
        // Realtime data updates only the RGB switch icon; the white switch follows settings alone.
        mViewModel.getRealtimeLiveData().observe(this, device8683HomeDataBean -> setRgbSwitchView(device8683HomeDataBean.getIsLampRgb() == 1));
    }

    private void initCustomColorAdapter() {
        final GridLayoutManager layoutManager = new GridLayoutManager(activity, SPAN_COUNT);

        // createAdapterData reads mViewModel, so initViewModel must run first, as initData does.
        mCustomColorAdapter = new Device8621cCustomColorAdapter(createAdapterData(SPAN_COUNT));
        binding.rvCustomColor.setLayoutManager(layoutManager);
        binding.rvCustomColor.setAdapter(mCustomColorAdapter);
        mCustomColorAdapter.setOnItemClickListener(new Device8621cCustomColorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A filled cell is applied at once with the current brightness, but the pickers
                // and labels are not updated here. An empty cell opens SelectColorFragment; since
                // hasColor is false at that point, the ternary passes null.
                CustomColorBean colorBean = mCustomColorAdapter.getData().get(position);
                if (colorBean != null) {
                    if (colorBean.isHasColor()) {
                        mRedColor = colorBean.getColorBean().getR();
                        mGreenColor = colorBean.getColorBean().getG();
                        mBlueColor = colorBean.getColorBean().getB();
                        saveRgbSettings();
                        return;
                    }
                    goToFragment(SelectColorFragment.newInstance(colorBean.isHasColor() ? colorBean.getColorBean().clone() : null, REQ_KEY_RGB_COLOR));
                }
            }

            @Override
            public void onItemLongClick(int position) {
                CustomColorBean colorBean = mCustomColorAdapter.getData().get(position);
                // Positions 0 to 5 are the built-in presets and cannot be deleted; only saved
                // colours from index 6 on are removed.
                if (colorBean != null && colorBean.isHasColor() && position > 5) {
                    mViewModel.deleteLocalColorData(colorBean);
                    refreshCustomColor();
                }
            }
        });
    }

    private void initFragmentResultListener() {
        // Registered on the activity's manager under REQ_KEY_RGB_COLOR and bound to this fragment's
        // lifecycle. Results are delivered only while this fragment is at least started.
        activity.getSupportFragmentManager().setFragmentResultListener(REQ_KEY_RGB_COLOR, this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                if (REQ_KEY_RGB_COLOR.equals(requestKey)) {
                    // The picked colour is wrapped in a new CustomColorBean and stored. The add
                    // flag read from the bundle does not change that.
                    ColorBean colorBean = result.getParcelable("ARG_SELECT_COLOR_RESULT_DATA_KEY");
                    result.getBoolean("ARG_SELECT_COLOR_RESULT_ADD_KEY");
                    CustomColorBean customColorBean = new CustomColorBean();
                    customColorBean.setColorBean(colorBean);
                    saveAddColor(customColorBean);
                }
            }
        });
    }

    private void saveAddColor(CustomColorBean customColorBean) {
        // The grid is rebuilt after saving, so the new colour appears after the presets and
        // earlier saved colours.
        mViewModel.saveLocalColorData(customColorBean);
        refreshCustomColor();
    }

    // 刷新RV
    private void refreshCustomColor() {
        mCustomColorAdapter.setData(createAdapterData(SPAN_COUNT));
    }

    /**
     * Builds six fixed presets, then the saved colours, then empty cells up to two rows. For
     * example, 3 saved colours give 9 entries plus 3 empty, making 12; 8 saved colours give 14
     * with no padding.
     */
    private List<CustomColorBean> createAdapterData(int spanCount) {
        List<CustomColorBean> data = new ArrayList<>();
        data.add(new CustomColorBean(255, 0, 0));
        data.add(new CustomColorBean(0, 255, 0));
        data.add(new CustomColorBean(0, 0, 255));
        data.add(new CustomColorBean(255, 255, 255));
        data.add(new CustomColorBean(255, 132, 0));
        data.add(new CustomColorBean(255, 0, 234));
        List<CustomColorBean> colorBeans = mViewModel.readLocalColorData();
        if (!isEmpty(colorBeans)) {
            data.addAll(colorBeans);
        }
        int count = spanCount * 2;
        if (data.size() < count) {
            int addCount = count - data.size();
            for (int i = 0; i < addCount; i++) {
                data.add(new CustomColorBean());
            }
        }
        return data;
    }

    //添加RGB颜色提示
    private void showAddColorTipDialog() {
        // Confirm dismisses the dialog; the cancel callback does no work of its own.
        new ConfirmDialog
                .Builder((BaseActivity) getActivity())
                .setTitle(getString(R.string.message_dialog_title))
                .setMessage(getString(R.string.rgb_page_add_color_des))
                .setConfirmText(getString(R.string.permission_disagree_confirm))
                .setCancelText(getString(R.string.not_prompt))//不再提示
                .setListener(new ConfirmDialog.ConfirmDialogListener() {

                    @Override
                    public void onCancel(Dialog dialog) {
                    }

                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    //RGB页添加颜色的弹出框
    private void showAddColorSelectDialog() {
        // Dismissal on click is enabled in the builder; the cancel id also dismisses explicitly,
        // and the other ids do nothing here.
        new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                .setDismissOnClick(true)
                .setListener((dialog, view) -> {
                    switch (view.getId()) {
                        case R.id.btn_select_add_rgb_modify:
                            break;
                        case R.id.btn_select_add_rgb_delete:
                            break;
                        case R.id.bt_select_repetion_cancel:
                            dialog.dismiss();
                            break;
                        default:
                            break;
                    }
                }).show();
    }

    /**
     * Adds the fragment over the activity's fl_8621c_set_color_top container without replacing
     * this one and without a back stack entry.
     */
    private void goToFragment(Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_8621c_set_color_top, fragment)
                .commit();
    }
}
