/*
 * Shows a device's ambient temperature history as one line chart, either as 25 hourly slots for a
 * chosen day or as per-day values for the last week or month, fetched from the server by the
 * device MAC. initData sets the picker range, draws an all-zero day chart and queries today, while
 * the arrows, date picker and week/month buttons start further queries. Each query first resets
 * the shared mXAxisList and mTemperatureDatas through a showDefault method. The response then goes
 * through parseAllRecords to a parser for that mode, which fills both lists before
 * lvTemperature.setData. After first layout the charts are split into height-fitting pages, and a
 * move listener builds a tip text for the touched point.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8659;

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
import com.pritarel.smarthome.core.bean.Query8659AmbientTempRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice8659AmbientTempRecordBinding;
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
 * 8659历史温度记录页面
 */

public class Device8659AmbientTempRecordFragment extends BaseFragment<FragmentDevice8659AmbientTempRecordBinding> {

	/**
	 * 时间选择器
	 */
	private TimePickerView mTpvDay;
	/**
	 * Bounds for the day picker: initData sets the start to 2000-01-01 and the end to today, so
	 * the picker cannot go past the current date.
	 */
	private Calendar mStartDate = Calendar.getInstance();
	private Calendar mEndDate = Calendar.getInstance();

	private String mBtAddress;

	// 温度折线图
	LineChartView lvTemperature;
	/**
	 * Index into mPageList of the page now shown; the page up/down handlers keep it in range by
	 * hiding the button at either end.
	 */
	private int mCurPage = 0;
	/**
	 * Reused by the move listener and cleared on each move, so a tip string is not allocated on
	 * every touch event.
	 */
	private StringBuilder mTipSb = new StringBuilder();
	/**
	 * Every chart created in initView, in display order; pagingLineChart splits this list into
	 * mPageList.
	 */
	private List<LineChartView> mLineChartViewList = new ArrayList<>();
	private List<List<LineChartView>> mPageList = new ArrayList<>();
	/**
	 * X-axis labels shared with the chart: 25 hour labels in day mode, or MM-dd labels in week and
	 * month mode. The move listener uses a size of exactly 25 to tell the day view apart.
	 */
	List<String> mXAxisList = new ArrayList<>();
	/**
	 * Fixed y-axis ticks used by every mode, so the temperature scale stays the same across day,
	 * week and month views.
	 */
	List<Float> mYAxisList = AxisTickValues.createIntRange(0, 50, 10);
	/**
	 * Values plotted on lvTemperature. showDefaultPicture replaces it with a zero-filled list that
	 * matches the x-axis size, which lets the day parser write by hour index.
	 */
	private List<Float> mTemperatureDatas = new ArrayList<>();

	/**
	 * Local selectors for the parsing branch in parseAllRecords; they are not the timeType values
	 * sent in the query parameters.
	 */
	private static final int TIME_TYPE_DAY = 1;
	private static final int TIME_TYPE_WEEK = 2;
	private static final int TIME_TYPE_MONTH = 3;

	@Override
	public FragmentDevice8659AmbientTempRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
		return FragmentDevice8659AmbientTempRecordBinding.inflate(inflater, container, false);
	}

	/**
	 * Builds a chart with the given name, colour and unit and 12-size axis text. Whether it draws
	 * x-axis labels can later be overridden by pagingLineChart for the last chart of each page.
	 */
	private LineChartView createLineChartView(String name, int lineColor, boolean showXAxisText, String unitText) {
		LineChartView lineChartView = new LineChartView(activity);
		lineChartView.setLineChartName(name);
		lineChartView.setLineColor(lineColor);
		lineChartView.setShowXAxisText(showXAxisText);
		lineChartView.setUnitText(unitText);
		lineChartView.setXAxisScaleTextSize(12);
		lineChartView.setYAxisScaleTextSize(12);
		return lineChartView;
	}

	/**
	 * 默认x轴文本
	 *
	 * @return x轴数据
	 */
	private List<String> getDayXAxisList() {
		// Produces 25 labels, "0:00" through "24:00", with hours not zero-padded. The extra 24:00
		// slot closes the day, and parseAllRecords copies hour 23's value into it.
		List<String> xAxisList = new ArrayList<>();
		for (int i = 0; i <= 24; i++) {
			xAxisList.add(String.format("%s:00", String.valueOf(i)));
		}
		return xAxisList;
	}

	/**
	 * 初始化年月日滚轮选择器
	 */
	private void initDayPickerDialog() {
		// On confirm, the chosen date is shown in yyyy-MM-dd form and a day query is made, the
		// same as setSelectDate. Only year, month and day wheels are enabled.
		mTpvDay = new TimePickerBuilder(activity, (date, view) -> {
			String mHistoryDate = DateUtils.formatDate(date, "yyyy-MM-dd");
			recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(mHistoryDate);
			queryRecordsByDay(mHistoryDate, mBtAddress);
		})
				.setType(new boolean[]{true, true, true, false, false, false})
				.setRangDate(mStartDate, mEndDate)
				.setDate(mEndDate)
				.setLineSpacingMultiplier(2.0F)
				.isAlphaGradient(true)
				.build();
	}

	public static Device8659AmbientTempRecordFragment newFragment(Bundle bundle) {
		Device8659AmbientTempRecordFragment fragment = new Device8659AmbientTempRecordFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * 折线图分页
	 *
	 * @param maxScaleCount 可用高度
	 */
	private void pagingLineChart(int maxScaleCount) {
		// Greedily packs consecutive charts into pages whose summed height (tick count times tick
		// spacing) plus one extra spacing stays below maxScaleCount. A chart that does not fit
		// starts a new page, so a chart taller than the space still gets a page of its own. The
		// last chart of each page shows x-axis labels. For example, with 6 ticks at 40 spacing and
		// 500 available, 240 + 40 < 500 gives one page of that chart. With 250 available the else
		// branch runs, no earlier page is added, and the final check still adds a one-chart page.
		int startIndex = 0;
		int endIndex = 0;
		float totalScale = 0;
		List<LineChartView> tempList;
		for (int i = 0; i < mLineChartViewList.size(); i++) {
			LineChartView lineChartView = mLineChartViewList.get(i);
			totalScale = totalScale + lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace();
			if (totalScale + lineChartView.getYAxisScaleSpace() < maxScaleCount) {
				endIndex = endIndex + 1;
				if (i == mLineChartViewList.size() - 1) {
					tempList = new ArrayList<>(mLineChartViewList.subList(startIndex, endIndex));
					tempList.get(tempList.size() - 1).setShowXAxisText(true);
					mPageList.add(tempList);
					break;
				}
			} else {
				if (endIndex > startIndex) {
					tempList = new ArrayList<>(mLineChartViewList.subList(startIndex, endIndex));
					tempList.get(tempList.size() - 1).setShowXAxisText(true);
					mPageList.add(tempList);
				}
				totalScale = lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace();
				startIndex = i;
				endIndex = startIndex + 1;
			}
			// Closes the final page after the else branch has started a new one on the last chart.
			// The break prevents the list from being added twice.
			if (i == mLineChartViewList.size() - 1) {
				tempList = new ArrayList<>(mLineChartViewList.subList(startIndex, endIndex));
				tempList.get(tempList.size() - 1).setShowXAxisText(true);
				mPageList.add(tempList);
				break;
			}
		}
	}

	private void parseAllRecords(List<Query8659AmbientTempRecordsBean.RecordsListBeanX> datas, int timeType) {
		// An empty response in day mode keeps the all-zero 25-slot chart. The null call returns at
		// once, and showDefaultLinearPicture redraws the defaults. Week and month keep the zero
		// chart drawn before the query.
		if (isEmpty(datas)) {
			getUiDelegate().showShortToast(getString(R.string.records_list_null));
			if (timeType == TIME_TYPE_DAY) {
				// 默认数据
				parseRecordsByDayData(null, mTemperatureDatas);
				showDefaultLinearPicture();
			}
		} else {
			for (Query8659AmbientTempRecordsBean.RecordsListBeanX bean : datas) {
				if (timeType == TIME_TYPE_DAY) {
					parseRecordsByDayData(bean, mTemperatureDatas);
					// Copies hour 23 into the 24:00 end slot so the line ends level. This relies
					// on the 25-entry list from showDefaultLinearPicture, which guarantees at
					// least two entries.
					mTemperatureDatas.set(mTemperatureDatas.size() - 1, mTemperatureDatas.get(mTemperatureDatas.size() - 2));
				} else if (timeType == TIME_TYPE_WEEK) {
					parseRecordsByWeek(bean, mTemperatureDatas);
				} else {
					parseRecordsByMonth(bean, mTemperatureDatas);
				}
				// Runs once per bean. Day beans fill slots cumulatively, while the week and month
				// parsers clear both lists first, so only the last bean's data is left in those
				// modes.
				lvTemperature.setData(mTemperatureDatas, mXAxisList, mYAxisList, false);
			}
		}
	}

	/**
	 * 解析日历史数据
	 *
	 * @param bean 数据bean
	 */
	private void parseRecordsByDayData(Query8659AmbientTempRecordsBean.RecordsListBeanX bean, List<Float> temperatureDatas) {
		if (bean == null) {
			return;
		}
		// Takes the day-of-month digits from the displayed yyyy-MM-dd date. Only records whose
		// time has the same characters at positions 8–10 are plotted, so records from other days
		// in the response are skipped.
		String selectedDay = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim().substring(8, 10);
		List<Query8659AmbientTempRecordsBean.RecordsListBeanX.RecordsListBean> recordsList = bean.getRecordsList();
		for (Query8659AmbientTempRecordsBean.RecordsListBeanX.RecordsListBean beans : recordsList) {
			String date = beans.getTime().substring(8, 10);
			// Everything after position 11 of the record time is parsed as the hour index, so
			// "2017-01-01 05" writes slot 5. The index must be below the 25-entry list size, or
			// set() throws.
			String time = beans.getTime().substring(11);
			if (selectedDay.equals(date)) {
				temperatureDatas.set(Integer.parseInt(time), beans.getValue());
			}
		}
	}

	/**
	 * 解析月历史数据
	 *
	 * @param bean 数据bean
	 */
	private void parseRecordsByMonth(Query8659AmbientTempRecordsBean.RecordsListBeanX bean, List<Float> temperatureDatas) {
		// Both lists are rebuilt from the response, so the default 31 labels are replaced by the
		// labels the server returned.
		mXAxisList.clear();
		temperatureDatas.clear();
		List<Query8659AmbientTempRecordsBean.RecordsListBeanX.RecordsListBean> recordsList = bean.getRecordsList();
		// Keeps only the last 31 records. For 40 records, subList(9, 40) leaves entries 9 to 39.
		if (recordsList.size() > 31) {
			recordsList = recordsList.subList(recordsList.size() - 31, recordsList.size());
		}
		for (int i = 0; i < recordsList.size(); i++) {
			Query8659AmbientTempRecordsBean.RecordsListBeanX.RecordsListBean recordsListBean = recordsList.get(i);
			// Drops the "yyyy-" prefix so labels read MM-dd, the same as showDefaultMonthPicture.
			String time = recordsListBean.getTime().substring(5);
			float data = recordsListBean.getValue();
			mXAxisList.add(time);
			temperatureDatas.add(data);
		}
	}

	/**
	 * 解析周历史数据
	 *
	 * @param bean 数据bean
	 */
	private void parseRecordsByWeek(Query8659AmbientTempRecordsBean.RecordsListBeanX bean, List<Float> temperatureDatas) {
		mXAxisList.clear();
		temperatureDatas.clear();
		List<Query8659AmbientTempRecordsBean.RecordsListBeanX.RecordsListBean> recordsList = bean.getRecordsList();
		// Keeps only the last 7 records, in the same way as the month parser with 31.
		if (recordsList.size() > 7) {
			recordsList = recordsList.subList(recordsList.size() - 7, recordsList.size());
		}
		for (int i = 0; i < recordsList.size(); i++) {
			Query8659AmbientTempRecordsBean.RecordsListBeanX.RecordsListBean recordsListBean = recordsList.get(i);
			String time = recordsListBean.getTime().substring(5);
			float data = recordsListBean.getValue();
			mXAxisList.add(time);
			temperatureDatas.add(data);
		}
	}

	/**
	 * 根据时间段查询历史记录
	 *
	 * @param historyDate 2017-01-01
	 */
	private void queryRecordsByDay(String historyDate, String address) {
		// Resets the chart to 25 zero slots before the request, so parseRecordsByDayData can write
		// hour indexes into a list of the right size.
		showDefaultLinearPicture();
		Map<String, Object> params = new HashMap<>(4);
		params.put("mac", address);
		params.put("timeType", 5);
		params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
		params.put("day", historyDate);
		RetrofitClient.getApiService().queryAmbientTempRecords(params, getHttpRequestTag())
				.compose(RxSchedulers.applyIoMainObservable())
				.compose(bindUntilEvent(FragmentEvent.DESTROY))
				.subscribe(new NetworkObserver<DataResponse<Query8659AmbientTempRecordsBean>>(activity, false) {
					@Override
					public void onSuccess(DataResponse<Query8659AmbientTempRecordsBean> data) {
						if (data.getRetCode() == 0) {
							Query8659AmbientTempRecordsBean result = data.getResult();
							List<Query8659AmbientTempRecordsBean.RecordsListBeanX> recordsList = result.getRecordsList();
							// Applies the response only while neither week nor month is checked. A
							// day response that arrives after the user switched modes then cannot
							// overwrite that chart; the date handlers clear the check before
							// querying.
							if (recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.getCheckedRadioButtonId() == View.NO_ID) {
								parseAllRecords(recordsList, TIME_TYPE_DAY);
							}
						}
					}
				});
	}

	/**
	 * 根据时间段查询历史记录
	 *
	 * @param address 设备mac地址
	 */
	private void queryRecordsByMonth(String address) {
		// Draws the 31-day zero chart first, so the chart shows a full month of labels even if the
		// response is empty or fails.
		showDefaultMonthPicture();
		Map<String, Object> params = new HashMap<>(3);
		params.put("mac", address);
		params.put("timeType", 2);
		params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
		RetrofitClient.getApiService().queryAmbientTempRecords(params, getHttpRequestTag())
				.compose(RxSchedulers.applyIoMainObservable())
				.compose(bindUntilEvent(FragmentEvent.DESTROY))
				.subscribe(new NetworkObserver<DataResponse<Query8659AmbientTempRecordsBean>>(activity, false) {
					@Override
					public void onSuccess(DataResponse<Query8659AmbientTempRecordsBean> data) {
						if (data.getRetCode() == 0) {
							Query8659AmbientTempRecordsBean result = data.getResult();
							List<Query8659AmbientTempRecordsBean.RecordsListBeanX> recordsList = result.getRecordsList();
							parseAllRecords(recordsList, TIME_TYPE_MONTH);
						}
					}
				});
	}

	/**
	 * 根据时间段查询历史记录
	 *
	 * @param address 设备mac地址
	 */
	private void queryRecordsByWeek(String address) {
		// Draws the 7-day zero chart first, so an empty response leaves a week of zero points.
		showDefaultWeekPicture();
		Map<String, Object> params = new HashMap<>(3);
		params.put("mac", address);
		params.put("timeType", 6);
		params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
		RetrofitClient.getApiService().queryAmbientTempRecords(params, getHttpRequestTag())
				.compose(RxSchedulers.applyIoMainObservable())
				.compose(bindUntilEvent(FragmentEvent.DESTROY))
				.subscribe(new NetworkObserver<DataResponse<Query8659AmbientTempRecordsBean>>(activity, false) {
					@Override
					public void onSuccess(DataResponse<Query8659AmbientTempRecordsBean> data) {
						if (data.getRetCode() == 0) {
							Query8659AmbientTempRecordsBean result = data.getResult();
							List<Query8659AmbientTempRecordsBean.RecordsListBeanX> recordsList = result.getRecordsList();
							parseAllRecords(recordsList, TIME_TYPE_WEEK);
						}
					}
				});
	}

	/**
	 * Shared by both arrow handlers: it updates the displayed date, which parseRecordsByDayData
	 * later reads back, and then queries that day.
	 */
	private void setSelectDate(Date date) {
		String mHistoryDate = DateUtils.formatDate(date, "yyyy-MM-dd");
		recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(mHistoryDate);
		queryRecordsByDay(mHistoryDate, mBtAddress);
	}

	/**
	 * 展示默认的图表画面
	 */
	private void showDefaultLinearPicture() {
		// The same mXAxisList instance is passed to the chart, so it is refilled in place instead
		// of being replaced.
		if (mXAxisList != null) {
			mXAxisList.clear();
			mXAxisList.addAll(getDayXAxisList());
		}
		showDefaultPicture(mXAxisList);
	}

	private void showDefaultMonthPicture() {
		// Builds labels for the 31 days from today minus 30 through today, then cuts the "yyyy-"
		// prefix. For example, "2017-01-31" becomes "01-31".
		List<String> xAxisList = new ArrayList<>();
		String nowDate = DateUtils.formatNow("yyyy-MM-dd");
		for (int i = -30; i < 0; i++) {
			xAxisList.add(DateUtils.addDays(nowDate, "yyyy-MM-dd", i));
		}
		xAxisList.add(nowDate);
		if (mXAxisList != null) {
			mXAxisList.clear();
		}
		for (String date : xAxisList) {
			mXAxisList.add(date.substring(5));
		}
		showDefaultPicture(mXAxisList);
	}

	private void showDefaultPicture(List<String> xAxisData) {
		if (isEmpty(xAxisData)) {
			return;
		}
		// Uses nCopies wrapped in an ArrayList so the list can be written to. The parsers call
		// set(), add() and clear() on it later.
		mTemperatureDatas = new ArrayList<>(Collections.nCopies(xAxisData.size(), 0f));
		lvTemperature.setData(mTemperatureDatas, xAxisData, mYAxisList, false);
	}

	private void showDefaultWeekPicture() {
		List<String> xAxisList = new ArrayList<>();
		String nowDate = DateUtils.formatNow("yyyy-MM-dd");
		// Six earlier days plus today give seven labels ending on the current date.
		for (int i = -6; i < 0; i++) {
			xAxisList.add(DateUtils.addDays(nowDate, "yyyy-MM-dd", i));
		}
		xAxisList.add(nowDate);
		if (mXAxisList != null) {
			mXAxisList.clear();
		}
		for (String date : xAxisList) {
			mXAxisList.add(date.substring(5));
		}
		showDefaultPicture(mXAxisList);
	}

	@Override
	public int getTitleBarId() {
		return 0;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// The device MAC comes from the "btAddress" argument. The week and month buttons do
		// nothing while it is empty.
		mBtAddress = getArguments().getString("btAddress");
		String nowDate = DateUtils.formatNow("yyyy-MM-dd");
		String[] split = nowDate.split("-");
		mStartDate.set(2000, 0, 1);
		// Calendar months are zero-based, so the parsed month is reduced by one; for example,
		// "2017-03-05" sets index 2 for March.
		mEndDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
		showDefaultLinearPicture();
		initDayPickerDialog();
		// Displays today before the first query, because parseRecordsByDayData reads the selected
		// day back from this text.
		recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(nowDate);
		queryRecordsByDay(nowDate, mBtAddress);
	}

	@Override
	public void initView() {
		// One temperature chart is created and registered for paging; its x-axis labels are turned
		// on later by pagingLineChart.
		lvTemperature = createLineChartView(getString(R.string.txt_3210_record_temperature), ContextCompat.getColor(activity, R.color.line_chart_color_two), false, getString(R.string.unit_temperature));
		mLineChartViewList.add(lvTemperature);
	}

	@SuppressLint("CheckResult")
	@Override
	public void setListener() {
		rxClickById(R.id.iv_type_two_left).subscribe(o -> {
			// Clearing the week/month check puts the screen back into day mode, so the day
			// response is not ignored by queryRecordsByDay.
			recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
			// This steps back one calendar day.
			Date date = DateUtils.parseDate(DateUtils.addDays(recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim(), "yyyy-MM-dd", -1), "yyyy-MM-dd");
			setSelectDate(date);
		});
		rxClickById(R.id.iv_type_two_right).subscribe(o -> {
			String selDate = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
			String nowDate = DateUtils.formatNow("yyyy-MM-dd");
			// Stops at today by comparing strings; both sides use the same yyyy-MM-dd format.
			if (selDate.equals(nowDate)) {
				return;
			}
			recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
			Date date = DateUtils.parseDate(DateUtils.addDays(selDate, "yyyy-MM-dd", 1), "yyyy-MM-dd");
			setSelectDate(date);
		});
		rxClickById(R.id.tv_type_two_date).subscribe(o -> {
			recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
			// The displayed date is parsed and rebuilt into a Calendar, so the picker opens on the
			// day currently shown.
			long selectTime = DateUtils.parseDate(recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim(), "yyyy-MM-dd").getTime();
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(DateUtils.getDateFromMillis(selectTime, "yyyy-MM-dd"));
			mTpvDay.setDate(calendar);
			mTpvDay.show();
		});
		rxClickById(R.id.rb_type_two_week).subscribe(o -> {
			if (!TextUtils.isEmpty(mBtAddress)) {
				getUiDelegate().showShortToast(getString(R.string.query_records_by_weeks));
				queryRecordsByWeek(mBtAddress);
			}
		});
		rxClickById(R.id.rb_type_two_month).subscribe(o -> {
			if (!TextUtils.isEmpty(mBtAddress)) {
				getUiDelegate().showShortToast(getString(R.string.query_records_by_month));
				queryRecordsByMonth(mBtAddress);
			}
		});
		binding.drvDevice8659AmbientTempMove.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Removes itself so paging runs only once. mPageList is never cleared, so a later
				// layout pass would otherwise add duplicate pages.
				binding.drvDevice8659AmbientTempMove.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				// The space for charts is the container height minus the page bar; the page bar is
				// shown only when more than one page results.
				pagingLineChart(binding.drvDevice8659AmbientTempMove.getHeight() - binding.rlDevice8659AmbientTempRecordPage.getHeight());
				if (mPageList.size() > 1) {
					getUiDelegate().showView(binding.rlDevice8659AmbientTempRecordPage);
				}
				binding.llDevice8659AmbientTempRecordInfo.removeAllViews();
				for (LineChartView lineChartView : mPageList.get(mCurPage)) {
					binding.llDevice8659AmbientTempRecordInfo.addView(lineChartView);
				}
			}
		});
		binding.drvDevice8659AmbientTempMove.setOnMoveListener((x, y) -> {
			if (mTipSb == null) {
				mTipSb = new StringBuilder();
			} else {
				mTipSb.setLength(0);
			}
			// Hit-testing uses the first chart's points on the current page. Each gap between
			// point i and i+1 is split at its midpoint: the left half selects point i and the
			// right half selects point i+1.
			PointF[] points = mPageList.get(mCurPage).get(0).getPoints();
			if (points != null && points.length > 0) {
				for (int i = 0; i < points.length - 1; i++) {
					float startXAxis = points[i].x;
					if (x >= startXAxis && x < (startXAxis + points[i + 1].x) / 2) {
						// In the day view each point is labelled as the hour range ending at it.
						// For example, the left half near point 3 gives "2:00~3:00", and point 0
						// wraps to "23:00~0:00" using the label at index size-2.
						if (mXAxisList.size() == 25) {
							if (i == 0) {
								mTipSb.append(mXAxisList.get(mXAxisList.size() - 2)).append("~").append(mXAxisList.get(0)).append("\n");
							} else {
								mTipSb.append(mXAxisList.get(i - 1)).append("~").append(mXAxisList.get(i)).append("\n");
							}
						} else {
							mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i)).append("\n");
						}
						// Adds "name:value" for each chart on the page that has data at that
						// index, with a newline between entries but not after the last chart.
						for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
							LineChartView lineChart = mPageList.get(mCurPage).get(j);
							if (isEmpty(lineChart.getData())) {
								continue;
							}
							if (i < lineChart.getData().size()) {
								mTipSb.append(lineChart.getLineChartName()).append(":").append(lineChart.getData().get(i));
								if (j != mPageList.get(mCurPage).size() - 1) {
									mTipSb.append("\n");
								}
							}
						}
						binding.drvDevice8659AmbientTempMove.setTipText(mTipSb.toString());
						break;
					} else if (x >= (startXAxis + points[i + 1].x) / 2 && x < points[i + 1].x) {
						// In the right half, the hour range runs from label i to label i+1. For
						// example, i = 3 gives "3:00~4:00" together with the value at index 4.
						if (mXAxisList.size() == 25) {
							mTipSb.append(mXAxisList.get(i)).append("~").append(mXAxisList.get(i + 1)).append("\n");
						} else {
							mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i + 1)).append("\n");
						}
						for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
							LineChartView lineChart = mPageList.get(mCurPage).get(j);
							if (isEmpty(lineChart.getData())) {
								continue;
							}
							if (i + 1 < lineChart.getData().size()) {
								mTipSb.append(lineChart.getLineChartName()).append(":").append(lineChart.getData().get(i + 1));
								if (j != mPageList.get(mCurPage).size() - 1) {
									mTipSb.append("\n");
								}
							}
						}
						binding.drvDevice8659AmbientTempMove.setTipText(mTipSb.toString());
						break;
					}
				}
			}
		});
		rxClickById(R.id.tv_device_8659_ambient_temp_record_page_up).subscribe(o -> {
			// This handler can only be clicked from page 1 or later, because the button is hidden
			// once page 0 is reached. This keeps the index from going negative.
			mCurPage -= 1;
			if (mCurPage == 0) {
				getUiDelegate().hideView(binding.tvDevice8659AmbientTempRecordPageUp);
			}
			if (binding.tvDevice8659AmbientTempRecordPageDown.getVisibility() == View.GONE) {
				getUiDelegate().showView(binding.tvDevice8659AmbientTempRecordPageDown);
			}
			binding.llDevice8659AmbientTempRecordInfo.removeAllViews();
			for (LineChartView lineChartView : mPageList.get(mCurPage)) {
				binding.llDevice8659AmbientTempRecordInfo.addView(lineChartView);
			}
		});
		rxClickById(R.id.tv_device_8659_ambient_temp_record_page_down).subscribe(o -> {
			// The down button is hidden on the last page, so mCurPage never goes past
			// mPageList.size() - 1.
			mCurPage += 1;
			if (mCurPage == mPageList.size() - 1) {
				getUiDelegate().hideView(binding.tvDevice8659AmbientTempRecordPageDown);
			}
			if (binding.tvDevice8659AmbientTempRecordPageUp.getVisibility() == View.GONE) {
				getUiDelegate().showView(binding.tvDevice8659AmbientTempRecordPageUp);
			}
			binding.llDevice8659AmbientTempRecordInfo.removeAllViews();
			for (LineChartView lineChartView : mPageList.get(mCurPage)) {
				binding.llDevice8659AmbientTempRecordInfo.addView(lineChartView);
			}
		});
	}
}
