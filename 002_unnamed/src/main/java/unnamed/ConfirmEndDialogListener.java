package unnamed;

/**
 * Answer to the "end this training plan?" confirmation.
 */
public interface ConfirmEndDialogListener {
    void onCancel();

    void onContinue();
}
