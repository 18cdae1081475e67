/*
 * Static helpers that format and parse epoch milliseconds with a fresh SimpleDateFormat on each
 * call, classify hours and weekday names, and build {startTime, endTime} JSON ranges. The range
 * methods start from startOfToday() (local midnight) or startOfWeek() (Monday midnight) and step
 * by whole DAY lengths. Each range ends one millisecond before the next period starts, so both
 * ends are inclusive. All results follow the default time zone and locale.
 */
package com.veltedex.lib.net;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date and time helpers on the device clock and time zone. Times are epoch milliseconds;
 * com.veltedex.dxl.shstar.utils.TimeUtil is this same class for the app's screens.
 */
public class TimeUtil {
    private static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * One day as 86,400,000 ms; the ranges step by this fixed length, not by calendar days.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    public static long getTimeLong() {
        return System.currentTimeMillis();
    }

    /** The time text is read in the given format; text that does not parse gives 0. */
    public static long getTimeLong(String format, String text) {
        try {
            // A new formatter on every call means callers on different threads never share one,
            // which SimpleDateFormat does not support; unparseable text returns 0, the epoch
            // itself.
            return new SimpleDateFormat(format).parse(text).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    public static String getTimeString() {
        return getTimeString(getTimeLong(), DEFAULT_FORMAT);
    }

    public static String getTimeString(String format) {
        return getTimeString(getTimeLong(), format);
    }

    public static String getTimeString(long time) {
        return getTimeString(time, DEFAULT_FORMAT);
    }

    public static String getTimeString(long time, String format) {
        return new SimpleDateFormat(format).format(new Date(time));
    }

    /**
     * Formats the current time, then reads it as an integer: format "HHmm" at 09:05 gives "0905"
     * and then 905; a format that yields non-digit characters throws NumberFormatException.
     */
    public static int getTimeInt(String format) {
        return Integer.parseInt(getTimeString(format));
    }

    public static Date stringToDate(String text, String format) {
        try {
            return new SimpleDateFormat(format).parse(text);
        } catch (ParseException e) {
            // Unparseable text gives the epoch date, never null.
            return new Date(0L);
        }
    }

    /** The part of the day an hour (0-23) falls in, shown beside a clock time. */
    public static String getTodayFlag(int hour) {
        // The checks run upward, so each bound is exclusive: hour 12 is the only noon hour, 13
        // falls to the afternoon branch and 18 to the evening one.
        if (hour < 6) return "凌晨";
        if (hour < 12) return "上午";
        if (hour < 13) return "中午";
        if (hour < 18) return "下午";
        return "晚上";
    }

    /** A weekday name as "EEEE" formats it, as the day number "1" (Monday) to "7" (Sunday). */
    public static String weekIndex(String weekName) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat f = new SimpleDateFormat("EEEE");
        for (int i = 1; i <= 7; i++) {
            // Shifts Calendar's numbering so Monday is 1: i=1 sets MONDAY (2), i=6 SATURDAY (7),
            // i=7 SUNDAY (1). Names match in the default locale, as getLatelyWeek writes them; a
            // name that matches no day gives an empty string.
            c.set(Calendar.DAY_OF_WEEK, i == 7 ? Calendar.SUNDAY : Calendar.MONDAY + i - 1);
            if (f.format(c.getTime()).equals(weekName)) return String.valueOf(i);
        }
        return "";
    }

    /** The night power-saving window, 22:00 to 06:00. */
    public static boolean isWithinTheTimeRange() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // The window spans midnight, hence the OR: 22:00 through 05:59 counts, 06:00 does not.
        return hour >= 22 || hour < 6;
    }

    /** Whether date2 is at least the given number of years after date1. */
    public static boolean DateCompare(Date date1, Date date2, int years) {
        Calendar c = Calendar.getInstance();
        c.setTime(date1);
        c.add(Calendar.YEAR, years);
        // Adds the years to date1 and requires that date2 is not before the result, so an exact
        // match counts as reached.
        return !date2.before(c.getTime());
    }

    public static boolean isDay(Date date) {
        // Both dates are formatted as local yyyy-MM-dd text and compared as strings.
        return getTimeString(date.getTime(), "yyyy-MM-dd").equals(getTimeString("yyyy-MM-dd"));
    }

    /** A message time: the clock time for today, else date and time; nothing for none. */
    public static String getTimeFormat(Long time) {
        // Null, zero and negative times all give an empty string.
        if (time == null || time <= 0) return "";
        return getTimeString(time, isDay(new Date(time)) ? "HH:mm" : "yyyy-MM-dd HH:mm");
    }

    /** Six months ago, now. */
    public static long getMonth6No() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -6);
        return c.getTimeInMillis();
    }

    /**
     * The last seven days as chart slots, 7 being today: "key" maps a weekday name ("EEEE") to its
     * slot, "value" maps the slot to that name.
     */
    public static JsonObject getLatelyWeek() {
        JsonObject key = new JsonObject();
        JsonObject value = new JsonObject();
        long today = getTimeLong();
        for (int slot = 1; slot <= 7; slot++) {
            // Slot 1 is exactly six DAY lengths before now and slot 7 is now. Seven consecutive
            // days name every weekday once, so both maps get seven entries.
            String name = getTimeString(today - (7 - slot) * DAY, "EEEE");
            key.addProperty(name, String.valueOf(slot));
            value.addProperty(String.valueOf(slot), name);
        }
        JsonObject json = new JsonObject();
        json.add("key", key);
        json.add("value", value);
        return json;
    }

    public static JsonObject getCurrentTime() {
        Calendar start = startOfToday();
        // The end is start + 86,399,999 ms, the last millisecond of today.
        return range(start.getTimeInMillis(), start.getTimeInMillis() + DAY - 1);
    }

    public static JsonObject getYesterdayTime() {
        long start = startOfToday().getTimeInMillis() - DAY;
        return range(start, start + DAY - 1);
    }

    /** Six days ago from midnight up to the end of today. */
    public static JsonObject getLast7Days() {
        long start = startOfToday().getTimeInMillis();
        // Starts six days before today's midnight, so today counts as the seventh day.
        return range(start - 6 * DAY, start + DAY - 1);
    }

    /** This week from Monday. */
    public static JsonObject getThisWeek() {
        Calendar start = startOfWeek();
        return range(start.getTimeInMillis(), start.getTimeInMillis() + 7 * DAY - 1);
    }

    public static JsonObject getLastWeek() {
        long start = startOfWeek().getTimeInMillis() - 7 * DAY;
        return range(start, start + 7 * DAY - 1);
    }

    public static JsonObject getThisMonth() {
        Calendar start = startOfToday();
        // Day 1 at midnight; the end is a clone moved on by one month, minus 1 ms, so Calendar
        // supplies the month's length.
        start.set(Calendar.DAY_OF_MONTH, 1);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.MONTH, 1);
        return range(start.getTimeInMillis(), end.getTimeInMillis() - 1);
    }

    private static Calendar startOfToday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private static Calendar startOfWeek() {
        Calendar c = startOfToday();
        // Counts days back to Monday from Calendar's Sunday=1 numbering: Monday (2) gives 0,
        // Saturday (7) gives 12 % 7 = 5, Sunday (1) gives 6, so a Sunday belongs to the week that
        // began six days earlier.
        int fromMonday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        c.add(Calendar.DAY_OF_MONTH, -fromMonday);
        return c;
    }

    private static JsonObject range(long startTime, long endTime) {
        JsonObject json = new JsonObject();
        json.addProperty("startTime", startTime);
        json.addProperty("endTime", endTime);
        return json;
    }
}
