/*
 * Passes the consent map, a Boolean for each String key, unchanged to UserCreationModelManager and
 * keeps no state of its own. GdprIsoCodeModule binds it as the single ConsentAcceptanceStore.
 */
package com.velvadex.android.dataprivacy

import com.velvadex.android.registration.UserCreationModelManager
import javax.inject.Inject
import javax.inject.Singleton
import unnamed.ConsentAcceptanceStore

/**
 * Stores the signup user's consent choices locally via [UserCreationModelManager].
 */
@Singleton
class SignupConsentAcceptanceStore @Inject constructor(
    private val userCreationModelManager: UserCreationModelManager
) : ConsentAcceptanceStore {

    override suspend fun saveAcceptedConsents(consents: Map<String, Boolean>) {
        userCreationModelManager.setAcceptedConsents(consents)
    }
}
