/*
 * Relays authentication and user-account events to every registered AuthDataListener.
 * setupListeners subscribes the consumer's scope to the logout flow and to five user data flows.
 * Each emission is forwarded through the matching listener callback.
 */
package com.velvadex.android.dataconsumer.consumers

import com.velvadex.android.auth.AuthenticationManager
import com.velvadex.android.user.UserDataEmitter
import unnamed.DataConsumer
import unnamed.DispatcherProvider
import unnamed.collectIn
import unnamed.collectLatestIn

/**
 * Class to facilitate a live connection to auth for all application logic
 */
class AuthConsumer(
    dispatcherProvider: DispatcherProvider,
    private val authenticationManager: AuthenticationManager, // for logout detection
    private val userDataEmitter: UserDataEmitter // for profile photo, login, account creation and premium updates
) : DataConsumer<AuthDataListener>(dispatcherProvider) {

    override fun setupListeners() {
        // The emitted Boolean arrives at listeners as updateLogout's showPasswordReset flag.
        authenticationManager.logoutFlow.collectLatestIn(scope) { displayPasswordResetBanner ->
            listeners.forEach { it.updateLogout(displayPasswordResetBanner) }
        }

        userDataEmitter.updatedUserPhotoFlow.collectLatestIn(scope) { emission ->
            listeners.forEach { it.updateUserProfilePhoto(emission) }
        }

        userDataEmitter.userLogin.collectLatestIn(scope) { userLoginEvent ->
            listeners.forEach { it.updateUserLoggedIn(userLoginEvent) }
        }

        // This is the only flow here collected with collectIn rather than collectLatestIn.
        userDataEmitter.userCreated.collectIn(scope) { userLoginFlowData ->
            listeners.forEach { it.updateUserCreated(userLoginFlowData) }
        }

        // The emitted value is ignored, and listeners get a call with no arguments.
        userDataEmitter.premiumStatusChanged.collectLatestIn(scope) { data ->
            listeners.forEach { it.userPremiumStatusChanged() }
        }

        userDataEmitter.premiumPurchased.collectLatestIn(scope) { data ->
            listeners.forEach { it.userPremiumPurchased(data) }
        }
    }
}
