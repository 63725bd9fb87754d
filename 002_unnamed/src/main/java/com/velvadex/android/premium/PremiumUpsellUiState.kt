/*
 * Holds the premium upsell screen's state in read-only fields, each with a default, so the
 * no-argument constructor gives the starting state.
 */
package com.velvadex.android.premium

import com.velvadex.android.premium.model.PremiumUpgradeFeatureItem

data class PremiumUpsellUiState(
    val isRoot: Boolean = false,
    val isNag: Boolean = false,
    val entryPoint: String? = null,
    val initiateUpgradeType: PremiumProductHelper.UpgradeTypes? = null,
    val analyticsKey: String = "premium_upsell_summary",
    val perks: List<PremiumUpgradeFeatureItem> = listOf()
)
