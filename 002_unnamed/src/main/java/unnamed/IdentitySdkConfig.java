/*
 * Carries the application and the identity SDK instances, plus an optional analytics callback and
 * style provider, to code that needs them. Values are set on the Builder, and build checks that
 * the application and all three SDKs are present. If any of them is missing, build logs an error
 * and returns null instead of throwing, so callers must check the result. A built config copies
 * each value once, and its getters return those copies.
 */
package unnamed;

import android.app.Application;

import io.uacf.thumbprint.ui.config.ui.UacfStyleProvider;

public final class IdentitySdkConfig {
    private Application application;
    private UserIdentitySdk userIdentitySdk;
    private VerifierIdentitySdk verifierIdentitySdk;
    private PasswordSdk passwordIdentitySdk;
    private AnalyticsBridge clientEventsCallback;
    private UacfStyleProvider defaultStyleProvider;

    /**
     * Collects values through setters in any order; none of them is checked until build runs.
     */
    public static class Builder {
        private Application application;
        private UserIdentitySdk userIdentitySdk;
        private VerifierIdentitySdk verifierIdentitySdk;
        private PasswordSdk passwordIdentitySdk;
        private AnalyticsBridge clientEventsCallback;
        private UacfStyleProvider defaultStyleProvider;

        /**
         * These static accessors are what the config's constructor uses to copy the builder's
         * private fields.
         */
        public static Application getApplication(Builder builder) {
            return builder.application;
        }

        public static AnalyticsBridge getClientEventsCallback(Builder builder) {
            return builder.clientEventsCallback;
        }

        public static UacfStyleProvider getDefaultStyleProvider(Builder builder) {
            return builder.defaultStyleProvider;
        }

        public static PasswordSdk getPasswordIdentitySdk(Builder builder) {
            return builder.passwordIdentitySdk;
        }

        public static UserIdentitySdk getUserIdentitySdk(Builder builder) {
            return builder.userIdentitySdk;
        }

        public static VerifierIdentitySdk getVerifierIdentitySdk(Builder builder) {
            return builder.verifierIdentitySdk;
        }

        public final void setApplication(Application application) {
            this.application = application;
        }

        public final void setUserIdentitySdk(UserIdentitySdk userIdentitySdk) {
            this.userIdentitySdk = userIdentitySdk;
        }

        public final void setVerifierIdentitySdk(VerifierIdentitySdk verifierIdentitySdk) {
            this.verifierIdentitySdk = verifierIdentitySdk;
        }

        public final void setPasswordIdentitySdk(PasswordSdk passwordIdentitySdk) {
            this.passwordIdentitySdk = passwordIdentitySdk;
        }

        public final void setClientEventsCallback(AnalyticsBridge clientEventsCallback) {
            this.clientEventsCallback = clientEventsCallback;
        }

        public final void setDefaultStyleProvider(UacfStyleProvider defaultStyleProvider) {
            this.defaultStyleProvider = defaultStyleProvider;
        }

        /**
         * The application is checked first. If both the application and an SDK are missing, only
         * the application message is logged. If the application is set but, for example, the
         * password SDK is null, the second message is logged. Either way the result is null.
         */
        public final IdentitySdkConfig build() {
            IdentitySdkConfig config;
            if (this.application == null) {
                Checks.logError("Application cannot be null.");
                config = null;
            } else if (this.userIdentitySdk != null
                    && this.verifierIdentitySdk != null
                    && this.passwordIdentitySdk != null) {
                // The client events callback and the style provider are not checked, so a built
                // config may hold null for either.
                config = new IdentitySdkConfig(this, 0);
            } else {
                Checks.logError("UacfUserIdentitySdk, UacfVerifierIdentitySdk or UacfPasswordIdentitySdk cannot be null.");
                config = null;
            }

            return config;
        }
    }

    /**
     * The int argument is ignored; this only forwards to the private constructor.
     */
    public IdentitySdkConfig(Builder builder, int marker) {
        this(builder);
    }

    /**
     * Values are read from the builder once, so setter calls made on the builder afterwards do not
     * change this config.
     */
    private IdentitySdkConfig(Builder builder) {
        this.application = Builder.getApplication(builder);
        this.userIdentitySdk = Builder.getUserIdentitySdk(builder);
        this.verifierIdentitySdk = Builder.getVerifierIdentitySdk(builder);
        this.passwordIdentitySdk = Builder.getPasswordIdentitySdk(builder);
        this.clientEventsCallback = Builder.getClientEventsCallback(builder);
        this.defaultStyleProvider = Builder.getDefaultStyleProvider(builder);
    }

    public final Application getApplication() {
        return this.application;
    }

    public final UserIdentitySdk getUserIdentitySdk() {
        return this.userIdentitySdk;
    }

    public final VerifierIdentitySdk getVerifierIdentitySdk() {
        return this.verifierIdentitySdk;
    }

    public final PasswordSdk getPasswordIdentitySdk() {
        return this.passwordIdentitySdk;
    }

    /**
     * May return null, since build does not require the callback.
     */
    public final AnalyticsBridge getClientEventsCallback() {
        return this.clientEventsCallback;
    }

    /**
     * May return null, since build does not require a style provider.
     */
    public final UacfStyleProvider getDefaultStyleProvider() {
        return this.defaultStyleProvider;
    }
}
