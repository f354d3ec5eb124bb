/*
 * Shows one day's work records for the device whose "btAddress" comes from the fragment arguments,
 * loading them page by page from the server into a list. The date text view is the shared state:
 * the previous, next and picker handlers all parse it, and setSelectDate writes a new day there,
 * resets the page and queries. Responses are applied only if their day still matches that text;
 * page 1 replaces mDataList, and any non-empty page appends to it and advances mCurPage. The
 * adapter from initView must exist before a response arrives, because onSuccess notifies it.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6928;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import c.a.a.d.b;
import c.a.a.h.c_2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.a.f_2;
import com.scwang.smart.refresh.layout.c.h;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.Query6928WorkRecordsBean;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.util.common.DateUtils;
import com.pritarel.smarthome.util.common.RxSchedulers;
import com.pritarel.smarthome.ui.home.adapter.Device6928WorkRecordsAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Device6928WorkRecordsFragment extends BaseFragment {
    @BindView(R.id.tv_type_one_date)
    TextView tvDevice6928WorkRecordSelectDate;
    @BindView(R.id.srl_device_6928_work_record_list)
    SmartRefreshLayout srlDevice6928WorkRecordList;
    @BindView(R.id.rv_device_6928_work_record_list)
    RecyclerView rvDevice6928WorkRecordList;
    private Device6928WorkRecordsAdapter mDevice6928WorkRecordsAdapter;
    private String mBtAddress;
    /**
     * Null until initDayPickerDialog runs from initData, so showDayPicker depends on initData
     * having run first.
     */
    private c_2 mTpvDay;

    /**
     * Next page to request. It is reset to 1 for a new day or a refresh, and raised only after a
     * non-empty page arrives, so loading more after an empty page asks for the same page again.
     */
    private int mCurPage = 1;

    /**
     * Picker bounds: initData sets the start to year 2000, month 0, day 1 and the end to today.
     */
    Calendar mStartDate = Calendar.getInstance();
    Calendar mEndDate = Calendar.getInstance();

    // 数据集
    private List<Query6928WorkRecordsBean.RecordsListBean> mDataList = new ArrayList<>();

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_6928_work_records;
    }

    @Override
    public void handleMessage(Message message) {

    }

    private void onDatePicked(Date date, View v) {
        setSelectDate(date);
    }

    /**
     * 预览上一天日期
     */
    private void selectPreviousDay(Object o) throws Exception {
        // Works from the displayed text, not from a stored Date, so the text must stay in
        // "yyyy-MM-dd" form. Nothing here checks mStartDate as a lower limit.
        Date selectDate = DateUtils.parseDate(tvDevice6928WorkRecordSelectDate.getText()
                .toString().trim(), "yyyy-MM-dd");
        // 上一天毫秒数
        long getDiffYesLong = selectDate.getTime() - (86400 * 1000);
        //调用下方设置日期方法
        setSelectDate(DateUtils.millisToDate(getDiffYesLong, "yyyy-MM-dd"));
    }

    /**
     * 预览下一天日期
     */
    private void selectNextDay(Object o) throws Exception {
        String selectDateStr = tvDevice6928WorkRecordSelectDate.getText().toString().trim();
        // The text is compared with today's date string in the same format, so the view never
        // moves past today.
        if (selectDateStr.equals(DateUtils.getCurrentDate("yyyy-MM-dd"))) {
            return;
        }
        Date selectDate = DateUtils.parseDate(selectDateStr, "yyyy-MM-dd");
        // 下一天毫秒数
        long getDiffNextLong = selectDate.getTime() + (86400 * 1000);
        //调用下方设置日期方法
        setSelectDate(DateUtils.millisToDate(getDiffNextLong, "yyyy-MM-dd"));
    }

    private void showDayPicker(Object o) throws Exception {
        Date selectDate = DateUtils.parseDate(tvDevice6928WorkRecordSelectDate.getText()
                .toString().trim(), "yyyy-MM-dd");
        long dateTime = selectDate.getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.millisToDate(dateTime, "yyyy-MM-dd"));
        // Passes the displayed day to mTpvDay as a Calendar.
        mTpvDay.I(calendar);
        mTpvDay.x();
    }

    private void initDayPickerDialog() {
        // Dates chosen in the picker reach onDatePicked and then setSelectDate. mStartDate and
        // mEndDate are passed here, so initData fills them in before calling this.
        mTpvDay = new b(activity, (date, v) -> onDatePicked(date, v))
                .J(new boolean[]{true, true, true, false, false, false})
                .x(mStartDate, mEndDate)
                .l(mEndDate)
                .t(2.0F)
                .c(true)
                .b();
    }

    /**
     * The bundle must not be null, because initData calls getString on getArguments(); without
     * "btAddress" the request sends a null mac.
     */
    public static Device6928WorkRecordsFragment newFragment(Bundle arguments) {
        Device6928WorkRecordsFragment fragment = new Device6928WorkRecordsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private void queryRecordsByDay(String mac, String selectDateStr, int page) {
        // Sends three keys, mac, day and page, so the capacity is 3.
        Map<String, Object> map = new HashMap<>(3);
        map.put("mac", mac);
        map.put("day", selectDateStr);
        map.put("page", page);
        ApiClient.createService(Constant.SERVER_URL, ApiService.class)
                .queryDevice6928WorkRecords(map)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<Query6928WorkRecordsBean>>(activity, false) {
                    @Override
                    public void onFailure(int statusCode, String msg) {
                        super.onFailure(statusCode, msg);
                        // Both are finished because this one method serves refresh and load-more,
                        // and either may be running.
                        srlDevice6928WorkRecordList.finishRefresh();
                        srlDevice6928WorkRecordList.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query6928WorkRecordsBean> response) {
                        srlDevice6928WorkRecordList.finishRefresh();
                        srlDevice6928WorkRecordList.finishLoadMore();
                        // Only a zero retCode with a non-null result for the day still shown updates the list.
                        if (response.getRetCode() == 0 && response.getResult() != null
                                && selectDateStr.equals(tvDevice6928WorkRecordSelectDate.getText().toString().trim())) {
                            // Page 1 means a new day or a refresh, so old rows are cleared instead
                            // of kept.
                            if (page == 1) {
                                mDataList.clear();
                            }
                            List<Query6928WorkRecordsBean.RecordsListBean> recordsList = response.getResult().getRecordsList();
                            if (!BaseFragment.isEmpty(recordsList)) {
                                // This advances the field, not the page argument; the next
                                // load-more then asks for the following page.
                                mCurPage++;
                                mDataList.addAll(recordsList);
                            }
                            mDevice6928WorkRecordsAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void setSelectDate(Date date) {
        // A new day always starts again from the first page.
        mCurPage = 1;
        //选择日
        String dayTime = DateUtils.formatDate(date, "yyyy-MM-dd");
        //时间显示
        tvDevice6928WorkRecordSelectDate.setText(dayTime);
        // The text is set before the query so the date check in onSuccess accepts this response
        // and rejects late ones for the old day.
        queryRecordsByDay(mBtAddress, dayTime, mCurPage);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mBtAddress = getArguments().getString("btAddress");

        String currentTime = DateUtils.getCurrentDate("yyyy-MM-dd");
        String[] s = currentTime.split("-");
        mStartDate.set(2000, 0, 1);
        // Calendar months start at 0, so the parsed month is lowered by one. For "2024-03-05",
        // s[1] = "03" gives month 2.
        mEndDate.set(Integer.parseInt(s[0]), Integer.parseInt(s[1]) - 1, Integer.parseInt(s[2]));

        initDayPickerDialog();

        //根据日期设置预览
        tvDevice6928WorkRecordSelectDate.setText(currentTime);

        // mCurPage is still 1 here.
        queryRecordsByDay(mBtAddress, currentTime, mCurPage);
    }

    @Override
    public void initView() {
        rvDevice6928WorkRecordList.setLayoutManager(new LinearLayoutManager(activity));
        mDevice6928WorkRecordsAdapter = new Device6928WorkRecordsAdapter();
        // The adapter is given mDataList, which onSuccess fills before calling
        // notifyDataSetChanged.
        mDevice6928WorkRecordsAdapter.setData(mDataList);
        rvDevice6928WorkRecordList.setAdapter(mDevice6928WorkRecordsAdapter);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Each of the three click handlers reads the current date text when it runs.
        rxClickById(R.id.iv_type_one_left).D5(this::selectPreviousDay);
        rxClickById(R.id.iv_type_one_right).D5(this::selectNextDay);
        rxClickById(R.id.tv_type_one_date).D5(this::showDayPicker);
        srlDevice6928WorkRecordList.setOnRefreshLoadMoreListener(new h() {
            @Override
            public void e(@NonNull f_2 refreshlayout) {
                String dayTime = tvDevice6928WorkRecordSelectDate.getText().toString().trim();
                mCurPage = 1;
                queryRecordsByDay(mBtAddress, dayTime, mCurPage);
            }

            @Override
            public void k(@NonNull f_2 refreshlayout) {
                String dayTime = tvDevice6928WorkRecordSelectDate.getText().toString().trim();
                queryRecordsByDay(mBtAddress, dayTime, mCurPage);
            }
        });
    }
}
