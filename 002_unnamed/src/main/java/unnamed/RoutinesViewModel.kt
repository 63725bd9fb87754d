/*
 * Backs a routines screen. It fetches routines and any unsaved draft from the fitness session SDK
 * in main-dispatcher coroutines and publishes them through observable wrappers. Routine actions
 * log an analytics event, then post a SelectedRoutineModel to selectedRoutine, tagged with an
 * entry point. The non-cardio log path instead builds a session from the routine's template and
 * hands it straight to the UI callback. All services arrive by field injection.
 */
package unnamed

import android.content.Context
import io.uacf.gymworkouts.ui.internal.util.WeightFormat
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.UacfFitnessSessionTemplate
import javax.inject.Inject

class RoutinesViewModel : BaseViewModel(), RoutineCallback {

    @Inject
    lateinit var fitnessSessionSdk: FitnessSessionServiceSdk

    @Inject
    lateinit var clientEventsCallback: AnalyticsBridge

    @Inject
    lateinit var gymWorkoutsCurrentUserPreferences: UserPreferences

    @Inject
    lateinit var userProvider: UserProvider

    @Inject
    lateinit var weightFormat: WeightFormat

    @Inject
    lateinit var durationFormat: DurationFormat2

    @Inject
    lateinit var caloriesFormat: GymWorkoutsCaloriesFormat

    @Inject
    lateinit var gymWorkoutsUiSdkCallback: GymWorkoutsUiSdkCallback

    internal val analyticsManager = RoutinesAnalytics(clientEventsCallback)

    /**
     * Receives the routine navigation requests. openRoutineDetails, duplicateRoutine, editRoutine
     * and cardio logRoutine each set a different RoutineEntryPoint.
     */
    val selectedRoutine: SingleLiveEvent<SelectedRoutineModel> = SingleLiveEvent()

    val shareRoutineAction = DefaultWrapper<Any?>()

    val routines = DefaultWrapper<List<Routine>?>()

    val unsavedDraft = DefaultWrapper<Any?>()

    val pendingUnauthRoutine = DefaultWrapper<Any?>()

    /**
     * Stays true until the first loadData call, so only that first load forces a refresh.
     */
    private var coldStart: Boolean = true

    // Shows the loading state when asked to, or while no routines are loaded yet.
    fun loadRoutines(forceRefresh: Boolean = true, showLoading: Boolean? = null) {
        // With showLoading null, a null or empty list gives true, and a list of three routines
        // gives false.
        setLoading(showLoading ?: (routines.value as List<*>?)?.isEmpty() ?: true)
        viewModelScope.launch(Dispatchers.Main) {
            routines.value = fitnessSessionSdk.getRoutines(forceRefresh)
        }
    }

    fun loadData() {
        // Passes coldStart as forceRefresh. The draft fetch below runs in its own coroutine,
        // alongside the routine fetch.
        loadRoutines(coldStart)
        coldStart = false
        viewModelScope.launch(Dispatchers.Main) {
            unsavedDraft.value = fitnessSessionSdk.getUnsavedDraft()
        }
    }

    /** Saves the routine kept from the sign-up flow, then reloads the routines. */
    fun savePendingRoutine(template: UacfFitnessSessionTemplate) {
        viewModelScope.launch(Dispatchers.Main) {
            setLoading(true)
            // The update runs on the IO dispatcher, and the coroutine waits for it, so the reload
            // is only requested after the save completes.
            withContext(Dispatchers.IO) { fitnessSessionSdk.updateTemplate(template) }
            // Forces a refresh. Because showLoading is null here, a non-empty current list sets
            // loading back to false straight away.
            loadRoutines()
        }
    }

    // Analytics
    fun trackScreenName(trackingScreenName: String?) {
        // A null screen name is logged as an empty string.
        analyticsManager.logScreenName(trackingScreenName ?: "")
    }

    fun trackCreateRoutineClick() {
        analyticsManager.logCreateRoutineClick()
    }

    fun trackRoutinesSearch() {
        analyticsManager.logRoutinesSearch()
    }

    fun trackRoutinesFilter() {
        analyticsManager.logRoutinesFilter()
    }
    fun trackRoutineOpen(routine: Routine) {
        analyticsManager.logRoutineOpen()
    }

    fun trackRoutinesRefresh() {
        analyticsManager.logRoutinesRefresh()
    }

    fun openRoutineDetails(context: Context, wrapper: Routine) {
        analyticsManager.logRoutineDetailsOpen()
        selectedRoutine.value = SelectedRoutineModel(wrapper.uacfFitnessSessionTemplate, RoutineEntryPoint.ROUTINE_DETAILS)
    }

    fun duplicateRoutine(routine: Routine) {
        analyticsManager.logRoutineDuplicate()
        selectedRoutine.value = SelectedRoutineModel(routine.uacfFitnessSessionTemplate, RoutineEntryPoint.FROM_EXISTING_ROUTINE_DUPLICATE)
    }

    fun editRoutine(routine: Routine) {
        analyticsManager.logRoutineEdit()
        selectedRoutine.value = SelectedRoutineModel(routine.uacfFitnessSessionTemplate, RoutineEntryPoint.FROM_EXISTING_ROUTINE_EDIT)
    }

    fun logRoutine(routine: Routine, isCardioMode: Boolean) {
        if (isCardioMode) {
            // Cardio routines are only published with the log entry point, and no session is built
            // for them here.
            selectedRoutine.value = SelectedRoutineModel(routine.uacfFitnessSessionTemplate, RoutineEntryPoint.FROM_EXISTING_ROUTINE_LOG)
        } else {
            val template = routine.uacfFitnessSessionTemplate

            // Build a session from the template
            val builder: FitnessSessionBuilder = FitnessSessionBuilder()
            // The template's own ownerId is passed as the session owner.
            builder.loadFromTemplate(template, template.ownerId)

            val session = builder.buildSessionCopy()

            // Create a builder from this session, linked to the template
            val builderFromSession: FitnessSessionBuilder = FitnessSessionBuilder()
            // The second builder starts from the copied session. syncSegmentIds is called after
            // loading, so it applies to the segments just loaded.
            builderFromSession.loadFromSession(session, session.ownerId)
            builderFromSession.syncSegmentIds(template)
            gymWorkoutsUiSdkCallback.showLogWorkoutScreen(builderFromSession, false)
        }
    }
    fun trackRoutineLogClick() {
        analyticsManager.logRoutineLogClick()
    }

    companion object {
        const val TAG = "RoutinesViewModel"
    }
}
