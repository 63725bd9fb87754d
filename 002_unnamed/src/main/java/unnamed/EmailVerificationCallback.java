/*
 * Handles the reply to an account-user request and turns it into a verification state on
 * ChangeEmailViewModel. On success with data it picks the first primary address from the profile's
 * email list and hands that address to currentEmail. It then sets EMAIL_VERIFIED and stops the
 * polling task, or else sets EMAIL_UNVERIFIED. Errors are only logged; any other status, and
 * success with null data, leave the view model unchanged.
 */
package unnamed;

import android.util.Log;

class EmailVerificationCallback implements ResultCallback<AccountUser> {

    final ChangeEmailViewModel viewModel;
    public EmailVerificationCallback(ChangeEmailViewModel viewModel)
    {
        this.viewModel = viewModel;
    }
    @Override
    public final void onResult(RequestResult result) {
        switch (result.getStatus()) {
            case SUCCESS:
                if (result.getData() != null) {
                    ChangeEmailViewModel viewModel = this.viewModel;
                    EmailList profile = ((AccountUser) result.getData()).getProfileEmails();

                    // getClass() throws NullPointerException here if the stored view model is
                    // null.
                    viewModel.getClass();
                    final EmailInfo primaryEmail = profile != null ?
                            profile.getEmails().stream()
                                    .filter(emailInfo ->
                                            emailInfo.isPrimary())
                                    .findFirst()
                                    .orElse(null) : null;

                    if (primaryEmail != null) {
                        this.viewModel.currentEmail.p(primaryEmail.getEmail());
                    }
                    // A missing profile or no primary entry yields false, so the state becomes
                    // EMAIL_UNVERIFIED while currentEmail keeps its old value.
                    final boolean isVerified = primaryEmail != null && primaryEmail.isVerified();

                    if (isVerified) {
                        ChangeEmailViewModel.getPollingTaskOf(viewModel).stop();
                        ChangeEmailViewModel.getCurrentStateOf(this.viewModel).p(ChangeEmailViewModel.VerificationState.EMAIL_VERIFIED);
                    } else {
                        ChangeEmailViewModel.getCurrentStateOf(viewModel).p(ChangeEmailViewModel.VerificationState.EMAIL_UNVERIFIED);
                    }
                }
                return;
            case ERROR:
                Log.e("EmailViewModel", "Request Failed", result.getError());
                return;
            default:
                return;
        }
    }
}
