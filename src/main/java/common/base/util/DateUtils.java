/*
 * Formats dates as text; the shared default pattern gives a four-digit year, the month and the day
 * joined by dashes.
 */
package common.base.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static final SimpleDateFormat DEFAULT_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    public static String format(Date date, SimpleDateFormat format) {
        return format.format(date);
    }
}
