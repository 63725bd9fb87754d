package unnamed

data class ScreenNameOnlyEvent4(@v2b("screen_name") @JsonField private val screenName: ScreenName = ScreenName.ROUTINE_DETAILS_EDIT) {

    /**
     * Prints the name as ScreenNameOnlyEvent, without the 4 suffix.
     */
    override fun toString(): String = "ScreenNameOnlyEvent(screenName=$screenName)"
}
