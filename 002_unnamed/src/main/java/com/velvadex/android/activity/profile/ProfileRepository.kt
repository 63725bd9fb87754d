/*
 * Serves a profile screen: it loads a user, their profile photo, their stats and their friendship
 * status with the signed-in user, and it sends friend requests, updates users and uploads photos.
 * Most suspend methods switch to dispatcherProvider.fifo with withContext, make their manager
 * calls there, and return the result once the block ends. Several methods store the result in a
 * local var inside the block and return it afterward. The photo fetch and photo upload both go
 * through fetchProfilePhoto. isCurrentUser is the only public method that does not suspend.
 */
package com.velvadex.android.activity.profile

import android.net.Uri
import com.velvadex.android.common.DateTime
import com.velvadex.android.media.MediaUploadManager
import com.velvadex.android.user.UserProfilePhotoHack
import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.LocalDate
import com.ua.zenvenix.friendship.FriendshipListRef
import com.ua.zenvenix.user.User
import io.uacf.identity.sdk.UacfUserIdentitySdk
import com.ua.zenvenix.user.profilephoto.UserProfilePhoto
import com.ua.zenvenix.user.profilephoto.UserProfilePhotoRef
import com.ua.zenvenix.user.stats.UserStats
import com.ua.zenvenix.user.stats.UserStatsRef
import javax.inject.Inject
import kotlinx.coroutines.withContext
import unnamed.DispatcherProvider
import unnamed.FriendshipManager
import unnamed.FriendshipStatus
import unnamed.ProfilePhotoManager
import unnamed.UserManager2
import unnamed.UserStatsManager

class ProfileRepository @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val friendshipManager: FriendshipManager,
    private val userProfilePhotoManager: ProfilePhotoManager,
    private val userStatsManager: UserStatsManager,
    private val userManager: UserManager2,
    private val userIdentitySdk: UacfUserIdentitySdk,
    private val mediaUploadManager: MediaUploadManager,
    private val userProfilePhotoHack: UserProfilePhotoHack,
) {

    /**
     * Does not switch context itself, so callers wrap it in withContext. The photo is looked up by
     * user id alone.
     */
    private fun fetchProfilePhoto(user: User): UserProfilePhoto? {
        val profilePhotoRef: UserProfilePhotoRef = UserProfilePhotoRef.getBuilder()
            .setUserId(user.id)
            .build()

        return userProfilePhotoManager.fetchUserProfilePhoto(profilePhotoRef)
    }

    suspend fun fetchFriendshipStatus(user: User): FriendshipStatus? {
        return withContext(dispatcherProvider.fifo) {
            // Returns null when there is no signed-in user, so callers can tell that case apart
            // from FriendshipStatus.NONE.
            val athlete: EntityRef<User> = userManager.getCurrentUserRef() ?: return@withContext null
            val friendRef: FriendshipListRef = FriendshipListRef.getBuilder()
                .setFromUser(athlete)
                .setToUser(user.ref)
                .build()

            // Uses the status of the first non-null entry. A null list, an empty list or a null
            // status all fall back to NONE.
            friendshipManager.fetchFriendshipList(friendRef)
                ?.all
                ?.filterNotNull()
                ?.firstOrNull()
                ?.status
                ?: FriendshipStatus.NONE
        }
    }

    suspend fun fetchUser(entityRef: EntityRef<User>): User? {
        var returnValue: User? = null

        withContext(dispatcherProvider.fifo) {
            returnValue = userManager.fetchUser(entityRef)
        }

        return returnValue
    }

    suspend fun fetchUserProfilePhoto(user: User): UserProfilePhoto? {
        var returnValue: UserProfilePhoto? = null

        withContext(dispatcherProvider.fifo) {
            returnValue = fetchProfilePhoto(user = user)
        }

        return returnValue
    }

    suspend fun fetchUserStats(user: User): UserStats? {
        var returnValue: UserStats? = null

        withContext(dispatcherProvider.fifo) {

            // With no join date, the block exits early and the method returns null without
            // requesting stats.
            val dateTime = user.dateJoined?.let { DateTime(it) } ?: return@withContext

            // The stats range starts on the user's join day, so the request covers the whole time
            // since they joined.
            val localDate = LocalDate(dateTime.year, dateTime.month, dateTime.day)
            val statsStartDate = localDate.toString()

            // Every param is passed as a string: the user's id, weekly aggregation, summary stats
            // turned on, and the start date.
            val userStatsRef: UserStatsRef = UserStatsRef.UserStatsRefBuilder()
                .setParam(
                    "id", user.ref.id
                )
                .setParam(
                    "aggregate_by_period", UserStatsRef.AggregatePeriod.WEEK.toString()
                )
                .setParam(
                    "include_summary_stats", true.toString()
                )
                .setParam(
                    "start_date", statsStartDate
                )
                .build()

            returnValue = userStatsManager.fetchUserStats(userStatsRef)
        }

        return returnValue
    }

    /**
     * Returns false when there is no current user ref or its id is null. Otherwise it compares ids
     * only.
     */
    fun isCurrentUser(user: User): Boolean {
        return userManager.getCurrentUserRef()?.id?.let { id ->
            user.id == id
        } ?: false
    }

    suspend fun refreshUacfUser() {
        withContext(dispatcherProvider.fifo) {
            userIdentitySdk.refreshCurrentUser()
        }
    }

    suspend fun sendFriendRequest(user: User) {
        withContext(dispatcherProvider.fifo) {
            // The request is built and sent inside the same fifo block, with an empty message.
            friendshipManager.createFriendship(
                friendshipManager.newFriendshipRequest(
                    friendReference = user.ref,
                    message = "",
                )
            )
        }
    }

    suspend fun updateUser(user: User): Boolean {
        var success = false

        withContext(dispatcherProvider.fifo) {
            userManager.updateUser(user)
            // This line runs only if updateUser returns normally. If updateUser throws, the
            // exception propagates, so the method returns true or throws and never returns false.
            success = true
        }

        return success
    }


    suspend fun uploadUserProfilePhoto(user: User, photoUri: Uri): UserProfilePhoto? {
        var returnValue: UserProfilePhoto? = null

        withContext(dispatcherProvider.fifo) {
            // The upload goes to the user's profile photo (its URL is built from the user's ref).
            mediaUploadManager.uploadProfileImage(photoUri, user.ref)

            // Runs after the upload and before the re-fetch. The returned photo comes from that
            // fresh fetch by user id, not from the upload call.
            userProfilePhotoHack.bustProfilePhotoTimestampCache()

            returnValue = fetchProfilePhoto(user = user)
        }

        return returnValue
    }

}
