/*
 * Lets the user create or edit one timed lighting schedule entry: its start and end time, its
 * weekly repeat, and a lamp mode that is either the default or a custom red/green/blue/brightness
 * mix. The entry arrives as a Parcelable argument; if there is none, a new entry is built with
 * number "-1", which marks it as an add. Pickers, dialogs and colour sliders write straight into
 * that shared entry (mData) and update its labels. On save, the labels are checked first, then the
 * entry is tested for overlap against the schedule list cached in the activity's view model. Only
 * then is it added or updated on the server. After a successful add, update or delete, the list is
 * queried again and the fragment removes itself.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689w.setcolor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.bean.Device8686SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentColorSetAppointBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8689w.Activity8689wColorViewModel;


import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public class ColorSetAppointFragment extends BaseFragment<FragmentColorSetAppointBinding> {

    /**
     * Bundle key under which newInstance stores the entry and initData reads it back.
     */
    private final static String ARG_8621C_COLOR_SET_APPOINT = "ARG_8621C_COLOR_SET_APPOINT";
    /**
     * Request code that pairs the custom-week activity started in showWeekDialog with its result
     * in onActivityResult.
     */
    private final static int REQ_CODE_8621C_COLOR_SET_APPOINT = 0x8623;

    /**
     * Last picked start and end as full "yyyy-MM-dd HH:mm:ss" strings; the entry itself keeps only
     * the "HH:mm" form.
     */
    private String mOpenTime, mEndTime;
    private List<String> mLightModeList;
    private OptionsPickerView mOpvLightModeSelect;
    /**
     * Hold the last chosen start and end so each time picker reopens on it; initViewStatus seeds
     * them from a stored entry.
     */
    private final Calendar mSelectDate = Calendar.getInstance();
    private final Calendar mSelectClosingDate = Calendar.getInstance();
    private TimePickerView mTpvDailyAdd, mTpvClosingDate;
    /**
     * The entry being edited; it is never null after initViewStatus, and every picker, slider and
     * dialog callback writes into it.
     */
    private Device8621cColorSetBean.Sub mData;
    private Activity8689wColorViewModel mViewModel;

    /**
     * Reduces a full "yyyy-MM-dd HH:mm:ss" timestamp to the "HH:mm" form that the entry and labels
     * use; an empty or null input gives null.
     */
    private String getShowTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        Date date = DateUtils.parseDate(time, "yyyy-MM-dd HH:mm:ss");
        return DateUtils.formatDate(date, "HH:mm");
    }

    /**
     * Builds the bottom sheet offering two lamp modes; the picked index (0 default, 1 custom) goes
     * to setLightMode together with its label.
     */
    private void initLightMode() {
        mLightModeList = Arrays.asList(getString(R.string.default_cur_light_display), getString(R.string.individualization));
        mOpvLightModeSelect = new OptionsPickerBuilder(getContext(), (options1, option2, options3, v) -> setLightMode(options1, mLightModeList.get(options1)))
                .isAlphaGradient(true).build();
        // Stretches the picker's container across the full width at the bottom, then sets the
        // window's slide animation and a light dim behind it.
        Dialog mDialog = mOpvLightModeSelect.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mOpvLightModeSelect.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3f);
            }
        }
        mOpvLightModeSelect.setPicker(mLightModeList);
    }

    /**
     * Builds the two hour-and-minute pickers (only the hour and minute columns are enabled) whose
     * callbacks keep mData and the time labels in step.
     */
    private void initPickView() {
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (dateTime, v) -> {
            mOpenTime = DateUtils.formatDate(dateTime, "yyyy-MM-dd HH:mm:ss");
            mSelectDate.setTime(dateTime);
            String showTime = getShowTime(mOpenTime);
            // A start equal to the end time only warns; start and label keep their old value.
            if (!TextUtils.isEmpty(mData.getEndTime()) && DateUtils.getDiffSeconds(mData.getEndTime(), showTime, "HH:mm") == 0) {
                setEndTime(showTime, mData.getEndTime());
                return;
            }
            // Only a start that differs from the stored end reaches this point, so the label and
            // the entry change together, and the end label is redrawn in case it now falls on the
            // next day.
            binding.tvColorSetAppointOpenTime.setText(showTime);
            mData.setOpenTime(showTime);
            setEndTime(showTime, mData.getEndTime());
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        // Picks the end time; it is stored unless it equals the current start, but setEndTime
        // still runs so that an equal time raises the conflict warning.
        mTpvClosingDate = new TimePickerBuilder(getActivity(), (dateTime, v) -> {
            mEndTime = DateUtils.formatDate(dateTime, "yyyy-MM-dd HH:mm:ss");
            String showTime = getShowTime(mEndTime);
            mSelectClosingDate.setTime(dateTime);
            if (TextUtils.isEmpty(mData.getOpenTime()) || DateUtils.getDiffSeconds(showTime, mData.getOpenTime(), "HH:mm") != 0) {
                mData.setEndTime(showTime);
            }
            setEndTime(mData.getOpenTime(), showTime);
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();
    }

    private void initViewModel() {
        // Scoped to the host activity, so the schedule list and network service are shared with
        // the screen that opened this fragment.
        mViewModel = new ViewModelProvider(activity).get(Activity8689wColorViewModel.class);
    }

    /**
     * Fills the screen from an existing entry or builds the defaults for a new one, then applies
     * the lamp mode either way.
     */
    private void initViewStatus() {
        if (mData != null) {
            String openTime = mData.getOpenTime();
            String closeTime = mData.getEndTime();
            // Runs before the open-time label is set, so a stored end earlier than the start shows
            // with the next-day wording.
            setEndTime(openTime, closeTime);
            binding.tvColorSetAppointOpenTime.setText(openTime);
            if (!TextUtils.isEmpty(mData.getWeek()))
                binding.tvColorSetAppointRepeatTime.setText(ScheduleUtils.getWeekdaysTextFromString(mData.getWeek()));
            // Assumes both stored times are non-null "HH:mm" strings; for example "07:30" sets
            // hour 7, minute 30 on the picker calendar, while a null or differently shaped value
            // throws here.
            String[] strings = openTime.split(":");
            mSelectDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(strings[0]));
            mSelectDate.set(Calendar.MINUTE, Integer.parseInt(strings[1]));
            strings = closeTime.split(":");
            mSelectClosingDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(strings[0]));
            mSelectClosingDate.set(Calendar.MINUTE, Integer.parseInt(strings[1]));
        } else {
            // New entry: the delete button is hidden, the entry is marked open, number "-1" tells
            // saveSettings to add rather than update, and lamp mode 0 is the default display.
            mData = new Device8621cColorSetBean.Sub();
            binding.tvColorSetAppointsDelete.setVisibility(View.GONE);
            mData.setIsOpen("1");
            mData.setNumber("-1");
            mData.setLampMode(0);
        }
        setLightMode(mData.getLampMode(), mData.getLampMode() == 0 ? getString(R.string.default_cur_light_display) : getString(R.string.individualization));
    }

    /**
     * Treats any of the three labels still showing the "please select" text as unset; in that case
     * a toast asks the user to finish and the save stops.
     */
    private boolean isAllSettings() {
        String please_select = getString(R.string.settings_please_select);
        if (!please_select.equals(binding.tvColorSetAppointOpenTime.getText().toString())
                && !please_select.equals(binding.tvColorSetAppointEndTime.getText().toString())
                && !please_select.equals(binding.tvColorSetAppointRepeatTime.getText().toString())) {
            return true;
        }
        getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
        return false;
    }

    /**
     * Wraps the entry to edit in the arguments; passing null opens the screen in add mode.
     */
    public static ColorSetAppointFragment newInstance(Device8621cColorSetBean.Sub appoint) {
        ColorSetAppointFragment fragment = new ColorSetAppointFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_8621C_COLOR_SET_APPOINT, appoint);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The overlap check runs before any request, so a conflicting entry is never sent;
     * filterAppoint shows the conflict dialog itself.
     */
    private void saveSettings() {
        boolean isAdd = "-1".equals(mData.getNumber());
        //判断时间是否重叠
        if (filterAppoint(mData, isAdd)) return;
        updateBlelLampSub(mData, isAdd);
    }

    /**
     * Draws the end label for a start/end pair; with no end nothing changes, and with no start the
     * end is shown as is.
     */
    private void setEndTime(String startTime, String endTime) {
        if (TextUtils.isEmpty(endTime)) return;
        if (!TextUtils.isEmpty(startTime)) {
            long span = DateUtils.getDiffSeconds(endTime, startTime, "HH:mm");
            // Equal times only raise a warning and leave the end label untouched; a negative span
            // puts the end inside the next-day string, and a positive one shows it plainly.
            if (span == 0) {
                getUiDelegate().showToastDialog(getString(R.string.start_and_end_time_conflict), ToastDialog.Type.WARN);
                return;
            } else if (span <= 0) {
                endTime = getString(R.string.next_day_placeholder, endTime);
            }
        }
        binding.tvColorSetAppointEndTime.setText(endTime);
    }

    /**
     * Stores the mode on the entry; for any non-zero mode it shows the custom panel and copies the
     * entry's R, G, B and W into both the sliders and their number labels, so the screen matches
     * the saved colour.
     */
    private void setLightMode(int options1, String item) {
        mData.setLampMode(options1);
        if (options1 == 0) {
            getUiDelegate().hideView(binding.llColorSetAppointLightMode);
        } else {
            getUiDelegate().showView(binding.llColorSetAppointLightMode);
            binding.csvColorSetAppointR.setProgress(mData.getR());
            binding.csvColorSetAppointG.setProgress(mData.getG());
            binding.csvColorSetAppointB.setProgress(mData.getB());
            binding.csvColorSetAppointBrightness.setProgress(mData.getW());
            binding.tvColorSetAppointR.setText(String.valueOf(mData.getR()));
            binding.tvColorSetAppointG.setText(String.valueOf(mData.getG()));
            binding.tvColorSetAppointB.setText(String.valueOf(mData.getB()));
            binding.tvColorSetAppointBrightness.setText(String.valueOf(mData.getW()));
        }
        binding.tvColorSetAppointLightMode.setText(item);
    }

    /**
     * Warns that the edited times clash with another entry, which the message names by its 1-based
     * place in the cached list; for example, the entry whose number is "5" at index 2 is shown as
     * "3". If no number matches, the raw number is used, and with an empty or missing list no
     * dialog appears.
     */
    private void showTimingLimitDialog(String number) {
        if (mViewModel.getSettingsLiveData().getValue() != null) {
            List<Device8621cColorSetBean.Sub> list = mViewModel.getSettingsLiveData().getValue().getRgbSub();
            if (!BaseFragment.isEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getNumber().equals(number)) {
                        number = String.valueOf(i + 1);
                        break;
                    }
                }
                new ConfirmDialog.Builder((BaseActivity) getActivity())
                        .setContent(getString(R.string.timing_conflict_tips, number))
                        .setConfirmText(getString(R.string.permission_disagree_confirm))
                        .setCancelText("")
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {

                            @Override
                            public void onConfirm(Dialog dialog) {
                                // Confirming leaves the editor without saving; the empty cancel
                                // text comes with a cancel path that only closes the dialog.
                                ScheduleUtils.removeFragmentWithAnimation(ColorSetAppointFragment.this);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * Sets the repeat days; the one-time and every-day buttons write fixed seven-day masks at
     * once, while the custom button hands the current mask to a separate activity.
     */
    private void showWeekDialog() {
        new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                .setDismissOnClick(true)
                .setListener((dialog, v) -> {
                    int id = v.getId();
                    if (id == R.id.bt_select_repetion_one) {
                        //单次
                        int[] weekArray = new int[]{0, 0, 0, 0, 0, 0, 0};
                        binding.tvColorSetAppointRepeatTime.setText(ScheduleUtils.buildWeekdaysText(weekArray));
                        mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(weekArray))));
                    } else if (id == R.id.bt_select_repetion_every_day) {
                        int[] weekArray = new int[]{1, 1, 1, 1, 1, 1, 1};
                        binding.tvColorSetAppointRepeatTime.setText(ScheduleUtils.buildWeekdaysText(weekArray));
                        mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(weekArray))));
                    } else if (id == R.id.bt_select_repetion_customize) {
                        //自定义周
                        Bundle bundle = new Bundle();
                        bundle.putIntArray("slectWeeks", ScheduleUtils.parseWeekBits(mData.getWeek()));
                        // The chosen days come back through onActivityResult under this fragment's
                        // request code.
                        readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, REQ_CODE_8621C_COLOR_SET_APPOINT, bundle);
                    } else if (id == R.id.bt_select_repetion_cancel) {
                        //取消
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Sends the edited entry under its existing number; the false flag sets up the map for an
     * update, while addBlbjLampSub builds the same map with true.
     */
    private void updateBlbjLampSub(Device8621cColorSetBean.Sub appoint) {
        Map<String, Object> map = mViewModel.createColorAppointMap(appoint, false);
        mViewModel.getNetworkService().updateLampSub2(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (null == response) return;

                        if (response.getRetCode() == 0) {
                            // The list is re-queried only after the success toast is dismissed, so
                            // the previous screen shows the saved change once this fragment is
                            // gone.
                            getUiDelegate().showToastDialog(getString(R.string.settings_success), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    mViewModel.queryBlbjLampEquipment();
                                    ScheduleUtils.removeFragmentWithAnimation(ColorSetAppointFragment.this);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Adds a new entry by first fetching the device's current list and giving the entry the next
     * free number, then sending it through the same update call.
     */
    public void addBlbjLampSub(Device8621cColorSetBean.Sub appoint) {
        Map<String, Object> body = mViewModel.createColorAppointMap(appoint, true);
        mViewModel.getNetworkService().queryBlbjLampEquipment(mViewModel.getDeviceId(), getHttpRequestTag())
                .flatMap(dataResponse -> {
                    if (dataResponse.getRetCode() == 0) {
                        String index = "0";
                        List<Device8621cColorSetBean.Sub> list = dataResponse.getResult().getRgbSub();
                        if (!ScheduleUtils.isListEmpty(list)) {
                            // Numbers are compared as integers, so "10" sorts after "9"; every
                            // number must parse as an int, or the sort throws.
                            Collections.sort(list, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.parseInt(o2.getNumber())));
                            // Takes the largest number plus one; for example, existing numbers 0,
                            // 2 and 5 give "6", and an empty list keeps "0".
                            index = String.valueOf(Integer.parseInt(list.get(list.size() - 1).getNumber()) + 1);
                        }
                        body.put("number", index);
                        return mViewModel.getNetworkService().updateLampSub2(body, getHttpRequestTag());
                    } else {
                        // A failed query becomes a synthetic response with retCode -1, so the
                        // chain still emits without sending the add and onSuccess skips the
                        // success path.
                        DataResponse<JSONObject> result = new DataResponse<>();
                        result.setRetCode(-1);
                        return Observable.just(result);
                    }
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (null == response) return;

                        if (response.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    mViewModel.queryBlbjLampEquipment();
                                    ScheduleUtils.removeFragmentWithAnimation(ColorSetAppointFragment.this);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Deletes the entry by number; it is reachable only for stored entries, because initViewStatus
     * hides the delete button in add mode.
     */
    public void deleteBlbyLampRgbw(String number) {
        mViewModel.getNetworkService().deleteLampSub(mViewModel.getDeviceId(), number, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), false, getString(R.string.deleting_room)) {

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (null == response) return;

                        if (response.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    mViewModel.queryBlbjLampEquipment();
                                    ScheduleUtils.removeFragmentWithAnimation(ColorSetAppointFragment.this);
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        // With no arguments mData stays null, and initViewStatus switches to add mode.
        if (getArguments() != null) {
            mData = getArguments().getParcelable(ARG_8621C_COLOR_SET_APPOINT);
        }
        // The brightness frame is hidden, and the "W" channel is dropped from the hint text to
        // match.
        getUiDelegate().hideView(binding.flColorSetAppointBrightness);
        binding.tv8621cChannelHint.setText(binding.tv8621cChannelHint.getText().toString().replace("W", ""));
        initLightMode();
        initPickView();
        initViewStatus();
        // The view model is attached last; nothing before it reads mViewModel, and the save,
        // delete and conflict paths that do read it run only on user action.
        initViewModel();
    }

    @Override
    public FragmentColorSetAppointBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentColorSetAppointBinding.inflate(inflater, container, false);
    }

    /**
     * Returns true when the entry shares at least one weekday with another entry and their time
     * ranges overlap; it then shows the conflict dialog. With no cached settings or list it
     * reports no conflict.
     */
    public boolean filterAppoint(Device8621cColorSetBean.Sub sub, boolean isAdd) {
        Device8686SettingsBean itemBean = mViewModel.getSettingsLiveData().getValue();
        if (itemBean == null || itemBean.getRgbSub() == null) return false;

        // Works on a copy, so the LiveData's list is left as it is while it is iterated.
        List<Device8621cColorSetBean.Sub> list = new ArrayList<>(itemBean.getRgbSub());
        int[] weekArray = ScheduleUtils.parseWeekBits(sub.getWeek());
        // A one-time entry (all seven bits clear) is compared as if it ran every day, so it
        // clashes with any entry whose times overlap.
        if (ScheduleUtils.reversedBitsToValue(weekArray) == 0)
            weekArray = new int[]{1, 1, 1, 1, 1, 1, 1};
        for (Device8621cColorSetBean.Sub ds : list) {
            // An add is compared with every entry; an edit skips the stored entry that has the
            // same number, so it cannot clash with itself.
            if (isAdd || !ds.getNumber().equals(sub.getNumber())) {
                int[] weekS = ScheduleUtils.parseWeekBits(ds.getWeek());
                if (ScheduleUtils.reversedBitsToValue(weekS) == 0)
                    weekS = new int[]{1, 1, 1, 1, 1, 1, 1};
                for (int i = 0; i < weekS.length; i++) {
                    // Days are matched position by position in the two parsed masks; the
                    // time-range test runs only on a day both masks set.
                    if (weekS[i] == 1 && weekArray[i] == 1 && ScheduleUtils.isTimeRangeOverlap(ds.getOpenTime(), ds.getEndTime(),
                            sub.getOpenTime(), sub.getEndTime())) {
                        showTimingLimitDialog(ds.getNumber());
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Starts every slider at 0 and paints it as a black-to-channel gradient (red, green, blue, and
     * white for brightness) before setLightMode loads the entry's values.
     */
    @Override
    public void initView() {
        binding.csvColorSetAppointR.setProgress(0);
        binding.csvColorSetAppointG.setProgress(0);
        binding.csvColorSetAppointB.setProgress(0);
        binding.csvColorSetAppointBrightness.setProgress(0);
        binding.csvColorSetAppointR.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black), ContextCompat.getColor(getContext(), R.color.color_FF0000)});
        binding.csvColorSetAppointG.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black), ContextCompat.getColor(getContext(), R.color.color_00FF00)});
        binding.csvColorSetAppointB.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black), ContextCompat.getColor(getContext(), R.color.color_0000FF)});
        binding.csvColorSetAppointBrightness.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black), ContextCompat.getColor(getContext(), R.color.white)});
    }

    @Override
    public boolean monitorBackKey() {
        // Claims the back key, so onBack runs and removes this fragment with its animation.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any result code; only a missing intent is ignored, and the returned mask then
        // replaces both the label and the entry's week.
        if (requestCode == REQ_CODE_8621C_COLOR_SET_APPOINT && data != null) {
            int[] weekRepetionArray = data.getIntArrayExtra("weekRepetionArray");
            binding.tvColorSetAppointRepeatTime.setText(ScheduleUtils.buildWeekdaysText(weekRepetionArray));
            mData.setWeek(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(weekRepetionArray)));
        }
    }

    @Override
    public void onBack() {
        ScheduleUtils.removeFragmentWithAnimation(ColorSetAppointFragment.this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {

        rxClickById(R.id.rl_color_set_appoint_light_mode).subscribe(o -> mOpvLightModeSelect.show());

        rxClickById(R.id.iv_color_set_appoints_back).subscribe(o -> ScheduleUtils.removeFragmentWithAnimation(ColorSetAppointFragment.this));

        // Deletes by the entry's number; the button is hidden for new entries, so "-1" is not sent
        // from here.
        rxClickById(R.id.tv_color_set_appoints_delete).subscribe(o -> deleteBlbyLampRgbw(mData.getNumber()));

        rxClickById(R.id.tv_color_set_appoint_save).subscribe(o -> {
            // The label check comes first, so an incomplete entry never reaches the overlap test
            // or the network.
            if (isAllSettings()) {
                saveSettings();
            }
        });

        binding.csvColorSetAppointR.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int index, int color) {

            }

            // The value is taken while the slider moves, so the label and mData.R always hold the
            // last position shown; the other three sliders work the same way.
            @Override
            public void onColorChanging(int index, int color) {
                binding.tvColorSetAppointR.setText(String.valueOf(color));
                mData.setR(color);
            }
        });
        binding.csvColorSetAppointG.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int index, int color) {

            }

            @Override
            public void onColorChanging(int index, int color) {
                binding.tvColorSetAppointG.setText(String.valueOf(color));
                mData.setG(color);
            }
        });
        binding.csvColorSetAppointB.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int index, int color) {

            }

            @Override
            public void onColorChanging(int index, int color) {
                binding.tvColorSetAppointB.setText(String.valueOf(color));
                mData.setB(color);
            }
        });
        binding.csvColorSetAppointBrightness.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int index, int color) {

            }

            @Override
            public void onColorChanging(int index, int color) {
                binding.tvColorSetAppointBrightness.setText(String.valueOf(color));
                mData.setW(color);
            }
        });

        // Reopens the picker on the last chosen or stored start so the user starts from the
        // current value.
        rxClickById(R.id.rl_color_set_appoint_open_time).subscribe(o -> {
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });
        rxClickById(R.id.rl_color_set_appoint_end_time).subscribe(o -> {
            mTpvClosingDate.setDate(mSelectClosingDate);
            mTpvClosingDate.show();
        });
        rxClickById(R.id.rl_color_set_appoint_repeat_time).subscribe(o -> showWeekDialog());
    }

    /**
     * Sends new entries (number "-1") through the add path, which gives them a number, and
     * existing ones through the update path.
     */
    public void updateBlelLampSub(Device8621cColorSetBean.Sub appoint, boolean isAdd) {
        if (isAdd) {
            addBlbjLampSub(appoint);
        } else {
            updateBlbjLampSub(appoint);
        }
    }
}
