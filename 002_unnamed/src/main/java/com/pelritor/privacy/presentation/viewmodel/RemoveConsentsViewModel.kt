/*
 * Backs the screen for removing consent choices by recording a screen view on creation and turning
 * each UI event into a matching one-shot effect for the screen to handle. The state flow is
 * exposed but stays at Initial, because no handler here changes it. Effects go through a shared
 * flow without replay, each emitted from its own coroutine in the ViewModel scope.
 */
package com.pelritor.privacy.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.FeatureAnalytics
import unnamed.RemoveConsentsEffect
import unnamed.RemoveConsentsEvent
import unnamed.RemoveConsentsState

/**
 * ViewModel managing state and business logic for Remove Consent Choices screen.
 */
class RemoveConsentsViewModel @Inject constructor(
    private val featureAnalytics: FeatureAnalytics
) : ViewModel() {
    
    private val _state = MutableStateFlow<RemoveConsentsState>(RemoveConsentsState.Initial)
    val state: StateFlow<RemoveConsentsState> = _state.asStateFlow()
    
    /**
     * No replay or buffer, so an effect sent while no collector is active is not delivered later.
     */
    private val _effects = MutableSharedFlow<RemoveConsentsEffect>()
    val effects: SharedFlow<RemoveConsentsEffect> = _effects.asSharedFlow()
    
    init {
        featureAnalytics.trackScreen("privacy_center_consents_remove")
    }
    
    fun onEvent(event: RemoveConsentsEvent) {
        when (event) {
            is RemoveConsentsEvent.ConfirmRemoveEvent -> {
                sendEffect(RemoveConsentsEffect.ConfirmRemoveEffect)
            }
            is RemoveConsentsEvent.CancelRemoveEvent -> {
                sendEffect(RemoveConsentsEffect.CancelRemoveEffect)
            }
            is RemoveConsentsEvent.ExportHelpTapped -> {
                // Recorded with the screen name "help" and fired before the effect is queued.
                featureAnalytics.trackEvent(
                    "button_tapped",
                    mapOf(
                        "button_name" to "export_data_help",
                        "screen_name" to "help"
                    )
                )
                sendEffect(RemoveConsentsEffect.ExportHelpEffect)
            }
            is RemoveConsentsEvent.BackEvent -> {
                sendEffect(RemoveConsentsEffect.BackEffect)
            }
        }
    }
    
    /**
     * Launching keeps onEvent non-suspending while emit waits for collectors.
     */
    private fun sendEffect(effect: RemoveConsentsEffect) {
        viewModelScope.launch {
            _effects.emit(effect)
        }
    }
}
