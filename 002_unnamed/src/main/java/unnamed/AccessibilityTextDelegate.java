/*
 * Sets a view's accessibility node text to a string looked up by resource id each time the node is
 * initialized.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityTextDelegate extends View.AccessibilityDelegate {
    public final Resources resources;
    public final int textResId;

    public AccessibilityTextDelegate(Resources resources, int i) {
        this.resources = resources;
        this.textResId = i;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        // Calling super first keeps the default node fields, and the resource text set afterwards
        // replaces any text the default put there.
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        accessibilityNodeInfo.setText(this.resources.getString(this.textResId));
    }
}
