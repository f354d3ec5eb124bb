/*
 * Formats, parses and shifts date and time texts with SimpleDateFormat in the default locale and
 * time zone. A new formatter is built on every call, so no formatter is shared between threads.
 * Parse failures become -1 millis or a null Date instead of exceptions. isExpired, getDiffSeconds
 * and addDays all read their texts through parseTimeMillis. Clock times "HH:mm" are handled as
 * minutes of the day, and counts of seconds are shown as "HH:mm:ss".
 */
package com.pritarel.smarthome.core.commons.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date and time formatting and arithmetic on the phone's time zone.
 */
public class DateUtils {

    /**
     * Pattern letters follow SimpleDateFormat, and names such as months come out in the default
     * locale.
     */
    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatNow(String pattern) {
        return formatDate(new Date(), pattern);
    }

    /**
     * Milliseconds of a time text in the given pattern; -1 when it does not parse.
     */
    public static long parseTimeMillis(String time, String pattern) {
        try {
            // A null time or pattern surfaces as a NullPointerException. It is caught together
            // with ParseException, so both give -1.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Milliseconds since the epoch, which are the same in UTC and every zone.
     */
    public static long getUtcTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * The phone's offset from UTC, e.g. "GMT+08:00".
     */
    public static String getUtcTimeZoneOffset() {
        // getOffset at the current instant includes daylight saving, so the text can change across
        // the year. Dividing by 60000 turns millis into minutes. For example, -210 minutes gives
        // sign '-', then 210 gives 03 and 30, so "GMT-03:30".
        int offsetMinutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        char sign = offsetMinutes < 0 ? '-' : '+';
        // The sign is taken before abs so that hours and minutes print without a minus of their
        // own.
        offsetMinutes = Math.abs(offsetMinutes);
        // Locale.US keeps ASCII digits whatever the phone's language is.
        return String.format(Locale.US, "GMT%c%02d:%02d", sign, offsetMinutes / 60, offsetMinutes % 60);
    }

    public static String getTimeZone() {
        return getUtcTimeZoneOffset();
    }

    /**
     * The clock time "HH:mm" that lies the given minutes after a clock time "HH:mm", wrapping at
     * midnight; e.g. "23:30" and 45 give "00:15".
     */
    public static String getTimeAfterMinutes(String time, float minutes) {
        String[] parts = time.split(":");
        // The cast drops fractional minutes, so 45.9 adds 45. Any part after the second ':' is
        // ignored.
        int total = Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim()) + (int) minutes;
        // Adding 1440 after the first modulo turns a negative remainder into the same time of day.
        // For example, "00:10" and -20 give -10, then (-10 % 1440 + 1440) % 1440 = 1430, which is
        // "23:50".
        total = ((total % 1440) + 1440) % 1440;
        return String.format(Locale.US, "%02d:%02d", total / 60, total % 60);
    }

    /**
     * True when the time "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd") has passed, or does not parse.
     */
    public static boolean isExpired(String time) {
        // The full pattern is tried first. A text holding only a date fails it and is then read as
        // the start of that day in the default zone.
        long millis = parseTimeMillis(time, "yyyy-MM-dd HH:mm:ss");
        if (millis < 0) {
            millis = parseTimeMillis(time, "yyyy-MM-dd");
        }
        return millis < 0 || millis < System.currentTimeMillis();
    }

    /**
     * The date of a time text in the given pattern; null when it does not parse.
     */
    public static Date parseDate(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /**
     * Seconds from the second time to the first (negative when the first is earlier), both in
     * the given pattern.
     */
    public static long getDiffSeconds(String time, String otherTime, String pattern) {
        // Integer division truncates toward zero, so 1.9 s apart gives 1 and -1.9 s gives -1.
        return (parseTimeMillis(time, pattern) - parseTimeMillis(otherTime, pattern)) / 1000;
    }

    /**
     * The time text moved by the given number of days, in the same pattern.
     */
    public static String addDays(String time, String pattern, int days) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls over months and years and keeps the wall-clock time across
        // daylight-saving changes. For example, one day after the 31st is the 1st of the next
        // month.
        calendar.setTimeInMillis(parseTimeMillis(time, pattern));
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return formatDate(calendar.getTime(), pattern);
    }

    /**
     * The date of the millis, cut to what the pattern shows (e.g. the day for "yyyy-MM-dd").
     */
    public static Date getDateFromMillis(long millis, String pattern) {
        // Formatting and then parsing drops every field the pattern omits. With "yyyy-MM-dd" the
        // result is midnight of that day in the default zone.
        return parseDate(formatMillis(millis, pattern), pattern);
    }

    public static String formatMillis(long millis, String pattern) {
        return formatDate(new Date(millis), pattern);
    }

    /**
     * True when the text is a date in exactly the given pattern.
     */
    public static boolean isValidDate(String time, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        // Non-lenient parsing rejects out-of-range fields, such as month 13, instead of rolling
        // them into the next year.
        format.setLenient(false);
        try {
            // Formatting the parsed date again and comparing it with the input also rejects texts
            // the parser accepts but that differ in form. Examples are a month written as 1
            // instead of 01, or trailing characters, which parse(String) leaves unread.
            return time != null && format.format(format.parse(time)).equals(time);
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Every day of the current month, first to last, in the given pattern.
     */
    public static List<String> getDaysOfCurrentMonth(String pattern) {
        List<String> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // getActualMaximum gives the length of the current month, e.g. 29 for a leap-year
        // February. Only the day is then set, so every entry keeps the current time of day.
        int count = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= count; day++) {
            calendar.set(Calendar.DAY_OF_MONTH, day);
            days.add(formatDate(calendar.getTime(), pattern));
        }
        return days;
    }

    /**
     * A count of seconds as "HH:mm:ss", e.g. 3725 gives "01:02:05".
     */
    public static String formatSecondsToTime(int seconds) {
        // Hours do not wrap at 24, so 90000 gives "25:00:00".
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
