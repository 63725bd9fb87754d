package com.velvadex.android.dal.settings.record

/**
 * Each entry carries its delay in milliseconds, so OFF is zero and TEN_MIN is 600000.
 */
enum class RecordStartDelay(private val millis: Long) {
    OFF(0),
    FIVE_SECS(5000),
    TEN_SECS(10000),
    FIFTEEN_SECS(15000),
    THIRTY_SECS(30000),
    ONE_MIN(60000),
    TWO_MIN(120000),
    FIVE_MIN(300000),
    TEN_MIN(600000);

    fun toMillis(): Long {
        return millis
    }

    companion object {
        /** The delay of these millis, or null when none has them. */
        @JvmStatic
        fun fromMillis(millis: Long): RecordStartDelay? = values().firstOrNull { it.millis == millis }
    }
}
