/*
 * Chooses which card to draw from the model's challenge type: Friend models go to
 * FriendChallengeCard with the getImage mapper, and Brand models go to BrandChallengeCard without
 * it.
 */
package com.velvadex.android.activity.challenge.challengehome.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.velvadex.android.activity.challenge.model.ChallengeModel
import com.velvadex.android.activity.challenge.model.MyChallengeModel

@Composable
fun MyChallengeCard(
    model: MyChallengeModel,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    getImage: (String?) -> String? = { it },
) {
    // The branch is picked on each recomposition from the model's current challenge type.
    when (model.challengeType) {
        is ChallengeModel.ChallengeType.Friend -> {
            FriendChallengeCard(
                model = model,
                onClick = onClick,
                modifier = modifier,
                getImage = getImage
            )
        }
        is ChallengeModel.ChallengeType.Brand -> {
            BrandChallengeCard(
                model = model,
                onClick = onClick,
                modifier = modifier,
            )
        }

        else -> {
            // Any type other than Friend or Brand throws an IllegalStateException during
            // composition.
            throw IllegalStateException()
        }
    }
}
