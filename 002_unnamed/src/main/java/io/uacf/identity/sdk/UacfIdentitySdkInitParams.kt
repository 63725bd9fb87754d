package io.uacf.identity.sdk

import io.uacf.core.app.UacfBaseSDKConfig

/**
 * Built only through Builder, so every instance has passed the redirect URI check in build().
 */
@Suppress("UNUSED")
class UacfIdentitySdkInitParams private constructor(internal val baseConfig: UacfBaseSDKConfig){

    /**
     * Builder class used to provide initialization params to the SDK
     */
    class Builder(
            private val baseConfigParams: UacfBaseSDKConfig
    ) {
        /**
         * Call this method after customizing any fields to override existing values.
         * Note that it is required to provide a redirect uri.
         */
        fun build(): UacfIdentitySdkInitParams {
            // Throws IllegalStateException when redirectUri is null; an empty string still passes.
            checkNotNull(baseConfigParams.redirectUri, {"RedirectUri cannot be empty"})

            // Wraps the config it was given rather than a copy, so later changes to that config
            // show through.
            return UacfIdentitySdkInitParams(baseConfigParams)
        }
    }
}
