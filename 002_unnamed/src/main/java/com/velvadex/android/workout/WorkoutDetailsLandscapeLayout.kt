package com.velvadex.android.workout

import android.content.res.Resources
import com.velvadex.android.R

/**
 * True when workout details use the two-pane layout.
 */
fun Resources.isWorkoutDetailsTwoPaneWindow(): Boolean =
    getBoolean(R.bool.workout_details_two_pane)
