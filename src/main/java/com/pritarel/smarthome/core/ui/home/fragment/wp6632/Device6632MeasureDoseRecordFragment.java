/*
 * Shows a device's dose history as a line chart for a chosen day, the last week or the last month,
 * fetched from the server by Bluetooth address. Each query first draws an all-zero chart on a
 * default x axis. On a successful reply, parseAllRecords overwrites the shared mXAxisList and
 * mMeasureDoseDatas and redraws lvMeasureDose with a Y scale from computeYAxis. The day label text
 * is shared state: the day parser reads the day of month back from it, so it is set before each
 * day query. Charts are split into pages once, on first layout, and dragging over the chart builds
 * a tooltip from the nearest point; initView has to run before initData, which uses the chart and
 * address it sets up.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6632;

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
import com.pritarel.smarthome.core.bean.Query6632DoseRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.databinding.FragmentDevice6632MeasureDoseRecordBinding;
import com.pritarel.smarthome.core.view.LineChartView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Description: 6632辐射测量历史记录
 */
public class Device6632MeasureDoseRecordFragment extends BaseFragment<FragmentDevice6632MeasureDoseRecordBinding> {

    /**
     * Local selectors used only by parseAllRecords; the timeType values sent to the server differ
     * (5 for day, 6 for week, 2 for month).
     */
    private static final int TIME_TYPE_DAY = 1;
    private static final int TIME_TYPE_WEEK = 2;
    private static final int TIME_TYPE_MONTH = 3;

    /**
     * 选择日期控件
     */
    private TimePickerView mTpvDay;
    /**
     * Bounds for the day picker; initData narrows them to a fixed first day and today, so the
     * picker cannot reach a future day.
     */
    private Calendar mStartDate = Calendar.getInstance();
    private Calendar mEndDate = Calendar.getInstance();

    /**
     * The single dose chart, created in initView and the only entry of mLineChartViewList, so
     * paging yields one page holding it.
     */
    LineChartView lvMeasureDose;

    /**
     * 设备的蓝牙地址
     */
    private String mBtAddress;

    /**
     * \当前页索引
     */
    private int mCurPage = 0;
    /**
     * Reused by the move listener and emptied at the start of each move event.
     */
    private StringBuilder mTipSb = new StringBuilder();

    /**
     * Every chart in creation order; pagingLineChart splits it into mPageList, whose entries are
     * indexed by mCurPage.
     */
    private List<LineChartView> mLineChartViewList = new ArrayList<>();
    private List<List<LineChartView>> mPageList = new ArrayList<>();
    /**
     * Labels shared by the chart and the tooltip: 25 hour labels in day mode, "MM-dd" labels in
     * week and month mode. The tooltip and the day reply treat a size of 25 as day mode.
     */
    List<String> mXAxisList = new ArrayList<>();
    /**
     * Values aligned by index with mXAxisList; showDefaultPicture swaps in a fresh zero-filled
     * list of the same length, which the day parser then fills by hour.
     */
    private List<Float> mMeasureDoseDatas = new ArrayList<>();

    /**
     * Read from the arguments and sent as the "type" query parameter; 1 or 2 also hide the unit
     * text on the chart.
     */
    private int unitType;

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String curDate = DateUtils.formatNow("yyyy-MM-dd");
        // The month is decremented because Calendar months start at 0, so the text month 03
        // becomes 2.
        String[] data = curDate.split("-");
        // 起始日期设置为2000年1月1日
        mStartDate.set(2000, 0, 1);
        // 结束日期设置为今天
        mEndDate.set(Integer.parseInt(data[0]), Integer.parseInt(data[1]) - 1, Integer.parseInt(data[2]));

        // Order matters: the zero chart and 25-hour axis must exist before the first day query,
        // because its reply is dropped unless the axis has 25 labels.
        showDefaultLinearPicture();
        initDayPickerDialog();
        // The label is set before the query because the day parser reads the day of month from it
        // when the reply arrives.
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(curDate);

        queryRecordsByDay(curDate, mBtAddress);
    }

    @Override
    public void initView() {
        // Paired with unregister in onDestroy; the refresh event arrives through
        // onEventMainThread.
        EventBus.getDefault().register(this);

        // getArguments must be non-null, as newFragment arranges; a missing "unitType" defaults to
        // 0, which keeps the unit text.
        mBtAddress = getArguments().getString("btAddress");
        unitType = getArguments().getInt("unitType", 0);

        String unit = getString(R.string.unit_μSvh);
        if (unitType == 1 || unitType == 2) {
            unit = "";
        }

        lvMeasureDose = createLineChartView(getString(R.string.device_6632_record_lcv), ContextCompat.getColor(activity, R.color.line_chart_color_two), true, unit);
        mLineChartViewList.add(lvMeasureDose);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // Going back has no lower-bound check, unlike the picker; clearing the radio group shows
        // that the day view is active again.
        rxClickById(R.id.iv_type_two_left).subscribe(unused -> {
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();

            String curDate = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();

            // One calendar day back in the local time zone.
            setSelectDate(DateUtils.parseDate(DateUtils.addDays(curDate, "yyyy-MM-dd", -1), "yyyy-MM-dd"));
        });
        rxClickById(R.id.iv_type_two_right).subscribe(unused -> {
            String curDate = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            // Forward stops at today by comparing the label with today's formatted date, so the
            // arrows never query a future day.
            if (curDate.equals(DateUtils.formatNow("yyyy-MM-dd"))) {
                return;
            }

            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();

            setSelectDate(DateUtils.parseDate(DateUtils.addDays(curDate, "yyyy-MM-dd", 1), "yyyy-MM-dd"));
        });
        // Opens the picker preset to the displayed date rather than to today.
        rxClickById(R.id.tv_type_two_date).subscribe(unused -> {
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            String curDate = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            Date date = DateUtils.parseDate(curDate, "yyyy-MM-dd");

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateUtils.getDateFromMillis(date.getTime(), "yyyy-MM-dd"));
            mTpvDay.setDate(calendar);

            mTpvDay.show();
        });
        rxClickById(R.id.rb_type_two_week).subscribe(unused -> {
            // Week and month queries are only sent when an address is known; day queries are sent
            // regardless.
            if (!TextUtils.isEmpty(mBtAddress)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_weeks));

                queryRecordsByWeek(mBtAddress);
            }
        });
        rxClickById(R.id.rb_type_two_month).subscribe(unused -> {
            if (!TextUtils.isEmpty(mBtAddress)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_month));

                queryRecordsByMonth(mBtAddress);
            }
        });

        // 当布局发生变化时，计算每个子View的分布，然后出分页数据
        binding.drvDevice6632MeasureDoseRecordMove.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so paging happens once, on the first layout
                // pass; later layouts do not rebuild mPageList.
                binding.drvDevice6632MeasureDoseRecordMove.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Space for charts is the drag view's height minus the page indicator row.
                pagingLineChart(binding.drvDevice6632MeasureDoseRecordMove.getHeight() - binding.rlDevice6632MeasureDoseRecordPage.getHeight());

                // 页数大于1时，显示分页指示
                if (mPageList.size() > 1) {
                    getUiDelegate().showView(binding.rlDevice6632MeasureDoseRecordPage);
                }

                // Shows the current page's charts; mCurPage is still 0 on first layout.
                binding.llDevice6632MeasureDoseRecordInfo.removeAllViews();
                for (LineChartView lineChartView : mPageList.get(mCurPage)) {
                    binding.llDevice6632MeasureDoseRecordInfo.addView(lineChartView);
                }
            }
        });
        // For each drag position x, finds the gap between neighbouring points that holds x and
        // snaps to the nearer point: the left half of the gap picks point index, the right half
        // picks index + 1. Positions before the first point or at or past the last point leave the
        // tip unchanged. Example: with points at x 0, 10 and 20, x = 12 falls in [10, 15), so
        // point 1 is used.
        binding.drvDevice6632MeasureDoseRecordMove.setOnMoveListener((x, y) -> {
            if (null == mTipSb) {
                mTipSb = new StringBuilder();
            } else {
                mTipSb.setLength(0);
            }

            // X positions come from the first chart on the page, and the other charts' values are
            // read at the same index, so all charts on a page are taken to share one x layout.
            PointF[] points = mPageList.get(mCurPage).get(0).getPoints();
            if (null == points || 0 >= points.length) {
                return;
            }

            for (int index = 0; index < points.length - 1; index++) {
                float leftBound, rightBound;

                leftBound = points[index].x;
                rightBound = (points[index + 1].x + points[index].x) / 2.0f;
                if (x >= leftBound && x < rightBound) {
                    // In day mode each point is labelled with the hour span ending at it, so point
                    // 1 reads "0:00~1:00". Point 0 has no previous hour, so it shows "23:00~0:00"
                    // using the second-last label.
                    if (mXAxisList.size() == 25) {
                        if (index == 0) {
                            mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(mXAxisList.size() - 2)).
                                    append("~").append(mXAxisList.get(index)).
                                    append("\n");
                        } else {
                            mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(index - 1)).
                                    append("~").append(mXAxisList.get(index)).
                                    append("\n");
                        }
                    } else {
                        mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(index)).
                                append("\n");
                    }

                    for (int col = 0; col < mPageList.get(mCurPage).size(); col++) {
                        LineChartView lineChartView = mPageList.get(mCurPage).get(col);

                        // Charts with fewer values than the index are skipped, and no newline
                        // follows the page's last chart.
                        if (!isEmpty(lineChartView.getData()) && index < lineChartView.getData().size()) {
                            mTipSb.append(lineChartView.getLineChartName()).append(lineChartView.getData().get(index));
                            if (col != mPageList.get(mCurPage).size() - 1) {
                                mTipSb.append("\n");
                            }
                        }
                    }
                    binding.drvDevice6632MeasureDoseRecordMove.setTipText(mTipSb.toString());
                    break;
                }

                leftBound = (points[index].x + points[index + 1].x) / 2.0f;
                rightBound = points[index + 1].x;
                if (x >= leftBound && x < rightBound) {
                    // The right half of the gap uses point index + 1, so the span runs from label
                    // index to index + 1; for example, index 0 gives "0:00~1:00".
                    if (mXAxisList.size() == 25) {
                        mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(index)).
                                append("~").append(mXAxisList.get(index + 1)).
                                append("\n");
                    } else {
                        mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(index + 1)).
                                append("\n");
                    }

                    for (int col = 0; col < mPageList.get(mCurPage).size(); col++) {
                        LineChartView lineChartView = mPageList.get(mCurPage).get(col);

                        if (!isEmpty(lineChartView.getData()) && index + 1 < lineChartView.getData().size()) {
                            mTipSb.append(lineChartView.getLineChartName()).append(lineChartView.getData().get(index + 1));
                            if (col != mPageList.get(mCurPage).size() - 1) {
                                mTipSb.append("\n");
                            }
                        }
                    }
                    binding.drvDevice6632MeasureDoseRecordMove.setTipText(mTipSb.toString());
                    break;
                }
            }
        });

        // mCurPage changes without a bound check, so only the buttons' visibility keeps it inside
        // mPageList; page up hides itself at page 0 and brings back page down.
        rxClickById(R.id.tv_device_6632_measure_dose_record_page_up).subscribe(unused -> {
            mCurPage--;
            if (0 == mCurPage) {
                getUiDelegate().goneView(binding.tvDevice6632MeasureDoseRecordPageUp);
            }
            if (View.GONE == binding.tvDevice6632MeasureDoseRecordPageDown.getVisibility()) {
                getUiDelegate().showView(binding.tvDevice6632MeasureDoseRecordPageDown);
            }

            binding.llDevice6632MeasureDoseRecordInfo.removeAllViews();
            for (LineChartView lineChartView : mPageList.get(mCurPage)) {
                binding.llDevice6632MeasureDoseRecordInfo.addView(lineChartView);
            }
        });
        // Mirror of page up: hides page down on the last page and shows page up again before
        // swapping the shown charts.
        rxClickById(R.id.tv_device_6632_measure_dose_record_page_down).subscribe(unused -> {
            mCurPage++;
            if (mCurPage == mPageList.size() - 1) {
                getUiDelegate().goneView(binding.tvDevice6632MeasureDoseRecordPageDown);
            }
            if (View.GONE == binding.tvDevice6632MeasureDoseRecordPageUp.getVisibility()) {
                getUiDelegate().showView(binding.tvDevice6632MeasureDoseRecordPageUp);
            }

            binding.llDevice6632MeasureDoseRecordInfo.removeAllViews();
            for (LineChartView lineChartView : mPageList.get(mCurPage)) {
                binding.llDevice6632MeasureDoseRecordInfo.addView(lineChartView);
            }
        });
    }

    /**
     * The label is set before the query because parseRecordsByDayData takes the day of month from
     * it when the reply arrives.
     */
    private void setSelectDate(Date date) {
        String weekDate = DateUtils.formatDate(date, "yyyy-MM-dd");

        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(weekDate);

        queryRecordsByDay(weekDate, mBtAddress);
    }

    @Override
    public FragmentDevice6632MeasureDoseRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentDevice6632MeasureDoseRecordBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Matches the register call in initView, so no events reach the fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event) {
        // Only the refresh event acts: it returns to page 0 and today's day view, setting the
        // label before the query as setSelectDate does; other strings are ignored.
        switch (event) {
            case "REFRESH_6632_MEASURE_HISTORY":
                mCurPage = 0;

                recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(DateUtils.formatNow("yyyy-MM-dd"));
                queryRecordsByDay(DateUtils.formatNow("yyyy-MM-dd"), mBtAddress);
                break;

            default:
                break;
        }
    }

    /**
     * 初始化日选择框
     */
    private void initDayPickerDialog() {
        // The picker offers only year, month and day columns, limited to mStartDate..mEndDate and
        // opening on today; confirming sets the label and runs the day query.
        mTpvDay = new TimePickerBuilder(activity, (date, v) -> {
            String curDate = DateUtils.formatDate(date, "yyyy-MM-dd");
            recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(curDate);

            queryRecordsByDay(curDate, mBtAddress);
        }).setType(new boolean[]{true, true, true, false, false, false}).setRangDate(mStartDate, mEndDate).setDate(mEndDate).setLineSpacingMultiplier(2f).isAlphaGradient(true).build();
    }

    /**
     * 显示默认的曲线图
     */
    private void showDefaultLinearPicture() {
        // Resets to 25 hourly labels and a zero line; every day query starts here, so old week or
        // month data never mixes with hourly slots.
        if (null != mXAxisList) {
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }

        showDefaultPicture(mXAxisList);
    }

    private void showDefaultWeekPicture() {
        List<String> dateList = new ArrayList<>();
        String date = DateUtils.formatNow("yyyy-MM-dd");

        // The loop adds today−6 through today−1, then today is appended, giving 7 labels cut to
        // "MM-dd" by substring(5).
        int days = -6;
        do {
            dateList.add(DateUtils.addDays(date, "yyyy-MM-dd", days));

            days++;
        } while (days < 0);
        dateList.add(date);

        if (null != mXAxisList) {
            mXAxisList.clear();
        }

        for (String d : dateList) {
            mXAxisList.add(d.substring(5));
        }
        showDefaultPicture(mXAxisList);
    }

    private void showDefaultMonthPicture() {
        List<String> dateList = new ArrayList<>();
        String date = DateUtils.formatNow("yyyy-MM-dd");

        // Same as the week axis, over 31 days: today−30 through today.
        int days = -30;
        do {
            dateList.add(DateUtils.addDays(date, "yyyy-MM-dd", days));

            days++;
        } while (days < 0);
        dateList.add(date);

        if (null != mXAxisList) {
            mXAxisList.clear();
        }

        for (String d : dateList) {
            mXAxisList.add(d.substring(5));
        }
        showDefaultPicture(mXAxisList);
    }

    private void showDefaultPicture(List<String> list) {
        // An empty axis draws nothing and leaves mMeasureDoseDatas unchanged.
        if (isEmpty(list)) {
            return;
        }

        // One zero per label, held in a mutable ArrayList so parseRecordsByDayData can set slots
        // by hour.
        List<Float> dataList = new ArrayList<>(Collections.nCopies(list.size(), 0.0f));
        mMeasureDoseDatas = dataList;
        lvMeasureDose.setData(mMeasureDoseDatas, list, computeYAxis(mMeasureDoseDatas), true);
    }

    /**
     * 根据数据计算Y轴刻度
     *
     * @param data 示例：[0.0, 0.05, 0.1, 0.05, 0.2]
     */
    private List<Float> computeYAxis(List<Float> data) {
        // The default scale, kept when the data is empty or its peak is at most 0.2.
        List<Float> yAxisScale = AxisTickValues.getTicks0To20Step05();

        float maxValue = isEmpty(data) ? 0.0f : Collections.max(data);
        if (!isEmpty(data) && maxValue > 0.2) {
            // Above 0.2, the step is 0.05 times floor(5 × peak + 1), and the top tick is five
            // steps up, above the peak. A peak of 0.9 gives floor(5.5) = 5, so the step is 0.25
            // and the ticks run from 0 to 1.25.
            int max = (int) ((maxValue * 5.0f) + 1);
            float offset = 0.05f;
            float newValue = max * offset;

            yAxisScale = AxisTickValues.createFloatRange(0.0f, newValue * 5.0f, newValue);
        }

        return yAxisScale;
    }

    /**
     * 解析全部类型的记录
     */
    private void parseAllRecords(List<Query6632DoseRecordsBean.RecordsListBeanX> list, int type) {
        // On an empty reply, the day view is reset to zeros; week and month keep the zero chart
        // drawn before the request.
        if (isEmpty(list)) {
            getUiDelegate().showShortToast(getString(R.string.records_list_null));

            if (type == TIME_TYPE_DAY) {
                parseRecordsByDayData(null, mMeasureDoseDatas);
                showDefaultLinearPicture();
            }
            return;
        }

        for (Query6632DoseRecordsBean.RecordsListBeanX bean : list) {

            // unitType 1 keeps only data type 0x16 and 2 keeps only 0x15; with any other unitType,
            // only 0x14 records pass the next check.
            if ((unitType == 1 && bean.getDataType() != 0x16) || (unitType == 2 && bean.getDataType() != 0x15)) {
                continue;
            }

            if ((unitType == 1 || unitType == 2 || bean.getDataType() == 0x14)) {
                // Day records fill the existing 25 slots in place. The week and month parsers
                // instead clear and rebuild both the axis and the values, so if several beans
                // pass, only the last one's data remains.
                if (type == TIME_TYPE_DAY) {
                    parseRecordsByDayData(bean, mMeasureDoseDatas);
                    // 最后一个点沿用前一个点的数值
                    mMeasureDoseDatas.set(mMeasureDoseDatas.size() - 1, mMeasureDoseDatas.get(mMeasureDoseDatas.size() - 2));
                } else if (type == TIME_TYPE_WEEK) {
                    parseRecordsByWeek(bean, mMeasureDoseDatas);
                } else {
                    parseRecordsByMonth(bean, mMeasureDoseDatas);
                }
            }
        }

        // Redraws once after all beans, with the Y scale computed from the final values.
        lvMeasureDose.setData(mMeasureDoseDatas, mXAxisList, computeYAxis(mMeasureDoseDatas), true);
    }

    /**
     * 根据给定日期，解析出来24个小时的数据
     */
    private void parseRecordsByDayData(Query6632DoseRecordsBean.RecordsListBeanX data, List<Float> dataList) {
        // A null bean leaves the list untouched; parseAllRecords relies on this for an empty day
        // reply.
        if (null != data) {
            // The label is "yyyy-MM-dd", so chars 8–9 are the day of month; records are matched on
            // that day only, not on month or year.
            String curDay = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim().substring(8, 10);
            for (Query6632DoseRecordsBean.RecordsListBeanX.RecordsListBean bean : data.getRecordsList()) {
                String day = bean.getTime().substring(8, 10);
                // The text from position 11 must be a bare hour number, which becomes the slot
                // index: a time ending in " 13" fills slot 13. Any other text makes parseInt
                // throw, and an hour above 24 is outside the 25 slots.
                String time = bean.getTime().substring(11);

                // 判断是不是同一天，然后计算点所属的时间节点
                if (curDay.equals(day)) {
                    dataList.set(Integer.parseInt(time), bean.getValue());
                }
            }
        }
    }

    private void parseRecordsByWeek(Query6632DoseRecordsBean.RecordsListBeanX data, List<Float> dataList) {
        mXAxisList.clear();
        dataList.clear();
        // 周最多为7天
        List<Query6632DoseRecordsBean.RecordsListBeanX.RecordsListBean> list = data.getRecordsList();
        // Keeps the last 7 records in list order: with 10 records, indices 3 to 9 remain.
        if (list.size() > 7) {
            list = list.subList(list.size() - 7, list.size());
        }
        for (int i = 0; i < list.size(); i++) {
            Query6632DoseRecordsBean.RecordsListBeanX.RecordsListBean bean = list.get(i);

            // Labels drop the first five characters, so "yyyy-MM-dd" becomes "MM-dd", the same
            // form as the default week axis.
            String time = bean.getTime().substring(5);
            float value = bean.getValue();

            mXAxisList.add(time);
            dataList.add(value);
        }
    }

    private void parseRecordsByMonth(Query6632DoseRecordsBean.RecordsListBeanX data, List<Float> dataList) {
        mXAxisList.clear();
        dataList.clear();
        // 月数据最多为一个月31天
        List<Query6632DoseRecordsBean.RecordsListBeanX.RecordsListBean> list = data.getRecordsList();
        // As for the week, but the last 31 records are kept, matching the 31-label default month
        // axis.
        if (list.size() > 31) {
            list = list.subList(list.size() - 31, list.size());
        }
        for (int i = 0; i < list.size(); i++) {
            Query6632DoseRecordsBean.RecordsListBeanX.RecordsListBean bean = list.get(i);

            String time = bean.getTime().substring(5);
            float value = bean.getValue();

            mXAxisList.add(time);
            dataList.add(value);
        }
    }

    private List<String> getDayXAxisList() {
        List<String> list = new ArrayList<>();

        // The inclusive loop yields 25 unpadded labels, "0:00" to "24:00"; the size 25 is what
        // marks day mode elsewhere.
        for (int i = 0; i <= 24; i++) {
            list.add(String.format("%s:00", String.valueOf(i)));
        }

        return list;
    }

    private void queryRecordsByWeek(String btAddress) {
        // A zero chart on a 7-day axis is drawn first and is replaced only if the reply succeeds.
        showDefaultWeekPicture();

        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", btAddress);
        params.put("timeType", 6);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        params.put("type", unitType);
        // bindUntilEvent(DESTROY) disposes the request when the fragment is destroyed, so a late
        // reply never reaches the views; a non-zero retCode leaves the zero chart.
        RetrofitClient.getApiService().queryDoseRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query6632DoseRecordsBean>>(activity, false) {

                    @Override
                    public void onSuccess(DataResponse<Query6632DoseRecordsBean> response) {
                        switch (response.getRetCode()) {
                            case 0:
                                List<Query6632DoseRecordsBean.RecordsListBeanX> records = response.getResult().getRecordsList();

                                parseAllRecords(records, TIME_TYPE_WEEK);
                                break;

                            default:
                                break;
                        }
                    }
                });
    }

    private void queryRecordsByMonth(String btAddress) {
        // Same flow as the week query, with a 31-day default axis and timeType 2.
        showDefaultMonthPicture();

        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", btAddress);
        params.put("timeType", 2);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        params.put("type", unitType);
        RetrofitClient.getApiService().queryDoseRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query6632DoseRecordsBean>>(activity, false) {

                    @Override
                    public void onSuccess(DataResponse<Query6632DoseRecordsBean> response) {
                        switch (response.getRetCode()) {
                            case 0:
                                List<Query6632DoseRecordsBean.RecordsListBeanX> records = response.getResult().getRecordsList();

                                parseAllRecords(records, TIME_TYPE_MONTH);
                                break;

                            default:
                                break;
                        }
                    }
                });
    }

    private void queryRecordsByDay(String curDate, String btAddress) {
        // Resets to the 25-hour axis before sending, which the size check on the reply depends on.
        showDefaultLinearPicture();

        Map<String, Object> params = new HashMap<>(4);
        params.put("mac", btAddress);
        params.put("timeType", 5);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        params.put("day", curDate);
        params.put("type", unitType);
        RetrofitClient.getApiService().queryDoseRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query6632DoseRecordsBean>>(activity, false) {

                    @Override
                    public void onSuccess(DataResponse<Query6632DoseRecordsBean> response) {
                        switch (response.getRetCode()) {
                            case 0:
                                // A reply that comes after week or month has replaced the 25-hour
                                // axis is left out.
                                if (mXAxisList.size() != 25) {
                                    break;
                                }
                                List<Query6632DoseRecordsBean.RecordsListBeanX> records = response.getResult().getRecordsList();

                                parseAllRecords(records, TIME_TYPE_DAY);
                                break;

                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * 将LineChartView分页显示
     */
    private void pagingLineChart(int pageHeight) {
        // 页面中所有图表的高度之和
        float totalViewHeight = 0.0f;

        // start..end is the half-open range of charts on the page being filled.
        int start = 0;
        int end = 0;
        for (int index = 0; index < mLineChartViewList.size(); index++) {
            LineChartView lineChartView = mLineChartViewList.get(index);

            float scaleSpace = lineChartView.getYAxisScaleSpace();

            // A chart's height is estimated as its Y tick count times its tick spacing.
            totalViewHeight += lineChartView.getYAxisScaleList().size() * scaleSpace;

            // A chart joins the current page while the running total plus one more tick spacing
            // stays under pageHeight; if the last chart fits, it closes the final page at once.
            if (totalViewHeight + scaleSpace < pageHeight) {
                end++;

                // 当是最后一个View且符合刻度间距条件时，设置分页显示
                if (index == mLineChartViewList.size() - 1) {
                    // Only the bottom chart of each page is switched to show its x-axis text.
                    List<LineChartView> subViewList = new ArrayList<>(mLineChartViewList.subList(start, end));

                    LineChartView lineView = subViewList.get(subViewList.size() - 1);
                    lineView.setShowXAxisText(true);

                    mPageList.add(subViewList);
                    break;
                }
            } else {
                // On overflow, the filled page is stored if it is not empty. The chart that did
                // not fit starts the next page with its own height, even if that alone exceeds
                // pageHeight.
                if (end > start) {
                    List<LineChartView> subViewList = new ArrayList<>(mLineChartViewList.subList(start, end));

                    LineChartView lineView = subViewList.get(subViewList.size() - 1);
                    lineView.setShowXAxisText(true);

                    mPageList.add(subViewList);
                }
                totalViewHeight = lineChartView.getYAxisScaleList().size() * scaleSpace;
                start = index;
                end = index + 1;
            }

            // Reached on the last index only after an overflow, so the chart that opened the new
            // page is stored as the final page.
            if (index == mLineChartViewList.size() - 1) {
                List<LineChartView> subViewList = new ArrayList<>(mLineChartViewList.subList(start, end));

                LineChartView lineView = subViewList.get(subViewList.size() - 1);
                lineView.setShowXAxisText(true);

                mPageList.add(subViewList);
                break;
            }
        }
    }

    /**
     * 创建历史数据图表
     *
     * @param lineChartName 图表名称
     * @param lineColor     图表颜色
     */
    private LineChartView createLineChartView(String lineChartName, int lineColor, boolean showXAxisText, String unit) {
        // Both axes use text size 12; the chart name also prefixes each value line in the tooltip.
        LineChartView lineChartView = new LineChartView(activity);
        lineChartView.setLineChartName(lineChartName);
        lineChartView.setLineColor(lineColor);
        lineChartView.setShowXAxisText(showXAxisText);
        lineChartView.setUnitText(unit);
        lineChartView.setXAxisScaleTextSize(12);
        lineChartView.setYAxisScaleTextSize(12);

        return lineChartView;
    }

    /**
     * The args should carry "btAddress" and may carry "unitType"; initView reads both from them.
     */
    public static Device6632MeasureDoseRecordFragment newFragment(Bundle args) {
        Device6632MeasureDoseRecordFragment fragment = new Device6632MeasureDoseRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
