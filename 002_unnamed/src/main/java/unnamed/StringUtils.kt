package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object StringUtils {

    /** A file name made of [prefix] and the local time of [timeMillis], e.g. "Workout_20261213_003600". */
    @JvmStatic
    fun timestampedName(timeMillis: Long, prefix: String): String =
        prefix + "_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date(timeMillis))

    /** True when [value] is null or has no characters. */
    @JvmStatic
    fun isNullOrEmpty(value: String?): Boolean = value == null || value.isEmpty()
}
