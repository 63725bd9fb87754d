/*
 * Dialog button listener for the workout photo viewer. It sends a confirm or cancel event to the
 * activity's view model, chosen by the mode fixed at construction.
 */
package unnamed;

import android.content.DialogInterface;

import com.pelritor.workout.photos.presentation.WorkoutPhotoViewerActivity;
import com.pelritor.workout.photos.presentation.viewmodel.WorkoutPhotoViewerViewModel;

public final class WorkoutPhotoDialogListener implements DialogInterface.OnClickListener {
    // 0 reports a confirmation; any other value reports a cancellation and closes the dialog
    public final byte mode;
    public final WorkoutPhotoViewerActivity activity;

    public WorkoutPhotoDialogListener(WorkoutPhotoViewerActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        byte b = this.mode;
        WorkoutPhotoViewerActivity workoutPhotoViewerActivity = this.activity;
        switch (b) {
            case 0:
                // The view model may not be set yet, and then the click is dropped without error.
                WorkoutPhotoViewerViewModel workoutPhotoViewerViewModel = workoutPhotoViewerActivity.viewModel;
                if (workoutPhotoViewerViewModel != null) {
                    workoutPhotoViewerViewModel.onEvent(PhotoDialogConfirmed.INSTANCE);
                    return;
                }
                return;
            default:
                // The cancel event is sent only when a view model exists, but the dialog is
                // cancelled either way.
                WorkoutPhotoViewerViewModel workoutPhotoViewerViewModel2 = workoutPhotoViewerActivity.viewModel;
                if (workoutPhotoViewerViewModel2 != null) {
                    workoutPhotoViewerViewModel2.onEvent(PhotoDialogCancelled.INSTANCE);
                }
                dialogInterface.cancel();
                return;
        }
    }
}
