package com.velvadex.android.premium

import com.velvadex.android.common.MmfLogger
import com.velvadex.android.premium.google.GoogleBillingHelper
import com.ua.zenvenix.user.User

import javax.inject.Inject

import unnamed.ApiResult
import unnamed.PremiumStatusManager

/**
 * Fetches the premium status of a user and refreshes the Google Play purchases
 */
class PremiumStatusProcess @Inject constructor(
        private val premiumStatusManager: PremiumStatusManager,
        private val premiumManager: PremiumManager,
        private val googleBillingHelper: GoogleBillingHelper) {

    /**
     * Retrieve premium status for the user, then query the Google Play purchases.
     * @param user the current logged-in [User]
     */
    suspend fun fetchPremiumStatus(user: User) {
        val response = premiumStatusManager.getPremiumStatus(user.id)

        // A failure only logs; the stored premium status is left as it was rather than cleared.
        when (response) {
            is ApiResult.Success -> premiumManager.updatePremiumStatus(response.data)

            is ApiResult.Failure -> {
                MmfLogger.error(PremiumStatusProcess::class.java, " PremiumStatusProcess doGetRequest UNKNOWN ENVIRONMENT", response.error)
            }
        }
        // Purchases are queried on both branches, so a failed status fetch still refreshes the
        // Google Play purchase state.
        googleBillingHelper.queryPurchases()
    }
}
