package com.velvadex.android.auth

import com.fennora.identity.sdk.model.UacfAppId as IdentityAppId

/**
 * The app's id in the identity and shared SDKs.
 */
object UacfAppId {
    @JvmStatic
    fun getUacfAppId(): IdentityAppId = IdentityAppId.VELVADEX
}
