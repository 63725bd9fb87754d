package com.velvadex.android.activity.feed.list.item.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A feed workout cell's fitness session part (workout_cell's fitness_session_view).
 */
class FeedFitnessSessionView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
