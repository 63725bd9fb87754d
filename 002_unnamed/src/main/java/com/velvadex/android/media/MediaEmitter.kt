package com.velvadex.android.media

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import unnamed.DispatcherProvider

/**
 * Emits the progress of the photo uploads that MediaUploadManager sends, one event a written
 * chunk; the upload's thread hands each event to the emitter's scope and goes on.
 */
class MediaEmitter(dispatcherProvider: DispatcherProvider) {

    data class UploadProgress(val uuid: String, val bytesUploaded: Long, val percentComplete: Int)

    private val scope = CoroutineScope(dispatcherProvider.default)

    private val mutableUploadProgress = MutableSharedFlow<UploadProgress>()
    val uploadProgress: SharedFlow<UploadProgress> = mutableUploadProgress.asSharedFlow()

    fun updateUploadProgress(uuid: String, bytesUploaded: Long, percentComplete: Int) {
        scope.launch { mutableUploadProgress.emit(UploadProgress(uuid, bytesUploaded, percentComplete)) }
    }
}
