package unnamed;

import android.view.View;

import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsViewModel;
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineInfoFragment;

/**
 * kind selects the analytics call: 0 tracks focus gained, any other value tracks focus lost.
 */
public final class RoutineDetailsFocusListener implements View.OnFocusChangeListener {
    public final byte kind;
    public final RoutineInfoFragment fragment;

    public RoutineDetailsFocusListener(RoutineInfoFragment routineInfoFragment, byte b) {
        this.kind = b;
        this.fragment = routineInfoFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        byte b = this.kind;
        RoutineInfoFragment routineInfoFragment = this.fragment;
        switch (b) {
            case 0:
                RoutineInfoFragment.Companion companion = RoutineInfoFragment.Companion;
                // Reported only when focus is gained; a loss does nothing.
                if (z) {
                    ((RoutineDetailsViewModel) routineInfoFragment.getViewModel()).getAnalytics().trackEditNameTapped();
                    return;
                }
                return;
            default:
                RoutineInfoFragment.Companion companion2 = RoutineInfoFragment.Companion;
                // This branch also fires only when z is true.
                if (z) {
                    ((RoutineDetailsViewModel) routineInfoFragment.getViewModel()).getAnalytics().trackEditInstructionsTapped();
                    return;
                }
                return;
        }
    }
}
