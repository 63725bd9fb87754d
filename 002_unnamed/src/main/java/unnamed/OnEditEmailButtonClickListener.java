package unnamed;

/**
 * Told when the email verification screen's edit button is tapped; the email flow's activity
 * answers by showing the change-email screen.
 */
public interface OnEditEmailButtonClickListener {
    void showChangeEmailFragment(boolean addToBackStack);
}
