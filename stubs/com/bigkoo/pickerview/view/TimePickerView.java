// Stand-in for Android-PickerView (com.bigkoo.pickerview): a small replacement on Android's NumberPicker.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.text.ParseException;
import java.util.Calendar;

/** Picks a date and time on up to six wheels (see {@link WheelTime}); confirm reports it. */
public class TimePickerView extends BasePickerView implements View.OnClickListener {
    private final WheelTime wheelTime;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        mPickerOptions = pickerOptions;
        setDialogOutSideCancelable();
        initViews();
        initAnim();
        initEvents();
        PickerLayout layout = new PickerLayout(pickerOptions, 6, this);
        wheelTime = new WheelTime(layout.wheelRow, pickerOptions.type, pickerOptions.textGravity, pickerOptions.textSizeContent);
        wheelTime.setLunarMode(pickerOptions.isLunarCalendar);
        if (pickerOptions.startYear != 0 && pickerOptions.endYear != 0 && pickerOptions.startYear <= pickerOptions.endYear) {
            wheelTime.setStartYear(pickerOptions.startYear);
            wheelTime.setEndYear(pickerOptions.endYear);
        }
        if (pickerOptions.startDate != null && pickerOptions.endDate != null
                && pickerOptions.startDate.getTimeInMillis() > pickerOptions.endDate.getTimeInMillis()) {
            throw new IllegalArgumentException("startDate can't be later than endDate");
        }
        wheelTime.setRangDate(pickerOptions.startDate, pickerOptions.endDate);
        setTime();
        wheelTime.setLabels(pickerOptions.label_year, pickerOptions.label_month, pickerOptions.label_day,
                pickerOptions.label_hours, pickerOptions.label_minutes, pickerOptions.label_seconds);
        wheelTime.setTextXOffset(pickerOptions.x_offset_year, pickerOptions.x_offset_month, pickerOptions.x_offset_day,
                pickerOptions.x_offset_hours, pickerOptions.x_offset_minutes, pickerOptions.x_offset_seconds);
        wheelTime.setItemsVisible(pickerOptions.itemsVisibleCount);
        wheelTime.setAlphaGradient(pickerOptions.isAlphaGradient);
        wheelTime.setCyclic(pickerOptions.cyclic);
        wheelTime.setDividerColor(pickerOptions.dividerColor);
        wheelTime.setDividerType(pickerOptions.dividerType);
        wheelTime.setLineSpacingMultiplier(pickerOptions.lineSpacingMultiplier);
        wheelTime.setTextColorOut(pickerOptions.textColorOut);
        wheelTime.setTextColorCenter(pickerOptions.textColorCenter);
        wheelTime.isCenterLabel(pickerOptions.isCenterLabel);
        contentContainer.addView(layout.panel);
        setOutSideCancelable(pickerOptions.cancelable);
    }

    /** Moves the wheels to this time (now when null). */
    public void setDate(Calendar date) {
        mPickerOptions.date = date;
        setTime();
    }

    private void setTime() {
        Calendar c = mPickerOptions.date != null ? mPickerOptions.date : Calendar.getInstance();
        wheelTime.setPicker(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
    }

    @Override
    public void onClick(View v) {
        if (PickerLayout.TAG_SUBMIT.equals(v.getTag())) {
            if (mPickerOptions.timeSelectListener != null) {
                try {
                    mPickerOptions.timeSelectListener.onTimeSelect(WheelTime.dateFormat.parse(wheelTime.getTime()), clickView);
                } catch (ParseException e) {
                    // A date that fails to parse throws here, while the library prints the stack
                    // trace and does not call the listener.
                    throw new IllegalStateException(e);
                }
            }
        } else if (mPickerOptions.cancelListener != null) {
            mPickerOptions.cancelListener.onClick(v);
        }
        dismiss();
    }

    @Override
    public boolean isDialog() {
        return mPickerOptions.isDialog;
    }
}
