package com.velvadex.android.permissions.healthconnect

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.common.MmfLogger
import com.ua.zenvenix.EntityList
import com.ua.zenvenix.premium.tos.Tos
import com.ua.zenvenix.premium.tos.TosEntityListRef
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.ActivityTypeException
import unnamed.TosFetchCallback
import unnamed.TosManager

/**
 * ViewModel for Health Connect Permission Rationale screen.
 * 
 * Handles:
 * - Fetching privacy policy URL from the terms of service
 * - Screen view analytics tracking
 */
@HiltViewModel
class HealthConnectPermissionRationaleViewModel @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val tosManager: TosManager
) : ViewModel() {

    private val _viewState = MutableStateFlow(HealthConnectRationaleViewState())
    val viewState: StateFlow<HealthConnectRationaleViewState> = _viewState.asStateFlow()

    init {
        // Fetch starts on creation, so the initial state reads as loading until the callback
        // answers.
        fetchPrivacyPolicyUrl()
    }

    /**
     * Fetch the latest terms of service to get privacy policy URL.
     * Uses the privacy policy HTML link from the TOS response.
     */
    private fun fetchPrivacyPolicyUrl() {
        viewModelScope.launch {
            // Reset error before each fetch so a stale flag does not outlive the new request.
            _viewState.value = _viewState.value.copy(
                isLoading = true,
                error = false
            )

            // Get the latest TOS which contains the privacy policy link
            val listRef = TosEntityListRef(TosEntityListRef.EntityListUrlBuilder.URL + "?latest=true")
            tosManager.fetch(listRef, object : TosFetchCallback<EntityList<Tos>> {
                override fun onFetched(entity: EntityList<Tos>?, exception: ActivityTypeException?) {
                    // The callback may arrive off the main thread; relaunching in viewModelScope
                    // keeps state writes in the ViewModel's scope and drops the result if the
                    // ViewModel is cleared first.
                    viewModelScope.launch {
                        // Only the first entry is read, relying on the "latest" parameter to put
                        // the current terms first; a null link at any step counts as a failed
                        // fetch.
                        val privacyPolicyUrl = entity?.takeIf { !it.isEmpty() }
                            ?.get(0) // Take the latest version
                            ?.getPrivacyPolicyHtmlRef()
                            ?.getHref()

                        when {
                            privacyPolicyUrl != null -> {
                                MmfLogger.debug("HealthConnectRationaleViewModel - Fetched privacy policy URL: $privacyPolicyUrl")
                                _viewState.value = _viewState.value.copy(
                                    isLoading = false,
                                    privacyPolicyUrl = privacyPolicyUrl,
                                    error = false
                                )
                            }
                            else -> {
                                // Reached both when the fetch reports an exception and when it
                                // returns no usable link (null or empty list, or a first entry
                                // without a privacy policy href); both cases end on the fallback
                                // URL.
                                handleFetchError(exception)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Handle error when fetching privacy policy URL.
     * Uses fallback URL if API fails.
     */
    private fun handleFetchError(exception: ActivityTypeException?) {
        // A null exception here means the fetch succeeded but yielded no link, so it is logged
        // separately from a real failure.
        if (exception != null) {
            MmfLogger.warn("HealthConnectRationaleViewModel - Error fetching privacy policy URL", exception)
        } else {
            MmfLogger.warn("HealthConnectRationaleViewModel - Empty TOS response")
        }
        // Always show fallback link even on error
        _viewState.value = _viewState.value.copy(
            isLoading = false,
            privacyPolicyUrl = FALLBACK_PRIVACY_POLICY_URL,
            error = false // Don't show error since we have fallback
        )
    }

    /**
     * Track close button tap for analytics
     */
    fun trackCloseClick() {
        val properties = mapOf(
            "screen_name" to "health_connect_permission_rationale",
            "category" to "health_connect_permissions",
            "action" to "permission_rationale_close_tapped"
        )
        analyticsManager.trackGenericEvent("permission_rationale_close_tapped", properties)
    }

    /**
     * Track screen view for analytics
     */
    fun trackScreenView() {
        val properties = mapOf(
            "screen_name" to "health_connect_permission_rationale",
            "category" to "health_connect_permissions"
        )
        analyticsManager.trackView("health_connect_permission_rationale", properties)
        // A screen view records both a view event and a generic event with the same properties.
        analyticsManager.trackGenericEvent("permission_rationale_viewed", properties)
    }

    companion object {
        /**
         * Shown whenever the terms fetch gives no link, so the screen never lacks a privacy policy
         * link.
         */
        private const val FALLBACK_PRIVACY_POLICY_URL = "https://www.company.example/privacy-policy/"
    }
}
