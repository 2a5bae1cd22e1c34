package com.example.a14409.countdownday.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Conversions between dates, epoch milliseconds and text.
 */
public class DateUtils {
    /** The stored date of an entry, and what DateSelectDialog hands back. */
    public static final String format_type = "yyyy-MM-dd";
    /** Creation time of an uploaded entry. */
    public static final String format_type_1 = "yyyy-MM-dd HH:mm:ss";

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    public static Date stringToDate(String text, String pattern) throws ParseException {
        return format(pattern).parse(text);
    }

    public static String dateToString(Date date, String pattern) {
        return format(pattern).format(date);
    }

    /** Epoch milliseconds of the text, 0 when it does not parse. */
    public static long string2Long(String text, String pattern) {
        try {
            return stringToDate(text, pattern).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static String l2s(long millis, String pattern) {
        return format(pattern).format(new Date(millis));
    }

    /** The date cut to what the pattern keeps, e.g. midnight for "yyyy/MM/dd". */
    public static Date longToDate(long millis, String pattern) throws ParseException {
        return stringToDate(l2s(millis, pattern), pattern);
    }

    public static String formatDate(Context context, long millis, String pattern) {
        return l2s(millis, pattern);
    }
}
