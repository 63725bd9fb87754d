package com.pelritor.privacy.presentation

/**
 * Where the data consents screen starts from, read from a "data_consents/..." start destination.
 */
data class ConsentStartArgs(
    val isFirstTime: Boolean,
    val requiresConsentUpdate: Boolean,
    val isSignupFlow: Boolean,
    val forceEditModeFromMain: Boolean,
    val isPreRecordInterruptFlow: Boolean,
    val previousCountryIso: String?,
)
