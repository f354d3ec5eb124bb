/*
 * Static helpers for schedule screens: clock-time range and overlap checks, weekday-set
 * conversions, duration and clock formatting, and end-time arithmetic. A weekday set has three
 * forms. One is a "&"-joined string of day numbers 1–7. Another is a seven-element 0/1 array where
 * index d-1 stands for day d. The third is an int mask where bit d-1 stands for day d.
 * parseWeekBits and weekBitsToString move between string and array, while reversedBitsToValue and
 * toWeekBits move between array and mask. No state is shared; the time checks build their values
 * from the current clock, and the text builders read resources from the application singleton or a
 * passed Context.
 */
package com.pritarel.smarthome.core.viewmodel.base;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.Time;

import androidx.fragment.app.Fragment;

import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.StringUtils;

import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ScheduleUtils {

    /**
     * 判断某一时间点是否在某一时间段内
     * @param start_h 开始时间(时)
     * @param start_m 开始时间(分)
     * @param end_h 结束时间(时)
     * @param end_m 结束时间(分)
     * @param target_h 某一特定时间(时)
     * @param target_m 某一特定时间(分)
     * @return true : 在范围内 false : 不在范围内
     */
    public static boolean isTimeInRange(int start_h, int start_m, int end_h, int end_m, int target_h, int target_m) {
        // All three Time values take today's date and the current seconds, then have only hour and
        // minute replaced, so comparisons reduce to hour:minute on the same day.
        long time = System.currentTimeMillis();
        Time target = new Time();
        target.set(time);
        target.hour = target_h;
        target.minute = target_m;
        Time start = new Time();
        start.set(time);
        start.hour = start_h;
        start.minute = start_m;
        Time end = new Time();
        end.set(time);
        end.hour = end_h;
        end.minute = end_m;

        // Same-day range: the check is inclusive at both ends, so 3:00–5:00 accepts 3:00 and 5:00.
        if (start.before(end)) { // 正常情况 比如 3:00 - 5:00
            return !(target.before(start) || target.after(end));
        }

        // 反向,比如 5:00 - 3:00
        start.set(start.toMillis(true) - 24 * 3600 * 1000);
        boolean before = false, after2 = false;
        if (!target.before(start) && !target.after(end)) {
            before = true;
        }
        Time start2 = new Time();
        // start2 is start moved back to today, so after2 covers targets from the start hour until
        // midnight.
        start2.set(start.toMillis(true) + 24 * 3600 * 1000);
        if (!target.before(start2)) {
            after2 = true;
        }

        return before | after2;
    }


    /**
     * 判断两个时间段是否有重叠
     * @param startTime1 "HH:mm"
     * @param endTime1 "HH:mm"
     * @param startTime2 "HH:mm"
     * @param endTime2 "HH:mm"
     * @return true : 有重合 false : 无重合
     */
    public static boolean isTimeRangeOverlap(String startTime1, String endTime1, String startTime2, String endTime2) {
        // Each argument must be "H:mm"-like; a missing colon throws ArrayIndexOutOfBoundsException
        // and non-digits throw NumberFormatException.
        int startHour1 = Integer.parseInt(startTime1.split(":")[0]);
        int startMinute1 = Integer.parseInt(startTime1.split(":")[1]);

        int endHour1 = Integer.parseInt(endTime1.split(":")[0]);
        int endMinute1 = Integer.parseInt(endTime1.split(":")[1]);

        int startHour2 = Integer.parseInt(startTime2.split(":")[0]);
        int startMinute2 = Integer.parseInt(startTime2.split(":")[1]);

        int endHour2 = Integer.parseInt(endTime2.split(":")[0]);
        int endMinute2 = Integer.parseInt(endTime2.split(":")[1]);

        // Two ranges overlap when either range contains an endpoint of the other. Because
        // isTimeInRange is inclusive, 08:00–10:00 and 10:00–12:00 count as overlapping.
        return isTimeInRange(startHour1, startMinute1, endHour1, endMinute1, startHour2, startMinute2)

                ||

                isTimeInRange(startHour1, startMinute1, endHour1, endMinute1, endHour2, endMinute2)

                ||

                isTimeInRange(startHour2, startMinute2, endHour2, endMinute2, startHour1, startMinute1)

                ||

                isTimeInRange(startHour2, startMinute2, endHour2, endMinute2, endHour1, endMinute1)

                ;

    }


    /**
     * 二进制转十进制
     * @param bits (如{0,0,1,0}=2)
     */
    public static int bitsToValue(int[] bits) {
        if (bits != null && bits.length > 0) {
            // The leading "0" keeps the binary string parseable for any length. The first element
            // is the most significant bit, and elements other than 0 or 1 make parsing throw.
            StringBuilder weekStr = new StringBuilder("0");
            for (int i = 0; i < bits.length; i++) {
                weekStr.append(bits[i]);
            }
            return Integer.valueOf(weekStr.toString(), 2);
        }
        return 0;
    }

    /**
     * 二进制转十进制(低位在前)
     * @param bits (如{0,0,1,0}=4)
     */
    public static int reversedBitsToValue(int[] bits) {
        if (bits != null && bits.length > 0) {
            StringBuilder weekStr = new StringBuilder("0");
            // Walking backwards gives element i the weight 2^i, so {1,0,1,0,0,0,0} becomes 5. This
            // is the mask form used by the weekday helpers, and toWeekBits reverses it.
            for (int i = bits.length - 1; i >= 0; i--) {
                weekStr.append(bits[i]);
            }
            return Integer.valueOf(weekStr.toString(), 2);
        }
        return 0;
    }
    /**
     * 十进制转二进制(长度为7)
     * @param value 16
     * @return 0010000->{0,0,1,0,0,0,0}
     */
    public static int[] toBinaryBits7(int value) {
        // Values above 127 are clamped to all seven bits set. Output is most-significant first,
        // e.g. 16 gives "10000", which is padded to {0,0,1,0,0,0,0}.
        if (value > 127) {
            value = 127;
        }
        int[] w = new int[7];
        String b = Integer.toBinaryString(value);
        b = StringUtils.repeat("0", 7 - b.length()) + b;
        for (int i = 0; i < b.length(); i++) {
            w[i] = b.charAt(i) - '0';
        }
        return w;
    }


    /**
     * 2 -> { 0, 1, 0, 0, 0, 0, 0 }
     */
    public static int[] toWeekBits(int weekBits) {
        int[] w = new int[7];
        for (int i = 0; i < 7; i++) {
            // Least-significant bit goes to index 0, and bits above the seventh are dropped, so 2
            // gives {0,1,0,0,0,0,0}.
            int y = (weekBits >> i) & 0x01;
            w[i] = y;
        }
        return w;
    }

    /**
     * Same low-bit-first split as toWeekBits, with a caller-chosen length.
     */
    public static int[] toBits(int value, int length) {
        int[] w = new int[length];
        for (int i = 0; i < length; i++) {
            int y = (value >> i) & 0x01;
            w[i] = y;
        }
        return w;
    }


    public static <T> boolean isListEmpty(List<T> list) {
        if (list == null || list.size() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Converts seconds to whole minutes rounded up, with a floor of 1. Anything up to 60,
     * including 0, gives 1; 61 gives 2; 120 gives 2.
     */
    public static int toCeilMinutes(int time) {
        if (time <= 60) {
            return 1;
        }
        int min = time / 60;
        int mo = time % 60;
        return mo > 0 ? min + 1 : min;
    }

    /**
     * Seconds become "00:ss" below a minute, "mm:ss" below an hour, and "HH:mm:ss" otherwise. So
     * 45 gives "00:45", 125 gives "02:05" and 3725 gives "01:02:05".
     */
    public static String formatDuration(int time) {
        StringBuilder sb = new StringBuilder();
        if (time < 60) {//小于1分钟
            sb.append("00:");
            if (time < 10) {
                sb.append(MessageFormat.format("0{0}", time));
            } else {
                sb.append(MessageFormat.format("{0}", time));
            }
            return sb.toString();
        } else if (time < 3600) { //小于1小时
            int minute = time / 60;
            int second = time % 60;
            if (minute < 10) {
                sb.append(MessageFormat.format("0{0}", minute));
            } else {
                sb.append(MessageFormat.format("{0}", minute));
            }
            sb.append(":");
            if (second < 10) {
                sb.append(MessageFormat.format("0{0}", second));
            } else {
                sb.append(MessageFormat.format("{0}", second));
            }
            return sb.toString();
        } else {
            int hour = time / 3600;
            int minute = (time % 3600) / 60;
            int second = (time % 3600) % 60;
            if (hour < 10) {
                sb.append(MessageFormat.format("0{0}", hour));
            } else {
                sb.append(MessageFormat.format("{0}", hour));
            }
            sb.append(":");
            if (minute < 10) {
                sb.append(MessageFormat.format("0{0}", minute));
            } else {
                sb.append(MessageFormat.format("{0}", minute));
            }
            sb.append(":");
            if (second < 10) {
                sb.append(MessageFormat.format("0{0}", second));
            } else {
                sb.append(MessageFormat.format("{0}", second));
            }
            return sb.toString();
        }
    }


    /**
     * Same split as formatDuration, but each two-digit number is followed by a localized unit
     * string. The leading unit always appears; in longer forms a zero minute or second part is
     * left out, so 3605 gives 01, hour, 05, second.
     */
    public static String formatLocalizedDuration(Context context,int time) {
        StringBuilder sb = new StringBuilder();
        if (time < 60) {//小于1分钟
            if (time < 10) {
                sb.append(MessageFormat.format("0{0}", time));
            } else {
                sb.append(MessageFormat.format("{0}", time));
            }
            sb.append(context.getString(R.string.second));
            return sb.toString();
        } else if (time < 3600) { //小于1小时
            int minute = time / 60;
            int second = time % 60;
            if (minute < 10) {
                sb.append(MessageFormat.format("0{0}", minute));
            } else {
                sb.append(MessageFormat.format("{0}", minute));
            }
            sb.append(context.getString(R.string.minute));
            if (second < 10) {
                if(second != 0) {
                    sb.append(MessageFormat.format("0{0}", second));
                    sb.append(context.getString(R.string.second));
                }
            } else {
                sb.append(MessageFormat.format("{0}", second));
                sb.append(context.getString(R.string.second));
            }
            return sb.toString();
        } else {
            int hour = time / 3600;
            int minute = (time % 3600) / 60;
            int second = (time % 3600) % 60;
            if (hour < 10) {
                sb.append(MessageFormat.format("0{0}", hour));
            } else {
                sb.append(MessageFormat.format("{0}", hour));
            }
            sb.append(context.getString(R.string.hour));
            if (minute < 10) {
                if(minute != 0) {
                    sb.append(MessageFormat.format("0{0}", minute));
                    sb.append(context.getString(R.string.minute));
                }
            } else {
                sb.append(MessageFormat.format("{0}", minute));
                sb.append(context.getString(R.string.minute));
            }
            if (second < 10) {
                if(second != 0) {
                    sb.append(MessageFormat.format("0{0}", second));
                    sb.append(context.getString(R.string.second));
                }
            } else {
                sb.append(MessageFormat.format("{0}", second));
                sb.append(context.getString(R.string.second));
            }
            return sb.toString();
        }
    }

    /**
     * Unpadded numbers with unit strings, leaving out any zero part after the first. For example,
     * 3605 gives 1, hour, 5, second, and 60 gives 1, minute.
     */
    public static String formatCompactDuration(Context context,int time) {
        StringBuilder sb = new StringBuilder();
        if (time < 60) {//小于1分钟
            sb.append(MessageFormat.format("{0}", time));
            sb.append(context.getString(R.string.second));
            return sb.toString();
        } else if (time < 3600) { //小于1小时
            int minute = time / 60;
            int second = time % 60;
            sb.append(MessageFormat.format("{0}", minute));
            sb.append(context.getString(R.string.minute));
            if (second > 0) {
                sb.append(MessageFormat.format("{0}", second));
                sb.append(context.getString(R.string.second));
            }
            return sb.toString();
        } else {
            int hour = time / 3600;
            int minute = (time % 3600) / 60;
            int second = (time % 3600) % 60;
            sb.append(MessageFormat.format("{0}", hour));
            sb.append(context.getString(R.string.hour));
            if (minute > 0) {
                sb.append(MessageFormat.format("{0}", minute));
                sb.append(context.getString(R.string.minute));
            }
            if (second > 0) {
                sb.append(MessageFormat.format("{0}", second));
                sb.append(context.getString(R.string.second));
            }
            return sb.toString();
        }
    }

    /**
     * 将类似 "0:1" , "0:1:2" 类型的时间 转为 秒数
     */
    public static int timeStringToSeconds(String time) {
        int seconds = 0;
        String[] times = time.split(":");
        int len = times.length;

        for(int i = 0; i < len; ++i) {
            if (len != 3 && len != 2) {
                if (len == 1) {
                    seconds += Integer.parseInt(times[0]);
                }
            } else {
                // Part i is weighted 60^(2-i). Three parts read as h:m:s, e.g. "1:2:3" gives 3723.
                // Two parts read as hours and minutes, so "0:1" gives 60. A single part is taken
                // as plain seconds. Four or more parts return 0, and non-numeric parts throw
                // NumberFormatException.
                seconds = (int)((double)seconds + (double)Integer.parseInt(times[i]) * Math.pow(60.0D, (double)(2 - i)));
            }
        }

        return seconds;
    }


    public static String formatClock(int hour, int min, int sec) {
        // The total is formatted with formatDuration and its first two fields are kept, so seconds
        // are dropped. For example, 1,2,5 becomes "01:02:05" and returns "01:02".
        int allsec = hour * 3600 + min * 60 + sec;
        String allsectime = formatDuration(allsec);
        // With zero hours, formatDuration gives only "mm:ss", so the minutes are moved behind
        // "00:". For example, 0,2,5 gives "00:02".
        if (hour == 0) {
            allsectime = "00:" + allsectime.split(":")[0];
        }
        return MessageFormat.format("{0}:{1}", allsectime.split(":")[0], allsectime.split(":")[1]);
    }

    public static int weekStringToValue(String week){
        // "1&3" gives {1,0,1,0,0,0,0}, which gives mask 5.
        return reversedBitsToValue(parseWeekBits(week));
    }



    public static int[] parseWeekBits(String week){
        int[] bits = new int[]{0,0,0,0,0,0,0};
        try {
            if (TextUtils.isEmpty(week)) {
                return bits;
            }
            if (week.contains("&")) {
                String[] weeks = week.split("&");
                // More than six parts are taken as every day without being parsed.
                if (weeks.length > 6) {
                    return new int[]{1, 1, 1, 1, 1, 1, 1};
                }
                for (int i = 0; i < weeks.length; i++) {
                    int pos = Integer.parseInt(weeks[i]);
                    // Each day number d sets index d-1, and repeats just set the same index again.
                    // A number outside 1–7 or any unparseable part ends in the catch, which
                    // returns all zeros, so "0" (the no-day string from weekBitsToString) reads
                    // back as an empty set.
                    bits[pos - 1] = 1;
                }
            } else {
                int pos = Integer.parseInt(week);
                bits[pos - 1] = 1;
            }
            return bits;
        } catch (Exception e) {
            return new int[]{0, 0, 0, 0, 0, 0, 0};
        }
    }

    public static String getWeekdaysText(int weekBits){
        return buildWeekdaysText(toWeekBits(weekBits));
    }

    public static String getWeekdaysTextFromString(String weekBits){
        return buildWeekdaysText(parseWeekBits(weekBits));
    }

    public static String buildWeekdaysText(int[] weeks){
        // Day names are taken by array index, so R.array.weeks must list day 1 first to match
        // index 0.
        String[] weekdays = AppContext.getInstance().getResources().getStringArray(R.array.weeks);
        // Mask 0 shows the one-time text and 127 the every-day text. Other values list the names
        // of the set days, each followed by a space, including after the last one.
        int weeksKey = reversedBitsToValue(weeks);
        StringBuilder sb = new StringBuilder();
        switch (weeksKey) {
            case 0://仅一次
                sb.append(AppContext.getInstance().getString(R.string.select_repetion_one));
                break;
            case 127://每天
                sb.append(AppContext.getInstance().getString(R.string.select_repetion_every_day));
                break;
            default://自定义
                for (int i = 0; i < weeks.length; i++) {
                    if (weeks[i] == 1) {
                        sb.append(weekdays[i]).append(" ");
                    }
                }
                break;
        }
        return sb.toString();
    }

    public static String toWeekString(int weekbits){
        return weekBitsToString(toWeekBits(weekbits));
    }

    public static String weekBitsToString(int[] weekBits) {
        int n = reversedBitsToValue(weekBits);
        StringBuilder sb = new StringBuilder();
        // No days gives "0" and all seven gives the full list. Otherwise the bits are read from
        // low to high and joined in ascending day order.
        if (n == 0) {
            sb.append("0");
        } else if (n == 127) {
            sb.append("1&2&3&4&5&6&7");
        } else {
            for (int i = 0; i < 7; i++) {
                int w = n & 0x01;
                if (w == 1) {
                    sb.append(i + 1);
                    // "&" follows every set day except day 7, so a set whose highest day is below
                    // 7 leaves a trailing "&". For example, mask 5 builds "1&3&", and the check
                    // below trims it to "1&3".
                    if (i != 6) {
                        sb.append("&");
                    }
                }
                n = n >> 1;
            }
        }

        if ('&' == sb.toString().charAt(sb.length() - 1)) {
            sb = new StringBuilder(sb.substring(0, sb.toString().length() - 1));
        }
        return sb.toString();
    }


    /**
     * 删除单个fragment
     * @param fragment
     */
    public static void removeFragmentWithAnimation(Fragment fragment) {
        // commit() only schedules the removal, so the fragment is still attached when this
        // returns. Committing after the host state is saved throws IllegalStateException.
        fragment.getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(fragment).commit();
    }

    public static String[] getTimeSpan(String start,float minutes){
        try {
            String[] time = new String[2];
            Date date = new Date();
            // The first element is the start string, passed through unchanged.
            time[0] = start;
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // Start is placed on today's date with the current seconds kept. Only HH:mm is
            // formatted, so a span past midnight wraps, e.g. "23:30" plus 60 minutes gives
            // "00:30".
            cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(start.split(":")[0]));
            cal.set(Calendar.MINUTE, Integer.parseInt(start.split(":")[1]));
            Date endDate = cal.getTime();
            // Fractional minutes are kept as milliseconds, so 1.5 adds 90 seconds.
            long time2 = endDate.getTime() + (long) (minutes * 60.0F * 1000.0F);
            endDate.setTime(time2);
            time[1] = DateUtils.formatDate(endDate,"HH:mm");
            return time;
        }catch (Exception e){
            // Any parse failure on start, such as a missing colon or non-digits, is printed and
            // the method returns null instead of an array.
            e.printStackTrace();
        }
        return null;
    }
}
