/*
 * Exposes several provider methods of the Firebase Performance module through one Provider3 type.
 * The kind byte, fixed at construction, selects which module method get() calls. Nothing is stored
 * here, so each get() calls the module method again. Every branch passes its result to
 * checkNotNull before returning it.
 */
package unnamed;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.injection.modules.FirebasePerformanceModule;
import com.google.firebase.perf.session.SessionManager;

public final class FirebasePerformanceProvider implements Provider3 {

    /**
     * Kind 0 gives the config resolver, 1 the Firebase app, 2 installations, 3 the remote config
     * component, 4 the remote config manager and 5 the session manager. Any other value gives the
     * transport factory provider.
     */
    public final byte kind;

    public final FirebasePerformanceModule module;

    public FirebasePerformanceProvider(FirebasePerformanceModule firebasePerformanceModule, byte b) {
        kind = b;
        module = firebasePerformanceModule;
    }

    @Override
    public final Object get() {
        // The byte widens to int for the switch, so a negative kind such as -1 stays negative and
        // reaches the default branch.
        int i = kind;
        FirebasePerformanceModule firebasePerformanceModule = module;
        switch (i) {
            case 0:
                ConfigResolver providesConfigResolver = firebasePerformanceModule.providesConfigResolver();
                SharedUtils.checkNotNull(providesConfigResolver, "Cannot return null from a non-@Nullable @Provides method");
                return providesConfigResolver;
            case 1:
                FirebaseAppHolder providesFirebaseApp = firebasePerformanceModule.providesFirebaseApp();
                SharedUtils.checkNotNull(providesFirebaseApp, "Cannot return null from a non-@Nullable @Provides method");
                return providesFirebaseApp;
            case 2:
                InstallationsHandle providesFirebaseInstallations = firebasePerformanceModule.providesFirebaseInstallations();
                SharedUtils.checkNotNull(providesFirebaseInstallations, "Cannot return null from a non-@Nullable @Provides method");
                return providesFirebaseInstallations;
            case 3:
                ValueSupplier providesRemoteConfigComponent = firebasePerformanceModule.providesRemoteConfigComponent();
                SharedUtils.checkNotNull(providesRemoteConfigComponent, "Cannot return null from a non-@Nullable @Provides method");
                return providesRemoteConfigComponent;
            case 4:
                RemoteConfigManager providesRemoteConfigManager = firebasePerformanceModule.providesRemoteConfigManager();
                SharedUtils.checkNotNull(providesRemoteConfigManager, "Cannot return null from a non-@Nullable @Provides method");
                return providesRemoteConfigManager;
            case 5:
                SessionManager providesSessionManager = firebasePerformanceModule.providesSessionManager();
                SharedUtils.checkNotNull(providesSessionManager, "Cannot return null from a non-@Nullable @Provides method");
                return providesSessionManager;
            // The default covers kind 6 and any out-of-range byte, so an unexpected kind does not
            // fail here but yields the transport factory provider.
            default:
                ValueSupplier providesTransportFactoryProvider = firebasePerformanceModule.providesTransportFactoryProvider();
                SharedUtils.checkNotNull(providesTransportFactoryProvider, "Cannot return null from a non-@Nullable @Provides method");
                return providesTransportFactoryProvider;
        }
    }
}
