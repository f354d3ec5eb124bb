/*
 * Edits one timed schedule entry (an AppointBean) for a device: its open time, close time and
 * weekday repetition. The bean comes in through the fragment arguments. Without one, a new bean
 * numbered "-1" puts the page in add mode. The pickers and the repetition dialog write straight
 * into that bean. On save, the bean is checked for time overlaps against the list held by the
 * activity-scoped Activity8216ViewModel, then sent through it. A result LiveData drives the toast,
 * a delayed re-read of the list, and removal of this fragment.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8216;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.TimePickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryPhotoEquipmentBean;
import com.pritarel.smarthome.core.bean.QueryPhotoEquipmentBean.AppointBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8216AppointSettingBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8216.Activity8216ViewModel;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 定时设置
 *
 */
@SuppressLint("NonConstantResourceId")
public class Device8216AppointSettingFragment extends BaseFragment<FragmentDevice8216AppointSettingBinding> {

  /**
   * Last picked open time, used to preset the open-time picker when it is shown again; it starts
   * at the current time because setViewsData never fills it from the bean.
   */
  private final Calendar mSelectDate = Calendar.getInstance();
  /**
   * Same role as mSelectDate, but for the close-time picker.
   */
  private final Calendar mSelectClosingDate = Calendar.getInstance();
  private static final String DEVICE_8216_TIMING_SETTING_ARG = "device_8216_timing_setting_arg";
  /**
   * Request code that onActivityResult matches to accept weekday flags from
   * TimeSettingsWeeklyRepetitonActivity.
   */
  private static final int DEVICE_8216_TIME_SETTINGS_REQUEST_CODE = 2103;
  /**
   * Open time as "HH:mm", taken from the bean in setViewsData or from the open-time picker.
   */
  private String mOpenStartTime;
  /**
   * Close time as "HH:mm", derived from the bean in setViewsData or set by the close-time picker;
   * the bean itself stores only a length.
   */
  private String mCloseStartTime;
  private Activity8216ViewModel mViewModel;
  /**
   * Bean edited in place and sent on save or delete; after initData it is non-null, and the number
   * "-1" marks an entry not yet on the device.
   */
  private AppointBean mSettingModel;
  private TimePickerView mTpvDailyAdd;
  private TimePickerView mTpvClosingDate;

  @Override
  public FragmentDevice8216AppointSettingBinding createViewBinding(LayoutInflater inflater,
      ViewGroup container) {
    return FragmentDevice8216AppointSettingBinding.inflate(inflater, container, false);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // The argument must be read before setViewsData, which decides between add and edit mode by
    // whether a bean arrived.
    if (getArguments() != null) {
      mSettingModel = getArguments().getParcelable(DEVICE_8216_TIMING_SETTING_ARG);
    }
    initViewModel();
    initPickView();
    setViewsData();
  }

  @Override
  public void initView() {

  }

  @Override
  public int getTitleBarId() {
    return 0;
  }

  /**
   * 反馈删除结果
   */
  private void addDeleteObserver() {
    // Observers owned by this fragment are cleared first so repeated deletes do not stack
    // callbacks; this one also removes itself after its first change.
    mViewModel.getDeleteAppointStatusLiveData().removeObservers(this);
    mViewModel.getDeleteAppointStatusLiveData().observe(this, new Observer<Integer>() {
      @Override
      public void onChanged(Integer deleteNum) {
        // A positive count means the delete succeeded and 0 means it failed; negative values
        // produce no toast.
        if (deleteNum > 0 && mSettingModel != null) {
          getUiDelegate().showShortToast(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS));
          readTimingSettings(true);
        } else if (deleteNum == 0) {
          getUiDelegate().showShortToast(getString(R.string.SETTINGS_1320_DELETE_TIMING_FAIL));
        }
        mViewModel.getDeleteAppointStatusLiveData().removeObserver(this);
      }
    });
  }

  /**
   * 反馈添加或修改结果
   */
  private void addModifyObserver() {
    // Clears earlier observers so only one reacts per save; unlike the delete observer, this one
    // stays registered afterwards.
    mViewModel.getSetAppointStatusLiveData().removeObservers(this);
    mViewModel.getSetAppointStatusLiveData().observe(this, new Observer<Integer>() {
      @Override
      public void onChanged(Integer resultNum) {
        if (resultNum > 0 && mSettingModel != null) {
          // A result equal to the entry's own number counts as an update, otherwise as an add.
          // Example: editing entry "3" and getting 3 shows the update toast; an add has number
          // "-1", so any positive result shows the add toast.
          if (resultNum == Integer.parseInt(mSettingModel.getNumber())) {
            getUiDelegate().showShortToast(getString(R.string.update_home_successfully));
          } else {
            getUiDelegate().showShortToast(getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS));
          }
          readTimingSettings(true);
        } else if (resultNum == 0) {
          getUiDelegate().showShortToast(getString(R.string.SETTINGS_1320_ADD_TIMING_FAIL));
        }
      }
    });
  }

  /**
   * 设置返回
   */
  private void backSelf() {
    // Leaves the page by removing this fragment with slide animations; used by back, after a
    // successful save or delete, and by the conflict dialog.
    getParentFragmentManager().beginTransaction()
        .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
        .remove(this).commit();
  }

  /**
   * 初始化选择器
   */
  private void initPickView() {
    // 时间选择器 ,日常添加
    mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
      // Only hour and minute wheels are shown. The label and bean are updated, then the close
      // label is recomputed, because a new open time can change whether the close time falls on
      // the next day. The stored length is recomputed too.
      mSelectDate.setTime(date);
      mOpenStartTime = DateUtils.formatDate(date, "HH:mm");
      binding.tv8216TimeSettingsOpenTime.setText(mOpenStartTime);
      mSettingModel.setOpenTime(mOpenStartTime);
      setCloseTimeViews(mOpenStartTime, mCloseStartTime);
      setModelStartLen();
    }).setType(new boolean[]{false, false, false, true, true, false}).setLineSpacingMultiplier(2.0F)
        .isAlphaGradient(true).build();
    // 关闭时间选择器
    mTpvClosingDate = new TimePickerBuilder(getActivity(), (date, v) -> {
      // The close label is not set here; setCloseTimeViews writes it, adding the next-day marker
      // when needed.
      mSelectClosingDate.setTime(date);
      mCloseStartTime = DateUtils.formatDate(date, "HH:mm");
      mSettingModel.setEndTime(mCloseStartTime);
      setCloseTimeViews(mOpenStartTime, mCloseStartTime);
      setModelStartLen();
    }).setType(new boolean[]{false, false, false, true, true, false}).setLineSpacingMultiplier(2.0F)
        .isAlphaGradient(true).build();
  }

  private void initViewModel() {
    // Scoped to the host activity, so the settings list and result LiveData are shared with the
    // activity's other screens.
    mViewModel = new ViewModelProvider(getActivity()).get(Activity8216ViewModel.class);
  }

  /**
   * 所有设置是否都已选择完成
   *
   * @return boolean true完成
   */
  private boolean isAllSelectSettings() {
    // Completeness is judged from the label texts: any label still showing the "please select"
    // placeholder blocks saving.
    String selectPlease = getString(R.string.settings_please_select);

    String openTime = binding.tv8216TimeSettingsOpenTime.getText().toString();
    String timingSettingsStartLen = binding.tv8216TimingSettingsStartLength.getText().toString();
    String timingSettingsWeek = binding.tv8216TimingSettingsWeek.getText().toString();

    if (selectPlease.equals(openTime) ||
        selectPlease.equals(timingSettingsStartLen) ||
        selectPlease.equals(timingSettingsWeek)) {
      getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
      return false;
    } else {
      return true;
    }
  }

  /**
   * 添加|修改定时确认
   */
  private void modifyTimingOperate() {
    if (isAllSelectSettings()) {
      // "-1" is the add-mode number set in setViewsData; in edit mode the conflict check must skip
      // the entry's own stored copy.
      boolean isAddTimingType = "-1".equals(mSettingModel.getNumber());
      if (!modifyTimingConflictFilter(mSettingModel, isAddTimingType)) {
        // The boolean only says whether the command could be sent; the observer is attached only
        // then, and a false result shows the no-device toast instead.
        boolean modifyResult = mViewModel.modifyTimingSetting(mSettingModel);
        if (modifyResult) {
          addModifyObserver();
        }
        sendResultTip(modifyResult);
      }
    }
  }

  /**
   * 新建fragment。进入子页时使用
   *
   * @param appointBean 当前设置信息
   * @return {@link Device8216AppointSettingFragment}
   */
  public static Device8216AppointSettingFragment newFragment(AppointBean appointBean) {
    // The bean travels as a Parcelable argument so it is available again if the fragment is
    // re-created; passing null opens add mode.
    Device8216AppointSettingFragment fragment = new Device8216AppointSettingFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable(DEVICE_8216_TIMING_SETTING_ARG, appointBean);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public boolean monitorBackKey() {
    return true;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode,
      @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The result code is not checked; any returned Intent with data is accepted. Its weekday flags
    // update both the label and the bean.
    if (requestCode == DEVICE_8216_TIME_SETTINGS_REQUEST_CODE && data != null) {
      int[] week = data.getIntArrayExtra("weekRepetionArray");
      binding.tv8216TimingSettingsWeek.setText(SmartHomeUtils.getWeekdayNames(week));
      mSettingModel.setWeek(SmartHomeUtils.weekFlagsToString(SmartHomeUtils.flagsToInt(week)));
    }
  }

  @Override
  public void onBack() {
    backSelf();
  }

  /**
   * 检测当前新添加时间和原始时间是否有冲突
   *
   * @param appointBean 当前设置 {@link AppointBean}
   * @param isAdd true表示新增，false表示修改
   * @return boolean true有时间冲突，不能添加或者修改
   */
  public boolean modifyTimingConflictFilter(AppointBean appointBean, boolean isAdd) {
    // Returns true and shows the conflict dialog at the first existing entry that shares a weekday
    // and whose time span overlaps the new one. A missing settings value or list counts as no
    // conflict.
    QueryPhotoEquipmentBean settings = mViewModel.getSettingsLiveData().getValue();
    if (settings == null) {
      return false;
    }

    List<AppointBean> mAppointList = settings.getBeywSub();
    if (mAppointList == null) {
      return false;
    }

    // Iterates over a copy of the list held by the LiveData value.
    List<AppointBean> oldAppointList = new ArrayList<>(mAppointList);
    int[] weekArrys = SmartHomeUtils.parseWeekFlags(appointBean.getWeek());
    // An entry with no weekdays selected is treated as repeating every day, so a one-off entry is
    // compared against every day.
    if (BaseGatewayViewModel.arrayToWeek(weekArrys) == 0) {
      weekArrys = new int[]{1, 1, 1, 1, 1, 1, 1};
    }

    for (AppointBean appointSettings : oldAppointList) {
      // In edit mode the entry's own saved version is skipped; otherwise it would always conflict
      // with itself.
      if (!isAdd && appointSettings.getNumber().equals(appointBean.getNumber())) {
        continue; // 修改状态, 从其他时间比对, 跳过当前修改项
      }
      int[] oldWeeks = SmartHomeUtils.parseWeekFlags(appointSettings.getWeek());
      if (BaseGatewayViewModel.arrayToWeek(oldWeeks) == 0) {
        oldWeeks = new int[]{1, 1, 1, 1, 1, 1, 1};
      }
      for (int i = 0; i < oldWeeks.length; i++) {
        if (oldWeeks[i] == 1 && weekArrys[i] == 1) {
          // Each span is built from the open time plus the stored length converted by the view
          // model helpers; if either span comes back null, this day is not compared.
          int oldStartSet = BaseGatewayViewModel.conflictStartTimeToMin(Integer.parseInt(appointSettings.getStartTime()));
          String[] oldOpTimes = BaseGatewayViewModel.getTimingBeginEndTime(appointSettings.getOpenTime(), oldStartSet);
          int newStartSet = BaseGatewayViewModel.conflictStartTimeToMin(Integer.parseInt(appointBean.getStartTime()));
          String[] newOpTimes = BaseGatewayViewModel.getTimingBeginEndTime(appointBean.getOpenTime(), newStartSet);
          if (oldOpTimes != null && newOpTimes != null
              && BaseGatewayViewModel.compareTimingTime(oldOpTimes[0], oldOpTimes[1], newOpTimes[0], newOpTimes[1])) {
            // 有冲突
            showTimingLimitDialog(appointSettings.getNumber());
            return true;
          }
        }
      }
    }
    return false;
  }

  /**
   * 显示计时冲突提示
   */
  private void showTimingLimitDialog(String cTimingSet) {
    QueryPhotoEquipmentBean settings = mViewModel.getSettingsLiveData().getValue();
    if (settings == null) {
      return;
    }
    List<AppointBean> mAppointList = settings.getBeywSub();
    if (isEmpty(mAppointList)) {
      return;
    }
    // The dialog shows the entry's 1-based position in the list rather than its number. Example:
    // the entry numbered "7" at index 2 is shown as "3". If no entry matches, the number itself is
    // shown.
    for (int i = 0; i < mAppointList.size(); i++) {
      if (mAppointList.get(i).getNumber().equals(cTimingSet)) {
        cTimingSet = String.valueOf(i + 1);
        break;
      }
    }

    // Confirming leaves the whole page through backSelf, so the edits that caused the conflict are
    // not saved.
    new ConfirmDialog.Builder((BaseActivity) getActivity())
        .setContent(getString(R.string.timing_conflict_tips, cTimingSet))
        .setConfirmText(getString(R.string.permission_disagree_confirm))
        .setCancelText("")
        .setListener(new ConfirmDialog.ConfirmDialogListener() {
          @Override
          public void onConfirm(Dialog dialog) {
            // 退出当前定时设置
            backSelf();
          }

          @Override
          public void onCancel(Dialog dialog) {
            dialog.dismiss();
          }
        }).show();
  }

  /**
   * 提示指令发送结果
   *
   * @param result boolean true指令发送成功
   */
  private void sendResultTip(boolean result) {
    // Only the failure case gives feedback here; success is reported later by the result
    // observers.
    if (!result) {
      getUiDelegate().showShortToast(getString(R.string.no_device_connected));
    }
  }

  /**
   * 设定本页面数据
   */
  private void setViewsData() {
    // Edit mode fills the labels from the bean and derives the close time from the open time and
    // the stored length, which is divided by 60 before the call.
    if (mSettingModel != null) {
      try {
        binding.tv8216TimeSettingsOpenTime.setText(mSettingModel.getOpenTime());
        binding.tv8216TimingSettingsWeek.setText(SmartHomeUtils.formatRepeatSummary(mSettingModel.getWeek()));
        mOpenStartTime = mSettingModel.getOpenTime();
        // A non-numeric length throws here and is ignored, leaving the close time unset and the
        // length label unchanged.
        int startTime = Integer.parseInt(mSettingModel.getStartTime());
        String cTimeStr = DateUtils.getTimeAfterMinutes(mOpenStartTime, startTime / 60.0f);
        mCloseStartTime = cTimeStr;
        setCloseTimeViews(mOpenStartTime, mCloseStartTime);
      } catch (NumberFormatException ignored) {
      }
    } else {
      // Add mode: the bean starts enabled with number "-1", and the delete button is hidden
      // because there is nothing on the device to delete.
      mSettingModel = new AppointBean();
      binding.tv8216TimeSettingsDelete.setVisibility(View.GONE);
      mSettingModel.setIsOpen("1");
      mSettingModel.setNumber("-1"); // 新增模式
    }
  }

  /**
   * 关闭时间设置时间段
   */
  private void setCloseTimeViews(String openTimeStr, String closeTimeStr) {
    // Without a close time the length label keeps its previous text.
    if (TextUtils.isEmpty(closeTimeStr)) {
      return;
    }
    String closeTimeStrLen = closeTimeStr;
    if (!TextUtils.isEmpty(openTimeStr)) {
      long diff = DateUtils.getDiffSeconds(closeTimeStr, openTimeStr, "HH:mm");
      // A difference of zero or less is shown with the next-day placeholder, so for example open
      // 23:00 with close 01:00, or equal times, is shown as wrapping past midnight.
      if (diff <= 0) {
        closeTimeStrLen = getString(R.string.next_day_placeholder, closeTimeStr);
      }
    }
    binding.tv8216TimingSettingsStartLength.setText(closeTimeStrLen);
  }

  /**
   * 设定模型
   */
  private void setModelStartLen() {
    // Recomputes the bean's start length only once both times are known; until then the bean keeps
    // its previous length.
    if (!TextUtils.isEmpty(mOpenStartTime) && !TextUtils.isEmpty(mCloseStartTime) && mSettingModel != null) {
      long closeMin = Activity8216ViewModel.calculateStartEndTimeInterval(mOpenStartTime, mCloseStartTime);
      mSettingModel.setStartTime(String.valueOf(closeMin));
    }
  }

  @Override
  @SuppressLint("CheckResult")
  public void setListener() {
    //保存
    rxClickById(binding.tv8216TimingSettingSave).subscribe(aLong -> modifyTimingOperate());
    //删除
    rxClickById(binding.tv8216TimeSettingsDelete).subscribe(aLong -> {
      // Sends the current bean for deletion; in add mode the button is hidden, so a "-1" entry is
      // not sent.
      boolean deleteResult = mViewModel.deleteTimingSetting(mSettingModel);
      if (deleteResult) {
        addDeleteObserver();
      }
      sendResultTip(deleteResult);
    });
    // 返回，褪栈
    binding.iv8216TimingSettingBack.setOnClickListener(v -> backSelf());

    binding.rl8216TimingSettingsOpenTime.setOnClickListener(v -> {
      // The picker reopens at the last chosen open time, or at the current time if none has been
      // chosen yet.
      mTpvDailyAdd.setDate(mSelectDate);
      mTpvDailyAdd.show();
    });

    binding.rl8216TimingSettingsStartLength.setOnClickListener(v -> {
      // The close picker reopens at the last chosen close time, or at the current time if none has
      // been chosen yet.
      mTpvClosingDate.setDate(mSelectClosingDate);
      mTpvClosingDate.show();
    });

    binding.rl8216TimingSettingsWeek.setOnClickListener(v -> new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
        .setCancelable(true)
        .setListener((dialog, view) -> {
          int clickId = view.getId();
          // "One time" stores all seven flags as 0; the conflict check treats that pattern as
          // every day.
          if (clickId == R.id.bt_select_repetion_one) {
            int[] week = {0, 0, 0, 0, 0, 0, 0};
            binding.tv8216TimingSettingsWeek.setText(SmartHomeUtils.getWeekdayNames(week));
            mSettingModel.setWeek(SmartHomeUtils.weekFlagsToString(SmartHomeUtils.flagsToInt(week)));
          } else if (clickId == R.id.bt_select_repetion_every_day) {
            int[] week = {1, 1, 1, 1, 1, 1, 1};
            binding.tv8216TimingSettingsWeek.setText(SmartHomeUtils.getWeekdayNames(week));
            mSettingModel.setWeek(SmartHomeUtils.weekFlagsToString(SmartHomeUtils.flagsToInt(week)));
          } else if (clickId == R.id.bt_select_repetion_customize) {
            Bundle bundle = new Bundle();
            // The custom option passes the current flags under "slectWeeks" and gets the new ones
            // back in onActivityResult; in the shown code only the cancel option dismisses the
            // dialog.
            int[] currentWeeks = SmartHomeUtils.parseWeekFlags(mSettingModel.getWeek());
            bundle.putIntArray("slectWeeks", currentWeeks);
            readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, DEVICE_8216_TIME_SETTINGS_REQUEST_CODE, bundle);
          } else if (clickId == R.id.bt_select_repetion_cancel) {
            dialog.dismiss();
          }
        }).show());
  }

  /**
   * 延时 200毫秒 刷新列表
   *
   * @param isShowSelf true退出本页
   */
  private void readTimingSettings(boolean isShowSelf) {
    // Waits 200 ms before asking the view model to re-read the list, then leaves the page if
    // requested; both callers pass true.
    getMessageHandler().postDelayed(() -> {
      mViewModel.readTimingSettings();
      if (isShowSelf) {
        backSelf();
      }
    }, 200);
  }
}
