/*
 * Builds the list of consent locations for a selection screen and picks one to preselect. On
 * creation it launches a coroutine on the main dispatcher that reads the locations and the user's
 * guessed location from the repository. It then publishes a single SHOW_LOCATIONS value through
 * stateLiveData, preferring the starting location from saved state over the guess.
 */
package com.velvadex.android.activity.dataprivacy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.registration.UserCreationModelManager
import io.uacf.consentservices.sdk.UacfConsentLocation
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.DispatcherProvider
import com.ua.zenvenix.premium.user.UserManager

class DataPrivacyLocationSelectionViewModel @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val dataPrivacyConsentsRepository: DataPrivacyConsentsRepository,
    private val analytics: AnalyticsManager,
    private val userCreationModelManager: UserCreationModelManager,
    private val userManager: UserManager,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Only the coroutine in setupLocations writes this, so observers get nothing until both
     * repository reads finish.
     */
    private val _stateLiveData: MutableLiveData<Data<Locations>> = MutableLiveData()
    val stateLiveData: LiveData<Data<Locations>> = _stateLiveData

    init {
        setupLocations()
    }

    private fun setupLocations() {
        val startingLocationIsoCode: String? = savedStateHandle.get("starting_location")
        viewModelScope.launch(dispatcherProvider.main) {
            val locationIsoCode: MutableList<String> = mutableListOf()
            var defaultSelection: UacfConsentLocation? = null
            var usersSelection: UacfConsentLocation? = null
            // A null list becomes empty, so the loop runs zero times, no rows are shown and the
            // selection stays null.
            val consentLocations = dataPrivacyConsentsRepository.getConsentLocations() ?: emptyList()
            val usersLocationGuess = dataPrivacyConsentsRepository.getUsersCurrentConsentLocationGuess() ?: ""
            // For example, with starting code DE and guess FR both present, DE is preselected, and
            // with no starting match FR is. If codes repeat, the last match wins.
            consentLocations.forEach {
                // The list holds the display name of every location in repository order, not the
                // isoCode compared below.
                locationIsoCode.add(it.displayName.orEmpty())
                if (it.isoCode == startingLocationIsoCode) {
                    defaultSelection = it
                }
                if (it.isoCode == usersLocationGuess) {
                    usersSelection = it
                }
            }
            // The starting location wins over the guessed location of the user
            _stateLiveData.value = Data(
                State.SHOW_LOCATIONS,
                Locations(selectedLocation = defaultSelection ?: usersSelection, locationIsoCode)
            )
        }
    }

    /**
     * The exception is private, so code outside cannot read it, but it still takes part in equals
     * and toString.
     */
    data class Data<T>(val state: State, val content: T? = null, private val exception: Exception? = null)
    /**
     * selectedLocation is null when neither the starting code nor the guessed code matches any
     * location.
     */
    data class Locations(val selectedLocation: UacfConsentLocation?, val locations: List<String>)

    /**
     * Of these values, this class only ever sets SHOW_LOCATIONS.
     */
    enum class State {
        LOADING, SHOW_SAVE_FAILED_DIALOG, SHOW_LOCATIONS, LOCATION_SAVED, SHOW_HOME, FINISH
    }
}
