/*
 * Reacts to an AutoCompleteTextView dropdown closing by marking the owning controller's popup as
 * dirty, stamping the uptime of the dismissal, and unchecking the end icon.
 */
package unnamed;

import android.os.SystemClock;
import android.widget.AutoCompleteTextView;

public final class AutoCompleteDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final DropdownIconController owner;

    public AutoCompleteDismissListener(DropdownIconController owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        DropdownIconController controller = owner;
        controller.popupDirty = true;
        controller.dismissedAt = SystemClock.uptimeMillis();
        controller.setEndIconChecked(false);
    }
}
