/*
 * Open generic base that the password and token implementations extend; it keeps no state.
 */
package io.uacf.identity.sdk

@Suppress("UNUSED")
open class BaseUacfIdentitySdkImpl<T>(sdkInitParams: UacfIdentitySdkInitParams)
