/*
 * Dialog click listener chosen by kind. Kind 0 dismisses the dialog whichever button i was
 * pressed, and every other kind ignores the click.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final byte kind;

    public DismissClickListener(byte kind) {
        this.kind = kind;
    }

    private final void onPositiveClick(DialogInterface dialogInterface, int i) {}

    private final void onNegativeClick(DialogInterface dialogInterface, int i) {}

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                dialogInterface.dismiss();
                return;
            default:
                return;
        }
    }
}
