/*
 * Declares a single callback that receives a view together with its current window insets.
 */
package com.velvadex.android.activity.core.display

import android.view.View

import androidx.core.view.WindowInsetsCompat

interface WindowInsetHandler {
    fun handleWindowInsets(view: View, insets: WindowInsetsCompat)
}
