/*
 * Shows a device's stored altitude and air-pressure history as two line charts, either for one day
 * or as one point per day over the last 7 or 31 days. After the chart container is first laid out,
 * both charts are created, split into pages by the available height and filled by a query for
 * today. The date arrows, the date picker, the week/month buttons and the page buttons read or
 * change shared state: the displayed date text, mCurPage and the two reused chart views. Each
 * query runs in an Rx chain bound to the activity's destroy event and redraws the charts inside
 * its map step, so the success callbacks are left empty.
 */
package com.pritarel.smarthome.ui.home.activity.wp1222;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import c.a.a.d.TimePickerBuilder;
import c.a.a.h.TimePickerView;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.AppContext;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Records1222Table;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.greenDao.Records1222TableDao;
import com.pritarel.smarthome.lib.util.ChartAxisUtils;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.lib.util.ScreenUtils;
import com.pritarel.smarthome.lib.util.DateUtils;
import com.pritarel.smarthome.viewmodel.DbQueryHelper;

import d.a.a.e.DecimalValueFormatter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * 1222历史记录
 *
 */
@SuppressLint("NonConstantResourceId")
public class Device1222HistoryRecordsActivity extends BaseActivity {
    /*设备界面*/
    private final int DEVICE_INFO_ITEM_AIR = 3;
    /**
     * These two codes are the unit argument of setCharView. They choose which record field is
     * plotted and which y tick list is used; any other value matches neither switch case there.
     */
    private final int DEVICE_INFO_ITEM_ALTITUDE = 2;

    /*图表分页的y轴单位数值*/
    /*气压*/
    private final int Y_AXIS_AIR_PRESSURE = 121;
    /*海拔*/
    private final int Y_AXIS_ALTITUDE_1 = 128;
    /*海拔*/
    private final int Y_AXIS_ALTITUDE_2 = 129;
    /*海拔*/
    private final int Y_AXIS_ALTITUDE_3 = 130;

    /**
     * BindView fields are assigned from these layout ids by the matching _ViewBinding class, so
     * they are null before binding and again after unbind.
     */
    @BindView(R.id.iv_1222_settings_back)
    ImageView iv1222SettingsBack;/*返回键*/

    @BindView(R.id.tv_type_two_date)
    TextView tvDeviceRecordSelectDate;/*选择的日期*/
    @BindView(R.id.rg_type_two_week_month)
    RadioGroup rgDeviceRecordWeekMonth;/*周、月历史数据*/
    @BindView(R.id.ll_device_record_info)
    LinearLayout llDeviceRecordInfo;/*图表容器*/
    @BindView(R.id.rl_device_record_page)
    RelativeLayout rlDeviceRecordPage;/*分页概述*/
    @BindView(R.id.tv_device_record_page_up)
    TextView tvDeviceRecordPageUp;/*设备显示：向上翻页*/
    @BindView(R.id.tv_device_record_page_down)
    TextView tvDeviceRecordPageDown;/*设备显示：向下翻页*/
    @BindView(R.id.iv_type_two_right)
    View dateRightIv;/*日期右按钮*/
    @BindView(R.id.iv_type_two_left)
    View dateLeftIv;/*日期左按钮*/

    private TimePickerView mTpvDay;/*日期选择器*/
    Calendar mStartDate = Calendar.getInstance();/*给选择器用的日期*/
    Calendar mEndDate = Calendar.getInstance();/*给选择器用的日期*/
    /**
     * Read in initData from the launching intent or from saved state; the query helper is keyed by
     * it, and the week and month queries check it is non-empty.
     */
    private String deviceMac;/*设备mac地址*/

    /**
     * Both charts are created once in createCharViews and redrawn in place by every query, so the
     * views already placed on pages stay valid after each refresh.
     */
    private LineChartView mAirLineCharView, mAltitudeCharView;/*气压、海拔图表*/

    /**
     * Each inner list holds the charts shown together on one page. It is filled once by
     * computeChartCount and indexed by mCurPage.
     */
    private List<List<LineChartView>> mPageList = new ArrayList<>();/*图表分页*/

    private DbQueryHelper bleDbQueryHelper;/*数据库工具*/

    /*各种y轴单位的取值*/
    private Map<Integer, List<Float>> mYAxisMap = new HashMap<Integer, List<Float>>() {
        {
            // Tick lists keyed by the Y_AXIS constants, each built by ChartAxisUtils from three
            // numbers. setCharView picks one by series and, for altitude, by the largest value.
            put(Y_AXIS_AIR_PRESSURE, ChartAxisUtils.createAxisValues(300, 1200, 300));
            put(Y_AXIS_ALTITUDE_1, ChartAxisUtils.createAxisValues(-100, 9900, 2000));
            put(Y_AXIS_ALTITUDE_2, ChartAxisUtils.createAxisValues(-100, 900, 200));
            put(Y_AXIS_ALTITUDE_3, ChartAxisUtils.createAxisValues(-100, 2400, 500));
        }
    };

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_1222_history_records;
    }

    @Override
    public void initView() {

    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // A fresh start takes the address from the intent, and recreation takes it from
        // onSaveInstanceState, so both paths must use the same btAddress key.
        if (savedInstanceState == null) {
            deviceMac = getIntent().getStringExtra("btAddress");
        } else {
            deviceMac = savedInstanceState.getString("btAddress", "");
        }

        /*创建数据库工具*/
        bleDbQueryHelper = new DbQueryHelper(deviceMac, "RECORDS1222_TABLE", Records1222TableDao.Properties.Mac.e, Records1222TableDao.Properties.Time.e);

        initTimeRelation();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the key that initData reads back after recreation.
        outState.putString("btAddress", deviceMac);
    }

    /**
     * 设置时间
     */
    private void initTimeRelation() {
        // Today's yyyy-MM-dd string becomes the initial date text and is also split into year,
        // month and day for mEndDate.
        String today = DateUtils.getCurrentDate("yyyy-MM-dd");
        String[] date = today.split("-");
        mStartDate.set(2000, 0, 1);
        // Calendar months are zero-based, hence the minus one: the text month 07 becomes 6.
        mEndDate.set(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]));

        tvDeviceRecordSelectDate.setText(today);

        // onDatePicked is the picker's callback, and mStartDate and mEndDate are handed to the
        // builder.
        mTpvDay = new TimePickerBuilder(this, this::onDatePicked).J(new boolean[]{true, true, true, false, false, false}).x(mStartDate, mEndDate).l(mEndDate).t(2).c(true).b();
    }

    /**
     * 选择日期后查询
     */
    private void onDatePicked(Date date, View v) {
        // The chosen date is written to the shared date text first, because the arrow handlers and
        // the picker later parse that text as the current day.
        String time = DateUtils.formatDate(date, "yyyy-MM-dd");
        tvDeviceRecordSelectDate.setText(time);
        /*查询并展示界面*/
        querySpecialDayRecords(time);
    }


    private LineChartView createCharView() {
        int padding = getResources().getDimensionPixelOffset(R.dimen.dp_10);
        LineChartView instance = new LineChartView(this);
        instance.setPadding(padding, padding, padding, padding);
        // Each chart is one third of the screen height tall, the same height computeChartCount
        // uses to fit whole charts onto a page.
        instance.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(this) / 3));

        return instance;
    }

    /* 创建界面的所有图表 */
    private List<LineChartView> createCharViews() {
        mAirLineCharView = createCharView();
        mAltitudeCharView = createCharView();

        // List order decides page order, so the pressure chart is placed before the altitude
        // chart.
        List<LineChartView> charPageList = new ArrayList<>();

        /*重要单位：优先级排序*/
        charPageList.add(mAirLineCharView);/*气压*/
        charPageList.add(mAltitudeCharView);/*海拔*/

        /*显示默认表格*/
        showDefaultCharView();
        // Defaults are drawn before returning so every chart already has line data, which
        // computeChartCount then changes through getLineChartData.
        return charPageList;
    }

    /*创建默认的数据*/
    private List<Records1222Table> createDefaultData() {
        List<Records1222Table> mapList = new ArrayList<>();
        String time;
        // Builds 25 hourly placeholder records, hour 00 through hour 24, with pressure 300 and
        // altitude 0, so an empty result still draws an axis and a line.
        for (int i = 0; i <= 24; i++) {
            Records1222Table data = new Records1222Table();
            // Single-digit hours get a leading zero, so handleTime's split and cut work the same
            // way: i=5 gives 05:00:00 and the label 05:00.
            if (i < 10) {
                time = String.format("2020-10-30 0%s:00:00", i);
            } else {
                time = String.format("2020-10-30 %s:00:00", i);
            }
            data.setTime(time);
            data.setAirPressure(300);
            data.setAltitude(0);
            mapList.add(data);
        }

        return mapList;
    }

    private void showDefaultCharView() {
        // Drawn as day data without the last-8 window, so all 25 placeholder hours stay in view.
        setCharView(mAltitudeCharView, true, false, createDefaultData(), DEVICE_INFO_ITEM_ALTITUDE);
        setCharView(mAirLineCharView, true, false, createDefaultData(), DEVICE_INFO_ITEM_AIR);
    }

    /* 展示最近多天的数据 */
    private List<Records1222Table> collectDayRecords(int howDays, String newestTime, String format) throws Exception {
        /*日期列表*/
        List<String> times = new ArrayList<>();
        // Offsets run from -(howDays-1) to -1, and then newestTime is appended, giving howDays
        // dates from oldest to newest. For example, howDays 7 yields offsets -6 to -1 plus the day
        // itself.
        for (int i = -(howDays - 1); i < 0; i++) {
            times.add(DateUtils.getOffsetDay(newestTime, "yyyy-MM-dd", i));
        }
        /*添加最新一天的日期*/
        times.add(newestTime);
        /*根据日期列表查询数据*/
        List<Records1222Table> list = new ArrayList<>();
        for (String day : times) {
            // Index 0 is read as altitude and index 1 as pressure, in the order the two properties
            // are passed.
            List<Float> list1 = bleDbQueryHelper.queryDayValues(day, Records1222TableDao.Properties.Altitude.e, Records1222TableDao.Properties.AirPressure.e);
            // Days without values are skipped, so x positions count only days that have data, not
            // calendar days.
            if (!isEmpty(list1)) {
                Records1222Table records1222 = new Records1222Table();
                records1222.setTime(day);
                records1222.setAltitude(list1.get(0));
                // Pressure below 300 is raised to 300, the same number used as the placeholder
                // pressure and as the first argument of the pressure tick list.
                records1222.setAirPressure(list1.get(1) < 300 ? 300 : list1.get(1));
                records1222.setMac(deviceMac);
                list.add(records1222);
            }
        }

        /*展示查询的数据*/
        showQueryLineCharView(list, false);

        // Drawing already happened with isDay false: x labels are the MM-dd part, and the whole
        // range stays in view. The list is only passed on to the observer.
        return list;
    }

    /* 查询某一天的数据 */
    private List loadSpecialDayRecords(String day, String format) throws Exception {
        // One day's rows come straight from the helper and are drawn as day data, which narrows
        // the view to the last 8 points when there are more.
        List<Records1222Table> recordRe = bleDbQueryHelper.queryDayRecords(Records1222Table.class, day);
        /*展示查询的数据*/
        showQueryLineCharView(recordRe, true);
        return recordRe;
    }

    /* 展示查询的数据 */
    private void showQueryLineCharView(List<Records1222Table> recordRe, boolean isDay) {
        // An empty result shows a toast and falls back to placeholder data, so resetViewport never
        // reads the first x value of an empty list.
        if (isEmpty(recordRe)) {
            getUiDelegate().toastShort(getString(R.string.records_list_null));
            showDefaultCharView();
        } else {
            /*根据查询的数据画图*/
            setCharView(mAltitudeCharView, isDay, true, recordRe, DEVICE_INFO_ITEM_ALTITUDE);
            setCharView(mAirLineCharView, isDay, true, recordRe, DEVICE_INFO_ITEM_AIR);
        }
    }

    /**
     * 点击事件
     */
    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        /*点击返回键*/
        iv1222SettingsBack.setOnClickListener(this::onBackClick);

        /*计算分页*/
        llDeviceRecordInfo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first so that paging and the first query for today run
                // once, on the first layout pass, when the container height is known.
                llDeviceRecordInfo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                /*计算图表分页*/
                initCharPageCount();
                /*刷新操作*/
                String today = DateUtils.getCurrentDate("yyyy-MM-dd");
                querySpecialDayRecords(today);
            }
        });

        /*分页：点击向上翻页*/
        rxClickById(R.id.tv_device_record_page_up).subscribe(this::onPageUpClick);
        /*分页：点击向下翻页*/
        rxClickById(R.id.tv_device_record_page_down).subscribe(this::onPageDownClick);
        /*周月选择器*/
        rxClickById(R.id.rb_type_two_week).subscribe(this::onWeekClick);
        // Week and month reload from today, not from the shown date, and leave the date text
        // unchanged.
        rxClickById(R.id.rb_type_two_month).subscribe(this::onMonthClick);

        /*选择日期：点击左按钮 向前一天*/
        dateLeftIv.setOnClickListener(this::onDateLeftClick);
        /*选择日期：点击右按钮 向后一天*/
        dateRightIv.setOnClickListener(this::onDateRightClick);
        /*选择日期：点击中间按钮*/
        tvDeviceRecordSelectDate.setOnClickListener(this::onDateCenterClick);
    }

    /**
     * 设置历史记录详情
     *
     * @param unit 图表单位
     */
    private LineChartView setCharView(LineChartView lineChartView, boolean isDay, boolean resetViewport, List<Records1222Table> mapList, int unit) {
        List<PointValue> pointValues = new ArrayList<>();
        List<AxisValue> xAxisValues = new ArrayList<>();
        List<AxisValue> yAxisValues = new ArrayList<>();
        List<Float> yAxisDatas = new ArrayList<>();    // y轴数据
        float max = 0;// 海拔的最大值，用于选择y轴刻度
        /*x轴标识一会显示的单位，点数据点时一会显示的单位*/
        String xAxisUnit = " ";

        // Each record becomes one x position equal to its index and one point at that same x.
        // showValue collects the point text from the time caption, the formatted time and the
        // series caption.
        for (int i = 0; i < mapList.size(); i++) {
            AxisValue x = new AxisValue(i);
            StringBuilder showValue = new StringBuilder();

            Records1222Table record = (Records1222Table) mapList.get(i);
            String time = record.getTime();
            String recordTime;
            // Day records keep HH:mm through handleTime. Multi-day records carry time as
            // yyyy-MM-dd, so substring(5) leaves MM-dd.
            if (isDay) {
                recordTime = handleTime(time);
            } else {
                recordTime = time.substring(5);
            }

            x.d(recordTime);
            xAxisValues.add(x);

            PointValue value = new PointValue();
            showValue.append(getString(R.string.tip_time));
            showValue.append(recordTime).append("\n");

            switch (unit) {
                case DEVICE_INFO_ITEM_ALTITUDE: {   // 海拔
                    // max starts at 0, so all-negative altitudes count as 0 and select the
                    // smallest scale.
                    if (record.getAltitude() > max) {
                        max = record.getAltitude();
                    }

                     /*存x轴的单位*/
                    xAxisUnit = AppContext.getInstance().getResources().getString(R.string.altitude_unit);

                    /*记录数据*/
                    showValue.append(getString(R.string.device_info_altitude));
                    // pointValues.size() equals i here, because each pass adds exactly one point.
                    value.f(pointValues.size(), record.getAltitude());
                    break;
                }
                case DEVICE_INFO_ITEM_AIR: {    // 气压

                     /*存x轴的单位*/
                    xAxisUnit = AppContext.getInstance().getResources().getString(R.string.air_pressure_unit);

                    /*记录数据*/
                    showValue.append(getString(R.string.device_info_pressure));
                    value.f(pointValues.size(), record.getAirPressure());
                    break;
                }
                default:
                    break;
            }

            showValue.append(value.e()).append("\n");
            value.g(showValue.toString());
            pointValues.add(value);
        }

        switch (unit) {
            case DEVICE_INFO_ITEM_ALTITUDE: {
                // Example: a max of 1500 is below 2400 but at least 900, so the list built from
                // -100, 2400, 500 is used. A max of 2400 or more takes Y_AXIS_ALTITUDE_1, and
                // anything below 900 takes Y_AXIS_ALTITUDE_2.
                if (max >= 2400) {
                    yAxisDatas.addAll(mYAxisMap.get(Y_AXIS_ALTITUDE_1));
                } else if (max >= 900) {
                    yAxisDatas.addAll(mYAxisMap.get(Y_AXIS_ALTITUDE_3));
                } else {
                    yAxisDatas.addAll(mYAxisMap.get(Y_AXIS_ALTITUDE_2));
                }
                break;
            }
            case DEVICE_INFO_ITEM_AIR: {
                yAxisDatas.addAll(mYAxisMap.get(Y_AXIS_AIR_PRESSURE));
                break;
            }
            default: {
                break;
            }
        }

        // Each chosen number becomes one y tick. addAll copied them, so the shared lists in
        // mYAxisMap are left unchanged.
        for (int i = 0; i < yAxisDatas.size(); i++) {
            AxisValue axisValue = new AxisValue(yAxisDatas.get(i));
            yAxisValues.add(axisValue);
        }

        /*X，Y轴显示，开始类型化X，Y轴*/
        Axis axisX = new Axis();
        Axis axisY = new Axis().s(true);
        axisX.z(Color.WHITE);
        axisY.z(Color.WHITE);
        axisX.q(false);//是否显示x轴每一个刻度
        axisX.y(xAxisUnit);//轴的名称
        axisY.A(10);

        axisX.C(xAxisValues);//x轴刻度对应的等级 1 2 3 4 ... ...
        axisY.C(yAxisValues);//y轴同上

        //类型化折线
        Line line = new Line(pointValues);
        line.t(Color.GREEN);
        line.z(true);//数据点是否被画出
        line.A(true);//一条线上的数据点是否连续
        line.u(true);//一条线上的数据点点否是被填充
        line.v(true);//是否显示点旁边的值
        line.x(true);//是否绘曲线
        line.y(true);//是否使用曲线
        line.w(new DecimalValueFormatter(1));//数值格式
        line.G(1);
        line.D(2);//数据点的大小

        List<Line> lines = new ArrayList<>();
        lines.add(line);

        //类型化LineChartData
        LineChartData data = new LineChartData(lines);
        data.y(Float.NEGATIVE_INFINITY);//设置基线
        data.r(axisX);//填充x轴
        data.k(axisY);//填充y轴
        // The new data replaces what the view showed before. resetViewport has to follow, because
        // it reads the points and x values back from this data.
        lineChartView.setLineChartData(data);
        resetViewport(lineChartView, resetViewport);
        return lineChartView;
    }

    private void resetViewport(LineChartView view, boolean initViewWith8Values) {
        LineChartData data = view.getLineChartData();

        // values and tempXValues come from the data set just before this call, so at least one x
        // value is needed for the get(0) below.
        final List<PointValue> values = new ArrayList<>(data.n().k());
        final List<AxisValue> tempXValues = data.f().k();

        //只允许横向缩放
        view.setZoomType(ZoomType.HORIZONTAL);
        view.setValueSelectionEnabled(true);
        // Automatic viewport calculation is turned off so the viewports set manually below are
        // kept.
        view.setViewportCalculationEnabled(false);

        Viewport maxViewport = new Viewport(view.getMaximumViewport());//最大视口
        // delta is the gap between the first two x values when there are more than two, otherwise
        // 0. With x values 0, 1, 2 it is 1.
        float delta = tempXValues.size() > 2 ? tempXValues.get(1).c() - tempXValues.get(0).c() : 0f;

        maxViewport.d = tempXValues.get(0).c() - delta;
        maxViewport.b = tempXValues.get(tempXValues.size() - 1).c();
        maxViewport.a = -0.1f;
        maxViewport.c = values.size();//设置点的条数
        view.setMaximumViewport(maxViewport);//设置最大视口
        view.setCurrentViewport(maxViewport);//设置当前视口
        //开始处理需要在初始化时直接显示后面的点

        int showValue = 8;//打算一开始显示的点的数目
        // When the flag is set and there are more than 8 points, the current view is narrowed to
        // the last 8 positions: 25 points give a window from 17 to 25, while the maximum viewport
        // still covers all points.
        if (initViewWith8Values && maxViewport.c > showValue) {//显示的点大于showValue
            Viewport viewport = new Viewport(
                    maxViewport.c - showValue,
                    maxViewport.b,
                    maxViewport.c,
                    maxViewport.d);
            view.setCurrentViewport(viewport);//为图表设置可视窗口点
        }
    }

    /**
     * 初始化时处理页数
     */
    private void initCharPageCount() {
        /*设备显示部分的本来高度*/
        int totalHeight = llDeviceRecordInfo.getHeight() - rlDeviceRecordPage.getHeight();
        /*分图表*/
        computeChartCount(totalHeight);

        // The height offered to the charts excludes the page bar, and that bar is made visible
        // only when the charts need more than one page.
        if (mPageList.size() > 1) {
            getUiDelegate().visible(rlDeviceRecordPage);
        }

        /*显示当前页*/
        llDeviceRecordInfo.removeAllViews();
        // Shows the page at mCurPage, which is still 0 here; this expects computeChartCount to
        // have produced at least one page.
        List<LineChartView> pageList = mPageList.get(mCurPage);
        for (LineChartView view : pageList) {
            llDeviceRecordInfo.addView(view);
        }
    }

    /*根据高度把图表分页*/
    private void computeChartCount(int totalHeight) {
        // packageHeight equals the height each chart gets in createCharView, so pages are cut only
        // at whole charts.
        int packageHeight = ScreenUtils.getScreenHeight(this) / 3;

        /*图表的集合*/
        List<LineChartView> allList = createCharViews();

        /* 分包装 */
        int indexFrom = 0;
        float innerHeight = 0;
        int indexTo = 0;
        // Example with packageHeight 600: a totalHeight of 1400 puts both charts on one page, cut
        // when the sum is 1200 and one more chart would reach 1800. A totalHeight of 1000 cuts
        // after each chart, giving two pages of one chart each.
        for (int i = 0; i < allList.size(); i++) {
            //高度累加
            innerHeight += packageHeight;
            //层层累加高度获取能至少显示某些完整图表高度的indexTo索引
            if (innerHeight < totalHeight) {
                indexTo++;
            }
            //判断是否已经超出最大高度，如将结束
            if (innerHeight + packageHeight >= totalHeight) {
                //截取对应的索引范围
                List<LineChartView> pageList = allList.subList(indexFrom, indexTo);

                if (!isEmpty(pageList)) {
                    //除最后一个图表外隐藏x轴
                    for (int page = 0; page < pageList.size(); page++) {
                        if (page != pageList.size() - 1) {
                            pageList.get(page).getLineChartData().r(null);
                        }
                    }

                    mPageList.add(pageList);
                }

                //重置高度，开始下次的截取
                innerHeight = 0;
                // The next page starts at the chart after the current one.
                indexFrom = indexTo = i + 1;
            }
            //!!!截取到最后一项时可能此时的索引无法满足超出最大已知条件，故作以下判断
            if (innerHeight != 0 && i == allList.size() - 1) {
                //除最后一个图表外隐藏x轴
                for (int page = indexFrom; page < allList.size(); page++) {
                    if (page != allList.size() - 1) {
                        allList.get(page).getLineChartData().r(null);
                    }
                }

                // Reached when the loop ends before the cut check trips. For example, totalHeight
                // 2000 with packageHeight 600 keeps the sum at 1200, and 1800 stays below 2000, so
                // the whole list becomes one page.
                mPageList.add(allList);
            }
        }
    }

    /**
     * 获取处理过的record时间
     *
     * @param time 2020-09-02 20:20:00
     * @return 20:20
     */
    private String handleTime(String time) {
        String recordTime = "";
        // Keeps the first five characters of the time part only when it is longer than six:
        // 20:20:00 becomes 20:20. Empty input or a shorter time part yields an empty label.
        if (!TextUtils.isEmpty(time)) {
            String[] date = time.split(" ");

            /*防止数组越界*/
            if (date[1] != null && date[1].length() > 6) {
                recordTime = date[1].substring(0, 5);
            }
        }

        return recordTime;
    }

    /**
     * 返回上个页面
     */
    private void onBackClick(View v) {
        finish();
    }

    /**
     * 选择日期中间
     */
    private void onDateCenterClick(View view) {
        handleTimeCenter();
    }

    /**
     * 选择日期左
     */
    private void onDateLeftClick(View view) {
        handleTimeLeft();
    }


    /**
     * 选择日期右
     */
    private void onDateRightClick(View view) {
        handleTimeRight();
    }

    /**
     * 唤起时间选择器控件
     */
    private void handleTimeCenter() {
        /* 程序处理 获取当前选中的日期 */
        rgDeviceRecordWeekMonth.clearCheck();
        // The shown date text is the only record of the current day, and parsing it here gives the
        // picker its initial selection.
        long selectTime = DateUtils.parseDate(tvDeviceRecordSelectDate.getText().toString().trim(), "yyyy-MM-dd").getTime();
        Date date = DateUtils.longToDate(selectTime, "yyyy-MM-dd");

        Calendar ca = Calendar.getInstance();
        ca.setTime(date);
        mTpvDay.I(ca);

        showDayPickerDialog();
    }

    /**
     * 显示日期选择器
     */
    private void showDayPickerDialog() {
        Dialog dialog = mTpvDay.j();
        // Layout and window settings apply only when the picker returns a dialog: full width at
        // the bottom, a slide animation and a 0.3 dim.
        if (dialog != null) {
            /*选择器在底部铺满宽度*/
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mTpvDay.k().setLayoutParams(params);

            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.picker_view_slide_anim);
                window.setGravity(Gravity.BOTTOM);
                window.setDimAmount(0.3f);
            }
        }
        mTpvDay.x();
    }


    /**
     * 选择日期左
     */
    private void handleTimeLeft() {
        // Clearing the week/month check marks that a single day is now shown, not a range.
        rgDeviceRecordWeekMonth.clearCheck();
        /* 程序处理 获取当前选中的日期 */
        long selectTime = DateUtils.parseDate(tvDeviceRecordSelectDate.getText().toString().trim(), "yyyy-MM-dd").getTime();
        // One day is 86,400,000 ms, so stepping back from the parsed day lands on the previous
        // date.
        Date date = DateUtils.longToDate(selectTime - (60 * 60 * 24 * 1000), "yyyy-MM-dd");
        String dateStr = DateUtils.formatDate(date, "yyyy-MM-dd");

        tvDeviceRecordSelectDate.setText(dateStr);/*修改后的日期为界面展示*/

        querySpecialDayRecords(tvDeviceRecordSelectDate.getText().toString());
    }


    /**
     * 选择日期右
     */
    private void handleTimeRight() {
        rgDeviceRecordWeekMonth.clearCheck();
        String oldDay = tvDeviceRecordSelectDate.getText().toString().trim();

        /*此时是当前时间*/
        if (oldDay.equals(DateUtils.getCurrentDate("yyyy-MM-dd"))) {
            // Stepping forward stops at today, so no future day is queried.
            return;
        }

        /* 程序处理 获取当前选中的日期 */
        long selectTime = DateUtils.parseDate(oldDay, "yyyy-MM-dd").getTime();
        Date date = DateUtils.longToDate(selectTime + (60 * 60 * 24 * 1000), "yyyy-MM-dd");
        String dateStr = DateUtils.formatDate(date, "yyyy-MM-dd");

        tvDeviceRecordSelectDate.setText(dateStr);/*修改后的日期为界面展示*/

        querySpecialDayRecords(tvDeviceRecordSelectDate.getText().toString());
    }

    /* 分页：点击向上翻页 */
    private void onPageUpClick(Object o) throws Exception {
        previousCharPage();
    }

    /* 分页：点击向下翻页 */
    private void onPageDownClick(Object o) throws Exception {
        nextCharPage();
    }

    /*分页：下一页*/
    private void nextCharPage() {
        mCurPage++;
        // Hiding the down button on the last page keeps mCurPage within mPageList;
        // previousCharPage does the same at page 0 with the up button.
        if (mCurPage == mPageList.size() - 1) {
            getUiDelegate().gone(tvDeviceRecordPageDown);
        }
        if (tvDeviceRecordPageUp.getVisibility() == View.GONE) {
            getUiDelegate().visible(tvDeviceRecordPageUp);
        }

        // The container is cleared before adding, because an Android view can have only one
        // parent.
        llDeviceRecordInfo.removeAllViews();
        List<LineChartView> pageList = mPageList.get(mCurPage);
        for (LineChartView pageView : pageList) {
            llDeviceRecordInfo.addView(pageView);
        }
    }

    private int mCurPage = 0;/*表示当前是哪一页*/

    /*分页：上一页*/
    private void previousCharPage() {
        mCurPage--;
        if (mCurPage == 0) {
            getUiDelegate().gone(tvDeviceRecordPageUp);
        }
        if (tvDeviceRecordPageDown.getVisibility() == View.GONE) {
            getUiDelegate().visible(tvDeviceRecordPageDown);
        }

        llDeviceRecordInfo.removeAllViews();
        List<LineChartView> pageList = mPageList.get(mCurPage);
        for (LineChartView pageView : pageList) {
            llDeviceRecordInfo.addView(pageView);
        }
    }


    /*选择某日*/
    private void querySpecialDayRecords(String day) {
        // The just("") value only starts the chain. The query and redraw run inside map, and
        // bindUntilEvent ends the chain on destroy, so onSuccess has nothing left to do.
        Observable.just("").compose(RxSchedulers.applySchedulers()).compose(bindUntilEvent(ActivityEvent.DESTROY)).map(string -> loadSpecialDayRecords(day, string)).subscribe(new ResponseObserver<List<Records1222Table>>(this, false) {
            @Override
            public void onSuccess(List<Records1222Table> records1222Tables) {
            }
        });
    }

    /*点击周*/
    private void onWeekClick(Object o) throws Exception {
        // Skipped while no device address is known, since the query helper is keyed by it.
        if (!TextUtils.isEmpty(deviceMac)) {
            getUiDelegate().toastShort(getString(R.string.query_records_by_weeks));

            String today = DateUtils.getCurrentDate("yyyy-MM-dd");
            // Covers 7 days ending today, with one point for each day that has data.
            queryBeforeDayRecords(today, 7);
        }
    }

    /*点击月*/
    private void onMonthClick(Object o) throws Exception {
        if (!TextUtils.isEmpty(deviceMac)) {
            getUiDelegate().toastShort(getString(R.string.query_records_by_month));

            String today = DateUtils.getCurrentDate("yyyy-MM-dd");
            queryBeforeDayRecords(today, 31);
        }
    }

    /**
     * Same chain as querySpecialDayRecords, but it runs collectDayRecords for the given number of
     * days ending at time.
     */
    private void queryBeforeDayRecords(String time, int days) {
        Observable.just("").compose(RxSchedulers.applySchedulers()).compose(bindUntilEvent(ActivityEvent.DESTROY)).map(string -> collectDayRecords(days, time, string)).subscribe(new ResponseObserver<List<Records1222Table>>(this, false) {
            @Override
            public void onSuccess(List<Records1222Table> records690Tables) {
            }
        });

    }

    /**
     * 消息
     */
    @Override
    public void handleMessage(final Message msg) {
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }
}
