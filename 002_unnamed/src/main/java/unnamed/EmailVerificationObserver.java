/*
 * Routes observed value changes to an email verification fragment, and the kind byte fixed at
 * construction picks one of three handlers. Kind 0 expects a verification state, kind 1 a message
 * string and any other kind an email string, so each instance must be registered on a source that
 * emits the matching type.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

public final class EmailVerificationObserver implements Observer {
    public final EmailVerificationFragment owner;
    public final byte kind;

    public EmailVerificationObserver(EmailVerificationFragment emailVerificationFragment, byte b) {
        this.kind = b;
        this.owner = emailVerificationFragment;
    }

    @Override
    public final void onChanged(Object arg) {
        byte b = this.kind;

        EmailVerificationFragment emailVerificationFragment = this.owner;
        switch (b) {
            case 0:
                // A value of the wrong type for this kind throws ClassCastException at the cast.
                ChangeEmailViewModel.VerificationState verificationState = (ChangeEmailViewModel.VerificationState) arg;

                // Only the verified state opens a dialog, and other states are ignored. If the
                // fragment has no activity, getActivity returns null and nothing is shown.
                if (verificationState == ChangeEmailViewModel.VerificationState.EMAIL_VERIFIED) {
                    FragmentActivity activity = emailVerificationFragment.getActivity();
                    if (activity != null) {
                        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                        alertDialogBuilder.setTitle(StringIds.emailVerification_success);
                        alertDialogBuilder.setMessage(StringIds.emailVerification_userVerifiedAlert);
                        // The OK button listener receives both the fragment and the activity,
                        // using DialogButtonListener variant 3.
                        alertDialogBuilder.setPositiveButton(emailVerificationFragment.getString(StringIds.action_ok), new DialogButtonListener(emailVerificationFragment, activity, (byte) 3));
                        alertDialogBuilder.create();
                        alertDialogBuilder.show();
                    }
                }
                break;
            case 1:
                String message = (String) arg;
                EmailVerificationFragment.showSnackbar(emailVerificationFragment, message);
                break;
            default:
                String s = (String) arg;
                EmailVerificationFragment.setEmailText(emailVerificationFragment, s);
                break;
        }
    }
}
