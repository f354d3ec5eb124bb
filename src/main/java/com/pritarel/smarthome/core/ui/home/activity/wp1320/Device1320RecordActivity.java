/*
 * Shows a device's records in a list, fetched from the server for one chosen day or for the week
 * or month query. The date text view holds the chosen day. The arrows and the date click read that
 * text, and every change of day goes through setSelectDate, which writes the text and queries
 * again. All three query methods refill the same mDataList, which is handed to the adapter in
 * initView, and then notify the adapter. Subscriptions are bound to the DESTROY event, so
 * responses arriving after the activity ends are dropped.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp1320;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.view.TimePickerView;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query1320RecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.ActivityDevice1320RecordBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp1320RecordsAdapter;


import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Device1320RecordActivity extends BaseActivity<ActivityDevice1320RecordBinding> {

    /**
     * bt_address 设备唯一标识符
     */
    private String mBtAddress;


    /**
     * Day-only picker built in initData. Its selection callback feeds setSelectDate, and it is
     * limited to the range from mStartDate to mEndDate.
     */
    private TimePickerView mTpvDay;

    private Wp1320RecordsAdapter mWp1320RecordsAdapter;

    /**
     * Bounds for the picker. mStartDate is fixed in initData and mEndDate is set to today, so no
     * future day can be picked.
     */
    Calendar mStartDate = Calendar.getInstance();
    Calendar mEndDate = Calendar.getInstance();
    /**
     * Backing list for the adapter. Each successful query clears and refills it rather than
     * reassigning it, so the reference passed to the adapter in initView stays the one that
     * changes.
     */
    private List<Query1320RecordsBean.RecordsListBean> mDataList = new ArrayList<>();


    @Override
    public ActivityDevice1320RecordBinding createViewBinding() {
        return ActivityDevice1320RecordBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_1320_record;
    }

    @Override
    public void initData(Bundle bundle) {
        // getExtras() must be non-null here. A missing "btAddress" key leaves mBtAddress null,
        // which the week and month buttons check for.
        mBtAddress = getIntent().getExtras().getString("btAddress");
        String formatNow = DateUtils.formatNow("yyyy-MM-dd");

        // Splits the "yyyy-MM-dd" string into year, month and day parts. Calendar months are
        // zero-based, so a month part of 3 becomes index 2 below.
        String[] split = formatNow.split("-");

        mStartDate.set(2000, 0, 1);
        mEndDate.set(Integer.parseInt(split[0]),Integer.parseInt(split[1]) - 1,Integer.parseInt(split[2]));


        binding.includeRecordSelectDateTypeTwo.tvTypeTwoDate.setText(formatNow);
        // The first load queries today directly; later day changes come through setSelectDate.
        queryRecordsByDay(formatNow, mBtAddress);

        // The boolean array enables only the year, month and day columns. setDate(mEndDate) makes
        // the picker open on today until a date click loads the shown day into it.
        mTpvDay = new TimePickerBuilder(this, (d, v) -> setSelectDate(d))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(mStartDate,mEndDate)
                .setDate(mEndDate)
                .setLineSpacingMultiplier(2.0f)
                .isDialog(true)
                .build();


    }


    @Override
    public void initView() {
        binding.rvDevice1320RecordList.setLayoutManager(new LinearLayoutManager(this));
        mWp1320RecordsAdapter = new Wp1320RecordsAdapter();
        binding.rvDevice1320RecordList.setAdapter(mWp1320RecordsAdapter);
        // Handing the list over before any response arrives means the query callbacks only need to
        // change it in place and call notifyDataSetChanged.
        mWp1320RecordsAdapter.setData(mDataList);

    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {

        //日期向前
        rxClickById(R.id.iv_type_two_left).subscribe(o -> {
            // Clearing the week/month radio check marks that the list now shows a single day.
            binding.includeRecordSelectDateTypeTwo.rgTypeTwoWeekMonth.clearCheck();
            String dateString = binding.includeRecordSelectDateTypeTwo.tvTypeTwoDate.getText().toString().trim();
            // Steps back one calendar day in the local time zone.
            setSelectDate(DateUtils.parseDate(DateUtils.addDays(dateString, "yyyy-MM-dd", -1), "yyyy-MM-dd"));

        });


        //日期向后
        rxClickById(R.id.iv_type_two_right).subscribe(o -> {
            // Same clearing as the back arrow, so a day view never shows week or month as
            // selected.
            binding.includeRecordSelectDateTypeTwo.rgTypeTwoWeekMonth.clearCheck();
            String dateString = binding.includeRecordSelectDateTypeTwo.tvTypeTwoDate.getText().toString().trim();
            String formatNow = DateUtils.formatNow("yyyy-MM-dd");
            // Stops at today by comparing the shown text with today's formatted string. Both use
            // yyyy-MM-dd, so this exact text match is enough.
            if (dateString.equals(formatNow)) {
                return;
            }
            // Steps forward by one calendar day.
            setSelectDate(DateUtils.parseDate(DateUtils.addDays(dateString, "yyyy-MM-dd", 1), "yyyy-MM-dd"));
        });


        rxClickById(R.id.tv_type_two_date).subscribe(o -> {
            binding.includeRecordSelectDateTypeTwo.rgTypeTwoWeekMonth.clearCheck();
            String dateString = binding.includeRecordSelectDateTypeTwo.tvTypeTwoDate.getText().toString().trim();
            // Round-trips the shown text through milliseconds back to a Date, then loads it into a
            // Calendar. The picker then opens on the day currently displayed rather than on the
            // last one picked.
            long date = DateUtils.parseDate(dateString, "yyyy-MM-dd").getTime();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateUtils.getDateFromMillis(date, "yyyy-MM-dd"));
            mTpvDay.setDate(calendar);
            showDayPickerDialog();
        });


        rxClickById(R.id.rb_type_two_week).subscribe(o -> {
            // Week and month queries need a device address. With none, the click does nothing, not
            // even the toast.
            if (!TextUtils.isEmpty(mBtAddress)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_weeks));
                queryRecordsByWeek(mBtAddress);
            }
        });

        rxClickById(R.id.rb_type_two_month).subscribe(o -> {
            if (!TextUtils.isEmpty(mBtAddress)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_month));

                queryRecordsByMonth(mBtAddress);
            }
        });
    }


    /**
     * 通过日期查询
     */
    private void queryRecordsByDay(String day, String mac) {
        // Sends mac, timeType 5 and the day string. The other two queries differ only in their
        // timeType and in sending no day.
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", mac);
        params.put("timeType", 5);
        params.put("day", day);

        RetrofitClient.getApiService().queryMedicineRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query1320RecordsBean>>(this, false) {

                    @Override
                    public void onSuccess(DataResponse<Query1320RecordsBean> response) {
                        // Only retCode 0 touches the list; any other code leaves the previous
                        // records showing. An empty list clears the display and shows a toast
                        // instead of rows.
                        if (response.getRetCode() == 0) {
                            mDataList.clear();
                            List<Query1320RecordsBean.RecordsListBean> list = response.getResult().getRecordsList();
                            if (isEmpty(list)) {
                                getUiDelegate().showShortToast(getString(R.string.records_list_null));
                            } else {
                                mDataList.addAll(list);
                            }
                            mWp1320RecordsAdapter.notifyDataSetChanged();
                        }


                    }
                });
    }


    /**
     * 通过月查询
     */
    private void queryRecordsByMonth(String mac) {
        // Same flow as the day query, with timeType 2 and no day. The result replaces whatever the
        // list held, including day records.
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", mac);
        params.put("timeType", 2);
        RetrofitClient.getApiService().queryMedicineRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query1320RecordsBean>>(this, false) {

                    @Override
                    public void onSuccess(DataResponse<Query1320RecordsBean> response) {
                        if (response.getRetCode() == 0) {
                            mDataList.clear();
                            List<Query1320RecordsBean.RecordsListBean> list = response.getResult().getRecordsList();
                            if (isEmpty(list)) {
                                getUiDelegate().showShortToast(getString(R.string.records_list_null));
                            } else {
                                mDataList.addAll(list);
                            }
                            mWp1320RecordsAdapter.notifyDataSetChanged();
                        }

                    }
                });

    }


    /**
     * 通过星期查询
     */
    private void queryRecordsByWeek(String mac) {
        // timeType 6 with no day; the success handling matches the other two queries.
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", mac);
        params.put("timeType", 6);
        RetrofitClient.getApiService().queryMedicineRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query1320RecordsBean>>(this, false) {

                    @Override
                    public void onSuccess(DataResponse<Query1320RecordsBean> response) {
                        if (response.getRetCode() == 0) {
                            mDataList.clear();
                            List<Query1320RecordsBean.RecordsListBean> list = response.getResult().getRecordsList();
                            if (isEmpty(list)) {
                                getUiDelegate().showShortToast(getString(R.string.records_list_null));
                            } else {
                                mDataList.addAll(list);
                            }
                            mWp1320RecordsAdapter.notifyDataSetChanged();
                        }

                    }
                });
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }


    /**
     * 设置日期
     */
    private void setSelectDate(Date date) {
        // Single path for changing the day. It formats the date to yyyy-MM-dd, writes the text
        // view that the arrows and the date click read back, then queries that day.
        String defaultDate = DateUtils.formatDate(date, "yyyy-MM-dd");
        binding.includeRecordSelectDateTypeTwo.tvTypeTwoDate.setText(defaultDate);
        queryRecordsByDay(defaultDate, mBtAddress);
    }


    private void showDayPickerDialog() {
        Dialog mDialog = mTpvDay.getDialog();
        if (mDialog != null) {
            // Stretches the picker container to full width at the bottom, with zero side margins,
            // so it sits along the bottom edge.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mTpvDay.getDialogContainerLayout().setLayoutParams(params);

            // The window may be null, in which case styling is skipped. A dim amount of 0.3 leaves
            // the screen behind the picker partly visible.
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        // show() runs even when there is no dialog; only the layout changes are skipped then.
        mTpvDay.show();
    }
}
