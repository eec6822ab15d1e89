/*
 * Checks the DateUtils helpers against worked examples. Each test builds its input from literal
 * text, calls one helper and compares the exact number or text that comes back. The tests hold no
 * fields, so they share no state and can run in any order.
 */
package com.callelia.fitness.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Day codes, day counts, timers and date comparison that plans and records rest on. */
public class DateUtilsTest {

    @Test
    public void dayTaskCodeIsTheDateAsANumber() {
        // The digits of a yyyy-MM-dd date come back as one int, so 2024-03-05 gives 20240305;
        // empty text gives 0 instead of throwing.
        assertEquals(20240305, DateUtils.getDayTaskCode("2024-03-05"));
        assertEquals(0, DateUtils.getDayTaskCode(""));
    }

    @Test
    public void daysAreCountedByCalendarDayAcrossYears() {
        long lateEvening = DateUtils.date2long("2023-12-31 23:30:00", DateUtils.TIME_PATTERN);
        long earlyMorning = DateUtils.date2long("2024-01-02 00:10:00", DateUtils.TIME_PATTERN);
        // Only 24 h 40 min separate these instants, yet 2 is expected, because the count follows
        // calendar dates from 31 Dec to 2 Jan across the year change.
        assertEquals(2, DateUtils.getDaysOfTwoAcrossYear(lateEvening, earlyMorning));
    }

    @Test
    public void ageGrowsOnTheBirthdayAfterALeapYear() {
        // A year counts only once its anniversary date is reached: 2001-03-01 gives 1, but
        // 2001-02-28 still gives 0.
        assertEquals(1, DateUtils.subtractDateByYear(DateUtils.defaultParse("2000-03-01"), DateUtils.defaultParse("2001-03-01")));
        assertEquals(0, DateUtils.subtractDateByYear(DateUtils.defaultParse("2000-03-01"), DateUtils.defaultParse("2001-02-28")));
    }

    @Test
    public void generateTimeShowsMillisecondsAsClock() {
        // 65 000 ms is 1 min 5 s, shown as mm:ss; 3 601 000 ms reaches an hour, so an hour field
        // is added in front.
        assertEquals("01:05", DateUtils.generateTime(65_000));
        assertEquals("01:00:01", DateUtils.generateTime(3_601_000));
    }

    @Test
    public void compareDatesHoldsFromTheEndDateOn() {
        assertTrue(DateUtils.compareDates("2024-03-05", "2024-03-05"));
        assertTrue(DateUtils.compareDates("2024-03-06", "2024-03-05"));
        assertFalse(DateUtils.compareDates("2024-03-04", "2024-03-05"));
    }

    @Test
    public void convertDateReformatsDateText() {
        assertEquals("03月05日", DateUtils.convertDate2MMdd("2024-03-05", true));
        assertEquals("2024年03月05日", DateUtils.formatDateString("2024-03-05 10:00:00", "yyyy年MM月dd日"));
    }
}
