/*
 * Edits a single timing entry: its open time as HH:mm, a start length picked in half steps, and a
 * weekly repetition. It saves or deletes the entry through the view model shared with the list
 * fragment. Every edit is written straight into mData, which initData takes from the parcelable
 * argument; when there is none, setViewsData creates it with number "-1" to mark a new entry.
 * Saving first checks that no row still shows the placeholder, then compares the entry with the
 * last queried list for overlapping times on shared weekdays, and only then sends it and watches
 * the update result. A successful save or delete re-queries the device and removes this fragment.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3101or3102;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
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
import com.pritarel.smarthome.bean.Query3101And3102SettingBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.lib.util.DateUtils;
import com.pritarel.smarthome.lib.util.WeekUtils;
import com.pritarel.smarthome.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.view.dialog.RepeatDialog;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.viewmodel.wp3101or3102.Activity3101And3102ViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device3101And3102TimingSettingFragment extends BaseFragment {

    private static final String DEVICE_3101_3102_TIMING_SETTING_ARG = "device_3101_3102_timing_setting_arg";
    /**
     * Matched in onActivityResult to pick up the week chosen in
     * TimeSettingsWeeklyRepetitonActivity.
     */
    private static final int DEVICE_3101_3102_TIME_SETTINGS_REQUEST_CODE = 0x3101;

    @BindView(R.id.iv_3101_3102_wifi_timing_setting_back)
    ImageView mIv3101And3102WiFiTimingSettingBack;
    @BindView(R.id.tv_3101_3102_wifi_timing_setting_save)
    TextView mTv3101And3102WiFiTimingSettingSave;
    @BindView(R.id.tv_3101_3102_wifi_timing_settings_start_length)
    TextView mTv3101And3102WiFiTimingSettingStartLength;
    @BindView(R.id.tv_3101_3102_wifi_timing_settings_week)
    TextView mTv3101And3102WiFiTimingSettingWeek;
    @BindView(R.id.tv_3101_3102_wifi_time_settings_open_time)
    TextView mTv3101And3102WiFiTimingSettingsOpenTime;
    @BindView(R.id.tv_3101_3102_wifi_time_settings_delete)
    TextView mTv3101And3102WiFiTimingSettingDelete;

    /**
     * Null until initData; after setViewsData it is never null, and every picker, dialog and
     * activity result writes into it directly.
     */
    private AppointmentTimingBean mData;
    private Activity3101And3102ViewModel mViewModel;
    /**
     * Starts at the current moment and only changes in onTimeSelected; setViewsData does not load
     * the saved open time into it.
     */
    private final Calendar mSelectDate = Calendar.getInstance();
    private c_2 mTpvDailyAdd;
    /**
     * Holds 0.5, 1.0 … 18.0, and a picker index maps straight to an entry here. The conflict check
     * multiplies the stored value by 60 to get minutes, so 1.5 means 90 minutes.
     */
    private final List<Float> mStartSecondsList = new ArrayList<>();
    private b<Float> mStartTimeLengthPickerView;

    private void backSelf() {
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }

    private void onBackClicked(View view) {
        backSelf();
    }

    /**
     * The label and mData get the same text, so a picked 7:05 pm becomes "19:05"; mSelectDate
     * keeps the full date.
     */
    private void onTimeSelected(Date date, View v) {
        mSelectDate.setTime(date);
        String format = DateUtils.format(date, "HH:mm");
        mTv3101And3102WiFiTimingSettingsOpenTime.setText(format);
        mData.setOpenTime(format);
    }

    /**
     * Each repetition choice updates both the week label and mData's week string, and only the
     * cancel option dismisses the dialog here. The all-zero array means no repeat, which
     * modifyTimingConflictFilter treats as every day.
     */
    private void onRepetitionOptionClick(final Dialog dialog, View view) {
        switch (view.getId()) {
            case R.id.bt_select_repetion_every_day:
                int[] dayRepetionArray = new int[]{1, 1, 1, 1, 1, 1, 1};
                mTv3101And3102WiFiTimingSettingWeek.setText(WeekUtils.arrayToWeekText(dayRepetionArray));
                mData.setWeek(String.valueOf(WeekUtils.bitsToWeek(WeekUtils.arrayToBits(dayRepetionArray))));
                break;
            case R.id.bt_select_repetion_one:
                int[] dayRepetionArrayNo = new int[]{0,0,0,0,0,0,0};
                mTv3101And3102WiFiTimingSettingWeek.setText(WeekUtils.arrayToWeekText( dayRepetionArrayNo));
                mData.setWeek(String.valueOf(WeekUtils.bitsToWeek(WeekUtils.arrayToBits(dayRepetionArrayNo))));
                break;
            case R.id.bt_select_repetion_cancel:
                dialog.dismiss();
                break;
            case R.id.bt_select_repetion_customize:
                Bundle bundle = new Bundle();
                // The current week goes out as an array under "slectWeeks"; the chosen days come
                // back through onActivityResult.
                bundle.putIntArray("slectWeeks", WeekUtils.weekToArray(mData.getWeek()));
                readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, DEVICE_3101_3102_TIME_SETTINGS_REQUEST_CODE, bundle);
                break;
            default:
                break;
        }

    }

    private void onSaveClicked(Object v) throws Exception {
        if (isAllSelectSettings()) {
            // "-1" is the number setViewsData gives a new entry, so it decides between add and
            // modify for both the conflict check and the request.
            boolean add = "-1".equals(mData.getNumber());
            if (modifyTimingConflictFilter(mData, add)) return;

            mViewModel.setMosquitoSubWiFiTiming(mData, add);
            // The observer is attached after the request is sent. LiveData hands its latest value
            // to a new observer, so a true already held from an earlier update also arrives here.
            addModifyObserver();
        }
    }

    private void onDeleteClicked(Object v) throws Exception {
        mViewModel.deleteTimeMosquito(mData);
        addDeleteResultListener();
    }

    private void addModifyObserver() {
        // removeObservers only drops observers owned by this fragment, so repeated saves leave one
        // observer; the list fragment's own observer on this result stays and re-queries too.
        mViewModel.getUpdateTimingSettingResult().removeObservers(this);
        mViewModel.getUpdateTimingSettingResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    mViewModel.queryMosquitoEquipment();
                    backSelf();
                }
            }
        });
    }

    private void addDeleteResultListener() {
        mViewModel.getDeleteSingleTimingLiveData().removeObservers(this);
        // Only the Success state acts: a finish toast is shown, and once it is dismissed the
        // device is re-queried and this fragment removed.
        mViewModel.getDeleteSingleTimingLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                if (LiveDataWithState.State.Success == state) {
                    getUiDelegate().showToastDialog(getString(R.string.delete_room_successfully), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            mViewModel.queryMosquitoEquipment();
                            backSelf();
                        }
                    });
                }
            }
        });
    }

    private void onStartLengthClicked(Object v) throws Exception {
        showStartLengthDialog();
    }

    private void onWeekClicked(Object v) throws Exception {
        // The host activity must be a BaseActivity or this cast throws ClassCastException.
        new RepeatDialog.Builder((BaseActivity) getActivity())
                .setCancelable(true)
                .setOnClickListener(this::onRepetitionOptionClick).show();
    }

    private void onOpenTimeClicked(Object v) throws Exception {
        mTpvDailyAdd.I(mSelectDate);
        mTpvDailyAdd.x();
    }


    /**
     * An existing entry fills all three labels from mData. A new entry gets a fresh bean with the
     * delete row hidden, switched on ("1"), numbered "-1" and given a start length of "0.5"; its
     * labels keep the text the layout sets.
     */
    private void setViewsData() {
        if (mData != null) {
            mTv3101And3102WiFiTimingSettingsOpenTime.setText(mData.getOpenTime());
            mTv3101And3102WiFiTimingSettingStartLength.setText(String.valueOf(mData.getStartTime()));
            mTv3101And3102WiFiTimingSettingWeek.setText(WeekUtils.weekToText(mData.getWeek()));
        } else {
            mData = new AppointmentTimingBean();
            mTv3101And3102WiFiTimingSettingDelete.setVisibility(View.GONE);
            mData.setIsOpen("1");
            mData.setNumber("-1");
            mData.setStartTime("0.5");
        }
    }

    private void initPickViewRelative() {

        // i * 0.5f is exact in float, so a stored "1.5" parses to a Float equal to a list entry
        // and indexOf in showStartLengthDialog finds it.
        for (int i = 1; i <= 36; i++) {
            mStartSecondsList.add(i * 0.5f);
        }

        mStartTimeLengthPickerView = new a(getActivity(), new e_2() {
            @Override
            public void a(int options1, int options2, int options3, View v) {
                // options1 indexes mStartSecondsList; String.valueOf on a Float gives "2.5" or
                // "1.0", so whole values are stored with a trailing .0.
                mTv3101And3102WiFiTimingSettingStartLength.setText(String.valueOf(mStartSecondsList.get(options1)));
                mData.setStartTime(String.valueOf(mStartSecondsList.get(options1)));
            }
        }).c(true).b();

        mStartTimeLengthPickerView.G(mStartSecondsList);

        mTpvDailyAdd = new c.a.a.d.b(getActivity(), this::onTimeSelected)
                .J(new boolean[]{false, false, false, true, true, false}).t(2f).c(true).b();

    }

    private void initViewModel() {
        // Scoped to the host activity, so this is the same instance the list fragment filled, and
        // its query live data holds the list the conflict check reads.
        mViewModel = new ViewModelProvider(activity).get(Activity3101And3102ViewModel.class);
    }

    /**
     * Checks the labels, not mData: any row still showing the settings_please_select text blocks
     * the save with a toast.
     */
    private boolean isAllSelectSettings() {
        String selct = getString(R.string.settings_please_select);
        if (selct.equals(mTv3101And3102WiFiTimingSettingsOpenTime.getText().toString()) ||
                selct.equals(mTv3101And3102WiFiTimingSettingStartLength.getText().toString()) ||
                selct.equals(mTv3101And3102WiFiTimingSettingWeek.getText().toString())) {
            getUiDelegate().showToast(getString(R.string.please_complete_settings));
            return false;
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_3101_3102_timing_setting;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {

    }


    /**
     * data may be null for a new entry; initData then reads null and setViewsData builds the bean.
     */
    public static Device3101And3102TimingSettingFragment newFragment(AppointmentTimingBean data) {
        Device3101And3102TimingSettingFragment fragment = new Device3101And3102TimingSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(DEVICE_3101_3102_TIMING_SETTING_ARG, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            mData = getArguments().getParcelable(DEVICE_3101_3102_TIMING_SETTING_ARG);
        }
        initPickViewRelative();
        initViewModel();
        setViewsData();
    }

    /**
     * 检查定时是否与已有定时冲突。
     *
     * @return true 冲突,拦截操作
     */
    public boolean modifyTimingConflictFilter(AppointmentTimingBean currentData, boolean isAdd) {

        // With no query result yet, nothing is compared and the save goes ahead.
        Query3101And3102SettingBean value = mViewModel.getQuerySettingLiveData().getValue();
        if (value == null || value.getMosquitoList() == null) return false;

        List<AppointmentTimingBean> mosquitoList = new ArrayList<>(value.getMosquitoList());
        int[] selfRepetitions = WeekUtils.weekToArray(currentData.getWeek());
        // A week of zero, set by the no-repeat option, is treated as all seven days, so a one-off
        // entry is checked against every day.
        if (BaseGatewayViewModel.arrayToWeek(selfRepetitions) == 0) {
            selfRepetitions = new int[]{1, 1, 1, 1, 1, 1, 1};
        }
        // Entries are matched by their number string; with isAdd every entry is checked, so the
        // new entry's "-1" never has to be compared.
        for (AppointmentTimingBean tmpData : mosquitoList) {
            // 修改时跳过自身
            if (isAdd || !tmpData.getNumber().equals(currentData.getNumber())) {

                int[] targetRepetitions = WeekUtils.weekToArray(tmpData.getWeek());
                if (BaseGatewayViewModel.arrayToWeek(targetRepetitions) == 0) {
                    targetRepetitions = new int[]{1, 1, 1, 1, 1, 1, 1};
                }
                for (int k = 0; k < targetRepetitions.length; k++) {
                    if (targetRepetitions[k] == 1 && selfRepetitions[k] == 1) { // k为周期当天
                        // Start length in hours becomes minutes: "1.5" gives 90 and "0.5" gives
                        // 30; a non-numeric value makes parseFloat throw.
                        int endPeriod1 = (int) (Float.parseFloat(tmpData.getStartTime()) * 60);  // 单位 分钟
                        String[] targetStartEndTime = BaseGatewayViewModel.getTimingBeginEndTime(tmpData.getOpenTime(), 0 + endPeriod1);
                        int endPeriod = (int) (Float.parseFloat(currentData.getStartTime()) * 60);  // 单位 分钟
                        String[] selfStartEndTime = BaseGatewayViewModel.getTimingBeginEndTime(currentData.getOpenTime(), 0 + endPeriod);
                        // A null interval on either side skips that day; the first overlapping day
                        // shows the dialog and ends the whole check with true.
                        if (targetStartEndTime != null && selfStartEndTime != null &&
                                BaseGatewayViewModel.compareTimingTime(targetStartEndTime[0],
                                        targetStartEndTime[1],
                                        selfStartEndTime[0],
                                        selfStartEndTime[1])//冲突
                        ) {
                            showTimingLimitDialog(tmpData.getNumber());
                            return true;
                        }
                    }
                }

            }
        }
        return false;
    }

    /**
     * Turns the conflicting entry's number into its 1-based position in the current list for the
     * message: with numbers 1, 3, 4, a conflict with "3" shows 2. If no number matches, the raw
     * number is shown.
     */
    private void showTimingLimitDialog(String target) {
        if (mViewModel.getQuerySettingLiveData().getValue() == null) return;

        List<AppointmentTimingBean> mosquitoList = mViewModel.getQuerySettingLiveData().getValue().getMosquitoList();
        if (isEmpty(mosquitoList)) return;

        for (int i = 0; i < mosquitoList.size(); i++) {
            AppointmentTimingBean bean = mosquitoList.get(i);
            if (bean.getNumber().equals(target)) {
                target = String.valueOf(i + 1);
                break;
            }
        }

        // Confirming closes this fragment without saving; the cancel text is empty and cancel only
        // dismisses the dialog.
        new ConfirmDialog.ConfirmDialogBuilder((BaseActivity) getActivity())
                .setMessage(getString(R.string.timing_conflict_tips, target))
                .setConfirmText(getString(R.string.permission_disagree_confirm))
                .setCancelText("")
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        backSelf();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked: any result for this request that carries data replaces the
        // week label and mData's week.
        if (requestCode == DEVICE_3101_3102_TIME_SETTINGS_REQUEST_CODE && data != null) {
            int[] dayArray = data.getIntArrayExtra("weekRepetionArray");
            mTv3101And3102WiFiTimingSettingWeek.setText(WeekUtils.arrayToWeekText(dayArray));
            mData.setWeek(String.valueOf(WeekUtils.bitsToWeek(WeekUtils.arrayToBits(dayArray))));
        }
    }

    @Override
    public void onBack() {
        backSelf();
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(mTv3101And3102WiFiTimingSettingSave).D5(this::onSaveClicked);
        rxClickById(mTv3101And3102WiFiTimingSettingDelete).D5(this::onDeleteClicked);
        mIv3101And3102WiFiTimingSettingBack.setOnClickListener(this::onBackClicked);
        rxClickById(R.id.rl_3101_3102_wifi_timing_settings_open_time).D5(this::onOpenTimeClicked);
        rxClickById(R.id.rl_3101_3102_wifi_timing_settings_start_length).D5(this::onStartLengthClicked);
        rxClickById(R.id.rl_3101_3102_wifi_timing_settings_week).D5(this::onWeekClicked);
    }

    private void showStartLengthDialog() {
        if (mData != null) {
            try {
                // The index is passed to J only when the stored start length parses and is one of
                // the 36 list values; an unparsable or unlisted value skips that call, and x still
                // runs.
                int index = mStartSecondsList.indexOf(Float.parseFloat(mData.getStartTime()));
                if (index != -1) mStartTimeLengthPickerView.J(index);
            } catch (NumberFormatException ignored) {
            }
        }
        mStartTimeLengthPickerView.x();
    }
}
