/*
 * Settings screen for one device. It reads the device id, name, MAC and home id from the fragment
 * arguments and wires click handlers to pickers, dialogs and other activities. Changes go out as
 * string arrays through the EventBus default instance or as server requests. The offline-save
 * interval it shows comes from the shared Activity6003ViewModel LiveData, while the picker only
 * previews values until a new interval arrives there. The temperature unit is stored per MAC
 * through Activity6003ViewModel and pushed to its LiveData.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6003;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import c.a.a.h.b;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.lib.util.WeekUtils;
import com.pritarel.smarthome.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.view.dialog.input.InputDialogBuilder;
import com.pritarel.smarthome.view.dialog.input.InputDialogListener;
import com.pritarel.smarthome.viewmodel.wp6003.Activity6003ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 设备的设置界面
 **/
@SuppressLint("NonConstantResourceId")
public class Device6003SettingsFragment extends BaseFragment {

  //离线保存条数
  private static final int OFF_LINE_DATA_SAVE_MAX_TIMES = 1500;
  //每天的总分钟数
  private static final float DAY_MINUTE = 1440;
  //当前的离线保存间隔
  private int mInterval = 0;
  //当前的离线保存天数
  private int mSaveDays = 0;
  //离线保存间隔的数据
  private List<Integer> mIntervalList = new ArrayList<>();
  //温度单位的数据
  private List<String> mSetTempUnitList = new ArrayList<>();

  /**
   * Filled by Device6003SettingsFragment_ViewBinding, which must have run before initData writes
   * to these views.
   */
  @BindView(R.id.tv_6003_settings_device_name)
  TextView tv6003SettingsDeviceName;
  @BindView(R.id.tv_6003_settings_save_interval)
  TextView tv6003SettingsSaveInterval;
  @BindView(R.id.tv_6003_settings_save_days)
  TextView tv6003SettingsSaveDays;
  @BindView(R.id.tv_6003_settings_temp_unit)
  TextView tv6003SettingsTempUnit;
  @BindView(R.id.cv_6003_settings_info)
  View mCv6003SettingsInfo;
  @BindView(R.id.ll_6003_location_manager)
  View mLl6003LocationManager;

  /**
   * Built in initOffLineSaveIntervalDialog over mIntervalList, so it stays null until initData
   * runs.
   */
  private b<Integer> mOpvOffLineSaveInterval;
  private b<String> mSetShowTempUnitPickerView;

  private Activity6003ViewModel mActivity6003ViewModel;
  private String mDeviceId;
  private String mDeviceName;
  private String mDeviceMac;
  private String mHomeId;

  public static Device6003SettingsFragment newFragment(Bundle bundle) {
    Device6003SettingsFragment fragment = new Device6003SettingsFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @SuppressLint("CheckResult")
  @Override
  public void setListener() {
    mLl6003LocationManager.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The location screen receives the home id, device id and MAC under these keys, and any of
        // them is null if the arguments lacked it.
        Bundle bundle = new Bundle();
        bundle.putString("homeId", mHomeId);
        bundle.putString("deviceId", mDeviceId);
        bundle.putString("btAddress", mDeviceMac);
        startActivity(SingleDeviceLocationActivity.class, bundle);
      }
    });
    // 修改设备名称
    rxClickById(R.id.cv_6003_settings_device_name)
            .D5(this::showEditDeviceNameDialog);
    // 校准
    rxClickById(R.id.tv_6003_settings_calibration)
            .D5(v -> EventBus.getDefault().q(new String[]{"Device6003Activity.SETTINGS_6003_CORRECT"}));
    // 离线保存时间间隔
    rxClickById(R.id.rl_6003_settings_save_interval)
            .D5(this::showOfflineSaveIntervalPicker);
    // 设备信息
    rxClickById(R.id.cv_6003_settings_info)
            .D5(this::openDeviceTypeInfo);
    // 删除设备
    rxClickById(R.id.tv_6003_settings_delete_device)
            .D5(this::showDeleteDeviceDialog);

    //摄氏度和华氏度设置的选择
    rxClickById(R.id.tv_6003_settings_temp_unit)
            .D5(this::showTempUnitPicker);
  }

  @Override
  public int getTitleBarId() {
    return 0;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_device_6003_settings;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // getArguments() is used without a null check, so a non-null bundle must be set, for example
    // through newFragment.
    mDeviceId = getArguments().getString("deviceId");
    mDeviceName = getArguments().getString("btName");
    mDeviceMac = getArguments().getString("btAddress");
    mHomeId = getArguments().getString("homeId");
    // The list is cleared and refilled rather than appended, so a repeated initData does not
    // duplicate rows. It must be filled before initOffLineSaveIntervalDialog hands it to the
    // picker.
    if (mIntervalList != null) {
      mIntervalList.clear();
      mIntervalList.addAll(WeekUtils.rangeList(5, 240));
    }
    tv6003SettingsDeviceName.setText(mDeviceName);

    initOffLineSaveIntervalDialog();
    // initViewModel must come before initShowTempUnitRelative, because setTempUnitView posts to
    // mActivity6003ViewModel and would throw on a null field.
    initViewModel();

    initShowTempUnitRelative();
  }

  @Override
  public void initView() {
    // Hides the device-info card as soon as views are set up.
    hideProductInfo(mCv6003SettingsInfo);
  }

  @Override
  public void handleMessage(Message message) {

  }

  //修改离线保存
  private void showOfflineSaveIntervalPicker(Object o) {
    // Preselects the row holding the committed interval. If mInterval is not in the list, for
    // instance still 0 before the LiveData delivers a value, indexOf yields -1.
    mOpvOffLineSaveInterval.J(mIntervalList.indexOf(mInterval));
    mOpvOffLineSaveInterval.x();
  }

  //设置保存间隔和天数
  private void setSaveIntervalData(int interval, int days) {
    tv6003SettingsSaveInterval.setText(getString(R.string.off_line_data_save_interval_time, String.valueOf(interval)));
    tv6003SettingsSaveDays.setText(getString(R.string.can_store_data_for_about_seven_days, String.valueOf(days)));
  }

  /**
   * 显示温度单位的选择
   */
  private void showTempUnitPicker(Object o) {
    mSetShowTempUnitPickerView.x();
    // The displayed label is matched back to its list index. Only setTempUnitView writes this
    // label, and it always writes one of the two list strings, so the lookup gives 0 or 1.
    mSetShowTempUnitPickerView.J(mSetTempUnitList.indexOf(tv6003SettingsTempUnit.getText().toString()));
  }

  //离线保存设置回调
  private void initOffLineSaveIntervalDialog() {
    // The first lambda sends the chosen interval as a string to the device activity but leaves
    // mInterval untouched. The shown value is committed only when onOfflineSaveIntervalChanged
    // receives it from the view model. The lambda given to a() writes the stored values back,
    // because onOfflineSaveIntervalSelected may already have relabelled for an uncommitted row.
    mOpvOffLineSaveInterval = new c.a.a.d.a(activity, (options1, options2, options3, v) -> {
      //返回的分别是三个级别的选中位置
      int interval = mIntervalList.get(options1);
      // 设置离线保存时间间隔
      EventBus.getDefault().q(new String[]{"Device6003Activity.SETTINGS_6003_SET_OFFLINE_SAVE_INTERVAL",
              String.valueOf(interval)});
    }).a(v -> {
      //取消时恢复当前的保存间隔和天数
      setSaveIntervalData(mInterval, mSaveDays);
    })
            .t((options1, options2, options3) -> onOfflineSaveIntervalSelected(options1, options2, options3))
            .c(true).u(false)
            .I(getString(R.string.off_line_data_save_interval_time_title)).b();
    mOpvOffLineSaveInterval.G(mIntervalList);
  }

  //摄氏度和华氏度的设置
  private void initShowTempUnitRelative() {
    mSetTempUnitList.add(getString(R.string.celsius));
    mSetTempUnitList.add(getString(R.string.fahrenheit));
    mSetShowTempUnitPickerView = new c.a.a.d.a(activity, (options1, options2, options3, v) -> onTempUnitSelected(options1, options2, options3, v)).c(true)
            .u(false)
            .I(getString(R.string.temperature_unit))
            .b();
    mSetShowTempUnitPickerView.G(mSetTempUnitList);

    // Applies the stored unit on start. Each time the settings open, this also writes the unit
    // back, posts it to the LiveData and requests a homepage refresh.
    setTempUnitView(Activity6003ViewModel.getTempUnit(getActivity(), mDeviceMac));
  }

  private void initViewModel() {
    mActivity6003ViewModel = new ViewModelProvider(activity)
            .get(Activity6003ViewModel.class);
    // Observed with this fragment as lifecycle owner, so updates stop once it is destroyed.
    mActivity6003ViewModel.getOfflineSaveRecordInterval().observe(this, this::onOfflineSaveIntervalChanged);
  }

  private void onOfflineSaveIntervalChanged(Integer integer) {
    mInterval = integer;
    // Float division. For interval 10, 1440 / 10 = 144 records a day, and 1500 / 144 ≈ 10.4 rounds
    // to 10 days. For 5 minutes, 1500 / 288 ≈ 5.2 gives 5. An interval of 0 gives 1440 / 0 =
    // Infinity and 0 days, not an exception.
    int days = Math.round(OFF_LINE_DATA_SAVE_MAX_TIMES / (DAY_MINUTE / mInterval));
    mSaveDays = days;
    setSaveIntervalData(mInterval, days);
  }

  /**
   * Labels only: it computes the same days figure for the picker row without storing or sending
   * it, so the restore step can return to the committed values.
   */
  private void onOfflineSaveIntervalSelected(int options1, int options2, int options3) {
    int interval = mIntervalList.get(options1);
    int days = Math.round(OFF_LINE_DATA_SAVE_MAX_TIMES / (DAY_MINUTE / interval));
    setSaveIntervalData(interval, days);
  }

  private void onTempUnitSelected(int options1, int options2, int options3, View v) {
    // Row 0 is Celsius and row 1 Fahrenheit, matching the order in which initShowTempUnitRelative
    // adds them.
    boolean isCelsius = options1 == 0;
    setTempUnitView(isCelsius);
  }

  /**
   * Persists the unit for this MAC, publishes it on the shared LiveData, relabels the setting and
   * asks the homepage to refresh. postValue delivers to observers later on the main thread, not
   * immediately.
   */
  private void setTempUnitView(boolean isCelsius) {
    Activity6003ViewModel.setTempUnit(getActivity(), mDeviceMac, isCelsius);
    mActivity6003ViewModel.getTempUnitChangeLiveData().postValue(isCelsius);
    if (isCelsius) {
      tv6003SettingsTempUnit.setText(getString(R.string.celsius));
    } else {
      tv6003SettingsTempUnit.setText(getString(R.string.fahrenheit));
    }
    EventBus.getDefault().q(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
  }

  private void showEditDeviceNameDialog(Object o) {
    new InputDialogBuilder(activity)
            .setTitle(getString(R.string.dialog_title_input_device_name))
            .setContent(mDeviceName)
            .setConfirmText(getString(R.string.dialog_confirm))
            .setCancelText(getString(R.string.dialog_cancel))
            .setListener(new InputDialogListener() {
              @Override
              public void onCancel(Dialog dialog) {
              }

              @Override
              public void onConfirm(Dialog dialog, String eqName) {
                // An empty name is rejected with a warning, while a missing device id drops the
                // request without any message.
                if (TextUtils.isEmpty(eqName)) {
                  getUiDelegate().showToast(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                } else {
                  if (!TextUtils.isEmpty(mDeviceId)) {
                    updateEquipment(mDeviceId, eqName, "");
                  }
                }
              }
            }).show();
  }

  private void showDeleteDeviceDialog(Object o) {
    // Deletion runs only after confirmation and only with a non-empty device id.
    new ConfirmDialog.Builder(activity)
            .setTitle(getString(R.string.dialog_title_prompt))
            .setMessage(getString(R.string.confirm_delete_device))
            .setConfirmText(getString(R.string.dialog_confirm))
            .setCancelText(getString(R.string.dialog_cancel))
            .setListener(new ConfirmDialog.Listener() {
              @Override
              public void onCancel(Dialog dialog) {
              }

              @Override
              public void onConfirm(Dialog dialog) {
                if (!TextUtils.isEmpty(mDeviceId)) {
                  deleteEquipment(mDeviceId);
                }
              }
            })
            .show();
  }

  private void openDeviceTypeInfo(Object o) {
    // Forwards the fragment's own arguments unchanged to the info screen.
    startActivity(DeviceTypeInfoActivity.class, getArguments());
  }

  //============================================== api ======================================//

  /**
   * 更新设备
   */
  private void updateEquipment(String deviceId, String name, String describe) {
    // Capacity 3 fits the three fields. The one caller shown always passes an empty description.
    Map<String, Object> map = new HashMap<>(3);
    map.put("id", deviceId);
    map.put("name", name);
    map.put("describe", describe);
    // bindUntilEvent(FragmentEvent.DESTROY) ends the stream when the fragment is destroyed, so a
    // late reply is not delivered to its views.
    ApiClient.create(Constant.SERVER_URL, ApiService.class)
            .updateEquipment(map)
            .r0(RxSchedulers.applySchedulers())
            .r0(this.bindUntilEvent(FragmentEvent.DESTROY))
            .b(new ResponseObserver<DataResponse>(activity, true, getString(R.string.updating_device)) {
              @Override
              public void onSuccess(DataResponse resp) {
                // Only return code 0 counts as success, and other codes leave the stored name and
                // label unchanged. The new name goes to the device activity, then the homepage is
                // told to refresh.
                if (resp.getRetCode() == 0) {
                  mDeviceName = name;
                  tv6003SettingsDeviceName.setText(name);
                  EventBus.getDefault().q(new String[]{"Device6003Activity.SETTINGS_6003_UPDATE_DEVICE_NAME", name});
                  // 通知HomepageFragment刷新数据
                  EventBus.getDefault().q(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                  getUiDelegate().showToast(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                }
              }

            });
  }

  private void deleteEquipment(String deviceId) {
    ApiClient.create(Constant.SERVER_URL, ApiService.class)
            .deleteEquipment(deviceId)
            .r0(RxSchedulers.applySchedulers())
            .r0(this.bindUntilEvent(FragmentEvent.DESTROY))
            .b(new ResponseObserver<DataResponse>(activity, true, getString(R.string.deleting_device)) {
              @Override
              public void onSuccess(DataResponse resp) {
                if (resp.getRetCode() == 0) {
                  EventBus.getDefault().q(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                  // The hosting activity is finished from the toast's listener rather than
                  // directly, so the success message is shown first.
                  getUiDelegate().showToastWithListener(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> finishActivity(dialog));
                }
              }

              private void finishActivity(DialogInterface dialog) {
                // The qualified this reaches the fragment's activity field from inside the
                // anonymous observer.
                Device6003SettingsFragment.this.activity.finish();
              }
            });
  }
}
