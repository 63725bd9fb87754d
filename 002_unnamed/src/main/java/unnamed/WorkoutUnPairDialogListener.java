package unnamed;

/**
 * Answer to a training plan confirm dialog (unpair a workout, undo a skip).
 */
public interface WorkoutUnPairDialogListener {
    void onAccept();

    void onCancel();
}
