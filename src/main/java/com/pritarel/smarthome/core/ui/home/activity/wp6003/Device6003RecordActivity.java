/*
 * Queries a device's stored readings for one chosen day, the last seven days or the last 31 days,
 * and draws them as four line charts: TVOC, HCHO, CO2 and temperature. The device is the one named
 * by the "btAddress" intent extra. initView builds the charts, and initData draws zero-filled
 * placeholders, sets up the date picker and starts the day query. Each query first redraws
 * placeholders, then routes each returned series by its data type code into a data list and a
 * chart. After the first layout pass the charts are split into pages that fit the scroll area, and
 * a move listener builds a tip from the time label and each chart's value nearest the touch.
 * Whether anything is checked in the week/month radio group decides if tips show hour ranges or
 * single dates, and every day navigation clears that group.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6003;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.view.TimePickerView;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query6003RecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.databinding.ActivityDeviceRecordBinding;
import com.pritarel.smarthome.core.view.LineChartView;
import com.pritarel.smarthome.core.viewmodel.wp6003.Activity6003ViewModel;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 6003记录页面
 */
@SuppressLint("NonConstantResourceId")
public class Device6003RecordActivity extends BaseActivity<ActivityDeviceRecordBinding> {

    /**
     * Created in initView, so anything that touches these four charts, initData included, needs
     * initView to have run first.
     */
    LineChartView lvTvoc;
    LineChartView lvHcho;
    LineChartView lvCo2;
    LineChartView lvTemperature;

    /**
     * Device identifier from the "btAddress" extra, sent as "mac" in every query and used to look
     * up the temperature unit; the week and month buttons do nothing while it is empty.
     */
    private String mBtAddress;
    /**
     * Built once in initDayPickerDialog; a pick from it goes through setSelectDate.
     */
    private TimePickerView mTpvDay;
    /**
     * Bounds of the picker's selectable range, set in initData; Calendar.set on year, month and
     * day keeps the current time-of-day fields.
     */
    Calendar mStartDate = Calendar.getInstance();
    Calendar mEndDate = Calendar.getInstance();
    /**
     * Index into mPageList of the page on screen; only the page up and page down buttons change
     * it.
     */
    private int mCurPage = 0;
    /**
     * Reused buffer for the touch tip, emptied at the start of each move event.
     */
    private StringBuilder mTipSb = new StringBuilder();

    /**
     * All four charts in the order TVOC, HCHO, CO2, temperature; this order decides where pages
     * are cut and the order of values in the tip.
     */
    private List<LineChartView> mLineChartViewList = new ArrayList<>();
    /**
     * Pages of charts, filled once by pagingLineChart; each inner list keeps the
     * mLineChartViewList order.
     */
    private List<List<LineChartView>> mPageList = new ArrayList<>();

    /**
     * X轴
     */
    List<String> mXAxisList = new ArrayList<>();

    /**
     * Y轴
     */
    private Map<Integer, List<Float>> mYAxisMap = new HashMap<Integer, List<Float>>() {
        {
            // Keys match the data type codes the query callbacks switch on: 2 temperature, 4 TVOC,
            // 5 HCHO, 6 CO2. Placeholders and CO2 always use these axes, and the temperature axis
            // is converted when Fahrenheit is shown.
            put(4, AxisTickValues.getTicks0To10Step2());
            put(5, AxisTickValues.getTicks0To2Step04());
            put(6, AxisTickValues.getTicks400To2000Step400());
            put(2, AxisTickValues.getTicksMinus20To60Step20());
        }
    };

    /**
     * Keys 1 to 3 are picked by getTvocYAxis from the largest TVOC value.
     */
    private Map<Integer, List<Float>> mTvocYAxisMap = new HashMap<Integer, List<Float>>() {
        {
            put(1, AxisTickValues.getTicks0To1Step02Alt());
            put(2, AxisTickValues.getTicks0To2Step04Alt());
            put(3, AxisTickValues.getTicks0To10Step2());
        }
    };

    /**
     * Keys 1 to 4 are picked by getHchoYAxis from the largest HCHO value.
     */
    private Map<Integer, List<Float>> mHchoYAxisMap = new HashMap<Integer, List<Float>>() {
        {
            put(1, AxisTickValues.getTicks0To1Step02());
            put(2, AxisTickValues.getTicks0To2Step04());
            put(3, AxisTickValues.getTicks0To25Step005());
            put(4, AxisTickValues.getTicks0To05Step01());
        }
    };

    /**
     * Y轴数据
     */
    private List<Float> mTvocDatas = new ArrayList<>();
    /**
     * Series lists reused across queries: each parse method clears and refills one, and the charts
     * are handed these same list objects, except temperature, which goes through
     * getLineShowTempData.
     */
    private List<Float> mHchoDatas = new ArrayList<>();
    private List<Float> mCo2Datas = new ArrayList<>();
    private List<Float> mTemperatureDatas = new ArrayList<>();

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public ActivityDeviceRecordBinding createViewBinding() {
        return ActivityDeviceRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getExtras() must not be null here; if the key is absent getString gives null, which
        // later blocks the week and month queries.
        mBtAddress = getIntent().getExtras().getString("btAddress");
        String today = DateUtils.formatNow("yyyy-MM-dd");
        String[] todaySplit = today.split("-");
        // Calendar months are zero-based, so this is 1 January 2000, the earliest pickable day.
        mStartDate.set(2000, 0, 1);
        // Splitting "yyyy-MM-dd" gives year, month and day; the month is reduced by one for
        // Calendar, so the last pickable day is today.
        mEndDate.set(Integer.parseInt(todaySplit[0]), Integer.parseInt(todaySplit[1]) - 1, Integer.parseInt(todaySplit[2]));

        // Zero-filled day charts give the screen axes before the response arrives.
        showDefaultLinearPicture();
        // Replaces the unit text set in initView with Celsius or Fahrenheit, per the device's
        // saved setting.
        lvTemperature.setUnitText(getShowTempUnit());

        initDayPickerDialog();
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(today);

        queryRecordsByDay(today, mBtAddress);
    }

    @Override
    public void initView() {
        // X-axis labels start hidden on every chart; pagingLineChart turns them on only for the
        // last chart of each page.
        lvTvoc = createLineChartView(getString(R.string.device_info_tvoc), ContextCompat.getColor(this, R.color.line_chart_color_one), false, getString(R.string.unit_mgm3));
        lvHcho = createLineChartView(getString(R.string.device_info_hcho), ContextCompat.getColor(this, R.color.line_chart_color_two), false, getString(R.string.unit_mgm3));
        lvCo2 = createLineChartView(getString(R.string.device_info_co2), ContextCompat.getColor(this, R.color.line_chart_color_three), false, getString(R.string.unit_ppm));
        lvTemperature = createLineChartView(getString(R.string.device_info_temperature), ContextCompat.getColor(this, R.color.line_chart_color_four), false, getString(R.string.unit_temperature));
        // The order of these adds is the page order and the tip order.
        mLineChartViewList.add(lvTvoc);
        mLineChartViewList.add(lvHcho);
        mLineChartViewList.add(lvCo2);
        mLineChartViewList.add(lvTemperature);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // 日期区间改变
        rxClickById(R.id.iv_type_two_left).subscribe(o -> {
            // Clearing the group returns the screen to day mode, which the tip code reads as a
            // checked id of -1.
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();

            String date = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            // One calendar day back in the local time zone.
            Date pastDate = DateUtils.parseDate(DateUtils.addDays(date, "yyyy-MM-dd", -1), "yyyy-MM-dd");
            // setSelectDate updates the label and starts a new day query.
            setSelectDate(pastDate);
        });

        rxClickById(R.id.iv_type_two_right).subscribe(o -> {
            String date = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            // Today is the last day offered, so the right arrow stops there; the group is cleared
            // only after this check, so a tap at today leaves week or month mode as it was.
            if (date.equals(DateUtils.formatNow("yyyy-MM-dd"))) {
                return;
            }
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();

            Date nextDate = DateUtils.parseDate(DateUtils.addDays(date, "yyyy-MM-dd", 1), "yyyy-MM-dd");
            setSelectDate(nextDate);
        });

        rxClickById(R.id.tv_type_two_date).subscribe(o -> {
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();

            String date = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            Date parseDate = DateUtils.parseDate(date, "yyyy-MM-dd");
            // Converts the shown date through milliseconds into a Calendar so the picker opens on
            // that date.
            long millis = parseDate.getTime();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateUtils.getDateFromMillis(millis, "yyyy-MM-dd"));
            mTpvDay.setDate(calendar);
            mTpvDay.show();
        });

        rxClickById(R.id.rb_type_two_week).subscribe(o -> {
            if (!TextUtils.isEmpty(mBtAddress)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_weeks));
                // The radio button stays checked after this, so tips switch to single date labels.
                queryRecordsByWeek(mBtAddress);
            }
        });

        rxClickById(R.id.rb_type_two_month).subscribe(o -> {
            if (!TextUtils.isEmpty(mBtAddress)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_month));
                queryRecordsByMonth(mBtAddress);
            }
        });

        // Paging needs measured heights, so it waits for the first layout pass.
        binding.drvMove.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so paging runs a single time; another run would append duplicate
                // pages to mPageList.
                binding.drvMove.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // The height left for charts is the move area minus the page bar.
                pagingLineChart(binding.drvMove.getHeight() - binding.rlDeviceRecordPage.getHeight());

                // The page bar appears only when the charts don't fit on one page.
                if (mPageList.size() > 1) {
                    getUiDelegate().showView(binding.rlDeviceRecordPage);
                }

                binding.llDeviceRecordInfo.removeAllViews();
                // mCurPage is still 0 here, so the first page is shown.
                for (LineChartView lineChartView : mPageList.get(mCurPage)) {
                    binding.llDeviceRecordInfo.addView(lineChartView);
                }
            }
        });

        // 根据触摸位置显示最近点的数值提示
        binding.drvMove.setOnMoveListener((x, y) -> {
            if (mTipSb == null) {
                mTipSb = new StringBuilder();
            }

            mTipSb.delete(0, mTipSb.length());

            // Only the first chart's point positions are used to find the index; that index then
            // reads the value of every chart on the page.
            PointF[] points = mPageList.get(mCurPage).get(0).getPoints();
            // With no points drawn the earlier tip text stays.
            if (points == null || points.length <= 0) {
                return;
            }

            // Each pair of neighbouring points is split at its midpoint: x in the left half picks
            // point i, x in the right half picks point i+1. An x left of the first point, or at or
            // past the last, matches nothing and leaves the tip unchanged.
            for (int i = 0; i < points.length - 1; i++) {
                float currentPointX = points[i].x;
                if (x >= currentPointX && x < (currentPointX + points[i + 1].x) / 2) {
                    if (i < mXAxisList.size()) {
                        // In day mode each point is labelled with the hour range that ends at it.
                        if (recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.getCheckedRadioButtonId() == -1) {
                            // Point 0 is shown as the span from label 23 to label 0, "23:00~0:00";
                            // with 23 or fewer labels no time line is written.
                            if (i == 0 && mXAxisList.size() > 23) {
                                mTipSb.append(mXAxisList.get(23)).append("~")
                                        .append(mXAxisList.get(0)).append("\n");
                            } else if (i > 0) {
                                // For example i = 5 gives "4:00~5:00".
                                mTipSb.append(mXAxisList.get(i - 1)).append("~")
                                        .append(mXAxisList.get(i)).append("\n");
                            }
                        } else {
                            // Week and month points get the tip prefix and one date label.
                            mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i)).append("\n");
                        }
                    }

                    for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                        LineChartView lineChartView = mPageList.get(mCurPage).get(j);
                        // Charts whose list is empty or too short for this index are left out of
                        // the tip.
                        if (!isEmpty(lineChartView.getData()) && i < lineChartView.getData().size()) {
                            mTipSb.append(lineChartView.getLineChartName()).append(":").append(lineChartView.getData().get(i));
                            if (j != mPageList.get(mCurPage).size() - 1) {
                                mTipSb.append("\n");
                            }
                        }
                    }

                    binding.drvMove.setTipText(mTipSb.toString());
                    break;
                }

                float nextPointX = points[i + 1].x;
                // Right half of the pair: the same tip is built for point i+1, so i = 5 gives
                // "5:00~6:00" in day mode.
                if (x >= (currentPointX + nextPointX) / 2 && x < nextPointX) {
                    if (i + 1 < mXAxisList.size()) {
                        if (recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.getCheckedRadioButtonId() == -1) {
                            mTipSb.append(mXAxisList.get(i)).append("~")
                                    .append(mXAxisList.get(i + 1)).append("\n");
                        } else {
                            mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i + 1)).append("\n");
                        }
                    }

                    for (int k = 0; k < mPageList.get(mCurPage).size(); k++) {
                        LineChartView lineChartView = mPageList.get(mCurPage).get(k);
                        if (!isEmpty(lineChartView.getData()) && i + 1 < lineChartView.getData().size()) {
                            mTipSb.append(lineChartView.getLineChartName()).append(":").append(lineChartView.getData().get(i + 1));
                            if (k != mPageList.get(mCurPage).size() - 1) {
                                mTipSb.append("\n");
                            }
                        }
                    }

                    binding.drvMove.setTipText(mTipSb.toString());
                    break;
                }
            }
        });

        rxClickById(R.id.tv_device_record_page_up).subscribe(o -> {
            // Decrements first, then tests; hiding the up button on reaching page 0 is what keeps
            // further taps from going below it.
            if (--mCurPage == 0) {
                getUiDelegate().goneView(binding.tvDeviceRecordPageUp);
            }

            // Leaving the last page brings the down button back.
            if (binding.tvDeviceRecordPageDown.getVisibility() == View.GONE) {
                getUiDelegate().showView(binding.tvDeviceRecordPageDown);
            }

            // Swaps the container's children for the charts of the new page.
            binding.llDeviceRecordInfo.removeAllViews();
            for (LineChartView lineChartView : mPageList.get(mCurPage)) {
                binding.llDeviceRecordInfo.addView(lineChartView);
            }
        });

        rxClickById(R.id.tv_device_record_page_down).subscribe(o -> {
            // Hides the down button on reaching the last page, which keeps mCurPage inside
            // mPageList.
            if (++mCurPage == mPageList.size() - 1) {
                getUiDelegate().goneView(binding.tvDeviceRecordPageDown);
            }

            if (binding.tvDeviceRecordPageUp.getVisibility() == View.GONE) {
                getUiDelegate().showView(binding.tvDeviceRecordPageUp);
            }

            binding.llDeviceRecordInfo.removeAllViews();
            for (LineChartView lineChartView : mPageList.get(mCurPage)) {
                binding.llDeviceRecordInfo.addView(lineChartView);
            }
        });
    }

    /**
     * The fourth argument is the chart's unit text; x labels start as passed and both axis texts
     * use size 12.
     */
    private LineChartView createLineChartView(String lineChartName, int lineColor, boolean showXAxisText, String showXUnitText) {
        LineChartView lineChartView = new LineChartView(this);
        lineChartView.setLineChartName(lineChartName);
        lineChartView.setLineColor(lineColor);
        lineChartView.setShowXAxisText(showXAxisText);
        lineChartView.setUnitText(showXUnitText);
        lineChartView.setXAxisScaleTextSize(12);
        lineChartView.setYAxisScaleTextSize(12);
        return lineChartView;
    }

    /**
     * 获取横坐标x轴
     */
    private List<String> getDayXAxisList() {
        List<String> xAxisList = new ArrayList<>();
        // The bounds are inclusive, giving 25 labels from "0:00" to "24:00", the labels
        // parseRecordsByDayData checks for.
        for (int i = 0; i <= 24; i++) {
            // String.valueOf gives no leading zero, so labels read "9:00", not "09:00".
            xAxisList.add(String.format("%s:00", String.valueOf(i)));
        }
        return xAxisList;
    }

    //区分甲醛数值段显示
    private List<Float> getHchoYAxis(List<Float> hchoData) {
        // Every caller passes mHchoDatas itself, so an empty list gives a max of 2 and key 2. A
        // max of 0.3 is above 0.25 and at most 0.5, so key 4; zero-filled data gives key 3.
        float max = isEmpty(mHchoDatas) ? 2F : Collections.max(hchoData);
        if (max <= 0.25) {
            return mHchoYAxisMap.get(3);
        } else if (max <= 0.5) {
            return mHchoYAxisMap.get(4);
        } else if (max <= 1.00) {
            return mHchoYAxisMap.get(1);
        } else {
            return mHchoYAxisMap.get(2);
        }
    }

    //区分TVOC数值段显示
    private List<Float> getTvocYAxis(List<Float> tvocData) {
        // Empty data gives 10 and key 3; a max of 1.5 picks key 2; zero-filled data picks key 1.
        float max = isEmpty(mTvocDatas) ? 10F : Collections.max(tvocData);
        if (max <= 1.00) {
            return mTvocYAxisMap.get(1);
        } else if (max <= 2.00) {
            return mTvocYAxisMap.get(2);
        } else {
            return mTvocYAxisMap.get(3);
        }
    }

    private void initDayPickerDialog() {
        // Picking a date relabels the screen and queries that day through setSelectDate.
        mTpvDay = new TimePickerBuilder(this, (date, v) -> {
            setSelectDate(date);
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(mStartDate, mEndDate).setDate(mEndDate)
                .setLineSpacingMultiplier(2.0f).isAlphaGradient(true).build();
    }

    private boolean isCelsiusUnitShow() {
        // A true result selects Celsius in the three temperature helpers below; false switches the
        // axis, the data and the unit to Fahrenheit.
        return Activity6003ViewModel.getTempUnit(getApplicationContext(), mBtAddress);
    }

    /**
     * 展示默认折线图
     */
    private void showDefaultLinearPicture() {
        // Refills the 25 hour labels in place; the charts are given this same list object.
        if (mXAxisList != null) {
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }

        // Each chart gets 25 zeros; the temperature axis follows the unit, and TVOC, HCHO and CO2
        // use the fixed axes keyed 4, 5 and 6.
        lvTemperature.setData(new ArrayList<>(Collections.nCopies(mXAxisList.size(), 0.0f)), mXAxisList, getLineYAxisTempData(), false);
        lvTvoc.setData(new ArrayList<>(Collections.nCopies(mXAxisList.size(), 0.0f)), mXAxisList, mYAxisMap.get(4), false);
        lvHcho.setData(new ArrayList<>(Collections.nCopies(mXAxisList.size(), 0.0f)), mXAxisList, mYAxisMap.get(5), false);
        lvCo2.setData(new ArrayList<>(Collections.nCopies(mXAxisList.size(), 0.0f)), mXAxisList, mYAxisMap.get(6), false);
    }

    private void showDefaultWeekPicture() {
        List<String> daysBefore30 = new ArrayList<>();

        String today = DateUtils.formatNow("yyyy-MM-dd");
        // Offsets -6 to -1 add six earlier days, then today is added, giving seven labels, oldest
        // first, the same count parseRecordsByWeek keeps.
        int daysToSubtract = -6;
        do {
            daysBefore30.add(DateUtils.addDays(today, "yyyy-MM-dd", daysToSubtract++));
        } while (daysToSubtract < 0);
        daysBefore30.add(today);

        if (mXAxisList != null) {
            mXAxisList.clear();
        }
        for (String day : daysBefore30) {
            // substring(5) drops "yyyy-", so labels read "MM-dd".
            mXAxisList.add(day.substring(5));
        }

        lvTemperature.setData(new ArrayList<>(Collections.nCopies(mXAxisList.size(), 0.0f)), mXAxisList, getLineYAxisTempData(), false);
        lvTvoc.setData(new ArrayList<>(Collections.nCopies(mXAxisList.size(), 0.0f)), mXAxisList, mYAxisMap.get(4), false);
        lvHcho.setData(new ArrayList<>(Collections.nCopies(mXAxisList.size(), 0.0f)), mXAxisList, mYAxisMap.get(5), false);
        lvCo2.setData(new ArrayList<>(Collections.nCopies(mXAxisList.size(), 0.0f)), mXAxisList, mYAxisMap.get(6), false);
    }

    private void showDefaultMonthPicture() {
        List<String> daysBefore30 = new ArrayList<>();

        String today = DateUtils.formatNow("yyyy-MM-dd");
        // Offsets -30 to -1 plus today give 31 labels, the same count parseRecordsByMonth keeps.
        int daysToSubtract = -30;
        do {
            daysBefore30.add(DateUtils.addDays(today, "yyyy-MM-dd", daysToSubtract++));
        } while (daysToSubtract < 0);
        daysBefore30.add(today);

        if (mXAxisList != null) {
            mXAxisList.clear();
        }
        for (String day : daysBefore30) {
            mXAxisList.add(day.substring(5));
        }

        lvTemperature.setData(new ArrayList<>(Collections.nCopies(mXAxisList.size(), 0.0f)), mXAxisList, getLineYAxisTempData(), false);
        lvTvoc.setData(new ArrayList<>(Collections.nCopies(mXAxisList.size(), 0.0f)), mXAxisList, mYAxisMap.get(4), false);
        lvHcho.setData(new ArrayList<>(Collections.nCopies(mXAxisList.size(), 0.0f)), mXAxisList, mYAxisMap.get(5), false);
        lvCo2.setData(new ArrayList<>(Collections.nCopies(mXAxisList.size(), 0.0f)), mXAxisList, mYAxisMap.get(6), false);
    }

    /**
     * 分页显示
     */
    private void pagingLineChart(int height) {
        // Height used so far on the open page; each chart counts as its number of scales times its
        // scale spacing.
        float totalHeight = 0.0f;
        // pageIndex is the first chart of the open page and end is one past the last chart counted
        // in it.
        int pageIndex = 0;
        int end = 0;

        for (int i = 0; i < mLineChartViewList.size(); i++) {
            LineChartView lineChartView = mLineChartViewList.get(i);
            totalHeight += lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace();

            // One extra scale space is kept free: a chart fits only if the page total plus that
            // space stays below height.
            if (totalHeight + lineChartView.getYAxisScaleSpace() < height) {
                end++;

                // The last chart fits, so the open page is closed and the loop ends.
                if (i == mLineChartViewList.size() - 1) {
                    List<LineChartView> pageList = new ArrayList<>(mLineChartViewList.subList(pageIndex, end));
                    pageList.get(pageList.size() - 1).setShowXAxisText(true);
                    mPageList.add(pageList);
                    break;
                }
            } else {
                // The page built so far is closed unless it holds no chart, which happens when the
                // first chart alone overflows.
                if (end > pageIndex) {
                    List<LineChartView> pageList = new ArrayList<>(mLineChartViewList.subList(pageIndex, end));
                    pageList.get(pageList.size() - 1).setShowXAxisText(true);
                    mPageList.add(pageList);
                }

                // The chart that overflowed opens a new page by itself, so even a chart taller
                // than height gets a page.
                totalHeight = lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace();
                // Moves end past this chart and pageIndex onto it. Trace: height 1000, four charts
                // of 10 scales × 30 = 300: totals 300, 600, 900 fit (330, 630, 930 < 1000); the
                // fourth makes 1200, so page [0,3) closes, and the check below adds page [3,4),
                // giving two pages.
                pageIndex = ++end - 1;
            }

            // Reached on the last chart only when that chart overflowed into a new page.
            if (i == mLineChartViewList.size() - 1) {
                List<LineChartView> pageList = new ArrayList<>(mLineChartViewList.subList(pageIndex, end));
                // Marking the last chart of each page puts the x labels once per page, under its
                // bottom chart.
                pageList.get(pageList.size() - 1).setShowXAxisText(true);
                mPageList.add(pageList);
                break;
            }
        }
    }

    private void parseRecordsByDayData(Query6003RecordsBean.RecordsListBeanX recordsListBeanX, List<Float> recordsData) {
        // The day axis holds the 25 hour labels. Any other labels are week or month labels
        // (a month can have 25 too), so the axis is rebuilt.
        if (mXAxisList != null && !mXAxisList.equals(getDayXAxisList())) {
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }

        // Zeros first, so hours without a record draw as 0.
        recordsData.clear();
        recordsData.addAll(Collections.nCopies(mXAxisList.size(), 0.0f));

        if (recordsListBeanX != null) {
            for (Query6003RecordsBean.RecordsListBeanX.RecordsListBean recordsBean : recordsListBeanX.getRecordsList()) {
                // The characters from index 11 of the time string must form an integer from 0 to
                // 24, which picks the slot; a later record for the same hour overwrites an earlier
                // one.
                recordsData.set(Integer.parseInt(recordsBean.getTime().substring(11)), recordsBean.getValue());
            }
        }
    }

    private void parseRecordsByWeek(Query6003RecordsBean.RecordsListBeanX recordsListBeanX, List<Float> recordsData) {
        // The shared x labels are rebuilt from this one series, so each series parsed from a
        // response replaces them and the last one processed sets the labels.
        mXAxisList.clear();
        recordsData.clear();

        List<Query6003RecordsBean.RecordsListBeanX.RecordsListBean> recordsList = recordsListBeanX.getRecordsList();
        // Only the last seven entries are kept.
        if (recordsList.size() > 7) {
            recordsList = recordsList.subList(recordsList.size() - 7, recordsList.size());
        }

        for (int i = 0; i < recordsList.size(); i++) {
            Query6003RecordsBean.RecordsListBeanX.RecordsListBean recordsBean = recordsList.get(i);
            // The first five characters are dropped, so "yyyy-MM-dd" becomes "MM-dd".
            String date = recordsBean.getTime().substring(5);
            float value = recordsBean.getValue();

            mXAxisList.add(date);
            recordsData.add(value);
        }
    }

    private void parseRecordsByMonth(Query6003RecordsBean.RecordsListBeanX recordsListBeanX, List<Float> recordsData) {
        mXAxisList.clear();
        recordsData.clear();

        List<Query6003RecordsBean.RecordsListBeanX.RecordsListBean> recordsList = recordsListBeanX.getRecordsList();
        // Only the last 31 entries are kept; otherwise this matches the week parse.
        if (recordsList.size() > 31) {
            recordsList = recordsList.subList(recordsList.size() - 31, recordsList.size());
        }

        for (int i = 0; i < recordsList.size(); i++) {
            Query6003RecordsBean.RecordsListBeanX.RecordsListBean recordsBean = recordsList.get(i);
            String date = recordsBean.getTime().substring(5);
            float value = recordsBean.getValue();

            mXAxisList.add(date);
            recordsData.add(value);
        }
    }

    private void setSelectDate(Date date) {
        // The same "yyyy-MM-dd" text is shown as the label and sent as the day to query.
        String dateFormat = DateUtils.formatDate(date, "yyyy-MM-dd");
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(dateFormat);

        queryRecordsByDay(dateFormat, mBtAddress);
    }

    private void queryRecordsByDay(String today, String btAddress) {
        // Placeholders first, so a series missing from the response stays at zero instead of
        // showing the previous query's values.
        showDefaultLinearPicture();

        Map<String, Object> bodyMap = new HashMap<>(4);
        bodyMap.put("mac", btAddress);
        // Day queries send timeType 5 plus the chosen day; week queries send 6 and month queries
        // 2, with no day.
        bodyMap.put("timeType", 5);
        bodyMap.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        bodyMap.put("day", today);

        // bindUntilEvent disposes the request when the activity is destroyed, so the callback
        // doesn't run against a destroyed screen.
        RetrofitClient.getApiService().queryRecords2(bodyMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query6003RecordsBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<Query6003RecordsBean> response) {
                        // Only a return code of 0 is handled; any other code leaves the
                        // placeholders on screen.
                        if (response.getRetCode() == 0) {
                            List<Query6003RecordsBean.RecordsListBeanX> recordsList = response.getResult().getRecordsList();
                            // An empty result zero-fills each series by parsing with null, then
                            // redraws every chart with fixed axes.
                            if (isEmpty(recordsList)) {
                                getUiDelegate().showShortToast(getString(R.string.records_list_null));

                                parseRecordsByDayData(null, mTemperatureDatas);
                                parseRecordsByDayData(null, mTvocDatas);
                                parseRecordsByDayData(null, mHchoDatas);
                                parseRecordsByDayData(null, mCo2Datas);

                                lvTemperature.setData(getLineShowTempData(), mXAxisList, getLineYAxisTempData(), false);
                                lvTvoc.setData(mTvocDatas, mXAxisList, mYAxisMap.get(4), false);
                                lvHcho.setData(mHchoDatas, mXAxisList, mYAxisMap.get(5), false);
                                lvCo2.setData(mCo2Datas, mXAxisList, mYAxisMap.get(6), false);
                                return;
                            }

                            for (Query6003RecordsBean.RecordsListBeanX recordsBeanX : recordsList) {
                                // Codes match the mYAxisMap keys; any other code is ignored.
                                switch (recordsBeanX.getDataType()) {
                                    case 2:
                                        parseRecordsByDayData(recordsBeanX, mTemperatureDatas);
                                        // getLineShowTempData gives Fahrenheit values when that
                                        // unit is shown.
                                        lvTemperature.setData(getLineShowTempData(), mXAxisList, getLineYAxisTempData(), false);

                                        break;
                                    case 4:
                                        parseRecordsByDayData(recordsBeanX, mTvocDatas);
                                        // TVOC and HCHO axes are chosen from the data's maximum,
                                        // while CO2 keeps its fixed axis.
                                        lvTvoc.setData(mTvocDatas, mXAxisList, getTvocYAxis(mTvocDatas), false);

                                        break;
                                    case 5:
                                        parseRecordsByDayData(recordsBeanX, mHchoDatas);
                                        lvHcho.setData(mHchoDatas, mXAxisList, getHchoYAxis(mHchoDatas), false);

                                        break;
                                    case 6:
                                        parseRecordsByDayData(recordsBeanX, mCo2Datas);
                                        lvCo2.setData(mCo2Datas, mXAxisList, mYAxisMap.get(6), false);

                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                });
    }

    private void queryRecordsByWeek(String btAddress) {
        // Seven zero-filled days are drawn first and stay if the response is empty.
        showDefaultWeekPicture();

        Map<String, Object> bodyMap = new HashMap<>(3);
        bodyMap.put("mac", btAddress);
        bodyMap.put("timeType", 6);
        bodyMap.put("timeZone", DateUtils.getUtcTimeZoneOffset());

        RetrofitClient.getApiService().queryRecords2(bodyMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query6003RecordsBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<Query6003RecordsBean> response) {
                        if (response.getRetCode() == 0) {
                            List<Query6003RecordsBean.RecordsListBeanX> recordsList = response.getResult().getRecordsList();
                            // Unlike the day query, an empty week result only shows a toast and
                            // leaves the placeholders.
                            if (isEmpty(recordsList)) {
                                getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                return;
                            }

                            for (Query6003RecordsBean.RecordsListBeanX recordsBeanX : recordsList) {
                                switch (recordsBeanX.getDataType()) {
                                    case 2:
                                        parseRecordsByWeek(recordsBeanX, mTemperatureDatas);
                                        lvTemperature.setData(getLineShowTempData(), mXAxisList, getLineYAxisTempData(), false);

                                        break;
                                    case 4:
                                        parseRecordsByWeek(recordsBeanX, mTvocDatas);
                                        lvTvoc.setData(mTvocDatas, mXAxisList, getTvocYAxis(mTvocDatas), false);

                                        break;
                                    case 5:
                                        parseRecordsByWeek(recordsBeanX, mHchoDatas);
                                        lvHcho.setData(mHchoDatas, mXAxisList, getHchoYAxis(mHchoDatas), false);

                                        break;
                                    case 6:
                                        parseRecordsByWeek(recordsBeanX, mCo2Datas);
                                        lvCo2.setData(mCo2Datas, mXAxisList, mYAxisMap.get(6), false);

                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                });
    }

    private void queryRecordsByMonth(String btAddress) {
        // Draws 31 zero-filled days first, kept if the response is empty.
        showDefaultMonthPicture();

        Map<String, Object> bodyMap = new HashMap<>(3);
        bodyMap.put("mac", btAddress);
        bodyMap.put("timeType", 2);
        bodyMap.put("timeZone", DateUtils.getUtcTimeZoneOffset());

        RetrofitClient.getApiService().queryRecords2(bodyMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query6003RecordsBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<Query6003RecordsBean> response) {
                        if (response.getRetCode() == 0) {
                            List<Query6003RecordsBean.RecordsListBeanX> recordsList = response.getResult().getRecordsList();
                            // An empty month result only shows a toast; the placeholders stay.
                            if (isEmpty(recordsList)) {
                                getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                return;
                            }

                            for (Query6003RecordsBean.RecordsListBeanX recordsBeanX : recordsList) {
                                switch (recordsBeanX.getDataType()) {
                                    case 2:
                                        parseRecordsByMonth(recordsBeanX, mTemperatureDatas);
                                        lvTemperature.setData(getLineShowTempData(), mXAxisList, getLineYAxisTempData(), false);

                                        break;
                                    case 4:
                                        parseRecordsByMonth(recordsBeanX, mTvocDatas);
                                        lvTvoc.setData(mTvocDatas, mXAxisList, getTvocYAxis(mTvocDatas), false);

                                        break;
                                    case 5:
                                        parseRecordsByMonth(recordsBeanX, mHchoDatas);
                                        lvHcho.setData(mHchoDatas, mXAxisList, getHchoYAxis(mHchoDatas), false);

                                        break;
                                    case 6:
                                        parseRecordsByMonth(recordsBeanX, mCo2Datas);
                                        lvCo2.setData(mCo2Datas, mXAxisList, mYAxisMap.get(6), false);

                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                });
    }

    private List<Float> getLineYAxisTempData() {
        // Celsius uses the key 2 ticks as they are; Fahrenheit uses the same ticks after
        // toFahrenheitList.
        if (isCelsiusUnitShow()) {
            return mYAxisMap.get(2);
        } else {
            return AxisTickValues.toFahrenheitList(mYAxisMap.get(2));
        }
    }

    private List<Float> getLineShowTempData() {
        // Celsius returns the live series list; otherwise the result of toFahrenheitList on it is
        // returned.
        if (isCelsiusUnitShow()) {
            return mTemperatureDatas;
        } else {
            return AxisTickValues.toFahrenheitList(mTemperatureDatas);
        }
    }

    private String getShowTempUnit() {
        // Unit text shown on the temperature chart, matching the unit the data is converted to.
        return isCelsiusUnitShow() ? getString(R.string.unit_temperature) : getString(R.string.unit_fahrenheit);
    }
}
