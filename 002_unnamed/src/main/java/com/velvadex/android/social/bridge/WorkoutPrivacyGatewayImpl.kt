/*
 * Makes a workout public on the IO dispatcher, and its activity story too when one is given; any
 * exception ends up as a failed Result. The workout is saved before the story changes, so a failed
 * fetch or save leaves the story untouched.
 */
package com.velvadex.android.social.bridge

import com.velvadex.android.social.ShareStoryPrivacyListener
import com.ua.zenvenix.activitystory.ActivityStory
import com.ua.zenvenix.activitystory.ActivityStoryWorkoutObject
import com.ua.zenvenix.privacy.Privacy
import com.ua.zenvenix.workout.WorkoutRef

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.withContext

import unnamed.ActivityStoryManager
import unnamed.DispatcherProvider
import unnamed.WorkoutManager2
import unnamed.WorkoutPrivacyGateway

@Singleton
class WorkoutPrivacyGatewayImpl @Inject constructor(
    private val workoutManager: WorkoutManager2,
    private val activityStoryManager: ActivityStoryManager,
    private val shareStoryPrivacyListener: ShareStoryPrivacyListener,
    private val dispatcherProvider: DispatcherProvider,
) : WorkoutPrivacyGateway {

    override suspend fun makeWorkoutPublic(workoutId: String, story: ActivityStory?): Result<ActivityStory?> = withContext(dispatcherProvider.io) {
        runCatching {
            // The story's own workout reference is used first; a reference is built from workoutId
            // only when the story is null or its object is not a workout object.
            val workoutRef = (story?.getObject() as? ActivityStoryWorkoutObject)?.getWorkoutRef()
                ?: WorkoutRef.Builder().setId(workoutId).build()
            val workout = workoutManager.fetchWorkout(workoutRef, false)
            val updatedWorkout = workoutManager.newBuilderFrom(workout, true)
                .setPrivacy(Privacy.PrivacyLevel.PUBLIC)
                .build()
            workoutManager.saveOrUpdate(updatedWorkout)
            // A null story gives a successful Result holding null.
            story?.let {
                val updatedStory = activityStoryManager.updateStoryPrivacy(it, Privacy.PrivacyLevel.PUBLIC)
                shareStoryPrivacyListener.updatePrivacyForStory(updatedStory)
                updatedStory
            }
        }
    }
}
