/*
 * Draws two parts shared by challenge cards: a fixed-height bottom strip and a countdown label.
 * The strip switches between a completed state and an in-progress state. The completed state has a
 * dark background, a white check icon and an uppercased completed label. The in-progress state has
 * a light grey background and an uppercased next-milestone caption above the caller's text. A
 * brand logo sits at the right when one is given. The countdown label gets its string from the
 * current Context's resources, using either a plural resource with a count or a plain string
 * resource.
 */
package com.velvadex.android.activity.challenge.challengehome.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.velvadex.android.R
import com.velvadex.android.activity.challenge.model.ChallengeCountDown
import java.util.Locale
import unnamed.Dimens

/**
 * The `text` argument is shown only when isCompleted is false; in the completed state it is
 * ignored.
 */
@Composable
internal fun ChallengeBottomSection(
    isCompleted: Boolean,
    text: String,
    brandLogoImage: String?,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(105.dp)
            .background(
                if (isCompleted) {
                    Color.DarkGray
                } else {
                    Color(0xFFE0E0E0)
                }
            )
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(Dimens.contentPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight(1f) makes this column take all the width the logo leaves, so long
            // milestone text wraps instead of pushing the 64dp logo out of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center
            ) {
                if (isCompleted) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            painter = painterResource(R.drawable.ic_check),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = Color.White
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        // Uppercasing with Locale.ROOT gives the same casing on every device
                        // locale, so letters such as the Turkish dotted i are not changed by
                        // locale rules.
                        Text(
                            text = stringResource(R.string.challenges_header_completed).uppercase(Locale.ROOT),
                            color = Color.White,
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                } else {
                    // The in-progress state stacks a small caption above the milestone text passed
                    // in by the caller.
                    Text(
                        text = stringResource(R.string.my_challenges_next_milestone_title).uppercase(Locale.ROOT),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.labelSmall
                    )
                    Text(
                        text = text,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.titleSmall
                    )
                }
            }
            // With no logo URL, nothing is placed and the weighted text column fills the whole
            // row.
            if (brandLogoImage != null) {
                AsyncImage(
                    model = brandLogoImage,
                    contentDescription = null,
                    modifier = Modifier.size(64.dp),
                    contentScale = ContentScale.Fit
                )
            }
        }
    }
}

/**
 * Shows a challenge countdown as small body text, by default in onSurfaceVariant, which callers
 * can override through `color`.
 */
@Composable
internal fun ChallengeCountdownText(
    countDownType: ChallengeCountDown.CountDownType,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.onSurfaceVariant
) {
    // The Context resources are needed for getQuantityString, which picks the plural form from a
    // count.
    val resources = LocalContext.current.resources
    // For Timed, the count is passed twice: first to choose the plural form, then as the format
    // argument. For example, a value of 3 with an other form of "%d days" yields "3 days".
    val formattedCountDown = when (countDownType) {
        is ChallengeCountDown.CountDownType.Timed -> resources.getQuantityString(
            countDownType.pluralsRes,
            countDownType.countDownValue,
            countDownType.countDownValue
        )

        is ChallengeCountDown.CountDownType.Untimed -> {
            // Untimed carries no count, so its single string resource is shown unchanged.
            stringResource(countDownType.stringRes)
        }
    }
    Text(
        text = formattedCountDown,
        modifier = modifier,
        color = color,
        style = MaterialTheme.typography.bodySmall
    )
}
