/*
 * Draws a device's daily hit counts for one month as a line chart and, separately, shows the total
 * hit count between two chosen hours. Two parallel lists hold the chart state: mXAxisDataList has
 * one "MM-dd" label per day, and mYAxisDataList holds the count at the same index. Every redraw
 * passes both lists plus a Y scale from computeYAxis. A month query fetches the records, rebuilds
 * both lists for that month with zeros, then writes each record's count into the slot whose label
 * matches its date. Three date pickers fill the month field and the start and end hour fields. A
 * touch listener maps a finger position to the nearest chart point and shows its label and value.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp1103;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.view.TimePickerView;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query1103HitRecordBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice1103CountRecordBinding;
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
 * 描述：设备1103的计数记录Fragment
 */
@SuppressLint("NonConstantResourceId")
public class Device1103CountRecordFragment extends BaseFragment<FragmentDevice1103CountRecordBinding> {
    /**通过Bundle传递过来的mac地址对应的key*/
    public static final String DEVICE_1103_COUNT_RECORD_PARAMS_MAC = "DEVICE_1103_COUNT_RECORD_PARAMS_MAC";
    /**选择按日查询记录的开始时间*/
    private Calendar mStartDate = Calendar.getInstance();
    /**选择按日查询记录的结束时间*/
    private Calendar mEndDate = Calendar.getInstance();
    /**按日查询记录中，选择查询哪个月的记录*/
    private TimePickerView mTpvDay;
    /**设备的mac地址*/
    private String mDeviceMac;
    /**触摸点提示文本的拼接器*/
    private final StringBuilder mTipSb = new StringBuilder();
    /**折线图中Y轴的数据*/
    private final List<Float> mYAxisDataList = new ArrayList<>();
    /**折线图中X轴的刻度*/
    private final List<String> mXAxisDataList = new ArrayList<>();
    /**时间选择器，选择查询触碰记录的开始时间*/
    private TimePickerView mTpvStartQueryTime;
    /**时间选择器，选择查询触碰记录的结束时间*/
    private TimePickerView mTpvEndQueryTime;

    /**
     * The MAC is passed in the arguments Bundle, so it is kept when Android re-creates the
     * fragment. Build instances through this factory rather than the bare constructor.
     */
    public static Device1103CountRecordFragment newFragment(String deviceMac){
        Bundle args = new Bundle();
        args.putString(DEVICE_1103_COUNT_RECORD_PARAMS_MAC, deviceMac);
        Device1103CountRecordFragment fragment = new Device1103CountRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentDevice1103CountRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice1103CountRecordBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments, mDeviceMac stays null. With arguments but no key, it becomes an empty
        // string. In both cases the current month is queried straight away.
        if(getArguments() != null){
            //接收newFragment传递过来的参数
            mDeviceMac = getArguments().getString(DEVICE_1103_COUNT_RECORD_PARAMS_MAC, "");
        }
        // This is the current month as yyyy-MM, the same format the month picker writes into its
        // field and passes to queryCurveRecord.
        String nowDate = DateUtils.formatNow("yyyy-MM");
        //查询当月的记录
        queryCurveRecord(mDeviceMac, nowDate);
    }

    @Override
    public void initView() {
        // The chart is first drawn with a zero count for every day of the current month, so it has
        // axes before any response arrives. The three pickers are built here once and reused on
        // each tap.
        initCharView();
        initTimeRelation();
        initQueryStartTimePicker();
        initQueryEndTimePicker();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * The query button reads the hour texts straight from the two fields, so the values last
     * written there by the pickers are what get checked and sent.
     */
    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        //点击事件
        rxClickById(binding.btnQuery1103CountRecord).subscribe(unused -> {
            //查询撞击记录
            String startTime = binding.tvStartTime1103CountRecord.getText().toString();
            String endTime = binding.tvEndTime1103CountRecord.getText().toString();
            doCustomQueryEvent(mDeviceMac, startTime, endTime);
        });
        //显示日期选择器，选择查询的月份
        rxClickById(binding.tvDate1103CountRecord).subscribe(unused -> showQueryCurveDateDialog());
        //显示查询记录的开始时间的选择器
        rxClickById(binding.tvStartTime1103CountRecord).subscribe(unused -> showStartTimePickerDialog());
        //显示查询记录的结束时间的选择器
        rxClickById(binding.tvEndTime1103CountRecord).subscribe(unused -> showEndTimePickerDialog());
        //设置触摸监听
        binding.drvMove.setOnMoveListener(this::showTouchPointInfo);
    }

    /**
    * 根据数据的最大值计算Y轴的刻度
    */
    private List<Float> computeYAxis(List<Float> yAxisValues){
        // The method starts from the 0/50/10 range and switches on the largest value. A max above
        // 100 uses 0/1000/200, and a max above 50 uses 0/100/20. For example, a max of 75 picks
        // 0/100/20 and a max of 120 picks 0/1000/200. An empty list, or a max of 50 or less, keeps
        // the default. Values above 1000 still get the 0/1000/200 range.
        List<Float> axisList = AxisTickValues.createIntRange(0, 50, 10);
        //动态计算刻度值
        if(!isEmpty(yAxisValues)){
            float maxY = Collections.max(yAxisValues);
            if(maxY > 100F){
                axisList = AxisTickValues.createIntRange(0, 1000, 200);
            }else if(maxY > 50F){
                axisList = AxisTickValues.createIntRange(0, 100, 20);
            }
        }
        return axisList;
    }

    /**
     * 初始化空白的折线图
     */
    private void initCharView(){
        //默认的空白折线图
        showDefaultMonthPicture();
        //设置曲线的颜色
        binding.lcvCurve1103CountRecord.setLineColor(ContextCompat.getColor(getContext(), R.color.line_chart_color_one));
        //显示X轴刻度上的文字
        binding.lcvCurve1103CountRecord.setShowXAxisText(true);
        //设置曲线的名称和单位
        binding.lcvCurve1103CountRecord.setLineChartName(getString(R.string.hit_count));
        // The chart name set here is read back by showTouchPointInfo as the label of the value in
        // the tip.
        binding.lcvCurve1103CountRecord.setUnitText(getString(R.string.times));
        //X轴的刻度是日期，所以字体设置小一点
        binding.lcvCurve1103CountRecord.setXAxisScaleTextSize(12);
        binding.lcvCurve1103CountRecord.setYAxisScaleTextSize(12);
        //计算Y轴的刻度值
        List<Float> yAxisValues = computeYAxis(mYAxisDataList);
        // The lists already hold the zero-filled current month from showDefaultMonthPicture, so
        // this redraw repeats the same data with the styling set above applied.
        binding.lcvCurve1103CountRecord.setData(mYAxisDataList, mXAxisDataList, yAxisValues, true);
    }

    /**
     * 显示本月的天数的空白的折线图
     */
    private void showDefaultMonthPicture(){
        //生成当月的天数
        List<String> dates = DateUtils.getDaysOfCurrentMonth("yyyy-MM-dd");
        // Dates come as yyyy-MM-dd. substring(5) drops the year and its dash, so each label is
        // MM-dd, the same form that handleDayRecords matches record times against.
        List<String> simpleDates = new ArrayList<>();
        for (String date : dates) {
            //去掉年份，只显示月和日
            String simpleMonth = date.substring(5);
            simpleDates.add(simpleMonth);
        }
        mYAxisDataList.clear();
        mXAxisDataList.clear();
        mXAxisDataList.addAll(simpleDates);
        // nCopies gives one zero per label, so both lists have equal length. The record matching
        // and the touch lookup rely on their indexes lining up.
        List<Float> pointList = Collections.nCopies(mXAxisDataList.size(), 0F);
        mYAxisDataList.addAll(pointList);
        //计算Y轴的刻度值
        List<Float> yAxisValues = computeYAxis(mYAxisDataList);
        binding.lcvCurve1103CountRecord.setData(mYAxisDataList, mXAxisDataList, yAxisValues, true);
    }

    /**
     * 按所查询的月份重建X轴刻度，Y轴数据清零
     */
    private void rebuildMonthAxis(String month){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.parseDate(month, "yyyy-MM"));
        // getActualMaximum gives the real day count of the queried month, for example 28 or 29 for
        // February, so the axis gets exactly one slot per day.
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        mXAxisDataList.clear();
        mYAxisDataList.clear();
        for (int day = 1; day <= days; day++) {
            // Days below 10 get a leading zero, so labels run MM-01, MM-02 and so on up to the
            // month's last day, matching the MM-dd form cut from record times.
            mXAxisDataList.add(month.substring(5) + "-" + (day < 10 ? "0" + day : String.valueOf(day)));
            mYAxisDataList.add(0F);
        }
    }

    /**
     * 初始化当前月份的日期选择器
     */
    private void initTimeRelation(){
        String nowDateStr = DateUtils.formatNow("yyyy-MM-dd");
        String[] splitStr = nowDateStr.split("-");
        mStartDate.set(2000, 0, 1);
        // Calendar months are zero-based, so the parsed month is lowered by one; for example, 03
        // becomes 2, which is March. The picker's range therefore ends today, and it starts with
        // today selected.
        mEndDate.set(Integer.parseInt(splitStr[0]), Integer.parseInt(splitStr[1]) - 1, Integer.parseInt(splitStr[2]));
        String date = DateUtils.formatNow("yyyy-MM");
        binding.tvDate1103CountRecord.setText(date);
        //选择日期查询
        mTpvDay = new TimePickerBuilder(getContext(), (date1, v) -> {
            // Only year and month are kept from the picked date, even though a day column is
            // shown. The result is written to the month field and that month is queried at once.
            String selectedDate = DateUtils.formatDate(date1, "yyyy-MM");
            binding.tvDate1103CountRecord.setText(selectedDate);
            //查询记录
            queryCurveRecord(mDeviceMac, selectedDate);
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(mStartDate, mEndDate)
                .setDate(mEndDate)
                .setLineSpacingMultiplier(2F)
                .isAlphaGradient(true)
                .build();
    }

    /**
     * 初始化查询记录的开始日期选择器
     */
    private void initQueryStartTimePicker(){
        String nowDateTimeStr = DateUtils.formatNow("yyyy-MM-dd HH");
        String nowDateStr = DateUtils.formatNow("yyyy-MM-dd");
        String[] splitStr = nowDateStr.split("-");
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2000, 0, 1);
        // Like the month picker, this one ranges from the fixed earliest day to today with today
        // preselected. Unlike the end picker, it writes no default text into its field.
        endDate.set(Integer.parseInt(splitStr[0]), Integer.parseInt(splitStr[1]) - 1, Integer.parseInt(splitStr[2]));
        //选择日期查询
        mTpvStartQueryTime = new TimePickerBuilder(getContext(), (date, v) -> {
            // The choice is written as yyyy-MM-dd HH, matching the hour column enabled in setType.
            // doCustomQueryEvent later appends the minutes and seconds.
            String selectedDate = DateUtils.formatDate(date, "yyyy-MM-dd HH");
            binding.tvStartTime1103CountRecord.setText(selectedDate);
        })
                .setType(new boolean[]{true, true, true, true, false, false})
                .setRangDate(startDate, endDate)
                .setDate(endDate)
                .setLineSpacingMultiplier(2F)
                .isAlphaGradient(true)
                .build();
    }

    /**
     * 初始化查询记录的结束日期选择器
     */
    private void initQueryEndTimePicker(){
        //当前小时
        String nowDateTimeStr = DateUtils.formatNow("yyyy-MM-dd HH");
        //当前日期
        String nowDateStr = DateUtils.formatNow("yyyy-MM-dd");
        String[] splitStr = nowDateStr.split("-");
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2000, 0, 1);
        // This uses the same range as the start picker. The end field starts filled with the
        // current hour, so only a start has to be picked before querying.
        endDate.set(Integer.parseInt(splitStr[0]), Integer.parseInt(splitStr[1]) - 1, Integer.parseInt(splitStr[2]));
        //默认结束时间为当前小时
        binding.tvEndTime1103CountRecord.setText(nowDateTimeStr);
        //选择日期查询
        mTpvEndQueryTime = new TimePickerBuilder(getContext(), (date, v) -> {
            String selectedDate = DateUtils.formatDate(date, "yyyy-MM-dd HH");
            binding.tvEndTime1103CountRecord.setText(selectedDate);
        })
                .setType(new boolean[]{true, true, true, true, false, false})
                .setRangDate(startDate, endDate)
                .setDate(endDate)
                .setLineSpacingMultiplier(2F)
                .isAlphaGradient(true)
                .build();
    }

    /**
    * 显示按月查询记录的日期选择对话框
    */
    private void showQueryCurveDateDialog(){
        // The field text is parsed as yyyy-MM, passed through its millisecond form and set on the
        // picker, so the dialog opens on the month currently shown.
        String dateStr = binding.tvDate1103CountRecord.getText().toString().trim();
        Date date = DateUtils.parseDate(dateStr, "yyyy-MM");
        long timestamp = date.getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.getDateFromMillis(timestamp, "yyyy-MM"));
        mTpvDay.setDate(calendar);
        //默认底部弹出
        Dialog mTimePickerDialog = mTpvDay.getDialog();
        // This block runs only when the picker returns a dialog. The dialog's container is
        // stretched to full width at the bottom, and its window slides in with a light dim.
        if (mTimePickerDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mTpvDay.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mTimePickerDialog.getWindow();
            if (dialogWindow != null) {
                //设置动画和背景
                //修改动画样式
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        mTpvDay.show();
    }

    /**
     * 显示查询记录的开始时间日期选择框
     */
    private void showStartTimePickerDialog(){
        // This is the same bottom-sheet setup as the month dialog, applied again on every show.
        Dialog mTimePickerDialog = mTpvStartQueryTime.getDialog();
        if (mTimePickerDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mTpvStartQueryTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mTimePickerDialog.getWindow();
            if (dialogWindow != null) {
                //设置动画和背景
                //修改动画样式
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        mTpvStartQueryTime.show();
    }

    /**
     * 显示查询记录的结束时间日期选择框
     */
    private void showEndTimePickerDialog(){
        // This is the same bottom-sheet setup as the other two dialogs, applied again on every
        // show.
        Dialog mTimePickerDialog = mTpvEndQueryTime.getDialog();
        if (mTimePickerDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mTpvEndQueryTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mTimePickerDialog.getWindow();
            if (dialogWindow != null) {
                //设置动画和背景
                //修改动画样式
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        mTpvEndQueryTime.show();
    }

    /**
    * 显示查询月度记录的处理
    */
    public void queryCurveRecord(String mac, String date){
        // bindUntilEvent(DESTROY) ends the subscription when the fragment is destroyed, so a late
        // reply does not reach these callbacks after that.
        RetrofitClient.getApiService().queryYylsMonthRecords(mac, date, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query1103HitRecordBean>>(activity, false){

                    @Override
                    public void onSuccess(DataResponse<Query1103HitRecordBean> response) {
                        // Only a zero retCode with a non-null result updates the chart. Any other
                        // reply leaves the chart and both lists as they were.
                        if(response.getRetCode() == 0 && response.getResult() != null){
                            List<Query1103HitRecordBean.RecordsListBeanX> dayDataList = new ArrayList<>(response.getResult().getRecordsList());
                            // The axis is rebuilt for the queried month before the records are
                            // written. That way the index lookup in handleDayRecords runs against
                            // this month's labels, not the previous month's.
                            rebuildMonthAxis(date);
                            handleDayRecords(dayDataList);
                        }
                    }

                });
    }

    /**
    * 查询一段时间内撞击的总量
    */
    public void queryTodayHitTotalNumber(String deviceMac, String startTime, String endTime){
        // The end time is sent under the key stopTime. Both times arrive here with ":00:00"
        // already appended by doCustomQueryEvent.
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", deviceMac);
        params.put("startTime", startTime);
        params.put("stopTime", endTime);
        RetrofitClient.getApiService().queryMaxYield(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(activity, false){

                    @Override
                    public void onSuccess(DataResponse response) {
                        if(response.getRetCode() == 0 && response.getResult() != null){
                            int hitTotalNumber = 0;
                            try {
                                // The result is turned into a string and parsed as a JSON object.
                                // Its value field is rounded to the nearest integer, so 12.6 shows
                                // as 13. A missing field or a parse failure leaves the count at 0,
                                // and that 0 is still displayed.
                                JSONObject jsonObject = new JSONObject(String.valueOf(response.getResult()));
                                if(jsonObject.has("value")){
                                    //保证结果是一个整数
                                    hitTotalNumber = (int)Math.round(jsonObject.getDouble("value"));
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            binding.tvTouch1103CountRecord.setText(getString(R.string.place_hold_hit_count, String.valueOf(hitTotalNumber)));
                        }
                    }
                });
    }

    /**
     * 手动查询触碰记录
     */
    private void doCustomQueryEvent(String deviceMac, String startTime, String endTime){
        try {
            // The fields hold only yyyy-MM-dd HH, so minutes and seconds are added to fit the full
            // parse pattern. The same extended strings are what get sent.
            startTime = startTime + ":00:00";
            endTime = endTime + ":00:00";
            long startTimeStamp = DateUtils.parseTimeMillis(startTime, "yyyy-MM-dd HH:mm:ss");
            long endTimeStamp = DateUtils.parseTimeMillis(endTime, "yyyy-MM-dd HH:mm:ss");
            boolean isSendReq = true;
            // A timestamp of 0 is treated as no selection. All three checks run, so one tap can
            // raise several toasts, and the request goes out only if none failed. For example,
            // start and end on the same hour give equal stamps, which the third check rejects.
            if(startTimeStamp == 0L){
                getUiDelegate().showShortToast(getString(R.string.please_select_query_start_time));
                isSendReq = false;
            }
            if(endTimeStamp == 0){
                getUiDelegate().showShortToast(getString(R.string.please_select_query_end_time));
                isSendReq = false;
            }
            if(startTimeStamp >= endTimeStamp){
                getUiDelegate().showShortToast(getString(R.string.query_start_time_little_end_time));
                isSendReq = false;
            }
            if(isSendReq) queryTodayHitTotalNumber(deviceMac, startTime, endTime);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 处理查询日期记录的事务
     */
    private void handleDayRecords(List<Query1103HitRecordBean.RecordsListBeanX> dayDataList){
        if(!isEmpty(dayDataList)){
            List<Query1103HitRecordBean.RecordsListBeanX> newDayDataList = new ArrayList<>();
            // When there are more than 31 records, only the last 31 are kept. With 40 records,
            // startPosition is 9 and indices 9 to 39 remain. Otherwise the list is used as given.
            if(dayDataList.size() > 31){
                int startPosition = dayDataList.size() - 31;
                newDayDataList.addAll(dayDataList.subList(startPosition, dayDataList.size()));
            }else{
                newDayDataList = dayDataList;
            }
            for(Query1103HitRecordBean.RecordsListBeanX bean : newDayDataList){
                try {
                    //时间格式为yyyy-MM-dd，截取MM-dd与X轴刻度对应
                    String timeStr = bean.getTime();
                    // Record times are yyyy-MM-dd. Dropping the first five characters leaves
                    // MM-dd, which is then looked up among the month's labels.
                    timeStr = timeStr.substring(5);
                    // A date not among the labels gives index -1, so set throws. The catch then
                    // skips only that record, and the other days still receive their counts.
                    int index = mXAxisDataList.indexOf(timeStr);
                    // Only days that have a record are written. Other slots stay at 0.
                    mYAxisDataList.set(index, (float)bean.getNumber());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            //计算Y轴的刻度值
            List<Float> yAxisValues = computeYAxis(mYAxisDataList);
            binding.lcvCurve1103CountRecord.setData(mYAxisDataList, mXAxisDataList, yAxisValues, true);
        }else{
            // A null or empty list only shows a toast. The chart is not redrawn here, even though
            // rebuildMonthAxis has already reset both lists.
            getUiDelegate().showShortToast(getString(R.string.records_list_null));
        }
    }

    /**
     * 手指触摸点信息的显示
     */
    private void showTouchPointInfo(float x, float y){
        // The tip text is rebuilt from scratch on every move event.
        mTipSb.delete(0, mTipSb.length());
        PointF[] pointFArr = binding.lcvCurve1103CountRecord.getPoints();
        if(pointFArr != null && pointFArr.length > 0){
            // Each pair of neighbouring points splits at its midpoint: a touch left of it shows
            // point i, and a touch right of it shows point i+1. With points at x 10 and 30, a
            // touch at 15 shows point 0 and a touch at 25 shows point 1. A touch left of the first
            // point, or at or past the last point, matches no pair, and the tip is left unchanged.
            for (int i = 0; i < pointFArr.length - 1; i++) {
                float oX = pointFArr[i].x;
                if (x >= oX && x < (pointFArr[i + 1].x + oX) / 2) {
                    // An index past the label list or the chart's data is skipped, so a point
                    // array longer than the data never reads out of range.
                    if (i >= mXAxisDataList.size() || i >= binding.lcvCurve1103CountRecord.getData().size()) {
                        continue;
                    }
                    mTipSb.append(getString(R.string.tip_time))
                            .append(mXAxisDataList.get(i))
                            .append("\n");
                    mTipSb.append(binding.lcvCurve1103CountRecord.getLineChartName())
                            .append(":")
                            .append(binding.lcvCurve1103CountRecord.getData().get(i));
                    binding.drvMove.setTipText(mTipSb.toString());
                    break;
                }
                // The right half of the pair reports the next point's label and value, with the
                // same bounds check one index further on.
                if (x >= (oX + pointFArr[i + 1].x) / 2 && x < pointFArr[i + 1].x) {
                    if (i + 1 >= mXAxisDataList.size() || i + 1 >= binding.lcvCurve1103CountRecord.getData().size()) {
                        continue;
                    }
                    mTipSb.append(getString(R.string.tip_time))
                            .append(mXAxisDataList.get(i + 1))
                            .append("\n");
                    mTipSb.append(binding.lcvCurve1103CountRecord.getLineChartName())
                            .append(":")
                            .append(binding.lcvCurve1103CountRecord.getData().get(i + 1));
                    binding.drvMove.setTipText(mTipSb.toString());
                    break;
                }
            }
        }
    }
}
