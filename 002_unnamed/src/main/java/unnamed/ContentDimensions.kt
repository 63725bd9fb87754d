/*
 * Holds fixed Float sizes for margins, paddings, elevations, corner radii, card sizes and item
 * heights, read directly from this single object. Several entries share a value, such as
 * contentMargin, contentPadding, fragmentMargin and elevationLarge at 16, but each is its own
 * field, so changing one leaves the others unchanged.
 */
package unnamed

internal object ContentDimensions {
    val bigMargin: Float = 32.0f
    val challengesBrandHistoryIconRadius: Float = 23.0f
    val challengesBrandHistoryIconSize: Float = 64.0f
    val challengesCardCornerRadius: Float = 10.0f
    val challengesCardElevation: Float = 10.0f
    val challengesCardMediumMargin: Float = 10.0f
    val challengesCardWidth: Float = 285.0f
    /**
     * A fraction of a height rather than a size, so 0.82 scales whatever height it is applied to.
     */
    val challengesFeaturedBackgroundHeightPercent: Float = .82f
    val challengesFeaturedPageIndicatorMargin: Float = 20.0f
    val contentMargin: Float = 16.0f
    val contentMarginSmall: Float = 8.0f
    val contentMargin1: Float = 1.0f
    val contentMargin2: Float = 2.0f
    val contentMargin3: Float = 3.0f
    val contentMargin4: Float = 4.0f
    val contentMargin10: Float = 10.0f
    val contentMargin13: Float = 13.0f
    val contentMargin24: Float = 24.0f
    val contentMargin40: Float = 40.0f
    val contentMargin43: Float = 43.0f
    val contentMargin60: Float = 60.0f
    val contentPadding: Float = 16.0f
    val contentPaddingSmall: Float = 8.0f
    val contentPadding12: Float = 12.0f
    val defaultCardCornerRadius: Float = 4.0f
    val elevationSmall: Float = 4.0f
    val elevationMedium: Float = 8.0f
    val elevationLarge: Float = 16.0f
    val featuredChallengeDescriptionBottomMargin: Float = 34.0f
    val friendsImageSize: Float = 64.0f
    val fragmentMargin: Float = 16.0f
    val headerHeight: Float = 48.0f
    val listItemHeight: Float = 72.0f
    val listItemMargin: Float = 15.0f
    val notificationsImageSize: Float = 48.0f
    val separatorHeight: Float = 1.0f
    val textViewHeight: Float = 48.0f
    /**
     * A named zero for places that need an explicit zero size.
     */
    val zero: Float = 0.0f
}
