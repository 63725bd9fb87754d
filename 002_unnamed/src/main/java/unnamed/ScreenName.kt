/*
 * Lists screen identifiers whose JSON form under Gson is the string in each @SerializedName rather
 * than the constant name, so renaming a constant leaves the JSON unchanged while editing an
 * annotation changes it.
 */
package unnamed

import com.google.gson.annotations.SerializedName

enum class ScreenName {
    @SerializedName("activity_search")
    ACTIVITY_SEARCH,
    @SerializedName("routines_list")
    ROUTINES_LIST,
    /**
     * Example: ROUTINE_DETAILS is written as routine_details_view, and Gson reading that string
     * yields this constant.
     */
    @SerializedName("routine_details_view")
    ROUTINE_DETAILS,
    @SerializedName("routine_info_edit")
    ROUTINE_INFO,
    @SerializedName("exercise_instruction_edit")
    ROUTINE_EXERCISE_INSTRUCTIONS,
    @SerializedName("routine_details_edit")
    ROUTINE_DETAILS_EDIT,
    @SerializedName("routine_details_log")
    ROUTINE_DETAILS_LOG,
    @SerializedName("routine_details_new")
    ROUTINE_DETAILS_NEW,
    @SerializedName("routine_details_unauth")
    ROUTINE_DETAILS_UNAUTH,
    @SerializedName("routine_details_duplicate")
    ROUTINE_DETAILS_DUPLICATE,
    @SerializedName("explore_routines")
    BRAND_ROUTINES_EXPLORE,
    @SerializedName("recommended_routine_details")
    BRAND_ROUTINES_DETAILS,
    @SerializedName("modify_stats")
    MODIFY_STATS,
    @SerializedName("exercise_details_video_player")
    EXERCISE_VIDEO_PLAYER,
    @SerializedName("routine_details_privacy_coachmark")
    ROUTINE_DETAILS_PRIVACY_COACHMARK,
    @SerializedName("modify_estimation_calculations")
    MODIFY_ESTIMATION_CALCULATIONS,
    @SerializedName("workout_details")
    WORKOUT_DETAILS,
    /**
     * A constant added without an annotation would make Gson fall back to the constant name.
     */
    @SerializedName("routine_plan_details_view")
    ROUTINE_PLAN_DETAILS
}
