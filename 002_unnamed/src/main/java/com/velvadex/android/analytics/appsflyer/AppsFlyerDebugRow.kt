package com.velvadex.android.analytics.appsflyer

/** A `label: value` row for AppsFlyer debugging. */
data class AppsFlyerDebugRow(val label: String, val value: String)
