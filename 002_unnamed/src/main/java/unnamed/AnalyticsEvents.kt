package unnamed

object AnalyticsEvents {
    /**
     * Private and unread in the shown code.
     */
    private const val MODIFY_BEFORE_LOG = "modify_before_log"

    data class ExerciseInfoTapped(
        @Exposed @FieldName("exercise_name") private val exerciseName: String,
        @Exposed @FieldName("screen_name") private val screenName: String
    )

    data class VideoControlPressed(
        @Exposed @FieldName("screen_name") private val screenName: ScreenName = ScreenName.EXERCISE_VIDEO_PLAYER,
        @FieldName("video_id") private val videoId: String
    )
}
