/*
 * A LiveData-style observer that forwards each emitted value to one RoutineDetailsFragment
 * handler, chosen by variant. The same class serves six streams; the variant decides how the value
 * is cast, so a value of the wrong type throws ClassCastException.
 */
package unnamed;

import android.content.Context;

import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsFragment;

public final class RoutineDetailsObserver implements Observer {
    public final byte variant;
    public final RoutineDetailsFragment fragment;

    public RoutineDetailsObserver(RoutineDetailsFragment routineDetailsFragment, byte variant) {
        this.variant = variant;
        this.fragment = routineDetailsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.variant;
        RoutineDetailsFragment routineDetailsFragment = this.fragment;
        switch (i) {
            case 0:
                // variant 0 applies the routine state to the screen.
                RoutineDetailsFragment.applyRoutineState(routineDetailsFragment, (RoutineState) obj);
                return;
            case 1:
                RoutineDetailsFragment.setupActionButton(routineDetailsFragment, (RoutineEntryPoint) obj);
                return;
            case 2:
                RoutineDetailsFragment.scrollToNewSet(routineDetailsFragment, (RoutineState) obj);
                return;
            case 3:
                // variant 3 shares the routine only while the fragment still has a context. When
                // detached, the value is dropped.
                RoutineShareConfig routineShareConfig = (RoutineShareConfig) obj;
                RoutineDetailsFragment.Companion companion = RoutineDetailsFragment.Companion;
                Context context = routineDetailsFragment.getContext();
                if (context != null) {
                    RoutineSharer.Companion companion2 = RoutineSharer.Companion;
                    // Throws NullPointerException if the emitted share config is null.
                    routineShareConfig.getClass();
                    companion2.getClass();
                    RoutineSharer.Companion.shareRoutine(context, routineShareConfig);
                }
                return;
            case 4:
                RoutineDetailsFragment.showDeleteLastSetDialog(routineDetailsFragment, (RoutineState) obj);
                return;
            default:
                // Any variant above 4 ignores the value, which must be null or a Void, and only
                // shows the saved snackbar.
                Void result = (Void) obj;
                RoutineDetailsFragment.showRoutineSavedSnackbar(routineDetailsFragment);
                return;
        }
    }
}
