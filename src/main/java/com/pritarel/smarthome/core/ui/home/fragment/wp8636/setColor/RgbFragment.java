/*
 * Lets the user pick a lamp's RGB color and brightness and sends them to a view model scoped to
 * the host activity. Dragging either picker, the image picker or the slider picker, updates the
 * other picker, the R/G/B labels, the swatch and the mRedColor, mGreenColor and mBlueColor fields.
 * Releasing a picker calls triggerSaveRgbSettings, which sends those fields and mBrightness.
 * Settings LiveData from the view model redraws the pickers, the brightness and the two switch
 * icons. A grid lists six preset colors, then stored custom colors, then empty cells; tapping an
 * empty cell opens SelectColorFragment, whose result returns through the REQ_KEY_RGB_COLOR
 * listener and is stored.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8636.setColor;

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
import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.elnorix.colorpickerdemo.colorpicker.view.MyColorPicker;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.ColorBean;
import com.pritarel.smarthome.core.bean.CustomColorBean;
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.RbgFragmentBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Device8621cCustomColorAdapter;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.viewmodel.wp8636.Activity8636ColorViewModel;

import java.util.ArrayList;
import java.util.List;

import imageutils.BitmapUtils;

/**
 * Description  RGB颜色选择界面
 */
@SuppressLint("NonConstantResourceId")
public class RgbFragment extends BaseFragment<RbgFragmentBinding> {

  /**
   * Number of grid columns; createAdapterData also pads the list to twice this, 12 cells, so the
   * grid always shows at least two full rows.
   */
  private static final int SPAN_COUNT = 6;
  /**
   * Used both to register the fragment result listener and as the key handed to
   * SelectColorFragment, so the result only arrives if both use the same string.
   */
  private static final String REQ_KEY_RGB_COLOR = "REQ_KEY_RGB_COLOR";
  private Device8621cCustomColorAdapter mCustomColorAdapter;
  /**
   * Last chosen channels in 0-255; they start at white to match the white color set in initView.
   */
  private int mRedColor = 255;
  private int mGreenColor = 255;
  private int mBlueColor = 255;
  /**
   * Raw value from the seek view or from the settings; it is clamped only for the label, never
   * here.
   */
  private int mBrightness = 1;
  /**
   * The icon resource id doubles as the switch state: the click handlers compare it with the
   * power-on/off ids to decide the new state.
   */
  private int mRgbSwitchResId = R.mipmap.ic_white_light_power_off;
  private int mWhiteSwitchResId = R.mipmap.ic_white_light_power_off;
  /**
   * Obtained with the activity as owner, so the same instance is shared with other fragments of
   * that activity, such as SceneFragment.
   */
  private Activity8636ColorViewModel mViewModel;

  @Override public int getTitleBarId() {
    return 0;
  }

  @Override public RbgFragmentBinding createViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    return RbgFragmentBinding.inflate(layoutInflater, viewGroup, false);
  }

  /**
   * The result listener is registered first; the image picker and rgbColorChange then both start
   * from white, so the fields, labels and swatch agree before any settings arrive.
   */
  @Override public void initView() {
    initFragmentResultListener();
    applyBrightness(mBrightness);
    binding.imageViewPicker.setInitialColor(getResources().getColor(R.color.white));
    rgbColorChange(getResources().getColor(R.color.white));
  }

  /**
   * The view model must be created before the adapter, because createAdapterData reads stored
   * colors from it.
   */
  @Override public void initData(Bundle savedInstanceState) {
    initViewModel();
    initCustomColorAdapter();
  }

  @SuppressLint("CheckResult")
  @Override public void setListener() {
    // While the brightness bar moves only the label and mBrightness change; the color is sent only
    // when it is released.
    binding.blackWhiteSelectView.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
      @Override public void onColorSelected(int progressHue, int progressBrightness) {
        triggerSaveRgbSettings();
      }

      @Override public void onColorChanging(int progressHue, int progressBrightness) {
        //黑白灯的值
        applyBrightness(progressBrightness);
      }
    });
    // Keeps the image picker in step with the slider picker while dragging, without sending
    // anything.
    binding.myColor.setOnColorChangedListener(new MyColorPicker.OnColorChangedListener() {
      @Override public void onColorChanged(int color) {
        //滑动滑块取色板
        binding.imageViewPicker.setInitialColor(color);
        rgbColorChange(color);
      }
    });

    // Release of the slider picker sends the channels already stored by rgbColorChange during the
    // drag.
    binding.myColor.setOnColorSelectedListener(new MyColorPicker.OnColorSelectedListener() {
      @Override public void onColorSelected(int color) {
        //放手滑块取色板
        triggerSaveRgbSettings();
      }
    });

    //切换颜色选择样式
    binding.ivSwitch.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Swaps which picker is visible; the switch icon is set to the icon of the other mode.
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
    // Events with isUser false are ignored. A user pick updates the slider picker and the fields,
    // and is sent only when isCanceled is true.
    binding.imageViewPicker.addColorPickerListener(new ColorPickerListener() {
      @Override public void onColorPicked(int colorInt, boolean isUser, boolean isCanceled) {
        //点击取色板
        if (isUser) {
          binding.myColor.setColor(colorInt);
          rgbColorChange(colorInt);
          if (isCanceled) {
            triggerSaveRgbSettings();
          }
        }
      }

    });

    // Toggles RGB and keeps white as it is: RGB is sent as true when its icon is currently off.
    // Example: RGB off and white on gives (true, true).
    rxClickById(R.id.iv_rgb_switch).subscribe(o -> {
          saveRgbWhiteSwitchSettings(
              mRgbSwitchResId == R.mipmap.ic_white_light_power_off,
              mWhiteSwitchResId == R.mipmap.ic_white_light_power_on);
        });
    // Toggles white and keeps RGB: white is sent as true when its icon is currently off.
    rxClickById(R.id.iv_white_switch).subscribe(o -> {
          saveRgbWhiteSwitchSettings(
              mRgbSwitchResId == R.mipmap.ic_white_light_power_on,
              mWhiteSwitchResId == R.mipmap.ic_white_light_power_off);
        });
  }

  public RgbFragment() {
  }

  public static RgbFragment newInstance() {
    return new RgbFragment();
  }

  /**
   * 跳转添加修改自定义颜色界面
   */
  private void navigateToFragment(Fragment nextFragment) {
    // Adds the fragment on top of the current container content (add, not replace) and puts
    // nothing on the back stack.
    activity.getSupportFragmentManager()
        .beginTransaction()
        .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
        .add(R.id.fl_8621c_set_color_top, nextFragment)
        .commit();
  }

  private void initCustomColorAdapter() {
    GridLayoutManager mColorlayoutManager = new GridLayoutManager(activity, SPAN_COUNT);
    mCustomColorAdapter = new Device8621cCustomColorAdapter(createAdapterData(SPAN_COUNT));
    binding.rvCustomColor.setLayoutManager(mColorlayoutManager);
    binding.rvCustomColor.setAdapter(mCustomColorAdapter);
    mCustomColorAdapter.setOnItemClickListener(new Device8621cCustomColorAdapter.OnItemClickListener() {

      // Only filled cells past index 5 are deleted, so the six presets and empty padding cells
      // ignore long presses; the list is then rebuilt from storage.
      @Override public void onItemLongClick(int position) {
        CustomColorBean customColorBean = mCustomColorAdapter.getData()
            .get(position);
        if (customColorBean != null) {
          if (customColorBean.isHasColor() && position > 5) {
            mViewModel.deleteLocalColorData(customColorBean);
            refreshCustomColorList();
          }
        }
      }

      // A filled cell sets the channels and sends them at once, without moving the pickers or
      // labels. An empty cell opens the selection page; in that branch isHasColor is false, so
      // null is always passed as the color.
      @Override public void onItemClick(int position) {
        CustomColorBean customColorBean = mCustomColorAdapter.getData()
            .get(position);
        if (customColorBean != null) {
          if (customColorBean.isHasColor()) {
            mRedColor = customColorBean.getColorBean()
                .getR();
            mGreenColor = customColorBean.getColorBean()
                .getG();
            mBlueColor = customColorBean.getColorBean()
                .getB();
            triggerSaveRgbSettings();
          } else {
            navigateToFragment(SelectColorFragment.newInstance(
                customColorBean.isHasColor() ? customColorBean.getColorBean()
                    .clone() : null, REQ_KEY_RGB_COLOR));
          }
        }
      }
    });
  }

  /**
   * Registered on the activity's fragment manager with this fragment as lifecycle owner. Each
   * result with the matching key becomes a new custom color, which is stored and the grid rebuilt.
   */
  private void initFragmentResultListener() {
    //设置监听
    activity.getSupportFragmentManager().setFragmentResultListener(REQ_KEY_RGB_COLOR, this,
        new FragmentResultListener() {
          @Override public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
            if (REQ_KEY_RGB_COLOR.equals(requestKey)) {
              ColorBean colorBean = result.getParcelable("ARG_SELECT_COLOR_RESULT_DATA_KEY");
              boolean isAdd =
                  result.getBoolean("ARG_SELECT_COLOR_RESULT_ADD_KEY");
              CustomColorBean customColorBean = new CustomColorBean();
              customColorBean.setColorBean(colorBean);
              addCustomColor(customColorBean);
            }
          }
        });
  }

  /**
   * Settings changes redraw the picker state; any change in stored colors rebuilds the grid.
   */
  private void initViewModel() {
    mViewModel = new ViewModelProvider(activity).get(Activity8636ColorViewModel.class);
    mViewModel.getSettingsLiveData()
        .observe(this, this::setRgbViewUi);
    mViewModel.getLocalColorLivaData()
        .observe(this, integer -> refreshCustomColorList());
  }

  /**
   * True unless all three channels are zero; used to skip picker updates for black.
   */
  private boolean leastOneColorThanZero(int r, int g, int b) {
    return !(r == 0 && g == 0 && b == 0);
  }

  /**
   * Indexes 0, 1 and 2 of the split color are read as red, green and blue. The method updates the
   * seek view's start color, the fields, the labels and the swatch but sends nothing. Example:
   * orange preset 255,132,0 gives labels R 255, G 132, B 0.
   */
  public void rgbColorChange(int color) {
    int[] rgbArray = BitmapUtils.splitArgb(color);
    binding.blackWhiteSelectView.setStartColor(color);
    mRedColor = rgbArray[0];
    mGreenColor = rgbArray[1];
    mBlueColor = rgbArray[2];
    setRgbTextView(mRedColor, mGreenColor, mBlueColor);
    setRGBShowShape(rgbArray[0], rgbArray[1], rgbArray[2]);
  }

  /**
   * Replaces the whole adapter list with presets plus the current stored colors plus padding.
   */
  private void refreshCustomColorList() {
    mCustomColorAdapter.setData(createAdapterData(SPAN_COUNT));
  }

  private void addCustomColor(CustomColorBean customColorBean) {
    mViewModel.saveLocalColorData(customColorBean);
    refreshCustomColorList();
  }

  /**
   * Sends whatever the fields hold now, so callers must update the fields first.
   */
  private void triggerSaveRgbSettings() {
    mViewModel.updateHomePageRgb(mRedColor, mGreenColor, mBlueColor, mBrightness);
  }

  private void saveRgbWhiteSwitchSettings(boolean isRgb, boolean isW) {
    mViewModel.updateBlslLampRgbwIsOpen(isRgb, isW);
  }

  /**
   * mBrightness keeps the raw value, which is what gets sent; only the label is clamped to 0..100.
   * Example: 120 shows 100 but sends 120.
   */
  private void applyBrightness(int brightness){
    binding.blackWhiteSelectView.setProgress(brightness);
    mBrightness = brightness;
    brightness = brightness <= 0 ? 0 : brightness >= 100 ? 100 : brightness;
    binding.tvBrightness.setText(getResources().getString(R.string.brightness_set, String.valueOf(brightness)));
  }

  /**
   * The current drawable is used as placeholder so the old icon stays visible while Glide loads
   * the new one; disk caching is off for this local resource.
   */
  private void setGlideResId(ImageView iv, int resourceId) {
    Glide.with(this)
        .load(ResourcesCompat.getDrawable(getResources(), resourceId, null))
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .placeholder(iv.getDrawable())
        .skipMemoryCache(false)
        .into(iv);
  }

  /**
   * Builds a dp_20 square whose eight corner radii all equal its side and fills it with the given
   * color as the swatch background.
   */
  private void setRGBShowShape(int r, int g, int b) {
    int viewWidth = getResources().getDimensionPixelSize(R.dimen.dp_20);
    float[] radii = new float[] { viewWidth, viewWidth, viewWidth, viewWidth, viewWidth, viewWidth, viewWidth, viewWidth, };
    ShapeDrawable shape = new ShapeDrawable(new RoundRectShape(radii, null, null));
    shape.getPaint().setColor(Color.rgb(r, g, b));
    Rect bound = new Rect();
    bound.top = 0;
    bound.left = 0;
    bound.bottom = viewWidth;
    bound.right = viewWidth;
    shape.setBounds(bound);
    binding.tvRgbShow.setBackground(shape);
  }

  /**
   * Stores the icon id as the RGB switch state read by the click handlers, then shows it.
   */
  private void setRgbSwitchView(boolean isOpen) {
    if (isOpen) {
      mRgbSwitchResId = R.mipmap.ic_white_light_power_on;
    } else {
      mRgbSwitchResId = R.mipmap.ic_white_light_power_off;
    }
    setGlideResId(
        binding.ivRgbSwitch,
        mRgbSwitchResId);
  }

  /**
   * Each label wraps the localized string in a fixed "R:", "G:" or "B:" prefix.
   */
  private void setRgbTextView(int r, int g, int b) {
    binding.tvRedValue.setText(String.format("R:%s", getResources().getString(R.string.red, String.valueOf(r))));
    binding.tvGreenValue.setText(String.format("G:%s", getResources().getString(R.string.green, String.valueOf(g))));
    binding.tvBlueValue.setText(String.format("B:%s", getResources().getString(R.string.blue, String.valueOf(b))));
  }

  /**
   * An all-zero color leaves the pickers, fields and labels as they were, but brightness and both
   * switches are still applied. Example: color 0,0,0 with luminance 40 leaves the pickers
   * unchanged and shows brightness 40.
   */
  private void setRgbViewUi(Device8621cColorSetBean colorSetBean) {
    if (colorSetBean != null && colorSetBean.getColour() != null) {
      Device8621cColorSetBean.Colour colour = colorSetBean.getColour();
      int rgb = Color.rgb(colour.getR(), colour.getG(), colour.getB());
      if (leastOneColorThanZero(colour.getR(), colour.getG(), colour.getB())) {
        //rgb全为0时不刷新取色器
        binding.imageViewPicker.setInitialColor(rgb);
        binding.myColor.setColor(rgb);
        rgbColorChange(rgb);
      }

      applyBrightness(colour.getLuminance());

      // A flag value of 1 means on; any other value shows off.
      setRgbSwitchView(colorSetBean.getIsLampRgb() == 1);
      setWhiteLightSwitchView(colorSetBean.getIsLampW() == 1);
    }
  }

  /**
   * Stores the icon id as the white switch state read by the click handlers, then shows it.
   */
  private void setWhiteLightSwitchView(boolean isOpen) {
    if (isOpen) {
      mWhiteSwitchResId = R.mipmap.ic_white_light_power_on;
    } else {
      mWhiteSwitchResId = R.mipmap.ic_white_light_power_off;
    }
    setGlideResId(
        binding.ivWhiteSwitch,
        mWhiteSwitchResId);
  }

  /**
   * Order is fixed: six presets first, which the long-click handler protects by index, then stored
   * colors, then empty cells. Example: 2 stored colors gives 8 items, padded with 4 empty ones to
   * 12; 10 stored colors gives 16 with no padding.
   */
  private List<CustomColorBean> createAdapterData(int spanCount) {
    List<CustomColorBean> customColorBeanList = new ArrayList<>();
    customColorBeanList.add(new CustomColorBean(255, 0, 0));
    customColorBeanList.add(new CustomColorBean(0, 255, 0));
    customColorBeanList.add(new CustomColorBean(0, 0, 255));
    customColorBeanList.add(new CustomColorBean(255, 255, 255));
    customColorBeanList.add(new CustomColorBean(255, 132, 0));
    customColorBeanList.add(new CustomColorBean(255, 0, 234));
    List<CustomColorBean> customColorBeans = mViewModel.readLocalColorData();
    if (!isEmpty(customColorBeans)) {
      customColorBeanList.addAll(customColorBeans);
    }
    int needSize = spanCount * 2;
    if (customColorBeanList.size() < needSize){
      int size = needSize - customColorBeanList.size();
      for (int i = 0;i < size; i++) {
        customColorBeanList.add(new CustomColorBean());
      }
    }
    return customColorBeanList;
  }

  private void showAddColorSelectDialog() {
    SelectRepetitionDialog.SelectRepetitionBuilder selectRepetitionBuilder = new SelectRepetitionDialog.SelectRepetitionBuilder(
        (BaseActivity) getActivity())
        .setDismissOnClick(true)
        .setListener(((dialog, repetitionType) -> {
          switch (repetitionType.getId()) {
            case R.id.btn_select_add_rgb_modify:

              break;
            case R.id.btn_select_add_rgb_delete:

              break;
            // The cancel button dismisses the dialog explicitly; the builder is also set to
            // dismiss on click.
            case R.id.bt_select_repetion_cancel:
              dialog.dismiss();
              break;
          }

        }));
    selectRepetitionBuilder.show();
  }

  private void showAddColorTipDialog() {
    new ConfirmDialog.Builder((BaseActivity) getActivity())
        .setTitle(getString(R.string.message_dialog_title))
        .setMessage(getString(R.string.rgb_page_add_color_des))
        .setConfirmText(getString(R.string.permission_disagree_confirm))
        .setCancelText(getString(R.string.not_prompt))
        .setListener(new ConfirmDialog.ConfirmDialogListener() {
          @Override public void onCancel(Dialog dialog) {
          }
          // Only confirm dismisses the dialog in this listener.
          @Override public void onConfirm(Dialog dialog) {
            dialog.dismiss();
          }
        }).show();
  }
}
