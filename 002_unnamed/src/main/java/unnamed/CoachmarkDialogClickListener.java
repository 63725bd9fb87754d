/*
 * Click listener tied to a privacy coachmark dialog activity, where a byte chosen at construction
 * decides which of three actions a click performs; the clicked View itself is ignored.
 */
package unnamed;

import android.view.View;

import io.uacf.gymworkouts.ui.internal.routinedetails.GymWorkoutsPrivacyCoachmarkDialogActivity;

public final class CoachmarkDialogClickListener implements View.OnClickListener {
    public final byte id;
    public final GymWorkoutsPrivacyCoachmarkDialogActivity activity;

    public CoachmarkDialogClickListener(GymWorkoutsPrivacyCoachmarkDialogActivity activity, byte id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        byte id = this.id;
        GymWorkoutsPrivacyCoachmarkDialogActivity activity = this.activity;
        // 0 goes through the activity's back-press dispatcher, so its registered back callbacks
        // handle the click, 1 calls onActionClicked, and any other value calls onCloseClicked. The
        // Companion reads in each branch do not affect the outcome.
        switch (id) {
            case 0:
                {
                    GymWorkoutsPrivacyCoachmarkDialogActivity.Companion companion = GymWorkoutsPrivacyCoachmarkDialogActivity.Companion;
                    activity.getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
            case 1:
                {
                    GymWorkoutsPrivacyCoachmarkDialogActivity.Companion companion = GymWorkoutsPrivacyCoachmarkDialogActivity.Companion;
                    activity.onActionClicked();
                    return;
                }
            default:
                {
                    GymWorkoutsPrivacyCoachmarkDialogActivity.Companion companion = GymWorkoutsPrivacyCoachmarkDialogActivity.Companion;
                    activity.onCloseClicked();
                    return;
                }
        }
    }
}
