package com.velvadex.android.gymworkouts.entrypoints

import android.widget.TextView
import com.velvadex.android.config.CollectionTheme

/**
 * Shows the routines subtitle of the given theme.
 */
fun setRoutinesSubtitle(subtitle: TextView, theme: CollectionTheme) {
    subtitle.setText(theme.subtitleRes)
}
