/*
 * One DialogInterface.OnCancelListener that routes a dialog cancel to one of several screens,
 * chosen by a byte id fixed at construction. The untyped target is cast to whatever type the
 * chosen branch expects, so id and target must be paired correctly by whoever creates the
 * listener. A wrong pairing goes unnoticed until the dialog is cancelled, and then throws
 * ClassCastException.
 */
package unnamed;

import android.content.DialogInterface;

import com.velvadex.android.activity.device.heartrate.HrConnectFragment;
import com.velvadex.android.device.calibration.ShoeCalibrationActivity;
import com.velvadex.android.device.calibration.ShoeCalibrationLoadingFragment;
import com.velvadex.android.formcoaching.FormCoachingEducationModalFragment;
import com.pelritor.workout.share.presentation.WorkoutShareActivity;

public final class DialogCancelDispatcher implements DialogInterface.OnCancelListener {
    /**
     * Picks the branch in onCancel; 0 to 8 have their own cases, and every other value takes the
     * default branch.
     */
    public final byte id;
    /**
     * Its runtime class must match the cast in the case selected by id.
     */
    public final Object target;

    public DialogCancelDispatcher(byte b, Object obj) {
        this.id = b;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        byte b = this.id;
        Object obj = this.target;
        switch (b) {
            case 0:
                // Cases 0, 2, 3, 6 and 7 pass the cancelled dialog along to the handler; the other
                // cases ignore it.
                DialogActions.dismiss((DialogOwner) obj, dialogInterface);
                return;
            case 1:
                ((CancelCallbackHolder) obj).state.callback.invoke();
                return;
            case 2:
                FormCoachingEducationModalFragment.onDialogCancel((FormCoachingEducationModalFragment) obj, dialogInterface);
                return;
            case 3:
                HrConnectFragment.onBtlePickerCancel((HrConnectFragment) obj, dialogInterface);
                return;
            case 4:
                ScreenCancelHandler.onDialogCancel((ScreenCancelHandler) obj);
                return;
            case 5:
                RoutineDetailsPrivacyDialog.invokeCancel((RoutineDetailsPrivacyDialog) obj);
                return;
            case 6:
                ShoeCalibrationActivity.onDialogCancel((ShoeCalibrationActivity) obj, dialogInterface);
                return;
            case 7:
                ShoeCalibrationLoadingFragment.onDialogCancel((ShoeCalibrationLoadingFragment) obj, dialogInterface);
                return;
            case 8:
                SheetCancelHandler.onDialogCancel((SheetCancelHandler) obj);
                return;
            // Every id outside 0 to 8 lands here, so an id added without its own case would be
            // treated as the workout share screen.
            default:
                WorkoutShareActivity workoutShareActivity = (WorkoutShareActivity) obj;
                int stability = WorkoutShareActivity.$stable;
                // Tells the share screen's view model that sharing was dismissed.
                workoutShareActivity.getWorkoutViewModel().send(ShareDismissedEvent.INSTANCE);
                return;
        }
    }
}
