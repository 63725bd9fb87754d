/*
 * Backs the routine details screen. It turns the cached routine selection into a workout the host
 * app can log, edits or deletes the routine, and stores the chosen premium routine id in shared
 * preferences. It also keeps the draft auto-saving. UI requests go out to the screen as one-shot
 * Event values in LiveData, and navigation is handed to the injected callback. Segment removal
 * writes a new selection back into templateBuilderEvent, so its observers see the change.
 */
package io.uacf.gymworkouts.ui.internal.routinedetails

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegment
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegmentGroup
import io.uacf.gymworkouts.ui.internal.util.DraftsRoutineManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.CachePolicy
import unnamed.SetItem
import unnamed.ExerciseItem
import unnamed.FitnessSessionBuilder
import unnamed.GymWorkoutsUiSdkCallback
import unnamed.RoutineItem
import unnamed.SegmentItem
import unnamed.Event
import unnamed.GymWorkoutShareContent

open class RoutineDetailsFragmentViewModel(savedStateHandle: SavedStateHandle) : RoutineDetailsViewModel(savedStateHandle) {
    @Inject
    lateinit var gymWorkoutsUiSdkCallback: GymWorkoutsUiSdkCallback

    /**
     * The UI's stat selection is wrapped in an Event so that each selection is handled once.
     */
    val selectedStatItemData: MutableLiveData<Event<SelectedStatData>> = MutableLiveData()
    val removeExerciseData: MutableLiveData<Event<ExerciseItem>> = MutableLiveData()
    val shareRoutineAction: MutableLiveData<Event<Any>> = MutableLiveData()

    private val sessionLiveData: MutableLiveData<GymWorkoutShareContent> = MutableLiveData()

    /**
     * Both positions stay at -1 until the screen assigns them.
     */
    var positionIndex: Int = -1
    var topView: Int = -1
    private var autoSaveJob: Job? = null

    fun startWorkoutFromTemplate() {
        // Does nothing unless the cached selection holds a brandRoutine. The session is built once
        // and then reloaded into a fresh builder, which also carries the brand routine's created
        // date.
        val brandTemplate = (RoutineDetailsCache.getFitnessSessionTemplateBuilder().value as BrandTemplateSelection?)?.brandRoutine

        if (brandTemplate != null) {
            val builder = FitnessSessionBuilder()
            builder.initFromBrandTemplate(brandTemplate, userProvider.currentUserId, gymWorkoutsCurrentUserPreferences.getDefaultSessionPrivacy())
            val session = builder.buildSession()

            val newBuilder = FitnessSessionBuilder()
            newBuilder.loadFromSession(session, session.ownerId)
            newBuilder.setCreatedDate(brandTemplate.createdDate)

            gymWorkoutsUiSdkCallback.showLogWorkoutScreen(newBuilder, false)
        }
    }

    fun startWorkoutFromDraft() {
        // Configure and pass forward the template
        val cache = (RoutineDetailsCache.getFitnessSessionTemplateBuilder().value as BrandTemplateSelection?)
        // A null cache or templateBuilder skips the block. syncSegmentIds on the reloaded builder
        // keeps its segment ids tied to the template's.
        cache?.templateBuilder?.run {
            val template = build()

            val builder = FitnessSessionBuilder()
            builder.loadFromTemplate(template, template.ownerId)
            val session = builder.buildSession()

            val newBuilder = FitnessSessionBuilder()
            newBuilder.loadFromSession(session, session.ownerId)
            newBuilder.syncSegmentIds(template)

            gymWorkoutsUiSdkCallback.showLogWorkoutScreen(newBuilder, false)
        }
    }

    fun savePremiumRoutineId(context: Context) {
        val cache = templateBuilderEvent.value as BrandTemplateSelection?
        val selected = cache?.run {
            // selected is non-null whenever cache is, so the null check on cache before selected!!
            // short-circuits the null case.
            brandRoutine != null
        }
        val templateId = cache?.brandRoutine?.id
        // The prefs file is named after DraftsRoutineManager's class. For example, a selection
        // holding a brandRoutine stores that routine's id, and a missing selection stores null.
        // apply() writes asynchronously.
        context.getSharedPreferences(DraftsRoutineManager.javaClass.simpleName, Context.MODE_PRIVATE)
            .edit()
            .putString("PREMIUM_ROUTINE_KEY", if (cache != null && selected!!) templateId else null)
            .apply()
    }

    fun removeRoutineItem(item: RoutineItem) {
        // Exercise removal is only signalled here; observers of removeExerciseData perform it.
        if (item is ExerciseItem) {
            removeExerciseData.value = Event(item)
        } else if (item is SegmentItem) {
            val segment = item.segment

            (templateBuilderEvent.value as BrandTemplateSelection?)?.templateBuilder?.run {
                // Only top-level segment groups are searched. If no group contains the segment,
                // nothing changes and no update is posted.
                val group = getSegments().filterIsInstance<UacfTemplateSegmentGroup>().find {
                    it.childrenSegmentGroup.contains(segment)
                }

                if (group != null) {
                    group.childrenSegmentGroup = group.childrenSegmentGroup - segment
                    // A new BrandTemplateSelection around the same builder is posted so that
                    // observers are notified of the edit.
                    templateBuilderEvent.value = BrandTemplateSelection(this)
                }
            }
        }
    }

    fun requestSignUp() {
        gymWorkoutsUiSdkCallback.showSignUpScreen(false)
    }

    fun selectStatItem(data: SelectedStatData) {
        selectedStatItemData.value = Event(data)
    }

    fun refreshRoutine() {
        viewModelScope.launch {
            // If getTemplate() returns null, the routine is not reloaded.
            getTemplate()?.let { loadTemplate(this@RoutineDetailsFragmentViewModel, it) }
        }
    }

    fun startAutoSave() {
        // autoSaveJob is never reset, so only the first call starts the loop. Later calls do
        // nothing for the ViewModel's lifetime.
        if (autoSaveJob == null) {
            autoSaveJob = viewModelScope.launch(Dispatchers.Main) {
                draftAutoSaveLoop(this@RoutineDetailsFragmentViewModel)
            }
        }
    }

    fun getSessionLiveData(): MutableLiveData<GymWorkoutShareContent> = sessionLiveData

    /**
     * Keeps the routine as it stands as the draft, to be restored if the screen is left unsaved.
     */
    fun setPrivacyModifiedDraft() {
        getTemplate()?.let { DraftsRoutineManager.saveDraft(fitnessSessionSdk, it) }
    }

    // The routine details screen's own events and calls (RoutineDetailsFragment observes and makes them).
    private val openActivitySearchEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()
    /**
     * Each of these is exposed only through its getter below.
     */
    private val routineStateEvent: MutableLiveData<Event<BrandTemplateSelection>> = MutableLiveData()
    private val deleteLastSetEvent: MutableLiveData<Event<SetItem>> = MutableLiveData()

    fun getOpenActivitySearchEvent(): MutableLiveData<Event<Boolean>> = openActivitySearchEvent

    fun getRoutineStateEvent(): MutableLiveData<Event<BrandTemplateSelection>> = routineStateEvent

    fun getDeleteLastSetEvent(): MutableLiveData<Event<SetItem>> = deleteLastSetEvent

    /** The brand routine the upgrade screen is shown for. */
    fun getPremiumMotivation(): String = templateBuilderEvent.value?.brandRoutine?.id ?: ""

    /** Drops the draft kept for this routine, so leaving the screen restores nothing. */
    suspend fun clearCachedRoutine() {
        DraftsRoutineManager.clearDrafts(fitnessSessionSdk)
    }

    fun deleteRoutine() {
        // With no template there is nothing to delete. The coroutine runs on IO and is cancelled
        // with viewModelScope if the ViewModel is cleared first.
        val template = getTemplate() ?: return
        viewModelScope.launch(Dispatchers.IO) {
            fitnessSessionSdk.deleteTemplate(template.id, CachePolicy.NETWORK_ONLY)
        }
    }

    /**
     * The two ids identify a stat's segment. isUnitSwitched is reset to false by the scroll
     * listener once the item scrolls out of range.
     */
    data class StatData(
        val segmentGroupId: String,
        val segmentId: String,
        var statTarget: UacfStatTarget,
        var isUnitSwitched: Boolean
    )

    /**
     * statPosition and selectionPosition stay at -1 unless the caller sets them.
     */
    data class SelectedStatData(
            var segment: UacfTemplateSegment,
            var statData: StatData,
            var itemPosition: Int,
            var rowPosition: Int,
            var statPosition: Int = -1,
            var selectionPosition: Int = -1
    )
}
