// Stand-in for the date helper module `time` (DataFormatUtils), not served by any registry.
package time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DataFormatUtils {

    /** Parses date with the given pattern; text that does not fit throws IllegalArgumentException. */
    public static Date parseToDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
