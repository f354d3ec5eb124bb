/*
 * Drives the settings screen of one device. It shares the activity-scoped Activity8636ViewModel,
 * renders each settings snapshot from getSettingsLiveData through setRelativeUi, and turns picker,
 * switch and dialog choices back into view-model calls. setRelativeUi caches the compensation,
 * heat output, protection temperature and protection flag in fields. The pickers both preselect
 * from these fields and resend them, because the flag, temperature and outlet go out together in
 * one updateBlslProOutletTemp call. Navigation, rename and delete all act on the device id held by
 * the view model.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8636;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8636SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8636SettingsBinding;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.viewmodel.wp8636.Activity8636ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/** 设备设置页面 */
@SuppressLint("NonConstantResourceId")
public class Device8636SettingFragment extends BaseFragment<FragmentDevice8636SettingsBinding> {
  private Activity8636ViewModel mViewModel;
  private OptionsPickerView<String> mShowTempUnitPickerView;
  /**
   * Index 0 is Celsius and 1 Fahrenheit; both getTempUnit() values and the unit picker index map
   * through this order.
   */
  private final List<String> mSetTempUnitList = new ArrayList<>();

  // 温度补偿
  private OptionsPickerView<String> mOpvTempCompensate;
  /**
   * Signed label such as "+1.5", "-0.3" or "0", in the same form as mTempCompensateList entries so
   * indexOf can preselect it.
   */
  private String mTempCompensate = "0";
  private final List<String> mTempCompensateList = new ArrayList<>();
  /**
   * English symbols keep "." as the separator and "-" as the minus sign, which the "-" checks and
   * Float.parseFloat in this class rely on.
   */
  private static final DecimalFormat mDecimalFormat = new DecimalFormat(
      "0.0", new DecimalFormatSymbols(Locale.ENGLISH));

  // 加热输出
  private OptionsPickerView<String> mOpvHeatOutput;
  /**
   * Index into DEVICE_8636_OUT_LET and mHeatOutputList, taken from getProOutlet().
   */
  private int mHeatOutput = 0;

  // 加热输出保护温度
  private OptionsPickerView<Integer> mOpvHeatOutputProTemp;
  /**
   * Whole degrees, since setRelativeUi stores getProTemp() / 10.
   */
  private int mHeatOutputProTemp = 20;

  private final List<String> mHeatOutputList = new ArrayList<>();
  private final List<Integer> mHeatOutputProTempList = new ArrayList<>();
  /**
   * 1 when protection is on; the outlet and temperature pickers resend it unchanged.
   */
  private int isProTemp;

  public static Device8636SettingFragment newFragment() {
    return new Device8636SettingFragment();
  }

  @Override
  public FragmentDevice8636SettingsBinding createViewBinding(
      LayoutInflater inflater, ViewGroup container) {
    return FragmentDevice8636SettingsBinding.inflate(inflater, container, false);
  }

  @Override
  public int getTitleBarId() {
    return 0;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // The view model comes first because every picker callback calls it, and each option list is
    // filled before setPicker hands it to its picker.
    initViewModel();
    intiTempCompensateList();
    initTempCompensateDialog();
    initHeatOutputDialog();
    initHeatOutputProTempDialog();
    initShowTempUnitDialog();
  }

  @Override
  public void initView() {

  }

  @SuppressLint("CheckResult")
  @Override
  public void setListener() {
    // 设置返回事件
    rxClickById(R.id.tv_8636_settings_back).subscribe(o -> activity.onBackPressed());
    // 设备修改
    rxClickById(R.id.rl_8636_settings_name).subscribe(o -> editDeviceName());
    // 跳转分享页面
    rxClickById(R.id.ll_settings_device_shared).subscribe(o -> goToSharedPage());
    // 设备位置
    rxClickById(R.id.ll_settings_location).subscribe(o -> goToLocationPage());
    // 设置信息页面
    rxClickById(R.id.cv_settings_info).subscribe(o -> goToInfoPage());
    // 温度显示单位
    rxClickById(R.id.tv_8636_settings_device_temp_unit).subscribe(o -> {
      // Unit changes are offered only while online, and the current label is looked up in
      // mSetTempUnitList to preselect the matching option.
      if (mViewModel.isOnline()) {
        mShowTempUnitPickerView.show();
        String showTempUnitDesc = binding.tv8636SettingsDeviceTempUnit.getText().toString();
        mShowTempUnitPickerView.setSelectOptions(mSetTempUnitList.indexOf(showTempUnitDesc));
      }
    });
    // 温度补偿
    rxClickById(R.id.rl_8636_temp_compensate).subscribe(o -> {
      mOpvTempCompensate.setSelectOptions(mTempCompensateList.indexOf(mTempCompensate));
      mOpvTempCompensate.show();
    });
    // 保护温度开关
    binding.swb8636SettingsProtectTemp.setOnCheckedChangeListener(
        new SwitchButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(SwitchButton btn, boolean isChecked) {
            if (mViewModel.isOnline()) {
              // The three protection settings travel together, so the cached temperature and
              // outlet are sent with the new flag; toggling while offline sends nothing.
              mViewModel.updateBlslProOutletTemp(isChecked ? 1 : 0, mHeatOutputProTemp, mHeatOutput);
            }
          }
        });
    // 加热输出
    rxClickById(R.id.ll_8636_settings_heat_input_type).subscribe(o -> {
      // mHeatOutput serves directly as the option index because mHeatOutputList copies
      // DEVICE_8636_OUT_LET in the same order.
      mOpvHeatOutput.setSelectOptions(mHeatOutput);
      mOpvHeatOutput.show();
    });
    // 加热保护温度
    rxClickById(R.id.ll_8636_settings_protect_temp).subscribe(o -> {
      // indexOf boxes the int and finds that degree value's position, or -1 if it is not in the
      // list.
      mOpvHeatOutputProTemp.setSelectOptions(mHeatOutputProTempList.indexOf(mHeatOutputProTemp));
      mOpvHeatOutputProTemp.show();
    });
    // 删除设备
    rxClickById(R.id.tv_8636_settings_delete).subscribe(o -> deleteDevice());
  }

  // 删除设备
  private void deleteDevice() {
    new ConfirmDialog.Builder(activity)
        .setTitle(getString(R.string.dialog_title_prompt))
        .setMessage(getString(R.string.confirm_delete_device))
        .setConfirmText(getString(R.string.dialog_confirm))
        .setCancelText(getString(R.string.dialog_cancel))
        .setListener(new ConfirmDialog.ConfirmDialogListener() {
          @Override
          public void onCancel(Dialog dialog) {
          }

          @Override
          public void onConfirm(Dialog dialog) {
            // The request is sent only with a device id; its result comes back through
            // getDeviceDeleteLiveData, observed in initViewModel.
            if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
              mViewModel.deleteEquipment();
            }
          }
        }).show();
  }

  // 编辑设备名称
  private void editDeviceName() {
    // Renaming is offered only when isNotSharedDevice() is true.
    if (!mViewModel.isNotSharedDevice()) return;
    new InputDialog.InputDialogBuilder(activity)
        .setTitle(getString(R.string.dialog_title_input_device_name))
        .setInputText(binding.tv8636SettingsName.getText().toString())
        .setConfirmText(getString(R.string.dialog_confirm))
        .setCancelText(getString(R.string.dialog_cancel))
        .setListener(new InputDialog.InputDialogListener() {
          @Override
          public void onCancel(Dialog dialog) {
          }

          @Override
          public void onConfirm(Dialog dialog, String inputText) {
            // An empty name is rejected with a warning toast and nothing is sent.
            if (TextUtils.isEmpty(inputText)) {
              getUiDelegate().showToastDialog(getString(R.string.device_name_null),
                  ToastDialog.Type.WARN);
              return;
            }
            if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
              mViewModel.updateDeviceName(inputText, "");
            }
          }
        }).show();
  }

  // 跳转到共享页面
  private void goToSharedPage() {
    String subTitle = mViewModel.getDeviceInfo().getDeviceName();
    String deviceId = mViewModel.getDeviceId();
    // Without a device id the page is not opened.
    if (!TextUtils.isEmpty(deviceId)) {
      Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
      intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", subTitle);
      intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", deviceId);
      startActivity(intent);
    }
  }

  // 跳转到位置
  private void goToLocationPage() {
    Bundle bundle = new Bundle();
    bundle.putString("homeId", mViewModel.getDeviceInfo().getHomeId());
    bundle.putString("deviceId", mViewModel.getDeviceId());
    bundle.putString("btAddress", mViewModel.getDeviceMac());
    bundle.putString("sharedId", mViewModel.getDeviceInfo().getSharedId());
    startActivity(SingleDeviceLocationActivity.class, bundle);
  }

  // 跳转到信息
  private void goToInfoPage() {
    Bundle bundle = new Bundle();
    bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
    startActivity(DeviceTypeInfoActivity.class, bundle);
  }

  // 初始化viewModel
  private void initViewModel() {
    // Scoped to the activity, so this fragment shares the instance and its LiveData with the
    // activity.
    mViewModel = new ViewModelProvider(activity).get(Activity8636ViewModel.class);
    mViewModel.getDeviceNameLiveData().observe(this,
        title -> binding.tv8636SettingsName.setText(title));
    mViewModel.getSettingsLiveData().observe(this, this::setRelativeUi);
    // 设备删除后通知刷新首页数据并结束当前页面
    mViewModel.getDeviceDeleteLiveData().observe(this, aBoolean -> {
      // Only a true value posts the homepage refresh event and shows the toast whose dismissal
      // finishes the activity.
      if (aBoolean) {
        EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
        getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH,
            dialog -> activity.finish());
      }
    });

    // 共享来的设备：删除改为退出共享，并隐藏共享入口
    if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedId())) {
      // The button keeps the same deleteDevice path and is only relabelled for shared devices.
      binding.tv8636SettingsDelete.setText(getString(R.string.exit_shared));
      getUiDelegate().hideView(binding.llSettingsDeviceShared);
    }
  }

  /**
   * Renders one settings snapshot and refreshes the cached fields the pickers read. getTempUnit()
   * must be a valid index into mSetTempUnitList, so that list has to be filled before the first
   * snapshot is applied.
   */
  private void setRelativeUi(Device8636SettingsBean data) {
    // A null snapshot leaves the screen and the cached values unchanged.
    if (data == null) return;

    // 显示温度单位
    binding.tv8636SettingsDeviceTempUnit
        .setText(mSetTempUnitList.get(data.getTempUnit()));

    // 设置温度补偿
    int temperature = data.getComTemperature();
    if (temperature != 0) {
      // comTemperature is in tenths of a degree and comType picks the sign: 15 with type 1 becomes
      // "+1.5", and with any other type "-1.5".
      String temperatureStr = mDecimalFormat.format(data.getComTemperature() / 10f);
      if (data.getComType() == 1) {
        mTempCompensate = "+" + temperatureStr;
      } else {
        mTempCompensate = "-" + temperatureStr;
      }
    } else {
      // Zero is stored as plain "0", the same label the option list uses at its midpoint.
      mTempCompensate = "0";
    }
    binding.tv8636TempCompensate.setText(mTempCompensate);

    isProTemp = data.getIsProTemp();
    mHeatOutput = data.getProOutlet();
    // Integer division drops the remainder, e.g. 255 becomes 25.
    mHeatOutputProTemp = data.getProTemp() / 10;
    binding.swb8636SettingsProtectTemp.setChecked(isProTemp == 1, false);
    binding.tv8636SettingsProtectTemp.setText(String.valueOf(mHeatOutputProTemp));
    // mHeatOutput indexes the label array directly.
    binding.tv8636SettingsHeatInputType.setText(
        Device8636RealtimeNewFragment.DEVICE_8636_OUT_LET[mHeatOutput]);

  }

  // 生成 -3.0 ~ +3.0 的温度补偿选项，步长 0.1
  private void intiTempCompensateList() {
    if (mTempCompensateList != null) {
      mTempCompensateList.clear();
      // The float steps accumulate rounding error, so each value is passed through the one-decimal
      // format rather than printed raw.
      for (float x = -3f; x <= 3f; x += 0.1f) {
        String num = mDecimalFormat.format(x);
        // Positive values get an explicit "+", so every entry except "0" starts with its sign,
        // which the picker callback strips with substring(1).
        String suffix = num.contains("-") ? num : ("+" + num);
        // A value just below zero formats as "-0.0" and is replaced by "0", matching what
        // setRelativeUi stores for no compensation.
        if ("-0.0".equals(suffix)) {
          suffix = "0";
        }
        mTempCompensateList.add(suffix);
      }
    }
  }

  // 初始化温度单位选择对话框
  private void initShowTempUnitDialog() {
    mSetTempUnitList.add(getString(R.string.celsius));
    mSetTempUnitList.add(getString(R.string.fahrenheit));
    mShowTempUnitPickerView = new OptionsPickerBuilder(activity,
        (options1, options2, options3, v) -> {
          binding.tv8636SettingsDeviceTempUnit.setText(mSetTempUnitList.get(options1));
          // This one-argument overload carries the unit index, 0 for Celsius or 1 for Fahrenheit.
          // The label is changed locally before the next snapshot arrives.
          mViewModel.updateBlblTempCom(options1);
        }
    ).isAlphaGradient(true).setOutSideCancelable(false)
        .setTitleText(getString(R.string.temperature_unit))
        .build();
    mShowTempUnitPickerView.setPicker(mSetTempUnitList);
  }

  // 初始化温度补偿选择对话框
  private void initTempCompensateDialog() {
    mOpvTempCompensate = new OptionsPickerBuilder(activity, (options1, options2, options3, v)
        -> {
      String tempCompensate = mTempCompensateList.get(options1);
      // Labels containing "-" map to type 0 and all others to 1, mirroring how setRelativeUi reads
      // comType.
      int type = tempCompensate.contains("-") ? 0 : 1;
      // The sign is stripped and the magnitude converted to tenths: "+1.5" sends 15 with type 1,
      // "-0.3" sends 3 with type 0, and "0" sends 0 with type 1.
      int temp = "0".equals(tempCompensate) ? 0 : (int) (Float.parseFloat(tempCompensate.substring(1)) * 10);
      mViewModel.updateBlblTempCom(temp, type);
    }).isAlphaGradient(true).setOutSideCancelable(false)
        .setTitleText(getString(R.string.select_calibration_parameters))
        .build();
    mOpvTempCompensate.setPicker(mTempCompensateList);

  }

  // 初始化加热输出选择对话框
  private void initHeatOutputDialog() {
    mHeatOutputList.addAll(Arrays.asList(Device8636RealtimeNewFragment.DEVICE_8636_OUT_LET));
    mOpvHeatOutput = new OptionsPickerBuilder(activity, (options1, options2, options3, v)
        -> {
      // 设置加热输出
      mViewModel.updateBlslProOutletTemp(isProTemp, mHeatOutputProTemp, options1);
    }).isAlphaGradient(true).setOutSideCancelable(false)
        .setTitleText(getString(R.string.txt_8636_heat_input))
        .build();
    mOpvHeatOutput.setPicker(mHeatOutputList);

  }

  // 初始化保护温度选择对话框
  private void initHeatOutputProTempDialog() {
    mHeatOutputProTempList.addAll(SmartHomeUtils.rangeList(20, 40));
    mOpvHeatOutputProTemp = new OptionsPickerBuilder(activity, (options1, options2, options3, v)
        -> {
      // 加热保护温度
      int selectedValue = mHeatOutputProTempList.get(options1);
      mViewModel.updateBlslProOutletTemp(isProTemp, selectedValue, mHeatOutput);
    }).isAlphaGradient(true).setOutSideCancelable(false)
        .setTitleText(getString(R.string.txt_8636_heat_input))
        .build();
    mOpvHeatOutputProTemp.setPicker(mHeatOutputProTempList);
  }
}
