/*
 * Parses and formats dates with SimpleDateFormat under Locale.CHINA, making a new formatter on
 * each call. It counts calendar days between two dates by cutting both to local midnight, and
 * converts colon-separated durations to seconds and seconds back to mm:ss.
 */
package com.melvivo.studycat.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and duration helpers.
 */
public class TimeUtils {

    public static Date getDateByFormatterAndDateString(String pattern, String date) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
    }

    public static String getDateStringByFormatterAndDateString(String inPattern, String outPattern, String date) throws ParseException {
        return new SimpleDateFormat(outPattern, Locale.CHINA).format(getDateByFormatterAndDateString(inPattern, date));
    }

    /**
     * Calendar days from the first date to the second.
     */
    public static int differentDaysByDates(Date from, Date to) {
        // Both ends are cut to midnight first, so 23:00 to 01:00 the next day gives 1, and giving
        // the dates in reverse order gives a negative count.
        return (int) ((startOfDay(to) - startOfDay(from)) / (24L * 60 * 60 * 1000));
    }

    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Milliseconds of a date string, or 0 when it can't be parsed.
     */
    public static long formatTimeToTimestamp(String time, String pattern) {
        try {
            return getDateByFormatterAndDateString(pattern, time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * "mm:ss" (or "hh:mm:ss") to seconds.
     */
    public static int getSecondsFrommmss(String time) {
        int seconds = 0;
        for (String part : time.split(":")) {
            // Each part multiplies the running total by 60 before adding: "01:02:03" gives
            // (1*60+2)*60+3 = 3723. A non-numeric part throws NumberFormatException.
            seconds = seconds * 60 + Integer.parseInt(part.trim());
        }
        return seconds;
    }

    public static String getmmssFromSecond(int seconds) {
        // Minutes are not capped at 59: 3723 seconds gives "62:03".
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
