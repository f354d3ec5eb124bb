/*
 * Edits one pump timing rule for a device: a daily opening time, a closing time and the weekdays
 * it repeats on. initData reads the rule from the arguments, or setViews makes a new one whose
 * number "-1" marks it as an add; the pickers and the repetition dialog write into mData and its
 * labels. On save, isAllSettings checks the labels, then filterTiming checks for overlaps against
 * the settings held in the activity-scoped view model, and then an add or a modify request is
 * sent. After any successful add, modify or delete, the view model reloads the settings and the
 * fragment removes itself.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621b;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.TimePickerView;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean.PumpBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8621bTimingSettingBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8621.Activity8621WiFiViewModel;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public class Device8621bSetTimingFragment extends BaseFragment<FragmentDevice8621bTimingSettingBinding> {

    /**
     * Request code for the custom weekly repetition screen; onActivityResult only reacts to this
     * code.
     */
    private static final int RQ_CODE_8621_PLUS_TIMING_SETTINGS = 0x837;
    /**
     * Bundle key that newFragment writes and initData reads, so both sides must use this constant.
     */
    private static final String BUNDLE_PARAMS_KEY_8621_PLUS_TIMING = "BUNDLE_PARAMS_KEY_8621_PLUS_TIMING";
    /**
     * Picker for the daily opening time, built in initPickView and shown from the opening-time
     * row.
     */
    private TimePickerView mTpvDailyAdd;
    /**
     * Picker for the closing time, built in initPickView and shown from the closing-time row.
     */
    private TimePickerView mTpvClosingDate;

    /**
     * Last accepted opening time, handed back to the picker so it reopens at that value; it starts
     * at the current time.
     */
    private final Calendar mSelectDate = Calendar.getInstance();
    private final Calendar mSelectClosingDate = Calendar.getInstance();

    /**
     * Rule being edited; once setViews has run it is never null, because a new PumpBean is created
     * when no argument was given, and the listeners and pickers rely on that.
     */
    private PumpBean mData;
    /**
     * Full "yyyy-MM-dd HH:mm:ss" strings from the pickers; only their HH:mm part is copied into
     * mData.
     */
    private String mOpenTime, mEndTime;

    /**
     * Taken from the activity scope, so the settings LiveData and device id are shared with the
     * hosting activity.
     */
    private Activity8621WiFiViewModel mViewModel;


    @Override
    public FragmentDevice8621bTimingSettingBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8621bTimingSettingBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With no arguments, mData stays null here and setViews turns that into a new rule.
        if (getArguments() != null) {
            mData = getArguments().getParcelable(BUNDLE_PARAMS_KEY_8621_PLUS_TIMING);
        }
        // The view model must exist before any save or conflict check, and setViews must run last
        // because it fills in or creates mData.
        initPickView();
        initViewModel();
        setViews();
    }

    @Override
    public void onBack() {
        backSelf();
    }

    private void backSelf() {
        // Removes only this fragment with the slide animations. The back key, the back icon, the
        // conflict dialog's confirm and every success toast all leave through here.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }


    @Override
    public boolean monitorBackKey() {
        // Returning true sends the hardware back key to onBack.
        return true;
    }

    @Override
    public void initView() {

    }


    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Saving only happens once isAllSettings finds that none of the three labels still shows
        // the placeholder.
        rxClickById(binding.tv8621PumpTimingSettingSave).subscribe(o -> {
            if (isAllSettings()) {
                saveSettings();
            }
        });
        rxClickById(binding.tv8621PumpTimeDelete).subscribe(o -> {
            // Deletes by the rule's device number; the button is hidden for new rules, whose
            // number is "-1".
            deletePumpBley(mData.getNumber());
        });
        binding.iv8621PumpTimingSettingBack.setOnClickListener(v -> backSelf());
        //每日开泵时间
        rxClickById(binding.rl8621PumpOpenTime).subscribe(o -> {
            // Reopens the picker at the last accepted opening time.
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });
        //每日合泵时间
        rxClickById(binding.rl8621PumpCloseTime).subscribe(o -> {
            mTpvClosingDate.setDate(mSelectClosingDate);
            mTpvClosingDate.show();
        });

        //重复周期
        rxClickById(binding.rl8621PumpRepeatTime).subscribe(o -> new SelectRepetitionDialog.SelectRepetitionBuilder(
                (BaseActivity) getActivity())
                .setDismissOnClick(true)
                .setListener(((dialog, view) -> {
                    // Each dialog button maps to a set of seven weekday flags, which are stored in
                    // mData as a week string.
                    int id = view.getId();
                    if (id == R.id.bt_select_repetion_one) {
                        // All zeros means no repeat; filterTiming treats such a rule as running
                        // every day when it checks for overlaps.
                        int[] weeks = {0, 0, 0, 0, 0, 0, 0};
                        binding.tv8621PumpRepeatTime.setText(SmartHomeUtils.getWeekdayNames(weeks));
                        mData.setWeek(String.valueOf(SmartHomeUtils.weekFlagsToString(SmartHomeUtils.flagsToInt(weeks))));
                    } else if (id == R.id.bt_select_repetion_every_day) {
                        int[] weeks = {1, 1, 1, 1, 1, 1, 1};
                        binding.tv8621PumpRepeatTime.setText(SmartHomeUtils.getWeekdayNames(weeks));
                        mData.setWeek(String.valueOf(SmartHomeUtils.weekFlagsToString(SmartHomeUtils.flagsToInt(weeks))));
                    } else if (id == R.id.bt_select_repetion_customize) {
                        Bundle bundle = new Bundle();
                        // Passes the current flags so the weekly screen starts from the existing
                        // choice.
                        bundle.putIntArray("slectWeeks", SmartHomeUtils.parseWeekFlags(mData.getWeek()));
                        readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, RQ_CODE_8621_PLUS_TIMING_SETTINGS, bundle);
                    } else if (id == R.id.bt_select_repetion_cancel) {
                        dialog.dismiss();
                    }
                })).show());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent are checked before the "weekRepetionArray"
        // flags are read.
        if (requestCode == RQ_CODE_8621_PLUS_TIMING_SETTINGS && data != null) {
            int[] weeks = data.getIntArrayExtra("weekRepetionArray");
            binding.tv8621PumpRepeatTime.setText(SmartHomeUtils.getWeekdayNames(weeks));
            mData.setWeek(SmartHomeUtils.weekFlagsToString(SmartHomeUtils.flagsToInt(weeks)));
        }
    }

    private void initPickView() {
        // 每日开泵时间
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            // The picker returns a full Date and only hours and minutes are kept, so a pick at
            // 07:30 becomes "07:30".
            mOpenTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
            String time = getShowTime(mOpenTime);
            // An opening time equal to the saved closing time is refused: the toast shows, and
            // mSelectDate, the label and mData keep their old values.
            if (!TextUtils.isEmpty(mData.getEndTime())
                    && DateUtils.getDiffSeconds(mData.getEndTime(), time, "HH:mm") == 0) {
                getUiDelegate().showToastDialog(getString(R.string.start_and_end_time_conflict), ToastDialog.Type.WARN);
                return;
            }
            mSelectDate.setTime(date);
            binding.tv8621PumpOpenTime.setText(time);
            mData.setOpenTime(time);
            // The closing label is redrawn because its next-day marker depends on the opening
            // time.
            setEndTimeViews(time, mData.getEndTime());
        })
                .setType(new boolean[]{false, false, false, true, true, false}) // 只显示时、分
                .setLineSpacingMultiplier(2)
                .isAlphaGradient(true)
                .build();
        mTpvClosingDate = new TimePickerBuilder(getActivity(), (date, v) -> {
            mEndTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
            String time = getShowTime(mEndTime);
            // Unlike the opening picker, the remembered calendar changes even when the pick
            // conflicts.
            mSelectClosingDate.setTime(date);
            // The closing time is stored only when there is no opening time yet or it differs from
            // it. On a clash mData keeps the old end time, and setEndTimeViews shows the conflict
            // toast without changing the label.
            if (TextUtils.isEmpty(mData.getOpenTime()) || DateUtils.getDiffSeconds(time, mData.getOpenTime(), "HH:mm") != 0) {
                mData.setEndTime(time);
            }
            setEndTimeViews(mData.getOpenTime(), time);
        })
                .setType(new boolean[]{false, false, false, true, true, false}) // 只显示时、分
                .setLineSpacingMultiplier(2)
                .isAlphaGradient(true)
                .build();
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" string into "HH:mm"; an empty or null input gives null.
     */
    private String getShowTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        Date date = DateUtils.parseDate(time, "yyyy-MM-dd HH:mm:ss");
        return DateUtils.formatDate(date, "HH:mm");
    }

    private void initViewModel() {
        // Activity scope, so this is the same instance the host uses to load the device settings.
        mViewModel = new ViewModelProvider(activity).get(Activity8621WiFiViewModel.class);
    }


    private void setViews() {
        // Existing rule: the labels show the saved values, and an empty week string leaves the
        // repeat label as the layout set it.
        if (mData != null) {
            String openTime = mData.getOpenTime();
            //合泵时间
            setEndTimeViews(openTime, mData.getEndTime());
            //开泵时间
            binding.tv8621PumpOpenTime.setText(openTime);
            if (!TextUtils.isEmpty(mData.getWeek())) {
                binding.tv8621PumpRepeatTime
                        .setText(SmartHomeUtils.formatRepeatSummary(mData.getWeek()));
            }
        } else {
            //是新的规则
            mData = new PumpBean();
            binding.tv8621PumpTimeDelete.setVisibility(View.GONE);
            mData.setIsOpen("1");
            mData.setNumber("-1");
        }
    }

    private void showTimingLimitDialog(String conflictNumber) {
        // Without loaded settings or rules there is nothing to look up, so no dialog appears.
        if (mViewModel.getSettingsLiveData().getValue() == null) {
            return;
        }
        List<PumpBean> pumpList = mViewModel.getSettingsLiveData().getValue().getPumpList();
        if (isEmpty(pumpList)) {
            return;
        }
        // Turns the device rule number into its 1-based place in the list for display; numbers
        // ["5","7"] with conflict "7" show "2". If no rule matches, the raw number is shown.
        for (int i = 0; i < pumpList.size(); i++) {
            PumpBean pumpBean = pumpList.get(i);
            if (pumpBean.getNumber().equals(conflictNumber)) {
                conflictNumber = i + 1 + "";
                break;
            }
        }
        // Confirming leaves the editor without saving; the empty cancel text leaves only the
        // confirm action.
        new ConfirmDialog.Builder((BaseActivity) getActivity())
                .setContent(getString(R.string.timing_conflict_tips, conflictNumber))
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

    /**
     * 设置下泵时间
     */
    private void setEndTimeViews(String openTime, String closingTime) {
        //合泵时间
        //结束时间是否为空
        if (TextUtils.isEmpty(closingTime)) {
            // With no closing time there is nothing to draw, and the label keeps its previous
            // text.
            return;
        }
        //开泵时间是否为空
        if (!TextUtils.isEmpty(openTime)) {
            // Both values are compared as HH:mm clock times.
            long diffSeconds = DateUtils.getDiffSeconds(closingTime, openTime, "HH:mm");
            // Equal times are a conflict: a warning shows and the label stays as it was.
            if (diffSeconds == 0) {
                getUiDelegate().showToastDialog(getString(R.string.start_and_end_time_conflict), ToastDialog.Type.WARN);
                return;
            } else if (diffSeconds <= 0) {
                closingTime = getString(R.string.next_day_placeholder, closingTime);
            }
        }
        binding.tv8621PumpCloseTime.setText(closingTime);
    }

    private void saveSettings() {
        // "-1" is the marker setViews puts on new rules.
        boolean isAdd = "-1".equals(mData.getNumber());
        // A true result means the conflict dialog is already showing, so nothing is sent.
        boolean isTime = filterTiming(mData, isAdd);
        if (isTime) {
            return;
        }
        if (isAdd) {
            addPumpSub(mData);
        } else {
            modifyPumpSub(mData);
        }
    }

    /**
     * @param isAdd    是否为新增
     * @return 时间是否冲突
     */
    public boolean filterTiming(PumpBean pumpBean, boolean isAdd) {
        // Checks against the settings cached in the view model; when none or no list is loaded,
        // nothing conflicts and the save goes ahead.
        Device8621SettingsBean settingsBean = mViewModel.getSettingsLiveData().getValue();
        if (settingsBean != null && settingsBean.getPumpList() != null) {
            List<PumpBean> list = new ArrayList<>(settingsBean.getPumpList());
            int[] weeks = SmartHomeUtils.parseWeekFlags(pumpBean.getWeek());
            // A rule with no weekday selected counts as all seven days, for the edited rule and
            // for each existing one.
            if (BaseGatewayViewModel.arrayToWeek(weeks) == 0) {
                weeks = new int[]{1, 1, 1, 1, 1, 1, 1};
            }
            for (PumpBean pumpBean1 : list) {
                // When editing, the stored copy with the same number is skipped so the rule does
                // not clash with its own old version; when adding, every rule is checked.
                if (isAdd || !pumpBean1.getNumber().equals(pumpBean.getNumber())) {
                    int[] weeks1 = SmartHomeUtils.parseWeekFlags(pumpBean1.getWeek());
                    if (BaseGatewayViewModel.arrayToWeek(weeks1) == 0) {
                        weeks1 = new int[]{1, 1, 1, 1, 1, 1, 1};
                    }
                    // Times are only compared on a day both rules run: flags {1,0,0,0,0,0,0}
                    // against {0,1,1,1,1,1,1} never reach compareTimingTime.
                    for (int i = 0; i < weeks1.length; i++) {
                        if (weeks1[i] == 1) {
                            if (weeks[i] == 1) {
                                // The first overlapping rule found ends the scan, shows the dialog
                                // naming it and reports a conflict.
                                boolean isTime = BaseGatewayViewModel.compareTimingTime(pumpBean1.getOpenTime(), pumpBean1.getEndTime(), pumpBean.getOpenTime(), pumpBean.getEndTime());
                                if (isTime) {
                                    showTimingLimitDialog(pumpBean1.getNumber());
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    private boolean isAllSettings() {
        String noSettings = getString(R.string.settings_please_select);
        // Any label still showing the placeholder blocks the save with a short toast.
        if (noSettings.equals(binding.tv8621PumpOpenTime.getText().toString())
                || noSettings.equals(binding.tv8621PumpCloseTime.getText().toString())
                || noSettings.equals(binding.tv8621PumpRepeatTime.getText().toString())) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
            return false;
        }
        return true;
    }

    //添加
    public void addPumpSub(PumpBean pumpBean) {
        // Type "0" marks an add, where modify sends "1"; the number is only filled in once the
        // current rules are known.
        Map<String, Object> map = new HashMap<>(7);
        map.put("id", mViewModel.getDeviceId());
        map.put("type", "0");
        map.put("isOpen", pumpBean.getIsOpen());
        map.put("endTime", pumpBean.getEndTime());
        map.put("openTime", pumpBean.getOpenTime());
        map.put("week", pumpBean.getWeek());
        // The device's current rules are fetched first so the new rule gets a number after the
        // highest one in use.
        mViewModel.getNetworkService().queryLampEquipment3(mViewModel.getDeviceId(), getHttpRequestTag())
                .flatMap(response -> {
                    if (response.getRetCode() == 0) {
                        List<PumpBean> pumpList = response.getResult().getPumpList();
                        int max = 0;
                        if (!isEmpty(pumpList)) {
                            // Sorts by the numeric value of each number, so "10" comes after "9"
                            // rather than before "2".
                            Collections.sort(pumpList, (lhs, rhs) ->
                                    Integer.valueOf(Integer.parseInt(lhs.getNumber()))
                                            .compareTo(Integer.parseInt(rhs.getNumber()))
                            );
                            // Numbers "0", "3" and "1" sort to 0, 1, 3 and give 4; an empty list
                            // keeps 0.
                            max = Integer.parseInt(pumpList.get(pumpList.size() - 1).getNumber()) + 1;
                        }
                        map.put("number", max + "");
                        return mViewModel.getNetworkService().updateBleyPumpSub(map, getHttpRequestTag());
                    } else {
                        // A failed query becomes a response with retCode -1, so no update is sent
                        // and onSuccess shows nothing.
                        DataResponse<JSONObject> dataResponse = new DataResponse<>();
                        dataResponse.setRetCode(-1);
                        return Observable.just(dataResponse);
                    }
                }).compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true,
                        getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        // Only retCode 0 counts as success. When the success toast is dismissed,
                        // the settings are reloaded and the fragment leaves, so the list shows the
                        // new rule.
                        if (response != null && response.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH,
                                    new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialogInterface) {
                                            mViewModel.queryBleyEquipment();
                                            backSelf();
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable errors) {
                        super.onError(errors);
                        // The base class handles the error first, then the failure toast is shown.
                        getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_ADD_TIMING_FAIL), ToastDialog.Type.ERROR);
                    }
                });
    }

    //修改
    public void modifyPumpSub(PumpBean pumpBean) {
        // Same fields as an add, but with type "1" and the rule's existing number, so it goes
        // straight to the update without a query.
        Map<String, Object> map = new HashMap<>(7);
        map.put("id", mViewModel.getDeviceId());
        map.put("type", "1");
        map.put("isOpen", pumpBean.getIsOpen());
        map.put("endTime", pumpBean.getEndTime());
        map.put("openTime", pumpBean.getOpenTime());
        map.put("week", pumpBean.getWeek());
        map.put("number", pumpBean.getNumber());
        mViewModel.getNetworkService().updateBleyPumpSub(map, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true,
                        getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH,
                                    new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialogInterface) {
                                            mViewModel.queryBleyEquipment();
                                            backSelf();
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable errors) {
                        super.onError(errors);
                        getUiDelegate().showToastDialog(getString(R.string.update_failed), ToastDialog.Type.ERROR);
                    }
                });
    }

    //删除
    public void deletePumpBley(String ruleId) {
        // There is no onError override here, so a failed delete gets only NetworkObserver's own
        // handling.
        mViewModel.getNetworkService().deletePumpBley(mViewModel.getDeviceId(), ruleId, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true,
                        getString(R.string.deleting_room)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS), ToastDialog.Type.FINISH,
                                    new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialogInterface) {
                                            mViewModel.queryBleyEquipment();
                                            backSelf();
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Passing null stores nothing usable under the key, so initData gets null back and the
     * fragment opens as a new-rule editor.
     */
    public static Device8621bSetTimingFragment newFragment(PumpBean pumpBean) {
        Device8621bSetTimingFragment fragment = new Device8621bSetTimingFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_PARAMS_KEY_8621_PLUS_TIMING, pumpBean);
        fragment.setArguments(bundle);
        return fragment;
    }
}
