/*
 * Shows a device's water temperature history as a line chart, reading records from the server by
 * day, by the last seven days or by the last thirty-one days, keyed by the Bluetooth address
 * passed through newFragment. Each query first draws a zero-filled chart for its mode, then the
 * response is parsed into the shared x-axis label list and the shared value list, which are handed
 * to the single chart view. mCurTimeType records the active mode so a late day response can be
 * dropped. Charts are split into pages once the container has been measured, and a touch-move
 * listener turns the finger position into a tooltip for the nearest point.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683c;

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
import com.pritarel.smarthome.core.bean.Query8681WaterTempRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.StatusBarUtils;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.databinding.FragmentDevice8683cWaterTempRecordBinding;
import com.pritarel.smarthome.core.view.LineChartView;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     desc   : 8683C记录界面
 * </pre>
 */
@SuppressLint("NonConstantResourceId")
public class Device8683cWaterTempRecordFragment extends BaseFragment<FragmentDevice8683cWaterTempRecordBinding> {

    /**
     * Argument key for the device address; newFragment writes it and initData reads it back.
     */
    private static final String ARG_MAC_8683c_WATER_TEMP_RECORD = "ARG_MAC_8683c_WATER_TEMP_RECORD";
    /**
     * Argument key for the unit flag; when false the chart uses Fahrenheit ticks and unit text,
     * but the values themselves are drawn as received.
     */
    private static final String ARG_MAC_8683c_WATER_TEMP_UNIT = "showTempCelsius";
    /**
     * Earliest and latest dates the day picker allows; initData replaces both before
     * initDayPickerDialog reads them.
     */
    private Calendar mStartDate = Calendar.getInstance(), mEndDate = Calendar.getInstance();
    private String mBtAddress;
    /**
     * Index into mPageList of the page now shown; the page buttons and the move listener both read
     * it.
     */
    private int mCurPage = 0;
    /**
     * Reused buffer for tooltip text, emptied at the start of each move event.
     */
    private StringBuilder mTipSb = new StringBuilder();
    /**
     * Day picker built by initDayPickerDialog; the date-text click handler presets it to the shown
     * date and opens it.
     */
    private TimePickerView mTpvDay;
    //日期类型 1===>天  2===>周  3===>月
    private static final int TIME_TYPE_DAY = 1, TIME_TYPE_WEEK = 2, TIME_TYPE_MONTH = 3;
    //当前查询类型
    private int mCurTimeType = TIME_TYPE_DAY;

    /**
     * The only chart in this screen; showDefaultPicture and parseAllRecords write to it, so it
     * must exist before either runs.
     */
    LineChartView lvTemperature;

    /**
     * All chart views in display order; pagingLineChart splits this list into pages.
     */
    private List<LineChartView> mLineChartViewList = new ArrayList<>();
    /**
     * Pages of charts built once by pagingLineChart; each inner list is what one page attaches to
     * the info layout.
     */
    private List<List<LineChartView>> mPageList = new ArrayList<>();

    /**
     * X-axis labels shared by the default pictures and the week and month parsers; in day mode it
     * holds 25 hour labels, which the tooltip code relies on.
     */
    List<String> mXAxisList = new ArrayList<>();
    /**
     * Y-axis ticks for the chart, swapped for Fahrenheit ticks in initData when the unit flag is
     * false.
     */
    List<Float> mYAxisList = AxisTickValues.getTicks0To40Step10();

    //记录数据
    private List<Float> mTemperatureDatas = new ArrayList<>();

    /**
     * Unit flag read from the arguments, defaulting to Celsius when the key is absent.
     */
    private boolean showTempCelsius = true;

    @Override
    public FragmentDevice8683cWaterTempRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8683cWaterTempRecordBinding.inflate(inflater, container, false);
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {
        StatusBarUtils.setLightStatusBar(activity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Arguments are expected to come from newFragment, which always sets both keys.
        mBtAddress = getArguments().getString(ARG_MAC_8683c_WATER_TEMP_RECORD);

        showTempCelsius = getArguments().getBoolean(ARG_MAC_8683c_WATER_TEMP_UNIT, true);

        // Only the axis ticks and the unit label change with the unit; the chart name and color
        // are the same in both branches.
        if (!showTempCelsius) {
            //华氏度
            mYAxisList = AxisTickValues.getFahrenheitTicks32To104();
            lvTemperature = createLineChartView(getString(R.string.device_info_water_temperature), ContextCompat.getColor(activity, R.color.line_chart_color_two),
                    false, getString(R.string.unit_fahrenheit));
        }else{
            //摄氏度
            lvTemperature = createLineChartView(getString(R.string.device_info_water_temperature), ContextCompat.getColor(activity, R.color.line_chart_color_two),
                    false, getString(R.string.unit_temperature));
        }

        // The list gets exactly one chart, so paging yields a single page unless that chart alone
        // is taller than the space.
        mLineChartViewList.add(lvTemperature);

        // Today's date as text; it seeds the picker's upper bound, the shown date and the first
        // query.
        String curDate = DateUtils.formatNow("yyyy-MM-dd");

        // Calendar months are zero-based, so the parsed month is reduced by one; the time-of-day
        // fields keep their current values.
        String[] splitDates = curDate.split("-");
        Calendar startDate = Calendar.getInstance();
        // Month 0 is January, so the picker's lower bound is the first day of 2000.
        startDate.set(2000, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(Integer.parseInt(splitDates[0]), Integer.parseInt(splitDates[1]) - 1, Integer.parseInt(splitDates[2]));

        mStartDate = startDate;
        mEndDate = endDate;

        //折线图表格默认图片
        showDefaultLinearPicture();
        //初始化弹框时间
        initDayPickerDialog();
        // The shown date text is the state the previous/next buttons and the day parser read back.
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(curDate);

        //请求日记录数据
        queryRecordsByDay(curDate, mBtAddress);
    }


    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        //返回
        rxClickById(R.id.iv_8683c_water_temp_record_back).subscribe(o -> onBack());

        // 上一天
        rxClickById(R.id.iv_type_two_left).subscribe(o -> {
            // Clearing the week/month radio group marks that the view is back in day mode.
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            String text = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            // Steps one calendar day back from the shown date.
            Date yesterday = DateUtils.parseDate(DateUtils.addDays(text, "yyyy-MM-dd", -1), "yyyy-MM-dd");
            setSelectDate(yesterday);
        });

        //下一天
        rxClickById(R.id.iv_type_two_right).subscribe(o -> {
            // The shown text is compared as a string with today's yyyy-MM-dd, so the next-day
            // button does nothing once today is shown.
            String text = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            if (text.equals(DateUtils.formatNow("yyyy-MM-dd"))) return;
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            Date tomorrow = DateUtils.parseDate(DateUtils.addDays(text, "yyyy-MM-dd", 1), "yyyy-MM-dd");
            setSelectDate(tomorrow);
        });

        //选择日期时间
        rxClickById(R.id.tv_type_two_date).subscribe(o -> {
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            // The shown date is parsed, turned into millis and rebuilt through DateUtils with the
            // same pattern, then used to preselect the picker.
            String dateString = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            Date date = DateUtils.parseDate(dateString, "yyyy-MM-dd");
            long time = date.getTime();
            Calendar calendar = Calendar.getInstance();
            date = DateUtils.getDateFromMillis(time, "yyyy-MM-dd");
            calendar.setTime(date);
            mTpvDay.setDate(calendar);
            mTpvDay.show();
        });

        //按周查
        rxClickById(R.id.rb_type_two_week).subscribe(o -> {
            //按周查
            if (!TextUtils.isEmpty(mBtAddress)) {
                // The toast is shown before the request; no query is sent when the address is
                // empty.
                getUiDelegate().showShortToast(getString(R.string.query_records_by_weeks));
                //按周查记录
                queryRecordsByWeek(mBtAddress);
            }
        });

        //按月查
        rxClickById(R.id.rb_type_two_month).subscribe(o -> {
            //按月查
            if (!TextUtils.isEmpty(mBtAddress)) {
                // As with the week button, an empty address means no toast and no request.
                getUiDelegate().showShortToast(getString(R.string.query_records_by_month));
                //按月查记录
                queryRecordsByMonth(mBtAddress);
            }
        });

        //监听线图是否测量完成
        binding.drvDevice8626WaterTempMove.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //移除当前监听器;避免重复回调
                binding.drvDevice8626WaterTempMove.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Space for charts is the move view's height minus the page-button bar's height.
                pagingLineChart(binding.drvDevice8626WaterTempMove.getHeight() - binding.rlDevice8626WaterTempRecordPage.getHeight());

                // The page bar is shown only when the charts did not fit on one page.
                if (mPageList.size() > 1) {
                    getUiDelegate().showView(binding.rlDevice8626WaterTempRecordPage);
                }

                binding.llDevice8626WaterTempRecordInfo.removeAllViews();

                // mCurPage is still 0 here, so the first page is attached.
                List<LineChartView> lineChartViewList = mPageList.get(mCurPage);
                for (LineChartView lineChartView : lineChartViewList) {
                    binding.llDevice8626WaterTempRecordInfo.addView(lineChartView);
                }
            }
        });

        //线图移动监听
        binding.drvDevice8626WaterTempMove.setOnMoveListener((touchX, touchY) -> {
            // The buffer is cleared on each event so text from the last move never carries over.
            if (mTipSb == null) mTipSb = new StringBuilder();
            else mTipSb.setLength(0);

            //移动获取对应位置
            //根据x轴 找到y轴对应的数据
            LineChartView lineChartView = mPageList.get(mCurPage).get(0);
            PointF[] points = lineChartView.getPoints();
            // Without at least one point there is nothing to snap to, and the tip text is left as
            // it was.
            if (points == null || points.length <= 0) return;

            //存在其中一点
            for (int i = 0; i < points.length - 1; i++) {
                if (touchX >= points[i].x && touchX < (points[i].x + points[i + 1].x) / 2.0f) {
                    // With 25 labels (day mode) each point is labelled as the hour range ending at
                    // it; point 5 reads "4:00~5:00", and point 0 uses label 23 to label 0,
                    // "23:00~0:00".
                    if (mXAxisList.size() == 25) {
                        if (i == 0) {
                            mTipSb.append(mXAxisList.get(23)).append("~").append(mXAxisList.get(0)).append("\n");
                        } else {
                            mTipSb.append(mXAxisList.get(i - 1)).append("~").append(mXAxisList.get(i)).append("\n");
                        }
                    } else {
                        // Outside day mode the tip shows one label, prefixed with the tip_time
                        // string.
                        mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i)).append("\n");
                    }

                    // Each chart on the page adds "name:value" for the snapped index, skipping any
                    // chart with no data or whose data is shorter than the index.
                    for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                        LineChartView chartView = mPageList.get(mCurPage).get(j);

                        if (!isEmpty(chartView.getData())) {
                            if (i >= chartView.getData().size()) {
                                continue;
                            }
                            mTipSb.append(chartView.getLineChartName()).append(":").append(chartView.getData().get(i));

                            // A line break goes between entries but not after the last chart on
                            // the page.
                            if (j != mPageList.get(mCurPage).size() - 1) {
                                mTipSb.append("\n");
                            }
                        }
                    }
                    binding.drvDevice8626WaterTempMove.setTipText(mTipSb.toString());
                    break;
                } else if (touchX >= (points[i].x + points[i + 1].x) / 2.0f && touchX < points[i + 1].x) {
                    if (mXAxisList.size() == 25) {
                        mTipSb.append(mXAxisList.get(i)).append("~").append(mXAxisList.get(i + 1)).append("\n");
                    } else {
                        mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i + 1)).append("\n");
                    }

                    for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                        LineChartView chartView = mPageList.get(mCurPage).get(j);

                        if (!isEmpty(chartView.getData())) {
                            if (i + 1 >= chartView.getData().size()) {
                                continue;
                            }
                            mTipSb.append(chartView.getLineChartName()).append(":").append(chartView.getData().get(i + 1));

                            if (j != mPageList.get(mCurPage).size() - 1) {
                                mTipSb.append("\n");
                            }
                        }
                    }
                    binding.drvDevice8626WaterTempMove.setTipText(mTipSb.toString());
                    break;
                }
            }
        });

        // 上一页
        rxClickById(R.id.tv_device_8626_water_temp_record_page_up).subscribe(o -> {
            // Hiding the up button at page 0 is what keeps the next press from moving the index
            // below zero.
            --mCurPage;
            if (mCurPage == 0) {
                getUiDelegate().hideView(binding.tvDevice8626WaterTempRecordPageUp);
            }

            // Moving back always leaves a later page, so the down button is shown again if it was
            // hidden.
            if (binding.tvDevice8626WaterTempRecordPageDown.getVisibility() == View.GONE) {
                getUiDelegate().showView(binding.tvDevice8626WaterTempRecordPageDown);
            }

            binding.llDevice8626WaterTempRecordInfo.removeAllViews();

            List<LineChartView> lineChartViewList = mPageList.get(mCurPage);
            for (LineChartView lineChartView : lineChartViewList) {
                binding.llDevice8626WaterTempRecordInfo.addView(lineChartView);
            }
        });

        // 下一页
        rxClickById(R.id.tv_device_8626_water_temp_record_page_down).subscribe(o -> {
            // Hiding the down button on the last page is what keeps the index within mPageList.
            ++mCurPage;
            if (mCurPage == mPageList.size() - 1) {
                getUiDelegate().hideView(binding.tvDevice8626WaterTempRecordPageDown);
            }

            // Moving forward always leaves an earlier page, so the up button is shown again if it
            // was hidden.
            if (binding.tvDevice8626WaterTempRecordPageUp.getVisibility() == View.GONE) {
                getUiDelegate().showView(binding.tvDevice8626WaterTempRecordPageUp);
            }

            binding.llDevice8626WaterTempRecordInfo.removeAllViews();

            List<LineChartView> lineChartViewList = mPageList.get(mCurPage);
            for (LineChartView lineChartView : lineChartViewList) {
                binding.llDevice8626WaterTempRecordInfo.addView(lineChartView);
            }
        });
    }

    /**
     * 分页展示
     */
    private void pagingLineChart(int height) {
        // Greedy packing: h sums chart heights (tick count times tick spacing) on the current
        // page, and [start, end) is the range of charts in that page.
        float h = 0;
        int start = 0, end = 0;
        for (int i = 0; i < mLineChartViewList.size(); i++) {
            LineChartView lineChartView = mLineChartViewList.get(i);
            int size = lineChartView.getYAxisScaleList().size();
            h += size * lineChartView.getYAxisScaleSpace();
            float space = lineChartView.getYAxisScaleSpace();
            // A chart fits if the total plus one more tick spacing stays under the available
            // height. With 5 ticks at 60 px, h is 300: 360 < 400 fits, while 360 against 350 does
            // not.
            if (h + space < height) {
                ++end;
                if (i == mLineChartViewList.size() - 1) {
                    List<LineChartView> pageList = new ArrayList<>(mLineChartViewList.subList(start, end));
                    // Only the bottom chart of each page shows x-axis text, so labels appear once
                    // per page.
                    pageList.get(pageList.size() - 1).setShowXAxisText(true);
                    mPageList.add(pageList);
                    return;
                }
                continue;
            } else {
                // The guard avoids an empty page when the very first chart already overflows; that
                // chart then starts a page on its own.
                if (end > start) {
                    List<LineChartView> pageList = new ArrayList<>(mLineChartViewList.subList(start, end));
                    pageList.get(pageList.size() - 1).setShowXAxisText(true);
                    mPageList.add(pageList);
                }
                // The overflowing chart opens the next page alone and h restarts at its height; it
                // is placed even if it alone is taller than the space.
                start = i;
                end = i + 1;
                h = size * lineChartView.getYAxisScaleSpace();
            }

            // Reached only when the last chart opened a new page, so that page is closed here.
            if (i == mLineChartViewList.size() - 1) {
                List<LineChartView> pageList = new ArrayList<>(mLineChartViewList.subList(start, end));
                pageList.get(pageList.size() - 1).setShowXAxisText(true);
                mPageList.add(pageList);
                break;
            }
        }
    }

    /**
     * The boolean sets whether x-axis text shows; charts start without it and pagingLineChart
     * turns it on for the last chart of each page.
     */
    private LineChartView createLineChartView(String name, int lineColor, boolean visibility, String unit) {
        LineChartView lineChartView = new LineChartView(activity);
        lineChartView.setLineChartName(name);
        lineChartView.setLineColor(lineColor);
        lineChartView.setShowXAxisText(visibility);
        lineChartView.setUnitText(unit);
        lineChartView.setXAxisScaleTextSize(12);
        lineChartView.setYAxisScaleTextSize(12);
        return lineChartView;
    }

    /**
     * 需要对记录进行解析 按天 按周 按月 显示在折线图上
     *
     * @param recordsListBeans 记录
     * @param type             类型  type==>1:按天  type==>2:按周  type==>3:按月
     */
    private void parseAllRecords(List<Query8681WaterTempRecordsBean.RecordsListBeanX> recordsListBeans, int type) {
        // When the list is empty the toast is shown. In day mode the chart is reset to zeros; in
        // week and month mode the zero picture drawn by the query stays.
        if (isEmpty(recordsListBeans)) {
            getUiDelegate().showShortToast(getString(R.string.records_list_null));

            if (type == TIME_TYPE_DAY) {
                //默认值
                parseRecordsByDayData(null, mTemperatureDatas);

                //默认展示
                showDefaultLinearPicture();
            }
        } else {
            // Day groups all write into the same 25-slot list, while the week and month parsers
            // clear the lists first, so the last group wins in those modes.
            for (Query8681WaterTempRecordsBean.RecordsListBeanX recordsListBeanX : recordsListBeans) {
                if (type == TIME_TYPE_DAY) {
                    //按天解析
                    parseRecordsByDayData(recordsListBeanX, mTemperatureDatas);

                    //x轴固定 [00:00到24:00] 最后一点取前一点的值
                    mTemperatureDatas.set(mTemperatureDatas.size() - 1, mTemperatureDatas.get(mTemperatureDatas.size() - 2));

                } else if (type == TIME_TYPE_WEEK) {
                    //按周解析
                    parseRecordsByWeek(recordsListBeanX, mTemperatureDatas);
                } else {
                    //按月解析
                    parseRecordsByMonth(recordsListBeanX, mTemperatureDatas);
                }

                //数据赋值
                lvTemperature.setData(mTemperatureDatas, mXAxisList, mYAxisList, false);
            }
        }
    }

    /**
     * 按天解析
     *
     * @param recordsListBeanX 记录
     */
    private void parseRecordsByDayData(Query8681WaterTempRecordsBean.RecordsListBeanX recordsListBeanX, List<Float> datas) {
        // A null group is a no-op; parseAllRecords relies on this for the empty case.
        if (recordsListBeanX != null) {
            //当前选中的日期(天)
            String selectDay = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim().substring(8, 10);
            List<Query8681WaterTempRecordsBean.RecordsListBeanX.RecordsListBean> recordsListBean = recordsListBeanX.getRecordsList();

            for (Query8681WaterTempRecordsBean.RecordsListBeanX.RecordsListBean record : recordsListBean) {
                //获取记录的天和小时
                String day = record.getTime().substring(8, 10);
                // Everything from index 11 of the record time is parsed as the slot index, so it
                // must be a bare hour; "07" writes the 7:00 slot. A value outside 0 to 24 falls
                // outside the list.
                String hourAndMin = record.getTime().substring(11);
                if (selectDay.equals(day)) {
                    int indexX = Integer.parseInt(hourAndMin);
                    datas.set(indexX, record.getValue());
                }
            }
        }
    }

    /**
     * 按月解析
     *
     * @param recordsListBeanX 月
     */
    private void parseRecordsByMonth(Query8681WaterTempRecordsBean.RecordsListBeanX recordsListBeanX, List<Float> datas) {
        // The axis and the values are rebuilt together so their sizes always match.
        mXAxisList.clear();
        datas.clear();
        List<Query8681WaterTempRecordsBean.RecordsListBeanX.RecordsListBean> recordsListBean = recordsListBeanX.getRecordsList();
        //取最后31条记录
        if (recordsListBean.size() > 31) {
            // Keeps the last 31 entries; subList returns a view, and it is only read here.
            recordsListBean = recordsListBean.subList(recordsListBean.size() - 31, recordsListBean.size());
        }
        for (int i = 0; i < recordsListBean.size(); i++) {
            Query8681WaterTempRecordsBean.RecordsListBeanX.RecordsListBean records = recordsListBean.get(i);

            // Dropping the first five characters removes the "yyyy-" prefix, matching the labels
            // of the default month picture.
            String date = records.getTime().substring(5);
            float value = records.getValue();

            mXAxisList.add(date);
            datas.add(value);
        }
    }

    /**
     * 按周记录
     *
     * @param recordsListBeanX 周
     */
    private void parseRecordsByWeek(Query8681WaterTempRecordsBean.RecordsListBeanX recordsListBeanX, List<Float> datas) {
        // The axis and the values are cleared together so they stay the same length.
        mXAxisList.clear();
        datas.clear();

        List<Query8681WaterTempRecordsBean.RecordsListBeanX.RecordsListBean> recordsListBean = recordsListBeanX.getRecordsList();
        //取一周记录 - 最后7条记录
        if (recordsListBean.size() > 7) {
            // Keeps the last seven entries, matching the seven labels of the default week picture.
            recordsListBean = recordsListBean.subList(recordsListBean.size() - 7, recordsListBean.size());
        }

        for (int i = 0; i < recordsListBean.size(); i++) {
            Query8681WaterTempRecordsBean.RecordsListBeanX.RecordsListBean records = recordsListBean.get(i);

            // The label is the record time without its "yyyy-" prefix, as in the month parser.
            String date = records.getTime().substring(5);
            float value = records.getValue();

            mXAxisList.add(date);
            datas.add(value);
        }
    }

    /**
     * 按天查询
     *
     * @param date             日期
     * @param bluetoothAddress 蓝牙地址
     */
    private void queryRecordsByDay(String date, String bluetoothAddress) {
        //默认展示
        showDefaultLinearPicture();
        // The mode is set before the request so onSuccess can tell whether the user has switched
        // away meanwhile.
        mCurTimeType = TIME_TYPE_DAY;

        Map<String, Object> params = new HashMap<>(4);
        params.put("mac", bluetoothAddress);
        // The timeType values differ per mode (5 here, 6 for week, 2 for month) and are sent as
        // is.
        params.put("timeType", 5);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        params.put("day", date);

        // Work runs on the IO scheduler, results arrive on the main thread, and the stream is
        // disposed when the fragment is destroyed.
        RetrofitClient.getApiService().queryWaterTempRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8681WaterTempRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8681WaterTempRecordsBean> dataResponse) {
                        // A day response is ignored if week or month was chosen before it arrived;
                        // the week and month handlers do not check the mode.
                        if (dataResponse.getRetCode() == 0 && mCurTimeType == TIME_TYPE_DAY) {

                            Query8681WaterTempRecordsBean result = dataResponse.getResult();
                            List<Query8681WaterTempRecordsBean.RecordsListBeanX> recordsList = result.getRecordsList();
                            //按天解析
                            parseAllRecords(recordsList, TIME_TYPE_DAY);
                        }
                    }
                });
    }

    /**
     * 按周查询
     *
     * @param bluetoothAddress 蓝牙地址
     */
    private void queryRecordsByWeek(String bluetoothAddress) {
        //默认展示
        showDefaultWeekPicture();
        mCurTimeType = TIME_TYPE_WEEK;

        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", bluetoothAddress);
        params.put("timeType", 6);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());

        RetrofitClient.getApiService().queryWaterTempRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8681WaterTempRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8681WaterTempRecordsBean> dataResponse) {
                        // Only return code 0 is parsed; other codes leave the zero week picture in
                        // place.
                        if (dataResponse.getRetCode() == 0) {
                            Query8681WaterTempRecordsBean result = dataResponse.getResult();
                            List<Query8681WaterTempRecordsBean.RecordsListBeanX> recordsList = result.getRecordsList();
                            //按周解析
                            parseAllRecords(recordsList, TIME_TYPE_WEEK);
                        }
                    }
                });
    }

    /**
     * 按月查询
     *
     * @param bluetoothAddress 蓝牙地址
     */
    private void queryRecordsByMonth(String bluetoothAddress) {
        //默认展示
        showDefaultMonthPicture();
        mCurTimeType = TIME_TYPE_MONTH;

        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", bluetoothAddress);
        params.put("timeType", 2);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());

        RetrofitClient.getApiService().queryWaterTempRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8681WaterTempRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8681WaterTempRecordsBean> dataResponse) {
                        // As with week, a nonzero return code leaves the default month picture on
                        // screen.
                        if (dataResponse.getRetCode() == 0) {
                            Query8681WaterTempRecordsBean result = dataResponse.getResult();
                            List<Query8681WaterTempRecordsBean.RecordsListBeanX> recordsList = result.getRecordsList();
                            //按月解析
                            parseAllRecords(recordsList, TIME_TYPE_MONTH);
                        }
                    }
                });
    }

    /**
     * 获取X轴数值
     * 时间显示从0到24
     */
    private List<String> getDayXAxisList() {
        List<String> dayList = new ArrayList<>();
        // The bound is inclusive, giving 25 labels from "0:00" to "24:00" without zero padding;
        // that count of 25 is what marks day mode in the tooltip.
        for (int i = 0; i <= 24; i++) {
            String text = String.format("%s:00", String.valueOf(i));
            dayList.add(text);
        }
        return dayList;
    }

    /**
     * 设置选中日期
     *
     * @param date 选中日期
     */
    private void setSelectDate(Date date) {
        // The new date text is shown before the query, because the day parser reads the day of
        // month back from that text.
        String time = DateUtils.formatDate(date, "yyyy-MM-dd");
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(time);

        //点击查询
        queryRecordsByDay(time, mBtAddress);
    }

    private void initDayPickerDialog() {
        // The picker shows year, month and day only, stays within mStartDate and mEndDate, and
        // opens on mEndDate until the click handler presets it.
        mTpvDay = new TimePickerBuilder(activity, (date, v) -> {
            //时间选择后回调

            String time = DateUtils.formatDate(date, "yyyy-MM-dd");
            recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(time);

            queryRecordsByDay(time, mBtAddress);
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(mStartDate, mEndDate).setDate(mEndDate).setLineSpacingMultiplier(2.0f).isAlphaGradient(true).build();
    }

    /**
     * Resets the axis to the 25 hour labels and draws zeros; the day parser later writes into
     * those slots by index.
     */
    private void showDefaultLinearPicture() {
        //默认数据
        if (mXAxisList != null) {
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }
        showDefaultPicture(mXAxisList);
    }

    private void showDefaultWeekPicture() {
        List<String> datas = new ArrayList<>();
        String endDay = DateUtils.formatNow("yyyy-MM-dd");
        // Offsets -6 to -1 plus today give seven days ending today; substring(5) turns each into
        // an "MM-dd" label.
        for (int day = -6; day < 0; day++) {
            String date = DateUtils.addDays(endDay, "yyyy-MM-dd", day);
            datas.add(date);
        }
        datas.add(endDay);
        if (mXAxisList != null) {
            mXAxisList.clear();
        }
        for (String date : datas) {
            mXAxisList.add(date.substring(5));
        }
        showDefaultPicture(mXAxisList);
    }

    private void showDefaultMonthPicture() {
        List<String> datas = new ArrayList<>();
        String endDay = DateUtils.formatNow("yyyy-MM-dd");
        // Offsets -30 to -1 plus today give 31 days ending today, matching the month parser's
        // 31-entry limit.
        for (int day = -30; day < 0; day++) {
            String date = DateUtils.addDays(endDay, "yyyy-MM-dd", day);
            datas.add(date);
        }
        datas.add(endDay);
        if (mXAxisList != null) {
            mXAxisList.clear();
        }
        for (String date : datas) {
            mXAxisList.add(date.substring(5));
        }
        showDefaultPicture(mXAxisList);
    }

    private void showDefaultPicture(List<String> xAxisList) {
        if (isEmpty(xAxisList)) return;

        // A new zero list the size of the axis replaces the shared value list, so later parsers
        // write into this list rather than the old one.
        mTemperatureDatas = new ArrayList<>(Collections.nCopies(xAxisList.size(), 0f));
        lvTemperature.setData(mTemperatureDatas, xAxisList, mYAxisList, false);
    }


    /**
     * Stores the address and unit flag under the keys initData reads.
     */
    public static Device8683cWaterTempRecordFragment newFragment(String bluetoothAddress, boolean showTempCelsius) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_MAC_8683c_WATER_TEMP_RECORD, bluetoothAddress);
        bundle.putBoolean(ARG_MAC_8683c_WATER_TEMP_UNIT, showTempCelsius);
        Device8683cWaterTempRecordFragment fragment = new Device8683cWaterTempRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onBack() {
        // Restores the light status bar and removes the fragment with an animation.
        StatusBarUtils.setLightStatusBar(activity);
        ScheduleUtils.removeFragmentWithAnimation(this);
    }
}
