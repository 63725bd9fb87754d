package com.velvadex.android.user

import com.velvadex.android.premium.PremiumProductItem

/** A premium purchase that went through: the product bought; errored when the purchase failed. */
class PremiumPurchasedData(val productItem: PremiumProductItem?, val errored: Boolean = false)
