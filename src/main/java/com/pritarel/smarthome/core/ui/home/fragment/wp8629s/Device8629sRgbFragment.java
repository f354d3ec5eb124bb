/*
 * Drives the RGB page of a lighting device. A color ring, a color bar and a swatch grid pick a
 * color, a seek bar sets brightness, and a power button toggles the RGB lamp. Picker and swatch
 * changes write the red, green and blue fields through rgbColorChange, and confirmed choices send
 * those fields with mBrightness to the activity-scoped view model through saveRgbSettings.
 * Settings arriving on the view model's LiveData overwrite the fields and views in setRgbViewUi.
 * Empty swatches open a color-selection fragment, and its result comes back under
 * REQ_KEY_RGB_COLOR and is stored as a new swatch. initData must run initViewModel before
 * initCustomColorAdapter, because createAdapterData reads saved colors from mViewModel.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8629s;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.ColorBean;
import com.pritarel.smarthome.core.bean.CustomColorBean;
import com.pritarel.smarthome.core.bean.Device8629sColorSetBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8629sRgbBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Device8621cCustomColorAdapter;
import com.pritarel.smarthome.core.ui.home.fragment.wp8621c.setColor.SelectColorFragment;
import com.pritarel.smarthome.core.viewmodel.wp8629s.Activity8629sViewModel;

import java.util.ArrayList;
import java.util.List;

import imageutils.BitmapUtils;

@SuppressLint("NonConstantResourceId")
public class Device8629sRgbFragment extends BaseFragment<FragmentDevice8629sRgbBinding> {
    /**
     * Used both as the request key passed to SelectColorFragment and as the key the result
     * listener accepts, so the two must stay equal.
     */
    private static final String REQ_KEY_RGB_COLOR = "REQ_KEY_RGB_COLOR";
    /**
     * Column count of the swatch grid. createAdapterData pads the list to two full rows, so with 6
     * columns the grid always has at least 12 cells.
     */
    private static final int SPAN_COUNT = 6;
    private Activity8629sViewModel mViewModel;
    private Device8629sColorSetBean mCurColorSetBean;
    private Device8621cCustomColorAdapter mCustomColorAdapter;
    /**
     * Last picked or received color components, white (255,255,255) at start. saveRgbSettings
     * sends exactly these.
     */
    private int mRedColor = 255;
    private int mGreenColor = 255;
    private int mBlueColor = 255;
    /**
     * Stored as received and not clamped. Only the label text is limited to 0..100.
     */
    private int mBrightness = 1;
    /**
     * The shown power icon also serves as the on/off state. The switch click reads it to decide
     * whether to send on or off.
     */
    private int mRgbSwitchResId = R.mipmap.ic_white_light_power_off;


    public static Device8629sRgbFragment newInstance() {
        return new Device8629sRgbFragment();
    }

    @Override
    public FragmentDevice8629sRgbBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8629sRgbBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
        initCustomColorAdapter();
    }

    /**
     * Builds the swatch list in order: six fixed colors at indices 0-5, then saved colors from the
     * view model, then empty CustomColorBean placeholders until the list has spanCount*2 entries.
     * For example, with spanCount 6 and 2 saved colors, 8 entries get 4 placeholders to reach 12.
     * With 7 saved colors there are 13 entries, and no placeholder is added.
     */
    private List<CustomColorBean> createAdapterData(int spanCount) {
        List<CustomColorBean> adapterData = new ArrayList<>();

        adapterData.add(new CustomColorBean(255, 0, 0));
        adapterData.add(new CustomColorBean(0, 255, 0));
        adapterData.add(new CustomColorBean(0, 0, 255));
        adapterData.add(new CustomColorBean(255, 255, 255));
        adapterData.add(new CustomColorBean(255, 132, 0));
        adapterData.add(new CustomColorBean(255, 0, 234));
        List<CustomColorBean> localColors = mViewModel.readLocalColorData();
        if (!isEmpty(localColors)) {
            adapterData.addAll(localColors);
        }

        if (adapterData.size() < spanCount * 2) {
            int addCount = spanCount * 2 - adapterData.size();
            for (int i = 0; i < addCount; i++) {
                adapterData.add(new CustomColorBean());
            }
        }
        return adapterData;
    }

    /**
     * 跳转颜色选择Fragment
     */
    private void goToFragment(Fragment from) {
        // Adds the fragment on top of the container with slide animations rather than replacing
        // it, so this page stays underneath. No back-stack entry is added here.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_8621c_set_color_top, from)
                .commit();
    }

    /**
     * 初始化界面自定义颜色适配器
     */
    private void initCustomColorAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, SPAN_COUNT);
        mCustomColorAdapter = new Device8621cCustomColorAdapter(createAdapterData(SPAN_COUNT));
        binding.rv8629sCustomColor.setLayoutManager(gridLayoutManager);
        binding.rv8629sCustomColor.setAdapter(mCustomColorAdapter);
        mCustomColorAdapter.setOnItemClickListener(new Device8621cCustomColorAdapter.OnItemClickListener() {
            @Override
            public void onItemLongClick(int position) {
                List<CustomColorBean> data = mCustomColorAdapter.getData();
                CustomColorBean customColorBean = data.get(position);
                if (customColorBean != null && customColorBean.isHasColor()) {
                    // Indices 0-5 hold the fixed colors, so only saved colors after them can be
                    // deleted on long press. The grid is then rebuilt from storage.
                    if (position > 5) {
                        mViewModel.deleteLocalColorData(customColorBean);
                        refreshCustomColor();
                    }
                }
            }

            @Override
            public void onItemClick(int position) {
                List<CustomColorBean> data = mCustomColorAdapter.getData();
                CustomColorBean customColorBean = data.get(position);
                if (customColorBean != null) {
                    // A colored swatch copies its components and sends them at once with the
                    // current brightness. The pickers and the preview are not updated here.
                    if (customColorBean.isHasColor()) {
                        mRedColor = customColorBean.getColorBean().getR();
                        mGreenColor = customColorBean.getColorBean().getG();
                        mBlueColor = customColorBean.getColorBean().getB();
                        saveRgbSettings();

                    } else {
                        // 跳转自定义颜色界面
                        goToFragment(SelectColorFragment.newInstance(customColorBean.isHasColor() ? customColorBean.getColorBean().clone() : null
                                , REQ_KEY_RGB_COLOR));

                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        // Shows the start brightness of 1, then sets the ring, fields and previews to white until
        // device settings arrive.
        initFragmentResultListener();
        setBrightness(mBrightness);
        binding.mpvPicker.setInitialColor(getResources().getColor(R.color.white));
        rgbColorChange(getResources().getColor(R.color.white));
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * fragment结果请求
     */
    private void initFragmentResultListener() {
        // Tied to this fragment's lifecycle. Each accepted result wraps the returned ColorBean in
        // a new CustomColorBean and saves it, which rebuilds the grid.
        activity.getSupportFragmentManager().setFragmentResultListener(REQ_KEY_RGB_COLOR, this, (requestKey, result) -> {
            if (REQ_KEY_RGB_COLOR.equals(requestKey)) {
                ColorBean colorBean = result.getParcelable("ARG_SELECT_COLOR_RESULT_DATA_KEY");
                result.getBoolean("ARG_SELECT_COLOR_RESULT_ADD_KEY");
                CustomColorBean customColorBean = new CustomColorBean();
                customColorBean.setColorBean(colorBean);
                saveAddColor(customColorBean);
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        binding.mcv8629sBrightness.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            // onColorSelected saves with the current brightness. onColorChanging only updates the
            // bar, the label and the stored value from progress, without sending.
            @Override
            public void onColorSelected(int currentLimit, int maxLimit) {
                saveRgbSettings();
            }

            @Override
            public void onColorChanging(int color, int progress) {
                setBrightness(progress);
            }
        });

        // Moving the bar mirrors the color onto the ring and updates the fields and previews
        // without sending. Sending happens only in the selected listener below.
        binding.mcp8629sPicker.setOnColorChangedListener(color -> {
            binding.mpvPicker.setInitialColor(color);
            rgbColorChange(color);
        });

        //  滑块选择颜色确定
        binding.mcp8629sPicker.setOnColorSelectedListener(color -> {
            saveRgbSettings();
        });

        // 颜色条/颜色环切换
        binding.iv8629sSwitch.setOnClickListener(v -> {
            // Toggles between the ring and the bar. The ring is shown together with its preview
            // view v8629sRgbSwitchShow, and the bar is shown alone.
            if (binding.mpvPicker.getVisibility() == View.VISIBLE) {
                binding.iv8629sSwitch.setImageResource(R.mipmap.ic_bg_collor_picker);

                getUiDelegate().goneView(binding.mpvPicker);
                getUiDelegate().goneView(binding.v8629sRgbSwitchShow);
                getUiDelegate().showView(binding.mcp8629sPicker);
            } else {
                binding.iv8629sSwitch.setImageResource(R.mipmap.ic_collor_switch);

                getUiDelegate().goneView(binding.mcp8629sPicker);
                getUiDelegate().showView(binding.mpvPicker);
                getUiDelegate().showView(binding.v8629sRgbSwitchShow);
            }
        });

        // 颜色环滑块选择颜色改变
        binding.mpvPicker.addColorPickerListener((color, fromUser, confirm) -> {
            // Changes with fromUser false are ignored, so the ring never pushes them to the bar. A
            // user change with confirm set also sends.
            if (fromUser) {
                binding.mcp8629sPicker.setColor(color);
                rgbColorChange(color);
                if (confirm) {
                    saveRgbSettings();
                }
            }
        });

        // 开关灯
        rxClickById(R.id.iv_8629s_rgb_switch).subscribe(o -> {
            // Does nothing until settings with a colour have set mCurColorSetBean. If the off icon
            // is shown, the click turns the lamp on (isOpen 1), and otherwise off. The icon is
            // swapped before the request, and the white and yellow lamp flags from the last
            // settings are passed unchanged.
            if (mCurColorSetBean != null) {
                int isOpen = mRgbSwitchResId == R.mipmap.ic_white_light_power_off ? 1 : 0;
                setRgbSwitchView(isOpen == 1);
                int isLampW = mCurColorSetBean.getIsLampW();
                int isLampY = mCurColorSetBean.getIsLampY();
                mViewModel.updateLampOpen(isOpen, isLampW, isLampY);
            }
        });
    }

    /**
     * Treats splitArgb's first three entries as red, green and blue. The brightness bar gets the
     * original color, while the previews are tinted with a color rebuilt by Color.rgb, which is
     * always opaque. Nothing is sent from here.
     */
    public void rgbColorChange(int color) {
        // 拆分颜色分量
        int[] ints = BitmapUtils.splitArgb(color);
        binding.mcv8629sBrightness.setStartColor(color);
        mRedColor = ints[0];
        mGreenColor = ints[1];
        mBlueColor = ints[2];
        color = Color.rgb(mRedColor, mGreenColor, mBlueColor);
        setRgbTextView(mRedColor, mGreenColor, mBlueColor);
        binding.v8629sRgbShow.getBackground().setTint(color);
        binding.v8629sRgbSwitchShow.getBackground().setTint(color);
    }

    /**
     * 保存灯光设置
     */
    private void saveRgbSettings() {
        mViewModel.updateHomePageRgb(mRedColor, mGreenColor, mBlueColor, mBrightness);
    }

    /**
     * Sets the bar progress, stores the raw value, then clamps only the label. For example, 150 is
     * stored as 150 but the label shows 100, and -5 stays -5 but shows 0.
     */
    private void setBrightness(int brightness) {
        binding.mcv8629sBrightness.setProgress(brightness);
        this.mBrightness = brightness;
        if (brightness <= 0) {
            brightness = 0;
        }

        if (brightness >= 100) {
            brightness = 100;
        }
        String percentTxt = getResources().getString(R.string.brightness_set, String.valueOf(brightness));
        binding.tv8629sBrightness.setText(percentTxt);
    }

    /**
     * Null settings or a null colour are ignored entirely, and mCurColorSetBean keeps its previous
     * value.
     */
    private void setRgbViewUi(Device8629sColorSetBean bean) {
        if (bean != null && bean.getColour() != null) {
            mCurColorSetBean = bean;
            Device8629sColorSetBean.Colour colour = bean.getColour();
            int color = Color.rgb(colour.getR(), colour.getG(), colour.getB());
            // A device color of 0,0,0 leaves the pickers, swatches and stored fields holding the
            // previous color, so the next save sends the color that is shown.
            if (leastOneColorThanZero(colour.getR(), colour.getG(), colour.getB())) {
                mRedColor = colour.getR();
                mGreenColor = colour.getG();
                mBlueColor = colour.getB();
                binding.mpvPicker.setInitialColor(color);
                binding.mcp8629sPicker.setColor(color);
                rgbColorChange(color);
            }
            // 设置界面亮度
            setBrightness(colour.getLuminance());
            // Only isLampRgb 1 shows the on icon. Any other value shows off.
            setRgbSwitchView(bean.getIsLampRgb() == 1);
        }
    }

    /**
     * 设置界面颜色文本显示
     */
    private void setRgbTextView(int red, int green, int blue) {
        // Each label is the channel letter followed by the localized string filled with the value.
        binding.tv8629sRedValue.setText(String.format("R:%s", getResources().getString(R.string.red, String.valueOf(red))));
        binding.tv8629sGreenValue.setText(String.format("G:%s", getResources().getString(R.string.green, String.valueOf(green))));
        binding.tv8629sBlueValue.setText(String.format("B:%s", getResources().getString(R.string.blue, String.valueOf(blue))));
    }

    private void refreshCustomColor() {
        // Replaces the adapter data with a fresh list, so deletions and additions show without
        // tracking positions.
        mCustomColorAdapter.setData(createAdapterData(SPAN_COUNT));
    }

    /**
     * 保存新增颜色
     *
     * @param customColorBean 颜色信息
     */
    private void saveAddColor(CustomColorBean customColorBean) {
        // Saves first so the following rebuild reads the new color from storage.
        mViewModel.saveLocalColorData(customColorBean);
        refreshCustomColor();
    }

    private void initViewModel() {
        // Scoped to the activity, so the same view model instance is shared with the activity's
        // other fragments. The observers are bound to this fragment's lifecycle.
        mViewModel = new ViewModelProvider(activity).get(Activity8629sViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, colorSetBean -> {
            setRgbViewUi(colorSetBean);
        });
        mViewModel.getLocalColorLivaData().observe(this, colorBeans -> {
            // The emitted list is not used. The grid is rebuilt by reading storage again through
            // createAdapterData.
            refreshCustomColor();
        });
    }

    private boolean leastOneColorThanZero(int red, int green, int blue) {
        // False only for 0,0,0. For example, (0,0,1) gives true.
        return !(red == 0 && green == 0 && blue == 0);
    }

    /**
     * 设置灯光开关
     *
     * @param isLighOn 是否打开
     */
    private void setRgbSwitchView(boolean isLighOn) {
        if (isLighOn) {
            mRgbSwitchResId = R.mipmap.ic_white_light_power_on;
        } else {
            mRgbSwitchResId = R.mipmap.ic_white_light_power_off;
        }
        // The icon is loaded through Glide with disk caching off, and the current image is used as
        // the placeholder while the new one loads.
        setGlideResId(binding.iv8629sRgbSwitch, mRgbSwitchResId);
    }

    /**
     * 设置动图
     */
    private void setGlideResId(ImageView img, int resId) {
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this).load(ResourcesCompat.getDrawable(getResources(), resId, null)).diskCacheStrategy(DiskCacheStrategy.NONE))
                .placeholder(img.getDrawable())).skipMemoryCache(false)).into(img);
    }
}
