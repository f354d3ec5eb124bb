/*
 * Shows a device's history records as a tab strip over a single container, with one fragment per
 * tab. initData reads the device address, the electricity flag, the pump and filter labels and the
 * accessory value, either from the launching intent or, after recreation, from the saved state. It
 * then turns the accessory value into a flag array. initFragment and initTab both read that array
 * and must add entries in the same order, because a tab's position is used directly as an index
 * into the fragment list. Tab selection goes through setCurrentFragment, which swaps the visible
 * fragment with hide and show, and onSaveInstanceState writes back the four values initData reads.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8686;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.ActivityDevice8626RecordBinding;
import com.pritarel.smarthome.core.ui.home.fragment.wp8686.record.Device8686CommonRecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8686.record.Device8686ElectricityStatisticsFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8686.record.Device8686WaterTempRecordFragment;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import logging.LogUtils;

@SuppressLint("NonConstantResourceId")
public class Device8686RecordActivity extends BaseActivity<ActivityDevice8626RecordBinding> {

  /**
   * Keys handed to the common record fragment to pick its record type; types 1 and 10 are never
   * passed, since water temperature and electricity have fragments of their own.
   */
  public static final String RECORD_TYPE_8686_1_WATER_TEMP = "RECORD_TYPE_8686_1_WATER_TEMP";
  public static final String RECORD_TYPE_8686_2_FEED_LEFT = "RECORD_TYPE_8686_2_FEED_LEFT";
  public static final String RECORD_TYPE_8686_3_FEED_RIGHT = "RECORD_TYPE_8686_3_FEED_RIGHT";
  public static final String RECORD_TYPE_8686_4_PUMP_C = "RECORD_TYPE_8686_4_PUMP_C";
  public static final String RECORD_TYPE_8686_5_FILTER = "RECORD_TYPE_8686_5_FILTER";
  public static final String RECORD_TYPE_8686_6_GERMICIDAL_LAMP = "RECORD_TYPE_8686_6_GERMICIDAL_LAMP";
  public static final String RECORD_TYPE_8686_7_LIGHT = "RECORD_TYPE_8686_7_LIGHT";
  public static final String RECORD_TYPE_8686_8_FAN = "RECORD_TYPE_8686_8_FAN";
  public static final String RECORD_TYPE_8686_9_CHANGE_WATER = "RECORD_TYPE_8686_9_CHANGE_WATER";
  public static final String RECORD_TYPE_8686_10_ELECTRIC = "RECORD_TYPE_8686_10_ELECTRIC";

  private String mDeviceMac;

  /**
   * Per-accessory flags derived from accDisplay; only positions 2 (fan), 4 (germicidal lamp) and 5
   * (pump) are read, and a value of 1 adds both that tab and its fragment.
   */
  private int[] mOptionalDeviceArray;

  /**
   * Optional custom labels: when non-empty, element 0 replaces the pump tab title and element 2
   * the filter tab title. The whole array is also handed to the pump and filter fragments, and it
   * may be null when the extra is absent.
   */
  private String[] oxyAndFilterInfo;
  private int accDisplay;

  /**
   * Indexed by tab position; mFragmentIndex is the fragment currently shown and mCurType the last
   * selected tab.
   */
  private List<BaseFragment> mFragmentList = new ArrayList<>();
  private int mFragmentIndex = 0;
  private int mCurType = 0;
  private final List<String> mTblTitleList = new ArrayList<>();

  /**
   * When true, the electricity tab is selected once the tab strip has been laid out.
   */
  private boolean showElectricity = false;

  @Override
  public ActivityDevice8626RecordBinding createViewBinding() {
    return ActivityDevice8626RecordBinding.inflate(getLayoutInflater());
  }

  @Override
  public int getTitleBarId() {
    return 0;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      // On first launch getExtras() is used without a null check; missing keys fall back to an
      // empty address, false and 0.
      mDeviceMac = getIntent().getExtras().getString("btAddress", "");
      showElectricity = getIntent().getExtras().getBoolean("showElectricity", false);
      oxyAndFilterInfo = getIntent().getExtras().getStringArray("oxyAndFilterInfo");
      accDisplay = getIntent().getExtras().getInt("accDisplay");
    } else {
      mDeviceMac = savedInstanceState.getString("btAddress", "");
      showElectricity = savedInstanceState.getBoolean("showElectricity", false);
      oxyAndFilterInfo = savedInstanceState.getStringArray("oxyAndFilterInfo");
      accDisplay = savedInstanceState.getInt("accDisplay");
    }
    // Must run before initFragment and initTab, because both index this array.
    mOptionalDeviceArray = ScheduleUtils.toBinaryBits7(accDisplay);
    initFragment(savedInstanceState);
    initTab();
  }

  private void initFragment(Bundle savedInstanceState) {
    // 恢复时FragmentManager中可能残留旧的fragment，先全部移除再重新添加
    if (savedInstanceState != null && getSupportFragmentManager().getFragments().size() > 0) {
      // 移除所有fragment
      FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
      for (Fragment fragment : getSupportFragmentManager().getFragments()) {
        fragmentTransaction.remove(fragment);
      }
      // This removal commit is queued before the add commit below, so the stale restored fragments
      // are removed before the fresh first fragment is added.
      fragmentTransaction.commit();

    }

    // The order here must match the title order in initTab. With flags 2, 4 and 5 all 0 the list
    // holds 7 fragments (water temp, left feed, right feed, filter, light, water change,
    // electricity). With all three set it holds 10: the pump comes after right feed, and the lamp
    // and fan come after the filter.
    mFragmentList.add(Device8686WaterTempRecordFragment.newFragment(mDeviceMac));
    mFragmentList.add(Device8686CommonRecordFragment.newFragment(mDeviceMac, RECORD_TYPE_8686_2_FEED_LEFT));
    mFragmentList.add(Device8686CommonRecordFragment.newFragment(mDeviceMac, RECORD_TYPE_8686_3_FEED_RIGHT));
    if (mOptionalDeviceArray[5] == 1) {
      mFragmentList.add(Device8686CommonRecordFragment.newFragment(mDeviceMac, RECORD_TYPE_8686_4_PUMP_C, oxyAndFilterInfo));
    }
    mFragmentList.add(Device8686CommonRecordFragment.newFragment(mDeviceMac, RECORD_TYPE_8686_5_FILTER, oxyAndFilterInfo));
    if (mOptionalDeviceArray[4] == 1) {
      mFragmentList.add(Device8686CommonRecordFragment.newFragment(mDeviceMac, RECORD_TYPE_8686_6_GERMICIDAL_LAMP));
    }
    if (mOptionalDeviceArray[2] == 1) {
      mFragmentList.add(Device8686CommonRecordFragment.newFragment(mDeviceMac, RECORD_TYPE_8686_8_FAN));
    }
    mFragmentList.add(Device8686CommonRecordFragment.newFragment(mDeviceMac, RECORD_TYPE_8686_7_LIGHT));
    mFragmentList.add(Device8686CommonRecordFragment.newFragment(mDeviceMac, RECORD_TYPE_8686_9_CHANGE_WATER));
    // The electricity fragment is built from the full intent extras, even after recreation, when
    // the other values come from the saved state.
    mFragmentList.add(Device8686ElectricityStatisticsFragment.newFragment(getIntent().getExtras()));

    // Only the first fragment is attached here; setCurrentFragment adds each of the others the
    // first time its tab is chosen.
    getSupportFragmentManager().beginTransaction().add(R.id.fl_main, mFragmentList.get(0)).show(mFragmentList.get(0)).commit();
    mFragmentIndex = 0;
  }

  private void initTab() {

    mTblTitleList.clear();
    mTblTitleList.add(getString(R.string.water_temperature));
    // 喂食左边固定非自定
    mTblTitleList.add(getString(R.string.txt_8615_realtime_left_name));
    // 喂食右边固定非自定
    mTblTitleList.add(getString(R.string.txt_8615_realtime_right_name));

    // Default titles, replaced below by the custom labels when those are present and non-empty.
    String oxyPump = getString(R.string.oxy_pump);
    String oxyFilter = getString(R.string.filter_cartridge);

    if (oxyAndFilterInfo != null) {
      if (!TextUtils.isEmpty(oxyAndFilterInfo[0])) {
        oxyPump = oxyAndFilterInfo[0];
      }
      if (!TextUtils.isEmpty(oxyAndFilterInfo[2])) {
        oxyFilter = oxyAndFilterInfo[2];
      }
    }

    if(mOptionalDeviceArray[5] == 1) {
      mTblTitleList.add(oxyPump);
    }
    mTblTitleList.add(oxyFilter);
    if(mOptionalDeviceArray[4] == 1) {
      mTblTitleList.add(getString(R.string.germicidal_lamp));
    }
    if(mOptionalDeviceArray[2] == 1) {
      mTblTitleList.add(getString(R.string.device_fan));
    }
    mTblTitleList.add(getString(R.string.record_lamplight));
    mTblTitleList.add(getString(R.string.water_change_record));
    mTblTitleList.add(getString(R.string.electricity_statistics));

    // Adding tabs in list order keeps each tab position equal to its fragment index.
    for (String title : mTblTitleList) {
      TabLayout.Tab tab = binding.tb8626Record.newTab();
      tab.setText(title);
      binding.tb8626Record.addTab(tab);
    }

    if (showElectricity) {
      // Posted so the selection runs after the tab strip is laid out. The last index is always the
      // electricity tab, for example 6 with no optional accessories or 9 with all three.
      binding.tb8626Record.post(new Runnable() {
        @Override
        public void run() {
          int index = mTblTitleList.size() - 1;
          binding.tb8626Record.getTabAt(index).select();
          setCurrentFragment(index);
        }
      });
    }
  }


  /**
   * Does nothing when the index is already shown, so a repeated request for the same tab, such as
   * from both the posted selection and the tab listener, adds no extra transaction.
   */
  private void setCurrentFragment(int index) {
    if (index != mFragmentIndex) {
      FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
      fragmentTransaction.hide(mFragmentList.get(mFragmentIndex));
      // A fragment is added to fl_main only on its first display; after that it is kept and only
      // hidden or shown, so its state survives tab switches.
      if (mFragmentList.get(index).isAdded() == false) {
        fragmentTransaction.add(R.id.fl_main, mFragmentList.get(index));
      }
      try {
        mFragmentIndex = index;
        fragmentTransaction.show(mFragmentList.get(index)).commit();
      } catch (Exception e) {
        LogUtils.error(e.toString());
      }
    }
  }

  @Override
  public void initView() {

  }

  @Override
  public void setListener() {
    binding.iv8626RecordBack.setOnClickListener(v -> finish());

    binding.tb8626Record.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        // The tab position doubles as the fragment index because both lists were filled in the
        // same order.
        mCurType = tab.getPosition();
        setCurrentFragment(mCurType);
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
  }

  @Override
  protected void onSaveInstanceState(@NonNull Bundle outState) {
    // Saves the four keys that initData reads back when savedInstanceState is non-null; the flag
    // array, fragments and titles are rebuilt from them.
    outState.putString("btAddress", mDeviceMac);
    outState.putBoolean("showElectricity", showElectricity);
    outState.putStringArray("oxyAndFilterInfo", oxyAndFilterInfo);
    outState.putInt("accDisplay", accDisplay);
    super.onSaveInstanceState(outState);
  }

  @Override
  protected boolean statusBarDarkFont() {
    return false;
  }
}
