package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.velvadex.android.activity.settings.appsettings.SettingsFragment;

/**
 * The settings dialog click listener
 */
public final class SettingsDialogClickListener
        implements DialogInterface.OnClickListener {

    /**
     * Selects which fragment handler receives the click
     */
    public final byte action;
    /**
     * The fragment
     */
    public final SettingsFragment settingsFragment;
    /**
     * The dialog
     */
    public final AlertDialog dialog;

    /**
     * Constructor
     *
     * @param settingsFragment The settings fragment
     * @param dialog The dialog
     * @param action Selects which fragment handler receives the click
     */
    public SettingsDialogClickListener(SettingsFragment settingsFragment,
                                       AlertDialog dialog,
                                       byte action) {
        this.action = action;
        this.settingsFragment = settingsFragment;
        this.dialog = dialog;
    }

    /**
     * whichButton is either a dialog button constant or a list item index, depending on the
     * dialog.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface,
                              int whichButton) {
        // Action 0 goes to handleDialogChoice and every other value goes to handleDialogClick.
        // Both also get the dialog captured at construction.
        switch (action) {
            case 0:
                SettingsFragment.handleDialogChoice(settingsFragment, dialog, dialogInterface, whichButton);
                return;
            default:
                SettingsFragment.handleDialogClick(settingsFragment, dialog, dialogInterface, whichButton);
                return;
        }
    }
}
