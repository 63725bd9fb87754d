/*
 * Routes a dialog button click by type to a static ShoeDetailFragment handler that gets only the
 * dialog and the button index, with no fragment reference.
 */
package com.velvadex.android.device.settings;

import android.content.DialogInterface;

public final class ShoeDialogListener implements DialogInterface.OnClickListener {

    // Selects which dialog handler onClick forwards to
    public final byte type;

    public ShoeDialogListener(byte b) {
        this.type = b;
    }

    @Override
    // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                ShoeDetailFragment.ConfirmRetireClickListener.onDialogClick(dialogInterface, i);
                return;
            case 1:
                ShoeDetailFragment.DeleteAlertListener.onDialogClick(dialogInterface, i);
                return;
            // Unlike in ShoeDialogClickListener, type 2 here goes to the firmware update handler,
            // and only values outside 0 to 2 reach the reactivate handler.
            case 2:
                ShoeDetailFragment.FirmwareUpdateListener.onDialogClick(dialogInterface, i);
                return;
            default:
                ShoeDetailFragment.ReactivateShoeClickListener.onDialogClick(dialogInterface, i);
                return;
        }
    }
}
