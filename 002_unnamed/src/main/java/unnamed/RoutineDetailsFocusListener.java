/*
 * Focus listener shared by two fields of the routine info fragment: kind 0 logs a name-edit tap,
 * and any other kind logs an instructions-edit tap.
 */
package unnamed;

import android.view.View;

import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineInfoFragment;

public final class RoutineDetailsFocusListener implements View.OnFocusChangeListener {
    public final byte kind;
    public final RoutineInfoFragment fragment;

    public RoutineDetailsFocusListener(RoutineInfoFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        byte b = this.kind;
        RoutineInfoFragment routineInfoFragment = this.fragment;
        switch (b) {
            case 0:
                RoutineInfoFragment.Companion companion = RoutineInfoFragment.Companion;
                // Only gaining focus is tracked; losing focus returns without logging, so each
                // entry into the field records one event.
                if (hasFocus) {
                    routineInfoFragment.getViewModel().getAnalytics().trackEditNameTapped();
                    return;
                }
                return;
            // Default covers every kind other than 0, not just 1.
            default:
                RoutineInfoFragment.Companion companion2 = RoutineInfoFragment.Companion;
                // This branch also fires only when hasFocus is true.
                if (hasFocus) {
                    routineInfoFragment.getViewModel().getAnalytics().trackEditInstructionsTapped();
                    return;
                }
                return;
        }
    }
}
