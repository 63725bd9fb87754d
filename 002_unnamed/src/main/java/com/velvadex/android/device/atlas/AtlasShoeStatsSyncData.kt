package com.velvadex.android.device.atlas

import com.ua.qualevel.deviceinfo.AtlasLifeStats

/**
 * contains device address, [AtlasLifeStats] and shoe distance
 */
data class AtlasShoeStatsSyncData(
    val atlasLifeStats: AtlasLifeStats, val deviceAddress: String, val distance: Double
)
