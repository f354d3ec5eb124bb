/*
 * Shows PM1, PM10, PM2.5 and particle records of one device as four stacked line charts, either
 * for a chosen day or for the latest week or month. initView builds the charts and has to run
 * before initData, which fills the hour labels, draws the empty charts and queries today's records
 * for the "btAddress" argument. Each query callback parses records into the per-chart value lists
 * and into the one label list that all four charts share, then pushes them to the charts with a y
 * scale chosen from the data. After the first layout the charts are split into pages that fit the
 * height, and a touch on the chart area shows the values at the nearest point.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6928;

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
import com.pritarel.smarthome.core.bean.Query6003RecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice6928AirIndexRecordsBinding;
import com.pritarel.smarthome.core.view.LineChartView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 空气质量指数记录
 */
public class Device6928AirIndexRecordsFragment extends BaseFragment<FragmentDevice6928AirIndexRecordsBinding> {


    /**
     * Created in initView; initData and the query callbacks call setData on them directly, so they
     * are null until initView has run.
     */
    LineChartView lvPm1;
    LineChartView lvPm10;
    LineChartView lvPm25;
    LineChartView lvParticles;


    /**
     * Keys into mYAxisMap for the three PM scales that computePmYAxis chooses between; the
     * particle chart always uses key 11 instead.
     */
    private final int Y_AXIS_PM25_1 = 128;
    private final int Y_AXIS_PM25_2 = 129;
    private final int Y_AXIS_PM25_3 = 130;

    /**
     * Set from the arguments in initData and sent as "mac" in every query; week and month taps are
     * ignored while it is empty.
     */
    private String mBtAddress;
    /**
     * Bounds of the day picker: initData sets mStartDate to a fixed first day and mEndDate to
     * today, so no later day can be picked.
     */
    Calendar mStartDate = Calendar.getInstance();
    Calendar mEndDate = Calendar.getInstance();

    /**
     * Built once in initDayPickerDialog; the date label click moves it to the shown date before
     * showing it.
     */
    private TimePickerView mTpvDay;

    // 当前显示的是第几页Item
    private int mCurPage = 0;

    /**
     * One buffer reused by every move event: it is cleared at the start of each event and rebuilt
     * from the current page's charts.
     */
    private StringBuilder mTipSb = new StringBuilder();

    /**
     * 用于保存所有的曲线
     */
    private List<LineChartView> mLineChartViewList = new ArrayList<>();

    /**
     * 当曲线显示不全时候,将各个view存在list中,
     * 一个list代表一页.
     */
    private List<List<LineChartView>> mPageList = new ArrayList<>();

    /**
     * 表示x轴的列表
     */
    List<String> mXAxisList = new ArrayList<>();

    /**
     * 存放各个曲线图可能出现的y轴刻度列表
     */
    private Map<Integer, List<Float>> mYAxisMap = new HashMap<Integer, List<Float>>() {{
        put(Y_AXIS_PM25_1, AxisTickValues.createIntRange(0, 100, 20));
        put(Y_AXIS_PM25_2, AxisTickValues.createIntRange(0, 500, 100));
        put(Y_AXIS_PM25_3, AxisTickValues.createIntRange(0, 1000, 200));
        // Key 11 is the same number as the particle data type and gives that chart one fixed scale
        // whatever its values are.
        put(11, AxisTickValues.getTicks0To10000Step2000());
    }};

    /**
     * Value lists passed to setData; the parse methods clear and refill these same list objects
     * before each setData call rather than making new ones.
     */
    private List<Float> mPm1Datas = new ArrayList<>();
    private List<Float> mPm10Datas = new ArrayList<>();
    private List<Float> mPm25Datas = new ArrayList<>();
    private List<Float> mParticlesDatas = new ArrayList<>();

    // 用于显示24小时制的X轴数据
    private List<String> getDayXAxisList() {
        // This builds 25 labels, 0:00 through 24:00. parseRecordsByDayData and the touch tip
        // recognise day mode by these labels.
        List<String> list = new ArrayList<>();
        // The loop includes 24, so the list always has 25 labels, index 0 through 24; the touch
        // tip reads index 23 to label the first segment.
        for (int i = 0; i <= 24; i++) {
            list.add(String.format("%s:00", String.valueOf(i)));
        }
        return list;
    }

    // 根据数据的最大值选择y轴刻度列表
    private List<Float> computePmYAxis(Collection<Float> pmDatas) {
        // With null or empty data the middle scale Y_AXIS_PM25_2 is used, which is what initData
        // gets for its still-empty lists. The comparisons are strict, so a max of exactly 100
        // picks the first scale, 100.5 the second and 600 the third; values {3, 250, 40} have max
        // 250 and pick the second.
        Integer yType = Y_AXIS_PM25_2;
        if (pmDatas != null && pmDatas.size() > 0) {
            Float max = Collections.max(pmDatas);
            if (max > 500) {
                yType = Y_AXIS_PM25_3;
            } else if (max > 100) {
                yType = Y_AXIS_PM25_2;
            } else {
                yType = Y_AXIS_PM25_1;
            }
        }
        return mYAxisMap.get(yType);
    }

    /**
     * 创建一个曲线图
     *
     * @param chartName   曲线名
     * @param lineColor   曲线颜色
     * @param isShowXText 是否显示x 轴坐标值
     * @param unitText    曲线图标题的单位数据
     * @return 新建的曲线图
     */
    private LineChartView createLineChartView(String chartName, int lineColor, boolean isShowXText, String unitText) {
        // The chart is built with the fragment's activity as context, so this needs an attached
        // activity; x-axis text starts as passed and pagingLineChart turns it on for the last
        // chart of each page.
        LineChartView lineChartView = new LineChartView(activity);
        lineChartView.setLineChartName(chartName);
        lineChartView.setLineColor(lineColor);
        lineChartView.setShowXAxisText(isShowXText);
        lineChartView.setUnitText(unitText);

        // 用于设置曲线图x，y轴刻度字体大小
        lineChartView.setXAxisScaleTextSize(12);
        lineChartView.setYAxisScaleTextSize(12);
        return lineChartView;
    }

    // 用于设置LineChart分页显示
    private void pagingLineChart(int layoutHeight) {
        // itemHeight adds up tick count times tick spacing for the charts on the current page, and
        // [start, end) is the range of mLineChartViewList that makes up that page.
        float itemHeight = 0;

        // 把LineChart 分页展示
        //  将要显示的曲线数,从第几条曲线到第几条曲线
        int end = 0, start = 0;
        for (int i = 0; i < mLineChartViewList.size(); i++) {
            LineChartView lineChartView = mLineChartViewList.get(i);
            List<Float> yAxisList = lineChartView.getYAxisScaleList();
            //获取LineChart所需要的高度
            itemHeight += (yAxisList.size() * lineChartView.getYAxisScaleSpace());
            // A chart fits on the current page only while the running height plus one more tick
            // spacing stays below layoutHeight, or when the page has no chart yet. Example: three
            // charts 240 high, spacing 40, layoutHeight 600: 280 and 520 fit, 760 does not, so the
            // pages become charts [0,2) and [2,3).
            if (itemHeight + lineChartView.getYAxisScaleSpace() < layoutHeight || end == start) {
                end++;
            } else {
                //高度不足时截取当前页的数据
                List<LineChartView> tempList = new ArrayList<>(mLineChartViewList.subList(start, end));
                // The last chart of a finished page shows x-axis labels, so every page has one x
                // axis at its bottom; pages are appended to mPageList, which the layout listener
                // fills by calling this once.
                tempList.get(tempList.size() - 1).setShowXAxisText(true);
                mPageList.add(tempList);
                //重新计算新一页的高度
                itemHeight = lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace();
                end = i + 1;
                start = i;
            }
            //添加最后一个尾数,同时也要解决漏掉待添加的LineChartView 的问题
            if (i == mLineChartViewList.size() - 1) {
                //截取数据
                List<LineChartView> tempList = new ArrayList<>(mLineChartViewList.subList(start, end));
                // On the last chart the open range is closed as the final page, whether that chart
                // joined the current page or just opened a new one; an empty chart list gives no
                // pages at all.
                tempList.get(tempList.size() - 1).setShowXAxisText(true);
                mPageList.add(tempList);
            }
        }

    }

    /**
     * 处理24小时数据 根据查询后的数据,封装好返回给LineChart 的数据 默认x轴是25项
     *
     * @param recordsListBeanX 查询到的数据bean
     * @param pmDatas          PM数据
     */
    private void parseRecordsByDayData(Query6003RecordsBean.RecordsListBeanX recordsListBeanX,
                                       List<Float> pmDatas) {
        // The hour labels are rebuilt only when a week or month query has left other labels.
        if (mXAxisList != null && !mXAxisList.equals(getDayXAxisList())) {
            // Comparing with a fresh label list keeps the same mXAxisList object and only refills
            // it when a week or month parse has put other labels in it.
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }
        // Values are reset to one zero per label before filling, so hours without a record show 0,
        // and a null bean leaves the whole day at zero.
        pmDatas.clear();
        pmDatas.addAll(Collections.nCopies(mXAxisList.size(), 0F));
        if (recordsListBeanX != null) {
            for (Query6003RecordsBean.RecordsListBeanX.RecordsListBean recordsListBean : recordsListBeanX.getRecordsList()) {
                // The characters from index 11 on must parse as a whole number from 0 to 24 and
                // are used as the index; other text throws NumberFormatException and a larger
                // number throws IndexOutOfBoundsException. A later record for the same hour
                // overwrites an earlier one.
                String date = recordsListBean.getTime().substring(11);
                pmDatas.set(Integer.parseInt(date), recordsListBean.getValue());
            }
        }
    }

    /**
     * 根据数据封装月数据信息
     *
     * @param recordsListBeanX 查询到的数据bean
     * @param pmDatas          PM数据
     */
    private void parseRecordsByMonth(Query6003RecordsBean.RecordsListBeanX recordsListBeanX,
                                     List<Float> pmDatas) {
        // The shared labels and this type's values are both replaced, so after a loop over several
        // types all charts carry the labels of the last type processed.
        mXAxisList.clear();
        pmDatas.clear();
        List<Query6003RecordsBean.RecordsListBeanX.RecordsListBean> recordsList = recordsListBeanX.getRecordsList();
        // Keeps the last 31 records in list order; 40 records give subList(9, 40). Shorter lists
        // are kept whole, so a chart may have fewer than 31 points.
        if (recordsList.size() > 31) {
            // 只需要后31项
            recordsList = recordsList.subList(recordsList.size() - 31, recordsList.size());
        }
        int count = recordsList.size();
        for (int i = 0; i < count; i++) {
            Query6003RecordsBean.RecordsListBeanX.RecordsListBean recordsListBean = recordsList.get(i);
            String recordMonthTime = recordsListBean.getTime();
            // The label drops the first five characters of the time text, and label and value are
            // added at the same index.
            String substring = recordMonthTime.substring(5);
            float value = recordsListBean.getValue();
            mXAxisList.add(substring);
            pmDatas.add(value);
        }
    }

    /**
     * 根据数据封装周数据信息
     *
     * @param recordsListBeanX 查询到的数据bean
     * @param pmDatas          PM数据
     */
    private void parseRecordsByWeek(Query6003RecordsBean.RecordsListBeanX recordsListBeanX, List<Float> pmDatas) {
        mXAxisList.clear();
        pmDatas.clear();
        List<Query6003RecordsBean.RecordsListBeanX.RecordsListBean> recordsList = recordsListBeanX.getRecordsList();
        // Same as the month parse but keeps the last seven records; 10 records give subList(3,
        // 10).
        if (recordsList.size() > 7) {
            // 只需要后7项
            recordsList = recordsList.subList(recordsList.size() - 7, recordsList.size());
        }
        int count = recordsList.size();
        for (int i = 0; i < count; i++) {
            Query6003RecordsBean.RecordsListBeanX.RecordsListBean recordsListBean = recordsList.get(i);
            String recordMonthTime = recordsListBean.getTime();
            // The label again drops the first five characters of the time text, matching the month
            // labels.
            String substring = recordMonthTime.substring(5);
            float value = recordsListBean.getValue();
            mXAxisList.add(substring);
            pmDatas.add(value);
        }
    }

    /**
     * 获取空气质量指数记录 -- 根据天查询
     */
    private void queryRecordsByDay(String recordType, String btAddress) {
        // recordType is sent as "day" and is the yyyy-MM-dd text from setSelectDate or initData;
        // binding until DESTROY stops the callback from running after the fragment's destroy
        // event.
        Map<String, Object> map = new HashMap<>(4);
        map.put("mac", btAddress);
        map.put("timeType", 5);// 时间类型 5：日 6：周 2：月
        map.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        map.put("day", recordType);
        RetrofitClient.getApiService().queryPmRecords(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query6003RecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query6003RecordsBean> result) {
                        // Only retCode 0 changes anything; any other code leaves the charts as
                        // they were.
                        if (result.getRetCode() == 0) {
                            Query6003RecordsBean data = result.getResult();
                            List<Query6003RecordsBean.RecordsListBeanX> recordsListBeans = data.getRecordsList();
                            // Every day response first resets all four charts to zeros. Week and
                            // month responses that are empty keep what was shown before.
                            if (isEmpty(recordsListBeans)) {
                                getUiDelegate().showShortToast(getString(R.string.records_list_null));
                            }
                            // Passing null gives each list one zero per hour and puts hour labels
                            // back into mXAxisList, which a week or month query may have replaced.
                            parseRecordsByDayData(null, mPm25Datas);
                            parseRecordsByDayData(null, mPm1Datas);
                            parseRecordsByDayData(null, mPm10Datas);
                            parseRecordsByDayData(null, mParticlesDatas);
                            // 将数据赋值到View上
                            lvPm25.setData(mPm25Datas, mXAxisList, computePmYAxis(mPm25Datas), false);
                            lvPm1.setData(mPm1Datas, mXAxisList, computePmYAxis(mPm1Datas), false);
                            lvPm10.setData(mPm10Datas, mXAxisList, computePmYAxis(mPm10Datas), false);
                            lvParticles.setData(mParticlesDatas, mXAxisList, mYAxisMap.get(11), false);
                            // An empty response stops here, after the reset and the toast, leaving
                            // four flat charts.
                            if (isEmpty(recordsListBeans)) {
                                return;
                            }
                            // Data types 1, 9, 10 and 11 feed the PM2.5, PM1, PM10 and particle
                            // charts. Other types are ignored, and a chart whose type is absent
                            // stays at zeros.
                            for (Query6003RecordsBean.RecordsListBeanX dataBean : recordsListBeans) {
                                switch (dataBean.getDataType()) {
                                    case 1:
                                        // Each case parses into its own list and redraws only its
                                        // own chart; mXAxisList already holds hour labels from the
                                        // reset, so the parse leaves them alone.
                                        parseRecordsByDayData(dataBean, mPm25Datas);
                                        lvPm25.setData(mPm25Datas, mXAxisList, computePmYAxis(mPm25Datas), false);
                                        break;

                                    case 9:
                                        parseRecordsByDayData(dataBean, mPm1Datas);
                                        lvPm1.setData(mPm1Datas, mXAxisList, computePmYAxis(mPm1Datas), false);
                                        break;

                                    case 10:
                                        parseRecordsByDayData(dataBean, mPm10Datas);
                                        lvPm10.setData(mPm10Datas, mXAxisList, computePmYAxis(mPm10Datas), false);
                                        break;

                                    case 11:
                                        parseRecordsByDayData(dataBean, mParticlesDatas);
                                        lvParticles.setData(mParticlesDatas, mXAxisList, mYAxisMap.get(11), false);
                                        break;
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 获取空气质量指数记录 -- 根据月查询
     */
    private void queryRecordsByMonth(String mBtAddress) {
        // timeType 2 asks for month records; unlike the day query, no day is sent.
        Map<String, Object> map = new HashMap<>(3);
        map.put("mac", mBtAddress);
        map.put("timeType", 2);// 时间类型 5：日 6：周 2：月
        map.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        RetrofitClient.getApiService().queryPmRecords(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query6003RecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query6003RecordsBean> result) {
                        if (result.getRetCode() == 0) {
                            Query6003RecordsBean recordsResult = result.getResult();
                            List<Query6003RecordsBean.RecordsListBeanX> recordsListBeanRecords = recordsResult.getRecordsList();
                            // An empty month response only shows the toast and returns, so the
                            // charts keep the data and labels of the previous query.
                            if (isEmpty(recordsListBeanRecords)) {
                                getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                return;
                            }
                            for (Query6003RecordsBean.RecordsListBeanX recordsListBeanRecord : recordsListBeanRecords) {
                                // Types 1, 9, 10 and 11 go to PM2.5, PM1, PM10 and particles. A
                                // chart whose type is absent keeps its earlier values, which may
                                // be a 25-point day, while mXAxisList now holds month labels.
                                switch (recordsListBeanRecord.getDataType()) {
                                    case 1:
                                        parseRecordsByMonth(recordsListBeanRecord, mPm25Datas);
                                        lvPm25.setData(mPm25Datas, mXAxisList, computePmYAxis(mPm25Datas), false);
                                        break;

                                    case 9:
                                        parseRecordsByMonth(recordsListBeanRecord, mPm1Datas);
                                        lvPm1.setData(mPm1Datas, mXAxisList, computePmYAxis(mPm1Datas), false);
                                        break;

                                    case 10:
                                        parseRecordsByMonth(recordsListBeanRecord, mPm10Datas);
                                        lvPm10.setData(mPm10Datas, mXAxisList, computePmYAxis(mPm10Datas), false);
                                        break;

                                    case 11:
                                        parseRecordsByMonth(recordsListBeanRecord, mParticlesDatas);
                                        lvParticles.setData(mParticlesDatas, mXAxisList, mYAxisMap.get(11), false);
                                        break;

                                }
                            }
                        }
                    }
                });
    }

    /** 获取空气质量指数记录 -- 根据周查询 */
    private void queryRecordsByWeek(String mBtAddress) {
        // Same flow as the month query, with timeType 6.
        Map<String, Object> map = new HashMap<>(3);
        map.put("mac", mBtAddress);
        map.put("timeType", 6);// 时间类型 5：日 6：周 2：月
        map.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        RetrofitClient.getApiService().queryPmRecords(map, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new NetworkObserver<DataResponse<Query6003RecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query6003RecordsBean> result) {
                        if (result.getRetCode() == 0) {
                            Query6003RecordsBean recordsResult = result.getResult();
                            List<Query6003RecordsBean.RecordsListBeanX> recordsListBeanRecords = recordsResult.getRecordsList();
                            if (isEmpty(recordsListBeanRecords)) {
                                getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                return;
                            }
                            for (Query6003RecordsBean.RecordsListBeanX recordsListBeanRecord : recordsListBeanRecords) {
                                // Each case replaces mXAxisList with labels from its own records,
                                // so the order of types in the response decides which labels
                                // remain for all charts.
                                switch (recordsListBeanRecord.getDataType()) {
                                    case 1:
                                        parseRecordsByWeek(recordsListBeanRecord, mPm25Datas);
                                        lvPm25.setData(mPm25Datas, mXAxisList, computePmYAxis(mPm25Datas), false);
                                        break;

                                    case 9:
                                        parseRecordsByWeek(recordsListBeanRecord, mPm1Datas);
                                        lvPm1.setData(mPm1Datas, mXAxisList, computePmYAxis(mPm1Datas), false);
                                        break;

                                    case 10:
                                        parseRecordsByWeek(recordsListBeanRecord, mPm10Datas);
                                        lvPm10.setData(mPm10Datas, mXAxisList, computePmYAxis(mPm10Datas), false);
                                        break;

                                    case 11:
                                        parseRecordsByWeek(recordsListBeanRecord, mParticlesDatas);
                                        lvParticles.setData(mParticlesDatas, mXAxisList, mYAxisMap.get(11), false);
                                        break;
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Date 转 String的时候，设置选中的日期
     */
    private void setSelectDate(Date date) {
        // Called by the picker and both arrow buttons; the arrows and the date click later parse
        // this label back with the same yyyy-MM-dd pattern, so the format has to stay the same.
        String dateTime = DateUtils.formatDate(date, "yyyy-MM-dd");
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(dateTime);
        queryRecordsByDay(dateTime, mBtAddress);
    }

    /**
     * 实例化空气质量指数记录Fragment
     * @param bundle  intent需要包含的数据
     */
    public static Device6928AirIndexRecordsFragment newFragment(Bundle bundle) {
        // initData reads "btAddress" from this bundle through getArguments.
        Device6928AirIndexRecordsFragment fragment = new Device6928AirIndexRecordsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public FragmentDevice6928AirIndexRecordsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // false leaves the root unattached so the fragment machinery adds it; container only
        // supplies layout parameters.
        return FragmentDevice6928AirIndexRecordsBinding.inflate(inflater, container, false);
    }

    /**
     * 标题栏 ID 如果不填充 则不显示标题栏
     * @return 当前Fragment所需的标题栏ID
     */
    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * 当前Fragment需要的一些初始化的数据
     * @param savedInstanceState the saved instance state
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // Read before any query is sent, since every request carries it as "mac".
        mBtAddress = getArguments().getString("btAddress");
        // 初始化日期选择范围 并给定初始值
        String currDateTime = DateUtils.formatNow("yyyy-MM-dd");
        // Today's text is split into year, month and day; Calendar months start at 0, so month
        // text "05" becomes 4. The time-of-day fields keep the current time from getInstance.
        String[] split = currDateTime.split("-");
        mStartDate.set(2000, 0, 1);
        mEndDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));

        // Hour labels are put in before the first setData so the empty charts already have a day
        // axis.
        if (mXAxisList != null) {
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }

        // Drawing with still-empty lists gives each chart its tick list, the middle PM scale or
        // key 11 for particles, which pagingLineChart later reads to size the pages.
        lvPm1.setData(mPm1Datas, mXAxisList, computePmYAxis(mPm1Datas), false);
        lvPm10.setData(mPm10Datas, mXAxisList, computePmYAxis(mPm10Datas), false);
        lvPm25.setData(mPm25Datas, mXAxisList, computePmYAxis(mPm25Datas), false);
        lvParticles.setData(mParticlesDatas, mXAxisList, mYAxisMap.get(11), false);

        // The picker has to exist before the date click can use it; the shown date and the first
        // query then both start at today.
        initDayPickerDialog();
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(currDateTime);
        queryRecordsByDay(currDateTime, mBtAddress);
    }

    // 初始化天数据选择器
    private void initDayPickerDialog() {
        // Confirming a date calls setSelectDate, which updates the date label and runs the day
        // query; the picker opens on mEndDate until the date click moves it.
        mTpvDay = new TimePickerBuilder(activity,
                (date, v) -> setSelectDate(date))
                .setType(new boolean[]{true, true, true, false, false, false}) // 只显示年月日
                .setRangDate(mStartDate, mEndDate)// 起始终止年月日设定
                .setDate(mEndDate) // 设置默认时间
                .setLineSpacingMultiplier(2F)
                .isAlphaGradient(true).build();
    }

    /**
     * 用于初始化各个View相关操作
     */
    @Override
    public void initView() {
        // The order of the adds below is the top-to-bottom order on a page and the order
        // pagingLineChart splits in; the touch tip takes its x positions from the first chart of
        // each page.
        lvPm1 = createLineChartView(getString(R.string.device_info_pm1), ContextCompat.getColor(activity, R.color.line_chart_color_one), false, getString(R.string.unit_ugm3));
        lvPm10 = createLineChartView(getString(R.string.device_info_pm10), ContextCompat.getColor(activity, R.color.line_chart_color_two), false, getString(R.string.unit_ugm3));
        lvPm25 = createLineChartView(getString(R.string.device_info_pm25), ContextCompat.getColor(activity, R.color.line_chart_color_three), false, getString(R.string.unit_ugm3));
        lvParticles = createLineChartView(getString(R.string.device_info_particles), ContextCompat.getColor(activity, R.color.line_chart_color_four), false, getString(R.string.unit_ugm3));
        // 创建PM2.5  PM10  PM1  以及粒子的Chart,并加入List用于记录
        mLineChartViewList.add(lvPm1);
        mLineChartViewList.add(lvPm10);
        mLineChartViewList.add(lvPm25);
        mLineChartViewList.add(lvParticles);
    }

    /**
     * 用于之后的listener 以及 callback 设置和处理
     */
    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // 日期 -
        rxClickById(R.id.iv_type_two_left).subscribe(v -> {
            // Clearing the week/month radio group marks day view again, as the day query below
            // replaces all four charts.
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            String date = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            // One calendar day back from the shown date.
            setSelectDate(DateUtils.parseDate(DateUtils.addDays(date, "yyyy-MM-dd", -1), "yyyy-MM-dd"));
        });
        // 日期 +
        rxClickById(R.id.iv_type_two_right).subscribe(v -> {
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            String date = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            // Stepping forward stops at today by comparing the text, matching the picker's upper
            // bound, so a forward press on today does nothing.
            if (date.equals(DateUtils.formatNow("yyyy-MM-dd"))) {
                return;
            }
            setSelectDate(DateUtils.parseDate(DateUtils.addDays(date, "yyyy-MM-dd", 1), "yyyy-MM-dd"));
        });
        // 点击日期 打开日期选择器
        rxClickById(R.id.tv_type_two_date).subscribe(v -> {
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            // The picker is moved to the shown date each time so it opens on what the charts show,
            // not on the last picked date.
            String shownDate = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            long dayMillis = DateUtils.parseDate(shownDate, "yyyy-MM-dd").getTime();
            Calendar c = Calendar.getInstance();
            c.setTime(DateUtils.getDateFromMillis(dayMillis, "yyyy-MM-dd"));
            mTpvDay.setDate(c);
            mTpvDay.show();
        });
        // 日期 选择周查询
        rxClickById(R.id.rb_type_two_week).subscribe(v -> {
            // Without a device address there is nothing to query, so the tap is ignored.
            if (TextUtils.isEmpty(mBtAddress)) {
                return;
            }
            getUiDelegate().showShortToast(getString(R.string.query_records_by_weeks));
            queryRecordsByWeek(mBtAddress);
        });
        // 日期 选择月查询
        rxClickById(R.id.rb_type_two_month).subscribe(v -> {
            if (TextUtils.isEmpty(mBtAddress)) {
                return;
            }
            getUiDelegate().showShortToast(getString(R.string.query_records_by_month));
            queryRecordsByMonth(mBtAddress);
        });

        // 布局已经绘制完毕
        binding.drvDevice6928RecordMove.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes paging run once, on the first layout; later
                // layouts do not split the pages again.
                binding.drvDevice6928RecordMove.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //约束可用高度 (RecordFragment的高度 - "上一页,下一页" 所在布局的高度)
                pagingLineChart(binding.drvDevice6928RecordMove.getHeight() - binding.rlDevice6928RecordPage.getHeight());
                // 加载完毕后分页情况加载
                if (mPageList.size() > 1) {
                    // The page bar is only shown when the charts need more than one page.
                    getUiDelegate().showView(binding.rlDevice6928RecordPage);
                }
                // The column is cleared before adding because a view can have only one parent;
                // page mCurPage is 0 on this first layout.
                binding.llDevice6928RecordInfo.removeAllViews();
                for (LineChartView lineChartView : mPageList.get(mCurPage)) {
                    binding.llDevice6928RecordInfo.addView(lineChartView);
                }
            }
        });

        binding.drvDevice6928RecordMove.setOnMoveListener((x, y) -> {
            // The field starts non-null; this guard only recreates the buffer if it was set to
            // null.
            if (mTipSb == null) {
                mTipSb = new StringBuilder();
            }
            mTipSb.delete(0, mTipSb.length());
            // Every chart on the page is read by the same index as this first chart's points.
            PointF[] pointFs = mPageList.get(mCurPage).get(0).getPoints();
            if (pointFs == null || pointFs.length <= 0) {
                return;
            }

            // Each gap between point i and i+1 is split at its midpoint: with points at x 0, 40
            // and 80, x 10 maps to point 0 and x 30 to point 1. A touch left of the first point or
            // at or past the last one matches no gap, so setTipText is not called and the tip
            // keeps its previous text.
            for (int i = 0; i < pointFs.length - 1; i++) {
                float currX = pointFs[i].x;
                if (x >= currX && x < (pointFs[i + 1].x + currX) / 2) {
                    if (mXAxisList.equals(getDayXAxisList())) {
                        // For point 0 the tip reads labels 23 and 0, "23:00~0:00"; for point i it
                        // reads labels i-1 to i, the hour that ends at that point.
                        if (i == 0) {
                            mTipSb.append(mXAxisList.get(23)).append("~").append(mXAxisList.get(0)).append("\n");
                        } else {
                            mTipSb.append(mXAxisList.get(i - 1)).append("~").append(mXAxisList.get(i)).append("\n");
                        }
                    } else {
                        mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i)).append("\n");
                    }
                    for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                        LineChartView lineChartView = mPageList.get(mCurPage).get(j);
                        if (isEmpty(lineChartView.getData())) {
                            continue;
                        }
                        // Empty charts and charts with too few values are skipped; a newline
                        // separates charts but is left off after the last chart of the page.
                        if (i < lineChartView.getData().size()) {
                            mTipSb.append(lineChartView.getLineChartName()).append(":").append(lineChartView.getData().get(i));
                            if (j != mPageList.get(mCurPage).size() - 1) {
                                mTipSb.append("\n");
                            }
                        }

                    }
                    binding.drvDevice6928RecordMove.setTipText(mTipSb.toString());
                    break;
                } else if (x >=  (currX + pointFs[i + 1].x) / 2 && x < pointFs[i + 1].x) {
                    if (mXAxisList.equals(getDayXAxisList())) {
                        // Here the tip reads labels i to i+1 for point i+1, the same form the left
                        // half uses for that point.
                        mTipSb.append(mXAxisList.get(i)).append("~").append(mXAxisList.get(i + 1)).append("\n");
                    } else {
                        mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i  + 1)).append("\n");
                    }
                    for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                        LineChartView lineChartView = mPageList.get(mCurPage).get(j);
                        if (isEmpty(lineChartView.getData())) {
                            continue;
                        }
                        if (i + 1 < lineChartView.getData().size()) {
                            mTipSb.append(lineChartView.getLineChartName()).append(":").append(lineChartView.getData().get(i + 1));
                            if (j != mPageList.get(mCurPage).size() - 1) {
                                mTipSb.append("\n");
                            }
                        }
                    }
                    binding.drvDevice6928RecordMove.setTipText(mTipSb.toString());
                    break;
                }
            }
        });

        // 查看上一页数据
        rxClickById(R.id.tv_device_6928_record_page_up).subscribe(source -> {
            // Going back hides this button on the first page and brings back page down, then the
            // column is rebuilt from that page's charts.
            --mCurPage;
            if (mCurPage == 0) {
                getUiDelegate().goneView(binding.tvDevice6928RecordPageUp);
            }
            if (binding.tvDevice6928RecordPageDown.getVisibility() == View.GONE) {
                getUiDelegate().showView(binding.tvDevice6928RecordPageDown);
            }
            binding.llDevice6928RecordInfo.removeAllViews();
            for (LineChartView lineChartView : mPageList.get(mCurPage)) {
                binding.llDevice6928RecordInfo.addView(lineChartView);
            }
        });
        // 查看下一页数据
        rxClickById(R.id.tv_device_6928_record_page_down).subscribe(source -> {
            // Going forward hides this button on the last page and brings back page up; the column
            // is cleared first, since each chart view can be in only one parent.
            ++mCurPage;
            if (mCurPage == mPageList.size() - 1) {
                getUiDelegate().goneView(binding.tvDevice6928RecordPageDown);
            }

            if (binding.tvDevice6928RecordPageUp.getVisibility() == View.GONE) {
                getUiDelegate().showView(binding.tvDevice6928RecordPageUp);
            }
            binding.llDevice6928RecordInfo.removeAllViews();
            for (LineChartView lineChartView : mPageList.get(mCurPage)) {
                binding.llDevice6928RecordInfo.addView(lineChartView);
            }
        });
    }
}
