/*
 * Passes each dialog button click, with the dialog and button index unchanged, to a static handler
 * on the ticket fragment's listener class.
 */
package com.velvadex.android.support;

import android.content.DialogInterface;

public final class ZendeskCreateTicketDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ZendeskCreateTicketFragment.MyZendeskCreateTicketListener.onDialogClick(dialog, which);
    }
}
