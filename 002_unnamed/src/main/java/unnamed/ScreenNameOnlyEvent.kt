package unnamed

/**
 * Omitting the screen name records ROUTINE_DETAILS under the "screen_name" field.
 */
data class ScreenNameOnlyEvent(@field:JsonField("screen_name") @field:EventField val screenName: ScreenName = ScreenName.ROUTINE_DETAILS)
