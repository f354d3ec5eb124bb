/*
 * Shows the RGB color page for a lamp: the user picks a color on either of two pickers, sets a
 * brightness slider, taps preset or saved color swatches in a grid, or toggles the RGB and white
 * light switches, and each choice is sent through a view model that is shared with the host
 * activity. rgbColorChange keeps the red, green and blue fields, labels and preview in step with
 * the last color seen, and saveRgbSettings sends those fields together with mBrightness. The
 * settings LiveData pushes device state back into the pickers, slider and switch icons. Empty
 * swatches open SelectColorFragment, and its result comes back under REQ_KEY_RGB_COLOR to be saved
 * locally.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.setColor;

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

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elnorix.colorpickerdemo.colorpicker.view.ColorPickerListener;
import com.elnorix.colorpickerdemo.colorpicker.view.ColorPickerView;
import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.elnorix.colorpickerdemo.colorpicker.view.MyColorPicker;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.ColorBean;
import com.pritarel.smarthome.core.bean.CustomColorBean;
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.bean.Device8681SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.RbgFragmentBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Device8621cCustomColorAdapter;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.viewmodel.wp8681.Activity8681ColorViewModel;

import java.util.ArrayList;
import java.util.List;

import imageutils.BitmapUtils;

@SuppressLint("NonConstantResourceId")
public class RgbFragment extends BaseFragment<RbgFragmentBinding> {

    /**
     * Channel values (0 to 255) that saveRgbSettings sends. They start as white and are
     * overwritten by rgbColorChange or by tapping a colored swatch.
     */
    private int mRedColor = 255;
    private int mGreenColor = 255;
    private int mBlueColor = 255;

    private Activity8681ColorViewModel mViewModel;
    private static final int SPAN_COUNT = 6;

    private Device8621cCustomColorAdapter mCustomColorAdapter;

    private static final String REQ_KEY_RGB_COLOR = "REQ_KEY_RGB_COLOR";
    /**
     * Brightness that saveRgbSettings sends. It starts at 1, and initView pushes that value into
     * the slider and label.
     */
    private int mBrightness = 1;

    /**
     * These icon resource ids also serve as the switch state: the click handlers in setListener
     * compare them with the on and off icons to work out the new state.
     */
    private int mRgbSwitchResId = R.mipmap.ic_white_light_power_off;
    private int mWhiteSwitchResId = R.mipmap.ic_white_light_power_off;

    private static final String ARG_IS_5V_RGB = "is5VRgb";
    private boolean is5VRgb;

    @Override
    public RbgFragmentBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return RbgFragmentBinding.inflate(inflater, container, false);
    }

    /**
     * Android recreates fragments through a public no-argument constructor. In that case is5VRgb
     * is restored from the arguments in initView.
     */
    public RgbFragment() {
    }

    /**
     * Used only by newInstance, which also stores the flag in the arguments so that it survives
     * recreation.
     */
    private RgbFragment(boolean is5VRgb) {
        this.is5VRgb = is5VRgb;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initViewModel must run before initCustomColorAdapter, because createAdapterData reads
        // saved colors from mViewModel.
        initViewModel();
        initCustomColorAdapter();
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            is5VRgb = getArguments().getBoolean(ARG_IS_5V_RGB, is5VRgb);
        }
        initFragmentResultListener();
        // Starts the UI as white with brightness 1, so the fields are 255, 255, 255 until device
        // settings or user input arrive.
        setBrightness(mBrightness);
        binding.imageViewPicker.setInitialColor(getResources().getColor(R.color.white));
        rgbColorChange(getResources().getColor(R.color.white));
    }

    /**
     * Builds the swatch grid in this order: six fixed presets, then the locally saved colors, then
     * empty slots. For example, with num 6 and three saved colors the list holds 9 entries, so 3
     * empty CustomColorBean slots are added to reach 12.
     */
    private List<CustomColorBean> createAdapterData(int num) {
        List<CustomColorBean> list = new ArrayList<>();
        list.add(new CustomColorBean(255, 0, 0));
        list.add(new CustomColorBean(0, 255, 0));
        list.add(new CustomColorBean(0, 0, 255));
        list.add(new CustomColorBean(255, 255, 255));
        list.add(new CustomColorBean(255, 132, 0));
        list.add(new CustomColorBean(255, 0, 234));

        List<CustomColorBean> localColors = mViewModel.readLocalColorData();
        if (!isEmpty(localColors)) {
            list.addAll(localColors);
        }
        // pad with empty slots so at least two rows are shown
        int minCount = num * 2;
        if (list.size() < minCount) {
            int addCount = minCount - list.size();
            for (int i = 0; i < addCount; i++) {
                list.add(new CustomColorBean());
            }
        }
        return list;
    }

    /**
     * Adds the fragment on top of the activity's color-setting container with slide animations.
     * The current fragment is not replaced.
     */
    private void goToFragment(Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_8621c_set_color_top, fragment).commit();
    }

    private void initCustomColorAdapter() {
        GridLayoutManager manager = new GridLayoutManager(activity, SPAN_COUNT);
        // The grid width matches the six presets, so the presets fill exactly the first row.
        mCustomColorAdapter = new Device8621cCustomColorAdapter(createAdapterData(SPAN_COUNT));
        binding.rvCustomColor.setLayoutManager(manager);
        binding.rvCustomColor.setAdapter(mCustomColorAdapter);
        mCustomColorAdapter.setOnItemClickListener(new Device8621cCustomColorAdapter.OnItemClickListener() {
            @Override
            public void onItemLongClick(int position) {
                // A long press only acts on a swatch that holds a color. After a deletion the
                // whole list is rebuilt, so later swatches shift into the freed slot.
                CustomColorBean colorBean = mCustomColorAdapter.getData().get(position);
                if (colorBean != null && colorBean.isHasColor()) {
                    // the preset colors in the first row cannot be deleted
                    if (position > SPAN_COUNT - 1) {
                        mViewModel.deleteLocalColorData(colorBean);
                        refreshCustomColor();
                    }
                }
            }

            @Override
            public void onItemClick(int position) {
                // A colored swatch sends its channels straight to the device. An empty swatch
                // opens the color chooser instead.
                CustomColorBean colorBean = mCustomColorAdapter.getData().get(position);
                if (colorBean != null) {
                    if (colorBean.isHasColor()) {
                        mRedColor = colorBean.getColorBean().getR();
                        mGreenColor = colorBean.getColorBean().getG();
                        mBlueColor = colorBean.getColorBean().getB();
                        // Only the fields are set here, not the labels or pickers. Those follow
                        // when the settings LiveData reports back.
                        saveRgbSettings();
                    } else {
                        goToFragment(SelectColorFragment.newInstance(colorBean.isHasColor() ? colorBean.getColorBean().clone() : null, REQ_KEY_RGB_COLOR));
                    }
                }
            }
        });
    }

    private void initFragmentResultListener() {
        // Registered on the activity's fragment manager with this fragment as lifecycle owner, so
        // results from SelectColorFragment, which is added to that manager, arrive here while the
        // page is active.
        activity.getSupportFragmentManager().setFragmentResultListener(REQ_KEY_RGB_COLOR, this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                if (REQ_KEY_RGB_COLOR.equals(requestKey)) {

                    // The chosen color is wrapped in a new CustomColorBean and saved, and
                    // saveAddColor then rebuilds the grid so it appears after the presets.
                    ColorBean colorBean = result.getParcelable("ARG_SELECT_COLOR_RESULT_DATA_KEY");
                    boolean add = result.getBoolean("ARG_SELECT_COLOR_RESULT_ADD_KEY");

                    CustomColorBean customColorBean = new CustomColorBean();
                    customColorBean.setColorBean(colorBean);
                    saveAddColor(customColorBean);

                }
            }
        });
    }

    private void initViewModel() {
        // Scoped to the activity, so this fragment and SceneFragment share one view model instance
        // and observe the same settings.
        mViewModel = new ViewModelProvider(activity).get(Activity8681ColorViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, this::setRgbViewUi);
        // A change to the saved colors rebuilds the swatch list from the presets plus the stored
        // colors.
        mViewModel.getLocalColorLivaData().observe(this, integer -> refreshCustomColor());

        // the 5V RGB variant has no light switches
        if (is5VRgb) {
            getUiDelegate().goneView(binding.llWhiteSwitch);
            getUiDelegate().goneView(find(R.id.ll_rgb_switch));
        }

    }

    /**
     * Returns false only when all three channels are 0. For example, (0, 0, 1) returns true and
     * (0, 0, 0) returns false.
     */
    private boolean leastOneColorThanZero(int r, int g, int b) {
        boolean timeError = true;
        if (r == 0 && g == 0 && b == 0) {
            timeError = false;
        }
        return timeError;
    }

    /**
     * Passes the flag both to the constructor and to the arguments, so that it is set right away
     * and is still available after the fragment is recreated.
     */
    public static RgbFragment newInstance(boolean is5VRgb) {
        RgbFragment fragment = new RgbFragment(is5VRgb);
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_5V_RGB, is5VRgb);
        fragment.setArguments(args);
        return fragment;
    }

    private void refreshCustomColor() {
        // Replaces the adapter data with a freshly built list rather than patching single items.
        mCustomColorAdapter.setData(createAdapterData(SPAN_COUNT));
    }

    private void saveAddColor(CustomColorBean colorBean) {
        mViewModel.saveLocalColorData(colorBean);
        refreshCustomColor();
    }

    private void saveRgbSettings() {
        // Sends whatever the fields currently hold, so callers must update the fields first,
        // either through rgbColorChange or by a swatch tap.
        mViewModel.updateHomePageRgb(mRedColor,mGreenColor,mBlueColor,mBrightness);
    }

    private void saveRgbWhiteSwitchSettings(boolean rgbSwitchResId, boolean whiteSwitchResId) {
        // Both flags are always sent together, so each toggle must also pass the other switch's
        // current state.
        mViewModel.updateBlbyLampRgbwIsOpen(rgbSwitchResId,whiteSwitchResId);
    }

    private void setBrightness(int progress) {
        // The slider is moved first, and mBrightness keeps the raw value. Only the label is
        // clamped, so 130 displays as 100 while mBrightness stays 130.
        binding.blackWhiteSelectView.setProgress(progress);
        mBrightness = progress;
        if (progress <= 0) {
            progress = 0;
        } else if (progress >= 100) {
            progress = 100;
        }
        binding.tvBrightness.setText(getResources().getString(R.string.brightness_set, String.valueOf(progress)));
    }

    private void setGlideResId(ImageView imageView, int resId) {
        // Shows the drawable with the current image as placeholder, so the old icon stays visible
        // until the new one is loaded. Disk caching is off for these resource drawables.
        Glide.with(this)
                .load(ResourcesCompat.getDrawable(getResources(), resId, null))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(imageView.getDrawable())
                .skipMemoryCache(false)
                .into(imageView);
    }

    private void setRGBShowShape(int r, int g, int b) {
        int radiusPx = getResources().getDimensionPixelSize(R.dimen.dp_20);

        // RoundRectShape takes eight values, an x and y radius for each of the four corners. All
        // eight are set to the same size, so every corner is rounded equally.
        float[] radius = new float[8];
        radius[0] = radiusPx;
        radius[1] = radiusPx;
        radius[2] = radiusPx;
        radius[3] = radiusPx;
        radius[4] = radiusPx;
        radius[5] = radiusPx;
        radius[6] = radiusPx;
        radius[7] = radiusPx;

        ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(radius, null, null));
        // The preview fill is fully opaque, because Color.rgb sets alpha to 255.
        drawable.getPaint().setColor(Color.rgb(r, g, b));
        Rect bounds = new Rect();
        bounds.top = 0;
        bounds.left = 0;
        bounds.bottom = radiusPx;
        bounds.right = radiusPx;
        drawable.setBounds(bounds);
        binding.tvRgbShow.setBackground(drawable);
    }

    private void setRgbSwitchView(boolean isLampRgb) {
        // The chosen icon id is kept in mRgbSwitchResId, because the click handlers read it to
        // decide the next on or off value.
        if(isLampRgb){
            mRgbSwitchResId = R.mipmap.ic_white_light_power_on;
        }else {
            mRgbSwitchResId = R.mipmap.ic_white_light_power_off;
        }
        setGlideResId(binding.ivRgbSwitch, mRgbSwitchResId);
    }

    private void setRgbTextView(int redProgress, int greenProgress, int blueProgress) {
        // Each label is the channel letter followed by the localized string filled with the
        // number, for example "R:" plus the red string containing 255.
        String red = String.format("R:%s", getResources().getString(R.string.red, String.valueOf(redProgress)));
        String green = String.format("G:%s", getResources().getString(R.string.green, String.valueOf(greenProgress)));
        String blue = String.format("B:%s", getResources().getString(R.string.blue, String.valueOf(blueProgress)));
        binding.tvRedValue.setText(red);
        binding.tvGreenValue.setText(green);
        binding.tvBlueValue.setText(blue);
    }

    /**
     * Applies device settings pushed through the shared LiveData. Nothing changes when the
     * settings or their colour part are null.
     */
    private void setRgbViewUi(Device8681SettingsBean value) {
        if (value != null) {
            Device8621cColorSetBean.Colour colour = value.getColour();
            if(colour != null){
                int color = Color.rgb(colour.getR(), colour.getG(), colour.getB());
                // For an all-zero color the fields, pickers and labels keep the previous color.
                if (leastOneColorThanZero(colour.getR(), colour.getG(), colour.getB())) {
                    binding.imageViewPicker.setInitialColor(color);
                    binding.myColor.setColor(color);
                    rgbColorChange(color);
                }
                // Brightness and both switch icons are refreshed even when the color itself was
                // skipped as all-zero.
                setBrightness(colour.getLuminance());
                // A value of 1 means on, and any other value is shown as off.
                setRgbSwitchView(value.getIsLampRgb() == 1);
                setWhiteLightSwitchView(value.getIsLampW() == 1);
            }
        }
    }
    private void setWhiteLightSwitchView(boolean open) {
        if(open){
            mWhiteSwitchResId = R.mipmap.ic_white_light_power_on;
        }else {
            mWhiteSwitchResId = R.mipmap.ic_white_light_power_off;
        }
        // The icon id is stored in mWhiteSwitchResId so the next click can tell whether the white
        // light is on.
        setGlideResId(binding.ivWhiteSwitch, mWhiteSwitchResId);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // While the slider is dragging, only the label and mBrightness update. The device receives
        // the value once the selection is made.
        binding.blackWhiteSelectView.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {

            @Override
            public void onColorSelected(int value, int pos) {
                saveRgbSettings();
            }

            @Override
            public void onColorChanging(int value, int pos) {
                setBrightness(pos);
            }
        });
        // A change on the wheel picker is mirrored into the image picker through setInitialColor,
        // which the image picker listener ignores because it is not from the user, and into the
        // fields and labels.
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
                // Releasing a color on the wheel sends the fields that rgbColorChange has just
                // filled.
                saveRgbSettings();
            }
        });

        binding.ivSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles which of the two pickers is visible. The button icon is swapped to show
                // the picker the user can switch to.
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
            public void onColorPicked(int color, boolean fromUser, boolean shouldPropagate) {
                // Changes not made by the user, such as setInitialColor calls, are ignored, so
                // updating one picker from the other does not loop. The color is sent to the
                // device only when shouldPropagate is true.
                if (fromUser) {
                    binding.myColor.setColor(color);
                    rgbColorChange(color);
                    if (shouldPropagate) {
                        saveRgbSettings();
                    }
                }
            }
        });
        rxClickById(R.id.iv_rgb_switch).subscribe(view ->{
            // Inverts the RGB state and keeps the white state. For example, if the RGB icon is off
            // and the white icon is on, this sends (true, true).
            saveRgbWhiteSwitchSettings(mRgbSwitchResId == R.mipmap.ic_white_light_power_off,mWhiteSwitchResId == R.mipmap.ic_white_light_power_on);
        });
        rxClickById(R.id.iv_white_switch).subscribe(view ->{
            // Keeps the RGB state and inverts the white state. For example, if the RGB icon is on
            // and the white icon is off, this sends (true, true).
            saveRgbWhiteSwitchSettings(mRgbSwitchResId == R.mipmap.ic_white_light_power_on,mWhiteSwitchResId == R.mipmap.ic_white_light_power_off);
        });
    }


    /**
     * Fields take the split channels, rgb[0] to rgb[2] as red, green and blue. This is why
     * picker moves change what saveRgbSettings sends next.
     */
    public void rgbColorChange(int color) {
        int[] rgb = BitmapUtils.splitArgb(color);
        // Sets the start of the brightness slider's gradient to the chosen color.
        binding.blackWhiteSelectView.setStartColor(color);
        mRedColor = rgb[0];
        mGreenColor = rgb[1];
        mBlueColor = rgb[2];
        setRgbTextView(rgb[0], rgb[1], rgb[2]);
        setRGBShowShape(rgb[0], rgb[1], rgb[2]);
    }

    private void showAddColorSelectDialog() {
        // Shows a cancelable selection dialog, and its cancel button dismisses it.
        new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                .setCancelable(true)
                .setListener((dialog, view) -> {
                    int id = view.getId();
                    if (id == R.id.btn_select_add_rgb_modify) {
                    } else if (id == R.id.btn_select_add_rgb_delete) {
                    } else if (id == R.id.bt_select_repetion_cancel) {
                        dialog.dismiss();
                    }
                }).show();
    }

    private void showAddColorTipDialog() {
        // Shows a confirm dialog explaining how to add colors, and its cancel button dismisses it.
        new ConfirmDialog.Builder((BaseActivity) getActivity())
                .setTitle(getString(R.string.message_dialog_title))
                .setMessage(getString(R.string.rgb_page_add_color_des))
                .setConfirmText(getString(R.string.permission_disagree_confirm))
                .setCancelText(getString(R.string.not_prompt))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
