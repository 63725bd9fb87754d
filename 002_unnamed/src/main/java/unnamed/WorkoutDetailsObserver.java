/*
 * kind is fixed at construction. Kind 0 goes to handleEditOutput, 1 to handleActivityOutput, and
 * any other value to handlePhotoPickerOutput. Each handler is a static method on the fragment that
 * receives the fragment and the result.
 */
package unnamed;

import com.velvadex.android.workout.WorkoutDetailsFragment;

// Passes a result to one of the fragment's handlers, chosen by kind.
public final class WorkoutDetailsObserver implements ActivityCallback {
    public final byte kind;
    public final WorkoutDetailsFragment this$0;

    public WorkoutDetailsObserver(WorkoutDetailsFragment fragment, byte b) {
        this.kind = b;
        this.this$0 = fragment;
    }

    @Override
    public final void onResult(Object obj) {
        byte b = this.kind;
        WorkoutDetailsFragment fragment = this.this$0;
        // The result is cast inside each branch, so a result whose type does not match its kind
        // throws ClassCastException.
        switch (b) {
            case 0:
                WorkoutDetailsFragment.handleEditOutput(fragment, (EditOutput) obj);
                return;
            case 1:
                WorkoutDetailsFragment.handleActivityOutput(fragment, (ActivityOutput) obj);
                return;
            default:
                WorkoutDetailsFragment.handlePhotoPickerOutput(fragment, (PhotoPickerOutput) obj);
                return;
        }
    }
}
