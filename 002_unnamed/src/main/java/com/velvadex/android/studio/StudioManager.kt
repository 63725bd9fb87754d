package com.velvadex.android.studio

/**
 * Running and biking share one pause threshold; walking uses a lower one.
 */
private const val RUN_BIKE_PAUSE_THRESHOLD = 1.4F
private const val WALK_PAUSE_THRESHOLD = 0.8F
private const val CADENCE_PAUSE_THRESHOLD_STRIDES = 10.0F
private const val SLOW_PAUSE_THRESHOLD_MILLIS = 1000L
private const val SLOW_PAUSE_TIME_THRESHOLD_MILLIS = 3000L
