/*
 * Loads the live trackings for the signed-in user, or a single user, on the injected default
 * dispatcher. A tracking list is requested with the current user's id as its "user" parameter.
 * Each entry whose id differs from the locally stored key is then fetched again in full. Failures
 * are logged, not thrown, so callers get a partial or empty list, or a null user.
 */
package com.velvadex.android.activity.livetracking

import com.velvadex.android.common.MmfLogger
import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.premium.livetracking.LiveTracking
import com.ua.zenvenix.premium.livetracking.LiveTrackingListRef
import com.ua.zenvenix.user.User
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withContext
import unnamed.ActivityTypeException
import unnamed.CachePolicy
import unnamed.DispatcherProvider
import unnamed.LiveTrackingManager
import unnamed.UserManager2

@Singleton
class LiveTrackingRepository @Inject constructor() {

    @Inject
    internal lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    internal lateinit var liveTrackingManager: LiveTrackingManager

    @Inject
    internal lateinit var liveTrackingSharedPrefManager: LiveTrackingSharedPrefManager

    @Inject
    internal lateinit var userManager: UserManager2

    /**
     * A getter, not a stored value: each access reads preferences again, so the loop below
     * re-reads the key once per entry.
     */
    private val liveTrackingKey: String?
        get() = liveTrackingSharedPrefManager.liveTrackingKey

    suspend fun fetchLiveTracking(): ArrayList<LiveTracking> {
        val listOfTrackings = arrayListOf<LiveTracking>()
        // The list is filled inside this block and only returned after withContext finishes, so
        // callers see the complete result.
        withContext(dispatcherProvider.default) {
            try {
                val builder = LiveTrackingListRef.getBuilder()
                builder.setParam("user", userManager.currentUser.id)
                val liveTrackingListRef: LiveTrackingListRef = builder.build()
                // The summary list only supplies refs; full objects come from the per-entry fetch
                // below.
                val listRef = liveTrackingManager.fetchLiveTrackingList(liveTrackingListRef).all
                for (lt in listRef) {
                    // the tracking whose key is stored locally is skipped
                    if (lt!!.ref.id != liveTrackingKey) {
                        // This per-entry try means an ActivityTypeException skips just this
                        // tracking and the loop continues with the next one.
                        try {
                            val fullValue =
                                liveTrackingManager.fetchLiveTracking(lt.ref) as LiveTracking
                            listOfTrackings.add(fullValue)

                        } catch (e: ActivityTypeException) {
                            MmfLogger.error(
                                LiveTrackingRepository::class.java,
                                "Error fetching full live tracker for " + lt.ref.id,
                                e
                            )
                        }

                    }
                }
            } catch (e: ActivityTypeException) {
                // If the list fetch or iteration fails, whatever was added before the failure is
                // still returned, possibly an empty list.
                MmfLogger.error(LiveTrackingRepository::class.java, "Error fetching live trackers list")
            }
        }
        return listOfTrackings
    }

    suspend fun fetchUser(userRef: EntityRef<User>): User? {
        var fetchedUser: User? = null
        withContext(dispatcherProvider.default) {
            try {
                // NETWORK_ELSE_CACHE is passed, so the network is tried before any cached copy.
                fetchedUser = userManager.fetchUser(
                    userRef,
                    CachePolicy.NETWORK_ELSE_CACHE, true
                )
            } catch (e: Exception) {
                // Any exception is logged with the ref and swallowed, leaving the result null.
                MmfLogger.error(
                    LiveTrackingRepository::class.java,
                    "Error fetch user: " + userRef.toString(),
                    e
                )
            }
        }
        return fetchedUser
    }
}
