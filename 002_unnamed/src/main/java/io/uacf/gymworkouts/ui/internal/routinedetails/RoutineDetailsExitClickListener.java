/*
 * Handles a click in the exit dialog of RoutineDetailsFragment. It logs the confirmed exit and
 * passes BackPressedSaveCoroutine to ColorConverter.runBlocking. Only after that call returns does
 * it finish the host activity.
 */
package io.uacf.gymworkouts.ui.internal.routinedetails;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import unnamed.ColorConverter;

public final class RoutineDetailsExitClickListener implements DialogInterface.OnClickListener {
    public final FragmentActivity $activity;
    public final RoutineDetailsFragment this$0;

    public RoutineDetailsExitClickListener(RoutineDetailsFragment routineDetailsFragment, FragmentActivity fragmentActivity) {
        this.this$0 = routineDetailsFragment;
        this.$activity = fragmentActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // dialog and which are never read, so every button this listener is attached to takes the
        // same exit path.
        RoutineDetailsFragment.Companion companion = RoutineDetailsFragment.Companion;
        ((RoutineDetailsFragmentViewModel) this.this$0.getViewModel()).getAnalytics().logExitConfirmed();
        ColorConverter.runBlocking(new BackPressedSaveCoroutine(this.this$0, null));
        this.$activity.finish();
    }
}
