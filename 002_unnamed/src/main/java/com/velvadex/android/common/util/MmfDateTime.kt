package com.velvadex.android.common.util

import com.velvadex.android.time.NtpSystemTime
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * The app's current time read from its network-corrected clock, as epoch millis, a Date and a
 * Calendar.
 */
class MmfDateTime @Inject constructor(private val systemTimeSource: NtpSystemTime) {

    val systemTime: Long
        get() = systemTimeSource.currentTimeMillis()

    val date: Date
        get() = Date(systemTime)

    val calendar: Calendar
        get() = Calendar.getInstance().apply { timeInMillis = systemTime }
}
