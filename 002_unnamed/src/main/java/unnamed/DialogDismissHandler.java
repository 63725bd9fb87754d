/*
 * Dismiss listener that routes a dialog's dismissal to one of two static handlers, chosen by the
 * kind byte given at construction. target is cast to whatever type that handler takes.
 */
package unnamed;

import android.content.DialogInterface;

import com.velvadex.android.config.environment.ApiEnvironmentSwitchDialogs;

import io.uacf.thumbprint.ui.internal.photo.PhotoSourceChooserActivity;

import kotlin.jvm.functions.Function0;

public final class DialogDismissHandler implements DialogInterface.OnDismissListener {
    public final Object target;
    public final byte kind;

    public DialogDismissHandler(byte kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // kind selects how the target is notified
        switch (this.kind) {
            // Kind 0 expects target to be a Function0 and passes it, with the dialog, to the
            // environment-switch cancel handler.
            case 0:
                ApiEnvironmentSwitchDialogs.onCancelClick((Function0) this.target, dialogInterface);
                return;
            // Any other kind treats target as a PhotoSourceChooserActivity; a target of another
            // type throws ClassCastException at dismissal.
            default:
                PhotoSourceChooserActivity.onDialogDismissed((PhotoSourceChooserActivity) this.target);
                return;
        }
    }
}
