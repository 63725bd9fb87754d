package com.velvadex.android.common

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import javax.inject.Inject

/**
 * Keeps a screen's content above the soft keyboard where the window does not resize for it: on
 * each layout pass the content's height is set to the part of the window the keyboard leaves
 * visible, and back to the whole window's height once the keyboard is gone.
 */
class KeyboardLayoutAdjustment @Inject constructor() {

    private var content: View? = null
    private var root: View? = null
    private var usableHeightPrevious = 0
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { adjust() }

    /**
     * Starts adjusting [content] (a null one is ignored); a later call moves the adjustment to
     * the new content.
     */
    fun init(activity: Activity?, content: View?) {
        this.content?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        this.content = content
        usableHeightPrevious = 0
        if (content == null) return
        root = activity?.window?.decorView ?: content.rootView
        content.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    private fun adjust() {
        val view = content ?: return
        val visible = Rect()
        view.getWindowVisibleDisplayFrame(visible)
        val usableHeightNow = visible.bottom - visible.top
        if (usableHeightNow == usableHeightPrevious) return
        usableHeightPrevious = usableHeightNow
        val fullHeight = root?.height ?: return
        val keyboardHeight = fullHeight - usableHeightNow
        // A difference under a quarter of the window is the status or navigation bar, not a keyboard.
        view.layoutParams?.let {
            it.height = if (keyboardHeight > fullHeight / 4) usableHeightNow else fullHeight
            view.requestLayout()
        }
    }
}
