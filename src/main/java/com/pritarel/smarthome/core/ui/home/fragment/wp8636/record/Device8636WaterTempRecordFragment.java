/*
 * Shows one device's water temperature history on a line chart for a chosen day, the latest week
 * or the latest month, and lets the user page through charts and read values by dragging. The
 * device address comes in through the fragment arguments. Each query first resets the shared
 * x-axis labels and a zero-filled value list for its range, then asks the server for records and
 * parses them into those same lists before redrawing the chart. Day queries carry a sequence
 * number so that only the newest day request is applied, and week and month queries advance it
 * too, which drops a pending day response. After the first layout the charts are split into pages
 * that fit the available height, and the drag listener and page buttons read the current page.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8636.record;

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
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.databinding.FragmentDevice8626WaterTempRecordBinding;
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
 * The chart list is filled in initView, split into mPageList on the first global layout, and shown
 * one page at a time in the info container.
 */
@SuppressLint("NonConstantResourceId")
public class Device8636WaterTempRecordFragment extends BaseFragment<FragmentDevice8626WaterTempRecordBinding> {

    /**
     * Key under which newFragment stores the device address and initData reads it back.
     */
    private static final String ARG_MAC_8626_WATER_TEMP_RECORD = "ARG_MAC_8626_WATER_TEMP_RECORD";

    /**
     * Bounds of the day picker. initData sets the start to a fixed earliest day and the end to
     * today, and the picker opens on the end date.
     */
    private Calendar mStartDate = Calendar.getInstance();
    private Calendar mEndDate = Calendar.getInstance();


    /**
     * Built once in initData and moved to the displayed date before each show.
     */
    private TimePickerView mTpvDay;

    /**
     * Index into mPageList of the page now in the info container. Only the page buttons change it.
     */
    private int mCurPage = 0;
    /**
     * These codes only select a parser in parseAllRecords; the timeType values sent to the server
     * are different numbers.
     */
    private static final int TIME_TYPE_DAY = 1;
    private static final int TIME_TYPE_WEEK = 2;
    private static final int TIME_TYPE_MONTH = 3;

    /** 蓝牙设备地址 */
    private String mBtAddress;
    /** 提示文案stringBuilder */
    private StringBuilder mTipSb = new StringBuilder();

    /**
     * The only chart created in initView; every query writes into it.
     */
    LineChartView lvTemperature;

    /**
     * Charts in display order; pagingLineChart reads this to build mPageList.
     */
    private List<LineChartView> mLineChartViewList = new ArrayList<>();
    /** 存储每页LineChartView对象的集合 */
    private List<List<LineChartView>> mPageList = new ArrayList<>();

    /** X轴数据 */
    List<String> mXAxisList = new ArrayList<>();
    /** Y轴数据 */
    List<Float> mYAxisList = AxisTickValues.getTicks0To40Step10();
    /** 温度数据 */
    private List<Float> mTemperatureDatas = new ArrayList<>();
    /** 最近一次查询的序号 */
    private int mQuerySeq = 0;

    @Override
    public FragmentDevice8626WaterTempRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        return FragmentDevice8626WaterTempRecordBinding.inflate(inflater,container,false);
    }

    @Override
    public int getTitleBarId() {
        return 0;//没有标题栏
    }

    //创建图表
    private LineChartView createLineChartView(String name, int lineColor, boolean showXAxisScaleText, String unitText) {
        // Both scale font sizes are fixed at 12. The x-axis labels start hidden, and
        // pagingLineChart turns them on for the bottom chart of each page.
        LineChartView lineChartView = new LineChartView(activity);
        lineChartView.setLineChartName(name);
        lineChartView.setLineColor(lineColor);
        lineChartView.setShowXAxisText(showXAxisScaleText);
        lineChartView.setUnitText(unitText);
        lineChartView.setXAxisScaleTextSize(12);
        lineChartView.setYAxisScaleTextSize(12);
        return lineChartView;
    }


    /* 初始化日期选择器 */
    private void initDayPickerDialog() {
        // The callback writes the picked day as yyyy-MM-dd into the date text, which
        // parseRecordsByDayData reads later, then queries that day. Only the year, month and day
        // columns show, and the choice is limited to mStartDate..mEndDate.
        mTpvDay = new TimePickerBuilder(activity, (date, v) -> {
            String timeFormat = DateUtils.formatDate(date, "yyyy-MM-dd");
            recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(timeFormat);//设置新日期
            queryRecordsByDay(timeFormat, mBtAddress);//设置新日期后查询该日期的记录
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setRangDate(mStartDate, mEndDate)//设置日期的范围
                .setDate(mEndDate)//默认选中的日期
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();
    }

    //X轴数据 (按天)
    private List<String> getDayXAxisList() {
        List<String> xAxisList = new ArrayList<>();
        // The inclusive bound gives 25 unpadded labels, "0:00" through "24:00". The count 25 is
        // what the drag tip uses to recognise day mode.
        for (int i = 0; i <= 24; i++) {
            xAxisList.add(String.format("%s:00", String.valueOf(i)));
        }
        return xAxisList;
    }

    /**
     * The address travels in the arguments Bundle, which Android restores when it recreates the
     * fragment, rather than in a field.
     */
    public static Device8636WaterTempRecordFragment newFragment(String macAddress) {
        Bundle args = new Bundle();
        args.putString(ARG_MAC_8626_WATER_TEMP_RECORD, macAddress);
        Device8636WaterTempRecordFragment fragment = new Device8636WaterTempRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 分页显示图表的方法。
     * @param height 参考高度
     */
    private void pagingLineChart(int height) {
        // Adds each chart's tick count times tick spacing to a running height and closes a page
        // when the next chart will not fit. Example: three charts of 5 ticks × 60 px in 700 px.
        // Chart 0 gives 300, and 360 < 700. Chart 1 gives 600, and 660 < 700. Chart 2 gives 900,
        // which does not fit, so [0,1] becomes a page and [2] becomes the last page. One chart
        // always yields exactly one page.
        float realHeight = 0;
        int from = 0;
        int to = 0;
        for (int i = 0; i < mLineChartViewList.size(); i++) { // 循环遍历每个图表
            LineChartView lineChartView = mLineChartViewList.get(i); // 获取当前图表
            int numYAxisScale = lineChartView.getYAxisScaleList().size(); // 图表 Y轴刻度的数量
            int spaceScale = (int) lineChartView.getYAxisScaleSpace(); // 刻度间隔
            realHeight = realHeight + numYAxisScale * spaceScale; // 累计高度
            // One extra tick spacing is kept free, so a chart fits only if the total plus one more
            // gap is still below the limit.
            if (realHeight + spaceScale < height) { // 如果累计的高度小于一屏的高度则，记录当前的图表在for循环中的位置，表示 i是当前页面 可以显示的最后一个图表的下标 同时记录 最开始的坐标位置
                to++;
                if (i == mLineChartViewList.size() - 1) { // 如果是最后一位图表的话 则直接开始分页显示
                    List<LineChartView> page = new ArrayList<>(mLineChartViewList.subList(from, to));
                    // The bottom chart of each page gets x-axis labels, since only that chart has
                    // nothing below it.
                    page.get(page.size() - 1).setShowXAxisText(true);
                    mPageList.add(page);
                    return;
                }
            } else{ // 超过一屏高度则分页
                // 分页逻辑：将原始列表按照高度限制分为多个子列表，每个子列表表示一页
                if (to > from) {
                    List<LineChartView> page = new ArrayList<>(mLineChartViewList.subList(from, to));
                    page.get(page.size() - 1).setShowXAxisText(true);
                    mPageList.add(page);
                }
                // The overflowing chart starts the next page, and its height seeds the new running
                // total.
                realHeight = numYAxisScale * spaceScale; // 重置累计高度为当前图表的高度
                to++; // 更新子列表的结束位置
                from = i; // 更新子列表的起始位置
            }
            if (i == mLineChartViewList.size() - 1) { // 如果是最后一位图表的话 则直接开始分页显示
                List<LineChartView> page = new ArrayList<>(mLineChartViewList.subList(from, to));
                page.get(page.size() - 1).setShowXAxisText(true);
                mPageList.add(page);
                return;
            }
        }

    }

    /**
     * 解析查询到的记录
     * @param recordsListBeanXES 包含记录的列表
     * @param type 类型
     */
    private void parseAllRecords(List<Query8681WaterTempRecordsBean.RecordsListBeanX> recordsListBeanXES, int type) {
        // For an empty day, the parse call with null changes nothing, and the chart is reset to 25
        // zero points. Week and month keep the zeroed default labels their query method drew.
        if (isEmpty(recordsListBeanXES)) {
            getUiDelegate().showShortToast(getString(R.string.records_list_null)); // 显示记录列表为空的提示
            if(type == TIME_TYPE_DAY){
                parseRecordsByDayData(null , mTemperatureDatas); // 解析按天的记录数据
                showDefaultLinearPicture(); // 显示默认的线性图表
            }
        } else {
            // Day groups write into the same 25 hour slots. Week and month parsing clears both
            // lists for every group, so only the last group stays drawn.
            for (Query8681WaterTempRecordsBean.RecordsListBeanX recordsListBeanX : recordsListBeanXES) { // 循环遍历列表
                if(type == TIME_TYPE_DAY){ // 解析按天的记录数据
                    // Slot 24 (24:00) repeats slot 23, so the closing point carries the last
                    // hour's value instead of its default.
                    parseRecordsByDayData(recordsListBeanX , mTemperatureDatas);
                    // 最后一个点取倒数第二个点的温度值
                    mTemperatureDatas.set(mTemperatureDatas.size() - 1 , mTemperatureDatas.get(mTemperatureDatas.size() - 2));
                } else if(type == TIME_TYPE_WEEK){ // 解析按 周 的记录数据
                    this.parseRecordsByWeek(recordsListBeanX, mTemperatureDatas);
                }else {
                    this.parseRecordsByMonth(recordsListBeanX, mTemperatureDatas); // 解析按 月 的记录数据
                }
                // The chart is redrawn after every group with the shared label and value lists.
                lvTemperature.setData(mTemperatureDatas, mXAxisList, mYAxisList, false);
            }
        }
    }

    /**
     * 按日期 解析记录
     * @param recordsListBeanX 记录列表
     * @param dataList 存储解析结果的列表
     */
    private void parseRecordsByDayData(Query8681WaterTempRecordsBean.RecordsListBeanX recordsListBeanX , List<Float> dataList) {
        // Only the day-of-month is compared. A record from the same day number in another month
        // would still be placed.
        if (recordsListBeanX != null) { // 有记录
            String dateStr = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim(); // 获取日期字符串
            // Characters 8–9 of the yyyy-MM-dd text are the day of month.
            dateStr = dateStr.substring(8, 10); // 只保留日期的天数部分

            List<Query8681WaterTempRecordsBean.RecordsListBeanX.RecordsListBean> recordsListBeanList =
                    recordsListBeanX.getRecordsList(); // 获取记录列表

            for (Query8681WaterTempRecordsBean.RecordsListBeanX.RecordsListBean recordsListBean : recordsListBeanList) { // 循环遍历记录列表
                String datetime = recordsListBean.getTime();
                // The record time is read as a date followed by an hour from character 11. For
                // example, hour text "07" fills slot 7. Hours without a record keep 0.
                String date = datetime.substring(8, 10); // 提取日期部分
                String time = datetime.substring(11);    // 提取小时部分

                if (dateStr.equals(date)) { // 如果 当前日期是 需要的日期 那么添加至dataList 表示添加温度值
                    // set() cannot grow the list, so dataList must already hold 25 entries.
                    // queryRecordsByDay ensures this by resetting the chart before the request.
                    dataList.set(Integer.parseInt(time), recordsListBean.getValue()); // 将温度值存储到 列表中
                }
            }
        }
    }
    /**
     * 按周 解析记录
     */
    private void parseRecordsByWeek(Query8681WaterTempRecordsBean.RecordsListBeanX recordsListBeanX , List<Float> data) {
        // Clearing the labels replaces the seven default dates with the records' own month-day
        // strings, so the point count equals the record count.
        mXAxisList.clear(); //清除列表中的原有数据
        data.clear();
        List<Query8681WaterTempRecordsBean.RecordsListBeanX.RecordsListBean> recordsListBeanList = recordsListBeanX.getRecordsList();

        /* 截取最后7个，也就是，获取最新7条记录 */
        if (recordsListBeanList.size() > 7) { //以7天为基准
            // Keeps the last seven entries. For example, 10 records become subList(3, 10).
            recordsListBeanList = recordsListBeanList.subList(recordsListBeanList.size() - 7, recordsListBeanList.size());
        }

        // 循环遍历记录列表，并将记录的时间和数值添加到对应的列表中
        for (int i = 0; i < recordsListBeanList.size(); i++) {
            // substring(5) drops the leading year and dash, leaving month-day and anything after
            // it.
            Query8681WaterTempRecordsBean.RecordsListBeanX.RecordsListBean recordsListBean = recordsListBeanList.get(i);
            // 取得某一天的数据
            String datetime = recordsListBean.getTime();
            /* 按周的日期展示直接取月-日 */
            datetime = datetime.substring(5);
            float value = recordsListBean.getValue();
            mXAxisList.add(datetime);
            data.add(value);
        }
    }
    /**
     * 按月 解析记录
     */
    private void parseRecordsByMonth(Query8681WaterTempRecordsBean.RecordsListBeanX recordsListBeanX , List<Float> temperatureDatas) {
        // Same scheme as the week parser, capped at 31 entries. For example, 40 records become
        // subList(9, 40).
        mXAxisList.clear();
        temperatureDatas.clear(); //清空列表中的原有数据
        List<Query8681WaterTempRecordsBean.RecordsListBeanX.RecordsListBean> recordsListBeanList = recordsListBeanX.getRecordsList();

        if (recordsListBeanList.size() > 31) { //一月以31天为基准
            recordsListBeanList = recordsListBeanList.subList(recordsListBeanList.size() - 31, recordsListBeanList.size());
        }

        // 循环遍历记录列表，并将记录的时间和数值添加到对应的列表中
        for (int i = 0; i < recordsListBeanList.size(); i++) {
            Query8681WaterTempRecordsBean.RecordsListBeanX.RecordsListBean recordsListBean = recordsListBeanList.get(i);

            // 显示日期
            String datetime = recordsListBean.getTime();
            /* 按月的日期展示直接取月-日 */
            datetime = datetime.substring(5);
            float value = recordsListBean.getValue();

            mXAxisList.add(datetime);
            temperatureDatas.add(value);
        }
    }


    /**
     * 根据日期查询记录
     * @param date 日期字符串
     * @param btAddress 设备地址
     */
    private void queryRecordsByDay(String date , String btAddress) {
        // The reset comes before the request, so mTemperatureDatas already has the 25 slots the
        // day parser overwrites by index.
        showDefaultLinearPicture();
        Map<String, Object> map = new HashMap<>(4);
        map.put("mac", btAddress);
        map.put("timeType", 5);
        // Captures this request's number. A later query of any kind raises mQuerySeq, and this
        // response is then ignored.
        final int querySeq = ++mQuerySeq;
        map.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        map.put("day", date);
        // bindUntilEvent disposes the subscription at DESTROY, so no callback touches views after
        // the fragment is destroyed.
        RetrofitClient.getApiService().queryWaterTempRecords(map, getHttpRequestTag())
                .compose(RxSchedulers.<DataResponse<Query8681WaterTempRecordsBean>>applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8681WaterTempRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8681WaterTempRecordsBean> rspBean) {
                        // Applied only when the server reports code 0 and no newer query has
                        // started.
                        if (rspBean.getRetCode() == 0 && querySeq == mQuerySeq) {
                            Query8681WaterTempRecordsBean recordsBean = rspBean.getResult();
                            List<Query8681WaterTempRecordsBean.RecordsListBeanX> data = recordsBean.getRecordsList();
                            parseAllRecords(data, TIME_TYPE_DAY);
                        }
                    }
                });
    }

    /**
     * 根据周查询数据
     */
    private void queryRecordsByWeek(String btAddress) {
        // Shows seven zeroed month-day labels while the request runs.
        showDefaultWeekPicture();
        // Advances the counter only so that a pending day response is discarded; this query keeps
        // no copy of it.
        mQuerySeq++;

        Map<String, Object> map = new HashMap<>(3);
        map.put("mac", btAddress);
        map.put("timeType", 6);
        map.put("timeZone", DateUtils.getUtcTimeZoneOffset());

        RetrofitClient.getApiService().queryWaterTempRecords(map, getHttpRequestTag())
                .compose(RxSchedulers.<DataResponse<Query8681WaterTempRecordsBean>>applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8681WaterTempRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8681WaterTempRecordsBean> rspBean) {
                        // Applied on code 0 alone; the sequence number is not compared here.
                        if (rspBean.getRetCode() == 0) {
                            Query8681WaterTempRecordsBean recordsBean = rspBean.getResult();
                            List<Query8681WaterTempRecordsBean.RecordsListBeanX> data = recordsBean.getRecordsList();

                            parseAllRecords(data, TIME_TYPE_WEEK);
                        }
                    }
                });
    }

    /**
     * 根据月查询数据
     */
    private void queryRecordsByMonth(String btAddress) {
        // Shows 31 zeroed month-day labels while the request runs.
        showDefaultMonthPicture();
        mQuerySeq++;
        Map<String, Object> map = new HashMap<>(3);
        map.put("mac", btAddress);
        map.put("timeType", 2);
        map.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        RetrofitClient.getApiService().queryWaterTempRecords(map, getHttpRequestTag())
                .compose(RxSchedulers.<DataResponse<Query8681WaterTempRecordsBean>>applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8681WaterTempRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8681WaterTempRecordsBean> rspBean) {
                        if (rspBean.getRetCode() == 0) {
                            Query8681WaterTempRecordsBean recordsBean = rspBean.getResult();
                            List<Query8681WaterTempRecordsBean.RecordsListBeanX> data = recordsBean.getRecordsList();
                            parseAllRecords(data, TIME_TYPE_MONTH);
                        }
                    }
                });
    }

    /**
     * 设置选中的日期
     * @param date 日期
     */
    private void setSelectDate(Date date) {
        // Writes the text first because the day parser reads the target day back from it.
        String dateStr = DateUtils.formatDate(date, "yyyy-MM-dd");
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(dateStr);
        queryRecordsByDay(dateStr , mBtAddress);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The arguments must be present, which newFragment ensures.
        mBtAddress = getArguments().getString(ARG_MAC_8626_WATER_TEMP_RECORD);
        String currDate = DateUtils.formatNow("yyyy-MM-dd");
        String[] currDates = currDate.split("-");
        mStartDate.set(2000, 0, 1);
        // Calendar months count from 0, so a month text of 03 becomes month 2. Only the date
        // fields are set; the time of day stays as created.
        mEndDate.set(Integer.parseInt(currDates[0]), Integer.parseInt(currDates[1]) -1, Integer.parseInt(currDates[2]));

        // Uses lvTemperature, so initView must already have created it.
        showDefaultLinearPicture();
        initDayPickerDialog();


        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(currDate);
        queryRecordsByDay(currDate , mBtAddress);
    }

    @Override
    public void initView() {
        // Pass false keeps x labels off until paging decides which chart is at the bottom.
        lvTemperature = createLineChartView(getString(R.string.device_info_water_temperature),ContextCompat.getColor(activity,R.color.line_chart_color_two), false, getString(R.string.unit_temperature));
        mLineChartViewList.add(lvTemperature);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {

        /* 选择左边按钮，切换日期 */
        rxClickById(R.id.iv_type_two_left).subscribe(o->{
            //清除选中状态
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            // Clears the week/month selection. The date text still holds the last day shown, so
            // stepping resumes from there even after a week or month view.
            String dateStr = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            // One calendar day back in the local time zone.
            setSelectDate(DateUtils.parseDate(DateUtils.addDays(dateStr, "yyyy-MM-dd", -1), "yyyy-MM-dd"));
        });

        /* 选择右边按钮，切换日期 */
        rxClickById(R.id.iv_type_two_right).subscribe(o->{
            // Today's date in the same format is the upper limit, and the button does nothing on
            // that day.
            String dateStr = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            String curWeekDate = DateUtils.formatNow("yyyy-MM-dd");
            if (dateStr.equals(curWeekDate)) { //今天是上限
                return;
            }
            //清除选中状态
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            setSelectDate(DateUtils.parseDate(DateUtils.addDays(dateStr, "yyyy-MM-dd", 1), "yyyy-MM-dd"));
        });



        /* 点击日期弹出时间选择器 */
        rxClickById(R.id.tv_type_two_date).subscribe(o->{
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            String dateStr = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            // Parses the displayed text so the picker opens on the day currently shown.
            Date date = DateUtils.parseDate(dateStr, "yyyy-MM-dd");
            long dateMills = date.getTime();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateUtils.getDateFromMillis(dateMills, "yyyy-MM-dd"));//设置时间
            mTpvDay.setDate(calendar);//设置时间选择器中的时间
            mTpvDay.show();//显示
        });

        /* 点击周，查询最近一周数据 */
        rxClickById(R.id.rb_type_two_week).subscribe(o->{
            // Week and month queries are skipped when no address arrived.
            if (!TextUtils.isEmpty(mBtAddress)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_weeks));
                queryRecordsByWeek(mBtAddress);
            }
        });

        /* 点击月，查询最近一月数据 */
        rxClickById(R.id.rb_type_two_month).subscribe(o->{
            if (!TextUtils.isEmpty(mBtAddress)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_month));
                queryRecordsByMonth(mBtAddress);
            }
        });


        // 注册一个监听全局布局的监听器，布局完成后对图表进行分页
        binding.drvDevice8626WaterTempMove.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Runs after the first layout only, because it removes itself. Paging depends on the
            // real height, the scroll view minus the page bar. A second run would append duplicate
            // pages to mPageList.
            @Override
            public void onGlobalLayout() {
                // 移除全局布局的监听器
                binding.drvDevice8626WaterTempMove.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //底部减去分页按钮
                pagingLineChart(binding.drvDevice8626WaterTempMove.getHeight() - binding.rlDevice8626WaterTempRecordPage.getHeight());
                // The page bar is shown only when there is more than one page.
                if(mPageList.size() > 1){
                    //如果分页数量大于1就显示，只有一页就不用显示了。
                    getUiDelegate().showView(binding.rlDevice8626WaterTempRecordPage);
                }
                // Replaces the container's children with the charts of the current page.
                binding.llDevice8626WaterTempRecordInfo.removeAllViews();
                for(LineChartView view : mPageList.get(mCurPage)){
                    binding.llDevice8626WaterTempRecordInfo.addView(view);
                }
            }
        });
        //滑动时显示当前位置的提示信息
        binding.drvDevice8626WaterTempMove.setOnMoveListener((x, y) -> {
            // The builder is reused between moves and emptied before each new tip.
            if (mTipSb == null){
                mTipSb = new StringBuilder();
            }
            else {
                mTipSb.setLength(0); //清除原有提示信息的内容
            }
            // Point x positions come from the first chart on the page, and they locate the index
            // for every chart on that page.
            PointF[] points = mPageList.get(mCurPage).get(0).getPoints();
            if(points!=null&&points.length>0){
                // If x is left of the first point or at or beyond the last point, no branch
                // matches and the previous tip text stays.
                for(int i = 0 ; i<points.length - 1 ;i++){
                    // From point i up to the midpoint toward i+1 selects index i. In day mode,
                    // between the 3:00 point and the midpoint, the tip reads "2:00~3:00" with
                    // value 3.
                    boolean nearThisPoint=(x >= points[i].x && x < (points[i].x + points[i+1].x)/2);
                    if(nearThisPoint){
                        //按天展示时显示前一小时到当前点的时间区间
                        if(mXAxisList.size() == 25){
                            // The first point wraps to label 23, giving "23:00~0:00".
                            if(i == 0){
                                mTipSb.append(mXAxisList.get(23)).append("~").append(mXAxisList.get(0)).append("\n");
                            }else{
                                mTipSb.append(mXAxisList.get(i - 1)).append("~").append(mXAxisList.get(i)).append("\n");
                            }
                        }else {
                            mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i)).append("\n");
                        }
                        for(int j = 0 ; j < mPageList.get(mCurPage).size() ; j++){
                            LineChartView lineChartView = mPageList.get(mCurPage).get(j);
                            // Charts with no data, or fewer values than the index, are skipped. A
                            // newline separates entries except after the last chart.
                            if(!isEmpty(lineChartView.getData())) {
                                if(i < lineChartView.getData().size()){
                                    mTipSb.append(lineChartView.getLineChartName()).append(":").append(lineChartView.getData().get(i));
                                    if(j!=mPageList.get(mCurPage).size() - 1){
                                        mTipSb.append("\n");
                                    }
                                }
                            }
                        }
                        binding.drvDevice8626WaterTempMove.setTipText(mTipSb.toString());
                        return;
                    }
                    // From the midpoint up to point i+1 selects index i+1. In day mode, just
                    // before the 4:00 point, the tip reads "3:00~4:00" with value 4.
                    boolean nearNextPoint=(x >= (points[i].x + points[i+1].x)/2 && x < points[i+1].x);
                    if(nearNextPoint){
                        //按天展示时显示当前点到下一点的时间区间
                        if(mXAxisList.size() == 25){
                            mTipSb.append(mXAxisList.get(i)).append("~").append(mXAxisList.get(i+1)).append("\n");
                        }else {
                            mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i+1)).append("\n");
                        }

                        for(int j = 0 ; j < mPageList.get(mCurPage).size() ; j++){
                            LineChartView lineChartView = mPageList.get(mCurPage).get(j);
                            if(!isEmpty(lineChartView.getData())) {
                                if(i+1 < lineChartView.getData().size()){
                                    mTipSb.append(lineChartView.getLineChartName()).append(":").append(lineChartView.getData().get(i+1));
                                    if(j!=mPageList.get(mCurPage).size() - 1){
                                        mTipSb.append("\n");
                                    }
                                }
                            }
                        }
                        binding.drvDevice8626WaterTempMove.setTipText(mTipSb.toString());
                        return;
                    }
                }
            }
        });
        // No range check is done here. Hiding this button when page 0 is reached keeps mCurPage
        // from going below 0.
        rxClickById(R.id.tv_device_8626_water_temp_record_page_up).subscribe(o->{
            mCurPage--;
            if(mCurPage== 0){
                getUiDelegate().goneView(binding.tvDevice8626WaterTempRecordPageUp);
            }
            if(binding.tvDevice8626WaterTempRecordPageDown.getVisibility() == View.GONE){
                getUiDelegate().showView(binding.tvDevice8626WaterTempRecordPageDown);
            }
            // Rebuilds the container with the new page's charts.
            binding.llDevice8626WaterTempRecordInfo.removeAllViews();
            for(LineChartView view : mPageList.get(mCurPage)){
                binding.llDevice8626WaterTempRecordInfo.addView(view);
            }
        });

        rxClickById(R.id.tv_device_8626_water_temp_record_page_down).subscribe(o->{
            mCurPage++;
            // Hiding the down button on the last page keeps mCurPage inside mPageList.
            if(mCurPage== mPageList.size() - 1){
                getUiDelegate().goneView(binding.tvDevice8626WaterTempRecordPageDown);
            }
            if(binding.tvDevice8626WaterTempRecordPageUp.getVisibility() == View.GONE){
                getUiDelegate().showView(binding.tvDevice8626WaterTempRecordPageUp);
            }
            binding.llDevice8626WaterTempRecordInfo.removeAllViews();
            for(LineChartView view : mPageList.get(mCurPage)){
                binding.llDevice8626WaterTempRecordInfo.addView(view);
            }
        });

    }

    //按天时默认图表显示
    private void showDefaultLinearPicture() {
        // Resets to the 25 hour labels from getDayXAxisList.
        if (mXAxisList != null) {
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }
        showDefaultPicture(mXAxisList);
    }
    //显示默认月图片
    private void showDefaultMonthPicture() {
        List<String> dateList = new ArrayList<>();
        String curDate = DateUtils.formatNow("yyyy-MM-dd");
        // Loops from -30 through -1 plus today, giving 31 labels, oldest first, to match the
        // 31-entry cap on month records.
        for (int i = - 30; i < 0; i++) {//当前日往前30天
            dateList.add(DateUtils.addDays(curDate, "yyyy-MM-dd", i));
        }
        dateList.add(curDate); //加入当前日

        if (mXAxisList != null) {
            mXAxisList.clear();
        }

        for (String date : dateList) {
            mXAxisList.add(date.substring(5));//仅加入日期的 月-日（缩小了范围）
        }
        showDefaultPicture(mXAxisList);
    }
    //显示默认周图片
    private void showDefaultWeekPicture() {
        List<String> dateList = new ArrayList<>();
        String curDate = DateUtils.formatNow("yyyy-MM-dd");
        // Loops from -6 through -1 plus today, giving 7 labels, to match the seven-entry cap on
        // week records.
        for (int i = - 6; i < 0; i++) {//当前日往前6天
            dateList.add(DateUtils.addDays(curDate, "yyyy-MM-dd", i));
        }
        dateList.add(curDate); //加入当前日

        if (mXAxisList != null) {
            mXAxisList.clear();
        }

        for (String date : dateList) {
            mXAxisList.add(date.substring(5));//仅加入日期的 月-日（缩小了范围）
        }
        showDefaultPicture(mXAxisList);
    }
    /*最后统一的展示所有的默认图片*/
    private void showDefaultPicture(List<String> xAxisList) {
        // With no labels, the chart and mTemperatureDatas are left unchanged.
        if (isEmpty(xAxisList)) {
            return;
        }
        //设定默认值，列表中的所有值都是0
        List<Float> data = new ArrayList<>(Collections.nCopies(xAxisList.size(), 0.0F));
        // nCopies returns a fixed list, so it is copied into an ArrayList that the parsers can set
        // and clear. A fresh list replaces the shared one on every reset.
        mTemperatureDatas = data;
        // The chart and mTemperatureDatas now share this list, so later parser writes go straight
        // to the chart's data.
        lvTemperature.setData(data, xAxisList, mYAxisList, false);
    }

}
