package unnamed

/**
 * Told when a piece of voice feedback (a spoken message or a tone) has finished playing or could not be played.
 */
interface VoiceFeedbackListener {
    fun onFeedbackCompleted()

    fun onFeedbackFailed()
}
