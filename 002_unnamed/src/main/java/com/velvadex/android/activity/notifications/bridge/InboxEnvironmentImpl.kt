package com.velvadex.android.activity.notifications.bridge

import com.velvadex.android.config.UacfSdkConfig
import io.uacf.core.auth.UacfAuthProvider
import unnamed.InboxEnvironment

/** The app's side of the inbox's environment: the signed-in user's identity id and the notification service's address. */
class InboxEnvironmentImpl(private val uacfSdkConfig: UacfSdkConfig, private val auth: UacfAuthProvider) : InboxEnvironment {
    override val uacfUserId: String?
        get() = auth.uacfUserId

    override val baseUrl: String
        get() = uacfSdkConfig.notificationApiEnvironment!!.get().baseUrl
}
