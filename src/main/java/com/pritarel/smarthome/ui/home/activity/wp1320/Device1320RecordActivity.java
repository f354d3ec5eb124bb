/*
 * Shows WP1320 records for one device, fetched from the server by day, by week or by month. The
 * device MAC comes from the "btAddress" intent extra, and all three queries send it as "mac". The
 * date text view holds the selected day. The previous and next arrows, the date field and the
 * picker callback all read or write that text, and setSelectDate keeps the text and the day query
 * in step. Each successful response replaces the contents of mDataList and refreshes the
 * RecyclerView adapter.
 */
package com.pritarel.smarthome.ui.home.activity.wp1320;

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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import c.a.a.d.b;
import c.a.a.h.c_2;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.Query1320RecordsBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.lib.util.DateUtils;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.ui.home.adapter.Wp1320RecordsAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * WP1320历史记录
 */
public class Device1320RecordActivity extends BaseActivity {

    /**
     * Shows the selected day as yyyy-MM-dd. The previous, next and date-field handlers parse this
     * text back with the same pattern, so it must keep that format.
     */
    @BindView(R.id.tv_type_two_date)
    TextView tvDevice1320RecordSelectDate;

    /**
     * The day handlers uncheck this group, so neither week nor month appears selected while a
     * single day is shown.
     */
    @BindView(R.id.rg_type_two_week_month)
    RadioGroup rgDevice1320RecordWeekMonth;

    @BindView(R.id.rb_type_two_week)
    RadioButton rbTypeTwoWeek;

    @BindView(R.id.rb_type_two_month)
    RadioButton rbTypeTwoMonth;

    @BindView(R.id.rv_device_1320_record_list)
    RecyclerView rvDevice1320RecordList;

    /**
     * Built in initData with onDateSelected as its callback. onDateFieldClick and
     * showDayPickerDialog use it, so they depend on initData having run.
     */
    private c_2 mTpvDay;

    private Wp1320RecordsAdapter mWp1320RecordsAdapter;
    /**
     * Both calendars are filled in initData and handed to the picker builder. mEndDate ends up
     * holding today's year, month and day.
     */
    Calendar mStartDate = Calendar.getInstance();
    Calendar mEndDate = Calendar.getInstance();
    /**
     * Handed to the adapter in initView. The query callbacks clear and refill this same list
     * before notifying the adapter.
     */
    private List<Query1320RecordsBean.RecordsListBean> mDataList = new ArrayList<>();
    /**
     * Device MAC read from the intent extras. The week and month handlers do nothing when it is
     * empty.
     */
    private String mBtAddress;

    @Override
    public void initData(Bundle savedInstanceState) {
        // getExtras() is dereferenced directly, so the launching intent must carry extras.
        mBtAddress = getIntent().getExtras().getString("btAddress");
        String date = DateUtils.getCurrentDate("yyyy-MM-dd");
        String[] split = date.split("-");
        mStartDate.set(2000, 0, 1);
        // The yyyy-MM-dd string is split at '-' and each part is parsed. One is subtracted from
        // the month because Calendar months are zero-based, so a month part of "03" becomes
        // Calendar month 2.
        mEndDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
        tvDevice1320RecordSelectDate.setText(date);
        // The first load uses today's date, matching the text just shown.
        queryRecordsByDay(date, mBtAddress);
        // The lambda forwards the picked Date to onDateSelected. The builder chain also receives
        // mStartDate and mEndDate.
        mTpvDay = new b(this, (date1, v) -> onDateSelected(date1, v))
                .J(new boolean[]{true, true, true, false, false, false})
                .x(mStartDate, mEndDate)
                .l(mEndDate)
                .t(2.0f)
                .c(true)
                .b();
    }

    @Override
    public void initView() {
        // Below API 21 the radio buttons get a transparent ColorDrawable as their button graphic,
        // so no default button graphic is drawn.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            rbTypeTwoWeek.setButtonDrawable(colorDrawable);
            rbTypeTwoMonth.setButtonDrawable(colorDrawable);
        }
        // The adapter gets mDataList only once, here. Later loads change that list's contents
        // instead of passing a new list.
        rvDevice1320RecordList.setLayoutManager(new LinearLayoutManager(this));
        mWp1320RecordsAdapter = new Wp1320RecordsAdapter();
        rvDevice1320RecordList.setAdapter(mWp1320RecordsAdapter);
        mWp1320RecordsAdapter.setData(mDataList);
    }

    /**
     * Each click stream is subscribed without keeping the returned Disposable, which is why
     * CheckResult is suppressed. The handlers declare throws Exception to fit RxJava's Consumer
     * signature.
     */
    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(R.id.iv_type_two_left).subscribe(this::onPrevDayClick);
        rxClickById(R.id.iv_type_two_right).subscribe(this::onNextDayClick);
        rxClickById(R.id.tv_type_two_date).subscribe(this::onDateFieldClick);
        rxClickById(R.id.rb_type_two_week).subscribe(this::onWeekRadioClick);
        rxClickById(R.id.rb_type_two_month).subscribe(this::onMonthRadioClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_1320_record;
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_1320_record;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * Picker callback. Only the Date is used and the View is ignored.
     */
    private void onDateSelected(Date date, View v) {
        setSelectDate(date);
    }

    /**
     * Moves back one day. It parses the shown text and subtracts 86,400,000 ms (24 × 60 × 60 ×
     * 1000, which fits in an int). The result then goes through setSelectDate, so both the text
     * and the query follow.
     */
    private void onPrevDayClick(Object o) throws Exception {
        rgDevice1320RecordWeekMonth.clearCheck();
        String dateString = tvDevice1320RecordSelectDate.getText().toString().trim();
        Date date = DateUtils.stringToDate(dateString, "yyyy-MM-dd");
        date = new Date(date.getTime() - 24 * 60 * 60 * 1000);
        Date selectDate = DateUtils.longToDate(date.getTime(), "yyyy-MM-dd");
        setSelectDate(selectDate);
    }

    /**
     * Moves forward one day. It returns without change when the shown text already equals today's
     * date, so this button never moves the selection past today.
     */
    private void onNextDayClick(Object o) throws Exception {
        rgDevice1320RecordWeekMonth.clearCheck();
        String currentDay = tvDevice1320RecordSelectDate.getText().toString().trim();
        if (currentDay.equals(DateUtils.getCurrentDate("yyyy-MM-dd"))) return;
        Date date = DateUtils.stringToDate(currentDay, "yyyy-MM-dd");
        date = new Date(date.getTime() + 24 * 60 * 60 * 1000);
        Date selectDate = DateUtils.longToDate(date.getTime(), "yyyy-MM-dd");
        setSelectDate(selectDate);
    }

    /**
     * Builds a Calendar from the shown day and hands it to mTpvDay. The dialog is then opened
     * through showDayPickerDialog.
     */
    private void onDateFieldClick(Object o) throws Exception {
        rgDevice1320RecordWeekMonth.clearCheck();
        String currentDay = tvDevice1320RecordSelectDate.getText().toString().trim();
        Date date = DateUtils.stringToDate(currentDay, "yyyy-MM-dd");
        long time = date.getTime();
        Date date1 = DateUtils.longToDate(time, "yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date1);
        mTpvDay.I(calendar);
        showDayPickerDialog();
    }

    /**
     * Week mode sends only the address and timeType 6, with no day. The radio button stays checked
     * until a day action clears the group.
     */
    private void onWeekRadioClick(Object o) throws Exception {
        if (!TextUtils.isEmpty(mBtAddress)) {
            getUiDelegate().showToast(getString(R.string.query_records_by_weeks));
            queryRecordsByWeek(mBtAddress);
        }
    }

    /**
     * Month mode sends only the address and timeType 2, so the selected day plays no part in this
     * query.
     */
    private void onMonthRadioClick(Object o) throws Exception {
        if (!TextUtils.isEmpty(mBtAddress)) {
            getUiDelegate().showToast(getString(R.string.query_records_by_month));
            queryRecordsByMonth(mBtAddress);
        }
    }

    /**
     * Loads one day's records by sending timeType 5 together with the day string.
     * bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so a late
     * response no longer reaches onSuccess. The week and month queries repeat these steps with
     * other params.
     */
    @SuppressLint("CheckResult")
    private void queryRecordsByDay(String day, String btAddress) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", btAddress);
        params.put("timeType", 5);
        params.put("day", day);

        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .query1320Records(params)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<Query1320RecordsBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<Query1320RecordsBean> dataResponse) {
                        // Only retCode 0 changes the list. Any other code leaves the previous rows
                        // on screen.
                        if (dataResponse.getRetCode() == 0) {
                            // Old rows are dropped first, so an empty result shows an empty list
                            // plus a toast rather than stale rows.
                            mDataList.clear();
                            Query1320RecordsBean result = dataResponse.getResult();
                            List<Query1320RecordsBean.RecordsListBean> recordsList = result.getRecordsList();
                            if (BaseActivity.isEmpty(recordsList)) {
                                getUiDelegate().showToast(getString(R.string.records_list_null));
                            } else {
                                mDataList.addAll(recordsList);
                            }
                            // The whole list is refreshed because its entire content may have
                            // changed.
                            mWp1320RecordsAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Same response handling as queryRecordsByDay. The only differences are timeType 2 and no day
     * parameter.
     */
    @SuppressLint("CheckResult")
    private void queryRecordsByMonth(String btAddress) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", btAddress);
        params.put("timeType", 2);
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .query1320Records(params)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<Query1320RecordsBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<Query1320RecordsBean> dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            mDataList.clear();
                            Query1320RecordsBean result = dataResponse.getResult();
                            List<Query1320RecordsBean.RecordsListBean> recordsList = result.getRecordsList();
                            if (BaseActivity.isEmpty(recordsList)) {
                                getUiDelegate().showToast(getString(R.string.records_list_null));
                            } else {
                                mDataList.addAll(recordsList);
                            }
                            mWp1320RecordsAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Same response handling as queryRecordsByDay. The only differences are timeType 6 and no day
     * parameter.
     */
    @SuppressLint("CheckResult")
    private void queryRecordsByWeek(String btAddress) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", btAddress);
        params.put("timeType", 6);

        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .query1320Records(params)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<Query1320RecordsBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<Query1320RecordsBean> dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            mDataList.clear();
                            Query1320RecordsBean result = dataResponse.getResult();
                            List<Query1320RecordsBean.RecordsListBean> recordsList = result.getRecordsList();
                            if (BaseActivity.isEmpty(recordsList)) {
                                getUiDelegate().showToast(getString(R.string.records_list_null));
                            } else {
                                mDataList.addAll(recordsList);
                            }
                            mWp1320RecordsAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * The only place that changes the selected day. It formats the date as yyyy-MM-dd, shows it
     * and starts the day query, which keeps the text and the list matched.
     */
    private void setSelectDate(Date date) {
        String dateString = DateUtils.dateToString(date, "yyyy-MM-dd");
        tvDevice1320RecordSelectDate.setText(dateString);
        queryRecordsByDay(dateString, mBtAddress);
    }

    /**
     * 弹出日期选择框
     */
    private void showDayPickerDialog() {
        // When mTpvDay.j() returns a dialog, the object from mTpvDay.k() gets full width, wrapped
        // height, bottom gravity and zero side margins. The dialog window gets the slide animation
        // style, bottom gravity and a 0.3 dim amount.
        Dialog dayPickerDialog = mTpvDay.j();
        if (dayPickerDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mTpvDay.k().setLayoutParams(params);
            Window dialogWindow = dayPickerDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3f);
            }
        }
        // Reached even when j() returned null. In that case the layout and window settings above
        // are skipped.
        mTpvDay.x();
    }
}
