/*
 * Builds and updates the photo item of a workout details screen. It keeps one
 * WorkoutDetailsPhotoModel and swaps it for a copy before each change. getModel runs the shared
 * updatePhotoFields, which fills the model from WorkoutDetailsModuleParams and picks one of three
 * states: up to five photos, an uploading placeholder, or an empty state. onInteraction handles
 * photo commands, adjusts the uploading and empty-state flags, and pushes the model to the given
 * callback keyed by position.value. The photosDeleted command sets forceEmptyPhotoState, and
 * updatePhotoFields keeps honouring that flag while no workout attachments and no running upload
 * are reported.
 */
package com.velvadex.android.workout.adapter.module

import android.net.Uri
import com.velvadex.android.workout.WorkoutDetailsModulePosition
import com.velvadex.android.workout.model.WorkoutDetailsPhotoModel
import com.velvadex.android.workout.photo.getReadyPhotoAttachments
import com.ua.zenvenix.activitystory.ActivityStoryImpl
import com.ua.zenvenix.activitystory.PhotoAttachment
import com.ua.zenvenix.workout.Workout
import com.ua.zenvenix.workout.WorkoutImpl
import unnamed.WorkoutDetailsDataUpdateCallback
import unnamed.WorkoutDetailsItem
import unnamed.WorkoutDetailsModule

class WorkoutDetailPhotoModule(
    private val moduleParams: WorkoutDetailsModuleParams
) : WorkoutDetailsModule {

    override val position: WorkoutDetailsModulePosition = WorkoutDetailsModulePosition.PHOTO

    /**
     * Held across calls and built with only position, workout and activity type; updatePhotoFields
     * fills the remaining fields on each getModel.
     */
    private var photoModel = WorkoutDetailsPhotoModel(
        position,
        moduleParams.workout,
        moduleParams.activityType
    )

    override fun getModel(): WorkoutDetailsItem {
        // The copy, not the instance returned earlier, receives the updates, so an item already
        // handed out is not mutated in place.
        photoModel = photoModel.copy()
        return updatePhotoFields(photoModel, moduleParams)
    }

    override fun clear() {
    }

    override fun onInteraction(
        command: String,
        params: Any?,
        callback: WorkoutDetailsDataUpdateCallback
    ) {
        // Unknown commands return at once without calling the callback. The three handled ones
        // always reach the callback below, even when their inner condition does not hold.
        when (command) {
            "photoAdded" -> {
                // A parameter that is not a Uri leaves the model untouched, yet the callback still
                // fires with it.
                if (params is Uri) {
                    photoModel = photoModel.copy()
                    photoModel.photoUploading = true
                }
            }
            "photoUpload" -> {
                photoModel = photoModel.copy()
                // Uploading is cleared only when a count and at least one attachment (single or
                // list) are present; otherwise the uploading flag stays as it was.
                if (photoModel.photoCount > 0 &&
                    ((photoModel.photoAttachment != null) || photoModel.photoAttachments.isNotEmpty())
                ) {
                    photoModel.photoUploading = false
                }
            }
            "photosDeleted" -> {
                // Resets every photo field and sets forceEmptyPhotoState so that updatePhotoFields
                // shows the empty state rather than the workout's attachment count.
                photoModel = photoModel.copy()
                photoModel.photoAttachments = emptyList()
                photoModel.pendingLocalUris = emptyList()
                photoModel.photoAttachment = null
                photoModel.photoCount = 0
                photoModel.photoUploading = false
                photoModel.shouldShowPhotoView = true
                photoModel.forceEmptyPhotoState = true
            }
            else -> return
        }
        callback.onDataUpdated(position.value, photoModel)
    }

    companion object {
        private fun firstPhotoAttachmentOrNull(workout: Workout): PhotoAttachment? {
            // Requires a WorkoutImpl, since any other Workout makes the cast throw. A first
            // attachment that is not a PhotoAttachment yields null.
            val aw = workout as WorkoutImpl
            return if (aw.getAttachmentCount() > 0) aw.getAttachment(0) as? PhotoAttachment else null
        }

        fun shouldShowPhotoView(moduleParams: WorkoutDetailsModuleParams): Boolean {
            // The current user always sees the photo view. For others, a missing story means
            // false, and otherwise the story needs at least one attachment.
            if (moduleParams.isCurrentUser) return true
            val story = moduleParams.activityStory ?: return false
            return (story as ActivityStoryImpl).getAttachmentCount() > 0
        }

        fun updatePhotoFields(
            photoModel: WorkoutDetailsPhotoModel,
            moduleParams: WorkoutDetailsModuleParams
        ): WorkoutDetailsPhotoModel {
            // Mutates and returns the same model passed in; no new instance is created here.
            photoModel.activityStory = moduleParams.activityStory
            photoModel.userWorkout = moduleParams.isCurrentUser
            photoModel.shouldShowPhotoView = shouldShowPhotoView(moduleParams)
            photoModel.workoutRef = (moduleParams.workout as WorkoutImpl).getRef()
            photoModel.shouldUseUaColor = moduleParams.bundle.getBoolean(
                "should_use_ua_product_color",
                false
            )
            photoModel.coverFirstPhotoOrder = moduleParams.coverFirstPhotoOrder

            // The cap applies to both the count and the lists. For example, a workout with 7
            // attachments gives photoCount 5, and one with 3 gives 3.
            val maxPhotos = 5
            val activityStoryCount = (moduleParams.workout as WorkoutImpl).getAttachmentCount()
            val photoCount = if (activityStoryCount > maxPhotos) maxPhotos else activityStoryCount

            val remoteAttachments =
                moduleParams.activityStory?.getReadyPhotoAttachments()
                    ?: emptyList()
            val safeRemoteAttachments = remoteAttachments.take(maxPhotos)

            // Keep only the latest newly picked photos.
            val pendingLimit = maxPhotos - safeRemoteAttachments.size
            // takeLast keeps the most recently picked photos, then takeLast trims them to the room
            // left after remote attachments; pendingLimit cannot be negative here because remote
            // attachments are capped at maxPhotos first.
            val tailPending = moduleParams.pendingLocalUris.takeLast(maxPhotos)
            // Example: 3 ready remote attachments and 4 picked URIs give pendingLimit 2,
            // tailPending all 4 and safePendingLocalUris the last 2, so remoteVisibleCount is 5.
            val safePendingLocalUris = if (tailPending.isEmpty()) {
                emptyList()
            } else {
                tailPending.takeLast(if (pendingLimit < 0) 0 else pendingLimit)
            }

            val remoteVisibleCount = safeRemoteAttachments.size + safePendingLocalUris.size
            // True when the workout already reports attachments or the params say an upload is
            // running. It both lifts the forced empty state and selects the uploading branch
            // below.
            val uploadingHint = photoCount > 0 || moduleParams.isPhotoUploadInProgress

            // After a deletion the empty state is kept until the workout reports photos
            // again or an upload is in progress.
            if (photoModel.forceEmptyPhotoState && !uploadingHint) {
                photoModel.photoCount = 0
                photoModel.photoAttachment = null
                photoModel.photoAttachments = emptyList()
                photoModel.pendingLocalUris = emptyList()
                photoModel.photoUploading = false
                return photoModel
            }
            // Cleared here so the forced empty state ends with the first update that reports
            // photos or an upload.
            photoModel.forceEmptyPhotoState = false

            when {
                // Remote and pending photos take priority. The single attachment falls back to the
                // workout's first photo attachment when no remote ones are ready, for example with
                // 0 remote and 2 pending URIs.
                remoteVisibleCount > 0 -> {
                    photoModel.photoCount = remoteVisibleCount
                    photoModel.photoAttachments = safeRemoteAttachments
                    photoModel.pendingLocalUris = safePendingLocalUris
                    photoModel.photoAttachment = safeRemoteAttachments.firstOrNull()
                        ?: firstPhotoAttachmentOrNull(moduleParams.workout)
                    photoModel.photoUploading = false
                }
                // Nothing is visible yet but attachments or an upload are reported, so show the
                // uploading state with the capped workout count.
                uploadingHint -> {
                    photoModel.photoUploading = true
                    photoModel.photoCount = photoCount
                    photoModel.photoAttachment = firstPhotoAttachmentOrNull(moduleParams.workout)
                    photoModel.photoAttachments = emptyList()
                    photoModel.pendingLocalUris = emptyList()
                }
                else -> {
                    photoModel.photoCount = 0
                    photoModel.photoUploading = false
                    photoModel.photoAttachment = null
                    photoModel.photoAttachments = emptyList()
                    photoModel.pendingLocalUris = emptyList()
                }
            }

            return photoModel
        }
    }
}
