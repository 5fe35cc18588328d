/*
 * Formats and parses date text with SimpleDateFormat, building a new formatter on every call. All
 * parsing goes through getDate, which turns a mismatch into null. getTimeStamp, getFormattedDate
 * and compareCurrentAndLoginDate each choose their own fallback for that null: 0, the unchanged
 * text, and -1. Day differences are counted between local midnights found by startOfDay, while
 * minute differences use the exact instants.
 */
package com.melratix.sanfmcg.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Date and time text in the patterns the app and the server use ("yyyy-MM-dd HH:mm:ss",
 * "dd/MM/yyyy", ...). Every pattern is read in the device's time zone with English month names.
 */
public class TimeUtils {

    /**
     * The current time in the given pattern, e.g. "2024-03-05 14:07:09" for "yyyy-MM-dd HH:mm:ss".
     */
    public static String getCurrentTime(String format) {
        // A new formatter per call, since one SimpleDateFormat must not be shared between threads.
        return new SimpleDateFormat(format, Locale.ENGLISH).format(new Date());
    }

    public static String getCurrentTimeStamp(String format) {
        return getCurrentTime(format);
    }

    /**
     * A time in milliseconds written in the given pattern.
     */
    public static String getCurrentTimeStamp(long timeInMillis, String format) {
        return new SimpleDateFormat(format, Locale.ENGLISH).format(new Date(timeInMillis));
    }

    /**
     * The text read with the pattern; null when it does not match.
     */
    public static Date getDate(String format, String date) {
        try {
            // Parsing is lenient and stops where the pattern ends. "32/01/2024" with dd/MM/yyyy
            // reads as 1 February, and "2024-03-05 14:07:09" with yyyy-MM-dd reads as midnight of
            // 5 March, with the rest ignored.
            return new SimpleDateFormat(format, Locale.ENGLISH).parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Milliseconds since the epoch of a time written in the pattern; 0 when it does not match.
     */
    public static long getTimeStamp(String date, String format) {
        Date parsed = getDate(format, date);
        // 0 is also the timestamp of the epoch itself, so a caller cannot tell unreadable text
        // from a real time at that instant.
        return parsed == null ? 0 : parsed.getTime();
    }

    /**
     * Rewrites a date from one pattern to another, e.g. ("dd/MM/yyyy", "yyyy-MM-dd",
     * "05/03/2024") gives "2024-03-05". Text that does not match the first pattern is returned
     * unchanged.
     */
    public static String getFormattedDate(String fromFormat, String toFormat, String date) {
        Date parsed = getDate(fromFormat, date);
        if (parsed == null) {
            return date;
        }
        return new SimpleDateFormat(toFormat, Locale.ENGLISH).format(parsed);
    }

    /**
     * A screen date (dd/MM/yyyy) in the server's form (yyyy-MM-dd); other text is returned
     * unchanged.
     */
    public static String formatdate(String date) {
        return getFormattedDate("dd/MM/yyyy", "yyyy-MM-dd", date);
    }

    /**
     * The day of a calendar in the server's form (yyyy-MM-dd).
     */
    public static String getDateFromCalendar(Calendar calendar) {
        // Uses the calendar's instant but the formatter's default time zone, so a calendar set to
        // another zone can give a different day.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.getTime());
    }

    /**
     * Whole days from the first date to the second (negative when the second is earlier); the
     * time of day is ignored.
     */
    public static int dayDifference(Date fromDate, Date toDate) {
        // Rounded, so a day that is 23 or 25 hours long across a daylight-saving change still
        // counts as one.
        return (int) Math.round((startOfDay(toDate) - startOfDay(fromDate)) / (double) TimeUnit.DAYS.toMillis(1));
    }

    /**
     * Whole minutes from the first time to the second, e.g. 10:00:00 to 10:05:30 gives 5.
     */
    public static int minDifference(Date fromDate, Date toDate) {
        // toMinutes truncates toward zero, so 10:05:30 to 10:00:00 gives -5, not -6.
        return (int) TimeUnit.MILLISECONDS.toMinutes(toDate.getTime() - fromDate.getTime());
    }

    /**
     * Days from the stored sign-in date ("yyyy-MM-dd ..." ) to today: 0 on the same day, positive
     * after it, and -1 when no date is stored or it cannot be read.
     */
    public static int compareCurrentAndLoginDate(String loginDate) {
        // Only the leading date is read, so a stored "2024-03-05 09:30:00" counts from midnight of
        // 5 March.
        Date login = getDate("yyyy-MM-dd", loginDate);
        if (login == null) {
            return -1;
        }
        // For example, a sign-in read as 5 March gives 0 for all of 5 March and 1 from midnight of
        // 6 March, whatever the hour of sign-in.
        return dayDifference(login, new Date());
    }

    private static long startOfDay(Date date) {
        // getInstance uses the device's default zone, so the midnight is local: 5 March 01:00 and
        // 5 March 23:00 both map to the same instant.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
