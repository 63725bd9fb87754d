package com.velvadex.android.activity.goals

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * One of the goal suggestions that suggested_goals_view lists (first, second, third).
 */
class SuggestedGoalView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
