/*
 * Shows a line chart of motion-detection counts for one device in day, week or month mode, and
 * separately shows a total count between two chosen hours; the device's mac string comes from the
 * fragment arguments. Every chart query first resets the shared X-label and Y-value lists to zeros
 * for its mode. It then sends a request with a mode-specific timeType, and on retCode 0 rewrites
 * those lists from the response before handing them to the chart with a Y scale from getYAxisList.
 * Day mode is driven by the date label, its arrows and a day picker; the week and month radio
 * buttons drive the other modes, and their checked state also decides the tooltip format. The date
 * label is the only record of the selected day, so the arrows and the picker read it back.
 * Dragging over the overlay view maps the finger's x position to the nearest chart point and shows
 * that point's label and value.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8218;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.view.TimePickerView;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8218PhotoRecords;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8218InductionRecordBinding;
import com.pritarel.smarthome.core.view.DeviceRecordView;
import com.pritarel.smarthome.core.view.LineChartView;


import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 人体感应记录界面
 */
@SuppressLint("NonConstantResourceId")
public class Device8218InductionRecordFragment extends BaseFragment<FragmentDevice8218InductionRecordBinding> {

  /**
   * Bundle key for the mac: newFragment writes it and initData reads it back.
   */
  private static final String ARG_MAC_8218_INDUCTION_RECORD = "ARG_MAC_8218_INDUCTION_RECORD";
  /**
   * Null when the fragment has no arguments, and an empty string when the key is absent. The week
   * and month clicks skip their query in both cases, but the day queries send it as is.
   */
  private String mDeviceMac;
  private static final String DEBUG_TAG = "Device8218InductionRecordFragment";

  /**
   * Use this instead of the constructor so the mac survives in the arguments bundle; initData
   * reads nothing else.
   */
  public static Device8218InductionRecordFragment newFragment(String deviceMac) {
    Bundle args = new Bundle();
    args.putString(ARG_MAC_8218_INDUCTION_RECORD, deviceMac);

    Device8218InductionRecordFragment fragment = new Device8218InductionRecordFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public FragmentDevice8218InductionRecordBinding createViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
    return FragmentDevice8218InductionRecordBinding.inflate(inflater, container, false);
  }

  @Override
  public int getTitleBarId() {
    return 0;
  }

  // 时间选择器构建、开始时间、结束时间，不关联
  private TimePickerView mTpvStartQueryTime;
  private TimePickerView mTpvEndQueryTime;

  /**
   * Bounds for the day picker, set in initTimeRelation to the first day of 2000 and today.
   * Calendar.set(year, month, day) leaves the time-of-day fields at their creation values.
   */
  Calendar mStartDate = Calendar.getInstance();
  Calendar mEndDate = Calendar.getInstance();
  /**
   * Built in initTimeRelation; handleTimeCenter and showDayPickerDialog dereference it, so
   * initView must have run before the date label is tapped.
   */
  private TimePickerView mTpvDay;

  /**
   * Reused tooltip buffer; showTouchPointInfo empties it on every move before appending.
   */
  private final StringBuilder mTipSb = new StringBuilder();
  /**
   * Y values of the chart, index-aligned with mXAxisDataList. Every mode clears and refills both
   * lists, and getYAxisList takes its maximum from this list.
   */
  private final List<Float> mYAxisDataList = new ArrayList<>();
  private final List<String> mXAxisDataList = new ArrayList<>();

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // Reads the mac before the first query; without arguments mDeviceMac stays null and the
    // request is still sent.
    if (getArguments() != null) {
      mDeviceMac = getArguments().getString(ARG_MAC_8218_INDUCTION_RECORD, "");
    }
    // The first chart request is always for today in day mode, matching the label set in
    // initTimeRelation.
    queryTodayRecords(mDeviceMac);
  }

  /**
   * 查询当天的记录
   *
   * @param mac 设备号
   */
  private void queryTodayRecords(String mac) {
    String formatNow = DateUtils.formatNow("yyyy-MM-dd");
    querySpecialRecords(mac, formatNow);
  }

  /**
   * 查询指定日期的记录
   *
   * @param mac 设备号
   * @param day 日期
   */
  private void querySpecialRecords(String mac, String day) {
    // Resetting to 25 zero hour slots first means the old day or mode is not left on screen while
    // the request runs. It is also required because handleSpecialRecords writes into those slots
    // by index with set(), which fails on a shorter list.
    showDefaultDayPicture();
    Map<String, Object> requestMap = new HashMap<>();
    requestMap.put("mac", mac);
    // Each query pairs its mode with a timeType: 5 here together with a day value, 6 for the week
    // query and 2 for the month query, which send no day.
    requestMap.put("timeType", 5);
    requestMap.put("timeZone", com.pritarel.smarthome.core.commons.utils.DateUtils.getUtcTimeZoneOffset());
    requestMap.put("day", day);

    // The request runs through RxSchedulers.applyIoMainObservable and is ended by RxLifecycle when
    // the fragment reaches DESTROY, so the callback does not touch the binding after that.
    RetrofitClient.getApiService()
        .queryBeybPhotoRecords(requestMap, getHttpRequestTag())
        .compose(RxSchedulers.applyIoMainObservable())
        .compose(bindUntilEvent(FragmentEvent.DESTROY))
        .subscribe(new NetworkObserver<DataResponse<Query8218PhotoRecords>>(activity, false) {
          @Override
          public void onSuccess(DataResponse<Query8218PhotoRecords> response) {
            LogUtils.debug(DEBUG_TAG, "querySpecialRecords:" + response);
            // Any other retCode is ignored, so the chart keeps the zeros drawn before the request.
            // The result list is copied into a new ArrayList before it is handed on.
            if (response.getRetCode() == 0) {
              List<Query8218PhotoRecords.RecordsListBeanX> recordsList = new ArrayList<>(response.getResult().getRecordsList());

              handleSpecialRecords(recordsList);
            }
          }
        });
  }

  /**
   * 显示最近一天的图片
   */
  private void showDefaultDayPicture() {
    showDefaultDayData();
    binding.lcv8218InductionRecord.setData(mYAxisDataList, mXAxisDataList, getYAxisList(), true);
  }

  /**
   * 显示最近一天的默认数据
   */
  private void showDefaultDayData() {
    // Day mode always has 25 labels, 0:00 through 24:00, each with a zero value, so getYAxisList
    // later gets a non-empty list.
    mXAxisDataList.clear();
    mXAxisDataList.addAll(getDayXAxisList());
    mYAxisDataList.clear();
    mYAxisDataList.addAll(Collections.nCopies(mXAxisDataList.size(), 0f));
  }

  /**
   * 显示最近一月的默认数据
   */
  private void showDefaultMonthPicture() {
    // Builds 31 labels: the loop runs index from -30 to -1, giving 30 earlier days, and then today
    // is appended. The loop is do-while, so it runs at least once.
    List<String> temp = new ArrayList<>();
    String now = DateUtils.formatNow("yyyy-MM-dd");
    int index = -30;
    do {
      String dateStr = DateUtils.addDays(now, "yyyy-MM-dd", index);
      temp.add(dateStr);
      ++index;
    } while (index < 0);
    temp.add(now);

    mXAxisDataList.clear();
    for (String data : temp) {
      // 2022-10-09 -> 10-09
      String substring = data.substring(5);
      mXAxisDataList.add(substring);
    }

    mYAxisDataList.clear();
    mYAxisDataList.addAll(Collections.nCopies(mXAxisDataList.size(), 0f));

    // Used on its own as the month fallback when the response has no usable points, and first by
    // queryRecentMonthRecords as the placeholder.
    binding.lcv8218InductionRecord.setData(mYAxisDataList, mXAxisDataList, getYAxisList(), true);
  }

  /**
   * 显示最近七天的默认数据
   */
  private void showDefaultWeekPicture() {
    // Same as the month version but with index from -6 to -1, which gives 6 earlier days plus
    // today, so 7 labels.
    List<String> temp = new ArrayList<>();
    String now = DateUtils.formatNow("yyyy-MM-dd");
    int index = -6;
    do {
      String dateStr = DateUtils.addDays(now, "yyyy-MM-dd", index);
      temp.add(dateStr);
      ++index;
    } while (index < 0);
    temp.add(now);

    mXAxisDataList.clear();
    for (String data : temp) {
      // 2022-10-09 -> 10-09
      String substring = data.substring(5);
      mXAxisDataList.add(substring);
    }

    mYAxisDataList.clear();
    mYAxisDataList.addAll(Collections.nCopies(mXAxisDataList.size(), 0f));

    binding.lcv8218InductionRecord.setData(mYAxisDataList, mXAxisDataList, getYAxisList(), true);
  }

  @NonNull
  private List<String> getDayXAxisList() {
    List<String> list = new ArrayList<>();
    // The loop is inclusive of 24, which makes 25 entries. %s with an int gives no zero padding,
    // so the labels read "9:00" rather than "09:00".
    for (int i = 0; i <= 24; i++) {
      String value = String.format("%s:00", i);
      list.add(value);
    }
    return list;
  }

  /**
   * 计算Y轴的各个坐标点
   */
  public List<Float> getYAxisList() {
    // The top of the scale is the next hundred strictly above the maximum. For example, a max of
    // 250 gives tempY 2 and maxY 300, a max of exactly 200 gives maxY 300, and all zeros give maxY
    // 100.
    int tempY = (int) (Collections.max(mYAxisDataList) / 100);
    // Collections.max throws on an empty list, so callers must fill mYAxisDataList first. The day
    // reset and the empty checks in the week and month handlers do this.
    int maxY = tempY * 100 + 100;

    // maxY is always a multiple of 100, so dividing by 5 is exact. For maxY 300 the six ticks are
    // 0, 60, 120, 180, 240 and 300.
    int item = maxY / 5;
    List<Float> list = new ArrayList<>();
    for (int i = 0; i <= 5; i++) {
      list.add((float) (item * i));
    }
    return list;
  }

  /**
   * 处理特殊日期的记录
   */
  private void handleSpecialRecords(List<Query8218PhotoRecords.RecordsListBeanX> recordsList) {
    // Outer entries whose inner list is null are skipped. An empty or null outer list only shows a
    // toast and leaves the zero chart from querySpecialRecords.
    if (!BaseFragment.isEmpty(recordsList)) {
      for (Query8218PhotoRecords.RecordsListBeanX recordsListBeanX : recordsList) {
        if (recordsListBeanX.getRecordsList() != null) {
          List<Query8218PhotoRecords.RecordsListBeanX.RecordsListBean> recordsList2 = recordsListBeanX.getRecordsList();
          for (Query8218PhotoRecords.RecordsListBeanX.RecordsListBean record : recordsList2) {
            try {
              String time = record.getTime();
              // Takes everything from character 11 onward as the hour. For a time string such as
              // "yyyy-MM-dd HH", an hour of 13 ends up in slot 13.
              String hour = time.substring(11);

              int index = Integer.parseInt(hour);
              // A time that is too short, a suffix that is not an integer, or an hour outside
              // 0..24 throws. That record is then skipped by the catch. When two records share an
              // hour, the later one overwrites the earlier.
              mYAxisDataList.set(index, record.getValue());
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }
      }

      binding.lcv8218InductionRecord.setData(mYAxisDataList, mXAxisDataList, getYAxisList(), true);
    } else {
      getUiDelegate().showShortToast(getString(R.string.records_list_null));
    }
  }

  /**
   * 最近七天的数据返回
   *
   * @param records 记录
   */
  private void handleRecentWeekRecords(List<Query8218PhotoRecords.RecordsListBeanX> records) {
    // Keeps only the last 7 outer entries. Every inner record of those entries becomes its own
    // point, labelled with its time minus the first five characters, so the chart can have more or
    // fewer than 7 points.
    if (!BaseFragment.isEmpty(records)) {

      // 七天
      mXAxisDataList.clear();
      mYAxisDataList.clear();

      List<Query8218PhotoRecords.RecordsListBeanX> subList;
      if (records.size() > 7) {
        // subList is a view of the list copied in the response callback, so it does not affect the
        // response object.
        subList = records.subList(records.size() - 7, records.size());
      } else {
        subList = records;
      }

      for (Query8218PhotoRecords.RecordsListBeanX recordsListBeanX : subList) {
        if (recordsListBeanX.getRecordsList() == null) {
          continue;
        }
        List<Query8218PhotoRecords.RecordsListBeanX.RecordsListBean> tmp = recordsListBeanX.getRecordsList();
        for (Query8218PhotoRecords.RecordsListBeanX.RecordsListBean recordsListBean : tmp) {
          try {
            String time = recordsListBean.getTime();
            String substring = time.substring(5);
            float value = recordsListBean.getValue();
            mXAxisDataList.add(substring);
            mYAxisDataList.add(value);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
      // When every inner list was null or every record failed, the lists are left empty, and
      // getYAxisList would throw on them; the 7-day zero chart is drawn instead.
      if (mYAxisDataList.isEmpty()) {
        showDefaultWeekPicture();
        return;
      }
      binding.lcv8218InductionRecord.setData(mYAxisDataList, mXAxisDataList, getYAxisList(), true);
    } else {
      getUiDelegate().showShortToast(getString(R.string.records_list_null));
    }
  }

  /**
   * 最近一月的数据返回
   *
   * @param records 记录
   */
  private void handleRecentMonthRecords(List<Query8218PhotoRecords.RecordsListBeanX> records) {
    // Same flow as the week handler, but it keeps the last 31 outer entries and falls back to the
    // 31-day zero chart.
    if (!BaseFragment.isEmpty(records)) {

      // 最近30天的数据
      mXAxisDataList.clear();
      mYAxisDataList.clear();

      List<Query8218PhotoRecords.RecordsListBeanX> subList;
      // The limit of 31 matches the number of labels showDefaultMonthPicture builds.
      if (records.size() > 31) {
        subList = records.subList(records.size() - 31, records.size());
      } else {
        subList = records;
      }
      for (Query8218PhotoRecords.RecordsListBeanX recordsListBeanX : subList) {
        if (recordsListBeanX.getRecordsList() == null) {
          continue;
        }
        List<Query8218PhotoRecords.RecordsListBeanX.RecordsListBean> tmp = recordsListBeanX.getRecordsList();
        for (Query8218PhotoRecords.RecordsListBeanX.RecordsListBean recordsListBean : tmp) {
          try {
            String time = recordsListBean.getTime();
            String substring = time.substring(5);
            float value = recordsListBean.getValue();
            mXAxisDataList.add(substring);
            mYAxisDataList.add(value);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
      if (mYAxisDataList.isEmpty()) {
        showDefaultMonthPicture();
        return;
      }
      binding.lcv8218InductionRecord.setData(mYAxisDataList, mXAxisDataList, getYAxisList(), true);
    } else {
      getUiDelegate().showShortToast(getString(R.string.records_list_null));
    }
  }

  @Override
  public void initView() {
    // initCharView runs first so the chart has its style and a non-empty day data set before any
    // picker or query can redraw it.
    initCharView();
    initTimeRelation();
    initQueryStartTimePicker();
    initQueryEndTimePicker();
  }

  /**
   * 初始化表格图,默认显示当天
   */
  private void initCharView() {
    showDefaultDayData();

    // The line colour and the other settings here are set once; later setData calls only replace
    // the data and scale.
    int uncheckedColor = ContextCompat.getColor(activity, R.color.line_chart_color_one);
    binding.lcv8218InductionRecord.setLineColor(uncheckedColor);
    binding.lcv8218InductionRecord.setShowXAxisText(true);
    binding.lcv8218InductionRecord.setLineChartName(getString(R.string.frequency));
    binding.lcv8218InductionRecord.setXAxisScaleTextSize(12);
    binding.lcv8218InductionRecord.setYAxisScaleTextSize(12);
    binding.lcv8218InductionRecord.setData(mYAxisDataList, mXAxisDataList, getYAxisList(), true);
  }

  /**
   * 初始化关联的日周月时间选择器
   */
  private void initTimeRelation() {

    String startYear = "2000";
    String startMonth = "01";
    String startDay = "01";

    String endTimeStamp = DateUtils.formatNow("yyyy-MM-dd");
    // A yyyy-MM-dd string splits on "-" into exactly year, month and day.
    String[] endYMD = endTimeStamp.split("-");

    // Calendar months are zero-based, so the month parsed from the text has 1 subtracted.
    mStartDate.set(Integer.parseInt(startYear), Integer.parseInt(startMonth) - 1, Integer.parseInt(startDay));
    mEndDate.set(Integer.parseInt(endYMD[0]), Integer.parseInt(endYMD[1]) - 1, Integer.parseInt(endYMD[2]));

    // Seeding the label with today is necessary because the arrows and the center tap parse this
    // label as the current day.
    recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(endTimeStamp);

    // The picker shows only year, month and day. Picking a date clears the week/month check, so
    // tooltips switch back to hour ranges, then updates the label and queries that day.
    mTpvDay = new TimePickerBuilder(getContext(), (date, v) -> {
      recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
      final String time = DateUtils.formatDate(date, "yyyy-MM-dd");

      recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(time);
      querySpecialRecords(mDeviceMac, time);
    })
        .setType(new boolean[]{true, true, true, false, false, false})
        .setRangDate(mStartDate, mEndDate)
        .setDate(mEndDate)
        .setLineSpacingMultiplier(2)
        .isAlphaGradient(true)
        .build();
  }

  /**
   * 初始化查询开始时间选择器
   */
  private void initQueryStartTimePicker() {

    String startYear = "2000";
    String startMonth = "01";
    String startDay = "01";

    String endTimeStamp = DateUtils.formatNow("yyyy-MM-dd");
    String endTimeStamp1 = DateUtils.formatNow("yyyy-MM-dd HH");
    String[] endYMD = endTimeStamp.split("-");

    Calendar startDate = Calendar.getInstance();
    Calendar endDate = Calendar.getInstance();
    // Same bounds as the day picker, but this picker also shows the hour. Its selection is written
    // as "yyyy-MM-dd HH", which doQueryWaterValveMaxYield expects.
    startDate.set(Integer.parseInt(startYear), Integer.parseInt(startMonth) - 1, Integer.parseInt(startDay));
    endDate.set(Integer.parseInt(endYMD[0]), Integer.parseInt(endYMD[1]) - 1, Integer.parseInt(endYMD[2]));

    mTpvStartQueryTime = new TimePickerBuilder(getContext(), (date, v) -> {
      final String time = DateUtils.formatDate(date, "yyyy-MM-dd HH");
      binding.tv8218RecordStartTime.setText(time);
    })
        .setType(new boolean[]{true, true, true, true, false, false})
        .setRangDate(startDate, endDate)
        .setDate(endDate)
        .setLineSpacingMultiplier(2)
        .isAlphaGradient(true)
        .build();
  }

  /**
   * 初始化查询结束时间选择器
   */
  private void initQueryEndTimePicker() {
    String endTimeStamp1 = DateUtils.formatNow("yyyy-MM-dd HH");
    String endTimeStamp = DateUtils.formatNow("yyyy-MM-dd");
    String[] endYMD = endTimeStamp.split("-");

    String startYear = "2000";
    String startMonth = "01";
    String startDay = "01";
    Calendar startDate = Calendar.getInstance();
    Calendar endDate = Calendar.getInstance();
    startDate.set(Integer.parseInt(startYear), Integer.parseInt(startMonth) - 1, Integer.parseInt(startDay));
    endDate.set(Integer.parseInt(endYMD[0]), Integer.parseInt(endYMD[1]) - 1, Integer.parseInt(endYMD[2]));

    // Only the end label is pre-filled with the current hour. The start label keeps its layout
    // text until a start hour is picked.
    binding.tv8218RecordEndTime.setText(endTimeStamp1);

    mTpvEndQueryTime = new TimePickerBuilder(getContext(), (date, v) -> {
      final String time = DateUtils.formatDate(date, "yyyy-MM-dd HH");
      binding.tv8218RecordEndTime.setText(time);
    })
        .setType(new boolean[]{true, true, true, true, false, false})
        .setRangDate(startDate, endDate)
        .setDate(endDate)
        .setLineSpacingMultiplier(2)
        .isAlphaGradient(true)
        .build();
  }

  @SuppressLint("CheckResult")
  @Override
  public void setListener() {

    // Reads whatever text the two labels hold, picked or not, and leaves the checks to
    // doQueryWaterValveMaxYield.
    binding.btn8218RecordQuery.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        final String startTime = binding.tv8218RecordStartTime.getText().toString();
        final String endTime = binding.tv8218RecordEndTime.getText().toString();

        doQueryWaterValveMaxYield(mDeviceMac, startTime, endTime);
      }
    });

    binding.tv8218RecordStartTime.setOnClickListener(v -> showStartTimePickerDialog());
    binding.tv8218RecordEndTime.setOnClickListener(v -> showEndTimePickerDialog());

    // Tapping the date opens the day picker at the shown date; the arrows step one day and query
    // at once.
    recordSelectDateTypeTwoBinding.tvTypeTwoDate.setOnClickListener(v -> handleTimeCenter());
    recordSelectDateTypeTwoBinding.ivTypeTwoRight.setOnClickListener(v -> handleTimeRight());
    recordSelectDateTypeTwoBinding.ivTypeTwoLeft.setOnClickListener(v -> handleTimeLeft());

    // These radio buttons stay checked after the query, and showPictureMonthWeek reads that state
    // to pick the week/month tooltip format.
    rxClickById(R.id.rb_type_two_week).subscribe(o -> {
      if (!TextUtils.isEmpty(mDeviceMac)) {
        getUiDelegate().showShortToast(getString(R.string.query_records_by_weeks));

        queryRecentWeekRecords(mDeviceMac);
      }
    });

    rxClickById(R.id.rb_type_two_month).subscribe(o -> {
      if (!TextUtils.isEmpty(mDeviceMac)) {
        getUiDelegate().showShortToast(getString(R.string.query_records_by_month));

        queryRecentMonthRecords(mDeviceMac);
      }
    });

    // The overlay reports finger positions, and showTouchPointInfo converts them to the nearest
    // chart point.
    binding.drvMove.setOnMoveListener(new DeviceRecordView.OnMoveListener() {
      @Override
      public void onMove(float x, float y) {
        showTouchPointInfo(x, y);
      }
    });
  }

  private void handleTimeLeft() {
    // Going back to a single day drops the week/month check, so the tooltip returns to hour
    // ranges.
    recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
    final String shownDate = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
    // This steps the label back one calendar day.
    // The arrows are not bounded by the picker's 2000-01-01 start.
    final String date2String = DateUtils.addDays(shownDate, "yyyy-MM-dd", -1);

    recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(date2String);
    querySpecialRecords(mDeviceMac, date2String);
  }

  /**
   * Clears the week/month check like the left arrow, but it does nothing while the label already
   * shows today's date.
   */
  private void handleTimeRight() {
    recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
    final String shownDate = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
    // Compares the text exactly with today formatted the same way, so the right arrow can never
    // move the label past today.
    if (shownDate.equals(DateUtils.formatNow("yyyy-MM-dd"))) {
      return;
    }
    final String date2String = DateUtils.addDays(shownDate, "yyyy-MM-dd", 1);

    recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(date2String);
    querySpecialRecords(mDeviceMac, date2String);
  }

  /**
   * When the picker has a dialog, that dialog is placed full width at the bottom with a slide
   * animation and a 0.3 dim before it is shown. Without a dialog, show() is called with the
   * picker's own layout.
   */
  private void showDayPickerDialog() {
    Dialog dialog = mTpvDay.getDialog();
    if (dialog != null) {
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT,
          Gravity.BOTTOM);
      params.leftMargin = 0;
      params.rightMargin = 0;
      mTpvDay.getDialogContainerLayout().setLayoutParams(params);

      Window dialogWindow = dialog.getWindow();
      if (dialogWindow != null) {
        dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);

        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setDimAmount(0.3f);
      }
    }
    mTpvDay.show();
  }

  /**
   * Opens the picker on the day currently in the label rather than on today, so arrow steps carry
   * over into the picker.
   */
  private void handleTimeCenter() {
    String shownDate = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
    Date date = DateUtils.parseDate(shownDate, "yyyy-MM-dd");

    Calendar calendar = Calendar.getInstance();
    calendar.setTime(DateUtils.getDateFromMillis(date.getTime(), "yyyy-MM-dd"));

    mTpvDay.setDate(calendar);

    showDayPickerDialog();
  }

  /**
   * 最近一个月的数据
   *
   * @param mac 设备号
   */
  private void queryRecentMonthRecords(String mac) {
    // Draws the 31-day zero chart first, then replaces it from the response through
    // handleRecentMonthRecords.
    showDefaultMonthPicture();
    Map<String, Object> requestMap = new HashMap<>();
    requestMap.put("mac", mac);
    requestMap.put("timeType", 2);
    requestMap.put("timeZone", com.pritarel.smarthome.core.commons.utils.DateUtils.getUtcTimeZoneOffset());

    RetrofitClient.getApiService()
        .queryBeybPhotoRecords(requestMap, getHttpRequestTag())
        .compose(RxSchedulers.applyIoMainObservable())
        .compose(bindUntilEvent(FragmentEvent.DESTROY))
        .subscribe(new NetworkObserver<DataResponse<Query8218PhotoRecords>>(activity, false) {
          @Override
          public void onSuccess(DataResponse<Query8218PhotoRecords> groupCreateModDataResponse) {
            LogUtils.debug(DEBUG_TAG, "queryRecentMonthRecords:" + groupCreateModDataResponse);
            if (groupCreateModDataResponse.getRetCode() == 0) {
              List<Query8218PhotoRecords.RecordsListBeanX> recordsList = new ArrayList<>(groupCreateModDataResponse.getResult().getRecordsList());

              handleRecentMonthRecords(recordsList);
            }
          }
        });
  }

  /**
   * 最近7天的数据
   *
   * @param mac 设备号
   */
  private void queryRecentWeekRecords(String mac) {
    // Draws the 7-day zero chart first, then replaces it from the response through
    // handleRecentWeekRecords.
    showDefaultWeekPicture();
    Map<String, Object> requestMap = new HashMap<>();
    requestMap.put("mac", mac);
    requestMap.put("timeType", 6);
    requestMap.put("timeZone", DateUtils.getUtcTimeZoneOffset());

    RetrofitClient.getApiService()
        .queryBeybPhotoRecords(requestMap, getHttpRequestTag())
        .compose(RxSchedulers.applyIoMainObservable())
        .compose(bindUntilEvent(FragmentEvent.DESTROY))
        .subscribe(new NetworkObserver<DataResponse<Query8218PhotoRecords>>(activity, false) {
          @Override
          public void onSuccess(DataResponse<Query8218PhotoRecords> groupCreateModDataResponse) {
            LogUtils.debug(DEBUG_TAG, "queryRecentWeekRecords:" + groupCreateModDataResponse);
            if (groupCreateModDataResponse.getRetCode() == 0) {
              List<Query8218PhotoRecords.RecordsListBeanX> recordsList = new ArrayList<>(groupCreateModDataResponse.getResult().getRecordsList());

              handleRecentWeekRecords(recordsList);
            }
          }
        });
  }

  /**
   * 显示开始时间选择器
   */
  private void showStartTimePickerDialog() {
    // Same bottom-sheet setup as showDayPickerDialog, applied to the start-hour picker.
    Dialog dialog = mTpvStartQueryTime.getDialog();
    if (dialog != null) {

      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT,
          Gravity.BOTTOM);
      params.leftMargin = 0;
      params.rightMargin = 0;
      mTpvStartQueryTime.getDialogContainerLayout().setLayoutParams(params);

      Window dialogWindow = dialog.getWindow();
      if (dialogWindow != null) {
        dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);

        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setDimAmount(0.3f);
      }
    }
    mTpvStartQueryTime.show();
  }

  /**
   * 显示结束时间选择器
   */
  private void showEndTimePickerDialog() {
    // Same bottom-sheet setup, applied to the end-hour picker.
    Dialog dialog = mTpvEndQueryTime.getDialog();
    if (dialog != null) {

      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT,
          Gravity.BOTTOM);
      params.leftMargin = 0;
      params.rightMargin = 0;
      mTpvEndQueryTime.getDialogContainerLayout().setLayoutParams(params);

      Window dialogWindow = dialog.getWindow();
      if (dialogWindow != null) {
        dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);

        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setDimAmount(0.3f);
      }
    }
    mTpvEndQueryTime.show();
  }

  /**
   * 校验查询时间后查询时间段内的感应次数
   *
   * @param mac       设备号
   * @param startTime 开始时间
   * @param endTime   结束时间
   */
  private void doQueryWaterValveMaxYield(String mac, String startTime, String endTime) {
    try {
      // The labels hold "yyyy-MM-dd HH", so appending ":00:00" makes them match the parse pattern,
      // for example an hour of 13 becomes "13:00:00". The extended strings are also what gets
      // sent.
      startTime += ":00:00";
      endTime += ":00:00";
      long startMillis = com.pritarel.smarthome.core.commons.utils.DateUtils.parseTimeMillis(startTime, "yyyy-MM-dd HH:mm:ss");
      long endMillis = com.pritarel.smarthome.core.commons.utils.DateUtils.parseTimeMillis(endTime, "yyyy-MM-dd HH:mm:ss");

      boolean do_query = true;

      // A parsed value of 0 counts as "not selected". All three checks run, so one tap can show
      // more than one toast.
      if (startMillis == 0) {
        do_query = false;
        getUiDelegate().showShortToast(getString(R.string.please_select_query_start_time));
      }
      if (endMillis == 0) {
        do_query = false;
        getUiDelegate().showShortToast(getString(R.string.please_select_query_end_time));
      }

      // Equal hours are rejected too, so the range must cover at least one hour.
      if (startMillis >= endMillis) {
        do_query = false;
        getUiDelegate().showShortToast(getString(R.string.query_start_time_little_end_time));
      }

      if (!do_query) {
        return;
      }

      queryBeybTotalNumber(mac, startTime, endTime);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 查询时间段内的感应次数
   *
   * @param mac 设备号
   */
  private void queryBeybTotalNumber(String mac, String startTime, String endTime) {
    // This text is passed to the NetworkObserver with true, alongside the request.
    String tip = getString(R.string.moving_room_device);

    RetrofitClient.getApiService().queryBeybTotalNumber(mac, startTime, endTime, getHttpRequestTag())
        .compose(RxSchedulers.applyIoMainObservable())
        .compose(bindUntilEvent(FragmentEvent.DESTROY))
        .subscribe(new NetworkObserver<DataResponse>(activity, true, tip) {

          @Override
          public void onSuccess(DataResponse response) {
            LogUtils.debug(DEBUG_TAG, response);

            if (response.getRetCode() == 0) {

              // Stays "0" when the result has no value field or cannot be parsed as a JSON object,
              // so the label always shows a number.
              String typeTwoResultStr = "0";

              try {
                JSONObject result = new JSONObject(String.valueOf(response.getResult()));
                if (result.has("value")) {
                  // getInt already gives an integer, so multiplying by 10, rounding and dividing
                  // by 10 returns the same number. For example 37 becomes 370, then 37.0, and the
                  // string "37".
                  float typeTwoValue = Math.round(result.getInt("value") * 10) / 10f;
                  typeTwoResultStr = String.valueOf((int) typeTwoValue);
                }
              } catch (Exception e) {
                e.printStackTrace();
              }
              // Only a retCode of 0 updates the label, and the previous count stays on screen
              // otherwise.
              binding.tv8218RecordShow.setText(getString(R.string.induction_times_place_hold, typeTwoResultStr));
            }
          }
        });
  }

  /**
   * 显示触摸点的数据，模拟一个tooltip
   */
  private void showTouchPointInfo(float x, float y) {
    // The buffer is emptied even when no segment matches. In that case setTipText is not called
    // and the overlay keeps its previous tip.
    mTipSb.delete(0, mTipSb.length());
    PointF[] pointFS = binding.lcv8218InductionRecord.getPoints();
    if (pointFS == null || pointFS.length <= 0) {
      return;
    }

    int pointCount = pointFS.length;
    // Each pair of neighbouring points forms a segment split at its midpoint. With points at x 0
    // and 100, x 30 maps to point i and x 60 to point i+1. A finger before the first point or past
    // the last one matches nothing.
    for (int i = 0; i < pointCount - 1; i++) {
      float startX = pointFS[i].x;
      if (x >= startX && x < (startX + pointFS[i + 1].x) / 2) {
        // Day mode labels the hour span, for example "13:00~14:00". Week and month modes show only
        // the label of point i.
        if (!showPictureMonthWeek() && i < mXAxisDataList.size()) {
          mTipSb.append(getString(R.string.tip_time)).append(mXAxisDataList.get(i)).append("~").append(mXAxisDataList.get(i + 1)).append("\n");
        } else {
          mTipSb.append(getString(R.string.tip_time)).append(mXAxisDataList.get(i)).append("\n");
        }

        // y值
        LineChartView lineChartView = binding.lcv8218InductionRecord;
        // The value is read back from the chart's own data rather than from mYAxisDataList, and
        // the size check keeps the index in range.
        if (!BaseFragment.isEmpty(lineChartView.getData()) && i < lineChartView.getData().size()) {
          mTipSb.append(lineChartView.getLineChartName()).append(":").append(lineChartView.getData().get(i));
        }
        binding.drvMove.setTipText(mTipSb.toString());

      } else if (x >= (startX + pointFS[i + 1].x) / 2 && x < pointFS[i + 1].x) {
        // In week and month mode the second half shows the label of point i+1, which matches the
        // value appended below.
        if (!showPictureMonthWeek() && i < mXAxisDataList.size()) {
          mTipSb.append(getString(R.string.tip_time)).append(mXAxisDataList.get(i)).append("~").append(mXAxisDataList.get(i + 1)).append("\n");
        } else {
          mTipSb.append(getString(R.string.tip_time)).append(mXAxisDataList.get(i + 1)).append("\n");
        }

        // y值
        LineChartView lineChartView = binding.lcv8218InductionRecord;
        if (!BaseFragment.isEmpty(lineChartView.getData()) && (i + 1) < lineChartView.getData().size()) {
          mTipSb.append(lineChartView.getLineChartName()).append(":").append(lineChartView.getData().get(i + 1));
        }
        binding.drvMove.setTipText(mTipSb.toString());
      }
    }
  }

  /**
   * 判断图片显示类型，日周月
   * <p>
   * true -> 周或月被选中
   * false -> 按日显示
   */
  private boolean showPictureMonthWeek() {
    // This checked state is the only way the code knows the mode. Every day action clears the
    // check, and only the two radio clicks set it.
    return recordSelectDateTypeTwoBinding.rbTypeTwoWeek.isChecked() || recordSelectDateTypeTwoBinding.rbTypeTwoMonth.isChecked();
  }
}
