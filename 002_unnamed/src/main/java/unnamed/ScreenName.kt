package unnamed

/**
 * The SerialValue strings are the serialized names. Renaming a constant keeps them, but editing a
 * string changes the output.
 */
enum class ScreenName {
    @SerialValue("activity_search")
    ACTIVITY_SEARCH,
    @SerialValue("routines_list")
    ROUTINES_LIST,
    @SerialValue("routine_details_view")
    ROUTINE_DETAILS,
    @SerialValue("routine_info_edit")
    ROUTINE_INFO,
    @SerialValue("exercise_instruction_edit")
    ROUTINE_EXERCISE_INSTRUCTIONS,
    @SerialValue("routine_details_edit")
    ROUTINE_DETAILS_EDIT,
    @SerialValue("routine_details_log")
    ROUTINE_DETAILS_LOG,
    @SerialValue("routine_details_new")
    ROUTINE_DETAILS_NEW,
    @SerialValue("routine_details_unauth")
    ROUTINE_DETAILS_UNAUTH,
    @SerialValue("routine_details_duplicate")
    ROUTINE_DETAILS_DUPLICATE,
    /**
     * Constant names and serialized values can differ: BRAND_ROUTINES_EXPLORE is written as
     * "explore_routines".
     */
    @SerialValue("explore_routines")
    BRAND_ROUTINES_EXPLORE,
    @SerialValue("recommended_routine_details")
    BRAND_ROUTINES_DETAILS,
    @SerialValue("modify_stats")
    MODIFY_STATS,
    @SerialValue("exercise_details_video_player")
    EXERCISE_VIDEO_PLAYER,
    @SerialValue("routine_details_privacy_coachmark")
    ROUTINE_DETAILS_PRIVACY_COACHMARK,
    @SerialValue("modify_estimation_calculations")
    MODIFY_ESTIMATION_CALCULATIONS,
    @SerialValue("workout_details")
    WORKOUT_DETAILS,
    @SerialValue("routine_plan_details_view")
    ROUTINE_PLAN_DETAILS
}
