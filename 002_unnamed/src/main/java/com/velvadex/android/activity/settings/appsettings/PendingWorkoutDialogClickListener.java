/*
 * Forwards each dialog click, with the dialog and button index unchanged, to the static
 * handleDialogClick of PendingWorkoutsFragment.PendingWorkoutViewHolder.MyWorkoutClickListener.
 */
package com.velvadex.android.activity.settings.appsettings;

import android.content.DialogInterface;

public final class PendingWorkoutDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        com.velvadex.android.activity.settings.appsettings.PendingWorkoutsFragment.PendingWorkoutViewHolder.MyWorkoutClickListener.handleDialogClick(dialogInterface, n);
    }
}
