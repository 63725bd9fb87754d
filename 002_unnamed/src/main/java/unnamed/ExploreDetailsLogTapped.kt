package unnamed

/**
 * Analytics event sent when a routine is tapped on the explore details screen.
 */
data class ExploreDetailsLogTapped(
    @JsonKey("screen_name")
    @JsonField
    val screenName: ScreenName = ScreenName.BRAND_ROUTINES_DETAILS,
    @JsonKey("routine_name")
    val routineName: String,
)
