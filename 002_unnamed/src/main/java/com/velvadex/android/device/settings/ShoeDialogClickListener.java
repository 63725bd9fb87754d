/*
 * Turns a dialog button click into a call to one of three ShoeDetailFragment handlers and passes
 * along the fragment held since construction.
 */
package com.velvadex.android.device.settings;

import android.content.DialogInterface;

public final class ShoeDialogClickListener implements DialogInterface.OnClickListener {

    // Selects which dialog handler onClick forwards to
    public final byte type;
    public final ShoeDetailFragment fragment;

    /**
     * The byte is stored as type: 0 routes to the retire confirmation handler and 1 to the delete
     * handler.
     */
    public ShoeDialogClickListener(ShoeDetailFragment shoeDetailFragment, byte b) {
        this.type = b;
        this.fragment = shoeDetailFragment;
    }

    @Override
    // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ShoeDetailFragment shoeDetailFragment;
        byte b = this.type;
        shoeDetailFragment = this.fragment;
        switch (b) {
            case 0:
                ShoeDetailFragment.ConfirmRetireClickListener.onFragmentDialogClick(shoeDetailFragment, dialogInterface, i);
                return;
            case 1:
                ShoeDetailFragment.DeleteAlertListener.onFragmentDialogClick(shoeDetailFragment, dialogInterface, i);
                return;
            // Any type other than 0 or 1 lands here, so 2 or any other byte calls the reactivate
            // handler.
            default:
                ShoeDetailFragment.ReactivateShoeClickListener.onFragmentDialogClick(shoeDetailFragment, dialogInterface, i);
                return;
        }
    }
}
