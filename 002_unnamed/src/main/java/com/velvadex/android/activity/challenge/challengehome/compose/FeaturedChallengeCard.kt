/*
 * Renders one challenge as a tappable Material card, with a cropped banner image on top and the
 * title, date range and brand description stacked below it with horizontal padding. Taps anywhere
 * on the card go to the caller's onClick. The caller's modifier is extended with full width and
 * top padding, so the card always sits one section spacing below whatever comes before it. The
 * card keeps no state, and every value it shows comes from the ChallengeModel passed in.
 */
package com.velvadex.android.activity.challenge.challengehome.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.velvadex.android.activity.challenge.model.ChallengeModel
import unnamed.Dimensions

/**
 * The caller's modifier is first in the chain, so its constraints apply before the fillMaxWidth
 * and top padding added inside.
 */
@Composable
fun FeaturedChallengeCard(
    model: ChallengeModel,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // With enabled set to true the card responds to clicks, so onClick is invoked on a tap.
    Card(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .padding(top = Dimensions.sectionSpacing),
        enabled = true,
        shape = RoundedCornerShape(Dimensions.cornerRadius),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = Dimensions.cardElevation)
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Banner image with 16:9 aspect ratio
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
            ) {
                // When brandMainImageUri is null no image is drawn, but the Box still keeps its
                // 16:9 space, so the card's height does not change; for example, at 320 dp wide
                // the empty box is still 180 dp tall.
                model.brandMainImageUri?.let { imageUrl ->
                    ChallengeImage(
                        imageUri = imageUrl,
                        contentDescription = model.title,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
            }

            // Challenge details
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimensions.contentPadding)
            ) {
                // The title is kept to one line with an ellipsis so a long title never pushes the
                // date and description down. The copy sets the size to 22 sp and keeps the rest of
                // titleSmall.
                Text(
                    text = model.title,
                    modifier = Modifier.padding(
                        top = Dimensions.sectionSpacing,
                        bottom = Dimensions.itemSpacing
                    ),
                    color = MaterialTheme.colorScheme.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleSmall.copy(fontSize = 22.sp)
                )

                // The date range has no maxLines, so a long string wraps and makes the card
                // taller.
                Text(
                    text = model.challengeDisplayDateRange,
                    modifier = Modifier.padding(bottom = Dimensions.itemSpacing),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )

                // The description is capped at two lines. Its bottom content padding is the last
                // spacing inside the card and separates the text from the card's lower edge.
                Text(
                    text = model.brandDescription,
                    modifier = Modifier.padding(bottom = Dimensions.contentPadding),
                    color = MaterialTheme.colorScheme.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}
