package com.velvadex.android.analytics.appsflyer

/** An AppsFlyer event mapped from an Amplitude event and its dimensions. */
data class AppsFlyerEvent(val name: String, val properties: Map<String, Any>)
