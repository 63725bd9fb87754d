package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The challenge home's Compose cards' sizes, in dp, from the app's content dimensions.
 */
object Dimens {
    val cardCornerRadius: Dp = ContentDimensions.challengesCardCornerRadius.dp
    val cardElevation: Dp = ContentDimensions.challengesCardElevation.dp
    val cardTopPadding: Dp = ContentDimensions.challengesCardMediumMargin.dp
    val contentPadding: Dp = ContentDimensions.contentPadding.dp
    val textSpacing: Dp = ContentDimensions.contentMarginSmall.dp
}

/** The friend challenge cards' sizes. */
object Dimensions {
    val cornerRadius: Dp = ContentDimensions.challengesCardCornerRadius.dp
    val cardElevation: Dp = ContentDimensions.challengesCardElevation.dp
    val contentPadding: Dp = ContentDimensions.contentPadding.dp
    val bottomPadding: Dp = ContentDimensions.contentPadding.dp
    val itemSpacing: Dp = ContentDimensions.contentMarginSmall.dp
    val sectionSpacing: Dp = ContentDimensions.contentMargin.dp
}

/** The brand challenge cards' sizes. */
object ChallengeDimens {
    val cardCornerRadius: Dp = ContentDimensions.challengesCardCornerRadius.dp
    val cardElevation: Dp = ContentDimensions.challengesCardElevation.dp
    val cardPadding: Dp = ContentDimensions.contentPadding.dp
    val spacingSmall: Dp = ContentDimensions.contentMarginSmall.dp
}

/** The challenge pagers' default page padding and spacing. */
object SizeModifiers {
    val DEFAULT_VALUE: Dp = ContentDimensions.contentMarginSmall.dp
}

/** The friend challenges list's section spacing. */
object Spacing {
    val content: Dp = ContentDimensions.contentMargin.dp
    val headerBottom: Dp = ContentDimensions.contentMarginSmall.dp
}
