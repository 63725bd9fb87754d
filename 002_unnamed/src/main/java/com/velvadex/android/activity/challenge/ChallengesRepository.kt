/*
 * Wraps the SDK managers for challenge users, groups, group invites, group members and friendships
 * as suspend functions. Blocking manager calls run inside withContext on the IO dispatcher.
 * Callback-based create, patch and fetch calls are adapted with suspendCancellableCoroutine: they
 * resume with the delivered result, or pass the error to the exception handler and then rethrow it
 * to the caller. Cancelling a suspended caller cancels the underlying request. Each method is
 * independent, so callers can invoke them in any order from any coroutine.
 */
package com.velvadex.android.activity.challenge

import com.velvadex.android.common.UaExceptionHandler
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import com.velvadex.android.user.UserManagerHelper
import com.ua.zenvenix.EntityList
import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.friendship.Friendship
import com.ua.zenvenix.friendship.FriendshipListRef
import com.ua.zenvenix.group.Group
import com.ua.zenvenix.group.GroupImpl
import com.ua.zenvenix.group.GroupRef
import com.ua.zenvenix.group.invite.GroupInvite
import com.ua.zenvenix.group.invite.GroupInviteListRef
import com.ua.zenvenix.group.objective.GroupObjectiveImpl
import com.ua.zenvenix.group.user.GroupUser
import com.ua.zenvenix.group.user.GroupUserListRef
import com.ua.zenvenix.user.User
import com.ua.zenvenix.user.UserListRef
import java.util.Date
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.ActivityTypeException
import unnamed.ActivityTypeManager
import com.ua.zenvenix.internal.brandchallenge.BrandChallengeManager
import unnamed.DispatcherProvider
import unnamed.FriendshipManager
import unnamed.GroupInviteManager
import unnamed.GroupLeaderboardManager
import unnamed.GroupManager
import unnamed.GroupUserManager
import unnamed.RecurringPlanCallback
import unnamed.TosFetchCallback
import unnamed.UserManager2

/**
 * Repository class to abstract any IO operation
 * @property dispatcherProvider [DispatcherProvider] Supplies the dispatcher that blocking SDK calls run on
 * @property userManager [UserManager2] An SDK service used to fetch [User] lists
 */
class ChallengesRepository @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val userManager: UserManager2,
    private val groupManager: GroupManager,
    private val brandChallengeManager: BrandChallengeManager,
    private val exceptionHandler: UaExceptionHandler,
    private val groupInviteManager: GroupInviteManager,
    private val groupUserManager: GroupUserManager,
    private var activityTypeManagerHelper: ActivityTypeManagerHelper,
    private val friendshipManager: FriendshipManager,
    private val groupLeaderboardManager: GroupLeaderboardManager,
    private val userManagerHelper: UserManagerHelper,
    private val activityTypeManager: ActivityTypeManager
) {

    suspend fun fetchUserList(
        userListRef: UserListRef
    ): EntityList<User> = withContext(dispatcherProvider.io) {
        // Switching to the IO dispatcher keeps the blocking fetch off the caller's thread. Any
        // exception thrown here reaches the caller directly and does not go through the exception
        // handler.
        return@withContext userManager.fetch(userListRef)
    }

    suspend fun fetchGroupInviteList(
        groupInviteListRef: GroupInviteListRef
    ): EntityList<GroupInvite> = withContext(dispatcherProvider.io) {
        return@withContext groupInviteManager.fetch(groupInviteListRef)
    }

    /**
     * The result is nullable because the callback may deliver a null list without an error. When
     * an error arrives, the handler is notified before the coroutine throws that same error.
     */
    suspend fun patchGroupInvite(groupInvite: GroupInvite): EntityList<GroupInvite>? = suspendCancellableCoroutine { continuation ->
        val request = groupInviteManager.patch(groupInvite, object : RecurringPlanCallback<EntityList<GroupInvite>> {
            override fun onCreated(resource: EntityList<GroupInvite>?, error: ActivityTypeException?) {
                if (error == null) {
                    continuation.resume(resource)
                } else {
                    exceptionHandler.handleException(error)
                    continuation.resumeWithException(error)
                }
            }
        })
        // Without this hook, a cancelled caller would leave the patch request running. If the
        // callback fires after cancellation, its resume call is ignored by the cancellable
        // continuation.
        continuation.invokeOnCancellation {
            request.cancel()
        }
    }

    /**
     * Follows the same callback-to-suspend bridge as patchGroupInvite. The caller receives the
     * group as returned by the manager, which can be null on success.
     */
    suspend fun createGroup(group: Group): Group? = suspendCancellableCoroutine {continuation ->
        val request = groupManager.create(group, object : RecurringPlanCallback<Group>{
            override fun onCreated(resource: Group?, error: ActivityTypeException?) {
                if (error == null) {
                    continuation.resume(resource)
                } else {
                    exceptionHandler.handleException(error)
                    continuation.resumeWithException(error)
                }
            }
        })
        continuation.invokeOnCancellation { request.cancel() }
    }

    /**
     * Adds a member to a group through the callback API. Errors are reported to the handler and
     * then thrown, so callers need their own try/catch.
     */
    suspend fun createGroupUser(groupUser: GroupUser): GroupUser? = suspendCancellableCoroutine {continuation ->
        val request = groupUserManager.create(groupUser, object : RecurringPlanCallback<GroupUser>{
            override fun onCreated(resource: GroupUser?, error: ActivityTypeException?) {
                if (error == null) {
                    continuation.resume(resource)
                } else {
                    exceptionHandler.handleException(error)
                    continuation.resumeWithException(error)
                }
            }

        })
        continuation.invokeOnCancellation { request.cancel() }
    }

    /**
     * Runs the blocking delete on the IO dispatcher and ignores its return value. The same ref is
     * handed back so callers can tell which member was removed.
     */
    suspend fun deleteGroupUser(ref: EntityRef<GroupUser>): EntityRef<GroupUser> = withContext(dispatcherProvider.io){
        groupUserManager.delete(ref)
        return@withContext ref
    }

    /**
     * Unlike fetchUserList, this fetch uses the callback API. As a result, cancellation reaches
     * the request, and errors pass through the exception handler.
     */
    suspend fun fetchGroupUserList(listRef: GroupUserListRef): EntityList<GroupUser>? = suspendCancellableCoroutine { continuation ->
        val request = groupUserManager.fetch(listRef, object : TosFetchCallback<EntityList<GroupUser>> {
            override fun onFetched(result: EntityList<GroupUser>?, exception: ActivityTypeException?) {
                if (exception == null) {
                    continuation.resume(result)
                } else {
                    exceptionHandler.handleException(exception)
                    continuation.resumeWithException(exception)
                }
            }
        })
        continuation.invokeOnCancellation { request.cancel() }
    }

    /**
     * Performs a blocking fetch on the IO dispatcher. Its non-null return type means callers never
     * receive null here, and any failure surfaces as a thrown exception.
     */
    suspend fun fetchFriendList(friendshipListRef: FriendshipListRef): EntityList<Friendship> = withContext(dispatcherProvider.io){
        val list = friendshipManager.fetchFriendshipList(friendshipListRef)
        return@withContext list
    }

    /**
     * Ends the challenge by setting its objective's end date to now and saving the group.
     */
    suspend fun endGroupChallenge(groupRef: GroupRef): Group = withContext(dispatcherProvider.io){
        val group = groupManager.get(groupRef)
        // The end date is the device clock at the moment of the call. The line that follows
        // requires the fetched group to be a GroupImpl whose objective is a GroupObjectiveImpl;
        // otherwise the casts throw ClassCastException.
        val end = Date()
        ((group as GroupImpl).objective as GroupObjectiveImpl).endDate = end
        // The group returned by the update call is what the caller receives, not the locally
        // edited instance.
        return@withContext groupManager.update(group)
    }
}
