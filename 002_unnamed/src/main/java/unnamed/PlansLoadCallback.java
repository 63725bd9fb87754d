/*
 * One-argument callback for a routine details fragment, picked by the kind byte. Kind 0 shows the
 * saved snackbar. Any other kind logs the error and shows a network error dialog.
 */
package unnamed;

import android.util.Log;

import io.uacf.gymworkouts.ui.internal.routinedetails.plans.PlanRoutineDetailsFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlansLoadCallback implements Function1 {
    public final byte kind;
    public final PlanRoutineDetailsFragment fragment;

    public PlansLoadCallback(PlanRoutineDetailsFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        String message;
        switch (this.kind) {
            // The argument is ignored in this branch.
            case 0:
                return PlanRoutineDetailsFragment.showSavedSnackbar(this.fragment);
            default:
                Exception error = (Exception) value;
                // A null error or a null message skips logging, but the dialog is shown anyway.
                if (error != null && (message = error.getMessage()) != null) {
                    Log.e("PlansRoutineDetailsFrag", message);
                }
                PlanRoutineDetailsFragment fragment = this.fragment;
                // The positive button's listener receives the fragment, so pressing okay acts on
                // the same screen.
                new AlertDialogBuilder(fragment.requireContext()).setTitle(fragment.getString(StringIds.network_error)).setMessage(fragment.getString(StringIds.looks_like_the_network_is_unable_to_establish)).setPositiveButton(StringIds.okay, new RetryClickListener((byte) 22, fragment)).build().create().show();
                return Unit.a;
        }
    }
}
