package jp.co.cyberagent.android.sdk.sharaku.profitxsdk.common.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Pfx calendar util
 * This is Util of time.
 *
 */
object PFXCalendarUtil {
    /**
     * Formats the UTC time the given number of seconds from now.
     *
     * @param secondsLater Int
     * @return String
     */
    fun toStringTimeIntervalSinceNow(secondsLater: Int): String {
        val c = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // Locale.ENGLISH keeps day and month names in English on any device. "H" leaves the hour
        // unpadded, for example 9:05:07, while minutes and seconds are two digits.
        val format = SimpleDateFormat("EE, dd MMM yyyy H:mm:ss z", Locale.ENGLISH)

        // A negative secondsLater gives a time in the past.
        c.add(Calendar.SECOND, secondsLater)

        // The formatter uses the calendar's UTC zone, so the output and its zone label are both
        // UTC.
        format.timeZone = c.timeZone
        return format.format(c.time)
    }
}
