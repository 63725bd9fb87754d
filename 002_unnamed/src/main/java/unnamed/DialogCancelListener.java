/*
 * Forwards a dialog cancel to the fragment's onCancel, passing the fragment's own dialog rather
 * than the received interface, and does nothing when that dialog is null.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final androidx.fragment.app.i fragment;

    public DialogCancelListener(androidx.fragment.app.i fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        androidx.fragment.app.i fragment = this.fragment;
        if (fragment.mDialog != null) {
            fragment.onCancel(fragment.mDialog);
        }
    }
}
