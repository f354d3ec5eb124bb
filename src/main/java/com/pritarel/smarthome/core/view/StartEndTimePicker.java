/*
 * Shows two sets of time wheels in one picker, one for the start of a range and one for its end,
 * both configured from a single shared PickerOptions. The builder collects the options and creates
 * the picker. The constructor inflates the layout and builds each wheel set through createPicker,
 * which validates the range, applies it, normalizes the shared selected date and sets the starting
 * position. Each wheel change reports both parsed times through onRangeChanged, and the submit
 * button reports them through onRangeSelected. Either top-bar button then dismisses the picker.
 */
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

public class StartEndTimePicker extends BasePickerView implements View.OnClickListener{

    /**
     * These tags are set on the confirm and cancel buttons in initView, and onClick compares
     * against them to choose the action.
     */
    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";

    /**
     * Both are assigned once in initView. The change callback, submitRange and the date setters
     * all read both of them.
     */
    private WheelTime startPicker;
    private WheelTime endPicker;
    private ViewGroup startContainer;
    private ViewGroup endContainer;

    /**
     * May be null. In that case the wheels get no change callback and submitRange does nothing.
     */
    private OnTimeRangeListener rangeListener;

    /**
     * Options must already hold the context, because the base constructor and initView both read
     * options.context. Setting e before initView is required since every later step reads it.
     */
    public StartEndTimePicker(com.bigkoo.pickerview.configure.PickerOptions options, OnTimeRangeListener rangeListener) {
        super(options.context);
        this.mPickerOptions = options;
        this.rangeListener = rangeListener;
        initView(options.context);
    }

    /**
     * Clamps the shared selected date to the configured bounds by rewriting mPickerOptions.date.
     * With both bounds set, a null date or one outside them becomes startDate: for a range of
     * 10:00 to 18:00, a selection of 20:00 becomes 10:00, while 12:00 stays. With only one bound,
     * the date is replaced by that bound whatever it was. With no bounds, it is left alone.
     */
    private void normalizeSelectedDate() {
        if (mPickerOptions.startDate != null && mPickerOptions.endDate != null) {
            if (mPickerOptions.date == null) {
                mPickerOptions.date = mPickerOptions.startDate;
            } else if (mPickerOptions.date.getTimeInMillis() < mPickerOptions.startDate.getTimeInMillis()) {
                mPickerOptions.date = mPickerOptions.startDate;
            } else if (mPickerOptions.date.getTimeInMillis() > mPickerOptions.endDate.getTimeInMillis()) {
                mPickerOptions.date = mPickerOptions.startDate;
            }
        } else if (mPickerOptions.startDate != null) {
            mPickerOptions.date = mPickerOptions.startDate;
        } else if (mPickerOptions.endDate != null) {
            mPickerOptions.date = mPickerOptions.endDate;
        }
    }

    /**
     * Builds the top bar and both wheel sets. An empty confirm or cancel text falls back to a
     * string resource, and an empty title falls back to an empty string.
     */
    private void initView(Context context) {
        // The base-class setup runs first because the inflation below attaches into
        // contentContainer.
        setDialogOutSideCancelable();
        initViews();
        initAnim();

        LayoutInflater.from(context).inflate(R.layout.pickerview_start_end_time, contentContainer);
        startContainer = (ViewGroup) findViewById(R.id.fl_start_time);
        endContainer = (ViewGroup) findViewById(R.id.fl_end_time);
        TextView btnSubmit = (TextView) findViewById(R.id.tvTitle);
        RelativeLayout btnCancel = (RelativeLayout) findViewById(R.id.rv_topbar);
        Button btFinish = (Button) findViewById(R.id.btnSubmit);
        Button btnBack = (Button) findViewById(R.id.btnCancel);
        btnBack.setTag(TAG_CANCEL);

        btFinish.setTag(TAG_SUBMIT);

        btFinish.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btFinish.setText(TextUtils.isEmpty(mPickerOptions.textContentConfirm) ? context.getResources().getString(R.string.pickerview_submit) : mPickerOptions.textContentConfirm);
        btnBack.setText(TextUtils.isEmpty(mPickerOptions.textContentCancel) ? context.getResources().getString(R.string.pickerview_cancel) : mPickerOptions.textContentCancel);
        btnSubmit.setText(TextUtils.isEmpty(mPickerOptions.textContentTitle) ? "" : mPickerOptions.textContentTitle);

        btFinish.setTextColor(mPickerOptions.textColorConfirm);
        btnBack.setTextColor(mPickerOptions.textColorCancel);
        btnSubmit.setTextColor(mPickerOptions.textColorTitle);

        btnCancel.setBackgroundColor(mPickerOptions.bgColorTitle);
        btFinish.setTextSize(mPickerOptions.textSizeSubmitCancel);
        btnBack.setTextSize(mPickerOptions.textSizeSubmitCancel);
        btnSubmit.setTextSize(mPickerOptions.textSizeTitle);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Each wheel set gets its own inflated copy of the same layout. Inflating with
        // attachToRoot false keeps the copy detached, so it can be added to its own frame.
        LinearLayout startTimeView = (LinearLayout) inflater.inflate(
                R.layout.pickerview_start_end_time_base, contentContainer, false);
        LinearLayout endTimeView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pickerview_start_end_time_base, contentContainer, false);
        startContainer.addView(startTimeView);
        endContainer.addView(endTimeView);

        // Start is built before end, and both share mPickerOptions. Any date normalization done
        // while building the start wheels is therefore already in place for the end wheels.
        startPicker = createPicker(startTimeView);
        endPicker = createPicker(endTimeView);
    }
    /**
     * Creates one wheel set from the shared options in this order: change callback, year bounds,
     * date range, starting position, then visual settings. The range is applied before
     * initDefaultDate so that the starting position uses the normalized date.
     */
    private WheelTime createPicker(LinearLayout timerPickerView) {
        WheelTime wheelTime = new WheelTime(timerPickerView, mPickerOptions.type, mPickerOptions.textGravity, mPickerOptions.textSizeContent);
        if (rangeListener != null) {
            // Fires when this wheel set changes, but always reads both sets, so the listener gets
            // the full current range whichever side moved. If either text fails to parse, the
            // error is printed and the listener is skipped.
            wheelTime.setSelectChangeCallback(new com.bigkoo.pickerview.listener.ISelectTimeCallback() {
                @Override
                public void onTimeSelectChanged() {
                    try {
                        Date startDate = WheelTime.dateFormat.parse(startPicker.getTime());
                        Date endDate = WheelTime.dateFormat.parse(endPicker.getTime());
                        rangeListener.onRangeChanged(startDate, endDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        wheelTime.setLunarMode(mPickerOptions.isLunarCalendar);

        // Year bounds apply only when both are nonzero and in order. For example, 2000 and 2030
        // are applied, while 2030 and 2000, or any zero, leave the wheel's own years in place.
        if (mPickerOptions.startYear != 0 && mPickerOptions.endYear != 0
                && mPickerOptions.startYear <= mPickerOptions.endYear) {
            applyTextOffset(wheelTime);
        }
        // 设置日期范围
        if (mPickerOptions.startDate != null && mPickerOptions.endDate != null) {
            if (mPickerOptions.startDate.getTimeInMillis() > mPickerOptions.endDate.getTimeInMillis()) {
                throw new IllegalArgumentException("startDate can't be later than endDate");
            } else {
                applyDateRange(wheelTime);
            }
        } else if (mPickerOptions.startDate != null) {
            int startYear = mPickerOptions.startDate.get(Calendar.YEAR);
            if (startYear < 1900) {
                throw new IllegalArgumentException("The startDate can not as early as 1900");
            } else {
                applyDateRange(wheelTime);
            }
        } else if (mPickerOptions.endDate != null) {
            int endYear = mPickerOptions.endDate.get(Calendar.YEAR);
            if (endYear > 2100) {
                throw new IllegalArgumentException("The endDate should not be later than 2100");
            } else {
                applyDateRange(wheelTime);
            }
        } else {
            // With no bounds, the wheel still gets the pair of nulls, and normalizeSelectedDate
            // leaves the date unchanged.
            applyDateRange(wheelTime);
        }
        initDefaultDate(wheelTime);
        // Label order follows setLabels; the next call uses the values from setTextXOffset.
        wheelTime.setLabels(mPickerOptions.label_year, mPickerOptions.label_month, mPickerOptions.label_day,
                mPickerOptions.label_hours, mPickerOptions.label_minutes, mPickerOptions.label_seconds);
        wheelTime.setTextXOffset(mPickerOptions.x_offset_year, mPickerOptions.x_offset_month, mPickerOptions.x_offset_day,
                mPickerOptions.x_offset_hours, mPickerOptions.x_offset_minutes, mPickerOptions.x_offset_seconds);
        wheelTime.setItemsVisible(mPickerOptions.itemsVisibleCount);
        wheelTime.setAlphaGradient(mPickerOptions.isAlphaGradient);
        // This setting applies to the whole picker, so it runs once per wheel set with the same
        // value.
        setOutSideCancelable(mPickerOptions.cancelable);
        wheelTime.setCyclic(mPickerOptions.cyclic);
        wheelTime.setDividerColor(mPickerOptions.dividerColor);
        wheelTime.setDividerType(mPickerOptions.dividerType);
        wheelTime.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
        wheelTime.setTextColorOut(mPickerOptions.textColorOut);
        wheelTime.setTextColorCenter(mPickerOptions.textColorCenter);
        wheelTime.isCenterLabel(mPickerOptions.isCenterLabel);
        return wheelTime;
    }

    /**
     * Passes the bounds, which may be null, to the wheel, then clamps the shared selected date to
     * them.
     */
    private void applyDateRange(WheelTime wheelTime) {
        wheelTime.setRangDate(mPickerOptions.startDate, mPickerOptions.endDate);
        normalizeSelectedDate();
    }

    /**
     * Sets the wheel's first and last year from the options.
     */
    private void applyTextOffset(WheelTime wheelTime) {
        wheelTime.setStartYear(mPickerOptions.startYear);
        wheelTime.setEndYear(mPickerOptions.endYear);
    }

    /***
     * 设置默认日期
     */
    private void initDefaultDate(WheelTime wheelTime) {
        Calendar calendar = Calendar.getInstance();
        int year, month, day, hours, minute, seconds;
        if (mPickerOptions.date == null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hours = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            seconds = calendar.get(Calendar.SECOND);
        } else {
            year = mPickerOptions.date.get(Calendar.YEAR);
            month = mPickerOptions.date.get(Calendar.MONTH);
            day = mPickerOptions.date.get(Calendar.DAY_OF_MONTH);
            hours = mPickerOptions.date.get(Calendar.HOUR_OF_DAY);
            minute = mPickerOptions.date.get(Calendar.MINUTE);
            seconds = mPickerOptions.date.get(Calendar.SECOND);
        }
        wheelTime.setPicker(year, month, day, hours, minute, seconds);
    }

    /**
     * Copies the caller's instant into a fresh default Calendar. The fields are then read in the
     * default time zone, and the argument's own fields are not modified. Only the wheel position
     * changes, not the configured range.
     */
    private void setPickerDate(WheelTime wheelTime, Calendar pickerDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(pickerDate.getTimeInMillis());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int seconds = calendar.get(Calendar.SECOND);
        wheelTime.setPicker(year, month, day, hours, minute, seconds);
    }

    /**
     * Parses the current text of both wheel sets back into Dates and reports them as the chosen
     * range. Nothing here checks that start comes before end. A parse failure is printed and the
     * listener is not called, and a null listener makes this a no-op.
     */
    public void submitRange() {
        if (rangeListener != null) {
            try {
                Date startDate = WheelTime.dateFormat.parse(startPicker.getTime());
                Date endDate = WheelTime.dateFormat.parse(endPicker.getTime());
                rangeListener.onRangeSelected(startDate, endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Moves only the end wheels. The start wheels and the configured range stay as they are.
     */
    public void setEndDate(Calendar pickeDate) {
        setPickerDate(endPicker, pickeDate);
    }

    /**
     * Moves only the start wheels. The end wheels and the configured range stay as they are.
     */
    public void setStartDate(Calendar pickeDate) {
        setPickerDate(startPicker, pickeDate);
    }

    @Override
    public void onClick(View v) {
        // Both buttons carry a String tag from initView. Submit reports the range, cancel calls
        // the optional cancel listener, and both paths end in dismiss.
        String btinfo = (String) v.getTag();
        if (btinfo.equals(TAG_SUBMIT)) {
            submitRange();
        } else if (btinfo.equals(TAG_CANCEL)) {
            if (mPickerOptions.cancelListener != null) {
                mPickerOptions.cancelListener.onClick(v);
            }
        }
        dismiss();
    }

    /**
     * onRangeChanged fires on every wheel change, and onRangeSelected only on submit. Both receive
     * the start first and then the end, as parsed from the wheels.
     */
    public interface OnTimeRangeListener {
        void onRangeChanged(Date startDate, Date endDate);
        void onRangeSelected(Date startDate, Date endDate);
    }

    /**
     * Collects settings into one PickerOptions and a range listener. Each call to build passes
     * that same options object to the new picker, so pickers from one builder share it and may
     * change its selected date.
     */
    public static class StartEndTimePickerBuilder {
        private com.bigkoo.pickerview.configure.PickerOptions options;
        private OnTimeRangeListener rangeListener;

        public StartEndTimePickerBuilder(Context context){
            options = new com.bigkoo.pickerview.configure.PickerOptions(2);
            options.context = context;
        }

        public StartEndTimePickerBuilder setSubmitText(String textContentConfirm) {
            options.textContentConfirm = textContentConfirm;
            return this;
        }


        public StartEndTimePickerBuilder setItemBgColor(@ColorInt int bg) {
            options.bgColorWheel = bg;
            return this;
        }


        public StartEndTimePickerBuilder setCenterTextColor(@ColorInt int textColorCenter) {
            options.textColorCenter = textColorCenter;
            return this;
        }

        /**
         * Starts from the current time and replaces the given fields. The month is zero-based, and
         * the millisecond field keeps its current value. It writes the same field as
         * setSelectedDate, so whichever is called last wins.
         */
        public StartEndTimePickerBuilder setDefaultDate(int defaultYear,int defaultMonth,int defaultDay,int defaultHour,int defaultMinute,int defaultSecond) {
            Calendar defaultDate = Calendar.getInstance();
            defaultDate.set(defaultYear, defaultMonth, defaultDay, defaultHour, defaultMinute, defaultSecond);
            options.date = defaultDate;
            return this;
        }

        public StartEndTimePickerBuilder setRangeListener(OnTimeRangeListener rangeListener) {
            this.rangeListener = rangeListener;
            return this;
        }

        public StartEndTimePickerBuilder setTopBarColor(int color){
            options.bgColorTitle = color;
            return this;
        }

        public StartEndTimePickerBuilder setTitleTextColor(int textColor){
            options.textColorTitle = textColor;
            return this;
        }

        public StartEndTimePickerBuilder setTitleTextSize(int textSize){
            options.textSizeTitle = textSize;
            return this;
        }


        public StartEndTimePickerBuilder setTitleText(String text){
            options.textContentTitle = text;
            return this;
        }

        /**
         * The array is passed unchanged to each WheelTime constructor as its column type.
         */
        public StartEndTimePickerBuilder setTypeFlags(boolean[] flags){
            options.type = flags;
            return this;
        }

        /**
         * Called from onClick when the cancel button is pressed, before the picker dismisses.
         */
        public StartEndTimePickerBuilder setCancelListener(View.OnClickListener listener) {
            options.cancelListener = listener;
            return this;
        }


        /**
         * The range is validated inside createPicker during construction, so invalid bounds make
         * build throw IllegalArgumentException.
         */
        public StartEndTimePicker build() {
            return new StartEndTimePicker(options, rangeListener);
        }

        public StartEndTimePickerBuilder setCyclic(boolean cyclic) {
            options.cyclic = cyclic;
            return this;
        }

        public StartEndTimePickerBuilder setCenterLabel(boolean isCenterLabel) {
            options.isCenterLabel = isCenterLabel;
            return this;
        }

        public StartEndTimePickerBuilder setLunarMode(boolean isLunarMode) {
            options.isLunarCalendar = isLunarMode;
            return this;
        }

        public StartEndTimePickerBuilder setHighlightEnabled(boolean highlight) {
            options.isDialog = highlight;
            return this;
        }

        /**
         * Deprecated use setDividerColor
         */
        @Deprecated
        public StartEndTimePickerBuilder setLabelColor(int dividerColor) {
            options.outSideColor = dividerColor;
            return this;
        }

        public StartEndTimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
            options.lineSpacingMultiplier = lineSpacingMultiplier;
            return this;
        }

        /**
         * The integer is widened to the multiplier, so 2 becomes 2.0.
         */
        public StartEndTimePickerBuilder setLineSpacing(int lineSpacing) {
            options.lineSpacingMultiplier = lineSpacing;
            return this;
        }

        public StartEndTimePickerBuilder setCancelTextColor(int textColorCancel) {
            options.textColorCancel = textColorCancel;
            return this;
        }

        public StartEndTimePickerBuilder setCancelText(String textContentCancel) {
            options.textContentCancel = textContentCancel;
            return this;
        }


        public StartEndTimePickerBuilder setTextGravity(int gravity) {
            options.textGravity = gravity;
            return this;
        }


        /**
         * 设置选中时间
         */
        public StartEndTimePickerBuilder setSelectedDate(Calendar date) {
            // Stored by reference. normalizeSelectedDate may later replace options.date with
            // another Calendar, but it never changes the fields of this one.
            options.date = date;
            return this;
        }

        /**
         * 设置DecorView
         */
        public StartEndTimePickerBuilder setDecorView(ViewGroup decorView) {
            options.decorView = decorView;
            return this;
        }

        public StartEndTimePickerBuilder setDividerTextColor(@ColorInt int dividerTextColor) {
            options.dividerColor = dividerTextColor;
            return this;
        }

        public StartEndTimePickerBuilder setDividerType(WheelView.DividerType dividerType) {
            options.dividerType = dividerType;
            return this;
        }

        public StartEndTimePickerBuilder setItemsVisibleCount(int count) {
            options.itemsVisibleCount = count;
            return this;
        }

        /**
         * Gives all six columns the same offset, which createPicker then passes to setTextXOffset.
         */
        public StartEndTimePickerBuilder setTextXOffset(int textXOffset) {
            options.x_offset_year = textXOffset;
            options.x_offset_month = textXOffset;
            options.x_offset_day = textXOffset;
            options.x_offset_hours = textXOffset;
            options.x_offset_minutes = textXOffset;
            options.x_offset_seconds = textXOffset;
            return this;
        }

        /**
         * The arguments map, in order, to the year, month, day, hours, minutes and seconds labels.
         */
        public StartEndTimePickerBuilder setLabels(String label1, String label2, String label3, String label4, String label5, String label6) {
            options.label_year = label1;
            options.label_month = label2;
            options.label_day = label3;
            options.label_hours = label4;
            options.label_minutes = label5;
            options.label_seconds = label6;
            return this;
        }

        public StartEndTimePickerBuilder setTimeSelectChangeListener(int selectMode, com.bigkoo.pickerview.listener.CustomListener timeSelectChangeListener) {
            options.layoutRes = selectMode;
            options.customListener = timeSelectChangeListener;
            return this;
        }

        public StartEndTimePickerBuilder setItemTextSize(float itemTextSize) {
            // The cast truncates, so 15.7 becomes 15.
            this.options.textSizeContent = (int) itemTextSize;
            return this;
        }

        public StartEndTimePickerBuilder setOutsideCancelable(boolean cancelable) {
            options.cancelable = cancelable;
            return this;
        }

        public StartEndTimePickerBuilder setHighlightDivider(boolean highlightDivider) {
            options.cancelable = highlightDivider;
            return this;
        }

        public StartEndTimePickerBuilder setDividerColor(@ColorInt int dividerColor) {
            options.dividerColor = dividerColor;
            return this;
        }

        /**
         * 设置起始时间和终止时间的跨度
         * 在 1900 - 2100
         */
        public StartEndTimePickerBuilder setRangeDates(Calendar startDate, Calendar endDate) {
            // Both are stored by reference and are checked only when build runs createPicker.
            // Either bound may be null.
            options.startDate = startDate;
            options.endDate = endDate;
            return this;
        }

        /**
         * Sets the text size of both the confirm and cancel buttons.
         */
        public StartEndTimePickerBuilder setTextSize(int textSize) {
            options.textSizeSubmitCancel = textSize;
            return this;
        }

        public StartEndTimePickerBuilder setSubmitTextColor(int textColorConfirm) {
            options.textColorConfirm = textColorConfirm;
            return this;
        }

    }
}
