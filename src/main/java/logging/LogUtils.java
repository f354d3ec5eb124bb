/*
 * Every public method funnels into write, which picks the tag, turns the message into text and
 * hands it to Log.println at the given priority, splitting it when it is long. sDebug is stored on
 * its own and only read back through isDebug.
 */
package logging;

import android.util.Log;

/**
 * The app's log helper: every method hands its message to android.util.Log at its level. Each
 * takes either a message alone (the default tag is used) or a tag and a message. Messages are any
 * object and are written with String.valueOf, so a bean, a list or null can be passed as it is.
 * Long messages are split into pieces that logcat keeps.
 */
public final class LogUtils {

    /** Tag used by the methods called without one. */
    public static final String DEFAULT_TAG = "SmartHome";

    /** logcat cuts a line at about 4 KB, so longer messages are written in pieces of this size. */
    private static final int MAX_CHUNK = 3000;

    private static boolean sDebug;

    private LogUtils() {
    }

    /**
     * Called once by the Application. The flag only records whether the app runs as a debug
     * build; every message is written either way (logcat's own level filter decides what shows).
     */
    public static void init(boolean debug) {
        sDebug = debug;
    }

    public static boolean isDebug() {
        return sDebug;
    }

    public static void debug(Object msg) { write(Log.DEBUG, null, msg); }

    public static void debug(Object tag, Object msg) { write(Log.DEBUG, tag, msg); }

    public static void info(Object msg) { write(Log.INFO, null, msg); }

    public static void info(Object tag, Object msg) { write(Log.INFO, tag, msg); }

    public static void warn(Object msg) { write(Log.WARN, null, msg); }

    public static void warn(Object tag, Object msg) { write(Log.WARN, tag, msg); }

    public static void error(Object msg) { write(Log.ERROR, null, msg); }

    public static void error(Object tag, Object msg) { write(Log.ERROR, tag, msg); }

    private static void write(int priority, Object tag, Object msg) {
        // A null tag means the default one; any other object is used through String.valueOf.
        String t = tag == null ? DEFAULT_TAG : String.valueOf(tag);
        // A Throwable is written as its full stack trace rather than only its toString.
        String m = msg instanceof Throwable ? Log.getStackTraceString((Throwable) msg) : String.valueOf(msg);
        // Messages up to MAX_CHUNK characters go out in one call.
        if (m.length() <= MAX_CHUNK) {
            Log.println(priority, t, m);
            return;
        }
        // A 7000-character message becomes three lines of 3000, 3000 and 1000 characters, all with
        // the same tag and priority; a piece may cut through a word or a line.
        for (int start = 0; start < m.length(); start += MAX_CHUNK) {
            Log.println(priority, t, m.substring(start, Math.min(m.length(), start + MAX_CHUNK)));
        }
    }
}
