/*
 * Accessibility delegate that, after the default node setup, marks the host layout's EditText as
 * the label of the view's node. When the layout has no EditText, the node is left unlabelled.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

public final class EditTextLabelDelegate extends View.AccessibilityDelegate {
    public final EndIconHelper host;

    public EditTextLabelDelegate(EndIconHelper host) {
        this.host = host;
    }

    @Override public final void onInitializeAccessibilityNodeInfo(
            View view,
            AccessibilityNodeInfo info
    ) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        EditText editText = this.host.textInputLayout.getEditText();
        if(editText != null) {
            info.setLabeledBy(editText);
        }
    }
}
