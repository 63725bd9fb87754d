/*
 * Asks for a signed-in user first, then waits for the device's Cloud Messaging token, joins the
 * two into a FIREBASE-type registration and posts it through a request object built for this call.
 * The method blocks from start to end, so it belongs on a worker thread.
 */
package com.velvadex.android.auth.login

import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.ua.zenvenix.internal.LinkEntityRef
import com.ua.zenvenix.internal.notifications.registration.NotificationRegistration
import com.ua.zenvenix.internal.notifications.registration.NotificationRegistrationJsonParser
import com.ua.zenvenix.internal.notifications.registration.NotificationRegistrationJsonWriter
import com.ua.zenvenix.internal.notifications.registration.NotificationRegistrationPageJsonParser
import com.ua.zenvenix.premium.user.UserManager
import com.ua.zenvenix.user.User
import com.velvadex.android.common.MmfLogger
import javax.inject.Inject
import okhttp3.OkHttpClient
import unnamed.AuthenticationProvider
import unnamed.BaseUrlBuilder
import unnamed.ChannelType
import unnamed.NotificationRegistrationRequest

/**
 * Registers this device's Cloud Messaging token for the signed-in user with the web API's notification
 * registrations (CloudMessagingRegisterTask runs it), so that the user's notifications reach this device.
 */
class RegisterNotificationsProcess @Inject constructor(
    private val firebaseMessaging: FirebaseMessaging,
    private val userManager: UserManager,
    private val okHttpClient: OkHttpClient,
    private val authenticationProvider: AuthenticationProvider
) {

    fun process(location: String?): NotificationRegistration? {
        // When signed out it returns null before any token is requested.
        val userRef = userManager.currentUserRef ?: return null
        // Tasks.await blocks until the token task finishes and throws if the task fails; nothing
        // here catches that, so the caller gets the failure.
        val token = Tasks.await(firebaseMessaging.token)
        val registration = NotificationRegistration.Builder(token).apply {
            setClientType(ChannelType.FIREBASE)
            setUserHref(LinkEntityRef<User>(userRef.id, userRef.href))
        }.build()
        // The location argument is used only in this log line.
        MmfLogger.info(RegisterNotificationsProcess::class.java, "Registering for notifications from $location")
        // A new request with fresh parsers and a fresh writer is built on every call, and the
        // result of create is returned unchanged.
        return NotificationRegistrationRequest(okHttpClient, authenticationProvider, BaseUrlBuilder(),
            NotificationRegistrationJsonParser(), NotificationRegistrationJsonWriter(),
            NotificationRegistrationPageJsonParser()).create(registration)
    }
}
