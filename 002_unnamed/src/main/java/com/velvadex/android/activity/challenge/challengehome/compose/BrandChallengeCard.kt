/*
 * Draws one brand challenge as a clickable card. The card shows a 16:9 image area, the title, an
 * optional countdown, a short description, goal progress with its unit, and a bottom section for
 * the next milestone or completion. Everything shown is read from the MyChallengeModel, and
 * onClick is the only event that leaves the card. Sizes, padding and corner radius come from
 * ChallengeDimens.
 */
package com.velvadex.android.activity.challenge.challengehome.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.velvadex.android.activity.challenge.model.MyChallengeModel
import com.ua.jalriro.api.challenges.model.Challenge
import coil.compose.AsyncImage
import unnamed.ChallengeDimens

@Composable
fun BrandChallengeCard(
    model: MyChallengeModel,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Card(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(ChallengeDimens.cardCornerRadius),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = ChallengeDimens.cardElevation)
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {

            // The box keeps its 16:9 height even when there is no image URI, so cards with and
            // without an image take the same space above the text.
            Box(modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f)) {
                model.brandMainImageUri?.let { imageUri ->
                    AsyncImage(
                        model = imageUri,
                        contentDescription = model.title,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
            }

            Column(modifier = Modifier.fillMaxWidth().padding(ChallengeDimens.cardPadding)) {
                // The title is capped at one line with a fixed 18sp size over the titleSmall
                // style, and it ends in an ellipsis when too long.
                Text(
                    text = model.title,
                    modifier = Modifier.padding(bottom = ChallengeDimens.spacingSmall),
                    color = MaterialTheme.colorScheme.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleSmall.copy(fontSize = 18.sp)
                )

                // The countdown row appears only when the model has an active countdown type.
                // Otherwise the description follows the title directly.
                model.activeCountDownType?.let {
                    ChallengeCountdownText(it, Modifier.padding(bottom = ChallengeDimens.spacingSmall))
                }

                // The description is limited to two lines and ellipsized beyond that.
                Text(
                    text = model.brandDescription,
                    modifier = Modifier.padding(bottom = ChallengeDimens.spacingSmall),
                    color = MaterialTheme.colorScheme.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyMedium
                )

                /* configuring goal progress */
                val goalUnitStringRes = model.goalNameRes ?: model.goalUnitShortRes
                // Progress reads as the number in headlineMedium, then a space and the unit at
                // 14sp in the same style. The unit-name resource wins over the short-unit
                // resource, and when both are null only the number is shown.
                val progressText = buildAnnotatedString {
                    withStyle(MaterialTheme.typography.headlineMedium.toSpanStyle()) {
                        append(model.goalProgress)
                    }
                    if (goalUnitStringRes != null) {
                        withStyle(MaterialTheme.typography.headlineMedium.copy(fontSize = 14.sp).toSpanStyle()) {
                            var progress = stringResource(goalUnitStringRes)
                            // For miles the resolved unit string is lowercased before it is
                            // appended. Every other unit keeps the casing of its resource.
                            if (model.goalUnit == Challenge.BrandParticipation.GoalUnit.MILES) {
                                progress = progress.lowercase()
                            }
                            append(" $progress")
                        }
                    }
                }

                // Up to two lines are allowed so a long number with its unit can wrap. No overflow
                // is set, so text beyond two lines is clipped rather than ellipsized.
                Text(
                    text = progressText,
                    color = MaterialTheme.colorScheme.onSurface,
                    maxLines = 2
                )
            }

            // When the card is given a bounded height, the weighted spacer takes the leftover
            // space and pins the bottom section to the card's bottom edge. When the height is
            // unbounded, it adds nothing.
            Spacer(modifier = Modifier.weight(1f))

            /* configuring bottom section (next milestone / completion) */
            ChallengeBottomSection(
                isCompleted = model.completed,
                text = model.nextMilestoneTitle,
                brandLogoImage = model.nextMilestoneIconUri,
            )
        }
    }
}
