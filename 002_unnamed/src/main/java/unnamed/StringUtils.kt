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

    // AtlasScanManager's scan formats: 1 ATLAS_V2, 2 ATLAS_V2_5, 3 ATLAS_V2_5_FACTORY, 4 UNKNOWN.

    /** The scan format that a pod's raw format bits (0, 1, 2) state; any other value is UNKNOWN (4). */
    @JvmStatic
    fun toFormat(rawFormat: Int): Int = if (rawFormat in 0..2) rawFormat + 1 else 4

    /** The position of a scan format among ATLAS_V2, ATLAS_V2_5, ATLAS_V2_5_FACTORY and UNKNOWN. */
    @JvmStatic
    fun ordinalOf(format: Int): Int = format - 1

    // Called by ContainerHeader.toString.
    /** The 1-based type constants 1..count of a container header, in order. */
    @JvmStatic
    fun intValues(count: Int): IntArray = IntArray(count) { it + 1 }
}
