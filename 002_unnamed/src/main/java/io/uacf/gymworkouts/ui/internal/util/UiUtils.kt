package io.uacf.gymworkouts.ui.internal.util

import android.content.res.ColorStateList

object UiUtils {
    /** Colours a control's text with [enabledColor], or with [disabledColor] while it is disabled. */
    @JvmStatic
    fun buildEnabledDisabledColorStateList(enabledColor: Int, disabledColor: Int): ColorStateList =
        ColorStateList(
            arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
            intArrayOf(disabledColor, enabledColor)
        )
}
