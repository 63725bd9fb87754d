package com.velvadex.android.voice

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The voice feedback messages spoken in this recording, each with the recording's elapsed time
 * ("m:ss message"), for the debug overlay (FormCoachingOverlayController) to show.
 */
@Singleton
class VoiceFeedbackDebugCache @Inject constructor() {

    private val entries = mutableListOf<String>()

    /** The messages so far, oldest first. */
    val messages: List<String>
        @Synchronized get() = entries.toList()

    @Synchronized
    fun addVoiceFeedbackMessage(elapsedRecordTimeMs: Long, message: String) {
        val totalSec = elapsedRecordTimeMs / 1000
        entries.add(String.format("%d:%02d %s", totalSec / 60, totalSec % 60, message))
    }
}
