package unnamed

/**
 * Serialised under screen_name. The default is BRAND_ROUTINES_DETAILS when no value is given.
 */
data class ExploreDetailsScreenNameOnlyEvent(
    @field:JsonField
    @field:Json("screen_name") private val screenName: ScreenName = ScreenName.BRAND_ROUTINES_DETAILS
)
