package com.callelia.fitness.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers: dates travel as "yyyy-MM-dd" text, times as epoch milliseconds, and a day's task
 * code is the number yyyyMMdd.
 */
public class DateUtils {

    public static final String DEFAULT_PATTERN = "yyyy-MM-dd";
    public static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final SimpleDateFormat formatter = new SimpleDateFormat(DEFAULT_PATTERN, Locale.CHINA);
    public static final SimpleDateFormat timeFormatter = new SimpleDateFormat(TIME_PATTERN, Locale.CHINA);
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    public static String formatDate(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String formatDate(Date date) {
        return formatDate(date, DEFAULT_PATTERN);
    }

    public static Date parseDate(String date, String pattern) {
        if (StringUtils.isEmpty(date)) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date parseDate(String date) {
        return parseDate(date, DEFAULT_PATTERN);
    }

    public static Date defaultParse(String date) {
        return parseDate(date, DEFAULT_PATTERN);
    }

    public static Date convertString2Date(String date, String pattern) {
        return parseDate(date, pattern);
    }

    public static String convertDate(Date date) {
        return formatDate(date, DEFAULT_PATTERN);
    }

    public static String convertDate(long time, String pattern) {
        return formatDate(new Date(time), pattern);
    }

    /** Re-formats a "yyyy-MM-dd" (or longer) date text, or an "HH:mm" time text, with the given pattern. */
    public static String convertDate(String date, String pattern) {
        return formatDate(parseDate(date, date != null && date.length() > 10 ? TIME_PATTERN
                : date != null && date.length() == 5 ? "HH:mm" : DEFAULT_PATTERN), pattern);
    }

    public static String convertStr2Str(String date, String pattern) {
        return convertDate(date, pattern);
    }

    public static String formatDateString(String date, String pattern) {
        return convertDate(date, pattern);
    }

    public static String convertDateBylon(long time) {
        return convertDate(time, TIME_PATTERN);
    }

    public static String getDateByLong(long time) {
        return convertDate(time, DEFAULT_PATTERN);
    }

    public static String getMMDD(long time) {
        return convertDate(time, "MM-dd");
    }

    public static String getHHmm(Date date) {
        return formatDate(date, "HH:mm");
    }

    public static String formatHourMinute(Date date) {
        return formatDate(date, "HH:mm");
    }

    public static String formatDateWithChinese(Date date) {
        return formatDate(date, "yyyy年MM月dd日");
    }

    public static String convertDate2MMdd(String date, boolean chinese) {
        return convertDate(date, chinese ? "MM月dd日" : "MM-dd");
    }

    public static long date2long(String date, String pattern) {
        Date d = parseDate(date, pattern);
        return d == null ? 0 : d.getTime();
    }

    public static String getCurrentDate() {
        return formatDate(new Date(), DEFAULT_PATTERN);
    }

    public static String getCurrentDate(String pattern) {
        return formatDate(new Date(), pattern);
    }

    public static String getCurrentTime() {
        return formatDate(new Date(), TIME_PATTERN);
    }

    public static long getCurrentLong() {
        return System.currentTimeMillis();
    }

    /** Midnight of today, in milliseconds. */
    public static long getCurrentDayLong() {
        return startOfDay(new Date()).getTimeInMillis();
    }

    /** The day's task code: "2024-03-05" gives 20240305. */
    public static int getDayTaskCode(String date) {
        Date d = parseDate(date);
        return d == null ? 0 : Integer.parseInt(formatDate(d, "yyyyMMdd"));
    }

    public static int getTodayTaskCode() {
        return Integer.parseInt(formatDate(new Date(), "yyyyMMdd"));
    }

    /** Whole calendar days from start to end (both epoch milliseconds), across years. */
    public static int getDaysOfTwoAcrossYear(long start, long end) {
        long s = startOfDay(new Date(start)).getTimeInMillis();
        long e = startOfDay(new Date(end)).getTimeInMillis();
        return (int) Math.round((e - s) / (double) DAY);
    }

    /** Whole days from the first date to the second. */
    public static long subtractDateByDay(Date from, Date to) {
        return getDaysOfTwoAcrossYear(from.getTime(), to.getTime());
    }

    /** Whole years from the first date to the second (an age). */
    public static int subtractDateByYear(Date from, Date to) {
        Calendar a = Calendar.getInstance();
        a.setTime(from);
        Calendar b = Calendar.getInstance();
        b.setTime(to);
        int years = b.get(Calendar.YEAR) - a.get(Calendar.YEAR);
        if (b.get(Calendar.MONTH) < a.get(Calendar.MONTH) || b.get(Calendar.MONTH) == a.get(Calendar.MONTH)
                && b.get(Calendar.DAY_OF_MONTH) < a.get(Calendar.DAY_OF_MONTH)) {
            years--;
        }
        return years;
    }

    public static int monthSub(Date from, Date to) {
        Calendar a = Calendar.getInstance();
        a.setTime(from);
        Calendar b = Calendar.getInstance();
        b.setTime(to);
        return (b.get(Calendar.YEAR) - a.get(Calendar.YEAR)) * 12 + b.get(Calendar.MONTH) - a.get(Calendar.MONTH);
    }

    /** True when the first "yyyy-MM-dd" date is on or after the second. */
    public static boolean compareDates(String first, String second) {
        Date a = parseDate(first);
        Date b = parseDate(second);
        return a != null && b != null && !a.before(b);
    }

    /** True when the first "yyyy-MM-dd" date is after the second. */
    public static boolean isMoreDate(String first, String second) {
        Date a = parseDate(first);
        Date b = parseDate(second);
        return a != null && b != null && a.after(b);
    }

    public static boolean isSameDay(Date a, Date b) {
        return a != null && b != null && formatDate(a).equals(formatDate(b));
    }

    public static boolean isSameMonth(Date a, Date b) {
        return a != null && b != null && formatDate(a, "yyyy-MM").equals(formatDate(b, "yyyy-MM"));
    }

    /** True when the date lies less than the given number of hours back. */
    public static boolean isLastTime(Date date, int hours) {
        return date != null && System.currentTimeMillis() - date.getTime() < hours * HOUR;
    }

    /** How long ago, as shown under posts: "刚刚", "n分钟前", "n小时前", "n天前", else the date. */
    public static String getDisTime(Date date) {
        if (date == null) {
            return "";
        }
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        return formatDate(date);
    }

    /** Milliseconds as "mm:ss", or "HH:mm:ss" from one hour on. */
    public static String generateTime(long millis) {
        long seconds = millis / 1000;
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        return h > 0 ? String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.CHINA, "%02d:%02d", m, s);
    }

    public static int getDayOfMonth(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.DAY_OF_MONTH);
    }

    public static int getHowManyDaysInMonth(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static Date getFirstDateInMonth(Date date) {
        Calendar c = startOfDay(date);
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTime();
    }

    /** The given day of the month that the date lies in. */
    public static Date getDateInYearAndMonth(Date date, int day) {
        Calendar c = startOfDay(date);
        c.set(Calendar.DAY_OF_MONTH, day);
        return c.getTime();
    }

    /** 0 for Sunday through 6 for Saturday. */
    public static int getWeekOfDateInt(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /** The weekday's character: "日", "一" ... "六". */
    public static String getWeekOfDate(Date date) {
        return date == null ? "" : WEEK_DAYS[getWeekOfDateInt(date)];
    }

    public static String getWeekofDay(String date) {
        return "星期" + getWeekOfDate(parseDate(date));
    }

    /** Weekday number 1 (Monday) to 7 (Sunday) as "周一" ... "周日". */
    public static String getWeekInfo(int week) {
        return "周" + WEEK_DAYS[week % 7];
    }

    public static String getSpecifiedDateAfterDay(Date date, int days) {
        return formatDate(addDateDays(date, days));
    }

    /** The day that lies the given number of days from today (before it when negative). */
    public static String getSpecifiedDateAfterDay(int days) {
        return getSpecifiedDateAfterDay(new Date(), days);
    }

    /** The day after the "yyyy-MM-dd" date. */
    public static String getSpecifiedDateAfterDay(String date) {
        return getSpecifiedDayAfter(date);
    }

    public static long getSpecifiedTimeAfterDay(Date date, int days) {
        return addDateDays(date, days).getTime();
    }

    public static String getSpecifiedDayBefore(String date) {
        return formatDate(addDateDays(parseDate(date), -1));
    }

    public static String getSpecifiedDayAfter(String date) {
        return formatDate(addDateDays(parseDate(date), 1));
    }

    public static String getDateBeforeDate1(String date) {
        return getSpecifiedDayBefore(date);
    }

    public static String getDateBeforeDate7(String date) {
        return formatDate(addDateDays(parseDate(date), -7));
    }

    public static Date getDateBeforeDate1(Date date) {
        return addDateDays(date, -1);
    }

    public static Date getDateBeforeDate7(Date date) {
        return addDateDays(date, -7);
    }

    public static String getDateBefore6() {
        return formatDate(addDateDays(new Date(), -6));
    }

    public static String getYesterday() {
        return formatDate(addDateDays(new Date(), -1));
    }

    public static Date addDateDays(Date date, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }

    /** Today moved by the given days, as "yyyy{sep}MM{sep}dd". */
    public static String getLastDate(int days, String separator) {
        return formatDate(addDateDays(new Date(), days), "yyyy" + separator + "MM" + separator + "dd");
    }

    /** This month moved by the given months, as "yyyy{sep}MM". */
    public static String getLastMonth(int months, String separator) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, months);
        return formatDate(c.getTime(), "yyyy" + separator + "MM");
    }

    /** The month number of this month moved by the given months. */
    public static int getDateMonth(int months) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, months);
        return c.get(Calendar.MONTH) + 1;
    }

    /** The weekday name ("E") of today moved by the given days: the chart matches its records' dates in that form. */
    public static String getDateWeek(int days) {
        return formatDate(addDateDays(new Date(), days), "E");
    }

    /** Midnight of the Monday of this week, in milliseconds. */
    public static long getBeforeMonday() {
        Calendar c = startOfDay(new Date());
        int offset = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        c.add(Calendar.DAY_OF_MONTH, -offset);
        return c.getTimeInMillis();
    }

    public static long getTimeOfNextMonth() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, 1);
        return c.getTimeInMillis();
    }

    /** The next moment today or tomorrow at the given hour and minute. */
    public static Calendar calculateTimeForAlarm(int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (c.getTimeInMillis() <= System.currentTimeMillis()) {
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return c;
    }

    private static Calendar startOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }
}
