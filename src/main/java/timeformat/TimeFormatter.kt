package timeformat

import java.text.DateFormat
import java.util.Date
import java.util.Locale

/** Formats a notification's receive time as a medium date and a short time in the given locale. */
class TimeFormatter(locale: Locale) {
    private val format: DateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, locale)

    fun format(date: Date): String = format.format(date)
}
