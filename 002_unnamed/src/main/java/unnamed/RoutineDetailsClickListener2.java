/*
 * Routes dialog button clicks to a RoutineDetailsFragment. classId 0 calls confirm on the routine
 * actions of the fragment's view model, and any other value hands the dialog to handleDialogClick.
 */
package unnamed;

import android.content.DialogInterface;

import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsFragment;
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsViewModel;

public final class RoutineDetailsClickListener2 implements DialogInterface.OnClickListener {

    public final byte classId;
    public final RoutineDetailsFragment fragment;

    public RoutineDetailsClickListener2(RoutineDetailsFragment routineDetailsFragment, byte b) {
        this.classId = b;
        this.fragment = routineDetailsFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Neither branch reads the clicked button index i, so which button was pressed does not
        // change the outcome. Only classId decides which action runs, and the default branch
        // covers every value other than 0.
        switch (this.classId) {
            case 0:
                RoutineDetailsFragment routineDetailsFragment = this.fragment;
                RoutineDetailsFragment.Companion companion = RoutineDetailsFragment.Companion;
                ((RoutineDetailsViewModel) routineDetailsFragment.getViewModel()).getRoutineActions().confirm();
                return;
            default:
                RoutineDetailsFragment.handleDialogClick(this.fragment, dialogInterface);
                return;
        }
    }
}
