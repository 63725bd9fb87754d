package com.velvadex.android.registration;

import com.ua.zenvenix.user.User;

/**
 * The outcome of the sign-up's check for an account under the entered email: whether the lookup
 * worked, whether the email is in use, and the user to reconcile when signing in with it worked.
 */
public class CheckExistingUserResult {
    public boolean success;
    public boolean emailInUse;
    public Exception exception;
    public User reconcileUser;

    public CheckExistingUserResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isEmailInUse() {
        return emailInUse;
    }
}
