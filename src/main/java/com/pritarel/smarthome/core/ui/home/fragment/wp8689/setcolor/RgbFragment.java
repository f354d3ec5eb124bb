/*
 * Shows the picker page for a device's colored light and keeps it in step with the shared
 * Activity8689ViewModel. Settings and realtime LiveData from the view model drive both pickers,
 * the RGB text, the preview swatch, the brightness slider and the switch icons. User actions write
 * into mRedColor, mGreenColor, mBlueColor and mBrightness, and saveRgbSettings sends those fields,
 * not the views, to the view model. A grid of six fixed presets plus locally saved colors is
 * padded with empty slots; tapping an empty slot opens SelectColorFragment, and its result comes
 * back under REQ_KEY_RGB_COLOR to be saved and re-listed.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689.setcolor;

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
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elnorix.colorpickerdemo.colorpicker.view.ColorPickerListener;
import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ViewModelManager;
import com.pritarel.smarthome.core.bean.ColorBean;
import com.pritarel.smarthome.core.bean.CustomColorBean;
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.bean.Device8689SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.RbgFragmentBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Device8621cCustomColorAdapter;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.viewmodel.wp8689.Activity8689ViewModel;

import java.util.ArrayList;
import java.util.List;

import imageutils.BitmapUtils;

/**
 * 彩光(颜色选择器界面)
 */
@SuppressLint("NonConstantResourceId")
public class RgbFragment extends BaseFragment<RbgFragmentBinding> {

    /**
     * Request key used both to register the result listener and as the argument handed to
     * SelectColorFragment, so the two must stay identical for added colors to come back here.
     */
    private static final String REQ_KEY_RGB_COLOR = "REQ_KEY_RGB_COLOR";

    /**
     * 自定义颜色RecyclerView的跨度
     */
    private static final int SPAN_COUNT = 6;

    /**
     * Last color sent by saveRgbSettings; starts as white and is overwritten by rgbColorChange or
     * a preset tap.
     */
    private int mRedColor = 255;
    private int mGreenColor = 255;
    private int mBlueColor = 255;

    /**
     * Raw slider value sent with every color save; setBrightness stores it unclamped.
     */
    private int mBrightness = 1;

    private Activity8689ViewModel mViewModel;

    /**
     * 添加自定义颜色样式的Adapter
     */
    private Device8621cCustomColorAdapter mCustomColorAdapter;

    public static RgbFragment newInstance() {
        return new RgbFragment();
    }

    @Override
    public RbgFragmentBinding createViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return RbgFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initViewModel();
        initCustomColorAdapter();
    }

    /**
     * 外部接口请求数据并显示到UI界面
     */
    private void initViewModel() {
        // The view model comes from a shared manager, so this page reads and writes the same
        // device state as the other pages that use it.
        mViewModel = ViewModelManager.getInstance().getActivity8689ViewModel();
        //监听设备的最新状态,并解析到UI上
        mViewModel.getSettingsLiveData().observe(this, this::setRgbViewUi);
        //监听本地颜色数据库的变化
        mViewModel.getLocalColorLivaData().observe(this, integer -> refreshCustomColor());
        //监听RGB开关是否打开
        mViewModel.getRealtimeLiveData().observe(this, device8689RealtimeActiveBean -> setRgbSwitchView(device8689RealtimeActiveBean.getIsLampRgb() == 1));
    }

    @Override
    public void initView() {
        // The white-light row is hidden on this page, although its click handler is still
        // registered in setListener.
        getUiDelegate().hideView(binding.llWhiteSwitch);
        initFragmentResultListener();
        //默认进入APP后亮度为:1
        setBrightness(mBrightness);
        //初始化颜色选择器
        binding.imageViewPicker.setInitialColor(getResources().getColor(R.color.white));
        // Runs the same path as a picker change, so the text, swatch, slider start color and the
        // color fields all begin from the white resource; nothing is sent to the device here.
        rgbColorChange(getResources().getColor(R.color.white));
    }

    /**
     * 根据RGB颜色来改变UI显示的颜色
     *
     * @param color 目标颜色
     */
    public void rgbColorChange(int color) {
        // splitArgb's indices 0, 1 and 2 are read as red, green and blue; the fields are assigned
        // inline inside the setRgbTextView call.
        int[] rgb = BitmapUtils.splitArgb(color);
        // The chosen color becomes the slider's start color, so the brightness track follows the
        // current hue.
        binding.blackWhiteSelectView.setStartColor(color);
        setRgbTextView(mRedColor = rgb[0], mGreenColor = rgb[1], mBlueColor = rgb[2]);
        setRGBShowShape(rgb[0], rgb[1], rgb[2]);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        //自定义控件 亮度选择器[滑块]监听
        binding.blackWhiteSelectView.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int startColor, int endColor) {
                // The device is updated only when the slider is released; while dragging,
                // onColorChanging just moves mBrightness and the label.
                saveRgbSettings();
            }

            @Override
            public void onColorChanging(int color, int startColor) {
                setBrightness(startColor);
            }
        });
        //自定义控件 颜色选择器[RGB小球]监听
        binding.myColor.setOnColorChangedListener(color -> {
            // Keeps the image picker at the same color as the ball picker, so switching between
            // them shows no jump.
            binding.imageViewPicker.setInitialColor(color);
            rgbColorChange(color);
        });
        // Sends the color only on the selected event; changes while dragging only update the page.
        binding.myColor.setOnColorSelectedListener(color -> saveRgbSettings());
        //自定义/颜色选择器,切换监听
        binding.ivSwitch.setOnClickListener(v -> {
            // Toggles between the two pickers; the icon set is the one for the picker that is
            // hidden, i.e. what a tap switches to.
            if (binding.imageViewPicker.getVisibility() == View.VISIBLE) {
                binding.ivSwitch.setImageResource(R.mipmap.ic_bg_collor_picker);
                binding.imageViewPicker.setVisibility(View.GONE);
                binding.myColor.setVisibility(View.VISIBLE);
            } else {
                binding.ivSwitch.setImageResource(R.mipmap.ic_collor_picker);
                binding.myColor.setVisibility(View.GONE);
                binding.imageViewPicker.setVisibility(View.VISIBLE);
            }
        });
        //颜色选择器 监听
        binding.imageViewPicker.addColorPickerListener(new ColorPickerListener() {
            @Override
            public void onColorPicked(int color, boolean highlight, boolean fromUser) {
                // Only highlighted picks update the page, and only those made by the user are
                // saved, so setInitialColor calls made from device data are not sent back.
                if (highlight) {
                    binding.myColor.setColor(color);
                    rgbColorChange(color);
                    if (fromUser) {
                        saveRgbSettings();
                    }
                }
            }
        });
        //RGB开关
        rxClickById(R.id.iv_rgb_switch).subscribe(o -> saveRgbWhiteSwitchSettings(mRgbSwitchResId == R.mipmap.ic_white_light_power_off, mWhiteSwitchResId == R.mipmap.ic_white_light_power_on));
        //白光开关
        rxClickById(R.id.iv_white_switch).subscribe(o -> saveRgbWhiteSwitchSettings(mRgbSwitchResId == R.mipmap.ic_white_light_power_on, mWhiteSwitchResId == R.mipmap.ic_white_light_power_off));
    }

    /**
     * 初始化自定义颜色adapter并设置点击事件
     */
    private void initCustomColorAdapter() {
        GridLayoutManager layoutManager = new GridLayoutManager(activity, SPAN_COUNT);

        // The grid always has at least two rows of six, built by createAdapterData.
        mCustomColorAdapter = new Device8621cCustomColorAdapter(createAdapterData(SPAN_COUNT));
        binding.rvCustomColor.setLayoutManager(layoutManager);
        binding.rvCustomColor.setAdapter(mCustomColorAdapter);

        mCustomColorAdapter.setOnItemClickListener(new Device8621cCustomColorAdapter.OnItemClickListener() {
            @Override
            public void onItemLongClick(int position) {
                CustomColorBean item = mCustomColorAdapter.getData().get(position);
                // Positions 0 to 5 are the fixed presets, so only saved colors after them can be
                // deleted, and empty padding slots are ignored.
                if (item != null && item.isHasColor() && position > 5) {
                    //删除自定义颜色[需要大于默认的颜色数据size]
                    mViewModel.deleteLocalColorData(item);
                    refreshCustomColor();
                }
            }

            @Override
            public void onItemClick(int position) {
                CustomColorBean item = mCustomColorAdapter.getData().get(position);
                if (item != null) {
                    if (item.isHasColor()) {
                        //选中设置的颜色
                        mRedColor = item.getColorBean().getR();
                        mGreenColor = item.getColorBean().getG();
                        mBlueColor = item.getColorBean().getB();
                        // A preset tap sets the fields and sends them at once but does not touch
                        // the pickers, swatch or text.
                        saveRgbSettings();
                    } else {
                        //没有就跳转添加颜色界面
                        goToFragment(SelectColorFragment.newInstance(item.isHasColor() ? item.getColorBean().clone() : null, REQ_KEY_RGB_COLOR));
                    }
                }
            }
        });
    }

    /**
     * 刷新自定义颜色数据
     */
    private void refreshCustomColor() {
        // Rebuilds the whole list (presets, saved colors, padding) rather than editing single
        // rows.
        mCustomColorAdapter.setData(createAdapterData(SPAN_COUNT));
    }

    /**
     * 创建自定义颜色数据源,如果颜色总数少于spanCount的2倍,后续数据设置为"无样式"
     *
     * @return 样式数据
     */
    private List<CustomColorBean> createAdapterData(int spanCount) {
        // Six fixed presets come first; the long-press rule relies on exactly these six occupying
        // positions 0 to 5.
        List<CustomColorBean> datas = new ArrayList<>();
        datas.add(new CustomColorBean(255, 0, 0));
        datas.add(new CustomColorBean(0, 255, 0));
        datas.add(new CustomColorBean(0, 0, 255));
        datas.add(new CustomColorBean(255, 255, 255));
        datas.add(new CustomColorBean(255, 132, 0));
        datas.add(new CustomColorBean(255, 0, 234));

        List<CustomColorBean> localColor = mViewModel.readLocalColorData();
        // An empty or missing saved list just leaves the presets.
        if (!isEmpty(localColor)) {
            datas.addAll(localColor);
        }

        // Pads to two full rows; with spanCount 6 and two saved colors there are 8 entries, so 4
        // empty slots are added to reach 12, while 12 or more entries get no padding and no empty
        // slot.
        if (datas.size() < spanCount * 2) {
            //总数应该是spanCount的2倍
            int differenceCount = spanCount * 2 - datas.size();
            for (int i = 0; i < differenceCount; i++) {
                datas.add(new CustomColorBean());
            }
        }
        return datas;
    }

    /**
     * 初始化:{@link SelectColorFragment} 的回调
     */
    private void initFragmentResultListener() {
        // Registered on the activity's fragment manager because SelectColorFragment is added there
        // by goToFragment; passing this as owner ties the listener to this fragment's lifecycle.
        activity.getSupportFragmentManager().setFragmentResultListener(REQ_KEY_RGB_COLOR, this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                if (REQ_KEY_RGB_COLOR.equals(requestKey)) {
                    // The color arrives as a ColorBean parcelable and is wrapped into a
                    // CustomColorBean before being stored.
                    ColorBean colorBean = result.getParcelable("ARG_SELECT_COLOR_RESULT_DATA_KEY");
                    boolean add = result.getBoolean("ARG_SELECT_COLOR_RESULT_ADD_KEY");
                    CustomColorBean colorUiBean = new CustomColorBean();
                    colorUiBean.setColorBean(colorBean);
                    saveAddColor(colorUiBean);
                }
            }
        });
    }

    /**
     * Stores the color through the view model and rebuilds the grid so the new color fills a slot
     * after the presets.
     */
    private void saveAddColor(CustomColorBean colorBean) {
        mViewModel.saveLocalColorData(colorBean);
        refreshCustomColor();
    }

    /**
     * 设置RGB
     *
     * @param red   r
     * @param green g
     * @param blue  b
     */
    private void setRgbTextView(int red, int green, int blue) {
        // Each line is a fixed letter prefix followed by a string resource formatted with the
        // channel value.
        binding.tvRedValue.setText(String.format("R:%s", getResources().getString(R.string.red, String.valueOf(red))));
        binding.tvGreenValue.setText(String.format("G:%s", getResources().getString(R.string.green, String.valueOf(green))));
        binding.tvBlueValue.setText(String.format("B:%s", getResources().getString(R.string.blue, String.valueOf(blue))));
    }


    /**
     * 设置:选中颜色
     *
     * @param red   红
     * @param green 绿
     * @param blue  蓝
     */
    private void setRGBShowShape(int red, int green, int blue) {
        // The dp_20 pixel size serves as both the corner radius and the swatch's width and height.
        final int width = getResources().getDimensionPixelSize(R.dimen.dp_20);
        // RoundRectShape takes eight outer radii, an x and y pair for each of the four corners.
        float[] radii = width == 1 ? new float[]{1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f} :
                new float[]{width, width, width, width, width, width, width, width};

        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(radii, null, null));
        shapeDrawable.getPaint().setColor(Color.rgb(red, green, blue));
        Rect rect = new Rect();
        rect.top = 0;
        rect.left = 0;
        rect.bottom = width;
        rect.right = width;
        shapeDrawable.setBounds(rect);

        binding.tvRgbShow.setBackground(shapeDrawable);
    }

    private void saveRgbSettings() {
        // Always sends the stored fields, so any path that changes the color must update them
        // first.
        mViewModel.updateHomePageRgb(mRedColor, mGreenColor, mBlueColor, mBrightness);
    }

    /**
     * 显示确认对话框
     */
    private void showAddColorTipDialog() {
        // The host activity is cast to BaseActivity for the dialog builder, so this only works
        // when hosted by one.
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
                        // Only confirm dismisses explicitly; the cancel callback is empty.
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 自定义颜色响应操作弹框
     */
    private void showAddColorSelectDialog() {
        new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                .setDismissOnClick(true)
                .setListener((dialog, view) -> {
                    int id = view.getId();
                    if (id == R.id.btn_select_add_rgb_modify) {

                    } else if (id == R.id.btn_select_add_rgb_delete) {

                    } else if (id == R.id.bt_select_repetion_cancel) {
                        // Only the cancel button dismisses in this listener;
                        // setDismissOnClick(true) is also set on the builder.
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 前往"添加/选择"颜色界面
     *
     * @param fragment 目标界面
     */
    private void goToFragment(Fragment fragment) {
        // The fragment is added over the existing content in the set-color container, with slide
        // animations and without a back-stack entry.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_8621c_set_color_top, fragment)
                .commit();
    }

    /**
     * Icon resource IDs used as switch state by the click handlers in setListener; both start in
     * the off state.
     */
    private int mRgbSwitchResId = R.mipmap.ic_white_light_power_off;
    private int mWhiteSwitchResId = R.mipmap.ic_white_light_power_off;

    /**
     * 保存开关状态到设备上
     *
     * @param isOpen       RGB 开关状态
     * @param whiteLightIsOpen 白光开关状态
     */
    private void saveRgbWhiteSwitchSettings(boolean isOpen, boolean whiteLightIsOpen) {
        // Both flags go to the device in one call, so each switch click must pass the other
        // switch's current state as well.
        mViewModel.updateBlbyLampRgbwIsOpen(isOpen, whiteLightIsOpen);
    }

    /**
     * 从设备设置界面获取到的亮度值
     *
     * @param brightness 亮度
     */
    private void setBrightness(int brightness) {
        // The slider and mBrightness get the raw value; only the label below is clamped to 0 to
        // 100, so 120 shows 100 but 120 is still sent on the next save.
        binding.blackWhiteSelectView.setProgress(brightness);
        mBrightness = brightness;

        if (brightness <= 0) {
            brightness = 0;
        } else if (brightness >= 100) {
            brightness = 100;
        }
        binding.tvBrightness.setText(getResources().getString(R.string.brightness_set, String.valueOf(brightness)));
    }

    /**
     * 将设备界面获取到的颜色信息设置到UI界面
     *
     * @param settingsBean 颜色信息
     */
    private void setRgbViewUi(Device8689SettingsBean settingsBean) {
        // Updates are skipped when the settings or their colour part are missing.
        if (settingsBean != null && settingsBean.getColour() != null) {
            final Device8621cColorSetBean.Colour colour = settingsBean.getColour();
            int color = Color.rgb(colour.getR(), colour.getG(), colour.getB());

            // For all-zero color neither the views nor the fields are updated, so the next save
            // sends the color shown.
            if (leastOneColorThanZero(colour.getR(), colour.getG(), colour.getB())) {
                binding.imageViewPicker.setInitialColor(color);
                binding.myColor.setColor(color);
                rgbColorChange(color);
            }
            // Brightness and both switch icons are applied even when the all-zero color is
            // skipped.
            setBrightness(colour.getLuminance());
            setRgbSwitchView(settingsBean.getIsLampRgb() == 1);
            setWhiteLightSwitchView(settingsBean.getIsLampW() == 1);
        }
    }

    /**
     * 设置RGB开启/关闭状态
     *
     * @param isOpen 开启
     */
    private void setRgbSwitchView(boolean isOpen) {
        // Called from both the settings and realtime observers, so whichever arrives last sets the
        // icon and state.
        if (isOpen) {
            mRgbSwitchResId = R.mipmap.ic_white_light_power_on;
        } else {
            mRgbSwitchResId = R.mipmap.ic_white_light_power_off;
        }
        setGlideResId(binding.ivRgbSwitch, mRgbSwitchResId);
    }

    /**
     * 设置白光开启/关闭状态
     *
     * @param isOpen 开启
     */
    private void setWhiteLightSwitchView(boolean isOpen) {
        if (isOpen) {
            mWhiteSwitchResId = R.mipmap.ic_white_light_power_on;
        } else {
            mWhiteSwitchResId = R.mipmap.ic_white_light_power_off;
        }
        setGlideResId(binding.ivWhiteSwitch, mWhiteSwitchResId);
    }

    /**
     * @param r 红
     * @param g 绿
     * @param b 蓝
     * @return 只要其中一个值不为零即为true
     */
    private boolean leastOneColorThanZero(int r, int g, int b) {
        // True when any channel is non-zero; (0, 0, 1) gives true, (0, 0, 0) gives false.
        return !(r == 0 && g == 0 && b == 0);
    }

    /**
     * 设置图片资源
     *
     * @param targetImageView 目标显示View
     * @param targetResId     目标显示图片
     */
    private void setGlideResId(ImageView targetImageView, int targetResId) {
        // The current drawable is kept as the placeholder so the icon does not blank while Glide
        // loads the new one; disk caching is off and memory caching stays on.
        Glide
                .with(this)
                .load(ResourcesCompat.getDrawable(getResources(), targetResId, null))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(targetImageView.getDrawable())
                .skipMemoryCache(false)
                .into(targetImageView);
    }
}
