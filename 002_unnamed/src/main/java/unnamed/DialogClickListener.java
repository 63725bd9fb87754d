/*
 * Forwards a dialog button click, with its dialog and button index, to one of two DialogActions
 * handlers chosen by the action byte fixed at construction.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final byte action;
    public final DialogOwner owner;

    public DialogClickListener(DialogOwner owner, byte action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogOwner dialogOwner = this.owner;
        // Only action 0 reaches onFirstButton; every other value, not just 1, reaches
        // onSecondButton.
        if (this.action == 0) {
            DialogActions.onFirstButton(dialogOwner, dialogInterface, i);
        } else {
            DialogActions.onSecondButton(dialogOwner, dialogInterface, i);
        }
    }
}
