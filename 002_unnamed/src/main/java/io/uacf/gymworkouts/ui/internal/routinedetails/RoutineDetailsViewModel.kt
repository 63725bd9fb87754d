/*
 * Backs the routine details screen by keeping a template builder inside a wrapper taken from
 * RoutineDetailsCache. It reads name, instructions and segment groups from that builder, and
 * rebuilds or re-emits it when segments change. Text edits first land in the Tmp fields and reach
 * the builder only through saveRoutineChanges or saveSegmentChanges, and both of those end in
 * saveTemplate. snapshotEdits should run before editing so that hasUnsavedChanges and
 * hasSegmentInstructionsChanged have a baseline. The entry mode held in saved state decides
 * analytics labels, the premium prompt and whether a privacy change is saved at once.
 */
package io.uacf.gymworkouts.ui.internal.routinedetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import io.uacf.gymworkouts.ui.internal.util.WeightFormat
import io.uacf.fitnesssession.sdk.model.activity.UacfFitnessSessionActivity
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplate
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfActiveTimeStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfDistanceStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfLoadStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfRepetitionsStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfSpeedStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.UacfFitnessSessionTemplate
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegment
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegmentGroup
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegmentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import javax.inject.Inject
import unnamed.AnalyticsBridge
import unnamed.AnalyticsEvents
import unnamed.BaseViewModel
import unnamed.GymWorkoutsCaloriesFormat
import unnamed.DefaultWrapper
import unnamed.DurationFormat2
import unnamed.FieldName
import unnamed.FitnessSessionServiceSdk
import unnamed.FitnessSessionTemplateBuilder
import unnamed.GymWorkoutsFormatter2
import unnamed.IndexValue
import unnamed.SingleLiveEvent
import unnamed.GymWorkoutsRolloutManager
import unnamed.RoutineDetailsAnalytics
import unnamed.RoutineDetailsHost
import unnamed.RoutineDetailsWrapper
import unnamed.RoutineEntryPoint
import unnamed.SegmentGroupBuilder
import unnamed.Visibility
import unnamed.SegmentStatTargets
import unnamed.UserPreferences
import unnamed.UserProvider
import unnamed.PrivacyLevel

open class RoutineDetailsViewModel(
    state: SavedStateHandle
) : BaseViewModel(), RoutineDetailsHost {

    /**
     * Every lateinit field here is filled by injection, and reading one before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var fitnessSessionSdk: FitnessSessionServiceSdk
    @Inject
    lateinit var durationFormat: DurationFormat2
    @Inject
    lateinit var clientEventsCallback: AnalyticsBridge
    @Inject
    lateinit var gymWorkoutsRolloutManager: GymWorkoutsRolloutManager
    @Inject
    lateinit var gymWorkoutsFormatter: GymWorkoutsFormatter2
    @Inject
    lateinit var caloriesFormat: GymWorkoutsCaloriesFormat
    @Inject
    lateinit var weightFormat: WeightFormat
    @Inject
    lateinit var userProvider: UserProvider
    @Inject
    lateinit var gymWorkoutsCurrentUserPreferences: UserPreferences

    /**
     * Fetched from RoutineDetailsCache on first access and then held, so every later read and
     * update in this class goes through this one wrapper. The code here treats its value as
     * possibly null.
     */
    val templateBuilderEvent: DefaultWrapper<BrandTemplateSelection> by lazy {
        RoutineDetailsCache.getFitnessSessionTemplateBuilder()
    }
    /**
     * Holds the pending name edit; hasUnsavedChanges compares it with the builder's name and
     * updateEmptyState checks it for emptiness.
     */
    private var routineNameTmp = ""
    private var routineInstructionsTmp = ""
    /**
     * Holds the id of the segment group being edited; an empty string means none is selected, and
     * getSelectedSegmentGroup looks it up again on each call.
     */
    private var selectedSegmentGroupId = ""
    private var selectedSegmentInstructionsTmp = ""
    /**
     * Lists the fields used by applyStatTargetsToSegments; setSelectedStatTargets replaces its
     * contents whole.
     */
    private val selectedStatTargets: MutableList<FieldName> = ArrayList()
    /**
     * Holds the text-present flag computed by updateEmptyState.
     */
    private var emptyRoutineInfo = DefaultWrapper<Boolean>()
    /**
     * Holds the position of the first newly added segment group, set by insertSegmentGroupAfter
     * and addActivitiesToTemplate.
     */
    private val newSegmentIndex = DefaultWrapper<IndexValue>()
    internal val savedBrandedRoutineEvent = SingleLiveEvent<Void>()
    /**
     * Kept in the SavedStateHandle under key_routine_details_mode, so the mode survives process
     * recreation; it reads FROM_UNDEFINED until it is set.
     */
    private var routineDetailsMode: MutableLiveData<RoutineEntryPoint> =
        state.getLiveData("key_routine_details_mode", RoutineEntryPoint.FROM_UNDEFINED)

    /**
     * Creates a new analytics wrapper around the injected callback on every call.
     */
    fun getAnalytics(): RoutineDetailsAnalytics {
        return RoutineDetailsAnalytics(clientEventsCallback)
    }

    fun getClientEventsCallbackValue(): AnalyticsBridge {
        return clientEventsCallback
    }

    fun getCurrentUserId(): String {
        return userProvider.getCurrentUserId()
    }

    fun getDurationFormatValue(): DurationFormat2 {
        return durationFormat
    }

    fun getEmptyRoutineInfoValue(): DefaultWrapper<Boolean> {
        return emptyRoutineInfo
    }

    fun getFitnessSessionSdkValue(): FitnessSessionServiceSdk {
        return fitnessSessionSdk
    }

    fun getGymWorkoutsFormatterValue(): GymWorkoutsFormatter2 {
        return gymWorkoutsFormatter
    }

    fun getGymWorkoutsRolloutManagerValue(): GymWorkoutsRolloutManager {
        return gymWorkoutsRolloutManager
    }

    fun getRoutineDetailsModeValue(): MutableLiveData<RoutineEntryPoint> {
        return routineDetailsMode
    }

    /**
     * Returns an empty string when there is no selection or builder, so the Tmp comparisons never
     * see null.
     */
    fun getRoutineInstructions(): String {
        return (templateBuilderEvent.value as BrandTemplateSelection?)?.templateBuilder?.getInstructions() ?: ""
    }

    fun getRoutineName(): String {
        return (templateBuilderEvent.value as BrandTemplateSelection?)?.templateBuilder?.getName() ?: ""
    }

    fun getSavedBrandedRoutineEventValue(): SingleLiveEvent<Void> {
        return savedBrandedRoutineEvent
    }

    /**
     * Returns null when no group is selected or when the id is not found in the builder.
     */
    fun getSelectedSegmentGroup(): UacfTemplateSegmentGroup? {
        return (templateBuilderEvent.value as BrandTemplateSelection?)?.templateBuilder?.findSegmentGroup(selectedSegmentGroupId)
    }

    /**
     * Calls build on the builder on every request, so the result reflects the builder's state at
     * that moment.
     */
    fun getTemplate(): UacfFitnessSessionTemplate? {
        return (templateBuilderEvent.value as BrandTemplateSelection?)?.templateBuilder?.build()
    }

    fun getTemplateBuilderEventValue(): DefaultWrapper<BrandTemplateSelection> {
        return templateBuilderEvent
    }

    /**
     * A blank user id gives 0.0 without reading preferences; otherwise this returns the stored
     * weight, which may be null.
     */
    fun getUserWeight(): Double? {
        return if (getCurrentUserId().isBlank()) 0.0 else gymWorkoutsCurrentUserPreferences.getUserWeight()
    }

    fun getNewSegmentIndexValue(): DefaultWrapper<IndexValue> {
        return newSegmentIndex
    }

    /**
     * Records the current name, routine instructions and selected group's instructions as the
     * baseline, so edits made before this call count as unchanged.
     */
    fun snapshotEdits() {
        routineNameTmp = getRoutineName()
        routineInstructionsTmp = getRoutineInstructions()
        selectedSegmentInstructionsTmp = getSelectedSegmentGroup()?.instructions ?: ""
    }

    fun isBuildingNewRoutine(): Boolean {
        return getRoutineDetailsModeValue().value == RoutineEntryPoint.FROM_BUILD_NEW_ROUTINE
    }

    /**
     * Returns true when the pending segment instructions differ from the selected group's; a
     * missing group counts as an empty string.
     */
    fun hasSegmentInstructionsChanged(): Boolean {
        return !(selectedSegmentInstructionsTmp == (getSelectedSegmentGroup()?.instructions
            ?: ""))
    }

    /**
     * Also refreshes the empty-state flag, as setRoutineNameTmp does.
     */
    fun setRoutineInstructionsTmp(routineInstructionsTmp: String) {
        this.routineInstructionsTmp = routineInstructionsTmp
        updateEmptyState()
    }

    /**
     * Copies the given group and places the copy right after the original, in a new builder made
     * from the current template. For example, a group at index 2 puts the copy at 3 and sets
     * newSegmentIndex to 3. With no template nothing changes and the current builder is returned.
     */
    fun insertSegmentGroupAfter(group: UacfTemplateSegmentGroup): FitnessSessionTemplateBuilder? {
        val template: UacfFitnessSessionTemplate? = getTemplate()
        if (template != null) {
            val groupBuilder = SegmentGroupBuilder()
            groupBuilder.expandChildren(group, false)
            val newGroup: UacfTemplateSegmentGroup = groupBuilder.buildGroup()
            val builder = FitnessSessionTemplateBuilder()
            builder.applyTemplate(template, true)
            val list = builder.getSegments() as MutableList<UacfTemplateSegmentType>
            // If the group is not in the list, indexOf gives -1, so the copy goes to index 0.
            val i = list.indexOf(group) + 1
            list.add(i, newGroup)
            newSegmentIndex.setValue(
                IndexValue(
                    i
                )
            )
            templateBuilderEvent.setValue(
                BrandTemplateSelection(
                    builder,
                    null,
                    null,
                    false
                )
            )
            return builder
        }
        return (templateBuilderEvent.value as BrandTemplateSelection?)?.templateBuilder
    }

    /**
     * A null activity id ends the method with no event. Otherwise the entry mode picks the source
     * label; for example, FROM_BUILD_NEW_ROUTINE reports modify_before_log.
     */
    fun reportExerciseInfoTapped(activity: UacfFitnessSessionActivity) {
        val activityId: String = activity.id ?: return
        val mode = getRoutineDetailsModeValue().value
        if (mode != null) {
            when (mode) {
                RoutineEntryPoint.FROM_EXISTING_ROUTINE_EDIT ->
                    clientEventsCallback.reportEvent(
                        "exercise_info_tapped",
                        AnalyticsEvents.ExerciseInfoTapped(activityId, "ROUTINE_DETAILS_EDIT")
                    )
                RoutineEntryPoint.FROM_BUILD_NEW_ROUTINE ->
                    clientEventsCallback.reportEvent(
                        "exercise_info_tapped",
                        AnalyticsEvents.ExerciseInfoTapped(activityId, "modify_before_log")
                    )
                RoutineEntryPoint.BRAND_ROUTINE_DETAILS ->
                    clientEventsCallback.reportEvent(
                        "exercise_info_tapped",
                        AnalyticsEvents.ExerciseInfoTapped(activityId, "BRAND_ROUTINES_DETAILS")
                    )
                else ->
                    clientEventsCallback.reportEvent(
                        "exercise_info_tapped",
                        AnalyticsEvents.ExerciseInfoTapped(activityId, "ROUTINE_DETAILS")
                    )
            }
        } else {
            // A mode that is not set reports the same label as the modes the when does not match.
            clientEventsCallback.reportEvent(
                "exercise_info_tapped",
                AnalyticsEvents.ExerciseInfoTapped(activityId, "ROUTINE_DETAILS")
            )
        }
    }

    fun setRoutineNameTmp(routineNameTmp: String) {
        this.routineNameTmp = routineNameTmp
        updateEmptyState()
    }

    /**
     * Acts only when a builder exists and the level differs from the builder's. Each PrivacyLevel
     * maps one to one onto a Visibility, which is stored in RoutineDetailsCache.
     */
    fun setTemplateVisibility(privacyLevel: PrivacyLevel) {
        val builder: FitnessSessionTemplateBuilder =
            (templateBuilderEvent.value as BrandTemplateSelection?)?.templateBuilder ?: return
        if (privacyLevel != builder.getPrivacyLevel()) {
            val level: Visibility = when (privacyLevel) {
                PrivacyLevel.PUBLIC -> Visibility.PUBLIC
                PrivacyLevel.PRIVATE -> Visibility.PRIVATE
                PrivacyLevel.FRIENDS -> Visibility.FRIENDS
            }
            RoutineDetailsCache.setPrivacy(level)
            // In ROUTINE_DETAILS mode the change triggers a server refresh through
            // saveBrandedRoutine; in other modes the same builder is re-emitted so observers
            // update.
            if (routineDetailsMode.value == RoutineEntryPoint.ROUTINE_DETAILS) {
                saveBrandedRoutine()
            } else {
                templateBuilderEvent.setValue(
                    BrandTemplateSelection(
                        builder
                    )
                )
            }
        }
    }

    fun setSelectedSegmentInstructionsTmp(selectedSegmentInstructionsTmp: String) {
        this.selectedSegmentInstructionsTmp = selectedSegmentInstructionsTmp
    }

    /**
     * After this, getSelectedSegmentGroup returns null until a new id is set.
     */
    fun clearSelectedSegmentGroupId() {
        this.selectedSegmentGroupId = ""
    }

    fun saveTemplate() {
        // The snapshot is posted, while most other updates in this class are set at once; the copy
        // goes out before the save coroutine starts.
        getTemplate()?.let {
            templateBuilderEvent.postValue(
                BrandTemplateSelection(
                    FitnessSessionTemplateBuilder().apply { applyTemplate(it, true) }
                )
            )
        }
        // Runs in viewModelScope, so the save is cancelled if the view model is cleared first; it
        // starts with an empty ObjectRef.
        viewModelScope.launch {
            saveRoutineCoroutine(Ref.ObjectRef())
        }
    }

    /**
     * Returns true when either the pending name or the pending instructions differ from the
     * builder; segment instructions are not part of this check.
     */
    fun hasUnsavedChanges(): Boolean {
        return !(routineNameTmp == getRoutineName() && routineInstructionsTmp == getRoutineInstructions())
    }

    /**
     * Does nothing when the current selection has no brand routine; otherwise the save runs on the
     * main dispatcher in viewModelScope.
     */
    fun saveBrandedRoutineTemplate() {
        val brandTemplate: UacfBrandFitnessSessionTemplate =
            (templateBuilderEvent.value as BrandTemplateSelection?)?.brandRoutine ?: return
        viewModelScope.launch(Dispatchers.Main) {
            saveBrandedRoutineTemplateCoroutine(brandTemplate)
        }
    }

    fun setSelectedSegmentGroupId(selectedSegmentGroupId: String) {
        this.selectedSegmentGroupId = selectedSegmentGroupId
    }

    fun saveBrandedRoutine() {
        // The fetch runs off the main thread, and the cache is updated once the server template arrives
        viewModelScope.launch {
            val serverTemplate: UacfFitnessSessionTemplate? =
                withContext(Dispatchers.IO) { fetchServerVersionTemplate(fitnessSessionSdk) }?.getTemplate()
            // A null fetch result or a missing template ends the coroutine and leaves the cache
            // untouched.
            val template: UacfFitnessSessionTemplate = serverTemplate ?: return@launch
            // Order matters: store, then emit, then clear the privacy flag, which the server version
            // now holds.
            RoutineDetailsCache.setServerVersionOfTemplate(RoutineDetailsWrapper(template))
            RoutineDetailsCache.getFitnessSessionTemplateBuilder().postValue(
                BrandTemplateSelection(
                    FitnessSessionTemplateBuilder().apply { applyTemplate(template, true) }
                )
            )
            RoutineDetailsCache.clearPrivacyModified()
        }
    }

    /**
     * Only BRAND_ROUTINE_DETAILS mode can prompt. There, a premium brand routine with a
     * non-premium user gives true, and a missing brand routine gives false.
     */
    fun shouldShowPremiumPrompt(): Boolean {
        val brandTemplate: UacfBrandFitnessSessionTemplate
        if (routineDetailsMode.value == RoutineEntryPoint.BRAND_ROUTINE_DETAILS) {
            brandTemplate = (templateBuilderEvent.value as BrandTemplateSelection?)?.brandRoutine ?: return false
            return brandTemplate.isPremium && !userProvider.isUserPremium()
        }
        return false
    }

    /**
     * Each of three modes fires its own tracking call; every other mode tracks nothing.
     */
    fun handleBackForMode(mode: RoutineEntryPoint) {
        when (mode) {
            RoutineEntryPoint.ROUTINE_DETAILS -> getAnalytics().trackBackTapped()
            RoutineEntryPoint.BRAND_ROUTINE_DETAILS -> getAnalytics().trackCloseTapped()
            RoutineEntryPoint.FROM_EXISTING_ROUTINE_EDIT -> getAnalytics().trackEditBackTapped()
            else -> return
        }
    }

    /**
     * Copies the entries in, so later changes to the caller's list do not reach this one.
     */
    fun setSelectedStatTargets(targets: List<FieldName>) {
        selectedStatTargets.clear()
        selectedStatTargets.addAll(targets)
    }

    /**
     * Each activity becomes a new segment group holding one segment built from it, which is
     * appended to the current builder and re-posted. Without a builder the activities are skipped.
     */
    fun addActivitiesToTemplate(activities: ArrayList<UacfFitnessSessionActivity>?) {
        var count = 0
        activities?.let {
            for (activity in it) {
                val statTargetsHolder = SegmentStatTargets()
                statTargetsHolder.setActivity(activity)
                val segmentStatTargets = SegmentGroupBuilder()
                segmentStatTargets.addChildType(statTargetsHolder.build())
                (templateBuilderEvent.value as BrandTemplateSelection?)?.templateBuilder?.let {
                    it.addSegmentGroup(segmentStatTargets.buildGroup())
                    templateBuilderEvent.postValue(BrandTemplateSelection(it))
                }
            }
            count = it.size
        }
        // Sets the new index to the group count minus the number added. With 3 groups before and 2
        // activities, the count is 5 and the index is 3, the first new group. A null list leaves
        // the index unchanged.
        if (activities != null) {
            getTemplate()?.segmentTree?.childrenSegmentGroup?.let {
                newSegmentIndex.setValue(
                    IndexValue(
                        it.size - count
                    )
                )
            }
        }
    }

    /**
     * Rebuilds the selected group with its children and the new instructions, then swaps it into
     * the builder through replaceSegment. Does nothing when no group is selected.
     */
    fun updateSelectedSegmentInstructions(instructions: String) {
        getSelectedSegmentGroup()?.let { group ->
            val segmentStatTargets = SegmentGroupBuilder()
            segmentStatTargets.expandChildren(group, true)
            segmentStatTargets.instructions = instructions
            (templateBuilderEvent.value as BrandTemplateSelection?)?.templateBuilder?.replaceSegment(
                segmentStatTargets.buildGroup()
            )
        }
    }

    /**
     * Works out true when the name or the instructions are non-empty and false when both are
     * empty. It posts only when that differs from the held value, so repeated keystrokes do not
     * re-post.
     */
    fun updateEmptyState() {
        val updatedEmptyState = !(routineNameTmp.length == 0 && routineInstructionsTmp.length == 0)
        if (updatedEmptyState != emptyRoutineInfo.value) {
            emptyRoutineInfo.postValue(updatedEmptyState)
        }
    }

    /**
     * Writes the pending name and instructions into the builder before saving; with no builder the
     * writes are skipped, but saveTemplate still runs.
     */
    fun saveRoutineChanges() {
        val name = routineNameTmp
        (templateBuilderEvent.value as BrandTemplateSelection?)?.templateBuilder?.setName(name)
        val instructions = routineInstructionsTmp
        (templateBuilderEvent.value as BrandTemplateSelection?)?.templateBuilder?.setInstructions(instructions)
        saveTemplate()
    }

    /**
     * The instructions must be applied before the id is cleared, because
     * updateSelectedSegmentInstructions finds the group by that id.
     */
    fun saveSegmentChanges() {
        updateSelectedSegmentInstructions(selectedSegmentInstructionsTmp)
        selectedSegmentGroupId = ""
        saveTemplate()
    }

    /**
     * Returns unchanged unless there is both a template and a selected group. Each segment in the
     * group is rebuilt with only the selected stat targets and replaced in a fresh builder copied
     * from the template, which then becomes the new selection.
     */
    fun applyStatTargetsToSegments() {
        val template = getTemplate() ?: return
        val group = getSelectedSegmentGroup() ?: return
        val builder = FitnessSessionTemplateBuilder()
        builder.applyTemplate(template, true)
        for (exerciseType in group.getFlattenedSegments()) {
            group.findSegmentById(exerciseType.id)?.let {
                val holder = SegmentStatTargets()
                holder.applySegment(it, true)
                builder.replaceSegment(applyStatTargets(selectedStatTargets, holder))
            }
        }
        templateBuilderEvent.setValue(
            BrandTemplateSelection(
                builder
            )
        )
    }

    companion object {
        /**
         * For each of five target kinds, a selected field keeps its target, or gets a new one with
         * a null value if the segment had none; an unselected field is cleared. For example, with
         * LOAD and REPETITIONS selected, load and repetitions stay while active time, distance and
         * speed become null.
         */
        private fun applyStatTargets(
            statTargets: List<FieldName>,
            holder: SegmentStatTargets
        ): UacfTemplateSegment {
            holder.setActiveTimeStatTarget(
                targetIfInList(
                    holder.getActiveTimeTarget() ?: UacfActiveTimeStatTarget(null),
                    statTargets,
                    FieldName.ACTIVE_TIME
                ) as UacfActiveTimeStatTarget?
            )
            holder.setDistanceStatTarget(
                targetIfInList(
                    holder.getDistanceTarget() ?: UacfDistanceStatTarget(null),
                    statTargets,
                    FieldName.DISTANCE
                ) as UacfDistanceStatTarget?
            )
            holder.setLoadStatTarget(
                targetIfInList(
                    holder.getLoadTarget() ?: UacfLoadStatTarget(null),
                    statTargets,
                    FieldName.LOAD
                ) as UacfLoadStatTarget?
            )
            holder.setRepetitionsStatTarget(
                targetIfInList(
                    holder.getRepetitionsTarget() ?: UacfRepetitionsStatTarget(null),
                    statTargets,
                    FieldName.REPETITIONS
                ) as UacfRepetitionsStatTarget?
            )
            holder.setSpeedStatTarget(
                targetIfInList(
                    holder.getSpeedTarget() ?: UacfSpeedStatTarget(null),
                    statTargets,
                    FieldName.SPEED
                ) as UacfSpeedStatTarget?
            )
            return holder.build()
        }

        // Keeps the target only when its field is among the selected ones
        private fun targetIfInList(
            target: UacfStatTarget,
            statTargets: List<FieldName>,
            fieldName: FieldName
        ): Any? {
            return when (statTargets.contains(fieldName)) {
                true -> target
                false -> null
            }
        }
    }
}
