package com.velvadex.android.user

import com.velvadex.android.premium.PremiumProductItem

/** A premium purchase that went through: the product bought. */
class PremiumPurchasedData(val productItem: PremiumProductItem?)
