/*
 * Shows one day's work records for a device, loaded from the server page by page. The device
 * address comes from the fragment arguments. The day is kept as yyyy-MM-dd text in the date label,
 * and that label is the single source every query reads: the arrows, the date picker,
 * pull-to-refresh and load-more all take the day from it, and setSelectDate writes it before
 * querying. mCurPage is the next page to request; it resets to 1 on each new day or refresh and
 * moves on only when a page returns records. Results build up in mDataList, which the adapter
 * displays.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6928;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.view.TimePickerView;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query6928WorkRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice6928WorkRecordsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Device6928WorkRecordsAdapter;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class Device6928WorkRecordsFragment extends BaseFragment<FragmentDevice6928WorkRecordsBinding> {
    /**
     * Next page number to request. It stays the same when a page comes back empty, so a further
     * load-more asks for that same page again.
     */
    private int mCurPage = 1;

    private String mBtAddress;

    /**
     * Bounds of the picker's selectable range, filled in initData before the picker is built.
     */
    Calendar mStartDate = Calendar.getInstance();
    Calendar mEndDate = Calendar.getInstance();
    private TimePickerView mTpvDay;

    private Device6928WorkRecordsAdapter mDevice6928WorkRecordsAdapter;
    /**
     * Records of the shown day, collected page after page. The list is cleared when page 1
     * arrives, later pages are appended, and the adapter is notified after each change.
     */
    private List<Query6928WorkRecordsBean.RecordsListBean> mDataList = new ArrayList<>();

    @Override
    public FragmentDevice6928WorkRecordsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice6928WorkRecordsBinding.inflate(inflater, container, false);
    }

    /**
     * Builds a day-only picker (year, month and day columns, no time columns) limited to
     * mStartDate..mEndDate and opened on mEndDate, so it must run after both bounds are set. A
     * picked day goes through setSelectDate, which resets paging the same way the arrows do.
     */
    private void initDayPickerDialog() {
        mTpvDay = new TimePickerBuilder(activity, (date, v) -> {
            setSelectDate(date);
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(mStartDate, mEndDate)
                .setDate(mEndDate)
                .setLineSpacingMultiplier(2.0F)
                .isAlphaGradient(true)
                .build();
    }

    public static Device6928WorkRecordsFragment newFragment(Bundle bundle) {
        Device6928WorkRecordsFragment fragment = new Device6928WorkRecordsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 查询 指定日期 的工作记录
     *
     * @param day 日期
     */
    private void queryRecordsByDay(String mac, String day, int page) {
        Map<String, Object> map = new HashMap<>(3);
        map.put("mac", mac);
        map.put("day", day);
        map.put("page", page);
        // Bound to DESTROY so a late response is dropped rather than touching the binding of a
        // destroyed fragment.
        RetrofitClient.getApiService().queryPmDurationRecords(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query6928WorkRecordsBean>>(activity, false) {
                    @Override
                    public void onBusinessError(int retCode, String retMsg) {
                        // Both indicators are stopped because this one callback serves both
                        // refresh and load-more; otherwise a failed request would leave the
                        // spinner running.
                        super.onBusinessError(retCode, retMsg);
                        binding.srlDevice6928WorkRecordList.finishRefresh();
                        binding.srlDevice6928WorkRecordList.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query6928WorkRecordsBean> data) {
                        binding.srlDevice6928WorkRecordList.finishRefresh();
                        binding.srlDevice6928WorkRecordList.finishLoadMore();
                        // A non-zero code or a null result leaves the list as it is; the
                        // indicators were already stopped above.
                        if (data.getRetCode() == 0 && data.getResult() != null) {
                            // A response for a day other than the one shown no longer applies.
                            if (!day.equals(recordSelectDateTypeOneBinding.tvTypeOneDate.getText().toString().trim())) {
                                return;
                            }
                            // Page 1 means a refresh or a new day, so it replaces the list; later
                            // pages append to it.
                            if (page == 1) {
                                mDataList.clear();
                            }
                            List<Query6928WorkRecordsBean.RecordsListBean> list = data.getResult().getRecordsList();
                            // Example: page 1 returns 20 records, so mCurPage becomes 2 and the
                            // next load-more asks for page 2. If page 2 is empty, mCurPage stays
                            // 2.
                            if (!isEmpty(list)) {
                                mCurPage++;
                                mDataList.addAll(list);
                            }
                            mDevice6928WorkRecordsAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * The label is written before querying so that the day check in onSuccess matches this
     * request.
     */
    private void setSelectDate(Date date) {
        mCurPage = 1;
        String dateStr = DateUtils.formatDate(date, "yyyy-MM-dd");
        recordSelectDateTypeOneBinding.tvTypeOneDate.setText(dateStr);
        queryRecordsByDay(mBtAddress, dateStr, mCurPage);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Expects the bundle given to newFragment to carry btAddress.
        mBtAddress = arguments.getString("btAddress");
        String today = DateUtils.formatNow("yyyy-MM-dd");
        String[] split = today.split("-");
        mStartDate.set(2000, 0, 1);
        // Calendar months start at 0, so a month part of "03" becomes 2. The upper bound is today,
        // so the picker cannot go past it.
        mEndDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
        initDayPickerDialog();
        // The screen starts on today, page 1.
        recordSelectDateTypeOneBinding.tvTypeOneDate.setText(today);
        queryRecordsByDay(mBtAddress, today, mCurPage);
    }

    @Override
    public void initView() {
        binding.rvDevice6928WorkRecordList.setLayoutManager(new LinearLayoutManager(activity));
        mDevice6928WorkRecordsAdapter = new Device6928WorkRecordsAdapter();
        mDevice6928WorkRecordsAdapter.setData(mDataList);
        binding.rvDevice6928WorkRecordList.setAdapter(mDevice6928WorkRecordsAdapter);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.iv_type_one_left).subscribe(o -> {
            String dateStr = recordSelectDateTypeOneBinding.tvTypeOneDate.getText().toString().trim();
            // One calendar day back. Going back has no lower bound here.
            Date date = DateUtils.parseDate(DateUtils.addDays(dateStr, "yyyy-MM-dd", -1), "yyyy-MM-dd");
            setSelectDate(date);
        });
        rxClickById(R.id.iv_type_one_right).subscribe(o -> {
            String dateStr = recordSelectDateTypeOneBinding.tvTypeOneDate.getText().toString().trim();
            // Compares the label text with today's text, so the right arrow stops at today,
            // matching the picker's upper bound.
            if (dateStr.equals(DateUtils.formatNow("yyyy-MM-dd"))) return;
            Date date = DateUtils.parseDate(DateUtils.addDays(dateStr, "yyyy-MM-dd", 1), "yyyy-MM-dd");
            setSelectDate(date);
        });
        rxClickById(R.id.tv_type_one_date).subscribe(o -> {
            String dateStr = recordSelectDateTypeOneBinding.tvTypeOneDate.getText().toString().trim();
            // The label is parsed, then passed through millis and the same pattern before it
            // becomes the picker's preselected day, so the picker opens on the day shown rather
            // than on today.
            Date date = DateUtils.parseDate(dateStr, "yyyy-MM-dd");
            long timeMillis = date.getTime();
            Date todayDate = DateUtils.getDateFromMillis(timeMillis, "yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(todayDate);
            mTpvDay.setDate(calendar);
            mTpvDay.show();
        });
        binding.srlDevice6928WorkRecordList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                String dateStr = recordSelectDateTypeOneBinding.tvTypeOneDate.getText().toString().trim();
                // Requests mCurPage, which is already one past the last page that returned
                // records.
                queryRecordsByDay(mBtAddress, dateStr, mCurPage);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                String dateStr = recordSelectDateTypeOneBinding.tvTypeOneDate.getText().toString().trim();
                // Reset before the query so that onSuccess clears the list instead of appending to
                // it.
                mCurPage = 1;
                queryRecordsByDay(mBtAddress, dateStr, mCurPage);
            }
        });
    }
}
