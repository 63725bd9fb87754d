package com.velvadex.android.device.atlas

import java.util.Date

/**
 * Pairs a step count with its date and device address, both nullable.
 */
data class AtlasShoeStepTodayData(
    val date: Date?, val todaysSteps: Int, val deviceAddress: String?
)
