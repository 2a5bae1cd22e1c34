// Stand-in for the maker's sign-in SDK device helpers (com.snmi.login.ui.utils.AppUtilsDevices),
// not served by any registry: expiry checks, a random number, SIM and mobile-data state.
package com.snmi.login.ui.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class AppUtilsDevices {
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd", "yyyy/MM/dd"};

    /** True when the expiry has passed; an expiry that can't be read counts as passed. */
    public static boolean DateTimeSP(String expiry) {
        Date date = parse(expiry);
        return date == null || !date.after(new Date());
    }

    /** True when the expiry lies more than a year ahead (a lifetime membership). */
    public static boolean DateTimeSPYear(String expiry) {
        Date date = parse(expiry);
        if (date == null) {
            return false;
        }
        Calendar yearAhead = Calendar.getInstance();
        yearAhead.add(Calendar.YEAR, 1);
        return date.after(yearAhead.getTime());
    }

    /** A random six-digit number. */
    public static String getRandom() {
        return String.valueOf(100000 + new Random().nextInt(900000));
    }

    public static boolean hasSimCard(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /** Whether mobile data is switched on, read through the hidden getMobileDataEnabled. */
    public static boolean isMobileEnableReflex(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return (Boolean) ConnectivityManager.class.getMethod("getMobileDataEnabled").invoke(cm);
        } catch (Exception e) {
            return false;
        }
    }

    private static Date parse(String text) {
        if (text == null) {
            return null;
        }
        for (String pattern : PATTERNS) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
                format.setLenient(false);
                return format.parse(text.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
