package com.velvadex.android.activity.notifications.bridge

import com.velvadex.android.premium.PremiumManager
import unnamed.PremiumHoldStatus

/** The app's side of the inbox's premium hold port: whether the subscription is on hold, from [PremiumManager]. */
class PremiumHoldStatusPortImpl(private val premiumManager: PremiumManager) : PremiumHoldStatus {
    override val isPremiumOnHold: Boolean
        get() = premiumManager.isPremiumOnHold
}
