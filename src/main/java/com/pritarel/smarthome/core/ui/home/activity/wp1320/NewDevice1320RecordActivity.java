/*
 * Shows one day's records for the device whose Bluetooth address arrives under the btAddress
 * extra. The day can be changed with left/right arrows, a year-month-day picker or a
 * pull-to-refresh. The ViewModel is built with the address and the date currently shown. Every
 * date change goes through refreshData, which reloads the ViewModel for that day and observes its
 * LiveData again to refill the adapter and stop the refresh indicator.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp1320;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;


import com.bigkoo.pickerview.view.TimePickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.databinding.ActivityNewDevice1320RecordBinding;
import com.pritarel.smarthome.core.repository.model.LoadStatus;
import com.pritarel.smarthome.core.ui.home.adapter.Device1320NewRecordAdapter;
import com.pritarel.smarthome.core.viewmodel.wp1320.Device1320MedicineRecordsViewModel;

import java.util.Calendar;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.scwang.smart.refresh.layout.api.RefreshLayout;


import result.LoadResult;

public class NewDevice1320RecordActivity extends BaseActivity<ActivityNewDevice1320RecordBinding> implements View.OnClickListener {
    /**
     * Bounds of the day picker: initTimeRelation sets the start to the first day of 2000 and the
     * end to today. The end also serves as the picker's initial selection.
     */
    Calendar mStartDate = Calendar.getInstance();
    Calendar mEndDate = Calendar.getInstance();
    private TimePickerView mTpvDay;
    private String mBtAddress;
    private Device1320NewRecordAdapter adapter;
    private Device1320MedicineRecordsViewModel viewModel;

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public ActivityNewDevice1320RecordBinding createViewBinding() {
        return ActivityNewDevice1320RecordBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_1320_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A fresh start reads the device address from the intent extras. After recreation it comes
        // from the state written in onSaveInstanceState under the same key.
        if (savedInstanceState == null) {
            mBtAddress = getIntent().getExtras().getString("btAddress");
        } else {
            mBtAddress = savedInstanceState.getString("btAddress");
        }
        // Must run before the ViewModel is built, because it writes today's date into the date
        // text that the factory reads as the first query date. initViewModel calls submitList on
        // the adapter, so initView must already have created it.
        initTimeRelation();
        viewModel = new ViewModelProvider(this,
                new Device1320MedicineRecordsViewModel.Factory(mBtAddress, recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString())
        ).get(Device1320MedicineRecordsViewModel.class);
        initViewModel();
    }

    @Override
    public void initView() {
        // The week/month radio group is hidden; this screen only moves one day at a time.
        recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.setVisibility(View.GONE);
        adapter = new Device1320NewRecordAdapter();
        binding.rvDevice1320RecordList.setAdapter(adapter);
        binding.rvDevice1320RecordList.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initTimeRelation() {
        // The date string is split into numbers for Calendar. Calendar months are zero-based, so a
        // month part of 03 becomes index 2.
        String curDate = DateUtils.formatNow("yyyy-MM-dd");
        String[] splitArr = curDate.split("-");
        int year = Integer.parseInt(splitArr[0]);
        int month = Integer.parseInt(splitArr[1]);
        int monthIndex = month - 1;
        int day = Integer.parseInt(splitArr[2]);

        mStartDate.set(2000, 0, 1);
        mEndDate.set(year, monthIndex, day);

        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(curDate);

        // Picking a day shows it in the date text and reloads records for it. Only the year, month
        // and day columns are offered, limited to the range set above.
        mTpvDay = (new TimePickerBuilder(this, (date, v) -> {
            String dateStr = DateUtils.formatDate(date, "yyyy-MM-dd");
            recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(dateStr);
            refreshData(dateStr);
        }))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(mStartDate, mEndDate)
                .setDate(mEndDate)
                .setLineSpacingMultiplier(2f)
                .isAlphaGradient(true)
                .build();
    }

    @Override
    public void setListener() {
        recordSelectDateTypeTwoBinding.ivTypeTwoLeft.setOnClickListener(this);

        recordSelectDateTypeTwoBinding.ivTypeTwoRight.setOnClickListener(this);

        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setOnClickListener(this);

        binding.srlRecordInfo.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData(recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString());
            }
        });
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_type_two_left) {
            handleTimeLeft();
        } else if (viewId == R.id.iv_type_two_right) {
            handleTimeRight();
        } else if (viewId == R.id.tv_type_two_date) {
            handleTimeCenter();
        }
    }

    private void handleTimeLeft() {
        // Steps back one calendar day in the local time zone, as yyyy-MM-dd.
        String lastDay = DateUtils.addDays(recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim(), "yyyy-MM-dd", -1);
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(lastDay);
        refreshData(lastDay);
    }

    private void handleTimeRight() {
        String date = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
        // Stepping forward stops at today. If the shown text is exactly today's yyyy-MM-dd string
        // the tap does nothing, so the arrow and the picker share the same upper bound.
        if (date.equals(DateUtils.formatNow("yyyy-MM-dd"))) {
            return;
        }
        String nextDay = DateUtils.addDays(date, "yyyy-MM-dd", 1);
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(nextDay);
        refreshData(nextDay);
    }

    private void handleTimeCenter() {
        // Parses the shown date and hands it to the picker, so the picker opens on the day
        // currently displayed rather than on its last selection.
        long selectTime = DateUtils.parseDate(recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim(), "yyyy-MM-dd").getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.getDateFromMillis(selectTime, "yyyy-MM-dd"));
        mTpvDay.setDate(calendar);
        showDayPickerDialog();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Keeps the device address across recreation; initData reads it back when
        // savedInstanceState is not null.
        outState.putString("btAddress", mBtAddress);
        super.onSaveInstanceState(outState);
    }

    private void refreshData(String dateStr) {
        // Asks the ViewModel to load the given day, then clears the list and observes the LiveData
        // again through initViewModel.
        viewModel.refresh(dateStr);
        initViewModel();
    }

    private void initViewModel() {
        adapter.submitList(null);
        viewModel.getRecordsLoadResult().observe(this, new Observer<LoadResult>() {
            @Override
            public void onChanged(LoadResult loadResult) {
                // Failed ends the pull-to-refresh as unsuccessful and Loading leaves it running.
                // Any other status ends it normally, and NotMore also marks that no further data
                // exists.
                if (loadResult.getStatus() == LoadStatus.Failed) {
                    binding.srlRecordInfo.finishRefresh(false);
                } else if (loadResult.getStatus() == LoadStatus.Loading) {
                } else {
                    if (loadResult.getStatus() == LoadStatus.NotMore) {
                        binding.srlRecordInfo.setNoMoreData(true);
                    }
                    binding.srlRecordInfo.finishRefresh();
                }
            }
        });
        viewModel.getRecordsPagedList().observe(this, pagedList -> {
            adapter.submitList(pagedList);
        });
    }

    private void showDayPickerDialog() {
        Dialog mDialog = mTpvDay.getDialog();
        // getDialog can return null, in which case the picker is shown without these changes.
        // Otherwise its container spans the full width at the bottom, and the window slides in
        // with a 0.3 dim behind it.
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mTpvDay.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3f);
            }
        }
        mTpvDay.show();
    }
}
