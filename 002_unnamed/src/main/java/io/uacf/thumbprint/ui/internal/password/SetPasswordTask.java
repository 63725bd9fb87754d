package io.uacf.thumbprint.ui.internal.password;

import java.util.concurrent.Callable;

import unnamed.FetchException;
import unnamed.PasswordSdk;
import unnamed.PasswordSdkImpl;

class SetPasswordTask implements Callable<Boolean> {

    private PasswordSdk passwordIdentitySdk;
    private String newPassword;

    public SetPasswordTask(PasswordSdk passwordIdentitySdk, String newPassword) {
        this.passwordIdentitySdk = passwordIdentitySdk;
        this.newPassword = newPassword;
    }

    /**
     * Any PasswordSdk other than PasswordSdkImpl fails this cast. Returns true only when
     * updatePassword completes; errors propagate as FetchException.
     */
    @Override
    public final Boolean call() throws FetchException {
        ((PasswordSdkImpl) passwordIdentitySdk).updatePassword(newPassword);
        return true;
    }
}
