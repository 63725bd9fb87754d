package com.velvadex.android.activity.feed.list.item.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A feed workout cell's row of highlights (workout_cell's fullHighlights and imageHighlights).
 */
class FeedHighlightsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
