package com.velvadex.android.activity.dashboard.viewmodel

import com.velvadex.android.workout.WorkoutAttributionHelper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ua.zenvenix.EntityList
import com.ua.zenvenix.EntityListRef
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSession
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionBuilderImpl
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionImpl
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionRef
import com.ua.zenvenix.workout.Workout
import com.ua.zenvenix.workout.WorkoutImpl
import com.ua.zenvenix.workout.WorkoutListRef
import com.velvadex.android.activity.dashboard.tab.workouts.NetworkState
import com.velvadex.android.activity.dashboard.tab.workouts.WorkoutListItem
import com.velvadex.android.activity.settings.appsettings.recentlydeleted.RecentlyDeletedWorkoutRepository
import com.velvadex.android.analytics.ActivityFeedAnalyticsHelper
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.common.DateTime
import com.velvadex.android.common.UaExceptionHandler
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager
import com.velvadex.android.dal.workouts.pending.WorkoutConverter
import com.velvadex.android.premium.PremiumManager
import com.velvadex.android.sync.shealth.SHealthSyncManager
import com.velvadex.android.workout.WorkoutDetailsBundleBuilder
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityTypeException
import unnamed.ActivityTypeManager
import unnamed.DispatcherProvider
import unnamed.RouteManager
import unnamed.TrainingPlanRefUtils
import unnamed.TrainingPlanSessionManager
import unnamed.UserManager2
import unnamed.WorkoutManager2
import androidx.lifecycle.ViewModel

/**
 * The workouts tab's data: the user's workouts a page at a time (newest first), a row's activity type
 * and route, the deletion of the selected workouts. Opened from a training plan session (its href),
 * a tapped workout is paired with the session instead of opened.
 */
class WorkoutsTabViewModel @Inject constructor(
    private val tpSessionManager: TrainingPlanSessionManager,
    private val uaExceptionHandler: UaExceptionHandler,
    private val workoutManager: WorkoutManager2,
    private val pendingWorkoutManager: PendingWorkoutManager,
    private val workoutConverter: WorkoutConverter,
    private val sHealthSyncManager: SHealthSyncManager,
    private val activityFeedAnalyticsHelper: ActivityFeedAnalyticsHelper,
    private val analyticsManager: AnalyticsManager,
    private val userManager: UserManager2,
    private val workoutAttributionHelper: WorkoutAttributionHelper,
    private val premiumManager: PremiumManager,
    private val activityTypeManager: ActivityTypeManager,
    private val dispatcherProvider: DispatcherProvider,
    private val recentlyDeletedWorkoutRepository: RecentlyDeletedWorkoutRepository,
    private val routeManager: RouteManager
) : ViewModel() {

    private val mutablePatchedTrainingPlanId = MutableLiveData<Long?>()
    val patchedTrainingPlanId: LiveData<Long?> = mutablePatchedTrainingPlanId

    private val mutableWorkoutItemUpdated = MutableLiveData<WorkoutListItem?>()
    val workoutItemUpdated: LiveData<WorkoutListItem?> = mutableWorkoutItemUpdated

    private val mutableNoInternetConnection = MutableLiveData<Boolean>()
    val noInternetConnection: LiveData<Boolean> = mutableNoInternetConnection

    private val mutableWorkoutFetchStatus = MutableLiveData<NetworkState?>()
    val workoutFetchStatus: LiveData<NetworkState?> = mutableWorkoutFetchStatus

    private val mutableFetchedWorkouts = MutableLiveData<List<WorkoutListItem>?>()
    val fetchedWorkouts: LiveData<List<WorkoutListItem>?> = mutableFetchedWorkouts

    private val mutableDeletionStatus = MutableLiveData<NetworkState?>()
    val deletionStatus: LiveData<NetworkState?> = mutableDeletionStatus

    private var sessionRef: TrainingPlanSessionRef? = null

    /**
     * The fetched workouts by their list item, for opening and deleting them.
     */
    private val workouts = HashMap<WorkoutListItem, Workout>()

    /**
     * The next page to fetch; null before the first page and after the last one.
     */
    private var nextPage: EntityListRef<Workout>? = null
    private var firstPageLoaded = false
    private var loading = false
    private var fetchJob: Job? = null

    /**
     * A session href pairs the tapped workout with that training plan session.
     */
    fun setTrainingPlanSessionRef(sessionHref: String?) {
        sessionRef = if (sessionHref.isNullOrEmpty()) {
            null
        } else {
            TrainingPlanSessionRef(TrainingPlanRefUtils.parseId(sessionHref).toString(), sessionHref)
        }
    }

    fun clearViewModel() {
        fetchJob?.cancel()
        fetchJob = null
        workouts.clear()
        nextPage = null
        firstPageLoaded = false
        loading = false
    }

    fun canLoadMoreWorkouts(): Boolean = !loading && (!firstPageLoaded || nextPage != null)

    /**
     * Fetches the first page, or the next one after it.
     */
    fun loadWorkouts() {
        if (!canLoadMoreWorkouts()) {
            return
        }
        val page: EntityListRef<Workout> = nextPage
            ?: WorkoutListRef.getBuilder().setUser(userManager.getCurrentUserRef()).build()
        loading = true
        mutableWorkoutFetchStatus.value = NetworkState.LOADING
        fetchJob = viewModelScope.launch {
            try {
                val list: EntityList<Workout> = withContext(dispatcherProvider.io) {
                    workoutManager.fetchWorkoutList(page)
                }
                val items = list.getAll().map { workout ->
                    toListItem(workout).also { workouts[it] = workout }
                }
                firstPageLoaded = true
                nextPage = list.getNextPage()
                mutableFetchedWorkouts.value = items
                mutableWorkoutFetchStatus.value = NetworkState.SUCCESS
            } catch (e: ActivityTypeException) {
                if (e.getCode() == ActivityTypeException.ErrorCode.NOT_CONNECTED) {
                    mutableNoInternetConnection.value = true
                }
                uaExceptionHandler.handleException("Failed to fetch workouts.", e)
                mutableWorkoutFetchStatus.value = NetworkState.ERROR
            } finally {
                if (isActive) loading = false
            }
        }
    }

    private fun toListItem(workout: Workout): WorkoutListItem {
        val aggregates = workout.getAggregates()
        return WorkoutListItem(
            title = workout.getName(),
            speed = aggregates?.getSpeedAvg(),
            duration = aggregates?.getActiveTimeTotal(),
            distance = aggregates?.getDistanceTotal(),
            date = workout.getStartTime()?.let { DateTime(it) },
            workoutId = workout.getRef()?.getId(),
            workoutReferenceKey = workout.getReferenceKey(),
            routeRef = (workout as? WorkoutImpl)?.getRouteRef()
        )
    }

    fun getWorkoutByWorkoutItem(workoutListItem: WorkoutListItem): Workout? = workouts[workoutListItem]

    /**
     * Fetches the row's activity type and route, then hands the row back filled in once it has its activity type
     * (a row handed back without one is bound again, and its bind asks for the load again, without end).
     */
    fun loadActivityTypeAndRouteForWorkout(workoutListItem: WorkoutListItem) {
        val workout = workouts[workoutListItem] ?: return
        viewModelScope.launch {
            try {
                withContext(dispatcherProvider.io) {
                    workout.getActivityType()?.let { workoutListItem.activityType = activityTypeManager.getActivityType(it) }
                    workoutListItem.routeRef?.let { workoutListItem.route = routeManager.fetchRoute(it) }
                }
                if (workoutListItem.activityType != null) mutableWorkoutItemUpdated.value = workoutListItem
            } catch (e: ActivityTypeException) {
                uaExceptionHandler.handleException("Failed to fetch the workout's activity type or route.", e)
            }
        }
    }

    /**
     * Deletes each selected workout (kept in the recently deleted ones first); one failure does not
     * stop the others, and any failure ends as ERROR.
     */
    fun deleteWorkouts(selected: List<WorkoutListItem>) {
        mutableDeletionStatus.value = NetworkState.LOADING
        viewModelScope.launch {
            var failed = false
            for (item in selected) {
                val workout = workouts[item] ?: continue
                try {
                    // A workout that cannot be kept in the recently deleted ones is not deleted.
                    val deleted = withContext(dispatcherProvider.io) {
                        recentlyDeletedWorkoutRepository.saveWorkoutToRecentlyDeleted(workout)
                            .also { saved -> if (saved) workoutManager.deleteWorkout(workout.getRef()) }
                    }
                    if (!deleted) {
                        failed = true
                        continue
                    }
                    activityFeedAnalyticsHelper.sendWorkoutAnalytic("workout_deleted", workout, item.activityType, "workout_list")
                } catch (e: ActivityTypeException) {
                    uaExceptionHandler.handleException("Error deleting workout " + item.workoutId, e)
                    failed = true
                }
            }
            mutableDeletionStatus.value = if (failed) NetworkState.ERROR else NetworkState.SUCCESS
        }
    }

    fun mvpUpsellTapped() {
        analyticsManager.trackGenericEvent("mvp_upsell_tapped")
    }

    /**
     * The details screen's arguments for the tapped workout; null when there is none to open: the
     * workout is unknown, or it is paired with the training plan session the tab was opened for
     * (patchedTrainingPlanId then tells the plan's id, or null when the patch failed).
     */
    fun workoutDetailBuilderForSelectedItem(item: WorkoutListItem): WorkoutDetailsBundleBuilder? {
        val workout = workouts[item] ?: return null
        val session = sessionRef
        if (session != null) {
            val patch = TrainingPlanSessionBuilderImpl(true).setWorkout(workout.getRef().getHref()).build()
            tpSessionManager.patchSession(patch, session) { patched: TrainingPlanSession?, e: ActivityTypeException? ->
                if (e != null) {
                    uaExceptionHandler.handleException("Training Plan Session patch failed", e)
                }
                mutablePatchedTrainingPlanId.postValue((patched as? TrainingPlanSessionImpl)?.getPlanId())
            }
            return null
        }
        return WorkoutDetailsBundleBuilder()
            .setWorkoutRef(workout.getRef())
            .setReferenceKey(workout.getReferenceKey() ?: "")
    }
}
