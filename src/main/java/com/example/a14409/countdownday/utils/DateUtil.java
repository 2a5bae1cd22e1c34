package com.example.a14409.countdownday.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date strings in the "yyyy-MM-dd" form the screens show, and their weekdays.
 */
public class DateUtil {
    public static final String FORMAT_TYPE_DATE = "yyyy-MM-dd";
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /** Today, as the date of a new entry. */
    public static String getDay() {
        return getCurrentDateStr(FORMAT_TYPE_DATE);
    }

    public static String getDayNow() {
        return getCurrentDateStr(FORMAT_TYPE_DATE);
    }

    public static String getCurrentDateStr(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /** The weekday of a "yyyy-MM-dd" date; "" when it does not parse. */
    public static String getWeekOfDate(String date) {
        Date d = str2Date(date);
        if (d == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** Parses a "yyyy-MM-dd" date; null when it does not parse. */
    public static Date str2Date(String date) {
        try {
            return new SimpleDateFormat(FORMAT_TYPE_DATE, Locale.getDefault()).parse(date);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }
}
