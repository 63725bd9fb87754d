/*
 * Performs the password change through the identity SDK as a Callable so it can run as a
 * background task. Any UacfApiException from the SDK propagates out of call, so the listener
 * treats the task as failed.
 */
package io.uacf.thumbprint.ui.internal.password;

import java.util.concurrent.Callable;

import com.fennora.identity.sdk.model.UacfApiException;

import io.uacf.identity.sdk.UacfPasswordIdentitySdk;
import io.uacf.identity.sdk.UacfPasswordIdentitySdkImpl;

class SetPasswordTask implements Callable<Boolean> {

    private UacfPasswordIdentitySdk passwordIdentitySdk;
    private String newPassword;

    public SetPasswordTask(UacfPasswordIdentitySdk passwordIdentitySdk, String newPassword) {
        this.passwordIdentitySdk = passwordIdentitySdk;
        this.newPassword = newPassword;
    }

    @Override
    public final Boolean call() throws UacfApiException {
        ((UacfPasswordIdentitySdkImpl) passwordIdentitySdk).changePassword(newPassword);
        // The value true is returned only when changePassword finished without throwing.
        return true;
    }
}
