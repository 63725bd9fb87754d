package com.velvadex.android.activity.workout.edit

import androidx.lifecycle.ViewModel

/**
 * Edit-screen state kept for a single workout, keyed by a string key
 * (see [retain] and [modelFor]).
 */
class WorkoutEditRetainedState : ViewModel() {

    /**
     * Both flags start false and are cleared by retain whenever a new model is retained.
     */
    var sessionDistanceApplied: Boolean = false
    var sessionDurationApplied: Boolean = false

    // Staged photo URIs as strings; null when nothing has been staged.
    var stagedPhotoUris: List<String>? = null

    /**
     * An empty list, not null, means nothing staged here, unlike stagedPhotoUris.
     */
    var stagedStatTypeNames: List<String> = emptyList()

    /**
     * key and model are only set together in retain. Until then, modelFor always returns null,
     * because a null key never equals a String.
     */
    private var key: String? = null
    private var model: com.velvadex.android.activity.workout.edit.WorkoutEditModel? = null

    /**
     * Returns the [WorkoutEditModel] retained for [key], or `null` if the cached
     * model belongs to a different key.
     */
    fun modelFor(key: String): com.velvadex.android.activity.workout.edit.WorkoutEditModel? =
        if (this.key == key) model else null

    /**
     * Retain [model] for [key] and reset the session-applied flags and staged values.
     */
    fun retain(key: String, model: com.velvadex.android.activity.workout.edit.WorkoutEditModel) {
        // The staged values are reset so that values staged for the previous key do not carry over
        // to the newly retained model.
        this.key = key
        this.model = model
        sessionDistanceApplied = false
        sessionDurationApplied = false
        stagedPhotoUris = null
        stagedStatTypeNames = emptyList()
    }
}
