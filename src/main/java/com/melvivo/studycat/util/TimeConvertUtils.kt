/*
 * Turns second or millisecond counts into text with SimpleDateFormat.
 */
package com.melvivo.studycat.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * describe：工具类
 */
class TimeConvertUtils {


    fun secondFormat(second: Long): String {
        val date = Date()
        date.time = second * 1000
        val sdf = SimpleDateFormat("mm:ss")
        // UTC keeps the device's zone offset out of a duration, so 125 gives "02:05"; hours are
        // not shown, so 3725 also gives "02:05".
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(date)
    }

    fun getYearMonthDayDate(time: Long, format: String): String {
        if (time <= 0) {
            return ""
        }
        val date = Date()
        // A value with more than ten digits is read as milliseconds; otherwise it is read as
        // seconds and multiplied by 1000.
        if (time.toString().length > 10) {
            date.time = time
        } else {
            date.time = time * 1000
        }
        val sdf = SimpleDateFormat(format)
        return sdf.format(date)
    }


}
