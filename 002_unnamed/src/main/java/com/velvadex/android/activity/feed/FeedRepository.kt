package com.velvadex.android.activity.feed

import com.velvadex.android.activity.feed.model.FeedStory
import com.velvadex.android.activity.settings.appsettings.recentlydeleted.RecentlyDeletedWorkoutRepository
import com.velvadex.android.cache.WorkoutInfoMemoryCache
import com.velvadex.android.cache.WorkoutMemoryCache
import com.velvadex.android.dal.workouts.WorkoutDataSource
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager
import com.velvadex.android.dal.workouts.pending.WorkoutConverter
import com.velvadex.android.rollout.RolloutManager
import com.velvadex.android.workout.photos.WorkoutPhotoDeleteHelper
import com.ua.zenvenix.EntityList
import com.ua.zenvenix.EntityListRef
import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.activitystory.ActivityStory
import com.ua.zenvenix.activitystory.ActivityStoryImpl
import com.ua.zenvenix.activitystory.ActivityStoryWorkoutObject
import com.ua.zenvenix.activitystory.`object`.ActivityStoryWorkoutObjectImpl
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.activitytype.ActivityTypeRef
import com.ua.zenvenix.group.Group
import com.ua.zenvenix.group.user.GroupUser
import com.ua.zenvenix.group.user.GroupUserImpl
import com.ua.zenvenix.internal.LinkEntityRef
import com.ua.zenvenix.privacy.Privacy
import com.ua.zenvenix.route.Route
import com.ua.zenvenix.suggestedfriends.SuggestedFriends
import com.ua.zenvenix.suggestedfriends.SuggestedFriendsListRef
import com.ua.zenvenix.user.User
import com.ua.zenvenix.user.profilephoto.UserProfilePhoto
import com.ua.zenvenix.user.profilephoto.UserProfilePhotoRef
import com.ua.zenvenix.workout.WorkoutImpl
import com.ua.zenvenix.workout.WorkoutRef
import io.uacf.core.auth.UacfAuthProvider
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.UacfFitnessSessionTemplate
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.ActivityStoryManager
import unnamed.ActivityTypeManager
import unnamed.CachePolicy
import unnamed.DispatcherProvider
import unnamed.FitnessSessionServiceSdk
import unnamed.FriendshipManager
import unnamed.GroupUserManager
import unnamed.ModerationManager
import unnamed.ProfilePhotoManager
import unnamed.RouteManager
import unnamed.UserManager2
import unnamed.WorkoutManager2
import unnamed.FitnessSessionBuilder

/**
 * Contains UAAS model objects. All calls are done to UAAS to interact with domain objects
 *
 */
class FeedRepository @Inject constructor(
    internal val activityStoryManager: ActivityStoryManager,
    private val dispatcherProvider: DispatcherProvider,
    internal val pendingWorkoutManager: PendingWorkoutManager,
    internal val workoutConverter: WorkoutConverter,
    internal val workoutDataSource: WorkoutDataSource,
    internal val activityTypeManager: ActivityTypeManager,
    internal val workoutManager: WorkoutManager2,
    internal val friendshipManager: FriendshipManager,
    internal val userManager: UserManager2,
    internal val userProfilePhotoManager: ProfilePhotoManager,
    internal val groupUserManager: GroupUserManager,
    internal val fitnessSessionServiceSdk: FitnessSessionServiceSdk,
    internal val uacfAuthProvider: UacfAuthProvider,
    internal val rolloutManager: RolloutManager,
    internal val moderationManager: ModerationManager,
    internal val routeManager: RouteManager,
    private val workoutInfoMemoryCache: WorkoutInfoMemoryCache,
    internal val workoutMemoryCache: WorkoutMemoryCache,
    internal val recentlyDeletedWorkoutRepository: RecentlyDeletedWorkoutRepository,
    internal val workoutPhotoDeleteHelper: WorkoutPhotoDeleteHelper
) {
    /**
     * Used after like or comment action
     *
     * @param story
     * @return
     */
    private suspend fun getActivityStory(story: ActivityStory): ActivityStory? {
        return withContext(dispatcherProvider.io) {
            return@withContext activityStoryManager.getActivityStory((story as ActivityStoryImpl).getRef())
        }
    }

    suspend fun loadAdditionalWorkoutInfo(
        story: ActivityStoryImpl,
        forceWorkoutLoad: Boolean = false
    ): FeedStory {
        val storyWorkout = story.getObject() as ActivityStoryWorkoutObject
        var feedWorkout = FeedStory(story)
        withContext(dispatcherProvider.io) {
            // Drop the photo attachments of a workout whose photos were deleted
            val workoutRef = (storyWorkout as ActivityStoryWorkoutObjectImpl).getWorkoutRef()
            // The index-0 removal loop only runs when the service reports this workout's photos as
            // deleted and the story still has attachments; it clears every attachment so a deleted
            // photo is never shown in the feed.
            if (workoutPhotoDeleteHelper.isWorkoutWithPhotosDeleted(workoutRef?.id) && story.getAttachmentCount() > 0) {
                // Removing index 0 each pass shrinks the list by one, so the loop ends when the
                // count reaches zero; a removal that did not shrink the count would never exit.
                while (story.getAttachmentCount() != 0) {
                    story.removeAttachment(0)
                }
            }

            // The activity type, workout and template lookups are started with async in this scope
            // so they run concurrently; their awaits come together when the FeedStory is built.
            val activityType = async {
                activityTypeManager.getActivityType(storyWorkout.getActivityTypeRef())
            }
            // The full workout is fetched only when the story still has attachments or the caller
            // forces it, so stories without attachments skip one network call.
            val workout = if (story.getAttachmentCount() > 0 || forceWorkoutLoad) {
                async {
                    workoutManager.fetchWorkout(storyWorkout.getWorkoutRef(), false)
                }
            } else {
                null
            }
            val templateId = storyWorkout.getFitnessSession()?.getTemplateId()
            // The template fetch is skipped when the rollout flag is off or the story has no
            // template id, leaving fitnessSessionTemplate null.
            val fitnessSessionTemplate =
                if (rolloutManager.shouldShowWorkouts() && !templateId.isNullOrBlank()) {
                    async {
                        fetchFitnessSession(templateId)
                    }
                } else {
                    null
                }

            // Any failed async lookup rethrows here on await and cancels the sibling lookups, so
            // no partial FeedStory is returned from this block.
            feedWorkout = FeedStory(
                story = story,
                activityType = activityType.await(),
                workout = workout?.await(),
                fitnessSessionTemplate = fitnessSessionTemplate?.await()
            )
        }
        // If the block throws, this line is never reached; otherwise it holds the FeedStory built
        // inside the block, not the bare one created before it.
        return feedWorkout
    }

    /**
     * Attempts to find the outdated workout object and performs a UAAS post-update to replace it.
     * Used to update the UI after updating Workout privacy.
     *
     * @param feedStory The parent [FeedStory].
     * @param privacy  The new workout privacy.
     */
    suspend fun updateWorkoutPrivacy(feedStory: FeedStory, privacy: Privacy.PrivacyLevel) {
        // A FeedStory without an ActivityStory, such as a pending workout, is left unchanged.
        val parentStory = feedStory.story ?: return

        // Confirm our activity story contains this workout object
        val workoutObject =
            parentStory.getObject() as? ActivityStoryWorkoutObject ?: return

        withContext(dispatcherProvider.io) {
            val workoutRef = (workoutObject as ActivityStoryWorkoutObjectImpl).getWorkoutRef()
            // The workout returned by the privacy update replaces the stored one, so later reads
            // see the new privacy.
            val workout = workoutManager.newBuilderFrom(workoutManager.fetchWorkout(workoutRef, false), false)
            feedStory.workout = workoutManager.saveOrUpdate(workout.setPrivacy(privacy).build())
        }
    }

    /**
     * Create a comment story
     *
     * @param comment
     * @param activityStoryRef
     * @return
     */
    suspend fun createComment(
        comment: String,
        activityStoryRef: EntityRef<ActivityStory>
    ): ActivityStory? {
        return withContext(dispatcherProvider.io) {
            return@withContext activityStoryManager.createCommentSync(comment, activityStoryRef, null, null)
        }
    }

    /**
     * Delete a comment story
     *
     * @param commentStory
     */
    suspend fun deleteComment(commentStory: ActivityStory) {
        withContext(dispatcherProvider.io) {
            val commentStoryRef = (commentStory as ActivityStoryImpl).getRef()
            activityStoryManager.deleteActivityStory(commentStoryRef)
        }
    }

    /**
     * Delete a story
     *
     * @param story
     */
    suspend fun deleteStory(story: ActivityStory) {
        withContext(dispatcherProvider.io) {
            val storyRef = (story as ActivityStoryImpl).getRef()
            activityStoryManager.deleteActivityStory(storyRef)
        }
    }

    /**
     * Deletes an existing workout from server.
     *
     * The workout is first saved to the recently deleted workouts and then deleted.
     *
     * @param workoutRef
     */
    suspend fun deleteWorkout(workoutRef: WorkoutRef) {
        withContext(dispatcherProvider.io) {
            // The workout must be recorded as recently deleted before the server delete; if that
            // save fails the delete is never attempted and the caller gets
            // WorkoutDeleteFailedException.
            val isSaved = recentlyDeletedWorkoutRepository.saveWorkoutToRecentlyDeleted(workoutRef)

            // if failed to save then don't proceed, throw an error instead
            if (!isSaved) throw WorkoutDeleteFailedException()

            // This runs only after a successful save, so a deleted workout can always be found
            // among the recently deleted ones.
            workoutManager.deleteWorkout(workoutRef)
        }
    }

    /**
     * Fetch a story from the server using a ref.
     *
     * @param ref
     * @return
     */
    suspend fun fetchActivityStory(ref: EntityRef<ActivityStory>): ActivityStory? {
        return withContext(dispatcherProvider.io) {
            return@withContext activityStoryManager.getActivityStory(ref)
        }
    }

    /**
     * Fetch an activity type from the server using a ref.
     *
     * @param ref
     * @return
     */
    suspend fun fetchActivityType(ref: ActivityTypeRef): ActivityType? {
        return withContext(dispatcherProvider.io) {
            return@withContext activityTypeManager.getActivityType(ref)
        }
    }

    /**
     * Fetch comments from the server using a ref.
     *
     * @param commentRef
     * @return
     */
    suspend fun fetchComments(commentRef: EntityListRef<ActivityStory>): List<ActivityStory> {
        val returnData = ArrayList<ActivityStory>()
        withContext(dispatcherProvider.io) {
            val comments = fetchList(commentRef)
            // A null list or null contents leaves the result empty rather than failing, so callers
            // always get a non-null list.
            comments?.all?.let {
                returnData.addAll(it)
            }
        }
        return returnData
    }

    /**
     * Fetch the fitness session from the server using the ref ID.
     *
     * @param fitnessSessionTemplateId
     * @return
     */
    suspend fun fetchFitnessSession(
        fitnessSessionTemplateId: String,
        cachePolicy: CachePolicy = CachePolicy.CACHE_ELSE_NETWORK
    ): UacfFitnessSessionTemplate? {
        return withContext(dispatcherProvider.io) {
            return@withContext fitnessSessionServiceSdk.getFitnessSessionTemplate(
                fitnessSessionTemplateId,
                cachePolicy
            )
        }
    }

    /**
     * Fetch the recommended friends list for the current user from the server.
     *
     * @return
     */
    suspend fun fetchRecommendedFriends(): EntityList<SuggestedFriends>? {
        // The ref is built from the current user before switching to the IO dispatcher.
        val userRef = SuggestedFriendsListRef.getBuilder().setUser(userManager.getCurrentUserRef()).build()
        return withContext(dispatcherProvider.io) {
            return@withContext friendshipManager.fetchSuggestedFriends(userRef)
        }
    }

    /**
     * Fetch a user's UserProfilePhoto from uaas to update UI
     *
     * @param userId The userId to fetch images for
     * @return
     */
    suspend fun fetchUserProfilePhoto(userId: String): UserProfilePhoto? {
        val userProfilePhotoId = UserProfilePhotoRef.getBuilder().setUserId(userId).build()
        return withContext(dispatcherProvider.io) {
            return@withContext userProfilePhotoManager.fetchUserProfilePhoto(userProfilePhotoId)
        }
    }

    /**
     * Generates workout info and retrieves the route info associated with a workout.
     *
     * @param feedStory The parent feed story for the workout
     * @return The feed story with additional workout information from the server if needed and cached workout info [WorkoutInfo]
     */
    suspend fun generateWorkoutInfoWithRoute(feedStory: FeedStory): FeedStory? {
        val story = feedStory.story ?: return null

        // check if we still need to load the full workout info
        var feedStoryWithCompleteWorkout =
            if (feedStory.workout == null) {
                // A story without a loaded workout is reloaded with forceWorkoutLoad so the
                // workout is fetched even when the story has no attachments.
                loadAdditionalWorkoutInfo(story, forceWorkoutLoad = true)
            } else {
                feedStory
            }

        var feedStoryRoute: Route? = null
        // The route is fetched only when the workout carries a route ref; otherwise feedStoryRoute
        // stays null and the workout info is built without a route.
        feedStoryWithCompleteWorkout.workout?.let {
            (it as WorkoutImpl).getRouteRef()?.let { routeRef ->
                withContext(dispatcherProvider.io) {
                    feedStoryRoute = routeManager.fetchRoute(routeRef)
                }
            }
        }

        feedStoryWithCompleteWorkout.workout?.let {
            // The info is built only when a workout exists; the cache id returned by put is stored
            // so the info can be looked up later by id.
            val workoutInfo = workoutConverter.fromUaSdkWorkout(it, feedStoryRoute)
            feedStoryWithCompleteWorkout.workoutInfoId = workoutInfoMemoryCache.put(workoutInfo)
        }

        return feedStoryWithCompleteWorkout
    }

    /**
     * Fetches an [com.ua.zenvenix.EntityList] of [com.ua.zenvenix.activitystory.ActivityStory] using its ref.
     *
     * @param collectionRef
     * @return
     */
    suspend fun getActivityStoryList(collectionRef: EntityListRef<ActivityStory>): EntityList<ActivityStory>? {
        return withContext(dispatcherProvider.io) {
            return@withContext fetchList(collectionRef)
        }
    }

    /**
     * Get the list of offline workouts that are attached to a [FeedStory] to display in the feed
     *
     * @return
     */
    suspend fun getPendingWorkouts(): List<FeedStory> {
        val pendingWorkoutFeedStories = ArrayList<FeedStory>()
        withContext(dispatcherProvider.io) {
            val newlyAddedPendingWorkouts = pendingWorkoutManager.getReadyPendingWorkouts()
            newlyAddedPendingWorkouts?.let {
                for (newPendingWorkout in it) {
                    // Convert the PendingWorkout to a FeedStory backed by a Workout instead of ActivityStory
                    // Pending stories are backed only by a converted local workout and have no
                    // ActivityStory behind them.
                    val workoutAsStory = FeedStory(isPending = true)

                    // Convert pending workout entity to the uaas Workout
                    workoutAsStory.workout =
                        workoutConverter.toUaSdkWorkout(
                            newPendingWorkout.workoutInfo,
                            newPendingWorkout,
                            null
                        )
                    pendingWorkoutFeedStories.add(workoutAsStory)
                }
            }
            // Photo URI and activity type are filled in only for pending workouts whose converted
            // workout has an id; the rest keep neither.
            for (feedStory in pendingWorkoutFeedStories) {
                feedStory.workout?.let {
                    (it as WorkoutImpl).getReferenceKey()?.let { workoutId ->
                        //Does local path ref exist
                        feedStory.pendingWorkoutPhotoUri =
                            workoutDataSource.getPendingWorkoutPhotoUri(
                                workoutId
                            )
                        // The activity type is resolved from the workout's own activity type ref,
                        // which may be null.
                        feedStory.activityType =
                            activityTypeManager.getActivityType(
                                feedStory.workout
                                    ?.let { (it as WorkoutImpl).getActivityTypeRef() }
                            )
                    }
                }
            }
        }
        return pendingWorkoutFeedStories
    }

    /**
     * Join a group
     *
     * @param groupRef
     */
    suspend fun joinUserGroup(groupRef: EntityRef<Group?>?) {
        withContext(dispatcherProvider.io) {
            // The membership is built for the current user against the given group before it is
            // sent.
            val groupUser: GroupUser = GroupUserImpl(GroupUserImpl.Builder()
                .setGroupRef(groupRef as EntityRef<Group>?)
                .setUserRef(userManager.getCurrentUserRef())
                , 0)
            suspendCancellableCoroutine<GroupUser?> { continuation ->
                val request = groupUserManager.create(groupUser) { created, error ->
                    if (error == null) continuation.resume(created) else continuation.resumeWithException(error)
                }
                continuation.invokeOnCancellation { request.cancel() }
            }
        }
    }

    /**
     * Create a 'like' story.
     *
     * @param story The story to 'like'.
     * @return
     */
    suspend fun likeStory(story: ActivityStory): ActivityStory? {
        var activityStory: ActivityStory? = null
        withContext(dispatcherProvider.io) {
            val storyRef = (story as ActivityStoryImpl).getRef()

            // When the like is not created the block ends early and the method returns null
            // without refetching the story.
            activityStoryManager.createLikeSync(storyRef, null) ?: return@withContext null
            // The story is fetched again so its counts and its like data are current.
            activityStory = getActivityStory(story)
        }
        return activityStory
    }

    suspend fun removeLikeFromStory(story: ActivityStory): ActivityStory? {
        var newStory: ActivityStory? = null
        withContext(dispatcherProvider.io) {

            // Find the user's like story and remove it from the story. When the story has no
            // like of the user nothing is deleted, but the story is still refetched.
            activityStoryManager.deleteLike(story as ActivityStoryImpl)
            newStory = getActivityStory(story)
        }
        return newStory
    }

    /**
     * Send a 'report' of a story.
     *
     * @param story The story to report.
     */
    suspend fun reportStory(story: ActivityStory) {
        withContext(dispatcherProvider.io) {
            moderationManager.createModerationAction(
                (story as ActivityStoryImpl).getRef() as LinkEntityRef<*>
            )
        }
    }

    /**
     * Request a friend
     *
     * @param friendRef
     * @param requestMessage
     */
    suspend fun requestFriend(friendRef: EntityRef<User?>?, requestMessage: String?) {
        withContext(dispatcherProvider.io) {
            val request = friendshipManager.newFriendshipRequest(friendRef as EntityRef<User>, requestMessage.orEmpty())
            friendshipManager.createFriendship(request)
        }
    }

    /**
     * Save a fitness session as a template for the current user.
     *
     * @param fitnessSessionId
     * @return
     */
    suspend fun saveFitnessSession(fitnessSessionId: String): UacfFitnessSessionTemplate? {
        return withContext(dispatcherProvider.io) {
            // The session is read from the network only, never the cache; when none is found the
            // method returns null and saves nothing.
            val fitnessSession =
                fitnessSessionServiceSdk.getSession(
                    fitnessSessionId,
                    CachePolicy.NETWORK_ONLY
                ) ?: return@withContext null

            // The template is owned by the current user; when the UACF user id is missing, null is
            // passed as the owner.
            val fitnessSessionTemplate =
                FitnessSessionBuilder().apply { loadFromSession(fitnessSession, fitnessSession.ownerId) }.apply {
                    uacfAuthProvider.getLongUacfUserId()
                        ?.let { userId ->
                            setOwnerId(userId.toString())
                        }
                }.buildTemplate()
            // The result of this save is what the method returns.
            fitnessSessionServiceSdk.updateTemplate(fitnessSessionTemplate)
        }
    }

    /** The page of stories at [ref], read off the caller's thread; the error that ended the request is thrown. */
    private suspend fun fetchList(ref: EntityListRef<ActivityStory>): EntityList<ActivityStory>? =
        suspendCancellableCoroutine { continuation ->
            activityStoryManager.fetchActivityStoryList(ref) { list, error ->
                if (error == null) continuation.resume(list) else continuation.resumeWithException(error)
            }
        }

    /**
     * Send a 'update' of a story.
     *
     * @param story The story to update.
     * @param level The privacy level
     */
    suspend fun updateStatusPrivacy(story: ActivityStory, level: Privacy.PrivacyLevel) {
        withContext(dispatcherProvider.io) {
            activityStoryManager.updateStoryPrivacy(story, level)
        }
    }
}
