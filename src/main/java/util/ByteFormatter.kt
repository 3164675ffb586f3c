/*
 * Divides by 1024 until the value is under 1024 or the unit is TB, then prints one decimal in the
 * screen's first locale.
 */
package util

import android.content.res.Resources
import java.util.Locale

/** Byte counts for the screen: 999 B, 1.5 KB, 2.0 MB, ... (1 KB = 1024 B). */
object ByteFormatter {
    private val units = arrayOf("B", "KB", "MB", "GB", "TB")

    @JvmStatic
    fun format(bytes: Long, resources: Resources): String {
        val locale: Locale = resources.configuration.locales[0]
        var value = bytes.toDouble()
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        // Counts under 1024 stay exact, so 999 prints "999 B"; 1536 takes one division and prints
        // "1.5 KB".
        return if (unit == 0) "$bytes B" else String.format(locale, "%.1f %s", value, units[unit])
    }
}
