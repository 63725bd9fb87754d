/*
 * Renders the friend challenges screen in the Compose preview pane for several list states: empty,
 * only previous challenges, one current challenge, and current plus previous. Each preview builds
 * mock challenges with createMockFriendChallenge. It passes them, an integer and two no-op
 * callbacks to FriendChallengesScreenPreview. In every preview here the integer equals the size of
 * the current list. A separate RowScope composable draws the create-challenge call-to-action
 * title.
 */
package com.velvadex.android.activity.challenge.friendchallenge.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.velvadex.android.R
import com.velvadex.android.activity.challenge.model.MyChallengeModel
import com.ua.jalriro.api.challenges.model.Challenge

@Composable
@Preview
fun PreviewEmptyChallenges() {
    FriendChallengesScreenPreview(
        currentChallenges = emptyList(),
        previousChallenges = emptyList(),
        0,
        {},
        {}
    )
}

@Composable
@Preview
fun PreviewTwoChallengesNoCurrent() {
    // Both mocks use startInDays rather than isActive. The integer stays 0 because the current
    // list is empty.
    FriendChallengesScreenPreview(
        currentChallenges = emptyList(),
        previousChallenges = listOf(
            createMockFriendChallenge(
                id = 1,
                title = "Most Workouts",
                kpiType = Challenge.FriendParticipation.KpiType.WORKOUTS,
                startInDays = 2
            ),
            createMockFriendChallenge(
                id = 2,
                title = "Most Distance",
                kpiType =  Challenge.FriendParticipation.KpiType.DISTANCE,
                startInDays = 3
            )
        ),
        0,
        {},
        {}
    )
}

@Composable
@Preview
fun PreviewSingleDistanceChallenge() {
    FriendChallengesScreenPreview(
        currentChallenges = listOf(
            createMockFriendChallenge(
                id = 1,
                title = "Most Distance",
                kpiType =  Challenge.FriendParticipation.KpiType.DISTANCE,
                isActive = true,
            )
        ),
        previousChallenges = emptyList(),
        1,
        {},
        {}
    )
}

@Composable
@Preview
fun PreviewSingleDistanceChallengeAlt() {
    // Builds the same single active distance challenge as the preview above, but through local
    // vals before the call.
    val currentChallenges = listOf(
        createMockFriendChallenge(
            id = 1,
            title = "Most Distance",
            kpiType =  Challenge.FriendParticipation.KpiType.DISTANCE,
            isActive = true,
        ),
    )

    val previousChallenges = emptyList<MyChallengeModel>()

    FriendChallengesScreenPreview(
        currentChallenges = currentChallenges,
        previousChallenges = previousChallenges,
        1,
        {},
        {}
    )
}

@Composable
@Preview
fun PreviewThreeChallenges() {
    val currentChallenges = listOf(
        createMockFriendChallenge(
            id = 1,
            title = "Most Distance",
            kpiType =  Challenge.FriendParticipation.KpiType.DISTANCE,
            isActive = true,
        ),
        createMockFriendChallenge(
            id = 2,
            title = "Step Challenge",
            kpiType =  Challenge.FriendParticipation.KpiType.STEPS,
            isActive = true,
        )
    )

    val previousChallenges = listOf(
        createMockFriendChallenge(
            id = 3,
            title = "Most Workouts",
            kpiType =  Challenge.FriendParticipation.KpiType.WORKOUTS,
            startInDays = 1
        )
    )

    // Passes 2, the number of current challenges. Ids 1 to 3 are unique across both lists.
    FriendChallengesScreenPreview(
        currentChallenges = currentChallenges,
        previousChallenges = previousChallenges,
        2,
        {},
        {}
    )
}

@Composable
fun RowScope.FriendChallengeCreateCtaTitle() {
    Text(
        text = stringResource(R.string.friend_challenge_create_challenge_cta_title).uppercase(),
        style = CoreTheme.typography.m.copy(
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    )
}
