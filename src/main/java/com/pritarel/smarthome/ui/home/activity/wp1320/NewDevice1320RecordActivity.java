/*
 * Shows device records for one day at a time, with the day held as "yyyy-MM-dd" text in
 * tvDevice1320RecordSelectDate, which acts as the screen's shared state. initData seeds that text
 * with today, builds the view model from the btAddress extra and that date, and subscribes to its
 * load status and paged list. The arrows step the date by one day, the date label opens a dialog
 * to pick one, and pull-to-refresh reloads the current day. Each path ends in refreshData, which
 * hands the new date to the view model and resubscribes, while the paged list feeds the adapter.
 */
package com.pritarel.smarthome.ui.home.activity.wp1320;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import c.a.a.d.b;
import c.a.a.h.c_2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.c.g;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.library.util.DateUtils;
import com.pritarel.smarthome.repository.model.LoadResult;
import com.pritarel.smarthome.repository.model.LoadStatus;
import com.pritarel.smarthome.ui.home.adapter.Device1320NewRecordAdapter;
import com.pritarel.smarthome.viewmodel.wp1320.Device1320MedicineRecordsViewModel;

import e.b.a.d_2;

import java.util.Calendar;
import java.util.Date;

public class NewDevice1320RecordActivity extends BaseActivity implements View.OnClickListener {
    private Device1320NewRecordAdapter adapter;

    @BindView(R.id.rg_type_two_week_month)
    RadioGroup rgDevice1320RecordWeekMonth;

    @BindView(R.id.rv_device_1320_record_list)
    RecyclerView rvDevice1320RecordList;

    @BindView(R.id.srl_record_info)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_type_two_date)
    TextView tvDevice1320RecordSelectDate;
    @BindView(R.id.iv_type_two_right)
    View dateRightIv;
    @BindView(R.id.iv_type_two_left)
    View dateLeftIv;
    private Device1320MedicineRecordsViewModel viewModel;
    /**
     * Built once in initTimeRelation and reused every time the date label is tapped.
     */
    private c_2 mTpvDay;
    private String mBtAddress;
    /**
     * Set in initTimeRelation, with mEndDate holding today, and handed to the date dialog builder
     * there.
     */
    Calendar mStartDate = Calendar.getInstance();
    Calendar mEndDate = Calendar.getInstance();

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_device_1320_record;
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_1320_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A fresh launch takes the address from the intent extras; after recreation it comes from
        // the bundle written in onSaveInstanceState, so both must use the same key.
        if (savedInstanceState == null) {
            this.mBtAddress = getIntent().getExtras().getString("btAddress");
        } else {
            this.mBtAddress = savedInstanceState.getString("btAddress");
        }
        // Must run before the view model is created: it sets the date text to today, and the
        // factory below reads that text as the initial date.
        initTimeRelation();
        this.viewModel = new ViewModelProvider(this, new Device1320MedicineRecordsViewModel.Factory(this.mBtAddress, this.tvDevice1320RecordSelectDate.getText().toString())).get(Device1320MedicineRecordsViewModel.class);
        initViewModel();
    }

    @Override
    public void initView() {
        // The week/month switch in the shared layout is hidden because this screen only pages by
        // single days.
        this.rgDevice1320RecordWeekMonth.setVisibility(View.GONE);
        this.adapter = new Device1320NewRecordAdapter();
        this.rvDevice1320RecordList.setAdapter(this.adapter);
        this.rvDevice1320RecordList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void setListener() {
        dateLeftIv.setOnClickListener(this);
        dateRightIv.setOnClickListener(this);
        this.tvDevice1320RecordSelectDate.setOnClickListener(this);
        // Pull-to-refresh reloads whatever day the label currently shows; the load-status observer
        // is what ends the refresh animation.
        this.smartRefreshLayout.setOnRefreshListener(new g() {
            @Override
            public void e(@NonNull com.scwang.smart.refresh.layout.a.f_2 refreshLayout) {
                NewDevice1320RecordActivity activity = NewDevice1320RecordActivity.this;
                activity.refreshData(activity.tvDevice1320RecordSelectDate.getText().toString());
            }
        });
    }



    private void onDateSelected(Date date, View v) {
        // Picks are written in the same pattern as the label so that the arrow handlers can parse
        // the text back.
        String dateStr = DateUtils.formatDate(date, "yyyy-MM-dd");
        this.tvDevice1320RecordSelectDate.setText(dateStr);
        refreshData(dateStr);
    }

    private void submitPagedList(PagedList pagedList) {
        this.adapter.submitList(pagedList);
    }


    private void handleTimeCenter() {
        String bushDate = this.tvDevice1320RecordSelectDate.getText().toString().trim();
        // Round-trips the label through milliseconds and back to a Date at day precision, so the
        // Calendar handed to mTpvDay holds the shown day before the dialog opens.
        long bushDateMills = DateUtils.parseDate(bushDate, "yyyy-MM-dd").getTime();
        Calendar calendar1 = Calendar.getInstance();
        Date date1 = DateUtils.millisToDate(bushDateMills, "yyyy-MM-dd");
        calendar1.setTime(date1);
        this.mTpvDay.I(calendar1);
        showDayPickerDialog();
    }

    private void handleTimeLeft() {
        String pickedDate = this.tvDevice1320RecordSelectDate.getText().toString().trim();
        // 86,400,000 ms is 24 × 60 × 60 × 1000, one day; the result is formatted back to the
        // label's pattern so the next step starts from the new text.
        long dayMilliseconds = 86400000L;
        long pickedMilliseconds = DateUtils.parseDate(pickedDate, "yyyy-MM-dd").getTime() - dayMilliseconds;
        Date date = DateUtils.millisToDate(pickedMilliseconds, "yyyy-MM-dd");
        String newDate = DateUtils.formatDate(date, "yyyy-MM-dd");
        this.tvDevice1320RecordSelectDate.setText(newDate);
        refreshData(newDate);
    }

    private void handleTimeRight() {
        String pickedDate = this.tvDevice1320RecordSelectDate.getText().toString().trim();
        String todayDate = DateUtils.getCurrentDate("yyyy-MM-dd");
        // Comparing the label with today's string in the same pattern stops stepping past today;
        // on equal text nothing changes and no reload happens.
        if (pickedDate.equals(todayDate)) {
            return;
        }
        long dayMilliseconds = 86400000L;
        long pickedMilliseconds = DateUtils.parseDate(pickedDate, "yyyy-MM-dd").getTime() + dayMilliseconds;
        Date date = DateUtils.millisToDate(pickedMilliseconds, "yyyy-MM-dd");
        String newDate = DateUtils.formatDate(date, "yyyy-MM-dd");
        this.tvDevice1320RecordSelectDate.setText(newDate);
        refreshData(newDate);
    }

    private void initTimeRelation() {
        String today = DateUtils.getCurrentDate("yyyy-MM-dd");
        // Today's text splits into year, month and day parts; Calendar months are zero-based, so
        // the month part is reduced by one before it goes into mEndDate.
        String[] splitToday = today.split("-");
        mStartDate.set(2000, 0, 1);
        mEndDate.set(Integer.parseInt(splitToday[0]), Integer.parseInt(splitToday[1]) - 1, Integer.parseInt(splitToday[2]));
        this.tvDevice1320RecordSelectDate.setText(today);
        // The callback routes every pick through onDateSelected, and the builder receives
        // mStartDate and mEndDate as set just above.
        mTpvDay = new b(this, (date, v) -> onDateSelected(date, v))
                .J(new boolean[]{true, true, true, false, false, false})//年月日时分秒 的显示与否
                .x(mStartDate, mEndDate)
                .l(mEndDate)
                .t(2.0f)
                .c(true)
                .b();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Dispatches by view id to the two arrows and the date label; any other id is ignored.
        switch (v.getId()) {
            case R.id.iv_type_two_left:
                handleTimeLeft();
                return;
            case R.id.iv_type_two_right:
                handleTimeRight();
                return;
            case R.id.tv_type_two_date:
                handleTimeCenter();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onSaveInstanceState(@d_2 Bundle outState) {
        // Stores the address under the same key that initData reads after recreation.
        outState.putString("btAddress", this.mBtAddress);
        super.onSaveInstanceState(outState);
    }

    private void initViewModel() {
        // Emptying the adapter first drops the previous day's rows so they do not stay visible
        // while the new day loads.
        this.adapter.submitList(null);
        this.viewModel.getRecordsLoadResult().observe(this, new Observer<LoadResult>() {
            @Override // androidx.lifecycle.Observer
            public void onChanged(LoadResult loadResult) {
                // Failed ends the refresh as unsuccessful, Loading leaves it running, and any
                // other status ends it normally, with NotMore also telling the layout that no
                // further data follows.
                if (loadResult.getStatus() == LoadStatus.Failed) {
                    NewDevice1320RecordActivity.this.smartRefreshLayout.finishRefresh(false);
                } else if (loadResult.getStatus() == LoadStatus.Loading) {
                } else {
                    if (loadResult.getStatus() == LoadStatus.NotMore) {
                        NewDevice1320RecordActivity.this.smartRefreshLayout.setNoMoreData(true);
                    }
                    NewDevice1320RecordActivity.this.smartRefreshLayout.finishRefresh();
                }
            }
        });
        this.viewModel.getRecordsPagedList().observe(this, new Observer() {
            @Override // androidx.lifecycle.Observer
            public final void onChanged(Object obj) {
                // Each new paged list from the view model replaces the adapter's current list.
                NewDevice1320RecordActivity.this.submitPagedList((PagedList) obj);
            }
        });
    }

    private void refreshData(String date) {
        // The view model gets the new date before initViewModel clears the list and attaches the
        // observers again.
        this.viewModel.refresh(date);
        initViewModel();
    }

    private void showDayPickerDialog() {
        Dialog mDialog = this.mTpvDay.j();
        if (mDialog != null) {
            // Full width (-1, MATCH_PARENT), wrapped height (-2, WRAP_CONTENT) and gravity 80
            // (Gravity.BOTTOM), so the content sits along the bottom edge with no side margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2, 80);
            params.leftMargin = 0;
            params.rightMargin = 0;
            this.mTpvDay.k().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            // Window styling is applied only when a window exists: slide animation, bottom gravity
            // and a 30% dim behind the dialog.
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(80);
                dialogWindow.setDimAmount(0.3f);
            }
        }
        this.mTpvDay.x();
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
