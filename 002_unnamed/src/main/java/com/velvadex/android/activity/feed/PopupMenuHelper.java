package com.velvadex.android.activity.feed;

import android.view.View;
import android.widget.PopupMenu;

import javax.inject.Inject;

/**
 * Builds the options pop-up menus of the feed and the workout details screens: a menu resource
 * shown on an anchor view, its clicks passed to a listener.
 */
public class PopupMenuHelper {

    @Inject
    public PopupMenuHelper() {
    }

    /** A new builder for each menu. */
    public Builder getBuilder() {
        return new Builder();
    }

    public static class Builder {
        private PopupMenu.OnMenuItemClickListener listener;
        private View view;
        private int menuId;

        public Builder setListener(PopupMenu.OnMenuItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setMenuId(int menuId) {
            this.menuId = menuId;
            return this;
        }

        /** The menu anchored on the view (which must have been set), inflated from the menu resource. */
        public PopupMenu build() {
            if (view == null) {
                throw new IllegalStateException("PopupMenuHelper.Builder needs a view");
            }
            PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
            popupMenu.inflate(menuId);
            popupMenu.setOnMenuItemClickListener(listener);
            return popupMenu;
        }
    }
}
