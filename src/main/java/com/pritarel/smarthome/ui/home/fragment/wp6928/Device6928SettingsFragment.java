/*
 * Runs a device settings screen that shows the device name, an offline-work switch, a timing or
 * interval mode choice, an interval card and a list of timing entries. The displayed state comes
 * from LiveData on an Activity6928ViewModel that is shared with the host activity. User changes go
 * back to the activity as string arrays whose first element is a
 * "Device6928Activity.SETTINGS_6928_..." key, passed to EventBus. Renaming and deleting call
 * ApiService directly and update the screen only when the server returns code 0. setListener uses
 * the adapter created in initView, so initView has to run first.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6928;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import c.a.a.h.b;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.Settings6928TimingBean;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.core.util.RxSchedulers;
import com.pritarel.smarthome.core.util.WeekUtils;
import com.pritarel.smarthome.ui.home.activity.wp6928.Device6928TimeSettingsActivity;
import com.pritarel.smarthome.ui.home.adapter.Wp6928SettingsTimingAdapter;
import com.pritarel.smarthome.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.view.SwitchButton;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.view.dialog.InputDialog;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.viewmodel.wp6928.Activity6928ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class Device6928SettingsFragment extends BaseFragment {

  @BindView(R.id.tv_6928_settings_device_name)
  TextView tv6928SettingsDeviceName;

  @BindView(R.id.swb_6928_settings_offline_work)
  SwitchButton swb6928SettingsOfflineWork;

  @BindView(R.id.rg_6928_settings_offline_work_mode)
  RadioGroup rg6928SettingsOfflineWorkMode;

  @BindView(R.id.rb_6928_settings_mode_interval)
  RadioButton rb6928SettingsModeInterval;

  @BindView(R.id.rb_6928_settings_mode_timing)
  RadioButton rb6928SettingsModeTiming;

  @BindView(R.id.tv_6928_settings_interval_time)
  TextView tv6928SettingsIntervalTime;

  @BindView(R.id.cv_6928_settings_interval)
  CardView cv6928SettingsInterval;

  @BindView(R.id.rv_6928_settings_timing)
  RecyclerView rv6928SettingsTiming;

  @BindView(R.id.tv_6928_settings_add_timing)
  TextView tv6928SettingsAddTiming;

  /**
   * Bound as a plain View because the code only hides it and clicks it by id, and never needs a
   * more specific type.
   */
  @BindView(R.id.cv_6928_settings_info)
  View mCv6928SettingsInfo;

  @BindView(R.id.ll_6928_location_manager)
  View mLl6928LocationManager;

  private Activity6928ViewModel mActivity6928ViewModel;
  /**
   * Replaced by a new object each time showIntervalTimeDialog runs; nothing else reads it.
   */
  private b mOpvIntervalTime;
  private String mDeviceId;
  private String mDeviceName;
  private String mDeviceMac;
  private String mHomeId;
  /**
   * The last interval value, taken either from the view model or from the picker. It stays 0 until
   * one of them sets it.
   */
  private int mIntervalTime;

  /**
   * The picker's options, refilled from WeekUtils.getNumberList(20, 120) in initData. A position
   * in the picker maps straight to the value at that index here.
   */
  private List<Integer> mIntervalTimeList = new ArrayList<>();

  private Wp6928SettingsTimingAdapter mWp6928SettingsTimingAdapter;
  /**
   * updateTimingList clears and refills this instance in place rather than replacing it, and then
   * notifies the adapter that was given it in initView. Its size also caps new entries at 24.
   */
  private List<Settings6928TimingBean> mDataList = new ArrayList<>();

  /**
   * The bundle should carry the keys that initData reads: "deviceId", "btName", "homeId" and
   * "btAddress".
   */
  public static Device6928SettingsFragment newFragment(final Bundle bundle) {
    final Device6928SettingsFragment fragment = new Device6928SettingsFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  private void onDeviceInfoClick(final Object o) throws Exception {
    // Passes this fragment's own arguments on unchanged to the info screen.
    startActivity(DeviceTypeInfoActivity.class, getArguments());
  }

  @Override
  public void handleMessage(final Message msg) {

  }

  @Override
  public int getTitleBarId() {
    return 0;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_device_6928_settings;
  }

  @Override
  public void initData(final Bundle bundle) {
    // getArguments() is used without a null check, so the fragment must be created with a bundle,
    // as newFragment does. The "btName" value becomes the device name shown on screen.
    mDeviceId = getArguments().getString("deviceId");
    mDeviceName = getArguments().getString("btName");
    mHomeId = getArguments().getString("homeId");
    mDeviceMac = getArguments().getString("btAddress");

    // The list is cleared before it is filled, so calling initData again does not add a second set
    // of values.
    if (mIntervalTimeList != null) {
      mIntervalTimeList.clear();
      mIntervalTimeList.addAll(WeekUtils.getNumberList(20, 120));
    }

    tv6928SettingsDeviceName.setText(mDeviceName);

    initViewModel();
  }

  @Override
  public void initView() {
    hideProductInfo(mCv6928SettingsInfo);

    rv6928SettingsTiming.setLayoutManager(new LinearLayoutManager(activity));
    mWp6928SettingsTimingAdapter = new Wp6928SettingsTimingAdapter();
    rv6928SettingsTiming.setAdapter(mWp6928SettingsTimingAdapter);
    // The adapter gets mDataList itself, which updateTimingList later refills.
    mWp6928SettingsTimingAdapter.setData(mDataList);
  }

  @SuppressLint("CheckResult")
  @Override
  public void setListener() {
    // Opens the location screen with the home id, device id and Bluetooth address taken from the
    // arguments.
    mLl6928LocationManager.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View view) {
        final Bundle b = new Bundle();
        b.putString("homeId", mHomeId);
        b.putString("deviceId", mDeviceId);
        b.putString("btAddress", mDeviceMac);
        startActivity(SingleDeviceLocationActivity.class, b);
      }
    });
    rxClickById(R.id.cv_6928_settings_device_name).D5(this::showRenameDialog);
    // These checked-change listeners only change which views are visible. The mode and switch
    // values are sent on the click handlers below, so a view-model update applied through
    // setChecked is not sent back to the activity.
    swb6928SettingsOfflineWork.setOnCheckedChangeListener(this::onOfflineWorkChecked);
    rb6928SettingsModeTiming.setOnCheckedChangeListener(this::onTimingModeChecked);
    rb6928SettingsModeInterval.setOnCheckedChangeListener(this::onIntervalModeChecked);
    // Reads isSwitchOn() at the moment the click is handled and sends "1" or "0" under the
    // offline-work switch key.
    rxClickById(R.id.swb_6928_settings_offline_work).D5(this::onOfflineWorkClick);
    // mode "0" is timing, "1" is interval
    rxClickById(rb6928SettingsModeTiming).D5(event -> EventBus.f().q(new String[]{"Device6928Activity.SETTINGS_6928_OFF_LINE_WORK_MODE", "0"}));
    rxClickById(rb6928SettingsModeInterval).D5(event -> EventBus.f().q(new String[]{"Device6928Activity.SETTINGS_6928_OFF_LINE_WORK_MODE", "1"}));
    rxClickById(R.id.cv_6928_settings_interval).D5(this::onIntervalClick);
    // A tapped entry opens the time editor with isEdit true and the bean in the bundle. Toggling
    // an entry's switch resends the whole entry.
    mWp6928SettingsTimingAdapter.setOnItemClickListener(new Wp6928SettingsTimingAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(final View view, final int position, final Settings6928TimingBean bean) {
        final Bundle bundle = new Bundle();
        bundle.putBoolean("isEdit", true);
        bundle.putParcelable("settingsTiming", bean);
        startActivity(Device6928TimeSettingsActivity.class, bundle);
      }

      @Override
      public void onSwitchChanged(final View view, final int position, final Settings6928TimingBean bean, final boolean isChecked) {
        // The array is ordered as: key, "0", the entry number, the enabled flag ("1" or "0"),
        // week, duration, hour and minute. Only the enabled flag comes from the switch; all other
        // fields are copied from the bean.
        EventBus.f().q(new String[]{"Device6928Activity.SETTINGS_6928_OFF_LINE_WORK_TIMING", "0", bean.getNumber(), (isChecked ? "1" : "0"), bean.getWeek(), bean.getDuration(), bean.getHour(), bean.getMinute()});
      }
    });
    rxClickById(R.id.tv_6928_settings_add_timing).D5(this::onAddTimingClick);
    rxClickById(R.id.cv_6928_settings_info).D5(this::onDeviceInfoClick);
    rxClickById(R.id.tv_6928_settings_delete_device).D5(this::showDeleteDialog);
  }

  private void initViewModel() {
    // The provider is scoped to the host activity, so this fragment reads the same instance the
    // activity writes to. The observers follow this fragment's lifecycle.
    mActivity6928ViewModel = new ViewModelProvider(activity).get(Activity6928ViewModel.class);
    mActivity6928ViewModel.getOffLineWorkSwitchState().observe(this, integer -> updateOfflineWorkSwitch(integer));
    mActivity6928ViewModel.getOffLineWorkMode().observe(this, integer -> updateOfflineWorkMode(integer));
    mActivity6928ViewModel.getOffLineWorkInterval().observe(this, integer -> updateIntervalTime(integer));
    mActivity6928ViewModel.getOffLineWorkTimingData().observe(this, list -> updateTimingList(list));
  }

  private void updateEquipment(final String id, final String name, final String describe) {
    // Sized for its three keys. A rename always sends an empty describe value.
    final Map<String, Object> map = new HashMap<>(3);
    map.put("id", id);
    map.put("name", name);
    map.put("describe", describe);
    // The request is tied to FragmentEvent.DESTROY through bindUntilEvent. The progress text is
    // the updating_device string. Only retCode 0 is acted on here; any other code changes nothing
    // in this method.
    ApiClient.createService(Constant.SERVER_URL, ApiService.class).updateEquipment(map).r0(RxSchedulers.ioToMain()).r0(bindUntilEvent(FragmentEvent.DESTROY)).b(new ResponseObserver<DataResponse>(activity, true, getString(R.string.updating_device)) {
      @Override
      public void onResponse(final DataResponse response) {
        if (response.getRetCode() == 0) {
          // The local name changes only after the server accepts it, so the rename dialog always
          // prefills the last saved name.
          mDeviceName = name;
          tv6928SettingsDeviceName.setText(name);
          // Sends the new name to the activity and asks the homepage to refresh, before the
          // success toast is shown.
          EventBus.f().q(new String[]{"Device6928Activity.SETTINGS_6928_UPDATE_DEVICE_NAME", name});
          EventBus.f().q(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
          getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
        }
      }
    });
  }

  private void deleteEquipment(final String deviceId) {
    ApiClient.createService(Constant.SERVER_URL, ApiService.class).deleteEquipment(deviceId).r0(RxSchedulers.ioToMain()).r0(bindUntilEvent(FragmentEvent.DESTROY)).b(new ResponseObserver<DataResponse>(activity, true, getString(R.string.deleting_device)) {
      @Override
      public void onResponse(final DataResponse response) {
        if (response.getRetCode() == 0) {
          EventBus.f().q(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
          // The activity is finished only when the success dialog calls back through
          // onDeleteFinished, not as soon as the response arrives.
          getUiDelegate().showToastDialogWithListener(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, this::onDeleteFinished);
        }
      }

      private void onDeleteFinished(final DialogInterface dialogInterface) {
        // The outer-class qualifier is needed because this code runs inside the anonymous
        // observer, which has no activity field of its own.
        Device6928SettingsFragment.this.activity.finish();
      }
    });
  }

  private void showRenameDialog(final Object o) throws Exception {
    // The input starts out holding the current name.
    new InputDialog.InputDialogBuilder(activity).setTitle(getString(R.string.dialog_title_input_device_name)).setInputText(mDeviceName).setConfirmText(getString(R.string.dialog_confirm)).setCancelText(getString(R.string.dialog_cancel)).setListener(new InputDialog.InputDialogListener() {
      @Override
      public void onConfirm(final Dialog dialog, final String part) {
        // TextUtils.isEmpty rejects only null or zero-length text, so a name made only of spaces
        // still reaches updateEquipment.
        if (TextUtils.isEmpty(part)) {
          getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
          return;
        }

        // No request is sent when the device id is null or empty. In that case the dialog does
        // nothing.
        if (!TextUtils.isEmpty(mDeviceId)) {
          updateEquipment(mDeviceId, part, "");
        }
      }

      @Override
      public void onCancel(final Dialog dialog) {
      }
    }).show();
  }

  private void showDeleteDialog(final Object o) throws Exception {
    new ConfirmDialog.ConfirmDialogBuilder(activity).setTitle(getString(R.string.dialog_title_prompt)).setMessage(getString(R.string.confirm_delete_device)).setConfirmText(getString(R.string.dialog_confirm)).setCancelText(getString(R.string.dialog_cancel)).setListener(new ConfirmDialog.ConfirmDialogListener() {
      @Override
      public void onConfirm(final Dialog dialog) {
        if (!TextUtils.isEmpty(mDeviceId)) {
          deleteEquipment(mDeviceId);
        }
      }

      @Override
      public void onCancel(final Dialog dialog) {
      }
    }).show();
  }

  private void onOfflineWorkChecked(final SwitchButton buttonView, final boolean isChecked) {
    showTimingRelativeViews(isChecked);
  }

  private void onTimingModeChecked(final CompoundButton buttonView, final boolean isChecked) {
    // Only the checked transition matters here. The interval button's own listener handles the
    // reverse case.
    if (isChecked) {
      getUiDelegate().gone(cv6928SettingsInterval);
    }
  }

  private void onIntervalModeChecked(final CompoundButton buttonView, final boolean isChecked) {
    // The card is shown only while offline work is on. For example, when interval mode arrives
    // while the switch is off, the card stays hidden.
    if (isChecked && swb6928SettingsOfflineWork.isSwitchOn()) {
      getUiDelegate().visible(cv6928SettingsInterval);
    }
  }

  private void onAddTimingClick(final Object o) throws Exception {
    // at most 24 timing entries
    if (mDataList.size() >= 24) {
      // The limit is passed to the string resource as the text "24".
      getUiDelegate().showToast(getString(R.string.reserve_count_limit_tip, String.valueOf(24)));
      return;
    }

    final Bundle b = new Bundle();
    // A new entry is opened with isEdit false and no bean.
    b.putBoolean("isEdit", false);
    startActivity(Device6928TimeSettingsActivity.class, b);
  }

  private void onOfflineWorkClick(final Object o) throws Exception {
    EventBus.f().q(new String[]{"Device6928Activity.SETTINGS_6928_OFF_LINE_WORK_SWITCH", swb6928SettingsOfflineWork.isSwitchOn() ? "1" : "0"});
  }

  private void updateOfflineWorkSwitch(final Integer state) {
    // The Integer is unboxed, so a null value would throw. Any value other than 1, such as 2,
    // turns the switch off.
    swb6928SettingsOfflineWork.setChecked(state == 1);
  }

  private void updateOfflineWorkMode(final Integer mode) {
    // Mode 0 selects timing, and every other value, such as 1 or 2, selects interval.
    if (mode == 0) {
      rb6928SettingsModeTiming.setChecked(true);
    } else {
      rb6928SettingsModeInterval.setChecked(true);
    }

    // Needed because the radio listeners only show or hide the interval card and never hide the
    // timing list. This call settles all three views for the new mode.
    showTimingRelativeViews(swb6928SettingsOfflineWork.isSwitchOn());
  }

  // shows the interval card or the timing list depending on the selected mode
  private void showTimingRelativeViews(final boolean isChecked) {
    // Switch on with interval mode shows the card and hides the list and add button. Switch on
    // with timing mode shows the list and add button and hides the card. Switch on with neither
    // button checked shows the list and leaves the card as it was. Switch off hides all three.
    if (isChecked) {
      getUiDelegate().visible(rv6928SettingsTiming);
      getUiDelegate().visible(tv6928SettingsAddTiming);

      if (rb6928SettingsModeInterval.isChecked()) {
        getUiDelegate().visible(cv6928SettingsInterval);
        getUiDelegate().gone(rv6928SettingsTiming);
        getUiDelegate().gone(tv6928SettingsAddTiming);
      } else if (rb6928SettingsModeTiming.isChecked()) {
        getUiDelegate().gone(cv6928SettingsInterval);
      }
    } else {
      getUiDelegate().gone(rv6928SettingsTiming);
      getUiDelegate().gone(tv6928SettingsAddTiming);
      getUiDelegate().gone(cv6928SettingsInterval);
    }
  }

  private void updateIntervalTime(final Integer time) {
    // The assignment also caches the value, so the picker can open with it preselected.
    tv6928SettingsIntervalTime.setText(String.valueOf(mIntervalTime = time));
  }

  private void updateTimingList(final List<Settings6928TimingBean> list) {
    mDataList.clear();
    // When isEmpty(list) holds, mDataList stays cleared and the adapter shows no entries.
    if (!isEmpty(list)) {
      mDataList.addAll(list);
    }

    mWp6928SettingsTimingAdapter.notifyDataSetChanged();
  }

  private void onIntervalClick(final Object o) throws Exception {
    showIntervalTimeDialog();
  }

  private void showIntervalTimeDialog() {
    // The preselect index is -1 when mIntervalTime is not one of the listed values, for example
    // its initial 0.
    mOpvIntervalTime = new c.a.a.d.a(activity, (options1, option2, options3, v) -> onIntervalSelected(options1, option2, options3, v)).w(mIntervalTimeList.indexOf(mIntervalTime))
        .c(true).b();
    // The option list is supplied after the picker is built, and is the same list whose indexes
    // onIntervalSelected maps back to values.
    mOpvIntervalTime.G(mIntervalTimeList);
    mOpvIntervalTime.x();
  }

  private void onIntervalSelected(final int options1, final int option2, final int options3, final View v) {
    // Only the first-column index is used, and it is turned back into its value. The field changes
    // right away, without waiting for the view model to confirm.
    mIntervalTime = mIntervalTimeList.get(options1);
    // The value is sent as decimal text under the interval key.
    EventBus.f().q(new String[]{"Device6928Activity.SETTINGS_6928_OFF_LINE_WORK_INTERVAL", String.valueOf(mIntervalTime)});
  }
}
