/*
 * Click listener whose kind byte picks one of two branches; each branch only reads a static member
 * and returns, so a click changes no state here.
 */
package unnamed;

import android.view.View;

import io.uacf.gymworkouts.ui.internal.RoutinesKeyboardView;
import io.uacf.gymworkouts.ui.internal.routinedetails.GymWorkoutsPrivacyCoachmarkDialogActivity;

public final class ClickHandler3 implements View.OnClickListener {
    public final byte kind;

    public ClickHandler3(byte b) {
        this.kind = b;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 takes the first branch; every other value takes the default.
        switch (this.kind) {
            case 0: {
                GymWorkoutsPrivacyCoachmarkDialogActivity.Companion companion = GymWorkoutsPrivacyCoachmarkDialogActivity.Companion;
                return;
            }
            default: {
                int stability = RoutinesKeyboardView.stability;
                return;
            }
        }
    }
}
