package com.velvadex.android.config

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.velvadex.android.activity.core.display.DefaultMarginWindowInsetHandler
import com.velvadex.android.activity.core.display.WindowInsetHandler

abstract class RootActivity : AppCompatActivity() {

    /**
     * Sets up the provided [WindowInsetHandler] to be applied to [root]'s [WindowInsetsCompat].
     * The insets are consumed afterwards.
     *
     * @param root the [View] to handle [WindowInsetsCompat].
     * @param windowInsetHandler the [WindowInsetHandler] to use on the provided [root] [View].
     */
    @JvmOverloads
    fun setUpWindowInsets(
        root: View,
        windowInsetHandler: WindowInsetHandler = DefaultMarginWindowInsetHandler(),
    ) {
        // Replaces any previous insets listener on root; only one listener is kept per view.
        ViewCompat.setOnApplyWindowInsetsListener(root) { view, insetsCompat ->
            windowInsetHandler.handleWindowInsets(root, insetsCompat)
            // Returning CONSUMED stops the insets from reaching root's children, so nested views
            // get no system insets.
            WindowInsetsCompat.CONSUMED
        }
    }
}
