/*
 * Shows six line charts of a device's air readings (TVOC, temperature, humidity, CO2, formaldehyde
 * and AQI) for one chosen day, the last seven days or the last thirty-one days, fetched from the
 * server by the device address passed in the arguments. Each query first draws placeholder series
 * sized to the x-axis labels for that mode. The reply then goes to parseAllRecords, which sends
 * each record group by its data type to the day, week or month parser. Those parsers write into
 * the shared per-metric lists and mXAxisList, and the matching chart is redrawn from them. After
 * the chart container is first laid out, the charts are split into pages that fit its height, the
 * page buttons swap pages, and a move listener on the container builds a tooltip from the point
 * nearest the finger. The charts built in initView must exist before initData draws its
 * placeholders.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3931;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.view.TimePickerView;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query3931OtherRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.databinding.FragmentDevice3931AirIndexRecordBinding;
import com.pritarel.smarthome.core.view.LineChartView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * binding, activity, recordSelectDateTypeTwoBinding, rxClickById, getUiDelegate and isEmpty are
 * not declared in this class and are used as inherited from BaseFragment.
 */
public class Device3931AirIndexRecordFragment extends BaseFragment<FragmentDevice3931AirIndexRecordBinding> {
    /**
     * Mode codes passed to parseAllRecords. Only TIME_TYPE_DAY gets the placeholder reset on an
     * empty reply, and any code other than DAY or WEEK is parsed as a month.
     */
    private static final int TIME_TYPE_DAY = 1;
    private static final int TIME_TYPE_WEEK = 2;
    private static final int TIME_TYPE_MONTH = 3;

    /**
     * Bounds of the day picker. initData fixes the start at 2000-01-01 and the end at today.
     * Calendar.set changes only the date fields, so the time of day from getInstance stays.
     */
    private Calendar mStartDate = Calendar.getInstance();
    private Calendar mEndDate = Calendar.getInstance();
    /**
     * Built once in initDayPickerDialog and reused; tapping the date label presets it to the shown
     * day before showing it.
     */
    private TimePickerView mTpvDay;
    private String mBtAddress;
    /**
     * Index into mPageList of the page currently shown. Only the page up and page down buttons
     * change it.
     */
    private int mCurPage = 0;
    /**
     * Reused tooltip buffer, emptied with setLength(0) on each move event instead of being
     * reallocated.
     */
    private StringBuilder mTipSb = new StringBuilder();

    /**
     * Assigned in initView; every placeholder and parse path calls setData on these fields
     * directly.
     */
    LineChartView lvTvoc;
    LineChartView lvTemperature;
    LineChartView lvHumidity;
    LineChartView lvCo2;
    LineChartView lvCh2o;
    LineChartView lvAqi;

    /**
     * The order of this list is the order in which pagingLineChart packs charts onto pages.
     */
    private List<LineChartView> mLineChartViewList = new ArrayList<>();
    /**
     * Filled once by pagingLineChart after the first layout. Each inner list is one screen of
     * charts.
     */
    private List<List<LineChartView>> mPageList = new ArrayList<>();

    @Override
    public FragmentDevice3931AirIndexRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice3931AirIndexRecordBinding.inflate(inflater, container, false);
    }

    /**
     * The bundle must carry a "btAddress" string, because initData reads it from getArguments()
     * without a null check on the bundle.
     */
    public static Device3931AirIndexRecordFragment newFragment(Bundle bundle) {
        Device3931AirIndexRecordFragment fragment = new Device3931AirIndexRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing key leaves this null. The week and month buttons then skip their queries, but
        // the first day query still sends it.
        mBtAddress = getArguments().getString("btAddress");
        String currentDate = DateUtils.formatNow("yyyy-MM-dd");
        // Splits today's date into year, month and day. The month is decreased by one because
        // Calendar months start at 0, so a month text of 03 becomes index 2.
        String[] currentDateArr = currentDate.split("-");
        mStartDate.set(2000, 0, 1);
        mEndDate.set(Integer.parseInt(currentDateArr[0]), Integer.parseInt(currentDateArr[1]) - 1,
                Integer.parseInt(currentDateArr[2]));
        // Placeholders go on screen before the network reply, so the charts have y-axis ticks in
        // place when pagingLineChart later measures them.
        showDefaultLinearPicture();
        initDayPickerDialog();
        // The label text is also the state that the arrow buttons and the picker read back, so it
        // must stay in yyyy-MM-dd.
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(currentDate);
        queryRecordsByDay(currentDate, mBtAddress);
    }

    @Override
    public void initView() {
        // Every chart starts with x-axis text hidden. pagingLineChart turns it on only for the
        // last chart of each page, so x labels appear once at the bottom of a screen.
        lvTvoc = createLineChartView(getString(R.string.device_info_tvoc),
                ContextCompat.getColor(activity, R.color.line_chart_color_one), false, getString(R.string.unit_mgm3));
        lvTemperature = createLineChartView(getString(R.string.device_info_temperature),
                ContextCompat.getColor(activity, R.color.line_chart_color_two), false, getString(R.string.unit_temperature));
        lvHumidity = createLineChartView(getString(R.string.device_info_humidity),
                ContextCompat.getColor(activity, R.color.line_chart_color_three), false, getString(R.string.unit_humidity));
        lvCo2 = createLineChartView(getString(R.string.device_info_co2),
                ContextCompat.getColor(activity, R.color.line_chart_color_four), false, getString(R.string.unit_ppm));
        lvCh2o = createLineChartView(getString(R.string.device_info_hcho),
                ContextCompat.getColor(activity, R.color.line_chart_color_five), false, getString(R.string.unit_ppm));
        lvAqi = createLineChartView(getString(R.string.device_info_aqi),
                ContextCompat.getColor(activity, R.color.line_chart_color_six), false, getString(R.string.unit_null));
        mLineChartViewList.add(lvTvoc);
        mLineChartViewList.add(lvTemperature);
        mLineChartViewList.add(lvHumidity);
        mLineChartViewList.add(lvCo2);
        mLineChartViewList.add(lvCh2o);
        mLineChartViewList.add(lvAqi);
    }

    /**
     * Builds one chart with a shared 12 text size on both axes. Name, color and unit vary per
     * metric, and the name later prefixes each tooltip line.
     */
    private LineChartView createLineChartView(String lineChartName, int lineColor, boolean showXAxisText, String unitText) {
        LineChartView lineChartView = new LineChartView(activity);
        lineChartView.setLineChartName(lineChartName);
        lineChartView.setLineColor(lineColor);
        lineChartView.setShowXAxisText(showXAxisText);
        lineChartView.setUnitText(unitText);
        lineChartView.setXAxisScaleTextSize(12);
        lineChartView.setYAxisScaleTextSize(12);
        return lineChartView;
    }

    /**
     * Shared x labels for all six charts. A size of 25 is how the tooltip recognises day mode. The
     * placeholder methods and the week and month parsers rebuild it in place.
     */
    List<String> mXAxisList = new ArrayList<>();

    /**
     * Produces 25 labels from "0:00" to "24:00" inclusive, so hours 0 to 23 plus a closing tick.
     * The day parser writes readings into these slots by hour index.
     */
    private List<String> getDayXAxisList() {
        List<String> xAxisList = new ArrayList<>();
        for (int i = 0; i <= 24; i++) {
            StringBuilder xAxis = new StringBuilder();
            xAxis.append(i).append(":00");
            xAxisList.add(xAxis.toString());
        }
        return xAxisList;
    }

    /**
     * Keyed by the same data type codes that parseAllRecords switches on: 14 AQI, 6 CO2, 5 HCHO, 4
     * TVOC, 3 humidity, 2 temperature. TVOC and HCHO use entries 4 and 5 only for placeholders,
     * because real replies pick adaptive ticks instead.
     */
    private Map<Integer, List<Float>> mYAxisMap = new HashMap<Integer, List<Float>>() {{
        put(4, AxisTickValues.getTicks0To10Step2());
        put(2, AxisTickValues.getTicksMinus20To60Step20());
        put(3, AxisTickValues.getTicks0To100Step20());
        put(6, AxisTickValues.getTicks400To2000Step400());
        put(5, AxisTickValues.getTicks0To2Step04());
        put(14, AxisTickValues.getTicks0To500Step100());
    }};

    /**
     * 三级
     */
    private Map<Integer, List<Float>> mTvocYAxisMap = new HashMap<Integer, List<Float>>() {{
        // Keys here are bands chosen by getTvocYAxis, not data type codes.
        put(1, AxisTickValues.getTicks0To1Step02Alt());
        put(2, AxisTickValues.getTicks0To2Step04Alt());
        put(3, AxisTickValues.getTicks0To10Step2());
    }};

    /**
     * Picks the tick band from the largest reading: up to 1 gives key 1, up to 2 gives key 2, and
     * anything higher gives key 3. For example, a maximum of 1.5 gives key 2. An empty series is
     * treated as a maximum of 10, so it gets key 3. Emptiness is tested on the field while the
     * maximum is taken from the argument; the only caller passes that same field.
     */
    private List<Float> getTvocYAxis(List<Float> tvocList) {
        float tvocMax;
        if (isEmpty(mTvocDatas)) {
            tvocMax = 10.0f;
        } else {
            tvocMax = Collections.max(tvocList);
        }
        if (tvocMax <= 1) {
            return mTvocYAxisMap.get(1);
        } else if (tvocMax <= 2) {
            return mTvocYAxisMap.get(2);
        } else {
            return mTvocYAxisMap.get(3);
        }
    }

    /**
     * 四级
     */
    private Map<Integer, List<Float>> mHchoYAxisMap = new HashMap<Integer, List<Float>>() {{
        // Keys are bands chosen by getHchoYAxis. Keys 3 and 4 cover the two smallest ranges, which
        // are tested first.
        put(1, AxisTickValues.getTicks0To1Step02());
        put(2, AxisTickValues.getTicks0To2Step04());
        put(3, AxisTickValues.getTicks0To25Step005());
        put(4, AxisTickValues.getTicks0To05Step01());
    }};

    /**
     * Thresholds are tested from smallest to largest: up to 0.25 gives key 3, up to 0.5 gives key
     * 4, up to 1 gives key 1, and otherwise key 2. For example, 0.3 gives key 4 and 0.9 gives key
     * 1. An empty series counts as 2.0 and gets key 2.
     */
    private List<Float> getHchoYAxis(List<Float> hchoList) {
        float hchoMax;
        if (isEmpty(mCh2oDatas)) {
            hchoMax = 2.0f;
        } else {
            hchoMax = Collections.max(hchoList);
        }

        if (hchoMax <= 0.25f) {
            return mHchoYAxisMap.get(3);
        } else if (hchoMax <= 0.5f) {
            return mHchoYAxisMap.get(4);
        } else if (hchoMax <= 1) {
            return mHchoYAxisMap.get(1);
        } else {
            return mHchoYAxisMap.get(2);
        }
    }

    /**
     * showDefaultPicture replaces these lists whole, and the week and month parsers clear and
     * refill them. The day parser instead writes by index, so it relies on a placeholder of the
     * right size already being in place.
     */
    private List<Float> mTvocDatas = new ArrayList<>();
    private List<Float> mTemperatureDatas = new ArrayList<>();
    private List<Float> mHumidityData = new ArrayList<>();
    private List<Float> mCo2Datas = new ArrayList<>();
    private List<Float> mCh2oDatas = new ArrayList<>();
    private List<Float> mAqiDatas = new ArrayList<>();

    /**
     * Resets the x-axis to the 25 hourly labels and then draws placeholders of that length. Both
     * the day query and the empty-day reply path use this.
     */
    private void showDefaultLinearPicture() {
        if (mXAxisList != null) {
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }
        showDefaultPicture(mXAxisList);
    }

    /**
     * Builds seven labels ending today, turning each "yyyy-MM-dd" string into "MM-dd" by dropping
     * the first five characters.
     */
    private void showDefaultWeekPicture() {
        List<String> xAxisList = new ArrayList<>();
        String currentDate = DateUtils.formatNow("yyyy-MM-dd");
        int dayIndex = -6;
        // The do-while runs for offsets -6 through -1, adding six past days, and today is added
        // after the loop, for seven labels in all.
        do {
            xAxisList.add(DateUtils.addDays(currentDate, "yyyy-MM-dd", dayIndex));
        } while (++dayIndex < 0);
        xAxisList.add(currentDate);
        if (mXAxisList != null) {
            mXAxisList.clear();
        }

        for (String showXAxis : xAxisList) {
            mXAxisList.add(showXAxis.substring(5));
        }
        showDefaultPicture(mXAxisList);
    }

    /**
     * Same as the week version, but offsets -30 through -1 plus today give 31 labels.
     */
    private void showDefaultMonthPicture() {
        List<String> xAxisList = new ArrayList<>();
        String currentDate = DateUtils.formatNow("yyyy-MM-dd");
        int dayIndex = -30;
        do {
            xAxisList.add(DateUtils.addDays(currentDate, "yyyy-MM-dd", dayIndex));
        } while (++dayIndex < 0);
        xAxisList.add(currentDate);
        if (mXAxisList != null) {
            mXAxisList.clear();
        }

        for (String showXAxis : xAxisList) {
            mXAxisList.add(showXAxis.substring(5));
        }
        showDefaultPicture(mXAxisList);
    }

    /**
     * Gives every series one constant value per label: CO2 400, humidity 20 (the same floor the
     * parsers apply), and 0 for the rest. Each chart is redrawn with its fixed ticks from
     * mYAxisMap. With no labels it returns and leaves charts and lists as they were.
     */
    private void showDefaultPicture(List<String> xAxisList) {
        if (isEmpty(xAxisList)) {
            return;
        }

        mAqiDatas = new ArrayList<>(Collections.nCopies(xAxisList.size(), 0.0f));
        mCh2oDatas = new ArrayList<>(Collections.nCopies(xAxisList.size(), 0.0f));
        mCo2Datas = new ArrayList<>(Collections.nCopies(xAxisList.size(), 400.00f));
        mTvocDatas = new ArrayList<>(Collections.nCopies(xAxisList.size(), 0.0f));
        mTemperatureDatas = new ArrayList<>(Collections.nCopies(xAxisList.size(), 0.0f));
        mHumidityData = new ArrayList<>(Collections.nCopies(xAxisList.size(), 20.0f));

        // New list objects were just assigned to the fields, so the charts receive the lists that
        // later parses will write into.
        lvTemperature.setData(mTemperatureDatas, xAxisList, mYAxisMap.get(2), false);
        lvHumidity.setData(mHumidityData, xAxisList, mYAxisMap.get(3), false);
        lvTvoc.setData(mTvocDatas, xAxisList, mYAxisMap.get(4), false);
        lvCo2.setData(mCo2Datas, xAxisList, mYAxisMap.get(6), false);
        lvCh2o.setData(mCh2oDatas, xAxisList, mYAxisMap.get(5), false);
        lvAqi.setData(mAqiDatas, xAxisList, mYAxisMap.get(14), false);
    }

    /**
     * The picker shows only year, month and day, limited to the 2000-01-01 to today range set in
     * initData, so initData must set those dates before calling this. Confirming a date does the
     * same as setSelectDate.
     */
    private void initDayPickerDialog() {
        mTpvDay = new TimePickerBuilder(activity, (date, v) -> {
            String startDate = DateUtils.formatDate(date, "yyyy-MM-dd");
            recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(startDate);
            queryRecordsByDay(startDate, mBtAddress);
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(mStartDate, mEndDate)
                .setDate(mEndDate).setLineSpacingMultiplier(2)
                .isAlphaGradient(true).build();
    }

    /**
     * Shows the date in the label and runs the day query. Together with the picker callback, this
     * is how any new day gets selected.
     */
    private void setSelectDate(Date date) {
        String startDate = DateUtils.formatDate(date, "yyyy-MM-dd");
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(startDate);
        queryRecordsByDay(startDate, mBtAddress);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Steps back one calendar day and clears the week/month selection because the view
        // returns to a single day.
        rxClickById(R.id.iv_type_two_left).subscribe(unused -> {
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            setSelectDate(DateUtils.parseDate(
                    DateUtils.addDays(recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim(), "yyyy-MM-dd", -1),
                    "yyyy-MM-dd"));
        });
        // Will not move past today. It compares the label with today's date in the same format, so
        // both must stay yyyy-MM-dd for the check to match.
        rxClickById(R.id.iv_type_two_right).subscribe(unused -> {
            String dateText = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            if (dateText.equals(DateUtils.formatNow("yyyy-MM-dd"))) return;
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            setSelectDate(DateUtils.parseDate(
                    DateUtils.addDays(dateText, "yyyy-MM-dd", 1),
                    "yyyy-MM-dd"));
        });
        // Clears the week or month selection, because picking a date returns to day mode.
        rxClickById(R.id.tv_type_two_date).subscribe(unused -> {
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            // Converts the label to milliseconds and back to a Date before loading it into a
            // Calendar, so the picker opens on the day currently shown rather than its last
            // choice.
            long curDate = DateUtils.parseDate(
                    recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim(), "yyyy-MM-dd").getTime();
            Calendar curCalendar = Calendar.getInstance();
            curCalendar.setTime(DateUtils.getDateFromMillis(curDate, "yyyy-MM-dd"));
            mTpvDay.setDate(curCalendar);
            mTpvDay.show();
        });
        // The week radio stays checked after this. While any radio is checked, day replies are
        // dropped by the day query's success check.
        rxClickById(R.id.rb_type_two_week).subscribe(unused -> {
            if (!TextUtils.isEmpty(mBtAddress)){
                getUiDelegate().showShortToast(getString(R.string.query_records_by_weeks));
                queryRecordsByWeek(mBtAddress);
            }
        });
        // Same as the week button, but for the 31-day view.
        rxClickById(R.id.rb_type_two_month).subscribe(unused -> {
            if (!TextUtils.isEmpty(mBtAddress)){
                getUiDelegate().showShortToast(getString(R.string.query_records_by_month));
                queryRecordsByMonth(mBtAddress);
            }
        });

        // Runs once, on the first layout, because the listener removes itself before doing
        // anything else.
        binding.drvDevice3931AirIndexMove.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.drvDevice3931AirIndexMove.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // 分页
                pagingLineChart(binding.drvDevice3931AirIndexMove.getHeight() -
                        binding.rlDevice3931AirIndexRecordPage.getHeight());
                // The page bar is shown only when the charts need more than one page.
                if (mPageList.size() > 1) {
                    getUiDelegate().showView(binding.rlDevice3931AirIndexRecordPage);
                }
                binding.llDevice3931AirIndexRecordInfo.removeAllViews();
                // pagingLineChart always adds at least one page when there are charts, so page
                // mCurPage exists on the first layout.
                for (LineChartView lineChartView : mPageList.get(mCurPage)) {
                    binding.llDevice3931AirIndexRecordInfo.addView(lineChartView);
                }
            }
        });

        // Finds which pair of adjacent points the finger is between, using the x positions of the
        // first chart on the current page. The left half of a segment picks point i and the right
        // half picks point i+1. For example, with points at x = 0, 10 and 20, an x of 4 picks
        // index 0 and an x of 7 picks index 1. Left of the first point or at or past the last
        // point, the tip text is left unchanged.
        binding.drvDevice3931AirIndexMove.setOnMoveListener((currentX, currentY) -> {
            if (mTipSb == null) {
                mTipSb = new StringBuilder();
            } else {
                mTipSb.setLength(0);
            }
            PointF[] points = mPageList.get(mCurPage).get(0).getPoints();
            if (points == null || points.length <= 0) return;
            for (int i = 0; i < points.length - 1; i++) {
                float leftPointX = points[i].x;
                if (currentX >= leftPointX &&
                        currentX < (points[i + 1].x + leftPointX) / 2) {
                    // In day mode, point i is labelled as the hour range ending at that tick.
                    // Index 5 shows "4:00~5:00", and index 0 shows "23:00~0:00".
                    if (mXAxisList.size() == 25) {
                        // 按天显示时X轴为0:00~24:00共25个刻度
                        if (i == 0) {
                            mTipSb.append(mXAxisList.get(23)).append("~").append(mXAxisList.get(0)).append("\n");
                        } else {
                            mTipSb.append(mXAxisList.get(i - 1)).append("~").append(mXAxisList.get(i)).append("\n");
                        }
                    } else {
                        // In week and month modes the tip shows the prefix string followed by the
                        // "MM-dd" label of the point.
                        mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i)).append("\n");
                    }

                    // Adds one "name:value" line per chart on the page and skips any chart whose
                    // series has no entry at this index. The newline test uses the loop position,
                    // so a skipped last chart can leave a trailing newline.
                    for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                        LineChartView lineChartView = mPageList.get(mCurPage).get(j);
                        if (isEmpty(lineChartView.getData()) || i >= lineChartView.getData().size()) {
                            continue;
                        }
                        mTipSb.append(lineChartView.getLineChartName()).append(":").append(lineChartView.getData().get(i));
                        if (j != mPageList.get(mCurPage).size() - 1) {
                            mTipSb.append("\n");
                        }
                    }
                    binding.drvDevice3931AirIndexMove.setTipText(mTipSb.toString());
                    // Stops at the first matching segment, so each move shows at most one tip.
                    return;
                }

                // Right half of segment i, so the values and label come from point i+1.
                float rightPointX = points[i + 1].x;
                if (currentX >= (leftPointX + rightPointX)/ 2 &&
                        currentX < rightPointX) {
                    if (mXAxisList.size() == 25) {
                        // The day label names the hour range ending at point i+1. For example, i =
                        // 5 shows "5:00~6:00" with the values at index 6.
                        mTipSb.append(mXAxisList.get(i)).append("~").append(mXAxisList.get(i + 1)).append("\n");
                    } else {
                        mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i + 1)).append("\n");
                    }

                    for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                        LineChartView lineChartView = mPageList.get(mCurPage).get(j);
                        if (isEmpty(lineChartView.getData()) || (i + 1) >= lineChartView.getData().size()) {
                            continue;
                        }
                        mTipSb.append(lineChartView.getLineChartName()).append(":").append(lineChartView.getData().get(i + 1));
                        if (j != mPageList.get(mCurPage).size() - 1) {
                            mTipSb.append("\n");
                        }
                    }
                    binding.drvDevice3931AirIndexMove.setTipText(mTipSb.toString());
                    return;
                }
            }
        });

        // Hides itself on reaching page 0 and brings back the down button. It then rebuilds the
        // container from the new page's charts.
        rxClickById(R.id.tv_device_3931_air_index_record_page_up).subscribe(unused -> {
            mCurPage--;
            if (mCurPage == 0) {
                getUiDelegate().goneView(binding.tvDevice3931AirIndexRecordPageUp);
            }
            if (binding.tvDevice3931AirIndexRecordPageDown.getVisibility() == View.GONE) {
                getUiDelegate().showView(binding.tvDevice3931AirIndexRecordPageDown);
            }
            binding.llDevice3931AirIndexRecordInfo.removeAllViews();
            for (LineChartView lineChartView : mPageList.get(mCurPage)) {
                binding.llDevice3931AirIndexRecordInfo.addView(lineChartView);
            }
        });
        // Hides itself on reaching the last page and brings back the up button. It then shows that
        // page's charts.
        rxClickById(R.id.tv_device_3931_air_index_record_page_down).subscribe(unused -> {
            mCurPage++;
            if (mCurPage == mPageList.size() - 1) {
                getUiDelegate().goneView(binding.tvDevice3931AirIndexRecordPageDown);
            }
            if (binding.tvDevice3931AirIndexRecordPageUp.getVisibility() == View.GONE) {
                getUiDelegate().showView(binding.tvDevice3931AirIndexRecordPageUp);
            }
            binding.llDevice3931AirIndexRecordInfo.removeAllViews();
            for (LineChartView lineChartView : mPageList.get(mCurPage)) {
                binding.llDevice3931AirIndexRecordInfo.addView(lineChartView);
            }
        });
    }

    /**
     * 图表分页
     *
     * @param showHeight 可用于显示图表的高度
     */
    private void pagingLineChart(int showHeight) {
        // Packs charts into pages greedily. Each chart's height is its tick count times its tick
        // spacing, and a chart fits if the running total plus one more spacing is less than
        // showHeight. For example, with showHeight 1000 and every chart 6 ticks of 40 (240 each),
        // three charts reach 720 and fit. The fourth gives 960 + 40, which is not under 1000, so
        // it starts a new page, and the six charts end up as two pages of three.
        float hasHeight = 0.0f;
        int startIndex = 0;
        int endIndex = 0;
        for (int i = 0; i < mLineChartViewList.size(); i++) {
            LineChartView tempLineChartView = mLineChartViewList.get(i);
            hasHeight = hasHeight + (tempLineChartView.getYAxisScaleList().size() * tempLineChartView.getYAxisScaleSpace());
            if ((hasHeight + tempLineChartView.getYAxisScaleSpace()) < showHeight) {
                endIndex++;
                // When the last chart fits, the page is closed here and the method returns, so the
                // end-of-loop block below does not add it a second time.
                if (i == mLineChartViewList.size() - 1) {
                    List<LineChartView> list = new ArrayList<>(mLineChartViewList.subList(startIndex, endIndex));
                    list.get(list.size() - 1).setShowXAxisText(true);
                    mPageList.add(list);
                    return;
                }
            } else {
                // Skips an empty page when a chart is already too tall at the start of a page.
                // That chart then gets a page of its own.
                if (endIndex > startIndex) {
                    List<LineChartView> list = new ArrayList<>(mLineChartViewList.subList(startIndex, endIndex));
                    list.get(list.size() - 1).setShowXAxisText(true);
                    mPageList.add(list);
                }
                // The running height restarts at the overflowing chart's own height, because that
                // chart becomes the first one on the next page.
                hasHeight = tempLineChartView.getYAxisScaleList().size() * tempLineChartView.getYAxisScaleSpace();
                startIndex = i;
                // 将当前的i加入到下一页的第一个
                endIndex = startIndex + 1;
            }
            // 循环即将结束
            if (i == mLineChartViewList.size() - 1) {
                List<LineChartView> list = new ArrayList<>(mLineChartViewList.subList(startIndex, endIndex));
                list.get(list.size() - 1).setShowXAxisText(true);
                mPageList.add(list);
            }
        }
    }

    /**
     * Dispatches each record group by its data type to the parser for the mode, then redraws that
     * chart with the current labels. Data types not listed in the switch are ignored. An empty
     * reply shows a toast. In day mode it also redraws the hourly placeholders; in week and month
     * modes the placeholders already drawn by the query remain.
     */
    private void parseAllRecords(List<Query3931OtherRecordsBean.RecordsListBeanX> recordsList, int type) {
        if (isEmpty(recordsList)) {
            getUiDelegate().showShortToast(getString(R.string.records_list_null));
            if (type == TIME_TYPE_DAY){
                // These calls pass null, so each one returns at once. Only the
                // showDefaultLinearPicture call after them changes the charts.
                parseRecordsByDayData(null, mTvocDatas);
                parseRecordsByDayData(null, mTemperatureDatas);
                parseRecordsByDayData(null, mHumidityData);
                parseRecordsByDayData(null, mCo2Datas);
                parseRecordsByDayData(null, mCh2oDatas);
                parseRecordsByDayData(null, mAqiDatas);

                showDefaultLinearPicture();
            }
            return;
        }
        for (Query3931OtherRecordsBean.RecordsListBeanX recordsListBeanX : recordsList) {
            switch (recordsListBeanX.getDataType()) {
                case 14:
                    if (type == TIME_TYPE_DAY) {
                        parseRecordsByDayData(recordsListBeanX, mAqiDatas);
                    } else if (type == TIME_TYPE_WEEK){
                        parseRecordsByWeek(recordsListBeanX, mAqiDatas);
                    } else {
                        parseRecordsByMonth(recordsListBeanX, mAqiDatas);
                    }
                    lvAqi.setData(mAqiDatas, mXAxisList, mYAxisMap.get(14), false);
                    break;
                case 6:
                    if (type == TIME_TYPE_DAY) {
                        parseRecordsByDayData(recordsListBeanX, mCo2Datas);
                    } else if (type == TIME_TYPE_WEEK){
                        parseRecordsByWeek(recordsListBeanX, mCo2Datas);
                    } else {
                        parseRecordsByMonth(recordsListBeanX, mCo2Datas);
                    }
                    lvCo2.setData(mCo2Datas, mXAxisList, mYAxisMap.get(6), false);
                    break;
                case 5:
                    if (type == TIME_TYPE_DAY) {
                        parseRecordsByDayData(recordsListBeanX, mCh2oDatas);
                    } else if (type == TIME_TYPE_WEEK){
                        parseRecordsByWeek(recordsListBeanX, mCh2oDatas);
                    } else {
                        parseRecordsByMonth(recordsListBeanX, mCh2oDatas);
                    }
                    // HCHO and TVOC get ticks chosen from the parsed maximum, while the other
                    // metrics keep the fixed ticks from mYAxisMap.
                    lvCh2o.setData(mCh2oDatas, mXAxisList, getHchoYAxis(mCh2oDatas), false);
                    break;
                case 4:
                    if (type == TIME_TYPE_DAY) {
                        parseRecordsByDayData(recordsListBeanX, mTvocDatas);
                    } else if (type == TIME_TYPE_WEEK){
                        parseRecordsByWeek(recordsListBeanX, mTvocDatas);
                    } else {
                        parseRecordsByMonth(recordsListBeanX, mTvocDatas);
                    }

                    // tvoc图表的Y轴
                    lvTvoc.setData(mTvocDatas, mXAxisList, getTvocYAxis(mTvocDatas), false);
                    break;
                case 3:
                    if (type == TIME_TYPE_DAY) {
                        parseRecordsByDayData(recordsListBeanX, mHumidityData);
                    } else if (type == TIME_TYPE_WEEK){
                        parseRecordsByWeek(recordsListBeanX, mHumidityData);
                    } else {
                        parseRecordsByMonth(recordsListBeanX, mHumidityData);
                    }
                    lvHumidity.setData(mHumidityData, mXAxisList, mYAxisMap.get(3), false);
                    break;
                case 2:
                    if (type == TIME_TYPE_DAY) {
                        parseRecordsByDayData(recordsListBeanX, mTemperatureDatas);
                    } else if (type == TIME_TYPE_WEEK){
                        parseRecordsByWeek(recordsListBeanX, mTemperatureDatas);
                    } else {
                        parseRecordsByMonth(recordsListBeanX, mTemperatureDatas);
                    }
                    lvTemperature.setData(mTemperatureDatas, mXAxisList, mYAxisMap.get(2), false);
                    break;
            }
        }
    }

    /**
     * 解析服务器返回的单日的历史记录
     */
    private void parseRecordsByDayData(Query3931OtherRecordsBean.RecordsListBeanX recordsListBeanX, List<Float> datas) {
        // A null group is how the empty-reply path calls this without changing anything.
        if (recordsListBeanX == null){
            return;
        }
        // The text from character 11 onward must parse as an integer slot index within the 25
        // hourly placeholders. List.set throws for an index outside 0 to 24. Hours missing from
        // the reply keep their placeholder value.
        for (Query3931OtherRecordsBean.RecordsListBeanX.RecordsListBean record : recordsListBeanX.getRecordsList()) {
            String date = record.getTime();
            // 仅保留小时，日期不要
            date = date.substring(11);
            if (recordsListBeanX.getDataType() == 3) {
                // 湿度，小于20要显示20
                float value = record.getValue();
                // A humidity reading of 12.5, for example, is stored as 20.
                if (value < 20.0f) {
                    value = 20.0f;
                }
                datas.set(Integer.parseInt(date), value);
            } else {
                datas.set(Integer.parseInt(date), record.getValue());
            }
        }
    }

    /**
     * 解析服务器返回的最近7天的记录
     */
    private void parseRecordsByWeek(Query3931OtherRecordsBean.RecordsListBeanX recordsListBeanX, List<Float> datas) {
        // Clears the shared labels and this series, then rebuilds both from this group. The labels
        // left at the end therefore come from the last group parsed.
        mXAxisList.clear();
        datas.clear();
        List<Query3931OtherRecordsBean.RecordsListBeanX.RecordsListBean> list = recordsListBeanX.getRecordsList();
        // 最多保留最后7天的数据
        if (list.size() > 7) {
            // Keeps the newest seven records. With nine records, for example, indexes 2 to 8 are
            // kept. subList is a view and is only read here.
            list = list.subList(list.size() - 7, list.size());
        }
        for (int i = 0; i < list.size(); i++) {
            Query3931OtherRecordsBean.RecordsListBeanX.RecordsListBean recordsListBean = list.get(i);
            String time = recordsListBean.getTime();
            float value = recordsListBean.getValue();
            // 去掉年份，保留月日
            time = time.substring(5);
            mXAxisList.add(time);
            // 湿度，小于20要显示20
            if (recordsListBeanX.getDataType() == 3) {
                if (value < 20) {
                    value = 20;
                }
            }
            datas.add(value);
        }
    }

    /**
     * 解析服务器返回的最近31天的记录
     */
    private void parseRecordsByMonth(Query3931OtherRecordsBean.RecordsListBeanX recordsListBeanX, List<Float> datas) {
        // Same rebuild as the week parser, but with a limit of 31 records.
        mXAxisList.clear();
        datas.clear();
        List<Query3931OtherRecordsBean.RecordsListBeanX.RecordsListBean> list = recordsListBeanX.getRecordsList();
        // 最多保留最后31天的数据
        if (list.size() > 31) {
            // With 40 records, for example, indexes 9 to 39 are kept.
            list = list.subList(list.size() - 31, list.size());
        }
        for (int i = 0; i < list.size(); i++) {
            Query3931OtherRecordsBean.RecordsListBeanX.RecordsListBean recordsListBean = list.get(i);
            String time = recordsListBean.getTime();
            float value = recordsListBean.getValue();
            // 去掉年份，保留月日
            time = time.substring(5);
            mXAxisList.add(time);
            if (recordsListBeanX.getDataType() == 3) {
                if (value < 20) {
                    value = 20;
                }
            }
            datas.add(value);
        }
    }

    /**
     * Redraws the hourly placeholders before sending, so the previous day's data leaves the screen
     * at once. The mac, a numeric timeType specific to this mode, the time zone offset and the day
     * are sent. bindUntilEvent ends the stream when the fragment is destroyed, so no reply arrives
     * after that.
     */
    private void queryRecordsByDay(String date, String btAddress) {
        showDefaultLinearPicture();
        Map<String, Object> params = new HashMap<>(4);
        params.put("mac", btAddress);
        params.put("timeType", 5);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        params.put("day", date);
        RetrofitClient.getApiService().queryTootRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(
                new NetworkObserver<DataResponse<Query3931OtherRecordsBean>>(activity, false) {
            @Override
            public void onSuccess(DataResponse<Query3931OtherRecordsBean> dataResponse) {
                // A non-zero retCode is ignored, so the placeholders stay on screen, and so is a
                // reply that comes after week or month was chosen.
                if (dataResponse.getRetCode() == 0
                        && recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.getCheckedRadioButtonId() == View.NO_ID) {
                    // Assumes getResult() is non-null whenever retCode is 0.
                    List<Query3931OtherRecordsBean.RecordsListBeanX> recordsList = dataResponse.getResult().getRecordsList();
                    parseAllRecords(recordsList, TIME_TYPE_DAY);
                }
            }
        });
    }

    /**
     * Draws the seven-day placeholders and then queries with this mode's timeType and no day.
     * Unlike the day query, the reply is parsed whatever the radio state is at that moment.
     */
    private void queryRecordsByWeek(String btMac) {
        showDefaultWeekPicture();
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", btMac);
        params.put("timeType", 6);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        RetrofitClient.getApiService().queryTootRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(
                new NetworkObserver<DataResponse<Query3931OtherRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query3931OtherRecordsBean> dataResponse) {
                        // A non-zero retCode leaves the placeholders on screen.
                        if (dataResponse.getRetCode() == 0) {
                            List<Query3931OtherRecordsBean.RecordsListBeanX> recordsList = dataResponse.getResult().getRecordsList();
                            parseAllRecords(recordsList, TIME_TYPE_WEEK);
                        }
                    }
                });
    }

    /**
     * Draws the 31-day placeholders and then sends this mode's timeType. The reply is parsed as a
     * month whatever is selected when it arrives.
     */
    private void queryRecordsByMonth(String btMac) {
        showDefaultMonthPicture();
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", btMac);
        params.put("timeType", 2);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        RetrofitClient.getApiService().queryTootRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(
                new NetworkObserver<DataResponse<Query3931OtherRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query3931OtherRecordsBean> dataResponse) {
                        // A non-zero retCode leaves the month placeholders in place.
                        if (dataResponse.getRetCode() == 0) {
                            List<Query3931OtherRecordsBean.RecordsListBeanX> recordsList = dataResponse.getResult().getRecordsList();
                            parseAllRecords(recordsList, TIME_TYPE_MONTH);
                        }
                    }
                });
    }

}
