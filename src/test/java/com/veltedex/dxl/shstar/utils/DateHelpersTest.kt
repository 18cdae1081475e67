/*
 * Robolectric tests fixing how DateTimeHelper and TimeUtil parse and format dates. Unparsable or
 * missing input gives "" or 0L instead of an error. TimeUtil also gives a part-of-day label for an
 * hour and a weekday index for a day name, and DateCompare tells whether a date lies more than a
 * given number of years ahead.
 */
package com.veltedex.dxl.shstar.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.Date

/** The date parsing and formatting the reminder and alarm screens rely on. */
@RunWith(RobolectricTestRunner::class)
class DateHelpersTest {

    @Test
    fun pickerDatesParseAndFormat() {
        val start = DateTimeHelper.parseStringToDate("1970-01-01")
        // A date-only text parses to midnight, so the time part formats as 00:00.
        assertEquals("1970-01-01 00:00", DateTimeHelper.formatToString(start, "yyyy-MM-dd HH:mm"))
        assertEquals("", DateTimeHelper.formatToString(null as Date?, "HH:mm"))
        // a stored date-time text becomes the "HH:mm" the time rows show
        assertEquals("17:00", DateTimeHelper.formatToString("2023-08-17 17:00", "HH:mm"))
        // A stored text with seconds formats the same as one without.
        assertEquals("17:00", DateTimeHelper.formatToString("2023-08-17 17:00:30", "HH:mm"))
        // A text without a date part cannot be parsed and gives "", not the time it holds.
        assertEquals("", DateTimeHelper.formatToString("17:00", "HH:mm"))
    }

    @Test
    fun timeTextsRoundTrip() {
        val time = TimeUtil.getTimeLong("yyyy-MM-dd HH:mm:ss", "2023-08-17 07:30:00")
        assertEquals("2023-08-17 07:30:00", TimeUtil.getTimeString(time))
        assertEquals("07:30", TimeUtil.getTimeString(time, "HH:mm"))
        assertEquals(time, TimeUtil.stringToDate("2023-08-17 07:30", "yyyy-MM-dd HH:mm").time)
        // A text the pattern cannot parse gives 0 rather than an exception.
        assertEquals(0L, TimeUtil.getTimeLong("yyyy-MM-dd", "not a date"))
    }

    @Test
    fun clockLabelsAndWeekdays() {
        // Hour 5 is still the early-morning label and hour 6 already the morning one, so the
        // boundary lies between them.
        assertEquals("凌晨", TimeUtil.getTodayFlag(5))
        assertEquals("上午", TimeUtil.getTodayFlag(6))
        assertEquals("中午", TimeUtil.getTodayFlag(12))
        assertEquals("下午", TimeUtil.getTodayFlag(17))
        assertEquals("晚上", TimeUtil.getTodayFlag(22))
        // repeat days are "1" (Monday) to "7" (Sunday), matched against today's "EEEE" name
        val monday = TimeUtil.getTimeLong("yyyy-MM-dd", "2024-01-01")
        assertEquals("1", TimeUtil.weekIndex(TimeUtil.getTimeString(monday, "EEEE")))
        // Six days of milliseconds after the Monday is the Sunday, whose name maps to "7".
        assertEquals("7", TimeUtil.weekIndex(TimeUtil.getTimeString(monday + 6 * 86_400_000L, "EEEE")))
        // A name that is not a weekday gives "".
        assertEquals("", TimeUtil.weekIndex("someday"))
    }

    @Test
    fun membershipCountsAsLifetimeFarAhead() {
        val now = Date()
        val later = Calendar.getInstance().apply { add(Calendar.YEAR, 30) }.time
        // Thirty years ahead is past the 20-year limit, so it counts as lifetime; one year ahead
        // is not.
        assertTrue(TimeUtil.DateCompare(now, later, 20))
        assertFalse(TimeUtil.DateCompare(now, Date(now.time + 86_400_000L * 365), 20))
    }
}
