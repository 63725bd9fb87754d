/*
 * Sends an alert dialog's button click to one of two static screen handlers, chosen by a byte type
 * fixed at construction.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.velvadex.android.activity.device.healthconnect.HealthConnectIntroFragment;
import com.velvadex.android.activity.settings.appsettings.SettingsFragment;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final byte type;
    public final AlertDialog dialog;

    public DialogClickListener2(AlertDialog alertDialog, byte type) {
        this.type = type;
        this.dialog = alertDialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        byte type = this.type;
        AlertDialog alertDialog = this.dialog;
        // The type selects which screen handles the click.
        switch (type) {
            // Only type 0 goes to the intro fragment's install-cancel handler. Any other value,
            // such as 1 or -1, goes to the settings confirm handler. The dialog, the interface and
            // the button index are passed through unchanged.
            case 0:
                HealthConnectIntroFragment.onInstallDialogCancel(alertDialog, dialogInterface, i);
                break;
            default:
                SettingsFragment.onDialogConfirm(alertDialog, dialogInterface, i);
                break;
        }
    }
}
