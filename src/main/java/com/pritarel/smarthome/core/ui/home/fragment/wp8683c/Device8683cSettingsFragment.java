/*
 * Shows and edits the settings of an 8683c-type device through an Activity8683cViewModel scoped to
 * the activity, so it sees the same device and home data as the hosting activity. initViewModel
 * registers LiveData observers for the name, the home-page data and the deletion result. initView
 * fills the option lists and builds the unit, compensation and output-type pickers, and
 * setRelativeUi reads those lists by index. Most clicks write to the device through the view model
 * only after deviceOfflineTips() returns true, and the shown values change only when the view
 * model publishes new home data. Compensation is exchanged with the device as a magnitude plus a
 * sign flag, and is shown as signed text in the current unit.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683c;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8683cHomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.commons.utils.StatusBarUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8683SettingsBinding;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8683c.Activity8683cViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc: 8683c 设备设置页面
 */
@SuppressLint("NonConstantResourceId")
public class Device8683cSettingsFragment extends BaseFragment<FragmentDevice8683SettingsBinding> {

    /**
     * Both pickers are built once in initView, and their selection callbacks send the chosen index
     * straight to the view model.
     */
    private OptionsPickerView<String> mShowTempUnitPickerView,mOutPutDeviceTypePickerView;
    /**
     * Index 0 is the Celsius label and index 1 the Fahrenheit label, matching the tempUnit codes
     * that setRelativeUi uses as indexes.
     */
    private final List<String> mSetTempUnitList = new ArrayList<>();
    /**
     * Entries follow the order of the peripheral type codes, so a code of 0, 1 or 2 selects its
     * label directly.
     */
    private final List<String> mOutPutDeviceTypeList = new ArrayList<>();
    private Activity8683cViewModel mViewModel;

    private OptionsPickerView<String> mOpvTempCompensate;
    /**
     * Holds the signed compensation text as it is shown on screen, for example "+1.5" or "0", and
     * is used to preselect the matching picker entry.
     */
    private String mTempCompensate="0";
    /**
     * Mirrors the device's unit, where tempUnit 0 means Celsius, and decides how the compensation
     * list is built and how picked values are converted. It stays true until the first home data
     * arrives.
     */
    private boolean showTempCelsius = true;

    private final List<String> mTempCompensateList = new ArrayList<>();
    /**
     * Locale.ENGLISH symbols keep a dot as the decimal separator whatever the default locale is,
     * so the "-" checks and Float.parseFloat in the compensation code see the same text. Celsius
     * uses one decimal and Fahrenheit uses two.
     */
    private static final DecimalFormat mDecimalFormat = new DecimalFormat("0.0",
            new DecimalFormatSymbols(Locale.ENGLISH)),
            mDecimalFormatF = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ENGLISH));

    public static Device8683cSettingsFragment newFragment() {
        return new Device8683cSettingsFragment();
    }

    @Override
    public FragmentDevice8683SettingsBinding createViewBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8683SettingsBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public void initView() {
        StatusBarUtils.clearLightStatusBar(activity);
        getUiDelegate().showView(binding.cv8683cOutputType);
        getUiDelegate().showView(binding.cv8683cReset);
        // Order matters here: the compensation list must be filled before its picker receives it,
        // and the unit and output lists must be filled before setRelativeUi reads them by index.
        intiTempCompensateList();
        initTempCompensateDialog();
        initShowTempUnitDialog();
        initOutPutDeviceTypeDialog();
    }

    @Override
    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    public void setListener() {
        //返回
        rxClickById(R.id.iv_8683_settings_back).subscribe(o->   activity.onBackPressed());
        //重命名设备
        rxClickById(R.id.rl_8683_settings_name).subscribe(o-> editDeviceName());

        //地址
        rxClickById(R.id.ll_settings_location).subscribe(o-> goToLocationPage());

        //跳转到信息页面
        rxClickById(R.id.cv_settings_info).subscribe(o->goToInfoPage());

        //分享用户管理
        rxClickById(R.id.ll_settings_device_shared).subscribe(o->goToSharedPage());
        //温度单位
        rxClickById(R.id.tv_8683_settings_device_temp_unit).subscribe(o-> {
            // The picker opens only when deviceOfflineTips() returns true, and the position of the
            // current label becomes the initial selection.
            if (mViewModel.deviceOfflineTips()) {
                mShowTempUnitPickerView.show();
                String currContent = binding.tv8683SettingsDeviceTempUnit.getText().toString();
                mShowTempUnitPickerView.setSelectOptions(mSetTempUnitList.indexOf(currContent));
            }
        });
        //温度补偿
        rxClickById(R.id.rl_8683_temp_compensate).subscribe(o->  {
            // Preselects the entry whose text equals the shown compensation. This click opens the
            // picker without the device-state check, and the selection callback sends the value.
            mOpvTempCompensate.setSelectOptions(mTempCompensateList.indexOf(mTempCompensate));
            mOpvTempCompensate.show();
        });
        //负载输出
        rxClickById(R.id.cv_8683c_output_type).subscribe(o->  {
            if (mViewModel.deviceOfflineTips()) {
                mOutPutDeviceTypePickerView.show();
                String currContent = binding.tv8683cOutputType.getText().toString();
                mOutPutDeviceTypePickerView.setSelectOptions(mOutPutDeviceTypeList.indexOf(currContent));
            }
        });

        //reset
        rxClickById(R.id.tv_8683c_reset).subscribe(o->  {
            // Factory reset asks for confirmation first; only the confirm button calls
            // blbsCFactorySettings, and cancel does nothing.
            if (mViewModel.deviceOfflineTips()) {
                new ConfirmDialog.Builder(activity)
                        .setTitle(getString(R.string.dialog_title_prompt))
                        .setMessage(getString(R.string.txt_8683c_reset_msg))
                        .setConfirmText(getString(R.string.dialog_confirm))
                        .setCancelText(getString(R.string.dialog_cancel))
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                mViewModel.blbsCFactorySettings();
                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        }).show();
            }
        });

        //删除设备
        rxClickById(R.id.tv_8683_settings_delete).subscribe(o->deleteDevice());
    }

    private void initViewModel() {
        // The view model is scoped to the activity rather than to the fragment, so this screen
        // shares state and commands with FeedProtectFragment and the activity.
        mViewModel = new ViewModelProvider(activity).get(Activity8683cViewModel.class);
        //LiveData监听
        mViewModel.getDeviceNameLiveData().observe(this, s->
                binding.tv8683SettingsName.setText(s));
        // 主页数据
        mViewModel.getHomePageDataLiveData().observe(this,this::setRelativeUi);

        //设备删除
        mViewModel.getDeviceDeleteLiveData().observe(this,aBoolean->{
            // Only a true result counts as success. The home-page list is then asked to refresh
            // over EventBus, and the activity finishes once the callback of the success toast
            // runs.
            if(aBoolean){
                //刷新首页设备列表
                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});

                getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> {
                    activity.finish();
                });
            }

        });

        // A non-empty shared id marks a device shared with this user: the delete button becomes an
        // exit-shared action and the shared-user management row is hidden.
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedId())) {
            binding.tv8683SettingsDelete.setText(getString(R.string.exit_shared));
            getUiDelegate().goneView(binding.llSettingsDeviceShared);
        }
    }




    //编辑名称
    private void editDeviceName() {
        // Renaming is skipped entirely for shared devices.
        if (!mViewModel.isNotSharedDevice()) return;
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setInputText(binding.tv8683SettingsName.getText().toString()) //默认展示
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {

                    }

                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        // An empty name shows a warning and changes nothing. A non-empty name is
                        // sent only when a device id exists and deviceOfflineTips() returns true,
                        // with an empty string as the second argument.
                        if (TextUtils.isEmpty(content)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            //判断当前 设备是否在线 -> 在线可以改 不在线不让改
                            if (mViewModel.deviceOfflineTips()) {
                                mViewModel.updateDeviceName(content,"");
                            }
                        }
                    }
                })
                .show();


    }


    //跳转到地址定位页面
    private void goToLocationPage() {
        // The keys are plain strings, so the receiving activity must read the same names.
        Bundle bundle = new Bundle();
        bundle.putString("homeId", mViewModel.getDeviceInfo().getHomeId());
        bundle.putString("deviceId",  mViewModel.getDeviceId());
        bundle.putString("btAddress",  mViewModel.getDeviceMac());
        bundle.putString("sharedId", mViewModel.getDeviceInfo().getSharedId());
        startActivity(SingleDeviceLocationActivity.class,bundle);
    }
    //跳转到信息页面
    private void goToInfoPage() {
        Bundle bundle = new Bundle();
        bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
        startActivity(DeviceTypeInfoActivity.class,bundle);
    }

    //跳转到分享用户管理
    private void goToSharedPage() {
        String name = mViewModel.getDeviceInfo().getDeviceName();
        String id = mViewModel.getDeviceId();
        // Without a device id, the shared-user page is not opened at all.
        if (!TextUtils.isEmpty(id)) {
            Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", name);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", id);
            startActivity(intent);
        }
    }

    /**
     * Runs on every home-data emission and ignores null. getTempUnit() and getPeripType() are both
     * used as list indexes, so they must stay within 0–1 and 0–2.
     */
    private void setRelativeUi(Device8683cHomeDataBean blbsCHomeDataBean) {
        if (blbsCHomeDataBean == null) {
            return;
        }
        find(R.id.rl_8683_settings_device_temp_unit).setVisibility(View.VISIBLE);
        // The compensation list is rebuilt only when the unit actually changes and the picker
        // already exists, so repeated data in the same unit keeps the current list.
        boolean wasCelsius = showTempCelsius;
        showTempCelsius = blbsCHomeDataBean.getTempUnit() == 0;
        if (wasCelsius != showTempCelsius && mOpvTempCompensate != null) {
            // 温度单位变化后按新单位重建补偿选项
            intiTempCompensateList();
            mOpvTempCompensate.setPicker(mTempCompensateList);
        }
        binding.tv8683SettingsDeviceTempUnit.setText(mSetTempUnitList.get(blbsCHomeDataBean.getTempUnit()));
        binding.tv8683TempCompensateLeft.setText(SmartHomeUtils
                .formatTemperatureUnit(showTempCelsius, getString(R.string.device_temp_compensate)));
        // The magnitude is treated as tenths of a degree Celsius, with the sign carried separately
        // in comType (1 is positive, any other value negative). Example: comTemperature 15 shows
        // "+1.5" in Celsius, or 15 × 0.18 = 2.7 shown as "+2.70" in Fahrenheit.
        if (blbsCHomeDataBean.getComTemperature() != 0) {
                String tempValue;
                if (showTempCelsius) {
                    tempValue = mDecimalFormat.format(blbsCHomeDataBean.getComTemperature() / 10f);
                } else {
                    tempValue = mDecimalFormatF.format(blbsCHomeDataBean.getComTemperature() * 0.18f);
                }
                if(blbsCHomeDataBean.getComType()==1){
                    mTempCompensate = "+" + tempValue;
                }else{
                    mTempCompensate = "-" + tempValue;
                }
        } else {
            // Zero is shown as a bare "0", which matches the unsigned zero entry in the picker
            // list.
            mTempCompensate = "0";
        }
        binding.tv8683TempCompensate.setText(mTempCompensate);

        binding.tv8683cOutputType.setText(mOutPutDeviceTypeList.get(blbsCHomeDataBean.getPeripType()));
    }
    private void initOutPutDeviceTypeDialog() {
        // The list is cleared first so that a second call does not duplicate the three entries.
        // The picked index options1 is sent as the peripheral type code.
        mOutPutDeviceTypeList.clear();
        mOutPutDeviceTypeList.add(getString(R.string.oxy_pump));
        mOutPutDeviceTypeList.add(getString(R.string.water_pump));
        mOutPutDeviceTypeList.add(getString(R.string.filter_cartridge));
        mOutPutDeviceTypePickerView = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
            if (mViewModel.deviceOfflineTips()) {
                mViewModel.updateBlbsCPumpType(options1);
            }
        }).isAlphaGradient(true).setOutSideCancelable(false)
                .setTitleText(getString(R.string.output_device_type))
                .build();
        mOutPutDeviceTypePickerView.setPicker(mOutPutDeviceTypeList);
    }

    private void initShowTempUnitDialog() {
        mSetTempUnitList.add(getString(R.string.unit_temperature));
        mSetTempUnitList.add(getString(R.string.unit_fahrenheit));
        // The chosen index (0 for Celsius, 1 for Fahrenheit) is sent as the unit code, and the
        // label updates only when setRelativeUi receives new home data.
        mShowTempUnitPickerView = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
            if (mViewModel.deviceOfflineTips()) {
                mViewModel.updateBlbsCTemp(options1);
            }
        }).isAlphaGradient(true).setOutSideCancelable(false)
                .setTitleText(getString(R.string.temperature_unit))
                .build();
        mShowTempUnitPickerView.setPicker(mSetTempUnitList);
    }

    private void initTempCompensateDialog() {
        // Converts the chosen text back to device units. The sign becomes correctionType, which is
        // 1 unless the text has "-", and the text after the first character becomes tenths of a
        // degree Celsius, truncated toward zero. Example: "+1.5" in Celsius gives type 1 and 1.5 ×
        // 10 = 15; "-0.90" in Fahrenheit gives type 0 and 0.90 × 10 / 1.8, about 5 before
        // truncation. The "0" entry sends 0 with type 1.
        mOpvTempCompensate = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
            String selectValue = mTempCompensateList.get(options1);
            // 1 为正数，0 为负数
            int correctionType = !selectValue.contains("-") ? 1 : 0;
            int correctionTemp = 0;
            if (!"0".equals(selectValue)) {
                if (showTempCelsius) {
                    correctionTemp = (int) (Float.parseFloat(selectValue.substring(1)) * 10L);
                } else {
                    correctionTemp = (int) (Float.parseFloat(selectValue.substring(1)) * 10 / 1.8f);
                }
            }
            mViewModel.updateBlbsCTemp(correctionTemp, correctionType);
        }).isAlphaGradient(true).setOutSideCancelable(false)
                .setTitleText(getString(R.string.select_calibration_parameters))
                .build();
        mOpvTempCompensate.setPicker(mTempCompensateList);
    }

    /**
     * Builds the signed option texts for the current unit. Celsius steps by 0.1 from -3 to 3, and
     * Fahrenheit steps by 0.18, which is 0.1 °C in Fahrenheit, from -5.4 to 5.4. Values are summed
     * in float, so formatting to one or two decimals keeps the labels tidy.
     */
    private void intiTempCompensateList() {
        if (mTempCompensateList != null) {
            mTempCompensateList.clear();
            if (showTempCelsius) {
                for (float item = -3f; item <= 3; item += 0.1f) {
                    String itemStr = mDecimalFormat.format(item);
                    // Any text without "-" gets a "+", so every entry except the "0" replacement
                    // starts with a sign character that substring(1) in the picker callback strips
                    // off.
                    if (!itemStr.contains("-")) {
                        itemStr = "+" + itemStr;
                    }
                    if ("-0.0".equals(itemStr)) {
                        itemStr = "0";
                    }
                    mTempCompensateList.add(itemStr);
                }
            } else {
                for (float item = -5.4f; item <= 5.4f; item += 0.18f) {
                    String itemStr = mDecimalFormatF.format(item);
                    if (!itemStr.contains("-")) {
                        itemStr = "+" + itemStr;
                    }
                    if ("-0.00".equals(itemStr)) {
                        itemStr = "0";
                    }
                    mTempCompensateList.add(itemStr);
                }
            }
        }
    }
    // 删除设备
    private void deleteDevice() {
        // Deleting needs confirmation and a non-empty device id. The result arrives through the
        // deletion LiveData observed in initViewModel.
        new ConfirmDialog.Builder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        //这里调用 设备删除的方法
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            mViewModel.deleteEquipment();
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }

    @Override
    public boolean monitorBackKey() {
        // Returning true opts this fragment into the base class's back-key handling, and onBack
        // removes the fragment with its animation.
        return true;
    }

    @Override
    public void onBack() {
        ScheduleUtils.removeFragmentWithAnimation(this);
    }
}
