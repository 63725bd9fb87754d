/*
 * Runs one of two fragment actions as a no-argument function that returns Unit. Mode 0 saves the
 * premium routine id when the fragment still has a context and then asks for sign-up. Any other
 * mode refreshes the routine and then asks for sign-up.
 */
package unnamed;

import android.content.Context;

import io.uacf.gymworkouts.ui.internal.routinedetails.plans.PlanRoutineDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlansFragmentAction implements Function0 {
    public final byte mode;
    public final PlanRoutineDetailsFragment fragment;

    public PlansFragmentAction(PlanRoutineDetailsFragment planRoutineDetailsFragment, byte b) {
        this.mode = b;
        this.fragment = planRoutineDetailsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                PlanRoutineDetailsFragment.Companion companion = PlanRoutineDetailsFragment.Companion;
                PlanRoutineDetailsFragment planRoutineDetailsFragment = this.fragment;
                Context context = planRoutineDetailsFragment.getContext();
                // Without a context, such as after the fragment is detached, the id is not saved,
                // but sign-up is still requested.
                if (context != null) {
                    ((RoutineDetailsFragmentViewModel) planRoutineDetailsFragment.getViewModel()).savePremiumRoutineId(context);
                }
                ((RoutineDetailsFragmentViewModel) planRoutineDetailsFragment.getViewModel()).requestSignUp();
                // Both modes return Unit.INSTANCE, because a Function0 must return an object even
                // when there is no meaningful result.
                return Unit.INSTANCE;
            default:
                PlanRoutineDetailsFragment.Companion companion2 = PlanRoutineDetailsFragment.Companion;
                PlanRoutineDetailsFragment planRoutineDetailsFragment2 = this.fragment;
                ((RoutineDetailsFragmentViewModel) planRoutineDetailsFragment2.getViewModel()).refreshRoutine();
                ((RoutineDetailsFragmentViewModel) planRoutineDetailsFragment2.getViewModel()).requestSignUp();
                return Unit.INSTANCE;
        }
    }
}
