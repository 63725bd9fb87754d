// Stand-in for the Brightcove player SDK: the base activity of a full-screen player.
package com.brightcove.player.view

import android.app.Activity
import android.view.WindowManager

open class BrightcovePlayer : Activity() {
    fun fullScreen() {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        actionBar?.hide()
    }
}
