package com.velvadex.android.ui

/**
 * A tab page's scroll state, as UIDataEmitter.scrollStateChanged hands it on: the page's position and whether its
 * content scrolls (the challenges screen lets the toolbar scroll away only then).
 */
data class ScrollState(val position: Int, val isScrollable: Boolean)
