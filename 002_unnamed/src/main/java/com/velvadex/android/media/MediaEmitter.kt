package com.velvadex.android.media

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import com.velvadex.android.workout.photo.WorkoutPhotoUploadEvent
import unnamed.DispatcherProvider

/**
 * Emits the progress of the photo uploads that MediaUploadManager sends, one event a written
 * chunk; the upload's thread hands each event to the emitter's scope and goes on. The workout photo
 * workers report here each photo's upload outcome and each finished reorder (by workout id).
 */
class MediaEmitter(dispatcherProvider: DispatcherProvider) {

    data class UploadProgress(val uuid: String, val bytesUploaded: Long, val percentComplete: Int)

    private val scope = CoroutineScope(dispatcherProvider.default)

    private val mutableUploadProgress = MutableSharedFlow<UploadProgress>()
    val uploadProgress: SharedFlow<UploadProgress> = mutableUploadProgress.asSharedFlow()

    private val uploadProgressQueue = Channel<UploadProgress>(Channel.UNLIMITED)

    init {
        scope.launch { for (progress in uploadProgressQueue) mutableUploadProgress.emit(progress) }
    }

    fun updateUploadProgress(uuid: String, bytesUploaded: Long, percentComplete: Int) {
        uploadProgressQueue.trySend(UploadProgress(uuid, bytesUploaded, percentComplete))
    }

    private val mutableWorkoutPhotoUploadEvents = MutableSharedFlow<WorkoutPhotoUploadEvent>()
    val workoutPhotoUploadEvents: SharedFlow<WorkoutPhotoUploadEvent> = mutableWorkoutPhotoUploadEvents.asSharedFlow()

    fun emitWorkoutPhotoUploadEvent(event: WorkoutPhotoUploadEvent) {
        scope.launch { mutableWorkoutPhotoUploadEvents.emit(event) }
    }

    private val mutableWorkoutPhotoReorderCompleted = MutableSharedFlow<String>()
    val workoutPhotoReorderCompleted: SharedFlow<String> = mutableWorkoutPhotoReorderCompleted.asSharedFlow()

    fun emitWorkoutPhotoReorderCompleted(workoutId: String) {
        scope.launch { mutableWorkoutPhotoReorderCompleted.emit(workoutId) }
    }
}
