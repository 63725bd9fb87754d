/*
 * Wraps a platform accessibility collection-item info object in an untyped field.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionItemInfoHolder {
    public Object info;

    public CollectionItemInfoHolder(Object info) {
        this.info = info;
    }

    /**
     * The heading flag is always false; the caller supplies only the position, the spans and the
     * selection.
     */
    public static CollectionItemInfoHolder obtain(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean selected) {
        return new CollectionItemInfoHolder(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected));
    }
}
