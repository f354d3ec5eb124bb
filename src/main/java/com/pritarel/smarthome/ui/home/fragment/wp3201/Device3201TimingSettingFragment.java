/*
 * Edits one timing entry for the 3201 device: open time, close time and weekly repeat, with save
 * and delete actions that go through the Activity3201ViewModel shared with the host activity.
 * initData reads the entry from the arguments, gets the view model, builds the two pickers and
 * fills the labels. When no entry was passed, a new bean numbered "-1" is created, and that number
 * marks add mode. Picker callbacks, the repeat dialog and the weekly-repetition activity result
 * all write into mTimingData and the labels. Saving checks that every field is chosen and that no
 * other entry overlaps on a shared weekday. It then registers a one-shot observer on the add or
 * update LiveData before calling the view model, and on success removes the fragment.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3201;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import c.a.a.d.b;
import c.a.a.h.c_2;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.AppointmentTiming2Bean;
import com.pritarel.smarthome.bean.Query3201SettingsBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.core.util.DateUtils;
import com.pritarel.smarthome.core.util.WeekUtils;
import com.pritarel.smarthome.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.view.dialog.RepeatDialog;
import com.pritarel.smarthome.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.viewmodel.wp3201.Activity3201ViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device3201TimingSettingFragment extends BaseFragment {
    /**
     * Argument key under which newFragment stores the entry and initData reads it back.
     */
    private static final String BUNDLE_PARAMS_KEY_3201_TIMING = "BUNDLE_PARAMS_KEY_3201_TIMING";
    /**
     * Request code that matches the weekly-repetition activity's result in onActivityResult.
     */
    private static final int DEVICE_3201_TIME_SETTINGS_RQ_CODE = 2103;

    @BindView(R.id.iv_3201_timing_setting_back)
    ImageView mTv3201TimingSettingBack;
    @BindView(R.id.tv_3201_timing_setting_save)
    TextView mTv3201TimingSettingSave;
    @BindView(R.id.tv_3201_open_time)
    TextView mTv3201OpenTime;
    @BindView(R.id.tv_3201_close_time)
    TextView mTv3201CloseTime;
    @BindView(R.id.tv_3201_repeat_time)
    TextView mTv3201RepeatTime;
    @BindView(R.id.rl_3201_open_time)
    View mRl3201OpenTime;
    @BindView(R.id.rl_3201_close_time)
    View mRl3201CloseTime;
    @BindView(R.id.rl_3201_repeat_time)
    View mRl3201RepeatTime;
    @BindView(R.id.tv_3201_time_delete)
    TextView mTv3201TimeDelete;



    /**
     * Full "yyyy-MM-dd HH:mm:ss" text of the last picked open time; only its HH:mm part is stored
     * in the bean.
     */
    private String mOpenStartTime;
    private String mCloseStartTime;

    /**
     * The entry being edited; it is never null after setViewsData, which creates a fresh bean in
     * add mode.
     */
    private AppointmentTiming2Bean mTimingData;
    private Activity3201ViewModel mViewModel;

    /**
     * Built in initPickView; its callback hands the chosen Date to onOpenTimePicked.
     */
    private c_2 mTpvDailyAdd;

    /**
     * Last picked open time, passed back to the picker on each open so that it starts at the
     * previous choice; mSelectClosingDate does the same for the close picker.
     */
    private Calendar mSelectDate = Calendar.getInstance();
    private final Calendar mSelectClosingDate = Calendar.getInstance();

    private c_2 mTpvClosingDate;

    /**
     * Passing null as data opens the screen in add mode, because setViewsData then creates a new
     * entry.
     */
    public static Device3201TimingSettingFragment newFragment(AppointmentTiming2Bean data) {
        Device3201TimingSettingFragment fragment = new Device3201TimingSettingFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_PARAMS_KEY_3201_TIMING, data);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void handleMessage(Message msg) {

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
    public int getLayoutId() {
        return R.layout.fragment_device_3201_timing_settings;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            mTimingData = getArguments().getParcelable(BUNDLE_PARAMS_KEY_3201_TIMING);
        }

        initViewModel();
        initPickView();
        setViewsData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The weekly-repetition activity returns its day flags under "weekRepetionArray"; the
        // label and the bean's week string are both derived from that same array.
        if (requestCode == DEVICE_3201_TIME_SETTINGS_RQ_CODE) {

            if (data != null) {
                int[] sRepetion = data.getIntArrayExtra("weekRepetionArray");
                mTv3201RepeatTime.setText(WeekUtils.arrayToText(sRepetion));
                mTimingData.setWeek(WeekUtils.toWeekString(WeekUtils.toWeekValue(sRepetion)));
            }
        }
    }

    @Override
    public void onBack() {
        backSelf();
    }

    @Override
    public void setListener() {
        mTv3201TimingSettingBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backSelf();
            }
        });

        mTv3201TimingSettingSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveTimingSettings();
            }
        });

        mTv3201TimeDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete result arrives later through the delete LiveData, whose observer
                // closes the screen on success.
                mViewModel.deleteTimingSettings(mTimingData);
                addDeleteTimingListener();
            }
        });

        mRl3201OpenTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is handed the last selection before x() is called on it.
                mTpvDailyAdd.I(mSelectDate);
                mTpvDailyAdd.x();
            }
        });

        mRl3201CloseTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTpvClosingDate.I(mSelectClosingDate);
                mTpvClosingDate.x();
            }
        });

        // The repeat row opens a dialog with one-time, every-day, customize and cancel choices.
        mRl3201RepeatTime.setOnClickListener(v -> showRepeatDialog(v));
    }

    /**
     * Both the label and the bean keep only HH:mm. mSelectDate is updated so that reopening the
     * picker starts from this time.
     */
    private void onOpenTimePicked(Date date, View v) {
        mOpenStartTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
        String showTime = getShowTime(mOpenStartTime);
        mSelectDate.setTime(date);
        mTv3201OpenTime.setText(showTime);
        mTimingData.setOpenTime(showTime);
        // The close label is redrawn because its next-day marker depends on the open time just
        // chosen.
        setCloseTimeViews(showTime, mTimingData.getEndTime());
    }

    private void onCloseTimePicked(Date date, View v) {
        mCloseStartTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
        String closeShowTime = getShowTime(mCloseStartTime);
        mSelectClosingDate.setTime(date);
        mTimingData.setEndTime(closeShowTime);
        // The close label is written only through setCloseTimeViews, which adds the next-day
        // marker when needed.
        setCloseTimeViews(mTimingData.getOpenTime(), closeShowTime);
    }

    /**
     * Takes full date-time strings: when the close HH:mm is not later than the open HH:mm, the
     * close date-time is moved forward one day; otherwise, or when either value is empty,
     * closeTime is returned unchanged.
     */
    private String calculateDelayDay(String openTime, String closeTime) {
        if (!TextUtils.isEmpty(openTime) && !TextUtils.isEmpty(closeTime)) {
            String showOpenTime = getShowTime(openTime);
            String showCloseTime = getShowTime(closeTime);
            long durationDH = DateUtils.timeDifference(showCloseTime, showOpenTime, "HH:mm");
            if (durationDH <= 0) {
                return DateUtils.addDays(closeTime, "yyyy-MM-dd HH:mm:ss", 1);
            }
        }

        return closeTime;
    }

    /**
     * Picks the add or the update LiveData by mode. Each observer removes itself on its first
     * change, so repeated saves do not stack observers, and only a true result closes the screen.
     */
    private void addTimingResultListener(boolean isAddSetting) {
        if (mViewModel != null) {
            if (isAddSetting) {
                mViewModel.getAddTimingLiveData().observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isAddSuccess) {
                        // The observer is removed before the value is checked, so a false result
                        // also ends this listener.
                        mViewModel.getAddTimingLiveData().removeObserver(this);
                        if (isAddSuccess) {
                            backSelf();
                        }

                    }
                });
            } else {
                mViewModel.getUpdateTimingLiveData().observe(this, new Observer<Boolean>() {

                    @Override
                    public void onChanged(Boolean isUpdateSettings) {
                        mViewModel.getUpdateTimingLiveData().removeObserver(this);
                        if (isUpdateSettings) {
                            backSelf();
                        }

                    }
                });
            }
        }
    }

    private void addDeleteTimingListener() {
        if (mViewModel != null) {
            mViewModel.getDeleteTimingLiveData().observe(this, new Observer<Boolean>() {

                @Override
                public void onChanged(Boolean isDeleteTiming) {
                    mViewModel.getDeleteTimingLiveData().removeObserver(this);

                    if (isDeleteTiming) {
                        backSelf();
                    }

                }
            });
        }
    }

    /**
     * Removes this fragment from the parent manager with the slide animations. It is the single
     * exit used by back, save success, delete success and the conflict dialog's confirm.
     */
    private void backSelf() {
        getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out).remove(this).commit();
    }

    private void saveTimingSettings() {
        if (isAllSelectSettings()) {
            // A number of "-1" is set only for a new entry in setViewsData; any other number means
            // an existing entry is being updated.
            boolean isAddSettings = "-1".equals(mTimingData.getNumber());
            // A conflict shows a dialog and stops the save before any observer is registered.
            boolean isConflict = handlerConflictFilter(mTimingData, isAddSettings);

            if (isConflict) {
                return;
            }

            // The observer is attached before the request is sent, so the result cannot arrive
            // without a listener.
            addTimingResultListener(isAddSettings);
            mViewModel.updateTimingSettings(mTimingData, isAddSettings);
        }
    }

    /**
     * A label still showing the "please select" text means that field was never chosen. Any one
     * such label blocks saving and shows a toast.
     */
    private boolean isAllSelectSettings() {
        String notSelect = getString(R.string.settings_please_select);
        boolean b = notSelect.equals(mTv3201OpenTime.getText().toString());
        b = b || notSelect.equals(mTv3201CloseTime.getText().toString());
        b = b || notSelect.equals(mTv3201RepeatTime.getText().toString());

        if (b) {
            getUiDelegate().showToast(getString(R.string.please_complete_settings));

            return false;
        }

        return true;
    }

    /**
     * Reduces a "yyyy-MM-dd HH:mm:ss" string to "HH:mm", so a value ending in 21:30:00 becomes
     * "21:30"; null or empty input returns null.
     */
    private String getShowTime(String curTime) {
        if (!TextUtils.isEmpty(curTime)) {
            Date date = DateUtils.parseDate(curTime, "yyyy-MM-dd HH:mm:ss");
            String str = DateUtils.formatDate(date, "HH:mm");
            return str;
        }

        return null;
    }

    private void showRepeatDialog(View v) {
        new RepeatDialog.Builder((BaseActivity) getActivity()).setCancelable(true).setListener((dialog1, view1) -> {
            onRepeatOptionClicked(dialog1, view1);
        }).show();
    }

    /**
     * One-time and every-day set the week directly from a seven-flag array. Customize defers to
     * the weekly-repetition activity, and cancel only dismisses the dialog.
     */
    private void onRepeatOptionClicked(Dialog dialog, View view1) {
        switch (view1.getId()) {
            case R.id.bt_select_repetion_one:
                // All seven flags at 0 mean no repeat, and the label and the week string are
                // derived from that array.
                int[] mOne = {0, 0, 0, 0, 0, 0, 0};
                mTv3201RepeatTime.setText(WeekUtils.arrayToText(mOne));
                mTimingData.setWeek(WeekUtils.toWeekString(WeekUtils.toWeekValue(mOne)));

                break;
            case R.id.bt_select_repetion_every_day:
                int[] mevery = {1, 1, 1, 1, 1, 1, 1};
                mTv3201RepeatTime.setText(WeekUtils.arrayToText(mevery));
                mTimingData.setWeek(WeekUtils.toWeekString(WeekUtils.toWeekValue(mevery)));

                break;
            // The current week is sent under "slectWeeks" so that the activity opens with the
            // existing days checked; its reply is handled in onActivityResult.
            case R.id.bt_select_repetion_customize:
                Bundle bundle = new Bundle();
                bundle.putIntArray("slectWeeks", WeekUtils.stringToArray(mTimingData.getWeek()));
                readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, DEVICE_3201_TIME_SETTINGS_RQ_CODE, bundle);

                break;
            case R.id.bt_select_repetion_cancel:
                dialog.dismiss();
                break;
        }
    }

    private void initPickView() {
        // Two separate pickers are built with identical settings, one feeding the open time and
        // one the close time.
        mTpvDailyAdd = (new b(getActivity(), (date1, v) -> onOpenTimePicked(date1, v))).J(new boolean[]{false, false, false, true, true, false}).t(2.0F).c(true).b();
        mTpvClosingDate = (new b(getActivity(), (date1, v) -> onCloseTimePicked(date1, v))).J(new boolean[]{false, false, false, true, true, false}).t(2.0F).c(true).b();
    }

    private void setViewsData() {
        // An existing entry already stores HH:mm strings, so it fills the labels without
        // reformatting.
        if (mTimingData != null) {
            String openTime = mTimingData.getOpenTime();
            setCloseTimeViews(openTime, mTimingData.getEndTime());

            mTv3201OpenTime.setText(openTime);
            mTv3201RepeatTime.setText(WeekUtils.weekToText(mTimingData.getWeek()));
        } else {
            // A new entry hides delete, starts with isOpen "1" and gets number "-1", which
            // saveTimingSettings reads as add mode.
            mTimingData = new AppointmentTiming2Bean();
            mTv3201TimeDelete.setVisibility(View.GONE);

            mTimingData.setIsOpen("1");
            mTimingData.setNumber("-1");
        }

    }

    /**
     * With no close time, the label is left as it was, which keeps the "please select" text.
     */
    private void setCloseTimeViews(String openTime, String closeTime) {
        if (TextUtils.isEmpty(closeTime)) {
            return;
        }

        String closeShowTime = closeTime;

        if (!TextUtils.isEmpty(openTime)) {
            // When the close-minus-open difference is zero or negative, the close time is shown
            // inside next_day_placeholder. For example, if open 22:00 and close 06:00 give a
            // negative difference, the label shows the placeholder text filled with 06:00.
            long durationDH = DateUtils.timeDifference(closeTime, openTime, "HH:mm");
            if (durationDH <= 0) {
                closeShowTime = getString(R.string.next_day_placeholder, closeTime);
            }
        }
        mTv3201CloseTime.setText(closeShowTime);
    }

    private void initViewModel() {
        // The view model is scoped to the host activity, so its settings LiveData holds the entry
        // list that the conflict check reads.
        mViewModel = new ViewModelProvider(activity).get(Activity3201ViewModel.class);
    }

    /**
     * Returns true and shows the conflict dialog when another entry shares at least one weekday
     * with settingsData and compareTimingTime reports its open-close span as overlapping. It
     * returns false when the settings or their list are missing.
     */
    public boolean handlerConflictFilter(AppointmentTiming2Bean settingsData, boolean isAddSettings) {
        Query3201SettingsBean settings = mViewModel.getSettingsPageLiveData().getValue();
        if (settings != null) {
            List<AppointmentTiming2Bean> timingList = settings.getTimingList();

            if (timingList == null) {
                return false;
            }

            // The loop walks a copy of the list rather than the list held in the LiveData value.
            List<AppointmentTiming2Bean> timingListTemp = new ArrayList<AppointmentTiming2Bean>(timingList);
            int[] add_week = WeekUtils.stringToArray(settingsData.getWeek());
            long add_week_value = BaseGatewayViewModel.arrayToWeek(add_week);

            // A week value of 0 means no repeat, and the check then treats the entry as covering
            // every day. For example, a one-time entry is compared against a Monday-only entry on
            // that shared slot.
            if (add_week_value == 0) {
                add_week = new int[]{1, 1, 1, 1, 1, 1, 1};
            }

            for (AppointmentTiming2Bean timingSetting : timingListTemp) {
                //修改编辑某项定时时
                if (!isAddSettings && timingSetting.getNumber().equals(settingsData.getNumber())) {
                    // When an existing entry is edited, its own stored copy is skipped so it
                    // cannot conflict with itself. In add mode the number is "-1", so no entry is
                    // skipped.
                    continue;
                }

                int[] week_i = WeekUtils.stringToArray(timingSetting.getWeek());
                long week_i_value = BaseGatewayViewModel.arrayToWeek(week_i);

                // Existing entries with no repeat days are likewise widened to all seven days.
                if (week_i_value == 0) {
                    /**
                     * 每天
                     */
                    week_i = new int[]{1, 1, 1, 1, 1, 1, 1};
                }

                // Only positions flagged 1 in both arrays lead to a time comparison, and the first
                // overlap found ends the search.
                for (int i = 0; i < week_i.length; i++) {
                    //星期重复有关联
                    if (week_i[i] == 1 && add_week[i] == 1) {

                        //时间段有重叠
                        if (BaseGatewayViewModel.compareTimingTime(timingSetting.getOpenTime(), timingSetting.getEndTime(), settingsData.getOpenTime(), settingsData.getEndTime())) {
                            showTimingLimitDialog(timingSetting.getNumber());
                            return true;
                        }
                    }
                }

            }
        }

        return false;
    }

    /**
     * Shows the conflicting entry by its 1-based position in the list rather than by its stored
     * number.
     */
    private void showTimingLimitDialog(String timingNumber) {
        if (mViewModel.getSettingsPageLiveData().getValue() == null) {
            return;
        }
        List<AppointmentTiming2Bean> timingList = mViewModel.getSettingsPageLiveData().getValue().getTimingList();

        if (isEmpty(timingList)) {
            return;
        }

        // For example, a match at index 2 is shown as "3". Without a match, the stored number is
        // shown unchanged.
        for (int i = 0; i < timingList.size(); i++) {
            if (timingList.get(i).getNumber().equals(timingNumber)) {
                timingNumber = String.valueOf(i + 1);
            }
        }

        // The cancel text is set empty and the confirm text is taken from
        // permission_disagree_confirm.
        new ConfirmDialog.ConfirmDialogBuilder((BaseActivity) getActivity()).setMessage(getString(R.string.timing_conflict_tips, timingNumber)).setConfirmText(getString(R.string.permission_disagree_confirm)).setCancelText("").setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                // Confirming leaves the screen without saving the edited entry.
                backSelf();
            }
        }).show();
    }
}
