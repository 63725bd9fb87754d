package unnamed

/**
 * wrapper for passing the ScreenName attribute
 * */
data class ScreenNameEvent(
    @field:JsonName("screen_name")
    @field:JsonExposed
    private val screenName: ScreenName = ScreenName.ROUTINES_LIST
) {
    /**
     * Labelled "ScreenNameOnlyEvent". The field is serialized as screen_name and defaults to
     * ROUTINES_LIST.
     */
    override fun toString(): String {
        return "ScreenNameOnlyEvent(screenName=$screenName)"
    }
}
