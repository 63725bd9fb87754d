/*
 * Decides which distance range a routes screen should start with and publishes it as
 * RouteDistanceVariables. fetchActivityType picks a pair of preference keys and defaults: browse
 * when there is no usable activity type, bike for the BIKE group, generic otherwise.
 * getDistanceVariables then either reads the stored pair or saves the defaults. Saved values go to
 * UserInfo before they are posted, so the next visit reads them back.
 */
package com.velvadex.android.activity.route.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvadex.android.activity.route.RoutesRepository
import androidx.lifecycle.ViewModel
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import com.velvadex.android.storage.UserInfo
import com.velvadex.android.storage.model.WorkoutActivityTypeGroup
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * ViewModel for the Routes Fragment
 */
class RoutesViewModel @Inject constructor(internal val routesRepository: RoutesRepository,
                                          internal val activityTypeManagerHelper: ActivityTypeManagerHelper)
    : ViewModel() {

    private val mutableRouteVariables: MutableLiveData<RouteDistanceVariables> = MutableLiveData()
    val routeVariables: LiveData<RouteDistanceVariables> = mutableRouteVariables

    /**
     * Locate previously used stored/saved route distance variables.
     */
    internal fun getDistanceVariables(defaultMinConstant: String, defaultMinDefault: Int, defaultMaxConstant: String, defaultMaxDefault: Int) {
        // A stored max of 0 is treated as never saved, and the defaults are written; a stored min
        // of 0 is accepted as it is.
        val maxDistVar = UserInfo.getUserInfoDataInt(defaultMaxConstant)
        if (maxDistVar == 0) {
            // saveRouteVariables takes the max key before the min key but the min value before the
            // max value, which is the order used here.
            saveRouteVariables(defaultMaxConstant, defaultMinConstant, defaultMinDefault, defaultMaxDefault)
        } else {
            val minDistVar = UserInfo.getUserInfoDataInt(defaultMinConstant)
            // RouteDistanceVariables takes the max key, min key, max value and min value, in that
            // order.
            mutableRouteVariables.postValue(RouteDistanceVariables(defaultMaxConstant, defaultMinConstant,
                    maxDistVar, minDistVar))
        }
    }

    /**
     * Persists both values under their own keys before posting, so a later getDistanceVariables
     * with the same keys returns them.
     */
    fun saveRouteVariables(maxDistConstant: String?, minDistConstant: String?, minDistVar: Int, maxDistVar: Int) {
        UserInfo.setUserInfoDataInt(minDistConstant, minDistVar)
        UserInfo.setUserInfoDataInt(maxDistConstant, maxDistVar)
        mutableRouteVariables.postValue(RouteDistanceVariables(maxDistConstant, minDistConstant, maxDistVar, minDistVar))
    }

    /**
     * Fetch the related Activity Type before fetching list of dist from storage
     */
    fun fetchActivityType(activityTypeId : Long) {

            // postValue is used because the result is published from inside the coroutine.
            viewModelScope.launch {

                // If no valid activity type id, check prefs for distance
                if (activityTypeId <= 0) {
                    // Ids of zero or below skip the repository call and use the browse keys with a
                    // 1 to 20 default.
                    getDistanceVariables("browseMinDist", 1, "browseMaxDist", 20)
                    return@launch
                }

                val activityType = try {
                    routesRepository.fetchActivityType(activityTypeId.toString())
                } catch (error: Exception) {
                    // The exception is not passed to the logger, and the code falls back to the
                    // browse range.
                    MmfLogger.error(RoutesViewModel::class.java, "Error loading activity type")
                    null
                }

                // If no valid activity type, check prefs for distance
                if (null == activityType) {
                    getDistanceVariables("browseMinDist", 1, "browseMaxDist", 20)

                } else {
                    // Cycling defaults to 10-20, everything else to 1-5.
                    if (activityTypeManagerHelper.getActivityTypeGroup(activityType) === WorkoutActivityTypeGroup.BIKE) {
                        // Each group has its own key pair, so ranges saved for bikes and for other
                        // activities are stored separately.
                        getDistanceVariables("bikeMinDist", 10, "bikeMaxDist", 20)
                    } else {
                        getDistanceVariables("genericMinDist", 1, "genericMaxDist", 5)
                    }
                }
            }
    }
}
