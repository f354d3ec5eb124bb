/*
 * Drives the RGB light page: two color pickers, a brightness bar, a grid of preset and saved color
 * swatches, and power toggles for the RGB and white lamps. Every edit first lands in the shared
 * mRedColor/mGreenColor/mBlueColor/mBrightness fields, and only a finished gesture or swatch tap
 * sends them to the activity-scoped Activity8683ColorViewModel through saveRgbSettings. Device
 * state flows back through the settings LiveData into setRgbViewUi, which refreshes the pickers,
 * brightness and switch icons. Saved swatches live in the view model. Whenever the local color
 * LiveData fires or a color is added or deleted, the grid is rebuilt by createAdapterData.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683w.setColor;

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

import androidx.annotation.DrawableRes;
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
import com.pritarel.smarthome.core.bean.Device8683WifiSettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.RbgFragmentBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Device8621cCustomColorAdapter;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.viewmodel.wp8683w.Activity8683ColorViewModel;

import java.util.ArrayList;
import java.util.List;

import imageutils.BitmapUtils;

/**
 * RGB灯界面
 */
@SuppressLint("NonConstantResourceId")
public class RgbFragment extends BaseFragment<RbgFragmentBinding> {

    /**
     * Request key shared with SelectColorFragment and initFragmentResultListener. The two must
     * match or a picked color is never received.
     */
    private static final String REQ_KEY_RGB_COLOR = "REQ_KEY_RGB_COLOR";

    /**
     * Columns in the swatch grid. createAdapterData also pads the list to twice this many cells.
     */
    private static final int SPAN_COUNT = 6;

    /**
     * Current red channel (0–255). Set by picker callbacks and swatch taps and read by
     * saveRgbSettings. The green and blue fields below follow the same rule.
     */
    private int mRedColor = 255;

    private int mGreenColor = 255;

    private int mBlueColor = 255;

    /**
     * Last brightness progress as received, not clamped. The 0–100 clamp in setBrightness applies
     * only to the text label.
     */
    private int mBrightness = 1;

    private Activity8683ColorViewModel mViewModel;

    private Device8621cCustomColorAdapter mCustomColorAdapter;

    /**
     * The icon resource doubles as the on/off state of the RGB lamp, and the switch click handlers
     * compare against it. It changes only when setRgbSwitchView runs from device settings.
     */
    private int mRgbSwitchResId = R.mipmap.ic_white_light_power_off;

    /**
     * White-lamp counterpart of mRgbSwitchResId, updated only by setWhiteLightSwitchView.
     */
    private int mWhiteSwitchResId = R.mipmap.ic_white_light_power_off;

    @Override
    public RbgFragmentBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return RbgFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * The view model must exist before the adapter is built, because createAdapterData reads saved
     * colors from it.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // 初始化ViewModel
        initViewModel();
        // 初始化RecyclerView
        initCustomColorAdapter();
    }

    @Override
    public void initView() {
        // The white-light switch row is hidden on this page. Its state is still tracked so both
        // lamp flags can be sent together.
        getUiDelegate().hideView(binding.llWhiteSwitch);
        initFragmentResultListener();

        // Pushes the default brightness of 1 into the seek bar and the label.
        setBrightness(mBrightness);

        binding.imageViewPicker.setInitialColor(getResources().getColor(R.color.white));

        // Starts the color fields, labels and preview at white, matching the field defaults of
        // 255.
        rgbColorChange(getResources().getColor(R.color.white));
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Dragging the wheel picker keeps the image picker and the cached RGB in step but does not
        // save. Saving happens only in onColorSelected below.
        binding.myColor.setOnColorChangedListener(new MyColorPicker.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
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

        // While dragging, the brightness bar only updates the label and field. Release sends color
        // and brightness together.
        binding.blackWhiteSelectView.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int startColor, int progress) {
                setBrightness(progress);
            }

            @Override
            public void onColorSelected(int startColor, int progress) {
                saveRgbSettings();
            }

        });

        // Toggles which of the two pickers is visible, and swaps the button icon to hint at the
        // other mode.
        binding.ivSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
            public void onColorPicked(int color, boolean hasAlpha, boolean action_up) {
                // Picks without alpha are ignored. Otherwise the wheel is synced, and the settings
                // are saved only when the finger lifts (action_up).
                if (hasAlpha) {
                    binding.myColor.setColor(color);
                    rgbColorChange(color);

                    if (action_up) {
                        saveRgbSettings();
                    }
                }
            }
        });

        rxClickById(R.id.iv_rgb_switch)
                .subscribe(click -> {
                    // Flips the RGB lamp and keeps the white lamp as it is. If the RGB icon is the
                    // off icon, this sends isRgbOpen=true and passes the white state unchanged.
                    // Icons change only after the device settings come back.
                    saveRgbWhiteSwitchSettings(mRgbSwitchResId == R.mipmap.ic_white_light_power_off, mWhiteSwitchResId == R.mipmap.ic_white_light_power_on);
                });

        rxClickById(R.id.iv_white_switch)
                .subscribe(click -> {
                    // Keeps the RGB lamp as it is and flips the white lamp, the mirror of the
                    // handler above.
                    saveRgbWhiteSwitchSettings(mRgbSwitchResId == R.mipmap.ic_white_light_power_on, mWhiteSwitchResId == R.mipmap.ic_white_light_power_off);
                });
    }


    /**
     * 初始化ViewModel
     */
    private void initViewModel() {
        // Scoped to the activity, so this fragment and SceneFragment share one view model and one
        // settings stream.
        mViewModel = new ViewModelProvider(activity).get(Activity8683ColorViewModel.class);

        mViewModel.getSettingsLiveData().observe(this, this::setRgbViewUi);

        // The emitted value is ignored. Any change to stored colors just rebuilds the grid.
        mViewModel.getLocalColorLivaData().observe(this, integer -> refreshCustomColor());
    }

    /**
     * 初始化适配器
     */
    private void initCustomColorAdapter() {
        GridLayoutManager mLayoutManager = new GridLayoutManager(activity, SPAN_COUNT);

        mCustomColorAdapter = new Device8621cCustomColorAdapter(createAdapterData(SPAN_COUNT));

        binding.rvCustomColor.setLayoutManager(mLayoutManager);
        binding.rvCustomColor.setAdapter(mCustomColorAdapter);

        mCustomColorAdapter.setOnItemClickListener(new Device8621cCustomColorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A filled swatch loads its RGB into the fields and saves at once, keeping the
                // current brightness. An empty slot opens SelectColorFragment, whose result comes
                // back through initFragmentResultListener.
                CustomColorBean colorBean = mCustomColorAdapter.getData().get(position);

                if (colorBean != null) {
                    if (colorBean.isHasColor()) {
                        mRedColor = colorBean.getColorBean().getR();
                        mGreenColor = colorBean.getColorBean().getG();
                        mBlueColor = colorBean.getColorBean().getB();
                        saveRgbSettings();
                    } else {
                        goToFragment(SelectColorFragment.newInstance(colorBean.isHasColor() ? colorBean.getColorBean().clone() : null, REQ_KEY_RGB_COLOR));
                    }
                }
            }

            @Override
            public void onItemLongClick(int position) {
                CustomColorBean colorBean = mCustomColorAdapter.getData().get(position);

                if (colorBean != null) {
                    // Only saved colors can be deleted. Positions 0–5 are the six presets from
                    // createAdapterData.
                    if (colorBean.isHasColor() && position > 5) {
                        mViewModel.deleteLocalColorData(colorBean);

                        refreshCustomColor();
                    }
                }
            }
        });
    }

    /**
     * 刷新自定义颜色
     */
    private void refreshCustomColor() {
        mCustomColorAdapter.setData(createAdapterData(SPAN_COUNT));
    }

    /**
     * 保存灯选项卡设置
     */
    private void saveRgbWhiteSwitchSettings(boolean isRgbOpen, boolean isWhiteOpen) {

        mViewModel.updateBlbsHomepageIsOpen(isRgbOpen, isWhiteOpen);
    }

    /**
     * 保存颜色设置
     */
    private void saveRgbSettings() {

        // Sends the cached color and brightness in one call, so callers must update the fields
        // before calling it.
        mViewModel.updateHomePageRgb(mRedColor, mGreenColor, mBlueColor, mBrightness);
    }

    /**
     * Builds the list as six fixed presets, then the stored colors, then empty cells up to
     * spanCount * 2. With 2 stored colors there are 8 items and 4 blanks are added, giving 12.
     * With 15 stored colors nothing is added.
     */
    private List<CustomColorBean> createAdapterData(int spanCount) {
        List<CustomColorBean> adapterData = new ArrayList<>();

        adapterData.add(new CustomColorBean(255, 0, 0));
        adapterData.add(new CustomColorBean(0, 255, 0));
        adapterData.add(new CustomColorBean(0, 0, 255));
        adapterData.add(new CustomColorBean(255, 255, 255));
        adapterData.add(new CustomColorBean(255, 132, 0));
        adapterData.add(new CustomColorBean(255, 0, 234));

        List<CustomColorBean> savedColors = mViewModel.readLocalColorData();

        if (!isEmpty(savedColors)) {
            adapterData.addAll(savedColors);
        }

        // 不足两行时用空色块补齐
        if (adapterData.size() < spanCount * 2) {
            int size = spanCount * 2 - adapterData.size();

            for (int i = 0; i < size; i++) {
                adapterData.add(new CustomColorBean());
            }
        }

        return adapterData;
    }

    /**
     * Central sink for color changes from pickers and device settings. It re-tints the brightness
     * bar, caches channels 0, 1 and 2 of splitArgb as red, green and blue, and refreshes the
     * labels and preview. It does not save.
     */
    public void rgbColorChange(int color) {
        int[] rgb = BitmapUtils.splitArgb(color);

        binding.blackWhiteSelectView.setStartColor(color);

        mRedColor = rgb[0];
        mGreenColor = rgb[1];
        mBlueColor = rgb[2];

        setRgbTextView(mRedColor, mGreenColor, mBlueColor);

        setRGBShowShape(rgb[0], rgb[1], rgb[2]);
    }

    /**
     * Draws the preview as a rounded rectangle with the same dp_20 radius on all eight corner
     * values, filled with the opaque color.
     */
    private void setRGBShowShape(int red, int green, int blue) {
        int radius = getResources().getDimensionPixelSize(R.dimen.dp_20);
        float[] radiuses = {radius, radius, radius, radius, radius, radius, radius, radius};

        ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(radiuses, null, null));

        drawable.getPaint().setColor(Color.rgb(red, green, blue));

        Rect rect = new Rect();
        rect.top = 0;
        rect.left = 0;
        rect.bottom = radius;
        rect.right = radius;

        drawable.setBounds(rect);
        binding.tvRgbShow.setBackground(drawable);
    }

    private void setRgbTextView(int red, int green, int blue) {

        // Each label is the channel letter followed by the formatted string resource for that
        // channel.
        binding.tvRedValue.setText(String.format("R:%s", getResources().getString(R.string.red, String.valueOf(red))));

        binding.tvGreenValue.setText(String.format("G:%s", getResources().getString(R.string.green, String.valueOf(green))));

        binding.tvBlueValue.setText(String.format("B:%s", getResources().getString(R.string.blue, String.valueOf(blue))));
    }

    /**
     * Moves the seek bar first so device updates and drags both keep it aligned. The stored value
     * is raw, while the label shows it clamped to 0–100, so 120 is displayed as 100 but stored as
     * 120.
     */
    private void setBrightness(int progress) {
        binding.blackWhiteSelectView.setProgress(progress);

        mBrightness = progress;

        if (progress <= 0) {
            progress = 0;
        } else if (progress >= 100) {
            progress = 100;
        }

        binding.tvBrightness.setText(getResources().getString(R.string.brightness_set, String.valueOf(progress)));
    }

    /**
     * 创建Fragment通信
     */
    private void initFragmentResultListener() {
        // Registered on the activity's fragment manager, because the picker fragment is added
        // there by goToFragment. Passing this ties delivery to this fragment's lifecycle.
        activity.getSupportFragmentManager().setFragmentResultListener(REQ_KEY_RGB_COLOR, this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                if (REQ_KEY_RGB_COLOR.equals(requestKey)) {
                    // Bundle keys must match those the result sender uses. A missing color yields
                    // a CustomColorBean holding a null color.
                    ColorBean outColor = result.getParcelable("ARG_SELECT_COLOR_RESULT_DATA_KEY");
                    boolean isAdd = result.getBoolean("ARG_SELECT_COLOR_RESULT_ADD_KEY");

                    CustomColorBean colorBean = new CustomColorBean();
                    colorBean.setColorBean(outColor);

                    saveAddColor(colorBean);
                }
            }
        });
    }

    /**
     * Applies device settings from the view model. It does nothing when either the bean or its
     * colour part is null.
     */
    private void setRgbViewUi(Device8683WifiSettingsBean bean) {
        if (bean != null && bean.getColour() != null) {
            Device8621cColorSetBean.Colour colour = bean.getColour();

            int rgbValue = Color.rgb(colour.getR(), colour.getG(), colour.getB());

            // 避免出现黑色
            if (leastOneColorThanZero(colour.getR(), colour.getG(), colour.getB())) {

                binding.imageViewPicker.setInitialColor(rgbValue);
                binding.myColor.setColor(rgbValue);
                rgbColorChange(rgbValue);
            }

            // 亮度设置
            setBrightness(colour.getLuminance());

            setRgbSwitchView(bean.getIsLampRgb() == 1);

            setWhiteLightSwitchView(bean.getIsLampW() == 1);
        }
    }

    /**
     * The chosen icon is both what is shown and the state read by the switch click handlers.
     */
    private void setRgbSwitchView(boolean isOpen) {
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
     * Keeps the current drawable as placeholder so the icon does not blank out while the new one
     * loads. Disk cache is off for these local resources.
     */
    private void setGlideResId(ImageView imageView, @DrawableRes int drawableResId) {
        Glide.with(this)
                .load(ResourcesCompat.getDrawable(getResources(), drawableResId, null))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(imageView.getDrawable())
                .skipMemoryCache(false)
                .into(imageView);
    }

    /**
     * Adds (not replaces) the fragment over the container fl_8621c_set_color_top with slide
     * animations. No back stack entry is added.
     */
    private void goToFragment(Fragment goFragment) {
        activity.getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_8621c_set_color_top, goFragment)
                .commit();
    }

    /**
     * True unless all three channels are 0, e.g. (0,0,1) gives true.
     */
    private boolean leastOneColorThanZero(int red, int green, int blue) {
        return !(red == 0 && green == 0 && blue == 0);
    }

    public static RgbFragment newInstance() {
        return new RgbFragment();
    }

    /**
     * 显示颜色选择Dialog
     */
    private void showAddColorSelectDialog() {
        new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                .setDismissOnClick(true)
                .setListener((dialog, view) -> {
                    int id = view.getId();
                    if (id != R.id.btn_select_add_rgb_modify && id != R.id.btn_select_add_rgb_delete
                            && id == R.id.bt_select_repetion_cancel) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void showAddColorTipDialog() {
        new ConfirmDialog.Builder((BaseActivity) getActivity())
                .setTitle(getString(R.string.message_dialog_title))
                .setMessage(getString(R.string.rgb_page_add_color_des))
                .setPositiveText(getString(R.string.permission_disagree_confirm))
                .setNegativeText(getString(R.string.not_prompt))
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

    /**
     * Stores the color in the view model, then rebuilds the grid right away so the new swatch
     * appears.
     */
    private void saveAddColor(CustomColorBean colorBean) {
        mViewModel.saveLocalColorData(colorBean);

        refreshCustomColor();
    }
}
