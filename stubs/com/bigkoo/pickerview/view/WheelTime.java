// Stand-in for Android-PickerView (com.bigkoo.pickerview): a small replacement on Android's NumberPicker.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.listener.ISelectTimeCallback;
import com.contrarywind.view.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * Drives six wheels (year, month, day, hour, minute, second) inside a view: the wheels with the
 * ids year, month, day, hour, min and second, or else the view's first six WheelViews in order.
 * The type flags hide wheels. Years, months and days keep inside the range; the days follow the
 * month's length. {@link #getTime()} gives the choice in {@link #dateFormat}.
 * Lunar dates are not offered: the Gregorian calendar is always shown.
 */
public class WheelTime {
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};

    private final WheelView[] wheels = new WheelView[6];
    private final int[] low = new int[6];
    private boolean lunar;
    private int startYear = 1900;
    private int endYear = 2100;
    private int startMonth = 1;
    private int endMonth = 12;
    private int startDay = 1;
    private int endDay = 31;
    private ISelectTimeCallback selectChangeCallback;

    public WheelTime(View view, boolean[] type, int gravity, int textSize) {
        Context c = view.getContext();
        List<WheelView> found = new ArrayList<>();
        collect(view, found);
        for (int i = 0; i < 6; i++) {
            int id = c.getResources().getIdentifier(IDS[i], "id", c.getPackageName());
            View byId = id != 0 ? view.findViewById(id) : null;
            wheels[i] = byId instanceof WheelView ? (WheelView) byId : found.get(i);
            wheels[i].setGravity(gravity);
            wheels[i].setTextSize(textSize);
            wheels[i].setVisibility(type != null && i < type.length && type[i] ? View.VISIBLE : View.GONE);
            final int wheel = i;
            wheels[i].setOnItemSelectedListener(index -> onWheelMoved(wheel));
        }
        low[3] = 0;
        low[4] = 0;
        low[5] = 0;
        wheels[3].setAdapter(new NumericWheelAdapter(0, 23));
        wheels[4].setAdapter(new NumericWheelAdapter(0, 59));
        wheels[5].setAdapter(new NumericWheelAdapter(0, 59));
    }

    private static void collect(View v, List<WheelView> out) {
        if (v instanceof WheelView) {
            out.add((WheelView) v);
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /**
     * The flag is only stored and nothing reads it, so the wheels keep showing Gregorian dates,
     * unlike the library's WheelTime, where true switches the wheels to Chinese lunar dates.
     */
    public void setLunarMode(boolean isLunarCalendar) {
        lunar = isLunarCalendar;
    }

    public void setStartYear(int year) {
        startYear = year;
    }

    public void setEndYear(int year) {
        endYear = year;
    }

    /** The first and last selectable day; a null end keeps the current bound. */
    public void setRangDate(Calendar startDate, Calendar endDate) {
        if (startDate != null) {
            startYear = startDate.get(Calendar.YEAR);
            startMonth = startDate.get(Calendar.MONTH) + 1;
            startDay = startDate.get(Calendar.DAY_OF_MONTH);
        }
        if (endDate != null) {
            endYear = endDate.get(Calendar.YEAR);
            endMonth = endDate.get(Calendar.MONTH) + 1;
            endDay = endDate.get(Calendar.DAY_OF_MONTH);
        }
    }

    /** Selects a time; month is 0-based as in Calendar. A date outside the range moves into it. */
    public void setPicker(int year, int month, int day, int h, int m, int s) {
        int y = clamp(year, startYear, endYear);
        low[0] = startYear;
        wheels[0].setAdapter(new NumericWheelAdapter(startYear, endYear));
        wheels[0].setCurrentItem(y - startYear);
        fillMonths(month + 1);
        fillDays(day);
        wheels[3].setCurrentItem(h);
        wheels[4].setCurrentItem(m);
        wheels[5].setCurrentItem(s);
    }

    private void fillMonths(int wanted) {
        int y = value(0);
        int lo = y == startYear ? startMonth : 1;
        int hi = y == endYear ? endMonth : 12;
        low[1] = lo;
        wheels[1].setAdapter(new NumericWheelAdapter(lo, hi));
        wheels[1].setCurrentItem(clamp(wanted, lo, hi) - lo);
    }

    private void fillDays(int wanted) {
        int y = value(0);
        int mo = value(1);
        int lo = y == startYear && mo == startMonth ? startDay : 1;
        int hi = new GregorianCalendar(y, mo - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        if (y == endYear && mo == endMonth) {
            hi = Math.min(hi, endDay);
        }
        low[2] = lo;
        wheels[2].setAdapter(new NumericWheelAdapter(lo, hi));
        wheels[2].setCurrentItem(clamp(wanted, lo, hi) - lo);
    }

    private void onWheelMoved(int wheel) {
        if (wheel == 0) {
            int day = value(2);
            fillMonths(value(1));
            fillDays(day);
        } else if (wheel == 1) {
            fillDays(value(2));
        }
        if (selectChangeCallback != null) {
            selectChangeCallback.onTimeSelectChanged();
        }
    }

    private int value(int wheel) {
        return low[wheel] + wheels[wheel].getCurrentItem();
    }

    private static int clamp(int v, int lo, int hi) {
        return Math.max(lo, Math.min(v, hi));
    }

    /** The chosen time as yyyy-MM-dd HH:mm:ss. */
    public String getTime() {
        return String.format(Locale.US, "%04d-%02d-%02d %02d:%02d:%02d",
                value(0), value(1), value(2), value(3), value(4), value(5));
    }

    public void setSelectChangeCallback(ISelectTimeCallback callback) {
        selectChangeCallback = callback;
    }

    /** Unit labels of the six wheels; null leaves a wheel without one. */
    public void setLabels(String year, String month, String day, String hours, String minutes, String seconds) {
        String[] labels = {year, month, day, hours, minutes, seconds};
        for (int i = 0; i < 6; i++) {
            if (labels[i] != null) {
                wheels[i].setLabel(labels[i]);
            }
        }
    }

    public void setTextXOffset(int year, int month, int day, int hours, int minutes, int seconds) {
        int[] offsets = {year, month, day, hours, minutes, seconds};
        for (int i = 0; i < 6; i++) {
            wheels[i].setTextXOffset(offsets[i]);
        }
    }

    public void setItemsVisible(int count) {
        for (WheelView w : wheels) {
            w.setItemsVisibleCount(count);
        }
    }

    public void setAlphaGradient(boolean value) {
        for (WheelView w : wheels) {
            w.setAlphaGradient(value);
        }
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView w : wheels) {
            w.setCyclic(cyclic);
        }
    }

    public void setDividerColor(int color) {
        for (WheelView w : wheels) {
            w.setDividerColor(color);
        }
    }

    public void setDividerType(WheelView.DividerType type) {
        for (WheelView w : wheels) {
            w.setDividerType(type);
        }
    }

    public void setLineSpacingMultiplier(float multiplier) {
        for (WheelView w : wheels) {
            w.setLineSpacingMultiplier(multiplier);
        }
    }

    public void setTextColorOut(int color) {
        for (WheelView w : wheels) {
            w.setTextColorOut(color);
        }
    }

    public void setTextColorCenter(int color) {
        for (WheelView w : wheels) {
            w.setTextColorCenter(color);
        }
    }

    public void isCenterLabel(boolean value) {
        for (WheelView w : wheels) {
            w.isCenterLabel(value);
        }
    }
}
