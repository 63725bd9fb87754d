/*
 * Callback that moves the fragment's menu anchor to a Rect's left and bottom edges, truncating
 * each coordinate toward zero (12.9 becomes 12).
 */
package com.velvadex.android.activity.feed.list.fragment

import androidx.compose.ui.geometry.Rect
import unnamed.MenuAnchorBounds

private class ActivityFeedFragmentMoveMenuAnchorRef(
    private val fragment: ActivityFeedFragment
) : (Rect) -> Unit {
    override fun invoke(rect: Rect) {
        fragment.moveMenuAnchor(MenuAnchorBounds(rect.left.toInt(), rect.bottom.toInt()))
    }
}
