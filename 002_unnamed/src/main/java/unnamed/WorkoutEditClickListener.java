/*
 * Lets one listener class serve three buttons of a workout edit screen by forwarding the click and
 * its view to a static handler on the fragment.
 */
package unnamed;

import android.view.View;

import com.velvadex.android.activity.workout.edit.WorkoutEditFragment;

public final class WorkoutEditClickListener implements View.OnClickListener {
    public final byte classId;
    public final WorkoutEditFragment fragment;

    public WorkoutEditClickListener(WorkoutEditFragment workoutEditFragment, byte b) {
        this.classId = b;
        this.fragment = workoutEditFragment;
    }

    // classId selects which fragment handler this listener forwards to
    @Override
    public final void onClick(View view) {
        int i = this.classId;
        WorkoutEditFragment workoutEditFragment = this.fragment;
        // 0 goes to save, and 1 goes to add photos. Every other value, not only 2, goes to the
        // routines handler.
        switch (i) {
            case 0:
                WorkoutEditFragment.onSaveWorkoutClick(workoutEditFragment, view);
                return;
            case 1:
                WorkoutEditFragment.onAddPhotosClick(workoutEditFragment, view);
                return;
            default:
                WorkoutEditFragment.onRoutinesCtaClick(workoutEditFragment, view);
                return;
        }
    }
}
