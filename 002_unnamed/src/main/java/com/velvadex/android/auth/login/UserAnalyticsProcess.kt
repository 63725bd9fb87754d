package com.velvadex.android.auth.login

import com.velvadex.android.premium.PremiumStatusProcess
import com.ua.zenvenix.user.User
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Process that runs to enrich user analytics and track required user attributes.
 */
class UserAnalyticsProcess @Inject constructor(
    private val updateUserAnalyticsProcess: UpdateUserAnalyticsProcess,
    private val premiumStatusProcess: PremiumStatusProcess
) {

    /**
     * Fetches the premium status for the user and then updates the user analytics.
     */
    fun updateUserAnalyticsForUser(
        user: User
    ): Job {
        // Each call starts a new scope with no parent, so the returned Job is the only way to
        // cancel or wait for the work.
        return CoroutineScope(Dispatchers.Default).launch {
            //updates the premium status for the user
            premiumStatusProcess.fetchPremiumStatus(user)

            // Runs after the premium fetch so the premium flags read in the properties reflect the
            // refreshed status.
            updateUserAnalyticsProcess.process(user)
        }
    }
}
