/*
 * Sends messages to logcat at debug level, tagged with a fixed prefix plus the caller's tag.
 * logError appends the exception's full stack trace, rendered to a string in memory.
 */
package app.ads;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Logger {
    public static void logError(String tag, String msg, Exception ex) {
        Log.d("pakplagetypelog_" + tag, msg + ": " + stackTraceToString(ex));
    }

    public static void logDebug(String tag, String msg) {
        Log.d("pakplagetypelog_" + tag, msg);
    }

    private static String stackTraceToString(Throwable e) {
        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw, true);
        e.printStackTrace(pw);
        return sw.getBuffer().toString();
    }
}
