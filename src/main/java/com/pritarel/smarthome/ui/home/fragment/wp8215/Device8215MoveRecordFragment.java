/*
 * Shows a device's movement record times as a list, queried from the server by day, by week or by
 * month. The arrow buttons, the date text with its picker dialog, and the week/month radio buttons
 * set dateType and start a query. Pull-to-refresh repeats the query for the current dateType.
 * Every query sends the device address taken from the activity intent. Each query callback fills
 * the shared mDataList, reverses its order, notifies the adapter and ends the refresh animation.
 * The selected day is kept both in selectDate and as the text of tvDeviceRecordSelectDate, and the
 * day-step handlers read the date back from that text.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8215;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import c.a.a.d.b;
import c.a.a.h.c_2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.a.f_2;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.RecordsDevice8215MoveBean;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.lib.util.DateUtils;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.ui.home.adapter.PhotoMoveRecordAdapter;
import com.pritarel.smarthome.view.recyclerView.AutoLoadRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Device8215MoveRecordFragment extends BaseFragment {

    @BindView(R.id.tv_type_two_date)
    TextView tvDeviceRecordSelectDate;
    @BindView(R.id.rg_type_two_week_month)
    RadioGroup rgDeviceRecordWeekMonth;
    @BindView(R.id.rb_type_two_week)
    RadioButton rbTypeTwoWeek;
    @BindView(R.id.rb_type_two_month)
    RadioButton rbTypeTwoMonth;
    @BindView(R.id.srl_record_info)
    SmartRefreshLayout srlRecordInfo;
    @BindView(R.id.rv_record_info)
    AutoLoadRecyclerView rvRecordInfo;

    /**
     * This is the earliest day the picker offers. initData sets it to the first day of 2000. Only
     * the year, month and day are set, so the time of day keeps the instance's creation time.
     */
    Calendar mStartDate = Calendar.getInstance();
    /**
     * This is the latest day the picker offers. initData pins it to today and also uses it as the
     * picker's starting value.
     */
    Calendar mEndDate = Calendar.getInstance();

    private String mBtAddress;
    /**
     * The day sent as "day" in by-day queries, formatted as yyyy-MM-dd. It is reused when a
     * refresh happens in day mode.
     */
    private String selectDate;//选取日期

    /**
     * onRefreshRecords uses this value to choose which query to repeat. Any value other than 1, 2
     * or 3 makes refresh only clear the list.
     */
    private int dateType = 1;// 查询类型 1:天 2:周 3:月  默认按天查询

    /**
     * The record times shown by the adapter. initView hands this list to the adapter, and the
     * callbacks change it and then call notifyDataSetChanged.
     */
    private List<String> mDataList = new ArrayList<>();

    private PhotoMoveRecordAdapter mPhotoMoveRecordAdapter;


    /**
     * This is the picker callback. The view argument is ignored, and the picked date goes through
     * the same path as the arrow buttons.
     */
    private void onDateSelected(Date date, View view) {
        setSelectDate(date);
    }


    /**
     * Steps back one day by parsing the displayed date, subtracting 24*60*60*1000 = 86,400,000 ms,
     * and reformatting. It also switches to day mode and unchecks week/month so the radio group
     * matches dateType. There is no lower bound, so it can go before mStartDate.
     */
    private void onPreviousDayClick(Object o) throws Exception {
        dateType = 1;
        rgDeviceRecordWeekMonth.clearCheck();
        //获取前一天时间
        long l = DateUtils.parseDate(tvDeviceRecordSelectDate.getText().toString().trim(), "yyyy-MM-dd").getTime();
        Date previousDay = DateUtils.millisToDate(l - 24 * 60 * 60 * 1000, "yyyy-MM-dd");
        setSelectDate(previousDay);
    }

    private void onNextDayClick(Object o) throws Exception {
        String s = tvDeviceRecordSelectDate.getText().toString().trim();
        // Stepping forward stops at today. The check compares the displayed text with today's date
        // as a string, so it relies on both using the same yyyy-MM-dd format.
        if (s.equals(DateUtils.getCurrentDate("yyyy-MM-dd"))) {
            return;
        }
        dateType = 1;
        rgDeviceRecordWeekMonth.clearCheck();
        long l = DateUtils.parseDate(s, "yyyy-MM-dd").getTime();
        Date nextDay = DateUtils.millisToDate(l + 24 * 60 * 60 * 1000, "yyyy-MM-dd");
        setSelectDate(nextDay);
    }

    /**
     * Switches to day mode and opens the picker set to the displayed date. The parse and reformat
     * round trip removes any time-of-day part before the date is passed to the picker.
     */
    private void onDateTextClick(Object o) throws Exception {
        rgDeviceRecordWeekMonth.clearCheck();
        dateType = 1;
        long l = DateUtils.parseDate(tvDeviceRecordSelectDate.getText().toString().trim(),
                "yyyy-MM-dd").getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.millisToDate(l, "yyyy-MM-dd"));
        mTpvDay.I(calendar);
        showDayPickerDialog();
    }

    /**
     * Clears the list and shows a notice before the week query runs. The week query callback only
     * appends, so this clearing stops old rows from staying. Without an address, only dateType
     * changes.
     */
    private void onWeekClick(Object o) throws Exception {
        dateType = 2;
        if (!TextUtils.isEmpty(mBtAddress)) {
            mDataList.clear();
            mPhotoMoveRecordAdapter.notifyDataSetChanged();
            //显示查询按周记录
            getUiDelegate().showMessage(getString(R.string.query_records_by_weeks));
            queryRecordsByWeek(mBtAddress);
        }
    }

    /**
     * This works the same way as onWeekClick, but queries by month. The clear here is what keeps
     * old rows out, because the month callback adds without clearing.
     */
    private void onMonthClick(Object o) throws Exception {
        dateType = 3;
        if (!TextUtils.isEmpty(mBtAddress)) {
            mDataList.clear();
            mPhotoMoveRecordAdapter.notifyDataSetChanged();
            //显示查询按月记录
            getUiDelegate().showMessage(getString(R.string.query_records_by_month));
            queryRecordsByMonth(mBtAddress);
        }
    }

    /**
     * The bundle is empty. The device address is read from the activity's intent in initData, not
     * from these arguments.
     */
    public static Device8215MoveRecordFragment newFragment() {
        Device8215MoveRecordFragment fragment;
        fragment = new Device8215MoveRecordFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_photo_move_record;
    }

    /**
     * This picker is built in initData and used by onDateTextClick and showDayPickerDialog, so it
     * is null until initData runs.
     */
    private c_2 mTpvDay;
    /**
     * Clears the list first because the week and month callbacks append rather than replace. If
     * the address is empty, nothing is cleared or queried.
     */
    private void onRefreshRecords(f_2 refreshLayout) {
        if (!TextUtils.isEmpty(mBtAddress)) {
            mDataList.clear();
            mPhotoMoveRecordAdapter.notifyDataSetChanged();
            switch (dateType) {
                case 1:
                    queryRecordsByDay(selectDate, mBtAddress);
                    break;
                case 2:
                    queryRecordsByWeek(mBtAddress);
                    break;
                case 3:
                    queryRecordsByMonth(mBtAddress);
                    break;
            }
        }
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * Requests one day's records with timeType 5, the address as "mac", the device time zone and
     * the selected day. The week query uses timeType 6 and the month query uses timeType 2, and
     * neither sends a day.
     */
    private void queryRecordsByDay(String selectDate, String address) {
        Map<String, Object> params = new HashMap<>(4);
        params.put("mac", address);
        params.put("timeType", 5);
        params.put("timeZone", DateUtils.getTimeZone(false, false));
        params.put("day", selectDate);

        ApiClient.createService(Constant.SERVER_URL, ApiService.class).queryDevice8215MoveRecords(params)
                .r0(RxSchedulers.applySchedulers())
                .r0(this.bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<RecordsDevice8215MoveBean>>(activity, false) {
                    @Override
                    public void onFailure(int code, String msg) {
                        srlRecordInfo.finishRefresh();
                    }

                    @Override
                    public void onSuccess(DataResponse<RecordsDevice8215MoveBean> data) {
                        // A non-zero retCode leaves the list unchanged and only stops the refresh.
                        // Any other failure takes the onFailure path, which also only stops the
                        // refresh.
                        if (data.getRetCode() == 0) {
                            // Unlike the week and month callbacks, this one clears the list
                            // itself, so a by-day reply replaces the list even when it was not
                            // started by refresh.
                            mDataList.clear();
                            if (data.getResult() != null && !isEmpty(data.getResult().getTime())) {
                                List<String> list = data.getResult().getTime();
                                mDataList.addAll(list);
                                // The reply's order is reversed for display. For example, a reply
                                // ordered a, b, c is shown as c, b, a.
                                Collections.reverse(mDataList);
                            } else {
                                //显示记录列表为空
                                getUiDelegate().showMessage(getString(R.string.records_list_null));
                            }
                            mPhotoMoveRecordAdapter.notifyDataSetChanged();
                        }
                        // This runs for every reply, successful or not, so the pull-to-refresh
                        // spinner never stays active.
                        srlRecordInfo.finishRefresh();
                    }
                });
    }

    private void queryRecordsByMonth(String address) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", address);
        params.put("timeType", 2);
        params.put("timeZone", DateUtils.getTimeZone(false, false));

        ApiClient.createService(Constant.SERVER_URL, ApiService.class).queryDevice8215MoveRecords(params)
                .r0(RxSchedulers.applySchedulers())
                .r0(this.bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<RecordsDevice8215MoveBean>>(activity, false) {
                    @Override
                    public void onFailure(int code, String msg) {
                        srlRecordInfo.finishRefresh();
                    }

                    @Override
                    public void onSuccess(DataResponse<RecordsDevice8215MoveBean> data) {
                        if (data.getRetCode() == 0) {
                            if (data.getResult() != null && !isEmpty(data.getResult().getTime())) {
                                List<String> list = data.getResult().getTime();
                                mDataList.addAll(list);
                                // This reverses the whole list, not only the appended part. That
                                // matches the reply only because onMonthClick and onRefreshRecords
                                // cleared the list before querying.
                                Collections.reverse(mDataList);
                                mPhotoMoveRecordAdapter.notifyDataSetChanged();
                            } else {
                                //显示记录列表为空
                                getUiDelegate().showMessage(getString(R.string.records_list_null));
                            }
                        }
                        srlRecordInfo.finishRefresh();
                    }
                });
    }

    private void queryRecordsByWeek(String address) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", address);
        params.put("timeType", 6);
        params.put("timeZone", DateUtils.getTimeZone(false, false));

        ApiClient.createService(Constant.SERVER_URL, ApiService.class).queryDevice8215MoveRecords(params)
                .r0(RxSchedulers.applySchedulers())
                .r0(this.bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<RecordsDevice8215MoveBean>>(activity, false) {
                    @Override
                    public void onFailure(int code, String msg) {
                        srlRecordInfo.finishRefresh();
                    }

                    @Override
                    public void onSuccess(DataResponse<RecordsDevice8215MoveBean> data) {
                        if (data.getRetCode() == 0) {
                            if (data.getResult() != null && !isEmpty(data.getResult().getTime())) {
                                List<String> list = data.getResult().getTime();
                                mDataList.addAll(list);
                                // As in the month query, the reverse covers all of mDataList, so
                                // this relies on the caller having cleared the list first.
                                Collections.reverse(mDataList);
                                mPhotoMoveRecordAdapter.notifyDataSetChanged();
                            } else {
                                //显示记录列表为空
                                getUiDelegate().showMessage(getString(R.string.records_list_null));
                            }
                        }
                        srlRecordInfo.finishRefresh();
                    }
                });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This assumes the hosting activity's intent carries extras. If the extras bundle were
        // missing, getString would throw a NullPointerException, and a missing key gives null,
        // which stops week, month and refresh queries.
        mBtAddress = getActivity().getIntent().getExtras().getString("btAddress");
        selectDate = DateUtils.getCurrentDate("yyyy-MM-dd");
        //初始化日期
        String[] dateStr = selectDate.split("-");
        mStartDate.set(2000, 0, 1);
        // Calendar months count from zero, so a "03" month part becomes Calendar month 2.
        mEndDate.set(Integer.parseInt(dateStr[0]), Integer.parseInt(dateStr[1]) - 1, Integer.parseInt(dateStr[2]));//固定年月日
        //格式化显示当前日期
        tvDeviceRecordSelectDate.setText(selectDate);
        //显示查询按天记录
        queryRecordsByDay(selectDate, mBtAddress);

        // Builds the day picker with onDateSelected as its callback, passing mStartDate and
        // mEndDate as its range and mEndDate as its initial value. The flags array is six booleans
        // with only the first three set true.
        mTpvDay = new b(getActivity(), (date, v) -> onDateSelected(date, v))
                .J(new boolean[]{true, true, true, false, false, false})
                .f(true)
                .x(mStartDate, mEndDate)
                .l(mEndDate)
                .t(2.0f)
                .c(true)
                .b();
    }


    @Override
    public void initView() {
        //准备自定义单选按钮
        if (Build.VERSION.SDK_INT < 21) {
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            rbTypeTwoWeek.setButtonDrawable(colorDrawable);
            rbTypeTwoMonth.setButtonDrawable(colorDrawable);
        }
        rvRecordInfo.setLayoutManager(new LinearLayoutManager(activity));
        mPhotoMoveRecordAdapter = new PhotoMoveRecordAdapter();
        rvRecordInfo.setAdapter(mPhotoMoveRecordAdapter);
        // The adapter is given mDataList once here. Afterwards the list is only cleared and
        // refilled in place, never replaced, so the adapter and this fragment keep sharing it.
        mPhotoMoveRecordAdapter.setData(mDataList);
    }

    /**
     * Each id is routed to its handler through rxClickById. The returned subscriptions are not
     * kept, which is why the CheckResult lint warning is suppressed.
     */
    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.iv_type_two_left)
                .D5(this::onPreviousDayClick);
        rxClickById(R.id.iv_type_two_right)
                .D5(this::onNextDayClick);
        rxClickById(R.id.tv_type_two_date)
                .D5(this::onDateTextClick);
        rxClickById(R.id.rb_type_two_week)
                .D5(this::onWeekClick);
        rxClickById(R.id.rb_type_two_month)
                .D5(this::onMonthClick);
        srlRecordInfo.setOnRefreshListener(this::onRefreshRecords);
    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * Every day change comes through here. It stores the date, updates the visible text that later
     * arrow clicks parse, and queries that day.
     */
    private void setSelectDate(Date date) {
        selectDate = DateUtils.formatDate(date, "yyyy-MM-dd");
        tvDeviceRecordSelectDate.setText(selectDate);
        queryRecordsByDay(selectDate, mBtAddress);
    }

    /**
     * If the picker provides a dialog, it is styled as a bottom sheet with zero side margins, a
     * slide animation and a 0.3 dim. It is shown with x() even when no dialog is returned.
     */
    private void showDayPickerDialog() {
        Dialog mDialog = mTpvDay.j();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mTpvDay.k().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3f);
            }
        }

        mTpvDay.x();
    }
}
