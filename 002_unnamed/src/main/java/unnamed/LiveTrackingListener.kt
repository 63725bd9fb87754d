package unnamed

import com.ua.zenvenix.premium.livetracking.LiveTracking

/**
 * Told the friends' live trackers each time RecordLiveTrackingManager fetches them.
 */
interface LiveTrackingListener {
    fun onFriendLiveTrackersUpdated(liveTrackingList: List<LiveTracking>)
}
