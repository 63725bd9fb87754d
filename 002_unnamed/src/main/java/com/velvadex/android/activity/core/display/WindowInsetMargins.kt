/*
 * Applies window-inset sizes to a view as margins, and writes the layout params back only when at
 * least one margin actually changes.
 */
package com.velvadex.android.activity.core.display

import android.view.View
import android.view.ViewGroup

import com.velvadex.android.common.MmfLogger

object WindowInsetMargins {

    @JvmStatic
    fun clear(view: View) {
        set(view, 0, 0, 0, 0)
    }

    @JvmStatic
    fun set(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        // When the view's params carry no margins, a warning is logged and the view keeps its
        // current layout untouched.
        val lp = view.layoutParams as? ViewGroup.MarginLayoutParams
        if (lp == null) {
            MmfLogger.warn(
                WindowInsetMargins::class.java,
                "Window insets dropped: layoutParams do not support margins"
            )
            return
        }

        // If all four margins already match, layoutParams is not reassigned, which avoids the
        // extra layout request that reassignment triggers.
        if (lp.leftMargin == left &&
            lp.topMargin == top &&
            lp.rightMargin == right &&
            lp.bottomMargin == bottom
        ) {
        } else {
            lp.leftMargin = left
            lp.topMargin = top
            lp.rightMargin = right
            lp.bottomMargin = bottom
            view.layoutParams = lp
        }
    }
}
