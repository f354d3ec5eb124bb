/*
 * Hosts a five-page light colour screen whose pages are switched only from a bottom navigation
 * bar, since swiping is disabled. initData reads the device info as JSON and a starting mode,
 * creates the view model, and moves to the page matching that mode. The first settings value from
 * the view model then sets lampMode from its colour type and moves to that page once more.
 * lampMode acts as the home page: onChildOnBack returns to it, or finishes the activity when that
 * page is already showing. The navigation bar and the pager are kept in step in both directions by
 * page index.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8686;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;


import com.google.android.material.navigation.NavigationBarView;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8686SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.databinding.ActivityDevice8626SetColorBinding;
import com.pritarel.smarthome.core.ui.home.fragment.wp8686.setColor.ChannelFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8686.setColor.CustomColorFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8686.setColor.Device8686HomeColorFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8686.setColor.LightSettingsFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8686.setColor.SceneFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8686.Activity8686ColorViewModel;

@SuppressLint("NonConstantResourceId")
public class Device8686SetColorActivity extends BaseActivity<ActivityDevice8626SetColorBinding> {

  public static final String ARG_8686_SET_COLOR_NO_WHITE = "ARG_8686_SET_COLOR_NO_WHITE";
  public static final String ARG_8686_SET_COLOR_DEVICE_INFO = "ARG_8686_SET_COLOR_DEVICE_INFO";

  private DeviceInfoModel mDeviceInfo;
  /**
   * Page index treated as the home page; it is set from the intent or saved state, then from each
   * settings value's colour type.
   */
  private int lampMode = 0;

  /**
   * Lets only the first settings emission move the pager; later emissions only update lampMode.
   */
  private boolean mIsFirstOpenThisPage = true;

  private Activity8686ColorViewModel mViewModel;

  @Override
  public ActivityDevice8626SetColorBinding createViewBinding() {
    return ActivityDevice8626SetColorBinding.inflate(getLayoutInflater());
  }

  private void initViewModel(@NonNull DeviceInfoModel deviceInfoModel) {
    // The factory receives this activity and the device info, and ViewModelProvider returns the
    // same view model instance across configuration changes.
    mViewModel = new ViewModelProvider(this,
                                       new LastBaseViewModel.Factory(this, deviceInfoModel))
        .get(Activity8686ColorViewModel.class);

    mViewModel.getSettingsLiveData().observe(this, (Device8686SettingsBean b) -> {
      lampMode = b.getTypeRgb();

      if (!mIsFirstOpenThisPage) return;
      mIsFirstOpenThisPage = false;
      setCurShowItem(lampMode, false);
    });

    mViewModel.queryBlblLampEquipment();
  }

  /**
   * Moves the pager and navigation bar to the lampMode page. It returns early until the pager has
   * its adapter, and it ignores targets outside 0 to itemCount - 1, such as -1 or 5 with five
   * pages.
   */
  private void setCurShowItem(int targetPosition, boolean jumpClose) {
    if (binding == null
        || binding.vp2SetColor.getAdapter() == null) {
      return;
    }

    // With jumpClose set, already being on the home page means back leaves the screen. For
    // example, with lampMode 1 and page 1 showing the activity finishes, while with lampMode 1 and
    // page 3 showing it goes back to page 1.
    if (jumpClose && lampMode == targetPosition
        && binding.vp2SetColor.getCurrentItem() == lampMode) {
      finish();
      return;
    }

    if (targetPosition <= -1 || targetPosition >= binding.vp2SetColor.getAdapter().getItemCount()) {
      return;
    }
    binding.vp2SetColor.setCurrentItem(lampMode, false);
    binding.bnvSetColor.getMenu().getItem(lampMode).setChecked(true);
  }

  @Override
  public int getTitleBarId() {
    return 0;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      // The device info arrives as a JSON string and is parsed with Gson; the mode is read from
      // its own extra.
      mDeviceInfo = GsonUtils.getInstance().getGson().fromJson(getIntent().getExtras()
          .getString(ARG_8686_SET_COLOR_DEVICE_INFO), DeviceInfoModel.class);
      lampMode = getIntent().getExtras().getInt("ARG_8683_SET_COLOR_DEVICE_MODE");
    } else {
      mDeviceInfo = GsonUtils.getInstance().getGson().fromJson(savedInstanceState.getString(ARG_8686_SET_COLOR_DEVICE_INFO), DeviceInfoModel.class);
      lampMode = savedInstanceState.getInt("ARG_8683_SET_COLOR_DEVICE_MODE");
    }

    initViewModel(mDeviceInfo);

    // Mode 4 starts on page 0 rather than on the last page.
    if (lampMode == 4) {
      lampMode = 0;
    }
    setCurShowItem(lampMode, false);
  }

  @Override
  public void initView() {
    // Swiping is off, so pages change only through the navigation bar or from code.
    binding.vp2SetColor.setUserInputEnabled(false);
    // Keeps pages within three positions of the current one created, so switching back to them
    // does not rebuild them.
    binding.vp2SetColor.setOffscreenPageLimit(3);
    binding.vp2SetColor.setAdapter(new FragmentStateAdapter(this) {
      @NonNull
      @Override
      public Fragment createFragment(int position) {
        // Maps position to page: 0 colour, 1 scene, 2 channel, 3 custom, and 4 or any other value
        // the light settings page.
        if (position == 0) {
          return Device8686HomeColorFragment.newInstance();
        } else if (position == 1) {
          return SceneFragment.newInstance();
        } else if (position == 3) {
          return CustomColorFragment.newInstance();
        } else if (position == 2) {
          return ChannelFragment.newInstance();
        }
        return LightSettingsFragment.newInstance();
      }

      @Override
      public int getItemCount() {
        return 5;
      }
    });

    binding.bnvSetColor.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
      @Override
      public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        // Each menu id maps to a fixed page index, which must match the createFragment mapping and
        // the menu item order used in the page callback.
        if (itemId == R.id.menu_id_nv_set_color) {
          binding.vp2SetColor.setCurrentItem(0, false);
        } else if (itemId == R.id.menu_id_nv_set_color_scene) {
          binding.vp2SetColor.setCurrentItem(1, false);
        } else if (itemId == R.id.menu_id_nv_set_color_channel) {
          binding.vp2SetColor.setCurrentItem(2, false);
        } else if (itemId == R.id.menu_id_nv_set_color_custom) {
          binding.vp2SetColor.setCurrentItem(3, false);
        } else if (itemId == R.id.menu_id_nv_set_color_settings) {
          binding.vp2SetColor.setCurrentItem(4, false);
        }
        // Returning true lets the bar mark the tapped item as selected.
        return true;
      }
    });

    binding.vp2SetColor.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        // Checks the menu item at the page's position, so the menu item order must follow the page
        // order; this keeps the bar in step when the page is changed from code.
        binding.bnvSetColor.getMenu().getItem(position).setChecked(true);
      }
    });
  }

  @Override
  public void setListener() {

  }

  /**
   * Called by child pages on back; setCurShowItem decides whether this returns to the home page or
   * closes the screen.
   */
  public void onChildOnBack() {
    setCurShowItem(lampMode, true);
  }

  @Override
  protected void onSaveInstanceState(@NonNull Bundle outState) {
    // Only the device info is saved here; initData reads it back under the same key.
    outState.putString(ARG_8686_SET_COLOR_DEVICE_INFO, GsonUtils.getInstance().getGson().toJson(mDeviceInfo));
    super.onSaveInstanceState(outState);
  }
}
