/*
 * Shows one challenge as a tappable Material 3 card that calls onClick when tapped. A 16:9 image
 * area on top loads the brand's main image asynchronously from its URI. Below the image come the
 * title, the display date range and the brand description, each styled from the theme. The image
 * area keeps its size even when the model has no image URI.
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
import coil.compose.AsyncImage
import com.velvadex.android.activity.challenge.model.ChallengeModel
import unnamed.Dimens

@Composable
internal fun ExploreChallengeCard(model: ChallengeModel, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // enabled = true means the card reacts to taps, so onClick is invoked when the card is tapped.
    Card(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .padding(top = Dimens.cardTopPadding),
        enabled = true,
        shape = RoundedCornerShape(Dimens.cardCornerRadius),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = Dimens.cardElevation)
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The aspectRatio sets the height from the width, for example 320dp wide gives 180dp
            // tall. This keeps the card's layout the same whether the image is missing, still
            // loading or loaded.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
            ) {
                // When brandMainImageUri is null, the box stays empty at its 16:9 size rather than
                // collapsing.
                model.brandMainImageUri?.let {
                    // Crop fills the whole box and trims the edges of images that are not 16:9.
                    // The title doubles as the content description for accessibility.
                    AsyncImage(
                        model = it,
                        contentDescription = model.title,
                        modifier = Modifier
                            .fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Dimens.contentPadding)
            ) {
                // The title is held to one line with an ellipsis. The copy keeps bodyLarge's other
                // attributes and only changes the font size to 18sp.
                Text(
                    text = model.title,
                    modifier = Modifier.padding(bottom = Dimens.textSpacing),
                    color = MaterialTheme.colorScheme.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyLarge.copy(fontSize = 18.sp)
                )
                // The date range has no maxLines, so a long range can wrap onto more lines.
                Text(
                    text = model.challengeDisplayDateRange,
                    modifier = Modifier.padding(bottom = Dimens.textSpacing),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
                // The description is cut to two lines with an ellipsis so long brand text does not
                // stretch the card.
                Text(
                    text = model.brandDescription,
                    color = MaterialTheme.colorScheme.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}
