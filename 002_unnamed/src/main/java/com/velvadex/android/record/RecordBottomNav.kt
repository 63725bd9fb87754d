package com.velvadex.android.record

import android.content.res.Resources
import com.velvadex.android.R

/**
 * Whether the record screen shows the bottom navigation: not while a workout records, and not in
 * the landscape layout, whose stats panel takes the screen's side.
 */
fun showsRecordBottomNav(resources: Resources, isRecordingWorkout: Boolean): Boolean =
    !isRecordingWorkout && !resources.getBoolean(R.bool.record_landscape_layout)
