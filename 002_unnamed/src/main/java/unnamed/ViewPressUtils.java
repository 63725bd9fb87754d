/*
 * Touch helpers for views hosted in the UI tree. The tap timeout is read once from
 * ViewConfiguration when the class loads.
 */
package unnamed;

import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class ViewPressUtils {
    public static final long tapTimeout = ViewConfiguration.getTapTimeout();

    /**
     * Walks up the ancestors while they are ViewGroups, returns true at the first one that delays
     * child pressed state, and returns false after reaching a non-ViewGroup parent or the top.
     */
    public static final boolean hasDelayingParent(ViewHolderOwner view) {
        ViewParent parent = ComposeLayoutNode.viewOf(view).getParent();
        while (parent != null && (parent instanceof ViewGroup)) {
            ViewGroup group = (ViewGroup) parent;
            if (group.shouldDelayChildPressedState()) {
                return true;
            }
            parent = group.getParent();
        }
        return false;
    }
}
