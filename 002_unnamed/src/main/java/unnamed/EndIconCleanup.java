/*
 * Releases an end icon's long-click handling according to a kind code fixed at construction, where
 * only kind 0 acts.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public final class EndIconCleanup extends EndIconBehavior {
    public final byte kind;

    public EndIconCleanup(EndIconLayout layout, byte kind) {
        this.kind = kind;
        super(layout);
    }

    @Override
    public void releaseEndIcon() {
        switch (this.kind) {
            case 0:
                // Clears the listener stored on the layout and on the button itself, then lets
                // IconViewUtils refresh the button's long-click state; any other kind returns
                // unchanged.
                this.layout.endIconOnLongClickListener = null;
                CheckableImageButton checkableImageButton = this.layout.endIconView;
                checkableImageButton.setOnLongClickListener(null);
                IconViewUtils.updateLongClickListener(checkableImageButton, null);
                return;
            default:
                return;
        }
    }
}
