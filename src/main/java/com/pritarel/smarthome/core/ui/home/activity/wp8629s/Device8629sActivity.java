/*
 * Hosts the five control pages of an 8629s lamp in a ViewPager2 that only the bottom navigation
 * bar and code can move, and opens on the page matching the lamp mode the view model reports.
 * initData loads the device identifiers from the launching Intent or the saved bundle, then builds
 * Activity8629sViewModel and starts its equipment query. The first non-null settings value stores
 * its type in lampMode and moves the pager there. onChildOnBack treats lampMode as the home page
 * for back navigation: it returns there from other pages and closes the activity when that page is
 * already showing.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8629s;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;


import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8629sColorSetBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.databinding.ActivityDevice8629sBinding;
import com.pritarel.smarthome.core.ui.home.fragment.wp8629s.Device8629sChannelFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8629s.Device8629sCustomColorFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8629s.Device8629sHomeColorFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8629s.Device8629sSceneFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8629s.Device8629sSettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8629s.Activity8629sViewModel;

@SuppressLint("NonConstantResourceId")
public class Device8629sActivity extends BaseActivity<ActivityDevice8629sBinding> {
    private String mDeviceName;
    private String mDeviceMac;
    private String mDeviceId;
    private String mDeviceTypeId;

    private String mHomeId;
    private String mType;
    private String mSharedId;
    private Activity8629sViewModel mViewModel;

    /**
     * True until the first non-null settings value arrives. It is not saved in
     * onSaveInstanceState, so a recreated activity repositions the pager again on the next
     * settings value.
     */
    private boolean mIsFirstOpenThisPage = true;
    /**
     * Pager index taken from the settings type. It is 0 until settings arrive and is also the
     * back-navigation target used by setCurShowItem.
     */
    private int lampMode = 0;

    @Override
    public ActivityDevice8629sBinding createViewBinding() {
        return ActivityDevice8629sBinding.inflate(getLayoutInflater());
    }


    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * Needs the identifier fields that initData fills first. The factory receives the
     * DeviceInfoModel so the view model is built for this device; ViewModelProvider hands back the
     * existing instance when the activity is recreated.
     */
    private void initViewModel() {
        DeviceInfoModel vmModel = new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName);
        vmModel.setHomeId(mHomeId);
        vmModel.setSharedId(mSharedId);
        vmModel.setType(mType);
        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this, vmModel)).get(Activity8629sViewModel.class);
        mViewModel.queryBlejsEquipment();
        // Every non-null emission updates lampMode, but only the first one moves the pager, so
        // later settings changes don't pull the user away from the page they chose.
        mViewModel.getSettingsLiveData().observe(this, settings -> {
            if (settings != null) {
                lampMode = settings.getType();
                if (mIsFirstOpenThisPage) {
                    mIsFirstOpenThisPage = false;
                    setCurShowItem(lampMode, false);
                }
            }
        });
    }

    /**
     * Does nothing until the pager has its adapter. The range check tests type, but the pager and
     * menu move to lampMode; both callers pass lampMode, so the two are equal. Example: lampMode
     * is 2, the pager is on page 4 and isOnBack is true. The finish branch is skipped because the
     * current item is 4, and 2 lies in 0..4, so page 2 is shown and menu item 2 is checked. A
     * second back call then finishes.
     */
    private void setCurShowItem(int type, boolean isOnBack) {
        if (binding != null && binding.vpDevice8629s.getAdapter() != null) {
            if (isOnBack && lampMode == type
                    && binding.vpDevice8629s.getCurrentItem() == lampMode) {
                finish();
                return;
            }

            if (type > -1 && type < binding.vpDevice8629s.getAdapter().getItemCount()) {
                binding.vpDevice8629s.setCurrentItem(lampMode, false);
                // The menu is checked by index, so the menu item order must match the page order
                // in createFragment.
                binding.bnvDevice8629s.getMenu().getItem(lampMode).setChecked(true);
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A null bundle means first creation, so values come from the Intent extras. Otherwise
        // they come from the keys written in onSaveInstanceState, and missing keys become empty
        // strings.
        if (savedInstanceState == null) {
            mDeviceName = this.getIntent().getExtras().getString("btName", "");
            mDeviceMac = this.getIntent().getExtras().getString("btAddress", "");
            mDeviceId = this.getIntent().getExtras().getString("deviceId", "");
            mDeviceTypeId = this.getIntent().getExtras().getString("deviceTypeId", "");
            mHomeId = this.getIntent().getExtras().getString("homeId", "");
            mType = this.getIntent().getExtras().getString("type", "");
            mSharedId = this.getIntent().getExtras().getString("sharedId", "");
        } else {
            mDeviceName = savedInstanceState.getString("btName", "");
            mDeviceMac = savedInstanceState.getString("btAddress", "");
            mDeviceId = savedInstanceState.getString("deviceId", "");
            mDeviceTypeId = savedInstanceState.getString("deviceTypeId", "");
            mHomeId = savedInstanceState.getString("homeId", "");
            mType = savedInstanceState.getString("type", "");
            mSharedId = savedInstanceState.getString("sharedId", "");
        }
        // Runs only after the fields are set, because initViewModel builds DeviceInfoModel from
        // them.
        initViewModel();
    }

    @Override
    public void initView() {
        // Swiping is disabled, so pages change only through the bottom navigation or
        // setCurShowItem.
        binding.vpDevice8629s.setUserInputEnabled(false);

        // Fragments within three positions of the current page stay created instead of being
        // rebuilt on each switch.
        binding.vpDevice8629s.setOffscreenPageLimit(3);
        binding.vpDevice8629s.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Positions 0 to 3 map to fixed pages, and any other position (here only 4) gets
                // the settings page. This order must match the menu ids below and the settings
                // type values used as lampMode.
                if (position == 0) {
                    return Device8629sHomeColorFragment.newInstance();
                } else if (position == 1) {
                    return Device8629sSceneFragment.newInstance();
                } else if (position == 2) {
                    return Device8629sChannelFragment.newInstance();
                } else if (position == 3) {
                    return Device8629sCustomColorFragment.newInstance();
                } else {
                    return Device8629sSettingsFragment.newInstance();
                }
            }

            @Override
            public int getItemCount() {
                return 5;
            }
        });
        // Each menu id selects the page at the same position without animation; returning true
        // lets the bar mark the item as selected.
        binding.bnvDevice8629s.setOnItemSelectedListener(item -> {

            int itemId = item.getItemId();

            if (itemId == R.id.menu_id_nv_set_color) {
                binding.vpDevice8629s.setCurrentItem(0, false);
            } else if (itemId == R.id.menu_id_nv_set_color_scene) {
                binding.vpDevice8629s.setCurrentItem(1, false);
            } else if (itemId == R.id.menu_id_nv_set_color_channel) {
                binding.vpDevice8629s.setCurrentItem(2, false);
            } else if (itemId == R.id.menu_id_nv_set_color_custom) {
                binding.vpDevice8629s.setCurrentItem(3, false);
            } else if (itemId == R.id.menu_id_nv_set_color_timing) {
                binding.vpDevice8629s.setCurrentItem(4, false);
            }
            return true;
        });
        // The menu item for the page being shown is checked on each scroll callback, which keeps
        // the bar in step when code moves the pager, for example through setCurShowItem.
        binding.vpDevice8629s.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                binding.bnvDevice8629s.getMenu().getItem(position).setChecked(true);
            }
        });
    }

    @Override
    public void setListener() {

    }

    /**
     * Back handler for callers outside this class: with isOnBack true, setCurShowItem finishes if
     * lampMode's page is already showing and otherwise returns to it.
     */
    public void onChildOnBack() {
        setCurShowItem(lampMode, true);
    }

    /**
     * Saves the same seven keys that initData reads back; lampMode and the first-open flag are not
     * saved.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString("btAddress", mDeviceMac);
        outState.putString("btName", mDeviceName);
        outState.putString("deviceId", mDeviceId);
        outState.putString("deviceTypeId", mDeviceTypeId);
        outState.putString("homeId", mHomeId);
        outState.putString("type", mType);
        outState.putString("sharedId", mSharedId);
        super.onSaveInstanceState(outState);
    }
}
