package com.velvadex.android.dal

import java.util.Date

/**
 * The Date columns the workout and settings databases share: a date is stored as its epoch
 * milliseconds, null as NULL.
 */
open class BaseConverters {

    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }
}
