/*
 * Exposes the premium upsell screen's state as a StateFlow backed by a private mutable flow that
 * starts at the all-default PremiumUpsellUiState.
 */
package com.velvadex.android.premium

import androidx.lifecycle.ViewModel
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.premium.model.PremiumUpgradeModelManager
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PremiumUpsellViewModel @Inject constructor(
    private val analytics: AnalyticsManager,

    private val premiumManager: PremiumManager,
    private val productHelper: PremiumProductHelper,
    private val modelManager: PremiumUpgradeModelManager
) : ViewModel() {

    private val _uiState = MutableStateFlow(PremiumUpsellUiState())
    /**
     * Collectors get a read-only view, so only code inside this view model can replace the state
     * through _uiState.
     */
    val uiState: StateFlow<PremiumUpsellUiState> = _uiState.asStateFlow()
}
