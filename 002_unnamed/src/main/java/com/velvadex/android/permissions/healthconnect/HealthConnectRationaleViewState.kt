package com.velvadex.android.permissions.healthconnect

/**
 * UI State for Health Connect Permission Rationale screen
 */
data class HealthConnectRationaleViewState(
    val isLoading: Boolean = true,
    val privacyPolicyUrl: String? = null,
    val error: Boolean = false
)
