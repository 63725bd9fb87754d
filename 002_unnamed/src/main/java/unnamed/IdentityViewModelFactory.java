package unnamed;

import android.app.Application;

import io.uacf.thumbprint.ui.internal.password.PasswordViewModel;
import io.uacf.thumbprint.ui.internal.photo.PhotoFlowViewModel;

public final class IdentityViewModelFactory extends ViewModelFactory {
    private Application application;
    private UserIdentitySdk userIdentitySdk;
    private VerifierIdentitySdk verifierIdentitySdk;
    private PasswordSdk passwordIdentitySdk;
    private AnalyticsBridge clientEventsCallback;
    private static IdentityViewModelFactory instance;
    private boolean useNewIdentity;

    private IdentityViewModelFactory(Application application, UserIdentitySdk userIdentitySdk, VerifierIdentitySdk verifiersdk, PasswordSdk passwordIdentitySdk, AnalyticsBridge clientEventsCallback) {
        this.application = application;
        this.userIdentitySdk = userIdentitySdk;
        this.verifierIdentitySdk = verifiersdk;
        this.passwordIdentitySdk = passwordIdentitySdk;
        this.clientEventsCallback = clientEventsCallback;
        this.useNewIdentity = true;
    }

    /**
     * Created lazily on the first call. Once an instance exists, the arguments of later calls are
     * ignored and the first dependencies stay in use.
     */
    public static IdentityViewModelFactory getInstance(Application application, UserIdentitySdk userIdentitySdk, VerifierIdentitySdk verifiersdk, PasswordSdk passwordIdentitySdk, AnalyticsBridge clientEventsCallback) {
        if (instance == null) {
            instance = new IdentityViewModelFactory(application, userIdentitySdk, verifiersdk, passwordIdentitySdk, clientEventsCallback);
        }
        return instance;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // isAssignableFrom is true when modelClass is this type or one of its supertypes. A
        // requested supertype therefore takes the first matching branch, so the order of checks
        // matters.
        if (modelClass.isAssignableFrom(ChangeEmailViewModel.class)) {
            return new ChangeEmailViewModel(this.application, this.userIdentitySdk, verifierIdentitySdk, this.clientEventsCallback);
        }
        if (modelClass.isAssignableFrom(PasswordViewModel.class)) {
            return new PasswordViewModel(this.application, this.passwordIdentitySdk, this.clientEventsCallback);
        }
        if (modelClass.isAssignableFrom(PhotoFlowViewModel.class)) {
            return new PhotoFlowViewModel(this.application, this.clientEventsCallback);
        }
        if (modelClass.isAssignableFrom(PhotoSourceViewModel.class)) {
            return new PhotoSourceViewModel(this.application, this.clientEventsCallback);
        }
        // Any other class falls back to AppUtils.newInstanceOf.
        return AppUtils.newInstanceOf(modelClass);
    }
}
