package unnamed;

/**
 * The premium nag dialog's choices: ask again later, stop asking, or the dialog went away.
 */
public interface NagDialogListener {
    void onRescheduleNag();

    void onStopNag();

    void onNagDialogDismissed();
}
