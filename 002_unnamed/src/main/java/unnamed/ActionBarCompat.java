/*
 * Abstract action bar contract. Subclasses must implement the title, subtitle, icon, display
 * options, navigation mode, elevation, key handling, and the menu and visibility queries. The
 * remaining hooks default to doing nothing or to returning false or null, so a subclass overrides
 * them only where it supports them.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;

public abstract class ActionBarCompat {

    public void dismissPopups() {
    }

    public abstract int getDisplayOptions();

    public abstract Context getThemedContext();

    public abstract boolean handleKeyEvent(int keyCode, KeyEvent event);

    public abstract void invalidateMenu();

    public abstract boolean isShowing();

    public abstract void setDisplayOptions(int options);

    public abstract void setElevation(float elevation);

    public abstract void setHomeAsUpEnabled(boolean enabled);

    public abstract void setHomeButtonEnabled(boolean enabled);

    public abstract void setIcon(Drawable icon);

    public abstract void setNavigationMode(int mode);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setTitle(CharSequence title);

    public void collapseAll() {
    }

    public boolean hasExpandedActionView() {
        return false;
    }

    public abstract boolean isMenuVisible();

    public boolean isOverflowVisible() {
        return false;
    }

    public boolean isTitleTruncated() {
        return false;
    }

    /**
     * Reports the shortcut as unhandled unless a subclass overrides it.
     */
    public boolean onKeyShortcut(KeyEvent event) {
        return false;
    }

    public void onPostResume() {
    }

    public void setAutoHide(boolean autoHide) {
    }

    public void setWindowVisible(boolean visible) {
    }

    /**
     * Returns null by default, so callers must cope with no action mode being started.
     */
    public ActionMode2 startActionMode(RequestHandle callback) {
        return null;
    }
}
