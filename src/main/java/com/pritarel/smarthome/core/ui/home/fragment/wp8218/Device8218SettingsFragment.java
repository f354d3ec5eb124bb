/*
 * Settings screen for the device, covering its name, sharing, location, deletion, mode (press or
 * human induction), report interval and backlight auto-off time. It reads and writes everything
 * through an Activity8218ViewModel scoped to the host activity. Observers on the model's live data
 * fill the views and react to rename and delete results. A single picker serves both numeric
 * settings, and mCurOpvSettings records which one is open. Whenever the mode, interval or
 * backlight time changes, updatePhotoModeToDevice reads the current values back from the views and
 * sends all three together.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8218;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryPhotoEquipmentBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8218SettingsBinding;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8218.Activity8218ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class Device8218SettingsFragment extends BaseFragment<FragmentDevice8218SettingsBinding> {
    private Activity8218ViewModel mViewModel;
    /**
     * Interval choices "1" to "240", filled in initPickView.
     */
    private final List<String> mIntervalList = new ArrayList<>();
    /**
     * Backlight choices in steps of 5, from "5" to "300", filled in initPickView.
     */
    private List<String> mAutoCloseBacklightList = new ArrayList<>();

    private OptionsPickerView mOpvSettings;
    /**
     * Tags for which list the shared picker is showing. mCurOpvSettings holds one of them and
     * decides where a selection is written.
     */
    private final int OPV_SETTING_GATEWAY_INTERVAL = 1;
    private final int OPV_SETTING_BACKLIGHT = 2;
    private int mCurOpvSettings = OPV_SETTING_GATEWAY_INTERVAL;

    @Override
    public FragmentDevice8218SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8218SettingsBinding.inflate(inflater, container, false);
    }

    /**
     * Builds both option lists and the one picker used for both settings. The listener looks up
     * options1 in whichever list mCurOpvSettings names, so that tag must be set before the picker
     * opens, as showSettingDialog does.
     */
    private void initPickView() {
        for (int i = 1; i < 61; i++) {
            mAutoCloseBacklightList.add(i * 5 + "");
        }
        for (int i = 1; i < 241; i++) {
            mIntervalList.add(i + "");
        }
        mOpvSettings = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String selected;
                switch (mCurOpvSettings) {
                    case OPV_SETTING_GATEWAY_INTERVAL:
                        selected = mIntervalList.get(options1);
                        binding.tv8218SettingsInterval.setText(String.valueOf(selected));
                        break;
                    case OPV_SETTING_BACKLIGHT:
                        selected = mAutoCloseBacklightList.get(options1);
                        binding.tv8218AutoCloseBacklight.setText(selected);
                        break;
                    default:
                        // An unknown tag writes nothing and skips the device update.
                        return;
                }
                // The chosen text is written to the view first, because updatePhotoModeToDevice
                // reads its values from the views.
                updatePhotoModeToDevice();
            }
        }).isAlphaGradient(true).build();
    }

    private void initViewModel() {
        // Scoped to the activity, so this fragment shares one model instance with the host
        // activity and with anything else that gets it from that activity.
        mViewModel = new ViewModelProvider(activity).get(Activity8218ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, s -> binding.tv8218SettingsSetName.setText(s));
        mViewModel.getDeviceDeleteLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // After a successful delete, this posts a home-page refresh through EventBus, then
                // shows a dialog whose callback closes the activity.
                if (aBoolean) {
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialog(getString(R.string.delete_device_success),
                            ToastDialog.Type.FINISH, dialog -> finishActivity(dialog));
                }
            }

            private void finishActivity(DialogInterface dialog) {
                activity.finish();
            }
        });
        // Rename results arrive through the state channel of the name live data. Only SUCCESS
        // triggers the home refresh and the confirmation dialog.
        mViewModel.getDeviceNameLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                if (LiveDataWithState.State.SUCCESS == state) {
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                }
            }
        });
        mViewModel.getSettingPageDataLiveData().observe(this, new Observer<QueryPhotoEquipmentBean>() {
            @Override
            public void onChanged(QueryPhotoEquipmentBean queryPhotoEquipmentBean) {
                setUiData(queryPhotoEquipmentBean);
            }
        });

        // A non-empty shared id marks a device shared to this account. The delete button then
        // reads as leaving the share, and the sharing entry is hidden.
        String sharedAccount = mViewModel.getDeviceInfo().getSharedId();
        if (!TextUtils.isEmpty(sharedAccount)) {
            binding.tv8218SettingsDeleteDevice.setText(getString(R.string.exit_shared));
            getUiDelegate().goneView(binding.llSettingsDeviceShared);
        }
    }

    public static Device8218SettingsFragment newFragment() {
        return new Device8218SettingsFragment();
    }

    /**
     * 添加UI内容
     */
    private void setUiData(QueryPhotoEquipmentBean bean) {
        // 0 按压模式 1 人体感应
        boolean ishuman = bean.getType() == 1;
        // Type 1 shows the backlight row. Any other value, including 0, hides it and checks press
        // mode.
        showBacklightLayout(ishuman);
        if (ishuman) {
            binding.rb8218SettingsHumanInduction.setChecked(true);
            binding.rb8218SettingsPressMode.setChecked(false);
        } else {
            binding.rb8218SettingsPressMode.setChecked(true);
            binding.rb8218SettingsHumanInduction.setChecked(false);
        }
        binding.tv8218SettingsInterval.setText(String.valueOf(bean.getCommTime()));
        binding.tv8218AutoCloseBacklight.setText(String.valueOf(bean.getBacklightTime()));
    }

    /**
     * 显示自动关闭背光布局
     *
     * @param show true显示 false不显示
     */
    private void showBacklightLayout(boolean show) {
        if (show) {
            binding.ll8218AutoCloseBacklight.setVisibility(View.VISIBLE);
            binding.v8218AutoCloseBacklight.setVisibility(View.VISIBLE);
        } else {
            binding.ll8218AutoCloseBacklight.setVisibility(View.GONE);
            binding.v8218AutoCloseBacklight.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing until initPickView has built the picker. When the current text is found in the
     * list, its row is preselected: backlight "30" is index 5 and interval "15" is index 14. A
     * text that is not in the list, such as backlight "7", keeps the previous selection.
     */
    private void showSettingDialog(List<String> data, String curContent, int opeType) {
        if (mOpvSettings != null) {
            mCurOpvSettings = opeType;
            mOpvSettings.setPicker(data);
            int index = data.indexOf(curContent);
            if (index != -1) {
                mOpvSettings.setSelectOptions(index);
            }
            mOpvSettings.show();
        }
    }

    private void updatePhotoModeToDevice() {
        // Sends type 1 when human induction is checked, otherwise 0.
        int type = binding.rb8218SettingsHumanInduction.isChecked() ? 1 : 0;
        String intervalContent = binding.tv8218SettingsInterval.getText().toString();
        int intervalTime = 60;
        // The empty check matters because isDigitsOnly accepts an empty string, and parseInt would
        // then throw. Any empty or non-numeric text falls back to 60.
        if (!TextUtils.isEmpty(intervalContent) && TextUtils.isDigitsOnly(intervalContent)) {
            intervalTime = Integer.parseInt(intervalContent);
        }
        String backlightContent = binding.tv8218AutoCloseBacklight.getText().toString();
        int backlightTime = 60;
        if (!TextUtils.isEmpty(backlightContent) && TextUtils.isDigitsOnly(backlightContent)) {
            backlightTime = Integer.parseInt(backlightContent);
        }
        // All three values are sent every time, so changing one setting resends the others as the
        // views show them. For example, interval "15" with empty backlight text sends 15, the
        // type, and 60.
        mViewModel.updateBeybPhotoEquipment(intervalTime, type, backlightTime);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
        // The view model is set up first; initPickView only fills the lists and builds the picker.
        initPickView();
    }

    @Override
    public void initView() {
        hideProductInfo(binding.cv8218SettingsInfo);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(R.id.ll_settings_device_shared)
                .subscribe(o -> mViewModel.goToSharedPage());
        rxClickById(R.id.ll_8218_location_manager)
                .subscribe(o -> mViewModel.goToLocationPage());
        rxClickById(R.id.cv_8218_settings_info)
                .subscribe(o -> mViewModel.goToInfoPage());
        rxClickById(R.id.tv_8218_settings_delete_device)
                .subscribe(o -> mViewModel.settingPageDeleteDevice());
        rxClickById(R.id.rl_8218_settings_set_name)
                .subscribe(o -> mViewModel.editDeviceName(binding.tv8218SettingsSetName.getText().toString()));
        rxClickById(R.id.rl_8218_settings_interval)
                .subscribe(o -> showSettingDialog(mIntervalList, binding.tv8218SettingsInterval.getText().toString(), OPV_SETTING_GATEWAY_INTERVAL));
        rxClickById(R.id.ll_8218_auto_close_backlight)
                .subscribe(o -> showSettingDialog(mAutoCloseBacklightList, binding.tv8218AutoCloseBacklight.getText().toString(), OPV_SETTING_BACKLIGHT));
        rxClickById(binding.rb8218SettingsHumanInduction)
                .subscribe(o -> {
                    // Shows the backlight row before pushing the new mode; the update reads the
                    // radio buttons to choose the type.
                    showBacklightLayout(true);
                    updatePhotoModeToDevice();
                });
        rxClickById(binding.rb8218SettingsPressMode)
                .subscribe(o -> {
                    showBacklightLayout(false);
                    updatePhotoModeToDevice();
                });
    }
}
