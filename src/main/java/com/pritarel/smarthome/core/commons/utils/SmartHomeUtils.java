/*
 * Static helpers for a smart-home client. They check input formats, format times and durations
 * with localized unit strings, read Wi-Fi and locale state, and map two channel levels to a colour
 * temperature. A weekly repeat appears in three forms: seven 0/1 flags with index 0 as the first
 * day, a seven-bit mask whose lowest bit is that day, and a string of 1-based day numbers joined
 * by '&'. parseWeekFlags, flagsToInt, weekFlagsFromInt and the weekFlags…ToString methods convert
 * between these forms, and the formatters turn each form into names from the weeks string array.
 * The class keeps no fields, and the locale helpers all start from getLocaleTag.
 */
package com.pritarel.smarthome.core.commons.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.location.LocationManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.TextView;

import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class SmartHomeUtils {
    /**
     * The part after the first space is taken as the time. A field longer than six characters is
     * cut to its first five, so "x 08:30:15" gives "08:30", while a field such as "08:30" comes
     * back whole. Null, empty or space-free input gives "".
     */
    public static String extractHourMinute(String str) {
        if (!TextUtils.isEmpty(str) && str.contains(" ")) {
            String[] split = str.split(" ");
            String time = split[1];
            if (time != null && time.length() > 6) {
                return split[1].substring(0, 5);
            }
            return split[1];
        }
        return "";
    }

    /**
     * Only 19-character strings, the length of yyyy-MM-dd HH:mm:ss, are changed. The year is read
     * from the device calendar at each call, and every occurrence of that year plus '-' is
     * removed, leaving MM-dd HH:mm:ss. Strings from other years, strings of other lengths and null
     * come back unchanged.
     */
    public static String removeCurrentYearPrefix(String str) {
        if (!TextUtils.isEmpty(str) && str.length() == 19) {
            return str.replace(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)).concat("-"), "");
        }
        return str;
    }

    /**
     * Turns a repeat string of 1-based day numbers into seven flags by setting index day-1. For
     * example, "1&3&5" gives [1,0,1,0,1,0,0] and "3" gives [0,0,1,0,0,0,0]. Null or empty input
     * gives all zeros.
     */
    public static int[] parseWeekFlags(String str) {
        int[] flags = {0, 0, 0, 0, 0, 0, 0};
        try {
            if (!TextUtils.isEmpty(str)) {
                if (str.contains("&")) {
                    String[] split = str.split("&");
                    // Seven or more parts count as every day, without their values being parsed or
                    // checked for duplicates.
                    if (split.length > 6) {
                        return new int[]{1, 1, 1, 1, 1, 1, 1};
                    }
                    for (int i = 0; i < split.length; i++) {
                        // A non-number throws NumberFormatException and a day outside 1..7 throws
                        // an index exception. Both land in the catch, which drops any flags
                        // already set and returns all zeros. So "0", the no-day string from
                        // weekFlagsToString, also yields all zeros.
                        flags[Integer.parseInt(split[i]) - 1] = 1;
                    }
                } else {
                    flags[Integer.parseInt(str) - 1] = 1;
                }
            }
            return flags;
        } catch (Exception unused) {
            return new int[]{0, 0, 0, 0, 0, 0, 0};
        }
    }

    /**
     * Frequency is in MHz and both bounds are excluded: 2412 is true, while 2400 and 2500 are
     * false.
     */
    public static boolean is2GHz(int frequency) {
        return frequency > 2400 && frequency < 2500;
    }

    /**
     * Same exclusive test for the 5 GHz range: 5180 is true, while 4900 and 5900 are false.
     */
    public static boolean is5GHz(int frequency) {
        return frequency > 4900 && frequency < 5900;
    }

    /**
     * matches() needs the whole string to be four digits, so "0123" is true and "12345" or "12a4"
     * is false.
     */
    public static boolean isFourDigitNumber(String str) {
        return Pattern.compile("[0-9]{4}").matcher(str).matches();
    }

    /**
     * Reads the frequency of the current connection from WifiManager and passes it to is5GHz.
     */
    public static boolean isConnectedTo5GHz(Context context) {
        return is5GHz(((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getFrequency());
    }

    /**
     * Whole-string check for yyyy-MM-dd HH:mm:ss. It accepts year 1000 to 2999, month 01 to 12,
     * day 01 to 31 whatever the month, hour 00 to 23, and minutes and seconds 00 to 59. A match is
     * always 19 characters, the length removeCurrentYearPrefix expects.
     */
    public static boolean isDateTimeFormat(CharSequence charSequence) {
        return Pattern.compile("[1-2][0-9]{3}-([0][1-9]|[1][0-2])-([0][1-9]|[1-2][0-9]|[3][0-1]) ([0-1][0-9]|[2][0-3]):([0-5][0-9]):([0-5][0-9])").matcher(charSequence).matches();
    }

    /**
     * Returns true when either the network or the GPS provider is on. Both providers are queried
     * before the results are combined.
     */
    public static final boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return isNetworkEnabled || isGpsEnabled;
    }

    /**
     * Accepts six to twenty ASCII letters or digits and nothing else: "abc123" passes, while
     * "abc-123" and "abc12" do not.
     */
    public static boolean isValidPassword(String str) {
        return Pattern.compile("[a-zA-Z0-9]{6,20}").matcher(str).matches();
    }

    /**
     * Needs six hex pairs, each of the first five followed by '-', ',' or ':', and the separators
     * need not match each other. Null and "" return false before the regex runs.
     */
    public static boolean isMacAddress(String str) {
        return (str == null || str.equals("") || !str.matches("([A-Fa-f0-9]{2}[-,:]){5}[A-Fa-f0-9]{2}")) ? false : true;
    }

    /**
     * The '*' quantifier lets the empty string match, so "" returns true.
     */
    public static boolean isAlphanumeric(String str) {
        return Pattern.compile("[a-zA-Z0-9]*").matcher(str).matches();
    }

    /**
     * Compares only the language part before the first '-', so "zh-TW" and "zh-CN" are both true.
     * An empty tag gives false.
     */
    public static boolean isChineseLanguage() {
        String currentLocaleTag = getCurrentLocaleTag();
        if (!TextUtils.isEmpty(currentLocaleTag)) {
            return "zh".equals(currentLocaleTag.split("-")[0]);
        }
        return false;
    }

    /**
     * With getLocaleTag's language-COUNTRY form, "zh-CN" is true while "zh-TW" and "en-CN" are
     * false.
     */
    public static boolean isChinaRegion() {
        String currentLocaleTag = getCurrentLocaleTag();
        return "CN".equals(currentLocaleTag) || "zh-CN".equals(currentLocaleTag) || currentLocaleTag.contains("zh-CN") || "zh".equals(currentLocaleTag);
    }

    /**
     * When isCelsius is false, only the unit sign changes: every ℃ becomes ℉. The number is not
     * converted, so "25℃" becomes "25℉". Null text gives "".
     */
    public static String formatTemperatureUnit(boolean isCelsius, String text) {
        if (text == null) {
            return "";
        }
        return !isCelsius ? text.replace("℃", "℉") : text;
    }

    /**
     * Builds a new array and leaves the input untouched: {1,2,3} gives {3,2,1}, and an empty array
     * gives an empty one.
     */
    public static int[] reverseArray(int[] array) {
        int length = array.length;
        int[] reversed = new int[length];
        for (int i = 0; i < length; i++) {
            reversed[i] = array[array.length - i - 1];
        }
        return reversed;
    }

    // Writes the record to the app's documents folder off the main thread.
    @SuppressLint("CheckResult")
    public static void saveHistoryRecord(final String prefix, final String record, final Context context) {
        Observable.create(emitter -> {
            // The file name is prefix plus "_historyrecord.txt", so there is one file per prefix.
            String fileName = prefix + "_historyrecord.txt";
            // Each "],[" becomes "]\n[", so a record like "[1,2],[3,4]" is saved as two lines.
            String content = record.replace("],[", "]\n[");
            FileOutputStream fileOutputStream = null;
            try {
                // The file lives in the app-specific documents folder of external storage.
                // FileOutputStream is opened without append, so it replaces any earlier content of
                // the same file.
                File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), fileName);
                // Writes only when external storage reports "mounted"; otherwise nothing is
                // written and the stream stays null.
                if ("mounted".equals(Environment.getExternalStorageState())) {
                    fileOutputStream = new FileOutputStream(file);
                    // getBytes() encodes with the platform default charset.
                    fileOutputStream.write(content.getBytes());
                }
            } catch (Exception e) {
                // Failures are printed and swallowed, so the subscriber receives no error signal.
                e.printStackTrace();
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException unused) {
                    }
                }
                // Completion is signalled from finally, so the stream completes whether the write
                // happened, was skipped or failed.
                emitter.onComplete();
            }
        }).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe();
    }

    /**
     * Builds number-plus-unit text from the second, minute and hour strings. Under a minute the
     * seconds are always shown, so 0 gives "0" plus second. Above a minute, zero minutes or
     * seconds are left out: 3725 gives "1" hour "2" minute "5" second, 3600 gives "1" hour alone,
     * and 60 gives "1" minute alone. MessageFormat applies locale grouping, so 1000 hours or more
     * can appear as "1,000".
     */
    public static String formatDurationVerbose(Context context, int totalSeconds) {
        StringBuilder sb = new StringBuilder();
        if (totalSeconds < 60) {
            sb.append(MessageFormat.format("{0}", Integer.valueOf(totalSeconds)));
            sb.append(context.getString(R.string.second));
        } else if (totalSeconds < 3600) {
            int minutes = totalSeconds / 60;
            int seconds = totalSeconds % 60;
            sb.append(MessageFormat.format("{0}", Integer.valueOf(minutes)));
            sb.append(context.getString(R.string.minute));
            if (seconds > 0) {
                sb.append(MessageFormat.format("{0}", Integer.valueOf(seconds)));
                sb.append(context.getString(R.string.second));
            }
        } else {
            int hours = totalSeconds / 3600;
            int secondsOfHour = totalSeconds % 3600;
            int minutes = secondsOfHour / 60;
            int seconds = secondsOfHour % 60;
            sb.append(MessageFormat.format("{0}", Integer.valueOf(hours)));
            sb.append(context.getString(R.string.hour));
            if (minutes > 0) {
                sb.append(MessageFormat.format("{0}", Integer.valueOf(minutes)));
                sb.append(context.getString(R.string.minute));
            }
            if (seconds > 0) {
                sb.append(MessageFormat.format("{0}", Integer.valueOf(seconds)));
                sb.append(context.getString(R.string.second));
            }
        }
        return sb.toString();
    }

    /**
     * Clock-style text with two-digit fields. Under a minute it gives "00:ss" (5 gives "00:05"),
     * under an hour "mm:ss" (125 gives "02:05"), and otherwise "HH:mm:ss" (3725 gives "01:02:05").
     * Hours do not wrap at 24, so 360000 gives "100:00:00".
     */
    public static String formatSecondsAsClock(int totalSeconds) {
        StringBuilder sb = new StringBuilder();
        if (totalSeconds < 60) {
            sb.append("00:");
            if (totalSeconds < 10) {
                sb.append(MessageFormat.format("0{0}", Integer.valueOf(totalSeconds)));
            } else {
                sb.append(MessageFormat.format("{0}", Integer.valueOf(totalSeconds)));
            }
        } else if (totalSeconds < 3600) {
            int minutes = totalSeconds / 60;
            int seconds = totalSeconds % 60;
            if (minutes < 10) {
                sb.append(MessageFormat.format("0{0}", Integer.valueOf(minutes)));
            } else {
                sb.append(MessageFormat.format("{0}", Integer.valueOf(minutes)));
            }
            sb.append(":");
            if (seconds < 10) {
                sb.append(MessageFormat.format("0{0}", Integer.valueOf(seconds)));
            } else {
                sb.append(MessageFormat.format("{0}", Integer.valueOf(seconds)));
            }
        } else {
            int hours = totalSeconds / 3600;
            int secondsOfHour = totalSeconds % 3600;
            int minutes = secondsOfHour / 60;
            int seconds = secondsOfHour % 60;
            if (hours < 10) {
                sb.append(MessageFormat.format("0{0}", Integer.valueOf(hours)));
            } else {
                sb.append(MessageFormat.format("{0}", Integer.valueOf(hours)));
            }
            sb.append(":");
            if (minutes < 10) {
                sb.append(MessageFormat.format("0{0}", Integer.valueOf(minutes)));
            } else {
                sb.append(MessageFormat.format("{0}", Integer.valueOf(minutes)));
            }
            sb.append(":");
            if (seconds < 10) {
                sb.append(MessageFormat.format("0{0}", Integer.valueOf(seconds)));
            } else {
                sb.append(MessageFormat.format("{0}", Integer.valueOf(seconds)));
            }
        }
        return sb.toString();
    }

    /**
     * Works like formatDurationVerbose, but each shown number is padded to two digits. 5 gives
     * "05" second, and 65 gives "01" minute "05" second. 3605 gives "01" hour "05" second because
     * the zero minutes are skipped, and 600 gives "10" minute alone. Under a minute the seconds
     * always show, with 0 as "00".
     */
    public static String formatDurationLocalized(Context context, int totalSeconds) {
        StringBuilder sb = new StringBuilder();
        if (totalSeconds < 60) {
            if (totalSeconds < 10) {
                sb.append(MessageFormat.format("0{0}", Integer.valueOf(totalSeconds)));
            } else {
                sb.append(MessageFormat.format("{0}", Integer.valueOf(totalSeconds)));
            }
            sb.append(context.getString(R.string.second));
        } else if (totalSeconds < 3600) {
            int minutes = totalSeconds / 60;
            int seconds = totalSeconds % 60;
            if (minutes < 10) {
                sb.append(MessageFormat.format("0{0}", Integer.valueOf(minutes)));
            } else {
                sb.append(MessageFormat.format("{0}", Integer.valueOf(minutes)));
            }
            sb.append(context.getString(R.string.minute));
            if (seconds < 10) {
                if (seconds != 0) {
                    sb.append(MessageFormat.format("0{0}", Integer.valueOf(seconds)));
                    sb.append(context.getString(R.string.second));
                }
            } else {
                sb.append(MessageFormat.format("{0}", Integer.valueOf(seconds)));
                sb.append(context.getString(R.string.second));
            }
        } else {
            int hours = totalSeconds / 3600;
            int secondsOfHour = totalSeconds % 3600;
            int minutes = secondsOfHour / 60;
            int seconds = secondsOfHour % 60;
            if (hours < 10) {
                sb.append(MessageFormat.format("0{0}", Integer.valueOf(hours)));
            } else {
                sb.append(MessageFormat.format("{0}", Integer.valueOf(hours)));
            }
            sb.append(context.getString(R.string.hour));
            if (minutes < 10) {
                if (minutes != 0) {
                    sb.append(MessageFormat.format("0{0}", Integer.valueOf(minutes)));
                    sb.append(context.getString(R.string.minute));
                }
            } else {
                sb.append(MessageFormat.format("{0}", Integer.valueOf(minutes)));
                sb.append(context.getString(R.string.minute));
            }
            if (seconds < 10) {
                if (seconds != 0) {
                    sb.append(MessageFormat.format("0{0}", Integer.valueOf(seconds)));
                    sb.append(context.getString(R.string.second));
                }
            } else {
                sb.append(MessageFormat.format("{0}", Integer.valueOf(seconds)));
                sb.append(context.getString(R.string.second));
            }
        }
        return sb.toString();
    }

    public static void setUnderline(TextView textView) {
        // setFlags replaces the whole flag set, so this clears anti-aliasing and every other paint
        // flag. The next line turns anti-aliasing back on and must stay after it.
        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);
    }

    /**
     * Big-endian: index 0 takes bits 8 to 15 and index 1 takes bits 0 to 7, so 0x1234 gives {0x12,
     * 0x34}. The sign-extended shift is masked with 255, so -1 gives {0xFF, 0xFF}.
     */
    public static byte[] shortToBytes(short value) {
        int i = 0;
        byte[] bytes = {0, 0};
        while (i < 2) {
            bytes[i] = (byte) ((value >>> (8 * (1 - i))) & 255);
            i++;
        }
        return bytes;
    }

    /**
     * The flags become a mask through flagsToInt only to spot the two special cases: 0 gives the
     * once text, and 127, with all seven set, gives the every-day text. Otherwise each flagged
     * index picks the same index of the weeks array, and each name is followed by a space. So
     * [1,0,1,0,0,0,0] gives weeks[0], a space, weeks[2] and a trailing space. Flag values such as
     * 2 make flagsToInt throw.
     */
    public static String getWeekdayNames(int[] flags) {
        String[] weekNames = AppContext.getInstance().getResources().getStringArray(R.array.weeks);
        int mask = flagsToInt(flags);
        StringBuilder sb = new StringBuilder();
        if (mask == 0) {
            sb.append(AppContext.getInstance().getString(R.string.select_repetion_one));
        } else if (mask != 127) {
            for (int i = 0; i < flags.length; i++) {
                if (flags[i] == 1) {
                    sb.append(weekNames[i]);
                    sb.append(" ");
                }
            }
        } else {
            sb.append(AppContext.getInstance().getString(R.string.select_repetion_every_day));
        }
        return sb.toString();
    }

    // Reads the flags as a binary number whose lowest bit is the first element.
    public static int flagsToInt(int[] flags) {
        // Example: [1,0,1,0,0,0,0] is written from the last element back as "0000101" and parsed
        // as 5. An empty array gives "", and an element such as 2 puts a non-binary digit in the
        // string. Both cases make parseInt throw NumberFormatException.
        StringBuilder sb = new StringBuilder();
        for (int i = flags.length - 1; i >= 0; i--) {
            sb.append(flags[i]);
        }
        return Integer.parseInt(sb.toString(), 2);
    }

    /**
     * Each unit comes from a TimeUnit conversion minus the larger unit already counted. For 90061
     * seconds: days is 1, hours is 25 - 24 = 1, and minutes is 1501 - 1500 = 1. Leftover seconds
     * are dropped, so 59 gives "0" minute. The first shown unit is the largest non-zero one among
     * days and hours, and the units after it appear even when zero, so 86400 gives "1" day "0"
     * hour "0" minute. Numbers are joined without padding or grouping.
     */
    public static String formatDurationDhm(Long totalSeconds, Context context) {
        String dayUnit = context.getString(R.string.day);
        String hourUnit = context.getString(R.string.hour);
        String minuteUnit = context.getString(R.string.minute);
        long days = TimeUnit.SECONDS.toDays(totalSeconds.longValue());
        long hours = TimeUnit.SECONDS.toHours(totalSeconds.longValue()) - TimeUnit.DAYS.toHours(TimeUnit.SECONDS.toDays(totalSeconds.longValue()));
        long minutes = TimeUnit.SECONDS.toMinutes(totalSeconds.longValue()) - TimeUnit.HOURS.toMinutes(TimeUnit.SECONDS.toHours(totalSeconds.longValue()));
        return days > 0 ? days + dayUnit + hours + hourUnit + minutes + minuteUnit : (days != 0 || hours != 0) ? hours + hourUnit + minutes + minuteUnit : minutes + minuteUnit;
    }

    /**
     * Adds seconds to the scheme of formatDurationDhm, and minutes can also lead. 3661 gives "1"
     * hour "1" minute "1" second, 61 gives "1" minute "1" second, and 5 gives "5" second. Seconds
     * are the total minus whole minutes times 60.
     */
    public static String formatDurationDhms(Long totalSeconds, Context context) {
        String dayUnit = context.getString(R.string.day);
        String hourUnit = context.getString(R.string.hour);
        String minuteUnit = context.getString(R.string.minute);
        String secondUnit = context.getString(R.string.second);
        long days = TimeUnit.SECONDS.toDays(totalSeconds.longValue());
        long hours = TimeUnit.SECONDS.toHours(totalSeconds.longValue()) - TimeUnit.DAYS.toHours(TimeUnit.SECONDS.toDays(totalSeconds.longValue()));
        long minutes = TimeUnit.SECONDS.toMinutes(totalSeconds.longValue()) - TimeUnit.HOURS.toMinutes(TimeUnit.SECONDS.toHours(totalSeconds.longValue()));
        long seconds = TimeUnit.SECONDS.toSeconds(totalSeconds.longValue()) - TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(totalSeconds.longValue()));
        return days > 0 ? days + dayUnit + hours + hourUnit + minutes + minuteUnit + seconds + secondUnit : hours > 0 ? hours + hourUnit + minutes + minuteUnit + seconds + secondUnit : minutes > 0 ? minutes + minuteUnit + seconds + secondUnit : seconds + secondUnit;
    }

    /**
     * Pads to at least two digits: 7 gives "07" and 12 gives "12". MessageFormat applies locale
     * grouping, so values of 1000 or more may gain separators.
     */
    private static String padTwoDigits(long value) {
        return value < 10 ? MessageFormat.format("0{0}", Long.valueOf(value)) : MessageFormat.format("{0}", Long.valueOf(value));
    }

    /**
     * Produces colon-separated two-digit fields whose first field is the largest non-zero unit
     * among days and hours. 90061 gives "01:01:01:01", 3725 gives "01:02:05", and 65 gives
     * "01:05". Minutes and seconds always appear.
     */
    public static String formatDurationClock(Long totalSeconds) {
        long days = TimeUnit.SECONDS.toDays(totalSeconds.longValue());
        long hours = TimeUnit.SECONDS.toHours(totalSeconds.longValue()) - TimeUnit.DAYS.toHours(TimeUnit.SECONDS.toDays(totalSeconds.longValue()));
        long minutes = TimeUnit.SECONDS.toMinutes(totalSeconds.longValue()) - TimeUnit.HOURS.toMinutes(TimeUnit.SECONDS.toHours(totalSeconds.longValue()));
        long seconds = TimeUnit.SECONDS.toSeconds(totalSeconds.longValue()) - TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(totalSeconds.longValue()));
        return days > 0 ? padTwoDigits(days) + ":" + padTwoDigits(hours) + ":" + padTwoDigits(minutes) + ":" + padTwoDigits(seconds) : (days != 0 || hours != 0) ? padTwoDigits(hours) + ":" + padTwoDigits(minutes) + ":" + padTwoDigits(seconds) : padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
    }

    // Splits the lowest seven bits into flags, lowest bit first.
    public static int[] weekFlagsFromInt(int mask) {
        // Example: 5 gives [1,0,1,0,0,0,0]. Bits above the seventh are ignored, so for masks 0 to
        // 127 this undoes flagsToInt on a seven-element array.
        int[] flags = new int[7];
        for (int day = 0; day < 7; day++) {
            flags[day] = mask >> day & 1;
        }
        return flags;
    }

    /**
     * Parses each string as base 16: "ff" gives 255 and "1a" gives 26. Only a string with a minus
     * sign parses below zero, and such a value gets 256 added, so "-1" gives 255 and "-80" gives
     * 128. Text that is not hex throws NumberFormatException, which is not caught.
     */
    public static int[] parseHexArray(String[] hexStrings) {
        int[] values = new int[hexStrings.length];
        for (int i = 0; i < hexStrings.length; i++) {
            if (Integer.parseInt(hexStrings[i], 16) < 0) {
                values[i] = Integer.parseInt(hexStrings[i], 16) + 256;
            } else {
                values[i] = Integer.parseInt(hexStrings[i], 16);
            }
        }
        return values;
    }

    /**
     * The loop stores the lowest bit at index 7 and moves toward index 0, which gives
     * most-significant-first order; reverseArray then puts bit k at index k. Example: 5 passes
     * through [0,0,0,0,0,1,0,1] and returns [1,0,1,0,0,0,0,0], the same lowest-first layout that
     * weekFlagsFromInt uses. Eight shifts read all eight bits, so -1 gives all ones.
     */
    public static int[] byteToBits(byte value) {
        int[] bits = new int[8];
        for (int i = 7; i >= 0; i--) {
            bits[i] = value & 1;
            value = (byte) (value >> 1);
        }
        return reverseArray(bits);
    }

    /**
     * Both ends are included: (3, 5) gives [3, 4, 5] and (5, 5) gives [5]. A start above the end
     * gives an empty list.
     */
    public static List<Integer> rangeList(int i, int end) {
        ArrayList list = new ArrayList();
        while (i <= end) {
            list.add(Integer.valueOf(i));
            i++;
        }
        return list;
    }

    /**
     * Takes the part before the first '-' of the locale tag, so "fr-FR" gives "fr". An empty tag,
     * or one starting with '-' because the locale has no language, falls back to "en".
     */
    public static String getLanguageCode() {
        String currentLocaleTag = getCurrentLocaleTag();
        String language = !TextUtils.isEmpty(currentLocaleTag) ? currentLocaleTag.split("-")[0] : null;
        return !TextUtils.isEmpty(language) ? language : "en";
    }

    /**
     * mask is expected to be the bit value of flags, as flagsToInt computes it. Its 0 and 127
     * checks win over the array contents.
     */
    public static String formatWeekNames(int mask, int[] flags, String[] weekNames, Context context) {
        // Each name is followed by a space, so any list of days ends with a trailing space.
        // weekNames needs an entry for every flagged index.
        StringBuilder sb = new StringBuilder();
        if (mask == 0) {
            sb.append(context.getString(R.string.select_repetion_one));
        } else if (mask != 127) {
            for (int index = 0; index < flags.length; index++) {
                if (flags[index] == 1) {
                    sb.append(weekNames[index]);
                    sb.append(" ");
                }
            }
        } else {
            sb.append(context.getString(R.string.select_repetion_every_day));
        }
        return sb.toString();
    }

    /**
     * Reads the mask lowest bit first, one day per step, so 5 gives weeks[0] and weeks[2], each
     * followed by a space. The 0 and 127 checks use the whole value, while the loop looks only at
     * the lowest seven bits.
     */
    public static String formatWeekdaysFromFlags(int mask) {
        String[] weekNames = AppContext.getInstance().getResources().getStringArray(R.array.weeks);
        StringBuilder sb = new StringBuilder();
        if (mask == 0) {
            sb.append(AppContext.getInstance().getString(R.string.select_repetion_one));
        } else if (mask != 127) {
            for (int day = 0; day < 7; day++) {
                if ((mask & 1) == 1) {
                    sb.append(weekNames[day]);
                    sb.append(" ");
                }
                mask >>= 1;
            }
        } else {
            sb.append(AppContext.getInstance().getString(R.string.select_repetion_every_day));
        }
        return sb.toString();
    }

    /**
     * A string with '&' goes to formatRepeatSummary as day numbers. Without '&', the text is
     * parsed as a decimal bit mask rather than a day number: "5" names the first and third days,
     * whereas formatRepeatSummary reads "5" as day 5. Non-numeric text without '&' throws
     * NumberFormatException here. Null or empty input gives the once text.
     */
    public static String formatRepeatString(String str) {
        return !TextUtils.isEmpty(str) ? str.contains("&") ? formatRepeatSummary(str) : formatWeekdaysFromFlags(Integer.parseInt(str)) : AppContext.getInstance().getString(R.string.select_repetion_one);
    }

    /**
     * Lists names for 1-based day numbers, each followed by a space. "2&4" gives weeks[1] and
     * weeks[3], and "3" gives weeks[2]. Seven or more parts give the every-day text.
     */
    public static String formatRepeatSummary(String str) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(str)) {
            String[] weekNames = AppContext.getInstance().getResources().getStringArray(R.array.weeks);
            try {
                if (str.contains("&")) {
                    String[] split = str.split("&");
                    if (split.length > 6) {
                        sb.append(AppContext.getInstance().getString(R.string.select_repetion_every_day));
                    } else {
                        for (int i = 0; i < split.length; i++) {
                            sb.append(weekNames[Integer.parseInt(split[i]) - 1]);
                            sb.append(" ");
                        }
                    }
                } else {
                    sb.append(weekNames[Integer.parseInt(str) - 1]);
                    sb.append(" ");
                }
            } catch (Exception unused) {
                // Any parse or index failure sets the builder to null. TextUtils.isEmpty(null) is
                // true, so the method then returns the once text, just as it does for empty input.
                sb = null;
            }
        }
        return TextUtils.isEmpty(sb) ? AppContext.getInstance().getString(R.string.select_repetion_one) : sb.toString();
    }

    // Maps the levels of two channels to a colour temperature in kelvin by piecewise linear interpolation in steps of ten.
    public static int calculateColorTemperature(int white, int warm) {
        // Both channels at zero give 0. With one channel at zero the result is pinned to 2800
        // (only warm on) or 8000 (only white on), and equal non-zero levels always give 4500.
        // Otherwise the band is chosen by white in steps of ten, and scale is white over that
        // band's top. Example: white = 10 and warm = 5 give scale 1 and delta 525, so
        // 8000 - 525 - 2975 * 5 / 10 = 5987.5.
        if (white == 0 && warm == 0) {
            return 0;
        }
        float kelvin;
        if (white == 0) {
            kelvin = 2800.0f;
        } else if (warm == 0) {
            kelvin = 8000.0f;
        } else if (white <= 10) {
            float scale = white / 10.0f;
            if (warm < white) {
                // The first cool segment scales delta by a further 0.15. Example: white 10 and
                // warm 1 give delta 525 and 8000 - 525 - 2975 * 0.1 = 7177.5.
                float delta = scale * 3500.0f * 0.15f;
                kelvin = 8000.0f - delta - (3500.0f - delta) * warm / 10.0f;
            } else if (warm == white) {
                kelvin = 4500.0f;
            } else if (warm <= 20) {
                float delta = scale * 900.0f;
                // Here t runs over the (20 - white) steps between white and 20, so this segment
                // reaches 3600 at warm 20. Example: white 5 and warm 10 give scale 0.5, delta 450
                // and t = 5 / 15, so 4500 - 450 - 150 = 3900.
                kelvin = 4500.0f - delta - (900.0f - delta) * ((warm - white) / ((20 - white) * 1.0f));
            } else if (warm <= 30) {
                float delta = scale * 250.0f;
                kelvin = 3600.0f - delta - (250.0f - delta) * (warm - 20) / 10.0f;
            } else if (warm <= 40) {
                float delta = scale * 150.0f;
                kelvin = 3350.0f - delta - (150.0f - delta) * (warm - 30) / 10.0f;
            } else if (warm <= 50) {
                float delta = scale * 100.0f;
                kelvin = 3200.0f - delta - (100.0f - delta) * (warm - 40) / 10.0f;
            } else if (warm <= 60) {
                float delta = scale * 65.0f;
                kelvin = 3100.0f - delta - (65.0f - delta) * (warm - 50) / 10.0f;
            } else if (warm <= 70) {
                float delta = scale * 50.0f;
                kelvin = 3035.0f - delta - (50.0f - delta) * (warm - 60) / 10.0f;
            } else if (warm <= 80) {
                float delta = scale * 45.0f;
                kelvin = 2985.0f - delta - (45.0f - delta) * (warm - 70) / 10.0f;
            } else if (warm <= 90) {
                float delta = scale * 35.0f;
                kelvin = 2940.0f - delta - (35.0f - delta) * (warm - 80) / 10.0f;
            } else {
                float delta = scale * 30.0f;
                kelvin = 2905.0f - delta - (30.0f - delta) * (warm - 90) / 10.0f;
            }
        } else if (white <= 20) {
            float scale = white / 20.0f;
            if (warm < white) {
                if (warm <= 10) {
                    float delta = scale * 2200.0f * 0.15f;
                    kelvin = 8000.0f - delta - (2200.0f - delta) * warm / 10.0f;
                } else {
                    float delta = scale * 1300.0f;
                    kelvin = 5800.0f - delta - (1300.0f - delta) * (warm - 10) / 10.0f;
                }
            } else if (warm == white) {
                kelvin = 4500.0f;
            } else if (warm <= 30) {
                float delta = scale * 570.0f;
                kelvin = 4500.0f - delta - (570.0f - delta) * ((warm - white) / ((30 - white) * 1.0f));
            } else if (warm <= 40) {
                float delta = scale * 330.0f;
                kelvin = 3930.0f - delta - (330.0f - delta) * (warm - 30) / 10.0f;
            } else if (warm <= 50) {
                float delta = scale * 150.0f;
                // Example: white 15 and warm 45 give scale 0.75, delta 112.5 and 3600 - 112.5 -
                // 37.5 * 0.5 = 3468.75, returned as 3468.
                kelvin = 3600.0f - delta - (150.0f - delta) * (warm - 40) / 10.0f;
            } else if (warm <= 60) {
                float delta = scale * 100.0f;
                kelvin = 3450.0f - delta - (100.0f - delta) * (warm - 50) / 10.0f;
            } else if (warm <= 70) {
                float delta = scale * 80.0f;
                kelvin = 3350.0f - delta - (80.0f - delta) * (warm - 60) / 10.0f;
            } else if (warm <= 80) {
                float delta = scale * 70.0f;
                kelvin = 3270.0f - delta - (70.0f - delta) * (warm - 70) / 10.0f;
            } else if (warm <= 90) {
                float delta = scale * 55.0f;
                kelvin = 3200.0f - delta - (55.0f - delta) * (warm - 80) / 10.0f;
            } else {
                float delta = scale * 45.0f;
                kelvin = 3145.0f - delta - (45.0f - delta) * (warm - 90) / 10.0f;
            }
        } else if (white <= 30) {
            float scale = white / 30.0f;
            if (warm < white) {
                if (warm <= 10) {
                    float delta = scale * 1660.0f * 0.15f;
                    kelvin = 8000.0f - delta - (1660.0f - delta) * warm / 10.0f;
                } else if (warm <= 20) {
                    float delta = scale * 1110.0f;
                    kelvin = 6340.0f - delta - (1110.0f - delta) * (warm - 10) / 10.0f;
                } else {
                    float delta = scale * 730.0f;
                    kelvin = 5230.0f - delta - (730.0f - delta) * (warm - 20) / 10.0f;
                }
            } else if (warm == white) {
                kelvin = 4500.0f;
            } else if (warm <= 40) {
                // This segment uses neither scale nor delta. Example: white 30 and warm 35 give
                // 4500 - 15 / 15 * 425 = 4075.
                kelvin = 4500.0f - (warm - 20) / (40 - warm + 10.0f) * 425.0f;
            } else if (warm <= 50) {
                float delta = scale * 275.0f;
                kelvin = 4150.0f - delta - (275.0f - delta) * (warm - 40) / 10.0f;
            } else if (warm <= 60) {
                float delta = scale * 200.0f;
                kelvin = 3800.0f - delta - (200.0f - delta) * (warm - 50) / 10.0f;
            } else if (warm <= 70) {
                float delta = scale * 110.0f;
                kelvin = 3600.0f - delta - (110.0f - delta) * (warm - 60) / 10.0f;
            } else if (warm <= 80) {
                float delta = scale * 80.0f;
                kelvin = 3490.0f - delta - (80.0f - delta) * (warm - 70) / 10.0f;
            } else if (warm <= 90) {
                float delta = scale * 60.0f;
                kelvin = 3410.0f - delta - (60.0f - delta) * (warm - 80) / 10.0f;
            } else {
                float delta = scale * 50.0f;
                kelvin = 3350.0f - delta - (50.0f - delta) * (warm - 90) / 10.0f;
            }
        } else if (white <= 40) {
            float scale = white / 40.0f;
            if (warm < white) {
                if (warm <= 10) {
                    float delta = scale * 1000.0f * 0.15f;
                    kelvin = 8000.0f - 1300.0f * scale * 0.15f - (1300.0f - delta) * warm / 10.0f;
                } else if (warm <= 20) {
                    float delta = scale * 900.0f;
                    kelvin = 6700.0f - delta - (900.0f - delta) * (warm - 10) / 10.0f;
                } else if (warm <= 30) {
                    float delta = scale * 705.0f;
                    kelvin = 5800.0f - delta - (705.0f - delta) * (warm - 20) / 10.0f;
                } else {
                    float delta = 595.0f * scale;
                    kelvin = 5095.0f - delta - scale * (595.0f - delta) * (warm - 30) / 10.0f;
                }
            } else if (warm == white) {
                kelvin = 4500.0f;
            } else if (warm <= 50) {
                float delta = scale * 350.0f;
                kelvin = 4500.0f - delta - (350.0f - delta) * ((warm - white) / ((50 - white) * 1.0f));
            } else if (warm <= 60) {
                float delta = scale * 215.0f;
                kelvin = 4150.0f - delta - (215.0f - delta) * (warm - 50) / 10.0f;
            } else if (warm <= 70) {
                float delta = scale * 195.0f;
                kelvin = 3935.0f - delta - (195.0f - delta) * (warm - 60) / 10.0f;
            } else if (warm <= 80) {
                float delta = scale * 140.0f;
                kelvin = 3740.0f - delta - (140.0f - delta) * (warm - 70) / 10.0f;
            } else if (warm <= 90) {
                float delta = scale * 85.0f;
                kelvin = 3600.0f - delta - (85.0f - delta) * (warm - 80) / 10.0f;
            } else {
                float delta = scale * 65.0f;
                kelvin = 3515.0f - delta - (65.0f - delta) * (warm - 90) / 10.0f;
            }
        } else if (white <= 50) {
            float scale = white / 50.0f;
            if (warm < white) {
                if (warm <= 10) {
                    float delta = scale * 1000.0f * 0.15f;
                    kelvin = 8000.0f - delta - (1000.0f - delta) * warm / 10.0f;
                } else if (warm <= 20) {
                    float delta = scale * 900.0f;
                    kelvin = 7000.0f - delta - (900.0f - delta) * (warm - 10) / 10.0f;
                } else if (warm <= 30) {
                    float delta = scale * 600.0f;
                    kelvin = 6100.0f - delta - (600.0f - delta) * (warm - 20) / 10.0f;
                } else if (warm <= 40) {
                    float delta = scale * 500.0f;
                    kelvin = 5500.0f - delta - (500.0f - delta) * (warm - 30) / 10.0f;
                } else {
                    float delta = scale * 500.0f;
                    kelvin = 5000.0f - delta - (500.0f - delta) * (warm - 40) / 10.0f;
                }
            } else if (warm == white) {
                kelvin = 4500.0f;
            } else if (warm <= 60) {
                kelvin = 4500.0f - (warm - 40) / (60 - warm + 30.0f) * 285.0f;
            } else if (warm <= 70) {
                float delta = scale * 200.0f;
                kelvin = 4215.0f - delta - (200.0f - delta) * (warm - 60) / 10.0f;
            } else if (warm <= 80) {
                float delta = scale * 170.0f;
                kelvin = 4015.0f - delta - (170.0f - delta) * (warm - 70) / 10.0f;
            } else if (warm <= 90) {
                float delta = scale * 140.0f;
                kelvin = 3845.0f - delta - (140.0f - delta) * (warm - 80) / 10.0f;
            } else {
                float delta = scale * 110.0f;
                kelvin = 3705.0f - delta - (110.0f - delta) * (warm - 90) / 10.0f;
            }
        } else if (white <= 60) {
            float scale = white / 60.0f;
            if (warm < white) {
                if (warm <= 10) {
                    float delta = scale * 880.0f * 0.15f;
                    kelvin = 8000.0f - delta - (880.0f - delta) * warm / 10.0f;
                } else if (warm <= 20) {
                    float delta = scale * 780.0f;
                    kelvin = 7120.0f - delta - (780.0f - delta) * (warm - 10) / 10.0f;
                } else if (warm <= 30) {
                    float delta = scale * 540.0f;
                    kelvin = 6340.0f - delta - (540.0f - delta) * (warm - 20) / 10.0f;
                } else if (warm <= 40) {
                    float delta = scale * 510.0f;
                    kelvin = 5800.0f - delta - (510.0f - delta) * (warm - 30) / 10.0f;
                } else if (warm <= 50) {
                    float delta = scale * 380.0f;
                    kelvin = 5290.0f - delta - (380.0f - delta) * (warm - 40) / 10.0f;
                } else {
                    float delta = scale * 410.0f;
                    kelvin = 4910.0f - delta - (410.0f - delta) * (warm - 50) / 10.0f;
                }
            } else if (warm == white) {
                kelvin = 4500.0f;
            } else if (warm <= 70) {
                kelvin = 4500.0f - (warm - 50) / (70 - warm + 40.0f) * 235.0f;
            } else if (warm <= 80) {
                float delta = scale * 190.0f;
                kelvin = 4265.0f - delta - (190.0f - delta) * (warm - 70) / 10.0f;
            } else if (warm <= 90) {
                float delta = scale * 140.0f;
                kelvin = 4075.0f - delta - (140.0f - delta) * (warm - 80) / 10.0f;
            } else {
                float delta = scale * 135.0f;
                kelvin = 3935.0f - delta - (135.0f - delta) * (warm - 90) / 10.0f;
            }
        } else if (white <= 70) {
            float scale = white / 70.0f;
            if (warm < white) {
                if (warm <= 10) {
                    float delta = scale * 760.0f * 0.15f;
                    kelvin = 8000.0f - delta - (760.0f - delta) * warm / 10.0f;
                } else if (warm <= 20) {
                    float delta = scale * 690.0f;
                    kelvin = 7240.0f - delta - (690.0f - delta) * (warm - 10) / 10.0f;
                } else if (warm <= 30) {
                    float delta = scale * 550.0f;
                    kelvin = 6550.0f - delta - (550.0f - delta) * (warm - 20) / 10.0f;
                } else if (warm <= 40) {
                    float delta = 425.0f * scale;
                    kelvin = 6000.0f - delta - (425.0f - delta) * (warm - 30) / 10.0f;
                } else if (warm <= 50) {
                    float delta = scale * 410.0f;
                    kelvin = 5575.0f - delta - (410.0f - delta) * (warm - 40) / 10.0f;
                } else if (warm <= 60) {
                    float delta = scale * 315.0f;
                    kelvin = 5165.0f - delta - (315.0f - delta) * (warm - 50) / 10.0f;
                } else {
                    float delta = scale * 350.0f;
                    kelvin = 4850.0f - delta - (350.0f - delta) * (warm - 60) / 10.0f;
                }
            } else if (warm == white) {
                kelvin = 4500.0f;
            } else if (warm <= 80) {
                kelvin = 4500.0f - (warm - 60) / (80 - warm + 50.0f) * 200.0f;
            } else if (warm <= 90) {
                float delta = scale * 185.0f;
                kelvin = 4300.0f - delta - (185.0f - delta) * (warm - 80) / 10.0f;
            } else {
                float delta = scale * 115.0f;
                kelvin = 4115.0f - delta - (115.0f - delta) * (warm - 90) / 10.0f;
            }
        } else if (white <= 80) {
            float scale = white / 80.0f;
            if (warm < white) {
                if (warm <= 10) {
                    float delta = scale * 640.0f * 0.15f;
                    kelvin = 8000.0f - delta - (640.0f - delta) * warm / 10.0f;
                } else if (warm <= 20) {
                    float delta = scale * 660.0f;
                    kelvin = 7360.0f - delta - (660.0f - delta) * (warm - 10) / 10.0f;
                } else if (warm <= 30) {
                    float delta = scale * 520.0f;
                    kelvin = 6700.0f - delta - (520.0f - delta) * (warm - 20) / 10.0f;
                } else if (warm <= 40) {
                    float delta = scale * 380.0f;
                    kelvin = 6180.0f - delta - (380.0f - delta) * (warm - 30) / 10.0f;
                } else if (warm <= 50) {
                    float delta = scale * 385.0f;
                    kelvin = 5800.0f - delta - (385.0f - delta) * (warm - 40) / 10.0f;
                } else if (warm <= 60) {
                    float delta = scale * 320.0f;
                    kelvin = 5415.0f - delta - (320.0f - delta) * (warm - 50) / 10.0f;
                } else if (warm <= 70) {
                    float delta = scale * 290.0f;
                    kelvin = 5095.0f - delta - (290.0f - delta) * (warm - 60) / 10.0f;
                } else {
                    float delta = scale * 305.0f;
                    kelvin = 4805.0f - delta - (305.0f - delta) * (warm - 70) / 10.0f;
                }
            } else if (warm == white) {
                kelvin = 4500.0f;
            } else if (warm <= 90) {
                kelvin = 4500.0f - (warm - 70) / (90 - warm + 60.0f) * 175.0f;
            } else {
                float delta = scale * 175.0f;
                kelvin = 4325.0f - delta - (175.0f - delta) * (warm - 90) / 10.0f;
            }
        } else if (white <= 90) {
            float scale = white / 90.0f;
            if (warm < white) {
                if (warm <= 10) {
                    float delta = scale * 520.0f * 0.15f;
                    kelvin = 8000.0f - delta - (520.0f - delta) * warm / 10.0f;
                } else if (warm <= 20) {
                    float delta = scale * 630.0f;
                    kelvin = 7480.0f - delta - (630.0f - delta) * (warm - 10) / 10.0f;
                } else if (warm <= 30) {
                    float delta = scale * 510.0f;
                    kelvin = 6850.0f - delta - (510.0f - delta) * (warm - 20) / 10.0f;
                } else if (warm <= 40) {
                    float delta = scale * 390.0f;
                    kelvin = 6340.0f - delta - (390.0f - delta) * (warm - 30) / 10.0f;
                } else if (warm <= 50) {
                    float delta = scale * 330.0f;
                    kelvin = 5950.0f - delta - (330.0f - delta) * (warm - 40) / 10.0f;
                } else if (warm <= 60) {
                    float delta = scale * 330.0f;
                    kelvin = 5620.0f - delta - (330.0f - delta) * (warm - 50) / 10.0f;
                } else if (warm <= 70) {
                    float delta = scale * 250.0f;
                    kelvin = 5290.0f - delta - (250.0f - delta) * (warm - 60) / 10.0f;
                } else if (warm <= 80) {
                    float delta = scale * 265.0f;
                    kelvin = 5040.0f - delta - (265.0f - delta) * (warm - 70) / 10.0f;
                } else {
                    float delta = scale * 225.0f;
                    kelvin = 4775.0f - delta - (225.0f - delta) * (warm - 80) / 10.0f;
                }
            } else if (warm == white) {
                kelvin = 4500.0f;
            } else {
                // For white 81 to 90, every warm above white goes through this one scale-free
                // expression. Warm 100 gives 4500 - 20 / 70 * 150, about 4457.14, returned as
                // 4457.
                kelvin = 4500.0f - (warm - 80) / (100 - warm + 70.0f) * 150.0f;
            }
        } else {
            // White above 90 lands here, including values over 100, with 100 as the divisor on the
            // cool side. Example: white 100 and warm 5 give delta 60 and 8000 - 60 - 340 * 0.5 =
            // 7770.
            if (warm < white) {
                float scale = white / 100.0f;
                if (warm <= 10) {
                    float delta = scale * 400.0f * 0.15f;
                    kelvin = 8000.0f - delta - (400.0f - delta) * warm / 10.0f;
                } else if (warm <= 20) {
                    float delta = scale * 600.0f;
                    kelvin = 7600.0f - delta - (600.0f - delta) * (warm - 10) / 10.0f;
                } else if (warm <= 30) {
                    float delta = scale * 500.0f;
                    kelvin = 7000.0f - delta - (500.0f - delta) * (warm - 20) / 10.0f;
                } else if (warm <= 40) {
                    float delta = scale * 400.0f;
                    kelvin = 6500.0f - delta - (400.0f - delta) * (warm - 30) / 10.0f;
                } else if (warm <= 50) {
                    float delta = scale * 300.0f;
                    kelvin = 6100.0f - delta - (300.0f - delta) * (warm - 40) / 10.0f;
                } else if (warm <= 60) {
                    float delta = scale * 300.0f;
                    kelvin = 5800.0f - delta - (300.0f - delta) * (warm - 50) / 10.0f;
                } else if (warm <= 70) {
                    float delta = scale * 300.0f;
                    kelvin = 5500.0f - delta - (300.0f - delta) * (warm - 60) / 10.0f;
                } else if (warm <= 80) {
                    float delta = scale * 200.0f;
                    kelvin = 5200.0f - delta - (200.0f - delta) * (warm - 70) / 10.0f;
                } else if (warm <= 90) {
                    float delta = scale * 250.0f;
                    kelvin = 5000.0f - delta - (250.0f - delta) * (warm - 80) / 10.0f;
                } else {
                    float delta = scale * 250.0f;
                    kelvin = 4750.0f - delta - (250.0f - delta) * (warm - 90) / 10.0f;
                }
            } else if (warm == white) {
                kelvin = 4500.0f;
            } else {
                kelvin = 4500.0f - (warm - 90) / (100 - warm + 80.0f) * 150.0f;
            }
        }
        // The cast drops the fraction toward zero, so 5987.5 returns 5987.
        return (int) kelvin;
    }

    /**
     * Copies each element through cls.cast into a new list. The first element of another type
     * throws ClassCastException, while null elements pass. Anything that is not a List, including
     * null, gives null rather than an empty list.
     */
    public static <T> List<T> castList(Object obj, Class<T> cls) {
        ArrayList result = new ArrayList();
        if (obj instanceof List) {
            Iterator it = ((List) obj).iterator();
            while (it.hasNext()) {
                result.add(cls.cast(it.next()));
            }
            return result;
        }
        return null;
    }

    public static boolean isValidEmail(String str) {
        if (str == null) {
            return false;
        }
        return Pattern.compile("^\\w+((-\\w+)|(\\.\\w+))*@[A-Za-z0-9]+((.|-)[A-Za-z0-9]+)*\\.[A-Za-z0-9]+$").matcher(str).matches();
    }

    /**
     * find() searches anywhere in the name, so "Home_5G" and "net5g-x" are both true.
     */
    public static boolean isFiveGName(String str) {
        if (Pattern.compile("5[g|G]").matcher(str).find()) {
            return true;
        }
        return false;
    }

    /**
     * Writes the mask as 1-based day numbers, lowest bit first: 5 gives "1&3" and 64 gives "7".
     * Mask 0 gives "0", and 127 gives the full list.
     */
    public static String weekFlagsToString(int mask) {
        StringBuilder sb = new StringBuilder();
        if (mask == 0) {
            sb.append("0");
        } else if (mask == 127) {
            sb.append("1&2&3&4&5&6&7");
        } else {
            for (int day = 0; day < 7; day++) {
                if ((mask & 1) == 1) {
                    sb.append(day + 1);
                    if (day != 6) {
                        sb.append("&");
                    }
                }
                mask >>= 1;
            }
        }
        // Day 7 never gets a '&' after it, but an earlier last day does. Example: 5 builds "1&3&",
        // and this step cuts it to "1&3".
        if ('&' == sb.toString().charAt(sb.length() - 1)) {
            return sb.substring(0, sb.toString().length() - 1);
        }
        return sb.toString();
    }

    /**
     * Unlike weekFlagsToString, this adds a '&' after every set day except the last array index
     * and never strips it, so [1,0,1,0,0,0,0] gives "1&3&". String.split in parseWeekFlags drops
     * the trailing empty part, so the string still reads back as the same flags. Any non-zero
     * element counts as set here, but flagsToInt above needs 0 or 1 to parse.
     */
    public static String weekFlagsArrayToString(int[] flags) {
        int mask = flagsToInt(flags);
        StringBuilder sb = new StringBuilder();
        if (mask == 0) {
            sb.append("0");
        } else if (mask != 127) {
            int i = 0;
            while (i < flags.length) {
                if (flags[i] != 0) {
                    sb.append(i + 1);
                    if (i != flags.length - 1) {
                        sb.append("&");
                    }
                }
                i++;
            }
        } else {
            sb.append("1&2&3&4&5&6&7");
        }
        return sb.toString();
    }

    /**
     * Builds the intent that startWifiPicker launches.
     */
    private static Intent createWifiPickerIntent(Activity activity) {
        PackageManager packageManager = activity.getPackageManager();
        Intent intent = new Intent("android.net.wifi.PICK_WIFI_NETWORK");
        // When no activity takes the picker action, the plain Wi-Fi settings screen is used
        // instead. The extras below are added to whichever intent is chosen.
        if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
            intent = new Intent("android.settings.WIFI_SETTINGS");
        }
        intent.putExtra("only_access_points", true);
        intent.putExtra("extra_prefs_show_button_bar", true);
        intent.putExtra("wifi_enable_next_on_connect", true);
        return intent;
    }

    /**
     * Looks up the activity held by ActivityHolder and dismisses its dialog through the UI
     * delegate. A null or non-BaseActivity activity is left alone.
     */
    public static void dismissCurrentActivityDialog() {
        Activity activity = ActivityHolder.getInstance().getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).getUiDelegate().dismissDialog();
        }
    }

    /**
     * Opens the main system settings screen. startActivity throws ActivityNotFoundException if
     * nothing handles the action.
     */
    public static void openSettings(Activity activity) {
        activity.startActivity(new Intent("android.settings.SETTINGS"));
    }

    /**
     * The picker or settings screen chosen by createWifiPickerIntent reports back through the
     * activity's onActivityResult with requestCode.
     */
    public static void startWifiPicker(Activity activity, int requestCode) {
        activity.startActivityForResult(createWifiPickerIntent(activity), requestCode);
    }

    /**
     * Needs exactly twelve hex digits, or it throws IllegalArgumentException. The separator goes
     * after odd indices 1 to 9, that is after each of the first five pairs, so digits d1 to d12
     * with ':' give d1d2:d3d4:d5d6:d7d8:d9d10:d11d12. Letter case is kept.
     */
    public static String formatMacWithSeparator(String mac, String separator) {
        if (!Pattern.compile("[0-9a-fA-F]{12}").matcher(mac).matches()) {
            throw new IllegalArgumentException("mac format is error");
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 12; i++) {
            sb.append(mac.charAt(i));
            if ((i & 1) == 1 && i <= 9) {
                sb.append(separator);
            }
        }
        return sb.toString();
    }

    /**
     * Uses the application-wide context from AppContext, so the tag follows the app's current
     * configuration.
     */
    public static String getCurrentLocaleTag() {
        return getLocaleTag(AppContext.getInstance());
    }

    /**
     * Builds "language-COUNTRY" from the first configured locale, such as "en-US". A locale
     * without a country gives "en-", and a null locale gives "".
     */
    public static String getLocaleTag(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        if (locale != null) {
            return locale.getLanguage() + "-" + locale.getCountry();
        }
        return "";
    }

    /**
     * From Android Q on, the SSID comes from the connection info. On older versions it is looked
     * up among the configured networks by the current network id, and a missing list is treated as
     * empty. If nothing is found, the result is "". Every double-quote character is removed, so a
     * name reported with surrounding quotes comes back bare.
     */
    @SuppressLint("MissingPermission")
    public static String getWifiSsid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String ssid = "";
        if (wifiManager != null) {
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ssid = connectionInfo.getSSID();
            } else {
                int networkId = connectionInfo.getNetworkId();
                List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
                Iterator<WifiConfiguration> it = configuredNetworks != null ? configuredNetworks.iterator() : new ArrayList<WifiConfiguration>().iterator();
                while (it.hasNext()) {
                    WifiConfiguration next = it.next();
                    if (next.networkId == networkId) {
                        ssid = next.SSID;
                        break;
                    }
                }
            }
        }
        return (ssid == null || !ssid.contains("\"")) ? ssid : ssid.replace("\"", "");
    }

    /**
     * Returns null unless NetworkUtils reports a network and the connection info is present;
     * otherwise it returns the SSID with every double quote removed. Unlike getWifiSsid, it gets
     * WifiManager from the given context directly.
     */
    public static String getCurrentSsid(Context context) {
        WifiInfo connectionInfo;
        String ssid = null;
        if (NetworkUtils.isNetworkAvailable(context) && (connectionInfo = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo()) != null) {
            ssid = connectionInfo.getSSID().replace("\"", "");
        }
        return ssid;
    }
}
