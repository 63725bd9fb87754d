package com.velvadex.android.activity.feed

import android.view.View
import android.widget.PopupMenu
import javax.inject.Inject

/**
 * Builds the options pop-up menus of the feed and the workout details screens: a menu resource
 * shown on an anchor view, its clicks passed to a listener.
 */
class PopupMenuHelper @Inject constructor() {

    /** A new builder for each menu. */
    val builder: Builder
        get() = Builder()

    class Builder {
        private var listener: PopupMenu.OnMenuItemClickListener? = null
        private var view: View? = null
        private var menuId = 0

        fun setListener(listener: PopupMenu.OnMenuItemClickListener?): Builder = apply { this.listener = listener }

        fun setView(view: View): Builder = apply { this.view = view }

        fun setMenuId(menuId: Int): Builder = apply { this.menuId = menuId }

        /** The menu anchored on the view (which must have been set), inflated from the menu resource. */
        fun build(): PopupMenu {
            val anchor = checkNotNull(view) { "PopupMenuHelper.Builder needs a view" }
            val popupMenu = PopupMenu(anchor.context, anchor)
            popupMenu.inflate(menuId)
            popupMenu.setOnMenuItemClickListener(listener)
            return popupMenu
        }
    }
}
