package com.velvadex.android.activity.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

/**
 * A note bar over a list or a workout's header (a sync state, a sent friend request, a filter):
 * it shows its text until it is hidden.
 */
class SlideOutToast(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {

    fun show() {
        visibility = View.VISIBLE
    }

    fun show(text: String?) {
        setText(text)
        show()
    }

    fun hide() {
        visibility = View.GONE
    }
}
