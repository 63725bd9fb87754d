/*
 * Singleton that holds a Provider of AuthenticationManager rather than the manager itself, and
 * exposes application-start, intent-token and static base-context hooks.
 */
package com.velvadex.android.automation

import android.content.Context
import android.content.Intent
import com.velvadex.android.auth.AuthenticationManager
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class AutomationManager @Inject constructor(private val authenticationManagerProvider: Provider<AuthenticationManager>)  {

    fun onApplicationCreated() {
    }

    fun configureAuthenticationTokenFromIntent(intent: Intent) {
    }

    companion object {
        @JvmStatic
        fun attachToBaseStatically(base: Context) {}
    }
}
