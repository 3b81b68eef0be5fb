/*
 * Collects app-wide helpers: a shared progress dialog, timestamp formatting and parsing,
 * double-click guards and a file copy. The dialog lives in one static slot, so showDialog first
 * dismisses whatever the slot holds. Each double-click class keeps its own last-click time, so
 * guards on different buttons don't block each other.
 */
package com.example.educationalpower.untlis;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.SystemClock;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UtilBox {
    private static ProgressDialog dialog;

    /** Shows the one shared, non-cancelable progress dialog with the given message. */
    public static void showDialog(Context context, String message) {
        dismissDialog();
        // A finishing activity can no longer show a window, so nothing is shown. The slot is
        // already null from dismissDialog.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // its window is already gone
            }
        }
        // The slot is cleared even when the dialog was not showing, so an old dialog is never
        // dismissed later by mistake.
        dialog = null;
    }

    /** Millisecond timestamp as "yyyy-MM-dd HH:mm:ss" (the form the callers parse back). */
    public static String timeStamp2Date(String millis, String format) {
        return format(millis, format, "yyyy-MM-dd HH:mm:ss");
    }

    /** Millisecond timestamp as a short start date, e.g. "05月20日 19:30". */
    public static String timeStamp3Date(String millis, String format) {
        return format(millis, format, "MM月dd日 HH:mm");
    }

    /** Millisecond timestamp as "mm:ss" (read back by LiveActivity with that pattern). */
    public static String timeStamp5Date(String millis, String format) {
        return format(millis, format, "mm:ss");
    }

    /**
     * A null or empty pattern falls back to defaultFormat. Any runtime failure, such as a null or
     * non-numeric millis or a bad pattern, yields an empty string.
     */
    private static String format(String millis, String format, String defaultFormat) {
        try {
            return dateToString(new Date(Long.parseLong(millis.trim())),
                    format == null || format.isEmpty() ? defaultFormat : format);
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String dateToString(Date date, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /** Milliseconds as "mm:ss", or "HH:mm:ss" from one hour on. */
    public static String stringForTime(int ms) {
        // Integer division drops fractions of a second. Example: 3,725,000 ms is 3725 s, which
        // gives 1 h, 2 min, 5 s and "01:02:05"; 65,000 ms gives "01:05".
        int total = ms / 1000;
        int hours = total / 3600;
        int minutes = total / 60 % 60;
        int seconds = total % 60;
        return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /** Parses time with format; returns its milliseconds, or 0 when it does not parse. */
    public static long getTimeStamp(String time, String format) {
        try {
            // A null time or format, or an invalid pattern, throws a runtime exception, which also
            // yields 0.
            return new SimpleDateFormat(format, Locale.CHINA).parse(time).getTime();
        } catch (ParseException | RuntimeException e) {
            return 0;
        }
    }

    /**
     * last is a one-element array so each guard class can pass its own mutable slot, and zero
     * means no click yet. A click within 500 ms returns true without updating the time, so a run
     * of fast taps is measured from the last accepted tap.
     */
    private static boolean isFast(long[] last) {
        long now = SystemClock.elapsedRealtime();
        if (last[0] != 0 && now - last[0] < 500) {
            return true;
        }
        last[0] = now;
        return false;
    }

    public static class CheckDoubleClick {
        private static final long[] LAST = new long[1];

        public static boolean isFastDoubleClick() {
            return isFast(LAST);
        }
    }

    public static class CheckDoubleClick1 {
        private static final long[] LAST = new long[1];

        public static boolean isFastDoubleClick() {
            return isFast(LAST);
        }
    }

    public static class CheckDoubleClicksw {
        private static final long[] LAST = new long[1];

        public static boolean isFastDoubleClick() {
            return isFast(LAST);
        }
    }

    public static class CheckDoubleClickw {
        private static final long[] LAST = new long[1];

        public static boolean isFastDoubleClick() {
            return isFast(LAST);
        }
    }

    /** Copies src to dst byte for byte, replacing dst. */
    public static void copyFile(File src, File dst) throws IOException {
        // Opening dst truncates it. Try-with-resources closes both streams even when a read or
        // write throws.
        try (InputStream in = new FileInputStream(src); OutputStream os = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
        }
    }
}
