package com.veltedex.dxl.shstar.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Dates for the pickers and reminder screens: "yyyy-MM-dd" dates in, any pattern out.
 */
public class DateTimeHelper {
    private static final String[] DATE_TIME_FORMATS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    public static Date parseStringToDate(String text) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd").parse(text);
    }

    /** A null date gives "". */
    public static String formatToString(Date date, String pattern) {
        if (date == null) return "";
        return new SimpleDateFormat(pattern).format(date);
    }

    /** A date-time text ("yyyy-MM-dd[ HH:mm[:ss]]") in another pattern; "" when it does not parse. */
    public static String formatToString(String dateTime, String pattern) {
        for (String format : DATE_TIME_FORMATS) {
            SimpleDateFormat parser = new SimpleDateFormat(format);
            parser.setLenient(false);
            try {
                return formatToString(parser.parse(dateTime), pattern);
            } catch (ParseException ignored) {
                // try the next, shorter format
            }
        }
        return "";
    }
}
