/*
 * Drives the privacy center screen by loading privacy settings and the selectable countries at
 * construction, then turning UI events into state changes, one-shot effects, analytics events or
 * navigation emissions. State sits in a StateFlow that starts as Initial and becomes
 * PrivacySettingsSuccess or Error as the settings flow emits, and every change passes through
 * updateState. Picking a country only stores a pending region and opens a dialog; confirming calls
 * the update use case, while cancelling drops the pending region. The country list is kept in a
 * plain field and merged into whichever Success state exists or is built next.
 */
package com.pelritor.privacy.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelritor.privacy.domain.usecase.GetAvailableCountriesUseCase
import com.pelritor.privacy.domain.usecase.GetPrivacySettingsUseCase
import com.pelritor.privacy.domain.usecase.UpdateCountryRegionUseCase
import com.pelritor.privacy.presentation.didomi.DidomiConsentSdkImpl
import io.didomi.sdk.Didomi
import io.didomi.sdk.Regulation
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.ConsentSdk
import unnamed.CountryCode
import unnamed.CountryRegion
import unnamed.FeatureAnalytics
import unnamed.FeatureLogger
import unnamed.NavigationDestination
import unnamed.NavigationEventBus
import unnamed.PrivacyCenterEffect
import unnamed.PrivacyCenterEvent
import unnamed.PrivacyCenterState

/**
 * ViewModel for Privacy Center main screen.
 * 
 * Responsibilities:
 * - Load and manage privacy settings
 * - Handle country selection with confirmation dialog
 * - Coordinate with domain layer use cases
 * - Manage state transitions
 */
class PrivacyCenterMainViewModel @Inject constructor(
    private val getPrivacySettingsUseCase: GetPrivacySettingsUseCase,
    private val updateCountryRegionUseCase: UpdateCountryRegionUseCase,
    private val getAvailableCountriesUseCase: GetAvailableCountriesUseCase,
    private val navigationEventBus: NavigationEventBus,
    private val featureAnalytics: FeatureAnalytics,
    private val featureLogger: FeatureLogger,
    private val consentSdk: ConsentSdk
) : ViewModel() {
    
    /**
     * Stays Initial until the settings flow first emits, so the country picker, dialog and update
     * handlers all leave it untouched until then.
     */
    private val _state = MutableStateFlow<PrivacyCenterState>(PrivacyCenterState.Initial)
    val state: StateFlow<PrivacyCenterState> = _state.asStateFlow()
    
    /**
     * No replay and no buffer: emit waits for active collectors, and an effect emitted while
     * nothing collects is not kept for a later subscriber.
     */
    private val _effects = MutableSharedFlow<PrivacyCenterEffect>()
    val effects: SharedFlow<PrivacyCenterEffect> = _effects.asSharedFlow()
    
    /**
     * Empty until the countries load succeeds, and stays empty if it fails; every Success built
     * from the settings flow or a country update copies this value.
     */
    private var availableCountries: List<CountryRegion> = emptyList()
    
    init {
        // Track screen view.
        featureAnalytics.trackScreen("privacy_center")
        
        // Both loads are launched, not awaited, so they run concurrently and either may finish
        // first.
        featureLogger.debug("PrivacyCenterMainVM", "ViewModel initialized, calling loadPrivacySettings() and loadAvailableCountries()")
        loadPrivacySettings()
        loadAvailableCountries()
    }
    
    /**
     * Ends synchronously: effects are emitted from launched coroutines, and navigation uses a
     * non-suspending emit on the shared bus.
     */
    fun onEvent(event: PrivacyCenterEvent) {
        featureLogger.debug("PrivacyCenterMainVM", "onEvent() called with event: ${event::class.simpleName}")
        when (event) {
            is PrivacyCenterEvent.ReloadRequested -> sendEffect(PrivacyCenterEffect.ReloadEffect)
            is PrivacyCenterEvent.ViewSettingsRequested -> sendEffect(PrivacyCenterEffect.ViewSettingsEffect)
            is PrivacyCenterEvent.PrivacyChoicesTapped -> {
                // The tap is tracked before the effect is queued, so it is counted even if no
                // collector receives the effect.
                featureAnalytics.trackEvent(
                    "button_tapped",
                    mapOf(
                        "screen_name" to "privacy_center",
                        "button_name" to "privacy_choices"
                    )
                )
                sendEffect(PrivacyCenterEffect.PrivacyChoicesEffect)
            }
            is PrivacyCenterEvent.PrivacyPolicyTapped -> {
                featureLogger.debug("PrivacyCenterMainVM", "Emitting NavigationDestination.Settings.PrivacyPolicy")
                // Navigation goes through the app-wide bus rather than this screen's effects flow;
                // the Boolean returned by tryEmit is not checked.
                navigationEventBus.events.tryEmit(NavigationDestination.Settings.PrivacyPolicy)
            }
            is PrivacyCenterEvent.TermsOfUseTapped -> {
                featureLogger.debug("PrivacyCenterMainVM", "Emitting NavigationDestination.Settings.TermsOfUse")
                navigationEventBus.events.tryEmit(NavigationDestination.Settings.TermsOfUse)
            }
            is PrivacyCenterEvent.CountryPickerOpened -> {
                // Only logged; opening the picker changes no state.
                featureLogger.debug("PrivacyCenterMainVM", "Country picker opened")
            }
            is PrivacyCenterEvent.CountrySelected -> onEditLocationTapped(event.countryRegion)
            is PrivacyCenterEvent.ConfirmCountryChange -> confirmCountryChange()
            is PrivacyCenterEvent.CancelCountryChange -> cancelCountryChange()
        }
    }
    
    /**
     * Load privacy settings and publish them as the Success state.
     */
    private fun loadPrivacySettings() {
        featureLogger.debug("PrivacyCenterMainVM", "loadPrivacySettings() started")
        viewModelScope.launch {
            // The use case returns a flow, so this collects for as long as the ViewModel scope
            // lives, and each later emission replaces the state again.
            getPrivacySettingsUseCase().collect { result ->
                featureLogger.debug("PrivacyCenterMainVM", "getPrivacySettingsUseCase result: isSuccess=${result.isSuccess}")
                result.onSuccess { settings ->
                    featureLogger.debug("PrivacyCenterMainVM", "Received SUCCESS with privacySettings: countryCode=${settings.countryRegion.code}")
                    featureLogger.debug("PrivacyCenterMainVM", "Updating state to PrivacySettingsSuccess")
                    // Every emission rebuilds Success from scratch, so a re-emission while the
                    // dialog is open clears the pending region and the in-progress flag. It also
                    // snapshots availableCountries as they are at that moment; if the countries
                    // load finishes later, it puts the loaded list into this state.
                    updateState { PrivacyCenterState.PrivacySettingsSuccess(
                        privacySettings = settings,
                        availableCountries = availableCountries,
                        isUpdatingCountry = false,
                        pendingCountryRegion = null,
                        showCountryChangeDialog = false
                    ) }
                }.onFailure { error ->
                    featureLogger.error("PrivacyCenterMainVM", "Received ERROR: ${error.message}", error)
                    // Replaces the whole state, so any pending country choice is lost; a later
                    // successful emission from the same flow restores Success. With a null
                    // message, the fixed fallback text is shown.
                    updateState { PrivacyCenterState.Error(
                        message = error.message ?: "Failed to load privacy settings",
                        error = error
                    ) }
                }
            }
        }
    }
    
    /**
     * Load available countries for country picker.
     */
    private fun loadAvailableCountries() {
        featureLogger.debug("PrivacyCenterMainVM", "loadAvailableCountries() called")
        viewModelScope.launch {
            // Runs once; on failure only a warning is logged, and the picker keeps whatever list
            // the state already holds.
            getAvailableCountriesUseCase().onSuccess { countries ->
                featureLogger.debug("PrivacyCenterMainVM", "Loaded ${countries.size} available countries")
                // This is a plain field rather than state, so assigning it does not re-emit. The
                // current Success state, if any, is updated with the list as well.
                availableCountries = countries
                // In Initial or Error the state is returned unchanged; the list still reaches the
                // UI through the field once settings arrive.
                updateState { (it as? PrivacyCenterState.PrivacySettingsSuccess)?.copy(availableCountries = countries) ?: it }
            }.onFailure { error ->
                featureLogger.warn("PrivacyCenterMainVM", "Failed to load available countries: ${error.message}", null)
            }
        }
    }
    
    /**
     * Handle country selection - show confirmation dialog if country changes.
     * State transitions:
     * - Success -> Success (with showCountryChangeDialog = true, pendingCountryRegion = selected)
     * - User must confirm or cancel
     */
    private fun onEditLocationTapped(countryRegion: CountryRegion) {
        // Tracked on every selection, even when the country equals the current one and no dialog
        // opens. Locale.ROOT keeps the uppercasing independent of the device language, so "us"
        // becomes "US" everywhere.
        featureAnalytics.trackEvent(
            "edit_location_tapped",
            mapOf(
                "country_selected" to countryRegion.code.isoCode.uppercase(Locale.ROOT),
                "screen_name" to "privacy_center"
            )
        )
        updateState { currentState -> setPendingRegion(countryRegion, currentState) }
    }
    
    /**
     * Confirm country change after user confirms dialog.
     * State transitions:
     * - Success -> Success (with isUpdatingCountry = true), then the update result is applied
     */
    private fun confirmCountryChange() {
        // Confirmation only means something once settings are loaded, because the pending region
        // lives inside the Success state.
        val currentSuccessState = _state.value as? PrivacyCenterState.PrivacySettingsSuccess ?: run {
            featureLogger.warn("PrivacyCenterMainVM", "confirmCountryChange() called but currentState is not Success", null)
            return
        }
        // Guards against a second confirm, such as a double tap, starting a parallel update; the
        // flag is set below before the coroutine launches.
        if (currentSuccessState.isUpdatingCountry) {
            featureLogger.warn("PrivacyCenterMainVM", "confirmCountryChange() ignored - update already in progress", null)
            return
        }
        // Null after a cancel, after a previous update finished, or when the current country was
        // reselected.
        val countryRegion = currentSuccessState.pendingCountryRegion ?: run {
            featureLogger.warn("PrivacyCenterMainVM", "confirmCountryChange() called but pendingCountryRegion is null", null)
            return
        }
        // Captured before the update only so the log can show the old and new codes.
        val previousCountryRegion = currentSuccessState.privacySettings.countryRegion
        featureLogger.debug("PrivacyCenterMainVM", "confirmCountryChange() - Confirming change to country=${countryRegion.code} from ${previousCountryRegion.code}")
        // Sets isUpdatingCountry while the dialog stays open; the flag is cleared only by a result
        // from the update flow or by a fresh emission of the settings flow.
        updateState { startUpdate(it) }
        viewModelScope.launch {
            // No language is passed, so only the region is changed here.
            updateCountryRegionUseCase(
                countryRegion = countryRegion,
                language = null
            ).collect { result ->
                result.onSuccess { updatedSettings ->
                        featureLogger.debug("PrivacyCenterMainVM", "confirmCountryChange() - SUCCESS! Updated country: ${updatedSettings.countryRegion.code} (country update: ${previousCountryRegion.code} -> ${countryRegion.code})")
                        // Copies the state as it is now rather than the snapshot above; if the
                        // settings flow has meanwhile switched to Error, that state is kept as is.
                        updateState {
                            (it as? PrivacyCenterState.PrivacySettingsSuccess)?.copy(
                                privacySettings = updatedSettings,
                                availableCountries = availableCountries,
                                isUpdatingCountry = false,
                                pendingCountryRegion = null,
                                showCountryChangeDialog = false
                            ) ?: it
                        }
                    }.onFailure { error ->
                        featureLogger.error("PrivacyCenterMainVM", "confirmCountryChange() - ERROR: ${error.message}", error)
                        // The failed choice is discarded and the dialog closed, but
                        // privacySettings keep the country that was in force before.
                        updateState {
                            (it as? PrivacyCenterState.PrivacySettingsSuccess)?.copy(
                                isUpdatingCountry = false,
                                pendingCountryRegion = null,
                                showCountryChangeDialog = false
                            ) ?: it
                        }
                        // Queued after the state change, so the dialog is already closed when the
                        // error effect is delivered.
                        sendEffect(PrivacyCenterEffect.ShowError(
                            message = error.message ?: "Failed to update country",
                            error = error
                        ))
                    }
            }
        }
    }
    
    /**
     * Cancel country change - hide confirmation dialog.
     * State transitions:
     * - Success -> Success (with showCountryChangeDialog = false, pendingCountryRegion = null)
     */
    private fun cancelCountryChange() {
        // Only closes the dialog; an update already in flight still completes and applies its
        // result.
        featureLogger.debug("PrivacyCenterMainVM", "cancelCountryChange() called")
        updateState { clearDialog(it) }
    }
    
    /**
     * These helpers are pure state transforms used through updateState; every non-Success state is
     * returned unchanged.
     */
    companion object {
        /**
         * Helper to update isUpdatingCountry in current Success state.
         */
        private fun startUpdate(currentState: PrivacyCenterState): PrivacyCenterState = when (currentState) {
            is PrivacyCenterState.PrivacySettingsSuccess -> currentState.copy(isUpdatingCountry = true)
            else -> currentState
        }
        
        /**
         * Helper to set pending country region, with special logic on the Success state.
         */
        private fun setPendingRegion(
            countryRegion: CountryRegion,
            currentState: PrivacyCenterState
        ): PrivacyCenterState = when (currentState) {
            is PrivacyCenterState.PrivacySettingsSuccess -> {
                // Picking the country that is already current shows no dialog and clears any
                // pending choice. Only the code is compared, so a region differing in other
                // fields counts as the same.
                if (countryRegion.code == currentState.privacySettings.countryRegion.code) {
                    currentState.copy(showCountryChangeDialog = false, pendingCountryRegion = null)
                } else {
                    currentState.copy(showCountryChangeDialog = true, pendingCountryRegion = countryRegion)
                }
            }
            else -> currentState
        }
        
        /**
         * Helper to clear dialog state.
         */
        private fun clearDialog(currentState: PrivacyCenterState): PrivacyCenterState = when (currentState) {
            is PrivacyCenterState.PrivacySettingsSuccess -> currentState.copy(
                showCountryChangeDialog = false,
                pendingCountryRegion = null
            )
            else -> currentState
        }
    }
    
    /**
     * Launching a coroutine lets callers stay non-suspending while emit waits for collectors.
     */
    private fun sendEffect(effect: PrivacyCenterEffect) {
        featureLogger.debug("PrivacyCenterMainVM", "sendEffect: ${effect::class.simpleName}")
        viewModelScope.launch {
            _effects.emit(effect)
        }
    }
    
    private fun hasApplicableRegulation(countryCode: CountryCode): Boolean = when (countryCode) {
            CountryCode.UNITED_STATES -> {
                val consentSdkImpl = consentSdk as DidomiConsentSdkImpl
                try {
                    val applicableRegulation = Didomi.getInstance().applicableRegulation
                    applicableRegulation != null && applicableRegulation != Regulation.NONE
                } catch (e: Exception) {
                    consentSdkImpl.featureLogger.error("DidomiConsentSdkImpl", "Error checking applicable regulation", e)
                    false
                }
            }
            else -> false
        }
    
    /**
     * Applies [transform] to the current state, logging the transition when the state changes.
     */
    private fun updateState(transform: (PrivacyCenterState) -> PrivacyCenterState) {
        // Reading and writing are separate steps, not an atomic update; the coroutines here run on
        // viewModelScope's main dispatcher.
        val currentState = _state.value
        val newState = transform(currentState)
        // Only class names are logged, so a Success-to-Success change shows as such without field
        // details.
        if (currentState != newState) {
            featureLogger.debug(
                "PrivacyCenterMainVM",
                "updateState: ${currentState::class.simpleName} -> ${newState::class.simpleName}"
            )
        }
        // StateFlow ignores a value equal to the current one, so an unchanged state notifies no
        // collector.
        _state.value = newState
    }
}
