/*
 * Loads recently deleted workouts into an observable list and restores chosen ones through the
 * repository. fetchRecentlyDeletedWorkout joins each recently-deleted record with its workout info
 * and time series on the IO dispatcher, then posts the result to workoutList. restoreWorkout saves
 * the chosen items concurrently. It then calls removeWorkoutInfo to drop the restored items from
 * that list, so the list must be loaded first for removal to take effect. When no ids come back,
 * the problem is reported through errorHandler.
 */
package com.velvadex.android.activity.settings.recentlydeleted

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.dal.workouts.WorkoutDataSource
import com.velvadex.android.activity.settings.appsettings.recentlydeleted.RecentlyDeletedWorkoutRepository
import unnamed.BaseViewModel
import unnamed.DispatcherProvider
import unnamed.RecentlyDeletedDao
import unnamed.WorkoutInfoDao
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecentlyDeletedWorkoutViewModel @Inject constructor(
    private val recentlyDeletedDao: RecentlyDeletedDao,
    private val workoutInfoDao: WorkoutInfoDao,
    private val workoutDataSource: WorkoutDataSource,
    private val dispatcherProvider: DispatcherProvider,
    internal val recentlyDeletedWorkoutRepository: RecentlyDeletedWorkoutRepository,
    val analyticsManager: AnalyticsManager,
) : BaseViewModel() {
    /**
     * Posted by removeWorkoutInfo when it receives null or empty ids.
     */
    enum class NetworkError {
        NO_WORKOUTS_SYNCED
    }

    /**
     * Keep a reference of the mutable live data so that we update this reference if needed, we can't
     * just store the reference to the interface [LiveData]
     */
    @VisibleForTesting
    val mutableErrorHandler = MutableLiveData<NetworkError>()
    /**
     * Read-only views for observers; only the mutable holders are written.
     */
    var errorHandler: LiveData<NetworkError> = mutableErrorHandler

    @VisibleForTesting
    val mutableWorkoutList = MutableLiveData<List<DeletedWorkoutListItem>>()
    var workoutList: LiveData<List<DeletedWorkoutListItem>> = mutableWorkoutList

    /**
     * Does nothing until workoutList holds a value. With no ids it posts NO_WORKOUTS_SYNCED and
     * reposts the list unchanged. Otherwise it removes each item whose workoutInfo.localId is
     * among the ids, e.g. ids [a] over items a, b leaves [b].
     */
    internal fun removeWorkoutInfo(deletedIds: List<String>?) {
        val existingData = workoutList.value
        if (existingData != null) {
            if (deletedIds.isNullOrEmpty()) {
                mutableErrorHandler.postValue(NetworkError.NO_WORKOUTS_SYNCED)
            }

            val updatedWorkouts = existingData.filterNot {
                deletedIds?.contains(it.workoutInfo.localId) == true
            }

            mutableWorkoutList.postValue(updatedWorkouts)
        }
    }

    internal suspend fun fetchRecentlyDeletedWorkout() {
        withContext(dispatcherProvider.io) {
            val recentlyDeletedWorkouts = mutableListOf<DeletedWorkoutListItem>()
            // Records whose workout info is not found are skipped, so the list can be shorter than
            // the number of records.
            recentlyDeletedDao.getAllRecentDeletedWorkouts().forEach {
                val timeSeries =
                    workoutDataSource.getTimeSeries(it.workoutInfoLocalId)
                val data = workoutInfoDao.getWorkoutInfoByLocalId(it.workoutInfoLocalId)
                if (data != null) {
                    data.timeSeries = timeSeries
                    recentlyDeletedWorkouts.add(
                        DeletedWorkoutListItem(
                            data,
                            it.deletedTime,
                            false,
                        ),
                    )
                }
            }
            // postValue is needed because this runs on the IO dispatcher, not the main thread.
            mutableWorkoutList.postValue(recentlyDeletedWorkouts)
        }
    }

    fun getRecentlyDeletedWorkouts()  {
        viewModelScope.launch {
            fetchRecentlyDeletedWorkout()
        }
    }

    fun restoreWorkout(list: ArrayList<DeletedWorkoutListItem>) {
        viewModelScope.launch {
            // Starts one async save per item so all run at once; awaitAll waits for every save and
            // keeps the results in list order.
            val deletedIds = list.map { deletedWorkout ->
                async {
                    recentlyDeletedWorkoutRepository.saveDeletedWorkoutToServer(
                        deletedWorkout.workoutInfo
                    )
            }
        }.awaitAll()
        analyticsManager.trackGenericEvent("deleted_workout_restored")
        // Null and empty results are dropped first, e.g. results [a, null, ""] become [a], so only
        // item a leaves the list.
        removeWorkoutInfo(deletedIds.filterNotNull().filter { it.isNotEmpty() })
        }
    }
}
