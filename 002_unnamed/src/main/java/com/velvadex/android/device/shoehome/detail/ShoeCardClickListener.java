/*
 * Stateless listener that forwards every dialog click, with its dialog and button index, to the
 * static ShoeFragment.CardCallback.onDialogClick.
 */
package com.velvadex.android.device.shoehome.detail;

import android.content.DialogInterface;

public final class ShoeCardClickListener implements DialogInterface.OnClickListener {
    @Override
    // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ShoeFragment.CardCallback.onDialogClick(dialogInterface, i);
    }
}
