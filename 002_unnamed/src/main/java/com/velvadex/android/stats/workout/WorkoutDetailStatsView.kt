package com.velvadex.android.stats.workout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A workout's stats panel (the coaching interval set-up's header, the workout details' stats_view).
 */
class WorkoutDetailStatsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
