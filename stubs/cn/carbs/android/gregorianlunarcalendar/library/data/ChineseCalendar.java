// Stand-in for GregorianLunarCalendar's ChineseCalendar (cn.carbs), whose served versions lack the
// static toLunar(String): the conversion is handed on to cn.6tail:lunar.
package cn.carbs.android.gregorianlunarcalendar.library.data;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

public class ChineseCalendar {

    /** "yyyy-MM-dd" (any separators) to the lunar date in Chinese, e.g. "二〇二四年正月初一". */
    public static String toLunar(String date) {
        String[] parts = date.trim().split("\\D+");
        Lunar lunar = Solar.fromYmd(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]),
                Integer.parseInt(parts[2])).getLunar();
        return lunar.getYearInChinese() + "年" + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese();
    }
}
