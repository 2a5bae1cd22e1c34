/*
 * Reminder-time choices for a picker. The chosen time is saved in SharedPreferences by its enum
 * name through blankj's SPStaticUtils.
 */
package com.example.a14409.countdownday.entity.original;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.blankj.utilcode.util.SPStaticUtils;

/**
 * The time of day of the daily reminder. The declaration order is the picker's row order.
 */
public enum RemindTimeE implements IPickerViewData {
    AT_8("08:00"),
    AT_9("09:00"),
    AT_12("12:00"),
    AT_18("18:00"),
    AT_20("20:00"),
    AT_22("22:00");

    /**
     * The key stores name(), not the display text. Renaming a constant orphans its saved value,
     * which then falls back to AT_9.
     */
    private static final String SP_KEY = "remind_time";
    private final String show;

    RemindTimeE(String show) {
        this.show = show;
    }

    public String getShow() {
        return show;
    }

    @Override
    public String getPickerViewText() {
        return show;
    }

    public static String getSp() {
        return SPStaticUtils.getString(SP_KEY, AT_9.name());
    }

    public static void saveSp(RemindTimeE time) {
        SPStaticUtils.put(SP_KEY, time.name());
    }

    /**
     * Turns the saved name back into a constant. An unknown or stale name gives AT_9, the same as
     * when nothing is saved.
     */
    public static RemindTimeE instanceSp() {
        String name = getSp();
        for (RemindTimeE time : values()) {
            if (time.name().equals(name)) {
                return time;
            }
        }
        return AT_9;
    }
}
