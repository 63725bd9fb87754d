/*
 * Drives the data consents screen from load to exit. Loaded consents are kept in a map of user
 * choices, and that map decides whether the screen can continue under the current flow mode.
 * Screen events arrive through onEvent. Init feeds flags that pick the flow mode. ConsentChanged
 * edits the map. Continue and Save lead either to saving or to a country rollback. The screen
 * state is published through a StateFlow. One-shot actions go out on a SharedFlow, and
 * terminalEffectSent makes sure NavigateNext is sent at most once.
 */
package com.pelritor.privacy.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelritor.privacy.domain.usecase.AcceptAllConsentsUseCase
import com.pelritor.privacy.domain.usecase.GetPrivacySettingsUseCase
import com.pelritor.privacy.domain.usecase.UpdateCountryRegionUseCase
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.ConsentChanged
import unnamed.ConsentStatus
import unnamed.ConsentSuccess
import unnamed.ConsentsEffect
import unnamed.ConsentsEvent
import unnamed.ConsentsLoading
import unnamed.ConsentsState
import unnamed.Continue
import unnamed.ContinueRequested
import unnamed.CountryCode
import unnamed.CountryRegion
import unnamed.FeatureAnalytics
import unnamed.FeatureLogger
import unnamed.FlowModeResolved
import unnamed.HelpClicked
import unnamed.Init
import unnamed.NavigateNext
import unnamed.NavigationDestination
import unnamed.NavigationEventBus
import unnamed.OpenHelpArticle
import unnamed.OpenPrivacyNotice
import unnamed.OpenPrivacyPolicy
import unnamed.OpenTerms
import unnamed.Save

/**
 * ViewModel for the Data Consents screen.
 *
 * Manages consent state and navigation for privacy consent collection.
 */
class DataConsentsViewModel @Inject constructor(
    private val getPrivacySettingsUseCase: GetPrivacySettingsUseCase,
    private val acceptAllConsentsUseCase: AcceptAllConsentsUseCase,
    private val updateCountryRegionUseCase: UpdateCountryRegionUseCase,
    private val featureAnalytics: FeatureAnalytics,
    private val navigationEventBus: NavigationEventBus,
    private val featureLogger: FeatureLogger,
) : ViewModel() {

    companion object

    // ── State nesneleri ──
    private val mutableStateFlow = MutableStateFlow<ConsentsState>(ConsentsLoading)
    val state: StateFlow<ConsentsState> = mutableStateFlow.asStateFlow()
    /**
     * This SharedFlow has no replay or buffer, so an emit suspends until every current collector
     * takes the value. An effect emitted while nothing collects is dropped.
     */
    private val mutableEffectFlow = MutableSharedFlow<ConsentsEffect>()
    val effects: SharedFlow<ConsentsEffect> = mutableEffectFlow.asSharedFlow()

    // Screen state
    private var privacyPolicyAccepted = false

    private var requiresReview = false
    private var consentsAccepted = false
    /**
     * Once set, this flag is never reset, so the screen can leave through NavigateNext only once.
     * The save, rollback and unknown-country paths share this guard.
     */
    private var terminalEffectSent = false

    private var countryChanged = false
    /**
     * The rollback compares this against each CountryCode's three-letter Locale code, so the value
     * is expected in that form. It is replaced on every Init.
     */
    private var pendingCountryIso: String? = null
    private var editMode = false
    private var screenTracked = false

    // Flow mode - determines screen layout and navigation
    private var flowMode: FlowModeResolved = FlowModeResolved.EditConsents

    // Consent states from API
    private var consentStates: MutableMap<String, Boolean> = LinkedHashMap()

    // Default consent states from API
    private var defaultConsents: Map<String, Boolean> = emptyMap()

    // Help article URLs: consentCode → the consent with its content URL
    private var helpArticles: Map<String, ConsentStatus> = emptyMap()

    /**
     * Loading starts at construction, so an Init event may arrive before or after the load
     * finishes. Each path writes the flags it knows into state, so the order does not matter.
     */
    init {
        loadPrivacySettings()
    }

    /**
     * An empty map yields false, so RequiredConsents cannot continue before consents load or when
     * none are returned.
     */
    private fun areAllConsentsGranted(): Boolean {
        if (consentStates.isEmpty()) return false
        return consentStates.values.all { it }
    }

    /**
     * An empty map yields false here too, so EditConsents also stays blocked until at least one
     * loaded consent is rejected.
     */
    private fun hasRejectedConsent(): Boolean {
        if (consentStates.isEmpty()) return false
        return consentStates.values.any { !it }
    }

    /**
     * This feeds canAccept. For example, with choices {a=true, b=false}, EditConsents is complete
     * because one consent is rejected, while RequiredConsents is not.
     */
    private fun isFlowComplete(): Boolean {
        return when (flowMode) {
            FlowModeResolved.EditConsents -> hasRejectedConsent() // Has at least one rejected consent to change
            FlowModeResolved.RequiredConsents -> areAllConsentsGranted() // All consents must be accepted to continue
        }
    }

    /**
     * Save is the leave-screen path. A ConsentsLoading state passes this check, because only a
     * running save blocks it.
     */
    private fun handleSaveRequest() {
        val current = state.value as? ConsentSuccess
        if (current?.isSaving == true) {
            return
        }

        // While a country change is pending and not all consents are accepted, roll the country back before leaving.
        if (countryChanged && !pendingCountryIso.isNullOrBlank() && !areAllConsentsGranted()) {
            // The non-null assertion relies on the isNullOrBlank check just above.
            rollbackCountryAndNavigateBack(pendingCountryIso!!)
            return
        }

        dispatchTerminalEffect(NavigateNext)
    }

    /**
     * Roll back a pending country change (cancel without completing consents).
     */
    private fun rollbackCountryAndNavigateBack(previousIso: String) {
        // Each enum entry's isoCode is turned into a three-letter region code through Locale and
        // compared case-insensitively with previousIso. The first match becomes the CountryRegion
        // to restore.
        val previousCountry = CountryCode.entries
            .find { Locale("", it.isoCode).isO3Country.equals(previousIso, ignoreCase = true) }
            ?.let { CountryRegion(it, false) }
        if (previousCountry == null) {
            featureLogger.warn(
                "DataConsentsViewModel",
                "rollbackCountryAndNavigateBack() - Unknown previous country iso=$previousIso",
                null,
            )
            // When no country matches, the screen still leaves without reverting anything, so the
            // user is never stuck on it.
            dispatchTerminalEffect(NavigateNext)
            return
        }
        viewModelScope.launch {
            // The rollback needs the repository call, so it runs in a coroutine. NavigateNext is
            // emitted only after the call returns.
            val result = updateCountryRegionUseCase.updateCountryRegion(previousCountry)
            result.fold(
                onSuccess = {
                    featureLogger.debug(
                        "DataConsentsViewModel",
                        "rollbackCountryAndNavigateBack() - Reverted pending country to ${previousCountry.code}",
                    )
                },
                onFailure = { error ->
                    featureLogger.warn(
                        "DataConsentsViewModel",
                        "rollbackCountryAndNavigateBack() - Failed to revert pending country: ${error.message}",
                        error,
                    )
                },
            )
            // This is reached after either success or failure, so a failed revert is only logged
            // and navigation continues.
            dispatchTerminalEffect(NavigateNext)
        }
    }

    /**
     * Called when the user presses Continue.
     * In edit mode it continues once a consent is rejected; otherwise it saves once all consents are granted.
     */
    private fun handleContinue() {
        // Consents must be in the Success state and no save may be running. This blocks double
        // taps while saveConsents is in flight.
        val current = state.value as? ConsentSuccess
        // Ignore while consents are not loaded or a save is running.
        if (current == null || current.isSaving) {
            return
        }

        when (flowMode) {
            FlowModeResolved.EditConsents -> {
                // Only continue if user has at least one rejected consent to change.
                if (hasRejectedConsent()) {
                    // This effect does not pass through the terminal-effect guard, so each
                    // Continue with a rejected consent emits it again.
                    emitEffect(ContinueRequested)
                }
            }

            FlowModeResolved.RequiredConsents -> {
                // All consents must be accepted to continue
                if (areAllConsentsGranted()) {
                    // In RequiredConsents, Continue saves. Navigation happens only after the save
                    // succeeds.
                    saveConsents()
                }
            }
        }
    }

    // ── Özel metotlar ──
    private fun canDispatchTerminalEffect(reason: String): Boolean {
        // This check needs to be done before setting terminalEffectSent. Otherwise a second save
        // or rollback completion would emit NavigateNext twice.
        if (terminalEffectSent) {
            featureLogger.debug("DataConsentsViewModel", "Skipping terminal effect; already dispatched (reason=$reason)")
            return false
        }
        return true
    }

    private fun dispatchTerminalEffect(effect: ConsentsEffect) {
        // The class simple name serves only as the reason text in the skip log.
        val reason = effect.javaClass.kotlin.simpleName ?: "Unknown"
        if (!canDispatchTerminalEffect(reason)) return
        terminalEffectSent = true
        emitEffect(effect)
    }

    /**
     * The order sets precedence. For example, editMode=true with countryChanged=true still gives
     * EditConsents. With editMode=false, either countryChanged or consentsAccepted gives
     * RequiredConsents.
     */
    private fun resolveFlowMode(): FlowModeResolved {
        // Edit mode always uses the edit flow
        if (editMode) return FlowModeResolved.EditConsents

        // Country changed or consents already accepted → all consents must be accepted
        if (countryChanged || consentsAccepted) return FlowModeResolved.RequiredConsents

        return FlowModeResolved.EditConsents
    }

    private fun refreshFlowMode() {
        flowMode = resolveFlowMode()
        // Only a ConsentSuccess state is rewritten. While the state is still loading, this is a
        // no-op, and loadPrivacySettings later builds ConsentSuccess from the same fields.
        updateState { current ->
            val success = current as? ConsentSuccess
            success?.copy(
                flowMode = flowMode,
                consentsAccepted = consentsAccepted,
                countryChanged = countryChanged,
                requiresReview = requiresReview,
                canAccept = isFlowComplete(),
            ) ?: current
        }
    }

    private fun trackScreenView(mode: FlowModeResolved) {
        // Only the first call is recorded. A later Init that switches mode does not send a second
        // screen view.
        if (screenTracked) return

        val screenName = when (mode) {
            FlowModeResolved.EditConsents -> "privacy_center_consents_edit"
            FlowModeResolved.RequiredConsents -> "privacy_center_consents"
        }
        featureAnalytics.trackScreen(screenName)
        screenTracked = true
    }

    /**
     * The map is written even before the load succeeds. In that case the load's assignment of
     * consentStates replaces this entry.
     */
    private fun setConsent(consentId: String, isGranted: Boolean) {
        // Update consent states map
        consentStates[consentId] = isGranted

        updateState { current ->
            if (current is ConsentSuccess) {
                // The matching consent is replaced by consentId inside the displayed list.
                // canAccept is recomputed from the updated map.
                val consents = current.consents.map { consent ->
                    if (consent.consentId == consentId) consent.copy(isGranted = isGranted) else consent
                }
                current.copy(consents = consents, canAccept = isFlowComplete())
            } else {
                current
            }
        }
    }

    private fun loadPrivacySettings() {
        viewModelScope.launch {
            // Only the first emission of the settings flow is used. On failure the state stays
            // ConsentsLoading, so Continue keeps being ignored.
            getPrivacySettingsUseCase().first().fold(
                onSuccess = { response ->
                    featureLogger.debug("DataConsentsViewModel", "loadPrivacySettings() - Success with ${response.consents.size} consents")

                    // Keep the API defaults and start the user's selections from them
                    defaultConsents = response.consents.associate { it.consentId to it.isGranted }

                    consentStates = defaultConsents.toMutableMap()

                    helpArticles = response.consents.associateBy { it.consentId }

                    flowMode = resolveFlowMode()
                    mutableStateFlow.value = ConsentSuccess(
                        consents = response.consents,
                        flowMode = flowMode,
                        consentsAccepted = consentsAccepted,
                        countryChanged = countryChanged,
                        requiresReview = requiresReview,
                        canAccept = isFlowComplete(),
                    )
                },
                onFailure = { error ->
                    featureLogger.warn("DataConsentsViewModel", "loadPrivacySettings() - Error: ${error.message}", error)
                },
            )
        }
    }

    /**
     * isSaving is set at the start of the coroutine. handleContinue and handleSaveRequest check
     * this flag to drop repeat requests. The flag is cleared on both success and failure.
     */
    private fun saveConsents() {
        viewModelScope.launch {
            updateState { current -> (current as? ConsentSuccess)?.copy(isSaving = true) ?: current }
            // Keeps only granted IDs, in map insertion order, for the log. Saving runs only once
            // every consent is granted, and the use case accepts them all.
            val consentIds = consentStates.entries
                .filter { it.value }  // Only IDs where value is true
                .map { it.key }  // Extract the consent IDs
            // The count shows only granted IDs, while acceptAll accepts all consents regardless of
            // this list.
            featureLogger.debug("DataConsentsViewModel", "saveConsents() - Saving ${consentIds.size} accepted consents")

            // privacyPolicyAccepted comes from the latest Init. It stays false if Init was never
            // received.
            acceptAllConsentsUseCase.acceptAll(privacyPolicyAccepted).fold(
                onSuccess = {
                    updateState { current -> (current as? ConsentSuccess)?.copy(isSaving = false) ?: current }
                    dispatchTerminalEffect(NavigateNext)
                },
                onFailure = { error ->
                    featureLogger.warn(
                        "DataConsentsViewModel",
                        "saveConsents() - Error: ${error.message}",
                        error,
                    )
                    updateState { current -> (current as? ConsentSuccess)?.copy(isSaving = false) ?: current }
                },
            )
        }
    }

    /**
     * The read and the write here are separate steps, not an atomic update. Each transform sees
     * the value current at the time of the call.
     */
    private fun updateState(transform: (ConsentsState) -> ConsentsState) {
        mutableStateFlow.value = transform(mutableStateFlow.value)
    }

    private fun emitEffect(effect: ConsentsEffect) {
        // Launching lets non-suspending callers emit. It also lets an effect wait for a collector
        // without blocking the caller.
        viewModelScope.launch {
            mutableEffectFlow.emit(effect)
        }
    }

    // ── Event handler ──
    fun onEvent(event: ConsentsEvent) {
        when (event) {
            is Save -> handleSaveRequest()
            is Continue -> handleContinue()
            is Init -> {
                // These flags are OR-ed, so once an Init sets them true, a later Init cannot clear
                // them.
                consentsAccepted = consentsAccepted || event.consentsAccepted
                countryChanged = countryChanged || event.countryChanged
                // These fields take the latest Init's values outright, unlike the two sticky flags
                // above.
                pendingCountryIso = event.pendingCountryIso
                privacyPolicyAccepted = event.privacyPolicyAccepted
                editMode = event.editMode
                requiresReview = event.requiresReview

                // flowMode is resolved first so that screen tracking records the mode of the first
                // Init. refreshFlowMode then recomputes the same value and pushes it into the
                // state.
                flowMode = resolveFlowMode()
                trackScreenView(flowMode)
                refreshFlowMode()
            }

            is ConsentChanged -> setConsent(event.consentId, event.isGranted)
            is HelpClicked -> {
                // When the code is unknown or the URL is blank, a fixed article URL is used. For
                // the title, a blank or missing title falls back to consentText, and then to
                // "Consent".
                val article = helpArticles[event.consentCode]
                val url = article?.contentUrl?.takeIf { it.isNotBlank() }
                    ?: "https://help.example/hc/en-us/articles/36270208426391"
                val title = article?.title?.takeIf { it.isNotBlank() }
                    ?: article?.consentText
                    ?: "Consent"
                emitEffect(OpenHelpArticle(url = url, title = title))
            }

            is OpenPrivacyPolicy -> {
                // These three links go through the shared navigation bus rather than effects. They
                // are not limited by terminalEffectSent, and the result of tryEmit is not checked.
                navigationEventBus.events.tryEmit(NavigationDestination.Settings.PrivacyPolicy)
            }

            is OpenTerms -> {
                navigationEventBus.events.tryEmit(NavigationDestination.Settings.TermsOfUse)
            }

            is OpenPrivacyNotice -> {
                navigationEventBus.events.tryEmit(NavigationDestination.Settings.PrivacyNotice)
            }
        }
    }
}
