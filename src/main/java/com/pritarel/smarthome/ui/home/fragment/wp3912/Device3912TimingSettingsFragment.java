/*
 * Edits one timing entry of a 3912 device: its open time as HH:mm, a start length from 1 to 60,
 * and a weekday repetition. initData loads the entry passed through newFragment, or builds a new
 * one with number -1 and isOpen 1 when none was given. Each picker writes straight into that bean
 * and its label. Save checks that all three labels are filled, asks the shared
 * Activity3912ViewModel about conflicts and then sends; delete sends a removal. Replies arrive
 * through view model LiveData, so an observer is registered only after its request succeeds, and
 * replies that report success close the screen.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3912;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import c.a.a.d.a;
import c.a.a.f.e_2;
import c.a.a.h.b;
import c.a.a.h.c_2;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.AppointmentTimingBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.core.util.WeekUtils;
import com.pritarel.smarthome.core.util.DateUtils;
import com.pritarel.smarthome.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.view.dialog.RepeatDialog;
import com.pritarel.smarthome.viewmodel.wp3912.Activity3912ViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device3912TimingSettingsFragment extends BaseFragment {

  // 定时管理参数
  private static final String DEVICE_3912_TIMING_SETTING_ARG = "device_3912_timing_setting_arg";
  /**
   * Matched in onActivityResult to pick out the weekly-repetition result that onRepetitionSelected
   * starts.
   */
  private static final int DEVICE_3912_TIME_SETTINGS_REQUEST_CODE = 0x3912;

  @BindView(R.id.iv_3912_timing_setting_back)
  ImageView mIv3912TimingSettingBack;

  @BindView(R.id.tv_3912_timing_setting_save)
  TextView mTv3912TimingSettingSave;

  @BindView(R.id.tv_3912_time_settings_delete)
  TextView mTv3912TimingSettingDelete;

  @BindView(R.id.tv_3912_time_settings_open_time)
  TextView mTv3912TimingSettingsOpenTime;

  @BindView(R.id.tv_3912_timing_settings_start_length)
  TextView mTv3912TimingSettingStartLength;

  @BindView(R.id.tv_3912_timing_settings_week)
  TextView mTv3912TimingSettingWeek;

  private c_2 mTpvDailyAdd;
  /**
   * Updated by onDateSelected and handed to mTpvDailyAdd each time the open-time row is tapped.
   */
  private final Calendar mSelectDate = Calendar.getInstance();

  private b<Integer> mStartTimeLengthPickerView;
  /**
   * Holds the values 1 to 60 in order, so picker index i stands for the value i + 1.
   */
  private final List<Integer> mStartSecondsList = new ArrayList<>();

  /**
   * Never null once initData has run. It is either the entry given to newFragment or a new one
   * marked with number -1.
   */
  private AppointmentTimingBean mData;

  private Activity3912ViewModel mViewModel;

  private void addDeleteResultListener() {
    // Removing earlier observers first keeps a single observer even if delete is pressed several
    // times.
    mViewModel.getDeleteTimingNumberLive().removeObservers(this);

    mViewModel.getDeleteTimingNumberLive().observe(this, new Observer<Integer>() {
      @Override
      public void onChanged(Integer integer) {
        getUiDelegate().dismissLoading();

        // The reply is compared as a string with the entry number. Deleting entry 4 and receiving
        // 4 counts as success and closes the screen. Receiving 1 for any other entry shows the
        // failure toast. For entry 1, a reply of 1 passes the first test and counts as success.
        // Any other value only hides the loading indicator.
        if (String.valueOf(integer).equals(mData.getNumber())) {
          getUiDelegate().showToast(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS));
          backSelf();
        } else if (String.valueOf(integer).equals("1")) {
          getUiDelegate().showToast(getString(R.string.SETTINGS_1320_DELETE_TIMING_FAIL));
        }
      }
    });
  }

  private void addModifyObserver() {
    mViewModel.getModifyTimingNumberLive().removeObservers(this);

    mViewModel.getModifyTimingNumberLive().observe(this, new Observer<Integer>() {
      @Override
      public void onChanged(Integer integer) {
        getUiDelegate().dismissLoading();

        // A reply equal to the entry's own number means an existing entry was updated. A new entry
        // still carries -1, so its reply differs and the add message shows instead. Either way the
        // screen closes.
        if (String.valueOf(integer).equals(mData.getNumber())) {
          getUiDelegate().showToast(getString(R.string.update_home_successfully));
        } else {
          getUiDelegate().showToast(getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS));
        }
        backSelf();
      }
    });
  }

  private void addTimingConflictListener() {
    mViewModel.getModifyTimingConflictLive().removeObservers(this);
    mViewModel.getModifyTimingConflictLive().observe(this, new Observer<AppointmentTimingBean>() {
      @Override
      public void onChanged(AppointmentTimingBean appointmentTimingBean) {
        if (mViewModel.getSettingsLiveData().getValue() != null) {
          List<AppointmentTimingBean> originList =
              mViewModel.getSettingsLiveData().getValue().getTimingList();
          // Without loaded settings, or with an empty list, there is no row to point at, so no
          // dialog appears.
          if (isEmpty(originList)) {
            return;
          }

          // Starts as the conflicting entry's device number and is replaced by its 1-based place
          // in the list. With numbers 5, 2, 9 and a conflict on 9, the message shows 3. If no
          // entry matches, the raw number is shown.
          String conflictPosition = appointmentTimingBean.getNumber();

          for (int i = 0; i < originList.size(); i++) {
            AppointmentTimingBean bean = originList.get(i);

            if (bean.getNumber().equals(conflictPosition)) {
              conflictPosition = String.valueOf(i + 1);
            }
          }

          showTimingLimitDialog(conflictPosition);
        }
      }
    });
  }

  private void backSelf() {
    getParentFragmentManager().beginTransaction()
        .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
        .remove(this).commit();
  }

  private void onDateSelected(Date date, View view) {
    mSelectDate.setTime(date);

    // The picked time is kept as HH:mm text, which is the form setViewsData later shows from
    // getOpenTime.
    String timing = DateUtils.formatDate(date, "HH:mm");
    mTv3912TimingSettingsOpenTime.setText(timing);

    mData.setOpenTime(timing);
  }

  private void onRepetitionSelected(Dialog dialog, View view) {
    switch (view.getId()) {
      case R.id.bt_select_repetion_cancel:
        dialog.dismiss();
        break;
      case R.id.bt_select_repetion_customize:
        Bundle bundle = new Bundle();
        // The current week value goes out as an int array under slectWeeks. The chosen days come
        // back in onActivityResult under weekRepetionArray.
        bundle.putIntArray("slectWeeks", WeekUtils.weekToArray(mData.getWeek()));
        readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class,
            DEVICE_3912_TIME_SETTINGS_REQUEST_CODE, bundle);
        break;
      case R.id.bt_select_repetion_every_day:
        // Every day is seven 1 flags and a one-off timing is seven 0 flags. Both are encoded
        // through WeekUtils into the numeric week string stored on the entry.
        int[] days = { 1, 1, 1, 1, 1, 1, 1 };
        mTv3912TimingSettingWeek.setText(WeekUtils.arrayToWeekText(days));
        mData.setWeek(String.valueOf(WeekUtils.toWeekValue(WeekUtils.encodeWeekArray(days))));
        break;
      case R.id.bt_select_repetion_one:
        int[] allDays = { 0, 0, 0, 0, 0, 0, 0 };
        mTv3912TimingSettingWeek.setText(WeekUtils.arrayToWeekText(allDays));
        mData.setWeek(String.valueOf(WeekUtils.toWeekValue(WeekUtils.encodeWeekArray(allDays))));
        break;
    }
  }

  private void onSaveClicked(Object obj) throws Exception {
    // Nothing is sent while any label still shows the please-select text.
    if (!isAllSelectSettings()) {
      return;
    }

    // Number -1 marks an entry created by setViewsData, so it is sent as an add. Any other number
    // edits an existing entry.
    boolean isAdd = "-1".equals(mData.getNumber());

    // When the filter reports a conflict, no request is sent. The listener added next shows the
    // clash dialog when the view model posts the conflicting entry.
    if (mViewModel.modifyTimingConflictFilter(mData, isAdd)) {
      addTimingConflictListener();
      return;
    }

    boolean success = mViewModel.modifyTimingSettings(mData, isAdd);
    // A false result shows the no-device toast and registers no observer, so the screen stays
    // open.
    sendResultTip(success);
    if (success) {
      addModifyObserver();
    }
  }

  private void onDeleteClicked(Object obj) throws Exception {
    boolean success = mViewModel.deleteTimingSettings(mData);
    sendResultTip(success);
    if (success) {
      addDeleteResultListener();
    }
  }

  private void initPickViewRelative() {
    for (int i = 1; i <= 60; i++) {
      mStartSecondsList.add(i);
    }

    mStartTimeLengthPickerView =
        new a(getActivity(), new e_2() {
          @Override
          public void a(int options1, int option2, int options3, View v) {
            // The chosen value goes both to the label and, as text, to the entry's start time.
            // Index 0 gives 1.
            mTv3912TimingSettingStartLength.setText(mStartSecondsList.get(options1) + "");
            mData.setStartTime(mStartSecondsList.get(options1) + "");
          }
        }).c(true).b();
    mStartTimeLengthPickerView.G(mStartSecondsList);

    mTpvDailyAdd = new c.a.a.d.b(getActivity(), (date, view) -> onDateSelected(date, view))
        .J(new boolean[] { false, false, false, true, true, false }).t(2.0f).c(true).b();
  }

  private void initViewModel() {
    // The conflict listener reads getSettingsLiveData from this instance to turn a device number
    // into a list position.
    mViewModel = new ViewModelProvider(activity).get(Activity3912ViewModel.class);
  }

  private boolean isAllSelectSettings() {
    String selectIncompleteText = getString(R.string.settings_please_select);
    // Completeness is judged from the labels, not from mData. A field counts as unset while its
    // text equals settings_please_select.
    if (selectIncompleteText.equals(mTv3912TimingSettingsOpenTime.getText().toString()) ||
        selectIncompleteText.equals(mTv3912TimingSettingStartLength.getText().toString()) ||
        selectIncompleteText.equals(mTv3912TimingSettingWeek.getText().toString())) {
      getUiDelegate().showToast(getString(R.string.please_complete_settings));
      return false;
    }
    return true;
  }

  private void onBackClicked(View v) {
    backSelf();
  }

  private void onOpenTimeClicked(Object obj) throws Exception {
    mTpvDailyAdd.I(mSelectDate);
    mTpvDailyAdd.x();
  }

  /**
   * A null entry is stored as a null parcelable. setViewsData turns that into a new entry with
   * number -1 and hides the delete button.
   */
  public static Device3912TimingSettingsFragment newFragment(AppointmentTimingBean data) {
    Device3912TimingSettingsFragment fragment = new Device3912TimingSettingsFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable(DEVICE_3912_TIMING_SETTING_ARG, data);
    fragment.setArguments(bundle);
    return fragment;
  }

  private void onStartLengthClicked(Object obj) throws Exception {
    showStartLengthDialog();
  }

  private void onWeekClicked(Object obj) throws Exception {
    new RepeatDialog.Builder((BaseActivity) getActivity()).setCancelable(true)
        .setOnButtonClickListener((dialog, view) -> onRepetitionSelected(dialog, view)).show();
  }

  private void sendResultTip(boolean success) {
    if (!success) {
      getUiDelegate().showToast(getString(R.string.no_device_connected));
    }
  }

  private void setViewsData() {
    if (mData != null) {
      // An existing entry fills all three labels from its own values. WeekUtils turns the week
      // code into day text.
      mTv3912TimingSettingsOpenTime.setText(mData.getOpenTime());

      mTv3912TimingSettingStartLength.setText(mData.getStartTime() + "");
      mTv3912TimingSettingWeek.setText(WeekUtils.weekToText(mData.getWeek()));
    } else {
      // A new entry starts switched on, with number -1 and no delete button, since there is
      // nothing on the device to remove yet.
      mData = new AppointmentTimingBean();

      mTv3912TimingSettingDelete.setVisibility(View.GONE);

      mData.setIsOpen("1");
      mData.setNumber("-1");
    }
  }

  private void showStartLengthDialog() {
    if (mData != null) {
      try {
        // Preselects the stored length: a start time of 15 is found at index 14. A missing or
        // non-numeric value throws NumberFormatException, and a value outside 1 to 60 gives -1.
        // Both cases leave the picker selection untouched.
        int index = mStartSecondsList.indexOf(Integer.parseInt(mData.getStartTime()));
        if (index != -1) {
          mStartTimeLengthPickerView.J(index);
        }
      } catch (NumberFormatException ignore) {
      }
    }

    mStartTimeLengthPickerView.x();
  }

  private void showTimingLimitDialog(String index) {
    // The 1-based conflict position fills the message placeholder. The cancel text is empty, and
    // confirming closes this screen without saving.
    new ConfirmDialog.ConfirmDialogBuilder((BaseActivity) getActivity()).setMessage(
        getString(R.string.timing_conflict_tips, index)).setConfirmText(getString(R.string.permission_disagree_confirm))
        .setCancelText("").setDialogListener(new ConfirmDialog.ConfirmDialogListener() {
      @Override
      public void onCancel(Dialog dialog) {
        dialog.dismiss();
      }

      @Override
      public void onConfirm(Dialog dialog) {
        backSelf();
      }
    }).show();
  }

  @Override
  public void initData(Bundle bundle) {
    // The pickers are set up first and setViewsData runs last, so mData is settled before the user
    // can touch any picker.
    if (getArguments() != null) {
      mData = getArguments().getParcelable(DEVICE_3912_TIMING_SETTING_ARG);
    }
    initPickViewRelative();
    initViewModel();
    setViewsData();
  }

  @Override
  public void initView() {

  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the weekly-repetition request with returned data updates the week. The array is encoded
    // the same way as the every-day and one-off choices.
    if (requestCode == DEVICE_3912_TIME_SETTINGS_REQUEST_CODE && data != null) {
      int[] weeks = data.getIntArrayExtra("weekRepetionArray");
      mTv3912TimingSettingWeek.setText(WeekUtils.arrayToWeekText(weeks));

      mData.setWeek(String.valueOf(WeekUtils.toWeekValue(WeekUtils.encodeWeekArray(weeks))));
    }
  }

  @Override
  public void onBack() {
    backSelf();
  }

  @SuppressLint("CheckResult")
  @Override
  public void setListener() {
    rxClickById(mTv3912TimingSettingSave).D5(obj -> onSaveClicked(obj));
    rxClickById(mTv3912TimingSettingDelete).D5(obj -> onDeleteClicked(obj));
    mIv3912TimingSettingBack.setOnClickListener(v -> onBackClicked(v));
    rxClickById(R.id.rl_3912_timing_settings_open_time).D5(obj -> onOpenTimeClicked(obj));
    rxClickById(R.id.rl_3912_timing_settings_start_length).D5(obj -> onStartLengthClicked(obj));
    rxClickById(R.id.rl_3912_timing_settings_week).D5(obj -> onWeekClicked(obj));
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_device_3912_timing_settings;
  }

  @Override
  public int getTitleBarId() {
    return 0;
  }

  @Override
  public boolean monitorBackKey() {
    return true;
  }

  @Override
  public void handleMessage(Message msg) {

  }
}
