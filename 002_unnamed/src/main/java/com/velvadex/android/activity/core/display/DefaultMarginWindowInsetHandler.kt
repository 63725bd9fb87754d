package com.velvadex.android.activity.core.display

import android.view.View

import androidx.core.view.WindowInsetsCompat

/**
 * The root activities' default handler: the system bars' insets become the root view's margins, so its content
 * stays clear of the status and navigation bars.
 */
class DefaultMarginWindowInsetHandler : WindowInsetHandler {
    override fun handleWindowInsets(view: View, insets: WindowInsetsCompat) {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        WindowInsetMargins.set(view, bars.left, bars.top, bars.right, bars.bottom)
    }
}
