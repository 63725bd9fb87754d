/*
 * Bundles an Android application, three identity SDK instances, an optional style provider and an
 * optional client events callback, exposed through getters only. Values are collected on the
 * nested Builder through chained setters. build() checks that the application and all three
 * identity SDKs are set, throws IllegalStateException if any is missing, and otherwise passes the
 * builder to the private constructor, which copies each field once.
 */
package io.uacf.thumbprint.ui.sdk;

import android.app.Application;

import androidx.annotation.NonNull;

import io.uacf.core.interfaces.UacfClientEventsCallback;
import io.uacf.identity.sdk.UacfPasswordIdentitySdk;
import io.uacf.identity.sdk.UacfUserIdentitySdk;
import io.uacf.identity.sdk.UacfVerifierIdentitySdk;
import io.uacf.thumbprint.ui.config.ui.UacfStyleProvider;

public final class UacfThumbprintUiSdkInitParamsForNewIdentity {

    private UacfPasswordIdentitySdk passwordIdentitySdk;
    private UacfUserIdentitySdk userIdentitySdk;
    private UacfVerifierIdentitySdk verifierIdentitySdk;
    private Application application;
    private UacfStyleProvider defaultStyleProvider;
    private UacfClientEventsCallback clientEventsCallback;

    /**
     * Use the Builder class to build.
     *
     * @param builder builder
     */
    private UacfThumbprintUiSdkInitParamsForNewIdentity(Builder builder) {
        // Copies references out of the builder, so setting new values on that builder afterwards
        // leaves this instance unchanged and lets the same builder build again.
        this.application = builder.application;
        this.userIdentitySdk = builder.userIdentitySdk;
        this.verifierIdentitySdk = builder.verifierIdentitySdk;
        this.passwordIdentitySdk = builder.passwordIdentitySdk;
        this.clientEventsCallback = builder.clientEventsCallback;
        this.defaultStyleProvider = builder.defaultStyleProvider;
    }

    public Application getApplication() {
        return application;
    }

    /**
     * May return null, since build() does not require a style provider.
     */
    public UacfStyleProvider getDefaultStyleProvider() {
        return defaultStyleProvider;
    }

    public UacfPasswordIdentitySdk getPasswordIdentitySdk() {
        return passwordIdentitySdk;
    }

    /**
     * May return null, since build() does not require a client events callback.
     */
    public UacfClientEventsCallback getUacfClientEventsCallback() {
        return clientEventsCallback;
    }

    public UacfUserIdentitySdk getUserIdentitySdk() {
        return userIdentitySdk;
    }

    public UacfVerifierIdentitySdk getVerifierIdentitySdk() {
        return verifierIdentitySdk;
    }

    public static class Builder {

        private UacfPasswordIdentitySdk passwordIdentitySdk;
        private UacfUserIdentitySdk userIdentitySdk;
        private UacfVerifierIdentitySdk verifierIdentitySdk;
        private Application application;
        private UacfStyleProvider defaultStyleProvider;
        private UacfClientEventsCallback clientEventsCallback;

        /**
         * Builds the params.
         *
         * @return UacfThumbprintUiSdkInitParamsForNewIdentity
         */
        public UacfThumbprintUiSdkInitParamsForNewIdentity build() {

            // Checked before the SDKs, so when the application and an SDK are both missing, the
            // error names the application.
            if (application == null) {
                throw new IllegalStateException("Application cannot be null.");
            }

            // One combined check, so the message does not say which of the three SDKs was null.
            if (userIdentitySdk == null || verifierIdentitySdk == null || passwordIdentitySdk == null) {
                throw new IllegalStateException("UacfUserIdentitySdk, UacfVerifierIdentitySdk or UacfPasswordIdentitySdk cannot be null.");
            }

            return new UacfThumbprintUiSdkInitParamsForNewIdentity(this);
        }

        public Builder setApplication(@NonNull Application application) {
            this.application = application;
            return this;
        }

        public Builder setClientEventsCallback(@NonNull UacfClientEventsCallback clientEventsCallback) {
            this.clientEventsCallback = clientEventsCallback;
            return this;
        }

        public Builder setDefaultStyleProvider(@NonNull UacfStyleProvider defaultStyleProvider) {
            this.defaultStyleProvider = defaultStyleProvider;
            return this;
        }

        public Builder setPasswordIdentitySdk(@NonNull UacfPasswordIdentitySdk passwordIdentitySdk) {
            this.passwordIdentitySdk = passwordIdentitySdk;
            return this;
        }

        public Builder setUserIdentitySdk(@NonNull UacfUserIdentitySdk userIdentitySdk) {
            this.userIdentitySdk = userIdentitySdk;
            return this;
        }

        /**
         * Fills the verifier SDK that build() requires.
         */
        public Builder setVerificationIdentitySdk(@NonNull UacfVerifierIdentitySdk verifierIdentitySdk) {
            this.verifierIdentitySdk = verifierIdentitySdk;
            return this;
        }
    }
}
