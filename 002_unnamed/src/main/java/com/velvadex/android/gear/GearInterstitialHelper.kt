/*
 * Decides whether to show the gear tracker interstitial and publishes the answer, paired with the
 * caller's gear list, through a LiveData. determineShowGearTrackerInterstitial runs a chain of
 * cheap synchronous checks: the seen-flag in private preferences, the rollout, atlas shoe data and
 * remembered devices, then whether every gear item has a data source. Only when those pass does it
 * fetch the latest workout on the IO dispatcher. setUserHasSeenInterstitial writes the preference
 * that short-circuits all later checks to false. cleanup cancels the coroutine scope, so it should
 * be called when the owner goes away.
 */
package com.velvadex.android.gear

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.config.BaseApplication
import com.velvadex.android.device.DeviceManagerWrapper
import com.velvadex.android.device.atlas.shoehome.AtlasShoeManagerImpl
import com.velvadex.android.rollout.RolloutManager
import com.velvadex.android.workout.WorkoutAttributionHelper
import com.velvadex.core.coroutines.DispatcherProvider
import com.ua.zenvenix.EntityList
import com.ua.zenvenix.gear.user.UserGear
import com.ua.zenvenix.premium.user.UserManager
import com.ua.zenvenix.workout.WorkoutListRef
import com.ua.zenvenix.workout.WorkoutManager
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A helper that determines if the gear tracker interstitial should be shown, depending on the rollout,
 * the user's atlas shoes and devices, the user's gear and the most recent workout.
 */
class GearInterstitialHelper @Inject constructor(
    private val rolloutManager: RolloutManager,
    private val dispatcherProvider: DispatcherProvider,
    private val application: BaseApplication,
    private val atlasShoeManager: AtlasShoeManagerImpl,
    private val deviceManagerWrapper: DeviceManagerWrapper,
    private val workoutManager: WorkoutManager,
    private val userManager: UserManager,
    private val workoutAttributionHelper: WorkoutAttributionHelper
) {

    /**
     * Written with postValue from both the caller's thread and the IO coroutine, so observers
     * receive the result on the main thread.
     */
    private val mutableShowGearInterstitial = MutableLiveData<UserGearListWithInterstitial>()

    val showGearInterstitial: LiveData<UserGearListWithInterstitial>
        get() = mutableShowGearInterstitial

    /**
     * Main-dispatched scope with a plain Job, so one failing launch cancels the whole scope; once
     * cleanup has cancelled it, later launches never run.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Main)

    /**
     * Date used to filter the load of the most recent workout to limit the amount
     * of workouts to load.
     */
    private val oldestWorkoutDate by lazy {
        // Built once on first access and then reused; only the year, month and day are set, so the
        // time of day comes from the first access.
        Calendar.getInstance().apply {
            set(2020, 1, 1)
        }.time
    }

    private val gearTrackerPrefs: SharedPreferences by lazy {
        application.getSharedPreferences(GEAR_TRACKER_PREFS, Context.MODE_PRIVATE)
    }

    fun cleanup() {
        scope.cancel()
    }

    /**
     * Uses setValue rather than postValue, so it must be called on the main thread; observers then
     * see null and must handle it.
     */
    fun clearShouldShowInterstitialValue() {
        mutableShowGearInterstitial.value = null
    }

    /**
     * Determine if the gear tracker interstitial should be displayed
     */
    fun determineShowGearTrackerInterstitial(userGearList: EntityList<UserGear>) {
        // Once setUserHasSeenInterstitial has run, or the rollout is off, every later call posts
        // showInterstitial = false without further checks.
        if (!gearTrackerPrefs.getBoolean(HAS_SEEN_INTERSTITIAL, false) &&
            rolloutManager.isGearTrackerInterstitialEnabled()
        ) {
            // if there is atlas gear, don't show the dialog
            val atlasShoeData = atlasShoeManager.atlasShoeData
            // Atlas shoe data or any remembered atlas device suppresses the interstitial.
            if (!(atlasShoeData != null && atlasShoeData.isNotEmpty()) &&
                !deviceManagerWrapper.hasRememberedAtlasDevices()
            ) {

                // count the gear that comes from a data source
                val dsRefCount = userGearList.all.filter { gear -> gear.dataSourceRef != null }.size

                // Shows when the list is non-empty and at least one item lacks a data source. For
                // example, 3 items with 1 data source gives 1 != 3, so it shows; 3 of 3 falls
                // through to the workout check, and so does an empty list.
                if ((dsRefCount == 0 || dsRefCount != userGearList.size) && !userGearList.isEmpty()) {
                    // not all of the gear comes from a data source, show the dialog
                    mutableShowGearInterstitial.postValue(
                        UserGearListWithInterstitial(
                            gearList = userGearList,
                            showInterstitial = true
                        )
                    )
                } else {
                    // check if the user's most recent workout was recorded without atlas
                    val userWorkoutsRef = WorkoutListRef.getBuilder()
                        .setUser(userManager.currentUserRef)
                        .setWorkoutOrder(WorkoutListRef.WorkoutOrder.LATEST_FIRST)
                        .setStartedAfter(oldestWorkoutDate)
                        .setLimit(1)
                        .build()
                    // The result arrives asynchronously, so observers may see it after this method
                    // returns.
                    scope.launch {
                        withContext(dispatcherProvider.io()) {
                            try {
                                val workouts = workoutManager.fetchWorkoutList(userWorkoutsRef)
                                // True only when a latest workout exists and is not
                                // atlas-equipped; a null or empty result gives false.
                                val foundAtlasWithWorkouts = workouts != null &&
                                    !workouts.isEmpty() &&
                                    !workoutAttributionHelper.isAtlasEquipped(workouts[0].workoutAttributionRefList)

                                mutableShowGearInterstitial.postValue(
                                    UserGearListWithInterstitial(
                                        gearList = userGearList,
                                        showInterstitial = foundAtlasWithWorkouts
                                    )
                                )
                            } catch (e: Exception) {
                                // if loading the workouts failed, show the interstitial
                                MmfLogger.error(
                                    GearInterstitialHelper::class.java,
                                    "Error returned when loading gear workouts, showing interstitial"
                                )

                                // Any exception from the fetch or attribution check is logged and
                                // treated as a reason to show.
                                mutableShowGearInterstitial.postValue(
                                    UserGearListWithInterstitial(
                                        gearList = userGearList,
                                        showInterstitial = true
                                    )
                                )
                            }
                        }
                    }
                }
            } else {
                mutableShowGearInterstitial.postValue(
                    UserGearListWithInterstitial(
                        gearList = userGearList,
                        showInterstitial = false
                    )
                )
            }
        } else {
            mutableShowGearInterstitial.postValue(
                UserGearListWithInterstitial(
                    gearList = userGearList,
                    showInterstitial = false
                )
            )
        }
    }

    /**
     * apply() writes asynchronously, but the in-memory preference updates at once, so the next
     * determine call already sees it.
     */
    fun setUserHasSeenInterstitial() {
        gearTrackerPrefs.edit().putBoolean(HAS_SEEN_INTERSTITIAL, true).apply()
    }
}

private const val GEAR_TRACKER_PREFS = "gearTrackerPrefs"
private const val HAS_SEEN_INTERSTITIAL = "hasSeenInterstitial"
