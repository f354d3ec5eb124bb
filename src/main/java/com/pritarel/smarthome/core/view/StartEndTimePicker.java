package com.pritarel.smarthome.core.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.WheelTime;
import com.contrarywind.view.WheelView;
import com.pritarel.smarthome.core.R;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * Dialog with two identical time wheels, one for the start and one for the end of a range. Both
 * wheels are built from the same options object, so they share every setting and the same initial
 * date.
 */
public class StartEndTimePicker extends BasePickerView implements View.OnClickListener{

    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";

    private WheelTime startPicker;
    private WheelTime endPicker;
    private ViewGroup startContainer;
    private ViewGroup endContainer;

    private OnTimeRangeListener rangeListener;

    /**
     * Options must already hold the context, because the base constructor and initView both read
     * options.Q. Setting e before initView is required since every later step reads it.
     */
    public StartEndTimePicker(f.a_2 options, OnTimeRangeListener rangeListener) {
        super(options.Q);
        this.e = options;
        this.rangeListener = rangeListener;
        initView(options.Q);
    }

    /**
     * Keeps the selected date (setSelectedDate) inside the range set by setRangeDates, and mutates
     * the shared options. With both bounds set, a null, too early or too late selection becomes
     * the range start. For example, with a range of Jan 1 to Dec 31 and a selection the next
     * March, the selection becomes Jan 1, not Dec 31. With one bound set, that bound replaces any
     * selection.
     */
    private void normalizeSelectedDate() {
        if (e.v != null && e.w != null) {
            if (e.u == null) {
                e.u = e.v;
            } else if (e.u.getTimeInMillis() < e.v.getTimeInMillis()) {
                e.u = e.v;
            } else if (e.u.getTimeInMillis() > e.w.getTimeInMillis()) {
                e.u = e.v;
            }
        } else if (e.v != null) {
            e.u = e.v;
        } else if (e.w != null) {
            e.u = e.w;
        }
    }

    private void initView(Context context) {
        t();
        p();
        n();

        LayoutInflater.from(context).inflate(R.layout.pickerview_start_end_time, b_3);
        startContainer = (ViewGroup) i(R.id.fl_start_time);
        endContainer = (ViewGroup) i(R.id.fl_end_time);
        // These names do not match the views: btnSubmit holds the title text and btnCancel the top
        // bar layout. The real buttons are btFinish and btnBack.
        TextView btnSubmit = (TextView) i(R.id.tvTitle);
        RelativeLayout btnCancel = (RelativeLayout) i(R.id.rv_topbar);
        Button btFinish = (Button) i(R.id.btnSubmit);
        Button btnBack = (Button) i(R.id.btnCancel);
        // onClick tells the buttons apart only by these tags, so each clickable view needs one.
        btnBack.setTag(TAG_CANCEL);

        btFinish.setTag(TAG_SUBMIT);

        btFinish.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        // A null or empty custom text falls back to the string resource.
        btFinish.setText(TextUtils.isEmpty(e.R) ? context.getResources().getString(R.string.pickerview_submit) : e.R);
        btnBack.setText(TextUtils.isEmpty(e.S) ? context.getResources().getString(R.string.pickerview_cancel) : e.S);
        btnSubmit.setText(TextUtils.isEmpty(e.T) ? "" : e.T);

        btFinish.setTextColor(e.U);
        btnBack.setTextColor(e.V);
        btnSubmit.setTextColor(e.W);

        btnCancel.setBackgroundColor(e.Y);
        btFinish.setTextSize(e.Z);
        btnBack.setTextSize(e.Z);
        btnSubmit.setTextSize(e.a0);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated twice with attachToRoot false, so each container gets its own view tree and is
        // attached explicitly below.
        LinearLayout startTimeView = (LinearLayout) inflater.inflate(
                R.layout.pickerview_start_end_time_base, b_3, false);
        LinearLayout endTimeView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pickerview_start_end_time_base, b_3, false);
        startContainer.addView(startTimeView);
        endContainer.addView(endTimeView);

        startPicker = createPicker(startTimeView);
        endPicker = createPicker(endTimeView);
    }
    private WheelTime createPicker(LinearLayout timerPickerView) {
        WheelTime wheelTime = new WheelTime(timerPickerView, e.t, e.P, e.b0);
        if (rangeListener != null) {
            // Fires on changes to either wheel and always reports both values. If a value fails to
            // parse, the stack trace is printed and no callback is made.
            wheelTime.K(new g.b() {
                @Override
                public void a() {
                    try {
                        Date startDate = WheelTime.t.parse(startPicker.q());
                        Date endDate = WheelTime.t.parse(endPicker.q());
                        rangeListener.onRangeChanged(startDate, endDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        wheelTime.F(e.A);

        // The offsets are applied only when both are nonzero and the first is not greater than the
        // second.
        if (e.x != 0 && e.y != 0
                && e.x <= e.y) {
            applyTextOffset(wheelTime);
        }
        // 设置日期范围
        if (e.v != null && e.w != null) {
            // Reversed bounds fail while the picker is being built, so build() throws.
            if (e.v.getTimeInMillis() > e.w.getTimeInMillis()) {
                throw new IllegalArgumentException("startDate can't be later than endDate");
            } else {
                applyDateRange(wheelTime);
            }
        } else if (e.v != null) {
            // The year limits are checked only when just one bound is set. With both bounds set,
            // only their order is checked.
            int startYear = e.v.get(Calendar.YEAR);
            if (startYear < 1900) {
                throw new IllegalArgumentException("The startDate can not as early as 1900");
            } else {
                applyDateRange(wheelTime);
            }
        } else if (e.w != null) {
            int endYear = e.w.get(Calendar.YEAR);
            if (endYear > 2100) {
                throw new IllegalArgumentException("The endDate should not be later than 2100");
            } else {
                applyDateRange(wheelTime);
            }
        } else {
            applyDateRange(wheelTime);
        }
        // Must run after applyDateRange, which may have moved the selected date into the range.
        initDefaultDate(wheelTime);
        // Label order follows setLabels; the next call uses the values from setDefaultDate.
        wheelTime.C(e.B, e.C, e.D,
                e.E, e.F, e.G);
        wheelTime.P(e.H, e.I, e.J,
                e.K, e.L, e.M);
        wheelTime.B(e.m0);
        wheelTime.u(e.n0);
        w(e.i0);
        wheelTime.x(e.z);
        wheelTime.y(e.e0);
        wheelTime.z(e.l0);
        wheelTime.D(e.g0);
        wheelTime.O(e.c0);
        wheelTime.N(e.d0);
        wheelTime.s(e.j0);
        return wheelTime;
    }

    private void applyDateRange(WheelTime wheelTime) {
        wheelTime.I(e.v, e.w);
        normalizeSelectedDate();
    }

    private void applyTextOffset(WheelTime wheelTime) {
        wheelTime.M(e.x);
        wheelTime.A(e.y);
    }

    /***
     * 设置默认日期
     */
    private void initDefaultDate(WheelTime wheelTime) {
        Calendar calendar = Calendar.getInstance();
        int year, month, day, hours, minute, seconds;
        if (e.u == null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hours = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            seconds = calendar.get(Calendar.SECOND);
        } else {
            year = e.u.get(Calendar.YEAR);
            month = e.u.get(Calendar.MONTH);
            day = e.u.get(Calendar.DAY_OF_MONTH);
            hours = e.u.get(Calendar.HOUR_OF_DAY);
            minute = e.u.get(Calendar.MINUTE);
            seconds = e.u.get(Calendar.SECOND);
        }
        wheelTime.H(year, month, day, hours, minute, seconds);
    }

    private void setPickerDate(WheelTime wheelTime, Calendar pickerDate) {
        Calendar calendar = pickerDate;
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int seconds = calendar.get(Calendar.SECOND);
        wheelTime.H(year, month, day, hours, minute, seconds);
    }

    /**
     * Does nothing without a range listener. The start is not checked to be before the end.
     */
    public void submitRange() {
        if (rangeListener != null) {
            try {
                Date startDate = WheelTime.t.parse(startPicker.q());
                Date endDate = WheelTime.t.parse(endPicker.q());
                rangeListener.onRangeSelected(startDate, endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    public void setEndDate(Calendar pickeDate) {
        setPickerDate(endPicker, pickeDate);
    }

    public void setStartDate(Calendar pickeDate) {
        setPickerDate(startPicker, pickeDate);
    }

    @Override
    public void onClick(View v) {
        // Assumes every view routed here carries a String tag.
        String btinfo = (String) v.getTag();
        if (btinfo.equals(TAG_SUBMIT)) {
            submitRange();
        } else if (btinfo.equals(TAG_CANCEL)) {
            // The cancel listener is optional and receives the clicked button.
            if (e.c_4 != null) {
                e.c_4.onClick(v);
            }
        }
        // Runs after either button, once any callback has returned.
        f();
    }

    /**
     * onRangeChanged runs on every wheel change. onRangeSelected runs only on submit.
     */
    public interface OnTimeRangeListener {
        void onRangeChanged(Date startDate, Date endDate);
        void onRangeSelected(Date startDate, Date endDate);
    }

    /**
     * Collects settings into one options object. build() reads them all at once, so later setter
     * calls have no effect on a picker that is already built.
     */
    public static class StartEndTimePickerBuilder {
        private f.a_2 options;
        private OnTimeRangeListener rangeListener;

        public StartEndTimePickerBuilder(Context context){
            options = new f.a_2(2);
            options.Q = context;
        }

        public StartEndTimePickerBuilder setSubmitText(String textContentConfirm) {
            com.pritarel.smarthome.core.R = textContentConfirm;
            return this;
        }


        public StartEndTimePickerBuilder setItemBgColor(@ColorInt int bg) {
            options.d0 = bg;
            return this;
        }


        public StartEndTimePickerBuilder setCenterTextColor(@ColorInt int textColorCenter) {
            options.c0 = textColorCenter;
            return this;
        }

        public StartEndTimePickerBuilder setDefaultDate(int defaultYear,int defaultMonth,int defaultDay,int defaultHour,int defaultMinute,int defaultSecond) {
            options.H=defaultYear;
            options.I=defaultMonth;
            options.J=defaultDay;
            options.K=defaultHour;
            options.L=defaultMinute;
            options.M=defaultSecond;
            return this;
        }

        public StartEndTimePickerBuilder setRangeListener(OnTimeRangeListener rangeListener) {
            this.rangeListener = rangeListener;
            return this;
        }

        public StartEndTimePickerBuilder setTopBarColor(int color){
            options.Y = color;
            return this;
        }

        public StartEndTimePickerBuilder setTitleTextColor(int textColor){
            options.W = textColor;
            return this;
        }

        public StartEndTimePickerBuilder setTitleTextSize(int textSize){
            options.a0 = textSize;
            return this;
        }


        public StartEndTimePickerBuilder setTitleText(String text){
            options.T = text;
            return this;
        }

        /**
         * Applied to both wheels at construction.
         */
        public StartEndTimePickerBuilder setTypeFlags(boolean[] flags){
            options.t = flags;
            return this;
        }

        public StartEndTimePickerBuilder setCancelListener(View.OnClickListener listener) {
            options.c_4 = listener;
            return this;
        }


        /**
         * Throws IllegalArgumentException when the range dates fail the checks in createPicker.
         */
        public StartEndTimePicker build() {
            return new StartEndTimePicker(options, rangeListener);
        }

        public StartEndTimePickerBuilder setCyclic(boolean cyclic) {
            options.n0 = cyclic;
            return this;
        }

        public StartEndTimePickerBuilder setCenterLabel(boolean isCenterLabel) {
            options.j0 = isCenterLabel;
            return this;
        }

        public StartEndTimePickerBuilder setLunarMode(boolean isLunarMode) {
            options.z = isLunarMode;
            return this;
        }

        public StartEndTimePickerBuilder setHighlightEnabled(boolean highlight) {
            options.h0 = highlight;
            return this;
        }

        /**
         * Deprecated use setDividerColor
         */
        @Deprecated
        public StartEndTimePickerBuilder setLabelColor(int dividerColor) {
            options.f0 = dividerColor;
            return this;
        }

        public StartEndTimePickerBuilder setLineSpacing(int lineSpacing) {
            options.X = lineSpacing;
            return this;
        }

        public StartEndTimePickerBuilder setCancelTextColor(int textColorCancel) {
            options.V = textColorCancel;
            return this;
        }

        public StartEndTimePickerBuilder setCancelText(String textContentCancel) {
            options.S = textContentCancel;
            return this;
        }


        public StartEndTimePickerBuilder setTextGravity(int gravity) {
            options.b0 = gravity;
            return this;
        }


        /**
         * 设置选中时间
         */
        public StartEndTimePickerBuilder setSelectedDate(Calendar date) {
            // The same Calendar instance is stored. Building may replace it with a range bound.
            options.u = date;
            return this;
        }

        /**
         * 设置DecorView
         */
        public StartEndTimePickerBuilder setDecorView(ViewGroup decorView) {
            options.O = decorView;
            return this;
        }

        public StartEndTimePickerBuilder setDividerTextColor(@ColorInt int dividerTextColor) {
            options.e0 = dividerTextColor;
            return this;
        }

        public StartEndTimePickerBuilder setDividerType(WheelView.DividerType dividerType) {
            options.l0 = dividerType;
            return this;
        }

        public StartEndTimePickerBuilder setItemsVisibleCount(int count) {
            options.P = count;
            return this;
        }

        public StartEndTimePickerBuilder setTextXOffset(int textXOffset) {
            options.m0 = textXOffset;
            return this;
        }

        public StartEndTimePickerBuilder setLabels(String label1, String label2, String label3, String label4, String label5, String label6) {
            options.B = label1;
            options.C = label2;
            options.D = label3;
            options.E = label4;
            options.F = label5;
            options.G = label6;
            return this;
        }

        public StartEndTimePickerBuilder setTimeSelectChangeListener(int selectMode, g.a_2 timeSelectChangeListener) {
            options.N = selectMode;
            options.f = timeSelectChangeListener;
            return this;
        }

        public StartEndTimePickerBuilder setItemTextSize(float itemTextSize) {
            this.options.g0 = itemTextSize;
            return this;
        }

        public StartEndTimePickerBuilder setOutsideCancelable(boolean cancelable) {
            options.A = cancelable;
            return this;
        }

        public StartEndTimePickerBuilder setHighlightDivider(boolean highlightDivider) {
            options.i0 = highlightDivider;
            return this;
        }

        public StartEndTimePickerBuilder setDividerColor(@ColorInt int dividerColor) {
            options.f0 = dividerColor;
            return this;
        }

        /**
         * 设置起始时间和终止时间的跨度
         * 在 1900 - 2100
         */
        public StartEndTimePickerBuilder setRangeDates(Calendar startDate, Calendar endDate) {
            options.v = startDate;
            options.w = endDate;
            return this;
        }

        public StartEndTimePickerBuilder setTextSize(int textSize) {
            options.Z = textSize;
            return this;
        }

        public StartEndTimePickerBuilder setSubmitTextColor(int textColorConfirm) {
            options.U = textColorConfirm;
            return this;
        }

    }
}
