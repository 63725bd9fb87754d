/*
 * Keeps privacy settings only in memory, in a MutableStateFlow that starts with the United States
 * as the default region and two consents not granted. updateCountryRegion and acceptAllConsents
 * replace the whole settings object, and observers of state receive each new value. The country
 * list is built once at construction and sorted by display name. Nothing is saved, so a new
 * instance starts again from the defaults.
 */
package com.pelritor.privacy.data.datasource

import com.pelritor.privacy.domain.datasource.PrivacyDataSource
import unnamed.ConsentStatus
import unnamed.CountryChangeResult
import unnamed.CountryRegion
import unnamed.PrivacyRegion
import com.pelritor.privacy.domain.model.PrivacySettings
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * In-memory implementation of PrivacyDataSource
 */
@Singleton
class InMemoryPrivacyDataSource @Inject constructor() : PrivacyDataSource {

    /**
     * Initial value that observers see first, before any update.
     */
    private val _state = MutableStateFlow(
        PrivacySettings(
            countryRegion = CountryRegion(
                code = PrivacyRegion.UNITED_STATES,
                isDefault = true
            ),
            consents = listOf(
                ConsentStatus(
                    consentId = "sensitive_data_processing_default",
                    displayName = "Sensitive Data Processing",
                    isGranted = false,
                    description = "Acme Wellness LLC and its affiliates are allowed to process my sensitive personal data to provide wellness and fitness services."
                ),
                ConsentStatus(
                    consentId = "transfer_outside_country_default",
                    displayName = "Transfer Outside of Country/Region",
                    isGranted = false,
                    description = "Acme Wellness LLC is allowed to transfer my personal data to the US to enable this service. I'm aware US laws may be less protective than those of my country/region."
                )
            )
        )
    )
    /**
     * Read-only view, so only this class can change the settings.
     */
    override val state: Flow<PrivacySettings> = _state.asStateFlow()

    // Computed once; the region list does not change at runtime
    private val availableCountries: List<CountryRegion> = PrivacyRegion.values().map { privacyRegion ->
        CountryRegion(
            code = privacyRegion,
            isDefault = privacyRegion == PrivacyRegion.UNITED_STATES
        )
    }.sortedBy { it.getDisplayName() }

    /**
     * Stores any region it is given, without checking it against availableCountries.
     */
    override suspend fun updateCountryRegion(countryRegion: CountryRegion): CountryChangeResult {
        // update reruns the lambda if another writer changed the value meanwhile, so concurrent
        // updates are not lost.
        _state.update { it.copy(countryRegion = countryRegion, lastUpdated = System.currentTimeMillis()) }
        // Every flag is false here, and only the code is derived. For example, an isoCode of "de"
        // is returned as "DE".
        return CountryChangeResult(
            needsDataCleanup = false,
            needsUserNotification = false,
            wasReverted = false,
            countryCode = countryRegion.code.isoCode.uppercase()
        )
    }
    /**
     * Grants every consent in the current list, whatever its previous state.
     */
    override suspend fun acceptAllConsents(isSignupFlow: Boolean) {
        // currentTimeMillis is read once per consent and once more for the settings, so these
        // timestamps can differ by a few milliseconds.
        _state.update { it.copy(consents = it.consents.map { consent -> consent.copy(isGranted = true, lastUpdated = System.currentTimeMillis()) }, lastUpdated = System.currentTimeMillis()) }
    }

    /**
     * Returns the same precomputed list instance on every call.
     */
    override suspend fun getAvailableCountries(): List<CountryRegion> {
        return availableCountries
    }
}
