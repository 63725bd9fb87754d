/*
 * Wraps friendship and user lookups and edits as suspend functions for coroutine callers. The
 * friend list and user map fetches run their blocking calls on the IO dispatcher, report and log
 * any ActivityTypeException, and rethrow it. The single user fetch, accept and delete/deny calls
 * turn callback APIs into suspend calls through suspendCoroutine, and resume with null on failure
 * instead of throwing. Callers therefore need try/catch for the list and map fetches but null
 * checks for the rest.
 */
package com.velvadex.android.activity.friend.repo

import com.velvadex.android.activity.social.FriendshipHelper
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.UaExceptionHandler
import com.velvadex.android.user.UserManagerHelper
import com.ua.zenvenix.EntityList
import com.ua.zenvenix.EntityListRef
import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.Reference
import com.ua.zenvenix.SaveCallback
import com.ua.zenvenix.friendship.Friendship
import com.ua.zenvenix.user.User
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.ActivityTypeException
import unnamed.CachePolicy
import unnamed.DeleteCallback
import unnamed.DispatcherProvider
import unnamed.FriendshipManager
import unnamed.TosFetchCallback
import com.ua.zenvenix.premium.user.UserManager

class FriendListRepository @Inject constructor(
        private val dispatcherProvider: DispatcherProvider,
        val friendshipManager: FriendshipManager,
        private val userManager: UserManager,
        val exceptionHandler: UaExceptionHandler,
        val userManagerHelper: UserManagerHelper,
        private val friendshipHelper: FriendshipHelper
) {
    suspend fun fetchFriendList(pendingListRef: EntityListRef<Friendship>?): EntityList<Friendship>? {
        // The fetch is called synchronously here, so withContext moves it onto the IO dispatcher
        // and the calling thread is not blocked.
        return withContext(dispatcherProvider.io) {
            try {
                friendshipManager.fetchFriendshipList(pendingListRef)
            } catch (exception: ActivityTypeException) {
                // A client cancellation is not sent to the exception handler, but it is still
                // logged and rethrown.
                if (exception.code != ActivityTypeException.ErrorCode.CLIENT_CANCELED) {
                    exceptionHandler.handleException("Failed to fetch friendships and users.", exception)
                }
                MmfLogger.error(FriendListRepository::class.java, "Error fetch friend list", exception)
                throw exception
            }
        }
    }

    suspend fun fetchUser(userEntityRef: EntityRef<User>?, cachePolicy: CachePolicy?): User? {
        // The coroutine stays suspended until onFetched runs, and Kotlin throws
        // IllegalStateException if a continuation is resumed twice.
        return suspendCoroutine { cont ->
            userManager.fetchUser(userEntityRef, cachePolicy, object : TosFetchCallback<User> {
                override fun onFetched(user: User?, exception: ActivityTypeException?) {
                    if (exception == null) {
                        cont.resume(user)
                    } else {
                        exceptionHandler.handleException(exception)
                        // Every callback error is reported, including cancellations, and the
                        // caller only sees null. A null result cannot be told apart from a fetch
                        // that returned no user.
                        cont.resume(null)
                    }
                }
            })
        }
    }

    suspend fun fetchAllMapById(userRefs: List<EntityRef<User?>?>?): Map<String, User> {
        // The map is built outside withContext and filled inside it. On failure the exception
        // propagates before the return, so an empty map only means no users were found.
        val userMap = mutableMapOf<String, User>()
        withContext(dispatcherProvider.io) {
            try {
                userMap.putAll(userManagerHelper.fetchAllMapById(userRefs))
            } catch (exception: ActivityTypeException) {
                // Same rule as in fetchFriendList: cancellations are logged and rethrown but not
                // reported.
                if (exception.code != ActivityTypeException.ErrorCode.CLIENT_CANCELED) {
                    exceptionHandler.handleException("Failed to fetch friendships and users.", exception)
                }
                MmfLogger.error(FriendListRepository::class.java, "Error fetch users map by id", exception)
                throw exception
            }
        }
        return userMap
    }

    suspend fun acceptFriendRequest(friendship: Friendship?): Friendship? {
        return suspendCoroutine { cont ->
            friendshipHelper.acceptFriendRequest(friendship, object : SaveCallback<Friendship> {
                override fun onSaved(resource: Friendship?, exception: ActivityTypeException?) {
                    if (exception == null) {
                        // resource is the saved friendship from the callback, passed through
                        // unchanged.
                        cont.resume(resource)
                    } else {
                        exceptionHandler.handleException(exception)
                        // Failure gives null after reporting, the same as fetchUser.
                        cont.resume(null)
                    }
                }
            })
        }
    }

    suspend fun deleteOrDenyFriendRequest(friendship: Friendship?): Reference? {
        return suspendCoroutine { cont ->
            friendshipHelper.deleteOrDenyFriendRequest(friendship, object : DeleteCallback<Reference> {
                override fun onDeleted(ref: Reference?, exception: ActivityTypeException?) {
                    if (exception == null) {
                        // On success this returns the Reference from the callback.
                        cont.resume(ref)
                    } else {
                        exceptionHandler.handleException(exception)
                        // Errors are reported and then swallowed as a null Reference, so callers
                        // cannot tell a failed delete or deny from a null success value.
                        cont.resume(null)
                    }
                }
            })
        }
    }
}
