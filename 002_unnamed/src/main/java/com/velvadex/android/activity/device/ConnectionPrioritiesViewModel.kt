package com.velvadex.android.activity.device

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvadex.android.activity.device.connection.ConnectionRepository
import com.velvadex.android.common.BaseViewModel
import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.actigraphysettings.ActigraphySettings
import com.ua.zenvenix.remoteconnection.RemoteConnectionType
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * This class deals with data fetching and updating of priority data
 */
class ConnectionPrioritiesViewModel @Inject constructor(private val connectionRepository: ConnectionRepository):  BaseViewModel() {

    private val updatedPriorityDataMutableLiveData = MutableLiveData<UpdatedPriorityData>()
    private val priorityDataMutableLiveData = MutableLiveData<FetchedPrioritiesData>()

    /**
     * Stays empty until fetchPriorities completes, so filtering or name lookups made before then
     * return an empty list or "".
     */
    private var remoteConnectionTypes = listOf<RemoteConnectionType>()

    /**
     * Helper method that filters remote connection type by recorder settings
     * sleepRecorderPriorities is applicable to jawbone and withings
     * activityRecorderPriorities is applicable to all connection types
     */
    private fun filterConnectionTypes(type: PriorityType): ArrayList<RemoteConnectionType> {
        // A new list is built on each call, so callers may modify it without touching the stored
        // types.
        val filteredList = ArrayList<RemoteConnectionType>()
        when(type) {
            PriorityType.SLEEP_TRACKER -> {
                remoteConnectionTypes.forEach {
                    // Sleep priorities are offered only for these two type keys; any other
                    // connection is dropped from the sleep list.
                    if (it.type == "jawboneup" || it.type == "withings") {
                        filteredList.add(it)
                    }
                }
            }
            // Every fetched type qualifies for activity priority.
            PriorityType.ACTIVITY_TRACKER -> {
                filteredList.addAll(remoteConnectionTypes)
            }
        }
        return filteredList
    }

    /**
     * Fetches the connection types and then the priorities, and provides the priority data to corresponding priority fragments
     */
    fun fetchPriorities() {
        viewModelScope.launch {
            // Types must be stored before the names are resolved below, since getRemoteType and
            // filterConnectionTypes read this field.
            remoteConnectionTypes = connectionRepository.fetchRemoteConnectionsTypeList()
            val actigraphySettings = connectionRepository.fetchPriorities()

            // Only the first entry of each priority list is resolved to a name; an absent settings
            // object or an empty list yields "" rather than an error.
            val sleepPriority = if (!actigraphySettings?.sleepRecorderPriorities.isNullOrEmpty()) {
                // The "!!" holds only because isNullOrEmpty just returned false for this same
                // property chain.
                getRemoteType(actigraphySettings?.sleepRecorderPriorities!![0])
            } else { "" }

            val activityPriority = if (!actigraphySettings?.activityRecorderPriorities.isNullOrEmpty()) {
                getRemoteType(actigraphySettings?.activityRecorderPriorities!![0])
            } else { "" }

            // postValue is used because it may be called off the main thread; only the latest of
            // several rapid posts is certain to reach observers.
            priorityDataMutableLiveData.postValue(FetchedPrioritiesData(actigraphySettings,
                    remoteConnectionTypes, sleepPriority, activityPriority))
        }
    }

    /**
     * Data source for priority information, will get posted after the fetch calls are executed
     */
    fun getPriorityDataLiveData(): LiveData<FetchedPrioritiesData> {
        return priorityDataMutableLiveData
    }

    /**
     * Provides list of available connection types by priority type
     */
    fun getConnectionTypeWithPriority(priorityType: PriorityType): ArrayList<RemoteConnectionType> {
        return filterConnectionTypes(priorityType)
    }

    /**
     * Returns the name of the remote connection type whose recorder type key matches the given type,
     * or an empty string if none matches
     */
    @VisibleForTesting
    fun getRemoteType(type: String): String {
        // The first type whose recorder key matches wins; later duplicates are ignored.
        remoteConnectionTypes.forEach {
            if (it.getRecorderTypeKey() == type) {
                return it.getName()
            }
        }
        return ""
    }

    /**
     * Data source for updated priority information, will get posted after PUT API is executed
     */
    fun getUpdatedPriorityDataLiveData(): LiveData<UpdatedPriorityData> {
        return updatedPriorityDataMutableLiveData
    }

    /**
     * Updates the activity connection priority and posts the success or failure of the operation
     */
    fun updateActivityConnectionPriorities(remoteConnectionType: RemoteConnectionType) {
        viewModelScope.launch {
            // A null result from the repository throws here inside the coroutine, so nothing is
            // posted for this update.
            val isSuccessful = connectionRepository.updateActivityConnectionPriorities(
                    remoteConnectionType.ref as EntityRef<RemoteConnectionType>)!!
            updatedPriorityDataMutableLiveData.postValue(UpdatedPriorityData(PriorityType.ACTIVITY_TRACKER,
                    remoteConnectionType.getName() ?: "", isSuccessful))
        }
    }


    /**
     * Updates the sleep connection priority and posts the success or failure of the operation
     */
    fun updateSleepConnectionPriorities(remoteConnectionType: RemoteConnectionType) {
        viewModelScope.launch {
            val isSuccessful = connectionRepository.updateSleepConnectionPriorities(
                    remoteConnectionType.ref as EntityRef<RemoteConnectionType>)!!
            updatedPriorityDataMutableLiveData.postValue(UpdatedPriorityData(PriorityType.SLEEP_TRACKER,
                    remoteConnectionType.getName() ?: "", isSuccessful))
        }
    }

    /**
     * Result of a priority update for a remote connection
     */
    data class UpdatedPriorityData(val priorityType: PriorityType,
                                   val remoteConnectionName: String,
                                   val isSuccessful: Boolean)

    /**
     * Holds the priority and connection type information
     */
    data class FetchedPrioritiesData(val actigraphySettings : ActigraphySettings? = null,
                                     val remoteConnectionTypeList: List<RemoteConnectionType>,
                                     val sleepPriority: String = "",
                                     val activityPriority: String = "")

    /**
     * This enum will determine the type of priority
     */
    enum class PriorityType {
        /**
         * NONE falls through the filter's when, so it produces an empty list.
         */
        NONE, SLEEP_TRACKER, ACTIVITY_TRACKER
    }
}
