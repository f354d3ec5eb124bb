/*
 * Edits the RGB light's colour and brightness and sends them to Activity8686ColorViewModel. Device
 * settings arrive through the view model's settings LiveData and are drawn by setRgbViewUi. Picker
 * input goes through rgbColorChange into mRedColor, mGreenColor and mBlueColor, and
 * saveRgbSettings sends those with mBrightness once a choice is final. A grid holds six preset
 * colours plus locally saved ones, and tapping a filled cell applies its colour at once. An empty
 * cell opens SelectColorFragment, whose result comes back as a fragment result under
 * REQ_KEY_RGB_COLOR and is saved and shown in the grid. The view model is taken from the activity,
 * so SceneFragment, which gets it the same way, shares its state.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8686.setColor;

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

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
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
import com.pritarel.smarthome.core.viewmodel.wp8686.Activity8686ColorViewModel;

import java.util.ArrayList;
import java.util.List;

import imageutils.BitmapUtils;

@SuppressLint("NonConstantResourceId")
public class RgbFragment extends BaseFragment<RbgFragmentBinding> {
    /**
     * Request key given to SelectColorFragment.newInstance and used by the fragment result
     * listener; both must use the same string or picked colours never arrive.
     */
    private static final String REQ_KEY_RGB_COLOR = "REQ_KEY_RGB_COLOR";
    /**
     * Columns of the custom colour grid; createAdapterData also pads the grid to two full rows of
     * this width.
     */
    private static final int SPAN_COUNT = 6;
    /**
     * Current colour channels, 0 to 255, sent by saveRgbSettings; each starts at 255 until
     * initView or device settings overwrite them.
     */
    private int mRedColor = 255;
    private int mGreenColor = 255;
    private int mBlueColor = 255;
    /**
     * Brightness sent with the colour; it holds the raw seek progress, not the clamped 0 to 100
     * value shown in the label.
     */
    private int mBrightness = 1;
    private Device8621cCustomColorAdapter mCustomColorAdapter;
    private Activity8686ColorViewModel mViewModel;
    /**
     * RGB灯开关图标
     */
    private int mRgbSwitchResId = R.mipmap.ic_white_light_power_off;
    /**
     * 白光开关图标
     */
    private int mWhiteSwitchResId = R.mipmap.ic_white_light_power_off;

    public RgbFragment() {
    }

    @Override
    public RbgFragmentBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return RbgFragmentBinding.inflate(inflater, container, false);
    }

    /**
     * Builds the grid list: the six built-in presets first, then the colours read from local
     * storage through the view model, then empty CustomColorBean cells until there are spanCount *
     * 2 items.
     */
    private List<CustomColorBean> createAdapterData(int spanCount) {
        List<CustomColorBean> data = new ArrayList<>();

        // Positions 0 to 5 are the fixed presets; onItemLongClick relies on this order to refuse
        // deleting them.
        data.add(new CustomColorBean(255, 0, 0));
        data.add(new CustomColorBean(0, 255, 0));
        data.add(new CustomColorBean(0, 0, 255));
        data.add(new CustomColorBean(255, 255, 255));
        data.add(new CustomColorBean(255, 132, 0));
        data.add(new CustomColorBean(255, 0, 234));

        // Reads mViewModel, so initViewModel must have run before the grid is built.
        List<CustomColorBean> localColorList = mViewModel.readLocalColorData();
        if (!BaseFragment.isEmpty(localColorList)) {
            data.addAll(localColorList);
        }

        // With spanCount 6 and two saved colours, 8 items exist and 4 empty cells are added to
        // reach 12; with seven saved colours the list has 13 items and nothing is added.
        int needColorCount = (spanCount * 2);
        if (data.size() < needColorCount) {
            int needAddColorCount = (needColorCount - data.size());
            for (int i = 0; i < needAddColorCount; i++) {
                data.add(new CustomColorBean());
            }
        }

        return data;
    }

    /**
     * Adds target over the container fl_8621c_set_color_top with slide animations; add places it
     * on top without removing fragments already in that container.
     */
    private void goToFragment(Fragment target) {
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_8621c_set_color_top, target).commit();
    }

    private void initCustomColorAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, SPAN_COUNT);

        mCustomColorAdapter = new Device8621cCustomColorAdapter(createAdapterData(SPAN_COUNT));
        binding.rvCustomColor.setLayoutManager(gridLayoutManager);
        binding.rvCustomColor.setAdapter(mCustomColorAdapter);
        mCustomColorAdapter.setOnItemClickListener(new Device8621cCustomColorAdapter.OnItemClickListener() {
            @Override
            public void onItemLongClick(int position) {
                CustomColorBean customColorBean = mCustomColorAdapter.getData().get(position);
                // Null cells, empty cells and the six presets at positions 0 to 5 are ignored, so
                // a long press can delete only locally saved colours.
                if (customColorBean == null || !customColorBean.isHasColor() || position <= 5) {
                    return;
                }
                // After deletion the whole list is rebuilt from storage so adapter positions match
                // the stored colours again.
                mViewModel.deleteLocalColorData(customColorBean);
                refreshCustomColor();
            }

            @Override
            public void onItemClick(int position) {
                CustomColorBean customColorBean = mCustomColorAdapter.getData().get(position);
                if (customColorBean == null) return;
                // A filled cell is applied at once: its channels replace the current colour and
                // are sent with the current brightness. The pickers and labels are not updated
                // here.
                if (customColorBean.isHasColor()) {
                    mRedColor = customColorBean.getColorBean().getR();
                    mGreenColor = customColorBean.getColorBean().getG();
                    mBlueColor = customColorBean.getColorBean().getB();
                    saveRgbSettings();
                } else {
                    // An empty cell opens SelectColorFragment under REQ_KEY_RGB_COLOR; here the
                    // cell has no colour, so clone stays null and the picker gets no starting
                    // colour.
                    ColorBean clone = null;
                    if (customColorBean.isHasColor()) {
                        clone = customColorBean.getColorBean().clone();
                    }
                    SelectColorFragment fragment = SelectColorFragment.newInstance(clone, REQ_KEY_RGB_COLOR);
                    goToFragment(fragment);
                }
            }
        });
    }

    /**
     * Listens on the activity's fragment manager, where SelectColorFragment is added. With this
     * fragment as lifecycle owner, results are delivered only while it is started, and the
     * listener is removed when it is destroyed.
     */
    private void initFragmentResultListener() {
        activity.getSupportFragmentManager().setFragmentResultListener(REQ_KEY_RGB_COLOR, this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                if (!REQ_KEY_RGB_COLOR.equals(requestKey)) return;
                // These bundle keys must match the ones the sender writes; the colour is wrapped
                // in a new CustomColorBean, saved locally and the grid rebuilt.
                ColorBean mColorBean = result.getParcelable("ARG_SELECT_COLOR_RESULT_DATA_KEY");
                boolean isAdd = result.getBoolean("ARG_SELECT_COLOR_RESULT_ADD_KEY");
                //保存颜色，刷新数据
                CustomColorBean bean = new CustomColorBean();
                bean.setColorBean(mColorBean);
                saveAddColor(bean);
            }
        });
    }

    /**
     * The view model is scoped to the activity, so settings updates and local colour changes
     * posted by other screens of that activity reach this fragment too.
     */
    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8686ColorViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, device8686SettingsBean -> {
            setRgbViewUi(device8686SettingsBean);
        });
        // Any local colour change rebuilds the grid from storage; the emitted value itself is not
        // used.
        mViewModel.getLocalColorLivaData().observe(this, res -> {
            refreshCustomColor();
        });

        // The white-light switch row is hidden on this page.
        getUiDelegate().goneView(binding.llWhiteSwitch);
    }

    /**
     * True unless all three channels are 0, so (0, 0, 0) gives false and (0, 0, 1) gives true.
     */
    private boolean leastOneColorThanZero(int r, int g, int b) {
        return !(r == 0 && g == 0 && b == 0);
    }

    public static RgbFragment newInstance() {
        return new RgbFragment();
    }

    /**
     * Replaces the adapter data with a freshly built list, so mCustomColorAdapter must already
     * exist.
     */
    private void refreshCustomColor() {
        mCustomColorAdapter.setData(createAdapterData(SPAN_COUNT));
    }

    private void saveAddColor(CustomColorBean bean) {
        mViewModel.saveLocalColorData(bean);
        refreshCustomColor();
    }

    /**
     * Sends the current channels together with the raw mBrightness, so a colour save also resends
     * brightness and the other way round.
     */
    private void saveRgbSettings() {
        mViewModel.updateHomePageRgb(mRedColor, mGreenColor, mBlueColor, mBrightness);
    }

    /**
     * Only isRgbOpen is passed to the view model; the view model call takes the RGB state alone.
     */
    private void saveRgbWhiteSwitchSettings(boolean isRgbOpen, boolean isWhiteOpen) {
        mViewModel.updateBlblLampRgbwIsOpen(isRgbOpen);
    }

    /**
     * Moves the brightness bar and stores the raw value, but clamps the label to 0 to 100: 130 is
     * stored and later sent as 130 but shown as 100, and -5 is shown as 0.
     */
    private void setBrightness(int brightness) {
        binding.blackWhiteSelectView.setProgress(brightness);
        mBrightness = brightness;
        int finalBrightness = brightness;
        if (finalBrightness <= 0) {
            finalBrightness = 0;
        } else if (finalBrightness >= 100) {
            finalBrightness = 100;
        }
        binding.tvBrightness.setText(getResources().getString(R.string.brightness_set, String.valueOf(finalBrightness)));
    }

    /**
     * Loads the drawable through Glide with disk caching off and the view's current drawable as
     * placeholder, so the old icon stays visible while the new one loads.
     */
    private void setGlideResId(ImageView iv, @DrawableRes int resId) {
        Drawable res = ResourcesCompat.getDrawable(getResources(), resId, null);
        Glide.with(this)
                .load(res)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(iv.getDrawable())
                .skipMemoryCache(false)
                .into(iv);
    }

    private void setRGBShowShape(int r, int g, int b) {
        int round = getResources().getDimensionPixelSize(R.dimen.dp_20);
        //左上、右上、右下、左下
        float[] radii = new float[]{round, round, round, round, round, round, round, round};
        //设置外形
        RoundRectShape roundRectShape = new RoundRectShape(radii, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        // Color.rgb packs the channels with full alpha, so the preview is always opaque.
        shapeDrawable.getPaint().setColor(Color.rgb(r, g, b));
        Rect rect = new Rect();
        rect.top = 0;
        rect.left = 0;
        rect.bottom = round;
        rect.right = round;
        shapeDrawable.setBounds(rect);
        binding.tvRgbShow.setBackground(shapeDrawable);
    }

    /**
     * The stored resource id doubles as the switch state: the click handlers in setListener
     * compare mRgbSwitchResId with the on and off icons to decide what to send.
     */
    private void setRgbSwitchView(boolean isOn) {
        if (isOn) {
            mRgbSwitchResId = R.mipmap.ic_white_light_power_on;
        } else {
            mRgbSwitchResId = R.mipmap.ic_white_light_power_off;
        }
        setGlideResId(binding.ivRgbSwitch, mRgbSwitchResId);
    }

    /**
     * Each label is the channel letter followed by the localised string filled with the value; red
     * 200 gives "R:" plus R.string.red formatted with "200".
     */
    private void setRgbTextView(int redValue, int greenValue, int blueValue) {
        binding.tvRedValue.setText(String.format("R:%s", getResources().getString(R.string.red, String.valueOf(redValue))));
        binding.tvGreenValue.setText(String.format("G:%s", getResources().getString(R.string.green, String.valueOf(greenValue))));
        binding.tvBlueValue.setText(String.format("B:%s", getResources().getString(R.string.blue, String.valueOf(blueValue))));
    }

    /**
     * Applies device settings. A null bean or a null colour is ignored. Black leaves the fields
     * and the pickers alone. Brightness and the switch icon are always applied.
     */
    private void setRgbViewUi(Device8686SettingsBean bean) {
        if (bean == null || bean.getColour() == null) {
            return;
        }
        Device8621cColorSetBean.Colour colorSetBean = bean.getColour();
        int color = Color.rgb(colorSetBean.getR(), colorSetBean.getG(), colorSetBean.getB());
        // rgbColorChange sets the fields from the packed colour.
        if (leastOneColorThanZero(colorSetBean.getR(), colorSetBean.getG(), colorSetBean.getB())) {
            // Both pickers get the device colour, so whichever one is visible matches it.
            binding.imageViewPicker.setInitialColor(color);
            binding.myColor.setColor(color);
            rgbColorChange(color);
        }
        setBrightness(colorSetBean.getLuminance());
        // isLampRgb equal to 1 shows the on icon; any other value shows the off icon.
        setRgbSwitchView(bean.getIsLampRgb() == 1);
    }

    /**
     * 设置白光开关图标
     *
     * @param isOn true-开 false-关
     */
    private void setWhiteLightSwitchView(boolean isOn) {
        // mWhiteSwitchResId is what the switch click handlers read as the white-light state.
        if (isOn) {
            mWhiteSwitchResId = R.mipmap.ic_white_light_power_on;
        } else {
            mWhiteSwitchResId = R.mipmap.ic_white_light_power_off;
        }
        setGlideResId(binding.ivWhiteSwitch, mWhiteSwitchResId);
    }

    /**
     * Shows the selection dialog built to dismiss on click; the cancel button also dismisses it
     * directly.
     */
    private void showAddColorSelectDialog() {
        SelectRepetitionDialog.SelectRepetitionBuilder builder = new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity());
        builder.setDismissOnClick(true)
                .setListener((dialog, v) -> {
                    int id = v.getId();
                    if (id == R.id.btn_select_add_rgb_modify) {

                    } else if (id == R.id.btn_select_add_rgb_delete) {
                    } else if (id == R.id.bt_select_repetion_cancel) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Shows a confirm dialog with the add-colour explanation; confirming dismisses it.
     */
    private void showAddColorTipDialog() {
        new ConfirmDialog.Builder((BaseActivity) getActivity())
                .setTitle(getString(R.string.message_dialog_title))
                .setMessage(getString(R.string.rgb_page_add_color_des))
                .setConfirmText(getString(R.string.permission_disagree_confirm))
                .setCancelText(getString(R.string.not_prompt))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {

                    }

                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initViewModel must come before initCustomColorAdapter because building the grid data
        // reads the view model.
        initViewModel();
        initCustomColorAdapter();
    }


    @Override
    public void initView() {
        // Shows the default brightness and starts the wheel and the colour fields at R.color.white
        // until device settings arrive.
        initFragmentResultListener();
        setBrightness(mBrightness);

        binding.imageViewPicker.setInitialColor(getResources().getColor(R.color.white));
        rgbColorChange(getResources().getColor(R.color.white));
    }

    /**
     * Splits the packed colour, taking elements 0 to 2 as red, green and blue, stores them,
     * refreshes labels and preview, and gives the brightness bar the colour as its start colour.
     * It does not save; callers call saveRgbSettings when a choice is final.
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

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Dragging only updates the label and mBrightness; the value is sent once, on
        // onColorSelected.
        binding.blackWhiteSelectView.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int color, int progress) {
                saveRgbSettings();
            }

            @Override
            public void onColorChanging(int color, int progress) {
                setBrightness(progress);
            }
        });
        // Mirrors each myColor change to the wheel and fields while it changes; saving waits for
        // onColorSelected.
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
        // Toggles which of the two pickers is visible; both show the same colour because each
        // change is mirrored to the other.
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
            public void onColorPicked(int color, boolean fromUser, boolean shouldPropagate) {
                // Events not from the user are ignored; a user change is mirrored to myColor and
                // saved only when shouldPropagate is true.
                if (fromUser) {
                    binding.myColor.setColor(color);
                    rgbColorChange(color);
                    if (shouldPropagate) {
                        saveRgbSettings();
                    }
                }
            }
        });

        rxClickById(R.id.iv_rgb_switch).subscribe(v -> {
            // Sends the opposite of the current icon, so the off icon requests on. The icon itself
            // changes only when new settings reach setRgbViewUi.
            boolean isRgbOpen = mRgbSwitchResId == R.mipmap.ic_white_light_power_off;
            boolean isWhiteOpen = mWhiteSwitchResId == R.mipmap.ic_white_light_power_on;

            saveRgbWhiteSwitchSettings(isRgbOpen, isWhiteOpen);
        });

        rxClickById(R.id.iv_white_switch).subscribe(v -> {
            // Resends the current RGB state unchanged; the white flag is computed but only the RGB
            // flag reaches the view model.
            boolean isRgbOpen = mRgbSwitchResId == R.mipmap.ic_white_light_power_on;
            boolean isWhiteOpen = mWhiteSwitchResId == R.mipmap.ic_white_light_power_off;
            saveRgbWhiteSwitchSettings(isRgbOpen, isWhiteOpen);
        });
    }
}
