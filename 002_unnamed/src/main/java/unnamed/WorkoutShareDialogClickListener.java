/*
 * Handles dialog clicks for the workout share screen, chosen by the byte type. Type 0 sends
 * ShareConfirmEvent to the workout view model without dismissing. Type 1 sends ShareDeclineEvent
 * and then dismisses. Type 2 dismisses and then sends ShareDismissEvent to the V2 view model. Type
 * 3 treats which as a list index. The default type dismisses and then sends ShareCloseEvent.
 */
package unnamed;

import android.content.DialogInterface;

import com.pelritor.workout.share.presentation.WorkoutShareActivity;
import androidx.core.content.ContextCompat;

public final class WorkoutShareDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Values 0 to 3 have their own branches; any other value uses the close branch.
     */
    public final byte type;
    public final WorkoutShareActivity activity;

    public WorkoutShareDialogClickListener(WorkoutShareActivity workoutShareActivity, byte b) {
        this.type = b;
        this.activity = workoutShareActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        WorkoutShareActivity activity = this.activity;
        switch (this.type) {
            case 0: {
                int flags = WorkoutShareActivity.DEFAULT_FLAGS;
                activity.getWorkoutViewModel().onAction(ShareConfirmEvent.INSTANCE);
                return;
            }
            case 1: {
                int flags = WorkoutShareActivity.DEFAULT_FLAGS;
                activity.getWorkoutViewModel().onAction(ShareDeclineEvent.INSTANCE);
                dialogInterface.dismiss();
                return;
            }
            case 2: {
                int flags = WorkoutShareActivity.DEFAULT_FLAGS;
                dialogInterface.dismiss();
                activity.getWorkoutV2ViewModel().onAction(ShareDismissEvent.INSTANCE);
                return;
            }
            case 3: {
                int flags = WorkoutShareActivity.DEFAULT_FLAGS;
                // Index 0 is the camera and index 1 the image picker; any other index does nothing
                // and leaves the dialog open.
                if (which != 0) {
                    if (which == 1) {
                        activity.chooseImageLauncher.launch(LifecycleScopes.pickImageRequest());
                    }
                } else if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == 0) {
                    activity.launchCamera();
                } else {
                    activity.requestPermissionLauncher.launch("android.permission.CAMERA");
                }
                return;
            }
            default: {
                int flags = WorkoutShareActivity.DEFAULT_FLAGS;
                dialogInterface.dismiss();
                activity.getWorkoutViewModel().onAction(ShareCloseEvent.INSTANCE);
                return;
            }
        }
    }
}
