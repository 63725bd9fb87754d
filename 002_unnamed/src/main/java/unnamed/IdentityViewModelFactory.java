/*
 * ViewModel factory shared across the process that builds identity screens' view models. It reuses
 * the Application, the SDK handles and the event callback captured by the first getInstance call.
 * create checks the requested class against four known types in a fixed order, passes each one
 * only the dependencies it takes, and otherwise defers to NewInstanceFactory.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import io.uacf.core.interfaces.UacfClientEventsCallback;
import io.uacf.identity.sdk.UacfPasswordIdentitySdk;
import io.uacf.identity.sdk.UacfUserIdentitySdk;
import io.uacf.identity.sdk.UacfVerifierIdentitySdk;
import io.uacf.thumbprint.ui.internal.password.PasswordViewModel;
import io.uacf.thumbprint.ui.internal.photo.PhotoFlowViewModel;

public final class IdentityViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private Application application;
    private UacfUserIdentitySdk userIdentitySdk;
    private UacfVerifierIdentitySdk verifierIdentitySdk;
    private UacfPasswordIdentitySdk passwordIdentitySdk;
    private UacfClientEventsCallback clientEventsCallback;
    private static IdentityViewModelFactory instance;
    private boolean useNewIdentity;

    private IdentityViewModelFactory(Application application, UacfUserIdentitySdk userIdentitySdk, UacfVerifierIdentitySdk verifiersdk, UacfPasswordIdentitySdk passwordIdentitySdk, UacfClientEventsCallback clientEventsCallback) {
        this.application = application;
        this.userIdentitySdk = userIdentitySdk;
        this.verifierIdentitySdk = verifiersdk;
        this.passwordIdentitySdk = passwordIdentitySdk;
        this.clientEventsCallback = clientEventsCallback;
        this.useNewIdentity = true;
    }

    /**
     * The arguments are used only when no instance exists yet. Later calls return the first
     * instance and ignore their arguments, even if those differ.
     */
    public static IdentityViewModelFactory getInstance(Application application, UacfUserIdentitySdk userIdentitySdk, UacfVerifierIdentitySdk verifiersdk, UacfPasswordIdentitySdk passwordIdentitySdk, UacfClientEventsCallback clientEventsCallback) {
        if (instance == null) {
            instance = new IdentityViewModelFactory(application, userIdentitySdk, verifiersdk, passwordIdentitySdk, clientEventsCallback);
        }
        return instance;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also matches supertypes, so the order of checks matters. For example, a
        // request for ViewModel.class itself passes this first test and gets a
        // ChangeEmailViewModel.
        if (modelClass.isAssignableFrom(ChangeEmailViewModel.class)) {
            // Only this view model receives the user and verifier SDKs.
            return (T) new ChangeEmailViewModel(this.application, this.userIdentitySdk, verifierIdentitySdk, this.clientEventsCallback);
        }
        if (modelClass.isAssignableFrom(PasswordViewModel.class)) {
            // Gets the password SDK; the user and verifier SDKs are not passed.
            return (T) new PasswordViewModel(this.application, this.passwordIdentitySdk, this.clientEventsCallback);
        }
        if (modelClass.isAssignableFrom(PhotoFlowViewModel.class)) {
            // The photo view models get just the application and the callback.
            return (T) new PhotoFlowViewModel(this.application, this.clientEventsCallback);
        }
        if (modelClass.isAssignableFrom(PhotoSourceViewModel.class)) {
            return (T) new PhotoSourceViewModel(this.application, this.clientEventsCallback);
        }
        // Any other class falls back to the plain no-argument construction.
        return super.create(modelClass);
    }
}
