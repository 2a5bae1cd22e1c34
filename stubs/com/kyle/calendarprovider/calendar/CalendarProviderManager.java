// Stand-in for CalendarProviderManager (com.kyle.calendarprovider), whose served versions lack
// deleteCalendar(Context, String): deletes the calendar events with that title through CalendarContract.
package com.kyle.calendarprovider.calendar;

import android.content.Context;
import android.provider.CalendarContract;

public class CalendarProviderManager {

    /** Deletes every event titled title; returns how many were deleted. */
    public static int deleteCalendar(Context context, String title) {
        return context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                CalendarContract.Events.TITLE + "=?", new String[]{title});
    }
}
