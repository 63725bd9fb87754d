package com.velvadex.android.loyalty.ui

import com.velvadex.android.config.BaseFragment

/**
 * The loyalty programme's zip code gate, which the what's-new screens open: it shows none of its own views yet.
 */
class LoyaltyZipCodeFragment : BaseFragment() {

    override fun getAnalyticsKey(): String? {
        return null
    }
}
