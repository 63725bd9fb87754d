package com.velvadex.android.gymworkouts.sdk

import com.ua.zenvenix.premium.user.UserManager
import com.velvadex.android.premium.PremiumManager
import io.uacf.core.auth.UacfAuthProvider
import javax.inject.Inject
import unnamed.UserProvider

/**
 * The current user as the Gym Workouts module asks for it: the identity (UACF) user id, the app's
 * user id, and the premium state and trial eligibility the premium manager keeps.
 */
class GymWorkoutsUserProviderImpl @Inject constructor(
    private val userManager: UserManager,
    private val uacfAuthProvider: UacfAuthProvider,
    private val premiumManager: PremiumManager
) : UserProvider {

    override fun getUacfUserId(): String? = uacfAuthProvider.uacfUserId

    override fun getCurrentUserId(): String = userManager.currentUser?.id ?: ""

    override fun isUserPremium(): Boolean = premiumManager.isPremiumFeatureEnabled

    override fun isTrialAvailable(): Boolean = premiumManager.isTrialEligible
}
