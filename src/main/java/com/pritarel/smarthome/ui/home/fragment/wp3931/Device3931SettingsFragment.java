/*
 * Drives the device settings screen. It reads device identity from the fragment arguments, mirrors
 * four values from an activity-scoped Activity3931ViewModel into views and cached fields, and
 * routes clicks to handlers. The three numeric settings share one option dialog, and
 * mCurrentSettings records which setting opened it so that onOptionsSelected can map the chosen
 * index back to the right list. Setting changes are handed to q on the default EventBus as String
 * arrays with a key first. Renaming and deleting go to the server through ApiService, and on
 * success a homepage refresh key is sent.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3931;

import android.annotation.SuppressLint;
import android.app.Dialog;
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
import com.pritarel.smarthome.ui.home.activity.wp3931.Device3931Activity;
import com.pritarel.smarthome.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.view.SwitchButton;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.view.dialog.InputDialog;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.viewmodel.wp3931.Activity3931ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 3931设置
 */
@SuppressLint("NonConstantResourceId")
public class Device3931SettingsFragment extends BaseFragment {

  /**
   * Assigned by Device3931SettingsFragment_ViewBinding and nulled by its unbind, so these fields
   * are usable only while the view is bound.
   */
  @BindView(R.id.tv_3931_settings_device_name)
  TextView tv3931SettingsDeviceName;
  @BindView(R.id.tv_3931_settings_uv_disinfection_duration)
  TextView tv3931SettingsUvDisinfectionDuration;
  @BindView(R.id.swb_3931_settings_anion_purification_open)
  SwitchButton swb3931SettingsAnionPurificationOpen;
  @BindView(R.id.tv_3931_settings_anion_purification_duration)
  TextView tv3931SettingsAnionPurificationDuration;
  @BindView(R.id.tv_3931_settings_tvoc_working_interval)
  TextView tv3931SettingsTvocWorkingInterval;
  @BindView(R.id.cv_3931_settings_info)
  View mCv3931SettingsInfo;
  @BindView(R.id.ll_3931_location_manager)
  View mLl3931LocationManager;

  //当前设置项
  private int mCurrentSettings = 0;

  //紫外线消毒单次时长
  private static final int SETTINGS_UV_SINGLE_TIME_DURATION = 0;
  //阴离子杀菌单次时长
  private static final int SETTINGS_ANION_SINGLE_TIME_DURATION = 1;
  //tvoc工作间隔
  private static final int SETTINGS_TVOC_WORKING_INTERVAL = 2;

  /**
   * Built once in initSettingsDialog and reused for every numeric setting; while it is still null,
   * showSettingDialog does nothing.
   */
  private b<Integer> mOpvSettings;

  /**
   * Option values for the three dialogs, refilled in initData. onOptionsSelected looks the chosen
   * index up in the same list that was handed to G, so the two must stay in step.
   */
  private List<Integer> mUvSingleTimeDurationList = new ArrayList<>();
  private List<Integer> mAnionSingleTimeDurationList = new ArrayList<>();
  private List<Integer> mTvocWorkingIntervalList = new ArrayList<>();

  /**
   * Latest values from the ViewModel observers, used to preselect the dialog row; each stays 0
   * until its LiveData first delivers a value.
   */
  private int mUvSingleStartTime;
  private int mAnionSingleStartTime;
  private int mTvocWorkingInterval;

  private Activity3931ViewModel mActivity3931ViewModel;

  /**
   * Copied from the arguments in initData. mDeviceName is also overwritten after a successful
   * rename, so the rename dialog starts from the new name.
   */
  private String mDeviceId;
  private String mDeviceName;
  private String mHomeId;
  private String mDeviceMac;

  /**
   * The bundle should carry the string keys deviceId, btName, homeId and btAddress that initData
   * reads. With a null bundle, getArguments() returns null there and initData throws
   * NullPointerException.
   */
  public static Device3931SettingsFragment newFragment(Bundle bundle) {
    Device3931SettingsFragment settingsFragment = new Device3931SettingsFragment();
    settingsFragment.setArguments(bundle);
    return settingsFragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_device_3931_settings;
  }

  @Override
  public int getTitleBarId() {
    return 0;
  }

  @Override
  public void initData(Bundle savedInstanceState) {

    mDeviceId = getArguments().getString("deviceId");
    // The btName key feeds the displayed device name and btAddress the value later passed to the
    // location screen; a missing key leaves the field null.
    mDeviceName = getArguments().getString("btName");
    mHomeId = getArguments().getString("homeId");
    mDeviceMac = getArguments().getString("btAddress");
    // Each list is cleared before refilling, so a repeated initData call does not append a second
    // copy of the range.
    if (mUvSingleTimeDurationList != null) {
      mUvSingleTimeDurationList.clear();
      mUvSingleTimeDurationList.addAll(WeekUtils.getRangeList(10, 30));
    }
    if (mAnionSingleTimeDurationList != null) {
      mAnionSingleTimeDurationList.clear();
      mAnionSingleTimeDurationList.addAll(WeekUtils.getRangeList(5, 30));
    }
    if (mTvocWorkingIntervalList != null) {
      mTvocWorkingIntervalList.clear();
      mTvocWorkingIntervalList.addAll(WeekUtils.getRangeList(1, 10));
    }
    tv3931SettingsDeviceName.setText(mDeviceName);
    // The dialog is created before the observers are registered. The observers only cache values,
    // and the dialog reads those caches when it opens.
    initSettingsDialog();
    initViewModel();
  }

  @Override
  public void initView() {
    hideProductInfo(mCv3931SettingsInfo);
  }

  @SuppressLint("CheckResult")
  @Override
  public void setListener() {
    mLl3931LocationManager.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Passes homeId, deviceId and btAddress on to SingleDeviceLocationActivity under the same
        // keys this fragment received them.
        Bundle bundle = new Bundle();
        bundle.putString("homeId", mHomeId);
        bundle.putString("deviceId", mDeviceId);
        bundle.putString("btAddress", mDeviceMac);
        startActivity(SingleDeviceLocationActivity.class, bundle);
      }
    });
    // Every other click target is registered by id through rxClickById, with its handler passed to
    // D5.
    rxClickById(R.id.cv_3931_settings_device_name)
        .D5(this::onDeviceNameClick);
    rxClickById(R.id.tv_3931_settings_tvoc_calibration)
        .D5(object -> EventBus.getDefault()
            .q(new String[]{"Device3931Activity.SETTINGS_3931_CORRECT_TVOC"}));
    rxClickById(R.id.rl_3931_settings_uv_disinfection_duration)
        .D5(this::onUvDisinfectionDurationClick);
    rxClickById(R.id.swb_3931_settings_anion_purification_open)
        .D5(this::onAnionOpenClick);
    rxClickById(R.id.rl_3931_settings_anion_purification_duration)
        .D5(this::onAnionDurationClick);
    rxClickById(R.id.tv_appointment_uv_disinfection_function)
        .D5(this::onUvAppointmentClick);
    rxClickById(R.id.tv_reserve_anion_purification_function)
        .D5(this::onAnionReserveClick);
    rxClickById(R.id.cv_3931_settings_info)
        .D5(this::onInfoClick);
    rxClickById(R.id.rl_3931_settings_tvoc_working_interval)
        .D5(this::onTvocWorkingIntervalClick);
    rxClickById(R.id.tv_3931_settings_delete_device)
        .D5(this::onDeleteDeviceClick);
  }

  private void onTvocWorkingIntervalClick(Object o) throws Exception {
    showSettingDialog(SETTINGS_TVOC_WORKING_INTERVAL, mTvocWorkingIntervalList, mTvocWorkingInterval);
  }

  private void onDeleteDeviceClick(Object o) throws Exception {
    new ConfirmDialog.ConfirmDialogBuilder(activity)
        .setTitle(getString(R.string.dialog_title_prompt))
        .setContent(getString(R.string.confirm_delete_device))
        .setConfirmText(getString(R.string.dialog_confirm))
        .setCancelText(getString(R.string.dialog_cancel))
        .setListener(new ConfirmDialog.ConfirmDialogListener() {
          @Override
          public void onConfirm(Dialog dialog) {
            // The request is skipped without any feedback when no deviceId was supplied.
            if (!TextUtils.isEmpty(mDeviceId)) {
              deleteEquipment(mDeviceId);
            }
          }

          @Override
          public void onCancel(Dialog dialog) {

          }
        })
        .show();
  }

  private void onInfoClick(Object o) throws Exception {
    // Forwards this fragment's own argument bundle unchanged, so the info screen gets the same
    // keys.
    startActivity(DeviceTypeInfoActivity.class, getArguments());
  }

  /**
   * The cast requires the host to be Device3931Activity; any other host throws ClassCastException
   * on click.
   */
  private void onAnionReserveClick(Object o) throws Exception {
    ((Device3931Activity) activity).showUvOrAnionFragment(3);
  }

  private void onUvAppointmentClick(Object o) throws Exception {
    ((Device3931Activity) activity).showUvOrAnionFragment(2);
  }

  private void onAnionDurationClick(Object o) throws Exception {
    showSettingDialog(SETTINGS_ANION_SINGLE_TIME_DURATION, mAnionSingleTimeDurationList, mAnionSingleStartTime);
  }

  private void onAnionOpenClick(Object o) throws Exception {
    // Sends "0" when the switch reads checked and "1" otherwise, the same encoding
    // onAinonOpenChanged uses, where 0 means checked.
    EventBus.getDefault()
        .q(new String[]{"Device3931Activity.SETTINGS_3931_ANION_OPEN", swb3931SettingsAnionPurificationOpen.isChecked() ? "0" : "1"});
  }

  private void onUvDisinfectionDurationClick(Object o) throws Exception {
    showSettingDialog(SETTINGS_UV_SINGLE_TIME_DURATION, mUvSingleTimeDurationList, mUvSingleStartTime);
  }

  private void onDeviceNameClick(Object object) throws Exception {
    new InputDialog.InputDialogBuilder(activity)
        .setTitle(getString(R.string.dialog_title_input_device_name))
        .setContent(mDeviceName)
        .setConfirmText(getString(R.string.dialog_confirm))
        .setCancelText(getString(R.string.dialog_cancel))
        .setListener(new InputDialog.InputDialogListener() {
          @Override
          public void onConfirm(Dialog dialog, String content) {
            // An empty name only shows a warning toast and sends no request. updateEquipment is
            // always given an empty describe.
            if (TextUtils.isEmpty(content)) {
              getUiDelegate()
                  .showToast(getString(R.string.device_name_null), ToastDialog.Type.WARN);
            } else {
              if (!TextUtils.isEmpty(mDeviceId)) {
                updateEquipment(mDeviceId, content, "");
              }
            }
          }

          @Override
          public void onCancel(Dialog dialog) {

          }
        }).show();
  }

  /**
   * Sends id, name and describe to updateDevice. Only retCode 0 updates the cached name and the
   * label, then hands q the new name under the update key, followed by the homepage refresh key.
   * Other codes change nothing here.
   */
  private void updateEquipment(String deviceId, String deviceName, String describe) {

    Map<String, Object> params = new HashMap<>(3);
    params.put("id", deviceId);
    params.put("name", deviceName);
    params.put("describe", describe);

    // bindUntilEvent(FragmentEvent.DESTROY) is the RxLifecycle transformer that ends the stream on
    // the fragment's DESTROY event.
    ApiClient.create(Constant.SERVER_URL, ApiService.class).updateDevice(params)
        .r0(RxSchedulers.applySchedulers())
        .r0(bindUntilEvent(FragmentEvent.DESTROY))
        .b(new ResponseObserver<DataResponse>(activity, true, getString(R.string.updating_device)) {
          @Override
          public void onSuccess(DataResponse response) {
            if (response.getRetCode() == 0) {
              mDeviceName = deviceName;
              tv3931SettingsDeviceName.setText(deviceName);
              EventBus.getDefault()
                  .q(new String[]{"Device3931Activity.SETTINGS_3931_UPDATE_DEVICE_NAME", deviceName});
              EventBus.getDefault()
                  .q(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
              getUiDelegate().showToast(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
            }
          }
        });
  }

  private void deleteEquipment(String deviceId) {
    ApiClient.create(Constant.SERVER_URL, ApiService.class).deleteDevice(deviceId)
        .r0(RxSchedulers.applySchedulers())
        .r0(bindUntilEvent(FragmentEvent.DESTROY))
        .b(new ResponseObserver<DataResponse>(activity, true, getString(R.string.deleting_device)) {
          @Override
          public void onSuccess(DataResponse response) {
            // On retCode 0 the homepage refresh key is sent first, and the host activity is
            // finished later from the toast's dismiss callback.
            if (response.getRetCode() == 0) {
              EventBus.getDefault().q(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
              // close the page once the toast is dismissed
              getUiDelegate().showToastWithDismiss(getString(R.string.delete_device_success), ToastDialog.Type.FINISH,
                  dialog -> Device3931SettingsFragment.this.activity.finish());
            }
          }
        });
  }

  private void initViewModel() {
    // Scoping the provider to the activity gives this fragment the same Activity3931ViewModel
    // instance as the host and its other fragments. Observing with the fragment as owner stops
    // updates once it is destroyed.
    mActivity3931ViewModel = new ViewModelProvider(activity).get(Activity3931ViewModel.class);
    mActivity3931ViewModel.getUvSingleStartTime()
        .observe(this, this::onUvSingleStartTimeChanged);
    mActivity3931ViewModel.getAinonOpen()
        .observe(this, this::onAinonOpenChanged);
    mActivity3931ViewModel.getAnionSingleStartTime()
        .observe(this, this::onAnionSingleStartTimeChanged);
    mActivity3931ViewModel.getTvocWorkingInterval()
        .observe(this, this::onTvocWorkingIntervalChanged);
  }

  private void onTvocWorkingIntervalChanged(Integer tvocWorkingInterval) {
    // The Integer is unboxed, so a null value from the LiveData would throw NullPointerException
    // here; the same holds for the other observers.
    mTvocWorkingInterval = tvocWorkingInterval;
    // The interval is passed as text into the settings_tvoc_working_interval_frequency format
    // string, e.g. 3 becomes the argument "3".
    tv3931SettingsTvocWorkingInterval.setText(getString(R.string.settings_tvoc_working_interval_frequency, String.valueOf(mTvocWorkingInterval)));
  }

  private void onAnionSingleStartTimeChanged(Integer anionSingleStartTime) {
    mAnionSingleStartTime = anionSingleStartTime;
    tv3931SettingsAnionPurificationDuration.setText(String.valueOf(mAnionSingleStartTime));
  }

  private void onAinonOpenChanged(Integer ainonOpen) {
    // Only 0 counts as open; any other value, for example 1, unchecks the switch.
    boolean open = ainonOpen == 0;
    swb3931SettingsAnionPurificationOpen.setChecked(open);
  }

  private void onUvSingleStartTimeChanged(Integer uvSingleStartTime) {
    mUvSingleStartTime = uvSingleStartTime;
    tv3931SettingsUvDisinfectionDuration.setText(String.valueOf(mUvSingleStartTime));
  }

  private void showSettingDialog(int currentSettings, List<Integer> timeList, int startTime) {
    if (mOpvSettings != null) {
      // Recorded before the list is loaded, because the selection callback reads mCurrentSettings
      // to choose which list and key to use.
      mCurrentSettings = currentSettings;
      mOpvSettings.G(timeList);
      // indexOf returns -1 when startTime is not among the listed values, and J then receives -1.
      mOpvSettings.J(timeList.indexOf(startTime));
      mOpvSettings.x();
    }
  }

  private void initSettingsDialog() {
    // The lambda forwards all four callback arguments to onOptionsSelected; the built object is
    // kept in mOpvSettings for every later dialog.
    mOpvSettings = new c.a.a.d.a(activity, (options1, option2, options3, v) -> {
      onOptionsSelected(options1, option2, options3, v);
    })
        .c(true)
        .b();
  }

  @Override
  public void handleMessage(Message msg) {

  }

  private void onOptionsSelected(int option1, int option2, int option3, View v) {
    // mCurrentSettings was set by the last showSettingDialog call, and option1 indexes that
    // setting's list. For example, option1 = 2 sends String.valueOf of the list's third entry
    // under that setting's key; option2 and option3 are ignored.
    switch (mCurrentSettings) {
      case SETTINGS_UV_SINGLE_TIME_DURATION:
        EventBus.getDefault()
            .q(new String[]{"Device3931Activity.SETTINGS_3931_UV_SINGLE_TIME_DURATION", String.valueOf(mUvSingleTimeDurationList.get(option1))});
        break;
      case SETTINGS_ANION_SINGLE_TIME_DURATION:
        EventBus.getDefault()
            .q(new String[]{"Device3931Activity.SETTINGS_3931_ANION_SINGLE_TIME_DURATION", String.valueOf(mAnionSingleTimeDurationList.get(option1))});
        break;
      case SETTINGS_TVOC_WORKING_INTERVAL:
        EventBus.getDefault()
            .q(new String[]{"Device3931Activity.SETTINGS_3931_TVOC_WORKING_INTERVAL", String.valueOf(mTvocWorkingIntervalList.get(option1))});
        break;
      default:
        break;
    }
  }
}
