/*
 * Shows a device's move records in a list, queried from the server by day, by week or by month,
 * and refreshed by pulling down. initData reads the "btAddress" extra from the host activity's
 * intent, queries today's records and builds a date picker limited to the first day of 2000
 * through today. The day arrows, the date label and the picker all lead into setSelectDate, which
 * updates the label and runs the day query again. The week and month buttons set dateType, so a
 * pull-to-refresh repeats whichever query mode is current. Every query writes into mDataList, the
 * one list given to the adapter in initView, and each success or business error ends the refresh
 * spinner.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8215;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.view.TimePickerView;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.RecordsDevice8215MoveBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevicePhotoMoveRecordBinding;
import com.pritarel.smarthome.core.ui.home.adapter.PhotoMoveRecordAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Device8215MoveRecordFragment extends BaseFragment<FragmentDevicePhotoMoveRecordBinding> {
    private String mBtAddress;
    Calendar mStartDate = Calendar.getInstance();
    Calendar mEndDate = Calendar.getInstance();
    /**
     * Query mode: 1 is day, 2 is week, 3 is month. The refresh listener switches on it to choose
     * which query to repeat, and the day controls set it back to 1.
     */
    private int dateType = 1;
    /**
     * The day currently shown, as yyyy-MM-dd; the day-mode refresh queries with this value.
     */
    private String selectDate;
    private PhotoMoveRecordAdapter mPhotoMoveRecordAdapter;
    private TimePickerView mTpvDay;
    /**
     * This is the list handed to the adapter in initView, so each query clears or fills it in
     * place and then notifies the adapter.
     */
    private List<String> mDataList = new ArrayList<>();

    @Override
    public FragmentDevicePhotoMoveRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevicePhotoMoveRecordBinding.inflate(inflater, container, false);
    }

    public static Device8215MoveRecordFragment newFragment() {
        Device8215MoveRecordFragment fragment = new Device8215MoveRecordFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        // The address comes from the host activity's intent, not from this fragment's arguments,
        // which newFragment leaves empty.
        Intent intent = getActivity().getIntent();
        Bundle extras = intent.getExtras();
        mBtAddress = extras.getString("btAddress");
        selectDate = DateUtils.formatNow("yyyy-MM-dd");
        // Splitting today's yyyy-MM-dd string gives year, month and day. Calendar months start at
        // zero, so a month field of "03" becomes Calendar month 2.
        String[] split = selectDate.split("-");
        // The picker's lower bound is month 0 (January), day 1 of the year 2000.
        mStartDate.set(2000, 0, 1);
        mEndDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(selectDate);
        // Today's records load right away; the picker built below is only needed once the date
        // label is clicked.
        queryRecordsByDay(selectDate, mBtAddress);
        // The picker shows only year, month and day columns, is bounded from mStartDate to today
        // and opens on today; a confirmed pick goes through setSelectDate.
        mTpvDay = new TimePickerBuilder(getActivity(), (date, v) -> {
            setSelectDate(date);
        }).setType(new boolean[]{true, true, true, false, false, false}).isDialog(true).setRangDate(mStartDate, mEndDate).setDate(mEndDate).setLineSpacingMultiplier(2.0f).isAlphaGradient(true).build();
    }

    /**
     * 按天查询
     */
    private void queryRecordsByDay(String date, String mac) {
        // Four parameters, hence the capacity of 4. The day query sends timeType 5 together with a
        // "day" value, while the week and month queries send 6 and 2 and no day.
        Map<String, Object> params = new HashMap<>(4);
        params.put("mac", mac);
        params.put("timeType", 5);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        params.put("day", date);
        RetrofitClient.getApiService().queryMoveRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<RecordsDevice8215MoveBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<RecordsDevice8215MoveBean> dataResponse) {
                        // A non-zero retCode leaves the list untouched, and the spinner is still
                        // finished below.
                        if (dataResponse.getRetCode() == 0) {
                            mDataList.clear();
                            // The list is cleared first, so the reverse covers only this day's
                            // rows; for example [a, b, c] from the server is shown as [c, b, a].
                            if (dataResponse.getResult() != null && !isEmpty(dataResponse.getResult().getTime())) {
                                List<String> dataList = dataResponse.getResult().getTime();
                                mDataList.addAll(dataList);
                                Collections.reverse(mDataList);
                            } else {
                                getUiDelegate().showShortToast(getString(R.string.records_list_null));
                            }
                            // The adapter is notified even when the result is empty, so rows from
                            // the day shown before disappear after the clear.
                            mPhotoMoveRecordAdapter.notifyDataSetChanged();
                        }
                        // Reached for every successful response, including a non-zero retCode, so
                        // the pull-down spinner stops either way.
                        binding.srlRecordInfo.finishRefresh();
                    }

                    @Override
                    public void onBusinessError(int errorCode, String message) {
                        binding.srlRecordInfo.finishRefresh();
                    }
                });
    }

    private void showDayPickerDialog() {
        Dialog mDialog = mTpvDay.getDialog();
        //弹出框参数
        if (mDialog != null) {
            // Full width, zero side margins and pinned to the bottom; together with the window
            // gravity set below, the picker opens as a bottom sheet.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mTpvDay.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                //修改动画样式
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                //改成Bottom,底部显示
                dialogWindow.setGravity(Gravity.BOTTOM);
                // The content behind the dialog is dimmed at 0.3.
                dialogWindow.setDimAmount(0.3f);
            }
        }
        mTpvDay.show();
    }


    /**
     * 按星期查询
     */
    private void queryRecordsByWeek(String mac) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", mac);
        params.put("timeType", 6);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        RetrofitClient.getApiService().queryMoveRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<RecordsDevice8215MoveBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<RecordsDevice8215MoveBean> dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            // Unlike the day query, this does not clear mDataList here; the week
                            // button and the refresh listener clear it before calling, so the
                            // reverse only affects the new rows. The adapter is notified only when
                            // rows arrived.
                            if (dataResponse.getResult() != null && !isEmpty(dataResponse.getResult().getTime())) {
                                List<String> dataList = dataResponse.getResult().getTime();
                                mDataList.addAll(dataList);
                                Collections.reverse(mDataList);
                                mPhotoMoveRecordAdapter.notifyDataSetChanged();
                            } else {
                                getUiDelegate().showShortToast(getString(R.string.records_list_null));
                            }
                        }
                        binding.srlRecordInfo.finishRefresh();
                    }

                    @Override
                    public void onBusinessError(int errorCode, String message) {
                        binding.srlRecordInfo.finishRefresh();
                    }
                });
    }

    /**
     * 按月查询
     */
    private void queryRecordsByMonth(String mac) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", mac);
        params.put("timeType", 2);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        RetrofitClient.getApiService().queryMoveRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<RecordsDevice8215MoveBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<RecordsDevice8215MoveBean> dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            // Handled the same way as the week query: the callers clear the list
                            // first, and an empty result shows a toast instead of notifying.
                            if (dataResponse.getResult() != null && !isEmpty(dataResponse.getResult().getTime())) {
                                List<String> dataList = dataResponse.getResult().getTime();
                                mDataList.addAll(dataList);
                                Collections.reverse(mDataList);
                                mPhotoMoveRecordAdapter.notifyDataSetChanged();
                            } else {
                                getUiDelegate().showShortToast(getString(R.string.records_list_null));
                            }
                        }
                        binding.srlRecordInfo.finishRefresh();
                    }

                    @Override
                    public void onBusinessError(int errorCode, String message) {
                        binding.srlRecordInfo.finishRefresh();
                    }
                });
    }

    /**
     * 设置时间
     */
    private void setSelectDate(Date date) {
        // Every day change comes through here, which keeps selectDate, the label text and the day
        // query in step.
        selectDate = DateUtils.formatDate(date, "yyyy-MM-dd");
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(selectDate);
        queryRecordsByDay(selectDate, mBtAddress);
    }

    @Override
    public void initView() {
        binding.rvRecordInfo.setLayoutManager(new LinearLayoutManager(activity));
        mPhotoMoveRecordAdapter = new PhotoMoveRecordAdapter();
        binding.rvRecordInfo.setAdapter(mPhotoMoveRecordAdapter);
        // The adapter gets mDataList itself, so later query callbacks only fill it and call
        // notifyDataSetChanged.
        mPhotoMoveRecordAdapter.setData(mDataList);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Steps back one calendar day from the label's date. It also switches to day mode and
        // unchecks week/month.
        rxClickById(R.id.iv_type_two_left).subscribe(v -> {
            dateType = 1;
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            // The date is read from the label text, which setSelectDate keeps equal to selectDate.
            // It is parsed, shifted by -1 day and parsed back to a Date.
            setSelectDate(DateUtils.parseDate(DateUtils.addDays(recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim(), "yyyy-MM-dd", -1), "yyyy-MM-dd"));
        });

        rxClickById(R.id.iv_type_two_right).subscribe(v -> {
            String day = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            // A string comparison with today's yyyy-MM-dd stops forward steps at today, which
            // matches the picker's end date.
            if (day.equals(DateUtils.formatNow("yyyy-MM-dd"))) {
                return;
            }
            dateType = 1;
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            setSelectDate(DateUtils.parseDate(DateUtils.addDays(day, "yyyy-MM-dd", 1), "yyyy-MM-dd"));
        });

        rxClickById(R.id.tv_type_two_date).subscribe(v -> {
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            dateType = 1;
            String time_value = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            // The label text is turned into millis and back into a Date set on the picker, so the
            // dialog opens on the day shown rather than on today.
            Date shownDate = DateUtils.parseDate(time_value, "yyyy-MM-dd");
            long millis = shownDate.getTime();
            Calendar calendar = Calendar.getInstance();
            Date pickerDate = DateUtils.getDateFromMillis(millis, "yyyy-MM-dd");
            calendar.setTime(pickerDate);
            mTpvDay.setDate(calendar);
            showDayPickerDialog();
        });
        rxClickById(R.id.rb_type_two_week).subscribe(v -> {
            // The list is cleared and the adapter notified before the request, so old rows vanish
            // while it runs. Without an address, dateType still changes but nothing is queried.
            dateType = 2;
            if (!TextUtils.isEmpty(mBtAddress)) {
                mDataList.clear();
                mPhotoMoveRecordAdapter.notifyDataSetChanged();
                getUiDelegate().showShortToast(getString(R.string.query_records_by_weeks));
                queryRecordsByWeek(mBtAddress);
            }
        });
        rxClickById(R.id.rb_type_two_month).subscribe(v -> {
            dateType = 3;
            if (!TextUtils.isEmpty(mBtAddress)) {
                mDataList.clear();
                mPhotoMoveRecordAdapter.notifyDataSetChanged();
                getUiDelegate().showShortToast(getString(R.string.query_records_by_month));
                queryRecordsByMonth(mBtAddress);
            }
        });
        // The refresh repeats the query for the current dateType, and day mode reuses selectDate.
        // The list is emptied first because the week and month callbacks add to it without
        // clearing.
        binding.srlRecordInfo.setOnRefreshListener(refreshLayout -> {
            if (!TextUtils.isEmpty(mBtAddress)) {
                mDataList.clear();
                mPhotoMoveRecordAdapter.notifyDataSetChanged();
                switch (dateType) {
                    case 2:
                        queryRecordsByWeek(mBtAddress);
                        break;
                    case 3:
                        queryRecordsByMonth(mBtAddress);
                        break;
                    case 1:
                        queryRecordsByDay(selectDate, mBtAddress);
                        break;
                }
            }
        });
    }
}
