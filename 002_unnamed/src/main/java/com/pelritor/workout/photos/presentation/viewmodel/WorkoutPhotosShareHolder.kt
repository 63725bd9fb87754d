package com.pelritor.workout.photos.presentation.viewmodel

import unnamed.ShareComposerStat

/** Keeps the last composed workout photo card handed on for sharing: the export's result, its photo and its stats. */
object WorkoutPhotosShareHolder {
    var shareFile: Any? = null
        private set
    var photoUri: String? = null
        private set
    var statOptions: List<ShareComposerStat> = emptyList()
        private set

    fun hand(shareFile: Any?, photoUri: String, statOptions: List<ShareComposerStat>) {
        this.shareFile = shareFile
        this.photoUri = photoUri
        this.statOptions = statOptions
    }
}
